/*
 * Builds the installation wizard page where six grippers each get a control-type combo box, an
 * editable name and a Manual Control button, framed by a shared header and a footer that holds the
 * progress bar and the navigation buttons. The constructor creates the header and footer, sets the
 * header text and sets the progress bar to 80. setupViewCard must then be called to stack header,
 * body and footer in one panel; only after that do the back and next getters return the footer's
 * own buttons. The body grid is sized from the Style column, gutter and body-height values. The
 * selected command index and the gripper page number are plain values stored for callers.
 */
package zimmer.UI.InstallationComponents;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import zimmer.Constants.Strings.English.zimmerProgramNodeStrings;
import zimmer.UR.Style;

public class ScmMatchGrippersSetup {

	/*
	 * // Widgets of this menu
	 */
	private JButton nextButton = new JButton();
	private JButton backButton = new JButton();

	/*
	 * // Header
	 */
	private JPanel contentViewPane;
	private GBLHeader gblHead;
	private JPanel gblHeadPanel;

	/*
	 * // Foot - progress bar and navigation buttons
	 */
	private GBLFoot gblFoot;
	private JPanel gblFootPanel;
	/*
	 * // Alignment and colors
	 */
	private Style style;

	/*
	 * // Trigger how the main control panel element will be refreshed
	 */
	private int selectedCommandIndex;

	/*
	 * // Heights of header, body and foot
	 */
	private int headerHeight;
	private int bodyHeight;
	private int footHeight;

	/*
	 * Widgets specific to this menu
	 */
	private JButton manualControlGripper1 = new JButton("Manual Control");
	private JButton manualControlGripper2 = new JButton("Manual Control");
	private JButton manualControlGripper3 = new JButton("Manual Control");
	private JButton manualControlGripper4 = new JButton("Manual Control");
	private JButton manualControlGripper5 = new JButton("Manual Control");
	private JButton manualControlGripper6 = new JButton("Manual Control");

	/**
	 * All six combo boxes are filled from the same shared string array, so they offer identical
	 * choices in that array's order.
	 */
	private JComboBox scmMatchTypeSelectionGripper1 = new JComboBox(
			zimmerProgramNodeStrings.scmMatchGripperTypesStrings);
	private JComboBox scmMatchTypeSelectionGripper2 = new JComboBox(
			zimmerProgramNodeStrings.scmMatchGripperTypesStrings);
	private JComboBox scmMatchTypeSelectionGripper3 = new JComboBox(
			zimmerProgramNodeStrings.scmMatchGripperTypesStrings);
	private JComboBox scmMatchTypeSelectionGripper4 = new JComboBox(
			zimmerProgramNodeStrings.scmMatchGripperTypesStrings);
	private JComboBox scmMatchTypeSelectionGripper5 = new JComboBox(
			zimmerProgramNodeStrings.scmMatchGripperTypesStrings);
	private JComboBox scmMatchTypeSelectionGripper6 = new JComboBox(
			zimmerProgramNodeStrings.scmMatchGripperTypesStrings);

	/**
	 * Default names number the grippers 1 to 6; the fields stay editable.
	 */
	private JTextField scmMatchNameOfGripper1 = new JTextField("Gripper 1");
	private JTextField scmMatchNameOfGripper2 = new JTextField("Gripper 2");
	private JTextField scmMatchNameOfGripper3 = new JTextField("Gripper 3");
	private JTextField scmMatchNameOfGripper4 = new JTextField("Gripper 4");
	private JTextField scmMatchNameOfGripper5 = new JTextField("Gripper 5");
	private JTextField scmMatchNameOfGripper6 = new JTextField("Gripper 6");

	private JLabel scmMatchGripperTypeLabel = new JLabel(
			"Gripper Control Type:");
	private JLabel scmMatchGripperNameLabel = new JLabel("Gripper Name:");

