package zimmer.Constants.Numbers;

public class InstallationNode {


  public static final int LWR_GEH6040IL_03_DEVICE_ID = 132358;

  public static final int LWR_GEH6060IL_03_DEVICE_ID = 65538;

  public static final int LWR_GEH6040IL_31_DEVICE_ID = 132102;

  public static final int LWR_GEH6060IL_31_DEVICE_ID = 132614;

  public static final int LWR_HRC02_DEVICE_ID = 131334;

  public static final int LWR_ZF_HRC02_DEVICE_ID = 131586;

  public static final int LWR_GEP2006IL_DEVICE_ID = 131847;

  public static final int LWR_GEP2010IL_DEVICE_ID = 131591;

  public static final int LWR_GEP2013IL_DEVICE_ID = 132103;

  public static final int LWR_GEP2016IL_DEVICE_ID = 132359;

  public static final int LWR_HRC03_DEVICE_ID = 131335;

  public static final int LWR_DEFAULT_DEVICE_ID = 0;

  public static final int LWR_GRIPER_WORKPIECE_TOLERANCE_UNSET = 0;
  public static final int LWR_GRIPER_WORKPIECE_UNSET = 0;
  public static final int LWR_GRIPER_MAX_WORK_POSITION_MECHANIC_TOLERANCE = 400;

  /**
   * Work and base positions are in 1/100 mm. Max work position 4000 = 40 mm jaw stroke × 100, and
   * min base position 75 matches the 0.75 mm above. In the same unit, the mechanic tolerance of
   * 400 is 4 mm.
   */
  public static final int LWR_GRIPER_GEH6040_MAX_WORK_POSITION = 4000;
  public static final int LWR_GRIPER_GEH6040_MAX_JAW_STROKE = 40;
  public static final int LWR_GRIPER_GEH6040_MIN_JAW_STROKE = -1;
  public static final double LWR_GRIPER_GEH6XXX_MIN_BASE_POSITION_MM = 0.75;
  public static final int LWR_GRIPER_GEH6040_MIN_BASE_POSITION = 75;

  public static final int LWR_GRIPER_GEH6060_MAX_WORK_POSITION = 6000;
  public static final int LWR_GRIPER_GEH6060_MAX_JAW_STROKE = 60;
  public static final int LWR_GRIPER_GEH6060_MIN_JAW_STROKE = -1;
  public static final int LWR_GRIPER_GEH6060_MIN_BASE_POSITION = 75;
  public static final int LWR_GRIPER_MIN_MOTION_STROKE = 5;

  /**
   * The same 1/100 mm scale applies here: 2000 = 20 mm stroke × 100. GEP20xx grippers have a
   * minimum base position of 0.
   */
  public static final int LWR_GRIPER_GEP2010_MAX_WORK_POSITION = 2000;
  public static final int LWR_GRIPER_GEP2010_MAX_JAW_STROKE = 20;
  public static final int LWR_GRIPER_GEP2010_MIN_JAW_STROKE = -1;
  public static final int LWR_GRIPER_GEP2010_MIN_BASE_POSITION = 0;
  public static final int LWR_GRIPER_GEP20XX_MIN_BASE_POSITION_MM = 0;

  public static final int LWR_GRIPER_GEP2006_MAX_WORK_POSITION = 1200;
  public static final int LWR_GRIPER_GEP2006_MAX_JAW_STROKE = 12;
  public static final int LWR_GRIPER_GEP2006_MIN_JAW_STROKE = -1;
  public static final int LWR_GRIPER_GEP2006_MIN_BASE_POSITION = 0;

  public static final int LWR_GRIPER_GEP2013_MAX_WORK_POSITION = 2600;
  public static final int LWR_GRIPER_GEP2013_MAX_JAW_STROKE = 26;
  public static final int LWR_GRIPER_GEP2013_MIN_JAW_STROKE = -1;
  public static final int LWR_GRIPER_GEP2013_MIN_BASE_POSITION = 0;

