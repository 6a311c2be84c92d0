package zimmer.UR;

import com.ur.urcap.api.contribution.ProgramNodeContribution;

import java.util.ArrayList;
import java.util.Arrays;

import zimmer.Backend.DataModelHandler;
import zimmer.Constants.Backend.InstallationNodeSelectionConstants;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UI.Controller.GripperInterface;

public class ZimmerProgramNodeContribution implements ProgramNodeContribution
{
  /**
   * These defaults are used when the installation has no workpiece position or tolerance, or when
   * reading one fails.
   */
  private static double workpiecePositionWindow = 0.3;
  private static double workpiecePositionStandard = 10.0;

  /**
   * Builds the tool-gripper grip line and, only in blocking mode, a wait followed by a
   * position-flag read, in that order.
   */
  private java.util.ArrayList<String> generateGripCommandoTool(boolean updateFlagOnly, boolean enableTimeOut, boolean enableBlockingProgram, double timeOutTime)
  {
    ArrayList<String> stringArrayList = new ArrayList<String>();
    
    // Only value 2 from mode 4 gives grip_inside. Any other value, including gripDirectionNotSet,
    // gives grip_outside.
    int grippingDirectionInsideFlag = InstallationNodeSelectionConstants.gripDirectionNotSet; //grip outside standard
    if(isGripDirectionModeSet(4)) 
    {
      grippingDirectionInsideFlag = getGripDirectionMode(4);
    }
    
    
    double workpiecePosition = workpiecePositionStandard;
    double workpiecePositionTolerance = workpiecePositionWindow;
    
    DataModelHandler installationNodeDataModelHandler = getInstallation().getDataModelHandler();
    DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse;
    
    //Get Workpiece Position Setting for the fixed position of a Workpiece
    dataModelHandlerResponse = installationNodeDataModelHandler.isWorkpiecePositionSet();
    // A stored value replaces the default only if the "is set" query succeeds and reports true,
    // and the getter also succeeds. Position and tolerance fall back independently.
    if((!dataModelHandlerResponse.getError())&&(dataModelHandlerResponse.getBoolReturn()))
    {
      dataModelHandlerResponse = installationNodeDataModelHandler.getWorkpiecePosition();
      if(!dataModelHandlerResponse.getError())
      {
        workpiecePosition = dataModelHandlerResponse.getDoubleReturn();
      }
    }
    
    dataModelHandlerResponse = installationNodeDataModelHandler.isWorkpiecePositionToleranceSet();
    if((!dataModelHandlerResponse.getError())&&(dataModelHandlerResponse.getBoolReturn()))
    {
      dataModelHandlerResponse = installationNodeDataModelHandler.getWorkpiecePositionTolerance();
      if(!dataModelHandlerResponse.getError())
      {
        workpiecePositionTolerance = dataModelHandlerResponse.getDoubleReturn();
      }
    }
    
    String tool_gripping_dir = "";
    if(grippingDirectionInsideFlag != 2)
    {
      //grip outside standard
      tool_gripping_dir = "grip_outside";
    }
    else
    {
      tool_gripping_dir = "grip_inside";
    }
    // The escaped quotes make a script string literal, e.g. Z_Grip_ToolGripper("grip_inside").
    stringArrayList.add("  Z_Grip_ToolGripper(\"" + tool_gripping_dir + "\")");
    
    if(enableBlockingProgram)
    {
      // Script booleans are written True/False, capitalized, unlike Java's lowercase.
      String strEnableTimeout = "False";
      if(enableTimeOut)
      {
         strEnableTimeout = "True";
      }
      // The double is formatted by Java, e.g. Z_WaitForMovementEnds(True, 5.0).
      stringArrayList.add("  Z_WaitForMovementEnds(" + strEnableTimeout + ", " + timeOutTime + ")");
      // With the defaults this yields Z_GetPositionFlags_ToolGripper(10.0, 0.3, "grip_outside").
      stringArrayList.add("  Z_GetPositionFlags_ToolGripper("+ workpiecePosition + ", " + workpiecePositionTolerance + ", \"" + tool_gripping_dir + "\")");
    }
    
    return stringArrayList;
  }
  
