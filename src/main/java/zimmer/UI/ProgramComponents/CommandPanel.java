/*
 * Builds the Swing form of a program node for choosing a gripper and a command, with option
 * checkboxes, a timeout field, a warning box and an info box. The constructor creates the controls
 * and loads the icons. getCommandPanel then arranges them into a vertical stack of rows, and only
 * that call creates the warning and info text labels. Callers read and wire the controls through
 * the getters. The icon images and the border are static, so each new instance reloads them for
 * every instance.
 */
package zimmer.UI.ProgramComponents;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import zimmer.Constants.Numbers.Sizes;
import zimmer.Constants.Strings.English.General;
import zimmer.Constants.Strings.English.zimmerProgramNodeStrings;
import zimmer.UR.Style;

public class CommandPanel {

	/**
	 * Supplies the sizes used here; getCommandPanel reads them again each time it builds the
	 * layout.
	 */
	private final Style style;

	private JComboBox grippers;
	private JComboBox commands;
	private JComboBox commandsAdditionalSettings;
	
	// Warning
	private static Image warningIcon;
	/**
	 * Created inside getCommandPanel, where any earlier one is removed first. It is null until
	 * then, so setWarningText needs that call to have run.
	 */
	private JLabel labelWarningText;
	private JLabel labelWarningIcon;

	// Info
	private JLabel labelInfoText;
	private JLabel labelInfoIcon;
	private JButton buttonCommandInfo;
	private static Image infoIcon;

	// Edit buttons
	private static Image editIcon;
	
	private static Border border;
	
	// Panels
	private JPanel warningLabelsPanel;
	private JPanel commandInfoPanel;

	private JCheckBox boxEnableCheckStateTimeout;
	private JCheckBox boxDisableCommandLoop;
	private JCheckBox boxEnableMotorOn;
	private JCheckBox boxEnableBlockingProgram;
	private JButton buttonEditGripperName;
	
	/**
	 * Starts with the text 0; the unit label beside it reads seconds.
	 */
	private JTextField timeOutDuration = new JTextField("0");
	private JLabel timeOutDurationUnit = new JLabel("sec");
	
	/**
	 * Public, but assigned only in getCommandPanel, so it is null before the first call.
	 */
	public JLabel gripper;

	public CommandPanel(Style style) {
		this.style = style;
		
		grippers = new JComboBox(zimmerProgramNodeStrings.grippersStrings);
		commands = new JComboBox(zimmerProgramNodeStrings.commandsStrings);
		commandsAdditionalSettings = new JComboBox(zimmerProgramNodeStrings.commandAdditionalSettingsStrings);

		// Shows twelve entries before the list scrolls.
		commandsAdditionalSettings.setMaximumRowCount(12);
		commands.setMaximumRowCount(12);
		
		// The exception is only printed. A missing resource leaves the static icon fields with
		// whatever they held before, and construction goes on.
		try {
			warningIcon = ImageIO.read(getClass().getResource(General.iconWarningSmall));
			editIcon = ImageIO.read(getClass().getResource(General.iconEdit));
			// Scaled 6 px below the dropdown height so it fits inside the square info button,
			// which is one dropdown height per side. With a height of 40 the icon is 34 by 34.
			infoIcon = ImageIO.read(getClass().getResource(General.iconInfo)).getScaledInstance(
				style.getCommandDropdownHeight() - 6,
				style.getCommandDropdownHeight() - 6,
				Image.SCALE_SMOOTH
			);
		} catch (Exception e) {
			System.out.println(e.toString());
		}

		labelInfoIcon = new JLabel(new ImageIcon(infoIcon), SwingConstants.LEFT);
		labelWarningIcon = new JLabel(new ImageIcon(warningIcon), SwingConstants.LEFT);
		
		// The info label and the info button show the same scaled image.
		buttonCommandInfo = new JButton(new ImageIcon(infoIcon));
		buttonEditGripperName = new JButton(new ImageIcon(editIcon));

		border = BorderFactory.createEmptyBorder(
			style.getWarningTextTopInsets(),
			style.getWarningTextSideInsets(),
			Sizes.zeroInsets,
			Sizes.zeroInsets
		);

		warningLabelsPanel = new JPanel();
		commandInfoPanel = new JPanel();

		boxEnableCheckStateTimeout = new JCheckBox("Enable timeout for wait loops (1..20 seconds)");
		boxDisableCommandLoop = new JCheckBox("Read state into variable only (no wait loop)");
		boxEnableMotorOn = new JCheckBox("Set MotorOn");
		boxEnableBlockingProgram = new JCheckBox("Block program until gripper is on teach position");

		// Turns off the focus outline on every checkbox and button.
		boxEnableCheckStateTimeout.setFocusPainted(false);
		boxDisableCommandLoop.setFocusPainted(false);
		boxEnableMotorOn.setFocusPainted(false);
		boxEnableBlockingProgram.setFocusPainted(false);
		buttonEditGripperName.setFocusPainted(false);
		buttonCommandInfo.setFocusPainted(false);

		// Needs warningLabelsPanel to exist, so it comes after the panels are created. The warning
		// box starts shown, while getCommandPanel hides the info box.
		setWarningTextVisible(true);
	}

