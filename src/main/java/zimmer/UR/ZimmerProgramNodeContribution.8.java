package zimmer.UR;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.data.DataModel;

import java.util.ArrayList;
import javax.swing.JComboBox;

import zimmer.Backend.DataModelHandler;
import zimmer.Backend.DataModelHandler.DataModelHandlerResponse;
import zimmer.Constants.Backend.InstallationNodeSelectionConstants;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.Constants.Strings.English.DataModelHandlerStrings;
import zimmer.UI.Controller.GripperInterface;
import zimmer.UI.FixedPopupHandler;

public class ZimmerProgramNodeContribution implements ProgramNodeContribution {

	/**
	 * These are the fallback teach window values, used when the installation has no value stored
	 * or the read fails. The window is the centre value plus or minus this tolerance.
	 */
	private static double workpiecePositionWindow = 0.3;
	private static double workpiecePositionStandard = 10.0;

	private final ZimmerProgramNodeView view;
	private final DataModel model;
	private final int softwareMajorVersion;
	private FixedPopupHandler fixedPopupHandler;
	private String nodeTitle;

	public void manageProgramAdditionalSettingsView() {
		int additionalSettings = getAdditionalSettingsFromDataModel();
		double timeoutSettings = getTimeoutSettingsFromDataModel();
		DataModelHandler dataModelHandler = new DataModelHandler(model, softwareMajorVersion);

		DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.getProgramNumber();
		if (dataModelHandlerResponse.getError()) {
			String text[] = { DataModelHandlerStrings.failedToGetProgramNumber,
					dataModelHandlerResponse.getErrorString() };
			fixedPopupHandler.errorPopup(text);
		}
		// The switch runs even after the error popup. A value that matches no case leaves all
		// visibility unchanged.
		int programNr = dataModelHandlerResponse.getIntegerReturn();

		// The timeout text is written for every program, including those that hide the field.
		view.command.getTimeOutDuration().setText(Double.toString(timeoutSettings));

		view.command.getInfoTextPanel().setVisible(false);

		// show only the check boxes used by the selected program
		switch (programNr) {
		case 1:
			view.command.getCommandsAdditionalSettings().setVisible(false);
			view.command.getBoxEnableMotorOn().setVisible(true);
			view.command.getBoxEnableBlockingProgram().setVisible(true);
			view.command.getBoxDisableCommandLoop().setVisible(false);
			view.command.getTimeOutDuration().setVisible(true);
			view.command.getTimeOutDurationUnit().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setText("Enable timeout for wait loops (1..20 seconds)");
			view.command.getBoxEnableBlockingProgram().setText("Block program until gripper is opened");
			setProgramAdditionalSettingsCheckBoxesForCommands(additionalSettings);
			break;
		case 2:
			view.command.getCommandsAdditionalSettings().setVisible(false);
			view.command.getBoxEnableMotorOn().setVisible(true);
			view.command.getBoxEnableBlockingProgram().setVisible(true);
			view.command.getBoxDisableCommandLoop().setVisible(false);
			view.command.getTimeOutDuration().setVisible(true);
			view.command.getTimeOutDurationUnit().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setText("Enable timeout for wait loops (1..20 seconds)");
			view.command.getBoxEnableBlockingProgram()
					.setText("Block program until gripper is on " + "teach position");
			setProgramAdditionalSettingsCheckBoxesForCommands(additionalSettings);
			break;
		case 3:
		case 14:
		case 15:
		case 104:
			// These programs call no checkbox setter, so the stored settings bits are not shown
			// for them.
			view.command.getCommandsAdditionalSettings().setVisible(false);
			view.command.getBoxEnableMotorOn().setVisible(false);
			view.command.getBoxEnableBlockingProgram().setVisible(false);
			view.command.getBoxDisableCommandLoop().setVisible(false);
			view.command.getTimeOutDuration().setVisible(false);
			view.command.getTimeOutDurationUnit().setVisible(false);
			view.command.getBoxEnableCheckStateTimeout().setVisible(false);
			break;
		case 4:
		case 204:
			view.command.getCommandsAdditionalSettings().setVisible(false);
			view.command.getBoxEnableMotorOn().setVisible(false);
			view.command.getBoxEnableBlockingProgram().setVisible(true);
			view.command.getBoxDisableCommandLoop().setVisible(false);
			view.command.getTimeOutDuration().setVisible(true);
			view.command.getTimeOutDurationUnit().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setText("Enable timeout for wait loops (1..20 seconds)");
			view.command.getBoxEnableBlockingProgram().setText("Block program until done");
			setProgramAdditionalSettingsCheckBoxesForCommands(additionalSettings);
			break;
		// The timeout field is hidden here because the caption states a fixed 20 second wait.
		case 5:
			view.command.getCommandsAdditionalSettings().setVisible(false);
			view.command.getBoxEnableMotorOn().setVisible(false);
			view.command.getBoxEnableBlockingProgram().setVisible(true);
			view.command.getBoxDisableCommandLoop().setVisible(false);
			view.command.getTimeOutDuration().setVisible(false);
			view.command.getTimeOutDurationUnit().setVisible(false);
			view.command.getBoxEnableCheckStateTimeout().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setText("Enable timeout for wait loop ( 20 seconds )");
			view.command.getBoxEnableBlockingProgram().setText("Block program until done");
			setProgramAdditionalSettingsCheckBoxesForCommands(additionalSettings);
			break;
		case 100:
		case 101:
		case 102:
		case 103:
		case 105:
		case 111:
		case 112:
		case 116:
			view.command.getCommandsAdditionalSettings().setVisible(false);
			view.command.getBoxEnableMotorOn().setVisible(false);
			view.command.getBoxEnableBlockingProgram().setVisible(false);
			view.command.getBoxDisableCommandLoop().setVisible(true);
			view.command.getTimeOutDuration().setVisible(true);
			view.command.getTimeOutDurationUnit().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setText("Enable timeout for wait loops (1..20 seconds)");
			// State programs read their checkbox bits with the state variant and show the
			// command-loop box instead of the blocking box.
			setProgramAdditionalSettingsCheckBoxesForStates(additionalSettings);
			break;
		case 106:
		case 211:
			view.command.getCommandsAdditionalSettings().setVisible(false);
			view.command.getBoxEnableMotorOn().setVisible(false);
			view.command.getBoxEnableBlockingProgram().setVisible(false);
			view.command.getBoxDisableCommandLoop().setVisible(true);
			view.command.getTimeOutDuration().setVisible(false);
			view.command.getTimeOutDurationUnit().setVisible(false);
			view.command.getBoxEnableCheckStateTimeout().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setText("Enable timeout for wait loop ( 20 seconds )");
			setProgramAdditionalSettingsCheckBoxesForStates(additionalSettings);
			break;

		case 206:
			// workpiece number is stored in bits 8..11
			if ((additionalSettings & 0xF00) > 0) {
				// Worked example: additionalSettings 0x0305 gives 0x0305 & 0xF00 = 0x300, and
				// shifting right by 8 gives 3, so the item "3" is selected. An uneditable
				// JComboBox keeps its current selection if no item equals that text.
				int workpieceNr = (additionalSettings & 0xF00) >> 8;
				view.command.getCommandsAdditionalSettings().setSelectedItem(String.valueOf(workpieceNr));

			} else {
				view.command.getCommandsAdditionalSettings().setSelectedIndex(0);
			}
			view.command.getCommandsAdditionalSettings().setVisible(true);
			view.command.getBoxEnableMotorOn().setVisible(false);
			view.command.getBoxEnableBlockingProgram().setVisible(true);
			view.command.getBoxDisableCommandLoop().setVisible(false);
			view.command.getTimeOutDuration().setVisible(true);
			view.command.getTimeOutDurationUnit().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setText("Enable timeout for wait loops (1..20 seconds)");
			view.command.getBoxEnableBlockingProgram().setText("Block program until change done");
			setProgramAdditionalSettingsCheckBoxesForCommands(additionalSettings);

			// This must run after the selection above, because the title includes the currently
			// selected workpiece item.
			changeNameBasedOnProgramNumber(206);
			break;
		case 209:
			// workpiece number is stored in bits 8..11
			if ((additionalSettings & 0xF00) > 0) {
				int workpieceNr = (additionalSettings & 0xF00) >> 8;
				view.command.getCommandsAdditionalSettings().setSelectedItem(String.valueOf(workpieceNr));

			} else {
				view.command.getCommandsAdditionalSettings().setSelectedIndex(0);
			}
			view.command.getCommandsAdditionalSettings().setVisible(true);
			view.command.getBoxEnableMotorOn().setVisible(false);
			view.command.getBoxEnableBlockingProgram().setVisible(false);
			view.command.getBoxDisableCommandLoop().setVisible(true);
			view.command.getTimeOutDuration().setVisible(true);
			view.command.getTimeOutDurationUnit().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setText("Enable timeout for wait loops (1..20 seconds)");

			setProgramAdditionalSettingsCheckBoxesForStates(additionalSettings);
			changeNameBasedOnProgramNumber(209);
			break;
		case 210:
			view.command.getCommandsAdditionalSettings().setVisible(false);
			view.command.getBoxEnableMotorOn().setVisible(false);
			view.command.getBoxEnableBlockingProgram().setVisible(true);
			view.command.getBoxDisableCommandLoop().setVisible(false);
			view.command.getTimeOutDuration().setVisible(false);
			view.command.getTimeOutDurationUnit().setVisible(false);
			view.command.getBoxEnableCheckStateTimeout().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setText("Enable timeout for wait loop ( 20 seconds )");
			view.command.getBoxEnableBlockingProgram().setText("Block program until change done");
			setProgramAdditionalSettingsCheckBoxesForCommands(additionalSettings);
			break;
		default:
			break;
		}
	}

