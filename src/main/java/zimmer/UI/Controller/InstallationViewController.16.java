package zimmer.UI.Controller;
import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.Constants.Numbers.Sizes;
import zimmer.UR.ZimmerInstallationNodeContribution;
import zimmer.UR.ZimmerInstallationNodeView;

/**
 * Bridges the installation node view and the daemon's JSON replies, turning parsed fields into
 * per-item states (1 good, 0 bad, -1 unknown) on the manual control panels.
 */
public class InstallationViewController {
    private final ZimmerInstallationNodeView view;
    private final ZimmerInstallationNodeContribution zimmerInstallationNodeContribution;
    private XmlRpcDaemonData xmlRpcDaemonData;

    /*
    * Send new process data to the serial SCM and store the returned jaw position
    * */
    private boolean setNewProcessData(int controlWord, byte deviceMode, byte gripForce, byte driveVelocity,
                                      int basePos, int shiftPos, int teachPos, int workPos, int posTolerance) {
        String daemonCommandString = "iolScm_setNewProcessData";
        boolean successFlag = false;
        JSONObject response = zimmerSerialDaemonIolSendCommand(daemonCommandString, 1,
                controlWord, deviceMode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, posTolerance);
        JSONObject responseData = null;
        try {
            String responseSuccess = (String) response.get("ResponseSuccess");
            // When ResponseSuccess is not "1", the stored jaw position is left unchanged and the
            // method returns false.
            if (responseSuccess.equals("1")) {
                responseData = (JSONObject) response.get("IolData");
                // ActualPosition must arrive as an integral JSON number, because the value is cast
                // to Long.
                int dataNumberInt = ((Long) responseData.get("ActualPosition")).intValue();
                xmlRpcDaemonData.setIoLinkOverModbusJawPosition(dataNumberInt);
                successFlag = true;
            }
        }
        catch (Exception ee) {
            System.out.println("Exception on Installation View, setNewProcessData() : "+ee.toString());
            // A null response, a missing IolData object, or a missing position all end here. The
            // jaw position is then set to -1.
            xmlRpcDaemonData.setIoLinkOverModbusJawPosition(-1);
        }
        return successFlag;
    }

   private boolean checkForCommunicationErrors() {
       int failedFlags = 0x0000;
       boolean showMissingConditionsMask = false;

       // The communication flag is raised only when both input and output states are invalid. The
       // check on a zero inputs state runs only when at least one of them is valid.
       if (!xmlRpcDaemonData.isDioOutputsStateValidFlag() && !xmlRpcDaemonData.isDioInputsStateValidFlag()) {
           failedFlags = failedFlags | 0x0100;
       }
       else if (xmlRpcDaemonData.getDioInputsState() == 0) {
           failedFlags = failedFlags | 0x0200;
       }


       // cable states: 1 good, 0 bad, -1 unknown
       switch (failedFlags) {
           case 0x0000 :
               view.scmManualControlGripper.setTextConnectScmCable(1);
               view.scmManualControlGripper.setTextConnectDeviceCable(1);
               showMissingConditionsMask = false;
               break;

           case 0x0100 :
               view.scmManualControlGripper.setTextConnectScmCable(0);
               view.scmManualControlGripper.setTextConnectDeviceCable(-1);
               showMissingConditionsMask = true;
               break;

           case 0x0200 :
               view.scmManualControlGripper.setTextConnectScmCable(1);
               view.scmManualControlGripper.setTextConnectDeviceCable(0);
               showMissingConditionsMask = true;
               break;
       }

       showManualControlMissingConditions(showMissingConditionsMask);
       return !showMissingConditionsMask;
   }