  public static final int LWR_GRIPER_GEP2016_MAX_WORK_POSITION = 3200;
  public static final int LWR_GRIPER_GEP2016_MAX_JAW_STROKE = 32;
  public static final int LWR_GRIPER_GEP2016_MIN_JAW_STROKE = -1;
  public static final int LWR_GRIPER_GEP2016_MIN_BASE_POSITION = 0;

  /**
   * 0 means settings OK and -1 is the initial state. -3 to -5 are warnings, and -2 has no name
   * here.
   */
  public static final int MANUAL_CONTROL_PAGE_PROGRAM_RUN_WARN = -5;
  public static final int MANUAL_CONTROL_PAGE_POWER_WARN = -4;
  public static final int MANUAL_CONTROL_PAGE_TOOL_IO_SETTINGS_WARN = -3;

  public static final int MANUAL_CONTROL_PAGE_INIT_ = -1;
  public static final int MANUAL_CONTROL_PAGE_SETTINGS_OK_ = 0;

  /**
   * These mode values are not final and can be reassigned at runtime. TOOL_IO_AVAILABLE_MODE and
   * MANUAL_PAGE_WORKPIECE_SELECTION copy their source values once, at class initialization. Later
   * changes to the sources are not followed. The source fields must stay declared above, or the
   * copies would read 0.
   */
  public static int TOOL_IO_DIGITAL_ONLY = 100;
  public static int TOOL_IO_SERIAL_AND_DIGITAL = 200;
  public static int MANUAL_PAGE_WORKPIECE_SELECTION_BY_BITS = 300;
  public static int MANUAL_PAGE_WORKPIECE_SELECTION_BY_NUMBERS = 400;
  public static int TOOL_IO_AVAILABLE_MODE = InstallationNode.TOOL_IO_SERIAL_AND_DIGITAL;
  public static int MANUAL_PAGE_WORKPIECE_SELECTION = InstallationNode.MANUAL_PAGE_WORKPIECE_SELECTION_BY_NUMBERS;

  public static int daemonStartSleepTime = 100;
  public static int daemonTimeoutTime = 20000;
  public static double okRobotMode = 3.0;
  public static int installationNodeContributionDaemonMaxWaitForMode = 120;
  public static int installationNodeContributionSleepTime1 = 1000;
  public static int gripperVoltageThreadTimer = 500;
  public static int gripper1SelectValue = 0;

  public static int defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs = 10;
  public static int defaultDelayTimeBetwClearAndSetScmInMillisecs = 1;
  public static int defaultDelayTimeBetwCommandSetInMillisecs = 1;
  public static int defaultDelayTimeBetwMotorOffMotorOnInMillisecs = 1000;
  public static int defaultDelayTimeBetwResetOnResetOffInMillisecs = 100;
  public static int defaultDelayTimeForIsHomingOkInMillisecs = 3000;

  /**
   * The workpiece (9.7 V) and closed (9.8 V) defaults lie only 0.1 V apart.
   */
  public static double defaultToolIOWorkpieceVoltage = 9.7;
  public static double defaultToolIOClosedVoltage = 9.8;
  public static double defaultToolIOReleasedVoltage = 0.2;

  /**
   * The 2000 ms await timeout equals 8 periods of 250 ms.
   */
  public static int defaultDelayTimeDaemonPollingInMillisecs = 250;
  public static int defaultAwaitDaemonRunningTimeoutInMillisecs = 2000;

  /**
   * Keep min ≤ default ≤ extended (1, 5, 20).
   */
  public static double minTimeOutTimesForIsInPositionCheck = 1.0;
  public static double defaultTimeOutTimesForIsInPositionCheck = 5.0;
  public static double extendedTimeOutTimesForIsInPositionCheck = 20.0;

  public static int TIMEOUT_STD = 200;
  public static boolean WAIT_FOR_RESPONSE = true;

