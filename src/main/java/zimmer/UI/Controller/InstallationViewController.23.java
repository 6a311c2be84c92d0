package zimmer.UI.Controller;
import java.awt.Component;
import java.awt.Cursor;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import zimmer.Constants.Numbers.Sizes;
import zimmer.Constants.Strings.English.General;
import zimmer.UI.InstallationComponents.CommandButton;
import zimmer.UI.InstallationComponents.StatusIndicator;
import zimmer.UR.MyToolbarContribution;
import zimmer.UR.ZimmerInstallationNodeView;

/**
 * Controller for the Z_Gripper_C URCap installation view.
 */
public class  InstallationViewController {

	/**
	 * This is the view whose panels every update method in this class writes to.
	 */
	private final ZimmerInstallationNodeView view;

	/**
	 * Refer to MyToolbarContribution
	 */
	private static MyToolbarContribution toolbarContribution;

	/**
	 * The flag if the daemon is enabled or not.
	 */
	private static boolean isDaemonEnabled = false;

	/**
     * The flag if the timer should be restarted.
     */
    private static boolean restartTimer = false;

	/**
	 * Like the other flags here, this is static, so its value is shared by every controller
	 * instance.
	 */
	private static boolean isManualControlEnabled = false;

	/**
	 * The variable is true only if the toolbar contribution was pressed and is shown.
	 */
	private static boolean isToolbarControlShowed = false;

	/**
	 * Initiate class contributing daemon communication over XML-RPC.
	 */
	private XmlRpcDaemonData xmlRpcDaemonData;

	/**
	 * Enable/disable Command Buttons if toolbar contribution is shown
	 */
	private void enableCommandButtonsOnToolbarForDigitalAnalogIoInterface(boolean enable) {

		// The warning label gets the running-program message when disabling and is emptied when
		// enabling. When enabling, only that exact message is cleared.
		if (enable)
		{
			if(toolbarContribution.getLabelWarningText() != null &&
					toolbarContribution.getLabelWarningText().getText() == "<html> <p style=\"color:black;font-weight:bold;font-size:16px\">Robot program is running. Pause or stop program execution to enable the manual control.</html>")
				toolbarContribution.getLabelWarningText().setText("");
		}
		else
		{
			if(toolbarContribution.getLabelWarningText() != null && toolbarContribution.getLabelWarningText().
					getText() != "<html> <p style=\"color:black;font-weight:bold;font-size:16px\">Robot program is running. Pause or stop program execution to enable the manual control.</html>")
				toolbarContribution.getLabelWarningText().setText("<html> <p style=\"color:black;font-weight:bold;font-size:16px\">Robot program is running. Pause or stop program execution to enable the manual control.</html>");
		}

		// The body panel is visible exactly when enable is true, and the warning panel exactly
		// when it is false. setVisible is called only when the state actually differs.
		if (toolbarContribution.getPanelBody() != null && toolbarContribution.getPanelBody().isVisible() != enable) {
			toolbarContribution.getPanelBody().setVisible(enable);
		}

		if (toolbarContribution.getPanelWarningBody() != null && toolbarContribution.getPanelWarningBody().isVisible() == enable)
			toolbarContribution.getPanelWarningBody().setVisible(!enable);
	}

