package zimmer.UI.Controller;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import zimmer.Backend.DataModelHandler;
import zimmer.Backend.DataModelHandler.DataModelHandlerResponse;
import zimmer.Constants.Numbers.InstallationNode.E_DIO_TYPE;
import zimmer.Constants.Numbers.InstallationNode.E_SCENARIOS;
import zimmer.UI.InstallationComponents.ButtonAndIconLabel;
import zimmer.UI.InstallationComponents.CommandButton;
import zimmer.UI.InstallationComponents.ScmGripperConnection;
import zimmer.UI.InstallationComponents.ScmGripperType;
import zimmer.UR.ZimmerInstallationNodeContribution;
import zimmer.UR.ZimmerInstallationNodeView;

public class InstallationViewController {

    private final ZimmerInstallationNodeView view;
    private final ZimmerInstallationNodeContribution zimmerInstallationNodeContribution;

    private void updateInterfaceIosView(ScmGripperConnection scmGripperConnection,
            DIO[] interfaceIOs,
            int numberOfInterfaceIOs) {
        CommandButton[][] commandButtons = scmGripperConnection
                .getCommandButtons();

        ButtonAndIconLabel[][] ioButtons = scmGripperConnection.getOutButtons();
        for (int col = 0; col < ioButtons.length; col++) {
            for (int row = 0; row < ioButtons[col].length; row++) {
                ButtonAndIconLabel outputButton = ioButtons[col][row];
                outputButton.setLedOff();
                int position = -1;

                // The LED is on only when the button's address appears among the first
                // numberOfInterfaceIOs entries. Entries past that count are ignored.
                for (int i = 0; i < numberOfInterfaceIOs; i++) {
                    if (interfaceIOs[i].addr.ioAdress == outputButton.getDIO().addr.ioAdress) {
                        position = i;
                        break;
                    }
                }
                if (position < 0) {
                    outputButton.setLedOff();
                } else {
                    outputButton.setLedOn();
                }
            }
        }
        for (int colCom = 0; colCom < commandButtons.length; colCom++) {
            for (int rowCom = 0; rowCom < commandButtons[colCom].length; rowCom++) {
                CommandButton cmdButton = commandButtons[colCom][rowCom];
                String cmdButtonNewText = cmdButton.getDefaultCmdButtonText();

                // Every interface I/O of the button's type adds " (name index)" to the default
                // text. For example, name "X" and index 3 add " (X3)".
                for (int i = 0; i < numberOfInterfaceIOs; i++) {
                    if (cmdButton.getDioType() == interfaceIOs[i].getType()) {
                        cmdButtonNewText += " ("
                                + interfaceIOs[i].addr.name + interfaceIOs[i].addr.index + ")";
                    }
                    // The text is set inside this loop, so with numberOfInterfaceIOs of 0 the
                    // button keeps its current text.
                    cmdButton.getCmdButton().setText(cmdButtonNewText);
                }
            }
        }
    }

    /**
     * A visible button whose text still equals its default has no I/O suffix, so the mapping
     * counts as incomplete. Hidden buttons are skipped.
     */
    private boolean isCustomCommandMappingCompete(ScmGripperConnection scmGripperConnection) {
        boolean completeFlag = true;

        CommandButton[][] commandButtons = scmGripperConnection
                .getCommandButtons();

        for (int colCom = 0; colCom < commandButtons.length; colCom += 1) {
            for (int rowCom = 0; rowCom < commandButtons[colCom].length; rowCom += 1) {
                CommandButton cmdButton = commandButtons[colCom][rowCom];
                String cmdButtonDefaultText = cmdButton.getDefaultCmdButtonText();
                if (cmdButton.getCmdButton().isShowing()) {
                    if (cmdButtonDefaultText.equals(cmdButton.getCmdButton().getText())) {
                        completeFlag = false;
                    }
                }
            }
        }
        return completeFlag;
    }

