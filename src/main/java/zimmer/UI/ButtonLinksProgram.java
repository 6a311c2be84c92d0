/*
 * Connects the program node's command panel controls to the node contribution, so each user choice
 * is written to the contribution as soon as it is made. setupActionListeners attaches one handler
 * per control, and removeActionListeners strips every action listener from the same controls plus
 * the mouse listeners of the timeout field. Gripper renaming and the timeout field open the
 * robot's on-screen keyboards through the URCap API instead of typing into Swing directly. The
 * isSetByProgram flag is shared between the rename callback and the gripper combo box handler, so
 * edits made in code are not taken for user selections.
 */
package zimmer.UI;

import com.ur.urcap.api.domain.URCapAPI;
import com.ur.urcap.api.domain.URCapAPIFacade;
import com.ur.urcap.api.domain.userinteraction.UserInteraction;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidationFactory;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputCallback;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardNumberInput;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardTextInput;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import zimmer.UI.ProgramComponents.CommandPanel;
import zimmer.UR.ZimmerProgramNodeContribution;
import zimmer.UR.ZimmerProgramNodeView;

public class ButtonLinksProgram {
	/**
	 * Holds the gripper, command and program settings that every handler writes to.
	 */
	private final ZimmerProgramNodeContribution zimmerProgramNodeContribution;
	/**
	 * Source of all controls through its command panel.
	 */
	private final ZimmerProgramNodeView zimmerProgramNodeView;
	@SuppressWarnings("unused")
	private CommandPanel commandPanel;
	private URCapAPI api;
	/**
	 * Cached from the API in the constructor and reused for every keyboard the handlers open.
	 */
	private final KeyboardInputFactory keyboardInputFactory;
	private UserInteraction userInteraction;
	/**
	 * Supplies the range validator that setMouseListener attaches to the numeric keypad.
	 */
	private InputValidationFactory inputValidationFactory;
	/**
	 * True only while the rename callback is changing the gripper combo box, so its action handler
	 * returns early instead of treating the change as a new selection.
	 */
	private boolean isSetByProgram;
	
	public ButtonLinksProgram(ZimmerProgramNodeView zimmerProgramNodeView, ZimmerProgramNodeContribution zimmerProgramNodeContribution) {
		this.zimmerProgramNodeContribution = zimmerProgramNodeContribution;
		this.zimmerProgramNodeView = zimmerProgramNodeView;
		// The API is fetched once here, and the keyboard and validation factories are taken from
		// it and kept for the object's lifetime.
		this.api = URCapAPIFacade.getURCapAPI();
		this.keyboardInputFactory = api.getUserInteraction().getKeyboardInputFactory();
		this.userInteraction = this.api.getUserInteraction();
		this.inputValidationFactory = userInteraction.getInputValidationFactory();
	}

	/**
	 * Call removeActionListeners first if the panel is set up again, since each call here adds a
	 * new handler and repeated calls would make every control fire twice.
	 */
	public void setupActionListeners() {
		setupSetGripperNumberActionListener();
		setupSetProgramNumberActionListener();
		setupSetProgramSettingsActionListener();
		setupCommandInfoActionListener();
	}
	
