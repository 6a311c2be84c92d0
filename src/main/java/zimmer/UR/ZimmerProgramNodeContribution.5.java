package zimmer.UR;

import com.ur.urcap.api.contribution.ProgramNodeContribution;

import java.util.ArrayList;

import zimmer.Backend.DataModelHandler;
import zimmer.Constants.Backend.InstallationNodeSelectionConstants;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UI.Controller.GripperInterface;

/**
 * Builds URScript lines for gripper status checks. Each generator returns the lines in the order
 * they are to be emitted, and picks the digital-input path or the serial path per gripper.
 */
public class ZimmerProgramNodeContribution implements ProgramNodeContribution {
	
	//----------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// defaults for the tool gripper position check, used if the installation node does not provide values
	private static double workpiecePositionWindow		= 0.3;
	private static double workpiecePositionStandard 	= 10.0;
	//----------------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	
	private ArrayList<String> generateIsMatchChangeDoneCommando(int gripperNumber, boolean updateFlagOnly, boolean enableTimeOut, double timeOut, boolean blockingIfTimeoutError, boolean enableResetCmdOutput, int resetCmdDioAddress){
		  
		    // Builds the workpiece-changed check. Gripper numbers 0 and 3 use the first result
		    // slot; every other number uses the second.
		    ArrayList<String> 	returnArrayList						= new ArrayList<String>();
		    boolean             useSerialScmVal                     = false;
    		double defaultTimeBetwGripReleaseCommands     			= 	InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs *0.001;
    		// Number of polling steps that fit in the timeout. The cast truncates, so a timeout
    		// shorter than one step gives 0. For example, with a delay of 50 ms and a timeout of
    		// 2.0 s this is 2.0 / 0.05 = 40.
    		int timeOutTimes 											=	(int) (timeOut / defaultTimeBetwGripReleaseCommands);  	
    		
		    ArrayList<String> 	returnArrayListSetDIOActive			= new ArrayList<String>();
		    String 				popupText							= "<html>Timeout for the command has occurred. <br>The Workpiece Changed feedback signal is not set.</html>";
		    String 				jobName								= InstallationNode.E_DIO_JOB_TYPE.jobIsMatchChangeDone.getDioJobName();
		    String				jobGlobalVariableName				= "ZR";
		    String				jobNameSuffix						= "";
		    
	  	  	// The bitwise | on two booleans evaluates both sides but gives the same result as ||.
	  	  	if ( gripperNumber == 3 | gripperNumber == 0 ){

	  	  		jobNameSuffix= "1_Result";
	  	  		jobGlobalVariableName += "1_";
	  	  	} else {
	  	  		jobNameSuffix= "2_Result";
	  	  		jobGlobalVariableName += "2_";
	  	  	}
	  	  	// The resulting name is "ZR1_" or "ZR2_" followed by the job's result variable name.
	  	  	jobGlobalVariableName += InstallationNode.E_DIO_JOB_TYPE.jobIsMatchChangeDone.getDioJobResultGlobalVarName();
	  	  	String				varNameForJobCall					= jobName+jobNameSuffix;
	  	  	
	  	  	//get gripper interface
	  	  	GripperInterface    GripperIf                           = getGripperInterfaceOfGripperNr(gripperNumber);
	  	  	useSerialScmVal                                         = isSerialScmInUse(GripperIf);
	  	  	
	  	  	if (!useSerialScmVal){	//use digital input signals
		  	  	// Four status inputs together carry the active workpiece bits. They are looked up
		  	  	// only on the digital path.
		  	  	int             statActWorkpieceBit0    			= getStatDioAddress(InstallationNode.E_DIO_TYPE.statActWorkpieceBit0, 							gripperNumber);
		    	int             statActWorkpieceBit1				= getStatDioAddress(InstallationNode.E_DIO_TYPE.statActWorkpieceBit1, 							gripperNumber);
		    	int             statActWorkpieceBit2				= getStatDioAddress(InstallationNode.E_DIO_TYPE.statActWorkpieceBit2, 							gripperNumber);
		    	int             statActWorkpieceBit3				= getStatDioAddress(InstallationNode.E_DIO_TYPE.statActWorkpieceBit3, 							gripperNumber);
		    	
		    	returnArrayListSetDIOActive = generateIsMatchChangeDoneFcnCall(jobName, varNameForJobCall, statActWorkpieceBit0, statActWorkpieceBit1, statActWorkpieceBit2, 
		    																						    statActWorkpieceBit3, popupText, updateFlagOnly, enableTimeOut, defaultTimeBetwGripReleaseCommands, 
		    																						    timeOutTimes, blockingIfTimeoutError);
		  
				returnArrayList = returnArrayListSetDIOActive;
	  	  	}else{	//use serial interface signals
	  	  		//get the call to the corresponding serial function (do not mix the scm...with the dio communication signals)
	  	  		int cmdName = 0;  //bit flags: 1 = update flag only, 2 = timeout enabled, -1 = none
	  	  		int cmdParam2 =-1;
	  	  		
	  	  		if (updateFlagOnly){
	  	  			cmdName  = cmdName + 1;
	  	  		}
	  	  		if (enableTimeOut){
	  	  			cmdName	= cmdName + 2;
	  	  		}
	  	  		
	  	  		// With neither option set, the serial call gets -1 instead of 0. The possible
	  	  		// values are therefore -1, 1, 2 or 3.
	  	  		if (cmdName==0){
	  	  			cmdName=-1;
	  	  		}
	  	  		
	  	  		if (enableTimeOut){
	  	  			// The timeout goes to the serial function in whole milliseconds, truncated:
	  	  			// 1.5 s becomes 1500 and 0.0004 s becomes 0. It stays -1 while the timeout is
	  	  			// disabled.
	  	  			cmdParam2 = (int)(timeOut *1000.0);
	  	  		}
	  	  		// The serial function name is derived from the job name. Changing a job's name
	  	  		// therefore changes which script function is called.
	  	  		String serialFunctionCall = "serialScm_"+jobName+"_v2";
	  	  		
	  			returnArrayListSetDIOActive = generateCommandoForSerialSCM(gripperNumber, serialFunctionCall, cmdName, -1, jobName, popupText,cmdParam2, jobGlobalVariableName);
	  			  			
	  			returnArrayList = returnArrayListSetDIOActive;
	  	  	} 
	  	  		  	  	
		    return returnArrayList;
	}

	
	/**
	 * Builds the IsReady check. It uses the same slot mapping, timeout conversion and serial flag
	 * encoding as the workpiece-changed check, but with a single status input.
	 */
	private ArrayList<String> generateIsReadyCommando(int gripperNumber, boolean updateFlagOnly, boolean enableTimeOut, double timeOut, boolean blockingIfTimeoutError, boolean enableResetCmdOutput, int resetCmdDioAddress){
  	  
			boolean             useSerialScmVal                     = false;
    		double defaultTimeBetwGripReleaseCommands     			= 	InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs *0.001;
    		int timeOutTimes 											=	(int) (timeOut / defaultTimeBetwGripReleaseCommands);  		  	
    		
		    ArrayList<String> 	returnArrayList						= new ArrayList<String>();
		    String 				popupText							= "<html>Timeout for the command has occurred. <br>The IsReady feedback signal is not set.</html>";
		    String 				jobName								= InstallationNode.E_DIO_JOB_TYPE.jobIsReady.getDioJobName();
		    String				jobGlobalVariableName				= "ZR";
		    String				jobNameSuffix						= "";
		    
	  	  	if ( gripperNumber == 3 | gripperNumber == 0 ){
	  	  		jobNameSuffix= "1_Result";
	  	  		jobGlobalVariableName += "1_";
	  	  	} else {
	  	  		jobNameSuffix= "2_Result";
	  	  		jobGlobalVariableName += "2_";
	  	  	}
	  	  	jobGlobalVariableName += InstallationNode.E_DIO_JOB_TYPE.jobIsReady.getDioJobResultGlobalVarName();
	  	  	
	  	  	String				varNameForJobCall					= jobName+jobNameSuffix;
	  	
    		//digital io addresses
		  	int             DIOAddress    							= getStatDioAddress(InstallationNode.E_DIO_TYPE.statIsReady, gripperNumber);   			
		  	
	  	  	//get gripper interface
	  	  	GripperInterface    GripperIf                           = getGripperInterfaceOfGripperNr(gripperNumber);
	  	  	useSerialScmVal                                         = isSerialScmInUse(GripperIf);
	  	  	ArrayList<String> 	generaCmdArrayList					= new ArrayList<String>();
	  	  	
	  	  	if (!useSerialScmVal){	//use digital input signals
	  	  		generaCmdArrayList = generateIsOnPositionFcnCall(jobName, varNameForJobCall, DIOAddress, popupText, true, updateFlagOnly, enableTimeOut, defaultTimeBetwGripReleaseCommands, timeOutTimes, blockingIfTimeoutError, enableResetCmdOutput, resetCmdDioAddress, jobGlobalVariableName);		  	  		 
	  	  	}else{	//use serial interface signals
	  	  		//get the call to the corresponding serial function (do not mix the scm...with the dio communication signals)
	  	  		int cmdName = 0;  //bit flags: 1 = update flag only, 2 = timeout enabled, -1 = none
	  	  		int cmdParam2 =-1;
	  	  		
	  	  		if (updateFlagOnly){
	  	  			cmdName  = cmdName + 1;
	  	  		}
	  	  		if (enableTimeOut){
	  	  			cmdName	= cmdName + 2;
	  	  		}
	  	  		
	  	  		if (cmdName==0){
	  	  			cmdName=-1;
	  	  		}
	  	  		
	  	  		if (enableTimeOut){
	  	  			cmdParam2 = (int)(timeOut *1000.0);
	  	  		}

	  	  		String serialFunctionCall = "serialScm_"+jobName+"_v2";
	  	  		generaCmdArrayList = generateCommandoForSerialSCM(gripperNumber, serialFunctionCall, cmdName, -1, jobName, popupText,cmdParam2, jobGlobalVariableName);
	  	  	} 
	  	  		
    		returnArrayList = generaCmdArrayList;
		    return returnArrayList;
	}
	
