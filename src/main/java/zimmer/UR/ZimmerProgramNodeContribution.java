/*
 * Backs a robot program node that lets the user pick a gripper and a gripper command, keeps those
 * choices in the node's data model and turns them into robot script lines when the program is
 * generated. The constructor and openView read the installation node, fill the gripper and command
 * combo boxes and store defaults. The set... methods write user choices through the undo-redo
 * manager, so each change is one undoable step. generateScript reads the gripper number, the
 * program number and a bit-packed settings word, then dispatches to a generate...Commando method.
 * That method emits either direct digital-output lines or serial socket calls, depending on the
 * gripper interface's control scenario. Gripper numbers 0 and 3 both map to the first gripper
 * interface and any other number to the second, and result variables get a matching 1_Result or
 * 2_Result suffix.
 */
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
import java.util.Arrays;
import zimmer.Constants.Backend.InstallationNodeSelectionConstants;
import zimmer.Constants.Numbers.InstallationNode.E_DIO_JOB_TYPE;
import zimmer.Constants.Numbers.InstallationNode.E_DIO_TYPE;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;
import com.ur.urcap.api.domain.undoredo.UndoableChanges;
import javax.swing.DefaultComboBoxModel;
import zimmer.Constants.Strings.English.zimmerProgramNodeStrings;
import javax.swing.JComboBox;




public class ZimmerProgramNodeContribution implements ProgramNodeContribution
{
	
	/**
	 * Default workpiece tolerance for the tool-gripper commands, used only when the installation
	 * data model holds no tolerance of its own; with the default position below it gives a check
	 * range of 9.7 to 10.3.
	 */
	private static double workpiecePositionWindow = 0.3; // mm
	private static double gripperReleaseVoltage = 0.0;
	/**
	 * Default workpiece position, used by the tool-gripper grip, release and position checks and
	 * by getToolGripperPositionIdx whenever the installation data model has no readable position
	 * value.
	 */
	private static double workpiecePositionStandard = 10; // mm
	
	/**
	 * Read once from the system API and handed to every DataModelHandler this class creates, so
	 * all reads and writes of the node's model use the same version-dependent access.
	 */
	private final int softwareMajorVersion;
	/**
	 * Title returned by getTitle. changeNodeName overwrites it, mostly through
	 * changeNameBasedOnProgramNumber, which builds it from the job name, an optional workpiece
	 * number and the selected gripper text.
	 */
	private String nodeTitle;
	/**
	 * Starting title, used until a program number is known and the title is rebuilt from it.
	 */
	public String originalNodeTitle = "Zimmer";

	/**
	 * Source of the undo-redo manager used by every setter and of the installation node
	 * contribution that getInstallation looks up on each call.
	 */
	private final ProgramAPI programAPI;
	/**
	 * Shows error popups for failed data model reads and writes in this class; a failure is
	 * reported and the method either carries on with a default or returns early, nothing is
	 * thrown.
	 */
	private FixedPopupHandler fixedPopupHandler;
	/**
	 * Connects the view's controls to this contribution. Its listeners are removed before the code
	 * changes combo boxes itself, so programmatic changes are not handled as user input, and
	 * re-added at the end of openView.
	 */
	private ButtonLinksProgram buttonLinksProgram;
	/**
	 * Swing view whose command panel holds the gripper and command combo boxes, the settings check
	 * boxes and the timeout field, and whose manual panel holds the grip and release buttons.
	 */
	private final ZimmerProgramNodeView view;
	/**
	 * Per-node data model holding the gripper number and names, program number and name, the
	 * settings bit word, the timeout and the installation scheme the node was created with; each
	 * method wraps it in a fresh DataModelHandler.
	 */
	private final DataModel model;
	
	/**
	 * Job names the first gripper interface supports, refreshed by readInstallation from
	 * getCommandListOfInterface whenever an installation is available.
	 */
	private ArrayList<String> listOfAvailableCommandsGripper1;
	/**
	 * Same list for the second gripper interface, refreshed at the same time; both lists stay
	 * empty while no installation exists.
	 */
	private ArrayList<String> listOfAvailableCommandsGripper2;

