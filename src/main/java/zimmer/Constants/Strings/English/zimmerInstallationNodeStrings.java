/*
 * Holds the English texts for the gripper set-up wizard, the manual control and toolbar screens
 * and the diagnosis messages, as public static fields with no methods and no logic. Every member
 * is a static String or String array, so data moves one way only, from these fields into whatever
 * code reads them. Nearly all are static final Strings set from literals, so they are compile-time
 * constants: javac copies the value into each class that reads them, and changing one means
 * recompiling those readers. The two title fields, which are not final, and the two arrays are
 * read at run time instead. Values that start with <html> hold markup as well as words.
 */
package zimmer.Constants.Strings.English;

/**
 * Has no instance state: every member is static, so the implicit public constructor yields an
 * object with nothing of its own, and fields are read through the class name.
 */
public class zimmerInstallationNodeStrings {
    /**
     * Not final, so this is not a compile-time constant. Readers fetch the current value at run
     * time, and any assignment made anywhere is seen by every later reader in the same program.
     */
    public static String zimmerInstallationNodeTitle = "Zimmer";
    /**
     * Follows the same rules as zimmerInstallationNodeTitle: it can be reassigned, and it is
     * shared by the whole program, so any change is global.
     */
    public static String schmalzInstallationNodeTitle = "Schmalz";

// Installation Page - Names
	// Installation Page - headers (common text)
    public static final String headerTextSelectIOPage = "Select the connection.";
    /**
     * The Gripper 1 and Gripper 2 headers below differ only in the digit, and the MATCH headers
     * only in the prefix. Keep each set worded the same when editing one of them.
     */
    public static final String headerTextScmGrippesCountPage = "How many grippers are in configuration?";
    public static final String headerTextScmGripper1TypePage = "Gripper 1: Select the gripper series.";
    public static final String headerTextScmGripper2TypePage = "Gripper 2: Select the gripper series.";
    public static final String headerTextScmGripper1MethodPage = "Gripper 1: Select the gripper type.";
    public static final String headerTextScmGripper2MethodPage = "Gripper 2: Select the gripper type.";
    public static final String headerTextScmGripper1CommandPage = "Gripper 1: Select the command connection.";
    public static final String headerTextScmGripper2CommandPage = "Gripper 2: Select the command connection.";
    public static final String headerTextScmMatchGripperCommandPage = "MATCH: Select the command connection.";
    public static final String headerTextScmGripper1StatusPage = "Gripper 1: Select the status connection.";
    public static final String headerTextScmGripper2StatusPage = "Gripper 2: Select the status connection.";
    public static final String headerTextScmMatchGripperStatusPage = "MATCH: Select the status connection.";
    public static final String headerTextScmGripper1ManualControl = "Gripper 1: Manual control";
    public static final String headerTextScmGripper2ManualControl = "Gripper 2: Manual control";
    public static final String headerTextScmMatchGripperControl = "MATCH: Manual control";
    public static final String headerTextToolGripperManualControl = "Tool Gripper: Manual control";
    public static final String headerTextSaveInstallation = "Save Installation.";
    public static final String headerTextDiscardInstallation = "Discard Installation.";
    public static final String headerTextToolGripperDirection = "Select the gripping direction.";
    public static final String headerTextScmSelectLoadConfig = "Select a gripper";
    public static final String headerTextSelectToolInterfacePage = "Select device on the tool flange.";
    public static final String headerTextScmGripperIoLinkConnectionTypePage = "Select the SCM to Gripper connection type.";
    public static final String headerTextScmGripperGuidezTypePage = "Select the used GuideZ type.";
    public static final String headerTextScmIoSettingsPage = "I/O settings";
    public static final String headerTextWarningForESeriesOnly = "This URCap is for e-Series robot only!";

    // Installation Page - buttons (common text)
    public static final String nextButton = "next";

    public static final String backButton = "back";

    public static final String deleteButton = "delete";

    /**
     * Holds only a font family name as text, with no size or style.
     */
    public static final String fontUsed = "dejavu";

    public static final String popupTitle = "Information";