  /**
   * Builds the script line that sets the output mapped to setCommand to false on the chosen
   * gripper.
   */
  private String generateResetCmdValues(InstallationNode.E_DIO_TYPE setCommand, int gripperNr)
	{
		String commandString="";
		GripperInterface gripperInterface;
		// gripperNr 0 and 3 select the first gripper's interface; every other value, including
		// negatives, selects the second.
		if((gripperNr == 0)||(gripperNr == 3))
		{
			gripperInterface = getInstallation().getGripperInterfaceGripper1();
		}
		else
		{
			gripperInterface = getInstallation().getGripperInterfaceGripper2();
		}
		int commandDioType = setCommand.getDioType();
		// There is no break, so if several outputs carry the requested type, the last one wins.
		// Null slots are skipped, and with no match the result stays "".
		for(int i = 0; i< gripperInterface.Outputs.length;i++)
		{
			if(gripperInterface.Outputs[i] != null)
			{
				int outputType = gripperInterface.Outputs[i].getType().getDioType();
				int outputAddress = gripperInterface.Outputs[i].addr.ioAdress;
				if(commandDioType == outputType)
				{
					commandString = getScriptCommandForSetOutput(outputAddress, false);
				}
			}
		}
		
		return commandString;
	}

  /**
   * Builds a script expression reading back the output mapped to statDio; it searches Outputs, not
   * Inputs.
   */
  private String generateGetCmdValues(InstallationNode.E_DIO_TYPE statDio, int gripperNr)
  {
    String commandString="";
    GripperInterface gripperInterface;
		if((gripperNr == 0)||(gripperNr == 3))
		{
			gripperInterface = getInstallation().getGripperInterfaceGripper1();
		}
		else
		{
			gripperInterface = getInstallation().getGripperInterfaceGripper2();
		}
		int statDioType = statDio.getDioType();
		for(int i = 0; i< gripperInterface.Outputs.length;i++)
		{
			if(gripperInterface.Outputs[i] != null)
			{
				int outputType = gripperInterface.Outputs[i].getType().getDioType();
				int outputAddress = gripperInterface.Outputs[i].addr.ioAdress;
				if(statDioType == outputType)
				{
          commandString = getScriptCommandForGetOutput(outputAddress);
				}
			}
		}
    return commandString;
  }
  
  /**
   * Same lookup as generateResetCmdValues, but drives the matching output to true.
   */
  private String generateSetCmdValues(InstallationNode.E_DIO_TYPE setCommand, int gripperNr)
	{
		String commandString="";
    GripperInterface gripperInterface;
		if((gripperNr == 0)||(gripperNr == 3))
		{
			gripperInterface = getInstallation().getGripperInterfaceGripper1();
		}
		else
		{
			gripperInterface = getInstallation().getGripperInterfaceGripper2();
		}
		int commandDioType = setCommand.getDioType();
		for(int i = 0; i< gripperInterface.Outputs.length;i++)
		{
			if(gripperInterface.Outputs[i] != null)
			{
				int outputType = gripperInterface.Outputs[i].getType().getDioType();
				int outputAddress = gripperInterface.Outputs[i].addr.ioAdress;
				if(commandDioType == outputType)
				{
					commandString = getScriptCommandForSetOutput(outputAddress, true);
				}
			}
		}
    return commandString;
  }
  
  /**
   * Builds a script expression reading the input mapped to statDio; it searches Inputs.
   */
  private String generateGetStatValues(InstallationNode.E_DIO_TYPE statDio, int gripperNr)
	{
		String commandString="";
    GripperInterface gripperInterface;
		if((gripperNr == 0)||(gripperNr == 3))
		{
			gripperInterface = getInstallation().getGripperInterfaceGripper1();
		}
		else
		{
			gripperInterface = getInstallation().getGripperInterfaceGripper2();
		}
		int statDioType = statDio.getDioType();
		for(int i = 0; i< gripperInterface.Inputs.length;i++)
		{
			if(gripperInterface.Inputs[i] != null)
			{
				int dioType = gripperInterface.Inputs[i].getType().getDioType();
				int dioAddress = gripperInterface.Inputs[i].addr.ioAdress;
				if(statDioType == dioType)
				{
					commandString = getScriptCommandForGetInput(dioAddress);
				}
			}
		}
    return commandString;
  }
  
