/*
 * Stand-in for the host's data model of a node: the values kept in memory, by key.
 */
package host;

import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.variable.Variable;

import java.util.HashMap;
import java.util.Map;

/**
 * Values live only in this map and are lost when the process ends, unlike the real host, which
 * saves a node's data model with the program or installation.
 */
public class MemoryDataModel implements DataModel {

    private final Map<String, Object> values = new HashMap<String, Object>();

    public void set(String key, boolean value) {
        values.put(key, value);
    }

    public void set(String key, int value) {
        values.put(key, value);
    }

    public void set(String key, double value) {
        values.put(key, value);
    }

    public void set(String key, String value) {
        values.put(key, value);
    }

    public void set(String key, Variable value) {
        values.put(key, value);
    }

    public boolean get(String key, boolean defaultValue) {
        return get(key, Boolean.class, defaultValue);
    }

    public int get(String key, int defaultValue) {
        return get(key, Integer.class, defaultValue);
    }

    public double get(String key, double defaultValue) {
        return get(key, Double.class, defaultValue);
    }

    public String get(String key, String defaultValue) {
        return get(key, String.class, defaultValue);
    }

    public Variable get(String key, Variable defaultValue) {
        return get(key, Variable.class, defaultValue);
    }

    public boolean isSet(String key) {
        return values.containsKey(key);
    }

    public boolean remove(String key) {
        return values.remove(key) != null;
    }

    /** A value stored under another type counts as not set. */
    private <T> T get(String key, Class<T> type, T defaultValue) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }
}
