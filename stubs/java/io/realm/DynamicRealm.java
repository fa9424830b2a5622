/*
 * Plain stand-in for Realm's DynamicRealm (io.realm), a database that is not rebuilt here: Realm's native
 * library cannot load on the JVM, so objects are kept in memory per configuration name.
 */
package io.realm;

/**
 * The store as a migration sees it: by schema only.
 */
public class DynamicRealm {

    private final Realm.Store store;

    DynamicRealm(Realm.Store store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }
}
