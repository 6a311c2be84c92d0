package zimmer.Constants.Numbers;

/**
 * DIO command and status codes, the robot address pools, and the default output wiring for each
 * gripper layout.
 */
public class InstallationNode {

	/***
	 * DIO command and status types with their displayed names
	 ***/
	public enum E_DIO_TYPE {
		/**
		 * Codes are unique; commands stay below 100 and statuses start at 100. Declaration order
		 * is not numeric order: cmdErrorWarningSwitch, code 5, follows code 11. NONE (-1) stands
		 * for any unknown code.
		 */
		NONE(-1, ""),
		cmdGrip(2, "Grip"),
		cmdRelease(1, "Release"),
		cmdReset(3, "Reset"),
		cmdMotorOnOff(4, "MotorOn"),
		cmdHoming(6, "Homing"),
		cmdWorkpieceBit0(7, "WP_Bit0"),
		cmdWorkpieceBit1(8, "WP_Bit1"),
		cmdWorkpieceBit2(9, "WP_Bit2"),
		cmdWorkpieceBit3(10, "WP_Bit3"),
		cmdTeachAdj(11, "Store Workpiece"),
		cmdErrorWarningSwitch(5, "Error+Warning"),
		cmdFreedriveEnable(15, "FreedriveEnable"),
		cmdMatchInitStart(17, "Init Match"),
		statIsReleased(100, "IsReleased"),
		statIsClosed(101, "IsClosed"),
		statIsGripped(102, "IsGripped"),
		statUndefinedPos(103, "OnUndefinedPos"),
		statError(104, "Error"),
		statMotorOn(105, "MotorOn"),
		statHomingOK(106, "HomingOk"),
		statActWorkpieceBit0(107, "Act_WP_Bit0"),
		statActWorkpieceBit1(108, "Act_WP_Bit1"),
		statActWorkpieceBit2(109, "Act_WP_Bit2"),
		statActWorkpieceBit3(110, "Act_WP_Bit3"),
		statPartDetached(111, "PartDetached [h3]"),
		statPartPresent(112, "PartPresent [h2]"),
		statFreedriveDesired(115, "FreedriveDesired"),
		statIsReady(116, "IsReady"),
		statIsMatchDone(117, "MatchDone");

		private final int dioType;
		private final String dioDisplayedName;

		private E_DIO_TYPE(int dioType, String dioDisplayedName) {
			this.dioType = dioType;
			this.dioDisplayedName = dioDisplayedName;
		}

		public int getDioType() {
			return dioType;
		}

		/**
		 * Returns the constant whose code equals type, or NONE when none matches, e.g. for the
		 * unused 12 or 113; it never returns null. The scan runs from the last constant back.
		 * Codes are unique now, so direction does not matter, but with a duplicate code the
		 * later-declared constant would win.
		 */
		public static E_DIO_TYPE get(int type) {
			E_DIO_TYPE[] values = values();
			E_DIO_TYPE ret = NONE;
			for (int i = values.length - 1; i >= 0; i--) {
				if (values[i].getDioType() == type) {
					ret = values[i];
					break;
				}
			}
			return ret;
		}

		/**
		 * Display names are not unique: cmdMotorOnOff and statMotorOn both show "MotorOn", so a
		 * name cannot be mapped back to one type.
		 */
		public String getDioDisplayedName() {
			return dioDisplayedName;
		}
	}

