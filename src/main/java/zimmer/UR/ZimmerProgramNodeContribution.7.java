package zimmer.UR;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;
import com.ur.urcap.api.domain.undoredo.UndoableChanges;

import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;

import zimmer.Backend.DataModelHandler;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.Constants.Strings.English.DataModelHandlerStrings;
import zimmer.Constants.Strings.English.zimmerProgramNodeStrings;
import zimmer.UI.FixedPopupHandler;

/**
 * Program node contribution for a gripper command. Every data model access goes through a
 * DataModelHandler built over this node's model and software major version. A failed read or write
 * shows an error popup instead of throwing.
 */
public class ZimmerProgramNodeContribution implements ProgramNodeContribution{

	/**
	 * Passed to every DataModelHandler created in this class.
	 */
	private final int softwareMajorVersion;
	private final ProgramAPI programAPI; //for installation node
	private FixedPopupHandler fixedPopupHandler;
	private final ZimmerProgramNodeView view;
	private final DataModel model; //for program

	/**
	 * Builds URScript lines that wait until the is-released input of the selected gripper matches
	 * the configured value. Any read error, unset flag or unknown gripper number returns an empty
	 * list, so the caller gets no wait code rather than partial code. Only read errors show a
	 * popup; unset values stay silent.
	 */
	private ArrayList<String> generateIsReleasedCommandoController() {
		ArrayList<String> returnStrings = new ArrayList<>();
		//interface to installation node data model handler for port number
		DataModelHandler installationNodeDataModelHandler =  getInstallation().getDataModelHandler();

		//interface to program nodes data model handler for gripper number
		DataModelHandler dataModelHandler = new DataModelHandler(model, softwareMajorVersion);
		// The "is set" flag is checked before the value, so an unset gripper number is never read.
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse=dataModelHandler.isGripperNumberSet();
		if(dataModelHandlerResponse.getError()) {
			String[] text= {DataModelHandlerStrings.failedToGetIsGripperNumberSetInDataModel, dataModelHandlerResponse.getErrorString()};
			fixedPopupHandler.errorPopup(text);
			return returnStrings; //empty
		}
		if(dataModelHandlerResponse.getBoolReturn()==false) {
			return returnStrings; //empty
		}

		dataModelHandlerResponse=dataModelHandler.getGripperNumber();
		if(dataModelHandlerResponse.getError()) {
			String[] text= {DataModelHandlerStrings.failedToGetGripperNumber, dataModelHandlerResponse.getErrorString()};
			fixedPopupHandler.errorPopup(text);
			return returnStrings; //empty
		}
		int gripperNumber = dataModelHandlerResponse.getIntegerReturn();


		String errorText;
		//get "is port set" flag for is-released port
		switch(gripperNumber) {
		case 0:
			// Each setting is read as a pair: first the "is set" flag, then the value. The value
			// is only read when its flag is true.
			dataModelHandlerResponse=installationNodeDataModelHandler.isControllerGripper1IsReleasedPortSet();
			errorText = DataModelHandlerStrings.failedToGetIsReleasedGripper1PortSetInDataModel;
			break;
		case 1:
			dataModelHandlerResponse=installationNodeDataModelHandler.isControllerGripper2IsReleasedPortSet();
			errorText = DataModelHandlerStrings.failedToGetIsReleasedGripper2PortSetInDataModel;
			break;
		default:
			return returnStrings; //empty
		}
		if(dataModelHandlerResponse.getError()) {
			String[] text= {errorText, dataModelHandlerResponse.getErrorString()};
			fixedPopupHandler.errorPopup(text);
			return returnStrings; //empty
		}

		if(dataModelHandlerResponse.getBoolReturn()==false) {
			return returnStrings; //empty
		}


		//get port for is-released feedback
		switch(gripperNumber) {
		case 0:
			dataModelHandlerResponse=installationNodeDataModelHandler.getControllerGripper1IsReleasedPort();
			errorText = DataModelHandlerStrings.failedToGetIsReleasedGripper1Port;
			break;
		case 1:
			dataModelHandlerResponse=installationNodeDataModelHandler.getControllerGripper2IsReleasedPort();
			errorText = DataModelHandlerStrings.failedToGetIsReleasedGripper2Port;
			break;
		default:
			return returnStrings; //empty
		}
		if(dataModelHandlerResponse.getError()) {
			String[] text= {errorText, dataModelHandlerResponse.getErrorString()};
			fixedPopupHandler.errorPopup(text);
			return returnStrings; //empty
		}
		
		int portNumber = dataModelHandlerResponse.getIntegerReturn();


		//get "is value set" flag for  is-released value
		switch(gripperNumber) {
		case 0:
			dataModelHandlerResponse=installationNodeDataModelHandler.isControllerGripper1IsReleasedValueSet();
			errorText = DataModelHandlerStrings.failedToGetIsReleasedGripper1ValueSetInDataModel;
			break;
		case 1:
			dataModelHandlerResponse=installationNodeDataModelHandler.isControllerGripper2IsReleasedValueSet();
			errorText = DataModelHandlerStrings.failedToGetIsReleasedGripper2ValueSetInDataModel;
			break;
		default:
			return returnStrings; //empty
		}
		if(dataModelHandlerResponse.getError()) {
			String[] text= {errorText, dataModelHandlerResponse.getErrorString()};
			fixedPopupHandler.errorPopup(text);
			return returnStrings; //empty
		}

		if(dataModelHandlerResponse.getBoolReturn()==false) {
			return returnStrings; //empty
		}


		//get value for is-released feedback
		switch(gripperNumber) {
		case 0:
			dataModelHandlerResponse=installationNodeDataModelHandler.getControllerGripper1IsReleasedValue();
			errorText = DataModelHandlerStrings.failedToGetIsReleasedGripper1Value;
			break;
		case 1:
			dataModelHandlerResponse=installationNodeDataModelHandler.getControllerGripper2IsReleasedValue();
			errorText = DataModelHandlerStrings.failedToGetIsReleasedGripper2Value;
			break;
		default:
			return returnStrings; //empty
		}
		if(dataModelHandlerResponse.getError()) {
			String[] text= {errorText, dataModelHandlerResponse.getErrorString()};
			fixedPopupHandler.errorPopup(text);
			return returnStrings; //empty
		}
		boolean value = dataModelHandlerResponse.getBoolReturn();

		String valueString;
		// URScript spells booleans as True and False, so the Java boolean is mapped by hand.
		if (value) {
			valueString = "True";
		} else {
			valueString= "False";
		}


		// The loop only exits when the input equals the configured value, and it has no timeout.
		// For port 3 and value true, the second line reads " Z_value = get_digital_in(3)". The
		// leading spaces indent the loop body.
		returnStrings.add("while (True):\n");
		returnStrings.add(" Z_value = get_digital_in(" + Integer.toString(portNumber) + ")\n");
		returnStrings.add(" if (Z_value == " + valueString + "):\n");
		returnStrings.add("  break\n");
		returnStrings.add(" end\n");
		// The input is polled every 0.2 seconds.
		returnStrings.add(" sleep(0.2)\n");
		returnStrings.add("end\n");

		return returnStrings;

	}

