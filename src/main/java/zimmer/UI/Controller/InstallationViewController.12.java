package zimmer.UI.Controller;

import com.ur.urcap.api.domain.io.AnalogIO;
import com.ur.urcap.api.domain.io.DigitalIO;
import com.ur.urcap.api.domain.io.IOModel;
import java.awt.Component;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import javax.swing.JPanel;
import zimmer.Constants.Backend.InstallationNodeSelectionConstants;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UI.InstallationComponents.CommandButton;
import zimmer.UR.ZimmerInstallationNodeContribution;
import zimmer.UR.ZimmerInstallationNodeView;

/**
 * Controls the manual-control pages and polls robot I/O into the daemon data. The timer and mode
 * flags are static, so every instance shares them.
 */
public class InstallationViewController {

	private final ZimmerInstallationNodeView view;
	private final ZimmerInstallationNodeContribution zimmerInstallationNodeContribution;

	private static Timer uiTimer;
	private static boolean pauseTimer = false;
	private static boolean isDaemonEnabled = false;
	private static boolean restartTimer = false;

	private int multiplexerTimer;

	private static boolean isManualControlEnabled = false;
	private static boolean robotPoweredOn = false;

	private XmlRpcDaemonData xmlRpcDaemonData;
	private IOModel ioModel;
	ArrayList<DigitalIO> dIOs = new ArrayList< DigitalIO >();
	ArrayList<AnalogIO> aIOs = new ArrayList< AnalogIO >();

	// methods for manual control
	public void scmGuidezOnRobotManualControlCommandButtonDoAction(CommandButton commandButton) {
			System.out.println(">WS DEBUG scmGuidezOnRobotManualControlCommandButtonDoAction(), : isManualControlEnabled = " + isManualControlEnabled + " , dioTypeCommand = " + commandButton.getDioType().getDioType());
			InstallationNode.E_DIO_TYPE dioTypeCommand = commandButton.getDioType();
			switch (dioTypeCommand.getDioType()) {
				case 1:
					XmlRpcDaemonData.setIoLinkOverModbusCommand(1);
					System.out.println(">WS DEBUG scmGuidezOnRobotManualControlCommandButtonDoAction(), : ioLinkOverModbusDaemonCommand = " +  XmlRpcDaemonData.getIoLinkOverModbusDaemonCommand());
					break;
				case 2:
					XmlRpcDaemonData.setIoLinkOverModbusCommand(2);
					System.out.println(">WS DEBUG scmGuidezOnRobotManualControlCommandButtonDoAction(), : ioLinkOverModbusDaemonCommand = " +  XmlRpcDaemonData.getIoLinkOverModbusDaemonCommand());
					break;
				case 3:
					// reset the gripper parameters to the device defaults
					XmlRpcDaemonData.setIoLinkOverModbusGripForce(getDefaultForceSpeed(XmlRpcDaemonData.getIoLinkOverModbusDeviceId()));
					XmlRpcDaemonData.setIoLinkOverModbusDriveVelocity(getDefaultForceSpeed(XmlRpcDaemonData.getIoLinkOverModbusDeviceId()));
					XmlRpcDaemonData.setIoLinkOverModbusBasePosition(getMinBasePosition(XmlRpcDaemonData.getIoLinkOverModbusDeviceId()));
					XmlRpcDaemonData.setIoLinkOverModbusShiftPosition(getMinBasePosition(XmlRpcDaemonData.getIoLinkOverModbusDeviceId()) + 10);
					XmlRpcDaemonData.setIoLinkOverModbusTeachPosition(getMaxWorkPosition(XmlRpcDaemonData.getIoLinkOverModbusDeviceId()) - 10);
					XmlRpcDaemonData.setIoLinkOverModbusWorkPosition(getMaxWorkPosition(XmlRpcDaemonData.getIoLinkOverModbusDeviceId()));
					XmlRpcDaemonData.setIoLinkOverModbusPositionTolerance(100);
					XmlRpcDaemonData.setIoLinkOverModbusCommand(3);
					System.out.println(">WS DEBUG scmGuidezOnRobotManualControlCommandButtonDoAction(), : ioLinkOverModbusDaemonCommand = _CMD_RESET_ " +  XmlRpcDaemonData.getIoLinkOverModbusDaemonCommand());
					break;
				case 4:
					XmlRpcDaemonData.setIoLinkOverModbusCommand(4);
					break;
				case 5:
					generateErrorWarningSwitchCommando(view.scmManualControlGripper.getPageForGripperNumber());
					break;
				case 6:
					XmlRpcDaemonData.setIoLinkOverModbusCommand(6);
					break;
				case 7:
					generateWp0Commando(view.scmManualControlGripper.getPageForGripperNumber());
					break;
				case 8:
					generateWp1Commando(view.scmManualControlGripper.getPageForGripperNumber());
					break;
				case 9:
					generateWp2Commando(view.scmManualControlGripper.getPageForGripperNumber());
					break;
				case 10:
					generateWp3Commando(view.scmManualControlGripper.getPageForGripperNumber());
					break;
				case 12:
					generateVacuumCommando(view.scmManualControlGripper.getPageForGripperNumber());
					break;
				case 14:
					generateDropOffCommando(view.scmManualControlGripper.getPageForGripperNumber());
					break;
				case 15:
					// Freedrive is only requested while the robot is powered on. Otherwise the
					// user is asked to power it on, and no command is sent.
					if (robotPoweredOn) {
						generateFreedriveEnableCommando(view.scmManualControlGripper.getPageForGripperNumber());
					} else {
						 showPowerOnRobotDialog();
					}
					break;
				case 17:
					generateInitMatchChangeCommando();
					break;
				default:
					break;
			}

	}

