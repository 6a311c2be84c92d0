/*
 * Tests the installation node on a major version 5 host with the gripper daemon behind it. Every
 * test uses one PluginHost, opened once in openInstallation, and guidez, its GuideZ manual-control
 * page. The tests read the stored gripper configuration as JSON and wait for polled values in
 * XmlRpcDaemonData and in Swing components. They also click buttons on the event thread and use
 * local ports 22446 and 30002. No method order is fixed, so a test that stops the polling reopens
 * the screen before it ends.
 */
package zimmer.UR;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.CardLayout;
import java.awt.Component;
import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.BeforeClass;
import org.junit.Test;

import zimmer.PluginHost;
import zimmer.Constants.Numbers.InstallationNode.E_DIO_TYPE;
import zimmer.UI.Controller.DIO;
import zimmer.UI.Controller.InstallationViewController;
import zimmer.UI.Controller.XmlRpcDaemonData;
import zimmer.UI.InstallationComponents.CommandButton;
import zimmer.UI.InstallationComponents.ScmGripperGuidezOnRobotManualControl;

/** The installation node on a major version 5 host, with the gripper daemon stand-in behind it. */
public class InstallationNodeTest {

    private static PluginHost plugin;
    private static ScmGripperGuidezOnRobotManualControl guidez;

    @BeforeClass
    public static void openInstallation() throws Exception {
        plugin = PluginHost.installed(5);
        guidez = ((ZimmerInstallationNodeView) plugin.host.installationView).scmGripperGuidezOnRobotManualControl;
        PluginHost.onEdt(() -> plugin.installation.openView());
    }

    /** The one gripper the installation stores. */
    static JSONObject storedGripper(ZimmerInstallationNodeContribution installation) throws Exception {
        // The configuration is stored as JSON text, read here as the object Grippers holding the
        // array Gripper.
        String configuration = installation.getDataModelHandler().getGrippersConfiguration().getStringReturn();
        JSONObject grippers = (JSONObject) ((JSONObject) new JSONParser().parse(configuration)).get("Grippers");
        JSONArray gripper = (JSONArray) grippers.get("Gripper");
        // Returns null when the array holds zero or several grippers, so a caller's later get
        // fails the test.
        return gripper.size() == 1 ? (JSONObject) gripper.get(0) : null;
    }

    /** The card the installation container shows. */
    static Component shownCard(JPanel container) {
        // The first visible child counts as the shown card, since a CardLayout keeps only its
        // current card visible.
        for (Component card : container.getComponents()) {
            if (card.isVisible()) {
                return card;
            }
        }
        return null;
    }

    private static JButton button(E_DIO_TYPE dioType) {
        // A linear search of the page's command buttons by DIO type; null when no button has that
        // type.
        for (CommandButton commandButton : guidez.getCommandButtons()) {
            if (commandButton.getDioType() == dioType) {
                return commandButton.getCmdButton();
            }
        }
        return null;
    }

    private static boolean jawReaches(int position) throws Exception {
        // The move counts as finished only when the jaw is at the position and the command value
        // has dropped to zero or below.
        return PluginHost.waitFor(() -> XmlRpcDaemonData.getIoLinkOverModbusJawPosition() == position
                && XmlRpcDaemonData.getIoLinkOverModbusCommand() <= 0);
    }

    @Test
    public void creatingTheInstallationStartsTheDaemonAndAddsTheExpressionFunctions() throws Exception {
        new Socket("127.0.0.1", 22446).close();
        for (String name : new String[] {"Get_Z_iolDeviceId", "Get_Z_iolIsOnTeachPos", "Get_Z_iolIsClosed",
                "Get_Z_iolIsOpened", "Get_Z_iolIsOnUndefPos", "Get_Z_iolDiagnosis"}) {
            assertNotNull(name, plugin.host.getFunction(name));
        }
    }

    @Test
    public void openViewStoresTheGuidezOnRobotInstallationAndShowsItsManualControl() throws Exception {
        JSONObject gripper = storedGripper(plugin.installation);
        // json-simple parses whole numbers as Long, hence the long literal.
        assertEquals(4096L, gripper.get("ControlScenarios"));
        assertEquals("true", gripper.get("valid"));
        // The manual control must be the first card of the content pane and the one shown.
        assertEquals(guidez.getContentViewPane().getComponent(0), shownCard(guidez.getContentViewPane()));
    }

    @Test
    public void pollingShowsTheGrippersProductIdAndJawPosition() throws Exception {
        // find yields null until the label exists, and waitFor retries until polling has set the
        // text.
        assertTrue(PluginHost.waitFor(() -> PluginHost.find(guidez.getContentViewPane(), JLabel.class,
                "Gripper: GRIPPER-0x020106") != null));
        // The jaw position appears as text with two integer digits.
        assertTrue(PluginHost.waitFor(() -> "00.75".equals(guidez.getProgressBarJawPositionNumber().getString())));
    }

