package zimmer.UI.Controller;
import java.awt.Color;
import javax.swing.JComboBox;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UI.InstallationComponents.ButtonAndIconLabel;
import zimmer.UI.InstallationComponents.CommandButton;
import zimmer.UI.InstallationComponents.ScmGripperConnection;
import zimmer.UI.InstallationComponents.ScmGripperType;
import zimmer.UI.InstallationComponents.StatusIndicator;
import zimmer.UR.ZimmerInstallationNodeContribution;
import zimmer.UR.ZimmerInstallationNodeView;

/**
 * Keeps the installation view's Swing widgets in step with the two gripper interfaces held by the
 * contribution and with the gripper JSON data model.
 */
public class InstallationViewController {
    private final ZimmerInstallationNodeView view;

    private final ZimmerInstallationNodeContribution zimmerInstallationNodeContribution;

    public void syncScmGripperManualControlViewToDataModel(int controllorIoGripper)
    {
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        int dataModelGripperIndex = 0;


        // Hide every button and indicator first, so only the types found in the data model show.
        // If the array is null or has no matching gripper, everything stays hidden.
        CommandButton[] commandButtons = view.scmManualControlGripper.getCommandButtons();
        for (int i = 0; i < commandButtons.length; i++) {
            commandButtons[i].getCmdButton().setVisible(false);
        }

        StatusIndicator[] statusIndicators = view.scmManualControlGripper.getStatusIndicators();
        for (int i = 0; i < statusIndicators.length; i++) {
            statusIndicators[i].getStatusIndicatorLabel().setVisible(false);
        }

        // 1 selects data model index 0 and 2 selects index 1. Any other value keeps index 0, the
        // first gripper.
        if(controllorIoGripper == 1)
        {
            dataModelGripperIndex = 0;
        }
        else
        if(controllorIoGripper == 2)
        {
            dataModelGripperIndex = 1;
        }


        int jobChangeWpMaxNumber = 0;

        JComboBox workpieceNumberSelect = view.scmManualControlGripper.getWorkpieceNumberSelect();
        
        try {
            if(jsonGripperArray != null) {
                for (int i = 0; i < jsonGripperArray.size(); i++) {
                    JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                    // json-simple parses integers as Long. A missing or non-integer "index" or
                    // "Type" throws here, and the catch below ends the scan. The combo box is
                    // still rebuilt, from whatever weight was summed up to that point.
                    int dm_gripper_index = ((Long) gripper.get("index")).intValue();

                    if (dm_gripper_index == dataModelGripperIndex) {
                        JSONArray dm_outputs = (JSONArray) gripper.get("Outputs");
                        if(dm_outputs != null) {
                            for (int k = 0; k < dm_outputs.size(); k++) {
                                JSONObject output = (JSONObject) dm_outputs.get(k);
                                int type = ((Long) output.get("Type")).intValue();

                                for (int j = 0; j < commandButtons.length; j++) {
                                    // Only the first button with a matching type is shown and
                                    // counted for each output entry.
                                    if (commandButtons[j].getDioType().getDioType() == type) {
                                        commandButtons[j].getCmdButton().setVisible(true);

                                        // Output types 7, 8, 9 and 10 add bit weights 1, 2, 4 and
                                        // 8. With types 7 and 9 mapped the maximum is 1 + 4 = 5,
                                        // and with all four it is 15. A type listed twice is added
                                        // twice.
                                        jobChangeWpMaxNumber = manageChangeWpMaxNumber(type, jobChangeWpMaxNumber);

                                        break;
                                    }
                                }
                            }
                        }

                        JSONArray dm_inputs = (JSONArray) gripper.get("Inputs");
                        if(dm_inputs != null) {
                            for (int k = 0; k < dm_inputs.size(); k++) {
                                JSONObject input = (JSONObject) dm_inputs.get(k);
                                int type = ((Long) input.get("Type")).intValue();
                                for (int j = 0; j < statusIndicators.length; j++) {
                                    if (statusIndicators[j].getDioType().getDioType() == type) {
                                        statusIndicators[j].getStatusIndicatorLabel().setVisible(true);
                                        break;
                                    }
                                }
                            }
                        }

                        // Only the first entry with the wanted index is used. Later entries with
                        // the same index are ignored.
                        break;
                    }
                }
            }
            }catch(Exception e1)
        {
            System.out.println("syncScmGripperManualControlViewToDataModel, error: " + e1.toString());
        }

        // The list is rebuilt on every sync, and "default (0)" is always the first item. The box
        // is enabled only inside the loop, so with a maximum of 0 it stays disabled.
        if(workpieceNumberSelect!=null)
        {
            workpieceNumberSelect.setEnabled(false);
            workpieceNumberSelect.removeAllItems();
            workpieceNumberSelect.addItem("default (0)");
            for (int i = 1; i <= jobChangeWpMaxNumber; i++) {
                workpieceNumberSelect.addItem(Integer.toString(i));
                workpieceNumberSelect.setEnabled(true);
            }
        }
    }