    private boolean isDioMapped(ScmGripperConnection scmGripperConnection, E_DIO_TYPE dioType) {
        boolean mappedFlag = false;
        CommandButton[][] commandButtons = scmGripperConnection
                .getCommandButtons();
        String dioButtonDefaultText = dioType.getDioDisplayedName();
        for (int colCom = 0; colCom < commandButtons.length; colCom += 1) {
            for (int rowCom = 0; rowCom < commandButtons[colCom].length; rowCom += 1) {
                CommandButton cmdButton = commandButtons[colCom][rowCom];
                String cmdButtonDefaultText = cmdButton.getDefaultCmdButtonText();
                if (dioButtonDefaultText.equals(cmdButtonDefaultText)) {
                    // A hidden button with this default name counts as mapped, so an unused
                    // command does not block the check.
                    if (!cmdButton.getCmdButton().isShowing()) {
                        mappedFlag = true;
                        // This break leaves only the inner loop, but the flag stays true for the
                        // rest of the scan.
                        break;
                    } else {
                        if (!cmdButtonDefaultText.equals(cmdButton.getCmdButton().getText())) {
                            mappedFlag = true;
                            break;
                        }
                    }
                }
            }
        }
        return mappedFlag;
    }

    private void syncScmGrippersCountViewToDataModel() {
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        try {
            // The count combo's selected index is compared directly with the number of grippers,
            // so index n stands for n grippers. A null list throws here and is only logged.
            if (jsonGripperArray.size() != view.scmGrippersCount.getSelectedIndex()) {
                scmGrippersCountResetBtnSelection();
            }
        } catch (Exception e) {
            System.out.println("syncScmGrippersCountViewToDataModel, error: " + e.toString());
        }
    }

    private void syncScmGripperTypeViewToDataModel(ScmGripperType scmGripperTypeView, int gripperDataModelIndex) {
        int controlScenario = getDataModelInterfaceControlScenario(gripperDataModelIndex);
        try {
            // Basic and SerialSCM Basic map to button action 1, Advanced and SerialSCM Advanced to
            // action 2. Any other scenario clears the type selection.
            if (controlScenario == E_SCENARIOS.IOL_Basic.getScenario()
                    || controlScenario == E_SCENARIOS.SerialSCM_IOL_Basic.getScenario()) {
                scmGripperTypeButtonDoAction(1, scmGripperTypeView.getBasicGripperButton(), scmGripperTypeView);
            } else if (controlScenario == E_SCENARIOS.IOL_Advanced.getScenario()
                    || controlScenario == E_SCENARIOS.SerialSCM_IOL_Advanced.getScenario()) {
                scmGripperTypeButtonDoAction(2, scmGripperTypeView.getAdvancedGripperButton(), scmGripperTypeView);
            } else {
                scmGripperTypeResetBtnSelection(scmGripperTypeView);
            }
        } catch (Exception e) {
            System.out.println("syncScmGripperTypeViewToDataModel, error: " + e.toString());
        }
    }

    private JSONArray getGripperJSONArrayFromDataModel() {
        JSONArray jsonGripper = new JSONArray();

        DataModelHandler dataModelHandler = zimmerInstallationNodeContribution.getDataModelHandler();
        DataModelHandlerResponse response = dataModelHandler.getGrippersConfiguration();
        String config = response.getStringReturn();

        try {
            JSONParser parser = new JSONParser();
            JSONObject json = (JSONObject) parser.parse(config);
            JSONObject jsonRoot = (JSONObject) json.get("Grippers");
            // Parse or cast failures leave the empty array from above, so callers get an empty
            // list. If "Grippers" has no "Gripper" entry the cast yields null, which callers must
            // handle.
            jsonGripper = (JSONArray) jsonRoot.get("Gripper");
        } catch (Exception e) {
            System.out.println("getGripperJSONArrayFromDataModel, error: " + e.toString());
        }
        return jsonGripper;
    }

