/*
 * Tests the generic Zimmer command node against an installation whose gripper data is written
 * directly into the data model handler. After insertion, the node must show its manual panel and
 * offer exactly the four commands listed for the installed gripper. Once Z_Release is chosen, it
 * must take a title and write a wrapped serial SCM command line into the script.
 */
package zimmer.UR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zimmer.PluginHost.onEdt;
import static zimmer.UR.ZGripProgramNode.ZGripProgramNodeTest.field;
import static zimmer.UR.ZGripProgramNode.ZGripProgramNodeTest.insert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.Test;

import host.Host;
import zimmer.PluginHost;

/** The generic Zimmer command node. */
public class ZimmerProgramNodeTest {

    /**
     * Builds one IO entry as JSON whose address bit is 1 shifted left by the index: index 0 gives
     * ioAddress 1, and index 1 gives 2.
     */
    private static String io(int type, String name, int index) {
        return "{\"Type\":" + type + ",\"name\":\"" + name + "\",\"index\":" + index
                + ",\"Address\":{\"name\":\"" + name + "\",\"index\":" + index + ",\"ioAddress\":" + (1 << index) + "}}";
    }

    /**
     * A saved installation with one serial SCM gripper (scenario 5) that can grip and release, as the installation
     * node stores it. The installation tab is not opened: opening it would replace it by GuideZ-on-robot.
     */
    private static final String SERIAL_SCM_INSTALLATION = "{\"Grippers\":{\"Gripper\":[{\"index\":0,\"ControlScenarios\":5,"
            + "\"valid\":\"true\",\"Outputs\":[" + io(2, "Grip", 0) + "," + io(1, "Release", 1) + "],"
            + "\"Inputs\":[" + io(102, "IsGripped", 0) + "," + io(100, "IsReleased", 1) + "]}]}}";

    @Test
    public void aCommandChosenForTheInstalledGripperWritesItsScript() throws Exception {
        PluginHost plugin = PluginHost.installed(5);
        plugin.installation.getDataModelHandler().setGrippersConfiguration(SERIAL_SCM_INSTALLATION);
        Host.Node node = insert(plugin, ZimmerProgramNodeService.class);
        ZimmerProgramNodeView view = field(node.contribution, ZimmerProgramNodeContribution.class, "view");
        JComboBox<?> commands = view.command.getCommands();

        onEdt(() -> assertTrue("the manual panel is shown",
                SwingUtilities.isDescendingFrom(view.manual.getGripButton(), plugin.host.select(node))));
        onEdt(() -> {
            List<Object> offered = new ArrayList<Object>();
            for (int i = 0; i < commands.getItemCount(); i++) {
                offered.add(commands.getItemAt(i));
            }
            assertEquals(Arrays.asList("Z_Grip", "Z_Release", "Z_IsOnTeachPos", "Z_IsOpened"), offered);
            commands.setSelectedItem("Z_Release");
        });
        assertEquals("Z_Release: Gripper 1", node.contribution.getTitle());
        assertTrue(node.contribution.isDefined());
        String script = plugin.host.script();
        // lastIndexOf picks the last such call, and the leading newline anchors the match at the
        // start of a line.
        int at = script.lastIndexOf("\n  Z_Release1_Result = Z_WrapGripperCommand_v2(\"{");
        assertTrue(at >= 0);
        // Searching from at + 1 skips the leading newline, so the substring ends at the end of
        // that call's line.
        String line = script.substring(at, script.indexOf('\n', at + 1));
        assertTrue(line, line.contains("'Command':'serialScm_Z_Release_v2'") && line.contains("'CommandParam1':1")
                && line.contains("\", 22555, \"Z_program_socket\", "));
    }
}
