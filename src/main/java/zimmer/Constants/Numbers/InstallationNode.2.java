package zimmer.Constants.Numbers;

/**
 * Fixed numbering for the gripper's DIO slots, command codes, status values, job ids and button
 * grids. The numeric groups are kept in separate ranges, so a value can be matched against one
 * group without colliding with another.
 */
public class InstallationNode {
			
	/** default indices of the DIO entries */
	public final static int DEFAULT_INDEX_DIGITAL_OUT_4 = 12;
	/**
	 * Digital outputs 4..7 sit at slots 12..15, so slot = 8 + output number, e.g. output 5 -> 13.
	 */
	public final static int DEFAULT_INDEX_DIGITAL_OUT_5 = 13;
	public final static int DEFAULT_INDEX_DIGITAL_OUT_6 = 14;
	public final static int DEFAULT_INDEX_DIGITAL_OUT_7 = 15;
	/**
	 * Configurable outputs take slots 28..35 (slot = 28 + n). They follow the configurable inputs
	 * at 20..27, so the two blocks must not be shifted into each other.
	 */
	public final static int DEFAULT_INDEX_CONFIG_OUT_0 = 28;
	public final static int DEFAULT_INDEX_CONFIG_OUT_1 = 29;
	public final static int DEFAULT_INDEX_CONFIG_OUT_2 = 30;
	public final static int DEFAULT_INDEX_CONFIG_OUT_3 = 31;
	public final static int DEFAULT_INDEX_CONFIG_OUT_4 = 32;
	public final static int DEFAULT_INDEX_CONFIG_OUT_5 = 33;
	public final static int DEFAULT_INDEX_CONFIG_OUT_6 = 34;
	public final static int DEFAULT_INDEX_CONFIG_OUT_7 = 35;
	/**
	 * Tool inputs occupy slots 16 and 17, between the digital outputs (12..15) and the
	 * configurable inputs (20..27).
	 */
	public final static int DEFAULT_INDEX_TOOL_IN_0 = 16;
	public final static int DEFAULT_INDEX_TOOL_IN_1 = 17;
	/**
	 * Digital inputs map one to one onto slots 0..7.
	 */
	public final static int DEFAULT_INDEX_DIGITAL_IN_0 = 0;
	public final static int DEFAULT_INDEX_DIGITAL_IN_1 = 1;
	public final static int DEFAULT_INDEX_DIGITAL_IN_2 = 2;
	public final static int DEFAULT_INDEX_DIGITAL_IN_3 = 3;
	public final static int DEFAULT_INDEX_DIGITAL_IN_4 = 4;
	public final static int DEFAULT_INDEX_DIGITAL_IN_5 = 5;
	public final static int DEFAULT_INDEX_DIGITAL_IN_6 = 6;
	public final static int DEFAULT_INDEX_DIGITAL_IN_7 = 7;
	public final static int DEFAULT_INDEX_CONFIG_IN_0 = 20;
	public final static int DEFAULT_INDEX_CONFIG_IN_1 = 21;
	public final static int DEFAULT_INDEX_CONFIG_IN_2 = 22;
	public final static int DEFAULT_INDEX_CONFIG_IN_3 = 23;
	public final static int DEFAULT_INDEX_CONFIG_IN_4 = 24;
	public final static int DEFAULT_INDEX_CONFIG_IN_5 = 25;
	public final static int DEFAULT_INDEX_CONFIG_IN_6 = 26;
	public final static int DEFAULT_INDEX_CONFIG_IN_7 = 27;
	/**
	 * Analog IO lists hold 6 entries, so valid analog indices are 0..5.
	 */
	public final static int DEFAULT_ANALOG_IOS_LIST_LENGTH = 6;
	/**
	 * Must stay below DEFAULT_ANALOG_IOS_LIST_LENGTH (6) to index the analog list.
	 */
	public final static int DEFAULT_INDEX_TOOL_ANALOG_IN_0 = 4;
	
