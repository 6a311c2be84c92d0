/* Stand-in for the host's URCap API type of the same name: only the members the plug-in and the host stand-in use. */
package com.ur.urcap.api.domain.program.structure;

import java.util.List;

import com.ur.urcap.api.domain.program.nodes.ProgramNode;

public interface TreeNode {
    TreeNode addChild(ProgramNode programNode) throws TreeStructureException;

    boolean removeChild(TreeNode child) throws TreeStructureException;

    List<TreeNode> getChildren();

    int traverse(ProgramNodeVisitor visitor);

    void setChildSequenceLocked(boolean locked);
}
