/* Stand-in for the host's URCap API type of the same name: only the members the plug-in and the host stand-in use. */
package com.ur.urcap.api.domain.program.structure;

public class TreeStructureException extends Exception {
    private static final long serialVersionUID = 1L;

    public TreeStructureException(String message) {
        super(message);
    }
}
