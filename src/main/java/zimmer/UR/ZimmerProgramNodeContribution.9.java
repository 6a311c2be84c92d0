package zimmer.UR;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;
import com.ur.urcap.api.domain.undoredo.UndoableChanges;

import java.util.ArrayList;

import zimmer.Backend.DataModelHandler;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.Constants.Strings.English.DataModelHandlerStrings;
import zimmer.Constants.Strings.English.zimmerProgramNodeStrings;
import zimmer.UI.Controller.GripperInterface;
import zimmer.UI.Controller.InstallationViewController;
import zimmer.UI.FixedPopupHandler;

/**
 * Program node contribution that offers the commands and workpiece numbers each installed gripper
 * interface supports. It also stores per-node program settings through undoable changes.
 */
public class ZimmerProgramNodeContribution implements ProgramNodeContribution {

	private final ProgramAPI programAPI;
	private FixedPopupHandler fixedPopupHandler;

	private final ZimmerProgramNodeView view;
	private final DataModel model;

	private ArrayList<String> listOfAvailableCommandsGripper1;
	private ArrayList<String> listOfAvailableCommandsGripper2;

	private final int softwareMajorVersion;

	/**
	 * Returns job names in enum order, each at most once. An output or input counts for a job if
	 * its type equals the job's type or lies above it up to the job's range end. Null slots are
	 * skipped, and an interface with no matching I/O gives an empty list.
	 */
	public ArrayList<String> getCommandListOfInterface(GripperInterface gripperInterface) {
		// scan through the gripper interface to determine what kind of commands are possible
		ArrayList<String> stringArrayList = new ArrayList<String>();
		boolean jobFoundFlag;
		int outputType;
		String jobName;
		int jobDioType, jobDioTypeRangeEnd;

		for (int j = 0; j < InstallationNode.E_DIO_JOB_TYPE.values().length; j++) {
			jobDioType = InstallationNode.E_DIO_JOB_TYPE.values()[j].getDioType();
			jobName = InstallationNode.E_DIO_JOB_TYPE.values()[j].getDioJobName();
			jobDioTypeRangeEnd = InstallationNode.E_DIO_JOB_TYPE.values()[j].getDioTypeRangeEnd();
			jobFoundFlag = false; // not found yet
			// Outputs are searched first; the break leaves at the first hit, so an exact match
			// cannot add the name twice.
			for (int i = 0; i < gripperInterface.Outputs.length; i++) {
				if (gripperInterface.Outputs[i] != null) {
					outputType = gripperInterface.Outputs[i].getType().getDioType();
					if (jobDioType == outputType) {
						stringArrayList.add(jobName);
						jobFoundFlag = true;
					} else if ((outputType > jobDioType) && (outputType <= jobDioTypeRangeEnd)) {
						// special case so make sure only the first Output Command is added
						if (stringArrayList.contains(jobName) == false) {
							stringArrayList.add(jobName);
							jobFoundFlag = true;
						}
					}
				} // end if (gripperInterface.Outputs[i]!=null)
				if (jobFoundFlag == true)
					break; // break out of the for loop for better performance
			}

			if (jobFoundFlag == false) { // for better performance only check Inputs if the job still not added before
				for (int i = 0; i < gripperInterface.Inputs.length; i++) {
					// search for Inputs
					if (gripperInterface.Inputs[i] != null) {
						outputType = gripperInterface.Inputs[i].getType().getDioType();
						if (jobDioType == outputType) {
							stringArrayList.add(jobName);
							jobFoundFlag = true;
						} else if ((outputType > jobDioType) && (outputType <= jobDioTypeRangeEnd)) {
							// special case so make sure only the first Input Command is added
							if (stringArrayList.contains(jobName) == false) {
								stringArrayList.add(jobName);
								jobFoundFlag = true;
							}
						}
					} // end if (gripperInterface.Inputs[i]!=null)
					if (jobFoundFlag == true)
						break; // break out of the for for better performance
				} // end for
			} // end if (jobFoundFlag==false)
		}

		return stringArrayList;
	}