	/**
	 * Builds the PartDetached check. It has the same structure as the IsReady check and differs
	 * only in the status input and the popup text.
	 */
	private ArrayList<String> generateIsPartDetachedCommando(int gripperNumber, boolean updateFlagOnly, boolean enableTimeOut, double timeOut, boolean blockingIfTimeoutError, boolean enableResetCmdOutput, int resetCmdDioAddress){
  	  
		boolean             useSerialScmVal                     = false;
		double defaultTimeBetwGripReleaseCommands     			= 	InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs *0.001;
		int timeOutTimes 											=	(int) (timeOut / defaultTimeBetwGripReleaseCommands);
		
	    ArrayList<String> 	returnArrayList						= new ArrayList<String>();
	    String 				popupText							= "<html>Timeout for the command has occurred. <br>The PartDetached (h3) feedback signal is not set.</html>";
	    String 				jobName								= InstallationNode.E_DIO_JOB_TYPE.jobIsPartDetached.getDioJobName();
	    String				jobGlobalVariableName				= "ZR";
	    String				jobNameSuffix						= "";
	    
  	  	if ( gripperNumber == 3 | gripperNumber == 0 ){
  	  		jobNameSuffix= "1_Result";
  	  		jobGlobalVariableName += "1_";
	  	  	} else {
	  	  		jobNameSuffix= "2_Result";
	  	  		jobGlobalVariableName += "2_";
	  	  	}
	  	  	jobGlobalVariableName += InstallationNode.E_DIO_JOB_TYPE.jobIsPartDetached.getDioJobResultGlobalVarName();
	  	  	
	  	  	String				varNameForJobCall					= jobName+jobNameSuffix;
	  	  	
		  	int             DIOAddress    							= getStatDioAddress(InstallationNode.E_DIO_TYPE.statPartDetached, gripperNumber);   			
		  	
	  	  	//get gripper interface
	  	  	GripperInterface    GripperIf                           = getGripperInterfaceOfGripperNr(gripperNumber);
	  	  	useSerialScmVal                                         = isSerialScmInUse(GripperIf);
	  	  	ArrayList<String> 	generaCmdArrayList					= new ArrayList<String>();
	  	  	
	  	  	if (!useSerialScmVal){	//use digital input signals
	  	  		generaCmdArrayList = generateIsOnPositionFcnCall(jobName, varNameForJobCall, DIOAddress, popupText, true,updateFlagOnly, enableTimeOut, defaultTimeBetwGripReleaseCommands, timeOutTimes, blockingIfTimeoutError, enableResetCmdOutput, resetCmdDioAddress, jobGlobalVariableName);
	  	  	} else {	//use serial interface signals
	  	  		//get the call to the corresponding serial function (do not mix the scm...with the dio communication signals)
	  	  		int cmdName = 0;  //bit flags: 1 = update flag only, 2 = timeout enabled, -1 = none
	  	  		int cmdParam2 =-1;
	  	  		
	  	  		if (updateFlagOnly){
	  	  			cmdName  = cmdName + 1;
	  	  		}
	  	  		if (enableTimeOut){
	  	  			cmdName	= cmdName + 2;
	  	  		}
	  	  		
	  	  		if (cmdName==0){
	  	  			cmdName=-1;
	  	  		}
	  	  		
	  	  		if (enableTimeOut){
	  	  			cmdParam2 = (int)(timeOut *1000.0);
	  	  		}
	  	  		
	  	  		String serialFunctionCall = "serialScm_"+jobName+"_v2";
	  	  		generaCmdArrayList = generateCommandoForSerialSCM(gripperNumber, serialFunctionCall, cmdName, -1, jobName, popupText,cmdParam2, jobGlobalVariableName);
	  	  	} 
	  	  		
			returnArrayList = generaCmdArrayList;
			
		    return returnArrayList;
	}
	
