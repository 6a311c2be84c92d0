package zimmer.UI.Controller;

import java.awt.CardLayout;
import javax.swing.JPanel;
import org.json.simple.JSONObject;
import zimmer.Constants.Backend.InstallationNodeSelectionConstants;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.Constants.Numbers.Sizes;
import zimmer.UI.InstallationComponents.CommandButton;
import zimmer.UI.InstallationComponents.IOPage;
import zimmer.UI.InstallationComponents.StatusIndicator;
import zimmer.UI.InstallationComponents.ToolGripperDirection;
import zimmer.UR.MyToolbarContribution;
import zimmer.UR.ZimmerInstallationNodeContribution;
import zimmer.UR.ZimmerInstallationNodeView;

public class InstallationViewController {
	private final ZimmerInstallationNodeView view;
	private final ZimmerInstallationNodeContribution zimmerInstallationNodeContribution;
	
	/**
	 * These static fields are shared by every instance of this class.
	 */
	private static MyToolbarContribution toolbarContribution;
	private int installationScheme = 0;
	private int multiplexerTimer;
	private static boolean isManualControlEnabled = false;
	private static boolean isToolbarControlShowed = false;
	private static boolean robotNotRunning = false;
	private static boolean robotPoweredOn = false;
	
	private XmlRpcDaemonData xmlRpcDaemonData;
	
	/**
	 * Each status bit drives one toolbar indicator, so the indicator array needs at least seven
	 * entries.
	 */
	private void syncIndicatorsOnToolbarViewToStatusWord(int statusWord) {
		StatusIndicator[] statusIndicators = toolbarContribution.getStatusIndicators();

		if ((statusWord & 0x1) == 0x1)
			statusIndicators[6].setStatusIndicatorOn();
		else
			statusIndicators[6].setStatusIndicatorOff();

		if ((statusWord & 0x2) == 0x2)
			statusIndicators[5].setStatusIndicatorOn();
		else
			statusIndicators[5].setStatusIndicatorOff();

		// Indicator 4 is lit when either bit 0x80 or bit 0x8000 is set.
		if (((statusWord & 0x80) == 0x80)
				|| ((statusWord & 0x8000) == 0x8000))
			statusIndicators[4].setStatusIndicatorOn();
		else
			statusIndicators[4].setStatusIndicatorOff();

		if ((statusWord & 0x100) == 0x100)
			statusIndicators[1].setStatusIndicatorOn();
		else
			statusIndicators[1].setStatusIndicatorOff();

		if ((statusWord & 0x200) == 0x200)
			statusIndicators[2].setStatusIndicatorOn();
		else
			statusIndicators[2].setStatusIndicatorOff();

		if ((statusWord & 0x400) == 0x400)
			statusIndicators[0].setStatusIndicatorOn();
		else
			statusIndicators[0].setStatusIndicatorOff();

		if ((statusWord & 0x800) == 0x800)
			statusIndicators[3].setStatusIndicatorOn();
		else
			statusIndicators[3].setStatusIndicatorOff();
	}

	
	public void presetLwrPendantHmiInstallation () {
		boolean installationAvailable = isDataModelInstallationAvailable();
		CardLayout cl;
		JPanel contentViewPane;
		
		// Only the v5 UI style supports this preset. Any other style clears the data model and
		// shows the e-Series-only warning card.
		if (view.iOPage.getStyle().getUiStyle() == Sizes.urUI_V5Style)
		{
			if (installationAvailable)
			{
				int installationScheme = getDataModelInstallationScheme();
				// An existing installation is kept only when the 0xf00000 bits equal 0x400000. Any
				// other scheme is cleared and rebuilt as one gripper. The local variable shadows
				// the field, so the field is not updated here.
				if ((installationScheme & 0xf00000) != 0x400000)
				{
					resetDataModelToolIoData();
					removeAllOtherGrippersFromDataModelAsSerialScm();
					removeAllOtherGrippersFromDataModelAsScmIO();
					setDataModelScmGripperCount(1);
					zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios = 
							InstallationNode.E_SCENARIOS.SerialSCM_IOL_OverModbus;
	
					setDataModelScmGripperType(0, zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios.getScenario()); 
					setDataModelGripperValid(1, true);
					System.out.println(">WS DEBUG CALL presetLwrPendantHmiInstallation() overwrite installation ");
				}
				else
				{
					if (zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios != InstallationNode.E_SCENARIOS.SerialSCM_IOL_OverModbus)
					{
						syncGripperInterfaceToDataModel(1);
					}
					System.out.println(">WS DEBUG CALL presetLwrPendantHmiInstallation() found correct installation ");
				}
			}
			else
			{
				setDataModelScmGripperCount(1);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios = 
						InstallationNode.E_SCENARIOS.SerialSCM_IOL_OverModbus;
	
				setDataModelScmGripperType(0, zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios.getScenario()); 
				setDataModelGripperValid(1, true);
				System.out.println(">WS DEBUG CALL presetLwrPendantHmiInstallation() set installation ");
			}
		}
		else
		{
			resetDataModelToolIoData();
			removeAllOtherGrippersFromDataModelAsSerialScm();
			removeAllOtherGrippersFromDataModelAsScmIO();
			deleteDataFromDataModelAndResetSelections();
			contentViewPane = view.iOPage.getContentViewPane();
			cl = (CardLayout)(contentViewPane.getLayout());
			cl.show(contentViewPane, InstallationNodeSelectionConstants.cardWarningForESeriesOnly);
		}
	}
	
