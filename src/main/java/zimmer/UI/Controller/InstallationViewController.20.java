package zimmer.UI.Controller;

import java.awt.CardLayout;
import java.awt.Color;
import javax.swing.JPanel;
import zimmer.Constants.Backend.InstallationNodeSelectionConstants;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UR.ZimmerInstallationNodeContribution;
import zimmer.UR.ZimmerInstallationNodeView;

/**
 * Drives the installation wizard cards for choosing the tool gripper interface and the SCM guide
 * type, and fills the gripper interfaces with default emulated IO mappings. Every card is shown in
 * the content pane taken from toolGripperInterfaceType, including the SCM guide type cards.
 */
public class InstallationViewController {
	
	private final ZimmerInstallationNodeContribution zimmerInstallationNodeContribution;
	private final ZimmerInstallationNodeView view;

	/**
	 * Bit field whose bits 20-23 (mask 0xf00000) hold the tool interface: 0x100000 is serial,
	 * 0x200000 is digital and 0x400000 is serial over Modbus. It starts at 0, which matches none
	 * of these, so no interface button is restored until one of the guide type handlers sets the
	 * bits.
	 */
	private int installationScheme = 0;
	
	/**
	 * Clears the interface choice and its highlights, then highlights the saved choice again.
	 * Clearing has to come first because the restore calls turn one button back on and re-enable
	 * Next.
	 */
	private void toolIoSelected(CardLayout cl, JPanel contentViewPane) {

		view.toolGripperInterfaceType.setSelectedIndex(-1);
		view.toolGripperInterfaceType.setSelectedIndex(-1);

		// Clear old button focus
		view.toolGripperInterfaceType.getSerialInterfaceButton().setBackground(null);
		view.toolGripperInterfaceType.getDigitalIoInterfaceButton().setBackground(null);
		view.toolGripperInterfaceType.getNextButton().setEnabled(false);

		// Restore the previously chosen tool interface (serial or digital)
		if ((installationScheme & 0xf00000) == 1048576) {
			doSelectSerialInterfaceButtonAction();
		} else if ((installationScheme & 0xf00000) == 2097152) {
			doSelectDigitalIoInterfaceButtonAction();
		}

		// These two checks are independent. If TOOL_IO_AVAILABLE_MODE matches neither constant, no
		// card is shown and the current card stays visible.
		if (InstallationNode.TOOL_IO_AVAILABLE_MODE == InstallationNode.TOOL_IO_DIGITAL_ONLY) {
			// Display the digital HRC-03 gripper menu
			toolIoHRC03selected(cl, contentViewPane);
		}
		if (InstallationNode.TOOL_IO_AVAILABLE_MODE == InstallationNode.TOOL_IO_SERIAL_AND_DIGITAL) {
			// Display the tool io interface selection menu
			cl.show(contentViewPane, InstallationNodeSelectionConstants.cardToolInterfaceType);
		}

	}
	
	private void toolIoSerialScmSelected(CardLayout cl, JPanel contentViewPane) {
		// Display the serial SCM gripper guidez type selection menu
		cl.show(contentViewPane, InstallationNodeSelectionConstants.cardToolScmGripperGuidezType);
	}
	
	/**
	 * The selected index is 1 for digital IO, 2 for serial SCM and -1 for no choice. With -1
	 * nothing happens, although Next should already be disabled in that state.
	 */
	public void doToolGripperInterfaceTypeNextButtonAction() {

		JPanel contentViewPane = view.toolGripperInterfaceType.getContentViewPane();
		CardLayout cl = (CardLayout) (contentViewPane.getLayout());

		if (view.toolGripperInterfaceType.getSelectedIndex() == 1) {
			// Digital IO has been selected, display the HRC-03 is selected panel
			toolIoHRC03selected(cl, contentViewPane);

		} else if (view.toolGripperInterfaceType.getSelectedIndex() == 2) {
			// SCM Gripper has been selected, display the Guide panel selection panel
			toolIoSerialScmSelected(cl, contentViewPane);
		}

	}
	
	/**
	 * Any failure, such as the pane's layout not being a CardLayout, is only printed. The current
	 * card then stays on screen.
	 */
	public void doToolGripperInterfaceTypeBackButtonAction() {
		try {
			JPanel contentViewPane = view.toolGripperInterfaceType.getContentViewPane();
			CardLayout cl = (CardLayout) (contentViewPane.getLayout());
			// Display the tool io/serial/NoIo selection panel
			cl.show(contentViewPane, InstallationNodeSelectionConstants.cardSelectIO);
		} catch (Exception e1) {
			System.out.println("Ran doToolGripperInterfaceTypeBackButtonAction, error: " + e1.toString());
		}

	}
	
