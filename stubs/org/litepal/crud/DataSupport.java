package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for LitePal 1.x DataSupport (not served): stores models in the SQLite database of
 * LitePal.initialize. Each model class has a table named after the class in lower case, created
 * when first used, with an "id INTEGER PRIMARY KEY AUTOINCREMENT" column and one column per
 * declared non-static int, Date (INTEGER, milliseconds) or String (TEXT) field. A field named "id"
 * holds the row id. As in LitePal 1.x, update(long) skips fields that hold 0 or null.
 */
public class DataSupport {

    public static ClusterQuery select(String... columns) {
        ClusterQuery query = new ClusterQuery();
        query.columns = columns;
        return query;
    }

    public static int delete(Class<?> modelClass, long id) {
        return db(modelClass).delete(table(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * LitePal 1.x also takes WHERE conditions here; this always deletes every row.
     */
    public static int deleteAll(Class<?> modelClass) {
        return db(modelClass).delete(table(modelClass), null, null);
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return db(modelClass).update(table(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** Inserts this model, or replaces its row when its id is set, and writes the row id back. */
    public void save() {
        try {
            long id = db(getClass()).replace(table(getClass()), null, values(false));
            for (Field field : fields(getClass())) {
                if (field.getName().equals("id")) {
                    field.setInt(this, (int) id);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public int update(long id) {
        try {
            return update(getClass(), values(true), id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> List<T> find(Class<T> modelClass, String[] columns, String[] conditions, String orderBy) {
        List<T> models = new ArrayList<>();
        Cursor cursor = db(modelClass).query(table(modelClass), columns, whereClause(conditions), whereArgs(conditions), null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields(modelClass)) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index != -1 && !cursor.isNull(index)) {
                        field.set(model, read(cursor, index, field.getType()));
                    }
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return models;
    }

    private ContentValues values(boolean skipDefaults) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : fields(getClass())) {
            Object value = field.get(this);
            boolean isDefault = value == null || value.equals(0);
            if (!isDefault || !(skipDefaults || field.getName().equals("id"))) {
                values.putObject(field.getName(), value instanceof Date ? ((Date) value).getTime() : value);
            }
        }
        return values;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == int.class) {
            return cursor.getInt(index);
        }
        return type == Date.class ? new Date(cursor.getLong(index)) : cursor.getString(index);
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Date.class) {
            return "INTEGER";
        }
        return type == String.class ? "TEXT" : null;
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            // Other field types, such as long, boolean or double, are skipped; LitePal 1.x stores
            // them too.
            if (!Modifier.isStatic(field.getModifiers()) && sqlType(field.getType()) != null) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /** Opens the database and creates the table of modelClass if it does not exist yet. */
    private static SQLiteDatabase db(Class<?> modelClass) {
        // No column is added for a field declared after the table exists; LitePal 1.x adds it when
        // the litepal.xml version rises.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(modelClass)
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(modelClass)) {
            if (!field.getName().equals("id")) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
            }
        }
        SQLiteDatabase db = LitePal.getDatabase();
        db.execSQL(sql.append(')').toString());
        return db;
    }

    private static String whereClause(String[] conditions) {
        return conditions == null ? null : conditions[0];
    }

    private static String[] whereArgs(String[] conditions) {
        return conditions == null ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
