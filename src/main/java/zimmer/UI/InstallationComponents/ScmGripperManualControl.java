package zimmer.UI.InstallationComponents;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import zimmer.Constants.Numbers.InstallationNode;
import zimmer.Constants.Numbers.Sizes;
import zimmer.Constants.Strings.English.zimmerProgramNodeStrings;
import zimmer.UR.Style;

/*
 * GUI and elements of page for controlling ScmGripper Manually.
 */

public class ScmGripperManualControl {
	private JButton nextButton = new JButton();
	private JButton backButton = new JButton();
	private JPanel contentViewPane;
	private GBLHeader gblHead;
	private JPanel gblHeadPanel;
	private GBLFoot gblFoot;
	private JPanel gblFootPanel;
		
	private JPanel bodyControlPanel;
	private JPanel bodyMissingConditionsInfoPanel;
	
	private Style style;
	
	private int controlViewScheme;
	private int headerHeight;
	private int bodyHeight;
	private int footHeight;
	
	/**
	 * The array sizes fix the indices used in the layout and setup methods: buttons 0 to 17,
	 * indicators 0 to 14.
	 */
	private CommandButton[] commandButtons = new CommandButton[18]; // Creation of several globally visible instances
	private StatusIndicator[] statusIndicators = new StatusIndicator[15];
	private StatusIndicator apiIndicator;
	
	private CommandButton selectedCommandButton;
	
	private String cardLayoutNameOfNext;
	private String cardLayoutNameOfBack;
	private int pageForGripperNumber;
	
	/**
	 * Text of labels on the missingConditions panel
	 */
	private JLabel labelTextCheckRobotSettings;
	private JLabel labelTextAPI;
	private JLabel labelTextRobotOn;
	private JLabel labelTextCommunicationInterface;
	private JLabel labelTextCommunicationInterfaceSettings;
	private JLabel labelTextCommunicationInterfaceSettingsDetails;
	private JLabel labelTextToolVoltage;
	private JLabel labelTextConnectScmCable;
	private JLabel labelTextConnectDeviceCable;
	
	/**
	 * The combobox is hidden until scheme 2 is set through setControlViewScheme.
	 */
	private JComboBox matchGripperTypeSelect = new JComboBox<String>(zimmerProgramNodeStrings.scmMatchGripperTypesStrings);
	private JComboBox workpieceNumberSelect = new JComboBox<String>();
	private JLabel labelWorkpieceNumberSelect = new JLabel("Workpiece Number to set:");
	private JLabel labelCurrentWorkpieceText = new JLabel("Active Workpiece Number (inputs read):");
	private JLabel labelCurrentWorkpieceNumber = new JLabel("<html> <p style=\"color:red;\">NOT&nbsp;VALID</p> </html>");
	private Icon conditionOkIcon;
	private Icon conditionNotOkIcon;
	private Icon conditionUnknownIcon;
	
	private int pageForGripperDeviceId; /* gripper Id of actual Gripper as shown in combo box*/ 
	private String storedHeaderText;

	/**
	 * Constructor Assignment of basic values. 
	 **/
	public ScmGripperManualControl(Style style) {
		
		this.style = style;
		this.gblHead = new GBLHeader(style);
		this.gblHeadPanel = this.gblHead.getGBLHeader();
		this.gblFoot = new GBLFoot(style);
		this.gblFootPanel = this.gblFoot.getGBLFoot();
		
		this.nextButton.setFocusPainted(false);
		this.backButton.setFocusPainted(false);
				
		this.headerHeight = style.getUiInstallationTabHeaderHeight();
		this.bodyHeight =   style.getUiInstallationTabBodyHeight();
		this.footHeight =   style.getUiInstallationTabFootHeight();
		
		
		this.controlViewScheme = 1;
		// This matches scheme 1 in setControlViewScheme, which hides the combobox.
		this.matchGripperTypeSelect.setVisible(false); //simple Gripper is case 1
				
		// Creational of standard command buttons and status indicators.
		Font buttonFont = new Font("dejavu", Font.PLAIN, style.getUiFontSizeMedium());;		
		for (int i = 0 ; i < commandButtons.length ; i++ ) {
			commandButtons[i] = new CommandButton();
			commandButtons[i].getCmdButton().setFocusPainted(false);
	
			// smaller button font
			commandButtons[i].getCmdButton().setFont(buttonFont);
			commandButtons[i].getCmdButton().setMargin(new Insets(0,0,0,0));
		}
		for (int i = 0 ; i < statusIndicators.length ; i++ ) {
			statusIndicators[i] = new StatusIndicator(style);
			// Placeholder text. setStatusIndicatorsText replaces it for all 15 indicators when
			// setupViewCard runs.
			statusIndicators[i].getStatusIndicatorLabel().setText("Indicator" + i);			
		}
		apiIndicator = new StatusIndicator(style);
		
		// Text of labels on the missingConditions panel
		this.labelTextCheckRobotSettings = new JLabel ("<html> Please set the following points correctly before you can control the gripper manually: </html>");
		this.labelTextRobotOn = new JLabel ("<html> Robot is switched on </html>");
		this.labelTextAPI = new JLabel ("<html> Zimmer API is running </html>");
		this.labelTextCommunicationInterface = new JLabel ("<html> Tool I/O: Communication Interface is enabled </html>");
		this.labelTextCommunicationInterfaceSettings = new JLabel ("<html> Tool I/O: Communication Interface is set up </html>");
		this.labelTextCommunicationInterfaceSettingsDetails = new JLabel ("<html><p style=\"font-size:9px\">"
				+ "Baud Rate = 115200 <br>Parity = None <br>Stop Bits = One <br>RX Idle Chars = 1.5 <br>TX Idle Chars = 3.5 </p> </html>");
		this.labelTextToolVoltage = new JLabel ("<html> Tool I/O: Tool Output Voltage is set to 24V </html>");
		this.labelTextConnectScmCable = new JLabel ("<html> Tool I/O: SCM is connected </html>");
		this.labelTextConnectDeviceCable = new JLabel ("<html> Tool I/O: Device is connected </html>");
		
		
		// Icons load in the order red, green, off. If one fails, the later ones stay null and the
		// labels get no icon. A missing resource makes getResource return null, ImageIO.read
		// rejects that with an exception, and the exception is only logged here.
		try {
			conditionNotOkIcon = new ImageIcon(ImageIO.read(getClass().getResource("/images/G5_led_red.png")));
			conditionOkIcon = new ImageIcon(ImageIO.read(getClass().getResource("/images/G5_led_green.png")));
			conditionUnknownIcon = new ImageIcon(ImageIO.read(getClass().getResource("/images/G5_led_off.png")));
			
			this.labelTextAPI.setIcon(conditionUnknownIcon);
			this.labelTextRobotOn.setIcon(conditionUnknownIcon);
			this.labelTextCommunicationInterface.setIcon(conditionUnknownIcon);
			this.labelTextToolVoltage.setIcon(conditionUnknownIcon);
			this.labelTextConnectScmCable.setIcon(conditionUnknownIcon);
			this.labelTextConnectDeviceCable.setIcon(conditionUnknownIcon);
			
		} catch (Exception e) {
			System.out.println("ScmGripperManualControl constructor error " + e.toString());
		}

	}

