package zimmer.UI.InstallationComponents;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.border.EtchedBorder;

import zimmer.Constants.Numbers.Sizes;
import zimmer.UR.Style;

/**
 * This class provides the view/GUI for the panel to map the signals between the SCM and gripper, on the top level of the gripper architecture.
 * This includes the base flow which is composed of three main sections, the header, body and footer.
 * In order to render the final code properly the container box layout will hold this class.
 *
 */
public class ScmGripperConnection {

	// Foot Button
	private JButton nextButton = new JButton();
	/**
	 * Placeholder only: setupViewCard() replaces both fields with the footer's own buttons, so
	 * before that call the getters return buttons that are never shown.
	 */
	private JButton backButton = new JButton();

	// Body
	private JPanel contentViewPane;

	// Header
	private GBLHeader gblHead;
	private JPanel gblHeadPanel;

	// Footer
	private GBLFoot gblFoot;
	private JPanel gblFootPanel;

	// Style
	private Style style;

	// Selection
	private int selectedCommandIndex;
	private int selectedOutputIndex;

	// Sizes
	private int headerHeight;
	private int bodyHeight;
	private int footHeight;

	// UI
	private CommandButton[][] commandButtons = new CommandButton[2][6];
	/**
	 * Indexed [column][row]: two command columns and three output columns, six rows each. The
	 * constructor fills every cell, so no entry is left null.
	 */
	private ButtonAndIconLabel[][] outButtons = new ButtonAndIconLabel[3][6];
	private CommandButton selectedCommandButton;
	private boolean defaultConnectionInUse;

	// Fonts
	private Font buttonFont;

	/*
	 * Constructor which runs through and creates all main buttons.
	 */
	public ScmGripperConnection(Style style) {
		this.style = style;

		gblHead = new GBLHeader(style);
		gblHeadPanel = gblHead.getGBLHeader();

		gblFoot = new GBLFoot(style);
		gblFootPanel = gblFoot.getGBLFoot();

		// Set for style
		nextButton.setFocusPainted(false);
		backButton.setFocusPainted(false);

		headerHeight = style.getUiInstallationTabHeaderHeight();
		bodyHeight = style.getUiInstallationTabBodyHeight();
		footHeight = style.getUiInstallationTabFootHeight();

		// -1 means nothing is selected yet.
		selectedCommandIndex = -1;
		selectedOutputIndex = -1;

		buttonFont = new Font("dejavu", Font.PLAIN, style.getUiFontSizeMedium());

		// One pass per body row; each row gets its two command buttons and three output buttons.
		// Zero margins let the text use the full cell width.
		for(int i = 0; i < 6; i++) {
			commandButtons[0][i] = new CommandButton();
			commandButtons[0][i].getCmdButton().setFocusPainted(false);
			commandButtons[0][i].getCmdButton().setFont(buttonFont);
			commandButtons[0][i].getCmdButton().setMargin(new Insets(0, 0, 0, 0));

			commandButtons[1][i] = new CommandButton();
			commandButtons[1][i].getCmdButton().setFocusPainted(false);
			commandButtons[1][i].getCmdButton().setFont(buttonFont);
			commandButtons[1][i].getCmdButton().setMargin(new Insets(0, 0, 0, 0));

			outButtons[0][i] = new ButtonAndIconLabel(style);
			outButtons[0][i].getButton().setFont(buttonFont);
			outButtons[0][i].getButton().setMargin(new Insets(0, 0, 0, 0));

			outButtons[1][i] = new ButtonAndIconLabel(style);
			outButtons[1][i].getButton().setFont(buttonFont);
			outButtons[1][i].getButton().setMargin(new Insets(0, 0, 0, 0));

			outButtons[2][i] = new ButtonAndIconLabel(style);
			outButtons[2][i].getButton().setFont(buttonFont);
			outButtons[2][i].getButton().setMargin(new Insets(0, 0, 0, 0));
		}

		// Starts true; only the setter changes it.
		defaultConnectionInUse = true;
	}

