/*
 * Builds the Swing panels of an installation overview page: a gripper chooser with radio buttons,
 * two image buttons for gripping outside or inside, and an analog panel that shows an input
 * voltage with workpiece, tolerance and plus/minus controls. The constructor creates the buttons,
 * the bar and the icons, and getOverview then assembles the page by calling
 * buildGripperSelectPanel and buildAnalogWorkpiecePanel, which store their sub-panels in fields.
 * The setters and visibility switches act on those stored components, so the panel-based ones only
 * work once the page has been built. Controls are handed out through getters so listeners can be
 * attached elsewhere; this class attaches none itself.
 */
package zimmer.UI.InstallationComponents.manualPageComponents;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.text.DecimalFormat;

import javax.imageio.ImageIO;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;

import zimmer.Constants.Numbers.InstallationNode;
import zimmer.Constants.Numbers.Sizes;
import zimmer.Constants.Strings.English.General;
import zimmer.UR.Style;

public class Overview {

    /**
     * Progress bar that shows the analog input; setVoltage sets both its fill and its text.
     */
    private JProgressBar voltageBar;
    private JLabel minVolt = new JLabel("0V");
    private JLabel maxVolt = new JLabel("10V");
    private JLabel workpieceToleranceVolt = new JLabel("0V");
    private JLabel workpieceToleranceLabel = new JLabel("tolerance:");
    private JLabel workpieceSettingsLabel = new JLabel("Stored workpiece:");
    /**
     * Holds "not set" until setWorkpieceCurrentSettingVoltage first writes a value.
     */
    private JLabel workpieceCurrentSettingVolt = new JLabel("not set");
    private JButton selectGripper1Button;
    private JButton selectGripper2Button;
    private ImageIcon selectedIcon;
    /**
     * Static, so every Overview shares these icons and each new instance's constructor replaces
     * them when its image loads succeed.
     */
    private static ImageIcon gripInsideIcon;
    private static ImageIcon gripOutsideIcon;

    /**
     * Static as well: each instance's getOverview adds these same two buttons to its own panel,
     * and a Swing component has only one parent, so the last page built holds them.
     */
    private static JButton gripOutsideButton = new JButton();
    private static JButton gripInsideButton = new JButton();

    private JRadioButton gripper1Radio = new JRadioButton();
    private JRadioButton gripper2Radio = new JRadioButton();
    private JRadioButton gripperToolRadio = new JRadioButton();
    private JPanel controllerGripper1Panel;
    private JPanel controllerGripper2Panel;
    private JPanel toolGripperPanel;
    private JPanel gripperSelectPanel;
    private JPanel analogWorkpiecePanel;
    private JButton workPieceSetButton;
    private JButton workPieceSetPlusButton;
    private JButton workPieceSetMinusButton;
    /**
     * Static and overwritten by each constructor, so every instance's layout uses the most
     * recently passed Style.
     */
    private static Style style;


    /**
     * Only creates components and loads icons; nothing is placed in a panel until getOverview
     * runs.
     */
    public Overview(Style newStyle) {
        style = newStyle;
        selectGripper1Button = new JButton("Gripper 1");
        selectGripper2Button = new JButton("Gripper 2");
        workPieceSetButton = new JButton("Set Workpiece");
        workPieceSetPlusButton = new JButton("+");
        workPieceSetMinusButton = new JButton("-");
        voltageBar = new JProgressBar();

        voltageBar.setStringPainted(true);
        DecimalFormat df = new DecimalFormat("0.00");
        String formatted = df.format(0.0);
        // Gives the bar the same "0.00V" text that setVoltage(0) would produce, so it doesn't show
        // the default percentage before the first reading.
        voltageBar.setString(formatted+"V");

        // opening the images to set the icons from the path resources
        // each getScaledInstance is creating a new instance of the image
        // mit Hilfe der Constanten berechnen Seitenverhältnis
        try {
            // All three images load inside one try, so a failure leaves the icon that failed and
            // any after it unassigned; the static icons then keep values from an earlier instance,
            // or stay null.
            gripInsideIcon = new ImageIcon(ImageIO.read(getClass().getResource(General.gripInsideImagePath)).getScaledInstance(200, Sizes.keepRatio, Image.SCALE_SMOOTH));
            gripOutsideIcon = new ImageIcon(ImageIO.read(getClass().getResource(General.gripOutsideImagePath)).getScaledInstance(200, Sizes.keepRatio, Image.SCALE_SMOOTH));
            selectedIcon = new ImageIcon(ImageIO.read(getClass().getResource("/images/Pointer_1.png")).getScaledInstance(Sizes.selectImageSize, Sizes.keepRatio, Image.SCALE_SMOOTH));
        } catch (Exception e) {
            // Errors are only printed, and construction finishes without icons.
            System.out.println(e.toString());
        }
    }


