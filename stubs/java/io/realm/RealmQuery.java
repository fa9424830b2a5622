/*
 * Plain stand-in for Realm's RealmQuery (io.realm), a database that is not rebuilt here: Realm's native
 * library cannot load on the JVM, so objects are kept in memory per configuration name.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Field conditions over one table, matched by reflection.
 */
public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private final List<RealmObject> table;
    private final Map<Field, Object> conditions = new LinkedHashMap<>();

    RealmQuery(Class<E> clazz, List<RealmObject> table) {
        this.clazz = clazz;
        this.table = table;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.put(Realm.field(clazz, fieldName), value);
        return this;
    }

    public E findFirst() {
        for (RealmObject object : table) {
            if (matches(object)) {
                return clazz.cast(object);
            }
        }
        return null;
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(table);
        for (RealmObject object : table) {
            if (matches(object)) {
                results.add(clazz.cast(object));
            }
        }
        return results;
    }

    private boolean matches(RealmObject object) {
        for (Map.Entry<Field, Object> condition : conditions.entrySet()) {
            Object value = Realm.get(condition.getKey(), object);
            if (value == null ? condition.getValue() != null : !value.equals(condition.getValue())) {
                return false;
            }
        }
        return true;
    }
}