	/**
	 * Highlights serial, removes the highlight from digital and sets index 2. The pair of buttons
	 * acts as a radio group, so exactly one is highlighted after either handler runs.
	 */
	public void doSelectSerialInterfaceButtonAction() {
		Color c = view.toolGripperInterfaceType.getStyle().getUiColorBtnPressed();
		view.toolGripperInterfaceType.getSerialInterfaceButton().setBackground(c);
		// Clear the digital button highlight
		view.toolGripperInterfaceType.getDigitalIoInterfaceButton().setBackground(null);
		view.toolGripperInterfaceType.getNextButton().setEnabled(true);

		// Set the selected index
		view.toolGripperInterfaceType.setSelectedIndex(2);
	}

	public void doSelectDigitalIoInterfaceButtonAction() {
		Color c = view.toolGripperInterfaceType.getStyle().getUiColorBtnPressed();
		view.toolGripperInterfaceType.getDigitalIoInterfaceButton().setBackground(c);
		// Clear the serial button highlight
		view.toolGripperInterfaceType.getSerialInterfaceButton().setBackground(null);
		view.toolGripperInterfaceType.getNextButton().setEnabled(true);

		// Set the selected index
		view.toolGripperInterfaceType.setSelectedIndex(1);
	}

	/**
	 * Changes the scheme only when the tool interface bits differ from 0x100000, so bits outside
	 * 0xfffff3 survive. For example, 0x20000C & ~0xfffff3 = 0x00000C, then | 0x100000 = 0x10000C.
	 * Unlike the robot path, this removes only the other serial SCM grippers and leaves SCM IO
	 * grippers in the model.
	 */
	private void toolScmGuidezOnLaptopSelected(CardLayout cl, JPanel contentViewPane) {
		// Ensure the correct installation scheme
		if ((installationScheme & 0xf00000) != 1048576) {
			// Clear the tool interface bits
			installationScheme &= ~0xfffff3;
			// Set the serial tool interface scheme
			installationScheme |= 0x100000;
		}
		// Reset the tool IO data in the data model
		resetDataModelToolIoData();
		// Remove all other serial SCM grippers from the data model
		removeAllOtherGrippersFromDataModelAsSerialScm();

		// We are about to show the scmGripperIOLinkConnectionType selector panel. Sync the tool IO views to the
		// data model.
		syncToolIoViewsToDataModel();
		// Display a set progress bar value
		view.scmGripperIOLinkConnectionType.getGblFoot().getProgressBar().setValue(30);
		// The progress bar is given a fixed value before the connection type card is shown.
		cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperIOLinkConnectionType);
	}

	/**
	 * Sets up one serial SCM gripper over Modbus. The data model is reset and synced before the
	 * gripper count, type and valid flag are written, so the sync cannot overwrite them. The
	 * daemon starts only after the gripper is marked valid.
	 */
	private void toolScmGuidezOnRobotSelected(CardLayout cl, JPanel contentViewPane) {
		// Ensure the correct installation scheme
		if ((installationScheme & 0xf00000) != 4194304) {
			// Clear the tool interface bits
			installationScheme &= ~0xfffff3;
			// Set the serial over Modbus tool interface scheme
			installationScheme |= 0x400000;
		}
		// Reset the tool IO data in the data model
		resetDataModelToolIoData();
		// Remove all other serial SCM grippers from the data model
		removeAllOtherGrippersFromDataModelAsSerialScm();
		// Remove all other SCM IO grippers from the data model
		removeAllOtherGrippersFromDataModelAsScmIO();

		// We are about to show the cardScmGripperGuidezOnRobot selector panel. Sync the tool IO views to the data model.
		syncToolIoViewsToDataModel();

		// Set the number of SCM grippers to a single gripper
		setDataModelScmGripperCount(1);
		// The scenario has to be assigned before it is read back on the next lines as the gripper
		// type.
		zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios = InstallationNode.E_SCENARIOS.SerialSCM_IOL_OverModbus;
		// Set the correct gripper type
		int gripperIndex = 0; // Gripper as index 0
		int gripperType = zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios.getScenario();
		setDataModelScmGripperType(gripperIndex, gripperType);
		// Set this gripper as valid
		int controllerIoGripper = 1; // Gripper as UI number 1
		// The valid flag takes the 1-based gripper number, while the type above takes the 0-based
		// index. Both refer to the same first gripper.
		setDataModelGripperValid(controllerIoGripper, true);
		// This value is read only so it can be printed.
		int gripper1Scheme = getDataModelInstallationScheme();
		// Start the RPC daemon
		System.out.println(">WS DEBUG InstallationViewController startRpcDaemon(startTimerTask) CALL 4");
		startRpcDaemon();

		System.out.println(">WS DEBUG toolScmGuidezOnRobotSelected: gripper1Scheme = " + gripper1Scheme);

		cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperGuidezOnRobotManualControl);
	}

	/**
	 * Index 1 is guide on robot, 2 is guide on laptop, and any other value does nothing. The robot
	 * and laptop buttons below set these values.
	 */
	public void doToolScmGuidezTypeNextButtonAction() {

		JPanel contentViewPane = view.toolGripperInterfaceType.getContentViewPane();
		CardLayout cl = (CardLayout) (contentViewPane.getLayout());

		if (view.toolScmGripperGuidezType.getSelectedIndex() == 1) {
			// Guidez on robot has been selected, display the Guidez on robot panel
			toolScmGuidezOnRobotSelected(cl, contentViewPane);

		} else if (view.toolScmGripperGuidezType.getSelectedIndex() == 2) {
			// Guidez on laptop has been selected, display the cardScmGripperIOLinkConnectionType (IO-link or serial)
			toolScmGuidezOnLaptopSelected(cl, contentViewPane);
		}

	}
	
	/**
	 * Goes back to the same IO selection card as the interface type Back button. Errors are only
	 * printed.
	 */
	public void doToolScmGuidezTypeBackButtonAction() {
		try {
			JPanel contentViewPane = view.toolGripperInterfaceType.getContentViewPane();
			CardLayout cl = (CardLayout) (contentViewPane.getLayout());
			// Display the tool io/serial/NoIo selection panel
			cl.show(contentViewPane, InstallationNodeSelectionConstants.cardSelectIO);
		} catch (Exception e1) {
			System.out.println("Ran doToolScmGuidezTypeBackButtonAction, error: " + e1.toString());
		}

	}

	
	public void doSelectGuidezOnRobotButtonAction() {
		Color c = view.toolScmGripperGuidezType.getStyle().getUiColorBtnPressed();

		view.toolScmGripperGuidezType.getGuidezOnRobotButton().setBackground(c);
		// Clear the laptop button highlight
		view.toolScmGripperGuidezType.getGuidezOnLaptopButton().setBackground(null);
		view.toolScmGripperGuidezType.getNextButton().setEnabled(true);

		// Set the selected index
		view.toolScmGripperGuidezType.setSelectedIndex(1);
	}

	public void doSelectGuidezOnLaptopButtonAction() {
		Color c = view.toolScmGripperGuidezType.getStyle().getUiColorBtnPressed();

		view.toolScmGripperGuidezType.getGuidezOnLaptopButton().setBackground(c);
		// Clear the robot button highlight
		view.toolScmGripperGuidezType.getGuidezOnRobotButton().setBackground(null);
		view.toolScmGripperGuidezType.getNextButton().setEnabled(true);

		// Set the selected index
		view.toolScmGripperGuidezType.setSelectedIndex(2);
	}
	
	/**
	 * Gripper 1 is number 1 to the controller IO and index 0 in the data model. Its default lists
	 * are rebuilt before the mapping and views are synced.
	 */
	private void syncEmulatedIoAdvancedConnectionGripper1ToDataModel() {
		int controllerIoGripper = 1;
		setDefaultInterfaceIoMappingEmulatedIoAdvancedGripper(controllerIoGripper);
		int gripperIndex = 0;
		setDataModelInterfaceIoMapping(gripperIndex);
		syncScmGripperManualControlViewToDataModel(controllerIoGripper);
		syncGripperInterfaceToDataModel(controllerIoGripper);
	}
	
	/**
	 * Same as the gripper 1 version, using number 2 and index 1.
	 */
	private void syncEmulatedIoAdvancedConnectionGripper2ToDataModel() {
		int controllerIoGripper = 2;
		setDefaultInterfaceIoMappingEmulatedIoAdvancedGripper(controllerIoGripper);
		int gripperIndex = 1;
		setDataModelInterfaceIoMapping(gripperIndex);
		syncScmGripperManualControlViewToDataModel(controllerIoGripper);
		syncGripperInterfaceToDataModel(controllerIoGripper);
	}
	
	private void syncEmulatedIoBasicConnectionGripper1ToDataModel() {
		int controllerIoGripper = 1;
		setDefaultInterfaceIoMappingEmulatedIoBasicGripper(controllerIoGripper);
		int gripperIndex = 0;
		setDataModelInterfaceIoMapping(gripperIndex);
		syncScmGripperManualControlViewToDataModel(controllerIoGripper);
		syncGripperInterfaceToDataModel(controllerIoGripper);
	}
	
	private void syncEmulatedIoBasicConnectionGripper2ToDataModel() {
		int controllerIoGripper = 2;
		setDefaultInterfaceIoMappingEmulatedIoBasicGripper(controllerIoGripper);
		int gripperIndex = 1;
		setDataModelInterfaceIoMapping(gripperIndex);
		syncScmGripperManualControlViewToDataModel(controllerIoGripper);
		syncGripperInterfaceToDataModel(controllerIoGripper);
	}
	
	/**
	 * Only gripper 1 has vacuum and match variants, although the vacuum mapping method also
	 * accepts 2.
	 */
	private void syncEmulatedIoVacuumConnectionGripper1ToDataModel() {
		int controllerIoGripper = 1;
		setDefaultInterfaceIoMappingEmulatedIoVacuumGripper(controllerIoGripper);
		int gripperIndex = 0;
		setDataModelInterfaceIoMapping(gripperIndex);
		syncScmGripperManualControlViewToDataModel(controllerIoGripper);
		syncGripperInterfaceToDataModel(controllerIoGripper);
	}
	
	private void syncEmulatedIoMatchConnectionGripper1ToDataModel() {
		int controllerIoGripper = 1;
		setDefaultInterfaceIoMappingEmulatedIoMatchGripper(controllerIoGripper);
		int gripperIndex = 0;
		setDataModelInterfaceIoMapping(gripperIndex);
		syncScmGripperManualControlViewToDataModel(controllerIoGripper);
		syncGripperInterfaceToDataModel(controllerIoGripper);
	}
	
	/**
	 * Any number other than 1 or 2 leaves both grippers untouched. Outputs and inputs are reset
	 * before being refilled, in the declaration order of the enum constants. Each DIO gets a new
	 * IoAddressDescr built from the constant's address, name and index, so the gripper holds its
	 * own descriptor rather than the enum's.
	 */
	private void setDefaultInterfaceIoMappingEmulatedIoAdvancedGripper(int gripperNumber) {
		// Reset the input and output lists
		if (gripperNumber == 1) {
			zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();
			zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();
			for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_ADVANCED element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_ADVANCED.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(),
						element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().addOutput(dio);
			}
			for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_ADVANCED element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_ADVANCED.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(),
						element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().addInput(dio);
			}
		}
		if (gripperNumber == 2) {
			zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceOutputs();
			zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceInputs();
			for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_ADVANCED element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_ADVANCED.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(),
						element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().addOutput(dio);
			}
			for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_ADVANCED element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_ADVANCED.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(),
						element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().addInput(dio);
			}
		}
	}
	
	/**
	 * Same steps as the advanced mapping, using the basic output and input tables.
	 */
	private void setDefaultInterfaceIoMappingEmulatedIoBasicGripper(int gripperNumber) {
		// Reset the input and output lists
		if (gripperNumber == 1) {
			zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();
			zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();
			for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_BASIC element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_BASIC.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(),
						element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().addOutput(dio);
			}
			for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_BASIC element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_BASIC.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(),
						element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().addInput(dio);
			}
		}
		if (gripperNumber == 2) {
			zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceOutputs();
			zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceInputs();
			for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_BASIC element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_BASIC.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(),
						element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().addOutput(dio);
			}
			for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_BASIC element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_BASIC.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(),
						element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().addInput(dio);
			}
		}
	}
	
	/**
	 * Same steps as the advanced mapping, using the vacuum output and input tables.
	 */
	private void setDefaultInterfaceIoMappingEmulatedIoVacuumGripper(int gripperNumber) {
		// Reset the input and output lists
		if (gripperNumber == 1) {
			zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();
			zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();
			for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_SCHMALZ element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_SCHMALZ.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(),
						element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().addOutput(dio);
			}
			for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_SCHMALZ element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_SCHMALZ.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(),
						element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().addInput(dio);
			}
		}
		if (gripperNumber == 2) {
			zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceOutputs();
			zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceInputs();
			for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_SCHMALZ element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_SCHMALZ.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(),
						element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().addOutput(dio);
			}
			for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_SCHMALZ element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_SCHMALZ.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(),
						element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().addInput(dio);
			}
		}
	}

}
