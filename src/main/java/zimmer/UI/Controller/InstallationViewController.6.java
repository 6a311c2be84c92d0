package zimmer.UI.Controller;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UI.InstallationComponents.ButtonAndIconLabel;
import zimmer.UI.InstallationComponents.CommandButton;
import zimmer.UI.InstallationComponents.ScmGripperConnection;
import zimmer.UR.ZimmerInstallationNodeContribution;
import zimmer.UR.ZimmerInstallationNodeView;

public class InstallationViewController {

	/**
	 * Supplies the command and status panels whose buttons are searched and relabelled.
	 */
	private final ZimmerInstallationNodeView view;
	/**
	 * Owns the gripper interfaces that the index-based overload writes to.
	 */
	private final ZimmerInstallationNodeContribution zimmerInstallationNodeContribution;

	// TWO GRIPPERS
	// 2ND GRIPPER SCHMALZ
	
    // STATUS SIGNALS
	public void setDefaultStatusIoMappingTwoGrippersSecondSchmalz() {
		CommandButton[][] statusButtons = view.scmSchmalzStatusConnectionGripper2.getCommandButtons();
		ButtonAndIconLabel[][] inputButtons = view.scmSchmalzStatusConnectionGripper2.getOutButtons();
		for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_SCHMALZ element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_SCHMALZ.values()) {		    
	        // 1, 1 means gripper 2, input side.
	        setGripperInterfaceIoMapping(statusButtons, inputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 1, 1);
	    }
	}

	// COMMAND SIGNALS
	public GripperInterface getDefaultCommandIoMappingTwoGrippersSecondSchmalz() {
		CommandButton[][] commandButtons = view.scmSchmalzCommandConnectionGripper2.getCommandButtons();
		ButtonAndIconLabel[][] outputButtons = view.scmSchmalzCommandConnectionGripper2.getOutButtons();
		// Builds a fresh interface on every call and leaves the contribution's grippers untouched.
		// The view's DIOs are still retyped and renamed by the search.
		GripperInterface gripperInterface = new GripperInterface();
		for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_BASIC element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_BASIC.values()) {		    
		    setGripperInterfaceIoMapping(commandButtons, outputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), gripperInterface, 0);
		}			
		return gripperInterface;
	}	
	
	// STATUS SIGNALS
	public GripperInterface getDefaultStatusIoMappingTwoGrippersSecondSchmalz() {
		CommandButton[][] statusButtons = view.scmSchmalzStatusConnectionGripper2.getCommandButtons();
		ButtonAndIconLabel[][] inputButtons = view.scmSchmalzStatusConnectionGripper2.getOutButtons();
		// As above, a new interface per call; status signals are added as inputs (io index 1).
		GripperInterface gripperInterface = new GripperInterface();
		for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_BASIC element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_BASIC.values()) {		    
	        setGripperInterfaceIoMapping(statusButtons, inputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), gripperInterface, 1);
	    }
		return gripperInterface;
	}
	
	// 2ND GRIPPER BASIC    
    // STATUS SIGNALS + COMMAND SIGNALS
	public void setDefaultInterfaceIoMappingTwoGrippersSecondBasic() {
		// Commands go in as outputs, then status signals as inputs. Neither step clears entries
		// recorded earlier; each only adds.
		setDefaultCommandIoMappingTwoGrippersSecondBasic();
		setDefaultStatusIoMappingTwoGrippersSecondBasic();
	}
	
    // COMMAND SIGNALS
	public void setDefaultCommandIoMappingTwoGrippersSecondBasic() {
		CommandButton[][] commandButtons = view.scmBasicCommandConnectionGripper2.getCommandButtons();
		ButtonAndIconLabel[][] outputButtons = view.scmBasicCommandConnectionGripper2.getOutButtons();
		for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_BASIC element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_BASIC.values()) {		    
		    // 1, 0 means gripper 2, output side.
		    setGripperInterfaceIoMapping(commandButtons, outputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 1, 0);
		}		
	}	

	
	// STATUS SIGNALS
	public void setDefaultStatusIoMappingTwoGrippersSecondBasic() {
		CommandButton[][] statusButtons = view.scmBasicStatusConnectionGripper2.getCommandButtons();
		ButtonAndIconLabel[][] inputButtons = view.scmBasicStatusConnectionGripper2.getOutButtons();
		for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_BASIC element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_BASIC.values()) {		    
	        setGripperInterfaceIoMapping(statusButtons, inputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 1, 1);
	    }
	}

	// 2ND GRIPPER ADVANCED  
    // STATUS SIGNALS + COMMAND SIGNALS
	public void setDefaultInterfaceIoMappingTwoGrippersSecondAdvanced() {
		// Same order as the basic variant: outputs first, then inputs, both on gripper 2.
		setDefaultCommandIoMappingTwoGrippersSecondAdvanced();
		setDefaultStatusIoMappingTwoGrippersSecondAdvanced();
	}

	
	// COMMAND SIGNALS
	public GripperInterface getDefaultCommandIoMappingTwoGrippersSecondBasic() {
		CommandButton[][] commandButtons = view.scmBasicCommandConnectionGripper2.getCommandButtons();
		ButtonAndIconLabel[][] outputButtons = view.scmBasicCommandConnectionGripper2.getOutButtons();
		GripperInterface gripperInterface = new GripperInterface();
		for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_BASIC element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_BASIC.values()) {		    
		    // The result holds only outputs; the contribution is not changed.
		    setGripperInterfaceIoMapping(commandButtons, outputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), gripperInterface, 0);
		}		
		return gripperInterface;
	}	
	
	
	// STATUS SIGNALS
	public GripperInterface getDefaultStatusIoMappingTwoGrippersSecondBasic() {
		CommandButton[][] statusButtons = view.scmBasicStatusConnectionGripper2.getCommandButtons();
		ButtonAndIconLabel[][] inputButtons = view.scmBasicStatusConnectionGripper2.getOutButtons();
		GripperInterface gripperInterface = new GripperInterface();
		for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_BASIC element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_BASIC.values()) {		    
	        setGripperInterfaceIoMapping(statusButtons, inputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), gripperInterface, 1);
	    }		
		return gripperInterface;
	}		
	
    // COMMAND SIGNALS
	public GripperInterface getDefaultCommandIoMappingTwoGrippersSecondAdvanced() {
		CommandButton[][] commandButtons = view.scmAdvancedCommandConnectionGripper2.getCommandButtons();
		ButtonAndIconLabel[][] outputButtons = view.scmAdvancedCommandConnectionGripper2.getOutButtons();
		GripperInterface gripperInterface = new GripperInterface();
		for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_ADVANCED element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_ADVANCED.values()) {		    
		    // The result holds only outputs; the contribution is not changed.
		    setGripperInterfaceIoMapping(commandButtons, outputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), gripperInterface, 0);
		}
		return gripperInterface;
	}
	
	
	// STATUS SIGNALS
	public GripperInterface getDefaultStatusIoMappingTwoGrippersSecondAdvanced() {
		CommandButton[][] statusButtons = view.scmAdvancedStatusConnectionGripper2.getCommandButtons();
		ButtonAndIconLabel[][] inputButtons = view.scmAdvancedStatusConnectionGripper2.getOutButtons();
		GripperInterface gripperInterface = new GripperInterface();
		for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_ADVANCED element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_ADVANCED.values()) {		    
	        // The result holds only inputs; the contribution is not changed.
	        setGripperInterfaceIoMapping(statusButtons, inputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), gripperInterface, 1);
	    }
		return gripperInterface;
	}	
	
	// COMMAND SIGNALS
	public void setDefaultCommandIoMappingTwoGrippersSecondAdvanced() {
		CommandButton[][] commandButtons = view.scmAdvancedCommandConnectionGripper2.getCommandButtons();
		ButtonAndIconLabel[][] outputButtons = view.scmAdvancedCommandConnectionGripper2.getOutButtons();
		for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_ADVANCED element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_ADVANCED.values()) {		    
		    setGripperInterfaceIoMapping(commandButtons, outputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 1, 0);
		}			
	}	
	
	// STATUS SIGNALS
	public void setDefaultStatusIoMappingTwoGrippersSecondAdvanced() {
		CommandButton[][] statusButtons = view.scmAdvancedStatusConnectionGripper2.getCommandButtons();
		ButtonAndIconLabel[][] inputButtons = view.scmAdvancedStatusConnectionGripper2.getOutButtons();
		for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_ADVANCED element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_ADVANCED.values()) {		    
	        setGripperInterfaceIoMapping(statusButtons, inputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 1, 1);
	    }
	}
    
    // AUXILIARY FUNCTIONS
	private void setGripperInterfaceIoMapping (CommandButton[][] commandButtons, ButtonAndIconLabel[][] outputButtons, InstallationNode.E_DIO_TYPE dioType, int ioAddress, int gripperInterfaceIndex, int gripperInterfaceIoIndex) {    	

    	// Binds one IO address to one signal type and records it in the contribution. Output
    	// buttons are scanned column by column. For the first button whose address equals
    	// ioAddress, every command button of dioType is tried in turn until an add succeeds. If no
    	// address or type matches, or every add returns false, nothing is recorded and no text or
    	// LED changes. gripperInterfaceIndex 0 selects gripper 1 and 1 selects gripper 2.
    	// gripperInterfaceIoIndex 0 adds an output and 1 adds an input. Any other value leaves
    	// bSuccess false.
    	boolean bExitInnerLoop = false;
    	for (int col = 0; col < outputButtons.length; col++) {
    		for (int row = 0; row < outputButtons[col].length; row++) {
    			if (outputButtons[col][row].getDIO().addr.ioAdress == ioAddress) {
    				for (int colCom = 0; colCom < commandButtons.length; colCom++) {
    					for (int rowCom = 0; rowCom < commandButtons[colCom].length; rowCom++) {
    						CommandButton cmdButton = commandButtons[colCom][rowCom];
    						if (cmdButton.getDioType() == dioType) {
    		                    ButtonAndIconLabel outputButton = outputButtons[col][row];
    		                    // The DIO is retyped and renamed before the add is tried, so it
    		                    // keeps the new type and name even when the add returns false.
    		                    DIO dio = outputButton.getDIO();
    		                    dio.setType(cmdButton.getDioType());
    		                    dio.setName(cmdButton.getDioType().getDioDisplayedName());
    		                    
    		                    boolean bSuccess = false;
    		                    if (gripperInterfaceIndex == 0) {
		                    	if (gripperInterfaceIoIndex == 0) {
		                    		bSuccess = zimmerInstallationNodeContribution.getGripperInterfaceGripper1().addOutput(outputButton.getDIO());
		                    	}
		                    	else if (gripperInterfaceIoIndex == 1) {
		                    		bSuccess = zimmerInstallationNodeContribution.getGripperInterfaceGripper1().addInput(outputButton.getDIO());
		                    	}
    		                    }
    		                    else if (gripperInterfaceIndex == 1) {
    		                    	if (gripperInterfaceIoIndex == 0) {
    		                    		bSuccess = zimmerInstallationNodeContribution.getGripperInterfaceGripper2().addOutput(outputButton.getDIO());
    		                    	}
    		                    	else if (gripperInterfaceIoIndex == 1) {
    		                    		bSuccess = zimmerInstallationNodeContribution.getGripperInterfaceGripper2().addInput(outputButton.getDIO());
    		                    	}
    		                    }   
    		                    if (bSuccess) {
		                    	// Label format: a DIO named "Grip" on an address named "DO" with
		                    	// index 3 makes the button read "Grip (DO3)".
		                    	String cmdButtonNewText = outputButton.getDIO().getName() + " (" + outputButton.getDIO().addr.name + outputButton.getDIO().addr.index + ")";
           						cmdButton.getCmdButton().setText(cmdButtonNewText);
           						outputButton.setLedOn();	    			                    
           						// This flag is what stops all four loops after the first
           						// successful add. Without it, further buttons with the same
           						// address or type would be bound as well.
           						bExitInnerLoop = true;  
    		                    }
    						}
    						if (bExitInnerLoop) {
    							break;
    						}
    					}	
    					if (bExitInnerLoop) {
    						break;
    					}
    				}
    			}
				if (bExitInnerLoop) {
					break;
				}
    		}    	
			if (bExitInnerLoop) {
				// Returning here ends the search once one mapping succeeded, so each call records
				// at most one DIO.
				return;
			}
		}		
	}

	/**
	 * Same search as the overload above, but the DIO goes into the given gripperInterface instead
	 * of the contribution, and no button text or LED is touched. The matched view DIO is still
	 * retyped and renamed.
	 */
	private void setGripperInterfaceIoMapping (CommandButton[][] commandButtons, ButtonAndIconLabel[][] outputButtons, InstallationNode.E_DIO_TYPE dioType, int ioAddress, GripperInterface gripperInterface, int gripperInterfaceIoIndex) {    

    	boolean bExitInnerLoop = false;
    	GripperInterface newGripperInterface = new GripperInterface();
    	for (int col = 0; col < outputButtons.length; col++) {
    		for (int row = 0; row < outputButtons[col].length; row++) {
    			if (outputButtons[col][row].getDIO().addr.ioAdress == ioAddress) {
    				for (int colCom = 0; colCom < commandButtons.length; colCom++) {
    					for (int rowCom = 0; rowCom < commandButtons[colCom].length; rowCom++) {
    						CommandButton cmdButton = commandButtons[colCom][rowCom];
    						if (cmdButton.getDioType() == dioType) {
    		                    ButtonAndIconLabel outputButton = outputButtons[col][row];
    		                    DIO dio = outputButton.getDIO();
    		                    dio.setType(cmdButton.getDioType());
    		                    dio.setName(cmdButton.getDioType().getDioDisplayedName());
    		                    
    		                    boolean bSuccess = false;
    		                    if (gripperInterfaceIoIndex == 0) {
    		                    	bSuccess = gripperInterface.addOutput(outputButton.getDIO());
    		                    }
    		                    else if (gripperInterfaceIoIndex == 1) {
    		                    	bSuccess = gripperInterface.addInput(outputButton.getDIO());
    		                    }    		                    
    		                    if (bSuccess) {
	    		                    bExitInnerLoop = true;  
    		                    }
    						}
    						if (bExitInnerLoop) {
    							break;
    						}
    					}	
    					if (bExitInnerLoop) {
    						break;
    					}
    				}
    			}
				if (bExitInnerLoop) {
					break;
				}
    		}    	
			if (bExitInnerLoop) {
				return;
			}
		}		
	}

	// ONLY ONE GRIPPER
	// ADVANCED
    // STATUS SIGNALS + COMMAND SIGNALS
	public void setDefaultInterfaceIoMappingOnlyOneGripperAdvanced() {
		CommandButton[][] commandButtons = view.scmAdvancedCommandConnectionGripper1Only.getCommandButtons();
		ButtonAndIconLabel[][] outputButtons = view.scmAdvancedCommandConnectionGripper1Only.getOutButtons();
		for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_ADVANCED element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_ADVANCED.values()) {		    
		    // 0, 0 means gripper 1, output side.
		    setGripperInterfaceIoMapping(commandButtons, outputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 0, 0);
		}		
		
		CommandButton[][] statusButtons = view.scmAdvancedStatusConnectionGripper1Only.getCommandButtons();
		ButtonAndIconLabel[][] inputButtons = view.scmAdvancedStatusConnectionGripper1Only.getOutButtons();
		for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_ADVANCED element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_ADVANCED.values()) {		    
	        // 0, 1 means gripper 1, input side.
	        setGripperInterfaceIoMapping(statusButtons, inputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 0, 1);
	    }
	}
	
	// BASIC
    // STATUS SIGNALS + COMMAND SIGNALS
	public void setDefaultInterfaceIoMappingOnlyOneGripperBasic() {
		CommandButton[][] commandButtons = view.scmBasicCommandConnectionGripper1Only.getCommandButtons();
		ButtonAndIconLabel[][] outputButtons = view.scmBasicCommandConnectionGripper1Only.getOutButtons();
		for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_BASIC element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_BASIC.values()) {		    
		    setGripperInterfaceIoMapping(commandButtons, outputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 0, 0);
		}
		
		CommandButton[][] statusButtons = view.scmBasicStatusConnectionGripper1Only.getCommandButtons();
		ButtonAndIconLabel[][] inputButtons = view.scmBasicStatusConnectionGripper1Only.getOutButtons();
		for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_BASIC element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_BASIC.values()) {		    
	        setGripperInterfaceIoMapping(statusButtons, inputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 0, 1);
	    }
	}
	
	// SCHMALZ
    // STATUS SIGNALS + COMMAND SIGNALS    
	public void setDefaultInterfaceIoMappingOnlyOneGripperSchmalz() {
		CommandButton[][] commandButtons = view.scmSchmalzCommandConnectionGripper1Only.getCommandButtons();
		ButtonAndIconLabel[][] outputButtons = view.scmSchmalzCommandConnectionGripper1Only.getOutButtons();
		for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_SCHMALZ element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_SCHMALZ.values()) {		    
		    setGripperInterfaceIoMapping(commandButtons, outputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 0, 0);
		}
		
		CommandButton[][] statusButtons = view.scmSchmalzStatusConnectionGripper1Only.getCommandButtons();
		ButtonAndIconLabel[][] inputButtons = view.scmSchmalzStatusConnectionGripper1Only.getOutButtons();
		for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_SCHMALZ element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_SCHMALZ.values()) {		    
	        setGripperInterfaceIoMapping(statusButtons, inputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 0, 1);
	    }
	}

	// MATCH
    // STATUS SIGNALS + COMMAND SIGNALS    
    public void setDefaultInterfaceIoMappingOnlyOneGripperMatch() {
    	CommandButton[][] commandButtons = view.scmMatchCommandConnectionGripper1Only.getCommandButtons();
    	ButtonAndIconLabel[][] outputButtons = view.scmMatchCommandConnectionGripper1Only.getOutButtons();
    	for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_MATCH element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_MATCH.values()) {		    
    	    setGripperInterfaceIoMapping(commandButtons, outputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 0, 0);
    	}
    	
    	CommandButton[][] statusButtons = view.scmMatchStatusConnectionGripper1Only.getCommandButtons();
    	ButtonAndIconLabel[][] inputButtons = view.scmMatchStatusConnectionGripper1Only.getOutButtons();
    	for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_MATCH element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_MATCH.values()) {		    
            setGripperInterfaceIoMapping(statusButtons, inputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 0, 1);
        }		
	}

	/**
	 * Redraws a panel from gripperInterface. Only the first iNumberOfOutputs entries of getOutputs
	 * are read, so that count must not exceed the array length. Inputs are never consulted.
	 */
	private void updateInterfaceOutputsView(ScmGripperConnection scmGripperConnection, GripperInterface gripperInterface) {
		
		CommandButton[][] commandButtons = scmGripperConnection.getCommandButtons();
		ButtonAndIconLabel[][] ioButtons = scmGripperConnection.getOutButtons();
		DIO[] interfaceIOs = gripperInterface.getOutputs();
		int numberOfInterfaceIOs = gripperInterface.iNumberOfOutputs;
		
		for (int col = 0; col < ioButtons.length; col++) {
			for (int row = 0; row < ioButtons[col].length; row++) {
				ButtonAndIconLabel outputButton = ioButtons[col][row];
				outputButton.setLedOff();
				// A button's LED is lit only when its address occurs among those outputs; -1 means
				// no match was found.
				int position = -1;
				for (int i = 0; i < numberOfInterfaceIOs; i++) {
					if (interfaceIOs[i].addr.ioAdress == outputButton.getDIO().addr.ioAdress) {
						position = i;
						break;
					}
				}
				if (position < 0) { // LED off
					outputButton.setLedOff();
				}
				else { // LED on
					outputButton.setLedOn();
				}
			}
		}		
		for (int colCom = 0; colCom < commandButtons.length; colCom++) {
			for (int rowCom = 0; rowCom < commandButtons[colCom].length; rowCom++) {
				CommandButton cmdButton = commandButtons[colCom][rowCom];
				// Text always restarts from the default and gains one suffix per output of the
				// same type. A type bound to two addresses reads, for example, "Grip (DO0) (DO4)".
				String cmdButtonNewText =  cmdButton.getDefaultCmdButtonText();
				for (int i = 0; i < numberOfInterfaceIOs; i++) {
					if (cmdButton.getDioType() == interfaceIOs[i].getType()) {
						cmdButtonNewText = cmdButtonNewText + " (" + interfaceIOs[i].addr.name + interfaceIOs[i].addr.index + ")";
					}
				}										
				cmdButton.getCmdButton().setText(cmdButtonNewText);
			}
		}
	}

}
