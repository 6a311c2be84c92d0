package zimmer.UI.Controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zimmer.UI.Controller.XmlRpcDaemonData.*;

import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarContribution;

import zimmer.PluginHost;

/**
 * The daemon's replies (robot settings, gripper state, failures) as the installation's poll timer,
 * started by opening the toolbar, reads them from a fake daemon on 127.0.0.1:22446. Name order:
 * the timer and XmlRpcDaemonData are static, robot settings are parsed until they are right once.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DaemonReplyTest {

    static final String SETTINGS_OK = "{\"ResponseSuccess\":\"1\",\"RobotPowerOn\":1,\"RobotProgramRunning\":0,"
            + "\"ToolOutputVoltage\":24,\"SerialCommEnabled\":1,\"SerialCommBaudrate\":115200,\"SerialCommParity\":0,"
            + "\"SerialCommStopBits\":1,\"SerialCommRxIdle\":1.5,\"SerialCommTxIdle\":3.5}";
    static final String STATE = "iolScm_getGripperState";
    static final String[] KEYS = {"ActualPosition", "StatusWord", "Diagnosis", "ProductId", "DeviceId", "GripForce",
        "DriveVelocity", "PositionTolerance", "BasePosition", "ShiftPosition", "TeachPosition", "WorkPosition",
        "DeviceMode", "ControlWord", "ManualControlAllowed"};
    static final Object[] GOOD = {1234, 0x0203, 0x030A, "GEH6040IL-31", 132102, 50, 60, 150, 75, 85, 3990, 4000, 62, 5, 13};

    static FakeDaemon daemon;
    static JLabel header; // of the GuideZ manual-control page

    /** A successful gripper state reply with these IolData values (in KEYS order), without the key left out. */
    static String reply(Object[] values, String leftOut) {
        JSONObject data = new JSONObject();
        for (int i = 0; i < KEYS.length; i++) {
            if (!KEYS[i].equals(leftOut)) {
                data.put(KEYS[i], values[i] instanceof Integer ? Long.valueOf((Integer) values[i]) : values[i]);
            }
        }
        return "{\"ResponseSuccess\":\"1\",\"IolData\":" + data.toJSONString() + "}";
    }

    static String reply(int statusWord, int diagnosis) {
        Object[] values = GOOD.clone();
        values[1] = statusWord;
        values[2] = diagnosis;
        return reply(values, null);
    }

    /** GOOD with one value changed. */
    static List<Object> good(int index, Object value) {
        List<Object> list = new ArrayList<>(Arrays.asList(GOOD));
        list.set(index, value);
        return list;
    }

    /** What the plug-in keeps of the gripper state, in KEYS order. */
    static List<Object> stored() throws Exception {
        List<Object> values = new ArrayList<>();
        PluginHost.onEdt(() -> values.addAll(Arrays.asList(getIoLinkOverModbusJawPosition(),
                getIoLinkOverModbusStatusWord(), getIoLinkOverModbusDiagnosis(), getIoLinkOverModbusProductId(),
                getIoLinkOverModbusDeviceId(), (int) getIoLinkOverModbusGripForce(), (int) getIoLinkOverModbusDriveVelocity(),
                getIoLinkOverModbusPositionTolerance(), getIoLinkOverModbusBasePosition(), getIoLinkOverModbusShiftPosition(),
                getIoLinkOverModbusTeachPosition(), getIoLinkOverModbusWorkPosition(), (int) getIoLinkOverModbusDeviceMode(),
                getIoLinkOverModbusControlWord(), (int) getDeviceManualControlAllowed())));
        return values;
    }

    static String header() throws Exception {
        String[] text = new String[1];
        PluginHost.onEdt(() -> text[0] = header.getText());
        return text[0];
    }

    @BeforeClass
    public static void start() throws Exception {
        daemon = FakeDaemon.withPlugIn("{\"ResponseSuccess\":\"0\"}", reply(GOOD, null));
        header = daemon.pluginHost.installation.getInstallationViewController().getZimmerInstallationNodeView()
                .scmGripperGuidezOnRobotManualControl.getGblHead().headerLabel;
    }

    @AfterClass
    public static void stop() throws IOException {
        daemon.close();
    }

    @Test
    public void a_robotSettingsGateTheGripperPolling() throws Exception {
        String powerOff = "<html>Robot needs to be powered ON to use the manual control.</html>";
        // "0": the daemon answered, so its API counts as running (no 0x80), but power is unknown
        daemon.settle("getRobotSettings", "{\"ResponseSuccess\":\"0\"}");
        assertEquals(powerOff, header());
        assertEquals(0, getDeviceManualControlAllowed());
        daemon.settle("getRobotSettings", SETTINGS_OK.replace("115200", "9600"));
        assertEquals("gripper polled despite a wrong baud rate", 0, daemon.served(STATE));

        daemon.settle("getRobotSettings", SETTINGS_OK);
        daemon.settle(STATE, reply(GOOD, null));
    }

    @Test
    public void b_gripperStateReplies() throws Exception {
        daemon.settle(STATE, reply(GOOD, null));
        assertEquals(Arrays.asList(GOOD), stored());
        assertEquals("Gripper: GEH6040IL-31", header());

        // a missing key stops the copy there: fields before it are new, after it old; jaw position -1
        Object[] other = {2000, 0x0103, 0x0102, "OTHER", 131335, 20, 30, 200, 0, 10, 1990, 2000, 63, 1, 2};
        daemon.settle(STATE, reply(other, "DeviceId"));
        List<Object> expected = new ArrayList<>(Arrays.asList(-1, 0x0103, 0x0102, "OTHER"));
        expected.addAll(Arrays.asList(GOOD).subList(4, GOOD.length));
        assertEquals(expected, stored());

        // ResponseSuccess as a number is no success: jaw position -1, nothing else taken
        daemon.settle(STATE, reply(GOOD, null));
        daemon.settle(STATE, reply(other, null).replace("\"1\"", "1"));
        assertEquals(good(0, -1), stored());

        // a failure answer ("0", or the "-1" of an unreachable daemon): manual control not allowed (0x80)
        for (String failure : new String[] {"{\"ResponseSuccess\":\"0\",\"IolData\":{\"ActualPosition\":1500}}",
            "{\"ResponseSuccess\":\"-1\",\"FailMessage\":\"ERROR: Could not connect to gripper daemon.\"}"}) {
            daemon.settle(STATE, reply(GOOD, null));
            daemon.settle(STATE, failure);
            assertEquals(failure, good(14, (int) (byte) 0x80), stored());
        }
    }

    @Test
    public void c_absentDaemon() throws Exception {
        daemon.settle(STATE, reply(GOOD, null));
        daemon.close();
        String apiDown = "<html>Communication fails. Zimmer API is not running.</html>";
        assertTrue("header: " + header(), PluginHost.waitFor(() -> apiDown.equals(header.getText())));
        assertEquals(-128, getDeviceManualControlAllowed());
        JSONObject[] answer = new JSONObject[1];
        PluginHost.onEdt(() -> answer[0] = daemon.pluginHost.installation.getInstallationViewController()
                .zimmerSerialDaemonIolGetGripperState(1));
        assertEquals("-1", answer[0].get("ResponseSuccess"));
    }

    /** A fake gripper daemon: one JSON request per connection, a canned reply by command, then close. */
    static final class FakeDaemon implements AutoCloseable {
        private final ServerSocket server = new ServerSocket();
        private final Map<String, String> replies = new HashMap<>();
        private final Map<String, Integer> served = new HashMap<>();
        PluginHost pluginHost;
        SwingToolbarContribution toolbar;

        /** Starts the fake, then the plug-in (stand-in on a free port) and opens the toolbar, which starts the timer. */
        static FakeDaemon withPlugIn(String settingsReply, String stateReply) throws Exception {
            try (ServerSocket free = new ServerSocket(0)) {
                System.setProperty("daemon.port", Integer.toString(free.getLocalPort()));
            }
            FakeDaemon daemon = new FakeDaemon();
            daemon.replies.put("getRobotSettings", settingsReply);
            daemon.replies.put(STATE, stateReply);
            daemon.pluginHost = PluginHost.installed(5);
            PluginHost.onEdt(() -> {
                daemon.toolbar = daemon.pluginHost.host.createToolbar(new JPanel());
                daemon.toolbar.openView();
            });
            return daemon;
        }

        private FakeDaemon() throws Exception {
            server.setReuseAddress(true);
            for (int tries = 1; !server.isBound(); tries++) { // another test JVM may still hold the port
                try {
                    server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 22446));
                } catch (BindException e) {
                    if (tries == 60) {
                        throw e;
                    }
                    Thread.sleep(500);
                }
            }
            Thread thread = new Thread(this::serve, "fake-gripper-daemon");
            thread.setDaemon(true);
            thread.start();
        }

        /** Sets the reply and waits until it was served twice, so the first one has been handled. */
        void settle(String command, String reply) throws Exception {
            synchronized (this) {
                replies.put(command, reply);
                served.put(command, 0);
            }
            for (long end = System.currentTimeMillis() + 10000; served(command) < 2; Thread.sleep(20)) {
                assertTrue("the plug-in did not ask for " + command + " twice", System.currentTimeMillis() < end);
            }
            PluginHost.onEdt(() -> { });
        }

        synchronized int served(String command) {
            return served.getOrDefault(command, 0);
        }

        @Override
        public void close() throws IOException {
            server.close();
        }

        private void serve() {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    socket.setSoTimeout(2000);
                    String request = readObject(socket.getInputStream());
                    String command = (String) ((JSONObject) new JSONParser().parse(request)).get("Command");
                    synchronized (this) {
                        socket.getOutputStream().write(replies.getOrDefault(command, "{\"ResponseSuccess\":\"0\"}")
                                .getBytes(StandardCharsets.UTF_8));
                        served.merge(command, 1, Integer::sum);
                    }
                } catch (Exception e) {
                    // closed, or no JSON request: the client sees the connection end
                }
            }
        }

        /** The request has no terminator: it ends where its outer braces close. */
        private static String readObject(InputStream in) throws IOException {
            StringBuilder text = new StringBuilder();
            for (int c, depth = 0; (c = in.read()) != -1; ) {
                text.append((char) c);
                depth += c == '{' ? 1 : c == '}' ? -1 : 0;
                if (depth == 0 && c == '}') {
                    return text.toString();
                }
            }
            throw new IOException("connection ended inside the request: " + text);
        }
    }
}
