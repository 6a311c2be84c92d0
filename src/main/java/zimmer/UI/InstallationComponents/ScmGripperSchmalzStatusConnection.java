/*
 * Configures the status-connection page for a Schmalz gripper in a flow that can hold two
 * grippers, built on ScmGripperConnection. The gripper number picks the header text and progress
 * value: 45 for gripper 1, 80 for gripper 2. Command buttons are reset from
 * schmalzGripperStatusBtnLayout. The IO button matrix is then filled from gripperInputBtnLayout
 * with captions, visibility and DIO addresses. No font is set on the command buttons.
 */
package zimmer.UI.InstallationComponents;

import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UR.Style;

public class ScmGripperSchmalzStatusConnection extends ScmGripperConnection {

    /**
     * Stored from the constructor argument; only 1 and 2 change header and progress below.
     */
    private int pageForGripperNumber;

    public ScmGripperSchmalzStatusConnection(Style style, int gripperNumber) {
        super(style);
        pageForGripperNumber = gripperNumber;
        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        //only first and last gripper
        if (pageForGripperNumber == 1) {
            // A number other than 1 or 2 matches neither branch, so header text and progress stay
            // as the base class set them.
            super.getGblHead().setHeaderLabelText("Gripper 1: Select the status connection.");
            super.getGblFoot().getProgressBar().setValue(45);
        }
        if (pageForGripperNumber == 2) {
            super.getGblHead().setHeaderLabelText("Gripper 2: Select the status connection.");
            super.getGblFoot().getProgressBar().setValue(80);
        }
        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

        // methods for filling the content
        // 1) get the button matrix with ioPage reference
        ButtonAndIconLabel[][] outButtons = super.getOutButtons();
        // Runs during construction, so the page opens with the status enum defaults already
        // applied.
        resetCommandButtonsViewSettingsToDefault();


        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        // set gripper specific values to io buttons and their labels
        for (InstallationNode.gripperInputBtnLayout element : InstallationNode.gripperInputBtnLayout.values()) {
            // Cells are indexed [btnPosX][btnPosY]; an entry outside the matrix throws
            // ArrayIndexOutOfBoundsException. Name "E" with index 5 gives the caption "E5".
            outButtons[element.btnPosX()][element.btnPosY()].getButton().setText(element.ioPoolAddressDescription().getName() + element.ioPoolAddressDescription().getIndex());
            outButtons[element.btnPosX()][element.btnPosY()].getButton().setVisible(element.btnIsVisible());
            // The icon label follows the button's visibility, so a hidden slot shows neither.
            outButtons[element.btnPosX()][element.btnPosY()].getIconLabel().setVisible(element.btnIsVisible());
            // The address fields take the caption's name and index, so both come from the same
            // enum entry.
            outButtons[element.btnPosX()][element.btnPosY()].getDIO().addr.ioAdress = element.ioPoolAddressDescription().getIoAddress();
            outButtons[element.btnPosX()][element.btnPosY()].getDIO().addr.index = element.ioPoolAddressDescription().getIndex();
            outButtons[element.btnPosX()][element.btnPosY()].getDIO().addr.name = element.ioPoolAddressDescription().getName();

        }
        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    }


    /**
     * Only cells in schmalzGripperStatusBtnLayout are written, each with visible text, stored
     * default text, visibility and DIO type; other cells keep their settings.
     */
    public void resetCommandButtonsViewSettingsToDefault() {

        CommandButton[][] commandButtons = super.getCommandButtons();

        //-------------------------------------------------------------------------------------
        //here are gripper specific values for the command button layout
        for (InstallationNode.schmalzGripperStatusBtnLayout element : InstallationNode.schmalzGripperStatusBtnLayout.values()) {
            commandButtons[element.btnPosX()][element.btnPosY()].getCmdButton().setText(element.btnLabel());
            commandButtons[element.btnPosX()][element.btnPosY()].setDefaultCmdButtonText(element.btnLabel());
            commandButtons[element.btnPosX()][element.btnPosY()].getCmdButton().setVisible(element.btnIsVisible());
            commandButtons[element.btnPosX()][element.btnPosY()].setDioType(element.getDioType());
        }
        //-------------------------------------------------------------------------------------

    }




}
