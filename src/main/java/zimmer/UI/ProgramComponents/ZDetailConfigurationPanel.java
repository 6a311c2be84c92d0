package zimmer.UI.ProgramComponents;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import zimmer.Constants.Strings.English.General;
import zimmer.Constants.Strings.English.zimmerProgramNodeStrings;
import zimmer.UR.Style;

/**
 * The detail configuration card shared by the Z Grip and Z Release program tree nodes: node
 * options, check boxes that add parameter child nodes, the workpiece position and tolerance, the
 * gripper diagnosis and the save/exit buttons. Each main panel builds its own instance and hides
 * the components that do not belong to its node. All components are built once in the
 * constructor, so every getter returns the same instance.
 */
public class ZDetailConfigurationPanel {
    private final Style style;

    private final JPanel commandPanel;
    private final JLabel headerLabel;

    // options
    private final JCheckBox checkBoxCorrectGripperType;
    private final JLabel labelBoxCorrectGripperTypeText;
    private final JCheckBox checkBoxOptimizedMovement;
    private final JLabel labelBoxOptimizedMovementText;
    private final JCheckBox checkBoxWaitForReleaseComplete;
    private final JLabel labelBoxWaitForReleaseCompleteText;
    private final JCheckBox checkBoxHomingBeforeRelease;
    private final JLabel labelBoxHomingBeforeReleaseText;
    private final JCheckBox checkBoxEnableWorkpiecePosition;
    private final JLabel labelCheckWorkpiecePositionText;

    // add parameter nodes
    private final JCheckBox checkAddNodeBoxGripTargetPosition;
    private final JLabel labelAddNodeGripTargetPositionText;
    private final JCheckBox checkAddNodeBoxGripForce;
    private final JLabel labelAddNodeGipForceText;
    private final JCheckBox checkAddNodeBoxReleaseTargetPosition;
    private final JLabel labelAddNodeReleaseTargetPositionText;
    private final JCheckBox checkAddNodeBoxReleaseSpeed;
    private final JLabel labelAddNodeReleaseSpeedText;
    private final JCheckBox checkBoxAddNodeWorkpiecePosition;
    private final JLabel labelAddNodeWorkpiecePositionText;
    private final JCheckBox checkBoxAddNodeWorkpieceTolerance;
    private final JLabel labelAddNodeWorkpieceTolerance;

    // workpiece position and tolerance
    private final JLabel lblIconGripperWpPos;
    private final JLabel labelWorkpiecePositionText;
    private final JLabel labelWorkpiecePositionValueText;
    private final JTextField textWorkpiecePositionValue;
    private final JButton buttonSetWorkpieceTolerance;
    private final JLabel labelWorkpiecePositionToleranceText;
    private final JButton buttonWorkpieceToleranceMinus;
    private final JTextField textWorkpieceToleranceValue;
    private final JButton buttonWorkpieceTolerancePlus;

    // diagnosis
    private final JTextField textDiagnosis;
    private final JTextField codeDiagnosis;

    private final JButton buttonExitConfig;
    private final JButton buttonSaveNodeParams;

