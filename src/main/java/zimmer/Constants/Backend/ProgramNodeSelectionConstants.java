package zimmer.Constants.Backend;

// this class holds all the constants used in the ProgramNodeSelection
// This constant Class also holds constants shared with the zProgramNode
// Not all values re necessary for both the Selection as the Program
public class ProgramNodeSelectionConstants {
	// the program numbers of each action
	public static final int zGripProgramNumber = 0; // the program number of the Z_Grip program
	public static final int zReleaseProgramNumber = 1; // the program number of the Z_Release program
	public static final int zIsGrippedProgramNumber = 2; // the program number of the Z_is_gripped program
	public static final int zIsReleasedProgramNumber = 3; // the program number of the Z_is_released program
	public static final int zIsClosedProgramNumber = 4; // the program number of the Z_is_closed program
	public static final int zGetStatusProgramNumber = 5; // the program number of the Z_Get_Status

	/**
	 * Valid gripper numbers are 0, 1 and 3; 2 is not assigned. The error values are negative, so
	 * they can never match a valid number.
	 */
	public static final int gripperNumber1 = 0;// the gripper number of the controller gripper -> use by Def_Gripper as int
	public static final int gripperNumber2 = 1; // the gripper number of the controller gripper
	public static final int gripperNumberOnTool = 3; // the gripper number of the tool gripper
	public static final int gripperNumberUnknown = -1; // the gripper number if an error occurred
	
	/**
	 * Both errIO cases lie below -1, so one check for a negative value catches all three error
	 * codes.
	 */
	public static final int gripperNumberUnknownErrIONotSet = -2; // the gripper number if errIO is not set
	public static final int gripperNumberUnknownErrIONotSelected = -3; // the gripper number if errIO is not selected
	
	/**
	 * These selection values start at 1, unlike the gripper numbers above, so they are not
	 * interchangeable with them; 3 equals 1 | 2 for both controller grippers.
	 */
	public static final int selectGripperNumber1 = 1; // displays which gripper was selected for visualization porpuses
	public static final int selectGripperNumber2 = 2;
	public static final int selectGripperNumber1and2 = 3;
	public static final int selectGripperOnTool = 4;
	
	/**
	 * Each name belongs with the program number of the same action above, from Z_Grip with 0 to
	 * Z_Get_Status with 5; keep the two lists in step when adding an action.
	 */
	public static String zGripProgramName = "Z_Grip"; // the name of the Z_Grip program
	public static String zReleaseProgramName = "Z_Release"; // the name of the Z_Release program
	public static String zIsGrippedProgramName = "Z_is_gripped"; // the name of the Z_is_gripped program
	public static String zIsReleasedProgramName = "Z_is_released"; // the name of the Z_is_released program
	public static String zIsClosedProgramName = "Z_is_closed"; // the name of the Z_is_closed program
	public static String zGetStatusProgramName = "Z_Get_Status"; // the name of the Z_Get_Status program
	
	// the different visualization scenarios, which are used to determine which kind of configuration the user has made in the Setup page
	// needed for internal visualization proposes
	public static final int zProgramNodeVisualizationScenarioNoIOTypeSelected = 4096; 
	/**
	 * Together with the value above, these are single bits 12, 13 and 14 (0x1000, 0x2000, 0x4000),
	 * so none overlaps the small scenario numbers 0 and 3 to 6 below.
	 */
	public static final int zProgramNodeVisualizationScenarioToolIONoWorkpiece = 8192; 
	public static final int zProgramNodeVisualizationScenarioMismatchIOTypeSelected = 16384; 
	
	
	/**
	 * These are plain numbers, not bits; 1 and 2 are not used as scenarios, and 0 is the default.
	 */
	public static final int zProgramNodeVisualizationScenarioDigitalIOGripper1NotSet = 3; 
	public static final int zProgramNodeVisualizationScenarioDigitalIOGripper2NotSet = 4; 
	public static final int zProgramNodeVisualizationScenarioToolIoLinkTunnelingInUse = 5; 
	public static final int zProgramNodeVisualizationScenarioDigitalIOInUse = 6; 
	public static final int zProgramNodeVisualizationScenarioDefault = 0; 
	
	/**
	 * 1, 2 and 4 are separate bits and 0 means no defined position, so each position can be tested
	 * with a bit mask.
	 */
	public static final int zProgramNodeVisualizationGripperIsClosed = 1; // needed to visualize that the Gripper is in the Closed position
	public static final int zProgramNodeVisualizationGripperIsReleased = 2; // needed to visualize that the Gripper is in the Released position
	public static final int zProgramNodeVisualizationGripperIsGripped = 4; // needed to visualize that the Gripper is in the Gripped position
	public static final int zProgramNodeVisualizationGripperInUndefinedPosition = 0; // needed to visualize that the Gripper is in an undetermined state
	
