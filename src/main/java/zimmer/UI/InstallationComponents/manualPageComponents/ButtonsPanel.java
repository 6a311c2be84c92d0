/*
 * Builds the manual-page panel that holds the Grip and Release buttons and three status LEDs, each
 * LED with a bold caption. The constructor loads the shared on/off LED images and creates every
 * component. getButtonsPanel then places them on a 23-column grid whose sizes come from Style. The
 * setGrippedLED, setReleasedLED and setClosedLED methods later swap a label's icon between those
 * two images. The images, border and style are static, so the latest constructed instance sets
 * them for every instance.
 */
package zimmer.UI.InstallationComponents.manualPageComponents;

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
import zimmer.UR.Style;

/**
 * Panel in  ManualPage containing buttons and LED
 */
public class ButtonsPanel {

	/**
	 * Gripper button images and class properties
	 */
	private static Image on;
	private static Image off;
	private static Border border;
	/**
	 * Read by getButtonsPanel, so a constructor must have run first; a later construction replaces
	 * it for all instances.
	 */
	private static Style style;

	/**
	 * Set Workpiece button
	 */
	private JButton setWorkpiece;

	/**
	 * Grip button
	 */
	private JButton grippedButton;

	/**
	 * Release button
	 */
	private JButton releasedButton;

	/**
	 * Label for setting ICONS
	 */
	private JLabel labelGrippedLED;

	/**
	 * Label for setting ICONS
	 */
	private JLabel labelReleasedLED;

	/**
	 * Label for setting ICONS
	 */
	private JLabel labelClosedLED;

	/**
	 * Constructor sets icons and various default UI properties
	 * @param style Style with parameters for UI
	 */
	public ButtonsPanel(Style style) {

		/*
		 * Assign style to class global
		 */
		ButtonsPanel.style = style;

		/*
		 * Empty border with left and right insets
		 */
		border = BorderFactory.createEmptyBorder(Sizes.zeroInsets,
				Sizes.leftInsets, Sizes.zeroInsets, Sizes.rightInsets);

		/*
		 * Images for general LED
		 */
		try {
			// Both images are read from classpath resources; if a read throws, only the exception
			// text is printed and construction continues.
			on = ImageIO.read(getClass().getResource(General.iconLedGreen));
			off = ImageIO.read(getClass().getResource(General.iconLedOff));
		} catch (Exception e) {
			System.out.println(e.toString());
		}

		/*
		 *  Define Buttons and Icons used
		 */
		grippedButton = new JButton("Grip");

		releasedButton = new JButton("Release");
		setWorkpiece = new JButton("Set Workpiece");
		// Every LED starts with the off image until a setter changes it.
		labelGrippedLED = new JLabel(new ImageIcon(off), SwingConstants.LEFT);
		labelReleasedLED = new JLabel(new ImageIcon(off), SwingConstants.LEFT);
		labelClosedLED = new JLabel(new ImageIcon(off), SwingConstants.LEFT);
	}