	/**
	 * Workpiece numbers "1".."n", where n follows from the highest bit offset used by the
	 * change-workpiece outputs or the workpiece-changed inputs.
	 */
	public ArrayList<String> getChangeWorkpieceListOfInterface(GripperInterface gripperInterface) {
		ArrayList<String> stringArrayList = new ArrayList<String>();

		// scan through the gripper interface to determine how many workpieces are possible
		int cmdChangeWpMSB = 0;
		int statChangeWpMSB = 0;
		int jobDioType, jobDioTypeRangeEnd;
		int wpCount = 0;
		int outputType;

		jobDioType = InstallationNode.E_DIO_JOB_TYPE.jobChangeWp.getDioType();
		jobDioTypeRangeEnd = InstallationNode.E_DIO_JOB_TYPE.jobChangeWp.getDioTypeRangeEnd();

		for (int i = 0; i < gripperInterface.Outputs.length; i++) {
			if (gripperInterface.Outputs[i] != null) {
				outputType = gripperInterface.Outputs[i].getType().getDioType();

				// Offset 0 is the job type itself, so a single line gives MSB 0.
				if ((outputType >= jobDioType) && (outputType <= jobDioTypeRangeEnd)) {
					if (cmdChangeWpMSB < (outputType - jobDioType)) {
						cmdChangeWpMSB = outputType - jobDioType;
					}
				}
			}
		} // end for

		jobDioType = InstallationNode.E_DIO_JOB_TYPE.jobIsWpChanged.getDioType();
		jobDioTypeRangeEnd = InstallationNode.E_DIO_JOB_TYPE.jobIsWpChanged.getDioTypeRangeEnd();

		for (int i = 0; i < gripperInterface.Inputs.length; i++) {
			if (gripperInterface.Inputs[i] != null) {
				outputType = gripperInterface.Inputs[i].getType().getDioType();
				if ((outputType >= jobDioType) && (outputType <= jobDioTypeRangeEnd)) {
					if (statChangeWpMSB < (outputType - jobDioType)) {
						statChangeWpMSB = outputType - jobDioType;
					}
				}
			} // end if (gripperInterface.Inputs[i]!=null) {
		} // end for

		// take the higher MSB
		if (statChangeWpMSB > cmdChangeWpMSB)
			cmdChangeWpMSB = statChangeWpMSB;

		// wpCount = 2^(MSB+1) - 1. MSB 2 gives 1+2+4 = 7, so "1".."7". With no matching I/O the
		// MSB stays 0 and the list is just "1".
		for (int i = 0; i <= cmdChangeWpMSB; i++) {
			wpCount += (1 << i);
		}

		for (int i = 0; i < wpCount; i++) {
			stringArrayList.add(Integer.toString(i + 1));
		}

		return stringArrayList;
	}

