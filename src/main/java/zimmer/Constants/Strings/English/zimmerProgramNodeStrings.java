/*
 * Holds the English text for the gripper program node: command names, numbered choices, gripper
 * type and port labels, error and timeout messages, checkbox labels, per-command help texts, and
 * the labels and key names for the GuideZ On-Robot grip and release nodes. Everything is a public
 * static final field read directly by other code; there are no methods and no state that changes.
 * Each field set to a plain string literal is a compile-time constant, so javac copies its value
 * into every class that reads it. The help texts call enum getters from E_DIO_JOB_TYPE and
 * E_DIO_TYPE, so they are built once during class initialization, which loads those enums.
 */
package zimmer.Constants.Strings.English;

import zimmer.Constants.Backend.ProgramNodeSelectionConstants;
import zimmer.Constants.Numbers.InstallationNode.E_DIO_JOB_TYPE;
import zimmer.Constants.Numbers.InstallationNode.E_DIO_TYPE;

//This class stores the String constants of the program node
public class zimmerProgramNodeStrings {
    /**
     * The value is a font family name held as a string; as a compile-time constant it is copied
     * into referencing classes, so a change here takes effect there only after those classes are
     * recompiled.
     */
    public static final String fontUsed="dejavu";

    //Z node program commands
    public static final String[] commandsStrings={
            ProgramNodeSelectionConstants.zGripProgramName,
            ProgramNodeSelectionConstants.zReleaseProgramName,
            ProgramNodeSelectionConstants.zIsGrippedProgramName,
            ProgramNodeSelectionConstants.zIsReleasedProgramName,
            ProgramNodeSelectionConstants.zIsClosedProgramName,
            ProgramNodeSelectionConstants.zGetStatusProgramName
    };

    //Z node program additional settings
    public static final String[] commandAdditionalSettingsStrings={"1","2","3", "4","5","6","7","8","9","10","11","12","13","14","15"};

    //SCM gripper type
    public static final String scmGripperTypeStringBasic="Basic Gripper"; //basic SCM
    /**
     * One of the three type labels gathered, in this order, into the match type array below.
     */
    public static final String scmGripperTypeStringAdvanced="Advanced Gripper";//advance SCM
    /**
     * Third and last of the type labels; in the array below it sits at index 2.
     */
    public static final String scmGripperTypeStringVacuum="Vacuum Gripper";//vacuum SCM

    /**
     * The initializer fixes the order: index 0 is "Basic Gripper", 1 is "Advanced Gripper" and 2
     * is "Vacuum Gripper". Code that maps a selected index to a type depends on that order. The
     * final modifier fixes only the array reference, not its elements, and every reader shares
     * this one instance.
     */
    public static final String[] scmMatchGripperTypesStrings={scmGripperTypeStringBasic, scmGripperTypeStringAdvanced, scmGripperTypeStringVacuum};

    /**
     * This label and the next are plain one-word texts with no HTML wrapping, unlike the messages
     * further down, so they display unchanged in any text component.
     */
    public static final String commandGripper="Gripper";
    public static final String commandCommand="Command";

    /**
     * Only the two port labels are collected into grippersStrings, so the tool and MATCH labels
     * are not among its entries.
     */
    public static final String stringGripperOnTool="Tool Gripper";//work on tool
    public static final String stringGripper1="Gripper 1";//work with gripper on port 1
    public static final String stringGripper2="Gripper 2";//work with gripper on port 2
    public static final String stringGripperMatch="MATCH Gripper";//work with match device
    /**
     * The value begins and ends with a space, and those spaces belong to the string. Placing it
     * between two words gives single spacing, but an equals comparison against a trimmed value
     * would not match.
     */
    public static final String stringGripperUndefined=" undefined ";
    /**
     * Holds exactly two entries in port order: index 0 is "Gripper 1" and index 1 is "Gripper 2".
     * As with the type array, the reference is final but the elements are not, and every reader
     * sees the same instance.
     */
    public static final String[] grippersStrings={stringGripper1, stringGripper2};

