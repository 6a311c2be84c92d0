/*
 * Backs one program node that assigns a single named gripper parameter. The parameter's name,
 * header, value text, keypad range, integer flag, colour and optional robot variable are kept in
 * the node's DataModel. openView copies the stored values into the view and fills the variable
 * combo box with the program's variables after a leading "Using numbers" entry. It then attaches a
 * combo item listener and a numeric-keypad mouse listener to the value field, which closeView
 * strips again, so each open should be paired with a close. Every model write goes through the
 * undo/redo manager, and generateScript reads the same keys to write one or two script assignments
 * chosen by the stored parameter name.
 */
package zimmer.UI.ProgramComponents;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.domain.URCapAPI;
import com.ur.urcap.api.domain.URCapAPIFacade;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;
import com.ur.urcap.api.domain.undoredo.UndoableChanges;
import com.ur.urcap.api.domain.userinteraction.UserInteraction;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidationFactory;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputCallback;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardNumberInput;
import com.ur.urcap.api.domain.variable.Variable;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JTextField;

/**
 * The MyCustomAPI overrides below are the getters and setters for the stored keys, plus
 * changeNodeName.
 */
public class ChildProgramNodeContribution implements ProgramNodeContribution, MyCustomAPI {

	private final ProgramAPIProvider apiProvider;
	private final ChildProgramNodeView view;
	private final DataModel model;
	private final UndoRedoManager undoRedoManager;
	/**
	 * Rebuilt from the model on every getTitle call, so text set through changeNodeName lasts only
	 * until the next getTitle.
	 */
	private String node_Title; //contains big text at top of node

	/**
	 * Colour is stored as the enum's string form and compared as text in getColor.
	 */
	private static final String COLOR_KEY = "colorKey";
	private static final String DEFAULT_COLOR = MyColor.RED.toString();

	/**
	 * Each node keeps its values under these keys in its own DataModel; a key with no stored value
	 * makes the getters return their defaults.
	 */
	private static final String PARAMETER_NAME_KEY = "parameterNameKey";
	private static final String PARAMETER_VALUE_KEY = "parameterValueKey";
	private static final String PARAMETER_VALUE_MAX_KEY = "parameterValueMaxKey";
	private static final String PARAMETER_VALUE_MIN_KEY = "parameterValueMinKey";
	/**
	 * When true the value field gets the integer keypad with the raw min and max; when false it
	 * gets the decimal keypad with both scaled by 0.01.
	 */
	private static final String PARAMETER_VALUE_AS_INTEGER_KEY = "parameterValueAsIntegerKey";
	/**
	 * Holds the Variable object itself; when the key is absent the typed number is used instead.
	 */
	private static final String PARAMETER_USED_ROBOT_VARIABLE_NAME_KEY = "parameterUsedRobotVariableNameKey";
	private static final String PARAMETER_HEADER_KEY = "parameterHeaderKey";
	
	private final KeyboardInputFactory keyboardInputFactory;
	private final UserInteraction userInteraction;
	private final InputValidationFactory inputValidationFactory;
	private final URCapAPI api;
	
	/**
	 * Nothing is read from the model here, so the view is filled only when openView runs.
	 */
	public ChildProgramNodeContribution(ProgramAPIProvider apiProvider, ChildProgramNodeView view, DataModel model) {
		this.apiProvider = apiProvider;
		this.view = view;
		this.model = model;
		this.undoRedoManager = this.apiProvider.getProgramAPI().getUndoRedoManager();
		// The keyboard and validation factories come from the static URCap API facade, while
		// undo/redo comes from the provider's program API.
		this.api = com.ur.urcap.api.domain.URCapAPIFacade.getURCapAPI();
		//onto the online keyboard
		this.keyboardInputFactory = api.getUserInteraction().getKeyboardInputFactory();
		this.userInteraction = api.getUserInteraction();
		this.inputValidationFactory = userInteraction.getInputValidationFactory();
	}

	
	//THE OPEN VIEW
	public void openView() {
		
		//Update whatever is in the model and load into GUI
		view.updateParameterValueText(getParameterValueText());
		view.updateParameterNameText(getParameterNameText());
		view.updateParameterHeaderText(getParameterHeaderText());
		
		// The variable list is copied so a plain string can be put in front; that string is the
		// only non-Variable item, which the item listener relies on to tell the two modes apart.
		List<Object> list = new ArrayList<Object>(apiProvider.getProgramAPI().getVariableModel().getAll());
		list.add(0, "Using numbers");
		view.getParameterUseGlobalVariableName().setModel(new DefaultComboBoxModel(list.toArray()));
		
		Variable parameterUsedRobotVariable;
		parameterUsedRobotVariable = getParameterUsedRobotVariable();
		// With a stored variable it is selected and the value field is disabled; otherwise the new
		// combo model keeps its first entry, "Using numbers", selected and the field stays
		// editable.
		if (parameterUsedRobotVariable != null) {
			view.getParameterUseGlobalVariableName().setSelectedItem(parameterUsedRobotVariable);
			view.getParameterValueText().setEnabled(false);
		} else {
			view.getParameterValueText().setEnabled(true);
		}
		
		// Listeners are attached only after the box is filled and the stored selection restored,
		// so those steps trigger no model writes.
		setupActionListeners();
	}
	