    /**
     * Index 0 is the choice for no connection, and index i+1 names input i, so array position and
     * pin number are offset by one. For example, index 3 holds "digital_in{2}". There are nine
     * entries in all, for inputs 0 to 7. The braces and digit are literal characters in the text.
     */
    public static final String[] digital_In_array = new String[]{
            "Not connected",
            "digital_in{0}",
            "digital_in{1}",
            "digital_in{2}",
            "digital_in{3}",
            "digital_in{4}",
            "digital_in{5}",
            "digital_in{6}",
            "digital_in{7}"
    };

    /**
     * Follows the same layout as digital_In_array: index 0 means not connected and index i+1 holds
     * "digital_out{i}", so index 8 is "digital_out{7}".
     */
    public static final String[] digital_Out_array = new String[]{
            "Not connected",
            "digital_out{0}",
            "digital_out{1}",
            "digital_out{2}",
            "digital_out{3}",
            "digital_out{4}",
            "digital_out{5}",
            "digital_out{6}",
            "digital_out{7}"
    };

    /**
     * low and high are the only level captions in this class; the texts "Low" and "High" are not
     * repeated elsewhere here.
     */
    public static final String low = "Low";

    public static final String high = "High";


    // Box zimmer CONTROL PACKET OUTs - labels section.
    // Box Zimmer BP Out:
    public static final String BPgripLabel = "Grip";
    public static final String BPreleasedLabel = "Release";
    public static final String BPworkpieceLabel = "Set Workpiece";

    // Box Zimmer BP In:
    public static final String BPisGripped = "Is Gripped";
    public static final String BPisReleased = "Is Released";
    public static final String BPisClosed = "Is Closed";

    // Box zimmer CONTROL PACKET OUTs - tool IO and VOA - additional labels.
    public static final String BPresetLabel = "Reset";

    /**
     * MotorOn is written as one word, unlike "Set Workpiece" above. Captions are shown exactly as
     * stored.
     */
    public static final String BPmotorOnLabel = "MotorOn";

    public static final String BPHomingLabel = "Homing";

    /**
     * There are four captions, WP_Bit0 to WP_Bit3, one per bit position. No count of them is kept
     * in this class, so adding a bit means adding a field.
     */
    public static final String BPwpBit0Label = "WP_Bit0";

    public static final String BPwpBit1Label = "WP_Bit1";

    public static final String BPwpBit2Label = "WP_Bit2";

    public static final String BPwpBit3Label = "WP_Bit3";

    // Box Zimmer BP Out:
    public static final String BPdigitalOutLabel = "DOUT";

    public static final String BPconfigurableOutLabel = "COUT";


    public static final String BPemptyLabel = "";


    // Mix used string
    public static final String O0V = "0V";

    /**
     * O0V and O10V are display text only; no number is parsed out of them here.
     */
    public static final String O10V = "10V";

    // Box Zimmer comfort OTHER LABELS in the box:
            // left box
    public static final String OGripper1 = "Gripper 1";
    public static final String OGripper2 = "Gripper 2";
    /**
     * OGripper1 and OGripper2 repeat the words of scmConfigOneGripper, scmLoadConfigGripperOne and
     * SetupGripper1Tab. They are separate fields, so changing one caption leaves the others as
     * they are.
     */
    public static final String OGripperTool = "Tool Gripper";

