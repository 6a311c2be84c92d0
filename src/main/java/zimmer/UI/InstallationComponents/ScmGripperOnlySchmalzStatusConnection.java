/*
 * Configures the status-connection page for a single Schmalz gripper, built on
 * ScmGripperConnection. The constructor sets the header text and a progress value of 60. It resets
 * the command buttons from schmalzOnlyGripperStatusBtnLayout, then fills the IO button matrix from
 * gripperInputBtnLayout with captions, visibility and DIO addresses. No font is set on the command
 * buttons, unlike the match status page, so they keep the font they already had.
 */
package zimmer.UI.InstallationComponents;

import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UR.Style;

public class ScmGripperOnlySchmalzStatusConnection extends ScmGripperConnection {

    /**
     * Always 1 here, so the first-gripper header branch below always runs.
     */
    private int pageForGripperNumber;

    public ScmGripperOnlySchmalzStatusConnection(Style style) {
        super(style);
        pageForGripperNumber = 1;
        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        //only first gripper
        if (pageForGripperNumber == 1) {
            super.getGblHead().setHeaderLabelText("Gripper 1: Select the status connection.");
            super.getGblFoot().getProgressBar().setValue(60);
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
            // ArrayIndexOutOfBoundsException. The caption joins name and index, so "C" with index
            // 1 reads "C1".
            outButtons[element.btnPosX()][element.btnPosY()].getButton().setText(element.ioPoolAddressDescription().getName() + element.ioPoolAddressDescription().getIndex());
            outButtons[element.btnPosX()][element.btnPosY()].getButton().setVisible(element.btnIsVisible());
            // The icon label follows the button's visibility, so a hidden slot shows neither.
            outButtons[element.btnPosX()][element.btnPosY()].getIconLabel().setVisible(element.btnIsVisible());
            // The address fields take the caption's name and index, keeping address and label tied
            // to one enum entry.
            outButtons[element.btnPosX()][element.btnPosY()].getDIO().addr.ioAdress = element.ioPoolAddressDescription().getIoAddress();
            outButtons[element.btnPosX()][element.btnPosY()].getDIO().addr.index = element.ioPoolAddressDescription().getIndex();
            outButtons[element.btnPosX()][element.btnPosY()].getDIO().addr.name = element.ioPoolAddressDescription().getName();

        }
        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    }


    /**
     * Writes visible text, stored default text, visibility and DIO type only for cells in
     * schmalzOnlyGripperStatusBtnLayout; any other cell keeps its settings.
     */
    public void resetCommandButtonsViewSettingsToDefault() {

        CommandButton[][] commandButtons = super.getCommandButtons();

        //-------------------------------------------------------------------------------------
        //here are gripper specific values for the command button layout
        for (InstallationNode.schmalzOnlyGripperStatusBtnLayout element : InstallationNode.schmalzOnlyGripperStatusBtnLayout.values()) {
            commandButtons[element.btnPosX()][element.btnPosY()].getCmdButton().setText(element.btnLabel());
            commandButtons[element.btnPosX()][element.btnPosY()].setDefaultCmdButtonText(element.btnLabel());
            commandButtons[element.btnPosX()][element.btnPosY()].getCmdButton().setVisible(element.btnIsVisible());
            commandButtons[element.btnPosX()][element.btnPosY()].setDioType(element.getDioType());
        }
        //-------------------------------------------------------------------------------------

    }



}