	/**
	 * Builds the PartPresent check. It has the same structure as the IsReady check and differs
	 * only in the status input and the popup text.
	 */
	private ArrayList<String> generateIsPartPresentCommando(int gripperNumber, boolean updateFlagOnly, boolean enableTimeOut, double timeOut, boolean blockingIfTimeoutError, boolean enableResetCmdOutput, int resetCmdDioAddress){
	  	  
			boolean             useSerialScmVal                     = false;
			double defaultTimeBetwGripReleaseCommands     			= 	InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs *0.001;
			int timeOutTimes 											=	(int) (timeOut / defaultTimeBetwGripReleaseCommands);
			
		    ArrayList<String> 	returnArrayList						= new ArrayList<String>();
		    String 				popupText							= "<html>Timeout for the command has occurred. <br>The PartPresent (h2) feedback signal is not set.</html>";
		    String 				jobName								= InstallationNode.E_DIO_JOB_TYPE.jobIsPartPresent.getDioJobName();
		    String				jobGlobalVariableName				= "ZR";
		    String				jobNameSuffix						= "";
		    
	  	  	if ( gripperNumber == 3 | gripperNumber == 0 ){
	  	  		jobNameSuffix= "1_Result";
	  	  		jobGlobalVariableName += "1_";
	  	  	} else {
	  	  		jobNameSuffix= "2_Result";
	  	  		jobGlobalVariableName += "2_";
	  	  	}
	  	  	jobGlobalVariableName += InstallationNode.E_DIO_JOB_TYPE.jobIsPartPresent.getDioJobResultGlobalVarName();
	  	  	
	  	  	String				varNameForJobCall					= jobName+jobNameSuffix;
			  	  	
		  	int             DIOAddress    							= getStatDioAddress(InstallationNode.E_DIO_TYPE.statPartPresent, gripperNumber);   			
		  	
	  	  	//get gripper interface
	  	  	GripperInterface    GripperIf                           = getGripperInterfaceOfGripperNr(gripperNumber);
	  	  	useSerialScmVal                                         = isSerialScmInUse(GripperIf);
	  	  	ArrayList<String> 	generaCmdArrayList					= new ArrayList<String>();
	  	  	
	  	  	if (!useSerialScmVal){	//use digital input signals
	  	  		generaCmdArrayList = generateIsOnPositionFcnCall(jobName, varNameForJobCall, DIOAddress, popupText, true,updateFlagOnly, enableTimeOut, defaultTimeBetwGripReleaseCommands, timeOutTimes, blockingIfTimeoutError, enableResetCmdOutput, resetCmdDioAddress, jobGlobalVariableName);
	  	  	} else {	//use serial interface signals
	  	  		//get the call to the corresponding serial function (do not mix the scm...with the dio communication signals)
	  	  		int cmdName = 0;  //bit flags: 1 = update flag only, 2 = timeout enabled, -1 = none
	  	  		int cmdParam2 =-1;
	  	  		
	  	  		if (updateFlagOnly){
	  	  			cmdName  = cmdName + 1;
	  	  		}
	  	  		if (enableTimeOut){
	  	  			cmdName	= cmdName + 2;
	  	  		}
	  	  		
	  	  		if (cmdName==0){
	  	  			cmdName=-1;
	  	  		}
	  	  		
	  	  		if (enableTimeOut){
	  	  			cmdParam2 = (int)(timeOut *1000.0);
	  	  		}
	  	  		
	  	  		String serialFunctionCall = "serialScm_"+jobName+"_v2";
	  	  		generaCmdArrayList = generateCommandoForSerialSCM(gripperNumber, serialFunctionCall, cmdName, -1, jobName, popupText,cmdParam2, jobGlobalVariableName);
	  	  	} 
	  	  		
			returnArrayList = generaCmdArrayList;
			
		    return returnArrayList;
	}
	
