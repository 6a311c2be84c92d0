/*
 * Holds the shared constants and lookup tables for setting up and driving one or two grippers from
 * the robot controller. The tables cover device IDs and stroke limits, command, status and job
 * codes, install-scheme bit words, IO name strings and list positions, serial settings, button
 * grids and default DIO mappings. No type here does work beyond storing and returning its
 * constructor values, except E_DIO_TYPE.get, which turns a raw code back into an enum entry. The
 * button layouts and the DIO mapping enums all point at E_DIO_TYPE entries. The mapping enums also
 * point at the two address-pool enums, so those pools define the address bits every mapping
 * resolves to. Some public static fields are not final and act as process-wide settings that any
 * code may change at run time.
 */
package zimmer.Constants.Numbers;


/**
 * Declares no constructor, methods or instance state of its own, so every member is reached
 * statically; the nested enums are implicitly static and need no InstallationNode instance.
 */
public class InstallationNode {


  /**
   * Device identifiers are compared as whole integers; the eleven model IDs up to
   * LWR_HRC03_DEVICE_ID are all distinct and none equals LWR_DEFAULT_DEVICE_ID, so an equality
   * test on an ID picks out at most one model.
   */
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

  /**
   * Zero is the default device ID, and the two unset markers below also use 0, so a test for zero
   * only has meaning once it is known which field was read.
   */
  public static final int LWR_DEFAULT_DEVICE_ID = 0;

  /**
   * Both unset markers are 0, the same value a newly created int field holds in Java, so a
   * tolerance or workpiece field that was never assigned already reads as unset.
   */
  public static final int LWR_GRIPER_WORKPIECE_TOLERANCE_UNSET = 0;
  public static final int LWR_GRIPER_WORKPIECE_UNSET = 0;
  /**
   * The work positions below are each jaw stroke times 100, and the pair 0.75 and 75 for the base
   * position shows the same ×100 scale, so on that scale this tolerance of 400 stands for a stroke
   * of 4.00.
   */
  public static final int LWR_GRIPER_MAX_WORK_POSITION_MECHANIC_TOLERANCE = 400;

  /**
   * The work position 4000 equals the 40 jaw stroke times 100. Every model block keeps this ratio
   * (6000/60, 2000/20, 1200/12, 2600/26, 3200/32), so a stroke and its work position must change
   * together.
   */
  public static final int LWR_GRIPER_GEH6040_MAX_WORK_POSITION = 4000;
  public static final int LWR_GRIPER_GEH6040_MAX_JAW_STROKE = 40;
  /**
   * Every model block sets its minimum jaw stroke to -1, one below zero, while its maximum stroke
   * is a positive whole number.
   */
  public static final int LWR_GRIPER_GEH6040_MIN_JAW_STROKE = -1;
  /**
   * This is the millimetre form of the base position: 0.75 × 100 gives the 75 stored in both
   * GEH6xxx MIN_BASE_POSITION ints, so the double and those ints must be kept in step.
   */
  public static final double LWR_GRIPER_GEH6XXX_MIN_BASE_POSITION_MM = 0.75;
  public static final int LWR_GRIPER_GEH6040_MIN_BASE_POSITION = 75;

  public static final int LWR_GRIPER_GEH6060_MAX_WORK_POSITION = 6000;
  public static final int LWR_GRIPER_GEH6060_MAX_JAW_STROKE = 60;
  public static final int LWR_GRIPER_GEH6060_MIN_JAW_STROKE = -1;
  public static final int LWR_GRIPER_GEH6060_MIN_BASE_POSITION = 75;
  /**
   * A single minimum motion stroke of 5 is shared by all models instead of being kept per model
   * block.
   */
  public static final int LWR_GRIPER_MIN_MOTION_STROKE = 5;

  /**
   * GEP20xx models use a minimum base position of 0 in both scaled and millimetre form, unlike the
   * 75 (0.75 mm) of the GEH6xxx models.
   */
  public static final int LWR_GRIPER_GEP2010_MAX_WORK_POSITION = 2000;
  public static final int LWR_GRIPER_GEP2010_MAX_JAW_STROKE = 20;
  public static final int LWR_GRIPER_GEP2010_MIN_JAW_STROKE = -1;
  public static final int LWR_GRIPER_GEP2010_MIN_BASE_POSITION = 0;
  /**
   * This is declared int, unlike the double GEH6xxx millimetre constant, so mixing the two in
   * arithmetic widens this 0 to 0.0 with no change in value.
   */
  public static final int LWR_GRIPER_GEP20XX_MIN_BASE_POSITION_MM = 0;

  /**
   * At 1200 = 12 × 100 this is the smallest work position of the six models, even though it is
   * declared after the larger GEP2010 block.
   */
  public static final int LWR_GRIPER_GEP2006_MAX_WORK_POSITION = 1200;
  public static final int LWR_GRIPER_GEP2006_MAX_JAW_STROKE = 12;
  public static final int LWR_GRIPER_GEP2006_MIN_JAW_STROKE = -1;
  public static final int LWR_GRIPER_GEP2006_MIN_BASE_POSITION = 0;

  /**
   * 2600 = 26 × 100, following the same stroke-times-100 rule.
   */
  public static final int LWR_GRIPER_GEP2013_MAX_WORK_POSITION = 2600;
  public static final int LWR_GRIPER_GEP2013_MAX_JAW_STROKE = 26;
  public static final int LWR_GRIPER_GEP2013_MIN_JAW_STROKE = -1;
  public static final int LWR_GRIPER_GEP2013_MIN_BASE_POSITION = 0;

  /**
   * 3200 = 32 × 100, the largest of the GEP20xx work positions.
   */
  public static final int LWR_GRIPER_GEP2016_MAX_WORK_POSITION = 3200;
  public static final int LWR_GRIPER_GEP2016_MAX_JAW_STROKE = 32;
  public static final int LWR_GRIPER_GEP2016_MIN_JAW_STROKE = -1;
  public static final int LWR_GRIPER_GEP2016_MIN_BASE_POSITION = 0;

  /**
   * Manual control page codes: the three warnings take -5 to -3, the initial state -1 and a
   * settled OK state 0, so any negative value means the page has not reached OK; -2 is not
   * assigned in this group.
   */
  public static final int MANUAL_CONTROL_PAGE_PROGRAM_RUN_WARN = -5;
  public static final int MANUAL_CONTROL_PAGE_POWER_WARN = -4;
  public static final int MANUAL_CONTROL_PAGE_TOOL_IO_SETTINGS_WARN = -3;

  public static final int MANUAL_CONTROL_PAGE_INIT_ = -1;
  public static final int MANUAL_CONTROL_PAGE_SETTINGS_OK_ = 0;

  /**
   * These four mode codes are not final, so other code may reassign them. Their values 100, 200,
   * 300 and 400 are distinct, so a tool-IO mode can never be mistaken for a workpiece-selection
   * mode.
   */
  public static int TOOL_IO_DIGITAL_ONLY = 100;
  public static int TOOL_IO_SERIAL_AND_DIGITAL = 200;
  public static int MANUAL_PAGE_WORKPIECE_SELECTION_BY_BITS = 300;
  public static int MANUAL_PAGE_WORKPIECE_SELECTION_BY_NUMBERS = 400;
  /**
   * This is the current tool-IO mode, starting at the serial-and-digital code 200. Because it is a
   * static, non-final int, one write changes what every later reader sees. The initialiser copies
   * the value, so a later change to TOOL_IO_SERIAL_AND_DIGITAL does not carry over here.
   */
  public static int TOOL_IO_AVAILABLE_MODE = InstallationNode.TOOL_IO_SERIAL_AND_DIGITAL;
  /**
   * Starts as the by-numbers code 400; like TOOL_IO_AVAILABLE_MODE it holds a copied int, so
   * reassigning MANUAL_PAGE_WORKPIECE_SELECTION_BY_NUMBERS afterwards would not change it.
   */
  public static int MANUAL_PAGE_WORKPIECE_SELECTION = InstallationNode.MANUAL_PAGE_WORKPIECE_SELECTION_BY_NUMBERS;

  /**
   * The daemon and robot-mode settings here are all non-final statics shared process-wide.
   * okRobotMode is a double (3.0), so comparing it with an integer mode widens the integer before
   * the test.
   */
  public static int daemonStartSleepTime = 100;
  public static int daemonTimeoutTime = 20000;
  public static double okRobotMode = 3.0;
  public static int installationNodeContributionDaemonMaxWaitForMode = 120;
  public static int installationNodeContributionSleepTime1 = 1000;
  public static int gripperVoltageThreadTimer = 500;
  public static int gripper1SelectValue = 0;

  /**
   * Default delays in milliseconds, as the names state: 10 between grip and release outputs, 1 for
   * serial clear/set and for command set, 1000 between motor off and on, 100 for the reset pulse
   * and 3000 for the homing check. All are non-final, so they can be tuned at run time.
   */
  public static int defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs = 10;
  public static int defaultDelayTimeBetwClearAndSetScmInMillisecs = 1;
  public static int defaultDelayTimeBetwCommandSetInMillisecs = 1;
  public static int defaultDelayTimeBetwMotorOffMotorOnInMillisecs = 1000;
  public static int defaultDelayTimeBetwResetOnResetOffInMillisecs = 100;
  public static int defaultDelayTimeForIsHomingOkInMillisecs = 3000;

  /**
   * Tool-IO voltage levels: released at 0.2 lies far below the pair 9.7 (workpiece) and 9.8
   * (closed), so only 0.1 separates a workpiece reading from a closed reading.
   */
  public static double defaultToolIOWorkpieceVoltage = 9.7;
  public static double defaultToolIOClosedVoltage = 9.8;
  public static double defaultToolIOReleasedVoltage = 0.2;

  /**
   * A polling period of 250 and an await timeout of 2000, both milliseconds by name, fit 2000 /
   * 250 = 8 polling periods into one wait.
   */
  public static int defaultDelayTimeDaemonPollingInMillisecs = 250;
  public static int defaultAwaitDaemonRunningTimeoutInMillisecs = 2000;

  /**
   * In-position check timeouts rise from 1.0 (minimum) through 5.0 (default) to 20.0 (extended);
   * the default is five times the minimum and the extended value four times the default.
   */
  public static double minTimeOutTimesForIsInPositionCheck = 1.0;
  public static double defaultTimeOutTimesForIsInPositionCheck = 5.0;
  public static double extendedTimeOutTimesForIsInPositionCheck = 20.0;

  /**
   * The standard timeout of 200 and the wait-for-response flag true are non-final defaults that
   * other code may override for the whole process.
   */
  public static int TIMEOUT_STD = 200;
  public static boolean WAIT_FOR_RESPONSE = true;

  /**
   * Combo-box indices start at 1, leaving 0 free. Outputs take 1 to 4 and inputs 5 to 8, each as a
   * grip-then-release pair with gripper 1 before gripper 2. The index is therefore 1 + 4·(input) +
   * 2·(gripper − 1) + (release). For example, the gripper 2 release input is 1 + 4 + 2 + 1 = 8.
   */
  public static final int comboIdxDOGripGripper1 = 1;
  public static final int comboIdxDOReleaseGripper1 = 2;
  public static final int comboIdxDOGripGripper2 = 3;
  public static final int comboIdxDOReleaseGripper2 = 4;
  public static final int comboIdxDIGripGripper1 = 5;
  public static final int comboIdxDIReleaseGripper1 = 6;
  public static final int comboIdxDIGripGripper2 = 7;
  public static final int comboIdxDIReleaseGripper2 = 8;

  /**
   * Two separate index axes share the values 0 and 1: one picks outputs or inputs, the other
   * gripper one or two. Both are 0-based, unlike gripperOne and gripperTwo below.
   */
  public static final int dataModelIndexOfInterfaceOutputs = 0;
  public static final int dataModelIndexOfInterfaceInputs = 1;
  public static final int dataModelIndexOfInterfaceGripperOne = 0;
  public static final int dataModelIndexOfInterfaceGripperTwo = 1;

