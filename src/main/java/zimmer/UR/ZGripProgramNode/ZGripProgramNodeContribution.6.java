package zimmer.UR.ZGripProgramNode;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;
import com.ur.urcap.api.domain.undoredo.UndoableChanges;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidationFactory;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputCallback;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardNumberInput;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardTextInput;
import com.ur.urcap.api.domain.variable.Variable;
import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import javax.swing.JTextField;

import org.json.simple.JSONObject;

import zimmer.Backend.DataModelHandler;
import zimmer.Constants.Numbers.Sizes;
import zimmer.UI.Controller.XmlRpcDaemonData;

/**
 * Program node contribution for the gripper. It attaches keypad handlers to the view's text
 * fields, converts grip force between the normalized and device scales, and saves the node
 * configuration as JSON through DataModelHandler inside undoable changes.
 */
public class ZGripProgramNodeContribution implements ProgramNodeContribution {
	private final ZGripProgramNodeView nodeView;
	private final ProgramAPI programAPI;

	// Input Factory Variables
	private final KeyboardInputFactory keyboardInputFactory;
	private InputValidationFactory inputValidationFactory;
	private XmlRpcDaemonData xmlRpcDaemonData;

	// Node Parameters
	private DataModelHandler dataModelHandler;
	private int workingIoLinkDeviceId;
	private byte workingGripForce;
	private byte workingDriveVelocity;
	private boolean nodeConfigured;
	private boolean workingCheckWorkpiecePositionFlag;
	private boolean workingUseWorkpiecePositionFlag;

