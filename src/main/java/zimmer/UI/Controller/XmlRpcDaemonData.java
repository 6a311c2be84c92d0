/*
 * Keeps the values passed to and from an XML-RPC daemon in static fields: the tool analog input,
 * the program runtime state, packed digital I/O states with their valid flags, and
 * IO-Link-over-Modbus commands, device readings and gripper parameters. Because every field is
 * static, all instances and all static accessors read and write one shared set of values. The
 * instance getters and setters reach the same storage as the static ones. Setters store what they
 * are given with no checks, and constructing an instance resets only part of the state.
 */
package zimmer.UI.Controller;

public class XmlRpcDaemonData {
    /**
     * Raw integer as set by callers; no scaling or range check is applied here.
     */
    private static int toolAnalogInput0;
    private static int programRuntimeState;
    /**
     * The whole output state is one int; how bits map to channels is left to the code that sets
     * and reads it.
     */
    private static int dioOutputsState; 	                    //input/output inform record here
    private static int dioInputsState; 	                        //input/output inform record here
    /**
     * Starts false and changes only through its setter; nothing here ties it to dioInputsState, so
     * callers must set the flag and the state together.
     */
    private static boolean dioInputsStateValidFlag;
    private static boolean dioOutputsStateValidFlag;
    private static int ioLinkOverModbusCommand;                 //daemon command 
    /**
     * Null until an instance is constructed or the setter runs, because static String fields
     * default to null; the constructor sets it to an empty string.
     */
    private static String ioLinkOverModbusDaemonCommand;        //daemon command 
    /**
     * Same null-before-construction rule as the daemon command string.
     */
    private static String ioLinkOverModbusProductId;            //messages from product
    private static int ioLinkOverModbusDeviceId;                //messages from product
    private static int ioLinkOverModbusJawPosition;             //messages from product
    private static int ioLinkOverModbusStatusWord;              //messages from product
    private static int ioLinkOverModbusDiagnosis;               //messages from product
    /**
     * This field and the device mode, grip force, velocity, tolerance and position fields below
     * are never reset by the constructor, so they keep their last value (zero before the first
     * set).
     */
    private static int ioLinkOverModbusControlWord;             //Control word
    /**
     * Byte fields hold signed values; a caller passing (byte) 200 reads back -56 from the getter.
     */
    private static byte ioLinkOverModbusDeviceMode;             //device mode 
    private static byte ioLinkOverModbusGripForce;              //Grip force
    private static byte ioLinkOverModbusDriveVelocity;          //Drive velocity
    private static int ioLinkOverModbusPositionTolerance;       //Position tolerance
    private static int ioLinkOverModbusBasePosition;            //Base position
    private static int ioLinkOverModbusShiftPosition;           //shift position
    private static int ioLinkOverModbusTeachPosition;           //teach position
    private static int ioLinkOverModbusWorkPosition;            //work position
    /**
     * Separate storage from ioLinkOverModbusDeviceMode; nothing in this class copies one into the
     * other.
     */
    private static byte ioLinkOverModbusDeviceModeBackUp;       //device mode back_up
    /**
     * Set to 0 by the constructor; no other value is given a meaning in this class.
     */
    private static byte deviceManualControlAllowed;             //whether device manual control is allowed

    /**
     * Because the fields are static, creating any new instance clears these shared values for
     * every other holder, including a command the daemon has not yet read. Fields not listed here
     * keep their values.
     */
    public XmlRpcDaemonData() {
        toolAnalogInput0 = 0;
        programRuntimeState = 0;
        dioOutputsState = 0;
        dioInputsState = 0;
        dioOutputsStateValidFlag = false;
        dioInputsStateValidFlag = false;
        ioLinkOverModbusCommand = 0;
        ioLinkOverModbusDaemonCommand = "";
        ioLinkOverModbusJawPosition = 0;
        ioLinkOverModbusProductId = "";
        ioLinkOverModbusDeviceId = 0;
        deviceManualControlAllowed = 0;
    }

    public int getToolAnalogInput0() {
        return toolAnalogInput0;
    }

