package zimmer.UR.ZReleaseProgramNode;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.URCapAPI;
import com.ur.urcap.api.domain.URCapAPIFacade;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.program.ProgramModel;
import com.ur.urcap.api.domain.program.nodes.ProgramNodeFactory;
import com.ur.urcap.api.domain.program.nodes.contributable.URCapProgramNode;
import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;
import com.ur.urcap.api.domain.program.structure.TreeNode;
import com.ur.urcap.api.domain.program.structure.TreeStructureException;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;
import com.ur.urcap.api.domain.undoredo.UndoableChanges;
import com.ur.urcap.api.domain.userinteraction.UserInteraction;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidationFactory;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputCallback;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardNumberInput;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardTextInput;
import com.ur.urcap.api.domain.variable.Variable;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Timer;
import java.util.TimerTask;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import zimmer.Backend.DataModelHandler;
import zimmer.Constants.Backend.ProgramNodeSelectionConstants;
import zimmer.Constants.Numbers.ProgramNode;
import zimmer.Constants.Numbers.Sizes;
import zimmer.Constants.Strings.English.General;
import zimmer.UI.Controller.InstallationViewController;
import zimmer.UI.Controller.XmlRpcDaemonData;
import zimmer.UI.ProgramComponents.ChildProgramNodeService;
import zimmer.UI.ProgramComponents.MyCustomAPI;
import zimmer.UR.ZimmerInstallationNodeContribution;

/**
 * Program node contribution for the release action. One instance serves one node in the program
 * tree, because the root tree node and the child lookups are all resolved with this instance as
 * the key.
 */
public class ZReleaseProgramNodeContribution implements ProgramNodeContribution {
	
	private final ZReleaseProgramNodeView nodeView;
	private final ProgramAPI programAPI;
	private final DataModel model;
	private final KeyboardInputFactory keyboardInputFactory;	

	private UserInteraction userInteraction;
	private InputValidationFactory inputValidationFactory;
	private URCapAPI api;
	/**
	 * Created anew on each openView and cancelled by stopTimeTask.
	 */
	private Timer uiTimer;
	/**
	 * Set by stopTimeTask and cleared by startTimerTask. Every queued tick checks it first, so
	 * ticks already waiting on the event queue when the view closes stop instead of touching the
	 * gripper.
	 */
	private boolean pauseTimer = false;
	private boolean isManualControlEnabled = false;
	private XmlRpcDaemonData xmlRpcDaemonData;
	private DataModelHandler dataModelHandler;
	
	/**
	 * Step of the processGripperMoveTo handshake. Listeners reset it to 0 before they issue a move
	 * command, so each move starts by sending fresh process data.
	 */
	private int internalIOLinkHandshakeState;
	/**
	 * Device id the working parameters and ranges were set up for. The timer compares it with the
	 * id the gripper reports, and the installation controller uses it to look up position limits.
	 */
	private int workingIoLinkDeviceId;
	/**
	 * Device modes for the two move directions, taken from the installation for the current device
	 * id. Direction 20 and the follow-up code 26 or 30 use the inside mode; the other direction
	 * uses the outside mode.
	 */
	private byte deviceModeOutsideGripping;
	private byte deviceModeInsideGripping;
	/**
	 * Working process data that is sent with every setNewProcessData and move command. Positions
	 * and tolerance are in 1/100 mm, so 1250 means 12.5 mm.
	 */
	private byte workingGripForce;
	private int workingPositionTolerance;
	private byte workingDriveVelocity;
	private int workingBasePosition;
	private int workingShiftPosition;
	private int workingTeachPosition;
	private int workingWorkPosition;
	
	/**
	 * Values read back from the data model by loadSavedNodeData. generateScript and
	 * updateOverviewPage read them, while the working fields hold what the view is editing.
	 */
	int savedDeviceId;
	String savedProductId;
	byte savedGripForce;
	int savedTargetPosition;
	int savedWorkpiecePosition;
	boolean savedCheckWorkpiecePosition;
	int savedWorkpiecePositionTolerance;
	byte savedDriveVelocity;
	private boolean savedBlockingNodeFlag;
	private boolean savedCheckDeviceIdFlag;
	private boolean savedDoHomingBeforeReleaseFlag;
	/**
	 * Counts timer ticks while no command is pending. The idle poll runs when it reaches 5 and
	 * then resets it, so with a 50 ms period the status is read on every sixth tick, about every
	 * 300 ms.
	 */
	private int multiplexerTimer;
	/**
	 * True once a release configuration has been parsed from or saved to the data model.
	 * isDefined, the overview page and the timer's device pick-up depend on it.
	 */
	private boolean nodeConfigured;
	/**
	 * Card shown in the main panel: 3 is the overview, 4 the command panel, 7 the detailed
	 * configuration and 8 the warning page. The show methods skip their reload when the card is
	 * already active, and the timer picks what to refresh from it.
	 */
	private int activeCardPageIndex;
	private String nodeTitle;
	/**
	 * Defaults used whenever the data model has no stored value for the matching option.
	 */
	private boolean defaultBlockingNodeFlag = true;
	private boolean defaultCheckDeviceIdFlag = false;
	private boolean defaultDoHomingBeforeReleaseFlag = false;
	/**
	 * Option values being edited in the view; saveOptionsToDatabase writes them, and
	 * loadNodeConfiguration overwrites them from the data model.
	 */
	private boolean workingBlockingNodeFlag;
	private boolean workingCheckDeviceIdFlag;
	private boolean workingDoHomingBeforeReleaseFlag;
	/**
	 * Root of this node's subtree. It is fetched again in openView, and the child-node helpers
	 * fetch it fresh for each call.
	 */
	TreeNode rootTreeNode;
	/**
	 * Positions of the two parameter children and of the help comment among the root's children,
	 * or -1 when absent.
	 */
	int assignmentNodeTargetPositionTreeIdx;
	int assignmentNodeReleaseSpeedTreeIdx;
	int assignmentNodeDummyCommentTreeIdx;
	/**
	 * True when a parameter child takes its value from a robot variable. The timer then keeps the
	 * go-to-position button disabled, because the overview shows "VAR." instead of a number.
	 */
	boolean variableInParameterNodeUsed;
	/**
	 * Consecutive idle polls whose status word failed the ready check. It saturates at
	 * ProgramNode.maxStatusDeviceNotReadyCounter and is reset by the first poll that passes.
	 */
	private int statusDeviceNotReadyCounter;
	
