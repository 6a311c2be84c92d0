package zimmer.UR;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.data.DataModel;

import java.util.ArrayList;

import zimmer.Backend.DataModelHandler;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.Constants.Strings.English.DataModelHandlerStrings;
import zimmer.UI.Controller.GripperInterface;
import zimmer.UI.FixedPopupHandler;

/**
 * Produces URScript lines for the gripper program node. Every generator returns a list of script
 * lines that the caller adds to the program in order.
 */
public class ZimmerProgramNodeContribution implements ProgramNodeContribution {

    private final int softwareMajorVersion;

    private final DataModel model;
    private FixedPopupHandler fixedPopupHandler;


    private ArrayList<String> generateIsGrippedCommando(int gripperNumber, boolean updateFlagOnly, boolean enableTimeOut, double timeOut, boolean blockingIfTimeoutError, boolean enableResetCmdOutput, int resetCmdDioAddress)
    {
        boolean useSerialSCM = false;
        // The delay constant is in milliseconds and the script's sleep() takes seconds, hence the
        // factor of 0.001.
        final double delayTime = InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs*0.001;
        // Number of poll cycles that fit in the timeout, truncated toward zero. For example, 2.5 s
        // at 0.05 s per poll gives 50. A timeout shorter than one delay gives 0.
        final int timeOutTimes = (int)(timeOut/delayTime);
        ArrayList<String> stringArrayList = new ArrayList<String>();
        final String popupText = "<html>Timeout for the command has occurred. <br>The gripper is not in the requested position.</html>";
        final String jobName = InstallationNode.E_DIO_JOB_TYPE.jobIsGripped.getDioJobName();
        final int statDioAddress = getStatDioAddress(InstallationNode.E_DIO_TYPE.statIsGripped, gripperNumber);
        String jobGlobalVariableName = "ZR";
        String jobNameSuffix = "";
        // Gripper numbers 0 and 3 share the "1" result names (1_Result, ZR1_). Every other number,
        // including negative ones, uses the "2" names.
        if((gripperNumber!=3)&&(gripperNumber!=0)) {
            jobNameSuffix = "2_Result";
            jobGlobalVariableName = jobGlobalVariableName + "2_";
        }
        else
        {
            jobNameSuffix = "1_Result";
            jobGlobalVariableName = jobGlobalVariableName + "1_";
        }
        jobGlobalVariableName = jobGlobalVariableName + InstallationNode.E_DIO_JOB_TYPE.jobIsGripped.getDioJobResultGlobalVarName();
        final String varName = jobName + jobNameSuffix;

        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNumber);
        useSerialSCM = isSerialScmInUse(gripperInterface);
        // Without a serial SCM, the check polls a digital status input through the script helper.
        // With one, the request goes through the serial command generator and statDioAddress is
        // not used.
        if((!useSerialSCM))
        {
            stringArrayList = generateIsOnPositionFcnCall(jobName, varName, statDioAddress, popupText, true, updateFlagOnly, enableTimeOut, delayTime, timeOutTimes, blockingIfTimeoutError, enableResetCmdOutput, resetCmdDioAddress, jobGlobalVariableName);
        }
        else
        {
            // param2 flags: +1 update flag only, +2 timeout enabled; -1 when none is set
            int param2 = 0;
            // This command always sends -1 as the third parameter.
            int param3 = -1;
            if(updateFlagOnly)
            {
                param2 = param2 + 1;
            }
            if(enableTimeOut)
            {
                param2 = param2 + 2;
            }
            if(param2 == 0)
            {
                param2 = -1;
            }
            int param4 = -1;
            if(enableTimeOut)
            {
                // The serial command takes the timeout in whole milliseconds, truncated. For
                // example, 1.5 s gives 1500. -1 means no timeout.
                param4 = (int)(timeOut*1000);
            }
            // The command name is built as "serialScm_" + jobName + "_v2". Renaming the job
            // changes the serial command that is generated.
            stringArrayList = generateCommandoForSerialSCM(gripperNumber, "serialScm_" + jobName + "_v2", param2, param3, jobName, popupText, param4, jobGlobalVariableName);
        }
        return stringArrayList;
    }


    /**
     * Builds one call to the script helper Z_fcn_scm_is_on_position_check. The eleven arguments
     * are positional and must stay in this order. Booleans become the URScript literals
     * True/False, and text is wrapped in double quotes without escaping, so jobName and popupText
     * must not contain a double quote.
     */
    private ArrayList<String> generateIsOnPositionFcnCall(String jobName, String varName, int statAddr, String popupText, boolean stateValueToCheck, boolean updateFlagOnly, boolean enableTimeOut, double delayTime, int timesForTimeout, boolean blockingIfTimeoutError, boolean enableResetCmdOutput, int resetCmdDioAddress, String jobGlobalVariableName)
    {
        final String popupTitle = jobName;
        ArrayList<String> stringArrayList= new ArrayList<String>();
        // Resets the result first, so a value left over from an earlier run is not read if the
        // helper call does not assign it.
        stringArrayList.add("" + varName + " = False\n");

        final String Z_param1 = "\"" + jobName + "\"";
        String Z_param2 = "False";
        if(enableTimeOut)
        {
            Z_param2 = "True";
        }
        final String Z_param3 = "" + statAddr;
        final String Z_param4 = "" + timesForTimeout;
        String Z_param5 = "False";
        if(updateFlagOnly)
        {
            Z_param5 = "True";
        }
        final String Z_param6 = "" + delayTime;
        final String Z_param7 = "\"" + popupText + "\"";
        String Z_param8 = "False";
        if(stateValueToCheck)
        {
            Z_param8 = "True";
        }
        String Z_param9 = "False";
        if(blockingIfTimeoutError)
        {
            Z_param9 = "True";
        }
        String Z_param10 = "False";
        if(enableResetCmdOutput)
        {
            Z_param10 = "True";
        }
        final String Z_param11 = "" + resetCmdDioAddress;

        stringArrayList.add("" + varName + " = Z_fcn_scm_is_on_position_check(" + Z_param1 + ", " + Z_param2 + ", " + Z_param3 + ", " + Z_param4 + ", " + Z_param5 + ", " + Z_param6 + ", " + Z_param7 + ", " + Z_param8 + ", " + Z_param9 + ", " + Z_param10 + ", " + Z_param11 + ")");
        // The result is copied into the shared global only when a name is given. An empty name
        // gives a two-line result.
        if(jobGlobalVariableName.length() > 0) {
            stringArrayList.add("" + jobGlobalVariableName + " = " + varName);
        }
        return stringArrayList;
    }


    /**
     * Same pattern as the on-position call, with four status addresses. Here the expected state
     * goes out as an integer, not a True/False literal.
     */
    private ArrayList<String> generateIsWpChangedFcnCall(String jobName, String varName, int statAddressWp0, int statAddressWp1, int statAddressWp2, int statAddressWp3, String popupText, int stateValueToCheck, boolean updateFlagOnly, boolean enableTimeOut, double delayTime, int timesForTimeout, boolean blockingIfTimeoutError)
    {
        final String popupTitle = jobName;
        ArrayList<String> stringArrayList= new ArrayList<String>();
        stringArrayList.add("" + varName + " = False\n");

        final String Z_param1 = "\"" + jobName + "\"";
        String Z_param2 = "False";
        if(enableTimeOut)
        {
            Z_param2 = "True";
        }
        final String Z_param3 = "" + statAddressWp0;
        final String Z_param4 = "" + statAddressWp1;
        final String Z_param5 = "" + statAddressWp2;
        final String Z_param6 = "" + statAddressWp3;
        final String Z_param7 = "" + timesForTimeout;
        String Z_param8 = "False";
        if(updateFlagOnly)
        {
            Z_param8 = "True";
        }
        final String Z_param9 = "" + delayTime;
        final String Z_param10 = "\"" + popupText + "\"";
        // Written as a plain number, so the script helper receives the integer directly.
        final int Z_param11 = stateValueToCheck;
        String Z_param12 = "False";
        if(blockingIfTimeoutError)
        {
            Z_param12 = "True";
        }


        stringArrayList.add("" + varName + " = Z_fcn_scm_is_wp_changed_check(" + Z_param1 + ", " + Z_param2 + ", " + Z_param3 + ", " + Z_param4 + ", " + Z_param5 + ", " + Z_param6 + ", " + Z_param7 + ", " + Z_param8 + ", " + Z_param9 + ", " + Z_param10 + ", " + Z_param11 + ", " + Z_param12 + ")");
        return stringArrayList;
    }


    /**
     * Same pattern as the wp-changed call, but with no expected-state argument, so the call has
     * eleven parameters, not twelve.
     */
    private ArrayList<String> generateIsMatchChangeDoneFcnCall(String jobName, String varName, int statAddress0, int statAddress1, int statAddress2, int statAddress3, String popupText, boolean updateFlagOnly, boolean enableTimeOut, double delayTime, int timesForTimeout, boolean blockingIfTimeoutError)
    {
        final String popupTitle = jobName;
        ArrayList<String> stringArrayList= new ArrayList<String>();
        stringArrayList.add("" + varName + " = False\n");

        final String Z_param1 = "\"" + jobName + "\"";
        String Z_param2 = "False";
        if(enableTimeOut)
        {
            Z_param2 = "True";
        }
        final String Z_param3 = "" + statAddress0;
        final String Z_param4 = "" + statAddress1;
        final String Z_param5 = "" + statAddress2;
        final String Z_param6 = "" + statAddress3;
        final String Z_param7 = "" + timesForTimeout;
        String Z_param8 = "False";
        if(updateFlagOnly)
        {
            Z_param8 = "True";
        }
        final String Z_param9 = "" + delayTime;
        final String Z_param10 = "\"" + popupText + "\"";
        String Z_param11 = "False";
        if(blockingIfTimeoutError)
        {
            Z_param11 = "True";
        }

        stringArrayList.add("" + varName + " = Z_fcn_scm_is_match_change_done_check(" + Z_param1 + ", " + Z_param2 + ", " + Z_param3 + ", " + Z_param4 + ", " + Z_param5 + ", " + Z_param6 + ", " + Z_param7 + ", " + Z_param8 + ", " + Z_param9 + ", " + Z_param10 + ", " + Z_param11 + ")");
        return stringArrayList;
    }


    /**
     * Emits an inline polling loop. The timeout branch compares the counter with a fixed 500, not
     * a caller-supplied count, so delayTime only sets the sleep between reads. With timeout on,
     * the popup comes after 501 failed reads, each followed by one sleep of delayTime. With
     * timeout off, the loop runs until the status reads True.
     */
    private ArrayList<String> generateIsOnPositionScript(String jobName, String varName, String generatedGetStatValueCommand, String popupText, boolean updateFlagOnly, boolean enableTimeOut, double delayTime)
    {
        final String popupTitle = jobName;
        ArrayList<String> stringArrayList= new ArrayList<String>();
        stringArrayList.add("" + varName + " = False\n");
        stringArrayList.add("Z_b = False\n");
        stringArrayList.add("Z_cont_flag = True\n");
        stringArrayList.add("Z_counter = 0\n");
        if(enableTimeOut)
        {
            stringArrayList.add("Z_enable_timeout = True\n");
        }
        else
        {
            stringArrayList.add("Z_enable_timeout = False\n");
        }
        stringArrayList.add("while(Z_cont_flag):\n");
        // generatedGetStatValueCommand is appended as is and must end with its own newline, or the
        // next script line joins this one.
        stringArrayList.add("  Z_b = " + generatedGetStatValueCommand);
        if(!updateFlagOnly)
        {
            stringArrayList.add("  if (Z_b == True):\n");
            stringArrayList.add("    Z_cont_flag = False\n");
            stringArrayList.add("  else:\n");
            stringArrayList.add("    if (Z_enable_timeout == True):\n");
            stringArrayList.add("      if (Z_counter > 500):\n");
            stringArrayList.add("        Z_cont_flag = False\n");
            stringArrayList.add("        popup(\"" + popupText + "\", title=\"" + popupTitle + "\", error=True, blocking=True)\n");
            stringArrayList.add("      end\n");
            stringArrayList.add("    end\n");
            stringArrayList.add("    Z_counter = Z_counter + 1\n");
            stringArrayList.add("    sleep(" + Double.toString(delayTime) + ")\n");
            stringArrayList.add("  end\n");
        }
        else
        {
            stringArrayList.add("  Z_cont_flag = False\n");
        }
        stringArrayList.add("  " + varName + " = Z_b\n");
        stringArrayList.add("end\n");
        return stringArrayList;
    }


    private ArrayList<String> generateIsMatchChangeDoneScript(String jobName, String varName, ArrayList<String> requestExpression, String requestResultVar, String popupText, boolean updateFlagOnly, boolean enableTimeOut, double delayTime, int timeOutTimes)
    {
        final String popupTitle = jobName;
        ArrayList<String> stringArrayList= new ArrayList<String>();
        // Declared global so the result stays readable outside this generated block.
        stringArrayList.add("global " + varName + " = False\n");
        stringArrayList.add("Z_b = False\n");
        stringArrayList.add("Z_cont_flag = True\n");
        stringArrayList.add("Z_counter = 0\n");
        if(enableTimeOut)
        {
            stringArrayList.add("Z_enable_timeout = True\n");
        }
        else
        {
            stringArrayList.add("Z_enable_timeout = False\n");
        }
        stringArrayList.add("while(Z_cont_flag):\n");
        // These lines are inserted as is inside the loop body and run again on every poll. They
        // must assign requestResultVar, which is read on the next line and also needs its own
        // trailing newline.
        stringArrayList.addAll(requestExpression);
        stringArrayList.add("  Z_b = " + requestResultVar);
        if(!updateFlagOnly)
        {
            stringArrayList.add("  if (Z_b == True):\n");
            stringArrayList.add("    Z_cont_flag = False\n");
            stringArrayList.add("  else:\n");
            stringArrayList.add("    if (Z_enable_timeout == True):\n");
            // Unlike the other loop generators, this one takes its limit from timeOutTimes. With
            // 40 polls, the popup comes on the 42nd failed read.
            stringArrayList.add("      if (Z_counter > " + Integer.toString(timeOutTimes) + "):\n");
            stringArrayList.add("        Z_cont_flag = False\n");
            stringArrayList.add("        popup(\"" + popupText + "\", title=\"" + popupTitle + "\", error=True, blocking=True)\n");
            stringArrayList.add("      end\n");
            stringArrayList.add("    end\n");
            stringArrayList.add("    Z_counter = Z_counter + 1\n");
            stringArrayList.add("    sleep(" + Double.toString(delayTime) + ")\n");
            stringArrayList.add("  end\n");
        }
        else
        {
            // In update-flag-only mode the loop body runs exactly once: one read, stored without
            // waiting.
            stringArrayList.add("  Z_cont_flag = False\n");
        }
        stringArrayList.add("  " + varName + " = Z_b\n");
        stringArrayList.add("end\n");
        return stringArrayList;
    }


    /**
     * Same as the match-change loop, but the timeout limit is the fixed 500 count.
     */
    private ArrayList<String> generateIsWpChangedScript(String jobName, String varName, ArrayList<String> requestExpression, String requestResultVar, String popupText, boolean updateFlagOnly, boolean enableTimeOut, double delayTime)
    {
        final String popupTitle = jobName;
        ArrayList<String> stringArrayList= new ArrayList<String>();
        stringArrayList.add("global " + varName + " = False\n");
        stringArrayList.add("Z_b = False\n");
        stringArrayList.add("Z_cont_flag = True\n");
        stringArrayList.add("Z_counter = 0\n");
        if(enableTimeOut)
        {
            stringArrayList.add("Z_enable_timeout = True\n");
        }
        else
        {
            stringArrayList.add("Z_enable_timeout = False\n");
        }
        stringArrayList.add("while(Z_cont_flag):\n");
        stringArrayList.addAll(requestExpression);
        stringArrayList.add("  Z_b = " + requestResultVar);
        if(!updateFlagOnly)
        {
            stringArrayList.add("  if (Z_b == True):\n");
            stringArrayList.add("    Z_cont_flag = False\n");
            stringArrayList.add("  else:\n");
            stringArrayList.add("    if (Z_enable_timeout == True):\n");
            stringArrayList.add("      if (Z_counter > 500):\n");
            stringArrayList.add("        Z_cont_flag = False\n");
            stringArrayList.add("        popup(\"" + popupText + "\", title=\"" + popupTitle + "\", error=True, blocking=True)\n");
            stringArrayList.add("      end\n");
            stringArrayList.add("    end\n");
            stringArrayList.add("    Z_counter = Z_counter + 1\n");
            stringArrayList.add("    sleep(" + Double.toString(delayTime) + ")\n");
            stringArrayList.add("  end\n");
        }
        else
        {
            stringArrayList.add("  Z_cont_flag = False\n");
        }
        stringArrayList.add("  " + varName + " = Z_b\n");
        stringArrayList.add("end\n");
        return stringArrayList;
    }


    /**
     * Mirrors generateIsGrippedCommando with the undefined-position job and status input. The
     * result-name rules and serial parameter encoding are the same, so changes to one usually
     * apply to both.
     */
    private ArrayList<String> generateIsOnUndefinedPosCommando(int gripperNumber, boolean updateFlagOnly, boolean enableTimeOut, double timeOut, boolean blockingIfTimeoutError, boolean enableResetCmdOutput, int resetCmdDioAddress)
    {
        boolean useSerialSCM = false;
        final double delayTime = InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs*0.001;
        final int timeOutTimes = (int)(timeOut/delayTime);
        ArrayList<String> stringArrayList = new ArrayList<String>();
        final String popupText = "<html>Timeout for the command has occurred. <br>The gripper is not in the requested position.</html>";
        final String jobName = InstallationNode.E_DIO_JOB_TYPE.jobIsUndefined.getDioJobName();
        final int statDioAddress = getStatDioAddress(InstallationNode.E_DIO_TYPE.statUndefinedPos, gripperNumber);
        String jobGlobalVariableName = "ZR";
        String jobNameSuffix = "";
        if((gripperNumber!=3)&&(gripperNumber!=0)) {
            jobNameSuffix = "2_Result";
            jobGlobalVariableName = jobGlobalVariableName + "2_";
        }
        else
        {
            jobNameSuffix = "1_Result";
            jobGlobalVariableName = jobGlobalVariableName + "1_";
        }
        jobGlobalVariableName = jobGlobalVariableName + InstallationNode.E_DIO_JOB_TYPE.jobIsUndefined.getDioJobResultGlobalVarName();
        final String varName = jobName + jobNameSuffix;

        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNumber);
        useSerialSCM = isSerialScmInUse(gripperInterface);
        if((!useSerialSCM))
        {
            // For the undefined-position job the expected status value is True as well, so the
            // check waits for the undefined-position input to be set.
            stringArrayList = generateIsOnPositionFcnCall(jobName, varName, statDioAddress, popupText, true, updateFlagOnly, enableTimeOut, delayTime, timeOutTimes, blockingIfTimeoutError, enableResetCmdOutput, resetCmdDioAddress, jobGlobalVariableName);
        }
        else
        {
            // param2 flags: +1 update flag only, +2 timeout enabled; -1 when none is set
            int param2 = 0;
            int param3 = -1;
            if(updateFlagOnly)
            {
                param2 = param2 + 1;
            }
            if(enableTimeOut)
            {
                param2 = param2 + 2;
            }
            if(param2 == 0)
            {
                param2 = -1;
            }
            int param4 = -1;
            if(enableTimeOut)
            {
                param4 = (int)(timeOut*1000);
            }
            stringArrayList = generateCommandoForSerialSCM(gripperNumber, "serialScm_" + jobName + "_v2", param2, param3, jobName, popupText, param4, jobGlobalVariableName);
        }
        return stringArrayList;
    }


    /**
     * Builds a wait on a controller digital input. The gripper number comes from this node's data
     * model, and the port and expected value come from the installation's data model. A read error
     * shows a popup and returns an empty list. A setting that is simply not set returns an empty
     * list with no popup.
     */
    private ArrayList<String> generateIsGrippedCommandoController()
    {
        ArrayList<String> stringArrayList = new ArrayList<String>();

        DataModelHandler installationNodeDataModelHandler = this.getInstallation().getDataModelHandler();
        // Wraps this node's own model. The installation handler above holds the controller port
        // settings, and the two must not be swapped.
        DataModelHandler dataModelHandler = new DataModelHandler(model, this.softwareMajorVersion);
        DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isGripperNumberSet();
        if(dataModelHandlerResponse.getError())
        {
            String[] text = {DataModelHandlerStrings.failedToGetIsGripperNumberSetInDataModel, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
            return stringArrayList;
        }
        // With no gripper selected on the node, nothing is generated.
        if(!dataModelHandlerResponse.getBoolReturn())
        {
            return stringArrayList;
        }
        dataModelHandlerResponse = dataModelHandler.getGripperNumber();
        if(dataModelHandlerResponse.getError())
        {
            String[] text = {DataModelHandlerStrings.failedToGetGripperNumber, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
            return stringArrayList;
        }
        final int gripperNumber = dataModelHandlerResponse.getIntegerReturn();
        String errorText;
        // Only grippers 0 and 1 have controller port settings. Any other number generates nothing,
        // and each later switch repeats this mapping.
        switch(gripperNumber)
        {
            case 0:
                dataModelHandlerResponse = installationNodeDataModelHandler.isControllerGripper1IsGrippedPortSet();
                errorText = DataModelHandlerStrings.failedToGetIsGrippedGripper1PortSetInDataModel;
                break;
            case 1:
                dataModelHandlerResponse = installationNodeDataModelHandler.isControllerGripper2IsGrippedPortSet();
                errorText = DataModelHandlerStrings.failedToGetIsGrippedGripper2PortSetInDataModel;
                break;
            default:
                return stringArrayList;
        }
        if(dataModelHandlerResponse.getError())
        {
            String[] text = {errorText, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
            return stringArrayList;
        }
        if(!dataModelHandlerResponse.getBoolReturn())
        {
            return stringArrayList;
        }
        switch(gripperNumber)
        {
            case 0:
                dataModelHandlerResponse = installationNodeDataModelHandler.getControllerGripper1IsGrippedPort();
                errorText = DataModelHandlerStrings.failedToGetIsGrippedGripper1Port;
                break;
            case 1:
                dataModelHandlerResponse = installationNodeDataModelHandler.getControllerGripper2IsGrippedPort();
                errorText = DataModelHandlerStrings.failedToGetIsGrippedGripper2Port;
                break;
            default:
                return stringArrayList;
        }
        if(dataModelHandlerResponse.getError())
        {
            String[] text = {errorText, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
            return stringArrayList;
        }
        final int portNumber = dataModelHandlerResponse.getIntegerReturn();
        switch(gripperNumber)
        {
            case 0:
                dataModelHandlerResponse = installationNodeDataModelHandler.isControllerGripper1IsGrippedValueSet();
                errorText = DataModelHandlerStrings.failedToGetIsGrippedGripper1ValueSetInDataModel;
                break;
            case 1:
                dataModelHandlerResponse = installationNodeDataModelHandler.isControllerGripper2IsGrippedValueSet();
                errorText = DataModelHandlerStrings.failedToGetIsGrippedGripper2ValueSetInDataModel;
                break;
            default:
                return stringArrayList;
        }
        if(dataModelHandlerResponse.getError())
        {
            String[] text = {errorText, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
            return stringArrayList;
        }

        if(!dataModelHandlerResponse.getBoolReturn())
        {
            return stringArrayList;
        }
        switch(gripperNumber)
        {
            case 0:
                dataModelHandlerResponse = installationNodeDataModelHandler.getControllerGripper1IsGrippedValue();
                errorText = DataModelHandlerStrings.failedToGetIsGrippedGripper1Value;
                break;
            case 1:
                dataModelHandlerResponse = installationNodeDataModelHandler.getControllerGripper2IsGrippedValue();
                errorText = DataModelHandlerStrings.failedToGetIsGrippedGripper2Value;
                break;
            default:
                return stringArrayList;
        }
        if(dataModelHandlerResponse.getError())
        {
            String[] text = {errorText, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
            return stringArrayList;
        }
        // Converted to the URScript literal compared against the input state.
        final boolean value = dataModelHandlerResponse.getBoolReturn();
        String valueString;
        if(value)
        {
            valueString = "True";
        }
        else
        {
            valueString = "False";
        }

        // Poll the controller input until it reports the configured gripped value
        stringArrayList.add("while (True):\n");
        stringArrayList.add(" Z_value = get_digital_in(" + Integer.toString(portNumber) + ")\n");
        stringArrayList.add(" if (Z_value == " + valueString + "):\n");
        stringArrayList.add("  break\n");
        stringArrayList.add(" end\n");
        // There is no timeout: the loop exits only when the input matches, polling every 0.2 s.
        stringArrayList.add(" sleep(0.2)\n");
        stringArrayList.add("end\n");

        return stringArrayList;
    }

}
