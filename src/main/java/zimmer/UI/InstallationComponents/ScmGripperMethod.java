/*
 * Builds one wizard card where the user chooses between a jaw gripper and a vacuum gripper, for
 * gripper 1 or gripper 2. The constructor derives the button size from the Style grid and loads
 * both button icons at that size. setupViewCard then stacks the GBLHeader panel, the body from
 * getBodyPanel and the GBLFoot panel in three rows, and takes over the foot's navigation buttons.
 * getBodyPanel reads the icons loaded by the constructor, and the next and back getters return the
 * foot's buttons only after setupViewCard has run. selectedIndex starts at -1 and changes only
 * through setSelectedIndex.
 */
package zimmer.UI.InstallationComponents;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import zimmer.Constants.Numbers.Sizes;
import zimmer.Constants.Strings.English.General;
import zimmer.UR.Style;

public class ScmGripperMethod {

	private JButton zimmerGripperButton = new JButton();
	private JButton vacuumGripperButton = new JButton();
	/**
	 * Fresh buttons until setupViewCard swaps in the foot's next and back buttons, so the getters
	 * return different objects before and after that call.
	 */
	private JButton nextButton = new JButton();
	private JButton backButton = new JButton();

	private JPanel contentViewPane;
	private GBLHeader gblHead;
	private JPanel gblHeadPanel;
	private GBLFoot gblFoot;
	private JPanel gblFootPanel;
	private Style style;
	private int selectedIndex;
	private int imageButtonWidth;
	private int headerHeight;
	private int bodyHeight;
	private int footHeight;
	private ImageIcon zimmerGripperIcon;
	private ImageIcon vacuumGripperIcon;
	/**
	 * Expected to be 1 or 2: setupViewCard picks the header text and progress value from it, and
	 * any other value leaves both as GBLHeader and GBLFoot set them.
	 */
	private int pageForGripperNumber;

	public ScmGripperMethod(Style style, int gripperNumber) {

		this.style = style;

		gblHead = new GBLHeader(style);
		gblHeadPanel = gblHead.getGBLHeader();

		gblFoot = new GBLFoot(style);
		gblFootPanel = gblFoot.getGBLFoot();

		zimmerGripperButton.setFocusPainted(false);
		vacuumGripperButton.setFocusPainted(false);

		/* Get grid width and gap */
		this.imageButtonWidth = Sizes.ioPageImageButtonWidthInColumns
				* style.getUiInstallationTabGridColWidth()
				+ Sizes.ioPageImageButtonWidthInGaps
						* style.getUiInstallationTabGridColGutter();

		/* Get Height */
		this.headerHeight = style.getUiInstallationTabHeaderHeight();
		this.bodyHeight = style.getUiInstallationTabBodyHeight();
		this.footHeight = style.getUiInstallationTabFootHeight();

		// Takes the button's left and right insets off its width so the scaled image fits inside
		// the border, e.g. width 300 with insets 5 and 5 gives a 290 wide icon.
		int imageButtonIconWidth = this.imageButtonWidth
				- (this.zimmerGripperButton.getInsets().left + this.zimmerGripperButton
						.getInsets().right);

		/* Set selectedIndex to -1 to indicate that no gripper is selected */
		this.selectedIndex = -1;

		/* Load the scaled button icons */
		try {
			// Both images are scaled to the icon width, with Sizes.keepRatio passed as the height.
			// Any failure, such as a resource that is not found, is only printed and leaves the
			// icon null. getBodyPanel reads zimmerGripperIcon's height, so it relies on this load
			// succeeding.
			this.zimmerGripperIcon = new ImageIcon(ImageIO.read(
					getClass().getResource(General.zimmerDeviceImagePath))
					.getScaledInstance(imageButtonIconWidth, Sizes.keepRatio,
							Image.SCALE_SMOOTH));
			this.vacuumGripperIcon = new ImageIcon(ImageIO.read(
					getClass().getResource(General.schmalzDeviceImagePath))
					.getScaledInstance(imageButtonIconWidth, Sizes.keepRatio,
							Image.SCALE_SMOOTH));
		} catch (Exception e) {
			System.out.println("Exception in constructor ScmGripperMethod: "
					+ e.toString());
		}

		// Read only by setupViewCard.
		this.pageForGripperNumber = gripperNumber;
	}