            // Box Zimmer comfort OTHER LABELS in the box:
            // right box.
                // Workpieces frame
    public static final String OWorkpieceToleranceWindow ="tolerance:";
    public static final String OWorkpieceSettings ="Stored workpiece:";
    /**
     * Swing renders text that starts with "<html>" as HTML. Here &plusmn; shows a plus-minus sign
     * and the right alignment sets the label against the value beside it. Edit the markup, not
     * just the words.
     */
    public static final String OWorkpieceToleranceWindowHtml ="<html><div align=right>Workpiece tolerance: &plusmn;</div></html>";
    /**
     * &nbsp; keeps words together, so this warning wraps only at the <br>. A plain space would let
     * the layout break the line anywhere.
     */
    public static final String OWorkpieceToleranceWindowMinWarnHtml ="<html><div align=left>Min.&nbsp;tolerance<br>is&nbsp;reached!</div></html>";
    /**
     * Uses the same markup and &nbsp; joins as the Min warning above; only the first word differs.
     */
    public static final String OWorkpieceToleranceWindowMaxWarnHtml ="<html><div align=left>Max.&nbsp;tolerance<br>is&nbsp;reached!</div></html>";
    public static final String ONotSet ="not set";
    /**
     * Ends in a space, so any text appended to it stays separated from "than". The limit value
     * itself is not part of the string.
     */
    public static final String OWorkpieceNotSetVoltageToLow ="The workpiece voltage should not be less than ";
    /**
     * Like the low-voltage text above, this ends in a space so an appended value does not run into
     * "than".
     */
    public static final String OWorkpieceNotSetVoltageToHi ="The workpiece voltage should not be more than ";

    /**
     * Each of these five is padded with trailing spaces to 13 characters, the length of
     * "Z_is_released". For example, "Z_Grip" has 6 letters plus 7 spaces. In a monospaced font
     * they line up as a column. Trimming them, or renaming one without re-padding, breaks that
     * alignment.
     */
    public static final String SGrip ="Z_Grip       ";
    public static final String SRealease ="Z_Release    ";
    public static final String SIsGrip ="Z_is_gripped ";
    public static final String SisRelease ="Z_is_released";
    public static final String SisClose ="Z_is_closed  ";

    // button
    public static final String iOControllButton = "Controller-IO";

    public static final String iOToolButton = "Tool-IO";
    public static final String iOTabName = "Input/Output Type";

    // Select device page
    public static final String toolSerialDeviceButton = "IO Link";
    public static final String toolDigitalIoDeviceButton = "Digital IO";

    // Select I/O gripper page
    public static final String zimmerGripperButtonLabel = "JAWS GRIPPER";
    public static final String vacuumGripperButtonLabel = "VACUUM GRIPPER";

    // Select SCM to gripper IO Link connection
    public static final String fixedIoLinkConnectionLabel = "GRIPPER";
    /**
     * "MATCH" is the same word used as the prefix of the headerTextScmMatch headers at the top;
     * they are separate literals.
     */
    public static final String matchIoLinkConnectionLabel = "MATCH";

