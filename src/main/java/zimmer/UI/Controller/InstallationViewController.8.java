package zimmer.UI.Controller;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UI.InstallationComponents.ButtonAndIconLabel;
import zimmer.UI.InstallationComponents.CommandButton;
import zimmer.UR.ZimmerInstallationNodeContribution;
import zimmer.UR.ZimmerInstallationNodeView;

/**
 * Keeps the installation view's IO connection panels and the grippers' signal mappings in step
 * with the gripper array held in the UI data model.
 */
public class InstallationViewController {
    private final ZimmerInstallationNodeView view;
    private final ZimmerInstallationNodeContribution zimmerInstallationNodeContribution;

    /**
     * Returns true only when the data model holds gripperType as the control scenario of gripper
     * gripperIndex (0 or 1). Any other index, a missing array or a parse error gives false.
     */
    private boolean checkDataModelInterfaceControlScenarios(int gripperIndex, int gripperType) {
        boolean scenarioIsCorrect = false;
        /* Get gripper array from UI data model */
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        try {
            if (jsonGripperArray != null) {
                // One slot per gripper, index 0 and 1. A gripper missing from the data model keeps
                // NONE, so asking for NONE on an absent gripper returns true.
                int[] controlScenario = {InstallationNode.E_SCENARIOS.NONE.getScenario(), InstallationNode.E_SCENARIOS.NONE.getScenario()};
                for (int i = 0; i < jsonGripperArray.size(); i++) {
                    JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                    // json-simple parses whole numbers as Long, hence the casts. An index outside
                    // 0..1 or a missing key throws, which is caught, so the result is false. A
                    // duplicate index lets the later entry overwrite the earlier one.
                    int dm_gripper_index = ((Long) gripper.get("index")).intValue();
                    controlScenario[dm_gripper_index] = ((Long) gripper.get("ControlScenarios")).intValue();
                }
                // The comparison runs only after the whole array is read, so a bad entry anywhere
                // makes the result false, even for the other gripper.
                if (gripperIndex == 0) {
                    if (controlScenario[0] == gripperType) {
                        scenarioIsCorrect = true;
                    }
                }
                if (gripperIndex == 1) {
                    if (controlScenario[1] == gripperType) {
                        scenarioIsCorrect = true;
                    }
                }
            }
        } catch (Exception e1) {
            // The error is only logged. The caller just sees false.
            System.out.println("checkDataModelInterfaceControlScenarios, error: " + e1.toString());
        }

        return scenarioIsCorrect;
    }

    /**
     * Returns the stored control scenario of the gripper with this index. It returns NONE when the
     * array is missing, the index is absent or an entry fails to parse.
     */
    private int getDataModelInterfaceControlScenario(int gripperIndex) {
        int controlScenario = InstallationNode.E_SCENARIOS.NONE.getScenario();
        /* Get gripper array from UI data model */
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        try {
            if (jsonGripperArray != null) {
                for (int i = 0; i < jsonGripperArray.size(); i++) {
                    JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                    int dm_gripper_index = ((Long) gripper.get("index")).intValue();
                    // The first entry with a matching index wins. Later duplicates are ignored.
                    if (gripperIndex == dm_gripper_index) {
                        controlScenario =((Long) gripper.get("ControlScenarios")).intValue();
                        break;
                    }
                }
            }
        } catch (Exception e1) {
            // An exception before or at the match leaves the result at NONE.
            System.out.println("getDataModelInterfaceControlScenario, error: " + e1.toString());
        }
        return controlScenario;
    }

