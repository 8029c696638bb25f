package com.sc.clb.base.recycler.entity;

import java.util.LinkedHashMap;

/**
 * One list row: String values by key, in insertion order (getFields is serialised as JSON).
 */
public class BaseEntity {
    private final LinkedHashMap<Object, Object> FIELDS;

    BaseEntity(LinkedHashMap<Object, Object> fields) {
        this.FIELDS = fields;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * null when the key was never set.
     */
    public String getField(String key) {
        return (String) FIELDS.get(key);
    }

    public void setField(String key, String value) {
        FIELDS.put(key, value);
    }

    public LinkedHashMap<Object, Object> getFields() {
        return FIELDS;
    }

    public static class Builder {
        private final LinkedHashMap<Object, Object> FIELDS = new LinkedHashMap<>();

        public Builder setField(String key, String value) {
            FIELDS.put(key, value);
            return this;
        }

        public BaseEntity build() {
            return new BaseEntity(FIELDS);
        }
    }
}
