/* Stand-in for the host's URCap API type of the same name: only the members the plug-in and the host stand-in use. */
package com.ur.urcap.api.domain.data;

import com.ur.urcap.api.domain.variable.Variable;

public interface DataModel {
    void set(String key, boolean value);

    void set(String key, int value);

    void set(String key, double value);

    void set(String key, String value);

    void set(String key, Variable value);

    boolean get(String key, boolean defaultValue);

    int get(String key, int defaultValue);

    double get(String key, double defaultValue);

    String get(String key, String defaultValue);

    Variable get(String key, Variable defaultValue);

    boolean isSet(String key);

    boolean remove(String key);
}
