/* Stand-in for the host's URCap API type of the same name: only the members the plug-in and the host stand-in use. */
package com.ur.urcap.api.domain.userinteraction.keyboard;

import javax.swing.JComponent;

import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

public interface KeyboardNumberInput<T extends Number> {
    void setErrorValidator(InputValidator<T> validator);

    void setInitialValue(T value);

    void show(JComponent component, KeyboardInputCallback<T> callback);
}