    private void setGripperJSONArrayInDataModel(JSONArray jsonGrippersToAdd) {
        DataModelHandler dataModelHandler = zimmerInstallationNodeContribution.getDataModelHandler();
        DataModelHandlerResponse response = dataModelHandler.getGrippersConfiguration();
        String config = response.getStringReturn();
        try {
            JSONParser parser = new JSONParser();
            JSONObject json = (JSONObject) parser.parse(config);
            JSONObject jsonRoot = (JSONObject) json.get("Grippers");
            JSONArray jsonGripperArray = (JSONArray) jsonRoot.get("Gripper");

            // append the new grippers, then drop the old ones from the front
            for (int i = 0; i < jsonGrippersToAdd.size(); i++) {

                JSONObject gripper = (JSONObject) jsonGrippersToAdd.get(i);
                jsonGripperArray.add(gripper);
            }

            while (jsonGripperArray.size() != jsonGrippersToAdd.size()) {
                jsonGripperArray.remove(0);
            }
            response = dataModelHandler.setGrippersConfiguration(json.toJSONString());
        } catch (Exception e) {
            System.out.println("setGripperJSONArrayInDataModel, error: " + e.toString());
        }
    }

    private void discardGripperInstallationInDataModel() {
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        try {
            if (jsonGripperArray != null) {
                while (jsonGripperArray.size() > 0) {
                    jsonGripperArray.remove(0);
                }
            }
            setGripperJSONArrayInDataModel(jsonGripperArray);
        } catch (Exception e) {
            System.out.println("discardGripperInstallationInDataModel, error: " + e.toString());
        }
    }

    // set one gripper on tool digital I/O
    private void setDataModelOneGripperOnToolIO() {
        // Unless the first entry already uses the tool I/O scenario, the list is cleared. The new
        // entry with index 0 is then appended and marked invalid.
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        try {
            if (jsonGripperArray != null && !jsonGripperArray.isEmpty()) {
                JSONObject gripper0 = (JSONObject) jsonGripperArray.get(0);
                if (gripper0 != null) {
                    // json-simple parses JSON integers as Long, so the value is unboxed as long
                    // before narrowing to int. Entries are always read from a freshly parsed
                    // string, never from the Integer put by createJsonObjectGripper.
                    int controlScenario = (int) (long) gripper0.get("ControlScenarios");
                    if (controlScenario != E_SCENARIOS.Digital_TwoSignal_withAnalog.getScenario()) {
                        while (jsonGripperArray.size() > 0) {
                            jsonGripperArray.remove(0);
                        }
                    }
                }
            }
            if (jsonGripperArray != null) {
                JSONObject newGripper = createJsonObjectGripper(0,
                        E_SCENARIOS.Digital_TwoSignal_withAnalog.getScenario(), false);
                jsonGripperArray.add(newGripper);
                setGripperJSONArrayInDataModel(jsonGripperArray);
            }
        } catch (Exception e) {
            System.out.println("setDataModelOneGripperOnToolIO, error: " + e.toString());
        }
    }

