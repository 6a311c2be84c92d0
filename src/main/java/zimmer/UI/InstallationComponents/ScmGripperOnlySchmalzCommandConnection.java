/*
 * Configures the command-connection page for a single Schmalz gripper, built on
 * ScmGripperConnection. The constructor sets the header text and a progress value of 45. It resets
 * the command buttons from schmalzOnlyGripperCommandBtnLayout, then fills the IO button matrix
 * from gripperOutputBtnLayout with captions, visibility and DIO addresses. Unlike the match status
 * page, no font is set on the command buttons here, so they keep the font they already had.
 */
package zimmer.UI.InstallationComponents;

import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UR.Style;

public class ScmGripperOnlySchmalzCommandConnection extends ScmGripperConnection {

    /**
     * Always 1 here, so the first-gripper header branch below always runs.
     */
    private int pageForGripperNumber;

    public ScmGripperOnlySchmalzCommandConnection(Style style) {
        super(style);
        pageForGripperNumber = 1;
        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        //only first gripper
        if (pageForGripperNumber == 1) {
            super.getGblHead().setHeaderLabelText("Gripper 1: Select the command connection.");
            super.getGblFoot().getProgressBar().setValue(45);
        }
        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

        // methods for filling the content
        // 1) get the button matrix with ioPage reference
        ButtonAndIconLabel[][] outButtons = super.getOutButtons();
        // Runs during construction, so the page opens with the enum defaults already in place.
        resetCommandButtonsViewSettingsToDefault();


        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        // set gripper specific values to io buttons and their labels
        for (InstallationNode.gripperOutputBtnLayout element : InstallationNode.gripperOutputBtnLayout.values()) {
            // Cells are indexed [btnPosX][btnPosY]; an entry pointing outside the matrix throws
            // ArrayIndexOutOfBoundsException. A name "B" with index 2 gives the caption "B2".
            outButtons[element.btnPosX()][element.btnPosY()].getButton().setText(element.ioPoolAddressDescription().getName() + element.ioPoolAddressDescription().getIndex());
            outButtons[element.btnPosX()][element.btnPosY()].getButton().setVisible(element.btnIsVisible());
            outButtons[element.btnPosX()][element.btnPosY()].getIconLabel().setVisible(element.btnIsVisible());
            // The address fields take the same name and index as the caption, so address and
            // visible label come from one enum entry.
            outButtons[element.btnPosX()][element.btnPosY()].getDIO().addr.ioAdress = element.ioPoolAddressDescription().getIoAddress();
            outButtons[element.btnPosX()][element.btnPosY()].getDIO().addr.index = element.ioPoolAddressDescription().getIndex();
            outButtons[element.btnPosX()][element.btnPosY()].getDIO().addr.name = element.ioPoolAddressDescription().getName();

        }
        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    }


    /**
     * Writes each listed cell's visible text, stored default text, visibility and DIO type; cells
     * missing from schmalzOnlyGripperCommandBtnLayout are left untouched.
     */
    public void resetCommandButtonsViewSettingsToDefault() {

        CommandButton[][] commandButtons = super.getCommandButtons();

        //-------------------------------------------------------------------------------------
        //here are gripper specific values for the command button layout
        for (InstallationNode.schmalzOnlyGripperCommandBtnLayout element : InstallationNode.schmalzOnlyGripperCommandBtnLayout.values()) {
            commandButtons[element.btnPosX()][element.btnPosY()].getCmdButton().setText(element.btnLabel());
            commandButtons[element.btnPosX()][element.btnPosY()].setDefaultCmdButtonText(element.btnLabel());
            commandButtons[element.btnPosX()][element.btnPosY()].getCmdButton().setVisible(element.btnIsVisible());
            commandButtons[element.btnPosX()][element.btnPosY()].setDioType(element.getDioType());
        }
        //-------------------------------------------------------------------------------------

    }


}
