package zimmer.UR;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.script.ScriptWriter;

import java.util.ArrayList;

import zimmer.Backend.DataModelHandler;
import zimmer.Backend.DataModelHandler.DataModelHandlerResponse;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.Constants.Strings.English.DataModelHandlerStrings;
import zimmer.UI.ButtonLinksProgram;
import zimmer.UI.Controller.GripperInterface;
import zimmer.UI.Controller.InstallationViewController;
import zimmer.UI.FixedPopupHandler;

/**
 * Program node for gripper commands. It reads the installation scheme, gripper number, program
 * number and a packed settings word from its data model, and turns them into URScript lines.
 */
public class ZimmerProgramNodeContribution implements ProgramNodeContribution
{
	
	private static double workpiecePositionWindow = 0.3; // mm
	private static double gripperReleaseVoltage = 0.0;
	private static double workpiecePositionStandard = 10; // mm
	
	private final int softwareMajorVersion;
	private String nodeTitle;
	public String originalNodeTitle = "Zimmer";

	private final ProgramAPI programAPI;
	private FixedPopupHandler fixedPopupHandler;
	private ButtonLinksProgram buttonLinksProgram;
	private final ZimmerProgramNodeView view;
	private final DataModel model;
	
	private ArrayList<String> listOfAvailableCommandsGripper1;
	private ArrayList<String> listOfAvailableCommandsGripper2;

	public ZimmerProgramNodeContribution(ProgramAPIProvider apiProvider, ZimmerProgramNodeView view, DataModel model) {
		this.programAPI = apiProvider.getProgramAPI();
		// The major software version is handed to every DataModelHandler created below, so all
		// data model access in this class uses the same version.
		this.softwareMajorVersion = apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion();
    	this.view = view;
        this.model = model;
        
        DataModelHandler dataModelHandler = new DataModelHandler(this.model, this.softwareMajorVersion);
        
        this.fixedPopupHandler = new FixedPopupHandler();
        
        this.buttonLinksProgram = new ButtonLinksProgram(this.view, this);
        this.nodeTitle = this.originalNodeTitle;
        
        this.listOfAvailableCommandsGripper1 = new ArrayList<String>();
    	this.listOfAvailableCommandsGripper2 = new ArrayList<String>();
        
    	// Initial view state -> All buttons initially inactive
    	this.view.command.getGrippers().setEnabled(false);
    	this.view.command.getCommands().setEnabled(false);
    	this.view.command.getCommandsAdditionalSettings().setEnabled(false);
    	
    	// Disable Genenral ActionListener to soft buttons
    	buttonLinksProgram.removeActionListeners();
    	
    	// The installation scheme is read before any defaults are stored, so a new node records
    	// the scheme that is current when it is created. checkGripperInstallationScheme later
    	// compares against this stored value.
    	int installationScheme = readInstallation();
    	// Check if the values are already stored in the data model -> if not, set initial
    	// values available in the installation program node installation tree
    	DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isInstallationSchemeNumberSet();
        // A value is written only when the read succeeded and the value is absent. Existing values
        // are never overwritten, and on a read error the value stays unset.
        if (!dataModelHandlerResponse.getError()) {
        	if (!dataModelHandlerResponse.getBoolReturn()) {
        		dataModelHandler.setInstallationSchemeNumber(installationScheme);
        	}
        }
        
        dataModelHandlerResponse = dataModelHandler.isGripperNumberSet();
        if (!dataModelHandlerResponse.getError()) {
        	if (!dataModelHandlerResponse.getBoolReturn()) {
        		// Both bit 0 and bit 8 must be set to select both grippers. For example, 0x101
        		// gives 3, while 0x100 or 0x001 alone gives 0.
        		if ((installationScheme & 0x101) == 0x101) {
        			dataModelHandler.setGripperNumber(3); // 3 := Gripper1 und Gripper2
        		}
        		else {
        			dataModelHandler.setGripperNumber(0); // 0;
        		}
        	}
        }
                
        // Set the MotorOn setting by default
        setProgramSetting(0x1<<3, 0x1<<3, true);

        dataModelHandlerResponse = dataModelHandler.isProgramNumberSet();
        if(!dataModelHandlerResponse.getError()) {
        	
            if(dataModelHandlerResponse.getBoolReturn() == false) {
            	dataModelHandler.setProgramNumber(InstallationNode.E_DIO_JOB_TYPE.jobGrip.getEnumIndex());
            	dataModelHandler.setProgramName(InstallationNode.E_DIO_JOB_TYPE.jobGrip.getDioJobName());
            	// Bit 8 falls in the workpiece field (bits 8 to 11) that generateScript decodes.
            	// 0x1<<8 therefore preselects workpiece 1 for a new grip node.
            	setProgramSetting(0x1<<8, 0x1<<8, true);
            	changeNameBasedOnProgramNumber(InstallationNode.E_DIO_JOB_TYPE.jobGrip.getDioType());
            }
            else {
            	dataModelHandlerResponse = dataModelHandler.getProgramNumber();
            	if(dataModelHandlerResponse.getError() == false) {
            		changeNameBasedOnProgramNumber(dataModelHandlerResponse.getIntegerReturn());
            	}
            }
	    	// The additional settings view is refreshed only when the program number state could
	    	// be read.
	    	manageProgramAdditionalSettingsView();
        }
    	
    	getInstallation().getInstallationViewController();
	}
	
