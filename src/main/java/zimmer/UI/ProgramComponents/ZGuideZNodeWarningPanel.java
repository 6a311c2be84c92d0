package zimmer.UI.ProgramComponents;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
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
        headerLabel = new JLabel(General.originalNodeTitle);
        headerLabel.setFont(new Font(zimmerProgramNodeStrings.fontUsed, Font.BOLD, style.getUiFontSizeMainHeading()));

        labelWarningText = new JLabel(zimmerProgramNodeStrings.stringHtmlMultilineGripperInstallationNotPerformed,
                SwingConstants.LEFT);
        labelWarningText.setFont(new Font(zimmerProgramNodeStrings.fontUsed, Font.PLAIN, style.getUiFontSizeLarge()));
        labelWarningText.setVerticalAlignment(SwingConstants.TOP);

        overviewPanel = buildOverviewPanel();
    }

    private JPanel buildOverviewPanel() {
        int sidePadding = style.getUiProgramTabGridSidePadding();

        JPanel panel = new JPanel(new GridBagLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(style.getVerticalSpacing(), sidePadding,
                style.getVerticalSpacing(), sidePadding));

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
        warningBox.add(new JLabel(createWarningIcon(style.getCommandDropdownHeight())), gbcBox);
        gbcBox.gridx = 1;
        gbcBox.weightx = 1.0;
        gbcBox.fill = GridBagConstraints.HORIZONTAL;
        gbcBox.insets = new Insets(0, 0, 0, 0);
        warningBox.add(labelWarningText, gbcBox);

        gbc.gridy = 1;
        gbc.insets = new Insets(0, 0, 0, 0);
        panel.add(warningBox, gbc);

        // filler that keeps the content at the top
        gbc.gridy = 2;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        panel.add(new JPanel(), gbc);

        return panel;
    }

    /**
     * Draws a yellow warning triangle with an exclamation mark. Drawn in code, so it does not
     * depend on an image resource.
     */
    private static ImageIcon createWarningIcon(int size) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Polygon triangle = new Polygon(new int[] {size / 2, size - 1, 0}, new int[] {1, size - 2, size - 2}, 3);
        g.setColor(new Color(230, 180, 30));
        g.fillPolygon(triangle);
        g.setColor(Color.BLACK);
        g.setStroke(new BasicStroke(Math.max(2f, size / 10f), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g.drawLine(size / 2, size * 35 / 100, size / 2, size * 65 / 100);
        g.drawLine(size / 2, size * 80 / 100, size / 2, size * 80 / 100);
        g.dispose();
        return new ImageIcon(image);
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
