package zimmer.UI.Controller;

import java.awt.CardLayout;
import java.awt.Color;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

import zimmer.Backend.DataModelHandler;
import zimmer.Constants.Backend.InstallationNodeSelectionConstants;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.Constants.Strings.English.DataModelHandlerStrings;
import zimmer.Constants.Strings.English.General;
import zimmer.UI.FixedPopupHandler;
import zimmer.UI.InstallationComponents.ScmGripperMethod;
import zimmer.UI.InstallationComponents.ToolGripperDirection;
import zimmer.UR.ZimmerInstallationNodeContribution;
import zimmer.UR.ZimmerInstallationNodeView;

/**
 * Moves the installation node view between its cards and keeps it in step with the contribution's
 * data model. installationScheme packs the current wizard choices as bit fields.
 */
public class InstallationViewController {
	private final ZimmerInstallationNodeView view;
	private final ZimmerInstallationNodeContribution zimmerInstallationNodeContribution;
	private int installationScheme = 0;
	private FixedPopupHandler fixedPopupHandler;
	private XmlRpcDaemonData xmlRpcDaemonData;
	
	/**
	 * Clears both highlights, sets the selection to -1 and disables Next until the user picks
	 * again. A null background makes Swing use the parent's color. Errors are printed and do not
	 * reach the caller.
	 */
	private void scmGripperMethodResetBtnSelection(ScmGripperMethod scmGripperMethod) {
		try {
			scmGripperMethod.getZimmerGripperButton().setBackground(null);
			scmGripperMethod.getVacuumGripperButton().setBackground(null);
			scmGripperMethod.setSelectedIndex(-1);
			scmGripperMethod.getNextButton().setEnabled(false);
		} catch (Exception e1) {
			System.out.println("Ran scmGripperMethodResetBtnSelection action listener, error: " + e1.toString());
			e1.printStackTrace();
		}
	}
	
	/**
	 * Same reset as the method above, applied to the IO-Link connection type view.
	 */
	private void scmGripperIOLinkConnectionTypeResetBtnSelection() {
		try {
			view.scmGripperIOLinkConnectionType.getFixedModuleButton().setBackground(null);
			view.scmGripperIOLinkConnectionType.getMatchModuleButton().setBackground(null);
			view.scmGripperIOLinkConnectionType.setSelectedIndex(-1);
			view.scmGripperIOLinkConnectionType.getNextButton().setEnabled(false);
		} catch (Exception e1) {
			System.out.println("Ran scmGripperIOLinkConnectionTypeResetBtnSelection action listener, error: " + e1.toString());
			e1.printStackTrace();
		}
	}
	
	/**
	 * Resets every command and status connection view for all gripper layouts, whatever count is
	 * currently selected.
	 */
	private void resetAllOfConnectionBtnSelections() {
		scmGripperCommandConnectionResetBtnSelection(view.scmAdvancedCommandConnectionGripper1);
		scmGripperCommandConnectionResetBtnSelection(view.scmAdvancedStatusConnectionGripper1);
		
		scmGripperCommandConnectionResetBtnSelection(view.scmBasicCommandConnectionGripper1);
		scmGripperCommandConnectionResetBtnSelection(view.scmBasicStatusConnectionGripper1);
		
		scmGripperCommandConnectionResetBtnSelection(view.scmAdvancedCommandConnectionGripper2);
		scmGripperCommandConnectionResetBtnSelection(view.scmAdvancedStatusConnectionGripper2);
		
		scmGripperCommandConnectionResetBtnSelection(view.scmBasicCommandConnectionGripper2);
		scmGripperCommandConnectionResetBtnSelection(view.scmBasicStatusConnectionGripper2);
		
		scmGripperCommandConnectionResetBtnSelection(view.scmBasicCommandConnectionGripper1Only);
		scmGripperCommandConnectionResetBtnSelection(view.scmBasicStatusConnectionGripper1Only);
		
		scmGripperCommandConnectionResetBtnSelection(view.scmAdvancedCommandConnectionGripper1Only);
		scmGripperCommandConnectionResetBtnSelection(view.scmAdvancedStatusConnectionGripper1Only);
		
		scmGripperCommandConnectionResetBtnSelection(view.scmSchmalzCommandConnectionGripper1Only);
		scmGripperCommandConnectionResetBtnSelection(view.scmSchmalzStatusConnectionGripper1Only);
		
		scmGripperCommandConnectionResetBtnSelection(view.scmSchmalzCommandConnectionGripper1);
		scmGripperCommandConnectionResetBtnSelection(view.scmSchmalzStatusConnectionGripper1);
		scmGripperCommandConnectionResetBtnSelection(view.scmSchmalzCommandConnectionGripper2);
		scmGripperCommandConnectionResetBtnSelection(view.scmSchmalzStatusConnectionGripper2);
		
		scmGripperCommandConnectionResetBtnSelection(view.scmMatchCommandConnectionGripper1Only);
		scmGripperCommandConnectionResetBtnSelection(view.scmMatchStatusConnectionGripper1Only);
	}