    /**
     * Writes the default basic mapping for gripper 0 when it runs alone. It acts only when the
     * data model has no mapping for index 0. Otherwise the view and the gripper interface are left
     * untouched.
     */
    private void syncScmBasicCommandConnectionGripper1OnlyToDataModel() {
        boolean gripperInterfaceIsSet = checkGripperInterfaceIoMappingSet(0);
        boolean dataModelInterfaceIsSet = checkDataModelInterfaceIoMappingSet(0);

        if (!dataModelInterfaceIsSet) {
            // An existing gripper mapping is cleared first, so its old signals do not stay next to
            // the defaults applied below.
            if (gripperInterfaceIsSet) {
                // remove previous gripper settings
                zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();
                zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();

                // reset the ui
                view.scmBasicCommandConnectionGripper1Only.resetCommandButtonsViewSettingsToDefault();
                view.scmBasicStatusConnectionGripper1Only.resetCommandButtonsViewSettingsToDefault();

                // show the signals are used
                view.scmBasicCommandConnectionGripper1Only.setDefaultConnectionInUse(true);
                view.scmBasicStatusConnectionGripper1Only.setDefaultConnectionInUse(true);
            }
            // remove button selection from command and status connections
            view.scmBasicCommandConnectionGripper1Only.setSelectedCommandButton(null);
            view.scmBasicStatusConnectionGripper1Only.setSelectedCommandButton(null);

            // Empty the selected dio list
            final CommandButton[][] commandButtons = view.scmBasicCommandConnectionGripper1Only.getCommandButtons();
            final CommandButton[][] statusButtons = view.scmBasicStatusConnectionGripper1Only.getCommandButtons();
            // The selection is cleared before the default mapping is applied, so no stale button
            // stays marked as selected.
            scmGripperCommandConnectionResetBtnSelection(commandButtons);
            scmGripperCommandConnectionResetBtnSelection(statusButtons);

            // Map basic signals in the grippers signal lists
            setDefaultInterfaceIoMappingOnlyOneGripperBasic();
            // save new setup to data model
            setDataModelInterfaceIoMapping(0);
            // show the signals are used
            final GripperInterface gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
            // The view is refreshed only after the mapping is applied and saved, so it shows the
            // new signals. The counts limit the refresh to the used entries.
            updateInterfaceIosView(view.scmBasicCommandConnectionGripper1Only, gripperInterface.getOutputs(), gripperInterface.iNumberOfOutputs);
            updateInterfaceIosView(view.scmBasicStatusConnectionGripper1Only, gripperInterface.getInputs(), gripperInterface.iNumberOfInputs);
        }
    }

    /**
     * Same steps and order as the basic variant, using the Schmalz panels and the Schmalz default
     * mapping.
     */
    private void syncScmSchmalzCommandConnectionGripper1OnlyToDataModel() {
        boolean gripperInterfaceIsSet = checkGripperInterfaceIoMappingSet(0);
        boolean dataModelInterfaceIsSet = checkDataModelInterfaceIoMappingSet(0);

        if (!dataModelInterfaceIsSet) {
            if (gripperInterfaceIsSet) {
                // remove previous gripper settings
                zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();
                zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();

                // reset the ui
                view.scmSchmalzCommandConnectionGripper1Only.resetCommandButtonsViewSettingsToDefault();
                view.scmSchmalzStatusConnectionGripper1Only.resetCommandButtonsViewSettingsToDefault();

                // show the signals are used
                view.scmSchmalzCommandConnectionGripper1Only.setDefaultConnectionInUse(true);
                view.scmSchmalzStatusConnectionGripper1Only.setDefaultConnectionInUse(true);
            }
            // remove button selection from command and status connections
            view.scmSchmalzCommandConnectionGripper1Only.setSelectedCommandButton(null);
            view.scmSchmalzStatusConnectionGripper1Only.setSelectedCommandButton(null);

            // Empty the selected dio list
            final CommandButton[][] commandButtons = view.scmSchmalzCommandConnectionGripper1Only.getCommandButtons();
            final CommandButton[][] statusButtons = view.scmSchmalzStatusConnectionGripper1Only.getCommandButtons();
            scmGripperCommandConnectionResetBtnSelection(commandButtons);
            scmGripperCommandConnectionResetBtnSelection(statusButtons);

            // Map schmalz signals in the grippers signal lists
            setDefaultInterfaceIoMappingOnlyOneGripperSchmalz();
            // save new setup to data model
            setDataModelInterfaceIoMapping(0);
            // show the signals are used
            final GripperInterface gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
            updateInterfaceIosView(view.scmSchmalzCommandConnectionGripper1Only, gripperInterface.getOutputs(), gripperInterface.iNumberOfOutputs);
            updateInterfaceIosView(view.scmSchmalzStatusConnectionGripper1Only, gripperInterface.getInputs(), gripperInterface.iNumberOfInputs);
        }
    }