    // Select GuideZ operation mode
    public static final String guidezOnRobotLabel = "GuideZ On-Robot";
    public static final String giudezOnLaptopLabel = "GuideZ External HMI";

// Labels and buttons used in the wizard

//Select number of SCM grippers - configurations
    public static final String scmConfigOneGripper = "Gripper 1";
    public static final String scmConfigTwoGrippers = "Gripper 1 and 2";

//Manually set the parameters of the connected gripper
    public static final String scmLoadConfigGripperTwo = "Gripper 2";
    public static final String scmLoadConfigGripperOne = "Gripper 1";

//Select Zimmer gripper series
    public static final String scmConfigAdvancedGripper = "<html><div align=center><p style=\"font-size:4px\"></p>\n<p style=\"font-size:16px\">ADVANCED</p><p style=\"font-size:16px\"></p>\n<p style=\"font-size:14px\">GEH6xxxIL<br>GED6xxxIL<br>HRC-01<br>HRC-02</p></div></html>";
    /**
     * Uses the same layout as scmConfigAdvancedGripper, with eight model lines instead of four.
     * The list is repeated in scmConfigBasicGrippersV3Style, so a model change must be made in
     * both.
     */
    public static final String scmConfigBasicGrippers = "<html><div align=center><p style=\"font-size:4px\"></p>\n<p style=\"font-size:16px\">BASIC</p><p style=\"font-size:16px\"></p>\n<p style=\"font-size:14px\">GEP2xxxIL<br>GEP5xxxIL<br>GED5xxxIL<br>GPP5xxxIL<br>GPD5xxxIL<br>HRC-03<br>HRC-04<br>HRC-05</p></div></html>";
    /**
     * Holds the same content as scmConfigAdvancedGripper at smaller sizes: 4px becomes 2px, the
     * 16px title becomes 11px bold, the empty 16px paragraph becomes 10px, and the 14px model list
     * becomes 9px.
     */
    public static final String scmConfigAdvancedGripperV3Style = "<html><div align=center><p style=\"font-size:2px\"></p>\n<p style=\"font-size:11px;font-weight:bold\">ADVANCED</p><p style=\"font-size:10px\"></p>\n<p style=\"font-size:9px\">GEH6xxxIL<br>GED6xxxIL<br>HRC-01<br>HRC-02</p></div></html>";
    /**
     * Its sizes are scaled as in scmConfigAdvancedGripperV3Style, but its BASIC title has no bold
     * weight.
     */
    public static final String scmConfigBasicGrippersV3Style = "<html><div align=center><p style=\"font-size:2px\"></p>\n<p style=\"font-size:11px\">BASIC</p><p style=\"font-size:10px\"></p>\n<p style=\"font-size:9px\">GEP2xxxIL<br>GEP5xxxIL<br>GED5xxxIL<br>GPP5xxxIL<br>GPD5xxxIL<br>HRC-03<br>HRC-04<br>HRC-05</p></div></html>";


//Save installation page
    public static final String saveInstallationInstructionText = "<html><div align=left><p style=\"font-size:4px\"></p>\n<p style=\"font-size:14px\">The gripper is configured temporary. Please save the gripper configuration into the Installation file.</p><p style=\"font-size:14px\"></p>\n<p style=\"font-size:14px\">Please press the <b>\"Save...\"</b> and <b>\"Save Installation As...\"</b>, to save the current gripper configuration into the Installation file.</p></div></html>";
    /**
     * Uses 9px text in place of the 14px of saveInstallationInstructionText, and different steps.
     * It names the Load/Save control on the Installation tab and the Save or Save As... buttons.
     * Inner quotes are written as \" inside the Java literal.
     */
    public static final String saveInstallationInstructionTextV3Style = "<html><div align=left><p style=\"font-size:2px\"></p>\n<p style=\"font-size:9px\">The gripper is configured temporary. Please save the gripper configuration into the Installation file.</p><p style=\"font-size:9px\"></p>\n<p style=\"font-size:9px\">Please press the <b>\"Load/Save\"</b> on the left side of the <b>Installation</b> tab and <b>\"Save\"</b> or <b>\"Save As...\"</b>, to save the current gripper configuration into the Installation file.</p></div></html>";
    //Discard installation page
public static final String discardInstallationInstructionText = "<html><div align=left><p style=\"font-size:4px\"></p>\n<p style=\"font-size:14px\">To discard the gripper . Please save the gripper configuration into the Installation file.</p><p style=\"font-size:14px\"></p>\n<p style=\"font-size:14px\">Please press the \"Save...\" and \"Save Installation As...\", to save the current gripper configuration into the Installation file.</p></div></html>";
/**
 * This is the 9px version of discardInstallationInstructionText. Unlike the save texts, both sizes
 * use the same wording, and the button names carry no <b> tags.
 */
public static final String discardInstallationInstructionTextV3Style = "<html><div align=left><p style=\"font-size:2px\"></p>\n<p style=\"font-size:9px\">To discard the gripper . Please save the gripper configuration into the Installation file.</p><p style=\"font-size:9px\"></p>\n<p style=\"font-size:9px\">Please press the \"Save...\" and \"Save Installation As...\", to save the current gripper configuration into the Installation file.</p></div></html>";

//Manual Set up pae
    public static final String checkRobotSettingsText = "<html> Please set the following points correctly before you can control the gripper manually: </html>";
    /**
     * Each checklist line is wrapped in <html> so it renders as markup. The spaces just inside the
     * tags collapse as HTML whitespace and add no visible gap.
     */
    public static final String ApiOnText = "<html> Zimmer API is running </html>";
    public static final String robotOnText = "<html> Robot is switched on </html>";
    public static final String enableCommunicationInterfaceText = "<html> Tool I/O: Communication Interface is enabled </html>";
    public static final String communicationInterfaceSettingsText = "<html> Tool I/O: Communication Interface is set up </html>";
    /**
     * Is built with + from literals only, so the compiler joins it into one constant string. The
     * spaces around each <br> collapse in HTML and do not show. It lists the serial settings asked
     * for by communicationInterfaceSettingsText, one per line at 9px.
     */
    public static final String communicationInterfaceSettingsDetailsText = "<html><p style=\"font-size:9px\">Baud Rate = 115200 " +
            "<br>Parity = None " +
            "<br>Stop Bits = One" +
            " <br>RX Idle Chars = 1.5" +
            " <br>TX Idle Chars = 3.5" +
            " </p> </html>";