  /**
   * Runtime states are not consecutive: stopped 1, running 2, paused 4, unknown -1, and 3
   * unassigned, so they cannot serve as array indices without a mapping.
   */
  public static final int programRuntimeStateIsUnknown = -1;
  public static final int programRuntimeStateIsStopped = 1;
  public static final int programRuntimeStateIsPaused = 4;
  public static final int programRuntimeStateIsRunning = 2;

  /**
   * 1 enables and 0 disables the free-drive action for an input, a boolean kept as an int.
   */
  public static final int enableFreeDriveActionForInput = 1;
  public static final int disableFreeDriveActionForInput = 0;

  /**
   * Zero identifies the digital/analog tool-IO gripper variant and is the only constant in its
   * group.
   */
  public static final int toolIoGripperDigitalAnalog = 0;

  /**
   * Settings-page indices: 0 for general robot settings and 1 for serial settings.
   */
  public static final int robotGeneralSettingsIdx = 0;
  public static final int robotSerialSettingsIdx = 1;


  /**
   * The interface choice is 1 for tool IO and 2 for controller IO (controllerIoSelected below).
   * gripperOne and gripperTwo are 1-based, so subtracting 1 gives the 0-based
   * dataModelIndexOfInterfaceGripperOne/Two values.
   */
  public static final int toolIoSelected = 1;
  public static final int gripperOne = 1;
  public static final int gripperTwo = 2;

  public static final int controllerIoSelected = 2;
  /**
   * Controller-IO gripper counts equal the number of grippers, 1 or 2, the same values
   * installSchemeOneGripperOnly and installSchemeTwoGrippers store in the scheme's count field.
   */
  public static final int controllerIoOneGripperSelected = 1;
  public static final int controllerIoTwoGrippersSelected = 2;
  public static final int controllerIoGripperOne = 1;
  public static final int controllerIoGripperTwo = 2;
  /**
   * Basic is 1 and advanced is 2 here; these selection codes are separate from the install-scheme
   * bits 0x10 and 0x20 that record the same choice for gripper 1.
   */
  public static final int controllerIoGripperTypeBasicSelected = 1;
  public static final int controllerIoGripperTypeAdvancedSelected = 2;

  /**
   * Inside 1 and outside 2 correspond to the TOOL_GRIPPER_INSIDE and TOOL_GRIPPER_OUTSIDE mappings
   * further down. Those mappings differ only in swapping the two tool outputs and the first two
   * virtual inputs.
   */
  public static final int toolIoGripperGrippingInside = 1;
  public static final int toolIoGripperGrippingOutside = 2;

  /**
   * Digital 1 and serial 2 pick the tool-IO transport; the values only have meaning within this
   * pair.
   */
  public static final int toolIoDigitalSelected = 1;
  public static final int toolIoSerialSelected = 2;

  /**
   * The two gripper families offered on controller IO, 1 and the vacuum family 2; separate from
   * the install-scheme vacuum bits.
   */
  public static final int controllerIoGripperZimmerSelected = 1;
  public static final int controllerIoGripperVacuumSelected = 2;

  /**
   * IO-Link choice: 1 fixed and 2 match, each meaningful only within this pair.
   */
  public static final int controllerIoFixedIoLinkSelected = 1;
  public static final int controllerIoMatchIoLinkSelected = 2;


  /**
   * 1 and 2 record where the setup tool runs, on the robot or on a laptop, as the names state.
   */
  public static final int toolScmGuidezOnRobotSelected = 1;
  public static final int toolScmGuidezOnLaptopSelected = 2;


  /**
   * Controller view schemes are 0x00 to 0x02, and the emulated ones below differ only by the added
   * 0x10 bit. The basic controller view scheme shares 0x00 with controllerIoInstallSchemeNone, so
   * the two cannot be told apart by value.
   */
  public static final int controllerIoInstallSchemeNone = 0x00;
  public static final int controllerIoMatchGripperViewSchemeBasic = 0x00;
  public static final int controllerIoMatchGripperViewSchemeAdvanced = 0x01;
  public static final int controllerIoMatchGripperViewSchemeVacuum = 0x02;

  /**
   * Each emulated view scheme is its controller scheme OR 0x10, so scheme & 0x0F gives basic (0),
   * advanced (1) or vacuum (2) for either kind, and scheme & 0x10 tells emulated from controller.
   */
  public static final int emulatedIoMatchGripperViewSchemeBasic = 0x10;
  public static final int emulatedIoMatchGripperViewSchemeAdvanced = 0x11;
  public static final int emulatedIoMatchGripperViewSchemeVacuum = 0x12;


  /**
   * Install-scheme word layout: bits 0-1 hold the gripper count, bits 4-11 the gripper 1 type,
   * bits 12-19 the gripper 2 type and bits 20-23 the communication type. The fields do not
   * overlap, so a scheme is built by OR-ing one value from each field and read back by AND-ing
   * with the matching mask.
   */
  public static final int installSchemeGrippersCountMask = 0x03;
  public static final int installSchemeGripper1TypeMask = 0x0ff0;
  public static final int installSchemeGripper2TypeMask = 0xff000;
  public static final int installSchemeCommunicationTypeMask = 0xf00000;

  /**
   * Values for the count field; 0x03 would also fit inside the mask, but only 1 and 2 are defined.
   */
  public static final int installSchemeOneGripperOnly = 0x01;
  public static final int installSchemeTwoGrippers = 0x02;

  /**
   * Gripper 1 type flags are single bits from 0x10 to 0x400, all inside
   * installSchemeGripper1TypeMask (0x0ff0), leaving 0x800 without a meaning.
   */
  public static final int installSchemeGripper1Basic = 0x10;
  public static final int installSchemeGripper1Advanced = 0x20;
  public static final int installSchemeGripper1Digital = 0x40;
  public static final int installSchemeGripper1DigitalToggler = 0x80;
  public static final int installSchemeGripper1DigitalAnalogFbk = 0x100;
  public static final int installSchemeGripper1Vacuum = 0x200;
  public static final int installSchemeGripper1Match = 0x400;

  /**
   * Gripper 2 flags are the gripper 1 flags shifted left 8 bits (0x10 << 8 = 0x1000, 0x20 << 8 =
   * 0x2000, 0x200 << 8 = 0x20000). They all land inside installSchemeGripper2TypeMask (0xff000).
   * Only basic, advanced and vacuum have a gripper 2 form.
   */
  public static final int installSchemeGripper2Basic = 0x1000;
  public static final int installSchemeGripper2Advanced = 0x2000;
  public static final int installSchemeGripper2Vacuum = 0x20000;

  /**
   * Digital IO is the absence of any communication bit (0x00), so a scheme with bits 20-23 clear
   * reads as digital; the other three are single bits inside installSchemeCommunicationTypeMask.
   */
  public static final int installSchemeDigitalIoCommunication = 0x00;
  public static final int installSchemeEmulatedIoCommunication = 0x100000;
  public static final int installSchemeToolDigitalIoCommunication = 0x200000;
  public static final int installSchemeIoLinkOverModbusCommunication = 0x400000;


  /**
   * Single-gripper composites OR one gripper 1 type with installSchemeOneGripperOnly: 0x21 = 0x20
   * (advanced) | 0x01, 0x0011 = 0x10 | 0x01 and 0x0201 = 0x200 (vacuum) | 0x01. Each leaves the
   * communication field at 0x00, which is digital.
   */
  public static final int controllerIoInstallSchemeAdvancedOnly = 0x21;
  public static final int controllerIoInstallSchemeBasicOnly = 0x0011;
  public static final int controllerIoInstallSchemeVacuumOnly = 0x0201;


  /**
   * 0x0401 = installSchemeGripper1Match (0x400) | installSchemeOneGripperOnly (0x01).
   */
  public static final int controllerIoInstallSchemeMatch = 0x0401;

  /**
   * Two-gripper composites name gripper 1 first. For example, AdvancedBasic 0x1022 = 0x1000
   * (gripper 2 basic) | 0x20 (gripper 1 advanced) | 0x02 (two grippers). Reading it back, 0x1022 &
   * 0x0ff0 = 0x20 and 0x1022 & 0xff000 = 0x1000.
   */
  public static final int controllerIoInstallSchemeAdvancedAdvanced = 0x2022;
  public static final int controllerIoInstallSchemeAdvancedBasic = 0x1022;
  public static final int controllerIoInstallSchemeBasicBasic = 0x1012;
  public static final int controllerIoInstallSchemeBasicAdvanced = 0x2012;

  /**
   * Vacuum pairs keep the same order: VacuumAdvanced 0x2202 = 0x2000 | 0x200 | 0x02, while
   * AdvancedVacuum 0x20022 uses the gripper 2 vacuum bit 0x20000.
   */
  public static final int controllerIoInstallSchemeVacuumAdvanced = 0x2202;
  public static final int controllerIoInstallSchemeAdvancedVacuum = 0x20022;
  public static final int controllerIoInstallSchemeVacuumBasic = 0x1202;
  public static final int controllerIoInstallSchemeBasicVacuum = 0x20012;

  /**
   * Both grippers vacuum: 0x20000 | 0x200 | 0x02 = 0x20202.
   */
  public static final int controllerIoInstallSchemeVacuumVacuum = 0x20202;


  /**
   * These give gripper 1's part of a two-gripper scheme with the gripper 2 field empty. Masking
   * any full two-gripper scheme with 0x0ff3 (gripper 1 type plus count) yields one of them, e.g.
   * 0x1022 & 0x0ff3 = 0x22.
   */
  public static final int controllerIoInstallSchemeGripper1Advanced = 0x22;
  public static final int controllerIoInstallSchemeGripper1Basic = 0x0012;
  public static final int controllerIoInstallSchemeGripper1Vacuum = 0x0202;


  /**
   * 0x0101 = installSchemeGripper1DigitalAnalogFbk (0x100) | installSchemeOneGripperOnly, with no
   * communication bit set.
   */
  public static final int toolIoInstallSchemeGripper1AnalogFeedback = 0x0101;


  /**
   * Each emulated-IO scheme is its controller scheme OR installSchemeEmulatedIoCommunication. For
   * example, 0x100021 = 0x100000 | 0x21. Masking with 0xf00000 returns 0x100000, and masking with
   * 0x0fffff returns the controller value 0x21.
   */
  public static final int toolEmulatedIoInstallSchemeAdvancedOnly = 0x100021;
  public static final int toolEmulatedIoInstallSchemeBasicOnly = 0x100011;
  public static final int toolEmulatedIoInstallSchemeVacuumOnly = 0x100201;

  public static final int toolEmulatedIoInstallSchemeAdvancedAdvanced = 0x102022;
  public static final int toolEmulatedIoInstallSchemeAdvancedBasic = 0x101022;
  public static final int toolEmulatedIoInstallSchemeBasicBasic = 0x101012;

  /**
   * 0x100022 = 0x100000 | controllerIoInstallSchemeGripper1Advanced (0x22).
   */
  public static final int toolEmulatedIoInstallSchemeGripper1Advanced = 0x100022;


  public static final int toolEmulatedIoInstallSchemeGripper1Basic = 0x100012;
  /**
   * 0x100401 = 0x100000 (emulated) | 0x400 (gripper 1 match) | 0x01 (one gripper).
   */
  public static final int toolEmulatedIoInstallSchemeMatch = 0x100401;

  public static final int toolEmulatedIoInstallSchemeGripper1Vacuum = 0x100202;

  /**
   * Vacuum-first emulated pairs follow the same rule: 0x101202 = 0x100000 | 0x1000 | 0x200 | 0x02.
   */
  public static final int toolEmulatedIoInstallSchemeVacuumBasic = 0x101202;
  public static final int toolEmulatedIoInstallSchemeVacuumAdvanced = 0x102202;