	/**
	 * This method is called from the driver class for the page and builds the main page with all its components.
	 *
	 * @param contentPane
	 * @return Final JPanel with page content.
	 */
	public JPanel setupViewCard(JPanel contentPane) {

		int colWith = style.getUiInstallationTabGridColWidth();
		int colGutter = style.getUiInstallationTabGridColGutter();
		// Twelve grid columns and the eleven gutters between them, e.g. 50 px columns and 10 px
		// gutters give 600 + 110 = 710 px.
		int frameWidth = ((colWith * 12) + (colGutter * 11));

		// New JPanel which will hold base elements
		JPanel panel = new JPanel();

		// Temporary JPanels for holding onto sub-assemblies
		JPanel bodyPanel = null;

		// Set the local content pane
		contentViewPane = contentPane;

		// Create layout to control the overall flow of the page
		GridBagLayout gbl_pane = new GridBagLayout();
		gbl_pane.columnWidths = new int[] { frameWidth };
		gbl_pane.columnWeights = new double[] { Double.MIN_VALUE };
		// Header, body and footer take fixed heights from the style; getBodyPanel() divides the
		// same style body height into its six button rows.
		gbl_pane.rowHeights = new int[] { headerHeight, bodyHeight, footHeight };
		gbl_pane.rowWeights = new double[] { Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE };

		// Set the 'pane' JPanel to the created layout
		panel.setLayout(gbl_pane);

		// Create a GridBagConstraints which will control the sizing and position of the current component placement
		// Set up the location and constraints for the header box
		GridBagConstraints gbcHead = new GridBagConstraints();
		GridBagConstraints gbcBody = new GridBagConstraints();
		GridBagConstraints gbcFoot = new GridBagConstraints();

		// Set location for the header
		gbcHead.gridx = 0;
		gbcHead.gridy = 0;
		gbcHead.fill = GridBagConstraints.BOTH;

		// Set location for the body
		gbcBody.gridx = 0;
		gbcBody.gridy = 1;
		gbcBody.fill = GridBagConstraints.BOTH;

		// Set location for the footer
		gbcFoot.gridx = 0;
		gbcFoot.gridy = 2;
		gbcFoot.fill = GridBagConstraints.BOTH;

		// Call methods to create components and get back respective sub-assembly container JPanels
		// Call method to setup the body panel component
		bodyPanel = getBodyPanel();

		// Add the components to the base JPanel
		panel.add(gblHeadPanel, gbcHead);
		panel.add(bodyPanel, gbcBody);
		panel.add(gblFootPanel, gbcFoot);

		// Set the preferred start-up foot-section button context
		nextButton = gblFoot.getBtnNext();
		// From here on the fields hold the footer's buttons, so callers must fetch them through
		// the getters after this method. On this page both start enabled.
		nextButton.setEnabled(true);

		backButton = gblFoot.getBtnBack();
		backButton.setEnabled(true);

		// This page has no delete action, so the footer's delete button is disabled and hidden.
		gblFoot.getBtnDelete().setEnabled(false);
		gblFoot.getBtnDelete().setVisible(false);

		// Return the panel for display
		return panel;
	}

	/**
	 * This method is called from setupViewCard().
	 * It performs the body panel setup for the page.
	 * @return The created body JPanel
	 */
	private JPanel getBodyPanel() {

		int colWith = style.getUiInstallationTabGridColWidth();
		int colGutter = style.getUiInstallationTabGridColGutter();
		int bodyHeight = style.getUiInstallationTabBodyHeight();

		// Integer division, e.g. a 305 px body gives 50 px per row, a 10 px gap and a 40 px
		// button; the 5 px left over goes to the last layout row.
		int bodyBtnHeight = bodyHeight / 6; // Six button rows
		int bodyBtnGap = bodyBtnHeight * 2 / 10; // 1/5 of each row is used as the gap
		bodyBtnHeight = bodyBtnHeight - bodyBtnGap;
		
		// Internal panels used for holding components
		JPanel panel = new JPanel();

		// Define the layout manager for the panel
		GridBagLayout gbl_panel = new GridBagLayout();

		// Alternating widths: even indices 0 to 22 are the twelve columns, odd indices the eleven
		// gutters. The last column is 3 px narrower than the rest.
		gbl_panel.columnWidths = new int[] { colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith - 3 };
		// One weight per entry in columnWidths, 23 in all.
		gbl_panel.columnWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0 };
		// Thirteen rows: six gap/button pairs with buttons on odd rows 1 to 11, then a final row
		// taking the remainder, so the rows always sum to bodyHeight.
		gbl_panel.rowHeights = new int[] { bodyBtnGap, bodyBtnHeight, bodyBtnGap, bodyBtnHeight, bodyBtnGap, bodyBtnHeight, bodyBtnGap, bodyBtnHeight, bodyBtnGap, bodyBtnHeight, bodyBtnGap, bodyBtnHeight, bodyHeight - ((bodyBtnHeight + bodyBtnGap) * 6)};
		gbl_panel.rowWeights = new double[] { Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE };

