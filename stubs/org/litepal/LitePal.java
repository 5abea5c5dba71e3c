/*
 * Stand-in for LitePal (not served by any registry): a tiny reflection-based ORM over
 * android.database.sqlite. One table per bean class (simple name lower-cased), an
 * "id INTEGER PRIMARY KEY AUTOINCREMENT" column plus one column per persistable field.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LitePal {
    private static Context appContext;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> created = new HashSet<>();
    private static final Map<Class<?>, List<Field>> columns = new HashMap<>();

    private LitePal() {}

    /** Keeps the application context and opens (creating if needed) the database "litepal.db". */
    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        if (db != null && db.isOpen()) db.close();
        // The file is always named litepal.db and no litepal.xml is read, unlike LitePal, which
        // takes the database name, version and mapped classes from that configuration.
        File file = appContext.getDatabasePath("litepal.db");
        File dir = file.getParentFile();
        if (dir != null) dir.mkdirs();
        db = SQLiteDatabase.openOrCreateDatabase(file, null);
        created.clear();
    }

    /** The open database; {@link #initialize(Context)} must have been called. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (db == null || !db.isOpen()) {
            if (appContext == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
            initialize(appContext);
        }
        return db;
    }

    /** All rows of the class's table ordered by id. */
    public static synchronized <T> List<T> findAll(Class<T> modelClass) {
        SQLiteDatabase d = ensureTable(modelClass);
        List<T> result = new ArrayList<>();
        try (Cursor c = d.query(quotedTable(modelClass), null, null, null, null, null, "id")) {
            Constructor<T> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            int idIdx = c.getColumnIndexOrThrow("id");
            while (c.moveToNext()) {
                T obj = ctor.newInstance();
                for (Field f : fields(modelClass)) readField(c, f, obj);
                if (obj instanceof LitePalSupport) setBaseObjId((LitePalSupport) obj, c.getLong(idIdx));
                result.add(obj);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot build " + modelClass.getName() + " (needs a no-arg constructor)", e);
        }
        return result;
    }

    /** conditions[0] is a WHERE clause, the rest its '?' arguments; none deletes all rows. Returns rows deleted. */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase d = ensureTable(modelClass);
        boolean any = conditions != null && conditions.length > 0 && conditions[0] != null && !conditions[0].trim().isEmpty();
        String where = any ? conditions[0] : "1";
        String[] args = any && conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return d.delete(quotedTable(modelClass), where, args);
    }

    /** Inserts the object (updates it when already saved), assigning its id; false on failure. */
    public static synchronized boolean save(LitePalSupport obj) {
        SQLiteDatabase d = ensureTable(obj.getClass());
        ContentValues cv = toValues(obj);
        String table = quotedTable(obj.getClass());
        long id = obj.getBaseObjId();
        if (id > 0 && d.update(table, cv, "id = ?", new String[] {Long.toString(id)}) == 1) return true;
        id = d.insert(table, null, cv);
        if (id == -1) return false;
        setBaseObjId(obj, id);
        return true;
    }

    // ---- mapping helpers ----

    private static String quotedTable(Class<?> c) {
        return "\"" + c.getSimpleName().toLowerCase(java.util.Locale.ROOT) + "\"";
    }

    private static SQLiteDatabase ensureTable(Class<?> c) {
        SQLiteDatabase d = getDatabase();
        // Tables are created for each class on first use, not from a mapping list. CREATE TABLE IF
        // NOT EXISTS leaves an existing table unchanged, so a field added to a bean gets no column
        // here, whereas LitePal upgrades the schema when the configured version rises.
        if (created.contains(c)) return d;
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quotedTable(c))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(c)) sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
        d.execSQL(sql.append(')').toString());
        created.add(c);
        return d;
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> out = columns.get(c);
        if (out != null) return out;
        out = new ArrayList<>();
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                out.add(f);
            }
        }
        columns.put(c, out);
        return out;
    }

    /**
     * Fields of any other type, such as java.util.Date, short, char or byte, get no column and are
     * neither saved nor loaded in this stub; LitePal maps those types too.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
        return null;
    }

    private static ContentValues toValues(Object obj) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : fields(obj.getClass())) {
                String n = f.getName();
                Object v = f.get(obj);
                if (v == null) cv.putNull(n);
                else if (v instanceof String) cv.put(n, (String) v);
                else if (v instanceof Integer) cv.put(n, (Integer) v);
                else if (v instanceof Long) cv.put(n, (Long) v);
                else if (v instanceof Boolean) cv.put(n, (Boolean) v ? 1 : 0);
                else if (v instanceof Double) cv.put(n, (Double) v);
                else if (v instanceof Float) cv.put(n, (Float) v);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return cv;
    }

    private static void readField(Cursor c, Field f, Object obj) throws IllegalAccessException {
        int i = c.getColumnIndex(f.getName());
        if (i < 0) return;
        Class<?> t = f.getType();
        if (c.isNull(i)) {
            if (!t.isPrimitive()) f.set(obj, null);
            return;
        }
        if (t == String.class) f.set(obj, c.getString(i));
        else if (t == int.class || t == Integer.class) f.set(obj, c.getInt(i));
        else if (t == long.class || t == Long.class) f.set(obj, c.getLong(i));
        else if (t == boolean.class || t == Boolean.class) f.set(obj, c.getInt(i) != 0);
        else if (t == double.class || t == Double.class) f.set(obj, c.getDouble(i));
        else if (t == float.class || t == Float.class) f.set(obj, c.getFloat(i));
    }

    private static void setBaseObjId(LitePalSupport obj, long id) {
        try {
            Field f = LitePalSupport.class.getDeclaredField("baseObjId");
            f.setAccessible(true);
            f.setLong(obj, id);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
