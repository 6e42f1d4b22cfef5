// Stand-in for org.litepal (crud), written from the app's callers.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base of the models. Table = lowercase simple class name; columns (quoted) = the model's non-static,
 * non-transient String/int/long/boolean/Date fields (lowercase), plus id.
 */
public class LitePalSupport {

    private long id;

    /** Inserts this object as a new row. */
    public boolean save() {
        String table = createTable(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(getClass())) {
                Object v = f.get(this);
                String name = '"' + f.getName().toLowerCase() + '"';
                if (v == null) {
                    values.putNull(name);
                } else if (v instanceof Date) {
                    values.put(name, ((Date) v).getTime());
                } else if (v instanceof Boolean) {
                    values.put(name, (Boolean) v ? 1 : 0);
                } else if (v instanceof Number) {
                    values.put(name, ((Number) v).longValue());
                } else {
                    values.put(name, (String) v);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        // This stub always inserts a new row and takes its new id, even when this object was saved
        // before. LitePal's save() instead updates the existing row of an object that is already
        // saved.
        id = LitePal.getDatabase().insert(table, null, values);
        return id != -1;
    }

    /** Deletes this object's row; returns the number of rows deleted. */
    public int delete() {
        String table = createTable(getClass());
        int n = LitePal.getDatabase().delete(table, "id = ?", new String[]{String.valueOf(id)});
        id = 0;
        return n;
    }

    /** Makes the model's table if it is not there yet; returns its name. Used by org.litepal. */
    public static String createTable(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(modelClass)) {
            sql.append(", \"").append(f.getName().toLowerCase()).append('"')
                    .append(f.getType() == String.class ? " TEXT" : " INTEGER");
        }
        LitePal.getDatabase().execSQL(sql.append(")").toString());
        return table;
    }

    /** Fills this object's fields from the current row of c. Used by org.litepal. */
    public void readFrom(Cursor c) throws IllegalAccessException {
        id = c.getLong(c.getColumnIndexOrThrow("id"));
        for (Field f : columns(getClass())) {
            int i = c.getColumnIndex(f.getName().toLowerCase());
            if (i < 0 || c.isNull(i)) {
                continue;
            }
            Class<?> t = f.getType();
            if (t == String.class) {
                f.set(this, c.getString(i));
            } else if (t == int.class || t == Integer.class) {
                f.set(this, c.getInt(i));
            } else if (t == long.class || t == Long.class) {
                f.set(this, c.getLong(i));
            } else if (t == boolean.class || t == Boolean.class) {
                f.set(this, c.getInt(i) != 0);
            } else {
                f.set(this, new Date(c.getLong(i)));
            }
        }
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Class<?> k = modelClass; k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                Class<?> t = f.getType();
                // Only these field types become columns in this stub. LitePal also stores float
                // and double fields, among others, but here they are never saved or read back.
                boolean stored = t == String.class || t == Date.class || t == int.class || t == Integer.class
                        || t == long.class || t == Long.class || t == boolean.class || t == Boolean.class;
                if (stored && !Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.getName().equalsIgnoreCase("id")) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }
}
