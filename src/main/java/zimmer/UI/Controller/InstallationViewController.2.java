package zimmer.UI.Controller;

import java.awt.CardLayout;
import javax.swing.JPanel;
import zimmer.Constants.Backend.InstallationNodeSelectionConstants;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UR.ZimmerInstallationNodeContribution;
import zimmer.UR.ZimmerInstallationNodeView;

/**
 * Drives the installation wizard's card navigation from the view's button callbacks. Each callback
 * catches every exception and prints it, so a failed step leaves the current card showing.
 */
public class InstallationViewController {

    private final ZimmerInstallationNodeView view;
    private final ZimmerInstallationNodeContribution zimmerInstallationNodeContribution;

    /**
     * Bit-packed wizard state. Bits 0xff000 hold the gripper 2 type or method choice, and the
     * nibble 0xf00000 selects between the serial SCM scenarios (0x100000) and the plain IOL
     * scenarios (0).
     */
    private int installationScheme = 0;

    /**
     * Event-callback for the next button on the view 'scmGripper2Method'.
     */
    public void scmGripper2MethodNextButtonDoAction() {
        try {
            JPanel contentViewPane = view.scmGripper2Method.getContentViewPane();
            CardLayout cl = (CardLayout) (contentViewPane.getLayout());
            int gripper2MethodSelected = view.scmGripper2Method.getSelectedIndex();

            // Runs before the selection is checked, so even index 0, which changes nothing else,
            // clears the connection button selections.
            resetAllOfConnectionBtnSelections();

            if (gripper2MethodSelected == 1) {
                cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper2Type);
            }

            // Index 1 only moves on to the type card. Index 2 sets the scheme directly and skips
            // that card.
            if (gripper2MethodSelected == 2) {
                // The whole 0xff000 field is cleared first, so a type bit (0x1000 or 0x2000) left
                // by an earlier pass cannot combine with 0x20000.
                installationScheme &= ~0xff000;
                installationScheme |= 0x20000;

                // 1048576 is 0x100000. If the nibble holds any other value, ControlScenarios keeps
                // whatever it held before.
                if ((installationScheme & 0xf00000) == 1048576) {
                    zimmerInstallationNodeContribution.getGripperInterfaceGripper2().ControlScenarios = InstallationNode.E_SCENARIOS.SerialSCM_IOL_Vacuum;
                } else if ((installationScheme & 0xf00000) == 0) {
                    zimmerInstallationNodeContribution.getGripperInterfaceGripper2().ControlScenarios = InstallationNode.E_SCENARIOS.IOL_Vacuum;
                }

                boolean scenarioIsCorrect = setDataModelScmGripperType(1,
                        zimmerInstallationNodeContribution.getGripperInterfaceGripper2().ControlScenarios.getScenario());
                // Connections are reset only on a mismatch. A matching scenario keeps the
                // connections already configured.
                if (scenarioIsCorrect == false) {
                    // Reset the gripper interface and connections on a configuration mismatch
                    zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceInputs();
                    zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceOutputs();

                    view.scmAdvancedCommandConnectionGripper2.setDefaultConnectionInUse(true);
                    view.scmBasicCommandConnectionGripper2.setDefaultConnectionInUse(true);
                    view.scmAdvancedStatusConnectionGripper2.setDefaultConnectionInUse(true);
                    view.scmBasicStatusConnectionGripper2.setDefaultConnectionInUse(true);
                }

                // The switch reads the scheme back from the data model, not from the
                // installationScheme field.
                int gripper2Scheme = getDataModelInstallationScheme();
                switch (gripper2Scheme) {
                    // 131090, 131106 and 131586 are 0x20012, 0x20022 and 0x20202: bit 0x20000 plus
                    // low bits that this class does not set.
                    case 131090:
                    case 131106:
                    case 131586:
                        syncScmSchmalzCommandConnectionGripper2ToDataModel();
                        cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper2SchmalzCommandConnection);
                        break;
                    // Unknown schemes are only logged here, and no dialog is shown, so the wizard
                    // stays on the current card.
                    default:
                        System.out.println(">WS 2 XXXX Method2: " + gripper2Scheme);
                        break;
                }
            }

        } catch (Exception e1) {
            System.out.println("Ran scmGripper2TypeNextButtonDoAction, error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    /**
     * Event-callback for the back button on the view 'scmGripper2Method'.
     */
    public void scmGripper2MethodBackButtonDoAction() {
        try {
            // The gripper 1 manual page is set up before the manual control card is shown.
            setScmGripperManualControlPage(1);

            JPanel contentViewPane = view.scmGripper2Type.getContentViewPane();
            CardLayout cl = (CardLayout) (contentViewPane.getLayout());
            cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperManualControl);
        } catch (Exception e1) {
            System.out.println("Ran scmGripper2MethodBackButtonDoAction action listener, error: " + e1.toString());
            e1.printStackTrace();
        }

    }

    /**
     * Event-callback for the next button on the view 'scmGripper2Type'.
     */
    public void scmGripper2TypeNextButtonDoAction() {
        try {
            JPanel contentViewPane = view.scmGripper2Type.getContentViewPane();
            CardLayout cl = (CardLayout) (contentViewPane.getLayout());
            int gripper2TypeSelected = view.scmGripper2Type.getSelectedIndex();

            resetAllOfConnectionBtnSelections();

            // Index 1 sets bit 0x1000 and index 2 sets bit 0x2000. For any other index the scheme
            // and ControlScenarios stay unchanged, but the data model is still updated with the
            // current scenario.
            if (gripper2TypeSelected == 1) {
                installationScheme &= ~0xff000;
                installationScheme |= 0x1000;

                if ((installationScheme & 0xf00000) == 1048576) {
                    zimmerInstallationNodeContribution.getGripperInterfaceGripper2().ControlScenarios = InstallationNode.E_SCENARIOS.SerialSCM_IOL_Basic;
                } else if ((installationScheme & 0xf00000) == 0) {
                    zimmerInstallationNodeContribution.getGripperInterfaceGripper2().ControlScenarios = InstallationNode.E_SCENARIOS.IOL_Basic;
                }
            }

            if (gripper2TypeSelected == 2) {
                installationScheme &= ~0xff000;
                installationScheme |= 0x2000;

                if ((installationScheme & 0xf00000) == 1048576) {
                    zimmerInstallationNodeContribution.getGripperInterfaceGripper2().ControlScenarios = InstallationNode.E_SCENARIOS.SerialSCM_IOL_Advanced;
                } else if ((installationScheme & 0xf00000) == 0) {
                    zimmerInstallationNodeContribution.getGripperInterfaceGripper2().ControlScenarios = InstallationNode.E_SCENARIOS.IOL_Advanced;
                }
            }

            boolean scenarioIsCorrect = setDataModelScmGripperType(1,
                    zimmerInstallationNodeContribution.getGripperInterfaceGripper2().ControlScenarios.getScenario());
            if (scenarioIsCorrect == false) {
                // Reset the gripper interface and connections on a configuration mismatch
                zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceInputs();
                zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceOutputs();

                view.scmAdvancedCommandConnectionGripper2.setDefaultConnectionInUse(true);
                view.scmBasicCommandConnectionGripper2.setDefaultConnectionInUse(true);
                view.scmAdvancedStatusConnectionGripper2.setDefaultConnectionInUse(true);
                view.scmBasicStatusConnectionGripper2.setDefaultConnectionInUse(true);
            }

            int gripper2Scheme = getDataModelInstallationScheme();
            switch (gripper2Scheme) {
                // 4114, 4130 and 4610 are 0x1012, 0x1022 and 0x1202: the 0x1000 type bit with the
                // 0x100000 nibble clear.
                case 4114:
                case 4130:
                case 4610:
                    syncScmBasicCommandConnectionGripper2ToDataModel();
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper2BasicCommandConnection);
                    break;
                // 8210, 8226 and 8706 are 0x2012, 0x2022 and 0x2202: the 0x2000 type bit with the
                // 0x100000 nibble clear.
                case 8210:
                case 8226:
                case 8706:
                    syncScmAdvancedCommandConnectionGripper2ToDataModel();
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper2AdvancedCommandConnection);
                    break;

                // Emulated IO scenarios
                case 1052690:
                case 1052706:
                    syncEmulatedIoBasicConnectionGripper2ToDataModel();
                    // Set up manual pages
                    setScmGripperManualControlPage(2);
                    enableCommandButtonsOnManualControlView(true);
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperManualControl);
                    break;
                // 1056802 is 0x102022: the advanced type bit with the 0x100000 nibble set.
                case 1056802:
                    syncEmulatedIoAdvancedConnectionGripper2ToDataModel();
                    // Set up manual pages
                    setScmGripperManualControlPage(2);
                    enableCommandButtonsOnManualControlView(true);
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperManualControl);
                    break;
                // Unlike the method step, an unknown combination here shows a dialog as well as
                // logging it.
                default:
                    System.out.println(">WS 2 XXXX " + gripper2Scheme);
                    showCombinationNotPermittedDialog();
                    break;
            }
        } catch (Exception e1) {
            System.out.println("Ran scmGripper2TypeNextButtonDoAction, error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    /**
     * Event-callback for the back button on the view 'scmGripper1Type'.
     */
    public void scmGripper1TypeBackButtonDoAction() {
        try {
            JPanel contentViewPane = view.scmGripper1Type.getContentViewPane();
            CardLayout cl = (CardLayout) (contentViewPane.getLayout());
            // The gripper 1 method page's progress bar is reset to 25 before that card is shown
            // again.
            view.scmGripper1Method.getGblFoot().getProgressBar().setValue(25);
            cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper1Method);
        } catch (Exception e1) {
            System.out.println("Ran scmGripper1TypeBackButtonDoAction action listener, error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    /**
     * Event-callback for the back button on the view 'scmGripper1Method'.
     */
    public void scmGripper1MethodBackButtonDoAction() {
        try {
            JPanel contentViewPane = view.scmGripper1Method.getContentViewPane();
            CardLayout cl = (CardLayout) (contentViewPane.getLayout());
            // A clear 0xf00000 nibble returns to the gripper count card. Any other value returns
            // to the IO-Link connection type card.
            if ((installationScheme & 0xf00000) == 0) {
                cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGrippersCount);
            } else {
                cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperIOLinkConnectionType);
            }
        } catch (Exception e1) {
            System.out.println("Ran scmGripper1MethodBackButtonDoAction action listener, error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    /**
     * Event-callback for the back button on the view 'scmGripper2Type'.
     */
    public void scmGripper2TypeBackButtonDoAction() {
        try {
            JPanel contentViewPane = view.scmGripper2Type.getContentViewPane();
            CardLayout cl = (CardLayout) (contentViewPane.getLayout());
            cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper2Method);
        } catch (Exception e1) {
            System.out.println("Ran scmGripper2TypeBackButtonDoAction action listener, error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    /**
     * Sets up the manual control page of the given gripper for a loaded installation.
     */
    private void setLoadScmGripperManualControlPage(int gripperIndex) {
        // initialize the manual page
        initManualControlViewItems();
        // The manual view is synced first, then the gripper interface, both for the given gripper.
        syncScmGripperManualControlViewToDataModel(gripperIndex);
        syncGripperInterfaceToDataModel(gripperIndex);

        view.scmManualControlGripper.setPageForGripperNumber(gripperIndex);
        // Set progress to completed.
        view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(100);

        // No next page; hide the next button.
        view.scmManualControlGripper.setCardLayoutNameOfNext("");
        // In the load flow, back always returns to gripper selection, whichever gripper is shown.
        view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmLoadInstallationSelectGripper);
        view.scmManualControlGripper.getGblFoot().getBtnBack().setEnabled(true);
        view.scmManualControlGripper.getGblFoot().getBtnNext().setVisible(false);

        // Show delete this gripper button
        view.scmManualControlGripper.getGblFoot().getBtnDelete().setVisible(true);
        view.scmManualControlGripper.getGblFoot().getBtnDelete().setEnabled(true);
        // Only indices 1 and 2 set a header. Any other index leaves the previous header text in
        // place.
        if (gripperIndex == 1) {
            view.scmManualControlGripper.setHeaderText("Gripper 1: Manual control");
        } else if (gripperIndex == 2) {
            view.scmManualControlGripper.setHeaderText("Gripper 2: Manual control");
        }
    }

}
