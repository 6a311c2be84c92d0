/*
 * Checks the installation node on a host reporting major version 3: opening its view must leave no
 * gripper stored and must bring the E-Series-only warning card to the front.
 */
package zimmer.UR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import zimmer.PluginHost;

/** The installation node on a CB-series (major version 3) host. */
public class InstallationNodeV3Test {

    @Test
    public void openViewClearsTheInstallationAndShowsTheESeriesOnlyWarning() throws Exception {
        PluginHost plugin = PluginHost.installed(3);
        PluginHost.onEdt(() -> plugin.installation.openView());
        assertNull(InstallationNodeTest.storedGripper(plugin.installation));
        ZimmerInstallationNodeView view = (ZimmerInstallationNodeView) plugin.host.installationView;
        // The warning card is expected to be the last component in the content pane, so the card
        // being shown must be the component at index count minus one.
        assertEquals(view.warningForESeriesOnlyPage.getContentViewPane().getComponent(
                view.warningForESeriesOnlyPage.getContentViewPane().getComponentCount() - 1),
                InstallationNodeTest.shownCard(view.warningForESeriesOnlyPage.getContentViewPane()));
    }
}