	/**
	 * Creates ButtonsPanel
	 * @return JPanel
	 */
	public JPanel getButtonsPanel() {

		int colWith = style.getUiInstallationTabGridColWidth();
		int colGutter = style.getUiInstallationTabGridColGutter();
		style.getUiInstallationTabGridSidePadding();

		JPanel panel = new JPanel();
		GridBagLayout gbl_panel = new GridBagLayout();
		// There are 23 columns: 12 content columns at the even indices and 11 gutters at the odd
		// indices. The full width is 12*colWith + 11*colGutter, the same frame width used
		// elsewhere on the installation tab.
		gbl_panel.columnWidths = new int[] { colWith, colGutter, colWith,
				colGutter, colWith, colGutter, colWith, colGutter, colWith,
				colGutter, colWith, colGutter, colWith, colGutter, colWith,
				colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith };
		gbl_panel.columnWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
				0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
				0.0, 0.0, 0.0, 0.0, 0.0 };
		// Row 0 holds the top frame line and is sized at twice the border width. Row 1 is a
		// 10-pixel gap, and rows 2 to 4 are the 35-pixel rows for the three states.
		gbl_panel.rowHeights = new int[] { Sizes.urcapBorderWidthNormal * 2, 10, 35, 35, 35 };
		gbl_panel.rowWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0 };
		panel.setLayout(gbl_panel);

		// ----------Messages frame button---------
		GridBagConstraints gbc_panel = new GridBagConstraints();

		/*
		 * Panels with buttons
		 */
		gbc_panel.gridx = 0;
		// With gridx 0, gridwidth 5 and gridheight 3, Grip covers columns 0 to 4 and rows 2 to 4.
		// Those are three content columns plus two gutters, so the button is as tall as all three
		// LED rows.
		gbc_panel.gridy = 2;
		gbc_panel.anchor = GridBagConstraints.CENTER;
		gbc_panel.fill = GridBagConstraints.BOTH;
		gbc_panel.gridwidth = 5;
		gbc_panel.gridheight = 3;
		grippedButton.setFocusPainted(false);
		panel.add(grippedButton, gbc_panel);

		// Release covers columns 16 to 20, mirroring Grip on the right side; columns 21 and 22
		// stay empty.
		gbc_panel.gridx = 16;
		gbc_panel.gridy = 2;
		gbc_panel.anchor = GridBagConstraints.CENTER;
		gbc_panel.fill = GridBagConstraints.BOTH;
		gbc_panel.gridwidth = 5;
		gbc_panel.gridheight = 3;
		releasedButton.setFocusPainted(false);
		panel.add(releasedButton, gbc_panel);

		/*
		 * Apply LED icons
		 */

		Dimension buttonDimension = new Dimension(Sizes.overviewButtonWidth,
				Sizes.overviewButtonHeight);
		// All three LED labels share one preferred size, so the LED column keeps the same width
		// for every row.
		labelGrippedLED.setPreferredSize(buttonDimension);
		labelReleasedLED.setPreferredSize(buttonDimension);
		labelClosedLED.setPreferredSize(buttonDimension);

		// The single constraints object is reused, so each field is set again before every add.
		// GridBagLayout copies the constraints at add time, so later changes do not move
		// components already added. The LEDs sit in column 8 in this row order: released in row 2,
		// gripped in row 3, closed in row 4.
		gbc_panel.gridx = 8;
		gbc_panel.gridy = 3;
		gbc_panel.anchor = GridBagConstraints.LINE_START;
		gbc_panel.fill = GridBagConstraints.BOTH;
		gbc_panel.gridwidth = 1;
		gbc_panel.gridheight = 1;
		panel.add(labelGrippedLED, gbc_panel);

		gbc_panel.gridx = 8;
		gbc_panel.gridy = 2;
		gbc_panel.anchor = GridBagConstraints.LINE_START;
		gbc_panel.fill = GridBagConstraints.BOTH;
		gbc_panel.gridwidth = 1;
		gbc_panel.gridheight = 1;
		panel.add(labelReleasedLED, gbc_panel);

		gbc_panel.gridx = 8;
		gbc_panel.gridy = 4;
		gbc_panel.anchor = GridBagConstraints.LINE_START;
		gbc_panel.fill = GridBagConstraints.BOTH;
		gbc_panel.gridwidth = 1;
		gbc_panel.gridheight = 1;
		panel.add(labelClosedLED, gbc_panel);

		/*
		 * Messages frame
		 */

		gbc_panel.gridx = 10;
		gbc_panel.gridy = 3;
		gbc_panel.anchor = GridBagConstraints.LINE_START;
		gbc_panel.fill = GridBagConstraints.HORIZONTAL;
		// Each caption spans columns 10 to 12 and uses the same row as its LED, so "Is Gripped"
		// lines up with labelGrippedLED, and likewise for the other two.
		gbc_panel.gridwidth = 3;
		gbc_panel.gridheight = 1;
		JLabel grippedLabel = new JLabel("Is Gripped");
		grippedLabel.setFont(new Font("dejavu", Font.BOLD,
				Sizes.fontSizeSetupPage));
		panel.add(grippedLabel, gbc_panel);

		gbc_panel.gridx = 10;
		gbc_panel.gridy = 2;
		gbc_panel.anchor = GridBagConstraints.LINE_START;

		gbc_panel.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel.gridwidth = 3;
		gbc_panel.gridheight = 1;
		JLabel releasedLabel = new JLabel("Is Released");
		releasedLabel.setFont(new Font("dejavu", Font.BOLD,
				Sizes.fontSizeSetupPage));
		panel.add(releasedLabel, gbc_panel);

		gbc_panel.gridx = 10;
		gbc_panel.gridy = 4;
		gbc_panel.anchor = GridBagConstraints.LINE_START;
		gbc_panel.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel.gridwidth = 3;
		gbc_panel.gridheight = 1;
		JLabel closedLabel = new JLabel("Is Closed");
		closedLabel.setFont(new Font("dejavu", Font.BOLD,
				Sizes.fontSizeSetupPage));
		panel.add(closedLabel, gbc_panel);

		/*
		 * Add frame border
		 */
		JSeparator frameBorder = new JSeparator();
		frameBorder.setBorder(BorderFactory.createLineBorder(
				Sizes.urcapColorLightGray2, Sizes.urcapBorderWidthNormal));

		// A fresh constraints object avoids carrying over the anchor and sizes set above. Spanning
		// all 23 columns of row 0 lets the line border draw as a bar across the top.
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
	 * 
	 * @return JButton Set Grip button
	 */
	public JButton getGrippButton() {
		// Returns the same instance that getButtonsPanel placed, so listeners attached here act on
		// the visible button.
		return grippedButton;
	}

	/**
	 * 
	 * @return JButton Set Release button
	 * 
	 */
	public JButton getReleaseButton() {
		return releasedButton;
	}

	/**
	 * 
	 * @return JButton SetWorkpiece button
	 */
	public JButton getWorkpieceButton() {
		// This button is created in the constructor but getButtonsPanel never places it; callers
		// reach it only through this getter.
		return setWorkpiece;
	}

	/**
	 * Access Gripped Label
	 * @return JLabel
	 */
	public JLabel getIsGrippedLED() {
		return labelGrippedLED;
	}

	/**
	 * Access Released Label
	 * @return JLabel
	 */
	public JLabel getIsReleasedLED() {
		return labelReleasedLED;
	}

	/**
	 * Access Closed Label
	 * @return JLabel
	 */
	public JLabel getIsClosedLED() {
		return labelClosedLED;
	}

	/**
	 * Set LED icon to gripped label
	 * @param in State
	 */
	public void setGrippedLED(boolean in) {
		// A new ImageIcon is built from the shared static image on every call, so the icon
		// reflects whichever images the latest constructor loaded.
		if (in) {
			labelGrippedLED.setIcon(new ImageIcon(on));
		} else {
			labelGrippedLED.setIcon(new ImageIcon(off));
		}
	}

	/**
	 * Set LED icon to released label
	 * @param in State
	 */
	public void setReleasedLED(boolean in) {
		if (in) {
			labelReleasedLED.setIcon(new ImageIcon(on));
		} else {
			labelReleasedLED.setIcon(new ImageIcon(off));
		}
	}

	/**
	 * Set LED icon to closed label
	 * @param in State
	 */
	public void setClosedLED(boolean in) {
		if (in) {
			labelClosedLED.setIcon(new ImageIcon(on));
		} else {
			labelClosedLED.setIcon(new ImageIcon(off));
		}
	}
}
