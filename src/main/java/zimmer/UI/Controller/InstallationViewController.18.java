package zimmer.UI.Controller;

import java.awt.CardLayout;
import javax.swing.JPanel;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import zimmer.Constants.Backend.InstallationNodeSelectionConstants;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.Constants.Strings.English.zimmerProgramNodeStrings;
import zimmer.UI.InstallationComponents.StatusIndicator;
import zimmer.UR.MyToolbarContribution;
import zimmer.UR.ZimmerInstallationNodeContribution;
import zimmer.UR.ZimmerInstallationNodeView;

/**
 * Switches the installation node pages of the view through their card layouts, keeps gripper
 * interfaces and the data model in sync, and drives the toolbar warning panels.
 */
public class InstallationViewController {
    private final ZimmerInstallationNodeView view;
    private final ZimmerInstallationNodeContribution zimmerInstallationNodeContribution;

    /**
     * Shared by all instances; every use checks it for null.
     */
    private static MyToolbarContribution toolbarContribution = null;

    private int installationScheme = 0;

    /**
     * The toolbar contribution is static and may be null, in which case nothing happens. Any
     * exception is caught and logged, so a toolbar failure never reaches the caller.
     */
    private void showWarningOnToolbarView(boolean showWarning, boolean caseProgramRunning) {

        try {
            System.out.println(">WS DEBUG showWarningOnToolbarView( " + showWarning + " , " + caseProgramRunning + " )");
            if (toolbarContribution != null) {

                int toolbarInstallationScheme = toolbarContribution.getInstallationScheme();

                // Scheme 0 shows the "not configured" warning whatever showWarning and
                // caseProgramRunning say.
                if (toolbarInstallationScheme == 0) {
                    // no valid installation: show the "not configured" warning

                    if (toolbarContribution.getPanelBody() != null) {
                        toolbarContribution.getPanelBody().setVisible(false);
                        System.out.println(">WS DEBUG showWarningOnToolbarView() 1 ");
                    }

                    if (toolbarContribution.getPanelWarningBody() != null) {
                        toolbarContribution.getPanelWarningBody().setVisible(true);
                        System.out.println(">WS DEBUG showWarningOnToolbarView() 2 ");

                        if (toolbarContribution.getLabelWarningText() != null) {
                            toolbarContribution.getLabelWarningText()
                                    .setText("<html> <p style=\"color:black;font-weight:bold;font-size:16px\">Please perform the installation: <br>the gripper is not yet configured.</p> </html>");
                        }

                    }
                } else {

                    if (toolbarContribution.getPanelBody() != null) {
                        // The body and the warning panel are always set to opposite visibility.
                        toolbarContribution.getPanelBody().setVisible(!showWarning);
                        System.out.println(">WS DEBUG showWarningOnToolbarView() 3 ");
                    }
                    if (toolbarContribution.getPanelWarningBody() != null) {
                        System.out.println(">WS DEBUG showWarningOnToolbarView() 4 ");
                        toolbarContribution.getPanelWarningBody().setVisible(showWarning);
                    }

                    // false selects the "manual control page active" text; true selects the
                    // "program running" text.
                    if (caseProgramRunning == false) {
                        // only rewrite the label when it shows a different text
                        if ((toolbarContribution.getLabelWarningText() != null) && (toolbarContribution.getLabelWarningText().getText() != "<html> <p style=\"color:black;font-weight:bold;font-size:16px\">Manual Control page on Installation Node is active!<br>Please close it before use the Toolbar control.</p> </html>")) {
                            System.out.println(">WS DEBUG showWarningOnToolbarView() 5 ");
                            toolbarContribution.getLabelWarningText().setText("<html> <p style=\"color:black;font-weight:bold;font-size:16px\">Manual Control page on Installation Node is active!<br>Please close it before use the Toolbar control.</p> </html>");
                        }
                    } else {
                        if ((toolbarContribution.getLabelWarningText() != null) && (toolbarContribution.getLabelWarningText().getText() != "<html> <p style=\"color:black;font-weight:bold;font-size:16px\">Robot program is running. Pause or stop program execution to enable the manual control.</html>")) {
                            System.out.println(">WS DEBUG showWarningOnToolbarView() 6 ");
                            toolbarContribution.getLabelWarningText().setText("<html> <p style=\"color:black;font-weight:bold;font-size:16px\">Robot program is running. Pause or stop program execution to enable the manual control.</html>");
                        }
                    }
                }
            }
        } catch (Exception e1) {
            System.err.println(">WS showWarningOnToolbarView(), error: " + e1.toString());
        }
    }

