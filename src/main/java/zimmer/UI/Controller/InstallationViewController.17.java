package zimmer.UI.Controller;
import javax.xml.bind.DatatypeConverter;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.Constants.Numbers.Sizes;
import zimmer.UI.InstallationComponents.CommandButton;
import zimmer.UI.InstallationComponents.StatusIndicator;
import zimmer.UR.MyToolbarContribution;
import zimmer.UR.ZimmerInstallationNodeContribution;
import zimmer.UR.ZimmerInstallationNodeView;

public class InstallationViewController {

			private final ZimmerInstallationNodeView view;
			
			private final ZimmerInstallationNodeContribution zimmerInstallationNodeContribution;

			/**
			 * Static, so all controller instances share one toolbar. It starts as null, and the
			 * toolbar methods catch the resulting exception and only log it.
			 */
			private static MyToolbarContribution toolbarContribution = null;
			
			// -------------------------------- PRIVATE FUNCTIONS -------------------------------------------------
					
			private boolean parseSetOutputsInCommandPackageReturn(JSONObject response){
				// Succeeds only if the package reply holds a nested "WHR" entry that reported
				// success.
				return getResponseSuccessOfCommand(response, "WHR");
			}
			
			/**
			 * Returns true only if the top-level ResponseSuccess is "1" and the first entry in
			 * SetOfResponses whose Command equals the given command also has ResponseSuccess "1".
			 * A null response, a missing field or a wrong type gives false, because the exception
			 * is caught and logged. Later entries with the same Command are ignored.
			 */
			private boolean getResponseSuccessOfCommand(JSONObject response, String command) {
				String responseSuccess = null;
				boolean ret = false;
				try {
					if (response != null) {
						responseSuccess = (String) response.get("ResponseSuccess");
						if (responseSuccess.equals("1")) {
							try {
								JSONArray commandsResponses = (JSONArray) response.get("SetOfResponses");
								for (int i =0; i < commandsResponses.size(); i++) {
									JSONObject commandResponse = (JSONObject) commandsResponses.get(i);
									String nestedCommand = (String) commandResponse.get("Command");
									if (nestedCommand.equals(command)) {
										responseSuccess = (String) commandResponse.get("ResponseSuccess");
										if (responseSuccess.equals("1")) {
											ret = true;
										}
										break;
									}
								}
							}
							catch(Exception e) {
								System.out.println(">WS getResponseSuccessOfCommand(), get Diagnostics Exception: " + e.toString());
							}
						} else {
							System.out.println(">WS getResponseSuccessOfCommand(), ResponseSuccess = " + responseSuccess);
						}
					}
				} catch (Exception e) {
					System.out.println(">WS getResponseSuccessOfCommand(), Exception: " + e.toString());
				}
				
				return ret;	
			}

			
			
			/**
			 * Wraps the single output command in an "mbCommands" package, so more commands can be
			 * added to the same list later. Returns the daemon's reply, or null if building or
			 * sending fails.
			 */
			private JSONObject zimmerSerialDaemonSetOutputsInCommandPackage(int gripperNumber, GripperInterface gripperInterface) {
				int	slaveId = InstallationNode.serialScm_SlaveID;
			
		        JSONArray commandsToGo = new JSONArray();
		        
		        // In case of a command package several commands can be added...
		        JSONObject sentCommand = sendOutputStatesToZimmerSerialDaemonInterfaceCommand(gripperNumber, gripperInterface, gripperInterface.getApplyOutputShadowArray());
	        	commandsToGo.add(sentCommand);

		        // Create JSON-RPC Command...
		        JSONObject commandToGo = new JSONObject();
		        
		        try {
			        // Use command "mbCommands" to send multiple commands in one package	        
			        commandToGo.put("Command", "mbCommands");
			        commandToGo.put("Commands", commandsToGo);
			        
			        return zimmerInstallationNodeContribution.socketDaemonInterface(commandToGo.toJSONString(),
	                        InstallationNode.TIMEOUT_STD, InstallationNode.WAIT_FOR_RESPONSE); 
            }
            catch (Exception e) {
            		System.out.println("Exception in sendToScmModbusRTU(), commandToGo: " + e.toString());
            }
		        
		    return null;        
			}

