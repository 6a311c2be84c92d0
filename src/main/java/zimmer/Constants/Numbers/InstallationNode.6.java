package zimmer.Constants.Numbers;

/**
 * Holds only the fixed tables that map each DIO data type to an address descriptor, one output and
 * one input enum per interface layout. Each entry carries an explicit index, and index and
 * ordinal() can differ. For example, INPUT_6 of the one-gripper input table has ordinal 5 but
 * index 6, so code that looks entries up by index must not use ordinal().
 */
public class InstallationNode   
{		
	/*****	Configuration Outgoing 		*********************************************/
	
	/** pool of UR outputs to configure mapping of DIO data to DIO address descriptor*/
	public enum UR_OUTPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_SCHMALZ
	{	
		OUTPUT_0 	(0, E_DIO_TYPE.cmdRelease, 			UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_0 ),			
		OUTPUT_1 	(1, E_DIO_TYPE.cmdGrip,	   			UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_1 ),							
		OUTPUT_2 	(2, E_DIO_TYPE.cmdErrorWarningSwitch,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_2 ),					
		/**
		 * The constant name follows the address descriptor, not the index. Address 3 has no entry
		 * here, so OUTPUT_4 gets index 3 and the indices of this table stay contiguous from 0 to
		 * 5.
		 */
		OUTPUT_4 	(3, E_DIO_TYPE.cmdFreedriveEnable,	UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_4 ),	
		OUTPUT_5 	(4, E_DIO_TYPE.cmdWorkpieceBit0,	UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_5 ),			
		OUTPUT_6 	(5, E_DIO_TYPE.cmdWorkpieceBit1,	UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_6 ),										
		;
			
		private final int  index;
		private final E_DIO_TYPE dioType;
		private final UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr;
		
		/***	Constructor 		*******/
		private UR_OUTPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_SCHMALZ(int index, E_DIO_TYPE dioType, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr) 
		{
			this.index = index;
			this.dioType = dioType;
			this.dioAddressDescr = dioAddressDescr;			
		}
		
		/** Method allows access to private data 'index'*/
		public int getIndex()
		{
			return index;
		}
		
		/** Method allows access to private data 'dioType'*/
		public E_DIO_TYPE getDioType()
		{
			return dioType;
		}
		
		/** Method allows access to private data 'dioAddressDescr'*/
		public UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION getDioAddressDescr()
		{
			return dioAddressDescr;
		}		
	}		
	
	/** pool of UR inputs to configure mapping of DIO data to DIO address descriptor*/
	public enum UR_INPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_SCHMALZ
	{						
		/**
		 * Unlike the matching output table, index here equals the address number. No entry has
		 * index 5 or uses INPUT_5, so indices run 0 to 4, then 6 and 7.
		 */
		INPUT_0 	(0, E_DIO_TYPE.statPartDetached,			UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_0 ),			
		INPUT_1 	(1, E_DIO_TYPE.statPartPresent,	   			UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_1 ),							
		INPUT_2 	(2, E_DIO_TYPE.statFreedriveDesired,		UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_2 ),					
		INPUT_3 	(3, E_DIO_TYPE.statIsReady,					UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_3 ),
		INPUT_4 	(4, E_DIO_TYPE.statError,					UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_4 ),	
		/**
		 * The workpiece bits sit at addresses 6 and 7, the same address numbers the output table
		 * uses for its workpiece bits.
		 */
		INPUT_6 	(6, E_DIO_TYPE.statActWorkpieceBit0,		UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_6 ),			
		INPUT_7 	(7, E_DIO_TYPE.statActWorkpieceBit1,		UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_7 ),
		;
			
		private final int  index;
		private final E_DIO_TYPE dioType;
		private final UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr;
		
		/***	Constructor 		*******/
		private UR_INPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_SCHMALZ(int index, E_DIO_TYPE dioType, UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr) 
		{
			this.index = index;
			this.dioType = dioType;
			this.dioAddressDescr = dioAddressDescr;			
		}
		
		/** Method allows access to private data 'index'*/
		public int getIndex()
		{
			return index;
		}
		
		/** Method allows access to private data 'dioType'*/
		public E_DIO_TYPE getDioType()
		{
			return dioType;
		}
		
		/** Method allows access to private data 'dioAddressDescr'*/
		public UR_ADDRESS_POOL_INPUTS_DESCRIPTION getDioAddressDescr()
		{
			return dioAddressDescr;
		}		
	}
	
		
	/*****	Configuration Outgoing 		*********************************************/
	