	/**
	 * The three row heights are read from Style once here, so setupViewCard uses the values
	 * current at construction, while getBodyControlPanel rereads the body height each time it
	 * builds.
	 */
	public ScmMatchGrippersSetup(Style style) {

		/*
		 * // Link this instance with the handle UI scaling values and colors
		 * (style)
		 */
		this.style = style;

		// Header and footer are created once and reused by every setupViewCard call; Swing gives a
		// component one parent, so a second call moves them into the new card.
		gblHead = new GBLHeader(style);
		gblHeadPanel = gblHead.getGBLHeader();

		gblFoot = new GBLFoot(style);
		gblFootPanel = gblFoot.getGBLFoot();

		nextButton.setFocusPainted(false);
		backButton.setFocusPainted(false);

		/*
		 * // Create GBL-Layout for this install step.
		 */
		headerHeight = style.getUiInstallationTabHeaderHeight();
		bodyHeight = style.getUiInstallationTabBodyHeight();
		footHeight = style.getUiInstallationTabFootHeight();
		// -1 means no command is selected until setSelectedCommandIndex is called.
		selectedCommandIndex = -1;
		gblHead.setHeaderLabelText("MATCH: Please complete the setup. ");
		// Progress is set to 80 on construction and is not changed anywhere else in this class.
		gblFoot.getProgressBar().setValue(80);
	}

	/**
	 * Builds and returns a one-column, three-row card; contentPane is only remembered for
	 * getContentViewPane and the card is not added to it here.
	 */
	public JPanel setupViewCard(JPanel contentPane) {

		int colWith = style.getUiInstallationTabGridColWidth();
		int colGutter = style.getUiInstallationTabGridColGutter();

		// Width of 12 grid columns plus the 11 gutters between them, e.g. 60 px columns and 20 px
		// gutters give 720 + 220 = 940 px.
		int frameWidth = colWith * 12 + colGutter * 11;

		JPanel panel = new JPanel();
		contentViewPane = contentPane;

		GridBagLayout gbl_pane = new GridBagLayout();

		gbl_pane.columnWidths = new int[] { frameWidth };
		gbl_pane.columnWeights = new double[] { Double.MIN_VALUE };
		gbl_pane.rowHeights = new int[] { headerHeight, bodyHeight, footHeight };
		gbl_pane.rowWeights = new double[] { Double.MIN_VALUE, Double.MIN_VALUE,
				Double.MIN_VALUE };
		panel.setLayout(gbl_pane);

		GridBagConstraints gbcHead = new GridBagConstraints();
		GridBagConstraints gbcBody = new GridBagConstraints();
		GridBagConstraints gbcFoot = new GridBagConstraints();

		// grid will be placed in this position
		gbcHead.gridx = 0;
		gbcHead.gridy = 0;
		gbcHead.fill = GridBagConstraints.BOTH;

		gbcBody.gridx = 0;
		gbcBody.gridy = 1;
		gbcBody.fill = GridBagConstraints.BOTH;

		gbcFoot.gridx = 0;
		gbcFoot.gridy = 2;
		gbcFoot.fill = GridBagConstraints.BOTH;

		// The body is rebuilt on every call and bodyPanel keeps the newest one; the gripper
		// widgets are fields, so they move into the new body.
		bodyPanel = getBodyControlPanel();

		/*
		 * Collect all subPanels (and this one as well) and pack them into the
		 * panel we only want this view to see and return this aggregator-panel.
		 */
		panel.add(gblHeadPanel, gbcHead);
		panel.add(bodyPanel, gbcBody);
		panel.add(gblFootPanel, gbcFoot);

		/*
		 * // Store the buttons pressed - button in this menu must return and it
		 * must be able to detect the next-button press.
		 */
		nextButton = gblFoot.getBtnNext();
		nextButton.setEnabled(true);
		backButton = gblFoot.getBtnBack();
		backButton.setEnabled(true);

		// On this page only back and next stay usable.
		gblFoot.getBtnDelete().setEnabled(false);
		gblFoot.getBtnDelete().setVisible(false);

		return panel;
	}

	private JPanel bodyPanel;