	//THE CLOSE VIEW
	public void closeView() {
		// openView adds the item listener without removing earlier ones, so skipping this would
		// leave duplicate listeners firing after the next open.
		removeActionListeners();
	}
	
	//SETS TOP TEXT
	public String getTitle() {
		// Example: name "GripForce" with value text "40" gives "GripForce:= 40"; with a variable
		// selected, the variable's toString replaces the number.
		Variable parameterUsedRobotVariable = getParameterUsedRobotVariable();
		if (parameterUsedRobotVariable != null) {
			node_Title = getParameterNameText() + ":= " + parameterUsedRobotVariable.toString();
		} else {
			node_Title = getParameterNameText() + ":= " + getParameterValueText();
		}
		return node_Title;
	}
	
	@Override
	public void changeNodeName(String in) {
		node_Title = in;
	}
	
	/**
	 * Reports the node as complete whatever is stored.
	 */
	public boolean isDefined() {
		return true;
	}
	
	/**
	 * Each parameter name is tested separately; a name matching none of the five, such as the
	 * "DEFAULT" fallback, writes no lines.
	 */
	public void generateScript(ScriptWriter writer) {
		String parameterName = getParameterNameText();;
		Variable parameterUsedRobotVariable = getParameterUsedRobotVariable();
        
        // With a variable, the multiplication by 100 is written into the script and happens at run
        // time; with a typed number it is done here.
        if (parameterName.equals("TargetPosition")) {
        	if (parameterUsedRobotVariable != null) {
        		writer.appendLine("    Z_nTargetPosition = " + parameterUsedRobotVariable.toString() + " * 100");
        	} else {
        		// A typed value is sent in hundredths, rounded to the nearest whole number.
        		// For example, "5.5" becomes 550. This matches the 0.01 scaling of the keypad
        		// range.
        		writer.appendLine("    Z_nTargetPosition = " + (int)Math.round(Double.parseDouble(getParameterValueText()) * 100));
        	}   
        }
        // Force is written without the hundredths scaling: typed "40.6" becomes 41.
        if (parameterName.equals("GripForce")) {
        	if (parameterUsedRobotVariable != null) {
        		writer.appendLine("    Z_nTargetForce = " + parameterUsedRobotVariable.toString());
        	} else {
        		// The stored text is read as a number and rounded to a whole number here.
        		writer.appendLine("    Z_nTargetForce = " + (int)Math.round(Double.parseDouble(getParameterValueText())));
        	} 
        }
        // Velocity follows the same unscaled pattern as GripForce.
        if (parameterName.equals("ReleaseSpeed")) {
        	if (parameterUsedRobotVariable != null) {
        		writer.appendLine("    Z_nTargetVelocity = " + parameterUsedRobotVariable.toString());
        	} else {
        		writer.appendLine("    Z_nTargetVelocity = " + (int)Math.round(Double.parseDouble(getParameterValueText())));
        	} 
        }
        // Besides the position, a second line sets Z_n1 to 2 for a variable and 3 for a typed
        // number.
        if (parameterName.equals("WorkpiecePosition")) {
        	if (parameterUsedRobotVariable != null) {
        		writer.appendLine("    Z_nWorkpiecePosition = " + parameterUsedRobotVariable.toString() + " * 100");
        		writer.appendLine("    Z_n1 = 2 ");
        	} else {
        		writer.appendLine("    Z_nWorkpiecePosition = " + (int)Math.round(Double.parseDouble(getParameterValueText()) * 100));
        		writer.appendLine("    Z_n1 = 3 ");
        	}   
        }
        // Uses the same hundredths scaling as positions, so typed "0.25" gives 25; Z_n1 is set to
        // 0 for a variable and 1 for a typed number.
        if (parameterName.equals("Tolerance")) {
        	if (parameterUsedRobotVariable != null) {
        		writer.appendLine("    Z_nPositionTolerance = " + parameterUsedRobotVariable.toString() + " * 100");
        		writer.appendLine("    Z_n1 = 0 ");
        	} else {
        		writer.appendLine("    Z_nPositionTolerance = " + (int)Math.round(Double.parseDouble(getParameterValueText()) * 100));
        		writer.appendLine("    Z_n1 = 1 ");
        	} 
        }
    }

