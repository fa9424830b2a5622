/*
 * Plain stand-in for Realm's RealmResults (io.realm), a database that is not rebuilt here: Realm's native
 * library cannot load on the JVM, so objects are kept in memory per configuration name.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * The objects a query found, in stored order.
 */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    private final List<RealmObject> table;

    RealmResults(List<RealmObject> table) {
        this.table = table;
    }

    /**
     * Deletes every found object from the store and empties this list. True when any was deleted.
     */
    public boolean deleteAllFromRealm() {
        boolean deleted = !isEmpty();
        for (E object : this) {
            Realm.removeSame(table, object);
            object.realmTable = null;
        }
        clear();
        return deleted;
    }
}