	public void changeNameBasedOnProgramNumber(int programNumber) {

		// Any result other than 0, 1 or 3 falls into the default branch and the title becomes "
		// undefined ".
		int gripperInUse = getUsedGripperIndex();

		String additionalSetting = "";
		// Only the two workpiece-change jobs add the selected workpiece to the title, in
		// parentheses, e.g. "(3)".
		if (programNumber == InstallationNode.E_DIO_JOB_TYPE.jobChangeWp.getEnumIndex()
				|| programNumber == InstallationNode.E_DIO_JOB_TYPE.jobIsWpChanged.getEnumIndex()) {
			additionalSetting = "(" + String.valueOf(view.command.getCommandsAdditionalSettings().getSelectedItem())
					+ ")";
		}
		try {
			String gripperName = String.valueOf(view.command.getGrippers().getSelectedItem());
			switch (gripperInUse) {
			case 0:
			case 1: {
				// A negative program number gives a title with no job name, just " : " and the
				// gripper name.
				if (programNumber >= 0) {
					changeNodeName(
							getSelectedJobName(programNumber) + additionalSetting + ": " + gripperName);
				} else {
					changeNodeName(" : " + gripperName);
				}
				break;
			}
			// Gripper 3 never shows the workpiece suffix, even for workpiece-change jobs.
			case 3:
				if (programNumber >= 0) {
					changeNodeName(getSelectedJobName(programNumber) + ": " + gripperName);
				} else {
					changeNodeName(" : " + gripperName);
				}
				break;
			default:
				gripperName = " undefined ";
				changeNodeName(gripperName);
				break;
			}
		} catch (Exception e1) {
			System.out.println("Ran changeNameBasedOnProgramNumber(), error: " + e1.toString());
		}

	}

