package com.pelviren.measure_master.ui.recycler;

import java.util.LinkedHashMap;

/**
 * Collects the fields of one {@link MultipleItemEntity}; build() copies them, so a builder can be
 * reused without changing items already built.
 */
public class MultipleEntityBuilder {

    private final LinkedHashMap<Object, Object> FIELDS = new LinkedHashMap<>();

    public final MultipleEntityBuilder setField(Object key, Object value) {
        FIELDS.put(key, value);
        return this;
    }

    public final MultipleItemEntity build() {
        return new MultipleItemEntity(FIELDS);
    }
}