	// Result bits: 4 = voltage within workpiece window, 2 = released, 1 = closed
	private int getToolGripperPositionIdx(double voltage) {
		// A stored workpiece position or tolerance is used only if the data model says it is set
		// and the read returns no error. Otherwise the default voltage and 0.3 apply. Example:
		// position 5.0 with tolerance 0.3 gives the inclusive window 4.7 to 5.3.
		DataModelHandler dataModelHandler =  zimmerInstallationNodeContribution.getDataModelHandler();

		int gripperPositionIndex = 0;
		
		double workpiecePosition = InstallationNode.defaultToolIOWorkpieceVoltage;
		double workpiecePositionTolerance = 0.3;
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse;
		dataModelHandlerResponse = dataModelHandler.isWorkpiecePositionSet();
		if (!dataModelHandlerResponse.getError() && dataModelHandlerResponse.getBoolReturn()) {
			dataModelHandlerResponse = dataModelHandler.getWorkpiecePosition();
			if (!dataModelHandlerResponse.getError()) {
				workpiecePosition = dataModelHandlerResponse.getDoubleReturn();
			}
		}
		dataModelHandlerResponse = dataModelHandler.isWorkpiecePositionToleranceSet();
		if (!dataModelHandlerResponse.getError() && dataModelHandlerResponse.getBoolReturn()) {
			dataModelHandlerResponse = dataModelHandler.getWorkpiecePositionTolerance();
			if (!dataModelHandlerResponse.getError()) {
				workpiecePositionTolerance = dataModelHandlerResponse.getDoubleReturn();
			}
		}
		double gripperReleaseVoltageDefault = InstallationNode.defaultToolIOReleasedVoltage;
		double gripperCloseVoltageDefault = InstallationNode.defaultToolIOClosedVoltage;
		// Gripping inside swaps the two thresholds. Released then means at or above the closed
		// default, and closed means at or below the released default.
		double gripperReleaseVoltageDefaultForGripInside = InstallationNode.defaultToolIOClosedVoltage;
		double gripperCloseVoltageDefaultForGripInside = InstallationNode.defaultToolIOReleasedVoltage;
		int grippingDirectionInsideFlag = InstallationNodeSelectionConstants.gripDirectionNotSet;
		if (zimmerInstallationNodeContribution.isGripDirectionModeSet(4)) {
			grippingDirectionInsideFlag = zimmerInstallationNodeContribution.getGripDirectionMode(4);
		}
	
		double lowValue = workpiecePosition - workpiecePositionTolerance;
		double highValue = workpiecePosition + workpiecePositionTolerance;
		
		// The workpiece bit can combine with either state bit. The released and closed bits never
		// both appear, because of the else-if.
		if (voltage <= highValue && voltage >= lowValue) { 
			gripperPositionIndex |= 4;
		}
		// Any mode other than gripDirectionInside, including not set, uses the outside thresholds.
		if (grippingDirectionInsideFlag != InstallationNodeSelectionConstants.gripDirectionInside) {
			if (voltage <= gripperReleaseVoltageDefault) {
				gripperPositionIndex |= 2;
			} else if (voltage >= gripperCloseVoltageDefault){
				gripperPositionIndex |= 1;
			}
		} else {
			if (voltage >= gripperReleaseVoltageDefaultForGripInside) {
				gripperPositionIndex |= 2;
			} else if (voltage <= gripperCloseVoltageDefaultForGripInside){
				gripperPositionIndex |= 1;
			}
		}
		return gripperPositionIndex;
	}
	