  /**
   * An IO address word uses bits 0-7 for standard, bits 8-15 for configurable and bits 16-17 for
   * tool IO, the same positions as ioAddress in the address-pool enums. For OUTPUT_10, 1024 &
   * 0xff00 = 1024.
   */
  public static final int XMLRPC_DIO_ADDRESS_STANDARD_IO_MASK = 0x0ff;
  public static final int XMLRPC_DIO_ADDRESS_CONFIGURABLE_IO_MASK = 0x0ff00;
  /**
   * Virtual inputs in UR_ADDRESS_POOL_INPUTS_DESCRIPTION sit at bits 24-27 (16777216 and up),
   * which none of these three masks covers, so each mask reads them as zero.
   */
  public static final int XMLRPC_DIO_ADDRESS_TOOL_IO_MASK = 0x30000;

  /**
   * Shift counts bring each masked field down to bit 0. For OUTPUT_10, 1024 >> 8 = 4, the bit for
   * configurable index 2. For tool output 1, 131072 & 0x30000 = 0x20000, and 0x20000 >> 16 = 2,
   * the bit for tool index 1.
   */
  public static final int XMLRPC_DIO_ADDRESS_CONFIGURABLE_IO_SHIFT_BITS = 8;
  public static final int XMLRPC_DIO_ADDRESS_TOOL_IO_SHIFT_BITS = 16;


  /**
   * Progress values for the setup steps on a 0-100 scale; the tool-IO steps use 0, 33 and 66,
   * splitting the bar into thirds.
   */
  public static final int progressIoSelection = 0;
  public static final int progressToolIoGrippingDirection = 33;
  public static final int progressToolIoManualControl = 66;
  public static final int progressToolInterfaceType = 10;

  public static final int progressToolGuideZType = 20;

  public static final int progressToolGuideZHmiGripper1Type = 30;
  public static final int progressToolGuideZHmiGripper1Method = 35;

  public static final int progressToolGuideZHmiGripper1Series = 50;

  /**
   * Controller-IO progress values are not in declaration order: gripper 1 type is 5, below the
   * grippers-count step at 10. In the one-gripper path the gripper 1 connection and manual-control
   * steps reach 45, 60 and 80. In the two-gripper path the same steps stop at 40, 45 and 50, so
   * the gripper 2 steps can follow from 60 to 90.
   */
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
  /**
   * Gripper 2 method and type both use 60, so moving between those two steps leaves the shown
   * progress unchanged.
   */
  public static final int progressControllerIoGripper2Method = 60;
  public static final int progressControllerIoGripper2Type = 60;
  public static final int progressControllerIoGripper2Series = 65;
  public static final int progressControllerIoCommandConnectionForGripper2of2 = 70;
  public static final int progressControllerIoStatusConnectionForGripper2of2 = 80;
  public static final int progressControllerIoManualControlGripper2of2 = 90;

  /**
   * Saving the configuration is the only step at the top of the scale, 100.
   */
  public static final int progressSaveConfiguration = 100;


  /**
   * 18 equals the cell count of the 3 × 6 grids in gripperOutputBtnLayout and
   * gripperInputBtnLayout, whose last two cells are hidden dummies.
   */
  public static final int maxNumberOfInterfaceIOs = 18;


  /**
   * LED colour codes start at 1, so 0 is left free for a value that is not a colour.
   */
  public static final int uiLedColorOn_Green = 1;
  public static final int uiLedColorOn_Red = 2;
  public static final int uiLedColorOn_Yellow = 3;



  /**
   * Serial link defaults: slave 1 at 115200 baud, 8 data bits, no parity and 1 stop bit. The
   * parity text "N" and serialScm_ParityFlag 0 state the same setting twice, so both must change
   * together.
   */
  public static int serialScm_SlaveID = 1;
  public static int serialScm_BaudRate = 115200;
  public static int serialScm_DataBits = 8;
  public static String serialScm_Parity = "N";
  public static int serialScm_ParityFlag = 0;
  public static int serialScm_StopBits = 1;

  /**
   * Idle times in character units, 1.5 between characters and 3.5 between frames, the gaps used by
   * Modbus RTU framing, to which the write-holding-registers command below also belongs.
   */
  public static double serialScm_RxIdleCars = 1.5;
  public static double serialScm_TxIdleCars = 3.5;

  /**
   * A receive timeout of 50, non-final like the other serial settings.
   */
  public static int serialScm_RxTimeout = 50;

  /**
   * Two registers are written per gripper, starting at 0x2100 for gripper one and 0x2200 for
   * gripper two, 0x100 apart, so the blocks cannot overlap at this count.
   */
  public static int serialScm_RegisterOutputsCount = 2;
  public static int serialScm_RegisterNrOutputsGripperOne = 0x2100;
  public static int serialScm_RegisterNrOutputsGripperTwo = 0x2200;
  /**
   * The text mnemonic "WHR" names the write-holding-registers operation.
   */
  public static String serialScm_WriteHoldingRegistersCmd = "WHR";

  /**
   * Threshold 0.01 for the tool-current-too-low check.
   */
  public static double toolCurrentToLowThreshold = 0.01;
  /**
   * Tool-IO mode codes: analog input voltage 1 and current 0, digital output power pins 1 and
   * standard 0, standard output NPN 1, PNP 2 and source 3, serial enabled 1 and disabled 0. Each
   * code only has meaning within its own group.
   */
  public static int toolAnalogInputModeVoltage = 1;
  public static int toolAnalogInputModeCurrent = 0;
  public static int toolDigitalOutputModePowerPins = 1;
  public static int toolDigitalOutputModeStandard = 0;
  public static int toolStandardDigitalOutputNPN = 1;
  public static int toolStandardDigitalOutputPNP = 2;
  public static int toolStandardDigitalOutputSource = 3;
  public static int toolSerialCommEnabled = 1;
  public static int toolSerialCommDisabled = 0;

  /**
   * Four workpiece IOs match the four cmdWorkpieceBit0..3 types and the _CMD_WP_0_ to _CMD_WP_3_
   * codes 7 to 10.
   */
  public static final int maxNumberOfWorkpieceIOs = 4;

  /**
   * Condition flags each take one bit (1 to 512, bits 0-9), so they combine into one int by OR.
   * For example, robot power on plus tool output voltage gives 1 | 2 = 3, and a flag is tested
   * with (word & mask) != 0.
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

  /**
   * A three-state condition: 0 means checked and not OK rather than unset, and -1 marks a
   * condition not yet known.
   */
  public static final int conditionIsUnknown = -1;
  public static final int conditionIsOk = 1;
  public static final int conditionIsNotOk = 0;


  /**
   * Each DEFAULT_STRING_ constant below equals one of these prefixes followed by its number and a
   * closing bracket; for example, TOOL_OUT_ + "1]" gives "tool_out[1]".
   */
  public static final String TOOL_OUT_ = "tool_out[";
  public static final String DIGITAL_OUT_ = "digital_out[";
  public static final String CONFIG_OUT_ = "config_out[";

  public static final String TOOL_IN_ = "tool_in[";
  public static final String DIGITAL_IN_ = "digital_in[";
  public static final String CONFIG_IN_ = "config_in[";


  /**
   * Default output names: two tool outputs and eight each of digital and configurable outputs, 18
   * output names in all.
   */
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

  /**
   * Default input names mirror the outputs: two tool, eight digital and eight configurable inputs.
   */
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

  /**
   * Despite the _0 suffix the name addresses analog index 2; DEFAULT_INDEX_TOOL_ANALOG_IN_0 places
   * it at position 4 of the six-entry analog list.
   */
  public static final String TOOL_ANALOG_IN_0 = "analog_in[2]";


  /**
   * 36 = 8 digital inputs + 8 digital outputs + 2 tool inputs + 2 tool outputs + 8 configurable
   * inputs + 8 configurable outputs. This matches the DEFAULT_INDEX_ values, which cover 0 to 35
   * with no gaps or repeats.
   */
  public static final int DEFAULT_DIGITAL_IOS_LIST_LENGTH = 36;


  /**
   * Tool outputs sit at 18 and 19, right after the tool inputs at 16 and 17. Each block keeps its
   * IO numbers in order, so index = block start + IO number; for example, digital out 3 = 8 + 3 =
   * 11.
   */
  public static final int DEFAULT_INDEX_TOOL_OUT_0 = 18;
  public static final int DEFAULT_INDEX_TOOL_OUT_1 = 19;

  public static final int DEFAULT_INDEX_DIGITAL_OUT_0 = 8;
  public static final int DEFAULT_INDEX_DIGITAL_OUT_1 = 9;
  public static final int DEFAULT_INDEX_DIGITAL_OUT_2 = 10;
  public static final int DEFAULT_INDEX_DIGITAL_OUT_3 = 11;




			
	/** default indices of the DIO entries */
	public final static int DEFAULT_INDEX_DIGITAL_OUT_4 = 12;
	public final static int DEFAULT_INDEX_DIGITAL_OUT_5 = 13;
	public final static int DEFAULT_INDEX_DIGITAL_OUT_6 = 14;
	public final static int DEFAULT_INDEX_DIGITAL_OUT_7 = 15;
	/**
	 * Configurable outputs fill the last block, 28 to 35, so each index is 28 + IO number.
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
	 * Tool inputs take 16 and 17, directly after the digital outputs.
	 */
	public final static int DEFAULT_INDEX_TOOL_IN_0 = 16;
	public final static int DEFAULT_INDEX_TOOL_IN_1 = 17;
	/**
	 * Digital inputs start the list at 0, so their index equals their IO number.
	 */
	public final static int DEFAULT_INDEX_DIGITAL_IN_0 = 0;
	public final static int DEFAULT_INDEX_DIGITAL_IN_1 = 1;
	public final static int DEFAULT_INDEX_DIGITAL_IN_2 = 2;
	public final static int DEFAULT_INDEX_DIGITAL_IN_3 = 3;
	public final static int DEFAULT_INDEX_DIGITAL_IN_4 = 4;
	public final static int DEFAULT_INDEX_DIGITAL_IN_5 = 5;
	public final static int DEFAULT_INDEX_DIGITAL_IN_6 = 6;
	public final static int DEFAULT_INDEX_DIGITAL_IN_7 = 7;
	/**
	 * Configurable inputs use 20 + IO number, between the tool outputs and the configurable
	 * outputs.
	 */
	public final static int DEFAULT_INDEX_CONFIG_IN_0 = 20;
	public final static int DEFAULT_INDEX_CONFIG_IN_1 = 21;
	public final static int DEFAULT_INDEX_CONFIG_IN_2 = 22;
	public final static int DEFAULT_INDEX_CONFIG_IN_3 = 23;
	public final static int DEFAULT_INDEX_CONFIG_IN_4 = 24;
	public final static int DEFAULT_INDEX_CONFIG_IN_5 = 25;
	public final static int DEFAULT_INDEX_CONFIG_IN_6 = 26;
	public final static int DEFAULT_INDEX_CONFIG_IN_7 = 27;
	/**
	 * The analog list has six entries; only the tool analog input's position, 4, is fixed here.
	 */
	public final static int DEFAULT_ANALOG_IOS_LIST_LENGTH = 6;
	public final static int DEFAULT_INDEX_TOOL_ANALOG_IN_0 = 4;
	