	/**
	 * Builds the node with every selector disabled, then fills defaults only for values the data
	 * model does not hold yet. Reopening a saved program therefore keeps its stored gripper,
	 * program and scheme, while a brand-new node gets the installation's scheme, a gripper number
	 * derived from it and the grip job.
	 */
	public ZimmerProgramNodeContribution(ProgramAPIProvider apiProvider, ZimmerProgramNodeView view, DataModel model) {
		// The program API is kept for the whole life of the node because the undo manager and the
		// installation node are fetched through it later.
		this.programAPI = apiProvider.getProgramAPI();
		this.softwareMajorVersion = apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion();
    	this.view = view;
        this.model = model;
        
        // Wraps this node's own model, not the installation's model that
        // getInstallation().getDataModelHandler() returns.
        DataModelHandler dataModelHandler = new DataModelHandler(this.model, this.softwareMajorVersion);
        
        this.fixedPopupHandler = new FixedPopupHandler();
        
        // Created before any listener handling below, because removeActionListeners is called on
        // it a few lines later.
        this.buttonLinksProgram = new ButtonLinksProgram(this.view, this);
        this.nodeTitle = this.originalNodeTitle;
        
        // Start empty so the getters never see null before readInstallation runs.
        this.listOfAvailableCommandsGripper1 = new ArrayList<String>();
    	this.listOfAvailableCommandsGripper2 = new ArrayList<String>();
        
    	// Initial view state -> All buttons initially inactive
    	this.view.command.getGrippers().setEnabled(false);
    	// The command selectors stay off until openView confirms that the stored scheme matches
    	// the installation.
    	this.view.command.getCommands().setEnabled(false);
    	this.view.command.getCommandsAdditionalSettings().setEnabled(false);
    	
    	// Disable Genenral ActionListener to soft buttons
    	buttonLinksProgram.removeActionListeners();
    	
    	// readInstallation also fills the gripper combo box and returns 0 when no installation is
    	// available; a 0 stored here makes checkGripperInstallationScheme report the node as not
    	// defined later.
    	int installationScheme = readInstallation();
    	// Check if the values are already stored in the data model -> if not, set initial
    	// values available in the installation program node installation tree
    	DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isInstallationSchemeNumberSet();
        // A data model error skips the default silently here, unlike openView and generateScript,
        // which show popups for the same failures.
        if (!dataModelHandlerResponse.getError()) {
        	if (!dataModelHandlerResponse.getBoolReturn()) {
        		dataModelHandler.setInstallationSchemeNumber(installationScheme);
        	}
        }
        
        // The gripper default is only written once; a stored value is never replaced on
        // reconstruction.
        dataModelHandlerResponse = dataModelHandler.isGripperNumberSet();
        if (!dataModelHandlerResponse.getError()) {
        	if (!dataModelHandlerResponse.getBoolReturn()) {
        		// Both the 0x100 and 0x001 bits must be set for the default 3, which
        		// generateScript treats as the tool-gripper form of grip, release and the position
        		// checks; any other scheme defaults to 0, the first gripper. Example: 0x105 &
        		// 0x101 = 0x101 gives 3, while 0x001 & 0x101 = 0x001 gives 0.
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

        // A new node gets the grip job as program, workpiece value 1 in the settings word and a
        // title built from the grip job; an existing node only rebuilds its title from the stored
        // number.
        dataModelHandlerResponse = dataModelHandler.isProgramNumberSet();
        if(!dataModelHandlerResponse.getError()) {
        	
            if(dataModelHandlerResponse.getBoolReturn() == false) {
            	dataModelHandler.setProgramNumber(InstallationNode.E_DIO_JOB_TYPE.jobGrip.getEnumIndex());
            	dataModelHandler.setProgramName(InstallationNode.E_DIO_JOB_TYPE.jobGrip.getDioJobName());
            	// 0x100 puts the value 1 into the workpiece field in bits 8..11, since (0x100 &
            	// 0xF00) >> 8 = 1.
            	setProgramSetting(0x1<<8, 0x1<<8, true);
            	changeNameBasedOnProgramNumber(InstallationNode.E_DIO_JOB_TYPE.jobGrip.getDioType());
            }
            else {
            	// For a stored program only the title is rebuilt; the stored number and name are
            	// left as they are.
            	dataModelHandlerResponse = dataModelHandler.getProgramNumber();
            	if(dataModelHandlerResponse.getError() == false) {
            		changeNameBasedOnProgramNumber(dataModelHandlerResponse.getIntegerReturn());
            	}
            }
	    	// Only reached when the program number query itself succeeded; it shows the check
	    	// boxes that apply to the stored program number and syncs them with the settings word.
	    	manageProgramAdditionalSettingsView();
        }
    	
    	getInstallation().getInstallationViewController();
	}
	
	/**
	 * Runs each time the node is shown: re-reads the installation, enables the command boxes when
	 * allowed and, if the stored scheme still matches, refills the command list for the stored
	 * gripper and selects the stored command. Otherwise it shows one of the warning layouts. It
	 * ends by refreshing the motor-on option and the settings layout in every case.
	 */
	@Override
	public void openView() {
		System.out.println(">WS PNC openView start ...");
		// A fresh handler on this node's model; nothing is cached between openView calls.
		DataModelHandler dataModelHandler = new DataModelHandler(this.model, this.softwareMajorVersion);
		// Disable Genenral ActionListener to soft buttons
        buttonLinksProgram.removeActionListeners();
        
        // readInstallation repopulates the gripper combo box, which is why the listeners were
        // removed just before it; events from those changes would otherwise be handled as user
        // input.
        int installationScheme = readInstallation();
        // Commands stay disabled when no installation exists (scheme 0) or when bit 22 is set, the
        // same bit that makes checkGripperInstallationScheme fail.
        if (installationScheme != 0 &&
        	(installationScheme & 0x1<<22) != 0x1<<22) {
        	this.view.command.getCommands().setEnabled(true);
	    	this.view.command.getCommandsAdditionalSettings().setEnabled(true);
        }
               
        // Only a node whose stored scheme equals the installation's current one gets the normal
        // layout and working listeners.
        if (checkGripperInstallationScheme()) {
        	// Case 0 falls through to the default branch of
        	// manageProgramNodeControlsVisualization, which hides the warning and lays out the
        	// settings controls.
        	manageProgramNodeControlsVisualization(0);
        	DataModelHandlerResponse dataModelHandlerResponse;
        	// The stored gripper number decides which interface's command list is offered below.
        	dataModelHandlerResponse = dataModelHandler.getGripperNumber();
        	if (dataModelHandlerResponse.getError()) {
        		String err1 = DataModelHandlerStrings.failedToGetGripperNumber;
        		String err2 = dataModelHandlerResponse.getErrorString();
                String[] text = {err1, err2};
                fixedPopupHandler.errorPopup(text);
        	}
        	else {
        		int selectedGripper = dataModelHandlerResponse.getIntegerReturn();
        		// Gripper numbers 0 and 3 both use the first gripper interface and combo index 0;
        		// 1 uses the second interface and index 1; 2 or any other value leaves a single
        		// empty command entry.
        		switch (selectedGripper) {
	        		case 3:
	        		case 0:
	        			// Replaces the command list and, when change-workpiece jobs exist, the
	        			// workpiece list with what the first interface supports.
	        			syncCommandLisBoxToInterface(this.view.command.getCommands(), this.view.command.getCommandsAdditionalSettings(), getInstallation().getGripperInterfaceGripper1());
	        	    	// Only changes the selection when it differs, which avoids needless
	        	    	// selection events on the gripper box.
	        	    	if (this.view.command.getGrippers().getSelectedIndex() != 0) {
	        	        	this.view.command.getGrippers().setSelectedIndex(0);
	        	    	}
	        			break;
	        		// The second gripper's interface defines the commands offered for gripper
	        		// number 1.
	        		case 1:
	        			syncCommandLisBoxToInterface(this.view.command.getCommands(), this.view.command.getCommandsAdditionalSettings(), getInstallation().getGripperInterfaceGripper2());
	        	    	if (this.view.command.getGrippers().getSelectedIndex() != 1) {
	        	        	this.view.command.getGrippers().setSelectedIndex(1);
	        	    	}
	        			break;
	        		// An empty entry keeps the combo box non-empty so later selection lookups have
	        		// an item to compare against.
	        		case 2:
	        		default:
	        			this.view.command.getCommands().removeAllItems();
	        			this.view.command.getCommands().addItem("");
	        			break;
	        	}
        	}

        	//check stored command or set it
        	dataModelHandlerResponse = dataModelHandler.isProgramNumberSet();
        	// Stays 0 if the number is unset or unreadable; the setProgramNumberName call further
        	// down then stores 0 together with the stored name.
        	int selectedCommandNr = 0;
        	if (dataModelHandlerResponse.getError()) {
        		String err1 = DataModelHandlerStrings.failedToGetIsProgramNumberSetInDataModel;
        		String err2 = dataModelHandlerResponse.getErrorString();
                String[] text = {err1, err2};
                fixedPopupHandler.errorPopup(text);
        	}
        	else {
        		// A stored program number is mapped back to its job name and selected in the
        		// command box.
        		if (dataModelHandlerResponse.getBoolReturn()) {
	        		dataModelHandlerResponse = dataModelHandler.getProgramNumber();
	        		if (dataModelHandlerResponse.getError()) {
	        			String err1 = DataModelHandlerStrings.failedToGetProgramNumber;
	        			String err2 = dataModelHandlerResponse.getErrorString();
	                    String[] text = {err1, err2};
	                    fixedPopupHandler.errorPopup(text);
	        		}
	        		else {
	        			// The number is the enum index used by getSelectedJobName, the same value
	        			// generateScript switches on.
	        			selectedCommandNr = dataModelHandlerResponse.getIntegerReturn();
	        			// Selection errors are only logged so the rest of openView still runs and
	        			// the listeners are restored.
	        			try {
		                	String selectedItem = String.valueOf(this.view.command.getCommands().getSelectedItem());
		                	
		                	// Converts the stored number back to its display name so the combo box
		                	// can select it by item; an unknown number yields the NONE display
		                	// name.
		                	String jobName = getSelectedJobName(selectedCommandNr);
		                	// String.valueOf turns a null selection into the text "null", so an
		                	// empty combo box does not throw here but still triggers
		                	// setSelectedItem.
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
	        	// Rewrites number and name through the undo manager and rebuilds the title;
	        	// skipped when no name is stored in the model.
	        	if (!programName.equals("")){
	        		setProgramNumberName(selectedCommandNr, programName);
	        	}
        	}
        	
        	// and enable general ActionListener again
            buttonLinksProgram.setupActionListeners();
            // Attaches the timeout field's mouse handling with default, minimum and extended
            // limits from InstallationNode. This and setupActionListeners run only when the node
            // is defined, so in the warning layouts the listeners stay removed.
            buttonLinksProgram.setMouseListener(this.view.command.getTimeOutDuration(),
            		InstallationNode.defaultTimeOutTimesForIsInPositionCheck,
            		InstallationNode.minTimeOutTimesForIsInPositionCheck,
            		InstallationNode.extendedTimeOutTimesForIsInPositionCheck);
        }
        else {
        	// A default and please do installation setup view (displayed if there is no installation available)
    		InstallationViewController installationViewController = getInstallation().getInstallationViewController();
    		// The three warning layouts are: 4096 when no installation exists, 5 when bit 22 is
    		// set in the installation scheme, and 16384 when the stored scheme simply differs from
    		// the installation's.
    		boolean installationAvailable = installationViewController.isDataModelInstallationAvailable();
    		// With no installation at all the node cannot know any gripper, so the
    		// request-installation layout is shown.
    		if (!installationAvailable) {
    			// set control visualization to case 4096
            	manageProgramNodeControlsVisualization(4096);
    		}
    		else {// No gripper found under installation scheme
    			// Bit 22 set makes checkGripperInstallationScheme fail even when both schemes are
    			// equal, so this branch shows its own warning instead of the mismatch one.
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
        // Runs in every path and may write bit 3 of the settings word: it clears the bit when
        // motor-on jobs are missing from the current command list.
        manageMotorOnAdditionalSetting(); // disable or enable additional settings for MotorOn sequence        
        // Called again after the layout so the check boxes reflect any settings bits just changed
        // by the motor-on handling.
        manageProgramAdditionalSettingsView();
        System.out.println(">WS PNC openView end ...");
	}

	/**
	 * Only detaches the listeners; nothing is saved here because every user change is written to
	 * the data model as it happens.
	 */
	@Override
	public void closeView() {
		System.out.println(">WS PNC closeView start ...");
		// Disable Genenral ActionListener to soft buttons
        buttonLinksProgram.removeActionListeners();
		System.out.println(">WS PNC closeView end ...");
	}	

	/**
	 * Returns whatever changeNodeName last stored; before any program is chosen this is the
	 * default starting title.
	 */
	public String getTitle()
	{        
		return nodeTitle;

	}    
	
	/**
	 * The node counts as defined exactly when checkGripperInstallationScheme passes, so the
	 * platform treats a node with a mismatched or missing installation as undefined.
	 */
	@Override
	public boolean isDefined() {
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
	 * True only if the scheme stored in the node is nonzero, equals the installation's current
	 * scheme and has bit 22 clear. Example: stored 0x105 with installation 0x105 gives true;
	 * stored 0x105 with installation 0x101, or with no installation so the scheme stays 0, gives
	 * false.
	 */
	private boolean checkGripperInstallationScheme() {
		
		DataModelHandler dataModelHandler = new DataModelHandler(this.model, this.softwareMajorVersion);
		
		// Both start at 0 so any failed read makes the comparison below fail rather than pass.
		int programInstallationScheme = 0;
		int installationScheme = 0;
		
		// Compare the installation scheme stored in the program node with the one in the installation tree
		DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isInstallationSchemeNumberSet();
        // Errors leave programInstallationScheme at 0, which the nonzero test below rejects.
        if (!dataModelHandlerResponse.getError()) {
        	if (dataModelHandlerResponse.getBoolReturn()) {
        		dataModelHandlerResponse = dataModelHandler.getInstallationSchemeNumber();
        		if (!dataModelHandlerResponse.getError()) {
        			programInstallationScheme = dataModelHandlerResponse.getIntegerReturn();
        		}
        	}
        }            
        
        // The installation side is read through the view controller, the same source
        // readInstallation uses.
        InstallationViewController installationViewController = getInstallation().getInstallationViewController();
        boolean installationAvailable = installationViewController.isDataModelInstallationAvailable();
        if (installationAvailable) {
        	installationScheme = installationViewController.getDataModelInstallationScheme();
        }
        
        // The nonzero test keeps two empty schemes from matching each other.
        if (((programInstallationScheme == installationScheme) && (programInstallationScheme != 0)) &&
        	((installationScheme & 0x1<<22) != 0x1<<22)) {
        	return true;
        }
        else {
        	return false;
        }
	}
	
	/**
	 * Appends this node's script lines to the writer. It reads gripper number, program number, the
	 * settings word and the timeout from the node's data model, decodes the settings bits, then
	 * picks a generator by program number. A missing gripper or program number, or a failed read
	 * of either, writes nothing at all.
	 */
	public void generateScript(ScriptWriter writer) {
        
        DataModelHandler dataModelHandler = new DataModelHandler(this.model, this.softwareMajorVersion);
        
        // Error cases show a popup and return before any line is written, so the generated program
        // simply lacks this node's commands.
        DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isGripperNumberSet();
        if(dataModelHandlerResponse.getError()) {
            String err1 = DataModelHandlerStrings.failedToGetIsGripperNumberSetInDataModel;
            String err2 = dataModelHandlerResponse.getErrorString();
            String[] text = {err1, err2};
            fixedPopupHandler.errorPopup(text);
            return;
        }
        
        // An unset gripper number is not an error; the node just contributes nothing.
        if(dataModelHandlerResponse.getBoolReturn() == false) {
            return;
        }
        
        // 0 and 3 select the first gripper interface further down, 1 and other values the second,
        // and 3 also selects the tool forms of grip, release and the position checks.
        dataModelHandlerResponse = dataModelHandler.getGripperNumber();
        if(dataModelHandlerResponse.getError()) {
            String err1 = DataModelHandlerStrings.failedToGetGripperNumber;
            String err2 = dataModelHandlerResponse.getErrorString();
            String[] text = {err1, err2};
            fixedPopupHandler.errorPopup(text);
            return;
        }
        int gripperNumber = dataModelHandlerResponse.getIntegerReturn();
        
        // Program number and gripper number must both exist before any generator can be chosen.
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
        
        // The program number is the job's enum index, the same value setProgramNumber stores from
        // the command box.
        dataModelHandlerResponse = dataModelHandler.getProgramNumber();
        if(dataModelHandlerResponse.getError()) {
            String err1 = DataModelHandlerStrings.failedToGetProgramNumber;
            String err2 = dataModelHandlerResponse.getErrorString();
            String[] text = {err1, err2};
            fixedPopupHandler.errorPopup(text);
            return;
        }
        
        // Stays empty for program numbers without a case, so the final loop then writes nothing.
        ArrayList<String> commands = new ArrayList<String>();
        int programNumber = dataModelHandlerResponse.getIntegerReturn();
        
        // A failed query for the settings word only shows a popup; generation continues.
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

        // Settings word layout: bit 0 update flag only, bit 1 timeout, bit 3 motor on, bit 4
        // blocking, bits 8..11 workpiece number. Example: 0x31A decodes to timeout, motor on and
        // blocking set, update flag only clear and workpiece 3.
        int additionalSettings = dataModelHandlerResponse.getIntegerReturn();
        // Seconds; falls back to InstallationNode.defaultTimeOutTimesForIsInPositionCheck when the
        // node has no stored timeout.
        double timeoutSettings = this.getTimeoutSettingsFromDataModel();
        boolean updateFlagOnly = false; // true if is performed checking only the first time
		boolean enableTimeOut = false; // true if only a limited time is wished for the isSomethingFunction
		boolean enableMotorOnCommand = false; // true if motorOn (see generateGripCommand(), e.g.) will be activated
		boolean enableBlockingProgram = false; // true if wanted the call behaves blocking, else not blocking (!!!only for grip and release!!!)
		// Set to true here and never changed, so every check generated from this method asks for a
		// blocking popup on timeout, except isError, which passes false itself.
		boolean enableBlockingProgramIfTimeoutError = true; // true if wanted a blocking popup if isSomething Function received a timeout, else only warning (for isSomething)
		// 0 means no workpiece bits are set; it is only passed on by the change-workpiece and
		// is-changed cases.
		int workpieceNumber = 0; // default or workpiece standard workpiece selection
        
        // Check if > updateFlagOnly is set for the command
	    if((additionalSettings & 0x1<<0) == (0x1<<0)) {
	    	// With this bit the generated check reads the state once instead of waiting for it.
	    	updateFlagOnly = true;
	    }
        // Check if > enableTimeOut is set for the command
	    if((additionalSettings & 0x1<<1) == (0x1<<1)) {
	    	// Enables the limit of timeoutSettings seconds on generated wait loops.
	    	enableTimeOut = true;
	    }
	    // Check if > workpieceNumber is selected together with the command
	    if((additionalSettings & 0xF<<8) > 0x0){
	    	// Masks bits 8..11 and shifts them down: 0x300 gives 3, and the result ranges from 0
	    	// to 15.
	    	workpieceNumber = (additionalSettings & 0xF<<8)>>8;
	    }
	    // Check if > enableMotorOn is set for the command grip() / release()
	    if((additionalSettings & 0x1<<3) == (0x1<<3)) {
	    	// Only grip and release use this flag, to switch the motor on first when it is off.
	    	enableMotorOnCommand = true;
	    }
	    // Check if > enableBlockingProgram is set for the command grip() / release()
	    if((additionalSettings & 0x1<<4) == (0x1<<4)) {
	    	// Makes commands wait for their feedback signal after being sent.
	    	enableBlockingProgram = true;
	    }    	
        // Finally build the commands by corresponding selection
        switch (programNumber){
            case 1: // "release"
            	// The tool form works from analog position flags, while gripper numbers 0, 1 and
            	// others use digital or serial commands.
            	if (gripperNumber == 3) {
            		// Tool command
            		commands = generateReleaseCommandoTool(updateFlagOnly, enableTimeOut, enableBlockingProgram, timeoutSettings);
            	}
            	else { // Gripper1 ...or Gripper2
            		// The flag order differs from the tool form: blocking comes before timeout
            		// here.
            		commands = this.generateReleaseCommando(gripperNumber, enableBlockingProgram, enableTimeOut, enableMotorOnCommand, enableBlockingProgramIfTimeoutError, timeoutSettings);
            	}
                break;
            case 2: // "grip"
            	if (gripperNumber == 3) {
            		// Tool command
            		commands = generateGripCommandoTool(updateFlagOnly, enableTimeOut, enableBlockingProgram, timeoutSettings);
            	}
            	else { // Gripper1 ...or Gripper2
            		// Grip takes the same argument set as release, so both can be switched between
            		// the digital and the serial path in the same way.
            		commands = this.generateGripCommando(gripperNumber, enableBlockingProgram, enableTimeOut, enableMotorOnCommand, enableBlockingProgramIfTimeoutError, timeoutSettings);
            	}
                break;
            case 3: // "reset"
            	// Reset has no options; it always emits the full clear-and-pulse sequence or one
            	// serial command.
            	commands = this.generateResetCommando(gripperNumber);
            	break;
            case 4: // "motor ON"
            	// Motor on ignores the stored motor-on bit and uses blocking and timeout only.
            	commands = this.generateMotorOnCommando(gripperNumber, enableBlockingProgram, enableTimeOut, enableBlockingProgramIfTimeoutError, timeoutSettings);
                break;
            case 5: // "homing"
            	// Homing passes InstallationNode.extendedTimeOutTimesForIsInPositionCheck instead
            	// of the stored timeout, and so does isHomingOk below.
            	commands = this.generateHomingCommando(gripperNumber, enableBlockingProgram, enableTimeOut, enableBlockingProgramIfTimeoutError, InstallationNode.extendedTimeOutTimesForIsInPositionCheck);
                break;
            case 14: // "errorWarnOn"
            	// The error-warning switch commands take only the gripper number; settings bits
            	// play no part.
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
            		// isError always reads once (update flag only true) with no timeout and no
            		// blocking popup, whatever the settings word holds.
            		commands = this.generateIsErrorCommando(gripperNumber, true, false, timeoutSettings, false, false, 0);            		
                break;
            case 105: // "isMotorOn"
            		commands = this.generateIsMotorOnCommando(gripperNumber, updateFlagOnly, enableTimeOut, timeoutSettings, enableBlockingProgramIfTimeoutError, false, 0);
                break;
            case 106: // "isHomingOk"
        		// Like homing, the check uses the extended timeout rather than the stored one.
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
            	// Motor off uses the shorter argument list without motor on, the same as motor on.
            	commands = this.generateMotorOffCommando(gripperNumber, enableBlockingProgram, enableTimeOut, enableBlockingProgramIfTimeoutError, timeoutSettings);
            	break;
            case 206:
            	// Change workpiece passes the workpiece number decoded from bits 8..11.
            	commands = this.generateChangeWpCommando(gripperNumber, workpieceNumber, enableBlockingProgram, enableTimeOut, enableBlockingProgramIfTimeoutError, timeoutSettings);
            	break;
            case 209: // "isGripperWPChanged"
        		// The is-changed check compares against the same decoded workpiece number, so a
        		// check and a change in one program agree when both store the same bits.
        		commands = this.generateIsWpChangedCommando(gripperNumber, workpieceNumber, updateFlagOnly, enableTimeOut, timeoutSettings, enableBlockingProgramIfTimeoutError);
        		break;
            case 210:
            	commands = this.generateMatchStartChangeCommando(gripperNumber, enableBlockingProgram, enableTimeOut, enableBlockingProgramIfTimeoutError, timeoutSettings);
            	break;
            case 211: /* Uses a fixed timeout value instead of the configured one */
            	commands = this.generateIsMatchChangeDoneCommando(gripperNumber, updateFlagOnly, enableTimeOut, 20.0, enableBlockingProgramIfTimeoutError, false, 0);
            	break;
            default:
                break;
        }

        // Each entry is appended as one writer line; several entries already end in "\n", and some
        // generators can add empty strings when no matching output is configured.
        for (int i=0; i<commands.size();i++){
            writer.appendLine(commands.get(i));
        }
    }
	
	
	/**
	 * Builds one False-setting line for every configured output whose type matches a command in
	 * the list, in list order; types with no matching output add nothing. An empty result means
	 * none of the listed outputs is configured. Gripper numbers 0 and 3 read the first interface
	 * and all others the second.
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
        	// The outer loop runs over commands, so the lines follow the order of commandList, not
        	// the order of the interface's outputs.
        	commandDioType = commandList.get(j).getDioType();
        	// Null slots in Outputs are unassigned outputs and are skipped.
        	for (int i = 0; i < gripperInterface.Outputs.length; i++){
            	if (gripperInterface.Outputs[i] != null){
            		outputType = gripperInterface.Outputs[i].getType().getDioType();
            		outputAddress = gripperInterface.Outputs[i].addr.ioAdress;
            		if (commandDioType == outputType){
            			// An output whose address has no bits in its low three bytes yields an
            			// empty string, which is still added.
            			stringArrayList.add(getScriptCommandForSetOutput(outputAddress, false));
            		}
            	}
            }
        }
        
        return stringArrayList;
	}
	
	/**
	 * Turns a packed output address into a URScript set call. Bits 0..7 select a standard output,
	 * 8..15 a configurable one and 16..23 a tool output, each as a one-hot mask, and the lowest
	 * nonzero byte wins. Example: 0x000400 has only the configurable byte 0x04 and gives
	 * "set_configurable_digital_out(2, True)\n"; an address of 0 gives "".
	 */
	private String getScriptCommandForSetOutput(int outputAddress, boolean outputSet) {
		
		String scriptCommand = "";
		String scriptCommandValue = "False";
		
		if (outputSet) {
			scriptCommandValue = "True";
		}
		
		// Each byte is tested separately, so an address is expected to carry its bit in exactly
		// one of them.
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
	 * Maps a one-hot byte to its bit index: 1 gives 0, and so on up to 128, which gives 7. Any
	 * value with no bit or several bits set, such as 3, falls to the default and gives port 0.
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


  /**
   * Tool-gripper grip: one Z_Grip_ToolGripper call with the direction and, when blocking, a wait
   * for the movement to end with the optional timeout, followed by a position flag update that
   * uses the installation's workpiece position and tolerance. The grip direction is read for
   * gripper index 4.
   */
  private java.util.ArrayList<String> generateGripCommandoTool(boolean updateFlagOnly, boolean enableTimeOut, boolean enableBlockingProgram, double timeOutTime)
  {
    ArrayList<String> stringArrayList = new ArrayList<String>();
    
    // Only a mode of exactly 2 yields grip_inside at the check below; an unset or unreadable mode
    // keeps this starting value.
    int grippingDirectionInsideFlag = InstallationNodeSelectionConstants.gripDirectionNotSet; //grip outside standard
    if(isGripDirectionModeSet(4)) 
    {
      grippingDirectionInsideFlag = getGripDirectionMode(4);
    }
    
    
    // Both values start from the class defaults and are replaced only by readable installation
    // values.
    double workpiecePosition = workpiecePositionStandard;
    double workpiecePositionTolerance = workpiecePositionWindow;
    
    DataModelHandler installationNodeDataModelHandler = getInstallation().getDataModelHandler();
    DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse;
    
    //Get Workpiece Position Setting for the fixed position of a Workpiece
    dataModelHandlerResponse = installationNodeDataModelHandler.isWorkpiecePositionSet();
    // A value is used only when it is both set and readable; otherwise the static default stays.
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
    
    // The direction string is passed both to the grip call and to the flag update, so both use the
    // same setting.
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
    // The direction is wrapped in escaped double quotes so the script receives a string literal.
    stringArrayList.add("  Z_Grip_ToolGripper(\"" + tool_gripping_dir + "\")");
    
    // Without blocking, only the grip call is emitted and the program continues at once.
    if(enableBlockingProgram)
    {
      String strEnableTimeout = "False";
      if(enableTimeOut)
      {
         strEnableTimeout = "True";
      }
      // timeOutTime is printed with Java's double formatting, so 5 appears as "5.0" in the script.
      stringArrayList.add("  Z_WaitForMovementEnds(" + strEnableTimeout + ", " + timeOutTime + ")");
      // Refreshes the position flags after the movement so later state checks read current values.
      stringArrayList.add("  Z_GetPositionFlags_ToolGripper("+ workpiecePosition + ", " + workpiecePositionTolerance + ", \"" + tool_gripping_dir + "\")");
    }
    
    return stringArrayList;
  }
  
  /**
   * Single-type variant: returns the False-setting line of the last matching output, or "" if none
   * matches; callers add the result even when it is empty.
   */
  private String generateResetCmdValues(InstallationNode.E_DIO_TYPE setCommand, int gripperNr)
	{
		String commandString="";
		GripperInterface gripperInterface;
		// 0 and 3 read the first interface, the same mapping getGripperInterfaceOfGripperNr uses.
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
				// A later match overwrites an earlier one, so with duplicate output types the last
				// one counts.
				if(commandDioType == outputType)
				{
					commandString = getScriptCommandForSetOutput(outputAddress, false);
				}
			}
		}
		
		return commandString;
	}

  /**
   * Searches Outputs, not Inputs, and returns a read of that output's current state; the last
   * match wins and "" means no match.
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
   * Like the single-type reset variant but writes True, producing the line that actually triggers
   * a command output.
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
					// As in the reset variant, only the last output of the type produces a line.
					commandString = getScriptCommandForSetOutput(outputAddress, true);
				}
			}
		}
    return commandString;
  }
  
  /**
   * Searches Inputs and returns a get_*_digital_in read for the last input of the given status
   * type, or "" when there is none.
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
   * Returns the packed address of the last input with the given status type, or 0 when none is
   * configured; several callers test this 0 to decide whether a status input exists.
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
   * Output counterpart of getStatDioAddress, returning 0 when no output of the type is configured.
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
  
  /**
   * Same byte split and precedence as getScriptCommandForSetOutput, but produces a read of a
   * standard, configurable or tool digital input; an address of 0 gives "".
   */
  private String getScriptCommandForGetInput(int dioAddress)
  {
    String scriptCommand = "";
    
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

  /**
   * Reads an output's state back instead of an input, with the same byte layout and the same ""
   * result for address 0.
   */
  private String getScriptCommandForGetOutput(int dioAddress)
  {
    String scriptCommand = "";
    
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
   * Release counterpart of generateGripCommandoTool; only the first script call differs, while the
   * wait and the position flag update are the same.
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
    // Release uses the same direction string, so inside and outside gripping are mirrored by the
    // script rather than here.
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
   * Builds the grip sequence for gripper 1 or 2. With digital I/O it clears the release, reset and
   * homing outputs, waits, optionally makes sure the motor is on, waits again, sets the grip
   * output and, when blocking, waits for the is-gripped input. With a serial control scenario it
   * emits the same steps as socket calls instead.
   */
  private ArrayList<String> generateGripCommando(int gripperNr, boolean enableBlockingProgram, boolean enableTimeOutForCommand, boolean enableMotorOnCommand, boolean blockingIfTimeoutError, double timeoutSettings)
  {
    boolean useSerialSCM = false;
    // Converted from milliseconds to seconds because the script's sleep takes seconds.
    double delayTime = InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs * 0.001; //in seconds
    double delayTimeOffOn = InstallationNode.defaultDelayTimeBetwMotorOffMotorOnInMillisecs * 0.001; //in seconds
    
    // These opposing outputs are driven False first, so only the grip output is active once it is
    // set.
    ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(InstallationNode.E_DIO_TYPE.cmdRelease,
                                                                                                                        InstallationNode.E_DIO_TYPE.cmdReset,
                                                                                                                        InstallationNode.E_DIO_TYPE.cmdHoming)
                                                                                                          );
    
    //Create a popup text for this DIO job
    String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
    // Job name reused as the serial command name and as the result variable stem.
    String jobName = InstallationNode.E_DIO_JOB_TYPE.jobGrip.getDioJobName();
    
    // The control scenario of this interface decides between the digital path and the serial path
    // below.
    GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
    useSerialSCM = isSerialScmInUse(gripperInterface);
    
    
    ArrayList<String> listResetCmdValues = generateResetCmdValues(resetCommandsList, gripperNr);
    String stringSetCmdValues = generateSetCmdValues(InstallationNode.E_DIO_TYPE.cmdGrip, gripperNr);
    // Address of the grip output, handed to the is-gripped check together with
    // enableResetCmdOutput true, so the check function receives which output to reset.
    int resetCmdAddress = getCommandDioAddress(InstallationNode.E_DIO_TYPE.cmdGrip, gripperNr);
    
    //DIO isMotorOn results
    String varNameIsMotorOnResult = InstallationNode.E_DIO_JOB_TYPE.jobIsMotorOn.getDioJobName();
		String jobNameSuffix = "";
		if((gripperNr == 0)||(gripperNr == 3))
		{
			// Result variable written by the is-motor-on check: the job name plus "1_Result" or
			// "2_Result". The generated if statement tests it.
			varNameIsMotorOnResult = varNameIsMotorOnResult + "1_Result";
		}
		else
		{
			varNameIsMotorOnResult = varNameIsMotorOnResult + "2_Result";
		}
    // Empty when no motor on/off output exists on the digital path, which skips the motor-on block
    // below.
    ArrayList<String> listMotorOnCmdValues = generateMotorOnCommando(gripperNr);
    
    // The digital path reuses the list of clear lines and appends to it, so the clear lines always
    // come first.
    if(useSerialSCM == false)
    {
      //After reset a delay is needed
      listResetCmdValues.add("  sleep("+Double.toString(delayTime)+")\n");
      
      //Grip Motor On Settings:
      if((enableMotorOnCommand)&&(!listMotorOnCmdValues.isEmpty()))
      {
        // The first check reads the motor state once (update flag only, no timeout), so the
        // following if can decide whether motor on is needed.
        listResetCmdValues.addAll(generateIsMotorOnCommando(gripperNr,
                                              true, false,
                                              timeoutSettings, true,
                                              false, 0));
        // Opens a script block closed by the "  end" line below. The motor-on lines and a second
        // check, which waits with timeout for the motor-on feedback, run only when the first read
        // found the motor off.
        listResetCmdValues.add("  if ("+varNameIsMotorOnResult + " == False):");

        listResetCmdValues.addAll(listMotorOnCmdValues);

        //Second check if the Gripper Motor is On
        listResetCmdValues.addAll(generateIsMotorOnCommando(gripperNr,
                                              false, true,
                                              timeoutSettings, true,
                                              false, 0));

        // Closes the if block opened above; without it the script would not parse.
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
        // The is-gripped wait uses the caller's timeout choice but never update flag only, so it
        // loops until the input reports gripped or the timeout expires.
        listResetCmdValues.addAll(generateIsGrippedCommando(gripperNr,
                                              false, enableTimeOutForCommand,
                                              timeoutSettings, blockingIfTimeoutError,
                                              true, resetCmdAddress));
      }
      // Returns the clear lines plus everything appended to them.
      return listResetCmdValues;
    }
    else
    {
      ArrayList<String> stringArrayList = new ArrayList<String>();
            
      //new implementation with serial scm
      int param4 = (int)(timeoutSettings * 1000.0);
      
      // param4 carries the timeout in milliseconds, e.g. 2.5 s gives 2500. In the motor-on block
      // the first is-motor-on call passes 1 (update flag only) and the second passes 2 (timeout)
      // with param4.
      if(enableMotorOnCommand)
      {
        String jobNameMotorOn = InstallationNode.E_DIO_JOB_TYPE.jobMotorOn.getDioJobName();
        String jobNameIsMotorOn = InstallationNode.E_DIO_JOB_TYPE.jobIsMotorOn.getDioJobName();
        
        //Grip Motor On Settings:
        stringArrayList.addAll(generateCommandoForSerialSCM(gripperNr, "serialScm_" + jobNameIsMotorOn + "_v2", 1, -1, jobNameIsMotorOn, popupText, -1, ""));
        // Tests the result variable written by the preceding socket call, the same name the
        // digital path uses.
        stringArrayList.add("  if ("+varNameIsMotorOnResult + " == False):");
        stringArrayList.addAll(generateCommandoForSerialSCM(gripperNr, "serialScm_" + jobNameMotorOn + "_v2", -1, -1, jobNameMotorOn, popupText, -1, ""));
        //Second check if the Gripper Motor is On
        stringArrayList.addAll(generateCommandoForSerialSCM(gripperNr, "serialScm_" + jobNameIsMotorOn + "_v2", 2, -1, jobNameIsMotorOn, popupText, param4, ""));
        stringArrayList.add("  end");
      }
      
      // The grip command itself has no flags or timeout; -1 stands for each unused parameter.
      stringArrayList.addAll(generateCommandoForSerialSCM(gripperNr, "serialScm_" + jobName + "_v2", -1, -1, jobName, popupText, -1, ""));
      
      String jobNameGripped = InstallationNode.E_DIO_JOB_TYPE.jobIsGripped.getDioJobName();
      if(enableBlockingProgram)
      {
        // With timeout, the is-gripped check gets flag 2 and the millisecond timeout; without it,
        // the check waits with no flags.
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
   * Release counterpart of generateGripCommando. It clears grip instead of release, waits for
   * is-released without passing a reset output and, on the serial path with timeout, uses the
   * patched-wait socket wrapper.
   */
  private ArrayList<String> generateReleaseCommando(int gripperNr, boolean enableBlockingProgram, boolean enableTimeOutForCommand, boolean enableMotorOnCommand, boolean blockingIfTimeoutError, double timeoutSettings)
  {
    boolean useSerialSCM = false;
    double delayTime = InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs * 0.001; //in seconds
    double delayTimeOffOn = InstallationNode.defaultDelayTimeBetwMotorOffMotorOnInMillisecs * 0.001; //in seconds
    
    // Grip, reset and homing outputs are cleared so that only release is active.
    ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(InstallationNode.E_DIO_TYPE.cmdGrip,
                                                                                                                        InstallationNode.E_DIO_TYPE.cmdReset,
                                                                                                                        InstallationNode.E_DIO_TYPE.cmdHoming)
                                                                                                          );
    
    //Create a popup text for this DIO job
    String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
    String jobName = InstallationNode.E_DIO_JOB_TYPE.jobRelease.getDioJobName();
    
    GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
    useSerialSCM = isSerialScmInUse(gripperInterface);
    
    
    // As in grip, the clear lines form the start of the returned digital list.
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
    // Same motor-on lines as grip, so both commands switch the motor on in the same way.
    ArrayList<String> listMotorOnCmdValues = generateMotorOnCommando(gripperNr);
    
    if(useSerialSCM == false)
    {
      //After reset a delay is needed
      listResetCmdValues.add("  sleep("+Double.toString(delayTime)+")\n");
      
      //Grip Motor On Settings:
      if((enableMotorOnCommand)&&(!listMotorOnCmdValues.isEmpty()))
      {
        // The first read is a single check so the script can branch on the motor state.
        listResetCmdValues.addAll(generateIsMotorOnCommando(gripperNr,
                                              true, false,
                                              timeoutSettings, true,
                                              false, 0));
        // Opens the block that switches the motor on only when it was found off; closed by the "
        // end" line below.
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
        // Passes false and 0, so the check is told not to reset any output.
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
      
      // The serial motor-on block mirrors the grip one.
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
      
      // The release command itself is sent without flags or timeout.
      stringArrayList.addAll(generateCommandoForSerialSCM(gripperNr, "serialScm_" + jobName + "_v2", -1, -1, jobName, popupText, -1, ""));
      
      String jobNameReleased = InstallationNode.E_DIO_JOB_TYPE.jobIsReleased.getDioJobName();
      if(enableBlockingProgram)
      {
        if(enableTimeOutForCommand)
        {
          // With timeout, the release wait goes through generatePatchedWaitCommandoForSerialSCM
          // with flag 1 and the millisecond value, which becomes a Z_WaitInLoopPatched call with
          // param4/100 rounds.
          stringArrayList.addAll(generatePatchedWaitCommandoForSerialSCM(gripperNr, "serialScm_" + jobNameReleased + "_v2", 1, -1, jobNameReleased, popupText, param4, ""));
        }
        else
        {
          // Without timeout, the standard wrapper waits with no flags.
          stringArrayList.addAll(generateCommandoForSerialSCM(gripperNr, "serialScm_" + jobNameReleased + "_v2", -1, -1, jobNameReleased, popupText, -1, ""));
        }
      }

      return stringArrayList;
    }
  }


    /**
     * Digital path: clears the release, grip, homing and reset outputs, waits, then pulses the
     * reset output True and back to False with a sleep on each side. Serial path: one socket
     * command with no parameters.
     */
    private ArrayList<String> generateResetCommando(int gripperNr) {
        boolean useSerialSCM = false;
        double delayTime = ((double)InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs)*0.001;
        // Pulse width and settle time after the pulse, converted from milliseconds to seconds.
        double delayTimeOnOff =((double)InstallationNode.defaultDelayTimeBetwResetOnResetOffInMillisecs)*0.001;

        ArrayList<E_DIO_TYPE> resetCommandsList = new ArrayList<>(Arrays.asList(
                E_DIO_TYPE.cmdRelease,
                E_DIO_TYPE.cmdGrip,
                E_DIO_TYPE.cmdHoming,
                E_DIO_TYPE.cmdReset
        ));

        String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
        String jobName = E_DIO_JOB_TYPE.jobReset.getDioJobName();

        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
        useSerialSCM = isSerialScmInUse(gripperInterface);

        // Includes the reset output itself, so the pulse always starts from False.
        ArrayList<String> listResetCmdValues = generateResetCmdValues(resetCommandsList, gripperNr);

        String stringSetCmdValues = generateSetCmdValues(E_DIO_TYPE.cmdReset, gripperNr);
        // Separate False line for the same reset output, used to end the pulse.
        String stringResetCmdValue  = generateResetCmdValues(E_DIO_TYPE.cmdReset, gripperNr);

        ArrayList<String> stringArrayList;
        if(!useSerialSCM) {
            stringArrayList = listResetCmdValues;
            // Gives the cleared outputs time to settle before the reset is raised.
            stringArrayList.add("  sleep(" + Double.toString(delayTime) + ")\n");
            stringArrayList.add(stringSetCmdValues);
            stringArrayList.add("  sleep(" + Double.toString(delayTimeOnOff) + ")\n");
            // Drops the reset output again so the next command can pulse it anew.
            stringArrayList.add(stringResetCmdValue);
            stringArrayList.add("  sleep(" + Double.toString(delayTimeOnOff) + ")\n");
        }
        else  //SerialScm
        {
            stringArrayList= generateCommandoForSerialSCM(gripperNr,
                    "serialScm_" + jobName + "_v2",
                    -1,
                    -1,
                    jobName,
                    popupText, -1,
                    "");
        }

        return  stringArrayList;
    }

    /**
     * Homing without waiting: clears the release, grip, reset and motor on/off outputs, waits and
     * sets the homing output; the serial path sends one socket command.
     */
    private ArrayList<String> generateHomingCommando(int gripperNr) {
        boolean useSerialSCM = false;
        double delayTime = ((double)InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs)*0.001;
        double delayTimeOffOn =((double)InstallationNode.defaultDelayTimeBetwMotorOffMotorOnInMillisecs)*0.001;

        ArrayList<E_DIO_TYPE> resetCommandsList = new ArrayList<>(Arrays.asList(
                E_DIO_TYPE.cmdRelease,
                E_DIO_TYPE.cmdGrip,
                E_DIO_TYPE.cmdReset,
                E_DIO_TYPE.cmdMotorOnOff
        ));

        String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
        String jobName = E_DIO_JOB_TYPE.jobHoming.getDioJobName();

        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
        useSerialSCM = isSerialScmInUse(gripperInterface);

        ArrayList<String> listResetCmdValues = generateResetCmdValues(resetCommandsList, gripperNr);

        String stringSetCmdValues = generateSetCmdValues(E_DIO_TYPE.cmdHoming, gripperNr);

        ArrayList<String> stringArrayList;
        if(!useSerialSCM) {
            stringArrayList = listResetCmdValues;
            stringArrayList.add("  sleep(" + Double.toString(delayTime) + ")\n");
            stringArrayList.add(stringSetCmdValues);
        }
        else  //SerialScm
        {
            stringArrayList= generateCommandoForSerialSCM(gripperNr,
                                                           "serialScm_" + jobName + "_v2",
                                                           -1,
                                                                   -1,
                                                                   jobName,
                                                                   popupText, -1,
                                                                   "");
        }

        return  stringArrayList;
    }


    /**
     * Homing with an optional wait. When blocking it sleeps 1 s, then waits for homing OK and
     * resets the gripper. If the gripper has an error input but no homing OK input, it instead
     * waits until the error input is False, then resets and switches the motor off with a
     * blocking, timed check.
     */
    private ArrayList<String> generateHomingCommando(int gripperNr, boolean enableBlockingProgram,
                                                       boolean enableTimeOutForCommand,
                                                       boolean blockingIfTimeoutError,
                                                       double timeoutSettings) {
        boolean useSerialSCM = false;
        double delayTime = ((double)InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs)*0.001;
        double delayTimeOffOn =((double)InstallationNode.defaultDelayTimeBetwMotorOffMotorOnInMillisecs)*0.001;

        ArrayList<E_DIO_TYPE> resetCommandsList = new ArrayList<>(Arrays.asList(
                E_DIO_TYPE.cmdRelease,
                E_DIO_TYPE.cmdGrip,
                E_DIO_TYPE.cmdReset,
                E_DIO_TYPE.cmdMotorOnOff
        ));

        String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
        String jobName =  E_DIO_JOB_TYPE.jobHoming.getDioJobName();

        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
        useSerialSCM = isSerialScmInUse(gripperInterface);

        ArrayList<String> listResetCmdValues = generateResetCmdValues(resetCommandsList, gripperNr);

        String stringSetCmdValues = generateSetCmdValues(E_DIO_TYPE.cmdHoming, gripperNr);

        // 0 here means the gripper has no homing OK input configured.
        int statDioAddress = getStatDioAddress(E_DIO_TYPE.statHomingOK, gripperNr);

        int statErrorDioAddress = getStatDioAddress(E_DIO_TYPE.statError, gripperNr);

        ArrayList<String> stringArrayList;
        if(!useSerialSCM) {
            stringArrayList = listResetCmdValues;
            stringArrayList.add("  sleep(" + Double.toString(delayTime) + ")\n");
            stringArrayList.add(stringSetCmdValues);

            if(enableBlockingProgram) {
                // Example: homing input absent (0) and error input present (nonzero) takes the
                // else branch; with a homing input, or with no error input, the homing OK wait is
                // used.
                if(statErrorDioAddress <= 0 || statDioAddress != 0) {
                    // The 1 s pause comes before any status is read.
                    stringArrayList.add("  sleep(1)\n");
                    stringArrayList.addAll(generateIsHomingOkCommando(gripperNr, false, enableTimeOutForCommand, timeoutSettings, blockingIfTimeoutError, false, 0));
                    // A reset after homing is appended in both branches.
                    stringArrayList.addAll(generateResetCommando(gripperNr));
                }
                else  //no homing status input, wait for error state instead
                {
                    stringArrayList.add("  sleep(1)\n");
                    stringArrayList.addAll(generateIsNotErrorCommando(gripperNr, false, enableTimeOutForCommand, timeoutSettings, blockingIfTimeoutError, false, 0));
                    stringArrayList.add("  sleep(0.1)\n");
                    stringArrayList.addAll(generateResetCommando(gripperNr));
                    // Motor off here always blocks, with timeout and a blocking popup, and uses
                    // the caller's timeout.
                    stringArrayList.addAll(generateMotorOffCommando(gripperNr, true, true, true, timeoutSettings));
                }
            }
        }
        else  //SerialScm
        {
            // The serial path always waits for homing OK when blocking; it has no error-input
            // alternative.
            stringArrayList= generateCommandoForSerialSCM(gripperNr, "serialScm_" + jobName + "_v2", -1, -1, jobName, popupText, -1, "");
            if(enableBlockingProgram) {
                stringArrayList.add("  sleep(1)\n");
                stringArrayList.addAll(generateIsHomingOkCommando(gripperNr, false, enableTimeOutForCommand, timeoutSettings, blockingIfTimeoutError, false, 0));
                stringArrayList.addAll(generateResetCommando(gripperNr));
            }
        }

        return  stringArrayList;
    }

    /**
     * Writes the workpiece number onto four output bits. Digital path: clears the command outputs,
     * waits, sets bits 0..3 from wpNumber and optionally waits for the is-changed feedback. Serial
     * path: passes wpNumber as the third socket parameter instead.
     */
    private ArrayList<String> generateChangeWpCommando(int gripperNr, int wpNumber, boolean enableBlockingProgram,
                                                         boolean enableTimeOutForCommand,
                                                         boolean blockingIfTimeoutError,
                                                         double timeoutSettings) {
        boolean useSerialSCM = false;
        double delayTime = ((double)InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs)*0.001;

        // One line per workpiece bit, filled in bit order 0..3.
        String[] stringSetCmdValues = new String[4];

        E_DIO_TYPE setCommand = E_DIO_TYPE.cmdWorkpieceBit0;

        ArrayList<E_DIO_TYPE> resetCommandsList = new ArrayList<>(Arrays.asList(
                E_DIO_TYPE.cmdRelease,
                E_DIO_TYPE.cmdGrip,
                E_DIO_TYPE.cmdReset,
                E_DIO_TYPE.cmdHoming
        ));

        String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
        String jobName =  E_DIO_JOB_TYPE.jobChangeWp.getDioJobName();

        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
        useSerialSCM = isSerialScmInUse(gripperInterface);

        // Release, grip, reset and homing are cleared before the workpiece bits are written.
        ArrayList<String> listResetCmdValues = generateResetCmdValues(resetCommandsList, gripperNr);

        // workpiece number is encoded bitwise on four outputs
        for(int i=0; i<stringSetCmdValues.length; i++) {

            switch(i)
            {
                case 0:
                    setCommand = E_DIO_TYPE.cmdWorkpieceBit0;
                    break;

                case 1:
                    setCommand = E_DIO_TYPE.cmdWorkpieceBit1;
                    break;

                case 2:
                    setCommand = E_DIO_TYPE.cmdWorkpieceBit2;
                    break;

                case 3:
                    setCommand = E_DIO_TYPE.cmdWorkpieceBit3;
                    break;

                default:
                    setCommand = E_DIO_TYPE.cmdWorkpieceBit0;
                    break;
            }

            // Example: wpNumber 5 is binary 0101, so bits 0 and 2 are set True and bits 1 and 3
            // are set False; only the low four bits of wpNumber are used.
            int maskValue = (1 << i) ;

            if((wpNumber & maskValue) != 0) {
                stringSetCmdValues[i] = generateSetCmdValues(setCommand, gripperNr);
            }
            else
            {
                // A cleared bit is written explicitly as False, so leftover bits from an earlier
                // change cannot remain set.
                stringSetCmdValues[i] = generateResetCmdValues(setCommand, gripperNr);
            }

        }

        ArrayList<String> stringArrayList;
        if(!useSerialSCM) {
            stringArrayList = listResetCmdValues;
            stringArrayList.add("sleep("+ Double.toString(delayTime) + ")\n");

            // Bits are written in order 0..3 after a single wait.
            for(int i=0; i<stringSetCmdValues.length; i++) {
                stringArrayList.add(stringSetCmdValues[i]);
            }

            // The same is-changed check is used on both paths, passing the requested number and
            // never update flag only.
            if(enableBlockingProgram) {
                stringArrayList.addAll(generateIsWpChangedCommando(gripperNr, wpNumber, false, enableTimeOutForCommand, timeoutSettings, blockingIfTimeoutError));
            }

        }
        else  //SerialScm
        {
            stringArrayList= generateCommandoForSerialSCM(gripperNr, "serialScm_" + jobName + "_v2", -1, wpNumber, jobName, popupText, -1, "");
            if(enableBlockingProgram) {
                stringArrayList.addAll(generateIsWpChangedCommando(gripperNr, wpNumber, false, enableTimeOutForCommand, timeoutSettings, blockingIfTimeoutError));
            }
        }

        return  stringArrayList;
    }


    /**
     * Motor-on lines used inside grip and release. The digital path returns an empty list when no
     * motor on/off output is configured, which those callers take as motor on being unavailable;
     * otherwise it clears the command outputs, waits and sets the motor output.
     */
    private ArrayList<String> generateMotorOnCommando(int gripperNr) {
        boolean useSerialSCM = false;
        double delayTime = ((double)InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs)*0.001;
        double delayTimeOffOn =((double)InstallationNode.defaultDelayTimeBetwMotorOffMotorOnInMillisecs)*0.001;
        ArrayList<String> stringArrayList = new ArrayList<String>() ;

        ArrayList<E_DIO_TYPE> resetCommandsList = new ArrayList<>(Arrays.asList(
                E_DIO_TYPE.cmdRelease,
                E_DIO_TYPE.cmdGrip,
                E_DIO_TYPE.cmdReset,
                E_DIO_TYPE.cmdHoming
        ));

        String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
        String jobName =  E_DIO_JOB_TYPE.jobMotorOn.getDioJobName();

        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
        useSerialSCM = isSerialScmInUse(gripperInterface);

        ArrayList<String> listResetCmdValues = generateResetCmdValues(resetCommandsList, gripperNr);

        String stringSetCmdValues = generateSetCmdValues(E_DIO_TYPE.cmdMotorOnOff, gripperNr);

        if(!useSerialSCM) {
            // Without this guard the list would hold the clear lines, and the callers test isEmpty
            // to skip the motor-on block.
            if(!stringSetCmdValues.isEmpty()) {
                stringArrayList = listResetCmdValues;
                stringArrayList.add("  sleep(" + Double.toString(delayTime) + ")\n");
                stringArrayList.add(stringSetCmdValues);
            }
        }
        else  //SerialScm
        {
            stringArrayList= generateCommandoForSerialSCM(gripperNr,
                                                                "serialScm_" + jobName + "_v2",
                                                                -1,
                                                                -1,
                                                                jobName,
                                                                popupText, -1,
                                                                "");
        }

        return  stringArrayList;
    }

    /**
     * With blocking, waits through the is-motor-on check on both paths. Unlike the one-argument
     * form, the digital path always returns the clear lines and adds the set line even when it is
     * empty.
     */
    private ArrayList<String> generateMotorOnCommando(int gripperNr, boolean enableBlockingProgram,
                                                        boolean enableTimeOutForCommand,
                                                        boolean blockingIfTimeoutError,
                                                        double timeoutSettings) {
        boolean useSerialSCM = false;
        double delayTime = ((double)InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs)*0.001;
        double delayTimeOffOn =((double)InstallationNode.defaultDelayTimeBetwMotorOffMotorOnInMillisecs)*0.001;

        ArrayList<E_DIO_TYPE> resetCommandsList = new ArrayList<>(Arrays.asList(
                E_DIO_TYPE.cmdRelease,
                E_DIO_TYPE.cmdGrip,
                E_DIO_TYPE.cmdReset,
                E_DIO_TYPE.cmdHoming
        ));

        String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
        String jobName =  E_DIO_JOB_TYPE.jobMotorOn.getDioJobName();

        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
        useSerialSCM = isSerialScmInUse(gripperInterface);

        ArrayList<String> listResetCmdValues = generateResetCmdValues(resetCommandsList, gripperNr);

        String stringSetCmdValues = generateSetCmdValues(E_DIO_TYPE.cmdMotorOnOff, gripperNr);

        ArrayList<String> stringArrayList;
        if(!useSerialSCM) {
            stringArrayList = listResetCmdValues;
            stringArrayList.add("  sleep(" + Double.toString(delayTime) + ")\n");
            stringArrayList.add(stringSetCmdValues);

            // The wait never uses update flag only, so it loops until motor on is reported or the
            // timeout expires.
            if(enableBlockingProgram) {
                stringArrayList.addAll(generateIsMotorOnCommando(gripperNr, false, enableTimeOutForCommand, timeoutSettings, blockingIfTimeoutError, false, 0));
            }
        }
        else  //SerialScm
        {
            stringArrayList= generateCommandoForSerialSCM(gripperNr,
                    "serialScm_" + jobName + "_v2",
                    -1,
                    -1,
                    jobName,
                    popupText, -1,
                    "");
            if(enableBlockingProgram) {
                stringArrayList.addAll(generateIsMotorOnCommando(gripperNr, false, enableTimeOutForCommand, timeoutSettings, blockingIfTimeoutError, false, 0));
            }
        }

        return  stringArrayList;
    }

    /**
     * Sets the error/warning switch output True; no outputs are cleared first and no wait follows.
     */
    private ArrayList<String> generateErrorWarningOnCommando(int gripperNr) {
        boolean useSerialSCM = false;
        double delayTime = ((double)InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs)*0.001;
        double delayTimeOffOn =((double)InstallationNode.defaultDelayTimeBetwMotorOffMotorOnInMillisecs)*0.001;
        ArrayList<String> stringArrayList = new ArrayList<String>();


        String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
        String jobName =  E_DIO_JOB_TYPE.jobErrorWarningOn.getDioJobName();

        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
        useSerialSCM = isSerialScmInUse(gripperInterface);

        String stringSetCmdValues = generateSetCmdValues(E_DIO_TYPE.cmdErrorWarningSwitch, gripperNr);

        if(!useSerialSCM) {
            // A missing switch output adds an empty string, which generateScript still writes as a
            // line.
            stringArrayList.add(stringSetCmdValues);
        }
        else  //SerialScm
        {
            stringArrayList= generateCommandoForSerialSCM(gripperNr,
                    "serialScm_" + jobName + "_v2",
                    -1,
                    -1,
                    jobName,
                    popupText, -1,
                    "");
        }

        return  stringArrayList;
    }

    /**
     * Digital motor off consists only of driving the release, grip, freedrive, homing and motor
     * on/off outputs False, with no set line.
     */
    private ArrayList<String> generateMotorOffCommando(int gripperNr) {
        boolean useSerialSCM = false;
        double delayTime = ((double)InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs)*0.001;
        double delayTimeOffOn =((double)InstallationNode.defaultDelayTimeBetwMotorOffMotorOnInMillisecs)*0.001;

        ArrayList<E_DIO_TYPE> resetCommandsList = new ArrayList<>(Arrays.asList(
                E_DIO_TYPE.cmdRelease,
                E_DIO_TYPE.cmdGrip,
                E_DIO_TYPE.cmdFreedriveEnable,
                E_DIO_TYPE.cmdHoming,
                E_DIO_TYPE.cmdMotorOnOff

        ));

        String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
        String jobName =  E_DIO_JOB_TYPE.jobMotorOff.getDioJobName();

        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
        useSerialSCM = isSerialScmInUse(gripperInterface);

        // The motor on/off output is among the cleared ones, so clearing it is what switches the
        // motor off.
        ArrayList<String> listResetCmdValues = generateResetCmdValues(resetCommandsList, gripperNr);

        ArrayList<String> stringArrayList;
        if(!useSerialSCM) {
            stringArrayList = listResetCmdValues;
        }
        else  //SerialScm
        {
            stringArrayList= generateCommandoForSerialSCM(gripperNr,
                                                          "serialScm_" + jobName + "_v2",
                                                            -1,
                                                            -1,
                                                            jobName,
                                                            popupText, -1,
                                                            "");
        }

        return  stringArrayList;
    }


    /**
     * Blocking motor off waits through generateIsMotorOffCommando, which expects the motor-on
     * status input to read False.
     */
    private ArrayList<String> generateMotorOffCommando(int gripperNr, boolean enableBlockingProgram,
                                                         boolean enableTimeOutForCommand,
                                                         boolean blockingIfTimeoutError,
                                                         double timeoutSettings) {
        boolean useSerialSCM = false;
        double delayTime = ((double) InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs) * 0.001;
        double delayTimeOffOn = ((double) InstallationNode.defaultDelayTimeBetwMotorOffMotorOnInMillisecs) * 0.001;

        ArrayList<E_DIO_TYPE> resetCommandsList = new ArrayList<>(Arrays.asList(
                E_DIO_TYPE.cmdRelease,
                E_DIO_TYPE.cmdGrip,
                E_DIO_TYPE.cmdFreedriveEnable,
                E_DIO_TYPE.cmdHoming,
                E_DIO_TYPE.cmdMotorOnOff

        ));

        String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
        String jobName =  E_DIO_JOB_TYPE.jobMotorOff.getDioJobName();

        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
        useSerialSCM = isSerialScmInUse(gripperInterface);

        ArrayList<String> listResetCmdValues = generateResetCmdValues(resetCommandsList, gripperNr);

        ArrayList<String> stringArrayList;
        if (!useSerialSCM) {
            stringArrayList = listResetCmdValues;
            if (enableBlockingProgram) {
                stringArrayList.addAll(generateIsMotorOffCommando(gripperNr, false, enableTimeOutForCommand, timeoutSettings, blockingIfTimeoutError, false, 0));
            }
        }
        else
        {
            stringArrayList= generateCommandoForSerialSCM(gripperNr,
                    "serialScm_" + jobName + "_v2",
                    -1,
                    -1,
                    jobName,
                    popupText, -1,
                    "");
            if (enableBlockingProgram) {
                stringArrayList.addAll(generateIsMotorOffCommando(gripperNr, false, enableTimeOutForCommand, timeoutSettings, blockingIfTimeoutError, false, 0));
            }
        }

        return  stringArrayList;
    }


    /**
     * Switches the error/warning output off by driving it False; the serial path uses one socket
     * command.
     */
    private ArrayList<String> generateErrorWarningOffCommando(int gripperNr) {
        boolean useSerialSCM = false;
        double delayTime = ((double) InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs) * 0.001;
        double delayTimeOffOn = ((double) InstallationNode.defaultDelayTimeBetwMotorOffMotorOnInMillisecs) * 0.001;

        ArrayList<E_DIO_TYPE> resetCommandsList = new ArrayList<>(Arrays.asList(
                E_DIO_TYPE.cmdErrorWarningSwitch

        ));

        String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
        String jobName =  E_DIO_JOB_TYPE.jobErrorWarningOff.getDioJobName();

        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
        useSerialSCM = isSerialScmInUse(gripperInterface);

        ArrayList<String> listResetCmdValues = generateResetCmdValues(resetCommandsList, gripperNr);

        ArrayList<String> stringArrayList;
        if (!useSerialSCM) {
            stringArrayList = listResetCmdValues;
        }
        else
        {
            stringArrayList= generateCommandoForSerialSCM(gripperNr,
                    "serialScm_" + jobName + "_v2",
                    -1,
                    -1,
                    jobName,
                    popupText, -1,
                    "");
        }

        return  stringArrayList;
    }


/**
 * The contribution class for the robot program node.
 */

    private ArrayList<String> generateMatchStartChangeCommando(int gripperNr, boolean enableBlockingProgram, boolean enableTimeOutForCommand, boolean blockingIfTimeoutError, double timeoutSettings){
        // Digital path clears nine outputs, the four workpiece bits included, and sets none; with
        // blocking it waits for the match-change-done feedback. Serial path sends one socket
        // command and adds the same wait.
        boolean useSerialSCM = false;
        double delayTime = InstallationNode.defaultDelayTimeBetwCommandSetInMillisecs*0.001;
        double delayTimeOffOn = InstallationNode.defaultDelayTimeBetwMotorOffMotorOnInMillisecs*0.001;
        // Clearing the workpiece bits as well leaves every command output False.
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<>(Arrays.asList(InstallationNode.E_DIO_TYPE.cmdRelease, InstallationNode.E_DIO_TYPE.cmdGrip, InstallationNode.E_DIO_TYPE.cmdReset, InstallationNode.E_DIO_TYPE.cmdHoming, InstallationNode.E_DIO_TYPE.cmdMotorOnOff, InstallationNode.E_DIO_TYPE.cmdWorkpieceBit0, InstallationNode.E_DIO_TYPE.cmdWorkpieceBit1, InstallationNode.E_DIO_TYPE.cmdWorkpieceBit2, InstallationNode.E_DIO_TYPE.cmdWorkpieceBit3));
        String popupText = "<html>Timeout for sending the command has occurred. <br>The command could not be executed by the gripper.</html>";
        String jobName = InstallationNode.E_DIO_JOB_TYPE.jobMatchStartChange.getDioJobName();
        // get the gripper interface of the actual gripper --> check if 1 or both grippers and get the CONTROL of them (serial communication or relay)
        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNr);
        useSerialSCM = isSerialScmInUse(gripperInterface);
        ArrayList<String> listResetCmdValues = generateResetCmdValues(resetCommandsList, gripperNr);
        ArrayList<String> stringArrayList;
        // dio control
        if (useSerialSCM == false){
            // start with the reset command values
            stringArrayList = listResetCmdValues;
            // now wait for and then accept the result
            if (enableBlockingProgram == true){
                // The wait is never update flag only, and uses the caller's timeout.
                stringArrayList.addAll(generateIsMatchChangeDoneCommando(gripperNr, false, enableTimeOutForCommand, timeoutSettings, blockingIfTimeoutError, false, 0));
            }
        }
        // serial control
        else {
            // generate the command list for the serial scm
            stringArrayList = generateCommandoForSerialSCM(gripperNr, ("serialScm_" + jobName + "_v2"), -1, -1, jobName, popupText, -1,"");
            // now wait for and then accept the result
            if (enableBlockingProgram == true){
                stringArrayList.addAll(generateIsMatchChangeDoneCommando(gripperNr, false, enableTimeOutForCommand, timeoutSettings, blockingIfTimeoutError, false, 0));
            }

        }
        // give back the generated commands
        return stringArrayList;
    }

    /**
     * State check for the is-closed input. The digital path emits a Z_fcn_scm_is_on_position_check
     * call expecting True; the serial path packs the flags into param2 and the timeout into param4
     * and sends a socket command. Both name the result variable after the gripper and copy it into
     * a ZR-prefixed global.
     */
    private ArrayList<String> generateIsClosedCommando(int gripperNumber, boolean updateFlagOnly, boolean enableTimeOut, double timeOut, boolean blockingIfTimeoutError, boolean enableResetCmdOutput, int resetCmdDioAddress){
        boolean useSerialSCM = false;
        double delayTime = InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs*0.001;
        // Number of polling rounds: the timeout divided by the poll delay, truncated; e.g. 5.0 s
        // over a 0.1 s delay gives 50.
        int timeOutTimes = (int) (timeOut/delayTime);
        ArrayList<String> stringArrayList = new ArrayList<>();
        GripperInterface gripperInterface;
        String popupText = "<html>Timeout for the command has occurred. <br>The gripper is not in the requested position.</html>";
        String jobName = InstallationNode.E_DIO_JOB_TYPE.jobIsClosed.getDioJobName();
        // An unconfigured input gives address 0, which is passed on unchanged to the script
        // function.
        int statDioAddress = getStatDioAddress(InstallationNode.E_DIO_TYPE.statIsClosed, gripperNumber);
        String jobGlobalVariableName, jobNameSuffix;
        jobGlobalVariableName = "";
        jobGlobalVariableName = "ZR";
        jobNameSuffix = "";
        if ((gripperNumber == 3) || (gripperNumber == 0)){
            jobNameSuffix = "1_Result";
            // Gripper 0 or 3 gives the prefix "ZR1_" and the suffix "1_Result"; gripper 1 gives
            // "ZR2_" and "2_Result".
            jobGlobalVariableName = (jobGlobalVariableName + "1_"); 
        }
        else{
            jobNameSuffix = "2_Result";
            jobGlobalVariableName = (jobGlobalVariableName + "2_");
        }
        // The global name ends with the job's own result-variable name from the enum.
        jobGlobalVariableName = jobGlobalVariableName + InstallationNode.E_DIO_JOB_TYPE.jobIsClosed.getDioJobResultGlobalVarName();
        String varName;
        varName = jobName + jobNameSuffix;
        // get the gripper interface of the actual gripper --> check if 1 or both grippers and get the CONTROL of them (serial communication or relay)
        gripperInterface = getGripperInterfaceOfGripperNr(gripperNumber);
        useSerialSCM = isSerialScmInUse(gripperInterface);
        // dio control
        if (useSerialSCM == false){
            // true is the value the input must show for the check to succeed.
            stringArrayList = generateIsOnPositionFcnCall(jobName, varName, statDioAddress, popupText, true, updateFlagOnly, enableTimeOut, delayTime, timeOutTimes, blockingIfTimeoutError, enableResetCmdOutput, resetCmdDioAddress, jobGlobalVariableName);
        }
        // serial control
        else{
            // param2 sums 1 for update flag only and 2 for timeout: flag only 1, timeout only 2,
            // both 3, neither -1.
            int param2=0;
            int param3 = -1;
            if (updateFlagOnly == true){
                param2 = param2 + 1;
            }
            if (enableTimeOut == true){
                param2 = param2 + 2;
            }
            if (param2==0){
                param2= -1;
            }
            int param4 = -1;
            if (enableTimeOut == true){
                // Milliseconds, truncated: 2.5 s gives 2500; -1 means no timeout.
                param4 = (int) (1000*timeOut);
            }
            // param3 stays -1 because this check has no extra argument.
            stringArrayList = generateCommandoForSerialSCM(gripperNumber, ("serialScm_" + jobName + "_v2"), param2, param3, jobName, popupText, param4, jobGlobalVariableName);
        }
        return stringArrayList;
    }
    /**
     * Same structure for the motor-on status input, expecting True; its result variable is the one
     * the grip and release if blocks test.
     */
    private ArrayList<String> generateIsMotorOnCommando(int gripperNumber, boolean updateFlagOnly, boolean enableTimeOut, double timeOut, boolean blockingIfTimeoutError, boolean enableResetCmdOutput, int resetCmdDioAddress){
        boolean useSerialSCM = false;
        double delayTime = InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs*0.001;
        int timeOutTimes = (int) (timeOut/delayTime);
        ArrayList<String> stringArrayList = new ArrayList<>();
        GripperInterface gripperInterface;
        String popupText = "<html>Timeout for the command has occurred. <br>The MotorOn feedback signal is not set.</html>";
        String jobName = InstallationNode.E_DIO_JOB_TYPE.jobIsMotorOn.getDioJobName();
        int statDioAddress = getStatDioAddress(InstallationNode.E_DIO_TYPE.statMotorOn, gripperNumber);
        String jobGlobalVariableName, jobNameSuffix;
        jobGlobalVariableName = "";
        jobGlobalVariableName = "ZR";
        jobNameSuffix = "";
        if ((gripperNumber == 3) || (gripperNumber == 0)){
            jobNameSuffix = "1_Result";
            jobGlobalVariableName = (jobGlobalVariableName + "1_"); 
        }
        else{
            jobNameSuffix = "2_Result";
            jobGlobalVariableName = (jobGlobalVariableName + "2_");
        }
        jobGlobalVariableName = jobGlobalVariableName + InstallationNode.E_DIO_JOB_TYPE.jobIsMotorOn.getDioJobResultGlobalVarName();
        String varName;
        varName = jobName + jobNameSuffix;
        // get the gripper interface of the actual gripper --> check if 1 or both grippers and get the CONTROL of them (serial communication or relay)
        gripperInterface = getGripperInterfaceOfGripperNr(gripperNumber);
        useSerialSCM = isSerialScmInUse(gripperInterface);
        // dio control
        if (useSerialSCM == false){
            stringArrayList = generateIsOnPositionFcnCall(jobName, varName, statDioAddress, popupText, true, updateFlagOnly, enableTimeOut, delayTime, timeOutTimes, blockingIfTimeoutError, enableResetCmdOutput, resetCmdDioAddress, jobGlobalVariableName);
        }
        // serial control
        else{
            int param2=0;
            int param3 = -1;
            if (updateFlagOnly == true){
                param2 = param2 + 1;
            }
            if (enableTimeOut == true){
                param2 = param2 + 2;
            }
            if (param2==0){
                param2= -1;
            }
            int param4 = -1;
            if (enableTimeOut == true){
                param4 = (int) (1000*timeOut);
            }
            stringArrayList = generateCommandoForSerialSCM(gripperNumber, ("serialScm_" + jobName + "_v2"), param2, param3, jobName, popupText, param4, jobGlobalVariableName);
        }
        return stringArrayList;
    }
    /**
     * Checks the motor-on input for False under a fixed job name and writes no global variable, so
     * only the local result variable is set.
     */
    private ArrayList<String> generateIsMotorOffCommando(int gripperNumber, boolean updateFlagOnly, boolean enableTimeOut, double timeOut, boolean blockingIfTimeoutError, boolean enableResetCmdOutput, int resetCmdDioAddress){
        boolean useSerialSCM = false;
        double delayTime = InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs*0.001;
        int timeOutTimes = (int) (timeOut/delayTime);
        ArrayList<String> stringArrayList = new ArrayList<>();
        GripperInterface gripperInterface;
        String popupText = "<html>Timeout for the command has occurred. <br>The MotorOn feedback signal is not set.</html>";
        String jobName = "Z_IsMotorOff";
        String jobGlobalVariableName;
        jobGlobalVariableName = "";
        int statDioAddress = getStatDioAddress(InstallationNode.E_DIO_TYPE.statMotorOn, gripperNumber);
        String jobNameSuffix = "";
        if ((gripperNumber == 3) || (gripperNumber == 0)){
            jobNameSuffix = "1_Result";
        }
        else{
            jobNameSuffix = "2_Result";
        }
        String varName;
        varName = jobName + jobNameSuffix;
        // get the gripper interface of the actual gripper --> check if 1 or both grippers and get the CONTROL of them (serial communication or relay)
        gripperInterface = getGripperInterfaceOfGripperNr(gripperNumber);
        useSerialSCM = isSerialScmInUse(gripperInterface);
        // dio control
        if (useSerialSCM == false){
            // false is the expected input value, which makes this a wait for the motor to go off.
            stringArrayList = generateIsOnPositionFcnCall(jobName, varName, statDioAddress, popupText, false, updateFlagOnly, enableTimeOut, delayTime, timeOutTimes, blockingIfTimeoutError, enableResetCmdOutput, resetCmdDioAddress, jobGlobalVariableName);
        }
        // serial control
        else{
            int param2=0;
            int param3 = -1;
            if (updateFlagOnly == true){
                param2 = param2 + 1;
            }
            if (enableTimeOut == true){
                param2 = param2 + 2;
            }
            if (param2==0){
                param2= -1;
            }
            int param4 = -1;
            if (enableTimeOut == true){
                param4 = (int) (1000*timeOut);
            }
            stringArrayList = generateCommandoForSerialSCM(gripperNumber, ("serialScm_" + jobName + "_v2"), param2, param3, jobName, popupText, param4, jobGlobalVariableName);
        }
        return stringArrayList;
    }
    /**
     * Checks that the actual-workpiece inputs report workpieceNumber. The job name gets the number
     * appended, e.g. workpiece 3 gives the job name plus "3_"; the digital path passes all four
     * bit-input addresses, while the serial path passes the number as parameter 3.
     */
    private ArrayList<String> generateIsWpChangedCommando(int gripperNumber, int workpieceNumber, boolean updateFlagOnly, boolean enableTimeOut, double timeOut, boolean blockingIfTimeoutError){
        boolean useSerialSCM = false;
        double delayTime = InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs*0.001;
        int timeOutTimes = (int) (timeOut/delayTime);
        ArrayList<String> stringArrayList = new ArrayList<>();
        GripperInterface gripperInterface;
        
        String varName, jobNameSuffix;
        jobNameSuffix = "";
        if ((gripperNumber == 3) || (gripperNumber == 0)){
            jobNameSuffix = "1_Result";
        }
        else{
            jobNameSuffix = "2_Result";
        }
        String popupText = "<html>Timeout for the command has occurred. <br>The Workpiece Changed feedback signal is not set.</html>";
        String jobName = InstallationNode.E_DIO_JOB_TYPE.jobIsWpChanged.getDioJobName();
        String jobName_wpNr = jobName + workpieceNumber + "_";
        // The result variable uses the plain job name, so it does not include the workpiece
        // number.
        varName = jobName + jobNameSuffix;
        // get the gripper interface of the actual gripper --> check if 1 or both grippers and get the CONTROL of them (serial communication or relay)
        gripperInterface = getGripperInterfaceOfGripperNr(gripperNumber);
        useSerialSCM = isSerialScmInUse(gripperInterface);
        // dio control
        if (useSerialSCM == false){
            int statAddressWp0 = getStatDioAddress(InstallationNode.E_DIO_TYPE.statActWorkpieceBit0, gripperNumber);
            int statAddressWp1 = getStatDioAddress(InstallationNode.E_DIO_TYPE.statActWorkpieceBit1, gripperNumber);
            int statAddressWp2 = getStatDioAddress(InstallationNode.E_DIO_TYPE.statActWorkpieceBit2, gripperNumber);
            int statAddressWp3 = getStatDioAddress(InstallationNode.E_DIO_TYPE.statActWorkpieceBit3, gripperNumber);
            // Passes workpieceNumber as the value the four bits must show together.
            stringArrayList = generateIsWpChangedFcnCall(jobName_wpNr, varName, statAddressWp0, statAddressWp1, statAddressWp2, statAddressWp3, popupText, workpieceNumber, updateFlagOnly, enableTimeOut, delayTime, timeOutTimes, blockingIfTimeoutError);
        }
        // serial control
        else{
            int param2=0;
            int param3 = workpieceNumber;
            if (updateFlagOnly == true){
                param2 = param2 + 1;
            }
            if (enableTimeOut == true){
                param2 = param2 + 2;
            }
            if (param2==0){
                param2= -1;
            }
            int param4 = -1;
            if (enableTimeOut == true){
                param4 = (int) (1000*timeOut);
            }
            // The serial command gets the job name with the number, so the popup and wrapper job
            // text name the workpiece.
            stringArrayList = generateCommandoForSerialSCM(gripperNumber, ("serialScm_" + jobName + "_v2"), param2, param3, jobName_wpNr, popupText, param4, "");
        }
        return stringArrayList;
    }
    /**
     * Same structure for the homing OK input; both homing commands and generateScript pass the
     * extended timeout down to it.
     */
    private ArrayList<String> generateIsHomingOkCommando(int gripperNumber, boolean updateFlagOnly, boolean enableTimeOut, double timeOut, boolean blockingIfTimeoutError, boolean enableResetCmdOutput, int resetCmdDioAddress){
        boolean useSerialSCM = false;
        double delayTime = InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs*0.001;
        int timeOutTimes = (int) (timeOut/delayTime);
        ArrayList<String> stringArrayList = new ArrayList<>();
        GripperInterface gripperInterface;
        String popupText = "<html>Timeout for the command has occurred. <br>The HomingOk feedback signal is not set.</html>";
        String jobName = InstallationNode.E_DIO_JOB_TYPE.jobIsHomingOk.getDioJobName();
        int statDioAddress = getStatDioAddress(InstallationNode.E_DIO_TYPE.statHomingOK, gripperNumber);
        String jobGlobalVariableName, jobNameSuffix;
        jobGlobalVariableName = "";
        jobGlobalVariableName = "ZR";
        jobNameSuffix = "";
        if ((gripperNumber == 3) || (gripperNumber == 0)){
            jobNameSuffix = "1_Result";
            jobGlobalVariableName = (jobGlobalVariableName + "1_"); 
        }
        else{
            jobNameSuffix = "2_Result";
            jobGlobalVariableName = (jobGlobalVariableName + "2_");
        }
        jobGlobalVariableName = jobGlobalVariableName + InstallationNode.E_DIO_JOB_TYPE.jobIsHomingOk.getDioJobResultGlobalVarName();
        String varName;
        varName = jobName + jobNameSuffix;
        // get the gripper interface of the actual gripper --> check if 1 or both grippers and get the CONTROL of them (serial communication or relay)
        gripperInterface = getGripperInterfaceOfGripperNr(gripperNumber);
        useSerialSCM = isSerialScmInUse(gripperInterface);
        // dio control
        if (useSerialSCM == false){
            stringArrayList = generateIsOnPositionFcnCall(jobName, varName, statDioAddress, popupText, true, updateFlagOnly, enableTimeOut, delayTime, timeOutTimes, blockingIfTimeoutError, enableResetCmdOutput, resetCmdDioAddress, jobGlobalVariableName);
        }
        // serial control
        else{
            int param2=0;
            int param3 = -1;
            if (updateFlagOnly == true){
                param2 = param2 + 1;
            }
            if (enableTimeOut == true){
                param2 = param2 + 2;
            }
            if (param2==0){
                param2= -1;
            }
            int param4 = -1;
            if (enableTimeOut == true){
                param4 = (int) (1000*timeOut);
            }
            stringArrayList = generateCommandoForSerialSCM(gripperNumber, ("serialScm_" + jobName + "_v2"), param2, param3, jobName, popupText, param4, jobGlobalVariableName);
        }
        return stringArrayList;
    }
    /**
     * Reads the error input expecting True; popupText is empty, and generateScript calls it as a
     * single read.
     */
    private ArrayList<String> generateIsErrorCommando(int gripperNumber, boolean updateFlagOnly, boolean enableTimeOut, double timeOut, boolean blockingIfTimeoutError, boolean enableResetCmdOutput, int resetCmdDioAddress){
        boolean useSerialSCM = false;
        double delayTime = InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs*0.001;
        int timeOutTimes = (int) (timeOut/delayTime);
        ArrayList<String> stringArrayList = new ArrayList<>();
        GripperInterface gripperInterface;
        String popupText = "";
        String jobName = InstallationNode.E_DIO_JOB_TYPE.jobIsError.getDioJobName();
        int statDioAddress = getStatDioAddress(InstallationNode.E_DIO_TYPE.statError, gripperNumber);
        String jobGlobalVariableName, jobNameSuffix;
        jobGlobalVariableName = "";
        jobGlobalVariableName = "ZR";
        jobNameSuffix = "";
        if ((gripperNumber == 3) || (gripperNumber == 0)){
            jobNameSuffix = "1_Result";
            jobGlobalVariableName = (jobGlobalVariableName + "1_"); 
        }
        else{
            jobNameSuffix = "2_Result";
            jobGlobalVariableName = (jobGlobalVariableName + "2_");
        }
        jobGlobalVariableName = jobGlobalVariableName + InstallationNode.E_DIO_JOB_TYPE.jobIsError.getDioJobResultGlobalVarName();
        String varName;
        varName = jobName + jobNameSuffix;
        // get the gripper interface of the actual gripper --> check if 1 or both grippers and get the CONTROL of them (serial communication or relay)
        gripperInterface = getGripperInterfaceOfGripperNr(gripperNumber);
        useSerialSCM = isSerialScmInUse(gripperInterface);
        // dio control
        if (useSerialSCM == false){
            stringArrayList = generateIsOnPositionFcnCall(jobName, varName, statDioAddress, popupText, true, updateFlagOnly, enableTimeOut, delayTime, timeOutTimes, blockingIfTimeoutError, enableResetCmdOutput, resetCmdDioAddress, jobGlobalVariableName);
        }
        // serial control
        else{
            int param2=0;
            int param3 = -1;
            if (updateFlagOnly == true){
                param2 = param2 + 1;
            }
            if (enableTimeOut == true){
                param2 = param2 + 2;
            }
            if (param2==0){
                param2= -1;
            }
            int param4 = -1;
            if (enableTimeOut == true){
                param4 = (int) (1000*timeOut);
            }
            stringArrayList = generateCommandoForSerialSCM(gripperNumber, ("serialScm_" + jobName + "_v2"), param2, param3, jobName, popupText, param4, jobGlobalVariableName);
        }
        return stringArrayList;
    }
    /**
     * Waits until the error input reads False; used by homing when no homing OK input exists, and
     * it writes no global result variable.
     */
    private ArrayList<String> generateIsNotErrorCommando(int gripperNumber, boolean updateFlagOnly, boolean enableTimeOut, double timeOut, boolean blockingIfTimeoutError, boolean enableResetCmdOutput, int resetCmdDioAddress){
        boolean useSerialSCM = false;
        double delayTime = InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs*0.001;
        int timeOutTimes = (int) (timeOut/delayTime);
        ArrayList<String> stringArrayList = new ArrayList<>();
        GripperInterface gripperInterface;
        String popupText = "";
        String jobName = "Z_IsNotError";
        String jobGlobalVariableName;
        jobGlobalVariableName = "";
        int statDioAddress = getStatDioAddress(InstallationNode.E_DIO_TYPE.statError, gripperNumber);
        String jobNameSuffix = "";
        if ((gripperNumber == 3) || (gripperNumber == 0)){
            jobNameSuffix = "1_Result";
        }
        else{
            jobNameSuffix = "2_Result";
        }
        String varName;
        varName = jobName + jobNameSuffix;
        // get the gripper interface of the actual gripper --> check if 1 or both grippers and get the CONTROL of them (serial communication or relay)
        gripperInterface = getGripperInterfaceOfGripperNr(gripperNumber);
        useSerialSCM = isSerialScmInUse(gripperInterface);
        // dio control
        if (useSerialSCM == false){
            stringArrayList = generateIsOnPositionFcnCall(jobName, varName, statDioAddress, popupText, false, updateFlagOnly, enableTimeOut, delayTime, timeOutTimes, blockingIfTimeoutError, enableResetCmdOutput, resetCmdDioAddress, jobGlobalVariableName);
        }
        // serial control
        else{
            int param2=0;
            int param3 = -1;
            if (updateFlagOnly == true){
                param2 = param2 + 1;
            }
            if (enableTimeOut == true){
                param2 = param2 + 2;
            }
            if (param2==0){
                param2= -1;
            }
            int param4 = -1;
            if (enableTimeOut == true){
                param4 = (int) (1000*timeOut);
            }
            stringArrayList = generateCommandoForSerialSCM(gripperNumber, ("serialScm_" + jobName + "_v2"), param2, param3, jobName, popupText, param4, jobGlobalVariableName);
        }
        return stringArrayList;
    }

	
	//----------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// defaults for the tool gripper position check, used if the installation node does not provide values
	//----------------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	
	private ArrayList<String> generateIsMatchChangeDoneCommando(int gripperNumber, boolean updateFlagOnly, boolean enableTimeOut, double timeOut, boolean blockingIfTimeoutError, boolean enableResetCmdOutput, int resetCmdDioAddress){
		  
		    // Waits for the match workpiece change to finish. The digital path builds a
		    // Z_fcn_scm_is_match_change_done_check call over the four actual-workpiece inputs; the
		    // serial path packs flags and the millisecond timeout as in the other checks.
		    // generateScript calls it with a fixed 20.0 s timeout.
		    ArrayList<String> 	returnArrayList						= new ArrayList<String>();
		    boolean             useSerialScmVal                     = false;
    		double defaultTimeBetwGripReleaseCommands     			= 	InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs *0.001;
    		// Rounds = timeout / delay, truncated: 20.0 s over a 0.1 s delay gives 200.
    		int timeOutTimes 											=	(int) (timeOut / defaultTimeBetwGripReleaseCommands);  	
    		
		    ArrayList<String> 	returnArrayListSetDIOActive			= new ArrayList<String>();
		    String 				popupText							= "<html>Timeout for the command has occurred. <br>The Workpiece Changed feedback signal is not set.</html>";
		    String 				jobName								= InstallationNode.E_DIO_JOB_TYPE.jobIsMatchChangeDone.getDioJobName();
		    String				jobGlobalVariableName				= "ZR";
		    String				jobNameSuffix						= "";
		    
	  	  	// Both operands are plain comparisons, so the non-short-circuit | gives the same
	  	  	// result as ||; gripper 0 or 3 select the first gripper's names.
	  	  	if ( gripperNumber == 3 | gripperNumber == 0 ){

	  	  		jobNameSuffix= "1_Result";
	  	  		jobGlobalVariableName += "1_";
	  	  	} else {
	  	  		jobNameSuffix= "2_Result";
	  	  		jobGlobalVariableName += "2_";
	  	  	}
	  	  	jobGlobalVariableName += InstallationNode.E_DIO_JOB_TYPE.jobIsMatchChangeDone.getDioJobResultGlobalVarName();
	  	  	String				varNameForJobCall					= jobName+jobNameSuffix;
	  	  	
	  	  	//get gripper interface
	  	  	GripperInterface    GripperIf                           = getGripperInterfaceOfGripperNr(gripperNumber);
	  	  	useSerialScmVal                                         = isSerialScmInUse(GripperIf);
	  	  	
	  	  	if (!useSerialScmVal){	//use digital input signals
		  	  	// The four actual-workpiece input addresses are read in bit order; an unconfigured
		  	  	// bit gives 0.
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
	  	  		// cmdParam2 holds the timeout in milliseconds, -1 when disabled, and is sent as
	  	  		// the fourth socket parameter, while the flag sum sits in cmdName.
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
	  	  		// Serial command name built the same way as in every other serial check.
	  	  		String serialFunctionCall = "serialScm_"+jobName+"_v2";
	  	  		
	  			returnArrayListSetDIOActive = generateCommandoForSerialSCM(gripperNumber, serialFunctionCall, cmdName, -1, jobName, popupText,cmdParam2, jobGlobalVariableName);
	  			  			
	  			returnArrayList = returnArrayListSetDIOActive;
	  	  	} 
	  	  		  	  	
		    return returnArrayList;
	}

	
	/**
	 * Checks the is-ready input for True using the same digital or serial scheme as the other
	 * state checks.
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
	  	  		// true is the value that counts as ready.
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
	 * Checks the part-detached input for True, with the same digital or serial split and result
	 * naming.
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
	  	  	
		  	// Address 0 is passed unchanged when no part-detached input is configured.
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
	 * Checks the part-present input for True, with the same digital or serial split and result
	 * naming.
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
	 * The four tool checks differ only in jobName and pass identical flag names, and
	 * generateIsOnPositionAnalogScript does not put jobName into its output, so all four emit the
	 * same script lines.
	 */
	private ArrayList<String> generateIsReleasedCommandoTool(boolean updateFlagOnly, boolean enableTimeOut, double timeOutTime){
	  	  
		    ArrayList<String> 	returnArrayList						= new ArrayList<String>();

		    String 				popupText							= "<html>Timeout for the command has occurred. <br>The gripper is not in the requested position.</html>";
		    String 				jobName								= InstallationNode.E_DIO_JOB_TYPE.jobIsReleased.getDioJobName();

		    int grippingDirectionInsideFlag 							= InstallationNodeSelectionConstants.gripDirectionNotSet;
		    									
		    
			// Direction is read for gripper index 4, the same index the tool grip and release use.
			if (this.isGripDirectionModeSet(4)){	//tool
			    grippingDirectionInsideFlag = this.getGripDirectionMode(4);
			}

			returnArrayList = generateIsOnPositionAnalogScript(jobName, popupText, updateFlagOnly, enableTimeOut, timeOutTime, InstallationNode.E_DIO_JOB_TYPE.jobIsClosed.getDioJobName(), InstallationNode.E_DIO_JOB_TYPE.jobIsReleased.getDioJobName(), InstallationNode.E_DIO_JOB_TYPE.jobIsGripped.getDioJobName(), InstallationNode.E_DIO_JOB_TYPE.jobIsUndefined.getDioJobName(), grippingDirectionInsideFlag);
		    
		    return returnArrayList;
	}
	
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
	 * Unless update flag only is set, waits for the movement to end; then resets the four global
	 * position flags to False and calls Z_GetPositionFlags_ToolGripper with the installation's
	 * workpiece position and tolerance and the grip direction.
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
	    // Each default is replaced only by a value that is both set and readable in the
	    // installation.
	    double workpiecePositionTolerance					= ZimmerProgramNodeContribution.workpiecePositionWindow;

		//dataModelHandler
		DataModelHandler installationNodeDataModelHandler 			= getInstallation().getDataModelHandler();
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
	   
	   	// Update flag only skips the wait and just refreshes the flags.
	   	if(!updateFlagOnly){
	    	returnArrayList.add("  Z_WaitForMovementEnds("+strEnableTimeout+", "+timeOutTime+")");
	    }
	    
	   	// Only mode 2 produces grip_inside, the same rule as the tool grip and release.
	   	if (grippingDirectionInsideFlag != 2){	//2 = grip inside
	   		tool_gripping_dir = "grip_outside";
	   	}else{
	   		tool_gripping_dir = "grip_inside";
	   	}
	   	
	    // The flags are cleared before the update so a flag from an earlier call cannot stay True.
	    returnArrayList.add(" global "+isClosedVarName+" = False\n");
	    returnArrayList.add(" global "+isReleasedVarName+" = False\n");
	    returnArrayList.add(" global "+isGrippedVarName+" = False\n");
	    returnArrayList.add(" global "+isOnUndefVarName+" = False\n");
	    returnArrayList.add(" Z_GetPositionFlags_ToolGripper("+workpiecePosition+", "+workpiecePositionTolerance+", \""+tool_gripping_dir+"\")\n");
		  
		return returnArrayList; 
	}

	/**
	 * The digital path expects the is-released input True; the serial path uses the patched-wait
	 * socket wrapper with no global variable and the flag sum in cmdName.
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
		  	  	// param4 in milliseconds is divided by 100 into wait rounds inside
		  	  	// generatePatchedWaitCommandoForSerialSCM, e.g. 2000 gives 20.
		  	  	returnArrayList = generatePatchedWaitCommandoForSerialSCM(gripperNumber, serialFunctionCall, cmdName, -1,  jobName,  popupText, cmdParam2, "");
	  	  	}
			
	  	  	return returnArrayList;
		}
	





    /**
     * Is-gripped check. The grip command passes enableResetCmdOutput true and the grip output
     * address, so the script function gets the output to clear.
     */
    private ArrayList<String> generateIsGrippedCommando(int gripperNumber, boolean updateFlagOnly, boolean enableTimeOut, double timeOut, boolean blockingIfTimeoutError, boolean enableResetCmdOutput, int resetCmdDioAddress)
    {
        boolean useSerialSCM = false;
        final double delayTime = InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs*0.001;
        final int timeOutTimes = (int)(timeOut/delayTime);
        ArrayList<String> stringArrayList = new ArrayList<String>();
        final String popupText = "<html>Timeout for the command has occurred. <br>The gripper is not in the requested position.</html>";
        final String jobName = InstallationNode.E_DIO_JOB_TYPE.jobIsGripped.getDioJobName();
        final int statDioAddress = getStatDioAddress(InstallationNode.E_DIO_TYPE.statIsGripped, gripperNumber);
        String jobGlobalVariableName = "ZR";
        String jobNameSuffix = "";
        // Gripper numbers other than 0 and 3 take the second gripper's names, matching
        // getGripperInterfaceOfGripperNr.
        if((gripperNumber!=3)&&(gripperNumber!=0)) {
            jobNameSuffix = "2_Result";
            jobGlobalVariableName = jobGlobalVariableName + "2_";
        }
        else
        {
            jobNameSuffix = "1_Result";
            jobGlobalVariableName = jobGlobalVariableName + "1_";
        }
        jobGlobalVariableName = jobGlobalVariableName + InstallationNode.E_DIO_JOB_TYPE.jobIsGripped.getDioJobResultGlobalVarName();
        final String varName = jobName + jobNameSuffix;

        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNumber);
        useSerialSCM = isSerialScmInUse(gripperInterface);
        if((!useSerialSCM))
        {
            // The reset arguments are passed through unchanged.
            stringArrayList = generateIsOnPositionFcnCall(jobName, varName, statDioAddress, popupText, true, updateFlagOnly, enableTimeOut, delayTime, timeOutTimes, blockingIfTimeoutError, enableResetCmdOutput, resetCmdDioAddress, jobGlobalVariableName);
        }
        else
        {
            // param2 flags: +1 update flag only, +2 timeout enabled; -1 when none is set
            int param2 = 0;
            int param3 = -1;
            if(updateFlagOnly)
            {
                param2 = param2 + 1;
            }
            if(enableTimeOut)
            {
                param2 = param2 + 2;
            }
            if(param2 == 0)
            {
                param2 = -1;
            }
            int param4 = -1;
            if(enableTimeOut)
            {
                param4 = (int)(timeOut*1000);
            }
            stringArrayList = generateCommandoForSerialSCM(gripperNumber, "serialScm_" + jobName + "_v2", param2, param3, jobName, popupText, param4, jobGlobalVariableName);
        }
        return stringArrayList;
    }


    /**
     * Returns two or three lines: the result variable set to False, its assignment from
     * Z_fcn_scm_is_on_position_check with eleven arguments in a fixed order and, when a global
     * name is given, a copy into that global. Booleans are written as True/False, and the job name
     * and popup text are quoted.
     */
    private ArrayList<String> generateIsOnPositionFcnCall(String jobName, String varName, int statAddr, String popupText, boolean stateValueToCheck, boolean updateFlagOnly, boolean enableTimeOut, double delayTime, int timesForTimeout, boolean blockingIfTimeoutError, boolean enableResetCmdOutput, int resetCmdDioAddress, String jobGlobalVariableName)
    {
        final String popupTitle = jobName;
        ArrayList<String> stringArrayList= new ArrayList<String>();
        // Initialising first means the variable exists even if the script function fails.
        stringArrayList.add("" + varName + " = False\n");

        final String Z_param1 = "\"" + jobName + "\"";
        String Z_param2 = "False";
        if(enableTimeOut)
        {
            Z_param2 = "True";
        }
        final String Z_param3 = "" + statAddr;
        // Polling rounds, not seconds; the seconds per round are in Z_param6.
        final String Z_param4 = "" + timesForTimeout;
        String Z_param5 = "False";
        if(updateFlagOnly)
        {
            Z_param5 = "True";
        }
        final String Z_param6 = "" + delayTime;
        final String Z_param7 = "\"" + popupText + "\"";
        String Z_param8 = "False";
        if(stateValueToCheck)
        {
            Z_param8 = "True";
        }
        String Z_param9 = "False";
        if(blockingIfTimeoutError)
        {
            Z_param9 = "True";
        }
        String Z_param10 = "False";
        if(enableResetCmdOutput)
        {
            Z_param10 = "True";
        }
        final String Z_param11 = "" + resetCmdDioAddress;

        // Argument order: job name, timeout enable, status address, polling rounds, update flag
        // only, poll delay, popup text, expected value, blocking popup, reset enable, reset output
        // address; the script function must take them in this order.
        stringArrayList.add("" + varName + " = Z_fcn_scm_is_on_position_check(" + Z_param1 + ", " + Z_param2 + ", " + Z_param3 + ", " + Z_param4 + ", " + Z_param5 + ", " + Z_param6 + ", " + Z_param7 + ", " + Z_param8 + ", " + Z_param9 + ", " + Z_param10 + ", " + Z_param11 + ")");
        // An empty global name, as passed by the IsMotorOff and IsNotError checks, skips the copy.
        if(jobGlobalVariableName.length() > 0) {
            stringArrayList.add("" + jobGlobalVariableName + " = " + varName);
        }
        return stringArrayList;
    }


    /**
     * Same idea for a workpiece change: four bit addresses and the expected workpiece number as a
     * plain integer, twelve arguments in all; it never writes a global copy.
     */
    private ArrayList<String> generateIsWpChangedFcnCall(String jobName, String varName, int statAddressWp0, int statAddressWp1, int statAddressWp2, int statAddressWp3, String popupText, int stateValueToCheck, boolean updateFlagOnly, boolean enableTimeOut, double delayTime, int timesForTimeout, boolean blockingIfTimeoutError)
    {
        final String popupTitle = jobName;
        ArrayList<String> stringArrayList= new ArrayList<String>();
        stringArrayList.add("" + varName + " = False\n");

        final String Z_param1 = "\"" + jobName + "\"";
        String Z_param2 = "False";
        if(enableTimeOut)
        {
            Z_param2 = "True";
        }
        final String Z_param3 = "" + statAddressWp0;
        final String Z_param4 = "" + statAddressWp1;
        final String Z_param5 = "" + statAddressWp2;
        final String Z_param6 = "" + statAddressWp3;
        final String Z_param7 = "" + timesForTimeout;
        String Z_param8 = "False";
        if(updateFlagOnly)
        {
            Z_param8 = "True";
        }
        final String Z_param9 = "" + delayTime;
        final String Z_param10 = "\"" + popupText + "\"";
        // Written unquoted, so the script receives a number such as 3.
        final int Z_param11 = stateValueToCheck;
        String Z_param12 = "False";
        if(blockingIfTimeoutError)
        {
            Z_param12 = "True";
        }


        // Argument order: job name, timeout enable, four bit addresses, polling rounds, update
        // flag only, poll delay, popup text, workpiece number, blocking popup.
        stringArrayList.add("" + varName + " = Z_fcn_scm_is_wp_changed_check(" + Z_param1 + ", " + Z_param2 + ", " + Z_param3 + ", " + Z_param4 + ", " + Z_param5 + ", " + Z_param6 + ", " + Z_param7 + ", " + Z_param8 + ", " + Z_param9 + ", " + Z_param10 + ", " + Z_param11 + ", " + Z_param12 + ")");
        return stringArrayList;
    }


    /**
     * Match-change-done counterpart with four bit addresses and eleven arguments, and no expected
     * value.
     */
    private ArrayList<String> generateIsMatchChangeDoneFcnCall(String jobName, String varName, int statAddress0, int statAddress1, int statAddress2, int statAddress3, String popupText, boolean updateFlagOnly, boolean enableTimeOut, double delayTime, int timesForTimeout, boolean blockingIfTimeoutError)
    {
        final String popupTitle = jobName;
        ArrayList<String> stringArrayList= new ArrayList<String>();
        stringArrayList.add("" + varName + " = False\n");

        final String Z_param1 = "\"" + jobName + "\"";
        String Z_param2 = "False";
        if(enableTimeOut)
        {
            Z_param2 = "True";
        }
        final String Z_param3 = "" + statAddress0;
        final String Z_param4 = "" + statAddress1;
        final String Z_param5 = "" + statAddress2;
        final String Z_param6 = "" + statAddress3;
        final String Z_param7 = "" + timesForTimeout;
        String Z_param8 = "False";
        if(updateFlagOnly)
        {
            Z_param8 = "True";
        }
        final String Z_param9 = "" + delayTime;
        final String Z_param10 = "\"" + popupText + "\"";
        String Z_param11 = "False";
        if(blockingIfTimeoutError)
        {
            Z_param11 = "True";
        }

        // The same order as the workpiece check, without the workpiece number.
        stringArrayList.add("" + varName + " = Z_fcn_scm_is_match_change_done_check(" + Z_param1 + ", " + Z_param2 + ", " + Z_param3 + ", " + Z_param4 + ", " + Z_param5 + ", " + Z_param6 + ", " + Z_param7 + ", " + Z_param8 + ", " + Z_param9 + ", " + Z_param10 + ", " + Z_param11 + ")");
        return stringArrayList;
    }


    /**
     * Inline URScript polling loop: it reads the status into Z_b each round. With update flag only
     * it leaves after one read; otherwise it loops until Z_b is True or, with timeout, until
     * Z_counter exceeds 500 rounds, and then shows a blocking popup. Each failed round sleeps
     * delayTime.
     */
    private ArrayList<String> generateIsOnPositionScript(String jobName, String varName, String generatedGetStatValueCommand, String popupText, boolean updateFlagOnly, boolean enableTimeOut, double delayTime)
    {
        final String popupTitle = jobName;
        ArrayList<String> stringArrayList= new ArrayList<String>();
        stringArrayList.add("" + varName + " = False\n");
        stringArrayList.add("Z_b = False\n");
        stringArrayList.add("Z_cont_flag = True\n");
        stringArrayList.add("Z_counter = 0\n");
        if(enableTimeOut)
        {
            stringArrayList.add("Z_enable_timeout = True\n");
        }
        else
        {
            stringArrayList.add("Z_enable_timeout = False\n");
        }
        stringArrayList.add("while(Z_cont_flag):\n");
        stringArrayList.add("  Z_b = " + generatedGetStatValueCommand);
        if(!updateFlagOnly)
        {
            stringArrayList.add("  if (Z_b == True):\n");
            stringArrayList.add("    Z_cont_flag = False\n");
            stringArrayList.add("  else:\n");
            stringArrayList.add("    if (Z_enable_timeout == True):\n");
            // The timeout fires after 501 failed rounds, so the limit in seconds is about 501
            // times delayTime.
            stringArrayList.add("      if (Z_counter > 500):\n");
            stringArrayList.add("        Z_cont_flag = False\n");
            stringArrayList.add("        popup(\"" + popupText + "\", title=\"" + popupTitle + "\", error=True, blocking=True)\n");
            stringArrayList.add("      end\n");
            stringArrayList.add("    end\n");
            stringArrayList.add("    Z_counter = Z_counter + 1\n");
            stringArrayList.add("    sleep(" + Double.toString(delayTime) + ")\n");
            stringArrayList.add("  end\n");
        }
        else
        {
            stringArrayList.add("  Z_cont_flag = False\n");
        }
        // The result variable is updated every round, so after the loop it holds the last read.
        stringArrayList.add("  " + varName + " = Z_b\n");
        stringArrayList.add("end\n");
        return stringArrayList;
    }


    /**
     * Like generateIsOnPositionScript, but it runs the requestExpression lines each round, reads
     * requestResultVar, declares the result global and uses timeOutTimes as the round limit.
     */
    private ArrayList<String> generateIsMatchChangeDoneScript(String jobName, String varName, ArrayList<String> requestExpression, String requestResultVar, String popupText, boolean updateFlagOnly, boolean enableTimeOut, double delayTime, int timeOutTimes)
    {
        final String popupTitle = jobName;
        ArrayList<String> stringArrayList= new ArrayList<String>();
        stringArrayList.add("global " + varName + " = False\n");
        stringArrayList.add("Z_b = False\n");
        stringArrayList.add("Z_cont_flag = True\n");
        stringArrayList.add("Z_counter = 0\n");
        if(enableTimeOut)
        {
            stringArrayList.add("Z_enable_timeout = True\n");
        }
        else
        {
            stringArrayList.add("Z_enable_timeout = False\n");
        }
        stringArrayList.add("while(Z_cont_flag):\n");
        stringArrayList.addAll(requestExpression);
        stringArrayList.add("  Z_b = " + requestResultVar);
        if(!updateFlagOnly)
        {
            stringArrayList.add("  if (Z_b == True):\n");
            stringArrayList.add("    Z_cont_flag = False\n");
            stringArrayList.add("  else:\n");
            stringArrayList.add("    if (Z_enable_timeout == True):\n");
            // Example: timeOutTimes 200 stops after round 201.
            stringArrayList.add("      if (Z_counter > " + Integer.toString(timeOutTimes) + "):\n");
            stringArrayList.add("        Z_cont_flag = False\n");
            stringArrayList.add("        popup(\"" + popupText + "\", title=\"" + popupTitle + "\", error=True, blocking=True)\n");
            stringArrayList.add("      end\n");
            stringArrayList.add("    end\n");
            stringArrayList.add("    Z_counter = Z_counter + 1\n");
            stringArrayList.add("    sleep(" + Double.toString(delayTime) + ")\n");
            stringArrayList.add("  end\n");
        }
        else
        {
            stringArrayList.add("  Z_cont_flag = False\n");
        }
        stringArrayList.add("  " + varName + " = Z_b\n");
        stringArrayList.add("end\n");
        return stringArrayList;
    }


    /**
     * Like the match-change script, but with the fixed 500-round limit instead of a parameter.
     */
    private ArrayList<String> generateIsWpChangedScript(String jobName, String varName, ArrayList<String> requestExpression, String requestResultVar, String popupText, boolean updateFlagOnly, boolean enableTimeOut, double delayTime)
    {
        final String popupTitle = jobName;
        ArrayList<String> stringArrayList= new ArrayList<String>();
        stringArrayList.add("global " + varName + " = False\n");
        stringArrayList.add("Z_b = False\n");
        stringArrayList.add("Z_cont_flag = True\n");
        stringArrayList.add("Z_counter = 0\n");
        if(enableTimeOut)
        {
            stringArrayList.add("Z_enable_timeout = True\n");
        }
        else
        {
            stringArrayList.add("Z_enable_timeout = False\n");
        }
        stringArrayList.add("while(Z_cont_flag):\n");
        stringArrayList.addAll(requestExpression);
        stringArrayList.add("  Z_b = " + requestResultVar);
        if(!updateFlagOnly)
        {
            stringArrayList.add("  if (Z_b == True):\n");
            stringArrayList.add("    Z_cont_flag = False\n");
            stringArrayList.add("  else:\n");
            stringArrayList.add("    if (Z_enable_timeout == True):\n");
            stringArrayList.add("      if (Z_counter > 500):\n");
            stringArrayList.add("        Z_cont_flag = False\n");
            stringArrayList.add("        popup(\"" + popupText + "\", title=\"" + popupTitle + "\", error=True, blocking=True)\n");
            stringArrayList.add("      end\n");
            stringArrayList.add("    end\n");
            stringArrayList.add("    Z_counter = Z_counter + 1\n");
            stringArrayList.add("    sleep(" + Double.toString(delayTime) + ")\n");
            stringArrayList.add("  end\n");
        }
        else
        {
            stringArrayList.add("  Z_cont_flag = False\n");
        }
        stringArrayList.add("  " + varName + " = Z_b\n");
        stringArrayList.add("end\n");
        return stringArrayList;
    }


    /**
     * Checks the undefined-position input for True, with the same digital or serial split and
     * result naming as the other position checks.
     */
    private ArrayList<String> generateIsOnUndefinedPosCommando(int gripperNumber, boolean updateFlagOnly, boolean enableTimeOut, double timeOut, boolean blockingIfTimeoutError, boolean enableResetCmdOutput, int resetCmdDioAddress)
    {
        boolean useSerialSCM = false;
        final double delayTime = InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs*0.001;
        final int timeOutTimes = (int)(timeOut/delayTime);
        ArrayList<String> stringArrayList = new ArrayList<String>();
        final String popupText = "<html>Timeout for the command has occurred. <br>The gripper is not in the requested position.</html>";
        final String jobName = InstallationNode.E_DIO_JOB_TYPE.jobIsUndefined.getDioJobName();
        final int statDioAddress = getStatDioAddress(InstallationNode.E_DIO_TYPE.statUndefinedPos, gripperNumber);
        String jobGlobalVariableName = "ZR";
        String jobNameSuffix = "";
        if((gripperNumber!=3)&&(gripperNumber!=0)) {
            jobNameSuffix = "2_Result";
            jobGlobalVariableName = jobGlobalVariableName + "2_";
        }
        else
        {
            jobNameSuffix = "1_Result";
            jobGlobalVariableName = jobGlobalVariableName + "1_";
        }
        jobGlobalVariableName = jobGlobalVariableName + InstallationNode.E_DIO_JOB_TYPE.jobIsUndefined.getDioJobResultGlobalVarName();
        final String varName = jobName + jobNameSuffix;

        GripperInterface gripperInterface = getGripperInterfaceOfGripperNr(gripperNumber);
        useSerialSCM = isSerialScmInUse(gripperInterface);
        if((!useSerialSCM))
        {
            stringArrayList = generateIsOnPositionFcnCall(jobName, varName, statDioAddress, popupText, true, updateFlagOnly, enableTimeOut, delayTime, timeOutTimes, blockingIfTimeoutError, enableResetCmdOutput, resetCmdDioAddress, jobGlobalVariableName);
        }
        else
        {
            // param2 flags: +1 update flag only, +2 timeout enabled; -1 when none is set
            int param2 = 0;
            int param3 = -1;
            if(updateFlagOnly)
            {
                param2 = param2 + 1;
            }
            if(enableTimeOut)
            {
                param2 = param2 + 2;
            }
            if(param2 == 0)
            {
                param2 = -1;
            }
            int param4 = -1;
            if(enableTimeOut)
            {
                param4 = (int)(timeOut*1000);
            }
            stringArrayList = generateCommandoForSerialSCM(gripperNumber, "serialScm_" + jobName + "_v2", param2, param3, jobName, popupText, param4, jobGlobalVariableName);
        }
        return stringArrayList;
    }


    /**
     * Emits an endless wait loop on a controller digital input, using the port and expected value
     * stored in the installation for gripper 0 or 1. Each missing setting or read error returns an
     * empty list, and gripper numbers other than 0 and 1 give no lines. The loop polls every 0.2 s
     * and has no timeout.
     */
    private ArrayList<String> generateIsGrippedCommandoController()
    {
        ArrayList<String> stringArrayList = new ArrayList<String>();

        // Port and value come from the installation's model, the gripper number from this node's
        // model.
        DataModelHandler installationNodeDataModelHandler = this.getInstallation().getDataModelHandler();
        DataModelHandler dataModelHandler = new DataModelHandler(model, this.softwareMajorVersion);
        DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isGripperNumberSet();
        if(dataModelHandlerResponse.getError())
        {
            String[] text = {DataModelHandlerStrings.failedToGetIsGripperNumberSetInDataModel, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
            return stringArrayList;
        }
        if(!dataModelHandlerResponse.getBoolReturn())
        {
            return stringArrayList;
        }
        dataModelHandlerResponse = dataModelHandler.getGripperNumber();
        if(dataModelHandlerResponse.getError())
        {
            String[] text = {DataModelHandlerStrings.failedToGetGripperNumber, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
            return stringArrayList;
        }
        final int gripperNumber = dataModelHandlerResponse.getIntegerReturn();
        String errorText;
        // Each of the four reads repeats the same switch, so the matching handler call and error
        // text are picked per gripper.
        switch(gripperNumber)
        {
            case 0:
                dataModelHandlerResponse = installationNodeDataModelHandler.isControllerGripper1IsGrippedPortSet();
                errorText = DataModelHandlerStrings.failedToGetIsGrippedGripper1PortSetInDataModel;
                break;
            case 1:
                dataModelHandlerResponse = installationNodeDataModelHandler.isControllerGripper2IsGrippedPortSet();
                errorText = DataModelHandlerStrings.failedToGetIsGrippedGripper2PortSetInDataModel;
                break;
            default:
                return stringArrayList;
        }
        if(dataModelHandlerResponse.getError())
        {
            String[] text = {errorText, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
            return stringArrayList;
        }
        if(!dataModelHandlerResponse.getBoolReturn())
        {
            return stringArrayList;
        }
        switch(gripperNumber)
        {
            case 0:
                dataModelHandlerResponse = installationNodeDataModelHandler.getControllerGripper1IsGrippedPort();
                errorText = DataModelHandlerStrings.failedToGetIsGrippedGripper1Port;
                break;
            case 1:
                dataModelHandlerResponse = installationNodeDataModelHandler.getControllerGripper2IsGrippedPort();
                errorText = DataModelHandlerStrings.failedToGetIsGrippedGripper2Port;
                break;
            default:
                return stringArrayList;
        }
        if(dataModelHandlerResponse.getError())
        {
            String[] text = {errorText, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
            return stringArrayList;
        }
        // Port number written in decimal into get_digital_in.
        final int portNumber = dataModelHandlerResponse.getIntegerReturn();
        switch(gripperNumber)
        {
            case 0:
                dataModelHandlerResponse = installationNodeDataModelHandler.isControllerGripper1IsGrippedValueSet();
                errorText = DataModelHandlerStrings.failedToGetIsGrippedGripper1ValueSetInDataModel;
                break;
            case 1:
                dataModelHandlerResponse = installationNodeDataModelHandler.isControllerGripper2IsGrippedValueSet();
                errorText = DataModelHandlerStrings.failedToGetIsGrippedGripper2ValueSetInDataModel;
                break;
            default:
                return stringArrayList;
        }
        if(dataModelHandlerResponse.getError())
        {
            String[] text = {errorText, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
            return stringArrayList;
        }

        if(!dataModelHandlerResponse.getBoolReturn())
        {
            return stringArrayList;
        }
        switch(gripperNumber)
        {
            case 0:
                dataModelHandlerResponse = installationNodeDataModelHandler.getControllerGripper1IsGrippedValue();
                errorText = DataModelHandlerStrings.failedToGetIsGrippedGripper1Value;
                break;
            case 1:
                dataModelHandlerResponse = installationNodeDataModelHandler.getControllerGripper2IsGrippedValue();
                errorText = DataModelHandlerStrings.failedToGetIsGrippedGripper2Value;
                break;
            default:
                return stringArrayList;
        }
        if(dataModelHandlerResponse.getError())
        {
            String[] text = {errorText, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
            return stringArrayList;
        }
        // The configured value, True or False, is what ends the wait loop.
        final boolean value = dataModelHandlerResponse.getBoolReturn();
        String valueString;
        if(value)
        {
            valueString = "True";
        }
        else
        {
            valueString = "False";
        }

        // Poll the controller input until it reports the configured gripped value
        stringArrayList.add("while (True):\n");
        // Reads the input once per round; the break below leaves the loop when it matches.
        stringArrayList.add(" Z_value = get_digital_in(" + Integer.toString(portNumber) + ")\n");
        stringArrayList.add(" if (Z_value == " + valueString + "):\n");
        stringArrayList.add("  break\n");
        stringArrayList.add(" end\n");
        stringArrayList.add(" sleep(0.2)\n");
        stringArrayList.add("end\n");

        return stringArrayList;
    }




	/**
	 * Released counterpart: identical flow, but it uses the is-released port and value for gripper
	 * 0 or 1.
	 */
	private ArrayList<String> generateIsReleasedCommandoController() {
		ArrayList<String> returnStrings = new ArrayList<>();
		//interface to installation node data model handler for port number
		DataModelHandler installationNodeDataModelHandler =  getInstallation().getDataModelHandler();

		//interface to program nodes data model handler for gripper number
		DataModelHandler dataModelHandler = new DataModelHandler(model, softwareMajorVersion);
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse=dataModelHandler.isGripperNumberSet();
		if(dataModelHandlerResponse.getError()) {
			String[] text= {DataModelHandlerStrings.failedToGetIsGripperNumberSetInDataModel, dataModelHandlerResponse.getErrorString()};
			fixedPopupHandler.errorPopup(text);
			return returnStrings; //empty
		}
		if(dataModelHandlerResponse.getBoolReturn()==false) {
			return returnStrings; //empty
		}

		dataModelHandlerResponse=dataModelHandler.getGripperNumber();
		if(dataModelHandlerResponse.getError()) {
			String[] text= {DataModelHandlerStrings.failedToGetGripperNumber, dataModelHandlerResponse.getErrorString()};
			fixedPopupHandler.errorPopup(text);
			return returnStrings; //empty
		}
		int gripperNumber = dataModelHandlerResponse.getIntegerReturn();


		String errorText;
		//get "is port set" flag for is-released port
		switch(gripperNumber) {
		case 0:
			dataModelHandlerResponse=installationNodeDataModelHandler.isControllerGripper1IsReleasedPortSet();
			errorText = DataModelHandlerStrings.failedToGetIsReleasedGripper1PortSetInDataModel;
			break;
		case 1:
			dataModelHandlerResponse=installationNodeDataModelHandler.isControllerGripper2IsReleasedPortSet();
			errorText = DataModelHandlerStrings.failedToGetIsReleasedGripper2PortSetInDataModel;
			break;
		default:
			return returnStrings; //empty
		}
		if(dataModelHandlerResponse.getError()) {
			String[] text= {errorText, dataModelHandlerResponse.getErrorString()};
			fixedPopupHandler.errorPopup(text);
			return returnStrings; //empty
		}

		if(dataModelHandlerResponse.getBoolReturn()==false) {
			return returnStrings; //empty
		}


		//get port for is-released feedback
		switch(gripperNumber) {
		case 0:
			dataModelHandlerResponse=installationNodeDataModelHandler.getControllerGripper1IsReleasedPort();
			errorText = DataModelHandlerStrings.failedToGetIsReleasedGripper1Port;
			break;
		case 1:
			dataModelHandlerResponse=installationNodeDataModelHandler.getControllerGripper2IsReleasedPort();
			errorText = DataModelHandlerStrings.failedToGetIsReleasedGripper2Port;
			break;
		default:
			return returnStrings; //empty
		}
		if(dataModelHandlerResponse.getError()) {
			String[] text= {errorText, dataModelHandlerResponse.getErrorString()};
			fixedPopupHandler.errorPopup(text);
			return returnStrings; //empty
		}
		
		int portNumber = dataModelHandlerResponse.getIntegerReturn();


		//get "is value set" flag for  is-released value
		switch(gripperNumber) {
		case 0:
			dataModelHandlerResponse=installationNodeDataModelHandler.isControllerGripper1IsReleasedValueSet();
			errorText = DataModelHandlerStrings.failedToGetIsReleasedGripper1ValueSetInDataModel;
			break;
		case 1:
			dataModelHandlerResponse=installationNodeDataModelHandler.isControllerGripper2IsReleasedValueSet();
			errorText = DataModelHandlerStrings.failedToGetIsReleasedGripper2ValueSetInDataModel;
			break;
		default:
			return returnStrings; //empty
		}
		if(dataModelHandlerResponse.getError()) {
			String[] text= {errorText, dataModelHandlerResponse.getErrorString()};
			fixedPopupHandler.errorPopup(text);
			return returnStrings; //empty
		}

		if(dataModelHandlerResponse.getBoolReturn()==false) {
			return returnStrings; //empty
		}


		//get value for is-released feedback
		switch(gripperNumber) {
		case 0:
			dataModelHandlerResponse=installationNodeDataModelHandler.getControllerGripper1IsReleasedValue();
			errorText = DataModelHandlerStrings.failedToGetIsReleasedGripper1Value;
			break;
		case 1:
			dataModelHandlerResponse=installationNodeDataModelHandler.getControllerGripper2IsReleasedValue();
			errorText = DataModelHandlerStrings.failedToGetIsReleasedGripper2Value;
			break;
		default:
			return returnStrings; //empty
		}
		if(dataModelHandlerResponse.getError()) {
			String[] text= {errorText, dataModelHandlerResponse.getErrorString()};
			fixedPopupHandler.errorPopup(text);
			return returnStrings; //empty
		}
		// The configured released value is what ends the generated loop.
		boolean value = dataModelHandlerResponse.getBoolReturn();

		String valueString;
		if (value) {
			valueString = "True";
		} else {
			valueString= "False";
		}


		// Same endless loop as the gripped variant, polling every 0.2 s with no timeout.
		returnStrings.add("while (True):\n");
		returnStrings.add(" Z_value = get_digital_in(" + Integer.toString(portNumber) + ")\n");
		returnStrings.add(" if (Z_value == " + valueString + "):\n");
		returnStrings.add("  break\n");
		returnStrings.add(" end\n");
		returnStrings.add(" sleep(0.2)\n");
		returnStrings.add("end\n");

		return returnStrings;

	}

	/*******************************************************************
	 * Access to Installation Node data
	 */
	public ZimmerInstallationNodeContribution getInstallation() { 
		// Looked up anew on each call rather than cached, so it always reflects the current
		// installation node.
		return (ZimmerInstallationNodeContribution) programAPI.getInstallationNode(ZimmerInstallationNodeContribution.class); 
	}

	/**
	 * Stores a gripper's name as one undoable change and rebuilds the title from the stored
	 * program number.
	 */
	public void setGripperName(String gripperName,int gripperNumber){
		//need to finalize to be able to use in anonymous class
		final int innerGripperNumber = gripperNumber;
		final String innerGripperName = gripperName;

		UndoRedoManager undoRedoManager = programAPI.getUndoRedoManager();
		final DataModelHandler dataModelHandler = new DataModelHandler(model,softwareMajorVersion);//interface to data model
		// Everything inside executeChanges forms one undo step; a failed write still shows a
		// popup, and the title update runs anyway.
		undoRedoManager.recordChanges(new UndoableChanges() {
			@Override
			public void executeChanges() {
				DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse=dataModelHandler.setGripperName(innerGripperName,innerGripperNumber);
				if(dataModelHandlerResponse.getError()) {
					String[] text= {DataModelHandlerStrings.failedToSetGripperName, dataModelHandlerResponse.getErrorString()};
					fixedPopupHandler.errorPopup(text);
				}
				dataModelHandlerResponse=dataModelHandler.isProgramNumberSet();
				if(dataModelHandlerResponse.getError()==false) {
					if(dataModelHandlerResponse.getBoolReturn()) {
						dataModelHandlerResponse=dataModelHandler.getProgramNumber();
						if(dataModelHandlerResponse.getError()==false) {
							//update the name in the data model if needed
							changeNameBasedOnProgramNumber(dataModelHandlerResponse.getIntegerReturn());
						}
					}
				}
			}
		});
	}

	/**
	 * sets internal data model and changes user interface
	 * will set program number and name depending on it
	 */
	public void setGripperNumber(int gripperNumber)
	{
		//need to finalize to be able to use in anonymous class
		final int innerGripperNumber = gripperNumber;

		// Stores the gripper number as one undo step. If no program exists yet, it also stores the
		// grip job; afterwards it refreshes the title, the motor-on check box and the settings
		// layout.
		UndoRedoManager undoRedoManager = programAPI.getUndoRedoManager();
		final DataModelHandler dataModelHandler = new DataModelHandler(model,softwareMajorVersion);//interface to data model
		undoRedoManager.recordChanges(new UndoableChanges() {
			@Override
			public void executeChanges() {
				// A failed write is reported, but the program and view updates below still run.
				DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse=dataModelHandler.setGripperNumber(innerGripperNumber);
				if(dataModelHandlerResponse.getError()) {
					String[] text= {DataModelHandlerStrings.failedToSetGripperNumber, dataModelHandlerResponse.getErrorString()};
					fixedPopupHandler.errorPopup(text);
				}
				dataModelHandlerResponse=dataModelHandler.isProgramNumberSet();
				if(dataModelHandlerResponse.getError()==false) {
					// Same default the constructor uses for a new node: the grip job with its
					// name.
					if(dataModelHandlerResponse.getBoolReturn()==false) {
						//if program number is not already set, set a default program
						//change data model and method arguments
						dataModelHandler.setProgramNumber(InstallationNode.E_DIO_JOB_TYPE.jobGrip.getEnumIndex());
						dataModelHandler.setProgramName(InstallationNode.E_DIO_JOB_TYPE.jobGrip.getDioJobName());
						changeNameBasedOnProgramNumber(InstallationNode.E_DIO_JOB_TYPE.jobGrip.getDioType());
					} else {
						dataModelHandlerResponse=dataModelHandler.getProgramNumber();
						if(dataModelHandlerResponse.getError()==false) {
							//update the name in the data model if needed
							changeNameBasedOnProgramNumber(dataModelHandlerResponse.getIntegerReturn());
						}
					}
				}

				//change user interface
				manageMotorOnAdditionalSetting();
				// The view refresh is inside the recorded change, so it runs each time the change
				// is executed.
				manageProgramAdditionalSettingsView();
			}
		});
	}

	/**
	 * Only the number write is recorded as undoable; the title change after it runs directly.
	 */
	public void setProgramNumber(int programNumber) {
		//need to finalize to be able to use in anonymous class
		final int innerProgramNumber = programNumber;

		UndoRedoManager undoRedoManager = programAPI.getUndoRedoManager();
		final DataModelHandler dataModelHandler = new DataModelHandler(model,softwareMajorVersion);//interface to data model
		undoRedoManager.recordChanges(new UndoableChanges() {
			@Override
			public void executeChanges() {
				// Stores the job's enum index, the value generateScript later switches on.
				DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse=dataModelHandler.setProgramNumber(innerProgramNumber);
				if(dataModelHandlerResponse.getError()) {
					String[] text= {DataModelHandlerStrings.failedToSetProgramNumber, dataModelHandlerResponse.getErrorString()};
					fixedPopupHandler.errorPopup(text);
				}
			}
		});
		//update the name in the data model if needed (outside of the recorded changes)
		changeNameBasedOnProgramNumber(programNumber);
	}

	/**
	 * Writes number and name together in one undo step, then refreshes the settings layout and the
	 * title inside that step.
	 */
	public void setProgramNumberName(int programNumber, String programName) {
		//need to finalize to be able to use in anonymous class
		final int innerProgramNumber = programNumber;
		final String innerProgramName = programName;

		UndoRedoManager undoRedoManager = programAPI.getUndoRedoManager();
		final DataModelHandler dataModelHandler = new DataModelHandler(model,softwareMajorVersion);//interface to data model
		undoRedoManager.recordChanges(new UndoableChanges() {
			@Override
			public void executeChanges() {
				DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse=dataModelHandler.setProgramNumber(innerProgramNumber);
				if(dataModelHandlerResponse.getError()) {
					String[] text= {DataModelHandlerStrings.failedToSetProgramNumber, dataModelHandlerResponse.getErrorString()};
					fixedPopupHandler.errorPopup(text);
				}
				// Number and name are stored side by side, so the name can be shown even when the
				// installation no longer offers the job.
				dataModelHandler.setProgramName(innerProgramName);
				if(dataModelHandlerResponse.getError()) {
					String[] text= {DataModelHandlerStrings.failedToSetProgramNumber, dataModelHandlerResponse.getErrorString()};
					fixedPopupHandler.errorPopup(text);
				}
				// Refreshes the check boxes for the newly stored program before the title update.
				manageProgramAdditionalSettingsView();
				//update the name in the data model
				changeNameBasedOnProgramNumber(innerProgramNumber);
			}
		});
	}

	/**
	 * Returns 0 when the settings word is unset or unreadable, so every option then reads as off.
	 */
	private int getAdditionalSettingsFromDataModel(){
		int additionalSettings = 0x00;

		DataModelHandler dataModelHandler = new DataModelHandler(model,softwareMajorVersion);//interface to data model
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse=dataModelHandler.isProgramSettingsSet();
		if(dataModelHandlerResponse.getError()) {
			String[] text= {DataModelHandlerStrings.failedToGetIsProgramSettingsSetInDataModel, dataModelHandlerResponse.getErrorString()};
			fixedPopupHandler.errorPopup(text);
		} else if(dataModelHandlerResponse.getBoolReturn()==true) {
			dataModelHandlerResponse=dataModelHandler.getProgramSettings();
			if(dataModelHandlerResponse.getError()) {
				String[] text= {DataModelHandlerStrings.failedToGetProgramNumber, dataModelHandlerResponse.getErrorString()};
				fixedPopupHandler.errorPopup(text);
			}else {
				additionalSettings = dataModelHandlerResponse.getIntegerReturn();
			}
		}
		return additionalSettings;
	}



	/**
	 * Toggles the info panel: if it is hidden, it shows the description for the program number; if
	 * it is shown, it clears the text and hides it. An unknown number while hidden shows an empty
	 * panel.
	 */
	public void setCommandInfoLabelText(int programNumber) {
		String newText="";
		boolean setTextVisible=false;
		if(view.command.getInfoTextPanel().isVisible()==false) {
			setTextVisible=true;
			switch(programNumber) {
			case 1:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandRelease;
				break;
			case 2:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandGrip;
				break;
			case 3:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandReset;
				break;
			case 4:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandMotorOn;
				break;
			case 5:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandHoming;
				break;
			case 14:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandErrorWarningOn;
				break;
			case 15:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandErrorWarningOff;
				break;
			case 100:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandIsReleased;
				break;
			case 101:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandIsClosed;
				break;
			case 102:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandIsOnTeachPos;
				break;
			case 103:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandIsUndefined;
				break;
			case 104:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandIsError;
				break;
			case 105:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandIsMotorOn;
				break;
			case 111:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandIsPartDetached;
				break;
			case 112:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandIsPartPresent;
				break;
			case 116:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandIsReady;
				break;
			case 204:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandMotorOff;
				break;
			case 206:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandChangeWp;
				break;
			case 209:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandIsWpChanged;
				break;
			case 210:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandMatchStartChange;
				break;
			case 211:
				newText= zimmerProgramNodeStrings.stringHtmlMultilineGripperCommandIsMatchChangeDone;
				break;
			default:
				break;
			}
		}
		// Runs in both directions of the toggle; when closing it sets the empty text.
		view.command.getLabelInfoText().setText(newText);
		view.command.getInfoTextPanel().setVisible(setTextVisible);
	}

	/**
	 * Returns the stored timeout in seconds, or the default constant when it is missing or
	 * unreadable.
	 */
	private double getTimeoutSettingsFromDataModel() {
		double timeoutSettings = InstallationNode.defaultTimeOutTimesForIsInPositionCheck;


		DataModelHandler dataModelHandler = new DataModelHandler(model,softwareMajorVersion);//interface to data model
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse=dataModelHandler.isProgramTimeoutSettingsSet();
		if(dataModelHandlerResponse.getError()) {
			String[] text= {DataModelHandlerStrings.failedToGetIsProgramSettingsSetInDataModel, dataModelHandlerResponse.getErrorString()};
			fixedPopupHandler.errorPopup(text);
		} else if(dataModelHandlerResponse.getBoolReturn()==true) {
			dataModelHandlerResponse=dataModelHandler.getProgramTimeoutSettings();
			if(dataModelHandlerResponse.getError()) {
				String[] text= {DataModelHandlerStrings.failedToGetProgramSettings, dataModelHandlerResponse.getErrorString()};
				fixedPopupHandler.errorPopup(text);
			}else {
				timeoutSettings = dataModelHandlerResponse.getDoubleReturn();
			}
		}
		return timeoutSettings;
	}



	/**
	 * Check boxes for state checks (bits 0 and 1). Both bits set is invalid: bit 1 is cleared in
	 * the data model, so laying out the view can change stored settings. Example: settings 0x3
	 * becomes 0x1.
	 */
	private void setProgramAdditionalSettingsCheckBoxesForStates(int additionalSettings) {

		boolean updateFlagOnly=false;
		boolean enableTimeOut=false;

		//update flag only (bit 0x01) disables the UR command loop
		if((additionalSettings & 1)==1) {
			updateFlagOnly=true;
		}
		//enable check state till matching timeout (bit 0x02)
		if((additionalSettings & 2) == 2) {
			enableTimeOut=true;
		}

		//update flag only and check state till matching timeout together are invalid
		if(updateFlagOnly==true && enableTimeOut==true) {
			//clear check state till matching timeout
			setProgramSetting(2, 2, false);
			enableTimeOut=false;
		}


		//****************************************************************************************
		//add additional debug lines
		//****************************************************************************************
		System.out.println(">WS DEBUG 101 setProgramAdditionalSettingsCheckBoxesForStates(): updateFlagOnly = " + updateFlagOnly + " enableTimeOut = " + enableTimeOut);
		// The timeout box is enabled first; the branches below then narrow it down.
		view.command.getBoxEnableCheckStateTimeout().setEnabled(true);
		//update flag only
		if(updateFlagOnly==true){
			//timeout settings are not available with update flag only
			view.command.getBoxEnableCheckStateTimeout().setEnabled(false);
			// With update flag only the check runs once, so a duration has no meaning.
			view.command.getTimeOutDuration().setEnabled(false);
			view.command.getBoxDisableCommandLoop().setEnabled(true);
		} else if(enableTimeOut==true) {
			//timeout for state checking is active, so the command loop cannot be disabled
			view.command.getBoxDisableCommandLoop().setEnabled(false);
		} else {
			//no checkbox is ticked
			//enable all choices
			view.command.getBoxDisableCommandLoop().setEnabled(true);
			view.command.getBoxEnableCheckStateTimeout().setEnabled(true);
		}

		//****************************************************************************************


		//set check states from flag
		view.command.getBoxDisableCommandLoop().setSelected(updateFlagOnly);
		// Checked states are taken from the corrected flags, not from the raw settings word.
		view.command.getBoxEnableCheckStateTimeout().setSelected(enableTimeOut);
		// The duration field is editable only while the timeout is ticked.
		view.command.getTimeOutDuration().setEnabled(enableTimeOut);		


	}

	/**
	 * Check boxes for commands (bits 3, 4 and 1). Timeout without blocking is invalid, so bit 1 is
	 * cleared in the data model. Example: 0x0A (motor on and timeout, no blocking) becomes 0x08.
	 */
	private void setProgramAdditionalSettingsCheckBoxesForCommands(int additionalSettings) {

		boolean blockingProgram=false;
		boolean enableTimeOut =false;
		boolean setMotorOn=false;


		//set motor on (bit 0x08)
		if((additionalSettings & 8) == 8) {
			setMotorOn =true;
		}

		//blocking program (bit 0x10)
		if((additionalSettings & 0x10)==16) {
			blockingProgram=true;
		}

		//enable check state till positioning is done, with timeout
		if((additionalSettings & 2) == 2) {
			enableTimeOut=true;
		}



		//check state till matching timeout without blocking program is invalid
		if(blockingProgram==false && enableTimeOut==true) {
			//clear check state till matching timeout
			setProgramSetting(2, 2, false);
			enableTimeOut=false;
		}

		//****************************************************************************************
		//add additional debug lines
		//****************************************************************************************
		System.out.println(">WS DEBUG 102 setProgramAdditionalSettingsCheckBoxesForStates():  enableTimeOut = " + enableTimeOut);


		//the timeout can only be activated with blocking program
		if(blockingProgram==true){
			// The blocking box keeps whatever enabled state it already had in this branch.
			view.command.getBoxEnableCheckStateTimeout().setEnabled(true);
		} else {
			//disable timeout for state checking
			//and enable setting for activating blocking program
			view.command.getBoxEnableBlockingProgram().setEnabled(true);
			// A timeout only applies to a wait, and a wait only exists when blocking is on.
			view.command.getBoxEnableCheckStateTimeout().setEnabled(false);
		}



		//set check states from flag
		view.command.getBoxEnableBlockingProgram().setSelected(blockingProgram);
		view.command.getBoxEnableCheckStateTimeout().setSelected(enableTimeOut);
		// Motor-on is only shown as checked here; whether the box is enabled is handled by
		// manageMotorOnAdditionalSetting.
		view.command.getBoxEnableMotorOn().setSelected(setMotorOn);
		view.command.getTimeOutDuration().setEnabled(enableTimeOut);		


	}


	/**
	 * manages and updates the "set motor on" check box of the command view if motor on and is motor on are available
	 */
	private void manageMotorOnAdditionalSetting() {
		// Offers motor on only when both the motor-on and the is-motor-on jobs are in the command
		// list at an index above 0; then bit 3 keeps its stored value, otherwise bit 3 is written
		// as cleared. The write happens every time through setProgramSetting.
		String jobNameMotorOn = InstallationNode.E_DIO_JOB_TYPE.jobMotorOn.getDioJobName();
		String jobNameIsMotorOn = InstallationNode.E_DIO_JOB_TYPE.jobIsMotorOn.getDioJobName();
		// DefaultComboBoxModel.getIndexOf returns -1 for a missing item, which fails the test
		// below.
		int indexOfMotorOnJob = ((DefaultComboBoxModel) view.command.getCommands().getModel()).getIndexOf(jobNameMotorOn);
		int indexOfIsMotorOnJob =((DefaultComboBoxModel) view.command.getCommands().getModel()).getIndexOf(jobNameIsMotorOn);
		System.out.println(">WS DEBUG OpenView(): indexOfMotorOnJob = " + Integer.toString(indexOfMotorOnJob) + " indexOfIsMotorOnJob = " + Integer.toString(indexOfIsMotorOnJob));
		boolean motorOnSettingEnabled=false;

		//is this entry part of the current command list?
		if(indexOfMotorOnJob>0 && indexOfIsMotorOnJob>0) {
			//enable this setting
			view.command.getBoxEnableMotorOn().setEnabled(true);
			// Reads the stored word so that an allowed setting is written back unchanged.
			int additionalSettings = getProgramSetting();
			System.out.println(">WS DEBUG openView() additionalSettings = " +additionalSettings);
			if((additionalSettings & 8) == 8) {
				motorOnSettingEnabled =true;
			}
			System.out.println(">WS DEBUG openView() ******: " + motorOnSettingEnabled);

		} else {
			//motor on commands are not available
			//disable this setting
			view.command.getBoxEnableMotorOn().setEnabled(false);
			System.out.println(">WS DEBUG openView() ****: " + motorOnSettingEnabled);
		}

		// Always writes bit 3, as one undo step, even when the value does not change.
		setProgramSetting(8, 8, motorOnSettingEnabled);
	}





	/**
	 * Chooses which settings controls are visible from the program number and labels them, then
	 * lets the ForCommands or ForStates helper set the enabled and checked states from the
	 * settings word. Commands without options hide everything, and unknown numbers change nothing
	 * beyond hiding the info panel.
	 */
	public void manageProgramAdditionalSettingsView() {
		int additionalSettings = getAdditionalSettingsFromDataModel();
		double timeoutSettings = getTimeoutSettingsFromDataModel();
		DataModelHandler dataModelHandler = new DataModelHandler(model, softwareMajorVersion);

		DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.getProgramNumber();
		if (dataModelHandlerResponse.getError()) {
			String text[] = { DataModelHandlerStrings.failedToGetProgramNumber,
					dataModelHandlerResponse.getErrorString() };
			fixedPopupHandler.errorPopup(text);
		}
		int programNr = dataModelHandlerResponse.getIntegerReturn();

		// Shows the stored timeout even when the field ends up hidden.
		view.command.getTimeOutDuration().setText(Double.toString(timeoutSettings));

		// Any open description panel is closed whenever the layout is rebuilt.
		view.command.getInfoTextPanel().setVisible(false);

		// show only the check boxes used by the selected program
		switch (programNr) {
		// Release and grip offer motor on, blocking and timeout.
		case 1:
			view.command.getCommandsAdditionalSettings().setVisible(false);
			view.command.getBoxEnableMotorOn().setVisible(true);
			view.command.getBoxEnableBlockingProgram().setVisible(true);
			view.command.getBoxDisableCommandLoop().setVisible(false);
			view.command.getTimeOutDuration().setVisible(true);
			view.command.getTimeOutDurationUnit().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setText("Enable timeout for wait loops (1..20 seconds)");
			view.command.getBoxEnableBlockingProgram().setText("Block program until gripper is opened");
			setProgramAdditionalSettingsCheckBoxesForCommands(additionalSettings);
			break;
		case 2:
			view.command.getCommandsAdditionalSettings().setVisible(false);
			view.command.getBoxEnableMotorOn().setVisible(true);
			view.command.getBoxEnableBlockingProgram().setVisible(true);
			view.command.getBoxDisableCommandLoop().setVisible(false);
			view.command.getTimeOutDuration().setVisible(true);
			view.command.getTimeOutDurationUnit().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setText("Enable timeout for wait loops (1..20 seconds)");
			view.command.getBoxEnableBlockingProgram()
					.setText("Block program until gripper is on " + "teach position");
			setProgramAdditionalSettingsCheckBoxesForCommands(additionalSettings);
			break;
		// Reset, error warning on and off, and isError have no options, so every control is
		// hidden.
		case 3:
		case 14:
		case 15:
		case 104:
			view.command.getCommandsAdditionalSettings().setVisible(false);
			view.command.getBoxEnableMotorOn().setVisible(false);
			view.command.getBoxEnableBlockingProgram().setVisible(false);
			view.command.getBoxDisableCommandLoop().setVisible(false);
			view.command.getTimeOutDuration().setVisible(false);
			view.command.getTimeOutDurationUnit().setVisible(false);
			view.command.getBoxEnableCheckStateTimeout().setVisible(false);
			break;
		// Motor on and motor off offer blocking and timeout, but not the motor-on box.
		case 4:
		case 204:
			view.command.getCommandsAdditionalSettings().setVisible(false);
			view.command.getBoxEnableMotorOn().setVisible(false);
			view.command.getBoxEnableBlockingProgram().setVisible(true);
			view.command.getBoxDisableCommandLoop().setVisible(false);
			view.command.getTimeOutDuration().setVisible(true);
			view.command.getTimeOutDurationUnit().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setText("Enable timeout for wait loops (1..20 seconds)");
			view.command.getBoxEnableBlockingProgram().setText("Block program until done");
			setProgramAdditionalSettingsCheckBoxesForCommands(additionalSettings);
			break;
		// Homing hides the duration field because it uses the extended timeout instead of the
		// stored one.
		case 5:
			view.command.getCommandsAdditionalSettings().setVisible(false);
			view.command.getBoxEnableMotorOn().setVisible(false);
			view.command.getBoxEnableBlockingProgram().setVisible(true);
			view.command.getBoxDisableCommandLoop().setVisible(false);
			view.command.getTimeOutDuration().setVisible(false);
			view.command.getTimeOutDurationUnit().setVisible(false);
			view.command.getBoxEnableCheckStateTimeout().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setText("Enable timeout for wait loop ( 20 seconds )");
			view.command.getBoxEnableBlockingProgram().setText("Block program until done");
			setProgramAdditionalSettingsCheckBoxesForCommands(additionalSettings);
			break;
		// Position and status checks offer update flag only and a timeout with a duration.
		case 100:
		case 101:
		case 102:
		case 103:
		case 105:
		case 111:
		case 112:
		case 116:
			view.command.getCommandsAdditionalSettings().setVisible(false);
			view.command.getBoxEnableMotorOn().setVisible(false);
			view.command.getBoxEnableBlockingProgram().setVisible(false);
			view.command.getBoxDisableCommandLoop().setVisible(true);
			view.command.getTimeOutDuration().setVisible(true);
			view.command.getTimeOutDurationUnit().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setText("Enable timeout for wait loops (1..20 seconds)");
			setProgramAdditionalSettingsCheckBoxesForStates(additionalSettings);
			break;
		// isHomingOk and isMatchChangeDone have their timeout fixed elsewhere, so no duration
		// field is shown.
		case 106:
		case 211:
			view.command.getCommandsAdditionalSettings().setVisible(false);
			view.command.getBoxEnableMotorOn().setVisible(false);
			view.command.getBoxEnableBlockingProgram().setVisible(false);
			view.command.getBoxDisableCommandLoop().setVisible(true);
			view.command.getTimeOutDuration().setVisible(false);
			view.command.getTimeOutDurationUnit().setVisible(false);
			view.command.getBoxEnableCheckStateTimeout().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setText("Enable timeout for wait loop ( 20 seconds )");
			setProgramAdditionalSettingsCheckBoxesForStates(additionalSettings);
			break;

		case 206:
			// workpiece number is stored in bits 8..11
			if ((additionalSettings & 0xF00) > 0) {
				// Example: 0x300 selects item "3"; when the field is 0, the first entry is
				// selected instead.
				int workpieceNr = (additionalSettings & 0xF00) >> 8;
				view.command.getCommandsAdditionalSettings().setSelectedItem(String.valueOf(workpieceNr));

			} else {
				view.command.getCommandsAdditionalSettings().setSelectedIndex(0);
			}
			view.command.getCommandsAdditionalSettings().setVisible(true);
			view.command.getBoxEnableMotorOn().setVisible(false);
			view.command.getBoxEnableBlockingProgram().setVisible(true);
			view.command.getBoxDisableCommandLoop().setVisible(false);
			view.command.getTimeOutDuration().setVisible(true);
			view.command.getTimeOutDurationUnit().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setText("Enable timeout for wait loops (1..20 seconds)");
			view.command.getBoxEnableBlockingProgram().setText("Block program until change done");
			setProgramAdditionalSettingsCheckBoxesForCommands(additionalSettings);

			// The title includes the selected workpiece in parentheses, so it is rebuilt after the
			// selection changes.
			changeNameBasedOnProgramNumber(206);
			break;
		case 209:
			// workpiece number is stored in bits 8..11
			if ((additionalSettings & 0xF00) > 0) {
				int workpieceNr = (additionalSettings & 0xF00) >> 8;
				view.command.getCommandsAdditionalSettings().setSelectedItem(String.valueOf(workpieceNr));

			} else {
				view.command.getCommandsAdditionalSettings().setSelectedIndex(0);
			}
			view.command.getCommandsAdditionalSettings().setVisible(true);
			view.command.getBoxEnableMotorOn().setVisible(false);
			view.command.getBoxEnableBlockingProgram().setVisible(false);
			view.command.getBoxDisableCommandLoop().setVisible(true);
			view.command.getTimeOutDuration().setVisible(true);
			view.command.getTimeOutDurationUnit().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setText("Enable timeout for wait loops (1..20 seconds)");

			setProgramAdditionalSettingsCheckBoxesForStates(additionalSettings);
			changeNameBasedOnProgramNumber(209);
			break;
		// Match start change offers blocking and a fixed-length timeout, with no duration field.
		case 210:
			view.command.getCommandsAdditionalSettings().setVisible(false);
			view.command.getBoxEnableMotorOn().setVisible(false);
			view.command.getBoxEnableBlockingProgram().setVisible(true);
			view.command.getBoxDisableCommandLoop().setVisible(false);
			view.command.getTimeOutDuration().setVisible(false);
			view.command.getTimeOutDurationUnit().setVisible(false);
			view.command.getBoxEnableCheckStateTimeout().setVisible(true);
			view.command.getBoxEnableCheckStateTimeout().setText("Enable timeout for wait loop ( 20 seconds )");
			view.command.getBoxEnableBlockingProgram().setText("Block program until change done");
			setProgramAdditionalSettingsCheckBoxesForCommands(additionalSettings);
			break;
		default:
			break;
		}
	}

	/**
	 * The title is the job name, the workpiece in parentheses for the two workpiece jobs, a colon
	 * and the gripper combo's selected text, e.g. name(3): Gripper 1. Gripper 3 omits the
	 * workpiece part, a negative program number gives " : name", and an unset or unknown gripper
	 * gives " undefined ".
	 */
	public void changeNameBasedOnProgramNumber(int programNumber) {

		// -3 for unset and -1 for unknown both land in the default branch below.
		int gripperInUse = getUsedGripperIndex();

		String additionalSetting = "";
		if (programNumber == InstallationNode.E_DIO_JOB_TYPE.jobChangeWp.getEnumIndex()
				|| programNumber == InstallationNode.E_DIO_JOB_TYPE.jobIsWpChanged.getEnumIndex()) {
			additionalSetting = "(" + String.valueOf(view.command.getCommandsAdditionalSettings().getSelectedItem())
					+ ")";
		}
		// Exceptions are only logged; the title then keeps its previous value.
		try {
			String gripperName = String.valueOf(view.command.getGrippers().getSelectedItem());
			switch (gripperInUse) {
			case 0:
			case 1: {
				if (programNumber >= 0) {
					changeNodeName(
							getSelectedJobName(programNumber) + additionalSetting + ": " + gripperName);
				} else {
					changeNodeName(" : " + gripperName);
				}
				break;
			}
			case 3:
				if (programNumber >= 0) {
					changeNodeName(getSelectedJobName(programNumber) + ": " + gripperName);
				} else {
					changeNodeName(" : " + gripperName);
				}
				break;
			default:
				// The gripper text is replaced, so the job name is dropped from the title in this
				// case.
				gripperName = " undefined ";
				changeNodeName(gripperName);
				break;
			}
		} catch (Exception e1) {
			System.out.println("Ran changeNameBasedOnProgramNumber(), error: " + e1.toString());
		}

	}

	public void changeNodeName(String in) {
		nodeTitle = in;
	}

	/**
	 * Returns 0, 1 or 3 for those gripper numbers, -1 for any other stored number, and -3 when the
	 * number is unset or unreadable.
	 */
	private int getUsedGripperIndex() { // if gripper number is set
		int gripperInUse = -3;
		DataModelHandler dataModelHandler = new DataModelHandler(model, softwareMajorVersion);
		DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isGripperNumberSet();
		if (dataModelHandlerResponse.getError()) {
			String text[] = { DataModelHandlerStrings.failedToGetIsGripperNumberSetInDataModel,
					dataModelHandlerResponse.getErrorString() };
			fixedPopupHandler.errorPopup(text);
		} else if (dataModelHandlerResponse.getBoolReturn()) {
			dataModelHandlerResponse = dataModelHandler.getGripperNumber();
			if (dataModelHandlerResponse.getError()) {
				String text[] = { DataModelHandlerStrings.failedToGetGripperNumber,
						dataModelHandlerResponse.getErrorString() };
				fixedPopupHandler.errorPopup(text);
			} else {
				int gripperNumber = dataModelHandlerResponse.getIntegerReturn();
				switch (gripperNumber) {
				case 0:
					gripperInUse = 0;
					break;
				case 1:
					gripperInUse = 1;
					break;
				case 3:
					gripperInUse = 3;
					break;
				default:
					gripperInUse = -1;
					break;
				}
			}
		}
		return gripperInUse;
	}

	/**
	 * Returns "" when the name is unset or unreadable; openView skips the rename in that case.
	 */
	private String getUsedProgramName() {
		DataModelHandler dataModelHandler = new DataModelHandler(model, softwareMajorVersion);
		String programName = "";
		DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isProgramNameSet();
		if (dataModelHandlerResponse.getError()) {
			String text[] = { DataModelHandlerStrings.failedToGetIsProgramNumberSetInDataModel,
					dataModelHandlerResponse.getErrorString() };
			fixedPopupHandler.errorPopup(text);
		} else if (dataModelHandlerResponse.getBoolReturn()) {
			dataModelHandlerResponse = dataModelHandler.getProgramName();
			if (dataModelHandlerResponse.getError()) {
				String text[] = { DataModelHandlerStrings.failedToGetProgramNumber,
						dataModelHandlerResponse.getErrorString() };
				fixedPopupHandler.errorPopup(text);
			} else {
				programName = dataModelHandlerResponse.getStringReturn();
			}
		}
		return programName;
	}

	/**
	 * Lays out the node for a scenario code: 5, 4096 and 16384 show a warning and disable all
	 * controls, and any other value hides the warning and runs the normal settings layout.
	 */
	public void manageProgramNodeControlsVisualization(int visualizationScenarioCase) {

		switch (visualizationScenarioCase) {
		/* Program Node Controls visualization scenario: wrong gripper installation */
		case 5:
			view.command.setWarningText("<html>Wrong Gripper installation: <br>"
					+ "The current gripper installation does not allow to use this Program Node.<br>"
					+ "This node is available only for \"Cabinet I/O\" connected SCM or the \"Tool I/O\" connected LWR with the selected \"GuideZ External HMI\" option.</html>");
			view.command.setWarningTextVisible(true);
			view.command.getInfoTextPanel().setVisible(false);
			view.command.getGrippers().setEnabled(false);
			view.command.getCommands().setEnabled(false);
			view.command.getCommandsAdditionalSettings().setEnabled(false);
			view.manual.getGripButton().setEnabled(false);
			view.manual.getReleaseButton().setEnabled(false);
			view.command.getBoxDisableCommandLoop().setEnabled(false);
			System.out.println(">WS DEBUG 105 setProgramAdditionalSettingsCheckBoxesForStates()");
			view.command.getBoxEnableCheckStateTimeout().setEnabled(false);
			view.command.getButtonCommandInfo().setEnabled(false);
			// Only this layout also empties both combo boxes.
			view.command.getGrippers().removeAllItems();
			view.command.getCommands().removeAllItems();
			break;
		case 4096:
			view.command.setWarningText(
					"<html>Please perform the installation, the gripper is not yet configured.</html>");
			view.command.setWarningTextVisible(true);
			view.command.getInfoTextPanel().setVisible(false);
			view.command.getGrippers().setEnabled(false);
			view.command.getCommands().setEnabled(false);
			view.command.getCommandsAdditionalSettings().setEnabled(false);
			view.manual.getGripButton().setEnabled(false);
			view.manual.getReleaseButton().setEnabled(false);
			view.command.getBoxDisableCommandLoop().setEnabled(false);
			System.out.println(">WS DEBUG 103 setProgramAdditionalSettingsCheckBoxesForStates()");
			view.command.getBoxEnableCheckStateTimeout().setEnabled(false);
			view.command.getButtonCommandInfo().setEnabled(false);
			break;
		case 16384:
			view.command.setWarningText("<html>Gripper installation mismatch: <br>"
					+ "There is a mismatch between the current gripper installation and the installation with which the program node was created.<br><br>"
					+ "Please replace this program node with a new one.</html>");
			view.command.setWarningTextVisible(true);
			view.command.getInfoTextPanel().setVisible(false);
			view.command.getGrippers().setEnabled(false);
			view.command.getCommands().setEnabled(false);
			view.command.getCommandsAdditionalSettings().setEnabled(false);
			view.manual.getGripButton().setEnabled(false);
			view.manual.getReleaseButton().setEnabled(false);
			view.command.getBoxDisableCommandLoop().setEnabled(false);
			System.out.println(">WS DEBUG 104 setProgramAdditionalSettingsCheckBoxesForStates()");
			view.command.getBoxEnableCheckStateTimeout().setEnabled(false);
			view.command.getButtonCommandInfo().setEnabled(false);

			// usedGripper is 0, 1 or 3 here, matching the item order: 0 Gripper 1, 1 Gripper 2, 3
			// Tool Gripper, with index 2 as a filler.
			int usedGripper;
			usedGripper = getUsedGripperIndex();
			if (usedGripper >= 0) {
				view.command.getGrippers().removeAllItems();
				view.command.getGrippers().addItem("Gripper 1");
				view.command.getGrippers().addItem("Gripper 2");
				view.command.getGrippers().addItem(" undefined ");
				view.command.getGrippers().addItem("Tool Gripper");
				view.command.getGrippers().setSelectedIndex(usedGripper);
			}

			String programName = "";
			programName = getUsedProgramName();
			view.command.getCommands().removeAllItems();
			// A single entry holding the stored program name, shown read-only so the user sees
			// what the node was set to.
			view.command.getCommands().addItem(programName);
			view.command.getCommands().setSelectedIndex(0);

			break;
		default:
			/* Program Node Controls visualization scenario normal */

			view.command.setWarningText("");
			// The normal layout clears the warning left by any earlier warning layout.
			view.command.setWarningTextVisible(false);
			manageProgramAdditionalSettingsView();
			// The info button follows the command box's enabled state, which openView set from the
			// scheme.
			view.command.getButtonCommandInfo().setEnabled(view.command.getCommands().isEnabled());
			break;
		}
	}

	/**
	 * Returns true if the selected grippers Grip Direction Mode is set otherwise
	 * false
	 * 
	 * @param gripperNr
	 * @return true - if the given gripper has its gripping direction mode set false
	 *         - if the given gripper has not its gripping direction mode set
	 */
	public boolean isGripDirectionModeSet(int gripperNr) {
		// Reads from the installation's handler; an error shows a popup and returns false.
		DataModelHandler installationNodeDataModelHandler = getInstallation().getDataModelHandler();
		DataModelHandlerResponse dataModelHandlerResponse = installationNodeDataModelHandler
				.isGripDirectionModeSet(gripperNr);
		if (dataModelHandlerResponse.getError()) {
			String text[] = { DataModelHandlerStrings.failedToGetIsGrippingModeSetInDataModel,
					dataModelHandlerResponse.getErrorString() };
			fixedPopupHandler.errorPopup(text);
			return false;
		} else {
			return dataModelHandlerResponse.getBoolReturn();
		}
	}

	/**
	 * 
	 * @param gripperNr
	 * @return if successful: grip direction mode index if failed:
	 *         InstallationNodeSelectionConstants.gripDirectionNotSet
	 */
	public int getGripDirectionMode(int gripperNr) {
		// Reads from the installation's handler; on error it returns gripDirectionNotSet after the
		// popup, which the tool commands treat as grip_outside.
		DataModelHandler installationNodeDataModelHandler = getInstallation().getDataModelHandler();
		DataModelHandlerResponse dataModelHandlerResponse = installationNodeDataModelHandler
				.getGripDirectionMode(gripperNr);
		if (dataModelHandlerResponse.getError()) {
			String text[] = { DataModelHandlerStrings.failedToGetGrippingModeInDataModel,
					dataModelHandlerResponse.getErrorString() };
			fixedPopupHandler.errorPopup(text);
			return InstallationNodeSelectionConstants.gripDirectionNotSet;
		} else {
			return dataModelHandlerResponse.getIntegerReturn();
		}
	}

	/**
	 * calculates the gripper position index from voltage and gripper configuration
	 * 
	 * @param voltage:        used gripper voltage
	 * @return an integer describing the gripper position 1.) gripper at close
	 *         position -> 1 2.) gripper at release position -> 2 3.) gripper at
	 *         teach position -> 4
	 */
	private int getToolGripperPositionIdx(double voltage) {
		// Example: position 10 and tolerance 0.3 make the window 9.7..10.3, so a voltage of 10.1
		// sets bit 4. Bits 2 and 1 come from the default release and close voltages, swapped for
		// inside gripping, and several bits can be set at once.
		int gropperPositionIndex = 0;

		double workpiecePosition = workpiecePositionStandard;
		double workpiecePositionTolerance = workpiecePositionWindow;

		DataModelHandler installationNodeDataModelHandler = getInstallation().getDataModelHandler();
		DataModelHandlerResponse dataModelHandlerResponse = installationNodeDataModelHandler.isWorkpiecePositionSet();
		if (!dataModelHandlerResponse.getError()) {
			if (dataModelHandlerResponse.getBoolReturn()) {
				dataModelHandlerResponse = installationNodeDataModelHandler.getWorkpiecePosition();
				if (!dataModelHandlerResponse.getError()) {
					workpiecePosition = dataModelHandlerResponse.getDoubleReturn();
				}
			}
		}
		dataModelHandlerResponse = installationNodeDataModelHandler.isWorkpiecePositionToleranceSet();
		if (!dataModelHandlerResponse.getError()) {
			if (dataModelHandlerResponse.getBoolReturn()) {
				dataModelHandlerResponse = installationNodeDataModelHandler.getWorkpiecePositionTolerance();
				if (!dataModelHandlerResponse.getError()) {
					workpiecePositionTolerance = dataModelHandlerResponse.getDoubleReturn();
				}
			}
		}

		double gripperReleaseVoltageDefault = InstallationNode.defaultToolIOReleasedVoltage;
		double gripperCloseVoltageDefault = InstallationNode.defaultToolIOClosedVoltage;

		// For inside gripping the two default voltages trade roles.
		double gripperReleaseVoltageDefaultForGripInside = InstallationNode.defaultToolIOClosedVoltage;
		double gripperCloseVoltageDefaultForGripInside = InstallationNode.defaultToolIOReleasedVoltage;

		/* Check if grip direction is set and obtain the current value */
		int grippingDirectionInsideFlag = InstallationNodeSelectionConstants.gripDirectionNotSet;
		if (isGripDirectionModeSet(4)) {
			grippingDirectionInsideFlag = getGripDirectionMode(4);
		}

		double lowValue = workpiecePosition - workpiecePositionTolerance;
		double highValue = workpiecePosition + workpiecePositionTolerance;
		// Both bounds are inclusive, so exactly 9.7 or 10.3 still counts as in the window.
		if (voltage <= highValue && voltage >= lowValue) {
			gropperPositionIndex |= 0x00000004;
		}
		/* Check grip direction */
		if (grippingDirectionInsideFlag != InstallationNodeSelectionConstants.gripDirectionInside) {
			if (voltage <= gripperReleaseVoltageDefault) {
				gropperPositionIndex |= 0x00000002;
			} else if (voltage >= gripperCloseVoltageDefault) {
				gropperPositionIndex |= 0x00000001;
			}
		} else {
			if (voltage >= gripperReleaseVoltageDefaultForGripInside) {
				gropperPositionIndex |= 0x00000002;
			} else if (voltage <= gripperCloseVoltageDefaultForGripInside) {
				gropperPositionIndex |= 0x00000001;
			}
		}
		return gropperPositionIndex;
	}

	/**
	 * Fills the command combo box, and fills the workpiece combo box only when change-workpiece
	 * jobs exist. It returns the workpiece list in that case and the command list otherwise.
	 */
	public ArrayList<String> syncCommandLisBoxToInterface(JComboBox commandBox, JComboBox additionalSettingsBox,
			GripperInterface gripperInterface) {
		ArrayList<String> stringArrayList = new ArrayList<String>();

		stringArrayList = getCommandListOfInterface(gripperInterface);
		// The old items are removed first, so no entry from another gripper remains.
		commandBox.removeAllItems();
		for (int i = 0; i < stringArrayList.size(); i++) {
			commandBox.addItem(stringArrayList.get(i));
		}

		if (stringArrayList.contains(InstallationNode.E_DIO_JOB_TYPE.jobChangeWp.getDioJobName())
				|| stringArrayList.contains(InstallationNode.E_DIO_JOB_TYPE.jobIsWpChanged.getDioJobName())) {
			stringArrayList = getChangeWorkpieceListOfInterface(gripperInterface);
			additionalSettingsBox.removeAllItems();
			for (int i = 0; i < stringArrayList.size(); i++) {
				additionalSettingsBox.addItem(stringArrayList.get(i));
			}
		}

		return stringArrayList;
	}






	/**
	 * For each job in enum order, adds the job name once if any configured output, or failing that
	 * any input, has the job's exact DIO type or a type in (type, rangeEnd]. The list order
	 * follows the enum, not the interface.
	 */
	public ArrayList<String> getCommandListOfInterface(GripperInterface gripperInterface) {
		// scan through the gripper interface to determine what kind of commands are possible
		ArrayList<String> stringArrayList = new ArrayList<String>();
		boolean jobFoundFlag;
		int outputType;
		String jobName;
		int jobDioType, jobDioTypeRangeEnd;

		for (int j = 0; j < InstallationNode.E_DIO_JOB_TYPE.values().length; j++) {
			jobDioType = InstallationNode.E_DIO_JOB_TYPE.values()[j].getDioType();
			jobName = InstallationNode.E_DIO_JOB_TYPE.values()[j].getDioJobName();
			jobDioTypeRangeEnd = InstallationNode.E_DIO_JOB_TYPE.values()[j].getDioTypeRangeEnd();
			jobFoundFlag = false; // not found yet
			for (int i = 0; i < gripperInterface.Outputs.length; i++) {
				if (gripperInterface.Outputs[i] != null) {
					outputType = gripperInterface.Outputs[i].getType().getDioType();
					// The range case covers jobs spread over several consecutive types, such as
					// the workpiece bits, so any one of them is enough.
					if (jobDioType == outputType) {
						stringArrayList.add(jobName);
						jobFoundFlag = true;
					} else if ((outputType > jobDioType) && (outputType <= jobDioTypeRangeEnd)) {
						// special case so make sure only the first Output Command is added
						if (stringArrayList.contains(jobName) == false) {
							stringArrayList.add(jobName);
							jobFoundFlag = true;
						}
					}
				} // end if (gripperInterface.Outputs[i]!=null)
				// Stops at the first match, so each job name is added at most once.
				if (jobFoundFlag == true)
					break; // break out of the for loop for better performance
			}

			// Inputs are searched only when no output matched, so jobs with only a status input
			// still appear.
			if (jobFoundFlag == false) { // for better performance only check Inputs if the job still not added before
				for (int i = 0; i < gripperInterface.Inputs.length; i++) {
					// search for Inputs
					if (gripperInterface.Inputs[i] != null) {
						outputType = gripperInterface.Inputs[i].getType().getDioType();
						if (jobDioType == outputType) {
							stringArrayList.add(jobName);
							jobFoundFlag = true;
						} else if ((outputType > jobDioType) && (outputType <= jobDioTypeRangeEnd)) {
							// special case so make sure only the first Input Command is added
							if (stringArrayList.contains(jobName) == false) {
								stringArrayList.add(jobName);
								jobFoundFlag = true;
							}
						}
					} // end if (gripperInterface.Inputs[i]!=null)
					if (jobFoundFlag == true)
						break; // break out of the for for better performance
				} // end for
			} // end if (jobFoundFlag==false)
		}

		return stringArrayList;
	}

	/**
	 * Finds the highest workpiece bit offset among the change-workpiece outputs and the is-changed
	 * inputs and lists workpiece numbers 1 to 2^(offset+1)-1. Example: a highest offset of 2 gives
	 * 1+2+4 = 7 entries, "1" to "7"; no bits at all leaves offset 0 and a single "1".
	 */
	public ArrayList<String> getChangeWorkpieceListOfInterface(GripperInterface gripperInterface) {
		ArrayList<String> stringArrayList = new ArrayList<String>();

		// scan through the gripper interface to determine how many workpieces are possible
		int cmdChangeWpMSB = 0;
		int statChangeWpMSB = 0;
		int jobDioType, jobDioTypeRangeEnd;
		int wpCount = 0;
		int outputType;

		jobDioType = InstallationNode.E_DIO_JOB_TYPE.jobChangeWp.getDioType();
		jobDioTypeRangeEnd = InstallationNode.E_DIO_JOB_TYPE.jobChangeWp.getDioTypeRangeEnd();

		for (int i = 0; i < gripperInterface.Outputs.length; i++) {
			if (gripperInterface.Outputs[i] != null) {
				outputType = gripperInterface.Outputs[i].getType().getDioType();

				// Offset 0 is the job's own DIO type, which is the lowest bit.
				if ((outputType >= jobDioType) && (outputType <= jobDioTypeRangeEnd)) {
					if (cmdChangeWpMSB < (outputType - jobDioType)) {
						cmdChangeWpMSB = outputType - jobDioType;
					}
				}
			}
		} // end for

		jobDioType = InstallationNode.E_DIO_JOB_TYPE.jobIsWpChanged.getDioType();
		jobDioTypeRangeEnd = InstallationNode.E_DIO_JOB_TYPE.jobIsWpChanged.getDioTypeRangeEnd();

		for (int i = 0; i < gripperInterface.Inputs.length; i++) {
			if (gripperInterface.Inputs[i] != null) {
				outputType = gripperInterface.Inputs[i].getType().getDioType();
				if ((outputType >= jobDioType) && (outputType <= jobDioTypeRangeEnd)) {
					if (statChangeWpMSB < (outputType - jobDioType)) {
						statChangeWpMSB = outputType - jobDioType;
					}
				}
			} // end if (gripperInterface.Inputs[i]!=null) {
		} // end for

		// take the higher MSB
		if (statChangeWpMSB > cmdChangeWpMSB)
			cmdChangeWpMSB = statChangeWpMSB;

		// Sums 2^0 up to 2^offset, which equals 2^(offset+1) - 1.
		for (int i = 0; i <= cmdChangeWpMSB; i++) {
			wpCount += (1 << i);
		}

		// Numbering starts at 1, so a field value of 0 has no entry in the list.
		for (int i = 0; i < wpCount; i++) {
			stringArrayList.add(Integer.toString(i + 1));
		}

		return stringArrayList;
	}

	/******************************************************************************
	 * readInstallation() determines from the installation settings which grippers are available
	 * and fills the gripper selection with their names
	 *******************************************************************************/
	public int readInstallation() {
		// Returns the installation scheme, 0 when none exists, and as side effects refills the
		// gripper combo box, syncs gripper interfaces to the installation data model and caches
		// both command lists. Bit 0x0002 takes priority and offers two grippers; otherwise bit
		// 0x0001 offers one gripper named by scheme bits, tested in the order 0x0401 then 0x0101.
		// Names stored in this node's model override the defaults.
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse1;
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse2;
		DataModelHandler dataModelHandler = new DataModelHandler(model, softwareMajorVersion);
		InstallationViewController installationViewController = getInstallation().getInstallationViewController();
		String gripper1Name = "";
		String gripper2Name = "";

		boolean installationAvailable = installationViewController.isDataModelInstallationAvailable();
		int installationScheme = 0;

		if (installationAvailable) {

			installationScheme = installationViewController.getDataModelInstallationScheme();
			// Index 0 holds the first gripper's stored name and index 1 the second's.
			dataModelHandlerResponse1 = dataModelHandler.isGripperNameSet(0);
			dataModelHandlerResponse2 = dataModelHandler.isGripperNameSet(1);

			// 2 or more grippers
			if ((installationScheme & 0x0002) == 0x0002) {
				// With two grippers the user can switch, and setGripperNumber stores the choice.
				view.command.getGrippers().setEnabled(true); // let the user choose between grippers

				view.command.getGrippers().removeAllItems();

				if (dataModelHandlerResponse1.getBoolReturn()) {
					dataModelHandlerResponse1 = dataModelHandler.getGripperName(0);
					gripper1Name = dataModelHandlerResponse1.getStringReturn();
				} else {
					// Fallback names come from the view string table when the node has no stored
					// name.
					gripper1Name = zimmerProgramNodeStrings.grippersStrings[0];
				}
				view.command.getGrippers().addItem(gripper1Name);

				if (dataModelHandlerResponse2.getBoolReturn()) {
					dataModelHandlerResponse2 = dataModelHandler.getGripperName(1);
					gripper2Name = dataModelHandlerResponse2.getStringReturn();
				} else {
					gripper2Name = zimmerProgramNodeStrings.grippersStrings[1];
				}
				view.command.getGrippers().addItem(gripper2Name);

				installationViewController.syncGripperInterfaceToDataModel(1);
				installationViewController.syncGripperInterfaceToDataModel(2);
			}
			// only one gripper
			else if ((installationScheme & 0x0001) == 0x0001) {
				// 0x0401 is tested before 0x0101, so a scheme with both bits gets the first
				// branch.
				if ((installationScheme & 0x0401) == 0x0401) {
					// Match
					view.command.getGrippers().setEnabled(false); // user can not choose between grippers because only one is available

					view.command.getGrippers().removeAllItems();

					if (dataModelHandlerResponse1.getBoolReturn()) {
						dataModelHandlerResponse1 = dataModelHandler.getGripperName(0);
						gripper1Name = dataModelHandlerResponse1.getStringReturn();
					} else {
						gripper1Name = "MATCH Gripper";
					}
					view.command.getGrippers().addItem(gripper1Name);

				} else if ((installationScheme & 0x0101) == 0x0101) {
					// tool gripper
					view.command.getGrippers().setEnabled(false); // user can not choose between grippers because only one is available

					view.command.getGrippers().removeAllItems();

					if (dataModelHandlerResponse1.getBoolReturn()) {
						dataModelHandlerResponse1 = dataModelHandler.getGripperName(0);
						gripper1Name = dataModelHandlerResponse1.getStringReturn();
					} else {
						gripper1Name = "Tool Gripper";
					}
					view.command.getGrippers().addItem(gripper1Name);
				} else {

					view.command.getGrippers().setEnabled(false); // user can not choose between grippers because only one is available

					view.command.getGrippers().removeAllItems();

					if (dataModelHandlerResponse1.getBoolReturn()) {
						dataModelHandlerResponse1 = dataModelHandler.getGripperName(0);
						gripper1Name = dataModelHandlerResponse1.getStringReturn();
					} else {
						gripper1Name = zimmerProgramNodeStrings.grippersStrings[0];
					}
					view.command.getGrippers().addItem(gripper1Name);
				}

				// Only the first interface is synced when there is a single gripper.
				installationViewController.syncGripperInterfaceToDataModel(1);
			}

			// Computed even when the scheme has neither bit, so the lists come from whatever the
			// installation currently holds.
			listOfAvailableCommandsGripper1 = getCommandListOfInterface(getInstallation().getGripperInterfaceGripper1());
			listOfAvailableCommandsGripper2 = getCommandListOfInterface(getInstallation().getGripperInterfaceGripper2());

		} // end if(installationAvailable)
		return installationScheme;
	}

	/**
	 * Maps a display name to its enum index; a name that is not found returns E_DIO_TYPE.NONE's
	 * DIO type.
	 */
	public int getSelectedJobType(String selectedItem) {
		int jobDioType = InstallationNode.E_DIO_TYPE.NONE.getDioType();
		int jobType = 0;

		// search with E_DIO_JOB_TYPE.values()
		for (int j = 0; j < InstallationNode.E_DIO_JOB_TYPE.values().length; j++) {
			jobType = InstallationNode.E_DIO_JOB_TYPE.values()[j].getEnumIndex();
			String jobName = InstallationNode.E_DIO_JOB_TYPE.values()[j].getDioJobName();

			// Exact, case-sensitive comparison against the enum's job name.
			if (selectedItem.equals(jobName)) {
				jobDioType = jobType;
				break; // stop the for loop
			}
		}
		return jobDioType;
	}

	/**
	 * Reverse lookup: an unknown number returns NONE's displayed name.
	 */
	public String getSelectedJobName(int jobType) {
		String dioName = InstallationNode.E_DIO_TYPE.NONE.getDioDisplayedName();
		int testType = 0;

		// search exact type
		for (int j = 0; j < InstallationNode.E_DIO_JOB_TYPE.values().length; j++) {
			testType = InstallationNode.E_DIO_JOB_TYPE.values()[j].getEnumIndex();
			String jobName = InstallationNode.E_DIO_JOB_TYPE.values()[j].getDioJobName();
			if (jobType == testType) {
				dioName = jobName;
				break; // stop the for loop
			}
		}
		return dioName;
	}

	/**
	 * Returns the settings word, or 0 when it is unset or unreadable.
	 */
	public int getProgramSetting() {
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse;
		DataModelHandler dataModelHandler = new DataModelHandler(model, softwareMajorVersion);
		int additionalSettings = 0;
		dataModelHandlerResponse = dataModelHandler.isProgramSettingsSet();
		if (dataModelHandlerResponse.getError()) {
			String[] text = { DataModelHandlerStrings.failedToGetIsProgramNumberSetInDataModel, dataModelHandlerResponse.getErrorString() };
			fixedPopupHandler.errorPopup(text);
		} else {
			if (dataModelHandlerResponse.getBoolReturn()) {
				dataModelHandlerResponse = dataModelHandler.getProgramSettings();
				if (dataModelHandlerResponse.getError()) {
					String[] text = { DataModelHandlerStrings.failedToGetProgramNumber, dataModelHandlerResponse.getErrorString() };
					fixedPopupHandler.errorPopup(text);
				} else {
					additionalSettings = dataModelHandlerResponse.getIntegerReturn();
				}
			}
		}
		return additionalSettings;
	}

	/**
	 * Read-modify-write of the settings word inside one undo step: it clears the mask bits, then
	 * sets newBits or clears them. Example: 0x1A with (2, 2, false) gives 0x18, and 0x18 with
	 * (0x100, 0x100, true) gives 0x118. The word is re-read inside executeChanges, so it acts on
	 * the value current when the change runs.
	 */
	public void setProgramSetting(final int additionalSettingNewBits, final int additionalSettingBitMask, final boolean setFlag) {
		final int newSettingBits = additionalSettingNewBits;
		final int newSettingMask = additionalSettingBitMask;
		final boolean setSettingFlag = setFlag;

		UndoRedoManager undoRedoManager = programAPI.getUndoRedoManager();
		final DataModelHandler dataModelHandler = new DataModelHandler(model, softwareMajorVersion);
		undoRedoManager.recordChanges(new UndoableChanges() {
			@Override
			public void executeChanges() {
				DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse;

				int additionalSettings = getProgramSetting();
				// Clearing the whole mask first lets multi-bit fields such as 0xF00 be replaced:
				// mask 0xF00 with bits 0x300 stores workpiece 3 whatever the old value was.
				additionalSettings &= (~newSettingMask);
				if (setSettingFlag) {
					additionalSettings |= newSettingBits;
				} else {
					additionalSettings &= (~newSettingBits);
				}

				// A failed write only shows a popup; the undo step is still recorded.
				dataModelHandlerResponse = dataModelHandler.setProgramSettings(additionalSettings);
				if (dataModelHandlerResponse.getError()) {
					String[] text = { DataModelHandlerStrings.failedToSetProgramSettings, dataModelHandlerResponse.getErrorString() };
					fixedPopupHandler.errorPopup(text);
				}
			}
		});
	}

	/**
	 * Stores the timeout in seconds as one undo step without checking its range; inputIsValid is
	 * available for that check.
	 */
	public void setProgramTimeoutSettings(final double timeoutSettings) {
		final double setTimeoutSettings = timeoutSettings;
		UndoRedoManager undoRedoManager = programAPI.getUndoRedoManager();
		final DataModelHandler dataModelHandler = new DataModelHandler(model, softwareMajorVersion);
		undoRedoManager.recordChanges(new UndoableChanges() {
			@Override
			public void executeChanges() {
				DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse;

				dataModelHandlerResponse = dataModelHandler.setProgramTimeoutSettings(setTimeoutSettings);
				if (dataModelHandlerResponse.getError()) {
					String[] text = { DataModelHandlerStrings.failedToSetProgramSettings, dataModelHandlerResponse.getErrorString() };
					fixedPopupHandler.errorPopup(text);
				}
			}
		});
	}

	/**
	 * Gripper numbers 0 and 3 share the first interface, and every other value uses the second.
	 */
	private GripperInterface getGripperInterfaceOfGripperNr(int gripperNr) {
		GripperInterface gripperInterface;

		if ((gripperNr == 3) || (gripperNr == 0)) {
			gripperInterface = getInstallation().getGripperInterfaceGripper1();
		} else {
			gripperInterface = getInstallation().getGripperInterfaceGripper2();
		}
		return gripperInterface;
	}

	/**
	 * True for the four SerialSCM scenarios; any other scenario means the digital I/O path.
	 */
	private boolean isSerialScmInUse(GripperInterface gripperInterface) {
		boolean serialScmInUse = false;

		if ((gripperInterface.getControlScenarios().getScenario() == InstallationNode.E_SCENARIOS.SerialSCM_IOL_Advanced.getScenario())
				|| (gripperInterface.getControlScenarios().getScenario() == InstallationNode.E_SCENARIOS.SerialSCM_IOL_Basic.getScenario())
				|| (gripperInterface.getControlScenarios().getScenario() == InstallationNode.E_SCENARIOS.SerialSCM_IOL_Vacuum.getScenario())
				|| (gripperInterface.getControlScenarios().getScenario() == InstallationNode.E_SCENARIOS.SerialSCM_IOL_Match.getScenario())) {
			serialScmInUse = true;
		}
		return serialScmInUse;
	}

	/**
	 * Like generateCommandoForSerialSCM, but it wraps the command with Z_WaitInLoopPatched and a
	 * round count of commandParameter4/100: 2000 ms gives 20, and -1 gives 0 through integer
	 * division.
	 */
	private ArrayList<String> generatePatchedWaitCommandoForSerialSCM(int gripperNr, String commandToGo, int commandParameter2, int commandParameter3,
			String jobName, String popupText, int commandParameter4, String jobGlobalVariableName) {
		String stringToGo;

		InstallationViewController installationViewController = getInstallation().getInstallationViewController();

		int gripperNrInInstallation = 1; // default
		if ((gripperNr == 3) || (gripperNr == 0)) {
			gripperNrInInstallation = 1;
		} else {
			gripperNrInInstallation = 2;
		}

		// The installation view controller builds the command text from the installation gripper
		// number and the three parameters.
		stringToGo = installationViewController.getCommandToGoSetOutputsCommand(gripperNrInInstallation, commandToGo, commandParameter2, commandParameter3,
				commandParameter4);

		// replace all " with '
		stringToGo = stringToGo.replaceAll("\"", "\\'");
		// Double quotes inside the command become single quotes, e.g. cmd("x") turns into
		// "cmd('x')", so the text fits inside one double-quoted script literal.
		stringToGo = "\"" + stringToGo + "\"";

		// number of timeout cycles
		int timeOuts = commandParameter4 / 100;

		// Socket name and port are fixed strings shared with the non-patched wrapper.
		return writeToUrScriptSocketCommandPatchedWait("Z_program_socket", "22555", stringToGo, jobName, gripperNrInInstallation, popupText,
				jobGlobalVariableName, timeOuts);
	}

	/**
	 * Emits the result-variable initialisation and the patched wait call; the final argument 100
	 * is passed unchanged. A gripper number other than 1 or 2 would give a result variable without
	 * a suffix.
	 */
	private ArrayList<String> writeToUrScriptSocketCommandPatchedWait(String socketName, String socketPort, String stringToGo, String jobName, int gripperNr,
			String popupText, String jobGlobalVariableName, int timeOuts) {
		ArrayList<String> stringArrayList = new ArrayList<String>();
		String jobNameSuffix = "";
		if (gripperNr == 1) {
			jobNameSuffix = "1_Result";
		}
		if (gripperNr == 2) {
			jobNameSuffix = "2_Result";
		}

		// The result variable name is also passed as a quoted string, so the script function knows
		// which variable it fills.
		String varName = jobName + jobNameSuffix;

		// create script variable for the result
		stringArrayList.add("  " + varName + " = False\n");

		// create wrapper command which also waits for the answer
		stringArrayList.add("  " + varName + " = Z_WaitInLoopPatched(" + stringToGo + ", " + socketPort + ", \"" + socketName + "\", \"" + popupText + "\", \""
				+ jobName + "\", \"" + varName + "\", " + timeOuts + ", " + "100)");

		return stringArrayList;
	}

	/**
	 * Maps the gripper number to installation gripper 1 or 2, asks the installation view
	 * controller for the command text with the given parameters (-1 for each unused one), converts
	 * the quotes and returns the two lines from writeToUrScriptSocketCommand.
	 */
	private ArrayList<String> generateCommandoForSerialSCM(int gripperNr, String commandToGo, int commandParameter2, int commandParameter3, String jobName,
			String popupText, int commandParameter4, String jobGlobalVariableName) {
		String stringToGo;

		InstallationViewController installationViewController = getInstallation().getInstallationViewController();

		int gripperNrInInstallation = 1; // default
		if ((gripperNr == 3) || (gripperNr == 0)) {
			gripperNrInInstallation = 1;
		} else {
			gripperNrInInstallation = 2;
		}

		// Parameter 2 carries the flag sum, parameter 3 an extra value such as the workpiece
		// number, and parameter 4 the timeout in milliseconds.
		stringToGo = installationViewController.getCommandToGoSetOutputsCommand(gripperNrInInstallation, commandToGo, commandParameter2, commandParameter3,
				commandParameter4);

		// replace all " with '
		stringToGo = stringToGo.replaceAll("\"", "\\'");
		stringToGo = "\"" + stringToGo + "\"";

		// Every serial command in this class goes through the same socket name and port.
		return writeToUrScriptSocketCommand("Z_program_socket", "22555", stringToGo, jobName, gripperNrInInstallation, popupText, jobGlobalVariableName);
	}

	/**
	 * Produces two lines: the result variable set to False, then its assignment from
	 * Z_WrapGripperCommand_v2 with the command text, port, socket name, popup text and job name.
	 * Callers test that variable, e.g. in the motor-on if block of grip and release.
	 */
	private ArrayList<String> writeToUrScriptSocketCommand(String socketName, String socketPort, String stringToGo, String jobName, int gripperNr,
			String popupText, String jobGlobalVariableName) {
		ArrayList<String> stringArrayList = new ArrayList<String>();
		String jobNameSuffix = "";
		if (gripperNr == 1) {
			jobNameSuffix = "1_Result";
		}
		if (gripperNr == 2) {
			jobNameSuffix = "2_Result";
		}

		// The name follows the same job-name-plus-suffix pattern as the digital checks, so both
		// paths fill the same variable.
		String varName = jobName + jobNameSuffix;

		// create script variable for the result
		stringArrayList.add("  " + varName + " = False\n");

		// create wrapper command which also waits for the answer
		stringArrayList.add("  " + varName + " = Z_WrapGripperCommand_v2(" + stringToGo + ", " + socketPort + ", \"" + socketName + "\", \"" + popupText
				+ "\", \"" + jobName + "\")");

		return stringArrayList;
	}

	/**
	 * Inclusive range test: 20.0 with max 20 and min 1 is valid and 0.5 is not; NaN fails both
	 * comparisons and is therefore invalid.
	 */
	public boolean inputIsValid(double input, double max, double min) {
		boolean valid = false;
		try {
			if ((input >= min) && (input <= max)) {
				valid = true;
			}
		} catch (Exception e) {
			System.out.println("inputIsValid() Exception:" + e.toString());
		}
		return valid;
	}

	/**
	 * Delegates to the installation node, which decides whether its tool I/O setup is correct.
	 */
	private boolean isToolIoSetupCorrect() {

		return getInstallation().isToolIoSetupCorrect();

	}


}
