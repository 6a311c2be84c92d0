package zimmer.UI.ProgramComponents;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import zimmer.Constants.Strings.English.zimmerProgramNodeStrings;
import zimmer.UR.Style;

/**
 * The "edit" card shared by the Z Grip and Z Release program tree nodes: target jaw position and a
 * second parameter (grip force or release speed), each with a value field and Min/-/+/Max buttons,
 * the live jaw position, and the buttons to open the detail configuration, leave without saving or
 * save the node parameters. All components are built once in the constructor, so every getter
 * returns the same instance. The subclasses name the parameter and expose its components.
 */
public abstract class ZCommandPanel {
    /**
     * Stroke shown until the contribution sets the real one of the connected gripper (mm).
     */
    private static final int DEFAULT_MAX_JAW_POSITION = 40;

    private final Style style;

    private final JPanel commandPanel;

    private final JTextField textJawTargetPositionValue;
    private final JButton buttonJawTargetPositionMin;
    private final JButton buttonJawTargetPositionDecrement;
    private final JButton buttonJawTargetPositionIncrement;
    private final JButton buttonJawTargetPositionMax;

    private final JTextField textParameterValue;
    private final JButton buttonParameterMin;
    private final JButton buttonParameterDecrement;
    private final JButton buttonParameterIncrement;
    private final JButton buttonParameterMax;
    private final JLabel labelParameterUnit;

    private final JLabel labelJawPositionValue;
    private final JProgressBar progressBarJawPosition;
    private final JLabel labelMaxJawPosText;

    private final JButton buttonDetailedConfig;
    private final JButton buttonExitConfig;
    private final JButton buttonSaveNodeParams;

    /**
     * Creates the command panel and all of its components.
     *
     * @param style to apply to the panel
     * @param nodeTitle title of the node, shown in the header
     * @param parameterCaption caption of the second parameter row
     */
    protected ZCommandPanel(final Style style, String nodeTitle, String parameterCaption) {
        this.style = style;

        textJawTargetPositionValue = ZPanelFactory.createValueField(style, "0.00");
        buttonJawTargetPositionMin = ZPanelFactory.createSmallButton(style, "Min");
        buttonJawTargetPositionDecrement = ZPanelFactory.createSmallButton(style, "-");
        buttonJawTargetPositionIncrement = ZPanelFactory.createSmallButton(style, "+");
        buttonJawTargetPositionMax = ZPanelFactory.createSmallButton(style, "Max");

        textParameterValue = ZPanelFactory.createValueField(style, "1");
        buttonParameterMin = ZPanelFactory.createSmallButton(style, "Min");
        buttonParameterDecrement = ZPanelFactory.createSmallButton(style, "-");
        buttonParameterIncrement = ZPanelFactory.createSmallButton(style, "+");
        buttonParameterMax = ZPanelFactory.createSmallButton(style, "Max");
        labelParameterUnit = ZPanelFactory.createTextLabel(style, "%");

        labelJawPositionValue = ZPanelFactory.createTextLabel(style, "0.00");
        labelJawPositionValue.setHorizontalAlignment(SwingConstants.RIGHT);
        progressBarJawPosition = new JProgressBar(0, DEFAULT_MAX_JAW_POSITION);
        progressBarJawPosition.setValue(0);
        progressBarJawPosition.setPreferredSize(style.getInputfieldSize());
        progressBarJawPosition.setMinimumSize(style.getInputfieldSize());
        labelMaxJawPosText = ZPanelFactory.createTextLabel(style, DEFAULT_MAX_JAW_POSITION + "mm");

        buttonDetailedConfig = ZPanelFactory.createWideButton(style, "Detail configuration");
        buttonExitConfig = ZPanelFactory.createWideButton(style, "Exit");
        buttonSaveNodeParams = ZPanelFactory.createWideButton(style, "Save");

        commandPanel = buildCommandPanel(nodeTitle, parameterCaption);
    }

    private JPanel buildCommandPanel(String nodeTitle, String parameterCaption) {
        int gap = style.getHorizontalSpacing();

        JPanel panel = new JPanel(new GridBagLayout());
        panel.setBorder(ZPanelFactory.createCardBorder(style));

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(style.getVerticalSpacing() / 2, 0, style.getVerticalSpacing() / 2, gap);

        // header
        JLabel header = ZPanelFactory.createHeaderLabel(style,
                nodeTitle + " - " + zimmerProgramNodeStrings.stringGuideZ_setupAction);
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 7;
        gbc.insets = new Insets(0, 0, style.getLargeVerticalSpacing(), 0);
        panel.add(header, gbc);
        gbc.gridwidth = 1;
        gbc.insets = new Insets(style.getVerticalSpacing() / 2, 0, style.getVerticalSpacing() / 2, gap);

        // target jaw position row
        addValueRow(panel, gbc, 1, "Target position", buttonJawTargetPositionMin, buttonJawTargetPositionDecrement,
                textJawTargetPositionValue, buttonJawTargetPositionIncrement, buttonJawTargetPositionMax,
                ZPanelFactory.createTextLabel(style, "mm"));

        // parameter row (grip force or release speed)
        addValueRow(panel, gbc, 2, parameterCaption, buttonParameterMin, buttonParameterDecrement,
                textParameterValue, buttonParameterIncrement, buttonParameterMax, labelParameterUnit);

        // current jaw position row: value, then the bar from 0 to the stroke
        gbc.gridy = 3;
        gbc.gridx = 0;
        gbc.insets = new Insets(style.getLargeVerticalSpacing(), 0, style.getVerticalSpacing() / 2, gap);
        panel.add(ZPanelFactory.createCaptionLabel(style, "Jaw position"), gbc);

        gbc.gridx = 1;
        gbc.gridwidth = 6;
        panel.add(ZPanelFactory.createRow(gap, labelJawPositionValue, ZPanelFactory.createTextLabel(style, "mm"),
                ZPanelFactory.createTextLabel(style, "0mm"), progressBarJawPosition, labelMaxJawPosText), gbc);
        gbc.gridwidth = 1;

        // navigation buttons
        gbc.gridy = 4;
        gbc.gridx = 0;
        gbc.gridwidth = 7;
        gbc.insets = new Insets(style.getExtraLargeVerticalSpacing(), 0, 0, 0);
        panel.add(ZPanelFactory.createRow(gap, buttonDetailedConfig, buttonExitConfig, buttonSaveNodeParams), gbc);

        ZPanelFactory.addFiller(panel, gbc, 5, 7);

        return panel;
    }