	/** pool of UR outputs to configure mapping of DIO data to DIO address descriptor*/
	public enum UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_SCHMALZ
	{					
		/**
		 * Holds the same three command types in the same order as the second gripper's table, but
		 * on addresses 0 to 2. Keeping the order equal makes an index stand for the same type for
		 * either gripper.
		 */
		OUTPUT_0 	(0, E_DIO_TYPE.cmdRelease, 			UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_0 ),			
		OUTPUT_1 	(1, E_DIO_TYPE.cmdGrip,	   			UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_1 ),							
		OUTPUT_2 	(2, E_DIO_TYPE.cmdErrorWarningSwitch,	UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_2 ),					
		;
			
		private final int  index;
		private final E_DIO_TYPE dioType;
		private final UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr;
		
		/***	Constructor 		*******/
		private UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_SCHMALZ(int index, E_DIO_TYPE dioType, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr) 
		{
			this.index = index;
			this.dioType = dioType;
			this.dioAddressDescr = dioAddressDescr;			
		}
		
		/** Method allows access to private data 'index'*/
		public int getIndex()
		{
			return index;
		}
		
		/** Method allows access to private data 'dioType'*/
		public E_DIO_TYPE getDioType()
		{
			return dioType;
		}
		
		/** Method allows access to private data 'dioAddressDescr'*/
		public UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION getDioAddressDescr()
		{
			return dioAddressDescr;
		}		
	}		
	
	/** pool of UR inputs to configure mapping of DIO data to DIO address descriptor*/
	public enum UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_SCHMALZ
	{						
		/**
		 * Holds the same four status types in the same index order as the second gripper's input
		 * table, on addresses 0 to 3.
		 */
		INPUT_0 	(0, E_DIO_TYPE.statPartDetached,			UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_0 ),			
		INPUT_1 	(1, E_DIO_TYPE.statPartPresent,	   			UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_1 ),							
		INPUT_2 	(2, E_DIO_TYPE.statIsReady,					UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_2 ),					
		INPUT_3 	(3, E_DIO_TYPE.statError,					UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_3 ),	
		;
			
		private final int  index;
		private final E_DIO_TYPE dioType;
		private final UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr;
		
		/***	Constructor 		*******/
		private UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_SCHMALZ(int index, E_DIO_TYPE dioType, UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr) 
		{
			this.index = index;
			this.dioType = dioType;
			this.dioAddressDescr = dioAddressDescr;			
		}
		
		/** Method allows access to private data 'index'*/
		public int getIndex()
		{
			return index;
		}
		
		/** Method allows access to private data 'dioType'*/
		public E_DIO_TYPE getDioType()
		{
			return dioType;
		}
		
		/** Method allows access to private data 'dioAddressDescr'*/
		public UR_ADDRESS_POOL_INPUTS_DESCRIPTION getDioAddressDescr()
		{
			return dioAddressDescr;
		}		
	}
	
	/*****	Configuration Outgoing 		*********************************************/
	
	/** pool of UR outputs to configure mapping of DIO data to DIO address descriptor*/
	public enum UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_SCHMALZ
	{	
		/**
		 * The constant name follows the address descriptor (4 to 6) while the index restarts at 0.
		 * Index 0 means cmdRelease for both grippers, but the address differs.
		 */
		OUTPUT_4 	(0, E_DIO_TYPE.cmdRelease, 			UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_4 ),			
		OUTPUT_5 	(1, E_DIO_TYPE.cmdGrip,	   			UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_5 ),							
		OUTPUT_6 	(2, E_DIO_TYPE.cmdErrorWarningSwitch,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_6 ),					
		;
			
		private final int  index;
		private final E_DIO_TYPE dioType;
		private final UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr;
		
		/***	Constructor 		*******/
		private UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_SCHMALZ(int index, E_DIO_TYPE dioType, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr) 
		{
			this.index = index;
			this.dioType = dioType;
			this.dioAddressDescr = dioAddressDescr;			
		}
		
		/** Method allows access to private data 'index'*/
		public int getIndex()
		{
			return index;
		}
		
		/** Method allows access to private data 'dioType'*/
		public E_DIO_TYPE getDioType()
		{
			return dioType;
		}
		
		/** Method allows access to private data 'dioAddressDescr'*/
		public UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION getDioAddressDescr()
		{
			return dioAddressDescr;
		}		
	}		
	
	/** pool of UR inputs to configure mapping of DIO data to DIO address descriptor*/
	public enum UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_SCHMALZ
	{						
		/**
		 * As with the outputs, this table is the first gripper's input layout moved up by four
		 * addresses. Index 0 to 3 maps to INPUT_4 to INPUT_7.
		 */
		INPUT_4 	(0, E_DIO_TYPE.statPartDetached,			UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_4 ),			
		INPUT_5 	(1, E_DIO_TYPE.statPartPresent,	   			UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_5 ),							
		INPUT_6 	(2, E_DIO_TYPE.statIsReady,					UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_6 ),					
		INPUT_7 	(3, E_DIO_TYPE.statError,					UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_7 ),	
		;
			