  /**
   * Combo indices start at 1. Outputs take 1-4 and inputs take 5-8, with gripper 1 before gripper
   * 2 in each pair.
   */
  public static final int comboIdxDOGripGripper1 = 1;
  public static final int comboIdxDOReleaseGripper1 = 2;
  public static final int comboIdxDOGripGripper2 = 3;
  public static final int comboIdxDOReleaseGripper2 = 4;
  public static final int comboIdxDIGripGripper1 = 5;
  public static final int comboIdxDIReleaseGripper1 = 6;
  public static final int comboIdxDIGripGripper2 = 7;
  public static final int comboIdxDIReleaseGripper2 = 8;

  public static final int dataModelIndexOfInterfaceOutputs = 0;
  public static final int dataModelIndexOfInterfaceInputs = 1;
  public static final int dataModelIndexOfInterfaceGripperOne = 0;
  public static final int dataModelIndexOfInterfaceGripperTwo = 1;

  /**
   * Runtime state codes are not contiguous (-1, 1, 2, 4), so they cannot index an array directly.
   */
  public static final int programRuntimeStateIsUnknown = -1;
  public static final int programRuntimeStateIsStopped = 1;
  public static final int programRuntimeStateIsPaused = 4;
  public static final int programRuntimeStateIsRunning = 2;

  public static final int enableFreeDriveActionForInput = 1;
  public static final int disableFreeDriveActionForInput = 0;

  public static final int toolIoGripperDigitalAnalog = 0;

  public static final int robotGeneralSettingsIdx = 0;
  public static final int robotSerialSettingsIdx = 1;


  public static final int toolIoSelected = 1;
  public static final int gripperOne = 1;
  public static final int gripperTwo = 2;

  public static final int controllerIoSelected = 2;
  public static final int controllerIoOneGripperSelected = 1;
  public static final int controllerIoTwoGrippersSelected = 2;
  public static final int controllerIoGripperOne = 1;
  public static final int controllerIoGripperTwo = 2;
  public static final int controllerIoGripperTypeBasicSelected = 1;
  public static final int controllerIoGripperTypeAdvancedSelected = 2;

  public static final int toolIoGripperGrippingInside = 1;
  public static final int toolIoGripperGrippingOutside = 2;

  public static final int toolIoDigitalSelected = 1;
  public static final int toolIoSerialSelected = 2;

  public static final int controllerIoGripperZimmerSelected = 1;
  public static final int controllerIoGripperVacuumSelected = 2;

  public static final int controllerIoFixedIoLinkSelected = 1;
  public static final int controllerIoMatchIoLinkSelected = 2;


  public static final int toolScmGuidezOnRobotSelected = 1;
  public static final int toolScmGuidezOnLaptopSelected = 2;


  /**
   * controllerIoInstallSchemeNone and controllerIoMatchGripperViewSchemeBasic are both 0, so a raw
   * 0 alone does not tell which family is meant.
   */
  public static final int controllerIoInstallSchemeNone = 0x00;
  public static final int controllerIoMatchGripperViewSchemeBasic = 0x00;
  public static final int controllerIoMatchGripperViewSchemeAdvanced = 0x01;
  public static final int controllerIoMatchGripperViewSchemeVacuum = 0x02;

  /**
   * Emulated view schemes are the controller ones plus 0x10. Bit 0x10 marks emulated, and the low
   * nibble selects basic, advanced or vacuum.
   */
  public static final int emulatedIoMatchGripperViewSchemeBasic = 0x10;
  public static final int emulatedIoMatchGripperViewSchemeAdvanced = 0x11;
  public static final int emulatedIoMatchGripperViewSchemeVacuum = 0x12;


  /**
   * The install scheme word has four fields. Bits 0-1 hold the gripper count, 0x0ff0 holds the
   * gripper 1 type, 0xff000 holds the gripper 2 type and 0xf00000 holds the communication type.
   * Every flag below must stay inside its field's mask.
   */
  public static final int installSchemeGrippersCountMask = 0x03;
  public static final int installSchemeGripper1TypeMask = 0x0ff0;
  public static final int installSchemeGripper2TypeMask = 0xff000;
  public static final int installSchemeCommunicationTypeMask = 0xf00000;

