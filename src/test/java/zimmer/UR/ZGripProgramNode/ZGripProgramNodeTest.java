/*
 * Drives the Z_Grip program node through the plug-in host on a major-version-5 controller: insert
 * the node, open the installation, open the node's command page, type values through keypads and
 * read the saved state back. The Z_Release and generic command node tests reuse these static
 * helpers. Steps must run in this order: the installation is opened before the command page, so
 * the page can pick up the connected gripper, and values are saved before the script is read.
 * assertInOrder checks that script lines appear in sequence, which shows that parameter-node
 * overrides come after the saved values.
 */
package zimmer.UR.ZGripProgramNode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static zimmer.PluginHost.onEdt;
import static zimmer.PluginHost.waitFor;

import java.awt.event.MouseEvent;
import java.lang.reflect.Field;

import javax.swing.JComponent;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import host.Host;
import zimmer.PluginHost;
import zimmer.UI.ProgramComponents.ChildProgramNodeContribution;
import zimmer.UI.ProgramComponents.ZDetailConfigurationPanel;
import zimmer.UI.ProgramComponents.ZGripCommandPanel;
import zimmer.UI.ProgramComponents.ZGripOverviewPanel;
import zimmer.UI.ProgramComponents.ZGuideZNodeWarningPanel;
import zimmer.UR.ToolIOController;
import zimmer.UR.ZimmerInstallationNodeContribution;

/** The Z_Grip node, with the gripper daemon stand-in behind it. */
public class ZGripProgramNodeTest {

    /**
     * Each test gets a fresh host from startBundle, so node inserts and installation state do not
     * carry over between tests.
     */
    private PluginHost plugin;

    @Before
    public void startBundle() throws Exception {
        plugin = PluginHost.installed(5);
    }

    /** Opening the installation tab stores the GuideZ-on-robot installation the node needs. */
    public static void openInstallation(PluginHost plugin) throws Exception {
        onEdt(() -> plugin.installation.openView());
    }

    public static Host.Node insert(PluginHost plugin, Class<?> service) throws Exception {
        // A one-element array holds the result because the lambda cannot assign a local variable.
        // The array is read after onEdt returns, so this relies on onEdt having run the lambda by
        // then.
        Host.Node[] node = new Host.Node[1];
        onEdt(() -> node[0] = plugin.host.insert(service));
        return node[0];
    }