		private final int  index;
		private final E_DIO_TYPE dioType;
		private final UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr;
		
		/***	Constructor 		*******/
		private UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_SCHMALZ(int index, E_DIO_TYPE dioType, UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr) 
		{
			this.index = index;
			this.dioType = dioType;
			this.dioAddressDescr = dioAddressDescr;			
		}
		
		/** Method allows access to private data 'index'*/
		public int getIndex()
		{
			return index;
		}
		
		/** Method allows access to private data 'dioType'*/
		public E_DIO_TYPE getDioType()
		{
			return dioType;
		}
		
		/** Method allows access to private data 'dioAddressDescr'*/
		public UR_ADDRESS_POOL_INPUTS_DESCRIPTION getDioAddressDescr()
		{
			return dioAddressDescr;
		}		
	}
	
	
	
	
	/*****	Configuration Outgoing 		*********************************************/
	
	/** pool of UR outputs to configure mapping of DIO data to DIO address descriptor*/
	public enum UR_OUTPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_MATCH
	{	
		OUTPUT_0 	(0, E_DIO_TYPE.cmdRelease, 				UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_0 ),			
		OUTPUT_1 	(1, E_DIO_TYPE.cmdGrip,	   				UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_1 ),							
		/**
		 * cmdReset and cmdErrorWarningSwitch (OUTPUT_7) both point to address descriptor OUTPUT_2.
		 * Any change to that address moves both types.
		 */
		OUTPUT_2 	(2, E_DIO_TYPE.cmdReset,			 		UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_2 ),					
		OUTPUT_3 	(3, E_DIO_TYPE.cmdMotorOnOff,				UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_3 ), 
		/**
		 * cmdHoming shares address descriptor OUTPUT_4 with cmdFreedriveEnable (OUTPUT_8).
		 */
		OUTPUT_4 	(4, E_DIO_TYPE.cmdHoming,					UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_4 ),
		OUTPUT_5 	(5, E_DIO_TYPE.cmdWorkpieceBit0,			UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_5 ),			
		OUTPUT_6 	(6, E_DIO_TYPE.cmdWorkpieceBit1,			UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_6 ),			
		/**
		 * The constant name and index are 7, but the address is OUTPUT_2. This entry reuses an
		 * address already given to cmdReset, so the names here do not identify the address.
		 */
		OUTPUT_7 	(7, E_DIO_TYPE.cmdErrorWarningSwitch,		UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_2 ), 			
		OUTPUT_8 	(8, E_DIO_TYPE.cmdFreedriveEnable,			UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_4 ), 	
		/**
		 * cmdMatchInitStart has no physical address of its own and is mapped to the dummy
		 * descriptor.
		 */
		OUTPUT_9 	(9, E_DIO_TYPE.cmdMatchInitStart,				UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_DUMMY ), 	
		;
			
		private final int  index;
		private final E_DIO_TYPE dioType;
		private final UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr;
		
		/***	Constructor 		*******/
		private UR_OUTPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_MATCH(int index, E_DIO_TYPE dioType, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr) 
		{
			this.index = index;
			this.dioType = dioType;
			this.dioAddressDescr = dioAddressDescr;			
		}
		
		/** Method allows access to private data 'index'*/
		public int getIndex()
		{
			return index;
		}
		
		/** Method allows access to private data 'dioType'*/
		public E_DIO_TYPE getDioType()
		{
			return dioType;
		}
		
		/** Method allows access to private data 'dioAddressDescr'*/
		public UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION getDioAddressDescr()
		{
			return dioAddressDescr;
		}		
	}			 	
	
