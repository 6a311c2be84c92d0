/*
 * Sets up a gripper connection page for choosing a gripper's status connection in the advanced
 * two-gripper layout, on top of the grids inherited from ScmGripperConnection. The constructor
 * sets header text and progress from the gripper number and resets the command buttons. It then
 * fills the output grid from the gripper input layout, labelling each button and storing its IO
 * address. Unlike the command page, the reset chooses a different enum layout for gripper 1 and
 * for gripper 2.
 */
package zimmer.UI.InstallationComponents;

import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UR.Style;

public class ScmGripperAdvancedStatusConnection extends ScmGripperConnection
{
	private int pageForGripperNumber;
	
	// Constructor for the new panel page
	public ScmGripperAdvancedStatusConnection(Style style, int gripperNumber)
	{
		super(style);
		// Must be stored before the reset call below, because the reset chooses its layout from
		// this number.
		pageForGripperNumber = gripperNumber ;

		// Only 1 and 2 change the header and progress. Any other number keeps the superclass
		// defaults.
		if(pageForGripperNumber==1) 
		{
			super.getGblHead().setHeaderLabelText("Gripper 1: Select the status connection.");
			super.getGblFoot().getProgressBar().setValue(45);
		}
		if(pageForGripperNumber==2) 
		{
			super.getGblHead().setHeaderLabelText("Gripper 2: Select the status connection.");
			super.getGblFoot().getProgressBar().setValue(80);
		}
		
		// Set default number of ButtonAndIconLabel Buttons specific for this panel
		ButtonAndIconLabel[][] outButtons = super.getOutButtons();
			
		// Runs after pageForGripperNumber is set, so the reset loads the layout for this gripper.
		resetCommandButtonsViewSettingsToDefault() ;
				
		// iterate over an enum type
		for(	InstallationNode.gripperInputBtnLayout element : 
				InstallationNode.gripperInputBtnLayout.values() ) 
		{  	
			// Enum positions must fall inside the inherited grid, or this throws
			// ArrayIndexOutOfBoundsException. The label joins the address name and index, so name
			// X with index 4 reads X4.
			outButtons[element.btnPosX()][element.btnPosY()].getButton().setText(element.ioPoolAddressDescription().getName() 
					+ element.ioPoolAddressDescription().getIndex() );
			
			outButtons[element.btnPosX()][element.btnPosY()].getButton().setVisible(element.btnIsVisible());
			outButtons[element.btnPosX()][element.btnPosY()].getIconLabel().setVisible(element.btnIsVisible());
			
			// Stores the input's address, index and name in the button's DIO, so a selected button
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
		 
		// Gripper 1 and gripper 2 each have their own status layout. For any other number neither
		// loop runs, and the command buttons keep their current settings.
		if(pageForGripperNumber==1)
		{
			for(	InstallationNode.advancedTwoGrippersStatusBtnLayoutGripper1 element: 
					InstallationNode.advancedTwoGrippersStatusBtnLayoutGripper1.values() )      
			{
				// Sets text and default text to the same label so a later reset restores it.
				// Visibility and DIO type come from the same enum constant.
				commandButtons[element.btnPosX()][element.btnPosY()].getCmdButton().setText(element.btnLabel());
				commandButtons[element.btnPosX()][element.btnPosY()].setDefaultCmdButtonText(element.btnLabel());
				commandButtons[element.btnPosX()][element.btnPosY()].getCmdButton().setVisible(element.btnIsVisible());
				commandButtons[element.btnPosX()][element.btnPosY()].setDioType(element.getDioType());
			}
		}
		
		if(pageForGripperNumber==2)
		{
			for(	InstallationNode.advancedTwoGrippersStatusBtnLayoutGripper2 element: 
					InstallationNode.advancedTwoGrippersStatusBtnLayoutGripper2.values() )         
				{
					commandButtons[element.btnPosX()][element.btnPosY()].getCmdButton().setText(element.btnLabel());
					commandButtons[element.btnPosX()][element.btnPosY()].setDefaultCmdButtonText(element.btnLabel());
					commandButtons[element.btnPosX()][element.btnPosY()].getCmdButton().setVisible(element.btnIsVisible());
					commandButtons[element.btnPosX()][element.btnPosY()].setDioType(element.getDioType());
				}

		}
   					
	}
		
}