    /**
     * Same steps and order as the basic variant, using the match panels and the match default
     * mapping.
     */
    private void syncScmMatchCommandConnectionGripper1OnlyToDataModel() {
        boolean gripperInterfaceIsSet = checkGripperInterfaceIoMappingSet(0);
        boolean dataModelInterfaceIsSet = checkDataModelInterfaceIoMappingSet(0);

        if (!dataModelInterfaceIsSet) {
            if (gripperInterfaceIsSet) {
                // remove previous gripper settings
                zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();
                zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();

                // reset the ui
                view.scmMatchCommandConnectionGripper1Only.resetCommandButtonsViewSettingsToDefault();
                view.scmMatchStatusConnectionGripper1Only.resetCommandButtonsViewSettingsToDefault();

                // show the signals are used
                view.scmMatchCommandConnectionGripper1Only.setDefaultConnectionInUse(true);
                view.scmMatchStatusConnectionGripper1Only.setDefaultConnectionInUse(true);
            }
            // remove button selection from command and status connections
            view.scmMatchCommandConnectionGripper1Only.setSelectedCommandButton(null);
            view.scmMatchStatusConnectionGripper1Only.setSelectedCommandButton(null);

            // Empty the selected dio list
            final CommandButton[][] commandButtons = view.scmMatchCommandConnectionGripper1Only.getCommandButtons();
            final CommandButton[][] statusButtons = view.scmMatchStatusConnectionGripper1Only.getCommandButtons();
            scmGripperCommandConnectionResetBtnSelection(commandButtons);
            scmGripperCommandConnectionResetBtnSelection(statusButtons);

            // Map match signals in the grippers signal lists
            setDefaultInterfaceIoMappingOnlyOneGripperMatch();
            // save new setup to data model
            setDataModelInterfaceIoMapping(0);
            // show the signals are used
            final GripperInterface gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
            updateInterfaceIosView(view.scmMatchCommandConnectionGripper1Only, gripperInterface.getOutputs(), gripperInterface.iNumberOfOutputs);
            updateInterfaceIosView(view.scmMatchStatusConnectionGripper1Only, gripperInterface.getInputs(), gripperInterface.iNumberOfInputs);
        }
    }

    /**
     * Same steps and order as the basic variant, using the advanced panels and the advanced
     * default mapping for a single gripper.
     */
    private void syncScmAdvancedCommandConnectionGripper1OnlyToDataModel() {
        boolean gripperInterfaceIsSet = checkGripperInterfaceIoMappingSet(0);
        boolean dataModelInterfaceIsSet = checkDataModelInterfaceIoMappingSet(0);

        if (!dataModelInterfaceIsSet) {
            if (gripperInterfaceIsSet) {
                // remove previous gripper settings
                zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();
                zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();

                // reset the ui
                view.scmAdvancedCommandConnectionGripper1Only.resetCommandButtonsViewSettingsToDefault();
                view.scmAdvancedStatusConnectionGripper1Only.resetCommandButtonsViewSettingsToDefault();

                // show the signals are used
                view.scmAdvancedCommandConnectionGripper1Only.setDefaultConnectionInUse(true);
                view.scmAdvancedStatusConnectionGripper1Only.setDefaultConnectionInUse(true);
            }
            // remove button selection from command and status connections
            view.scmAdvancedCommandConnectionGripper1Only.setSelectedCommandButton(null);
            view.scmAdvancedStatusConnectionGripper1Only.setSelectedCommandButton(null);

            // Empty the selected dio list
            final CommandButton[][] commandButtons = view.scmAdvancedCommandConnectionGripper1Only.getCommandButtons();
            final CommandButton[][] statusButtons = view.scmAdvancedStatusConnectionGripper1Only.getCommandButtons();
            scmGripperCommandConnectionResetBtnSelection(commandButtons);
            scmGripperCommandConnectionResetBtnSelection(statusButtons);

            // Map advanced signals in the grippers signal lists
            setDefaultInterfaceIoMappingOnlyOneGripperAdvanced();
            // save new setup to data model
            setDataModelInterfaceIoMapping(0);
            // show the signals are used
            final GripperInterface gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
            updateInterfaceIosView(view.scmAdvancedCommandConnectionGripper1Only, gripperInterface.getOutputs(), gripperInterface.iNumberOfOutputs);
            updateInterfaceIosView(view.scmAdvancedStatusConnectionGripper1Only, gripperInterface.getInputs(), gripperInterface.iNumberOfInputs);
        }
    }