	/******************************************************************************
	 * readInstallation() determines from the installation settings which grippers are available
	 * and fills the gripper selection with their names
	 *******************************************************************************/
	public int readInstallation() {
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse1;
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse2;
		// Rebuilds the gripper selection from the installation. It returns 0 and leaves the combo
		// box and command lists untouched when no installation data model exists.
		DataModelHandler dataModelHandler = new DataModelHandler(model, softwareMajorVersion);
		InstallationViewController installationViewController = getInstallation().getInstallationViewController();
		String gripper1Name = "";
		String gripper2Name = "";

		boolean installationAvailable = installationViewController.isDataModelInstallationAvailable();
		int installationScheme = 0;

		if (installationAvailable) {

			installationScheme = installationViewController.getDataModelInstallationScheme();
			// Both name flags are read before branching; a stored name is fetched only when its
			// flag is true, otherwise a fallback name is used.
			dataModelHandlerResponse1 = dataModelHandler.isGripperNameSet(0);
			dataModelHandlerResponse2 = dataModelHandler.isGripperNameSet(1);

			// 2 or more grippers
			if ((installationScheme & 0x0002) == 0x0002) {
				// Bit 0x0002 is tested before 0x0001, so a scheme with both bits is treated as two
				// grippers.
				view.command.getGrippers().setEnabled(true); // let the user choose between grippers

				view.command.getGrippers().removeAllItems();

				if (dataModelHandlerResponse1.getBoolReturn()) {
					dataModelHandlerResponse1 = dataModelHandler.getGripperName(0);
					gripper1Name = dataModelHandlerResponse1.getStringReturn();
				} else {
					gripper1Name = zimmerProgramNodeStrings.grippersStrings[0];
				}
				view.command.getGrippers().addItem(gripper1Name);

				if (dataModelHandlerResponse2.getBoolReturn()) {
					dataModelHandlerResponse2 = dataModelHandler.getGripperName(1);
					gripper2Name = dataModelHandlerResponse2.getStringReturn();
				} else {
					gripper2Name = zimmerProgramNodeStrings.grippersStrings[1];
				}
				view.command.getGrippers().addItem(gripper2Name);

				installationViewController.syncGripperInterfaceToDataModel(1);
				installationViewController.syncGripperInterfaceToDataModel(2);
			}
			// only one gripper
			else if ((installationScheme & 0x0001) == 0x0001) {
				// 0x0401 and 0x0101 both include bit 0x0001, and the Match check comes first. A
				// scheme with both 0x0400 and 0x0100 set is shown as Match.
				if ((installationScheme & 0x0401) == 0x0401) {
					// Match
					view.command.getGrippers().setEnabled(false); // user can not choose between grippers because only one is available

					view.command.getGrippers().removeAllItems();

					if (dataModelHandlerResponse1.getBoolReturn()) {
						dataModelHandlerResponse1 = dataModelHandler.getGripperName(0);
						gripper1Name = dataModelHandlerResponse1.getStringReturn();
					} else {
						gripper1Name = "MATCH Gripper";
					}
					view.command.getGrippers().addItem(gripper1Name);

				} else if ((installationScheme & 0x0101) == 0x0101) {
					// tool gripper
					view.command.getGrippers().setEnabled(false); // user can not choose between grippers because only one is available

					view.command.getGrippers().removeAllItems();

					if (dataModelHandlerResponse1.getBoolReturn()) {
						dataModelHandlerResponse1 = dataModelHandler.getGripperName(0);
						gripper1Name = dataModelHandlerResponse1.getStringReturn();
					} else {
						gripper1Name = "Tool Gripper";
					}
					view.command.getGrippers().addItem(gripper1Name);
				} else {

					view.command.getGrippers().setEnabled(false); // user can not choose between grippers because only one is available

					view.command.getGrippers().removeAllItems();

					if (dataModelHandlerResponse1.getBoolReturn()) {
						dataModelHandlerResponse1 = dataModelHandler.getGripperName(0);
						gripper1Name = dataModelHandlerResponse1.getStringReturn();
					} else {
						gripper1Name = zimmerProgramNodeStrings.grippersStrings[0];
					}
					view.command.getGrippers().addItem(gripper1Name);
				}

				installationViewController.syncGripperInterfaceToDataModel(1);
			}

			// Both command lists are rebuilt whatever the scheme, so gripper 2's list is filled
			// even for a single-gripper setup.
			listOfAvailableCommandsGripper1 = getCommandListOfInterface(getInstallation().getGripperInterfaceGripper1());
			listOfAvailableCommandsGripper2 = getCommandListOfInterface(getInstallation().getGripperInterfaceGripper2());

		} // end if(installationAvailable)
		return installationScheme;
	}

