package zimmer.UR;

import com.ur.urcap.api.contribution.ProgramNodeContribution;

import java.util.ArrayList;
import java.util.Arrays;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.Constants.Numbers.InstallationNode.E_DIO_JOB_TYPE;
import zimmer.Constants.Numbers.InstallationNode.E_DIO_TYPE;
import zimmer.UI.Controller.GripperInterface;

/**
 * Builds URScript lines for gripper jobs. Each generate method returns a list of script lines. It
 * takes one of two paths: it drives the gripper's digital outputs directly, or, when serial SCM is
 * in use for that gripper, it emits a single call to a serial job function.
 */
public class ZimmerProgramNodeContribution implements ProgramNodeContribution {

    /**
     * Clears the release, grip, homing and reset outputs, then pulses the reset output on and then
     * off. The result is that the reset output always ends low.
     */
    private ArrayList<String> generateResetCommando(int gripperNr) {
        boolean useSerialSCM = false;
        // Converts the configured milliseconds to the seconds that sleep() takes. For example, a
        // 50 ms setting becomes sleep(0.05).
        double delayTime = ((double)InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs)*0.001;
        double delayTimeOnOff =((double)InstallationNode.defaultDelayTimeBetwResetOnResetOffInMillisecs)*0.001;

        ArrayList<E_DIO_TYPE> resetCommandsList = new ArrayList<>(Arrays.asList(
                E_DIO_TYPE.cmdRelease,
                E_DIO_TYPE.cmdGrip,
                E_DIO_TYPE.cmdHoming,
                E_DIO_TYPE.cmdReset
        ));

        String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
        String jobName = E_DIO_JOB_TYPE.jobReset.getDioJobName();

        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
        useSerialSCM = isSerialScmInUse(gripperInterface);

        ArrayList<String> listResetCmdValues = generateResetCmdValues(resetCommandsList, gripperNr);

        // Both the set line and the reset line are for cmdReset. Together they form one on/off
        // pulse, with delayTimeOnOff between them and after it.
        String stringSetCmdValues = generateSetCmdValues(E_DIO_TYPE.cmdReset, gripperNr);
        String stringResetCmdValue  = generateResetCmdValues(E_DIO_TYPE.cmdReset, gripperNr);

        ArrayList<String> stringArrayList;
        if(!useSerialSCM) {
            // Lines are appended straight onto the list from generateResetCmdValues. This keeps
            // every output clear before the reset output rises.
            stringArrayList = listResetCmdValues;
            stringArrayList.add("  sleep(" + Double.toString(delayTime) + ")\n");
            stringArrayList.add(stringSetCmdValues);
            stringArrayList.add("  sleep(" + Double.toString(delayTimeOnOff) + ")\n");
            stringArrayList.add(stringResetCmdValue);
            stringArrayList.add("  sleep(" + Double.toString(delayTimeOnOff) + ")\n");
        }
        else  //SerialScm
        {
            // The serial path calls the job function named serialScm_<job>_v2. Only the workpiece
            // job passes a value as the fourth argument; the other jobs pass -1 there. The popup
            // text is handed over for the timeout case.
            stringArrayList= generateCommandoForSerialSCM(gripperNr,
                    "serialScm_" + jobName + "_v2",
                    -1,
                    -1,
                    jobName,
                    popupText, -1,
                    "");
        }

        return  stringArrayList;
    }

