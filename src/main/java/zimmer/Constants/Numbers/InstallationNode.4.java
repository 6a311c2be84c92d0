package zimmer.Constants.Numbers;

//******************************************************************************************************************************
public class InstallationNode
  {
  /**
   * The first value goes to btnPosX and steps once every six entries while btnPosY runs 0 to 5,
   * giving rows of six slots; the entries match basicTwoGrippersStatusBtnLayout one for one.
   */
  public enum advancedTwoGrippersStatusBtnLayoutGripper2
    {
    // Status Button Layout
    BTN_STATUS_IS_CLOSED    ( 0, 0, E_DIO_TYPE.statIsClosed.dioDisplayedName, true, E_DIO_TYPE.statIsClosed ),
    BTN_STATUS_IS_RELEASED  ( 0, 1, E_DIO_TYPE.statIsReleased.dioDisplayedName, true, E_DIO_TYPE.statIsReleased ),
    BTN_STATUS_IS_GRIPPED   ( 0, 2, E_DIO_TYPE.statIsGripped.dioDisplayedName, true, E_DIO_TYPE.statIsGripped ),
    BTN_STATUS_ON_UNDEF_POS ( 0, 3, E_DIO_TYPE.statUndefinedPos.dioDisplayedName, true, E_DIO_TYPE.statUndefinedPos ),
    BTN_STATUS_ERROR        ( 0, 4, E_DIO_TYPE.statError.dioDisplayedName, true, E_DIO_TYPE.statError ),
    /**
     * Filler slots have an empty label, btnIsVisible false and E_DIO_TYPE.NONE, so the grid stays
     * complete without showing a button.
     */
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


  /**
   * The first row maps five slots to the five status signals; the sixth slot and the whole second
   * row are hidden fillers.
   */
  public enum basicTwoGrippersStatusBtnLayout
    {
    // Status Button Layout
    BTN_STATUS_IS_CLOSED    ( 0, 0, E_DIO_TYPE.statIsClosed.dioDisplayedName, true, E_DIO_TYPE.statIsClosed ),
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


  /**
   * Only the first three slots hold commands; the other nine are hidden fillers completing the two
   * rows of six.
   */
  public enum basicTwoGrippersCommandBtnLayout
    {
    // Command Button Layout
    BTN_COMMAND_GRIP    ( 0, 0, E_DIO_TYPE.cmdGrip.dioDisplayedName, true, E_DIO_TYPE.cmdGrip ),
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

  /**
   * Eighteen slots in three rows of six; OUTPUT_0 to OUTPUT_15 are visible and the last two hold
   * OUTPUT_DUMMY, hidden.
   */
  public enum gripperOutputBtnLayout
    {
    // digital-Output
    BTN_OUTPUT_0 ( 0, 0, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_0, true ),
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

    /**
     * Both trailing slots point to the same OUTPUT_DUMMY, so ioPoolAddressDescription is not
     * unique across this enum.
     */
    BTN_OUTPUT_16 ( 2, 4, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_DUMMY, false ),
    BTN_OUTPUT_17 ( 2, 5, UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_DUMMY, false );

    private final int btnPosX;
    private final int btnPosY;
    private final boolean btnIsVisible;
    private final UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION ioPoolAddressDescription;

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


  /**
   * Same three rows of six as the output layout, but not every real input is shown.
   */
  public enum gripperInputBtnLayout
    {
    // digital-Input
    BTN_INPUT_0 ( 0, 0, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_0, true ),
    BTN_INPUT_1 ( 0, 1, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_1, true ),
    BTN_INPUT_2 ( 0, 2, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_2, true ),
    BTN_INPUT_3 ( 0, 3, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_3, true ),
    BTN_INPUT_4 ( 0, 4, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_4, true ),
    BTN_INPUT_5 ( 0, 5, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_5, true ),
    // Reihe2, Spalte0
    BTN_INPUT_6 ( 1, 0, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_6, true ),
    BTN_INPUT_7 ( 1, 1, UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_7, true ),
    /**
     * INPUT_8 and INPUT_9 keep their real pool addresses but are hidden, unlike the last two
     * slots, which carry INPUT_DUMMY.
     */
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

    /**
     * Both trailing slots share INPUT_DUMMY, so a reverse lookup from pool address to button finds
     * BTN_INPUT_16 first.
     */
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
  /**
   * The Modbus scenarios jump from 10 to 4096 and 4097, so scenario values are not contiguous and
   * cannot serve as a dense array index.
   */
  SerialSCM_IOL_OverModbus           ( 4096 ),
  SerialSCM_IOL_OverModbus_GEH6xxx_31(4097);
  /**
   * The stored number, not the ordinal, identifies a scenario: SerialSCM_IOL_OverModbus has
   * ordinal 12 but scenario 4096, and NONE is -1, below every other value.
   */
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


/**
 * Each job pairs its code with the signal range it uses, the job name and, for status jobs, the
 * name of the variable holding the result.
 */
public enum E_DIO_JOB_TYPE
  {
  // Greifer Kommandos - JOBS - mit Namen
  jobGrip           ( 2, E_DIO_TYPE.cmdGrip.dioType, E_DIO_TYPE.NONE.dioType, "Z_Grip", "" ),
  jobRelease        ( 1, E_DIO_TYPE.cmdRelease.dioType, E_DIO_TYPE.NONE.dioType, "Z_Release", "" ),
  jobIsGripped      ( 102, E_DIO_TYPE.statIsGripped.dioType, E_DIO_TYPE.NONE.dioType, "Z_IsOnTeachPos", "IsOnTeachPos" ),
  jobIsClosed       ( 101, E_DIO_TYPE.statIsClosed.dioType, E_DIO_TYPE.NONE.dioType, "Z_IsClosed", "IsClosed" ),
  jobIsReleased     ( 100, E_DIO_TYPE.statIsReleased.dioType, E_DIO_TYPE.NONE.dioType, "Z_IsOpened", "IsOpened" ),
  jobReset          ( 3, E_DIO_TYPE.cmdReset.dioType, E_DIO_TYPE.NONE.dioType, "Z_Reset", "" ),
  jobChangeWp       ( 206, E_DIO_TYPE.cmdWorkpieceBit0.dioType, E_DIO_TYPE.cmdWorkpieceBit3.dioType, "Z_ChangeWp", "" ),
  jobMotorOn        ( 4, E_DIO_TYPE.cmdMotorOnOff.dioType, E_DIO_TYPE.NONE.dioType, "Z_MotorOn", ""),
  /**
   * jobMotorOn and jobMotorOff drive the same cmdMotorOnOff signal and differ only in enumIndex, 4
   * against 204, so a lookup by dioType alone cannot tell them apart.
   */
  jobMotorOff       ( 204, E_DIO_TYPE.cmdMotorOnOff.dioType, E_DIO_TYPE.NONE.dioType, "Z_MotorOff", "" ),
  jobHoming         ( 5, E_DIO_TYPE.cmdHoming.dioType, E_DIO_TYPE.NONE.dioType, "Z_Homing", "" ),
  jobMatchStartChange(210, E_DIO_TYPE.cmdMatchInitStart.dioType, E_DIO_TYPE.NONE.dioType, "Z_MatchStartChange", "" ),

  //status Variablen
  jobIsError        ( 104, E_DIO_TYPE.statError.dioType, E_DIO_TYPE.NONE.dioType, "Z_IsError", "IsError" ),
  jobIsUndefined    ( 103, E_DIO_TYPE.statUndefinedPos.dioType, E_DIO_TYPE.NONE.dioType, "Z_IsOnUndefPos", "IsOnUndefPos" ),
  jobIsMotorOn      ( 105, E_DIO_TYPE.statMotorOn.dioType, E_DIO_TYPE.NONE.dioType, "Z_IsMotorOn", "IsMotorOn" ),
  jobIsHomingOk     ( 106, E_DIO_TYPE.statHomingOK.dioType, E_DIO_TYPE.NONE.dioType, "Z_IsHomingOk", "IsHomingOk" ),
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
   * enumIndex is an explicit code, not the ordinal: jobGrip has ordinal 0 but enumIndex 2, so
   * reordering the constants leaves it unchanged, and every value in the list is currently unique.
   */
  private final int enumIndex;
  private final int dioType;
  /**
   * dioTypeRangeEnd holds NONE.dioType for single-signal jobs; only jobChangeWp and jobIsWpChanged
   * set it, spanning from Bit0 to Bit3 of their workpiece signals.
   */
  private final int dioTypeRangeEnd;
  private final String dioJobName;
  /**
   * Status queries carry a non-empty result name and commands carry ""; the strings are used as
   * written, so jobIsGripped reports through "IsOnTeachPos" and jobIsReleased through "IsOpened".
   */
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
}
//******************************************************************************************************************************
