package zimmer.UR;

import static org.junit.Assert.assertTrue;

import javax.swing.JPanel;

import org.junit.Test;

import zimmer.PluginHost;
import zimmer.UI.Controller.XmlRpcDaemonData;

public class ToolbarTest {

    @Test
    public void theToolbarShowsTheGrippersControlsAndKeepsPollingWhenTheInstallationCloses() throws Exception {
        PluginHost plugin = PluginHost.installed(5);
        MyToolbarContribution[] toolbar = new MyToolbarContribution[1];
        PluginHost.onEdt(() -> {
            toolbar[0] = (MyToolbarContribution) plugin.host.createToolbar(new JPanel());
            toolbar[0].openView();
        });
        assertTrue(PluginHost.waitFor(() -> "GRIPPER-0x020106".equals(toolbar[0].getProductIdLabel().getText())));

        PluginHost.onEdt(() -> {
            plugin.installation.openView();
            plugin.installation.closeView();
            XmlRpcDaemonData.setIoLinkOverModbusProductId("");
        });
        assertTrue(PluginHost.waitFor(() -> "GRIPPER-0x020106".equals(XmlRpcDaemonData.getIoLinkOverModbusProductId())));
    }
}
