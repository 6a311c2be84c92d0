package zimmer.UI.ProgramComponents;

import javax.swing.JLabel;
import javax.swing.JPanel;

import zimmer.Constants.Strings.English.General;
import zimmer.Constants.Strings.English.zimmerProgramNodeStrings;
import zimmer.UR.Style;

/**
 * The overview card of the Z Grip program tree node: node header and title, the configured
 * target position and grip force, the live jaw position, indicators of the active options and the
 * buttons to edit the configuration or move to the target position. All components are built once
 * in the constructor, so every getter returns the same instance.
 */
public class ZGripOverviewPanel extends ZOverviewPanel {
    /**
     * Creates the Z Grip overview panel and all of its components.
     *
     * @param style to apply to the panel
     */
    public ZGripOverviewPanel(final Style style) {
        super(style, General.programNodeTreeOriginalTitleZGuidezGrip, "Grip force",
                zimmerProgramNodeStrings.stringGuideZ_OptionBlockingNodeText,
                zimmerProgramNodeStrings.stringGuideZ_OptionCheckTeachPositionText);
    }

    /**
     * Returns the label showing the grip force.
     *
     * @return grip force label
     */
    public JLabel getLabelGripForceValue() {
        return getLabelParameterValue();
    }

    /**
     * Returns the background panel of the grip force.
     *
     * @return grip force panel
     */
    public JPanel getPanelGripForceValue() {
        return getPanelParameterValue();
    }

    /**
     * Returns the unit label of the grip force.
     *
     * @return grip force unit label
     */
    public JLabel getLabelGripForceUnit() {
        return getLabelParameterUnit();
    }

    /**
     * Returns the background panel of the current jaw position.
     *
     * @return current jaw position panel
     */
    @Override
    public JPanel getPanelJawPositionValue() {
        return super.getPanelJawPositionValue();
    }

    /**
     * Returns the indicator of the "check workpiece position" option.
     *
     * @return check teach position option label
     */
    public JLabel getOptionCheckTeachPosition() {
        return getSecondOption();
    }
}