    private void removeAllOtherGrippersFromDataModelAsScmIO() {
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        try {
            if (!jsonGripperArray.isEmpty()) {
                for (int i = 0; i < jsonGripperArray.size(); i++) {
                    JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                    int controlScenario = (int) (long) gripper.get("ControlScenarios");
                    if (controlScenario != E_SCENARIOS.IOL_Basic.getScenario()
                            && controlScenario != E_SCENARIOS.IOL_Advanced.getScenario()
                            && controlScenario != E_SCENARIOS.IOL_Vacuum.getScenario()
                            && controlScenario != E_SCENARIOS.IOL_Match.getScenario()) {
                        // One entry outside the allowed scenarios clears the whole list. After the
                        // write the size is 0, so the outer loop ends.
                        while (jsonGripperArray.size() > 0) {
                            jsonGripperArray.remove(0);
                        }
                        setGripperJSONArrayInDataModel(jsonGripperArray);
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("removeAllOtherGrippersFromDataModelAsScmIO, error: " + e.toString());
        }
    }

    private void removeAllOtherGrippersFromDataModelAsSerialScm() {
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        try {
            if (!jsonGripperArray.isEmpty()) {
                for (int i = 0; i < jsonGripperArray.size(); i++) {
                    JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                    int controlScenario = (int) (long) gripper.get("ControlScenarios");
                    // Same rule as the SCM I/O variant, but for the SerialSCM scenarios, including
                    // OverModbus.
                    if (controlScenario != E_SCENARIOS.SerialSCM_IOL_Basic.getScenario()
                            && controlScenario != E_SCENARIOS.SerialSCM_IOL_Advanced.getScenario()
                            && controlScenario != E_SCENARIOS.SerialSCM_IOL_Vacuum.getScenario()
                            && controlScenario != E_SCENARIOS.SerialSCM_IOL_Match.getScenario()
                            && controlScenario != E_SCENARIOS.SerialSCM_IOL_OverModbus.getScenario()) {
                        while (jsonGripperArray.size() > 0) {
                            jsonGripperArray.remove(0);
                        }
                        setGripperJSONArrayInDataModel(jsonGripperArray);
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("removeAllOtherGrippersFromDataModelAsSerialScm, error: " + e.toString());
        }
    }

    private void setDataModelToolGripperSetup(int grippingDirection) {
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        try {
            if (jsonGripperArray != null) {
                // An empty list makes get(0) throw. The exception is logged and nothing is
                // written.
                JSONObject gripper0 = (JSONObject) jsonGripperArray.get(0);

                int controlScenario = (int) (long) gripper0.get("ControlScenarios");
                if (controlScenario != E_SCENARIOS.Digital_TwoSignal_withAnalog.getScenario()) {
                    setDataModelOneGripperOnToolIO();
                }
            }
        } catch (Exception e) {
            System.out.println("setDataModelOneGripperOnToolIO, error: " + e.toString());
        }
    }

    private JSONObject createJsonObjectGripper(int gripperIndex, int controlScenario, boolean valid) {
        JSONObject jsonGripperDummy = new JSONObject();
        try {
            jsonGripperDummy.put("index", gripperIndex);
            jsonGripperDummy.put("ControlScenarios", controlScenario);
            // "valid" is stored as the string "true" or "false", not a JSON boolean, and readers
            // compare it with equals("true").
            jsonGripperDummy.put("valid", Boolean.toString(valid));
        } catch (Exception e) {
            System.out.println("createJsonObjectGripper, error: " + e.toString());
        }
        return jsonGripperDummy;
    }

    private void setDataModelGrippersCount(int grippersCount) {
        DataModelHandlerResponse response;
        DataModelHandler dataModelHandler = zimmerInstallationNodeContribution.getDataModelHandler();
        response = dataModelHandler.getGrippersConfiguration();
        String config = response.getStringReturn();
        try {
            JSONParser parser = new JSONParser();
            JSONObject json = (JSONObject) parser.parse(config);

            JSONObject jsonRoot = (JSONObject) json.get("Grippers");
            JSONObject jsonGrippersCount = (JSONObject) jsonRoot.get("Gripper");

            System.out.println("setGripperJSONArrayInDataModel, Gripper = " + jsonGrippersCount.toJSONString());
            System.out.println("setGripperJSONArrayInDataModel, json = " + json.toJSONString());
            System.out.println("setGripperJSONArrayInDataModel, dataModelHandler.setGrippersConfiguration() = "
                    + response.getBoolReturn());

        } catch (Exception e) {
            System.out.println("setDataModelGrippersCount, error: " + e.toString());
        }

    }

    private boolean setDataModelScmGripperCount(int gripperCount) {
        boolean newSettings = false;
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        try {
            // The list is rebuilt only when the count differs, so an existing setup with the right
            // count is kept. New entries get index 0..n-1, scenario NONE and valid "false".
            // Returns true only when a rebuild was written.
            if (jsonGripperArray.size() != gripperCount) {
                while (jsonGripperArray.size() > 0) {
                    jsonGripperArray.remove(0);
                }

                for (int i = 0; i < gripperCount; i++) {
                    JSONObject newGripper = createJsonObjectGripper(i, E_SCENARIOS.NONE.getScenario(), false);
                    jsonGripperArray.add(newGripper);
                }
                setGripperJSONArrayInDataModel(jsonGripperArray);
                newSettings = true;
            }
        } catch (Exception e) {
            System.out.println("setDataModelOneGripperOnToolIO, error: " + e.toString());
        }
        return newSettings;
    }

    /**
     * Nothing is written when the check returns true. The return value is that check's result, not
     * whether a write happened.
     */
    private boolean setDataModelScmGripperType(int gripperIndex, int gripperType) {
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        boolean scenarioIsCorrect = checkDataModelInterfaceControlScenarios(gripperIndex, gripperType);
        System.out.println(">WS setDataModelScmGripperType(), scenarioIsCorrect = " + scenarioIsCorrect
                + " gripperIndex = " + gripperIndex + " gripperType = " + gripperType);

        try {
            if (jsonGripperArray != null && !scenarioIsCorrect) {
                // For index 1 only the matching entry changes and the other gripper is kept as is.
                if (gripperIndex == 1) {
                    for (int i = 0; i < jsonGripperArray.size(); i++) {
                        JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                        int dm_gripper_index = (int) (long) gripper.get("index");
                        if (dm_gripper_index == gripperIndex) {
                            gripper.put("ControlScenarios", gripperType);
                            gripper.put("valid", Boolean.toString(false));

                            // Dropping the mappings makes the entry invalid until inputs and
                            // outputs are mapped again for the new scenario.
                            gripper.remove("Outputs");
                            gripper.remove("Inputs");
                            break;
                        }

                    }
                } else if (gripperIndex == 0) {
                    for (int i = 0; i < jsonGripperArray.size(); i++) {
                        JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                        int dm_gripper_index = (int) (long) gripper.get("index");
                        if (dm_gripper_index == gripperIndex) {
                            gripper.put("ControlScenarios", gripperType);
                            gripper.put("valid", Boolean.toString(false));

                            gripper.remove("Outputs");
                            gripper.remove("Inputs");
                        } else {
                            gripper.put("ControlScenarios", E_SCENARIOS.NONE.getScenario());
                            gripper.put("valid", Boolean.toString(false));

                            gripper.remove("Outputs");
                            gripper.remove("Inputs");
                        }

                    }
                }
                setGripperJSONArrayInDataModel(jsonGripperArray);
            }
        } catch (Exception e) {
            System.out.println("setDataModelScmGripper1Type, error: " + e.toString());
        }
        return scenarioIsCorrect;
    }

    public boolean isDataModelInstallationAvailable() {
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        boolean installationAlailable = false;
        try {
            if (!jsonGripperArray.isEmpty()) {
                for (int i = 0; i < jsonGripperArray.size(); i++) {
                    JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                    int gripper_index = (int) (long) gripper.get("index");
                    // A missing "valid" throws and is logged. The result then reflects only the
                    // entries checked before it.
                    String isValid = (String) gripper.get("valid");

                    if (isValid.equals("true")) {
                        installationAlailable = true;
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("isDataModelInstallationAvailable, error: " + e.toString());
        }
        return installationAlailable;
    }

    private boolean isDataModelInstallationAvailable(int gripperDataModelIndex) {
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        boolean installationAlailable = false;
        try {
            if (!jsonGripperArray.isEmpty()) {
                for (int i = 0; i < jsonGripperArray.size(); i++) {
                    JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                    int gripper_index = (int) (long) gripper.get("index");
                    // The entry is matched by its "index" field, and only the first match is
                    // checked.
                    if (gripper_index == gripperDataModelIndex) {
                        String isValid = (String) gripper.get("valid");

                        if (isValid.equals("true")) {
                            installationAlailable = true;
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("isDataModelInstallationAvailable, error: " + e.toString());
        }
        return installationAlailable;
    }

    public int getDataModelInstallationScheme() {
        int installationScheme = 0;
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        try {
            if (!jsonGripperArray.isEmpty()) {
                int[] controlScenario = { E_SCENARIOS.NONE.getScenario(), E_SCENARIOS.NONE.getScenario() };
                // Bit layout: 0x01 one gripper, 0x02 two; gripper 0 uses 0x10, 0x20, 0x0200 and
                // 0x0400; gripper 1 uses 0x1000, 0x2000 and 0x20000; 0x100000 marks the SerialSCM
                // scenarios. Example: two grippers, SerialSCM_IOL_Basic on 0 and
                // SerialSCM_IOL_Advanced on 1, gives 0x02|0x10|0x2000|0x100000 = 0x102012.
                if (jsonGripperArray.size() == 1) {
                    installationScheme |= 0x01;
                }
                if (jsonGripperArray.size() == 2) {
                    installationScheme |= 0x02;
                }

                for (int i = 0; i < jsonGripperArray.size(); i++) {
                    JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                    int gripper_index = (int) (long) gripper.get("index");
                    // "index" picks the slot, not the list position, so it must be 0 or 1. Any
                    // other value throws, is logged, and the result keeps only the count bits set
                    // above.
                    controlScenario[gripper_index] = (int) (long) gripper.get("ControlScenarios");
                }

                if (controlScenario[0] == E_SCENARIOS.IOL_Basic.getScenario()) {
                    installationScheme |= 0x010;
                    installationScheme |= 0x000;
                }

                if (controlScenario[0] == E_SCENARIOS.IOL_Advanced.getScenario()) {
                    installationScheme |= 0x020;
                    installationScheme |= 0x000;
                }

                if (controlScenario[0] == E_SCENARIOS.SerialSCM_IOL_Basic.getScenario()) {
                    installationScheme |= 0x010;
                    installationScheme |= 0x100000;
                }

                if (controlScenario[0] == E_SCENARIOS.SerialSCM_IOL_Advanced.getScenario()) {
                    installationScheme |= 0x020;
                    installationScheme |= 0x100000;
                }

                if (controlScenario[0] == E_SCENARIOS.Digital_TwoSignal_withAnalog.getScenario()) {
                    // 0x0101 also sets the 0x01 bit, which the single-gripper count sets as well.
                    installationScheme |= 0x0101;
                }

                if (controlScenario[0] == E_SCENARIOS.IOL_Vacuum.getScenario()) {
                    installationScheme |= 0x0200;
                    installationScheme |= 0x000;
                }

                if (controlScenario[0] == E_SCENARIOS.IOL_Match.getScenario()) {
                    installationScheme |= 0x0400;
                    installationScheme |= 0x000;
                }

                if (controlScenario[0] == E_SCENARIOS.SerialSCM_IOL_Match.getScenario()) {
                    installationScheme |= 0x0400;
                    installationScheme |= 0x100000;
                }

                if (controlScenario[0] == E_SCENARIOS.SerialSCM_IOL_Vacuum.getScenario()) {
                    installationScheme |= 0x0200;
                    installationScheme |= 0x100000;
                }

                if (controlScenario[0] == E_SCENARIOS.SerialSCM_IOL_OverModbus.getScenario()) {
                    installationScheme |= 0x400000;
                }

                if (controlScenario[1] == E_SCENARIOS.IOL_Basic.getScenario()) {
                    installationScheme |= 0x01000;
                    installationScheme |= 0x000;
                }
                if (controlScenario[1] == E_SCENARIOS.IOL_Advanced.getScenario()) {
                    installationScheme |= 0x02000;
                    installationScheme |= 0x000;
                }
                if (controlScenario[1] == E_SCENARIOS.SerialSCM_IOL_Basic.getScenario()) {
                    installationScheme |= 0x01000;
                    installationScheme |= 0x100000;
                }
                if (controlScenario[1] == E_SCENARIOS.SerialSCM_IOL_Advanced.getScenario()) {
                    installationScheme |= 0x02000;
                    installationScheme |= 0x100000;
                }

                if (controlScenario[1] == E_SCENARIOS.IOL_Vacuum.getScenario()) {
                    installationScheme |= 0x20000;
                    installationScheme |= 0x000;
                }

                if (controlScenario[1] == E_SCENARIOS.SerialSCM_IOL_Vacuum.getScenario()) {
                    installationScheme |= 0x20000;
                    installationScheme |= 0x100000;
                }
            }
        } catch (Exception e) {
            System.out.println("setDataModelOneGripperOnToolIO, error: " + e.toString());
        }
        return installationScheme;
    }

}
