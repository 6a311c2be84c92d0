package zimmer.UI.Controller;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UI.InstallationComponents.CommandButton;
import zimmer.UR.ZimmerInstallationNodeContribution;
import zimmer.UR.ZimmerInstallationNodeView;

/**
 * Keeps the SCM connection panels of the installation view in step with the gripper interfaces
 * held by the installation node contribution. In the mapping check and set calls, index 0 stands
 * for gripper 1 and index 1 for gripper 2.
 */
public class InstallationViewController {
	
	private final ZimmerInstallationNodeView view;
	private final ZimmerInstallationNodeContribution zimmerInstallationNodeContribution;
	
	/**
	 * Set SCM Basic Command Connection
	 * for Gripper 1
	 */
	private void syncScmBasicCommandConnectionGripper1ToDataModel() {
		// Both checks are read before anything is reset. If the data model mapping is already set,
		// the whole block is skipped and only the used-DIO sync at the end runs. The interface
		// reset inside happens only when the gripper interface had a mapping and the data model
		// does not.
		boolean gripperInterfaceIsSet = checkGripperInterfaceIoMappingSet(0);
		boolean dataModelInterfaceIsSet = checkDataModelInterfaceIoMappingSet(0);
		// dataModel check
		if (!dataModelInterfaceIsSet) {
			// reset only if interface was set
			if (gripperInterfaceIsSet) {
				// reset gripper interface in datamodel
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();
				// Only the gripper 1 methods clear gripper 2's outputs and inputs as well. Gripper
				// 2's defaults are only applied after a clash check against gripper 1, so a reset
				// gripper 1 mapping also takes gripper 2's back to empty. The gripper 2 methods
				// never touch gripper 1's interface.
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceOutputs();
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceInputs();
	
				// reset buttons in gui to default
				this.view.scmBasicCommandConnectionGripper1.resetCommandButtonsViewSettingsToDefault();
				this.view.scmBasicStatusConnectionGripper1.resetCommandButtonsViewSettingsToDefault();
				
				// reset to default
				this.view.scmBasicCommandConnectionGripper1.setDefaultConnectionInUse(true);
				this.view.scmBasicStatusConnectionGripper1.setDefaultConnectionInUse(true);
			}
			
			// deselect
			this.view.scmBasicCommandConnectionGripper1.setSelectedCommandButton(null);
			this.view.scmBasicStatusConnectionGripper1.setSelectedCommandButton(null);

			// reset all buttons
			CommandButton[][] commandButtons = view.scmBasicCommandConnectionGripper1.getCommandButtons();
			CommandButton[][] statusButtons = view.scmBasicStatusConnectionGripper1.getCommandButtons();

			scmGripperCommandConnectionResetBtnSelection(commandButtons);
			scmGripperCommandConnectionResetBtnSelection(statusButtons);
			
			// Gripper 1 do not check against another gripper

			// Update the interface to Teach Panel
			setDefaultInterfaceIoMappingTwoGrippersFirstBasic();
			setDataModelInterfaceIoMapping(0);
			GripperInterface gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
			
			updateInterfaceIosView(view.scmBasicCommandConnectionGripper1, gripperInterface.getOutputs(), gripperInterface.iNumberOfOutputs);
			updateInterfaceIosView(view.scmBasicStatusConnectionGripper1, gripperInterface.getInputs(), gripperInterface.iNumberOfInputs);
		}
		
		// Runs on every call, including when the block above was skipped. Gripper 1 methods pass 1
		// and gripper 2 methods pass 0, which is the other gripper's index.
		syncScmDioAllreadyUsed(1);
	}