	/**
	 * Builds the view card in which the user selects the gripper type.
	 * 
	 * @param contentPane
	 * @return the card panel
	 */
	public JPanel setupViewCard(JPanel contentPane) {
		/* Get grid width and gap */
		int colWith = style.getUiInstallationTabGridColWidth();
		// frameWidth below spans 12 columns and the 11 gutters between them, e.g. width 50 and
		// gutter 10 give 600 + 110 = 710; getBodyPanel lays out the same 23 tracks.
		int colGutter = style.getUiInstallationTabGridColGutter();
		/* Calc frame width */
		int frameWidth = colWith * 12 + colGutter * (12 - 1);

		JPanel panel = new JPanel();
		// The only place this field is set, so getContentViewPane returns null until this method
		// has run.
		contentViewPane = contentPane;
		GridBagLayout gbl_pane = new GridBagLayout();

		/* Set and add content */
		gbl_pane.columnWidths = new int[] { frameWidth };
		gbl_pane.columnWeights = new double[] { Double.MIN_VALUE };
		gbl_pane.rowHeights = new int[] { this.headerHeight, this.bodyHeight,
				this.footHeight };
		gbl_pane.rowWeights = new double[] { Double.MIN_VALUE, Double.MIN_VALUE,
				Double.MIN_VALUE };
		panel.setLayout(gbl_pane);

		/* Set up grid constraints */
		GridBagConstraints gbcHead = new GridBagConstraints();
		GridBagConstraints gbcBody = new GridBagConstraints();
		GridBagConstraints gbcFoot = new GridBagConstraints();
		/* Position all panels */
		gbcHead.gridx = 0;
		gbcHead.gridy = 0;
		gbcHead.fill = GridBagConstraints.BOTH;
		gbcBody.gridx = 0;
		gbcBody.gridy = 1;
		gbcBody.fill = GridBagConstraints.BOTH;
		gbcFoot.gridx = 0;
		gbcFoot.gridy = 2;
		gbcFoot.fill = GridBagConstraints.BOTH;

		/* Get the content panel */
		JPanel bodyPanel = this.getBodyPanel();

		/* Add all panels */
		panel.add(gblHeadPanel, gbcHead);
		panel.add(bodyPanel, gbcBody);
		panel.add(gblFootPanel, gbcFoot);

		/* Set button references */
		this.nextButton = gblFoot.getBtnNext();
		// Next starts disabled and nothing in this class enables it. Back stays usable, and delete
		// is both disabled and hidden on this card.
		this.nextButton.setEnabled(false);
		this.backButton = gblFoot.getBtnBack();
		this.backButton.setEnabled(true);
		this.gblFoot.getBtnDelete().setEnabled(false);
		this.gblFoot.getBtnDelete().setVisible(false);

		// Gripper 1 sets the bar to 25 and gripper 2 sets it to 60; the two checks are independent
		// and other numbers match neither.
		if (this.pageForGripperNumber == 1) {
			this.gblHead.setHeaderLabelText("Gripper 1: Select the gripper type.");
			this.gblFoot.getProgressBar().setValue(25);
		}
		if (this.pageForGripperNumber == 2) {
			this.gblHead.setHeaderLabelText("Gripper 2: Select the gripper type.");
			this.gblFoot.getProgressBar().setValue(60);
		}

		return panel;
	}