	@Override
	public void openView() {
		System.out.println(">WS PNC openView start ...");
		DataModelHandler dataModelHandler = new DataModelHandler(this.model, this.softwareMajorVersion);
		// Disable Genenral ActionListener to soft buttons
        buttonLinksProgram.removeActionListeners();
        
        int installationScheme = readInstallation();
        // The command lists are enabled only for a non-zero scheme without bit 22. Bit 22 marks a
        // reference installation, as the openView branch below shows.
        if (installationScheme != 0 &&
        	(installationScheme & 0x1<<22) != 0x1<<22) {
        	this.view.command.getCommands().setEnabled(true);
	    	this.view.command.getCommandsAdditionalSettings().setEnabled(true);
        }
               
        if (checkGripperInstallationScheme()) {
        	manageProgramNodeControlsVisualization(0);
        	DataModelHandlerResponse dataModelHandlerResponse;
        	dataModelHandlerResponse = dataModelHandler.getGripperNumber();
        	if (dataModelHandlerResponse.getError()) {
        		String err1 = DataModelHandlerStrings.failedToGetGripperNumber;
        		String err2 = dataModelHandlerResponse.getErrorString();
                String[] text = {err1, err2};
                fixedPopupHandler.errorPopup(text);
        	}
        	else {
        		int selectedGripper = dataModelHandlerResponse.getIntegerReturn();
        		// Gripper number 0 and 3 both use the Gripper1 interface and list entry 0, and 1
        		// uses Gripper2 and entry 1. Number 2 and any other value leave the command list
        		// with a single empty item.
        		switch (selectedGripper) {
	        		case 3:
	        		case 0:
	        			syncCommandLisBoxToInterface(this.view.command.getCommands(), this.view.command.getCommandsAdditionalSettings(), getInstallation().getGripperInterfaceGripper1());
	        	    	if (this.view.command.getGrippers().getSelectedIndex() != 0) {
	        	        	this.view.command.getGrippers().setSelectedIndex(0);
	        	    	}
	        			break;
	        		case 1:
	        			syncCommandLisBoxToInterface(this.view.command.getCommands(), this.view.command.getCommandsAdditionalSettings(), getInstallation().getGripperInterfaceGripper2());
	        	    	if (this.view.command.getGrippers().getSelectedIndex() != 1) {
	        	        	this.view.command.getGrippers().setSelectedIndex(1);
	        	    	}
	        			break;
	        		case 2:
	        		default:
	        			this.view.command.getCommands().removeAllItems();
	        			this.view.command.getCommands().addItem("");
	        			break;
	        	}
        	}

        	//check stored command or set it
        	dataModelHandlerResponse = dataModelHandler.isProgramNumberSet();
        	// This stays 0 when no program number is stored or it could not be read. The tree name
        	// below is then set with 0.
        	int selectedCommandNr = 0;
        	if (dataModelHandlerResponse.getError()) {
        		String err1 = DataModelHandlerStrings.failedToGetIsProgramNumberSetInDataModel;
        		String err2 = dataModelHandlerResponse.getErrorString();
                String[] text = {err1, err2};
                fixedPopupHandler.errorPopup(text);
        	}
        	else {
        		if (dataModelHandlerResponse.getBoolReturn()) {
	        		dataModelHandlerResponse = dataModelHandler.getProgramNumber();
	        		if (dataModelHandlerResponse.getError()) {
	        			String err1 = DataModelHandlerStrings.failedToGetProgramNumber;
	        			String err2 = dataModelHandlerResponse.getErrorString();
	                    String[] text = {err1, err2};
	                    fixedPopupHandler.errorPopup(text);
	        		}
	        		else {
	        			selectedCommandNr = dataModelHandlerResponse.getIntegerReturn();
	        			try {
		                	// String.valueOf turns a null selection into the text "null", so the
		                	// comparison below cannot throw on an empty list.
		                	String selectedItem = String.valueOf(this.view.command.getCommands().getSelectedItem());
		                	
		                	String jobName = getSelectedJobName(selectedCommandNr);
		                	if ((!selectedItem.equals(jobName))) {
		                		this.view.command.getCommands().setSelectedItem(jobName);
		                	}
		                } catch (Exception e1) {
		                	System.out.println("Ran commands.setSelectedItem action error: " + e1.toString());
				            e1.printStackTrace();
		                }
	        		}
	        	}        		
	        	/* Set ProgramNumberName---update name in tree view */
	        	String programName = getUsedProgramName();
	        	// An empty program name leaves the tree view name unchanged.
	        	if (!programName.equals("")){
	        		setProgramNumberName(selectedCommandNr, programName);
	        	}
        	}
        	
        	// and enable general ActionListener again
            buttonLinksProgram.setupActionListeners();
            buttonLinksProgram.setMouseListener(this.view.command.getTimeOutDuration(),
            		InstallationNode.defaultTimeOutTimesForIsInPositionCheck,
            		InstallationNode.minTimeOutTimesForIsInPositionCheck,
            		InstallationNode.extendedTimeOutTimesForIsInPositionCheck);
        }
        else {
        	// A default and please do installation setup view (displayed if there is no installation available)
    		InstallationViewController installationViewController = getInstallation().getInstallationViewController();
    		boolean installationAvailable = installationViewController.isDataModelInstallationAvailable();
    		if (!installationAvailable) {
    			// set control visualization to case 4096
            	manageProgramNodeControlsVisualization(4096);
    		}
    		else {// No gripper found under installation scheme
    			// A scheme that failed the gripper check but has bit 22 set is shown as a
    			// reference installation rather than as a missing gripper.
    			if((installationScheme & 0x1<<22) == 0x1<<22) {
    				// A reference installation has been defined
    				manageProgramNodeControlsVisualization(5);
    			}
    			else {
    				// set control visualization to case 16384
        			manageProgramNodeControlsVisualization(16384);
    			}
    		}
        }
        manageMotorOnAdditionalSetting(); // disable or enable additional settings for MotorOn sequence        
        manageProgramAdditionalSettingsView();
        System.out.println(">WS PNC openView end ...");
	}

