/* Stand-in for the host's URCap API type of the same name: only the members the plug-in and the host stand-in use. */
package com.ur.urcap.api.domain;

import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.domain.program.ProgramModel;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;
import com.ur.urcap.api.domain.variable.VariableModel;

public interface ProgramAPI {
    <T extends InstallationNodeContribution> T getInstallationNode(Class<T> installationType);

    ProgramModel getProgramModel();

    UndoRedoManager getUndoRedoManager();

    VariableModel getVariableModel();
}