    /**
     * Lays out the voltage row and the workpiece row on the same 23-column grid as the overview
     * page; it also assigns fonts and focus painting to shared label and button fields, so a
     * second call reuses those same components.
     */
    public JPanel buildAnalogWorkpiecePanel() {

        int colWith = style.getUiInstallationTabGridColWidth();
        int colGutter = style.getUiInstallationTabGridColGutter();

        int sidePadding = 0;

        JPanel panel = new JPanel();

        final GridBagLayout gbl_panel = new GridBagLayout();
        // Content columns of width colWith sit at even indices 0 to 22, and gutter columns at odd
        // indices lie between them; every gridx used below is even.
        gbl_panel.columnWidths = new int[] { colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith };
        gbl_panel.columnWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0 };
        // The 10-pixel first and last rows pad above and below the two 50-pixel content rows, 1
        // and 2.
        gbl_panel.rowHeights = new int[] { 10, 50, 50, 10 };
        // Tiny non-zero weights on every row.
        gbl_panel.rowWeights = new double[] { Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE };
        panel.setLayout(gbl_panel);

        // This size is also applied to the voltage bar below, so the bar and the Set Workpiece
        // button have the same preferred height.
        Dimension buttonDimension = new Dimension(Sizes.overviewButtonWidth, Sizes.overviewButtonHeight);

        workPieceSetButton.setPreferredSize(buttonDimension);
        GridBagConstraints gbcBtn = new GridBagConstraints();
        gbcBtn.anchor = GridBagConstraints.CENTER;
        gbcBtn.gridy = 1;
        gbcBtn.gridx = 0;
        gbcBtn.fill = GridBagConstraints.HORIZONTAL;
        // Spans columns 0 to 4: two content columns plus the gutter between them on each side,
        // ending before the min label at column 6.
        gbcBtn.gridwidth = 5;

        panel.add(workPieceSetButton, gbcBtn);

        // 0V - smallest value on the robot
        GridBagConstraints gbcMinVoltagePanel = new GridBagConstraints();
        // Row 1 reads left to right as button, min label (col 6), bar (cols 8 to 20), max label
        // (col 22); a non-zero sidePadding moves the left-hand items right and the right-hand
        // items left by the same amount.
        gbcMinVoltagePanel.gridx = 6 + sidePadding;
        gbcMinVoltagePanel.gridy = 1;
        gbcMinVoltagePanel.anchor = GridBagConstraints.LINE_END;
        GridBagConstraints gbcMaxVoltagePanel = new GridBagConstraints();
        // 10V biggest value on the robot
        gbcMaxVoltagePanel.gridx = 22 - sidePadding;
        gbcMaxVoltagePanel.gridy = 1;
        gbcMaxVoltagePanel.anchor = GridBagConstraints.LINE_START;

        // progress bar for the analog input: 0 to 1000 -> 0.00V to 10.00V

        GridBagConstraints gbcBarVoltagePanel = new GridBagConstraints();
        gbcBarVoltagePanel.gridx = 8 + sidePadding;
        gbcBarVoltagePanel.gridy = 1;
        // Width 13 starting at column 8 covers columns 8 through 20, leaving gutter 21 before the
        // max label at 22.
        gbcBarVoltagePanel.gridwidth = 13;
        gbcBarVoltagePanel.fill = GridBagConstraints.HORIZONTAL;
        gbcBarVoltagePanel.anchor = GridBagConstraints.CENTER;
        voltageBar.setPreferredSize(buttonDimension);