    /**
     * Updates the status indicators of both manual control views from one input state word. Null
     * slots in the inputs array are skipped. The workpiece number is shown only on the SCM view.
     */
    private void updateIndicatorsOnManualControlView(int dioInputsState, DIO[] inputs) {

        StatusIndicator[] statusIndicators = view.scmManualControlGripper.getStatusIndicators();
        int activeWorkpieceNr = 0;

        for (int i = 0; i < inputs.length; i++) {
            if (inputs[i] == null) {
                // skip unused array slots
                continue;
            }
            boolean setFlag = false;
            int j = 0;

            // An input counts as set only when every bit of its address is set in the state.
            // Example: address 0x6 needs bits 1 and 2 both set. An address of 0 always counts as
            // set.
            if ((inputs[i].addr.ioAdress & dioInputsState) == inputs[i].addr.ioAdress) {
                setFlag = true;
            }

            for (j = 0; j < statusIndicators.length; j++) {
                if (statusIndicators[j].getDioType() != inputs[i].getType()) {
                    continue;
                }
                if (setFlag) {
                    statusIndicators[j].setStatusIndicatorOn();
                } else {
                    statusIndicators[j].setStatusIndicatorOff();
                }
                // Only the first indicator with the matching type is updated; later ones with the
                // same type keep their state.
                break;
            }
            if (setFlag) {
                // The four workpiece status bits form a number from 0 to 15. Example: Bit0 and
                // Bit2 set give 5.
                if (InstallationNode.E_DIO_TYPE.statActWorkpieceBit0.getDioType() == inputs[i].getType().getDioType()) {
                    activeWorkpieceNr |= 0x0001;
                }
                if (InstallationNode.E_DIO_TYPE.statActWorkpieceBit1.getDioType() == inputs[i].getType().getDioType()) {
                    activeWorkpieceNr |= 0x0002;
                }
                if (InstallationNode.E_DIO_TYPE.statActWorkpieceBit2.getDioType() == inputs[i].getType().getDioType()) {
                    activeWorkpieceNr |= 0x0004;
                }
                if (InstallationNode.E_DIO_TYPE.statActWorkpieceBit3.getDioType() == inputs[i].getType().getDioType()) {
                    activeWorkpieceNr |= 0x0008;
                }
            }
        }
        // Shows 0 when no workpiece bit is set or none is configured.
        view.scmManualControlGripper.setCurrentWorkpieceNumberIndicator(activeWorkpieceNr);
        statusIndicators = view.toolGripperManualControl.getStatusIndicators();

        for (int i = 0; i < inputs.length; i++) {
            if (inputs[i] == null) {
                // skip unused array slots
                continue;
            }
            boolean setFlag = false;
            int j;

            if ((inputs[i].addr.ioAdress & dioInputsState) == inputs[i].addr.ioAdress) {
                setFlag = true;
            }
            for (j = 0; j < statusIndicators.length; j++) {
                if (statusIndicators[j].getDioType() == inputs[i].getType()) {
                    if (setFlag) {
                        statusIndicators[j].setStatusIndicatorOn();
                    } else {
                        statusIndicators[j].setStatusIndicatorOff();
                    }
                    break;
                }
            }
        }

    }


