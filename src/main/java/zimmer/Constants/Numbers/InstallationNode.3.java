package zimmer.Constants.Numbers;

/*
 * Nested enums describing button layouts for grippers, with each button's grid
 * position, label, visibility and the DIO type it maps to.
 */
public class InstallationNode {

	/**
	 * Every layout enum in this class fills the same grid, btnPosX 0 to 1 by btnPosY 0 to 5, with
	 * exactly one constant per cell, so each has 12 constants. A cell with nothing to show still
	 * gets a constant with an empty label, btnIsVisible false and E_DIO_TYPE.NONE. To add a
	 * button, replace one of these placeholders; adding a new constant would put two constants in
	 * one cell.
	 */
	public enum schmalzOnlyGripperCommandBtnLayout {
		/**
		 * Each visible label is read from the dioDisplayedName of the same E_DIO_TYPE constant
		 * passed as dioType, so a button's text and its signal stay paired. Take both arguments
		 * from one constant.
		 */
		BTN_COMMAND_RELEASE(0, 0, E_DIO_TYPE.cmdRelease.dioDisplayedName, true, E_DIO_TYPE.cmdRelease),
		BTN_COMMAND_GRIP(0, 1, E_DIO_TYPE.cmdGrip.dioDisplayedName, true, E_DIO_TYPE.cmdGrip),
		BTN_COMMAND_FREEDRIVE(0, 2, E_DIO_TYPE.cmdFreedriveEnable.dioDisplayedName, true,
				E_DIO_TYPE.cmdFreedriveEnable),
		BTN_COMMAND_ERROR_WARNING(0, 3, E_DIO_TYPE.cmdErrorWarningSwitch.dioDisplayedName, true,
				E_DIO_TYPE.cmdErrorWarningSwitch),
		/**
		 * Placeholders keep every cell occupied, so the full 2 by 6 grid is always represented.
		 */
		BTN_COMMAND_DUMMY4(0, 4, "", false, E_DIO_TYPE.NONE), BTN_COMMAND_DUMMY5(0, 5, "", false, E_DIO_TYPE.NONE),

		/**
		 * Workpiece bit buttons take btnPosX 1 with btnPosY equal to the bit number:
		 * cmdWorkpieceBit2 sits at (1, 2), and bits 0 to 3 fill btnPosY 0 to 3.
		 */
		BTN_COMMAND_WP_BIT0(1, 0, E_DIO_TYPE.cmdWorkpieceBit0.dioDisplayedName, true, E_DIO_TYPE.cmdWorkpieceBit0),
		BTN_COMMAND_WP_BIT1(1, 1, E_DIO_TYPE.cmdWorkpieceBit1.dioDisplayedName, true, E_DIO_TYPE.cmdWorkpieceBit1),
		BTN_COMMAND_WP_BIT2(1, 2, E_DIO_TYPE.cmdWorkpieceBit2.dioDisplayedName, true, E_DIO_TYPE.cmdWorkpieceBit2),
		BTN_COMMAND_WP_BIT3(1, 3, E_DIO_TYPE.cmdWorkpieceBit3.dioDisplayedName, true, E_DIO_TYPE.cmdWorkpieceBit3),
		BTN_COMMAND_DUMMY10(1, 4, "", false, E_DIO_TYPE.NONE), BTN_COMMAND_DUMMY11(1, 5, "", false, E_DIO_TYPE.NONE);

		private final int btnPosX;
		private final int btnPosY;
		private final String btnLabel;
		private final boolean btnIsVisible;
		private final E_DIO_TYPE dioType;

		private schmalzOnlyGripperCommandBtnLayout(int btnPosX, int btnPosY, String btnLabel, boolean btnIsVisible,
				E_DIO_TYPE dioType) {
			this.btnPosX = btnPosX;
			this.btnPosY = btnPosY;
			this.btnLabel = btnLabel;
			this.btnIsVisible = btnIsVisible;
			this.dioType = dioType;
		}

		public int btnPosX() {
			return this.btnPosX;
		}

		public int btnPosY() {
			return this.btnPosY;
		}

		public String btnLabel() {
			return this.btnLabel;
		}

		public boolean btnIsVisible() {
			return this.btnIsVisible;
		}