	/**
	 * This only stores the text; nothing shown here refreshes a visible label.
	 */
	public void changeNodeName(String in) {
		nodeTitle = in;
	}

	/**
	 * The return value is 0, 1 or 3 for a known gripper number, -1 for any other stored number,
	 * and -3 when no number is set or a read fails.
	 */
	private int getUsedGripperIndex() { // if gripper number is set
		int gripperInUse = -3;
		DataModelHandler dataModelHandler = new DataModelHandler(model, softwareMajorVersion);
		DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isGripperNumberSet();
		if (dataModelHandlerResponse.getError()) {
			String text[] = { DataModelHandlerStrings.failedToGetIsGripperNumberSetInDataModel,
					dataModelHandlerResponse.getErrorString() };
			fixedPopupHandler.errorPopup(text);
		} else if (dataModelHandlerResponse.getBoolReturn()) {
			dataModelHandlerResponse = dataModelHandler.getGripperNumber();
			if (dataModelHandlerResponse.getError()) {
				String text[] = { DataModelHandlerStrings.failedToGetGripperNumber,
						dataModelHandlerResponse.getErrorString() };
				fixedPopupHandler.errorPopup(text);
			} else {
				int gripperNumber = dataModelHandlerResponse.getIntegerReturn();
				switch (gripperNumber) {
				case 0:
					gripperInUse = 0;
					break;
				case 1:
					gripperInUse = 1;
					break;
				case 3:
					gripperInUse = 3;
					break;
				default:
					gripperInUse = -1;
					break;
				}
			}
		}
		return gripperInUse;
	}

