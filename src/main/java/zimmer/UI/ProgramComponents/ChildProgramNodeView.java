package zimmer.UI.ProgramComponents;

import com.ur.urcap.api.contribution.ContributionProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeView;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import zimmer.Constants.Strings.English.zimmerProgramNodeStrings;
import zimmer.UR.Style;

/**
 * The view of the parameter child node of Z Grip and Z Release: a header, the parameter name, the
 * value field and a combo box choosing between a typed number and a robot variable. The
 * contribution fills the combo box and installs all listeners. All components are built once in
 * the constructor, so every getter returns the same instance.
 */
public class ChildProgramNodeView implements SwingProgramNodeView<ChildProgramNodeContribution> {
    private final Style style;

    private final JLabel parameterHeaderText;
    private final JLabel parameterNameText;
    private final JTextField parameterValueText;
    private final JComboBox<Object> parameterUseGlobalVariableName;

    /**
     * Creates the view of the parameter child node.
     *
     * @param style to apply to the view
     */
    public ChildProgramNodeView(final Style style) {
        this.style = style;

        // The contribution sets the texts.
        parameterHeaderText = ZPanelFactory.createHeaderLabel(style, "");
        parameterNameText = ZPanelFactory.createCaptionLabel(style, "");
        parameterValueText = ZPanelFactory.createValueField(style, "");

        // Holds "Using numbers" (String) and the robot variables; the contribution sets the model.
        parameterUseGlobalVariableName = new JComboBox<Object>(
                new Object[] {zimmerProgramNodeStrings.stringGuideZ_ParameterUseNumbersText});
        parameterUseGlobalVariableName.setFont(new Font(zimmerProgramNodeStrings.fontUsed, Font.PLAIN, style.getUiFontSizeLarge()));
        parameterUseGlobalVariableName.setPreferredSize(new Dimension(style.getCommandDropdownWidth(), style.getCommandDropdownHeight()));
    }

    @Override
    public void buildUI(JPanel panel, ContributionProvider<ChildProgramNodeContribution> provider) {
        int gap = style.getHorizontalSpacing();

        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBorder(ZPanelFactory.createCardBorder(style));

        JPanel content = new JPanel(new GridBagLayout());
        content.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 2;
        gbc.insets = new Insets(0, 0, style.getLargeVerticalSpacing(), 0);
        content.add(parameterHeaderText, gbc);
        gbc.gridwidth = 1;

        // parameter name and value
        gbc.gridy = 1;
        gbc.insets = new Insets(0, 0, style.getVerticalSpacing(), gap);
        content.add(parameterNameText, gbc);
        gbc.gridx = 1;
        gbc.insets = new Insets(0, 0, style.getVerticalSpacing(), 0);
        content.add(parameterValueText, gbc);

        // value source below the value: a typed number or a robot variable
        gbc.gridx = 1;
        gbc.gridy = 2;
        gbc.insets = new Insets(0, 0, 0, 0);
        content.add(parameterUseGlobalVariableName, gbc);

        ZPanelFactory.addFiller(content, gbc, 3, 2);

        panel.add(content);
    }

    /**
     * Shows the parameter header text.
     *
     * @param text header text
     */
    public void updateParameterHeaderText(String text) {
        parameterHeaderText.setText(text);
    }

    /**
     * Shows the parameter name.
     *
     * @param text parameter name
     */
    public void updateParameterNameText(String text) {
        parameterNameText.setText(text);
    }

    /**
     * Shows the parameter value.
     *
     * @param text parameter value
     */
    public void updateParameterValueText(String text) {
        parameterValueText.setText(text);
    }

    /**
     * Returns the parameter value field.
     *
     * @return parameter value field
     */
    public JTextField getParameterValueText() {
        return parameterValueText;
    }

    /**
     * Returns the combo box choosing "Using numbers" or a robot variable.
     *
     * @return value source combo box
     */
    public JComboBox<Object> getParameterUseGlobalVariableName() {
        return parameterUseGlobalVariableName;
    }
}