		/**
		 * Placeholder constants return E_DIO_TYPE.NONE here, so this method alone does not tell a
		 * real button from an empty cell.
		 */
		public E_DIO_TYPE getDioType() {
			return this.dioType;
		}
	}

	/**
	 * This mirrors the command layout of the same gripper. The workpiece bit status buttons use
	 * the same cells, (1, 0) to (1, 3), as the command bits. Column btnPosX 0 has five visible
	 * entries against four on the command side.
	 */
	public enum schmalzOnlyGripperStatusBtnLayout {
		BTN_STATUS_PART_DETACHED(0, 0, E_DIO_TYPE.statPartDetached.dioDisplayedName, true,
				E_DIO_TYPE.statPartDetached),
		BTN_STATUS_PART_PRESENT(0, 1, E_DIO_TYPE.statPartPresent.dioDisplayedName, true, E_DIO_TYPE.statPartPresent),
		BTN_STATUS_FREEDRIVE(0, 2, E_DIO_TYPE.statFreedriveDesired.dioDisplayedName, true,
				E_DIO_TYPE.statFreedriveDesired),
		BTN_STATUS_IS_READY(0, 3, E_DIO_TYPE.statIsReady.dioDisplayedName, true, E_DIO_TYPE.statIsReady),
		BTN_STATUS_ERROR(0, 4, E_DIO_TYPE.statError.dioDisplayedName, true, E_DIO_TYPE.statError),
		BTN_STATUS_DUMMY5(0, 5, "", false, E_DIO_TYPE.NONE),

		BTN_STATUS_WP_BIT0(1, 0, E_DIO_TYPE.statActWorkpieceBit0.dioDisplayedName, true,
				E_DIO_TYPE.statActWorkpieceBit0),
		BTN_STATUS_WP_BIT1(1, 1, E_DIO_TYPE.statActWorkpieceBit1.dioDisplayedName, true,
				E_DIO_TYPE.statActWorkpieceBit1),
		BTN_STATUS_WP_BIT2(1, 2, E_DIO_TYPE.statActWorkpieceBit2.dioDisplayedName, true,
				E_DIO_TYPE.statActWorkpieceBit2),
		BTN_STATUS_WP_BIT3(1, 3, E_DIO_TYPE.statActWorkpieceBit3.dioDisplayedName, true,
				E_DIO_TYPE.statActWorkpieceBit3),
		BTN_STATUS_DUMMY10(1, 4, "", false, E_DIO_TYPE.NONE), BTN_STATUS_DUMMY11(1, 5, "", false, E_DIO_TYPE.NONE);

		private final int btnPosX;
		private final int btnPosY;
		private final String btnLabel;
		private final boolean btnIsVisible;
		private final E_DIO_TYPE dioType;

		private schmalzOnlyGripperStatusBtnLayout(int btnPosX, int btnPosY, String btnLabel, boolean btnIsVisible,
				E_DIO_TYPE dioType) {
			this.btnPosX = btnPosX;
			this.btnPosY = btnPosY;
			this.btnLabel = btnLabel;
			this.btnIsVisible = btnIsVisible;
			this.dioType = dioType;
		}

		public int btnPosX() {
			return this.btnPosX;
		}

		public int btnPosY() {
			return this.btnPosY;
		}

		public String btnLabel() {
			return this.btnLabel;
		}

		public boolean btnIsVisible() {
			return this.btnIsVisible;
		}

		public E_DIO_TYPE getDioType() {
			return this.dioType;
		}
	}

	/**
	 * The btnPosX 0 cells match schmalzOnlyGripperCommandBtnLayout. Every btnPosX 1 cell is a
	 * placeholder, so this layout shows no workpiece bit buttons.
	 */
	public enum schmalzGripperCommandBtnLayout {
		BTN_COMMAND_RELEASE(0, 0, E_DIO_TYPE.cmdRelease.dioDisplayedName, true, E_DIO_TYPE.cmdRelease),
		BTN_COMMAND_GRIP(0, 1, E_DIO_TYPE.cmdGrip.dioDisplayedName, true, E_DIO_TYPE.cmdGrip),
		BTN_COMMAND_FREEDRIVE(0, 2, E_DIO_TYPE.cmdFreedriveEnable.dioDisplayedName, true,
				E_DIO_TYPE.cmdFreedriveEnable),
		BTN_COMMAND_ERROR_WARNING(0, 3, E_DIO_TYPE.cmdErrorWarningSwitch.dioDisplayedName, true,
				E_DIO_TYPE.cmdErrorWarningSwitch),
		BTN_COMMAND_DUMMY4(0, 4, "", false, E_DIO_TYPE.NONE), BTN_COMMAND_DUMMY5(0, 5, "", false, E_DIO_TYPE.NONE),