	/**
	 * The order matters here: the data model handler and the root tree node must exist before
	 * loadNodeConfiguration, which reads stored settings and child parameter nodes, and the saved
	 * fields are reset last so they hold defaults until loadSavedNodeData runs.
	 */
	ZReleaseProgramNodeContribution(ProgramAPIProvider apiProvider, ZReleaseProgramNodeView view, DataModel model) {

		nodeView = view;
		programAPI = apiProvider.getProgramAPI();
		this.model = model;
		
		xmlRpcDaemonData = new XmlRpcDaemonData();

		api = URCapAPIFacade.getURCapAPI();
		keyboardInputFactory = api.getUserInteraction().getKeyboardInputFactory();
		this.userInteraction = api.getUserInteraction();
		this.inputValidationFactory = userInteraction.getInputValidationFactory();
	
		// The handler is given the software major version, so it can adapt how it reads and writes
		// the data model.
		dataModelHandler = new DataModelHandler(model, apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
		nodeConfigured = false;
		
		ProgramModel programModel = programAPI.getProgramModel();
		rootTreeNode = programModel.getRootTreeNode(this);
		assignmentNodeTargetPositionTreeIdx = -1;
		assignmentNodeReleaseSpeedTreeIdx = -1;
		assignmentNodeDummyCommentTreeIdx = -1;
		workingBlockingNodeFlag =  defaultBlockingNodeFlag;
		workingCheckDeviceIdFlag = defaultCheckDeviceIdFlag;
		workingDoHomingBeforeReleaseFlag = defaultDoHomingBeforeReleaseFlag;
		variableInParameterNodeUsed = false;
		statusDeviceNotReadyCounter = 0;

		
		// The first load fills the working fields and flags, so the overview can be drawn before
		// the view is ever opened.
		loadNodeConfiguration();
		updateOverviewPage(nodeConfigured, workingBlockingNodeFlag, workingDoHomingBeforeReleaseFlag, workingCheckDeviceIdFlag);
	
		// Falls back to the default title when no name is stored.
		nodeTitle = getUsedProgramName();
		nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getTextNodeTitle().setText(nodeTitle);
		// A new node with no children gets the help comment here, and this call also locks the
		// child sequence against user edits.
		addInitDummyCommentNode();
		initSavedNodeData();
	}

	/**
	 * Shows the warning card unless the installation has a non-zero scheme with bit 0x400000 set
	 * and the tool I/O is assigned to this node's installation; only then are the settings
	 * reloaded, the overview shown, the timer started and the listeners added.
	 */
	public void openView() {
		
		// Children may have been added, removed or moved while the view was closed, so the stored
		// indices are refreshed first.
		syncAlreadyExistChildNodes();

		int installationScheme = getInstallationScheme();
		// A scheme of 0 means no installation data is available (see getInstallationScheme), which
		// gets its own message below.
		if ((installationScheme != 0) && ((installationScheme & 0x400000) == 0x400000)) {

			XmlRpcDaemonData xmlRpcDaemonData = this.xmlRpcDaemonData;
			// Clears any pending command, so the first timer ticks only poll status and do not
			// resume a move left over from an earlier open.
			XmlRpcDaemonData.setIoLinkOverModbusCommand(-1);

			// the Tool I/O has to be assigned to this URCap
			if (isToolIoSetupCorrect()) {
				loadNodeConfiguration();
				updateOverviewPage(nodeConfigured, workingBlockingNodeFlag, workingDoHomingBeforeReleaseFlag, workingCheckDeviceIdFlag);
				nodeTitle = getUsedProgramName();
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getTextNodeTitle().setText(nodeTitle);
				showOverviewPage();
				// Resetting the counter makes the first idle poll happen after a few ticks.
				// Listeners are added only on this path, so the warning pages leave the buttons
				// without handlers.
				multiplexerTimer = 0;
				startTimerTask();
				setActionListeners();
			}
			else {
				nodeView.getReleaseMainPanel().getZGuideZNodeWarningPanel().getLabelWarningText().setText("<html>Wrong Tool I/O settings: <br>Please assign control to Z_Gripper_C URCap on the Tool I/O installation tab.</html>");
				showWarningPage();
			}
		}
		else {
			// The warning card takes the overview's header text, so both pages carry the same
			// title.
			nodeView.getReleaseMainPanel().getZGuideZNodeWarningPanel().getHeaderLabel().setText(nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getHeaderLabel().getText());
			if (installationScheme == 0) {
				nodeView.getReleaseMainPanel().getZGuideZNodeWarningPanel().getLabelWarningText().setText("<html>Please perform the installation, the gripper is not yet configured.</html>");
			}
			else {
				nodeView.getReleaseMainPanel().getZGuideZNodeWarningPanel().getLabelWarningText().setText("<html>Wrong Gripper installation: <br>The current gripper installation does not allow to use this Program Node.<br>This node is available only for \"Tool I/O\" connected LWR with the selected \"GuideZ On-Robot\" option.</html>");
			}
			showWarningPage();
		}
	}

	/**
	 * Must pair with openView: the listeners added there are removed here, and the timer is
	 * cancelled.
	 */
	public void closeView() {
		stopTimeTask();
		removeActionListeners();
	}

	/**
	 * The help comment index is cleared when a parameter child exists, so a later
	 * removeDummyCommentNode does not remove a parameter node by mistake.
	 */
	private void syncAlreadyExistChildNodes() {
		ProgramModel programModel = programAPI.getProgramModel();
		rootTreeNode = programModel.getRootTreeNode(this);
		assignmentNodeTargetPositionTreeIdx = childNodeAlreadyExists("TargetPosition");
		assignmentNodeReleaseSpeedTreeIdx = childNodeAlreadyExists("ReleaseSpeed");
		if ((assignmentNodeReleaseSpeedTreeIdx >= 0) || (assignmentNodeTargetPositionTreeIdx >= 0)) {
			assignmentNodeDummyCommentTreeIdx = -1;
		}
	}
	
	/**
	 * Locks or unlocks the child sequence of this node, so the user can or cannot change it.
	 */
	private void lockChildSequence(boolean lock) {
		rootTreeNode.setChildSequenceLocked(lock);
	}

	public String getTitle() {
		 return nodeTitle;
	}
	
	/**
	 * The non-short-circuit & always evaluates isToolIoSetupCorrect, even when the node is not
	 * configured.
	 */
	public boolean isDefined() {
		return nodeConfigured & isToolIoSetupCorrect();
	}

	/**
	 * Writes nothing when no configuration can be read from the data model. Otherwise the node
	 * body first assigns the default script variables, then lets the child parameter nodes
	 * overwrite them, then normalizes, checks the device and issues the move.
	 */
	public void generateScript(ScriptWriter writer) {


		// Reads the options and the stored configuration into the saved fields, so the script
		// reflects the data model and not unsaved view edits.
		boolean nodeDataLoaded = loadSavedNodeData();

		if (nodeDataLoaded) {
			// mandatory parameters
			String Z_nIOLinkDeviceID = String.valueOf(savedDeviceId);
			String Z_nTargetVelocity = String.valueOf(savedDriveVelocity);
			String Z_nTargetPosition = String.valueOf(savedTargetPosition);
			// Position limits come from the installation for the stored device id, in 1/100 mm
			// like the target position.
			String Z_nMinBasePosition = String.valueOf(getInstallation().getInstallationViewController().getMinBasePosition(savedDeviceId));
			String Z_nMaxWorkPosition = String.valueOf(getInstallation().getInstallationViewController().getMaxWorkPosition(savedDeviceId));
			String Z_nTargetForce = String.valueOf(savedGripForce);

			String Z_nWorkingWorkpiecePosition = String.valueOf(savedWorkpiecePosition);
			String Z_nWorkingWorkpiecePositionTolerance = String.valueOf(savedWorkpiecePositionTolerance);

			// With a saved target of 1250 this writes "Z_nTargetPosition = 1250", which is 12.5
			// mm.
			writer.appendLine("    Z_nTargetPosition = " + Z_nTargetPosition);
			writer.appendLine("    Z_nTargetVelocity = " + Z_nTargetVelocity);
			writer.appendLine("    Z_nMinBasePosition = " + Z_nMinBasePosition);

			// The device modes are written as quoted script strings, so the installation's byte
			// value appears as its decimal text.
			writer.appendLine("    Z_sDeviceModeOutsideGripping = \"" + getInstallation().getInstallationViewController().getDeviceModeOutsideGrippingRelease(savedDeviceId) + "\"");
			writer.appendLine("    Z_sDeviceModeInsideGripping = \"" + getInstallation().getInstallationViewController().getDeviceModeInsideGrippingRelease(savedDeviceId) + "\"");
					
			writer.appendLine("    Z_nTargetForce = " + Z_nTargetForce);
			// The workpiece position is written as an expression 10 units above the minimum base
			// position, not as the saved workpiece position.
			writer.appendLine("    Z_nWorkpiecePosition = " + Z_nMinBasePosition + " + 10");
			// The position tolerance is written as the fixed value 25, not the saved tolerance.
			writer.appendLine("    Z_nPositionTolerance = 25");
			writer.appendLine("    Z_nMaxWorkPosition = " + Z_nMaxWorkPosition);
			// Together with the next line, workpiece checking is turned off for the release move
			// whatever the stored configuration holds.
			writer.appendLine("    Z_nUseWorkpiecePosition = False");

			writer.appendLine("    Z_nWorkingCheckWorkpiecePosition = False");
			// The saved blocking option decides whether the script marks the move as blocking.
			if (savedBlockingNodeFlag) {
				writer.appendLine("    Z_nBlockingNode = True");
			}
			else {
				writer.appendLine("    Z_nBlockingNode = False");
			}
			
			// child parameter nodes may override the values above
			writer.writeChildren();

			// correct/normalize the parameter values
			writer.appendLine("    Z_nTargetPosition = floor(Z_nTargetPosition)");
			// Floor is applied after the child nodes, so a fractional value assigned by a
			// parameter node, such as 12.7, becomes 12 before it is range-checked.
			writer.appendLine("    Z_nTargetVelocity =  floor(Z_nTargetVelocity)");

			//init the old IO-Link deviceId
			writer.appendLine("    Z_ReleaseNode_iolDeviceId = 0");

			// wake up communication interface
			writer.appendLine("    Z_gripperCheckConnection(False)");
			// The connection check is called four times without and once with its flag set, in
			// that order, before the ready check.
			writer.appendLine("    Z_gripperCheckConnection(False)");
			writer.appendLine("    Z_gripperCheckConnection(False)");
			writer.appendLine("    Z_gripperCheckConnection(False)");
			writer.appendLine("    Z_gripperCheckConnection(True)");
			// blocking check that the gripper is ready to operate
			writer.appendLine("    Z_ReleaseNode_iolDeviceId = Z_gripperCheckForReady(Z_nTargetForce, Z_nTargetVelocity, Z_nMaxWorkPosition, Z_nWorkpiecePosition, Z_nPositionTolerance, Z_nMinBasePosition, Z_sDeviceModeOutsideGripping)");
			
			// The device id check is written only when the saved option is set and uses the saved
			// device id, for example "Z_checkDeviceId(131334, ...)".
			if (savedCheckDeviceIdFlag) {
				writer.appendLine("    Z_checkDeviceId(" + Z_nIOLinkDeviceID + ", \"Z_Release\")");
			}
			// Homing before the release turns the motor off and then homes between the minimum
			// base and maximum work positions.
			if (savedDoHomingBeforeReleaseFlag) {
				writer.appendLine("    Z_gripperSetMotorOnCommand(False)");
				writer.appendLine("    Z_homingCommand(Z_nMinBasePosition, Z_nMaxWorkPosition)");
			}
			
			// stop script, if parameter are out of range, so that first fixing is needed, before script can work
			writer.appendLine("    Z_checkInRangePosition(Z_ReleaseNode_iolDeviceId, Z_nTargetPosition, \"Z_Release\", \"Target Position\")");
			// The range checks use the device id returned by the ready check and run after the
			// child parameter values have been applied and floored.
			writer.appendLine("    Z_checkInRangeForceVelocity(Z_ReleaseNode_iolDeviceId, Z_nTargetVelocity, \"Z_Release\", \"Release Speed\")");

			// The move call is wrapped in two log messages, so the robot log shows where the
			// release starts and ends.
			writer.appendLine("    textmsg(\"Release command start\")");
			writer.appendLine("    Z_moveCommand(\"Z_Release\", Z_nTargetForce, Z_nTargetPosition, Z_nWorkpiecePosition, Z_nPositionTolerance, Z_nMinBasePosition, Z_ReleaseNode_iolDeviceId, Z_nWorkingCheckWorkpiecePosition, Z_sDeviceModeOutsideGripping, Z_sDeviceModeInsideGripping, Z_nTargetVelocity, Z_nMaxWorkPosition, Z_nUseWorkpiecePosition)");
			writer.appendLine("    textmsg(\"Release command end\")");
		}
	}
	
	/**
	 * Looks up the installation node on each call, so the latest installation settings are always
	 * used.
	 */
	public ZimmerInstallationNodeContribution getInstallation() {
		return (ZimmerInstallationNodeContribution) programAPI.getInstallationNode(ZimmerInstallationNodeContribution.class);
	}

	/**
	 * Records the rename as an undoable change and writes it to the data model, so the title
	 * survives reloading the program.
	 */
	public void changeNodeName(String in){
		UndoRedoManager undoRedoManager = programAPI.getUndoRedoManager();

		undoRedoManager.recordChanges(new UndoableChanges() {
			@Override
			public void executeChanges() {
				nodeTitle = in;
				dataModelHandler.setProgramName(nodeTitle);
			}
		});        
	}

	/**
	 * Returns the stored name when one is set and can be read, else "Z_Release"; a read error also
	 * falls back to the default.
	 */
	private String getUsedProgramName () {

		String programName = "";

		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isProgramNameSet();
		// The first call only checks presence, and the second reads the value, so a missing name
		// never reaches getStringReturn.
		if (dataModelHandlerResponse.getBoolReturn()) {
			dataModelHandlerResponse = dataModelHandler.getProgramName();
			if (dataModelHandlerResponse.getError() == false) {
				programName = dataModelHandlerResponse.getStringReturn();
			}
			else {
				programName = "Z_Release";
			}
		}
		else {
			programName = "Z_Release";
		}
		return programName;
	}

	/**
	 * Safe to call before openView, because uiTimer stays null until startTimerTask.
	 */
	public void stopTimeTask() {
		pauseTimer = true;
		if (uiTimer != null)
			uiTimer.cancel();
	}

	// polls the gripper every 50 ms until the view is closed
	private void startTimerTask() {
		// A fresh timer is created for each open, because a cancelled java.util.Timer cannot take
		// new tasks.
		pauseTimer = false;
		boolean[] firstRunFlag = {true, true,true};
		// A daemon timer does not keep the JVM alive. stopTimeTask cancels it.
		uiTimer = new Timer(true);
		// First run right away, then every 50 ms. The timer thread does not touch Swing; each tick
		// posts a runnable to the event queue.
		uiTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Running on the event thread keeps the component updates and the shared fields on
				// one thread with the listeners.
				EventQueue.invokeLater(new Runnable() {
					
					@Override
					public void run()
					{	
						// A set flag means the view was closed; the else branch then cancels the
						// timer again from inside the tick.
						if (!pauseTimer) {
							XmlRpcDaemonData xmlRpcDaemonData = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
							// A pending command has priority over the idle poll; while it is
							// pending, the command runs on every 50 ms tick and multiplexerTimer
							// does not advance.
							if (XmlRpcDaemonData.getIoLinkOverModbusCommand() != -1)  {
								XmlRpcDaemonData xmlRpcDaemonData1 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
								// Until a device id is known, ticks only ask for the gripper type,
								// so commands are not dispatched for an unidentified device.
								if (XmlRpcDaemonData.getIoLinkOverModbusDeviceId() > 0) {
									XmlRpcDaemonData xmlRpcDaemonData2 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
									// Codes 20 and 21 come from buttons or
									// doReleaseMoveToPosition, 26 and 27 from releasing the
									// increment and decrement buttons, and 30 and 31 follow 26 and
									// 27 once their process data has been accepted.
									switch (XmlRpcDaemonData.getIoLinkOverModbusCommand()) {
									case -1:
										getGripperStatus();
										break;
									case 20: // move to max
										processGripperMoveTo(20);
										break;
									case 21: // move to min
										processGripperMoveTo(21);
										break;
									// Sends the process data with control word 1 and the inside
									// mode; on success the command becomes 30, so the next ticks
									// wait for the motion to end. On failure the command stays 26
									// and is retried on the next tick.
									case 26:
										if (setNewProcessData(1, deviceModeInsideGripping, 
												workingGripForce, workingDriveVelocity, workingBasePosition, workingShiftPosition, workingTeachPosition, workingWorkPosition, workingPositionTolerance) == true) {
											XmlRpcDaemonData xmlRpcDaemonData3 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
											XmlRpcDaemonData.setIoLinkOverModbusCommand(30);
										}
										break;
									// Same as 26 with the outside mode; on success the command
									// becomes 31.
									case 27:
										if (setNewProcessData(1, deviceModeOutsideGripping, 
												workingGripForce, workingDriveVelocity, workingBasePosition, workingShiftPosition, workingTeachPosition, workingWorkPosition, workingPositionTolerance) == true) {
											XmlRpcDaemonData xmlRpcDaemonData3 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
											XmlRpcDaemonData.setIoLinkOverModbusCommand(31);
										}
										break;
									case 30:
										processGripperWaitForMotionEnd(30);
										break;
									case 31:
										processGripperWaitForMotionEnd(31);
										break;
									default:
										break;
									}
								}
								else {
									// Called until getGripperType stores a positive device id.
									getGripperType();
								}
								// write to GUI
								nodeView.getCommandPanel().getLabelJawPositionValue().setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(XmlRpcDaemonData.getIoLinkOverModbusJawPosition()/100.0));
								// The progress bar takes whole millimetres: a jaw position of 1575
								// shows 15.75 in the label and 15 on the bar.
								nodeView.getCommandPanel().getProgressBarJawPosition().setValue(XmlRpcDaemonData.getIoLinkOverModbusJawPosition()/100);
							} else {
								// Idle path: runs the status poll and the button and error updates
								// only on every sixth tick.
								if (multiplexerTimer >= 5) {
									XmlRpcDaemonData xmlRpcDaemonData1 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
									// Uses the full status read once the device is identified,
									// otherwise only the type read.
									if (XmlRpcDaemonData.getIoLinkOverModbusDeviceId() > 0) {
										getGripperStatus();
									}
									else {
										getGripperType();
									}
									// Reset before the UI work, so the next poll comes six ticks
									// later even if an update below fails.
									multiplexerTimer = 0;
									// manual control only when the device allows it
									XmlRpcDaemonData xmlRpcDaemonData2 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
									// getGripperStatus stores 0 before each request, so a failed
									// read also disables both buttons until a poll returns the
									// value 13.
									if (XmlRpcDaemonData.getDeviceManualControlAllowed() != 13){
										nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getButtonGoToPosition().setEnabled(false);
										nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getButtonEditConfiguration().setEnabled(false);
									}
									else {
										nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getButtonEditConfiguration().setEnabled(true);
										// Go-to-position needs both a stored configuration and
										// numeric parameters, since it reads its target from the
										// overview label.
										if (nodeConfigured) {
											if (variableInParameterNodeUsed) {
												nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getButtonGoToPosition().setEnabled(false);
											}
											else {
												nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getButtonGoToPosition().setEnabled(true);
											}
										}
										else {
											nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getButtonGoToPosition().setEnabled(false);
										}
									}
									// check error condition
									XmlRpcDaemonData xmlRpcDaemonData3 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
									// Only the bits in mask 0x8003 are looked at; the status
									// counts as good when the two low bits are set and bit 0x8000
									// is clear.
									if ((XmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x8003) == 3) {
										nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getHeaderLabel().setForeground(Color.BLACK);	
										statusDeviceNotReadyCounter = 0;
									}
									else {
										// A single bad poll does nothing visible; only a run of
										// them reaches the limit and turns the header red.
										statusDeviceNotReadyCounter++;
										// At the limit the buttons are disabled and the overview
										// is forced; showOverviewPage does nothing while the
										// overview is already active, so this does not reload on
										// every poll.
										if (statusDeviceNotReadyCounter >= ProgramNode.maxStatusDeviceNotReadyCounter) {
											statusDeviceNotReadyCounter = ProgramNode.maxStatusDeviceNotReadyCounter;
											nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getHeaderLabel().setForeground(Color.RED);
											nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getButtonGoToPosition().setEnabled(false);
											nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getButtonEditConfiguration().setEnabled(false);
											// Switching back from another card also reloads the
											// configuration through showOverviewPage.
											showOverviewPage();
										}
									}
									
									// ask for the onsite device details, this may vary between configured parameters
									if (nodeConfigured == false) {
										XmlRpcDaemonData xmlRpcDaemonData4 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
										// Until the node is configured, the view follows the
										// attached gripper: a new device id with a positive drive
										// velocity re-reads ranges, process data and options for
										// it.
										if (XmlRpcDaemonData.getIoLinkOverModbusDeviceId() != workingIoLinkDeviceId) {
											XmlRpcDaemonData xmlRpcDaemonData5 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
											// A drive velocity of 0 means the status has not been
											// read yet, so the device id alone is not enough to
											// take its values over.
											if (XmlRpcDaemonData.getIoLinkOverModbusDriveVelocity() > 0) {
												XmlRpcDaemonData xmlRpcDaemonData6 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
												workingIoLinkDeviceId = XmlRpcDaemonData.getIoLinkOverModbusDeviceId();
												// Order matters: the working parameters come first,
												// then the detail panel options for the new id, and
												// then the overview is redrawn with them.
												setupGUIComponentsAndWorkingParams(workingIoLinkDeviceId);
												setupDetailConfigurationPanelView(workingIoLinkDeviceId);
												updateOverviewPage(nodeConfigured, workingBlockingNodeFlag, workingDoHomingBeforeReleaseFlag, workingCheckDeviceIdFlag);
											}
										}
									}

									// write to GUI
									if (activeCardPageIndex == 3) {
										// The overview has its own jaw position label; the command
										// panel label and bar are updated only while another card
										// is shown.
										nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelJawPositionValue().setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(XmlRpcDaemonData.getIoLinkOverModbusJawPosition()/100.0));
									}
									else if (activeCardPageIndex == 7) {
										// On the detail configuration card, the diagnosis fields
										// are refreshed instead of the jaw position.
										XmlRpcDaemonData xmlRpcDaemonData4 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
										setParsedIolScmGripperDiagnosis(XmlRpcDaemonData.getIoLinkOverModbusDiagnosis());
									}
									else {
										// Covers the command panel and the warning card.
										nodeView.getCommandPanel().getLabelJawPositionValue().setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(XmlRpcDaemonData.getIoLinkOverModbusJawPosition()/100.0));
										nodeView.getCommandPanel().getProgressBarJawPosition().setValue(XmlRpcDaemonData.getIoLinkOverModbusJawPosition()/100);
									}
								}
								else {
									// Counts up to 5 between idle polls.
									multiplexerTimer++;
								}
							}
						} else {
							System.out.println(">WS ReleaseProgramNodeContribution stoppe Timer");
							// cancel() stops this TimerTask and uiTimer.cancel() stops the timer;
							// purge() then drops the cancelled task from the timer's queue.
							cancel();
							uiTimer.cancel();
							uiTimer.purge();
							System.out.println(">WS ReleaseProgramNodeContribution Timer stopped");

						}
				    }
				});
			}
		}, 0, 50);
	}
	
	// sends all process data to the gripper
	private boolean setNewProcessData(int controlWord, byte deviceMode, byte gripForce, byte driveVelocity,
			int basePos, int shiftPos, int teachPos, int workPos, int posTolerance) {
		// Returns true only when the daemon reports success ("1"); the reported actual position
		// then becomes the jaw position. A failed reply returns false and leaves the jaw position
		// alone, while any exception, such as a null reply or a missing key, sets the jaw position
		// to -1.
		InstallationViewController installationViewController = getInstallation().getInstallationViewController();
		String daemonCommandString = "iolScm_setNewProcessData";
		boolean successFlag = false;
		
		// The arguments are passed in the order the daemon command takes them: control word,
		// device mode, force, velocity, then base, shift, teach and work position, then tolerance.
		JSONObject response = installationViewController.zimmerSerialDaemonIolSendCommand(
				daemonCommandString, 1,
				controlWord, deviceMode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, posTolerance);	
		
		JSONObject responseData = null;
		try {
			String responseSuccess = (String) response.get("ResponseSuccess");
			// equals is called on the reply value, so a reply without "ResponseSuccess" throws and
			// goes to the catch.
			if (responseSuccess.equals("1")) {
				responseData = (JSONObject) response.get("IolData");
				// json-simple returns whole numbers as Long, so the value is cast to Long and
				// narrowed to int.
				int dataNumberInt = ((Long) responseData.get("ActualPosition")).intValue();
				XmlRpcDaemonData xmlRpcDaemonData = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				XmlRpcDaemonData.setIoLinkOverModbusJawPosition( dataNumberInt );
				successFlag = true;
			}
		}
		catch (Exception ee) {
			System.out.println("Exception in Z_Release Node, setNewProcessData() : "+ee.toString());
			XmlRpcDaemonData xmlRpcDaemonData = this.xmlRpcDaemonData;
			// -1 marks the jaw position as unknown; the GUI shows it as -0.01 mm.
			XmlRpcDaemonData.setIoLinkOverModbusJawPosition(-1);
		}
		
		return successFlag;
	}
	
	// sends the move to max (direction 20) or move to min command
	private boolean doGripperMoveTo(int direction) {
		// Direction 20 opens towards the maximum with control word 512 and the inside mode; any
		// other value moves towards the minimum with control word 256 and the outside mode. On
		// success it clears the pending command, which ends processGripperMoveTo.
		InstallationViewController installationViewController = getInstallation().getInstallationViewController();
		String daemonCommandString = "";
		boolean successFlag = false;		
		int controlWord;
		byte deviceMode;

		// Only the exact value 20 selects the maximum, so callers pass 20 or 21.
		if (direction == 20) {
			daemonCommandString = "iolScm_doGripperMoveToMax";
			controlWord = 512;
			deviceMode = deviceModeInsideGripping;
		}
		else {
			daemonCommandString = "iolScm_doGripperMoveToMin";
			controlWord = 256;
			deviceMode = deviceModeOutsideGripping;
		}
		
		
		// The current working positions, force, velocity and tolerance go along with the move
		// command.
		JSONObject response = installationViewController.zimmerSerialDaemonIolSendCommand(
				daemonCommandString, 1,
				controlWord, deviceMode, workingGripForce, workingDriveVelocity, workingBasePosition, workingShiftPosition, workingTeachPosition, workingWorkPosition, workingPositionTolerance);	
		
		JSONObject responseData = null;
		try {
			String responseSuccess = (String) response.get("ResponseSuccess");
			if (responseSuccess.equals("1")) {
				responseData = (JSONObject) response.get("IolData");
				int dataNumberInt = ((Long) responseData.get("ActualPosition")).intValue();
				XmlRpcDaemonData xmlRpcDaemonData = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				XmlRpcDaemonData.setIoLinkOverModbusJawPosition( dataNumberInt );
				XmlRpcDaemonData xmlRpcDaemonData2 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				// Clearing the command here ends the move sequence; the next tick goes back to
				// idle polling.
				XmlRpcDaemonData.setIoLinkOverModbusCommand(-1);
				successFlag = true;
			}
		}
		catch (Exception ee) {
			System.out.println("Exception in Z_Release Node, getGripperStatus() : "+ee.toString());
			XmlRpcDaemonData xmlRpcDaemonData = this.xmlRpcDaemonData;
			// On any exception the jaw position becomes unknown (-1), and the command stays
			// pending, so state 30 retries the move on the next tick.
			XmlRpcDaemonData.setIoLinkOverModbusJawPosition(-1);
		}
		
		return successFlag;
	}
		
	// reads the current process data of the gripper into the shared daemon data
	private void getGripperStatus() {
		// Reads the full process data and stores each value in XmlRpcDaemonData, in the order the
		// reply is read; an exception part way through leaves the earlier values updated and the
		// later ones as they were.
		InstallationViewController installationViewController = getInstallation().getInstallationViewController();

		// The argument 1 is the same value passed to the other daemon calls in this node.
		JSONObject response = installationViewController.zimmerSerialDaemonIolGetGripperState(1);
		
		JSONObject responseData = null;
		XmlRpcDaemonData xmlRpcDaemonData = this.xmlRpcDaemonData;
		// Cleared before the request, so any failed read leaves manual control not allowed and the
		// timer disables the buttons.
		XmlRpcDaemonData.setDeviceManualControlAllowed((byte) 0);
		try {
			String responseSuccess = (String) response.get("ResponseSuccess");
			// A reply without success leaves all stored values unchanged except the cleared
			// manual-control flag.
			if (responseSuccess.equals("1")) {
				responseData = (JSONObject) response.get("IolData");
				int dataNumberInt = ((Long) responseData.get("ActualPosition")).intValue();
				XmlRpcDaemonData xmlRpcDaemonData1 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				XmlRpcDaemonData.setIoLinkOverModbusJawPosition( dataNumberInt );
				dataNumberInt = ((Long) responseData.get("StatusWord")).intValue();
				XmlRpcDaemonData xmlRpcDaemonData2 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				XmlRpcDaemonData.setIoLinkOverModbusStatusWord(dataNumberInt);
				dataNumberInt = ((Long) responseData.get("Diagnosis")).intValue();
				XmlRpcDaemonData xmlRpcDaemonData3 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				XmlRpcDaemonData.setIoLinkOverModbusDiagnosis(dataNumberInt);
				String dataTextString =  (String) responseData.get("ProductId");
				XmlRpcDaemonData xmlRpcDaemonData4 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				XmlRpcDaemonData.setIoLinkOverModbusProductId(dataTextString);
				dataNumberInt = ((Long) responseData.get("DeviceId")).intValue();
				XmlRpcDaemonData xmlRpcDaemonData5 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				XmlRpcDaemonData.setIoLinkOverModbusDeviceId(dataNumberInt);
				// Force and velocity keep only their low 8 bits.
				byte dataNumberByte = ((Long) responseData.get("GripForce")).byteValue();
				XmlRpcDaemonData xmlRpcDaemonData6 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				XmlRpcDaemonData.setIoLinkOverModbusGripForce(dataNumberByte);
				dataNumberByte = ((Long) responseData.get("DriveVelocity")).byteValue();
				XmlRpcDaemonData xmlRpcDaemonData7 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				XmlRpcDaemonData.setIoLinkOverModbusDriveVelocity(dataNumberByte);
				dataNumberInt = ((Long) responseData.get("PositionTolerance")).intValue();
				XmlRpcDaemonData xmlRpcDaemonData8 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				XmlRpcDaemonData.setIoLinkOverModbusPositionTolerance(dataNumberInt);
				dataNumberInt = ((Long) responseData.get("BasePosition")).intValue();
				XmlRpcDaemonData xmlRpcDaemonData9 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				XmlRpcDaemonData.setIoLinkOverModbusBasePosition(dataNumberInt);
				dataNumberInt = ((Long) responseData.get("ShiftPosition")).intValue();
				XmlRpcDaemonData xmlRpcDaemonData10 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				XmlRpcDaemonData.setIoLinkOverModbusShiftPosition(dataNumberInt);
				dataNumberInt = ((Long) responseData.get("TeachPosition")).intValue();
				XmlRpcDaemonData xmlRpcDaemonData11 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				XmlRpcDaemonData.setIoLinkOverModbusTeachPosition(dataNumberInt);
				dataNumberInt = ((Long) responseData.get("WorkPosition")).intValue();
				XmlRpcDaemonData xmlRpcDaemonData12 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				XmlRpcDaemonData.setIoLinkOverModbusWorkPosition(dataNumberInt);
				// Read last, so manual control is allowed only when every other field of the reply
				// has been parsed.
				dataNumberByte = ((Long) responseData.get("ManualControlAllowed")).byteValue();
				XmlRpcDaemonData xmlRpcDaemonData13 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				XmlRpcDaemonData.setDeviceManualControlAllowed(dataNumberByte);
			}
		}
		catch (Exception ee) {
			System.out.println("Exception in Z_Release Node, getGripperStatus() : "+ee.toString());
			XmlRpcDaemonData xmlRpcDaemonData1 = this.xmlRpcDaemonData;
			// Marks the jaw position unknown; the other values keep whatever the reply had set
			// before the exception.
			XmlRpcDaemonData.setIoLinkOverModbusJawPosition(-1);
		}
	}
	
	// reads product id and device id of the connected IO-Link device
	private void getGripperType() {
		// Lighter read used until a device id is known: only the product id and device id are
		// stored, and failures are only logged.
		InstallationViewController installationViewController = getInstallation().getInstallationViewController();

		JSONObject response = installationViewController.zimmerSerialDaemonIolGetGripperType(1);
		
		JSONObject responseData = null;
		try {
			String responseSuccess = (String) response.get("ResponseSuccess");
			// Both values are parsed before either is stored, so a partly broken reply stores
			// nothing.
			if (responseSuccess.equals("1")) {
				responseData = (JSONObject) response.get("IolData");
				String dataTextString =  (String) responseData.get("ProductId");
				int dataNumberInt = ((Long) responseData.get("DeviceId")).intValue();

				XmlRpcDaemonData xmlRpcDaemonData = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				XmlRpcDaemonData.setIoLinkOverModbusProductId(dataTextString);
				XmlRpcDaemonData xmlRpcDaemonData1 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				XmlRpcDaemonData.setIoLinkOverModbusDeviceId(dataNumberInt); 
			}
		}
		catch (Exception ee) {
			System.out.println("Exception in getGripperType(), : "+ee.toString());
		}
	}
	
	/**
	 * Registers all handlers for the command panel, the overview and the detail configuration
	 * panel. It adds new listeners on each call, so each call has to be matched by
	 * removeActionListeners, which closeView does.
	 */
	void setActionListeners() {
		
		// The max button fills in the device's maximum work position and starts a move to it
		// through command 20; the timer performs the move.
		nodeView.getCommandPanel().getButtonJawTargetPositionMax().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Positions are in 1/100 mm, so the field shows the value divided by 100, for
				// example 4000 as 40.0.
				workingWorkPosition = getInstallation().getInstallationViewController().getMaxWorkPosition(workingIoLinkDeviceId);
				nodeView.getCommandPanel().getTextJawTargetPositionValue().setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(workingWorkPosition/100.0));
				nodeView.getCommandPanel().getTextJawTargetPositionValue().setForeground(Sizes.colorParameterChanged);
				// Resetting the handshake makes processGripperMoveTo start from sending process
				// data.
				internalIOLinkHandshakeState = 0;
				XmlRpcDaemonData xmlRpcDaemonData = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				XmlRpcDaemonData.setIoLinkOverModbusCommand(20);
			}
		});
		
		nodeView.getCommandPanel().getButtonJawTargetPositionMin().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				workingBasePosition = getInstallation().getInstallationViewController().getMinBasePosition(workingIoLinkDeviceId);
				nodeView.getCommandPanel().getTextJawTargetPositionValue().setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(workingBasePosition/100.0));
				nodeView.getCommandPanel().getTextJawTargetPositionValue().setForeground(Sizes.colorParameterChanged);
				internalIOLinkHandshakeState = 0;
				XmlRpcDaemonData xmlRpcDaemonData = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				XmlRpcDaemonData.setIoLinkOverModbusCommand(21);
			}
		});
		
		// Press and release make a jog: pressing starts a move towards the maximum (20), and
		// releasing sends command 26, which resends process data and then waits for the motion to
		// end (30).
		nodeView.getCommandPanel().getButtonJawTargetPositionIncrement().addMouseListener(new MouseAdapter() {
			@Override 
			public void mouseReleased(MouseEvent e) {
						XmlRpcDaemonData xmlRpcDaemonData = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
						XmlRpcDaemonData.setIoLinkOverModbusCommand(26);
			}
			@Override
			public void mousePressed(MouseEvent e) {
				// While the button is held, the work position is the device maximum, so the jaws
				// keep moving until release or the limit.
				workingWorkPosition = getInstallation().getInstallationViewController().getMaxWorkPosition(workingIoLinkDeviceId);
				internalIOLinkHandshakeState = 0;
				XmlRpcDaemonData xmlRpcDaemonData = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				XmlRpcDaemonData.setIoLinkOverModbusCommand(20);
			}
		});
		
		// Mirror of the increment button: pressing moves towards the minimum (21), releasing sends
		// 27, which leads to command 31.
		nodeView.getCommandPanel().getButtonJawTargetPositionDecrement().addMouseListener(new MouseAdapter() {
			@Override 
			public void mouseReleased(MouseEvent e) {
						XmlRpcDaemonData xmlRpcDaemonData = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
						XmlRpcDaemonData.setIoLinkOverModbusCommand(27);
			}
			@Override
			public void mousePressed(MouseEvent e) {
				workingBasePosition = getInstallation().getInstallationViewController().getMinBasePosition(workingIoLinkDeviceId);
				internalIOLinkHandshakeState = 0;
				XmlRpcDaemonData xmlRpcDaemonData = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				XmlRpcDaemonData.setIoLinkOverModbusCommand(21);
			}
		});
		
		// These limits are a default; setupGUIComponentsAndWorkingParams replaces the speed and
		// position listeners with device-specific ranges.
		setMouseListenerForIntegerInput(nodeView.getCommandPanel().getTextReleaseSpeedValue(), 1, 100);
		setMouseListenerForDoubleInput(nodeView.getCommandPanel().getTextJawTargetPositionValue(), 1.0, 40.0); 
		// The node title field opens a text keyboard and renames the node on OK.
		setMouseListenerForTextInput(nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getTextNodeTitle()); 
		
		// Sets the speed to the device maximum and marks the field as changed; nothing is sent to
		// the gripper until the configuration is saved or a move is made.
		nodeView.getCommandPanel().getButtonJawTargetSpeedMax().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// For an unlisted device id the maximum is 1, the same as the minimum.
				workingDriveVelocity = getMaxReleaseSpeed(workingIoLinkDeviceId);
				nodeView.getCommandPanel().getTextReleaseSpeedValue().setText(Byte.toString(workingDriveVelocity));
				nodeView.getCommandPanel().getTextReleaseSpeedValue().setForeground(Sizes.colorParameterChanged);
			}
		});
		nodeView.getCommandPanel().getButtonJawTargetSpeedMin().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				workingDriveVelocity = getMinReleaseSpeed();
				nodeView.getCommandPanel().getTextReleaseSpeedValue().setText(Byte.toString(workingDriveVelocity));
				nodeView.getCommandPanel().getTextReleaseSpeedValue().setForeground(Sizes.colorParameterChanged);
			}
		});
		nodeView.getCommandPanel().getButtonJawTargetSpeedIncrement().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The sum is cast back to byte and then clamped: with step 5, 95 becomes 100 and
				// 98 becomes 103, clamped to 100; with step 1 on a four-step device, 4 becomes 5,
				// clamped to 4.
				workingDriveVelocity = (byte) (workingDriveVelocity + getReleaseSpeedStepWidth(workingIoLinkDeviceId));
				if (workingDriveVelocity > getMaxReleaseSpeed(workingIoLinkDeviceId)) {
					workingDriveVelocity = getMaxReleaseSpeed(workingIoLinkDeviceId);
				}
				nodeView.getCommandPanel().getTextReleaseSpeedValue().setText(Byte.toString(workingDriveVelocity));
				nodeView.getCommandPanel().getTextReleaseSpeedValue().setForeground(Sizes.colorParameterChanged);
			}
		});
		nodeView.getCommandPanel().getButtonJawTargetSpeedDecrement().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Clamped at the minimum of 1: 3 - 5 gives -2, which becomes 1.
				workingDriveVelocity = (byte) (workingDriveVelocity - getReleaseSpeedStepWidth(workingIoLinkDeviceId));
				if (workingDriveVelocity < getMinReleaseSpeed()) {
					workingDriveVelocity = getMinReleaseSpeed();
				}
				nodeView.getCommandPanel().getTextReleaseSpeedValue().setText(Byte.toString(workingDriveVelocity));
				nodeView.getCommandPanel().getTextReleaseSpeedValue().setForeground(Sizes.colorParameterChanged);
			}
		});
		
		// Saves first and then reloads, so the working fields and the overview show the data as
		// stored, including child parameter values.
		nodeView.getCommandPanel().getButtonSaveNodeParams().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				saveNodeConfiguration();
				loadNodeConfiguration();
				updateOverviewPage(nodeConfigured, workingBlockingNodeFlag, workingDoHomingBeforeReleaseFlag, workingCheckDeviceIdFlag);
				showOverviewPage();
			}
		});
		
		// The detailed configuration card reads the tree state and the working flags when it is
		// shown.
		nodeView.getCommandPanel().getButtonDetailedConfig().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showDetailedConfigPage();
			}
		});

		nodeView.getCommandPanel().getButtonExitConfig().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showOverviewPage();
			}
		});

		// Entering the command panel reloads the configuration and sets which controls are
		// editable by variable use.
		nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getButtonEditConfiguration().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showCommandPage();
			}
		});
		
		// Parses the overview label as millimetres and converts it to 1/100 mm: "12.5" becomes
		// 1250. The button is disabled while the label shows "VAR.", so this label holds a number
		// when clicked.
		nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getButtonGoToPosition().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int newPosition  = (int) Math.round(Double.parseDouble(nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelJawTargetPositionValue().getText()) * 100);
				doReleaseMoveToPosition(newPosition);
			}
		});

		// Leaving without saving reloads the options from the data model, which discards any
		// checkbox changes not yet saved.
		nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getButtonExitConfig().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				loadNodeConfiguration();
				updateOverviewPage(nodeConfigured, workingBlockingNodeFlag, workingDoHomingBeforeReleaseFlag, workingCheckDeviceIdFlag);
				showOverviewPage();
			}
		});
		
		nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getButtonSaveNodeParams().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The overview is redrawn from the working flags before they are written, and the
				// save button is then disabled until a checkbox changes again.
				updateOverviewPage(nodeConfigured, workingBlockingNodeFlag, workingDoHomingBeforeReleaseFlag, workingCheckDeviceIdFlag);
				saveOptionsToDatabase();
				nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getButtonSaveNodeParams().setEnabled(false);
			}
		});
		
		// Adding or removing a parameter child is applied at once and followed by a configuration
		// save, without waiting for the save button.
		nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckAddNodeBoxReleaseTargetPosition().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boolean selected = ((JCheckBox) e.getSource()).isSelected();
				// Both steps are recorded as undoable changes, and the save also pushes the
				// current field values into any remaining children.
				handleTeachPositionAssignmentNode(selected);
				saveNodeConfiguration();
			}
		});
		
		nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckAddNodeBoxReleaseSpeed().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boolean selected = ((JCheckBox) e.getSource()).isSelected();
				handleReleaseSpeedAssignmentNode(selected);
				saveNodeConfiguration();
			}
		});
		
		// The option checkboxes change only the working flags and enable the save button; the data
		// model is updated on save.
		nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckBoxWaitForReleaseComplete().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boolean selected = ((JCheckBox) e.getSource()).isSelected();
				workingBlockingNodeFlag = selected;
				nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getButtonSaveNodeParams().setEnabled(true);
			}
		});

		nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckBoxCorrectGripperType().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boolean selected = ((JCheckBox) e.getSource()).isSelected();
				workingCheckDeviceIdFlag = selected;
				nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getButtonSaveNodeParams().setEnabled(true);
			}
		});
		
		nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckBoxHomingBeforeRelease().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boolean selected = ((JCheckBox) e.getSource()).isSelected();
				workingDoHomingBeforeReleaseFlag = selected;
				nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getButtonSaveNodeParams().setEnabled(true);
			}
		});		
	}
	
	
	/**
	 * Writes the three options to the data model as one undoable change, using the current working
	 * flags.
	 */
	private void saveOptionsToDatabase() {

		UndoRedoManager undoRedoManager = programAPI.getUndoRedoManager();

		undoRedoManager.recordChanges(new UndoableChanges() {

			@Override
			public void executeChanges() {
				
				dataModelHandler.setGuideZOption("CheckDeviceId", workingCheckDeviceIdFlag);
				dataModelHandler.setGuideZOption("CompleteMovement", workingBlockingNodeFlag);
				dataModelHandler.setGuideZOption("HomingBeforeRelease", workingDoHomingBeforeReleaseFlag);
			}
		});
	}	
	
	/**
	 * Removes every action or mouse listener that setActionListeners registered on these
	 * components, including any the components had before. The text fields handled by the
	 * setMouseListenerFor methods clear their own listeners when those methods run again.
	 */
	void removeActionListeners() {
		ActionListener[] list = nodeView.getCommandPanel().getButtonJawTargetPositionMax().getActionListeners();
		for (int i = 0; i < list.length; i++) {
			nodeView.getCommandPanel().getButtonJawTargetPositionMax().removeActionListener(list[i]);
		}
		list = nodeView.getCommandPanel().getButtonJawTargetPositionMin().getActionListeners();
		for (int i = 0; i < list.length; i++) {
			nodeView.getCommandPanel().getButtonJawTargetPositionMin().removeActionListener(list[i]);
		}
		MouseListener[] mlList = nodeView.getCommandPanel().getButtonJawTargetPositionIncrement().getMouseListeners();
		for (int i = 0; i < mlList.length; i++) {
			nodeView.getCommandPanel().getButtonJawTargetPositionIncrement().removeMouseListener(mlList[i]);
		}
		mlList = nodeView.getCommandPanel().getButtonJawTargetPositionDecrement().getMouseListeners();
		for (int i = 0; i < mlList.length; i++) {
			nodeView.getCommandPanel().getButtonJawTargetPositionDecrement().removeMouseListener(mlList[i]);
		}
		mlList = nodeView.getCommandPanel().getTextReleaseSpeedValue().getMouseListeners();
		for (int i = 0; i < mlList.length; i++) {
			nodeView.getCommandPanel().getTextReleaseSpeedValue().removeMouseListener(mlList[i]);
		}
		list = nodeView.getCommandPanel().getButtonSaveNodeParams().getActionListeners();
		for (int i = 0; i < list.length; i++) {
			nodeView.getCommandPanel().getButtonSaveNodeParams().removeActionListener(list[i]);
		}
		list = nodeView.getCommandPanel().getButtonExitConfig().getActionListeners();
		for (int i = 0; i < list.length; i++) {
			nodeView.getCommandPanel().getButtonExitConfig().removeActionListener(list[i]);
		}
		list = nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getButtonEditConfiguration().getActionListeners();
		for (int i = 0; i < list.length; i++) {
			nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getButtonEditConfiguration().removeActionListener(list[i]);
		}
		list = nodeView.getCommandPanel().getButtonJawTargetSpeedMax().getActionListeners();
		for (int i = 0; i < list.length; i++) {
			nodeView.getCommandPanel().getButtonJawTargetSpeedMax().removeActionListener(list[i]);
		}
		list = nodeView.getCommandPanel().getButtonJawTargetSpeedMin().getActionListeners();
		for (int i = 0; i < list.length; i++) {
			nodeView.getCommandPanel().getButtonJawTargetSpeedMin().removeActionListener(list[i]);
		}
		list = nodeView.getCommandPanel().getButtonJawTargetSpeedIncrement().getActionListeners();
		for (int i = 0; i < list.length; i++) {
			nodeView.getCommandPanel().getButtonJawTargetSpeedIncrement().removeActionListener(list[i]);
		}
		list = nodeView.getCommandPanel().getButtonJawTargetSpeedDecrement().getActionListeners();
		for (int i = 0; i < list.length; i++) {
			nodeView.getCommandPanel().getButtonJawTargetSpeedDecrement().removeActionListener(list[i]);
		}
		list = nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getButtonGoToPosition().getActionListeners();
		for (int i = 0; i < list.length; i++) {
			nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getButtonGoToPosition().removeActionListener(list[i]);
		}
		list = nodeView.getCommandPanel().getButtonDetailedConfig().getActionListeners();
		for (int i = 0; i < list.length; i++) {
			nodeView.getCommandPanel().getButtonDetailedConfig().removeActionListener(list[i]);
		}
		list = nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getButtonExitConfig().getActionListeners();
		for (int i = 0; i < list.length; i++) {
			nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getButtonExitConfig().removeActionListener(list[i]);
		}
		list = nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getButtonSaveNodeParams().getActionListeners();
		for (int i = 0; i < list.length; i++) {
			nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getButtonSaveNodeParams().removeActionListener(list[i]);
		}
		
		list = nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckAddNodeBoxReleaseTargetPosition().getActionListeners();
		for (int i = 0; i < list.length; i++) {
			nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckAddNodeBoxReleaseTargetPosition().removeActionListener(list[i]);
		}
		list = nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckAddNodeBoxReleaseSpeed().getActionListeners();
		for (int i = 0; i < list.length; i++) {
			nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckAddNodeBoxReleaseSpeed().removeActionListener(list[i]);
		}
		list = nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckBoxWaitForReleaseComplete().getActionListeners();
		for (int i = 0; i < list.length; i++) {
			nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckBoxWaitForReleaseComplete().removeActionListener(list[i]);
		}
		list = nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckBoxCorrectGripperType().getActionListeners();
		for (int i = 0; i < list.length; i++) {
			nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckBoxCorrectGripperType().removeActionListener(list[i]);
		}
		list = nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckBoxHomingBeforeRelease().getActionListeners();
		for (int i = 0; i < list.length; i++) {
			nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckBoxHomingBeforeRelease().removeActionListener(list[i]);
		}
	}
	
	// sets up the work ranges (mm) on the jaw position components and takes over the device's process data
	void setupGUIComponentsAndWorkingParams(int deviceId) {
		
		// Limits come in 1/100 mm and are turned into millimetres for the input range: 4000
		// becomes 40.0.
		double maxWorkPosition = getInstallation().getInstallationViewController().getMaxWorkPosition(deviceId)/100.0;
		double minBasePosition = getInstallation().getInstallationViewController().getMinBasePosition(deviceId)/100.0;
		// The progress bar maximum is cast to whole millimetres, so 40.5 mm becomes 40.
		nodeView.getCommandPanel().getProgressBarJawPosition().setMaximum((int) maxWorkPosition);
		
		// Both move modes are taken from the installation for this device id and are later sent
		// with process data and move commands.
		deviceModeOutsideGripping = getInstallation().getInstallationViewController().getDeviceModeOutsideGrippingRelease(deviceId);
		deviceModeInsideGripping = getInstallation().getInstallationViewController().getDeviceModeInsideGrippingRelease(deviceId);
		
		// Replaces the position field listener, so the keypad accepts only values in the device's
		// millimetre range.
		setMouseListenerForDoubleInput(nodeView.getCommandPanel().getTextJawTargetPositionValue(), minBasePosition, maxWorkPosition);
		// The two groups of device ids get a 1 to 100 speed range in "%" or a 1 to 4 range in
		// "step"; any other id keeps the previous speed listener and unit label.
		switch (deviceId) {
		case 65538:
		case 131334:
		case 131586:
		case 132102:
		case 132358:
		case 132614:
			setMouseListenerForIntegerInput(nodeView.getCommandPanel().getTextReleaseSpeedValue(), 1, 100);
			nodeView.getCommandPanel().getLabelReleaseSpeedUnit().setText("%");
			break;
		case 131335:
		case 131591:
		case 131847:
		case 132103:
		case 132359:
			setMouseListenerForIntegerInput(nodeView.getCommandPanel().getTextReleaseSpeedValue(), 1, 4);
			nodeView.getCommandPanel().getLabelReleaseSpeedUnit().setText("step");
			break;
		default:
			break;
		}
		
		XmlRpcDaemonData xmlRpcDaemonData = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
		// The working process data is copied from the daemon data, which loadNodeConfiguration or
		// getGripperStatus filled just before.
		workingGripForce = XmlRpcDaemonData.getIoLinkOverModbusGripForce();
		XmlRpcDaemonData xmlRpcDaemonData1 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
		workingPositionTolerance = XmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
		XmlRpcDaemonData xmlRpcDaemonData2 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
		workingDriveVelocity = XmlRpcDaemonData.getIoLinkOverModbusDriveVelocity(); 
		XmlRpcDaemonData xmlRpcDaemonData3 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
		workingBasePosition = XmlRpcDaemonData.getIoLinkOverModbusBasePosition();
		XmlRpcDaemonData xmlRpcDaemonData4 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
		workingShiftPosition = XmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
		XmlRpcDaemonData xmlRpcDaemonData5 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
		workingTeachPosition = XmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
		XmlRpcDaemonData xmlRpcDaemonData6 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
		workingWorkPosition = XmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
		
		nodeView.getCommandPanel().getTextReleaseSpeedValue().setText(Byte.toString(workingDriveVelocity));
		// The target position field shows the base position, which loadNodeConfiguration fills
		// with the stored target.
		nodeView.getCommandPanel().getTextJawTargetPositionValue().setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(workingBasePosition/100.0));
		// The max label uses the truncated progress bar maximum, so 40.5 mm shows as "40mm".
		nodeView.getCommandPanel().getLabelMaxJawPosText().setText(nodeView.getCommandPanel().getProgressBarJawPosition().getMaximum()+"mm");
		// White marks the values as unchanged; edits switch the field to
		// Sizes.colorParameterChanged.
		nodeView.getCommandPanel().getTextReleaseSpeedValue().setForeground(Color.WHITE);
		nodeView.getCommandPanel().getTextJawTargetPositionValue().setForeground(Color.WHITE);
	}
	
	/**
	 * Replaces all mouse listeners of the field with one that opens a positive integer keypad
	 * limited to [min_value, max_value]. On OK it colours the field as changed or unchanged,
	 * writes the new text and also stores the value as workingDriveVelocity.
	 */
	public void setMouseListenerForIntegerInput(final JTextField text_field, int min_value, int max_value)
	{
    	// Removing first lets this be called again with new limits without stacking keypads on one
    	// click.
    	MouseListener[] mlList = text_field.getMouseListeners();
		for (int i = 0; i < mlList.length; i++) {
			text_field.removeMouseListener(mlList[i]);
		}
	    text_field.addMouseListener(new MouseAdapter() {

            final JTextField inner_text_field = text_field;
            final int inner_max = max_value;
            final int inner_min = min_value;
            
            @Override
            public void mouseClicked(MouseEvent e) {
                // Disabled fields show "VAR.", which would not parse as a number, so the keypad
                // opens only on enabled fields.
                if (inner_text_field.isEnabled()) 
                {
                    KeyboardNumberInput<Integer> keyboard = keyboardInputFactory.createPositiveIntegerKeypadInput();
                    InputValidator<Integer> validator = inputValidationFactory.createIntegerRangeValidator(inner_min, inner_max);
                    keyboard.setErrorValidator(validator);

                	// The keypad starts from the current text; parseUnsignedInt throws on text
                	// that is not a plain non-negative number.
                	keyboard.setInitialValue(Integer.parseUnsignedInt(inner_text_field.getText()));
                	keyboard.show(inner_text_field, new KeyboardInputCallback<Integer>() {
                        @Override
                        public void onOk(Integer value) {    
                        	
                        	// The old text is read again inside the callback, so the colour
                        	// compares against what the field held when OK was pressed.
                        	int init_val = Integer.parseUnsignedInt(inner_text_field.getText());
                            if (value != init_val) {
                            	inner_text_field.setForeground(Sizes.colorParameterChanged);
                            }
                            else {
                            	inner_text_field.setForeground(Color.WHITE);
                            }
                            inner_text_field.setText(Integer.toString(value));
                        	try {
                        		// byteValue keeps the low 8 bits, which is exact for the 1 to 100
                        		// and 1 to 4 ranges set by the validator.
                        		workingDriveVelocity = value.byteValue();
                        	} catch (Exception e) {
                                System.out.println("Parse Integer Value Exception: " + e);
                        	}
                        }
                    });
                }
            }
        });
	}
	
	/**
	 * Same pattern for millimetre values: the keypad is limited to [min_value, max_value], and OK
	 * writes the new text and moves the jaws to it right away.
	 */
	public void setMouseListenerForDoubleInput(final JTextField text_field, double min_value, double max_value)
	{
		MouseListener[] mlList = text_field.getMouseListeners();
		for (int i = 0; i < mlList.length; i++) {
			text_field.removeMouseListener(mlList[i]);
		}
		text_field.addMouseListener(new MouseAdapter() {

            final JTextField inner_text_field = text_field;
            final double inner_max = max_value;
            final double inner_min = min_value;
            
            @Override
            public void mouseClicked(MouseEvent e) {
                if (inner_text_field.isEnabled()) 
                {
                    KeyboardNumberInput<Double> keyboard = keyboardInputFactory.createPositiveDoubleKeypadInput();
                    InputValidator<Double> validator = inputValidationFactory.createDoubleRangeValidator(inner_min, inner_max);
                    keyboard.setErrorValidator(validator);
                    
                	// The field text is parsed as a double, so it must use a dot as decimal
                	// separator.
                	keyboard.setInitialValue(Double.parseDouble(inner_text_field.getText()));
                	keyboard.show(inner_text_field, new KeyboardInputCallback<Double>() {
                        @Override
                        public void onOk(Double value) {                   
                        	// The boxed value is unboxed, so the comparison is numeric: 12.5
                        	// against 12.50 counts as unchanged.
                        	double init_val = Double.parseDouble(inner_text_field.getText());
                            if (value != init_val) {
                            	inner_text_field.setForeground(Sizes.colorParameterChanged);
                            }
                            else {
                            	inner_text_field.setForeground(Color.WHITE);
                            }
                            // Double.toString writes the value with a dot, for example 12.5 as
                            // "12.5".
                            inner_text_field.setText(Double.toString(value));
                        	try {
                        		// Converts mm to 1/100 mm, rounded, so 12.5 becomes 1250.
                        		int newPosition  = (int) Math.round(value * 100);
                        		// The move is queued as command 20 or 21 for the timer, unless the
                        		// jaws are already within tolerance.
                        		doReleaseMoveToPosition(newPosition);
                        	} catch (Exception e) {
                                System.out.println("Parse Double Value Exception: " + e);
                        	}
                        }
                    });
                }
            }
        });
	}
	
	/**
	 * On OK the text is shown in the field and passed to changeNodeName, which records it as
	 * undoable and stores it.
	 */
	public void setMouseListenerForTextInput(final JTextField text_field)
	{
		MouseListener[] mlList = text_field.getMouseListeners();
		for (int i = 0; i < mlList.length; i++) {
			text_field.removeMouseListener(mlList[i]);
		}
		text_field.addMouseListener(new MouseAdapter() {
            final JTextField inner_text_field = text_field;
            
            @Override
            public void mouseClicked(MouseEvent e) {
                if (inner_text_field.isEnabled()) 
                {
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
            }

        });
	}
	
	/**
	 * Lower bound for all devices, used for clamping and for the child node limits.
	 */
	private byte getMinReleaseSpeed() {
		return 1;
	}
	
	/**
	 * Maximum speed by device id: 100 for the first group, 4 for the second, and 1 for any other
	 * id, which then leaves a 1 to 1 range.
	 */
	private byte getMaxReleaseSpeed(int deviceId) {
		byte maxReleaseSpeed = 1;
		
		switch (deviceId) {
		case 65538:
		case 131334:
		case 131586:
		case 132102:
		case 132358:
		case 132614:
			maxReleaseSpeed = 100;
			break;
		case 131335:
		case 131591:
		case 131847:
		case 132103:
		case 132359:
			maxReleaseSpeed = 4;
			break;
		default:
			break;
		}

		return maxReleaseSpeed;
	}
	
	/**
	 * Step size for the increment and decrement buttons: 5 for the percentage group, 1 otherwise.
	 */
	private byte getReleaseSpeedStepWidth(int deviceId) {
		byte stepWidth = 1;
		
		switch (deviceId) {
		case 65538:
		case 131334:
		case 131586:
		case 132102:
		case 132358:
		case 132614:
			stepWidth = 5;
			break;
		case 131335:
		case 131591:
		case 131847:
		case 132103:
		case 132359:
			stepWidth = 1;
			break;
		default:
			break;
		}

		return stepWidth;
	}
	
	/**
	 * Builds the release configuration as JSON and stores it as one undoable change, then pushes
	 * the field values into the parameter children. nodeConfigured is set true even when building
	 * or storing fails, and an error is only logged.
	 */
	private void saveNodeConfiguration() {
		UndoRedoManager undoRedoManager = programAPI.getUndoRedoManager();

		undoRedoManager.recordChanges(new UndoableChanges() {

			@Override
			public void executeChanges() {
				
				JSONObject nodeConfiguration = new JSONObject();
				JSONObject nodeConfigurationData = new JSONObject();
				try {
					// The device id is the one the working parameters were set up for, not
					// necessarily what the gripper reports now.
					int toSaveDeviceId = workingIoLinkDeviceId;
					XmlRpcDaemonData xmlRpcDaemonData = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
					// The daemon work position is only a fallback, used while the target comes
					// from a variable and the field shows "VAR.".
					int toSaveTargetPosition = XmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
					Variable nodeTargetPositionVariable = requestToGetChildNodeTargetPositionVariable();
					if (nodeTargetPositionVariable == null) {
						// Without a variable the field text in millimetres is stored in 1/100 mm,
						// rounded: "12.5" becomes 1250.
						toSaveTargetPosition =  (int) Math.round(Double.parseDouble(nodeView.getCommandPanel().getTextJawTargetPositionValue().getText()) * 100);
					}
					XmlRpcDaemonData xmlRpcDaemonData1 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
					// The speed follows the same rule: the field text when it holds a number, else
					// the daemon's drive velocity.
					int toSaveDriveVelocity = XmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
					Variable nodeReleaseSpeedVariable = requestToGetChildNodeReleaseSpeedVariable();
					if (nodeReleaseSpeedVariable == null) {
						// parseUnsignedInt throws on a non-numeric field; the catch below then
						// logs and nothing is stored.
						toSaveDriveVelocity =  Integer.parseUnsignedInt(nodeView.getCommandPanel().getTextReleaseSpeedValue().getText());
					}
					XmlRpcDaemonData xmlRpcDaemonData2 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
					String toSaveProductId = XmlRpcDaemonData.getIoLinkOverModbusProductId();
					int toSavePositionTolerance = workingPositionTolerance;
					// The workpiece position is saved from the working teach position.
					int toSaveWorkpiecePosition = workingTeachPosition;
					int toSaveGripForce = workingGripForce;

					nodeConfigurationData.put("DeviceId", toSaveDeviceId);
					nodeConfigurationData.put("ProductId", toSaveProductId);
					nodeConfigurationData.put("TargetPosition", toSaveTargetPosition);
					nodeConfigurationData.put("DriveVelocity", toSaveDriveVelocity);
					nodeConfigurationData.put("CheckWorkpiecePosition", false);
					nodeConfigurationData.put("WorkpiecePosition", toSaveWorkpiecePosition);
					nodeConfigurationData.put("WorkpiecePositionTolerance", toSavePositionTolerance);
					nodeConfigurationData.put("GripForce", toSaveGripForce );

					// The data sits under a single top-level key that both load methods read back.
					nodeConfiguration.put("GuidezOnRobotReleaseNodeConfig", nodeConfigurationData);
					
					DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.setReleaseNodeConfiguration(nodeConfiguration.toJSONString());
					// Called before the error check, so the children are updated even when the
					// data model reports an error.
					syncParameterNodesToSavedData();
	                
	                if (dataModelHandlerResponse.getError()) {
	                    System.out.println("Error in dataModelHandler.setReleaseNodeConfiguration(): "+ dataModelHandlerResponse.getErrorString());    
	                }
				} catch (Exception e) {
	                System.out.println("Exception in saveNodeParameters(), Exception: " + e);
				}
				nodeConfigured = true;
			}
		});
	}
	
	
	
	/**
	 * Reads the three options, falling back to the defaults, and then the stored configuration. A
	 * parsed configuration fills XmlRpcDaemonData and the working fields and marks the node
	 * configured; a parse failure is logged and leaves nodeConfigured as it was; a missing
	 * configuration clears it.
	 */
	private void loadNodeConfiguration() {
		
		// Each option is read only if present, so unset options take the defaults instead of
		// whatever getGuideZOption returns for a missing key.
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isSetGuideZOption("CheckDeviceId");
		if (dataModelHandlerResponse.getBoolReturn()) {
			dataModelHandlerResponse = dataModelHandler.getGuideZOption("CheckDeviceId");
			workingCheckDeviceIdFlag = dataModelHandlerResponse.getBoolReturn();	
		}
		else {
			workingCheckDeviceIdFlag = defaultCheckDeviceIdFlag;
		}
		dataModelHandlerResponse = dataModelHandler.isSetGuideZOption("CompleteMovement");
		if (dataModelHandlerResponse.getBoolReturn()) {
			dataModelHandlerResponse = dataModelHandler.getGuideZOption("CompleteMovement");
			workingBlockingNodeFlag = dataModelHandlerResponse.getBoolReturn();	
		}
		else {
			workingBlockingNodeFlag = defaultBlockingNodeFlag;
		}
		dataModelHandlerResponse = dataModelHandler.isSetGuideZOption("HomingBeforeRelease");
		if (dataModelHandlerResponse.getBoolReturn()) {
			dataModelHandlerResponse = dataModelHandler.getGuideZOption("HomingBeforeRelease");
			workingDoHomingBeforeReleaseFlag = dataModelHandlerResponse.getBoolReturn();	
		}
		else {
			workingDoHomingBeforeReleaseFlag = defaultDoHomingBeforeReleaseFlag;
		}
		
		dataModelHandlerResponse = dataModelHandler.isReleaseNodeConfigurationSet();
		if (dataModelHandlerResponse.getBoolReturn()) {
			dataModelHandlerResponse = dataModelHandler.getReleaseNodeConfiguration();
			String config = dataModelHandlerResponse.getStringReturn();
			
			try {
			// json-simple parses whole numbers as Long; a missing key gives null, whose cast is
			// fine but whose intValue call throws and lands in the catch.
			JSONParser parser = new JSONParser();
			JSONObject json = (JSONObject) parser.parse(config);

			JSONObject jsonRoot = (JSONObject) json.get("GuidezOnRobotReleaseNodeConfig");
			// The speed and force are narrowed to byte after parsing.
			int deviceId = ((Long) jsonRoot.get("DeviceId")).intValue();
			String productId =  (String) jsonRoot.get("ProductId");
			byte driveVelocity = ((Long) jsonRoot.get("DriveVelocity")).byteValue();
			int targetPosition = ((Long) jsonRoot.get("TargetPosition")).intValue();
			byte gripForce = ((Long) jsonRoot.get("GripForce")).byteValue();
			int workpiecePosition = ((Long) jsonRoot.get("WorkpiecePosition")).intValue();
			int workpiecePositionTolerance = ((Long) jsonRoot.get("WorkpiecePositionTolerance")).intValue();

			XmlRpcDaemonData xmlRpcDaemonData = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
			// The stored values are written to the daemon data first, because
			// setupGUIComponentsAndWorkingParams copies its working fields from there.
			XmlRpcDaemonData.setIoLinkOverModbusDeviceId(deviceId);
			XmlRpcDaemonData xmlRpcDaemonData1 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
			XmlRpcDaemonData.setIoLinkOverModbusProductId(productId);
			XmlRpcDaemonData xmlRpcDaemonData2 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
			XmlRpcDaemonData.setIoLinkOverModbusGripForce(gripForce);
			XmlRpcDaemonData xmlRpcDaemonData3 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
			XmlRpcDaemonData.setIoLinkOverModbusPositionTolerance(workpiecePositionTolerance);
			XmlRpcDaemonData xmlRpcDaemonData4 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
			XmlRpcDaemonData.setIoLinkOverModbusDriveVelocity (driveVelocity); 
			XmlRpcDaemonData xmlRpcDaemonData5 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
			// The saved target is used as the base position; shift, teach and work are all set to
			// the device's maximum work position.
			XmlRpcDaemonData.setIoLinkOverModbusBasePosition(targetPosition); 
			XmlRpcDaemonData xmlRpcDaemonData6 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
			XmlRpcDaemonData.setIoLinkOverModbusShiftPosition(getInstallation().getInstallationViewController().getMaxWorkPosition(deviceId));
			XmlRpcDaemonData xmlRpcDaemonData7 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
			XmlRpcDaemonData.setIoLinkOverModbusTeachPosition(getInstallation().getInstallationViewController().getMaxWorkPosition(deviceId)); 
			XmlRpcDaemonData xmlRpcDaemonData8 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
			XmlRpcDaemonData.setIoLinkOverModbusWorkPosition(getInstallation().getInstallationViewController().getMaxWorkPosition(deviceId));
			
			// Must precede the next call, which uses this id for limits, modes and speed range.
			workingIoLinkDeviceId = deviceId;
			
			setupGUIComponentsAndWorkingParams(workingIoLinkDeviceId);
			// Child parameter values come last, so a child's value wins over the stored
			// configuration in the fields and the daemon data.
			syncSavedDataToParameterNodes();
			// Reached only when every key parsed, so a broken configuration does not count as
			// configured.
			nodeConfigured = true;
			} catch (Exception e) {
	                System.out.println("Z_Release Node,loadNodeConfiguration(), error: "+e);
	        	}
		}
		else {
			// Children are still read, so a child's value can appear in the command panel even
			// before a configuration is stored.
			nodeConfigured = false;
			syncSavedDataToParameterNodes();
		}
	}
	
	/**
	 * Fills the saved fields from the data model for script generation and the overview and
	 * returns true only when the configuration parsed. With no configuration the saved values are
	 * reset to defaults; on a parse error the fields read before the failure keep their new
	 * values.
	 */
	private boolean loadSavedNodeData() {
		
		boolean dataLoaded = false;
		
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isSetGuideZOption("CheckDeviceId");
		if (dataModelHandlerResponse.getBoolReturn()) {
			dataModelHandlerResponse = dataModelHandler.getGuideZOption("CheckDeviceId");
			savedCheckDeviceIdFlag = dataModelHandlerResponse.getBoolReturn();	
		}
		else {
			savedCheckDeviceIdFlag = defaultCheckDeviceIdFlag;
		}
		dataModelHandlerResponse = dataModelHandler.isSetGuideZOption("CompleteMovement");
		if (dataModelHandlerResponse.getBoolReturn()) {
			dataModelHandlerResponse = dataModelHandler.getGuideZOption("CompleteMovement");
			savedBlockingNodeFlag = dataModelHandlerResponse.getBoolReturn();	
		}
		else {
			savedBlockingNodeFlag = defaultBlockingNodeFlag;
		}
		dataModelHandlerResponse = dataModelHandler.isSetGuideZOption("HomingBeforeRelease");
		if (dataModelHandlerResponse.getBoolReturn()) {
			dataModelHandlerResponse = dataModelHandler.getGuideZOption("HomingBeforeRelease");
			savedDoHomingBeforeReleaseFlag = dataModelHandlerResponse.getBoolReturn();	
		}
		else {
			savedDoHomingBeforeReleaseFlag = defaultDoHomingBeforeReleaseFlag;
		}
		
		// The options above are read whether or not a configuration exists, so script generation
		// can still see option changes.
		dataModelHandlerResponse = dataModelHandler.isReleaseNodeConfigurationSet();
		if (dataModelHandlerResponse.getBoolReturn()) {
			dataModelHandlerResponse = dataModelHandler.getReleaseNodeConfiguration();
			String config = dataModelHandlerResponse.getStringReturn();
			
			try {
			JSONParser parser = new JSONParser();
			JSONObject json = (JSONObject) parser.parse(config);

			JSONObject jsonRoot = (JSONObject) json.get("GuidezOnRobotReleaseNodeConfig");
			savedDeviceId = ((Long) jsonRoot.get("DeviceId")).intValue();
			savedProductId =  (String) jsonRoot.get("ProductId");
			savedDriveVelocity = ((Long) jsonRoot.get("DriveVelocity")).byteValue();
			savedTargetPosition = ((Long) jsonRoot.get("TargetPosition")).intValue();
			savedGripForce = ((Long) jsonRoot.get("GripForce")).byteValue();
			savedWorkpiecePosition = ((Long) jsonRoot.get("WorkpiecePosition")).intValue();
			savedWorkpiecePositionTolerance = ((Long) jsonRoot.get("WorkpiecePositionTolerance")).intValue();
			// Set only after the last key parsed.
			dataLoaded = true;
			} catch (Exception e) {
	                System.out.println("Z_Release Node,loadSavedNodeData(), error: "+e);
	        	}
		}
		else {
			// Clears the saved values, so a later overview does not show a configuration that has
			// since been removed.
			initSavedNodeData();
		}
		return dataLoaded;
	}
	
	
	/**
	 * Zero and empty values stand for "no configuration"; the three options go back to their
	 * defaults.
	 */
	private void initSavedNodeData() {
		savedDeviceId = 0;
		savedProductId = "";
		savedGripForce = 0;
		savedTargetPosition = 0;
		savedWorkpiecePosition = 0;
		savedCheckWorkpiecePosition = false;
		savedWorkpiecePositionTolerance = 0;
		
		savedDriveVelocity = 0;
		savedBlockingNodeFlag = defaultBlockingNodeFlag;
		savedCheckDeviceIdFlag = defaultCheckDeviceIdFlag;
		savedDoHomingBeforeReleaseFlag = defaultDoHomingBeforeReleaseFlag;
	}
	
	/**
	 * Pushes the command panel values into existing parameter children and refreshes their limits;
	 * absent children are left alone. Values of children that use a variable are kept, but their
	 * limits are still refreshed.
	 */
	private void syncParameterNodesToSavedData() {
		
		int nodeIndex = childNodeAlreadyExists("TargetPosition");
		// Index -1 means no child with this name.
		if (nodeIndex < 0) {
			// nothing to do
		}
		else {
			Variable nodeTargetPositionVariable = requestToGetChildNodeTargetPositionVariable();
			if (nodeTargetPositionVariable == null) {
				setChildNodeParameterValue(nodeView.getCommandPanel().getTextJawTargetPositionValue().getText(), nodeIndex);
			}

			// Target limits are passed in 1/100 mm as integers while the child holds millimetre
			// text, and the integer flag is false.
			setChildNodeParameterValueLimits(getInstallation().getInstallationViewController().getMinBasePosition(workingIoLinkDeviceId), 
					getInstallation().getInstallationViewController().getMaxWorkPosition(workingIoLinkDeviceId), nodeIndex, false);
			assignmentNodeTargetPositionTreeIdx = nodeIndex;
		}

		nodeIndex = childNodeAlreadyExists("ReleaseSpeed");
		if (nodeIndex < 0) {
			// nothing to do
		}
		else {
			Variable nodeReleaseSpeedVariable = requestToGetChildNodeReleaseSpeedVariable();
			if (nodeReleaseSpeedVariable == null) {
				setChildNodeParameterValue(nodeView.getCommandPanel().getTextReleaseSpeedValue().getText(), nodeIndex);
			}

			// Speed limits are the device's 1 to 100 or 1 to 4 range, with the integer flag true.
			setChildNodeParameterValueLimits(getMinReleaseSpeed(), getMaxReleaseSpeed(workingIoLinkDeviceId), nodeIndex, true);
			assignmentNodeReleaseSpeedTreeIdx = nodeIndex;
		}
	}
	
	/**
	 * Reads the parameter children into the command panel, the overview and XmlRpcDaemonData. A
	 * variable child shows "VAR." on a light blue background, while its value text still goes to
	 * the command field and the daemon data.
	 */
	private void syncSavedDataToParameterNodes() {
		
		String nodeTargetPosition = requestToGetChildNodeTargetPosition();
		Variable nodeTargetPositionVariable = requestToGetChildNodeTargetPositionVariable();
		int targetPosition = -1;
		// An empty string from the lookup means no target child exists.
		if (nodeTargetPosition != "") {
			// The child holds millimetres; "12.5" becomes 1250 for the daemon base position.
			targetPosition= (int) Math.round(Double.parseDouble(nodeTargetPosition) * 100);
			nodeView.getCommandPanel().getTextJawTargetPositionValue().setText(nodeTargetPosition);
			
			if (nodeTargetPositionVariable == null) {
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelJawTargetPositionValue().setText(nodeTargetPosition);
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getPanelJawTargetPositionValue().setBackground(Color.WHITE);
			}
			else {
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelJawTargetPositionValue().setText("VAR.");
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getPanelJawTargetPositionValue().setBackground(Sizes.urcapColorLightBlue);
			}
			XmlRpcDaemonData xmlRpcDaemonData = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
			// The child's target replaces the base position that loadNodeConfiguration took from
			// the stored configuration.
			XmlRpcDaemonData.setIoLinkOverModbusBasePosition(targetPosition);
		} 
		
		// release speed variable
		String nodeReleaseSpeed = requestToGetChildNodeReleaseSpeed();
		Variable nodeReleaseSpeedVariable = requestToGetChildNodeReleaseSpeedVariable();
		int releaseSpeed = -1;
		if (nodeReleaseSpeed != "") {
			// The speed text is rounded to a whole number: "50.4" becomes 50, which is then cast
			// to byte.
			releaseSpeed= (int)Math.round(Double.parseDouble(nodeReleaseSpeed));
			nodeView.getCommandPanel().getTextReleaseSpeedValue().setText(nodeReleaseSpeed);
			if (nodeReleaseSpeedVariable == null) {
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelReleaseSpeedValue().setText(nodeReleaseSpeed);
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getPanelReleaseSpeedValue().setBackground(Sizes.urcapColorWhite);
			}
			else {
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelReleaseSpeedValue().setText("VAR.");
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getPanelReleaseSpeedValue().setBackground(Sizes.urcapColorLightBlue);
			}
			XmlRpcDaemonData xmlRpcDaemonData = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
			XmlRpcDaemonData.setIoLinkOverModbusDriveVelocity((byte) releaseSpeed);
		}
	}
	
	/**
	 * The warning card has index 8 and is shown without reloading anything.
	 */
	private void showWarningPage() {
		JPanel contentViewPane = nodeView.getReleaseMainPanel().getZReleaseMainPanel();
        CardLayout cl = (CardLayout)(contentViewPane.getLayout());
        activeCardPageIndex = 8;
        cl.show(contentViewPane, ProgramNodeSelectionConstants.cardZReleaseWarningPanel);
	}
	
	/**
	 * Switching to the overview reloads the configuration and redraws it; calling it again while
	 * the overview is shown does nothing.
	 */
	private void showOverviewPage() {
		if (activeCardPageIndex != 3) {
			loadNodeConfiguration();
			updateOverviewPage(nodeConfigured, workingBlockingNodeFlag, workingDoHomingBeforeReleaseFlag, workingCheckDeviceIdFlag);
			JPanel contentViewPane = nodeView.getReleaseMainPanel().getZReleaseMainPanel();
	        CardLayout cl = (CardLayout)(contentViewPane.getLayout());
	        activeCardPageIndex = 3;
	        cl.show(contentViewPane, ProgramNodeSelectionConstants.cardZReleaseOverviewPanel);
		}
	}

	/**
	 * The command card reloads first, then sets which controls are enabled, so fields using a
	 * variable are disabled before the card appears.
	 */
	private void showCommandPage() {
		if (activeCardPageIndex != 4) {
			loadNodeConfiguration();
			updateOverviewPage(nodeConfigured, workingBlockingNodeFlag, workingDoHomingBeforeReleaseFlag, workingCheckDeviceIdFlag);
			updateCommandPanelView();
			JPanel contentViewPane = nodeView.getReleaseMainPanel().getZReleaseMainPanel();
	        CardLayout cl = (CardLayout)(contentViewPane.getLayout());
	        activeCardPageIndex = 4;
	        cl.show(contentViewPane, ProgramNodeSelectionConstants.cardZReleaseCommandPanel);
		}
	}

	/**
	 * The detail card refreshes checkboxes from the tree and working flags each time it is entered
	 * from another card.
	 */
	private void showDetailedConfigPage() {
		if (activeCardPageIndex != 7) {
			JPanel contentViewPane = nodeView.getReleaseMainPanel().getZReleaseMainPanel();
	        CardLayout cl = (CardLayout)(contentViewPane.getLayout());
	        updateDetailConfigurationPanelView();  
	        activeCardPageIndex = 7;
	        cl.show(contentViewPane, ProgramNodeSelectionConstants.cardZReleaseDetailedConfigPanel);
		}
	}
	
	/**
	 * Draws the overview values and option icons. A configured node shows child values or else the
	 * saved values; an unconfigured one shows child values or a warning icon. Any variable child
	 * shows "VAR." and disables go-to-position. The homing and device id icons follow the given
	 * options in both cases.
	 */
	private void updateOverviewPage(boolean configured, boolean optionBlockingNode, boolean optionHomingForRelease, boolean optionCheckDeviceId) {
		
		// Refreshes savedTargetPosition and savedDriveVelocity, which the configured branch falls
		// back on.
		loadSavedNodeData();
		
		// Callers pass nodeConfigured here, so this follows the state of the last load or save.
		if (configured) {
			nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelJawTargetPositionValue().setIcon(new ImageIcon());
			nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelReleaseSpeedValue().setIcon(new ImageIcon());
			
			nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelJawPositionValue().setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(XmlRpcDaemonData.getIoLinkOverModbusJawPosition()/100.0));
			String nodeTargetPosition = requestToGetChildNodeTargetPosition();
			// Reset before both children are checked, so either one using a variable sets it
			// again.
			variableInParameterNodeUsed = false;
			Variable nodeTargetPositionVariable = requestToGetChildNodeTargetPositionVariable();
			// A numeric child value takes precedence over the saved value.
			if (nodeTargetPositionVariable == null) {
				if (nodeTargetPosition != "") {
					nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelJawTargetPositionValue().setText(nodeTargetPosition);
				}
				else {
					// The saved value is in 1/100 mm: 1250 shows as 12.5.
					nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelJawTargetPositionValue().setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(savedTargetPosition/100.0));
				}
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getPanelJawTargetPositionValue().setBackground(Sizes.urcapColorWhite);
			}
			else {
				// A variable has no value at design time, so moving to it from the view is
				// blocked.
				variableInParameterNodeUsed = true;
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getButtonGoToPosition().setEnabled(false);
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getButtonGoToPosition().setBackground(Color.LIGHT_GRAY);
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelJawTargetPositionValue().setText("VAR.");
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getPanelJawTargetPositionValue().setBackground(Sizes.urcapColorLightBlue);
			}
			
			String nodeReleaseSpeed = requestToGetChildNodeReleaseSpeed();
			Variable nodeReleaseSpeedVariable = requestToGetChildNodeReleaseSpeedVariable();
			if (nodeReleaseSpeedVariable == null) {
				if (nodeReleaseSpeed != "") {
					nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelReleaseSpeedValue().setText(nodeReleaseSpeed);
				}
				else {
					nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelReleaseSpeedValue().setText(Byte.toString(savedDriveVelocity));
				}
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getPanelReleaseSpeedValue().setBackground(Sizes.urcapColorWhite);
			}
			else {
				variableInParameterNodeUsed = true;
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getButtonGoToPosition().setEnabled(false);
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getButtonGoToPosition().setBackground(Color.LIGHT_GRAY);
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelReleaseSpeedValue().setText("VAR.");
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getPanelReleaseSpeedValue().setBackground(Sizes.urcapColorLightBlue);
			}
			
			// Final enable state for go-to-position, after both children have been checked.
			if (variableInParameterNodeUsed) {
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getButtonGoToPosition().setEnabled(false);
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getButtonGoToPosition().setBackground(Color.LIGHT_GRAY);
			}
			else {
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getButtonGoToPosition().setEnabled(true);
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getButtonGoToPosition().setBackground(Sizes.urcapColorUrBlue);
			}
			
			// The blocking icon follows the option only in the configured branch; the unconfigured
			// branch always shows it unset.
			if (optionBlockingNode) {
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getOptionBlockingNode().setIcon(nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getIconOptionSet());
			}
			else {
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getOptionBlockingNode().setIcon(nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getIconOptionUnset());
			}
		}
		else {
			// An empty icon is the fallback if the warning image cannot be loaded.
			ImageIcon warningIcon = new ImageIcon();
			try {
				// Scales the warning image to 17 pixels high; width -1 keeps the aspect ratio.
				warningIcon = new ImageIcon( ImageIO.read(getClass().getResource(General.iconWarningSmall)) .getScaledInstance(-1, 17, -1));
			} catch (Exception e) {
				System.out.println(e.toString());
			}
			
			// Children can still hold values before the first save, and those are shown without
			// the warning icon.
			variableInParameterNodeUsed = false;
			String nodeTargetPosition = requestToGetChildNodeTargetPosition();
			if (nodeTargetPosition != "") {
				Variable nodeTargetPositionVariable = requestToGetChildNodeTargetPositionVariable();
				nodeView.getCommandPanel().getTextJawTargetPositionValue().setText(nodeTargetPosition);
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelJawTargetPositionValue().setIcon(new ImageIcon()); 
				if (nodeTargetPositionVariable == null) {
					nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelJawTargetPositionValue().setText(nodeTargetPosition);
					nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getPanelJawTargetPositionValue().setBackground(Sizes.urcapColorWhite);
				}
				else {
					variableInParameterNodeUsed = true;
					nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelJawTargetPositionValue().setText("VAR.");
					nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getPanelJawTargetPositionValue().setBackground(Sizes.urcapColorLightBlue);
				}
			}
			else {
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelReleaseSpeedValue().setIcon(new ImageIcon()); 
				// A missing target value shows the warning icon in place of text.
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelJawTargetPositionValue().setIcon(warningIcon); 
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelJawTargetPositionValue().setText("");
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getPanelJawTargetPositionValue().setBackground(Sizes.urcapColorWhite);
			}
			
			String nodeReleaseSpeed = requestToGetChildNodeReleaseSpeed();
			if (nodeReleaseSpeed != "") {
				Variable nodeReleaseSpeedVariable = requestToGetChildNodeReleaseSpeedVariable();
				if (nodeReleaseSpeedVariable == null) {
					nodeView.getCommandPanel().getTextReleaseSpeedValue().setText(nodeReleaseSpeed);
					nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelReleaseSpeedValue().setText(nodeReleaseSpeed);
					nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getPanelReleaseSpeedValue().setBackground(Sizes.urcapColorWhite);
				}
				else {
					variableInParameterNodeUsed = true;
					nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelReleaseSpeedValue().setText("VAR.");
					nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getPanelReleaseSpeedValue().setBackground(Sizes.urcapColorLightBlue);
				}
			}
			else {
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelReleaseSpeedValue().setText(""); 
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelReleaseSpeedValue().setIcon(warningIcon); 
				nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getPanelReleaseSpeedValue().setBackground(Sizes.urcapColorWhite);
			}

			// Go-to-position stays disabled until the node has been configured.
			nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getButtonGoToPosition().setEnabled(false);
			nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getButtonGoToPosition().setBackground(Color.LIGHT_GRAY);
			nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getOptionBlockingNode().setIcon(nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getIconOptionUnset());
		}
			
		// These icons are set in both branches.
		if (optionHomingForRelease) {
			nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getOptionHomingForRelease().setIcon(nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getIconOptionSet());
		}
		else {
			nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getOptionHomingForRelease().setIcon(nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getIconOptionUnset());
		}
		if (optionCheckDeviceId) {
			nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getOptionCheckDeviceId().setIcon(nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getIconOptionSet());
		}
		else {
			nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getOptionCheckDeviceId().setIcon(nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getIconOptionUnset());
		}
		
		// The overview copies the speed unit from the command panel, where
		// setupGUIComponentsAndWorkingParams sets "%" or "step".
		nodeView.getReleaseMainPanel().getZReleaseOverviewPanel().getLabelReleaseSpeedUnit().setText(nodeView.getCommandPanel().getLabelReleaseSpeedUnit().getText()); 
	}
	
	/**
	 * Enables the position and speed fields and their four buttons each when the matching child
	 * has no variable; a variable child disables them and shows "VAR.".
	 */
	private void updateCommandPanelView( ) {
		
		variableInParameterNodeUsed = false;
		Variable nodeTargetPositionVariable = requestToGetChildNodeTargetPositionVariable();
		// Disabling the field also stops the keypad listener, which checks isEnabled.
		if (nodeTargetPositionVariable != null) {
				// label variable
				nodeView.getCommandPanel().getTextJawTargetPositionValue().setEnabled(false);
				nodeView.getCommandPanel().getTextJawTargetPositionValue().setText("VAR.");
				nodeView.getCommandPanel().getTextJawTargetPositionValue().setBackground(Sizes.urcapColorLightBlue);
				
				// GUI disable
				nodeView.getCommandPanel().getButtonJawTargetPositionDecrement().setEnabled(false);
				nodeView.getCommandPanel().getButtonJawTargetPositionIncrement().setEnabled(false);
				nodeView.getCommandPanel().getButtonJawTargetPositionMin().setEnabled(false);
				nodeView.getCommandPanel().getButtonJawTargetPositionMax().setEnabled(false);
		}
		else {
			nodeView.getCommandPanel().getTextJawTargetPositionValue().setEnabled(true);
			nodeView.getCommandPanel().getTextJawTargetPositionValue().setBackground(Sizes.urcapColorUrBlue);
			
			// GUI enable
			nodeView.getCommandPanel().getButtonJawTargetPositionDecrement().setEnabled(true);
			nodeView.getCommandPanel().getButtonJawTargetPositionIncrement().setEnabled(true);
			nodeView.getCommandPanel().getButtonJawTargetPositionMin().setEnabled(true);
			nodeView.getCommandPanel().getButtonJawTargetPositionMax().setEnabled(true);
		}
		
		Variable nodeReleaseSpeedVariable = requestToGetChildNodeReleaseSpeedVariable();
		// Same handling for the speed controls.
		if (nodeReleaseSpeedVariable != null) {
				// label variable
				nodeView.getCommandPanel().getTextReleaseSpeedValue().setEnabled(false);
				nodeView.getCommandPanel().getTextReleaseSpeedValue().setText("VAR.");
				nodeView.getCommandPanel().getTextReleaseSpeedValue().setBackground(Sizes.urcapColorLightBlue);
				
				// GUI disable
				nodeView.getCommandPanel().getButtonJawTargetSpeedDecrement().setEnabled(false);
				nodeView.getCommandPanel().getButtonJawTargetSpeedIncrement().setEnabled(false);
				nodeView.getCommandPanel().getButtonJawTargetSpeedMin().setEnabled(false);
				nodeView.getCommandPanel().getButtonJawTargetSpeedMax().setEnabled(false);
		}
		else {
			nodeView.getCommandPanel().getTextReleaseSpeedValue().setEnabled(true);
			nodeView.getCommandPanel().getTextReleaseSpeedValue().setBackground(Sizes.urcapColorUrBlue);

			// GUI enable
			nodeView.getCommandPanel().getButtonJawTargetSpeedDecrement().setEnabled(true);
			nodeView.getCommandPanel().getButtonJawTargetSpeedIncrement().setEnabled(true);
			nodeView.getCommandPanel().getButtonJawTargetSpeedMin().setEnabled(true);
			nodeView.getCommandPanel().getButtonJawTargetSpeedMax().setEnabled(true);
		}
	}
	
	/*
	 * moves the jaws to the given position (1/100 mm), unless they are already within the tolerance
	 */
	private void doReleaseMoveToPosition(int newPosition) {
		// Reads the status first, so the jaw position and the tolerance are current before
		// deciding.
		getGripperStatus();		
		XmlRpcDaemonData xmlRpcDaemonData = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
		int currentPos = XmlRpcDaemonData.getIoLinkOverModbusJawPosition();
		XmlRpcDaemonData xmlRpcDaemonData1 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
		// The window is target ± tolerance: target 1250 with tolerance 25 gives 1225 to 1275.
		int targetPosMin = newPosition - XmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
		XmlRpcDaemonData xmlRpcDaemonData2 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
		int targetPosMax = newPosition + XmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
		XmlRpcDaemonData xmlRpcDaemonData3 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
		int basePos = XmlRpcDaemonData.getIoLinkOverModbusBasePosition();  
		XmlRpcDaemonData xmlRpcDaemonData4 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
		int shiftPos = XmlRpcDaemonData.getIoLinkOverModbusShiftPosition(); 
		XmlRpcDaemonData xmlRpcDaemonData5 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
		int teachPos = XmlRpcDaemonData.getIoLinkOverModbusTeachPosition(); 
		XmlRpcDaemonData xmlRpcDaemonData6 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
		int workPos = XmlRpcDaemonData.getIoLinkOverModbusWorkPosition();

		// Inside the window no command is set, so the jaws do not move.
		if ((currentPos <= targetPosMax) && (currentPos >= targetPosMin)) {
			// device is already within the position area
		}
		else if (targetPosMax < currentPos) {
			// Target below the current position: it becomes the base position and the move goes
			// towards the minimum (21). Example: jaws at 2000 and target 1250 are outside
			// 1225..1275, so base becomes 1250.
			basePos = newPosition;
			// Work must stay above base; if not, it is moved out to the device maximum.
			if (workPos <= basePos) {
				workPos = getInstallation().getInstallationViewController().getMaxWorkPosition(workingIoLinkDeviceId);
			}
			// Teach is set to work when it lies above work or above base, and shift is then
			// limited by teach and base the same way.
			if ((teachPos > workPos) || (teachPos > basePos)) {
				teachPos = workPos;
			}
			if ((shiftPos > teachPos) || (shiftPos > basePos)) {
				shiftPos = teachPos;
			}
			// The adjusted values become the working parameters that the timer sends with the
			// move.
			workingBasePosition = basePos;
			workingTeachPosition = teachPos;
			workingShiftPosition = shiftPos;
			workingWorkPosition = workPos;
			
			internalIOLinkHandshakeState = 0;
			XmlRpcDaemonData xmlRpcDaemonData7 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
			// The timer picks up the command on its next tick and starts the handshake from state
			// 0.
			XmlRpcDaemonData.setIoLinkOverModbusCommand(21);
		}
		else if (targetPosMin > currentPos) {
			// Target above the current position: it becomes the work position, and the move goes
			// towards the maximum (20).
			workPos = newPosition;
			// Base must stay below work; if not, it is moved in to the device minimum.
			if (basePos >= workPos) {
				basePos = getInstallation().getInstallationViewController().getMinBasePosition(workingIoLinkDeviceId);
			}
			if ((teachPos > workPos) || (teachPos > basePos)) {
				teachPos = workPos;
			}
			if ((shiftPos > teachPos) || (shiftPos > basePos)) {
				shiftPos = teachPos;
			}
			workingBasePosition = basePos;
			workingTeachPosition = teachPos;
			workingShiftPosition = shiftPos;
			workingWorkPosition = workPos;
			
			internalIOLinkHandshakeState = 0;
			XmlRpcDaemonData xmlRpcDaemonData7 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
			// Opening towards the new work position.
			XmlRpcDaemonData.setIoLinkOverModbusCommand(20);
		}
	}
	
	/**
	 * Returns 0 when the installation holds no data, which openView reports as a missing
	 * installation.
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
	 * Delegates to the installation node; isDefined and openView both use it.
	 */
	private boolean isToolIoSetupCorrect() {
		return getInstallation().isToolIoSetupCorrect();
	}
	
	/**
	 * Wraps adding or removing the target-position child in one undoable change, chosen by the
	 * checkbox state.
	 */
	void handleTeachPositionAssignmentNode(final boolean selected) {
		if(selected) {
			programAPI.getUndoRedoManager().recordChanges(new UndoableChanges() {
				
				@Override
				public void executeChanges() {
					addTargetPositionAssignmentNode();
				}
			});
		} else {
			programAPI.getUndoRedoManager().recordChanges(new UndoableChanges() {
				
				@Override
				public void executeChanges() {
					removeTargetPositionAssignmentNode();
				}
			});
		}
	}
	/**
	 * Same for the release-speed child.
	 */
	void handleReleaseSpeedAssignmentNode(final boolean selected) {
		if(selected) {
			programAPI.getUndoRedoManager().recordChanges(new UndoableChanges() {
				
				@Override
				public void executeChanges() {
					addReleaseSpeedAssignmentNode();
				}
			});
		} else {
			programAPI.getUndoRedoManager().recordChanges(new UndoableChanges() {
				
				@Override
				public void executeChanges() {
					removeReleaseSpeedAssignmentNode();
				}
			});
		}
	}
	
	/**
	 * The child sequence is locked against user edits, so it is unlocked for the change and locked
	 * again afterwards.
	 */
	void addReleaseSpeedAssignmentNode() {
		try {
			lockChildSequence(false);
			requestToAddChildNodeReleaseSpeed();
			lockChildSequence(true);
		} catch (Exception e1) {
			System.out.println("Ran addGripForceAssignmentNode() action listener, error: "+e1.toString());
			e1.printStackTrace();
		}
	}
	
	void removeReleaseSpeedAssignmentNode() {
		try {
			lockChildSequence(false);
			requestToRemoveChildNodeReleaseSpeed();
			lockChildSequence(true);
		} catch (Exception e1) {
			System.out.println("Ran removeGripForceAssignmentNode() action listener, error: "+e1.toString());
			e1.printStackTrace();
		}
	}
	
	/**
	 * Sets the homing option by device group: the percentage group may use it, while the step
	 * group has it cleared, disabled and the cleared value stored at once. Other ids leave the
	 * panel unchanged.
	 */
	public void setupDetailConfigurationPanelView(int ioLinkDeviceId) {
		
		switch (ioLinkDeviceId) {
		case 65538:
		case 131334:
		case 131586:
		case 132102:
		case 132358:
		case 132614:
			nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckBoxHomingBeforeRelease().setEnabled(true);	
			nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getLabelBoxHomingBeforeReleaseText().setEnabled(true);	
			break;
		case 131335:
		case 131591:
		case 131847:
		case 132103:
		case 132359:
			nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckBoxHomingBeforeRelease().setSelected(false);	
			nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckBoxHomingBeforeRelease().setEnabled(false);
			nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getLabelBoxHomingBeforeReleaseText().setEnabled(false);			
			// The working flag is cleared as well as the checkbox, so the stored option matches
			// what the panel shows.
			workingDoHomingBeforeReleaseFlag = false;	
			// Writes all three options, so pending changes to the other two flags are stored too.
			saveOptionsToDatabase();	
			break;
		default:
			break;
		}
	}
	
	/**
	 * Selects the add-node checkboxes from the children actually in the tree and the option boxes
	 * from the working flags, and refreshes the stored indices.
	 */
	public void updateDetailConfigurationPanelView() {
		
		// get the status of the assignment nodes directly from the program tree
		assignmentNodeTargetPositionTreeIdx = childNodeAlreadyExists("TargetPosition");
		if (assignmentNodeTargetPositionTreeIdx >= 0) {
			nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckAddNodeBoxReleaseTargetPosition().setSelected(true);	
		}
		else {
			nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckAddNodeBoxReleaseTargetPosition().setSelected(false);
		}
		assignmentNodeReleaseSpeedTreeIdx = childNodeAlreadyExists("ReleaseSpeed");
		if (assignmentNodeReleaseSpeedTreeIdx >= 0) {
			nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckAddNodeBoxReleaseSpeed().setSelected(true);
		}
		else {
			nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckAddNodeBoxReleaseSpeed().setSelected(false);
		}
		// setSelected does not fire the checkbox action listeners, so loading the panel does not
		// enable the save button.
		nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckBoxWaitForReleaseComplete().setSelected(workingBlockingNodeFlag);
		nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckBoxCorrectGripperType().setSelected(workingCheckDeviceIdFlag);
		nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCheckBoxHomingBeforeRelease().setSelected(workingDoHomingBeforeReleaseFlag);
		//Save-Button
		nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getButtonSaveNodeParams().setEnabled(false);
	}
	
	/**
	 * Removes the help comment only when its index is known and then clears the index, so a second
	 * call does nothing.
	 */
	public void removeDummyCommentNode() {
		if (assignmentNodeDummyCommentTreeIdx >= 0) {
			removeChildNode(assignmentNodeDummyCommentTreeIdx);
			assignmentNodeDummyCommentTreeIdx = -1;
		}
	}

	/**
	 * Adds the help comment node when this node has no children and no comment node is registered.
	 */
	public void addDummyCommentNode() { 
		// Adds the help comment as one undoable change, so undoing a child removal also takes the
		// comment away.
		ProgramModel programModel = programAPI.getProgramModel();
		ProgramNodeFactory nf = programModel.getProgramNodeFactory();

		TreeNode root = programModel.getRootTreeNode(this);
		final TreeNode finalrootTreeNode = root;
		final ProgramNodeFactory finalnf = nf;
		programAPI.getUndoRedoManager().recordChanges (
		new UndoableChanges() {
			@Override
			public void executeChanges() {
				try {
					// Only an empty subtree gets the comment, and only one: the -1 check prevents
					// a second one when the index is still recorded.
					if ((finalrootTreeNode.getChildren().size() == 0) && (assignmentNodeDummyCommentTreeIdx == -1)) {
						finalrootTreeNode.setChildSequenceLocked(false);
						finalrootTreeNode.addChild(finalnf.createCommentNode().setComment("You can add parameters on the actions detail configuration."));
						// On an empty subtree the new child is the only one, so its index is 0.
						assignmentNodeDummyCommentTreeIdx = finalrootTreeNode.getChildren().size() - 1;
						finalrootTreeNode.setChildSequenceLocked(true);
					}
				} catch (TreeStructureException e) {
			        System.out.println("Exception in addDummyCommentNode(), : "+e.getMessage());
				}
			}
		});
	}
	
	/**
	 * Constructor variant without undo recording: an empty subtree gets the help comment at index
	 * 0. The sequence is locked in every case, also when children already exist.
	 */
	public void addInitDummyCommentNode() {
		if (rootTreeNode.getChildren().size() == 0) {
			lockChildSequence(false);
			try {
				ProgramModel programModel = programAPI.getProgramModel();
				ProgramNodeFactory nf = programModel.getProgramNodeFactory();
				rootTreeNode.addChild(nf.createCommentNode().setComment("You can add parameters on the actions detail configuration."));
				assignmentNodeDummyCommentTreeIdx = 0;
			}
			catch (TreeStructureException e) {
		        System.out.println("Exception in addInitDummyCommentNode(), : "+e.getMessage());
			}
		}
		// Runs even if adding failed, so the sequence ends up locked.
		lockChildSequence(true);
	}
	
	/**
	 * Unlocks, adds the target child if absent and locks again; errors are only logged.
	 */
	void addTargetPositionAssignmentNode() {
		try {
			lockChildSequence(false);
			requestToAddChildNodeTargetPosition();
			lockChildSequence(true);
		} catch (Exception e1) { 
			System.out.println("Ran addTargetPositionAssignmentNode() action listener, error: "+e1.toString());
			e1.printStackTrace();
		}
	}
	/**
	 * Unlocks, removes the target child if present and locks again; errors are only logged.
	 */
	void removeTargetPositionAssignmentNode() {
		try {
			lockChildSequence(false);
			requestToRemoveChildNodeTargetPosition();
			lockChildSequence(true);
		} catch (Exception e1) { 
			System.out.println("Ran removeTargetPositionAssignmentNode() action listener, error: "+e1.toString());
			e1.printStackTrace();
		}
	}
	
	/**
	 * public access for requesting assignment nodes can be done from there
	 */
	public void requestToAddChildNodeTargetPosition() {
		// Does nothing when a target child already exists, so a repeated request adds no second
		// child.
		if (childNodeAlreadyExists("TargetPosition") == -1) {
			// add the assignment node
			int nodeIndex = addChildNode();
			// The new child is named first, because every later lookup finds it by this name.
			setChildNodeParameterName("TargetPosition", nodeIndex);
			setChildNodeParameterValue(nodeView.getCommandPanel().getTextJawTargetPositionValue().getText(), nodeIndex);
			// The child starts with the command panel's current text and the device's position
			// limits in 1/100 mm.
			setChildNodeParameterValueLimits( 
					getInstallation().getInstallationViewController().getMinBasePosition(workingIoLinkDeviceId), 
					getInstallation().getInstallationViewController().getMaxWorkPosition(workingIoLinkDeviceId), 
					nodeIndex, ProgramNode.deviceParameterCustomerInputAsFloatPoint);
			// remove the dummy comment node
			removeDummyCommentNode();
			// Removing the help comment shifts the later children down, so the index is read
			// again: a child added at index 1 behind the comment ends up at index 0.
			assignmentNodeTargetPositionTreeIdx = childNodeAlreadyExists("TargetPosition");
		}
	}
	
	/**
	 * public access for requesting assignment nodes can be done from there
	 */
	public void requestToRemoveChildNodeTargetPosition() {
		// find the index of the assignment node
		int nodeIndex = childNodeAlreadyExists("TargetPosition");
		// The help comment is added afterwards only when the subtree is left empty.
		if (nodeIndex >= 0) {
			// remove the child node
			removeChildNode(nodeIndex);	
			assignmentNodeTargetPositionTreeIdx = -1;
		}
		// add the dummy comment node
		addDummyCommentNode();
	}
	
	/*
	 * Returns an empty string if no target position child exists, else its value text
	 */
	public String requestToGetChildNodeTargetPosition() {
		// Returns the child's value text, or "" when no target child exists; callers test for ""
		// to tell the cases apart.
		int nodeIndex = childNodeAlreadyExists("TargetPosition");
		String sTargetPosition = "";
		if (nodeIndex >= 0) {
			sTargetPosition = getChildNodeParameterValue(nodeIndex);
		
		}
		return sTargetPosition;
	}
	
	/**
	 * Returns the robot variable the child uses, or null for a fixed value or when no child
	 * exists.
	 */
	public Variable requestToGetChildNodeTargetPositionVariable() {
		int nodeIndex = childNodeAlreadyExists("TargetPosition");
		Variable vTargetPosition = null;
		if (nodeIndex >= 0) {
			vTargetPosition = getChildNodeParameterVariable(nodeIndex);
		}
		return vTargetPosition;
	}
	
	/**
	 * public access for requesting assignment nodes can be done from there
	 */
	public void requestToAddChildNodeReleaseSpeed() {
		
		// Does nothing when a speed child already exists.
		if (childNodeAlreadyExists("ReleaseSpeed") == -1) {
			// add the assignment node
			int nodeIndex = addChildNode();
			setChildNodeParameterName("ReleaseSpeed", nodeIndex);
			setChildNodeParameterValue(nodeView.getCommandPanel().getTextReleaseSpeedValue().getText(), nodeIndex);
			// Speed limits are 1 to the device maximum, with the fixed-point input flag.
			setChildNodeParameterValueLimits( getMinReleaseSpeed(), getMaxReleaseSpeed(workingIoLinkDeviceId), nodeIndex, ProgramNode.deviceParameterCustomerInputAsFixedPoint);
			// remove the dummy comment node
			removeDummyCommentNode();
			// Re-read for the same reason as the target child: the help comment removal shifts
			// indices.
			assignmentNodeReleaseSpeedTreeIdx = childNodeAlreadyExists("ReleaseSpeed");
		}
	}
	
	/**
	 * public access for requesting assignment nodes can be done from there
	 */
	public void requestToRemoveChildNodeReleaseSpeed() {
		// find the index of the assignment node
		int nodeIndex = childNodeAlreadyExists("ReleaseSpeed");
		// Removes the speed child if present and adds the help comment when nothing is left.
		if (nodeIndex >= 0) {
			// remove the child node
			removeChildNode(nodeIndex);
			assignmentNodeReleaseSpeedTreeIdx = -1;
		}
		// add the dummy comment node
		addDummyCommentNode();
	}
	
	/*
	 * Returns an empty string if no release speed child exists, else its value text
	 */
	public String requestToGetChildNodeReleaseSpeed() {
		// find the index of the assignment node
		int nodeIndex = childNodeAlreadyExists("ReleaseSpeed");
		// "" signals that no speed child exists.
		String sParamValue = "";
		if (nodeIndex >= 0) {
			sParamValue = getChildNodeParameterValue(nodeIndex);
		}
		return sParamValue;
	}
	
	/**
	 * null when no speed child exists or its value is fixed.
	 */
	public Variable requestToGetChildNodeReleaseSpeedVariable() {
		int nodeIndex = childNodeAlreadyExists("ReleaseSpeed");
		Variable vTargetPosition = null;
		if (nodeIndex >= 0) {
			vTargetPosition = getChildNodeParameterVariable(nodeIndex);
		}
		return vTargetPosition;
	}
	
	// adds a parameter child node and returns its index
	private int addChildNode() {
		// Appends a new parameter child at the end of the subtree as an undoable change and
		// returns its index, which is the last position after the add.
		ProgramModel programModel = programAPI.getProgramModel();
		ProgramNodeFactory nf = programModel.getProgramNodeFactory();

		final TreeNode root = programModel.getRootTreeNode(this);
		final ProgramNodeFactory finalnf = nf;
		// The one-element array carries the index out of the anonymous class; it stays 0 if adding
		// throws.
		final int [] nodeIndex = new int[1];
		programAPI.getUndoRedoManager().recordChanges (
		new UndoableChanges() {
			@Override
			public void executeChanges() {
				try {
					root.addChild(finalnf.createURCapProgramNode(ChildProgramNodeService.class));
					nodeIndex[0] = root.getChildren().size() - 1;
				} catch (TreeStructureException e) {
				}
			}
		});
		return nodeIndex[0];
	}

	/**
	 * Removes the child at the given position of root.getChildren() as an undoable change; a
	 * TreeStructureException is ignored.
	 */
	private void removeChildNode(final int nodeIndex) {

		ProgramModel programModel = programAPI.getProgramModel();
		ProgramNodeFactory nf = programModel.getProgramNodeFactory();

		final TreeNode root = programModel.getRootTreeNode(this);
		programAPI.getUndoRedoManager().recordChanges (
		new UndoableChanges() {
			@Override
			public void executeChanges() {
				try {
					root.removeChild(root.getChildren().get(nodeIndex));
				} catch (TreeStructureException e) {
				}
			}
		});
	}
	
	/**
	 * @return the index of the assignment node with the given name, else -1
	 */
	private int childNodeAlreadyExists(final String parameterNodeName) {
		// Returns the index of the last child whose parameter name matches, or -1. Only children
		// that can be viewed as MyCustomAPI are checked, so the help comment never matches.
		final int [] foundChildIdx = new int[1];
		foundChildIdx[0] = -1;
		TreeNode root = programAPI.getProgramModel().getRootTreeNode(this);
		// These lookups treat the index passed to visit as the same position used with
		// root.getChildren() in removeChildNode.
		root.traverse(new ProgramNodeVisitor() {
			@Override
			public void visit(URCapProgramNode programNode , int index, int depth) {
                if (programNode.canGetAs(MyCustomAPI.class)) {
                	String nodeName = programNode.getAs(MyCustomAPI.class).getParameterNameText();
                    	// Later matches overwrite earlier ones, so with two children of one name
                    	// the last index is returned.
                    	if (nodeName.equals(parameterNodeName)) {
                            foundChildIdx[0] = index;
                    	}
                }
            }
        });
		return foundChildIdx[0];
	}
	
	/**
	 * Sets the name and header on the parameter child at the given index; children without
	 * MyCustomAPI are skipped.
	 */
	private void setChildNodeParameterName(final String parameterName, final int nodeIndex) {
		TreeNode root = programAPI.getProgramModel().getRootTreeNode(this);
		root.traverse(new ProgramNodeVisitor() {
			@Override
			public void visit(URCapProgramNode programNode , int index, int depth) {
                if (programNode.canGetAs(MyCustomAPI.class)) {
                   if (nodeIndex == index) {
                	   	programNode.getAs(MyCustomAPI.class).setParameterNameText(parameterName);
                	   	programNode.getAs(MyCustomAPI.class).setParameterHeaderText("Z Release Action - Set Parameter");
                   }
                }
            }
        });
	}
	
	/**
	 * Writes the value text into the child at the given index, such as "12.5" for a target
	 * position.
	 */
	private void setChildNodeParameterValue(final String parameterValue, final int nodeIndex) {
		TreeNode root = programAPI.getProgramModel().getRootTreeNode(this);
		root.traverse(new ProgramNodeVisitor() {
			@Override
			public void visit(URCapProgramNode programNode , int index, int depth) {
                if (programNode.canGetAs(MyCustomAPI.class)) {
                   if (nodeIndex == index) {
                	   	programNode.getAs(MyCustomAPI.class).setParameterValueText(parameterValue);
                   }
                }
            }
        });
	}
	
	/**
	 * Sets minimum, maximum and the integer flag on the child at the given index in one pass.
	 */
	private void setChildNodeParameterValueLimits(final int parameterValueMin, final int parameterValueMax, final int nodeIndex, final boolean parameterAsInteger) {
		TreeNode root = programAPI.getProgramModel().getRootTreeNode(this);
		root.traverse(new ProgramNodeVisitor() {
			@Override
			public void visit(URCapProgramNode programNode , int index, int depth) {
                if (programNode.canGetAs(MyCustomAPI.class)) {
                   if (nodeIndex == index) {
                	   	programNode.getAs(MyCustomAPI.class).setParameterValueMin(parameterValueMin);
                	   	programNode.getAs(MyCustomAPI.class).setParameterValueMax(parameterValueMax);
                	   	programNode.getAs(MyCustomAPI.class).setParameterValueAsIntegerType(parameterAsInteger);
                   }
                }
            }
        });
	}
	
	/**
	 * Returns the value text of the child at the given index, or "" when there is no matching
	 * parameter child.
	 */
	private String getChildNodeParameterValue(final int nodeIndex) {

		final String[] parameterValue = new String[1];
		parameterValue[0] = "";
		TreeNode root = programAPI.getProgramModel().getRootTreeNode(this);
		root.traverse(new ProgramNodeVisitor() {
			@Override
			public void visit(URCapProgramNode programNode , int index, int depth) {
                if (programNode.canGetAs(MyCustomAPI.class)) {
                   if (nodeIndex == index) {
                	   parameterValue[0] = programNode.getAs(MyCustomAPI.class).getParameterValueText();
                   }
                }
            }
        });
		return parameterValue[0];
	}
	
	/**
	 * Returns the robot variable of the child at the given index, or null.
	 */
	private Variable getChildNodeParameterVariable(final int nodeIndex) {

		final Variable[] parameterVariable = new Variable[1];
		parameterVariable[0] = null;
		TreeNode root = programAPI.getProgramModel().getRootTreeNode(this);
		root.traverse(new ProgramNodeVisitor() {
			@Override
			public void visit(URCapProgramNode programNode , int index, int depth) {
                if (programNode.canGetAs(MyCustomAPI.class)) {
                   if (nodeIndex == index) {
                	   parameterVariable[0] = programNode.getAs(MyCustomAPI.class).getParameterUsedRobotVariable();
                   }
                }
            }
        });
		return parameterVariable[0];
	}

	// shows the diagnosis text and code of the gripper
	private void setParsedIolScmGripperDiagnosis(int diagnosis) {
		
		// Shows a text for known diagnosis codes and the code itself in hexadecimal.
		JTextField diagnosisText = nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getTextDiagnosis();
		JTextField diagnosisCode = nodeView.getReleaseMainPanel().getzReleaseDetailConfigurationPanel().getCodeDiagnosis();
		
		// The switch groups codes by high byte: 0x00 status, 0x01 and 0x02 setup and log, 0x03
		// implausible configuration, 0x04 internal errors. An unlisted code leaves the previous
		// text in place, while the code field below is always updated.
		switch (diagnosis) {
		// Status Information 0x00xx
		case 0:
			diagnosisText.setText("status ok, device is ready");
			break;
		case 1:
			diagnosisText.setText("status ok, motor is switched off");
			break;
		case 2:
			diagnosisText.setText("homing is active");
			break;
		case 3:
			diagnosisText.setText("device is starting up");
			break;
		// device Setup Information - Log 0x01xx
		case 256:
			diagnosisText.setText("operating voltage not present or too low");	
			break;
		case 257:
			diagnosisText.setText("operating temperature too high");	
			break;
		case 258:
			diagnosisText.setText("operating temperature too low");	
			break;
		case 259:
			diagnosisText.setText("temperature of power inverter too high");	
			break;
		case 260:
			diagnosisText.setText("operating pressure too low");	
			break;
		case 261:
			diagnosisText.setText("operating pressure too high");	
			break;
		case 262:
			diagnosisText.setText("logic voltage too low");	
			break;
		case 263:
			diagnosisText.setText("logic voltage too high");	
			break;
		case 264:
			diagnosisText.setText("actuator voltage too low");	
			break;
		case 265:
			diagnosisText.setText("actuator voltage too high");	
			break;
		case 266:
			diagnosisText.setText("actuator voltage drops during movement");	
			break;
		case 267:
			diagnosisText.setText("loss of workpiece detected");	
			break;
		// device Setup Information - Log 0x02xx
		case 512:
			diagnosisText.setText("IO-Link communication disturbed");	
			break;
		case 513:
			diagnosisText.setText("SPI communication disturbed");	
			break;
		case 514:
			diagnosisText.setText("CAN communication disturbed");	
			break;
		case 515:
			diagnosisText.setText("EtherCAT communication disturbed");	
			break;
		case 516:
			diagnosisText.setText("STO safety circuit not engaged");	
			break;
		case 517:
			diagnosisText.setText("I2C communication malfunction");	
			break;
		case 518:
			diagnosisText.setText("Drive command can not be executed due to intern error (CRC)");	
			break;
		// device config not plausible 0x03xx
		case 768:
			diagnosisText.setText("controlword not plausible");	
			break;
		case 769:
			diagnosisText.setText("position values not plausible");	
			break;
		case 770:
			diagnosisText.setText("force value not plausible");	
			break;
		case 771:
			diagnosisText.setText("speed value not plausible");	
			break;
		case 772:
			diagnosisText.setText("tolerance value not plausible");	
			break;
		case 773:
			diagnosisText.setText("homing command causing an error");	
			break;
		case 774:
			diagnosisText.setText("device mode not plausible");	
			break;
		case 775:
			diagnosisText.setText("drive command can not be executed");	
			break;
		case 776:
			diagnosisText.setText("workpiece number not plausible");	
			break;
		case 777:
			diagnosisText.setText("teach position not acquired");	
			break;
		case 778:
			diagnosisText.setText("base position not acquired");	
			break;
		case 779:
			diagnosisText.setText("shift position not acquired");	
			break;
		case 780:
			diagnosisText.setText("work position not acquired");	
			break;
		case 781:
			diagnosisText.setText("grip force not acquired");	
			break;
		case 782:
			diagnosisText.setText("drive velocity not acquired");	
			break;
		case 783:
			diagnosisText.setText("teach tolerance not acquired");	
			break;
		case 784:
			diagnosisText.setText("device mode not acquired");	
			break;
		case 785:
			diagnosisText.setText("workpiece number not acquired");	
			break;
		case 786:
			diagnosisText.setText("initial handshake missing");	
			break;
		case 787:
			diagnosisText.setText("invalid calculated shift position ");	
			break;
		case 788:
			diagnosisText.setText("base position bigger than work");	
			break;
		// internal settings/operation/error 0x04xx
		case 1024:
			diagnosisText.setText("movement too hard");	
			break;
		case 1025:
			diagnosisText.setText("current limit exceeded");	
			break;
		case 1026:
			diagnosisText.setText("movement is blocked");	
			break;
		case 1027:
			diagnosisText.setText("temperature sensor error");	
			break;
		case 1028:
			diagnosisText.setText("jaw position sensor error");	
			break;
		case 1029:
			diagnosisText.setText("time out");	
			break;
		case 1030:
			diagnosisText.setText("system error / internal error");	
			break;
		case 1031:
			diagnosisText.setText("fan speed too low");	
			break;
		case 1032:
			diagnosisText.setText("motor temperature too high");	
			break;
		case 1033:
			diagnosisText.setText("specified FRAM block size exceeded");	
			break;
		case 1034:
			diagnosisText.setText("guide rail missing");	
			break;
		case 1035:
			diagnosisText.setText("gripper variant parameter not consistent");	
			break;
		case 1036:
			diagnosisText.setText("TODO (SEM)");	
			break;
		case 1037:
			diagnosisText.setText("TODO (SEM)");	
			break;
		case 1038:
			diagnosisText.setText("TODO (SEM)");	
			break;
		case 1039:
			diagnosisText.setText("firmware mismatch");	
			break;
		case 1040:
			diagnosisText.setText("gripping function locked");	
			break;
		case 1041:
			diagnosisText.setText("no parameters  written to device");	
			break;
		default:
			break;
		}
		String text = String.format("%04X", diagnosis & 0xFFFF); // masked to 16 bits, so the code is shown with four hex digits
		// For example, 1024 is shown as "Code: 0x0400" and 3 as "Code: 0x0003".
		diagnosisCode.setText("Code: 0x"+text);		
	}
	
	/*
	 * handshake state machine for a move command: send the start process data, wait for the start confirmation,
	 * acknowledge the direction status bit and finally send the move command itself
	 */
	private void processGripperMoveTo(int direction) {
		// The outside mode and status bit 0x2000 belong to direction 21; direction 20 uses the
		// inside mode and bit 0x4000.
		byte deviceMode = deviceModeOutsideGripping;
		int directionStatusBit = 0x2000;
		if (direction == 20) {
			deviceMode = deviceModeInsideGripping;
			directionStatusBit = 0x4000;
		}
		// Each call advances at most one step, and the timer calls it every 50 ms while the
		// command stays pending. A step that fails keeps its state and is retried on the next
		// tick.
		switch (internalIOLinkHandshakeState) {
		// State 10 is handled like 0 and starts the sequence with control word 1.
		case 0:
		case 10:
			if (setNewProcessData(1, deviceMode, 
					workingGripForce, workingDriveVelocity, workingBasePosition, workingShiftPosition, workingTeachPosition, workingWorkPosition, workingPositionTolerance) == true) {
				internalIOLinkHandshakeState = 11;
			}
			break;
		// Polls until status bit 0x1000 is set.
		case 11:
			getGripperStatus();
			XmlRpcDaemonData xmlRpcDaemonData = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
			if ((XmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x1000) == 0x1000) {
				internalIOLinkHandshakeState = 100;
			}
			break;
		case 100:
			XmlRpcDaemonData xmlRpcDaemonData2 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
			// If the direction bit is already set, control word 4 is sent first and the code waits
			// for it to clear; otherwise it goes straight to the move.
			if ((XmlRpcDaemonData.getIoLinkOverModbusStatusWord() & directionStatusBit) == directionStatusBit) {
				if (setNewProcessData(4, deviceMode, 
						workingGripForce, workingDriveVelocity, workingBasePosition, workingShiftPosition, workingTeachPosition, workingWorkPosition, workingPositionTolerance) == true) {
					internalIOLinkHandshakeState = 101;
				}
				break;
			}
			else {
				internalIOLinkHandshakeState = 30;
			}
			break;
		case 101:
			getGripperStatus();
			XmlRpcDaemonData xmlRpcDaemonData3 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
			// Waits until both direction bits in 0x6000 are clear before sending the move.
			if ((XmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x6000) == 0) {
				internalIOLinkHandshakeState = 30;
			}
			break;
		case 30:
			// On success doGripperMoveTo clears the command, so the timer stops calling this
			// method.
			if (doGripperMoveTo(direction) == true) {
				internalIOLinkHandshakeState = 0;
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Waits for the end of a jog move after code 30 or 31. When the motion has ended, it sends
	 * control word 0, clears the command and sets the new position limit 1 mm past the current jaw
	 * position.
	 */
	private void processGripperWaitForMotionEnd(int direction) {
		getGripperStatus();
		XmlRpcDaemonData xmlRpcDaemonData = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
		// Of the bits in mask 0xC, bit 0x8 must be set and bit 0x4 clear.
		if ((XmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0xC) == 8) {
			byte deviceMode = deviceModeOutsideGripping;
			if (direction == 30) {
				deviceMode = deviceModeInsideGripping;
			}
			// If this send fails, the command stays pending and the check repeats on the next
			// tick, but the position update below still runs on each tick.
			if (setNewProcessData(0, deviceMode, 
					workingGripForce, workingDriveVelocity, workingBasePosition, workingShiftPosition, workingTeachPosition, workingWorkPosition, workingPositionTolerance) == true) {
				XmlRpcDaemonData xmlRpcDaemonData2 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				XmlRpcDaemonData.setIoLinkOverModbusCommand(-1);
			}
			int newWorkingPosition = 0;
			int minBasePos = getInstallation().getInstallationViewController().getMinBasePosition(workingIoLinkDeviceId); 
			int maxWorkingPos = getInstallation().getInstallationViewController().getMaxWorkPosition(workingIoLinkDeviceId); 
			// Code 30 follows the increment jog, so the work position is set; code 31 sets the
			// base position.
			if (direction == 30) {
				XmlRpcDaemonData xmlRpcDaemonData2 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				newWorkingPosition = XmlRpcDaemonData.getIoLinkOverModbusJawPosition() + 100; // positions are in 1/100 mm
				// Clamped to the device range: a jaw at 3950 with a maximum of 4000 gives 4050,
				// clamped to 4000.
				if (newWorkingPosition > maxWorkingPos) {
					newWorkingPosition = maxWorkingPos;
				}
				workingWorkPosition = newWorkingPosition;
			}
			else {
				XmlRpcDaemonData xmlRpcDaemonData2 = ZReleaseProgramNodeContribution.this.xmlRpcDaemonData;
				// Clamped at the device minimum the same way.
				newWorkingPosition = XmlRpcDaemonData.getIoLinkOverModbusJawPosition() - 100; // positions are in 1/100 mm
				if (newWorkingPosition < minBasePos) {
					newWorkingPosition = minBasePos;
				}
			    workingBasePosition = newWorkingPosition;
			}
			// The field shows the new limit in millimetres and is marked as changed.
			nodeView.getCommandPanel().getTextJawTargetPositionValue().setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(newWorkingPosition/100.0));
			nodeView.getCommandPanel().getTextJawTargetPositionValue().setForeground(Sizes.colorParameterChanged);
		}
	}
}
