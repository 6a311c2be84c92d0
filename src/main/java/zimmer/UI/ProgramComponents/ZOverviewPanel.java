package zimmer.UI.ProgramComponents;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import zimmer.Constants.Numbers.Sizes;
import zimmer.Constants.Strings.English.General;
import zimmer.Constants.Strings.English.zimmerProgramNodeStrings;
import zimmer.UR.Style;

/**
 * The overview card shared by the Z Grip and Z Release program tree nodes: node header and title,
 * the configured target position and parameter (grip force or release speed), the live jaw
 * position, indicators of the active options and the buttons to edit the configuration or move to
 * the target position. All components are built once in the constructor, so every getter returns
 * the same instance. The subclasses name the parameter and the second option and expose them.
 */
public abstract class ZOverviewPanel {
    private final Style style;

    private final JPanel overviewPanel;

    private final JLabel headerLabel;
    private final JTextField textNodeTitle;

    private final JPanel panelJawTargetPositionValue;
    private final JLabel labelJawTargetPositionValue;
    private final JPanel panelParameterValue;
    private final JLabel labelParameterValue;
    private final JLabel labelParameterUnit;
    private final JPanel panelJawPositionValue;
    private final JLabel labelJawPositionValue;

    private final ImageIcon iconOptionSet;
    private final ImageIcon iconOptionUnset;
    private final JLabel optionBlockingNode;
    private final JLabel secondOption;
    private final JLabel optionCheckDeviceId;

    private final JButton buttonEditConfiguration;
    private final JButton buttonGoToPosition;

    /**
     * Creates the overview panel and all of its components.
     *
     * @param style to apply to the panel
     * @param nodeTitle title of the node, shown in the header and as the initial node title
     * @param parameterCaption caption of the parameter value
     * @param blockingNodeText text of the blocking node option
     * @param secondOptionText text of the second option
     */
    protected ZOverviewPanel(final Style style, String nodeTitle, String parameterCaption, String blockingNodeText,
            String secondOptionText) {
        this.style = style;

        headerLabel = ZPanelFactory.createHeaderLabel(style, nodeTitle);
        headerLabel.setForeground(Color.BLACK);

        textNodeTitle = new JTextField(nodeTitle);
        // The title is entered with the PolyScope keyboard the contribution opens on a click.
        textNodeTitle.setFocusable(false);
        textNodeTitle.setFont(new Font(zimmerProgramNodeStrings.fontUsed, Font.PLAIN, style.getUiFontSizeVeryLarge()));
        textNodeTitle.setPreferredSize(style.getInputfieldSize());
        textNodeTitle.setMinimumSize(style.getInputfieldSize());

        labelJawTargetPositionValue = createValueLabel("0.00");
        panelJawTargetPositionValue = createValuePanel();
        labelParameterValue = createValueLabel("0");
        panelParameterValue = createValuePanel();
        labelParameterUnit = ZPanelFactory.createTextLabel(style, "%");
        labelJawPositionValue = createValueLabel("0.00");
        panelJawPositionValue = createValuePanel();

        iconOptionSet = ZPanelFactory.loadIcon(General.iconLedGreen);
        iconOptionUnset = ZPanelFactory.loadIcon(General.iconLedOff);
        optionBlockingNode = createOptionLabel(blockingNodeText);
        secondOption = createOptionLabel(secondOptionText);
        optionCheckDeviceId = createOptionLabel(zimmerProgramNodeStrings.stringGuideZ_OptionCheckGripperTypeText);

        buttonEditConfiguration = ZPanelFactory.createWideButton(style, zimmerProgramNodeStrings.stringGuideZ_setupAction);
        buttonGoToPosition = ZPanelFactory.createWideButton(style, zimmerProgramNodeStrings.stringGuideZ_testPosition);

        overviewPanel = buildOverviewPanel(parameterCaption);
    }

    private JPanel buildOverviewPanel(String parameterCaption) {
        int gap = style.getHorizontalSpacing();

        JPanel panel = new JPanel(new GridBagLayout());
        panel.setBorder(ZPanelFactory.createCardBorder(style));

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.NONE;

        // header and node title
        gbc.gridy = 0;
        gbc.gridx = 0;
        gbc.gridwidth = 2;
        gbc.insets = new Insets(0, 0, style.getLargeVerticalSpacing(), gap);
        panel.add(headerLabel, gbc);
        gbc.gridx = 2;
        gbc.gridwidth = 1;
        gbc.anchor = GridBagConstraints.EAST;
        gbc.insets = new Insets(0, 0, style.getLargeVerticalSpacing(), 0);
        panel.add(textNodeTitle, gbc);
        gbc.anchor = GridBagConstraints.WEST;

        // values
        fillValuePanel(panelJawTargetPositionValue, "Target position", labelJawTargetPositionValue,
                ZPanelFactory.createTextLabel(style, "mm"));
        fillValuePanel(panelParameterValue, parameterCaption, labelParameterValue, labelParameterUnit);
        fillValuePanel(panelJawPositionValue, "Jaw position", labelJawPositionValue,
                ZPanelFactory.createTextLabel(style, "mm"));

        gbc.gridy = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        gbc.insets = new Insets(0, 0, style.getLargeVerticalSpacing(), gap);
        gbc.gridx = 0;
        panel.add(panelJawTargetPositionValue, gbc);
        gbc.gridx = 1;
        panel.add(panelParameterValue, gbc);
        gbc.gridx = 2;
        gbc.insets = new Insets(0, 0, style.getLargeVerticalSpacing(), 0);
        panel.add(panelJawPositionValue, gbc);

        // options
        gbc.gridy = 2;
        gbc.insets = new Insets(0, 0, style.getLargeVerticalSpacing(), gap);
        gbc.gridx = 0;
        panel.add(optionBlockingNode, gbc);
        gbc.gridx = 1;
        panel.add(secondOption, gbc);
        gbc.gridx = 2;
        gbc.insets = new Insets(0, 0, style.getLargeVerticalSpacing(), 0);
        panel.add(optionCheckDeviceId, gbc);

        // buttons
        gbc.gridy = 3;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0.0;
        gbc.insets = new Insets(style.getVerticalSpacing(), 0, 0, gap);
        gbc.gridx = 0;
        panel.add(buttonEditConfiguration, gbc);
        gbc.gridx = 1;
        panel.add(buttonGoToPosition, gbc);

        ZPanelFactory.addFiller(panel, gbc, 4, 3);

        return panel;
    }