    private void addValueRow(JPanel panel, GridBagConstraints gbc, int row, String caption, JButton min,
            JButton decrement, JTextField value, JButton increment, JButton max, JLabel unit) {
        gbc.gridy = row;
        gbc.gridx = 0;
        panel.add(ZPanelFactory.createCaptionLabel(style, caption), gbc);
        gbc.gridx = 1;
        panel.add(min, gbc);
        gbc.gridx = 2;
        panel.add(decrement, gbc);
        gbc.gridx = 3;
        panel.add(value, gbc);
        gbc.gridx = 4;
        panel.add(increment, gbc);
        gbc.gridx = 5;
        panel.add(max, gbc);
        gbc.gridx = 6;
        panel.add(unit, gbc);
    }

    /**
     * Returns the card of this panel.
     *
     * @return command panel
     */
    public JPanel getCommandPanel() {
        return commandPanel;
    }

    /**
     * Returns the target jaw position field (mm).
     *
     * @return target jaw position field
     */
    public JTextField getTextJawTargetPositionValue() {
        return textJawTargetPositionValue;
    }

    /**
     * Returns the button that sets the target jaw position to its minimum.
     *
     * @return target position min button
     */
    public JButton getButtonJawTargetPositionMin() {
        return buttonJawTargetPositionMin;
    }

    /**
     * Returns the button that decreases the target jaw position.
     *
     * @return target position decrement button
     */
    public JButton getButtonJawTargetPositionDecrement() {
        return buttonJawTargetPositionDecrement;
    }

    /**
     * Returns the button that increases the target jaw position.
     *
     * @return target position increment button
     */
    public JButton getButtonJawTargetPositionIncrement() {
        return buttonJawTargetPositionIncrement;
    }

    /**
     * Returns the button that sets the target jaw position to its maximum.
     *
     * @return target position max button
     */
    public JButton getButtonJawTargetPositionMax() {
        return buttonJawTargetPositionMax;
    }

    /**
     * Returns the parameter field (grip force or release speed).
     *
     * @return parameter field
     */
    protected JTextField getTextParameterValue() {
        return textParameterValue;
    }

    /**
     * Returns the button that sets the parameter to its minimum.
     *
     * @return parameter min button
     */
    protected JButton getButtonParameterMin() {
        return buttonParameterMin;
    }

    /**
     * Returns the button that decreases the parameter.
     *
     * @return parameter decrement button
     */
    protected JButton getButtonParameterDecrement() {
        return buttonParameterDecrement;
    }

    /**
     * Returns the button that increases the parameter.
     *
     * @return parameter increment button
     */
    protected JButton getButtonParameterIncrement() {
        return buttonParameterIncrement;
    }

    /**
     * Returns the button that sets the parameter to its maximum.
     *
     * @return parameter max button
     */
    protected JButton getButtonParameterMax() {
        return buttonParameterMax;
    }

    /**
     * Returns the unit label of the parameter ("%" or "step").
     *
     * @return parameter unit label
     */
    protected JLabel getLabelParameterUnit() {
        return labelParameterUnit;
    }

    /**
     * Returns the label showing the current jaw position (mm).
     *
     * @return current jaw position label
     */
    public JLabel getLabelJawPositionValue() {
        return labelJawPositionValue;
    }

    /**
     * Returns the jaw position bar; its maximum is the stroke of the gripper in mm.
     *
     * @return jaw position progress bar
     */
    public JProgressBar getProgressBarJawPosition() {
        return progressBarJawPosition;
    }

    /**
     * Returns the label at the end of the jaw position bar showing the stroke.
     *
     * @return max jaw position label
     */
    public JLabel getLabelMaxJawPosText() {
        return labelMaxJawPosText;
    }

    /**
     * Returns the button that opens the detail configuration.
     *
     * @return detail configuration button
     */
    public JButton getButtonDetailedConfig() {
        return buttonDetailedConfig;
    }

    /**
     * Returns the button that leaves the command card without saving.
     *
     * @return exit button
     */
    public JButton getButtonExitConfig() {
        return buttonExitConfig;
    }

    /**
     * Returns the button that saves the node parameters.
     *
     * @return save button
     */
    public JButton getButtonSaveNodeParams() {
        return buttonSaveNodeParams;
    }
}