			private JSONObject sendOutputStatesToZimmerSerialDaemonInterfaceCommand(int gripperNumber, GripperInterface gripperInterface, boolean applyShadow) {
				int dioOutputsLevel = 0;
				if (applyShadow) {
					dioOutputsLevel = gripperInterface.getDioOutputsShadowLevel();
				} else {
					dioOutputsLevel = gripperInterface.getDioOutputsLevel();
				}
				
				String command = InstallationNode.serialScm_WriteHoldingRegistersCmd;
				byte[] data = intToRegisterByteArray(dioOutputsLevel);
		
				// Only gripper numbers 1 and 2 get a suffix. Any other number sends the base
				// command unchanged.
				if (gripperNumber == 1) {
					command += "_1";
				}
				if (gripperNumber == 2) {
					command += "_2";
				}
		        
				JSONObject jsonCommand = getJsonToGoCommandScmModbusRTU(command, data);
				return jsonCommand;
			}

			
			public JSONObject getJsonToGoCommandScmModbusRTU(String command, byte[] data) {
				
		        // Create JSON-RPC Command...
		        JSONObject commandToGo = new JSONObject();
		        
		        try {
			        commandToGo.put("Command", command);
			        // The four register bytes encode to eight Base64 characters. For example,
			        // 0x56, 0x78, 0x12, 0x34 becomes "VngSNA==".
			        String base64Encoded = DatatypeConverter.printBase64Binary(data);
			        commandToGo.put("DataToSend", base64Encoded);
			        
			        return commandToGo;
		        }
		        catch (Exception e) {
		           	System.out.println("Exception in sendToScmModbusRTU(), commandToGo: " + e.toString());
		        }
		        
		        return null;        
			}

			
			/**
			 * Worked example: value 0x12345678 gives the bytes 0x56, 0x78, 0x12, 0x34, so the low
			 * word 0x5678 goes out before the high word 0x1234. The array is always four bytes,
			 * which is two registers.
			 */
			private byte[] intToRegisterByteArray(int value) {
				byte[] result = new byte [4];
				
				// Each 16-bit register is big-endian, the low register comes first
				result[0] = (byte) (value >>> 8);
				result[1] = (byte)  value;

				result[2] = (byte) (value >>> 24);
				result[3] = (byte) (value >>> 16);

				return result;
			}
		
			

			private JSONObject zimmerSerialDaemonGetRobotSettings() {
		        // Create JSON-RPC Command...
		        JSONObject commandToGo = new JSONObject();
		        
		        try {
			        commandToGo.put("Command", "getRobotSettings");
			        
			        return zimmerInstallationNodeContribution.socketDaemonInterface(commandToGo.toJSONString(),
			                        InstallationNode.TIMEOUT_STD, InstallationNode.WAIT_FOR_RESPONSE); 
		        }
		        catch (Exception e) {
		           	System.out.println("Exception in zimmerSerialDaemonGetRobotSettings(), commandToGo: " + e.toString());
		        }
		        
		        return null;        
			}
			
			private JSONObject zimmerSerialDaemonGetRobotState(int gripperNumber) {
		        // Create JSON-RPC Command...
		        JSONObject commandToGo = new JSONObject();
		        
		        try {
			        commandToGo.put("Command", "getRobotStatus");
			        commandToGo.put("SlaveId", gripperNumber);
			        
			        return zimmerInstallationNodeContribution.socketDaemonInterface(commandToGo.toJSONString(),
			                        InstallationNode.TIMEOUT_STD, InstallationNode.WAIT_FOR_RESPONSE); 
		        }
		        catch (Exception e) {
		           	System.out.println("Exception in zimmerSerialDaemonGetRobotState(), commandToGo: " + e.toString());
		        }
		        
		        return null;        
			}

