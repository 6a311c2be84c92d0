/* Stand-in for the host's URCap API type of the same name: only the members the plug-in and the host stand-in use. */
package com.ur.urcap.api.domain.userinteraction.keyboard;

import javax.swing.JComponent;

public interface KeyboardTextInput {
    void setInitialValue(String value);

    void show(JComponent component, KeyboardInputCallback<String> callback);
}