    public void setToolAnalogInput0(int toolAnalogInput0) {
        // Writes the static field through an instance reference, so the new value is seen by every
        // instance and by the static getters.
        this.toolAnalogInput0 = toolAnalogInput0;
    }

    public int getProgramRuntimeState() {
        return programRuntimeState;
    }

    public void setProgramRuntimeState(int programRuntimeState) {
        // Stores the state as given; which numbers are valid states is decided outside this class.
        this.programRuntimeState = programRuntimeState;
    }

    public int getDioOutputsState() {
        return dioOutputsState;
    }

    public void setDioOutputsState(int dioOutputsState) {
        this.dioOutputsState = dioOutputsState;
    }

    public int getDioInputsState() {
        return dioInputsState;
    }

    public void setDioInputsState(int dioInputsState) {
        this.dioInputsState = dioInputsState;
    }

    /**
     * Static, so callers can check validity without holding an instance.
     */
    public static boolean isDioInputsStateValidFlag() {
        return dioInputsStateValidFlag;
    }

    public static void setDioInputsStateValidFlag(boolean dioInputsStateValidFlag) {
        XmlRpcDaemonData.dioInputsStateValidFlag = dioInputsStateValidFlag;
    }

    public static boolean isDioOutputsStateValidFlag() {
        return dioOutputsStateValidFlag;
    }

    public static void setDioOutputsStateValidFlag(boolean dioOutputsStateValidFlag) {
        XmlRpcDaemonData.dioOutputsStateValidFlag = dioOutputsStateValidFlag;
    }

    public static int getIoLinkOverModbusCommand() {
        return ioLinkOverModbusCommand;
    }

    public static void setIoLinkOverModbusCommand(int ioLinkOverModbusCommand) {
        // Overwrites any earlier command at once; there is no queue, so only the most recent
        // command remains to be read.
        XmlRpcDaemonData.ioLinkOverModbusCommand = ioLinkOverModbusCommand;
    }

    public static String getIoLinkOverModbusDaemonCommand() {
        return ioLinkOverModbusDaemonCommand;
    }

    public static void setIoLinkOverModbusDaemonCommand(String ioLinkOverModbusDaemonCommand) {
        // Accepts null, which replaces the empty string set by the constructor.
        XmlRpcDaemonData.ioLinkOverModbusDaemonCommand = ioLinkOverModbusDaemonCommand;
    }

    public static int getIoLinkOverModbusJawPosition() {
        return ioLinkOverModbusJawPosition;
    }

    public static void setIoLinkOverModbusJawPosition(int ioLinkOverModbusJawPosition) {
        XmlRpcDaemonData.ioLinkOverModbusJawPosition = ioLinkOverModbusJawPosition;
    }

    public static String getIoLinkOverModbusProductId() {
        return ioLinkOverModbusProductId;
    }

    public static void setIoLinkOverModbusProductId(String ioLinkOverModbusProductId) {
        XmlRpcDaemonData.ioLinkOverModbusProductId = ioLinkOverModbusProductId;
    }

    public static int getIoLinkOverModbusDeviceId() {
        return ioLinkOverModbusDeviceId;
    }

    public static void setIoLinkOverModbusDeviceId(int ioLinkOverModbusDeviceId) {
        XmlRpcDaemonData.ioLinkOverModbusDeviceId = ioLinkOverModbusDeviceId;
    }

    public static int getIoLinkOverModbusStatusWord() {
        return ioLinkOverModbusStatusWord;
    }

    /**
     * Stored as given; this class does not decode any bits of the status word.
     */
    public static void setIoLinkOverModbusStatusWord(int ioLinkOverModbusStatusWord) {
        XmlRpcDaemonData.ioLinkOverModbusStatusWord = ioLinkOverModbusStatusWord;
    }

    public static int getIoLinkOverModbusDiagnosis() {
        return ioLinkOverModbusDiagnosis;
    }

    public static void setIoLinkOverModbusDiagnosis(int ioLinkOverModbusDiagnosis) {
        XmlRpcDaemonData.ioLinkOverModbusDiagnosis = ioLinkOverModbusDiagnosis;
    }

