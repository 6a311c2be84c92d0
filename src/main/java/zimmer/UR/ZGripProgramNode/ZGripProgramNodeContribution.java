package zimmer.UR.ZGripProgramNode;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.URCapAPI;
import com.ur.urcap.api.domain.URCapAPIFacade;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.program.ProgramModel;
import com.ur.urcap.api.domain.program.structure.TreeNode;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;
import com.ur.urcap.api.domain.undoredo.UndoableChanges;
import com.ur.urcap.api.domain.userinteraction.UserInteraction;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidationFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;
import java.util.Timer;
import zimmer.Backend.DataModelHandler;
import zimmer.UI.Controller.XmlRpcDaemonData;
import zimmer.UR.ZimmerInstallationNodeContribution;
import java.awt.Color;
import java.awt.EventQueue;
import java.util.TimerTask;
import org.json.simple.JSONObject;
import zimmer.Constants.Numbers.ProgramNode;
import zimmer.Constants.Numbers.Sizes;
import zimmer.UI.Controller.InstallationViewController;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JCheckBox;
import java.awt.event.MouseListener;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputCallback;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardNumberInput;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardTextInput;
import com.ur.urcap.api.domain.variable.Variable;
import javax.swing.JTextField;
import org.json.simple.parser.JSONParser;
import zimmer.Constants.Backend.DataModelConstants;
import java.awt.CardLayout;
import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import zimmer.Constants.Backend.ProgramNodeSelectionConstants;
import zimmer.Constants.Strings.English.General;
import com.ur.urcap.api.domain.program.nodes.ProgramNodeFactory;
import com.ur.urcap.api.domain.program.structure.TreeStructureException;
import com.ur.urcap.api.domain.program.nodes.contributable.URCapProgramNode;
import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;
import zimmer.UI.ProgramComponents.ChildProgramNodeService;
import zimmer.UI.ProgramComponents.MyCustomAPI;



public class ZGripProgramNodeContribution implements ProgramNodeContribution
{
	
	// General
	private final ZGripProgramNodeView nodeView;
	/**
	 * Source of the program model, the undo manager and the installation node; every child-node
	 * edit and every undoable data-model write below starts from it.
	 */
	private final ProgramAPI programAPI;
	/**
	 * The node's own data model; after construction only dataModelHandler reads and writes it, so
	 * all keys and record names pass through that handler.
	 */
	private final DataModel model;
	private final KeyboardInputFactory keyboardInputFactory;
	/**
	 * Both factories come from the URCap API facade in the constructor; every keypad listener
	 * builds its keypad from keyboardInputFactory and its range check from inputValidationFactory.
	 */
	private UserInteraction userInteraction = null;
	private InputValidationFactory inputValidationFactory = null;
	private URCapAPI api;
	
	// UI Update
	private Timer uiTimer;
	/**
	 * Set by stopTimeTask and cleared by startTimerTask; a tick that finds it true cancels its own
	 * task and the timer instead of polling, so a tick already queued on the event thread after a
	 * stop does nothing.
	 */
	private boolean pauseTimer = false;
	private boolean isManualControlEnabled = false;
	
	// Daemon communication
	private XmlRpcDaemonData xmlRpcDaemonData;
	
	// DataModel
	private DataModelHandler dataModelHandler;
	
	// IO-Link Device
	private int internalIOLinkHandshakeState;
	/**
	 * Device ID that all installation limits and grip-force helpers are keyed on;
	 * loadNodeConfiguration sets it from the saved grip record, and for an unconfigured node the
	 * timer adopts the reported device.
	 */
	private int workingIoLinkDeviceId;
	/**
	 * Filled from the installation by setupGUIComponentsAndWorkingParams; commands 18, 24 and 28
	 * send the outside mode, and commands 19, 25 and 29 send the inside mode.
	 */
	private byte deviceModeOutsideGripping;
	private byte deviceModeInsideGripping;
	/**
	 * Grip force in the device's own unit, percent 1..100 or step 1..4 as the unit label shows,
	 * sent with every process-data and move call; the force buttons and the integer keypad change
	 * it.
	 */
	private byte workingGripForce;
	/**
	 * The tolerance and the positions below are integer hundredths of the value shown in the
	 * panels, for example 12.34 on screen is 1234; every process-data and move call sends these
	 * working values.
	 */
	private int workingPositionTolerance;
	/**
	 * Copied from the shared daemon data in setupGUIComponentsAndWorkingParams; no handler here
	 * edits it, and saveNodeConfiguration stores it as DriveVelocity.
	 */
	private byte workingDriveVelocity;
	/**
	 * doGripMoveToPosition, the jog mouse handlers and processGripperWaitForMotionEnd rewrite
	 * these positions before a command is queued, so the next process-data call carries the new
	 * travel limits.
	 */
	private int workingBasePosition;
	private int workingShiftPosition;
	private int workingTeachPosition;
	private int workingWorkPosition;
	/**
	 * Filled by loadSavedNodeData and the initSavedNode*Data resets; generateScript reads only
	 * these and the installation limits, so panel edits reach the script only after they are saved
	 * to the model.
	 */
	int savedDeviceId;
	String savedProductId;
	byte savedGripForce;
	int savedTargetPosition;
	int savedWorkpiecePosition;
	int savedWorkpiecePositionTolerance;
	byte savedDriveVelocity;
	private boolean savedBlockingNodeFlag;
	private boolean savedCheckDeviceIdFlag;
	private boolean savedOptimizedMovementFlag;
	private boolean savedCheckWorkpiecePositionFlag;
	private boolean savedUseWorkpiecePositionFlag;
	/**
	 * Counts idle timer ticks between status polls; the timer polls and resets it when it reaches
	 * 5, which gives one poll every sixth tick.
	 */
	private int multiplexerTimer;
	
	// Configuration Page Pattern
	private boolean nodeConfigured;
	/**
	 * Holds the shown card: 1 overview, 2 command panel, 5 warning, 6 detailed configuration. The
	 * timer picks its display update from it, and the show* methods skip their reload when their
	 * card is already current. nodeConfigured above turns true once a grip record has loaded or
	 * been saved.
	 */
	private int activeCardPageIndex;
	
	// General node attributes
	private String nodeTitle;
	
	// Child nodes
	TreeNode rootTreeNode;
	/**
	 * Child positions under this node's root tree node, or -1 when that child is absent. The four
	 * parameter indices are refreshed by childNodeAlreadyExists lookups, and the dummy-comment
	 * index stays valid only until a parameter child is added or found.
	 */
	int assignmentNodeTargetPositionTreeIdx;
	int assignmentNodeGripForceTreeIdx;
	int assignmentNodeWorkpiecePositionTreeIdx;
	int assignmentNodeWorkpieceToleranceTreeIdx;
	int assignmentNodeDummyCommentTreeIdx;
	
	// Default (node options)
	private boolean defaultBlockingNodeFlag = true;
	/**
	 * Used whenever an option or record is missing from the model; the use-workpiece flags also
	 * fall back to defaultCheckWorkpiecePositionFlag, so both start false.
	 */
	private boolean defaultCheckDeviceIdFlag = false;
	private boolean defaultOptimizedMovementFlag = false;
	private boolean defaultCheckWorkpiecePositionFlag = false;
	
	// Working (node options)
	private boolean workingBlockingNodeFlag;
	/**
	 * Option values that the detail page edits; they reach the model through saveOptionsToDatabase
	 * and the two record saves, and loadNodeConfiguration overwrites them from the model on each
	 * reload.
	 */
	private boolean workingCheckDeviceIdFlag;
	private boolean workingOptimizedMovementFlag;
	private boolean workingCheckWorkpiecePositionFlag;
	private boolean workingUseWorkpiecePositionFlag;
	
	// Variable checker
	private boolean variableInParameterNodeUsed;
	
	// Frequency status
	private int statusDeviceNotReadyCounter;