		// Set the panel the layout manager
		panel.setLayout(gbl_panel);	

		// Container which is used to hold the gripper frame and its control constraints.  Frame and gripper icon control surface
		GridBagConstraints gbcFrameSeparator = new GridBagConstraints();
		// Gutter 11 splits the command cells 0-10 from the output cells 12-22. Spanning rows 0-11
		// covers all six button rows but not the remainder row.
		gbcFrameSeparator.gridx = 11; // Set in a column between the commands and the status images and labels
		gbcFrameSeparator.gridy = 0; // top edge of the panel
		gbcFrameSeparator.gridwidth = 1; // 1 column wide
		gbcFrameSeparator.gridheight = 12; // 12 rows high
		gbcFrameSeparator.fill = GridBagConstraints.BOTH;  // Allow the frame to grow and fill any ending space
		JSeparator frameSeparator = new JSeparator();
		int separatorBorderWidth = Sizes.urcapBorderWidthNormal;
		// The V3 style keeps the normal border width; any other style switches to the wide width,
		// which then also sets the insets below and the LED-to-button gap in createRow().
		if(style.getUiStyle() == Sizes.urUI_V3Style) {
			// Set a border for each v3 screen separator
			frameSeparator.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
			frameSeparator.setPreferredSize(new Dimension(separatorBorderWidth, 200));
		} else {
			// Set a border for each v5 screen separator
			frameSeparator.setBorder(BorderFactory.createLineBorder(Sizes.urcapColorLightGray2, Sizes.urcapBorderWidthWide));
			frameSeparator.setPreferredSize(new Dimension(separatorBorderWidth, 300));
			separatorBorderWidth = Sizes.urcapBorderWidthWide;
		}
		int insetRight = separatorBorderWidth;
		// The cell is one gutter wide and the insets leave one border width for the separator near
		// its right edge. E.g. a 20 px gutter and a 2 px width give 16 px left, 2 px right and 2
		// px for the line. A gutter under twice the width makes the left inset negative.
		int insetLeft = colGutter - (insetRight + separatorBorderWidth);
		gbcFrameSeparator.insets = new Insets(0, insetLeft, 0, insetRight);
		panel.add(frameSeparator, gbcFrameSeparator);

		// Add the button, LED, and button for each line
		int yPos = 1; // Skip the gap row above the first button
		for(int i = 0; i < 6; i++) {
			// separatorBorderWidth doubles as the gap between each LED and its output button.
			createRow(panel, commandButtons[0][i], commandButtons[1][i], outButtons[0][i].getIconLabel(), outButtons[0][i].getButton(), outButtons[1][i].getIconLabel(), outButtons[1][i].getButton(), outButtons[2][i].getIconLabel(), outButtons[2][i].getButton(), yPos, separatorBorderWidth);
			yPos += 2; // Skip the gap row between buttons
		}

