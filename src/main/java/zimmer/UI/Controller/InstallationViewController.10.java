package zimmer.UI.Controller;

import java.awt.CardLayout;
import java.util.ArrayList;
import javax.swing.JPanel;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import zimmer.Constants.Backend.InstallationNodeSelectionConstants;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UI.InstallationComponents.CommandButton;
import zimmer.UI.InstallationComponents.ToolGripperDirection;
import zimmer.UR.ZimmerInstallationNodeContribution;
import zimmer.UR.ZimmerInstallationNodeView;

/**
 * Links the installation screens of ZimmerInstallationNodeView with the gripper interfaces held by
 * ZimmerInstallationNodeContribution and the JSON gripper array in the data model. Most handlers
 * catch every exception and only print it, so a failing step silently skips the rest of that
 * handler.
 */
public class InstallationViewController {

	private final ZimmerInstallationNodeContribution zimmerInstallationNodeContribution;
	private final ZimmerInstallationNodeView view;

	public boolean checkDataModelInterfaceIoMappingSet(int gripperIndex) {
		boolean mappingIsSet = false;
		JSONArray jsonGripperArray = this.getGripperJSONArrayFromDataModel();
		try {
			// An empty gripper array gives false.
			if (!jsonGripperArray.isEmpty()) {
				JSONObject gripper = new JSONObject();
				for (int i = 0; i < jsonGripperArray.size(); i++) {
					gripper = (JSONObject) jsonGripperArray.get(i);
					// json-simple reads JSON integers as Long, so the value is cast to Long before
					// intValue(). A missing or non-numeric "index" throws and is caught, which
					// gives false.
					int dm_gripper_index = ((Long) gripper.get("index")).intValue();
					if (dm_gripper_index == gripperIndex) {
						break;
					}
				}
				if (gripper != null) {
					JSONArray jsonOutputArray = (JSONArray) gripper.get("Outputs");
					if (jsonOutputArray != null) {
						// The mapping counts as set as soon as the "Outputs" key exists, even if
						// its array is empty.
						mappingIsSet = true;
						return mappingIsSet;
					}
				}
			}
		} catch (Exception e1) {
			System.out.println("checkDataModelInterfaceIoMappingSet, error: " + e1.toString());
		}
		return mappingIsSet;
	}

	/**
	 * Index 0 reads Gripper1 and index 1 reads Gripper2. Any other index gives false. Set means at
	 * least one output.
	 */
	public boolean checkGripperInterfaceIoMappingSet(int gripperIndex) {
		boolean mappingIsSet = false;
		try {
			if (gripperIndex == 0) {
				if (this.zimmerInstallationNodeContribution.getGripperInterfaceGripper1().iNumberOfOutputs != 0) {
					mappingIsSet = true;
				}
			}
			if (gripperIndex == 1) {
				if (this.zimmerInstallationNodeContribution.getGripperInterfaceGripper2().iNumberOfOutputs != 0) {
					mappingIsSet = true;
				}
			}
		} catch (Exception e1) {
			System.out.println("checkGripperInterfaceIoMappingSet, error: " + e1.toString());
		}
		return mappingIsSet;
	}

	public void setDataModelInterfaceEmulatedIoMappingMatchDoubleMeanings() {
		return;
	}