	/**
	 * This method builds the page panel with header, body and footer.
	 * @return pane JPanel including the main parts of the page
	 */
	public JPanel setupViewCard(JPanel contentPane) {
		
		// Layout Constants
		int colWith = this.style.getUiInstallationTabGridColWidth();
		int colGutter = this.style.getUiInstallationTabGridColGutter();
		// Twelve grid columns and eleven gutters. With colWith 60 and colGutter 20 this is 720 +
		// 220 = 940.
		int frameWidth = (colWith * 12) + (colGutter * 11);
		
		JPanel panel = new JPanel(); //main panel which holds the other three views
		
		this.contentViewPane = contentPane;
		
		GridBagLayout gbl_pane = new GridBagLayout();
		gbl_pane.columnWidths = new int[] { frameWidth };
		gbl_pane.columnWeights = new double[] { Double.MIN_VALUE };
		gbl_pane.rowHeights = new int[] { this.headerHeight, this.bodyHeight, this.footHeight };
		gbl_pane.rowWeights = new double[] { Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE };

		panel.setLayout(gbl_pane);

		// Constraints
		GridBagConstraints gbcHead = new GridBagConstraints();
		GridBagConstraints gbcBody = new GridBagConstraints();
		GridBagConstraints gbcFoot = new GridBagConstraints();

		gbcHead.gridx = 0;
		gbcHead.gridy = 0;
		gbcHead.fill = GridBagConstraints.BOTH;

		gbcBody.gridx = 0;
		gbcBody.gridy = 1;
		gbcBody.fill = GridBagConstraints.BOTH;

		gbcFoot.gridx = 0;
		gbcFoot.gridy = 2;
		gbcFoot.fill = GridBagConstraints.BOTH;
		
		//create GridBagLayouts for the body panels
		this.bodyControlPanel = getBodyControlPanel();
		this.bodyMissingConditionsInfoPanel = getBodyMissingConditionsInfoPanel();
		
		// This must run after both body panels are created above, because it dereferences both
		// fields. With false it leaves the control panel shown by default.
		showManualControlMissingConditions(false);
		
		// Add elements to panel
		panel.add(this.gblHeadPanel, gbcHead);
		// Both body panels are added to the same cell in row 1. Only one is visible at a time,
		// switched by showManualControlMissingConditions.
		panel.add(this.bodyControlPanel, gbcBody);
		panel.add(this.bodyMissingConditionsInfoPanel, gbcBody);
		panel.add(this.gblFootPanel, gbcFoot);
		
		// From here on the getters return the footer's own buttons. Before setupViewCard runs they
		// return the buttons created with the field declarations.
		this.nextButton = this.gblFoot.getBtnNext();
		this.nextButton.setEnabled(true);
		
		this.backButton = this.gblFoot.getBtnBack();
		this.backButton.setEnabled(true);
		
		this.gblFoot.getBtnDelete().setEnabled(false);
		this.gblFoot.getBtnDelete().setVisible(false);
		
		setStatusIndicatorsText();
		setStatusIndicatorsColor();
		setCommandButtonsText();
		
		return panel;
	}
	