	/**
	 * Set SCM Basic Command Connection
	 * for Gripper 2
	 */
	private void syncScmBasicCommandConnectionGripper2ToDataModel() {
		
		boolean gripperInterfaceIsSet = checkGripperInterfaceIoMappingSet(1);
		boolean dataModelInterfaceIsSet = checkDataModelInterfaceIoMappingSet(1);
		
		if (!dataModelInterfaceIsSet) {
			//activated check
			if (gripperInterfaceIsSet) {
				// reset gripper interface in datamodel
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceOutputs();
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceInputs();

				// reset buttons in gui to default
				this.view.scmBasicCommandConnectionGripper2.resetCommandButtonsViewSettingsToDefault();
				this.view.scmBasicStatusConnectionGripper2.resetCommandButtonsViewSettingsToDefault();
				
				// reset to default
				this.view.scmBasicCommandConnectionGripper2.setDefaultConnectionInUse(true);
				this.view.scmBasicStatusConnectionGripper2.setDefaultConnectionInUse(true);
			}
			
			// deselect
			this.view.scmBasicCommandConnectionGripper2.setSelectedCommandButton(null);
			this.view.scmBasicStatusConnectionGripper2.setSelectedCommandButton(null);

			// reset all buttons
			CommandButton[][] commandButtons = view.scmBasicCommandConnectionGripper2.getCommandButtons();
			CommandButton[][] statusButtons = view.scmBasicStatusConnectionGripper2.getCommandButtons();

			scmGripperCommandConnectionResetBtnSelection(commandButtons);
			scmGripperCommandConnectionResetBtnSelection(statusButtons);
			
			// Set all to available and activate lines accordingly
			boolean defaultCommansdInterfaceUsed = true;
			// Both flags start true. If gripper 1's scenario is none of basic, advanced or vacuum,
			// gripper 2's defaults are applied with no clash check.
			boolean defaultStatusInterfaceUsed = true;
			// Gripper 1 from basic
			if (zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios.getScenario() == InstallationNode.E_SCENARIOS.IOL_Basic.getScenario()){
				defaultCommansdInterfaceUsed = view.scmBasicCommandConnectionGripper1.isDefaultConnectionInUse();
				defaultStatusInterfaceUsed = view.scmBasicStatusConnectionGripper1.isDefaultConnectionInUse();
			}
			// Gripper 1 from advanced
			if (zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios.getScenario() == InstallationNode.E_SCENARIOS.IOL_Advanced.getScenario()){
				defaultCommansdInterfaceUsed = view.scmAdvancedCommandConnectionGripper1.isDefaultConnectionInUse();
				defaultStatusInterfaceUsed = view.scmAdvancedStatusConnectionGripper1.isDefaultConnectionInUse();
			}
			// Gripper 1 from vacuum
			if (zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios.getScenario() == InstallationNode.E_SCENARIOS.IOL_Vacuum.getScenario()){
				defaultCommansdInterfaceUsed = view.scmSchmalzCommandConnectionGripper1.isDefaultConnectionInUse();
				defaultStatusInterfaceUsed = view.scmSchmalzStatusConnectionGripper1.isDefaultConnectionInUse();
			}
			
			if (!defaultCommansdInterfaceUsed) {
				// From here on, the flag means no clash was found. It is set back to true and only
				// turns false when one of gripper 2's default outputs also appears in gripper 1's
				// outputs.
				defaultCommansdInterfaceUsed = true;
				// get second gripper interfaces and check them in first gripper interfaces
				GripperInterface defaultGripperInterface2 = getDefaultCommandIoMappingTwoGrippersSecondBasic();
				GripperInterface gripperInterface1 = zimmerInstallationNodeContribution.getGripperInterfaceGripper1(); 
				for (int i = 0 ; i < defaultGripperInterface2.Outputs.length; i++) {
					// Null slots in the default mapping hold no output and are skipped.
					if (defaultGripperInterface2.Outputs[i] != null) {
						//try to find common interface
						int position = defaultGripperInterface2.getIoPositionInDioArray(defaultGripperInterface2.Outputs[i], gripperInterface1.Outputs);
						// A non-negative position means gripper 1 already uses that output. One
						// match is enough to reject the whole default command mapping.
						if (position >= 0 ) { 
							defaultCommansdInterfaceUsed = false;
							break;
						}
					}
				}
			} 
			
			// When there is a clash, the defaults are not applied and the panel goes back to its
			// default view settings. Its next button is then disabled below.
			if (defaultCommansdInterfaceUsed) {
				// Update the interface to Teach Panel
				setDefaultCommandIoMappingTwoGrippersSecondBasic();
			} else {
				// reset everything to default
				view.scmBasicCommandConnectionGripper2.resetCommandButtonsViewSettingsToDefault();
			}
			
			//set button enabled state
			view.scmBasicCommandConnectionGripper2.getNextButton().setEnabled(defaultCommansdInterfaceUsed);
			
			// Status gripper 2 check against gripper 1
			if (!defaultStatusInterfaceUsed) {
				// Same check for the status side, comparing gripper 2's default inputs with
				// gripper 1's inputs.
				defaultStatusInterfaceUsed = true;
				// get second gripper interfaces and check them in first gripper interfaces
				GripperInterface defaultGripperInterface2 = getDefaultStatusIoMappingTwoGrippersSecondBasic();
				GripperInterface gripperInterface1 = zimmerInstallationNodeContribution.getGripperInterfaceGripper1(); 
				for (int i = 0 ; i < defaultGripperInterface2.Outputs.length; i++) {
					if (defaultGripperInterface2.Inputs[i] != null) {
						//try to find common interface
						int position = defaultGripperInterface2.getIoPositionInDioArray(defaultGripperInterface2.Inputs[i], gripperInterface1.Inputs);
						if (position >= 0 ) { 
							defaultStatusInterfaceUsed = false;
							break;
						}
					}
				}
			} 
			
			if (defaultStatusInterfaceUsed) {
				// Update the interface to Teach Panel
				setDefaultStatusIoMappingTwoGrippersSecondBasic();
			} else {
				// reset everything to default
				view.scmBasicStatusConnectionGripper2.resetCommandButtonsViewSettingsToDefault();
			}
			
			//set button enabled state
			view.scmBasicStatusConnectionGripper2.getNextButton().setEnabled(defaultStatusInterfaceUsed);
			
			// Recorded for index 1 after the command and status defaults have been applied or
			// rejected. Only then are the panels redrawn from gripper 2's outputs and inputs.
			setDataModelInterfaceIoMapping(1);
			
			GripperInterface gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
			
			updateInterfaceIosView(view.scmBasicCommandConnectionGripper2, gripperInterface.getOutputs(), gripperInterface.iNumberOfOutputs);
			updateInterfaceIosView(view.scmBasicStatusConnectionGripper2, gripperInterface.getInputs(), gripperInterface.iNumberOfInputs);
		}
		
		// Passes gripper 1's index and runs even when the block above was skipped.
		syncScmDioAllreadyUsed(0);
	}
	
