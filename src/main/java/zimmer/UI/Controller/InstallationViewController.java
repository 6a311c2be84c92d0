package zimmer.UI.Controller;

import com.ur.urcap.api.domain.io.AnalogIO;
import com.ur.urcap.api.domain.io.DigitalIO;
import com.ur.urcap.api.domain.io.IOModel;

import java.awt.CardLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import javax.swing.JPanel;
import zimmer.Constants.Backend.InstallationNodeSelectionConstants;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UI.FixedPopupHandler;
import zimmer.UI.InstallationComponents.IOPage;
import zimmer.UR.MyToolbarContribution;
import zimmer.UR.ZimmerInstallationNodeContribution;
import zimmer.UR.ZimmerInstallationNodeView;

public class InstallationViewController {

    private final ZimmerInstallationNodeView view;
    private final ZimmerInstallationNodeContribution zimmerInstallationNodeContribution;

    private static MyToolbarContribution toolbarContribution;
    /**
     * Bit fields of the wizard state: 0x00F00000 is the IO mode (0x00100000 emulated, 0
     * otherwise), 0x00000FF0 the gripper 1 method/type, and the lowest digit relates to the
     * gripper count. It starts at 0, so the non-emulated branches apply until the mode bits are
     * set.
     */
    private int installationScheme = 0x0;
    private FixedPopupHandler fixedPopupHandler;

    /**
     * These static fields are shared by every controller instance, not kept per view.
     */
    private static Timer uiTimer;
    private static boolean pauseTimer = false;
    private static boolean isDaemonEnabled = false;
    private static boolean restartTimer = false;
    private int multiplexerTimer;
    private static boolean isManualControlEnabled = false;
    private static boolean isToolbarControlShowed = false;
    private static boolean robotNotRunning = false;
    private static boolean robotPoweredOn = false;
    private int robotNotRunningDetectionDelay = 0;

    private XmlRpcDaemonData xmlRpcDaemonData;
    private IOModel ioModel;

    //Digital IOs
    Iterator<DigitalIO> digitalIOs;
    Iterator<AnalogIO> analogIOs;

    ArrayList<DigitalIO> dIOs = new ArrayList<DigitalIO>();
    ArrayList<AnalogIO> aIOs = new ArrayList<AnalogIO>();

    private int iolStateMachineInternalDelayTimes;

    public InstallationViewController(ZimmerInstallationNodeView view, ZimmerInstallationNodeContribution zimmerInstallationNodeContribution) {
        this.view = view;
        this.zimmerInstallationNodeContribution = zimmerInstallationNodeContribution;
        this.fixedPopupHandler = new FixedPopupHandler();
        this.xmlRpcDaemonData = new XmlRpcDaemonData();

        // The IO model is fetched once, when the controller is created.
        ioModel = zimmerInstallationNodeContribution.getApiProvider().getInstallationAPI().getIOModel();
    }

