/*
 * Tests the Z_Release program node on a fresh major-version-5 host for each test, with the
 * installation view opened before the node is inserted. Setup keeps the node, its view and its
 * command, overview and detail panels in fields. configure then waits for the connected gripper's
 * device id before typing and saving values. One test checks that the saved options reappear after
 * switching nodes; the other checks that a child parameter node overrides the saved target
 * position in the script.
 */
package zimmer.UR.ZReleaseProgramNode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static zimmer.PluginHost.onEdt;
import static zimmer.PluginHost.waitFor;
import static zimmer.UR.ZGripProgramNode.ZGripProgramNodeTest.assertInOrder;
import static zimmer.UR.ZGripProgramNode.ZGripProgramNodeTest.child;
import static zimmer.UR.ZGripProgramNode.ZGripProgramNodeTest.field;
import static zimmer.UR.ZGripProgramNode.ZGripProgramNodeTest.insert;
import static zimmer.UR.ZGripProgramNode.ZGripProgramNodeTest.type;
import static zimmer.UR.ZGripProgramNode.ZGripProgramNodeTest.typeInChild;

import org.junit.Before;
import org.junit.Test;

import host.Host;
import zimmer.PluginHost;
import zimmer.UI.ProgramComponents.ZDetailConfigurationPanel;
import zimmer.UI.ProgramComponents.ZReleaseCommandPanel;
import zimmer.UI.ProgramComponents.ZReleaseOverviewPanel;

/** The Z_Release node on the GuideZ-on-robot installation, with the gripper daemon stand-in behind it. */
public class ZReleaseProgramNodeTest {

    private PluginHost plugin;
    private Host.Node release;
    private ZReleaseProgramNodeView view;
    private ZReleaseCommandPanel command;
    private ZReleaseOverviewPanel overview;
    private ZDetailConfigurationPanel detail;

    @Before
    public void insertIntoTheGuidezOnRobotInstallation() throws Exception {
        plugin = PluginHost.installed(5);
        // Opening the installation first gives the node the installation it needs before it is
        // inserted.
        onEdt(() -> plugin.installation.openView());
        release = insert(plugin, ZReleaseProgramNodeService.class);
        view = field(release.contribution, ZReleaseProgramNodeContribution.class, "nodeView");
        command = view.getCommandPanel();
        overview = view.getReleaseMainPanel().getZReleaseOverviewPanel();
        detail = view.getReleaseMainPanel().getzReleaseDetailConfigurationPanel();
    }

    /** Target 30 mm, speed 70 %, homing before release, not waiting for the release to complete, device check. */
    private void configure() throws Exception {
        onEdt(() -> {
            plugin.host.select(release);
            overview.getButtonEditConfiguration().doClick();
        });
        // Values are typed only after the node has picked up the gripper's device id, as in
        // openCommandPage.
        assertTrue(waitFor(() -> (int) field(release.contribution, ZReleaseProgramNodeContribution.class, "workingIoLinkDeviceId") == 131334));
        onEdt(() -> {
            type("30", command.getTextJawTargetPositionValue());
            type("70", command.getTextReleaseSpeedValue());
            command.getButtonSaveNodeParams().doClick();
            overview.getButtonEditConfiguration().doClick();
            command.getButtonDetailedConfig().doClick();
            detail.getCheckBoxHomingBeforeRelease().doClick();
            // Each click toggles its box; the overview later shows the blocking option as unset,
            // so this click turns waiting off.
            detail.getCheckBoxWaitForReleaseComplete().doClick();
            detail.getCheckBoxCorrectGripperType().doClick();
            detail.getButtonSaveNodeParams().doClick();
        });
    }

    @Test
    public void theSavedConfigurationNameAndOptionsAreShownWhenTheNodeIsOpenedAgain() throws Exception {
        ZReleaseProgramNodeContribution node = (ZReleaseProgramNodeContribution) release.contribution;
        // The second node lets the test select away and back, so the overview reloads from the
        // saved model.
        Host.Node other = insert(plugin, ZReleaseProgramNodeService.class);
        assertEquals("Z_Release", node.getTitle());
        assertFalse(node.isDefined());

        configure();
        onEdt(() -> {
            detail.getButtonExitConfig().doClick();
            type("Drop part", overview.getTextNodeTitle());
        });
        assertEquals("Drop part", node.getTitle());
        assertTrue(node.isDefined());

        onEdt(() -> plugin.host.select(other));
        onEdt(() -> plugin.host.select(release));
        onEdt(() -> {
            assertEquals("Drop part", overview.getTextNodeTitle().getText());
            assertEquals("30.00", overview.getLabelJawTargetPositionValue().getText());
            assertEquals("70", overview.getLabelReleaseSpeedValue().getText());
            assertSame(overview.getIconOptionSet(), overview.getOptionHomingForRelease().getIcon());
            assertSame(overview.getIconOptionSet(), overview.getOptionCheckDeviceId().getIcon());
            // The blocking option shows the unset icon because configure clicked
            // wait-for-release-complete off.
            assertSame(overview.getIconOptionUnset(), overview.getOptionBlockingNode().getIcon());
        });
    }

    @Test
    public void theScriptReleasesWithTheSavedValuesAfterTheParameterNodesOverride() throws Exception {
        configure();
        // This click adds the target position child node, whose value 35 is typed on the next
        // line.
        onEdt(() -> detail.getCheckAddNodeBoxReleaseTargetPosition().doClick());
        typeInChild(plugin, child(release), "35");

        // The saved 30 mm appears as 3000 and the speed as 70. The child's 35 then overrides the
        // position as 3500, which is floored before the device check, the homing and the move
        // command.
        assertInOrder(plugin.host.script(),
                "    Z_nTargetPosition = 3000",
                "    Z_nTargetVelocity = 70",
                "    Z_nBlockingNode = False",
                "    Z_nTargetPosition = 3500",
                "    Z_nTargetPosition = floor(Z_nTargetPosition)",
                "    Z_checkDeviceId(131334, \"Z_Release\")",
                "    Z_homingCommand(Z_nMinBasePosition, Z_nMaxWorkPosition)",
                "    Z_moveCommand(\"Z_Release\", Z_nTargetForce, Z_nTargetPosition, Z_nWorkpiecePosition, Z_nPositionTolerance,"
                        + " Z_nMinBasePosition, Z_ReleaseNode_iolDeviceId, Z_nWorkingCheckWorkpiecePosition, Z_sDeviceModeOutsideGripping,"
                        + " Z_sDeviceModeInsideGripping, Z_nTargetVelocity, Z_nMaxWorkPosition, Z_nUseWorkpiecePosition)");
    }
}