	/**
	 * Ignored unless manual control is enabled. stopTimeTask turns it off.
	 */
	public void scmManualControlWorkpieceComboboxDoAction(int workpieceNumber) {
		if (isManualControlEnabled) {
			generateWpCommando(view.scmManualControlGripper.getPageForGripperNumber(), workpieceNumber);
		}
	}

	public void toolManualControlCommandButtonDoAction(CommandButton commandButton) {
		if (isManualControlEnabled) {
			InstallationNode.E_DIO_TYPE dioTypeCommand = commandButton.getDioType();
			// A toggleable button writes the inverse of its current state: off goes to 1, on goes
			// to 0.
			if (commandButton.isToggleable()) {
				boolean buttonNewState = !commandButton.isButtonOn();
				int dioNewLevel = 0;
				if (buttonNewState)
					dioNewLevel = 1;
				System.out.println(">WS DEBUG toolManualControlCommandButtonDoAction, : buttonNewState = " + buttonNewState + " , dioNewLevel = " + dioNewLevel);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().setDioValueInOutputArray(dioTypeCommand, dioNewLevel);
			} else {
				System.out.println(">WS DEBUG toolManualControlCommandButtonDoAction, : else");
				int dioNewLevel = 0;
				CommandButton commandButtons[] = view.toolGripperManualControl.getCommandButtons();
				InstallationNode.E_DIO_TYPE dioType = null;
				// Momentary buttons are mutually exclusive. Each one is cleared in the shadow
				// array and driven to 0, except the pressed one, which is driven to 1.
				for (int i = 0; i < commandButtons.length; i++){
					if (!commandButtons[i].isToggleable()) {
						dioNewLevel = 0;
						dioType = commandButtons[i].getDioType();
						zimmerInstallationNodeContribution.getGripperInterfaceGripper1().setDioValueInOutputShadowArray(dioType, dioNewLevel);
						zimmerInstallationNodeContribution.getGripperInterfaceGripper1().setApplyOutputShadowArray(true);
						// Enum identity comparison, so only the exact pressed type is set high.
						if (dioType == dioTypeCommand){
							dioNewLevel = 1;
							System.out.println(">WS DEBUG toolManualControlCommandButtonDoAction, : set commandButtons[" + i + "] = 1");
						}
						zimmerInstallationNodeContribution.getGripperInterfaceGripper1().setDioValueInOutputArray(dioType, dioNewLevel);
					}
				}
			}
		}
	}

