package zimmer.UR;

import com.ur.urcap.api.contribution.ProgramNodeContribution;

import java.util.ArrayList;
import java.util.Arrays;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UI.Controller.GripperInterface;

/**
 * The contribution class for the robot program node.
 */
public class ZimmerProgramNodeContribution implements ProgramNodeContribution {

    /**
     * Builds the script lines that start a match/workpiece change for the given gripper. If
     * blocking is enabled, it appends a wait for the change to finish. In DIO mode the command
     * outputs are reset first. In serial mode a single serial job is sent instead.
     */
    private ArrayList<String> generateMatchStartChangeCommando(int gripperNr, boolean enableBlockingProgram, boolean enableTimeOutForCommand, boolean blockingIfTimeoutError, double timeoutSettings){
        boolean useSerialSCM = false;
        double delayTime = InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs*0.001;
        double delayTimeOffOn = InstallationNode.defaultDelayTimeBetwMotorOffMotorOnInMillisecs*0.001;
        // These are the command outputs whose values are prepared for the change, in this order:
        // release, grip, reset, homing, motor, then the four workpiece bits.
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<>(Arrays.asList(InstallationNode.E_DIO_TYPE.cmdRelease, InstallationNode.E_DIO_TYPE.cmdGrip, InstallationNode.E_DIO_TYPE.cmdReset, InstallationNode.E_DIO_TYPE.cmdHoming, InstallationNode.E_DIO_TYPE.cmdMotorOnOff, InstallationNode.E_DIO_TYPE.cmdWorkpieceBit0, InstallationNode.E_DIO_TYPE.cmdWorkpieceBit1, InstallationNode.E_DIO_TYPE.cmdWorkpieceBit2, InstallationNode.E_DIO_TYPE.cmdWorkpieceBit3));
        String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
        String jobName = InstallationNode.E_DIO_JOB_TYPE.jobMatchStartChange.getDioJobName();
        // get the gripper interface of the actual gripper --> check if 1 or both grippers and get the CONTROL of them (serial communication or relay)
        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
        useSerialSCM = isSerialScmInUse(gripperInterface);
        ArrayList<String> listResetCmdValues = generateResetCmdValues(resetCommandsList, gripperNr);
        ArrayList<String> stringArrayList;
        // dio control
        if (useSerialSCM == false){
            // start with the reset command values
            stringArrayList = listResetCmdValues;
            // now wait for and then accept the result
            if (enableBlockingProgram == true){
                // The wait always runs as a real wait (updateFlagOnly false) with no reset output
                // (false, address 0). The same call is used in serial mode.
                stringArrayList.addAll(generateIsMatchChangeDoneCommando(gripperNr, false, enableTimeOutForCommand, timeoutSettings, blockingIfTimeoutError, false, 0));
            }
        }
        // serial control
        else {
            // generate the command list for the serial scm
            stringArrayList = generateCommandoForSerialSCM(gripperNr, ("serialScm_" + jobName + "_v2"), -1, -1, jobName, popupText, -1,"");
            // now wait for and then accept the result
            if (enableBlockingProgram == true){
                stringArrayList.addAll(generateIsMatchChangeDoneCommando(gripperNr, false, enableTimeOutForCommand, timeoutSettings, blockingIfTimeoutError, false, 0));
            }

        }
        // give back the generated commands
        return stringArrayList;
    }