        GridBagConstraints gbcWorkpieceTolerance= new GridBagConstraints();
        // Row 2 order is stored-workpiece label (6 to 8), stored value (10), tolerance label (12
        // to 14), minus (16), tolerance value (18), plus (20), so the tolerance value sits between
        // its minus and plus buttons.
        gbcWorkpieceTolerance.gridx = 12 + sidePadding;
        gbcWorkpieceTolerance.gridy = 2;
        gbcWorkpieceTolerance.gridwidth = 3;
        gbcWorkpieceTolerance.anchor = GridBagConstraints.LINE_END;
        workpieceToleranceLabel.setFont(new Font("dejavu", Font.BOLD, Sizes.urStyleGuideFontSizeVeryLarge));

        GridBagConstraints gbcWorkpieceToleranceVolt = new GridBagConstraints();
        gbcWorkpieceToleranceVolt.gridx = 18 + sidePadding;
        gbcWorkpieceToleranceVolt.gridy = 2;
        gbcWorkpieceToleranceVolt.gridwidth = 1;
        gbcWorkpieceToleranceVolt.anchor = GridBagConstraints.CENTER;

        GridBagConstraints gbcWorkpieceSettings= new GridBagConstraints();
        gbcWorkpieceSettings.gridx = 6 + sidePadding;
        gbcWorkpieceSettings.gridy = 2;
        gbcWorkpieceSettings.gridwidth = 3;
        gbcWorkpieceSettings.anchor = GridBagConstraints.LINE_END;
        workpieceSettingsLabel.setFont(new Font("dejavu", Font.BOLD, Sizes.urStyleGuideFontSizeVeryLarge));
        GridBagConstraints gbcWorkpieceSettingVolt= new GridBagConstraints();
        gbcWorkpieceSettingVolt.gridx = 10 + sidePadding;
        gbcWorkpieceSettingVolt.gridy = 2;
        gbcWorkpieceSettingVolt.gridwidth = 1;
        gbcWorkpieceSettingVolt.anchor = GridBagConstraints.LINE_START;

        workpieceCurrentSettingVolt.setFont(new Font("dejavu", Font.BOLD, Sizes.urStyleGuideFontSizeVeryLarge));
        workpieceToleranceVolt.setFont(new Font("dejavu", Font.BOLD, Sizes.urStyleGuideFontSizeVeryLarge));
        maxVolt.setFont(new Font("dejavu", Font.BOLD, Sizes.urStyleGuideFontSizeVeryLarge));
        minVolt.setFont(new Font("dejavu", Font.BOLD, Sizes.urStyleGuideFontSizeVeryLarge));

        // configure workpiece buttons
        workPieceSetPlusButton.setFocusPainted(false);
        workPieceSetMinusButton.setFocusPainted(false);
        workPieceSetButton.setFocusPainted(false);

        GridBagConstraints gbcBtnPlus = new GridBagConstraints();
        gbcBtnPlus.anchor = GridBagConstraints.CENTER;
        gbcBtnPlus.gridy = 2;
        gbcBtnPlus.gridx = 20 - sidePadding;
        gbcBtnPlus.fill = GridBagConstraints.HORIZONTAL;
        gbcBtnPlus.gridwidth = 1;

        GridBagConstraints gbcBtnMinus = new GridBagConstraints();
        gbcBtnMinus.anchor = GridBagConstraints.CENTER;
        gbcBtnMinus.gridy = 2;
        gbcBtnMinus.gridx = 16 + sidePadding;
        gbcBtnMinus.fill = GridBagConstraints.HORIZONTAL;
        gbcBtnMinus.gridwidth = 1;

        panel.add(workPieceSetMinusButton, gbcBtnMinus);
        panel.add(workPieceSetPlusButton, gbcBtnPlus);

        panel.add(minVolt, gbcMinVoltagePanel);
        panel.add(maxVolt, gbcMaxVoltagePanel);
        panel.add(voltageBar, gbcBarVoltagePanel);

