/*
 * Sets up a gripper connection page for choosing a gripper's command connection in the advanced
 * two-gripper layout, on top of the grids inherited from ScmGripperConnection. The constructor
 * sets header text and progress from the gripper number. It then resets the command buttons from
 * one enum layout, and finally labels the output buttons and gives each its IO address from a
 * second enum layout.
 */
package zimmer.UI.InstallationComponents;

import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UR.Style;

public class ScmGripperAdvancedCommandConnection extends ScmGripperConnection
{
	private int pageForGripperNumber;
	
	// Constructor for the new panel page
	public ScmGripperAdvancedCommandConnection(Style style, int gripperNumber)
	{
		super(style);
		// Only 1 and 2 change the header and progress. Any other number leaves the superclass
		// defaults.
		pageForGripperNumber = gripperNumber ;   // should be 1 or 2
		
		/*
		 * Set the header label for the command view
		 */
		if(pageForGripperNumber==1) 
		{
			super.getGblHead().setHeaderLabelText("Gripper 1: Select the command connection.");
			super.getGblFoot().getProgressBar().setValue(40);
		}
		if(pageForGripperNumber==2) 
		{
			super.getGblHead().setHeaderLabelText("Gripper 2: Select the command connection.");
			super.getGblFoot().getProgressBar().setValue(70);
		}
		
		// Set default number of ButtonAndIconLabel Buttons specific for this panel
		ButtonAndIconLabel[][] outButtons = super.getOutButtons();
		
		
		// Command buttons are reset before the output buttons are filled. The reset uses no
		// gripper number, so both gripper pages get the same command layout.
		resetCommandButtonsViewSettingsToDefault() ;
		
		// iterate over an enum type
		for(	InstallationNode.gripperOutputBtnLayout element: 
				InstallationNode.gripperOutputBtnLayout.values() ) 
		{  	
			// Each enum constant names a cell of the inherited grid. Its position must fall inside
			// the array, or this throws ArrayIndexOutOfBoundsException. The label joins the
			// address name and index, so name X with index 2 reads X2.
			outButtons[element.btnPosX()][element.btnPosY()].getButton().setText( 
					element.ioPoolAddressDescription().getName() + element.ioPoolAddressDescription().getIndex() );
			
			outButtons[element.btnPosX()][element.btnPosY()].getButton().setVisible(element.btnIsVisible());
			outButtons[element.btnPosX()][element.btnPosY()].getIconLabel().setVisible(element.btnIsVisible());
			
			// Copies the same address, index and name into the button's DIO, so a selected button
			// carries the IO point it stands for.
			outButtons[element.btnPosX()][element.btnPosY()].getDIO().addr.ioAdress = element.ioPoolAddressDescription().getIoAddress();
			outButtons[element.btnPosX()][element.btnPosY()].getDIO().addr.index    = element.ioPoolAddressDescription().getIndex();
			outButtons[element.btnPosX()][element.btnPosY()].getDIO().addr.name     = element.ioPoolAddressDescription().getName();
		}	
	}
	
	//*******************************************************************************
	/*
	 *  reset selected command buttons to "unselected" state
	 */
	public void resetCommandButtonsViewSettingsToDefault()
	{
		// Set Default CommandButtons
		CommandButton[][] commandButtons = super.getCommandButtons();  
		
		// Text and default text get the same label so the button can later return to it. Cells not
		// listed in this enum keep their current settings.
		for(	InstallationNode.advancedTwoGrippersCommandBtnLayout element: 
				InstallationNode.advancedTwoGrippersCommandBtnLayout.values() )      
		{
			commandButtons[element.btnPosX()][element.btnPosY()].getCmdButton()
				.setText(element.btnLabel());
			commandButtons[element.btnPosX()][element.btnPosY()].setDefaultCmdButtonText(element.btnLabel());
			commandButtons[element.btnPosX()][element.btnPosY()].getCmdButton().setVisible(element.btnIsVisible());
			commandButtons[element.btnPosX()][element.btnPosY()].setDioType(element.getDioType());
		}							
	}
	

		
}