	public void presetLwrLaptopHmiInstallation () {
		JPanel contentViewPane;
		CardLayout cl;
		boolean installationAvailable = isDataModelInstallationAvailable();
		
		if (installationAvailable)
		{
			int installationScheme = getDataModelInstallationScheme();
			// The installation is kept unless its 0xf00000 bits equal 0x400000 or both bits 0x101
			// are set. Those are the same patterns that the pendant and tool IO presets accept as
			// their own.
			if (((installationScheme & 0xf00000) != 0x400000) &&
					((installationScheme & 0x101) != 0x101))
			{
				System.out.println(">WS DEBUG CALL presetLwrLaptopHmiInstallation() found correct installation ");
			}
			else
			{
				resetDataModelToolIoData();
				removeAllOtherGrippersFromDataModelAsSerialScm();
				removeAllOtherGrippersFromDataModelAsScmIO();
				deleteDataFromDataModelAndResetSelections();
				contentViewPane = view.iOPage.getContentViewPane();
				cl = (CardLayout)(contentViewPane.getLayout());
				// The v5 style offers the IO selection card. Other styles go straight to tab 2 and
				// the controller IO flow.
				if (view.iOPage.getStyle().getUiStyle() == Sizes.urUI_V5Style)
				{
					cl.show(contentViewPane, InstallationNodeSelectionConstants.cardSelectIO);
				}
				else
				{
					view.iOPage.setSelectedIndex(2);
					controllerIoSelected (cl, contentViewPane);
				}
				System.out.println(">WS DEBUG CALL presetLwrLaptopHmiInstallation() overwrite installation ");
			}
		}
		else
		{
			contentViewPane = view.iOPage.getContentViewPane();
			cl = (CardLayout)(contentViewPane.getLayout());
			if (view.iOPage.getStyle().getUiStyle() == Sizes.urUI_V5Style)
			{
				cl.show(contentViewPane, InstallationNodeSelectionConstants.cardSelectIO);
			}
			else
			{
				view.iOPage.setSelectedIndex(2);
				controllerIoSelected (cl, contentViewPane);
			}
		}
	}
	