    /**
     * Non-blocking homing. This clears the release, grip, reset and motor outputs, waits, and then
     * raises the homing output. It does not wait for the gripper to report anything.
     */
    private ArrayList<String> generateHomingCommando(int gripperNr) {
        boolean useSerialSCM = false;
        double delayTime = ((double)InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs)*0.001;
        double delayTimeOffOn =((double)InstallationNode.defaultDelayTimeBetwMotorOffMotorOnInMillisecs)*0.001;

        ArrayList<E_DIO_TYPE> resetCommandsList = new ArrayList<>(Arrays.asList(
                E_DIO_TYPE.cmdRelease,
                E_DIO_TYPE.cmdGrip,
                E_DIO_TYPE.cmdReset,
                E_DIO_TYPE.cmdMotorOnOff
        ));

        String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
        String jobName = E_DIO_JOB_TYPE.jobHoming.getDioJobName();

        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
        useSerialSCM = isSerialScmInUse(gripperInterface);

        ArrayList<String> listResetCmdValues = generateResetCmdValues(resetCommandsList, gripperNr);

        String stringSetCmdValues = generateSetCmdValues(E_DIO_TYPE.cmdHoming, gripperNr);

        ArrayList<String> stringArrayList;
        if(!useSerialSCM) {
            stringArrayList = listResetCmdValues;
            stringArrayList.add("  sleep(" + Double.toString(delayTime) + ")\n");
            stringArrayList.add(stringSetCmdValues);
        }
        else  //SerialScm
        {
            stringArrayList= generateCommandoForSerialSCM(gripperNr,
                                                           "serialScm_" + jobName + "_v2",
                                                           -1,
                                                                   -1,
                                                                   jobName,
                                                                   popupText, -1,
                                                                   "");
        }

        return  stringArrayList;
    }


    /**
     * Homing that can optionally block until the gripper reports a result. When blocking is off,
     * it emits the same lines as the one-argument overload.
     */
    private ArrayList<String> generateHomingCommando(int gripperNr, boolean enableBlockingProgram,
                                                       boolean enableTimeOutForCommand,
                                                       boolean blockingIfTimeoutError,
                                                       double timeoutSettings) {
        boolean useSerialSCM = false;
        double delayTime = ((double)InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs)*0.001;
        double delayTimeOffOn =((double)InstallationNode.defaultDelayTimeBetwMotorOffMotorOnInMillisecs)*0.001;

        ArrayList<E_DIO_TYPE> resetCommandsList = new ArrayList<>(Arrays.asList(
                E_DIO_TYPE.cmdRelease,
                E_DIO_TYPE.cmdGrip,
                E_DIO_TYPE.cmdReset,
                E_DIO_TYPE.cmdMotorOnOff
        ));

        String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
        String jobName =  E_DIO_JOB_TYPE.jobHoming.getDioJobName();

        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
        useSerialSCM = isSerialScmInUse(gripperInterface);

        ArrayList<String> listResetCmdValues = generateResetCmdValues(resetCommandsList, gripperNr);

        String stringSetCmdValues = generateSetCmdValues(E_DIO_TYPE.cmdHoming, gripperNr);

        // The two status input addresses decide below how completion is detected.
        int statDioAddress = getStatDioAddress(E_DIO_TYPE.statHomingOK, gripperNr);

        int statErrorDioAddress = getStatDioAddress(E_DIO_TYPE.statError, gripperNr);

        ArrayList<String> stringArrayList;
        if(!useSerialSCM) {
            stringArrayList = listResetCmdValues;
            stringArrayList.add("  sleep(" + Double.toString(delayTime) + ")\n");
            stringArrayList.add(stringSetCmdValues);

            if(enableBlockingProgram) {
                // Homing-OK is polled unless there is an error input and no homing input. The else
                // branch runs only when statErrorDioAddress > 0 and statDioAddress == 0.
                if(statErrorDioAddress <= 0 || statDioAddress != 0) {
                    // A fixed one-second pause comes before the status is polled.
                    stringArrayList.add("  sleep(1)\n");
                    stringArrayList.addAll(generateIsHomingOkCommando(gripperNr, false, enableTimeOutForCommand, timeoutSettings, blockingIfTimeoutError, false, 0));
                    // After homing is confirmed, the command outputs are cleared and reset is
                    // pulsed via generateResetCommando.
                    stringArrayList.addAll(generateResetCommando(gripperNr));
                }
                else  //no homing status input, wait for error state instead
                {
                    stringArrayList.add("  sleep(1)\n");
                    stringArrayList.addAll(generateIsNotErrorCommando(gripperNr, false, enableTimeOutForCommand, timeoutSettings, blockingIfTimeoutError, false, 0));
                    stringArrayList.add("  sleep(0.1)\n");
                    stringArrayList.addAll(generateResetCommando(gripperNr));
                    // This motor-off step always blocks, with timeout and blocking-on-timeout set.
                    // It ignores the caller's enableTimeOutForCommand and blockingIfTimeoutError
                    // flags, and reuses only timeoutSettings.
                    stringArrayList.addAll(generateMotorOffCommando(gripperNr, true, true, true, timeoutSettings));
                }
            }
        }
        else  //SerialScm
        {
            // The serial path always waits on homing-OK. It never uses the error-input fallback.
            stringArrayList= generateCommandoForSerialSCM(gripperNr, "serialScm_" + jobName + "_v2", -1, -1, jobName, popupText, -1, "");
            if(enableBlockingProgram) {
                stringArrayList.add("  sleep(1)\n");
                stringArrayList.addAll(generateIsHomingOkCommando(gripperNr, false, enableTimeOutForCommand, timeoutSettings, blockingIfTimeoutError, false, 0));
                stringArrayList.addAll(generateResetCommando(gripperNr));
            }
        }

        return  stringArrayList;
    }