	/**
	 * Builds the node state in a fixed order: resets the saved* defaults, lets
	 * loadNodeConfiguration fill the working and shared values (and the panels, if a grip record
	 * exists), draws the overview, sets the title and finally adds a hint comment child when the
	 * node has no children yet.
	 */
	ZGripProgramNodeContribution(ProgramAPIProvider apiProvider, ZGripProgramNodeView view, DataModel model)
	{
		nodeView = view;
		this.programAPI = apiProvider.getProgramAPI();
		this.model = model;
		
		// Create daemon communication object
		xmlRpcDaemonData = new XmlRpcDaemonData();
		
		// The facade supplies the keyboard and validation factories used by every keypad listener
		// below.
		api = URCapAPIFacade.getURCapAPI();
		keyboardInputFactory = api.getUserInteraction().getKeyboardInputFactory();
		userInteraction = api.getUserInteraction();
		inputValidationFactory = userInteraction.getInputValidationFactory();
		
		// Create data model handler
		dataModelHandler = new DataModelHandler(model, apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
		
		// Starts unconfigured; only a grip record that parses in loadNodeConfiguration sets it to
		// true.
		nodeConfigured = false;
		
		ProgramModel programModel = programAPI.getProgramModel();
		
		// Get the root program tree node
		rootTreeNode = programModel.getRootTreeNode(this);
		// -1 marks each child as not found yet; openView looks them up again through
		// syncAlreadyExistChildNodes.
		assignmentNodeTargetPositionTreeIdx = -1;
		assignmentNodeGripForceTreeIdx = -1;
		assignmentNodeWorkpiecePositionTreeIdx = -1;
		assignmentNodeWorkpieceToleranceTreeIdx = -1;
		assignmentNodeDummyCommentTreeIdx = -1;
		
		// The working options start at the defaults and are replaced by loadNodeConfiguration when
		// the model holds them.
		workingBlockingNodeFlag = defaultBlockingNodeFlag;
		workingCheckDeviceIdFlag = defaultCheckDeviceIdFlag;
		workingOptimizedMovementFlag = defaultOptimizedMovementFlag;
		workingCheckWorkpiecePositionFlag = defaultCheckWorkpiecePositionFlag;
		workingUseWorkpiecePositionFlag = defaultCheckWorkpiecePositionFlag;
		
		variableInParameterNodeUsed = false;
		
		statusDeviceNotReadyCounter = 0;

		// Load saved settings
		initSavedNodeData();
		// The resets run before the first load, so the saved fields hold 0, "" and the default
		// flags when the model has no records yet.
		initSavedNodeWorkpieceData();
		loadNodeConfiguration();
		updateOverviewPage(nodeConfigured, workingCheckWorkpiecePositionFlag, workingBlockingNodeFlag, workingCheckDeviceIdFlag);
		
		// Uses the program name stored in the model, or "Z_Grip" when none is stored or it cannot
		// be read.
		nodeTitle = getUsedProgramName();
		nodeView.getGripMainPanel().getZGripOverviewPanel().getTextNodeTitle().setText(nodeTitle);
		
		// Runs last because it uses rootTreeNode, which was fetched above.
		addInitDummyCommentNode();
	}
	
	/**
	 * Refreshes the child indices, then shows a warning page and stops unless the installation
	 * scheme has the 0x400000 bit and the tool I/O setup checks out. Only the full success path
	 * reloads the settings, shows the overview, starts the status timer and attaches the listeners
	 * that closeView removes again.
	 */
	@Override
	public void openView()
	{
		syncAlreadyExistChildNodes();
		
		// getInstallationScheme returns 0 when the installation holds no scheme at all.
		int installationScheme = getInstallationScheme();
		// Node is usable only with a configured installation that has the GuideZ bit (0x400000) set
		if (installationScheme == 0 ||
			(installationScheme & 0x400000) != 0x400000)
		{
			// Show the warning page
			nodeView.getGripMainPanel().getZGuideZNodeWarningPanel().getHeaderLabel().setText(nodeView.getGripMainPanel().getZGripOverviewPanel().getHeaderLabel().getText());
			// A scheme of 0 gets the "not yet configured" text; a non-zero scheme without the bit
			// gets the wrong-installation text.
			if (installationScheme == 0)
				nodeView.getGripMainPanel().getZGuideZNodeWarningPanel().getLabelWarningText().setText(
						"<html>Please perform the installation, the gripper is not yet configured.</html>");
			else
				nodeView.getGripMainPanel().getZGuideZNodeWarningPanel().getLabelWarningText().setText(
						"<html>Wrong Gripper installation: <br>The current gripper installation does not allow to use this Program Node.<br>" +
							"This node is available only for \"Tool I/O\" connected LWR with the selected \"GuideZ On-Robot\" option.</html>");
			showWarningPage();
			return;
		}
		else
		{
			// Resets the shared command to -1 before the timer starts, so the first ticks poll
			// status instead of acting on a command still stored in the shared data.
			XmlRpcDaemonData.setIoLinkOverModbusCommand(-1);
		}
		
		// New tool IO based cod
		if (isToolIoSetupCorrect())
		{
			// The settings are reloaded on every open, so changes made to the model while the view
			// was closed, such as an undo, show up here.
			loadNodeConfiguration();
			updateOverviewPage(nodeConfigured, workingCheckWorkpiecePositionFlag, workingBlockingNodeFlag, workingCheckDeviceIdFlag);
			updateWorkpieceSettingsOnCommandView(workingCheckWorkpiecePositionFlag);
			// Fills the detail page's workpiece fields from the children or the saved values
			// before the overview is shown.
			syncWorkpieceOptionCheckBoxToChildNodes();
			
			nodeTitle = getUsedProgramName();
			nodeView.getGripMainPanel().getZGripOverviewPanel().getTextNodeTitle().setText(nodeTitle);
			showOverviewPage();
			
			// start timer for online update
			multiplexerTimer = 0;
			// With the counter at 0, the first status poll comes on the sixth tick, 250 ms after
			// the start, unless a command is pending.
			startTimerTask();
			
			// Listeners are added on every successful open and removed in closeView; without that
			// removal, each reopen would stack another handler on every button.
			setActionListeners();
		}
		else
		{
			// load warning
			nodeView.getGripMainPanel().getZGuideZNodeWarningPanel().getLabelWarningText().setText(
					"<html>Wrong Tool I/O settings: <br>" +
					"Please assign control to Z_Gripper_C URCap on the Tool I/O installation tab.</html>");
			
			// Show the warning page
			showWarningPage();
		}
	}
	
	/**
	 * Re-reads the root tree node and the four parameter child indices. Finding any parameter
	 * child clears the dummy-comment index, so removeDummyCommentNode will not remove a node by
	 * that position.
	 */
	private void syncAlreadyExistChildNodes()
	{
		rootTreeNode = programAPI.getProgramModel().getRootTreeNode(this);
		
		// step 1: find all childs
		assignmentNodeWorkpiecePositionTreeIdx = childNodeAlreadyExists("WorkpiecePosition");
		assignmentNodeWorkpieceToleranceTreeIdx = childNodeAlreadyExists("Tolerance");
		assignmentNodeTargetPositionTreeIdx = childNodeAlreadyExists("TargetPosition");
		assignmentNodeGripForceTreeIdx = childNodeAlreadyExists("GripForce");
		
		if (assignmentNodeWorkpiecePositionTreeIdx >= 0 || assignmentNodeWorkpieceToleranceTreeIdx >= 0 ||
				assignmentNodeGripForceTreeIdx >= 0 || assignmentNodeTargetPositionTreeIdx >= 0)
			assignmentNodeDummyCommentTreeIdx = -1;
	}
	
	/**
	 * Also runs after openView stopped at a warning page: stopTimeTask checks for a null timer,
	 * and removeActionListeners then just finds the listener lists it empties.
	 */
	@Override
	public void closeView()
	{
		stopTimeTask();
		removeActionListeners();
	}
	
	/**
	 * Callers unlock the child sequence for each add or remove and lock it again afterwards, so
	 * the sequence stays locked outside these edits.
	 */
	private void lockChildSequence(boolean lock)
	{
		rootTreeNode.setChildSequenceLocked(lock);
	}
	
	@Override
	public String getTitle()
	{
		return nodeTitle;
	}
	
	/**
	 * The non-short-circuit & evaluates isToolIoSetupCorrect even for an unconfigured node; the
	 * node counts as defined only with a loaded or saved grip record and a correct tool I/O setup.
	 */
	@Override
	public boolean isDefined()
	{
		return nodeConfigured & isToolIoSetupCorrect();
	}
	
	/**
	 * Emits this node's URScript: it assigns the saved parameters and installation limits to Z_
	 * variables, writes the children, rounds the numeric parameters down, checks the connection
	 * and readiness, runs the range checks the options ask for, sets Z_nUseWorkpiecePosition and
	 * calls Z_moveCommand between two textmsg lines. It reads only data-model values and
	 * installation limits, never the working fields or the panels.
	 */
	@Override
	public void generateScript(ScriptWriter writer)
	{
		// Refreshes every saved* field from the model; when no grip record parses it returns
		// false, and the node then emits no script at all.
		boolean nodeDataLoaded = loadSavedNodeData();
		
		if (!nodeDataLoaded)
			return;
		
		// Each value is written as a literal; positions and the tolerance are integer hundredths
		// and the force is in the device unit, so a saved target of 1234 becomes Z_nTargetPosition
		// = 1234.
		String Z_nIOLinkDeviceID = String.valueOf(this.savedDeviceId);
		String Z_nTargetForce = String.valueOf(savedGripForce);
		String Z_nTargetPosition = String.valueOf(savedTargetPosition);
		String Z_nWorkpiecePosition = String.valueOf(savedWorkpiecePosition);
		String Z_nWorkpiecePositionTolerance = String.valueOf(savedWorkpiecePositionTolerance);
		// Limits are looked up for the saved device ID, not for the device the panels are using.
		String Z_nMinBasePosition = String.valueOf(getInstallation().getInstallationViewController().getMinBasePosition(savedDeviceId));
		String Z_nMaxWorkPosition = String.valueOf(getInstallation().getInstallationViewController().getMaxWorkPosition(savedDeviceId));
		String Z_nTargetVelocity = String.valueOf(savedDriveVelocity);
		writer.appendLine("    Z_nTargetPosition = " + Z_nTargetPosition); // Set Target Position
		writer.appendLine("    Z_nTargetForce = " + Z_nTargetForce); // Set Force
		writer.appendLine("    Z_nIOLinkDeviceID = " + Z_nIOLinkDeviceID); // set Device ID
		writer.appendLine("    Z_sDeviceModeOutsideGripping = \"" + getInstallation().getInstallationViewController().getDeviceModeOutsideGrippingGrip(savedDeviceId) + "\""); // Set Grip Mode
		writer.appendLine("    Z_sDeviceModeInsideGripping = \"" + getInstallation().getInstallationViewController().getDeviceModeInsideGrippingGrip(savedDeviceId)+ "\""); // Set Grip Mode
		writer.appendLine("    Z_nWorkpiecePosition = " + Z_nWorkpiecePosition); // Set Workpiece Position
		writer.appendLine("    Z_nMinBasePosition = " + Z_nMinBasePosition); // Set Min Base Position
		writer.appendLine("    Z_nMaxWorkPosition = " + Z_nMaxWorkPosition); // Set Max Work Position
		writer.appendLine("    Z_nTargetVelocity = " + Z_nTargetVelocity); // Set Velocity
		writer.appendLine("    Z_nPositionTolerance = " + Z_nWorkpiecePositionTolerance); // Set Position Tolerance
		writer.appendLine("    ");
		// Z_nWorkingCheckWorkpiecePosition mirrors savedCheckWorkpiecePositionFlag as a script
		// boolean for Z_moveCommand.
		if(savedCheckWorkpiecePositionFlag==false){
			writer.appendLine("    Z_nWorkingCheckWorkpiecePosition = False"); //set z_nWorkingCheckWorkpiecePosition
		}else{
			writer.appendLine("    Z_nWorkingCheckWorkpiecePosition = True"); //set z_nWorkingCheckWorkpiecePosition
		}
		// The children's script comes after the literal assignments, so anything the children
		// assign to these variables replaces the saved values before the checks and the move.
		writer.writeChildren(); // write out child
		// These run after the children, so any value the children assigned is rounded down before
		// the range checks and Z_moveCommand use it.
		writer.appendLine("    Z_nTargetPosition = floor(Z_nTargetPosition)");
		writer.appendLine("    Z_nTargetForce =  floor(Z_nTargetForce)");
		writer.appendLine("    Z_nWorkpiecePosition =  floor(Z_nWorkpiecePosition)");
		writer.appendLine("    Z_nPositionTolerance =  floor(Z_nPositionTolerance)");

		// check the gripper connection
		writer.appendLine("    Z_gripperCheckConnection(False)");
		writer.appendLine("    Z_gripperCheckConnection(False)");
		writer.appendLine("    Z_gripperCheckConnection(False)");
		writer.appendLine("    Z_gripperCheckConnection(False)");
		writer.appendLine("    Z_gripperCheckConnection(True)");
		
		// The ready check's result is kept as Z_GripNode_iolDeviceId and passed to the range
		// checks and the move, in place of the literal device ID written above.
		writer.appendLine("    Z_GripNode_iolDeviceId = Z_gripperCheckForReady"+"(Z_nTargetForce, Z_nTargetVelocity, Z_nMaxWorkPosition, Z_nWorkpiecePosition, Z_nPositionTolerance, Z_nMinBasePosition, Z_sDeviceModeOutsideGripping)"); //check for ready
		
		// The device-ID check is emitted only when the saved option is on, while the
		// target-position and force range checks below are always emitted.
		if (savedCheckDeviceIdFlag)
		{
			writer.appendLine("    Z_checkDeviceId("+Z_nIOLinkDeviceID+", \"Z_Grip\")"); //check device id
		}
		
		writer.appendLine("    Z_checkInRangePosition(Z_GripNode_iolDeviceId, Z_nTargetPosition, \"Z_Grip\", \"Target Position\")"); //check target position range
		writer.appendLine("    Z_checkInRangeForceVelocity(Z_GripNode_iolDeviceId, Z_nTargetForce, \"Z_Grip\", \"Grip Force\")"); //check grip force range
		
		// Z_nUseWorkpiecePosition is decided in this order: the check option on gives False after
		// two extra range checks; otherwise the stored use flag gives True; otherwise a saved
		// workpiece position above 0 gives True; otherwise False. For example, check off, use flag
		// off and a saved position of 1200 still give True.
		if (savedCheckWorkpiecePositionFlag)
		{
			// if program node options "Check Workpiece Position" are activated
			writer.appendLine("    Z_checkInRangePosition(Z_GripNode_iolDeviceId, Z_nWorkpiecePosition, \"Z_Grip\", \"Workpiece Position\")"); //check workpiece position range
			writer.appendLine("    Z_checkInRangeTolerance(Z_GripNode_iolDeviceId, Z_nPositionTolerance, \"Z_Grip\")"); //check tolerance range
			writer.appendLine("    global Z_nUseWorkpiecePosition = False"); //set z_nUseWorkpiecePosition global variable
		}
		else if (savedUseWorkpiecePositionFlag)
		{
			writer.appendLine("   global Z_nUseWorkpiecePosition = True"); //set z_nUseWorkpiecePosition global variable
		}
		else if (savedWorkpiecePosition>0)
		{
			writer.appendLine("   global Z_nUseWorkpiecePosition = True"); //set z_nUseWorkpiecePosition global variable
		}
		else
		{
			writer.appendLine("   global Z_nUseWorkpiecePosition = False"); //set z_nUseWorkpiecePosition global variable
		}
		// Every argument of Z_moveCommand was set above or by the children, so its order must
		// match the script function's parameters.
		writer.appendLine("    textmsg(\"Grip command start\")"); // debug before
			writer.appendLine("    Z_moveCommand(\"Z_Grip\", Z_nTargetForce, Z_nTargetPosition, Z_nWorkpiecePosition, Z_nPositionTolerance, Z_nMinBasePosition, Z_GripNode_iolDeviceId, Z_nWorkingCheckWorkpiecePosition, Z_sDeviceModeOutsideGripping, Z_sDeviceModeInsideGripping, Z_nTargetVelocity, Z_nMaxWorkPosition, Z_nUseWorkpiecePosition)"); //call move command function
			writer.appendLine("    textmsg(\"Grip command end\")"); // debug after
	}
	
	/**
	 * Every daemon call and every device limit goes through this installation contribution's view
	 * controller, and the contribution is fetched again on each call instead of being stored.
	 */
	public ZimmerInstallationNodeContribution getInstallation()
	{
		return (ZimmerInstallationNodeContribution) programAPI.getInstallationNode(ZimmerInstallationNodeContribution.class);
	}

	/**
	 * The title and the stored program name change together inside one undoable change, so an undo
	 * covers both; getTitle returns the new nodeTitle right away.
	 */
	public void changeNodeName(final String in)
	{
		UndoRedoManager undoRedoManager = programAPI.getUndoRedoManager();
		
		UndoableChanges changes = new UndoableChanges()
		{
			@Override
			public void executeChanges()
			{
				nodeTitle = in;
				dataModelHandler.setProgramName(nodeTitle);
			}
		};
		
		undoRedoManager.recordChanges(changes);
	}
	
	/**
	 * Returns "Z_Grip" both when no name is stored and when reading the stored name reports an
	 * error.
	 */
	private String getUsedProgramName()
	{
		String programName = "";
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isProgramNameSet();
		
		if(dataModelHandlerResponse.getBoolReturn())
		{
			dataModelHandlerResponse = dataModelHandler.getProgramName();
			if(!dataModelHandlerResponse.getError())
			{
				programName = dataModelHandlerResponse.getStringReturn();
			}
			else
			{
				programName = "Z_Grip"; 
			}
		}
		else
		{
			programName = "Z_Grip";
		}
		return programName;
	}
	
	/* ******************************** */
	/* Timer Task                       */
	/* ******************************** */
	public void stopTimeTask()
	{
		// Sets the pause flag and cancels the running timer, so a quick reopen cannot leave it
		// polling next to the new one.
		pauseTimer = true;
		// uiTimer is null until the first startTimerTask, so a close before any successful open
		// only sets the flag.
		if (uiTimer != null)
			uiTimer.cancel();
	}


	// GUI instances

	// timer instances

	// scratch buffers

	// Counts consecutive status responses with the device not ready

	// create and init Timer for cyclic contribution panel update (50 msec) in
	// EDT
	private void startTimerTask() {
		// Starts the poll loop that lasts while the view is open: ticks come every 50 ms from now,
		// and each tick either works on the pending shared command or, when the command is -1,
		// counts idle ticks and polls status on every sixth one, at 250, 550, 850 ms and so on.
		pauseTimer = false;
		final boolean[] firstRun = { true, true, true }; // "firstRun" flag within an array

		// new Timer(true) runs on a daemon thread, so it does not keep the JVM alive. Each tick
		// only posts a Runnable to the event thread, so all gripper calls and Swing updates run
		// there, one tick after another.
		uiTimer = new Timer(true);
		uiTimer.schedule(new TimerTask() {

			public void run() {
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						if (pauseTimer == false) {
							// If a daemon command has been requested its type is set with a number not -1 (=request status)
							if (xmlRpcDaemonData.getIoLinkOverModbusCommand() != -1) {
								// A device ID of 0 or less means no device is known yet;
								// getGripperType asks for one and the command stays pending.
								if (xmlRpcDaemonData.getIoLinkOverModbusDeviceId() > 0) {
									// 18 and 19 run the move handshake in processGripperMoveTo; 24
									// and 25 send new process data once and then switch to 28 and
									// 29, which wait for the motion to end; any other value only
									// refreshes the jaw display.
									switch (xmlRpcDaemonData.getIoLinkOverModbusCommand()) {
									case -1:
										getGripperStatus();
										break;
									case 18:
										processGripperMoveTo(18);
										break;
									case 19:
										processGripperMoveTo(19);
										break;
									case 24:
									case 25:
										// 24: outside gripping, 25: inside gripping
										byte newDeviceMode;
										
										if ( xmlRpcDaemonData.getIoLinkOverModbusCommand() == 24) {
											newDeviceMode = deviceModeOutsideGripping;
										} else {
											newDeviceMode = deviceModeInsideGripping;
										}
										
										// Sends control word 1 with the chosen device mode; only
										// when the daemon reports success does the command move on
										// to 28 or 29, otherwise the same command is retried on
										// the next tick.
										if (setNewProcessData(1, newDeviceMode, workingGripForce, workingDriveVelocity, workingBasePosition, workingShiftPosition, workingTeachPosition, workingWorkPosition, workingPositionTolerance)) {
											if (xmlRpcDaemonData.getIoLinkOverModbusCommand() == 24) {
												xmlRpcDaemonData.setIoLinkOverModbusCommand(28);
											} else {
												xmlRpcDaemonData.setIoLinkOverModbusCommand(29);
											}
										}
										
										
										break;
									case 28:
									case 29:
										processGripperWaitForMotionEnd(xmlRpcDaemonData.getIoLinkOverModbusCommand());
										break;
									default:
										break;
									}
								} else {
									getGripperType();
								}
							
								// The jaw position is in hundredths, so 2350 shows as 23.5 in the
								// label and as 23 on the progress bar through integer division,
								// matching the bar maximum set in millimetre units.
								nodeView.getCommandPanel().getLabelJawPositionValue().setText(
										getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(xmlRpcDaemonData.getIoLinkOverModbusJawPosition() / 100.0));

								// Angezeigten Backar von 0-100 mm anpassen
								nodeView.getCommandPanel().getProgressBarJawPosition().setValue(xmlRpcDaemonData.getIoLinkOverModbusJawPosition() / 100);
							} else if (multiplexerTimer >= 5) {
								// A known device gets the full status poll; an unknown one only
								// the type request, until a positive device ID comes back.
								if (xmlRpcDaemonData.getIoLinkOverModbusDeviceId() >0) {
									getGripperStatus();
								} else {
									getGripperType();
								}
								// Resetting here, together with the increment in the else branch,
								// gives one poll every sixth tick, about every 300 ms.
								multiplexerTimer = 0;

								// Die Taste "move position ban/erlauben
								if (xmlRpcDaemonData.getDeviceManualControlAllowed()!=13) {
									// Any value other than 13, including the 0 that
									// getGripperStatus stores before each request, disables both
									// overview buttons. With 13, the edit button is enabled and
									// go-to-position is enabled only for a configured node whose
									// children hold no variable.
									nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setEnabled(false);
									nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonEditConfiguration().setEnabled(false);
								} else {
									nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonEditConfiguration().setEnabled(true);
									if (nodeConfigured) {
										if (variableInParameterNodeUsed) {
											nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setEnabled(false);
										} else {
											nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setEnabled(true);
										}
									} else {
										nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setEnabled(false);
									}
								}
							
								// Dabei die Darstellung der Position des WSG in rot
								// oder schwarz (unspezifiziert bei Partial Kommunikation)
								if ((xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x8003) == 0x03) 
								{
									// (word & 0x8003) == 0x03 needs bits 0 and 1 set and bit 15
									// clear; one such poll clears the not-ready counter and turns
									// the header black.
									nodeView.getGripMainPanel().getZGripOverviewPanel().getHeaderLabel().setForeground(Color.BLACK);
									statusDeviceNotReadyCounter=0;
								} else {
									// Each other poll counts up. At
									// ProgramNode.maxStatusDeviceNotReadyCounter polls in a row,
									// roughly that many times 300 ms, the header turns red, both
									// buttons are disabled and the overview is shown; the counter
									// is then held at that maximum, so later misses repeat this
									// without growing.
									statusDeviceNotReadyCounter++;
									if (statusDeviceNotReadyCounter>=ProgramNode.maxStatusDeviceNotReadyCounter) {
										statusDeviceNotReadyCounter=ProgramNode.maxStatusDeviceNotReadyCounter;
										nodeView.getGripMainPanel().getZGripOverviewPanel().getHeaderLabel().setForeground(Color.RED);
								
										// Move to positon and edit config disabled, if device not ready
										nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setEnabled(false);
										nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonEditConfiguration().setEnabled(false);
										showOverviewPage();
									}

								}
						
								// An unconfigured node takes over a newly reported device
								if (nodeConfigured == false) {
									// An unconfigured node follows whatever device is reported, so
									// the panels show that device's limits before anything is
									// saved.
									if (xmlRpcDaemonData.getIoLinkOverModbusDeviceId() != workingIoLinkDeviceId) {
										// The takeover also needs a grip force above 0 in the
										// shared data, as getGripperStatus stores it or
										// loadNodeConfiguration sets it.
										if (xmlRpcDaemonData.getIoLinkOverModbusGripForce() > 0) {
											workingIoLinkDeviceId = xmlRpcDaemonData.getIoLinkOverModbusDeviceId();
										
											// setupGUIComponentsAndWorkingParams copies the shared
											// values into the working fields, and the overview is
											// then redrawn from them.
											setupGUIComponentsAndWorkingParams(workingIoLinkDeviceId);
											setupDetailConfigurationPanelView(workingIoLinkDeviceId);
											updateOverviewPage(nodeConfigured,
															   workingCheckWorkpiecePositionFlag,
															   workingBlockingNodeFlag,
															   workingCheckDeviceIdFlag);
										
										}
									}
								}
							
								// The overview (card 1) gets the jaw label and workpiece colour,
								// the detail page (card 6) gets the diagnosis text, and every
								// other card gets the command panel's jaw display.
								if (activeCardPageIndex == 1) {
									// Overview page
									nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawPositionValue()
											.setText(getInstallation().getInstallationViewController()
													.replaceCommaDecimalSeparator(xmlRpcDaemonData.getIoLinkOverModbusJawPosition() / 100.0));
								
									if (workingCheckWorkpiecePositionFlag == true) {
										// Change the background to green if a workpiece is recognized, otherwise white
										if ((xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x0200) == 0x0200) {
											nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelJawPositionValue()
													.setBackground(Sizes.urcapColorLightGreen);
										} else {
											nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelJawPositionValue().setBackground(Color.WHITE);
										}
									} else {
										nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelJawPositionValue().setBackground(Color.WHITE);
									}
								} else if (activeCardPageIndex == 6) {
									setParsedIolScmGripperDiagnosis(xmlRpcDaemonData.getIoLinkOverModbusDiagnosis());
								} else {
									nodeView.getCommandPanel().getLabelJawPositionValue().setText(
											getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(xmlRpcDaemonData.getIoLinkOverModbusJawPosition() / 100.0));
									nodeView.getCommandPanel().getProgressBarJawPosition().setValue(xmlRpcDaemonData.getIoLinkOverModbusJawPosition() / 100);
								}
							} else {
								multiplexerTimer++;
							}

						} else {
							// The bare cancel() resolves to the enclosing TimerTask, because
							// Runnable has no such method; cancelling and purging uiTimer as well
							// ends polling after stopTimeTask.
							System.out.println(">WS ProgramNodeContribution stoppe Timer");
							cancel();
							uiTimer.cancel();
							uiTimer.purge();
							System.out.println(">WS ProgramNodeContribution Timer stopped");
						}
					}
				});
			}
		}, 0, 50); // first run after 0 ms, then every 50 ms
	}

	// Enable/disable the buttons of the command view
	private void enableButtonsOnCommandView(boolean enabled) {
		nodeView.getCommandPanel().getButtonJawTargetForceDecrement().setEnabled(enabled);
		nodeView.getCommandPanel().getButtonJawTargetForceIncrement().setEnabled(enabled);
		nodeView.getCommandPanel().getButtonJawTargetForceMin().setEnabled(enabled);
		nodeView.getCommandPanel().getButtonJawTargetForceMax().setEnabled(enabled);
		nodeView.getCommandPanel().getTextGripForceValue().setEnabled(enabled);

		nodeView.getCommandPanel().getButtonJawTargetPositionDecrement().setEnabled(enabled);
		nodeView.getCommandPanel().getButtonJawTargetPositionIncrement().setEnabled(enabled);
		nodeView.getCommandPanel().getButtonJawTargetPositionMin().setEnabled(enabled);
		nodeView.getCommandPanel().getButtonJawTargetPositionMax().setEnabled(enabled);
		nodeView.getCommandPanel().getTextJawTargetPositionValue().setEnabled(enabled);

		nodeView.getCommandPanel().getButtonSaveNodeParams().setEnabled(enabled);
		nodeView.getCommandPanel().getButtonDetailedConfig().setEnabled(enabled);

		nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setEnabled(enabled);
		nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceToleranceMinus().setEnabled(enabled);
		nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceTolerancePlus().setEnabled(enabled);
		nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setEnabled(enabled);
		nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSetWorkpieceTolerance().setEnabled(enabled);
	}

	// [IO-Link with SCM gripper]
	// iolScm_setNewProcessData(1,
	// int controlWord,
	// byte deviceMode,
	// byte gripForce,
	// byte speed/driveVelocity,
	// int basePosition,
	// int shiftPosition,
	// int teachPosition,
	// int workPosition,
	// int positionTolerance)
	//
	// returns true if the daemon reports success; the actual jaw position is stored
	//
	private boolean setNewProcessData(int controlWord, byte deviceMode, byte gripForce,
			byte driveVelocity, int basePosition, int shiftPosition, int teachPosition, int workPosition, int positionTolerance) {
		// Sends the command with the argument 1 ahead of the control word, in the order the block
		// above lists, and returns true only when ResponseSuccess is the string "1". Any
		// exception, such as a null response, a missing key or a wrong type, sets the shared jaw
		// position to -1 and returns false, while a plain failure answer leaves the jaw position
		// unchanged.
		InstallationViewController ivc = getInstallation().getInstallationViewController();
		String command = "iolScm_setNewProcessData";

		boolean retFlag = false;

		// We get the JSON Object in this variable and parmaeters we handle by
		// extarcting this
		JSONObject jsonGripperResponse = ivc.zimmerSerialDaemonIolSendCommand(command, 1, controlWord, deviceMode, gripForce,
				driveVelocity,
				basePosition, shiftPosition, teachPosition, workPosition, positionTolerance);

		// ----- Unpack the received JSON response of the daemon
		JSONObject iolData = null;

		try {
			String responseSuccess = (String) jsonGripperResponse.get("ResponseSuccess");

			if (responseSuccess.equals("1")) {

				// Get the Data from returned JSON Object
				iolData = (JSONObject) jsonGripperResponse.get("IolData");
				// json-simple parses whole JSON numbers as Long, hence the Long cast before
				// intValue; the position is stored in hundredths like every other position.
				int dataNumberInt = ((Long) iolData.get("ActualPosition")).intValue();
				xmlRpcDaemonData.setIoLinkOverModbusJawPosition(dataNumberInt);
				retFlag = true;
			}
		} catch (Exception ee) {
			System.out.println("Exception in Z_Grip Node, setNewProcessData() : " + ee.toString());
			xmlRpcDaemonData.setIoLinkOverModbusJawPosition(-1);
		}

		return retFlag;
	}
	
	/**
	 * Only 18 selects move-to-max, with control word 0x200 and the outside mode; any other value,
	 * here 19, selects move-to-min with 0x100 and the inside mode. The daemon is asked to wait for
	 * the end of the motion, and success puts the shared command back to -1, so the timer returns
	 * to status polling.
	 */
	private boolean doGripperMoveTo(int moveToAsCommand) {
		InstallationViewController ivc = getInstallation().getInstallationViewController();
		String command = "";
		
		boolean retFlag = false;

		// We get the JSON Object in this variable and parameters we handle by extracting this

		int waitForEndOfManualMotion = 1; //waitForEndOfManualMotion=1 -> MoveToMax resp. MoveToMin
		int controlWord;
		byte deviceMode;
		
		if (moveToAsCommand == 18) {
			command = "iolScm_doGripperMoveToMax";
			controlWord = 0x200;
			deviceMode = deviceModeOutsideGripping;
		} else {
			command = "iolScm_doGripperMoveToMin";
			controlWord = 0x100;
			deviceMode = deviceModeInsideGripping;
		}
		JSONObject jsonGripperResponse = ivc.zimmerSerialDaemonIolSendCommand(command, waitForEndOfManualMotion,
				controlWord,  deviceMode, workingGripForce, workingDriveVelocity,
				workingBasePosition, workingShiftPosition, workingTeachPosition, workingWorkPosition, workingPositionTolerance);

		// ----- Unpack the received JSON response of the daemon

		JSONObject iolData = null;

		try {
			String responseSuccess = (String) jsonGripperResponse.get("ResponseSuccess");

			if (responseSuccess.equals("1")) {

				// Get the Data from returned JSON Object
				iolData = (JSONObject) jsonGripperResponse.get("IolData");
				int dataNumberInt = ((Long) iolData.get("ActualPosition")).intValue();
				xmlRpcDaemonData.setIoLinkOverModbusJawPosition(dataNumberInt);
				
				// working complete, back to status requests
				xmlRpcDaemonData.setIoLinkOverModbusCommand(-1);
				
				retFlag = true;
			}
		} catch (Exception ee) {
			System.out.println("Exception in Z_Grip Node, doGripperMoveTo(), : " + ee.toString());
			xmlRpcDaemonData.setIoLinkOverModbusJawPosition(-1);
		}

		return retFlag;
	}






    /**
     * This method requests the gripper state, parsing the received JSON
     * data and putting it into the xmlRpcDaemonData object.
     */
    private void getGripperStatus() {
        // Stores everything it reads in the shared XmlRpcDaemonData. doGripMoveToPosition and the
        // handshake read the status word right after this call, so a failed request leaves them
        // the previous values of every field except manual control and jaw position.
        InstallationViewController installationViewController = getInstallation().getInstallationViewController();
        // Invoke a JSONRPC request (gripper command) on the installationViewController to get the gripper state (Slot 1).
        JSONObject response = installationViewController.zimmerSerialDaemonIolGetGripperState(1);
        // A temporary object, holding the parsed data from response.
        JSONObject responseData = null;

        // By default, set DeviceManualControlAllowed to zero, so the controls are
        // disabled. It is set to the received value if we get a valid answer.
        xmlRpcDaemonData.setDeviceManualControlAllowed((byte) 0);

        try {
            // Read the ResponseSuccess entry of the received JSON object as a String,
            // to check if it equals "1".
            String responseSuccess = ((String) response.get("ResponseSuccess"));

            // A valid gripper state request will contain a ResponseSuccess == "1" entry.
            if (responseSuccess.equals("1")) {
                // Get the IolData Object & typecast it.
                responseData = (JSONObject) response.get("IolData");

                // Get the individual object values and typecast to a corresponding data type.

                int dataNumberInt;
                byte dataNumberByte;
                String dataTextString;

                dataNumberInt = ((Long) responseData.get("ActualPosition")).intValue();
                xmlRpcDaemonData.setIoLinkOverModbusJawPosition(dataNumberInt);

                dataNumberInt = ((Long) responseData.get("StatusWord")).intValue();
                xmlRpcDaemonData.setIoLinkOverModbusStatusWord(dataNumberInt);

                dataNumberInt = ((Long) responseData.get("Diagnosis")).intValue();
                xmlRpcDaemonData.setIoLinkOverModbusDiagnosis(dataNumberInt);

                dataTextString = (String) responseData.get("ProductId");
                xmlRpcDaemonData.setIoLinkOverModbusProductId(dataTextString);

                dataNumberInt = ((Long) responseData.get("DeviceId")).intValue();
                xmlRpcDaemonData.setIoLinkOverModbusDeviceId(dataNumberInt);

                dataNumberByte = ((Long) responseData.get("GripForce")).byteValue();
                xmlRpcDaemonData.setIoLinkOverModbusGripForce(dataNumberByte);

                dataNumberByte = ((Long) responseData.get("DriveVelocity")).byteValue();
                xmlRpcDaemonData.setIoLinkOverModbusDriveVelocity(dataNumberByte);

                dataNumberInt = ((Long) responseData.get("PositionTolerance")).intValue();
                xmlRpcDaemonData.setIoLinkOverModbusPositionTolerance(dataNumberInt);

                dataNumberInt = ((Long) responseData.get("BasePosition")).intValue();
                xmlRpcDaemonData.setIoLinkOverModbusBasePosition(dataNumberInt);

                dataNumberInt = ((Long) responseData.get("ShiftPosition")).intValue();
                xmlRpcDaemonData.setIoLinkOverModbusShiftPosition(dataNumberInt);

                dataNumberInt = ((Long) responseData.get("TeachPosition")).intValue();
                xmlRpcDaemonData.setIoLinkOverModbusTeachPosition(dataNumberInt);

                dataNumberInt = ((Long) responseData.get("WorkPosition")).intValue();
                xmlRpcDaemonData.setIoLinkOverModbusWorkPosition(dataNumberInt);

                dataNumberByte = ((Long) responseData.get("ManualControlAllowed")).byteValue();
                xmlRpcDaemonData.setDeviceManualControlAllowed(dataNumberByte);
            }
        } catch (Exception ee) {
            // On any exception the jaw position becomes -1 while the other fields keep their last
            // values; the manual-control value stays at the 0 set above.
            System.out.println("Exception in Z_Grip Node, getGripperStatus() : " + ee.toString());
            xmlRpcDaemonData.setIoLinkOverModbusJawPosition(-1);
        }
    }

    /**
     * Requests the gripper type of the device in the first slot (slot 1) and
     * stores its product id and device id in the xmlRpcDaemonData object.
     */
    private void getGripperType() {
        // Used while the device ID is still unknown; once a positive ID is stored, the timer
        // switches to getGripperStatus. Unlike that method, it leaves the jaw position and
        // manual-control value alone when the request fails.
        InstallationViewController installationViewController = getInstallation().getInstallationViewController();
        // Invoke a JSONRPC request (gripper command) on the installationViewController to get the gripper type (Slot 1).
        JSONObject response = installationViewController.zimmerSerialDaemonIolGetGripperType(1);
        // A temporary object, holding the parsed data from response.
        JSONObject responseData = null;

        try {
            // Read the ResponseSuccess entry of the received JSON object as a String,
            // to check if it equals "1".
            String responseSuccess = ((String) response.get("ResponseSuccess"));

            // A valid gripper type request will contain a ResponseSuccess == "1" entry.
            if (responseSuccess.equals("1")) {
                // Get the IolData Object & typecast it.
                responseData = (JSONObject) response.get("IolData");

                // Get the individual object values and typecast to a corresponding data type.

                int dataNumberInt;
                String dataTextString;

                dataTextString = (String) responseData.get("ProductId");
                dataNumberInt = ((Long) responseData.get("DeviceId")).intValue();

                xmlRpcDaemonData.setIoLinkOverModbusProductId(dataTextString);
                xmlRpcDaemonData.setIoLinkOverModbusDeviceId(dataNumberInt);
            }
        } catch (Exception ee) {
            System.out.println("Exception in getGripperType(), : " + ee.toString());
        }
    }








  /**
   * Attaches every handler the editing pages need; removeActionListeners undoes it on close. Most
   * handlers only change working fields, panel text or the shared command and let the timer do the
   * gripper I/O, while the save, option and add-node handlers write to the data model through
   * undoable changes.
   */
  void setActionListeners()
  {
    // Gripper node program tree commands
    this.nodeView.getCommandPanel().getButtonJawTargetPositionMax().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // doGripMoveToPosition only queues a command. When it does, it has set workingWorkPosition
        // to the maximum, which is then shown in the field with the changed-value colour; a false
        // result, for example jaws already at the target, leaves the field alone.
        if (doGripMoveToPosition(getInstallation().getInstallationViewController().getMaxWorkPosition(workingIoLinkDeviceId)) == true)
        {
          nodeView.getCommandPanel().getTextJawTargetPositionValue().setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(workingWorkPosition/100.0));
          nodeView.getCommandPanel().getTextJawTargetPositionValue().setForeground(Sizes.colorParameterChanged);
        }
      }
    });

    this.nodeView.getCommandPanel().getButtonJawTargetPositionMin().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // Mirror of the max button: a queued move has set workingBasePosition to the device
        // minimum, and that value is shown.
        if (doGripMoveToPosition(getInstallation().getInstallationViewController().getMinBasePosition(workingIoLinkDeviceId)) == true)
        {
          nodeView.getCommandPanel().getTextJawTargetPositionValue().setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(workingBasePosition/100.0));
          nodeView.getCommandPanel().getTextJawTargetPositionValue().setForeground(Sizes.colorParameterChanged);
        }
      }
    });

    this.nodeView.getCommandPanel().getButtonJawTargetForceMax().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // Sets the device maximum directly: 100 for percent devices and 4 for step devices.
        workingGripForce = getMaxGripForce(workingIoLinkDeviceId);
        nodeView.getCommandPanel().getTextGripForceValue().setText(Byte.toString(workingGripForce));
        nodeView.getCommandPanel().getTextGripForceValue().setForeground(Sizes.colorParameterChanged);
      }
    });

    this.nodeView.getCommandPanel().getButtonJawTargetForceMin().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // The force never goes below 1, the same floor that getMinGripForce reports.
        workingGripForce = 1;
        nodeView.getCommandPanel().getTextGripForceValue().setText(Byte.toString(workingGripForce));
        nodeView.getCommandPanel().getTextGripForceValue().setForeground(Sizes.colorParameterChanged);
      }
    });

    this.nodeView.getCommandPanel().getButtonJawTargetForceIncrement().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // Steps by 5 for percent devices and by 1 for step devices, capped at the device maximum:
        // 98 + 5 = 103 is clipped to 100, and 3 + 1 = 4 stays 4 on a step device.
        workingGripForce += getGripForceStepWidth(workingIoLinkDeviceId);
        if (workingGripForce > getMaxGripForce(workingIoLinkDeviceId))
          workingGripForce = getMaxGripForce(workingIoLinkDeviceId);
        nodeView.getCommandPanel().getTextGripForceValue().setText(Byte.toString(workingGripForce));
        nodeView.getCommandPanel().getTextGripForceValue().setForeground(Sizes.colorParameterChanged);
      }
    });

    this.nodeView.getCommandPanel().getButtonJawTargetForceDecrement().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // Floors at 1, so 3 - 5 = -2 becomes 1.
        workingGripForce -= getGripForceStepWidth(workingIoLinkDeviceId);
        if (workingGripForce < 1)
          workingGripForce = 1;
        nodeView.getCommandPanel().getTextGripForceValue().setText(Byte.toString(workingGripForce));
        nodeView.getCommandPanel().getTextGripForceValue().setForeground(Sizes.colorParameterChanged);
      }
    });

    // Press-and-hold jog toward the maximum: pressing resets the handshake to state 0 and queues
    // command 18 with the work position at the maximum. Releasing replaces it with 24, which
    // abandons the handshake, sends fresh process data, and then waits through 28 for the motion
    // to end.
    this.nodeView.getCommandPanel().getButtonJawTargetPositionIncrement().addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseReleased(MouseEvent e)
      {
        XmlRpcDaemonData.setIoLinkOverModbusCommand(24);
      }

      @Override
      public void mousePressed(MouseEvent e)
      {
        workingWorkPosition = getInstallation().getInstallationViewController().getMaxWorkPosition(workingIoLinkDeviceId);
        internalIOLinkHandshakeState = 0;
        XmlRpcDaemonData.setIoLinkOverModbusCommand(18);
      }
    });

    // Same jog toward the minimum: pressing queues 19 with the base position at the minimum, and
    // releasing switches to 25 and then 29.
    this.nodeView.getCommandPanel().getButtonJawTargetPositionDecrement().addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseReleased(MouseEvent e)
      {
        XmlRpcDaemonData.setIoLinkOverModbusCommand(25);
      }

      @Override
      public void mousePressed(MouseEvent e)
      {
        workingBasePosition = getInstallation().getInstallationViewController().getMinBasePosition(workingIoLinkDeviceId);
        internalIOLinkHandshakeState = 0;
        XmlRpcDaemonData.setIoLinkOverModbusCommand(19);
      }
    });

    // Each setMouseListener* call first strips the field's mouse listeners, so the limits given
    // here replace any set earlier, for example by setupGUIComponentsAndWorkingParams during
    // loadNodeConfiguration.
    this.setMouseListenerForIntegerInput(this.nodeView.getCommandPanel().getTextGripForceValue(), 1, 100);
    // Only the command panel's target field is created with do_move_gripper true, so an accepted
    // value there queues a move right away.
    this.setMouseListenerForDoubleInput(this.nodeView.getCommandPanel().getTextJawTargetPositionValue(), 1, 40, true);

    // Configuration view input listeners
    this.setMouseListenerForDoubleInput(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue(), 1, 40, false);
    // The tolerance keypad accepts 0.01 to 2.55, which is 1 to 255 in hundredths.
    this.setMouseListenerForDoubleInput(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue(), 0.01, 2.55, false);
    // The node-title field opens a text keyboard whose result renames the node through
    // changeNodeName.
    this.setMouseListenerForTextInput(nodeView.getGripMainPanel().getZGripOverviewPanel().getTextNodeTitle());

    // Saves the grip record, then reloads it, so the working fields, shared values and children
    // follow the saved state before the overview is redrawn; showOverviewPage reloads once more
    // only if another card was showing.
    nodeView.getCommandPanel().getButtonSaveNodeParams().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        saveNodeConfiguration();
        loadNodeConfiguration();
        updateOverviewPage(nodeConfigured, workingCheckWorkpiecePositionFlag, workingBlockingNodeFlag, workingCheckDeviceIdFlag);
        updateWorkpieceSettingsOnCommandView(workingCheckWorkpiecePositionFlag);
        showOverviewPage();
      }
    });

    // Jump to the "gripper configuration menu"
    nodeView.getCommandPanel().getButtonDetailedConfig().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // The workpiece fields are refreshed from the children and saved values before the detail
        // page appears.
        syncWorkpieceOptionCheckBoxToChildNodes();
        showDetailedConfigPage();
      }
    });

    nodeView.getCommandPanel().getButtonExitConfig().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        showOverviewPage();
      }
    });

    nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonEditConfiguration().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        showCommandPage();
      }
    });

    // Reads the target from the overview label: "12.5" gives 1250. The button is disabled whenever
    // a child variable makes the label show "VAR.", which would not parse.
    nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        int newPosition = (int)Math.round(Double.parseDouble(nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawTargetPositionValue().getText()) * 100);
        doGripMoveToPosition(newPosition);
      }
    });

    // When this option is being changed, update the buttons in the command view
    nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxEnableWorkpiecePosition().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        try
        {
          // Only changes the working flag and the page and enables the detail save button; the
          // flag reaches the model when that button runs the saves.
          boolean selected = ((JCheckBox)e.getSource()).isSelected();
          updateWorkpieceSettingsOnCommandView(selected);
        }
        catch (Exception e1)
        {
          System.out.println("Ran getCheckBoxEnableWorkpiecePosition() action listener, error: " + e1.toString());
          e1.printStackTrace();
        }
      }
    });

    // Workpiece settings buttons
    this.nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceToleranceMinus().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // Example: "0.05" becomes 0.04, then 4.0, which rounds to 4. At "0.01" the result 0.0 is
        // below the floor, so 0.010001 is used and gives 1; the field then shows the hundredths
        // divided by 100.
        double tempVal = Double.parseDouble(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().getText());
        tempVal -= 0.01;
        if (tempVal < 0.01) tempVal = 0.010001; // 0.010001 because floating error
        tempVal *= 100;

        workingPositionTolerance = (int)Math.round(tempVal);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(workingPositionTolerance/100.0));
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setForeground(Sizes.colorParameterChanged);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSaveNodeParams().setEnabled(true);
      }
    });

    this.nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceTolerancePlus().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // The cast truncates, so the extra 0.000001 keeps the product just above the intended
        // whole number: "0.29" + 0.010001 = 0.300001 gives 30, and "2.55" goes over the cap and
        // stays 255.
        double tempVal = Double.parseDouble(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().getText());
        tempVal += 0.010001; // 0.010001 because floating error
        if (tempVal > 2.55) tempVal = 2.550001;
        tempVal *= 100;

        workingPositionTolerance = (int)tempVal;
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(workingPositionTolerance/100.0));
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setForeground(Sizes.colorParameterChanged);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSaveNodeParams().setEnabled(true);
      }
    });

    this.nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSetWorkpieceTolerance().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // Takes the current jaw position as the workpiece position.
        String value = getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(XmlRpcDaemonData.getIoLinkOverModbusJawPosition()/100.0);
        // Commas become points so that parseDouble accepts the text; a jaw position of 1234 gives
        // "12.34" in the field and a workingTeachPosition of 1234.
        value = value.replaceAll(",", ".");
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setText(value);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setForeground(Sizes.colorParameterChanged);
        workingTeachPosition = (int)Math.round(Double.parseDouble(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().getText())*100);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSaveNodeParams().setEnabled(true);
      }
    });

    // Add to node option checkboxes
    this.nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckAddNodeBoxGripTargetPosition().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // Adds or removes the TargetPosition child as one undoable change, then saves the grip
        // record so the record and the child agree.
        boolean selected = ((JCheckBox)e.getSource()).isSelected();
        handleTeachPositionAssignmentNode(selected);
        saveNodeConfiguration();
      }
    });

    this.nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckAddNodeBoxGripForce().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        boolean selected = ((JCheckBox)e.getSource()).isSelected();
        handleGripForceAssignmentNode(selected);
        saveNodeConfiguration();
      }
    });

    this.nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxAddNodeWorkpiecePosition().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // Besides the child edit, the workpiece field is switched to the child's value or "VAR."
        // at once, and the grip record, the workpiece record and the options are all saved.
        boolean selected = ((JCheckBox)e.getSource()).isSelected();
        handleWorkpiecePositionAssignmentNode(selected);
        syncWorkpieceOptionCheckBoxToChildNodes();
        saveNodeConfiguration();
        saveWorkpieceConfiguration();
        saveOptionsToDatabase();
      }
    });

    this.nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxAddNodeWorkpieceTolerance().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        boolean selected = ((JCheckBox)e.getSource()).isSelected();
        handleWorkpieceToleranceAssignmentNode(selected);
        syncWorkpieceOptionCheckBoxToChildNodes();
        saveNodeConfiguration();
        saveWorkpieceConfiguration();
        saveOptionsToDatabase();
      }
    });

    // Discard most recent configuration changes
    this.nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonExitConfig().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // Discards unsaved detail edits by reloading everything from the model before going back
        // to the overview.
        loadNodeConfiguration();
        updateOverviewPage(nodeConfigured, workingCheckWorkpiecePositionFlag, workingBlockingNodeFlag, workingCheckDeviceIdFlag);
        updateWorkpieceSettingsOnCommandView(workingCheckWorkpiecePositionFlag);
        showOverviewPage();
      }
    });

    // Save node configuration
    this.nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSaveNodeParams().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // Saves the options and the workpiece record; the save button stays disabled until the
        // next change enables it again.
        saveOptionsToDatabase();
        saveWorkpieceConfiguration();
        updateOverviewPage(nodeConfigured, workingCheckWorkpiecePositionFlag, workingBlockingNodeFlag, workingCheckDeviceIdFlag);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSaveNodeParams().setEnabled(false);
      }
    });

    // Correct model option
    this.nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxCorrectGripperType().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // Only the working flag changes here; the option reaches the model when the detail save
        // button runs saveOptionsToDatabase.
        boolean selected = ((JCheckBox)e.getSource()).isSelected();
        workingCheckDeviceIdFlag = selected;

        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSaveNodeParams().setEnabled(true);
      }
    });

    // Optimized movement option
    this.nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxOptimizedMovement().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // Only the working flag changes here; setupDetailConfigurationPanelView clears and
        // disables this option for step devices.
        boolean selected = ((JCheckBox)e.getSource()).isSelected();
        workingOptimizedMovementFlag = selected;

        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSaveNodeParams().setEnabled(true);
      }
    });
  }