	/**
	 * Lays out a 23-column by 21-row grid: even column indices are content columns and odd ones
	 * are gutters, while odd row indices hold content and even ones are gaps.
	 */
	private JPanel getBodyControlPanel() {

		/*
		 * // Definitions
		 */
		int colWith = style.getUiInstallationTabGridColWidth();
		int colGutter = style.getUiInstallationTabGridColGutter();

		// Fill the available height (minus height of the footer).
		int bodyRowsCount = 10;

		int bodyHeight = style.getUiInstallationTabBodyHeight();

		// Ten row slots share the body height, and 20 percent of each slot becomes the gap above
		// it; e.g. bodyHeight 415 gives a slot of 41, a gap of 82 / 10 = 8 and a content row of
		// 33.
		int bodyRowHeight = bodyHeight / bodyRowsCount;
		int bodyRowGap = (bodyRowHeight * 2) / 10;
		bodyRowHeight = bodyRowHeight - bodyRowGap;

		JPanel panel = new JPanel();
		GridBagLayout gbl_panel = new GridBagLayout();

		// Twelve colWith columns alternate with eleven gutters; the last column is 3 px narrower,
		// so the body is 3 px narrower than the frame width used in setupViewCard.
		gbl_panel.columnWidths = new int[] { colWith, colGutter, colWith,
				colGutter, colWith, colGutter, colWith, colGutter, colWith,
				colGutter, colWith, colGutter, colWith, colGutter, colWith,
				colGutter, colWith, colGutter, colWith, colGutter, colWith,
				colGutter, colWith - 3 };

		gbl_panel.columnWeights = new double[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

		// The final row takes what integer division left over: with 415 it is 415 - (33 + 8) * 10
		// = 5, and it is 0 whenever the row maths divides evenly, e.g. 410.
		gbl_panel.rowHeights = new int[] { bodyRowGap, bodyRowHeight,
				bodyRowGap, bodyRowHeight, bodyRowGap, bodyRowHeight,
				bodyRowGap, bodyRowHeight, bodyRowGap, bodyRowHeight,
				bodyRowGap, bodyRowHeight, bodyRowGap, bodyRowHeight,
				bodyRowGap, bodyRowHeight, bodyRowGap, bodyRowHeight,
				bodyRowGap, bodyRowHeight,
				bodyHeight - (bodyRowHeight + bodyRowGap) * bodyRowsCount };

		gbl_panel.rowWeights = new double[] { Double.MIN_VALUE, Double.MIN_VALUE,
				Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
				Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
				Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
				Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
				Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
				Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
				Double.MIN_VALUE };

		panel.setLayout(gbl_panel);

		int gblPanelColumnWidthsSum = 0;
		for (int i = 0; i < gbl_panel.columnWidths.length; i++) {
			gblPanelColumnWidthsSum += gbl_panel.columnWidths[i];
		}

		/*
		 * Add specific Elements for this menu
		 */
		Font labelFont = new Font("dejavu", Font.BOLD,
				style.getUiFontSizeVeryLarge());
		// Both heading labels share one bold font sized from Style's very large font size.
		scmMatchGripperTypeLabel.setFont(labelFont);
		scmMatchGripperNameLabel.setFont(labelFont);

		/*
		 * // Place the stuff in here.... the GridBag
		 */
		GridBagConstraints gbcTypeBox = new GridBagConstraints();
		// One constraints object is reused for each row; GridBagLayout copies the constraints on
		// add, so changing gridy afterwards does not move components already placed.
		gbcTypeBox.anchor = GridBagConstraints.CENTER;
		gbcTypeBox.fill = GridBagConstraints.BOTH;
		gbcTypeBox.gridheight = 1;
		// gridx 2 with width 7 spans columns 2 to 8, that is four content columns and the three
		// gutters between them.
		gbcTypeBox.gridwidth = 7;
		gbcTypeBox.gridy = 3;
		gbcTypeBox.gridx = 2;
		// The heading sits in content row 3 and grippers 1 to 6 in the odd rows 5 to 15, leaving
		// rows 17 and 19 empty.
		panel.add(scmMatchGripperTypeLabel, gbcTypeBox);
		gbcTypeBox.gridy = 5;
		panel.add(scmMatchTypeSelectionGripper1, gbcTypeBox);
		gbcTypeBox.gridy = 7;
		panel.add(scmMatchTypeSelectionGripper2, gbcTypeBox);
		gbcTypeBox.gridy = 9;
		panel.add(scmMatchTypeSelectionGripper3, gbcTypeBox);
		gbcTypeBox.gridy = 11;
		panel.add(scmMatchTypeSelectionGripper4, gbcTypeBox);
		gbcTypeBox.gridy = 13;
		panel.add(scmMatchTypeSelectionGripper5, gbcTypeBox);
		gbcTypeBox.gridy = 15;
		panel.add(scmMatchTypeSelectionGripper6, gbcTypeBox);

		GridBagConstraints gbcGripperName = new GridBagConstraints();
		gbcGripperName.anchor = GridBagConstraints.CENTER;
		gbcGripperName.fill = GridBagConstraints.BOTH;
		gbcGripperName.gridheight = 1;
		gbcGripperName.gridwidth = 7;
		gbcGripperName.gridy = 3;
		// Names start at column 10, one gutter after the type boxes end at column 8, and span
		// through column 16.
		gbcGripperName.gridx = 10;
		panel.add(scmMatchGripperNameLabel, gbcGripperName);
		gbcGripperName.gridy = 5;
		panel.add(scmMatchNameOfGripper1, gbcGripperName);
		gbcGripperName.gridy = 7;
		panel.add(scmMatchNameOfGripper2, gbcGripperName);
		gbcGripperName.gridy = 9;
		panel.add(scmMatchNameOfGripper3, gbcGripperName);
		gbcGripperName.gridy = 11;
		panel.add(scmMatchNameOfGripper4, gbcGripperName);
		gbcGripperName.gridy = 13;
		panel.add(scmMatchNameOfGripper5, gbcGripperName);
		gbcGripperName.gridy = 15;
		panel.add(scmMatchNameOfGripper6, gbcGripperName);

		scmMatchTypeSelectionGripper6
				.setFont(scmMatchNameOfGripper1.getFont());

		/*
		 * // Button to Start the Manual Control of the gripper
		 */
		GridBagConstraints gbcBtnCommand = new GridBagConstraints();
		gbcBtnCommand.anchor = GridBagConstraints.CENTER;
		gbcBtnCommand.fill = GridBagConstraints.BOTH;
		gbcBtnCommand.gridheight = 1;
		gbcBtnCommand.gridwidth = 3;
		gbcBtnCommand.gridy = 5;
		// Buttons span columns 18 to 20, two content columns and the gutter between them; they
		// start at row 5 because no heading sits above them.
		gbcBtnCommand.gridx = 18;
		panel.add(manualControlGripper1, gbcBtnCommand);
		gbcBtnCommand.gridy = 7;
		panel.add(manualControlGripper2, gbcBtnCommand);
		gbcBtnCommand.gridy = 9;
		panel.add(manualControlGripper3, gbcBtnCommand);
		gbcBtnCommand.gridy = 11;
		panel.add(manualControlGripper4, gbcBtnCommand);
		gbcBtnCommand.gridy = 13;
		panel.add(manualControlGripper5, gbcBtnCommand);
		gbcBtnCommand.gridy = 15;
		panel.add(manualControlGripper6, gbcBtnCommand);

		return panel;
	}

	/***************************************************************************
	 * returns the contorl buttons of this application menu.
	 **************************************************************************/
	public JButton getBackButton() {
		return backButton;
	}

	public JButton getNextButton() {
		return nextButton;
	}

	public JPanel getContentViewPane() {
		return contentViewPane;
	}

	/***************************************************************************
	 * // Methods to control the refresh of the main control panel element
	 **************************************************************************/
	public int getSelectedCommandIndex() {
		return selectedCommandIndex;
	}

	public void setSelectedCommandIndex(int selectedIndex) {
		this.selectedCommandIndex = selectedIndex;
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

	/**
	 * Defaults to 0 and is only stored and returned by this class.
	 */
	private int pageForGripperNumber;

	public int getPageForGripperNumber() {
		return pageForGripperNumber;
	}

	public void setPageForGripperNumber(int pageForGripperNumber) {
		this.pageForGripperNumber = pageForGripperNumber;
	}

	/**
	 * Replaces the header text that the constructor set.
	 */
	public void setHeaderText(String newText) {
		gblHead.setHeaderLabelText(newText);
	}
}
