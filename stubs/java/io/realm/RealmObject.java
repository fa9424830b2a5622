/*
 * Plain stand-in for Realm's RealmObject (io.realm), a database that is not rebuilt here: Realm's native
 * library cannot load on the JVM, so objects are kept in memory per configuration name.
 */
package io.realm;

import java.util.List;

/**
 * Base class of stored model classes. Objects returned by queries are the stored ones.
 */
public abstract class RealmObject {

    /** The table holding this object, or null while it is not stored. */
    transient List<RealmObject> realmTable;

    public void deleteFromRealm() {
        if (realmTable == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        Realm.removeSame(realmTable, this);
        realmTable = null;
    }
}