	/**
	 * Returns false whenever the installation view is closed. Otherwise, it returns true if any
	 * visible child is one of the three manual-control cards.
	 */
	public boolean getIsManualControlShowed() {
		Component[] components;
		JPanel panel;
		JPanel contentViewPane = view.toolGripperManualControl.getContentViewPane();
		boolean isManualCardShowed = false;
		if (zimmerInstallationNodeContribution.isInstallationNodeViewIsOpen()) {
			components = contentViewPane.getComponents();
			for (final Component comp : components) {
				if (comp.isVisible()) {
					// Assumes every visible child is a JPanel. Any other component type makes this
					// cast throw ClassCastException.
					panel = (JPanel) comp;
					if (panel.getName() != null) {
						if (panel.getName().equals(InstallationNodeSelectionConstants.cardScmGripperManualControl) ||
							panel.getName().equals(InstallationNodeSelectionConstants.cardToolGripperManualControl) ||
							panel.getName().equals(InstallationNodeSelectionConstants.cardScmGripperGuidezOnRobotManualControl)) {
							isManualCardShowed = true;
						}
					}
				}
			}
		} else {
			isManualCardShowed = false;
		}
		return isManualCardShowed;
	}

	/**
	 * Does not cancel the timer directly. The next tick sees pauseTimer and cancels itself on the
	 * event thread. debugInfo is only logged.
	 */
	public void stopTimeTask(int debugInfo) {
		isDaemonEnabled = false;
		isManualControlEnabled = false;
		pauseTimer = true;
		System.out.println(">WS DEBUG InstallationViewController stopTimeTask() "+debugInfo);
	}