	/**
	 * Same classification, but the window comes from the caller instead of the data model. The
	 * grip direction is still read from slot 4.
	 */
	private int getToolGripperPositionIdx(double voltage, double workpieceVoltage, double workpieceTolerance) {
		zimmerInstallationNodeContribution.getDataModelHandler();

		int gripperPositionIndex = 0;
		

		double workpiecePosition = workpieceVoltage;
		double workpiecePositionTolerance = workpieceTolerance;

		double gripperReleaseVoltageDefault = InstallationNode.defaultToolIOReleasedVoltage;
		double gripperCloseVoltageDefault = InstallationNode.defaultToolIOClosedVoltage;
		double gripperReleaseVoltageDefaultForGripInside = InstallationNode.defaultToolIOClosedVoltage;
		double gripperCloseVoltageDefaultForGripInside = InstallationNode.defaultToolIOReleasedVoltage;
		int grippingDirectionInsideFlag = InstallationNodeSelectionConstants.gripDirectionNotSet;
		if (zimmerInstallationNodeContribution.isGripDirectionModeSet(4)) {
			grippingDirectionInsideFlag = zimmerInstallationNodeContribution.getGripDirectionMode(4);
		}
	
		double lowValue = workpiecePosition - workpiecePositionTolerance;
		double highValue = workpiecePosition + workpiecePositionTolerance;
		
		if (voltage <= highValue && voltage >= lowValue) { 
			gripperPositionIndex |= 4;
		}
		if (grippingDirectionInsideFlag != InstallationNodeSelectionConstants.gripDirectionInside) {
			if (voltage <= gripperReleaseVoltageDefault) {
				gripperPositionIndex |= 2;
			} else if (voltage >= gripperCloseVoltageDefault){
				gripperPositionIndex |= 1;
			}
		} else {
			if (voltage >= gripperReleaseVoltageDefaultForGripInside) {
				gripperPositionIndex |= 2;
			} else if (voltage <= gripperCloseVoltageDefaultForGripInside){
				gripperPositionIndex |= 1;
			}
		}
		return gripperPositionIndex;
	}
	
	public void toolGripperWorkpieceAdjustToleranceDoAction(double adjustStep) {
		try {
			// The raw analog reading is scaled by 0.001 to a voltage, so 4500 becomes 4.5.
			double tolerance = zimmerInstallationNodeContribution.adjWorkpiecePositionTolerance(adjustStep, xmlRpcDaemonData.getToolAnalogInput0() * 0.001);
			// A non-positive result means the adjustment hit a limit. The sign of adjustStep picks
			// the max or min message and which of the plus and minus buttons is disabled.
			if (tolerance > 0.0) {
				view.toolGripperManualControl.setWorkpieceToleranceVoltage(tolerance);
				view.toolGripperManualControl.getWorkpieceToleranceLabel().setIcon(null);
				view.toolGripperManualControl.getWorkpieceToleranceLabel().setText("tolerance:");
				view.toolGripperManualControl.getWorkpieceSetPlusButton().setEnabled(true);
				view.toolGripperManualControl.getWorkpieceSetMinusButton().setEnabled(true);
			} else {
				// ImageIO.read can throw, and a missing resource also fails here. Both are caught
				// below, and the label text is then left unchanged.
				view.toolGripperManualControl.getWorkpieceToleranceLabel().setIcon(new ImageIcon(ImageIO.read(getClass().getResource(General.iconWarningSmall))));
				if (adjustStep > 0.0) {
					view.toolGripperManualControl.getWorkpieceToleranceLabel().setText("<html><div align=left>Max.&nbsp;tolerance<br>is&nbsp;reached!</div></html>");
					view.toolGripperManualControl.getWorkpieceSetPlusButton().setEnabled(false);
					view.toolGripperManualControl.getWorkpieceSetMinusButton().setEnabled(true);
				} else {
					view.toolGripperManualControl.getWorkpieceToleranceLabel().setText("<html><div align=left>Min.&nbsp;tolerance<br>is&nbsp;reached!</div></html>");
					view.toolGripperManualControl.getWorkpieceSetPlusButton().setEnabled(true);
					view.toolGripperManualControl.getWorkpieceSetMinusButton().setEnabled(false);
				}
			}
		} catch (Exception e1) {
			System.out.println("Ran toolGripperWorkpieceAdjustToleranceDoAction action listener, error: " + e1.toString());
			e1.printStackTrace();
		}
	}
	