    @Test
    public void gripThenReleaseDriveTheGripperToItsWorkAndBasePositions() throws Exception {
        // The grip button is enabled only once polling has run, so the click waits for that first.
        assertTrue(PluginHost.waitFor(() -> button(E_DIO_TYPE.cmdGrip).isEnabled()));
        PluginHost.onEdt(() -> button(E_DIO_TYPE.cmdGrip).doClick());
        // 4000 and 75 are the positions that the grip and release must reach.
        assertTrue(jawReaches(4000));
        PluginHost.onEdt(() -> button(E_DIO_TYPE.cmdRelease).doClick());
        assertTrue(jawReaches(75));
    }

    @Test
    public void confirmedDeleteClearsTheInstallationBeforeThePresetStoresItAgain() throws Exception {
        // A view mode is stored first so that the delete has a key to clear.
        plugin.installation.getDataModelHandler().setManualControlViewMode(1);
        // The answer is queued before the click, because the click opens the confirmation dialog.
        PluginHost.answerNextDialog("Yes");
        PluginHost.onEdt(() -> guidez.getGblFoot().getBtnDelete().doClick());
        assertFalse(plugin.installation.getModel().isSet(
                zimmer.Constants.Backend.DataModelConstants.manualControlPageViewModeKey));
        // After the delete the preset stores the gripper again, with the same ControlScenarios
        // value as at start.
        assertEquals(4096L, storedGripper(plugin.installation).get("ControlScenarios"));
        // the delete stops the polling: the screen is opened again for the other tests
        PluginHost.onEdt(() -> {
            plugin.installation.closeView();
            plugin.installation.openView();
        });
    }

    @Test
    public void closingAndOpeningTheScreenAgainKeepsOneSetOfListeners() throws Exception {
        // Counting, closing, reopening and counting again all run in one event-thread task, so
        // polling cannot change the view between the two counts.
        ZimmerInstallationNodeView view = (ZimmerInstallationNodeView) plugin.host.installationView;
        PluginHost.onEdt(() -> {
            int[] before = listenerCounts(view);
            plugin.installation.closeView();
            plugin.installation.openView();
            assertArrayEquals(before, listenerCounts(view));
        });
    }

    private static int[] listenerCounts(ZimmerInstallationNodeView view) {
        // The tabbed pane's change listeners and the item listeners of the two selection boxes:
        // equal counts show that openView adds no duplicates.
        return new int[] {view.tabbedPane.getChangeListeners().length,
                view.scmManualControlGripper.getWorkpieceNumberSelect().getItemListeners().length,
                view.scmManualControlGripper.getMatchGripperTypeSelect().getItemListeners().length};
    }

    @Test
    public void theScriptHoldsTheInstallationsFunctions() throws Exception {
        // Reads the generated script once, then checks each definition by substring.
        String script = plugin.host.script();
        for (String definition : new String[] {"def Z_iolGetStatus(", "def Z_moveCommand(", "def Get_Z_iolDeviceId():",
                "def Get_Z_iolDiagnosis():"}) {
            assertTrue(definition, script.contains(definition));
        }
        // homing asked for by diagnosis 773 in the ready check takes (min base, max work)
        assertTrue(script.contains("Z_homingCommand(Z_nBasePosition, Z_nTargetPosition)"));
    }

    @Test
    public void freedriveWithoutAFreedriveInputOnGripper1SendsNoProgram() throws Exception {
        try (ServerSocket controller = new ServerSocket(30002, 50, InetAddress.getByName("127.0.0.1"))) {
            // accept gives up after one second with a SocketTimeoutException, which is the
            // expected outcome.
            controller.setSoTimeout(1000);
            PluginHost.onEdt(() -> plugin.installation.getInstallationViewController().setFreedriveOnInput(1));
            try (Socket program = controller.accept()) {
                // readUTF reads one length-prefixed string, and that text becomes the failure
                // message.
                fail(new DataInputStream(program.getInputStream()).readUTF());
            } catch (SocketTimeoutException expected) {
                // nothing was sent
            }
        }
    }

    @Test
    public void theSchmalzSecondGrippersDefaultsComeFromTheSchmalzTables() throws Exception {
        InstallationViewController controller = plugin.installation.getInstallationViewController();
        List<E_DIO_TYPE> types = new ArrayList<E_DIO_TYPE>();
        PluginHost.onEdt(() -> {
            // Null slots are recorded as null, so the types' toString in the messages shows the
            // full layout.
            for (DIO dio : controller.getDefaultCommandIoMappingTwoGrippersSecondSchmalz().Outputs) {
                types.add(dio == null ? null : dio.getType());
            }
            for (DIO dio : controller.getDefaultStatusIoMappingTwoGrippersSecondSchmalz().Inputs) {
                types.add(dio == null ? null : dio.getType());
            }
        });
        // Both types are only required somewhere in the combined output and input list, not at a
        // fixed slot.
        assertTrue(types.toString(), types.contains(E_DIO_TYPE.cmdErrorWarningSwitch));
        assertTrue(types.toString(), types.contains(E_DIO_TYPE.statPartDetached));
    }
}