	/**
	 * Tool gripper variant. It takes no gripper number and has no serial path; the state comes
	 * from the analog position rather than from a status input.
	 */
	private ArrayList<String> generateIsReleasedCommandoTool(boolean updateFlagOnly, boolean enableTimeOut, double timeOutTime){
	  	  
		    ArrayList<String> 	returnArrayList						= new ArrayList<String>();

		    String 				popupText							= "<html>Timeout for the command has occurred. <br>The gripper is not in the requested position.</html>";
		    String 				jobName								= InstallationNode.E_DIO_JOB_TYPE.jobIsReleased.getDioJobName();

		    int grippingDirectionInsideFlag 							= InstallationNodeSelectionConstants.gripDirectionNotSet;
		    									
		    
			// Gripper index 4 holds the tool gripper's grip direction. When it is not set, the
			// flag stays at gripDirectionNotSet, which the script generator treats as gripping
			// outside.
			if (this.isGripDirectionModeSet(4)){	//tool
			    grippingDirectionInsideFlag = this.getGripDirectionMode(4);
			}

			returnArrayList = generateIsOnPositionAnalogScript(jobName, popupText, updateFlagOnly, enableTimeOut, timeOutTime, InstallationNode.E_DIO_JOB_TYPE.jobIsClosed.getDioJobName(), InstallationNode.E_DIO_JOB_TYPE.jobIsReleased.getDioJobName(), InstallationNode.E_DIO_JOB_TYPE.jobIsGripped.getDioJobName(), InstallationNode.E_DIO_JOB_TYPE.jobIsUndefined.getDioJobName(), grippingDirectionInsideFlag);
		    
		    return returnArrayList;
	}
	
