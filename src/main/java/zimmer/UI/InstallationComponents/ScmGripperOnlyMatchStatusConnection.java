/*
 * Configures a page, built on ScmGripperConnection, where a status connection is matched. The
 * constructor sets the header text and footer progress. It gives the command-button matrix its
 * labels, visibility, DIO types and font from matchOnlyGripperStatusBtnLayout, then labels and
 * addresses the IO button matrix from gripperInputBtnLayout. Button content comes from these two
 * InstallationNode enums, so changing a button means changing its enum entry.
 */
package zimmer.UI.InstallationComponents;

import java.awt.Font;

import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UR.Style;

public class ScmGripperOnlyMatchStatusConnection extends ScmGripperConnection {

    /**
     * Set to 1 in the constructor, so the first-gripper header and progress branch always runs on
     * this page.
     */
    private int pageForGripperNumber;

    public ScmGripperOnlyMatchStatusConnection(Style style) {
        super(style);
        pageForGripperNumber = 1;
        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        //only first gripper
        if (pageForGripperNumber == 1) {
            super.getGblHead().setHeaderLabelText("MATCH: Select the status connection.");
            super.getGblFoot().getProgressBar().setValue(60);
        }
        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

        // methods for filling the content
        // 1) get the button matrix with ioPage reference
        ButtonAndIconLabel[][] outButtons = super.getOutButtons();
        // Command buttons receive their enum defaults here, before the IO buttons below are
        // labelled.
        resetCommandButtonsViewSettingsToDefault();


        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        // set gripper specific values to io buttons and their labels
        for (InstallationNode.gripperInputBtnLayout element : InstallationNode.gripperInputBtnLayout.values()) {
            // Each enum entry addresses one cell as [btnPosX][btnPosY]; a position outside the
            // matrix throws ArrayIndexOutOfBoundsException. The caption joins name and index, so a
            // name "A" with index 4 reads "A4".
            outButtons[element.btnPosX()][element.btnPosY()].getButton().setText(element.ioPoolAddressDescription().getName() + element.ioPoolAddressDescription().getIndex());
            // Button and icon label share one visibility flag, so a hidden slot shows neither.
            outButtons[element.btnPosX()][element.btnPosY()].getButton().setVisible(element.btnIsVisible());
            outButtons[element.btnPosX()][element.btnPosY()].getIconLabel().setVisible(element.btnIsVisible());
            // The stored address takes the same name and index that form the caption, so address
            // and visible label come from one enum entry.
            outButtons[element.btnPosX()][element.btnPosY()].getDIO().addr.ioAdress = element.ioPoolAddressDescription().getIoAddress();
            outButtons[element.btnPosX()][element.btnPosY()].getDIO().addr.index = element.ioPoolAddressDescription().getIndex();
            outButtons[element.btnPosX()][element.btnPosY()].getDIO().addr.name = element.ioPoolAddressDescription().getName();

        }
        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++





    }


    /**
     * Only cells listed in the enum are touched; other command buttons keep their current
     * settings. The label is written both as the visible text and as the button's stored default
     * text.
     */
    public void resetCommandButtonsViewSettingsToDefault() {

        CommandButton[][] commandButtons = super.getCommandButtons();
        // One point below the style default size, e.g. a default of 14 gives 13; the single font
        // object is shared by every command button in the loop.
        Font buttonFont = new Font("dejavu", Font.PLAIN, super.getStyle().getUiFontSizeDefault() - 1);

        //-------------------------------------------------------------------------------------
        //here are gripper specific values for the command button layout
        for (InstallationNode.matchOnlyGripperStatusBtnLayout element : InstallationNode.matchOnlyGripperStatusBtnLayout.values()) {
            commandButtons[element.btnPosX()][element.btnPosY()].getCmdButton().setText(element.btnLabel());
            commandButtons[element.btnPosX()][element.btnPosY()].setDefaultCmdButtonText(element.btnLabel());
            commandButtons[element.btnPosX()][element.btnPosY()].getCmdButton().setVisible(element.btnIsVisible());
            // The DIO type and the label come from the same enum entry, so they stay paired per
            // cell.
            commandButtons[element.btnPosX()][element.btnPosY()].setDioType(element.getDioType());
            commandButtons[element.btnPosX()][element.btnPosY()].getCmdButton().setFont(buttonFont);
        }
        //-------------------------------------------------------------------------------------

    }


}
