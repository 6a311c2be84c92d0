package zimmer.UI.ProgramComponents;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import zimmer.Constants.Numbers.Sizes;
import zimmer.Constants.Strings.English.zimmerProgramNodeStrings;
import zimmer.UR.Style;

/**
 * Builds the components, borders and icons that the Z Grip and Z Release program node panels
 * share, so each panel looks the same wherever the component is used.
 */
final class ZPanelFactory {

    private ZPanelFactory() {
    }

    /**
     * Returns the empty border around the content of a program node card.
     */
    static Border createCardBorder(Style style) {
        int sidePadding = style.getUiProgramTabGridSidePadding();
        return BorderFactory.createEmptyBorder(style.getVerticalSpacing(), sidePadding,
                style.getVerticalSpacing(), sidePadding);
    }

    /**
     * Creates the main heading of a card.
     */
    static JLabel createHeaderLabel(Style style, String text) {
        JLabel label = new JLabel(text);
        label.setFont(new Font(zimmerProgramNodeStrings.fontUsed, Font.BOLD, style.getUiFontSizeMainHeading()));
        return label;
    }

    /**
     * Creates the bold caption in front of a value row.
     */
    static JLabel createCaptionLabel(Style style, String text) {
        JLabel label = new JLabel(text);
        label.setFont(new Font(zimmerProgramNodeStrings.fontUsed, Font.BOLD, style.getUiFontSizeVeryLarge()));
        label.setPreferredSize(new Dimension(style.getCommandLabelWidth(), style.getCommandLabelHeight()));
        return label;
    }

    /**
     * Creates a plain label in the size of the values, e.g. a unit.
     */
    static JLabel createTextLabel(Style style, String text) {
        JLabel label = new JLabel(text);
        label.setFont(new Font(zimmerProgramNodeStrings.fontUsed, Font.PLAIN, style.getUiFontSizeVeryLarge()));
        return label;
    }

    /**
     * Creates a plain label whose text starts at the top, e.g. beside a check box.
     */
    static JLabel createOptionLabel(Style style, String text) {
        JLabel label = new JLabel(text);
        label.setFont(new Font(zimmerProgramNodeStrings.fontUsed, Font.PLAIN, style.getUiFontSizeLarge()));
        label.setVerticalAlignment(SwingConstants.TOP);
        return label;
    }

    /**
     * Creates a blue value field.
     */
    static JTextField createValueField(Style style, String text) {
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

    /**
     * Creates a narrow button beside a value field (Min, -, +, Max, Set).
     */
    static JButton createSmallButton(Style style, String text) {
        JButton button = new JButton(text);
        button.setFocusPainted(false);
        button.setFont(new Font(zimmerProgramNodeStrings.fontUsed, Font.BOLD, style.getUiFontSizeLarge()));
        // A narrow margin keeps "Min", "Max" and "Set" readable on the narrow buttons.
        button.setMargin(new Insets(2, 2, 2, 2));
        button.setPreferredSize(new Dimension(style.getInputfieldSize().width / 4, style.getInputfieldSize().height));
        button.setMinimumSize(button.getPreferredSize());
        return button;
    }

    /**
     * Creates a wide navigation button.
     */
    static JButton createWideButton(Style style, String text) {
        JButton button = new JButton(text);
        button.setFocusPainted(false);
        button.setFont(new Font(zimmerProgramNodeStrings.fontUsed, Font.BOLD, style.getUiFontSizeLarge()));
        button.setPreferredSize(new Dimension(style.getInputfieldSize().width, style.getInputfieldSize().height + 10));
        button.setMinimumSize(button.getPreferredSize());
        return button;
    }

    /**
     * Lays the components out in one row, with the gap after each one but the last.
     */
    static JPanel createRow(int gap, JComponent... components) {
        JPanel row = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridy = 0;
        for (int i = 0; i < components.length; i++) {
            gbc.gridx = i;
            gbc.insets = new Insets(0, 0, 0, i < components.length - 1 ? gap : 0);
            row.add(components[i], gbc);
        }
        return row;
    }

    /**
     * Adds the filler that takes the free space of the panel, so the content stays in the top
     * left corner.
     */
    static void addFiller(JPanel panel, GridBagConstraints gbc, int row, int columns) {
        gbc.gridx = 0;
        gbc.gridy = row;
        gbc.gridwidth = columns;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(0, 0, 0, 0);
        panel.add(new JPanel(), gbc);
    }

    /**
     * Loads an image resource as icon in its own size.
     *
     * @return the icon, or null if the image cannot be read
     */
    static ImageIcon loadIcon(String path) {
        return loadIcon(path, Sizes.keepRatio);
    }

    /**
     * Loads an image resource as icon, scaled to the given width (Sizes.keepRatio: its own size).
     *
     * @return the icon, or null if the image cannot be read
     */
    static ImageIcon loadIcon(String path, int width) {
        try {
            BufferedImage image = ImageIO.read(ZPanelFactory.class.getResource(path));
            if (width == Sizes.keepRatio) {
                return new ImageIcon(image);
            }
            return new ImageIcon(image.getScaledInstance(width, Sizes.keepRatio, Image.SCALE_SMOOTH));
        } catch (Exception e) {
            System.out.println(e.toString());
            return null;
        }
    }
}
