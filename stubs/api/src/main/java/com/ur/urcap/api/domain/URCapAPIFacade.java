/* Stand-in for the host's URCap API type of the same name: only the members the plug-in and the host stand-in use. */
package com.ur.urcap.api.domain;

/** The host fills it through install() before it starts a plug-in. */
public final class URCapAPIFacade {
    private static URCapAPI urCapAPI;
    private static SystemAPI systemAPI;

    private URCapAPIFacade() {
    }

    public static void install(URCapAPI api, SystemAPI system) {
        urCapAPI = api;
        systemAPI = system;
    }

    public static URCapAPI getURCapAPI() {
        return urCapAPI;
    }

    public static SystemAPI getSystemAPI() {
        return systemAPI;
    }
}
