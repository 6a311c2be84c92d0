/*
 * Drives one Z_Grip node's target-position child node on a major version 5 host. The test opens
 * the installation, inserts the Z_Grip node and ticks the detailed-configuration checkbox that
 * adds the child. It then types values into the child and checks both its title and the generated
 * script. The script holds the target in hundredths of a millimetre, so 4.35 becomes 435 and 15
 * becomes 1500.
 */
package zimmer.UI.ProgramComponents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zimmer.PluginHost.onEdt;
import static zimmer.UR.ZGripProgramNode.ZGripProgramNodeTest.child;
import static zimmer.UR.ZGripProgramNode.ZGripProgramNodeTest.insert;
import static zimmer.UR.ZGripProgramNode.ZGripProgramNodeTest.openCommandPage;
import static zimmer.UR.ZGripProgramNode.ZGripProgramNodeTest.typeInChild;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.Test;

import host.Host;
import zimmer.PluginHost;
import zimmer.UR.ZGripProgramNode.ZGripProgramNodeService;
import zimmer.UR.ZGripProgramNode.ZGripProgramNodeView;

/** The parameter child node that a Z_Grip node adds for its target position (limits 0.75 to 40 mm on this gripper). */
public class ChildProgramNodeTest {

    @Test
    public void aNumberWithinTheLimitsOrARobotVariableSetsTheTargetPosition() throws Exception {
        PluginHost plugin = PluginHost.installed(5);
        onEdt(() -> plugin.installation.openView());
        Host.Node grip = insert(plugin, ZGripProgramNodeService.class);
        ZGripProgramNodeView gripView = openCommandPage(plugin, grip);
        onEdt(() -> {
            gripView.getCommandPanel().getButtonDetailedConfig().doClick();
            gripView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckAddNodeBoxGripTargetPosition().doClick();
        });
        // The child is looked up only after the checkbox click, which is what adds it under the
        // grip node.
        Host.Node child = child(grip);

        typeInChild(plugin, child, "4.35");
        assertTrue("4.35 is 435 hundredths", plugin.host.script().contains("\n    Z_nTargetPosition = 435\n"));
        typeInChild(plugin, child, "15");
        assertEquals("TargetPosition:= 15.00", child.contribution.getTitle());
        assertTrue(plugin.host.script().contains("\n    Z_nTargetPosition = 1500\n"));

        typeInChild(plugin, child, "45");
        // 45 is above the 40 mm limit, so it is not taken: both the title and the target stay at
        // 15.00.
        assertEquals("TargetPosition:= 15.00", child.contribution.getTitle());

        onEdt(() -> {
            JPanel view = plugin.host.select(child);
            // Choosing the first variable the host knows disables the number field, and the title
            // then shows the variable's name.
            PluginHost.find(view, JComboBox.class, null).setSelectedItem(plugin.host.getAll().iterator().next());
            assertFalse(PluginHost.find(view, JTextField.class, null).isEnabled());
        });
        assertEquals("TargetPosition:= var_1", child.contribution.getTitle());
        // A variable has no fixed value, so the script scales it to hundredths at run time with *
        // 100.
        assertTrue(plugin.host.script().contains("\n    Z_nTargetPosition = var_1 * 100\n"));
    }
}