	private void startTimerTask() {
		// Single-element arrays act as mutable holders, because the anonymous classes can only
		// capture final locals. Each handler returns the replacement array.
		final boolean firstRunFlag[][] = new boolean[][] {{true, true, true}};
		final GripperInterface[] gripperInterface = new GripperInterface[] { new GripperInterface()};
		final boolean robotSettingsOk[][] = new boolean[][] { {false , false}};

		// Daemon timer, so a forgotten timer cannot keep the JVM alive.
		uiTimer = new Timer(true);
		multiplexerTimer = 0;

		uiTimer.schedule(new TimerTask() {
			public void run() {
				// Each tick is handed to the Swing event thread. This way Swing components and the
				// shared flags are only touched there, never on the timer thread.
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						// A restart request re-arms all first-run flags before the scenario
						// handler runs.
						if (restartTimer) {
							firstRunFlag[0] = new boolean[] {true, true, true};
							restartTimer = false;
						}
						if (!pauseTimer) {
							// While the held interface reports NONE, it is replaced by the
							// contribution's gripper 1 on each tick.
							if (gripperInterface[0].getControlScenarios() == InstallationNode.E_SCENARIOS.NONE)
								gripperInterface[0] = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
							// Maps the enum by name. A name missing from E_SCENARIOS makes valueOf
							// throw IllegalArgumentException on the event thread.
							InstallationNode.E_SCENARIOS ControlScenario = InstallationNode.E_SCENARIOS.valueOf(gripperInterface[0].ControlScenarios.name());
							switch (ControlScenario) {
								case Digital_TwoSignal_withAnalog:
									robotSettingsOk[0] = getRobotStateAndSettingsForDigitalAnalogIoInterface(robotSettingsOk[0]);
									firstRunFlag[0] = handleManualControlForDigitalAnalogIoInterface(gripperInterface[0], firstRunFlag[0], robotSettingsOk[0]);
									break;
								case SerialSCM_IOL_OverModbus:
									robotSettingsOk[0] = getRobotStateAndSettingsForGuidezForRobot(robotSettingsOk[0]);
									handleManualControlForGuidezForRobot(robotSettingsOk[0]);
									break;
								case IOL_Advanced:
								case IOL_Basic:
								case IOL_Vacuum:
								case IOL_Match:
									robotSettingsOk[0] = getRobotStateAndSettingsForCabinetIoInterface(robotSettingsOk[0]);
									firstRunFlag[0] = handleManualControlForCabinetIoInterface(firstRunFlag[0]);
									break;
								case SerialSCM_IOL_Advanced:
								case SerialSCM_IOL_Basic:
								case SerialSCM_IOL_Vacuum:
								case SerialSCM_IOL_Match:
									robotSettingsOk[0] = getRobotStateAndSettingsForGuidezForRobot(robotSettingsOk[0]);
									firstRunFlag[0] = handleManualControlForSerialInterface(firstRunFlag[0], robotSettingsOk[0]);
									break;
								default:
									break;
							}
						} else {
							// Pausing is final for this timer. The flags are reset, and both the
							// task and the timer are cancelled, so polling resumes only after a
							// new startTimerTask.
							firstRunFlag[0] = new boolean[] {true, true, true};
							restartTimer = false;
							cancel();
							uiTimer.cancel();
							uiTimer.purge();
						}
					}
				});
			}
		}, 0, InstallationNode.defaultDelayTimeDaemonPollingInMillisecs);

	}

	/**
	 * Packs the digital states into separate input and output masks by OR-ing each active
	 * channel's address. This relies on getIoAddress returning distinct bits. Always returns true.
	 */
	private boolean getIoRuntimeStates(){
		boolean dioState;
		int dioOutputsState = 0, dioInputsState = 0;
		int toolAnalogInput0 = 0;
		
		//....................................................................
		dIOs.clear();
		dIOs.addAll(ioModel.getIOs(DigitalIO.class));
		// Requires exactly 36 digital I/Os in this fixed order: 0-7 inputs 0-7, 8-15 outputs 0-7,
		// 16-17 tool inputs, 18-19 tool outputs, 20-27 inputs 8-15, 28-35 outputs 8-15. With any
		// other count, both masks stay 0.
		if (36 == dIOs.size())
		{
			for (int i = 0; i<36; i++){
				DigitalIO dio = dIOs.get(i);
				dioState = dio.getValue();
				if (dioState) {
					switch (i) {
						case 0:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_0.getIoAddress();
							break;
						case 1:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_1.getIoAddress();
							break;
						case 2:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_2.getIoAddress();
							break;
						case 3:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_3.getIoAddress();
							break;
						case 4:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_4.getIoAddress();
							break;
						case 5:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_5.getIoAddress();
							break;
						case 6:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_6.getIoAddress();
							break;
						case 7:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_7.getIoAddress();
							break;
						case 8:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_0.getIoAddress();
							break;
						case 9:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_1.getIoAddress();
							break;
						case 10:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_2.getIoAddress();
							break;
						case 11:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_3.getIoAddress();
							break;
						case 12:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_4.getIoAddress();
							break;
						case 13:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_5.getIoAddress();
							break;
						case 14:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_6.getIoAddress();
							break;
						case 15:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_7.getIoAddress();
							break;
						case 16:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_TOOL_0.getIoAddress();
							break;
						case 17:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_TOOL_1.getIoAddress();
							break;
						case 18:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_TOOL_0.getIoAddress();
							break;
						case 19:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_TOOL_1.getIoAddress();
							break;
						case 20:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_8.getIoAddress();
							break;
						case 21:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_9.getIoAddress();
							break;
						case 22:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_10.getIoAddress();
							break;
						case 23:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_11.getIoAddress();
							break;
						case 24:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_12.getIoAddress();
							break;
						case 25:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_13.getIoAddress();
							break;
						case 26:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_14.getIoAddress();
							break;
						case 27:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_15.getIoAddress();
							break;
						case 28:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_8.getIoAddress();
							break;
						case 29:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_9.getIoAddress();
							break;
						case 30:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_10.getIoAddress();
							break;
						case 31:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_11.getIoAddress();
							break;
						case 32:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_12.getIoAddress();
							break;
						case 33:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_13.getIoAddress();
							break;
						case 34:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_14.getIoAddress();
							break;
						case 35:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_15.getIoAddress();
							break;
						default:
							break;
					}
				}
			}
		} else {
			System.out.println("Error getIoRuntimeStates() bad elements count : " + dIOs.size());
		}
		//....................................................................
		aIOs.clear();
		aIOs.addAll(ioModel.getIOs(AnalogIO.class));
		// Requires exactly six analog I/Os and reads index 4 as tool analog input 0. Otherwise 0
		// is stored.
		if (6 == aIOs.size())
		{
			AnalogIO aio = aIOs.get(4);
			// Scaled by 1000 and truncated toward zero. Example: 2.5 becomes 2500, and 0.0019
			// becomes 1.
			toolAnalogInput0 = (int) (aio.getValue() * 1000.0);
		}
		xmlRpcDaemonData.setToolAnalogInput0(toolAnalogInput0);
		// The indicator reads back the value stored just above, so that store must come first. Its
		// return value adds bits to the input mask.
		dioInputsState = dioInputsState | updateVoltageIndicatorOnManualControlView(xmlRpcDaemonData.getToolAnalogInput0());
		xmlRpcDaemonData.setDioOutputsState(dioOutputsState);
		xmlRpcDaemonData.setDioInputsState(dioInputsState);
		return true;
	}
	
}