	public void presetToolIoInstallation () {
		JPanel contentViewPane;
		CardLayout cl;
		boolean installationAvailable = isDataModelInstallationAvailable();
		
		if (installationAvailable)
		{
			installationScheme = getDataModelInstallationScheme();
			// A scheme is treated as tool IO only when both bits 0x100 and 0x1 are set. Either bit
			// alone leads to a rebuild.
			if ((installationScheme & 0x101) != 0x101)
			{
				removeAllOtherGrippersFromDataModelAsSerialScm();
				removeAllOtherGrippersFromDataModelAsScmIO();
				deleteDataFromDataModelAndResetSelections();
				contentViewPane = view.iOPage.getContentViewPane();
				cl = (CardLayout)(contentViewPane.getLayout());
				// Clearing with ~0xfffff3 keeps only bits 2 and 3 and bits 24 to 31; the OR then
				// sets 0x200000. For example, 0x400105 becomes 0x4 and then 0x200004.
				installationScheme = installationScheme & ~0xfffff3;
				installationScheme = installationScheme | 0x200000;
				System.out.println(">WS DEBUG InstallationViewController startRpcDaemon(startTimerTask) CALL 5");
				startRpcDaemon();
				setDataModelOneGripperOnToolIO();
				syncToolIoViewsToDataModel();
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios = InstallationNode.E_SCENARIOS.Digital_TwoSignal_withAnalog;
				// The direction card is shown with its back button disabled.
				view.toolGripperDirection.getBackButton().setEnabled(false);
				cl.show(contentViewPane, InstallationNodeSelectionConstants.cardToolGripperDirection);
				System.out.println(">WS DEBUG CALL presetToolIoInstallation() overwrite installation ");
			}
			else
			{
				System.out.println(">WS DEBUG CALL presetToolIoInstallation() found correct installation ");
			}
		}
		else
		{
			contentViewPane = view.iOPage.getContentViewPane();
			cl = (CardLayout)(contentViewPane.getLayout());
			// This branch starts from the current field value, which is 0 unless an earlier call
			// set it.
			installationScheme = installationScheme & ~0xfffff3;
			installationScheme = installationScheme | 0x200000;
			System.out.println(">WS DEBUG InstallationViewController startRpcDaemon(startTimerTask) CALL 6");
			startRpcDaemon();
			setDataModelOneGripperOnToolIO();
			syncToolIoViewsToDataModel();
			zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios = InstallationNode.E_SCENARIOS.Digital_TwoSignal_withAnalog;
			view.toolGripperDirection.getBackButton().setEnabled(false);
			cl.show(contentViewPane, InstallationNodeSelectionConstants.cardToolGripperDirection);
			System.out.println(">WS DEBUG CALL presetToolIoInstallation() set installation ");
		}
	}

	
	public String replaceCommaDecimalSeparator (double value) {
		// String.format uses the default locale, so some locales produce a comma. The format pads
		// with zeros to a width of five, so 3.5 gives "03.50" and 123.4 gives "123.40".
		String valueText = String.format("%05.2f", value);
		// No grouping flag is used, so the only comma that can appear is the decimal separator.
		valueText = valueText.replaceAll(",", ".");
		return valueText;
	}
	
	private boolean[] getRobotStateAndSettingsForCabinetIoInterface(boolean[] robotSettingsOk) {
		JSONObject response;
		
		// The daemon is queried only when the countdown reaches zero, and it is then reloaded to
		// 8. A call that queries leaves it at 7, so the next seven calls skip and the ninth
		// queries again. The first call always queries because the field starts at 0.
		if (multiplexerTimer <= 0)
		{
			multiplexerTimer = 8;
			response = zimmerSerialDaemonGetRobotSettings();
			xmlRpcDaemonData.setProgramRuntimeState(getReceivedProgramRunningStatus(response));
			
			robotNotRunning = checkIsManualControlEnabled(xmlRpcDaemonData.getProgramRuntimeState());
			if (getDaemonApiIsRunning(response) == false)
			{
				xmlRpcDaemonData.setDeviceManualControlAllowed((byte) -128);
			}
			
			// Here settings are marked as read without parsing the response, and power state is
			// not taken from it.
			if (robotSettingsOk[0] == false)
			{
				robotSettingsOk[0] = true;
			}
		}
		multiplexerTimer--;
		
		return robotSettingsOk;
	}
	
	private boolean[] getRobotStateAndSettingsForDigitalAnalogIoInterface(boolean[] robotSettingsOk) {
		JSONObject response;
		
		if (multiplexerTimer <= 0)
		{
			multiplexerTimer = 8;
			response = zimmerSerialDaemonGetRobotSettings();
			robotPoweredOn = getPowerOnFromSerialScmGetRobotSettingsReturn(response);
			xmlRpcDaemonData.setProgramRuntimeState(getReceivedProgramRunningStatus(response));
			
			robotNotRunning = checkIsManualControlEnabled(xmlRpcDaemonData.getProgramRuntimeState());
			if (getDaemonApiIsRunning(response) == false)
			{
				xmlRpcDaemonData.setDeviceManualControlAllowed((byte) -128);
			}
			
			// parse the robot settings only until they have been read successfully
			if (robotSettingsOk[0] == false)
				robotSettingsOk[0] = parseForHrc03GetRobotSettingsReturn(response);
			
			if (robotPoweredOn == true)
			{
				// poll again in the next cycle
				if ((robotNotRunning == true) &&
					(xmlRpcDaemonData.getDeviceManualControlAllowed() != -128) &&
					(robotSettingsOk[0] == true))
				{
					// A reload of 1 drops to 0 at the end of this call, so the next call queries
					// again. This fast path needs power on, no running program, a daemon API that
					// is up and settings that have been read.
					multiplexerTimer = 1;
				}
			}
		}
		multiplexerTimer--;
		
		return robotSettingsOk;
	}
	