			public JSONObject zimmerSerialDaemonIolGetGripperState(int gripperNumber) {
		        // Create JSON-RPC Command...
		        JSONObject commandToGo = new JSONObject();
		        
		        try {
			        commandToGo.put("Command", "iolScm_getGripperState");
			        commandToGo.put("SlaveId", gripperNumber);
			        commandToGo.put("CommandParam1", gripperNumber);
			        
			        return zimmerInstallationNodeContribution.socketDaemonInterface(commandToGo.toJSONString(),
			                        InstallationNode.TIMEOUT_STD * 10, InstallationNode.WAIT_FOR_RESPONSE); 
		        }
		        catch (Exception e) {
		           	System.out.println("Exception in zimmerSerialDaemonIolGetGripperState(), commandToGo: " + e.toString());
		        }
		        
		        return null;        
			}
			
			public JSONObject zimmerSerialDaemonIolGetGripperStateDebug(int gripperNumber) {
		        // Create JSON-RPC Command...
		        JSONObject commandToGo = new JSONObject();
		        
		        try {
			        commandToGo.put("Command", "iolScm_getGripperStateDebug");
			        commandToGo.put("SlaveId", gripperNumber);
			        commandToGo.put("CommandParam1", gripperNumber);
			        
			        return zimmerInstallationNodeContribution.socketDaemonInterface(commandToGo.toJSONString(),
			                        InstallationNode.TIMEOUT_STD * 10, InstallationNode.WAIT_FOR_RESPONSE); 
		        }
		        catch (Exception e) {
		           	System.out.println("Exception in zimmerSerialDaemonIolGetGripperStateDebug(), commandToGo: " + e.toString());
		        }
		        
		        return null;        
			}
			
			public JSONObject zimmerSerialDaemonIolGetGripperType(int gripperNumber) {
		        // Create JSON-RPC Command...
		        JSONObject commandToGo = new JSONObject();
		        
		        try {
			        commandToGo.put("Command", "iolScm_getGripperType");
			        commandToGo.put("SlaveId", gripperNumber);
			        commandToGo.put("CommandParam1", gripperNumber);
			        
			        return zimmerInstallationNodeContribution.socketDaemonInterface(commandToGo.toJSONString(),
			                        InstallationNode.TIMEOUT_STD * 10, InstallationNode.WAIT_FOR_RESPONSE); 
		        }
		        catch (Exception e) {
		           	System.out.println("Exception in zimmerSerialDaemonIolGetGripperType(), commandToGo: " + e.toString());
		        }
		        
		        return null;        
			}
			
