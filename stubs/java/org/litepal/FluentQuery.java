// Stand-in for org.litepal, written from the app's callers.
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;
import java.util.List;

/** The query built by LitePal.where(...). */
public class FluentQuery {

    private final String conditions;
    private final String[] args;

    FluentQuery(String conditions, String[] args) {
        this.conditions = conditions;
        this.args = args;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String table = LitePalSupport.createTable(modelClass);
        List<T> result = new ArrayList<>();
        // This stub always sorts rows by id, whereas LitePal's own find() adds no ORDER BY unless
        // order() was called.
        try (Cursor c = LitePal.getDatabase().query(table, null, conditions, args, null, null, "id")) {
            while (c.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                ((LitePalSupport) model).readFrom(c);
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return result;
    }
}