/**
 * Program node for a gripper. Edits on the command panel go into the working fields below first,
 * and only the save paths write them to the data model.
 */
    //Keep note of GUI Wrapper and it's data

    //Used to create new nodes in the program tree

    //Used to establish connection to data model class
    
    //Specific operation modes of grippers

    //Working parameters to avoid changing them immediately on the command panel

    //Parameters that are not changed but rather only read briefly before stored in data model

    //Working Guide Z configuration parameters that can be stored afterwards into data model

    void removeActionListeners()
    {
    	// Strips every action or mouse listener from each listed component, not only those that
    	// setActionListeners added. The node-title field and the command panel's target field are
    	// not listed; their keypad listeners are replaced whenever setMouseListener* runs again.
    	ActionListener[] list;
    	MouseListener[] mlList;
    	
        list=nodeView.getCommandPanel().getButtonJawTargetPositionMax().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getCommandPanel().getButtonJawTargetPositionMax().removeActionListener(list[i]);
        }

        list=nodeView.getCommandPanel().getButtonJawTargetPositionMin().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getCommandPanel().getButtonJawTargetPositionMin().removeActionListener(list[i]);
        }

        list=nodeView.getCommandPanel().getButtonJawTargetForceMax().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getCommandPanel().getButtonJawTargetForceMax().removeActionListener(list[i]);
        }

        list=nodeView.getCommandPanel().getButtonJawTargetForceMin().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getCommandPanel().getButtonJawTargetForceMin().removeActionListener(list[i]);
        }

        list=nodeView.getCommandPanel().getButtonJawTargetForceIncrement().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getCommandPanel().getButtonJawTargetForceIncrement().removeActionListener(list[i]);
        }

        list=nodeView.getCommandPanel().getButtonJawTargetForceDecrement().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getCommandPanel().getButtonJawTargetForceDecrement().removeActionListener(list[i]);
        }
        
        mlList=nodeView.getCommandPanel().getButtonJawTargetPositionIncrement().getMouseListeners();
        for(int i=0;i<mlList.length;i++)
        {
            nodeView.getCommandPanel().getButtonJawTargetPositionIncrement().removeMouseListener(mlList[i]);
        }
        
        mlList=nodeView.getCommandPanel().getButtonJawTargetPositionDecrement().getMouseListeners();
        for(int i=0;i<mlList.length;i++)
        {
            nodeView.getCommandPanel().getButtonJawTargetPositionDecrement().removeMouseListener(mlList[i]);
        }
        
        mlList=nodeView.getCommandPanel().getTextGripForceValue().getMouseListeners();
        for(int i=0;i<mlList.length;i++)
        {
            nodeView.getCommandPanel().getTextGripForceValue().removeMouseListener(mlList[i]);
        }

        mlList=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().getMouseListeners();
        for(int i=0;i<mlList.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().removeMouseListener(mlList[i]);
        }

        mlList=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().getMouseListeners();
        for(int i=0;i<mlList.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().removeMouseListener(mlList[i]);
        }

        list=nodeView.getCommandPanel().getButtonSaveNodeParams().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getCommandPanel().getButtonSaveNodeParams().removeActionListener(list[i]);
        }

        list=nodeView.getCommandPanel().getButtonExitConfig().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getCommandPanel().getButtonExitConfig().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonEditConfiguration().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonEditConfiguration().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxEnableWorkpiecePosition().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxEnableWorkpiecePosition().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceTolerancePlus().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceTolerancePlus().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceToleranceMinus().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceToleranceMinus().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSetWorkpieceTolerance().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSetWorkpieceTolerance().removeActionListener(list[i]);
        }

        list=nodeView.getCommandPanel().getButtonDetailedConfig().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getCommandPanel().getButtonDetailedConfig().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonExitConfig().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonExitConfig().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSaveNodeParams().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSaveNodeParams().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckAddNodeBoxGripTargetPosition().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckAddNodeBoxGripTargetPosition().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckAddNodeBoxGripForce().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckAddNodeBoxGripForce().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxAddNodeWorkpiecePosition().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxAddNodeWorkpiecePosition().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxAddNodeWorkpieceTolerance().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxAddNodeWorkpieceTolerance().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxCorrectGripperType().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxCorrectGripperType().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxOptimizedMovement().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxOptimizedMovement().removeActionListener(list[i]);
        }
    }
    
    /**
     * Writes the four option flags in one undoable change. The check-workpiece flag goes under the
     * key "WorkpiecePositionTolerance", while loadNodeConfiguration reads that flag back from the
     * workpiece record instead.
     */
    private void saveOptionsToDatabase()
    {
        UndoRedoManager undoRedoManager = programAPI.getUndoRedoManager();
        undoRedoManager.recordChanges(new UndoableChanges() {
            @Override
            public void executeChanges() {
                dataModelHandler.setGuideZOption("CheckDeviceId", workingCheckDeviceIdFlag);
                dataModelHandler.setGuideZOption("CompleteMovement", workingBlockingNodeFlag);
                dataModelHandler.setGuideZOption("UseOptimizedMovement", workingOptimizedMovementFlag);
                dataModelHandler.setGuideZOption("WorkpiecePositionTolerance", workingCheckWorkpiecePositionFlag);
            }
        });
    }
    
    /**
     * Turns the checkbox state into one undoable add or remove of the GripForce child; adding
     * twice does no harm, because the request method first looks the child up by name.
     */
    void handleGripForceAssignmentNode(final boolean selected)
    {
    	if(selected)
    	{
            programAPI.getUndoRedoManager().recordChanges(new UndoableChanges() {
                @Override
                public void executeChanges() {
                    addGripForceAssignmentNode();
                }
            });
    	}
        else
        {
            programAPI.getUndoRedoManager().recordChanges(new UndoableChanges() {
                @Override
                public void executeChanges() {
                    removeGripForceAssignmentNode();
                }
            });
    	}
    }

    /**
     * Unlocks the child sequence just for the insert; exceptions are printed here and do not reach
     * the checkbox listener.
     */
    void addGripForceAssignmentNode()
    {
        try
        {
        	lockChildSequence(false);
        	requestToAddChildNodeGripForce();
        	lockChildSequence(true);
        }

        catch (Exception e1)
        {
        	System.out.println("Ran addGripForceAssignmentNode() action listener, error: " + e1.toString());
        	e1.printStackTrace();
        }
    }

    /**
     * Removing puts the hint comment back when this was the last child, through
     * requestToRemoveChildNodeGripForce.
     */
    void removeGripForceAssignmentNode()
    {
    	try
    	{
        	lockChildSequence(false);
    		requestToRemoveChildNodeGripForce();
    		lockChildSequence(true);
    	}

        catch (Exception e1)
        {
        	System.out.println("Ran removeGripForceAssignmentNode() action listener, error: " + e1.toString());
        	e1.printStackTrace();
        }
    }

    /**
     * Manages the TargetPosition child, with the same undoable add or remove pattern as the grip
     * force.
     */
    void handleTeachPositionAssignmentNode(final boolean selected)
    {
    	if(selected)
        {
            programAPI.getUndoRedoManager().recordChanges(new UndoableChanges() {
                @Override
                public void executeChanges() {
                    addTeachPositionAssignmentNode();
                }
            });
    	}
    	else
        {
            programAPI.getUndoRedoManager().recordChanges(new UndoableChanges() {
                @Override
                public void executeChanges() {
                    removeTeachPositionAssignmentNode();
                }
            });
    	}
    }

    /**
     * Unlocks the child sequence only for the insert, which seeds the child from the command
     * panel's target text.
     */
    void addTeachPositionAssignmentNode()
    {
    	try
    	{
       		lockChildSequence(false);
    		requestToAddChildNodeTargetPosition();
    		lockChildSequence(true);
    	}

    	catch (Exception e1)
        {
        	System.out.println("Ran addTeachPositionAssignmentNode() action listener, error: " + e1.toString());
        	e1.printStackTrace();
        }
    }

    /**
     * Removing also re-adds the hint comment if no children are left.
     */
    void removeTeachPositionAssignmentNode()
    {
    	try
    	{
    		lockChildSequence(false);
    		requestToRemoveChildNodeTargetPosition();
    		lockChildSequence(true);
    	}

    	catch (Exception e1)
        {
        	System.out.println("Ran removeTeachPositionAssignmentNode() action listener, error: " + e1.toString());
        	e1.printStackTrace();
        }
    }

    /**
     * The checkbox handler follows this with syncWorkpieceOptionCheckBoxToChildNodes, so the
     * workpiece field switches between a value and "VAR." at once.
     */
    void handleWorkpiecePositionAssignmentNode(final boolean selected)
    {
    	if(selected)
        {
            programAPI.getUndoRedoManager().recordChanges(new UndoableChanges() {
                @Override
                public void executeChanges() {
                    addWorkpiecePositionAssignmentNode();
                }
            });
    	}
    	else
        {
            programAPI.getUndoRedoManager().recordChanges(new UndoableChanges() {
                @Override
                public void executeChanges() {
                    removeWorkpiecePositionAssignmentNode();
                }
            });
    	}
    }

    /**
     * Seeds the new child from the detail page's workpiece position text.
     */
    void addWorkpiecePositionAssignmentNode()
    {
    	try
    	{
        	lockChildSequence(false);
    		requestToAddChildNodeWorkpiecePosition();
    		lockChildSequence(true);
    	}

        catch (Exception e1)
        {
        	System.out.println("Ran addWorkpiecePositionAssignmentNode() action listener, error: " + e1.toString());
        	e1.printStackTrace();
        }
    }

    /**
     * Unlocks, removes and relocks; any exception is printed.
     */
    void removeWorkpiecePositionAssignmentNode()
    {
    	try
    	{
    		lockChildSequence(false);
    		requestToRemoveChildNodeWorkpiecePosition();
    		lockChildSequence(true);
    	}

        catch (Exception e1)
        {
        	System.out.println("Ran removeWorkpiecePositionAssignmentNode() action listener, error: " + e1.toString());
        	e1.printStackTrace();
        }
    }

    /**
     * The tolerance child is named "Tolerance" in the tree, the key the lookups use.
     */
    void handleWorkpieceToleranceAssignmentNode(final boolean selected)
    {
        if (selected)
        {
            programAPI.getUndoRedoManager().recordChanges(new UndoableChanges() {
                @Override
                public void executeChanges() {
                    addWorkpieceToleranceAssignmentNode();
                }
            });
    	}
    	else
        {
            programAPI.getUndoRedoManager().recordChanges(new UndoableChanges() {
                @Override
                public void executeChanges() {
                    removeWorkpieceToleranceAssignmentNode();
                }
            });
    	}
    }

    /**
     * Seeds the new child from the detail page's tolerance text.
     */
    void addWorkpieceToleranceAssignmentNode()
    {
    	try
    	{
        	lockChildSequence(false);
    		requestToAddChildNodeWorkpieceTolerance();
    		lockChildSequence(true);
    	}

    	catch (Exception e1)
        {
        	System.out.println("Ran addWorkpieceToleranceAssignmentNode() action listener, error: " + e1.toString());
        	e1.printStackTrace();
        }
    }

    /**
     * Unlocks, removes and relocks; the hint comment returns when no children remain.
     */
    void removeWorkpieceToleranceAssignmentNode()
    {
    	try
    	{
    		lockChildSequence(false);
    		requestToRemoveChildNodeWorkpieceTolerance();
    		lockChildSequence(true);
    	}

    	catch (Exception e1)
        {
        	System.out.println("Ran removeWorkpieceToleranceAssignmentNode() action listener, error: " + e1.toString());
        	e1.printStackTrace();
        }
    }
    
    /**
     * Needs the shared data already filled with the device's values, because it copies them into
     * the working fields. Device limits come in hundredths and are divided by 100 for the panels:
     * a max work position of 4000 gives a keypad limit of 40.0 and a progress bar maximum of 40.
     */
    void setupGUIComponentsAndWorkingParams(int deviceId)
    {
        double maxWorkPosition = ((double) getInstallation().getInstallationViewController().getMaxWorkPosition(deviceId))/100;
        double minBasePosition = ((double) getInstallation().getInstallationViewController().getMinBasePosition(deviceId))/100;

        //Set the range of the jaw position display
        nodeView.getCommandPanel().getProgressBarJawPosition().setMaximum((int) (maxWorkPosition));
        
        // These modes feed every later process-data and move call for this device.
        deviceModeOutsideGripping = getInstallation().getInstallationViewController().getDeviceModeOutsideGrippingGrip(deviceId);
        deviceModeInsideGripping = getInstallation().getInstallationViewController().getDeviceModeInsideGrippingGrip(deviceId);

        //Set input limits for text fields in regard to the currently connected gripper
        setMouseListenerForDoubleInput(nodeView.getCommandPanel().getTextJawTargetPositionValue(), minBasePosition, maxWorkPosition, true);
        setMouseListenerForDoubleInput(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue(), 0.00, maxWorkPosition, false);
        setMouseListenerForDoubleInput(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue(), 0.0, 2.55, false);

        //Setup the gripper type and specific parameters for them
        switch(deviceId)
        {
            //grip force given in percent
            case 65538:
            case 131334:
            case 131586:
            case 132102:
            case 132358:
            case 132614:
                // Percent devices get a 1..100 keypad and "%", step devices a 1..4 keypad and
                // "step"; other IDs keep the keypad and unit label they had.
                setMouseListenerForIntegerInput(nodeView.getCommandPanel().getTextGripForceValue(), 1, 100);
                nodeView.getCommandPanel().getLabelGripForceUnit().setText("%");
                break;

            //grip force given in steps
            case 131335:
            case 131591:
            case 131847:
            case 132103:
            case 132359:
                setMouseListenerForIntegerInput(nodeView.getCommandPanel().getTextGripForceValue(), 1, 4);
                nodeView.getCommandPanel().getLabelGripForceUnit().setText("step");
                break;

            //other devices keep the current grip force input
            default:
                break;
        }

        //Import currently saved parameters from data model to use as working parameters
        workingGripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
        // Edits start from the shared data, which holds what was loaded or last reported, not from
        // the saved* fields.
        workingPositionTolerance = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
        workingDriveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
        workingBasePosition = xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
        workingShiftPosition = xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
        workingTeachPosition = xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
        workingWorkPosition = xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();

        //Set values in GUI
        nodeView.getCommandPanel().getTextGripForceValue().setText(Byte.toString(workingGripForce));
        nodeView.getCommandPanel().getTextJawTargetPositionValue().setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(((double) workingWorkPosition)/100));
        nodeView.getCommandPanel().getLabelMaxJawPosText().setText(nodeView.getCommandPanel().getProgressBarJawPosition().getMaximum() + "mm");

        // The workpiece fields show the saved* values, so they need the saved state loaded first.
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxEnableWorkpiecePosition().setSelected(workingCheckWorkpiecePositionFlag);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(((double) savedWorkpiecePosition)/100));
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(((double) savedWorkpiecePositionTolerance)/100));

        // White marks unchanged values; edits switch a field to Sizes.colorParameterChanged.
        nodeView.getCommandPanel().getTextGripForceValue().setForeground(Color.WHITE);
        nodeView.getCommandPanel().getTextJawTargetPositionValue().setForeground(Color.WHITE);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setForeground(Color.WHITE);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setForeground(Color.WHITE);
    }


	// Input Factory Variables

	// Node Parameters

	/**
	 * Create MouseListener and apply to the given TextField for Integer input checks
	 * with more validity constraints.
	 *
	 * @param text_field
	 *            TextField / JTextField of Text Field which needs a keyboard input listener
	 * @param min_value
	 *            Int minimum value as lower validity constraint for numerical check
	 * @param max_value
	 *            Int maximum value as upper validity constraint for numerical check
	 */
	public void setMouseListenerForIntegerInput(final JTextField text_field, int min_value, int max_value) {
		// Old mouse listeners are removed first, so a repeated call replaces the range instead of
		// opening one keypad per call.
		MouseListener[] mlList = text_field.getMouseListeners();
		for (int i = 0; i < mlList.length; i++)
			text_field.removeMouseListener(mlList[i]);

		text_field.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// final copies of access parameters because of anonymous inner classes
				final JTextField inner_text_field = text_field;
				final int inner_max = max_value;
				final int inner_min = min_value;

				// A disabled field ignores clicks, which also keeps the "VAR." text that marks a
				// variable away from parseUnsignedInt.
				if (!inner_text_field.isEnabled())
					return;
				KeyboardNumberInput<Integer> keyboard = keyboardInputFactory.createPositiveIntegerKeypadInput();

				InputValidator<Integer> validator = inputValidationFactory.createIntegerRangeValidator(inner_min, inner_max);
				keyboard.setErrorValidator(validator);
				keyboard.setInitialValue(Integer.parseUnsignedInt(inner_text_field.getText()));
				keyboard.show(inner_text_field, new KeyboardInputCallback<Integer>() {
					@Override
					public void onOk(Integer value) {
						int init_val = Integer.parseUnsignedInt(inner_text_field.getText());
						// value is an Integer compared with an int, so it is unboxed and compared
						// by number, not by reference.
						if (value != init_val)
							inner_text_field.setForeground(Sizes.colorParameterChanged);
						else
							inner_text_field.setForeground(Color.WHITE);
						inner_text_field.setText(Integer.toString(value));

						try {
								// Whichever field this listener is attached to, the accepted value
								// becomes workingGripForce, cast to byte.
								workingGripForce = (byte) (int) value;
						} catch (Exception e) {
							System.out.println("Parse Integer Value Exception: " + e.toString());
						}
					}

				});
			}
		});
	}

	/**
	 * Create MouseListener and apply to the given TextField for Double input checks
	 * with more validity constraints.
	 *
	 * @param text_field
	 *            TextField / JTextField of Text Field which needs a keyboard input listener
	 * @param min_value
	 *            Double minimum value as lower validity constraint for numerical check
	 * @param max_value
	 *            Double maximum value as upper validity constraint for numerical check
	 * @param do_move_gripper
	 *            move the gripper to the entered position after input
	 */
	public void setMouseListenerForDoubleInput(final JTextField text_field, double min_value, double max_value, boolean do_move_gripper) {
		// Same replace-then-add pattern as the integer version; the accepted value is shown
		// through the view controller's formatter and, for fields created with do_move_gripper,
		// queues a move through doGripMoveToPosition.
		MouseListener[] mlList = text_field.getMouseListeners();
		for (int i = 0; i < mlList.length; i++)
			text_field.removeMouseListener(mlList[i]);

		text_field.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// final copies of access parameters because of anonymous inner classes
				final JTextField inner_text_field = text_field;
				final double inner_max = max_value;
				final double inner_min = min_value;
				final boolean inner_do_move_gripper = do_move_gripper;

				if (!inner_text_field.isEnabled())
					return;
				KeyboardNumberInput<Double> keyboard = keyboardInputFactory.createPositiveDoubleKeypadInput();

				InputValidator<Double> validator = inputValidationFactory.createDoubleRangeValidator(inner_min, inner_max);
				keyboard.setErrorValidator(validator);
				keyboard.setInitialValue(Double.parseDouble(inner_text_field.getText()));
				keyboard.show(inner_text_field, new KeyboardInputCallback<Double>() {
					@Override
					public void onOk(Double value) {
						double init_val = Double.parseDouble(inner_text_field.getText());
						// value is unboxed, so this compares the numbers; an unchanged entry turns
						// the text back to white.
						if (value != init_val)
							inner_text_field.setForeground(Sizes.colorParameterChanged);
						else
							inner_text_field.setForeground(Color.WHITE);
						inner_text_field.setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(value));
						try {
							// Positions travel as integer hundredths, rounded: 12.34 gives 1234,
							// and 0.29 * 100, 28.999... as a double, gives 29.
							int newPosition = (int) Math.round(value * 100);
							if (inner_do_move_gripper)
								doGripMoveToPosition(newPosition);
							// The tolerance field is recognised by its component name and then
							// re-enables the detail save button.
							if (inner_text_field.getName() == "WorkpieceToleranceTextField")
								nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSaveNodeParams().setEnabled(true);
						} catch (Exception e) {
							System.out.println("Parse Double Value Exception: " + e.toString());
						}
					}

				});
			}
		});
	}

	/**
	 * Create MouseListener and apply to the given TextField for String input, which
	 * renames the node.
	 *
	 * @param text_field
	 *            TextField / JTextField of Text Field which needs a keyboard input listener
	 */
	public void setMouseListenerForTextInput(final JTextField text_field) {
		// Same replace-then-add pattern; an accepted text renames the node through changeNodeName,
		// so the rename is undoable.
		MouseListener[] mlList = text_field.getMouseListeners();
		for (int i = 0; i < mlList.length; i++)
			text_field.removeMouseListener(mlList[i]);

		text_field.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// final copies of access parameters because of anonymous inner classes
				final JTextField inner_text_field = text_field;

				if (!inner_text_field.isEnabled())
					return;
				KeyboardTextInput keyboard = keyboardInputFactory.createStringKeyboardInput();

				keyboard.setInitialValue(inner_text_field.getText());
				keyboard.show(inner_text_field, new KeyboardInputCallback<String>() {
					@Override
					public void onOk(String value) {
						inner_text_field.setText(value);
						changeNodeName(value);
					}

				});
			}
		});
	}

	/**
	 * Maps a 1..100 force to the device unit: percent devices pass it through, and step devices
	 * divide by 25 with a floor of 1, so 60 gives 2, 100 gives 4 and 10 gives 1. Any other device
	 * ID returns 100.
	 */
	private byte getDeviceSpecificGripForce(int deviceId, byte normalizedGripForce) {
		byte gripForce = 100;

		switch (deviceId) {
		case 65538:
		case 131334:
		case 131586:
		case 132102:
		case 132358:
		case 132614:
			gripForce = normalizedGripForce;
			break;
		case 131335:
		case 131591:
		case 131847:
		case 132103:
		case 132359:
			if (normalizedGripForce < 25)
				gripForce = 1;
			else
				gripForce = (byte) (normalizedGripForce / 25);
			break;
		}

		return gripForce;
	}

	/**
	 * Reverse mapping: step devices multiply by 25, so 3 gives 75 and 4 gives 100; percent devices
	 * pass the value through; other IDs return 100.
	 */
	private byte getNormalizedGripForce(int deviceId, byte deviceGripForce) {
		byte gripForce = 100;

		switch (deviceId) {
		case 65538:
		case 131334:
		case 131586:
		case 132102:
		case 132358:
		case 132614:
			gripForce = deviceGripForce;
			break;
		case 131335:
		case 131591:
		case 131847:
		case 132103:
		case 132359:
			gripForce = (byte) (deviceGripForce * 25);
			break;
		}

		return gripForce;
	}

	/**
	 * 100 for percent devices, 4 for step devices, and 100 for any device ID not listed.
	 */
	private byte getMaxGripForce(int deviceId) {
		byte force = 100;

		switch (deviceId) {
		case 65538:
		case 131334:
		case 131586:
		case 132102:
		case 132358:
		case 132614:
			force = 100;
			break;
		case 131335:
		case 131591:
		case 131847:
		case 132103:
		case 132359:
			force = 4;
			break;
		}

		return force;
	}

	private byte getMinGripForce() {
		return 1; // same on all grippers
	}

	/**
	 * Step of 5 for percent devices and 1 for step devices; unlisted IDs also step by 1.
	 */
	private byte getGripForceStepWidth(int deviceId) {
		byte step = 1;

		switch (deviceId) {
			case 65538:
			case 131334:
			case 131586:
			case 132102:
			case 132358:
			case 132614:
				step = 5;
				break;
			case 131335:
			case 131591:
			case 131847:
			case 132103:
			case 132359:
				step = 1;
				break;
		}

		return step;
	}

	private void saveDetailedNodeConfiguration() {
		// stub for storing device specific detail parameters; nothing is saved yet
		UndoRedoManager undoRedoManager = programAPI.getUndoRedoManager();
		undoRedoManager.recordChanges(new UndoableChanges() {
			@Override
			public void executeChanges() {
				int necessaryNodesCount = 0;
			}
		});
	}

	/**
	 * Writes only the workpiece record (check and use flags, position, tolerance, device ID) in
	 * one undoable change, following the same variable-child rule as saveNodeConfiguration; a
	 * successful write turns both workpiece fields back to white.
	 */
	private void saveWorkpieceConfiguration() {
		UndoRedoManager undoRedoManager = programAPI.getUndoRedoManager();
		undoRedoManager.recordChanges(new UndoableChanges() {
			@Override
			public void executeChanges() {
				JSONObject nodeConfiguration = new JSONObject();
				JSONObject nodeConfigurationData = new JSONObject();
				try {
					// Save only the data which is shown AND changeable in the limited workpiece position panel
					Integer toSaveDeviceId = workingIoLinkDeviceId;

					// A child that holds a variable stores 0 here instead of the field text, since
					// the field then shows "VAR.".
					Integer toSaveWorkpiecePosition = 0;
					// if it is not a variable, set the value from the GUI
					Variable nodeWorkpieceTargetPositionVariable = requestToGetChildNodeWorkpiecePositionVariable();
					if (nodeWorkpieceTargetPositionVariable == null) {
						// "12.34" is stored as 1234; Math.round keeps 0.29 from becoming 28.
						toSaveWorkpiecePosition = (int) Math.round(Double
								.parseDouble(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().getText()) * 100);
					}

					Integer toSaveWorkpiecePositionTolerance = 0;
					Variable nodeWorkpieceToleranceVariable = requestToGetChildNodeWorkpieceToleranceVariable();
					if (nodeWorkpieceToleranceVariable == null) {
						toSaveWorkpiecePositionTolerance = (int) Math.round(Double.parseDouble(
								nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().getText()) * 100);
					}

					Boolean toSaveCheckWpPosition = workingCheckWorkpiecePositionFlag;
					// getUseWorkpiecePositionOption also refreshes the two workpiece child indices
					// as a side effect.
					workingUseWorkpiecePositionFlag = getUseWorkpiecePositionOption();

					nodeConfigurationData.put("CheckWorkpiecePosition", toSaveCheckWpPosition);
					nodeConfigurationData.put("UseWorkpiecePosition", workingUseWorkpiecePositionFlag);
					nodeConfigurationData.put("WorkpiecePosition", toSaveWorkpiecePosition);
					nodeConfigurationData.put("WorkpiecePositionTolerance", toSaveWorkpiecePositionTolerance);
					nodeConfigurationData.put("DeviceId", toSaveDeviceId);

					nodeConfiguration.put("GuidezOnRobotGripNodeWorkpieceConfig", nodeConfigurationData);

					// Stored as a JSON string under the record name that loadNodeConfiguration and
					// loadSavedNodeWorkpieceData read back.
					DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.setDataRecord("GuidezOnRobotGripNodeWorkpieceConfig",
							nodeConfiguration.toJSONString());

					// bring GUI and parameter nodes in line with the saved data
					syncParameterNodesToSavedData();

					if (dataModelHandlerResponse.getError()) {
						System.out.println("Error in dataModelHandler.setDataRecord(): " + dataModelHandlerResponse.getErrorString());
					} else // successful saved data in Data Model
					{
						nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setForeground(Color.WHITE);
						nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setForeground(Color.WHITE);
					}
				} catch (Exception e) {
					System.out.println("Exception in saveWorkpieceConfiguration(), Exception: " + e.toString());
				}
			}
		});
	}

	// Node configuration settings which are not editable by the user are saved, using the values from the
	// XmlRpcDaemonData getter functions
	private void saveNodeConfiguration() {
		// Writes the grip record in one undoable change: device and product ID, the target
		// position, grip force and both workpiece values from the panels unless a variable child
		// drives them, the drive velocity and both workpiece flags. The children are then updated
		// from the panels.
		UndoRedoManager undoRedoManager = programAPI.getUndoRedoManager();
		undoRedoManager.recordChanges(new UndoableChanges() {
			@Override
			public void executeChanges() {
				JSONObject nodeConfiguration = new JSONObject();
				JSONObject nodeConfigurationData = new JSONObject();
				try {
					Integer toSaveDeviceId = workingIoLinkDeviceId;
					String toSaveProductId = XmlRpcDaemonData.getIoLinkOverModbusProductId();

					// A target driven by a variable child falls back to the shared work position;
					// the grip force below falls back to the shared force in the same way.
					Integer toSaveTargetPosition = XmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
					// if it is not a variable, set the value from the GUI
					Variable nodeTargetPositionVariable = requestToGetChildNodeTargetPositionVariable();
					if (nodeTargetPositionVariable == null) {
						toSaveTargetPosition = (int) Math.round(Double
								.parseDouble(nodeView.getCommandPanel().getTextJawTargetPositionValue().getText()) * 100);
					}

					// Workpiece values default to 0, not to shared data, when a variable child
					// drives them.
					Integer toSaveWorkpiecePosition = 0;
					// if it is not a variable, set the value from the GUI
					Variable nodeWorkpieceTargetPositionVariable = requestToGetChildNodeWorkpiecePositionVariable();
					if (nodeWorkpieceTargetPositionVariable == null) {
						toSaveWorkpiecePosition = (int) Math.round(Double
								.parseDouble(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().getText()) * 100);
					}

					Integer toSaveGripForce = (int) XmlRpcDaemonData.getIoLinkOverModbusGripForce();
					Variable nodeGripForceVariable = requestToGetChildNodeGripForceVariable();
					if (nodeGripForceVariable == null) {
						// parseUnsignedInt accepts only digits, so the force field has to hold a
						// whole number here.
						toSaveGripForce = Integer.parseUnsignedInt(nodeView.getCommandPanel().getTextGripForceValue().getText());
					}

					Integer toSaveWorkpiecePositionTolerance = 0;
					// if it is not a variable, set the value from the GUI
					Variable nodeWorkpieceToleranceVariable = requestToGetChildNodeWorkpieceToleranceVariable();
					if (nodeWorkpieceToleranceVariable == null) {
						toSaveWorkpiecePositionTolerance = (int) Math.round(Double.parseDouble(
								nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().getText()) * 100);
					}

					int toSaveDriveVelocity = workingDriveVelocity;
					workingUseWorkpiecePositionFlag = getUseWorkpiecePositionOption();

					nodeConfigurationData.put("WorkpiecePosition", toSaveWorkpiecePosition);
					nodeConfigurationData.put("WorkpiecePositionTolerance", toSaveWorkpiecePositionTolerance);
					nodeConfigurationData.put("CheckWorkpiecePosition", workingCheckWorkpiecePositionFlag);
					nodeConfigurationData.put("UseWorkpiecePosition", workingUseWorkpiecePositionFlag);

					nodeConfigurationData.put("DeviceId", toSaveDeviceId);
					nodeConfigurationData.put("ProductId", toSaveProductId);
					nodeConfigurationData.put("TargetPosition", toSaveTargetPosition);
					nodeConfigurationData.put("GripForce", toSaveGripForce);
					nodeConfigurationData.put("DriveVelocity", toSaveDriveVelocity);

					nodeConfiguration.put("GuidezOnRobotGripNodeConfig", nodeConfigurationData);
					DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler
							.setGripNodeConfiguration(nodeConfiguration.toJSONString());

					// bring GUI and parameter nodes in line with the saved data
					syncParameterNodesToSavedData();

					if (dataModelHandlerResponse.getError()) {
						System.out.println("Error in dataModelHandler.setGripNodeConfiguration(): " + dataModelHandlerResponse.getErrorString());
					}
				} catch (Exception e) {
					System.out.println("Exception in saveNodeParameters(), Exception: " + e.toString());
				}

				// Set after the try block, so the node counts as configured even when the record
				// could not be built or written.
				nodeConfigured = true;
			}
		});
	}


	
	
	
	
	
	
	
	/* tree indices of the child assignment nodes */
    
	/*
	 * 
	 * load node configuration
	 * 
	 */

	private void loadNodeConfiguration() {
		
		// Rebuilds the working state from the model: the option flags or their defaults, then the
		// workpiece record into the working flags and the shared tolerance and teach position,
		// then the grip record into the shared device values, workingIoLinkDeviceId, the panels
		// and the children. nodeConfigured becomes true when the grip record parses, false when
		// there is none, and keeps its value after a parse error.
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse      = dataModelHandler.isSetGuideZOption("CheckDeviceId");
		
		
		if (dataModelHandlerResponse.getBoolReturn()) {
			
		    dataModelHandlerResponse = dataModelHandler.getGuideZOption("CheckDeviceId"); 
		    
		    workingCheckDeviceIdFlag = dataModelHandlerResponse.getBoolReturn();		    
		} 
		
		else {
			workingCheckDeviceIdFlag = defaultCheckDeviceIdFlag;
		}
		  
		dataModelHandlerResponse      = dataModelHandler.isSetGuideZOption("CompleteMovement");
		
		if (dataModelHandlerResponse.getBoolReturn()) {
			
		    dataModelHandlerResponse = dataModelHandler.getGuideZOption("CompleteMovement"); 
	        
		    workingBlockingNodeFlag = dataModelHandlerResponse.getBoolReturn();		    		    
		} 
		else {
			workingBlockingNodeFlag = defaultBlockingNodeFlag;			
		}
		
		dataModelHandlerResponse      = dataModelHandler.isSetGuideZOption("UseOptimizedMovement");
        
		if (dataModelHandlerResponse.getBoolReturn()) {
		    
		    dataModelHandlerResponse = dataModelHandler.getGuideZOption("UseOptimizedMovement"); 
	        
		    workingOptimizedMovementFlag = dataModelHandlerResponse.getBoolReturn();		    		    
		} 
		else {
			workingOptimizedMovementFlag = defaultOptimizedMovementFlag;			
		}
		
        /*
         * 
         * 		setup Workpiece Grip control
         * 
         */

		 dataModelHandlerResponse = dataModelHandler.isDataRecordSet("GuidezOnRobotGripNodeWorkpieceConfig");
			
		// Without a workpiece record, both workpiece flags return to the default.
		if (dataModelHandlerResponse.getBoolReturn()) {
		    
		    dataModelHandlerResponse = dataModelHandler.getDataRecord("GuidezOnRobotGripNodeWorkpieceConfig", 
			    DataModelConstants.gripNodeWorkpieceParameterInitJsonString); 
			String workpieceConfig = (String) dataModelHandlerResponse.getStringReturn();	
			try {
				final JSONParser parserWorkpiece = new JSONParser();
				final JSONObject  jsonWorkpiece = (JSONObject) parserWorkpiece.parse(workpieceConfig);
				final JSONObject  jsonRootWorkpiece = (JSONObject) jsonWorkpiece.get("GuidezOnRobotGripNodeWorkpieceConfig");
			
				/* ioLink/Modbus device parameters */
				
				boolean checkWorkpiecePosition = (Boolean) jsonRootWorkpiece.get("CheckWorkpiecePosition");
				// UseWorkpiecePosition is optional in the record and reads as false when absent;
				// the other keys must be present, or a cast throws and the remaining workpiece
				// values are skipped.
				boolean useWorkpiecePosition = false;
				if(jsonRootWorkpiece.get("UseWorkpiecePosition")!=null) {
					useWorkpiecePosition = (Boolean) jsonRootWorkpiece.get("UseWorkpiecePosition");
				}
				int workpiecePositionTolerance = ((Long) jsonRootWorkpiece.get("WorkpiecePositionTolerance")).intValue();
				int workpiecePosition = ((Long) jsonRootWorkpiece.get("WorkpiecePosition")).intValue();
				int deviceId = ((Long) jsonRootWorkpiece.get("DeviceId")).intValue();
				
				workingCheckWorkpiecePositionFlag = checkWorkpiecePosition;
				workingUseWorkpiecePositionFlag = useWorkpiecePosition;
			
				/* append those data to the Daemon thread data */
				XmlRpcDaemonData.setIoLinkOverModbusPositionTolerance(workpiecePositionTolerance);
				// Tolerance and teach position go to the shared data, where the process-data calls
				// and the panels pick them up.
				XmlRpcDaemonData.setIoLinkOverModbusTeachPosition(workpiecePosition);
				
			} catch (Exception e) {
				System.out.println("Z_Grip Node,loadNodeConfiguration() loadWorkpieceConfig, error: " + e.toString());
			}
		}
		else {
			workingCheckWorkpiecePositionFlag = defaultCheckWorkpiecePositionFlag;
			workingUseWorkpiecePositionFlag = defaultCheckWorkpiecePositionFlag;
		}
			
		/*
		 * 
		 * 		setup Grip data
		 * 
		 * */
			
			    
		dataModelHandlerResponse = dataModelHandler.isGripNodeConfigurationSet();
		String config;
		
		// A missing grip record leaves the node unconfigured; one that fails to parse leaves
		// nodeConfigured unchanged.
		if (dataModelHandlerResponse.getBoolReturn()) {
		    
		    dataModelHandlerResponse = dataModelHandler.getGripNodeConfiguration(); 
			config = (String) dataModelHandlerResponse.getStringReturn();		
		
			try {
				final JSONParser parser = new JSONParser();
				final JSONObject  json = (JSONObject) parser.parse(config);
				final JSONObject  jsonRoot = (JSONObject) json.get("GuidezOnRobotGripNodeConfig");
			
				/* ioLink/Modbus device parameters */
				int deviceId = ((Long) jsonRoot.get("DeviceId")).intValue();
				String productId = (String) jsonRoot.get("ProductId");
				final byte gripForce = ((Long) jsonRoot.get("GripForce")).byteValue();
				final int targetPosition = ((Long) jsonRoot.get("TargetPosition")).intValue();
				int workpiecePosition = ((Long) jsonRoot.get("WorkpiecePosition")).intValue();
				
				final byte driveVelocity = ((Long) jsonRoot.get("DriveVelocity")).byteValue();
			
				/* append those data to the Daemon thread data */
				XmlRpcDaemonData.setIoLinkOverModbusDeviceId(deviceId);
				XmlRpcDaemonData.setIoLinkOverModbusProductId(productId);
				XmlRpcDaemonData.setIoLinkOverModbusGripForce(gripForce);
				XmlRpcDaemonData.setIoLinkOverModbusDriveVelocity(driveVelocity);
				// Base and shift are both set to the device's minimum base position; only the work
				// position comes from the saved target.
				XmlRpcDaemonData.setIoLinkOverModbusBasePosition(getInstallation().getInstallationViewController().getMinBasePosition(deviceId));
				XmlRpcDaemonData.setIoLinkOverModbusShiftPosition(getInstallation().getInstallationViewController().getMinBasePosition(deviceId));
				XmlRpcDaemonData.setIoLinkOverModbusWorkPosition(targetPosition);
				
				workingIoLinkDeviceId = deviceId;
				
				// With the check option off, the grip record's workpiece position replaces the
				// teach position set from the workpiece record above, and the tolerance is fixed
				// at 100, which the panels show as 1.00.
				if(!workingCheckWorkpiecePositionFlag) {
					/*append WorkpiecePosition and WorkpiecePositionTolerance*/
					XmlRpcDaemonData.setIoLinkOverModbusTeachPosition(workpiecePosition);
					XmlRpcDaemonData.setIoLinkOverModbusPositionTolerance(100);
				}
			
				// Runs after the shared values are set, because it copies them into the working
				// fields.
				setupGUIComponentsAndWorkingParams(workingIoLinkDeviceId);
				
				// Afterwards the children's values override the panels and shared data wherever
				// children exist.
				syncSavedDataToParameterNodes();
				
					
				nodeConfigured = true;				
				
			} catch (Exception e) {
				System.out.println("Z_Grip Node,loadNodeConfiguration(), error: " + e.toString());
			}

		}
		else {
			// With no grip record the overview still shows any child values, through the same
			// sync.
			nodeConfigured = false;
			syncSavedDataToParameterNodes(); //Shows Default data in the Overview Panel
		}
	}	
	
	/**
	 * Fills the four saved workpiece fields from the workpiece record and returns true on success.
	 * Without a record they are reset to 0 and the default flags and false is returned; a parse
	 * error keeps the fields that were read before the failure.
	 */
	private boolean loadSavedNodeWorkpieceData() {
			
		boolean dataLoaded = false;
		    
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse  = dataModelHandler.isDataRecordSet("GuidezOnRobotGripNodeWorkpieceConfig");
			
		if (dataModelHandlerResponse.getBoolReturn()) {
		    
		    dataModelHandlerResponse = dataModelHandler.getDataRecord("GuidezOnRobotGripNodeWorkpieceConfig", 
				    DataModelConstants.gripNodeWorkpieceParameterInitJsonString); 
				    
			String workpieceConfig = (String) dataModelHandlerResponse.getStringReturn(); 
			
			try {
				final JSONParser parserWorkpiece = new JSONParser();
				final JSONObject  jsonWorkpiece = (JSONObject) parserWorkpiece.parse(workpieceConfig);
				final JSONObject  jsonRootWorkpiece = (JSONObject) jsonWorkpiece.get("GuidezOnRobotGripNodeWorkpieceConfig");
				
				/* ioLink/Modbus device parameters */					
				savedCheckWorkpiecePositionFlag = (Boolean) jsonRootWorkpiece.get("CheckWorkpiecePosition");
				
				boolean useWorkpiecePosition = false;
				
				if(jsonRootWorkpiece.get("UseWorkpiecePosition") != null) {
					useWorkpiecePosition = (Boolean) jsonRootWorkpiece.get("UseWorkpiecePosition");
				}
				savedUseWorkpiecePositionFlag = useWorkpiecePosition;
				savedWorkpiecePositionTolerance = ((Long) jsonRootWorkpiece.get("WorkpiecePositionTolerance")).intValue();
				savedWorkpiecePosition = ((Long) jsonRootWorkpiece.get("WorkpiecePosition")).intValue();
				int deviceId = ((Long) jsonRootWorkpiece.get("DeviceId")).intValue();
				
				dataLoaded = true;
									
			} catch (Exception e) {
				System.out.println("Z_Grip Node,loadSavedNodeWorkpieceData(), error: " + e.toString());			
			}
	  	}
		else {
			initSavedNodeWorkpieceData();			
		}
		return dataLoaded;	
	}
	
	/**
	 * Refreshes every saved* field from the model: the three option flags with their defaults,
	 * then the workpiece record, then the grip record. It returns true only when the grip record
	 * exists and parses. The overview and workpiece sync paths also call it, so they see the
	 * model's state in the saved* fields, not unsaved edits.
	 */
	private boolean loadSavedNodeData() {
		
		boolean dataLoaded = false;
		/*reads the "Check Device Id" option*/
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isSetGuideZOption("CheckDeviceId");
		
		if (dataModelHandlerResponse.getBoolReturn()) {
			
		    dataModelHandlerResponse = dataModelHandler.getGuideZOption("CheckDeviceId"); 
		    
		    savedCheckDeviceIdFlag = dataModelHandlerResponse.getBoolReturn();
		    		    
		} 
		else {
			savedCheckDeviceIdFlag = defaultCheckDeviceIdFlag;
			
		}
		
		/*reads the "Blocking" option*/
		dataModelHandlerResponse = dataModelHandler.isSetGuideZOption("CompleteMovement");
		
		if (dataModelHandlerResponse.getBoolReturn()) {
			
		    dataModelHandlerResponse = dataModelHandler.getGuideZOption("CompleteMovement"); 	        
		    savedBlockingNodeFlag = dataModelHandlerResponse.getBoolReturn();   		    		    
		} 
		else {
			savedBlockingNodeFlag = defaultBlockingNodeFlag;
		}
		
		dataModelHandlerResponse = dataModelHandler.isSetGuideZOption("UseOptimizedMovement");
        
		if (dataModelHandlerResponse.getBoolReturn()) {
		    
		    dataModelHandlerResponse = dataModelHandler.getGuideZOption("UseOptimizedMovement"); 
	        
		    savedOptimizedMovementFlag = dataModelHandlerResponse.getBoolReturn();		    		    
		} 
		else {
			savedOptimizedMovementFlag = defaultOptimizedMovementFlag;
		}
		
        /*
         * 
         * 		setup Workpiece Grip control
         * 
         */
		boolean workpieceDataLoad = loadSavedNodeWorkpieceData();
			
			    
		dataModelHandlerResponse = dataModelHandler.isGripNodeConfigurationSet();
		String config;
		
		if (dataModelHandlerResponse.getBoolReturn()) {
		    
		    dataModelHandlerResponse = dataModelHandler.getGripNodeConfiguration(); 
			config = (String) dataModelHandlerResponse.getStringReturn();		
		
			try {
				final JSONParser parser = new JSONParser();
				final JSONObject  json = (JSONObject) parser.parse(config);
				final JSONObject  jsonRoot = (JSONObject) json.get("GuidezOnRobotGripNodeConfig");
			
				/* ioLink/Modbus device parameters */
				savedDeviceId = ((Long) jsonRoot.get("DeviceId")).intValue();
				savedProductId = (String) jsonRoot.get("ProductId");
				savedGripForce = ((Long) jsonRoot.get("GripForce")).byteValue();
				savedTargetPosition = ((Long) jsonRoot.get("TargetPosition")).intValue();

				// Without a usable workpiece record, the grip record's own workpiece keys are used
				// instead, and they also overwrite the working check flag, teach position and
				// tolerance.
				if(!workpieceDataLoad) {
					savedWorkpiecePosition = ((Long) jsonRoot.get("WorkpiecePosition")).intValue();
					
					savedCheckWorkpiecePositionFlag = (Boolean) jsonRoot.get("CheckWorkpiecePosition");
					boolean useWorkpiecePosition = false;
					if(jsonRoot.get("UseWorkpiecePosition")!=null) {
						useWorkpiecePosition = (Boolean) jsonRoot.get("UseWorkpiecePosition");
					}
					savedUseWorkpiecePositionFlag = useWorkpiecePosition;
					
					savedWorkpiecePositionTolerance = ((Long) jsonRoot.get("WorkpiecePositionTolerance")).intValue();									
					workingCheckWorkpiecePositionFlag = savedCheckWorkpiecePositionFlag;
					workingTeachPosition = savedWorkpiecePosition;
					workingPositionTolerance = savedWorkpiecePositionTolerance;
				}
				
				savedDriveVelocity = ((Long) jsonRoot.get("DriveVelocity")).byteValue();
				dataLoaded = true;	
								
			} catch (Exception e) {
				System.out.println("Z_Grip Node,loadSavedNodeData(), error: " + e.toString());			
			}
	  	}
		else {
			initSavedNodeData();
		}
		return dataLoaded;
	}	
	
	/**
	 * Both workpiece flags fall back to defaultCheckWorkpiecePositionFlag.
	 */
	private void initSavedNodeWorkpieceData() {
		savedWorkpiecePosition = 0;
		savedWorkpiecePositionTolerance = 0;
		savedCheckWorkpiecePositionFlag = defaultCheckWorkpiecePositionFlag;
		savedUseWorkpiecePositionFlag = defaultCheckWorkpiecePositionFlag;
	}	
	
	/**
	 * Resets the saved grip values to 0 or "" and the option flags to their defaults; used at
	 * construction and when the model has no grip record.
	 */
	private void initSavedNodeData() {
		/* ioLink/Modbus device parameters */
		savedDeviceId = 0;
		savedProductId = "";
		savedGripForce = 0;
		savedTargetPosition = 0;		
		savedDriveVelocity = 0;
		savedBlockingNodeFlag = defaultBlockingNodeFlag;
		savedCheckDeviceIdFlag = defaultCheckDeviceIdFlag;
		savedOptimizedMovementFlag = defaultOptimizedMovementFlag;
	}
	
	/*
	 * 
	 * Synchronize parameters between the Parameter Nodes and the current node data model
	 *
	 * 
	 */
	
	private void syncParameterNodesToSavedData() {		
		
/* *********
 * 
 * target position
 * 
 * ***********/
		
		int nodeIndex = childNodeAlreadyExists("TargetPosition");
		
		/* child node exists in the tree program */
		if (nodeIndex >= 0) {
			
			/* if feature is controlled by a variable, skip this */
			Variable nodeTargetPositionVariable = requestToGetChildNodeTargetPositionVariable();
			// Pushes the panel text into each existing parameter child unless a robot variable
			// drives it, then always resets the child's limits and records its index. Limits are
			// the device minimum and maximum in hundredths for both positions, 1 to the device
			// maximum for the force, and 0 to 255 for the tolerance. It runs after every record
			// save.
			if (nodeTargetPositionVariable == null) {
		        setChildNodeParameterValue(nodeView.getCommandPanel().getTextJawTargetPositionValue().getText(), nodeIndex);

			}
			setChildNodeParameterValueLimits(getInstallation().getInstallationViewController().getMinBasePosition(workingIoLinkDeviceId), 
					                         getInstallation().getInstallationViewController().getMaxWorkPosition(workingIoLinkDeviceId),
					                         nodeIndex, false);
			this.assignmentNodeTargetPositionTreeIdx = nodeIndex;
		}
		
/* *********
 * 
 *  grip force
 * 
 * ***********/
		
		nodeIndex = childNodeAlreadyExists("GripForce");
		
		/* child node exists in the tree program */
		if (nodeIndex >= 0) {
			
			/* if feature is controlled by a variable, skip this */
			Variable nodeGripForceVariable = requestToGetChildNodeGripForceVariable();
			if (nodeGripForceVariable == null) {
		        setChildNodeParameterValue(nodeView.getCommandPanel().getTextGripForceValue().getText(), nodeIndex);

			}
			
			setChildNodeParameterValueLimits(getMinGripForce(), 
											 getMaxGripForce(workingIoLinkDeviceId), 
											 nodeIndex, true);
			
			this.assignmentNodeGripForceTreeIdx = nodeIndex;
		}
		
/* *********
 * 
 * Workpiece position
 * 
 * ***********/
		
		nodeIndex = childNodeAlreadyExists("WorkpiecePosition");
		
		/* child node exists in the tree program */
		if (nodeIndex >= 0) {
			
			/* if feature is controlled by a variable, skip this */
			Variable nodeWorkpieceTargetPositionVariable = requestToGetChildNodeWorkpiecePositionVariable();
			if (nodeWorkpieceTargetPositionVariable == null) {
		        setChildNodeParameterValue(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().getText(), nodeIndex);

			}
			
			setChildNodeParameterValueLimits(getInstallation().getInstallationViewController().getMinBasePosition(workingIoLinkDeviceId), 
											 getInstallation().getInstallationViewController().getMaxWorkPosition(workingIoLinkDeviceId), 
											 nodeIndex, false);
			
			this.assignmentNodeWorkpiecePositionTreeIdx = nodeIndex;	
			
		}
		
		
/* *********
 * 
 * Workpiece Position tolerance
 * 
 * ***********/
		
		nodeIndex = childNodeAlreadyExists("Tolerance");
		
		/* child node exists in the tree program */
		if (nodeIndex >= 0) {
			
			/* if feature is controlled by a variable, skip this */
			Variable nodeWorkpieceToleranceVariable = requestToGetChildNodeWorkpieceToleranceVariable();
			if (nodeWorkpieceToleranceVariable == null) {
		        setChildNodeParameterValue(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().getText(), nodeIndex);

			}
			
			// The tolerance child's limits are fixed, independent of the device.
			setChildNodeParameterValueLimits(0, 255, nodeIndex, false);
			
			this.assignmentNodeWorkpieceToleranceTreeIdx = nodeIndex;	
			
		}
	}
	
	/*
	 * 
	 * sync GUI ioLink/Modbus device parameter fields with the daemon one
	 * 
	 */
	private void syncSavedDataToParameterNodes() {
		
		// Reads the TargetPosition and GripForce children back into the panels and the shared
		// data. A child with an empty value is skipped, and a variable child shows "VAR." on a
		// light-blue overview field.
		String nodeTargetPosition = requestToGetChildNodeTargetPosition();
		Variable nodeTargetPositionVariable = requestToGetChildNodeTargetPositionVariable();
		
		/*
		 * Target Position
		 * 
		 * */
		
        int targetPosition = -1;
		
		if (nodeTargetPosition != "") {
			// The child text is parsed as a decimal, scaled by 100 and rounded to whole
			// hundredths. A non-numeric value throws NumberFormatException, which this method does
			// not catch.
			targetPosition = (int) Math.round(Double.parseDouble(nodeTargetPosition) * 100);
			nodeView.getCommandPanel().getTextJawTargetPositionValue().setText(nodeTargetPosition);
		    
			if (nodeTargetPositionVariable == null) {
				nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawTargetPositionValue().setText(nodeTargetPosition);
				nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelJawTargetPositionValue().setBackground(Color.WHITE);
			}
			else {
				nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawTargetPositionValue().setText("VAR.");
				nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelJawTargetPositionValue().setBackground(Sizes.urcapColorLightBlue);
			}

		    // The parsed target in hundredths is stored as the shared base position, so "12.5"
		    // gives 1250.
		    XmlRpcDaemonData.setIoLinkOverModbusBasePosition(targetPosition);
		
		}

		/*
		 * GripForce
		 * 
		 * */

		
		String nodeGripForce = requestToGetChildNodeGripForce();

		Variable nodeGripForceVariable = requestToGetChildNodeGripForceVariable();
		int gripForce = -1;
		
		if (nodeGripForce != "") {			
			// The child text is read as a number and rounded to a whole number.
			gripForce = (int)Math.round(Double.parseDouble(nodeGripForce));
			nodeView.getCommandPanel().getTextGripForceValue().setText(nodeGripForce);
		    
			if (nodeGripForceVariable == null) {		
				nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelGripForceValue().setText(nodeGripForce);	
				nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelGripForceValue().setBackground(Sizes.urcapColorWhite);
			}	
			else {		
				nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelGripForceValue().setText("VAR.");	
				nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelGripForceValue().setBackground(Sizes.urcapColorLightBlue);
			}			
		    // The rounded force is narrowed to byte for the shared data.
		    XmlRpcDaemonData.setIoLinkOverModbusGripForce((byte)gripForce);
		
		}
		
	
	}


	
	/**
	 * Unlike the other show* methods it always switches, without a reload.
	 */
	private void showWarningPage()
	{
		JPanel contentViewPane = this.nodeView.getGripMainPanel().getZGripMainPanel();
		CardLayout cl = (CardLayout)(contentViewPane.getLayout());

		this.activeCardPageIndex = 5;
		cl.show(contentViewPane, ProgramNodeSelectionConstants.cardZGripWarningPanel);
	}

	/**
	 * Switches only when another card is showing, and then reloads the configuration first, so
	 * timer calls while the overview is already up do nothing.
	 */
	private void showOverviewPage()
	{
		if (this.activeCardPageIndex != 1)
		{
			this.loadNodeConfiguration();

			this.updateOverviewPage(this.nodeConfigured, this.workingCheckWorkpiecePositionFlag, this.workingBlockingNodeFlag, this.workingCheckDeviceIdFlag);

			JPanel contentViewPane = this.nodeView.getGripMainPanel().getZGripMainPanel();
			CardLayout cl = (CardLayout)(contentViewPane.getLayout());

			this.activeCardPageIndex = 1;
			cl.show(contentViewPane, ProgramNodeSelectionConstants.cardZGripOverviewPanel);
		}
	}

	/**
	 * Reloads and redraws the overview before the command panel's inputs are locked or unlocked
	 * for variable children.
	 */
	private void showCommandPage()
	{
		if (this.activeCardPageIndex != 2)
		{
			this.loadNodeConfiguration();

			this.updateOverviewPage(this.nodeConfigured, this.workingCheckWorkpiecePositionFlag, this.workingBlockingNodeFlag, this.workingCheckDeviceIdFlag);
			this.updateCommandPanelView();

			JPanel contentViewPane = this.nodeView.getGripMainPanel().getZGripMainPanel();
			CardLayout cl = (CardLayout)(contentViewPane.getLayout());

			this.activeCardPageIndex = 2;
			cl.show(contentViewPane, ProgramNodeSelectionConstants.cardZGripCommandPanel);
		}
	}

	/**
	 * Refreshes the checkboxes and option states before the detail page appears; there is no
	 * configuration reload here.
	 */
	private void showDetailedConfigPage()
	{
		if (this.activeCardPageIndex != 6)
		{
			JPanel contentViewPane = this.nodeView.getGripMainPanel().getZGripMainPanel();
			CardLayout cl = (CardLayout)(contentViewPane.getLayout());

			this.updateDetailConfigurationPanelView();

			this.activeCardPageIndex = 6;
			cl.show(contentViewPane, ProgramNodeSelectionConstants.cardZGripDetailedConfigPanel);
		}
	}
	
	/**
	 * Draws the overview from the children first and the saved* fields second. The first argument
	 * chooses the configured or unconfigured layout, the second is replaced by
	 * workingCheckWorkpiecePositionFlag, and the fourth drives the device-ID icon. It also
	 * recomputes variableInParameterNodeUsed, which the timer reads to enable go-to-position.
	 */
	private void updateOverviewPage(boolean nodeConfigured, boolean optionCheckWorkpiecePosition, boolean optionUseOptimizedMovement, boolean optionCheckDeviceId)
	{
		// Refreshes savedTargetPosition and savedGripForce, the fallbacks used below when a child
		// has no value.
		loadSavedNodeData();
		
		optionCheckWorkpiecePosition = this.workingCheckWorkpiecePositionFlag;

		if (nodeConfigured)
		{
			nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawTargetPositionValue().setIcon(new ImageIcon());
			nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelGripForceValue().setIcon(new ImageIcon());
			// The jaw position is in hundredths, so 2350 shows as 23.5.
			nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawPositionValue().setText(this.getInstallation().getInstallationViewController().replaceCommaDecimalSeparator((double)this.xmlRpcDaemonData.getIoLinkOverModbusJawPosition() / 100.0));

			String nodeTargetPosition = requestToGetChildNodeTargetPosition();

			this.variableInParameterNodeUsed = false;

			Variable nodeTargetPositionVariable = requestToGetChildNodeTargetPositionVariable();
			if (nodeTargetPositionVariable == null)
			{
				// Child text wins over the saved value; with no target child, a saved 1234 shows
				// as 12.34.
				if (nodeTargetPosition != "")
				{
					nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawTargetPositionValue().setText(nodeTargetPosition);
				}
				else
				{
					nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawTargetPositionValue().setText(this.getInstallation().getInstallationViewController().replaceCommaDecimalSeparator((double)this.savedTargetPosition / 100.0));
				}
				nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelJawTargetPositionValue().setBackground(Sizes.urcapColorWhite);
			}
			else
			{
				this.variableInParameterNodeUsed = true;
				nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setEnabled(false);
				nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setBackground(Color.LIGHT_GRAY);
				nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawTargetPositionValue().setText("VAR.");
				nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelJawTargetPositionValue().setBackground(Sizes.urcapColorLightBlue);
			}

			String nodeGripForce = requestToGetChildNodeGripForce();
			Variable nodeGripForceVariable = requestToGetChildNodeGripForceVariable();
			if (nodeGripForceVariable == null)
			{
				if (nodeGripForce != "")
				{
					nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelGripForceValue().setText(nodeGripForce);
				}
				else
				{
					nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelGripForceValue().setText(Byte.toString(savedGripForce));
				}
				nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelGripForceValue().setBackground(Sizes.urcapColorWhite);
			}
			else
			{
				this.variableInParameterNodeUsed = true;
				nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setEnabled(false);
				nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setBackground(Color.LIGHT_GRAY);
				nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelGripForceValue().setText("VAR.");
				nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelGripForceValue().setBackground(Sizes.urcapColorLightBlue);
			}

			// One variable child is enough to keep go-to-position disabled and grey.
			if (this.variableInParameterNodeUsed)
			{
				nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setEnabled(false);
				nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setBackground(Color.LIGHT_GRAY);
			}
			else
			{
				nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setEnabled(true);
				nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setBackground(Sizes.urcapColorUrBlue);
			}

			// In this layout the blocking-node icon is always the set icon, whatever the blocking
			// option holds.
			nodeView.getGripMainPanel().getZGripOverviewPanel().getOptionBlockingNode().setIcon(this.nodeView.getGripMainPanel().getZGripOverviewPanel().getIconOptionSet());
		}
		else
		{
			// Falls back to an empty icon if the warning image cannot be read, so the overview
			// still draws.
			ImageIcon warningIcon = new ImageIcon();
			try
			{
				// A width of -1 keeps the aspect ratio, so the icon is 17 pixels high.
				warningIcon = new ImageIcon(ImageIO.read(this.getClass().getResource(General.iconWarningSmall)).getScaledInstance(-1, 17, -1));
			}
			catch (Exception e)
			{
				System.out.println(e.toString());
			}

			this.variableInParameterNodeUsed = false;

			String nodeTargetPosition = requestToGetChildNodeTargetPosition();
			if (nodeTargetPosition != "")
			{
				Variable nodeTargetPositionVariable = requestToGetChildNodeTargetPositionVariable();

				nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawTargetPositionValue().setIcon(new ImageIcon());
				if (nodeTargetPositionVariable == null)
				{
					nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawTargetPositionValue().setText(nodeTargetPosition);
					nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelJawTargetPositionValue().setBackground(Sizes.urcapColorWhite);
				}
				else
				{
					this.variableInParameterNodeUsed = true;
					nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawTargetPositionValue().setText("VAR.");
					nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelJawTargetPositionValue().setBackground(Sizes.urcapColorLightBlue);
				}
			}
			else
			{
				nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawTargetPositionValue().setIcon(warningIcon);
				nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawTargetPositionValue().setText("");
				nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelJawTargetPositionValue().setBackground(Sizes.urcapColorWhite);
			}

			String nodeGripForce = requestToGetChildNodeGripForce();
			if (nodeGripForce != "")
			{
				Variable nodeGripForceVariable = requestToGetChildNodeGripForceVariable();

				nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelGripForceValue().setIcon(new ImageIcon());
				if (nodeGripForceVariable == null)
				{
					nodeView.getCommandPanel().getTextGripForceValue().setText(nodeGripForce);
					nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelGripForceValue().setText(nodeGripForce);
					
					nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelGripForceValue().setBackground(Sizes.urcapColorWhite);
				}
				else
				{
					this.variableInParameterNodeUsed = true;
					nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelGripForceValue().setText("VAR.");
					nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelGripForceValue().setBackground(Sizes.urcapColorLightBlue);
				}
			}
			else
			{
				nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelGripForceValue().setText("");
				nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelGripForceValue().setIcon(warningIcon);
				nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelGripForceValue().setBackground(Sizes.urcapColorWhite);
			}

			// An unconfigured node never offers go-to-position.
			nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setEnabled(false);
			nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setBackground(Color.LIGHT_GRAY);
			
			nodeView.getGripMainPanel().getZGripOverviewPanel().getOptionBlockingNode().setIcon(this.nodeView.getGripMainPanel().getZGripOverviewPanel().getIconOptionUnset());
		}

		if (optionCheckWorkpiecePosition)
		{
			nodeView.getGripMainPanel().getZGripOverviewPanel().getOptionCheckTeachPosition().setIcon(this.nodeView.getGripMainPanel().getZGripOverviewPanel().getIconOptionSet());
		}
		else
		{
			nodeView.getGripMainPanel().getZGripOverviewPanel().getOptionCheckTeachPosition().setIcon(this.nodeView.getGripMainPanel().getZGripOverviewPanel().getIconOptionUnset());
		}

		if (optionCheckDeviceId)
		{
			nodeView.getGripMainPanel().getZGripOverviewPanel().getOptionCheckDeviceId().setIcon(this.nodeView.getGripMainPanel().getZGripOverviewPanel().getIconOptionSet());
		}
		else
		{
			nodeView.getGripMainPanel().getZGripOverviewPanel().getOptionCheckDeviceId().setIcon(this.nodeView.getGripMainPanel().getZGripOverviewPanel().getIconOptionUnset());
		}

		// The overview's unit label copies the command panel's, which
		// setupGUIComponentsAndWorkingParams sets to "%" or "step".
		nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelGripForceUnit().setText(nodeView.getCommandPanel().getLabelGripForceUnit().getText());
	}
	
	/**
	 * Locks the target-position or force inputs and their buttons while a robot variable drives
	 * the matching child, writing "VAR." into the field; otherwise it unlocks them. It also clears
	 * variableInParameterNodeUsed.
	 */
	private void updateCommandPanelView()
	{
		this.variableInParameterNodeUsed = false;

		Variable nodeTargetPositionVariable = requestToGetChildNodeTargetPositionVariable();
		if (nodeTargetPositionVariable != null)
		{
			nodeView.getCommandPanel().getTextJawTargetPositionValue().setEnabled(false);
			nodeView.getCommandPanel().getTextJawTargetPositionValue().setText("VAR.");
			nodeView.getCommandPanel().getTextJawTargetPositionValue().setBackground(Sizes.urcapColorLightBlue);
			nodeView.getCommandPanel().getButtonJawTargetPositionDecrement().setEnabled(false);
			nodeView.getCommandPanel().getButtonJawTargetPositionIncrement().setEnabled(false);
			nodeView.getCommandPanel().getButtonJawTargetPositionMin().setEnabled(false);
			nodeView.getCommandPanel().getButtonJawTargetPositionMax().setEnabled(false);
		}
		else
		{
			nodeView.getCommandPanel().getTextJawTargetPositionValue().setEnabled(true);
			nodeView.getCommandPanel().getTextJawTargetPositionValue().setBackground(Sizes.urcapColorUrBlue);
			nodeView.getCommandPanel().getButtonJawTargetPositionDecrement().setEnabled(true);
			nodeView.getCommandPanel().getButtonJawTargetPositionIncrement().setEnabled(true);
			nodeView.getCommandPanel().getButtonJawTargetPositionMin().setEnabled(true);
			nodeView.getCommandPanel().getButtonJawTargetPositionMax().setEnabled(true);
		}

		Variable nodeGripForceVariable = requestToGetChildNodeGripForceVariable();
		if (nodeGripForceVariable != null)
		{
			nodeView.getCommandPanel().getTextGripForceValue().setEnabled(false);
			nodeView.getCommandPanel().getTextGripForceValue().setText("VAR.");
			nodeView.getCommandPanel().getTextGripForceValue().setBackground(Sizes.urcapColorLightBlue);
			nodeView.getCommandPanel().getButtonJawTargetForceDecrement().setEnabled(false);
			nodeView.getCommandPanel().getButtonJawTargetForceIncrement().setEnabled(false);
			nodeView.getCommandPanel().getButtonJawTargetForceMin().setEnabled(false);
			nodeView.getCommandPanel().getButtonJawTargetForceMax().setEnabled(false);
		}
		else
		{
			nodeView.getCommandPanel().getTextGripForceValue().setEnabled(true);
			nodeView.getCommandPanel().getTextGripForceValue().setBackground(Sizes.urcapColorUrBlue);
			nodeView.getCommandPanel().getButtonJawTargetForceDecrement().setEnabled(true);
			nodeView.getCommandPanel().getButtonJawTargetForceIncrement().setEnabled(true);
			nodeView.getCommandPanel().getButtonJawTargetForceMin().setEnabled(true);
			nodeView.getCommandPanel().getButtonJawTargetForceMax().setEnabled(true);
		}
	}

	/**
	 * Turns a target in hundredths into a queued command without waiting for it. It polls status,
	 * picks base, shift, teach and work positions that place the target at one end of the travel,
	 * and sets command 18 (toward work) or 19 (toward base) for the timer. It returns true when a
	 * command was queued, and false when no status bit 8 to 11 is set or the jaws are already
	 * within ±5 of the target.
	 */
	private boolean doGripMoveToPosition(int newPosition)
	{
		int statusWord;
		int targetPosMax, targetPosMin;
		int currentPos, basePos, shiftPos, teachPos, workPos;
		int maxWorkPosition, minBasePosition;
		
		getGripperStatus();
		
		boolean motionDoneFlag = false;

		statusWord = this.xmlRpcDaemonData.getIoLinkOverModbusStatusWord();

		// Any of status bits 8 to 11 must be set; otherwise nothing is queued.
		if ((statusWord & 0x0f00) > 0x0000)
		{
			currentPos = this.xmlRpcDaemonData.getIoLinkOverModbusJawPosition();
			targetPosMin = newPosition - 5;
			targetPosMax = newPosition + 5;
			
			basePos = this.xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			shiftPos = this.xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			teachPos = this.xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			workPos = this.xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
						
			maxWorkPosition = this.getInstallation().getInstallationViewController().getMaxWorkPosition(this.workingIoLinkDeviceId);
			minBasePosition = this.getInstallation().getInstallationViewController().getMinBasePosition(this.workingIoLinkDeviceId);

			// A target of 1500 accepts jaw positions from 1495 to 1505 as already reached.
			if ((currentPos <= targetPosMax) && (currentPos >= targetPosMin))
			{
				// jaws already within tolerance of the target, nothing to move
				;
			}
			else if ((currentPos < minBasePosition) && (newPosition == minBasePosition))
			{
				// Jaws below the minimum with the minimum as target: base and shift at the
				// minimum, teach and work 5 above it, and command 18.
				this.workingBasePosition = minBasePosition;
				this.workingShiftPosition = minBasePosition;
				this.workingTeachPosition = minBasePosition + 5;
				this.workingWorkPosition = minBasePosition + 5;
				this.internalIOLinkHandshakeState = 0x00;
				this.xmlRpcDaemonData.setIoLinkOverModbusCommand(18);
				motionDoneFlag = true;
			}
			else if ((currentPos > maxWorkPosition) && (newPosition == maxWorkPosition))
			{
				// Jaws above the maximum with the maximum as target: base 5 below it, shift, teach
				// and work at the maximum, and command 19.
				this.workingBasePosition = maxWorkPosition - 5;
				this.workingShiftPosition = maxWorkPosition;
				this.workingTeachPosition = maxWorkPosition;
				this.workingWorkPosition = maxWorkPosition;
				this.internalIOLinkHandshakeState = 0x00;
				this.xmlRpcDaemonData.setIoLinkOverModbusCommand(19);
				motionDoneFlag = true;
			}
			else if (targetPosMax < currentPos)
			{
				// Jaws above the window: the target becomes the base, work resets to the device
				// maximum if it is not above the base, then teach is clamped into base..work and
				// shift into base..teach. For jaws at 2000, target 1500 and work 1200, base
				// becomes 1500 and work the maximum before command 19.
				basePos = newPosition;
				
				if (workPos <= basePos)
				{
					workPos = this.getInstallation().getInstallationViewController().getMaxWorkPosition(this.workingIoLinkDeviceId);
				}
				if ((teachPos > workPos) || (teachPos < basePos))
				{
					teachPos = workPos;
				}
				if ((shiftPos > teachPos) || (shiftPos < basePos))
				{
					shiftPos = teachPos;
				}

				this.workingBasePosition = basePos;
				this.workingTeachPosition = teachPos;
				this.workingShiftPosition = shiftPos;
				this.workingWorkPosition = workPos;
				this.internalIOLinkHandshakeState = 0x00;
				this.xmlRpcDaemonData.setIoLinkOverModbusCommand(19);
				motionDoneFlag = true;
			}
			else if (targetPosMin > currentPos)
			{
				// Jaws below the window: the target becomes the work position, base drops to the
				// device minimum if it is not below it, and teach and shift are clamped the same
				// way before command 18; jaws at 1000 and target 1500 give work 1500.
				workPos = newPosition;
				if (basePos >= workPos)
				{
					basePos = minBasePosition;
				}
				if ((teachPos > workPos) || (teachPos < basePos))
				{
					teachPos = workPos;
				}
				if ((shiftPos > teachPos) || (shiftPos < basePos))
				{
					shiftPos = teachPos;
				}
				
				this.workingBasePosition = basePos;
				this.workingTeachPosition = teachPos;
				this.workingShiftPosition = shiftPos;
				this.workingWorkPosition = workPos;
				this.internalIOLinkHandshakeState = 0x00;
				this.xmlRpcDaemonData.setIoLinkOverModbusCommand(18);
				motionDoneFlag = true;
			}
		}
		else
		{
			motionDoneFlag = false;
		}

		return motionDoneFlag;
	}









    /**
     * Stores the flag as workingCheckWorkpiecePositionFlag before the parameter is reused, and
     * ends by enabling the detail save button, so any caller that wants it disabled must do so
     * afterwards.
     */
    private void updateWorkpieceSettingsOnCommandView(boolean activateOption) {
        workingCheckWorkpiecePositionFlag = activateOption;
        // the workpiece settings are always shown, the flag only drives the check box
        activateOption = true;

        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setVisible(activateOption);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setVisible(activateOption);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceTolerancePlus().setVisible(activateOption);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceToleranceMinus().setVisible(activateOption);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceToleranceMinus().setVisible(activateOption);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getLabelWorkpiecePositionText().setVisible(activateOption);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getLabelWorkpiecePositionValueText().setVisible(activateOption);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getLabelWorkpiecePositionToleranceText().setVisible(activateOption);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getLblIconGripperWpPos().setVisible(activateOption);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getLabelCheckWorkpiecePositionText().setVisible(activateOption);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSetWorkpieceTolerance().setVisible(activateOption);


        // Runs after the true calls, so the check-workpiece text label ends hidden.
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getLabelCheckWorkpiecePositionText().setVisible(!activateOption);

        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxEnableWorkpiecePosition().setSelected(workingCheckWorkpiecePositionFlag);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSaveNodeParams().setEnabled(true);
    }

    /**
     * Decides the stored UseWorkpiecePosition flag: it is true when either workpiece child exists
     * or either workpiece field holds a non-zero value, so the script uses a workpiece position
     * even with the check option off. It also refreshes both workpiece child indices.
     */
    private boolean getUseWorkpiecePositionOption() {
        boolean optionUsed = false;
        boolean workpiecePositionAsNode = false;
        boolean workpiecePositionToleranceAsNode = false;

        // Check if Workpiece Position is a Parameter Node
        assignmentNodeWorkpiecePositionTreeIdx = childNodeAlreadyExists("WorkpiecePosition");
        if (assignmentNodeWorkpiecePositionTreeIdx >= 0) {
            // WorkpiecePosition added
            workpiecePositionAsNode = true;
        }

        // Check if Workpiece Tolerance is a Parameter Node
        assignmentNodeWorkpieceToleranceTreeIdx = childNodeAlreadyExists("Tolerance");
        if (assignmentNodeWorkpieceToleranceTreeIdx >= 0) {
            // WorkpiecePositionTolerance added
            workpiecePositionToleranceAsNode = true;
        }

        // A text field is parsed only when its child holds no variable, since it then shows
        // "VAR.". The (int) cast truncates, so 12.349 gives 1234 and 0.004 gives 0,
        // which counts as unused.
        int wpTolerance = 0;
        int wpPosition = 0;
        if (requestToGetChildNodeWorkpieceToleranceVariable() == null)
            wpTolerance = (int) (Double.parseDouble(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().getText()) * 100);
        if (requestToGetChildNodeWorkpiecePositionVariable() == null)
            wpPosition = (int) (Double.parseDouble(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().getText()) * 100);

        // With no children, position "0.00" and tolerance "0.50", the tolerance alone makes the
        // option true.
        if ((wpPosition != 0) || wpTolerance != 0 || workpiecePositionAsNode || workpiecePositionToleranceAsNode) {
            optionUsed = true;
        }

        return optionUsed;
    }

    /**
     * Shows the workpiece position and tolerance on the detail page. A variable child shows "VAR."
     * and disables the matching controls; a value child's text is shown and also pushed into the
     * shared teach position or tolerance; with no child the saved value is shown, or 0. It
     * refreshes both child indices and reloads the saved* fields first.
     */
    public void syncWorkpieceOptionCheckBoxToChildNodes() {
        boolean workpiecePositionAsNode = false;
        boolean workpiecePositionToleranceAsNode = false;

        // Check if Workpiece Position is a Parameter Node
        assignmentNodeWorkpiecePositionTreeIdx = childNodeAlreadyExists("WorkpiecePosition");
        if (assignmentNodeWorkpiecePositionTreeIdx >= 0) {
            // WorkpiecePosition added
            workpiecePositionAsNode = true;
        }

        // Check if Workpiece Tolerance is a Parameter Node
        assignmentNodeWorkpieceToleranceTreeIdx = childNodeAlreadyExists("Tolerance");
        if (assignmentNodeWorkpieceToleranceTreeIdx >= 0) {
            // WorkpiecePositionTolerance added
            workpiecePositionToleranceAsNode = true;
        }

        // Load the saved node parameters
        loadSavedNodeData();

        Variable nodeWorkpiecePositionVariable = requestToGetChildNodeWorkpiecePositionVariable();
        if (nodeWorkpiecePositionVariable == null) {
            // Workpiece Position as Value
            String nodeWorkpiecePosition = requestToGetChildNodeWorkpiecePosition();
            int workpiecePosition = -1;
            // A child value of "12.34" becomes a shared teach position of 1234.
            if (nodeWorkpiecePosition != "") {
                workpiecePosition = (int) Math.round(Double.parseDouble(nodeWorkpiecePosition) * 100);
                nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setText(nodeWorkpiecePosition);

                // Set plugin Variable for Workpiece Position to be used on following nodes
                xmlRpcDaemonData.setIoLinkOverModbusTeachPosition(workpiecePosition);
            } else {
                // check if there was an saved workpiece position setting from "Save Node Params".
                // take this otherwise, leave 0 untouched
                int workpiecePositionValue = 0;

                // A saved value of 0 and no saved value both end up as 0 in the field.
                if (savedWorkpiecePosition != 0) {
                    workpiecePositionValue = savedWorkpiecePosition;
                }

                savedWorkpiecePosition = workpiecePositionValue;

                nodeView.getGripMainPanel().getzGripDetailConfigurationPanel()
                        .getTextWorkpiecePositionValue()
                        .setText(getInstallation().getInstallationViewController()
                                .replaceCommaDecimalSeparator(workpiecePositionValue / 100.0));
            }

            // Value mode re-enables the field and the take-jaw-position button that the variable
            // branch disables.
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setBackground(Sizes.urcapColorUrBlue);
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setEnabled(true);
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSetWorkpieceTolerance().setEnabled(true);
        } else {
            // Workpiece Position as a variable
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setText("VAR.");
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setBackground(Sizes.urcapColorLightBlue);
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setEnabled(false);
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSetWorkpieceTolerance().setEnabled(false);
        }

        Variable nodeWorkpieceToleranceVariable = requestToGetChildNodeWorkpieceToleranceVariable();
        if (nodeWorkpieceToleranceVariable == null) {
            // Workpiece Position Tolerance as Value
            String nodeWorkpieceTolerance = requestToGetChildNodeWorkpieceTolerance();
            int workpieceTolerance = -1;
            if (nodeWorkpieceTolerance != "") {
                // A tolerance of "0.5" becomes 50 in the shared data.
                workpieceTolerance = (int) Math.round(Double.parseDouble(nodeWorkpieceTolerance) * 100);
                nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setText(nodeWorkpieceTolerance);

                // Set plugin Variable for Workpiece Tolerance to be used on following nodes
                xmlRpcDaemonData.setIoLinkOverModbusPositionTolerance(workpieceTolerance);
            } else {
                // check if there was an saved workpiece tolerance setting from "Save Node Params".
                // take this otherwise, leave 0 untouched


                int workpieceToleranceValue = 0;

                if (savedWorkpiecePositionTolerance != 0) {
                    workpieceToleranceValue = savedWorkpiecePositionTolerance;
                }

                savedWorkpiecePositionTolerance = workpieceToleranceValue;

                nodeView.getGripMainPanel().getzGripDetailConfigurationPanel()
                        .getTextWorkpieceToleranceValue()
                        .setText(getInstallation().getInstallationViewController()
                                .replaceCommaDecimalSeparator(workpieceToleranceValue / 100.0));
            }

            // Value mode re-enables the field and both step buttons.
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setBackground(Sizes.urcapColorUrBlue);
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setEnabled(true);
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceToleranceMinus().setEnabled(true);
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceTolerancePlus().setEnabled(true);
        } else {
            // Workpiece Position Tolerance as a variable
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setText("VAR.");
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setBackground(Sizes.urcapColorLightBlue);
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setEnabled(false);
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceToleranceMinus().setEnabled(false);
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceTolerancePlus().setEnabled(false);
        }
    }

    /**
     * Returns 0 when the installation holds no scheme, which openView treats as not configured;
     * otherwise it returns the stored bit field whose 0x400000 bit openView requires.
     */
    public int getInstallationScheme() {
        int installationScheme = 0;

        InstallationViewController installationViewController = getInstallation().getInstallationViewController();
        boolean installationAvailable = installationViewController.isDataModelInstallationAvailable();
        if (installationAvailable) {
            installationScheme = installationViewController.getDataModelInstallationScheme();
        }

        return installationScheme;
    }

    /**
     * The two case groups are the same device IDs as the percent and step groups in the grip-force
     * helpers, written in hex (0x00010002 is 65538). Percent devices may use optimized movement;
     * step devices get the option unticked, disabled and cleared, and that flag is saved at once
     * as an undoable change. Other IDs leave the option as it is.
     */
    public void setupDetailConfigurationPanelView(int ioLinkDeviceID) {
        switch (ioLinkDeviceID) {
            case 0x00010002:
            case 0x00020106:
            case 0x00020202:
            case 0x00020406:
            case 0x00020506:
            case 0x00020606:
                nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxOptimizedMovement().setEnabled(true);
                nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getLabelBoxOptimizedMovementText().setEnabled(true);
                break;
            case 0x00020107:
            case 0x00020207:
            case 0x00020307:
            case 0x00020407:
            case 0x00020507:
                nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxOptimizedMovement().setSelected(false);
                nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxOptimizedMovement().setEnabled(false);
                nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getLabelBoxOptimizedMovementText().setEnabled(false);
                workingOptimizedMovementFlag = false;
                saveOptionsToDatabase();
                break;
            default:
                break;
        }
    }

    /**
     * Ticks each add-node checkbox exactly when its child exists, refreshing the four indices on
     * the way, and shows the working option flags.
     */
    public void updateDetailConfigurationPanelView() {
        // title node children panel
        assignmentNodeTargetPositionTreeIdx = childNodeAlreadyExists("TargetPosition");
        if (assignmentNodeTargetPositionTreeIdx >= 0) {
            // GRIP Target Position
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckAddNodeBoxGripTargetPosition().setSelected(true);
        } else {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckAddNodeBoxGripTargetPosition().setSelected(false);
        }

        assignmentNodeGripForceTreeIdx = childNodeAlreadyExists("GripForce");
        if (assignmentNodeGripForceTreeIdx >= 0) {
            // GRIP Force
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckAddNodeBoxGripForce().setSelected(true);
        } else {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckAddNodeBoxGripForce().setSelected(false);
        }

        // title detail configuration panel
        assignmentNodeWorkpiecePositionTreeIdx = childNodeAlreadyExists("WorkpiecePosition");
        if (assignmentNodeWorkpiecePositionTreeIdx >= 0) {
            // Workpiece Position
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxAddNodeWorkpiecePosition().setSelected(true);
        } else {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxAddNodeWorkpiecePosition().setSelected(false);
        }

        assignmentNodeWorkpieceToleranceTreeIdx = childNodeAlreadyExists("Tolerance");
        if (assignmentNodeWorkpieceToleranceTreeIdx >= 0) {
            // Workpiece Position Tolerance
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxAddNodeWorkpieceTolerance().setSelected(true);
        } else {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxAddNodeWorkpieceTolerance().setSelected(false);
        }

        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxCorrectGripperType().setSelected(workingCheckDeviceIdFlag);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxOptimizedMovement().setSelected(workingOptimizedMovementFlag);

        updateWorkpieceSettingsOnCommandView(workingCheckWorkpiecePositionFlag);

        // Must stay after updateWorkpieceSettingsOnCommandView, which enables the save button, so
        // the opened page starts with nothing to save.
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSaveNodeParams().setEnabled(false);
    }

    /**
     * Removes by stored position, so it relies on the index still pointing at the comment;
     * clearing it afterwards makes a second call do nothing.
     */
    public void removeDummyCommentNode() {
        if (assignmentNodeDummyCommentTreeIdx >= 0) {
            removeChildNode(assignmentNodeDummyCommentTreeIdx);
            assignmentNodeDummyCommentTreeIdx = -1;
        }
    }

    /**
     * Puts the hint comment back in one undoable change, only when this node has no children and
     * no dummy is recorded; it unlocks the sequence just for the insert.
     */
    public void addDummyCommentNode() {
        final ProgramModel programModel = programAPI.getProgramModel();
        final ProgramNodeFactory nf = programModel.getProgramNodeFactory();
        final TreeNode root = programModel.getRootTreeNode(this);

        programAPI.getUndoRedoManager().recordChanges(new UndoableChanges() {
            public void executeChanges() {
                try {
                    if(root.getChildren().size() == 0 && assignmentNodeDummyCommentTreeIdx == -1) {
                        root.setChildSequenceLocked(false);
                        root.addChild(nf.createCommentNode().setComment("You can add parameters on the actions detail configuration."));
                        // With no children before the insert, this is always 0.
                        assignmentNodeDummyCommentTreeIdx = root.getChildren().size() - 1;
                        root.setChildSequenceLocked(true);
                    }// end if

                } catch (TreeStructureException e) {
                    System.out.println("Exception in addDummyCommentNode(), : " + e.getMessage());
                }
            }//end executeChanges
        });
    }

    /**
     * Construction-time variant without an undo record; it adds the hint only to a node with no
     * children.
     */
    public void addInitDummyCommentNode() {
        if (rootTreeNode.getChildren().size() == 0) {
            lockChildSequence(false);
            // add one dummy comment node when there are no other child nodes exists
            try {
                ProgramNodeFactory nf = programAPI.getProgramModel().getProgramNodeFactory();

                rootTreeNode.addChild(nf.createCommentNode().setComment("You can add parameters on the actions detail configuration."));
                assignmentNodeDummyCommentTreeIdx = 0;

            } catch (TreeStructureException e) {
                System.out.println("Exception in addInitDummyCommentNode(), : " + e.getMessage());
            }
        }
        // Locks the child sequence whether or not a comment was added, so a node that already has
        // children is locked too.
        lockChildSequence(true);
    }

    /**
     * Adds the TargetPosition child only when none exists, seeds it with the panel's target text
     * and the device position limits, removes the dummy comment, and looks the index up again.
     */
    public void requestToAddChildNodeTargetPosition() {
        int nodeIndex = -1;

        // only add new parameter if it not already exists
        if (childNodeAlreadyExists("TargetPosition") == -1) {
            // Child Node "Target Position" added
            nodeIndex = addChildNode();

            setChildNodeParameterName("TargetPosition", nodeIndex);
            setChildNodeParameterValue(nodeView.getCommandPanel().getTextJawTargetPositionValue().getText(), nodeIndex);
            setChildNodeParameterValueLimits(getInstallation().getInstallationViewController().getMinBasePosition(workingIoLinkDeviceId), getInstallation().getInstallationViewController().getMaxWorkPosition(workingIoLinkDeviceId), nodeIndex, ProgramNode.deviceParameterCustomerInputAsFloatPoint);

            removeDummyCommentNode();

            // The lookup is repeated because removing the dummy shifts positions: with the dummy
            // at 0, the new child is appended at 1 and then moves to 0.
            assignmentNodeTargetPositionTreeIdx = childNodeAlreadyExists("TargetPosition");
        }
    }

    public void requestToRemoveChildNodeTargetPosition() {
        // only delete parameter if it exists
        int nodeIndex = childNodeAlreadyExists("TargetPosition");
        if (nodeIndex >= 0) {
            removeChildNode(nodeIndex);

            assignmentNodeTargetPositionTreeIdx = -1;
        }

        // Adds the comment back only when no children are left and no dummy is recorded.
        addDummyCommentNode();
    }

    /**
     * Returns "" when there is no TargetPosition child; callers treat "" as no value.
     */
    public String requestToGetChildNodeTargetPosition() {
        String sTargetPosition = "";
        int nodeIndex = childNodeAlreadyExists("TargetPosition");
        if (nodeIndex >= 0) {
            sTargetPosition = getChildNodeParameterValue(nodeIndex);
        }

        return sTargetPosition;
    }

    /**
     * Returns null both when there is no child and when the child holds a plain value.
     */
    public Variable requestToGetChildNodeTargetPositionVariable() {
        Variable vTargetPosition = null;
        int nodeIndex = childNodeAlreadyExists("TargetPosition");
        if (nodeIndex >= 0) {
            vTargetPosition = getChildNodeParameterVariable(nodeIndex);
        }

        return vTargetPosition;
    }

    /**
     * Same pattern as the target position, with force limits from getMinGripForce to the device
     * maximum and the fixed-point input constant.
     */
    public void requestToAddChildNodeGripForce() {
        int nodeIndex = -1;

        // only add new parameter if it not already exists
        if (childNodeAlreadyExists("GripForce") == -1) {
            // Child Node "Grip Force" added
            nodeIndex = addChildNode();

            setChildNodeParameterName("GripForce", nodeIndex);
            setChildNodeParameterValue(nodeView.getCommandPanel().getTextGripForceValue().getText(), nodeIndex);
            // The force limits are in the device unit, 1..100 or 1..4, not hundredths.
            setChildNodeParameterValueLimits(getMinGripForce(), getMaxGripForce(workingIoLinkDeviceId), nodeIndex, ProgramNode.deviceParameterCustomerInputAsFixedPoint);

            removeDummyCommentNode();

            assignmentNodeGripForceTreeIdx = childNodeAlreadyExists("GripForce");
        }
    }

    public void requestToRemoveChildNodeGripForce() {
        // only delete parameter if it exists
        int nodeIndex = childNodeAlreadyExists("GripForce");
        if (nodeIndex >= 0) {
            removeChildNode(nodeIndex);

            assignmentNodeGripForceTreeIdx = -1;
        }

        addDummyCommentNode();
    }

    public String requestToGetChildNodeGripForce() {
        String sTargetPosition = "";
        int nodeIndex = childNodeAlreadyExists("GripForce");
        if (nodeIndex >= 0) {
            sTargetPosition = getChildNodeParameterValue(nodeIndex);
        }

        return sTargetPosition;
    }

    public Variable requestToGetChildNodeGripForceVariable() {
        Variable vTargetPosition = null;
        int nodeIndex = childNodeAlreadyExists("GripForce");
        if (nodeIndex >= 0) {
            vTargetPosition = getChildNodeParameterVariable(nodeIndex);
        }

        return vTargetPosition;
    }

    /**
     * Seeds the child from the detail page's workpiece position text and the device position
     * limits, then removes the dummy and looks the index up again.
     */
    public void requestToAddChildNodeWorkpiecePosition() {
        int nodeIndex = -1;

        // only add new parameter if it not already exists
        if (childNodeAlreadyExists("WorkpiecePosition") == -1) {
            // Child Node "Workpiece Position" added
            nodeIndex = addChildNode();

            setChildNodeParameterName("WorkpiecePosition", nodeIndex);
            setChildNodeParameterValue(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().getText(), nodeIndex);
            setChildNodeParameterValueLimits(getInstallation().getInstallationViewController().getMinBasePosition(workingIoLinkDeviceId), getInstallation().getInstallationViewController().getMaxWorkPosition(workingIoLinkDeviceId), nodeIndex, ProgramNode.deviceParameterCustomerInputAsFloatPoint);

            removeDummyCommentNode();

            assignmentNodeWorkpiecePositionTreeIdx = childNodeAlreadyExists("WorkpiecePosition");
        }


    }






	/**
	 * Removes the WorkpiecePosition child if present; the hint comment returns when nothing is
	 * left.
	 */
	public void requestToRemoveChildNodeWorkpiecePosition(){
		int nodeIndex = childNodeAlreadyExists("WorkpiecePosition");
		if(nodeIndex >= 0){
			removeChildNode(nodeIndex);
			assignmentNodeWorkpiecePositionTreeIdx = -1;
		}

		addDummyCommentNode();
	}

	public String requestToGetChildNodeWorkpiecePosition(){
		int nodeIndex = childNodeAlreadyExists("WorkpiecePosition");
		String sTargetPosition = "";

		if(nodeIndex >= 0){
			sTargetPosition = getChildNodeParameterValue(nodeIndex);
		}
		return sTargetPosition;
	}

	public Variable requestToGetChildNodeWorkpiecePositionVariable(){
		int nodeIndex = childNodeAlreadyExists("WorkpiecePosition");
		Variable vTargetPosition = null;

		if(nodeIndex >= 0){
			vTargetPosition = getChildNodeParameterVariable(nodeIndex);
		}
		return vTargetPosition;
	}

	/**
	 * The tolerance child's limits are 0 to 0xFF (255) hundredths, the same range
	 * syncParameterNodesToSavedData sets, while the panel keypad allows 0.01 to 2.55.
	 */
	public void requestToAddChildNodeWorkpieceTolerance(){
		if(childNodeAlreadyExists("Tolerance") == -1){

			int nodeIndex = addChildNode();

			setChildNodeParameterName("Tolerance", nodeIndex);

			setChildNodeParameterValue(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().getText(), nodeIndex);
			setChildNodeParameterValueLimits(0, 0xFF, nodeIndex, ProgramNode.deviceParameterCustomerInputAsFloatPoint);

			removeDummyCommentNode();

			assignmentNodeWorkpieceToleranceTreeIdx = childNodeAlreadyExists("Tolerance");
		}
	}

	public void requestToRemoveChildNodeWorkpieceTolerance(){
		int nodeIndex = childNodeAlreadyExists("Tolerance");
		if(nodeIndex >= 0){
			removeChildNode(nodeIndex);
			assignmentNodeWorkpieceToleranceTreeIdx = -1;
		}

		addDummyCommentNode();
	}

	public String requestToGetChildNodeWorkpieceTolerance(){
		int nodeIndex = childNodeAlreadyExists("Tolerance");
		String sTargetPosition = "";

		if(nodeIndex >= 0){
			sTargetPosition = getChildNodeParameterValue(nodeIndex);
		}
		return sTargetPosition;
	}

	public Variable requestToGetChildNodeWorkpieceToleranceVariable(){
		int nodeIndex = childNodeAlreadyExists("Tolerance");
		Variable vTargetPosition = null;

		if(nodeIndex >= 0){
			vTargetPosition = getChildNodeParameterVariable(nodeIndex);
		}
		return vTargetPosition;
	}

	/**
	 * Appends a new child of the ChildProgramNodeService type in its own undoable change and
	 * returns its position, the last index after the append. The one-element array carries the
	 * index out of the anonymous class; if the append throws TreeStructureException, the exception
	 * is dropped and 0 is returned.
	 */
	private int addChildNode(){
		ProgramModel programModel = programAPI.getProgramModel();
		final ProgramNodeFactory nf = programModel.getProgramNodeFactory();
		final TreeNode root = programModel.getRootTreeNode(this);
		final int nodeIndex[] = new int[1];

		programAPI.getUndoRedoManager().recordChanges(new UndoableChanges() {
			public void executeChanges() {
				try {
					root.addChild(nf.createURCapProgramNode(ChildProgramNodeService.class));
					nodeIndex[0] = root.getChildren().size()-1;
				} catch (TreeStructureException e) {
				}
			}
		});

		return nodeIndex[0];
	}

	/**
	 * nodeIndex must be a current child position; for a position past the end, getChildren().get
	 * throws an index exception that the TreeStructureException catch does not cover.
	 */
	private void removeChildNode(final int nodeIndex){
		ProgramModel programModel = programAPI.getProgramModel();
		programModel.getProgramNodeFactory();
		final TreeNode root = programModel.getRootTreeNode(this);

		programAPI.getUndoRedoManager().recordChanges(new UndoableChanges() {
			public void executeChanges() {
				try {
					root.removeChild((TreeNode) root.getChildren().get(nodeIndex));
				} catch (TreeStructureException e) {
				}
			}
		});
	}

	/**
	 * Finds a parameter child by its parameter name: it walks the tree under this node, checks
	 * each node that offers MyCustomAPI, and returns the visitor index of the last match, or -1.
	 * The one-element array lets the anonymous visitor write the result, since it can only capture
	 * final locals.
	 */
	private int childNodeAlreadyExists(final String parameterNodeName){
		final int foundChildIdx[] = new int[1];
		foundChildIdx[0] = -1;

		TreeNode root = programAPI.getProgramModel().getRootTreeNode(this);
		root.traverse(new ProgramNodeVisitor() {
			public void visit(URCapProgramNode programNode, int index, int depth) {
				if( programNode.canGetAs(MyCustomAPI.class)) {
					String nodeName = programNode.getAs(MyCustomAPI.class).getParameterNameText();
					if(nodeName.equals(parameterNodeName)){
						foundChildIdx[0] = index;
					}
				}
			}
		});
		return foundChildIdx[0];
	}

	/**
	 * Sets the child's name, the key that childNodeAlreadyExists matches, so only TargetPosition,
	 * GripForce, WorkpiecePosition and Tolerance are found again by this class; it also sets the
	 * header text.
	 */
	private void setChildNodeParameterName(final String parameterName, final int nodeIndex){
		TreeNode root = programAPI.getProgramModel().getRootTreeNode(this);
		root.traverse(new ProgramNodeVisitor() {
			public void visit(URCapProgramNode programNode, int index, int depth) {
				if( (programNode.canGetAs(MyCustomAPI.class)) && (nodeIndex == index) ) {
					programNode.getAs(MyCustomAPI.class).setParameterNameText(parameterName);
					programNode.getAs(MyCustomAPI.class).setParameterHeaderText("Z Grip Action - Set Parameter");
				}
			}
		});
	}

	/**
	 * Copies the panel text unchanged, so the child holds display units such as "12.34", not
	 * hundredths.
	 */
	private void setChildNodeParameterValue(final String parameterValue, final int nodeIndex){
		TreeNode root = programAPI.getProgramModel().getRootTreeNode(this);
		root.traverse(new ProgramNodeVisitor() {
			public void visit(URCapProgramNode programNode, int index, int depth) {
				if( (programNode.canGetAs(MyCustomAPI.class)) && (nodeIndex == index) ) {
					programNode.getAs(MyCustomAPI.class).setParameterValueText(parameterValue);
				}
			}
		});
	}

	/**
	 * Callers pass positions in hundredths, forces in the device unit, and 0..255 for the
	 * tolerance.
	 */
	private void setChildNodeParameterValueLimits(final int parameterValueMin, final int parameterValueMax, final int nodeIndex, final boolean parameterAsInteger){
		TreeNode root = programAPI.getProgramModel().getRootTreeNode(this);
		root.traverse(new ProgramNodeVisitor() {
			public void visit(URCapProgramNode programNode, int index, int depth) {
				if( (programNode.canGetAs(MyCustomAPI.class)) && (nodeIndex == index) ) {
					programNode.getAs(MyCustomAPI.class).setParameterValueMin(parameterValueMin);
					programNode.getAs(MyCustomAPI.class).setParameterValueMax(parameterValueMax);
					programNode.getAs(MyCustomAPI.class).setParameterValueAsIntegerType(parameterAsInteger);
				}
			}
		});
	}

	/**
	 * Returns "" when no MyCustomAPI child sits at nodeIndex.
	 */
	private String getChildNodeParameterValue(final int nodeIndex){
		final String parameterValue[] = new String[1];
		parameterValue[0] = "";

		TreeNode root = programAPI.getProgramModel().getRootTreeNode(this);
		root.traverse(new ProgramNodeVisitor() {
			public void visit(URCapProgramNode programNode, int index, int depth) {
				if( (programNode.canGetAs(MyCustomAPI.class)) && (nodeIndex == index) ) {
					parameterValue[0] = programNode.getAs(MyCustomAPI.class).getParameterValueText();
				}
			}
		});
		return parameterValue[0];
	}

	/**
	 * Returns null when the child uses no robot variable; every caller takes null to mean a plain
	 * value.
	 */
	private Variable getChildNodeParameterVariable(final int nodeIndex){
		final Variable parameterVariable[] = new Variable[1];
		parameterVariable[0] = null;

		TreeNode root = programAPI.getProgramModel().getRootTreeNode(this);
		root.traverse(new ProgramNodeVisitor() {
			public void visit(URCapProgramNode programNode, int index, int depth) {
				if( (programNode.canGetAs(MyCustomAPI.class)) && (nodeIndex == index) ) {
					parameterVariable[0] = programNode.getAs(MyCustomAPI.class).getParameterUsedRobotVariable();
				}
			}
		});
		return parameterVariable[0];
	}

	/**
	 * True when the shared jaw position lies within savedWorkpiecePosition ±
	 * savedWorkpiecePositionTolerance, both ends included; 1500 and 50 accept 1450 through 1550.
	 */
	private boolean isTeachPositionValid(){
		boolean teachPositionValid = false;

		int teachPosition = savedWorkpiecePosition;
		int positionTolerance = savedWorkpiecePositionTolerance;
		int jawPosition = XmlRpcDaemonData.getIoLinkOverModbusJawPosition();
		if( (jawPosition >= (teachPosition - positionTolerance)) 
			&& (jawPosition <= (teachPosition + positionTolerance)) ){
			teachPositionValid = true;
		}

		return teachPositionValid;
	}

	/**
	 * Shows the diagnosis word as text on the detail page while card 6 is current. A code not in
	 * the table leaves the previous text in place, but the code field is always rewritten.
	 */
	private void setParsedIolScmGripperDiagnosis(int diagnosis){
		JTextField diagnosisText = nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextDiagnosis();
		JTextField diagnosisCode = nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCodeDiagnosis();

		switch(diagnosis)
		{
			case 0x0000:
				diagnosisText.setText("status ok, device is ready");
				break;
			case 0x0001:
				diagnosisText.setText("status ok, motor is switched off");
				break;
			case 0x0002:
				diagnosisText.setText("homing is active");
				break;
			case 0x0003:
				diagnosisText.setText("device is starting up");
				break;

			case 0x0100:
				diagnosisText.setText("operating voltage not present or too low");
				break;
			case 0x0101:
				diagnosisText.setText("operating temperature too high");
				break;
			case 0x0102:
				diagnosisText.setText("operating temperature too low");
				break;
			case 0x0103:
				diagnosisText.setText("temperature of power inverter too high");
				break;
			case 0x0104:
				diagnosisText.setText("operating pressure too low");
				break;
			case 0x0105:
				diagnosisText.setText("operating pressure too high");
				break;
			case 0x0106:
				diagnosisText.setText("logic voltage too low");
				break;
			case 0x0107:
				diagnosisText.setText("logic voltage too high");
				break;
			case 0x0108:
				diagnosisText.setText("actuator voltage too low");
				break;
			case 0x0109:
				diagnosisText.setText("actuator voltage too high");
				break;
			case 0x010A:
				diagnosisText.setText("actuator voltage drops during movement");
				break;
			case 0x010B:
				diagnosisText.setText("loss of workpiece detected");
				break;

			case 0x0200:
				diagnosisText.setText("IO-Link communication disturbed");
				break;
			case 0x0201:
				diagnosisText.setText("SPI communication disturbed");
				break;
			case 0x0202:
				diagnosisText.setText("CAN communication disturbed");
				break;
			case 0x0203:
				diagnosisText.setText("EtherCAT communication disturbed");
				break;
			case 0x0204:
				diagnosisText.setText("STO safety circuit not engaged");
				break;
			case 0x0205:
				diagnosisText.setText("I2C communication malfunction");
				break;
			case 0x0206:
				diagnosisText.setText("Drive command can not be executed due to intern error (CRC)");
				break;

			case 0x0300:
				diagnosisText.setText("controlword not plausible");
				break;
			case 0x0301:
				diagnosisText.setText("position values not plausible");
				break;
			case 0x0302:
				diagnosisText.setText("force value not plausible");
				break;
			case 0x0303:
				diagnosisText.setText("speed value not plausible");
				break;
			case 0x0304:
				diagnosisText.setText("tolerance value not plausible");
				break;
			case 0x0305:
				diagnosisText.setText("homing command causing an error");
				break;
			case 0x0306:
				diagnosisText.setText("device mode not plausible");
				break;
			case 0x0307:
				diagnosisText.setText("drive command can not be executed");
				break;
			case 0x0308:
				diagnosisText.setText("workpiece number not plausible");
				break;
			case 0x0309:
				diagnosisText.setText("teach position not acquired");
				break;
			case 0x030A:
				diagnosisText.setText("base position not acquired");
				break;
			case 0x030B:
				diagnosisText.setText("shift position not acquired");
				break;
			case 0x030C:
				diagnosisText.setText("work position not acquired");
				break;
			case 0x030D:
				diagnosisText.setText("grip force not acquired");
				break;
			case 0x030E:
				diagnosisText.setText("drive velocity not acquired");
				break;
			case 0x030F:
				diagnosisText.setText("teach tolerance not acquired");
				break;
			case 0x0310:
				diagnosisText.setText("device mode not acquired");
				break;
			case 0x0311:
				diagnosisText.setText("workpiece number not acquired");
				break;
			case 0x0312:
				diagnosisText.setText("initial handshake missing");
				break;
			case 0x0313:
				diagnosisText.setText("invalid calculated shift position ");
				break;
			case 0x0314:
				diagnosisText.setText("base position bigger than work");
				break;

			case 0x0400:
				diagnosisText.setText("movement too hard");
				break;
			case 0x0401:
				diagnosisText.setText("current limit exceeded");
				break;
			case 0x0402:
				diagnosisText.setText("movement is blocked");
				break;
			case 0x0403:
				diagnosisText.setText("temperature sensor error");
				break;
			case 0x0404:
				diagnosisText.setText("jaw position sensor error");
				break;
			case 0x0405:
				diagnosisText.setText("time out");
				break;
			case 0x0406:
				diagnosisText.setText("system error / internal error");
				break;
			case 0x0407:
				diagnosisText.setText("fan speed too low");
				break;
			case 0x0408:
				diagnosisText.setText("motor temperature too high");
				break;
			case 0x0409:
				diagnosisText.setText("specified FRAM block size exceeded");
				break;
			case 0x040A:
				diagnosisText.setText("guide rail missing");
				break;
			case 0x040B:
				diagnosisText.setText("gripper variant parameter not consistent");
				break;
			case 0x040C:
				diagnosisText.setText("TODO (SEM)");
				break;
			case 0x040D:
				diagnosisText.setText("TODO (SEM)");
				break;
			case 0x040E:
				diagnosisText.setText("TODO (SEM)");
				break;
			case 0x040F:
				diagnosisText.setText("firmware mismatch");
				break;
			case 0x0410:
				diagnosisText.setText("gripping function locked");
				break;
			case 0x0411:
				diagnosisText.setText("no parameters  written to device");
				break;
			}

		// Masking to 16 bits and %04X give four upper-case hex digits, so 266 shows as "Code:
		// 0x010A".
		String text = String.format("%04X", (diagnosis & 0xFFFF));
		diagnosisCode.setText("Code: 0x" + text);
	}

	/**
	 * Delegates to the installation contribution; openView and isDefined both depend on it.
	 */
	private boolean isToolIoSetupCorrect(){
		return this.getInstallation().isToolIoSetupCorrect();
	}

	/**
	 * One step of the jog handshake per tick for command 18 (outside mode, direction bit 0x4000)
	 * or 19 (inside mode, bit 0x2000). State 0 or 10 sends control word 1 and goes to 11; 11 polls
	 * until status bit 0x1000 and goes to 100; 100 sends control word 4 and goes to 101 if the
	 * direction bit is set, else to 30; 101 polls until both direction bits clear and goes to 30;
	 * 30 issues the move. A failed call keeps the state for a retry.
	 */
	private void processGripperMoveTo(int direction){
		byte deviceMode = deviceModeInsideGripping;
		int directionStatusBit = 0x2000;
		if(direction == 18){
			deviceMode = deviceModeOutsideGripping;
			directionStatusBit = 0x4000;
		}

		// Handshake sequence: send control word, wait for ready bit, then issue the move
		switch(internalIOLinkHandshakeState)
		{
			case 10:
			case 0:
				if(setNewProcessData(0x0001, deviceMode, workingGripForce, workingDriveVelocity, workingBasePosition, workingShiftPosition, workingTeachPosition, workingWorkPosition, workingPositionTolerance)){
					internalIOLinkHandshakeState = 11;
				}
				break;

			case 11:
				getGripperStatus();
				if( (XmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x1000) == 0x1000 ){
					internalIOLinkHandshakeState = 100;
				}
				break;

			// doGripperMoveTo sets the shared command back to -1 on success, so the timer stops
			// calling here and state 0 is ready for the next jog.
			case 30:
				if(doGripperMoveTo(direction)){
					internalIOLinkHandshakeState = 0;
				}
				break;

			case 100:
				if( (XmlRpcDaemonData.getIoLinkOverModbusStatusWord() & directionStatusBit) == directionStatusBit )
				{
					if(setNewProcessData(0x0004, deviceMode, workingGripForce, workingDriveVelocity, workingBasePosition, workingShiftPosition, workingTeachPosition, workingWorkPosition, workingPositionTolerance)){
						internalIOLinkHandshakeState = 101;
					}
				}
				else
				{
					internalIOLinkHandshakeState = 30;
				}
				break;

			case 101:
				getGripperStatus();
				// Both direction bits must be clear before the move command in state 30 is sent.
				if( (XmlRpcDaemonData.getIoLinkOverModbusStatusWord() & (0x2000|0x4000)) == 0 ){
					internalIOLinkHandshakeState = 30;
				}
				break;

			default:
				break;
		}
	}

	/**
	 * Polls status once per tick for commands 28 and 29 and acts only when status bit 3 is set and
	 * bit 2 is clear. It then sends control word 0, returning the shared command to -1 on success;
	 * either way it moves the matching working limit 100 hundredths past the jaw position, clamped
	 * to the device range. If the send fails, the command stays and this repeats next tick.
	 */
	private void processGripperWaitForMotionEnd(int direction){
		getGripperStatus();
		if( (XmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0xC) == 0x8 )
		{
			byte deviceMode = deviceModeInsideGripping;
			if(direction == 28){
				deviceMode = deviceModeOutsideGripping;
			}
			int jawPos;
			if( (setNewProcessData(0x0000, deviceMode, workingGripForce, workingDriveVelocity, workingBasePosition, workingShiftPosition, workingTeachPosition, workingWorkPosition, workingPositionTolerance)) ){
				// 0xFFFFFFFF is the int -1, the value that makes the timer poll status.
				XmlRpcDaemonData.setIoLinkOverModbusCommand(0xFFFFFFFF);
			}
			
			jawPos = 0;
			int minBasePos = getInstallation().getInstallationViewController().getMinBasePosition(workingIoLinkDeviceId);
			int maxWorkingPos = getInstallation().getInstallationViewController().getMaxWorkPosition(workingIoLinkDeviceId);
			if(direction == 28){
				// After an outward jog stopping at 2350, the work position becomes 2450, or the
				// maximum work position if that is lower; an inward jog at 2350 gives a base of
				// 2250, or the minimum if that is higher.
				jawPos = XmlRpcDaemonData.getIoLinkOverModbusJawPosition() + 100;
				if(jawPos > maxWorkingPos){
					jawPos = maxWorkingPos;
				}
				workingWorkPosition = jawPos;
			}
			else
			{
				jawPos = XmlRpcDaemonData.getIoLinkOverModbusJawPosition() - 100;
				if(jawPos < minBasePos){
					jawPos = minBasePos;
				}
				workingBasePosition = jawPos;
			}
			nodeView.getCommandPanel().getTextJawTargetPositionValue().setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator((double)jawPos/100.0));
			nodeView.getCommandPanel().getTextJawTargetPositionValue().setForeground(Sizes.colorParameterChanged);
		}
	}

}