    /**
     * Builds the lines that check or wait until the gripper reports closed. In DIO mode this polls
     * the IsClosed status input, expecting true. In serial mode a serial job is sent with the
     * flags and timeout encoded. timeOut is in seconds.
     */
    private ArrayList<String> generateIsClosedCommando(int gripperNumber, boolean updateFlagOnly, boolean enableTimeOut, double timeOut, boolean blockingIfTimeoutError, boolean enableResetCmdOutput, int resetCmdDioAddress){
        boolean useSerialSCM = false;
        double delayTime = InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs*0.001;
        // This is the number of poll cycles that fit in the timeout, truncated. For example, a 2.0
        // s timeout with a 50 ms delay gives 40. If the delay constant were 0, the division would
        // give Infinity and the cast would give Integer.MAX_VALUE.
        int timeOutTimes = (int) (timeOut/delayTime);
        ArrayList<String> stringArrayList = new ArrayList<>();
        GripperInterface gripperInterface;
        String popupText = "<html>Timeout for the command has occurred. <br>The gripper is not in the requested position.</html>";
        String jobName = InstallationNode.E_DIO_JOB_TYPE.jobIsClosed.getDioJobName();
        int statDioAddress = getStatDioAddress(InstallationNode.E_DIO_TYPE.statIsClosed, gripperNumber);
        String jobGlobalVariableName, jobNameSuffix;
        jobGlobalVariableName = "";
        jobGlobalVariableName = "ZR";
        jobNameSuffix = "";
        // Only gripper numbers 0 and 3 select result set 1 ("1_Result", "ZR1_"). Every other
        // number selects set 2.
        if ((gripperNumber == 3) || (gripperNumber == 0)){
            jobNameSuffix = "1_Result";
            jobGlobalVariableName = (jobGlobalVariableName + "1_"); 
        }
        else{
            jobNameSuffix = "2_Result";
            jobGlobalVariableName = (jobGlobalVariableName + "2_");
        }
        // The global name is built as "ZR" plus the set number plus the job's result variable
        // name, so two grippers never share one result global.
        jobGlobalVariableName = jobGlobalVariableName + InstallationNode.E_DIO_JOB_TYPE.jobIsClosed.getDioJobResultGlobalVarName();
        String varName;
        varName = jobName + jobNameSuffix;
        // get the gripper interface of the actual gripper --> check if 1 or both grippers and get the CONTROL of them (serial communication or relay)
        gripperInterface = getGripperInterfaceOfGripperNr(gripperNumber);
        useSerialSCM = isSerialScmInUse(gripperInterface);
        // dio control
        if (useSerialSCM == false){
            stringArrayList = generateIsOnPositionFcnCall(jobName, varName, statDioAddress, popupText, true, updateFlagOnly, enableTimeOut, delayTime, timeOutTimes, blockingIfTimeoutError, enableResetCmdOutput, resetCmdDioAddress, jobGlobalVariableName);
        }
        // serial control
        else{
            int param2=0;
            int param3 = -1;
            // Serial mode packs the two flags into one code: bit 0 is updateFlagOnly and bit 1 is
            // enableTimeOut. For example, both set gives 3, only the timeout gives 2, and only the
            // flag gives 1.
            if (updateFlagOnly == true){
                param2 = param2 + 1;
            }
            if (enableTimeOut == true){
                param2 = param2 + 2;
            }
            // When neither flag is set, -1 is sent instead of 0, the same marker used for every
            // unused serial parameter.
            if (param2==0){
                param2= -1;
            }
            int param4 = -1;
            if (enableTimeOut == true){
                // The timeout is in seconds here and is sent in whole milliseconds, truncated. For
                // example, 1.5 s gives 1500 and 0.0019 s gives 1. Without a timeout it stays -1.
                param4 = (int) (1000*timeOut);
            }
            // The serial function name is always "serialScm_" + jobName + "_v2". For example,
            // jobName "X" gives "serialScm_X_v2".
            stringArrayList = generateCommandoForSerialSCM(gripperNumber, ("serialScm_" + jobName + "_v2"), param2, param3, jobName, popupText, param4, jobGlobalVariableName);
        }
        return stringArrayList;
    }
    /**
     * Same scheme as generateIsClosedCommando, but it checks the MotorOn status input for true.
     */
    private ArrayList<String> generateIsMotorOnCommando(int gripperNumber, boolean updateFlagOnly, boolean enableTimeOut, double timeOut, boolean blockingIfTimeoutError, boolean enableResetCmdOutput, int resetCmdDioAddress){
        boolean useSerialSCM = false;
        double delayTime = InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs*0.001;
        int timeOutTimes = (int) (timeOut/delayTime);
        ArrayList<String> stringArrayList = new ArrayList<>();
        GripperInterface gripperInterface;
        String popupText = "<html>Timeout for the command has occurred. <br>The MotorOn feedback signal is not set.</html>";
        String jobName = InstallationNode.E_DIO_JOB_TYPE.jobIsMotorOn.getDioJobName();
        int statDioAddress = getStatDioAddress(InstallationNode.E_DIO_TYPE.statMotorOn, gripperNumber);
        String jobGlobalVariableName, jobNameSuffix;
        jobGlobalVariableName = "";
        jobGlobalVariableName = "ZR";
        jobNameSuffix = "";
        if ((gripperNumber == 3) || (gripperNumber == 0)){
            jobNameSuffix = "1_Result";
            jobGlobalVariableName = (jobGlobalVariableName + "1_"); 
        }
        else{
            jobNameSuffix = "2_Result";
            jobGlobalVariableName = (jobGlobalVariableName + "2_");
        }
        jobGlobalVariableName = jobGlobalVariableName + InstallationNode.E_DIO_JOB_TYPE.jobIsMotorOn.getDioJobResultGlobalVarName();
        String varName;
        varName = jobName + jobNameSuffix;
        // get the gripper interface of the actual gripper --> check if 1 or both grippers and get the CONTROL of them (serial communication or relay)
        gripperInterface = getGripperInterfaceOfGripperNr(gripperNumber);
        useSerialSCM = isSerialScmInUse(gripperInterface);
        // dio control
        if (useSerialSCM == false){
            stringArrayList = generateIsOnPositionFcnCall(jobName, varName, statDioAddress, popupText, true, updateFlagOnly, enableTimeOut, delayTime, timeOutTimes, blockingIfTimeoutError, enableResetCmdOutput, resetCmdDioAddress, jobGlobalVariableName);
        }
        // serial control
        else{
            int param2=0;
            int param3 = -1;
            if (updateFlagOnly == true){
                param2 = param2 + 1;
            }
            if (enableTimeOut == true){
                param2 = param2 + 2;
            }
            if (param2==0){
                param2= -1;
            }
            int param4 = -1;
            if (enableTimeOut == true){
                param4 = (int) (1000*timeOut);
            }
            stringArrayList = generateCommandoForSerialSCM(gripperNumber, ("serialScm_" + jobName + "_v2"), param2, param3, jobName, popupText, param4, jobGlobalVariableName);
        }
        return stringArrayList;
    }
    /**
     * Checks that the motor is off by waiting for the MotorOn status to be false. In serial mode
     * it uses its own fixed job name, not an E_DIO_JOB_TYPE entry.
     */
    private ArrayList<String> generateIsMotorOffCommando(int gripperNumber, boolean updateFlagOnly, boolean enableTimeOut, double timeOut, boolean blockingIfTimeoutError, boolean enableResetCmdOutput, int resetCmdDioAddress){
        boolean useSerialSCM = false;
        double delayTime = InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs*0.001;
        int timeOutTimes = (int) (timeOut/delayTime);
        ArrayList<String> stringArrayList = new ArrayList<>();
        GripperInterface gripperInterface;
        String popupText = "<html>Timeout for the command has occurred. <br>The MotorOn feedback signal is not set.</html>";
        String jobName = "Z_IsMotorOff";
        String jobGlobalVariableName;
        // No result global name is built here, unlike generateIsMotorOnCommando, so an empty name
        // is passed to both branches.
        jobGlobalVariableName = "";
        // Motor-off reads the same MotorOn status input as generateIsMotorOnCommando. It passes
        // false as the expected level below, so it waits for the signal to drop.
        int statDioAddress = getStatDioAddress(InstallationNode.E_DIO_TYPE.statMotorOn, gripperNumber);
        String jobNameSuffix = "";
        if ((gripperNumber == 3) || (gripperNumber == 0)){
            jobNameSuffix = "1_Result";
        }
        else{
            jobNameSuffix = "2_Result";
        }
        String varName;
        varName = jobName + jobNameSuffix;
        // get the gripper interface of the actual gripper --> check if 1 or both grippers and get the CONTROL of them (serial communication or relay)
        gripperInterface = getGripperInterfaceOfGripperNr(gripperNumber);
        useSerialSCM = isSerialScmInUse(gripperInterface);
        // dio control
        if (useSerialSCM == false){
            // false is the expected level, which inverts the motor-on check.
            stringArrayList = generateIsOnPositionFcnCall(jobName, varName, statDioAddress, popupText, false, updateFlagOnly, enableTimeOut, delayTime, timeOutTimes, blockingIfTimeoutError, enableResetCmdOutput, resetCmdDioAddress, jobGlobalVariableName);
        }
        // serial control
        else{
            int param2=0;
            int param3 = -1;
            if (updateFlagOnly == true){
                param2 = param2 + 1;
            }
            if (enableTimeOut == true){
                param2 = param2 + 2;
            }
            if (param2==0){
                param2= -1;
            }
            int param4 = -1;
            if (enableTimeOut == true){
                param4 = (int) (1000*timeOut);
            }
            stringArrayList = generateCommandoForSerialSCM(gripperNumber, ("serialScm_" + jobName + "_v2"), param2, param3, jobName, popupText, param4, jobGlobalVariableName);
        }
        return stringArrayList;
    }
    /**
     * Builds the lines that check or wait until the gripper reports the requested workpiece
     * number. It has no reset-output options, unlike the other checks.
     */
    private ArrayList<String> generateIsWpChangedCommando(int gripperNumber, int workpieceNumber, boolean updateFlagOnly, boolean enableTimeOut, double timeOut, boolean blockingIfTimeoutError){
        boolean useSerialSCM = false;
        double delayTime = InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs*0.001;
        int timeOutTimes = (int) (timeOut/delayTime);
        ArrayList<String> stringArrayList = new ArrayList<>();
        GripperInterface gripperInterface;
        
        String varName, jobNameSuffix;
        jobNameSuffix = "";
        if ((gripperNumber == 3) || (gripperNumber == 0)){
            jobNameSuffix = "1_Result";
        }
        else{
            jobNameSuffix = "2_Result";
        }
        String popupText = "<html>Timeout for the command has occurred. <br>The Workpiece Changed feedback signal is not set.</html>";
        String jobName = InstallationNode.E_DIO_JOB_TYPE.jobIsWpChanged.getDioJobName();
        // The workpiece number becomes part of the job name. For example, workpiece 5 gives
        // jobName + "5_". varName keeps the plain job name.
        String jobName_wpNr = jobName + workpieceNumber + "_";
        varName = jobName + jobNameSuffix;
        // get the gripper interface of the actual gripper --> check if 1 or both grippers and get the CONTROL of them (serial communication or relay)
        gripperInterface = getGripperInterfaceOfGripperNr(gripperNumber);
        useSerialSCM = isSerialScmInUse(gripperInterface);
        // dio control
        if (useSerialSCM == false){
            int statAddressWp0 = getStatDioAddress(InstallationNode.E_DIO_TYPE.statActWorkpieceBit0, gripperNumber);
            int statAddressWp1 = getStatDioAddress(InstallationNode.E_DIO_TYPE.statActWorkpieceBit1, gripperNumber);
            int statAddressWp2 = getStatDioAddress(InstallationNode.E_DIO_TYPE.statActWorkpieceBit2, gripperNumber);
            int statAddressWp3 = getStatDioAddress(InstallationNode.E_DIO_TYPE.statActWorkpieceBit3, gripperNumber);
            // In DIO mode the workpiece is checked through four status bits, so all four addresses
            // must belong to the same gripper number.
            stringArrayList = generateIsWpChangedFcnCall(jobName_wpNr, varName, statAddressWp0, statAddressWp1, statAddressWp2, statAddressWp3, popupText, workpieceNumber, updateFlagOnly, enableTimeOut, delayTime, timeOutTimes, blockingIfTimeoutError);
        }
        // serial control
        else{
            int param2=0;
            // In serial mode the workpiece number travels as the third parameter. The other jobs
            // send -1 there.
            int param3 = workpieceNumber;
            if (updateFlagOnly == true){
                param2 = param2 + 1;
            }
            if (enableTimeOut == true){
                param2 = param2 + 2;
            }
            if (param2==0){
                param2= -1;
            }
            int param4 = -1;
            if (enableTimeOut == true){
                param4 = (int) (1000*timeOut);
            }
            // Unlike the other serial checks, no result global name is passed for this job.
            stringArrayList = generateCommandoForSerialSCM(gripperNumber, ("serialScm_" + jobName + "_v2"), param2, param3, jobName_wpNr, popupText, param4, "");
        }
        return stringArrayList;
    }
    /**
     * Same scheme as generateIsClosedCommando, but it checks the HomingOk status input for true.
     */
    private ArrayList<String> generateIsHomingOkCommando(int gripperNumber, boolean updateFlagOnly, boolean enableTimeOut, double timeOut, boolean blockingIfTimeoutError, boolean enableResetCmdOutput, int resetCmdDioAddress){
        boolean useSerialSCM = false;
        double delayTime = InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs*0.001;
        int timeOutTimes = (int) (timeOut/delayTime);
        ArrayList<String> stringArrayList = new ArrayList<>();
        GripperInterface gripperInterface;
        String popupText = "<html>Timeout for the command has occurred. <br>The HomingOk feedback signal is not set.</html>";
        String jobName = InstallationNode.E_DIO_JOB_TYPE.jobIsHomingOk.getDioJobName();
        int statDioAddress = getStatDioAddress(InstallationNode.E_DIO_TYPE.statHomingOK, gripperNumber);
        String jobGlobalVariableName, jobNameSuffix;
        jobGlobalVariableName = "";
        jobGlobalVariableName = "ZR";
        jobNameSuffix = "";
        if ((gripperNumber == 3) || (gripperNumber == 0)){
            jobNameSuffix = "1_Result";
            jobGlobalVariableName = (jobGlobalVariableName + "1_"); 
        }
        else{
            jobNameSuffix = "2_Result";
            jobGlobalVariableName = (jobGlobalVariableName + "2_");
        }
        jobGlobalVariableName = jobGlobalVariableName + InstallationNode.E_DIO_JOB_TYPE.jobIsHomingOk.getDioJobResultGlobalVarName();
        String varName;
        varName = jobName + jobNameSuffix;
        // get the gripper interface of the actual gripper --> check if 1 or both grippers and get the CONTROL of them (serial communication or relay)
        gripperInterface = getGripperInterfaceOfGripperNr(gripperNumber);
        useSerialSCM = isSerialScmInUse(gripperInterface);
        // dio control
        if (useSerialSCM == false){
            stringArrayList = generateIsOnPositionFcnCall(jobName, varName, statDioAddress, popupText, true, updateFlagOnly, enableTimeOut, delayTime, timeOutTimes, blockingIfTimeoutError, enableResetCmdOutput, resetCmdDioAddress, jobGlobalVariableName);
        }
        // serial control
        else{
            int param2=0;
            int param3 = -1;
            if (updateFlagOnly == true){
                param2 = param2 + 1;
            }
            if (enableTimeOut == true){
                param2 = param2 + 2;
            }
            if (param2==0){
                param2= -1;
            }
            int param4 = -1;
            if (enableTimeOut == true){
                param4 = (int) (1000*timeOut);
            }
            stringArrayList = generateCommandoForSerialSCM(gripperNumber, ("serialScm_" + jobName + "_v2"), param2, param3, jobName, popupText, param4, jobGlobalVariableName);
        }
        return stringArrayList;
    }
    /**
     * Same scheme as generateIsClosedCommando, but it checks the Error status input for true. The
     * popup text is empty.
     */
    private ArrayList<String> generateIsErrorCommando(int gripperNumber, boolean updateFlagOnly, boolean enableTimeOut, double timeOut, boolean blockingIfTimeoutError, boolean enableResetCmdOutput, int resetCmdDioAddress){
        boolean useSerialSCM = false;
        double delayTime = InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs*0.001;
        int timeOutTimes = (int) (timeOut/delayTime);
        ArrayList<String> stringArrayList = new ArrayList<>();
        GripperInterface gripperInterface;
        String popupText = "";
        String jobName = InstallationNode.E_DIO_JOB_TYPE.jobIsError.getDioJobName();
        int statDioAddress = getStatDioAddress(InstallationNode.E_DIO_TYPE.statError, gripperNumber);
        String jobGlobalVariableName, jobNameSuffix;
        jobGlobalVariableName = "";
        jobGlobalVariableName = "ZR";
        jobNameSuffix = "";
        if ((gripperNumber == 3) || (gripperNumber == 0)){
            jobNameSuffix = "1_Result";
            jobGlobalVariableName = (jobGlobalVariableName + "1_"); 
        }
        else{
            jobNameSuffix = "2_Result";
            jobGlobalVariableName = (jobGlobalVariableName + "2_");
        }
        jobGlobalVariableName = jobGlobalVariableName + InstallationNode.E_DIO_JOB_TYPE.jobIsError.getDioJobResultGlobalVarName();
        String varName;
        varName = jobName + jobNameSuffix;
        // get the gripper interface of the actual gripper --> check if 1 or both grippers and get the CONTROL of them (serial communication or relay)
        gripperInterface = getGripperInterfaceOfGripperNr(gripperNumber);
        useSerialSCM = isSerialScmInUse(gripperInterface);
        // dio control
        if (useSerialSCM == false){
            stringArrayList = generateIsOnPositionFcnCall(jobName, varName, statDioAddress, popupText, true, updateFlagOnly, enableTimeOut, delayTime, timeOutTimes, blockingIfTimeoutError, enableResetCmdOutput, resetCmdDioAddress, jobGlobalVariableName);
        }
        // serial control
        else{
            int param2=0;
            int param3 = -1;
            if (updateFlagOnly == true){
                param2 = param2 + 1;
            }
            if (enableTimeOut == true){
                param2 = param2 + 2;
            }
            if (param2==0){
                param2= -1;
            }
            int param4 = -1;
            if (enableTimeOut == true){
                param4 = (int) (1000*timeOut);
            }
            stringArrayList = generateCommandoForSerialSCM(gripperNumber, ("serialScm_" + jobName + "_v2"), param2, param3, jobName, popupText, param4, jobGlobalVariableName);
        }
        return stringArrayList;
    }
    /**
     * Checks that no error is reported by waiting for the Error status to be false. The job name
     * is fixed and no result global name is set.
     */
    private ArrayList<String> generateIsNotErrorCommando(int gripperNumber, boolean updateFlagOnly, boolean enableTimeOut, double timeOut, boolean blockingIfTimeoutError, boolean enableResetCmdOutput, int resetCmdDioAddress){
        boolean useSerialSCM = false;
        double delayTime = InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs*0.001;
        int timeOutTimes = (int) (timeOut/delayTime);
        ArrayList<String> stringArrayList = new ArrayList<>();
        GripperInterface gripperInterface;
        String popupText = "";
        String jobName = "Z_IsNotError";
        String jobGlobalVariableName;
        jobGlobalVariableName = "";
        // Not-error reads the same Error status input as generateIsErrorCommando, but expects it
        // false (see the argument below).
        int statDioAddress = getStatDioAddress(InstallationNode.E_DIO_TYPE.statError, gripperNumber);
        String jobNameSuffix = "";
        if ((gripperNumber == 3) || (gripperNumber == 0)){
            jobNameSuffix = "1_Result";
        }
        else{
            jobNameSuffix = "2_Result";
        }
        String varName;
        varName = jobName + jobNameSuffix;
        // get the gripper interface of the actual gripper --> check if 1 or both grippers and get the CONTROL of them (serial communication or relay)
        gripperInterface = getGripperInterfaceOfGripperNr(gripperNumber);
        useSerialSCM = isSerialScmInUse(gripperInterface);
        // dio control
        if (useSerialSCM == false){
            // false is the expected level, so this waits until the Error input is cleared.
            stringArrayList = generateIsOnPositionFcnCall(jobName, varName, statDioAddress, popupText, false, updateFlagOnly, enableTimeOut, delayTime, timeOutTimes, blockingIfTimeoutError, enableResetCmdOutput, resetCmdDioAddress, jobGlobalVariableName);
        }
        // serial control
        else{
            int param2=0;
            int param3 = -1;
            if (updateFlagOnly == true){
                param2 = param2 + 1;
            }
            if (enableTimeOut == true){
                param2 = param2 + 2;
            }
            if (param2==0){
                param2= -1;
            }
            int param4 = -1;
            if (enableTimeOut == true){
                param4 = (int) (1000*timeOut);
            }
            stringArrayList = generateCommandoForSerialSCM(gripperNumber, ("serialScm_" + jobName + "_v2"), param2, param3, jobName, popupText, param4, jobGlobalVariableName);
        }
        return stringArrayList;
    }
}
