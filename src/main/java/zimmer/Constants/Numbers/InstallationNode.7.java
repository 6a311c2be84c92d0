package zimmer.Constants.Numbers;

// Nested enums that map I/O indices to DIO types and UR address descriptions.
public class InstallationNode {

    /**
     * Input map for the emulated I/O gripper. Each entry pairs a signal index with the status it
     * carries and the emulated address it is read from.
     */
    public enum UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH{
        INPUT_0(0,E_DIO_TYPE.statIsReleased,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_0),
        INPUT_1(1,E_DIO_TYPE.statIsGripped,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_1),
        INPUT_2(2,E_DIO_TYPE.statIsClosed,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_2),
        INPUT_3(3,E_DIO_TYPE.statUndefinedPos,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_3),
        INPUT_4(4,E_DIO_TYPE.statError,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_4),
        INPUT_5(5,E_DIO_TYPE.statMotorOn,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_5),
        INPUT_6(6,E_DIO_TYPE.statHomingOK,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_6),
        /**
         * From here the index and the address part ways. INPUT_EMULATED_7 is skipped and the four
         * workpiece bits sit on INPUT_EMULATED_8 to 11, so index 7 reads address 8. Working out
         * the address from the index would be off by one for INPUT_7 to INPUT_10.
         */
        INPUT_7(7,E_DIO_TYPE.statActWorkpieceBit0,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_8),
        INPUT_8(8,E_DIO_TYPE.statActWorkpieceBit1,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_9),
        INPUT_9(9,E_DIO_TYPE.statActWorkpieceBit2,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_10),
        INPUT_10(10,E_DIO_TYPE.statActWorkpieceBit3,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_11),
        //Diese Inputs sind nur Dummy-Werte:
        INPUT_11(11,E_DIO_TYPE.statPartDetached,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_0),
        /**
         * INPUT_11 to INPUT_13 reuse INPUT_EMULATED_0, 1 and 3. Those addresses are already read
         * as statIsReleased, statIsGripped and statUndefinedPos, so a lookup by address finds two
         * entries. Only INPUT_14 has an address of its own, INPUT_EMULATED_DUMMY.
         */
        INPUT_12(12,E_DIO_TYPE.statPartPresent,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_1),
        INPUT_13(13,E_DIO_TYPE.statIsReady,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_3),
        INPUT_14(14,E_DIO_TYPE.statIsMatchDone,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_DUMMY)
        ;

        /**
         * Position used by callers, kept apart from ordinal(). It equals the ordinal in this enum,
         * but not in every enum of this class.
         */
        private final int index;
        private final InstallationNode.E_DIO_TYPE dioType;
        private final UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr;


        UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH(int index, InstallationNode.E_DIO_TYPE dioType,UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr){
            this.index=index;
            this.dioType=dioType;
            this.dioAddressDescr=dioAddressDescr;
        }

        public int getIndex(){
            return index;
        }

        public InstallationNode.E_DIO_TYPE getDioType(){
            return dioType;
        }

        public UR_ADDRESS_POOL_INPUTS_DESCRIPTION getDioAddressDescr(){
            return dioAddressDescr;
        }

    }
    /**
     * Four virtual inputs report gripper position for the outside direction, with address number
     * equal to index.
     */
    public enum UR_INPUTS_DEFAULT_INTERFACE_TOOL_GRIPPER_OUTSIDE{
        INPUT_0(0,E_DIO_TYPE.statIsClosed,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_VIRTUAL_0),
        INPUT_1(1,E_DIO_TYPE.statIsReleased,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_VIRTUAL_1),
        INPUT_2(2,E_DIO_TYPE.statIsGripped,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_VIRTUAL_2),
        INPUT_3(3,E_DIO_TYPE.statUndefinedPos,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_VIRTUAL_3)
        ;

        private final int index;
        private final InstallationNode.E_DIO_TYPE dioType;
        private final UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr;


        UR_INPUTS_DEFAULT_INTERFACE_TOOL_GRIPPER_OUTSIDE(int index, E_DIO_TYPE dioType, UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr){
            this.index=index;
            this.dioType=dioType;
            this.dioAddressDescr=dioAddressDescr;
        }

        public int getIndex(){
            return index;
        }

        public E_DIO_TYPE getDioType(){
            return dioType;
        }

        public UR_ADDRESS_POOL_INPUTS_DESCRIPTION getDioAddressDescr(){
            return dioAddressDescr;
        }

    }

    public enum UR_INPUTS_DEFAULT_INTERFACE_TOOL_GRIPPER_INSIDE{
        /**
         * The signals match the outside enum, but VIRTUAL_0 and VIRTUAL_1 are swapped: here
         * statIsClosed reads VIRTUAL_1 and statIsReleased reads VIRTUAL_0. An edit to either grip
         * direction has to keep this swap in mind.
         */
        INPUT_0(0,E_DIO_TYPE.statIsClosed,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_VIRTUAL_1),
        INPUT_1(1,E_DIO_TYPE.statIsReleased,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_VIRTUAL_0),
        INPUT_2(2,E_DIO_TYPE.statIsGripped,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_VIRTUAL_2),
        INPUT_3(3,E_DIO_TYPE.statUndefinedPos,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_VIRTUAL_3)
        ;