    public static byte getIoLinkOverModbusGripForce() {
        return ioLinkOverModbusGripForce;
    }

    /**
     * Callers must narrow to byte first, so values outside -128..127 wrap before they are stored.
     */
    public static void setIoLinkOverModbusGripForce(byte ioLinkOverModbusGripForce) {
        XmlRpcDaemonData.ioLinkOverModbusGripForce = ioLinkOverModbusGripForce;
    }

    public static byte getIoLinkOverModbusDriveVelocity() {
        return ioLinkOverModbusDriveVelocity;
    }

    public static void setIoLinkOverModbusDriveVelocity(byte ioLinkOverModbusDriveVelocity) {
        XmlRpcDaemonData.ioLinkOverModbusDriveVelocity = ioLinkOverModbusDriveVelocity;
    }

    public static int getIoLinkOverModbusPositionTolerance() {
        return ioLinkOverModbusPositionTolerance;
    }

    public static void setIoLinkOverModbusPositionTolerance(int ioLinkOverModbusPositionTolerance) {
        XmlRpcDaemonData.ioLinkOverModbusPositionTolerance = ioLinkOverModbusPositionTolerance;
    }

    public static int getIoLinkOverModbusBasePosition() {
        return ioLinkOverModbusBasePosition;
    }

    public static void setIoLinkOverModbusBasePosition(int ioLinkOverModbusBasePosition) {
        XmlRpcDaemonData.ioLinkOverModbusBasePosition = ioLinkOverModbusBasePosition;
    }

    public static int getIoLinkOverModbusShiftPosition() {
        return ioLinkOverModbusShiftPosition;
    }

    public static void setIoLinkOverModbusShiftPosition(int ioLinkOverModbusShiftPosition) {
        XmlRpcDaemonData.ioLinkOverModbusShiftPosition = ioLinkOverModbusShiftPosition;
    }

    public static int getIoLinkOverModbusTeachPosition() {
        return ioLinkOverModbusTeachPosition;
    }

    public static void setIoLinkOverModbusTeachPosition(int ioLinkOverModbusTeachPosition) {
        XmlRpcDaemonData.ioLinkOverModbusTeachPosition = ioLinkOverModbusTeachPosition;
    }

    public static int getIoLinkOverModbusWorkPosition() {
        return ioLinkOverModbusWorkPosition;
    }

    public static void setIoLinkOverModbusWorkPosition(int ioLinkOverModbusWorkPosition) {
        XmlRpcDaemonData.ioLinkOverModbusWorkPosition = ioLinkOverModbusWorkPosition;
    }

    public static byte getIoLinkOverModbusDeviceMode() {
        return ioLinkOverModbusDeviceMode;
    }

    /**
     * Does not update the backup copy; callers keep the two in step themselves.
     */
    public static void setIoLinkOverModbusDeviceMode(byte ioLinkOverModbusDeviceMode) {
        XmlRpcDaemonData.ioLinkOverModbusDeviceMode = ioLinkOverModbusDeviceMode;
    }

    public static int getIoLinkOverModbusControlWord() {
        return ioLinkOverModbusControlWord;
    }

    public static void setIoLinkOverModbusControlWord(int ioLinkOverModbusControlWord) {
        // The control word is stored here only; nothing in this class sends it.
        XmlRpcDaemonData.ioLinkOverModbusControlWord = ioLinkOverModbusControlWord;
    }

    public static byte getIoLinkOverModbusDeviceModeBackUp() {
        return ioLinkOverModbusDeviceModeBackUp;
    }

    public static void setIoLinkOverModbusDeviceModeBackUp(byte ioLinkOverModbusDeviceModeBackUp) {
        XmlRpcDaemonData.ioLinkOverModbusDeviceModeBackUp = ioLinkOverModbusDeviceModeBackUp;
    }

    public static byte getDeviceManualControlAllowed() {
        return deviceManualControlAllowed;
    }

    public static void setDeviceManualControlAllowed(byte deviceManualControlAllowed) {
        // Any byte is stored; the only value this class assigns itself is 0, in the constructor.
        XmlRpcDaemonData.deviceManualControlAllowed = deviceManualControlAllowed;
    }

}