	/**
	 * The emitted lines are the same as for the released tool check. The job name here reaches
	 * only unused locals of the generator.
	 */
	private ArrayList<String> generateIsGrippedCommandoTool(boolean updateFlagOnly, boolean enableTimeOut, double timeOutTime){
	  	  
		    ArrayList<String> 	returnArrayList						= new ArrayList<String>();

		    String 				popupText							= "<html>Timeout for the command has occurred. <br>The gripper is not in the requested position.</html>";
		    String 				jobName								= InstallationNode.E_DIO_JOB_TYPE.jobIsGripped.getDioJobName();

		    int grippingDirectionInsideFlag 							= InstallationNodeSelectionConstants.gripDirectionNotSet;
		    									
		    
			if (this.isGripDirectionModeSet(4)){	//tool
			    grippingDirectionInsideFlag = this.getGripDirectionMode(4);
			}

			returnArrayList = generateIsOnPositionAnalogScript(jobName, popupText, updateFlagOnly, enableTimeOut, timeOutTime, InstallationNode.E_DIO_JOB_TYPE.jobIsClosed.getDioJobName(), InstallationNode.E_DIO_JOB_TYPE.jobIsReleased.getDioJobName(), InstallationNode.E_DIO_JOB_TYPE.jobIsGripped.getDioJobName(), InstallationNode.E_DIO_JOB_TYPE.jobIsUndefined.getDioJobName(), grippingDirectionInsideFlag);
		    
		    return returnArrayList;
	}
	
