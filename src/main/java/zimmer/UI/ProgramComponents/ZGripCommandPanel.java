package zimmer.UI.ProgramComponents;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import zimmer.Constants.Strings.English.General;
import zimmer.UR.Style;

/**
 * The "edit" card of the Z Grip program tree node: target jaw position and grip force, each with
 * a value field and Min/-/+/Max buttons, the live jaw position, and the buttons to open the detail
 * configuration, leave without saving or save the node parameters. All components are built once
 * in the constructor, so every getter returns the same instance.
 */
public class ZGripCommandPanel extends ZCommandPanel {
    /**
     * Creates the Z Grip command panel and all of its components.
     *
     * @param style to apply to the panel
     */
    public ZGripCommandPanel(final Style style) {
        super(style, General.programNodeTreeOriginalTitleZGuidezGrip, "Grip force");
    }

    /**
     * Returns the grip force field.
     *
     * @return grip force field
     */
    public JTextField getTextGripForceValue() {
        return getTextParameterValue();
    }

    /**
     * Returns the button that sets the grip force to its minimum.
     *
     * @return grip force min button
     */
    public JButton getButtonJawTargetForceMin() {
        return getButtonParameterMin();
    }

    /**
     * Returns the button that decreases the grip force.
     *
     * @return grip force decrement button
     */
    public JButton getButtonJawTargetForceDecrement() {
        return getButtonParameterDecrement();
    }

    /**
     * Returns the button that increases the grip force.
     *
     * @return grip force increment button
     */
    public JButton getButtonJawTargetForceIncrement() {
        return getButtonParameterIncrement();
    }

    /**
     * Returns the button that sets the grip force to its maximum.
     *
     * @return grip force max button
     */
    public JButton getButtonJawTargetForceMax() {
        return getButtonParameterMax();
    }

    /**
     * Returns the unit label of the grip force ("%" or "step").
     *
     * @return grip force unit label
     */
    public JLabel getLabelGripForceUnit() {
        return getLabelParameterUnit();
    }
}