	/**
	 * Maps a displayed job name back to its enum index. An unknown name returns NONE's DIO type; a
	 * null selectedItem throws.
	 */
	public int getSelectedJobType(String selectedItem) {
		int jobDioType = InstallationNode.E_DIO_TYPE.NONE.getDioType();
		int jobType = 0;

		// search with E_DIO_JOB_TYPE.values()
		for (int j = 0; j < InstallationNode.E_DIO_JOB_TYPE.values().length; j++) {
			jobType = InstallationNode.E_DIO_JOB_TYPE.values()[j].getEnumIndex();
			String jobName = InstallationNode.E_DIO_JOB_TYPE.values()[j].getDioJobName();

			if (selectedItem.equals(jobName)) {
				jobDioType = jobType;
				break; // stop the for loop
			}
		}
		return jobDioType;
	}

	/**
	 * Inverse of getSelectedJobType: enum index to job name, or NONE's displayed name if no index
	 * matches.
	 */
	public String getSelectedJobName(int jobType) {
		String dioName = InstallationNode.E_DIO_TYPE.NONE.getDioDisplayedName();
		int testType = 0;

		// search exact type
		for (int j = 0; j < InstallationNode.E_DIO_JOB_TYPE.values().length; j++) {
			testType = InstallationNode.E_DIO_JOB_TYPE.values()[j].getEnumIndex();
			String jobName = InstallationNode.E_DIO_JOB_TYPE.values()[j].getDioJobName();
			if (jobType == testType) {
				dioName = jobName;
				break; // stop the for loop
			}
		}
		return dioName;
	}

	/**
	 * Returns 0 both when no settings are stored and after an error. Errors are only reported by
	 * popup, so callers cannot tell the cases apart.
	 */
	public int getProgramSetting() {
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse;
		DataModelHandler dataModelHandler = new DataModelHandler(model, softwareMajorVersion);
		int additionalSettings = 0;
		dataModelHandlerResponse = dataModelHandler.isProgramSettingsSet();
		if (dataModelHandlerResponse.getError()) {
			String[] text = { DataModelHandlerStrings.failedToGetIsProgramNumberSetInDataModel, dataModelHandlerResponse.getErrorString() };
			fixedPopupHandler.errorPopup(text);
		} else {
			if (dataModelHandlerResponse.getBoolReturn()) {
				dataModelHandlerResponse = dataModelHandler.getProgramSettings();
				if (dataModelHandlerResponse.getError()) {
					String[] text = { DataModelHandlerStrings.failedToGetProgramNumber, dataModelHandlerResponse.getErrorString() };
					fixedPopupHandler.errorPopup(text);
				} else {
					additionalSettings = dataModelHandlerResponse.getIntegerReturn();
				}
			}
		}
		return additionalSettings;
	}

	/**
	 * Read-modify-write of the settings bit field. The mask bits are cleared first, then
	 * newSettingBits are set or cleared. Example: settings 0b1011, mask 0b0011, bits 0b0001, set
	 * -> 0b1001; not set -> 0b1000.
	 */
	public void setProgramSetting(final int additionalSettingNewBits, final int additionalSettingBitMask, final boolean setFlag) {
		final int newSettingBits = additionalSettingNewBits;
		final int newSettingMask = additionalSettingBitMask;
		final boolean setSettingFlag = setFlag;

		UndoRedoManager undoRedoManager = programAPI.getUndoRedoManager();
		final DataModelHandler dataModelHandler = new DataModelHandler(model, softwareMajorVersion);
		undoRedoManager.recordChanges(new UndoableChanges() {
			@Override
			public void executeChanges() {
				DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse;

				// The current value is read inside executeChanges, so reading and writing happen
				// within the same recorded undoable change.
				int additionalSettings = getProgramSetting();
				additionalSettings &= (~newSettingMask);
				if (setSettingFlag) {
					additionalSettings |= newSettingBits;
				} else {
					additionalSettings &= (~newSettingBits);
				}

				dataModelHandlerResponse = dataModelHandler.setProgramSettings(additionalSettings);
				if (dataModelHandlerResponse.getError()) {
					String[] text = { DataModelHandlerStrings.failedToSetProgramSettings, dataModelHandlerResponse.getErrorString() };
					fixedPopupHandler.errorPopup(text);
				}
			}
		});
	}