    private JPanel createValuePanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBackground(Sizes.urcapColorWhite);
        int vertical = style.getVerticalSpacing() / 2;
        int horizontal = style.getHorizontalSpacing();
        panel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(Sizes.urcapColorGray4, 1),
                BorderFactory.createEmptyBorder(vertical, horizontal, vertical, horizontal)));
        return panel;
    }

    private void fillValuePanel(JPanel panel, String caption, JLabel value, JLabel unit) {
        JLabel captionLabel = new JLabel(caption);
        captionLabel.setFont(new Font(zimmerProgramNodeStrings.fontUsed, Font.PLAIN, style.getUiFontSizeLarge()));
        captionLabel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        panel.add(captionLabel);

        // The row stays transparent so the background colour set on the value panel shows through.
        JPanel valueRow = ZPanelFactory.createRow(style.getHorizontalSpacing() / 2, value, unit);
        valueRow.setOpaque(false);
        valueRow.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        panel.add(valueRow);
    }

    private JLabel createValueLabel(String text) {
        JLabel label = new JLabel(text);
        label.setFont(new Font(zimmerProgramNodeStrings.fontUsed, Font.BOLD, style.getUiFontSizeVeryVeryLarge()));
        label.setHorizontalAlignment(SwingConstants.LEFT);
        return label;
    }

    private JLabel createOptionLabel(String text) {
        JLabel label = new JLabel(text, iconOptionUnset, SwingConstants.LEFT);
        label.setFont(new Font(zimmerProgramNodeStrings.fontUsed, Font.PLAIN, style.getUiFontSizeLarge()));
        label.setIconTextGap(style.getHorizontalSpacing());
        return label;
    }

    /**
     * Returns the card of this panel.
     *
     * @return overview panel
     */
    public JPanel getOverviewPanel() {
        return overviewPanel;
    }

    /**
     * Returns the header label; its colour shows whether the gripper is ready.
     *
     * @return header label
     */
    public JLabel getHeaderLabel() {
        return headerLabel;
    }

    /**
     * Returns the node title field.
     *
     * @return node title field
     */
    public JTextField getTextNodeTitle() {
        return textNodeTitle;
    }

    /**
     * Returns the label showing the target jaw position.
     *
     * @return target jaw position label
     */
    public JLabel getLabelJawTargetPositionValue() {
        return labelJawTargetPositionValue;
    }

    /**
     * Returns the background panel of the target jaw position.
     *
     * @return target jaw position panel
     */
    public JPanel getPanelJawTargetPositionValue() {
        return panelJawTargetPositionValue;
    }

    /**
     * Returns the label showing the parameter (grip force or release speed).
     *
     * @return parameter label
     */
    protected JLabel getLabelParameterValue() {
        return labelParameterValue;
    }

    /**
     * Returns the background panel of the parameter.
     *
     * @return parameter panel
     */
    protected JPanel getPanelParameterValue() {
        return panelParameterValue;
    }

    /**
     * Returns the unit label of the parameter.
     *
     * @return parameter unit label
     */
    protected JLabel getLabelParameterUnit() {
        return labelParameterUnit;
    }

    /**
     * Returns the label showing the current jaw position.
     *
     * @return current jaw position label
     */
    public JLabel getLabelJawPositionValue() {
        return labelJawPositionValue;
    }

    /**
     * Returns the background panel of the current jaw position; Z Grip makes it public.
     *
     * @return current jaw position panel
     */
    protected JPanel getPanelJawPositionValue() {
        return panelJawPositionValue;
    }

    /**
     * Returns the indicator of the blocking node option.
     *
     * @return blocking node option label
     */
    public JLabel getOptionBlockingNode() {
        return optionBlockingNode;
    }

    /**
     * Returns the indicator of the second option.
     *
     * @return second option label
     */
    protected JLabel getSecondOption() {
        return secondOption;
    }

    /**
     * Returns the indicator of the "check gripper type" option.
     *
     * @return check device id option label
     */
    public JLabel getOptionCheckDeviceId() {
        return optionCheckDeviceId;
    }

    /**
     * Returns the icon of a set option.
     *
     * @return option set icon
     */
    public ImageIcon getIconOptionSet() {
        return iconOptionSet;
    }

    /**
     * Returns the icon of an unset option.
     *
     * @return option unset icon
     */
    public ImageIcon getIconOptionUnset() {
        return iconOptionUnset;
    }

    /**
     * Returns the button that opens the command card.
     *
     * @return edit configuration button
     */
    public JButton getButtonEditConfiguration() {
        return buttonEditConfiguration;
    }

    /**
     * Returns the button that moves the gripper to the target position.
     *
     * @return go to position button
     */
    public JButton getButtonGoToPosition() {
        return buttonGoToPosition;
    }
}