    private JSONObject zimmerSerialDaemonGetStatesInCommandPackage(int gripperNumber, GripperInterface gripperInterface, boolean addSetOutputStatement) {
        int slaveId = InstallationNode.serialScm_SlaveID;
        JSONArray commandsToGo = new JSONArray();
        JSONObject commandsToGo_1;
        JSONObject commandsToGo_2;
        commandsToGo_1 = getInputStatesFromZimmerSerialDaemonInterfaceCommand(gripperNumber);
        commandsToGo_2 = getOutputStatesFromZimmerSerialDaemonInterfaceCommand(gripperNumber);
        // When requested, the set-output command goes first in the package, ahead of the input and
        // output reads.
        if (addSetOutputStatement)
            commandsToGo.add(sendOutputStatesToZimmerSerialDaemonInterfaceCommand(gripperNumber, gripperInterface, gripperInterface.getApplyOutputShadowArray()));
        commandsToGo.add(commandsToGo_1);
        commandsToGo.add(commandsToGo_2);
        JSONObject commandToGo = new JSONObject();
        try {
            commandToGo.put("Command", "mbCommands");
            commandToGo.put("Commands", commandsToGo);
            // Returns null if building or sending the package throws, so callers must handle a
            // null reply.
            return zimmerInstallationNodeContribution.socketDaemonInterface(commandToGo.toJSONString(), InstallationNode.TIMEOUT_STD, InstallationNode.WAIT_FOR_RESPONSE);
        } catch (Exception e) {
            System.out.println("Exception in sendToScmModbusRTU(), commandToGo: "+e.toString());
        }
        return (JSONObject) null;
    }

    private JSONObject getOutputStatesFromZimmerSerialDaemonInterfaceCommand(int gripperNumber) {
        String command = "RHR";
        byte[] data = {0};
        // Only gripper numbers 1 and 2 get a "_1"/"_2" suffix; any other number sends the bare
        // command name.
        if (gripperNumber == 1)
            command = command + "_" + 1;
        else if (gripperNumber == 2)
            command = command + "_" + 2;
        JSONObject jsonCommand = getJsonToGoCommandScmModbusRTU(command, data);
        return jsonCommand;
    }

    private JSONObject getInputStatesFromZimmerSerialDaemonInterfaceCommand(int gripperNumber) {
        String command = "RIR";
        byte[] data = {0};
        // Same suffix rule as the output read: only 1 and 2 are suffixed.
        if (gripperNumber == 1)
            command = command + "_" + 1;
        else if (gripperNumber == 2)
            command = command + "_" + 2;
        JSONObject jsonCommand = getJsonToGoCommandScmModbusRTU(command, data);
        return jsonCommand;
    }


    private void parseGetInputStatesSetOutputsInCommandPackageReturn(JSONObject response) {
        int two16BitRegisterDataAs32BitIntInputs = 0;
        int two16BitRegisterDataAs32BitIntOutputs = 0;

        int registerCount = 2;
        List<Integer> responseData;

        responseData = getReceivedDataOfCommand(response, "RIR");
        // Anything but exactly two registers, including the empty list returned on any failure,
        // clears the valid flag and leaves the stored inputs state untouched.
        if (responseData.size() == registerCount) {
            xmlRpcDaemonData.setDioInputsStateValidFlag(true);
            // Register 0 is the low word and register 1 the high word, e.g. [0x0001, 0x0002] gives
            // 0x00020001 = 131073. A high word of 0x8000 or more makes the int negative.
            two16BitRegisterDataAs32BitIntInputs = responseData.get(0) + (responseData.get(1) << 16);
            xmlRpcDaemonData.setDioInputsState(two16BitRegisterDataAs32BitIntInputs);
        }
        else {
            xmlRpcDaemonData.setDioInputsStateValidFlag(false);
        }

        responseData = getReceivedDataOfCommand(response, "RHR");
        // Same two-register rule as for the inputs; on failure the stored outputs state keeps its
        // previous value.
        if (responseData.size() == registerCount) {
            xmlRpcDaemonData.setDioOutputsStateValidFlag(true);
            two16BitRegisterDataAs32BitIntOutputs = responseData.get(0) + (responseData.get(1) << 16);
            xmlRpcDaemonData.setDioOutputsState(two16BitRegisterDataAs32BitIntOutputs);
        }
        else {
            xmlRpcDaemonData.setDioOutputsStateValidFlag(false);
        }

        xmlRpcDaemonData.setProgramRuntimeState(getReceivedProgramRunningStatus(response));
    }