	//GETTERS
	//This is how the GUI gets parameters from the model
	@Override
	public MyColor getColor() {
		// With nothing stored this yields RED; any stored text other than the RED or GREEN string
		// maps to BLUE.
		String colorInModel = model.get(COLOR_KEY, DEFAULT_COLOR);
		if (colorInModel.equals(MyColor.RED.toString()))
			return MyColor.RED;
		else if (colorInModel.equals(MyColor.GREEN.toString()))
			return MyColor.GREEN;
		else
			return MyColor.BLUE;
	}
	@Override
	public String getParameterValueText() {
		// A new node shows and generates with "12.34" until a value is entered; as TargetPosition
		// that would write 1234.
		String parameterText = model.get(PARAMETER_VALUE_KEY, "12.34");
		return parameterText;
	}
	@Override
	public String getParameterNameText() {
		// The "DEFAULT" fallback matches none of the names generateScript checks.
		String parameterText = model.get(PARAMETER_NAME_KEY, "DEFAULT");
		return parameterText;
	}
	@Override
	public int getParameterValueMax() {
		// Max and min are stored as whole numbers; in decimal mode the default 2000 reaches the
		// keypad as 20.00.
		int value = model.get(PARAMETER_VALUE_MAX_KEY, 2000);
		return value;
	}
	@Override
	public void setParameterValueMax(final int value) {
		// Recording through the undo/redo manager makes the write one undoable step; each setter
		// below follows the same pattern.
		undoRedoManager.recordChanges(new UndoableChanges() {
			public void executeChanges() {
				model.set(PARAMETER_VALUE_MAX_KEY, value);
			}
		});
	}
	@Override
	public int getParameterValueMin() {
		int value = model.get(PARAMETER_VALUE_MIN_KEY, 0);
		return value;
	}
	@Override
	public void setParameterValueMin(final int value) {
		undoRedoManager.recordChanges(new UndoableChanges() {
			public void executeChanges() {
				model.set(PARAMETER_VALUE_MIN_KEY, value);
			}
		});
	}
	@Override
	public boolean getParameterValueAsIntegerType() {
		// With nothing stored the node uses decimal mode.
		boolean intType = model.get(PARAMETER_VALUE_AS_INTEGER_KEY, false);
		return intType;
	}
	@Override
	public void setParameterValueAsIntegerType(final boolean intType) {
		undoRedoManager.recordChanges(new UndoableChanges() {
			public void executeChanges() {
				model.set(PARAMETER_VALUE_AS_INTEGER_KEY, intType);
			}
		});
	}
	
	//SETTERS
	@Override
	//for setting recorded changes. This is for the UNDO button
	public void setColor(final MyColor color) {
		undoRedoManager.recordChanges(new UndoableChanges() {
			public void executeChanges() {
				model.set(COLOR_KEY, color.toString());
			}
		});
	}
	
	@Override
	//for setting recorded changes. This is for the UNDO button
	public void setParameterNameText(final String text) {
		undoRedoManager.recordChanges(new UndoableChanges() {
			public void executeChanges() {
				// The stored name selects which lines generateScript writes, so it must match one
				// of its five names exactly, including case.
				model.set(PARAMETER_NAME_KEY, text);
			}
		});
	}

	@Override
	//for setting recorded changes. This is for the UNDO button
	public void setParameterValueText(final String text) {
		undoRedoManager.recordChanges(new UndoableChanges() {
			public void executeChanges() {
				// The text is stored as shown in the field and parsed only when the script is
				// generated.
				model.set(PARAMETER_VALUE_KEY, text);
			}
		});
	}
	