	/**
	 * The emitted lines are the same as for the other tool checks. All four flags are always set
	 * from one position read.
	 */
	private ArrayList<String> generateIsUndefinedCommandoTool(boolean updateFlagOnly, boolean enableTimeOut, double timeOutTime){
	  	  
		    ArrayList<String> 	returnArrayList						= new ArrayList<String>();

		    String 				popupText							= "<html>Timeout for the command has occurred. <br>The gripper is not in the requested position.</html>";
		    String 				jobName								= InstallationNode.E_DIO_JOB_TYPE.jobIsUndefined.getDioJobName();
  
		    int grippingDirectionInsideFlag 							= InstallationNodeSelectionConstants.gripDirectionNotSet;
		    									
		    
			if (this.isGripDirectionModeSet(4)){	//tool
			    grippingDirectionInsideFlag = this.getGripDirectionMode(4);
			}

			returnArrayList = generateIsOnPositionAnalogScript(jobName, popupText, updateFlagOnly, enableTimeOut, timeOutTime, InstallationNode.E_DIO_JOB_TYPE.jobIsClosed.getDioJobName(), InstallationNode.E_DIO_JOB_TYPE.jobIsReleased.getDioJobName(), InstallationNode.E_DIO_JOB_TYPE.jobIsGripped.getDioJobName(), InstallationNode.E_DIO_JOB_TYPE.jobIsUndefined.getDioJobName(), grippingDirectionInsideFlag);
		    
		    return returnArrayList;
	}
	
	/**
	 * The emitted lines are the same as for the other tool checks. All four flags are always set
	 * from one position read.
	 */
	private ArrayList<String> generateIsClosedCommandoTool(boolean updateFlagOnly, boolean enableTimeOut, double timeOutTime){
	  	  
		    ArrayList<String> 	returnArrayList						= new ArrayList<String>();

		    String 				popupText							= "<html>Timeout for the command has occurred. <br>The gripper is not in the requested position.</html>";
		    String 				jobName								= InstallationNode.E_DIO_JOB_TYPE.jobIsClosed.getDioJobName();
  
		    int grippingDirectionInsideFlag 							= InstallationNodeSelectionConstants.gripDirectionNotSet;
		    									
		    
			if (this.isGripDirectionModeSet(4)){	//tool
			    grippingDirectionInsideFlag = this.getGripDirectionMode(4);
			}

			returnArrayList = generateIsOnPositionAnalogScript(jobName, popupText, updateFlagOnly, enableTimeOut, timeOutTime, InstallationNode.E_DIO_JOB_TYPE.jobIsClosed.getDioJobName(), InstallationNode.E_DIO_JOB_TYPE.jobIsReleased.getDioJobName(), InstallationNode.E_DIO_JOB_TYPE.jobIsGripped.getDioJobName(), InstallationNode.E_DIO_JOB_TYPE.jobIsUndefined.getDioJobName(), grippingDirectionInsideFlag);
		    
		    return returnArrayList;
	}
	