    //ERROR message string constants
    public static final String stringGripperInstallationFail="Please complete the installation.";
    /**
     * The trailing space belongs to the value, so text appended to it is separated by one space;
     * for example, appending "1" yields "No gripper 1".
     */
    public static final String stringGripperInstallationFailNoGripper="No gripper ";//missing gripper
    /**
     * The <html> prefix and the <br> tag take effect only in a component that renders HTML text;
     * there the message shows on two lines, split after the colon. This Gripper 2 message and the
     * Gripper 1 message after it differ only in the port number at the end.
     */
    public static final String stringHtmlMultilineGripperInstallationNotCompleteForControllerIOGripper2="<html>The installation is not completed: <br>please set up the Input/Output of the Controller for the Gripper 2.</html>";
    public static final String stringHtmlMultilineGripperInstallationNotCompleteForControllerIOGripper1="<html>The installation is not completed: <br>please set up the Input/Output of the Controller for the Gripper 1.</html>";
    /**
     * Uses the same two-line HTML layout as the controller I/O messages, this time for the tool
     * gripper and its workpiece setup.
     */
    public static final String stringHtmlMultilineGripperInstallationNotCompleteForToolGripper="<html>Please complete the installation: <br>set up workpiece for the Tool Gripper.</html>";
    public static final String stringHtmlMultilineGripperInstallationNotPerformed="<html>Please perform the installation, the gripper is not yet configured.</html>";
    /**
     * The double <br><br> leaves an empty line before the final request. The message therefore
     * shows three visible blocks: a heading, the explanation and the request to replace the node.
     */
    public static final String stringHtmlMultilineGripperInstallationMismatch="<html>Gripper installation mismatch: <br>There is a mismatch between the current gripper installation and the installation with which the program node was created.<br><br>Please replace this program node with a new one.</html>";
    /**
     * The quotation marks around option names are written as \" inside the Java literal, so the
     * displayed text contains plain double quotes. This message and the next share the same first
     * two lines and differ only in which connection and option the last line allows.
     */
    public static final String stringHtmlMultilineGripperInstallationWrongGuideZOnRobot="<html>Wrong Gripper installation: <br>The current gripper installation does not allow to use this Program Node.<br>This node is available only for \"Cabinet I/O\" connected SCM or the \"Tool I/O\" connected LWR with the selected \"GuideZ External HMI\" option.</html>";
    public static final String stringHtmlMultilineGripperInstallationWrongGuideZOnLaptop="<html>Wrong Gripper installation: <br>The current gripper installation does not allow to use this Program Node.<br>This node is available only for \"Tool I/O\" connected LWR with the selected \"GuideZ On-Robot\" option.</html>";
    /**
     * The URCap name is written literally inside the text and is not derived from anything, so
     * renaming it means editing this string by hand.
     */
    public static final String stringHtmlMultilineGripperInstallationToolIoInstallationNotCorrect="<html>Wrong Tool I/O settings: <br>Please assign control to Z_Gripper_C URCap on the Tool I/O installation tab.</html>";

    /**
     * Every timeout message below follows one pattern: a fixed first line saying a timeout
     * occurred, then, after <br>, the condition that was not met. New timeout messages that keep
     * this pattern will read like the existing ones.
     */
    public static final String stringHtmlMultilineGripperNotInPositionTimeout="<html>Timeout for the command has occurred. <br>The gripper is not in the requested position.</html>";
    /**
     * The feedback signal name is typed into the literal rather than taken from E_DIO_TYPE, so it
     * stays as written even if the enum's displayed names change.
     */
    public static final String stringHtmlMultilineGripperHomingTimeout="<html>Timeout for the command has occurred. <br>The HomingOk feedback signal is not set.</html>";
    public static final String stringHtmlMultilineGripperMotorOnTimeout="<html>Timeout for the command has occurred. <br>The MotorOn feedback signal is not set.</html>";
    public static final String stringHtmlMultilineGripperIsReadyTimeout="<html>Timeout for the command has occurred. <br>The IsReady feedback signal is not set.</html>";
    /**
     * The signal name and its short code in parentheses are plain text here. Unlike the help
     * texts, they are not taken from E_DIO_TYPE, so renaming a signal in that enum does not update
     * this message.
     */
    public static final String stringHtmlMultilineGripperIsPartDetachedTimeout="<html>Timeout for the command has occurred. <br>The PartDetached (h3) feedback signal is not set.</html>";
    public static final String stringHtmlMultilineGripperIsPartPresentTimeout="<html>Timeout for the command has occurred. <br>The PartPresent (h2) feedback signal is not set.</html>";
    public static final String stringHtmlMultilineGripperWpChangedTimeout="<html>Timeout for the command has occurred. <br>The Workpiece Changed feedback signal is not set.</html>";
    /**
     * Names the match feedback signals as a group, in the plural. This fits the help text for the
     * match-change check, which waits until any one of several position signals is set.
     */
    public static final String stringHtmlMultilineMatchChangeDoneTimeout="<html>Timeout for the command has occurred. <br>The SCM Match feedback signals are not present.</html>";
    /**
     * The only message here about sending a command rather than waiting for feedback; its first
     * line reads "Timeout for sending the command" where the others read "Timeout for the
     * command".
     */
    public static final String stringHtmlMultilineGripperCommandNotSetTimeout="<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";

    //GRIPPER - Detail configuration (program node GUI)
    //Execution options checkbox labels
    public static final String stringCheckBoxDisableCommandLoop="Read state into variable only (no wait loop)";
    /**
     * The "1..20 seconds" range exists only as label text; nothing in this class limits a timeout
     * value, so if the accepted range changes, this label must be edited to match.
     */
    public static final String stringCheckBoxEnableCommandTimeoutStandard="Enable timeout for wait loops (1..20 seconds)";
    /**
     * Differs from the standard timeout label by the singular "loop" and a fixed 20 seconds; the
     * spaces inside the parentheses belong to the string.
     */
    public static final String stringCheckBoxEnableCommandTimeoutMatchDone="Enable timeout for wait loop ( 20 seconds )";
    public static final String stringCheckBoxEnableCommandMotorOn="Set MotorOn";

