package zimmer.UI.ProgramComponents;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import zimmer.Constants.Numbers.Sizes;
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

        textJawTargetPositionValue = createValueField("0.00");
        buttonJawTargetPositionMin = createSmallButton("Min");
        buttonJawTargetPositionDecrement = createSmallButton("-");
        buttonJawTargetPositionIncrement = createSmallButton("+");
        buttonJawTargetPositionMax = createSmallButton("Max");

        textParameterValue = createValueField("1");
        buttonParameterMin = createSmallButton("Min");
        buttonParameterDecrement = createSmallButton("-");
        buttonParameterIncrement = createSmallButton("+");
        buttonParameterMax = createSmallButton("Max");
        labelParameterUnit = createTextLabel("%");

        labelJawPositionValue = createTextLabel("0.00");
        labelJawPositionValue.setHorizontalAlignment(SwingConstants.RIGHT);
        progressBarJawPosition = new JProgressBar(0, DEFAULT_MAX_JAW_POSITION);
        progressBarJawPosition.setValue(0);
        progressBarJawPosition.setPreferredSize(style.getInputfieldSize());
        progressBarJawPosition.setMinimumSize(style.getInputfieldSize());
        labelMaxJawPosText = createTextLabel(DEFAULT_MAX_JAW_POSITION + "mm");

        buttonDetailedConfig = createWideButton("Detail configuration");
        buttonExitConfig = createWideButton("Exit");
        buttonSaveNodeParams = createWideButton("Save");

        commandPanel = buildCommandPanel(nodeTitle, parameterCaption);
    }

    private JPanel buildCommandPanel(String nodeTitle, String parameterCaption) {
        int sidePadding = style.getUiProgramTabGridSidePadding();
        int gap = style.getHorizontalSpacing();

        JPanel panel = new JPanel(new GridBagLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(style.getVerticalSpacing(), sidePadding,
                style.getVerticalSpacing(), sidePadding));

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(style.getVerticalSpacing() / 2, 0, style.getVerticalSpacing() / 2, gap);

        // header
        JLabel header = new JLabel(nodeTitle + " - " + zimmerProgramNodeStrings.stringGuideZ_setupAction);
        header.setFont(new Font(zimmerProgramNodeStrings.fontUsed, Font.BOLD, style.getUiFontSizeMainHeading()));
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
                createTextLabel("mm"));

        // parameter row (grip force or release speed)
        addValueRow(panel, gbc, 2, parameterCaption, buttonParameterMin, buttonParameterDecrement,
                textParameterValue, buttonParameterIncrement, buttonParameterMax, labelParameterUnit);

        // current jaw position row: value, then the bar from 0 to the stroke
        gbc.gridy = 3;
        gbc.gridx = 0;
        gbc.insets = new Insets(style.getLargeVerticalSpacing(), 0, style.getVerticalSpacing() / 2, gap);
        panel.add(createCaptionLabel("Jaw position"), gbc);

        JPanel jawPositionPanel = new JPanel(new GridBagLayout());
        GridBagConstraints gbcJaw = new GridBagConstraints();
        gbcJaw.insets = new Insets(0, 0, 0, gap);
        gbcJaw.gridy = 0;
        gbcJaw.gridx = 0;
        jawPositionPanel.add(labelJawPositionValue, gbcJaw);
        gbcJaw.gridx = 1;
        jawPositionPanel.add(createTextLabel("mm"), gbcJaw);
        gbcJaw.gridx = 2;
        jawPositionPanel.add(createTextLabel("0mm"), gbcJaw);
        gbcJaw.gridx = 3;
        jawPositionPanel.add(progressBarJawPosition, gbcJaw);
        gbcJaw.gridx = 4;
        gbcJaw.insets = new Insets(0, 0, 0, 0);
        jawPositionPanel.add(labelMaxJawPosText, gbcJaw);

        gbc.gridx = 1;
        gbc.gridwidth = 6;
        panel.add(jawPositionPanel, gbc);
        gbc.gridwidth = 1;

        // navigation buttons
        JPanel buttonPanel = new JPanel(new GridBagLayout());
        GridBagConstraints gbcButtons = new GridBagConstraints();
        gbcButtons.insets = new Insets(0, 0, 0, gap);
        gbcButtons.gridy = 0;
        gbcButtons.gridx = 0;
        buttonPanel.add(buttonDetailedConfig, gbcButtons);
        gbcButtons.gridx = 1;
        buttonPanel.add(buttonExitConfig, gbcButtons);
        gbcButtons.gridx = 2;
        gbcButtons.insets = new Insets(0, 0, 0, 0);
        buttonPanel.add(buttonSaveNodeParams, gbcButtons);

        gbc.gridy = 4;
        gbc.gridx = 0;
        gbc.gridwidth = 7;
        gbc.insets = new Insets(style.getExtraLargeVerticalSpacing(), 0, 0, 0);
        panel.add(buttonPanel, gbc);

        // filler that keeps the content in the top left corner
        gbc.gridy = 5;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(0, 0, 0, 0);
        panel.add(new JPanel(), gbc);

        return panel;
    }

    private void addValueRow(JPanel panel, GridBagConstraints gbc, int row, String caption, JButton min,
            JButton decrement, JTextField value, JButton increment, JButton max, JLabel unit) {
        gbc.gridy = row;
        gbc.gridx = 0;
        panel.add(createCaptionLabel(caption), gbc);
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

    private JLabel createCaptionLabel(String text) {
        JLabel label = new JLabel(text);
        label.setFont(new Font(zimmerProgramNodeStrings.fontUsed, Font.BOLD, style.getUiFontSizeVeryLarge()));
        label.setPreferredSize(new Dimension(style.getCommandLabelWidth(), style.getCommandLabelHeight()));
        return label;
    }

    private JLabel createTextLabel(String text) {
        JLabel label = new JLabel(text);
        label.setFont(new Font(zimmerProgramNodeStrings.fontUsed, Font.PLAIN, style.getUiFontSizeVeryLarge()));
        return label;
    }

    private JTextField createValueField(String text) {
        JTextField field = new JTextField(text);
        // The value is entered with the PolyScope keypad the contribution opens on a click.
        field.setFocusable(false);
        field.setHorizontalAlignment(SwingConstants.CENTER);
        field.setFont(new Font(zimmerProgramNodeStrings.fontUsed, Font.BOLD, style.getUiFontSizeVeryLarge()));
        field.setBackground(Sizes.urcapColorUrBlue);
        field.setForeground(Color.WHITE);
        field.setPreferredSize(new Dimension(style.getInputfieldSize().width / 2, style.getInputfieldSize().height));
        field.setMinimumSize(field.getPreferredSize());
        return field;
    }

    private JButton createSmallButton(String text) {
        JButton button = new JButton(text);
        button.setFocusPainted(false);
        button.setFont(new Font(zimmerProgramNodeStrings.fontUsed, Font.BOLD, style.getUiFontSizeLarge()));
        // A narrow margin keeps "Min", "Max" and "Set" readable on the narrow buttons.
        button.setMargin(new Insets(2, 2, 2, 2));
        button.setPreferredSize(new Dimension(style.getInputfieldSize().width / 4, style.getInputfieldSize().height));
        button.setMinimumSize(button.getPreferredSize());
        return button;
    }

    private JButton createWideButton(String text) {
        JButton button = new JButton(text);
        button.setFocusPainted(false);
        button.setFont(new Font(zimmerProgramNodeStrings.fontUsed, Font.BOLD, style.getUiFontSizeLarge()));
        button.setPreferredSize(new Dimension(style.getInputfieldSize().width, style.getInputfieldSize().height + 10));
        button.setMinimumSize(button.getPreferredSize());
        return button;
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
