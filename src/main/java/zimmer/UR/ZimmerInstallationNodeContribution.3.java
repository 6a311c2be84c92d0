package zimmer.UR;

import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;
import com.ur.urcap.api.domain.data.DataModel;
import java.util.ArrayList;

import zimmer.Backend.DataModelHandler;
import zimmer.Constants.Backend.InstallationNodeSelectionConstants;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.Constants.Strings.English.DataModelHandlerStrings;
import zimmer.UI.Controller.GripperInterface;
import zimmer.UI.FixedPopupHandler;

/**
 Installation node of the gripper. Builds the function lists for the gripper, reads and adjusts
 the workpiece position tolerance, and checks whether the gripper IO and gripper number are
 defined in the data model.
 */
public class ZimmerInstallationNodeContribution implements InstallationNodeContribution {
    private final ZimmerInstallationNodeView view;
    private InstallationAPIProvider apiProvider;
    private FixedPopupHandler fixedPopupHandler;
    private static DataModel model;

    private static double workpiecePositionWindowDefault = 0.3; //semi-window size! This means that final window is 2 x workpiecePositionWindowDefault, symmetric around the workpiece position.

    /**
     * Static, so every instance shares one window. It changes only through
     * adjWorkpiecePositionTolerance and setDefaultWorkpiecePositionTolerance.
     */
    private static double workpiecePositionWindow = workpiecePositionWindowDefault;

    private static double gripperReleaseVoltageDefault = InstallationNode.defaultToolIOReleasedVoltage,
            workpiecePositionDefault = InstallationNode.defaultToolIOWorkpieceVoltage,
            gripperCloseVoltageDefault  = InstallationNode.defaultToolIOClosedVoltage;
    /**
     * Builds the list in enum order. A job name is added once for each configured input of its DIO
     * type, so two inputs of the same type give a duplicate entry. Null input slots are skipped.
     */
    public ArrayList<String> getCommandListOfInterface(GripperInterface gripperInterface){
        ArrayList<String> commands = new ArrayList<>();
        for (int j = 0; j < InstallationNode.E_DIO_JOB_TYPE.values().length; j++)
        {

            int jobDioType = InstallationNode.E_DIO_JOB_TYPE.values()[j].getDioType();
            String jobName = InstallationNode.E_DIO_JOB_TYPE.values()[j].getDioJobName();
            // For each DIO type, verify it is among the DIO actually configured in the gripper interface
            for (int i = 0; i < gripperInterface.Inputs.length; i++)
            {
                if(gripperInterface.Inputs[i] != null) {
                    int outputType = gripperInterface.Inputs[i].getType().getDioType();
                    // include the job if its DIO type matches the type of the configured input
                    if (jobDioType == outputType) {

                        commands.add(jobName);
                    }
                }
            }
        }

        return commands;
    }

    /**
     * Only job types with a non-empty result variable name contribute, so the list can be shorter
     * than the enum.
     */
    public ArrayList<String> getJobResultVariableList(){
        ArrayList<String> variableNames = new ArrayList<>();
        for (int j = 0; j < InstallationNode.E_DIO_JOB_TYPE.values().length; j++)
        {

            String jobVariableName = InstallationNode.E_DIO_JOB_TYPE.values()[j].getDioJobResultGlobalVarName();

            if(jobVariableName.length() > 0){
                variableNames.add(jobVariableName);
            }
        }
        return variableNames;
    }

