// Stand-in for the host platform's DynamicObject.
package kd.bos.dataentity.entity;

import java.util.LinkedHashMap;

public class DynamicObject extends LinkedHashMap<String, Object> {
    private final String entityName;

    public DynamicObject(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }

    public void set(String name, Object value) {
        put(name, value);
    }

    public String getString(String name) {
        Object value = get(name);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String name) {
        return Boolean.parseBoolean(getString(name));
    }

    public long getLong(String name) {
        String value = getString(name);
        return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
    }

    /**
     * This stub takes the key from "id", while the platform's DynamicObject reads its type's
     * primary-key property.
     */
    public Object getPkValue() {
        return get("id");
    }

    @Override
    public String toString() {
        return entityName + " " + super.toString();
    }
}