    /**
     * Creates the detail configuration panel and all of its components.
     *
     * @param style to apply to the panel
     */
    public ZDetailConfigurationPanel(final Style style) {
        this.style = style;

        headerLabel = ZPanelFactory.createHeaderLabel(style, zimmerProgramNodeStrings.stringGuideZ_DetailConfigTitleGrip);

        checkBoxCorrectGripperType = createCheckBox();
        labelBoxCorrectGripperTypeText = ZPanelFactory.createOptionLabel(style, zimmerProgramNodeStrings.stringGuideZ_OptionCheckGripperTypeText);
        checkBoxOptimizedMovement = createCheckBox();
        labelBoxOptimizedMovementText = ZPanelFactory.createOptionLabel(style, zimmerProgramNodeStrings.stringGuideZ_OptionOptimizedMovementText);
        checkBoxWaitForReleaseComplete = createCheckBox();
        labelBoxWaitForReleaseCompleteText = ZPanelFactory.createOptionLabel(style, zimmerProgramNodeStrings.stringGuideZ_OptionWaitForReleaseText);
        checkBoxHomingBeforeRelease = createCheckBox();
        labelBoxHomingBeforeReleaseText = ZPanelFactory.createOptionLabel(style, zimmerProgramNodeStrings.stringGuideZ_OptionHomingBeforeReleaseText);
        checkBoxEnableWorkpiecePosition = createCheckBox();
        labelCheckWorkpiecePositionText = ZPanelFactory.createOptionLabel(style, zimmerProgramNodeStrings.stringGuideZ_OptionCheckTeachPositionText);

        checkAddNodeBoxGripTargetPosition = createCheckBox();
        labelAddNodeGripTargetPositionText = ZPanelFactory.createOptionLabel(style, zimmerProgramNodeStrings.stringGuideZ_AddTargetPositionText);
        checkAddNodeBoxGripForce = createCheckBox();
        labelAddNodeGipForceText = ZPanelFactory.createOptionLabel(style, zimmerProgramNodeStrings.stringGuideZ_AddGripForceText);
        checkAddNodeBoxReleaseTargetPosition = createCheckBox();
        labelAddNodeReleaseTargetPositionText = ZPanelFactory.createOptionLabel(style, zimmerProgramNodeStrings.stringGuideZ_AddTargetPositionText);
        checkAddNodeBoxReleaseSpeed = createCheckBox();
        labelAddNodeReleaseSpeedText = ZPanelFactory.createOptionLabel(style, zimmerProgramNodeStrings.stringGuideZ_AddReleaseSpeedText);
        checkBoxAddNodeWorkpiecePosition = createCheckBox();
        labelAddNodeWorkpiecePositionText = ZPanelFactory.createOptionLabel(style, zimmerProgramNodeStrings.stringGuideZ_AddWorkpiecePositionText);
        checkBoxAddNodeWorkpieceTolerance = createCheckBox();
        labelAddNodeWorkpieceTolerance = ZPanelFactory.createOptionLabel(style, zimmerProgramNodeStrings.stringGuideZ_AddWorkpieceToleranceText);

        lblIconGripperWpPos = new JLabel(ZPanelFactory.loadIcon(General.gripOutsideImagePath, 2 * style.getCommandDropdownHeight()));
        labelWorkpiecePositionText = createSectionLabel("Workpiece position");
        labelWorkpiecePositionValueText = ZPanelFactory.createOptionLabel(style, "Position [mm]:");
        textWorkpiecePositionValue = ZPanelFactory.createValueField(style, "0.00");
        buttonSetWorkpieceTolerance = ZPanelFactory.createSmallButton(style, "Set");
        labelWorkpiecePositionToleranceText = ZPanelFactory.createOptionLabel(style, "Tolerance \u00B1 [mm]:");
        buttonWorkpieceToleranceMinus = ZPanelFactory.createSmallButton(style, "-");
        textWorkpieceToleranceValue = ZPanelFactory.createValueField(style, "0.00");
        buttonWorkpieceTolerancePlus = ZPanelFactory.createSmallButton(style, "+");

        textDiagnosis = createDiagnosisField();
        codeDiagnosis = createDiagnosisField();

        buttonExitConfig = ZPanelFactory.createWideButton(style, "Exit");
        buttonSaveNodeParams = ZPanelFactory.createWideButton(style, "Save");

        commandPanel = buildCommandPanel();
    }