		BTN_COMMAND_DUMMY6(1, 0, "", false, E_DIO_TYPE.NONE), BTN_COMMAND_DUMMY7(1, 1, "", false, E_DIO_TYPE.NONE),
		BTN_COMMAND_DUMMY8(1, 2, "", false, E_DIO_TYPE.NONE), BTN_COMMAND_DUMMY9(1, 3, "", false, E_DIO_TYPE.NONE),
		BTN_COMMAND_DUMMY10(1, 4, "", false, E_DIO_TYPE.NONE), BTN_COMMAND_DUMMY11(1, 5, "", false, E_DIO_TYPE.NONE);

		private final int btnPosX;
		private final int btnPosY;
		private final String btnLabel;
		private final boolean btnIsVisible;
		private final E_DIO_TYPE dioType;

		private schmalzGripperCommandBtnLayout(int btnPosX, int btnPosY, String btnLabel, boolean btnIsVisible,
				E_DIO_TYPE dioType) {
			this.btnPosX = btnPosX;
			this.btnPosY = btnPosY;
			this.btnLabel = btnLabel;
			this.btnIsVisible = btnIsVisible;
			this.dioType = dioType;
		}

		public int btnPosX() {
			return this.btnPosX;
		}

		public int btnPosY() {
			return this.btnPosY;
		}

		public String btnLabel() {
			return this.btnLabel;
		}

		public boolean btnIsVisible() {
			return this.btnIsVisible;
		}

		public E_DIO_TYPE getDioType() {
			return this.dioType;
		}
	}

	/**
	 * The btnPosX 0 cells match schmalzOnlyGripperStatusBtnLayout, but all btnPosX 1 cells are
	 * placeholders, so no workpiece bit status is shown.
	 */
	public enum schmalzGripperStatusBtnLayout {
		BTN_STATUS_PART_DETACHED(0, 0, E_DIO_TYPE.statPartDetached.dioDisplayedName, true,
				E_DIO_TYPE.statPartDetached),
		BTN_STATUS_PART_PRESENT(0, 1, E_DIO_TYPE.statPartPresent.dioDisplayedName, true, E_DIO_TYPE.statPartPresent),
		BTN_STATUS_FREEDRIVE(0, 2, E_DIO_TYPE.statFreedriveDesired.dioDisplayedName, true,
				E_DIO_TYPE.statFreedriveDesired),
		BTN_STATUS_IS_READY(0, 3, E_DIO_TYPE.statIsReady.dioDisplayedName, true, E_DIO_TYPE.statIsReady),
		BTN_STATUS_ERROR(0, 4, E_DIO_TYPE.statError.dioDisplayedName, true, E_DIO_TYPE.statError),
		BTN_STATUS_DUMMY5(0, 5, "", false, E_DIO_TYPE.NONE),

		BTN_STATUS_DUMMY6(1, 0, "", false, E_DIO_TYPE.NONE), BTN_STATUS_DUMMY7(1, 1, "", false, E_DIO_TYPE.NONE),
		BTN_STATUS_DUMMY8(1, 2, "", false, E_DIO_TYPE.NONE), BTN_STATUS_DUMMY9(1, 3, "", false, E_DIO_TYPE.NONE),
		BTN_STATUS_DUMMY10(1, 4, "", false, E_DIO_TYPE.NONE), BTN_STATUS_DUMMY11(1, 5, "", false, E_DIO_TYPE.NONE);

		private final int btnPosX;
		private final int btnPosY;
		private final String btnLabel;
		private final boolean btnIsVisible;
		private final E_DIO_TYPE dioType;

		private schmalzGripperStatusBtnLayout(int btnPosX, int btnPosY, String btnLabel, boolean btnIsVisible,
				E_DIO_TYPE dioType) {
			this.btnPosX = btnPosX;
			this.btnPosY = btnPosY;
			this.btnLabel = btnLabel;
			this.btnIsVisible = btnIsVisible;
			this.dioType = dioType;
		}