	/***
	 * UR DIO List
	 ***/
	public enum UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION {
		/**
		 * enumIndex runs contiguously from -2 to 33 and is the only unique number here; index
		 * restarts at 0 in each prefix group. Dummies carry ioAddress 0, so they set no bit.
		 */
		OUTPUT_EMULATED_DUMMY(-2, "EO", -2, 0), OUTPUT_DUMMY(-1, "DO", -1, 0), // for handling non-configured DIO
		/**
		 * ioAddress is a single bit, 1 << position: DO 0..7 use bits 0..7, CO 0..7 use bits 8..15
		 * (OUTPUT_10 is CO 2 with 1 << 10 = 1024), TO 0..1 use bits 16..17.
		 */
		OUTPUT_0(0, "DO", 0, 1), OUTPUT_1(1, "DO", 1, 2), OUTPUT_2(2, "DO", 2, 4), OUTPUT_3(3, "DO", 3, 8),
		OUTPUT_4(4, "DO", 4, 16), OUTPUT_5(5, "DO", 5, 32), OUTPUT_6(6, "DO", 6, 64), OUTPUT_7(7, "DO", 7, 128),
		OUTPUT_8(8, "CO", 0, 256), OUTPUT_9(9, "CO", 1, 512), OUTPUT_10(10, "CO", 2, 1024), OUTPUT_11(11, "CO", 3, 2048),
		OUTPUT_12(12, "CO", 4, 4096), OUTPUT_13(13, "CO", 5, 8192), OUTPUT_14(14, "CO", 6, 16384),
		OUTPUT_15(15, "CO", 7, 32768),
		OUTPUT_TOOL_0(16, "TO", 0, 65536), OUTPUT_TOOL_1(17, "TO", 1, 131072),
		/**
		 * Emulated outputs reuse bits 0..15 starting again at 1, so ioAddress alone cannot tell an
		 * EO entry from a DO or CO one; read it together with the prefix.
		 */
		OUTPUT_EMULATED_0(18, "EO", 0, 1), OUTPUT_EMULATED_1(19, "EO", 1, 2), OUTPUT_EMULATED_2(20, "EO", 2, 4),
		OUTPUT_EMULATED_3(21, "EO", 3, 8), OUTPUT_EMULATED_4(22, "EO", 4, 16), OUTPUT_EMULATED_5(23, "EO", 5, 32),
		OUTPUT_EMULATED_6(24, "EO", 6, 64), OUTPUT_EMULATED_7(25, "EO", 7, 128), OUTPUT_EMULATED_8(26, "EO", 8, 256),
		OUTPUT_EMULATED_9(27, "EO", 9, 512), OUTPUT_EMULATED_10(28, "EO", 10, 1024), OUTPUT_EMULATED_11(29, "EO", 11, 2048),
		OUTPUT_EMULATED_12(30, "EO", 12, 4096), OUTPUT_EMULATED_13(31, "EO", 13, 8192), OUTPUT_EMULATED_14(32, "EO", 14, 16384),
		OUTPUT_EMULATED_15(33, "EO", 15, 32768);

		private final int enumIndex;
		private final int index;
		/**
		 * This field holds the group prefix, so getName() returns e.g. "DO", while the inherited
		 * name() still returns the constant name such as "OUTPUT_0".
		 */
		private final String name;
		private final int ioAddress;

		private UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION(int enumIndex, String name, int index, int ioAddress) {
			this.enumIndex = enumIndex;
			this.name = name;
			this.index = index;
			this.ioAddress = ioAddress;
		}

		public int getEnumIndex() {
			return enumIndex;
		}

		public int getIndex() {
			return index;
		}

		public String getName() {
			return name;
		}

		public int getIoAddress() {
			return ioAddress;
		}
	}

	public enum UR_ADDRESS_POOL_INPUTS_DESCRIPTION {
		/**
		 * Same layout as the outputs: enumIndex -2..37 contiguous, index restarting per prefix,
		 * dummies with ioAddress 0.
		 */
		INPUT_EMULATED_DUMMY(-2, "EI", -2, 0), INPUT_DUMMY(-1, "DI", -1, 0), // for handling non-configured DIO
		INPUT_0(0, "DI", 0, 1), INPUT_1(1, "DI", 1, 2), INPUT_2(2, "DI", 2, 4), INPUT_3(3, "DI", 3, 8),
		INPUT_4(4, "DI", 4, 16), INPUT_5(5, "DI", 5, 32), INPUT_6(6, "DI", 6, 64), INPUT_7(7, "DI", 7, 128),
		INPUT_8(8, "CI", 0, 256), INPUT_9(9, "CI", 1, 512), INPUT_10(10, "CI", 2, 1024), INPUT_11(11, "CI", 3, 2048),
		INPUT_12(12, "CI", 4, 4096), INPUT_13(13, "CI", 5, 8192), INPUT_14(14, "CI", 6, 16384),
		INPUT_15(15, "CI", 7, 32768),
		INPUT_TOOL_0(16, "TI", 0, 65536), INPUT_TOOL_1(17, "TI", 1, 131072),
		/**
		 * Virtual inputs take bits 24..27 (16777216 is 1 << 24); bits 18..23 belong to no input.
		 */
		INPUT_VIRTUAL_0(18, "VI", 0, 16777216), INPUT_VIRTUAL_1(19, "VI", 1, 33554432), INPUT_VIRTUAL_2(20, "VI", 2, 67108864),
		INPUT_VIRTUAL_3(21, "VI", 3, 134217728),
		/**
		 * Emulated inputs start again at 1 and overlap the DI and CI bits, so pair ioAddress with
		 * the prefix.
		 */
		INPUT_EMULATED_0(22, "EI", 0, 1), INPUT_EMULATED_1(23, "EI", 1, 2), INPUT_EMULATED_2(24, "EI", 2, 4),
		INPUT_EMULATED_3(25, "EI", 3, 8), INPUT_EMULATED_4(26, "EI", 4, 16), INPUT_EMULATED_5(27, "EI", 5, 32),
		INPUT_EMULATED_6(28, "EI", 6, 64), INPUT_EMULATED_7(29, "EI", 7, 128), INPUT_EMULATED_8(30, "EI", 8, 256),
		INPUT_EMULATED_9(31, "EI", 9, 512), INPUT_EMULATED_10(32, "EI", 10, 1024), INPUT_EMULATED_11(33, "EI", 11, 2048),
		INPUT_EMULATED_12(34, "EI", 12, 4096), INPUT_EMULATED_13(35, "EI", 13, 8192), INPUT_EMULATED_14(36, "EI", 14, 16384),
		INPUT_EMULATED_15(37, "EI", 15, 32768);

