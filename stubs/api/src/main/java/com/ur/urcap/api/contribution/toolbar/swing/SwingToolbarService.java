/* Stand-in for the host's URCap API type of the same name: only the members the plug-in and the host stand-in use. */
package com.ur.urcap.api.contribution.toolbar.swing;

import javax.swing.Icon;

import com.ur.urcap.api.contribution.toolbar.ToolbarConfiguration;
import com.ur.urcap.api.contribution.toolbar.ToolbarContext;

public interface SwingToolbarService {
    Icon getIcon();

    void configureContribution(ToolbarConfiguration configuration);

    SwingToolbarContribution createToolbar(ToolbarContext context);
}
