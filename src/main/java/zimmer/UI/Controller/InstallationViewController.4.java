package zimmer.UI.Controller;

import java.awt.CardLayout;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import zimmer.Backend.DataModelHandler;
import zimmer.Constants.Backend.InstallationNodeSelectionConstants;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.Constants.Strings.English.zimmerProgramNodeStrings;
import zimmer.UI.FixedPopupHandler;
import zimmer.UI.InstallationComponents.CommandButton;
import zimmer.UI.InstallationComponents.ScmGripperConnection;
import zimmer.UI.InstallationComponents.StatusIndicator;
import zimmer.UR.MyToolbarContribution;
import zimmer.UR.ZimmerInstallationNodeContribution;
import zimmer.UR.ZimmerInstallationNodeView;

public class InstallationViewController {

    private final ZimmerInstallationNodeView view;
    private final ZimmerInstallationNodeContribution zimmerInstallationNodeContribution;
    /**
     * This field is static, as are the flags below, so all controller instances share one toolbar
     * and one daemon and manual control state.
     */
    private static MyToolbarContribution toolbarContribution;
    private int installationScheme = 0;

    private FixedPopupHandler fixedPopupHandler;

    private static boolean pauseTimer = false;
    private static boolean isDaemonEnabled = false;


    private static boolean isManualControlEnabled = false;
    private static boolean isToolbarControlShowed = false;



