package zimmer.UI.ProgramComponents;

import javax.swing.JLabel;
import javax.swing.JPanel;

import zimmer.Constants.Strings.English.General;
import zimmer.Constants.Strings.English.zimmerProgramNodeStrings;
import zimmer.UR.Style;

/**
 * The overview card of the Z Release program tree node: node header and title, the configured
 * target position and release speed, the live jaw position, indicators of the active options and the
 * buttons to edit the configuration or move to the target position. All components are built once
 * in the constructor, so every getter returns the same instance.
 */
public class ZReleaseOverviewPanel extends ZOverviewPanel {
    /**
     * Creates the Z Release overview panel and all of its components.
     *
     * @param style to apply to the panel
     */
    public ZReleaseOverviewPanel(final Style style) {
        super(style, General.programNodeTreeOriginalTitleZGuidezRelease, "Release speed",
                zimmerProgramNodeStrings.stringGuideZ_OptionWaitForReleaseText,
                zimmerProgramNodeStrings.stringGuideZ_OptionHomingBeforeReleaseText);
    }

    /**
     * Returns the label showing the release speed.
     *
     * @return release speed label
     */
    public JLabel getLabelReleaseSpeedValue() {
        return getLabelParameterValue();
    }

    /**
     * Returns the background panel of the release speed.
     *
     * @return release speed panel
     */
    public JPanel getPanelReleaseSpeedValue() {
        return getPanelParameterValue();
    }

    /**
     * Returns the unit label of the release speed.
     *
     * @return release speed unit label
     */
    public JLabel getLabelReleaseSpeedUnit() {
        return getLabelParameterUnit();
    }

    /**
     * Returns the indicator of the "homing before release" option.
     *
     * @return homing for release option label
     */
    public JLabel getOptionHomingForRelease() {
        return getSecondOption();
    }
}