    private JPanel buildCommandPanel() {
        int gap = style.getHorizontalSpacing();
        int sectionGap = style.getVerticalSpacing();

        JPanel panel = new JPanel(new GridBagLayout());
        panel.setBorder(ZPanelFactory.createCardBorder(style));

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 2;
        gbc.insets = new Insets(0, 0, style.getLargeVerticalSpacing(), 0);
        panel.add(headerLabel, gbc);

        // options: check box and text label pairs in one row. Each node hides the pairs that do not
        // belong to it, and hidden pairs take no space, so the visible ones close up.
        JPanel optionsPanel = new JPanel(new GridBagLayout());
        addPair(optionsPanel, 0, 0, checkBoxCorrectGripperType, labelBoxCorrectGripperTypeText);
        addPair(optionsPanel, 0, 1, checkBoxOptimizedMovement, labelBoxOptimizedMovementText);
        addPair(optionsPanel, 0, 2, checkBoxWaitForReleaseComplete, labelBoxWaitForReleaseCompleteText);
        addPair(optionsPanel, 0, 3, checkBoxHomingBeforeRelease, labelBoxHomingBeforeReleaseText);
        addPair(optionsPanel, 0, 4, checkBoxEnableWorkpiecePosition, labelCheckWorkpiecePositionText);

        gbc.gridy = 1;
        gbc.insets = new Insets(0, 0, 0, 0);
        panel.add(createSectionLabel(zimmerProgramNodeStrings.stringGuideZ_DetailConfigGripper), gbc);
        gbc.gridy = 2;
        gbc.insets = new Insets(0, 0, sectionGap, 0);
        panel.add(optionsPanel, gbc);

        // add nodes (left) and workpiece settings (right)
        JPanel addNodesPanel = new JPanel(new GridBagLayout());
        addPair(addNodesPanel, 0, 0, checkAddNodeBoxGripTargetPosition, labelAddNodeGripTargetPositionText);
        addPair(addNodesPanel, 1, 0, checkAddNodeBoxGripForce, labelAddNodeGipForceText);
        addPair(addNodesPanel, 2, 0, checkAddNodeBoxReleaseTargetPosition, labelAddNodeReleaseTargetPositionText);
        addPair(addNodesPanel, 3, 0, checkAddNodeBoxReleaseSpeed, labelAddNodeReleaseSpeedText);
        addPair(addNodesPanel, 4, 0, checkBoxAddNodeWorkpiecePosition, labelAddNodeWorkpiecePositionText);
        addPair(addNodesPanel, 5, 0, checkBoxAddNodeWorkpieceTolerance, labelAddNodeWorkpieceTolerance);

        gbc.gridwidth = 1;
        gbc.gridy = 3;
        gbc.insets = new Insets(0, 0, 0, 2 * gap);
        panel.add(createSectionLabel(zimmerProgramNodeStrings.stringGuideZ_DetailConfigAddPorts), gbc);
        gbc.gridy = 4;
        gbc.insets = new Insets(0, 0, sectionGap, 2 * gap);
        panel.add(addNodesPanel, gbc);

        gbc.gridx = 1;
        gbc.gridy = 3;
        gbc.gridheight = 2;
        gbc.insets = new Insets(0, 0, sectionGap, 0);
        panel.add(buildWorkpiecePanel(), gbc);
        gbc.gridheight = 1;

        // diagnosis
        JPanel diagnosisPanel = ZPanelFactory.createRow(gap, textDiagnosis, codeDiagnosis);
        textDiagnosis.setPreferredSize(new Dimension(3 * style.getInputfieldSize().width / 2, style.getInputfieldSize().height));
        textDiagnosis.setMinimumSize(textDiagnosis.getPreferredSize());
        codeDiagnosis.setPreferredSize(new Dimension(3 * style.getInputfieldSize().width / 4, style.getInputfieldSize().height));
        codeDiagnosis.setMinimumSize(codeDiagnosis.getPreferredSize());

        gbc.gridx = 0;
        gbc.gridy = 5;
        gbc.gridwidth = 2;
        gbc.insets = new Insets(0, 0, 0, 0);
        panel.add(createSectionLabel(zimmerProgramNodeStrings.stringGuideZ_DetailConfigDiagnose), gbc);
        gbc.gridy = 6;
        gbc.insets = new Insets(0, 0, style.getLargeVerticalSpacing(), 0);
        panel.add(diagnosisPanel, gbc);

        // buttons
        gbc.gridy = 7;
        gbc.insets = new Insets(0, 0, 0, 0);
        panel.add(ZPanelFactory.createRow(gap, buttonExitConfig, buttonSaveNodeParams), gbc);

        ZPanelFactory.addFiller(panel, gbc, 8, 2);

        return panel;
    }