    /**
     * Sets the workpiece number on four outputs. It can optionally block until the gripper
     * confirms the change.
     */
    private ArrayList<String> generateChangeWpCommando(int gripperNr, int wpNumber, boolean enableBlockingProgram,
                                                         boolean enableTimeOutForCommand,
                                                         boolean blockingIfTimeoutError,
                                                         double timeoutSettings) {
        boolean useSerialSCM = false;
        double delayTime = ((double)InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs)*0.001;

        // Holds one line per workpiece bit, in bit order 0..3.
        String[] stringSetCmdValues = new String[4];

        E_DIO_TYPE setCommand = E_DIO_TYPE.cmdWorkpieceBit0;

        ArrayList<E_DIO_TYPE> resetCommandsList = new ArrayList<>(Arrays.asList(
                E_DIO_TYPE.cmdRelease,
                E_DIO_TYPE.cmdGrip,
                E_DIO_TYPE.cmdReset,
                E_DIO_TYPE.cmdHoming
        ));

        String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
        String jobName =  E_DIO_JOB_TYPE.jobChangeWp.getDioJobName();

        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
        useSerialSCM = isSerialScmInUse(gripperInterface);

        ArrayList<String> listResetCmdValues = generateResetCmdValues(resetCommandsList, gripperNr);

        // workpiece number is encoded bitwise on four outputs
        for(int i=0; i<stringSetCmdValues.length; i++) {

            // The default case is never reached, because i only runs from 0 to 3.
            switch(i)
            {
                case 0:
                    setCommand = E_DIO_TYPE.cmdWorkpieceBit0;
                    break;

                case 1:
                    setCommand = E_DIO_TYPE.cmdWorkpieceBit1;
                    break;

                case 2:
                    setCommand = E_DIO_TYPE.cmdWorkpieceBit2;
                    break;

                case 3:
                    setCommand = E_DIO_TYPE.cmdWorkpieceBit3;
                    break;

                default:
                    setCommand = E_DIO_TYPE.cmdWorkpieceBit0;
                    break;
            }

            // maskValue is 1, 2, 4 and 8 for bits 0 to 3.
            int maskValue = (1 << i) ;

            // Every bit is written explicitly, either set or reset, so no bit is left over from an
            // earlier workpiece number. For example, wpNumber 5 (0101) sets bit 0 and bit 2 and
            // resets bit 1 and bit 3. Only the low four bits are sent, so 17 gives the same
            // outputs as 1, and -1 sets all four.
            if((wpNumber & maskValue) != 0) {
                stringSetCmdValues[i] = generateSetCmdValues(setCommand, gripperNr);
            }
            else
            {
                stringSetCmdValues[i] = generateResetCmdValues(setCommand, gripperNr);
            }

        }

        ArrayList<String> stringArrayList;
        if(!useSerialSCM) {
            stringArrayList = listResetCmdValues;
            // The bit lines follow only after the reset lines and one delay.
            stringArrayList.add("sleep("+ Double.toString(delayTime) + ")\n");

            for(int i=0; i<stringSetCmdValues.length; i++) {
                stringArrayList.add(stringSetCmdValues[i]);
            }

            if(enableBlockingProgram) {
                stringArrayList.addAll(generateIsWpChangedCommando(gripperNr, wpNumber, false, enableTimeOutForCommand, timeoutSettings, blockingIfTimeoutError));
            }

        }
        else  //SerialScm
        {
            // The serial path receives wpNumber as it is, not split into bits.
            stringArrayList= generateCommandoForSerialSCM(gripperNr, "serialScm_" + jobName + "_v2", -1, wpNumber, jobName, popupText, -1, "");
            if(enableBlockingProgram) {
                stringArrayList.addAll(generateIsWpChangedCommando(gripperNr, wpNumber, false, enableTimeOutForCommand, timeoutSettings, blockingIfTimeoutError));
            }
        }

        return  stringArrayList;
    }


