package zimmer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import host.Host;
import zimmer.UR.Activator;
import zimmer.UR.ZimmerInstallationNodeContribution;

/**
 * Joins the plug-in to the host stand-in as the host does: starts the bundle's Activator, then
 * creates the installation node through the registered service.
 */
public final class PluginHost {

    public final Host host;
    public final JPanel installationPanel = new JPanel();
    public ZimmerInstallationNodeContribution installation;

    private PluginHost(int majorVersion) throws Exception {
        host = new Host(majorVersion);
        host.start(new Activator());
    }

    /** Starts the bundle on a host of that major version, without creating the installation. */
    public static PluginHost bundle(int majorVersion) throws Exception {
        return new PluginHost(majorVersion);
    }

    /** Starts the bundle and creates the installation node with its view, shown in a window. */
    public static PluginHost installed(int majorVersion) throws Exception {
        PluginHost pluginHost = new PluginHost(majorVersion);
        onEdt(() -> {
            pluginHost.installation = (ZimmerInstallationNodeContribution) pluginHost.host
                    .createInstallation(pluginHost.installationPanel);
            JFrame frame = new JFrame();
            frame.add(pluginHost.installationPanel);
            frame.pack();
            frame.setVisible(true);
        });
        return pluginHost;
    }

    public static void onEdt(Runnable runnable) throws Exception {
        SwingUtilities.invokeAndWait(runnable);
    }

    /** Waits up to ten seconds for the condition, checked on the event thread. */
    public static boolean waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        boolean[] met = {false};
        while (System.currentTimeMillis() < end) {
            onEdt(() -> met[0] = condition.getAsBoolean());
            if (met[0]) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Presses the button with that text in the next modal dialog that opens. */
    public static void answerNextDialog(String buttonText) {
        Thread thread = new Thread(() -> {
            for (int i = 0; i < 200; i++) {
                for (Window window : Window.getWindows()) {
                    AbstractButton button = window instanceof JDialog && window.isShowing()
                            ? find(window, AbstractButton.class, buttonText) : null;
                    if (button != null) {
                        SwingUtilities.invokeLater(button::doClick);
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    /** The first component of that type below root whose text (if text is given) equals text. */
    public static <T extends Component> T find(Component root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null
                || root instanceof AbstractButton && text.equals(((AbstractButton) root).getText())
                || root instanceof javax.swing.JLabel && text.equals(((javax.swing.JLabel) root).getText()))) {
            return type.cast(root);
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                T found = find(child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