		public int btnPosX() {
			return this.btnPosX;
		}

		public int btnPosY() {
			return this.btnPosY;
		}

		public String btnLabel() {
			return this.btnLabel;
		}

		public boolean btnIsVisible() {
			return this.btnIsVisible;
		}

		public E_DIO_TYPE getDioType() {
			return this.dioType;
		}
	}

	/**
	 * Grip is at (0, 0) and release at (0, 1), the reverse of the schmalz layouts. Code that picks
	 * a button by cell rather than by dioType gets a different signal here.
	 */
	public enum basicOnlyGripperCommandBtnLayout {
		BTN_COMMAND_GRIP(0, 0, E_DIO_TYPE.cmdGrip.dioDisplayedName, true, E_DIO_TYPE.cmdGrip),
		BTN_COMMAND_RELEASE(0, 1, E_DIO_TYPE.cmdRelease.dioDisplayedName, true, E_DIO_TYPE.cmdRelease),
		BTN_COMMAND_RESET(0, 2, E_DIO_TYPE.cmdReset.dioDisplayedName, true, E_DIO_TYPE.cmdReset),
		BTN_COMMAND_DUMMY3(0, 3, "", false, E_DIO_TYPE.NONE), BTN_COMMAND_DUMMY4(0, 4, "", false, E_DIO_TYPE.NONE),
		BTN_COMMAND_DUMMY5(0, 5, "", false, E_DIO_TYPE.NONE),

		BTN_COMMAND_WP_BIT0(1, 0, E_DIO_TYPE.cmdWorkpieceBit0.dioDisplayedName, true, E_DIO_TYPE.cmdWorkpieceBit0),
		BTN_COMMAND_WP_BIT1(1, 1, E_DIO_TYPE.cmdWorkpieceBit1.dioDisplayedName, true, E_DIO_TYPE.cmdWorkpieceBit1),
		BTN_COMMAND_WP_BIT2(1, 2, E_DIO_TYPE.cmdWorkpieceBit2.dioDisplayedName, true, E_DIO_TYPE.cmdWorkpieceBit2),
		BTN_COMMAND_WP_BIT3(1, 3, E_DIO_TYPE.cmdWorkpieceBit3.dioDisplayedName, true, E_DIO_TYPE.cmdWorkpieceBit3),
		BTN_COMMAND_DUMMY10(1, 4, "", false, E_DIO_TYPE.NONE), BTN_COMMAND_DUMMY11(1, 5, "", false, E_DIO_TYPE.NONE);

		private final int btnPosX;
		private final int btnPosY;
		private final String btnLabel;
		private final boolean btnIsVisible;
		private final E_DIO_TYPE dioType;

		private basicOnlyGripperCommandBtnLayout(int btnPosX, int btnPosY, String btnLabel, boolean btnIsVisible,
				E_DIO_TYPE dioType) {
			this.btnPosX = btnPosX;
			this.btnPosY = btnPosY;
			this.btnLabel = btnLabel;
			this.btnIsVisible = btnIsVisible;
			this.dioType = dioType;
		}

		public int btnPosX() {
			return this.btnPosX;
		}

		public int btnPosY() {
			return this.btnPosY;
		}

		public String btnLabel() {
			return this.btnLabel;
		}

		public boolean btnIsVisible() {
			return this.btnIsVisible;
		}

		public E_DIO_TYPE getDioType() {
			return this.dioType;
		}
	}

	/**
	 * Position status uses btnPosX 0, btnPosY 0 to 3, and error uses (0, 4), the same cell as
	 * statError in the schmalz status layouts. The workpiece bits match
	 * basicOnlyGripperCommandBtnLayout cell for cell.
	 */
	public enum basicOnlyGripperStatusBtnLayout {
		BTN_STATUS_IS_CLOSED(0, 0, E_DIO_TYPE.statIsClosed.dioDisplayedName, true, E_DIO_TYPE.statIsClosed),
		BTN_STATUS_IS_RELEASED(0, 1, E_DIO_TYPE.statIsReleased.dioDisplayedName, true, E_DIO_TYPE.statIsReleased),
		BTN_STATUS_IS_GRIPPED(0, 2, E_DIO_TYPE.statIsGripped.dioDisplayedName, true, E_DIO_TYPE.statIsGripped),
		BTN_STATUS_ON_UNDEF_POS(0, 3, E_DIO_TYPE.statUndefinedPos.dioDisplayedName, true, E_DIO_TYPE.statUndefinedPos),
		BTN_STATUS_ERROR(0, 4, E_DIO_TYPE.statError.dioDisplayedName, true, E_DIO_TYPE.statError),
		BTN_STATUS_DUMMY5(0, 5, "", false, E_DIO_TYPE.NONE),