  public static final int installSchemeOneGripperOnly = 0x01;
  public static final int installSchemeTwoGrippers = 0x02;

  /**
   * All gripper 1 type flags, from 0x10 to 0x400, lie inside installSchemeGripper1TypeMask.
   */
  public static final int installSchemeGripper1Basic = 0x10;
  public static final int installSchemeGripper1Advanced = 0x20;
  public static final int installSchemeGripper1Digital = 0x40;
  public static final int installSchemeGripper1DigitalToggler = 0x80;
  public static final int installSchemeGripper1DigitalAnalogFbk = 0x100;
  public static final int installSchemeGripper1Vacuum = 0x200;
  public static final int installSchemeGripper1Match = 0x400;

  /**
   * All gripper 2 type flags lie inside installSchemeGripper2TypeMask. Vacuum at 0x20000 sits in
   * the upper part of that field.
   */
  public static final int installSchemeGripper2Basic = 0x1000;
  public static final int installSchemeGripper2Advanced = 0x2000;
  public static final int installSchemeGripper2Vacuum = 0x20000;

  /**
   * Digital IO has no bit of its own. A scheme whose communication field masks to 0 counts as
   * digital IO.
   */
  public static final int installSchemeDigitalIoCommunication = 0x00;
  public static final int installSchemeEmulatedIoCommunication = 0x100000;
  public static final int installSchemeToolDigitalIoCommunication = 0x200000;
  public static final int installSchemeIoLinkOverModbusCommunication = 0x400000;


  /**
   * Composed schemes are ORs of the flags above. For example, 0x21 = Gripper1Advanced 0x20 |
   * OneGripperOnly 0x01.
   */
  public static final int controllerIoInstallSchemeAdvancedOnly = 0x21;
  public static final int controllerIoInstallSchemeBasicOnly = 0x0011;
  public static final int controllerIoInstallSchemeVacuumOnly = 0x0201;


  public static final int controllerIoInstallSchemeMatch = 0x0401;

  /**
   * Two-gripper schemes OR both types with the count. For example, AdvancedBasic 0x1022 =
   * Gripper2Basic 0x1000 | Gripper1Advanced 0x20 | TwoGrippers 0x02. The first word in each name
   * is gripper 1.
   */
  public static final int controllerIoInstallSchemeAdvancedAdvanced = 0x2022;
  public static final int controllerIoInstallSchemeAdvancedBasic = 0x1022;
  public static final int controllerIoInstallSchemeBasicBasic = 0x1012;
  public static final int controllerIoInstallSchemeBasicAdvanced = 0x2012;

  public static final int controllerIoInstallSchemeVacuumAdvanced = 0x2202;
  public static final int controllerIoInstallSchemeAdvancedVacuum = 0x20022;
  public static final int controllerIoInstallSchemeVacuumBasic = 0x1202;
  public static final int controllerIoInstallSchemeBasicVacuum = 0x20012;

  public static final int controllerIoInstallSchemeVacuumVacuum = 0x20202;


  /**
   * These differ from the *Only schemes only in the count bits. 0x22 carries TwoGrippers (0x02),
   * while 0x21 carries OneGripperOnly (0x01).
   */
  public static final int controllerIoInstallSchemeGripper1Advanced = 0x22;
  public static final int controllerIoInstallSchemeGripper1Basic = 0x0012;
  public static final int controllerIoInstallSchemeGripper1Vacuum = 0x0202;


  /**
   * 0x0101 = Gripper1DigitalAnalogFbk 0x100 | OneGripperOnly 0x01.
   */
  public static final int toolIoInstallSchemeGripper1AnalogFeedback = 0x0101;


