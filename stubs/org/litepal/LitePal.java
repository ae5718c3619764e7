package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for LitePal 1.x LitePal (not served): initialize(Context) opens the app's SQLite
 * database "byb_litepal.db", which DataSupport works on. DataSupport creates the tables itself.
 */
public class LitePal {

    private static SQLiteOpenHelper helper;

    /**
     * Name and version are fixed here; LitePal 1.x reads litepal.xml.
     */
    public static void initialize(Context context) {
        helper = new SQLiteOpenHelper(context, "byb_litepal.db", null, 1) {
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
}