    private JPanel buildWorkpiecePanel() {
        int gap = style.getHorizontalSpacing();
        int rowGap = style.getVerticalSpacing() / 2;

        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridheight = 3;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0, 0, 0, gap);
        panel.add(lblIconGripperWpPos, gbc);
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.WEST;

        gbc.gridx = 1;
        gbc.gridwidth = 4;
        gbc.insets = new Insets(0, 0, rowGap, 0);
        panel.add(labelWorkpiecePositionText, gbc);
        gbc.gridwidth = 1;

        // position: label, field, "Set" takes over the current jaw position
        gbc.gridy = 1;
        gbc.gridx = 1;
        gbc.insets = new Insets(0, 0, rowGap, gap);
        panel.add(labelWorkpiecePositionValueText, gbc);
        gbc.gridx = 3;
        panel.add(textWorkpiecePositionValue, gbc);
        gbc.gridx = 4;
        gbc.insets = new Insets(0, 0, rowGap, 0);
        panel.add(buttonSetWorkpieceTolerance, gbc);

        // tolerance: label, -, field, +
        gbc.gridy = 2;
        gbc.gridx = 1;
        gbc.insets = new Insets(0, 0, 0, gap);
        panel.add(labelWorkpiecePositionToleranceText, gbc);
        gbc.gridx = 2;
        panel.add(buttonWorkpieceToleranceMinus, gbc);
        gbc.gridx = 3;
        panel.add(textWorkpieceToleranceValue, gbc);
        gbc.gridx = 4;
        gbc.insets = new Insets(0, 0, 0, 0);
        panel.add(buttonWorkpieceTolerancePlus, gbc);