    public static final String setToolVoltageText = "<html> Tool I/O: Tool Output Voltage is set to 24V </html>";
    public static final String connectDeviceCableText = "<html> Tool I/O: Device is connected </html>";
    public static final String connectScmCableText = "<html> Tool I/O: SCM is connected </html>";

    public static final String enableAnalogInputsText = "<html> Tool I/O: enable the Analog Inputs </html>";
    /**
     * The quotes around Voltage are escaped as \" so they become part of the text.
     */
    public static final String analogInputsSettingsText = "<html> Tool I/O: set Analog Inputs to \"Voltage\" mode</html>";

    /**
     * enableDigitalOutputsText and digitalOutputsSettingsText form a pair, like the two Analog
     * Inputs lines above: one enables the mode and the other sets it.
     */
    public static final String enableDigitalOutputsText = "<html> Tool I/O: enable the Standard Output Mode </html>";
    public static final String digitalOutputsSettingsText = "<html> Tool I/O: set Digital Outputs to \"Sinking (NPN)\" mode</html>";

// GUI page:
    public static final String workpieceSelectHtmlText = "<html><div align=right>Workpiece&nbsp;number:</div></html>";
    public static final String workpieceSelectText = "Workpiece Number to set:";
    public static final String workpieceCurrentText = "Active Workpiece Number (inputs read):";
    public static final String actualJawPositionText = "Actual jaw position:";
    public static final String jawPositionText = "Jaw position";
    /**
     * Inline CSS colours the word red, and the spaces around the <p> collapse. This matches the
     * styling of workpieceCurrentUnknown below.
     */
    public static final String actualJawPositionUnknown = "<html> <p style=\"color:red;\">unknown</p> </html>";
    /**
     * &nbsp; keeps "NOT VALID" on one line inside its label.
     */
    public static final String workpieceCurrentUnknown = "<html> <p style=\"color:red;\">NOT&nbsp;VALID</p> </html>";
    public static final String expertZText = "expertZ";
    public static final String workpieceSelectDefault = "default (0)";
    /**
     * This is plain text with no <html>, so it is shown exactly as written.
     */
    public static final String setWorkpieceNumberButtonLabel = "Set WP-Outs";

    // General
    public  static  final  String toolbarWarningTextApi = "<html> <p style=\"color:#CCA863;font-weight:bold;font-size:16px\">Wait for API launch ...</p> </html>";
    /**
     * Uses the same inline style as toolbarWarningTextApi except for the colour. The <br> forces
     * the second sentence onto its own line, as in the two warnings below.
     */
    public static final String toolbarWarningTextInstallationManualControlActive = "<html> <p style=\"color:black;font-weight:bold;font-size:16px\">Manual Control page on Installation Node is active!<br>Please close it before use the Toolbar control.</p> </html>";
    public static final String toolbarWarningTextInstallationSchemeNone = "<html> <p style=\"color:black;font-weight:bold;font-size:16px\">Please perform the installation: <br>the gripper is not yet configured.</p> </html>";
    /**
     * The quoted option names use \" escapes inside the literal. The <br> splits the reason from
     * the list of supported set-ups.
     */
    public static final String toolbarWarningTextInstallationSchemeGuideZ = "<html> <p style=\"color:black;font-weight:bold;font-size:16px\">The current installation does not allow to use this toolbar: <br>The toolbar is available only for \"Cabinet I/O\" connected SCM or the \"Tool I/O\" connected LWR with the selected \"GuideZ on Laptop\" option.</p> </html>";