	/**
	 * Removes every listener on these controls, including ones not added by this class, and the
	 * timeout field's mouse listeners too.
	 */
	public void removeActionListeners() {
		// The listener array is taken before the loop, so removing listeners does not disturb the
		// iteration.
		ActionListener[] list = zimmerProgramNodeView.command.getGrippers().getActionListeners();
		for(int i = 0; i < list.length; i++) {
			zimmerProgramNodeView.command.getGrippers().removeActionListener(list[i]);
		}
		list = zimmerProgramNodeView.command.getButtonEditGripperName().getActionListeners();
		for(int i = 0; i < list.length; i++) {
			zimmerProgramNodeView.command.getButtonEditGripperName().removeActionListener(list[i]);
		}
		list = zimmerProgramNodeView.command.getCommands().getActionListeners();
		for(int i = 0; i < list.length; i++) {
			zimmerProgramNodeView.command.getCommands().removeActionListener(list[i]);
		}
		list = zimmerProgramNodeView.command.getBoxDisableCommandLoop().getActionListeners();
		for(int i = 0; i < list.length; i++) {
			zimmerProgramNodeView.command.getBoxDisableCommandLoop().removeActionListener(list[i]);
		}
		list = zimmerProgramNodeView.command.getBoxEnableCheckStateTimeout().getActionListeners();
		for(int i = 0; i < list.length; i++) {
			zimmerProgramNodeView.command.getBoxEnableCheckStateTimeout().removeActionListener(list[i]);
		}
		list = zimmerProgramNodeView.command.getCommandsAdditionalSettings().getActionListeners();
		for(int i = 0; i < list.length; i++) {
			zimmerProgramNodeView.command.getCommandsAdditionalSettings().removeActionListener(list[i]);
		}
		list = zimmerProgramNodeView.command.getBoxEnableMotorOn().getActionListeners();
		for(int i = 0; i < list.length; i++) {
			zimmerProgramNodeView.command.getBoxEnableMotorOn().removeActionListener(list[i]);
		}
		list = zimmerProgramNodeView.command.getBoxEnableBlockingProgram().getActionListeners();
		for(int i = 0; i < list.length; i++) {
			zimmerProgramNodeView.command.getBoxEnableBlockingProgram().removeActionListener(list[i]);
		}
		list = zimmerProgramNodeView.command.getButtonCommandInfo().getActionListeners();
		for(int i = 0; i < list.length; i++) {
			zimmerProgramNodeView.command.getButtonCommandInfo().removeActionListener(list[i]);
		}
		MouseListener[] mlList = zimmerProgramNodeView.command.getTimeOutDuration().getMouseListeners();
		for(int i = 0; i < mlList.length; i++) {
			zimmerProgramNodeView.command.getTimeOutDuration().removeMouseListener(mlList[i]);
		}
	}

	/**
	 * Builds a text keyboard prefilled with the given text; the caller must show it with a
	 * callback.
	 */
	public KeyboardTextInput getInputForTextField(String initialText) {
		KeyboardTextInput keyboardTextInput = keyboardInputFactory.createStringKeyboardInput();
		keyboardTextInput.setInitialValue(initialText);
		return keyboardTextInput;
	}

	/**
	 * Renames the currently selected gripper in place and stores the name for that index in the
	 * contribution.
	 */
	public KeyboardInputCallback<String> getCallbackForTextField() {
		return new KeyboardInputCallback<String>() {
			@Override
			public void onOk(String value) {
				// Set before the combo box is changed because insertItemAt, removeItem and
				// setSelectedIndex can all fire the combo's action handler.
				isSetByProgram = true;
				try {
					JComboBox grippersBox = zimmerProgramNodeView.command.getGrippers();
					int idx = grippersBox.getSelectedIndex();
					String selected = String.valueOf(zimmerProgramNodeView.command.getGrippers().getSelectedItem());
					// Example: items A and B with B selected at index 1, new name C; C is inserted
					// at 1 giving A, C, B, then B is removed giving A, C, and index 1 is selected
					// again.
					if(!value.equals(selected)) {
						grippersBox.insertItemAt(value, idx);
						grippersBox.removeItem(selected);
					}
					grippersBox.setSelectedIndex(idx);
					zimmerProgramNodeContribution.setGripperName(value, idx);
				} finally {
					isSetByProgram = false;
				}
			}
		};
	}
	