	/**
	 * Update of CommandButtons
	 */
	private void updateCommandButtonsOnManualControlViewForDigitalAnalogIoInterface(int dioOutputsState, DIO[] outputs) {

		boolean setFlag = false;
		// Command Buttons Manual Control
		CommandButton[] commandButtons = view.toolGripperManualControl.getCommandButtons();

		for (int i = 0; i < outputs.length; i++) {
			if (outputs[i] != null) {

				setFlag = false;
				// An output counts as set only when every bit of its address is set in the state
				// word. For example, address 0x06 against state 0x04 gives 0x04, which is not
				// 0x06, so the output reads as off.
				if ((outputs[i].addr.ioAdress & dioOutputsState) == outputs[i].addr.ioAdress)
					setFlag = true;

				for (int j = 0; j < commandButtons.length; j++) {
					// Only the first button whose DIO type matches is updated. The break below
					// stops the search, so each output drives one button at most.
					if (commandButtons[j].getDioType() == outputs[i].getType()) {
						if (setFlag == true) {
							// A set output on a disabled button is shown in light gray instead of
							// the pressed colour.
							if (commandButtons[j].getCmdButton().isEnabled()) {
								commandButtons[j].getCmdButton().setBackground(view.toolGripperManualControl.getStyle().getUiColorBtnPressed());
							}
							else {
								commandButtons[j].getCmdButton().setBackground(Sizes.urcapColorLightGray2);
							}
						}
						else {
							// When the output is off, the background is cleared and the button's
							// default text is put back.
							commandButtons[j].getCmdButton().setBackground(null);
							commandButtons[j].getCmdButton().setText(commandButtons[j].getDefaultCmdButtonText());
						}
						if (commandButtons[j].isToggleable())
							commandButtons[j].setButtonOn(setFlag);
						break;
					}
				}
			}
		}
	}