			/**
			 * The PDU fields are built first. If that step throws, the method returns null and
			 * nothing is sent to the daemon.
			 */
			public JSONObject zimmerSerialDaemonIolSendCommand(String iolDaemonCommand, int gripperNumber, int controlWord,
					byte deviceMode, byte gripForce, byte driveVelocity, int basePosition, int shiftPosition,
					int teachPosition, int workPosition, int positionTolerance) {
		        // Create JSON-RPC Command...
		        JSONObject commandToGo = new JSONObject();
		        
		        // IoLinkData
		        JSONObject ioLinkDataToGo = new JSONObject(); 
		        
		        // NewPduOutData
		        JSONObject newPduOutDataToGo = new JSONObject();
		        try {
		        		newPduOutDataToGo.put("ControlWord", controlWord);
		        		// Java bytes are signed, so values above 127 are written into the JSON as
		        		// negatives. For example, (byte) 200 is sent as -56.
		        		newPduOutDataToGo.put("DeviceMode", deviceMode);
		        		newPduOutDataToGo.put("GripForce", gripForce);
		        		newPduOutDataToGo.put("DriveVelocity", driveVelocity);
		        		newPduOutDataToGo.put("BasePosition", basePosition);
		        		newPduOutDataToGo.put("ShiftPosition", shiftPosition);
		        		newPduOutDataToGo.put("TeachPosition", teachPosition);
		        		newPduOutDataToGo.put("WorkPosition", workPosition);
		        		newPduOutDataToGo.put("PositionTolerance", positionTolerance);
		        		
		        		ioLinkDataToGo.put("NewPduOutData", newPduOutDataToGo);
		        }
		        catch (Exception e) {
		           	System.out.println("Exception in zimmerSerialDaemonIolSendCommand(), ioLinkDataToGo: " + e.toString());
		           	return null;        
		        }
		        
		        
		        try {
			        commandToGo.put("Command", iolDaemonCommand);
			        // SlaveId and CommandParam1 both carry the gripper number, as in the other
			        // IO-Link requests.
			        commandToGo.put("SlaveId", gripperNumber);
			        commandToGo.put("CommandParam1", gripperNumber);
			        commandToGo.put("IoLinkData", ioLinkDataToGo);
			        
			        return zimmerInstallationNodeContribution.socketDaemonInterface(commandToGo.toJSONString(),
			                        InstallationNode.TIMEOUT_STD * 10, InstallationNode.WAIT_FOR_RESPONSE); 
		        }
		        catch (Exception e) {
		           	System.out.println("Exception in zimmerSerialDaemonIolSendCommand(), commandToGo: " + e.toString());
		        }
		        
		        return null;        
			}
			
			
			/**
			 * Returns true only when the bits selected by the mask agree between the reported
			 * state and the requested level. Bits outside the mask are ignored. For example, mask
			 * 0b0110, state 0b0101 and level 0b0100 both mask to 0b0100, so the check counts as
			 * done.
			 */
			private boolean checkCommandExecuted(GripperInterface gripperInterface, int dioOutputsState, boolean manualControlEnabled) {
				boolean doneFlag=true;
				int dioOutputsMask = gripperInterface.getDioOutputsMask();
				int dioOutputsLevel = gripperInterface.getDioOutputsLevel();
				boolean partialDoneFlag = false;
				
				
				if (gripperInterface.getApplyOutputShadowArray()) {
					// Check also the state of the shadow array...
					dioOutputsMask = gripperInterface.getDioOutputsShadowMask();
					dioOutputsLevel = gripperInterface.getDioOutputsShadowLevel();
				} else {
					// With a pending shadow this call can never return true. On a match it only
					// clears the shadow flag, so the earliest true result comes on a later call
					// that checks the plain level.
					partialDoneFlag = true; // Only allow flagging done if set plus shadow was carried out (done) as well
				}
				
				
				
				if ((dioOutputsMask & dioOutputsState) == (dioOutputsMask & dioOutputsLevel)) {
					doneFlag = true;
				}
				else {
					doneFlag=false;
				}
				
					// Only once set done flag can the shadow be removed, as we might have retries...
					if (gripperInterface.getApplyOutputShadowArray()) {
						// Clearing happens only on a match, so a failed check keeps the shadow for
						// the retry.
						gripperInterface.setApplyOutputShadowArray(!doneFlag);
					}
					
				return(doneFlag & partialDoneFlag);
			}


			
			
			// --------------------------------------------------------------------------------------------------------
			