	/*******************************************************************
	 * Access to Installation Node data
	 */
	public ZimmerInstallationNodeContribution getInstallation() { 
		// Returns this program's installation node contribution, which holds the port and value
		// settings for both grippers.
		return (ZimmerInstallationNodeContribution) programAPI.getInstallationNode(ZimmerInstallationNodeContribution.class); 
	}

	/**
	 * The name write and the program-number-based name update are recorded together, so one undo
	 * reverts both. The name update only runs when a program number is set and can be read.
	 */
	public void setGripperName(String gripperName,int gripperNumber){
		//need to finalize to be able to use in anonymous class
		final int innerGripperNumber = gripperNumber;
		final String innerGripperName = gripperName;

		UndoRedoManager undoRedoManager = programAPI.getUndoRedoManager();
		final DataModelHandler dataModelHandler = new DataModelHandler(model,softwareMajorVersion);//interface to data model
		undoRedoManager.recordChanges(new UndoableChanges() {
			@Override
			public void executeChanges() {
				DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse=dataModelHandler.setGripperName(innerGripperName,innerGripperNumber);
				if(dataModelHandlerResponse.getError()) {
					String[] text= {DataModelHandlerStrings.failedToSetGripperName, dataModelHandlerResponse.getErrorString()};
					fixedPopupHandler.errorPopup(text);
				}
				dataModelHandlerResponse=dataModelHandler.isProgramNumberSet();
				if(dataModelHandlerResponse.getError()==false) {
					if(dataModelHandlerResponse.getBoolReturn()) {
						dataModelHandlerResponse=dataModelHandler.getProgramNumber();
						if(dataModelHandlerResponse.getError()==false) {
							//update the name in the data model if needed
							changeNameBasedOnProgramNumber(dataModelHandlerResponse.getIntegerReturn());
						}
					}
				}
			}
		});
	}

