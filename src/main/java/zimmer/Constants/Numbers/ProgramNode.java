package zimmer.Constants.Numbers;

public class ProgramNode
{
	//Can we send commands or should the program not be started because of different reasons
	public static final byte MANUAL_CONTROL_PERMISSION_FLAG_POWER_ON			= 0x01; //The power is on => we can send commands
	public static final byte MANUAL_CONTROL_PERMISSION_FLAG_PROGRAM_RUN			= 0x02; //A program is running => we should not send commands
	public static final byte MANUAL_CONTROL_PERMISSION_FLAG_TOOL_VOLTAGE_24V	= 0x04; //The voltage which is coming from the controller is out of range, thus the program shouldnt start/be running
	public static final byte MANUAL_CONTROL_PERMISSION_FLAG_TOOL_COM_ENABLED	= 0x08; //The voltage and the communcation is enabled => we can send commands
	/**
	 * 0x80 is 128, above the byte range, so the cast stores it as -128; test this flag with a
	 * mask, never by comparing with 128.
	 */
	public static final byte MANUAL_CONTROL_PERMISSION_FLAG_API_NOT_RUNNING		= (byte)0x80; //The API is not running => we should not send commands
	/**
	 * 13 is 0x0D = POWER_ON | TOOL_VOLTAGE_24V | TOOL_COM_ENABLED, with PROGRAM_RUN and
	 * API_NOT_RUNNING clear.
	 */
	public static final byte deviceManualControlAllowed = 13; //the whole byte for the runtime states represented as a decimal value, in case of manual control allowed
	public static final byte deviceManualControlNotAllowed = 0; //the whole byte for the runtime states represented as decimal value, in case of manual control not allowed
	/**
	 * 0x01 | 0x02 = 0x03; the OR of two byte constants is an int constant that still fits a byte,
	 * so no cast is needed.
	 */
	public static final byte manualControlPermissionRobotReadyFlags = MANUAL_CONTROL_PERMISSION_FLAG_POWER_ON | MANUAL_CONTROL_PERMISSION_FLAG_PROGRAM_RUN; //the two flags needed to start a Program of the Device
	
	
	/**
	 * 0 to 255 is exactly the range of one unsigned byte.
	 */
	public static final int deviceParameterWorkpieceToleranceMin = 0; // the lowest value a tolerance can have
	public static final int deviceParameterWorkpieceToleranceMax = 255; // the highest value a tolerance can have
	public static boolean deviceParameterCustomerInputAsFloatPoint = false;
	public static boolean deviceParameterCustomerInputAsFixedPoint = true; // default System is in mm unit
	
	public static int maxStatusDeviceNotReadyCounter = 5; // maximum number of consecutive non readys before results are deleted
	
	public static final int STATE_IO_LINK_INIT = 0; // the initial state of the loop
	/**
	 * State numbers only need to be distinct; each handshake state is its base state plus one
	 * (10/11, 100/101).
	 */
	public static final int STATE_IO_LINK_DATA_TRANSFER = 10; // the state of the loop, where the method will wait for a move to command
	public static final int STATE_IO_LINK_DATA_TRANSFER_HANDSHAKE = 11; // the state of the loop, where the method will wait for a move to command
	public static final int STATE_IO_LINK_RESET_DIRECTION_FLAG = 100; // the state of the loop where the method waits for a confirmation from the IO-Link Master
	public static final int STATE_IO_LINK_RESET_DIRECTION_FLAG_HANDSHAKE = 101; // the state of the loop where the method waits for a confirmation from the IO-Link Master
	public static final int STATE_IO_LINK_MOVE_TO = 30; // the state where the method waits for an answer of the IO-Link Master
	
	// Binary representation of the different direction bits
	public static final int STATUS_WORD_BIT_DIRECTION_TO_WORK = 0x4000;
	public static final int STATUS_WORD_BIT_DIRECTION_TO_BASE = 0x2000;
	public static final int STATUS_WORD_BIT_DATA_TRANSFER_OK = 0x1000;
	/**
	 * 0x4000 | 0x2000 = 0x6000, so masking with it keeps both direction bits and drops
	 * DATA_TRANSFER_OK (0x1000).
	 */
	public static final int STATUS_WORD_DIRECTION_BITS = STATUS_WORD_BIT_DIRECTION_TO_WORK | STATUS_WORD_BIT_DIRECTION_TO_BASE;
	
	public static final int PATCHED_LOOP_TIME = 100; // 100 ms waiting Time
}