			private void updateHeaderOnManualControlView() {
				// Update Gripper No. on guide zon manual control
		        if (view.scmManualControlGripper.getPageForGripperNumber() == 1) {
		        	view.scmManualControlGripper.setHeaderText("Gripper 1: Manual control");
		        } else if (view.scmManualControlGripper.getPageForGripperNumber() == 2) {
		        	view.scmManualControlGripper.setHeaderText("Gripper 2: Manual control");
		        }
		        view.toolGripperManualControl.setHeaderText("Tool Gripper: Manual control");
			}
			
			
			
			
			/**
			 * Only runtime states -1, 1 and 4 allow manual control. Every other value, including
			 * unknown ones, disables it.
			 */
			private boolean checkIsManualControlEnabled(int programRuntimeState) {
				// Manual control is allowed only in the runtime states listed below
				boolean retFlag = false;
				
				switch (programRuntimeState) {
					case -1:
					case 1:
					case 4:
							retFlag = true;
							break;
					default:
							retFlag = false;
				}

				return retFlag;
			}
			
			
			private void updateCommandButtonsOnManualControlView(int dioOutputsState, DIO[] outputs, boolean updateWpComboBox) {
				CommandButton[] commandButtons = view.scmManualControlGripper.getCommandButtons();
				boolean setFlag = false;
				int currentWpCommand = 0;
				
		        for(int i = 0; i <  outputs.length; i++) {
		        	if(outputs[i] != null) {
		        		setFlag = false;
		        		// An output counts as set only when all bits of its address are set in the
		        		// state. An address of 0 always counts as set.
		        		if ((outputs[i].addr.ioAdress & dioOutputsState)==outputs[i].addr.ioAdress) {
		        			setFlag = true;
		        		}

		        		// Only the first button matching the DIO type is updated, because the loop
		        		// breaks after it. Further buttons of the same type keep their old look.
		        		for (int j=0; j < commandButtons.length;j++) {
		        			if (commandButtons[j].getDioType() != outputs[i].getType()) {
		        				continue;
		        			}
		        			else {
			        			if(setFlag){
			        				// Highlight color depends on whether the button is enabled
			        				if (commandButtons[j].getCmdButton().isEnabled()) {
			        					commandButtons[j].getCmdButton().setBackground(view.scmManualControlGripper.getStyle().getUiColorBtnPressed());
			        				} else {
			        					commandButtons[j].getCmdButton().setBackground(Sizes.urcapColorLightGray2);
			        				}
			        			}else {
			        				commandButtons[j].getCmdButton().setBackground(null);
			        				// Clearing an output also restores the default button text.
			        				// The toolbar version leaves the text as it is.
			        				commandButtons[j].getCmdButton().setText(commandButtons[j].getDefaultCmdButtonText());
			        			}

			        			if (commandButtons[j].isToggleable()) {
		        					commandButtons[j].setButtonOn(setFlag);
			        			}

		        				break; // iterate only as long as correct dio type is found
		        			}
		        		}
		        		
	        			if(setFlag){
							// The four workpiece bits build a number from 0 to 15. For example, if
							// bit 0 and bit 2 are set, the number is 5.
							if (InstallationNode.E_DIO_TYPE.cmdWorkpieceBit0.getDioType() == outputs[i].getType().getDioType()) {
								currentWpCommand |= 1;
							}
							if (InstallationNode.E_DIO_TYPE.cmdWorkpieceBit1.getDioType() == outputs[i].getType().getDioType()) {
								currentWpCommand |= 2;
							}
							if (InstallationNode.E_DIO_TYPE.cmdWorkpieceBit2.getDioType() == outputs[i].getType().getDioType()) {
								currentWpCommand |= 4;
							}
							if (InstallationNode.E_DIO_TYPE.cmdWorkpieceBit3.getDioType() == outputs[i].getType().getDioType()) {
								currentWpCommand |= 8;
							}			        					
  				        }		        		
		        	}
		            
		        }

		        if (updateWpComboBox) {
	        		// The combo box is selected by the decimal string, so its items must be the
	        		// plain numbers "0" to "15".
	        		view.scmManualControlGripper.getWorkpieceNumberSelect().setSelectedItem("" + currentWpCommand);
		        }

			}
			
