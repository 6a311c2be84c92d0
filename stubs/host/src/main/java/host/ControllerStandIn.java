/* Stand-in for the robot controller's secondary interface on TCP 127.0.0.1:30002: prints the programs the
 * plug-in sends (DataOutputStream.writeUTF records) instead of running them. */
package host;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/** Settings: system property {@code controller.port} (30002). */
public final class ControllerStandIn {

    private static boolean started;

    private ControllerStandIn() {
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        int port = Integer.getInteger("controller.port", 30002);
        final ServerSocket server;
        try {
            server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new UncheckedIOException("controller stand-in cannot listen on port " + port, e);
        }
        Thread thread = new Thread(() -> {
            while (true) {
                try (Socket socket = server.accept()) {
                    socket.setSoTimeout(5000);
                    DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                    while (true) {
                        System.out.println("[controller stand-in] program received:\n" + in.readUTF());
                    }
                } catch (EOFException e) {
                    // the sender closed the connection: all its programs are printed
                } catch (IOException e) {
                    System.out.println("[controller stand-in] connection failed: " + e);
                }
            }
        }, "controller-stand-in");
        thread.setDaemon(true);
        thread.start();
        started = true;
    }
}