  /**
   * Returns the packed address of the input with type statDio, or 0 when none matches; 0 decodes
   * to no command.
   */
  private int getStatDioAddress(InstallationNode.E_DIO_TYPE statDio, int gripperNr)
	{
    int statDioAddress = 0;
    GripperInterface gripperInterface;
		if((gripperNr == 0)||(gripperNr == 3))
		{
			gripperInterface = getInstallation().getGripperInterfaceGripper1();
		}
		else
		{
			gripperInterface = getInstallation().getGripperInterfaceGripper2();
		}
		int statDioType = statDio.getDioType();
		for(int i = 0; i< gripperInterface.Inputs.length;i++)
		{
			if(gripperInterface.Inputs[i] != null)
			{
				int dioType = gripperInterface.Inputs[i].getType().getDioType();
				int dioAddress = gripperInterface.Inputs[i].addr.ioAdress;
				if(statDioType == dioType)
				{
					statDioAddress = dioAddress;
				}
			}
		}
    return statDioAddress;
  }

  /**
   * Same lookup as getStatDioAddress, but over Outputs.
   */
  private int getCommandDioAddress(InstallationNode.E_DIO_TYPE commandDio, int gripperNr)
	{
    int commandDioAddress = 0;
    GripperInterface gripperInterface;
		if((gripperNr == 0)||(gripperNr == 3))
		{
			gripperInterface = getInstallation().getGripperInterfaceGripper1();
		}
		else
		{
			gripperInterface = getInstallation().getGripperInterfaceGripper2();
		}
		int commandDioType = commandDio.getDioType();
		for(int i = 0; i< gripperInterface.Outputs.length;i++)
		{
			if(gripperInterface.Outputs[i] != null)
			{
				int dioType = gripperInterface.Outputs[i].getType().getDioType();
				int dioAddress = gripperInterface.Outputs[i].addr.ioAdress;
				if(commandDioType == dioType)
				{
          commandDioAddress = dioAddress;
				}
			}
		}
    return commandDioAddress;
  }
  
  private String getScriptCommandForGetInput(int dioAddress)
  {
    String scriptCommand = "";
    
    // dioAddress packs one byte per I/O group: bits 0-7 standard, 8-15 configurable, 16-23 tool.
    // Only the lowest non-zero byte is used. For example, 0x000400 has only the configurable byte
    // (0x04) set, so get_configurable_digital_in is produced. Address 0 yields an empty string.
    int standard_outputs 		  = dioAddress & 	 0xFF;
    int configurable_outputs 	= (dioAddress >> 8) & 0xFF;
    int tool_outputs 		      = (dioAddress >> 16) & 0xFF;

		if(standard_outputs != 0)
		{
      scriptCommand = "get_standard_digital_in(" + getPortNrOfOutputMask(standard_outputs)+ ")\n";
		}
		else if(configurable_outputs != 0)
		{
			scriptCommand = "get_configurable_digital_in(" + getPortNrOfOutputMask(configurable_outputs) + ")\n";
		}
		else if(tool_outputs != 0)
		{
      scriptCommand = "get_tool_digital_in(" + getPortNrOfOutputMask(tool_outputs) + ")\n";
    }
    
    return scriptCommand;
  }

