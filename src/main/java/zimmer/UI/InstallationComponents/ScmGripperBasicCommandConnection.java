/*
 * Sets up a gripper connection page for choosing a gripper's command connection in the basic
 * two-gripper layout, on top of the grids inherited from ScmGripperConnection. The constructor
 * sets header text and progress from the gripper number and resets the command buttons from the
 * basic command layout. It then labels the output buttons and gives each its IO address from the
 * gripper output layout.
 */
package zimmer.UI.InstallationComponents;

import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UR.Style;

public class ScmGripperBasicCommandConnection extends ScmGripperConnection
{
	private int pageForGripperNumber;
	
	// Constructor for the new panel page
	public ScmGripperBasicCommandConnection(Style style, int gripperNumber)
	{
		super(style);
		pageForGripperNumber = gripperNumber ;
		
		// Only gripper numbers 1 and 2 change the header and the progress value. Other numbers
		// leave the superclass defaults.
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
			
		// Reset happens first. It does not depend on the gripper number, so both gripper pages get
		// the same basic command layout.
		resetCommandButtonsViewSettingsToDefault() ;
			  
		// iterate over an enum type
		for(	InstallationNode.gripperOutputBtnLayout element: 
				InstallationNode.gripperOutputBtnLayout.values() ) 
		{  	
			// Each enum constant picks a cell of the inherited grid, which must contain that
			// position or the access throws ArrayIndexOutOfBoundsException. The label is name plus
			// index, such as X1 for name X and index 1.
			outButtons[element.btnPosX()][element.btnPosY()].getButton().setText( 
					element.ioPoolAddressDescription().getName() + element.ioPoolAddressDescription().getIndex() );
			
			outButtons[element.btnPosX()][element.btnPosY()].getButton().setVisible(element.btnIsVisible());
			outButtons[element.btnPosX()][element.btnPosY()].getIconLabel().setVisible(element.btnIsVisible());
			
			// The DIO gets the same address, index and name, so choosing this button selects that
			// IO point.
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
	
		// Text and default text are set to the same label so the button can be restored later.
		// Cells outside this enum keep their current settings.
		for(	InstallationNode.basicTwoGrippersCommandBtnLayout element: 
				InstallationNode.basicTwoGrippersCommandBtnLayout.values() )      
		{
			commandButtons[element.btnPosX()][element.btnPosY()].getCmdButton().setText(element.btnLabel());
			commandButtons[element.btnPosX()][element.btnPosY()].setDefaultCmdButtonText(element.btnLabel());
			commandButtons[element.btnPosX()][element.btnPosY()].getCmdButton().setVisible(element.btnIsVisible());
			commandButtons[element.btnPosX()][element.btnPosY()].setDioType(element.getDioType());
		}
								   				
	}
	

		
}
