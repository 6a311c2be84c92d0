/*
 * Checks what the plug-in shows for the StatusWord and Diagnosis values a FakeDaemon serves: the
 * toolbar's seven indicators and diagnosis fields, the GuideZ manual-control page's indicators and
 * diagnosis fields, and the header of an inserted Z_Grip node. All tests share one daemon and
 * plug-in, created in start. Each check first calls settle, which returns once the plug-in has
 * asked for the state twice. It then reads the Swing components on the event thread through
 * PluginHost.onEdt. c_gripNodeReadyCheck inserts the Z_Grip node, so name order keeps it after the
 * other two tests.
 */
package zimmer.UI.Controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import zimmer.PluginHost;
import zimmer.Constants.Strings.English.General;
import zimmer.UI.Controller.DaemonReplyTest.FakeDaemon;
import zimmer.UI.InstallationComponents.StatusIndicator;
import zimmer.UR.MyToolbarContribution;
import zimmer.UR.ZGripProgramNode.ZGripProgramNodeService;

/**
 * What the GuideZ manual-control page, the toolbar and the Z_Grip node show for the StatusWord and
 * Diagnosis a fake daemon reports. Name order: once open, the
 * Z_Grip node polls the daemon too.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StatusDecodingTest {

    static final String STATE = DaemonReplyTest.STATE;
    static FakeDaemon daemon;
    static MyToolbarContribution toolbar;
    static StatusIndicator[] pageIndicators;

    @BeforeClass
    public static void start() throws Exception {
        // The settings reply is SETTINGS_OK from the start, because DaemonReplyTest shows that
        // wrong robot settings stop the gripper polling; the first state reply has StatusWord 0
        // and Diagnosis 0.
        daemon = FakeDaemon.withPlugIn(DaemonReplyTest.SETTINGS_OK, DaemonReplyTest.reply(0, 0));
        toolbar = (MyToolbarContribution) daemon.toolbar;
        // The page's indicators; only indices 4 to 6 are compared, against the last three toolbar
        // indicators.
        pageIndicators = daemon.pluginHost.installation.getInstallationViewController()
                .getZimmerInstallationNodeView().scmGripperGuidezOnRobotManualControl.getStatusIndicators();
    }

    @AfterClass
    public static void stop() throws Exception {
        daemon.close();
    }

    /** "1" where an indicator shows another image than its off (disabled) image, else "0". */
    static String lit(StatusIndicator[] indicators, int from, int to) {
        // One character per indicator from index from to index to, both included, so (0, 6) yields
        // seven digits, for example "0010000".
        StringBuilder text = new StringBuilder();
        for (int i = from; i <= to; i++) {
            JLabel label = indicators[i].getStatusIndicatorLabel();
            // The images are compared by reference, not by pixels, so an indicator counts as lit
            // only when its current image object is not the one its disabled icon holds; both
            // icons must be ImageIcons or the cast throws.
            text.append(((ImageIcon) label.getIcon()).getImage() != ((ImageIcon) label.getDisabledIcon()).getImage() ? 1 : 0);
        }
        return text.toString();
    }

    @Test
    public void a_statusWordBitsLightTheIndicators() throws Exception {
        // indicator index -> the StatusWord bits that light it: toolbar 0-6, manual page 4-6
        int[] bits = {0x0400, 0x0100, 0x0200, 0x0800, 0x0080 | 0x8000, 0x0002, 0x0001};
        // Each single bit the indicators use, then no bit, then all bits. Both 0x0080 and 0x8000
        // light index 4. For 0x0200 the expected toolbar string is "0010000" and the page string
        // "000"; for 0x0002 they are "0000010" and "010".
        for (int word : new int[] {0x0001, 0x0002, 0x0080, 0x8000, 0x0100, 0x0200, 0x0400, 0x0800, 0x0000, 0xFFFF}) {
            daemon.settle(STATE, DaemonReplyTest.reply(word, 0));
            StringBuilder expected = new StringBuilder();
            for (int bit : bits) {
                expected.append((word & bit) != 0 ? 1 : 0);
            }
            String[] shown = new String[1];
            // Both strings are read in one event-thread task, joined by a space so they match
            // expected + " " + expected.substring(4).
            PluginHost.onEdt(() -> shown[0] = lit(toolbar.getStatusIndicators(), 0, 6) + " " + lit(pageIndicators, 4, 6));
            assertEquals(String.format("StatusWord 0x%04X: toolbar, page", word),
                    expected + " " + expected.substring(4), shown[0]);
        }
    }

    @Test
    public void b_diagnosisTextAndCode() throws Exception {
        // The fields are the JTextFields among the "Diagnosis:" label's siblings, in container
        // order: index 0 must be the text and index 1 the code.
        List<JTextField> page = new ArrayList<>(); // the page's diagnosis text and code, right of "Diagnosis:"
        PluginHost.onEdt(() -> {
            for (Component c : PluginHost.find(daemon.pluginHost.installationPanel, JLabel.class, "Diagnosis:").getParent().getComponents()) {
                if (c instanceof JTextField) {
                    page.add((JTextField) c);
                }
            }
        });
        // Codes are four uppercase hex digits, parsed with radix 16 below, so "030A" is sent as
        // 778; the StatusWord stays 0x0003 for every case.
        String[][] cases = {
            {"0000", "status ok, device is ready"},
            {"030A", "base position not acquired"},
            {"0411", "no parameters  written to device"},
            {"0ABC", null}, // no text listed: only the code is checked
        };
        for (String[] c : cases) {
            daemon.settle(STATE, DaemonReplyTest.reply(0x0003, Integer.parseInt(c[0], 16)));
            String[] shown = new String[4];
            PluginHost.onEdt(() -> {
                shown[0] = page.get(0).getText();
                shown[1] = toolbar.getTextDiagnosis().getText();
                shown[2] = page.get(1).getText();
                shown[3] = toolbar.getCodeDiagnosis().getText();
            });
            if (c[1] != null) {
                assertEquals("page text", c[1], shown[0]);
                assertEquals("toolbar text", c[1], shown[1]);
            }
            // The page code must match exactly, including the leading zeros of the four-digit
            // form; the toolbar code only has to end with it, so a prefix is allowed there.
            assertEquals("page code", "Code: 0x" + c[0], shown[2]);
            assertTrue("toolbar code " + shown[3], shown[3].endsWith("0x" + c[0]));
        }
    }

    /** The Z_Grip node calls the gripper ready when (StatusWord & 0x8003) == 0x0003, else its header turns red. */
    @Test
    public void c_gripNodeReadyCheck() throws Exception {
        List<JLabel> headers = new ArrayList<>();
        // Inserting and selecting the node builds its view panel. collect then gathers every label
        // in that panel that shows the Z_Grip title.
        PluginHost.onEdt(() -> collect(daemon.pluginHost.host.select(daemon.pluginHost.host.insert(ZGripProgramNodeService.class)), headers));
        assertFalse("no Z_Grip header", headers.isEmpty());
        // Pairs of {StatusWord, ready}: 0x0007 & 0x8003 = 0x0003, so it is ready; 0x8003 keeps bit
        // 0x8000, so it is not; 0x0001 and 0x0002 each lack one of the two low bits.
        for (int[] c : new int[][] {{0x8003, 0}, {0x0007, 1}, {0x0001, 0}, {0x0003, 1}, {0x0002, 0}, {0x0F03, 1}}) {
            daemon.settle(STATE, DaemonReplyTest.reply(c[0], 0));
            boolean ready = c[1] == 1;
            // waitFor keeps polling until the headers agree: none may be red when the gripper is
            // ready, and at least one must be red when it is not.
            assertTrue(String.format("StatusWord 0x%04X ready=%b", c[0], ready), PluginHost.waitFor(() ->
                    headers.stream().anyMatch(label -> Color.RED.equals(label.getForeground())) != ready));
        }
        // the node keeps the gripper's position tolerance whole (150 does not fit a signed byte)
        for (int i = 0; i < 20; i++) {
            // Twenty reads 50 ms apart give the node's polling time to overwrite the value; 150 is
            // the tolerance in the GOOD reply that reply(int, int) builds on.
            assertEquals(150, XmlRpcDaemonData.getIoLinkOverModbusPositionTolerance());
            Thread.sleep(50);
        }
    }

    /**
     * A depth-first walk of the component tree; a component that is not a Container has no
     * children to visit.
     */
    private static void collect(Component root, List<JLabel> headers) {
        if (root instanceof JLabel && General.programNodeTreeOriginalTitleZGuidezGrip.equals(((JLabel) root).getText())) {
            headers.add((JLabel) root);
        }
        for (Component child : root instanceof Container ? ((Container) root).getComponents() : new Component[0]) {
            collect(child, headers);
        }
    }
}