    /**
     * Non-blocking motor on. cmdMotorOnOff is not in the reset list, so it is not cleared before
     * being set.
     */
    private ArrayList<String> generateMotorOnCommando(int gripperNr) {
        boolean useSerialSCM = false;
        double delayTime = ((double)InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs)*0.001;
        double delayTimeOffOn =((double)InstallationNode.defaultDelayTimeBetwMotorOffMotorOnInMillisecs)*0.001;
        ArrayList<String> stringArrayList = new ArrayList<String>() ;

        ArrayList<E_DIO_TYPE> resetCommandsList = new ArrayList<>(Arrays.asList(
                E_DIO_TYPE.cmdRelease,
                E_DIO_TYPE.cmdGrip,
                E_DIO_TYPE.cmdReset,
                E_DIO_TYPE.cmdHoming
        ));

        String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
        String jobName =  E_DIO_JOB_TYPE.jobMotorOn.getDioJobName();

        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
        useSerialSCM = isSerialScmInUse(gripperInterface);

        ArrayList<String> listResetCmdValues = generateResetCmdValues(resetCommandsList, gripperNr);

        String stringSetCmdValues = generateSetCmdValues(E_DIO_TYPE.cmdMotorOnOff, gripperNr);

        if(!useSerialSCM) {
            // If generateSetCmdValues gives an empty string, this returns an empty list. Not even
            // the reset lines are emitted then. The blocking overload makes no such check.
            if(!stringSetCmdValues.isEmpty()) {
                stringArrayList = listResetCmdValues;
                stringArrayList.add("  sleep(" + Double.toString(delayTime) + ")\n");
                stringArrayList.add(stringSetCmdValues);
            }
        }
        else  //SerialScm
        {
            stringArrayList= generateCommandoForSerialSCM(gripperNr,
                                                                "serialScm_" + jobName + "_v2",
                                                                -1,
                                                                -1,
                                                                jobName,
                                                                popupText, -1,
                                                                "");
        }

        return  stringArrayList;
    }

