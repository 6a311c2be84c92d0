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

public class ZGripProgramNodeContribution implements ProgramNodeContribution
{
	
	// General
	private final ZGripProgramNodeView nodeView;
	private final ProgramAPI programAPI;
	private final DataModel model;
	private final KeyboardInputFactory keyboardInputFactory;
	private UserInteraction userInteraction = null;
	private InputValidationFactory inputValidationFactory = null;
	private URCapAPI api;
	
	// UI Update
	private Timer uiTimer;
	private boolean pauseTimer = false;
	private boolean isManualControlEnabled = false;
	
	// Daemon communication
	private XmlRpcDaemonData xmlRpcDaemonData;
	
	// DataModel
	private DataModelHandler dataModelHandler;
	
	// IO-Link Device
	private int internalIOLinkHandshakeState;
	private int workingIoLinkDeviceId;
	private byte deviceModeOutsideGripping;
	private byte deviceModeInsideGripping;
	private byte workingGripForce;
	private int workingPositionTolerance;
	private byte workingDriveVelocity;
	private int workingBasePosition;
	private int workingShiftPosition;
	private int workingTeachPosition;
	private int workingWorkPosition;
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
	private int multiplexerTimer;
	
	// Configuration Page Pattern
	private boolean nodeConfigured;
	private int activeCardPageIndex;
	
	// General node attributes
	private String nodeTitle;
	
	// Child nodes
	TreeNode rootTreeNode;
	int assignmentNodeTargetPositionTreeIdx;
	int assignmentNodeGripForceTreeIdx;
	int assignmentNodeWorkpiecePositionTreeIdx;
	int assignmentNodeWorkpieceToleranceTreeIdx;
	int assignmentNodeDummyCommentTreeIdx;
	
	// Default (node options)
	private boolean defaultBlockingNodeFlag = true;
	private boolean defaultCheckDeviceIdFlag = false;
	private boolean defaultOptimizedMovementFlag = false;
	private boolean defaultCheckWorkpiecePositionFlag = false;
	
	// Working (node options)
	private boolean workingBlockingNodeFlag;
	private boolean workingCheckDeviceIdFlag;
	private boolean workingOptimizedMovementFlag;
	private boolean workingCheckWorkpiecePositionFlag;
	private boolean workingUseWorkpiecePositionFlag;
	
	// Variable checker
	private boolean variableInParameterNodeUsed;
	
	// Frequency status
	private int statusDeviceNotReadyCounter;

