/*
 * Holds English message texts for failures to set, check or read values in a data model. The
 * values covered are tool I/O, the grip and release outputs and is-gripped/is-released inputs of
 * two grippers, workpiece position and its tolerance, gripper number and name, program number and
 * settings, and gripping mode. Each member is a public static String that is not final, so any
 * code can replace a text at runtime and every later read sees the new text. None is a
 * compile-time constant, so callers read the current value rather than a copy fixed when they were
 * compiled. The class holds only these fields.
 */
package zimmer.Constants.Strings.English;

public class DataModelHandlerStrings {
    /**
     * Unlike the next three texts, this one says the value is absent rather than that a set, check
     * or get operation failed.
     */
    public static String ioNotSetInDataModel = "Tool I/O Not set in data model";
    public static String failedToSetIOInDataModel = "Failed to set the specified I/O in the data model.";
    public static String failedToGetIsIOSetInDataModel = "Failed to check if the I/O is set in the data model.";
    public static String failedToGetIOInDataModel = "Failed to get I/O value from the data model.";

    /**
     * Each gripper signal below has six texts in a fixed order: set port, set value, check port is
     * set, get port, check value is set, get value. Gripper 1 has four such signals, the grip and
     * release outputs and the is-gripped and is-released inputs, giving 24 texts in this and the
     * next three groups.
     */
    public static String failedToSetGripGripper1Port = "Failed to set the gripper 1 grip output port in the data model.";
    public static String failedToSetGripGripper1Value = "Failed to set the gripper 1 grip output value in the data model.";
    public static String failedToGetIsGripGripper1PortSetInDataModel = "Failed to check if the gripper 1 grip port is set in the data model.";
    public static String failedToGetGripper1PortInDataModel = "Failed to get the gripper 1 grip port from the data model.";
    public static String failedToGetIsGripGripper1ValueSetInDataModel = "Failed to check if the gripper 1 grip value is set in the data model.";
    public static String failedToGetGripper1ValueInDataModel = "Failed to get the gripper 1 grip value from the data model.";

    public static String failedToSetReleaseGripper1Port = "Failed to set the gripper 1 release output port in the data model.";
    public static String failedToSetReleaseGripper1Value = "Failed to set the gripper 1 release output value in the data model.";
    public static String failedToGetIsReleaseGripper1PortSetInDataModel = "Failed to check if the gripper 1 release port is set in the data model.";
    /**
     * The field name has no Port in it, but the text speaks of the release port; the release value
     * text comes two lines later.
     */
    public static String failedToGetGripper1ReleaseInDataModel = "Failed to get the gripper 1 release port from the data model.";
    public static String failedToGetIsReleaseGripper1ValueSetInDataModel = "Failed to check if the gripper 1 release value is set in the data model.";
    public static String failedToGetGripper1ReleaseValueInDataModel = "Failed to get the gripper 1 release value from the data model.";

    /**
     * For the input signals both the check and the get field names begin failedToGetIsGripped or
     * failedToGetIsReleased, so only the name ending and the text tell which is which.
     */
    public static String failedToSetIsGrippedGripper1Port = "Failed to set the gripper 1 is gripped input port in the data model.";
    public static String failedToSetIsGrippedGripper1Value = "Failed to set the gripper 1 is gripped input value in the data model.";
    public static String failedToGetIsGrippedGripper1PortSetInDataModel = "Failed to check if the gripper 1 is gripped port is set in the data model.";
    public static String failedToGetIsGrippedGripper1Port = "Failed to get the gripper 1 is gripped port from the data model.";
    public static String failedToGetIsGrippedGripper1ValueSetInDataModel = "Failed to check if the gripper 1 is gripped input value is set in the data model.";
    public static String failedToGetIsGrippedGripper1Value = "Failed to get the gripper 1 is gripped input value from the data model.";

    public static String failedToSetIsReleasedGripper1Port = "Failed to set the gripper 1 is released input port in the data model.";
    public static String failedToSetIsReleasedGripper1Value = "Failed to set the gripper 1 is released input value in the data model.";
    public static String failedToGetIsReleasedGripper1PortSetInDataModel = "Failed to check if the gripper 1 is released port is set in the data model.";
    public static String failedToGetIsReleasedGripper1Port = "Failed to get the gripper 1 is released port from the data model.";
    public static String failedToGetIsReleasedGripper1ValueSetInDataModel = "Failed to check if the gripper 1 is released input value is set in the data model.";
    public static String failedToGetIsReleasedGripper1Value = "Failed to get the gripper 1 is released input value from the data model.";

    /**
     * Gripper 2 repeats the 24 gripper 1 texts in the same order with only the number changed. A
     * wording change made to one gripper needs the same change to the other to keep the two sets
     * matching.
     */
    public static String failedToSetGripGripper2Port = "Failed to set the gripper 2 grip output port in the data model.";
    public static String failedToSetGripGripper2Value = "Failed to set the gripper 2 grip output value in the data model.";
    public static String failedToGetIsGripGripper2PortSetInDataModel = "Failed to check if the gripper 2 grip port is set in the data model.";
    public static String failedToGetGripper2PortInDataModel = "Failed to get the gripper 2 grip port from the data model.";
    public static String failedToGetIsGripGripper2ValueSetInDataModel = "Failed to check if the gripper 2 grip value is set in the data model.";
    public static String failedToGetGripper2ValueInDataModel = "Failed to get the gripper 2 grip value from the data model.";