			/**
			 * Same matching rules as the manual-control view. The button highlight colour is still
			 * taken from the manual-control view's style.
			 */
			private void updateCommandButtonsOnToolbarView(int dioOutputsState, DIO[] outputs, boolean updateWpComboBox) {
				try {
					CommandButton[] commandButtons = toolbarContribution.getCommandButtons();
					boolean setFlag = false;
					int currentWpCommand = 0;
					
			        for(int i = 0; i <  outputs.length; i++) {
			        	if(outputs[i] != null) {
			        		setFlag = false;
			        		if ((outputs[i].addr.ioAdress & dioOutputsState)==outputs[i].addr.ioAdress) {
			        			setFlag = true;
			        		}
	
			        		for (int j=0; j < commandButtons.length;j++) {
			        			if (commandButtons[j].getDioType() != outputs[i].getType()) {
			        				continue;
			        			}
			        			else {
				        			if(setFlag){
				        				// Highlight color depends on whether the button is enabled
				        				if (commandButtons[j].getCmdButton().isEnabled()) {
				        					commandButtons[j].getCmdButton().setBackground(view.scmManualControlGripper.getStyle().getUiColorBtnPressed());
				        				} else {
				        					commandButtons[j].getCmdButton().setBackground(Sizes.urcapColorLightGray2);
				        				}
				        			}else {
				        				commandButtons[j].getCmdButton().setBackground(null);
				        			}

				        			if (commandButtons[j].isToggleable()) {
			        					commandButtons[j].setButtonOn(setFlag);
				        			}

			        				break; // iterate only as long as correct dio type is found
			        			}
			        		}
			        		
		        			if(setFlag){
								if (InstallationNode.E_DIO_TYPE.cmdWorkpieceBit0.getDioType() == outputs[i].getType().getDioType()) {
									currentWpCommand |= 1;
								}
								if (InstallationNode.E_DIO_TYPE.cmdWorkpieceBit1.getDioType() == outputs[i].getType().getDioType()) {
									currentWpCommand |= 2;
								}
								if (InstallationNode.E_DIO_TYPE.cmdWorkpieceBit2.getDioType() == outputs[i].getType().getDioType()) {
									currentWpCommand |= 4;
								}
								if (InstallationNode.E_DIO_TYPE.cmdWorkpieceBit3.getDioType() == outputs[i].getType().getDioType()) {
									currentWpCommand |= 8;
								}			        					
	  				        }		        		
			        	}
			            
			        }
		        	if (updateWpComboBox) {
		        		toolbarContribution.getWorkpieceNumberSelect().setSelectedItem("" + currentWpCommand);
	    	        }

				}catch (Exception e) {
					System.err.println(">WS updateCommandButtonsOnToolbarView(), error: " + e.toString());
				}
			}
			
			/**
			 * Indicators follow the input bits with the same all-bits-set rule. The workpiece
			 * number is always pushed, even when it is 0.
			 */
			private void syncIndicatorsOnToolbarViewToStatusWord(int dioInputsState, DIO[] inputs) {
				try {
					StatusIndicator[] statusIndicators = toolbarContribution.getStatusIndicators();
					
					boolean setFlag = false;
					int activeWorkpieceNr = 0;
					for(int i = 0; i <  inputs.length; i++) {
			        	if(inputs[i] != null) {
			        		setFlag = false;
			        		if ((inputs[i].addr.ioAdress & dioInputsState)==inputs[i].addr.ioAdress) {
			        			setFlag = true;
			        		}
	
			        		for (int j=0; j < statusIndicators.length;j++) {
			        			if (statusIndicators[j].getDioType() != inputs[i].getType()) {
			        				continue;
			        			}
			        			else {
			        				if(setFlag){
			        					statusIndicators[j].setStatusIndicatorOn();
			        				}else {
			        					statusIndicators[j].setStatusIndicatorOff();
			        				}
	
				        			break; // iterate only as long as correct dio type is found
			        			}
			        		}
			
			        		if(setFlag){
							if (InstallationNode.E_DIO_TYPE.statActWorkpieceBit0.getDioType() == inputs[i].getType().getDioType()) {
								activeWorkpieceNr |= 1;
							}

							if (InstallationNode.E_DIO_TYPE.statActWorkpieceBit1.getDioType() == inputs[i].getType().getDioType()) {
								activeWorkpieceNr |= 2;
							}
							
							if (InstallationNode.E_DIO_TYPE.statActWorkpieceBit2.getDioType() == inputs[i].getType().getDioType()) {
								activeWorkpieceNr |= 4;
							}

							if (InstallationNode.E_DIO_TYPE.statActWorkpieceBit3.getDioType() == inputs[i].getType().getDioType()) {
								activeWorkpieceNr |= 8;
							}			        			
			        		}
			        	}
			        }
			        
					toolbarContribution.setCurrentWorkpieceNumberIndicator(activeWorkpieceNr);
				}
				catch (Exception e) {
					System.err.println(">WS updateIndicatorsOnToolbarView(), error: " + e.toString());
				}
			}
			
			
			