	/** Commands */
	public final static int _CMD_STILL_PENDING_ = -2;
	/**
	 * Commands 1 to 11, 15 and 17 share their numbers with the command entries of E_DIO_TYPE
	 * (release 1, grip 2, homing 6, workpiece bits 7-10 and so on). The negative values -1 and -2
	 * mark no command and one still in progress.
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
	/**
	 * _CMD_VACUUM_ 12 and _CMD_DROP_OFF_ 14 have no E_DIO_TYPE counterpart, and 13 and 16 are not
	 * assigned.
	 */
	public final static int _CMD_VACUUM_ = 12;
	public final static int _CMD_DROP_OFF_ = 14;
	public final static int _CMD_FREEDRIVE_ENABLE_ = 15;
	public final static int _CMD_INIT_MATCH_CHANGE_ = 17;
	/**
	 * Jaw-move commands come in blocks of four, ordered grip-to-max, grip-to-min, release-to-max,
	 * release-to-min. Starts are 18-21, stops 24-27 and wait-for-stop 28-31, so a stop code is its
	 * start code + 6 and a wait code its start code + 10.
	 */
	public final static int _CMD_GRIP_MOVE_JAWS_TO_MAX_ = 18;
	public final static int _CMD_GRIP_MOVE_JAWS_TO_MIN_ = 19;
	public final static int _CMD_RELEASE_MOVE_JAWS_TO_MAX_ = 20;
	public final static int _CMD_RELEASE_MOVE_JAWS_TO_MIN_ = 21;
	/**
	 * 22 and 23 sit between the start and stop blocks of the jaw-move commands.
	 */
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
	/**
	 * Codes 32 to 40 split motor, homing and reset into single steps, apart from the combined
	 * _CMD_MOTOR_ON_OFF_ 4, _CMD_HOMING_ 6 and _CMD_RESET_ 3.
	 */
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
	 * Status codes equal the status entries of E_DIO_TYPE and, where one exists, the _JOB_ID_IS_
	 * value of the same meaning. 113 and 114 are not assigned, and the declarations are not in
	 * numeric order.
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
	 * Job IDs below 100 start single actions, and 100 to 116 repeat the status codes for status
	 * queries. Job and command numbers part from homing on: _JOB_ID_HOMING_ is 5 but _CMD_HOMING_
	 * is 6, and _JOB_ID_WP_0_ is 6 but _CMD_WP_0_ is 7.
	 */
	public final static int _JOB_ID_RELEASE_ = 1;
	public final static int _JOB_ID_GRIP_ = 2;
	public final static int _JOB_ID_RESET_ = 3;
	public final static int _JOB_ID_MOTOR_ON_ = 4;
	public final static int _JOB_ID_MOTOR_OFF_ = 204;
	public final static int _JOB_ID_HOMING_ = 5;
	public final static int _JOB_ID_CHANGE_WP_ = 206;
	public final static int _JOB_ID_WP_0_ = 6;
	public final static int _JOB_ID_WP_1_ = 7;
	public final static int _JOB_ID_WP_2_ = 8;
	public final static int _JOB_ID_WP_3_ = 9;
	public final static int _JOB_ID_TEACH_ADJ_ = 10;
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
	/**
	 * Vacuum 11, drop-off 12 and error/warning on 14 and off 15 differ from their command numbers
	 * (12, 14 and 5), so a job ID cannot stand in for a command code.
	 */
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
		 * Grid of two rows (btnPosX 0 and 1) by six columns (btnPosY 0 to 5). Row 0 holds grip,
		 * release, reset, motor on and homing, and row 1 the four workpiece bits. Hidden entries
		 * with an empty label and E_DIO_TYPE.NONE fill the spare cells, so each (x, y) pair
		 * appears exactly once.
		 */
		BTN_COMMAND_GRIP 		(0,0,E_DIO_TYPE.cmdGrip.dioDisplayedName,			true,E_DIO_TYPE.cmdGrip),
		BTN_COMMAND_RELEASE 	(0,1,E_DIO_TYPE.cmdRelease.dioDisplayedName,		true,E_DIO_TYPE.cmdRelease),
		BTN_COMMAND_RESET 		(0,2,E_DIO_TYPE.cmdReset.dioDisplayedName,			true,E_DIO_TYPE.cmdReset),
		BTN_COMMAND_MOTOR_ON 	(0,3,E_DIO_TYPE.cmdMotorOnOff.dioDisplayedName,		true,E_DIO_TYPE.cmdMotorOnOff),
		BTN_COMMAND_HOMING 		(0,4,E_DIO_TYPE.cmdHoming.dioDisplayedName,			true,E_DIO_TYPE.cmdHoming),
		BTN_COMMAND_DUMMY5 		(0,5,"",										false,E_DIO_TYPE.NONE),
		BTN_COMMAND_WP_BIT0 	(1,0,E_DIO_TYPE.cmdWorkpieceBit0.dioDisplayedName, 	true,E_DIO_TYPE.cmdWorkpieceBit0),
		BTN_COMMAND_WP_BIT1 	(1,1,E_DIO_TYPE.cmdWorkpieceBit1.dioDisplayedName, 	true,E_DIO_TYPE.cmdWorkpieceBit1),
		BTN_COMMAND_WP_BIT2 	(1,2,E_DIO_TYPE.cmdWorkpieceBit2.dioDisplayedName, 	true,E_DIO_TYPE.cmdWorkpieceBit2),
		BTN_COMMAND_WP_BIT3 	(1,3,E_DIO_TYPE.cmdWorkpieceBit3.dioDisplayedName, 	true,E_DIO_TYPE.cmdWorkpieceBit3),
		BTN_COMMAND_DUMMY10 	(1,4,"",										false,E_DIO_TYPE.NONE),
		BTN_COMMAND_DUMMY11 	(1,5,"",										false,E_DIO_TYPE.NONE),
		;
		/**
		 * Labels read E_DIO_TYPE's private dioDisplayedName directly, which compiles because both
		 * enums are nested in InstallationNode; first use of this enum therefore initialises
		 * E_DIO_TYPE too.
		 */
		private final int btnPosX;
		private final int btnPosY;
		private final String btnLabel;
		private final boolean btnIsVisible;
		private final E_DIO_TYPE dioType;
			
		/**
		 * Stores each argument unchanged; the isVisible parameter feeds the btnIsVisible field,
		 * and nothing checks that positions stay within the 2 × 6 grid.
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
	
	public enum advancedOnlyGripperStatusBtnLayout {
		/**
		 * Status grid: row 0 shows closed, released, gripped, undefined position and error. Row 1
		 * shows the four actual-workpiece bits followed by motor on and homing OK, so eleven of
		 * the twelve cells are visible.
		 */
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
		 * The match grid puts release before grip and gives two buttons double labels, "Reset |
		 * Error+Warning" and "Homing | FreedriveEnable". This mirrors the match output mapping,
		 * where cmdErrorWarningSwitch shares OUTPUT_2 with cmdReset and cmdFreedriveEnable shares
		 * OUTPUT_4 with cmdHoming.
		 */
		BTN_COMMAND_RELEASE 	(0,0,E_DIO_TYPE.cmdRelease.dioDisplayedName,										true,E_DIO_TYPE.cmdRelease),
		BTN_COMMAND_GRIP 		(0,1,E_DIO_TYPE.cmdGrip.dioDisplayedName,											true,E_DIO_TYPE.cmdGrip),
		BTN_COMMAND_RESET 		(0,2,E_DIO_TYPE.cmdReset.dioDisplayedName + " | " + E_DIO_TYPE.cmdErrorWarningSwitch.dioDisplayedName,			true,E_DIO_TYPE.cmdReset),
		BTN_COMMAND_MOTOR_ON 	(0,3,E_DIO_TYPE.cmdMotorOnOff.dioDisplayedName, 									true,E_DIO_TYPE.cmdMotorOnOff),
		BTN_COMMAND_HOMING 		(0,4,E_DIO_TYPE.cmdHoming.dioDisplayedName + " | " + E_DIO_TYPE.cmdFreedriveEnable.dioDisplayedName,		true,E_DIO_TYPE.cmdHoming),
		/**
		 * This hidden cell carries cmdMatchInitStart instead of NONE, so getDioType still reaches
		 * the match-init command even though no button is shown.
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
		 * Match status labels pair two signals per cell, matching the match input mapping where
		 * part detached, part present, free-drive desired and ready reuse INPUT_0 to INPUT_3. The
		 * "PartDetached" and "PartPresent" suffixes are literal text, not read from E_DIO_TYPE.
		 */
		BTN_STATUS_IS_RELEASED 	(0,0,E_DIO_TYPE.statIsReleased.dioDisplayedName + " | PartDetached",			true,E_DIO_TYPE.statIsReleased),
		BTN_STATUS_IS_GRIPPED 	(0,1,E_DIO_TYPE.statIsGripped.dioDisplayedName + " | PartPresent",			true,E_DIO_TYPE.statIsGripped),
		BTN_STATUS_IS_CLOSED 	(0,2,E_DIO_TYPE.statIsClosed.dioDisplayedName + " | " + E_DIO_TYPE.statFreedriveDesired.dioDisplayedName,		true,E_DIO_TYPE.statIsClosed),
		BTN_STATUS_ON_UNDEF_POS (0,3,E_DIO_TYPE.statUndefinedPos.dioDisplayedName + " | " + E_DIO_TYPE.statIsReady.dioDisplayedName,				true,E_DIO_TYPE.statUndefinedPos),
		BTN_STATUS_ERROR 		(0,4,E_DIO_TYPE.statError.dioDisplayedName,				true,E_DIO_TYPE.statError),
		/**
		 * This hidden cell carries statIsMatchDone, the status counterpart of the hidden
		 * cmdMatchInitStart command cell.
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

/*
 * Nested enums describing button layouts for grippers, with each button's grid
 * position, label, visibility and the DIO type it maps to.
 */

	public enum schmalzOnlyGripperCommandBtnLayout {
		/**
		 * Row 0 offers release, grip, free drive and error/warning, with two hidden cells after
		 * them; row 1 keeps the four workpiece bits in the same cells as the advanced layout.
		 */
		BTN_COMMAND_RELEASE(0, 0, E_DIO_TYPE.cmdRelease.dioDisplayedName, true, E_DIO_TYPE.cmdRelease),
		BTN_COMMAND_GRIP(0, 1, E_DIO_TYPE.cmdGrip.dioDisplayedName, true, E_DIO_TYPE.cmdGrip),
		BTN_COMMAND_FREEDRIVE(0, 2, E_DIO_TYPE.cmdFreedriveEnable.dioDisplayedName, true,
				E_DIO_TYPE.cmdFreedriveEnable),
		BTN_COMMAND_ERROR_WARNING(0, 3, E_DIO_TYPE.cmdErrorWarningSwitch.dioDisplayedName, true,
				E_DIO_TYPE.cmdErrorWarningSwitch),
		BTN_COMMAND_DUMMY4(0, 4, "", false, E_DIO_TYPE.NONE), BTN_COMMAND_DUMMY5(0, 5, "", false, E_DIO_TYPE.NONE),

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

		public E_DIO_TYPE getDioType() {
			return this.dioType;
		}
	}

	public enum schmalzOnlyGripperStatusBtnLayout {
		/**
		 * Status grid built from part detached, part present, free-drive desired, ready and error
		 * instead of jaw positions, with the actual-workpiece bits on row 1.
		 */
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

	public enum schmalzGripperCommandBtnLayout {
		/**
		 * Same row 0 as the previous command layout, but all of row 1 is hidden, so no workpiece
		 * buttons appear.
		 */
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

	public enum schmalzGripperStatusBtnLayout {
		/**
		 * Row 0 matches the previous status layout; all six row-1 cells are hidden dummies.
		 */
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

	public enum basicOnlyGripperCommandBtnLayout {
		/**
		 * Basic single-gripper commands: grip, release and reset without motor or homing buttons,
		 * plus the four workpiece bits on row 1.
		 */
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

	public enum basicOnlyGripperStatusBtnLayout {
		/**
		 * Same cells as the advanced single-gripper status layout, except that motor on and homing
		 * OK are replaced by hidden cells.
		 */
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

	public enum advancedTwoGrippersCommandBtnLayout {
		/**
		 * Keeps the five row-0 buttons of the advanced layout and hides all of row 1; the
		 * two-gripper output mappings likewise carry no workpiece bits.
		 */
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