    /**
     * Returns actualNumber plus the bit weight of outputType. Types without a weight return it
     * unchanged.
     */
    private int manageChangeWpMaxNumber(int outputType, int actualNumber)
    {
        int newNumber = actualNumber;

        // each of these output types adds its bit weight to the highest selectable workpiece number
        switch (outputType)
        {
            case 7:
                newNumber += 1;
                break;

            case 8:
                newNumber += 2;
                break;

            case 9:
                newNumber += 4;
                break;

            case 10:
                newNumber += 8;
                break;

            default:
                break;

        }

        return newNumber;
    }
    /**
     * Works as a two-click toggle. The first click selects and highlights a command. Clicking a
     * command with the same displayed name again clears the selection and processes that type's
     * output. Clicking a different command moves the selection. Equality is by displayed name, not
     * by enum identity.
     */
    public void scmGripper1ConnectionCommandButtonDoAction(CommandButton commandBtn, ScmGripperConnection scmGripperConnection, int gripperIndex) {

        try {
          CommandButton btnSelected = scmGripperConnection.getSelectedCommandButton();

            if (btnSelected == null) {
                scmGripperCommandConnectionResetBtnSelection(scmGripperConnection);

                scmGripperConnection.setSelectedCommandButton(commandBtn);

               Color background = scmGripperConnection.getStyle().getUiColorBtnPressed();
                commandBtn.getCmdButton().setBackground(background);
            } else {
               if (commandBtn.getDioType().getDioDisplayedName().equals(btnSelected.getDioType().getDioDisplayedName()))
                {
                    scmGripperCommandConnectionResetBtnSelection(scmGripperConnection);
                    commandBtn.getCmdButton().setBackground(null);


                    // Gripper 1 is the fallback, so any gripperIndex other than 0 or 1 acts on
                    // gripper 1.
                    GripperInterface gripperInterface =  zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
                    if(gripperIndex == 0)
                    {
                        gripperInterface =  zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
                    }
                    else
                    if(gripperIndex == 1)
                    {
                        gripperInterface =  zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
                    }

                    InstallationNode.E_DIO_TYPE dioType = commandBtn.getDioType();

                    DIO dio = null;
                    // Output slots may be null and are skipped. Only the first DIO of the clicked
                    // type is taken.
                    DIO []interfaceDios = gripperInterface.getOutputs();
                    for (int i = 0; i < interfaceDios.length; i++) {
                        if(interfaceDios[i] != null) {
                            if (interfaceDios[i].getType() == dioType) {
                                dio = interfaceDios[i];
                                break;
                            }
                        }
                    }

                    if(dio != null)
                    {
                        gripperInterface.checkAndRemoveDioDuplicates(dio, interfaceDios);
                    }


                    // Write the mapping to the data model before refreshing this page. Then
                    // refresh the other gripper's page, since it may depend on which addresses
                    // this gripper now uses.
                    setDataModelInterfaceIoMapping(gripperIndex);

                    updateInterfaceIosView(scmGripperConnection, interfaceDios, gripperInterface.iNumberOfOutputs);

                    if(gripperIndex == 0) {
                        syncScmDioAllreadyUsed(1);
                    }
                    else
                    if(gripperIndex == 1) {
                        syncScmDioAllreadyUsed(0);
                    }

                    // Any manual change marks this connection as no longer using the default
                    // mapping.
                    scmGripperConnection.setDefaultConnectionInUse(false);
                } else {
                    scmGripperCommandConnectionResetBtnSelection(scmGripperConnection);

                    scmGripperConnection.setSelectedCommandButton(commandBtn);

                   Color background = scmGripperConnection.getStyle().getUiColorBtnPressed();
                    commandBtn.getCmdButton().setBackground(background);
                }
            }
        } catch (Exception e1) {

            System.out.println("Ran scmGripper1ConnectionCommandButtonDoAction(), error: " + e1.toString());
            e1.printStackTrace();

        }
    }