	/**
	 * Set SCM Schmalz Command Connection
	 * for Gripper 1
	 */
	private void syncScmSchmalzCommandConnectionGripper1ToDataModel() {

		boolean gripperInterfaceIsSet = checkGripperInterfaceIoMappingSet(0);
		boolean dataModelInterfaceIsSet = checkDataModelInterfaceIoMappingSet(0);
		
		if (!dataModelInterfaceIsSet) {
			//activated check
			if (gripperInterfaceIsSet) {
				// reset gripper interface in datamodel
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();
				// As in the basic gripper 1 method, gripper 2's outputs and inputs are cleared
				// together with gripper 1's.
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceOutputs();
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceInputs();

				// reset buttons in gui to default
				this.view.scmSchmalzCommandConnectionGripper1.resetCommandButtonsViewSettingsToDefault();
				this.view.scmSchmalzStatusConnectionGripper1.resetCommandButtonsViewSettingsToDefault();
				
				// reset to default
				this.view.scmSchmalzCommandConnectionGripper1.setDefaultConnectionInUse(true);
				this.view.scmSchmalzStatusConnectionGripper1.setDefaultConnectionInUse(true);
			}
			
			// deselect
			this.view.scmSchmalzCommandConnectionGripper1.setSelectedCommandButton(null);
			this.view.scmSchmalzStatusConnectionGripper1.setSelectedCommandButton(null);

			// reset all buttons
			CommandButton[][] commandButtons = view.scmSchmalzCommandConnectionGripper1.getCommandButtons();
			CommandButton[][] statusButtons = view.scmSchmalzStatusConnectionGripper1.getCommandButtons();

			scmGripperCommandConnectionResetBtnSelection(commandButtons);
			scmGripperCommandConnectionResetBtnSelection(statusButtons);
			
			// Gripper 1 do not check against another gripper

			// Update the interface to Teach Panel
			setDefaultInterfaceIoMappingTwoGrippersFirstSchmalz();
			setDataModelInterfaceIoMapping(0);
			GripperInterface gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
			
			updateInterfaceIosView(view.scmSchmalzCommandConnectionGripper1, gripperInterface.getOutputs(), gripperInterface.iNumberOfOutputs);
			updateInterfaceIosView(view.scmSchmalzStatusConnectionGripper1, gripperInterface.getInputs(), gripperInterface.iNumberOfInputs);
		}	
		
		syncScmDioAllreadyUsed(1);
	}