    /**
     * Each result variable name X gives a function "Get_Z_X" that takes the parameter gripper_nr.
     */
    private void generateGetFunctionList() {

        ArrayList<String> resultNames = getJobResultVariableList();

        for (int i = 0; i < resultNames.size(); i++) {
            String command = "Z_" + resultNames.get(i);
            addFunction("Get_" + command, "gripper_nr");
        }
    }
    private void generateGetFunctionListForToolDioGripper() {
        addFunction("Get_Z_IsOnTeachPos", "gripper_nr");
        addFunction("Get_Z_IsClosed", "gripper_nr");
        addFunction("Get_Z_IsOpened", "gripper_nr");
        addFunction("Get_Z_IsOnUndefPos", "gripper_nr");
    }
    /**
     * Unlike the tool DIO functions, these are added without a gripper_nr parameter.
     */
    private void generateGetFunctionListForGuidezForRobot() {
        addFunction("Get_Z_iolDeviceId");
        addFunction("Get_Z_iolIsOnTeachPos");
        addFunction("Get_Z_iolIsClosed");
        addFunction("Get_Z_iolIsOpened");
        addFunction("Get_Z_iolIsOnUndefPos");
        addFunction("Get_Z_iolDiagnosis");
    }
    /**
     * Returns 0.0 when the window ends at or below its default, the new window when it grows above
     * it, -1.0 when the lower bound would come within 0.1 of the release voltage or the window
     * would collapse, and -2.0 when the upper bound would come within 0.1 of the close voltage.
     * For example, with the workpiece at 5.0, a window of 0.3 and adj 0.1, the bounds are 5.4 and
     * 4.6, and if both limits are clear the method returns 0.4.
     */
    public double adjWorkpiecePositionTolerance(double adj, double currentWpVoltage)
    {
        double workpiecePosition = workpiecePositionDefault;
        double retValue = 0.0;
        boolean bWpDefaultSettingsInUse = true;
        DataModelHandler dataModelHandler = new DataModelHandler(model, apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
        DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isWorkpiecePositionSet();
        if(!dataModelHandlerResponse.getError())
        {
            if(dataModelHandlerResponse.getBoolReturn()){
                dataModelHandlerResponse = dataModelHandler.getWorkpiecePosition();
                if(!dataModelHandlerResponse.getError()){
                    workpiecePosition = dataModelHandlerResponse.getDoubleReturn();
                }
                else
                {
                    bWpDefaultSettingsInUse = false;
                }
            }
        }
        // The flag stays true unless reading the stored position fails, so on every other path the
        // caller's currentWpVoltage becomes the centre of the window.
        if(bWpDefaultSettingsInUse)
        {
            workpiecePosition = currentWpVoltage;
        }

        dataModelHandlerResponse = dataModelHandler.isWorkpiecePositionToleranceSet();
        if(!dataModelHandlerResponse.getError()) {
            if (dataModelHandlerResponse.getBoolReturn()) {
                dataModelHandlerResponse = dataModelHandler.getWorkpiecePositionTolerance();
                if (!dataModelHandlerResponse.getError()) {
                    // A stored tolerance replaces the static window, so adj is applied to the
                    // persisted value rather than to whatever the last call left in memory.
                    workpiecePositionWindow = dataModelHandlerResponse.getDoubleReturn();
                }
            }
        }
        // The bounds use the window before clamping to the default, so upperValue > lowerValue
        // holds only while window + adj is positive.
        double upperValue = workpiecePosition + (workpiecePositionWindow + adj);
        double lowerValue =  workpiecePosition - (workpiecePositionWindow + adj);

        if(	upperValue < gripperCloseVoltageDefault - 0.1 ) {   // only want to change it if not exceeding the value that signals the gripper is closed
            if( lowerValue > gripperReleaseVoltageDefault + 0.1	&&   // only want to change it if not exceeding the value that signals the gripper is open
                upperValue > lowerValue 	                        // only want to change it if the wp position window has not collapsed
                    ) {
                // The window never ends below its default. A shrink that would go under it snaps
                // back to the default and reports 0.0.
                workpiecePositionWindow = workpiecePositionWindow + adj;
                if(workpiecePositionWindow <= workpiecePositionWindowDefault){
                    workpiecePositionWindow = workpiecePositionWindowDefault;
                    retValue = 0.0;
                } else {
                    retValue = workpiecePositionWindow;
                }
                // The tolerance is persisted even after clamping. If the write fails, the static
                // window has already changed and only a popup reports it.
                dataModelHandlerResponse = dataModelHandler.setWorkpiecePositionTolerance(workpiecePositionWindow);
                if(!bWpDefaultSettingsInUse) {
                    view.toolGripperManualControl.setWorkpieceCurrentSettingVoltage(dataModelHandlerResponse.getDoubleReturn(), workpiecePositionWindow);
                }
                if(dataModelHandlerResponse.getError()){
                    String[] text = {DataModelHandlerStrings.failedToSetWorkpiecePositionTolerance, dataModelHandlerResponse.getErrorString()};
                    fixedPopupHandler.errorPopup(text);
                }
            }
            else {
                retValue = -1.0;
            }
        }
        else{
            retValue = -2.0;
        }

        // Prints to standard output on every call, including the rejected paths.
        System.out.println(">WS DEBUG adjWorkpiecePositionTolerance: adj | upperValue | lowerValue | workpiecePositionWindow : " + Double.toString(adj) + " | " + Double.toString(upperValue) + " | " + Double.toString(lowerValue) + " | " + Double.toString(workpiecePositionWindow) + " | " + bWpDefaultSettingsInUse );
        return retValue;
    }
    /**
     * The static window is reset to the default even when persisting it fails.
     */
    public void setDefaultWorkpiecePositionTolerance()
    {
        DataModelHandler dataModelHandler = new DataModelHandler(model, apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
        DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isWorkpiecePositionSet();
        dataModelHandlerResponse = dataModelHandler.setWorkpiecePositionTolerance(workpiecePositionWindowDefault);
        if(dataModelHandlerResponse.getError()){
            String[] text = {DataModelHandlerStrings.failedToSetWorkpiecePositionTolerance, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
        }
        // Runs after the popup, so the in-memory window and the data model can differ if the write
        // failed.
        workpiecePositionWindow = workpiecePositionWindowDefault;
    }
    /**
     * If storing the number fails, the method returns before the view is touched, so the selection
     * and buttons stay as they were.
     */
    public void setGripperNumber(int gripperNumber)
    {
        DataModelHandler dataModelHandler = new DataModelHandler(model, apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());

        DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.setGripperNumber(gripperNumber);
        if(dataModelHandlerResponse.getError()){
            String[] text = {DataModelHandlerStrings.failedToSetGripperNumber, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
            return;
        }
        view.manualPage.getOverview().selectGripper(gripperNumber);

        // Disable the selection of grippers whose controller IO is not defined
        if(!isDefinedControllerIOGripper1()){
            view.manualPage.getOverview().getSelectGripper1Button().setEnabled(false);
        }
        if(!isDefinedControllerIOGripper2()){
            view.manualPage.getOverview().getSelectGripper2Button().setEnabled(false);
        }
        // Grip and release are enabled whenever the number was stored, whichever gripper was
        // chosen.
        view.manualPage.getButtonsPanel().getGrippButton().setEnabled(true);
        view.manualPage.getButtonsPanel().getReleaseButton().setEnabled(true);
    }
    /**
     * Moves to the manual tab only when the IO is set and can be read. An unset IO returns
     * silently, while read errors show a popup.
     */
    public void setupPageGoToNext() {

        DataModelHandler dataModelHandler = new DataModelHandler(model, apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
        // check if the IO is set
        DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isIOSet();
        if(dataModelHandlerResponse.getError())
        {
            String[] text = {DataModelHandlerStrings.failedToGetIsIOSetInDataModel, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
            return;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return;
        }
        dataModelHandlerResponse = dataModelHandler.getIO();
        if(dataModelHandlerResponse.getError()){
            String[] text = {DataModelHandlerStrings.failedToGetIOInDataModel, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
            return;
        }

        view.tabbedPane.setSelectedIndex(InstallationNodeSelectionConstants.tabbedManualPanel);
    }

    /**
     * All eight port and value checks must report true. Any error counts as not defined and shows
     * no popup, unlike isGripperNumberSet.
     */
    public boolean isDefinedControllerIOGripper1(){
        DataModelHandler dataModelHandler = new DataModelHandler(model, apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
        // check that all grip, release and state ports and values are set
        DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isControllerGripper1GripPortSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }

        dataModelHandlerResponse = dataModelHandler.isControllerGripper1GripValueSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isControllerGripper1ReleasePortSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isControllerGripper1ReleaseValueSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isControllerGripper1IsGrippedPortSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isControllerGripper1IsGrippedValueSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isControllerGripper1IsReleasedPortSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isControllerGripper1IsReleasedValueSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        return true;
    }

    /**
     * Same eight checks as gripper 1, against the gripper 2 entries.
     */
    public boolean isDefinedControllerIOGripper2(){
        DataModelHandler dataModelHandler = new DataModelHandler(model, apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
        // check that all grip, release and state ports and values are set
        DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isControllerGripper2GripPortSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }

        dataModelHandlerResponse = dataModelHandler.isControllerGripper2GripValueSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isControllerGripper2ReleasePortSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isControllerGripper2ReleaseValueSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isControllerGripper2IsGrippedPortSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isControllerGripper2IsGrippedValueSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isControllerGripper2IsReleasedPortSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isControllerGripper2IsReleasedValueSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        return true;
    }

    /**
     * Returns false without a popup when the IO is unset or the stored IO selection equals
     * selectToolIO. Data model errors return false with a popup.
     */
    public boolean isGripperNumberSet() {

        DataModelHandler dataModelHandler = new DataModelHandler(model, apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
        DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isIOSet();
        if(dataModelHandlerResponse.getError())
        {
            String[] text = {DataModelHandlerStrings.failedToGetIsIOSetInDataModel, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.getIO();
        if(dataModelHandlerResponse.getError()){
            String[] text = {DataModelHandlerStrings.failedToGetIOInDataModel, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
            return false;
        }
        // The IO choice is read as a boolean, and matching selectToolIO means the gripper number
        // does not apply.
        if(dataModelHandlerResponse.getBoolReturn() == InstallationNodeSelectionConstants.selectToolIO){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isGripperNumberSet();
        if(dataModelHandlerResponse.getError())
        {
            String[] text = {DataModelHandlerStrings.failedToGetIsGripperNumberSetInDataModel, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        return true;
    }
}
