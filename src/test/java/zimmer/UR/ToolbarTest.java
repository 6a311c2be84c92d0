/*
 * Exercises the toolbar contribution against one host of major version 5 that is built once for
 * the whole class, so both tests share the same toolbar and installation. The toolbar is created
 * and opened on the event thread before any test runs.
 */
package zimmer.UR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JPanel;

import org.junit.BeforeClass;
import org.junit.Test;

import zimmer.PluginHost;
import zimmer.Constants.Strings.English.zimmerProgramNodeStrings;
import zimmer.UI.Controller.XmlRpcDaemonData;

public class ToolbarTest {

    private static PluginHost plugin;
    private static MyToolbarContribution toolbar;

    @BeforeClass
    public static void openToolbar() throws Exception {
        plugin = PluginHost.installed(5);
        PluginHost.onEdt(() -> {
            toolbar = (MyToolbarContribution) plugin.host.createToolbar(new JPanel());
            toolbar.openView();
        });
    }

    @Test
    public void theToolbarShowsTheGrippersControlsAndKeepsPollingWhenTheInstallationCloses() throws Exception {
        // The label shows the product id only after polling has answered, so the test waits for it
        // instead of checking it directly.
        assertTrue(PluginHost.waitFor(() -> "GRIPPER-0x020106".equals(toolbar.getProductIdLabel().getText())));

        PluginHost.onEdt(() -> {
            plugin.installation.openView();
            plugin.installation.closeView();
            // The stored id is cleared after the installation view closes, so the wait below can
            // only pass if polling sets it again.
            XmlRpcDaemonData.setIoLinkOverModbusProductId("");
        });
        assertTrue(PluginHost.waitFor(() -> "GRIPPER-0x020106".equals(XmlRpcDaemonData.getIoLinkOverModbusProductId())));
    }

    @Test
    public void theMatchTypeChosenOnTheToolbarIsStoredForTheManualControlPage() throws Exception {
        PluginHost.onEdt(() -> toolbar.getMatchGripperTypeSelect()
                .setSelectedItem(zimmerProgramNodeStrings.scmGripperTypeStringVacuum));
        // Selecting the vacuum type on the toolbar must reach the installation's controller as
        // match mode 2.
        assertEquals(2, plugin.installation.getInstallationViewController().getDataModelManualControlViewMatchMode());
    }
}