    /**
     * Two-gripper advanced setup for the first gripper. When a mapping already exists, both
     * gripper interfaces are cleared. Only the first gripper then gets the default mapping, which
     * is saved under data model index 0.
     */
    private void syncScmAdvancedCommandConnectionGripper1ToDataModel() {
        boolean gripperInterfaceIsSet = checkGripperInterfaceIoMappingSet(0);
        boolean dataModelInterfaceIsSet = checkDataModelInterfaceIoMappingSet(0);

        if (!dataModelInterfaceIsSet) {
            if (gripperInterfaceIsSet) {
                // remove previous gripper settings
                zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();
                zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();
                zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceOutputs();
                zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceInputs();

                // reset the ui
                view.scmAdvancedCommandConnectionGripper1.resetCommandButtonsViewSettingsToDefault();
                view.scmAdvancedStatusConnectionGripper1.resetCommandButtonsViewSettingsToDefault();

                // show the signals are used
                view.scmAdvancedCommandConnectionGripper1.setDefaultConnectionInUse(true);
                view.scmAdvancedStatusConnectionGripper1.setDefaultConnectionInUse(true);
            }
            // remove button selection from command and status connections
            view.scmAdvancedCommandConnectionGripper1.setSelectedCommandButton(null);
            view.scmAdvancedStatusConnectionGripper1.setSelectedCommandButton(null);

            // Empty the selected dio list
            final CommandButton[][] commandButtons = view.scmAdvancedCommandConnectionGripper1.getCommandButtons();
            final CommandButton[][] statusButtons = view.scmAdvancedStatusConnectionGripper1.getCommandButtons();
            scmGripperCommandConnectionResetBtnSelection(commandButtons);
            scmGripperCommandConnectionResetBtnSelection(statusButtons);

            // Map advanced signals of the first of two grippers in the grippers signal lists
            setDefaultInterfaceIoMappingTwoGrippersFirstAdvanced();
            // save new setup to data model
            setDataModelInterfaceIoMapping(0);
            // show the signals are used
            final GripperInterface gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
            updateInterfaceIosView(view.scmAdvancedCommandConnectionGripper1, gripperInterface.getOutputs(), gripperInterface.iNumberOfOutputs);
            updateInterfaceIosView(view.scmAdvancedStatusConnectionGripper1, gripperInterface.getInputs(), gripperInterface.iNumberOfInputs);
        }
        // This runs on every call, even when the data model mapping already existed. The first
        // gripper's panels are marked against the second gripper's signals each time.
        syncScmDioAllreadyUsed(1);
    }