	private boolean[] getRobotStateAndSettingsForGuidezForRobot(boolean[] robotSettingsOk) {
		JSONObject response;
		
		if (multiplexerTimer <= 0)
		{
			multiplexerTimer = 8;
			response = zimmerSerialDaemonGetRobotSettings();
			robotPoweredOn = getPowerOnFromSerialScmGetRobotSettingsReturn(response);
			xmlRpcDaemonData.setProgramRuntimeState(getReceivedProgramRunningStatus(response));
			
			robotNotRunning = checkIsManualControlEnabled(xmlRpcDaemonData.getProgramRuntimeState());
			if (getDaemonApiIsRunning(response) == false)
			{
				xmlRpcDaemonData.setDeviceManualControlAllowed((byte) -128);
			}
			
			// parse the robot settings only until they have been read successfully
			if (robotSettingsOk[0] == false)
			{
				robotSettingsOk[0] = parseForSerialScmGetRobotSettingsReturn(response);
				// The tool IO setup result is read together with the first settings parse. It
				// stops being refreshed once robotSettingsOk[0] is true.
				robotSettingsOk[1] = zimmerInstallationNodeContribution.isToolIoSetupCorrect();
			}
			
			if (robotPoweredOn == true)
			{
				// poll again in the next cycle
				if ((robotNotRunning == true) &&
					(xmlRpcDaemonData.getDeviceManualControlAllowed() != -128) &&
					(robotSettingsOk[0] == true))
				{
					multiplexerTimer = 1;
				}
			}
		}
		multiplexerTimer--;
		
		return robotSettingsOk;
	}
	
	private boolean[] handleManualControlForSerialInterface(boolean[] firstRunFlag, boolean[] robotSettingsOk) {
		boolean isManualControlShowed;
		int selectedGripper = 1;
		GripperInterface gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
		boolean localFirstRunFlag = true;
		isManualControlShowed = getIsManualControlShowed();
		
		if (isToolbarControlShowed == true)
		{
			// When the toolbar is shown, its combo box decides the gripper, and index 1 means
			// gripper 2. Otherwise gripper 2 is used only when the manual control page is visible
			// and shows gripper 2.
			if (toolbarContribution.getGrippersComboBox().getSelectedIndex() == 1)
			{
				selectedGripper = 2;
				gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
			}
		}
		else
		{
			if ((isManualControlShowed == true) && (view.scmManualControlGripper.getPageForGripperNumber() == 2))
			{
				selectedGripper = 2;
				gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
			}
		}
		// Run flags are indexed by gripper number 1 or 2, so the array must hold at least three
		// entries. The value is written back at the end so that each gripper keeps its own state
		// between calls.
		localFirstRunFlag = firstRunFlag[selectedGripper];
		
		if ((robotPoweredOn == true) && (robotNotRunning == true) && (robotSettingsOk[0] == true))
		{
			if (localFirstRunFlag == false)
			{
				// UI case: robot is started, so manual control is allowed
				isManualControlEnabled = true;
			}
			enableCommandButtonsOnManualControlView(isManualControlEnabled);
			enableCommandButtonsOnToolbarView(isManualControlEnabled);
			localFirstRunFlag = runZimmerSerialDaemonInterface (selectedGripper, gripperInterface, isManualControlShowed, localFirstRunFlag);
		}
		else
		{
			// in case robot is turned off between two loop cycles
			isManualControlEnabled = false;
			enableCommandButtonsOnManualControlView(isManualControlEnabled);
			enableCommandButtonsOnToolbarView(isManualControlEnabled);
			
			// When conditions drop after a run, the flag is reset once and both views are driven
			// with an all-zero state. Later calls skip this until a new run clears the flag.
			if (localFirstRunFlag == false)
			{
				System.out.println(">WS DEBUG handleManualControlForSerialInterface() DEBUG 2");
				localFirstRunFlag = true;
				DIO[] outputs = gripperInterface.getOutputs();
				DIO[] inputs = gripperInterface.getInputs();
				
				updateCommandButtonsOnToolbarView(0, outputs, localFirstRunFlag);
				syncIndicatorsOnToolbarViewToStatusWord(0, inputs);
				
				updateCommandButtonsOnManualControlView(0, outputs, localFirstRunFlag);
				updateIndicatorsOnManualControlView(0, inputs);
			}
		}
		
		firstRunFlag[selectedGripper] = localFirstRunFlag;
		
		return firstRunFlag;
	}
	
