/*
 * Plain stand-in for Realm's Realm (io.realm), a database that is not rebuilt here: Realm's native
 * library cannot load on the JVM, so objects are kept in memory per configuration name.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.FileNotFoundException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One open store. Stores live for the process, keyed by configuration name; each holds a table
 * (list of objects) per model class. Writes apply at once, so a transaction only brackets them.
 */
public class Realm {

    private static final Map<String, Store> STORES = new HashMap<>();

    /** The tables and schema of one configuration name. */
    static final class Store {
        long version;
        final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
        /** Field names per simple class name, taken from the class when its table is made. */
        final Map<String, Set<String>> columns = new HashMap<>();

        Store(long version) {
            this.version = version;
        }

        List<RealmObject> table(Class<?> clazz) {
            List<RealmObject> table = tables.get(clazz);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(clazz, table);
                Set<String> names = new LinkedHashSet<>();
                for (Field field : clazz.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                        names.add(field.getName());
                    }
                }
                columns.put(clazz.getSimpleName(), names);
            }
            return table;
        }
    }

    private final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    /**
     * Stores live in memory, so there is no file directory to set up.
     */
    public static void init(Context context) {
    }

    /**
     * Runs the migration when the stored schema version is below the configuration's. Throws
     * FileNotFoundException when no store of that name exists yet.
     */
    public static void migrateRealm(RealmConfiguration configuration, RealmMigration migration)
            throws FileNotFoundException {
        synchronized (STORES) {
            Store store = STORES.get(configuration.name);
            if (store == null) {
                throw new FileNotFoundException(configuration.name);
            }
            migrate(store, configuration, migration);
        }
    }

    /**
     * Opens the store of the configuration's name, making it when there is none. A store with an
     * older schema version is migrated by the configuration's migration, or emptied when it has
     * none and deleteRealmIfMigrationNeeded was set.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (STORES) {
            Store store = STORES.get(configuration.name);
            if (store == null || (store.version < configuration.schemaVersion
                    && configuration.migration == null && configuration.deleteRealmIfMigrationNeeded)) {
                store = new Store(configuration.schemaVersion);
                STORES.put(configuration.name, store);
            }
            migrate(store, configuration, configuration.migration);
            return new Realm(store);
        }
    }

    private static void migrate(Store store, RealmConfiguration configuration, RealmMigration migration) {
        if (store.version < configuration.schemaVersion) {
            if (migration != null) {
                migration.migrate(new DynamicRealm(store), store.version, configuration.schemaVersion);
            }
            store.version = configuration.schemaVersion;
        }
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, store.table(clazz));
    }

    /**
     * Stores a copy of the object. With a @PrimaryKey field, the stored object with the same key
     * is replaced in its place.
     */
    public void insertOrUpdate(RealmObject object) {
        List<RealmObject> table = store.table(object.getClass());
        RealmObject copy = copyOf(object);
        copy.realmTable = table;
        for (Field field : fields(object.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                Object key = get(field, copy);
                for (int i = 0; i < table.size(); i++) {
                    Object other = get(field, table.get(i));
                    if (key == null ? other == null : key.equals(other)) {
                        table.get(i).realmTable = null;
                        table.set(i, copy);
                        return;
                    }
                }
            }
        }
        table.add(copy);
    }

    private static RealmObject copyOf(RealmObject object) {
        try {
            Constructor<? extends RealmObject> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            RealmObject copy = constructor.newInstance();
            for (Field field : fields(object.getClass())) {
                field.set(copy, field.get(object));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + object.getClass().getName(), e);
        }
    }

    /** The instance fields of a model class and its model superclasses, made accessible. */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Removes this very object (not an equal one) from the table. */
    static void removeSame(List<RealmObject> table, RealmObject object) {
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                return;
            }
        }
    }
}