  /**
   * Emulated variants are the controller IO value plus installSchemeEmulatedIoCommunication. For
   * example, 0x100021 = 0x100000 | 0x21.
   */
  public static final int toolEmulatedIoInstallSchemeAdvancedOnly = 0x100021;
  public static final int toolEmulatedIoInstallSchemeBasicOnly = 0x100011;
  public static final int toolEmulatedIoInstallSchemeVacuumOnly = 0x100201;

  public static final int toolEmulatedIoInstallSchemeAdvancedAdvanced = 0x102022;
  public static final int toolEmulatedIoInstallSchemeAdvancedBasic = 0x101022;
  public static final int toolEmulatedIoInstallSchemeBasicBasic = 0x101012;

  public static final int toolEmulatedIoInstallSchemeGripper1Advanced = 0x100022;


  public static final int toolEmulatedIoInstallSchemeGripper1Basic = 0x100012;
  public static final int toolEmulatedIoInstallSchemeMatch = 0x100401;

  public static final int toolEmulatedIoInstallSchemeGripper1Vacuum = 0x100202;

  public static final int toolEmulatedIoInstallSchemeVacuumBasic = 0x101202;
  public static final int toolEmulatedIoInstallSchemeVacuumAdvanced = 0x102202;




  /**
   * An XML-RPC digital IO address packs three fields: standard IO in bits 0-7, configurable IO in
   * bits 8-15 and tool IO in bits 16-17. For example, (0x0300 & CONFIGURABLE_IO_MASK) >> 8 = 3 and
   * (0x10000 & TOOL_IO_MASK) >> 16 = 1. Each shift count must match the lowest bit of its mask.
   */
  public static final int XMLRPC_DIO_ADDRESS_STANDARD_IO_MASK = 0x0ff;
  public static final int XMLRPC_DIO_ADDRESS_CONFIGURABLE_IO_MASK = 0x0ff00;
  public static final int XMLRPC_DIO_ADDRESS_TOOL_IO_MASK = 0x30000;

  public static final int XMLRPC_DIO_ADDRESS_CONFIGURABLE_IO_SHIFT_BITS = 8;
  public static final int XMLRPC_DIO_ADDRESS_TOOL_IO_SHIFT_BITS = 16;


  /**
   * Progress values are percentages, ending at 100 with progressSaveConfiguration. They are not in
   * declaration order. Gripper2Method and Gripper2Type share 60.
   */
  public static final int progressIoSelection = 0;
  public static final int progressToolIoGrippingDirection = 33;
  public static final int progressToolIoManualControl = 66;
  public static final int progressToolInterfaceType = 10;

  public static final int progressToolGuideZType = 20;

  public static final int progressToolGuideZHmiGripper1Type = 30;
  public static final int progressToolGuideZHmiGripper1Method = 35;

  public static final int progressToolGuideZHmiGripper1Series = 50;

  public static final int progressControllerIoGrippersCount = 10;
  public static final int progressControllerIoGripper1Method = 25;
  public static final int progressControllerIoGripper1Type = 5;
  public static final int progressControllerIoGripper1Series = 35;
  public static final int progressControllerIoCommandConnectionForGripper1of1 = 45;
  public static final int progressControllerIoStatusConnectionForGripper1of1 = 60;
  public static final int progressControllerIoManualControlGripper1of1 = 80;
  public static final int progressControllerIoCommandConnectionForGripper1of2 = 40;
  public static final int progressControllerIoStatusConnectionForGripper1of2 = 45;
  public static final int progressControllerIoManualControlGripper1of2 = 50;
  public static final int progressControllerIoGripper2Method = 60;
  public static final int progressControllerIoGripper2Type = 60;
  public static final int progressControllerIoGripper2Series = 65;
  public static final int progressControllerIoCommandConnectionForGripper2of2 = 70;
  public static final int progressControllerIoStatusConnectionForGripper2of2 = 80;
  public static final int progressControllerIoManualControlGripper2of2 = 90;

