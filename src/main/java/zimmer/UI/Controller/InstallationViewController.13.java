package zimmer.UI.Controller;
import com.ur.urcap.api.domain.io.DigitalIO;
import com.ur.urcap.api.domain.io.IOModel;
import java.awt.Component;
import java.awt.Cursor;
import java.util.ArrayList;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import org.json.simple.JSONObject;
import zimmer.UR.ZimmerInstallationNodeView;

/**
 * Coordinates the gripper IO state with the manual control and toolbar views. The flags below are
 * static, so every instance shares them.
 */
public class InstallationViewController {
	
	private final ZimmerInstallationNodeView view;
	/**
	 * Manual commands are sent only while this is true and robotNotRunning is also true.
	 */
	private static boolean isManualControlEnabled = false;
	private static boolean isToolbarControlShowed = false;
	private static boolean robotNotRunning = false;
	private XmlRpcDaemonData xmlRpcDaemonData;
	private IOModel ioModel;

	
	/**
	 * Cleared and refilled from the IO model on every call to setIoRuntimeStates.
	 */
	ArrayList<DigitalIO> dIOs = new ArrayList<DigitalIO>();
	
	
	/**
	 * Drives the digital outputs selected by dioOutputsMask to the levels in dioOutputsLevel.
	 * Returns true only when every masked bit was set or was already at its target level.
	 */
	private boolean setIoRuntimeStates(int dioOutputsMask, int dioOutputsLevel) {
		
		int dioOutputAddress = 0;
		int dioOutputsState = 0;
		boolean ioSetDone = false;
		dIOs.clear();
		dIOs.addAll(ioModel.getIOs(DigitalIO.class));
		
		// unexpected IO count: nothing is set, so only an empty mask counts as done
		if (!(36 == dIOs.size())) return dioOutputsMask == dioOutputsState;
		
		// Only list positions 8-15, 18-19 and 28-35 map to an output address. Every other position
		// gets address 0, so no mask can select it.
		for (int elementIndex = 0; elementIndex < 36; elementIndex++) {
		
			// Reset for each output, so an earlier success is not counted for this one.
			ioSetDone = false;
			DigitalIO dio = dIOs.get(elementIndex);
			
			switch (elementIndex) {
				case 8:
					dioOutputAddress = zimmer.Constants.Numbers.InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_0.getIoAddress();
					break;
					
				case 9:
					dioOutputAddress = zimmer.Constants.Numbers.InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_1.getIoAddress();;
					break;
					
				case 10:
					dioOutputAddress = zimmer.Constants.Numbers.InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_2.getIoAddress();;
					break;
					
				case 11:
					dioOutputAddress = zimmer.Constants.Numbers.InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_3.getIoAddress();;
					break;
					
				case 12:
					dioOutputAddress = zimmer.Constants.Numbers.InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_4.getIoAddress();;
					break;
					
				case 13:
					dioOutputAddress = zimmer.Constants.Numbers.InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_5.getIoAddress();;
					break;
					
				case 14:
					dioOutputAddress = zimmer.Constants.Numbers.InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_6.getIoAddress();;
					break;
					
				case 15:
					dioOutputAddress = zimmer.Constants.Numbers.InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_7.getIoAddress();;
					break;
					
				case 18:
					dioOutputAddress = zimmer.Constants.Numbers.InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_TOOL_0.getIoAddress();;
					break;
					
				case 19:
					dioOutputAddress = zimmer.Constants.Numbers.InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_TOOL_1.getIoAddress();;
					break;
					
				case 28:
					dioOutputAddress = zimmer.Constants.Numbers.InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_8.getIoAddress();;
					break;
					
				case 29:
					dioOutputAddress = zimmer.Constants.Numbers.InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_9.getIoAddress();;
					break;
					
				case 30:
					dioOutputAddress = zimmer.Constants.Numbers.InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_10.getIoAddress();;
					break;
					
				case 31:
					dioOutputAddress = zimmer.Constants.Numbers.InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_11.getIoAddress();;
					break;
					
				case 32:
					dioOutputAddress = zimmer.Constants.Numbers.InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_12.getIoAddress();;
					break;
					
				case 33:
					dioOutputAddress = zimmer.Constants.Numbers.InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_13.getIoAddress();;
					break;
					
				case 34:
					dioOutputAddress = zimmer.Constants.Numbers.InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_14.getIoAddress();;
					break;
					
				case 35:
					dioOutputAddress = zimmer.Constants.Numbers.InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_15.getIoAddress();;
					break;
					
				default:
					dioOutputAddress = 0;
					break;
				
			}
			
			// A mask bit that matches none of the mapped positions never reaches dioOutputsState,
			// so the call then returns false.
			if ((dioOutputsMask & dioOutputAddress) > 0) {
				// dO selected for shadow update
				
				boolean dioValueToSet = false;
				boolean dioCurrentValue = dio.getValue();
				
				if ((dioOutputsLevel & dioOutputAddress) > 0) {
					// set dO to HIGH
					dioValueToSet = true;
				}
				
				// update dO
				if (dioCurrentValue != dioValueToSet) {
					// The bit counts as done only if setValue reports success.
					ioSetDone = dio.setValue(dioValueToSet);
				} else {
					// An output already at its target level counts as done without being written.
					ioSetDone = true;
				}
				// add dO to shadow update transaction
				if (ioSetDone) dioOutputsState |= dioOutputAddress;
			}
		}
		
		// Example: if the mask selects two outputs and only one setValue succeeds, the state holds
		// one bit, differs from the mask and gives false.
		boolean retDoneFlag = false;
		if (dioOutputsMask == dioOutputsState) retDoneFlag = true;
		return retDoneFlag;
	}
	
	
	/**
	 * Returns the updated first-run flag, which the caller must pass back in. Nothing happens
	 * unless the manual control view is shown.
	 */
	private boolean runZimmerXmlRpcDaemonInterface(GripperInterface gripperInterface, boolean isManualControlShowed, boolean firstRunFlag) {
		
		boolean returnFirstRunFlag = firstRunFlag;
		boolean checkCOmmandExecutedFlag = false;
		boolean checkShadowArrays = false;
		
		boolean manualEnabled = false;
		
		if (isManualControlShowed) {
			checkShadowArrays = getIoRuntimeStates();
			if ((returnFirstRunFlag) && (isManualControlShowed)) {
				// On the first pass, both the output array and the shadow array are seeded from
				// the state just read. The views then start from the real levels, and no
				// difference is sent as a command.
				xmlRpcDaemonData.setProgramRuntimeState(1);
				returnFirstRunFlag = false;
				gripperInterface.setDioValuesInOutputArray(xmlRpcDaemonData.getDioOutputsState());
				gripperInterface.setDioValuesInOutputShadowArray(xmlRpcDaemonData.getDioOutputsState());
			}
			
			if ((isManualControlEnabled && robotNotRunning)) manualEnabled = true;
			
			// evaluate button states
			checkCOmmandExecutedFlag = checkCommandExecuted(gripperInterface, xmlRpcDaemonData.getDioOutputsState(), manualEnabled);
			
			// The outputs are read after checkCommandExecuted runs, so the buttons reflect its
			// result.
			DIO[] outputs = gripperInterface.getOutputs();

			// on ManualControlView
			updateCommandButtonsOnManualControlView(xmlRpcDaemonData.getDioOutputsState(), outputs, checkCOmmandExecutedFlag);
			DIO[] inputs = gripperInterface.getInputs();
			updateIndicatorsOnManualControlView(xmlRpcDaemonData.getDioInputsState(), inputs);
			
			// on ToolbarView
			if (isToolbarControlShowed) {
				
				// While the toolbar is shown, the manual control view's command buttons stay
				// disabled.
				enableCommandButtonsOnManualControlView(false);
				updateCommandButtonsOnToolbarView(xmlRpcDaemonData.getDioOutputsState(), outputs, checkCOmmandExecutedFlag);
				
				syncIndicatorsOnToolbarViewToStatusWord(xmlRpcDaemonData.getDioInputsState(), inputs);
			} else {
				
				enableCommandButtonsOnManualControlView(true);
			}
			
			// This is the same condition as manualEnabled, so outputs are sent only when manual
			// control is enabled and the robot is not running.
			if ((isManualControlEnabled && robotNotRunning)) {
				sendOutputStatesToIoInterface(gripperInterface);
			}

			if (manualEnabled) {

				try {
					JPanel myPanel = view.scmManualControlGripper.getContentViewPane();

					if (myPanel != null) {

						Component root = SwingUtilities.getRoot(myPanel);

						// The wait cursor stays until the pending command reports as executed.
						if (!checkCOmmandExecutedFlag) {
							root.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						} else {
							root.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
						}
					}

				} catch (Exception e1) {
				}

			}
			

		}

		return returnFirstRunFlag;
	}
	
	
	/**
	 * Always returns true. Passing true as the executed flag draws the buttons in their idle
	 * state.
	 */
	private boolean setGripperInterfaceAndManualControlViewToCurrentState(GripperInterface gripperInterface) {
		boolean retBool = true;
		getIoRuntimeStates();
		xmlRpcDaemonData.setProgramRuntimeState(1);

		// put read runtime state into output array
		// also apply it as the initial shadow array
		gripperInterface.setDioValuesInOutputArray(xmlRpcDaemonData.getDioOutputsState());
		gripperInterface.setDioValuesInOutputShadowArray(xmlRpcDaemonData.getDioOutputsState());

		DIO[] outputs = gripperInterface.getOutputs();

		// on ManualControlView
		updateCommandButtonsOnManualControlView(xmlRpcDaemonData.getDioOutputsState(), outputs, true);

		// on ToolbarView
		updateCommandButtonsOnToolbarView(xmlRpcDaemonData.getDioOutputsState(), outputs, true);

		return retBool;
	}

	
	/**
	 * On the first call this only syncs to the current state and returns false. Buttons and
	 * indicators are refreshed only on later calls. Unlike the first variant, it does not depend
	 * on whether the manual control view is shown.
	 */
	private boolean runZimmerXmlRpcDaemonInterfaceV2(GripperInterface gripperInterface, boolean firstRunFlag) {
		
		boolean returnFirstRunFlag = firstRunFlag;
		boolean checkCommandExecutedFlag = false;
		boolean resetShadowArrays = false;
		
		boolean manualEnabled = false;
		
		if (returnFirstRunFlag) {
			// one time - actions: set values to current runtime values

			boolean retBool = setGripperInterfaceAndManualControlViewToCurrentState(gripperInterface);

			returnFirstRunFlag = false;

		}
		else {
			// if any button is pressed - then check if the execution is done

			resetShadowArrays = getIoRuntimeStates();
			
			if ((isManualControlEnabled && robotNotRunning)) manualEnabled = true;
			
			// evaluate button states
			checkCommandExecutedFlag = checkCommandExecuted(gripperInterface, xmlRpcDaemonData.getDioOutputsState(), manualEnabled);
			
			DIO[] outputs = gripperInterface.getOutputs();

			// on ManualControlView
			updateCommandButtonsOnManualControlView(xmlRpcDaemonData.getDioOutputsState(), outputs, checkCommandExecutedFlag);
			DIO[] inputs = gripperInterface.getInputs();
			updateIndicatorsOnManualControlView(xmlRpcDaemonData.getDioInputsState(), inputs);
			
			// on ToolbarView
			if (isToolbarControlShowed) {
				
				enableCommandButtonsOnManualControlView(false);
				updateCommandButtonsOnToolbarView(xmlRpcDaemonData.getDioOutputsState(), outputs, checkCommandExecutedFlag);
				syncIndicatorsOnToolbarViewToStatusWord(xmlRpcDaemonData.getDioInputsState(), inputs);
				// Exactly one of the two views has its command buttons enabled at a time.
				enableCommandButtonsOnToolbarView(true);
			} else {
				
				enableCommandButtonsOnManualControlView(true);
				enableCommandButtonsOnToolbarView(false);
			}
			
			// send changes to the IO interface if manual enabled
			
			if (manualEnabled) {
				boolean retBool = sendOutputStatesToIoInterface(gripperInterface);
			}

			if (manualEnabled) {

				try {
					JPanel myPanel = view.scmManualControlGripper.getContentViewPane();

					if (myPanel != null) {

						Component root = SwingUtilities.getRoot(myPanel);

						if (!checkCommandExecutedFlag) {
							root.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						} else {
							root.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
						}
					}

				} catch (Exception e1) {
				}
			}
		}
		return returnFirstRunFlag;
	}
				
				
	/**
	 * The states are fetched on every call, before the first-run branch, so the first-run seed
	 * uses fresh values.
	 */
	private boolean runZimmerSerialDaemonInterface(int gripperNumber, GripperInterface gripperInterface, boolean isManualControlShowed, boolean firstRunFlag) {
		
		boolean returnFirstRunFlag = firstRunFlag;
		boolean checkCommandExecutedFlag = false;
		
		boolean manualEnabled = false;
		
		JSONObject returnedJsonObject;
		
		// get actual states in command package | and on first run set the output arrays with actual runtime values
		returnedJsonObject = zimmerSerialDaemonGetStatesInCommandPackage(gripperNumber, gripperInterface, false);
		
		parseGetInputStatesSetOutputsInCommandPackageReturn(returnedJsonObject);
		
		if (returnFirstRunFlag) {
			
			System.out.println(">WS DEBUG runZimmerSerialDaemonInterface() DEBUG 1  " + xmlRpcDaemonData.getDioOutputsState());
			// update shadow arrays to actual target state
			// first run with shadow array from actual controller
			xmlRpcDaemonData.setProgramRuntimeState(2);
			gripperInterface.setDioValuesInOutputArray(xmlRpcDaemonData.getDioOutputsState());
			gripperInterface.setDioValuesInOutputShadowArray(xmlRpcDaemonData.getDioOutputsState());

			DIO[] outputs = gripperInterface.getOutputs();

			// on ManualControlView
			updateCommandButtonsOnManualControlView(xmlRpcDaemonData.getDioOutputsState(), outputs, true);

			// on ToolbarView
			updateCommandButtonsOnToolbarView(xmlRpcDaemonData.getDioOutputsState(), outputs, true);
						
			returnFirstRunFlag = false;
		} else {
			
			// check for manual commands, ev. send them to controller
			if ((isManualControlEnabled && robotNotRunning)) manualEnabled = true;
			
			// evaluate button state
			checkCommandExecutedFlag = checkCommandExecuted(gripperInterface, xmlRpcDaemonData.getDioOutputsState(), manualEnabled);
			
			System.out.println(">WS DEBUG runZimmerSerialDaemonInterface() DEBUG 2  " + xmlRpcDaemonData.getDioOutputsState() + " | " + manualEnabled);
			
			if (manualEnabled) {
								
				boolean addSetOutputStatement = false;
				int dioOutputsLevelToSet = 0;
				int dioOutputsState = xmlRpcDaemonData.getDioOutputsState();

				// The target level comes from the shadow array when it is applied, and otherwise
				// from the output array.
				if (gripperInterface.getApplyOutputShadowArray()) {
					dioOutputsLevelToSet = gripperInterface.getDioOutputsShadowLevel();
				} else {
					dioOutputsLevelToSet = gripperInterface.getDioOutputsLevel();
				}
				
				// A set-outputs command is sent only when the target differs from the state the
				// controller reported.
				if (dioOutputsLevelToSet != dioOutputsState) {
					addSetOutputStatement = true;
					returnedJsonObject = zimmerSerialDaemonSetOutputsInCommandPackage(gripperNumber, gripperInterface);
				}
				
				if (addSetOutputStatement) {
					boolean retBool = parseSetOutputsInCommandPackageReturn(returnedJsonObject);
				}						
				
			}

			DIO[] outputs = gripperInterface.getOutputs();

			// on ManualControlView
			updateCommandButtonsOnManualControlView(xmlRpcDaemonData.getDioOutputsState(), outputs, checkCommandExecutedFlag);
			DIO[] inputs = gripperInterface.getInputs();
			updateIndicatorsOnManualControlView(xmlRpcDaemonData.getDioInputsState(), inputs);
			
			// on ToolbarView
			if (isToolbarControlShowed) {
				enableCommandButtonsOnManualControlView(false);
				updateCommandButtonsOnToolbarView(xmlRpcDaemonData.getDioOutputsState(), outputs, checkCommandExecutedFlag);
				syncIndicatorsOnToolbarViewToStatusWord(xmlRpcDaemonData.getDioInputsState(), inputs);
				enableCommandButtonsOnToolbarView(true);
			} else {
				enableCommandButtonsOnManualControlView(true);
				enableCommandButtonsOnToolbarView(false);
			}
		}

		// manualEnabled can become true only in the non-first-run branch, so the first call never
		// changes the cursor.
		if (manualEnabled) {

			try {
				JPanel myPanel = view.scmManualControlGripper.getContentViewPane();

				if (myPanel != null) {

					Component root = SwingUtilities.getRoot(myPanel);

					if (!checkCommandExecutedFlag) {
						root.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					} else {
						root.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				}

			} catch (Exception e1) {
				System.out.println("runZimmerSerialDaemonInterface() Set Cursor Error: " + e1.toString());
			}

		}

		return returnFirstRunFlag;
	}
}