	public enum advancedTwoGrippersStatusBtnLayoutGripper1 {
		/**
		 * Gripper 1 status: row 0 as in the single-gripper layouts, while row 1 shows only motor
		 * on and homing OK, in its last two cells.
		 */
		BTN_STATUS_IS_CLOSED(0, 0, E_DIO_TYPE.statIsClosed.dioDisplayedName, true, E_DIO_TYPE.statIsClosed),
		BTN_STATUS_IS_RELEASED(0, 1, E_DIO_TYPE.statIsReleased.dioDisplayedName, true, E_DIO_TYPE.statIsReleased),
		BTN_STATUS_IS_GRIPPED(0, 2, E_DIO_TYPE.statIsGripped.dioDisplayedName, true, E_DIO_TYPE.statIsGripped),
		BTN_STATUS_ON_UNDEF_POS(0, 3, E_DIO_TYPE.statUndefinedPos.dioDisplayedName, true, E_DIO_TYPE.statUndefinedPos),
		BTN_STATUS_ERROR(0, 4, E_DIO_TYPE.statError.dioDisplayedName, true, E_DIO_TYPE.statError),
		BTN_STATUS_DUMMY5(0, 5, "", false, E_DIO_TYPE.NONE),

		BTN_STATUS_DUMMY6(1, 0, "", false, E_DIO_TYPE.NONE), BTN_STATUS_DUMMY7(1, 1, "", false, E_DIO_TYPE.NONE),
		BTN_STATUS_DUMMY8(1, 2, "", false, E_DIO_TYPE.NONE), BTN_STATUS_DUMMY9(1, 3, "", false, E_DIO_TYPE.NONE),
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


//******************************************************************************************************************************
  public enum advancedTwoGrippersStatusBtnLayoutGripper2
    {
    // Status Button Layout
    BTN_STATUS_IS_CLOSED    ( 0, 0, E_DIO_TYPE.statIsClosed.dioDisplayedName, true, E_DIO_TYPE.statIsClosed ),
    /**
     * Gripper 2 status shows row 0 only; unlike the gripper 1 layout, its motor-on and homing-OK
     * cells are hidden.
     */
    BTN_STATUS_IS_RELEASED  ( 0, 1, E_DIO_TYPE.statIsReleased.dioDisplayedName, true, E_DIO_TYPE.statIsReleased ),
    BTN_STATUS_IS_GRIPPED   ( 0, 2, E_DIO_TYPE.statIsGripped.dioDisplayedName, true, E_DIO_TYPE.statIsGripped ),
    BTN_STATUS_ON_UNDEF_POS ( 0, 3, E_DIO_TYPE.statUndefinedPos.dioDisplayedName, true, E_DIO_TYPE.statUndefinedPos ),
    BTN_STATUS_ERROR        ( 0, 4, E_DIO_TYPE.statError.dioDisplayedName, true, E_DIO_TYPE.statError ),
    BTN_STATUS_DUMMY5       ( 0, 5, "", false, E_DIO_TYPE.NONE ),
    // Reihe2, Spalte0
    BTN_STATUS_DUMMY6       ( 1, 0, "", false, E_DIO_TYPE.NONE ),
    BTN_STATUS_DUMMY7       ( 1, 1, "", false, E_DIO_TYPE.NONE ),
    BTN_STATUS_DUMMY8       ( 1, 2, "", false, E_DIO_TYPE.NONE ),
    BTN_STATUS_DUMMY9       ( 1, 3, "", false, E_DIO_TYPE.NONE ),
    BTN_STATUS_DUMMY10      ( 1, 4, "", false, E_DIO_TYPE.NONE ),
    BTN_STATUS_DUMMY11      ( 1, 5, "", false, E_DIO_TYPE.NONE );

    private final int btnPosX;
    private final int btnPosY;
    private final String btnLabel;
    private final boolean btnIsVisible;
    private final E_DIO_TYPE dioType;

    private advancedTwoGrippersStatusBtnLayoutGripper2( int btnPosX, int btnPosY, String btnLabel, boolean btnIsVisible, E_DIO_TYPE dioType )
      {
      this.btnPosX = btnPosX;
      this.btnPosY = btnPosY;
      this.btnLabel = btnLabel;
      this.btnIsVisible = btnIsVisible;
      this.dioType = dioType;
      }

    public int btnPosX()
      {
      return this.btnPosX;
      }

    public int btnPosY()
      {
      return this.btnPosY;
      }

    public String btnLabel()
      {
      return this.btnLabel;
      }

    public boolean btnIsVisible()
      {
      return this.btnIsVisible;
      }

    public E_DIO_TYPE getDioType()
      {
      return this.dioType;
      }
    }//INNER ENUM


  public enum basicTwoGrippersStatusBtnLayout
    {
    // Status Button Layout
    BTN_STATUS_IS_CLOSED    ( 0, 0, E_DIO_TYPE.statIsClosed.dioDisplayedName, true, E_DIO_TYPE.statIsClosed ),
    /**
     * Same cells as the gripper 2 advanced status layout: five visible row-0 signals and a fully
     * hidden row 1.
     */
    BTN_STATUS_IS_RELEASED  ( 0, 1, E_DIO_TYPE.statIsReleased.dioDisplayedName, true, E_DIO_TYPE.statIsReleased ),
    BTN_STATUS_IS_GRIPPED   ( 0, 2, E_DIO_TYPE.statIsGripped.dioDisplayedName, true, E_DIO_TYPE.statIsGripped ),
    BTN_STATUS_ON_UNDEF_POS ( 0, 3, E_DIO_TYPE.statUndefinedPos.dioDisplayedName, true, E_DIO_TYPE.statUndefinedPos ),
    BTN_STATUS_ERROR        ( 0, 4, E_DIO_TYPE.statError.dioDisplayedName, true, E_DIO_TYPE.statError ),
    BTN_STATUS_DUMMY5       ( 0, 5, "", false, E_DIO_TYPE.NONE ),
    // Reihe2, Spalte0
    BTN_STATUS_DUMMY6       ( 1, 0, "", false, E_DIO_TYPE.NONE ),
    BTN_STATUS_DUMMY7       ( 1, 1, "", false, E_DIO_TYPE.NONE ),
    BTN_STATUS_DUMMY8       ( 1, 2, "", false, E_DIO_TYPE.NONE ),
    BTN_STATUS_DUMMY9       ( 1, 3, "", false, E_DIO_TYPE.NONE ),
    BTN_STATUS_DUMMY10      ( 1, 4, "", false, E_DIO_TYPE.NONE ),
    BTN_STATUS_DUMMY11      ( 1, 5, "", false, E_DIO_TYPE.NONE );

    private final int btnPosX;
    private final int btnPosY;
    private final String btnLabel;
    private final boolean btnIsVisible;
    private final E_DIO_TYPE dioType;

    private basicTwoGrippersStatusBtnLayout( int btnPosX, int btnPosY, String btnLabel, boolean btnIsVisible, E_DIO_TYPE dioType )
      {
      this.btnPosX = btnPosX;
      this.btnPosY = btnPosY;
      this.btnLabel = btnLabel;
      this.btnIsVisible = btnIsVisible;
      this.dioType = dioType;
      }

    public int btnPosX()
      {
      return this.btnPosX;
      }

    public int btnPosY()
      {
      return this.btnPosY;
      }

    public String btnLabel()
      {
      return this.btnLabel;
      }

    public boolean btnIsVisible()
      {
      return this.btnIsVisible;
      }

    public E_DIO_TYPE getDioType()
      {
      return this.dioType;
      }
    }//INNER ENUM


  public enum basicTwoGrippersCommandBtnLayout
    {
    // Command Button Layout
    BTN_COMMAND_GRIP    ( 0, 0, E_DIO_TYPE.cmdGrip.dioDisplayedName, true, E_DIO_TYPE.cmdGrip ),
    /**
     * Three visible commands, grip, release and reset, the same three that the basic two-gripper
     * output mappings place on OUTPUT_0-2 and OUTPUT_4-6.
     */
    BTN_COMMAND_RELEASE ( 0, 1, E_DIO_TYPE.cmdRelease.dioDisplayedName, true, E_DIO_TYPE.cmdRelease ),
    BTN_COMMAND_RESET   ( 0, 2, E_DIO_TYPE.cmdReset.dioDisplayedName, true, E_DIO_TYPE.cmdReset ),
    BTN_COMMAND_DUMMY3  ( 0, 3, "", false, E_DIO_TYPE.NONE ),
    BTN_COMMAND_DUMMY4  ( 0, 4, "", false, E_DIO_TYPE.NONE ),
    BTN_COMMAND_DUMMY5  ( 0, 5, "", false, E_DIO_TYPE.NONE ),
    // Reihe2, Spalte0
    BTN_COMMAND_DUMMY6  ( 1, 0, "", false, E_DIO_TYPE.NONE ),
    BTN_COMMAND_DUMMY7  ( 1, 1, "", false, E_DIO_TYPE.NONE ),
    BTN_COMMAND_DUMMY8  ( 1, 2, "", false, E_DIO_TYPE.NONE ),
    BTN_COMMAND_DUMMY9  ( 1, 3, "", false, E_DIO_TYPE.NONE ),
    BTN_COMMAND_DUMMY10 ( 1, 4, "", false, E_DIO_TYPE.NONE ),
    BTN_COMMAND_DUMMY11 ( 1, 5, "", false, E_DIO_TYPE.NONE );

    private final int btnPosX;
    private final int btnPosY;
    private final String btnLabel;
    private final boolean btnIsVisible;
    private final E_DIO_TYPE dioType;

    private basicTwoGrippersCommandBtnLayout( int btnPosX, int btnPosY, String btnLabel, boolean btnIsVisible, E_DIO_TYPE dioType )
      {
      this.btnPosX = btnPosX;
      this.btnPosY = btnPosY;
      this.btnLabel = btnLabel;
      this.btnIsVisible = btnIsVisible;
      this.dioType = dioType;
      }

    public int btnPosX()
      {
      return this.btnPosX;
      }

    public int btnPosY()
      {
      return this.btnPosY;
      }

    public String btnLabel()
      {
      return this.btnLabel;
      }

    public boolean btnIsVisible()
      {
      return this.btnIsVisible;
      }

    public E_DIO_TYPE getDioType()
      {
      return this.dioType;
      }
    }//INNER ENUM

  public enum gripperOutputBtnLayout
    {
    // digital-Output
    BTN_OUTPUT_0 ( 0, 0, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_0, true ),
    /**
     * Three rows of six show OUTPUT_0 to OUTPUT_15 in order, so cell (x, y) holds output 6x + y;
     * for example, (2, 1) is 13. The last two cells point at OUTPUT_DUMMY and are hidden, giving
     * the 18 cells of maxNumberOfInterfaceIOs.
     */
    BTN_OUTPUT_1 ( 0, 1, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_1, true ),
    BTN_OUTPUT_2 ( 0, 2, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_2, true ),
    BTN_OUTPUT_3 ( 0, 3, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_3, true ),
    BTN_OUTPUT_4 ( 0, 4, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_4, true ),
    BTN_OUTPUT_5 ( 0, 5, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_5, true ),
    // Reihe2, Spalte0
    BTN_OUTPUT_6 ( 1, 0, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_6, true ),
    BTN_OUTPUT_7 ( 1, 1, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_7, true ),
    BTN_OUTPUT_8 ( 1, 2, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_8, true ),
    BTN_OUTPUT_9 ( 1, 3, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_9, true ),
    BTN_OUTPUT_10 ( 1, 4, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_10, true ),
    BTN_OUTPUT_11 ( 1, 5, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_11, true ),
    // Reihe3, Spalte0
    BTN_OUTPUT_12 ( 2, 0, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_12, true ),
    BTN_OUTPUT_13 ( 2, 1, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_13, true ),
    //Reihe 3 Spalte 2
    BTN_OUTPUT_14 ( 2, 2, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_14, true ),
    BTN_OUTPUT_15 ( 2, 3, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_15, true ),