	/** Commands */
	public final static int _CMD_STILL_PENDING_ = -2;
	/**
	 * The "pending" (-2) and "none" (-1) markers are negative, so they can never equal a real
	 * command code, which starts at 1.
	 */
	public final static int _CMD_NONE_ = -1;
	public final static int _CMD_RELEASE_ = 1;
	public final static int _CMD_GRIP_ = 2;
	public final static int _CMD_RESET_ = 3;
	public final static int _CMD_MOTOR_ON_OFF_ = 4;
	public final static int _CMD_ERROR_WARNING_ = 5;
	public final static int _CMD_HOMING_ = 6;
	public final static int _CMD_WP_0_ = 7;
	public final static int _CMD_WP_1_ = 8;
	public final static int _CMD_WP_2_ = 9;
	public final static int _CMD_WP_3_ = 10;
	public final static int _CMD_TEACH_ADJ_ = 11;
	public final static int _CMD_VACUUM_ = 12;
	public final static int _CMD_DROP_OFF_ = 14;
	public final static int _CMD_FREEDRIVE_ENABLE_ = 15;
	public final static int _CMD_INIT_MATCH_CHANGE_ = 17;
	public final static int _CMD_GRIP_MOVE_JAWS_TO_MAX_ = 18;
	public final static int _CMD_GRIP_MOVE_JAWS_TO_MIN_ = 19;
	public final static int _CMD_RELEASE_MOVE_JAWS_TO_MAX_ = 20;
	public final static int _CMD_RELEASE_MOVE_JAWS_TO_MIN_ = 21;
	public final static int _CMD_IOL_PD_OUT_CW_0x100 = 22;
	public final static int _CMD_IOL_PD_OUT_CW_0x200 = 23;
	public final static int _CMD_GRIP_STOP_MOVE_JAWS_TO_MAX_ = 24;
	public final static int _CMD_GRIP_STOP_MOVE_JAWS_TO_MIN_ = 25;
	public final static int _CMD_RELEASE_STOP_MOVE_JAWS_TO_MAX_ = 26;
	public final static int _CMD_RELEASE_STOP_MOVE_JAWS_TO_MIN_ = 27;
	public final static int _CMD_GRIP_WAIT_FOR_STOP_MOVE_JAWS_TO_MAX_ = 28;
	public final static int _CMD_GRIP_WAIT_FOR_STOP_MOVE_JAWS_TO_MIN_ = 29;
	public final static int _CMD_RELEASE_WAIT_FOR_STOP_MOVE_JAWS_TO_MAX_ = 30;
	public final static int _CMD_RELEASE_WAIT_FOR_STOP_MOVE_JAWS_TO_MIN_ = 31;
	public final static int _CMD_MOTOR_ON_ = 32;
	public final static int _CMD_MOTOR_OFF_ = 33;
	public final static int _CMD_RESTORE_DEVICE_MODE_ = 34;
	public final static int _CMD_DO_HOMING_ = 35;
	public final static int _CMD_WAIT_FOR_HOMING_DONE_ = 36;
	public final static int _CMD_HOMING_MOTOR_OFF_ = 37;
	public final static int _CMD_RESET_DIRECTION_FLAG_ = 38;
	public final static int _CMD_RESET_ERROR_ = 39;
	public final static int _CMD_RESET_GRIPPER_ = 40;
	
	/** Status values */
	public final static int _STAT_IS_GRIPED_ = 102;
	/**
	 * Status values run from 100 to 117, above the highest command code (40), so a status is never
	 * mistaken for a command.
	 */
	public final static int _STAT_IS_RELEASED_ = 100;
	public final static int _STAT_IS_CLOSED_ = 101;
	public final static int _STAT_IS_UNDEF_POS_ = 103;
	public final static int _STAT_ERROR_ = 104;
	public final static int _STAT_MOTOR_ON_ = 105;
	public final static int _STAT_HOMING_OK_ = 106;
	public final static int _STAT_ACT_WP_0_ = 107;
	public final static int _STAT_ACT_WP_1_ = 108;
	public final static int _STAT_ACT_WP_2_ = 109;
	public final static int _STAT_ACT_WP_3_ = 110;
	public final static int _STAT_IS_PART_DETACHED_ = 111;
	public final static int _STAT_IS_PART_PRESENT_ = 112;
	public final static int _STAT_FREEDRIVE_DESIRED_ = 115;
	public final static int _STAT_IS_READY_ = 116;
	public final static int _STAT_IS_MATCH_CHANGE_DONE_ = 117;
	