  private String getScriptCommandForGetOutput(int dioAddress)
  {
    String scriptCommand = "";
    
    // Uses the same byte layout as the input variant but emits a *_digital_out read. For example,
    // 0x020000 has only the tool byte set, so get_tool_digital_out is produced. Address 0 yields
    // "".
    int standard_outputs 		  = dioAddress & 	 0xFF;
    int configurable_outputs 	= (dioAddress >> 8) & 0xFF;
    int tool_outputs 		      = (dioAddress >> 16) & 0xFF;

		if(standard_outputs != 0)
		{
      scriptCommand = "get_standard_digital_out(" + getPortNrOfOutputMask(standard_outputs)+ ")\n";
		}
		else if(configurable_outputs != 0)
		{
			scriptCommand = "get_configurable_digital_out(" + getPortNrOfOutputMask(configurable_outputs) + ")\n";
		}
		else if(tool_outputs != 0)
		{
      scriptCommand = "get_tool_digital_out(" + getPortNrOfOutputMask(tool_outputs) + ")\n";
    }
    
    return scriptCommand;
  }
  
  /**
   * Same as generateGripCommandoTool except that the first line calls Z_Release_ToolGripper.
   */
  private java.util.ArrayList<String> generateReleaseCommandoTool(boolean updateFlagOnly, boolean enableTimeOut, boolean enableBlockingProgram, double timeOutTime)
  {
    ArrayList<String> stringArrayList = new ArrayList<String>();
    
    int grippingDirectionInsideFlag = InstallationNodeSelectionConstants.gripDirectionNotSet; //grip outside standard
    if(isGripDirectionModeSet(4)) 
    {
      grippingDirectionInsideFlag = getGripDirectionMode(4);
    }
    
    
    double workpiecePosition = workpiecePositionStandard;
    double workpiecePositionTolerance = workpiecePositionWindow;
    
    DataModelHandler installationNodeDataModelHandler = getInstallation().getDataModelHandler();
    DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse;
    
    //Get Workpiece Position Setting for the fixed position of a Workpiece
    dataModelHandlerResponse = installationNodeDataModelHandler.isWorkpiecePositionSet();
    if((!dataModelHandlerResponse.getError())&&(dataModelHandlerResponse.getBoolReturn()))
    {
      dataModelHandlerResponse = installationNodeDataModelHandler.getWorkpiecePosition();
      if(!dataModelHandlerResponse.getError())
      {
        workpiecePosition = dataModelHandlerResponse.getDoubleReturn();
      }
    }
    
    dataModelHandlerResponse = installationNodeDataModelHandler.isWorkpiecePositionToleranceSet();
    if((!dataModelHandlerResponse.getError())&&(dataModelHandlerResponse.getBoolReturn()))
    {
      dataModelHandlerResponse = installationNodeDataModelHandler.getWorkpiecePositionTolerance();
      if(!dataModelHandlerResponse.getError())
      {
        workpiecePositionTolerance = dataModelHandlerResponse.getDoubleReturn();
      }
    }
    
    String tool_gripping_dir = "";
    if(grippingDirectionInsideFlag != 2)
    {
      //grip outside standard
      tool_gripping_dir = "grip_outside";
    }
    else
    {
      tool_gripping_dir = "grip_inside";
    }
    stringArrayList.add("  Z_Release_ToolGripper(\"" + tool_gripping_dir + "\")");
    
    if(enableBlockingProgram)
    {
      String strEnableTimeout = "False";
      if(enableTimeOut)
      {
         strEnableTimeout = "True";
      }
      stringArrayList.add("  Z_WaitForMovementEnds(" + strEnableTimeout + ", " + timeOutTime + ")");
      stringArrayList.add("  Z_GetPositionFlags_ToolGripper("+ workpiecePosition + ", " + workpiecePositionTolerance + ", \"" + tool_gripping_dir + "\")");
    }
    
    return stringArrayList;
  }

  /**
   * There are two paths, chosen by isSerialScmInUse. The DIO path resets, sleeps, optionally
   * checks and switches on the motor, sleeps again, sets cmdGrip and, when blocking, waits for the
   * gripped status. The serial SCM path emits job calls with no sleeps.
   */
  private ArrayList<String> generateGripCommando(int gripperNr, boolean enableBlockingProgram, boolean enableTimeOutForCommand, boolean enableMotorOnCommand, boolean blockingIfTimeoutError, double timeoutSettings)
  {
    boolean useSerialSCM = false;
    // The constants are in milliseconds; multiplying by 0.001 gives seconds for sleep(), so 200 ms
    // becomes roughly 0.2.
    double delayTime = InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs * 0.001; //in seconds
    double delayTimeOffOn = InstallationNode.defaultDelayTimeBetwMotorOffMotorOnInMillisecs * 0.001; //in seconds
    
    // Every command except cmdGrip is listed for reset before cmdGrip is set.
    ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(InstallationNode.E_DIO_TYPE.cmdRelease,
                                                                                                                        InstallationNode.E_DIO_TYPE.cmdReset,
                                                                                                                        InstallationNode.E_DIO_TYPE.cmdHoming)
                                                                                                          );
    