        return panel;
    }

    private void addPair(JPanel panel, int row, int column, JCheckBox checkBox, JLabel label) {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridy = row;
        gbc.gridx = 2 * column;
        gbc.insets = new Insets(0, 0, style.getVerticalSpacing() / 2, 0);
        panel.add(checkBox, gbc);
        gbc.gridx = 2 * column + 1;
        gbc.insets = new Insets(0, style.getHorizontalSpacing() / 2, style.getVerticalSpacing() / 2,
                2 * style.getHorizontalSpacing());
        panel.add(label, gbc);
    }

    private JLabel createSectionLabel(String text) {
        JLabel label = new JLabel(text);
        label.setFont(new Font(zimmerProgramNodeStrings.fontUsed, Font.BOLD, style.getUiFontSizeVeryLarge()));
        label.setBorder(BorderFactory.createEmptyBorder(0, 0, style.getVerticalSpacing() / 2, 0));
        return label;
    }

    private JCheckBox createCheckBox() {
        JCheckBox checkBox = new JCheckBox();
        checkBox.setFocusPainted(false);
        return checkBox;
    }

    private JTextField createDiagnosisField() {
        JTextField field = new JTextField();
        // Display only: the contribution writes the gripper diagnosis into it.
        field.setEditable(false);
        field.setFocusable(false);
        field.setFont(new Font(zimmerProgramNodeStrings.fontUsed, Font.PLAIN, style.getUiFontSizeLarge()));
        return field;
    }

    /**
     * Returns the card of this panel.
     *
     * @return detail configuration panel
     */
    public JPanel getCommandPanel() {
        return commandPanel;
    }

    /**
     * Returns the header label.
     *
     * @return header label
     */
    public JLabel getHeaderLabel() {
        return headerLabel;
    }

    /**
     * Returns the "check if correct gripper type" option.
     *
     * @return correct gripper type check box
     */
    public JCheckBox getCheckBoxCorrectGripperType() {
        return checkBoxCorrectGripperType;
    }

    /**
     * Returns the "optimized movement" option.
     *
     * @return optimized movement check box
     */
    public JCheckBox getCheckBoxOptimizedMovement() {
        return checkBoxOptimizedMovement;
    }

    /**
     * Returns the text label of the "optimized movement" option.
     *
     * @return optimized movement label
     */
    public JLabel getLabelBoxOptimizedMovementText() {
        return labelBoxOptimizedMovementText;
    }

    /**
     * Returns the "wait for release position" option (release node).
     *
     * @return wait for release complete check box
     */
    public JCheckBox getCheckBoxWaitForReleaseComplete() {
        return checkBoxWaitForReleaseComplete;
    }

    /**
     * Returns the text label of the "wait for release position" option.
     *
     * @return wait for release complete label
     */
    public JLabel getLabelBoxWaitForReleaseCompleteText() {
        return labelBoxWaitForReleaseCompleteText;
    }

    /**
     * Returns the "homing before release" option (release node).
     *
     * @return homing before release check box
     */
    public JCheckBox getCheckBoxHomingBeforeRelease() {
        return checkBoxHomingBeforeRelease;
    }

    /**
     * Returns the text label of the "homing before release" option.
     *
     * @return homing before release label
     */
    public JLabel getLabelBoxHomingBeforeReleaseText() {
        return labelBoxHomingBeforeReleaseText;
    }

    /**
     * Returns the "check workpiece position" option (grip node).
     *
     * @return enable workpiece position check box
     */
    public JCheckBox getCheckBoxEnableWorkpiecePosition() {
        return checkBoxEnableWorkpiecePosition;
    }

    /**
     * Returns the text label of the "check workpiece position" option.
     *
     * @return check workpiece position label
     */
    public JLabel getLabelCheckWorkpiecePositionText() {
        return labelCheckWorkpiecePositionText;
    }

    /**
     * Returns the check box that adds a grip target position child node.
     *
     * @return add grip target position check box
     */
    public JCheckBox getCheckAddNodeBoxGripTargetPosition() {
        return checkAddNodeBoxGripTargetPosition;
    }

    /**
     * Returns the text label of the grip target position child node check box.
     *
     * @return add grip target position label
     */
    public JLabel getLabelAddNodeGripTargetPositionText() {
        return labelAddNodeGripTargetPositionText;
    }

    /**
     * Returns the check box that adds a grip force child node.
     *
     * @return add grip force check box
     */
    public JCheckBox getCheckAddNodeBoxGripForce() {
        return checkAddNodeBoxGripForce;
    }

    /**
     * Returns the text label of the grip force child node check box.
     *
     * @return add grip force label
     */
    public JLabel getLabelAddNodeGipForceText() {
        return labelAddNodeGipForceText;
    }

    /**
     * Returns the check box that adds a release target position child node.
     *
     * @return add release target position check box
     */
    public JCheckBox getCheckAddNodeBoxReleaseTargetPosition() {
        return checkAddNodeBoxReleaseTargetPosition;
    }

    /**
     * Returns the text label of the release target position child node check box.
     *
     * @return add release target position label
     */
    public JLabel getLabelAddNodeReleaseTargetPositionText() {
        return labelAddNodeReleaseTargetPositionText;
    }

    /**
     * Returns the check box that adds a release speed child node.
     *
     * @return add release speed check box
     */
    public JCheckBox getCheckAddNodeBoxReleaseSpeed() {
        return checkAddNodeBoxReleaseSpeed;
    }

    /**
     * Returns the text label of the release speed child node check box.
     *
     * @return add release speed label
     */
    public JLabel getLabelAddNodeReleaseSpeedText() {
        return labelAddNodeReleaseSpeedText;
    }

    /**
     * Returns the check box that adds a workpiece position child node.
     *
     * @return add workpiece position check box
     */
    public JCheckBox getCheckBoxAddNodeWorkpiecePosition() {
        return checkBoxAddNodeWorkpiecePosition;
    }

    /**
     * Returns the text label of the workpiece position child node check box.
     *
     * @return add workpiece position label
     */
    public JLabel getLabelAddNodeWorkpiecePositionText() {
        return labelAddNodeWorkpiecePositionText;
    }

    /**
     * Returns the check box that adds a workpiece tolerance child node.
     *
     * @return add workpiece tolerance check box
     */
    public JCheckBox getCheckBoxAddNodeWorkpieceTolerance() {
        return checkBoxAddNodeWorkpieceTolerance;
    }

    /**
     * Returns the text label of the workpiece tolerance child node check box.
     *
     * @return add workpiece tolerance label
     */
    public JLabel getLabelAddNodeWorkpieceTolerance() {
        return labelAddNodeWorkpieceTolerance;
    }

    /**
     * Returns the workpiece icon label.
     *
     * @return workpiece icon label
     */
    public JLabel getLblIconGripperWpPos() {
        return lblIconGripperWpPos;
    }

    /**
     * Returns the heading of the workpiece settings.
     *
     * @return workpiece position heading
     */
    public JLabel getLabelWorkpiecePositionText() {
        return labelWorkpiecePositionText;
    }

    /**
     * Returns the label of the workpiece position field.
     *
     * @return workpiece position value label
     */
    public JLabel getLabelWorkpiecePositionValueText() {
        return labelWorkpiecePositionValueText;
    }

    /**
     * Returns the workpiece position field (mm).
     *
     * @return workpiece position field
     */
    public JTextField getTextWorkpiecePositionValue() {
        return textWorkpiecePositionValue;
    }

    /**
     * Returns the button that takes over the current jaw position as workpiece position.
     *
     * @return set workpiece position button
     */
    public JButton getButtonSetWorkpieceTolerance() {
        return buttonSetWorkpieceTolerance;
    }

    /**
     * Returns the label of the workpiece tolerance field.
     *
     * @return workpiece tolerance label
     */
    public JLabel getLabelWorkpiecePositionToleranceText() {
        return labelWorkpiecePositionToleranceText;
    }

    /**
     * Returns the button that decreases the workpiece tolerance.
     *
     * @return tolerance minus button
     */
    public JButton getButtonWorkpieceToleranceMinus() {
        return buttonWorkpieceToleranceMinus;
    }

    /**
     * Returns the workpiece tolerance field (mm).
     *
     * @return workpiece tolerance field
     */
    public JTextField getTextWorkpieceToleranceValue() {
        return textWorkpieceToleranceValue;
    }

    /**
     * Returns the button that increases the workpiece tolerance.
     *
     * @return tolerance plus button
     */
    public JButton getButtonWorkpieceTolerancePlus() {
        return buttonWorkpieceTolerancePlus;
    }

    /**
     * Returns the field showing the diagnosis text of the gripper.
     *
     * @return diagnosis text field
     */
    public JTextField getTextDiagnosis() {
        return textDiagnosis;
    }

    /**
     * Returns the field showing the diagnosis code of the gripper.
     *
     * @return diagnosis code field
     */
    public JTextField getCodeDiagnosis() {
        return codeDiagnosis;
    }

    /**
     * Returns the button that leaves the detail configuration without saving.
     *
     * @return exit button
     */
    public JButton getButtonExitConfig() {
        return buttonExitConfig;
    }

    /**
     * Returns the button that saves the detail configuration.
     *
     * @return save button
     */
    public JButton getButtonSaveNodeParams() {
        return buttonSaveNodeParams;
    }
}
