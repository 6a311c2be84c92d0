package zimmer.UR.ZGripProgramNode;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import java.awt.Color;
import java.awt.EventQueue;
import java.util.Timer;
import java.util.TimerTask;

import org.json.simple.JSONObject;
import zimmer.Constants.Numbers.ProgramNode;
import zimmer.Constants.Numbers.Sizes;
import zimmer.UI.Controller.InstallationViewController;
import zimmer.UI.Controller.XmlRpcDaemonData;

/**
 * Program node contribution for the Z-Grip gripper. A 50 ms timer polls the gripper through the
 * daemon and refreshes the node's panels.
 */
public class ZGripProgramNodeContribution implements ProgramNodeContribution {

	// GUI instances
	private final ZGripProgramNodeView nodeView;

	// timer instances
	private Timer uiTimer;
	private boolean pauseTimer = false;

	// scratch buffers
	private XmlRpcDaemonData xmlRpcDaemonData;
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
	private int multiplexerTimer;
	private boolean nodeConfigured;
	private int activeCardPageIndex;
	private boolean workingBlockingNodeFlag;
	private boolean workingCheckDeviceIdFlag;
	private boolean workingCheckWorkpiecePositionFlag;

	private boolean variableInParameterNodeUsed; // Check if variables are used
	// Counts consecutive status responses with the device not ready
	private int statusDeviceNotReadyCounter;

	// create and init Timer for cyclic contribution panel update (50 msec) in
	// EDT
	private void startTimerTask() {
		pauseTimer = false;
		final boolean[] firstRun = { true, true, true }; // "firstRun" flag within an array

		// The timer runs on a daemon thread, so it never keeps the JVM alive. Its tasks run off
		// the Swing thread, which is why every tick hands its UI work to the EDT through
		// invokeLater.
		uiTimer = new Timer(true);
		uiTimer.schedule(new TimerTask() {

			public void run() {
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						// Once pauseTimer is true, the next tick cancels this task and the whole
						// timer. Updates resume only through a new startTimerTask call, which
						// creates a fresh Timer.
						if (pauseTimer == false) {
							// If a daemon command has been requested its type is set with a number not -1 (=request status)
							if (xmlRpcDaemonData.getIoLinkOverModbusCommand() != -1) {
								// A device id of 0 or less means no gripper type is known yet, so
								// the type is requested before any command is carried out.
								if (xmlRpcDaemonData.getIoLinkOverModbusDeviceId() > 0) {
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
										
										// On success, 24 moves on to wait state 28 and 25 to 29.
										// On failure the command stays unchanged and is sent again
										// on the next 50 ms tick.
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
							
								// Jaw position arrives in hundredths of a millimetre. For example,
								// 1234 shows as 12.34, and the progress bar gets 12 through
								// integer division.
								nodeView.getCommandPanel().getLabelJawPositionValue().setText(
										getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(xmlRpcDaemonData.getIoLinkOverModbusJawPosition() / 100.0));

								// Angezeigten Backar von 0-100 mm anpassen
								nodeView.getCommandPanel().getProgressBarJawPosition().setValue(xmlRpcDaemonData.getIoLinkOverModbusJawPosition() / 100);
							} else if (multiplexerTimer >= 5) {
								if (xmlRpcDaemonData.getIoLinkOverModbusDeviceId() >0) {
									getGripperStatus();
								} else {
									getGripperType();
								}
								// When no command is pending, polling happens on the tick where
								// the counter has reached 5, then the counter starts over. That
								// gives one request every sixth tick, about every 300 ms.
								multiplexerTimer = 0;

								// Die Taste "move position ban/erlauben
								if (xmlRpcDaemonData.getDeviceManualControlAllowed()!=13) {
									nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setEnabled(false);
									nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonEditConfiguration().setEnabled(false);
								} else {
									nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonEditConfiguration().setEnabled(true);
									// Go-to-position is enabled only for a configured node whose
									// parameters use no variables.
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
									// The device counts as ready when bits 0 and 1 are set and bit
									// 15 is clear. A single ready response resets the not-ready
									// count.
									nodeView.getGripMainPanel().getZGripOverviewPanel().getHeaderLabel().setForeground(Color.BLACK);
									statusDeviceNotReadyCounter=0;
								} else {
									statusDeviceNotReadyCounter++;
									if (statusDeviceNotReadyCounter>=ProgramNode.maxStatusDeviceNotReadyCounter) {
										// The count is capped so it cannot overflow. Once at the
										// cap, every further not-ready poll turns the header red
										// again, disables the buttons and returns to the overview
										// page.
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
									if (xmlRpcDaemonData.getIoLinkOverModbusDeviceId() != workingIoLinkDeviceId) {
										// A device is taken over only after it reports a grip
										// force above 0. Until then the id is left unchanged, so
										// the check repeats on the next poll.
										if (xmlRpcDaemonData.getIoLinkOverModbusGripForce() > 0) {
											workingIoLinkDeviceId = xmlRpcDaemonData.getIoLinkOverModbusDeviceId();
										
											setupGUIComponentsAndWorkingParams(workingIoLinkDeviceId);
											setupDetailConfigurationPanelView(workingIoLinkDeviceId);
											updateOverviewPage(nodeConfigured,
															   workingCheckWorkpiecePositionFlag,
															   workingBlockingNodeFlag,
															   workingCheckDeviceIdFlag);
										
										}
									}
								}
							
								// Page 1 is the overview and page 6 shows diagnosis. Any other
								// page shows the jaw position on the command panel.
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
							System.out.println(">WS ProgramNodeContribution stoppe Timer");
							// This resolves to the enclosing TimerTask's cancel, since Runnable
							// has no cancel method.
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
		// The first daemon argument is always 1 here. Returns false if the daemon reports no
		// success or the response cannot be read.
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
			// A null response, a missing key, or a value that is not the string "1" all end up
			// either here as false or in the catch below.
			String responseSuccess = (String) jsonGripperResponse.get("ResponseSuccess");

			if (responseSuccess.equals("1")) {

				// Get the Data from returned JSON Object
				iolData = (JSONObject) jsonGripperResponse.get("IolData");
				// json-simple parses integer numbers as Long, so any other type fails the cast and
				// falls into the catch.
				int dataNumberInt = ((Long) iolData.get("ActualPosition")).intValue();
				xmlRpcDaemonData.setIoLinkOverModbusJawPosition(dataNumberInt);
				retFlag = true;
			}
		} catch (Exception ee) {
			System.out.println("Exception in Z_Grip Node, setNewProcessData() : " + ee.toString());
			// A position of -1 marks an unreadable response. It displays as -0.01, and the
			// progress bar gets 0.
			xmlRpcDaemonData.setIoLinkOverModbusJawPosition(-1);
		}

		return retFlag;
	}
	
	private boolean doGripperMoveTo(int moveToAsCommand) {
		InstallationViewController ivc = getInstallation().getInstallationViewController();
		String command = "";
		
		boolean retFlag = false;

		// We get the JSON Object in this variable and parameters we handle by extracting this

		int waitForEndOfManualMotion = 1; //waitForEndOfManualMotion=1 -> MoveToMax resp. MoveToMin
		int controlWord;
		byte deviceMode;
		
		// Command 18 moves to max with control word 0x200 and the outside-gripping mode. Any other
		// value moves to min with 0x100 and the inside-gripping mode.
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



}
