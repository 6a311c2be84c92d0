/*
 * Builds a tabbed setup page with a fixed-size header, a body of two gripper tabs backed by
 * separate SetupOptions, and a footer holding a Next button. The constructor fills static fields
 * with the header panel and the two gripper panels, and the static setSetupPage then assembles
 * them into a new tab of the given pane. A SetupPage must therefore be constructed before
 * setSetupPage runs. Because those fields and the Next button are static, all instances share
 * them, and a later constructor call replaces the panels that setSetupPage uses.
 */
package zimmer.UI.InstallationComponents;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import zimmer.Constants.Numbers.Sizes;
import zimmer.UI.InstallationComponents.setupPageComponents.SetupOptions;
import zimmer.UR.Style;

public class SetupPage {
    /*
     * // Widgets of this menu
     */
    private static Header head;
    private static JPanel headPanel;
    private SetupOptions gripper1Setup;
    private SetupOptions gripper2Setup;
    private static JPanel gripper1Panel;
    private static JPanel gripper2Panel;

    /**
     * One button shared by all instances; getNextButton returns this same object from any
     * instance.
     */
    private static JButton nextButton = new JButton("Next");

    /*
     * // Alignment and colors
     */
    private static Style style;

    public SetupPage(Style style) {

        SetupPage.style = style;

        // head, body, foot panels
        SetupPage.head = new Header(style);
        headPanel = Header.getHeader();
        gripper1Setup = new SetupOptions(style);
        gripper2Setup = new SetupOptions(style);
        // Each gripper gets its own SetupOptions; only their panels go into the static fields read
        // by setSetupPage.
        gripper1Panel = gripper1Setup.getSetupOptions();

        gripper2Panel = gripper2Setup.getSetupOptions();

    }

    public static void setSetupPage(JTabbedPane contentPane) {
        JPanel panel = new JPanel();

        // The card is added as an untitled tab first and is then filled in place by the layout
        // built below.
        contentPane.addTab("", null, panel, null);

        // CREATING 3 ROWS FOR HEADER, BODY, AND FOOT
        GridBagLayout gbl_pane = new GridBagLayout();

        // Fixed pixel sizes rather than Style values: one 1078 px column with 80, 410 and 80 px
        // rows for header, tabs and footer.
        gbl_pane.columnWidths = new int[]{1078};
        gbl_pane.columnWeights = new double[]{0.0};
        gbl_pane.rowHeights = new int[]{80, 410, 80};
        gbl_pane.rowWeights = new double[]{0.0, 0.0, 0.0};
        panel.setLayout(gbl_pane);

        GridBagConstraints gbcHead = new GridBagConstraints();
        GridBagConstraints gbcBody = new GridBagConstraints();
        GridBagConstraints gbcFoot = new GridBagConstraints();

        // grid will be placed in this position
        gbcHead.gridx = 0;
        gbcHead.gridy = 0;
        gbcHead.fill = GridBagConstraints.BOTH;

        gbcBody.gridx = 0;
        gbcBody.gridy = 1;
        gbcBody.fill = GridBagConstraints.BOTH;

        gbcFoot.gridx = 0;
        gbcFoot.gridy = 2;
        gbcFoot.fill = GridBagConstraints.BOTH;

        // create tabs for gripper setups
        JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
        // Swing gives a component one parent, so calling setSetupPage again moves these panels
        // into the new tabbed pane.
        tabbedPane.addTab("Gripper 1", null, gripper1Panel, null);
        tabbedPane.addTab("Gripper 2", null, gripper2Panel, null);

        // next button area
        JPanel nextPanel = new JPanel();
        GridBagLayout gbl_panel = new GridBagLayout();
        // BUTTON SITS IN THE MIDDLE COLUMN
        gbl_panel.columnWidths = new int[]{200, 800, 10};
        gbl_panel.rowHeights = new int[]{80};
        // OUTER COLUMNS SHARE THE EXTRA SPACE EQUALLY
        gbl_panel.columnWeights = new double[]{1.0, 0.0, 1.0};
        gbl_panel.rowWeights = new double[]{Double.MIN_VALUE};
        nextPanel.setLayout(gbl_panel);

        GridBagConstraints gbc = new GridBagConstraints();

        // LINE_END pushes the button to the right edge of the 800 px middle column rather than
        // centering it.
        gbc.anchor = GridBagConstraints.LINE_END;
        gbc.gridx = 1;
        gbc.gridy = 0;

        nextButton.setPreferredSize(new Dimension(Sizes.nextButtonWidth, Sizes.nextButtonHeight));
        nextPanel.add(nextButton, gbc);

        panel.add(headPanel, gbcHead);
        panel.add(tabbedPane, gbcBody);
        panel.add(nextPanel, gbcFoot);
    }

    /**
     * @return the gripper1Options
     */
    public SetupOptions getGripper1Options() {
        return gripper1Setup;
    }

    /**
     * @return the gripper2Options
     */
    public SetupOptions getGripper2Options() {
        return gripper2Setup;
    }

    /**
     * @return the nextButton
     */
    public JButton getNextButton() {
        return nextButton;
    }

}