    private boolean getPowerOnFromSerialScmGetRobotSettingsReturn(JSONObject response) {
        boolean robotOnFlag = false;

        try {
            // Both a null response and a value other than 1 leave the result false.
            if (response != null) { //response is received completely)
                if (((String) response.get("ResponseSuccess")).equals("1")) {
                    try {
                        int robotPowerOn = getIntFieldFromReceivedData(response, "RobotPowerOn");
                        if (robotPowerOn == 1) //robot on
                            robotOnFlag = true;
                    } catch (Exception ee) {
                        System.out.println(">WS getPowerOnFromSerialScmGetRobotSettingsReturn(), Exception: "+ee.toString());
                    }
                }
            }
        }
        catch (Exception eeeee) {
            System.out.println(">WS getPowerOnFromSerialScmGetRobotSettingsReturn()* , Exception: "+eeeee.toString());
        }
        return robotOnFlag;
    }

    /**
     * A ResponseSuccess of "0" still counts, since any answer proves the daemon API replied. A
     * null response or a missing field ends in the catch and gives false.
     */
    private boolean getDaemonApiIsRunning(JSONObject response) {
        boolean returnFlag = false;

        try {
            String responseSuccess = (String) response.get("ResponseSuccess");
            if (responseSuccess.equals("1") || responseSuccess.equals("0"))
                returnFlag = true;
        }
        catch (Exception e) {
            System.out.println("getDaemonApiIsRunning(), Exception: "+e.toString());
        }

        return returnFlag;
    }

