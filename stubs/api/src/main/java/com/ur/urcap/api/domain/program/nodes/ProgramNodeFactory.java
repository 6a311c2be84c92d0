/* Stand-in for the host's URCap API type of the same name: only the members the plug-in and the host stand-in use. */
package com.ur.urcap.api.domain.program.nodes;

import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.domain.program.nodes.builtin.CommentNode;
import com.ur.urcap.api.domain.program.nodes.contributable.URCapProgramNode;

public interface ProgramNodeFactory {
    CommentNode createCommentNode();

    URCapProgramNode createURCapProgramNode(Class<? extends SwingProgramNodeService<?, ?>> serviceType);
}
