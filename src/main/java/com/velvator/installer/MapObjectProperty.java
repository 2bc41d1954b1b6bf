/*
 * Exposes one entry of a string-keyed map as a JavaFX object property. Reads and writes go to the
 * map under the given name, not to the property's own stored value. The bean must be a Map, or the
 * constructor's cast throws.
 */
package com.velvator.installer;

import java.util.Map;

import javafx.beans.property.ObjectPropertyBase;

public class MapObjectProperty extends ObjectPropertyBase {
    private final Map<String, Object> bean;
    private final String name;

    public Object getBean() {
        return bean;
    }

    public String getName() {
        return name;
    }

    public MapObjectProperty(Object bean, String name) {
        this.bean = (Map<String, Object>) bean;
        this.name = name;
    }

    public MapObjectProperty(Object bean, String name, String initialValue) {
        // get/set here bypass the superclass field, so the initial value is also put in the map.
        super(initialValue);
        this.bean = (Map<String, Object>) bean;
        this.name = name;
        this.bean.put(name, initialValue);
    }

    @Override
    public Object get() {
        return bean.get(name);
    }

    /**
     * Writing straight to the map skips the base class's invalidation, so listeners are not
     * notified.
     */
    @Override
    public void set(Object value) {
        bean.put(name, value);
    }

}