    private boolean parseForSerialScmGetRobotSettingsReturn(JSONObject response) {
        int robotFailedSettings = 0x0000; //error mask: 1: robot on, 2: voltage/24V, 4: Communication interface, 0x10: communication settings
        boolean manualControlShowed = false;

        //RobotPowerOn
        if (getIntFieldFromReceivedData(response, "RobotPowerOn") == 1) { //robot on
            view.scmManualControlGripper.setTextRobotOn(1);
            view.scmManualControlGripper.setTextAPI(true);
            view.scmGripperGuidezOnRobotManualControl.setTextRobotOn(1);
            view.scmGripperGuidezOnRobotManualControl.setTextAPI(true);
        }
        else if (getIntFieldFromReceivedData(response, "RobotPowerOn") == 0) { //robot off
            robotFailedSettings = robotFailedSettings | 0x01;
            view.scmManualControlGripper.setTextRobotOn(0);
            view.scmManualControlGripper.setTextAPI(true);
            view.scmGripperGuidezOnRobotManualControl.setTextRobotOn(0);
            view.scmGripperGuidezOnRobotManualControl.setTextAPI(true);
        }
        else {
            //unknown, no valid answer from daemon
            view.scmManualControlGripper.setTextAPI(false);
            robotFailedSettings = robotFailedSettings | 0x01;
            view.scmManualControlGripper.setTextRobotOn(-1);
            view.scmGripperGuidezOnRobotManualControl.setTextAPI(false);
            view.scmGripperGuidezOnRobotManualControl.setTextRobotOn(-1);
        }

        //ToolOutputVoltage
        if (getIntFieldFromReceivedData(response, "ToolOutputVoltage") == 24) {
            view.scmManualControlGripper.setTextToolVoltage(1);
            view.scmGripperGuidezOnRobotManualControl.setTextToolVoltage(1);
        }
        else if ( getIntFieldFromReceivedData(response, "RobotPowerOn") >= 0) { //wrong voltage
            robotFailedSettings = robotFailedSettings | 0x02;
            view.scmManualControlGripper.setTextToolVoltage(0);
            view.scmGripperGuidezOnRobotManualControl.setTextToolVoltage(0);
        }
        else { //unknown voltage
            robotFailedSettings = robotFailedSettings | 0x02;
            view.scmManualControlGripper.setTextToolVoltage(-1);
            view.scmGripperGuidezOnRobotManualControl.setTextToolVoltage(-1);
        }

        //SerialCommEnabled
        if (getIntFieldFromReceivedData(response, "SerialCommEnabled") == InstallationNode.toolSerialCommEnabled) { //enabled
            view.scmManualControlGripper.setTextCommunicationInterface(1);
            view.scmGripperGuidezOnRobotManualControl.setTextCommunicationInterface(1);
        }
        else if ( getIntFieldFromReceivedData(response, "SerialCommEnabled") == InstallationNode.toolSerialCommDisabled) { //disabled
            robotFailedSettings = robotFailedSettings | 0x04;
            view.scmManualControlGripper.setTextCommunicationInterface(0);
            view.scmManualControlGripper.setTextCommunicationInterface(0);
            view.scmGripperGuidezOnRobotManualControl.setTextCommunicationInterface(0);
            view.scmGripperGuidezOnRobotManualControl.setTextCommunicationInterface(0);
        }
        else { //unknown
            robotFailedSettings = robotFailedSettings | 0x04;
            view.scmManualControlGripper.setTextCommunicationInterface(-1);
            view.scmGripperGuidezOnRobotManualControl.setTextCommunicationInterface(-1);
        }

        //SerialCommSettings
        int baudrate = getIntFieldFromReceivedData(response, "SerialCommBaudrate");
        int parity = getIntFieldFromReceivedData(response, "SerialCommParity");
        int stopbits = getIntFieldFromReceivedData(response, "SerialCommStopBits");
        double rx_idle = getDoubleFieldFromReceivedData(response, "SerialCommRxIdle");
        double tx_idle = getDoubleFieldFromReceivedData(response, "SerialCommTxIdle");

        // The idle values are compared with exact double equality against the constants.
        if (baudrate == InstallationNode.serialScm_BaudRate && parity == InstallationNode.serialScm_ParityFlag && stopbits == InstallationNode.serialScm_StopBits
                && rx_idle == InstallationNode.serialScm_RxIdleCars && tx_idle == InstallationNode.serialScm_TxIdleCars) {
            view.scmManualControlGripper.setTextCommunicationSettings(1);
            view.scmGripperGuidezOnRobotManualControl.setTextCommunicationSettings(1);
        }
        else if (baudrate != -1) { //wrong settings
            robotFailedSettings = robotFailedSettings | 0x10;
            view.scmManualControlGripper.setTextCommunicationSettings(0);
            view.scmGripperGuidezOnRobotManualControl.setTextCommunicationSettings(0);
        }
        else { //unknown settings
            robotFailedSettings = robotFailedSettings | 0x10;
            view.scmManualControlGripper.setTextCommunicationSettings(-1);
            view.scmGripperGuidezOnRobotManualControl.setTextCommunicationSettings(-1);
        }

        // Any set bit in the mask shows the missing-conditions overlay. The result is true only
        // when every check passed.
        if (robotFailedSettings != 0)
            manualControlShowed = showManualControlMissingConditions(true);
        else
            manualControlShowed = showManualControlMissingConditions(false);

        return manualControlShowed;
    }