	/**
	 * sets internal data model and changes user interface
	 * will set program number and name depending on it
	 */
	public void setGripperNumber(int gripperNumber)
	{
		//need to finalize to be able to use in anonymous class
		final int innerGripperNumber = gripperNumber;

		UndoRedoManager undoRedoManager = programAPI.getUndoRedoManager();
		final DataModelHandler dataModelHandler = new DataModelHandler(model,softwareMajorVersion);//interface to data model
		undoRedoManager.recordChanges(new UndoableChanges() {
			@Override
			public void executeChanges() {
				DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse=dataModelHandler.setGripperNumber(innerGripperNumber);
				if(dataModelHandlerResponse.getError()) {
					String[] text= {DataModelHandlerStrings.failedToSetGripperNumber, dataModelHandlerResponse.getErrorString()};
					fixedPopupHandler.errorPopup(text);
				}
				dataModelHandlerResponse=dataModelHandler.isProgramNumberSet();
				if(dataModelHandlerResponse.getError()==false) {
					if(dataModelHandlerResponse.getBoolReturn()==false) {
						//if program number is not already set, set a default program
						//change data model and method arguments
						dataModelHandler.setProgramNumber(InstallationNode.E_DIO_JOB_TYPE.jobGrip.getEnumIndex());
						dataModelHandler.setProgramName(InstallationNode.E_DIO_JOB_TYPE.jobGrip.getDioJobName());
						changeNameBasedOnProgramNumber(InstallationNode.E_DIO_JOB_TYPE.jobGrip.getDioType());
					} else {
						dataModelHandlerResponse=dataModelHandler.getProgramNumber();
						if(dataModelHandlerResponse.getError()==false) {
							//update the name in the data model if needed
							changeNameBasedOnProgramNumber(dataModelHandlerResponse.getIntegerReturn());
						}
					}
				}

				//change user interface
				manageMotorOnAdditionalSetting();
				manageProgramAdditionalSettingsView();
			}
		});
	}

	/**
	 * Only the number write is recorded for undo. The name update follows it directly.
	 */
	public void setProgramNumber(int programNumber) {
		//need to finalize to be able to use in anonymous class
		final int innerProgramNumber = programNumber;

		UndoRedoManager undoRedoManager = programAPI.getUndoRedoManager();
		final DataModelHandler dataModelHandler = new DataModelHandler(model,softwareMajorVersion);//interface to data model
		undoRedoManager.recordChanges(new UndoableChanges() {
			@Override
			public void executeChanges() {
				DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse=dataModelHandler.setProgramNumber(innerProgramNumber);
				if(dataModelHandlerResponse.getError()) {
					String[] text= {DataModelHandlerStrings.failedToSetProgramNumber, dataModelHandlerResponse.getErrorString()};
					fixedPopupHandler.errorPopup(text);
				}
			}
		});
		//update the name in the data model if needed (outside of the recorded changes)
		changeNameBasedOnProgramNumber(programNumber);
	}

