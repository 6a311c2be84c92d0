/* Stand-in for the host's URCap API type of the same name: only the members the plug-in and the host stand-in use. */
package com.ur.urcap.api.domain.program.nodes.builtin;

import com.ur.urcap.api.domain.program.nodes.ProgramNode;

public interface CommentNode extends ProgramNode {
    CommentNode setComment(String comment);
}