	/** job ids */
	public final static int _JOB_ID_NONE_ = -1;
	/**
	 * Job ids are numbered apart from command codes, even for the same action. Homing is command 6
	 * but job 5, and vacuum is command 12 but job 11, so the two must not be interchanged.
	 */
	public final static int _JOB_ID_RELEASE_ = 1;
	public final static int _JOB_ID_GRIP_ = 2;
	public final static int _JOB_ID_RESET_ = 3;
	public final static int _JOB_ID_MOTOR_ON_ = 4;
	/**
	 * Motor off reuses motor on's number plus 200 (4 -> 204). Change-workpiece is likewise 206
	 * next to workpiece job 6.
	 */
	public final static int _JOB_ID_MOTOR_OFF_ = 204;
	public final static int _JOB_ID_HOMING_ = 5;
	public final static int _JOB_ID_CHANGE_WP_ = 206;
	public final static int _JOB_ID_WP_0_ = 6;
	public final static int _JOB_ID_WP_1_ = 7;
	public final static int _JOB_ID_WP_2_ = 8;
	public final static int _JOB_ID_WP_3_ = 9;
	public final static int _JOB_ID_TEACH_ADJ_ = 10;
	/**
	 * Each "is ..." job id equals the matching status value (gripped 102, released 100, ready
	 * 116), so a status can be used directly as its query job id.
	 */
	public final static int _JOB_ID_IS_GRIPED_ = 102;
	public final static int _JOB_ID_IS_RELEASED_ = 100;
	public final static int _JOB_ID_IS_CLOSED_ = 101;
	public final static int _JOB_ID_IS_UNDEF_POS_ = 103;
	public final static int _JOB_ID_IS_ERROR_ = 104;
	public final static int _JOB_ID_IS_MOTOR_ON_ = 105;
	public final static int _JOB_ID_IS_HOMING_OK_ = 106;
	public final static int _JOB_ID_IS_ACT_WP_0_ = 107;
	public final static int _JOB_ID_IS_ACT_WP_1_ = 108;
	public final static int _JOB_ID_IS_ACT_WP_2_ = 109;
	public final static int _JOB_ID_IS_ACT_WP_3_ = 110;
	public final static int _JOB_ID_IS_HOMING_SUCCESS_ = 208;
	public final static int _JOB_ID_IS_WP_CHANGED_ = 209;
	public final static int _JOB_ID_VACUUM_ = 11;
	public final static int _JOB_ID_DROP_OFF_ = 12;
	public final static int _JOB_ID_ERROR_WARNING_ON_ = 14;
	public final static int _JOB_ID_ERROR_WARNING_OFF_ = 15;
	public final static int _JOB_ID_IS_PART_DETACHED_ = 111;
	public final static int _JOB_ID_IS_PART_PRESENT_ = 112;
	public final static int _JOB_ID_IS_READY_ = 116;
	public final static int _JOB_ID_MATCH_START_CHANGE_ = 210;
	public final static int _JOB_ID_IS_MATCH_DONE_ = 211;