		private final int enumIndex;
		private final int index;
		private final String name;
		private final int ioAddress;

		private UR_ADDRESS_POOL_INPUTS_DESCRIPTION(int enumIndex, String name, int index, int ioAddress) {
			this.enumIndex = enumIndex;
			this.name = name;
			this.index = index;
			this.ioAddress = ioAddress;
		}

		public int getEnumIndex() {
			return enumIndex;
		}

		public int getIndex() {
			return index;
		}

		public String getName() {
			return name;
		}

		public int getIoAddress() {
			return ioAddress;
		}

	}

	/***
	 * UR DIO Configuration
	 ***/
	public enum UR_OUTPUTS_DEFAULT_INTERFACE_TOOL_GRIPPER_OUTSIDE {
		/**
		 * Index is the entry's 0-based position and equals its ordinal in every configuration
		 * enum. Here Grip is TO 0 and Release TO 1.
		 */
		OUTPUT_0(0, E_DIO_TYPE.cmdGrip, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_TOOL_0),
		OUTPUT_1(1, E_DIO_TYPE.cmdRelease, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_TOOL_1);

		private final int index;
		private final E_DIO_TYPE dioType;
		private final UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr;

		private UR_OUTPUTS_DEFAULT_INTERFACE_TOOL_GRIPPER_OUTSIDE(int index, E_DIO_TYPE dioType,
				UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr) {
			this.index = index;
			this.dioType = dioType;
			this.dioAddressDescr = dioAddressDescr;
		}

		public int getIndex() {
			return index;
		}

		public E_DIO_TYPE getDioType() {
			return dioType;
		}

		public UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION getDioAddressDescr() {
			return dioAddressDescr;
		}
	}

	public enum UR_OUTPUTS_DEFAULT_INTERFACE_TOOL_GRIPPER_INSIDE {
		/**
		 * Grip on TO 1 and Release on TO 0, the reverse of the outside variant.
		 */
		OUTPUT_0(0, E_DIO_TYPE.cmdGrip, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_TOOL_1),
		OUTPUT_1(1, E_DIO_TYPE.cmdRelease, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_TOOL_0);

		private final int index;
		private final E_DIO_TYPE dioType;
		private final UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr;

		private UR_OUTPUTS_DEFAULT_INTERFACE_TOOL_GRIPPER_INSIDE(int index, E_DIO_TYPE dioType,
				UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr) {
			this.index = index;
			this.dioType = dioType;
			this.dioAddressDescr = dioAddressDescr;
		}

		public int getIndex() {
			return index;
		}

		public E_DIO_TYPE getDioType() {
			return dioType;
		}

		public UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION getDioAddressDescr() {
			return dioAddressDescr;
		}
	}

	public enum UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_ADVANCED {
		/**
		 * Gripper 1 uses pool outputs 0..3 and gripper 2 outputs 4..7, so the two layouts never
		 * share an output. Release is index 0 here, unlike the tool variants where Grip comes
		 * first.
		 */
		OUTPUT_0(0, E_DIO_TYPE.cmdRelease, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_0),
		OUTPUT_1(1, E_DIO_TYPE.cmdGrip, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_1),
		OUTPUT_2(2, E_DIO_TYPE.cmdMotorOnOff, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_2),
		OUTPUT_3(3, E_DIO_TYPE.cmdHoming, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_3);

		private final int index;
		private final E_DIO_TYPE dioType;
		private final UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr;

		private UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_ADVANCED(int index, E_DIO_TYPE dioType,
				UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr) {
			this.index = index;
			this.dioType = dioType;
			this.dioAddressDescr = dioAddressDescr;
		}

		public int getIndex() {
			return index;
		}

		public E_DIO_TYPE getDioType() {
			return dioType;
		}

		public UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION getDioAddressDescr() {
			return dioAddressDescr;
		}
	}

	public enum UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_BASIC {
		OUTPUT_0(0, E_DIO_TYPE.cmdRelease, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_0),
		OUTPUT_1(1, E_DIO_TYPE.cmdGrip, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_1),
		OUTPUT_2(2, E_DIO_TYPE.cmdReset, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_2);

