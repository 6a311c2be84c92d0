package zimmer.UR.ZGripProgramNode;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.program.ProgramModel;
import com.ur.urcap.api.domain.program.nodes.ProgramNodeFactory;
import com.ur.urcap.api.domain.program.nodes.contributable.URCapProgramNode;
import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;
import com.ur.urcap.api.domain.program.structure.TreeNode;
import com.ur.urcap.api.domain.program.structure.TreeStructureException;
import com.ur.urcap.api.domain.undoredo.UndoableChanges;
import com.ur.urcap.api.domain.variable.Variable;
import javax.swing.JTextField;
import zimmer.Constants.Numbers.ProgramNode;
import zimmer.Constants.Numbers.Sizes;
import zimmer.UI.Controller.XmlRpcDaemonData;
import zimmer.UI.ProgramComponents.ChildProgramNodeService;
import zimmer.UI.ProgramComponents.MyCustomAPI;

public class ZGripProgramNodeContribution implements ProgramNodeContribution {
	private final ZGripProgramNodeView nodeView;
	private final ProgramAPI programAPI;
	private XmlRpcDaemonData xmlRpcDaemonData;

	private int  internalIOLinkHandshakeState;
	private int  workingIoLinkDeviceId;
	private byte deviceModeOutsideGripping;
	private byte deviceModeInsideGripping;
	private byte workingGripForce;
	private int workingPositionTolerance;
	private byte workingDriveVelocity;
	private int workingBasePosition;
	private int workingShiftPosition;
	private int workingTeachPosition;
	private int workingWorkPosition;

	int savedWorkpiecePosition;
	int savedWorkpiecePositionTolerance;

	/**
	 * These are traversal indices of the assignment children, and they are set to -1 after the
	 * matching child is removed.
	 */
	int assignmentNodeWorkpiecePositionTreeIdx;
	int assignmentNodeWorkpieceToleranceTreeIdx;

	/**
	 * addDummyCommentNode is called whether or not a node was found and removed.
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
	 * A node is added only when no child named "Tolerance" exists, so repeated calls are harmless.
	 * The value is copied from the tolerance text field at the time of the call.
	 */
	public void requestToAddChildNodeWorkpieceTolerance(){
		if(childNodeAlreadyExists("Tolerance") == -1){

			int nodeIndex = addChildNode();

			setChildNodeParameterName("Tolerance", nodeIndex);

			setChildNodeParameterValue(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().getText(), nodeIndex);
			// Limits are 0 to 255 (0xFF).
			setChildNodeParameterValueLimits(0, 0xFF, nodeIndex, ProgramNode.deviceParameterCustomerInputAsFloatPoint);

			removeDummyCommentNode();

			// The index is looked up again by name after the dummy node is removed, instead of
			// reusing nodeIndex.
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
	 * The node is appended as the root's last child inside one recorded change, so a single undo
	 * removes it. If TreeStructureException is thrown, 0 is returned.
	 */
	private int addChildNode(){
		ProgramModel programModel = programAPI.getProgramModel();
		final ProgramNodeFactory nf = programModel.getProgramNodeFactory();
		final TreeNode root = programModel.getRootTreeNode(this);
		// A one-element array lets the anonymous UndoableChanges class write the result back to
		// this method.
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
	 * nodeIndex is used as a position in the root's direct children list. An index outside that
	 * list makes List.get throw, and that exception is not caught here.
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
	 * Returns the traversal index of the last visited child whose parameter name matches, or -1
	 * when none does. The whole subtree is traversed, not only the direct children.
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
	 * The header text is the same fixed string for every parameter node.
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
	 * Returns "" when no child at nodeIndex can provide MyCustomAPI.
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
	 * Returns null when no child at nodeIndex can provide MyCustomAPI.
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
	 * The window is inclusive on both ends. For example, a saved position of 2000 with tolerance
	 * 50 accepts jaw positions from 1950 to 2050.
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

		// The code is always shown, even for values the switch does not match; in that case the
		// diagnosis text keeps its previous content. Masking to 16 bits keeps four digits, so -1
		// shows as "0xFFFF" and 0x10B shows as "0x010B".
		String text = String.format("%04X", (diagnosis & 0xFFFF));
		diagnosisCode.setText("Code: 0x" + text);
	}

	private boolean isToolIoSetupCorrect(){
		return this.getInstallation().isToolIoSetupCorrect();
	}

	/**
	 * Advances the gripper handshake by at most one state per call, so it must be called
	 * repeatedly. Direction 18 selects the outside-gripping mode and status bit 0x4000; any other
	 * value selects the inside-gripping mode and bit 0x2000.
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
			// State 10 behaves exactly like state 0. Any state not listed leaves
			// internalIOLinkHandshakeState unchanged.
			case 10:
			case 0:
				if(setNewProcessData(0x0001, deviceMode, workingGripForce, workingDriveVelocity, workingBasePosition, workingShiftPosition, workingTeachPosition, workingWorkPosition, workingPositionTolerance)){
					// The state advances only when the process data was accepted, so a failed
					// write is simply retried on the next call.
					internalIOLinkHandshakeState = 11;
				}
				break;

			case 11:
				getGripperStatus();
				if( (XmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x1000) == 0x1000 ){
					internalIOLinkHandshakeState = 100;
				}
				break;

			case 30:
				if(doGripperMoveTo(direction)){
					// The state returns to 0 only after doGripperMoveTo succeeds; until then every
					// call retries the move.
					internalIOLinkHandshakeState = 0;
				}
				break;

			case 100:
				// The status word read here is the one fetched in state 11, because this state
				// does not call getGripperStatus itself. If the direction bit is set, command
				// 0x0004 is sent first and the move waits in state 101; otherwise the move is
				// issued directly in state 30.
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
				// Both direction bits must be clear, not just the selected one, before the move in
				// state 30 is issued.
				if( (XmlRpcDaemonData.getIoLinkOverModbusStatusWord() & (0x2000|0x4000)) == 0 ){
					internalIOLinkHandshakeState = 30;
				}
				break;

			default:
				break;
		}
	}

	/**
	 * Acts only when bit 0x8 of the status word is set and bit 0x4 is clear; otherwise the call
	 * only refreshes the status. Direction 28 uses outside-gripping mode and updates the work
	 * position; every other value updates the base position.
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
				// The command is overwritten only when the zero control word was accepted.
				XmlRpcDaemonData.setIoLinkOverModbusCommand(0xFFFFFFFF);
			}
			
			jawPos = 0;
			int minBasePos = getInstallation().getInstallationViewController().getMinBasePosition(workingIoLinkDeviceId);
			int maxWorkingPos = getInstallation().getInstallationViewController().getMaxWorkPosition(workingIoLinkDeviceId);
			if(direction == 28){
				// Positions are in hundredths. For example, a jaw position of 1250 gives 1350,
				// which is clamped to a max work position of 1300 and displayed as 13.00.
				jawPos = XmlRpcDaemonData.getIoLinkOverModbusJawPosition() + 100;
				if(jawPos > maxWorkingPos){
					jawPos = maxWorkingPos;
				}
				workingWorkPosition = jawPos;
			}
			else
			{
				// This mirrors the work case: 100 below the jaw position, but never below the
				// installation's minimum base position.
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