    //Create a popup text for this DIO job
    String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
    String jobName = InstallationNode.E_DIO_JOB_TYPE.jobGrip.getDioJobName();
    
    GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
    useSerialSCM = isSerialScmInUse(gripperInterface);
    
    
    ArrayList<String> listResetCmdValues = generateResetCmdValues(resetCommandsList, gripperNr);
    String stringSetCmdValues = generateSetCmdValues(InstallationNode.E_DIO_TYPE.cmdGrip, gripperNr);
    int resetCmdAddress = getCommandDioAddress(InstallationNode.E_DIO_TYPE.cmdGrip, gripperNr);
    
    //DIO isMotorOn results
    String varNameIsMotorOnResult = InstallationNode.E_DIO_JOB_TYPE.jobIsMotorOn.getDioJobName();
		String jobNameSuffix = "";
		// The result-variable suffix follows the same gripper split: 0 and 3 get "1_Result", all
		// other values get "2_Result".
		if((gripperNr == 0)||(gripperNr == 3))
		{
			varNameIsMotorOnResult = varNameIsMotorOnResult + "1_Result";
		}
		else
		{
			varNameIsMotorOnResult = varNameIsMotorOnResult + "2_Result";
		}
    ArrayList<String> listMotorOnCmdValues = generateMotorOnCommando(gripperNr);
    
