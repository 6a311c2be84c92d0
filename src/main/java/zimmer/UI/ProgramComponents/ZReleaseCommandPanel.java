package zimmer.UI.ProgramComponents;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import zimmer.Constants.Strings.English.General;
import zimmer.UR.Style;

/**
 * The "edit" card of the Z Release program tree node: target jaw position and release speed, each
 * with a value field and Min/-/+/Max buttons, the live jaw position, and the buttons to open the detail
 * configuration, leave without saving or save the node parameters. All components are built once
 * in the constructor, so every getter returns the same instance.
 */
public class ZReleaseCommandPanel extends ZCommandPanel {
    /**
     * Creates the Z Release command panel and all of its components.
     *
     * @param style to apply to the panel
     */
    public ZReleaseCommandPanel(final Style style) {
        super(style, General.programNodeTreeOriginalTitleZGuidezRelease, "Release speed");
    }

    /**
     * Returns the release speed field.
     *
     * @return release speed field
     */
    public JTextField getTextReleaseSpeedValue() {
        return getTextParameterValue();
    }

    /**
     * Returns the button that sets the release speed to its minimum.
     *
     * @return release speed min button
     */
    public JButton getButtonJawTargetSpeedMin() {
        return getButtonParameterMin();
    }

    /**
     * Returns the button that decreases the release speed.
     *
     * @return release speed decrement button
     */
    public JButton getButtonJawTargetSpeedDecrement() {
        return getButtonParameterDecrement();
    }

    /**
     * Returns the button that increases the release speed.
     *
     * @return release speed increment button
     */
    public JButton getButtonJawTargetSpeedIncrement() {
        return getButtonParameterIncrement();
    }

    /**
     * Returns the button that sets the release speed to its maximum.
     *
     * @return release speed max button
     */
    public JButton getButtonJawTargetSpeedMax() {
        return getButtonParameterMax();
    }

    /**
     * Returns the unit label of the release speed ("%" or "step").
     *
     * @return release speed unit label
     */
    public JLabel getLabelReleaseSpeedUnit() {
        return getLabelParameterUnit();
    }
}