	/**
	 * Update of StatusIndicators
	 *
	 * @param dioInputsState
	 * @param inputs
	 */
	private void updateIndicatorsOnManualControlViewForDigitalAnalogIoInterface(int dioInputsState, DIO[] inputs) {

		// Status Indicators
		boolean setFlag = false;
		StatusIndicator[] statusIndicators = view.toolGripperManualControl.getStatusIndicators();
		for (int i = 0; i < inputs.length; i++) {
			if (inputs[i] != null) {

				setFlag = false;
				// This uses the same all-bits-set rule as the outputs, applied to the input state
				// word.
				if ((inputs[i].addr.ioAdress & dioInputsState) == inputs[i].addr.ioAdress)
					setFlag = true;

				for (int j = 0; j < statusIndicators.length; j++) {
					if (statusIndicators[j].getDioType() == inputs[i].getType()) {
						if (setFlag == true) {
							statusIndicators[j].setStatusIndicatorOn();
						}
						else {
							statusIndicators[j].setStatusIndicatorOff();
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * Runs daemon communication with the new daemon w/ XML-RPC interface
	 *
	 * @param gripperInterface
	 * @param firstRunFlag
	 * @return
	 */
	private boolean runZimmerXmlRpcDaemonInterfaceForDigitalAnalogIoInterface(GripperInterface gripperInterface, boolean firstRunFlag) {

		boolean sendOutputStatesFlag = false;
		boolean getRuntimeStatesFlag = false;
		boolean checkCommandExecutedFlag = false;
		boolean manualEnabled = false;

		// Get current run-time states
		getRuntimeStatesFlag = getIoRuntimeStates();

		// On the first run:
		if (firstRunFlag == true) {
			// This only changes the local copy, and the caller learns of it through the return
			// value. The caller must pass that value back in on the next cycle, or the arrays are
			// re-seeded every time.
			firstRunFlag = false;
			// Re-assign the initial (at start) dioOutputs state to the  gripperInterface's outputs array.
			gripperInterface.setDioValuesInOutputArray(xmlRpcDaemonData.getDioOutputsState());
			gripperInterface.setDioValuesInOutputShadowArray(xmlRpcDaemonData.getDioOutputsState());
		}
		else {
			manualEnabled = true;
		}
		checkCommandExecutedFlag = checkCommandExecuted(gripperInterface, xmlRpcDaemonData.getDioOutputsState(), manualEnabled);

		DIO[] outputs = gripperInterface.getOutputs();
		updateCommandButtonsOnManualControlViewForDigitalAnalogIoInterface(xmlRpcDaemonData.getDioOutputsState(), outputs);

		DIO[] inputs = gripperInterface.getInputs();
		updateIndicatorsOnManualControlViewForDigitalAnalogIoInterface(xmlRpcDaemonData.getDioInputsState(), inputs);

		// While the toolbar is shown, the manual control view is disabled and the toolbar gets the
		// buttons, indicators and enabled state.
		if (isToolbarControlShowed == true) {
			// Clean up manual control view
			enableCommandButtonsOnManualControlViewForDigitalAnalogIoInterface(false);
			// and set manual control messages on toolbar contribution
			updateCommandButtonsOnToolbarView(xmlRpcDaemonData.getDioOutputsState(), outputs, checkCommandExecutedFlag);
			syncIndicatorsOnToolbarViewToStatusWord(xmlRpcDaemonData.getDioInputsState(), inputs);
			enableCommandButtonsOnToolbarForDigitalAnalogIoInterface(true);
		} else
		{
			// Set manual comtrol on manual control view
			enableCommandButtonsOnManualControlViewForDigitalAnalogIoInterface(checkCommandExecutedFlag);
		}
		sendOutputStatesFlag = sendOutputStatesToIoInterface(gripperInterface);

		// Set a cursor:
		try {
			JPanel contentViewPane = view.scmManualControlGripper.getContentViewPane();
			if (contentViewPane != null) {
				Component root = SwingUtilities.getRoot(contentViewPane);

				// The wait cursor stays on until checkCommandExecuted reports the command as done.
				if (checkCommandExecutedFlag == false)
					root.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				else
					root.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		}
		catch (Exception e) {
			System.out.println("Set Cursor Error: " + e.toString());
		}
		// This returns false after the first run and returns the passed value otherwise.
		return firstRunFlag;
	}

	/**
	 * Runs daemon communication for the new daemon & I/O board w/ XML-RPC interface.
	 */
	private void runZimmerSerialIoLinkOverModbusDaemonInterface() {

		// The status is fetched first, so the status word and diagnosis read below come from this
		// cycle.
		getIolScmGripperStatus();

		int statusWord = xmlRpcDaemonData.getIoLinkOverModbusStatusWord();
		updateIndicatorsOnManualControlViewGuidezForRobot(statusWord);

		setParsedIolScmGripperDiagnosis(xmlRpcDaemonData.getIoLinkOverModbusDiagnosis());

		updateManualControlViewGuidezForRobot();

		updateToolbarControlViewGuidezForRobot(statusWord);

		// The command state machine runs after all views have been refreshed from the new status.
		iolScmCommandStateMachine();
	}

	/**
	 * Sets the Description Message on GlobalHead (Settings available under InstallationNode)
	 */
	private void setSettingsWarningHeaderOnManualControlPageGuidezForRobot() {

		try {
			// The page id is set to -3 and compared against -3, so the icon load and header text
			// run only once until another page id is set.
			if (view.scmGripperGuidezOnRobotManualControl.getPageForGripperDeviceId() != -3) {

				view.scmGripperGuidezOnRobotManualControl.setPageForGripperDeviceId(-3);
				// With width and height both -1, the scaled image keeps its original size.
				view.scmGripperGuidezOnRobotManualControl.getGblHead().headerLabel.setIcon(new ImageIcon(ImageIO.read(
						getClass().getResource(General.iconWarningSmall)).getScaledInstance(-1, -1, -1)));
				view.scmGripperGuidezOnRobotManualControl.getGblHead().setHeaderLabelText("<html>Please assign control to Z_Gripper_C URCap on the Tool I/O installation tab.</html>");
				view.scmGripperGuidezOnRobotManualControl.enableCommandButtonsToDeviceId(0);
			}
		} catch (Exception e) {
			System.out.println("Error in setSettingsWarningHeaderOnManualControlPageGuidezForRobot() e = " +e.toString());
		}
	}

	/**
	 * Updates the Jaw Position progressBar on Manual Control settings page.
	 */
	private void updateBargraphIndicatorOnManualControlGuidezForRobot() {

		// The offset is in hundredths of a millimetre, so 400 means 4 mm.
		int ProgressBarOffset = 400;    // = 4mm
		int value = xmlRpcDaemonData.getIoLinkOverModbusJawPosition();
		int maxWorkPosition = getMaxWorkPosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
		// Hundreds of mm, values at or above Work Position (+4mm) are not displayed on the bargraph.
		if (value < (maxWorkPosition + ProgressBarOffset)) {

			// For a value of 1234, the text is built from 12.34 and the bar is set to 12, because
			// the integer division drops the fraction.
			view.scmGripperGuidezOnRobotManualControl.getProgressBarJawPositionNumber().setString(replaceCommaDecimalSeparator(value/100.0));
			view.scmGripperGuidezOnRobotManualControl.getProgressBarJawPositionNumber().setValue(value/100);
		}
	}

	/**
	 * Update of StatusIndicators
	 *
	 * @param statusWord
	 */
	private void updateIndicatorsOnManualControlViewGuidezForRobot(int statusWord) {

		// Bar graph
		updateBargraphIndicatorOnManualControlGuidezForRobot();

		// Status Indicators
		// GRIPPED (black)
		if ((statusWord & 0x01) == 0x01) {
			// Indicators 4 to 6 are reached by fixed index, so the array must have at least seven
			// entries. Bits 0x01 and 0x02 are checked independently, so both indicators can be on
			// at once.
			view.scmGripperGuidezOnRobotManualControl.getStatusIndicators()[6].setStatusIndicatorOn();
		}
		else {
			view.scmGripperGuidezOnRobotManualControl.getStatusIndicators()[6].setStatusIndicatorOff();
		}
		// RELEASED (black)
		if ((statusWord & 0x02) == 0x02) {
			view.scmGripperGuidezOnRobotManualControl.getStatusIndicators()[5].setStatusIndicatorOn();
		}
		else {
			view.scmGripperGuidezOnRobotManualControl.getStatusIndicators()[5].setStatusIndicatorOff();
		}
		// ERROR (red): bit 0x80 or bit 0x8000 is set
		if ((statusWord & 0x080) == 0x080 || (statusWord & 0x8000) == 0x8000) {
			view.scmGripperGuidezOnRobotManualControl.getStatusIndicators()[4].setStatusIndicatorOn();
		}
		else {
			view.scmGripperGuidezOnRobotManualControl.getStatusIndicators()[4].setStatusIndicatorOff();
		}

	}

	/**
	 * This function selects between the normal manual control view as well as manual control with
	 * running program message and daemon power off error.
	 */
	private void updateManualControlViewGuidezForRobot() {

		// Everything allowed: show the view of the identified device
		if (xmlRpcDaemonData.getDeviceManualControlAllowed() == 13) {
			setManualControlViewGuidezForRobot(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			setProductIdHeaderOnManualControlPageGuidezForRobot(xmlRpcDaemonData.getIoLinkOverModbusProductId());

			boolean isToolbarControl = getIsToolbarControlShowed();
			if (isToolbarControl == false)
				enableCommandButtonsToDeviceIdOnManualControlViewGuidezForRobot(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
		}
		else {
			// Every branch other than 13 ends with the command buttons disabled through device id
			// 0.
			if ((xmlRpcDaemonData.getDeviceManualControlAllowed() & 2) == 2) {
				setProgramRunningHeaderOnManualControlPageGuidezForRobot();
				setManualControlViewGuidezForRobot(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			} else if ((xmlRpcDaemonData.getDeviceManualControlAllowed() & 1) == 0) {
				setPowerOffHeaderOnManualControlPageGuidezForRobot();
				// While powered off, the view is switched to device id 0 instead of the identified
				// device.
				setManualControlViewGuidezForRobot(0);
				System.out.println(">WS DEBUG updateManualControlViewGuidezForRobot(): deviceManualControlAllowed = " + xmlRpcDaemonData.getDeviceManualControlAllowed());
			} else {
				setProductIdHeaderOnManualControlPageGuidezForRobot(xmlRpcDaemonData.getIoLinkOverModbusProductId());
				setManualControlViewGuidezForRobot(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			}
			enableCommandButtonsToDeviceIdOnManualControlViewGuidezForRobot(0);
		}
	}

	/**
	 * Updates the toolbar control based on statusWord and identified gripper
	 *
	 * @param statusWord
	 */
	private void updateToolbarControlViewGuidezForRobot(int statusWord) {
		// If no toolbar contribution has been assigned yet, this only logs.
		if (toolbarContribution != null) {
			boolean isManualControl = getIsManualControlShowed();
			boolean isToolbarControl = getIsToolbarControlShowed();

			if (isToolbarControl == true) {
				// The toolbar buttons are enabled for the device only when the value is exactly
				// 13. While the toolbar is shown, the manual control view's buttons are disabled
				// so that only one place offers control.
				if (xmlRpcDaemonData.getDeviceManualControlAllowed() == 13){
					toolbarContribution.enableCommandButtonsToDeviceId(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
				}
				else
				{
					toolbarContribution.enableCommandButtonsToDeviceId(0);
				}
				if (isManualControl == true) {
					enableCommandButtonsToDeviceIdOnManualControlViewGuidezForRobot(0);
				}
			}
			if (isToolbarControl == true) {
				syncIndicatorsOnToolbarViewToStatusWord(statusWord);

				// The diagnosis texts are rebuilt only when the code changes. The new code is
				// stored after the texts so that they match it.
				if (toolbarContribution.getNumCodeDiagnosis() != xmlRpcDaemonData.getIoLinkOverModbusDiagnosis()) {
					toolbarContribution.getTextDiagnosis().setText(getParsedIolScmGripperDiagnosis(xmlRpcDaemonData.getIoLinkOverModbusDiagnosis()));
					toolbarContribution.getCodeDiagnosis().setText(getIolScmGripperDiagnosisCode(xmlRpcDaemonData.getIoLinkOverModbusDiagnosis()));
					toolbarContribution.setNumCodeDiagnosis(xmlRpcDaemonData.getIoLinkOverModbusDiagnosis());
				}
				if (toolbarContribution.getProductIdLabel().getText() != xmlRpcDaemonData.getIoLinkOverModbusProductId()) {
					toolbarContribution.getProductIdLabel().setText(xmlRpcDaemonData.getIoLinkOverModbusProductId());
				}
			}
		}
		else {
			System.out.println(">WS DEBUG updateToolbarControlViewGuidezForRobot() toolbarContribution == null" );
		}
	}

	/**
	 * OFF HEADER: This function sets the message saying that the Robot has to be powered on to use the manual control.
	 */
	private void setPowerOffHeaderOnManualControlPageGuidezForRobot() {
		try {
			if (view.scmGripperGuidezOnRobotManualControl.getGblHead().headerLabel.getText() != "<html>Robot needs to be powered ON to use the manual control.</html>") {
				view.scmGripperGuidezOnRobotManualControl.getGblHead().headerLabel.setIcon(new ImageIcon(ImageIO.read(
						getClass().getResource(General.iconInfo)).getScaledInstance(-1, -1, -1)));
				view.scmGripperGuidezOnRobotManualControl.getGblHead().setHeaderLabelText("<html>Robot needs to be powered ON to use the manual control.</html>");
			}

		} catch (Exception e) {
			System.out.println("Error in setPowerOffHeaderOnManualControlPageGuidezForRobot() e = " +e.toString());
		}
	}

	/**
	 * OFF HEADER: This function sets the message saying that the Zimmer API is not running
	 */
	private void setApiNotRuningHeaderOnManualControlPageGuidezForRobot() {
		try {
			if (view.scmGripperGuidezOnRobotManualControl.getGblHead().headerLabel.getText() != "<html>Communication fails. Zimmer API is not running.</html>") {
				view.scmGripperGuidezOnRobotManualControl.getGblHead().headerLabel.setIcon(new ImageIcon(ImageIO.read(
						getClass().getResource(General.iconWarningSmall)).getScaledInstance(-1, -1, -1)));
				view.scmGripperGuidezOnRobotManualControl.getGblHead().setHeaderLabelText("<html>Communication fails. Zimmer API is not running.</html>");
			}
		}
		catch (Exception e) {
			System.out.println("Error in setPowerOffHeaderOnManualControlPageGuidezForRobot() e = " +e.toString());
		}
	}

	/**
	 * OFF HEADER: This function sets the message saying that the Robot has an other program running
	 */
	private void setProgramRunningHeaderOnManualControlPageGuidezForRobot() {
		try {
			if (view.scmGripperGuidezOnRobotManualControl.getGblHead().headerLabel.getText() != "<html>Robot program is running. Pause or stop program execution to enable the manual control.</html>") {
				view.scmGripperGuidezOnRobotManualControl.getGblHead().headerLabel.setIcon(new ImageIcon(ImageIO.read(
						getClass().getResource(General.iconInfo)).getScaledInstance(-1, -1, -1)));
				view.scmGripperGuidezOnRobotManualControl.getGblHead().setHeaderLabelText("<html>Robot program is running. Pause or stop program execution to enable the manual control.</html>");
			}
		} catch (Exception e) {
			System.out.println("Error in setProgramRunningHeaderOnManualControlPageGuidezForRobot() e = " +e.toString());
		}
	}

	/**
	 * ON HEADER: This function sets the message indicating the selected Gripper
	 *
	 * @param productId
	 */
	private void setProductIdHeaderOnManualControlPageGuidezForRobot(String productId) {
		try {
			// The empty icon clears any warning or info icon left over from an earlier header.
			if (view.scmGripperGuidezOnRobotManualControl.getGblHead().headerLabel.getText() != "Gripper: " + productId) {
				view.scmGripperGuidezOnRobotManualControl.getGblHead().headerLabel.setIcon(new ImageIcon());
				view.scmGripperGuidezOnRobotManualControl.getGblHead().setHeaderLabelText("Gripper: " + productId);
			}

		} catch (Exception e) {
			System.out.println("Error in setProductIdHeaderOnManualControlPageGuidezForRobot() e = " +e.toString());
		}
	}


	/**
	 * Set the manual control page
	 *
	 * @param deviceId
	 */
	private void setManualControlViewGuidezForRobot(int deviceId) {

		try {
			// The page id and view id are always set together, and only when the requested device
			// id differs from the current page.
			if (view.scmGripperGuidezOnRobotManualControl.getPageForGripperDeviceId() != deviceId) {
				// PageForDeviceId
				view.scmGripperGuidezOnRobotManualControl.setPageForGripperDeviceId(deviceId);
				// View To Device Id
				view.scmGripperGuidezOnRobotManualControl.setViewToDeviceId(deviceId);
			}
		} catch (Exception e) {
			System.out.println("Error in setManualControlViewGuidezForRobot() e = " +e.toString());
		}
	}

	/**
	 * Update manual control on ScmManualControlGripperPanel
	 *
	 * @param deviceId
	 * Enable/disable Command buttons
	 */
	private void enableCommandButtonsToDeviceIdOnManualControlViewGuidezForRobot(int deviceId) {
		view.scmGripperGuidezOnRobotManualControl.enableCommandButtonsToDeviceId(deviceId);
	}

	/**
	 * @return the isDaemonEnabled
	 */
	public static boolean isIsDaemonEnabled() {
		return isDaemonEnabled;
	}

	/**
	 * @param isManualControlEnabled
	 */
	public static void setIsManualControlEnabled(boolean isManualControlEnabled) {
		InstallationViewController.isManualControlEnabled = isManualControlEnabled;
	}

	/**
	 * Sets whether the timer should be restarted.
	 *
	 * @param restartTimer
	 */
	public void setRestartTimer(boolean restartTimer) {
		// This writes the static flag, so the change affects all instances.
		InstallationViewController.restartTimer = restartTimer;
	}
}
