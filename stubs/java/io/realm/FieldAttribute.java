/*
 * Plain stand-in for Realm's FieldAttribute (io.realm), a database that is not rebuilt here: Realm's native
 * library cannot load on the JVM, so objects are kept in memory per configuration name.
 */
package io.realm;

public enum FieldAttribute {
    REQUIRED
}