        private final int index;
        private final E_DIO_TYPE dioType;
        private final UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr;


        UR_INPUTS_DEFAULT_INTERFACE_TOOL_GRIPPER_INSIDE(int index, E_DIO_TYPE dioType, UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr){
            this.index=index;
            this.dioType=dioType;
            this.dioAddressDescr=dioAddressDescr;
        }

        public int getIndex(){
            return index;
        }

        public E_DIO_TYPE getDioType(){
            return dioType;
        }

        public UR_ADDRESS_POOL_INPUTS_DESCRIPTION getDioAddressDescr(){
            return dioAddressDescr;
        }

    }


    /**
     * The advanced single-gripper map reads INPUT_0 to INPUT_7 with index equal to address number.
     * The workpiece has two bits here against four on the emulated interface.
     */
    public enum UR_INPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_ADVANCED{
        INPUT_0(0,E_DIO_TYPE.statIsReleased,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_0),
        INPUT_1(1,E_DIO_TYPE.statIsGripped,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_1),
        INPUT_2(2,E_DIO_TYPE.statIsClosed,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_2),
        INPUT_3(3,E_DIO_TYPE.statUndefinedPos,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_3),
        INPUT_4(4,E_DIO_TYPE.statError,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_4),
        INPUT_5(5,E_DIO_TYPE.statMotorOn,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_5),
        INPUT_6(6,E_DIO_TYPE.statActWorkpieceBit0,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_6),
        INPUT_7(7,E_DIO_TYPE.statActWorkpieceBit1,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_7)
        ;

        private final int index;
        private final E_DIO_TYPE dioType;
        private final UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr;


        UR_INPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_ADVANCED(int index, E_DIO_TYPE dioType, UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr){
            this.index=index;
            this.dioType=dioType;
            this.dioAddressDescr=dioAddressDescr;
        }

        public int getIndex(){
            return index;
        }

        public E_DIO_TYPE getDioType(){
            return dioType;
        }

        public UR_ADDRESS_POOL_INPUTS_DESCRIPTION getDioAddressDescr(){
            return dioAddressDescr;
        }

    }

    

    public enum UR_INPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_BASIC{
        INPUT_0(0,E_DIO_TYPE.statIsReleased,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_0),
        INPUT_1(1,E_DIO_TYPE.statIsGripped,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_1),
        INPUT_2(2,E_DIO_TYPE.statIsClosed,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_2),
        INPUT_3(3,E_DIO_TYPE.statUndefinedPos,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_3),
        INPUT_4(4,E_DIO_TYPE.statError,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_4),
        /**
         * INPUT_5 (statMotorOn) is left out of the basic variant while INPUT_6 and INPUT_7 keep
         * their indices. So getIndex() is not the ordinal here: values()[5] is INPUT_6 with index
         * 6.
         */
        INPUT_6(6,E_DIO_TYPE.statActWorkpieceBit0,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_6),
        INPUT_7(7,E_DIO_TYPE.statActWorkpieceBit1,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_7)
        ;

        private final int index;
        private final E_DIO_TYPE dioType;
        private final UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr;


        UR_INPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_BASIC(int index, E_DIO_TYPE dioType, UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr){
            this.index=index;
            this.dioType=dioType;
            this.dioAddressDescr=dioAddressDescr;
        }

        public int getIndex(){
            return index;
        }

        public E_DIO_TYPE getDioType(){
            return dioType;
        }

        public UR_ADDRESS_POOL_INPUTS_DESCRIPTION getDioAddressDescr(){
            return dioAddressDescr;
        }

    }
    
    public enum UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_ADVANCED{
        INPUT_0(0,E_DIO_TYPE.statIsReleased,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_0),
        INPUT_1(1,E_DIO_TYPE.statIsGripped,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_1),
        INPUT_2(2,E_DIO_TYPE.statIsClosed,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_2),
        /**
         * In the two-gripper layout slot 3 carries statError, where the one-gripper layout has
         * statUndefinedPos. This leaves each gripper exactly four inputs.
         */
        INPUT_3(3,E_DIO_TYPE.statError,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_3)
        ;

        private final int index;
        private final E_DIO_TYPE dioType;
        private final UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr;


        UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_ADVANCED(int index, E_DIO_TYPE dioType, UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr){
            this.index=index;
            this.dioType=dioType;
            this.dioAddressDescr=dioAddressDescr;
        }

        public int getIndex(){
            return index;
        }

        public E_DIO_TYPE getDioType(){
            return dioType;
        }

        public UR_ADDRESS_POOL_INPUTS_DESCRIPTION getDioAddressDescr(){
            return dioAddressDescr;
        }
    }