		BTN_STATUS_WP_BIT0(1, 0, E_DIO_TYPE.statActWorkpieceBit0.dioDisplayedName, true,
				E_DIO_TYPE.statActWorkpieceBit0),
		BTN_STATUS_WP_BIT1(1, 1, E_DIO_TYPE.statActWorkpieceBit1.dioDisplayedName, true,
				E_DIO_TYPE.statActWorkpieceBit1),
		BTN_STATUS_WP_BIT2(1, 2, E_DIO_TYPE.statActWorkpieceBit2.dioDisplayedName, true,
				E_DIO_TYPE.statActWorkpieceBit2),
		BTN_STATUS_WP_BIT3(1, 3, E_DIO_TYPE.statActWorkpieceBit3.dioDisplayedName, true,
				E_DIO_TYPE.statActWorkpieceBit3),
		BTN_STATUS_DUMMY10(1, 4, "", false, E_DIO_TYPE.NONE), BTN_STATUS_DUMMY11(1, 5, "", false, E_DIO_TYPE.NONE);

		private final int btnPosX;
		private final int btnPosY;
		private final String btnLabel;
		private final boolean btnIsVisible;
		private final E_DIO_TYPE dioType;

		private basicOnlyGripperStatusBtnLayout(int btnPosX, int btnPosY, String btnLabel, boolean btnIsVisible,
				E_DIO_TYPE dioType) {
			this.btnPosX = btnPosX;
			this.btnPosY = btnPosY;
			this.btnLabel = btnLabel;
			this.btnIsVisible = btnIsVisible;
			this.dioType = dioType;
		}

		public int btnPosX() {
			return this.btnPosX;
		}

		public int btnPosY() {
			return this.btnPosY;
		}

		public String btnLabel() {
			return this.btnLabel;
		}

		public boolean btnIsVisible() {
			return this.btnIsVisible;
		}

		public E_DIO_TYPE getDioType() {
			return this.dioType;
		}
	}

	/**
	 * Motor and homing commands take (0, 3) and (0, 4), after grip, release and reset, in the same
	 * order as basicOnlyGripperCommandBtnLayout. All btnPosX 1 cells are placeholders.
	 */
	public enum advancedTwoGrippersCommandBtnLayout {
		BTN_COMMAND_GRIP(0, 0, E_DIO_TYPE.cmdGrip.dioDisplayedName, true, E_DIO_TYPE.cmdGrip),
		BTN_COMMAND_RELEASE(0, 1, E_DIO_TYPE.cmdRelease.dioDisplayedName, true, E_DIO_TYPE.cmdRelease),
		BTN_COMMAND_RESET(0, 2, E_DIO_TYPE.cmdReset.dioDisplayedName, true, E_DIO_TYPE.cmdReset),
		BTN_COMMAND_MOTOR_ON(0, 3, E_DIO_TYPE.cmdMotorOnOff.dioDisplayedName, true, E_DIO_TYPE.cmdMotorOnOff),
		BTN_COMMAND_HOMING(0, 4, E_DIO_TYPE.cmdHoming.dioDisplayedName, true, E_DIO_TYPE.cmdHoming),
		BTN_COMMAND_DUMMY5(0, 5, "", false, E_DIO_TYPE.NONE),

		BTN_COMMAND_DUMMY6(1, 0, "", false, E_DIO_TYPE.NONE), BTN_COMMAND_DUMMY7(1, 1, "", false, E_DIO_TYPE.NONE),
		BTN_COMMAND_DUMMY8(1, 2, "", false, E_DIO_TYPE.NONE), BTN_COMMAND_DUMMY9(1, 3, "", false, E_DIO_TYPE.NONE),
		BTN_COMMAND_DUMMY10(1, 4, "", false, E_DIO_TYPE.NONE), BTN_COMMAND_DUMMY11(1, 5, "", false, E_DIO_TYPE.NONE);

