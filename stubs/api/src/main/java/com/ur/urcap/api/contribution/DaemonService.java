/* Stand-in for the host's URCap API type of the same name: only the members the plug-in and the host stand-in use. */
package com.ur.urcap.api.contribution;

import java.net.URL;

public interface DaemonService {
    void init(DaemonContribution daemonContribution);

    URL getExecutable();
}