    // GUI page:
    public static final String stringWarningTextInstallationToolIoInstallationNotCorrect =  "<html>Please assign control to Z_Gripper_C URCap on the Tool I/O installation tab.</html>";
    public static final String stringWarningTextInstallationPowerOn = "<html>Robot needs to be powered ON to use the manual control.</html>";
    public static final String stringWarningTextInstallationProgramRun = "<html>Robot program is running. Pause or stop program execution to enable the manual control.</html>";

    /**
     * Holds the same sentence as stringWarningTextInstallationProgramRun, with toolbar styling
     * added. Changing the wording means editing both fields.
     */
    public static final String toolbarWarningTextProgramRun = "<html> <p style=\"color:black;font-weight:bold;font-size:16px\">Robot program is running. Pause or stop program execution to enable the manual control.</html>";
    /**
     * Like the other stringWarningText values, this is wrapped in <html> with no inline style, so
     * it takes the label's own font.
     */
    public static final String stringWarningTextInstallationApiNotRunning = "<html>Communication fails. Zimmer API is not running.</html>";

    // Local actions tab "Freedrive on Tool Input 0"
    public static final String ioSettingsFreedriveOnToolInput0EnabledText = "<html><p>This setting allows the Zimmer Comfort URCap to control the Freedrive function on Tool Input 0. When enabled, this function is similar to configuring the Freedrive action for TI[0] on the I/O Setup screen. The setting is saved on the robot and not in the INSTALLATION file.</p> </html>";
    public static final String ioSettingsFreedriveOnToolInput0EnabledLabel = "<html><p>Control of Freedrive at Tool Input 0 by URCap </p></html>";
    /**
     * This has no <html> prefix, so it is drawn as plain text.
     */
    public static final String ioSettingsFreedriveOnToolInput0SaveButton = "Save the Freedrive setting on the robot";


        // gui string as a localization
    public static final String localizationText_diagnosis_0x0000 = "status ok, device is ready";
    /**
     * The suffix in each field name is hexadecimal, so 0x010A follows 0x0109 and 0x0310 follows
     * 0x030F. The five groups, 0x00xx to 0x04xx, each run from 00 with no gap in their suffixes.
     */
    public static final String localizationText_diagnosis_0x0001 = "status ok, motor is switched off";
    public static final String localizationText_diagnosis_0x0002 = "homing is active";
    public static final String localizationText_diagnosis_0x0003 = "device is starting up";

    /**
     * The 0x01 group covers supply, temperature and pressure readings outside their range, plus
     * the workpiece loss message at 0x010B.
     */
    public static final String localizationText_diagnosis_0x0100 = "operating voltage not present or too low";
    public static final String localizationText_diagnosis_0x0101 = "operating temperature too high";
    public static final String localizationText_diagnosis_0x0102 = "operating temperature too low";
    public static final String localizationText_diagnosis_0x0103 = "temperature of power inverter too high";
    public static final String localizationText_diagnosis_0x0104 = "operating pressure too low";
    public static final String localizationText_diagnosis_0x0105 = "operating pressure too high";
    public static final String localizationText_diagnosis_0x0106 = "logic voltage too low";
    public static final String localizationText_diagnosis_0x0107 = "logic voltage too high";
    public static final String localizationText_diagnosis_0x0108 = "actuator voltage too low";
    public static final String localizationText_diagnosis_0x0109 = "actuator voltage too high";
    public static final String localizationText_diagnosis_0x010A = "actuator voltage drops during movement";
    public static final String localizationText_diagnosis_0x010B = "loss of workpiece detected";

    /**
     * The 0x02 group covers disturbed communication links and the STO safety circuit.
     */
    public static final String localizationText_diagnosis_0x0200 = "IO-Link communication disturbed";
    public static final String localizationText_diagnosis_0x0201 = "SPI communication disturbed";
    public static final String localizationText_diagnosis_0x0202 = "CAN communication disturbed";
    public static final String localizationText_diagnosis_0x0203 = "EtherCAT communication disturbed";
    public static final String localizationText_diagnosis_0x0204 = "STO safety circuit not engaged";
    public static final String localizationText_diagnosis_0x0205 = "I2C communication malfunction";
    public static final String localizationText_diagnosis_0x0206 = "Drive command can not be executed due to intern error (CRC)";