    /**
     * Puts every settings item on both SCM panels into the unknown state, with the API marked not
     * reachable, until a response is parsed.
     */
    private void initSerialScmGetRobotSettingsWarnings() {
        view.scmManualControlGripper.setTextAPI(false);
        view.scmManualControlGripper.setTextRobotOn(-1);
        view.scmGripperGuidezOnRobotManualControl.setTextAPI(false);
        view.scmGripperGuidezOnRobotManualControl.setTextRobotOn(-1);
        view.scmManualControlGripper.setTextToolVoltage(-1);
        view.scmGripperGuidezOnRobotManualControl.setTextToolVoltage(-1);
        view.scmManualControlGripper.setTextCommunicationInterface(-1);
        view.scmGripperGuidezOnRobotManualControl.setTextCommunicationInterface(-1);
        view.scmManualControlGripper.setTextCommunicationSettings(-1);
        view.scmGripperGuidezOnRobotManualControl.setTextCommunicationSettings(-1);
    }

    /**
     * Applies the same overlay state to all three manual control panels. The return value is the
     * inverse of the argument: true means the overlay is hidden and manual control is usable.
     */
    private boolean showManualControlMissingConditions(boolean showMissingConditions) {
        boolean manualControlShowed;
        if (showMissingConditions) {
            view.scmGripperGuidezOnRobotManualControl.showManualControlMissingConditions(true);
            view.scmManualControlGripper.showManualControlMissingConditions(true);
            view.toolGripperManualControl.showManualControlMissingConditions(true);

            manualControlShowed = false;
        }
        else {
            view.scmGripperGuidezOnRobotManualControl.showManualControlMissingConditions(false);
            view.scmManualControlGripper.showManualControlMissingConditions(false);
            view.toolGripperManualControl.showManualControlMissingConditions(false);

            manualControlShowed = true;
        }
        return manualControlShowed;

    }