	/**
	 * Set SCM Schmalz Command Connection
	 * for Gripper 2
	 */
	private void syncScmSchmalzCommandConnectionGripper2ToDataModel() {
		
		boolean gripperInterfaceIsSet = checkGripperInterfaceIoMappingSet(1);
		boolean dataModelInterfaceIsSet = checkDataModelInterfaceIoMappingSet(1);
		
		if (!dataModelInterfaceIsSet) {
			//activated check
			if (gripperInterfaceIsSet) {
				// reset gripper interface in datamodel
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceOutputs();
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceInputs();

				// reset buttons in gui to default
				this.view.scmSchmalzCommandConnectionGripper2.resetCommandButtonsViewSettingsToDefault();
				this.view.scmSchmalzStatusConnectionGripper2.resetCommandButtonsViewSettingsToDefault();
				
				// reset to default
				this.view.scmSchmalzCommandConnectionGripper2.setDefaultConnectionInUse(true);
				this.view.scmSchmalzStatusConnectionGripper2.setDefaultConnectionInUse(true);
			}
			
			// deselect
			this.view.scmSchmalzCommandConnectionGripper2.setSelectedCommandButton(null);
			this.view.scmSchmalzStatusConnectionGripper2.setSelectedCommandButton(null);

			// reset all buttons
			CommandButton[][] commandButtons = view.scmSchmalzCommandConnectionGripper2.getCommandButtons();
			CommandButton[][] statusButtons = view.scmSchmalzStatusConnectionGripper2.getCommandButtons();

			scmGripperCommandConnectionResetBtnSelection(commandButtons);
			scmGripperCommandConnectionResetBtnSelection(statusButtons);
			
			// Set all to available and activate lines accordingly
			boolean defaultCommansdInterfaceUsed = true;
			// Same clash logic as the basic gripper 2 method, but gripper 2's defaults come from
			// the Schmalz second-gripper mapping. Gripper 1 is still read from the panel its own
			// scenario selects.
			boolean defaultStatusInterfaceUsed = true;
			// Gripper 1 from basic
			if (zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios.getScenario() == InstallationNode.E_SCENARIOS.IOL_Basic.getScenario()){
				defaultCommansdInterfaceUsed = view.scmBasicCommandConnectionGripper1.isDefaultConnectionInUse();
				defaultStatusInterfaceUsed = view.scmBasicStatusConnectionGripper1.isDefaultConnectionInUse();
			}
			// Gripper 1 from advanced
			if (zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios.getScenario() == InstallationNode.E_SCENARIOS.IOL_Advanced.getScenario()){
				defaultCommansdInterfaceUsed = view.scmAdvancedCommandConnectionGripper1.isDefaultConnectionInUse();
				defaultStatusInterfaceUsed = view.scmAdvancedStatusConnectionGripper1.isDefaultConnectionInUse();
			}
			// Gripper 1 from vacuum
			if (zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios.getScenario() == InstallationNode.E_SCENARIOS.IOL_Vacuum.getScenario()){
				defaultCommansdInterfaceUsed = view.scmSchmalzCommandConnectionGripper1.isDefaultConnectionInUse();
				defaultStatusInterfaceUsed = view.scmSchmalzStatusConnectionGripper1.isDefaultConnectionInUse();
			}
			
			// The flag is only false here when gripper 1 no longer uses its default command
			// connection. Only then are gripper 2's Schmalz defaults checked against gripper 1's
			// outputs.
			if (!defaultCommansdInterfaceUsed) {
				defaultCommansdInterfaceUsed = true;
				// get second gripper interfaces and check them in first gripper interfaces
				GripperInterface defaultGripperInterface2 = getDefaultCommandIoMappingTwoGrippersSecondSchmalz();
				GripperInterface gripperInterface1 = zimmerInstallationNodeContribution.getGripperInterfaceGripper1(); 
				for (int i = 0 ; i < defaultGripperInterface2.Outputs.length; i++) {
					if (defaultGripperInterface2.Outputs[i] != null) {
						//try to find common interface
						int position = defaultGripperInterface2.getIoPositionInDioArray(defaultGripperInterface2.Outputs[i], gripperInterface1.Outputs);
						// One shared output is enough to reject the Schmalz command defaults and
						// disable the next button.
						if (position >= 0 ) { 
							defaultCommansdInterfaceUsed = false;
							break;
						}
					}
				}
			} 
			
			if (defaultCommansdInterfaceUsed) {
				// Update the interface to Teach Panel
				setDefaultCommandIoMappingTwoGrippersSecondSchmalz();
			} else {
				// reset everything to default
				view.scmSchmalzCommandConnectionGripper2.resetCommandButtonsViewSettingsToDefault();
			}
			
			//set button enabled state
			view.scmSchmalzCommandConnectionGripper2.getNextButton().setEnabled(defaultCommansdInterfaceUsed);
			
			// Status gripper 2 check against gripper 1
			if (!defaultStatusInterfaceUsed) {
				defaultStatusInterfaceUsed = true;
				// get second gripper interfaces and check them in first gripper interfaces
				GripperInterface defaultGripperInterface2 = getDefaultStatusIoMappingTwoGrippersSecondSchmalz();
				GripperInterface gripperInterface1 = zimmerInstallationNodeContribution.getGripperInterfaceGripper1(); 
				for (int i = 0 ; i < defaultGripperInterface2.Outputs.length; i++) {
					if (defaultGripperInterface2.Inputs[i] != null) {
						//try to find common interface
						int position = defaultGripperInterface2.getIoPositionInDioArray(defaultGripperInterface2.Inputs[i], gripperInterface1.Inputs);
						// One shared input is enough to reject the Schmalz status defaults.
						if (position >= 0 ) { 
							defaultStatusInterfaceUsed = false;
							break;
						}
					}
				}
			} 
			
			if (defaultStatusInterfaceUsed) {
				// Update the interface to Teach Panel
				setDefaultStatusIoMappingTwoGrippersSecondSchmalz();
			} else {
				// reset everything to default
				view.scmSchmalzStatusConnectionGripper2.resetCommandButtonsViewSettingsToDefault();
			}
			
			//set button enabled state
			view.scmSchmalzStatusConnectionGripper2.getNextButton().setEnabled(defaultStatusInterfaceUsed);
			
			setDataModelInterfaceIoMapping(1);
			
			GripperInterface gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
			
			updateInterfaceIosView(view.scmSchmalzCommandConnectionGripper2, gripperInterface.getOutputs(), gripperInterface.iNumberOfOutputs);
			updateInterfaceIosView(view.scmSchmalzStatusConnectionGripper2, gripperInterface.getInputs(), gripperInterface.iNumberOfInputs);
		}	
		
		syncScmDioAllreadyUsed(0);
	}