	/**
	 * Each call builds a new outer panel and new row panels but adds the same control instances. A
	 * Swing component has one parent, so a second call moves them into the new panel. Rows run top
	 * to bottom: gripper, command, two option rows, motor row, warning box, info box. Every row
	 * starts with a label of the same fixed size, so the controls line up in one column.
	 */
	public JPanel getCommandPanel() {
		Dimension labelSize = new Dimension(style.getCommandLabelWidth(), style.getCommandLabelHeight());
		Dimension dropdownSize = new Dimension(style.getCommandDropdownWidth(), style.getCommandDropdownHeight());
		// Width of the command dropdown plus the additional-settings dropdown, so a checkbox spans
		// both controls of the row above. For example, 300 plus 100 gives 400.
		Dimension checkBoxLabelSize = new Dimension(
			style.getCommandDropdownWidth() + style.getCommandAddSettingsDropdownWidth(),
			style.getCommandDropdownHeight()
		);

		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

		/********************************************************
		 * Create the Gripper UI elements
		 *******************************************************/ 
		JPanel gripperPanel = new JPanel();
		// A new JPanel uses FlowLayout by default, so the cast holds. Left alignment keeps each
		// row flush with its label.
		FlowLayout flowLayout = (FlowLayout) gripperPanel.getLayout(); 
		flowLayout.setAlignment(FlowLayout.LEFT); 		
		panel.add(gripperPanel);

		/********************************************************
		 * Create the label
		 *******************************************************/ 
		gripper = new JLabel("Gripper");
		gripper.setFont(new Font("dejavu", Font.BOLD, Sizes.urStyleGuideFontSizeVeryLarge));
		gripper.setPreferredSize(labelSize);
		gripperPanel.add(gripper);

		/********************************************************
		 * Create the dropdown
		 *******************************************************/ 		
		grippers.setPreferredSize(dropdownSize);
		// Takes the additional-settings width so the edit button lines up with that dropdown in
		// the command row.
		buttonEditGripperName.setPreferredSize(new Dimension(style.getCommandAddSettingsDropdownWidth(), style.getCommandDropdownHeight()));

		gripperPanel.add(grippers);
		gripperPanel.add(buttonEditGripperName);

		/********************************************************
		 * Create the Command UI elements
		 *******************************************************/ 
		JPanel commandPanel = new JPanel();
		FlowLayout flowLayoutCommand = (FlowLayout) commandPanel.getLayout(); 
		flowLayoutCommand.setAlignment(FlowLayout.LEFT); 		
		panel.add(commandPanel);

		/********************************************************
		 * Create the label
		 *******************************************************/ 		
		JLabel command = new JLabel("Command");
		command.setFont(new Font("dejavu", Font.BOLD, Sizes.urStyleGuideFontSizeVeryLarge));
		command.setPreferredSize(labelSize);
		commandPanel.add(command);

		/********************************************************
		 * Create the dropdown
		 *******************************************************/ 		
		commands.setPreferredSize(dropdownSize);
		commandsAdditionalSettings.setPreferredSize(new Dimension(style.getCommandAddSettingsDropdownWidth(), style.getCommandDropdownHeight()));

		commandPanel.add(commands);
		commandPanel.add(commandsAdditionalSettings);
		// Square, one dropdown height per side, matching the icon scaled in the constructor.
		buttonCommandInfo.setPreferredSize(new Dimension(style.getCommandDropdownHeight(), style.getCommandDropdownHeight()));
		commandPanel.add(buttonCommandInfo);

		/********************************************************
		 * Create setting #1
		 *******************************************************/ 
		JPanel commandSettingsPanel1 = new JPanel();
		FlowLayout flowLayoutSetting1 = (FlowLayout) commandSettingsPanel1.getLayout(); 
		flowLayoutSetting1.setAlignment(FlowLayout.LEFT); 		
		panel.add(commandSettingsPanel1);

		/********************************************************
		 * Create the label - empty so we have a layout
		 *******************************************************/ 
		JLabel setting1Label = new JLabel();
		setting1Label.setFont(new Font("dejavu", Font.BOLD, Sizes.urStyleGuideFontSizeVeryLarge));
		// A blank label of the label width indents the checkboxes to the dropdown column.
		setting1Label.setPreferredSize(labelSize);
		commandSettingsPanel1.add(setting1Label);

		/********************************************************
		 * Create the checkboxes
		 *******************************************************/
		boxDisableCommandLoop.setPreferredSize(checkBoxLabelSize);
		commandSettingsPanel1.add(boxDisableCommandLoop);
		boxEnableBlockingProgram.setPreferredSize(checkBoxLabelSize);
		commandSettingsPanel1.add(boxEnableBlockingProgram);

		/********************************************************
		 * Create setting #2
		 *******************************************************/ 
		JPanel commandSettingsPanel2 = new JPanel();
		FlowLayout flowLayoutSetting2 = (FlowLayout) commandSettingsPanel2.getLayout(); 
		flowLayoutSetting2.setAlignment(FlowLayout.LEFT); 		
		panel.add(commandSettingsPanel2);

		/********************************************************
		 * Create the label - empty so we have a layout
		 *******************************************************/ 
		JLabel setting2Label = new JLabel();
		setting2Label.setFont(new Font("dejavu", Font.BOLD, Sizes.urStyleGuideFontSizeVeryLarge));
		setting2Label.setPreferredSize(labelSize);
		commandSettingsPanel2.add(setting2Label);

		/********************************************************
		 * Create the checkbox
		 *******************************************************/
		boxEnableCheckStateTimeout.setPreferredSize(dropdownSize);
		// Takes only the dropdown width, so the duration field and its unit fit after it, under
		// the additional-settings dropdown.
		commandSettingsPanel2.add(boxEnableCheckStateTimeout);

		/********************************************************
		* Textfield TimeOutDuration
		*******************************************************/
		timeOutDuration.setPreferredSize(new Dimension(style.getCommandAddSettingsDropdownWidth(), style.getCommandDropdownHeight()));
		commandSettingsPanel2.add(timeOutDuration);
		commandSettingsPanel2.add(timeOutDurationUnit);

		/********************************************************
		 * Create setting #3
		 *******************************************************/ 
		JPanel commandSettingsPanel3 = new JPanel();
		FlowLayout flowLayoutSetting3 = (FlowLayout) commandSettingsPanel3.getLayout(); 
		flowLayoutSetting3.setAlignment(FlowLayout.LEFT); 
		panel.add(commandSettingsPanel3);

		/********************************************************
		 * Create the label - empty so we have a layout
		 *******************************************************/ 
		JLabel setting3Label = new JLabel();
		setting3Label.setFont(new Font("dejavu", Font.BOLD, Sizes.urStyleGuideFontSizeVeryLarge));
		setting3Label.setPreferredSize(labelSize);
		commandSettingsPanel3.add(setting3Label);

		/********************************************************
		 * Create the checkbox
		 *******************************************************/
		boxEnableMotorOn.setPreferredSize(checkBoxLabelSize);
		commandSettingsPanel3.add(boxEnableMotorOn);

		/****************************************************
		 * Create the WARNING panel
		 ***************************************************/
		int colWith = style.getUiProgramTabGridColWidth();
		int colGutter = style.getUiProgramTabGridColGutter();
		
		//** Panel **/
		GridBagLayout gbl_warning_panel = new GridBagLayout();
		gbl_warning_panel.columnWidths = new int[] {
			colWith, colGutter, 
			colWith, colGutter, 
			colWith, colGutter, 
			colWith, colGutter, 
			colWith, colGutter, 
			colWith, colGutter, 
			colWith, colGutter,
			colWith, colGutter,
			colWith, colGutter,
			colWith, colGutter,
			colWith, colGutter,
			colWith
		};
		gbl_warning_panel.columnWeights = new double[] {
			0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
			0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
			0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
			0.0, 0.0, 0.0, 0.0, 0.0
		};
		
		// Alternating 5 px spacer rows and 15 px text rows. The text spans rows 1 to 5, that is
		// 15+5+15+5+15 = 55 px.
		gbl_warning_panel.rowHeights = new int[] {
			5, 
			15, 
			5, 
			15, 
			5, 
			15, 
			5 
		};
		gbl_warning_panel.rowWeights = new double[] {
			Double.MIN_VALUE, 
			Double.MIN_VALUE, 
			Double.MIN_VALUE, 
			Double.MIN_VALUE, 
			Double.MIN_VALUE, 
			Double.MIN_VALUE, 
			Double.MIN_VALUE
		};
		
		warningLabelsPanel.setLayout(gbl_warning_panel);
		
		// Puts the icon in the first content column, at the top of the first text row.
		GridBagConstraints gbcWarningIcon = new GridBagConstraints();
		gbcWarningIcon.anchor = GridBagConstraints.NORTH;
		gbcWarningIcon.gridy = 1;
		gbcWarningIcon.gridx = 0;
		gbcWarningIcon.fill = GridBagConstraints.NONE;
		gbcWarningIcon.gridwidth = 1;
		
		GridBagConstraints gbcWarningText = new GridBagConstraints();
		gbcWarningText.anchor = GridBagConstraints.FIRST_LINE_START;
		gbcWarningText.gridy = 1;
		// Column 2 is the second content column, after the first gutter. A width of 20 runs
		// through column 21.
		gbcWarningText.gridx = 2;
		gbcWarningText.fill = GridBagConstraints.HORIZONTAL;
		gbcWarningText.gridwidth = 20;
		gbcWarningText.gridheight = 5;
		
		warningLabelsPanel.add(labelWarningIcon, gbcWarningIcon);

		// Replacing the label on a repeat call keeps the warning box from holding two text labels.
		// Any text set earlier goes with the old label.
		if (labelWarningText != null) {
			warningLabelsPanel.remove(labelWarningText);
		}
		labelWarningText = new JLabel("", SwingConstants.LEFT);
		labelWarningText.setFont(new Font("dejavu", Font.PLAIN, style.getUiFontSizeLarge()));
		warningLabelsPanel.add(labelWarningText, gbcWarningText);

		warningLabelsPanel.setBackground(new Color(251, 238, 198));
		warningLabelsPanel.setBorder(BorderFactory.createLineBorder(new Color(235, 202, 132), 2));


		panel.add(warningLabelsPanel);


		/****************************************************
		 * Create the INFO panel
		 ***************************************************/
		
		//** Panel **/
		GridBagLayout gbl_info_panel = new GridBagLayout();
		gbl_info_panel.columnWidths = new int[] {
			colWith, colGutter, 
			colWith, colGutter, 
			colWith, colGutter, 
			colWith, colGutter, 
			colWith, colGutter, 
			colWith, colGutter, 
			colWith, colGutter,
			colWith, colGutter,
			colWith, colGutter,
			colWith, colGutter,
			colWith, colGutter,
			colWith
		};
		gbl_info_panel.columnWeights = new double[] {
			0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
			0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
			0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
			0.0, 0.0, 0.0, 0.0, 0.0
		};

		// The same 5/15 pattern continues with smaller rows at the end. The info text spans 24
		// rows, starting at row 1.
		gbl_info_panel.rowHeights = new int[] {
			5, 
			15, 
			5, 
			15, 
			5, 
			15, 
			5, 
			15, 
			5, 
			15, 
			5, 
			15, 
			5, 
			15, 
			5, 
			15, 
			5, 
			15, 
			5, 
			15, 
			5, 
			10, 
			5, 	
			5,
			5
		};
		gbl_info_panel.rowWeights = new double[] {
			Double.MIN_VALUE, 
			Double.MIN_VALUE, 
			Double.MIN_VALUE, 
			Double.MIN_VALUE, 
			Double.MIN_VALUE, 
			Double.MIN_VALUE, 
			Double.MIN_VALUE, 
			Double.MIN_VALUE, 			
			Double.MIN_VALUE, 
			Double.MIN_VALUE, 
			Double.MIN_VALUE, 
			Double.MIN_VALUE, 
			Double.MIN_VALUE, 
			Double.MIN_VALUE, 
			Double.MIN_VALUE, 
			Double.MIN_VALUE, 
			Double.MIN_VALUE, 
			Double.MIN_VALUE, 
			Double.MIN_VALUE, 
			Double.MIN_VALUE, 
			Double.MIN_VALUE, 
			Double.MIN_VALUE
		};
		
		commandInfoPanel.setLayout(gbl_info_panel);
		
		GridBagConstraints gbcInfoIcon = new GridBagConstraints();
		gbcInfoIcon.anchor = GridBagConstraints.NORTH;
		gbcInfoIcon.gridy = 1;
		gbcInfoIcon.gridx = 0;
		gbcInfoIcon.fill = GridBagConstraints.NONE;
		gbcInfoIcon.gridwidth = 1;
		
		GridBagConstraints gbcInfoText = new GridBagConstraints();
		gbcInfoText.anchor = GridBagConstraints.FIRST_LINE_START;
		gbcInfoText.gridy = 1;
		gbcInfoText.gridx = 2;
		gbcInfoText.fill = GridBagConstraints.HORIZONTAL;
		gbcInfoText.gridwidth = 20;
		gbcInfoText.gridheight = 24;
		
		commandInfoPanel.add(labelInfoIcon, gbcInfoIcon);

		//** Labels **/
		labelInfoText = new JLabel("", SwingConstants.LEFT);
		labelInfoText.setFont(new Font("dejavu", Font.PLAIN, style.getUiFontSizeLarge()));
		commandInfoPanel.add(labelInfoText, gbcInfoText);

		commandInfoPanel.setBorder(BorderFactory.createLineBorder(Sizes.urcapColorUrBlue, 2));
		commandInfoPanel.setBackground(Sizes.urcapColorLightBlue);

		panel.add(commandInfoPanel);
		// Hidden at first. Callers show it through getInfoTextPanel.
		commandInfoPanel.setVisible(false);

		return panel;
	}