    /**
     * Motor on that can optionally block until the gripper reports the motor as on.
     */
    private ArrayList<String> generateMotorOnCommando(int gripperNr, boolean enableBlockingProgram,
                                                        boolean enableTimeOutForCommand,
                                                        boolean blockingIfTimeoutError,
                                                        double timeoutSettings) {
        boolean useSerialSCM = false;
        double delayTime = ((double)InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs)*0.001;
        double delayTimeOffOn =((double)InstallationNode.defaultDelayTimeBetwMotorOffMotorOnInMillisecs)*0.001;

        ArrayList<E_DIO_TYPE> resetCommandsList = new ArrayList<>(Arrays.asList(
                E_DIO_TYPE.cmdRelease,
                E_DIO_TYPE.cmdGrip,
                E_DIO_TYPE.cmdReset,
                E_DIO_TYPE.cmdHoming
        ));

        String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
        String jobName =  E_DIO_JOB_TYPE.jobMotorOn.getDioJobName();

        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
        useSerialSCM = isSerialScmInUse(gripperInterface);

        ArrayList<String> listResetCmdValues = generateResetCmdValues(resetCommandsList, gripperNr);

        String stringSetCmdValues = generateSetCmdValues(E_DIO_TYPE.cmdMotorOnOff, gripperNr);

        ArrayList<String> stringArrayList;
        if(!useSerialSCM) {
            stringArrayList = listResetCmdValues;
            stringArrayList.add("  sleep(" + Double.toString(delayTime) + ")\n");
            stringArrayList.add(stringSetCmdValues);

            if(enableBlockingProgram) {
                // Waiting appends the lines from generateIsMotorOnCommando after the set line.
                // Nothing else in this job depends on this.
                stringArrayList.addAll(generateIsMotorOnCommando(gripperNr, false, enableTimeOutForCommand, timeoutSettings, blockingIfTimeoutError, false, 0));
            }
        }
        else  //SerialScm
        {
            stringArrayList= generateCommandoForSerialSCM(gripperNr,
                    "serialScm_" + jobName + "_v2",
                    -1,
                    -1,
                    jobName,
                    popupText, -1,
                    "");
            if(enableBlockingProgram) {
                stringArrayList.addAll(generateIsMotorOnCommando(gripperNr, false, enableTimeOutForCommand, timeoutSettings, blockingIfTimeoutError, false, 0));
            }
        }

        return  stringArrayList;
    }

    /**
     * Raises the error/warning switch output with no reset lines and no delay before it.
     */
    private ArrayList<String> generateErrorWarningOnCommando(int gripperNr) {
        boolean useSerialSCM = false;
        double delayTime = ((double)InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs)*0.001;
        double delayTimeOffOn =((double)InstallationNode.defaultDelayTimeBetwMotorOffMotorOnInMillisecs)*0.001;
        ArrayList<String> stringArrayList = new ArrayList<String>();


        String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
        String jobName =  E_DIO_JOB_TYPE.jobErrorWarningOn.getDioJobName();

        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
        useSerialSCM = isSerialScmInUse(gripperInterface);

        String stringSetCmdValues = generateSetCmdValues(E_DIO_TYPE.cmdErrorWarningSwitch, gripperNr);

        if(!useSerialSCM) {
            stringArrayList.add(stringSetCmdValues);
        }
        else  //SerialScm
        {
            stringArrayList= generateCommandoForSerialSCM(gripperNr,
                    "serialScm_" + jobName + "_v2",
                    -1,
                    -1,
                    jobName,
                    popupText, -1,
                    "");
        }

        return  stringArrayList;
    }

    /**
     * Motor off is done only by resetting outputs. cmdMotorOnOff is cleared together with release,
     * grip, freedrive and homing, and no output is set.
     */
    private ArrayList<String> generateMotorOffCommando(int gripperNr) {
        boolean useSerialSCM = false;
        double delayTime = ((double)InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs)*0.001;
        double delayTimeOffOn =((double)InstallationNode.defaultDelayTimeBetwMotorOffMotorOnInMillisecs)*0.001;

        ArrayList<E_DIO_TYPE> resetCommandsList = new ArrayList<>(Arrays.asList(
                E_DIO_TYPE.cmdRelease,
                E_DIO_TYPE.cmdGrip,
                E_DIO_TYPE.cmdFreedriveEnable,
                E_DIO_TYPE.cmdHoming,
                E_DIO_TYPE.cmdMotorOnOff

        ));

        String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
        String jobName =  E_DIO_JOB_TYPE.jobMotorOff.getDioJobName();

        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
        useSerialSCM = isSerialScmInUse(gripperInterface);

        ArrayList<String> listResetCmdValues = generateResetCmdValues(resetCommandsList, gripperNr);

        ArrayList<String> stringArrayList;
        if(!useSerialSCM) {
            // The reset lines are returned as the whole job.
            stringArrayList = listResetCmdValues;
        }
        else  //SerialScm
        {
            stringArrayList= generateCommandoForSerialSCM(gripperNr,
                                                          "serialScm_" + jobName + "_v2",
                                                            -1,
                                                            -1,
                                                            jobName,
                                                            popupText, -1,
                                                            "");
        }

        return  stringArrayList;
    }