	@Override
	public void closeView() {
		System.out.println(">WS PNC closeView start ...");
		// Disable Genenral ActionListener to soft buttons
        buttonLinksProgram.removeActionListeners();
		System.out.println(">WS PNC closeView end ...");
	}	

	public String getTitle()
	{        
		return nodeTitle;

	}    
	
	@Override
	public boolean isDefined() {
		// The node counts as defined only while checkGripperInstallationScheme holds. A changed
		// installation therefore makes existing nodes undefined.
		boolean retFlag = false;
		if (checkGripperInstallationScheme()) {
			retFlag = true;
        }
        else {
        	retFlag = false;
        }
		return retFlag;
	}
	
	/**
	 * This returns true only when the scheme stored in the node equals the current installation
	 * scheme, is non-zero, and lacks bit 22. A read error or a missing installation leaves a value
	 * at 0, which always fails. For example, stored 0x101 against a current 0x001 fails.
	 */
	private boolean checkGripperInstallationScheme() {
		
		DataModelHandler dataModelHandler = new DataModelHandler(this.model, this.softwareMajorVersion);
		
		int programInstallationScheme = 0;
		int installationScheme = 0;
		
		// Compare the installation scheme stored in the program node with the one in the installation tree
		DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isInstallationSchemeNumberSet();
        if (!dataModelHandlerResponse.getError()) {
        	if (dataModelHandlerResponse.getBoolReturn()) {
        		dataModelHandlerResponse = dataModelHandler.getInstallationSchemeNumber();
        		if (!dataModelHandlerResponse.getError()) {
        			programInstallationScheme = dataModelHandlerResponse.getIntegerReturn();
        		}
        	}
        }            
        
        InstallationViewController installationViewController = getInstallation().getInstallationViewController();
        boolean installationAvailable = installationViewController.isDataModelInstallationAvailable();
        if (installationAvailable) {
        	installationScheme = installationViewController.getDataModelInstallationScheme();
        }
        
        if (((programInstallationScheme == installationScheme) && (programInstallationScheme != 0)) &&
        	((installationScheme & 0x1<<22) != 0x1<<22)) {
        	return true;
        }
        else {
        	return false;
        }
	}
	
