package zimmer.UI.Controller;
import java.util.ArrayList;
import java.util.Arrays;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UI.InstallationComponents.CommandButton;
import zimmer.UR.ZimmerInstallationNodeContribution;
import zimmer.UR.ZimmerInstallationNodeView;

/**
 * Builds the digital output patterns for the manual-control buttons of up to two grippers. Each
 * command clears the outputs that must not be active at the same time and then sets or toggles its
 * own output.
 */
@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "DuplicatedCode"})
public class InstallationViewController {
    private final ZimmerInstallationNodeView view;
    private final ZimmerInstallationNodeContribution zimmerInstallationNodeContribution;

    // These flags are static, so every controller instance shares them. Changing one in any
    // instance affects the command gating in all of them.
    private static boolean isManualControlEnabled = false;
    private static boolean robotPoweredOn = false;

    // Toggles each listed output in order and returns the result of the last toggle call only. An
    // empty list returns false without touching the outputs.
    private boolean generateToggleCmdValues(ArrayList<InstallationNode.E_DIO_TYPE> commandList, GripperInterface gripperInterface) {
        int i = 0;
        boolean outputCurrentLevel = false;

        for (i = 0; i < commandList.size(); i++) {
            outputCurrentLevel = gripperInterface.toggleDioValueInOutputArray(commandList.get(i));
        }
        return outputCurrentLevel;
    }

    // Toggling the shadow and the live output separately keeps them matching only if they matched
    // before the call. Every toggle command therefore writes the shadow first and then the live
    // outputs with the same lists.
    private void generateToggleCmdShadowValues(ArrayList<InstallationNode.E_DIO_TYPE> commandList, GripperInterface gripperInterface) {
        int i = 0;

        for (i = 0; i < commandList.size(); i++) {
            gripperInterface.toggleDioValueInOutputShadowArray(commandList.get(i));
        }
    }

    // Writes the same level to every listed shadow output. An empty list leaves the shadow values
    // unchanged.
    private void generateSetCmdShadowValues(ArrayList<InstallationNode.E_DIO_TYPE> commandList, GripperInterface gripperInterface, int level) {
        int i = 0;

        for (i = 0; i < commandList.size(); i++) {
            gripperInterface.setDioValueInOutputShadowArray(commandList.get(i), level);
        }
    }