	/** pool of UR inputs to configure mapping of DIO data to DIO address descriptor*/
	public enum UR_INPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_MATCH
	{							
		/**
		 * Index and constant number always agree in this table, but from INPUT_8 on the addresses
		 * wrap back to INPUT_0 to INPUT_3. Two status types therefore read the same address.
		 */
		INPUT_0 	(0, E_DIO_TYPE.statIsReleased, 				UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_0 ),			
		INPUT_1 	(1, E_DIO_TYPE.statIsGripped,	   			UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_1 ),							
		INPUT_2 	(2, E_DIO_TYPE.statIsClosed,			 		UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_2 ),					
		INPUT_3 	(3, E_DIO_TYPE.statUndefinedPos,				UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_3 ),
		INPUT_4 	(4, E_DIO_TYPE.statError,					UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_4 ),	
		INPUT_5 	(5, E_DIO_TYPE.statMotorOn,					UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_5 ),			
		INPUT_6 	(6, E_DIO_TYPE.statActWorkpieceBit0,		UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_6 ),			
		INPUT_7 	(7, E_DIO_TYPE.statActWorkpieceBit1,		UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_7 ), 			
		/**
		 * statPartDetached, statPartPresent, statFreedriveDesired and statIsReady reuse addresses
		 * 0 to 3. Those addresses already carry statIsReleased, statIsGripped, statIsClosed and
		 * statUndefinedPos.
		 */
		INPUT_8 	(8, E_DIO_TYPE.statPartDetached,			UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_0 ),	
		INPUT_9 	(9, E_DIO_TYPE.statPartPresent,				UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_1 ), 	
		INPUT_10 	(10, E_DIO_TYPE.statFreedriveDesired,		UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_2 ), 	
		INPUT_11	(11, E_DIO_TYPE.statIsReady,					UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_3 ), 	
		/**
		 * statIsMatchDone has no physical address of its own and is mapped to the dummy input
		 * descriptor.
		 */
		INPUT_12	(12, E_DIO_TYPE.statIsMatchDone,				UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_DUMMY ), 	
		;
			
		private final int  index;
		private final E_DIO_TYPE dioType;
		private final UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr;
		
		/***	Constructor 		*******/
		private UR_INPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_MATCH(int index, E_DIO_TYPE dioType, UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr) 
		{
			this.index = index;
			this.dioType = dioType;
			this.dioAddressDescr = dioAddressDescr;			
		}
		
		/** Method allows access to private data 'index'*/
		public int getIndex()
		{
			return index;
		}
		
		/** Method allows access to private data 'dioType'*/
		public E_DIO_TYPE getDioType()
		{
			return dioType;
		}
		
		/** Method allows access to private data 'dioAddressDescr'*/
		public UR_ADDRESS_POOL_INPUTS_DESCRIPTION getDioAddressDescr()
		{
			return dioAddressDescr;
		}		
	}		
	
	
	
	/**
	 * Output table that maps each command type to an emulated address descriptor instead of a
	 * plain output address. This table has no matching input table.
	 */
	public enum UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH
	{	
		OUTPUT_0	(0, E_DIO_TYPE.cmdRelease, 				UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_0),			
		OUTPUT_1 	(1, E_DIO_TYPE.cmdGrip,	   				UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_1),							
		OUTPUT_2 	(2, E_DIO_TYPE.cmdReset,			 	UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_2),					
		OUTPUT_3 	(3, E_DIO_TYPE.cmdMotorOnOff, 			UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_3), 
		OUTPUT_4 	(4, E_DIO_TYPE.cmdHoming,				UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_4), 	
		/**
		 * The workpiece bits jump to emulated addresses 8 to 11. Emulated addresses 5 to 7 are not
		 * used by any entry, so index and emulated address differ from index 5 on. For example,
		 * index 7 maps to OUTPUT_EMULATED_10.
		 */
		OUTPUT_5 	(5, E_DIO_TYPE.cmdWorkpieceBit0,		UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_8), 	
		OUTPUT_6 	(6, E_DIO_TYPE.cmdWorkpieceBit1,		UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_9),
		OUTPUT_7 	(7, E_DIO_TYPE.cmdWorkpieceBit2,		UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_10), 
		OUTPUT_8 	(8, E_DIO_TYPE.cmdWorkpieceBit3,		UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_11), 	
		/**
		 * cmdErrorWarningSwitch shares emulated address 2 with cmdReset, the same pairing as the
		 * plain match output table.
		 */
		OUTPUT_9 	(9, E_DIO_TYPE.cmdErrorWarningSwitch,	UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_2), 	
		/**
		 * cmdMatchInitStart is mapped to the emulated dummy descriptor, so it is not tied to a
		 * real emulated address.
		 */
		OUTPUT_10 	(10, E_DIO_TYPE.cmdMatchInitStart,		UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_DUMMY), 	
		;
			
		private final int  index;
		private final E_DIO_TYPE dioType;
		private final UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr;
		
		/***	Constructor 		*******/
		private UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH(int index, E_DIO_TYPE dioType, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr) 
		{
			this.index = index;
			this.dioType = dioType;
			this.dioAddressDescr = dioAddressDescr;			
		}
		
		/** Method allows access to private data 'index'*/
		public int getIndex()
		{
			return index;
		}
		
		/** Method allows access to private data 'dioType'*/
		public E_DIO_TYPE getDioType()
		{
			return dioType;
		}
		
		/** Method allows access to private data 'dioAddressDescr'*/
		public UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION getDioAddressDescr()
		{
			return dioAddressDescr;
		}		
	}
	
	
}
