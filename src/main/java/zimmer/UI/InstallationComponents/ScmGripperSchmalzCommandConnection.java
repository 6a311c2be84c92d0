/*
 * Configures the command-connection page for a Schmalz gripper in a flow that can hold two
 * grippers, built on ScmGripperConnection. The gripper number picks the header text and progress
 * value: 40 for gripper 1, 70 for gripper 2. Command buttons are reset from
 * schmalzGripperCommandBtnLayout. The IO button matrix is then filled from gripperOutputBtnLayout
 * with captions, visibility and DIO addresses. The command buttons get no font here.
 */
package zimmer.UI.InstallationComponents;

import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UR.Style;

public class ScmGripperSchmalzCommandConnection extends ScmGripperConnection {

    /**
     * Stored from the constructor argument; only the values 1 and 2 change the header and progress
     * below.
     */
    private int pageForGripperNumber;

    public ScmGripperSchmalzCommandConnection(Style style, int gripperNumber) {
        super(style);
        pageForGripperNumber = gripperNumber;
        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        //only first and last gripper
        if (pageForGripperNumber == 1) {
            // Any number other than 1 or 2 matches neither branch, leaving header text and
            // progress as the base class set them.
            super.getGblHead().setHeaderLabelText("Gripper 1: Select the command connection.");
            super.getGblFoot().getProgressBar().setValue(40);
        }
        if (pageForGripperNumber == 2) {
            super.getGblHead().setHeaderLabelText("Gripper 2: Select the command connection.");
            super.getGblFoot().getProgressBar().setValue(70);
        }
        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

        // methods for filling the content
        // 1) get the button matrix with ioPage reference
        ButtonAndIconLabel[][] outButtons = super.getOutButtons();
        // Runs during construction, so the page opens with the enum defaults already applied.
        resetCommandButtonsViewSettingsToDefault();


        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        // set gripper specific values to io buttons and their labels
        for (InstallationNode.gripperOutputBtnLayout element : InstallationNode.gripperOutputBtnLayout.values()) {
            // Cells are indexed [btnPosX][btnPosY]; an entry outside the matrix throws
            // ArrayIndexOutOfBoundsException. Name "D" with index 3 gives the caption "D3".
            outButtons[element.btnPosX()][element.btnPosY()].getButton().setText(element.ioPoolAddressDescription().getName() + element.ioPoolAddressDescription().getIndex());
            outButtons[element.btnPosX()][element.btnPosY()].getButton().setVisible(element.btnIsVisible());
            // The icon label shares the button's visibility flag, so a hidden slot shows neither.
            outButtons[element.btnPosX()][element.btnPosY()].getIconLabel().setVisible(element.btnIsVisible());
            // The address fields take the caption's name and index, so address and label come from
            // one enum entry.
            outButtons[element.btnPosX()][element.btnPosY()].getDIO().addr.ioAdress = element.ioPoolAddressDescription().getIoAddress();
            outButtons[element.btnPosX()][element.btnPosY()].getDIO().addr.index = element.ioPoolAddressDescription().getIndex();
            outButtons[element.btnPosX()][element.btnPosY()].getDIO().addr.name = element.ioPoolAddressDescription().getName();

        }
        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    }


    /**
     * Only cells listed in schmalzGripperCommandBtnLayout are written, each with visible text,
     * stored default text, visibility and DIO type; other cells keep their settings.
     */
    public void resetCommandButtonsViewSettingsToDefault() {

        CommandButton[][] commandButtons = super.getCommandButtons();

        //-------------------------------------------------------------------------------------
        //here are gripper specific values for the command button layout
        for (InstallationNode.schmalzGripperCommandBtnLayout element : InstallationNode.schmalzGripperCommandBtnLayout.values()) {
            commandButtons[element.btnPosX()][element.btnPosY()].getCmdButton().setText(element.btnLabel());
            commandButtons[element.btnPosX()][element.btnPosY()].setDefaultCmdButtonText(element.btnLabel());
            commandButtons[element.btnPosX()][element.btnPosY()].getCmdButton().setVisible(element.btnIsVisible());
            commandButtons[element.btnPosX()][element.btnPosY()].setDioType(element.getDioType());
        }
        //-------------------------------------------------------------------------------------

    }




}
