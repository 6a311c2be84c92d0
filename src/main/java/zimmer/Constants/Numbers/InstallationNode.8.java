package zimmer.Constants.Numbers;

/**
 * Each nested enum ties a slot index, an E_DIO_TYPE signal and a UR address description together
 * in one constant, so moving a signal to another address means editing only that constant.
 */
public class InstallationNode {

	
	/** UR given interface for inputs of the advanced gripper controller. Use the emulated ur io interface */
	public static enum UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_ADVANCED {
		
		/**
		 * Indices run from 0 to 10 without a gap, but INPUT_EMULATED_7 is skipped. From INPUT_7 on
		 * the address is the index plus one, so INPUT_10 reads INPUT_EMULATED_11.
		 */
		INPUT_0 ( 0, E_DIO_TYPE.statIsReleased ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_0),
		INPUT_1 ( 1, E_DIO_TYPE.statIsGripped ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_1),
		INPUT_2 ( 2, E_DIO_TYPE.statIsClosed ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_2),
		INPUT_3 ( 3, E_DIO_TYPE.statUndefinedPos ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_3),
		INPUT_4 ( 4, E_DIO_TYPE.statError ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_4),
		INPUT_5 ( 5, E_DIO_TYPE.statMotorOn ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_5),
		INPUT_6 ( 6, E_DIO_TYPE.statHomingOK ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_6),
		/**
		 * The workpiece bits start at address 8 here, as in every gripper set in this class. The
		 * four bits always sit on addresses 8 to 11, whatever status lines come before them.
		 */
		INPUT_7 ( 7, E_DIO_TYPE.statActWorkpieceBit0 ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_8),
		INPUT_8 ( 8, E_DIO_TYPE.statActWorkpieceBit1 ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_9),
		INPUT_9 ( 9, E_DIO_TYPE.statActWorkpieceBit2 ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_10),
		INPUT_10(10, E_DIO_TYPE.statActWorkpieceBit3 ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_11);
		
		/**
		 * index is the slot within this enum, not the number of the address; getDioAddressDescr
		 * gives the address.
		 */
		private final int                             index;
		private final E_DIO_TYPE                      dioType; 
		
		private final UR_ADDRESS_POOL_INPUTS_DESCRIPTION    dioAddressDescr;

		UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_ADVANCED(final int index, final E_DIO_TYPE dioType, final UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr) {
			this.index           = index; 
			this.dioType         = dioType; 
			this.dioAddressDescr = dioAddressDescr;
		}
		public int getIndex() {
			return index;
		}
		public E_DIO_TYPE getDioType() {
			return dioType;
		}
		public UR_ADDRESS_POOL_INPUTS_DESCRIPTION getDioAddressDescr() {
			return dioAddressDescr;
		}
		
	}  
	
	/** Outputs for the gripper controller */
	public static enum UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_BASIC {

		/**
		 * Command lines use addresses 0 to 2 and then jump to 8, so OUTPUT_3 drives
		 * OUTPUT_EMULATED_8 and index 3 pairs with address 8.
		 */
		OUTPUT_0 (0, E_DIO_TYPE.cmdRelease ,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_0),
	    OUTPUT_1 (1, E_DIO_TYPE.cmdGrip ,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_1),
	    OUTPUT_2 (2, E_DIO_TYPE.cmdReset ,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_2),
	    /**
	     * Bit0 to Bit3 give 16 workpiece combinations. The output bits use addresses 8 to 11, the
	     * same as the input bits of the gripper input sets.
	     */
	    OUTPUT_3 (3, E_DIO_TYPE.cmdWorkpieceBit0 ,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_8),
	    OUTPUT_4 (4, E_DIO_TYPE.cmdWorkpieceBit1 ,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_9),
	    OUTPUT_5 (5, E_DIO_TYPE.cmdWorkpieceBit2 ,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_10),
	    OUTPUT_6 (6, E_DIO_TYPE.cmdWorkpieceBit3 ,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_11);
		
		private final int                             index;
		private final E_DIO_TYPE                      dioType; 
		
		private final UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION    dioAddressDescr;

		UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_BASIC(final int index, final E_DIO_TYPE dioType, final UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION diOaddressDescr) {
			this.index           = index; 
			this.dioType         = dioType; 
			this.dioAddressDescr = diOaddressDescr;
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
	
	/** Inputs for gripper controller and work piece information */
	public static enum UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_BASIC {
		
		/**
		 * These are the same status lines as the advanced set but without the motor and homing
		 * flags. The workpiece bits move down to indices 5 to 8 while keeping addresses 8 to 11.
		 */
		INPUT_0 ( 0, E_DIO_TYPE.statIsReleased ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_0),
		INPUT_1 ( 1, E_DIO_TYPE.statIsGripped ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_1),
		INPUT_2 ( 2, E_DIO_TYPE.statIsClosed ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_2),
		INPUT_3 ( 3, E_DIO_TYPE.statUndefinedPos ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_3),
		INPUT_4 ( 4, E_DIO_TYPE.statError ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_4),
		INPUT_5 ( 5, E_DIO_TYPE.statActWorkpieceBit0 ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_8),
		INPUT_6 ( 6, E_DIO_TYPE.statActWorkpieceBit1 ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_9),
		INPUT_7 ( 7, E_DIO_TYPE.statActWorkpieceBit2 ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_10),
		INPUT_8 ( 8, E_DIO_TYPE.statActWorkpieceBit3 ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_11);
		
		private final int                             index;
		private final E_DIO_TYPE                      dioType; 
		
		private final UR_ADDRESS_POOL_INPUTS_DESCRIPTION    dioAddressDescr;

		UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_BASIC(final int index, final E_DIO_TYPE dioType, final UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr) {
			this.index           = index; 
			this.dioType         = dioType; 
			this.dioAddressDescr = dioAddressDescr;
		}
		public int getIndex() {
			return index;
		}
		public E_DIO_TYPE getDioType() {
			return dioType;
		}
		public UR_ADDRESS_POOL_INPUTS_DESCRIPTION getDioAddressDescr() {
			return dioAddressDescr;
		}
		
	} 
	
	/** Inputs for the Schmalz gripper controller */
	public static enum UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_SCHMALZ {
		
		/**
		 * There is no INPUT_2, and INPUT_EMULATED_2 is not mapped here. The index therefore skips
		 * 2 and differs from ordinal() from INPUT_3 on (INPUT_3 has ordinal 2), so constants must
		 * be found by getIndex, not by position in values().
		 */
		INPUT_0 ( 0, E_DIO_TYPE.statPartDetached ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_0),
		INPUT_1 ( 1, E_DIO_TYPE.statPartPresent ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_1),
		INPUT_3 ( 3, E_DIO_TYPE.statIsReady ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_3),
		INPUT_4 ( 4, E_DIO_TYPE.statError ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_4),
		INPUT_5 ( 5, E_DIO_TYPE.statActWorkpieceBit0 ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_8),
		INPUT_6 ( 6, E_DIO_TYPE.statActWorkpieceBit1 ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_9),
		INPUT_7 ( 7, E_DIO_TYPE.statActWorkpieceBit2 ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_10),
		INPUT_8 ( 8, E_DIO_TYPE.statActWorkpieceBit3 ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_11);
		
		private final int                             index;
		private final E_DIO_TYPE                      dioType; 
		
		private final UR_ADDRESS_POOL_INPUTS_DESCRIPTION    dioAddressDescr;

		UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_SCHMALZ(final int index, final E_DIO_TYPE dioType, final UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr) {
			this.index           = index; 
			this.dioType         = dioType; 
			this.dioAddressDescr = dioAddressDescr;
		}
		public int getIndex() {
			return index;
		}
		public E_DIO_TYPE getDioType() {
			return dioType;
		}
		public UR_ADDRESS_POOL_INPUTS_DESCRIPTION getDioAddressDescr() {
			return dioAddressDescr;
		}
		
	}  	

	/** outputs for the Schmalz gripper controller */
	public static enum UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_SCHMALZ {
		
		OUTPUT_0 ( 0, E_DIO_TYPE.cmdRelease ,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_0),
		OUTPUT_1 ( 1, E_DIO_TYPE.cmdGrip ,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_1),
		/**
		 * Slot 2 carries the error/warning switch on the same address that the basic outputs use
		 * for reset.
		 */
		OUTPUT_2 ( 2, E_DIO_TYPE.cmdErrorWarningSwitch ,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_2),
		OUTPUT_3 ( 3, E_DIO_TYPE.cmdWorkpieceBit0 ,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_8),
		OUTPUT_4 ( 4, E_DIO_TYPE.cmdWorkpieceBit1 ,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_9),
		OUTPUT_5 ( 5, E_DIO_TYPE.cmdWorkpieceBit2 ,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_10),
		OUTPUT_6 ( 6, E_DIO_TYPE.cmdWorkpieceBit3 ,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_11);
		
		private final int                                   index;
		private final E_DIO_TYPE                            dioType; 
		
		private final UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION   dioAddressDescr;

		UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_SCHMALZ(final int index, final E_DIO_TYPE dioType, final UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION diOaddressDescr) {
			this.index           = index; 
			this.dioType         = dioType; 
			this.dioAddressDescr = diOaddressDescr;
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
	
	/** Inputs for the double match controller */
	public static enum UR_INPUTS_DEFAULT_INTERFACE_GRIPPER_MATCH_DOUBLES {
		
		/**
		 * This set uses the plain addresses INPUT_0 to INPUT_3, not the emulated ones. It is the
		 * only input set here that carries statFreedriveDesired.
		 */
		INPUT_0 ( 0, E_DIO_TYPE.statPartDetached ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_0),
		INPUT_1 ( 1, E_DIO_TYPE.statPartPresent ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_1),
		INPUT_2 ( 2, E_DIO_TYPE.statFreedriveDesired ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_2),
		INPUT_3 ( 3, E_DIO_TYPE.statIsReady ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_3);
		
		private final int                             index;
		private final E_DIO_TYPE                      dioType; 
		
		private final UR_ADDRESS_POOL_INPUTS_DESCRIPTION    dioAddressDescr;

		UR_INPUTS_DEFAULT_INTERFACE_GRIPPER_MATCH_DOUBLES(final int index, final E_DIO_TYPE dioType, final UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr) {
			this.index           = index; 
			this.dioType         = dioType; 
			this.dioAddressDescr = dioAddressDescr;
		}
		public int getIndex() {
			return index;
		}
		public E_DIO_TYPE getDioType() {
			return dioType;
		}
		public UR_ADDRESS_POOL_INPUTS_DESCRIPTION getDioAddressDescr() {
			return dioAddressDescr;
		}
		
	}   

	/** Outputs for the double match controller */
	public static enum UR_OUTPUTS_DEFAULT_INTERFACE_GRIPPER_MATCH_DOUBLES {
		
		/**
		 * Indices 0 and 1 map to OUTPUT_2 and OUTPUT_4, so the index and the address number differ
		 * for both constants.
		 */
		OUTPUT_0 ( 0, E_DIO_TYPE.cmdErrorWarningSwitch ,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_2),
		OUTPUT_1 ( 1, E_DIO_TYPE.cmdFreedriveEnable ,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_4);
		
		private final int                             index;
		private final E_DIO_TYPE                      dioType; 
		
		private final UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION    dioAddressDescr;

		UR_OUTPUTS_DEFAULT_INTERFACE_GRIPPER_MATCH_DOUBLES(final int index, final E_DIO_TYPE dioType, final UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr) {
			this.index           = index; 
			this.dioType         = dioType; 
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
	
	/**
	 * 
	 * Inputs for the double match controller. Use the emulated ur io interface
	 *
	 */
	public static enum UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH_DOUBLES {
		
		/**
		 * These are the same signals as the plain double match inputs, on emulated addresses but
		 * without the freedrive input. Index 2 is absent and INPUT_3 has ordinal 2.
		 */
		INPUT_0 ( 0, E_DIO_TYPE.statPartDetached ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_0),
		INPUT_1 ( 1, E_DIO_TYPE.statPartPresent ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_1),
		INPUT_3 ( 3, E_DIO_TYPE.statIsReady ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_3);
		
		private final int                             index;
		private final E_DIO_TYPE                      dioType; 
		
		private final UR_ADDRESS_POOL_INPUTS_DESCRIPTION    dioAddressDescr;

		UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH_DOUBLES(final int index, final E_DIO_TYPE dioType, final UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr) {
			this.index           = index; 
			this.dioType         = dioType; 
			this.dioAddressDescr = dioAddressDescr;
		}
		public int getIndex() {
			return index;
		}
		public E_DIO_TYPE getDioType() {
			return dioType;
		}
		public UR_ADDRESS_POOL_INPUTS_DESCRIPTION getDioAddressDescr() {
			return dioAddressDescr;
		}
		
	}   

	/** Outputs for the double match controller. Use the emulated ur io interface */
	public static enum UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH_DOUBLES {
		
		/**
		 * Only the error/warning switch is mapped here; the freedrive enable of the plain set has
		 * no emulated counterpart. The switch keeps address number 2, as in the plain set, but in
		 * the emulated pool.
		 */
		OUTPUT_0 ( 0, E_DIO_TYPE.cmdErrorWarningSwitch ,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_2);
		
		private final int                             index;
		private final E_DIO_TYPE                      dioType; 
		
		private final UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION    dioAddressDescr;

		UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH_DOUBLES(final int index, final E_DIO_TYPE dioType, final UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr) {
			this.index           = index; 
			this.dioType         = dioType; 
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