	/**
	 * Number and name are written in one recorded change, followed by the view and name updates.
	 */
	public void setProgramNumberName(int programNumber, String programName) {
		//need to finalize to be able to use in anonymous class
		final int innerProgramNumber = programNumber;
		final String innerProgramName = programName;

		UndoRedoManager undoRedoManager = programAPI.getUndoRedoManager();
		final DataModelHandler dataModelHandler = new DataModelHandler(model,softwareMajorVersion);//interface to data model
		undoRedoManager.recordChanges(new UndoableChanges() {
			@Override
			public void executeChanges() {
				DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse=dataModelHandler.setProgramNumber(innerProgramNumber);
				if(dataModelHandlerResponse.getError()) {
					String[] text= {DataModelHandlerStrings.failedToSetProgramNumber, dataModelHandlerResponse.getErrorString()};
					fixedPopupHandler.errorPopup(text);
				}
				dataModelHandler.setProgramName(innerProgramName);
				if(dataModelHandlerResponse.getError()) {
					String[] text= {DataModelHandlerStrings.failedToSetProgramNumber, dataModelHandlerResponse.getErrorString()};
					fixedPopupHandler.errorPopup(text);
				}
				manageProgramAdditionalSettingsView();
				//update the name in the data model
				changeNameBasedOnProgramNumber(innerProgramNumber);
			}
		});
	}

	/**
	 * Returns the additional settings bit field, or 0 when it is unset or cannot be read.
	 */
	private int getAdditionalSettingsFromDataModel(){
		int additionalSettings = 0x00;

		DataModelHandler dataModelHandler = new DataModelHandler(model,softwareMajorVersion);//interface to data model
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse=dataModelHandler.isProgramSettingsSet();
		if(dataModelHandlerResponse.getError()) {
			String[] text= {DataModelHandlerStrings.failedToGetIsProgramSettingsSetInDataModel, dataModelHandlerResponse.getErrorString()};
			fixedPopupHandler.errorPopup(text);
		} else if(dataModelHandlerResponse.getBoolReturn()==true) {
			dataModelHandlerResponse=dataModelHandler.getProgramSettings();
			if(dataModelHandlerResponse.getError()) {
				String[] text= {DataModelHandlerStrings.failedToGetProgramNumber, dataModelHandlerResponse.getErrorString()};
				fixedPopupHandler.errorPopup(text);
			}else {
				additionalSettings = dataModelHandlerResponse.getIntegerReturn();
			}
		}
		return additionalSettings;
	}



	/**
	 * Acts as a toggle. If the info panel is visible, it is hidden and its text cleared. Otherwise
	 * it is shown with the text for the program number. A number without a case shows the panel
	 * with empty text.
	 */
	public void setCommandInfoLabelText(int programNumber) {
		String newText="";
		boolean setTextVisible=false;
		if(view.command.getInfoTextPanel().isVisible()==false) {
			setTextVisible=true;
			switch(programNumber) {
			case 1:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandRelease;
				break;
			case 2:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandGrip;
				break;
			case 3:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandReset;
				break;
			case 4:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandMotorOn;
				break;
			case 5:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandHoming;
				break;
			case 14:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandErrorWarningOn;
				break;
			case 15:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandErrorWarningOff;
				break;
			case 100:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandIsReleased;
				break;
			case 101:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandIsClosed;
				break;
			case 102:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandIsOnTeachPos;
				break;
			case 103:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandIsUndefined;
				break;
			case 104:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandIsError;
				break;
			case 105:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandIsMotorOn;
				break;
			case 111:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandIsPartDetached;
				break;
			case 112:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandIsPartPresent;
				break;
			case 116:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandIsReady;
				break;
			case 204:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandMotorOff;
				break;
			case 206:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandChangeWp;
				break;
			case 209:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandIsWpChanged;
				break;
			case 210:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandMatchStartChange;
				break;
			case 211:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandIsMatchChangeDone;
				break;
			default:
				break;
			}
		}
		view.command.getLabelInfoText().setText(newText);
		view.command.getInfoTextPanel().setVisible(setTextVisible);
	}

