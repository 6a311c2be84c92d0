/*
 * Stand-in for the host program's window: loads a URCap jar, starts the bundle named by its
 * manifest's Bundle-Activator, and shows an Installation tab, a Program tab and, when the plug-in
 * registers one, a Toolbar tab. It also starts the robot controller stand-in.
 * Settings (system properties): host.majorVersion (default 5).
 * Usage: java -jar urcap-host-stub.jar path/to/plugin.jar
 */
package host;

import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarContribution;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Locale;
import java.util.jar.JarFile;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.osgi.framework.BundleActivator;

public final class HostStandIn {

    private HostStandIn() {
    }

    public static void main(String[] args) throws Exception {
        File jar = new File(args[0]);
        String activatorName;
        try (JarFile jarFile = new JarFile(jar)) {
            activatorName = jarFile.getManifest().getMainAttributes().getValue("Bundle-Activator");
        }
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, HostStandIn.class.getClassLoader());
        // The activator is loaded through a plain URLClassLoader and started without any OSGi
        // framework, unlike the real host, which runs each URCap jar as an OSGi bundle; only the
        // manifest's Bundle-Activator header is read, so other OSGi headers have no effect here.
        BundleActivator activator = (BundleActivator) loader.loadClass(activatorName).getDeclaredConstructor().newInstance();
        Host host = new Host(Integer.getInteger("host.majorVersion", 5));
        ControllerStandIn.start();
        host.start(activator);
        SwingUtilities.invokeLater(() -> show(host));
    }

    private static void show(Host host) {
        JTabbedPane tabs = new JTabbedPane();
        JPanel installationPanel = new JPanel();
        InstallationNodeContribution installation = host.createInstallation(installationPanel);
        tabs.addTab("Installation", installationPanel);
        tabs.addTab("Program", programTab(host));
        JPanel toolbarPanel = new JPanel();
        SwingToolbarContribution toolbar = host.createToolbar(toolbarPanel);
        if (toolbar != null) {
            tabs.addTab("Toolbar", toolbarPanel);
        }
        int[] shown = {-1};
        tabs.addChangeListener(e -> {
            if (shown[0] == 0) {
                installation.closeView();
            } else if (shown[0] == 2) {
                toolbar.closeView();
            }
            shown[0] = tabs.getSelectedIndex();
            if (shown[0] == 0) {
                installation.openView();
            } else if (shown[0] == 2) {
                toolbar.openView();
            }
        });
        tabs.setSelectedIndex(1);
        tabs.setSelectedIndex(0);
        JFrame frame = new JFrame("URCap host stand-in");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(tabs);
        frame.setSize(1100, 850);
        frame.setVisible(true);
    }

    /** The program: insert buttons, the node tree (children indented), the selected node's view and the script. */
    private static JPanel programTab(Host host) {
        JPanel tab = new JPanel(new BorderLayout());
        JPanel buttons = new JPanel();
        buttons.setLayout(new BoxLayout(buttons, BoxLayout.Y_AXIS));
        javax.swing.DefaultListModel<Object[]> rows = new javax.swing.DefaultListModel<Object[]>();
        JList<Object[]> tree = new JList<Object[]>(rows);
        tree.setCellRenderer((list, value, index, isSelected, focus) -> new javax.swing.DefaultListCellRenderer()
                .getListCellRendererComponent(list, value[0] + String.valueOf(value[1]), index, isSelected, focus));
        JPanel views = new JPanel(new CardLayout());
        Runnable refresh = () -> {
            rows.clear();
            for (Host.Node node : host.program()) {
                rows.addElement(new Object[] {"", node});
                for (Host.Node child : node.children) {
                    rows.addElement(new Object[] {"      ", child});
                }
            }
        };
        Host.Node.childrenChanged = () -> SwingUtilities.invokeLater(refresh);
        for (SwingProgramNodeService<?, ?> service : host.services(SwingProgramNodeService.class)) {
            JButton insert = new JButton("Insert " + service.getTitle(Locale.ENGLISH));
            insert.addActionListener(e -> {
                host.insert(service.getClass());
                refresh.run();
            });
            buttons.add(insert);
        }
        JTextArea script = new JTextArea();
        JButton print = new JButton("Print script");
        print.addActionListener(e -> {
            script.setText(host.script());
            refresh.run();
            System.out.println(script.getText());
        });
        buttons.add(print);
        tree.addListSelectionListener(e -> {
            Object[] row = tree.getSelectedValue();
            if (!e.getValueIsAdjusting() && row != null && ((Host.Node) row[1]).contribution != null) {
                JPanel panel = host.select((Host.Node) row[1]);
                String card = ((Host.Node) row[1]).service.getClass().getName();
                if (panel.getParent() != views) {
                    views.add(panel, card);
                }
                ((CardLayout) views.getLayout()).show(views, card);
                views.revalidate();
            }
        });
        JPanel left = new JPanel(new BorderLayout());
        left.add(buttons, BorderLayout.NORTH);
        left.add(new JScrollPane(tree), BorderLayout.CENTER);
        tab.add(left, BorderLayout.WEST);
        tab.add(views, BorderLayout.CENTER);
        tab.add(new JScrollPane(script), BorderLayout.SOUTH);
        script.setRows(8);
        return tab;
    }
}