	public JButton getButtonEditGripperName() {
		return buttonEditGripperName;
	}
	
	public JComboBox getGrippers() {
		return grippers;
	}

	public JComboBox getCommands() {
		return commands;
	}

	public JComboBox getCommandsAdditionalSettings() {
		return commandsAdditionalSettings;
	}

	/**
	 * Needs getCommandPanel to have run, since the label is created there.
	 */
	public void setWarningText(String warningText) {
		this.labelWarningText.setText(warningText);
	}

	public JLabel getLabelInfoText() {
		return this.labelInfoText;
	}

	public void setWarningTextVisible(boolean isVisible) {
		this.warningLabelsPanel.setVisible(isVisible);
	}

	public JPanel getInfoTextPanel() {
		return this.commandInfoPanel;
	}

	public JCheckBox getBoxEnableCheckStateTimeout() {
		return boxEnableCheckStateTimeout;
	}

	public JCheckBox getBoxEnableMotorOn() {
		return boxEnableMotorOn;
	}

	public JCheckBox getBoxEnableBlockingProgram() {
		return boxEnableBlockingProgram;
	}

	public JCheckBox getBoxDisableCommandLoop() {
		return boxDisableCommandLoop;
	}

	public JTextField getTimeOutDuration() {
		return timeOutDuration;
	}

	public JLabel getTimeOutDurationUnit() {
		return timeOutDurationUnit;
	}
	public JButton getButtonCommandInfo() {
		return this.buttonCommandInfo;
	}
}