    private boolean parseForHrc03GetRobotSettingsReturn(JSONObject response) {
        int robotFailedSettings = 0x0000; //error mask: 1: robot on, 2: voltage/24V, 4: analog inputs enabled, 0x20: analog inputs settings, 0x40: digital output mode
        boolean manualControlShowed = false;

        int robotPowerOn = getIntFieldFromReceivedData(response, "RobotPowerOn");
        int serialCommBaudrate = getIntFieldFromReceivedData(response, "SerialCommBaudrate");
        // Outside the V5 UI style the baud rate is forced to 1, so only RobotPowerOn gates the
        // checks below.
        if (view.getStyle().getUiStyle() != Sizes.urUI_V5Style)
            serialCommBaudrate = 1;

        // When the gate fails, no panel text or overlay is touched, and the method returns false.
        if (robotPowerOn != -1 && serialCommBaudrate != 0) {
            //RobotPowerOn
            if (robotPowerOn == 1) { //robot on
                view.toolGripperManualControl.setTextRobotOn(1);
                view.toolGripperManualControl.setTextAPI(true);
            } else if (robotPowerOn == 0) { //robot off
                robotFailedSettings = robotFailedSettings | 0x01;
                view.toolGripperManualControl.setTextRobotOn(0);
                view.toolGripperManualControl.setTextAPI(true);
            } else {
                //unknown, no valid answer from daemon
                view.toolGripperManualControl.setTextAPI(false);
                robotFailedSettings = robotFailedSettings | 0x01;
                view.toolGripperManualControl.setTextRobotOn(-1);
            }


            //ToolOutputVoltage
            if (getIntFieldFromReceivedData(response, "ToolOutputVoltage") == 24) {
                view.toolGripperManualControl.setTextToolVoltage(1);

            } else if (robotPowerOn >= 0) { //wrong voltage
                robotFailedSettings = robotFailedSettings | 0x02;
                view.toolGripperManualControl.setTextToolVoltage(0);
            } else { //unknown voltage
                robotFailedSettings = robotFailedSettings | 0x02;
                view.toolGripperManualControl.setTextToolVoltage(-1);
            }


            //SerialCommEnabled
            if (getIntFieldFromReceivedData(response, "SerialCommEnabled") == InstallationNode.toolSerialCommDisabled) { //serial communication disabled --> analog inputs enabled
                view.toolGripperManualControl.setTextAnalogInputsEnabled(1);
            } else if (getIntFieldFromReceivedData(response, "SerialCommEnabled") == InstallationNode.toolSerialCommEnabled) { //serial communication enabled --> analog inputs disabled
                robotFailedSettings = robotFailedSettings | 0x04;
                view.toolGripperManualControl.setTextAnalogInputsEnabled(0);
            } else { //unknown
                robotFailedSettings = robotFailedSettings | 0x04;
                view.toolGripperManualControl.setTextAnalogInputsEnabled(-1);
            }


            //AnalogInputsSettings
            int toolAiRange0 = getIntFieldFromReceivedData(response, "ToolAIRange0");
            int toolAiRange1 = getIntFieldFromReceivedData(response, "ToolAIRange1");


            // Voltage mode is required on both inputs. If neither input is in current mode the
            // setting is shown as unknown. If at least one is in current mode it is shown as
            // wrong.
            if (toolAiRange0 == InstallationNode.toolAnalogInputModeVoltage && toolAiRange1 == InstallationNode.toolAnalogInputModeVoltage) {
                view.toolGripperManualControl.setTextAnalogInputsSettings(1);

            } else if (toolAiRange0 != InstallationNode.toolAnalogInputModeCurrent && toolAiRange1 != InstallationNode.toolAnalogInputModeCurrent) { //unknown mode
                robotFailedSettings = robotFailedSettings | 0x20;
                view.toolGripperManualControl.setTextAnalogInputsSettings(-1);
            } else { //current mode
                robotFailedSettings = robotFailedSettings | 0x20;
                view.toolGripperManualControl.setTextAnalogInputsSettings(0);
            }

            //ToolOutputMode
            int digitalOutputMode = getIntFieldFromReceivedData(response, "ToolOutputMode");
            if (digitalOutputMode == InstallationNode.toolDigitalOutputModeStandard) { //standard mode
                view.toolGripperManualControl.setTextDigitalOutputMode(1);
            } else if (digitalOutputMode == InstallationNode.toolDigitalOutputModePowerPins) { //power pins mode
                robotFailedSettings = robotFailedSettings | 0x40;
                view.toolGripperManualControl.setTextDigitalOutputMode(0);
            } else {
                //unknown mode
                robotFailedSettings = robotFailedSettings | 0x40;
                view.toolGripperManualControl.setTextDigitalOutputMode(-1);
            }


            if (robotFailedSettings != 0) {
                System.out.println(">WS DEBUG parseForHrc03GetRobotSettingsReturn(): robotFailedSettings = "+String.format("0x%08X", robotFailedSettings) + " | response = " + response.toJSONString());
                manualControlShowed = showManualControlMissingConditions(true);
            }
            else {
                manualControlShowed = showManualControlMissingConditions(false);
            }
        }
        return manualControlShowed;
    }

    /**
     * Same -1 fallback as the int version, but any JSON Number is accepted, so integral and
     * decimal values both convert.
     */
    private double getDoubleFieldFromReceivedData(JSONObject response, String field) {
        double fieldData = -1.0;
        try {
            if (response != null) { //response is received completely)
                if (((String) response.get("ResponseSuccess")).equals("1")) {
                    try {
                        fieldData = ((Number)response.get(field)).doubleValue();
                    } catch (Exception ee) {
                        System.out.println(">WS getDoubleFieldFromReceivedData(), get fieldData Exception: "+ee.toString());
                    }
                }
                else {
                    System.out.println(">WS getDoubleFieldFromReceivedData(), ResponseSuccess = "+(String) response.get("ResponseSuccess"));
                }
            }
        }
        catch (Exception eeeee) {
            System.out.println(">WS getDoubleFieldFromReceivedData(), Exception: "+eeeee.toString());
        }

        return fieldData;
    }

