/*
 * Sets up a gripper connection page for choosing a gripper's status connection in the basic
 * two-gripper layout, on top of the grids inherited from ScmGripperConnection. The constructor
 * sets header text and progress from the gripper number and resets the command buttons from the
 * basic status layout. It then labels the output grid and gives each button its IO address from
 * the gripper input layout.
 */
package zimmer.UI.InstallationComponents;

import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UR.Style;

public class ScmGripperBasicStatusConnection extends ScmGripperConnection
{
	private int pageForGripperNumber;
	
	// Constructor for the new panel page
	public ScmGripperBasicStatusConnection(Style style, int gripperNumber)
	{
		super(style);
		pageForGripperNumber = gripperNumber ;
		
		// Gripper 1 and gripper 2 get their own header and progress value. Any other number leaves
		// the superclass defaults.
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
		
		// The reset ignores the gripper number, so both gripper pages get the same basic status
		// layout.
		resetCommandButtonsViewSettingsToDefault() ;
		
		
		// iterate over an enum type
		for(	InstallationNode.gripperInputBtnLayout element: 
				InstallationNode.gripperInputBtnLayout.values() ) 
		{  	
			
			// Each enum position must lie inside the inherited grid, or the access throws
			// ArrayIndexOutOfBoundsException. The label is the address name followed by its index,
			// such as X3 for name X and index 3.
			outButtons[element.btnPosX()][element.btnPosY()].getButton().setText(element.ioPoolAddressDescription().getName() 
					+ element.ioPoolAddressDescription().getIndex() );
			
			outButtons[element.btnPosX()][element.btnPosY()].getButton().setVisible(element.btnIsVisible());
			outButtons[element.btnPosX()][element.btnPosY()].getIconLabel().setVisible(element.btnIsVisible());
			
			// The button's DIO takes the same address, index and name, so selecting it picks that
			// input.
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
		 
		// Text and default text are both set to the label so a later reset can restore it. Cells
		// not named by this enum are left untouched.
		for(	InstallationNode.basicTwoGrippersStatusBtnLayout element: 
				InstallationNode.basicTwoGrippersStatusBtnLayout.values() )
		{
			commandButtons[element.btnPosX()][element.btnPosY()].getCmdButton().setText(element.btnLabel());
			commandButtons[element.btnPosX()][element.btnPosY()].setDefaultCmdButtonText(element.btnLabel());
			commandButtons[element.btnPosX()][element.btnPosY()].getCmdButton().setVisible(element.btnIsVisible());
			commandButtons[element.btnPosX()][element.btnPosY()].setDioType(element.getDioType());
		}				
	}
	

		
}
