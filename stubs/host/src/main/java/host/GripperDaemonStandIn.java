/* Stand-in for the gripper daemon (the bridge to a gripper on the tool's RS485 port) on TCP 127.0.0.1:22446,
 * with one simulated gripper behind it: only the requests and status bits the plug-in's callers use. */
package host;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * One JSON request per connection, without terminator; one JSON object back, then the connection is closed.
 * Settings: system properties {@code daemon.port} (22446), {@code gripper.deviceId} (131334 = 0x020106) and
 * {@code gripper.productId} ("GRIPPER-0x" + device id in hex).
 */
public final class GripperDaemonStandIn {

    private static boolean started;
    private static Gripper gripper;

    private GripperDaemonStandIn() {
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        int port = Integer.getInteger("daemon.port", 22446);
        int deviceId = Integer.getInteger("gripper.deviceId", 131334);
        String productId = System.getProperty("gripper.productId", String.format("GRIPPER-0x%06X", deviceId));
        gripper = new Gripper(deviceId, productId);
        final ServerSocket server;
        try {
            server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new UncheckedIOException("gripper daemon stand-in cannot listen on port " + port, e);
        }
        daemonThread("gripper-daemon-stand-in", () -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    daemonThread("gripper-daemon-stand-in-connection", () -> serve(socket));
                } catch (IOException e) {
                    System.out.println("Gripper daemon stand-in: accept failed: " + e);
                }
            }
        });
        started = true;
    }

    private static void daemonThread(String name, Runnable body) {
        Thread thread = new Thread(body, name);
        thread.setDaemon(true);
        thread.start();
    }

    private static void serve(Socket connection) {
        try (Socket socket = connection) {
            socket.setSoTimeout(5000);
            String request = readObject(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            if (request == null) {
                return;
            }
            Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
            out.write(handle(request).toJSONString());
            out.flush();
        } catch (IOException e) {
            System.out.println("Gripper daemon stand-in: connection failed: " + e);
        }
    }

    /** Reads one JSON object; its end is found by brace matching, braces inside strings do not count. */
    private static String readObject(Reader in) throws IOException {
        StringBuilder text = new StringBuilder();
        int depth = 0;
        boolean inString = false;
        boolean escaped = false;
        int c;
        while ((c = in.read()) != -1) {
            char ch = (char) c;
            if (depth == 0 && ch != '{') {
                continue;
            }
            text.append(ch);
            if (inString) {
                if (escaped) {
                    escaped = false;
                } else if (ch == '\\') {
                    escaped = true;
                } else if (ch == '"') {
                    inString = false;
                }
            } else if (ch == '"') {
                inString = true;
            } else if (ch == '{') {
                depth++;
            } else if (ch == '}' && --depth == 0) {
                return text.toString();
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static JSONObject handle(String requestText) {
        JSONObject reply = new JSONObject();
        reply.put("ResponseSuccess", "0");
        JSONObject request;
        try {
            request = (JSONObject) new JSONParser().parse(requestText);
        } catch (Exception e) {
            return reply;
        }
        String command = String.valueOf(request.get("Command"));
        switch (command) {
            case "getRobotSettings":
                reply.put("RobotPowerOn", 1L);
                reply.put("RobotProgramRunning", 0L);
                reply.put("ToolOutputVoltage", 24L);
                reply.put("SerialCommEnabled", 1L);
                reply.put("SerialCommBaudrate", 115200L);
                reply.put("SerialCommParity", 0L);
                reply.put("SerialCommStopBits", 1L);
                reply.put("SerialCommRxIdle", 1.5);
                reply.put("SerialCommTxIdle", 3.5);
                reply.put("ToolAIRange0", 1L);
                reply.put("ToolAIRange1", 1L);
                reply.put("ToolOutputMode", 0L);
                break;
            case "iolScm_getGripperType":
                reply.put("IolData", gripper.type());
                break;
            case "iolScm_getGripperState":
                reply.put("IolData", gripper.state());
                break;
            case "iolScm_setNewProcessData":
            case "iolScm_doGripperMoveToMax":
            case "iolScm_doGripperMoveToMin": {
                Object ioLinkData = request.get("IoLinkData");
                Object pdu = ioLinkData instanceof JSONObject ? ((JSONObject) ioLinkData).get("NewPduOutData") : null;
                if (!(pdu instanceof JSONObject)) {
                    return reply;
                }
                JSONObject iolData = new JSONObject();
                iolData.put("ActualPosition", gripper.apply((JSONObject) pdu));
                reply.put("IolData", iolData);
                break;
            }
            default:
                return reply;
        }
        reply.put("ResponseSuccess", "1");
        return reply;
    }

    /**
     * The simulated gripper. Process data written by the plug-in is kept and reported back. Control words:
     * 0 clears the acknowledge bit; 1 sets it and, when control word or device mode changed, stops a running
     * move (jog end) and runs the device-mode function (3 motor on, 5 motor off, 10 homing); 4 clears both
     * direction flags; 256 moves to the base position, 512 to the work position (on change only); other
     * values (e.g. 32768, defaults written) only store the data. A move takes about 0.5 s per full stroke
     * and sets its direction flag when it arrives.
     */
    private static final class Gripper {
        static final int HOMING_OK = 0x0001;
        static final int MOTOR_ON = 0x0002;
        static final int MOVING = 0x0004;
        static final int MOTION_END = 0x0008;
        static final int AT_BASE = 0x0100;
        static final int AT_TEACH = 0x0200;
        static final int AT_WORK = 0x0400;
        static final int UNDEFINED_POSITION = 0x0800;
        static final int ACKNOWLEDGED = 0x1000;
        static final int BASE_MOVE_DONE = 0x2000;
        static final int WORK_MOVE_DONE = 0x4000;

        enum Motion { IDLE, TO_BASE, TO_WORK, HOMING }

        final int deviceId;
        final String productId;
        final int maxWork;
        final int minBase;
        final double stepPerNano;

        // Process data as last written.
        long controlWord;
        long deviceMode;
        long gripForce;
        long driveVelocity;
        long basePosition;
        long shiftPosition;
        long teachPosition;
        long workPosition;
        long positionTolerance = 100;

        int latchedBits = HOMING_OK | MOTOR_ON;
        Motion motion = Motion.IDLE;
        double position;
        double target;
        long lastNanos = System.nanoTime();

        Gripper(int deviceId, String productId) {
            this.deviceId = deviceId;
            this.productId = productId;
            int[] defaults = deviceDefaults(deviceId);
            maxWork = defaults[0];
            minBase = defaults[1];
            gripForce = defaults[2];
            driveVelocity = defaults[2];
            deviceMode = defaults[3];
            basePosition = minBase;
            shiftPosition = minBase + 10;
            teachPosition = maxWork - 10;
            workPosition = maxWork;
            position = minBase;
            target = minBase;
            stepPerNano = maxWork / 500e6;
        }

        /** {max work, min base, default force and speed, outside-grip mode}, as the plug-in's DeviceId table has them. */
        static int[] deviceDefaults(int deviceId) {
            switch (deviceId) {
                case 65538: return new int[] {6000, 75, 50, 60};
                case 132614: return new int[] {6000, 75, 50, 62};
                case 131334:
                case 131586:
                case 132102: return new int[] {4000, 75, 50, 62};
                case 132358: return new int[] {4000, 75, 50, 60};
                case 131335:
                case 131591: return new int[] {2000, 0, 2, 63};
                case 131847: return new int[] {1200, 0, 2, 63};
                case 132103: return new int[] {2600, 0, 2, 63};
                case 132359: return new int[] {3200, 0, 2, 63};
                default: return new int[] {4000, 0, 1, 0};
            }
        }

        @SuppressWarnings("unchecked")
        synchronized JSONObject type() {
            JSONObject data = new JSONObject();
            data.put("DeviceId", (long) deviceId);
            data.put("ProductId", productId);
            return data;
        }

        @SuppressWarnings("unchecked")
        synchronized JSONObject state() {
            advance();
            JSONObject data = type();
            data.put("ActualPosition", actualPosition());
            data.put("StatusWord", (long) statusWord());
            data.put("Diagnosis", 0L);
            data.put("GripForce", gripForce);
            data.put("DriveVelocity", driveVelocity);
            data.put("PositionTolerance", positionTolerance);
            data.put("BasePosition", basePosition);
            data.put("ShiftPosition", shiftPosition);
            data.put("TeachPosition", teachPosition);
            data.put("WorkPosition", workPosition);
            data.put("DeviceMode", deviceMode);
            data.put("ControlWord", controlWord);
            data.put("ManualControlAllowed", 13L);
            return data;
        }

        /** Applies one NewPduOutData set and returns the jaw position. */
        synchronized long apply(JSONObject pdu) {
            advance();
            long newControlWord = number(pdu, "ControlWord", controlWord) & 0xFFFF;
            long newDeviceMode = number(pdu, "DeviceMode", deviceMode) & 0xFF;
            boolean changed = newControlWord != controlWord || newDeviceMode != deviceMode;
            controlWord = newControlWord;
            deviceMode = newDeviceMode;
            gripForce = number(pdu, "GripForce", gripForce) & 0xFF;
            driveVelocity = number(pdu, "DriveVelocity", driveVelocity) & 0xFF;
            basePosition = number(pdu, "BasePosition", basePosition);
            shiftPosition = number(pdu, "ShiftPosition", shiftPosition);
            teachPosition = number(pdu, "TeachPosition", teachPosition);
            workPosition = number(pdu, "WorkPosition", workPosition);
            positionTolerance = number(pdu, "PositionTolerance", positionTolerance);

            if (controlWord == 0) {
                latchedBits &= ~ACKNOWLEDGED;
            } else if (controlWord == 1) {
                latchedBits |= ACKNOWLEDGED;
                if (changed) {
                    stop();
                    if (deviceMode == 3) {
                        latchedBits |= MOTOR_ON;
                    } else if (deviceMode == 5) {
                        latchedBits &= ~MOTOR_ON;
                    } else if (deviceMode == 10) {
                        latchedBits &= ~HOMING_OK;
                        startMove(minBase, Motion.HOMING);
                    }
                }
            } else if (controlWord == 4) {
                latchedBits &= ~(BASE_MOVE_DONE | WORK_MOVE_DONE);
            } else if (controlWord == 256 && changed) {
                startMove(basePosition, Motion.TO_BASE);
            } else if (controlWord == 512 && changed) {
                startMove(workPosition, Motion.TO_WORK);
            }
            return actualPosition();
        }

        private static long number(JSONObject pdu, String key, long fallback) {
            Object value = pdu.get(key);
            return value instanceof Number ? ((Number) value).longValue() : fallback;
        }

        private void startMove(long to, Motion kind) {
            latchedBits &= ~(BASE_MOVE_DONE | WORK_MOVE_DONE);
            target = Math.max(0, Math.min(maxWork, to));
            motion = kind;
            advance();
        }

        private void stop() {
            target = position;
            motion = Motion.IDLE;
        }

        /** Moves the jaw by the time passed since the last call; on arrival sets the flag of the finished move. */
        private void advance() {
            long now = System.nanoTime();
            double step = (now - lastNanos) * stepPerNano;
            lastNanos = now;
            if (motion == Motion.IDLE) {
                return;
            }
            if (Math.abs(target - position) > step) {
                position += Math.signum(target - position) * step;
                return;
            }
            position = target;
            if (motion == Motion.TO_BASE) {
                latchedBits |= BASE_MOVE_DONE;
            } else if (motion == Motion.TO_WORK) {
                latchedBits |= WORK_MOVE_DONE;
            } else {
                latchedBits |= HOMING_OK | MOTOR_ON;
            }
            motion = Motion.IDLE;
        }

        private long actualPosition() {
            return Math.round(position);
        }

        private int statusWord() {
            int word = latchedBits;
            if (motion != Motion.IDLE) {
                return word | MOVING | UNDEFINED_POSITION;
            }
            word |= MOTION_END;
            long at = actualPosition();
            if (Math.abs(at - basePosition) <= positionTolerance) {
                word |= AT_BASE;
            } else if (Math.abs(at - workPosition) <= positionTolerance) {
                word |= AT_WORK;
            } else if (Math.abs(at - teachPosition) <= positionTolerance) {
                word |= AT_TEACH;
            } else {
                word |= UNDEFINED_POSITION;
            }
            return word;
        }
    }
}