    /**
     * Returns -1 for a null response, a ResponseSuccess other than "1", or a missing field. A
     * non-integral JSON number also gives -1, because the value is cast to Long. Callers read -1
     * as "unknown", so a real field value of -1 looks the same.
     */
    private int getIntFieldFromReceivedData(JSONObject response, String field) {
        int fieldData = -1;
        try {
            if (response != null) { //response is received completely)
                if (((String) response.get("ResponseSuccess")).equals("1")) {
                    try {
                        fieldData = ((Long) response.get(field)).intValue();
                    } catch (Exception ee) {
                        System.out.println("getIntFieldFromReceivedData(), get fieldData Exception: "+ee.toString());
                    }
                }
                else {
                    System.out.println("getIntFieldFromReceivedData(), ResponseSuccess = "+(String) response.get("ResponseSuccess"));
                }
            }
        }
        catch (Exception eeeee) {
            System.out.println("getIntFieldFromReceivedData(), Exception: "+eeeee.toString());
        }

        return fieldData;
    }

    //use this method to get data from a command that has been send a priori in same command package
    private List<Integer> getReceivedDataOfCommand(JSONObject response, String command) {
        List<Integer> commandInts = new ArrayList<Integer>();

        try {
            if (response != null) { //response is received completely)

                if (((String) response.get("ResponseSuccess")).equals("1")) {

                    try {
                        JSONArray commandsResponses = (JSONArray) response.get("SetOfResponses");

                        for (int i=0; i<commandsResponses.size(); i++) {
                            JSONObject commandResponse = (JSONObject) commandsResponses.get(i);
                            if (((String)commandResponse.get("Command")).equals(command)) {
                                commandInts = getReceivedData(commandResponse);
                                return commandInts;
                            }
                        }

                    }
                    catch (Exception ee) {
                        System.out.println(">WS getReceivedDataOfCommand(), get Diagnostics Exception: "+ee.toString());
                    }
                }
                else {
                    System.out.println(">WS getReceivedDataOfCommand(), ResponseSuccess = "+(String) response.get("ResponseSuccess"));
                }
            }
        }
        catch (Exception eeeee) {
            System.out.println(">WS getReceivedDataOfCommand(), Exception: "+eeeee.toString());
        }

        return commandInts;
    }

    private List<Integer> getReceivedData(JSONObject response) {
        JSONObject responseData = null;
        List<Integer> ints = new ArrayList<Integer>();

        try {
            if (response != null) { //response is received completely)
                if (((String) response.get("ResponseSuccess")).equals("1")) {

                    try {
                        responseData = (JSONObject) response.get("ResponseData");
                        String dataHexString = (String) responseData.get("HexData");
                        ints = get16BitIntegersFromHexString(dataHexString);
                    }
                    catch (Exception ee) {
                        System.out.println(">WS getReceivedDataInfo(), get Diagnostics Exception: "+ee.toString());
                    }
                }
                else {
                    System.out.println(">WS getReceveidDataInfo(), ResponseSuccess = "+(String) response.get("ResponseSuccess"));
                }
            }
        }
        catch (Exception eeeee) {
            System.out.println(">WS getReceivedDataInfo(), Exception: "+eeeee.toString());
        }

        return ints;
    }

    /**
     * Splits the hex text into 4-digit chunks, each parsed as one 16-bit register, e.g. "00010002"
     * gives [1, 2]. A short tail is kept as its own chunk, so "123456" gives [0x1234, 0x56].
     * Non-hex text throws, and the caller then returns an empty list.
     */
    private List<Integer>get16BitIntegersFromHexString(String dataHexString) {
        List<String> strings = new ArrayList<String>();
        List<Integer> ints = new ArrayList<Integer>();
        int index = 0;
        while (index < dataHexString.length()) {
            //substring exclusive end index
            strings.add(dataHexString.substring(index, Math.min(index + 4, dataHexString.length())));
            index += 4;
        }

        for (int i=0; i<strings.size(); i++) {
            ints.add(Integer.parseInt(strings.get(i),16));
        }

        return ints;
    }


}