    public enum UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_BASIC{
        /**
         * The entries are the same as in the advanced variant of gripper 1.
         */
        INPUT_0(0,E_DIO_TYPE.statIsReleased,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_0),
        INPUT_1(1,E_DIO_TYPE.statIsGripped,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_1),
        INPUT_2(2,E_DIO_TYPE.statIsClosed,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_2),
        INPUT_3(3,E_DIO_TYPE.statError,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_3)
        ;

        private final int index;
        private final E_DIO_TYPE dioType;
        private final UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr;


        UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_BASIC(int index, E_DIO_TYPE dioType, UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr){
            this.index=index;
            this.dioType=dioType;
            this.dioAddressDescr=dioAddressDescr;
        }

        public int getIndex(){
            return index;
        }

        public E_DIO_TYPE getDioType(){
            return dioType;
        }

        public UR_ADDRESS_POOL_INPUTS_DESCRIPTION getDioAddressDescr(){
            return dioAddressDescr;
        }
    }

    public enum UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_BASIC{
        /**
         * The constant names follow the address (INPUT_4 to INPUT_7), but the index restarts at 0.
         * The index is the position within this gripper's own set, lined up with indices 0 to 3 of
         * gripper 1.
         */
        INPUT_4(0,E_DIO_TYPE.statIsReleased,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_4),
        INPUT_5(1,E_DIO_TYPE.statIsGripped,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_5),
        INPUT_6(2,E_DIO_TYPE.statIsClosed,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_6),
        INPUT_7(3,E_DIO_TYPE.statError,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_7)
        ;

        private final int index;
        private final E_DIO_TYPE dioType;
        private final UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr;


        UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_BASIC(int index, E_DIO_TYPE dioType, UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr){
            this.index=index;
            this.dioType=dioType;
            this.dioAddressDescr=dioAddressDescr;
        }

        public int getIndex(){
            return index;
        }

        public E_DIO_TYPE getDioType(){
            return dioType;
        }

        public UR_ADDRESS_POOL_INPUTS_DESCRIPTION getDioAddressDescr(){
            return dioAddressDescr;
        }
    }

    public enum UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_ADVANCED{
        /**
         * The entries are the same as in the basic variant of gripper 2, with the index again
         * restarting at 0.
         */
        INPUT_4(0,E_DIO_TYPE.statIsReleased,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_4),
        INPUT_5(1,E_DIO_TYPE.statIsGripped,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_5),
        INPUT_6(2,E_DIO_TYPE.statIsClosed,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_6),
        INPUT_7(3,E_DIO_TYPE.statError,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_7)
        ;

        private final int index;
        private final E_DIO_TYPE dioType;
        private final UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr;


        UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_ADVANCED(int index, E_DIO_TYPE dioType, UR_ADDRESS_POOL_INPUTS_DESCRIPTION dioAddressDescr){
            this.index=index;
            this.dioType=dioType;
            this.dioAddressDescr=dioAddressDescr;
        }

        public int getIndex(){
            return index;
        }

        public InstallationNode.E_DIO_TYPE getDioType(){
            return dioType;
        }

        public UR_ADDRESS_POOL_INPUTS_DESCRIPTION getDioAddressDescr(){
            return dioAddressDescr;
        }
    }

    
    /**
     * Output map for the emulated I/O gripper. Commands are written to OUTPUT_EMULATED addresses.
     */
    public enum UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_ADVANCED{
        OUTPUT_0(0,E_DIO_TYPE.cmdRelease,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_0),
        OUTPUT_1(1,E_DIO_TYPE.cmdGrip,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_1),
        OUTPUT_2(2,E_DIO_TYPE.cmdReset,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_2),
        OUTPUT_3(3,E_DIO_TYPE.cmdMotorOnOff,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_3),
        OUTPUT_4(4,E_DIO_TYPE.cmdHoming,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_4),
        /**
         * The workpiece bits skip OUTPUT_EMULATED_5 to 7 and use 8 to 11, the same numbers the
         * workpiece status bits use on the input side. Index 5 thus writes address 8.
         */
        OUTPUT_5(5,E_DIO_TYPE.cmdWorkpieceBit0,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_8),
        OUTPUT_6(6,E_DIO_TYPE.cmdWorkpieceBit1,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_9),
        OUTPUT_7(7,E_DIO_TYPE.cmdWorkpieceBit2,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_10),
        OUTPUT_8(8,E_DIO_TYPE.cmdWorkpieceBit3,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_11)
        ;

        private final int index;
        private final E_DIO_TYPE dioType;
        private final UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr;


        UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_ADVANCED(int index, E_DIO_TYPE dioType, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION dioAddressDescr){
            this.index=index;
            this.dioType=dioType;
            this.dioAddressDescr=dioAddressDescr;
        }

        public int getIndex(){
            return index;
        }

        public E_DIO_TYPE getDioType(){
            return dioType;
        }

        public UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION getDioAddressDescr(){
            return dioAddressDescr;
        }
    }
}