    public static String failedToSetReleaseGripper2Port = "Failed to set the gripper 2 release output port in the data model.";
    public static String failedToSetReleaseGripper2Value = "Failed to set the gripper 2 release output value in the data model.";
    public static String failedToGetIsReleaseGripper2PortSetInDataModel = "Failed to check if the gripper 2 release port is set in the data model.";
    public static String failedToGetGripper2ReleaseInDataModel = "Failed to get the gripper 2 release port from the data model.";
    public static String failedToGetIsReleaseGripper2ValueSetInDataModel = "Failed to check if the gripper 2 release value is set in the data model.";
    public static String failedToGetGripper2ReleaseValueInDataModel = "Failed to get the gripper 2 release value from the data model.";

    public static String failedToSetIsGrippedGripper2Port = "Failed to set the gripper 2 is gripped input port in the data model.";
    public static String failedToSetIsGrippedGripper2Value = "Failed to set the gripper 2 is gripped input value in the data model.";
    public static String failedToGetIsGrippedGripper2PortSetInDataModel = "Failed to check if the gripper 2 is gripped port is set in the data model.";
    public static String failedToGetIsGrippedGripper2Port = "Failed to get the gripper 2 is gripped port from the data model.";
    public static String failedToGetIsGrippedGripper2ValueSetInDataModel = "Failed to check if the gripper 2 is gripped input value is set in the data model.";
    public static String failedToGetIsGrippedGripper2Value = "Failed to get the gripper 2 is gripped input value from the data model.";

    public static String failedToSetIsReleasedGripper2Port = "Failed to set the gripper 2 is released input port in the data model.";
    public static String failedToSetIsReleasedGripper2Value = "Failed to set the gripper 2 is released input value in the data model.";
    public static String failedToGetIsReleasedGripper2PortSetInDataModel = "Failed to check if the gripper 2 is released port is set in the data model.";
    public static String failedToGetIsReleasedGripper2Port = "Failed to get the gripper 2 is released port from the data model.";
    public static String failedToGetIsReleasedGripper2ValueSetInDataModel = "Failed to check if the gripper 2 is released input value is set in the data model.";
    public static String failedToGetIsReleasedGripper2Value = "Failed to get the gripper 2 is released input value from the data model.";

    /**
     * Workpiece position has set, check and not-set texts but no text for a failed get, unlike the
     * gripper number, gripper name, program number and program settings groups that follow.
     */
    public static String failedToSetWorkpiecePosition = "Failed to set the workpiece position in the data model.";
    public static String failedToGetIsWorkpiecePositionSetInDataModel = "Failed to check if the workpiece position is set in the data model.";
    public static String workpiecePositionNotSetInDataModel = "Workpiece position is not set in the data model.";



    /**
     * Gripper number, gripper name, program number and program settings each use the same three
     * texts: failed set, failed check and failed get.
     */
    public static String failedToSetGripperNumber = "Failed to set the gripper number in the data model.";
    public static String failedToGetIsGripperNumberSetInDataModel = "Failed to check if the gripper number is set in the data model.";
    public static String failedToGetGripperNumber = "Failed to get the gripper number from the data model.";

    public static String failedToSetGripperName = "Failed to set the gripper name in the data model.";
    public static String failedToGetIsGripperNameSetInDataModel = "Failed to check if the gripper name is set in the data model.";
    public static String failedToGetGripperName = "Failed to get the gripper name from the data model.";

    public static String failedToSetProgramNumber = "Failed to set the program number in the data model.";
    public static String failedToGetIsProgramNumberSetInDataModel = "Failed to check if the program number is set in the data model.";
    public static String failedToGetProgramNumber = "Failed to get the program number from the data model.";

    public static String failedToSetProgramSettings = "Failed to set the program settings in the data model.";
    public static String failedToGetIsProgramSettingsSetInDataModel = "Failed to check if the program settings is set in the data model.";
    public static String failedToGetProgramSettings = "Failed to get the program settings from the data model.";

    /**
     * These two texts concern reading digital output settings for a whole grip or release command
     * rather than one stored value, and unlike most texts here they end without a full stop.
     */
    public static String failedToGetGripperDigitalOutputSettingsForRelease = "Failed to get the gripper digital output settings for release command";
    public static String failedToGetGripperDigitalOutputSettingsForGrip = "Failed to get the gripper digital output settings for grip command";

    /**
     * Gripping mode follows the set, check and get pattern of the tool I/O texts at the top, but
     * has no separate not-set text.
     */
    public static String failedToSetGrippingModeInDataModel = "Failed to set the specified gripping mode in the data model.";
    public static String failedToGetIsGrippingModeSetInDataModel = "Failed to check if the gripping mode is set in the data model.";
    public static String failedToGetGrippingModeInDataModel = "Failed to get gripping mode value from the data model.";

    /**
     * Tolerance mirrors the workpiece position group: set, check and not-set, with no failed-get
     * text.
     */
    public static String failedToSetWorkpiecePositionTolerance = "Failed to set the workpiece position tolerance in the data model.";
    public static String failedToGetIsWorkpiecePositionToleranceSetInDataModel = "Failed to check if the workpiece position tolerance is set in the data model.";
    public static String workpiecePositionToleranceNotSetInDataModel = "Workpiece position tolerance is not set in the data model.";
}
