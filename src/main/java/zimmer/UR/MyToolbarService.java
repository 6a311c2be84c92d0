/*
 * Supplies the toolbar entry: an icon loaded from the classpath resource /icons/matchLogo.png, a
 * fixed toolbar height of 585, and a new MyToolbarContribution bound to the given context on each
 * createToolbar call.
 */
package zimmer.UR;

import com.ur.urcap.api.contribution.toolbar.ToolbarConfiguration;
import com.ur.urcap.api.contribution.toolbar.ToolbarContext;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarService;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class MyToolbarService implements SwingToolbarService {

    @Override
    public Icon getIcon() {

        return new ImageIcon(this.getClass().getResource("/icons/matchLogo.png"));

    }

    @Override
    public void configureContribution(ToolbarConfiguration configuration) {

        configuration.setToolbarHeight(585);

    }

    @Override
    public MyToolbarContribution createToolbar(ToolbarContext context) {

        return new MyToolbarContribution(context);
    }

}