	/**
	 * This returns an empty string when no name is set or a read fails; failures are reported by
	 * popup.
	 */
	private String getUsedProgramName() {
		DataModelHandler dataModelHandler = new DataModelHandler(model, softwareMajorVersion);
		String programName = "";
		DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isProgramNameSet();
		if (dataModelHandlerResponse.getError()) {
			String text[] = { DataModelHandlerStrings.failedToGetIsProgramNumberSetInDataModel,
					dataModelHandlerResponse.getErrorString() };
			fixedPopupHandler.errorPopup(text);
		} else if (dataModelHandlerResponse.getBoolReturn()) {
			dataModelHandlerResponse = dataModelHandler.getProgramName();
			if (dataModelHandlerResponse.getError()) {
				String text[] = { DataModelHandlerStrings.failedToGetProgramNumber,
						dataModelHandlerResponse.getErrorString() };
				fixedPopupHandler.errorPopup(text);
			} else {
				programName = dataModelHandlerResponse.getStringReturn();
			}
		}
		return programName;
	}

	/**
	 * Scenario codes: 5 is a wrong installation, 4096 is a gripper not yet configured, 16384 is an
	 * installation mismatch, and anything else is normal operation.
	 */
	public void manageProgramNodeControlsVisualization(int visualizationScenarioCase) {

		switch (visualizationScenarioCase) {
		/* Program Node Controls visualization scenario: wrong gripper installation */
		case 5:
			view.command.setWarningText("<html>Wrong Gripper installation: <br>"
					+ "The current gripper installation does not allow to use this Program Node.<br>"
					+ "This node is available only for \"Cabinet I/O\" connected SCM or the \"Tool I/O\" connected LWR with the selected \"GuideZ External HMI\" option.</html>");
			view.command.setWarningTextVisible(true);
			view.command.getInfoTextPanel().setVisible(false);
			view.command.getGrippers().setEnabled(false);
			view.command.getCommands().setEnabled(false);
			view.command.getCommandsAdditionalSettings().setEnabled(false);
			view.manual.getGripButton().setEnabled(false);
			view.manual.getReleaseButton().setEnabled(false);
			view.command.getBoxDisableCommandLoop().setEnabled(false);
			System.out.println(">WS DEBUG 105 setProgramAdditionalSettingsCheckBoxesForStates()");
			view.command.getBoxEnableCheckStateTimeout().setEnabled(false);
			view.command.getButtonCommandInfo().setEnabled(false);
			// Only this scenario empties both lists; 4096 leaves their contents unchanged.
			view.command.getGrippers().removeAllItems();
			view.command.getCommands().removeAllItems();
			break;
		case 4096:
			view.command.setWarningText(
					"<html>Please perform the installation, the gripper is not yet configured.</html>");
			view.command.setWarningTextVisible(true);
			view.command.getInfoTextPanel().setVisible(false);
			view.command.getGrippers().setEnabled(false);
			view.command.getCommands().setEnabled(false);
			view.command.getCommandsAdditionalSettings().setEnabled(false);
			view.manual.getGripButton().setEnabled(false);
			view.manual.getReleaseButton().setEnabled(false);
			view.command.getBoxDisableCommandLoop().setEnabled(false);
			System.out.println(">WS DEBUG 103 setProgramAdditionalSettingsCheckBoxesForStates()");
			view.command.getBoxEnableCheckStateTimeout().setEnabled(false);
			view.command.getButtonCommandInfo().setEnabled(false);
			break;
		case 16384:
			view.command.setWarningText("<html>Gripper installation mismatch: <br>"
					+ "There is a mismatch between the current gripper installation and the installation with which the program node was created.<br><br>"
					+ "Please replace this program node with a new one.</html>");
			view.command.setWarningTextVisible(true);
			view.command.getInfoTextPanel().setVisible(false);
			view.command.getGrippers().setEnabled(false);
			view.command.getCommands().setEnabled(false);
			view.command.getCommandsAdditionalSettings().setEnabled(false);
			view.manual.getGripButton().setEnabled(false);
			view.manual.getReleaseButton().setEnabled(false);
			view.command.getBoxDisableCommandLoop().setEnabled(false);
			System.out.println(">WS DEBUG 104 setProgramAdditionalSettingsCheckBoxesForStates()");
			view.command.getBoxEnableCheckStateTimeout().setEnabled(false);
			view.command.getButtonCommandInfo().setEnabled(false);

			int usedGripper;
			usedGripper = getUsedGripperIndex();
			// A negative index means the gripper number was unset, unreadable or outside 0, 1 and
			// 3. In that case the gripper box keeps whatever items it already had.
			if (usedGripper >= 0) {
				view.command.getGrippers().removeAllItems();
				view.command.getGrippers().addItem("Gripper 1");
				view.command.getGrippers().addItem("Gripper 2");
				view.command.getGrippers().addItem(" undefined ");
				view.command.getGrippers().addItem("Tool Gripper");
				// The index matches the gripper number only because of the fixed order above: 0
				// "Gripper 1", 1 "Gripper 2", 2 the " undefined " filler, 3 "Tool Gripper". The
				// filler keeps gripper number 3 at index 3, so adding, removing or reordering
				// items breaks the match.
				view.command.getGrippers().setSelectedIndex(usedGripper);
			}

			String programName = "";
			programName = getUsedProgramName();
			view.command.getCommands().removeAllItems();
			// An unset or unreadable name adds an empty string, so the box always holds exactly
			// one entry and index 0 is always valid.
			view.command.getCommands().addItem(programName);
			view.command.getCommands().setSelectedIndex(0);

			break;
		default:
			/* Program Node Controls visualization scenario normal */

			view.command.setWarningText("");
			view.command.setWarningTextVisible(false);
			// Only the info button's enabled state is set in this branch. Other controls keep
			// whatever enabled state they already had.
			manageProgramAdditionalSettingsView();
			view.command.getButtonCommandInfo().setEnabled(view.command.getCommands().isEnabled());
			break;
		}
	}