	/**
	 * Get the body panel.
	 * 
	 * @return bodyPanel
	 */
	private JPanel getBodyPanel() {

		/* Get grid width and gap */
		int colWith = style.getUiInstallationTabGridColWidth();
		int colGutter = style.getUiInstallationTabGridColGutter();

		/* Calculate optimal button height to allow nice modal layout */
		int bodyBtnHeight = this.imageButtonWidth;
		// The button is square (its height equals imageButtonWidth). The spare body height is
		// split equally above and below it, e.g. body 400 and button 300 give 50 each; integer
		// division drops an odd pixel, and a button taller than the body makes the gap negative.
		int bodyBtnHeaderFootGap = (this.bodyHeight - bodyBtnHeight) / 2;
		// Whatever height is left after the icon, two lines of font size and the top and bottom
		// insets becomes the icon-text gap, e.g. 300 - (200 + 2*14 + 5 + 5) = 62. With the text
		// above, this pushes the icon to the bottom edge.
		int bodyBtnIconTextGap = bodyBtnHeight
				- (this.zimmerGripperIcon.getIconHeight()
						+ this.zimmerGripperButton.getFont().getSize() * 2
						+ this.zimmerGripperButton.getInsets().top + this.zimmerGripperButton
						.getInsets().bottom);

		/* Set up panel */
		JPanel panel = new JPanel();
		GridBagLayout gbl_panel = new GridBagLayout();

		/* Set and add content */
		gbl_panel.columnWidths = new int[] { colWith, colGutter, colWith,
				colGutter, colWith, colGutter, colWith, colGutter, colWith,
				colGutter, colWith, colGutter, colWith, colGutter, colWith,
				colGutter, colWith, colGutter, colWith, colGutter, colWith,
				colGutter, colWith };
		// The 23 column widths alternate 12 columns with 11 gutters, and zero weights keep every
		// track at its fixed width.
		gbl_panel.columnWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
				0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
				0.0, 0.0, 0.0, 0.0, 0.0 };
		gbl_panel.rowHeights = new int[] { bodyBtnHeaderFootGap, bodyBtnHeight,
				bodyBtnHeaderFootGap };
		gbl_panel.rowWeights = new double[] { Double.MIN_VALUE, Double.MIN_VALUE,
				Double.MIN_VALUE };
		panel.setLayout(gbl_panel);

		/* Set button icons and texts */
		/* Copy base font */
		Font f = this.zimmerGripperButton.getFont();
		// Both buttons derive their bold font from the jaw button's current font f, read before
		// either setFont call.
		this.zimmerGripperButton.setIcon(this.zimmerGripperIcon);
		this.zimmerGripperButton.setText("JAWS GRIPPER");
		this.zimmerGripperButton
				.setHorizontalTextPosition(SwingConstants.CENTER);
		this.zimmerGripperButton.setIconTextGap(bodyBtnIconTextGap);
		// Text centred above the icon, with bodyBtnIconTextGap between them.
		this.zimmerGripperButton
				.setVerticalTextPosition(SwingConstants.TOP);
		// OR-ing BOLD into the current style keeps any italic and is harmless if the font is
		// already bold.
		this.zimmerGripperButton.setFont(f.deriveFont(f.getStyle()
				| Font.BOLD));
		this.vacuumGripperButton.setIcon(this.vacuumGripperIcon);
		this.vacuumGripperButton.setText("VACUUM GRIPPER");
		this.vacuumGripperButton
				.setHorizontalTextPosition(SwingConstants.CENTER);
		this.vacuumGripperButton.setIconTextGap(bodyBtnIconTextGap);
		this.vacuumGripperButton
				.setVerticalTextPosition(SwingConstants.TOP);
		this.vacuumGripperButton.setFont(f.deriveFont(f.getStyle()
				| Font.BOLD));

		/* Set up grid constraints for button placement */
		GridBagConstraints gbcBtnSelection = new GridBagConstraints();
		gbcBtnSelection.gridy = 1;
		gbcBtnSelection.anchor = GridBagConstraints.CENTER;
		gbcBtnSelection.fill = GridBagConstraints.BOTH;
		// A span of 7 tracks covers 4 columns and 3 gutters. Starting at index 2, the jaw button
		// fills tracks 2 to 8 and the vacuum button fills 14 to 20, leaving tracks 9 to 13 between
		// them and two tracks at each edge.
		gbcBtnSelection.gridwidth = 7;
		gbcBtnSelection.gridheight = 1;
		gbcBtnSelection.gridx = 2;

		/* Add buttons to panel */
		panel.add(this.zimmerGripperButton, gbcBtnSelection);
		// Reusing one constraints object is fine because GridBagLayout keeps its own copy at each
		// add.
		gbcBtnSelection.gridx = 14;
		panel.add(this.vacuumGripperButton, gbcBtnSelection);

		return panel;
	}

	public JButton getBackButton() {
		return backButton;
	}

	public JButton getNextButton() {
		return nextButton;
	}
	
	public JPanel getContentViewPane() {
		return contentViewPane;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * No range check; -1 is the value the constructor uses for no selection.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public Style getStyle() {
		return style;
	}

	public JButton getZimmerGripperButton() {
		return zimmerGripperButton;
	}

	public JButton getVacuumGripperButton() {
		return vacuumGripperButton;
	}

	public GBLFoot getGblFoot() {
		return gblFoot;
	}
}