    BTN_OUTPUT_16 ( 2, 4, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_DUMMY, false ),
    BTN_OUTPUT_17 ( 2, 5, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_DUMMY, false );

    private final int btnPosX;
    private final int btnPosY;
    private final boolean btnIsVisible;
    private final UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION ioPoolAddressDescription;

    /**
     * The argument order puts the address description before the visibility flag, unlike the DIO
     * layouts, which take a label third and a DIO type last.
     */
    private gripperOutputBtnLayout( int btnPosX, int btnPosY, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION ioPoolAddressDescription, boolean btnIsVisible )
      {
      this.btnPosX = btnPosX;
      this.btnPosY = btnPosY;
      this.ioPoolAddressDescription = ioPoolAddressDescription;
      this.btnIsVisible = btnIsVisible;
      }

    public int btnPosX()
      {
      return this.btnPosX;
      }

    public int btnPosY()
      {
      return this.btnPosY;
      }

    public UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION ioPoolAddressDescription()
      {
      return this.ioPoolAddressDescription;
      }

    public boolean btnIsVisible()
      {
      return this.btnIsVisible;
      }
    }//INNER ENUM


  public enum gripperInputBtnLayout
    {
    // digital-Input
    BTN_INPUT_0 ( 0, 0, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_0, true ),
    /**
     * Same 6x + y grid over INPUT_0 to INPUT_15, but INPUT_8 and INPUT_9 are hidden although they
     * point at real addresses, and the two trailing cells use INPUT_DUMMY.
     */
    BTN_INPUT_1 ( 0, 1, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_1, true ),
    BTN_INPUT_2 ( 0, 2, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_2, true ),
    BTN_INPUT_3 ( 0, 3, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_3, true ),
    BTN_INPUT_4 ( 0, 4, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_4, true ),
    BTN_INPUT_5 ( 0, 5, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_5, true ),
    // Reihe2, Spalte0
    BTN_INPUT_6 ( 1, 0, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_6, true ),
    BTN_INPUT_7 ( 1, 1, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_7, true ),
    BTN_INPUT_8 ( 1, 2, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_8, false ),
    BTN_INPUT_9 ( 1, 3, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_9, false ),
    BTN_INPUT_10 ( 1, 4, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_10, true ),
    BTN_INPUT_11 ( 1, 5, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_11, true ),
    // Reihe3, Spalte0
    BTN_INPUT_12 ( 2, 0, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_12, true ),
    BTN_INPUT_13 ( 2, 1, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_13, true ),
    //Reihe 3 Spalte 2
    BTN_INPUT_14 ( 2, 2, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_14, true ),
    BTN_INPUT_15 ( 2, 3, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_15, true ),

    BTN_INPUT_16 ( 2, 4, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_DUMMY, false ),
    BTN_INPUT_17 ( 2, 5, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_DUMMY, false );

    private final int btnPosX;
    private final int btnPosY;
    private final boolean btnIsVisible;
    private final UR_ADDRESS_POOL_INPUTS_DESCRIPTION ioPoolAddressDescription;

    private gripperInputBtnLayout( int btnPosX, int btnPosY, UR_ADDRESS_POOL_INPUTS_DESCRIPTION ioPoolAddressDescription, boolean btnIsVisible )
      {
      this.btnPosX = btnPosX;
      this.btnPosY = btnPosY;
      this.ioPoolAddressDescription = ioPoolAddressDescription;
      this.btnIsVisible = btnIsVisible;
      }

    public int btnPosX()
      {
      return this.btnPosX;
      }

    public int btnPosY()
      {
      return this.btnPosY;
      }

    public UR_ADDRESS_POOL_INPUTS_DESCRIPTION ioPoolAddressDescription()
      {
      return this.ioPoolAddressDescription;
      }

    public boolean btnIsVisible()
      {
      return this.btnIsVisible;
      }
    }//INNER ENUM


public enum E_SCENARIOS
  {
  /**
   * Scenario codes run 0 to 10, with -1 for none. The two over-Modbus scenarios sit at 4096 and
   * 4097 (0x1000 and 0x1001), outside that run, so a range test such as code <= 10 excludes them.
   */
  NONE                               ( -1 ),
  Digital_toggler                    ( 0 ),
  Digital_TwoSignal                  ( 1 ),
  Digital_TwoSignal_withAnalog       ( 2 ),
  IOL_Basic                          ( 3 ),
  IOL_Advanced                       ( 4 ),
  SerialSCM_IOL_Basic                ( 5 ),
  SerialSCM_IOL_Advanced             ( 6 ),
  IOL_Vacuum                         ( 7 ),
  SerialSCM_IOL_Vacuum               ( 8 ),
  IOL_Match                          ( 9 ),
  SerialSCM_IOL_Match                ( 10 ),
  SerialSCM_IOL_OverModbus           ( 4096 ),
  SerialSCM_IOL_OverModbus_GEH6xxx_31(4097);
  private final int scenario;

  private E_SCENARIOS( int scenario )
    {
    this.scenario = scenario;
    }

  public int getScenario()
    {
    return scenario;
    }
  }


public enum E_DIO_JOB_TYPE
  {
  // Greifer Kommandos - JOBS - mit Namen
  jobGrip           ( 2, E_DIO_TYPE.cmdGrip.dioType, E_DIO_TYPE.NONE.dioType, "Z_Grip", "" ),
  /**
   * Each job carries its ID (equal to the matching _JOB_ID_ constant), the first DIO type code it
   * drives or reads, an optional last code for a range, the job name, and the result variable
   * name. Only status jobs set a result variable name; command jobs leave it empty.
   */
  jobRelease        ( 1, E_DIO_TYPE.cmdRelease.dioType, E_DIO_TYPE.NONE.dioType, "Z_Release", "" ),
  /**
   * Job names keep their own wording, for example Z_IsOnTeachPos for the gripped check and
   * Z_IsOpened for the released one, so they cannot be built from the DIO display names.
   */
  jobIsGripped      ( 102, E_DIO_TYPE.statIsGripped.dioType, E_DIO_TYPE.NONE.dioType, "Z_IsOnTeachPos", "IsOnTeachPos" ),
  jobIsClosed       ( 101, E_DIO_TYPE.statIsClosed.dioType, E_DIO_TYPE.NONE.dioType, "Z_IsClosed", "IsClosed" ),
  jobIsReleased     ( 100, E_DIO_TYPE.statIsReleased.dioType, E_DIO_TYPE.NONE.dioType, "Z_IsOpened", "IsOpened" ),
  jobReset          ( 3, E_DIO_TYPE.cmdReset.dioType, E_DIO_TYPE.NONE.dioType, "Z_Reset", "" ),
  /**
   * jobChangeWp spans DIO codes 7 to 10 (cmdWorkpieceBit0 to cmdWorkpieceBit3), four signals;
   * every other command job names one code and uses NONE's -1 as its range end.
   */
  jobChangeWp       ( 206, E_DIO_TYPE.cmdWorkpieceBit0.dioType, E_DIO_TYPE.cmdWorkpieceBit3.dioType, "Z_ChangeWp", "" ),
  /**
   * Motor on and off both drive cmdMotorOnOff (4), and error/warning on and off both drive
   * cmdErrorWarningSwitch (5); only the job IDs, 4 vs 204 and 14 vs 15, tell each pair apart.
   */
  jobMotorOn        ( 4, E_DIO_TYPE.cmdMotorOnOff.dioType, E_DIO_TYPE.NONE.dioType, "Z_MotorOn", ""),
  jobMotorOff       ( 204, E_DIO_TYPE.cmdMotorOnOff.dioType, E_DIO_TYPE.NONE.dioType, "Z_MotorOff", "" ),
  jobHoming         ( 5, E_DIO_TYPE.cmdHoming.dioType, E_DIO_TYPE.NONE.dioType, "Z_Homing", "" ),
  /**
   * The match-change start job drives cmdMatchInitStart (17), the code that the match mappings
   * place on a dummy address.
   */
  jobMatchStartChange(210, E_DIO_TYPE.cmdMatchInitStart.dioType, E_DIO_TYPE.NONE.dioType, "Z_MatchStartChange", "" ),

  //status Variablen
  jobIsError        ( 104, E_DIO_TYPE.statError.dioType, E_DIO_TYPE.NONE.dioType, "Z_IsError", "IsError" ),
  jobIsUndefined    ( 103, E_DIO_TYPE.statUndefinedPos.dioType, E_DIO_TYPE.NONE.dioType, "Z_IsOnUndefPos", "IsOnUndefPos" ),
  jobIsMotorOn      ( 105, E_DIO_TYPE.statMotorOn.dioType, E_DIO_TYPE.NONE.dioType, "Z_IsMotorOn", "IsMotorOn" ),
  jobIsHomingOk     ( 106, E_DIO_TYPE.statHomingOK.dioType, E_DIO_TYPE.NONE.dioType, "Z_IsHomingOk", "IsHomingOk" ),
  /**
   * Status counterpart of jobChangeWp, spanning statActWorkpieceBit0 (107) to statActWorkpieceBit3
   * (110).
   */
  jobIsWpChanged    ( 209, E_DIO_TYPE.statActWorkpieceBit0.dioType, E_DIO_TYPE.statActWorkpieceBit3.dioType, "Z_IsWpChanged", "IsWpChanged" ),

  //Error And Warning
  jobErrorWarningOn ( 14, E_DIO_TYPE.cmdErrorWarningSwitch.dioType, E_DIO_TYPE.NONE.dioType, "Z_ErrorWarningOn", "" ),
  jobErrorWarningOff( 15, E_DIO_TYPE.cmdErrorWarningSwitch.dioType, E_DIO_TYPE.NONE.dioType, "Z_ErrorWarningOff", "" ),
  jobIsMatchChangeDone(211, E_DIO_TYPE.statIsMatchDone.dioType, E_DIO_TYPE.NONE.dioType, "Z_IsMatchChangeDone", "IsMatchChangeDone" ),
  //additional status bits
  jobIsReady        ( 116, E_DIO_TYPE.statIsReady.dioType, E_DIO_TYPE.NONE.dioType, "Z_IsReady", "IsReady" ),
  jobIsPartPresent  ( 112, E_DIO_TYPE.statPartPresent.dioType, E_DIO_TYPE.NONE.dioType, "Z_IsPartPresent", "IsPartPresent" ),
  jobIsPartDetached ( 111, E_DIO_TYPE.statPartDetached.dioType, E_DIO_TYPE.NONE.dioType, "Z_IsPartDetached", "IsPartDetached" );



  /**
   * The two DIO fields hold raw E_DIO_TYPE codes, not enum references, so E_DIO_TYPE.get is needed
   * to turn them back into entries.
   */
  private final int enumIndex;
  private final int dioType;
  private final int dioTypeRangeEnd;
  private final String dioJobName;
  private final String dioJobResultGlobalVarName;

  private E_DIO_JOB_TYPE( int enumIndex, int dioType, int dioTypeRangeEnd, String dioJobName, String dioJobResultGlobalVarName )
    {
    this.enumIndex = enumIndex;
    this.dioType = dioType;
    this.dioTypeRangeEnd = dioTypeRangeEnd;
    this.dioJobName = dioJobName;
    this.dioJobResultGlobalVarName = dioJobResultGlobalVarName;
    }

  public String getDioJobName()
    {
    return dioJobName;
    }

  public int getDioType()
    {
    return dioType;
    }
  /**
   * Returns the last DIO code of a multi-signal job. The -1 of NONE marks a single-signal job,
   * while jobChangeWp covers 7 to 10 and jobIsWpChanged 107 to 110.
   */
  public int getDioTypeRangeEnd()
  {
  return dioTypeRangeEnd;
  }
  /**
   * @return the enumIndex
   */
  public int getEnumIndex()
    {
    return enumIndex;
    }