    /**
     * Same toggle flow as the command variant, but it works on the gripper's inputs and
     * iNumberOfInputs.
     */
    public void scmGripper1ConnectionStatusButtonDoAction(CommandButton commandBtn, ScmGripperConnection scmGripperConnection, int gripperIndex) {

        try {
            CommandButton btnSelected = scmGripperConnection.getSelectedCommandButton();

            if (btnSelected == null) {
                scmGripperCommandConnectionResetBtnSelection(scmGripperConnection);

                scmGripperConnection.setSelectedCommandButton(commandBtn);

                Color background = scmGripperConnection.getStyle().getUiColorBtnPressed();
                commandBtn.getCmdButton().setBackground(background);
            } else {
                if (commandBtn.getDioType().getDioDisplayedName().equals(btnSelected.getDioType().getDioDisplayedName()))
                {
                    scmGripperCommandConnectionResetBtnSelection(scmGripperConnection);
                    commandBtn.getCmdButton().setBackground(null);


                    GripperInterface gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
                    if (gripperIndex == 0) {
                        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
                    } else if (gripperIndex == 1) {
                        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
                    }

                    InstallationNode.E_DIO_TYPE dioType = commandBtn.getDioType();

                    DIO dio = null;
                    DIO[] interfaceDios = gripperInterface.getInputs();
                    for (int i = 0; i < interfaceDios.length; i++) {
                        if (interfaceDios[i] != null) {
                            if (interfaceDios[i].getType() == dioType) {
                                dio = interfaceDios[i];
                                break;
                            }
                        }
                    }

                    if (dio != null) {
                        gripperInterface.checkAndRemoveDioDuplicates(dio, interfaceDios);
                    }

                    setDataModelInterfaceIoMapping(gripperIndex);


                    updateInterfaceIosView(scmGripperConnection, interfaceDios, gripperInterface.iNumberOfInputs);

                    if (gripperIndex == 0) {
                        syncScmDioAllreadyUsed(1);
                    } else if (gripperIndex == 1) {
                        syncScmDioAllreadyUsed(0);
                    }

                    scmGripperConnection.setDefaultConnectionInUse(false);
                } else {
                    scmGripperCommandConnectionResetBtnSelection(scmGripperConnection);

                    scmGripperConnection.setSelectedCommandButton(commandBtn);

                    Color background = scmGripperConnection.getStyle().getUiColorBtnPressed();
                    commandBtn.getCmdButton().setBackground(background);
                }
            }
        } catch (Exception e1) {

            System.out.println("Ran scmGripper1ConnectionCommandButtonDoAction(), error: " + e1.toString());
            e1.printStackTrace();

        }
    }

