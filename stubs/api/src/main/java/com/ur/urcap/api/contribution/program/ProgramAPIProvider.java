/* Stand-in for the host's URCap API type of the same name: only the members the plug-in and the host stand-in use. */
package com.ur.urcap.api.contribution.program;

import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.SystemAPI;

public interface ProgramAPIProvider {
    ProgramAPI getProgramAPI();

    SystemAPI getSystemAPI();
}
