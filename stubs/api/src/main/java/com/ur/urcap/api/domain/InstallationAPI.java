/* Stand-in for the host's URCap API type of the same name: only the members the plug-in and the host stand-in use. */
package com.ur.urcap.api.domain;

import com.ur.urcap.api.domain.function.FunctionModel;
import com.ur.urcap.api.domain.io.IOModel;
import com.ur.urcap.api.domain.resource.ControllableResourceModel;

public interface InstallationAPI {
    FunctionModel getFunctionModel();

    IOModel getIOModel();

    ControllableResourceModel getControllableResourceModel();
}