	/**
	 * Adds a second entry for each input or output whose type has a double meaning, at the same IO
	 * address, to Gripper1 only, then writes Gripper1 back to data model entry 0.
	 */
	public void setDataModelInterfaceIoMappingMatchDoubleMeanings() {
		System.out.println(">WS DEBUG setDataModelInterfaceIoMappingMatchDoubleMeanings * ");
		String debugData = this.zimmerInstallationNodeContribution.getGripperInterfaceGripper1()
				.iosToString(this.zimmerInstallationNodeContribution.getGripperInterfaceGripper1().Outputs, "Outputs1");
		System.out.println(">WS DEBUG Outputs " + debugData);
		// Copy the current inputs and outputs before duplicates are added to them.
		DIO[] interfaceInputs = new DIO[this.zimmerInstallationNodeContribution.getGripperInterfaceGripper1().Inputs.length];
		// The snapshot is iterated below instead of the live arrays, so entries added by
		// addInputWithDuplicates or addOutputWithDuplicates are not matched again. Null slots
		// become default DIOs.
		for (int i = 0; i < this.zimmerInstallationNodeContribution.getGripperInterfaceGripper1().Inputs.length; i++) {
			DIO dio = this.zimmerInstallationNodeContribution.getGripperInterfaceGripper1().Inputs[i];
			if (dio != null) {
				interfaceInputs[i] = new DIO(dio.getType(), dio.getName(), dio.addr);
			} else {
				interfaceInputs[i] = new DIO();
			}
		}
		DIO[] interfaceOutputs = new DIO[this.zimmerInstallationNodeContribution.getGripperInterfaceGripper1().Outputs.length];
		for (int i = 0; i < this.zimmerInstallationNodeContribution.getGripperInterfaceGripper1().Outputs.length; i++) {
			DIO dio = this.zimmerInstallationNodeContribution.getGripperInterfaceGripper1().Outputs[i];
			if (dio != null) {
				interfaceOutputs[i] = new DIO(dio.getType(), dio.getName(), dio.addr);
			} else {
				interfaceOutputs[i] = new DIO();
			}
		}
		for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_GRIPPER_MATCH_DOUBLES element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_GRIPPER_MATCH_DOUBLES.values()) {
			for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_MATCH elementOnlyOneMatch : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_MATCH.values()) {
				// A double-meaning entry pairs with a single-match entry that has the same IO
				// address. Every input of the single-match type then gets an extra DIO of the
				// double-meaning type.
				if (element.getDioAddressDescr().getIoAddress() == elementOnlyOneMatch.getDioAddressDescr().getIoAddress()) {
					for (DIO inputsElement : interfaceInputs) {
						if (inputsElement != null && inputsElement.getType() == elementOnlyOneMatch.getDioType()) {
							// The extra DIO keeps the matched input's physical address but takes
							// the double-meaning type and its displayed name.
							IoAddressDescr ioAddressDescr = new IoAddressDescr(inputsElement.addr.ioAdress, inputsElement.addr.name, inputsElement.addr.index);
							DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
							this.zimmerInstallationNodeContribution.getGripperInterfaceGripper1().addInputWithDuplicates(dio);
						}
					}
				}
			}
		}
		for (DIO outputsElement : interfaceOutputs) {
			if (outputsElement != null) {
				for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_GRIPPER_MATCH_DOUBLES element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_GRIPPER_MATCH_DOUBLES.values()) {
					for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_MATCH elementOnlyOneMatch : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_ONLY_ONE_GRIPPER_MATCH.values()) {
						// Same pairing as for the inputs, but the output type is tested in the
						// same condition.
						if (element.getDioAddressDescr().getIoAddress() == elementOnlyOneMatch.getDioAddressDescr().getIoAddress() && outputsElement.getType() == elementOnlyOneMatch.getDioType()) {
							IoAddressDescr ioAddressDescr = new IoAddressDescr(outputsElement.addr.ioAdress, outputsElement.addr.name, outputsElement.addr.index);
							DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
							this.zimmerInstallationNodeContribution.getGripperInterfaceGripper1().addOutputWithDuplicates(dio);
						}
					}
				}
			}
		}
		// Write the extended tables back to the data model.
		debugData = this.zimmerInstallationNodeContribution.getGripperInterfaceGripper1()
				.iosToString(this.zimmerInstallationNodeContribution.getGripperInterfaceGripper1().Outputs, "Outputs2");
		// Entry 0 is written because only Gripper1 was extended above.
		JSONArray jsonGripperArray = this.getGripperJSONArrayFromDataModel();
		try {
			if (jsonGripperArray != null) {
				JSONObject gripper = new JSONObject();
				for (int i = 0; i < jsonGripperArray.size(); i++) {
					gripper = (JSONObject) jsonGripperArray.get(i);
					int dm_gripper_index = ((Long) gripper.get("index")).intValue();
					if (dm_gripper_index == 0) {
						break;
					}
				}
				if (gripper != null) {
					JSONArray jsonOutputArray = new JSONArray();
					JSONArray jsonInputArray = new JSONArray();
					DIO[] interfaceGripperOutputs = this.zimmerInstallationNodeContribution.getGripperInterfaceGripper1().getOutputs();
					for (int i = 0; i < interfaceGripperOutputs.length; i++) {
						if (interfaceGripperOutputs[i] != null) {
							// The stored index is the array slot, so null slots leave gaps.
							// Outputs [A, null, B] are stored with index 0 and 2.
							JSONObject output = this.createJsonObjectOutput(interfaceGripperOutputs[i], i);
							jsonOutputArray.add(output);
						}
					}
					DIO[] interfaceGripperInputs = this.zimmerInstallationNodeContribution.getGripperInterfaceGripper1().getInputs();
					for (int i = 0; i < interfaceGripperInputs.length; i++) {
						if (interfaceGripperInputs[i] != null) {
							JSONObject input = this.createJsonObjectOutput(interfaceGripperInputs[i], i);
							jsonInputArray.add(input);
						}
					}
					// put changes the object inside jsonGripperArray, so writing the whole array
					// back carries the new lists.
					gripper.put("Outputs", jsonOutputArray);
					gripper.put("Inputs", jsonInputArray);
					this.setGripperJSONArrayInDataModel(jsonGripperArray);
				}
			}
		} catch (Exception e1) {
			System.out.println("setDataModelInterfaceIoMapping, error: " + e1.toString());
		}
	}

	/**
	 * Rebuilds "Outputs" and "Inputs" of the data-model entry from the live interface arrays.
	 * Index 0 takes Gripper1 and index 1 takes Gripper2. For any other index, both arrays are
	 * written empty.
	 */
	public void setDataModelInterfaceIoMapping(int gripperIndex) {
		JSONArray jsonGripperArray = this.getGripperJSONArrayFromDataModel();
		try {
			if (jsonGripperArray != null) {
				JSONObject gripper = new JSONObject();
				for (int i = 0; i < jsonGripperArray.size(); i++) {
					gripper = (JSONObject) jsonGripperArray.get(i);
					int dm_gripper_index = ((Long) gripper.get("index")).intValue();
					if (dm_gripper_index == gripperIndex) {
						break;
					}
				}
				if (gripper != null) {
					JSONArray jsonOutputArray = new JSONArray();
					JSONArray jsonInputArray = new JSONArray();
					if (gripperIndex == 0) {
						DIO[] interfaceGripperOutputs = this.zimmerInstallationNodeContribution.getGripperInterfaceGripper1().getOutputs();
						for (int i = 0; i < interfaceGripperOutputs.length; i++) {
							if (interfaceGripperOutputs[i] != null) {
								JSONObject output = this.createJsonObjectOutput(interfaceGripperOutputs[i], i);
								jsonOutputArray.add(output);
							}
						}
						DIO[] interfaceGripperInputs = this.zimmerInstallationNodeContribution.getGripperInterfaceGripper1().getInputs();
						for (int i = 0; i < interfaceGripperInputs.length; i++) {
							if (interfaceGripperInputs[i] != null) {
								JSONObject input = this.createJsonObjectOutput(interfaceGripperInputs[i], i);
								jsonInputArray.add(input);
							}
						}
					}
					if (gripperIndex == 1) {
						DIO[] interfaceGripperOutputs = this.zimmerInstallationNodeContribution.getGripperInterfaceGripper2().getOutputs();
						for (int i = 0; i < interfaceGripperOutputs.length; i++) {
							if (interfaceGripperOutputs[i] != null) {
								JSONObject output = this.createJsonObjectOutput(interfaceGripperOutputs[i], i);
								jsonOutputArray.add(output);
							}
						}
						DIO[] interfaceGripperInputs = this.zimmerInstallationNodeContribution.getGripperInterfaceGripper2().getInputs();
						for (int i = 0; i < interfaceGripperInputs.length; i++) {
							if (interfaceGripperInputs[i] != null) {
								JSONObject input = this.createJsonObjectOutput(interfaceGripperInputs[i], i);
								jsonInputArray.add(input);
							}
						}
					}
					gripper.put("Outputs", jsonOutputArray);
					gripper.put("Inputs", jsonInputArray);
					this.setGripperJSONArrayInDataModel(jsonGripperArray);
				}
			}
		} catch (Exception e1) {
			System.out.println("setDataModelInterfaceIoMapping, error: " + e1.toString());
		}
	}

	/**
	 * "index" is the caller's slot position, not addr.index. If addr is null, the exception comes
	 * before any key of output is set, and an empty object is returned.
	 */
	public JSONObject createJsonObjectOutput(DIO interfaceGripperOutput, int outputIndex) {
		JSONObject output = new JSONObject();
		try {
			JSONObject addressEntry = new JSONObject();
			addressEntry.put("ioAddress", interfaceGripperOutput.addr.ioAdress);
			addressEntry.put("name", interfaceGripperOutput.addr.name);
			addressEntry.put("index", interfaceGripperOutput.addr.index);
			output.put("name", interfaceGripperOutput.getName());
			output.put("Type", interfaceGripperOutput.getType().getDioType());
			output.put("index", outputIndex);
			output.put("Address", addressEntry);
		} catch (Exception e1) {
			System.out.println("createJsonObjectOutput, error: " + e1.toString());
		}
		return output;
	}

	/**
	 * Order matters. The default mapping is first built in Gripper1, then copied to data-model
	 * entry 0, and only then is the manual control view initialised and shown.
	 */
	public void toolGripperGrippingDirectionNextButtonDoAction() {
		try {
			// Next is disabled here and is not re-enabled by this handler.
			this.view.toolGripperManualControl.getGblFoot().getBtnNext().setEnabled(false);
			this.view.scmManualControlGripper.setPageForGripperNumber(-1);
			// Gripping direction selected on Tool Direction page
			int grippingDirection = this.view.toolGripperDirection.getSelectedIndex();
			// Set IO Mapping
			setDefaultInterfaceIoMappingToolGripper(grippingDirection);
			// Entry 0 is written because setDefaultInterfaceIoMappingToolGripper fills only
			// Gripper1.
			setDataModelInterfaceIoMapping(0);
			// init the ManualContgrol screen with gripper IO mapping data
			System.out.println(">WS DEBUG InstallationViewController initManualControlViewItems() CALL 3");
			initManualControlViewItems();
			// Get contentViewPane from ToolGripperDirection
			JPanel contentViewPane = ToolGripperDirection.getContentViewPane();
			// Show new view
			CardLayout cl = (CardLayout) contentViewPane.getLayout();
			cl.show(contentViewPane, InstallationNodeSelectionConstants.cardToolGripperManualControl);
		} catch (Exception e1) {
			System.out.println("Ran toolGripperGrippingDirectionNextButtonDoAction, error: " + e1.toString());
		}
	}

	/**
	 * Applies the same enabled state to every command button. An empty array changes nothing.
	 */
	private void enableCommandButtonsOnToolManualControlView(boolean enable) {
		CommandButton[] commandButtons = this.view.toolGripperManualControl.getCommandButtons();
		for (int j = 0; j < commandButtons.length; j++) {
			commandButtons[j].getCmdButton().setEnabled(enable);
		}
	}

	/**
	 * Both grippers are always cleared. Only Gripper1 is refilled: direction 1 uses the INSIDE
	 * tables and 2 the OUTSIDE tables. Any other value leaves every table empty.
	 */
	private void setDefaultInterfaceIoMappingToolGripper(int grippingDirection) {
		// clean basics
		this.zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();
		this.zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();
		this.zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceOutputs();
		this.zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceInputs();
		// Each DIO gets a new IoAddressDescr copied from the enum entry, so later changes to a
		// DIO's address do not touch the shared enum constants.
		if (grippingDirection == 2) {
			for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TOOL_GRIPPER_OUTSIDE element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TOOL_GRIPPER_OUTSIDE.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(), element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				this.zimmerInstallationNodeContribution.getGripperInterfaceGripper1().addOutput(dio);
			}
			for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TOOL_GRIPPER_OUTSIDE element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TOOL_GRIPPER_OUTSIDE.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(), element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				this.zimmerInstallationNodeContribution.getGripperInterfaceGripper1().addInput(dio);
			}
		} else if (grippingDirection == 1) {
			for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TOOL_GRIPPER_INSIDE element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TOOL_GRIPPER_INSIDE.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(), element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				this.zimmerInstallationNodeContribution.getGripperInterfaceGripper1().addOutput(dio);
			}
			for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TOOL_GRIPPER_INSIDE element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TOOL_GRIPPER_INSIDE.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(), element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				this.zimmerInstallationNodeContribution.getGripperInterfaceGripper1().addInput(dio);
			}
		}
	}

	public void toolGripperGrippingDirectionBackButtonDoAction() {
		try {
			stopTimeTask(2);
			JPanel contentViewPane = ToolGripperDirection.getContentViewPane();
			CardLayout cl = (CardLayout) contentViewPane.getLayout();
			// If TOOL_IO_AVAILABLE_MODE matches neither mode, no card change happens.
			if (InstallationNode.TOOL_IO_AVAILABLE_MODE == InstallationNode.TOOL_IO_DIGITAL_ONLY) {
				// Go back to tool IOs selection - only mode available
				cl.show(contentViewPane, InstallationNodeSelectionConstants.cardSelectIO);
			}
			if (InstallationNode.TOOL_IO_AVAILABLE_MODE == InstallationNode.TOOL_IO_SERIAL_AND_DIGITAL) {
				cl.show(contentViewPane, InstallationNodeSelectionConstants.cardToolScmGripperGuidezType);
			}
		} catch (Exception e1) {
			System.out.println("Ran toolGripperGrippingDirectionBackButtonDoAction, error: " + e1.toString());
		}
	}

	/**
	 * Direction 1 selects inside and 2 outside, the same numbering as
	 * setDefaultInterfaceIoMappingToolGripper. Other values leave the mode unchanged, but the
	 * views are still synced.
	 */
	public void toolGripperGrippingConfigButtonDoAction(int grippingDirection) {
		try {
			// set grip direction mode for chosen gripping direction
			if (grippingDirection == 1) {
				zimmerInstallationNodeContribution.setGripDirectionMode(4, InstallationNodeSelectionConstants.gripDirectionInside);
			}
			if (grippingDirection == 2) {
				zimmerInstallationNodeContribution.setGripDirectionMode(4, InstallationNodeSelectionConstants.gripDirectionOutside);
			}

			syncToolIoViewsToDataModel();
		} catch (Exception e1) {
			System.out.println("Ran setupScmGrippersCountBackButton action listener, error: " + e1.toString());
			e1.printStackTrace();
		}
	}

	public void toolManualControlBackButtonDoAction() {
		try {
			stopTimeTask(3);
			// Get contentViewPane from toolGripperManualControl Element of InstallationViewController
			JPanel contentViewPane = this.view.toolGripperManualControl.getContentViewPane();
			// Show new view
			CardLayout cl = (CardLayout) contentViewPane.getLayout();
			cl.show(contentViewPane, InstallationNodeSelectionConstants.cardToolGripperDirection);
		} catch (Exception e1) {
			System.out.println("Ran scmManualControlBackButtonDoAction, error: " + e1.toString());
		}
	}

	public void toolManualControlNextButtonDoAction() {
		try {
			stopTimeTask(4);
			// The save page's Back leads to the tool manual control card, because this handler is
			// the one that opened the save page.
			this.view.saveInstallation.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardToolGripperManualControl);

			// Get contentViewPane from scmManualControlGripper Element of InstallationViewController
			JPanel contentViewPane = this.view.scmManualControlGripper.getContentViewPane();
			// Show new view
			CardLayout cl = (CardLayout) contentViewPane.getLayout();
			cl.show(contentViewPane, InstallationNodeSelectionConstants.cardSaveInstallation);
		} catch (Exception e1) {
			System.out.println("Ran scmManualControlNextButtonDoAction, error: " + e1.toString());
		}
	}

	public void scmGripperGuidezOnRobotManualControlBackButtonDoAction() {
		try {
			stopTimeTask(5);
			// Get contentViewPane from
			// scmGripperGuidezOnRobotManualControl Element of
			// InstallationViewController
			JPanel contentViewPane = this.view.scmGripperGuidezOnRobotManualControl.getContentViewPane();

			// Show new view
			CardLayout cl = (CardLayout) contentViewPane.getLayout();
			cl.show(contentViewPane, InstallationNodeSelectionConstants.cardToolScmGripperGuidezType);
		} catch (Exception e1) {
			System.out.println("Ran scmGripperGuidezOnRobotManualControlBackButtonDoAction, " + "error: " + e1.toString());
		}
	}

	public void scmGripperGuidezOnRobotManualControlNextButtonDoAction() {
		try {
			stopTimeTask(6);
			// The save page's Back leads to this manual control card. Next is hidden and Delete is
			// shown and enabled on this footer.
			this.view.saveInstallation.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripperGuidezOnRobotManualControl);
			this.view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnBack().setEnabled(true);
			this.view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnNext().setVisible(false);
			this.view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnDelete().setVisible(true);
			this.view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnDelete().setEnabled(true);
			// Get contentViewPane from
			// scmGripperGuidezOnRobotManualControl Element of
			// InstallationViewController
			JPanel contentViewPane = this.view.scmGripperGuidezOnRobotManualControl.getContentViewPane();
			// Show new view
			CardLayout cl = (CardLayout) contentViewPane.getLayout();
			cl.show(contentViewPane, InstallationNodeSelectionConstants.cardSaveInstallation);
		} catch (Exception e1) {
			System.out.println("Ran scmGripperGuidezOnRobotManualControlNextButtonDoAction, " + "error: " + e1.toString());
		}
	}

	public void scmManualControlBackButtonDoAction() {
		try {
			stopTimeTask(7);
			// sync the already used SCM DIOs of both grippers
			this.syncScmDioAllreadyUsed(1);
			this.syncScmDioAllreadyUsed(0);
			// Get contentViewPane from scmManualControlGripper Element of InstallationViewController
			JPanel contentViewPane = this.view.scmManualControlGripper.getContentViewPane();
			// Show new view
			CardLayout cl = (CardLayout) contentViewPane.getLayout();
			// The target card is read when the button is clicked, so it follows whatever Back name
			// was last set on scmManualControlGripper.
			cl.show(contentViewPane, this.view.scmManualControlGripper.getCardLayoutNameOfBack());
		} catch (Exception e1) {
			System.out.println("Ran scmManualControlBackButtonDoAction, error: " + e1.toString());
		}
	}

	public void scmManualControlNextButtonDoAction() {
		try {
			stopTimeTask(8);
			// reset SCM connection button selections
			this.resetAllOfConnectionBtnSelections();
			// Get contentViewPane from scmManualControlGripper Element of InstallationViewController
			JPanel contentViewPane = this.view.scmManualControlGripper.getContentViewPane();
			// Show new view
			CardLayout cl = (CardLayout) contentViewPane.getLayout();
			// The forward target is likewise read from scmManualControlGripper at click time.
			cl.show(contentViewPane, this.view.scmManualControlGripper.getCardLayoutNameOfNext());
		} catch (Exception e1) {
			System.out.println("Ran scmManualControlNextButtonDoAction, error: " + e1.toString());
		}
	}

	/**
	 * Sets each command's DIO to the given level in the output array of the gripper interface.
	 *
	 * @param level	level to set the DIOs to
	 */
	private void generateSetCmdValues(ArrayList<InstallationNode.E_DIO_TYPE> commandList, GripperInterface gripperInterface, int level) {
		// Each type is set in list order. An empty list changes nothing.
		for (int j = 0; j < commandList.size(); j++) {
			gripperInterface.setDioValueInOutputArray(commandList.get(j), level);
		}
	}

}