	/**
	 * Emits the tool gripper position check in this order: an optional wait for movement, a reset
	 * of all four position flags, then one call that sets them from the measured position. Neither
	 * jobName nor popupText appears in the emitted lines.
	 */
	private ArrayList<String> generateIsOnPositionAnalogScript(String jobName, String popupText, boolean updateFlagOnly, boolean enableTimeOut, double timeOutTime, String isClosedVarName, String isReleasedVarName, String isGrippedVarName, String isOnUndefVarName, int grippingDirectionInsideFlag){
		  
	    ArrayList<String> 	returnArrayList						= new ArrayList<String>();

	    String 				popupTitle							= jobName;
	    String				jobNameSuffix						= "1_Result";
	    
  	  	String	varNameForJobCall 	= jobName + jobNameSuffix;
  	  	String	returnVal			= "False";
  	  	String	breakVal			= "False";
  	  	
	    returnArrayList = new ArrayList<String>();
	    int timeOutTimes     							=	(int) (timeOutTime*20);
	    
	    //for the choosing name see: Z_GetPositionFlags_ToolGripper
	    double workpiecePosition							= ZimmerProgramNodeContribution.workpiecePositionStandard;
	    double workpiecePositionTolerance					= ZimmerProgramNodeContribution.workpiecePositionWindow;

		//dataModelHandler
		DataModelHandler installationNodeDataModelHandler 			= getInstallation().getDataModelHandler();
		// The "set" query is checked before the value is read, so an unset value is never read.
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse 			= installationNodeDataModelHandler.isWorkpiecePositionSet();
		
		if(!dataModelHandlerResponse.getError()){
			if (dataModelHandlerResponse.getBoolReturn()){
				
				dataModelHandlerResponse 							= installationNodeDataModelHandler.getWorkpiecePosition();
				
				if(!dataModelHandlerResponse.getError()){
					workpiecePosition =  dataModelHandlerResponse.getDoubleReturn();
				} 
			}
		}  
		
		dataModelHandlerResponse 			= installationNodeDataModelHandler.isWorkpiecePositionToleranceSet();
		
		if(!dataModelHandlerResponse.getError()){
			if (dataModelHandlerResponse.getBoolReturn()){
				
				dataModelHandlerResponse 							= installationNodeDataModelHandler.getWorkpiecePositionTolerance();
				
				if(!dataModelHandlerResponse.getError()){
					workpiecePositionTolerance =  dataModelHandlerResponse.getDoubleReturn();
				} 
			}
		}  
		
	   	String tool_gripping_dir	= "";
	   	String strEnableTimeout		= "False";
	   	
	   	if (enableTimeOut){
	   		strEnableTimeout ="True";
	   	}
	   
	   	// In flag-only mode the script does not wait for movement to end and reads the position
	   	// right away.
	   	if(!updateFlagOnly){
	    	// The timeout is passed in seconds in Java's default double format, e.g. 2.0.
	    	returnArrayList.add("  Z_WaitForMovementEnds("+strEnableTimeout+", "+timeOutTime+")");
	    }
	    
	   	// Only the value 2 selects inside gripping. gripDirectionNotSet and any other value fall
	   	// through to outside.
	   	if (grippingDirectionInsideFlag != 2){	//2 = grip inside
	   		tool_gripping_dir = "grip_outside";
	   	}else{
	   		tool_gripping_dir = "grip_inside";
	   	}
	   	
	    // All four flags are reset to False before the call, so each check starts from a known
	    // state whatever earlier checks left behind.
	    returnArrayList.add(" global "+isClosedVarName+" = False\n");
	    returnArrayList.add(" global "+isReleasedVarName+" = False\n");
	    returnArrayList.add(" global "+isGrippedVarName+" = False\n");
	    returnArrayList.add(" global "+isOnUndefVarName+" = False\n");
	    // Numbers use Java's default double formatting, so 10.0 appears as 10.0 and 0.0001 appears
	    // as 1.0E-4 in the script. With the defaults the line reads
	    // Z_GetPositionFlags_ToolGripper(10.0, 0.3, "grip_outside").
	    returnArrayList.add(" Z_GetPositionFlags_ToolGripper("+workpiecePosition+", "+workpiecePositionTolerance+", \""+tool_gripping_dir+"\")\n");
		  
		return returnArrayList; 
	}