	ZGripProgramNodeContribution(ProgramAPIProvider apiProvider, ZGripProgramNodeView view, DataModel model)
	{
		nodeView = view;
		this.programAPI = apiProvider.getProgramAPI();
		this.model = model;
		
		// Create daemon communication object
		xmlRpcDaemonData = new XmlRpcDaemonData();
		
		api = URCapAPIFacade.getURCapAPI();
		keyboardInputFactory = api.getUserInteraction().getKeyboardInputFactory();
		userInteraction = api.getUserInteraction();
		inputValidationFactory = userInteraction.getInputValidationFactory();
		
		// Create data model handler
		dataModelHandler = new DataModelHandler(model, apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
		
		// The node starts undefined, and loadNodeConfiguration below may set this flag.
		nodeConfigured = false;
		
		ProgramModel programModel = programAPI.getProgramModel();
		
		// Get the root program tree node
		rootTreeNode = programModel.getRootTreeNode(this);
		// -1 means the child was not found. childNodeAlreadyExists gives an index of zero or more
		// when it finds one.
		assignmentNodeTargetPositionTreeIdx = -1;
		assignmentNodeGripForceTreeIdx = -1;
		assignmentNodeWorkpiecePositionTreeIdx = -1;
		assignmentNodeWorkpieceToleranceTreeIdx = -1;
		assignmentNodeDummyCommentTreeIdx = -1;
		
		workingBlockingNodeFlag = defaultBlockingNodeFlag;
		workingCheckDeviceIdFlag = defaultCheckDeviceIdFlag;
		workingOptimizedMovementFlag = defaultOptimizedMovementFlag;
		workingCheckWorkpiecePositionFlag = defaultCheckWorkpiecePositionFlag;
		workingUseWorkpiecePositionFlag = defaultCheckWorkpiecePositionFlag;
		
		variableInParameterNodeUsed = false;
		
		statusDeviceNotReadyCounter = 0;

		// Load saved settings
		initSavedNodeData();
		initSavedNodeWorkpieceData();
		loadNodeConfiguration();
		updateOverviewPage(nodeConfigured, workingCheckWorkpiecePositionFlag, workingBlockingNodeFlag, workingCheckDeviceIdFlag);
		
		// The title is read after the saved data is loaded, so a stored name takes precedence over
		// the default.
		nodeTitle = getUsedProgramName();
		nodeView.getGripMainPanel().getZGripOverviewPanel().getTextNodeTitle().setText(nodeTitle);
		
		addInitDummyCommentNode();
	}
	
	@Override
	public void openView()
	{
		syncAlreadyExistChildNodes();
		
		int installationScheme = getInstallationScheme();
		// Node is usable only with a configured installation that has the GuideZ bit (0x400000) set
		if (installationScheme == 0 ||
			(installationScheme & 0x400000) != 0x400000)
		{
			// Show the warning page
			nodeView.getGripMainPanel().getZGuideZNodeWarningPanel().getHeaderLabel().setText(nodeView.getGripMainPanel().getZGripOverviewPanel().getHeaderLabel().getText());
			// A scheme of zero means nothing is installed yet. A nonzero scheme without the bit
			// means the wrong installation type, and a different message is shown for each.
			if (installationScheme == 0)
				nodeView.getGripMainPanel().getZGuideZNodeWarningPanel().getLabelWarningText().setText(
						"<html>Please perform the installation, the gripper is not yet configured.</html>");
			else
				nodeView.getGripMainPanel().getZGuideZNodeWarningPanel().getLabelWarningText().setText(
						"<html>Wrong Gripper installation: <br>The current gripper installation does not allow to use this Program Node.<br>" +
							"This node is available only for \"Tool I/O\" connected LWR with the selected \"GuideZ On-Robot\" option.</html>");
			// Returning here leaves the timer stopped and no listeners added. closeView still runs
			// its stop and remove calls.
			showWarningPage();
			return;
		}
		else
		{
			// Reached on every open whose installation passed the check, before the Tool I/O setup
			// is examined.
			XmlRpcDaemonData.setIoLinkOverModbusCommand(-1);
		}
		
		// New tool IO based cod
		if (isToolIoSetupCorrect())
		{
			loadNodeConfiguration();
			updateOverviewPage(nodeConfigured, workingCheckWorkpiecePositionFlag, workingBlockingNodeFlag, workingCheckDeviceIdFlag);
			updateWorkpieceSettingsOnCommandView(workingCheckWorkpiecePositionFlag);
			syncWorkpieceOptionCheckBoxToChildNodes();
			
			nodeTitle = getUsedProgramName();
			nodeView.getGripMainPanel().getZGripOverviewPanel().getTextNodeTitle().setText(nodeTitle);
			showOverviewPage();
			
			// start timer for online update
			multiplexerTimer = 0;
			startTimerTask();
			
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
	
	private void syncAlreadyExistChildNodes()
	{
		// The root is fetched again on every open because the program tree may have changed since
		// construction. All child indices are recomputed from it.
		rootTreeNode = programAPI.getProgramModel().getRootTreeNode(this);
		
		// step 1: find all childs
		assignmentNodeWorkpiecePositionTreeIdx = childNodeAlreadyExists("WorkpiecePosition");
		assignmentNodeWorkpieceToleranceTreeIdx = childNodeAlreadyExists("Tolerance");
		assignmentNodeTargetPositionTreeIdx = childNodeAlreadyExists("TargetPosition");
		assignmentNodeGripForceTreeIdx = childNodeAlreadyExists("GripForce");
		
		// Once any assignment child is found, the dummy comment index is reset so it is no longer
		// treated as present.
		if (assignmentNodeWorkpiecePositionTreeIdx >= 0 || assignmentNodeWorkpieceToleranceTreeIdx >= 0 ||
				assignmentNodeGripForceTreeIdx >= 0 || assignmentNodeTargetPositionTreeIdx >= 0)
			assignmentNodeDummyCommentTreeIdx = -1;
	}
	
	@Override
	public void closeView()
	{
		stopTimeTask();
		removeActionListeners();
	}
	
	private void lockChildSequence(boolean lock)
	{
		rootTreeNode.setChildSequenceLocked(lock);
	}
	
	@Override
	public String getTitle()
	{
		return nodeTitle;
	}
	
	@Override
	public boolean isDefined()
	{
		// The non-short-circuit & evaluates isToolIoSetupCorrect even when the node is not
		// configured.
		return nodeConfigured & isToolIoSetupCorrect();
	}
	
	@Override
	public void generateScript(ScriptWriter writer)
	{
		// If the saved data cannot be loaded, the node emits no script at all, and its children
		// are not written either.
		boolean nodeDataLoaded = loadSavedNodeData();
		
		if (!nodeDataLoaded)
			return;
		
		// Values are inlined as literals. Byte fields print in Java's signed range of -128 to 127.
		String Z_nIOLinkDeviceID = String.valueOf(this.savedDeviceId);
		String Z_nTargetForce = String.valueOf(savedGripForce);
		String Z_nTargetPosition = String.valueOf(savedTargetPosition);
		String Z_nWorkpiecePosition = String.valueOf(savedWorkpiecePosition);
		String Z_nWorkpiecePositionTolerance = String.valueOf(savedWorkpiecePositionTolerance);
		// Base and work limits are not stored in the node. They are read from the installation for
		// the saved device id each time the script is generated.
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
		if(savedCheckWorkpiecePositionFlag==false){
			writer.appendLine("    Z_nWorkingCheckWorkpiecePosition = False"); //set z_nWorkingCheckWorkpiecePosition
		}else{
			writer.appendLine("    Z_nWorkingCheckWorkpiecePosition = True"); //set z_nWorkingCheckWorkpiecePosition
		}
		// Child nodes are written after the default assignments and before the floor() lines, so
		// an assignment child can override any of these values. Whatever it assigns is then
		// truncated to an integer, e.g. 12.7 becomes 12.
		writer.writeChildren(); // write out child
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
		
		// The value returned by the ready check becomes the device id used by every range check
		// and move command below, so this line must stay ahead of them.
		writer.appendLine("    Z_GripNode_iolDeviceId = Z_gripperCheckForReady"+"(Z_nTargetForce, Z_nTargetVelocity, Z_nMaxWorkPosition, Z_nWorkpiecePosition, Z_nPositionTolerance, Z_nMinBasePosition, Z_sDeviceModeOutsideGripping)"); //check for ready
		
		// The id check uses the saved id as a literal, and only when that node option is set.
		if (savedCheckDeviceIdFlag)
		{
			writer.appendLine("    Z_checkDeviceId("+Z_nIOLinkDeviceID+", \"Z_Grip\")"); //check device id
		}
		
		writer.appendLine("    Z_checkInRangePosition(Z_GripNode_iolDeviceId, Z_nTargetPosition, \"Z_Grip\", \"Target Position\")"); //check target position range
		writer.appendLine("    Z_checkInRangeForceVelocity(Z_GripNode_iolDeviceId, Z_nTargetForce, \"Z_Grip\", \"Grip Force\")"); //check grip force range
		
		// Precedence: the check option wins and forces Z_nUseWorkpiecePosition to False. Otherwise
		// the use flag, then any saved workpiece position above zero, sets it True. For example,
		// both flags off with a saved position of 500 gives True, and with 0 gives False.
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
		writer.appendLine("    textmsg(\"Grip command start\")"); // debug before
			// Every variable passed here is assigned above, including any override by the
			// children, so this call must remain last.
			writer.appendLine("    Z_moveCommand(\"Z_Grip\", Z_nTargetForce, Z_nTargetPosition, Z_nWorkpiecePosition, Z_nPositionTolerance, Z_nMinBasePosition, Z_GripNode_iolDeviceId, Z_nWorkingCheckWorkpiecePosition, Z_sDeviceModeOutsideGripping, Z_sDeviceModeInsideGripping, Z_nTargetVelocity, Z_nMaxWorkPosition, Z_nUseWorkpiecePosition)"); //call move command function
			writer.appendLine("    textmsg(\"Grip command end\")"); // debug after
	}
	
	public ZimmerInstallationNodeContribution getInstallation()
	{
		// The installation contribution is looked up on each call rather than cached.
		return (ZimmerInstallationNodeContribution) programAPI.getInstallationNode(ZimmerInstallationNodeContribution.class);
	}

	/**
	 * The rename is recorded through the UndoRedoManager so it can be undone. The title field and
	 * the data model change together inside one undoable step.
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
	 * Falls back to "Z_Grip" both when no name is stored and when reading the stored name reports
	 * an error.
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
		// This only sets the pause flag. uiTimer itself is not cancelled here.
		pauseTimer = true;
	}
}