    /**
     * Builds an input bitmask from the tool analog voltage, in mV, as if the gripper had digital
     * position signals. It only does so in the Digital_TwoSignal_withAnalog scenario; in any other
     * scenario it returns 0. Bits 4, 2 and 1 of the position index stand for gripped, released and
     * closed, and several may be set at once.
     */
    private int updateVoltageIndicatorOnManualControlView(int toolAnalogInput0) {
        int positionIndex;
        int virtualInputs = 0;
        DIO[] Inputs;

        if (zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios.getScenario() == InstallationNode.E_SCENARIOS.Digital_TwoSignal_withAnalog.getScenario()) {
            // Integer cast truncates. Example: 4567 mV * 0.1 gives 456.7, passed as 456.
            int analogInput = (int) (toolAnalogInput0 * 0.1);
            view.toolGripperManualControl.setVoltage(analogInput);

            // Example: 4567 mV becomes 4.567 V for the position lookup.
            positionIndex = getToolGripperPositionIdx(toolAnalogInput0 * 0.001);  // mV to V

            Inputs = zimmerInstallationNodeContribution.getGripperInterfaceGripper1().Inputs;

            if ((positionIndex & 4) == 4) {
                // gripped position
                for (int i = 0; i < Inputs.length; i++) {
                    if (Inputs[i] == null) {
                        continue;
                    }
                    if (InstallationNode.E_DIO_TYPE.statIsGripped.getDioType() == Inputs[i].getType().getDioType()) {
                        // Only the first configured input of this type contributes its address.
                        virtualInputs |= Inputs[i].addr.ioAdress;

                        break;
                    }
                }

            }
            if ((positionIndex & 2) == 2) {
                // released position
                for (int i = 0; i < Inputs.length; i++) {
                    if (Inputs[i] == null) {
                        continue;
                    }
                    if (InstallationNode.E_DIO_TYPE.statIsReleased.getDioType() == Inputs[i].getType().getDioType()) {
                        virtualInputs |= Inputs[i].addr.ioAdress;

                        break;
                    }
                }

            }
            if ((positionIndex & 1) == 1) {
                // closed position
                for (int i = 0; i < Inputs.length; i++) {
                    if (Inputs[i] == null) {
                        continue;
                    }
                    if (InstallationNode.E_DIO_TYPE.statIsClosed.getDioType() == Inputs[i].getType().getDioType()) {
                        virtualInputs |= Inputs[i].addr.ioAdress;

                        break;
                    }
                }

            }
            // Undefined is reported when no position bit produced an address. This includes a bit
            // that was set while no input of that type is configured.
            if (virtualInputs == 0) {
                // no known position: report undefined position
                for (int i = 0; i < Inputs.length; i++) {
                    if (Inputs[i] == null) {
                        continue;
                    }
                    if (InstallationNode.E_DIO_TYPE.statUndefinedPos.getDioType() == Inputs[i].getType().getDioType()) {
                        virtualInputs |= Inputs[i].addr.ioAdress;

                        break;
                    }
                }

            }

        }
        return virtualInputs;
    }


    /**
     * The shadow mask and level replace the normal ones whenever the flag is set. Returns false,
     * and logs it, when the runtime states could not be set.
     */
    private boolean sendOutputStatesToIoInterface(GripperInterface gripperInterface) {
        boolean retSuccessFlag = false;
        int dioOutputsMask = 0;
        int dioOutputsLevel = 0;
        boolean retFlag;

        if (gripperInterface.getApplyOutputShadowArray()) {
            // use the shadow mask and level

            dioOutputsMask = gripperInterface.getDioOutputsShadowMask();

            dioOutputsLevel = gripperInterface.getDioOutputsShadowLevel();

        } else {
            // otherwise use the normal mask and level

            dioOutputsMask = gripperInterface.getDioOutputsMask();
            dioOutputsLevel = gripperInterface.getDioOutputsLevel();
        }


        retFlag = this.setIoRuntimeStates(dioOutputsMask, dioOutputsLevel);
        if (!retFlag) {
            System.out.println(">WS sendOutputStatesToIoInterface.setIoRuntimeStates(), error");
        } else {
            retSuccessFlag = true;
        }

        return retSuccessFlag;
    }

    /**
     * Exceptions are logged and swallowed so the back button action never throws.
     */
    public void saveInstallationBackButtonDoAction() {
        try {
            this.loadGripperInterface();
        } catch (Exception e1) {
            System.out.println("Ran saveInstallationBackButtonDoAction, error: " + e1.toString());
        }
    }