	/**
	 * Returns the stored timeout, or the installation default when it is unset or cannot be read.
	 */
	private double getTimeoutSettingsFromDataModel() {
		double timeoutSettings = InstallationNode.defaultTimeOutTimesForIsInPositionCheck;


		DataModelHandler dataModelHandler = new DataModelHandler(model,softwareMajorVersion);//interface to data model
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse=dataModelHandler.isProgramTimeoutSettingsSet();
		if(dataModelHandlerResponse.getError()) {
			String[] text= {DataModelHandlerStrings.failedToGetIsProgramSettingsSetInDataModel, dataModelHandlerResponse.getErrorString()};
			fixedPopupHandler.errorPopup(text);
		} else if(dataModelHandlerResponse.getBoolReturn()==true) {
			dataModelHandlerResponse=dataModelHandler.getProgramTimeoutSettings();
			if(dataModelHandlerResponse.getError()) {
				String[] text= {DataModelHandlerStrings.failedToGetProgramSettings, dataModelHandlerResponse.getErrorString()};
				fixedPopupHandler.errorPopup(text);
			}else {
				timeoutSettings = dataModelHandlerResponse.getDoubleReturn();
			}
		}
		return timeoutSettings;
	}



	/**
	 * Syncs the state-check view with the settings bits. Bit 0x01 means update flag only, and bit
	 * 0x02 means check state until timeout.
	 */
	private void setProgramAdditionalSettingsCheckBoxesForStates(int additionalSettings) {

		boolean updateFlagOnly=false;
		boolean enableTimeOut=false;

		//update flag only (bit 0x01) disables the UR command loop
		if((additionalSettings & 1)==1) {
			updateFlagOnly=true;
		}
		//enable check state till matching timeout (bit 0x02)
		if((additionalSettings & 2) == 2) {
			enableTimeOut=true;
		}

		//update flag only and check state till matching timeout together are invalid
		if(updateFlagOnly==true && enableTimeOut==true) {
			//clear check state till matching timeout
			setProgramSetting(2, 2, false);
			enableTimeOut=false;
		}


		//****************************************************************************************
		//add additional debug lines
		//****************************************************************************************
		System.out.println(">WS DEBUG 101 setProgramAdditionalSettingsCheckBoxesForStates(): updateFlagOnly = " + updateFlagOnly + " enableTimeOut = " + enableTimeOut);
		// The timeout box starts enabled, so the branches below only need to disable it.
		view.command.getBoxEnableCheckStateTimeout().setEnabled(true);
		//update flag only
		if(updateFlagOnly==true){
			//timeout settings are not available with update flag only
			view.command.getBoxEnableCheckStateTimeout().setEnabled(false);
			view.command.getTimeOutDuration().setEnabled(false);
			view.command.getBoxDisableCommandLoop().setEnabled(true);
		} else if(enableTimeOut==true) {
			//timeout for state checking is active, so the command loop cannot be disabled
			view.command.getBoxDisableCommandLoop().setEnabled(false);
		} else {
			//no checkbox is ticked
			//enable all choices
			view.command.getBoxDisableCommandLoop().setEnabled(true);
			view.command.getBoxEnableCheckStateTimeout().setEnabled(true);
		}

		//****************************************************************************************


		//set check states from flag
		view.command.getBoxDisableCommandLoop().setSelected(updateFlagOnly);
		view.command.getBoxEnableCheckStateTimeout().setSelected(enableTimeOut);
		view.command.getTimeOutDuration().setEnabled(enableTimeOut);		


	}