    public void scmGripper2CommandConnectionNextButtonDoAction(ScmGripperConnection scmGripperConnection) {
        boolean actionAllowed = true;

        // Index 1 is the data model slot of gripper 2. If that slot already holds an installation,
        // no dialog is shown and the action always proceeds. Otherwise a default mapping needs
        // confirming, a complete custom mapping passes, and a partial one needs confirming.
        if (isDataModelInstallationAvailable(1) == false) {
            if (scmGripperConnection.isDefaultConnectionInUse()) {
                actionAllowed = showAcceptDefaultAssignmentDialog();
            } else if (isCustomCommandMappingCompete(scmGripperConnection)) {
                actionAllowed = true;
            } else {
                actionAllowed = showAcceptPartialAssignmentDialog();
            }
        }

        if (actionAllowed) {

            // This local reads the scheme fresh from the data model and shadows the field of the
            // same name, so the field is left unchanged here.
            int installationScheme = getDataModelInstallationScheme();

            resetAllOfConnectionBtnSelections();

            // scheme bits: SCM gripper 2 present, then the kind of status sensing
            if ((installationScheme & 2) == 2) {
                if ((installationScheme & 0x2000) == 0x2000) {
                    JPanel contentViewPane = scmGripperConnection.getContentViewPane();
                    CardLayout cl = (CardLayout) (contentViewPane.getLayout());
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper2AdvancedStatusConnection);
                } else if ((installationScheme & 0x1000) == 0x1000) {
                    JPanel contentViewPane = scmGripperConnection.getContentViewPane();
                    CardLayout cl = (CardLayout) (contentViewPane.getLayout());
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper2BasicStatusConnection);
                } else if ((installationScheme & 0x20000) == 0x20000) {
                    JPanel contentViewPane = scmGripperConnection.getContentViewPane();
                    CardLayout cl = (CardLayout) (contentViewPane.getLayout());
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper2SchmalzStatusConnection);
                }
            }

        } else {
            showCompleteAssignmentDialog();
        }
    }

    private boolean showCompleteAssignmentDialog() {
        String[] text = new String[]{"Please assign command connections."};
        fixedPopupHandler.infoPopup("Complete assignment", text);
        return fixedPopupHandler.isPopupOkButtonPressed();
    }

    private boolean showPowerOnRobotDialog() {
        String[] text = new String[]{"Please power on the robot first."};
        fixedPopupHandler.infoPopup("Power Off", text);
        return fixedPopupHandler.isPopupOkButtonPressed();
    }

    private boolean showAcceptPartialAssignmentDialog() {
        String[] text = new String[]{"Continue with not assignment of all commands?"};
        fixedPopupHandler.questionPopup("Accept assignment", text);
        return fixedPopupHandler.isPopupOkButtonPressed();
    }

    private boolean showAcceptDefaultAssignmentDialog() {
        String[] text = new String[]{"Do you accept the default assignment?"};
        fixedPopupHandler.questionPopup("Default assignment", text);
        return fixedPopupHandler.isPopupOkButtonPressed();
    }

    private boolean showDiscardInstallationDialog() {
        String[] text = new String[]{"Are you sure? The assignment will be deleted!"};
        fixedPopupHandler.questionPopup("Delete assignment", text);
        return fixedPopupHandler.isPopupOkButtonPressed();
    }

    private boolean showCombinationNotPermittedDialog() {
        String[] text = new String[]{"This installation combination of the grippers is not permitted. For details, please refer to the operating instructions of the SCM."};
        fixedPopupHandler.infoPopup("Not permitted combination", text);
        return fixedPopupHandler.isPopupOkButtonPressed();
    }


    public void scmGripper1StatusConnectionNextButtonDoAction(ScmGripperConnection scmGripperConnection) {
        boolean actionAllowed = true;

        if (isDataModelInstallationAvailable(0) == false) {
            if (scmGripperConnection.isDefaultConnectionInUse()) {
                actionAllowed = showAcceptDefaultAssignmentDialog();
            } else if (isCustomCommandMappingCompete(scmGripperConnection)) {
                actionAllowed = true;
            } else {
                actionAllowed = showAcceptPartialAssignmentDialog();
            }
        }

        if (actionAllowed) {
            resetAllOfConnectionBtnSelections();

            // Gripper 1 resets the selections before choosing page 1. Gripper 2 below chooses its
            // page before resetting.
            setScmGripperManualControlPage(1);

            // Before showing manual control, the type view of the second gripper (data model index
            // 1) is synced.
            syncScmGripperTypeViewToDataModel(view.scmGripper2Type, 1);

            JPanel contentViewPane = scmGripperConnection.getContentViewPane();

            CardLayout cl = (CardLayout) (contentViewPane.getLayout());
            cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperManualControl);
        } else {
            showCompleteAssignmentDialog();
        }
    }

    public void scmGripper2StatusConnectionNextButtonDoAction(ScmGripperConnection scmGripperConnection) {
        boolean actionAllowed = true;

        if (isDataModelInstallationAvailable(1) == false) {
            if (scmGripperConnection.isDefaultConnectionInUse()) {
                actionAllowed = showAcceptDefaultAssignmentDialog();
            } else if (isCustomCommandMappingCompete(scmGripperConnection)) {
                actionAllowed = true;
            } else {
                actionAllowed = showAcceptPartialAssignmentDialog();
            }
        }

        if (actionAllowed) {
            setScmGripperManualControlPage(2);
            resetAllOfConnectionBtnSelections();

            JPanel contentViewPane = scmGripperConnection.getContentViewPane();

            CardLayout cl = (CardLayout) (contentViewPane.getLayout());
            cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperManualControl);
        } else {
            showCompleteAssignmentDialog();
        }
    }


    public void initManualControlViewItems(){
        // clear or disable all clickable elements and status indicators
        updateHeaderOnManualControlView();
        // The command buttons start disabled. They are refreshed when the daemon starts below.
        enableCommandButtonsOnManualControlView(false);
        loadToolGripperAnalogFeedbackParameters();

       // match gripper combobox
       int viewMode = getDataModelManualControlViewMatchMode();
       // viewMode is used as an array index, so it must lie within scmMatchGripperTypesStrings or
       // this throws.
       view.scmManualControlGripper.getMatchGripperTypeSelect().setSelectedItem(zimmerProgramNodeStrings.scmMatchGripperTypesStrings[viewMode]);

       // start rpc daemon
        System.out.println(">WS DEBUG InstallationViewController startRpcDaemon(startTimerTask) CALL 1");
        startRpcDaemon();


    }
    private void resetManualControlViewItems() {
        // valueOf(name()) maps the scenario of gripper 1 onto InstallationNode.E_SCENARIOS. The
        // scenario always comes from gripper 1, even when gripper 2 is the one being refreshed
        // below. If no scenario has been assigned yet, this throws.
        InstallationNode.E_SCENARIOS ControlScenario = InstallationNode.E_SCENARIOS.valueOf(zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios.name());
        switch (ControlScenario) {
            case IOL_Basic:
            case IOL_Advanced:
            case IOL_Vacuum:
            case IOL_Match:
            case SerialSCM_IOL_Basic:
            case SerialSCM_IOL_Advanced:
            case SerialSCM_IOL_Vacuum:
            case SerialSCM_IOL_Match:
                GripperInterface gripperInterface;
                int selectedGripper = 1;

                gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();

                // While the toolbar is shown, combo index 1 selects gripper 2. Otherwise the
                // manual control page number decides. Any other value keeps gripper 1.
                if (isToolbarControlShowed) {

                    if (toolbarContribution.getGrippersComboBox().getSelectedIndex() == 1) {
                        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
                        selectedGripper = 2;
                    }
                } else {
                    if (view.scmManualControlGripper.getPageForGripperNumber() == 2) {
                        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
                        selectedGripper = 2;
                    }
                }


                // Manual control is switched off before the buttons and indicators are repainted
                // from the interface's outputs and inputs.
                isManualControlEnabled = false;
                DIO[] outputs = gripperInterface.getOutputs();
                DIO[] inputs = gripperInterface.getInputs();


                updateCommandButtonsOnToolbarView(0, outputs, true);
                syncIndicatorsOnToolbarViewToStatusWord(0, inputs);
                updateCommandButtonsOnManualControlView(0, outputs, true);
                updateIndicatorsOnManualControlView(0, inputs);

                break;
            default:
                break;
        }
    }
    public void startRpcDaemon() {
        // The flag is static, so it is shared by every controller instance. Once it is set, later
        // calls from any instance only log and do not start a second timer task.
        if (isDaemonEnabled == false) {
            System.out.println(">WS DEBUG InstallationViewController startRpcDaemon(startTimerTask)");

            isDaemonEnabled = true;
            isManualControlEnabled = false;
            pauseTimer = false;
            resetManualControlViewItems();
            startTimerTask();
        } else {
            System.out.println(">WS DEBUG InstallationViewController startRpcDaemon() Daemon disabled");
        }
    }


    private void loadToolGripperAnalogFeedbackParameters() {
        DataModelHandler dataModelHandler = zimmerInstallationNodeContribution.getDataModelHandler();

        DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse;
        dataModelHandlerResponse = dataModelHandler.isWorkpiecePositionToleranceSet();
        // On a read error the current window is left as it is. The label below is still refreshed
        // from the static window value.
        if (!dataModelHandlerResponse.getError()) {
            if (dataModelHandlerResponse.getBoolReturn() == true) {
                dataModelHandlerResponse = dataModelHandler.getWorkpiecePositionTolerance();
                if (!dataModelHandlerResponse.getError()) {
                    ZimmerInstallationNodeContribution.setWorkpiecePositionWindow((dataModelHandlerResponse.getDoubleReturn()));

                }
            } else {
                zimmerInstallationNodeContribution.setDefaultWorkpiecePositionTolerance();
            }
        }
        // set label
        view.toolGripperManualControl.setWorkpieceToleranceVoltage(ZimmerInstallationNodeContribution.getWorkpiecePositionWindow());

        // The Next button is enabled only when a workpiece position is stored. On a read error its
        // state is left unchanged.
        dataModelHandlerResponse = dataModelHandler.isWorkpiecePositionSet();
        if (!dataModelHandlerResponse.getError()) {
            if (dataModelHandlerResponse.getBoolReturn() == true) {
                view.toolGripperManualControl.getGblFoot().getBtnNext().setEnabled(true);
            } else {
                view.toolGripperManualControl.getGblFoot().getBtnNext().setEnabled(false);
            }
        }

    }
    public void syncGripperInterfaceToDataModel(int controllerIoGripper) {
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        int gripper_index = 0;
        GripperInterface gripperInterface;

        // use data model names for matching
        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();

        // Gripper 2 maps to data model index 1. Every other value, including 0 or 3, falls back to
        // gripper 1 at index 0.
        if (controllerIoGripper == 2) {
            gripper_index = 1;
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }

        try {
            if (jsonGripperArray != null) {

                for (int i = 0; i < jsonGripperArray.size(); i++) {
                    JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                    // The data model stores numbers as Long, so each of these casts expects an
                    // integral JSON number. A missing key or another type throws. The catch below
                    // then leaves the interface part-rebuilt, with outputs possibly already
                    // cleared.
                    int dm_gripper_index = ((Long) gripper.get("index")).intValue();

                    if (dm_gripper_index == gripper_index) {

                        // rebuild dm outputs
                        JSONArray dm_outputs = (JSONArray) gripper.get("Outputs");
                        // Outputs are cleared only when the array exists, so an entry without
                        // "Outputs" keeps the previously loaded outputs. The same holds for inputs
                        // below.
                        if (dm_outputs != null) {

                            gripperInterface.resetGripperInterfaceOutputs();
                            for (int k = 0; k < dm_outputs.size(); k++) {
                                JSONObject output = (JSONObject) dm_outputs.get(k);
                                int type = ((Long) output.get("Type")).intValue();
                                String name = (String) output.get("name");
                                int index = ((Long) output.get("index")).intValue();
                                String addressName = (String) ((JSONObject) output.get("Address")).get("name");
                                int addressIndex = ((Long) ((JSONObject) output.get("Address")).get("index")).intValue();
                                int addressIoAddress = ((Long) ((JSONObject) output.get("Address")).get("ioAddress")).intValue();
                                IoAddressDescr addr = new IoAddressDescr(addressIoAddress, addressName, addressIndex);
                                DIO dio = new DIO(InstallationNode.E_DIO_TYPE.get(type), name, addr);
                                gripperInterface.addOutputWithDuplicates(dio);
                            }
                        }
                        // rebuild dm inputs
                        JSONArray dm_inputs = (JSONArray) gripper.get("Inputs");
                        if (dm_inputs != null) {

                            gripperInterface.resetGripperInterfaceInputs();
                            for (int k = 0; k < dm_inputs.size(); k++) {
                                JSONObject input = (JSONObject) dm_inputs.get(k);
                                int type = ((Long) input.get("Type")).intValue();
                                String name = (String) input.get("name");
                                int index = ((Long) input.get("index")).intValue();
                                String addressName = (String) ((JSONObject) input.get("Address")).get("name");
                                int addressIndex = ((Long) ((JSONObject) input.get("Address")).get("index")).intValue();
                                int addressIoAddress = ((Long) ((JSONObject) input.get("Address")).get("ioAddress")).intValue();
                                IoAddressDescr addr = new IoAddressDescr(addressIoAddress, addressName, addressIndex);
                                DIO dio = new DIO(InstallationNode.E_DIO_TYPE.get(type), name, addr);
                                gripperInterface.addInputWithDuplicates(dio);
                            }
                        }
                        // set scenario
                        int controlScenario = ((Long) gripper.get("ControlScenarios")).intValue();
                        // There is no break here, so the last scenario with a matching number
                        // wins. If none matches, the previous scenario is kept.
                        for (InstallationNode.E_SCENARIOS element : InstallationNode.E_SCENARIOS.values()) {
                            if (element.getScenario() == controlScenario) {
                                gripperInterface.ControlScenarios = element;
                            }
                        }


                        // set valid flag
                        String isValid = (String) gripper.get("valid");
                        // "valid" is stored as the string "true", not a JSON boolean. Any other
                        // string clears the configured flag, and a missing key throws into the
                        // catch below.
                        if (isValid.equals("true")) {
                            gripperInterface.setConfigured(true);
                        } else {
                            gripperInterface.setConfigured(false);
                        }
                        // Only the first entry with the matching index is used. Later entries with
                        // the same index are ignored.
                        break; // jump out of outer for loop when correct gripper index
                    }
                }
            }
        } catch (Exception e1) {
            System.out.println("syncGripperInterfaceToDataModel, error: " + e1.toString());
        }

    }


    private void syncGripperInterfaceWorkpieceDataToDataModel(GripperInterface gripperInterface) {
        DataModelHandler dataModelHandler = zimmerInstallationNodeContribution.getDataModelHandler();
        DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse;
        // These defaults stay in place unless the data model reports the value as set and then
        // reads it without error. Each value is checked on its own.
        double workpiecePosition = InstallationNode.defaultToolIOWorkpieceVoltage;
        double workpiecePositionTolerance = 0.3;


        // set first position set
        dataModelHandlerResponse = dataModelHandler.isWorkpiecePositionSet();
        if (!dataModelHandlerResponse.getError() && dataModelHandlerResponse.getBoolReturn() == true) {
            dataModelHandlerResponse = dataModelHandler.getWorkpiecePosition();
            if (!dataModelHandlerResponse.getError()) {
                workpiecePosition = dataModelHandlerResponse.getDoubleReturn();
            }
        }
        // get window
        dataModelHandlerResponse = dataModelHandler.isWorkpiecePositionToleranceSet();
        if (!dataModelHandlerResponse.getError() && dataModelHandlerResponse.getBoolReturn() == true) {

            dataModelHandlerResponse = dataModelHandler.getWorkpiecePositionTolerance();

            if (!dataModelHandlerResponse.getError()) {
                workpiecePositionTolerance = dataModelHandlerResponse.getDoubleReturn();
            }
        }
        // set new values
        gripperInterface.setWorkpiecePositionVoltage(workpiecePosition);
        gripperInterface.setWorkpiecePositionToleranceVoltage(workpiecePositionTolerance);

    }


    /**
     * All toolbar buttons and indicators are hidden first. Only those whose DIO type appears in
     * the selected gripper's outputs or inputs are shown again, so a gripper with no entry in the
     * data model leaves the toolbar empty.
     */
    public void syncScmGripperToolbarViewToDataModel(int controllerIoGripper) {
        try {
            JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
            int dataModelGripperIndex = 0;
            CommandButton[] commandButtons = view.scmManualControlGripper.getCommandButtons();

            // command buttons
            CommandButton[] commandButtonsToolbar = (toolbarContribution).getCommandButtons();
            for (int i = 0; i < commandButtonsToolbar.length; i++) {
               commandButtonsToolbar[i].getCmdButton().setVisible(false);  // switch all off
            }

            // status indicators
            StatusIndicator[] statusIndicatorsToolbar = (toolbarContribution).getStatusIndicators();
            for (int i = 0; i < statusIndicatorsToolbar.length; i++) {
                statusIndicatorsToolbar[i].getStatusIndicatorLabel().setVisible(false) ;  // switch all off
            }

            // Values other than 1 and 2 keep index 0, which is gripper 1.
            if (controllerIoGripper == 1) {
                dataModelGripperIndex = 0;
            } else if (controllerIoGripper == 2) {
                dataModelGripperIndex = 1;
            }

            int JobChangeWpMaxNumber = 0;

            JComboBox workpieceNumberSelectToolbar = toolbarContribution.getWorkpieceNumberSelect();

            try {
                if (jsonGripperArray != null) {
                    for (int i = 0; i < jsonGripperArray.size(); i++) {
                        JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                        int gripper_index = ((Long) gripper.get("index")).intValue();
                        if (gripper_index == dataModelGripperIndex) {
                            JSONArray dm_outputs = (JSONArray) gripper.get("Outputs");
                            if (dm_outputs != null) {

                                for (int k = 0; k < dm_outputs.size(); k++) {
                                    JSONObject output = (JSONObject) dm_outputs.get(k);
                                    int type = ((Long) output.get("Type")).intValue();

                                    // Only the first toolbar button with a matching type is shown.
                                    // A duplicate button for the same type stays hidden.
                                    for (int j = 0; j < commandButtonsToolbar.length; j++) {
                                        if (commandButtonsToolbar[j].getDioType().getDioType() == type) {
                                            commandButtonsToolbar[j].getCmdButton().setVisible(true);
                                            break;
                                        }
                                    }

                                    // check manual control buttons
                                    for (int j = 0; j < commandButtons.length; j++) {
                                        if (commandButtons[j].getDioType().getDioType() == type) {
                                            JobChangeWpMaxNumber = manageChangeWpMaxNumber(type, JobChangeWpMaxNumber);
                                            break;
                                        }
                                    }
                                }
                            }
                            // status indicators
                            JSONArray dm_inputs = (JSONArray) gripper.get("Inputs");
                            if (dm_inputs != null) {
                                for (int k = 0; k < dm_inputs.size(); k++) {
                                    JSONObject input = (JSONObject) dm_inputs.get(k);
                                    int type = ((Long) input.get("Type")).intValue();

                                    for (int j = 0; j < statusIndicatorsToolbar.length; j++) {
                                        if (statusIndicatorsToolbar[j].getDioType().getDioType() == type) {
                                            statusIndicatorsToolbar[j].getStatusIndicatorLabel().setVisible(true);
                                            break;
                                        }
                                    }
                                }
                            }
                            break; // jump out of outer for loop when correct gripper index
                        }
                    }
                }
            } catch (Exception e1) {
                System.out.println("syncScmGripperManualControlViewToDataModel, error: " + e1.toString());
            }

            // build workpiece number
            if (workpieceNumberSelectToolbar != null) {
                workpieceNumberSelectToolbar.setEnabled(false);
                workpieceNumberSelectToolbar.removeAllItems();
                workpieceNumberSelectToolbar.addItem("default (0)");  // default workpiece number 0

                for (int i = 1; i <= JobChangeWpMaxNumber; i++) {
                    workpieceNumberSelectToolbar.addItem(Integer.toString(i));
                    workpieceNumberSelectToolbar.setEnabled(true);
                }
            }
        }
        catch (Exception e) {
            System.err.println(">WS syncScmGripperToolbarViewToDataModel(), error: " + e.toString());
        }
    }

}