    /**
     * Picks the manual control page that matches the stored installation scheme. The guided scheme
     * is tested first, then two grippers, then the tool gripper, and last the SCM page. Every
     * branch syncs the interface from the data model before it shows the card.
     */
    public void loadGripperInterface() {
        boolean installationAvailable;

        installationAvailable = this.isDataModelInstallationAvailable();
        if (installationAvailable) {
            int installationScheme = this.getDataModelInstallationScheme();
            System.out.println(">WS loadGripperInterface(),  installationScheme = " + installationScheme);

            // Installation Guided on Robot
            if (installationScheme == 4194305) {

                JPanel contentViewPane = view.scmGripperGuidezOnRobotManualControl.getContentViewPane();

                CardLayout cl = (CardLayout) contentViewPane.getLayout();
                this.syncGripperInterfaceToDataModel(1);

                // A loaded installation cannot be walked through again, only deleted. The else
                // branch below restores these buttons.
                view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnBack().setEnabled(false);
                view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnNext().setEnabled(false);
                view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnNext().setVisible(false);

                view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnDelete().setEnabled(true);
                view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnDelete().setVisible(true);
                view.scmGripperGuidezOnRobotManualControl.getGblFoot().getProgressBar().setValue(100);

                cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperGuidezOnRobotManualControl);

                System.out.println(">WS loadGripperInterface()*,  gripperInterface.ControlScenarios = " + zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios);
                return;
            }

            // two grippers installed
            if ((installationScheme & 3) == 2) {
                // let the user select the first or the second gripper
                JPanel contentViewPane = view.scmLoadTwoGrippersInstallationSelectGripper.getContentViewPane();

                CardLayout cl = (CardLayout) contentViewPane.getLayout();
                cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmLoadInstallationSelectGripper);
            } else {

                System.out.println(">WS DEBUG InstallationViewController initManualControlViewItems() CALL 4");
                this.initManualControlViewItems();

                int scheme = installationScheme;

                // Bit 0 and bit 8 must both be set (0x101 == 257); 1025 (0x401) fails this test
                // and goes to the SCM page.
                if ((scheme & 0x101) == 257) {
                    JPanel contentViewPane = view.toolGripperManualControl.getContentViewPane();

                    CardLayout cl = (CardLayout) contentViewPane.getLayout();

                    syncScmGripperManualControlViewToDataModel(1);
                    syncGripperInterfaceToDataModel(1);
                    syncGripperInterfaceWorkpieceDataToDataModel(zimmerInstallationNodeContribution.getGripperInterfaceGripper1());

                    view.scmManualControlGripper.setPageForGripperNumber(-1);
                    view.toolGripperManualControl.setCardLayoutNameOfBack("");
                    view.toolGripperManualControl.getGblFoot().getBtnBack().setEnabled(false);
                    view.toolGripperManualControl.getGblFoot().getProgressBar().setValue(100);
                    view.toolGripperManualControl.getGblFoot().getBtnNext().setVisible(false);
                    view.toolGripperManualControl.getGblFoot().getBtnDelete().setVisible(true);
                    view.toolGripperManualControl.getGblFoot().getBtnDelete().setEnabled(true);
                    view.toolGripperManualControl.getWorkpieceToleranceLabel().setIcon(null);
                    view.toolGripperManualControl.getWorkpieceButton().setEnabled(false);
                    view.toolGripperManualControl.getWorkpieceSetMinusButton().setEnabled(false);
                    view.toolGripperManualControl.getWorkpieceSetPlusButton().setEnabled(false);
                    // Workpiece controls stay disabled while an installation is loaded;
                    // deleteDataFromDataModelAndResetSelections enables them again.
                    view.toolGripperManualControl.setWorkpieceManualControlEnabled(false);

                    view.toolGripperManualControl.setWorkpieceToleranceVoltage(zimmerInstallationNodeContribution.getGripperInterfaceGripper1().getWorkpiecePositionToleranceVoltage());
                    view.toolGripperManualControl.setWorkpieceCurrentSettingVoltage(
                            zimmerInstallationNodeContribution.getGripperInterfaceGripper1().getWorkpiecePositionVoltage(),
                            zimmerInstallationNodeContribution.getGripperInterfaceGripper1().getWorkpiecePositionToleranceVoltage());

                    view.toolGripperManualControl.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                    view.saveInstallation.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardToolGripperManualControl);

                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardToolGripperManualControl);

                } else {

                    JPanel contentViewPane = view.scmManualControlGripper.getContentViewPane();

                    CardLayout cl = (CardLayout) contentViewPane.getLayout();
                    this.syncScmGripperManualControlViewToDataModel(1);
                    this.syncGripperInterfaceToDataModel(1);

                    view.scmManualControlGripper.setPageForGripperNumber(1);

                    view.scmManualControlGripper.setCardLayoutNameOfBack("");
                    view.scmManualControlGripper.getGblFoot().getBtnBack().setEnabled(false);
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(100);

                    view.scmManualControlGripper.getGblFoot().getBtnNext().setVisible(false);

                    view.scmManualControlGripper.getGblFoot().getBtnDelete().setVisible(true);
                    view.scmManualControlGripper.getGblFoot().getBtnDelete().setEnabled(true);

                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);

                    // Clears bits 2 and 3 (and every bit above 23) before the MATCH comparison, so
                    // variants that differ only there still match. Example: 1029 (0x405) becomes
                    // 1025 (0x401).
                    scheme = scheme & 0xfffff3;

                    if ((scheme == 1025)
                            || (scheme == 1049601)) {
                        // MATCH gripper installation

                        view.scmManualControlGripper.setHeaderText("MATCH: Manual control");
                        view.scmManualControlGripper.setControlViewScheme(2);

                        int viewMode = this.getDataModelManualControlViewMatchMode();

                        // viewMode is used as an array index and must lie within the bounds of the
                        // strings array, or this line throws.
                        view.scmManualControlGripper.getMatchGripperTypeSelect().setSelectedItem(zimmerProgramNodeStrings.scmMatchGripperTypesStrings[viewMode]);
                        view.scmManualControlGripper.setViewSchemeForMatchGripper(viewMode);
                    }


                    view.saveInstallation.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripperManualControl);
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperManualControl);
                }
            }
        } else {
            // no installation stored: re-enable the navigation buttons of the guided page

            view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnBack().setEnabled(true);
            view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnNext().setEnabled(true);
            view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnNext().setVisible(true);

            view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnDelete().setEnabled(false);
            view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnDelete().setVisible(false);
        }

    }

    /**
     * Controller gripper 1 maps to data model index 0 and gripper 2 to index 1. Any other number
     * changes no entry. "valid" is stored as the string "true" or "false", and only the first
     * entry with the matching index is changed.
     */
    private void setDataModelGripperValid(int controllerIoGripper, boolean isValid) {

        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();

        if (controllerIoGripper == 1) {
            try {
                if (jsonGripperArray != null) {
                    for (int i = 0; i < jsonGripperArray.size(); i++) {
                        JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                        // json-simple parses integers as Long. A missing or non-Long index throws
                        // here, and the remaining entries are then skipped.
                        int dm_gripper_index = ((Long) gripper.get("index")).intValue();
                        if (dm_gripper_index == 0) {      // data model index of gripper 1
                            gripper.put("valid", Boolean.toString(isValid));
                            break;
                        }
                    }
                }
            } catch (Exception e1) {
                System.out.println("syncGripperInterfaceToDataModel, error: " + e1.toString());
            }
        }

        try {
            if (controllerIoGripper == 2) {
                if (jsonGripperArray != null) {
                    for (int i = 0; i < jsonGripperArray.size(); i++) {
                        JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                        int dm_gripper_index = ((Long) gripper.get("index")).intValue();
                        if (dm_gripper_index == 1) {      // data model index of gripper 2
                            gripper.put("valid", Boolean.toString(isValid));
                            break;
                        }
                    }
                }
            }

        } catch (Exception e1) {
            System.out.println("setDataModelGripperValid, error: " + e1.toString());
        }


        // Written back in every case, even when no entry was changed.
        this.setGripperJSONArrayInDataModel(jsonGripperArray);
    }

    /**
     * Nothing is deleted unless the discard dialog is confirmed.
     */
    public void scmManualControlDeleteButtonDoAction() {
        boolean actionAllowed = true;

        // false if canceled
        actionAllowed = showDiscardInstallationDialog();

        if (actionAllowed) {
            this.deleteDataFromDataModelAndResetSelections();
            stopTimeTask(9);

            JPanel contentViewPane = view.scmManualControlGripper.getContentViewPane();
            CardLayout cl = (CardLayout) contentViewPane.getLayout();
            // return to the installation start page
            this.presetLwrPendantHmiInstallation();
        }

    }

    /**
     * Order matters here. Data model entries are discarded first, then both gripper interfaces are
     * cleared. The tool IO data is reset before the views sync to it, so the views show the
     * cleared values.
     */
    private void deleteDataFromDataModelAndResetSelections() {
        // DELETE DATA ON DATAMODEL IF EXIST
        this.discardGripperInstallationInDataModel();

        // reset GripperInterface
        zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();  // to clear all Booleans and values for gripper1
        zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();   // to clear all Booleans and values for gripper1

        zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceOutputs();  // to clear all Booleans and values for gripper2
        zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceInputs();   // to clear all Booleans and values for gripper2

        // reactivate the default connection views
        view.scmAdvancedCommandConnectionGripper1.setDefaultConnectionInUse(true);
        view.scmBasicCommandConnectionGripper1.setDefaultConnectionInUse(true);
        view.scmAdvancedCommandConnectionGripper1Only.setDefaultConnectionInUse(true);
        view.scmBasicCommandConnectionGripper1Only.setDefaultConnectionInUse(true);

        view.scmAdvancedStatusConnectionGripper1.setDefaultConnectionInUse(true);
        view.scmBasicStatusConnectionGripper1.setDefaultConnectionInUse(true);
        view.scmAdvancedStatusConnectionGripper1Only.setDefaultConnectionInUse(true);
        view.scmBasicStatusConnectionGripper1Only.setDefaultConnectionInUse(true);

        view.scmSchmalzCommandConnectionGripper1Only.setDefaultConnectionInUse(true);
        view.scmSchmalzStatusConnectionGripper1Only.setDefaultConnectionInUse(true);
        view.scmSchmalzCommandConnectionGripper1.setDefaultConnectionInUse(true);
        view.scmSchmalzStatusConnectionGripper1.setDefaultConnectionInUse(true);
        view.scmSchmalzCommandConnectionGripper2.setDefaultConnectionInUse(true);
        view.scmSchmalzStatusConnectionGripper2.setDefaultConnectionInUse(true);

        view.scmAdvancedCommandConnectionGripper2.setDefaultConnectionInUse(true);
        view.scmBasicCommandConnectionGripper2.setDefaultConnectionInUse(true);
        view.scmAdvancedStatusConnectionGripper2.setDefaultConnectionInUse(true);
        view.scmBasicStatusConnectionGripper2.setDefaultConnectionInUse(true);

        // ScmManualControlGripper
        view.scmManualControlGripper.getGblFoot().getBtnNext().setVisible(true);
        view.scmManualControlGripper.getGblFoot().getBtnDelete().setVisible(false);
        view.scmManualControlGripper.getGblFoot().getBtnBack().setEnabled(true);

        this.resetDataModelToolIoData();
        this.syncToolIoViewsToDataModel();

        view.toolGripperManualControl.getGblFoot().getBtnNext().setVisible(true);
        view.toolGripperManualControl.getGblFoot().getBtnDelete().setVisible(false);
        view.toolGripperManualControl.getWorkpieceButton().setEnabled(true);
        view.toolGripperManualControl.getWorkpieceSetMinusButton().setEnabled(true);
        view.toolGripperManualControl.getWorkpieceSetPlusButton().setEnabled(true);
        view.toolGripperManualControl.getGblFoot().getBtnBack().setEnabled(true);
        view.toolGripperManualControl.setWorkpieceManualControlEnabled(true);
        // Back to 66 on the wizard path; a loaded installation shows 100.
        view.toolGripperManualControl.getGblFoot().getProgressBar().setValue(66);


        view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnBack().setEnabled(true);
        view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnNext().setEnabled(true);
        view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnNext().setVisible(true);
        view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnDelete().setEnabled(false);
        view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnDelete().setVisible(false);

        this.ioPageResetBtnSelection();
        this.scmGrippersCountResetBtnSelection();
        this.scmGripperIOLinkConnectionTypeResetBtnSelection();
        this.scmGripperMethodResetBtnSelection(view.scmGripper1Method);
        this.scmGripperMethodResetBtnSelection(view.scmGripper2Method);
        this.scmGripperTypeResetBtnSelection(view.scmGripper1Type);
        this.scmGripperTypeResetBtnSelection(view.scmGripper2Type);

        this.resetAllOfConnectionBtnSelections();

        this.deleteDataModelManualControlViewMatchMode();

    }


}