	/**
	 * Looks up the job type for the selected command; a negative result means no match, and then
	 * the info label is left unchanged.
	 */
	private void setupCommandInfoActionListener() {
		zimmerProgramNodeView.command.getButtonCommandInfo().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String selectedItem = String.valueOf(zimmerProgramNodeView.command.getCommands().getSelectedItem());
		    	int programNumber = zimmerProgramNodeContribution.getSelectedJobType(selectedItem);
		    	if(programNumber >= 0) {
		    		zimmerProgramNodeContribution.setCommandInfoLabelText(programNumber);
		    	}
			}
		});
	}
	
	private void setupSetGripperNumberActionListener() {
		// The keyboard is prefilled with the current gripper name and anchored to the edit button.
		zimmerProgramNodeView.command.getButtonEditGripperName().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String selected = String.valueOf(zimmerProgramNodeView.command.getGrippers().getSelectedItem());
				KeyboardTextInput keyboardInput = getInputForTextField(selected);
				keyboardInput.show(zimmerProgramNodeView.command.getButtonEditGripperName(), getCallbackForTextField());

			}
		});
		zimmerProgramNodeView.command.getGrippers().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// Skips changes made by the rename callback.
					if(isSetByProgram) { return; }
					// Stays -1 for any index other than 0 or 1, such as -1 when nothing is
					// selected, and that value is still passed to setGripperNumber.
					int portNumber = -1;
					int selectedIdx = zimmerProgramNodeView.command.getGrippers().getSelectedIndex();
					// Index 0 maps to port 0 and gripper 1's interface, and index 1 maps to port 1
					// and gripper 2's interface; the command lists are refilled to match the
					// chosen gripper.
					if(selectedIdx == 0) {
						portNumber = 0;
						zimmerProgramNodeContribution.syncCommandLisBoxToInterface(
								zimmerProgramNodeView.command.getCommands(),
								zimmerProgramNodeView.command.getCommandsAdditionalSettings(),
								zimmerProgramNodeContribution.getInstallation().getGripperInterfaceGripper1());
					} else if(selectedIdx == 1) {
						zimmerProgramNodeContribution.syncCommandLisBoxToInterface(
								zimmerProgramNodeView.command.getCommands(),
								zimmerProgramNodeView.command.getCommandsAdditionalSettings(),
								zimmerProgramNodeContribution.getInstallation().getGripperInterfaceGripper2());
						portNumber = 1;
					}
					zimmerProgramNodeContribution.setGripperNumber(portNumber);
				} catch(Exception exception){
					System.out.println("Ran setupSetGripperNumberActionListener action listener, error: " + exception.toString());
					exception.printStackTrace();
				}
			}
		});
	}
	
	private void setupSetProgramNumberActionListener() {
		zimmerProgramNodeView.command.getCommands().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// The selected command text is turned into a job number and name; a negative
					// number means no match and nothing is stored.
					String selectedItem = String.valueOf(zimmerProgramNodeView.command.getCommands().getSelectedItem());
			    	int programNumber = zimmerProgramNodeContribution.getSelectedJobType(selectedItem);
			    	String programName = zimmerProgramNodeContribution.getSelectedJobName(programNumber);
			    	if(programNumber >= 0) {
			    		zimmerProgramNodeContribution.setProgramNumberName(programNumber, programName);
			    	}
				} catch(Exception exception){
					System.out.println("Ran setupSetProgramNumberActionListener action listener, error: " + exception.toString());
					exception.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Each checkbox passes the same number as value and mask to setProgramSetting, one per box: 1,
	 * 2, 8 and 16; the boolean carries the checkbox state.
	 */
	private void setupSetProgramSettingsActionListener() {
		zimmerProgramNodeView.command.getBoxDisableCommandLoop().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					boolean selected = ((JCheckBox)e.getSource()).isSelected();
					if(selected) {
						zimmerProgramNodeContribution.setProgramSetting(1, 1, true);
					} else { 
						zimmerProgramNodeContribution.setProgramSetting(1, 1, false);
					}
					// Refreshes the dependent settings view after each change.
					zimmerProgramNodeContribution.manageProgramAdditionalSettingsView();
				} catch(Exception exception){
					System.out.println("Ran getBoxDisableCommandLoop action listener, error: " + exception.toString());
					exception.printStackTrace();
				}
			}
		});
		zimmerProgramNodeView.command.getBoxEnableCheckStateTimeout().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					boolean selected = ((JCheckBox)e.getSource()).isSelected();
					if(selected) {
						zimmerProgramNodeContribution.setProgramSetting(2, 2, true);
					} else { 
						zimmerProgramNodeContribution.setProgramSetting(2, 2, false);
					}	
					zimmerProgramNodeContribution.manageProgramAdditionalSettingsView();
				} catch(Exception exception){
					System.out.println("Ran getBoxEnableCommandTimeout action listener, error: " + exception.toString());
					exception.printStackTrace();
				}
			}
		});
		zimmerProgramNodeView.command.getCommandsAdditionalSettings().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// The workpiece number is shifted into the 0xF00 field; for example "3"
					// becomes 3 << 8 = 768 = 0x300.
					String selectedItem = String.valueOf(zimmerProgramNodeView.command.getCommandsAdditionalSettings().getSelectedItem());
			    	int workpieceNumber = Integer.parseInt(selectedItem);
			    	workpieceNumber <<= 8;
					// Zero or negative results are skipped, and text that is not a number throws
					// NumberFormatException, which is caught below.
					if(workpieceNumber > 0 ) {
						zimmerProgramNodeContribution.setProgramSetting(workpieceNumber, 0xF00, true);
						zimmerProgramNodeContribution.manageProgramAdditionalSettingsView();
					}	
				} catch(Exception exception){
					System.out.println("Ran setupSetProgramNumberActionListener action listener, error: " + exception.toString());
					exception.printStackTrace();
				}
			}
		});
		zimmerProgramNodeView.command.getBoxEnableMotorOn().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					boolean selected = ((JCheckBox)e.getSource()).isSelected();
					if(selected) {
						zimmerProgramNodeContribution.setProgramSetting(8, 8, true);
					} else { 
						zimmerProgramNodeContribution.setProgramSetting(8, 8, false);
					}
					zimmerProgramNodeContribution.manageProgramAdditionalSettingsView();
				} catch(Exception exception){
					System.out.println("Ran getBoxEnableMotorOn action listener, error: " + exception.toString());
					exception.printStackTrace();
				}
			}
		});
		zimmerProgramNodeView.command.getBoxEnableBlockingProgram().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					boolean selected = ((JCheckBox)e.getSource()).isSelected();
					if(selected) {
						zimmerProgramNodeContribution.setProgramSetting(16, 16, true);
					} else { 
						zimmerProgramNodeContribution.setProgramSetting(16, 16, false);
					}	
					zimmerProgramNodeContribution.manageProgramAdditionalSettingsView();
				} catch(Exception exception){
					System.out.println("Ran getBoxEnableBlockingProgram action listener, error: " + exception.toString());
					exception.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Binds a numeric keypad to the given field with a min to max range, and stores each accepted
	 * value as the program timeout.
	 */
	public void setMouseListener(JTextField text_field, double model_field_default, double min_value, double max_value) {
		// remove all current mouse listeners
		MouseListener[] mlList = text_field.getMouseListeners();
		// Old mouse listeners are removed first so repeated calls do not open several keypads per
		// click.
		for(int i = 0; i < mlList.length; i++) {
			text_field.removeMouseListener(mlList[i]);
		}		
		//set mouse listener to the given field
		text_field.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				JTextField inner_text_field = text_field;
				final double inner_max = max_value;
				final double inner_min = min_value;
				final double inner_default = model_field_default;
				// if field is enabled we create the keyboard
				if(inner_text_field.isEnabled()) {
					// create keyboard and add validator for min-max range
					final KeyboardNumberInput<Double> keyboard = keyboardInputFactory.createPositiveDoubleKeypadInput();
					InputValidator<Double> validator = inputValidationFactory.createDoubleRangeValidator(inner_min, inner_max);
					keyboard.setErrorValidator(validator);
					// The field text must parse as a double here, because it becomes the keypad's
					// start value.
					keyboard.setInitialValue(Double.parseDouble(inner_text_field.getText()));
					// update the field and the timeout setting from the user input
					keyboard.show(inner_text_field, new KeyboardInputCallback<Double>() {
						@Override
						public void onOk(Double value) {
							// correct the value to min max range if it is outside of it
							if (value > inner_max) {
								inner_text_field.setText(Double.toString(inner_max));
							} else if (value < inner_min) {
								inner_text_field.setText(Double.toString(inner_min));
							} else {
								inner_text_field.setText(Double.toString(value));
							}
							try {
								// The value is read back from the field, so the stored timeout
								// always equals the text shown.
								zimmerProgramNodeContribution.setProgramTimeoutSettings(Double.parseDouble(inner_text_field.getText()));
							} catch (Exception e) {
								System.out.println("Parse Double Value Exception: " + e.toString());
							}
						}
					});
				}
			}
		});
	}
}
