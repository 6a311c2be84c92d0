/* Stand-in for the host's URCap API type of the same name: only the members the plug-in and the host stand-in use. */
package com.ur.urcap.api.domain.program.structure;

import com.ur.urcap.api.domain.program.nodes.contributable.URCapProgramNode;

public abstract class ProgramNodeVisitor {
    public void visit(URCapProgramNode programNode, int index, int depth) {
    }
}