    /**
     * The help texts below quote option names in their own literals instead of referencing these
     * label fields. Renaming a checkbox label therefore leaves the quoted name in the related help
     * text unchanged until it is edited too.
     */
    public static final String stringCheckBoxEnableBlockingUntilOnTeachPos="Block program until gripper is on teach position";
    public static final String stringCheckBoxEnableBlockingUntilIsOpened="Block program until gripper is opened";
    public static final String stringCheckBoxEnableBlockingUntilDone="Block program until done";
    public static final String stringCheckBoxEnableBlockingUntilChangeDone="Block program until change done";
    //Commands descriptions
    public static final String stringHtmlMultilineGripperCommandGrip="<html><strong>"+E_DIO_JOB_TYPE.jobGrip.getDioJobName()+"</strong>: activates Robot Output(s) to grip command."+
            "<br><span style=\"font-style:italic;font-weight:bold\">Options:</span>"+
            "<br><ul>"+
            "<li><span style=\"font-style:italic\">\"Block program until gripper is on teach position\"</span>, if active, the robot program stays in this node until the gripper has reached the teach position (i.e. it adds command "+ E_DIO_JOB_TYPE.jobIsGripped.getDioJobName()+").</li>"+
            "<li><span style=\"font-style:italic\">\"Enable timeout for wait loops\"</span>, if active, allows continue of the robot program execution with a popup message if command is not finished in time.</li>"+
            "<li><span style=\"font-style:italic\">\"Set MotorOn\"</span>, if active, it checks the MotorOn feedback before the node command and turns the servo motor on if needed, then waits for corresponding feedback.</li>"+
            "</ul></html>";
    /**
     * Each command help text is built by concatenating literals around a name from E_DIO_JOB_TYPE,
     * so it is not a compile-time constant. It is computed once during class initialization and
     * stays fixed afterwards. The options appear as an HTML unordered list, with each option name
     * in italics.
     */
    public static final String stringHtmlMultilineGripperCommandRelease="<html><strong>"+E_DIO_JOB_TYPE.jobRelease.getDioJobName()+"</strong>: activates Robot Output(s) to release command."+
            "<br><span style=\"font-style:italic;font-weight:bold\">Options:</span>"+
            "<br><ul>"+
            "<li><span style=\"font-style:italic\">\"Block program until gripper is on release position\"</span>, if active, the robot program stays in this node until the gripper has reached the released position (i.e. it adds command "+ E_DIO_JOB_TYPE.jobIsReleased.getDioJobName()+").</li>"+
            "<li><span style=\"font-style:italic\">\"Enable timeout for wait loops\"</span>, if active, allows continue of the robot program execution with a popup message if command is not finished in time.</li>"+
            "<li><span style=\"font-style:italic\">\"Set MotorOn\"</span>, if active, it checks the MotorOn feedback before the node command and turns the servo motor on if needed, then waits for corresponding feedback.</li>"+
            "</ul></html>";
    /**
     * Has no Options list; the text after <br> is a single explanatory paragraph.
     */
    public static final String stringHtmlMultilineGripperCommandReset="<html><strong>"+E_DIO_JOB_TYPE.jobReset.getDioJobName()+"</strong>: activates Robot Output(s) to reset command."+
            "<br>This command resets the direction flag in the gripper and allows to move the gripper jaws second time in the same direction. It may be required after a workpiece change, e.g. if new jaw position is behind the current position.</html>";
    /**
     * Lists two options, blocking until done and the wait-loop timeout, with no MotorOn entry; the
     * grip and release texts list three options.
     */
    public static final String stringHtmlMultilineGripperCommandHoming="<html><strong>"+E_DIO_JOB_TYPE.jobHoming.getDioJobName()+"</strong>: activates Robot Output(s) to homing command."+
            "<br><span style=\"font-style:italic;font-weight:bold\">Options:</span>"+
            "<br><ul>"+
            "<li><span style=\"font-style:italic\">\"Block program until done\"</span>, if active, the robot program stays in this node until the homing is finished.</li>"+
            "<li><span style=\"font-style:italic\">\"Enable timeout for wait loops\"</span>, if active, allows continue of the robot program execution with a popup message if command is not finished in time.</li>"+
            "</ul></html>";
    /**
     * The MotorOn and MotorOff texts share one layout and differ only in the job name, the words
     * on or off, and the state they wait for.
     */
    public static final String stringHtmlMultilineGripperCommandMotorOn="<html><strong>"+E_DIO_JOB_TYPE.jobMotorOn.getDioJobName()+"</strong>: activates Robot Output(s) to switch the servo motor on in an advanced gripper."+
            "<br><span style=\"font-style:italic;font-weight:bold\">Options:</span>"+
            "<br><ul>"+
            "<li><span style=\"font-style:italic\">\"Block program until done\"</span>, if active, the robot program stays in this node until the servo motor is on and required feedback signal is set by SCM.</li>"+
            "<li><span style=\"font-style:italic\">\"Enable timeout for wait loops\"</span>, if active, allows continue of the robot program execution with a popup message if command is not finished in time.</li>"+
            "</ul></html>";
    public static final String stringHtmlMultilineGripperCommandMotorOff="<html><strong>"+E_DIO_JOB_TYPE.jobMotorOff.getDioJobName()+"</strong>: activates Robot Output(s) to switch the servo motor off in an advanced gripper."+
            "<br><span style=\"font-style:italic;font-weight:bold\">Options:</span>"+
            "<br><ul>"+
            "<li><span style=\"font-style:italic\">\"Block program until done\"</span>, if active, the robot program stays in this node until the servo motor is off and required feedback signal is set by SCM.</li>"+
            "<li><span style=\"font-style:italic\">\"Enable timeout for wait loops\"</span>, if active, allows continue of the robot program execution with a popup message if command is not finished in time.</li>"+
            "</ul></html>";
    /**
     * Lists blocking until change done and the wait-loop timeout; its blocking option waits on the
     * feedback signals for the active workpiece rather than on one named signal.
     */
    public static final String stringHtmlMultilineGripperCommandChangeWp="<html><strong>"+E_DIO_JOB_TYPE.jobChangeWp.getDioJobName()+"</strong>: activates Robot Output(s) to change the active workpiece settings."+
            "<br><span style=\"font-style:italic;font-weight:bold\">Options:</span>"+
            "<br><ul>"+
            "<li><span style=\"font-style:italic\">\"Block program until change done\"</span>, if active, the robot program stays in this node until the required feedback signals for active workpiece are set by SCM.</li>"+
            "<li><span style=\"font-style:italic\">\"Enable timeout for wait loops\"</span>, if active, allows continue of the robot program execution with a popup message if command is not finished in time.</li>"+
            "</ul></html>";
    /**
     * Embeds two job names: its own and that of jobIsWpChanged, which the blocking option is
     * described as adding. The "hot-swap" remark is displayed guidance only.
     */
    public static final String stringHtmlMultilineGripperCommandMatchStartChange="<html><strong>"+E_DIO_JOB_TYPE.jobMatchStartChange.getDioJobName()+"</strong>: resets Robot Output(s) to allow the device change on SCM. This command shall be set before the physical device changing to protect the MATCH unit electrical contacts."+
            "<br><span style=\"font-style:italic;font-weight:bold\">Options:</span>"+
            "<br><ul>"+
            "<li><span style=\"font-style:italic\">\"Block program until change done\"</span>, if active, the robot program stays in this node until at least one of the position feedback signals are set by SCM  (i.e. it adds command "+ E_DIO_JOB_TYPE.jobIsWpChanged.getDioJobName()+"). It should only be active if a \"hot-swap\" process (not recommended) is performed.</li>"+
            "<li><span style=\"font-style:italic\">\"Enable timeout for wait loops\"</span>, if active, allows continue of the robot program execution with a popup message if command is not finished in time.</li>"+
            "</ul></html>";
    /**
     * Vacuum-only command with no Options list; like its Off counterpart on the next line, it is a
     * single literal line built around the job name.
     */
    public static final String stringHtmlMultilineGripperCommandErrorWarningOn="<html><strong>"+E_DIO_JOB_TYPE.jobErrorWarningOn.getDioJobName()+"</strong>: this command is related for vacuum grippers only. It activates Robot Output(s) to allow the SCM to activate its \"IsError\" feedback signal even if only one warning is active.</html>";
    public static final String stringHtmlMultilineGripperCommandErrorWarningOff="<html><strong>"+E_DIO_JOB_TYPE.jobErrorWarningOff.getDioJobName()+"</strong>: this command is related for vacuum grippers only. It resets Robot Output to allow the SCM to activate its \"IsError\" feedback signal only if error is occurred.</html>";
    /**
     * The text is built from jobIsGripped and statIsGripped, so what the user sees follows those
     * enum constants. The variable names come from appending to the job name: if the job name were
     * N, the text would read N1_Result for port 1, N2_Result for port 2 and Get_N() for the
     * function. The check commands below repeat this construction.
     */
    public static final String stringHtmlMultilineGripperCommandIsOnTeachPos="<html><strong>"+E_DIO_JOB_TYPE.jobIsGripped.getDioJobName()+"</strong>: reads the robot input connected to the SCM feedback signal \""+ E_DIO_TYPE.statIsGripped.getDioDisplayedName()+"\". This command is implemented as an endless loop. The robot program remains in this node until the robot input becomes TRUE."+
            "<br><span style=\"font-style:italic;font-weight:bold\">Options:</span>"+
            "<br><ul>"+
            "<li><span style=\"font-style:italic\">\"Read state into variable only\"</span>, if active, the endless loop is disabled and the command reads once the Robot Input state into state variable "+E_DIO_JOB_TYPE.jobIsGripped.getDioJobName()+"1_Result for gripper on IO-Link port 1 (for gripper on IO-Link port 2 into "+E_DIO_JOB_TYPE.jobIsGripped.getDioJobName()+"2_Result). The result variable is accessible via the generated Get_"+E_DIO_JOB_TYPE.jobIsGripped.getDioJobName()+"() function added to the function list.</li>"+
            "<li><span style=\"font-style:italic\">\"Enable timeout for wait loops\"</span>, if active, allows continue of the robot program execution with a popup message if feedback signal not becomes TRUE in time.</li>"+
            "</ul></html>";
    /**
     * Uses the same template as the previous check, filled with jobIsClosed and statIsClosed. The
     * job name appears four times in the string, so renaming it in the enum updates every
     * occurrence.
     */
    public static final String stringHtmlMultilineGripperCommandIsClosed="<html><strong>"+E_DIO_JOB_TYPE.jobIsClosed.getDioJobName()+"</strong>: reads the robot input connected to the SCM feedback signal \""+ E_DIO_TYPE.statIsClosed.getDioDisplayedName()+"\". This command is implemented as an endless loop. The robot program remains in this node until the robot input becomes TRUE."+
            "<br><span style=\"font-style:italic;font-weight:bold\">Options:</span>"+
            "<br><ul>"+
            "<li><span style=\"font-style:italic\">\"Read state into variable only\"</span>, if active, the endless loop is disabled and the command reads once the Robot Input state into state variable "+E_DIO_JOB_TYPE.jobIsClosed.getDioJobName()+"1_Result for gripper on IO-Link port 1 (for gripper on IO-Link port 2 into "+E_DIO_JOB_TYPE.jobIsClosed.getDioJobName()+"2_Result). The result variable is accessible via the generated Get_"+E_DIO_JOB_TYPE.jobIsClosed.getDioJobName()+"() function added to the function list.</li>"+
            "<li><span style=\"font-style:italic\">\"Enable timeout for wait loops\"</span>, if active, allows continue of the robot program execution with a popup message if feedback signal not becomes TRUE in time.</li>"+
            "</ul></html>";
    /**
     * The same check template again, filled with jobIsReleased and statIsReleased.
     */
    public static final String stringHtmlMultilineGripperCommandIsReleased="<html><strong>"+E_DIO_JOB_TYPE.jobIsReleased.getDioJobName()+"</strong>: reads the robot input connected to the SCM feedback signal \""+ E_DIO_TYPE.statIsReleased.getDioDisplayedName()+"\". This command is implemented as an endless loop. The robot program remains in this node until the robot input becomes TRUE."+
            "<br><span style=\"font-style:italic;font-weight:bold\">Options:</span>"+
            "<br><ul>"+
            "<li><span style=\"font-style:italic\">\"Read state into variable only\"</span>, if active, the endless loop is disabled and the command reads once the Robot Input state into state variable "+E_DIO_JOB_TYPE.jobIsReleased.getDioJobName()+"1_Result for gripper on IO-Link port 1 (for gripper on IO-Link port 2 into "+E_DIO_JOB_TYPE.jobIsReleased.getDioJobName()+"2_Result). The result variable is accessible via the generated Get_"+E_DIO_JOB_TYPE.jobIsReleased.getDioJobName()+"() function added to the function list.</li>"+
            "<li><span style=\"font-style:italic\">\"Enable timeout for wait loops\"</span>, if active, allows continue of the robot program execution with a popup message if feedback signal not becomes TRUE in time.</li>"+
            "</ul></html>";
    /**
     * Pairs jobIsUndefined with statUndefinedPos. Each text's job and signal constants are picked
     * by hand, so a new check text needs both chosen explicitly.
     */
    public static final String stringHtmlMultilineGripperCommandIsUndefined="<html><strong>"+E_DIO_JOB_TYPE.jobIsUndefined.getDioJobName()+"</strong>: reads the robot input connected to the SCM feedback signal \""+ E_DIO_TYPE.statUndefinedPos.getDioDisplayedName()+"\". This command is implemented as an endless loop. The robot program remains in this node until the robot input becomes TRUE."+
            "<br><span style=\"font-style:italic;font-weight:bold\">Options:</span>"+
            "<br><ul>"+
            "<li><span style=\"font-style:italic\">\"Read state into variable only\"</span>, if active, the endless loop is disabled and the command reads once the Robot Input state into state variable "+E_DIO_JOB_TYPE.jobIsUndefined.getDioJobName()+"1_Result for gripper on IO-Link port 1 (for gripper on IO-Link port 2 into "+E_DIO_JOB_TYPE.jobIsUndefined.getDioJobName()+"2_Result). The result variable is accessible via the generated Get_"+E_DIO_JOB_TYPE.jobIsUndefined.getDioJobName()+"() function added to the function list.</li>"+
            "<li><span style=\"font-style:italic\">\"Enable timeout for wait loops\"</span>, if active, allows continue of the robot program execution with a popup message if feedback signal not becomes TRUE in time.</li>"+
            "</ul></html>";
    public static final String stringHtmlMultilineGripperCommandIsMotorOn="<html><strong>"+E_DIO_JOB_TYPE.jobIsMotorOn.getDioJobName()+"</strong>: reads the robot input connected to the SCM feedback signal \""+ E_DIO_TYPE.statMotorOn.getDioDisplayedName()+"\". This command is implemented as an endless loop. The robot program remains in this node until the robot input becomes TRUE."+
            "<br><span style=\"font-style:italic;font-weight:bold\">Options:</span>"+
            "<br><ul>"+
            "<li><span style=\"font-style:italic\">\"Read state into variable only\"</span>, if active, the endless loop is disabled and the command reads once the Robot Input state into state variable "+E_DIO_JOB_TYPE.jobIsMotorOn.getDioJobName()+"1_Result for gripper on IO-Link port 1 (for gripper on IO-Link port 2 into "+E_DIO_JOB_TYPE.jobIsMotorOn.getDioJobName()+"2_Result). The result variable is accessible via the generated Get_"+E_DIO_JOB_TYPE.jobIsMotorOn.getDioJobName()+"() function added to the function list.</li>"+
            "<li><span style=\"font-style:italic\">\"Enable timeout for wait loops\"</span>, if active, allows continue of the robot program execution with a popup message if feedback signal not becomes TRUE in time.</li>"+
            "</ul></html>";
    /**
     * Unlike the other check texts, this one names no single E_DIO_TYPE signal, because it waits
     * until at least one of several position signals becomes TRUE. Its variable and function names
     * still follow the N1_Result, N2_Result and Get_N() pattern.
     */
    public static final String stringHtmlMultilineGripperCommandIsMatchChangeDone="<html><strong>"+E_DIO_JOB_TYPE.jobIsMatchChangeDone.getDioJobName()+"</strong>: reads the robot inputs connected to the SCM position feedback signals. This command is implemented as an endless loop. The robot program remains in this node until at least one of the position feedback signals becomes TRUE."+
            "<br><span style=\"font-style:italic;font-weight:bold\">Options:</span>"+
            "<br><ul>"+
            "<li><span style=\"font-style:italic\">\"Read state into variable only\"</span>, if active, the endless loop is disabled and the command reads once the Robot Input state into state variable "+E_DIO_JOB_TYPE.jobIsMatchChangeDone.getDioJobName()+"1_Result for gripper on IO-Link port 1 (for gripper on IO-Link port 2 into "+E_DIO_JOB_TYPE.jobIsMatchChangeDone.getDioJobName()+"2_Result). The result variable is accessible via the generated Get_"+E_DIO_JOB_TYPE.jobIsMatchChangeDone.getDioJobName()+"() function added to the function list.</li>"+
            "<li><span style=\"font-style:italic\">\"Enable timeout for wait loops\"</span>, if active, allows continue of the robot program execution with a popup message if feedback signal not becomes TRUE in time.</li>"+
            "</ul></html>";
    /**
     * The same check template, filled with jobIsPartPresent and statPartPresent.
     */
    public static final String stringHtmlMultilineGripperCommandIsPartPresent="<html><strong>"+E_DIO_JOB_TYPE.jobIsPartPresent.getDioJobName()+"</strong>: reads the robot input connected to the SCM feedback signal \""+ E_DIO_TYPE.statPartPresent.getDioDisplayedName()+"\". This command is implemented as an endless loop. The robot program remains in this node until the robot input becomes TRUE."+
            "<br><span style=\"font-style:italic;font-weight:bold\">Options:</span>"+
            "<br><ul>"+
            "<li><span style=\"font-style:italic\">\"Read state into variable only\"</span>, if active, the endless loop is disabled and the command reads once the Robot Input state into state variable "+E_DIO_JOB_TYPE.jobIsPartPresent.getDioJobName()+"1_Result for gripper on IO-Link port 1 (for gripper on IO-Link port 2 into "+E_DIO_JOB_TYPE.jobIsPartPresent.getDioJobName()+"2_Result). The result variable is accessible via the generated Get_"+E_DIO_JOB_TYPE.jobIsPartPresent.getDioJobName()+"() function added to the function list.</li>"+
            "<li><span style=\"font-style:italic\">\"Enable timeout for wait loops\"</span>, if active, allows continue of the robot program execution with a popup message if feedback signal not becomes TRUE in time.</li>"+
            "</ul></html>";
    public static final String stringHtmlMultilineGripperCommandIsPartDetached="<html><strong>"+E_DIO_JOB_TYPE.jobIsPartDetached.getDioJobName()+"</strong>: reads the robot input connected to the SCM feedback signal \""+ E_DIO_TYPE.statPartDetached.getDioDisplayedName()+"\". This command is implemented as an endless loop. The robot program remains in this node until the robot input becomes TRUE."+
            "<br><span style=\"font-style:italic;font-weight:bold\">Options:</span>"+
            "<br><ul>"+
            "<li><span style=\"font-style:italic\">\"Read state into variable only\"</span>, if active, the endless loop is disabled and the command reads once the Robot Input state into state variable "+E_DIO_JOB_TYPE.jobIsPartDetached.getDioJobName()+"1_Result for gripper on IO-Link port 1 (for gripper on IO-Link port 2 into "+E_DIO_JOB_TYPE.jobIsPartDetached.getDioJobName()+"2_Result). The result variable is accessible via the generated Get_"+E_DIO_JOB_TYPE.jobIsPartDetached.getDioJobName()+"() function added to the function list.</li>"+
            "<li><span style=\"font-style:italic\">\"Enable timeout for wait loops\"</span>, if active, allows continue of the robot program execution with a popup message if feedback signal not becomes TRUE in time.</li>"+
            "</ul></html>";
    /**
     * The only check text with neither an Options list nor the endless-loop sentence. It describes
     * a single read into the result variable, using the same N1_Result, N2_Result and Get_N()
     * naming.
     */
    public static final String stringHtmlMultilineGripperCommandIsError="<html><strong>"+E_DIO_JOB_TYPE.jobIsError.getDioJobName()+"</strong>: reads the robot input connected to the SCM feedback signal \""+ E_DIO_TYPE.statError.getDioDisplayedName()+"\". This command the command reads once the Robot Input state into state variable "+E_DIO_JOB_TYPE.jobIsError.getDioJobName()+"1_Result for gripper on IO-Link port 1 (for gripper on IO-Link port 2 into "+E_DIO_JOB_TYPE.jobIsError.getDioJobName()+"2_Result). The result variable is accessible via generated Get_"+E_DIO_JOB_TYPE.jobIsError.getDioJobName()+"() function added to the function list.</html>";
    public static final String stringHtmlMultilineGripperCommandIsReady="<html><strong>"+E_DIO_JOB_TYPE.jobIsReady.getDioJobName()+"</strong>: reads the robot input connected to the SCM feedback signal \""+ E_DIO_TYPE.statIsReady.getDioDisplayedName()+"\". This command is implemented as an endless loop. The robot program remains in this node until the robot input becomes TRUE."+
            "<br><span style=\"font-style:italic;font-weight:bold\">Options:</span>"+
            "<br><ul>"+
            "<li><span style=\"font-style:italic\">\"Read state into variable only\"</span>, if active, the endless loop is disabled and the command reads once the Robot Input state into state variable "+E_DIO_JOB_TYPE.jobIsReady.getDioJobName()+"1_Result for gripper on IO-Link port 1 (for gripper on IO-Link port 2 into "+E_DIO_JOB_TYPE.jobIsReady.getDioJobName()+"2_Result). The result variable is accessible via the generated Get_"+E_DIO_JOB_TYPE.jobIsReady.getDioJobName()+"() function added to the function list.</li>"+
            "<li><span style=\"font-style:italic\">\"Enable timeout for wait loops\"</span>, if active, allows continue of the robot program execution with a popup message if feedback signal not becomes TRUE in time.</li>"+
            "</ul></html>";
    /**
     * The signal name "Act_WP_Bits" is a literal in the text, not read from E_DIO_TYPE, so it must
     * be kept in step by hand. The option line says "Robot Inputs" in the plural, as several
     * inputs are read.
     */
    public static final String stringHtmlMultilineGripperCommandIsWpChanged="<html><strong>"+E_DIO_JOB_TYPE.jobIsWpChanged.getDioJobName()+"</strong>: reads the robot input connected to the SCM feedback signals \"Act_WP_Bits\". This command is implemented as an endless loop. The robot program remains in this node until the robot input becomes TRUE."+
            "<br><span style=\"font-style:italic;font-weight:bold\">Options:</span>"+
            "<br><ul>"+
            "<li><span style=\"font-style:italic\">\"Read state into variable only\"</span>, if active, the endless loop is disabled and the command reads once the Robot Inputs state into state variable "+E_DIO_JOB_TYPE.jobIsWpChanged.getDioJobName()+"1_Result for gripper on IO-Link port 1 (for gripper on IO-Link port 2 into "+E_DIO_JOB_TYPE.jobIsWpChanged.getDioJobName()+"2_Result). The result variable is accessible via the generated Get_"+E_DIO_JOB_TYPE.jobIsWpChanged.getDioJobName()+"() function added to the function list.</li>"+
            "<li><span style=\"font-style:italic\">\"Enable timeout for wait loops\"</span>, if active, allows continue of the robot program execution with a popup message if feedback signal not becomes TRUE in time.</li>"+
            "</ul></html>";