    /**
     * Assigns the selected command's type and displayed name to the clicked address's DIO, then
     * adds it to the gripper's outputs. Nothing happens when no command is selected. The selection
     * is not cleared here, so the same command can be assigned to more addresses until it is
     * toggled off.
     */
    public void scmGripper1ConnectionOutputButtonDoAction (ButtonAndIconLabel outputButton, ScmGripperConnection scmGripperConnection, int gripperIndex) {

        try {
            CommandButton cmdButton = scmGripperConnection.getSelectedCommandButton();

            if (cmdButton != null)
            {
                DIO dio = outputButton.getDIO();
                dio.setType(cmdButton.getDioType());
                dio.setName(cmdButton.getDioType().getDioDisplayedName());


                GripperInterface gripperInterface =  zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
                if(gripperIndex == 0)
                {
                    gripperInterface =  zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
                }
                else
                if(gripperIndex == 1)
                {
                    gripperInterface =  zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
                }


                DIO selectedDio = outputButton.getDIO();

                // Order matters: add to the interface, then persist, then redraw this page, then
                // sync the other gripper.
                gripperInterface.addOutput(selectedDio);

                setDataModelInterfaceIoMapping(gripperIndex);

                updateInterfaceIosView(scmGripperConnection, gripperInterface.getOutputs(), gripperInterface.iNumberOfOutputs);
                if(gripperIndex == 0) {
                    syncScmDioAllreadyUsed(1);
                }
                else
                if(gripperIndex == 1) {
                    syncScmDioAllreadyUsed(0);
                }

                // This flag is fixed to true here, so Next is always enabled after an assignment.
                boolean isCustomMappingCompete = true;

                if (isCustomMappingCompete)
                {
                    scmGripperConnection.getNextButton().setEnabled(true);
                }
                else
                {
                    scmGripperConnection.getNextButton().setEnabled(false);
                }

                scmGripperConnection.setDefaultConnectionInUse(false);

            }

        } catch (Exception e1) {
            System.out.println("Ran scmGripper1ConnectionOutputButtonDoAction(), error: " + e1.toString());
            e1.printStackTrace();

        }
    }

    /**
     * Input counterpart of the output handler. It uses addInput, getInputs and iNumberOfInputs.
     */
    public void scmGripper1ConnectionInputButtonDoAction (ButtonAndIconLabel outputButton, ScmGripperConnection scmGripperConnection, int gripperIndex) {

        try {
            CommandButton cmdButton = scmGripperConnection.getSelectedCommandButton();

            if (cmdButton != null) {
                DIO dio = outputButton.getDIO();
                dio.setType(cmdButton.getDioType());
                dio.setName(cmdButton.getDioType().getDioDisplayedName());

                GripperInterface gripperInterface =  zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
                if(gripperIndex == 0)
                {
                    gripperInterface =  zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
                }
                else
                if(gripperIndex == 1)
                {
                    gripperInterface =  zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
                }

                DIO selectedDio = outputButton.getDIO();

                gripperInterface.addInput(selectedDio);

                setDataModelInterfaceIoMapping(gripperIndex);

                updateInterfaceIosView(scmGripperConnection, gripperInterface.getInputs(), gripperInterface.iNumberOfInputs);
                if(gripperIndex == 0) {
                    syncScmDioAllreadyUsed(1);
                }
                else
                if(gripperIndex == 1)
                {
                    syncScmDioAllreadyUsed(0);
                }


                boolean isCustomMappingCompete = true;

                if (isCustomMappingCompete) {
                    scmGripperConnection.getNextButton().setEnabled(true);
                } else {
                    scmGripperConnection.getNextButton().setEnabled(false);
                }

                scmGripperConnection.setDefaultConnectionInUse(false);

            }

        } catch (Exception e1)
        {
            System.out.println("Ran scmGripper1ConnectionInputButtonDoAction(), error: " + e1.toString());
            e1.printStackTrace();

        }
    }