    /** A private field of the plug-in's object. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, Class<?> type, String name) {
        try {
            // getDeclaredField searches only the given class and not its superclasses, which is
            // why the declaring class is passed separately from the owner.
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            // Reflection failures are turned into an AssertionError, so a wrong field name fails
            // the test without callers having to handle a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Types the value on the keypad that a click on the field opens (on the event thread). */
    public static void type(String value, JComponent field) {
        // The value is queued before the click, and the keypad opened by the click takes it from
        // the queue. An empty queue afterwards therefore shows that a keypad opened and consumed
        // the value.
        Host.typedInput.add(value);
        field.dispatchEvent(new MouseEvent(field, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        assertTrue("a keypad opened", Host.typedInput.isEmpty());
    }

    /** Types the value into the parameter child node's value field. */
    public static void typeInChild(PluginHost plugin, Host.Node child, String value) throws Exception {
        // The value field is found by type inside the panel that the host returns when the child
        // node is selected.
        onEdt(() -> type(value, PluginHost.find(plugin.host.select(child), JTextField.class, null)));
    }

    public static Host.Node child(Host.Node parent) {
        // Only the first child whose contribution is a ChildProgramNodeContribution is taken;
        // get() throws if the node has no such child.
        return parent.children.stream().filter(c -> c.contribution instanceof ChildProgramNodeContribution).findFirst().get();
    }

    /** Selects the node, goes to its command page and waits until it has taken over the connected gripper. */
    public static ZGripProgramNodeView openCommandPage(PluginHost plugin, Host.Node grip) throws Exception {
        ZGripProgramNodeView view = field(grip.contribution, ZGripProgramNodeContribution.class, "nodeView");
        onEdt(() -> {
            plugin.host.select(grip);
            view.getGripMainPanel().getZGripOverviewPanel().getButtonEditConfiguration().doClick();
        });
        // The node holds this device id only after it has taken over the connected gripper.
        // waitFor returns false on timeout, which fails the assertion.
        assertTrue(waitFor(() -> (int) field(grip.contribution, ZGripProgramNodeContribution.class, "workingIoLinkDeviceId") == 131334));
        return view;
    }

    /** Each line occurs in the script, after the one before it. */
    public static void assertInOrder(String script, String... lines) {
        int from = 0;
        for (String line : lines) {
            // Searching for the line plus a newline matches only where that text ends a script
            // line, and starting at the previous hit enforces the order. Example: for the script
            // "a\nb\n" and lines a then b, a is found at 0, then b is found at 2, which is not
            // before from = 1.
            int at = script.indexOf(line + "\n", from);
            assertTrue(line, at >= from);
            // Moving past the matched text stops a repeated line from matching the same occurrence
            // twice.
            from = at + line.length();
        }
    }

    @Test
    public void theSavedConfigurationNameAndOptionsAreShownWhenTheNodeIsOpenedAgain() throws Exception {
        openInstallation(plugin);
        Host.Node grip = insert(plugin, ZGripProgramNodeService.class);
        // A second node is inserted so the test can select it and then select grip again, which
        // makes the grip view reload from the saved model.
        Host.Node other = insert(plugin, ZGripProgramNodeService.class);
        ZGripProgramNodeContribution node = (ZGripProgramNodeContribution) grip.contribution;
        assertEquals("Z_Grip", node.getTitle());
        // A newly inserted node stays undefined until its parameters are saved.
        assertFalse(node.isDefined());

        ZGripProgramNodeView view = openCommandPage(plugin, grip);
        ZGripCommandPanel command = view.getCommandPanel();
        ZGripOverviewPanel overview = view.getGripMainPanel().getZGripOverviewPanel();
        ZDetailConfigurationPanel detail = view.getGripMainPanel().getzGripDetailConfigurationPanel();
        onEdt(() -> {
            type("12.5", command.getTextJawTargetPositionValue());
            type("40", command.getTextGripForceValue());
            command.getButtonSaveNodeParams().doClick();
            overview.getButtonEditConfiguration().doClick();
            command.getButtonDetailedConfig().doClick();
            detail.getCheckBoxEnableWorkpiecePosition().doClick();
            detail.getCheckBoxCorrectGripperType().doClick();
            type("20", detail.getTextWorkpiecePositionValue());
            type("0.30", detail.getTextWorkpieceToleranceValue());
            detail.getButtonWorkpieceToleranceMinus().doClick();
            // After 0.30 is typed, one click on minus lowers the tolerance to 0.29, which is
            // displayed with two integer digits as 00.29.
            assertEquals("00.29", detail.getTextWorkpieceToleranceValue().getText());
            detail.getButtonSaveNodeParams().doClick();
            detail.getButtonExitConfig().doClick();
            type("Pick part", overview.getTextNodeTitle());
        });
        assertEquals("Pick part", node.getTitle());
        assertTrue(node.isDefined());

        onEdt(() -> plugin.host.select(other));
        onEdt(() -> plugin.host.select(grip));
        onEdt(() -> {
            assertEquals("Pick part", overview.getTextNodeTitle().getText());
            // The typed 12.5 is shown with two decimals.
            assertEquals("12.50", overview.getLabelJawTargetPositionValue().getText());
            assertEquals("40", overview.getLabelGripForceValue().getText());
            assertSame(overview.getIconOptionSet(), overview.getOptionCheckDeviceId().getIcon());
            overview.getButtonEditConfiguration().doClick();
            command.getButtonDetailedConfig().doClick();
            assertEquals("20.00", detail.getTextWorkpiecePositionValue().getText());
        });
        ToolIOController toolIo = field(plugin.installation, ZimmerInstallationNodeContribution.class, "toolIOController");
        // Losing tool IO control makes the node undefined, while its saved options, such as the
        // workpiece position check, stay set.
        toolIo.onControlLost();
        assertFalse(node.isDefined());
        onEdt(() -> assertTrue("check workpiece position is kept", detail.getCheckBoxEnableWorkpiecePosition().isSelected()));
    }

    @Test
    public void theScriptMovesWithTheSavedValuesAfterTheParameterNodesOverride() throws Exception {
        openInstallation(plugin);
        Host.Node grip = insert(plugin, ZGripProgramNodeService.class);
        ZGripProgramNodeView view = openCommandPage(plugin, grip);
        ZGripCommandPanel command = view.getCommandPanel();
        onEdt(() -> {
            type("12.5", command.getTextJawTargetPositionValue());
            type("40", command.getTextGripForceValue());
            command.getButtonSaveNodeParams().doClick();
            view.getGripMainPanel().getZGripOverviewPanel().getButtonEditConfiguration().doClick();
            command.getButtonDetailedConfig().doClick();
            // This box adds a child parameter node for grip force, and its value is typed on the
            // next line.
            view.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckAddNodeBoxGripForce().doClick();
        });
        typeInChild(plugin, child(grip), "60");

        // Expected order: the saved position 12.5 appears as 1250 and the force as 40. The child
        // node's 60 then overrides the force before it is floored and passed to the ready check
        // and the move command.
        assertInOrder(plugin.host.script(),
                "    Z_nTargetPosition = 1250",
                "    Z_nTargetForce = 40",
                "    Z_nIOLinkDeviceID = 131334",
                "    Z_nTargetForce = 60",
                "    Z_nTargetForce =  floor(Z_nTargetForce)",
                "    Z_GripNode_iolDeviceId = Z_gripperCheckForReady(Z_nTargetForce, Z_nTargetVelocity, Z_nMaxWorkPosition,"
                        + " Z_nWorkpiecePosition, Z_nPositionTolerance, Z_nMinBasePosition, Z_sDeviceModeOutsideGripping)",
                "    Z_moveCommand(\"Z_Grip\", Z_nTargetForce, Z_nTargetPosition, Z_nWorkpiecePosition, Z_nPositionTolerance,"
                        + " Z_nMinBasePosition, Z_GripNode_iolDeviceId, Z_nWorkingCheckWorkpiecePosition, Z_sDeviceModeOutsideGripping,"
                        + " Z_sDeviceModeInsideGripping, Z_nTargetVelocity, Z_nMaxWorkPosition, Z_nUseWorkpiecePosition)");
    }

    @Test
    public void untilTheInstallationAndTheToolIoAreThereTheNodeShowsWhatIsMissingAndWritesNoScript() throws Exception {
        // openInstallation is not called here, so the node starts without the installation it
        // needs.
        Host.Node grip = insert(plugin, ZGripProgramNodeService.class);
        ZGripProgramNodeView view = field(grip.contribution, ZGripProgramNodeContribution.class, "nodeView");
        ZGuideZNodeWarningPanel warning = view.getGripMainPanel().getZGuideZNodeWarningPanel();
        onEdt(() -> plugin.host.select(grip));
        onEdt(() -> {
            assertTrue(warning.getOverviewPanel().isVisible());
            assertTrue(warning.getLabelWarningText().getText().contains("Please perform the installation"));
        });
        // While the warning is shown, the script contains no move command for this node.
        assertFalse(plugin.host.script().contains("Z_moveCommand(\"Z_Grip\""));

        openInstallation(plugin);
        ToolIOController toolIo = field(plugin.installation, ZimmerInstallationNodeContribution.class, "toolIOController");
        // With the installation opened but tool IO control lost, the warning changes to ask for
        // control to be assigned.
        toolIo.onControlLost();
        onEdt(() -> plugin.host.select(grip));
        onEdt(() -> {
            assertTrue(warning.getOverviewPanel().isVisible());
            assertTrue(warning.getLabelWarningText().getText().contains("assign control to Z_Gripper_C URCap"));
        });
    }
}