	/**
	 * Builds the released check for grippers with a status input. On the serial path it uses the
	 * patched wait generator instead of the generic serial one.
	 */
	private ArrayList<String> generateIsReleasedCommando(int gripperNumber, boolean updateFlagOnly, boolean enableTimeOut, double timeOut, boolean blockingIfTimeoutError, boolean enableResetCmdOutput, int resetCmdDioAddress){
	  	  
			boolean             useSerialScmVal                     = false;
			double defaultTimeBetwGripReleaseCommands     			= 	InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs *0.001;
			int timeOutTimes 											=	(int) (timeOut / defaultTimeBetwGripReleaseCommands);
			
		    ArrayList<String> 	returnArrayList						= new ArrayList<String>();
		    String 				popupText							= "<html>Timeout for the command has occurred. <br>The gripper is not in the requested position.</html>";
		    String 				jobName								= InstallationNode.E_DIO_JOB_TYPE.jobIsReleased.getDioJobName();
		    String				jobGlobalVariableName				= "ZR";
		    String				jobNameSuffix						= "";
  	  	
		  	if ( gripperNumber == 3 | gripperNumber == 0 ){
		  	  	jobNameSuffix= "1_Result";
		  	  	jobGlobalVariableName += "1_";
	  	  	} else {
	  	  		jobNameSuffix= "2_Result";
	  	  		jobGlobalVariableName += "2_";
	  	  	}
	  	  	jobGlobalVariableName += InstallationNode.E_DIO_JOB_TYPE.jobIsReleased.getDioJobResultGlobalVarName();
	  	  	String				varNameForJobCall					= jobName+jobNameSuffix;
	  	  	
		  	int             DIOAddress    							= getStatDioAddress(InstallationNode.E_DIO_TYPE.statIsReleased, gripperNumber);   			
		  	
	  	  	//get gripper interface
	  	  	GripperInterface    GripperIf                           = getGripperInterfaceOfGripperNr(gripperNumber);
	  	  	useSerialScmVal                                         = isSerialScmInUse(GripperIf);
	  	  	
	  	  	if (!useSerialScmVal){	//use digital input signals
	  	  		returnArrayList = generateIsOnPositionFcnCall(jobName, varNameForJobCall, DIOAddress, popupText, true,updateFlagOnly, enableTimeOut, defaultTimeBetwGripReleaseCommands, timeOutTimes, blockingIfTimeoutError, enableResetCmdOutput, resetCmdDioAddress, jobGlobalVariableName);
	  	  	} else {	//use serial interface signals
	  	  		//get the call to the corresponding serial function (do not mix the scm...with the dio communication signals)
	  	  		int cmdName = 0;  //bit flags: 1 = update flag only, 2 = timeout enabled, -1 = none
	  	  		int cmdParam2 =-1;
	  	  		
	  	  		if (updateFlagOnly){
	  	  			cmdName  = cmdName + 1;
	  	  		}
	  	  		if (enableTimeOut){
	  	  			cmdName	= cmdName + 2;
	  	  		}
	  	  		
	  	  		if (cmdName==0){
	  	  			cmdName=-1;
	  	  		}
	  	  		
	  	  		if (enableTimeOut){
	  	  			cmdParam2 = (int)(timeOut *1000.0);
	  	  		}
	  	  		
		  	  	
	  	  		String serialFunctionCall = "serialScm_"+jobName+"_v2";
		  	  	returnArrayList = generatePatchedWaitCommandoForSerialSCM(gripperNumber, serialFunctionCall, cmdName, -1,  jobName,  popupText, cmdParam2, "");
	  	  	}
			
	  	  	return returnArrayList;
		}
	
}
