/* Stand-in for the host's URCap API type of the same name: only the members the plug-in and the host stand-in use. */
package com.ur.urcap.api.domain.resource;

/** Told by the host when the Tool I/O interface is handed to it or taken away. */
public interface ToolIOInterfaceControllable {
    void onControlGranted();

    void onControlLost();
}