    /**
     * The 0x03 group covers values that are not plausible, from 0x0300 to 0x0308, and values not
     * acquired, from 0x0309 to 0x0311, followed by handshake and position-order messages.
     */
    public static final String localizationText_diagnosis_0x0300 = "controlword not plausible";
    public static final String localizationText_diagnosis_0x0301 = "position values not plausible";
    public static final String localizationText_diagnosis_0x0302 = "force value not plausible";
    public static final String localizationText_diagnosis_0x0303 = "speed value not plausible";
    public static final String localizationText_diagnosis_0x0304 = "tolerance value not plausible";
    public static final String localizationText_diagnosis_0x0305 = "homing command causing an error";
    public static final String localizationText_diagnosis_0x0306 = "device mode not plausible";
    public static final String localizationText_diagnosis_0x0307 = "drive command can not be executed";
    public static final String localizationText_diagnosis_0x0308 = "workpiece number not plausible";
    public static final String localizationText_diagnosis_0x0309 = "teach position not acquired";
    public static final String localizationText_diagnosis_0x030A = "base position not acquired";
    public static final String localizationText_diagnosis_0x030B = "shift position not acquired";
    public static final String localizationText_diagnosis_0x030C = "work position not acquired";
    public static final String localizationText_diagnosis_0x030D = "grip force not acquired";
    public static final String localizationText_diagnosis_0x030E = "drive velocity not acquired";
    public static final String localizationText_diagnosis_0x030F = "teach tolerance not acquired";
    public static final String localizationText_diagnosis_0x0310 = "device mode not acquired";
    public static final String localizationText_diagnosis_0x0311 = "workpiece number not acquired";
    public static final String localizationText_diagnosis_0x0312 = "initial handshake missing";
    public static final String localizationText_diagnosis_0x0313 = "invalid calculated shift position ";
    public static final String localizationText_diagnosis_0x0314 = "base position bigger than work";

    /**
     * The 0x04 group covers movement, sensor, temperature and internal device messages, up to
     * 0x0411.
     */
    public static final String localizationText_diagnosis_0x0400 = "movement too hard";
    public static final String localizationText_diagnosis_0x0401 = "current limit exceeded";
    public static final String localizationText_diagnosis_0x0402 = "movement is blocked";
    public static final String localizationText_diagnosis_0x0403 = "temperature sensor error";
    public static final String localizationText_diagnosis_0x0404 = "jaw position sensor error";
    public static final String localizationText_diagnosis_0x0405 = "time out";
    public static final String localizationText_diagnosis_0x0406 = "system error / internal error";
    public static final String localizationText_diagnosis_0x0407 = "fan speed too low";
    public static final String localizationText_diagnosis_0x0408 = "motor temperature too high";
    public static final String localizationText_diagnosis_0x0409 = "specified FRAM block size exceeded";
    public static final String localizationText_diagnosis_0x040A = "guide rail missing";
    public static final String localizationText_diagnosis_0x040B = "gripper variant parameter not consistent";
    public static final String localizationText_diagnosis_0x040C = "TODO (SEM)";
    public static final String localizationText_diagnosis_0x040D = "TODO (SEM)";
    public static final String localizationText_diagnosis_0x040E = "TODO (SEM)";
    public static final String localizationText_diagnosis_0x040F = "firmware mismatch";
    public static final String localizationText_diagnosis_0x0410 = "gripping function locked";
    public static final String localizationText_diagnosis_0x0411 = "no parameters  written to device";


    // Manual - page things:
    public static final String MPTabName = "Manual";
    // Setup - page things:
    public static final String SetupTabName = "Setup";
    /**
     * SetupGripper1Tab and SetupGripper2Tab repeat the words of OGripper1 and OGripper2, but they
     * are separate fields, so a tab title can change without touching the other captions.
     */
    public static final String SetupGripper1Tab = "Gripper 1";
    public static final String SetupGripper2Tab = "Gripper 2";

    //==================
    //empty string
    public static final String emptyString = "";
}
