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
 * declared non-static field of type int, long, boolean, Date (INTEGER, a Date as milliseconds),
 * String (TEXT), double or float (REAL); fields of other types are not stored. A field named "id"
 * (int or long) holds the row id. As in LitePal 1.x, update(long) skips fields that hold Java
 * default values (0, false, null).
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

    /** The first condition is the WHERE clause, with ? for each of the values that follow. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return db(modelClass).delete(table(modelClass), whereClause(conditions), whereArgs(conditions));
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return db(modelClass).update(table(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** Inserts this model and writes the new row id into its id field; a model with an id already replaces that row. */
    public boolean save() {
        try {
            ContentValues values = values(false);
            Field idField = idField(getClass());
            long oldId = idField == null ? 0 : ((Number) idField.get(this)).longValue();
            if (oldId != 0) {
                values.put("id", oldId);
            }
            long id = db(getClass()).replace(table(getClass()), null, values);
            if (id == -1) {
                return false;
            }
            if (idField != null) {
                idField.set(this, idField.getType() == long.class ? (Object) id : (Object) (int) id);
            }
            return true;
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
            boolean isDefault = value == null || Boolean.FALSE.equals(value)
                    || (value instanceof Number && ((Number) value).doubleValue() == 0);
            if (!field.getName().equals("id") && !(skipDefaults && isDefault)) {
                values.putObject(field.getName(), value instanceof Date ? ((Date) value).getTime() : value);
            }
        }
        return values;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        switch (type.getName()) {
            case "int": case "java.lang.Integer":
                return cursor.getInt(index);
            case "long": case "java.lang.Long":
                return cursor.getLong(index);
            case "boolean": case "java.lang.Boolean":
                return cursor.getInt(index) != 0;
            case "double": case "java.lang.Double":
                return cursor.getDouble(index);
            case "float": case "java.lang.Float":
                return cursor.getFloat(index);
            case "java.util.Date":
                return new Date(cursor.getLong(index));
            default:
                return cursor.getString(index);
        }
    }

    private static String sqlType(Class<?> type) {
        switch (type.getName()) {
            case "int": case "java.lang.Integer": case "long": case "java.lang.Long":
            case "boolean": case "java.lang.Boolean": case "java.util.Date":
                return "INTEGER";
            case "double": case "java.lang.Double": case "float": case "java.lang.Float":
                return "REAL";
            case "java.lang.String":
                return "TEXT";
            default:
                return null;
        }
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && sqlType(field.getType()) != null) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field idField(Class<?> modelClass) {
        for (Field field : fields(modelClass)) {
            if (field.getName().equals("id")) {
                return field;
            }
        }
        return null;
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /** Opens the database and creates the table of modelClass if it does not exist yet. */
    private static SQLiteDatabase db(Class<?> modelClass) {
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
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