  public static final int progressSaveConfiguration = 100;


  /**
   * 18 = 8 digital + 8 configurable + 2 tool IOs, matching the default names below.
   * DEFAULT_DIGITAL_IOS_LIST_LENGTH (36) is twice that.
   */
  public static final int maxNumberOfInterfaceIOs = 18;


  public static final int uiLedColorOn_Green = 1;
  public static final int uiLedColorOn_Red = 2;
  public static final int uiLedColorOn_Yellow = 3;



  public static int serialScm_SlaveID = 1;
  public static int serialScm_BaudRate = 115200;
  public static int serialScm_DataBits = 8;
  public static String serialScm_Parity = "N";
  public static int serialScm_ParityFlag = 0;
  public static int serialScm_StopBits = 1;

  /**
   * Idle times are counted in characters, following the Modbus RTU silences of 1.5 and 3.5
   * character times. At 115200 baud with 8N1 (10 bits per character), one character takes about
   * 86.8 µs, so 3.5 characters is about 304 µs.
   */
  public static double serialScm_RxIdleCars = 1.5;
  public static double serialScm_TxIdleCars = 3.5;

  public static int serialScm_RxTimeout = 50;

  public static int serialScm_RegisterOutputsCount = 2;
  /**
   * The output base registers for gripper one and gripper two are 0x100 apart.
   */
  public static int serialScm_RegisterNrOutputsGripperOne = 0x2100;
  public static int serialScm_RegisterNrOutputsGripperTwo = 0x2200;
  public static String serialScm_WriteHoldingRegistersCmd = "WHR";

  public static double toolCurrentToLowThreshold = 0.01;
  public static int toolAnalogInputModeVoltage = 1;
  public static int toolAnalogInputModeCurrent = 0;
  public static int toolDigitalOutputModePowerPins = 1;
  public static int toolDigitalOutputModeStandard = 0;
  public static int toolStandardDigitalOutputNPN = 1;
  public static int toolStandardDigitalOutputPNP = 2;
  public static int toolStandardDigitalOutputSource = 3;
  public static int toolSerialCommEnabled = 1;
  public static int toolSerialCommDisabled = 0;

  public static final int maxNumberOfWorkpieceIOs = 4;

  /**
   * Each status mask is a distinct single bit, from 1 to 512. They can be ORed into one int and
   * tested independently. A new mask needs the next free power of two, 1024.
   */
  public static final int robotPowerOnBitMask = 1;
  public static final int toolOutputVoltageBitMask = 2;
  public static final int toolSerialCommEnabledBitMask = 4;
  public static final int toolCurrentToLowBitMask = 8;
  public static final int toolSerialCommSettingsBitMask = 16;
  public static final int toolAISettingsBitMask = 32;
  public static final int toolDOModeBitMask = 64;
  public static final int toolDOSettingsBitMask = 128;
  public static final int toolScmConnectedBitMask = 256;
  public static final int toolDeviceConnectedBitMask = 512;

  public static final int conditionIsUnknown = -1;
  public static final int conditionIsOk = 1;
  public static final int conditionIsNotOk = 0;


  /**
   * These prefixes stop at "[", so the index and "]" must be appended. For example, TOOL_OUT_ + 1
   * + "]" gives "tool_out[1]", which equals DEFAULT_STRING_TOOL_OUT_1.
   */
  public static final String TOOL_OUT_ = "tool_out[";
  public static final String DIGITAL_OUT_ = "digital_out[";
  public static final String CONFIG_OUT_ = "config_out[";

  public static final String TOOL_IN_ = "tool_in[";
  public static final String DIGITAL_IN_ = "digital_in[";
  public static final String CONFIG_IN_ = "config_in[";


  public static final String DEFAULT_STRING_TOOL_OUT_0 = "tool_out[0]";
  public static final String DEFAULT_STRING_TOOL_OUT_1 = "tool_out[1]";