		private final int index;
		private final E_DIO_TYPE dioType;
		private final UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr;

		private UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_BASIC(int index, E_DIO_TYPE dioType,
				UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr) {
			this.index = index;
			this.dioType = dioType;
			this.dioAddressDescr = dioAddressDescr;
		}

		public int getIndex() {
			return index;
		}

		public E_DIO_TYPE getDioType() {
			return dioType;
		}

		public UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION getDioAddressDescr() {
			return dioAddressDescr;
		}
	}

	public enum UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_BASIC {
		/**
		 * Constant names follow the pool output, not the position: OUTPUT_4 is entry 0 of this
		 * gripper.
		 */
		OUTPUT_4(0, E_DIO_TYPE.cmdRelease, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_4),
		OUTPUT_5(1, E_DIO_TYPE.cmdGrip, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_5),
		OUTPUT_6(2, E_DIO_TYPE.cmdReset, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_6);

		private final int index;
		private final E_DIO_TYPE dioType;
		private final UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr;

		private UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_BASIC(int index, E_DIO_TYPE dioType,
				UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr) {
			this.index = index;
			this.dioType = dioType;
			this.dioAddressDescr = dioAddressDescr;
		}

		public int getIndex() {
			return index;
		}

		public E_DIO_TYPE getDioType() {
			return dioType;
		}

		public UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION getDioAddressDescr() {
			return dioAddressDescr;
		}
	}

	public enum UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_ADVANCED {
		OUTPUT_4(0, E_DIO_TYPE.cmdRelease, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_4),
		OUTPUT_5(1, E_DIO_TYPE.cmdGrip, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_5),
		OUTPUT_6(2, E_DIO_TYPE.cmdMotorOnOff, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_6),
		OUTPUT_7(3, E_DIO_TYPE.cmdHoming, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_7);

		private final int index;
		private final E_DIO_TYPE dioType;
		private final UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr;

		private UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_ADVANCED(int index, E_DIO_TYPE dioType,
				UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr) {
			this.index = index;
			this.dioType = dioType;
			this.dioAddressDescr = dioAddressDescr;
		}

		public int getIndex() {
			return index;
		}

		public E_DIO_TYPE getDioType() {
			return dioType;
		}

		public UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION getDioAddressDescr() {
			return dioAddressDescr;
		}
	}

	public enum UR_OUTPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_ADVANCED {
		OUTPUT_0(0, E_DIO_TYPE.cmdRelease, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_0),
		OUTPUT_1(1, E_DIO_TYPE.cmdGrip, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_1),
		OUTPUT_2(2, E_DIO_TYPE.cmdReset, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_2),
		OUTPUT_3(3, E_DIO_TYPE.cmdMotorOnOff, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_3),
		OUTPUT_4(4, E_DIO_TYPE.cmdHoming, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_4),
		OUTPUT_5(5, E_DIO_TYPE.cmdWorkpieceBit0, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_5),
		OUTPUT_6(6, E_DIO_TYPE.cmdWorkpieceBit1, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_6);

		private final int index;
		private final E_DIO_TYPE dioType;
		private final UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr;

		private UR_OUTPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_ADVANCED(int index, E_DIO_TYPE dioType,
				UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr) {
			this.index = index;
			this.dioType = dioType;
			this.dioAddressDescr = dioAddressDescr;
		}

		public int getIndex() {
			return index;
		}

		public E_DIO_TYPE getDioType() {
			return dioType;
		}

		public UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION getDioAddressDescr() {
			return dioAddressDescr;
		}
	}

	public enum UR_OUTPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_BASIC {
		OUTPUT_0(0, E_DIO_TYPE.cmdRelease, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_0),
		OUTPUT_1(1, E_DIO_TYPE.cmdGrip, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_1),
		OUTPUT_2(2, E_DIO_TYPE.cmdReset, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_2),
		/**
		 * OUTPUT_3 and OUTPUT_4 are skipped here, so the constant OUTPUT_5 sits at index 3; look
		 * entries up by index or pool address, not by constant name.
		 */
		OUTPUT_5(3, E_DIO_TYPE.cmdWorkpieceBit0, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_5),
		OUTPUT_6(4, E_DIO_TYPE.cmdWorkpieceBit1, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_6);

		private final int index;
		private final E_DIO_TYPE dioType;
		private final UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr;

		private UR_OUTPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_BASIC(int index, E_DIO_TYPE dioType,
				UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr) {
			this.index = index;
			this.dioType = dioType;
			this.dioAddressDescr = dioAddressDescr;
		}

		public int getIndex() {
			return index;
		}

		public E_DIO_TYPE getDioType() {
			return dioType;
		}

		public UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION getDioAddressDescr() {
			return dioAddressDescr;
		}
	}

}