    private void resetScmLoadInstallationSelectGripperView() {
        // Each handler catches every exception and only prints it, so a failure leaves the UI as
        // it was instead of reaching the Swing event thread.
        try {
            view.scmLoadTwoGrippersInstallationSelectGripper.getGripperOneButton().setBackground(null);
            view.scmLoadTwoGrippersInstallationSelectGripper.getGripperTwoButton().setBackground(null);
            // Index -1 means no gripper is selected. Next and Back stay disabled until a gripper
            // button sets an index again.
            view.scmLoadTwoGrippersInstallationSelectGripper.setSelectedIndex(-1);
            view.scmLoadTwoGrippersInstallationSelectGripper.getNextButton().setEnabled(false);
            view.scmLoadTwoGrippersInstallationSelectGripper.getBackButton().setEnabled(false);
        } catch (Exception e1) {
            System.out.println("Ran resetScmLoadInstallationSelectGripperView action listener, error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    public void ioPageNextButtonDoAction() {
        try {
            JPanel contentViewPane = IOPage.getContentViewPane();
            CardLayout cl = (CardLayout)(contentViewPane.getLayout());
            // Index 1 leads to tool IO and 2 to controller IO; any other index leaves the page
            // unchanged.
            if (view.iOPage.getSelectedIndex() == 1) {
                toolIoSelected(cl, contentViewPane);
            }if (view.iOPage.getSelectedIndex() == 2) {
                controllerIoSelected(cl, contentViewPane);
            }
        } catch (Exception e1) {
            System.out.println("Ran setupIONextButton action listener, error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    public void scmGrippersCountNextButtonDoAction() {
        // The count handler always runs; neither branch changes anything.
        if ((installationScheme & 0x00F00000) == 0x00100000) {}
        else if ((installationScheme & 0x00F00000) == 0x000000) {}

        scmGrippersCountSelected();
    }

    public void scmGrippersCountBackButtonDoAction() {
        try {
            JPanel contentViewPane = view.scmGrippersCount.getContentViewPane();
            CardLayout cl = (CardLayout)(contentViewPane.getLayout());
            // Both modes go back to the IO-Link connection type card. Any other value in the
            // 0x00F00000 field leaves the current card showing.
            if ((installationScheme & 0x00F00000) == 0x00100000) {
                cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperIOLinkConnectionType);
            }else if ((installationScheme & 0x00F00000) == 0x000000) {
                cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperIOLinkConnectionType);
            }
        } catch (Exception e1) {
            System.out.println("Ran setupScmGrippersCountBackButton action listener, error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    public void  scmGrippersCountOneGripperConfigButtonDoAction() {
        try {
            Color background = view.scmGrippersCount.getStyle().getUiColorBtnPressed();
            view.scmGrippersCount.getOneGripperConfigButton().setBackground(background);
            view.scmGrippersCount.getTwoGrippersConfigButton().setBackground(null);
            // Next stays disabled until a count is picked.
            view.scmGrippersCount.getNextButton().setEnabled(true);
            // Index 1 means one gripper and 2 means two; the next handlers read this value. The
            // other button's highlight is cleared so only one shows as pressed.
            view.scmGrippersCount.setSelectedIndex(1);
        } catch (Exception e1) {
            System.out.println("Ran setupScmGrippersCountBackButton action listener, error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    public void scmGrippersCountTwoGrippersConfigButtonDoAction() {
        try {
            Color background = view.scmGrippersCount.getStyle().getUiColorBtnPressed();
            view.scmGrippersCount.getTwoGrippersConfigButton().setBackground(background);
            view.scmGrippersCount.getOneGripperConfigButton().setBackground(null);
            view.scmGrippersCount.getNextButton().setEnabled(true);
            view.scmGrippersCount.setSelectedIndex(2);
        } catch (Exception e1) {
            System.out.println("Ran setupScmGrippersCountBackButton action listener, error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    public void scmLoadInstallationGripperTwoButtonDoAction() {
        try {
            Color background = view.scmLoadTwoGrippersInstallationSelectGripper.getStyle().getUiColorBtnPressed();
            view.scmLoadTwoGrippersInstallationSelectGripper.getGripperTwoButton().setBackground(background);
            view.scmLoadTwoGrippersInstallationSelectGripper.getGripperOneButton().setBackground(null);
            view.scmLoadTwoGrippersInstallationSelectGripper.getNextButton().setEnabled(true);
            // Index 2 selects gripper 2 for the manual control page opened by the Next button.
            view.scmLoadTwoGrippersInstallationSelectGripper.setSelectedIndex(2);
        } catch (Exception e1) {
            System.out.println("Ran scmLoadInstallationGripperTwoButtonDoAction action listener, error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    public void scmLoadInstallationGripperOneButtonDoAction() {
        try {
            Color background = view.scmLoadTwoGrippersInstallationSelectGripper.getStyle().getUiColorBtnPressed();
            view.scmLoadTwoGrippersInstallationSelectGripper.getGripperOneButton().setBackground(background);
            view.scmLoadTwoGrippersInstallationSelectGripper.getGripperTwoButton().setBackground(null);
            view.scmLoadTwoGrippersInstallationSelectGripper.getNextButton().setEnabled(true);
            view.scmLoadTwoGrippersInstallationSelectGripper.setSelectedIndex(1);
        } catch (Exception e1) {
            System.out.println("Ran scmLoadInstallationGripperOneButtonDoAction action listener, error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    public void scmLoadInstallationNextButtonDoAction() {
        // The manual control page is prepared for the chosen gripper (1 or 2) before its card is
        // shown, so it appears already filled.
        try {
            setLoadScmGripperManualControlPage(view.scmLoadTwoGrippersInstallationSelectGripper.getSelectedIndex());
            JPanel contentViewPane = view.scmManualControlGripper.getContentViewPane();
            CardLayout cl = (CardLayout) (contentViewPane.getLayout());
            cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperManualControl);
        } catch (Exception e1) {
            System.out.println("Ran scmLoadInstallationNextButtonDoAction action listener, error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    public void scmGripper1TypeNextButtonDoAction() {
        try {
            JPanel contentViewPane = view.scmGripper1Type.getContentViewPane();
            CardLayout cl = (CardLayout) (contentViewPane.getLayout());
            int gripper1TypeSelected = view.scmGripper1Type.getSelectedIndex();
            // Connection button selections are cleared before any branch, so they are reset even
            // when no valid type is selected.
            this.resetAllOfConnectionBtnSelections();
            if (gripper1TypeSelected == 1) {
                //BASIC CONTROL SELECTED FOR GRIPPER1
                installationScheme &= ~0x00000FF0;
                installationScheme |= 0x00000010;
                // The 0x00F00000 field picks the scenario family: 0x00100000 gives the SerialSCM
                // scenarios, 0 gives the plain IOL ones. With any other value ControlScenarios
                // keeps its previous scenario, and that old value is what is written to the data
                // model below.
                if ((installationScheme & 0x00F00000) == 0x00100000) {
                    zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios = InstallationNode.E_SCENARIOS.SerialSCM_IOL_Basic;
                } else if ((installationScheme & 0x00F00000) == 0x000000) {
                    zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios = InstallationNode.E_SCENARIOS.IOL_Basic;
                }
            }
            if (gripper1TypeSelected == 2) {
                //ADVANCED CONTROL SELECTED FOR GRIPPER1
                installationScheme &= ~0x00000FF0;
                installationScheme |= 0x00000020;
                if ((installationScheme & 0x00F00000) == 0x00100000) {
                    zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios = InstallationNode.E_SCENARIOS.SerialSCM_IOL_Advanced;
                } else if ((installationScheme & 0x00F00000) == 0x000000) {
                    zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios = InstallationNode.E_SCENARIOS.IOL_Advanced;
                }
            }
            // This also runs when the selected index is neither 1 nor 2. In that case the scheme
            // is unchanged and the gripper's current scenario is written back.
            boolean scenarioIsCorrect = setDataModelScmGripperType(0, zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios.getScenario());

            //RESET UI BUTTONS AND LISTS IF MODE CHANGES
            if (!scenarioIsCorrect) {
                zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();
                zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();

                //SCM IOL
                view.scmAdvancedCommandConnectionGripper1.setDefaultConnectionInUse(true);
                view.scmBasicCommandConnectionGripper1.setDefaultConnectionInUse(true);

                view.scmAdvancedCommandConnectionGripper1Only.setDefaultConnectionInUse(true);
                view.scmBasicCommandConnectionGripper1Only.setDefaultConnectionInUse(true);

                view.scmAdvancedStatusConnectionGripper1.setDefaultConnectionInUse(true);
                view.scmBasicStatusConnectionGripper1.setDefaultConnectionInUse(true);

                view.scmAdvancedStatusConnectionGripper1Only.setDefaultConnectionInUse(true);
                view.scmBasicStatusConnectionGripper1Only.setDefaultConnectionInUse(true);

                //SCM Schmalz
                view.scmSchmalzStatusConnectionGripper1Only.setDefaultConnectionInUse(true);
                view.scmSchmalzCommandConnectionGripper1Only.setDefaultConnectionInUse(true);

            }
                int gripper1Scheme = getDataModelInstallationScheme();
                // The card is chosen from the scheme the data model reports, not from the
                // installationScheme field changed above, so every case label must match a value
                // the data model can return. The low digit picks the card family: 1 leads to the
                // "GripperOnly" cards, 2 to the "Gripper1" cards of a two-gripper setup.
                switch (gripper1Scheme) {
                    case 0x00000011:

                        syncScmBasicCommandConnectionGripper1OnlyToDataModel();
                        cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperOnlyBasicCommandConnection);
                        break;

                    case 0x00000012:
                    case 0x00001012:
                        syncScmBasicCommandConnectionGripper1ToDataModel();
                        cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper1BasicCommandConnection);
                        break;

                    case 0x00000021:
                        syncScmAdvancedCommandConnectionGripper1OnlyToDataModel();
                        cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperOnlyAdvancedCommandConnection);
                        break;

                    case 0x00000022:
                    case 0x00001022:
                    case 0x00002022:
                        syncScmAdvancedCommandConnectionGripper1ToDataModel();
                        cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper1AdvancedCommandConnection);
                        break;


                    //Emulated IO schemes go straight to manual control
                    case 0x00100011:
                    case 0x00100012:
                    case 0x00101012:
                        syncEmulatedIoBasicConnectionGripper1ToDataModel();
                        setScmGripperManualControlPage(1);
                        enableCommandButtonsOnManualControlView(true);

                        System.out.println(">WS DEBUG XXXX* "+String.format("0x%08X", gripper1Scheme));
                        cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperManualControl);
                        break;

                    case 0x00100021:
                    case 0x00100022:
                    case 0x00101022:
                        syncEmulatedIoAdvancedConnectionGripper1ToDataModel();

                        setScmGripperManualControlPage(1);
                        enableCommandButtonsOnManualControlView(true);

                        cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperManualControl);
                        break;


                    // An unknown scheme only logs its value and shows no card, so the wizard stays
                    // on the current page.
                    default:
                        System.out.println(">WS XXXX "+String.format("0x%08X", gripper1Scheme));
                        break;
                }


        } catch (Exception e1) {
            System.out.println("Ran scmGripper1TypeNextButtonDoAction, error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    public void scmGripperIOLinkConnectionTypeBackButtonDoAction() {
        try {
            JPanel contentViewPane = view.scmGrippersCount.getContentViewPane();
            CardLayout cl = (CardLayout)(contentViewPane.getLayout());
            cl.show(contentViewPane, InstallationNodeSelectionConstants.cardSelectIO);
        } catch (Exception e1) {
            System.out.println("Ran setupScmGrippersCountBackButton action listener, error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    public void scmGripperIOLinkConnectionTypeNextButtonDoAction() {
        try {
            JPanel contentViewPane = view.scmGripperIOLinkConnectionType.getContentViewPane();
            CardLayout cl = (CardLayout) (contentViewPane.getLayout());
            int gripperIoLinkConnectionSelected = view.scmGripperIOLinkConnectionType.getSelectedIndex();
            this.resetAllOfConnectionBtnSelections();
            if (gripperIoLinkConnectionSelected == 1) {
                // In the emulated scheme the count page is skipped: one gripper is forced and the
                // count handler runs directly. The non-emulated path lets the user choose the
                // count. installationScheme is not changed on this path.
                if ((installationScheme & 0x00F00000) == 0x00100000) {
                    view.scmGrippersCount.setSelectedIndex(1);
                    scmGrippersCountSelected();

                    // The progress value is set here because the skipped count page never updates
                    // it.
                    view.scmGripper1Method.getGblFoot().getProgressBar().setValue(35);
                } else if ((installationScheme & 0x00F00000) == 0x000000) {
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGrippersCount);
                }

            }
            if (gripperIoLinkConnectionSelected == 2) {
                //MATCH CONTROL SELECTED FOR GRIPPER1
                installationScheme &= ~0x000FFFF3;
                installationScheme |= 0x00000400;

                installationScheme |= 0x00000001;
                if ((installationScheme & 0x00F00000) == 0x00100000) {
                    zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios = InstallationNode.E_SCENARIOS.SerialSCM_IOL_Match;
                } else if ((installationScheme & 0x00F00000) == 0x000000) {
                    zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios = InstallationNode.E_SCENARIOS.IOL_Match;
                }

                boolean countIsNew = setDataModelScmGripperCount(1);
                boolean scenarioIsCorrect = setDataModelScmGripperType(0, zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios.getScenario());

                //RESET UI BUTTONS AND LISTS IF MODE CHANGES
                if (countIsNew || !scenarioIsCorrect) {
                    zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();
                    zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();

                    zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceInputs();
                    zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceOutputs();

                    //SCM IOL
                    view.scmMatchCommandConnectionGripper1Only.setDefaultConnectionInUse(true);
                    view.scmMatchStatusConnectionGripper1Only.setDefaultConnectionInUse(true);
                }

                int gripper1Scheme = getDataModelInstallationScheme();
                switch (gripper1Scheme) {
                    case 0x00000401:
                        syncScmMatchCommandConnectionGripper1OnlyToDataModel();
                        cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperOnlyMatchCommandConnection);
                        break;

                    case 0x00100401:
                        syncEmulatedIoMatchConnectionGripper1ToDataModel();
                        setScmGripperManualControlPage(1);
                        enableCommandButtonsOnManualControlView(true);

                        System.out.println(">WS DEBUG XXXX Match Method "+String.format("0x%08X", gripper1Scheme));
                        cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperManualControl);
                        break;

                    default:
                        System.out.println(">WS XXXX Match "+String.format("0x%08X", gripper1Scheme));
                        break;
                }

            }
        } catch (Exception e1) {
            System.out.println("Ran scmGripperIOLinkConnectionTypeNextButtonDoAction, error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    public void scmGripper1MethodNextButtonDoAction() {
        try {
            JPanel contentViewPane = view.scmGripper1Method.getContentViewPane();
            CardLayout cl = (CardLayout) (contentViewPane.getLayout());
            int gripper1MethodSelected = view.scmGripper1Method.getSelectedIndex();
            this.resetAllOfConnectionBtnSelections();
           // The force method only moves to the type page. The scheme bits and the scenario are
           // set there by scmGripper1TypeNextButtonDoAction.
           if (gripper1MethodSelected == 1) {
                //gripper 1 FORCE METHOD SELECTED
               cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper1Type);
            }
            if (gripper1MethodSelected == 2) {
                //SCHMALZ METHOD SELECTED FOR GRIPPER1
                installationScheme &= ~0x00000FF0;
                installationScheme |= 0x00000200;
                if ((installationScheme & 0x00F00000) == 0x00100000) {
                    zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios = InstallationNode.E_SCENARIOS.SerialSCM_IOL_Vacuum;
                } else if ((installationScheme & 0x00F00000) == 0x000000) {
                    zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios = InstallationNode.E_SCENARIOS.IOL_Vacuum;
                }

                boolean scenarioIsCorrect = setDataModelScmGripperType(0, zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios.getScenario());

                //RESET UI BUTTONS AND LISTS IF MODE CHANGES
                if (!scenarioIsCorrect) {
                    zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();
                    zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();

                    //SCM IOL
                    view.scmSchmalzCommandConnectionGripper1Only.setDefaultConnectionInUse(true);
                    view.scmSchmalzStatusConnectionGripper1Only.setDefaultConnectionInUse(true);
                }

                int gripper1Scheme = getDataModelInstallationScheme();
                switch (gripper1Scheme) {
                    case 0x00000201:
                        syncScmSchmalzCommandConnectionGripper1OnlyToDataModel();
                        cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperOnlySchmalzCommandConnection);
                        break;

                    case 0x00000202:
                    case 0x00001202:
                    case 0x00002202:
                    case 0x00020202:
                        syncScmSchmalzCommandConnectionGripper1ToDataModel();
                        cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper1SchmalzCommandConnection);
                        break;

                    case 0x00100201:
                    case 0x00100202:
                    case 0x00101202:
                    case 0x00102202:
                        syncEmulatedIoVacuumConnectionGripper1ToDataModel();
                        setScmGripperManualControlPage(1);
                        enableCommandButtonsOnManualControlView(true);

                        System.out.println(">WS DEBUG XXXXx Method "+String.format("0x%08X", gripper1Scheme));
                        cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperManualControl);
                        break;

                    default:
                        System.out.println(">WS XXXXx Method "+String.format("0x%08X", gripper1Scheme));
                        break;
                }

            }

        } catch (Exception e1) {
            System.out.println("Ran scmGripper1TypeNextButtonDoAction, error: " + e1.toString());
            e1.printStackTrace();
        }
    }

}