    if(useSerialSCM == false)
    {
      //After reset a delay is needed
      listResetCmdValues.add("  sleep("+Double.toString(delayTime)+")\n");
      
      //Grip Motor On Settings:
      if((enableMotorOnCommand)&&(!listMotorOnCmdValues.isEmpty()))
      {
        listResetCmdValues.addAll(generateIsMotorOnCommando(gripperNr,
                                              true, false,
                                              timeoutSettings, true,
                                              false, 0));
        // The lines up to the matching "end" run only if the first check left the result False.
        // When that result is True, the motor-on commands and the second check are skipped.
        listResetCmdValues.add("  if ("+varNameIsMotorOnResult + " == False):");

        listResetCmdValues.addAll(listMotorOnCmdValues);

        //Second check if the Gripper Motor is On
        listResetCmdValues.addAll(generateIsMotorOnCommando(gripperNr,
                                              false, true,
                                              timeoutSettings, true,
                                              false, 0));

        listResetCmdValues.add("  end");
      }
    
      //Grip Settings:
      //Before grip a delay is needed
      listResetCmdValues.add("  sleep("+Double.toString(delayTime)+")\n");
      //Grip
      listResetCmdValues.add(stringSetCmdValues);
      //Status
      if(enableBlockingProgram)
      {
        // The cmdGrip output address is forwarded here, whereas the release path passes false and
        // 0.
        listResetCmdValues.addAll(generateIsGrippedCommando(gripperNr,
                                              false, enableTimeOutForCommand,
                                              timeoutSettings, blockingIfTimeoutError,
                                              true, resetCmdAddress));
      }
      return listResetCmdValues;
    }
    else
    {
      // param4 below converts timeoutSettings from seconds to whole milliseconds, truncating: 1.5
      // gives 1500 and 0.0004 gives 0.
      ArrayList<String> stringArrayList = new ArrayList<String>();
            
      //new implementation with serial scm
      int param4 = (int)(timeoutSettings * 1000.0);
      
      // In this path the first motor-on check passes 1 and -1 for the timeout, while the second
      // passes 2 with param4. The check runs even when generateMotorOnCommando returned no lines.
      if(enableMotorOnCommand)
      {
        String jobNameMotorOn = InstallationNode.E_DIO_JOB_TYPE.jobMotorOn.getDioJobName();
        String jobNameIsMotorOn = InstallationNode.E_DIO_JOB_TYPE.jobIsMotorOn.getDioJobName();
        
        //Grip Motor On Settings:
        stringArrayList.addAll(generateCommandoForSerialSCM(gripperNr, "serialScm_" + jobNameIsMotorOn + "_v2", 1, -1, jobNameIsMotorOn, popupText, -1, ""));
        stringArrayList.add("  if ("+varNameIsMotorOnResult + " == False):");
        stringArrayList.addAll(generateCommandoForSerialSCM(gripperNr, "serialScm_" + jobNameMotorOn + "_v2", -1, -1, jobNameMotorOn, popupText, -1, ""));
        //Second check if the Gripper Motor is On
        stringArrayList.addAll(generateCommandoForSerialSCM(gripperNr, "serialScm_" + jobNameIsMotorOn + "_v2", 2, -1, jobNameIsMotorOn, popupText, param4, ""));
        stringArrayList.add("  end");
      }
      
      stringArrayList.addAll(generateCommandoForSerialSCM(gripperNr, "serialScm_" + jobName + "_v2", -1, -1, jobName, popupText, -1, ""));
      
      String jobNameGripped = InstallationNode.E_DIO_JOB_TYPE.jobIsGripped.getDioJobName();
      if(enableBlockingProgram)
      {
        // Without a command timeout, -1 goes in both the third argument and the timeout slot.
        if(enableTimeOutForCommand)
        {
          stringArrayList.addAll(generateCommandoForSerialSCM(gripperNr, "serialScm_" + jobNameGripped + "_v2", 2, -1, jobNameGripped, popupText, param4, ""));
        }
        else
        {
          stringArrayList.addAll(generateCommandoForSerialSCM(gripperNr, "serialScm_" + jobNameGripped + "_v2", -1, -1, jobNameGripped, popupText, -1, ""));
        }
      }

      return stringArrayList;
    }

  }

  /**
   * Mirrors generateGripCommando with cmdRelease and the released status instead of cmdGrip and
   * gripped.
   */
  private ArrayList<String> generateReleaseCommando(int gripperNr, boolean enableBlockingProgram, boolean enableTimeOutForCommand, boolean enableMotorOnCommand, boolean blockingIfTimeoutError, double timeoutSettings)
  {
    boolean useSerialSCM = false;
    double delayTime = InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs * 0.001; //in seconds
    double delayTimeOffOn = InstallationNode.defaultDelayTimeBetwMotorOffMotorOnInMillisecs * 0.001; //in seconds
    
    // Every command except cmdRelease is listed for reset before cmdRelease is set.
    ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(InstallationNode.E_DIO_TYPE.cmdGrip,
                                                                                                                        InstallationNode.E_DIO_TYPE.cmdReset,
                                                                                                                        InstallationNode.E_DIO_TYPE.cmdHoming)
                                                                                                          );
    
    //Create a popup text for this DIO job
    String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
    String jobName = InstallationNode.E_DIO_JOB_TYPE.jobRelease.getDioJobName();
    
    GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
    useSerialSCM = isSerialScmInUse(gripperInterface);
    
    
    ArrayList<String> listResetCmdValues = generateResetCmdValues(resetCommandsList, gripperNr);
    String stringSetCmdValues = generateSetCmdValues(InstallationNode.E_DIO_TYPE.cmdRelease, gripperNr);
    int resetCmdAddress = getCommandDioAddress(InstallationNode.E_DIO_TYPE.cmdRelease, gripperNr);
    
    //DIO isMotorOn results
    String varNameIsMotorOnResult = InstallationNode.E_DIO_JOB_TYPE.jobIsMotorOn.getDioJobName();
		String jobNameSuffix = "";
		if((gripperNr == 0)||(gripperNr == 3))
		{
			varNameIsMotorOnResult = varNameIsMotorOnResult + "1_Result";
		}
		else
		{
			varNameIsMotorOnResult = varNameIsMotorOnResult + "2_Result";
		}
    ArrayList<String> listMotorOnCmdValues = generateMotorOnCommando(gripperNr);
    
    if(useSerialSCM == false)
    {
      //After reset a delay is needed
      listResetCmdValues.add("  sleep("+Double.toString(delayTime)+")\n");
      
      //Grip Motor On Settings:
      if((enableMotorOnCommand)&&(!listMotorOnCmdValues.isEmpty()))
      {
        listResetCmdValues.addAll(generateIsMotorOnCommando(gripperNr,
                                              true, false,
                                              timeoutSettings, true,
                                              false, 0));
        listResetCmdValues.add("  if ("+varNameIsMotorOnResult + " == False):");
        listResetCmdValues.addAll(listMotorOnCmdValues);

        //Second check if the Gripper Motor is On
        listResetCmdValues.addAll(generateIsMotorOnCommando(gripperNr,
                                              false, true,
                                              timeoutSettings, true,
                                              false, 0));

        listResetCmdValues.add("  end");
      }
    
      //Release Settings:
      //Before release a delay is needed
      listResetCmdValues.add("  sleep("+Double.toString(delayTime)+")\n");
      //Release
      listResetCmdValues.add(stringSetCmdValues);
      //Status
      if(enableBlockingProgram)
      {
        // Unlike the grip path, no command address is forwarded (false, 0).
        listResetCmdValues.addAll(generateIsReleasedCommando(gripperNr,
                                              false, enableTimeOutForCommand,
                                              timeoutSettings, blockingIfTimeoutError,
                                              false, 0));
      }
      return listResetCmdValues;
    }
    else
    {
      ArrayList<String> stringArrayList = new ArrayList<String>();
            
      //new implementation with serial scm
      int param4 = (int)(timeoutSettings * 1000.0);
      
      if(enableMotorOnCommand)
      {
        String jobNameMotorOn = InstallationNode.E_DIO_JOB_TYPE.jobMotorOn.getDioJobName();
        String jobNameIsMotorOn = InstallationNode.E_DIO_JOB_TYPE.jobIsMotorOn.getDioJobName();
        
        //Grip Motor On Settings:
        stringArrayList.addAll(generateCommandoForSerialSCM(gripperNr, "serialScm_" + jobNameIsMotorOn + "_v2", 1, -1, jobNameIsMotorOn, popupText, -1, ""));
        stringArrayList.add("  if ("+varNameIsMotorOnResult + " == False):");
        stringArrayList.addAll(generateCommandoForSerialSCM(gripperNr, "serialScm_" + jobNameMotorOn + "_v2", -1, -1, jobNameMotorOn, popupText, -1, ""));
        //Second check if the Gripper Motor is On
        stringArrayList.addAll(generateCommandoForSerialSCM(gripperNr, "serialScm_" + jobNameIsMotorOn + "_v2", 2, -1, jobNameIsMotorOn, popupText, param4, ""));
        stringArrayList.add("  end");
      }
      
      stringArrayList.addAll(generateCommandoForSerialSCM(gripperNr, "serialScm_" + jobName + "_v2", -1, -1, jobName, popupText, -1, ""));
      
      String jobNameReleased = InstallationNode.E_DIO_JOB_TYPE.jobIsReleased.getDioJobName();
      if(enableBlockingProgram)
      {
        if(enableTimeOutForCommand)
        {
          // With a timeout, the released status uses generatePatchedWaitCommandoForSerialSCM with
          // 1 as third argument. The grip path uses generateCommandoForSerialSCM with 2 here.
          stringArrayList.addAll(generatePatchedWaitCommandoForSerialSCM(gripperNr, "serialScm_" + jobNameReleased + "_v2", 1, -1, jobNameReleased, popupText, param4, ""));
        }
        else
        {
          stringArrayList.addAll(generateCommandoForSerialSCM(gripperNr, "serialScm_" + jobNameReleased + "_v2", -1, -1, jobNameReleased, popupText, -1, ""));
        }
      }

      return stringArrayList;
    }
  }
}
