/*
 * Plain stand-in for Realm's RealmSchema (io.realm), a database that is not rebuilt here: Realm's native
 * library cannot load on the JVM, so objects are kept in memory per configuration name.
 */
package io.realm;

import java.util.Set;

public class RealmSchema {

    private final Realm.Store store;

    RealmSchema(Realm.Store store) {
        this.store = store;
    }

    /**
     * The schema of the class with this simple name, or null when the store has no table for it.
     */
    public RealmObjectSchema get(String className) {
        Set<String> fieldNames = store.columns.get(className);
        return fieldNames == null ? null : new RealmObjectSchema(fieldNames);
    }
}