	private boolean[] handleManualControlForCabinetIoInterface(boolean[] firstRunFlag) {
		boolean isManualControlShowed;
		int selectedGripper = 1;
		GripperInterface gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
		boolean localFirstRunFlag = true;
		isManualControlShowed = getIsManualControlShowed();
		
		if (isToolbarControlShowed == true)
		{
			if (toolbarContribution.getGrippersComboBox().getSelectedIndex() == 1)
			{
				selectedGripper = 2;
				gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
			}
		}
		else
		{
			if ((isManualControlShowed == true) && (view.scmManualControlGripper.getPageForGripperNumber() == 2))
			{
				selectedGripper = 2;
				gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
			}
		}
		localFirstRunFlag = firstRunFlag[selectedGripper];
		
		// Unlike the serial and digital/analog handlers, this one does not check power or
		// settings.
		if (robotNotRunning == true)
		{
			if (localFirstRunFlag == false)
			{
				// UI case: robot is started, so manual control is allowed
				isManualControlEnabled = true;
			}
			enableCommandButtonsOnManualControlView(isManualControlEnabled);
			enableCommandButtonsOnToolbarView(isManualControlEnabled);
			localFirstRunFlag = runZimmerXmlRpcDaemonInterfaceV2 (gripperInterface, localFirstRunFlag);
		}
		else
		{
			// in case robot is turned off between two loop cycles
			isManualControlEnabled = false;
			enableCommandButtonsOnManualControlView(isManualControlEnabled);
			enableCommandButtonsOnToolbarView(isManualControlEnabled);
			
			// The first cycle without a running program copies the current state into the
			// interface and views. Later cycles poll the IO states and refresh only the view that
			// is visible.
			if (localFirstRunFlag == true)
			{
				setGripperInterfaceAndManualControlViewToCurrentState(gripperInterface);
				localFirstRunFlag = false;
			}
			else
			{
				getIoRuntimeStates();
				DIO[] outputs = gripperInterface.getOutputs();
				DIO[] inputs = gripperInterface.getInputs();
				
				if (isToolbarControlShowed == true)
				{
					updateCommandButtonsOnToolbarView(xmlRpcDaemonData.getDioOutputsState(), outputs, true);
					syncIndicatorsOnToolbarViewToStatusWord(xmlRpcDaemonData.getDioInputsState(), inputs);
				}
				else
				{
					updateCommandButtonsOnManualControlView(xmlRpcDaemonData.getDioOutputsState(), outputs, true);
					updateIndicatorsOnManualControlView(xmlRpcDaemonData.getDioInputsState(), inputs);
				}
			}
		}
		firstRunFlag[selectedGripper] = localFirstRunFlag;
		
		return firstRunFlag;
	}
	