	/**
	 * This method returns the GridBagLayout panel for the controls.
	 */
	private JPanel getBodyControlPanel(){
		
		// Ten gap/content pairs. getBodyMissingConditionsInfoPanel uses the same count and
		// formulas, so both panels line up in the shared cell.
		int bodyRowsCount = 10; // number of rows between status indicators or command buttons
		// Layout Constants
		int colWith = this.style.getUiInstallationTabGridColWidth();
		int colGutter = this.style.getUiInstallationTabGridColGutter();
		int bodyHeight = this.style.getUiInstallationTabBodyHeight();
		// Worked example for bodyHeight 505: row pitch 505 / 10 = 50, gap 50 * 2 / 10 = 10,
		// content row 40. The last entry of rowHeights then gets 505 - 50 * 10 = 5, which absorbs
		// the integer-division remainder.
		int bodyRowHeight = (bodyHeight / bodyRowsCount);
		int bodyRowGap = (bodyRowHeight * 2) / 10;

		bodyRowHeight = bodyRowHeight - bodyRowGap ;

		JPanel panel = new JPanel();
		
		GridBagLayout gbl_panel = new GridBagLayout();
		// There are 23 columns: 12 content columns at even indices 0 to 22, with 11 gutters at the
		// odd indices between them. The last column is 3 px narrower, so the sum is 3 less than
		// frameWidth in setupViewCard.
		gbl_panel.columnWidths = new int[] { colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith - 3};
		gbl_panel.columnWeights = new double[] { 0, 0,0,  0, 0, 0,  0, 0, 0,  0, 0 ,0,  0, 0 ,0,  0, 0 ,0,  0, 0 ,0,  0, 0};
		// There are 21 rows: ten gap/content pairs put content on the odd rows 1, 3, ... 19, plus
		// one remainder row at index 20. rowWeights below must keep the same 21 entries.
		gbl_panel.rowHeights = new int[] { bodyRowGap, bodyRowHeight,  bodyRowGap, bodyRowHeight,   bodyRowGap, bodyRowHeight,   bodyRowGap, bodyRowHeight,   bodyRowGap, bodyRowHeight, 
										   bodyRowGap, bodyRowHeight,  bodyRowGap, bodyRowHeight,   bodyRowGap, bodyRowHeight,   bodyRowGap, bodyRowHeight,   bodyRowGap, bodyRowHeight,
										   bodyHeight - ((bodyRowHeight + bodyRowGap) *  bodyRowsCount) };
		gbl_panel.rowWeights = new double[] { Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
											  Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
											  Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE} ;
		
		panel.setLayout(gbl_panel);
		
		// The sum sizes the nested seven-button row panel to the full width of this grid.
		int gblPanelColumnWidthsSum = 0; // calculate the sum of all column widths for later use
		for (int i = 0; i < gbl_panel.columnWidths.length; i++) {
			gblPanelColumnWidthsSum = gblPanelColumnWidthsSum + gbl_panel.columnWidths[i];
		}
		
		GridBagConstraints gbcBtnCommand = new GridBagConstraints();
		gbcBtnCommand.anchor = GridBagConstraints.CENTER;
		gbcBtnCommand.fill = GridBagConstraints.BOTH;
		
		
		// Start to place the command buttons and status indicators
		
		// ******************** BUTTONS in layout row 0 ********************************
		// BUTTONS for Grip and Release
		gbcBtnCommand.gridheight = 5;
		gbcBtnCommand.gridwidth = 7;
		gbcBtnCommand.gridy = 3;
		gbcBtnCommand.gridx = 2;
		panel.add(this.commandButtons[0].getCmdButton(), gbcBtnCommand); //Grip
		panel.add(this.commandButtons[9].getCmdButton(), gbcBtnCommand);
		
		gbcBtnCommand.gridy = 3;
		gbcBtnCommand.gridx = 14;
		panel.add(this.commandButtons[1].getCmdButton(), gbcBtnCommand); //Release
		panel.add(this.commandButtons[10].getCmdButton(), gbcBtnCommand);
		
		// ******************** BUTTONS in layout row 1 ********************************
		// - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -		
		if (InstallationNode.MANUAL_PAGE_WORKPIECE_SELECTION == InstallationNode.MANUAL_PAGE_WORKPIECE_SELECTION_BY_BITS) {
			JPanel panelRowOfSevenCommandButtons = 
					createRowOfSevenCommandButtons(gblPanelColumnWidthsSum, colGutter, bodyRowHeight + bodyRowGap,
													this.commandButtons[2] , this.commandButtons[3] , this.commandButtons[4] ,
													this.commandButtons[5] , this.commandButtons[6] , this.commandButtons[7] , this.commandButtons[8] ,
													this.commandButtons[11] , this.commandButtons[12] , this.commandButtons[13] ,
													this.commandButtons[14] , this.commandButtons[15] , this.commandButtons[16] , this.commandButtons[17] );
	
			// The nested row spans all 23 columns and rows 11 to 12.
			gbcBtnCommand.gridheight = 2;
			gbcBtnCommand.gridwidth = 23;
			gbcBtnCommand.gridy = 11;
			gbcBtnCommand.gridx = 0;
			panel.add(panelRowOfSevenCommandButtons , gbcBtnCommand);
		}

		
		// - - - - - - - - - - - - - - - -  - - - - - - - - - - - -  - 
		
		// ******************** STATUS INDICATORS ********************************
		GridBagConstraints gbcStatusIndicator = new GridBagConstraints();
		gbcStatusIndicator.anchor = GridBagConstraints.CENTER;
		gbcStatusIndicator.fill = GridBagConstraints.BOTH; //prevent the indicator labels from drifting to middle
		gbcStatusIndicator.gridheight = 1;
		gbcStatusIndicator.gridwidth = 1;
		gbcStatusIndicator.gridx = 0;
		gbcStatusIndicator.gridy = 1;
		panel.add(this.apiIndicator.getStatusIndicatorLabel(), gbcStatusIndicator);
		
		gbcStatusIndicator.gridheight = 1;
		// Indicator columns start at 0, 6, 12 and 18 with width 5. Each spans three content
		// columns and two gutters, and one gutter column separates neighbours. Rows 15, 17 and 19
		// are content rows.
		gbcStatusIndicator.gridwidth = 5;
		gbcStatusIndicator.gridx = 0;
		gbcStatusIndicator.gridy = 15;	
		panel.add(this.statusIndicators[0].getStatusIndicatorLabel(), gbcStatusIndicator); //Part gripped check
		// Indicator 11 shares the cell of indicator 0. setViewSchemeForMatchGripper decides which
		// of the two is visible.
		panel.add(this.statusIndicators[11].getStatusIndicatorLabel(), gbcStatusIndicator); //Part is in Gripper
		
		gbcStatusIndicator.gridy = 17;
		panel.add(this.statusIndicators[4].getStatusIndicatorLabel(), gbcStatusIndicator); //ERROR
		gbcStatusIndicator.gridy = 19;
		if (InstallationNode.MANUAL_PAGE_WORKPIECE_SELECTION == InstallationNode.MANUAL_PAGE_WORKPIECE_SELECTION_BY_BITS) {
			panel.add(this.statusIndicators[7].getStatusIndicatorLabel(), gbcStatusIndicator); //WP Selection bit0
		}
		
		gbcStatusIndicator.gridx = 6;	
		gbcStatusIndicator.gridy = 15;
		panel.add(this.statusIndicators[1].getStatusIndicatorLabel(), gbcStatusIndicator); //Part released check
		panel.add(this.statusIndicators[12].getStatusIndicatorLabel(), gbcStatusIndicator); //There is no Part
		
		gbcStatusIndicator.gridy = 17;
		panel.add(this.statusIndicators[5].getStatusIndicatorLabel(), gbcStatusIndicator); //Motor is on
		// Indicator 13 takes the visibility of indicator 3 in the match schemes, but it sits in
		// the cell of indicator 5, which those schemes hide.
		panel.add(this.statusIndicators[13].getStatusIndicatorLabel(), gbcStatusIndicator); //Ready is set.
		gbcStatusIndicator.gridy = 19;
		if (InstallationNode.MANUAL_PAGE_WORKPIECE_SELECTION == InstallationNode.MANUAL_PAGE_WORKPIECE_SELECTION_BY_BITS) {
			panel.add(this.statusIndicators[8].getStatusIndicatorLabel(), gbcStatusIndicator); //WP Selection bit1
		}
		
		gbcStatusIndicator.gridx = 12;	
		gbcStatusIndicator.gridy = 15;
		panel.add(this.statusIndicators[2].getStatusIndicatorLabel(), gbcStatusIndicator); //Gripper is in Position check
		
		gbcStatusIndicator.gridy = 17;
		panel.add(this.statusIndicators[6].getStatusIndicatorLabel(), gbcStatusIndicator); //HOMING ok
		// Indicator 14 follows indicator 0's visibility in scheme 2, but it is placed in the cell
		// of indicator 6, which that scheme hides.
		panel.add(this.statusIndicators[14].getStatusIndicatorLabel(), gbcStatusIndicator); //Freedrive Mode desired
		gbcStatusIndicator.gridy = 19;
		if (InstallationNode.MANUAL_PAGE_WORKPIECE_SELECTION == InstallationNode.MANUAL_PAGE_WORKPIECE_SELECTION_BY_BITS) {
			panel.add(this.statusIndicators[9].getStatusIndicatorLabel(), gbcStatusIndicator); //WP Selection bit2
		}
		
		gbcStatusIndicator.gridx = 18;	
		gbcStatusIndicator.gridy = 15;
		panel.add(this.statusIndicators[3].getStatusIndicatorLabel(), gbcStatusIndicator); //Gripper position not defined.
		gbcStatusIndicator.gridy = 19;
		if (InstallationNode.MANUAL_PAGE_WORKPIECE_SELECTION == InstallationNode.MANUAL_PAGE_WORKPIECE_SELECTION_BY_BITS) {
			panel.add(this.statusIndicators[10].getStatusIndicatorLabel(), gbcStatusIndicator); //WP Selection bit3
		}
		
		// ******************** COMBOBOX ********************************
		GridBagConstraints gbcSelectionBox = new GridBagConstraints();
		gbcSelectionBox.anchor = GridBagConstraints.CENTER;
		gbcSelectionBox.fill = GridBagConstraints.BOTH;
		gbcSelectionBox.gridheight = 1;
		gbcSelectionBox.gridwidth = 7;
		gbcSelectionBox.gridy = 1;
		gbcSelectionBox.gridx = 8;
		panel.add(this.matchGripperTypeSelect, gbcSelectionBox);
		
		// - - - - - - - - - - - - - - - - - - - - - - - - - - 
		if (InstallationNode.MANUAL_PAGE_WORKPIECE_SELECTION == InstallationNode.MANUAL_PAGE_WORKPIECE_SELECTION_BY_NUMBERS ) {
			// Style V5 shows the workpiece numbers with a very large font
			if (style.getUiStyle() == Sizes.urUI_V5Style) {
				this.labelCurrentWorkpieceNumber.setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeVeryLarge()));
				this.labelCurrentWorkpieceText.setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeVeryLarge()));
				this.labelWorkpieceNumberSelect.setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeVeryLarge()));
				this.workpieceNumberSelect.setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeVeryLarge()));
			}else {
				this.labelCurrentWorkpieceNumber.setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeLarge()));
				this.labelCurrentWorkpieceText.setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeLarge()));
				this.labelWorkpieceNumberSelect.setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeLarge()));
				// Outside V5 the combobox font stays at medium size, while its labels use large.
				this.workpieceNumberSelect.setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeMedium()));
			}
			GridBagConstraints gbcWorkpieceCommandAndStatus = new GridBagConstraints();
			gbcWorkpieceCommandAndStatus.anchor = GridBagConstraints.LINE_END;
			gbcWorkpieceCommandAndStatus.fill = GridBagConstraints.NONE;
			gbcWorkpieceCommandAndStatus.gridheight = 1;
			gbcWorkpieceCommandAndStatus.gridwidth = 11;
			gbcWorkpieceCommandAndStatus.gridx = 8;
			gbcWorkpieceCommandAndStatus.gridy = 19;
			panel.add(this.labelCurrentWorkpieceText, gbcWorkpieceCommandAndStatus);
			gbcWorkpieceCommandAndStatus.anchor = GridBagConstraints.LINE_START;
			gbcWorkpieceCommandAndStatus.gridwidth = 3;
			gbcWorkpieceCommandAndStatus.gridx = 20;
			panel.add(this.labelCurrentWorkpieceNumber, gbcWorkpieceCommandAndStatus);
			gbcWorkpieceCommandAndStatus.anchor = GridBagConstraints.LINE_END;
			gbcWorkpieceCommandAndStatus.fill = GridBagConstraints.NONE;
			gbcWorkpieceCommandAndStatus.gridwidth = 9;
			gbcWorkpieceCommandAndStatus.gridx = 10;
			gbcWorkpieceCommandAndStatus.gridy = 11;
			panel.add(this.labelWorkpieceNumberSelect, gbcWorkpieceCommandAndStatus);
			gbcWorkpieceCommandAndStatus.anchor = GridBagConstraints.LINE_START;
			gbcWorkpieceCommandAndStatus.fill = GridBagConstraints.HORIZONTAL;
			gbcWorkpieceCommandAndStatus.gridwidth = 3;
			gbcWorkpieceCommandAndStatus.gridx = 20;
			gbcWorkpieceCommandAndStatus.gridy = 11;
			panel.add(this.workpieceNumberSelect, gbcWorkpieceCommandAndStatus);
	
			gbcWorkpieceCommandAndStatus.anchor = GridBagConstraints.CENTER;
			gbcWorkpieceCommandAndStatus.fill = GridBagConstraints.BOTH;
			gbcWorkpieceCommandAndStatus.gridheight = 3;
			gbcWorkpieceCommandAndStatus.gridwidth = 3;
			// Rows 10 to 12 include the gaps around content row 11, so these buttons are taller
			// than one row. Buttons 2 and 11 share one cell, as do buttons 3 and 12.
			gbcWorkpieceCommandAndStatus.gridy = 10;
			gbcWorkpieceCommandAndStatus.gridx = 0;
			panel.add(this.commandButtons[2].getCmdButton(), gbcWorkpieceCommandAndStatus);
			panel.add(this.commandButtons[11].getCmdButton(), gbcWorkpieceCommandAndStatus);
			
			gbcWorkpieceCommandAndStatus.gridx = 4;
			panel.add(this.commandButtons[3].getCmdButton(), gbcWorkpieceCommandAndStatus);
			panel.add(this.commandButtons[12].getCmdButton(), gbcWorkpieceCommandAndStatus);
			
			gbcWorkpieceCommandAndStatus.gridx = 8;
			panel.add(this.commandButtons[4].getCmdButton(), gbcWorkpieceCommandAndStatus);
			
		}
		
		// ******************** Change some status indicator visibility of showing button duplicates ********************************
		statusIndicators[11].getStatusIndicatorLabel().setVisible(false); //PART is in Gripper, will show state of statusIndicators[2]
		statusIndicators[12].getStatusIndicatorLabel().setVisible(false); //PART is released, will show state of statusIndicators[1]
		statusIndicators[13].getStatusIndicatorLabel().setVisible(false); //Ready	 will show state of statusIndicators[3]
		statusIndicators[14].getStatusIndicatorLabel().setVisible(false); //Freedrive Mode	 will show state of statusIndicators[0]
		

		return panel;
		}
	
	
	/** General method to construct a row consisting of up to 7 command buttons with variable width, as requested by layout method.
	 * Requires the width of the layout manager and makes therefore the absolute size adaptable after layout definition
	 * @param gblParentPanelColumnWidthsSum the overall width of the layout. Used to calculate colWith
	 * @param layoutColumnsGap gap defined in style
	 * @param layoutBtnHeight the height of the rows higher than - capable of holding the buttons
	 */
	public JPanel createRowOfSevenCommandButtons(int gblParentPanelColumnWidthsSum, int layoutColumnsGap, int layoutBtnHeight,
											CommandButton commandButtonCol0, CommandButton commandButtonCol1, CommandButton commandButtonCol2,
											CommandButton commandButtonCol3, CommandButton commandButtonCol4, CommandButton commandButtonCol5,
											CommandButton commandButtonCol6, 
											CommandButton commandButtonCol0Second, CommandButton commandButtonCol1Second, CommandButton commandButtonCol2Second,
											CommandButton commandButtonCol3Second, CommandButton commandButtonCol4Second, CommandButton commandButtonCol5Second,
											CommandButton commandButtonCol6Second) {
		// Example with colWith 60 and colGutter 20: the parent sum is 937, and (937 - 120) / 7 =
		// 116. The row is then 7 * 116 + 6 * 20 = 932 wide, 5 px short of the parent because of
		// the integer division.
		int newLayoutColumnWidth = (gblParentPanelColumnWidthsSum - 6 * layoutColumnsGap)  / 7 ; // 7 buttons --> 6 gaps inside
		
		JPanel panel = new JPanel();

		GridBagLayout gbl_panel = new GridBagLayout();
		// create colum widths for 7 buttons repeating equal width and gap
		gbl_panel.columnWidths = new int[] { newLayoutColumnWidth, layoutColumnsGap,  newLayoutColumnWidth, layoutColumnsGap,
				newLayoutColumnWidth, layoutColumnsGap,  newLayoutColumnWidth, layoutColumnsGap,
				newLayoutColumnWidth, layoutColumnsGap,  newLayoutColumnWidth, layoutColumnsGap,
				newLayoutColumnWidth								};
		gbl_panel.columnWeights = new double[] { 0, 0,  0, 0, 0,  0, 0 ,0,  0, 0 ,0,  0, 0};
		gbl_panel.rowHeights = new int[] { layoutBtnHeight };
		gbl_panel.rowWeights = new double[] { Double.MIN_VALUE} ;
		
		panel.setLayout(gbl_panel);

		GridBagConstraints gbcBtnCommand = new GridBagConstraints();
		gbcBtnCommand.anchor = GridBagConstraints.CENTER;
		gbcBtnCommand.fill = GridBagConstraints.BOTH;
		gbcBtnCommand.gridheight = 1;
		gbcBtnCommand.gridwidth = 1;
		gbcBtnCommand.gridy = 0;
		
		gbcBtnCommand.gridx = 0;
		panel.add(commandButtonCol0.getCmdButton(), gbcBtnCommand);
		panel.add(commandButtonCol0Second.getCmdButton(), gbcBtnCommand);
		
		gbcBtnCommand.gridx = 2;
		panel.add(commandButtonCol1.getCmdButton(), gbcBtnCommand);
		panel.add(commandButtonCol1Second.getCmdButton(), gbcBtnCommand);
		
		gbcBtnCommand.gridx = 4;
		panel.add(commandButtonCol2.getCmdButton(), gbcBtnCommand);
		panel.add(commandButtonCol2Second.getCmdButton(), gbcBtnCommand);
		
		// In by-numbers mode only the first three button columns are filled. Columns 6 to 12 stay
		// empty but keep their widths.
		if (InstallationNode.MANUAL_PAGE_WORKPIECE_SELECTION == InstallationNode.MANUAL_PAGE_WORKPIECE_SELECTION_BY_BITS)  {		
			gbcBtnCommand.gridx = 6;
			panel.add(commandButtonCol3.getCmdButton(), gbcBtnCommand);
			panel.add(commandButtonCol3Second.getCmdButton(), gbcBtnCommand);

			gbcBtnCommand.gridx = 8;
			panel.add(commandButtonCol4.getCmdButton(), gbcBtnCommand);
			panel.add(commandButtonCol4Second.getCmdButton(), gbcBtnCommand);
			
			gbcBtnCommand.gridx = 10;
			panel.add(commandButtonCol5.getCmdButton(), gbcBtnCommand);
			panel.add(commandButtonCol5Second.getCmdButton(), gbcBtnCommand);
			
			gbcBtnCommand.gridx = 12;
			// Column 6 holds only its first button; no second button is added there.
			panel.add(commandButtonCol6.getCmdButton(), gbcBtnCommand);
		}



		// end method createRowOfSevenCommandButtons()
		return panel;
	}
	
	/** General method to construct a row consisting of up to 3 command buttons (plus two second buttons), one combobox and its label, as requested by layout method.
	 * Requires the width of the layout manager and makes therefore the absolute size adaptable after layout definition
	 * @param gblParentPanelColumnWidthsSum the overall width of the layout. Used to calculate colWith
	 * @param layoutColumnsGap gap defined in style
	 * @param layoutBtnHeight the height of the rows higher than - capable of holding the buttons
	 * @param comboBox - the component to be placed in select update column
	 */
	public JPanel createRowOfThreeCommandButtonsAndComboBox(int gblParentPanelColumnWidthsSum, int layoutColumnsGap, int layoutBtnHeight,
			CommandButton commandButtonCol0, CommandButton commandButtonCol1, CommandButton commandButtonCol2, JComboBox comboBox, JLabel labelCombobox,
			CommandButton commandButtonCol0Second, CommandButton commandButtonCol1Second) {
		
		// Same width rule as createRowOfSevenCommandButtons. The combobox and its label reuse the
		// seven-column grid rather than adding their own columns.
		int newLayoutColumnWidth = (gblParentPanelColumnWidthsSum - 6 * layoutColumnsGap)  / 7 ; // 7 columns --> 6 gaps inside
		
		JPanel panel = new JPanel();
		
		GridBagLayout gbl_panel = new GridBagLayout();
		// create colum widths for 7 buttons repeating equal width and gap
		gbl_panel.columnWidths = new int[] { newLayoutColumnWidth, layoutColumnsGap,  newLayoutColumnWidth, layoutColumnsGap,
				newLayoutColumnWidth, layoutColumnsGap,  newLayoutColumnWidth, layoutColumnsGap,
				newLayoutColumnWidth, layoutColumnsGap,  newLayoutColumnWidth, layoutColumnsGap,
				newLayoutColumnWidth								};
		gbl_panel.columnWeights = new double[] { 0, 0,  0, 0, 0,  0, 0 ,0,  0, 0 ,0,  0, 0};
		gbl_panel.rowHeights = new int[] { layoutBtnHeight };
		gbl_panel.rowWeights = new double[] { Double.MIN_VALUE} ;
		
		panel.setLayout(gbl_panel);
		
		GridBagConstraints gbcBtnCommand = new GridBagConstraints();
		gbcBtnCommand.anchor = GridBagConstraints.CENTER;
		gbcBtnCommand.fill = GridBagConstraints.BOTH;
		gbcBtnCommand.gridheight = 1;
		gbcBtnCommand.gridwidth = 1;
		gbcBtnCommand.gridy = 0;
		
		gbcBtnCommand.gridx = 0;
		panel.add(commandButtonCol0.getCmdButton(), gbcBtnCommand);
		panel.add(commandButtonCol0Second.getCmdButton(), gbcBtnCommand);
		
		gbcBtnCommand.gridx = 2;
		panel.add(commandButtonCol1.getCmdButton(), gbcBtnCommand);
		panel.add(commandButtonCol1Second.getCmdButton(), gbcBtnCommand);
		
		gbcBtnCommand.gridx = 4;
		panel.add(commandButtonCol2.getCmdButton(), gbcBtnCommand);
		
		// The combobox takes button column 10, and its label is placed in columns 6 to 8,
		// right-aligned towards it. Fonts here come from the fixed Sizes constant, not from the
		// Style given to the constructor.
		gbcBtnCommand.gridx = 10;
		gbcBtnCommand.fill = GridBagConstraints.HORIZONTAL;
		comboBox.setFont(new Font("dejavu", Font.BOLD, Sizes.urStyleGuideFontSizeVeryLarge));
		panel.add(comboBox, gbcBtnCommand);
		
		// label of the combobox
		gbcBtnCommand.gridx = 6;
		gbcBtnCommand.gridwidth = 3;
		gbcBtnCommand.anchor = GridBagConstraints.LINE_END;
		gbcBtnCommand.fill = GridBagConstraints.NONE;
		labelCombobox.setFont(new Font("dejavu", Font.BOLD, Sizes.urStyleGuideFontSizeVeryLarge));
		panel.add(labelCombobox, gbcBtnCommand);
		
		// end method createRowOfThreeCommandButtonsAndComboBox()
		return panel;
	}
	
	private void setStatusIndicatorsColor() {
		
		// Only the error indicator's on-color is changed here. All other indicators keep the color
		// StatusIndicator gives them.
		this.statusIndicators[4].setLedOnColor(2);
	}

	private void setStatusIndicatorsText() {
		
		// The index-to-DIO mapping must match the positions chosen in getBodyControlPanel and the
		// index pairs in setViewSchemeForMatchGripper. Changing one index here without the others
		// changes what a cell shows.
		statusIndicators[0].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statIsClosed.getDioDisplayedName()); //Part grippedWillBeSet per Radio Button
		statusIndicators[0].setDioType(InstallationNode.E_DIO_TYPE.statIsClosed);
		statusIndicators[1].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statIsReleased.getDioDisplayedName());
		statusIndicators[1].setDioType(InstallationNode.E_DIO_TYPE.statIsReleased);
		statusIndicators[2].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statIsGripped.getDioDisplayedName());
		statusIndicators[2].setDioType(InstallationNode.E_DIO_TYPE.statIsGripped);
		statusIndicators[3].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statUndefinedPos.getDioDisplayedName());
		statusIndicators[3].setDioType(InstallationNode.E_DIO_TYPE.statUndefinedPos);
		
		statusIndicators[4].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statError.getDioDisplayedName());
		statusIndicators[4].setDioType(InstallationNode.E_DIO_TYPE.statError);
		statusIndicators[5].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statMotorOn.getDioDisplayedName());
		statusIndicators[5].setDioType(InstallationNode.E_DIO_TYPE.statMotorOn);
		statusIndicators[6].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statHomingOK.getDioDisplayedName());
		statusIndicators[6].setDioType(InstallationNode.E_DIO_TYPE.statHomingOK);
		statusIndicators[7].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statActWorkpieceBit0.getDioDisplayedName());
		statusIndicators[7].setDioType(InstallationNode.E_DIO_TYPE.statActWorkpieceBit0);
		statusIndicators[8].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statActWorkpieceBit1.getDioDisplayedName());
		statusIndicators[8].setDioType(InstallationNode.E_DIO_TYPE.statActWorkpieceBit1);
		statusIndicators[9].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statActWorkpieceBit2.getDioDisplayedName());
		statusIndicators[9].setDioType(InstallationNode.E_DIO_TYPE.statActWorkpieceBit2);
		statusIndicators[10].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statActWorkpieceBit3.getDioDisplayedName());
		statusIndicators[10].setDioType(InstallationNode.E_DIO_TYPE.statActWorkpieceBit3);
		
		statusIndicators[11].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statPartPresent.getDioDisplayedName());
		statusIndicators[11].setDioType(InstallationNode.E_DIO_TYPE.statPartPresent);
		
		statusIndicators[12].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statPartDetached.getDioDisplayedName());
		statusIndicators[12].setDioType(InstallationNode.E_DIO_TYPE.statPartDetached);
		
		statusIndicators[13].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statIsReady.getDioDisplayedName());
		statusIndicators[13].setDioType(InstallationNode.E_DIO_TYPE.statIsReady);
		
		statusIndicators[14].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statFreedriveDesired.getDioDisplayedName());
		statusIndicators[14].setDioType(InstallationNode.E_DIO_TYPE.statFreedriveDesired);
		
		
		// API has no name in DioType Enum, because it is not a Dio Signal.
		apiIndicator.getStatusIndicatorLabel().setText("API");
		// The API indicator is placed at row 1, column 0 of the control panel but starts hidden.
		apiIndicator.getStatusIndicatorLabel().setVisible(false); // hidden initially
	}
	
	private void setCommandButtonsText() {
		// Assign command buttons Dio Type and set text
		commandButtons[0].getCmdButton().setText(InstallationNode.E_DIO_TYPE.cmdGrip.getDioDisplayedName());
		commandButtons[0].setDioType(InstallationNode.E_DIO_TYPE.cmdGrip);
		commandButtons[0].setIsToggleable(true);//Grip
		commandButtons[0].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdGrip.getDioDisplayedName());
		
		commandButtons[1].getCmdButton().setText(InstallationNode.E_DIO_TYPE.cmdRelease.getDioDisplayedName());
		commandButtons[1].setDioType(InstallationNode.E_DIO_TYPE.cmdRelease);
		commandButtons[1].setIsToggleable(true);//Release
		commandButtons[1].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdRelease.getDioDisplayedName());
			
		commandButtons[2].getCmdButton().setText(InstallationNode.E_DIO_TYPE.cmdReset.getDioDisplayedName());
		commandButtons[2].setDioType(InstallationNode.E_DIO_TYPE.cmdReset);
		commandButtons[2].setIsToggleable(true);//Reset
		commandButtons[2].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdReset.getDioDisplayedName());
		
		commandButtons[3].getCmdButton().setText(InstallationNode.E_DIO_TYPE.cmdMotorOnOff.getDioDisplayedName());
		commandButtons[3].setDioType(InstallationNode.E_DIO_TYPE.cmdMotorOnOff);
		commandButtons[3].setIsToggleable(true);//Motor On
		commandButtons[3].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdMotorOnOff.getDioDisplayedName());
		
		commandButtons[4].getCmdButton().setText(InstallationNode.E_DIO_TYPE.cmdHoming.getDioDisplayedName());
		// Homing is the only button configured in setCommandButtonsText that is not marked
		// toggleable.
		commandButtons[4].setDioType(InstallationNode.E_DIO_TYPE.cmdHoming);//Homing
		commandButtons[4].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdHoming.getDioDisplayedName());
		
		commandButtons[5].getCmdButton().setText(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit0.getDioDisplayedName());
		commandButtons[5].setDioType(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit0);
		commandButtons[5].setIsToggleable(true);//WP Number Selection Bit 0
		commandButtons[5].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit0.getDioDisplayedName());
		commandButtons[6].getCmdButton().setText(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit1.getDioDisplayedName());
		commandButtons[6].setDioType(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit1);
		commandButtons[6].setIsToggleable(true);//WP Number Selection Bit 1
		commandButtons[6].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit1.getDioDisplayedName());
		commandButtons[7].getCmdButton().setText(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit2.getDioDisplayedName());
		commandButtons[7].setDioType(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit2);
		commandButtons[7].setIsToggleable(true);//WP Number Selection Bit 2
		commandButtons[7].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit2.getDioDisplayedName());
		commandButtons[8].getCmdButton().setText(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit3.getDioDisplayedName());
		commandButtons[8].setDioType(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit3);
		commandButtons[8].setIsToggleable(true);//WP Number Selection Bit 3
		commandButtons[8].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit3.getDioDisplayedName());
		
		commandButtons[11].getCmdButton().setText(InstallationNode.E_DIO_TYPE.cmdErrorWarningSwitch.getDioDisplayedName());
		commandButtons[11].setDioType(InstallationNode.E_DIO_TYPE.cmdErrorWarningSwitch);
		commandButtons[11].setIsToggleable(true);//Set = Error check
		commandButtons[11].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdErrorWarningSwitch.getDioDisplayedName());
		commandButtons[12].getCmdButton().setText(InstallationNode.E_DIO_TYPE.cmdFreedriveEnable.getDioDisplayedName());
		commandButtons[12].setDioType(InstallationNode.E_DIO_TYPE.cmdFreedriveEnable);
		commandButtons[12].setIsToggleable(true);//Freedrive
		commandButtons[12].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdFreedriveEnable.getDioDisplayedName());
		
		// Grasp and Release with larger text
		commandButtons[0].getCmdButton().setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeVeryVeryLarge()));
		commandButtons[1].getCmdButton().setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeVeryVeryLarge()));
	}
	
	// GET-SET
	public JButton getBackButton() {
		return backButton;
	}

	public JButton getNextButton() {
		return nextButton;
	}

	public JPanel getContentViewPane() {
		return contentViewPane;
	}
	
	public int getControlViewScheme() {
		return controlViewScheme;
	}

	/**
	 * Values other than 1 and 2 are stored but leave the combobox visibility as it was.
	 */
	public void setControlViewScheme(int selectedIndex) {
		this.controlViewScheme = selectedIndex;
		if (controlViewScheme == 1) { matchGripperTypeSelect.setVisible(false); }
		if (controlViewScheme == 2) { matchGripperTypeSelect.setVisible(true); }
	}
	
	public JComboBox getMatchGripperTypeSelect() {
		return matchGripperTypeSelect;
	}

	/**
	 * Setup manual view depending on scheme of gripper box:
	 * @param scheme
	 *            <li>0 = Modular Gripper, button have no handshake --> no Motor On, Homing, Error check, Freedrive.</li>
	 *            <li>1 = Simple Gripper.</li>
	 *            <li>2 = Match Gripper with handshake.</li>
	 *            <li>18 = Match Gripper with handshake without Freedrive.</li>
	 */
	public void setViewSchemeForMatchGripper(int scheme) {
		// Unlisted scheme values change nothing. Cases 0 and 1 only hide components, and no case
		// shows Reset, Motor On, Homing or indicators 0 to 3, 5 and 6 again. Switching from scheme
		// 2 back to scheme 1 leaves them hidden on this object.
		switch(scheme) {
			case 0: //Modular Gripper
				commandButtons[3].getCmdButton().setVisible(false);//Motor On
				commandButtons[4].getCmdButton().setVisible(false);//Homing
				commandButtons[11].getCmdButton().setVisible(false);	//Error check
				commandButtons[12].getCmdButton().setVisible(false);//Freedrive
				
				statusIndicators[11].getStatusIndicatorLabel().setVisible(false); //PART is in Gripper, will show state of statusIndicators[2]
				statusIndicators[12].getStatusIndicatorLabel().setVisible(false); //PART is released, will show state of statusIndicators[1]
				statusIndicators[13].getStatusIndicatorLabel().setVisible(false); //Ready	 will show state of statusIndicators[3]
				statusIndicators[14].getStatusIndicatorLabel().setVisible(false); //Freedrive Mode
				
				statusIndicators[5].getStatusIndicatorLabel().setVisible(false); //Motor is on
				statusIndicators[6].getStatusIndicatorLabel().setVisible(false); //HOMING ok
				
				break;
				
			case 1: //Simple Gripper
				commandButtons[11].getCmdButton().setVisible(false);	//Error check
				commandButtons[12].getCmdButton().setVisible(false);//Freedrive
				
				statusIndicators[11].getStatusIndicatorLabel().setVisible(false); //PART is in Gripper, will show state of statusIndicators[2]
				statusIndicators[12].getStatusIndicatorLabel().setVisible(false); //PART is released, will show state of statusIndicators[1]
				statusIndicators[13].getStatusIndicatorLabel().setVisible(false); //Ready	 will show state of statusIndicators[3]
				statusIndicators[14].getStatusIndicatorLabel().setVisible(false); //Freedrive Mode
				
				break;
				
			case 2: //Match Gripper		
				// The visibility of buttons 2 and 4 must be read before they are hidden a few
				// lines below. Swapping the order would copy false into 11 and 12. A second call
				// with scheme 2 therefore reads the already hidden buttons and hides 11 and 12 as
				// well.
				commandButtons[11].getCmdButton().setVisible(commandButtons[2].getCmdButton().isVisible());//Error check is visible as well as reset
				commandButtons[12].getCmdButton().setVisible(commandButtons[4].getCmdButton().isVisible());//Freedrive is visible as well as Homing
				
				commandButtons[2].getCmdButton().setVisible(false);//Reset
				commandButtons[3].getCmdButton().setVisible(false);//Motor On
				commandButtons[4].getCmdButton().setVisible(false);//Homing
				
				// Indicators 11 to 14 copy the visibility of 2, 1, 3 and 0 before those four are
				// hidden below, so each pair shows one state at a time. Moving the hiding lines
				// above these would leave 11 to 14 hidden.
				statusIndicators[11].getStatusIndicatorLabel().setVisible(statusIndicators[2].getStatusIndicatorLabel().isVisible()); //PART is in Gripper, will show state of statusIndicators[2]
				statusIndicators[12].getStatusIndicatorLabel().setVisible(statusIndicators[1].getStatusIndicatorLabel().isVisible()); //PART is released, will show state of statusIndicators[1]
				statusIndicators[13].getStatusIndicatorLabel().setVisible(statusIndicators[3].getStatusIndicatorLabel().isVisible()); //Ready	 will show state of statusIndicators[3]
				statusIndicators[14].getStatusIndicatorLabel().setVisible(statusIndicators[0].getStatusIndicatorLabel().isVisible()); //Freedrive Mode will show state of statusIndicators[0]
				
				statusIndicators[5].getStatusIndicatorLabel().setVisible(false); //Motor is on
				statusIndicators[6].getStatusIndicatorLabel().setVisible(false); //HOMING ok
				
				statusIndicators[0].getStatusIndicatorLabel().setVisible(false); //Part grippedWillBeSet per Radio Button
				statusIndicators[1].getStatusIndicatorLabel().setVisible(false);
				statusIndicators[2].getStatusIndicatorLabel().setVisible(false);
				statusIndicators[3].getStatusIndicatorLabel().setVisible(false);
				
				break;
				
			// Like scheme 2, but the Freedrive button 12 and indicator 14 are always hidden. The
			// same rule applies: read visibility before hiding.
			case 18: // Match Gripper without Freedrive
				commandButtons[11].getCmdButton().setVisible(commandButtons[2].getCmdButton().isVisible());//Error check is visible as well as reset
				commandButtons[12].getCmdButton().setVisible(false);//Freedrive hidden for this MG version
				
				commandButtons[2].getCmdButton().setVisible(false);//Reset
				commandButtons[3].getCmdButton().setVisible(false);//Motor On
				commandButtons[4].getCmdButton().setVisible(false);//Homing
				
				statusIndicators[11].getStatusIndicatorLabel().setVisible(statusIndicators[2].getStatusIndicatorLabel().isVisible()); //PART is in Gripper, will show state of statusIndicators[2]
				statusIndicators[12].getStatusIndicatorLabel().setVisible(statusIndicators[1].getStatusIndicatorLabel().isVisible()); //PART is released, will show state of statusIndicators[1]
				statusIndicators[13].getStatusIndicatorLabel().setVisible(statusIndicators[3].getStatusIndicatorLabel().isVisible()); //Ready	 will show state of statusIndicators[3]
				statusIndicators[14].getStatusIndicatorLabel().setVisible(false); //hidden for this MG version
				
				statusIndicators[5].getStatusIndicatorLabel().setVisible(false); //Motor is on
				statusIndicators[6].getStatusIndicatorLabel().setVisible(false); //HOMING ok
				
				statusIndicators[0].getStatusIndicatorLabel().setVisible(false); //Part grippedWillBeSet per Radio Button
				statusIndicators[1].getStatusIndicatorLabel().setVisible(false);
				statusIndicators[2].getStatusIndicatorLabel().setVisible(false);
				statusIndicators[3].getStatusIndicatorLabel().setVisible(false);
				
				break;
		}
		
	}


	/**
	 * Get Style object filled with adjusted values.
	 * @return style
	 */
	public Style getStyle() {
		return style;
	}

	public GBLHeader getGblHead() {
		return gblHead;
	}

	public GBLFoot getGblFoot() {
		return gblFoot;
	}

	public CommandButton[] getCommandButtons() {
		return commandButtons;
	}
	

	public JComboBox getWorkpieceNumberSelect() {
		return workpieceNumberSelect;
	}

	/**
	 * Sets the label showing the Workpiece Number which is read back from controller.
	 * @param activeWorkpieceNr - number read back from controller, 0 or less if read values were not valid.
	 */
	public void setCurrentWorkpieceNumberIndicator(int activeWorkpieceNr) {
		// Only positive numbers are shown. Zero and negative values restore the same red NOT VALID
		// text the label starts with.
		if (activeWorkpieceNr > 0) {
			// Read back from controller worked. Show Number in label - assumed that controller sends read back values only when connection exists.
			labelCurrentWorkpieceNumber.setText("" + activeWorkpieceNr);
		}
		else {
			// read back from controller FAILED. Show <NOT valid> in label
			labelCurrentWorkpieceNumber.setText("<html> <p style=\"color:red;\">NOT&nbsp;VALID</p> </html>");
		}
		
	}

	public StatusIndicator[] getStatusIndicators() {
		return statusIndicators;
	}

	public StatusIndicator getApiIndicator() {
		return apiIndicator;
	}

	public CommandButton getSelectedCommandButton() {
		return selectedCommandButton;
	}

	public void setSelectedCommandButton(CommandButton selectedCommandButton) {
		this.selectedCommandButton = selectedCommandButton;
	}

	public String getCardLayoutNameOfNext() {
		return cardLayoutNameOfNext;
	}

	public void setCardLayoutNameOfNext(String cardLayoutNameOfNext) {
		this.cardLayoutNameOfNext = cardLayoutNameOfNext;
	}

	public String getCardLayoutNameOfBack() {
		return cardLayoutNameOfBack;
	}

	public void setCardLayoutNameOfBack(String cardLayoutNameOfBack) {
		this.cardLayoutNameOfBack = cardLayoutNameOfBack;
	}

	public int getPageForGripperNumber() {
		return pageForGripperNumber;
	}

	public void setPageForGripperNumber(int pageForGripperNumber) {
		this.pageForGripperNumber = pageForGripperNumber;
	}

	/**
	 * Set Text in Header label
	 */
	public void setHeaderText (String newText) {
		this.gblHead.setHeaderLabelText(newText);
		// Store it for later recovery
		this.setStoredHeaderText(newText);
	}

	/** Method to generate and return panel for Informing User about missing conditions.
	 * Uses GridBagLayout but doesn't use StatusIndicator.java and command buttons
	 */
	private JPanel getBodyMissingConditionsInfoPanel() {
		
		int bodyRowsCount = 10; // number of rows between status indicators or command buttons
		// Layout Constants
		int colWith = this.style.getUiInstallationTabGridColWidth();
		int colGutter = this.style.getUiInstallationTabGridColGutter();
		int bodyHeight = this.style.getUiInstallationTabBodyHeight();
		
		int bodyRowHeight = (bodyHeight / bodyRowsCount);
		int bodyRowGap = (bodyRowHeight * 2) / 10;
		
		
		bodyRowHeight = bodyRowHeight - bodyRowGap ;

		JPanel panel = new JPanel();
		
		GridBagLayout gbl_panel = new GridBagLayout();
		gbl_panel.columnWidths = new int[] { colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith - 3};
		gbl_panel.columnWeights = new double[] { 0, 0,0,  0, 0, 0,  0, 0, 0,  0, 0 ,0,  0, 0 ,0,  0, 0 ,0,  0, 0 ,0,  0, 0};
		gbl_panel.rowHeights = new int[] { bodyRowGap, bodyRowHeight,  bodyRowGap, bodyRowHeight,   bodyRowGap, bodyRowHeight,   bodyRowGap, bodyRowHeight,   bodyRowGap, bodyRowHeight, 
										   bodyRowGap, bodyRowHeight,  bodyRowGap, bodyRowHeight,   bodyRowGap, bodyRowHeight,   bodyRowGap, bodyRowHeight,   bodyRowGap, bodyRowHeight,
										   bodyHeight - ((bodyRowHeight + bodyRowGap) *  bodyRowsCount) };
		gbl_panel.rowWeights = new double[] { Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
											  Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
											  Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE} ;
		
		panel.setLayout(gbl_panel);
		
		// Start to place the main text lines Label and points with symbol LEDs
		
		GridBagConstraints gbcInfoLabel1 = new GridBagConstraints();
		gbcInfoLabel1.anchor = GridBagConstraints.WEST;
		gbcInfoLabel1.fill = GridBagConstraints.BOTH;
		gbcInfoLabel1.gridwidth = 9; //Width of textboxes for each line
		gbcInfoLabel1.gridx = 0;
		gbcInfoLabel1.gridheight = 3; //Allow more rows for first line with "check the following points"
		gbcInfoLabel1.gridy = 1;
		
		panel.add(this.labelTextCheckRobotSettings, gbcInfoLabel1);
		
		gbcInfoLabel1.gridheight = 2; // Allow more rows of height to move points texts to next row
		
		// Rows step by the gridheight of 2, so the lines land at rows 5, 7, ... 17, each spanning
		// two rows. The heading above spans rows 1 to 3, which leaves row 4 empty.
		gbcInfoLabel1.gridy = 3 + gbcInfoLabel1.gridheight; //next line
		panel.add(this.labelTextAPI, gbcInfoLabel1);
		
		gbcInfoLabel1.gridy = 3 + (gbcInfoLabel1.gridheight * 2); // next line
		panel.add(this.labelTextRobotOn, gbcInfoLabel1);
		
		gbcInfoLabel1.gridy = 3 + (gbcInfoLabel1.gridheight * 3); // next line
		panel.add(this.labelTextToolVoltage, gbcInfoLabel1);
		
		gbcInfoLabel1.gridy = 3 + (gbcInfoLabel1.gridheight * 4); // next line
		panel.add(this.labelTextCommunicationInterface, gbcInfoLabel1);
		
		gbcInfoLabel1.gridy = 3 + (gbcInfoLabel1.gridheight * 5); // next line
		panel.add(this.labelTextCommunicationInterfaceSettings, gbcInfoLabel1);
		
		gbcInfoLabel1.gridy = 3 + (gbcInfoLabel1.gridheight * 6); //next line
		panel.add(this.labelTextConnectScmCable, gbcInfoLabel1);
		
		gbcInfoLabel1.gridy = 3 + (gbcInfoLabel1.gridheight * 7); // next line
		panel.add(this.labelTextConnectDeviceCable, gbcInfoLabel1);
		
		// Set the LED icons on label
		this.labelTextAPI.setIcon(conditionUnknownIcon);
		this.labelTextRobotOn.setIcon(conditionUnknownIcon);
		this.labelTextCommunicationInterface.setIcon(conditionUnknownIcon);
		this.labelTextToolVoltage.setIcon(conditionUnknownIcon);
		this.labelTextConnectScmCable.setIcon(conditionUnknownIcon);
		this.labelTextConnectDeviceCable.setIcon(conditionUnknownIcon);
		// The settings label gets its unknown icon only here, not in the constructor.
		this.labelTextCommunicationInterfaceSettings.setIcon(conditionUnknownIcon);
		
		// Add image with serial interface settings into missingConditions view
		gbcInfoLabel1.gridheight = 18; // Allow many rows for image and some space left and right
		gbcInfoLabel1.gridwidth = 13; // columns
		
		gbcInfoLabel1.gridy = 1;
		gbcInfoLabel1.gridx = 10;
		JLabel labelWarningIcon = null;
		
		Image warningIcon;
		
		try {
			warningIcon = ImageIO.read(getClass().getResource("/images/tool_serial_settings.png"));
			labelWarningIcon = new JLabel(new ImageIcon(warningIcon),SwingConstants.LEFT);
		} catch (Exception e) {
			System.out.println(e.toString());
		}		
		
		panel.add(labelWarningIcon, gbcInfoLabel1);
		
		return panel;
	}

	/** Method to set the state of API Communication
	 * @param state = true = API works && false = API is dead
	 */
	public void setTextAPI(boolean state) {
		if (state) { this.labelTextAPI.setIcon(conditionOkIcon); }
		else {
			this.labelTextAPI.setIcon(conditionNotOkIcon);
		}
	}
	/** Method to set the state of a text line
	 * @param state = 1 = OK, 0 = Error, any other value = Unknown
	 */
	public void setTextIcon(int state, JLabel textLabel) {
		// Any exception here, including one from a null textLabel, is only logged, and no icon is
		// changed.
		try {
			switch (state) {
				case 0: textLabel.setIcon(conditionNotOkIcon);
					break;
					
				case 1: textLabel.setIcon(conditionOkIcon);
					break;
				// Values other than 0 and 1, such as -1, show the unknown icon.
				default: // unknown
					textLabel.setIcon(conditionUnknownIcon);
					break;
			}
		} catch (Exception e) {
			System.out.println("ScmGripperManualControl, setTextIcon() error: " + e.toString());
		}
	}
	/** Method to set the state of Robot is On
	 * @param state = 1 = OK, 0 = NOT, -1 = Unknown
	 */
	public void setTextRobotOn (int state) {	
		setTextIcon(state, this.labelTextRobotOn);
	}
	/** Method to set the state of Device Communication Interface is enabled
	 * @param state = 1 = OK, 0 = NOT, -1 = Unknown
	 */
	public void setTextCommunicationInterface (int state) {	
		setTextIcon(state, this.labelTextCommunicationInterface);
	}
	/** Method to set the state of Tool voltage is 24V
	 * @param state = 1 = OK, 0 = NOT, -1 = Unknown
	 */
	public void setTextToolVoltage (int state) {	
		setTextIcon(state, this.labelTextToolVoltage);
	}
	/** Method to set the state of SCM is connected
	 * @param state = 1 = OK, 0 = NOT, -1 = Unknown
	 */
	public void setTextConnectScmCable (int state) {	
		setTextIcon(state, this.labelTextConnectScmCable);
	}
	/** Method to set the state of Gripper Device is connected
	 * @param state = 1 = OK, 0 = NOT, -1 = Unknown
	 */
	public void setTextConnectDeviceCable (int state) {	
		setTextIcon(state, this.labelTextConnectDeviceCable);
	}
	/** Method to set the state of Communication on Toolport is set as required
	 * @param state = 1 = OK, 0 = NOT required settings, -1 = Unknown
	 */
	public void setTextCommunicationSettings (int state) {
		setTextIcon(state, this.labelTextCommunicationInterfaceSettings);
	}
	
	/** Method to hide or un-hide the body panel containing marked missing conditions and command buttons with indicators
	 * @param desireHidden = true : hide the panel with command buttons.
	 */
	public void showManualControlMissingConditions (boolean desireHidden) {
		// true shows the missing-conditions panel and hides the control panel; false does the
		// opposite. Both fields are set only in setupViewCard, so calling this earlier throws a
		// NullPointerException.
		if (desireHidden) { 
			bodyMissingConditionsInfoPanel.setVisible(true);
			bodyControlPanel.setVisible(false);
		}
		else {
			bodyMissingConditionsInfoPanel.setVisible(false);
			bodyControlPanel.setVisible(true);
		}
	}

	public int getPageForGripperDeviceId() {
		return pageForGripperDeviceId;
	}
	
	public void setPageForGripperDeviceId(int pageForGripperDeviceId) {
		this.pageForGripperDeviceId = pageForGripperDeviceId;
	}
	
	/**
	 *  Return page normal title text, which was stored when used from non-manual control
	 */
	public String getStoredHeaderText() {
		return storedHeaderText;
	}

	public void setStoredHeaderText(String storedHeaderText) {
		this.storedHeaderText = storedHeaderText;
	}
	
}
