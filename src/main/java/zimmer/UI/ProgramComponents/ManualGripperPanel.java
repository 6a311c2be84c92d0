package zimmer.UI.ProgramComponents;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import zimmer.Constants.Numbers.Sizes;
import zimmer.Constants.Strings.English.General;

/**
 * Panel which displays manual gripper command buttons and the corresponding sensor LEDs.
 */
public class ManualGripperPanel {

    //----------------- variable definition ------------------------

    private Image on, off;

    private Border left = BorderFactory.createEmptyBorder(0, 4, 0, 4);

    private JButton grippedButton, releaseButton;

    private JLabel labelGrippedLED, labelReleasedLED, labelClosedLED;

    //----------------- constructors ------------------------------

    /**
     * Creates a new object of type ManualGripperPanel.
     */
    public ManualGripperPanel() {
        // load icons
        try {
            on = ImageIO.read(this.getClass().getResource(General.iconLedGreen));
            off = ImageIO.read(this.getClass().getResource(General.iconLedOff));
        } catch (Exception e) {
        }
        
        // initialise buttons and sensor LEDs
        this.grippedButton = new JButton("Grip");
        this.releaseButton = new JButton("Release");

        // All LEDs start switched off until a setter is called.
        this.labelGrippedLED = new JLabel(new ImageIcon(this.off), SwingConstants.LEFT);
        this.labelReleasedLED = new JLabel(new ImageIcon(this.off), SwingConstants.LEFT);
        this.labelClosedLED = new JLabel(new ImageIcon(this.off), SwingConstants.LEFT);
    }

    //----------------- getter and setter methods -----------------