	private boolean[] handleManualControlForDigitalAnalogIoInterface(GripperInterface gripperInterface,
			boolean[] firstRunFlag, boolean[] robotSettingsOk) {
		// The digital/analog interface keeps its single run flag at index 0.
		boolean localFirstRunFlag = firstRunFlag[0];

		if ((robotPoweredOn == true) &&
			(robotNotRunning == true) && (robotSettingsOk[0] == true))
		{
			if (localFirstRunFlag == false)
			{
				// UI case: robot is started, so manual control is allowed
				isManualControlEnabled = true;
			}
			localFirstRunFlag = runZimmerXmlRpcDaemonInterfaceForDigitalAnalogIoInterface (gripperInterface, localFirstRunFlag);
		}
		else
		{
			// The run flag is cleared on every cycle in which manual control is not allowed.
			localFirstRunFlag = false;
			// in case robot is turned off between two loop cycles
			isManualControlEnabled = false;
			enableCommandButtonsOnManualControlViewForDigitalAnalogIoInterface(isManualControlEnabled);
			enableCommandButtonsOnToolbarForDigitalAnalogIoInterface(isManualControlEnabled);
			
			// Runtime IO states are still shown while manual control is disabled, as long as power
			// is on and the settings have been read.
			if ((robotPoweredOn == true) && (robotSettingsOk[0] == true))
			{
				getIoRuntimeStates();
				DIO[] outputs = gripperInterface.getOutputs();
				updateCommandButtonsOnManualControlViewForDigitalAnalogIoInterface(xmlRpcDaemonData.getDioOutputsState(), outputs);
				DIO[] inputs = gripperInterface.getInputs();
				updateIndicatorsOnManualControlViewForDigitalAnalogIoInterface(xmlRpcDaemonData.getDioInputsState(), inputs);
				
				if (isToolbarControlShowed == true)
				{
					updateCommandButtonsOnToolbarView(xmlRpcDaemonData.getDioOutputsState(), outputs, true);
					syncIndicatorsOnToolbarViewToStatusWord(xmlRpcDaemonData.getDioInputsState(), inputs);
				}
			}
		}
		firstRunFlag[0] = localFirstRunFlag;

		return firstRunFlag;
	}
	
	/**
	 * When power is on but settings are not yet read, and the tool IO setup is correct, this
	 * method changes nothing.
	 */
	private void handleManualControlForGuidezForRobot(boolean robotSettingsOk[]) {
		
		if ((robotPoweredOn == true) && (robotSettingsOk[0] == true))
			runZimmerSerialIoLinkOverModbusDaemonInterface ();
		else
		{
			// The settings warning takes priority over the power and API headers.
			if (robotSettingsOk[1] == false)
			{
				setSettingsWarningHeaderOnManualControlPageGuidezForRobot();
				setManualControlViewGuidezForRobot(0);
				updateToolbarControlViewGuidezForRobot(0);
			}
			else
			{
				if (robotPoweredOn == false)
				{
					// upper bit set: daemon API is not running
					if ((xmlRpcDaemonData.getDeviceManualControlAllowed() & ~0x7f) == -128)
					{
						setApiNotRuningHeaderOnManualControlPageGuidezForRobot();
						setManualControlViewGuidezForRobot(0);
						updateToolbarControlViewGuidezForRobot(0);
						initSerialScmGetRobotSettingsWarnings();
						showManualControlMissingConditions(true);
					}
					else
					{
						setPowerOffHeaderOnManualControlPageGuidezForRobot();
						setManualControlViewGuidezForRobot(0);
						updateToolbarControlViewGuidezForRobot(0);
					}
				}
			}
		}
	}
	
	private void enableCommandButtonsOnManualControlViewForDigitalAnalogIoInterface(boolean enable) {
		CommandButton[] toolCommandButtons;
		String originalHeaderText = "Tool Gripper: Manual control";
		String currentHeaderText;
		
		currentHeaderText = view.toolGripperManualControl.getGblHead().getHeaderLabelText();
		
		if (enable == true)
		{
			if (originalHeaderText != currentHeaderText)
				view.scmManualControlGripper.setHeaderText(originalHeaderText);
		}
		else
		{
			if (originalHeaderText == currentHeaderText)
				view.scmManualControlGripper.getGblHead().
				setHeaderLabelText(originalHeaderText + " (disabled)");
		}
		
		toolCommandButtons = view.toolGripperManualControl.getCommandButtons();
		// The first button's state stands for all of them, so the loop runs only when the enabled
		// state changes.
		if (toolCommandButtons[0].getCmdButton().isEnabled() != enable)
		{
			for (int j = 0; j < toolCommandButtons.length; j++)
				toolCommandButtons[j].getCmdButton().setEnabled(enable);
		}
		
		// The workpiece buttons are touched only while workpiece manual control is enabled.
		if (view.toolGripperManualControl.isWorkpieceManualControlEnabled() == true)
		{
			view.toolGripperManualControl.getWorkpieceButton().setEnabled(enable);
			view.toolGripperManualControl.getWorkpieceSetMinusButton().setEnabled(enable);
			view.toolGripperManualControl.getWorkpieceSetPlusButton().setEnabled(enable);
		}
	}

}
