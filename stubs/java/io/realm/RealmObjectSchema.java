/*
 * Plain stand-in for Realm's RealmObjectSchema (io.realm), a database that is not rebuilt here: Realm's native
 * library cannot load on the JVM, so objects are kept in memory per configuration name.
 */
package io.realm;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The field names of one table. Adding or removing a field changes the names only; stored objects
 * keep their Java fields.
 */
public class RealmObjectSchema {

    private final Set<String> fieldNames;

    RealmObjectSchema(Set<String> fieldNames) {
        this.fieldNames = fieldNames;
    }

    public Set<String> getFieldNames() {
        return new LinkedHashSet<>(fieldNames);
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        fieldNames.add(fieldName);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        fieldNames.remove(fieldName);
        return this;
    }
}