		// Return the body panel
		return panel;
	}

	/**
	 * This method is called from getBodyPanel.
	 * This method creates each of the six button lines in the body panel.
	 * The method takes in all the various structures and places them.
	 *
	 * @param panel JPanel Where the components will be placed
	 * @param commandButtonCol0 The command button in column 0
	 * @param commandButtonCol1 The command button in column 1
	 * @param labelLedCol0 The LED label for output column 0
	 * @param outButtonCol0 The output button for output column 0
	 * @param labelLedCol1 The LED label for output column 1
	 * @param outButtonCol1 The output button for output column 1
	 * @param labelLedCol2 The LED label for output column 2
	 * @param outButtonCol2 The output button for output column 2
	 * @param yPlacement The row it is located in / vertical placement
	 * @param gap The extra space added left of each output button, next to the LED
	 */
	public void createRow(JPanel panel, CommandButton commandButtonCol0, CommandButton commandButtonCol1, JLabel labelLedCol0, JButton outButtonCol0, JLabel labelLedCol1, JButton outButtonCol1, JLabel labelLedCol2, JButton outButtonCol2, int yPlacement, int gap) {
		// Calculate the gap of the button based on the left side gap of the LED
		int insetLeft = labelLedCol0.getIcon().getIconWidth() + gap;

		// Command button 1
		GridBagConstraints gbcBtnCommand = new GridBagConstraints();
		// labelLedCol0 must already carry an icon: its width plus gap, computed above, is the left
		// inset for all three output buttons in this row, e.g. a 24 px LED and a 2 px gap give 26
		// px.
		gbcBtnCommand.anchor = GridBagConstraints.CENTER;
		gbcBtnCommand.fill = GridBagConstraints.BOTH;
		gbcBtnCommand.gridheight = 1; // One row high
		// Five cells are three columns and the two gutters between them.
		gbcBtnCommand.gridwidth = 5; // 5 columns wide
		gbcBtnCommand.gridy = yPlacement;

		gbcBtnCommand.gridx = 0; // Column 0 positioning
		panel.add(commandButtonCol0.getCmdButton(), gbcBtnCommand);
		
		gbcBtnCommand.gridx = 6; // Column 6 positioning, 1 column of gap
		panel.add(commandButtonCol1.getCmdButton(), gbcBtnCommand);
		
		GridBagConstraints gbcLed = new GridBagConstraints();
		// The LED and the output button start in the same cell: the LED sits at the left edge
		// unstretched, and the button's left inset keeps it clear of the LED.
		gbcLed.anchor = GridBagConstraints.WEST;
		gbcLed.gridy = yPlacement;
		
		GridBagConstraints gbcButton = new GridBagConstraints();
		gbcButton.anchor = GridBagConstraints.EAST;
		gbcButton.fill = GridBagConstraints.BOTH;
		gbcButton.insets = new Insets(Sizes.insetsZero, insetLeft, Sizes.insetsZero, Sizes.insetsZero);
		gbcButton.gridy = yPlacement;
		// Three cells are two columns and the gutter between them.
		gbcButton.gridwidth = 3;

		// Output column 0
		gbcLed.gridx = 12;
		// Output columns start 4 cells apart (12, 16, 20), so gutters 15 and 19 stay empty between
		// them.
		gbcButton.gridx = 12;
		
		panel.add(labelLedCol0, gbcLed);
		panel.add(outButtonCol0, gbcButton);
		
		// Output column 1
		gbcLed.gridx = 16;
		gbcButton.gridx = 16;
		
		panel.add(labelLedCol1, gbcLed);
		panel.add(outButtonCol1, gbcButton);
		
		// Output column 2
		gbcLed.gridx = 20;
		gbcButton.gridx = 20;
		
		panel.add(labelLedCol2, gbcLed);
		panel.add(outButtonCol2, gbcButton);
	}

	// Getters and Setters for UI components
	public JButton getBackButton() {
		// Returns the footer's back button only after setupViewCard() has run.
		return backButton;
	}

	public JButton getNextButton() {
		return nextButton;
	}

	public JPanel getContentViewPane() {
		return contentViewPane;
	}

	public int getSelectedCommandIndex() {
		return selectedCommandIndex;
	}

	public int getSelectedOutputIndex() {
		return selectedOutputIndex;
	}

	public void setSelectedCommandIndex(int selectedIndex) {
		this.selectedCommandIndex = selectedIndex;
	}

	public void setSelectedOutputIndex(int selectedIndex) {
		this.selectedOutputIndex = selectedIndex;
	}

	public Style getStyle() {
		return style;
	}

	public GBLHeader getGblHead() {
		return gblHead;
	}

	public GBLFoot getGblFoot() {
		return gblFoot;
	}

	public CommandButton[][] getCommandButtons() {
		return commandButtons;
	}

	public ButtonAndIconLabel[][] getOutButtons() {
		return outButtons;
	}

	public CommandButton getSelectedCommandButton() {
		return selectedCommandButton;
	}
	
	public void setSelectedCommandButton(CommandButton selectedCommandButton) {
		this.selectedCommandButton = selectedCommandButton;
	}
	
	public boolean isDefaultConnectionInUse() {
		return defaultConnectionInUse;
	}

	public void setDefaultConnectionInUse(boolean defaultConnectionInUse) {
		this.defaultConnectionInUse = defaultConnectionInUse;
	}
}