	public void toolGripperSetWorkpiecePosition() {
		int toolAnalogInput0 = xmlRpcDaemonData.getToolAnalogInput0();
		double tool_voltage = toolAnalogInput0 * 0.001;
		DataModelHandler dataModelHandler =  zimmerInstallationNodeContribution.getDataModelHandler();
		// A step of 0.0 rechecks the current tolerance against the new voltage. A non-positive
		// result falls back to the stored default tolerance.
		double tolerance = zimmerInstallationNodeContribution.adjWorkpiecePositionTolerance(0.0, tool_voltage);
		if (tolerance <= 0.0) {
			zimmerInstallationNodeContribution.setDefaultWorkpiecePositionTolerance();
			DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.getWorkpiecePositionTolerance();
			if (!dataModelHandlerResponse.getError()) {
				tolerance = dataModelHandlerResponse.getDoubleReturn();
			} else {
				String[] text = { DataModelHandlerStrings.failedToGetIsWorkpiecePositionToleranceSetInDataModel, dataModelHandlerResponse.getErrorString() } ;
				fixedPopupHandler.errorPopup(text);
			}
		}
		view.toolGripperManualControl.setWorkpieceToleranceVoltage(tolerance);
		
		// The view shows the value read back from the data model, not the raw voltage. Next
		// becomes enabled only if both the write and the read-back succeed.
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.setWorkpiecePosition(tool_voltage);
		if (!dataModelHandlerResponse.getError()) {
			dataModelHandlerResponse = dataModelHandler.getWorkpiecePosition();
			if (!dataModelHandlerResponse.getError()) {
				view.toolGripperManualControl.setWorkpieceCurrentSettingVoltage(dataModelHandlerResponse.getDoubleReturn(), tolerance);
				view.toolGripperManualControl.getWorkpieceToleranceLabel().setIcon(null);
				view.toolGripperManualControl.getWorkpieceToleranceLabel().setText("tolerance:");
				// Gripper 1 is marked valid before its interface and workpiece data are synced
				// from the data model.
				setDataModelGripperValid(1, true);
				syncGripperInterfaceToDataModel(1);
				syncGripperInterfaceWorkpieceDataToDataModel(zimmerInstallationNodeContribution.getGripperInterfaceGripper1());
				view.toolGripperManualControl.getGblFoot().getBtnNext().setEnabled(true);
				/* set WS DEBUG */
				System.out.println(">WS DEBUG toolGripperSetWorkpiecePosition(), " + dataModelHandlerResponse.getDoubleReturn() + "+/-" + tolerance);
				/* END set WS DEBUG */
			}
		} else {
			String[] text = { DataModelHandlerStrings.failedToSetWorkpiecePosition, dataModelHandlerResponse.getErrorString() } ;
			fixedPopupHandler.errorPopup(text);
		}
	}
	