	/** 
	 * GRIPPER  ------------------------------------------------------------------------------------------
	 */
	public enum advancedOnlyGripperCommandBtnLayout {
		/**
		 * Buttons lie on a 2 x 6 grid, where btnPosX is the row (0..1) and btnPosY the column
		 * (0..5). Every cell gets exactly one entry, so labels come from
		 * E_DIO_TYPE.dioDisplayedName and follow its text.
		 */
		BTN_COMMAND_GRIP 		(0,0,E_DIO_TYPE.cmdGrip.dioDisplayedName,			true,E_DIO_TYPE.cmdGrip),
		BTN_COMMAND_RELEASE 	(0,1,E_DIO_TYPE.cmdRelease.dioDisplayedName,		true,E_DIO_TYPE.cmdRelease),
		BTN_COMMAND_RESET 		(0,2,E_DIO_TYPE.cmdReset.dioDisplayedName,			true,E_DIO_TYPE.cmdReset),
		BTN_COMMAND_MOTOR_ON 	(0,3,E_DIO_TYPE.cmdMotorOnOff.dioDisplayedName,		true,E_DIO_TYPE.cmdMotorOnOff),
		BTN_COMMAND_HOMING 		(0,4,E_DIO_TYPE.cmdHoming.dioDisplayedName,			true,E_DIO_TYPE.cmdHoming),
		/**
		 * This filler keeps the grid complete. It is hidden, has an empty label and has no DIO
		 * type.
		 */
		BTN_COMMAND_DUMMY5 		(0,5,"",										false,E_DIO_TYPE.NONE),
		BTN_COMMAND_WP_BIT0 	(1,0,E_DIO_TYPE.cmdWorkpieceBit0.dioDisplayedName, 	true,E_DIO_TYPE.cmdWorkpieceBit0),
		BTN_COMMAND_WP_BIT1 	(1,1,E_DIO_TYPE.cmdWorkpieceBit1.dioDisplayedName, 	true,E_DIO_TYPE.cmdWorkpieceBit1),
		BTN_COMMAND_WP_BIT2 	(1,2,E_DIO_TYPE.cmdWorkpieceBit2.dioDisplayedName, 	true,E_DIO_TYPE.cmdWorkpieceBit2),
		BTN_COMMAND_WP_BIT3 	(1,3,E_DIO_TYPE.cmdWorkpieceBit3.dioDisplayedName, 	true,E_DIO_TYPE.cmdWorkpieceBit3),
		BTN_COMMAND_DUMMY10 	(1,4,"",										false,E_DIO_TYPE.NONE),
		BTN_COMMAND_DUMMY11 	(1,5,"",										false,E_DIO_TYPE.NONE),
		;
		private final int btnPosX;
		private final int btnPosY;
		private final String btnLabel;
		private final boolean btnIsVisible;
		private final E_DIO_TYPE dioType;
			
		/**
		 * The isVisible argument is stored as btnIsVisible.
		 */
		advancedOnlyGripperCommandBtnLayout(int btnPosX, int btnPosY, String btnLabel, boolean isVisible, E_DIO_TYPE dioType) {
			this.btnPosX = btnPosX;
			this.btnPosY = btnPosY;
			this.btnLabel = btnLabel;
			this.btnIsVisible = isVisible;
			this.dioType = dioType;
		}
		public int btnPosX() {return btnPosX;}
		public int btnPosY() {return btnPosY;}
		public String btnLabel() {return btnLabel;}
		public boolean btnIsVisible() {return btnIsVisible;}
		public E_DIO_TYPE getDioType() {return dioType;}
	}
	
	/**
	 * Same 2 x 6 grid as the command buttons, filled with status signals instead. Motor-on and
	 * homing-ok take the two cells the command grid leaves empty.
	 */
	public enum advancedOnlyGripperStatusBtnLayout {
		BTN_STATUS_IS_CLOSED 	(0,0,E_DIO_TYPE.statIsClosed.dioDisplayedName,			true,E_DIO_TYPE.statIsClosed),
		BTN_STATUS_IS_RELEASED 	(0,1,E_DIO_TYPE.statIsReleased.dioDisplayedName,		true,E_DIO_TYPE.statIsReleased),
		BTN_STATUS_IS_GRIPPED 	(0,2,E_DIO_TYPE.statIsGripped.dioDisplayedName,			true,E_DIO_TYPE.statIsGripped),
		BTN_STATUS_ON_UNDEF_POS (0,3,E_DIO_TYPE.statUndefinedPos.dioDisplayedName,		true,E_DIO_TYPE.statUndefinedPos),
		BTN_STATUS_ERROR 		(0,4,E_DIO_TYPE.statError.dioDisplayedName,				true,E_DIO_TYPE.statError),
		BTN_STATUS_DUMMY5 		(0,5,"",										false,E_DIO_TYPE.NONE),
		BTN_STATUS_WP_BIT0 		(1,0,E_DIO_TYPE.statActWorkpieceBit0.dioDisplayedName, 	true,E_DIO_TYPE.statActWorkpieceBit0),
		BTN_STATUS_WP_BIT1 		(1,1,E_DIO_TYPE.statActWorkpieceBit1.dioDisplayedName, 	true,E_DIO_TYPE.statActWorkpieceBit1),
		BTN_STATUS_WP_BIT2 		(1,2,E_DIO_TYPE.statActWorkpieceBit2.dioDisplayedName, 	true,E_DIO_TYPE.statActWorkpieceBit2),
		BTN_STATUS_WP_BIT3 		(1,3,E_DIO_TYPE.statActWorkpieceBit3.dioDisplayedName, 	true,E_DIO_TYPE.statActWorkpieceBit3),
		BTN_STATUS_MOTOR_ON 	(1,4,E_DIO_TYPE.statMotorOn.dioDisplayedName, 			true,E_DIO_TYPE.statMotorOn),
		BTN_STATUS_HOMING_OK 	(1,5,E_DIO_TYPE.statHomingOK.dioDisplayedName,			true,E_DIO_TYPE.statHomingOK),
		;
		private final int btnPosX;
		private final int btnPosY;
		private final String btnLabel;
		private final boolean btnIsVisible;
		private final E_DIO_TYPE dioType;
			