    /**
     * Clears both highlights and sets the selected index to -1 for no choice. Next stays disabled
     * until a new type is picked.
     */
    private void scmGripper1TypeResetBtnSelection() {
        try {
            view.scmGripper1Type.getBasicGripperButton().setBackground(null);
            view.scmGripper1Type.getAdvancedGripperButton().setBackground(null);
            view.scmGripper1Type.setSelectedIndex(-1);
            view.scmGripper1Type.getNextButton().setEnabled(false);
        } catch (Exception e1) {

            System.out.println("Ran setupScmGrippersCountBackButton action listener, error: " + e1.toString());
            e1.printStackTrace();

        }
    }
    /**
     * Same reset as the gripper 1 version, applied to whichever type page is passed in.
     */
    private void scmGripperTypeResetBtnSelection(ScmGripperType scmGripperType) {
        try {
            scmGripperType.getBasicGripperButton().setBackground(null);
            scmGripperType.getAdvancedGripperButton().setBackground(null);
            scmGripperType.setSelectedIndex(-1);
            scmGripperType.getNextButton().setEnabled(false);
        } catch (Exception e1) {

            System.out.println("Ran scmGripperTypeResetBtnSelection action listener, error: " + e1.toString());
            e1.printStackTrace();

        }
    }
    /**
     * Resets the one/two gripper choice to none and disables Next until a new count is picked.
     */
    private void scmGrippersCountResetBtnSelection() {
        try {
            view.scmGrippersCount.getOneGripperConfigButton().setBackground(null);
            view.scmGrippersCount.getTwoGrippersConfigButton().setBackground(null);
            view.scmGrippersCount.setSelectedIndex(-1);
            view.scmGrippersCount.getNextButton().setEnabled(false);
        } catch (Exception e1) {

            System.out.println("Ran setupScmGrippersCountBackButton action listener, error: " + e1.toString());
            e1.printStackTrace();

        }
    }

    /**
     * Resets the controller/tool choice to none and disables Next until one is picked again.
     */
    private void ioPageResetBtnSelection() {
        try {

            view.iOPage.getControllerButton().setBackground(null);
            view.iOPage.getToolButton().setBackground(null);

            view.iOPage.setSelectedIndex(-1);

            view.iOPage.getNextButton().setEnabled(false);

        } catch (Exception e1) {

            System.out.println("Ran setupScmGrippersCountBackButton action listener, error: " + e1.toString());
            e1.printStackTrace();

        }
    }

    /**
     * The selection is cleared before the try, so it is dropped even if walking the button grid
     * throws.
     */
    private void scmGripperCommandConnectionResetBtnSelection(ScmGripperConnection scmGripperConnection) {
        scmGripperConnection.setSelectedCommandButton(null);

        try {
            CommandButton [][]commandButtons = scmGripperConnection.getCommandButtons();
            for (int col = 0; col < commandButtons.length; col++) {
                for (int row = 0; row < commandButtons[col].length; row++) {
                    commandButtons[col][row].getCmdButton().setBackground(null);
                }
            }
        } catch (Exception e1) {

            System.out.println("Ran scmGripperCommandConnectionResetBtnSelection , error: " + e1.toString());
            e1.printStackTrace();

        }
    }

    /**
     * Clears only the highlights. Unlike the overload above, it leaves the connection's selected
     * command untouched.
     */
    private void scmGripperCommandConnectionResetBtnSelection(CommandButton[][] commandButtons) {

        try {
            for (int col = 0; col < commandButtons.length; col++) {
                for (int row = 0; row < commandButtons[col].length; row++) {
                    commandButtons[col][row].getCmdButton().setBackground(null);
                }
            }
        } catch (Exception e1) {

            System.out.println("Ran scmGripperCommandConnection , error: " + e1.toString());
            e1.printStackTrace();

        }
    }