	public void setProgramTimeoutSettings(final double timeoutSettings) {
		final double setTimeoutSettings = timeoutSettings;
		UndoRedoManager undoRedoManager = programAPI.getUndoRedoManager();
		final DataModelHandler dataModelHandler = new DataModelHandler(model, softwareMajorVersion);
		// Wrapping the write in recordChanges makes the timeout change a single undo step.
		undoRedoManager.recordChanges(new UndoableChanges() {
			@Override
			public void executeChanges() {
				DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse;

				dataModelHandlerResponse = dataModelHandler.setProgramTimeoutSettings(setTimeoutSettings);
				if (dataModelHandlerResponse.getError()) {
					String[] text = { DataModelHandlerStrings.failedToSetProgramSettings, dataModelHandlerResponse.getErrorString() };
					fixedPopupHandler.errorPopup(text);
				}
			}
		});
	}

	/**
	 * Gripper numbers 0 and 3 select gripper 1; any other value selects gripper 2. The same
	 * mapping is repeated in the command generators below.
	 */
	private GripperInterface getGripperInterfaceOfGripperNr(int gripperNr) {
		GripperInterface gripperInterface;

		if ((gripperNr == 3) || (gripperNr == 0)) {
			gripperInterface = getInstallation().getGripperInterfaceGripper1();
		} else {
			gripperInterface = getInstallation().getGripperInterfaceGripper2();
		}
		return gripperInterface;
	}

	/**
	 * True only for the four serial SCM IO-Link scenarios.
	 */
	private boolean isSerialScmInUse(GripperInterface gripperInterface) {
		boolean serialScmInUse = false;

		if ((gripperInterface.getControlScenarios().getScenario() == InstallationNode.E_SCENARIOS.SerialSCM_IOL_Advanced.getScenario())
				|| (gripperInterface.getControlScenarios().getScenario() == InstallationNode.E_SCENARIOS.SerialSCM_IOL_Basic.getScenario())
				|| (gripperInterface.getControlScenarios().getScenario() == InstallationNode.E_SCENARIOS.SerialSCM_IOL_Vacuum.getScenario())
				|| (gripperInterface.getControlScenarios().getScenario() == InstallationNode.E_SCENARIOS.SerialSCM_IOL_Match.getScenario())) {
			serialScmInUse = true;
		}
		return serialScmInUse;
	}

	/**
	 * Builds script lines that send the serial SCM command over the program socket and wait for
	 * the answer in a loop with a timeout.
	 */
	private ArrayList<String> generatePatchedWaitCommandoForSerialSCM(int gripperNr, String commandToGo, int commandParameter2, int commandParameter3,
			String jobName, String popupText, int commandParameter4, String jobGlobalVariableName) {
		String stringToGo;

		InstallationViewController installationViewController = getInstallation().getInstallationViewController();

		int gripperNrInInstallation = 1; // default
		if ((gripperNr == 3) || (gripperNr == 0)) {
			gripperNrInInstallation = 1;
		} else {
			gripperNrInInstallation = 2;
		}

		stringToGo = installationViewController.getCommandToGoSetOutputsCommand(gripperNrInInstallation, commandToGo, commandParameter2, commandParameter3,
				commandParameter4);

		// replace all " with '
		stringToGo = stringToGo.replaceAll("\"", "\\'");
		// After the quote swap the command contains no double quotes, so wrapping it in double
		// quotes yields one script string literal.
		stringToGo = "\"" + stringToGo + "\"";

		// number of timeout cycles
		int timeOuts = commandParameter4 / 100;

		// Integer division by 100, paired with the literal 100 passed below as the cycle length.
		// Example: 2550 gives 25 cycles; any value below 100 gives 0.
		return writeToUrScriptSocketCommandPatchedWait("Z_program_socket", "22555", stringToGo, jobName, gripperNrInInstallation, popupText,
				jobGlobalVariableName, timeOuts);
	}