		private final int btnPosX;
		private final int btnPosY;
		private final String btnLabel;
		private final boolean btnIsVisible;
		private final E_DIO_TYPE dioType;

		private advancedTwoGrippersCommandBtnLayout(int btnPosX, int btnPosY, String btnLabel, boolean btnIsVisible,
				E_DIO_TYPE dioType) {
			this.btnPosX = btnPosX;
			this.btnPosY = btnPosY;
			this.btnLabel = btnLabel;
			this.btnIsVisible = btnIsVisible;
			this.dioType = dioType;
		}

		public int btnPosX() {
			return this.btnPosX;
		}

		public int btnPosY() {
			return this.btnPosY;
		}

		public String btnLabel() {
			return this.btnLabel;
		}

		public boolean btnIsVisible() {
			return this.btnIsVisible;
		}

		public E_DIO_TYPE getDioType() {
			return this.dioType;
		}
	}

	/**
	 * The btnPosX 0 column matches basicOnlyGripperStatusBtnLayout. Motor and homing status sit in
	 * the last two cells, (1, 4) and (1, 5), rather than next to the other visible buttons. The
	 * cells (1, 0) to (1, 3) stay placeholders.
	 */
	public enum advancedTwoGrippersStatusBtnLayoutGripper1 {
		BTN_STATUS_IS_CLOSED(0, 0, E_DIO_TYPE.statIsClosed.dioDisplayedName, true, E_DIO_TYPE.statIsClosed),
		BTN_STATUS_IS_RELEASED(0, 1, E_DIO_TYPE.statIsReleased.dioDisplayedName, true, E_DIO_TYPE.statIsReleased),
		BTN_STATUS_IS_GRIPPED(0, 2, E_DIO_TYPE.statIsGripped.dioDisplayedName, true, E_DIO_TYPE.statIsGripped),
		BTN_STATUS_ON_UNDEF_POS(0, 3, E_DIO_TYPE.statUndefinedPos.dioDisplayedName, true, E_DIO_TYPE.statUndefinedPos),
		BTN_STATUS_ERROR(0, 4, E_DIO_TYPE.statError.dioDisplayedName, true, E_DIO_TYPE.statError),
		BTN_STATUS_DUMMY5(0, 5, "", false, E_DIO_TYPE.NONE),

		BTN_STATUS_DUMMY6(1, 0, "", false, E_DIO_TYPE.NONE), BTN_STATUS_DUMMY7(1, 1, "", false, E_DIO_TYPE.NONE),
		BTN_STATUS_DUMMY8(1, 2, "", false, E_DIO_TYPE.NONE), BTN_STATUS_DUMMY9(1, 3, "", false, E_DIO_TYPE.NONE),
		/**
		 * Here the grid's final cell (1, 5) holds a real button, so this enum, unlike the others,
		 * does not end with a placeholder.
		 */
		BTN_STATUS_MOTOR_ON(1, 4, E_DIO_TYPE.statMotorOn.dioDisplayedName, true, E_DIO_TYPE.statMotorOn),
		BTN_STATUS_HOMING_OK(1, 5, E_DIO_TYPE.statHomingOK.dioDisplayedName, true, E_DIO_TYPE.statHomingOK);

		private final int btnPosX;
		private final int btnPosY;
		private final String btnLabel;
		private final boolean btnIsVisible;
		private final E_DIO_TYPE dioType;

		private advancedTwoGrippersStatusBtnLayoutGripper1(int btnPosX, int btnPosY, String btnLabel,
				boolean btnIsVisible, E_DIO_TYPE dioType) {
			this.btnPosX = btnPosX;
			this.btnPosY = btnPosY;
			this.btnLabel = btnLabel;
			this.btnIsVisible = btnIsVisible;
			this.dioType = dioType;
		}

		public int btnPosX() {
			return this.btnPosX;
		}

		public int btnPosY() {
			return this.btnPosY;
		}

		public String btnLabel() {
			return this.btnLabel;
		}

		public boolean btnIsVisible() {
			return this.btnIsVisible;
		}

		public E_DIO_TYPE getDioType() {
			return this.dioType;
		}
	}

}