	private void syncToolIoViewsToDataModel() {
		DataModelHandler dataModelHandler =  zimmerInstallationNodeContribution.getDataModelHandler();

		// All highlights and the selection are cleared first, so only a direction stored in the
		// data model ends up shown as selected.
		ToolGripperDirection.getGrippingOutsideButton().setBackground(null);
		ToolGripperDirection.getGrippingInsideButton().setBackground(null);
		view.toolGripperDirection.setSelectedIndex(-1);
		view.toolGripperDirection.getNextButton().setEnabled(false);
		Color background = ToolGripperDirection.getStyle().getUiColorBtnPressed();
		if (zimmerInstallationNodeContribution.isGripDirectionModeSet(4)) {
			int gripDirectionMode = zimmerInstallationNodeContribution.getGripDirectionMode(4);
			if (gripDirectionMode == InstallationNodeSelectionConstants.gripDirectionInside) {
				ToolGripperDirection.getGrippingInsideButton().setBackground(background);
				view.toolGripperDirection.getNextButton().setEnabled(true);
				view.toolGripperDirection.setSelectedIndex(gripDirectionMode);
			}
			if (gripDirectionMode == InstallationNodeSelectionConstants.gripDirectionOutside) {
				ToolGripperDirection.getGrippingOutsideButton().setBackground(background);
				view.toolGripperDirection.getNextButton().setEnabled(true);
				view.toolGripperDirection.setSelectedIndex(gripDirectionMode);
			}
		}
		


		// If reading the tolerance fails, this stays 0.0 and is passed on with the stored
		// position.
		double workpieceToleranceVoltage = 0.0;
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isWorkpiecePositionToleranceSet();
		if (!dataModelHandlerResponse.getError()) {
			// An unset tolerance is written with its default before it is read, so the view always
			// shows a stored value.
			if (!dataModelHandlerResponse.getBoolReturn()) {
				zimmerInstallationNodeContribution.setDefaultWorkpiecePositionTolerance();
			}
				
			dataModelHandlerResponse = dataModelHandler.getWorkpiecePositionTolerance();
			if (!dataModelHandlerResponse.getError()) {
				workpieceToleranceVoltage = dataModelHandlerResponse.getDoubleReturn();
				view.toolGripperManualControl.setWorkpieceToleranceVoltage(workpieceToleranceVoltage);
				view.toolGripperManualControl.getWorkpieceToleranceLabel().setIcon(null);
				view.toolGripperManualControl.getWorkpieceToleranceLabel().setText("tolerance:");
				view.toolGripperManualControl.getWorkpieceSetPlusButton().setEnabled(true);
				view.toolGripperManualControl.getWorkpieceSetMinusButton().setEnabled(true);
			}
		}
		// Next stays disabled unless a stored workpiece position is read without error.
		view.toolGripperManualControl.getGblFoot().getBtnNext().setEnabled(false);
		dataModelHandlerResponse = dataModelHandler.isWorkpiecePositionSet();
		if (!dataModelHandlerResponse.getError()) {
			if (dataModelHandlerResponse.getBoolReturn()) {
				dataModelHandlerResponse = dataModelHandler.getWorkpiecePosition();
				if (!dataModelHandlerResponse.getError()) {
					view.toolGripperManualControl.setWorkpieceCurrentSettingVoltage(dataModelHandlerResponse.getDoubleReturn(), workpieceToleranceVoltage);
					view.toolGripperManualControl.getGblFoot().getBtnNext().setEnabled(true);
				}
			} else {
				// With no position stored, plus and minus are disabled because there is nothing to
				// adjust against yet.
				view.toolGripperManualControl.initWorkpieceCurrentSettingVoltage();
				view.toolGripperManualControl.getWorkpieceSetPlusButton().setEnabled(false);
				view.toolGripperManualControl.getWorkpieceSetMinusButton().setEnabled(false);

			}		
		}
	}
		

	private void resetDataModelToolIoData() {
		zimmerInstallationNodeContribution.removeToolIoGripperData();
	}
	