	/**
	 * Each setting is its own bit, 1 to 16, so all of them fit in bits 0 to 4 of the 0xFF
	 * parameters field below.
	 */
	public static final int zProgramAdditionalSettingsDisableWaitLoop = 1;
	public static final int zProgramAdditionalSettingsEnableTimeoutForWaitLoop = 2;
	public static final int zProgramAdditionalSettingsEnableTimeoutForCommand = 4;
	public static final int zProgramAdditionalSettingsEnableMotorOnInCommand = 8;
	public static final int zProgramAdditionalSettingsEnableBlockingProgram = 16;
	//OxFF = 11111111
	//OxF00 = 00001111 00000000
	//OxFFFF0000 = 11111111 11111111 00000000 00000000
	public static final int zProgramAdditionalSettingsParametersMask = 0xFF;
	/**
	 * A packed settings value holds flags in bits 0 to 7, a workpiece number 1 to 15 in bits 8 to
	 * 11 and a program number in bits 16 to 31. Example: DisableWaitLoop | EnableTimeoutForCommand
	 * | WorkpieceNumber3 = 0x1 | 0x4 | 0x300 = 0x305, and (0x305 & 0xF00) >> 8 gives workpiece 3.
	 */
	public static final int zProgramAdditionalSettingsWorkpieceNumberMask = 0xF00;
	/**
	 * 0xFFFF0000 sets the sign bit of an int, so extract the program number with >>> 16; a plain
	 * >> 16 turns program numbers from 0x8000 upward negative.
	 */
	public static final int zProgramAdditionalSettingsProgramNumberMask = 0xFFFF0000;
	/**
	 * Workpiece n is n << 8; the four mask bits allow 1 to 15.
	 */
	public static final int zProgramAdditionalSettingsWorkpieceNumber1 = 0x100;
	public static final int zProgramAdditionalSettingsWorkpieceNumber2 = 0x200;
	public static final int zProgramAdditionalSettingsWorkpieceNumber3 = 0x300;
	public static final int zProgramAdditionalSettingsWorkpieceNumber4 = 0x400;
	public static final int zProgramAdditionalSettingsWorkpieceNumber5 = 0x500;
	public static final int zProgramAdditionalSettingsWorkpieceNumber6 = 0x600;
	public static final int zProgramAdditionalSettingsWorkpieceNumber7 = 0x700;
	public static final int zProgramAdditionalSettingsWorkpieceNumber8 = 0x800;
	public static final int zProgramAdditionalSettingsWorkpieceNumber9 = 0x900;
	public static final int zProgramAdditionalSettingsWorkpieceNumber10 = 0xA00;
	public static final int zProgramAdditionalSettingsWorkpieceNumber11 = 0xB00;
	public static final int zProgramAdditionalSettingsWorkpieceNumber12 = 0xC00;
	public static final int zProgramAdditionalSettingsWorkpieceNumber13 = 0xD00;
	public static final int zProgramAdditionalSettingsWorkpieceNumber14 = 0xE00;
	public static final int zProgramAdditionalSettingsWorkpieceNumber15 = 0xF00;
	/**
	 * All fields zero: no flags set and no workpiece selected.
	 */
	public static final int zProgramAdditionalSettingsNone = 0x0;
	
	/**
	 * Card indices run 1 to 8 and do not follow the declaration order of the card names below, so
	 * pair an index with a name by its wording, not its position.
	 */
	public static final int cardZGripOverviewPanelIdx = 1;
	public static final int cardZGripCommandPanelIdx = 2;
	public static final int cardZReleaseOverviewPanelIdx = 3;
	public static final int cardZReleaseCommandPanelIdx = 4;
	public static final int cardZGripWarningPanelIdx = 5;	
	public static final int cardZGripDetailedConfigPanelIdx = 6;
	public static final int cardZReleaseDetailedConfigPanelIdx = 7;	
	public static final int cardZReleaseWarningPanelIdx = 8;	
	
	public static String cardZGripOverviewPanel = "CardZGripOverviewPanel";
	public static String cardZGripCommandPanel = "CardZGripCommandPanel";
	public static String cardZGripWarningPanel = "CardZGripWarningPanel";	
	public static String cardZReleaseOverviewPanel = "CardZReleaseOverviewPanel";
	public static String cardZReleaseCommandPanel = "CardZReleaseCommandPanel";
	public static String cardZReleaseWarningPanel = "CardZReleaseWarningPanel";	
	public static String cardZGripDetailedConfigPanel = "CardZGripDetailedConfigPanel";	
	public static String cardZReleaseDetailedConfigPanel = "CardZReleaseDetailedConfigPanel";
}
