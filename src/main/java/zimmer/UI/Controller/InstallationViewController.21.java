package zimmer.UI.Controller;
import com.ur.urcap.api.domain.script.ScriptWriter;
import java.awt.event.ActionListener;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import zimmer.Backend.DataModelHandler;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UR.MyToolbarContribution;
import zimmer.UR.ZimmerInstallationNodeContribution;
import zimmer.UR.ZimmerInstallationNodeView;

public class InstallationViewController {
	
    private final ZimmerInstallationNodeView view;
    private final ZimmerInstallationNodeContribution zimmerInstallationNodeContribution;
	/**
	 * Static, so every controller instance shares one toolbar contribution and one shown flag; a
	 * setter call on any instance changes them for all.
	 */
	private static MyToolbarContribution toolbarContribution;
	private static boolean isToolbarControlShowed = false;
	private XmlRpcDaemonData xmlRpcDaemonData = null;
    
	
    /**
     * Only 1 and 2 are handled; any other number leaves both grippers untouched. Inputs and
     * outputs are reset first so the emulated-IO defaults replace the current mapping instead of
     * being appended to it.
     */
    private void setDefaultInterfaceIoMappingEmulatedIoMatchGripper(int nrOfGripper)  {		

		if(nrOfGripper == 1) {
			zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();
			zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();
			
			for(InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH e : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(e.getDioAddressDescr().getIoAddress(), e.getDioAddressDescr().getName(), e.getDioAddressDescr().getIndex());
				DIO dio = new DIO(e.getDioType(), e.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().addOutputWithDuplicates(dio);
			}
			for(InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH e : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(e.getDioAddressDescr().getIoAddress(), e.getDioAddressDescr().getName(), e.getDioAddressDescr().getIndex());
				DIO dio = new DIO(e.getDioType(), e.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().addInputWithDuplicates(dio);
			}
		}
		if(nrOfGripper == 2) {
			zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceOutputs();
			zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceInputs();
			
			for(InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH e : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(e.getDioAddressDescr().getIoAddress(), e.getDioAddressDescr().getName(), e.getDioAddressDescr().getIndex());
				DIO dio = new DIO(e.getDioType(), e.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().addOutputWithDuplicates(dio);
			}
			for(InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH e : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(e.getDioAddressDescr().getIoAddress(), e.getDioAddressDescr().getName(), e.getDioAddressDescr().getIndex());
				DIO dio = new DIO(e.getDioType(), e.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().addInputWithDuplicates(dio);
			}
		}
	}

 
    /**
     * Returns 2 when the control script runs, 1 when it does not, and -1 for a null response, a
     * ResponseSuccess other than "1", any other RobotProgramRunning value, or any exception such
     * as a missing or wrongly typed field.
     */
    private int getReceivedProgramRunningStatus(JSONObject response)
	{
		int programStatus = -1;
		
		try {
			if(response != null) {
				if(((String)response.get("ResponseSuccess")).equals("1")) { 
					try {
						// byteValue keeps only the low 8 bits of the Long, so 257 becomes 0x01 and
						// reads as running.
						byte programRunning = ((Long)response.get("RobotProgramRunning")).byteValue();				
						if(programRunning == 0x01) { //control script running
							programStatus = 2;
						}
						else if(programRunning == 0x00) { //control script not running
							programStatus = 1;
						}
						else { //undefined
							programStatus = -1;
						}
					}
					catch (Exception ee) {
						System.out.println(">WS getReceivedStatus(), get Diagnostics Exception: " + ee.toString());
					}
				}
				else {
					System.out.println(">WS getReceivedStatus(), ResponseSuccess = " + (String)response.get("ResponseSuccess"));
				}
			}
		}
		catch(Exception eeeee) {
			System.out.println(">WS getReceivedStatus(), Exception: " + eeeee.toString());
		}
	
		return programStatus;
	}
	
	
	/**
	 * The set command comes first in the array and the read-back second, so the returned states
	 * reflect the outputs just written. Returns "" if serialization fails.
	 */
	public String getCommandToGoPackageSetOutputsGetOutputsStates(int gripperNr, GripperInterface gripperInterface)  {
 
		String command = "";
		int slaveID = InstallationNode.serialScm_SlaveID;
		
		JSONArray commandsToGo = new JSONArray();
		JSONObject commandsToGo_1 = sendOutputStatesToZimmerSerialDaemonInterfaceCommand(gripperNr, gripperInterface, false);
		JSONObject commandsToGo_2 = getOutputStatesFromZimmerSerialDaemonInterfaceCommand(gripperNr);
		
		commandsToGo.add(commandsToGo_1);
		commandsToGo.add(commandsToGo_2);
		
		JSONObject commandToGo = new JSONObject();
		try {
			commandToGo.put("Command", "scmSetAndCheckCommand");
			commandToGo.put("Commands", commandsToGo);
			command = commandToGo.toJSONString();
		}
		catch(Exception e) {
			System.out.println("Exception in sendToScmModbusRTU(), commandToGo: " + e.toString());
		}
		return command;
	}
	
	
	/**
	 * slaveID goes into CommandParam1 and the other parameters keep their order in CommandParam2
	 * to CommandParam4. Returns "" if serialization fails.
	 */
	public String getCommandToGoSetOutputsCommand(int slaveID, String commandString, int commandParameter2, int commandParameter3, int commandParameter4)  {
		
		String command = "";
		JSONObject commandToGo = new JSONObject();
		try {
			commandToGo.put("Command", commandString);
			commandToGo.put("CommandParam1", slaveID); 
			commandToGo.put("CommandParam2", commandParameter2);
			commandToGo.put("CommandParam3", commandParameter3);
			commandToGo.put("CommandParam4", commandParameter4);
			command = commandToGo.toJSONString();
		}
		catch(Exception e) {
			System.out.println("Exception in sendToScmModbusRTU(), commandToGo: " + e.toString());
		}
		return command;
	}

    /**
     * 30002 is the secondary client interface of the robot controller on the same host.
     */
    private String TCP_IP = "127.0.0.1";
    private int TCP_port = 30002;

    /**
     * Only input_state 1 selects "freedrive"; every other value restores "default". The quotes are
     * part of the value because it is pasted into URScript as a string literal. The input looked
     * up is gripper 1's statFreedriveDesired.
     */
    public void setFreedriveOnInput(int input_state) {
    	String command_str = "";	
    	String input_setting = "\"default\""; 
        if(input_state == 1)
            input_setting = "\"freedrive\"";
        
        int addr = getInputIoAddress(InstallationNode.E_DIO_TYPE.statFreedriveDesired, 1);
        int standard_ios = addr & 0xFF;
        // Shift binds tighter than &, so this is (addr >> 8) & 0xFF. The address packs three byte
        // masks: bits 0-7 standard, 8-15 configurable, 16-23 tool. For example, 0x0400 gives
        // configurable mask 0x04, which is port 2.
        int configurable_ios = addr >> 8 & 0xFF;
        int tool_ios = addr >> 16 & 0xFF;

        // The first non-zero group wins, standard before configurable before tool. If all three
        // are zero, the command stays "" and an empty body is sent.
        if(standard_ios != 0){
            command_str = "set_standard_digital_input_action(" +
                    getPortNrOfOutputMask(standard_ios) + ", " + input_setting + ")" + "\n";
        } else if (configurable_ios != 0){
            command_str = "set_configurable_digital_input_action(" +
                    getPortNrOfOutputMask(configurable_ios) + ", " + input_setting + ")" + "\n";
        } else if (tool_ios != 0){
            command_str = "set_tool_digital_input_action(" +
                    getPortNrOfOutputMask(tool_ios) + ", " + input_setting + ")" + "\n";
        }

        sendToSecondary(command_str);
    }

    private void sendToSecondary(String command) {
        Socket sc = null;
        DataOutputStream out = null;

        try {
            sc = new Socket(TCP_IP, TCP_port);
            if (sc.isConnected())
                System.out.println("Connected to UR Secondary Client");


            out = new DataOutputStream(sc.getOutputStream());
            // A "sec" program runs as a secondary URScript program next to any running main
            // program instead of replacing it.
            String thisCommand = "sec myCustomCode():\n " + command + "\nend\n";

            out.writeUTF(thisCommand);
            System.out.println("Send this: " + thisCommand);
            out.flush();
            out.writeUTF(thisCommand);
            out.flush();
            out.close();

            sc.close();
            System.out.println("Disconnected from UR Secondary Client");
        } catch (IOException e) {
            System.out.println(e);
        }
    }

    private void sendToSecondaryRaw(String command){
        Socket sc = null;
        DataOutputStream out = null;

        try {
            sc = new Socket(TCP_IP, 30004);
            if (sc.isConnected()){
                out = new DataOutputStream(sc.getOutputStream());
                out.writeUTF(command);
                System.out.println("Send this (raw): " + command);
                out.flush();
                out.close();
            }
            sc.close();

        } catch (IOException e) {
            System.out.println(e);
        }
    }

//change match mode in manual control view ---------------------------------------------------------------------------
    
	public void scmManualControlMatchGripperTypeSelectButtonDoAction(String selected)  {

		syncScmGripperManualControlViewToDataModel(1);
		// select gripper type manual control view

		if (selected.equals("Basic Gripper")) {
			view.scmManualControlGripper.setViewSchemeForMatchGripper(0);
			setDataModelManualControlViewMatchMode(0);
		} else if (selected.equals("Advanced Gripper")) {
			view.scmManualControlGripper.setViewSchemeForMatchGripper(1);
			setDataModelManualControlViewMatchMode(1);
		} else if (selected.equals("Vacuum Gripper")) {
			int gripper1Scheme = getDataModelInstallationScheme(); // installationScheme Gripper 1;
			// Bit 20 of gripper 1's installation scheme selects view scheme 18 instead of 2 for
			// the vacuum gripper.
			if ((gripper1Scheme & 0x00100000) == 0x00100000) {
				view.scmManualControlGripper.setViewSchemeForMatchGripper(18);
			} else {
				view.scmManualControlGripper.setViewSchemeForMatchGripper(2);
			}
			setDataModelManualControlViewMatchMode(2);
		} else {
			System.out.println("scmManualControlMatchGripperTypeSelectButtonDoAction() unhandled selection : " + selected);
		}
		int program_runtime_state = xmlRpcDaemonData.getProgramRuntimeState();
		if (2 != program_runtime_state) {
			generateInitMatchChangeCommando();
		}
	}

	/**
	 * Unlike the manual control handler, this one catches and logs every exception, so a failure
	 * here never reaches the caller.
	 */
	public void scmToolbarMatchGripperTypeSelectButtonDoAction(String selected)  {
		try {
			syncScmGripperToolbarViewToDataModel(1);	// select gripper type toolbar view
			
			if (selected.equals("Basic Gripper")) {
				System.out.println("scmToolbarMatchGripperTypeSelectButtonDoAction() BASIC selection : " + selected);
				toolbarContribution.setViewSchemeForMatchGripper(0);
			} else if (selected.equals("Advanced Gripper")) {
				System.out.println("scmToolbarMatchGripperTypeSelectButtonDoAction() ADVANCED selection : " + selected);
				toolbarContribution.setViewSchemeForMatchGripper(1);
			} else if (selected.equals("Vacuum Gripper")) {
				System.out.println("scmToolbarMatchGripperTypeSelectButtonDoAction() VACUUM selection : " + selected);
				int gripper1Scheme = getDataModelInstallationScheme(); // installationScheme Gripper 1;
				if ((gripper1Scheme & 0x00100000) == 0x00100000)
					toolbarContribution.setViewSchemeForMatchGripper(18);
				else
					toolbarContribution.setViewSchemeForMatchGripper(2);
			} else {
				System.out.println("scmToolbarMatchGripperTypeSelectButtonDoAction() unhandled selection : " + selected);
			}
			int program_runtime_state = xmlRpcDaemonData.getProgramRuntimeState();
			if (2 != program_runtime_state)
				generateInitMatchChangeCommando();
		} catch (Exception e ) {
            System.err.println(">WS showWarningOnToolbarView(), error: " + e.toString());
        } 

	}
							
	/**
	 * Listeners are detached around setSelectedItem because JComboBox fires an ActionEvent on a
	 * programmatic change, which would run the selection handlers again. They are re-added in
	 * their original order, and a box already showing the selection is left untouched.
	 */
	private void syncMatchGripperTypeSelectionComboBoxes(String selected) {
		String actualSelected = null;
		actualSelected = String.valueOf(view.scmManualControlGripper.getMatchGripperTypeSelect().getSelectedItem());
		if (!actualSelected.equals(selected)) {
			ActionListener[] list = view.scmManualControlGripper.getMatchGripperTypeSelect().getActionListeners();
			for (int i = 0; i < list.length; i++)
				view.scmManualControlGripper.getMatchGripperTypeSelect().removeActionListener(list[i]);
			view.scmManualControlGripper.getMatchGripperTypeSelect().setSelectedItem(selected);
			for (int i = 0; i < list.length; i++)
				view.scmManualControlGripper.getMatchGripperTypeSelect().addActionListener(list[i]);
		}
		actualSelected = String.valueOf(toolbarContribution.getMatchGripperTypeSelect().getSelectedItem());
		if (!actualSelected.equals(selected)) {
			ActionListener[] list = toolbarContribution.getMatchGripperTypeSelect().getActionListeners();
			for (int i = 0; i < list.length; i++)
				toolbarContribution.getMatchGripperTypeSelect().removeActionListener(list[i]);
			toolbarContribution.getMatchGripperTypeSelect().setSelectedItem(selected);
			for (int i = 0; i < list.length; i++)
				toolbarContribution.getMatchGripperTypeSelect().addActionListener(list[i]);
		}
	}								

	/**
	 * Updates the toolbar and the manual control view together, then aligns both combo boxes last
	 * so neither one re-triggers this handler.
	 */
	public void manualControlMatchGripperTypeSelectButtonDoAction(String selected)  {
		try {
			syncScmGripperToolbarViewToDataModel(1);	// select gripper type toolbar view
			syncScmGripperManualControlViewToDataModel(1);	// select gripper type manual control view
			
			if (selected.equals("Basic Gripper")) {
				toolbarContribution.setViewSchemeForMatchGripper(0);
				view.scmManualControlGripper.setViewSchemeForMatchGripper(0);
				setDataModelManualControlViewMatchMode(0);
			} else if (selected.equals("Advanced Gripper")) {
				toolbarContribution.setViewSchemeForMatchGripper(1);
				view.scmManualControlGripper.setViewSchemeForMatchGripper(1);
				setDataModelManualControlViewMatchMode(1);
			} else if (selected.equals("Vacuum Gripper")) {
				int gripper1Scheme = getDataModelInstallationScheme(); // installationScheme Gripper 1;
				if ((gripper1Scheme & 0x00100000) == 0x00100000) {
					toolbarContribution.setViewSchemeForMatchGripper(18);
					view.scmManualControlGripper.setViewSchemeForMatchGripper(18);
				} else {
					toolbarContribution.setViewSchemeForMatchGripper(2);
					view.scmManualControlGripper.setViewSchemeForMatchGripper(2);
				}
			} else {
				System.out.println(">WS DEBUG manualControlMatchGripperTypeSelectButtonDoAction() unhandled selection : " + selected);
			}
			int program_runtime_state = xmlRpcDaemonData.getProgramRuntimeState();	
			if (2 != program_runtime_state) {
				generateInitMatchChangeCommando();
			}
			syncMatchGripperTypeSelectionComboBoxes(selected);
		} catch (Exception e ) {
            System.err.println("manualControlMatchGripperTypeSelectButtonDoAction(), error: " + e.toString());
        } 
	}

	/**
	 * Any gripper number other than 1 reads gripper 2. Null slots are skipped, the last matching
	 * input wins, and -1 is returned when no input has the requested type.
	 */
	private int getInputIoAddress(InstallationNode.E_DIO_TYPE command, int nrOfGripper) {
		String commandString = "";
		GripperInterface gripperInterface;
		if(nrOfGripper == 1) {
			gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
		}
		else {
			gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
		}
		int commandDioType = command.getDioType();
		int inputAddress = -1;
		for (int i = 0; i < gripperInterface.Inputs.length; i++) {
		    if (gripperInterface.Inputs[i] == null) continue;
			int outputType = gripperInterface.Inputs[i].getType().getDioType();
			if (commandDioType == outputType) {
				inputAddress = gripperInterface.Inputs[i].addr.ioAdress;
			}
		}
		return inputAddress;
	}

	private String getScriptCommandForSetOutput(int outputAddress, boolean outputValue){
	    String scriptCommand = "";
	    String scriptCommandValue = "False";
	    if(outputValue)
	        scriptCommandValue = "True";

	    // Same byte layout as in setFreedriveOnInput: standard, configurable and tool masks in the
	    // low three bytes, and the first non-zero group decides. An address with none of these
	    // bits set yields "".
	    int standard_outputs = outputAddress & 0xFF;
	    int configurable_outputs = outputAddress >> 8 & 0xFF;
	    int tool_outputs = outputAddress >> 16 & 0xFF;

	    if(standard_outputs != 0){
	        scriptCommand = "set_standard_digital_out(" +
	                getPortNrOfOutputMask(standard_outputs) + ", " + scriptCommandValue + ")" + "\n";
		} else if (configurable_outputs != 0){
            scriptCommand = "set_configurable_digital_out(" +
                    getPortNrOfOutputMask(configurable_outputs) + ", " + scriptCommandValue + ")" + "\n";
        } else if (tool_outputs != 0){
            scriptCommand = "set_tool_digital_out(" +
                    getPortNrOfOutputMask(tool_outputs) + ", " + scriptCommandValue + ")" + "\n";
        }

	    return scriptCommand;
    }

    /**
     * Maps a single-bit mask to its port index, e.g. 0x20 to 5. Zero, multi-bit or larger masks
     * fall to default and also yield 0, which cannot be told apart from mask 0x01.
     */
    private int getPortNrOfOutputMask(int output){
        int portNr = 0;

        switch (output){
            case 0x01:
                portNr = 0;
                break;
            case 0x02:
                portNr = 1;
                break;
            case 0x04:
                portNr = 2;
                break;
            case 0x08:
                portNr = 3;
                break;
            case 0x10:
                portNr = 4;
                break;
            case 0x20:
                portNr = 5;
                break;
            case 0x40:
                portNr = 6;
                break;
            case 0x80:
                portNr = 7;
                break;
            default:
                break;
        }
        return portNr;
    }


	// override the gripper interface outputs of non serial SCM grippers to default 0 value
	public void getInterfaceOutputsToDefaultLevelScript(ScriptWriter writer) {

		ArrayList <String> gripperInterfaceOutputAdresses = new ArrayList<String>();
		
		GripperInterface gripperInterface;
		gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
		int gripperInstallationsScenario = gripperInterface.getControlScenarios().getScenario();
		if ((gripperInstallationsScenario != InstallationNode.E_SCENARIOS.SerialSCM_IOL_Basic.getScenario())
				&& (gripperInstallationsScenario != InstallationNode.E_SCENARIOS.SerialSCM_IOL_Advanced.getScenario())
				&& (gripperInstallationsScenario != InstallationNode.E_SCENARIOS.SerialSCM_IOL_Match.getScenario())
				&& (gripperInstallationsScenario != InstallationNode.E_SCENARIOS.SerialSCM_IOL_OverModbus.getScenario())
				&& (gripperInstallationsScenario != InstallationNode.E_SCENARIOS.SerialSCM_IOL_Vacuum.getScenario())) {

			for (int i = 0; i < gripperInterface.Outputs.length; i++) {
				if (gripperInterface.Outputs[i] == null) continue;
				int outputAddress = gripperInterface.Outputs[i].addr.ioAdress;
				gripperInterface.Outputs[i].value = 0;
				gripperInterface.OutputsShadow[i].value = 0;
				writer.appendLine(getScriptCommandForSetOutput(outputAddress, false));
			}
		}

		// Gripper 2 gets the same scenario check and reset independently of gripper 1's scenario.
		gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
		gripperInstallationsScenario = gripperInterface.getControlScenarios().getScenario();
		if ((gripperInstallationsScenario != InstallationNode.E_SCENARIOS.SerialSCM_IOL_Basic.getScenario())
				&& (gripperInstallationsScenario != InstallationNode.E_SCENARIOS.SerialSCM_IOL_Advanced.getScenario())
				&& (gripperInstallationsScenario != InstallationNode.E_SCENARIOS.SerialSCM_IOL_Match.getScenario())
				&& (gripperInstallationsScenario != InstallationNode.E_SCENARIOS.SerialSCM_IOL_OverModbus.getScenario())
				&& (gripperInstallationsScenario != InstallationNode.E_SCENARIOS.SerialSCM_IOL_Vacuum.getScenario())) {

			for (int i = 0; i < gripperInterface.Outputs.length; i++) {
				if (gripperInterface.Outputs[i] == null) continue;
				int outputAddress = gripperInterface.Outputs[i].addr.ioAdress;
				gripperInterface.Outputs[i].value = 0;
				gripperInterface.OutputsShadow[i].value = 0;
				writer.appendLine(getScriptCommandForSetOutput(outputAddress, false));
			}
		}
	}
	
	public int getDataModelManualControlViewMatchMode() {
		int viewMode = 0;
		DataModelHandler.DataModelHandlerResponse response = zimmerInstallationNodeContribution.getDataModelHandler().getManualControlViewMode();
		viewMode = response.getIntegerReturn();
		return viewMode;
	}

	private void setDataModelManualControlViewMatchMode(int viewMode) {
		zimmerInstallationNodeContribution.getDataModelHandler().setManualControlViewMode(viewMode);
	}

	private void deleteDataModelManualControlViewMatchMode() {
		zimmerInstallationNodeContribution.getDataModelHandler().deleteManualControlViewMode();
	}


	public ZimmerInstallationNodeView getZimmerInstallationNodeView() {
		return view;
	}

	public void setIsToolbarControlShowed(boolean _isToolbarControlShowed) {
		isToolbarControlShowed = _isToolbarControlShowed;
	}
	
	public boolean getIsToolbarControlShowed() {
		return isToolbarControlShowed;
	}

	public void setToolbarContribution(MyToolbarContribution _toolbarContribution) {
		toolbarContribution = _toolbarContribution;
	}

}