        panel.add(workpieceToleranceLabel, gbcWorkpieceTolerance);
        panel.add(workpieceToleranceVolt, gbcWorkpieceToleranceVolt);

        panel.add(workpieceSettingsLabel, gbcWorkpieceSettings);
        panel.add(workpieceCurrentSettingVolt, gbcWorkpieceSettingVolt);

        return panel;
    }

    /**
     * Each call builds new row panels and a new ButtonGroup and reassigns the three panel fields,
     * so setVisibleGripperSelectionPanels acts on the panels from the latest call.
     */
    public JPanel buildGripperSelectPanel() {
        JPanel selectGripperPanel = new JPanel();
        selectGripperPanel.setLayout(new BoxLayout(selectGripperPanel, BoxLayout.Y_AXIS));

        controllerGripper1Panel = new JPanel();
        controllerGripper1Panel.setLayout(new BoxLayout(controllerGripper1Panel, BoxLayout.Y_AXIS));
        controllerGripper2Panel = new JPanel();
        controllerGripper2Panel.setLayout(new BoxLayout(controllerGripper2Panel, BoxLayout.Y_AXIS));
        toolGripperPanel = new JPanel();
        toolGripperPanel.setLayout(new BoxLayout(toolGripperPanel, BoxLayout.Y_AXIS));

        controllerGripper1Panel.add(createRowPanel("Gripper 1", gripper1Radio) );
        controllerGripper2Panel.add(createRowPanel("Gripper 2", gripper2Radio) );

        // The group makes the three radios exclusive: selecting one deselects the others, which
        // setGripperSelectionOnPanel relies on.
        ButtonGroup highLow = new ButtonGroup();
        highLow.add(gripper1Radio);
        highLow.add(gripper2Radio);
        highLow.add(gripperToolRadio);

        toolGripperPanel.add(createRowPanel("Tool Gripper", gripperToolRadio));

        selectGripperPanel.add(controllerGripper1Panel);
        selectGripperPanel.add(controllerGripper2Panel);
        selectGripperPanel.add(toolGripperPanel);

        return selectGripperPanel;
    }

    /**
     * Top row (230 px) holds the gripper chooser in columns 0 to 6, the grip-outside image in 8 to
     * 12 and the grip-inside image in 16 to 20; the bottom row (110 px) holds the analog panel
     * across all 23 columns.
     */
    public JPanel getOverview() {
        int colWith = style.getUiInstallationTabGridColWidth();
        int colGutter = style.getUiInstallationTabGridColGutter();

        JPanel panel = new JPanel();
        final GridBagLayout gbl_panel = new GridBagLayout();
        gbl_panel.columnWidths = new int[] { colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith };
        gbl_panel.columnWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0 };
        gbl_panel.rowHeights = new int[] { 230, 110 };
        gbl_panel.rowWeights = new double[] { 0.0, 0.0};
        panel.setLayout(gbl_panel);

        // image of gripper inside
        gripInsideButton.setLayout(new BoxLayout(gripInsideButton, BoxLayout.Y_AXIS));
        // If the image failed to load this icon is null, and the button shows no image.
        gripInsideButton.setIcon(gripInsideIcon);
        gripInsideButton.setAlignmentX(Component.CENTER_ALIGNMENT);
        gripInsideButton.setAlignmentY(Component.CENTER_ALIGNMENT);
        gripInsideButton.setFocusPainted(false);

        // image of gripper outside
        gripOutsideButton.setLayout(new BoxLayout(gripOutsideButton, BoxLayout.Y_AXIS));
        gripOutsideButton.setAlignmentX(Component.CENTER_ALIGNMENT);
        gripOutsideButton.setAlignmentY(Component.CENTER_ALIGNMENT);
        gripOutsideButton.setIcon(gripOutsideIcon);
        gripOutsideButton.setFocusPainted(false);

        GridBagConstraints gbcGripperSelectBtn = new GridBagConstraints();
        gbcGripperSelectBtn.anchor = GridBagConstraints.PAGE_START;
        gbcGripperSelectBtn.gridy = 0;
        gbcGripperSelectBtn.gridx = 0;
        gbcGripperSelectBtn.fill = GridBagConstraints.HORIZONTAL;
        gbcGripperSelectBtn.gridwidth = 7;


        GridBagConstraints gbcGripInsideSelectBtn = new GridBagConstraints();
        gbcGripInsideSelectBtn.anchor = GridBagConstraints.CENTER;
        gbcGripInsideSelectBtn.gridy = 0;
        gbcGripInsideSelectBtn.gridx = 16;
        // BOTH fill stretches each image button over its five columns and the full 230-pixel row
        // height.
        gbcGripInsideSelectBtn.fill = GridBagConstraints.BOTH;
        gbcGripInsideSelectBtn.gridwidth = 5;

        GridBagConstraints gbcGripOutsideSelectBtn = new GridBagConstraints();
        gbcGripOutsideSelectBtn.anchor = GridBagConstraints.CENTER;
        gbcGripOutsideSelectBtn.gridy = 0;
        gbcGripOutsideSelectBtn.gridx = 8;
        gbcGripOutsideSelectBtn.fill = GridBagConstraints.BOTH;
        gbcGripOutsideSelectBtn.gridwidth = 5;

        // Stored so later calls can reach the chooser; the row panels it depends on are assigned
        // during this call.
        gripperSelectPanel = buildGripperSelectPanel();

        panel.add(gripperSelectPanel, gbcGripperSelectBtn);
        panel.add(gripOutsideButton, gbcGripOutsideSelectBtn);
        panel.add(gripInsideButton, gbcGripInsideSelectBtn);

        GridBagConstraints gbcAnalogWorkpiecePanel = new GridBagConstraints();
        gbcAnalogWorkpiecePanel.gridx = 0;
        gbcAnalogWorkpiecePanel.gridy = 1;
        gbcAnalogWorkpiecePanel.gridwidth = 23;
        gbcAnalogWorkpiecePanel.fill = GridBagConstraints.BOTH;

        analogWorkpiecePanel = buildAnalogWorkpiecePanel();
        panel.add(analogWorkpiecePanel, gbcAnalogWorkpiecePanel);

        // initial gripper selection
        selectGripper(0);

        return panel;
    }

    /**
     * A new JPanel starts with a FlowLayout, which is why the cast is valid; LEFT alignment keeps
     * the radio and its bold label at the left edge of the row.
     */
    public JPanel createRowPanel(String labelName, JRadioButton rbSelect) {
        JPanel panel = new JPanel();
        FlowLayout flowLayout = (FlowLayout) panel.getLayout();
        flowLayout.setAlignment(FlowLayout.LEFT);
        panel.add(rbSelect);
        JLabel label = new JLabel(labelName);
        label.setFont(new Font("dejavu", Font.BOLD, Sizes.urStyleGuideFontSizeVeryLarge));

        panel.add(label);
        return panel;
    }

    public JProgressBar getVoltage() {
        return  voltageBar;
    }

    /**
     * Only the bar, the 0V/10V labels and the Set Workpiece button are toggled; the plus/minus
     * buttons and the stored and tolerance labels stay as they are.
     */
    public void setVisibleVoltage(boolean visible) {
        voltageBar.setVisible(visible);
        minVolt.setVisible(visible);
        maxVolt.setVisible(visible);
        workPieceSetButton.setVisible(visible);
    }

    /**
     * Expects readings of 0 to 1000 and fills the bar on its 0 to 100 scale: 500 gives value 50
     * and text "5.00V", 1000 gives 100 and "10.00V"; the int cast truncates, so 999 gives 99 while
     * the text still reads "9.99V".
     */
    public void setVoltage(int value) {

        int percent = (int)(value * 0.1);
        voltageBar.setValue(percent);

        DecimalFormat df = new DecimalFormat("0.00");
        String formatted = df.format(value * 0.01);
        voltageBar.setString(formatted+"V");
    }

    public JButton getSelectGripper1Button() {
        return selectGripper1Button;
    }

    public JButton getSelectGripper2Button() {
        return selectGripper2Button;
    }

    /**
     * The chosen gripper's button is disabled and carries the pointer icon, while the other is
     * enabled and has none; any value other than gripper1SelectValue selects gripper 2.
     */
    public void selectGripper(int gripper) {

        if(gripper == InstallationNode.gripper1SelectValue) {
            selectGripper1Button.setEnabled(false);
            selectGripper2Button.setEnabled(true);

            selectGripper1Button.setIcon(selectedIcon);
            selectGripper2Button.setIcon(null);
        }
        else {
            selectGripper1Button.setEnabled(true);
            selectGripper2Button.setEnabled(false);

            selectGripper2Button.setIcon(selectedIcon);
            selectGripper1Button.setIcon(null);
        }
    }

    public JButton getWorkpieceButton(){
        return workPieceSetButton;
    }
    public JButton getWorkpieceSetPlusButton(){
        return workPieceSetPlusButton;
    }

    public JButton getWorkpieceSetMinusButton(){
        return workPieceSetMinusButton;
    }

    public JLabel getWorkpieceToleranceLabel(){
        return workpieceToleranceLabel;
    }

    public JLabel getWorkpieceToleranceVolt(){
        return workpieceToleranceVolt;
    }

    /**
     * 1 shows only the gripper 1 row, 2 only gripper 2, 3 both controller rows, 4 only the tool
     * row, and any other value hides all three; the panels must exist, so call this after
     * buildGripperSelectPanel.
     */
    public void setVisibleGripperSelectionPanels(int set) {

        switch (set) {
            case 1:
                toolGripperPanel.setVisible(false);
                controllerGripper1Panel.setVisible(true);
                controllerGripper2Panel.setVisible(false);
            break;
            case 2:
                toolGripperPanel.setVisible(false);
                controllerGripper1Panel.setVisible(false);
                controllerGripper2Panel.setVisible(true);
            break;
            case 3:
                toolGripperPanel.setVisible(false);
                controllerGripper1Panel.setVisible(true);
                controllerGripper2Panel.setVisible(true);
            break;
            case 4:
                toolGripperPanel.setVisible(true);
                controllerGripper1Panel.setVisible(false);
                controllerGripper2Panel.setVisible(false);
            break;
            default:
                toolGripperPanel.setVisible(false);
                controllerGripper1Panel.setVisible(false);
                controllerGripper2Panel.setVisible(false);
        }
    }

    /**
     * Values 1, 2 and 4 select the matching radio and the ButtonGroup clears the others; 3 and any
     * other value leave the current selection unchanged.
     */
    public void setGripperSelectionOnPanel(int set) {
        switch (set) {
            case 1:
                gripper1Radio.setSelected(true);
            break;
            case 2:
                gripper2Radio.setSelected(true);
            break;
            case 4:
                gripperToolRadio.setSelected(true);
            break;
            default:
            break;
        }
    }


    public JRadioButton getSelectGripper1RadioButton() {
        return gripper1Radio;
    }

    public JRadioButton getSelectGripper2RadioButton() {
        return gripper2Radio;
    }

    public JRadioButton getSelectToolGripperRadioButton() {
        return gripperToolRadio;
    }

    public JButton getGripOutsideButton() {
        return  gripOutsideButton;
    }

    public JButton getGripInsideButton() {
        return gripInsideButton;
    }

    /**
     * Formats to two decimals, so 0.05 becomes "0.05".
     */
    public void setWorkpieceToleranceVoltage(double volt) {
        DecimalFormat df = new DecimalFormat("0.00");
        String formatted = df.format(volt);
        // The HTML wrapper makes the label render the &plusmn; entity, so 0.05 shows as "±0.05V".
        workpieceToleranceVolt.setText("<html> &plusmn;" + formatted + "V</html>");
    }

    /**
     * Shows the stored workpiece voltage with two decimals, for example 3.5 as "3.50V", replacing
     * the initial "not set".
     */
    public void setWorkpieceCurrentSettingVoltage(double volt) {
        DecimalFormat df = new DecimalFormat("0.00");
        String formatted = df.format(volt);
        workpieceCurrentSettingVolt.setText(formatted + "V");
    }

}