	/**
	 * Syncs the command view with the settings bits: 0x08 is motor on, 0x10 is blocking program
	 * and 0x02 is check state until timeout.
	 */
	private void setProgramAdditionalSettingsCheckBoxesForCommands(int additionalSettings) {

		boolean blockingProgram=false;
		boolean enableTimeOut =false;
		boolean setMotorOn=false;


		//set motor on (bit 0x08)
		if((additionalSettings & 8) == 8) {
			setMotorOn =true;
		}

		//blocking program (bit 0x10)
		if((additionalSettings & 0x10)==16) {
			blockingProgram=true;
		}

		//enable check state till positioning is done, with timeout
		if((additionalSettings & 2) == 2) {
			enableTimeOut=true;
		}



		//check state till matching timeout without blocking program is invalid
		if(blockingProgram==false && enableTimeOut==true) {
			//clear check state till matching timeout
			setProgramSetting(2, 2, false);
			enableTimeOut=false;
		}

		//****************************************************************************************
		//add additional debug lines
		//****************************************************************************************
		System.out.println(">WS DEBUG 102 setProgramAdditionalSettingsCheckBoxesForStates():  enableTimeOut = " + enableTimeOut);


		//the timeout can only be activated with blocking program
		if(blockingProgram==true){
			view.command.getBoxEnableCheckStateTimeout().setEnabled(true);
		} else {
			//disable timeout for state checking
			//and enable setting for activating blocking program
			view.command.getBoxEnableBlockingProgram().setEnabled(true);
			view.command.getBoxEnableCheckStateTimeout().setEnabled(false);
		}



		//set check states from flag
		view.command.getBoxEnableBlockingProgram().setSelected(blockingProgram);
		view.command.getBoxEnableCheckStateTimeout().setSelected(enableTimeOut);
		view.command.getBoxEnableMotorOn().setSelected(setMotorOn);
		// The duration field is only editable while the timeout is selected.
		view.command.getTimeOutDuration().setEnabled(enableTimeOut);		


	}


	/**
	 * manages and updates the "set motor on" check box of the command view if motor on and is motor on are available
	 */
	private void manageMotorOnAdditionalSetting() {
		String jobNameMotorOn = InstallationNode.E_DIO_JOB_TYPE.jobMotorOn.getDioJobName();
		String jobNameIsMotorOn = InstallationNode.E_DIO_JOB_TYPE.jobIsMotorOn.getDioJobName();
		// DefaultComboBoxModel.getIndexOf returns -1 for an entry that is not in the list.
		int indexOfMotorOnJob = ((DefaultComboBoxModel) view.command.getCommands().getModel()).getIndexOf(jobNameMotorOn);
		int indexOfIsMotorOnJob =((DefaultComboBoxModel) view.command.getCommands().getModel()).getIndexOf(jobNameIsMotorOn);
		System.out.println(">WS DEBUG OpenView(): indexOfMotorOnJob = " + Integer.toString(indexOfMotorOnJob) + " indexOfIsMotorOnJob = " + Integer.toString(indexOfIsMotorOnJob));
		boolean motorOnSettingEnabled=false;

		//is this entry part of the current command list?
		if(indexOfMotorOnJob>0 && indexOfIsMotorOnJob>0) {
			//enable this setting
			view.command.getBoxEnableMotorOn().setEnabled(true);
			int additionalSettings = getProgramSetting();
			System.out.println(">WS DEBUG openView() additionalSettings = " +additionalSettings);
			if((additionalSettings & 8) == 8) {
				motorOnSettingEnabled =true;
			}
			System.out.println(">WS DEBUG openView() ******: " + motorOnSettingEnabled);

		} else {
			//motor on commands are not available
			//disable this setting
			view.command.getBoxEnableMotorOn().setEnabled(false);
			System.out.println(">WS DEBUG openView() ****: " + motorOnSettingEnabled);
		}

		// When the jobs are unavailable, this clears bit 0x08. When they are available, it writes
		// back the bit's current value.
		setProgramSetting(8, 8, motorOnSettingEnabled);
	}

}