  /**
   * @return the dioJobResultGlobalVarName
   */
  public String getDioJobResultGlobalVarName()
    {
    return dioJobResultGlobalVarName;
    }
  }//E_DIO_JOB_TYPE


	/***
	 * DIO command and status types with their displayed names
	 ***/
	public enum E_DIO_TYPE {
		/**
		 * Command codes 1 to 11, 15 and 17 and status codes 100 to 112 and 115 to 117 each appear
		 * once, so E_DIO_TYPE.get never has to choose between entries. NONE (-1, empty name) is
		 * both a real entry and the lookup fallback.
		 */
		NONE(-1, ""),
		cmdGrip(2, "Grip"),
		cmdRelease(1, "Release"),
		cmdReset(3, "Reset"),
		/**
		 * cmdMotorOnOff is displayed as "MotorOn", the same text as statMotorOn, so display names
		 * are not unique even though codes are.
		 */
		cmdMotorOnOff(4, "MotorOn"),
		cmdHoming(6, "Homing"),
		cmdWorkpieceBit0(7, "WP_Bit0"),
		cmdWorkpieceBit1(8, "WP_Bit1"),
		cmdWorkpieceBit2(9, "WP_Bit2"),
		cmdWorkpieceBit3(10, "WP_Bit3"),
		cmdTeachAdj(11, "Store Workpiece"),
		/**
		 * Declared out of numeric order; get searches by code, not position, so order only matters
		 * if two entries ever share a code.
		 */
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
		/**
		 * Some display names carry extra bracketed text; the layouts copy names verbatim into
		 * button labels.
		 */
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
		 * Scans values() from the last entry to the first and returns the first entry whose code
		 * equals type, or NONE if none matches. Because the scan runs backwards, a duplicated code
		 * would resolve to the later-declared entry. For example, get(104) returns statError, and
		 * get(13) returns NONE. get(-1) also returns NONE, by matching NONE itself. values() hands
		 * back a new array on each call, so every lookup copies the array before the linear scan.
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

		public String getDioDisplayedName() {
			return dioDisplayedName;
		}
	}

	/***
	 * UR DIO List
	 ***/
	public enum UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION {
		/**
		 * The two dummies have ioAddress 0, so OR-ing them into an address word changes nothing,
		 * and their negative enumIndex keeps them outside the 0-based run used by every real
		 * entry.
		 */
		OUTPUT_EMULATED_DUMMY(-2, "EO", -2, 0), OUTPUT_DUMMY(-1, "DO", -1, 0), // for handling non-configured DIO
		/**
		 * For every entry from OUTPUT_0 to OUTPUT_TOOL_1, ioAddress is 1 << enumIndex; for
		 * example, OUTPUT_TOOL_1 is 1 << 17 = 131072. The group number, though, restarts at 0 for
		 * "CO" and "TO", so OUTPUT_10 is number 2 within "CO" but sets bit 10.
		 */
		OUTPUT_0(0, "DO", 0, 1), OUTPUT_1(1, "DO", 1, 2), OUTPUT_2(2, "DO", 2, 4), OUTPUT_3(3, "DO", 3, 8),
		OUTPUT_4(4, "DO", 4, 16), OUTPUT_5(5, "DO", 5, 32), OUTPUT_6(6, "DO", 6, 64), OUTPUT_7(7, "DO", 7, 128),
		OUTPUT_8(8, "CO", 0, 256), OUTPUT_9(9, "CO", 1, 512), OUTPUT_10(10, "CO", 2, 1024), OUTPUT_11(11, "CO", 3, 2048),
		OUTPUT_12(12, "CO", 4, 4096), OUTPUT_13(13, "CO", 5, 8192), OUTPUT_14(14, "CO", 6, 16384),
		OUTPUT_15(15, "CO", 7, 32768),
		OUTPUT_TOOL_0(16, "TO", 0, 65536), OUTPUT_TOOL_1(17, "TO", 1, 131072),
		/**
		 * Emulated outputs restart their bits at 1 and reach 32768, reusing the bit positions of
		 * OUTPUT_0 to OUTPUT_15. Only the "EO" tag tells OUTPUT_EMULATED_8 (256) apart from
		 * OUTPUT_8 (256).
		 */
		OUTPUT_EMULATED_0(18, "EO", 0, 1), OUTPUT_EMULATED_1(19, "EO", 1, 2), OUTPUT_EMULATED_2(20, "EO", 2, 4),
		OUTPUT_EMULATED_3(21, "EO", 3, 8), OUTPUT_EMULATED_4(22, "EO", 4, 16), OUTPUT_EMULATED_5(23, "EO", 5, 32),
		OUTPUT_EMULATED_6(24, "EO", 6, 64), OUTPUT_EMULATED_7(25, "EO", 7, 128), OUTPUT_EMULATED_8(26, "EO", 8, 256),
		OUTPUT_EMULATED_9(27, "EO", 9, 512), OUTPUT_EMULATED_10(28, "EO", 10, 1024), OUTPUT_EMULATED_11(29, "EO", 11, 2048),
		OUTPUT_EMULATED_12(30, "EO", 12, 4096), OUTPUT_EMULATED_13(31, "EO", 13, 8192), OUTPUT_EMULATED_14(32, "EO", 14, 16384),
		OUTPUT_EMULATED_15(33, "EO", 15, 32768);

		/**
		 * enumIndex runs -2 to 33 with no repeats, while index is the number within the group
		 * named by name; the bit itself lives in ioAddress.
		 */
		private final int enumIndex;
		private final int index;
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

		/**
		 * Returns the group tag such as "DO" or "EO"; this differs from the enum's built-in
		 * name(), which returns the constant name such as OUTPUT_3.
		 */
		public String getName() {
			return name;
		}

		public int getIoAddress() {
			return ioAddress;
		}
	}

	/**
	 * Inputs follow the output pattern up to INPUT_TOOL_1 (enumIndex 17). They then add four
	 * virtual entries at enumIndex 18-21, after which emulated inputs take 22-37, four places
	 * later than the emulated outputs.
	 */
	public enum UR_ADDRESS_POOL_INPUTS_DESCRIPTION {
		INPUT_EMULATED_DUMMY(-2, "EI", -2, 0), INPUT_DUMMY(-1, "DI", -1, 0), // for handling non-configured DIO
		INPUT_0(0, "DI", 0, 1), INPUT_1(1, "DI", 1, 2), INPUT_2(2, "DI", 2, 4), INPUT_3(3, "DI", 3, 8),
		INPUT_4(4, "DI", 4, 16), INPUT_5(5, "DI", 5, 32), INPUT_6(6, "DI", 6, 64), INPUT_7(7, "DI", 7, 128),
		INPUT_8(8, "CI", 0, 256), INPUT_9(9, "CI", 1, 512), INPUT_10(10, "CI", 2, 1024), INPUT_11(11, "CI", 3, 2048),
		INPUT_12(12, "CI", 4, 4096), INPUT_13(13, "CI", 5, 8192), INPUT_14(14, "CI", 6, 16384),
		INPUT_15(15, "CI", 7, 32768),
		INPUT_TOOL_0(16, "TI", 0, 65536), INPUT_TOOL_1(17, "TI", 1, 131072),
		/**
		 * Virtual inputs use bits 24-27 (1 << 24 = 16777216 up to 134217728), so their addresses
		 * never meet a standard, configurable, tool or emulated bit.
		 */
		INPUT_VIRTUAL_0(18, "VI", 0, 16777216), INPUT_VIRTUAL_1(19, "VI", 1, 33554432), INPUT_VIRTUAL_2(20, "VI", 2, 67108864),
		INPUT_VIRTUAL_3(21, "VI", 3, 134217728),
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
		 * Gripping outward puts grip on tool output 0 and release on tool output 1; the inside
		 * variant swaps the two tool outputs, and the tool input mappings swap the first two
		 * virtual inputs in step.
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
		 * The same two commands with the tool outputs swapped: grip on tool output 1, release on
		 * tool output 0.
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
		 * Gripper 1 of two uses OUTPUT_0 to OUTPUT_3 for release, grip, motor on/off and homing,
		 * while the gripper 2 mappings take OUTPUT_4 to OUTPUT_7, so the grippers never share an
		 * output.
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
		/**
		 * Basic gripper 1 needs three outputs, with reset on OUTPUT_2, where the advanced mapping
		 * puts motor on/off.
		 */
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
		 * Constant names follow the physical output (OUTPUT_4 to OUTPUT_6) while index restarts at
		 * 0, so index is the position inside this mapping, not the IO number.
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
		/**
		 * Gripper 2 advanced mirrors gripper 1 advanced shifted by four outputs: release 4, grip
		 * 5, motor 6, homing 7, indexes 0 to 3.
		 */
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
		/**
		 * A single advanced gripper takes seven consecutive outputs with index equal to the output
		 * number; only workpiece bits 0 and 1 are wired here, on outputs 5 and 6.
		 */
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
		/**
		 * Constants OUTPUT_5 and OUTPUT_6 carry indexes 3 and 4. Outputs 3 and 4 are not part of
		 * this mapping, so the workpiece bits keep the advanced mapping's outputs 5 and 6 while
		 * the indexes stay contiguous.
		 */
		OUTPUT_0(0, E_DIO_TYPE.cmdRelease, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_0),
		OUTPUT_1(1, E_DIO_TYPE.cmdGrip, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_1),
		OUTPUT_2(2, E_DIO_TYPE.cmdReset, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_2),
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


	/*****	Configuration Outgoing 		*********************************************/
	