		advancedOnlyGripperStatusBtnLayout(int btnPosX, int btnPosY, String btnLabel, boolean isVisible, E_DIO_TYPE dioType) {
			this.btnPosX = btnPosX;
			this.btnPosY = btnPosY;
			this.btnLabel = btnLabel;
			this.btnIsVisible = isVisible;
			this.dioType = dioType;
		}
		public int btnPosX() {return btnPosX;}
		public int btnPosY() {return btnPosY;}
		public String btnLabel() {return btnLabel;}
		public boolean btnIsVisible() {return btnIsVisible;}
		public E_DIO_TYPE getDioType() {return dioType;}
	}
	/** 
	 * MATCH BUTTONS ----------------------------------------------------------------------------------------
	 */
	public enum matchOnlyGripperCommandBtnLayout {
		/**
		 * The match grid places release before grip, the reverse of the advanced grid. A cell
		 * position therefore names a different button per layout.
		 */
		BTN_COMMAND_RELEASE 	(0,0,E_DIO_TYPE.cmdRelease.dioDisplayedName,										true,E_DIO_TYPE.cmdRelease),
		BTN_COMMAND_GRIP 		(0,1,E_DIO_TYPE.cmdGrip.dioDisplayedName,											true,E_DIO_TYPE.cmdGrip),
		/**
		 * One button stands for two signals, so the label joins both names with " | ". Only the
		 * first signal is stored as dioType.
		 */
		BTN_COMMAND_RESET 		(0,2,E_DIO_TYPE.cmdReset.dioDisplayedName + " | " + E_DIO_TYPE.cmdErrorWarningSwitch.dioDisplayedName,			true,E_DIO_TYPE.cmdReset),
		BTN_COMMAND_MOTOR_ON 	(0,3,E_DIO_TYPE.cmdMotorOnOff.dioDisplayedName, 									true,E_DIO_TYPE.cmdMotorOnOff),
		BTN_COMMAND_HOMING 		(0,4,E_DIO_TYPE.cmdHoming.dioDisplayedName + " | " + E_DIO_TYPE.cmdFreedriveEnable.dioDisplayedName,		true,E_DIO_TYPE.cmdHoming),
		/**
		 * This entry is hidden but still bound to cmdMatchInitStart, unlike the advanced filler.
		 * Code that walks entries by DIO type reaches it regardless of visibility.
		 */
		BTN_COMMAND_DUMMY5 		(0,5,"",																	false,E_DIO_TYPE.cmdMatchInitStart),
		BTN_COMMAND_WP_BIT0 	(1,0,E_DIO_TYPE.cmdWorkpieceBit0.dioDisplayedName, 	true,E_DIO_TYPE.cmdWorkpieceBit0),
		BTN_COMMAND_WP_BIT1 	(1,1,E_DIO_TYPE.cmdWorkpieceBit1.dioDisplayedName, 	true,E_DIO_TYPE.cmdWorkpieceBit1),
		BTN_COMMAND_WP_BIT2 	(1,2,E_DIO_TYPE.cmdWorkpieceBit2.dioDisplayedName, 	true,E_DIO_TYPE.cmdWorkpieceBit2),
		BTN_COMMAND_WP_BIT3 	(1,3,E_DIO_TYPE.cmdWorkpieceBit3.dioDisplayedName, 	true,E_DIO_TYPE.cmdWorkpieceBit3),
		BTN_COMMAND_DUMMY10 	(1,4,"",												false,E_DIO_TYPE.NONE),
		BTN_COMMAND_DUMMY11 	(1,5,"",												false,E_DIO_TYPE.NONE),
		;
		private final int btnPosX;
		private final int btnPosY;
		private final String btnLabel;
		private final boolean btnIsVisible;
		private final E_DIO_TYPE dioType;
					