    /**
     * Disables and lights each button of one gripper whose DIO the other gripper already uses. It
     * never re-enables a button, so clearing marks is left to the panel resets.
     */
    private void syncScmDioAllreadyUsed (int gripperIndex) {
        // These null-filled grids remain when no scenario matches, the picked gripper is null or
        // gripperIndex is neither 0 nor 1. The check on the first cell below then skips all work.
        ButtonAndIconLabel[][] outputButtons = new ButtonAndIconLabel[3][6];
        ButtonAndIconLabel[][] inputButtons = new ButtonAndIconLabel[3][6];
        GripperInterface gripperInterface = null;

        /* Pick the buttons of this gripper, then check them against the other gripper's used signals */
        if(gripperIndex == 1) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
            if (gripperInterface != null) {
                if (gripperInterface.ControlScenarios.getScenario() == InstallationNode.E_SCENARIOS.IOL_Advanced.getScenario()) {
                    outputButtons = view.scmAdvancedCommandConnectionGripper1.getOutButtons();
                    // The status panel's buttons are also read with getOutButtons. They are
                    // compared against the other gripper's Inputs further down.
                    inputButtons = view.scmAdvancedStatusConnectionGripper1.getOutButtons();
                } else if (gripperInterface.ControlScenarios.getScenario() == InstallationNode.E_SCENARIOS.IOL_Basic.getScenario()) {
                    outputButtons = view.scmBasicCommandConnectionGripper1.getOutButtons();
                    inputButtons = view.scmBasicStatusConnectionGripper1.getOutButtons();
                } else if (gripperInterface.ControlScenarios.getScenario() == InstallationNode.E_SCENARIOS.IOL_Vacuum.getScenario()) {
                    outputButtons = view.scmSchmalzCommandConnectionGripper1.getOutButtons();
                    inputButtons = view.scmSchmalzStatusConnectionGripper1.getOutButtons();
                }
                // The interface is swapped to the other gripper. The buttons picked above are
                // compared against that gripper's signal lists, not their own.
                gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
            }
        }
        if(gripperIndex == 0) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
            if (gripperInterface != null) {
                if (gripperInterface.ControlScenarios.getScenario() == InstallationNode.E_SCENARIOS.IOL_Advanced.getScenario()) {
                    outputButtons = view.scmAdvancedCommandConnectionGripper2.getOutButtons();
                    inputButtons = view.scmAdvancedStatusConnectionGripper2.getOutButtons();
                } else if (gripperInterface.ControlScenarios.getScenario() == InstallationNode.E_SCENARIOS.IOL_Basic.getScenario()) {
                    outputButtons = view.scmBasicCommandConnectionGripper2.getOutButtons();
                    inputButtons = view.scmBasicStatusConnectionGripper2.getOutButtons();
                } else if (gripperInterface.ControlScenarios.getScenario() == InstallationNode.E_SCENARIOS.IOL_Vacuum.getScenario()) {
                    outputButtons = view.scmSchmalzCommandConnectionGripper2.getOutButtons();
                    inputButtons = view.scmSchmalzStatusConnectionGripper2.getOutButtons();
                }
                // Mirror of the case above: gripper 2's buttons are compared against gripper 1's
                // signals.
                gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
            }
        }

        /* If there is a button found, check the list of other gripper */
        if (outputButtons[0][0] != null) {
            for (int col = 0; col < outputButtons.length; col++) {
                for (int row = 0; row < outputButtons[col].length; row++) {
                    ButtonAndIconLabel outputButton = outputButtons[col][row];
                    int position = gripperInterface.getIoPositionInDioArray(outputButton.getDIO(), gripperInterface.Outputs);

                    // A non-negative position means the other gripper already maps this DIO, so
                    // the button is locked and its LED shows it as used.
                    if (position >= 0) {
                        outputButton.getButton().setEnabled(false);
                        outputButton.setLedOn();
                    }
                }
            }
            for (int col = 0; col < inputButtons.length; col++) {
                for (int row = 0; row < inputButtons[col].length; row++) {
                    ButtonAndIconLabel inputButton = inputButtons[col][row];
                    int position = gripperInterface.getIoPositionInDioArray(inputButton.getDIO(), gripperInterface.Inputs);
                    if (position >= 0) {
                        inputButton.getButton().setEnabled(false);
                        inputButton.setLedOn();
                    }
                }
            }
        }
    }
}