    /**
     * Motor off that can optionally block until the gripper reports the motor as off. The blocking
     * homing fallback calls this with every flag set to true.
     */
    private ArrayList<String> generateMotorOffCommando(int gripperNr, boolean enableBlockingProgram,
                                                         boolean enableTimeOutForCommand,
                                                         boolean blockingIfTimeoutError,
                                                         double timeoutSettings) {
        boolean useSerialSCM = false;
        double delayTime = ((double) InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs) * 0.001;
        double delayTimeOffOn = ((double) InstallationNode.defaultDelayTimeBetwMotorOffMotorOnInMillisecs) * 0.001;

        ArrayList<E_DIO_TYPE> resetCommandsList = new ArrayList<>(Arrays.asList(
                E_DIO_TYPE.cmdRelease,
                E_DIO_TYPE.cmdGrip,
                E_DIO_TYPE.cmdFreedriveEnable,
                E_DIO_TYPE.cmdHoming,
                E_DIO_TYPE.cmdMotorOnOff

        ));

        String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
        String jobName =  E_DIO_JOB_TYPE.jobMotorOff.getDioJobName();

        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
        useSerialSCM = isSerialScmInUse(gripperInterface);

        ArrayList<String> listResetCmdValues = generateResetCmdValues(resetCommandsList, gripperNr);

        ArrayList<String> stringArrayList;
        // Without blocking, this emits exactly the lines of the one-argument overload.
        if (!useSerialSCM) {
            stringArrayList = listResetCmdValues;
            if (enableBlockingProgram) {
                stringArrayList.addAll(generateIsMotorOffCommando(gripperNr, false, enableTimeOutForCommand, timeoutSettings, blockingIfTimeoutError, false, 0));
            }
        }
        else
        {
            stringArrayList= generateCommandoForSerialSCM(gripperNr,
                    "serialScm_" + jobName + "_v2",
                    -1,
                    -1,
                    jobName,
                    popupText, -1,
                    "");
            if (enableBlockingProgram) {
                stringArrayList.addAll(generateIsMotorOffCommando(gripperNr, false, enableTimeOutForCommand, timeoutSettings, blockingIfTimeoutError, false, 0));
            }
        }

        return  stringArrayList;
    }


    /**
     * Lowers the error/warning switch output. This is the counterpart of
     * generateErrorWarningOnCommando, with no delay either.
     */
    private ArrayList<String> generateErrorWarningOffCommando(int gripperNr) {
        boolean useSerialSCM = false;
        double delayTime = ((double) InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs) * 0.001;
        double delayTimeOffOn = ((double) InstallationNode.defaultDelayTimeBetwMotorOffMotorOnInMillisecs) * 0.001;

        ArrayList<E_DIO_TYPE> resetCommandsList = new ArrayList<>(Arrays.asList(
                E_DIO_TYPE.cmdErrorWarningSwitch

        ));

        String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
        String jobName =  E_DIO_JOB_TYPE.jobErrorWarningOff.getDioJobName();

        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
        useSerialSCM = isSerialScmInUse(gripperInterface);

        ArrayList<String> listResetCmdValues = generateResetCmdValues(resetCommandsList, gripperNr);

        ArrayList<String> stringArrayList;
        if (!useSerialSCM) {
            // The only line produced is the reset of cmdErrorWarningSwitch.
            stringArrayList = listResetCmdValues;
        }
        else
        {
            stringArrayList= generateCommandoForSerialSCM(gripperNr,
                    "serialScm_" + jobName + "_v2",
                    -1,
                    -1,
                    jobName,
                    popupText, -1,
                    "");
        }

        return  stringArrayList;
    }

}
