/* Stand-in for the host's URCap API type of the same name: only the members the plug-in and the host stand-in use. */
package com.ur.urcap.api.domain;

import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.domain.userinteraction.UserInteraction;

public interface URCapAPI {
    <T extends InstallationNodeContribution> T getInstallationNode(Class<T> installationType);

    UserInteraction getUserInteraction();
}