	/**
	 * Returns true if the selected grippers Grip Direction Mode is set otherwise
	 * false
	 * 
	 * @param gripperNr
	 * @return true - if the given gripper has its gripping direction mode set false
	 *         - if the given gripper has not its gripping direction mode set
	 */
	public boolean isGripDirectionModeSet(int gripperNr) {
		// This reads from the installation's data model handler, not from this node's model. A
		// read error shows a popup and returns false.
		DataModelHandler installationNodeDataModelHandler = getInstallation().getDataModelHandler();
		DataModelHandlerResponse dataModelHandlerResponse = installationNodeDataModelHandler
				.isGripDirectionModeSet(gripperNr);
		if (dataModelHandlerResponse.getError()) {
			String text[] = { DataModelHandlerStrings.failedToGetIsGrippingModeSetInDataModel,
					dataModelHandlerResponse.getErrorString() };
			fixedPopupHandler.errorPopup(text);
			return false;
		} else {
			return dataModelHandlerResponse.getBoolReturn();
		}
	}

	/**
	 * 
	 * @param gripperNr
	 * @return if successful: grip direction mode index if failed:
	 *         InstallationNodeSelectionConstants.gripDirectionNotSet
	 */
	public int getGripDirectionMode(int gripperNr) {
		// A read error shows a popup and returns gripDirectionNotSet instead of a mode.
		DataModelHandler installationNodeDataModelHandler = getInstallation().getDataModelHandler();
		DataModelHandlerResponse dataModelHandlerResponse = installationNodeDataModelHandler
				.getGripDirectionMode(gripperNr);
		if (dataModelHandlerResponse.getError()) {
			String text[] = { DataModelHandlerStrings.failedToGetGrippingModeInDataModel,
					dataModelHandlerResponse.getErrorString() };
			fixedPopupHandler.errorPopup(text);
			return InstallationNodeSelectionConstants.gripDirectionNotSet;
		} else {
			return dataModelHandlerResponse.getIntegerReturn();
		}
	}