	/** pool of UR outputs to configure mapping of DIO data to DIO address descriptor*/
	public enum UR_OUTPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_SCHMALZ
	{	
		/**
		 * OUTPUT_3 is left out, and the constant OUTPUT_4 takes index 3. Free drive therefore sits
		 * on output 4 and the workpiece bits on outputs 5 and 6, with indexes 4 and 5.
		 */
		OUTPUT_0 	(0, E_DIO_TYPE.cmdRelease, 			UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_0 ),			
		OUTPUT_1 	(1, E_DIO_TYPE.cmdGrip,	   			UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_1 ),							
		OUTPUT_2 	(2, E_DIO_TYPE.cmdErrorWarningSwitch,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_2 ),					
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
		 * Index follows the input number, so the seven entries use 0-4, 6 and 7; input 5 and index
		 * 5 are not part of this mapping.
		 */
		INPUT_0 	(0, E_DIO_TYPE.statPartDetached,			UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_0 ),			
		INPUT_1 	(1, E_DIO_TYPE.statPartPresent,	   			UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_1 ),							
		INPUT_2 	(2, E_DIO_TYPE.statFreedriveDesired,		UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_2 ),					
		INPUT_3 	(3, E_DIO_TYPE.statIsReady,					UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_3 ),
		INPUT_4 	(4, E_DIO_TYPE.statError,					UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_4 ),	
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
		 * Gripper 1 of two uses three outputs: release, grip and the error/warning switch on
		 * OUTPUT_0 to OUTPUT_2.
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
		 * Gripper 1 of two reads inputs 0 to 3, with ready on input 2 and error on input 3. The
		 * single-gripper mapping instead has free-drive desired on 2, ready on 3 and error on 4.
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
		 * Gripper 2 uses OUTPUT_4 to OUTPUT_6, the gripper 1 pattern shifted by four, with index
		 * restarting at 0.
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
		 * Gripper 2 reads INPUT_4 to INPUT_7, the gripper 1 pattern shifted by four inputs, with
		 * index restarting at 0.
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
		/**
		 * Ten DIO types sit on seven physical outputs plus a dummy. Error/warning reuses OUTPUT_2
		 * with reset and free drive reuses OUTPUT_4 with homing, so each pair drives the same
		 * output. cmdMatchInitStart points at OUTPUT_DUMMY, address 0.
		 */
		OUTPUT_0 	(0, E_DIO_TYPE.cmdRelease, 				UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_0 ),			
		OUTPUT_1 	(1, E_DIO_TYPE.cmdGrip,	   				UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_1 ),							
		OUTPUT_2 	(2, E_DIO_TYPE.cmdReset,			 		UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_2 ),					
		OUTPUT_3 	(3, E_DIO_TYPE.cmdMotorOnOff,				UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_3 ), 
		OUTPUT_4 	(4, E_DIO_TYPE.cmdHoming,					UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_4 ),
		OUTPUT_5 	(5, E_DIO_TYPE.cmdWorkpieceBit0,			UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_5 ),			
		OUTPUT_6 	(6, E_DIO_TYPE.cmdWorkpieceBit1,			UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_6 ),			
		OUTPUT_7 	(7, E_DIO_TYPE.cmdErrorWarningSwitch,		UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_2 ), 			
		OUTPUT_8 	(8, E_DIO_TYPE.cmdFreedriveEnable,			UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_4 ), 	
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
		 * Indexes 8 to 11 reuse INPUT_0 to INPUT_3 for part detached, part present, free-drive
		 * desired and ready, so each of those inputs carries two meanings, as the double labels of
		 * matchOnlyGripperStatusBtnLayout show. statIsMatchDone points at INPUT_DUMMY.
		 */
		INPUT_0 	(0, E_DIO_TYPE.statIsReleased, 				UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_0 ),			
		INPUT_1 	(1, E_DIO_TYPE.statIsGripped,	   			UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_1 ),							
		INPUT_2 	(2, E_DIO_TYPE.statIsClosed,			 		UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_2 ),					
		INPUT_3 	(3, E_DIO_TYPE.statUndefinedPos,				UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_3 ),
		INPUT_4 	(4, E_DIO_TYPE.statError,					UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_4 ),	
		INPUT_5 	(5, E_DIO_TYPE.statMotorOn,					UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_5 ),			
		INPUT_6 	(6, E_DIO_TYPE.statActWorkpieceBit0,		UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_6 ),			
		INPUT_7 	(7, E_DIO_TYPE.statActWorkpieceBit1,		UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_7 ), 			
		INPUT_8 	(8, E_DIO_TYPE.statPartDetached,			UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_0 ),	
		INPUT_9 	(9, E_DIO_TYPE.statPartPresent,				UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_1 ), 	
		INPUT_10 	(10, E_DIO_TYPE.statFreedriveDesired,		UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_2 ), 	
		INPUT_11	(11, E_DIO_TYPE.statIsReady,					UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_3 ), 	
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
	 * Emulated form of the match outputs: the workpiece bits move to emulated outputs 8-11,
	 * leaving 5-7 out. Error/warning shares emulated output 2 with reset, and match-init start
	 * points at OUTPUT_EMULATED_DUMMY (address 0).
	 */
	public enum UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH
	{	
		OUTPUT_0	(0, E_DIO_TYPE.cmdRelease, 				UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_0),			
		OUTPUT_1 	(1, E_DIO_TYPE.cmdGrip,	   				UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_1),							
		OUTPUT_2 	(2, E_DIO_TYPE.cmdReset,			 	UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_2),					
		OUTPUT_3 	(3, E_DIO_TYPE.cmdMotorOnOff, 			UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_3), 
		OUTPUT_4 	(4, E_DIO_TYPE.cmdHoming,				UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_4), 	
		OUTPUT_5 	(5, E_DIO_TYPE.cmdWorkpieceBit0,		UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_8), 	
		OUTPUT_6 	(6, E_DIO_TYPE.cmdWorkpieceBit1,		UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_9),
		OUTPUT_7 	(7, E_DIO_TYPE.cmdWorkpieceBit2,		UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_10), 
		OUTPUT_8 	(8, E_DIO_TYPE.cmdWorkpieceBit3,		UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_11), 	
		OUTPUT_9 	(9, E_DIO_TYPE.cmdErrorWarningSwitch,	UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_2), 	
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
	
	

// Nested enums that map I/O indices to DIO types and UR address descriptions.

    public enum UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH{
        /**
         * Emulated match inputs put homing OK on emulated input 6 and the workpiece bits on 8-11;
         * entries 11 to 13 reuse emulated inputs 0, 1 and 3, and match done points at the emulated
         * dummy.
         */
        INPUT_0(0,E_DIO_TYPE.statIsReleased,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_0),
        INPUT_1(1,E_DIO_TYPE.statIsGripped,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_1),
        INPUT_2(2,E_DIO_TYPE.statIsClosed,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_2),
        INPUT_3(3,E_DIO_TYPE.statUndefinedPos,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_3),
        INPUT_4(4,E_DIO_TYPE.statError,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_4),
        INPUT_5(5,E_DIO_TYPE.statMotorOn,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_5),
        INPUT_6(6,E_DIO_TYPE.statHomingOK,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_6),
        INPUT_7(7,E_DIO_TYPE.statActWorkpieceBit0,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_8),
        INPUT_8(8,E_DIO_TYPE.statActWorkpieceBit1,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_9),
        INPUT_9(9,E_DIO_TYPE.statActWorkpieceBit2,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_10),
        INPUT_10(10,E_DIO_TYPE.statActWorkpieceBit3,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_11),
        //Diese Inputs sind nur Dummy-Werte:
        INPUT_11(11,E_DIO_TYPE.statPartDetached,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_0),
        INPUT_12(12,E_DIO_TYPE.statPartPresent,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_1),
        INPUT_13(13,E_DIO_TYPE.statIsReady,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_3),
        INPUT_14(14,E_DIO_TYPE.statIsMatchDone,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_DUMMY)
        ;

        private final int index;
        /**
         * InstallationNode.E_DIO_TYPE names the same nested type as the plain E_DIO_TYPE used
         * elsewhere; the qualifier changes nothing.
         */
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
    public enum UR_INPUTS_DEFAULT_INTERFACE_TOOL_GRIPPER_OUTSIDE{
        /**
         * Tool-gripper statuses come from the four virtual inputs (bits 24-27): here closed is on
         * virtual 0 and released on virtual 1, while gripped and undefined keep virtual 2 and 3 in
         * both directions.
         */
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
         * In the inside direction, closed and released swap to virtual 1 and virtual 0, mirroring
         * the swapped tool outputs of UR_OUTPUTS_DEFAULT_INTERFACE_TOOL_GRIPPER_INSIDE.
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


    public enum UR_INPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_ADVANCED{
        /**
         * Eight inputs, 0 to 7, with index equal to the input number; motor on is read on input 5
         * and the first two actual-workpiece bits on inputs 6 and 7.
         */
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
        /**
         * Same as the advanced input mapping minus motor on, so index 5 and input 5 are absent and
         * the indexes run 0-4, 6 and 7.
         */
        INPUT_0(0,E_DIO_TYPE.statIsReleased,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_0),
        INPUT_1(1,E_DIO_TYPE.statIsGripped,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_1),
        INPUT_2(2,E_DIO_TYPE.statIsClosed,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_2),
        INPUT_3(3,E_DIO_TYPE.statUndefinedPos,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_3),
        INPUT_4(4,E_DIO_TYPE.statError,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_4),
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
        /**
         * Two-gripper gripper 1 reads only released, gripped, closed and error, with error on
         * input 3, where the single-gripper mappings read undefined position.
         */
        INPUT_0(0,E_DIO_TYPE.statIsReleased,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_0),
        INPUT_1(1,E_DIO_TYPE.statIsGripped,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_1),
        INPUT_2(2,E_DIO_TYPE.statIsClosed,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_2),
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
         * Identical to the advanced gripper 1 input mapping, so basic and advanced two-gripper
         * setups read the same four inputs.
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
         * Gripper 2 reads inputs 4 to 7 in the same signal order as gripper 1, with index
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
         * Identical to the basic gripper 2 input mapping; for gripper 2, basic and advanced differ
         * only in their output mappings.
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

    
    public enum UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_ADVANCED{
        /**
         * Emulated advanced outputs put release, grip, reset, motor and homing on emulated 0-4 and
         * the four workpiece bits on emulated 8-11; emulated 5-7 are skipped.
         */
        OUTPUT_0(0,E_DIO_TYPE.cmdRelease,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_0),
        OUTPUT_1(1,E_DIO_TYPE.cmdGrip,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_1),
        OUTPUT_2(2,E_DIO_TYPE.cmdReset,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_2),
        OUTPUT_3(3,E_DIO_TYPE.cmdMotorOnOff,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_3),
        OUTPUT_4(4,E_DIO_TYPE.cmdHoming,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_4),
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


	
	/** UR given interface for inputs of the advanced gripper controller. Use the emulated ur io interface */
	public static enum UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_ADVANCED {
		
		/**
		 * Status bits sit on emulated inputs 0-6, homing OK included, and the actual-workpiece
		 * bits on 8-11. Emulated 7 is skipped, so index 7 maps to INPUT_EMULATED_8, address 256.
		 */
		INPUT_0 ( 0, E_DIO_TYPE.statIsReleased ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_0),
		INPUT_1 ( 1, E_DIO_TYPE.statIsGripped ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_1),
		INPUT_2 ( 2, E_DIO_TYPE.statIsClosed ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_2),
		INPUT_3 ( 3, E_DIO_TYPE.statUndefinedPos ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_3),
		INPUT_4 ( 4, E_DIO_TYPE.statError ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_4),
		INPUT_5 ( 5, E_DIO_TYPE.statMotorOn ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_5),
		INPUT_6 ( 6, E_DIO_TYPE.statHomingOK ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_6),
		INPUT_7 ( 7, E_DIO_TYPE.statActWorkpieceBit0 ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_8),
		INPUT_8 ( 8, E_DIO_TYPE.statActWorkpieceBit1 ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_9),
		INPUT_9 ( 9, E_DIO_TYPE.statActWorkpieceBit2 ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_10),
		INPUT_10(10, E_DIO_TYPE.statActWorkpieceBit3 ,UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_EMULATED_11);
		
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
		 * Basic emulated outputs drop motor and homing but keep the workpiece bits on emulated
		 * 8-11, so index 3 already maps to OUTPUT_EMULATED_8.
		 */
		OUTPUT_0 (0, E_DIO_TYPE.cmdRelease ,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_0),
	    OUTPUT_1 (1, E_DIO_TYPE.cmdGrip ,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_1),
	    OUTPUT_2 (2, E_DIO_TYPE.cmdReset ,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_2),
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
		 * Basic emulated inputs: five status bits on emulated 0-4 and the four actual-workpiece
		 * bits on emulated 8-11, with contiguous indexes 0 to 8.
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
		 * The constants jump from INPUT_1 to INPUT_3, so index 2 and emulated input 2 are left
		 * out. Ready sits on emulated 3 and error on 4, and the workpiece bits again use emulated
		 * 8-11 with indexes 5-8.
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
		
		/**
		 * Same as the emulated basic outputs, except that emulated output 2 carries the
		 * error/warning switch instead of reset.
		 */
		OUTPUT_0 ( 0, E_DIO_TYPE.cmdRelease ,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_0),
		OUTPUT_1 ( 1, E_DIO_TYPE.cmdGrip ,UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_EMULATED_1),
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
		 * The four second-meaning signals of the match mapping on their own: part detached, part
		 * present, free-drive desired and ready on inputs 0-3, the inputs the match mapping reuses
		 * at indexes 8-11.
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
		 * Only the two second-meaning commands: error/warning on OUTPUT_2 and free drive on
		 * OUTPUT_4, the outputs the match mapping shares with reset and homing.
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
		 * Emulated variant without free-drive desired; index equals the emulated input number, so
		 * index 2 is absent and ready stays on emulated 3.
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
		 * A single entry: error/warning on emulated output 2, the output the emulated match
		 * mapping shares with reset.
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
