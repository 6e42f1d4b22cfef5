// Stand-in for org.litepal, written from the app's callers.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;

/** One SQLite database, "litepal.db"; a model's table is made on its first use. */
public class LitePal {

    private static SQLiteOpenHelper helper;

    public static void initialize(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** conditions name fields as columns (SQLite names are case-insensitive); args are bound. */
    public static FluentQuery where(String conditions, String... args) {
        return new FluentQuery(conditions, args);
    }

    /** sqlAndArgs[0] is the query, the rest its bound arguments. A missing table gives an empty cursor. */
    public static Cursor findBySQL(String... sqlAndArgs) {
        String[] args = Arrays.copyOfRange(sqlAndArgs, 1, sqlAndArgs.length);
        try {
            return getDatabase().rawQuery(sqlAndArgs[0], args);
        } catch (SQLiteException e) {
            return new MatrixCursor(new String[0]);
        }
    }
}
