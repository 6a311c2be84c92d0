/* Stand-in for the host's URCap API type of the same name: only the members the plug-in and the host stand-in use. */
package com.ur.urcap.api.domain;

import com.ur.urcap.api.domain.system.SoftwareVersion;
import com.ur.urcap.api.domain.system.capability.CapabilityManager;

public interface SystemAPI {
    SoftwareVersion getSoftwareVersion();

    CapabilityManager getCapabilityManager();
}