	/**
	 * calculates the gripper position index from voltage and gripper configuration
	 * 
	 * @param voltage:        used gripper voltage
	 * @return an integer describing the gripper position 1.) gripper at close
	 *         position -> 1 2.) gripper at release position -> 2 3.) gripper at
	 *         teach position -> 4
	 */
	private int getToolGripperPositionIdx(double voltage) {
		int gropperPositionIndex = 0;

		double workpiecePosition = workpiecePositionStandard;
		double workpiecePositionTolerance = workpiecePositionWindow;

		DataModelHandler installationNodeDataModelHandler = getInstallation().getDataModelHandler();
		DataModelHandlerResponse dataModelHandlerResponse = installationNodeDataModelHandler.isWorkpiecePositionSet();
		// Read errors here fall back to the defaults quietly, with no popup, unlike the other data
		// model reads in this class.
		if (!dataModelHandlerResponse.getError()) {
			if (dataModelHandlerResponse.getBoolReturn()) {
				dataModelHandlerResponse = installationNodeDataModelHandler.getWorkpiecePosition();
				if (!dataModelHandlerResponse.getError()) {
					workpiecePosition = dataModelHandlerResponse.getDoubleReturn();
				}
			}
		}
		dataModelHandlerResponse = installationNodeDataModelHandler.isWorkpiecePositionToleranceSet();
		if (!dataModelHandlerResponse.getError()) {
			if (dataModelHandlerResponse.getBoolReturn()) {
				dataModelHandlerResponse = installationNodeDataModelHandler.getWorkpiecePositionTolerance();
				if (!dataModelHandlerResponse.getError()) {
					workpiecePositionTolerance = dataModelHandlerResponse.getDoubleReturn();
				}
			}
		}

		double gripperReleaseVoltageDefault = InstallationNode.defaultToolIOReleasedVoltage;
		double gripperCloseVoltageDefault = InstallationNode.defaultToolIOClosedVoltage;

		double gripperReleaseVoltageDefaultForGripInside = InstallationNode.defaultToolIOClosedVoltage;
		double gripperCloseVoltageDefaultForGripInside = InstallationNode.defaultToolIOReleasedVoltage;

		/* Check if grip direction is set and obtain the current value */
		int grippingDirectionInsideFlag = InstallationNodeSelectionConstants.gripDirectionNotSet;
		// Only the grip direction of gripper number 4 is checked, whatever gripper is in use.
		if (isGripDirectionModeSet(4)) {
			grippingDirectionInsideFlag = getGripDirectionMode(4);
		}

		double lowValue = workpiecePosition - workpiecePositionTolerance;
		double highValue = workpiecePosition + workpiecePositionTolerance;
		if (voltage <= highValue && voltage >= lowValue) {
			gropperPositionIndex |= 0x00000004;
		}
		/* Check grip direction */
		if (grippingDirectionInsideFlag != InstallationNodeSelectionConstants.gripDirectionInside) {
			// The release test comes first, so if a voltage meets both thresholds it counts as
			// released.
			if (voltage <= gripperReleaseVoltageDefault) {
				gropperPositionIndex |= 0x00000002;
			} else if (voltage >= gripperCloseVoltageDefault) {
				gropperPositionIndex |= 0x00000001;
			}
		} else {
			if (voltage >= gripperReleaseVoltageDefaultForGripInside) {
				gropperPositionIndex |= 0x00000002;
			} else if (voltage <= gripperCloseVoltageDefaultForGripInside) {
				gropperPositionIndex |= 0x00000001;
			}
		}
		return gropperPositionIndex;
	}

	/**
	 * The return value is the workpiece list when either workpiece-change job is offered;
	 * otherwise it is the command list. The additional settings box changes only in the first
	 * case.
	 */
	public ArrayList<String> syncCommandLisBoxToInterface(JComboBox commandBox, JComboBox additionalSettingsBox,
			GripperInterface gripperInterface) {
		ArrayList<String> stringArrayList = new ArrayList<String>();

		stringArrayList = getCommandListOfInterface(gripperInterface);
		commandBox.removeAllItems();
		for (int i = 0; i < stringArrayList.size(); i++) {
			commandBox.addItem(stringArrayList.get(i));
		}

		if (stringArrayList.contains(InstallationNode.E_DIO_JOB_TYPE.jobChangeWp.getDioJobName())
				|| stringArrayList.contains(InstallationNode.E_DIO_JOB_TYPE.jobIsWpChanged.getDioJobName())) {
			stringArrayList = getChangeWorkpieceListOfInterface(gripperInterface);
			additionalSettingsBox.removeAllItems();
			for (int i = 0; i < stringArrayList.size(); i++) {
				additionalSettingsBox.addItem(stringArrayList.get(i));
			}
		}

		return stringArrayList;
	}
}