    //GuideZ_On-Robot program node
    public static final String stringGuideZ_setupAction="Setup action";
    /**
     * Plain labels for the GuideZ On-Robot node, with no HTML. The option captions that follow use
     * <html> with <br> to split each caption into two or three short lines.
     */
    public static final String stringGuideZ_testPosition="Test position";
    /**
     * A plain sentence with no HTML, so any wrapping depends on the component that shows it.
     */
    public static final String stringGuideZ_OptionNodeDefault="You can add parameters on the actions detail configuration.";
    /**
     * When HTML is rendered, the <div align=left><p> wrapper left-aligns the caption inside its
     * component, and each <br> sets a line break; this one shows "Check if correct" above "gripper
     * type".
     */
    public static final String stringGuideZ_OptionCheckGripperTypeText="<html><div align=left><p>Check if correct<br>gripper type</p></html>";
    /**
     * Breaks into three lines: "Optimized movement", "to achieve" and "faster process".
     */
    public static final String stringGuideZ_OptionOptimizedMovementText="<html><div align=left><p>Optimized movement<br>to achieve<br>faster process</p></html>";
    public static final String stringGuideZ_OptionWaitForReleaseText="<html><div align=left><p>Wait for release<br>position before<br>the next action</p></html>";
    /**
     * Two lines: "Do HOMING before" and "release action"; the capitals belong to the displayed
     * text.
     */
    public static final String stringGuideZ_OptionHomingBeforeReleaseText="<html><div align=left><p>Do HOMING before<br>release action</p></html>";
    public static final String stringGuideZ_OptionBlockingNodeText="<html><div align=left><p>Complete Gripper<br>movement before<br>the next action</p></html>";
    public static final String stringGuideZ_OptionCheckTeachPositionText="<html><div align=left><p>Check workpiece<br>gripped position</p></html>";
    //GuideZ_On-Robot detail configuration
    public static final String stringGuideZ_DetailConfigDiagnose="Diagnose:";
    public static final String stringGuideZ_DetailConfigGripper="Options:";
    public static final String stringGuideZ_DetailConfigAddPorts="Add Nodes:";
    /**
     * The grip and release window titles differ only in the action word.
     */
    public static final String stringGuideZ_DetailConfigTitleGrip="Z Grip Action - Detail Configuration";
    public static final String stringGuideZ_DetailConfigTitleRelease="Z Release Action - Detail Configuration";
    /**
     * The texts from here to the tolerance label are single CamelCase words. TargetPosition,
     * GripForce and WorkpiecePosition match config key constants further down but are separate
     * fields, so changing one does not change the other.
     */
    public static final String stringGuideZ_AddTargetPositionText="TargetPosition";
    public static final String stringGuideZ_AddGripForceText="GripForce";
    public static final String stringGuideZ_AddWorkpiecePositionText="WorkpiecePosition";
    /**
     * The label reads "Tolerance", while the related key below reads "WorkpiecePositionTolerance";
     * the two values are independent.
     */
    public static final String stringGuideZ_AddWorkpieceToleranceText="Tolerance";
    public static final String stringGuideZ_AddReleaseSpeedText="ReleaseSpeed";
    public static final String stringGuideZ_ParameterUseNumbersText="Using numbers";
    /**
     * The grip node key, the release node key and the workpiece key below all start with
     * "GuidezOnRobot" and end with "Config". As compile-time constants they are inlined into the
     * classes that use them, so those classes must be recompiled after a change here.
     */
    public static final String stringGuideZ_ReleaseNodeConfigKey="GuidezOnRobotReleaseNodeConfig";
    public static final String stringGuideZ_GripNodeConfigKey="GuidezOnRobotGripNodeConfig";
    /**
     * Each NodeConfigKey field from here on holds the same text as the part of its name after
     * "NodeConfigKey_"; for example, NodeConfigKey_GripForce holds "GripForce".
     */
    public static final String stringGuideZ_NodeConfigKey_DeviceId="DeviceId";
    public static final String stringGuideZ_NodeConfigKey_ProductId="ProductId";
    public static final String stringGuideZ_NodeConfigKey_TargetPosition="TargetPosition";
    public static final String stringGuideZ_NodeConfigKey_DriveVelocity="DriveVelocity";
    /**
     * The space before the equals sign is formatting only and does not affect the value.
     */
    public static final String stringGuideZ_NodeConfigKey_CheckWorkpiecePosition ="CheckWorkpiecePosition";
    public static final String stringGuideZ_NodeConfigKey_UseWorkpiecePosition="UseWorkpiecePosition";
    public static final String stringGuideZ_NodeConfigKey_WorkpiecePosition="WorkpiecePosition";
    public static final String stringGuideZ_NodeConfigKey_WorkpiecePositionTolerance="WorkpiecePositionTolerance";
    public static final String stringGuideZ_NodeConfigKey_GripForce="GripForce";
    public static final String stringGuideZ_NodeConfigKey_CheckDeviceId="CheckDeviceId";
    public static final String stringGuideZ_NodeConfigKey_CompleteMovement="CompleteMovement";
    public static final String stringGuideZ_NodeConfigKey_HomingBeforeRelease="HomingBeforeRelease";
    public static final String stringGuideZ_NodeConfigKey_UseOptimizedMovement="UseOptimizedMovement";
    /**
     * Workpiece settings for the grip node have their own key, separate from the grip node key
     * above; the two strings differ only by the "Workpiece" segment before "Config".
     */
    public static final String stringGuideZ_GripNodeWorkpieceConfigKey="GuidezOnRobotGripNodeWorkpieceConfig";
    /**
     * The trailing period belongs to the value.
     */
    public static final String stringGuideZ_UseVariableText="VAR.";
    /**
     * Unlike the captions above, the value matches the field's own name without the
     * "stringGuideZ_" prefix and the trailing "Name".
     */
    public static final String stringGuideZ_WorkpieceToleranceTextFieldName="WorkpieceToleranceTextField";

}