	private void scmGrippersCountSelected() {
		try {
			JPanel contentViewPane = view.scmGrippersCount.getContentViewPane();
			CardLayout cl = (CardLayout) contentViewPane.getLayout();
			int gripperCountSelected = view.scmGrippersCount.getSelectedIndex();
			// The count sits in bits 0-1 of installationScheme. It is rewritten only when it
			// changes, so choosing the same count again keeps the deeper bits. Changing it clears
			// bits 0-1 and 4-19 but keeps bits 2-3 and 20 and up. Example: 0x15 with count 2
			// chosen gives 0x15 & ~0xffff3 = 0x04, then 0x04 | 2 = 0x06.
			if (gripperCountSelected == 1 && (installationScheme & 3) != 1) {
				installationScheme &= ~0xffff3;
				installationScheme |= 1;
			}
			if (gripperCountSelected == 2 && (installationScheme & 3) != 2) {
				installationScheme &= ~0xffff3;
				installationScheme |= 2;
			}
			// The reset below runs only when setDataModelScmGripperCount returns true. It clears
			// the inputs and outputs of both gripper interfaces and puts every connection view
			// back on its default connection.
			if (setDataModelScmGripperCount(gripperCountSelected)) {
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceOutputs();
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceInputs();

				view.scmAdvancedCommandConnectionGripper1.setDefaultConnectionInUse(true);
				view.scmBasicCommandConnectionGripper1.setDefaultConnectionInUse(true);

				view.scmAdvancedCommandConnectionGripper1Only.setDefaultConnectionInUse(true);
				view.scmBasicCommandConnectionGripper1Only.setDefaultConnectionInUse(true);
				
				view.scmAdvancedStatusConnectionGripper1.setDefaultConnectionInUse(true);
				view.scmBasicStatusConnectionGripper1.setDefaultConnectionInUse(true);
				
				view.scmAdvancedStatusConnectionGripper1Only.setDefaultConnectionInUse(true);
				view.scmBasicStatusConnectionGripper1Only.setDefaultConnectionInUse(true);
				
				view.scmAdvancedCommandConnectionGripper2.setDefaultConnectionInUse(true);
				view.scmBasicCommandConnectionGripper2.setDefaultConnectionInUse(true);
				view.scmAdvancedStatusConnectionGripper2.setDefaultConnectionInUse(true);
				view.scmBasicStatusConnectionGripper2.setDefaultConnectionInUse(true);

				view.scmSchmalzCommandConnectionGripper1Only.setDefaultConnectionInUse(true);
				view.scmSchmalzStatusConnectionGripper1Only.setDefaultConnectionInUse(true);
				view.scmMatchCommandConnectionGripper1Only.setDefaultConnectionInUse(true);
				view.scmMatchStatusConnectionGripper1Only.setDefaultConnectionInUse(true);
			}
			// This runs whether or not the count changed, so the gripper 1 type view always
			// reflects the data model before its card is shown.
			syncScmGripperTypeViewToDataModel(view.scmGripper1Type, 0);
			view.scmGripper1Method.getGblFoot().getProgressBar().setValue(25);
			
			
			cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper1Method);
		} catch (Exception e1) {
			System.out.println("Ran setupScmGrippersCountNextButton action listener, error: " + e1.toString());
			e1.printStackTrace();
		}
	}
	
	private void toolIoHRC03selected(CardLayout cl, JPanel contentViewPane) {
		// Bits 20-23 hold the interface choice, and 2097152 is 0x200000. Switching to it clears
		// bits 0-1 and 4-23, so the gripper count and later selections start over. Bits 2-3 and 24
		// and up are kept.
		if ((installationScheme & 0xf00000) != 2097152) {
			installationScheme &= ~0xfffff3;
			installationScheme |= 0x200000;
		}
		/* set WS DEBUG */
		System.out.println(">WS DEBUG InstallationViewController startRpcDaemon(startTimerTask) CALL 3");
		/* END set WS DEBUG */
		startRpcDaemon();
		setDataModelOneGripperOnToolIO();
		syncToolIoViewsToDataModel();
		zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios = InstallationNode.E_SCENARIOS.Digital_TwoSignal_withAnalog;
		cl.show(contentViewPane, InstallationNodeSelectionConstants.cardToolGripperDirection);
	}
	
	private void controllerIoSelected(CardLayout cl, JPanel contentViewPane) {
		// Controller IO is encoded as 0 in bits 20-23, so clearing the mask is the whole update
		// and the OR adds nothing.
		if ((installationScheme & 0xf00000) != 0) {
			installationScheme &= ~0xfffff3;
			installationScheme |= 0;
		}
		// Tool IO data and other grippers are removed before the IO-Link connection card is shown,
		// so no earlier tool IO setup stays in the data model.
		resetDataModelToolIoData();
		removeAllOtherGrippersFromDataModelAsScmIO();
		view.scmGripperIOLinkConnectionType.getGblFoot().getProgressBar().setValue(5);
		cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperIOLinkConnectionType);
	}
	
}