		matchOnlyGripperCommandBtnLayout(int btnPosX, int btnPosY, String btnLabel, boolean isVisible, E_DIO_TYPE dioType) {
			this.btnPosX = btnPosX;
			this.btnPosY = btnPosY;
			this.btnLabel = btnLabel;
			this.btnIsVisible = isVisible;
			this.dioType = dioType;
		}
		public int btnPosX() {return btnPosX;}
		public int btnPosY() {return btnPosY;}
		public String btnLabel() {return btnLabel;}
		public boolean btnIsVisible() {return btnIsVisible;}
		public E_DIO_TYPE getDioType() {return dioType;}
	}
	
	public enum matchOnlyGripperStatusBtnLayout {
		/**
		 * The second half of this label is literal text rather than a dioDisplayedName, so
		 * renaming the part-detached signal does not change it.
		 */
		BTN_STATUS_IS_RELEASED 	(0,0,E_DIO_TYPE.statIsReleased.dioDisplayedName + " | PartDetached",			true,E_DIO_TYPE.statIsReleased),
		BTN_STATUS_IS_GRIPPED 	(0,1,E_DIO_TYPE.statIsGripped.dioDisplayedName + " | PartPresent",			true,E_DIO_TYPE.statIsGripped),
		BTN_STATUS_IS_CLOSED 	(0,2,E_DIO_TYPE.statIsClosed.dioDisplayedName + " | " + E_DIO_TYPE.statFreedriveDesired.dioDisplayedName,		true,E_DIO_TYPE.statIsClosed),
		BTN_STATUS_ON_UNDEF_POS (0,3,E_DIO_TYPE.statUndefinedPos.dioDisplayedName + " | " + E_DIO_TYPE.statIsReady.dioDisplayedName,				true,E_DIO_TYPE.statUndefinedPos),
		BTN_STATUS_ERROR 		(0,4,E_DIO_TYPE.statError.dioDisplayedName,				true,E_DIO_TYPE.statError),
		/**
		 * This entry is hidden but bound to statIsMatchDone, the status counterpart of the hidden
		 * match-init command slot.
		 */
		BTN_STATUS_DUMMY5 		(0,5,"",										false,E_DIO_TYPE.statIsMatchDone),
		BTN_STATUS_WP_BIT0 		(1,0,E_DIO_TYPE.statActWorkpieceBit0.dioDisplayedName, 	true,E_DIO_TYPE.statActWorkpieceBit0),
		BTN_STATUS_WP_BIT1 		(1,1,E_DIO_TYPE.statActWorkpieceBit1.dioDisplayedName, 	true,E_DIO_TYPE.statActWorkpieceBit1),
		BTN_STATUS_WP_BIT2 		(1,2,E_DIO_TYPE.statActWorkpieceBit2.dioDisplayedName, 	true,E_DIO_TYPE.statActWorkpieceBit2),
		BTN_STATUS_WP_BIT3 		(1,3,E_DIO_TYPE.statActWorkpieceBit3.dioDisplayedName, 	true,E_DIO_TYPE.statActWorkpieceBit3),
		BTN_STATUS_MOTOR_ON 	(1,4,E_DIO_TYPE.statMotorOn.dioDisplayedName, 			true,E_DIO_TYPE.statMotorOn),
		BTN_STATUS_HOMING_OK 	(1,5,E_DIO_TYPE.statHomingOK.dioDisplayedName,			true,E_DIO_TYPE.statHomingOK),
		;
		private final int btnPosX;
		private final int btnPosY;
		private final String btnLabel;
		private final boolean btnIsVisible;
		private final E_DIO_TYPE dioType;
			
		matchOnlyGripperStatusBtnLayout(int btnPosX, int btnPosY, String btnLabel, boolean isVisible, E_DIO_TYPE dioType) {
			this.btnPosX = btnPosX;
			this.btnPosY = btnPosY;
			this.btnLabel = btnLabel;
			this.btnIsVisible = isVisible;
			this.dioType = dioType;
		}
		public int btnPosX() {return btnPosX;}
		public int btnPosY() {return btnPosY;}
		public String btnLabel() {return btnLabel;}
		public boolean btnIsVisible() {return btnIsVisible;}
		public E_DIO_TYPE getDioType() {return dioType;}
	}
}