    /**
     * Returns set up ManualGripperPanel.
     *
     * @return actual panel
     */
    public JPanel getManualGripperPanel() {
    	int colWith = 47;
    	int colGutter = 10;

        // Each call builds a new panel and adds the same buttons and LEDs to it. Swing moves a
        // component to its newest parent, so an earlier panel loses them.
        JPanel panel = new JPanel();
        GridBagLayout gbl_panel = new GridBagLayout();
        // Twelve 47 px content columns alternate with eleven 10 px gutters, 23 columns in all:
        // 12*47 + 11*10 = 674 px minimum width. Components go on even indices and odd indices are
        // gaps. The frame separator's gridwidth of 23 must match this length.
        gbl_panel.columnWidths = new int[]{colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith };
        // Every weight is zero, so the columns keep their fixed widths and extra space is left
        // around the grid instead of stretching it.
        gbl_panel.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0 };
        // Row 0 is twice the border width so the frame line fits. Row 1 is a 10 px spacer. Rows 2
        // to 4 hold one sensor each, 35 px high.
        gbl_panel.rowHeights = new int[]{Sizes.urcapBorderWidthNormal * 2, 10, 35, 35, 35};
        gbl_panel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0};
        panel.setLayout(gbl_panel);

        // create grip button
        
        GridBagConstraints gbc_panel = new GridBagConstraints();
        // One constraints object is reused for every cell and GridBagLayout keeps a copy per
        // component. Each block therefore resets every field it relies on.
        gbc_panel.gridx = 0;
        gbc_panel.gridy = 2;
        gbc_panel.anchor = GridBagConstraints.CENTER;
        gbc_panel.fill = GridBagConstraints.BOTH;
        
        // Spanning columns 0 to 4 and rows 2 to 4 makes the button as tall as the three LED rows.
        // At minimum that is 3*35 = 105 px high and 3*47 + 2*10 = 161 px wide.
        gbc_panel.gridwidth = 5;
        gbc_panel.gridheight = 3;
        grippedButton.setFocusPainted(false);
        panel.add(this.grippedButton, gbc_panel);

        // create release button
        
        gbc_panel.gridx = 16;
        // Mirrors the grip button on columns 16 to 20, leaving columns 21 and 22 empty at the
        // right edge.
        gbc_panel.gridy = 2;
        gbc_panel.anchor = GridBagConstraints.CENTER;
        gbc_panel.fill = GridBagConstraints.BOTH;
        gbc_panel.gridwidth = 5;
        gbc_panel.gridheight = 3;
        releaseButton.setFocusPainted(false);
        panel.add(this.releaseButton, gbc_panel);

        // create sensor leds

        Dimension buttonDimension = new Dimension(Sizes.overviewButtonWidth, Sizes.overviewButtonHeight);
        // Column widths and row heights are only minimums, so a preferred size larger than 47 x 35
        // widens column 8 and the sensor rows.
        labelGrippedLED.setPreferredSize(buttonDimension);
        labelReleasedLED.setPreferredSize(buttonDimension);
        labelClosedLED.setPreferredSize(buttonDimension);

        gbc_panel.gridx = 8;
        gbc_panel.gridy = 3;
        gbc_panel.anchor = GridBagConstraints.LINE_START;
        gbc_panel.fill = GridBagConstraints.BOTH;
        gbc_panel.gridwidth = 1;
        gbc_panel.gridheight = 1;
        panel.add(this.labelGrippedLED, gbc_panel);

        // Released sits on the top row, above gripped in row 3 and closed in row 4. The text
        // labels in column 10 use the same rows.
        gbc_panel.gridx = 8;
        gbc_panel.gridy = 2;
        gbc_panel.anchor = GridBagConstraints.LINE_START;
        gbc_panel.fill = GridBagConstraints.BOTH;
        gbc_panel.gridwidth = 1;
        gbc_panel.gridheight = 1;
        panel.add(this.labelReleasedLED, gbc_panel);

        gbc_panel.gridx = 8;
        gbc_panel.gridy = 4;
        gbc_panel.anchor = GridBagConstraints.LINE_START;
        gbc_panel.fill = GridBagConstraints.BOTH;
        gbc_panel.gridwidth = 1;
        gbc_panel.gridheight = 1;
        panel.add(this.labelClosedLED, gbc_panel);
        
        // add sensor labels

        gbc_panel.gridx = 10;
        // Each text label must share its LED's gridy to stay on the same line.
        gbc_panel.gridy = 3;
        gbc_panel.anchor = GridBagConstraints.LINE_START;
        gbc_panel.fill = GridBagConstraints.HORIZONTAL;
        gbc_panel.gridwidth = 3;
        gbc_panel.gridheight = 1;
        JLabel grippedLabel = new JLabel("Is Gripped");
        // If no font named dejavu is available, Java falls back to the Dialog font.
        grippedLabel.setFont(new Font("dejavu", Font.BOLD, Sizes.fontSizeSetupPage));
        panel.add(grippedLabel, gbc_panel);

        gbc_panel.gridx = 10;
        gbc_panel.gridy = 2;
        gbc_panel.anchor = GridBagConstraints.LINE_START;
        gbc_panel.fill = GridBagConstraints.HORIZONTAL;
        gbc_panel.gridwidth = 3;
        gbc_panel.gridheight = 1;
        JLabel releasedLabel = new JLabel("Is Released");
        releasedLabel.setFont(new Font("dejavu", Font.BOLD, Sizes.fontSizeSetupPage));
        panel.add(releasedLabel, gbc_panel);

        gbc_panel.gridx = 10;
        gbc_panel.gridy = 4;
        gbc_panel.anchor = GridBagConstraints.LINE_START;
        gbc_panel.fill = GridBagConstraints.HORIZONTAL;
        gbc_panel.gridwidth = 3;
        gbc_panel.gridheight = 1;
        JLabel closedLabel = new JLabel("Is Closed");
        closedLabel.setFont(new Font("dejavu", Font.BOLD, Sizes.fontSizeSetupPage));
        panel.add(closedLabel, gbc_panel);


        // A separator with a line border spanning all 23 columns draws the frame line in row 0.
        JSeparator frameBorder = new JSeparator();
        frameBorder.setBorder(BorderFactory.createLineBorder(Sizes.urcapColorLightGray2, Sizes.urcapBorderWidthNormal));

        // A fresh constraints object is used, so no anchor or span left over from the sensor cells
        // applies here.
        GridBagConstraints gbcFrameBorder = new GridBagConstraints();
        gbcFrameBorder.gridx = 0;
        gbcFrameBorder.gridy = 0;
        gbcFrameBorder.gridwidth = 23;
        gbcFrameBorder.gridheight = 1;
        gbcFrameBorder.fill = GridBagConstraints.BOTH;
        panel.add(frameBorder, gbcFrameBorder);
        
        return panel;
    }

    /**
     * Returns the grip button.
     *
     * @return grip button
     */
    public JButton getGripButton() {
        // Returns the same instance placed in the panel, so listeners added here act on the button
        // shown.
        return this.grippedButton;
    }

    /**
     * Returns the release button.
     *
     * @return release button
     */
    public JButton getReleaseButton() {
        return this.releaseButton;
    }

    /**
     * Returns the LED containing the state of the gripped sensor.
     *
     * @return grip LED
     */
    public JLabel getGripLED() {
        return this.labelGrippedLED;
    }
    
    /**
     * Returns the LED containing the state of the released sensor.
     *
     * @return released LED
     */
    public JLabel getReleaseLED() {
        return this.labelReleasedLED;
    }

    /**
     * Sets the LED containing the gripped sensor state to on or off.
     *
     * @param in indicating whether the LED should be on or off
     */
    public void setGrippedLED(boolean in) {
        if (in) {
            // A new icon is built from the shared image on each call. The label's icon is the only
            // record of the sensor state.
            this.labelGrippedLED.setIcon(new ImageIcon(this.on));
        } else {
            this.labelGrippedLED.setIcon(new ImageIcon(this.off));
        }
    }

    /**
     * Sets the LED containing the released sensor state to on or off.
     *
     * @param in indicating whether the LED should be on or off
     */
    public void setReleasedLED(boolean in) {
        if (in) {
            this.labelReleasedLED.setIcon(new ImageIcon(this.on));
        } else {
            this.labelReleasedLED.setIcon(new ImageIcon(this.off));
        }
    }

    /**
     * Sets the LED containing the closed sensor state to on or off.
     *
     * @param in indicating whether the LED should be on or off
     */
    public void setClosedLED(boolean in) {
        if (in) {
            this.labelClosedLED.setIcon(new ImageIcon(this.on));
        } else {
            this.labelClosedLED.setIcon(new ImageIcon(this.off));
        }
    }

}
