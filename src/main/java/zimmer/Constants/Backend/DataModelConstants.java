package zimmer.Constants.Backend;

// this class holds the keys and default values of the data models, used by the DataModelHandler
// Every key is distinct, and distinct from the literal keys the program nodes store
public class DataModelConstants {
	// default values, returned for keys that were never written
	public static final boolean boolInit = false;
	public static final int intInitValue = 0; // also used as an index (manual control view mode)
	public static final double doubleInitValue = 0.0;
	public static final String stringInitValue = "";

	// installation: interface selection
	public static final String ioSelectKey = "ioSelectKey";

	// installation: controller gripper ports and values
	public static final String gripper1GripOutputPort = "gripper1GripOutputPort";
	public static final String gripper1ReleaseOutputPort = "gripper1ReleaseOutputPort";
	public static final String gripper1IsGrippedInputPort = "gripper1IsGrippedInputPort";
	public static final String gripper1IsReleasedInputPort = "gripper1IsReleasedInputPort";
	public static final String gripper2GripOutputPort = "gripper2GripOutputPort";
	public static final String gripper2ReleaseOutputPort = "gripper2ReleaseOutputPort";
	public static final String gripper2IsGrippedInputPort = "gripper2IsGrippedInputPort";
	public static final String gripper2IsReleasedInputPort = "gripper2IsReleasedInputPort";
	public static final String gripper1GripOutputValue = "gripper1GripOutputValue";
	public static final String gripper1ReleaseOutputValue = "gripper1ReleaseOutputValue";
	public static final String gripper1IsGrippedInputValue = "gripper1IsGrippedInputValue";
	public static final String gripper1IsReleasedInputValue = "gripper1IsReleasedInputValue";
	public static final String gripper2GripOutputValue = "gripper2GripOutputValue";
	public static final String gripper2ReleaseOutputValue = "gripper2ReleaseOutputValue";
	public static final String gripper2IsGrippedInputValue = "gripper2IsGrippedInputValue";
	public static final String gripper2IsReleasedInputValue = "gripper2IsReleasedInputValue";

	// installation: tool gripper workpiece window
	public static final String workpiecePositionValue = "workpiecePositionValue";
	public static final String workpiecePositionToleranceValue = "workpiecePositionToleranceValue";

	// program node settings
	public static final String programNumberValue = "programNumberValue";
	public static final String programSettingsValue = "programSettingsValue";
	public static final String programTimeoutSettingsValue = "programTimeoutSettingsValue";
	public static final String programNameValue = "programNameValue";
	public static final String gripperNumberValue = "gripperNumberValue";
	public static final String gripper1NameValue = "gripper1NameValue";
	public static final String gripper2NameValue = "gripper2NameValue";

	// installation: setup of the grippers
	public static final String manualControlPageViewModeKey = "manualControlPageViewModeKey";
	public static final String installationSchemeValue = "installationSchemeValue";
	public static final String controllerGripper1GrippingDirectionKey = "controllerGripper1GrippingDirectionKey";
	public static final String controllerGripper2GrippingDirectionKey = "controllerGripper2GrippingDirectionKey";
	public static final String toolGripperGrippingDirectionKey = "toolGripperGrippingDirectionKey";
	public static final String grippersConfigurationKey = "grippersConfigurationKey";

	// Z_Grip / Z_Release node configurations (JSON strings)
	public static final String gripNodeConfigurationKey = "gripNodeConfigurationKey";
	public static final String releaseNodeConfigurationKey = "releaseNodeConfigurationKey";

	// default JSON documents, in the shapes that are stored
	public static final String grippersConfigurationInitJsonString = "{\"Grippers\":{\"Gripper\":[]}}";
	public static final String gripNodeConfigurationInitJsonString = "{\"GuidezOnRobotGripNodeConfig\":{}}";
	public static final String releaseNodeConfigurationInitJsonString = "{\"GuidezOnRobotReleaseNodeConfig\":{}}";
	public static final String gripNodeWorkpieceParameterInitJsonString = "{\"GuidezOnRobotGripNodeWorkpieceConfig\":{}}";
}