	/**
	 * Returns two script lines. The first resets the result variable to False, and the second
	 * stores the wrapper's return value in it.
	 */
	private ArrayList<String> writeToUrScriptSocketCommandPatchedWait(String socketName, String socketPort, String stringToGo, String jobName, int gripperNr,
			String popupText, String jobGlobalVariableName, int timeOuts) {
		ArrayList<String> stringArrayList = new ArrayList<String>();
		String jobNameSuffix = "";
		if (gripperNr == 1) {
			jobNameSuffix = "1_Result";
		}
		if (gripperNr == 2) {
			jobNameSuffix = "2_Result";
		}

		// Gripper 1 turns job "X" into "X1_Result", gripper 2 into "X2_Result". Any other number
		// adds no suffix.
		String varName = jobName + jobNameSuffix;

		// create script variable for the result
		stringArrayList.add("  " + varName + " = False\n");

		// create wrapper command which also waits for the answer
		stringArrayList.add("  " + varName + " = Z_WaitInLoopPatched(" + stringToGo + ", " + socketPort + ", \"" + socketName + "\", \"" + popupText + "\", \""
				+ jobName + "\", \"" + varName + "\", " + timeOuts + ", " + "100)");

		return stringArrayList;
	}

	/**
	 * Same as the patched-wait variant but uses the wrapper without explicit timeout cycles.
	 */
	private ArrayList<String> generateCommandoForSerialSCM(int gripperNr, String commandToGo, int commandParameter2, int commandParameter3, String jobName,
			String popupText, int commandParameter4, String jobGlobalVariableName) {
		String stringToGo;

		InstallationViewController installationViewController = getInstallation().getInstallationViewController();

		int gripperNrInInstallation = 1; // default
		if ((gripperNr == 3) || (gripperNr == 0)) {
			gripperNrInInstallation = 1;
		} else {
			gripperNrInInstallation = 2;
		}

		stringToGo = installationViewController.getCommandToGoSetOutputsCommand(gripperNrInInstallation, commandToGo, commandParameter2, commandParameter3,
				commandParameter4);

		// replace all " with '
		stringToGo = stringToGo.replaceAll("\"", "\\'");
		stringToGo = "\"" + stringToGo + "\"";

		return writeToUrScriptSocketCommand("Z_program_socket", "22555", stringToGo, jobName, gripperNrInInstallation, popupText, jobGlobalVariableName);
	}

	/**
	 * Same variable naming and two-line layout as writeToUrScriptSocketCommandPatchedWait, minus
	 * the timeout arguments.
	 */
	private ArrayList<String> writeToUrScriptSocketCommand(String socketName, String socketPort, String stringToGo, String jobName, int gripperNr,
			String popupText, String jobGlobalVariableName) {
		ArrayList<String> stringArrayList = new ArrayList<String>();
		String jobNameSuffix = "";
		if (gripperNr == 1) {
			jobNameSuffix = "1_Result";
		}
		if (gripperNr == 2) {
			jobNameSuffix = "2_Result";
		}

		String varName = jobName + jobNameSuffix;

		// create script variable for the result
		stringArrayList.add("  " + varName + " = False\n");

		// create wrapper command which also waits for the answer
		stringArrayList.add("  " + varName + " = Z_WrapGripperCommand_v2(" + stringToGo + ", " + socketPort + ", \"" + socketName + "\", \"" + popupText
				+ "\", \"" + jobName + "\")");

		return stringArrayList;
	}

	/**
	 * Both bounds are inclusive and the argument order is max before min. NaN input returns false.
	 */
	public boolean inputIsValid(double input, double max, double min) {
		boolean valid = false;
		try {
			if ((input >= min) && (input <= max)) {
				valid = true;
			}
		} catch (Exception e) {
			System.out.println("inputIsValid() Exception:" + e.toString());
		}
		return valid;
	}

	private boolean isToolIoSetupCorrect() {

		return getInstallation().isToolIoSetupCorrect();

	}

}