	/**
	 * Nothing is written when the gripper number or program number is missing. A read error also
	 * shows a popup and writes nothing.
	 */
	public void generateScript(ScriptWriter writer) {
        
        DataModelHandler dataModelHandler = new DataModelHandler(this.model, this.softwareMajorVersion);
        
        DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isGripperNumberSet();
        if(dataModelHandlerResponse.getError()) {
            String err1 = DataModelHandlerStrings.failedToGetIsGripperNumberSetInDataModel;
            String err2 = dataModelHandlerResponse.getErrorString();
            String[] text = {err1, err2};
            fixedPopupHandler.errorPopup(text);
            return;
        }
        
        if(dataModelHandlerResponse.getBoolReturn() == false) {
            return;
        }
        
        dataModelHandlerResponse = dataModelHandler.getGripperNumber();
        if(dataModelHandlerResponse.getError()) {
            String err1 = DataModelHandlerStrings.failedToGetGripperNumber;
            String err2 = dataModelHandlerResponse.getErrorString();
            String[] text = {err1, err2};
            fixedPopupHandler.errorPopup(text);
            return;
        }
        int gripperNumber = dataModelHandlerResponse.getIntegerReturn();
        
        dataModelHandlerResponse = dataModelHandler.isProgramNumberSet();
        if(dataModelHandlerResponse.getError()) {
            String err1 = DataModelHandlerStrings.failedToGetIsProgramNumberSetInDataModel;
            String err2 = dataModelHandlerResponse.getErrorString();
            String[] text = {err1, err2};
            fixedPopupHandler.errorPopup(text);
            return;
        }
        
        if(dataModelHandlerResponse.getBoolReturn() == false) {
            return;
        }
        
        dataModelHandlerResponse = dataModelHandler.getProgramNumber();
        if(dataModelHandlerResponse.getError()) {
            String err1 = DataModelHandlerStrings.failedToGetProgramNumber;
            String err2 = dataModelHandlerResponse.getErrorString();
            String[] text = {err1, err2};
            fixedPopupHandler.errorPopup(text);
            return;
        }
        
        ArrayList<String> commands = new ArrayList<String>();
        int programNumber = dataModelHandlerResponse.getIntegerReturn();
        
        dataModelHandlerResponse = dataModelHandler.isProgramSettingsSet();
        if(dataModelHandlerResponse.getError()) {
            String err1 = DataModelHandlerStrings.failedToGetIsProgramSettingsSetInDataModel;
            String err2 = dataModelHandlerResponse.getErrorString();
            String[] text = {err1, err2};
            fixedPopupHandler.errorPopup(text);
        }
        else if(dataModelHandlerResponse.getBoolReturn()){
            dataModelHandlerResponse = dataModelHandler.getProgramSettings();
            if(dataModelHandlerResponse.getError()) {
            	String err1 = DataModelHandlerStrings.failedToGetProgramSettings;
                String err2 = dataModelHandlerResponse.getErrorString();
                String[] text = {err1, err2};
                fixedPopupHandler.errorPopup(text);
                return;
            }
        }

        // The settings word is a bit field. Bit 0 is updateFlagOnly, bit 1 enableTimeOut, bit 3
        // enableMotorOnCommand, bit 4 enableBlockingProgram, and bits 8 to 11 hold the workpiece
        // number. For example, 0x30B sets bits 0, 1 and 3 and selects workpiece 3.
        int additionalSettings = dataModelHandlerResponse.getIntegerReturn();
        double timeoutSettings = this.getTimeoutSettingsFromDataModel();
        boolean updateFlagOnly = false; // true if is performed checking only the first time
		boolean enableTimeOut = false; // true if only a limited time is wished for the isSomethingFunction
		boolean enableMotorOnCommand = false; // true if motorOn (see generateGripCommand(), e.g.) will be activated
		boolean enableBlockingProgram = false; // true if wanted the call behaves blocking, else not blocking (!!!only for grip and release!!!)
		// Nothing below changes this flag, so every generator that takes it receives true.
		boolean enableBlockingProgramIfTimeoutError = true; // true if wanted a blocking popup if isSomething Function received a timeout, else only warning (for isSomething)
		int workpieceNumber = 0; // default or workpiece standard workpiece selection
        
        // Check if > updateFlagOnly is set for the command
	    if((additionalSettings & 0x1<<0) == (0x1<<0)) {
	    	updateFlagOnly = true;
	    }
        // Check if > enableTimeOut is set for the command
	    if((additionalSettings & 0x1<<1) == (0x1<<1)) {
	    	enableTimeOut = true;
	    }
	    // Check if > workpieceNumber is selected together with the command
	    if((additionalSettings & 0xF<<8) > 0x0){
	    	// The field is masked and then shifted: (0x30B & 0xF00) >> 8 = 3. A value of 0 keeps
	    	// the default workpiece.
	    	workpieceNumber = (additionalSettings & 0xF<<8)>>8;
	    }
	    // Check if > enableMotorOn is set for the command grip() / release()
	    if((additionalSettings & 0x1<<3) == (0x1<<3)) {
	    	enableMotorOnCommand = true;
	    }
	    // Check if > enableBlockingProgram is set for the command grip() / release()
	    if((additionalSettings & 0x1<<4) == (0x1<<4)) {
	    	enableBlockingProgram = true;
	    }    	
        // Finally build the commands by corresponding selection
        switch (programNumber){
            // Gripper number 3 selects the tool variants, which take updateFlagOnly but no
            // motor-on or timeout-popup flag.
            case 1: // "release"
            	if (gripperNumber == 3) {
            		// Tool command
            		commands = generateReleaseCommandoTool(updateFlagOnly, enableTimeOut, enableBlockingProgram, timeoutSettings);
            	}
            	else { // Gripper1 ...or Gripper2
            		commands = this.generateReleaseCommando(gripperNumber, enableBlockingProgram, enableTimeOut, enableMotorOnCommand, enableBlockingProgramIfTimeoutError, timeoutSettings);
            	}
                break;
            case 2: // "grip"
            	if (gripperNumber == 3) {
            		// Tool command
            		commands = generateGripCommandoTool(updateFlagOnly, enableTimeOut, enableBlockingProgram, timeoutSettings);
            	}
            	else { // Gripper1 ...or Gripper2
            		commands = this.generateGripCommando(gripperNumber, enableBlockingProgram, enableTimeOut, enableMotorOnCommand, enableBlockingProgramIfTimeoutError, timeoutSettings);
            	}
                break;
            case 3: // "reset"
            	commands = this.generateResetCommando(gripperNumber);
            	break;
            case 4: // "motor ON"
            	commands = this.generateMotorOnCommando(gripperNumber, enableBlockingProgram, enableTimeOut, enableBlockingProgramIfTimeoutError, timeoutSettings);
                break;
            case 5: // "homing"
            	// Homing uses the extended in-position timeout instead of the configured one.
            	commands = this.generateHomingCommando(gripperNumber, enableBlockingProgram, enableTimeOut, enableBlockingProgramIfTimeoutError, InstallationNode.extendedTimeOutTimesForIsInPositionCheck);
                break;
            case 14: // "errorWarnOn"
            	commands = this.generateErrorWarningOnCommando(gripperNumber);
                break;
            case 15: // "errorWarnOff"
        		commands = this.generateErrorWarningOffCommando(gripperNumber);
                break;
         // Here the isSomething Functions will begin
            case 100: // "isReleased"
            	if (gripperNumber == 3) {
            		// Tool command
            		commands = generateIsReleasedCommandoTool(updateFlagOnly, enableTimeOut, timeoutSettings);
            	}
            	else { // Gripper1 ...or Gripper2
            		// for  Grippers 1 or 2 construct the command
            		commands = this.generateIsReleasedCommando(gripperNumber, updateFlagOnly, enableTimeOut, timeoutSettings, enableBlockingProgramIfTimeoutError, false, 0);
            	}
                break;
            case 101: // "isClosed"
            	if (gripperNumber == 3) {
            		// Tool command
            		commands = generateIsClosedCommandoTool(updateFlagOnly, enableTimeOut, timeoutSettings);
            	}
            	else { // Gripper1 ...or Gripper2
            		commands = this.generateIsClosedCommando(gripperNumber, updateFlagOnly, enableTimeOut, timeoutSettings, enableBlockingProgramIfTimeoutError, false, 0);
            	}
                break;
            case 102: // "isGripped"
            	if (gripperNumber == 3) {
            		// Tool command
            		commands = generateIsGrippedCommandoTool(updateFlagOnly, enableTimeOut, timeoutSettings);
            	}
            	else { // Gripper1 ...or Gripper2
            		commands = this.generateIsGrippedCommando(gripperNumber, updateFlagOnly, enableTimeOut, timeoutSettings, enableBlockingProgramIfTimeoutError, false, 0);
            	}
                break;
            case 103: // "isUndefinedPos"
            	if (gripperNumber == 3) {
            		// Tool command
            		commands = generateIsUndefinedCommandoTool(updateFlagOnly, enableTimeOut, timeoutSettings);
            	}
            	else { // Gripper1 ...or Gripper2
            		commands = this.generateIsOnUndefinedPosCommando(gripperNumber, updateFlagOnly, enableTimeOut, timeoutSettings, enableBlockingProgramIfTimeoutError, false, 0);
            	}
                break;
            case 104: // "isError"
            		// isError always checks the flag once, without a timeout or a blocking popup,
            		// whatever the stored settings say.
            		commands = this.generateIsErrorCommando(gripperNumber, true, false, timeoutSettings, false, false, 0);            		
                break;
            case 105: // "isMotorOn"
            		commands = this.generateIsMotorOnCommando(gripperNumber, updateFlagOnly, enableTimeOut, timeoutSettings, enableBlockingProgramIfTimeoutError, false, 0);
                break;
            case 106: // "isHomingOk"
        		// isHomingOk also uses the extended timeout instead of the configured one.
        		commands = this.generateIsHomingOkCommando(gripperNumber, updateFlagOnly, enableTimeOut, InstallationNode.extendedTimeOutTimesForIsInPositionCheck, enableBlockingProgramIfTimeoutError, false, 0);
                break;
            case 111: // "isPartDetached"
        		commands = this.generateIsPartDetachedCommando(gripperNumber, updateFlagOnly, enableTimeOut, timeoutSettings, enableBlockingProgramIfTimeoutError, false, 0);
                break;
            case 112: // "isPartPresent"
        		commands = this.generateIsPartPresentCommando(gripperNumber, updateFlagOnly, enableTimeOut, timeoutSettings, enableBlockingProgramIfTimeoutError, false, 0);
                break;
            case 116: // "isReady"
        		commands = this.generateIsReadyCommando(gripperNumber, updateFlagOnly, enableTimeOut, timeoutSettings, enableBlockingProgramIfTimeoutError, false, 0);
                break;
            case 204: // "motor OFF"
            	commands = this.generateMotorOffCommando(gripperNumber, enableBlockingProgram, enableTimeOut, enableBlockingProgramIfTimeoutError, timeoutSettings);
            	break;
            case 206:
            	commands = this.generateChangeWpCommando(gripperNumber, workpieceNumber, enableBlockingProgram, enableTimeOut, enableBlockingProgramIfTimeoutError, timeoutSettings);
            	break;
            case 209: // "isGripperWPChanged"
        		commands = this.generateIsWpChangedCommando(gripperNumber, workpieceNumber, updateFlagOnly, enableTimeOut, timeoutSettings, enableBlockingProgramIfTimeoutError);
        		break;
            case 210:
            	commands = this.generateMatchStartChangeCommando(gripperNumber, enableBlockingProgram, enableTimeOut, enableBlockingProgramIfTimeoutError, timeoutSettings);
            	break;
            case 211: /* Uses a fixed timeout value instead of the configured one */
            	commands = this.generateIsMatchChangeDoneCommando(gripperNumber, updateFlagOnly, enableTimeOut, 20.0, enableBlockingProgramIfTimeoutError, false, 0);
            	break;
            // Program numbers not listed here produce no script lines.
            default:
                break;
        }

        // Each entry is appended as its own script line, in list order.
        for (int i=0; i<commands.size();i++){
            writer.appendLine(commands.get(i));
        }
    }
	
	
	/**
	 * Gripper number 0 and 3 map to the Gripper1 interface, and every other number maps to
	 * Gripper2. The outer loop follows commandList order. Every non-null output whose DIO type
	 * matches the command gets one "set to False" line, so two matching outputs give two lines.
	 */
	private ArrayList<String> generateResetCmdValues(ArrayList<InstallationNode.E_DIO_TYPE> commandList, int gripperNr) {
		
		ArrayList<String> stringArrayList = new ArrayList<String>();
		
		GripperInterface gripperInterface;
    	switch (gripperNr) {
	    	case 0:
	    	case 3:
	    		gripperInterface = getInstallation().getGripperInterfaceGripper1();
	    		break;
	    	default:
	    		gripperInterface = getInstallation().getGripperInterfaceGripper2();
	    		break;
    	}
                
        int commandDioType;
        int outputType;
		int outputAddress;
        for (int j=0;j<commandList.size();j++){
        	commandDioType = commandList.get(j).getDioType();
        	for (int i = 0; i < gripperInterface.Outputs.length; i++){
            	if (gripperInterface.Outputs[i] != null){
            		outputType = gripperInterface.Outputs[i].getType().getDioType();
            		outputAddress = gripperInterface.Outputs[i].addr.ioAdress;
            		if (commandDioType == outputType){
            			stringArrayList.add(getScriptCommandForSetOutput(outputAddress, false));
            		}
            	}
            }
        }
        
        return stringArrayList;
	}
	