	/**
	 * Set SCM Advanced Command Connection
	 * for Gripper 2
	 */
	private void syncScmAdvancedCommandConnectionGripper2ToDataModel() {
		
		boolean gripperInterfaceIsSet = checkGripperInterfaceIoMappingSet(1);
		// Same rule as the other gripper 2 methods: only gripper 2's interface is reset, and the
		// block runs only while its data model mapping is missing.
		boolean dataModelInterfaceIsSet = checkDataModelInterfaceIoMappingSet(1);
		// dataModel check
		if (!dataModelInterfaceIsSet) {
			// reset only if interface was set
			if (gripperInterfaceIsSet) {
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceOutputs();
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceInputs();

				// reset buttons in gui to default
				this.view.scmAdvancedCommandConnectionGripper2.resetCommandButtonsViewSettingsToDefault();
				this.view.scmAdvancedStatusConnectionGripper2.resetCommandButtonsViewSettingsToDefault();
				
				// reset to default
				this.view.scmAdvancedCommandConnectionGripper2.setDefaultConnectionInUse(true);
				this.view.scmAdvancedStatusConnectionGripper2.setDefaultConnectionInUse(true);
			}

			// deselect
			this.view.scmAdvancedCommandConnectionGripper2.setSelectedCommandButton(null);
			this.view.scmAdvancedStatusConnectionGripper2.setSelectedCommandButton(null);

			// reset all buttons
			CommandButton[][] commandButtons = view.scmAdvancedCommandConnectionGripper2.getCommandButtons();
			CommandButton[][] statusButtons = view.scmAdvancedStatusConnectionGripper2.getCommandButtons();

			scmGripperCommandConnectionResetBtnSelection(commandButtons);
			scmGripperCommandConnectionResetBtnSelection(statusButtons);
			
			// Set all to available and activate lines accordingly
			boolean defaultCommansdInterfaceUsed = true;
			// Gripper 2's advanced panels are checked against gripper 1's panels, whichever
			// scenario gripper 1 uses, so advanced, basic and vacuum can all clash here.
			boolean defaultStatusInterfaceUsed = true;
			// Gripper 1 from basic
			if (zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios.getScenario() == InstallationNode.E_SCENARIOS.IOL_Basic.getScenario()){
				defaultCommansdInterfaceUsed = view.scmBasicCommandConnectionGripper1.isDefaultConnectionInUse();
				defaultStatusInterfaceUsed = view.scmBasicStatusConnectionGripper1.isDefaultConnectionInUse();
			}
			// Gripper 1 from advanced
			if (zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios.getScenario() == InstallationNode.E_SCENARIOS.IOL_Advanced.getScenario()){
				defaultCommansdInterfaceUsed = view.scmAdvancedCommandConnectionGripper1.isDefaultConnectionInUse();
				defaultStatusInterfaceUsed = view.scmAdvancedStatusConnectionGripper1.isDefaultConnectionInUse();
			}
			// Gripper 1 from vacuum
			if (zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios.getScenario() == InstallationNode.E_SCENARIOS.IOL_Vacuum.getScenario()){
				defaultCommansdInterfaceUsed = view.scmSchmalzCommandConnectionGripper1.isDefaultConnectionInUse();
				defaultStatusInterfaceUsed = view.scmSchmalzStatusConnectionGripper1.isDefaultConnectionInUse();
			}

			if (!defaultCommansdInterfaceUsed) {
				// The flag is set back to true so that only a shared output can turn it false
				// again.
				defaultCommansdInterfaceUsed = true;
				// get second gripper interfaces and check them in first gripper interfaces
				GripperInterface defaultGripperInterface2 = getDefaultCommandIoMappingTwoGrippersSecondAdvanced();
				GripperInterface gripperInterface1 = zimmerInstallationNodeContribution.getGripperInterfaceGripper1(); 
				for (int i = 0 ; i < defaultGripperInterface2.Outputs.length; i++) {
					if (defaultGripperInterface2.Outputs[i] != null) {
						//try to find common interface
						int position = defaultGripperInterface2.getIoPositionInDioArray(defaultGripperInterface2.Outputs[i], gripperInterface1.Outputs);
						if (position >= 0 ) { 
							defaultCommansdInterfaceUsed = false;
							break;
						}
					}
				}
			} 
			
			// Advanced second-gripper defaults are applied only when none of their outputs overlap
			// with gripper 1's.
			if (defaultCommansdInterfaceUsed) {
				// Update the interface to Teach Panel
				setDefaultCommandIoMappingTwoGrippersSecondAdvanced();
			} else {
				// reset everything to default
				view.scmAdvancedCommandConnectionGripper2.resetCommandButtonsViewSettingsToDefault();
			}
			
			//set button enabled state
			view.scmAdvancedCommandConnectionGripper2.getNextButton().setEnabled(defaultCommansdInterfaceUsed);
			
			// Status gripper 2 check against gripper 1
			if (!defaultStatusInterfaceUsed) {
				defaultStatusInterfaceUsed = true;
				// get second gripper interfaces and check them in first gripper interfaces
				GripperInterface defaultGripperInterface2 = getDefaultStatusIoMappingTwoGrippersSecondAdvanced();
				GripperInterface gripperInterface1 = zimmerInstallationNodeContribution.getGripperInterfaceGripper1(); 
				for (int i = 0 ; i < defaultGripperInterface2.Outputs.length; i++) {
					if (defaultGripperInterface2.Inputs[i] != null) {
						//try to find common interface
						int position = defaultGripperInterface2.getIoPositionInDioArray(defaultGripperInterface2.Inputs[i], gripperInterface1.Inputs);
						if (position >= 0 ) { 
							defaultStatusInterfaceUsed = false;
							break;
						}
					}
				}
			} 
			
			// Advanced status defaults are applied only when none of their inputs overlap with
			// gripper 1's. Otherwise the status panel is reset and its next button is disabled.
			if (defaultStatusInterfaceUsed) {
				// Update the interface to Teach Panel
				setDefaultStatusIoMappingTwoGrippersSecondAdvanced();
			} else {
				// reset everything to default
				view.scmAdvancedStatusConnectionGripper2.resetCommandButtonsViewSettingsToDefault();
			}
			
			//set button enabled state
			view.scmAdvancedStatusConnectionGripper2.getNextButton().setEnabled(defaultStatusInterfaceUsed);
			
			setDataModelInterfaceIoMapping(1);
			
			GripperInterface gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
			
			updateInterfaceIosView(view.scmAdvancedCommandConnectionGripper2, gripperInterface.getOutputs(), gripperInterface.iNumberOfOutputs);
			updateInterfaceIosView(view.scmAdvancedStatusConnectionGripper2, gripperInterface.getInputs(), gripperInterface.iNumberOfInputs);
		}

		// Runs with gripper 1's index on every call, as in the other gripper 2 methods.
		syncScmDioAllreadyUsed(0);
	}
}
