package zimmer.UI.ProgramComponents;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import zimmer.Constants.Strings.English.General;
import zimmer.Constants.Strings.English.zimmerProgramNodeStrings;
import zimmer.UR.Style;

/**
 * The warning card of the Z Grip and Z Release program tree nodes. It is shown instead of the
 * node content when the installation does not fit the node: the node header and a warning text,
 * both set by the contribution. All components are built once in the constructor, so every getter
 * returns the same instance.
 */
public class ZGuideZNodeWarningPanel {
    private final Style style;

    private final JPanel overviewPanel;
    private final JLabel headerLabel;
    private final JLabel labelWarningText;

    /**
     * Creates the warning panel and all of its components.
     *
     * @param style to apply to the panel
     */
    public ZGuideZNodeWarningPanel(final Style style) {
        this.style = style;

        // The panel is shared by both nodes; the contribution copies the node header into it.
        headerLabel = ZPanelFactory.createHeaderLabel(style, General.originalNodeTitle);

        labelWarningText = ZPanelFactory.createOptionLabel(style,
                zimmerProgramNodeStrings.stringHtmlMultilineGripperInstallationNotPerformed);
        labelWarningText.setHorizontalAlignment(SwingConstants.LEFT);

        overviewPanel = buildOverviewPanel();
    }

    private JPanel buildOverviewPanel() {
        JPanel panel = new JPanel(new GridBagLayout());
        panel.setBorder(ZPanelFactory.createCardBorder(style));

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0, 0, style.getLargeVerticalSpacing(), 0);
        panel.add(headerLabel, gbc);

        // warning box with icon and text, in the colours of the program node warning
        JPanel warningBox = new JPanel(new GridBagLayout());
        warningBox.setBackground(new Color(251, 238, 198));
        warningBox.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(new Color(235, 202, 132), 2),
                BorderFactory.createEmptyBorder(style.getWarningTextTopInsets(), style.getWarningTextSideInsets(),
                        style.getWarningTextTopInsets(), style.getWarningTextSideInsets())));

        GridBagConstraints gbcBox = new GridBagConstraints();
        gbcBox.anchor = GridBagConstraints.NORTHWEST;
        gbcBox.gridy = 0;
        gbcBox.gridx = 0;
        gbcBox.insets = new Insets(0, 0, 0, style.getHorizontalSpacing());
        warningBox.add(new JLabel(ZPanelFactory.loadIcon(General.iconWarningSmall)), gbcBox);
        gbcBox.gridx = 1;
        gbcBox.weightx = 1.0;
        gbcBox.fill = GridBagConstraints.HORIZONTAL;
        gbcBox.insets = new Insets(0, 0, 0, 0);
        warningBox.add(labelWarningText, gbcBox);

        gbc.gridy = 1;
        gbc.insets = new Insets(0, 0, 0, 0);
        panel.add(warningBox, gbc);

        ZPanelFactory.addFiller(panel, gbc, 2, 1);

        return panel;
    }

    /**
     * Returns the card of this panel.
     *
     * @return warning panel
     */
    public JPanel getOverviewPanel() {
        return overviewPanel;
    }

    /**
     * Returns the header label; the contribution copies the node header into it.
     *
     * @return header label
     */
    public JLabel getHeaderLabel() {
        return headerLabel;
    }

    /**
     * Returns the label holding the warning text (HTML).
     *
     * @return warning text label
     */
    public JLabel getLabelWarningText() {
        return labelWarningText;
    }
}