	/**
	 * The address is packed one byte per bank: bits 0 to 7 standard, bits 8 to 15 configurable,
	 * bits 16 to 23 tool. The first non-zero bank in that order wins. For example, 0x000400 gives
	 * set_configurable_digital_out(2, ...). An address of 0 returns an empty string. Every other
	 * result ends with a newline.
	 */
	private String getScriptCommandForSetOutput(int outputAddress, boolean outputSet) {
		
		String scriptCommand = "";
		String scriptCommandValue = "False";
		
		if (outputSet) {
			scriptCommandValue = "True";
		}
		
		int standard_outputs = outputAddress & 0xFF;
		int configurable_outputs = (outputAddress>>8) & 0xFF;
		int tool_outputs = (outputAddress>>16) & 0xFF;
		
		if (standard_outputs != 0) {
			scriptCommand = "set_standard_digital_out(" + getPortNrOfOutputMask(standard_outputs) + ", " + scriptCommandValue + ")\n";
		}
		else if (configurable_outputs != 0) {
			scriptCommand = "set_configurable_digital_out(" + getPortNrOfOutputMask(configurable_outputs) + ", " + scriptCommandValue + ")\n";
		}
		else if (tool_outputs != 0) {
			scriptCommand = "set_tool_digital_out(" + getPortNrOfOutputMask(tool_outputs) + ", " + scriptCommandValue + ")\n";
		}
		
		return scriptCommand;
	}
	
	/**
	 * This maps a one-hot mask to a port index, for example 8 to 3. Any other value, including 0
	 * or a mask with several bits such as 3, gives 0, the same result as mask 1.
	 */
	private int getPortNrOfOutputMask(int output) {
		int portNr = 0;
		switch (output) {
			case 1: {
				portNr = 0;
				break;
			}
			case 2: {
				portNr = 1;
				break;
			}
			case 4: {
				portNr = 2;
				break;
			}
			case 8: {
				portNr = 3;
				break;
			}
			case 16: {
				portNr = 4;
				break;
			}
			case 32: {
				portNr = 5;
				break;
			}
			case 64: {
				portNr = 6;
				break;
			}
			case 128: {
				portNr = 7;
				break;
			}
			default:
				break;
		}
		
		return portNr;
	}		
}