  public static final String DEFAULT_STRING_DIGITAL_OUT_0 = "digital_out[0]";
  public static final String DEFAULT_STRING_DIGITAL_OUT_1 = "digital_out[1]";
  public static final String DEFAULT_STRING_DIGITAL_OUT_2 = "digital_out[2]";
  public static final String DEFAULT_STRING_DIGITAL_OUT_3 = "digital_out[3]";
  public static final String DEFAULT_STRING_DIGITAL_OUT_4 = "digital_out[4]";
  public static final String DEFAULT_STRING_DIGITAL_OUT_5 = "digital_out[5]";
  public static final String DEFAULT_STRING_DIGITAL_OUT_6 = "digital_out[6]";
  public static final String DEFAULT_STRING_DIGITAL_OUT_7 = "digital_out[7]";

  public static final String DEFAULT_STRING_CONFIG_OUT_0 = "config_out[0]";
  public static final String DEFAULT_STRING_CONFIG_OUT_1 = "config_out[1]";

  public static final String DEFAULT_STRING_CONFIG_OUT_2 = "config_out[2]";
  public static final String DEFAULT_STRING_CONFIG_OUT_3 = "config_out[3]";
  public static final String DEFAULT_STRING_CONFIG_OUT_4 = "config_out[4]";
  public static final String DEFAULT_STRING_CONFIG_OUT_5 = "config_out[5]";
  public static final String DEFAULT_STRING_CONFIG_OUT_6 = "config_out[6]";
  public static final String DEFAULT_STRING_CONFIG_OUT_7 = "config_out[7]";

  public static final String DEFAULT_STRING_TOOL_IN_0 = "tool_in[0]";
  public static final String DEFAULT_STRING_TOOL_IN_1 = "tool_in[1]";

  public static final String DEFAULT_STRING_DIGITAL_IN_0 = "digital_in[0]";
  public static final String DEFAULT_STRING_DIGITAL_IN_1 = "digital_in[1]";
  public static final String DEFAULT_STRING_DIGITAL_IN_2 = "digital_in[2]";
  public static final String DEFAULT_STRING_DIGITAL_IN_3 = "digital_in[3]";
  public static final String DEFAULT_STRING_DIGITAL_IN_4 = "digital_in[4]";
  public static final String DEFAULT_STRING_DIGITAL_IN_5 = "digital_in[5]";
  public static final String DEFAULT_STRING_DIGITAL_IN_6 = "digital_in[6]";
  public static final String DEFAULT_STRING_DIGITAL_IN_7 = "digital_in[7]";

  public static final String DEFAULT_STRING_CONFIG_IN_0 = "config_in[0]";
  public static final String DEFAULT_STRING_CONFIG_IN_1 = "config_in[1]";

  public static final String DEFAULT_STRING_CONFIG_IN_2 = "config_in[2]";
  public static final String DEFAULT_STRING_CONFIG_IN_3 = "config_in[3]";
  public static final String DEFAULT_STRING_CONFIG_IN_4 = "config_in[4]";
  public static final String DEFAULT_STRING_CONFIG_IN_5 = "config_in[5]";
  public static final String DEFAULT_STRING_CONFIG_IN_6 = "config_in[6]";
  public static final String DEFAULT_STRING_CONFIG_IN_7 = "config_in[7]";

  public static final String TOOL_ANALOG_IN_0 = "analog_in[2]";


  public static final int DEFAULT_DIGITAL_IOS_LIST_LENGTH = 36;


  public static final int DEFAULT_INDEX_TOOL_OUT_0 = 18;
  public static final int DEFAULT_INDEX_TOOL_OUT_1 = 19;

  public static final int DEFAULT_INDEX_DIGITAL_OUT_0 = 8;
  public static final int DEFAULT_INDEX_DIGITAL_OUT_1 = 9;
  public static final int DEFAULT_INDEX_DIGITAL_OUT_2 = 10;
  public static final int DEFAULT_INDEX_DIGITAL_OUT_3 = 11;



}