    private void generateGripCommando(final int gripperNr) {
        GripperInterface gripperInterface;

        // Any gripperNr other than 2 selects gripper 1, including 0, 3 and negative values. The
        // same selection is used by every command builder here.
        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdRelease,
                InstallationNode.E_DIO_TYPE.cmdHoming,
                InstallationNode.E_DIO_TYPE.cmdReset));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdGrip));

        // Every other command output is cleared before Grip is toggled, so Release, Homing and
        // Reset are never left active together with Grip.
        generateSetCmdShadowValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdShadowValues(setCommandsList, gripperInterface);

        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdValues(setCommandsList, gripperInterface);
    }

    private void generateVacuumCommando(final int gripperNr) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdGrip));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdRelease));

        // Grip is cleared and Release is set as absolute levels. No shadow values are written and
        // nothing is toggled, so pressing the button twice gives the same outputs as pressing it
        // once.
        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateSetCmdValues(setCommandsList, gripperInterface, 1);
    }

    private void generateDropOffCommando(final int gripperNr) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdGrip));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdRelease));

        // These writes are the same as in generateVacuumCommando, so buttons 12 and 14 produce
        // identical outputs.
        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateSetCmdValues(setCommandsList, gripperInterface, 1);
    }

    private void generateFreedriveEnableCommando(final int gripperNr) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        // Release, Grip and Reset are cleared before freedrive is toggled. Homing and the
        // workpiece bits keep their state.
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdRelease,
                InstallationNode.E_DIO_TYPE.cmdGrip,
                InstallationNode.E_DIO_TYPE.cmdReset));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdFreedriveEnable));
        boolean outputCurrentLevel = false;

        generateSetCmdShadowValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdShadowValues(setCommandsList, gripperInterface);

        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        outputCurrentLevel = generateToggleCmdValues(setCommandsList, gripperInterface);
        // The result of the last toggle in the list decides the freedrive input: true gives 1 and
        // false gives 0.
        if (outputCurrentLevel) {
            setFreedriveOnInput(1);
        } else {
            setFreedriveOnInput(0);
        }
    }

    private void generateErrorWarningSwitchCommando(final int gripperNr) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        // Only motor on/off is cleared here, and grip, release and the other command outputs keep
        // their state.
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdMotorOnOff));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdErrorWarningSwitch));

        generateSetCmdShadowValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdShadowValues(setCommandsList, gripperInterface);

        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdValues(setCommandsList, gripperInterface);
    }

    // Acts only on gripper 1 and only while manual control is enabled. It drives all eleven listed
    // command outputs to 0 on the live side and leaves the shadow values unchanged.
    public void generateInitMatchChangeCommando(){
        if (isManualControlEnabled){
            GripperInterface gripperInterface;
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();

            ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                    InstallationNode.E_DIO_TYPE.cmdRelease,
                    InstallationNode.E_DIO_TYPE.cmdGrip,
                    InstallationNode.E_DIO_TYPE.cmdReset,
                    InstallationNode.E_DIO_TYPE.cmdHoming,
                    InstallationNode.E_DIO_TYPE.cmdMotorOnOff,
                    InstallationNode.E_DIO_TYPE.cmdFreedriveEnable,
                    InstallationNode.E_DIO_TYPE.cmdErrorWarningSwitch,
                    InstallationNode.E_DIO_TYPE.cmdWorkpieceBit0,
                    InstallationNode.E_DIO_TYPE.cmdWorkpieceBit1,
                    InstallationNode.E_DIO_TYPE.cmdWorkpieceBit2,
                    InstallationNode.E_DIO_TYPE.cmdWorkpieceBit3));

            generateSetCmdValues(resetCommandsList, gripperInterface, 0);

        }
    }

    private void generateReleaseCommando(final int gripperNr) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdGrip,
                InstallationNode.E_DIO_TYPE.cmdHoming,
                InstallationNode.E_DIO_TYPE.cmdReset));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdRelease));

        generateSetCmdShadowValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdShadowValues(setCommandsList, gripperInterface);

        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdValues(setCommandsList, gripperInterface);
    }

    private void generateHomingCommando(final int gripperNr) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdGrip,
                InstallationNode.E_DIO_TYPE.cmdRelease,
                InstallationNode.E_DIO_TYPE.cmdReset,
                InstallationNode.E_DIO_TYPE.cmdMotorOnOff));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdHoming));

        // Motor on/off is in this reset list, so homing also clears that output on both the shadow
        // and the live side.
        generateSetCmdShadowValues(resetCommandsList, gripperInterface, 0);

        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateSetCmdValues(setCommandsList, gripperInterface, 1);

        // Homing sets its output to an absolute 1 and writes no shadow value for it. It then
        // passes true to setApplyOutputShadowArray, while generateWpCommando passes false.
        gripperInterface.setApplyOutputShadowArray(true);
    }

    private void generateResetCommando(final int gripperNr) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        // Freedrive enable is in the reset list, so a reset also clears an active freedrive output
        // on both sides.
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdGrip,
                InstallationNode.E_DIO_TYPE.cmdRelease,
                InstallationNode.E_DIO_TYPE.cmdHoming,
                InstallationNode.E_DIO_TYPE.cmdFreedriveEnable));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdReset));

        generateSetCmdShadowValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdShadowValues(setCommandsList, gripperInterface);

        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdValues(setCommandsList, gripperInterface);
    }

    private void generateWp0Commando(final int gripperNr) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        // Workpiece bits 1 to 3 are not in this reset list, so toggling Bit0 keeps the other
        // workpiece bits as they are. Wp1 to Wp3 follow the same pattern.
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdGrip,
                InstallationNode.E_DIO_TYPE.cmdRelease,
                InstallationNode.E_DIO_TYPE.cmdHoming));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdWorkpieceBit0));

        generateSetCmdShadowValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdShadowValues(setCommandsList, gripperInterface);

        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdValues(setCommandsList, gripperInterface);
    }

    // Unlike the single-bit Wp commands, this writes all four workpiece bits at once as absolute
    // levels instead of toggling one bit.
    private void generateWpCommando(final int gripperNr, int workpieceNumber) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdGrip,
                InstallationNode.E_DIO_TYPE.cmdRelease,
                InstallationNode.E_DIO_TYPE.cmdHoming));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>();

        // Each of the four low bits of workpieceNumber drives one workpiece output: a set bit goes
        // to the list written with 1, a clear bit goes to the reset list written with 0. For
        // example, 5 (binary 0101) sets Bit0 and Bit2 and clears Bit1 and Bit3. Bits above 0x08
        // are ignored, so 21 acts like 5, and -1 sets all four.
        if ((workpieceNumber & 0x01) > 0) {
            setCommandsList.add(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit0);
        } else {
            resetCommandsList.add(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit0);
        }
        if ((workpieceNumber & 0x02) > 0) {
            setCommandsList.add(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit1);
        } else {
            resetCommandsList.add(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit1);
        }
        if ((workpieceNumber & 0x04) > 0) {
            setCommandsList.add(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit2);
        } else {
            resetCommandsList.add(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit2);
        }
        if ((workpieceNumber & 0x08) > 0) {
            setCommandsList.add(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit3);
        } else {
            resetCommandsList.add(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit3);
        }

        // Only the reset list is mirrored into the shadow outputs; the workpiece bits set to 1 are
        // written to the live outputs alone.
        generateSetCmdShadowValues(resetCommandsList, gripperInterface, 0);

        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateSetCmdValues(setCommandsList, gripperInterface, 1);

        gripperInterface.setApplyOutputShadowArray(false);      //Immediate apply
    }

    private void generateWp1Commando(final int gripperNr) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdGrip,
                InstallationNode.E_DIO_TYPE.cmdRelease,
                InstallationNode.E_DIO_TYPE.cmdHoming));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdWorkpieceBit1));

        generateSetCmdShadowValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdShadowValues(setCommandsList, gripperInterface);

        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdValues(setCommandsList, gripperInterface);
    }

    private void generateWp2Commando(final int gripperNr) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdGrip,
                InstallationNode.E_DIO_TYPE.cmdRelease,
                InstallationNode.E_DIO_TYPE.cmdHoming));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdWorkpieceBit2));

        generateSetCmdShadowValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdShadowValues(setCommandsList, gripperInterface);

        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdValues(setCommandsList, gripperInterface);
    }

    private void generateWp3Commando(final int gripperNr) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdGrip,
                InstallationNode.E_DIO_TYPE.cmdRelease,
                InstallationNode.E_DIO_TYPE.cmdHoming));

        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdWorkpieceBit3));

        generateSetCmdShadowValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdShadowValues(setCommandsList, gripperInterface);

        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdValues(setCommandsList, gripperInterface);
    }

    private void generateMotorOnOffCommando(final int gripperNr) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        // Every other command output, including freedrive and the error/warning switch, is cleared
        // before motor on/off is toggled.
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdGrip,
                InstallationNode.E_DIO_TYPE.cmdRelease,
                InstallationNode.E_DIO_TYPE.cmdHoming,
                InstallationNode.E_DIO_TYPE.cmdReset,
                InstallationNode.E_DIO_TYPE.cmdErrorWarningSwitch,
                InstallationNode.E_DIO_TYPE.cmdFreedriveEnable));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdMotorOnOff));

        generateSetCmdShadowValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdShadowValues(setCommandsList, gripperInterface);

        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdValues(setCommandsList, gripperInterface);
    }

    // Does nothing while manual control is disabled. The target gripper is taken from the page
    // currently shown in the manual-control view.
    public void scmManualControlCommandButtonDoAction(CommandButton commandButton) {
        if (isManualControlEnabled) {
            InstallationNode.E_DIO_TYPE dioTypeCommand = commandButton.getDioType();
            // Dispatch on the numeric DIO type of the pressed button
            switch (dioTypeCommand.getDioType()) {
                case 1:
                    generateReleaseCommando(view.scmManualControlGripper.getPageForGripperNumber());
                    break;
                case 2:
                    generateGripCommando(view.scmManualControlGripper.getPageForGripperNumber());
                    break;
                case 3:
                    generateResetCommando(view.scmManualControlGripper.getPageForGripperNumber());
                    break;
                case 4:
                    generateMotorOnOffCommando(view.scmManualControlGripper.getPageForGripperNumber());
                    break;
                case 5:
                    generateErrorWarningSwitchCommando(view.scmManualControlGripper.getPageForGripperNumber());
                    break;
                case 6:
                    generateHomingCommando(view.scmManualControlGripper.getPageForGripperNumber());
                    break;
                case 7:
                    generateWp0Commando(view.scmManualControlGripper.getPageForGripperNumber());
                    break;
                case 8:
                    generateWp1Commando(view.scmManualControlGripper.getPageForGripperNumber());
                    break;
                case 9:
                    generateWp2Commando(view.scmManualControlGripper.getPageForGripperNumber());
                    break;
                case 10:
                    generateWp3Commando(view.scmManualControlGripper.getPageForGripperNumber());
                    break;

                case 12:
                    generateVacuumCommando(view.scmManualControlGripper.getPageForGripperNumber());
                    break;
                case 14:
                    generateDropOffCommando(view.scmManualControlGripper.getPageForGripperNumber());
                    break;
                // Freedrive is only toggled while robotPoweredOn is true. Otherwise the power-on
                // dialog is shown and no output changes.
                case 15:
                    if (robotPoweredOn){
                        generateFreedriveEnableCommando(view.scmManualControlGripper.getPageForGripperNumber());
                        break;
                    }
                    showPowerOnRobotDialog();
                    break;
                case 17:
                    generateInitMatchChangeCommando();
                    break;
                // Codes 11, 13, 16 and any code above 17 are ignored.
                default:
                    break;
            }
        }
    }

}