	@Override
	public String getParameterHeaderText() {
		// Header text is only pushed into the view by openView; generateScript does not use it.
		String parameterText = model.get(PARAMETER_HEADER_KEY, "DEFAULT");
		return parameterText;
	}
	
	@Override
	//for setting recorded changes. This is for the UNDO button
	public void setParameterHeaderText(final String text) {
		undoRedoManager.recordChanges(new UndoableChanges() {
			public void executeChanges() {
				model.set(PARAMETER_HEADER_KEY, text);
			}
		});
	}
	
	/////Set Number Options//////////////////////////////////
	public void setMouseListenerForDoubleInput(final JTextField text_field, final double min_value, final double max_value) {
		
		//First need to clear a previous mouse listener, this is because we change the listener if the 
		//integer changes between int or double value
		MouseListener[] mlList = text_field.getMouseListeners();
		// Removes every mouse listener on the field, not only ones added here, before adding the
		// new one.
		for (int i=0; i<mlList.length; i++) {
			text_field.removeMouseListener(mlList[i]); 
		}
		
		text_field.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				final JTextField inner_text_field = text_field;
				final double inner_max = max_value;
				final double inner_min = min_value;
				// The keypad opens only while the field is enabled, which openView and the combo
				// listener switch off while a robot variable is selected.
				if (inner_text_field.isEnabled()) {
					// The positive-only keypad's validator rejects values outside the given min
					// and max, for example 0.00 to 20.00 with the default range.
					KeyboardNumberInput<Double> keyboard = keyboardInputFactory.createPositiveDoubleKeypadInput();
					InputValidator<Double> validator = inputValidationFactory.createDoubleRangeValidator(inner_min, inner_max);
					keyboard.setErrorValidator(validator);
					keyboard.setInitialValue(Double.parseDouble(inner_text_field.getText()));
					keyboard.show(inner_text_field, new KeyboardInputCallback<Double>() {
						@Override
						public void onOk(Double value) {
							//replace a comma decimal separator if exists for consistency and set parameter value
							inner_text_field.setText(replaceCommaDecimalSeparator(value));
							// The field now holds the value with two decimals, zero padded to five
							// characters: 5.5 becomes "05.50", which is stored and later parsed by
							// generateScript as 5.5.
							try {
								setParameterValueText(inner_text_field.getText()); 
								// Builds the same text getTitle would build for a typed number.
								changeNodeName(getParameterNameText() + ":= " + getParameterValueText());
							} catch (Exception e) {
								System.out.println("Parse Double Value Exception: " + e);
							}
						}
					});
				}
			}
		});
	}
	
	/**
	 * Integer counterpart of setMouseListenerForDoubleInput; min and max are used as given, and
	 * setupActionListeners passes them unscaled.
	 */
	public void setMouseListenerForIntegerInput(final JTextField text_field, final int min_value, final int max_value) {
		
		//First need to clear a previous mouse listener, this is because we change the listener if the 
		//integer changes between int or double value
		MouseListener[] mlList = text_field.getMouseListeners();
		for (int i=0; i<mlList.length; i++) {
			text_field.removeMouseListener(mlList[i]);
		}
		
		text_field.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				final JTextField inner_text_field = text_field;
				final int inner_max = max_value;
				final int inner_min = min_value;
				if (inner_text_field.isEnabled()) {
					KeyboardNumberInput<Integer> keyboard = keyboardInputFactory.createPositiveIntegerKeypadInput();
					InputValidator<Integer> validator = inputValidationFactory.createIntegerRangeValidator(inner_min, inner_max);
					keyboard.setErrorValidator(validator);
					// In integer mode the field text is read as a number and rounded, so text such
					// as "12.34" opens the keypad at 12.
					keyboard.setInitialValue((int)Math.round(Double.parseDouble(inner_text_field.getText())));
					keyboard.show(inner_text_field, new KeyboardInputCallback<Integer>() {
						@Override
						public void onOk(Integer value) {
							//set parameter value
							inner_text_field.setText(Integer.toString(value));
							// Integer.toString gives plain digits, so 40 is stored as "40" with no
							// padding.
							try {
								setParameterValueText(inner_text_field.getText()); 
								changeNodeName(getParameterNameText() + ":= " + getParameterValueText());
							} catch (Exception e) {
								System.out.println("Parse Integer Value Exception: " + e);
							}
						}
					});
				}
			}
		});
	}
	
	////////ACTION LISTENERS/////////////
	private void setupActionListeners() {
		// Only SELECTED events are handled, since changing the selection also fires a DESELECTED
		// event for the old item.
		view.getParameterUseGlobalVariableName().addItemListener(new ItemListener() {
			
			@Override
			public void itemStateChanged(ItemEvent itemEvent) {
				
				if (itemEvent.getStateChange() == ItemEvent.SELECTED) {					
					try {	
						// Any Variable entry switches to variable mode; the leading string entry
						// clears the stored variable and re-enables typing.
						if (itemEvent.getItem() instanceof Variable) {
							//I have a Robot Variable specified
							setParameterUsedRobotVariable((Variable)itemEvent.getItem());
							view.getParameterValueText().setEnabled(false);
							// changeNodeName only sets the cached title field; getTitle replaces
							// it with the variable's text on its next call.
							changeNodeName(getParameterNameText() + ":= " + getParameterValueText().toString());
						} else {	
							removeParameterUsedRobotVariable();
							view.getParameterValueText().setEnabled(true);
							changeNodeName(getParameterNameText() + ":= " + getParameterValueText());
						}
					} catch(Exception e1) {
						System.out.println("Ran ChildProgramNode.parameterUseGlobalVariableName action listener, error: " + e1.toString());
						e1.printStackTrace();						
					}
				}
			}
		});
		
		// Range and integer mode are read once here, so changes to them take effect at the next
		// openView.
		int maxValue = getParameterValueMax();
		int minValue = getParameterValueMin();
		boolean handleAsIntegerType = getParameterValueAsIntegerType();
		if (handleAsIntegerType) {
			setMouseListenerForIntegerInput(view.getParameterValueText(), minValue, maxValue);
		} else {
			// Example: stored min 0 and max 2000 give a decimal keypad range of 0.00 to 20.00.
			setMouseListenerForDoubleInput(view.getParameterValueText(), minValue*0.01, maxValue*0.01); 
		}
	}
	private void removeActionListeners() {
		ItemListener [] listItemListener;
		
		// Removes every listener of these two kinds, not only those added by setupActionListeners.
		listItemListener = view.getParameterUseGlobalVariableName().getItemListeners();
		for (int i=0; i<listItemListener.length; i++) {
			view.getParameterUseGlobalVariableName().removeItemListener(listItemListener[i]);
		}
		
		MouseListener[] mlList = view.getParameterValueText().getMouseListeners();
		for (int i=0; i<mlList.length; i++) {
			view.getParameterValueText().removeMouseListener(mlList[i]);
		}
	}
	private void parameterUseGlobalVariableNameDoAction(String selected) {
		if (selected.equals("Using numbers")) {
			view.getParameterValueText().setEnabled(true);
		} else {
			view.getParameterValueText().setEnabled(false);			
		}
	}
	//ROBOT VARIABLE SETTERS AND GETTERS
	//SETTERS
	@Override
	public void setParameterUsedRobotVariable(final Variable usedRobotVariable) {
		// The Variable object itself is stored under the key, not just its name.
		undoRedoManager.recordChanges(new UndoableChanges() {
			public void executeChanges() {
				model.set(PARAMETER_USED_ROBOT_VARIABLE_NAME_KEY, usedRobotVariable);
			}
		});
		// Logs the chosen variable's text to standard output.
		System.out.println("ChildNode: setParameterUsedRobotVariableName = " + usedRobotVariable.toString());
	}
	
	@Override
	public Variable getParameterUsedRobotVariable() {
		// Returns null when no variable is stored, which every caller treats as typed-number mode.
		Variable usedRobotVariable = model.get(PARAMETER_USED_ROBOT_VARIABLE_NAME_KEY, (Variable)null);
		return usedRobotVariable;
	}
	
	@Override
	public void removeParameterUsedRobotVariable() {
		// Removing the key makes getParameterUsedRobotVariable return its null default again.
		undoRedoManager.recordChanges(new UndoableChanges() {
			public void executeChanges() {
					model.remove(PARAMETER_USED_ROBOT_VARIABLE_NAME_KEY);
				}
		});
	}
	
	///auxiliary functions
	private String replaceCommaDecimalSeparator(double value) {
		//format with the default locale's decimal separator
		String valueText = String.format("%05.2f", value);
		//replace ',' by '.' if needed
		return valueText.replaceAll(",", ".");
	}
}