	/**
	 * Create MouseListener and apply to the given TextField for Integer input checks
	 * with more validity constraints.
	 *
	 * @param text_field
	 *            TextField / JTextField of Text Field which needs a keyboard input listener
	 * @param min_value
	 *            Int minimum value as lower validity constraint for numerical check
	 * @param max_value
	 *            Int maximum value as upper validity constraint for numerical check
	 */
	public void setMouseListenerForIntegerInput(final JTextField text_field, int min_value, int max_value) {
		// All mouse listeners on the field are removed first, so calling this again replaces the
		// keypad handler instead of opening one keypad per handler on each click. Any other mouse
		// listener on the field is dropped too.
		MouseListener[] mlList = text_field.getMouseListeners();
		for (int i = 0; i < mlList.length; i++)
			text_field.removeMouseListener(mlList[i]);

		text_field.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// final copies of access parameters because of anonymous inner classes
				final JTextField inner_text_field = text_field;
				final int inner_max = max_value;
				final int inner_min = min_value;

				// A click on a disabled field opens no keypad.
				if (!inner_text_field.isEnabled())
					return;
				KeyboardNumberInput<Integer> keyboard = keyboardInputFactory.createPositiveIntegerKeypadInput();

				InputValidator<Integer> validator = inputValidationFactory.createIntegerRangeValidator(inner_min, inner_max);
				keyboard.setErrorValidator(validator);
				// The field text must hold an unsigned decimal integer. Empty or other text throws
				// NumberFormatException here, outside any try.
				keyboard.setInitialValue(Integer.parseUnsignedInt(inner_text_field.getText()));
				keyboard.show(inner_text_field, new KeyboardInputCallback<Integer>() {
					@Override
					public void onOk(Integer value) {
						// Read before setText below, so the new value is compared with the old
						// text: a changed value is coloured, an unchanged one reset to white.
						int init_val = Integer.parseUnsignedInt(inner_text_field.getText());
						if (value != init_val)
							inner_text_field.setForeground(Sizes.colorParameterChanged);
						else
							inner_text_field.setForeground(Color.WHITE);
						inner_text_field.setText(Integer.toString(value));

						try {
								// This handler always writes to workingGripForce, whichever field
								// it is attached to. The narrowing cast keeps only values up to
								// 127 unchanged.
								workingGripForce = (byte) (int) value;
						} catch (Exception e) {
							System.out.println("Parse Integer Value Exception: " + e.toString());
						}
					}

				});
			}
		});
	}

	/**
	 * Create MouseListener and apply to the given TextField for Double input checks
	 * with more validity constraints.
	 *
	 * @param text_field
	 *            TextField / JTextField of Text Field which needs a keyboard input listener
	 * @param min_value
	 *            Double minimum value as lower validity constraint for numerical check
	 * @param max_value
	 *            Double maximum value as upper validity constraint for numerical check
	 * @param do_move_gripper
	 *            move the gripper to the entered position after input
	 */
	public void setMouseListenerForDoubleInput(final JTextField text_field, double min_value, double max_value, boolean do_move_gripper) {
		MouseListener[] mlList = text_field.getMouseListeners();
		for (int i = 0; i < mlList.length; i++)
			text_field.removeMouseListener(mlList[i]);

		text_field.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// final copies of access parameters because of anonymous inner classes
				final JTextField inner_text_field = text_field;
				final double inner_max = max_value;
				final double inner_min = min_value;
				final boolean inner_do_move_gripper = do_move_gripper;

				if (!inner_text_field.isEnabled())
					return;
				KeyboardNumberInput<Double> keyboard = keyboardInputFactory.createPositiveDoubleKeypadInput();

				// Values outside min_value to max_value are rejected by the keypad before onOk is
				// called.
				InputValidator<Double> validator = inputValidationFactory.createDoubleRangeValidator(inner_min, inner_max);
				keyboard.setErrorValidator(validator);
				keyboard.setInitialValue(Double.parseDouble(inner_text_field.getText()));
				keyboard.show(inner_text_field, new KeyboardInputCallback<Double>() {
					@Override
					public void onOk(Double value) {
						// Compared before setText below, as in the integer handler; the Double is
						// unboxed, so this is a numeric comparison.
						double init_val = Double.parseDouble(inner_text_field.getText());
						if (value != init_val)
							inner_text_field.setForeground(Sizes.colorParameterChanged);
						else
							inner_text_field.setForeground(Color.WHITE);
						inner_text_field.setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(value));
						try {
							// Positions travel as integer hundredths and are truncated: 12.34
							// gives 1234, but 0.29 * 100 is 28.999... as a double and gives 28.
							int newPosition = (int) (value * 100);
							if (inner_do_move_gripper)
								doGripMoveToPosition(newPosition);
							if (inner_text_field.getName() == "WorkpieceToleranceTextField")
								nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSaveNodeParams().setEnabled(true);
						} catch (Exception e) {
							System.out.println("Parse Double Value Exception: " + e.toString());
						}
					}

				});
			}
		});
	}

	/**
	 * Create MouseListener and apply to the given TextField for String input, which
	 * renames the node.
	 *
	 * @param text_field
	 *            TextField / JTextField of Text Field which needs a keyboard input listener
	 */
	public void setMouseListenerForTextInput(final JTextField text_field) {
		MouseListener[] mlList = text_field.getMouseListeners();
		for (int i = 0; i < mlList.length; i++)
			text_field.removeMouseListener(mlList[i]);

		text_field.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// final copies of access parameters because of anonymous inner classes
				final JTextField inner_text_field = text_field;

				if (!inner_text_field.isEnabled())
					return;
				KeyboardTextInput keyboard = keyboardInputFactory.createStringKeyboardInput();

				keyboard.setInitialValue(inner_text_field.getText());
				keyboard.show(inner_text_field, new KeyboardInputCallback<String>() {
					@Override
					public void onOk(String value) {
						inner_text_field.setText(value);
						// The text is set first, then the node is renamed with the same value.
						changeNodeName(value);
					}

				});
			}
		});
	}

	/**
	 * Maps the normalized 1 to 100 force onto the value a device takes. A device id outside both
	 * lists gets 100.
	 */
	private byte getDeviceSpecificGripForce(int deviceId, byte normalizedGripForce) {
		byte gripForce = 100;

		switch (deviceId) {
		case 65538:
		case 131334:
		case 131586:
		case 132102:
		case 132358:
		case 132614:
			gripForce = normalizedGripForce;
			break;
		case 131335:
		case 131591:
		case 131847:
		case 132103:
		case 132359:
			// Devices in this group take force levels 1 to 4, so the 1 to 100 scale is divided by
			// 25 with truncation: 100 gives 4, 60 gives 2, and anything below 25 is raised to 1
			// rather than 0.
			if (normalizedGripForce < 25)
				gripForce = 1;
			else
				gripForce = (byte) (normalizedGripForce / 25);
			break;
		}

		return gripForce;
	}

	private byte getNormalizedGripForce(int deviceId, byte deviceGripForce) {
		byte gripForce = 100;

		switch (deviceId) {
		case 65538:
		case 131334:
		case 131586:
		case 132102:
		case 132358:
		case 132614:
			gripForce = deviceGripForce;
			break;
		case 131335:
		case 131591:
		case 131847:
		case 132103:
		case 132359:
			// Inverse of the division in getDeviceSpecificGripForce: device level 4 gives 100. The
			// byte result holds the product only for device levels up to 5 (5 * 25 = 125).
			gripForce = (byte) (deviceGripForce * 25);
			break;
		}

		return gripForce;
	}

	/**
	 * Upper limit on the device scale: 100 for the first group, 4 for the second, 100 for unknown
	 * ids. 4 * 25 matches the normalized 100.
	 */
	private byte getMaxGripForce(int deviceId) {
		byte force = 100;

		switch (deviceId) {
		case 65538:
		case 131334:
		case 131586:
		case 132102:
		case 132358:
		case 132614:
			force = 100;
			break;
		case 131335:
		case 131591:
		case 131847:
		case 132103:
		case 132359:
			force = 4;
			break;
		}

		return force;
	}

	private byte getMinGripForce() {
		return 1; // same on all grippers
	}

	/**
	 * Step between force settings: 5 on the 1 to 100 scale, 1 for the group with levels 1 to 4 and
	 * for unknown ids.
	 */
	private byte getGripForceStepWidth(int deviceId) {
		byte step = 1;

		switch (deviceId) {
			case 65538:
			case 131334:
			case 131586:
			case 132102:
			case 132358:
			case 132614:
				step = 5;
				break;
			case 131335:
			case 131591:
			case 131847:
			case 132103:
			case 132359:
				step = 1;
				break;
		}

		return step;
	}

	private void saveDetailedNodeConfiguration() {
		// stub for storing device specific detail parameters; nothing is saved yet
		UndoRedoManager undoRedoManager = programAPI.getUndoRedoManager();
		// Whatever runs in executeChanges is recorded as one undoable step.
		undoRedoManager.recordChanges(new UndoableChanges() {
			@Override
			public void executeChanges() {
				int necessaryNodesCount = 0;
			}
		});
	}

	/**
	 * Stores only the workpiece fields, under their own record key, apart from the full node
	 * configuration.
	 */
	private void saveWorkpieceConfiguration() {
		UndoRedoManager undoRedoManager = programAPI.getUndoRedoManager();
		undoRedoManager.recordChanges(new UndoableChanges() {
			@Override
			public void executeChanges() {
				JSONObject nodeConfiguration = new JSONObject();
				JSONObject nodeConfigurationData = new JSONObject();
				try {
					// Save only the data which is shown AND changeable in the limited workpiece position panel
					Integer toSaveDeviceId = workingIoLinkDeviceId;

					Integer toSaveWorkpiecePosition = 0;
					// if it is not a variable, set the value from the GUI
					Variable nodeWorkpieceTargetPositionVariable = requestToGetChildNodeWorkpiecePositionVariable();
					// With a variable assigned, the saved position stays 0 and the GUI text is not
					// parsed.
					if (nodeWorkpieceTargetPositionVariable == null) {
						toSaveWorkpiecePosition = (int) (Double
								.parseDouble(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().getText()) * 100);
					}

					Integer toSaveWorkpiecePositionTolerance = 0;
					Variable nodeWorkpieceToleranceVariable = requestToGetChildNodeWorkpieceToleranceVariable();
					if (nodeWorkpieceToleranceVariable == null) {
						toSaveWorkpiecePositionTolerance = (int) (Double.parseDouble(
								nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().getText()) * 100);
					}

					Boolean toSaveCheckWpPosition = workingCheckWorkpiecePositionFlag;
					// Refreshes the field from the current option before storing, so the field
					// changes even if saving later fails.
					workingUseWorkpiecePositionFlag = getUseWorkpiecePositionOption();

					nodeConfigurationData.put("CheckWorkpiecePosition", toSaveCheckWpPosition);
					nodeConfigurationData.put("UseWorkpiecePosition", workingUseWorkpiecePositionFlag);
					nodeConfigurationData.put("WorkpiecePosition", toSaveWorkpiecePosition);
					nodeConfigurationData.put("WorkpiecePositionTolerance", toSaveWorkpiecePositionTolerance);
					nodeConfigurationData.put("DeviceId", toSaveDeviceId);

					nodeConfiguration.put("GuidezOnRobotGripNodeWorkpieceConfig", nodeConfigurationData);

					// The parameter nodes are synced right after this call whatever its response,
					// so they follow the GUI values even when storing failed.
					DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.setDataRecord("GuidezOnRobotGripNodeWorkpieceConfig",
							nodeConfiguration.toJSONString());

					// bring GUI and parameter nodes in line with the saved data
					syncParameterNodesToSavedData();

					if (dataModelHandlerResponse.getError()) {
						System.out.println("Error in dataModelHandler.setDataRecord(): " + dataModelHandlerResponse.getErrorString());
					} else // successful saved data in Data Model
					{
						nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setForeground(Color.WHITE);
						nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setForeground(Color.WHITE);
					}
				} catch (Exception e) {
					System.out.println("Exception in saveWorkpieceConfiguration(), Exception: " + e.toString());
				}
			}
		});
	}

	// Node configuration settings which are not editable by the user are saved, using the values from the
	// XmlRpcDaemonData getter functions
	private void saveNodeConfiguration() {
		// Writes the full node record, adding product id, target position, grip force and drive
		// velocity to the workpiece fields.
		UndoRedoManager undoRedoManager = programAPI.getUndoRedoManager();
		undoRedoManager.recordChanges(new UndoableChanges() {
			@Override
			public void executeChanges() {
				JSONObject nodeConfiguration = new JSONObject();
				JSONObject nodeConfigurationData = new JSONObject();
				try {
					Integer toSaveDeviceId = workingIoLinkDeviceId;
					String toSaveProductId = XmlRpcDaemonData.getIoLinkOverModbusProductId();

					// Starts from the daemon value and is replaced by the GUI value, in
					// hundredths, only when no variable is assigned.
					Integer toSaveTargetPosition = XmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
					// if it is not a variable, set the value from the GUI
					Variable nodeTargetPositionVariable = requestToGetChildNodeTargetPositionVariable();
					if (nodeTargetPositionVariable == null) {
						toSaveTargetPosition = (int) (Double
								.parseDouble(nodeView.getCommandPanel().getTextJawTargetPositionValue().getText()) * 100);
					}

					Integer toSaveWorkpiecePosition = 0;
					// if it is not a variable, set the value from the GUI
					Variable nodeWorkpieceTargetPositionVariable = requestToGetChildNodeWorkpiecePositionVariable();
					if (nodeWorkpieceTargetPositionVariable == null) {
						toSaveWorkpiecePosition = (int) (Double
								.parseDouble(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().getText()) * 100);
					}

					// Starts from the daemon value; without a variable the GUI text is parsed as
					// an unsigned integer and throws on empty text.
					Integer toSaveGripForce = XmlRpcDaemonData.getIoLinkOverModbusGripForce();
					Variable nodeGripForceVariable = requestToGetChildNodeGripForceVariable();
					if (nodeGripForceVariable == null) {
						toSaveGripForce = Integer.parseUnsignedInt(nodeView.getCommandPanel().getTextGripForceValue().getText());
					}

					Integer toSaveWorkpiecePositionTolerance = 0;
					// if it is not a variable, set the value from the GUI
					Variable nodeWorkpieceToleranceVariable = requestToGetChildNodeWorkpieceToleranceVariable();
					if (nodeWorkpieceToleranceVariable == null) {
						toSaveWorkpiecePositionTolerance = (int) (Double.parseDouble(
								nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().getText()) * 100);
					}

					// The byte is widened to int, so the JSON holds a number from -128 to 127.
					int toSaveDriveVelocity = workingDriveVelocity;
					workingUseWorkpiecePositionFlag = getUseWorkpiecePositionOption();

					nodeConfigurationData.put("WorkpiecePosition", toSaveWorkpiecePosition);
					nodeConfigurationData.put("WorkpiecePositionTolerance", toSaveWorkpiecePositionTolerance);
					nodeConfigurationData.put("CheckWorkpiecePosition", workingCheckWorkpiecePositionFlag);
					nodeConfigurationData.put("UseWorkpiecePosition", workingUseWorkpiecePositionFlag);

					nodeConfigurationData.put("DeviceId", toSaveDeviceId);
					nodeConfigurationData.put("ProductId", toSaveProductId);
					nodeConfigurationData.put("TargetPosition", toSaveTargetPosition);
					nodeConfigurationData.put("GripForce", toSaveGripForce);
					nodeConfigurationData.put("DriveVelocity", toSaveDriveVelocity);

					nodeConfiguration.put("GuidezOnRobotGripNodeConfig", nodeConfigurationData);
					// As in saveWorkpieceConfiguration, the sync below runs before the response is
					// checked.
					DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler
							.setGripNodeConfiguration(nodeConfiguration.toJSONString());

					// bring GUI and parameter nodes in line with the saved data
					syncParameterNodesToSavedData();

					if (dataModelHandlerResponse.getError()) {
						System.out.println("Error in dataModelHandler.setGripNodeConfiguration(): " + dataModelHandlerResponse.getErrorString());
					}
				} catch (Exception e) {
					System.out.println("Exception in saveNodeParameters(), Exception: " + e.toString());
				}

				// Set after the try block, so the node counts as configured even when parsing
				// threw or the data model reported an error.
				nodeConfigured = true;
			}
		});
	}

}