			private void enableCommandButtonsOnGuidezonRobotManualControlView(boolean enable) {
				CommandButton[] commandButtons = view.scmGripperGuidezOnRobotManualControl.getCommandButtons();
				for (int j=0; j < commandButtons.length;j++) {
					commandButtons[j].getCmdButton().setEnabled(enable);
				}
			}
			
			private void enableCommandButtonsOnManualControlView(boolean enable) {
		        String originalHeaderText = view.scmManualControlGripper.getStoredHeaderText();
		        String currentHeaderText = view.scmManualControlGripper.getGblHead().getHeaderLabelText();
		        
		        if (enable) {
		        	// Set normal header text
		        	if (originalHeaderText != currentHeaderText) {
			        	view.scmManualControlGripper.setHeaderText(originalHeaderText);
		        	}
		        } else {
		        	// Set header with  (disabled)
		        	if (originalHeaderText == currentHeaderText) {
		        		view.scmManualControlGripper.getGblHead().setHeaderLabelText(originalHeaderText + " (disabled)");;
		        	}
		        }
		        
				CommandButton[] commandButtons = view.scmManualControlGripper.getCommandButtons();
				// The first button stands in for all of them. Nothing changes unless its state
				// differs, and an empty button array throws here.
				if (commandButtons[0].getCmdButton().isEnabled() != enable) {
					for (int j=0; j < commandButtons.length;j++) {
						commandButtons[j].getCmdButton().setEnabled(enable);
					}
					// A workpiece list with one item or none stays as it is, so the choice is
					// never enabled when nothing can be selected.
					if (view.scmManualControlGripper.getWorkpieceNumberSelect().getItemCount() > 1) {
						view.scmManualControlGripper.getWorkpieceNumberSelect().setEnabled(enable);
					}
					view.scmManualControlGripper.getMatchGripperTypeSelect().setEnabled(enable);
				}
			}
			
			
			private void enableCommandButtonsOnToolbarView(boolean enable) {
				try {
						// Workpiece number and gripper selection follow the manual control state
						toolbarContribution.getWorkpieceNumberSelect().setEnabled(enable);
						// The gripper selector follows manual control only when bit 0x02 of the
						// installation scheme is set.
						if ((toolbarContribution.getInstallationScheme() & 0x02) == 0x02) {
							toolbarContribution.getGrippersComboBox().setEnabled(enable);
						}
						toolbarContribution.getMatchGripperTypeSelect().setEnabled(enable);
						
						// Activate or disable warning text depending on call
						if (enable) {
							if ((toolbarContribution.getLabelWarningText() != null) && (toolbarContribution.getLabelWarningText().getText() == "<html> <p style=\"color:black;font-weight:bold;font-size:16px\">Robot program is running. Pause or stop program execution to enable the manual control.</html>")) {
								toolbarContribution.getLabelWarningText().setText("");
							}
						} else {
							if ((toolbarContribution.getLabelWarningText() != null) && (toolbarContribution.getLabelWarningText().getText() != "<html> <p style=\"color:black;font-weight:bold;font-size:16px\">Robot program is running. Pause or stop program execution to enable the manual control.</html>")) {
								toolbarContribution.getLabelWarningText().setText("<html> <p style=\"color:black;font-weight:bold;font-size:16px\">Robot program is running. Pause or stop program execution to enable the manual control.</html>");
							}
						}
					
					// Show command body only if manual control is enabled
					if ((toolbarContribution.getPanelBody() != null) && (toolbarContribution.getPanelBody().isVisible() != enable)) {
						toolbarContribution.getPanelBody().setVisible(enable);
					}
					
					// Show warning body only if manual control is disabled
					if ((toolbarContribution.getPanelWarningBody() != null) && (toolbarContribution.getPanelWarningBody().isVisible() == enable)) {
						toolbarContribution.getPanelWarningBody().setVisible(!enable);
					}

					
				}
				catch (Exception e) {
					System.err.println(">WS enableCommandButtonsOnToolbarView(), error: " + e.toString());
				}
			}
			

}