    /**
     * Applies the default two-gripper mapping for an advanced first gripper. Each enum constant
     * pairs a DIO type with an address. In these calls the fifth argument is the gripper (0 for
     * gripper 1, 1 for gripper 2). The last argument is 0 for the command/output page and 1 for
     * the status/input page.
     */
    public void setDefaultInterfaceIoMappingTwoGrippersFirstAdvanced()
    {
        // Advanced Gripper-1 Command I/O Mapping
        CommandButton [][]commandButtons = view.scmAdvancedCommandConnectionGripper1.getCommandButtons();
        ButtonAndIconLabel[][] outputButtons =view.scmAdvancedCommandConnectionGripper1.getOutButtons();

        for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_ADVANCED element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_ADVANCED.values()) {
            setGripperInterfaceIoMapping(commandButtons, outputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 0, 0);
        }


        // Advanced Gripper-1  Status I/O Mapping
        CommandButton [][] statusButtons = view.scmAdvancedStatusConnectionGripper1.getCommandButtons();
        ButtonAndIconLabel[][] inputButtons = view.scmAdvancedStatusConnectionGripper1.getOutButtons();

        for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_ADVANCED element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_ADVANCED.values()) {

            setGripperInterfaceIoMapping(statusButtons, inputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 0, 1);
        }
    }

    /**
     * Basic variant of the default gripper 1 mapping, with the same argument meaning as the
     * advanced one.
     */
    public void setDefaultInterfaceIoMappingTwoGrippersFirstBasic()
    {

        // Basic Gripper-1 Command I/O Mapping
        CommandButton [][]commandButtons = view.scmBasicCommandConnectionGripper1.getCommandButtons();
        ButtonAndIconLabel[][] outputButtons =view.scmBasicCommandConnectionGripper1.getOutButtons();

        for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_BASIC element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_BASIC.values()) {
            setGripperInterfaceIoMapping(commandButtons, outputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 0, 0);
        }


        // Basic Gripper-1 Status I/O Mapping
        CommandButton [][] statusButtons = view.scmBasicStatusConnectionGripper1.getCommandButtons();
        ButtonAndIconLabel[][] inputButtons = view.scmBasicStatusConnectionGripper1.getOutButtons();

        for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_BASIC element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_BASIC.values()) {
            setGripperInterfaceIoMapping(statusButtons, inputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 0, 1);
        }

    }

    /**
     * Schmalz variant of the default gripper 1 mapping.
     */
    public void setDefaultInterfaceIoMappingTwoGrippersFirstSchmalz() {

        // Schmalz Gripper-1 Command I/O Mapping
        CommandButton [][]commandButtons = view.scmSchmalzCommandConnectionGripper1.getCommandButtons();
        ButtonAndIconLabel[][] outputButtons =view.scmSchmalzCommandConnectionGripper1.getOutButtons();

        for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_SCHMALZ element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_SCHMALZ.values()) {
            setGripperInterfaceIoMapping(commandButtons, outputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 0, 0);
        }


        // Schmalz Gripper-1 Status I/O Mapping
        CommandButton [][] statusButtons = view.scmSchmalzStatusConnectionGripper1.getCommandButtons();
        ButtonAndIconLabel[][] inputButtons = view.scmSchmalzStatusConnectionGripper1.getOutButtons();

        for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_SCHMALZ element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_SCHMALZ.values()) {
            setGripperInterfaceIoMapping(statusButtons, inputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 0, 1);
        }
    }

    /**
     * Command mapping first, then status, for a Schmalz second gripper.
     */
    public void setDefaultInterfaceIoMappingTwoGrippersSecondSchmalz() {

        setDefaultCommandIoMappingTwoGrippersSecondSchmalz();
        setDefaultStatusIoMappingTwoGrippersSecondSchmalz();

    }

    public void setDefaultCommandIoMappingTwoGrippersSecondSchmalz()
    {
        CommandButton [][]commandButtons = view.scmSchmalzCommandConnectionGripper2.getCommandButtons();
        ButtonAndIconLabel[][] outputButtons =view.scmSchmalzCommandConnectionGripper2.getOutButtons();

        for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_SCHMALZ element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_SCHMALZ.values()) {
            // Gripper index 1 targets the second gripper, and 0 marks the command/output page.
            setGripperInterfaceIoMapping(commandButtons, outputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 1, 0);
        }
    }

}
