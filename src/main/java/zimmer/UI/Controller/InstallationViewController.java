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
import javax.swing.JButton;
import zimmer.UI.InstallationComponents.ScmGripperConnection;
import zimmer.UI.InstallationComponents.ScmGripperIOLinkConnectionType;
import zimmer.UI.InstallationComponents.ScmGripperMethod;
import zimmer.UI.InstallationComponents.ScmGripperType;
import javax.swing.JComboBox;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import zimmer.Backend.DataModelHandler;
import zimmer.Constants.Strings.English.zimmerProgramNodeStrings;
import zimmer.UI.InstallationComponents.CommandButton;
import zimmer.UI.InstallationComponents.StatusIndicator;
import zimmer.UI.InstallationComponents.ButtonAndIconLabel;
import org.json.simple.parser.JSONParser;
import zimmer.Backend.DataModelHandler.DataModelHandlerResponse;
import zimmer.Constants.Numbers.InstallationNode.E_DIO_TYPE;
import zimmer.Constants.Numbers.InstallationNode.E_SCENARIOS;
import zimmer.UI.InstallationComponents.ToolGripperDirection;
import java.util.Arrays;
import java.awt.Component;
import java.awt.EventQueue;
import java.util.TimerTask;
import java.awt.Cursor;
import javax.swing.SwingUtilities;
import java.util.List;
import zimmer.Constants.Numbers.Sizes;
import javax.xml.bind.DatatypeConverter;
import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import zimmer.Constants.Strings.English.DataModelHandlerStrings;
import zimmer.Constants.Strings.English.General;
import com.ur.urcap.api.domain.script.ScriptWriter;
import java.awt.event.ActionListener;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;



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


/**
 * Drives the installation wizard's card navigation from the view's button callbacks. Each callback
 * catches every exception and prints it, so a failed step leaves the current card showing.
 */


    /**
     * Bit-packed wizard state. Bits 0xff000 hold the gripper 2 type or method choice, and the
     * nibble 0xf00000 selects between the serial SCM scenarios (0x100000) and the plain IOL
     * scenarios (0).
     */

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


/**
 * Drives the card navigation of the installation pages. Each step reads the installation scheme
 * from the data model and tests it either as an exact value or bit by bit.
 */



    /**
     * Builds the manual control page for gripper 1 or 2 and sets its header, progress, Next and
     * Back from the scheme. Any other index still syncs the data model but sets no header and
     * skips the two-gripper branches.
     */
    private void setScmGripperManualControlPage(int gripperIndex) {
        initManualControlViewItems();

        // This local, not the field, is what the mask and the switch below use.
        int installationScheme = getDataModelInstallationScheme();

        // The gripper is marked valid as soon as its manual control page is built, before any view
        // sync.
        setDataModelGripperValid(gripperIndex, true);

        syncScmGripperManualControlViewToDataModel(gripperIndex);

        syncGripperInterfaceToDataModel(gripperIndex);

        /* set page header and progress icons */
        view.scmManualControlGripper.setPageForGripperNumber(gripperIndex);
        /* setup back & next card layout */

        installationScheme &= 0xFFFFF3;
        if (gripperIndex == 1) {
            view.scmManualControlGripper.setHeaderText("Gripper 1: Manual control");
        } else if (gripperIndex == 2) {
            view.scmManualControlGripper.setHeaderText("Gripper 2: Manual control");
        }

        // Back on the save page always returns here, whatever the scheme.
        view.saveInstallation.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripperManualControl);

        // Scheme 1 and the numbered header are defaults. The MATCH cases below overwrite both.
        view.scmManualControlGripper.showManualControlMissingConditions(false);
        view.scmManualControlGripper.setControlViewScheme(1);

        // The switch sees the scheme after the mask has cleared the 4 and 8 bits and everything
        // from bit 24 up. Cases are exact values, so each flag combination needs its own label.
        // For example, 4118 (0x1016) masks to 4114 and takes the branch shared with 18.
        switch (installationScheme) {
            // Single-gripper schemes finish at 80 percent and go straight to the save page.
            case 17:
                view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(80);
                view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripperOnlyBasicStatusConnection);
                break;
            // With two grippers, gripper 1 shows 50 percent and continues to gripper 2, and
            // gripper 2 shows 90 percent and goes to saving. An index other than 1 or 2 leaves
            // progress, Next and Back as they were.
            case 18:
            case 4114:
                if (gripperIndex == 1) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(50);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardScmGripper2Method);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper1BasicStatusConnection);
                } else if (gripperIndex == 2) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(90);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper2BasicStatusConnection);
                }
                break;
            case 33:
                view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(80);
                view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripperOnlyAdvancedStatusConnection);
                break;
            case 34:
            case 8226:
                if (gripperIndex == 1) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(50);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardScmGripper2Method);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper1AdvancedStatusConnection);
                } else if (gripperIndex == 2) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(90);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper2AdvancedStatusConnection);
                }
                break;
            case 513:
                view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(80);
                view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripperOnlySchmalzStatusConnection);
                break;
            case 514:
            case 131586:
                if (gripperIndex == 1) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(50);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardScmGripper2Method);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper1SchmalzStatusConnection);
                } else if (gripperIndex == 2) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(90);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper2SchmalzStatusConnection);
                }
                break;
            // MATCH keeps its own header and view scheme 2 in place of the numbered header and
            // scheme 1 set above.
            case 1025:
                view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(80);
                view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripperOnlyMatchStatusConnection);
                view.scmManualControlGripper.setHeaderText("MATCH: Manual control");
                view.scmManualControlGripper.setControlViewScheme(2);
                // The double-meaning IO mapping is written to the data model before the current
                // type selection is applied.
                addMatchDoubleMeaningIOs(1025);
                /* apply the currently selected MATCH gripper type */
                try {
                    // With nothing selected, String.valueOf turns the null item into the text
                    // "null", which is passed on as is.
                    String selected = String.valueOf(
                            view.scmManualControlGripper.getMatchGripperTypeSelect().getSelectedItem());

                    manualControlMatchGripperTypeSelectButtonDoAction(selected);

                } catch (Exception e1) {
                    // A failure is only logged. The break is still reached, so the rest of the
                    // page setup stands.
                    System.out.println("Ran scmManualControlGripper.getMatchGripperTypeSelect() action listener, error: "
                            + e1.toString());
                    e1.printStackTrace();
                }
                break;
            // Mixed schemes take gripper 1's Back card from the low bits and gripper 2's from the
            // high bits. For example, 4130 = 34 + 4096 gives gripper 1 the advanced card and
            // gripper 2 the basic one.
            case 4130:
                if (gripperIndex == 1) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(50);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardScmGripper2Method);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper1AdvancedStatusConnection);
                } else if (gripperIndex == 2) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(90);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper2BasicStatusConnection);
                }
                break;
            case 4610:
                if (gripperIndex == 1) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(50);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardScmGripper2Method);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper1SchmalzStatusConnection);
                } else if (gripperIndex == 2) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(90);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper2BasicStatusConnection);
                }
                break;
            case 8210:
                if (gripperIndex == 1) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(50);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardScmGripper2Method);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper1BasicStatusConnection);
                } else if (gripperIndex == 2) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(90);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper2AdvancedStatusConnection);
                }
                break;
            case 8706:
                if (gripperIndex == 1) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(50);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardScmGripper2Method);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper1SchmalzStatusConnection);
                } else if (gripperIndex == 2) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(90);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper2AdvancedStatusConnection);
                }
                break;
            case 131090:
                if (gripperIndex == 1) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(50);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardScmGripper2Method);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper1BasicStatusConnection);
                } else if (gripperIndex == 2) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(90);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper2SchmalzStatusConnection);
                }
                break;
            case 131106:
                if (gripperIndex == 1) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(50);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardScmGripper2Method);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper1AdvancedStatusConnection);
                } else if (gripperIndex == 2) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(90);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper2SchmalzStatusConnection);
                }
                break;
            // Schemes with 0x100000 set send Back to the type pages instead of a status connection
            // page. For example, 1048593 = 1048576 + 17.
            case 1048593:
            case 1048609:
                view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(80);
                view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper1Type);
                break;
            case 1048594:
            case 1048610:
            case 1052690:
            case 1052706:
            case 1056802:
                if (gripperIndex == 1) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(50);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardScmGripper2Type);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper1Type);
                } else if (gripperIndex == 2) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(90);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper2Type);
                }
                break;
            // 1049089 = 1048576 + 513, so Back returns to the gripper 1 method page.
            case 1049089:
                view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(80);
                view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper1Method);
                break;
            // 1049601 = 1048576 + 1025. This is the MATCH flow reached through the IO-Link
            // connection type page, using the emulated mapping.
            case 1049601:
                view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(80);
                view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripperIOLinkConnectionType);
                view.scmManualControlGripper.setHeaderText("MATCH: Manual control");
                view.scmManualControlGripper.setControlViewScheme(2);
                addMatchDoubleMeaningIOs(1049601);
                /* apply the currently selected MATCH gripper type */
                try {
                    String selected = String.valueOf(
                            view.scmManualControlGripper.getMatchGripperTypeSelect().getSelectedItem());

                    manualControlMatchGripperTypeSelectButtonDoAction(selected);

                } catch (Exception e1) {
                    System.out.println("Ran scmManualControlGripper.getMatchGripperTypeSelect() action listener, error: "
                            + e1.toString());
                    e1.printStackTrace();
                }
                break;
            // Any other scheme leaves progress, Next and Back as the previous page left them. Only
            // the header, the save page Back and view scheme 1 are set.
            default:
                break;
        }
    }

    /**
     * Expects the scheme exactly as the switch above sees it. Only 1025 and 1049601 change the
     * data model; any other value is printed and nothing else happens.
     */
    public void addMatchDoubleMeaningIOs(int installationScheme) {
        switch (installationScheme) {
            case 1025:
                setDataModelInterfaceIoMappingMatchDoubleMeanings();
                break;
            case 1049601:
                setDataModelInterfaceEmulatedIoMappingMatchDoubleMeanings();
                break;

            default:
                System.out.println(">WS DEBUG addMatchDoubleMeaningIOs() unhandled scheme: " + installationScheme);
                break;
        }
    }

    /**
     * Highlights the pressed choice and records the scenario as the selected index. The scenario
     * is stored without any range check.
     */
    public void scmGripperTypeButtonDoAction(int scenario, JButton button, ScmGripperType scmGripperType) {
        try {
            Color background = scmGripperType.getStyle().getUiColorBtnPressed();

            // Both buttons are cleared first so that only the pressed one stays coloured. A null
            // background makes Swing use the parent's background.
            scmGripperType.getBasicGripperButton().setBackground(null);
            scmGripperType.getAdvancedGripperButton().setBackground(null);

            button.setBackground(background);
            // A press enables Next, and nothing in this class disables it again.
            scmGripperType.getNextButton().setEnabled(true);
            scmGripperType.setSelectedIndex(scenario);
        } catch (Exception e1) {
            // An exception part way through is only logged and can leave the highlight, Next and
            // the selection out of step.
            System.out.println("Ran scmGripperTypeButtonDoAction action listener, error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    /**
     * Same pattern as the type buttons, for the method page's two buttons.
     */
    public void scmGripperMethodButtonDoAction(int scenario, JButton button, ScmGripperMethod scmGripperMethod) {
        try {
            Color background = scmGripperMethod.getStyle().getUiColorBtnPressed();

            scmGripperMethod.getZimmerGripperButton().setBackground(null);
            scmGripperMethod.getVacuumGripperButton().setBackground(null);

            button.setBackground(background);
            scmGripperMethod.getNextButton().setEnabled(true);
            scmGripperMethod.setSelectedIndex(scenario);
        } catch (Exception e1) {
            System.out.println("Ran scmGripperMethodButtonDoAction action listener, error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    /**
     * Same pattern again, for the fixed and MATCH module buttons.
     */
    public void scmGripperIOLinkConnectionTypeButtonDoAction(int scenario, JButton button,
            ScmGripperIOLinkConnectionType scmGripperIOLinkConnectionType) {
        try {
            Color background = scmGripperIOLinkConnectionType.getStyle().getUiColorBtnPressed();
            scmGripperIOLinkConnectionType.getFixedModuleButton().setBackground(null);
            scmGripperIOLinkConnectionType.getMatchModuleButton().setBackground(null);
            button.setBackground(background);
            scmGripperIOLinkConnectionType.getNextButton().setEnabled(true);
            scmGripperIOLinkConnectionType.setSelectedIndex(scenario);
        } catch (Exception e1) {
            System.out.println("Ran scmGripperIOLinkConnectionTypeButtonDoAction action listener, error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    public void scmGripper1CommandConnectionBackButtonDoAction() {
        try {
            JPanel contentViewPane = view.scmGripper1Type.getContentViewPane();
            // The pane's layout must be a CardLayout. Otherwise the cast throws, and the failure
            // is only logged.
            CardLayout cl = (CardLayout) (contentViewPane.getLayout());
            int installationScheme = getDataModelInstallationScheme();
            // The 1024 bit is tested before 512, so a scheme with both set returns to the
            // connection type page.
            if ((installationScheme & 0b10000000000) == 0b10000000000) {
                cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperIOLinkConnectionType);
            } else if ((installationScheme & 0b1000000000) == 0b1000000000) {
                // The method page's progress is reset to 25 only on this branch.
                view.scmGripper1Method.getGblFoot().getProgressBar().setValue(25);
                cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper1Method);
            } else {
                cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper1Type);
            }
        } catch (Exception e1) {
            System.out.println("Ran scmGripper1CommandConnectionBackButtonDoAction , error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    public void scmGripper2CommandConnectionBackButtonDoAction() {
        try {
            JPanel contentViewPane = view.scmGripper2Type.getContentViewPane();
            CardLayout cl = (CardLayout) (contentViewPane.getLayout());
            int installationScheme = getDataModelInstallationScheme();
            // Only the 131072 bit decides between gripper 2's method page and its type page.
            if ((installationScheme & 0b100000000000000000) == 0b100000000000000000) {
                cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper2Method);
            } else {
                cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper2Type);
            }
        } catch (Exception e1) {
            System.out.println("Ran scmGripper2CommandConnectionBackButtonDoAction , error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    public void scmGripper1StatusConnectionBackButtonDoAction(ScmGripperConnection scmGripperConnection,
                                                              String backCardName) {
        try {
            JPanel contentViewPane = scmGripperConnection.getContentViewPane();
            CardLayout cl = (CardLayout) (contentViewPane.getLayout());
            // CardLayout.show does nothing for an unknown card name, so a wrong backCardName
            // leaves the page unchanged without an error.
            cl.show(contentViewPane, backCardName);
        } catch (Exception e1) {
            System.out.println("Ran scmGripper1StatusConnectionBackButtonDoAction , error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    /**
     * Advances from gripper 1's command connection page to the matching status connection page
     * once the pin assignment has been accepted. If it is refused, the completion warning is shown
     * and the page stays.
     */
    public void scmGripper1CommandConnectionNextButtonDoAction(ScmGripperConnection scmGripperConnection) {
        boolean actionAllowed = true;

        // When installation data for index 0 already exists, no dialog is shown and the step is
        // always allowed.
        if (!isDataModelInstallationAvailable(0)) {
            /* no installation data for gripper 1 yet: confirm the pin assignment */

            if (scmGripperConnection.isDefaultConnectionInUse()) {

                // For the default connection, the user's answer in the dialog decides whether to
                // continue.
                actionAllowed = showAcceptDefaultAssignmentDialog();

            } else if (isCustomCommandMappingCompete(scmGripperConnection)) {

                actionAllowed = true;

            } else {
                /* custom command mapping not complete - accept or correct mapping */
                actionAllowed = showAcceptPartialAssignmentDialog();

            }
        }

        /* accept or reject partial assignment: */
        if (actionAllowed) {
            // Connection button selections are reset before the scheme is read. This happens even
            // when no branch below shows a card.
            resetAllOfConnectionBtnSelections();
            int installationScheme = getDataModelInstallationScheme();
            // The 2 bit is tested before the 1 bit, so a scheme with both set takes the
            // two-gripper cards.
            if ((installationScheme & 0b10) == 0b10) {
                // The advanced bit wins over basic, and basic wins over 512. A two-gripper scheme
                // with none of them set stays on this page, with its selections already reset.
                if ((installationScheme & 0b100000) == 0b100000) {
                    JPanel contentViewPane = scmGripperConnection.getContentViewPane();
                    CardLayout cl = (CardLayout) (contentViewPane.getLayout());
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper1AdvancedStatusConnection);
                } else if ((installationScheme & 0b10000) == 0b10000) {
                    JPanel contentViewPane = scmGripperConnection.getContentViewPane();
                    CardLayout cl = (CardLayout) (contentViewPane.getLayout());
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper1BasicStatusConnection);
                } else if ((installationScheme & 0b1000000000) == 0b1000000000) {
                    JPanel contentViewPane = scmGripperConnection.getContentViewPane();
                    CardLayout cl = (CardLayout) (contentViewPane.getLayout());
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper1SchmalzStatusConnection);
                }

            } else if ((installationScheme & 0b1) == 0b1) {
                /* single gripper: go to its status connection page */
                if ((installationScheme & 0b100000) == 0b100000) {
                    JPanel contentViewPane = scmGripperConnection.getContentViewPane();
                    CardLayout cl = (CardLayout) (contentViewPane.getLayout());
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperOnlyAdvancedStatusConnection);
                } else if ((installationScheme & 0b10000) == 0b10000) {
                    JPanel contentViewPane = scmGripperConnection.getContentViewPane();
                    CardLayout cl = (CardLayout) (contentViewPane.getLayout());
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperOnlyBasicStatusConnection);
                } else if ((installationScheme & 0b1000000000) == 0b1000000000) {
                    JPanel contentViewPane = scmGripperConnection.getContentViewPane();
                    CardLayout cl = (CardLayout) (contentViewPane.getLayout());
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperOnlySchmalzStatusConnection);
                } else if ((installationScheme & 0b10000000000) == 0b10000000000) {
                    // The 1024 branch exists only for a single gripper. A two-gripper scheme with
                    // only 1024 set does not move on.
                    JPanel contentViewPane = scmGripperConnection.getContentViewPane();
                    CardLayout cl = (CardLayout) (contentViewPane.getLayout());
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperOnlyMatchStatusConnection);
                }
            }
        } else {
            /* show Warning */
            showCompleteAssignmentDialog();
        }
    }


    /**
     * This field is static, as are the flags below, so all controller instances share one toolbar
     * and one daemon and manual control state.
     */







    public void scmGripper2CommandConnectionNextButtonDoAction(ScmGripperConnection scmGripperConnection) {
        boolean actionAllowed = true;

        // Index 1 is the data model slot of gripper 2. If that slot already holds an installation,
        // no dialog is shown and the action always proceeds. Otherwise a default mapping needs
        // confirming, a complete custom mapping passes, and a partial one needs confirming.
        if (isDataModelInstallationAvailable(1) == false) {
            if (scmGripperConnection.isDefaultConnectionInUse()) {
                actionAllowed = showAcceptDefaultAssignmentDialog();
            } else if (isCustomCommandMappingCompete(scmGripperConnection)) {
                actionAllowed = true;
            } else {
                actionAllowed = showAcceptPartialAssignmentDialog();
            }
        }

        if (actionAllowed) {

            // This local reads the scheme fresh from the data model and shadows the field of the
            // same name, so the field is left unchanged here.
            int installationScheme = getDataModelInstallationScheme();

            resetAllOfConnectionBtnSelections();

            // scheme bits: SCM gripper 2 present, then the kind of status sensing
            if ((installationScheme & 2) == 2) {
                if ((installationScheme & 0x2000) == 0x2000) {
                    JPanel contentViewPane = scmGripperConnection.getContentViewPane();
                    CardLayout cl = (CardLayout) (contentViewPane.getLayout());
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper2AdvancedStatusConnection);
                } else if ((installationScheme & 0x1000) == 0x1000) {
                    JPanel contentViewPane = scmGripperConnection.getContentViewPane();
                    CardLayout cl = (CardLayout) (contentViewPane.getLayout());
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper2BasicStatusConnection);
                } else if ((installationScheme & 0x20000) == 0x20000) {
                    JPanel contentViewPane = scmGripperConnection.getContentViewPane();
                    CardLayout cl = (CardLayout) (contentViewPane.getLayout());
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper2SchmalzStatusConnection);
                }
            }

        } else {
            showCompleteAssignmentDialog();
        }
    }

    private boolean showCompleteAssignmentDialog() {
        String[] text = new String[]{"Please assign command connections."};
        fixedPopupHandler.infoPopup("Complete assignment", text);
        return fixedPopupHandler.isPopupOkButtonPressed();
    }

    private boolean showPowerOnRobotDialog() {
        String[] text = new String[]{"Please power on the robot first."};
        fixedPopupHandler.infoPopup("Power Off", text);
        return fixedPopupHandler.isPopupOkButtonPressed();
    }

    private boolean showAcceptPartialAssignmentDialog() {
        String[] text = new String[]{"Continue with not assignment of all commands?"};
        fixedPopupHandler.questionPopup("Accept assignment", text);
        return fixedPopupHandler.isPopupOkButtonPressed();
    }

    private boolean showAcceptDefaultAssignmentDialog() {
        String[] text = new String[]{"Do you accept the default assignment?"};
        fixedPopupHandler.questionPopup("Default assignment", text);
        return fixedPopupHandler.isPopupOkButtonPressed();
    }

    private boolean showDiscardInstallationDialog() {
        String[] text = new String[]{"Are you sure? The assignment will be deleted!"};
        fixedPopupHandler.questionPopup("Delete assignment", text);
        return fixedPopupHandler.isPopupOkButtonPressed();
    }

    private boolean showCombinationNotPermittedDialog() {
        String[] text = new String[]{"This installation combination of the grippers is not permitted. For details, please refer to the operating instructions of the SCM."};
        fixedPopupHandler.infoPopup("Not permitted combination", text);
        return fixedPopupHandler.isPopupOkButtonPressed();
    }


    public void scmGripper1StatusConnectionNextButtonDoAction(ScmGripperConnection scmGripperConnection) {
        boolean actionAllowed = true;

        if (isDataModelInstallationAvailable(0) == false) {
            if (scmGripperConnection.isDefaultConnectionInUse()) {
                actionAllowed = showAcceptDefaultAssignmentDialog();
            } else if (isCustomCommandMappingCompete(scmGripperConnection)) {
                actionAllowed = true;
            } else {
                actionAllowed = showAcceptPartialAssignmentDialog();
            }
        }

        if (actionAllowed) {
            resetAllOfConnectionBtnSelections();

            // Gripper 1 resets the selections before choosing page 1. Gripper 2 below chooses its
            // page before resetting.
            setScmGripperManualControlPage(1);

            // Before showing manual control, the type view of the second gripper (data model index
            // 1) is synced.
            syncScmGripperTypeViewToDataModel(view.scmGripper2Type, 1);

            JPanel contentViewPane = scmGripperConnection.getContentViewPane();

            CardLayout cl = (CardLayout) (contentViewPane.getLayout());
            cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperManualControl);
        } else {
            showCompleteAssignmentDialog();
        }
    }

    public void scmGripper2StatusConnectionNextButtonDoAction(ScmGripperConnection scmGripperConnection) {
        boolean actionAllowed = true;

        if (isDataModelInstallationAvailable(1) == false) {
            if (scmGripperConnection.isDefaultConnectionInUse()) {
                actionAllowed = showAcceptDefaultAssignmentDialog();
            } else if (isCustomCommandMappingCompete(scmGripperConnection)) {
                actionAllowed = true;
            } else {
                actionAllowed = showAcceptPartialAssignmentDialog();
            }
        }

        if (actionAllowed) {
            setScmGripperManualControlPage(2);
            resetAllOfConnectionBtnSelections();

            JPanel contentViewPane = scmGripperConnection.getContentViewPane();

            CardLayout cl = (CardLayout) (contentViewPane.getLayout());
            cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperManualControl);
        } else {
            showCompleteAssignmentDialog();
        }
    }


    public void initManualControlViewItems(){
        // clear or disable all clickable elements and status indicators
        updateHeaderOnManualControlView();
        // The command buttons start disabled. They are refreshed when the daemon starts below.
        enableCommandButtonsOnManualControlView(false);
        loadToolGripperAnalogFeedbackParameters();

       // match gripper combobox
       int viewMode = getDataModelManualControlViewMatchMode();
       // viewMode is used as an array index, so it must lie within scmMatchGripperTypesStrings or
       // this throws.
       view.scmManualControlGripper.getMatchGripperTypeSelect().setSelectedItem(zimmerProgramNodeStrings.scmMatchGripperTypesStrings[viewMode]);

       // start rpc daemon
        System.out.println(">WS DEBUG InstallationViewController startRpcDaemon(startTimerTask) CALL 1");
        startRpcDaemon();


    }
    private void resetManualControlViewItems() {
        // valueOf(name()) maps the scenario of gripper 1 onto InstallationNode.E_SCENARIOS. The
        // scenario always comes from gripper 1, even when gripper 2 is the one being refreshed
        // below. If no scenario has been assigned yet, this throws.
        InstallationNode.E_SCENARIOS ControlScenario = InstallationNode.E_SCENARIOS.valueOf(zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios.name());
        switch (ControlScenario) {
            case IOL_Basic:
            case IOL_Advanced:
            case IOL_Vacuum:
            case IOL_Match:
            case SerialSCM_IOL_Basic:
            case SerialSCM_IOL_Advanced:
            case SerialSCM_IOL_Vacuum:
            case SerialSCM_IOL_Match:
                GripperInterface gripperInterface;
                int selectedGripper = 1;

                gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();

                // While the toolbar is shown, combo index 1 selects gripper 2. Otherwise the
                // manual control page number decides. Any other value keeps gripper 1.
                if (isToolbarControlShowed) {

                    if (toolbarContribution.getGrippersComboBox().getSelectedIndex() == 1) {
                        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
                        selectedGripper = 2;
                    }
                } else {
                    if (view.scmManualControlGripper.getPageForGripperNumber() == 2) {
                        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
                        selectedGripper = 2;
                    }
                }


                // Manual control is switched off before the buttons and indicators are repainted
                // from the interface's outputs and inputs.
                isManualControlEnabled = false;
                DIO[] outputs = gripperInterface.getOutputs();
                DIO[] inputs = gripperInterface.getInputs();


                updateCommandButtonsOnToolbarView(0, outputs, true);
                syncIndicatorsOnToolbarViewToStatusWord(0, inputs);
                updateCommandButtonsOnManualControlView(0, outputs, true);
                updateIndicatorsOnManualControlView(0, inputs);

                break;
            default:
                break;
        }
    }
    public void startRpcDaemon() {
        // The flag is static, so it is shared by every controller instance. Once it is set, later
        // calls from any instance only log and do not start a second timer task.
        if (isDaemonEnabled == false) {
            System.out.println(">WS DEBUG InstallationViewController startRpcDaemon(startTimerTask)");

            isDaemonEnabled = true;
            isManualControlEnabled = false;
            pauseTimer = false;
            resetManualControlViewItems();
            startTimerTask();
        } else {
            System.out.println(">WS DEBUG InstallationViewController startRpcDaemon() Daemon disabled");
        }
    }


    private void loadToolGripperAnalogFeedbackParameters() {
        DataModelHandler dataModelHandler = zimmerInstallationNodeContribution.getDataModelHandler();

        DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse;
        dataModelHandlerResponse = dataModelHandler.isWorkpiecePositionToleranceSet();
        // On a read error the current window is left as it is. The label below is still refreshed
        // from the static window value.
        if (!dataModelHandlerResponse.getError()) {
            if (dataModelHandlerResponse.getBoolReturn() == true) {
                dataModelHandlerResponse = dataModelHandler.getWorkpiecePositionTolerance();
                if (!dataModelHandlerResponse.getError()) {
                    ZimmerInstallationNodeContribution.setWorkpiecePositionWindow((dataModelHandlerResponse.getDoubleReturn()));

                }
            } else {
                zimmerInstallationNodeContribution.setDefaultWorkpiecePositionTolerance();
            }
        }
        // set label
        view.toolGripperManualControl.setWorkpieceToleranceVoltage(ZimmerInstallationNodeContribution.getWorkpiecePositionWindow());

        // The Next button is enabled only when a workpiece position is stored. On a read error its
        // state is left unchanged.
        dataModelHandlerResponse = dataModelHandler.isWorkpiecePositionSet();
        if (!dataModelHandlerResponse.getError()) {
            if (dataModelHandlerResponse.getBoolReturn() == true) {
                view.toolGripperManualControl.getGblFoot().getBtnNext().setEnabled(true);
            } else {
                view.toolGripperManualControl.getGblFoot().getBtnNext().setEnabled(false);
            }
        }

    }
    public void syncGripperInterfaceToDataModel(int controllerIoGripper) {
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        int gripper_index = 0;
        GripperInterface gripperInterface;

        // use data model names for matching
        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();

        // Gripper 2 maps to data model index 1. Every other value, including 0 or 3, falls back to
        // gripper 1 at index 0.
        if (controllerIoGripper == 2) {
            gripper_index = 1;
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }

        try {
            if (jsonGripperArray != null) {

                for (int i = 0; i < jsonGripperArray.size(); i++) {
                    JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                    // The data model stores numbers as Long, so each of these casts expects an
                    // integral JSON number. A missing key or another type throws. The catch below
                    // then leaves the interface part-rebuilt, with outputs possibly already
                    // cleared.
                    int dm_gripper_index = ((Long) gripper.get("index")).intValue();

                    if (dm_gripper_index == gripper_index) {

                        // rebuild dm outputs
                        JSONArray dm_outputs = (JSONArray) gripper.get("Outputs");
                        // Outputs are cleared only when the array exists, so an entry without
                        // "Outputs" keeps the previously loaded outputs. The same holds for inputs
                        // below.
                        if (dm_outputs != null) {

                            gripperInterface.resetGripperInterfaceOutputs();
                            for (int k = 0; k < dm_outputs.size(); k++) {
                                JSONObject output = (JSONObject) dm_outputs.get(k);
                                int type = ((Long) output.get("Type")).intValue();
                                String name = (String) output.get("name");
                                int index = ((Long) output.get("index")).intValue();
                                String addressName = (String) ((JSONObject) output.get("Address")).get("name");
                                int addressIndex = ((Long) ((JSONObject) output.get("Address")).get("index")).intValue();
                                int addressIoAddress = ((Long) ((JSONObject) output.get("Address")).get("ioAddress")).intValue();
                                IoAddressDescr addr = new IoAddressDescr(addressIoAddress, addressName, addressIndex);
                                DIO dio = new DIO(InstallationNode.E_DIO_TYPE.get(type), name, addr);
                                gripperInterface.addOutputWithDuplicates(dio);
                            }
                        }
                        // rebuild dm inputs
                        JSONArray dm_inputs = (JSONArray) gripper.get("Inputs");
                        if (dm_inputs != null) {

                            gripperInterface.resetGripperInterfaceInputs();
                            for (int k = 0; k < dm_inputs.size(); k++) {
                                JSONObject input = (JSONObject) dm_inputs.get(k);
                                int type = ((Long) input.get("Type")).intValue();
                                String name = (String) input.get("name");
                                int index = ((Long) input.get("index")).intValue();
                                String addressName = (String) ((JSONObject) input.get("Address")).get("name");
                                int addressIndex = ((Long) ((JSONObject) input.get("Address")).get("index")).intValue();
                                int addressIoAddress = ((Long) ((JSONObject) input.get("Address")).get("ioAddress")).intValue();
                                IoAddressDescr addr = new IoAddressDescr(addressIoAddress, addressName, addressIndex);
                                DIO dio = new DIO(InstallationNode.E_DIO_TYPE.get(type), name, addr);
                                gripperInterface.addInputWithDuplicates(dio);
                            }
                        }
                        // set scenario
                        int controlScenario = ((Long) gripper.get("ControlScenarios")).intValue();
                        // There is no break here, so the last scenario with a matching number
                        // wins. If none matches, the previous scenario is kept.
                        for (InstallationNode.E_SCENARIOS element : InstallationNode.E_SCENARIOS.values()) {
                            if (element.getScenario() == controlScenario) {
                                gripperInterface.ControlScenarios = element;
                            }
                        }


                        // set valid flag
                        String isValid = (String) gripper.get("valid");
                        // "valid" is stored as the string "true", not a JSON boolean. Any other
                        // string clears the configured flag, and a missing key throws into the
                        // catch below.
                        if (isValid.equals("true")) {
                            gripperInterface.setConfigured(true);
                        } else {
                            gripperInterface.setConfigured(false);
                        }
                        // Only the first entry with the matching index is used. Later entries with
                        // the same index are ignored.
                        break; // jump out of outer for loop when correct gripper index
                    }
                }
            }
        } catch (Exception e1) {
            System.out.println("syncGripperInterfaceToDataModel, error: " + e1.toString());
        }

    }


    private void syncGripperInterfaceWorkpieceDataToDataModel(GripperInterface gripperInterface) {
        DataModelHandler dataModelHandler = zimmerInstallationNodeContribution.getDataModelHandler();
        DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse;
        // These defaults stay in place unless the data model reports the value as set and then
        // reads it without error. Each value is checked on its own.
        double workpiecePosition = InstallationNode.defaultToolIOWorkpieceVoltage;
        double workpiecePositionTolerance = 0.3;


        // set first position set
        dataModelHandlerResponse = dataModelHandler.isWorkpiecePositionSet();
        if (!dataModelHandlerResponse.getError() && dataModelHandlerResponse.getBoolReturn() == true) {
            dataModelHandlerResponse = dataModelHandler.getWorkpiecePosition();
            if (!dataModelHandlerResponse.getError()) {
                workpiecePosition = dataModelHandlerResponse.getDoubleReturn();
            }
        }
        // get window
        dataModelHandlerResponse = dataModelHandler.isWorkpiecePositionToleranceSet();
        if (!dataModelHandlerResponse.getError() && dataModelHandlerResponse.getBoolReturn() == true) {

            dataModelHandlerResponse = dataModelHandler.getWorkpiecePositionTolerance();

            if (!dataModelHandlerResponse.getError()) {
                workpiecePositionTolerance = dataModelHandlerResponse.getDoubleReturn();
            }
        }
        // set new values
        gripperInterface.setWorkpiecePositionVoltage(workpiecePosition);
        gripperInterface.setWorkpiecePositionToleranceVoltage(workpiecePositionTolerance);

    }


    /**
     * All toolbar buttons and indicators are hidden first. Only those whose DIO type appears in
     * the selected gripper's outputs or inputs are shown again, so a gripper with no entry in the
     * data model leaves the toolbar empty.
     */
    public void syncScmGripperToolbarViewToDataModel(int controllerIoGripper) {
        try {
            JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
            int dataModelGripperIndex = 0;
            CommandButton[] commandButtons = view.scmManualControlGripper.getCommandButtons();

            // command buttons
            CommandButton[] commandButtonsToolbar = (toolbarContribution).getCommandButtons();
            for (int i = 0; i < commandButtonsToolbar.length; i++) {
               commandButtonsToolbar[i].getCmdButton().setVisible(false);  // switch all off
            }

            // status indicators
            StatusIndicator[] statusIndicatorsToolbar = (toolbarContribution).getStatusIndicators();
            for (int i = 0; i < statusIndicatorsToolbar.length; i++) {
                statusIndicatorsToolbar[i].getStatusIndicatorLabel().setVisible(false) ;  // switch all off
            }

            // Values other than 1 and 2 keep index 0, which is gripper 1.
            if (controllerIoGripper == 1) {
                dataModelGripperIndex = 0;
            } else if (controllerIoGripper == 2) {
                dataModelGripperIndex = 1;
            }

            int JobChangeWpMaxNumber = 0;

            JComboBox workpieceNumberSelectToolbar = toolbarContribution.getWorkpieceNumberSelect();

            try {
                if (jsonGripperArray != null) {
                    for (int i = 0; i < jsonGripperArray.size(); i++) {
                        JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                        int gripper_index = ((Long) gripper.get("index")).intValue();
                        if (gripper_index == dataModelGripperIndex) {
                            JSONArray dm_outputs = (JSONArray) gripper.get("Outputs");
                            if (dm_outputs != null) {

                                for (int k = 0; k < dm_outputs.size(); k++) {
                                    JSONObject output = (JSONObject) dm_outputs.get(k);
                                    int type = ((Long) output.get("Type")).intValue();

                                    // Only the first toolbar button with a matching type is shown.
                                    // A duplicate button for the same type stays hidden.
                                    for (int j = 0; j < commandButtonsToolbar.length; j++) {
                                        if (commandButtonsToolbar[j].getDioType().getDioType() == type) {
                                            commandButtonsToolbar[j].getCmdButton().setVisible(true);
                                            break;
                                        }
                                    }

                                    // check manual control buttons
                                    for (int j = 0; j < commandButtons.length; j++) {
                                        if (commandButtons[j].getDioType().getDioType() == type) {
                                            JobChangeWpMaxNumber = manageChangeWpMaxNumber(type, JobChangeWpMaxNumber);
                                            break;
                                        }
                                    }
                                }
                            }
                            // status indicators
                            JSONArray dm_inputs = (JSONArray) gripper.get("Inputs");
                            if (dm_inputs != null) {
                                for (int k = 0; k < dm_inputs.size(); k++) {
                                    JSONObject input = (JSONObject) dm_inputs.get(k);
                                    int type = ((Long) input.get("Type")).intValue();

                                    for (int j = 0; j < statusIndicatorsToolbar.length; j++) {
                                        if (statusIndicatorsToolbar[j].getDioType().getDioType() == type) {
                                            statusIndicatorsToolbar[j].getStatusIndicatorLabel().setVisible(true);
                                            break;
                                        }
                                    }
                                }
                            }
                            break; // jump out of outer for loop when correct gripper index
                        }
                    }
                }
            } catch (Exception e1) {
                System.out.println("syncScmGripperManualControlViewToDataModel, error: " + e1.toString());
            }

            // build workpiece number
            if (workpieceNumberSelectToolbar != null) {
                workpieceNumberSelectToolbar.setEnabled(false);
                workpieceNumberSelectToolbar.removeAllItems();
                workpieceNumberSelectToolbar.addItem("default (0)");  // default workpiece number 0

                for (int i = 1; i <= JobChangeWpMaxNumber; i++) {
                    workpieceNumberSelectToolbar.addItem(Integer.toString(i));
                    workpieceNumberSelectToolbar.setEnabled(true);
                }
            }
        }
        catch (Exception e) {
            System.err.println(">WS syncScmGripperToolbarViewToDataModel(), error: " + e.toString());
        }
    }


/**
 * Keeps the installation view's Swing widgets in step with the two gripper interfaces held by the
 * contribution and with the gripper JSON data model.
 */


    public void syncScmGripperManualControlViewToDataModel(int controllorIoGripper)
    {
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        int dataModelGripperIndex = 0;


        // Hide every button and indicator first, so only the types found in the data model show.
        // If the array is null or has no matching gripper, everything stays hidden.
        CommandButton[] commandButtons = view.scmManualControlGripper.getCommandButtons();
        for (int i = 0; i < commandButtons.length; i++) {
            commandButtons[i].getCmdButton().setVisible(false);
        }

        StatusIndicator[] statusIndicators = view.scmManualControlGripper.getStatusIndicators();
        for (int i = 0; i < statusIndicators.length; i++) {
            statusIndicators[i].getStatusIndicatorLabel().setVisible(false);
        }

        // 1 selects data model index 0 and 2 selects index 1. Any other value keeps index 0, the
        // first gripper.
        if(controllorIoGripper == 1)
        {
            dataModelGripperIndex = 0;
        }
        else
        if(controllorIoGripper == 2)
        {
            dataModelGripperIndex = 1;
        }


        int jobChangeWpMaxNumber = 0;

        JComboBox workpieceNumberSelect = view.scmManualControlGripper.getWorkpieceNumberSelect();
        
        try {
            if(jsonGripperArray != null) {
                for (int i = 0; i < jsonGripperArray.size(); i++) {
                    JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                    // json-simple parses integers as Long. A missing or non-integer "index" or
                    // "Type" throws here, and the catch below ends the scan. The combo box is
                    // still rebuilt, from whatever weight was summed up to that point.
                    int dm_gripper_index = ((Long) gripper.get("index")).intValue();

                    if (dm_gripper_index == dataModelGripperIndex) {
                        JSONArray dm_outputs = (JSONArray) gripper.get("Outputs");
                        if(dm_outputs != null) {
                            for (int k = 0; k < dm_outputs.size(); k++) {
                                JSONObject output = (JSONObject) dm_outputs.get(k);
                                int type = ((Long) output.get("Type")).intValue();

                                for (int j = 0; j < commandButtons.length; j++) {
                                    // Only the first button with a matching type is shown and
                                    // counted for each output entry.
                                    if (commandButtons[j].getDioType().getDioType() == type) {
                                        commandButtons[j].getCmdButton().setVisible(true);

                                        // Output types 7, 8, 9 and 10 add bit weights 1, 2, 4 and
                                        // 8. With types 7 and 9 mapped the maximum is 1 + 4 = 5,
                                        // and with all four it is 15. A type listed twice is added
                                        // twice.
                                        jobChangeWpMaxNumber = manageChangeWpMaxNumber(type, jobChangeWpMaxNumber);

                                        break;
                                    }
                                }
                            }
                        }

                        JSONArray dm_inputs = (JSONArray) gripper.get("Inputs");
                        if(dm_inputs != null) {
                            for (int k = 0; k < dm_inputs.size(); k++) {
                                JSONObject input = (JSONObject) dm_inputs.get(k);
                                int type = ((Long) input.get("Type")).intValue();
                                for (int j = 0; j < statusIndicators.length; j++) {
                                    if (statusIndicators[j].getDioType().getDioType() == type) {
                                        statusIndicators[j].getStatusIndicatorLabel().setVisible(true);
                                        break;
                                    }
                                }
                            }
                        }

                        // Only the first entry with the wanted index is used. Later entries with
                        // the same index are ignored.
                        break;
                    }
                }
            }
            }catch(Exception e1)
        {
            System.out.println("syncScmGripperManualControlViewToDataModel, error: " + e1.toString());
        }

        // The list is rebuilt on every sync, and "default (0)" is always the first item. The box
        // is enabled only inside the loop, so with a maximum of 0 it stays disabled.
        if(workpieceNumberSelect!=null)
        {
            workpieceNumberSelect.setEnabled(false);
            workpieceNumberSelect.removeAllItems();
            workpieceNumberSelect.addItem("default (0)");
            for (int i = 1; i <= jobChangeWpMaxNumber; i++) {
                workpieceNumberSelect.addItem(Integer.toString(i));
                workpieceNumberSelect.setEnabled(true);
            }
        }
    }

    /**
     * Returns actualNumber plus the bit weight of outputType. Types without a weight return it
     * unchanged.
     */
    private int manageChangeWpMaxNumber(int outputType, int actualNumber)
    {
        int newNumber = actualNumber;

        // each of these output types adds its bit weight to the highest selectable workpiece number
        switch (outputType)
        {
            case 7:
                newNumber += 1;
                break;

            case 8:
                newNumber += 2;
                break;

            case 9:
                newNumber += 4;
                break;

            case 10:
                newNumber += 8;
                break;

            default:
                break;

        }

        return newNumber;
    }
    /**
     * Works as a two-click toggle. The first click selects and highlights a command. Clicking a
     * command with the same displayed name again clears the selection and processes that type's
     * output. Clicking a different command moves the selection. Equality is by displayed name, not
     * by enum identity.
     */
    public void scmGripper1ConnectionCommandButtonDoAction(CommandButton commandBtn, ScmGripperConnection scmGripperConnection, int gripperIndex) {

        try {
          CommandButton btnSelected = scmGripperConnection.getSelectedCommandButton();

            if (btnSelected == null) {
                scmGripperCommandConnectionResetBtnSelection(scmGripperConnection);

                scmGripperConnection.setSelectedCommandButton(commandBtn);

               Color background = scmGripperConnection.getStyle().getUiColorBtnPressed();
                commandBtn.getCmdButton().setBackground(background);
            } else {
               if (commandBtn.getDioType().getDioDisplayedName().equals(btnSelected.getDioType().getDioDisplayedName()))
                {
                    scmGripperCommandConnectionResetBtnSelection(scmGripperConnection);
                    commandBtn.getCmdButton().setBackground(null);


                    // Gripper 1 is the fallback, so any gripperIndex other than 0 or 1 acts on
                    // gripper 1.
                    GripperInterface gripperInterface =  zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
                    if(gripperIndex == 0)
                    {
                        gripperInterface =  zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
                    }
                    else
                    if(gripperIndex == 1)
                    {
                        gripperInterface =  zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
                    }

                    InstallationNode.E_DIO_TYPE dioType = commandBtn.getDioType();

                    DIO dio = null;
                    // Output slots may be null and are skipped. Only the first DIO of the clicked
                    // type is taken.
                    DIO []interfaceDios = gripperInterface.getOutputs();
                    for (int i = 0; i < interfaceDios.length; i++) {
                        if(interfaceDios[i] != null) {
                            if (interfaceDios[i].getType() == dioType) {
                                dio = interfaceDios[i];
                                break;
                            }
                        }
                    }

                    if(dio != null)
                    {
                        gripperInterface.checkAndRemoveDioDuplicates(dio, interfaceDios);
                    }


                    // Write the mapping to the data model before refreshing this page. Then
                    // refresh the other gripper's page, since it may depend on which addresses
                    // this gripper now uses.
                    setDataModelInterfaceIoMapping(gripperIndex);

                    updateInterfaceIosView(scmGripperConnection, interfaceDios, gripperInterface.iNumberOfOutputs);

                    if(gripperIndex == 0) {
                        syncScmDioAllreadyUsed(1);
                    }
                    else
                    if(gripperIndex == 1) {
                        syncScmDioAllreadyUsed(0);
                    }

                    // Any manual change marks this connection as no longer using the default
                    // mapping.
                    scmGripperConnection.setDefaultConnectionInUse(false);
                } else {
                    scmGripperCommandConnectionResetBtnSelection(scmGripperConnection);

                    scmGripperConnection.setSelectedCommandButton(commandBtn);

                   Color background = scmGripperConnection.getStyle().getUiColorBtnPressed();
                    commandBtn.getCmdButton().setBackground(background);
                }
            }
        } catch (Exception e1) {

            System.out.println("Ran scmGripper1ConnectionCommandButtonDoAction(), error: " + e1.toString());
            e1.printStackTrace();

        }
    }

    /**
     * Same toggle flow as the command variant, but it works on the gripper's inputs and
     * iNumberOfInputs.
     */
    public void scmGripper1ConnectionStatusButtonDoAction(CommandButton commandBtn, ScmGripperConnection scmGripperConnection, int gripperIndex) {

        try {
            CommandButton btnSelected = scmGripperConnection.getSelectedCommandButton();

            if (btnSelected == null) {
                scmGripperCommandConnectionResetBtnSelection(scmGripperConnection);

                scmGripperConnection.setSelectedCommandButton(commandBtn);

                Color background = scmGripperConnection.getStyle().getUiColorBtnPressed();
                commandBtn.getCmdButton().setBackground(background);
            } else {
                if (commandBtn.getDioType().getDioDisplayedName().equals(btnSelected.getDioType().getDioDisplayedName()))
                {
                    scmGripperCommandConnectionResetBtnSelection(scmGripperConnection);
                    commandBtn.getCmdButton().setBackground(null);


                    GripperInterface gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
                    if (gripperIndex == 0) {
                        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
                    } else if (gripperIndex == 1) {
                        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
                    }

                    InstallationNode.E_DIO_TYPE dioType = commandBtn.getDioType();

                    DIO dio = null;
                    DIO[] interfaceDios = gripperInterface.getInputs();
                    for (int i = 0; i < interfaceDios.length; i++) {
                        if (interfaceDios[i] != null) {
                            if (interfaceDios[i].getType() == dioType) {
                                dio = interfaceDios[i];
                                break;
                            }
                        }
                    }

                    if (dio != null) {
                        gripperInterface.checkAndRemoveDioDuplicates(dio, interfaceDios);
                    }

                    setDataModelInterfaceIoMapping(gripperIndex);


                    updateInterfaceIosView(scmGripperConnection, interfaceDios, gripperInterface.iNumberOfInputs);

                    if (gripperIndex == 0) {
                        syncScmDioAllreadyUsed(1);
                    } else if (gripperIndex == 1) {
                        syncScmDioAllreadyUsed(0);
                    }

                    scmGripperConnection.setDefaultConnectionInUse(false);
                } else {
                    scmGripperCommandConnectionResetBtnSelection(scmGripperConnection);

                    scmGripperConnection.setSelectedCommandButton(commandBtn);

                    Color background = scmGripperConnection.getStyle().getUiColorBtnPressed();
                    commandBtn.getCmdButton().setBackground(background);
                }
            }
        } catch (Exception e1) {

            System.out.println("Ran scmGripper1ConnectionCommandButtonDoAction(), error: " + e1.toString());
            e1.printStackTrace();

        }
    }

    /**
     * Assigns the selected command's type and displayed name to the clicked address's DIO, then
     * adds it to the gripper's outputs. Nothing happens when no command is selected. The selection
     * is not cleared here, so the same command can be assigned to more addresses until it is
     * toggled off.
     */
    public void scmGripper1ConnectionOutputButtonDoAction (ButtonAndIconLabel outputButton, ScmGripperConnection scmGripperConnection, int gripperIndex) {

        try {
            CommandButton cmdButton = scmGripperConnection.getSelectedCommandButton();

            if (cmdButton != null)
            {
                DIO dio = outputButton.getDIO();
                dio.setType(cmdButton.getDioType());
                dio.setName(cmdButton.getDioType().getDioDisplayedName());


                GripperInterface gripperInterface =  zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
                if(gripperIndex == 0)
                {
                    gripperInterface =  zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
                }
                else
                if(gripperIndex == 1)
                {
                    gripperInterface =  zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
                }


                DIO selectedDio = outputButton.getDIO();

                // Order matters: add to the interface, then persist, then redraw this page, then
                // sync the other gripper.
                gripperInterface.addOutput(selectedDio);

                setDataModelInterfaceIoMapping(gripperIndex);

                updateInterfaceIosView(scmGripperConnection, gripperInterface.getOutputs(), gripperInterface.iNumberOfOutputs);
                if(gripperIndex == 0) {
                    syncScmDioAllreadyUsed(1);
                }
                else
                if(gripperIndex == 1) {
                    syncScmDioAllreadyUsed(0);
                }

                // This flag is fixed to true here, so Next is always enabled after an assignment.
                boolean isCustomMappingCompete = true;

                if (isCustomMappingCompete)
                {
                    scmGripperConnection.getNextButton().setEnabled(true);
                }
                else
                {
                    scmGripperConnection.getNextButton().setEnabled(false);
                }

                scmGripperConnection.setDefaultConnectionInUse(false);

            }

        } catch (Exception e1) {
            System.out.println("Ran scmGripper1ConnectionOutputButtonDoAction(), error: " + e1.toString());
            e1.printStackTrace();

        }
    }

    /**
     * Input counterpart of the output handler. It uses addInput, getInputs and iNumberOfInputs.
     */
    public void scmGripper1ConnectionInputButtonDoAction (ButtonAndIconLabel outputButton, ScmGripperConnection scmGripperConnection, int gripperIndex) {

        try {
            CommandButton cmdButton = scmGripperConnection.getSelectedCommandButton();

            if (cmdButton != null) {
                DIO dio = outputButton.getDIO();
                dio.setType(cmdButton.getDioType());
                dio.setName(cmdButton.getDioType().getDioDisplayedName());

                GripperInterface gripperInterface =  zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
                if(gripperIndex == 0)
                {
                    gripperInterface =  zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
                }
                else
                if(gripperIndex == 1)
                {
                    gripperInterface =  zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
                }

                DIO selectedDio = outputButton.getDIO();

                gripperInterface.addInput(selectedDio);

                setDataModelInterfaceIoMapping(gripperIndex);

                updateInterfaceIosView(scmGripperConnection, gripperInterface.getInputs(), gripperInterface.iNumberOfInputs);
                if(gripperIndex == 0) {
                    syncScmDioAllreadyUsed(1);
                }
                else
                if(gripperIndex == 1)
                {
                    syncScmDioAllreadyUsed(0);
                }


                boolean isCustomMappingCompete = true;

                if (isCustomMappingCompete) {
                    scmGripperConnection.getNextButton().setEnabled(true);
                } else {
                    scmGripperConnection.getNextButton().setEnabled(false);
                }

                scmGripperConnection.setDefaultConnectionInUse(false);

            }

        } catch (Exception e1)
        {
            System.out.println("Ran scmGripper1ConnectionInputButtonDoAction(), error: " + e1.toString());
            e1.printStackTrace();

        }
    }

    /**
     * Clears both highlights and sets the selected index to -1 for no choice. Next stays disabled
     * until a new type is picked.
     */
    private void scmGripper1TypeResetBtnSelection() {
        try {
            view.scmGripper1Type.getBasicGripperButton().setBackground(null);
            view.scmGripper1Type.getAdvancedGripperButton().setBackground(null);
            view.scmGripper1Type.setSelectedIndex(-1);
            view.scmGripper1Type.getNextButton().setEnabled(false);
        } catch (Exception e1) {

            System.out.println("Ran setupScmGrippersCountBackButton action listener, error: " + e1.toString());
            e1.printStackTrace();

        }
    }
    /**
     * Same reset as the gripper 1 version, applied to whichever type page is passed in.
     */
    private void scmGripperTypeResetBtnSelection(ScmGripperType scmGripperType) {
        try {
            scmGripperType.getBasicGripperButton().setBackground(null);
            scmGripperType.getAdvancedGripperButton().setBackground(null);
            scmGripperType.setSelectedIndex(-1);
            scmGripperType.getNextButton().setEnabled(false);
        } catch (Exception e1) {

            System.out.println("Ran scmGripperTypeResetBtnSelection action listener, error: " + e1.toString());
            e1.printStackTrace();

        }
    }
    /**
     * Resets the one/two gripper choice to none and disables Next until a new count is picked.
     */
    private void scmGrippersCountResetBtnSelection() {
        try {
            view.scmGrippersCount.getOneGripperConfigButton().setBackground(null);
            view.scmGrippersCount.getTwoGrippersConfigButton().setBackground(null);
            view.scmGrippersCount.setSelectedIndex(-1);
            view.scmGrippersCount.getNextButton().setEnabled(false);
        } catch (Exception e1) {

            System.out.println("Ran setupScmGrippersCountBackButton action listener, error: " + e1.toString());
            e1.printStackTrace();

        }
    }

    /**
     * Resets the controller/tool choice to none and disables Next until one is picked again.
     */
    private void ioPageResetBtnSelection() {
        try {

            view.iOPage.getControllerButton().setBackground(null);
            view.iOPage.getToolButton().setBackground(null);

            view.iOPage.setSelectedIndex(-1);

            view.iOPage.getNextButton().setEnabled(false);

        } catch (Exception e1) {

            System.out.println("Ran setupScmGrippersCountBackButton action listener, error: " + e1.toString());
            e1.printStackTrace();

        }
    }

    /**
     * The selection is cleared before the try, so it is dropped even if walking the button grid
     * throws.
     */
    private void scmGripperCommandConnectionResetBtnSelection(ScmGripperConnection scmGripperConnection) {
        scmGripperConnection.setSelectedCommandButton(null);

        try {
            CommandButton [][]commandButtons = scmGripperConnection.getCommandButtons();
            for (int col = 0; col < commandButtons.length; col++) {
                for (int row = 0; row < commandButtons[col].length; row++) {
                    commandButtons[col][row].getCmdButton().setBackground(null);
                }
            }
        } catch (Exception e1) {

            System.out.println("Ran scmGripperCommandConnectionResetBtnSelection , error: " + e1.toString());
            e1.printStackTrace();

        }
    }

    /**
     * Clears only the highlights. Unlike the overload above, it leaves the connection's selected
     * command untouched.
     */
    private void scmGripperCommandConnectionResetBtnSelection(CommandButton[][] commandButtons) {

        try {
            for (int col = 0; col < commandButtons.length; col++) {
                for (int row = 0; row < commandButtons[col].length; row++) {
                    commandButtons[col][row].getCmdButton().setBackground(null);
                }
            }
        } catch (Exception e1) {

            System.out.println("Ran scmGripperCommandConnection , error: " + e1.toString());
            e1.printStackTrace();

        }
    }

    /**
     * Applies the default two-gripper mapping for an advanced first gripper. Each enum constant
     * pairs a DIO type with an address. In these calls the fifth argument is the gripper (0 for
     * gripper 1, 1 for gripper 2). The last argument is 0 for the command/output page and 1 for
     * the status/input page.
     */
    public void setDefaultInterfaceIoMappingTwoGrippersFirstAdvanced()
    {
        // Advanced Gripper-1 Command I/O Mapping
        CommandButton [][]commandButtons = view.scmAdvancedCommandConnectionGripper1.getCommandButtons();
        ButtonAndIconLabel[][] outputButtons =view.scmAdvancedCommandConnectionGripper1.getOutButtons();

        for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_ADVANCED element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_ADVANCED.values()) {
            setGripperInterfaceIoMapping(commandButtons, outputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 0, 0);
        }


        // Advanced Gripper-1  Status I/O Mapping
        CommandButton [][] statusButtons = view.scmAdvancedStatusConnectionGripper1.getCommandButtons();
        ButtonAndIconLabel[][] inputButtons = view.scmAdvancedStatusConnectionGripper1.getOutButtons();

        for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_ADVANCED element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_ADVANCED.values()) {

            setGripperInterfaceIoMapping(statusButtons, inputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 0, 1);
        }
    }

    /**
     * Basic variant of the default gripper 1 mapping, with the same argument meaning as the
     * advanced one.
     */
    public void setDefaultInterfaceIoMappingTwoGrippersFirstBasic()
    {

        // Basic Gripper-1 Command I/O Mapping
        CommandButton [][]commandButtons = view.scmBasicCommandConnectionGripper1.getCommandButtons();
        ButtonAndIconLabel[][] outputButtons =view.scmBasicCommandConnectionGripper1.getOutButtons();

        for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_BASIC element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_BASIC.values()) {
            setGripperInterfaceIoMapping(commandButtons, outputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 0, 0);
        }


        // Basic Gripper-1 Status I/O Mapping
        CommandButton [][] statusButtons = view.scmBasicStatusConnectionGripper1.getCommandButtons();
        ButtonAndIconLabel[][] inputButtons = view.scmBasicStatusConnectionGripper1.getOutButtons();

        for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_BASIC element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_BASIC.values()) {
            setGripperInterfaceIoMapping(statusButtons, inputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 0, 1);
        }

    }

    /**
     * Schmalz variant of the default gripper 1 mapping.
     */
    public void setDefaultInterfaceIoMappingTwoGrippersFirstSchmalz() {

        // Schmalz Gripper-1 Command I/O Mapping
        CommandButton [][]commandButtons = view.scmSchmalzCommandConnectionGripper1.getCommandButtons();
        ButtonAndIconLabel[][] outputButtons =view.scmSchmalzCommandConnectionGripper1.getOutButtons();

        for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_SCHMALZ element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_SCHMALZ.values()) {
            setGripperInterfaceIoMapping(commandButtons, outputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 0, 0);
        }


        // Schmalz Gripper-1 Status I/O Mapping
        CommandButton [][] statusButtons = view.scmSchmalzStatusConnectionGripper1.getCommandButtons();
        ButtonAndIconLabel[][] inputButtons = view.scmSchmalzStatusConnectionGripper1.getOutButtons();

        for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_SCHMALZ element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_1_SCHMALZ.values()) {
            setGripperInterfaceIoMapping(statusButtons, inputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 0, 1);
        }
    }

    /**
     * Command mapping first, then status, for a Schmalz second gripper.
     */
    public void setDefaultInterfaceIoMappingTwoGrippersSecondSchmalz() {

        setDefaultCommandIoMappingTwoGrippersSecondSchmalz();
        setDefaultStatusIoMappingTwoGrippersSecondSchmalz();

    }

    public void setDefaultCommandIoMappingTwoGrippersSecondSchmalz()
    {
        CommandButton [][]commandButtons = view.scmSchmalzCommandConnectionGripper2.getCommandButtons();
        ButtonAndIconLabel[][] outputButtons =view.scmSchmalzCommandConnectionGripper2.getOutButtons();

        for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_SCHMALZ element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_SCHMALZ.values()) {
            // Gripper index 1 targets the second gripper, and 0 marks the command/output page.
            setGripperInterfaceIoMapping(commandButtons, outputButtons, element.getDioType(), element.getDioAddressDescr().getIoAddress(), 1, 0);
        }
    }



	/**
	 * Supplies the command and status panels whose buttons are searched and relabelled.
	 */
	/**
	 * Owns the gripper interfaces that the index-based overload writes to.
	 */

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
		for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_SCHMALZ element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_SCHMALZ.values()) {		    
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
		for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_SCHMALZ element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_TWO_GRIPPERS_GRIPPER_2_SCHMALZ.values()) {		    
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




    private void updateInterfaceIosView(ScmGripperConnection scmGripperConnection,
            DIO[] interfaceIOs,
            int numberOfInterfaceIOs) {
        CommandButton[][] commandButtons = scmGripperConnection
                .getCommandButtons();

        ButtonAndIconLabel[][] ioButtons = scmGripperConnection.getOutButtons();
        for (int col = 0; col < ioButtons.length; col++) {
            for (int row = 0; row < ioButtons[col].length; row++) {
                ButtonAndIconLabel outputButton = ioButtons[col][row];
                outputButton.setLedOff();
                int position = -1;

                // The LED is on only when the button's address appears among the first
                // numberOfInterfaceIOs entries. Entries past that count are ignored.
                for (int i = 0; i < numberOfInterfaceIOs; i++) {
                    if (interfaceIOs[i].addr.ioAdress == outputButton.getDIO().addr.ioAdress) {
                        position = i;
                        break;
                    }
                }
                if (position < 0) {
                    outputButton.setLedOff();
                } else {
                    outputButton.setLedOn();
                }
            }
        }
        for (int colCom = 0; colCom < commandButtons.length; colCom++) {
            for (int rowCom = 0; rowCom < commandButtons[colCom].length; rowCom++) {
                CommandButton cmdButton = commandButtons[colCom][rowCom];
                String cmdButtonNewText = cmdButton.getDefaultCmdButtonText();

                // Every interface I/O of the button's type adds " (name index)" to the default
                // text. For example, name "X" and index 3 add " (X3)".
                for (int i = 0; i < numberOfInterfaceIOs; i++) {
                    if (cmdButton.getDioType() == interfaceIOs[i].getType()) {
                        cmdButtonNewText += " ("
                                + interfaceIOs[i].addr.name + interfaceIOs[i].addr.index + ")";
                    }
                    // The text is set inside this loop, so with numberOfInterfaceIOs of 0 the
                    // button keeps its current text.
                    cmdButton.getCmdButton().setText(cmdButtonNewText);
                }
            }
        }
    }

    /**
     * A visible button whose text still equals its default has no I/O suffix, so the mapping
     * counts as incomplete. Hidden buttons are skipped.
     */
    private boolean isCustomCommandMappingCompete(ScmGripperConnection scmGripperConnection) {
        boolean completeFlag = true;

        CommandButton[][] commandButtons = scmGripperConnection
                .getCommandButtons();

        for (int colCom = 0; colCom < commandButtons.length; colCom += 1) {
            for (int rowCom = 0; rowCom < commandButtons[colCom].length; rowCom += 1) {
                CommandButton cmdButton = commandButtons[colCom][rowCom];
                String cmdButtonDefaultText = cmdButton.getDefaultCmdButtonText();
                if (cmdButton.getCmdButton().isShowing()) {
                    if (cmdButtonDefaultText.equals(cmdButton.getCmdButton().getText())) {
                        completeFlag = false;
                    }
                }
            }
        }
        return completeFlag;
    }

    private boolean isDioMapped(ScmGripperConnection scmGripperConnection, E_DIO_TYPE dioType) {
        boolean mappedFlag = false;
        CommandButton[][] commandButtons = scmGripperConnection
                .getCommandButtons();
        String dioButtonDefaultText = dioType.getDioDisplayedName();
        for (int colCom = 0; colCom < commandButtons.length; colCom += 1) {
            for (int rowCom = 0; rowCom < commandButtons[colCom].length; rowCom += 1) {
                CommandButton cmdButton = commandButtons[colCom][rowCom];
                String cmdButtonDefaultText = cmdButton.getDefaultCmdButtonText();
                if (dioButtonDefaultText.equals(cmdButtonDefaultText)) {
                    // A hidden button with this default name counts as mapped, so an unused
                    // command does not block the check.
                    if (!cmdButton.getCmdButton().isShowing()) {
                        mappedFlag = true;
                        // This break leaves only the inner loop, but the flag stays true for the
                        // rest of the scan.
                        break;
                    } else {
                        if (!cmdButtonDefaultText.equals(cmdButton.getCmdButton().getText())) {
                            mappedFlag = true;
                            break;
                        }
                    }
                }
            }
        }
        return mappedFlag;
    }

    private void syncScmGrippersCountViewToDataModel() {
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        try {
            // The count combo's selected index is compared directly with the number of grippers,
            // so index n stands for n grippers. A null list throws here and is only logged.
            if (jsonGripperArray.size() != view.scmGrippersCount.getSelectedIndex()) {
                scmGrippersCountResetBtnSelection();
            }
        } catch (Exception e) {
            System.out.println("syncScmGrippersCountViewToDataModel, error: " + e.toString());
        }
    }

    private void syncScmGripperTypeViewToDataModel(ScmGripperType scmGripperTypeView, int gripperDataModelIndex) {
        int controlScenario = getDataModelInterfaceControlScenario(gripperDataModelIndex);
        try {
            // Basic and SerialSCM Basic map to button action 1, Advanced and SerialSCM Advanced to
            // action 2. Any other scenario clears the type selection.
            if (controlScenario == E_SCENARIOS.IOL_Basic.getScenario()
                    || controlScenario == E_SCENARIOS.SerialSCM_IOL_Basic.getScenario()) {
                scmGripperTypeButtonDoAction(1, scmGripperTypeView.getBasicGripperButton(), scmGripperTypeView);
            } else if (controlScenario == E_SCENARIOS.IOL_Advanced.getScenario()
                    || controlScenario == E_SCENARIOS.SerialSCM_IOL_Advanced.getScenario()) {
                scmGripperTypeButtonDoAction(2, scmGripperTypeView.getAdvancedGripperButton(), scmGripperTypeView);
            } else {
                scmGripperTypeResetBtnSelection(scmGripperTypeView);
            }
        } catch (Exception e) {
            System.out.println("syncScmGripperTypeViewToDataModel, error: " + e.toString());
        }
    }

    private JSONArray getGripperJSONArrayFromDataModel() {
        JSONArray jsonGripper = new JSONArray();

        DataModelHandler dataModelHandler = zimmerInstallationNodeContribution.getDataModelHandler();
        DataModelHandlerResponse response = dataModelHandler.getGrippersConfiguration();
        String config = response.getStringReturn();

        try {
            JSONParser parser = new JSONParser();
            JSONObject json = (JSONObject) parser.parse(config);
            JSONObject jsonRoot = (JSONObject) json.get("Grippers");
            // Parse or cast failures leave the empty array from above, so callers get an empty
            // list. If "Grippers" has no "Gripper" entry the cast yields null, which callers must
            // handle.
            jsonGripper = (JSONArray) jsonRoot.get("Gripper");
        } catch (Exception e) {
            System.out.println("getGripperJSONArrayFromDataModel, error: " + e.toString());
        }
        return jsonGripper;
    }

    private void setGripperJSONArrayInDataModel(JSONArray jsonGrippersToAdd) {
        DataModelHandler dataModelHandler = zimmerInstallationNodeContribution.getDataModelHandler();
        DataModelHandlerResponse response = dataModelHandler.getGrippersConfiguration();
        String config = response.getStringReturn();
        try {
            JSONParser parser = new JSONParser();
            JSONObject json = (JSONObject) parser.parse(config);
            JSONObject jsonRoot = (JSONObject) json.get("Grippers");
            JSONArray jsonGripperArray = (JSONArray) jsonRoot.get("Gripper");

            // append the new grippers, then drop the old ones from the front
            for (int i = 0; i < jsonGrippersToAdd.size(); i++) {

                JSONObject gripper = (JSONObject) jsonGrippersToAdd.get(i);
                jsonGripperArray.add(gripper);
            }

            while (jsonGripperArray.size() != jsonGrippersToAdd.size()) {
                jsonGripperArray.remove(0);
            }
            response = dataModelHandler.setGrippersConfiguration(json.toJSONString());
        } catch (Exception e) {
            System.out.println("setGripperJSONArrayInDataModel, error: " + e.toString());
        }
    }

    private void discardGripperInstallationInDataModel() {
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        try {
            if (jsonGripperArray != null) {
                while (jsonGripperArray.size() > 0) {
                    jsonGripperArray.remove(0);
                }
            }
            setGripperJSONArrayInDataModel(jsonGripperArray);
        } catch (Exception e) {
            System.out.println("discardGripperInstallationInDataModel, error: " + e.toString());
        }
    }

    // set one gripper on tool digital I/O
    private void setDataModelOneGripperOnToolIO() {
        // Unless the first entry already uses the tool I/O scenario, the list is cleared. The new
        // entry with index 0 is then appended and marked invalid.
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        try {
            if (jsonGripperArray != null && !jsonGripperArray.isEmpty()) {
                JSONObject gripper0 = (JSONObject) jsonGripperArray.get(0);
                if (gripper0 != null) {
                    // json-simple parses JSON integers as Long, so the value is unboxed as long
                    // before narrowing to int. Entries are always read from a freshly parsed
                    // string, never from the Integer put by createJsonObjectGripper.
                    int controlScenario = (int) (long) gripper0.get("ControlScenarios");
                    if (controlScenario != E_SCENARIOS.Digital_TwoSignal_withAnalog.getScenario()) {
                        while (jsonGripperArray.size() > 0) {
                            jsonGripperArray.remove(0);
                        }
                    }
                }
            }
            if (jsonGripperArray != null) {
                JSONObject newGripper = createJsonObjectGripper(0,
                        E_SCENARIOS.Digital_TwoSignal_withAnalog.getScenario(), false);
                jsonGripperArray.add(newGripper);
                setGripperJSONArrayInDataModel(jsonGripperArray);
            }
        } catch (Exception e) {
            System.out.println("setDataModelOneGripperOnToolIO, error: " + e.toString());
        }
    }

    private void removeAllOtherGrippersFromDataModelAsScmIO() {
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        try {
            if (!jsonGripperArray.isEmpty()) {
                for (int i = 0; i < jsonGripperArray.size(); i++) {
                    JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                    int controlScenario = (int) (long) gripper.get("ControlScenarios");
                    if (controlScenario != E_SCENARIOS.IOL_Basic.getScenario()
                            && controlScenario != E_SCENARIOS.IOL_Advanced.getScenario()
                            && controlScenario != E_SCENARIOS.IOL_Vacuum.getScenario()
                            && controlScenario != E_SCENARIOS.IOL_Match.getScenario()) {
                        // One entry outside the allowed scenarios clears the whole list. After the
                        // write the size is 0, so the outer loop ends.
                        while (jsonGripperArray.size() > 0) {
                            jsonGripperArray.remove(0);
                        }
                        setGripperJSONArrayInDataModel(jsonGripperArray);
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("removeAllOtherGrippersFromDataModelAsScmIO, error: " + e.toString());
        }
    }

    private void removeAllOtherGrippersFromDataModelAsSerialScm() {
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        try {
            if (!jsonGripperArray.isEmpty()) {
                for (int i = 0; i < jsonGripperArray.size(); i++) {
                    JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                    int controlScenario = (int) (long) gripper.get("ControlScenarios");
                    // Same rule as the SCM I/O variant, but for the SerialSCM scenarios, including
                    // OverModbus.
                    if (controlScenario != E_SCENARIOS.SerialSCM_IOL_Basic.getScenario()
                            && controlScenario != E_SCENARIOS.SerialSCM_IOL_Advanced.getScenario()
                            && controlScenario != E_SCENARIOS.SerialSCM_IOL_Vacuum.getScenario()
                            && controlScenario != E_SCENARIOS.SerialSCM_IOL_Match.getScenario()
                            && controlScenario != E_SCENARIOS.SerialSCM_IOL_OverModbus.getScenario()) {
                        while (jsonGripperArray.size() > 0) {
                            jsonGripperArray.remove(0);
                        }
                        setGripperJSONArrayInDataModel(jsonGripperArray);
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("removeAllOtherGrippersFromDataModelAsSerialScm, error: " + e.toString());
        }
    }

    private void setDataModelToolGripperSetup(int grippingDirection) {
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        try {
            if (jsonGripperArray != null) {
                // An empty list makes get(0) throw. The exception is logged and nothing is
                // written.
                JSONObject gripper0 = (JSONObject) jsonGripperArray.get(0);

                int controlScenario = (int) (long) gripper0.get("ControlScenarios");
                if (controlScenario != E_SCENARIOS.Digital_TwoSignal_withAnalog.getScenario()) {
                    setDataModelOneGripperOnToolIO();
                }
            }
        } catch (Exception e) {
            System.out.println("setDataModelOneGripperOnToolIO, error: " + e.toString());
        }
    }

    private JSONObject createJsonObjectGripper(int gripperIndex, int controlScenario, boolean valid) {
        JSONObject jsonGripperDummy = new JSONObject();
        try {
            jsonGripperDummy.put("index", gripperIndex);
            jsonGripperDummy.put("ControlScenarios", controlScenario);
            // "valid" is stored as the string "true" or "false", not a JSON boolean, and readers
            // compare it with equals("true").
            jsonGripperDummy.put("valid", Boolean.toString(valid));
        } catch (Exception e) {
            System.out.println("createJsonObjectGripper, error: " + e.toString());
        }
        return jsonGripperDummy;
    }

    private void setDataModelGrippersCount(int grippersCount) {
        DataModelHandlerResponse response;
        DataModelHandler dataModelHandler = zimmerInstallationNodeContribution.getDataModelHandler();
        response = dataModelHandler.getGrippersConfiguration();
        String config = response.getStringReturn();
        try {
            JSONParser parser = new JSONParser();
            JSONObject json = (JSONObject) parser.parse(config);

            JSONObject jsonRoot = (JSONObject) json.get("Grippers");
            JSONObject jsonGrippersCount = (JSONObject) jsonRoot.get("Gripper");

            System.out.println("setGripperJSONArrayInDataModel, Gripper = " + jsonGrippersCount.toJSONString());
            System.out.println("setGripperJSONArrayInDataModel, json = " + json.toJSONString());
            System.out.println("setGripperJSONArrayInDataModel, dataModelHandler.setGrippersConfiguration() = "
                    + response.getBoolReturn());

        } catch (Exception e) {
            System.out.println("setDataModelGrippersCount, error: " + e.toString());
        }

    }

    private boolean setDataModelScmGripperCount(int gripperCount) {
        boolean newSettings = false;
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        try {
            // The list is rebuilt only when the count differs, so an existing setup with the right
            // count is kept. New entries get index 0..n-1, scenario NONE and valid "false".
            // Returns true only when a rebuild was written.
            if (jsonGripperArray.size() != gripperCount) {
                while (jsonGripperArray.size() > 0) {
                    jsonGripperArray.remove(0);
                }

                for (int i = 0; i < gripperCount; i++) {
                    JSONObject newGripper = createJsonObjectGripper(i, E_SCENARIOS.NONE.getScenario(), false);
                    jsonGripperArray.add(newGripper);
                }
                setGripperJSONArrayInDataModel(jsonGripperArray);
                newSettings = true;
            }
        } catch (Exception e) {
            System.out.println("setDataModelOneGripperOnToolIO, error: " + e.toString());
        }
        return newSettings;
    }

    /**
     * Nothing is written when the check returns true. The return value is that check's result, not
     * whether a write happened.
     */
    private boolean setDataModelScmGripperType(int gripperIndex, int gripperType) {
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        boolean scenarioIsCorrect = checkDataModelInterfaceControlScenarios(gripperIndex, gripperType);
        System.out.println(">WS setDataModelScmGripperType(), scenarioIsCorrect = " + scenarioIsCorrect
                + " gripperIndex = " + gripperIndex + " gripperType = " + gripperType);

        try {
            if (jsonGripperArray != null && !scenarioIsCorrect) {
                // For index 1 only the matching entry changes and the other gripper is kept as is.
                if (gripperIndex == 1) {
                    for (int i = 0; i < jsonGripperArray.size(); i++) {
                        JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                        int dm_gripper_index = (int) (long) gripper.get("index");
                        if (dm_gripper_index == gripperIndex) {
                            gripper.put("ControlScenarios", gripperType);
                            gripper.put("valid", Boolean.toString(false));

                            // Dropping the mappings makes the entry invalid until inputs and
                            // outputs are mapped again for the new scenario.
                            gripper.remove("Outputs");
                            gripper.remove("Inputs");
                            break;
                        }

                    }
                } else if (gripperIndex == 0) {
                    for (int i = 0; i < jsonGripperArray.size(); i++) {
                        JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                        int dm_gripper_index = (int) (long) gripper.get("index");
                        if (dm_gripper_index == gripperIndex) {
                            gripper.put("ControlScenarios", gripperType);
                            gripper.put("valid", Boolean.toString(false));

                            gripper.remove("Outputs");
                            gripper.remove("Inputs");
                        } else {
                            gripper.put("ControlScenarios", E_SCENARIOS.NONE.getScenario());
                            gripper.put("valid", Boolean.toString(false));

                            gripper.remove("Outputs");
                            gripper.remove("Inputs");
                        }

                    }
                }
                setGripperJSONArrayInDataModel(jsonGripperArray);
            }
        } catch (Exception e) {
            System.out.println("setDataModelScmGripper1Type, error: " + e.toString());
        }
        return scenarioIsCorrect;
    }

    public boolean isDataModelInstallationAvailable() {
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        boolean installationAlailable = false;
        try {
            if (!jsonGripperArray.isEmpty()) {
                for (int i = 0; i < jsonGripperArray.size(); i++) {
                    JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                    int gripper_index = (int) (long) gripper.get("index");
                    // A missing "valid" throws and is logged. The result then reflects only the
                    // entries checked before it.
                    String isValid = (String) gripper.get("valid");

                    if (isValid.equals("true")) {
                        installationAlailable = true;
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("isDataModelInstallationAvailable, error: " + e.toString());
        }
        return installationAlailable;
    }

    private boolean isDataModelInstallationAvailable(int gripperDataModelIndex) {
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        boolean installationAlailable = false;
        try {
            if (!jsonGripperArray.isEmpty()) {
                for (int i = 0; i < jsonGripperArray.size(); i++) {
                    JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                    int gripper_index = (int) (long) gripper.get("index");
                    // The entry is matched by its "index" field, and only the first match is
                    // checked.
                    if (gripper_index == gripperDataModelIndex) {
                        String isValid = (String) gripper.get("valid");

                        if (isValid.equals("true")) {
                            installationAlailable = true;
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("isDataModelInstallationAvailable, error: " + e.toString());
        }
        return installationAlailable;
    }

    public int getDataModelInstallationScheme() {
        int installationScheme = 0;
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        try {
            if (!jsonGripperArray.isEmpty()) {
                int[] controlScenario = { E_SCENARIOS.NONE.getScenario(), E_SCENARIOS.NONE.getScenario() };
                // Bit layout: 0x01 one gripper, 0x02 two; gripper 0 uses 0x10, 0x20, 0x0200 and
                // 0x0400; gripper 1 uses 0x1000, 0x2000 and 0x20000; 0x100000 marks the SerialSCM
                // scenarios. Example: two grippers, SerialSCM_IOL_Basic on 0 and
                // SerialSCM_IOL_Advanced on 1, gives 0x02|0x10|0x2000|0x100000 = 0x102012.
                if (jsonGripperArray.size() == 1) {
                    installationScheme |= 0x01;
                }
                if (jsonGripperArray.size() == 2) {
                    installationScheme |= 0x02;
                }

                for (int i = 0; i < jsonGripperArray.size(); i++) {
                    JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                    int gripper_index = (int) (long) gripper.get("index");
                    // "index" picks the slot, not the list position, so it must be 0 or 1. Any
                    // other value throws, is logged, and the result keeps only the count bits set
                    // above.
                    controlScenario[gripper_index] = (int) (long) gripper.get("ControlScenarios");
                }

                if (controlScenario[0] == E_SCENARIOS.IOL_Basic.getScenario()) {
                    installationScheme |= 0x010;
                    installationScheme |= 0x000;
                }

                if (controlScenario[0] == E_SCENARIOS.IOL_Advanced.getScenario()) {
                    installationScheme |= 0x020;
                    installationScheme |= 0x000;
                }

                if (controlScenario[0] == E_SCENARIOS.SerialSCM_IOL_Basic.getScenario()) {
                    installationScheme |= 0x010;
                    installationScheme |= 0x100000;
                }

                if (controlScenario[0] == E_SCENARIOS.SerialSCM_IOL_Advanced.getScenario()) {
                    installationScheme |= 0x020;
                    installationScheme |= 0x100000;
                }

                if (controlScenario[0] == E_SCENARIOS.Digital_TwoSignal_withAnalog.getScenario()) {
                    // 0x0101 also sets the 0x01 bit, which the single-gripper count sets as well.
                    installationScheme |= 0x0101;
                }

                if (controlScenario[0] == E_SCENARIOS.IOL_Vacuum.getScenario()) {
                    installationScheme |= 0x0200;
                    installationScheme |= 0x000;
                }

                if (controlScenario[0] == E_SCENARIOS.IOL_Match.getScenario()) {
                    installationScheme |= 0x0400;
                    installationScheme |= 0x000;
                }

                if (controlScenario[0] == E_SCENARIOS.SerialSCM_IOL_Match.getScenario()) {
                    installationScheme |= 0x0400;
                    installationScheme |= 0x100000;
                }

                if (controlScenario[0] == E_SCENARIOS.SerialSCM_IOL_Vacuum.getScenario()) {
                    installationScheme |= 0x0200;
                    installationScheme |= 0x100000;
                }

                if (controlScenario[0] == E_SCENARIOS.SerialSCM_IOL_OverModbus.getScenario()) {
                    installationScheme |= 0x400000;
                }

                if (controlScenario[1] == E_SCENARIOS.IOL_Basic.getScenario()) {
                    installationScheme |= 0x01000;
                    installationScheme |= 0x000;
                }
                if (controlScenario[1] == E_SCENARIOS.IOL_Advanced.getScenario()) {
                    installationScheme |= 0x02000;
                    installationScheme |= 0x000;
                }
                if (controlScenario[1] == E_SCENARIOS.SerialSCM_IOL_Basic.getScenario()) {
                    installationScheme |= 0x01000;
                    installationScheme |= 0x100000;
                }
                if (controlScenario[1] == E_SCENARIOS.SerialSCM_IOL_Advanced.getScenario()) {
                    installationScheme |= 0x02000;
                    installationScheme |= 0x100000;
                }

                if (controlScenario[1] == E_SCENARIOS.IOL_Vacuum.getScenario()) {
                    installationScheme |= 0x20000;
                    installationScheme |= 0x000;
                }

                if (controlScenario[1] == E_SCENARIOS.SerialSCM_IOL_Vacuum.getScenario()) {
                    installationScheme |= 0x20000;
                    installationScheme |= 0x100000;
                }
            }
        } catch (Exception e) {
            System.out.println("setDataModelOneGripperOnToolIO, error: " + e.toString());
        }
        return installationScheme;
    }


/**
 * Keeps the installation view's IO connection panels and the grippers' signal mappings in step
 * with the gripper array held in the UI data model.
 */

    /**
     * Returns true only when the data model holds gripperType as the control scenario of gripper
     * gripperIndex (0 or 1). Any other index, a missing array or a parse error gives false.
     */
    private boolean checkDataModelInterfaceControlScenarios(int gripperIndex, int gripperType) {
        boolean scenarioIsCorrect = false;
        /* Get gripper array from UI data model */
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        try {
            if (jsonGripperArray != null) {
                // One slot per gripper, index 0 and 1. A gripper missing from the data model keeps
                // NONE, so asking for NONE on an absent gripper returns true.
                int[] controlScenario = {InstallationNode.E_SCENARIOS.NONE.getScenario(), InstallationNode.E_SCENARIOS.NONE.getScenario()};
                for (int i = 0; i < jsonGripperArray.size(); i++) {
                    JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                    // json-simple parses whole numbers as Long, hence the casts. An index outside
                    // 0..1 or a missing key throws, which is caught, so the result is false. A
                    // duplicate index lets the later entry overwrite the earlier one.
                    int dm_gripper_index = ((Long) gripper.get("index")).intValue();
                    controlScenario[dm_gripper_index] = ((Long) gripper.get("ControlScenarios")).intValue();
                }
                // The comparison runs only after the whole array is read, so a bad entry anywhere
                // makes the result false, even for the other gripper.
                if (gripperIndex == 0) {
                    if (controlScenario[0] == gripperType) {
                        scenarioIsCorrect = true;
                    }
                }
                if (gripperIndex == 1) {
                    if (controlScenario[1] == gripperType) {
                        scenarioIsCorrect = true;
                    }
                }
            }
        } catch (Exception e1) {
            // The error is only logged. The caller just sees false.
            System.out.println("checkDataModelInterfaceControlScenarios, error: " + e1.toString());
        }

        return scenarioIsCorrect;
    }

    /**
     * Returns the stored control scenario of the gripper with this index. It returns NONE when the
     * array is missing, the index is absent or an entry fails to parse.
     */
    private int getDataModelInterfaceControlScenario(int gripperIndex) {
        int controlScenario = InstallationNode.E_SCENARIOS.NONE.getScenario();
        /* Get gripper array from UI data model */
        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();
        try {
            if (jsonGripperArray != null) {
                for (int i = 0; i < jsonGripperArray.size(); i++) {
                    JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                    int dm_gripper_index = ((Long) gripper.get("index")).intValue();
                    // The first entry with a matching index wins. Later duplicates are ignored.
                    if (gripperIndex == dm_gripper_index) {
                        controlScenario =((Long) gripper.get("ControlScenarios")).intValue();
                        break;
                    }
                }
            }
        } catch (Exception e1) {
            // An exception before or at the match leaves the result at NONE.
            System.out.println("getDataModelInterfaceControlScenario, error: " + e1.toString());
        }
        return controlScenario;
    }

    /**
     * Writes the default basic mapping for gripper 0 when it runs alone. It acts only when the
     * data model has no mapping for index 0. Otherwise the view and the gripper interface are left
     * untouched.
     */
    private void syncScmBasicCommandConnectionGripper1OnlyToDataModel() {
        boolean gripperInterfaceIsSet = checkGripperInterfaceIoMappingSet(0);
        boolean dataModelInterfaceIsSet = checkDataModelInterfaceIoMappingSet(0);

        if (!dataModelInterfaceIsSet) {
            // An existing gripper mapping is cleared first, so its old signals do not stay next to
            // the defaults applied below.
            if (gripperInterfaceIsSet) {
                // remove previous gripper settings
                zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();
                zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();

                // reset the ui
                view.scmBasicCommandConnectionGripper1Only.resetCommandButtonsViewSettingsToDefault();
                view.scmBasicStatusConnectionGripper1Only.resetCommandButtonsViewSettingsToDefault();

                // show the signals are used
                view.scmBasicCommandConnectionGripper1Only.setDefaultConnectionInUse(true);
                view.scmBasicStatusConnectionGripper1Only.setDefaultConnectionInUse(true);
            }
            // remove button selection from command and status connections
            view.scmBasicCommandConnectionGripper1Only.setSelectedCommandButton(null);
            view.scmBasicStatusConnectionGripper1Only.setSelectedCommandButton(null);

            // Empty the selected dio list
            final CommandButton[][] commandButtons = view.scmBasicCommandConnectionGripper1Only.getCommandButtons();
            final CommandButton[][] statusButtons = view.scmBasicStatusConnectionGripper1Only.getCommandButtons();
            // The selection is cleared before the default mapping is applied, so no stale button
            // stays marked as selected.
            scmGripperCommandConnectionResetBtnSelection(commandButtons);
            scmGripperCommandConnectionResetBtnSelection(statusButtons);

            // Map basic signals in the grippers signal lists
            setDefaultInterfaceIoMappingOnlyOneGripperBasic();
            // save new setup to data model
            setDataModelInterfaceIoMapping(0);
            // show the signals are used
            final GripperInterface gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
            // The view is refreshed only after the mapping is applied and saved, so it shows the
            // new signals. The counts limit the refresh to the used entries.
            updateInterfaceIosView(view.scmBasicCommandConnectionGripper1Only, gripperInterface.getOutputs(), gripperInterface.iNumberOfOutputs);
            updateInterfaceIosView(view.scmBasicStatusConnectionGripper1Only, gripperInterface.getInputs(), gripperInterface.iNumberOfInputs);
        }
    }

    /**
     * Same steps and order as the basic variant, using the Schmalz panels and the Schmalz default
     * mapping.
     */
    private void syncScmSchmalzCommandConnectionGripper1OnlyToDataModel() {
        boolean gripperInterfaceIsSet = checkGripperInterfaceIoMappingSet(0);
        boolean dataModelInterfaceIsSet = checkDataModelInterfaceIoMappingSet(0);

        if (!dataModelInterfaceIsSet) {
            if (gripperInterfaceIsSet) {
                // remove previous gripper settings
                zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();
                zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();

                // reset the ui
                view.scmSchmalzCommandConnectionGripper1Only.resetCommandButtonsViewSettingsToDefault();
                view.scmSchmalzStatusConnectionGripper1Only.resetCommandButtonsViewSettingsToDefault();

                // show the signals are used
                view.scmSchmalzCommandConnectionGripper1Only.setDefaultConnectionInUse(true);
                view.scmSchmalzStatusConnectionGripper1Only.setDefaultConnectionInUse(true);
            }
            // remove button selection from command and status connections
            view.scmSchmalzCommandConnectionGripper1Only.setSelectedCommandButton(null);
            view.scmSchmalzStatusConnectionGripper1Only.setSelectedCommandButton(null);

            // Empty the selected dio list
            final CommandButton[][] commandButtons = view.scmSchmalzCommandConnectionGripper1Only.getCommandButtons();
            final CommandButton[][] statusButtons = view.scmSchmalzStatusConnectionGripper1Only.getCommandButtons();
            scmGripperCommandConnectionResetBtnSelection(commandButtons);
            scmGripperCommandConnectionResetBtnSelection(statusButtons);

            // Map schmalz signals in the grippers signal lists
            setDefaultInterfaceIoMappingOnlyOneGripperSchmalz();
            // save new setup to data model
            setDataModelInterfaceIoMapping(0);
            // show the signals are used
            final GripperInterface gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
            updateInterfaceIosView(view.scmSchmalzCommandConnectionGripper1Only, gripperInterface.getOutputs(), gripperInterface.iNumberOfOutputs);
            updateInterfaceIosView(view.scmSchmalzStatusConnectionGripper1Only, gripperInterface.getInputs(), gripperInterface.iNumberOfInputs);
        }
    }

    /**
     * Same steps and order as the basic variant, using the match panels and the match default
     * mapping.
     */
    private void syncScmMatchCommandConnectionGripper1OnlyToDataModel() {
        boolean gripperInterfaceIsSet = checkGripperInterfaceIoMappingSet(0);
        boolean dataModelInterfaceIsSet = checkDataModelInterfaceIoMappingSet(0);

        if (!dataModelInterfaceIsSet) {
            if (gripperInterfaceIsSet) {
                // remove previous gripper settings
                zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();
                zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();

                // reset the ui
                view.scmMatchCommandConnectionGripper1Only.resetCommandButtonsViewSettingsToDefault();
                view.scmMatchStatusConnectionGripper1Only.resetCommandButtonsViewSettingsToDefault();

                // show the signals are used
                view.scmMatchCommandConnectionGripper1Only.setDefaultConnectionInUse(true);
                view.scmMatchStatusConnectionGripper1Only.setDefaultConnectionInUse(true);
            }
            // remove button selection from command and status connections
            view.scmMatchCommandConnectionGripper1Only.setSelectedCommandButton(null);
            view.scmMatchStatusConnectionGripper1Only.setSelectedCommandButton(null);

            // Empty the selected dio list
            final CommandButton[][] commandButtons = view.scmMatchCommandConnectionGripper1Only.getCommandButtons();
            final CommandButton[][] statusButtons = view.scmMatchStatusConnectionGripper1Only.getCommandButtons();
            scmGripperCommandConnectionResetBtnSelection(commandButtons);
            scmGripperCommandConnectionResetBtnSelection(statusButtons);

            // Map match signals in the grippers signal lists
            setDefaultInterfaceIoMappingOnlyOneGripperMatch();
            // save new setup to data model
            setDataModelInterfaceIoMapping(0);
            // show the signals are used
            final GripperInterface gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
            updateInterfaceIosView(view.scmMatchCommandConnectionGripper1Only, gripperInterface.getOutputs(), gripperInterface.iNumberOfOutputs);
            updateInterfaceIosView(view.scmMatchStatusConnectionGripper1Only, gripperInterface.getInputs(), gripperInterface.iNumberOfInputs);
        }
    }

    /**
     * Same steps and order as the basic variant, using the advanced panels and the advanced
     * default mapping for a single gripper.
     */
    private void syncScmAdvancedCommandConnectionGripper1OnlyToDataModel() {
        boolean gripperInterfaceIsSet = checkGripperInterfaceIoMappingSet(0);
        boolean dataModelInterfaceIsSet = checkDataModelInterfaceIoMappingSet(0);

        if (!dataModelInterfaceIsSet) {
            if (gripperInterfaceIsSet) {
                // remove previous gripper settings
                zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();
                zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();

                // reset the ui
                view.scmAdvancedCommandConnectionGripper1Only.resetCommandButtonsViewSettingsToDefault();
                view.scmAdvancedStatusConnectionGripper1Only.resetCommandButtonsViewSettingsToDefault();

                // show the signals are used
                view.scmAdvancedCommandConnectionGripper1Only.setDefaultConnectionInUse(true);
                view.scmAdvancedStatusConnectionGripper1Only.setDefaultConnectionInUse(true);
            }
            // remove button selection from command and status connections
            view.scmAdvancedCommandConnectionGripper1Only.setSelectedCommandButton(null);
            view.scmAdvancedStatusConnectionGripper1Only.setSelectedCommandButton(null);

            // Empty the selected dio list
            final CommandButton[][] commandButtons = view.scmAdvancedCommandConnectionGripper1Only.getCommandButtons();
            final CommandButton[][] statusButtons = view.scmAdvancedStatusConnectionGripper1Only.getCommandButtons();
            scmGripperCommandConnectionResetBtnSelection(commandButtons);
            scmGripperCommandConnectionResetBtnSelection(statusButtons);

            // Map advanced signals in the grippers signal lists
            setDefaultInterfaceIoMappingOnlyOneGripperAdvanced();
            // save new setup to data model
            setDataModelInterfaceIoMapping(0);
            // show the signals are used
            final GripperInterface gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
            updateInterfaceIosView(view.scmAdvancedCommandConnectionGripper1Only, gripperInterface.getOutputs(), gripperInterface.iNumberOfOutputs);
            updateInterfaceIosView(view.scmAdvancedStatusConnectionGripper1Only, gripperInterface.getInputs(), gripperInterface.iNumberOfInputs);
        }
    }

    /**
     * Two-gripper advanced setup for the first gripper. When a mapping already exists, both
     * gripper interfaces are cleared. Only the first gripper then gets the default mapping, which
     * is saved under data model index 0.
     */
    private void syncScmAdvancedCommandConnectionGripper1ToDataModel() {
        boolean gripperInterfaceIsSet = checkGripperInterfaceIoMappingSet(0);
        boolean dataModelInterfaceIsSet = checkDataModelInterfaceIoMappingSet(0);

        if (!dataModelInterfaceIsSet) {
            if (gripperInterfaceIsSet) {
                // remove previous gripper settings
                zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();
                zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();
                zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceOutputs();
                zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceInputs();

                // reset the ui
                view.scmAdvancedCommandConnectionGripper1.resetCommandButtonsViewSettingsToDefault();
                view.scmAdvancedStatusConnectionGripper1.resetCommandButtonsViewSettingsToDefault();

                // show the signals are used
                view.scmAdvancedCommandConnectionGripper1.setDefaultConnectionInUse(true);
                view.scmAdvancedStatusConnectionGripper1.setDefaultConnectionInUse(true);
            }
            // remove button selection from command and status connections
            view.scmAdvancedCommandConnectionGripper1.setSelectedCommandButton(null);
            view.scmAdvancedStatusConnectionGripper1.setSelectedCommandButton(null);

            // Empty the selected dio list
            final CommandButton[][] commandButtons = view.scmAdvancedCommandConnectionGripper1.getCommandButtons();
            final CommandButton[][] statusButtons = view.scmAdvancedStatusConnectionGripper1.getCommandButtons();
            scmGripperCommandConnectionResetBtnSelection(commandButtons);
            scmGripperCommandConnectionResetBtnSelection(statusButtons);

            // Map advanced signals of the first of two grippers in the grippers signal lists
            setDefaultInterfaceIoMappingTwoGrippersFirstAdvanced();
            // save new setup to data model
            setDataModelInterfaceIoMapping(0);
            // show the signals are used
            final GripperInterface gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
            updateInterfaceIosView(view.scmAdvancedCommandConnectionGripper1, gripperInterface.getOutputs(), gripperInterface.iNumberOfOutputs);
            updateInterfaceIosView(view.scmAdvancedStatusConnectionGripper1, gripperInterface.getInputs(), gripperInterface.iNumberOfInputs);
        }
        // This runs on every call, even when the data model mapping already existed. The first
        // gripper's panels are marked against the second gripper's signals each time.
        syncScmDioAllreadyUsed(1);
    }

    /**
     * Disables and lights each button of one gripper whose DIO the other gripper already uses. It
     * never re-enables a button, so clearing marks is left to the panel resets.
     */
    private void syncScmDioAllreadyUsed (int gripperIndex) {
        // These null-filled grids remain when no scenario matches, the picked gripper is null or
        // gripperIndex is neither 0 nor 1. The check on the first cell below then skips all work.
        ButtonAndIconLabel[][] outputButtons = new ButtonAndIconLabel[3][6];
        ButtonAndIconLabel[][] inputButtons = new ButtonAndIconLabel[3][6];
        GripperInterface gripperInterface = null;

        /* Pick the buttons of this gripper, then check them against the other gripper's used signals */
        if(gripperIndex == 1) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
            if (gripperInterface != null) {
                if (gripperInterface.ControlScenarios.getScenario() == InstallationNode.E_SCENARIOS.IOL_Advanced.getScenario()) {
                    outputButtons = view.scmAdvancedCommandConnectionGripper1.getOutButtons();
                    // The status panel's buttons are also read with getOutButtons. They are
                    // compared against the other gripper's Inputs further down.
                    inputButtons = view.scmAdvancedStatusConnectionGripper1.getOutButtons();
                } else if (gripperInterface.ControlScenarios.getScenario() == InstallationNode.E_SCENARIOS.IOL_Basic.getScenario()) {
                    outputButtons = view.scmBasicCommandConnectionGripper1.getOutButtons();
                    inputButtons = view.scmBasicStatusConnectionGripper1.getOutButtons();
                } else if (gripperInterface.ControlScenarios.getScenario() == InstallationNode.E_SCENARIOS.IOL_Vacuum.getScenario()) {
                    outputButtons = view.scmSchmalzCommandConnectionGripper1.getOutButtons();
                    inputButtons = view.scmSchmalzStatusConnectionGripper1.getOutButtons();
                }
                // The interface is swapped to the other gripper. The buttons picked above are
                // compared against that gripper's signal lists, not their own.
                gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
            }
        }
        if(gripperIndex == 0) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
            if (gripperInterface != null) {
                if (gripperInterface.ControlScenarios.getScenario() == InstallationNode.E_SCENARIOS.IOL_Advanced.getScenario()) {
                    outputButtons = view.scmAdvancedCommandConnectionGripper2.getOutButtons();
                    inputButtons = view.scmAdvancedStatusConnectionGripper2.getOutButtons();
                } else if (gripperInterface.ControlScenarios.getScenario() == InstallationNode.E_SCENARIOS.IOL_Basic.getScenario()) {
                    outputButtons = view.scmBasicCommandConnectionGripper2.getOutButtons();
                    inputButtons = view.scmBasicStatusConnectionGripper2.getOutButtons();
                } else if (gripperInterface.ControlScenarios.getScenario() == InstallationNode.E_SCENARIOS.IOL_Vacuum.getScenario()) {
                    outputButtons = view.scmSchmalzCommandConnectionGripper2.getOutButtons();
                    inputButtons = view.scmSchmalzStatusConnectionGripper2.getOutButtons();
                }
                // Mirror of the case above: gripper 2's buttons are compared against gripper 1's
                // signals.
                gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
            }
        }

        /* If there is a button found, check the list of other gripper */
        if (outputButtons[0][0] != null) {
            for (int col = 0; col < outputButtons.length; col++) {
                for (int row = 0; row < outputButtons[col].length; row++) {
                    ButtonAndIconLabel outputButton = outputButtons[col][row];
                    int position = gripperInterface.getIoPositionInDioArray(outputButton.getDIO(), gripperInterface.Outputs);

                    // A non-negative position means the other gripper already maps this DIO, so
                    // the button is locked and its LED shows it as used.
                    if (position >= 0) {
                        outputButton.getButton().setEnabled(false);
                        outputButton.setLedOn();
                    }
                }
            }
            for (int col = 0; col < inputButtons.length; col++) {
                for (int row = 0; row < inputButtons[col].length; row++) {
                    ButtonAndIconLabel inputButton = inputButtons[col][row];
                    int position = gripperInterface.getIoPositionInDioArray(inputButton.getDIO(), gripperInterface.Inputs);
                    if (position >= 0) {
                        inputButton.getButton().setEnabled(false);
                        inputButton.setLedOn();
                    }
                }
            }
        }
    }

/**
 * Keeps the SCM connection panels of the installation view in step with the gripper interfaces
 * held by the installation node contribution. In the mapping check and set calls, index 0 stands
 * for gripper 1 and index 1 for gripper 2.
 */
	
	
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

/**
 * Links the installation screens of ZimmerInstallationNodeView with the gripper interfaces held by
 * ZimmerInstallationNodeContribution and the JSON gripper array in the data model. Most handlers
 * catch every exception and only print it, so a failing step silently skips the rest of that
 * handler.
 */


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


/**
 * Builds the digital output patterns for the manual-control buttons of up to two grippers. Each
 * command clears the outputs that must not be active at the same time and then sets or toggles its
 * own output.
 */
@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "DuplicatedCode"})

    // These flags are static, so every controller instance shares them. Changing one in any
    // instance affects the command gating in all of them.

    // Toggles each listed output in order and returns the result of the last toggle call only. An
    // empty list returns false without touching the outputs.
    private boolean generateToggleCmdValues(ArrayList<InstallationNode.E_DIO_TYPE> commandList, GripperInterface gripperInterface) {
        int i = 0;
        boolean outputCurrentLevel = false;

        for (i = 0; i < commandList.size(); i++) {
            outputCurrentLevel = gripperInterface.toggleDioValueInOutputArray(commandList.get(i));
        }
        return outputCurrentLevel;
    }

    // Toggling the shadow and the live output separately keeps them matching only if they matched
    // before the call. Every toggle command therefore writes the shadow first and then the live
    // outputs with the same lists.
    private void generateToggleCmdShadowValues(ArrayList<InstallationNode.E_DIO_TYPE> commandList, GripperInterface gripperInterface) {
        int i = 0;

        for (i = 0; i < commandList.size(); i++) {
            gripperInterface.toggleDioValueInOutputShadowArray(commandList.get(i));
        }
    }

    // Writes the same level to every listed shadow output. An empty list leaves the shadow values
    // unchanged.
    private void generateSetCmdShadowValues(ArrayList<InstallationNode.E_DIO_TYPE> commandList, GripperInterface gripperInterface, int level) {
        int i = 0;

        for (i = 0; i < commandList.size(); i++) {
            gripperInterface.setDioValueInOutputShadowArray(commandList.get(i), level);
        }
    }

    private void generateGripCommando(final int gripperNr) {
        GripperInterface gripperInterface;

        // Any gripperNr other than 2 selects gripper 1, including 0, 3 and negative values. The
        // same selection is used by every command builder here.
        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdRelease,
                InstallationNode.E_DIO_TYPE.cmdHoming,
                InstallationNode.E_DIO_TYPE.cmdReset));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdGrip));

        // Every other command output is cleared before Grip is toggled, so Release, Homing and
        // Reset are never left active together with Grip.
        generateSetCmdShadowValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdShadowValues(setCommandsList, gripperInterface);

        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdValues(setCommandsList, gripperInterface);
    }

    private void generateVacuumCommando(final int gripperNr) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdRelease));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdGrip));

        // Release is cleared and Grip is set as absolute levels. No shadow values are written and
        // nothing is toggled, so pressing the button twice gives the same outputs as pressing it
        // once.
        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateSetCmdValues(setCommandsList, gripperInterface, 1);
    }

    private void generateDropOffCommando(final int gripperNr) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdGrip));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdRelease));

        // The mirror of generateVacuumCommando: Grip is cleared and Release is set.
        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateSetCmdValues(setCommandsList, gripperInterface, 1);
    }

    private void generateFreedriveEnableCommando(final int gripperNr) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        // Release, Grip and Reset are cleared before freedrive is toggled. Homing and the
        // workpiece bits keep their state.
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdRelease,
                InstallationNode.E_DIO_TYPE.cmdGrip,
                InstallationNode.E_DIO_TYPE.cmdReset));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdFreedriveEnable));
        boolean outputCurrentLevel = false;

        generateSetCmdShadowValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdShadowValues(setCommandsList, gripperInterface);

        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        outputCurrentLevel = generateToggleCmdValues(setCommandsList, gripperInterface);
        // The result of the last toggle in the list decides the freedrive input: true gives 1 and
        // false gives 0.
        if (outputCurrentLevel) {
            setFreedriveOnInput(1);
        } else {
            setFreedriveOnInput(0);
        }
    }

    private void generateErrorWarningSwitchCommando(final int gripperNr) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        // Only motor on/off is cleared here, and grip, release and the other command outputs keep
        // their state.
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdMotorOnOff));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdErrorWarningSwitch));

        generateSetCmdShadowValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdShadowValues(setCommandsList, gripperInterface);

        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdValues(setCommandsList, gripperInterface);
    }

    // Acts only on gripper 1 and only while manual control is enabled. It drives all eleven listed
    // command outputs to 0 on the live side and leaves the shadow values unchanged.
    public void generateInitMatchChangeCommando(){
        if (isManualControlEnabled){
            GripperInterface gripperInterface;
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();

            ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                    InstallationNode.E_DIO_TYPE.cmdRelease,
                    InstallationNode.E_DIO_TYPE.cmdGrip,
                    InstallationNode.E_DIO_TYPE.cmdReset,
                    InstallationNode.E_DIO_TYPE.cmdHoming,
                    InstallationNode.E_DIO_TYPE.cmdMotorOnOff,
                    InstallationNode.E_DIO_TYPE.cmdFreedriveEnable,
                    InstallationNode.E_DIO_TYPE.cmdErrorWarningSwitch,
                    InstallationNode.E_DIO_TYPE.cmdWorkpieceBit0,
                    InstallationNode.E_DIO_TYPE.cmdWorkpieceBit1,
                    InstallationNode.E_DIO_TYPE.cmdWorkpieceBit2,
                    InstallationNode.E_DIO_TYPE.cmdWorkpieceBit3));

            generateSetCmdValues(resetCommandsList, gripperInterface, 0);

        }
    }

    private void generateReleaseCommando(final int gripperNr) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdGrip,
                InstallationNode.E_DIO_TYPE.cmdHoming,
                InstallationNode.E_DIO_TYPE.cmdReset));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdRelease));

        generateSetCmdShadowValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdShadowValues(setCommandsList, gripperInterface);

        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdValues(setCommandsList, gripperInterface);
    }

    private void generateHomingCommando(final int gripperNr) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdGrip,
                InstallationNode.E_DIO_TYPE.cmdRelease,
                InstallationNode.E_DIO_TYPE.cmdReset,
                InstallationNode.E_DIO_TYPE.cmdMotorOnOff));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdHoming));

        // Motor on/off is in this reset list, so homing also clears that output on both the shadow
        // and the live side.
        generateSetCmdShadowValues(resetCommandsList, gripperInterface, 0);

        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateSetCmdValues(setCommandsList, gripperInterface, 1);

        // Homing sets its output to an absolute 1 and writes no shadow value for it. It then
        // passes true to setApplyOutputShadowArray, while generateWpCommando passes false.
        gripperInterface.setApplyOutputShadowArray(true);
    }

    private void generateResetCommando(final int gripperNr) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        // Freedrive enable is in the reset list, so a reset also clears an active freedrive output
        // on both sides.
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdGrip,
                InstallationNode.E_DIO_TYPE.cmdRelease,
                InstallationNode.E_DIO_TYPE.cmdHoming,
                InstallationNode.E_DIO_TYPE.cmdFreedriveEnable));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdReset));

        generateSetCmdShadowValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdShadowValues(setCommandsList, gripperInterface);

        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdValues(setCommandsList, gripperInterface);
    }

    private void generateWp0Commando(final int gripperNr) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        // Workpiece bits 1 to 3 are not in this reset list, so toggling Bit0 keeps the other
        // workpiece bits as they are. Wp1 to Wp3 follow the same pattern.
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdGrip,
                InstallationNode.E_DIO_TYPE.cmdRelease,
                InstallationNode.E_DIO_TYPE.cmdHoming));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdWorkpieceBit0));

        generateSetCmdShadowValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdShadowValues(setCommandsList, gripperInterface);

        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdValues(setCommandsList, gripperInterface);
    }

    // Unlike the single-bit Wp commands, this writes all four workpiece bits at once as absolute
    // levels instead of toggling one bit.
    private void generateWpCommando(final int gripperNr, int workpieceNumber) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdGrip,
                InstallationNode.E_DIO_TYPE.cmdRelease,
                InstallationNode.E_DIO_TYPE.cmdHoming));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>();

        // Each of the four low bits of workpieceNumber drives one workpiece output: a set bit goes
        // to the list written with 1, a clear bit goes to the reset list written with 0. For
        // example, 5 (binary 0101) sets Bit0 and Bit2 and clears Bit1 and Bit3. Bits above 0x08
        // are ignored, so 21 acts like 5, and -1 sets all four.
        if ((workpieceNumber & 0x01) > 0) {
            setCommandsList.add(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit0);
        } else {
            resetCommandsList.add(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit0);
        }
        if ((workpieceNumber & 0x02) > 0) {
            setCommandsList.add(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit1);
        } else {
            resetCommandsList.add(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit1);
        }
        if ((workpieceNumber & 0x04) > 0) {
            setCommandsList.add(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit2);
        } else {
            resetCommandsList.add(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit2);
        }
        if ((workpieceNumber & 0x08) > 0) {
            setCommandsList.add(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit3);
        } else {
            resetCommandsList.add(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit3);
        }

        // Only the reset list is mirrored into the shadow outputs; the workpiece bits set to 1 are
        // written to the live outputs alone.
        generateSetCmdShadowValues(resetCommandsList, gripperInterface, 0);

        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateSetCmdValues(setCommandsList, gripperInterface, 1);

        gripperInterface.setApplyOutputShadowArray(false);      //Immediate apply
    }

    private void generateWp1Commando(final int gripperNr) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdGrip,
                InstallationNode.E_DIO_TYPE.cmdRelease,
                InstallationNode.E_DIO_TYPE.cmdHoming));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdWorkpieceBit1));

        generateSetCmdShadowValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdShadowValues(setCommandsList, gripperInterface);

        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdValues(setCommandsList, gripperInterface);
    }

    private void generateWp2Commando(final int gripperNr) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdGrip,
                InstallationNode.E_DIO_TYPE.cmdRelease,
                InstallationNode.E_DIO_TYPE.cmdHoming));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdWorkpieceBit2));

        generateSetCmdShadowValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdShadowValues(setCommandsList, gripperInterface);

        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdValues(setCommandsList, gripperInterface);
    }

    private void generateWp3Commando(final int gripperNr) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdGrip,
                InstallationNode.E_DIO_TYPE.cmdRelease,
                InstallationNode.E_DIO_TYPE.cmdHoming));

        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdWorkpieceBit3));

        generateSetCmdShadowValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdShadowValues(setCommandsList, gripperInterface);

        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdValues(setCommandsList, gripperInterface);
    }

    private void generateMotorOnOffCommando(final int gripperNr) {
        GripperInterface gripperInterface;

        gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
        if (2 == gripperNr) {
            gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
        }
        // Every other command output, including freedrive and the error/warning switch, is cleared
        // before motor on/off is toggled.
        ArrayList<InstallationNode.E_DIO_TYPE> resetCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdGrip,
                InstallationNode.E_DIO_TYPE.cmdRelease,
                InstallationNode.E_DIO_TYPE.cmdHoming,
                InstallationNode.E_DIO_TYPE.cmdReset,
                InstallationNode.E_DIO_TYPE.cmdErrorWarningSwitch,
                InstallationNode.E_DIO_TYPE.cmdFreedriveEnable));
        ArrayList<InstallationNode.E_DIO_TYPE> setCommandsList = new ArrayList<InstallationNode.E_DIO_TYPE>(Arrays.asList(
                InstallationNode.E_DIO_TYPE.cmdMotorOnOff));

        generateSetCmdShadowValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdShadowValues(setCommandsList, gripperInterface);

        generateSetCmdValues(resetCommandsList, gripperInterface, 0);
        generateToggleCmdValues(setCommandsList, gripperInterface);
    }

    // Does nothing while manual control is disabled. The target gripper is taken from the page
    // currently shown in the manual-control view.
    public void scmManualControlCommandButtonDoAction(CommandButton commandButton) {
        if (isManualControlEnabled) {
            InstallationNode.E_DIO_TYPE dioTypeCommand = commandButton.getDioType();
            // Dispatch on the numeric DIO type of the pressed button
            switch (dioTypeCommand.getDioType()) {
                case 1:
                    generateReleaseCommando(view.scmManualControlGripper.getPageForGripperNumber());
                    break;
                case 2:
                    generateGripCommando(view.scmManualControlGripper.getPageForGripperNumber());
                    break;
                case 3:
                    generateResetCommando(view.scmManualControlGripper.getPageForGripperNumber());
                    break;
                case 4:
                    generateMotorOnOffCommando(view.scmManualControlGripper.getPageForGripperNumber());
                    break;
                case 5:
                    generateErrorWarningSwitchCommando(view.scmManualControlGripper.getPageForGripperNumber());
                    break;
                case 6:
                    generateHomingCommando(view.scmManualControlGripper.getPageForGripperNumber());
                    break;
                case 7:
                    generateWp0Commando(view.scmManualControlGripper.getPageForGripperNumber());
                    break;
                case 8:
                    generateWp1Commando(view.scmManualControlGripper.getPageForGripperNumber());
                    break;
                case 9:
                    generateWp2Commando(view.scmManualControlGripper.getPageForGripperNumber());
                    break;
                case 10:
                    generateWp3Commando(view.scmManualControlGripper.getPageForGripperNumber());
                    break;

                case 12:
                    generateVacuumCommando(view.scmManualControlGripper.getPageForGripperNumber());
                    break;
                case 14:
                    generateDropOffCommando(view.scmManualControlGripper.getPageForGripperNumber());
                    break;
                // Freedrive is only toggled while robotPoweredOn is true. Otherwise the power-on
                // dialog is shown and no output changes.
                case 15:
                    if (robotPoweredOn){
                        generateFreedriveEnableCommando(view.scmManualControlGripper.getPageForGripperNumber());
                        break;
                    }
                    showPowerOnRobotDialog();
                    break;
                case 17:
                    generateInitMatchChangeCommando();
                    break;
                // Codes 11, 13, 16 and any code above 17 are ignored.
                default:
                    break;
            }
        }
    }


/**
 * Controls the manual-control pages and polls robot I/O into the daemon data. The timer and mode
 * flags are static, so every instance shares them.
 */






	// methods for manual control
	public void scmGuidezOnRobotManualControlCommandButtonDoAction(CommandButton commandButton) {
			System.out.println(">WS DEBUG scmGuidezOnRobotManualControlCommandButtonDoAction(), : isManualControlEnabled = " + isManualControlEnabled + " , dioTypeCommand = " + commandButton.getDioType().getDioType());
			InstallationNode.E_DIO_TYPE dioTypeCommand = commandButton.getDioType();
			switch (dioTypeCommand.getDioType()) {
				case 1:
					XmlRpcDaemonData.setIoLinkOverModbusCommand(1);
					System.out.println(">WS DEBUG scmGuidezOnRobotManualControlCommandButtonDoAction(), : ioLinkOverModbusDaemonCommand = " +  XmlRpcDaemonData.getIoLinkOverModbusDaemonCommand());
					break;
				case 2:
					XmlRpcDaemonData.setIoLinkOverModbusCommand(2);
					System.out.println(">WS DEBUG scmGuidezOnRobotManualControlCommandButtonDoAction(), : ioLinkOverModbusDaemonCommand = " +  XmlRpcDaemonData.getIoLinkOverModbusDaemonCommand());
					break;
				case 3:
					// reset the gripper parameters to the device defaults
					XmlRpcDaemonData.setIoLinkOverModbusGripForce(getDefaultForceSpeed(XmlRpcDaemonData.getIoLinkOverModbusDeviceId()));
					XmlRpcDaemonData.setIoLinkOverModbusDriveVelocity(getDefaultForceSpeed(XmlRpcDaemonData.getIoLinkOverModbusDeviceId()));
					XmlRpcDaemonData.setIoLinkOverModbusBasePosition(getMinBasePosition(XmlRpcDaemonData.getIoLinkOverModbusDeviceId()));
					XmlRpcDaemonData.setIoLinkOverModbusShiftPosition(getMinBasePosition(XmlRpcDaemonData.getIoLinkOverModbusDeviceId()) + 10);
					XmlRpcDaemonData.setIoLinkOverModbusTeachPosition(getMaxWorkPosition(XmlRpcDaemonData.getIoLinkOverModbusDeviceId()) - 10);
					XmlRpcDaemonData.setIoLinkOverModbusWorkPosition(getMaxWorkPosition(XmlRpcDaemonData.getIoLinkOverModbusDeviceId()));
					XmlRpcDaemonData.setIoLinkOverModbusPositionTolerance(100);
					XmlRpcDaemonData.setIoLinkOverModbusCommand(3);
					System.out.println(">WS DEBUG scmGuidezOnRobotManualControlCommandButtonDoAction(), : ioLinkOverModbusDaemonCommand = _CMD_RESET_ " +  XmlRpcDaemonData.getIoLinkOverModbusDaemonCommand());
					break;
				case 4:
					XmlRpcDaemonData.setIoLinkOverModbusCommand(4);
					break;
				case 5:
					generateErrorWarningSwitchCommando(view.scmManualControlGripper.getPageForGripperNumber());
					break;
				case 6:
					XmlRpcDaemonData.setIoLinkOverModbusCommand(6);
					break;
				case 7:
					generateWp0Commando(view.scmManualControlGripper.getPageForGripperNumber());
					break;
				case 8:
					generateWp1Commando(view.scmManualControlGripper.getPageForGripperNumber());
					break;
				case 9:
					generateWp2Commando(view.scmManualControlGripper.getPageForGripperNumber());
					break;
				case 10:
					generateWp3Commando(view.scmManualControlGripper.getPageForGripperNumber());
					break;
				case 12:
					generateVacuumCommando(view.scmManualControlGripper.getPageForGripperNumber());
					break;
				case 14:
					generateDropOffCommando(view.scmManualControlGripper.getPageForGripperNumber());
					break;
				case 15:
					// Freedrive is only requested while the robot is powered on. Otherwise the
					// user is asked to power it on, and no command is sent.
					if (robotPoweredOn) {
						generateFreedriveEnableCommando(view.scmManualControlGripper.getPageForGripperNumber());
					} else {
						 showPowerOnRobotDialog();
					}
					break;
				case 17:
					generateInitMatchChangeCommando();
					break;
				default:
					break;
			}

	}

	/**
	 * Ignored unless manual control is enabled. stopTimeTask turns it off.
	 */
	public void scmManualControlWorkpieceComboboxDoAction(int workpieceNumber) {
		if (isManualControlEnabled) {
			generateWpCommando(view.scmManualControlGripper.getPageForGripperNumber(), workpieceNumber);
		}
	}

	public void toolManualControlCommandButtonDoAction(CommandButton commandButton) {
		if (isManualControlEnabled) {
			InstallationNode.E_DIO_TYPE dioTypeCommand = commandButton.getDioType();
			// A toggleable button writes the inverse of its current state: off goes to 1, on goes
			// to 0.
			if (commandButton.isToggleable()) {
				boolean buttonNewState = !commandButton.isButtonOn();
				int dioNewLevel = 0;
				if (buttonNewState)
					dioNewLevel = 1;
				System.out.println(">WS DEBUG toolManualControlCommandButtonDoAction, : buttonNewState = " + buttonNewState + " , dioNewLevel = " + dioNewLevel);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().setDioValueInOutputArray(dioTypeCommand, dioNewLevel);
			} else {
				System.out.println(">WS DEBUG toolManualControlCommandButtonDoAction, : else");
				int dioNewLevel = 0;
				CommandButton commandButtons[] = view.toolGripperManualControl.getCommandButtons();
				InstallationNode.E_DIO_TYPE dioType = null;
				// Momentary buttons are mutually exclusive. Each one is cleared in the shadow
				// array and driven to 0, except the pressed one, which is driven to 1.
				for (int i = 0; i < commandButtons.length; i++){
					if (!commandButtons[i].isToggleable()) {
						dioNewLevel = 0;
						dioType = commandButtons[i].getDioType();
						zimmerInstallationNodeContribution.getGripperInterfaceGripper1().setDioValueInOutputShadowArray(dioType, dioNewLevel);
						zimmerInstallationNodeContribution.getGripperInterfaceGripper1().setApplyOutputShadowArray(true);
						// Enum identity comparison, so only the exact pressed type is set high.
						if (dioType == dioTypeCommand){
							dioNewLevel = 1;
							System.out.println(">WS DEBUG toolManualControlCommandButtonDoAction, : set commandButtons[" + i + "] = 1");
						}
						zimmerInstallationNodeContribution.getGripperInterfaceGripper1().setDioValueInOutputArray(dioType, dioNewLevel);
					}
				}
			}
		}
	}

	/**
	 * Returns false whenever the installation view is closed. Otherwise, it returns true if any
	 * visible child is one of the three manual-control cards.
	 */
	public boolean getIsManualControlShowed() {
		Component[] components;
		JPanel panel;
		JPanel contentViewPane = view.toolGripperManualControl.getContentViewPane();
		boolean isManualCardShowed = false;
		if (zimmerInstallationNodeContribution.isInstallationNodeViewIsOpen()) {
			components = contentViewPane.getComponents();
			for (final Component comp : components) {
				if (comp.isVisible()) {
					// Assumes every visible child is a JPanel. Any other component type makes this
					// cast throw ClassCastException.
					panel = (JPanel) comp;
					if (panel.getName() != null) {
						if (panel.getName().equals(InstallationNodeSelectionConstants.cardScmGripperManualControl) ||
							panel.getName().equals(InstallationNodeSelectionConstants.cardToolGripperManualControl) ||
							panel.getName().equals(InstallationNodeSelectionConstants.cardScmGripperGuidezOnRobotManualControl)) {
							isManualCardShowed = true;
						}
					}
				}
			}
		} else {
			isManualCardShowed = false;
		}
		return isManualCardShowed;
	}

	/**
	 * Does not cancel the timer directly. The next tick sees pauseTimer and cancels itself on the
	 * event thread. debugInfo is only logged.
	 */
	public void stopTimeTask(int debugInfo) {
		isDaemonEnabled = false;
		isManualControlEnabled = false;
		pauseTimer = true;
		System.out.println(">WS DEBUG InstallationViewController stopTimeTask() "+debugInfo);
	}

	private void startTimerTask() {
		// Single-element arrays act as mutable holders, because the anonymous classes can only
		// capture final locals. Each handler returns the replacement array.
		final boolean firstRunFlag[][] = new boolean[][] {{true, true, true}};
		final GripperInterface[] gripperInterface = new GripperInterface[] { new GripperInterface()};
		final boolean robotSettingsOk[][] = new boolean[][] { {false , false}};

		// Daemon timer, so a forgotten timer cannot keep the JVM alive.
		uiTimer = new Timer(true);
		multiplexerTimer = 0;

		uiTimer.schedule(new TimerTask() {
			public void run() {
				// Each tick is handed to the Swing event thread. This way Swing components and the
				// shared flags are only touched there, never on the timer thread.
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						// A restart request re-arms all first-run flags before the scenario
						// handler runs.
						if (restartTimer) {
							firstRunFlag[0] = new boolean[] {true, true, true};
							restartTimer = false;
						}
						if (!pauseTimer) {
							// While the held interface reports NONE, it is replaced by the
							// contribution's gripper 1 on each tick.
							if (gripperInterface[0].getControlScenarios() == InstallationNode.E_SCENARIOS.NONE)
								gripperInterface[0] = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
							// Maps the enum by name. A name missing from E_SCENARIOS makes valueOf
							// throw IllegalArgumentException on the event thread.
							InstallationNode.E_SCENARIOS ControlScenario = InstallationNode.E_SCENARIOS.valueOf(gripperInterface[0].ControlScenarios.name());
							switch (ControlScenario) {
								case Digital_TwoSignal_withAnalog:
									robotSettingsOk[0] = getRobotStateAndSettingsForDigitalAnalogIoInterface(robotSettingsOk[0]);
									firstRunFlag[0] = handleManualControlForDigitalAnalogIoInterface(gripperInterface[0], firstRunFlag[0], robotSettingsOk[0]);
									break;
								case SerialSCM_IOL_OverModbus:
									robotSettingsOk[0] = getRobotStateAndSettingsForGuidezForRobot(robotSettingsOk[0]);
									handleManualControlForGuidezForRobot(robotSettingsOk[0]);
									break;
								case IOL_Advanced:
								case IOL_Basic:
								case IOL_Vacuum:
								case IOL_Match:
									robotSettingsOk[0] = getRobotStateAndSettingsForCabinetIoInterface(robotSettingsOk[0]);
									firstRunFlag[0] = handleManualControlForCabinetIoInterface(firstRunFlag[0]);
									break;
								case SerialSCM_IOL_Advanced:
								case SerialSCM_IOL_Basic:
								case SerialSCM_IOL_Vacuum:
								case SerialSCM_IOL_Match:
									robotSettingsOk[0] = getRobotStateAndSettingsForGuidezForRobot(robotSettingsOk[0]);
									firstRunFlag[0] = handleManualControlForSerialInterface(firstRunFlag[0], robotSettingsOk[0]);
									break;
								default:
									break;
							}
						} else {
							// Pausing is final for this timer. The flags are reset, and both the
							// task and the timer are cancelled, so polling resumes only after a
							// new startTimerTask.
							firstRunFlag[0] = new boolean[] {true, true, true};
							restartTimer = false;
							cancel();
							uiTimer.cancel();
							uiTimer.purge();
						}
					}
				});
			}
		}, 0, InstallationNode.defaultDelayTimeDaemonPollingInMillisecs);

	}

	/**
	 * Packs the digital states into separate input and output masks by OR-ing each active
	 * channel's address. This relies on getIoAddress returning distinct bits. Always returns true.
	 */
	private boolean getIoRuntimeStates(){
		boolean dioState;
		int dioOutputsState = 0, dioInputsState = 0;
		int toolAnalogInput0 = 0;
		
		//....................................................................
		dIOs.clear();
		dIOs.addAll(ioModel.getIOs(DigitalIO.class));
		// Requires exactly 36 digital I/Os in this fixed order: 0-7 inputs 0-7, 8-15 outputs 0-7,
		// 16-17 tool inputs, 18-19 tool outputs, 20-27 inputs 8-15, 28-35 outputs 8-15. With any
		// other count, both masks stay 0.
		if (36 == dIOs.size())
		{
			for (int i = 0; i<36; i++){
				DigitalIO dio = dIOs.get(i);
				dioState = dio.getValue();
				if (dioState) {
					switch (i) {
						case 0:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_0.getIoAddress();
							break;
						case 1:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_1.getIoAddress();
							break;
						case 2:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_2.getIoAddress();
							break;
						case 3:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_3.getIoAddress();
							break;
						case 4:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_4.getIoAddress();
							break;
						case 5:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_5.getIoAddress();
							break;
						case 6:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_6.getIoAddress();
							break;
						case 7:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_7.getIoAddress();
							break;
						case 8:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_0.getIoAddress();
							break;
						case 9:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_1.getIoAddress();
							break;
						case 10:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_2.getIoAddress();
							break;
						case 11:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_3.getIoAddress();
							break;
						case 12:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_4.getIoAddress();
							break;
						case 13:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_5.getIoAddress();
							break;
						case 14:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_6.getIoAddress();
							break;
						case 15:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_7.getIoAddress();
							break;
						case 16:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_TOOL_0.getIoAddress();
							break;
						case 17:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_TOOL_1.getIoAddress();
							break;
						case 18:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_TOOL_0.getIoAddress();
							break;
						case 19:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_TOOL_1.getIoAddress();
							break;
						case 20:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_8.getIoAddress();
							break;
						case 21:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_9.getIoAddress();
							break;
						case 22:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_10.getIoAddress();
							break;
						case 23:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_11.getIoAddress();
							break;
						case 24:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_12.getIoAddress();
							break;
						case 25:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_13.getIoAddress();
							break;
						case 26:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_14.getIoAddress();
							break;
						case 27:
							dioInputsState = dioInputsState | InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION.INPUT_15.getIoAddress();
							break;
						case 28:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_8.getIoAddress();
							break;
						case 29:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_9.getIoAddress();
							break;
						case 30:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_10.getIoAddress();
							break;
						case 31:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_11.getIoAddress();
							break;
						case 32:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_12.getIoAddress();
							break;
						case 33:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_13.getIoAddress();
							break;
						case 34:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_14.getIoAddress();
							break;
						case 35:
							dioOutputsState = dioOutputsState | InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION.OUTPUT_15.getIoAddress();
							break;
						default:
							break;
					}
				}
			}
		} else {
			System.out.println("Error getIoRuntimeStates() bad elements count : " + dIOs.size());
		}
		//....................................................................
		aIOs.clear();
		aIOs.addAll(ioModel.getIOs(AnalogIO.class));
		// Requires exactly six analog I/Os and reads index 4 as tool analog input 0. Otherwise 0
		// is stored.
		if (6 == aIOs.size())
		{
			AnalogIO aio = aIOs.get(4);
			// Scaled by 1000 and truncated toward zero. Example: 2.5 becomes 2500, and 0.0019
			// becomes 1.
			toolAnalogInput0 = (int) (aio.getValue() * 1000.0);
		}
		xmlRpcDaemonData.setToolAnalogInput0(toolAnalogInput0);
		// The indicator reads back the value stored just above, so that store must come first. Its
		// return value adds bits to the input mask.
		dioInputsState = dioInputsState | updateVoltageIndicatorOnManualControlView(xmlRpcDaemonData.getToolAnalogInput0());
		xmlRpcDaemonData.setDioOutputsState(dioOutputsState);
		xmlRpcDaemonData.setDioInputsState(dioInputsState);
		return true;
	}
	

/**
 * Coordinates the gripper IO state with the manual control and toolbar views. The flags below are
 * static, so every instance shares them.
 */
	
	/**
	 * Manual commands are sent only while this is true and robotNotRunning is also true.
	 */

	
	/**
	 * Cleared and refilled from the IO model on every call to setIoRuntimeStates.
	 */
	
	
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

// I/O-Link over Modbus command state machine: picks the next process data set from the
// device status word and the current command.

    /**
     * Holds the command, status word and process data values that this state machine reads and
     * overwrites.
     */
	
	/**
	 * Countdown for case 35. Case 6 sets it to 8, and -1 means no countdown is running.
	 */
	
	
	/**
	 * Meant to be called repeatedly. Each call reads the current command and status word, usually
	 * sends one process data set, and may replace the command to move to the next state. The state
	 * lives only in the command value and the delay counter, so a command written from elsewhere
	 * takes effect on the next call.
	 */
	private void iolScmCommandStateMachine()
	{
		boolean setNewProcessDataDone = false; // true = the command is finished and the state machine goes idle
		
		switch ( xmlRpcDaemonData.getIoLinkOverModbusCommand() )
		{
		
		case 1:
		{
			// Tested before 0x1000, so when both bits are set the command finishes instead of
			// sending 256.
			if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x2000) == 0x2000 )
			{
				byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
				byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
				byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
				int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
				int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
				int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
				int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
				int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
				setNewProcessDataDone = setNewProcessData( 0, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
			}
			else if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x1000) == 0x1000 )
			{
				byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
				byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
				byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
				int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
				int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
				int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
				int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
				int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
				// The result is ignored. This branch never ends the command and is evaluated again
				// on the next call.
				setNewProcessData( 256, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
			}
			else  // MOVE MIN
			{
				// Both setters change the stored values. The minimum base position and this mode
				// therefore stay in effect for every later command, not only for this move.
				xmlRpcDaemonData.setIoLinkOverModbusBasePosition( getMinBasePosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId()) );
				xmlRpcDaemonData.setIoLinkOverModbusDeviceMode( getDeviceModeOutsideGrippingGrip(xmlRpcDaemonData.getIoLinkOverModbusDeviceId()) );
				byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
				byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
				byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
				int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
				int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
				int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
				int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
				int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
				setNewProcessData( 1, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
			}
		}
		break;
		
	case 2:
	{
		if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x4000)  ==  0x4000 )
		{
			byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessDataDone = setNewProcessData( 0, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
		else if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x1000)  ==  0x1000 )
		{
			byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 512, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
		else // MOVE MAX
		{
			// As in case 1, the stored work position and mode are overwritten and stay changed
			// after the move.
			xmlRpcDaemonData.setIoLinkOverModbusWorkPosition( getMaxWorkPosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId())  );
			xmlRpcDaemonData.setIoLinkOverModbusDeviceMode( getDeviceModeOutsideGrippingGrip(xmlRpcDaemonData.getIoLinkOverModbusDeviceId()) );
			
			byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 1, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
	}
	break;
		
	case 3: // _CMD_RESET_
	{
		// Goes to 39 only when bits 0x4000 and 0x2000 are both clear. If either is set, 38 first
		// waits for them to clear.
		if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x4000) != 0x4000 )
		{
			if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x2000) != 0x2000 )
			{
				xmlRpcDaemonData.setIoLinkOverModbusCommand( 39 );
				System.out.println(">WS DEBUG iolScmCommandStateMachine() IoLinkOverModbusCommand = _CMD_RESET_ , ELSE : " + xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			}
			else
			{
				xmlRpcDaemonData.setIoLinkOverModbusCommand( 38 );
				System.out.println(">WS DEBUG iolScmCommandStateMachine() IoLinkOverModbusCommand = _CMD_RESET_ , IF ");
			}
		}
		else
		{
			xmlRpcDaemonData.setIoLinkOverModbusCommand( 38 );
			System.out.println(">WS DEBUG iolScmCommandStateMachine() IoLinkOverModbusCommand = _CMD_RESET_ , IF ");
		}
		
		// Control value 0 is sent in the same call that picks 38 or 39.
		byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
		byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
		byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
		int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
		int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
		int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
		int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
		int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
		setNewProcessData( 0, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
	}
	break;
	
	case 4:
	{
		// Saves the current mode so that case 34 can put it back once the move has ended.
		xmlRpcDaemonData.setIoLinkOverModbusDeviceModeBackUp( xmlRpcDaemonData.getIoLinkOverModbusDeviceMode() );
		// Mask 2 of the status word picks the next state: 33 sends mode 5, 32 sends mode 3.
		if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 2) == 2 )
		{
			xmlRpcDaemonData.setIoLinkOverModbusCommand( 33 );
		}
		else
		{
			xmlRpcDaemonData.setIoLinkOverModbusCommand( 32 );
		}
		
		byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
		byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
		byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
		int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
		int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
		int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
		int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
		int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
		setNewProcessData( 0, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
	}
	break;
	
	case 6:
	{
		// Saves the mode for case 34 and starts the countdown used by case 35. The chain runs 37,
		// 35, 36, 34.
		xmlRpcDaemonData.setIoLinkOverModbusDeviceModeBackUp( xmlRpcDaemonData.getIoLinkOverModbusDeviceMode() );
		xmlRpcDaemonData.setIoLinkOverModbusCommand( 37 );
		iolStateMachineInternalDelayTimes = 8;
		
		byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
		byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
		byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
		int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
		int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
		int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
		int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
		int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
		setNewProcessData( 0, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
	}
	break;
	
	case 32:
	{
		// Once bit 0x1000 is set, control 0 is sent and 34 takes over to wait for the finish.
		if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x1000) == 0x1000 )
		{
			xmlRpcDaemonData.setIoLinkOverModbusCommand( 34 );
			
			byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 0, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
		else
		{
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			// The mode is passed only to this send and is not stored, so the device mode held in
			// the data stays unchanged.
			setNewProcessData( 1, (byte) 3, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
	}
	break;
	
	case 33:
	{
		if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x1000) == 0x1000 )
		{
			xmlRpcDaemonData.setIoLinkOverModbusCommand( 34 );
			
			byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 0, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
		else
		{
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 1, (byte) 5, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
	}
	break;
	
	case 34:
	{
		// Finishes only when bit 0x1000 is set and the send is accepted. Until then the backup
		// mode is restored and control 1 is resent on every call.
		if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x1000) == 0x1000 )
		{
			byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessDataDone = setNewProcessData( 0, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
		else
		{
			xmlRpcDaemonData.setIoLinkOverModbusDeviceMode( xmlRpcDaemonData.getIoLinkOverModbusDeviceModeBackUp() ); // restore the saved device mode
			
			byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 1, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
	}
	break;
	
	case 35:
	{
		// A value of -1, as left by the idle reset at the end, skips the countdown and goes
		// straight to 36 on the first call.
		if ( iolStateMachineInternalDelayTimes < 0 )
		{
			xmlRpcDaemonData.setIoLinkOverModbusCommand( 36 );
		}
		else
		{
			// Counts down once per call. From the 8 set in case 6, mode 10 is sent on nine calls
			// (8 down to 0, leaving -1). The tenth call only switches to 36 and sends nothing.
			iolStateMachineInternalDelayTimes--;
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 1, (byte) 10, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
	}
	break;

	case 36:
	{
		// Waits for mask 1 of the status word. Until it is set, control 1 with mode 10 is
		// repeated.
		if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 1) == 1 )
		{
			xmlRpcDaemonData.setIoLinkOverModbusCommand( 34 );
			
			byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 0, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
		else
		{
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 1, (byte) 10, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
	}
	break;
	
	case 37:
	{
		// Waits until mask 2 clears. The switch to 35 still sends mode 10, but with control 0.
		if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 2) == 0 )
		{
			xmlRpcDaemonData.setIoLinkOverModbusCommand( 35 );
			
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 0, (byte) 10, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
		else
		{
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 1, (byte) 5, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
	}
	break;
	
	case 38: // _CMD_RESET_DIRECTION_FLAG_
	{
		// Both bits must be clear before the error reset in 39. While either is set, control value
		// 4 is resent on every call.
		if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x4000) == 0 && (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x2000) == 0 )
		{
			xmlRpcDaemonData.setIoLinkOverModbusCommand( 39 );
			
			byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 0, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
			System.out.println(">WS DEBUG iolScmCommandStateMachine() IoLinkOverModbusCommand = _CMD_RESET_DIRECTION_FLAG_ , IF ");
		}
		else
		{
			byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 4, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
			System.out.println(">WS DEBUG iolScmCommandStateMachine() IoLinkOverModbusCommand = _CMD_RESET_DIRECTION_FLAG_ , ELSE ");
		}
	}
	break;
		
	case 39: // _CMD_RESET_ERROR_
{
	
	switch( xmlRpcDaemonData.getIoLinkOverModbusDeviceId() )
	{
	case 65538 	:
	case 131334 	:
	case 131586 	:
	case 132102 	:
	case 132358 	:
	case 132614	:
	{
		
			// The first device group sends nothing here. It stores the outside-grip mode as the
			// backup, so case 34 restores that mode instead of the one saved earlier. It then
			// continues in 40 on the next call.
			xmlRpcDaemonData.setIoLinkOverModbusDeviceModeBackUp( getDeviceModeOutsideGrippingGrip(xmlRpcDaemonData.getIoLinkOverModbusDeviceId()) );
			xmlRpcDaemonData.setIoLinkOverModbusCommand( 40 );
		
	}
	break;
	
	case 131335 	:
	case 131591 	:
	case 131847 	:
	case 132103 	:
	case 132359 	:
	{
		
			byte devicemode = getDeviceModeOutsideGrippingGrip(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			byte gripForce = getDefaultForceSpeed(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			byte driveVelocity = getDefaultForceSpeed(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			int basePos =  getMinBasePosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			// Shift and teach sit 10 inside the end positions. For example, a min base of 200 and
			// a max work of 3000 give shift 210 and teach 2990. These defaults are local; the
			// stored positions are not changed.
			int shiftPos =  getMinBasePosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId())+10;
			int teachPos =  getMaxWorkPosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId())-10;
			int workPos =  getMaxWorkPosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			int positionTolerantz = 100;
			// The second device group writes device defaults directly with control value 32768 and
			// finishes here, without going through 40 and 34.
			setNewProcessDataDone = setNewProcessData( 32768, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		
	}
	break;
		
	default:
	{
		// Unknown device ids end the reset at once and send nothing.
		setNewProcessDataDone = true;
	}
	break;
	}
		
	System.out.println(">WS DEBUG iolScmCommandStateMachine() IoLinkOverModbusCommand = _CMD_RESET_ERROR_");
}
break;

	case 40: // _CMD_RESET_GRIPPER_
	{
		// Bit 0x1000 hands over to 34 with control 0. The device defaults, including the
		// outside-grip mode, are sent instead of the stored values.
		if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x1000) == 0x1000 )
		{
			xmlRpcDaemonData.setIoLinkOverModbusCommand( 34 );
			
			byte devicemode = getDeviceModeOutsideGrippingGrip(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			byte gripForce = getDefaultForceSpeed(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			byte driveVelocity = getDefaultForceSpeed(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			int basePos =  getMinBasePosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			int shiftPos =  getMinBasePosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId())+10;
			int teachPos =  getMaxWorkPosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId())-10;
			int workPos =  getMaxWorkPosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			int positionTolerantz = 100;
			setNewProcessData( 0, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
			System.out.println(">WS DEBUG iolScmCommandStateMachine() IoLinkOverModbusCommand = _CMD_RESET_GRIPPER_ , IF ");
		}
		else
		{
			byte gripForce = getDefaultForceSpeed(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			byte driveVelocity = getDefaultForceSpeed(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			int basePos =  getMinBasePosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			int shiftPos =  getMinBasePosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId())+10;
			int teachPos =  getMaxWorkPosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId())-10;
			int workPos =  getMaxWorkPosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			int positionTolerantz = 100;
			// Mode 2 is sent with device defaults only, and the stored process data is left as it
			// is.
			setNewProcessData( 1, (byte) 2, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
			System.out.println(">WS DEBUG iolScmCommandStateMachine() IoLinkOverModbusCommand = _CMD_RESET_GRIPPER_ , ELSE ");
		}
	}
	break;

	// Unknown commands, including the idle -1, leave everything untouched and send nothing.
	default:
	break;

	} // end of command state machine
		
		
		// Only the last steps of commands 1, 2 and 34, and the second device group of 39, can end
		// a command. Apart from an unknown device in 39, they end it only when setNewProcessData
		// returns true. Otherwise the same state runs again on the next call and the send is
		// retried.
		if( setNewProcessDataDone )
		{
			// -1 matches no case, so later calls do nothing until a new command is written.
			// Setting the delay to -1 keeps an old countdown from carrying into the next command.
			xmlRpcDaemonData.setIoLinkOverModbusCommand( -1 );
			iolStateMachineInternalDelayTimes = -1;
		}
	} 

/**
 * Maps gripper device ids to default parameters and copies polled gripper state into
 * xmlRpcDaemonData. xmlRpcDaemonData must be set before getIolScmGripperStatus runs.
 */
	
	
	/**
	 * Returns the device mode for gripping from the outside. Ids not listed return 0, so an
	 * unknown device yields 0 rather than an error.
	 */
	public byte getDeviceModeOutsideGrippingGrip(int deviceId) {
		byte deviceMode = 0;
		
		switch (deviceId) {
			case 131334: deviceMode = 62; break;
			case 131335: deviceMode = 63; break;
			case 131586: deviceMode = 62; break;
			case 131591: deviceMode = 63; break;
			case 131847: deviceMode = 63; break;
			case 132102: deviceMode = 62; break;
			case 132103: deviceMode = 63; break;
			case 132358: deviceMode = 60; break;
			case 132359: deviceMode = 63; break;
			case 132614: deviceMode = 62; break;
			case 65538:  deviceMode = 60; break;
		}

		return deviceMode;
	}


	/**
	 * For every listed id, this value is the outside-gripping value for the same id plus 10 (62 to
	 * 72, 63 to 73, 60 to 70). Keep that pairing when adding ids. Unknown ids return 0.
	 */
	public byte getDeviceModeInsideGrippingGrip(int deviceId) {
		byte deviceMode = 0;
		
		switch (deviceId) {
			case 131334: deviceMode = 72; break;
			case 131335: deviceMode = 73; break;
			case 131586: deviceMode = 72; break;
			case 131591: deviceMode = 73; break;
			case 131847: deviceMode = 73; break;
			case 132102: deviceMode = 72; break;
			case 132103: deviceMode = 73; break;
			case 132358: deviceMode = 70; break;
			case 132359: deviceMode = 73; break;
			case 132614: deviceMode = 72; break;
			case 65538:  deviceMode = 70; break;
		}

		return deviceMode;
	}

	/**
	 * Unknown ids return 1, unlike the mode tables, which return 0.
	 */
	public byte getDefaultForceSpeed(int deviceId) {
		byte force_speed = 1;
		
		switch (deviceId) {
			case 131334: force_speed = 50; break;
			// The leading zero makes 02 an octal literal in Java. It equals 2, and writing 08 or
			// 09 this way would not compile.
			case 131335: force_speed = 02; break;
			case 131586: force_speed = 50; break;
			case 131591: force_speed = 02; break;
			case 131847: force_speed = 02; break;
			case 132102: force_speed = 50; break;
			case 132103: force_speed = 02; break;
			case 132358: force_speed = 50; break;
			case 132359: force_speed = 02; break;
			case 132614: force_speed = 50; break;
			case 65538:  force_speed = 50; break;
		}

		return force_speed;
	}	
	
	/**
	 * Every listed id maps to 50, and only an unknown id yields 0. The inside release table below
	 * has the same values.
	 */
	public byte getDeviceModeOutsideGrippingRelease(int deviceId) {
		byte deviceMode = 0;
		
		switch (deviceId) {
			case 131334: deviceMode = 50; break;
			case 131335: deviceMode = 50; break;
			case 131586: deviceMode = 50; break;
			case 131591: deviceMode = 50; break;
			case 131847: deviceMode = 50; break;
			case 132102: deviceMode = 50; break;
			case 132103: deviceMode = 50; break;
			case 132358: deviceMode = 50; break;
			case 132359: deviceMode = 50; break;
			case 132614: deviceMode = 50; break;
			case 65538:  deviceMode = 50; break;
		}

		return deviceMode;
	}
	
	public byte getDeviceModeInsideGrippingRelease(int deviceId) {
		byte deviceMode = 0;
		
		switch (deviceId) {
			case 131334: deviceMode = 50; break;
			case 131335: deviceMode = 50; break;
			case 131586: deviceMode = 50; break;
			case 131591: deviceMode = 50; break;
			case 131847: deviceMode = 50; break;
			case 132102: deviceMode = 50; break;
			case 132103: deviceMode = 50; break;
			case 132358: deviceMode = 50; break;
			case 132359: deviceMode = 50; break;
			case 132614: deviceMode = 50; break;
			case 65538:  deviceMode = 50; break;
		}

		return deviceMode;
	}
	
	/**
	 * Unknown ids fall back to 4000, the same value as several listed ids. The returned value
	 * alone therefore cannot show whether the id was known.
	 */
	public int getMaxWorkPosition(int deviceId) {
		int maxWorkPos = 4000;
		
		switch (deviceId) {
			case 131334: maxWorkPos = 4000; break;
			case 131335: maxWorkPos = 2000; break;
			case 131586: maxWorkPos = 4000; break;
			case 131591: maxWorkPos = 2000; break;
			case 131847: maxWorkPos = 1200; break;
			case 132102: maxWorkPos = 4000; break;
			case 132103: maxWorkPos = 2600; break;
			case 132358: maxWorkPos = 4000; break;
			case 132359: maxWorkPos = 3200; break;
			case 132614: maxWorkPos = 6000; break;
			case 65538:  maxWorkPos = 6000; break;
		}

		return maxWorkPos;
	}

	/**
	 * Unknown ids return 0, the same as the ids listed with 0.
	 */
	public int getMinBasePosition(int deviceId) {
		int minBasePos = 0;
		
		switch (deviceId) {
			case 131334: minBasePos = 75; break;
			case 131335: minBasePos = 0;  break;
			case 131586: minBasePos = 75; break;
			case 131591: minBasePos = 0;  break;
			case 131847: minBasePos = 0;  break;
			case 132102: minBasePos = 75; break;
			case 132103: minBasePos = 0;  break;
			case 132358: minBasePos = 75; break;
			case 132359: minBasePos = 0;  break;
			case 132614: minBasePos = 75; break;
			case 65538:  minBasePos = 75; break;
		}

		return minBasePos;
	}
	
	/**
	 * Formats a diagnosis code as "0x" followed by four uppercase hex digits.
	 */
	private String getIolScmGripperDiagnosisCode(int code) {
		String textCode;
		
		// The mask keeps only the low 16 bits. So 0x10A gives "0x010A", -1 gives "0xFFFF" and
		// 0x12345 gives "0x2345".
		textCode = "0x" + String.format("%04X", (code & 0xFFFF));
		
		return textCode;
	}
	
	/**
	 * Codes not listed fall back to the same text as 0x00.
	 */
	private String getParsedIolScmGripperDiagnosis(int diagnosis) {
		String parsedDiagnosis = "status ok, device is ready";

		switch (diagnosis) {
			case 0x00: parsedDiagnosis = "status ok, device is ready"; break;
			case 0x01: parsedDiagnosis = "status ok, motor is switched off"; break;
			case 0x02: parsedDiagnosis = "homing is active"; break;
			case 0x03: parsedDiagnosis = "device is starting up"; break;
			case 0x100: parsedDiagnosis = "operating voltage not present or too low"; break;
			case 0x101: parsedDiagnosis = "operating temperature too high"; break;
			case 0x102: parsedDiagnosis = "operating temperature too low"; break;
			case 0x103: parsedDiagnosis = "temperature of power inverter too high"; break;
			case 0x104: parsedDiagnosis = "operating pressure too low"; break;
			case 0x105: parsedDiagnosis = "operating pressure too high"; break;
			case 0x106: parsedDiagnosis = "logic voltage too low"; break;
			case 0x107: parsedDiagnosis = "logic voltage too high"; break;
			case 0x108: parsedDiagnosis = "actuator voltage too low"; break;
			case 0x109: parsedDiagnosis = "actuator voltage too high"; break;
			case 0x10A: parsedDiagnosis = "actuator voltage drops during movement"; break;
			case 0x10B: parsedDiagnosis = "loss of workpiece detected"; break;
			case 0x200: parsedDiagnosis = "IO-Link communication disturbed"; break;
			case 0x201: parsedDiagnosis = "SPI communication disturbed"; break;
			case 0x202: parsedDiagnosis = "CAN communication disturbed"; break;
			case 0x203: parsedDiagnosis = "EtherCAT communication disturbed"; break;
			case 0x204: parsedDiagnosis = "STO safety circuit not engaged"; break;
			case 0x205: parsedDiagnosis = "I2C communication malfunction"; break;
			case 0x206: parsedDiagnosis = "Drive command can not be executed due to intern error (CRC)"; break;	
			case 0x300: parsedDiagnosis = "controlword not plausible"; break;
			case 0x301: parsedDiagnosis = "position values not plausible"; break;
			case 0x302: parsedDiagnosis = "force value not plausible"; break;
			case 0x303: parsedDiagnosis = "speed value not plausible"; break;
			case 0x304: parsedDiagnosis = "tolerance value not plausible"; break;
			case 0x305: parsedDiagnosis = "homing command causing an error"; break;
			case 0x306: parsedDiagnosis = "device mode not plausible"; break;
			case 0x307: parsedDiagnosis = "drive command can not be executed"; break;
			case 0x308: parsedDiagnosis = "workpiece number not plausible"; break;		
			case 0x309: parsedDiagnosis = "teach position not acquired"; break;
			case 0x30A: parsedDiagnosis = "base position not acquired"; break;
			case 0x30B: parsedDiagnosis = "shift position not acquired"; break;
			case 0x30C: parsedDiagnosis = "work position not acquired"; break;
			case 0x30D: parsedDiagnosis = "grip force not acquired"; break;
			case 0x30E: parsedDiagnosis = "drive velocity not acquired"; break;
			case 0x30F: parsedDiagnosis = "teach tolerance not acquired"; break;
			case 0x310: parsedDiagnosis = "device mode not acquired"; break;
			case 0x311: parsedDiagnosis = "workpiece number not acquired"; break;
			case 0x312: parsedDiagnosis = "initial handshake missing"; break;
			case 0x313: parsedDiagnosis = "invalid calculated shift position "; break;
			case 0x314: parsedDiagnosis = "base position bigger than work"; break;
			case 0x400: parsedDiagnosis = "movement too hard"; break;
			case 0x401: parsedDiagnosis = "current limit exceeded"; break;
			case 0x402: parsedDiagnosis = "movement is blocked"; break;
			case 0x403: parsedDiagnosis = "temperature sensor error"; break;
			case 0x404: parsedDiagnosis = "jaw position sensor error"; break;
			case 0x405: parsedDiagnosis = "time out"; break;
			case 0x406: parsedDiagnosis = "system error / internal error"; break;
			case 0x407: parsedDiagnosis = "fan speed too low"; break;
			case 0x408: parsedDiagnosis = "motor temperature too high"; break;		
			case 0x409: parsedDiagnosis = "specified FRAM block size exceeded"; break;
			case 0x40A: parsedDiagnosis = "guide rail missing"; break;
			case 0x40B: parsedDiagnosis = "gripper variant parameter not consistent"; break;
			case 0x40C: parsedDiagnosis = "TODO (SEM)"; break;
			case 0x40D: parsedDiagnosis = "TODO (SEM)"; break;
			case 0x40E: parsedDiagnosis = "TODO (SEM)"; break;
			case 0x40F: parsedDiagnosis = "firmware mismatch"; break;
			case 0x410: parsedDiagnosis = "gripping function locked"; break;
			case 0x411: parsedDiagnosis = "no parameters  written to device"; break;
		}
		
		return parsedDiagnosis;
	}	

	/**
	 * These texts must stay in step with getParsedIolScmGripperDiagnosis. An unlisted code leaves
	 * the previously shown text in place.
	 */
	private void setParsedIolScmGripperDiagnosis(int diagnosis) {
		switch (diagnosis) {
			case 0x00: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("status ok, device is ready"); break;
			case 0x01: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("status ok, motor is switched off"); break;
			case 0x02: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("homing is active"); break;
			case 0x03: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("device is starting up"); break;
			case 0x100: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("operating voltage not present or too low"); break;
			case 0x101: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("operating temperature too high"); break;
			case 0x102: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("operating temperature too low"); break;
			case 0x103: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("temperature of power inverter too high"); break;
			case 0x104: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("operating pressure too low"); break;
			case 0x105: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("operating pressure too high"); break;
			case 0x106: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("logic voltage too low"); break;
			case 0x107: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("logic voltage too high"); break;
			case 0x108: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("actuator voltage too low"); break;
			case 0x109: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("actuator voltage too high"); break;
			case 0x10A: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("actuator voltage drops during movement"); break;
			case 0x10B: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("loss of workpiece detected"); break;
			case 0x200: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("IO-Link communication disturbed"); break;
			case 0x201: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("SPI communication disturbed"); break;
			case 0x202: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("CAN communication disturbed"); break;
			case 0x203: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("EtherCAT communication disturbed"); break;
			case 0x204: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("STO safety circuit not engaged"); break;
			case 0x205: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("I2C communication malfunction"); break;
			case 0x206: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("Drive command can not be executed due to intern error (CRC)"); break;
			case 0x300: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("controlword not plausible"); break;
			case 0x301: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("position values not plausible"); break;
			case 0x302: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("force value not plausible"); break;
			case 0x303: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("speed value not plausible"); break;
			case 0x304: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("tolerance value not plausible"); break;
			case 0x305: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("homing command causing an error"); break;
			case 0x306: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("device mode not plausible"); break;
			case 0x307: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("drive command can not be executed"); break;
			case 0x308: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("workpiece number not plausible"); break;
			case 0x309: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("teach position not acquired"); break;
			case 0x30A: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("base position not acquired"); break;
			case 0x30B: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("shift position not acquired"); break;
			case 0x30C: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("work position not acquired"); break;
			case 0x30D: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("grip force not acquired"); break;
			case 0x30E: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("drive velocity not acquired"); break;
			case 0x30F: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("teach tolerance not acquired"); break;
			case 0x310: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("device mode not acquired"); break;
			case 0x311: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("workpiece number not acquired"); break;
			case 0x312: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("initial handshake missing"); break;
			case 0x313: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("invalid calculated shift position "); break;
			case 0x314: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("base position bigger than work"); break;
			case 0x400: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("movement too hard"); break;
			case 0x401: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("current limit exceeded"); break;
			case 0x402: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("movement is blocked"); break;
			case 0x403: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("temperature sensor error"); break;
			case 0x404: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("jaw position sensor error"); break;
			case 0x405: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("time out"); break;
			case 0x406: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("system error / internal error"); break;
			case 0x407: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("fan speed too low"); break;
			case 0x408: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("motor temperature too high"); break;
			case 0x409: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("specified FRAM block size exceeded"); break;
			case 0x40A: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("guide rail missing"); break;
			case 0x40B: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("gripper variant parameter not consistent"); break;
			case 0x40C: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("TODO (SEM)"); break;
			case 0x40D: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("TODO (SEM)"); break;
			case 0x40E: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("TODO (SEM)"); break;
			case 0x40F: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("firmware mismatch"); break;
			case 0x410: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("gripping function locked"); break;
			case 0x411: view.scmGripperGuidezOnRobotManualControl.setTextDiagnosis("no parameters  written to device"); break;
		}
		
		// The numeric code is set for every input, including codes the switch does not list.
		view.scmGripperGuidezOnRobotManualControl.setCodeDiagnosis(diagnosis);
	}

	/**
	 * Reads the gripper state and copies each field into xmlRpcDaemonData in the order below. If a
	 * read fails partway, fields already written keep their new values and later fields keep their
	 * old ones. ManualControlAllowed is read last, so it stays unchanged on any such failure.
	 */
	private void getIolScmGripperStatus() {
		JSONObject response = zimmerSerialDaemonIolGetGripperState(1);
		JSONObject responseData = null;

		try {
			String responseSuccess = (String) response.get("ResponseSuccess");

			// The success flag is compared as the string "1". Any other value, including "0", sets
			// manual control to (byte) 0x80, stored as -128, and leaves every other field
			// untouched.
			if (responseSuccess.equals("1")) {
				responseData = (JSONObject) response.get("IolData");

				// Get Jaw Position
				int dataNumberInt = ((Long) responseData.get("ActualPosition")).intValue();
				// json-simple parses integral JSON numbers as Long, hence the cast before
				// narrowing. A missing key gives null, and unboxing it throws a
				// NullPointerException that the catch below handles.
				xmlRpcDaemonData.setIoLinkOverModbusJawPosition(dataNumberInt);

				// Get Status Word
				dataNumberInt = ((Long) responseData.get("StatusWord")).intValue();
				xmlRpcDaemonData.setIoLinkOverModbusStatusWord(dataNumberInt);
				
				// Get Diagnosis code
				dataNumberInt = ((Long) responseData.get("Diagnosis")).intValue();
				xmlRpcDaemonData.setIoLinkOverModbusDiagnosis(dataNumberInt);
				
				// Get Product Id
				String dataTextString = (String) responseData.get("ProductId");
				xmlRpcDaemonData.setIoLinkOverModbusProductId(dataTextString);
				
				// Get Device Id
				dataNumberInt = ((Long) responseData.get("DeviceId")).intValue();
				xmlRpcDaemonData.setIoLinkOverModbusDeviceId(dataNumberInt);
				
				// Get Grip Force
				byte dataNumberByte = ((Long) responseData.get("GripForce")).byteValue();
				// byteValue() keeps only the low 8 bits, so a GripForce of 200 arrives here as
				// -56. The same narrowing applies to DriveVelocity, DeviceMode and
				// ManualControlAllowed.
				xmlRpcDaemonData.setIoLinkOverModbusGripForce(dataNumberByte);
				
				// Get Drive Velocity
				dataNumberByte = ((Long) responseData.get("DriveVelocity")).byteValue();
				xmlRpcDaemonData.setIoLinkOverModbusDriveVelocity(dataNumberByte);
				
				// Get Position tolerance
				dataNumberInt = ((Long) responseData.get("PositionTolerance")).intValue();
				xmlRpcDaemonData.setIoLinkOverModbusPositionTolerance(dataNumberInt);
				
				// Get Base position
				dataNumberInt = ((Long) responseData.get("BasePosition")).intValue();
				xmlRpcDaemonData.setIoLinkOverModbusBasePosition(dataNumberInt);
				
				// Get Shift position
				dataNumberInt = ((Long) responseData.get("ShiftPosition")).intValue();
				xmlRpcDaemonData.setIoLinkOverModbusShiftPosition(dataNumberInt);
				
				// Get teach position
				dataNumberInt = ((Long) responseData.get("TeachPosition")).intValue();
				xmlRpcDaemonData.setIoLinkOverModbusTeachPosition(dataNumberInt);
				
				// Get Work position
				dataNumberInt = ((Long) responseData.get("WorkPosition")).intValue();
				xmlRpcDaemonData.setIoLinkOverModbusWorkPosition(dataNumberInt);
				
				// Get Device mode
				dataNumberByte = ((Long) responseData.get("DeviceMode")).byteValue();
				xmlRpcDaemonData.setIoLinkOverModbusDeviceMode(dataNumberByte);
				
				// Get Control word
				dataNumberInt = ((Long) responseData.get("ControlWord")).intValue();
				xmlRpcDaemonData.setIoLinkOverModbusControlWord(dataNumberInt);
				
				// Get Manual Control allowed state
				dataNumberByte = ((Long) responseData.get("ManualControlAllowed")).byteValue();
				xmlRpcDaemonData.setDeviceManualControlAllowed(dataNumberByte);
			} else {
				// Request not successful: Manual Control not allowed
				xmlRpcDaemonData.setDeviceManualControlAllowed((byte) 0x80);
			}

		} catch (Exception ee) {
			// Any failure is logged and marks the jaw position as -1, including a null response, a
			// null success flag or a bad cast. No other field is reset, so the rest keep whatever
			// was last written.
			System.out.println("Exception in getIolScmGripperStatus(), : " + ee.toString());
			xmlRpcDaemonData.setIoLinkOverModbusJawPosition(-1);
		}
	}

/**
 * Bridges the installation node view and the daemon's JSON replies, turning parsed fields into
 * per-item states (1 good, 0 bad, -1 unknown) on the manual control panels.
 */

    /*
    * Send new process data to the serial SCM and store the returned jaw position
    * */
    private boolean setNewProcessData(int controlWord, byte deviceMode, byte gripForce, byte driveVelocity,
                                      int basePos, int shiftPos, int teachPos, int workPos, int posTolerance) {
        String daemonCommandString = "iolScm_setNewProcessData";
        boolean successFlag = false;
        JSONObject response = zimmerSerialDaemonIolSendCommand(daemonCommandString, 1,
                controlWord, deviceMode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, posTolerance);
        JSONObject responseData = null;
        try {
            String responseSuccess = (String) response.get("ResponseSuccess");
            // When ResponseSuccess is not "1", the stored jaw position is left unchanged and the
            // method returns false.
            if (responseSuccess.equals("1")) {
                responseData = (JSONObject) response.get("IolData");
                // ActualPosition must arrive as an integral JSON number, because the value is cast
                // to Long.
                int dataNumberInt = ((Long) responseData.get("ActualPosition")).intValue();
                xmlRpcDaemonData.setIoLinkOverModbusJawPosition(dataNumberInt);
                successFlag = true;
            }
        }
        catch (Exception ee) {
            System.out.println("Exception on Installation View, setNewProcessData() : "+ee.toString());
            // A null response, a missing IolData object, or a missing position all end here. The
            // jaw position is then set to -1.
            xmlRpcDaemonData.setIoLinkOverModbusJawPosition(-1);
        }
        return successFlag;
    }

   private boolean checkForCommunicationErrors() {
       int failedFlags = 0x0000;
       boolean showMissingConditionsMask = false;

       // The communication flag is raised only when both input and output states are invalid. The
       // check on a zero inputs state runs only when at least one of them is valid.
       if (!xmlRpcDaemonData.isDioOutputsStateValidFlag() && !xmlRpcDaemonData.isDioInputsStateValidFlag()) {
           failedFlags = failedFlags | 0x0100;
       }
       else if (xmlRpcDaemonData.getDioInputsState() == 0) {
           failedFlags = failedFlags | 0x0200;
       }


       // cable states: 1 good, 0 bad, -1 unknown
       switch (failedFlags) {
           case 0x0000 :
               view.scmManualControlGripper.setTextConnectScmCable(1);
               view.scmManualControlGripper.setTextConnectDeviceCable(1);
               showMissingConditionsMask = false;
               break;

           case 0x0100 :
               view.scmManualControlGripper.setTextConnectScmCable(0);
               view.scmManualControlGripper.setTextConnectDeviceCable(-1);
               showMissingConditionsMask = true;
               break;

           case 0x0200 :
               view.scmManualControlGripper.setTextConnectScmCable(1);
               view.scmManualControlGripper.setTextConnectDeviceCable(0);
               showMissingConditionsMask = true;
               break;
       }

       showManualControlMissingConditions(showMissingConditionsMask);
       return !showMissingConditionsMask;
   }

    private JSONObject zimmerSerialDaemonGetStatesInCommandPackage(int gripperNumber, GripperInterface gripperInterface, boolean addSetOutputStatement) {
        int slaveId = InstallationNode.serialScm_SlaveID;
        JSONArray commandsToGo = new JSONArray();
        JSONObject commandsToGo_1;
        JSONObject commandsToGo_2;
        commandsToGo_1 = getInputStatesFromZimmerSerialDaemonInterfaceCommand(gripperNumber);
        commandsToGo_2 = getOutputStatesFromZimmerSerialDaemonInterfaceCommand(gripperNumber);
        // When requested, the set-output command goes first in the package, ahead of the input and
        // output reads.
        if (addSetOutputStatement)
            commandsToGo.add(sendOutputStatesToZimmerSerialDaemonInterfaceCommand(gripperNumber, gripperInterface, gripperInterface.getApplyOutputShadowArray()));
        commandsToGo.add(commandsToGo_1);
        commandsToGo.add(commandsToGo_2);
        JSONObject commandToGo = new JSONObject();
        try {
            commandToGo.put("Command", "mbCommands");
            commandToGo.put("Commands", commandsToGo);
            // Returns null if building or sending the package throws, so callers must handle a
            // null reply.
            return zimmerInstallationNodeContribution.socketDaemonInterface(commandToGo.toJSONString(), InstallationNode.TIMEOUT_STD, InstallationNode.WAIT_FOR_RESPONSE);
        } catch (Exception e) {
            System.out.println("Exception in sendToScmModbusRTU(), commandToGo: "+e.toString());
        }
        return (JSONObject) null;
    }

    private JSONObject getOutputStatesFromZimmerSerialDaemonInterfaceCommand(int gripperNumber) {
        String command = "RHR";
        byte[] data = {0};
        // Only gripper numbers 1 and 2 get a "_1"/"_2" suffix; any other number sends the bare
        // command name.
        if (gripperNumber == 1)
            command = command + "_" + 1;
        else if (gripperNumber == 2)
            command = command + "_" + 2;
        JSONObject jsonCommand = getJsonToGoCommandScmModbusRTU(command, data);
        return jsonCommand;
    }

    private JSONObject getInputStatesFromZimmerSerialDaemonInterfaceCommand(int gripperNumber) {
        String command = "RIR";
        byte[] data = {0};
        // Same suffix rule as the output read: only 1 and 2 are suffixed.
        if (gripperNumber == 1)
            command = command + "_" + 1;
        else if (gripperNumber == 2)
            command = command + "_" + 2;
        JSONObject jsonCommand = getJsonToGoCommandScmModbusRTU(command, data);
        return jsonCommand;
    }


    private void parseGetInputStatesSetOutputsInCommandPackageReturn(JSONObject response) {
        int two16BitRegisterDataAs32BitIntInputs = 0;
        int two16BitRegisterDataAs32BitIntOutputs = 0;

        int registerCount = 2;
        List<Integer> responseData;

        responseData = getReceivedDataOfCommand(response, "RIR");
        // Anything but exactly two registers, including the empty list returned on any failure,
        // clears the valid flag and leaves the stored inputs state untouched.
        if (responseData.size() == registerCount) {
            xmlRpcDaemonData.setDioInputsStateValidFlag(true);
            // Register 0 is the low word and register 1 the high word, e.g. [0x0001, 0x0002] gives
            // 0x00020001 = 131073. A high word of 0x8000 or more makes the int negative.
            two16BitRegisterDataAs32BitIntInputs = responseData.get(0) + (responseData.get(1) << 16);
            xmlRpcDaemonData.setDioInputsState(two16BitRegisterDataAs32BitIntInputs);
        }
        else {
            xmlRpcDaemonData.setDioInputsStateValidFlag(false);
        }

        responseData = getReceivedDataOfCommand(response, "RHR");
        // Same two-register rule as for the inputs; on failure the stored outputs state keeps its
        // previous value.
        if (responseData.size() == registerCount) {
            xmlRpcDaemonData.setDioOutputsStateValidFlag(true);
            two16BitRegisterDataAs32BitIntOutputs = responseData.get(0) + (responseData.get(1) << 16);
            xmlRpcDaemonData.setDioOutputsState(two16BitRegisterDataAs32BitIntOutputs);
        }
        else {
            xmlRpcDaemonData.setDioOutputsStateValidFlag(false);
        }

        xmlRpcDaemonData.setProgramRuntimeState(getReceivedProgramRunningStatus(response));
    }

    private boolean getPowerOnFromSerialScmGetRobotSettingsReturn(JSONObject response) {
        boolean robotOnFlag = false;

        try {
            // Both a null response and a value other than 1 leave the result false.
            if (response != null) { //response is received completely)
                if (((String) response.get("ResponseSuccess")).equals("1")) {
                    try {
                        int robotPowerOn = getIntFieldFromReceivedData(response, "RobotPowerOn");
                        if (robotPowerOn == 1) //robot on
                            robotOnFlag = true;
                    } catch (Exception ee) {
                        System.out.println(">WS getPowerOnFromSerialScmGetRobotSettingsReturn(), Exception: "+ee.toString());
                    }
                }
            }
        }
        catch (Exception eeeee) {
            System.out.println(">WS getPowerOnFromSerialScmGetRobotSettingsReturn()* , Exception: "+eeeee.toString());
        }
        return robotOnFlag;
    }

    /**
     * A ResponseSuccess of "0" still counts, since any answer proves the daemon API replied. A
     * null response or a missing field ends in the catch and gives false.
     */
    private boolean getDaemonApiIsRunning(JSONObject response) {
        boolean returnFlag = false;

        try {
            String responseSuccess = (String) response.get("ResponseSuccess");
            if (responseSuccess.equals("1") || responseSuccess.equals("0"))
                returnFlag = true;
        }
        catch (Exception e) {
            System.out.println("getDaemonApiIsRunning(), Exception: "+e.toString());
        }

        return returnFlag;
    }

    private boolean parseForSerialScmGetRobotSettingsReturn(JSONObject response) {
        int robotFailedSettings = 0x0000; //error mask: 1: robot on, 2: voltage/24V, 4: Communication interface, 0x10: communication settings
        boolean manualControlShowed = false;

        //RobotPowerOn
        if (getIntFieldFromReceivedData(response, "RobotPowerOn") == 1) { //robot on
            view.scmManualControlGripper.setTextRobotOn(1);
            view.scmManualControlGripper.setTextAPI(true);
            view.scmGripperGuidezOnRobotManualControl.setTextRobotOn(1);
            view.scmGripperGuidezOnRobotManualControl.setTextAPI(true);
        }
        else if (getIntFieldFromReceivedData(response, "RobotPowerOn") == 0) { //robot off
            robotFailedSettings = robotFailedSettings | 0x01;
            view.scmManualControlGripper.setTextRobotOn(0);
            view.scmManualControlGripper.setTextAPI(true);
            view.scmGripperGuidezOnRobotManualControl.setTextRobotOn(0);
            view.scmGripperGuidezOnRobotManualControl.setTextAPI(true);
        }
        else {
            //unknown, no valid answer from daemon
            view.scmManualControlGripper.setTextAPI(false);
            robotFailedSettings = robotFailedSettings | 0x01;
            view.scmManualControlGripper.setTextRobotOn(-1);
            view.scmGripperGuidezOnRobotManualControl.setTextAPI(false);
            view.scmGripperGuidezOnRobotManualControl.setTextRobotOn(-1);
        }

        //ToolOutputVoltage
        if (getIntFieldFromReceivedData(response, "ToolOutputVoltage") == 24) {
            view.scmManualControlGripper.setTextToolVoltage(1);
            view.scmGripperGuidezOnRobotManualControl.setTextToolVoltage(1);
        }
        else if ( getIntFieldFromReceivedData(response, "RobotPowerOn") >= 0) { //wrong voltage
            robotFailedSettings = robotFailedSettings | 0x02;
            view.scmManualControlGripper.setTextToolVoltage(0);
            view.scmGripperGuidezOnRobotManualControl.setTextToolVoltage(0);
        }
        else { //unknown voltage
            robotFailedSettings = robotFailedSettings | 0x02;
            view.scmManualControlGripper.setTextToolVoltage(-1);
            view.scmGripperGuidezOnRobotManualControl.setTextToolVoltage(-1);
        }

        //SerialCommEnabled
        if (getIntFieldFromReceivedData(response, "SerialCommEnabled") == InstallationNode.toolSerialCommEnabled) { //enabled
            view.scmManualControlGripper.setTextCommunicationInterface(1);
            view.scmGripperGuidezOnRobotManualControl.setTextCommunicationInterface(1);
        }
        else if ( getIntFieldFromReceivedData(response, "SerialCommEnabled") == InstallationNode.toolSerialCommDisabled) { //disabled
            robotFailedSettings = robotFailedSettings | 0x04;
            view.scmManualControlGripper.setTextCommunicationInterface(0);
            view.scmManualControlGripper.setTextCommunicationInterface(0);
            view.scmGripperGuidezOnRobotManualControl.setTextCommunicationInterface(0);
            view.scmGripperGuidezOnRobotManualControl.setTextCommunicationInterface(0);
        }
        else { //unknown
            robotFailedSettings = robotFailedSettings | 0x04;
            view.scmManualControlGripper.setTextCommunicationInterface(-1);
            view.scmGripperGuidezOnRobotManualControl.setTextCommunicationInterface(-1);
        }

        //SerialCommSettings
        int baudrate = getIntFieldFromReceivedData(response, "SerialCommBaudrate");
        int parity = getIntFieldFromReceivedData(response, "SerialCommParity");
        int stopbits = getIntFieldFromReceivedData(response, "SerialCommStopBits");
        double rx_idle = getDoubleFieldFromReceivedData(response, "SerialCommRxIdle");
        double tx_idle = getDoubleFieldFromReceivedData(response, "SerialCommTxIdle");

        // The idle values are compared with exact double equality against the constants.
        if (baudrate == InstallationNode.serialScm_BaudRate && parity == InstallationNode.serialScm_ParityFlag && stopbits == InstallationNode.serialScm_StopBits
                && rx_idle == InstallationNode.serialScm_RxIdleCars && tx_idle == InstallationNode.serialScm_TxIdleCars) {
            view.scmManualControlGripper.setTextCommunicationSettings(1);
            view.scmGripperGuidezOnRobotManualControl.setTextCommunicationSettings(1);
        }
        else if (baudrate != -1) { //wrong settings
            robotFailedSettings = robotFailedSettings | 0x10;
            view.scmManualControlGripper.setTextCommunicationSettings(0);
            view.scmGripperGuidezOnRobotManualControl.setTextCommunicationSettings(0);
        }
        else { //unknown settings
            robotFailedSettings = robotFailedSettings | 0x10;
            view.scmManualControlGripper.setTextCommunicationSettings(-1);
            view.scmGripperGuidezOnRobotManualControl.setTextCommunicationSettings(-1);
        }

        // Any set bit in the mask shows the missing-conditions overlay. The result is true only
        // when every check passed.
        if (robotFailedSettings != 0)
            manualControlShowed = showManualControlMissingConditions(true);
        else
            manualControlShowed = showManualControlMissingConditions(false);

        return manualControlShowed;
    }

    /**
     * Puts every settings item on both SCM panels into the unknown state, with the API marked not
     * reachable, until a response is parsed.
     */
    private void initSerialScmGetRobotSettingsWarnings() {
        view.scmManualControlGripper.setTextAPI(false);
        view.scmManualControlGripper.setTextRobotOn(-1);
        view.scmGripperGuidezOnRobotManualControl.setTextAPI(false);
        view.scmGripperGuidezOnRobotManualControl.setTextRobotOn(-1);
        view.scmManualControlGripper.setTextToolVoltage(-1);
        view.scmGripperGuidezOnRobotManualControl.setTextToolVoltage(-1);
        view.scmManualControlGripper.setTextCommunicationInterface(-1);
        view.scmGripperGuidezOnRobotManualControl.setTextCommunicationInterface(-1);
        view.scmManualControlGripper.setTextCommunicationSettings(-1);
        view.scmGripperGuidezOnRobotManualControl.setTextCommunicationSettings(-1);
    }

    /**
     * Applies the same overlay state to all three manual control panels. The return value is the
     * inverse of the argument: true means the overlay is hidden and manual control is usable.
     */
    private boolean showManualControlMissingConditions(boolean showMissingConditions) {
        boolean manualControlShowed;
        if (showMissingConditions) {
            view.scmGripperGuidezOnRobotManualControl.showManualControlMissingConditions(true);
            view.scmManualControlGripper.showManualControlMissingConditions(true);
            view.toolGripperManualControl.showManualControlMissingConditions(true);

            manualControlShowed = false;
        }
        else {
            view.scmGripperGuidezOnRobotManualControl.showManualControlMissingConditions(false);
            view.scmManualControlGripper.showManualControlMissingConditions(false);
            view.toolGripperManualControl.showManualControlMissingConditions(false);

            manualControlShowed = true;
        }
        return manualControlShowed;

    }

    private boolean parseForHrc03GetRobotSettingsReturn(JSONObject response) {
        int robotFailedSettings = 0x0000; //error mask: 1: robot on, 2: voltage/24V, 4: analog inputs enabled, 0x20: analog inputs settings, 0x40: digital output mode
        boolean manualControlShowed = false;

        int robotPowerOn = getIntFieldFromReceivedData(response, "RobotPowerOn");
        int serialCommBaudrate = getIntFieldFromReceivedData(response, "SerialCommBaudrate");
        // Outside the V5 UI style the baud rate is forced to 1, so only RobotPowerOn gates the
        // checks below.
        if (view.getStyle().getUiStyle() != Sizes.urUI_V5Style)
            serialCommBaudrate = 1;

        // When the gate fails, no panel text or overlay is touched, and the method returns false.
        if (robotPowerOn != -1 && serialCommBaudrate != 0) {
            //RobotPowerOn
            if (robotPowerOn == 1) { //robot on
                view.toolGripperManualControl.setTextRobotOn(1);
                view.toolGripperManualControl.setTextAPI(true);
            } else if (robotPowerOn == 0) { //robot off
                robotFailedSettings = robotFailedSettings | 0x01;
                view.toolGripperManualControl.setTextRobotOn(0);
                view.toolGripperManualControl.setTextAPI(true);
            } else {
                //unknown, no valid answer from daemon
                view.toolGripperManualControl.setTextAPI(false);
                robotFailedSettings = robotFailedSettings | 0x01;
                view.toolGripperManualControl.setTextRobotOn(-1);
            }


            //ToolOutputVoltage
            if (getIntFieldFromReceivedData(response, "ToolOutputVoltage") == 24) {
                view.toolGripperManualControl.setTextToolVoltage(1);

            } else if (robotPowerOn >= 0) { //wrong voltage
                robotFailedSettings = robotFailedSettings | 0x02;
                view.toolGripperManualControl.setTextToolVoltage(0);
            } else { //unknown voltage
                robotFailedSettings = robotFailedSettings | 0x02;
                view.toolGripperManualControl.setTextToolVoltage(-1);
            }


            //SerialCommEnabled
            if (getIntFieldFromReceivedData(response, "SerialCommEnabled") == InstallationNode.toolSerialCommDisabled) { //serial communication disabled --> analog inputs enabled
                view.toolGripperManualControl.setTextAnalogInputsEnabled(1);
            } else if (getIntFieldFromReceivedData(response, "SerialCommEnabled") == InstallationNode.toolSerialCommEnabled) { //serial communication enabled --> analog inputs disabled
                robotFailedSettings = robotFailedSettings | 0x04;
                view.toolGripperManualControl.setTextAnalogInputsEnabled(0);
            } else { //unknown
                robotFailedSettings = robotFailedSettings | 0x04;
                view.toolGripperManualControl.setTextAnalogInputsEnabled(-1);
            }


            //AnalogInputsSettings
            int toolAiRange0 = getIntFieldFromReceivedData(response, "ToolAIRange0");
            int toolAiRange1 = getIntFieldFromReceivedData(response, "ToolAIRange1");


            // Voltage mode is required on both inputs. If neither input is in current mode the
            // setting is shown as unknown. If at least one is in current mode it is shown as
            // wrong.
            if (toolAiRange0 == InstallationNode.toolAnalogInputModeVoltage && toolAiRange1 == InstallationNode.toolAnalogInputModeVoltage) {
                view.toolGripperManualControl.setTextAnalogInputsSettings(1);

            } else if (toolAiRange0 != InstallationNode.toolAnalogInputModeCurrent && toolAiRange1 != InstallationNode.toolAnalogInputModeCurrent) { //unknown mode
                robotFailedSettings = robotFailedSettings | 0x20;
                view.toolGripperManualControl.setTextAnalogInputsSettings(-1);
            } else { //current mode
                robotFailedSettings = robotFailedSettings | 0x20;
                view.toolGripperManualControl.setTextAnalogInputsSettings(0);
            }

            //ToolOutputMode
            int digitalOutputMode = getIntFieldFromReceivedData(response, "ToolOutputMode");
            if (digitalOutputMode == InstallationNode.toolDigitalOutputModeStandard) { //standard mode
                view.toolGripperManualControl.setTextDigitalOutputMode(1);
            } else if (digitalOutputMode == InstallationNode.toolDigitalOutputModePowerPins) { //power pins mode
                robotFailedSettings = robotFailedSettings | 0x40;
                view.toolGripperManualControl.setTextDigitalOutputMode(0);
            } else {
                //unknown mode
                robotFailedSettings = robotFailedSettings | 0x40;
                view.toolGripperManualControl.setTextDigitalOutputMode(-1);
            }


            if (robotFailedSettings != 0) {
                System.out.println(">WS DEBUG parseForHrc03GetRobotSettingsReturn(): robotFailedSettings = "+String.format("0x%08X", robotFailedSettings) + " | response = " + response.toJSONString());
                manualControlShowed = showManualControlMissingConditions(true);
            }
            else {
                manualControlShowed = showManualControlMissingConditions(false);
            }
        }
        return manualControlShowed;
    }

    /**
     * Same -1 fallback as the int version, but any JSON Number is accepted, so integral and
     * decimal values both convert.
     */
    private double getDoubleFieldFromReceivedData(JSONObject response, String field) {
        double fieldData = -1.0;
        try {
            if (response != null) { //response is received completely)
                if (((String) response.get("ResponseSuccess")).equals("1")) {
                    try {
                        fieldData = ((Number)response.get(field)).doubleValue();
                    } catch (Exception ee) {
                        System.out.println(">WS getDoubleFieldFromReceivedData(), get fieldData Exception: "+ee.toString());
                    }
                }
                else {
                    System.out.println(">WS getDoubleFieldFromReceivedData(), ResponseSuccess = "+(String) response.get("ResponseSuccess"));
                }
            }
        }
        catch (Exception eeeee) {
            System.out.println(">WS getDoubleFieldFromReceivedData(), Exception: "+eeeee.toString());
        }

        return fieldData;
    }

    /**
     * Returns -1 for a null response, a ResponseSuccess other than "1", or a missing field. A
     * non-integral JSON number also gives -1, because the value is cast to Long. Callers read -1
     * as "unknown", so a real field value of -1 looks the same.
     */
    private int getIntFieldFromReceivedData(JSONObject response, String field) {
        int fieldData = -1;
        try {
            if (response != null) { //response is received completely)
                if (((String) response.get("ResponseSuccess")).equals("1")) {
                    try {
                        fieldData = ((Long) response.get(field)).intValue();
                    } catch (Exception ee) {
                        System.out.println("getIntFieldFromReceivedData(), get fieldData Exception: "+ee.toString());
                    }
                }
                else {
                    System.out.println("getIntFieldFromReceivedData(), ResponseSuccess = "+(String) response.get("ResponseSuccess"));
                }
            }
        }
        catch (Exception eeeee) {
            System.out.println("getIntFieldFromReceivedData(), Exception: "+eeeee.toString());
        }

        return fieldData;
    }

    //use this method to get data from a command that has been send a priori in same command package
    private List<Integer> getReceivedDataOfCommand(JSONObject response, String command) {
        List<Integer> commandInts = new ArrayList<Integer>();

        try {
            if (response != null) { //response is received completely)

                if (((String) response.get("ResponseSuccess")).equals("1")) {

                    try {
                        JSONArray commandsResponses = (JSONArray) response.get("SetOfResponses");

                        for (int i=0; i<commandsResponses.size(); i++) {
                            JSONObject commandResponse = (JSONObject) commandsResponses.get(i);
                            if (((String)commandResponse.get("Command")).equals(command)) {
                                commandInts = getReceivedData(commandResponse);
                                return commandInts;
                            }
                        }

                    }
                    catch (Exception ee) {
                        System.out.println(">WS getReceivedDataOfCommand(), get Diagnostics Exception: "+ee.toString());
                    }
                }
                else {
                    System.out.println(">WS getReceivedDataOfCommand(), ResponseSuccess = "+(String) response.get("ResponseSuccess"));
                }
            }
        }
        catch (Exception eeeee) {
            System.out.println(">WS getReceivedDataOfCommand(), Exception: "+eeeee.toString());
        }

        return commandInts;
    }

    private List<Integer> getReceivedData(JSONObject response) {
        JSONObject responseData = null;
        List<Integer> ints = new ArrayList<Integer>();

        try {
            if (response != null) { //response is received completely)
                if (((String) response.get("ResponseSuccess")).equals("1")) {

                    try {
                        responseData = (JSONObject) response.get("ResponseData");
                        String dataHexString = (String) responseData.get("HexData");
                        ints = get16BitIntegersFromHexString(dataHexString);
                    }
                    catch (Exception ee) {
                        System.out.println(">WS getReceivedDataInfo(), get Diagnostics Exception: "+ee.toString());
                    }
                }
                else {
                    System.out.println(">WS getReceveidDataInfo(), ResponseSuccess = "+(String) response.get("ResponseSuccess"));
                }
            }
        }
        catch (Exception eeeee) {
            System.out.println(">WS getReceivedDataInfo(), Exception: "+eeeee.toString());
        }

        return ints;
    }

    /**
     * Splits the hex text into 4-digit chunks, each parsed as one 16-bit register, e.g. "00010002"
     * gives [1, 2]. A short tail is kept as its own chunk, so "123456" gives [0x1234, 0x56].
     * Non-hex text throws, and the caller then returns an empty list.
     */
    private List<Integer>get16BitIntegersFromHexString(String dataHexString) {
        List<String> strings = new ArrayList<String>();
        List<Integer> ints = new ArrayList<Integer>();
        int index = 0;
        while (index < dataHexString.length()) {
            //substring exclusive end index
            strings.add(dataHexString.substring(index, Math.min(index + 4, dataHexString.length())));
            index += 4;
        }

        for (int i=0; i<strings.size(); i++) {
            ints.add(Integer.parseInt(strings.get(i),16));
        }

        return ints;
    }




			

			/**
			 * Static, so all controller instances share one toolbar. It starts as null, and the
			 * toolbar methods catch the resulting exception and only log it.
			 */
			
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
			


/**
 * Switches the installation node pages of the view through their card layouts, keeps gripper
 * interfaces and the data model in sync, and drives the toolbar warning panels.
 */

    /**
     * Shared by all instances; every use checks it for null.
     */


    /**
     * The toolbar contribution is static and may be null, in which case nothing happens. Any
     * exception is caught and logged, so a toolbar failure never reaches the caller.
     */
    private void showWarningOnToolbarView(boolean showWarning, boolean caseProgramRunning) {

        try {
            System.out.println(">WS DEBUG showWarningOnToolbarView( " + showWarning + " , " + caseProgramRunning + " )");
            if (toolbarContribution != null) {

                int toolbarInstallationScheme = toolbarContribution.getInstallationScheme();

                // Scheme 0 shows the "not configured" warning whatever showWarning and
                // caseProgramRunning say.
                if (toolbarInstallationScheme == 0) {
                    // no valid installation: show the "not configured" warning

                    if (toolbarContribution.getPanelBody() != null) {
                        toolbarContribution.getPanelBody().setVisible(false);
                        System.out.println(">WS DEBUG showWarningOnToolbarView() 1 ");
                    }

                    if (toolbarContribution.getPanelWarningBody() != null) {
                        toolbarContribution.getPanelWarningBody().setVisible(true);
                        System.out.println(">WS DEBUG showWarningOnToolbarView() 2 ");

                        if (toolbarContribution.getLabelWarningText() != null) {
                            toolbarContribution.getLabelWarningText()
                                    .setText("<html> <p style=\"color:black;font-weight:bold;font-size:16px\">Please perform the installation: <br>the gripper is not yet configured.</p> </html>");
                        }

                    }
                } else {

                    if (toolbarContribution.getPanelBody() != null) {
                        // The body and the warning panel are always set to opposite visibility.
                        toolbarContribution.getPanelBody().setVisible(!showWarning);
                        System.out.println(">WS DEBUG showWarningOnToolbarView() 3 ");
                    }
                    if (toolbarContribution.getPanelWarningBody() != null) {
                        System.out.println(">WS DEBUG showWarningOnToolbarView() 4 ");
                        toolbarContribution.getPanelWarningBody().setVisible(showWarning);
                    }

                    // false selects the "manual control page active" text; true selects the
                    // "program running" text.
                    if (caseProgramRunning == false) {
                        // only rewrite the label when it shows a different text
                        if ((toolbarContribution.getLabelWarningText() != null) && (toolbarContribution.getLabelWarningText().getText() != "<html> <p style=\"color:black;font-weight:bold;font-size:16px\">Manual Control page on Installation Node is active!<br>Please close it before use the Toolbar control.</p> </html>")) {
                            System.out.println(">WS DEBUG showWarningOnToolbarView() 5 ");
                            toolbarContribution.getLabelWarningText().setText("<html> <p style=\"color:black;font-weight:bold;font-size:16px\">Manual Control page on Installation Node is active!<br>Please close it before use the Toolbar control.</p> </html>");
                        }
                    } else {
                        if ((toolbarContribution.getLabelWarningText() != null) && (toolbarContribution.getLabelWarningText().getText() != "<html> <p style=\"color:black;font-weight:bold;font-size:16px\">Robot program is running. Pause or stop program execution to enable the manual control.</html>")) {
                            System.out.println(">WS DEBUG showWarningOnToolbarView() 6 ");
                            toolbarContribution.getLabelWarningText().setText("<html> <p style=\"color:black;font-weight:bold;font-size:16px\">Robot program is running. Pause or stop program execution to enable the manual control.</html>");
                        }
                    }
                }
            }
        } catch (Exception e1) {
            System.err.println(">WS showWarningOnToolbarView(), error: " + e1.toString());
        }
    }

    /**
     * Updates the status indicators of both manual control views from one input state word. Null
     * slots in the inputs array are skipped. The workpiece number is shown only on the SCM view.
     */
    private void updateIndicatorsOnManualControlView(int dioInputsState, DIO[] inputs) {

        StatusIndicator[] statusIndicators = view.scmManualControlGripper.getStatusIndicators();
        int activeWorkpieceNr = 0;

        for (int i = 0; i < inputs.length; i++) {
            if (inputs[i] == null) {
                // skip unused array slots
                continue;
            }
            boolean setFlag = false;
            int j = 0;

            // An input counts as set only when every bit of its address is set in the state.
            // Example: address 0x6 needs bits 1 and 2 both set. An address of 0 always counts as
            // set.
            if ((inputs[i].addr.ioAdress & dioInputsState) == inputs[i].addr.ioAdress) {
                setFlag = true;
            }

            for (j = 0; j < statusIndicators.length; j++) {
                if (statusIndicators[j].getDioType() != inputs[i].getType()) {
                    continue;
                }
                if (setFlag) {
                    statusIndicators[j].setStatusIndicatorOn();
                } else {
                    statusIndicators[j].setStatusIndicatorOff();
                }
                // Only the first indicator with the matching type is updated; later ones with the
                // same type keep their state.
                break;
            }
            if (setFlag) {
                // The four workpiece status bits form a number from 0 to 15. Example: Bit0 and
                // Bit2 set give 5.
                if (InstallationNode.E_DIO_TYPE.statActWorkpieceBit0.getDioType() == inputs[i].getType().getDioType()) {
                    activeWorkpieceNr |= 0x0001;
                }
                if (InstallationNode.E_DIO_TYPE.statActWorkpieceBit1.getDioType() == inputs[i].getType().getDioType()) {
                    activeWorkpieceNr |= 0x0002;
                }
                if (InstallationNode.E_DIO_TYPE.statActWorkpieceBit2.getDioType() == inputs[i].getType().getDioType()) {
                    activeWorkpieceNr |= 0x0004;
                }
                if (InstallationNode.E_DIO_TYPE.statActWorkpieceBit3.getDioType() == inputs[i].getType().getDioType()) {
                    activeWorkpieceNr |= 0x0008;
                }
            }
        }
        // Shows 0 when no workpiece bit is set or none is configured.
        view.scmManualControlGripper.setCurrentWorkpieceNumberIndicator(activeWorkpieceNr);
        statusIndicators = view.toolGripperManualControl.getStatusIndicators();

        for (int i = 0; i < inputs.length; i++) {
            if (inputs[i] == null) {
                // skip unused array slots
                continue;
            }
            boolean setFlag = false;
            int j;

            if ((inputs[i].addr.ioAdress & dioInputsState) == inputs[i].addr.ioAdress) {
                setFlag = true;
            }
            for (j = 0; j < statusIndicators.length; j++) {
                if (statusIndicators[j].getDioType() == inputs[i].getType()) {
                    if (setFlag) {
                        statusIndicators[j].setStatusIndicatorOn();
                    } else {
                        statusIndicators[j].setStatusIndicatorOff();
                    }
                    break;
                }
            }
        }

    }


    /**
     * Builds an input bitmask from the tool analog voltage, in mV, as if the gripper had digital
     * position signals. It only does so in the Digital_TwoSignal_withAnalog scenario; in any other
     * scenario it returns 0. Bits 4, 2 and 1 of the position index stand for gripped, released and
     * closed, and several may be set at once.
     */
    private int updateVoltageIndicatorOnManualControlView(int toolAnalogInput0) {
        int positionIndex;
        int virtualInputs = 0;
        DIO[] Inputs;

        if (zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios.getScenario() == InstallationNode.E_SCENARIOS.Digital_TwoSignal_withAnalog.getScenario()) {
            // Integer cast truncates. Example: 4567 mV * 0.1 gives 456.7, passed as 456.
            int analogInput = (int) (toolAnalogInput0 * 0.1);
            view.toolGripperManualControl.setVoltage(analogInput);

            // Example: 4567 mV becomes 4.567 V for the position lookup.
            positionIndex = getToolGripperPositionIdx(toolAnalogInput0 * 0.001);  // mV to V

            Inputs = zimmerInstallationNodeContribution.getGripperInterfaceGripper1().Inputs;

            if ((positionIndex & 4) == 4) {
                // gripped position
                for (int i = 0; i < Inputs.length; i++) {
                    if (Inputs[i] == null) {
                        continue;
                    }
                    if (InstallationNode.E_DIO_TYPE.statIsGripped.getDioType() == Inputs[i].getType().getDioType()) {
                        // Only the first configured input of this type contributes its address.
                        virtualInputs |= Inputs[i].addr.ioAdress;

                        break;
                    }
                }

            }
            if ((positionIndex & 2) == 2) {
                // released position
                for (int i = 0; i < Inputs.length; i++) {
                    if (Inputs[i] == null) {
                        continue;
                    }
                    if (InstallationNode.E_DIO_TYPE.statIsReleased.getDioType() == Inputs[i].getType().getDioType()) {
                        virtualInputs |= Inputs[i].addr.ioAdress;

                        break;
                    }
                }

            }
            if ((positionIndex & 1) == 1) {
                // closed position
                for (int i = 0; i < Inputs.length; i++) {
                    if (Inputs[i] == null) {
                        continue;
                    }
                    if (InstallationNode.E_DIO_TYPE.statIsClosed.getDioType() == Inputs[i].getType().getDioType()) {
                        virtualInputs |= Inputs[i].addr.ioAdress;

                        break;
                    }
                }

            }
            // Undefined is reported when no position bit produced an address. This includes a bit
            // that was set while no input of that type is configured.
            if (virtualInputs == 0) {
                // no known position: report undefined position
                for (int i = 0; i < Inputs.length; i++) {
                    if (Inputs[i] == null) {
                        continue;
                    }
                    if (InstallationNode.E_DIO_TYPE.statUndefinedPos.getDioType() == Inputs[i].getType().getDioType()) {
                        virtualInputs |= Inputs[i].addr.ioAdress;

                        break;
                    }
                }

            }

        }
        return virtualInputs;
    }


    /**
     * The shadow mask and level replace the normal ones whenever the flag is set. Returns false,
     * and logs it, when the runtime states could not be set.
     */
    private boolean sendOutputStatesToIoInterface(GripperInterface gripperInterface) {
        boolean retSuccessFlag = false;
        int dioOutputsMask = 0;
        int dioOutputsLevel = 0;
        boolean retFlag;

        if (gripperInterface.getApplyOutputShadowArray()) {
            // use the shadow mask and level

            dioOutputsMask = gripperInterface.getDioOutputsShadowMask();

            dioOutputsLevel = gripperInterface.getDioOutputsShadowLevel();

        } else {
            // otherwise use the normal mask and level

            dioOutputsMask = gripperInterface.getDioOutputsMask();
            dioOutputsLevel = gripperInterface.getDioOutputsLevel();
        }


        retFlag = this.setIoRuntimeStates(dioOutputsMask, dioOutputsLevel);
        if (!retFlag) {
            System.out.println(">WS sendOutputStatesToIoInterface.setIoRuntimeStates(), error");
        } else {
            retSuccessFlag = true;
        }

        return retSuccessFlag;
    }

    /**
     * Exceptions are logged and swallowed so the back button action never throws.
     */
    public void saveInstallationBackButtonDoAction() {
        try {
            this.loadGripperInterface();
        } catch (Exception e1) {
            System.out.println("Ran saveInstallationBackButtonDoAction, error: " + e1.toString());
        }
    }

    /**
     * Picks the manual control page that matches the stored installation scheme. The guided scheme
     * is tested first, then two grippers, then the tool gripper, and last the SCM page. Every
     * branch syncs the interface from the data model before it shows the card.
     */
    public void loadGripperInterface() {
        boolean installationAvailable;

        installationAvailable = this.isDataModelInstallationAvailable();
        if (installationAvailable) {
            int installationScheme = this.getDataModelInstallationScheme();
            System.out.println(">WS loadGripperInterface(),  installationScheme = " + installationScheme);

            // Installation Guided on Robot
            if (installationScheme == 4194305) {

                JPanel contentViewPane = view.scmGripperGuidezOnRobotManualControl.getContentViewPane();

                CardLayout cl = (CardLayout) contentViewPane.getLayout();
                this.syncGripperInterfaceToDataModel(1);

                // A loaded installation cannot be walked through again, only deleted. The else
                // branch below restores these buttons.
                view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnBack().setEnabled(false);
                view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnNext().setEnabled(false);
                view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnNext().setVisible(false);

                view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnDelete().setEnabled(true);
                view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnDelete().setVisible(true);
                view.scmGripperGuidezOnRobotManualControl.getGblFoot().getProgressBar().setValue(100);

                cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperGuidezOnRobotManualControl);

                System.out.println(">WS loadGripperInterface()*,  gripperInterface.ControlScenarios = " + zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios);
                return;
            }

            // two grippers installed
            if ((installationScheme & 3) == 2) {
                // let the user select the first or the second gripper
                JPanel contentViewPane = view.scmLoadTwoGrippersInstallationSelectGripper.getContentViewPane();

                CardLayout cl = (CardLayout) contentViewPane.getLayout();
                cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmLoadInstallationSelectGripper);
            } else {

                System.out.println(">WS DEBUG InstallationViewController initManualControlViewItems() CALL 4");
                this.initManualControlViewItems();

                int scheme = installationScheme;

                // Bit 0 and bit 8 must both be set (0x101 == 257); 1025 (0x401) fails this test
                // and goes to the SCM page.
                if ((scheme & 0x101) == 257) {
                    JPanel contentViewPane = view.toolGripperManualControl.getContentViewPane();

                    CardLayout cl = (CardLayout) contentViewPane.getLayout();

                    syncScmGripperManualControlViewToDataModel(1);
                    syncGripperInterfaceToDataModel(1);
                    syncGripperInterfaceWorkpieceDataToDataModel(zimmerInstallationNodeContribution.getGripperInterfaceGripper1());

                    view.scmManualControlGripper.setPageForGripperNumber(-1);
                    view.toolGripperManualControl.setCardLayoutNameOfBack("");
                    view.toolGripperManualControl.getGblFoot().getBtnBack().setEnabled(false);
                    view.toolGripperManualControl.getGblFoot().getProgressBar().setValue(100);
                    view.toolGripperManualControl.getGblFoot().getBtnNext().setVisible(false);
                    view.toolGripperManualControl.getGblFoot().getBtnDelete().setVisible(true);
                    view.toolGripperManualControl.getGblFoot().getBtnDelete().setEnabled(true);
                    view.toolGripperManualControl.getWorkpieceToleranceLabel().setIcon(null);
                    view.toolGripperManualControl.getWorkpieceButton().setEnabled(false);
                    view.toolGripperManualControl.getWorkpieceSetMinusButton().setEnabled(false);
                    view.toolGripperManualControl.getWorkpieceSetPlusButton().setEnabled(false);
                    // Workpiece controls stay disabled while an installation is loaded;
                    // deleteDataFromDataModelAndResetSelections enables them again.
                    view.toolGripperManualControl.setWorkpieceManualControlEnabled(false);

                    view.toolGripperManualControl.setWorkpieceToleranceVoltage(zimmerInstallationNodeContribution.getGripperInterfaceGripper1().getWorkpiecePositionToleranceVoltage());
                    view.toolGripperManualControl.setWorkpieceCurrentSettingVoltage(
                            zimmerInstallationNodeContribution.getGripperInterfaceGripper1().getWorkpiecePositionVoltage(),
                            zimmerInstallationNodeContribution.getGripperInterfaceGripper1().getWorkpiecePositionToleranceVoltage());

                    view.toolGripperManualControl.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                    view.saveInstallation.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardToolGripperManualControl);

                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardToolGripperManualControl);

                } else {

                    JPanel contentViewPane = view.scmManualControlGripper.getContentViewPane();

                    CardLayout cl = (CardLayout) contentViewPane.getLayout();
                    this.syncScmGripperManualControlViewToDataModel(1);
                    this.syncGripperInterfaceToDataModel(1);

                    view.scmManualControlGripper.setPageForGripperNumber(1);

                    view.scmManualControlGripper.setCardLayoutNameOfBack("");
                    view.scmManualControlGripper.getGblFoot().getBtnBack().setEnabled(false);
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(100);

                    view.scmManualControlGripper.getGblFoot().getBtnNext().setVisible(false);

                    view.scmManualControlGripper.getGblFoot().getBtnDelete().setVisible(true);
                    view.scmManualControlGripper.getGblFoot().getBtnDelete().setEnabled(true);

                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);

                    // Clears bits 2 and 3 (and every bit above 23) before the MATCH comparison, so
                    // variants that differ only there still match. Example: 1029 (0x405) becomes
                    // 1025 (0x401).
                    scheme = scheme & 0xfffff3;

                    if ((scheme == 1025)
                            || (scheme == 1049601)) {
                        // MATCH gripper installation

                        view.scmManualControlGripper.setHeaderText("MATCH: Manual control");
                        view.scmManualControlGripper.setControlViewScheme(2);

                        int viewMode = this.getDataModelManualControlViewMatchMode();

                        // viewMode is used as an array index and must lie within the bounds of the
                        // strings array, or this line throws.
                        view.scmManualControlGripper.getMatchGripperTypeSelect().setSelectedItem(zimmerProgramNodeStrings.scmMatchGripperTypesStrings[viewMode]);
                        view.scmManualControlGripper.setViewSchemeForMatchGripper(viewMode);
                    }


                    view.saveInstallation.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripperManualControl);
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperManualControl);
                }
            }
        } else {
            // no installation stored: re-enable the navigation buttons of the guided page

            view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnBack().setEnabled(true);
            view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnNext().setEnabled(true);
            view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnNext().setVisible(true);

            view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnDelete().setEnabled(false);
            view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnDelete().setVisible(false);
        }

    }

    /**
     * Controller gripper 1 maps to data model index 0 and gripper 2 to index 1. Any other number
     * changes no entry. "valid" is stored as the string "true" or "false", and only the first
     * entry with the matching index is changed.
     */
    private void setDataModelGripperValid(int controllerIoGripper, boolean isValid) {

        JSONArray jsonGripperArray = getGripperJSONArrayFromDataModel();

        if (controllerIoGripper == 1) {
            try {
                if (jsonGripperArray != null) {
                    for (int i = 0; i < jsonGripperArray.size(); i++) {
                        JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                        // json-simple parses integers as Long. A missing or non-Long index throws
                        // here, and the remaining entries are then skipped.
                        int dm_gripper_index = ((Long) gripper.get("index")).intValue();
                        if (dm_gripper_index == 0) {      // data model index of gripper 1
                            gripper.put("valid", Boolean.toString(isValid));
                            break;
                        }
                    }
                }
            } catch (Exception e1) {
                System.out.println("syncGripperInterfaceToDataModel, error: " + e1.toString());
            }
        }

        try {
            if (controllerIoGripper == 2) {
                if (jsonGripperArray != null) {
                    for (int i = 0; i < jsonGripperArray.size(); i++) {
                        JSONObject gripper = (JSONObject) jsonGripperArray.get(i);
                        int dm_gripper_index = ((Long) gripper.get("index")).intValue();
                        if (dm_gripper_index == 1) {      // data model index of gripper 2
                            gripper.put("valid", Boolean.toString(isValid));
                            break;
                        }
                    }
                }
            }

        } catch (Exception e1) {
            System.out.println("setDataModelGripperValid, error: " + e1.toString());
        }


        // Written back in every case, even when no entry was changed.
        this.setGripperJSONArrayInDataModel(jsonGripperArray);
    }

    /**
     * Nothing is deleted unless the discard dialog is confirmed.
     */
    public void scmManualControlDeleteButtonDoAction() {
        boolean actionAllowed = true;

        // false if canceled
        actionAllowed = showDiscardInstallationDialog();

        if (actionAllowed) {
            this.deleteDataFromDataModelAndResetSelections();
            stopTimeTask(9);

            JPanel contentViewPane = view.scmManualControlGripper.getContentViewPane();
            CardLayout cl = (CardLayout) contentViewPane.getLayout();
            // return to the installation start page
            this.presetLwrPendantHmiInstallation();
        }

    }

    /**
     * Order matters here. Data model entries are discarded first, then both gripper interfaces are
     * cleared. The tool IO data is reset before the views sync to it, so the views show the
     * cleared values.
     */
    private void deleteDataFromDataModelAndResetSelections() {
        // DELETE DATA ON DATAMODEL IF EXIST
        this.discardGripperInstallationInDataModel();

        // reset GripperInterface
        zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();  // to clear all Booleans and values for gripper1
        zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();   // to clear all Booleans and values for gripper1

        zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceOutputs();  // to clear all Booleans and values for gripper2
        zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceInputs();   // to clear all Booleans and values for gripper2

        // reactivate the default connection views
        view.scmAdvancedCommandConnectionGripper1.setDefaultConnectionInUse(true);
        view.scmBasicCommandConnectionGripper1.setDefaultConnectionInUse(true);
        view.scmAdvancedCommandConnectionGripper1Only.setDefaultConnectionInUse(true);
        view.scmBasicCommandConnectionGripper1Only.setDefaultConnectionInUse(true);

        view.scmAdvancedStatusConnectionGripper1.setDefaultConnectionInUse(true);
        view.scmBasicStatusConnectionGripper1.setDefaultConnectionInUse(true);
        view.scmAdvancedStatusConnectionGripper1Only.setDefaultConnectionInUse(true);
        view.scmBasicStatusConnectionGripper1Only.setDefaultConnectionInUse(true);

        view.scmSchmalzCommandConnectionGripper1Only.setDefaultConnectionInUse(true);
        view.scmSchmalzStatusConnectionGripper1Only.setDefaultConnectionInUse(true);
        view.scmSchmalzCommandConnectionGripper1.setDefaultConnectionInUse(true);
        view.scmSchmalzStatusConnectionGripper1.setDefaultConnectionInUse(true);
        view.scmSchmalzCommandConnectionGripper2.setDefaultConnectionInUse(true);
        view.scmSchmalzStatusConnectionGripper2.setDefaultConnectionInUse(true);

        view.scmAdvancedCommandConnectionGripper2.setDefaultConnectionInUse(true);
        view.scmBasicCommandConnectionGripper2.setDefaultConnectionInUse(true);
        view.scmAdvancedStatusConnectionGripper2.setDefaultConnectionInUse(true);
        view.scmBasicStatusConnectionGripper2.setDefaultConnectionInUse(true);

        // ScmManualControlGripper
        view.scmManualControlGripper.getGblFoot().getBtnNext().setVisible(true);
        view.scmManualControlGripper.getGblFoot().getBtnDelete().setVisible(false);
        view.scmManualControlGripper.getGblFoot().getBtnBack().setEnabled(true);

        this.resetDataModelToolIoData();
        this.syncToolIoViewsToDataModel();

        view.toolGripperManualControl.getGblFoot().getBtnNext().setVisible(true);
        view.toolGripperManualControl.getGblFoot().getBtnDelete().setVisible(false);
        view.toolGripperManualControl.getWorkpieceButton().setEnabled(true);
        view.toolGripperManualControl.getWorkpieceSetMinusButton().setEnabled(true);
        view.toolGripperManualControl.getWorkpieceSetPlusButton().setEnabled(true);
        view.toolGripperManualControl.getGblFoot().getBtnBack().setEnabled(true);
        view.toolGripperManualControl.setWorkpieceManualControlEnabled(true);
        // Back to 66 on the wizard path; a loaded installation shows 100.
        view.toolGripperManualControl.getGblFoot().getProgressBar().setValue(66);


        view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnBack().setEnabled(true);
        view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnNext().setEnabled(true);
        view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnNext().setVisible(true);
        view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnDelete().setEnabled(false);
        view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnDelete().setVisible(false);

        this.ioPageResetBtnSelection();
        this.scmGrippersCountResetBtnSelection();
        this.scmGripperIOLinkConnectionTypeResetBtnSelection();
        this.scmGripperMethodResetBtnSelection(view.scmGripper1Method);
        this.scmGripperMethodResetBtnSelection(view.scmGripper2Method);
        this.scmGripperTypeResetBtnSelection(view.scmGripper1Type);
        this.scmGripperTypeResetBtnSelection(view.scmGripper2Type);

        this.resetAllOfConnectionBtnSelections();

        this.deleteDataModelManualControlViewMatchMode();

    }



/**
 * Moves the installation node view between its cards and keeps it in step with the contribution's
 * data model. installationScheme packs the current wizard choices as bit fields.
 */
	
	/**
	 * Clears both highlights, sets the selection to -1 and disables Next until the user picks
	 * again. A null background makes Swing use the parent's color. Errors are printed and do not
	 * reach the caller.
	 */
	private void scmGripperMethodResetBtnSelection(ScmGripperMethod scmGripperMethod) {
		try {
			scmGripperMethod.getZimmerGripperButton().setBackground(null);
			scmGripperMethod.getVacuumGripperButton().setBackground(null);
			scmGripperMethod.setSelectedIndex(-1);
			scmGripperMethod.getNextButton().setEnabled(false);
		} catch (Exception e1) {
			System.out.println("Ran scmGripperMethodResetBtnSelection action listener, error: " + e1.toString());
			e1.printStackTrace();
		}
	}
	
	/**
	 * Same reset as the method above, applied to the IO-Link connection type view.
	 */
	private void scmGripperIOLinkConnectionTypeResetBtnSelection() {
		try {
			view.scmGripperIOLinkConnectionType.getFixedModuleButton().setBackground(null);
			view.scmGripperIOLinkConnectionType.getMatchModuleButton().setBackground(null);
			view.scmGripperIOLinkConnectionType.setSelectedIndex(-1);
			view.scmGripperIOLinkConnectionType.getNextButton().setEnabled(false);
		} catch (Exception e1) {
			System.out.println("Ran scmGripperIOLinkConnectionTypeResetBtnSelection action listener, error: " + e1.toString());
			e1.printStackTrace();
		}
	}
	
	/**
	 * Resets every command and status connection view for all gripper layouts, whatever count is
	 * currently selected.
	 */
	private void resetAllOfConnectionBtnSelections() {
		scmGripperCommandConnectionResetBtnSelection(view.scmAdvancedCommandConnectionGripper1);
		scmGripperCommandConnectionResetBtnSelection(view.scmAdvancedStatusConnectionGripper1);
		
		scmGripperCommandConnectionResetBtnSelection(view.scmBasicCommandConnectionGripper1);
		scmGripperCommandConnectionResetBtnSelection(view.scmBasicStatusConnectionGripper1);
		
		scmGripperCommandConnectionResetBtnSelection(view.scmAdvancedCommandConnectionGripper2);
		scmGripperCommandConnectionResetBtnSelection(view.scmAdvancedStatusConnectionGripper2);
		
		scmGripperCommandConnectionResetBtnSelection(view.scmBasicCommandConnectionGripper2);
		scmGripperCommandConnectionResetBtnSelection(view.scmBasicStatusConnectionGripper2);
		
		scmGripperCommandConnectionResetBtnSelection(view.scmBasicCommandConnectionGripper1Only);
		scmGripperCommandConnectionResetBtnSelection(view.scmBasicStatusConnectionGripper1Only);
		
		scmGripperCommandConnectionResetBtnSelection(view.scmAdvancedCommandConnectionGripper1Only);
		scmGripperCommandConnectionResetBtnSelection(view.scmAdvancedStatusConnectionGripper1Only);
		
		scmGripperCommandConnectionResetBtnSelection(view.scmSchmalzCommandConnectionGripper1Only);
		scmGripperCommandConnectionResetBtnSelection(view.scmSchmalzStatusConnectionGripper1Only);
		
		scmGripperCommandConnectionResetBtnSelection(view.scmSchmalzCommandConnectionGripper1);
		scmGripperCommandConnectionResetBtnSelection(view.scmSchmalzStatusConnectionGripper1);
		scmGripperCommandConnectionResetBtnSelection(view.scmSchmalzCommandConnectionGripper2);
		scmGripperCommandConnectionResetBtnSelection(view.scmSchmalzStatusConnectionGripper2);
		
		scmGripperCommandConnectionResetBtnSelection(view.scmMatchCommandConnectionGripper1Only);
		scmGripperCommandConnectionResetBtnSelection(view.scmMatchStatusConnectionGripper1Only);
	}

	// Result bits: 4 = voltage within workpiece window, 2 = released, 1 = closed
	private int getToolGripperPositionIdx(double voltage) {
		// A stored workpiece position or tolerance is used only if the data model says it is set
		// and the read returns no error. Otherwise the default voltage and 0.3 apply. Example:
		// position 5.0 with tolerance 0.3 gives the inclusive window 4.7 to 5.3.
		DataModelHandler dataModelHandler =  zimmerInstallationNodeContribution.getDataModelHandler();

		int gripperPositionIndex = 0;
		
		double workpiecePosition = InstallationNode.defaultToolIOWorkpieceVoltage;
		double workpiecePositionTolerance = 0.3;
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse;
		dataModelHandlerResponse = dataModelHandler.isWorkpiecePositionSet();
		if (!dataModelHandlerResponse.getError() && dataModelHandlerResponse.getBoolReturn()) {
			dataModelHandlerResponse = dataModelHandler.getWorkpiecePosition();
			if (!dataModelHandlerResponse.getError()) {
				workpiecePosition = dataModelHandlerResponse.getDoubleReturn();
			}
		}
		dataModelHandlerResponse = dataModelHandler.isWorkpiecePositionToleranceSet();
		if (!dataModelHandlerResponse.getError() && dataModelHandlerResponse.getBoolReturn()) {
			dataModelHandlerResponse = dataModelHandler.getWorkpiecePositionTolerance();
			if (!dataModelHandlerResponse.getError()) {
				workpiecePositionTolerance = dataModelHandlerResponse.getDoubleReturn();
			}
		}
		double gripperReleaseVoltageDefault = InstallationNode.defaultToolIOReleasedVoltage;
		double gripperCloseVoltageDefault = InstallationNode.defaultToolIOClosedVoltage;
		// Gripping inside swaps the two thresholds. Released then means at or above the closed
		// default, and closed means at or below the released default.
		double gripperReleaseVoltageDefaultForGripInside = InstallationNode.defaultToolIOClosedVoltage;
		double gripperCloseVoltageDefaultForGripInside = InstallationNode.defaultToolIOReleasedVoltage;
		int grippingDirectionInsideFlag = InstallationNodeSelectionConstants.gripDirectionNotSet;
		if (zimmerInstallationNodeContribution.isGripDirectionModeSet(4)) {
			grippingDirectionInsideFlag = zimmerInstallationNodeContribution.getGripDirectionMode(4);
		}
	
		double lowValue = workpiecePosition - workpiecePositionTolerance;
		double highValue = workpiecePosition + workpiecePositionTolerance;
		
		// The workpiece bit can combine with either state bit. The released and closed bits never
		// both appear, because of the else-if.
		if (voltage <= highValue && voltage >= lowValue) { 
			gripperPositionIndex |= 4;
		}
		// Any mode other than gripDirectionInside, including not set, uses the outside thresholds.
		if (grippingDirectionInsideFlag != InstallationNodeSelectionConstants.gripDirectionInside) {
			if (voltage <= gripperReleaseVoltageDefault) {
				gripperPositionIndex |= 2;
			} else if (voltage >= gripperCloseVoltageDefault){
				gripperPositionIndex |= 1;
			}
		} else {
			if (voltage >= gripperReleaseVoltageDefaultForGripInside) {
				gripperPositionIndex |= 2;
			} else if (voltage <= gripperCloseVoltageDefaultForGripInside){
				gripperPositionIndex |= 1;
			}
		}
		return gripperPositionIndex;
	}
	
	/**
	 * Same classification, but the window comes from the caller instead of the data model. The
	 * grip direction is still read from slot 4.
	 */
	private int getToolGripperPositionIdx(double voltage, double workpieceVoltage, double workpieceTolerance) {
		zimmerInstallationNodeContribution.getDataModelHandler();

		int gripperPositionIndex = 0;
		

		double workpiecePosition = workpieceVoltage;
		double workpiecePositionTolerance = workpieceTolerance;

		double gripperReleaseVoltageDefault = InstallationNode.defaultToolIOReleasedVoltage;
		double gripperCloseVoltageDefault = InstallationNode.defaultToolIOClosedVoltage;
		double gripperReleaseVoltageDefaultForGripInside = InstallationNode.defaultToolIOClosedVoltage;
		double gripperCloseVoltageDefaultForGripInside = InstallationNode.defaultToolIOReleasedVoltage;
		int grippingDirectionInsideFlag = InstallationNodeSelectionConstants.gripDirectionNotSet;
		if (zimmerInstallationNodeContribution.isGripDirectionModeSet(4)) {
			grippingDirectionInsideFlag = zimmerInstallationNodeContribution.getGripDirectionMode(4);
		}
	
		double lowValue = workpiecePosition - workpiecePositionTolerance;
		double highValue = workpiecePosition + workpiecePositionTolerance;
		
		if (voltage <= highValue && voltage >= lowValue) { 
			gripperPositionIndex |= 4;
		}
		if (grippingDirectionInsideFlag != InstallationNodeSelectionConstants.gripDirectionInside) {
			if (voltage <= gripperReleaseVoltageDefault) {
				gripperPositionIndex |= 2;
			} else if (voltage >= gripperCloseVoltageDefault){
				gripperPositionIndex |= 1;
			}
		} else {
			if (voltage >= gripperReleaseVoltageDefaultForGripInside) {
				gripperPositionIndex |= 2;
			} else if (voltage <= gripperCloseVoltageDefaultForGripInside){
				gripperPositionIndex |= 1;
			}
		}
		return gripperPositionIndex;
	}
	
	public void toolGripperWorkpieceAdjustToleranceDoAction(double adjustStep) {
		try {
			// The raw analog reading is scaled by 0.001 to a voltage, so 4500 becomes 4.5.
			double tolerance = zimmerInstallationNodeContribution.adjWorkpiecePositionTolerance(adjustStep, xmlRpcDaemonData.getToolAnalogInput0() * 0.001);
			// A non-positive result means the adjustment hit a limit. The sign of adjustStep picks
			// the max or min message and which of the plus and minus buttons is disabled.
			if (tolerance > 0.0) {
				view.toolGripperManualControl.setWorkpieceToleranceVoltage(tolerance);
				view.toolGripperManualControl.getWorkpieceToleranceLabel().setIcon(null);
				view.toolGripperManualControl.getWorkpieceToleranceLabel().setText("tolerance:");
				view.toolGripperManualControl.getWorkpieceSetPlusButton().setEnabled(true);
				view.toolGripperManualControl.getWorkpieceSetMinusButton().setEnabled(true);
			} else {
				// ImageIO.read can throw, and a missing resource also fails here. Both are caught
				// below, and the label text is then left unchanged.
				view.toolGripperManualControl.getWorkpieceToleranceLabel().setIcon(new ImageIcon(ImageIO.read(getClass().getResource(General.iconWarningSmall))));
				if (adjustStep > 0.0) {
					view.toolGripperManualControl.getWorkpieceToleranceLabel().setText("<html><div align=left>Max.&nbsp;tolerance<br>is&nbsp;reached!</div></html>");
					view.toolGripperManualControl.getWorkpieceSetPlusButton().setEnabled(false);
					view.toolGripperManualControl.getWorkpieceSetMinusButton().setEnabled(true);
				} else {
					view.toolGripperManualControl.getWorkpieceToleranceLabel().setText("<html><div align=left>Min.&nbsp;tolerance<br>is&nbsp;reached!</div></html>");
					view.toolGripperManualControl.getWorkpieceSetPlusButton().setEnabled(true);
					view.toolGripperManualControl.getWorkpieceSetMinusButton().setEnabled(false);
				}
			}
		} catch (Exception e1) {
			System.out.println("Ran toolGripperWorkpieceAdjustToleranceDoAction action listener, error: " + e1.toString());
			e1.printStackTrace();
		}
	}
	
	public void toolGripperSetWorkpiecePosition() {
		int toolAnalogInput0 = xmlRpcDaemonData.getToolAnalogInput0();
		double tool_voltage = toolAnalogInput0 * 0.001;
		DataModelHandler dataModelHandler =  zimmerInstallationNodeContribution.getDataModelHandler();
		// A step of 0.0 rechecks the current tolerance against the new voltage. A non-positive
		// result falls back to the stored default tolerance.
		double tolerance = zimmerInstallationNodeContribution.adjWorkpiecePositionTolerance(0.0, tool_voltage);
		if (tolerance <= 0.0) {
			zimmerInstallationNodeContribution.setDefaultWorkpiecePositionTolerance();
			DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.getWorkpiecePositionTolerance();
			if (!dataModelHandlerResponse.getError()) {
				tolerance = dataModelHandlerResponse.getDoubleReturn();
			} else {
				String[] text = { DataModelHandlerStrings.failedToGetIsWorkpiecePositionToleranceSetInDataModel, dataModelHandlerResponse.getErrorString() } ;
				fixedPopupHandler.errorPopup(text);
			}
		}
		view.toolGripperManualControl.setWorkpieceToleranceVoltage(tolerance);
		
		// The view shows the value read back from the data model, not the raw voltage. Next
		// becomes enabled only if both the write and the read-back succeed.
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.setWorkpiecePosition(tool_voltage);
		if (!dataModelHandlerResponse.getError()) {
			dataModelHandlerResponse = dataModelHandler.getWorkpiecePosition();
			if (!dataModelHandlerResponse.getError()) {
				view.toolGripperManualControl.setWorkpieceCurrentSettingVoltage(dataModelHandlerResponse.getDoubleReturn(), tolerance);
				view.toolGripperManualControl.getWorkpieceToleranceLabel().setIcon(null);
				view.toolGripperManualControl.getWorkpieceToleranceLabel().setText("tolerance:");
				// Gripper 1 is marked valid before its interface and workpiece data are synced
				// from the data model.
				setDataModelGripperValid(1, true);
				syncGripperInterfaceToDataModel(1);
				syncGripperInterfaceWorkpieceDataToDataModel(zimmerInstallationNodeContribution.getGripperInterfaceGripper1());
				view.toolGripperManualControl.getGblFoot().getBtnNext().setEnabled(true);
				/* set WS DEBUG */
				System.out.println(">WS DEBUG toolGripperSetWorkpiecePosition(), " + dataModelHandlerResponse.getDoubleReturn() + "+/-" + tolerance);
				/* END set WS DEBUG */
			}
		} else {
			String[] text = { DataModelHandlerStrings.failedToSetWorkpiecePosition, dataModelHandlerResponse.getErrorString() } ;
			fixedPopupHandler.errorPopup(text);
		}
	}
	
	private void syncToolIoViewsToDataModel() {
		DataModelHandler dataModelHandler =  zimmerInstallationNodeContribution.getDataModelHandler();

		// All highlights and the selection are cleared first, so only a direction stored in the
		// data model ends up shown as selected.
		ToolGripperDirection.getGrippingOutsideButton().setBackground(null);
		ToolGripperDirection.getGrippingInsideButton().setBackground(null);
		view.toolGripperDirection.setSelectedIndex(-1);
		view.toolGripperDirection.getNextButton().setEnabled(false);
		Color background = ToolGripperDirection.getStyle().getUiColorBtnPressed();
		if (zimmerInstallationNodeContribution.isGripDirectionModeSet(4)) {
			int gripDirectionMode = zimmerInstallationNodeContribution.getGripDirectionMode(4);
			if (gripDirectionMode == InstallationNodeSelectionConstants.gripDirectionInside) {
				ToolGripperDirection.getGrippingInsideButton().setBackground(background);
				view.toolGripperDirection.getNextButton().setEnabled(true);
				view.toolGripperDirection.setSelectedIndex(gripDirectionMode);
			}
			if (gripDirectionMode == InstallationNodeSelectionConstants.gripDirectionOutside) {
				ToolGripperDirection.getGrippingOutsideButton().setBackground(background);
				view.toolGripperDirection.getNextButton().setEnabled(true);
				view.toolGripperDirection.setSelectedIndex(gripDirectionMode);
			}
		}
		


		// If reading the tolerance fails, this stays 0.0 and is passed on with the stored
		// position.
		double workpieceToleranceVoltage = 0.0;
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isWorkpiecePositionToleranceSet();
		if (!dataModelHandlerResponse.getError()) {
			// An unset tolerance is written with its default before it is read, so the view always
			// shows a stored value.
			if (!dataModelHandlerResponse.getBoolReturn()) {
				zimmerInstallationNodeContribution.setDefaultWorkpiecePositionTolerance();
			}
				
			dataModelHandlerResponse = dataModelHandler.getWorkpiecePositionTolerance();
			if (!dataModelHandlerResponse.getError()) {
				workpieceToleranceVoltage = dataModelHandlerResponse.getDoubleReturn();
				view.toolGripperManualControl.setWorkpieceToleranceVoltage(workpieceToleranceVoltage);
				view.toolGripperManualControl.getWorkpieceToleranceLabel().setIcon(null);
				view.toolGripperManualControl.getWorkpieceToleranceLabel().setText("tolerance:");
				view.toolGripperManualControl.getWorkpieceSetPlusButton().setEnabled(true);
				view.toolGripperManualControl.getWorkpieceSetMinusButton().setEnabled(true);
			}
		}
		// Next stays disabled unless a stored workpiece position is read without error.
		view.toolGripperManualControl.getGblFoot().getBtnNext().setEnabled(false);
		dataModelHandlerResponse = dataModelHandler.isWorkpiecePositionSet();
		if (!dataModelHandlerResponse.getError()) {
			if (dataModelHandlerResponse.getBoolReturn()) {
				dataModelHandlerResponse = dataModelHandler.getWorkpiecePosition();
				if (!dataModelHandlerResponse.getError()) {
					view.toolGripperManualControl.setWorkpieceCurrentSettingVoltage(dataModelHandlerResponse.getDoubleReturn(), workpieceToleranceVoltage);
					view.toolGripperManualControl.getGblFoot().getBtnNext().setEnabled(true);
				}
			} else {
				// With no position stored, plus and minus are disabled because there is nothing to
				// adjust against yet.
				view.toolGripperManualControl.initWorkpieceCurrentSettingVoltage();
				view.toolGripperManualControl.getWorkpieceSetPlusButton().setEnabled(false);
				view.toolGripperManualControl.getWorkpieceSetMinusButton().setEnabled(false);

			}		
		}
	}
		

	private void resetDataModelToolIoData() {
		zimmerInstallationNodeContribution.removeToolIoGripperData();
	}
	
	private void scmGrippersCountSelected() {
		try {
			JPanel contentViewPane = view.scmGrippersCount.getContentViewPane();
			CardLayout cl = (CardLayout) contentViewPane.getLayout();
			int gripperCountSelected = view.scmGrippersCount.getSelectedIndex();
			// The count sits in bits 0-1 of installationScheme. It is rewritten only when it
			// changes, so choosing the same count again keeps the deeper bits. Changing it clears
			// bits 0-1 and 4-19 but keeps bits 2-3 and 20 and up. Example: 0x15 with count 2
			// chosen gives 0x15 & ~0xffff3 = 0x04, then 0x04 | 2 = 0x06.
			if (gripperCountSelected == 1 && (installationScheme & 3) != 1) {
				installationScheme &= ~0xffff3;
				installationScheme |= 1;
			}
			if (gripperCountSelected == 2 && (installationScheme & 3) != 2) {
				installationScheme &= ~0xffff3;
				installationScheme |= 2;
			}
			// The reset below runs only when setDataModelScmGripperCount returns true. It clears
			// the inputs and outputs of both gripper interfaces and puts every connection view
			// back on its default connection.
			if (setDataModelScmGripperCount(gripperCountSelected)) {
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceOutputs();
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceInputs();

				view.scmAdvancedCommandConnectionGripper1.setDefaultConnectionInUse(true);
				view.scmBasicCommandConnectionGripper1.setDefaultConnectionInUse(true);

				view.scmAdvancedCommandConnectionGripper1Only.setDefaultConnectionInUse(true);
				view.scmBasicCommandConnectionGripper1Only.setDefaultConnectionInUse(true);
				
				view.scmAdvancedStatusConnectionGripper1.setDefaultConnectionInUse(true);
				view.scmBasicStatusConnectionGripper1.setDefaultConnectionInUse(true);
				
				view.scmAdvancedStatusConnectionGripper1Only.setDefaultConnectionInUse(true);
				view.scmBasicStatusConnectionGripper1Only.setDefaultConnectionInUse(true);
				
				view.scmAdvancedCommandConnectionGripper2.setDefaultConnectionInUse(true);
				view.scmBasicCommandConnectionGripper2.setDefaultConnectionInUse(true);
				view.scmAdvancedStatusConnectionGripper2.setDefaultConnectionInUse(true);
				view.scmBasicStatusConnectionGripper2.setDefaultConnectionInUse(true);

				view.scmSchmalzCommandConnectionGripper1Only.setDefaultConnectionInUse(true);
				view.scmSchmalzStatusConnectionGripper1Only.setDefaultConnectionInUse(true);
				view.scmMatchCommandConnectionGripper1Only.setDefaultConnectionInUse(true);
				view.scmMatchStatusConnectionGripper1Only.setDefaultConnectionInUse(true);
			}
			// This runs whether or not the count changed, so the gripper 1 type view always
			// reflects the data model before its card is shown.
			syncScmGripperTypeViewToDataModel(view.scmGripper1Type, 0);
			view.scmGripper1Method.getGblFoot().getProgressBar().setValue(25);
			
			
			cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper1Method);
		} catch (Exception e1) {
			System.out.println("Ran setupScmGrippersCountNextButton action listener, error: " + e1.toString());
			e1.printStackTrace();
		}
	}
	
	private void toolIoHRC03selected(CardLayout cl, JPanel contentViewPane) {
		// Bits 20-23 hold the interface choice, and 2097152 is 0x200000. Switching to it clears
		// bits 0-1 and 4-23, so the gripper count and later selections start over. Bits 2-3 and 24
		// and up are kept.
		if ((installationScheme & 0xf00000) != 2097152) {
			installationScheme &= ~0xfffff3;
			installationScheme |= 0x200000;
		}
		/* set WS DEBUG */
		System.out.println(">WS DEBUG InstallationViewController startRpcDaemon(startTimerTask) CALL 3");
		/* END set WS DEBUG */
		startRpcDaemon();
		setDataModelOneGripperOnToolIO();
		syncToolIoViewsToDataModel();
		zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios = InstallationNode.E_SCENARIOS.Digital_TwoSignal_withAnalog;
		cl.show(contentViewPane, InstallationNodeSelectionConstants.cardToolGripperDirection);
	}
	
	private void controllerIoSelected(CardLayout cl, JPanel contentViewPane) {
		// Controller IO is encoded as 0 in bits 20-23, so clearing the mask is the whole update
		// and the OR adds nothing.
		if ((installationScheme & 0xf00000) != 0) {
			installationScheme &= ~0xfffff3;
			installationScheme |= 0;
		}
		// Tool IO data and other grippers are removed before the IO-Link connection card is shown,
		// so no earlier tool IO setup stays in the data model.
		resetDataModelToolIoData();
		removeAllOtherGrippersFromDataModelAsScmIO();
		view.scmGripperIOLinkConnectionType.getGblFoot().getProgressBar().setValue(5);
		cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperIOLinkConnectionType);
	}
	

/**
 * Drives the installation wizard cards for choosing the tool gripper interface and the SCM guide
 * type, and fills the gripper interfaces with default emulated IO mappings. Every card is shown in
 * the content pane taken from toolGripperInterfaceType, including the SCM guide type cards.
 */
	

	/**
	 * Bit field whose bits 20-23 (mask 0xf00000) hold the tool interface: 0x100000 is serial,
	 * 0x200000 is digital and 0x400000 is serial over Modbus. It starts at 0, which matches none
	 * of these, so no interface button is restored until one of the guide type handlers sets the
	 * bits.
	 */
	
	/**
	 * Clears the interface choice and its highlights, then highlights the saved choice again.
	 * Clearing has to come first because the restore calls turn one button back on and re-enable
	 * Next.
	 */
	private void toolIoSelected(CardLayout cl, JPanel contentViewPane) {

		view.toolGripperInterfaceType.setSelectedIndex(-1);
		view.toolGripperInterfaceType.setSelectedIndex(-1);

		// Clear old button focus
		view.toolGripperInterfaceType.getSerialInterfaceButton().setBackground(null);
		view.toolGripperInterfaceType.getDigitalIoInterfaceButton().setBackground(null);
		view.toolGripperInterfaceType.getNextButton().setEnabled(false);

		// Restore the previously chosen tool interface (serial or digital)
		if ((installationScheme & 0xf00000) == 1048576) {
			doSelectSerialInterfaceButtonAction();
		} else if ((installationScheme & 0xf00000) == 2097152) {
			doSelectDigitalIoInterfaceButtonAction();
		}

		// These two checks are independent. If TOOL_IO_AVAILABLE_MODE matches neither constant, no
		// card is shown and the current card stays visible.
		if (InstallationNode.TOOL_IO_AVAILABLE_MODE == InstallationNode.TOOL_IO_DIGITAL_ONLY) {
			// Display the digital HRC-03 gripper menu
			toolIoHRC03selected(cl, contentViewPane);
		}
		if (InstallationNode.TOOL_IO_AVAILABLE_MODE == InstallationNode.TOOL_IO_SERIAL_AND_DIGITAL) {
			// Display the tool io interface selection menu
			cl.show(contentViewPane, InstallationNodeSelectionConstants.cardToolInterfaceType);
		}

	}
	
	private void toolIoSerialScmSelected(CardLayout cl, JPanel contentViewPane) {
		// Display the serial SCM gripper guidez type selection menu
		cl.show(contentViewPane, InstallationNodeSelectionConstants.cardToolScmGripperGuidezType);
	}
	
	/**
	 * The selected index is 1 for digital IO, 2 for serial SCM and -1 for no choice. With -1
	 * nothing happens, although Next should already be disabled in that state.
	 */
	public void doToolGripperInterfaceTypeNextButtonAction() {

		JPanel contentViewPane = view.toolGripperInterfaceType.getContentViewPane();
		CardLayout cl = (CardLayout) (contentViewPane.getLayout());

		if (view.toolGripperInterfaceType.getSelectedIndex() == 1) {
			// Digital IO has been selected, display the HRC-03 is selected panel
			toolIoHRC03selected(cl, contentViewPane);

		} else if (view.toolGripperInterfaceType.getSelectedIndex() == 2) {
			// SCM Gripper has been selected, display the Guide panel selection panel
			toolIoSerialScmSelected(cl, contentViewPane);
		}

	}
	
	/**
	 * Any failure, such as the pane's layout not being a CardLayout, is only printed. The current
	 * card then stays on screen.
	 */
	public void doToolGripperInterfaceTypeBackButtonAction() {
		try {
			JPanel contentViewPane = view.toolGripperInterfaceType.getContentViewPane();
			CardLayout cl = (CardLayout) (contentViewPane.getLayout());
			// Display the tool io/serial/NoIo selection panel
			cl.show(contentViewPane, InstallationNodeSelectionConstants.cardSelectIO);
		} catch (Exception e1) {
			System.out.println("Ran doToolGripperInterfaceTypeBackButtonAction, error: " + e1.toString());
		}

	}
	
	/**
	 * Highlights serial, removes the highlight from digital and sets index 2. The pair of buttons
	 * acts as a radio group, so exactly one is highlighted after either handler runs.
	 */
	public void doSelectSerialInterfaceButtonAction() {
		Color c = view.toolGripperInterfaceType.getStyle().getUiColorBtnPressed();
		view.toolGripperInterfaceType.getSerialInterfaceButton().setBackground(c);
		// Clear the digital button highlight
		view.toolGripperInterfaceType.getDigitalIoInterfaceButton().setBackground(null);
		view.toolGripperInterfaceType.getNextButton().setEnabled(true);

		// Set the selected index
		view.toolGripperInterfaceType.setSelectedIndex(2);
	}

	public void doSelectDigitalIoInterfaceButtonAction() {
		Color c = view.toolGripperInterfaceType.getStyle().getUiColorBtnPressed();
		view.toolGripperInterfaceType.getDigitalIoInterfaceButton().setBackground(c);
		// Clear the serial button highlight
		view.toolGripperInterfaceType.getSerialInterfaceButton().setBackground(null);
		view.toolGripperInterfaceType.getNextButton().setEnabled(true);

		// Set the selected index
		view.toolGripperInterfaceType.setSelectedIndex(1);
	}

	/**
	 * Changes the scheme only when the tool interface bits differ from 0x100000, so bits outside
	 * 0xfffff3 survive. For example, 0x20000C & ~0xfffff3 = 0x00000C, then | 0x100000 = 0x10000C.
	 * Unlike the robot path, this removes only the other serial SCM grippers and leaves SCM IO
	 * grippers in the model.
	 */
	private void toolScmGuidezOnLaptopSelected(CardLayout cl, JPanel contentViewPane) {
		// Ensure the correct installation scheme
		if ((installationScheme & 0xf00000) != 1048576) {
			// Clear the tool interface bits
			installationScheme &= ~0xfffff3;
			// Set the serial tool interface scheme
			installationScheme |= 0x100000;
		}
		// Reset the tool IO data in the data model
		resetDataModelToolIoData();
		// Remove all other serial SCM grippers from the data model
		removeAllOtherGrippersFromDataModelAsSerialScm();

		// We are about to show the scmGripperIOLinkConnectionType selector panel. Sync the tool IO views to the
		// data model.
		syncToolIoViewsToDataModel();
		// Display a set progress bar value
		view.scmGripperIOLinkConnectionType.getGblFoot().getProgressBar().setValue(30);
		// The progress bar is given a fixed value before the connection type card is shown.
		cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperIOLinkConnectionType);
	}

	/**
	 * Sets up one serial SCM gripper over Modbus. The data model is reset and synced before the
	 * gripper count, type and valid flag are written, so the sync cannot overwrite them. The
	 * daemon starts only after the gripper is marked valid.
	 */
	private void toolScmGuidezOnRobotSelected(CardLayout cl, JPanel contentViewPane) {
		// Ensure the correct installation scheme
		if ((installationScheme & 0xf00000) != 4194304) {
			// Clear the tool interface bits
			installationScheme &= ~0xfffff3;
			// Set the serial over Modbus tool interface scheme
			installationScheme |= 0x400000;
		}
		// Reset the tool IO data in the data model
		resetDataModelToolIoData();
		// Remove all other serial SCM grippers from the data model
		removeAllOtherGrippersFromDataModelAsSerialScm();
		// Remove all other SCM IO grippers from the data model
		removeAllOtherGrippersFromDataModelAsScmIO();

		// We are about to show the cardScmGripperGuidezOnRobot selector panel. Sync the tool IO views to the data model.
		syncToolIoViewsToDataModel();

		// Set the number of SCM grippers to a single gripper
		setDataModelScmGripperCount(1);
		// The scenario has to be assigned before it is read back on the next lines as the gripper
		// type.
		zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios = InstallationNode.E_SCENARIOS.SerialSCM_IOL_OverModbus;
		// Set the correct gripper type
		int gripperIndex = 0; // Gripper as index 0
		int gripperType = zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios.getScenario();
		setDataModelScmGripperType(gripperIndex, gripperType);
		// Set this gripper as valid
		int controllerIoGripper = 1; // Gripper as UI number 1
		// The valid flag takes the 1-based gripper number, while the type above takes the 0-based
		// index. Both refer to the same first gripper.
		setDataModelGripperValid(controllerIoGripper, true);
		// This value is read only so it can be printed.
		int gripper1Scheme = getDataModelInstallationScheme();
		// Start the RPC daemon
		System.out.println(">WS DEBUG InstallationViewController startRpcDaemon(startTimerTask) CALL 4");
		startRpcDaemon();

		System.out.println(">WS DEBUG toolScmGuidezOnRobotSelected: gripper1Scheme = " + gripper1Scheme);

		cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperGuidezOnRobotManualControl);
	}

	/**
	 * Index 1 is guide on robot, 2 is guide on laptop, and any other value does nothing. The robot
	 * and laptop buttons below set these values.
	 */
	public void doToolScmGuidezTypeNextButtonAction() {

		JPanel contentViewPane = view.toolGripperInterfaceType.getContentViewPane();
		CardLayout cl = (CardLayout) (contentViewPane.getLayout());

		if (view.toolScmGripperGuidezType.getSelectedIndex() == 1) {
			// Guidez on robot has been selected, display the Guidez on robot panel
			toolScmGuidezOnRobotSelected(cl, contentViewPane);

		} else if (view.toolScmGripperGuidezType.getSelectedIndex() == 2) {
			// Guidez on laptop has been selected, display the cardScmGripperIOLinkConnectionType (IO-link or serial)
			toolScmGuidezOnLaptopSelected(cl, contentViewPane);
		}

	}
	
	/**
	 * Goes back to the same IO selection card as the interface type Back button. Errors are only
	 * printed.
	 */
	public void doToolScmGuidezTypeBackButtonAction() {
		try {
			JPanel contentViewPane = view.toolGripperInterfaceType.getContentViewPane();
			CardLayout cl = (CardLayout) (contentViewPane.getLayout());
			// Display the tool io/serial/NoIo selection panel
			cl.show(contentViewPane, InstallationNodeSelectionConstants.cardSelectIO);
		} catch (Exception e1) {
			System.out.println("Ran doToolScmGuidezTypeBackButtonAction, error: " + e1.toString());
		}

	}

	
	public void doSelectGuidezOnRobotButtonAction() {
		Color c = view.toolScmGripperGuidezType.getStyle().getUiColorBtnPressed();

		view.toolScmGripperGuidezType.getGuidezOnRobotButton().setBackground(c);
		// Clear the laptop button highlight
		view.toolScmGripperGuidezType.getGuidezOnLaptopButton().setBackground(null);
		view.toolScmGripperGuidezType.getNextButton().setEnabled(true);

		// Set the selected index
		view.toolScmGripperGuidezType.setSelectedIndex(1);
	}

	public void doSelectGuidezOnLaptopButtonAction() {
		Color c = view.toolScmGripperGuidezType.getStyle().getUiColorBtnPressed();

		view.toolScmGripperGuidezType.getGuidezOnLaptopButton().setBackground(c);
		// Clear the robot button highlight
		view.toolScmGripperGuidezType.getGuidezOnRobotButton().setBackground(null);
		view.toolScmGripperGuidezType.getNextButton().setEnabled(true);

		// Set the selected index
		view.toolScmGripperGuidezType.setSelectedIndex(2);
	}
	
	/**
	 * Gripper 1 is number 1 to the controller IO and index 0 in the data model. Its default lists
	 * are rebuilt before the mapping and views are synced.
	 */
	private void syncEmulatedIoAdvancedConnectionGripper1ToDataModel() {
		int controllerIoGripper = 1;
		setDefaultInterfaceIoMappingEmulatedIoAdvancedGripper(controllerIoGripper);
		int gripperIndex = 0;
		setDataModelInterfaceIoMapping(gripperIndex);
		syncScmGripperManualControlViewToDataModel(controllerIoGripper);
		syncGripperInterfaceToDataModel(controllerIoGripper);
	}
	
	/**
	 * Same as the gripper 1 version, using number 2 and index 1.
	 */
	private void syncEmulatedIoAdvancedConnectionGripper2ToDataModel() {
		int controllerIoGripper = 2;
		setDefaultInterfaceIoMappingEmulatedIoAdvancedGripper(controllerIoGripper);
		int gripperIndex = 1;
		setDataModelInterfaceIoMapping(gripperIndex);
		syncScmGripperManualControlViewToDataModel(controllerIoGripper);
		syncGripperInterfaceToDataModel(controllerIoGripper);
	}
	
	private void syncEmulatedIoBasicConnectionGripper1ToDataModel() {
		int controllerIoGripper = 1;
		setDefaultInterfaceIoMappingEmulatedIoBasicGripper(controllerIoGripper);
		int gripperIndex = 0;
		setDataModelInterfaceIoMapping(gripperIndex);
		syncScmGripperManualControlViewToDataModel(controllerIoGripper);
		syncGripperInterfaceToDataModel(controllerIoGripper);
	}
	
	private void syncEmulatedIoBasicConnectionGripper2ToDataModel() {
		int controllerIoGripper = 2;
		setDefaultInterfaceIoMappingEmulatedIoBasicGripper(controllerIoGripper);
		int gripperIndex = 1;
		setDataModelInterfaceIoMapping(gripperIndex);
		syncScmGripperManualControlViewToDataModel(controllerIoGripper);
		syncGripperInterfaceToDataModel(controllerIoGripper);
	}
	
	/**
	 * Only gripper 1 has vacuum and match variants, although the vacuum mapping method also
	 * accepts 2.
	 */
	private void syncEmulatedIoVacuumConnectionGripper1ToDataModel() {
		int controllerIoGripper = 1;
		setDefaultInterfaceIoMappingEmulatedIoVacuumGripper(controllerIoGripper);
		int gripperIndex = 0;
		setDataModelInterfaceIoMapping(gripperIndex);
		syncScmGripperManualControlViewToDataModel(controllerIoGripper);
		syncGripperInterfaceToDataModel(controllerIoGripper);
	}
	
	private void syncEmulatedIoMatchConnectionGripper1ToDataModel() {
		int controllerIoGripper = 1;
		setDefaultInterfaceIoMappingEmulatedIoMatchGripper(controllerIoGripper);
		int gripperIndex = 0;
		setDataModelInterfaceIoMapping(gripperIndex);
		syncScmGripperManualControlViewToDataModel(controllerIoGripper);
		syncGripperInterfaceToDataModel(controllerIoGripper);
	}
	
	/**
	 * Any number other than 1 or 2 leaves both grippers untouched. Outputs and inputs are reset
	 * before being refilled, in the declaration order of the enum constants. Each DIO gets a new
	 * IoAddressDescr built from the constant's address, name and index, so the gripper holds its
	 * own descriptor rather than the enum's.
	 */
	private void setDefaultInterfaceIoMappingEmulatedIoAdvancedGripper(int gripperNumber) {
		// Reset the input and output lists
		if (gripperNumber == 1) {
			zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();
			zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();
			for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_ADVANCED element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_ADVANCED.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(),
						element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().addOutput(dio);
			}
			for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_ADVANCED element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_ADVANCED.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(),
						element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().addInput(dio);
			}
		}
		if (gripperNumber == 2) {
			zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceOutputs();
			zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceInputs();
			for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_ADVANCED element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_ADVANCED.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(),
						element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().addOutput(dio);
			}
			for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_ADVANCED element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_ADVANCED.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(),
						element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().addInput(dio);
			}
		}
	}
	
	/**
	 * Same steps as the advanced mapping, using the basic output and input tables.
	 */
	private void setDefaultInterfaceIoMappingEmulatedIoBasicGripper(int gripperNumber) {
		// Reset the input and output lists
		if (gripperNumber == 1) {
			zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();
			zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();
			for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_BASIC element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_BASIC.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(),
						element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().addOutput(dio);
			}
			for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_BASIC element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_BASIC.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(),
						element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().addInput(dio);
			}
		}
		if (gripperNumber == 2) {
			zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceOutputs();
			zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceInputs();
			for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_BASIC element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_BASIC.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(),
						element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().addOutput(dio);
			}
			for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_BASIC element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_BASIC.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(),
						element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().addInput(dio);
			}
		}
	}
	
	/**
	 * Same steps as the advanced mapping, using the vacuum output and input tables.
	 */
	private void setDefaultInterfaceIoMappingEmulatedIoVacuumGripper(int gripperNumber) {
		// Reset the input and output lists
		if (gripperNumber == 1) {
			zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();
			zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();
			for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_SCHMALZ element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_SCHMALZ.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(),
						element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().addOutput(dio);
			}
			for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_SCHMALZ element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_SCHMALZ.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(),
						element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().addInput(dio);
			}
		}
		if (gripperNumber == 2) {
			zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceOutputs();
			zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceInputs();
			for (InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_SCHMALZ element : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_SCHMALZ.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(),
						element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().addOutput(dio);
			}
			for (InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_SCHMALZ element : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_SCHMALZ.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(element.getDioAddressDescr().getIoAddress(), element.getDioAddressDescr().getName(),
						element.getDioAddressDescr().getIndex());
				DIO dio = new DIO(element.getDioType(), element.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().addInput(dio);
			}
		}
	}


	
	/**
	 * Static, so every controller instance shares one toolbar contribution and one shown flag; a
	 * setter call on any instance changes them for all.
	 */
    
	
    /**
     * Only 1 and 2 are handled; any other number leaves both grippers untouched. Inputs and
     * outputs are reset first so the emulated-IO defaults replace the current mapping instead of
     * being appended to it.
     */
    private void setDefaultInterfaceIoMappingEmulatedIoMatchGripper(int nrOfGripper)  {		

		if(nrOfGripper == 1) {
			zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceOutputs();
			zimmerInstallationNodeContribution.getGripperInterfaceGripper1().resetGripperInterfaceInputs();
			
			for(InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH e : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(e.getDioAddressDescr().getIoAddress(), e.getDioAddressDescr().getName(), e.getDioAddressDescr().getIndex());
				DIO dio = new DIO(e.getDioType(), e.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().addOutputWithDuplicates(dio);
			}
			for(InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH e : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(e.getDioAddressDescr().getIoAddress(), e.getDioAddressDescr().getName(), e.getDioAddressDescr().getIndex());
				DIO dio = new DIO(e.getDioType(), e.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().addInputWithDuplicates(dio);
			}
		}
		if(nrOfGripper == 2) {
			zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceOutputs();
			zimmerInstallationNodeContribution.getGripperInterfaceGripper2().resetGripperInterfaceInputs();
			
			for(InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH e : InstallationNode.UR_OUTPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(e.getDioAddressDescr().getIoAddress(), e.getDioAddressDescr().getName(), e.getDioAddressDescr().getIndex());
				DIO dio = new DIO(e.getDioType(), e.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().addOutputWithDuplicates(dio);
			}
			for(InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH e : InstallationNode.UR_INPUTS_DEFAULT_INTERFACE_EMULATED_IO_GRIPPER_MATCH.values()) {
				IoAddressDescr ioAddressDescr = new IoAddressDescr(e.getDioAddressDescr().getIoAddress(), e.getDioAddressDescr().getName(), e.getDioAddressDescr().getIndex());
				DIO dio = new DIO(e.getDioType(), e.getDioType().getDioDisplayedName(), ioAddressDescr);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper2().addInputWithDuplicates(dio);
			}
		}
	}

 
    /**
     * Returns 2 when the control script runs, 1 when it does not, and -1 for a null response, a
     * ResponseSuccess other than "1", any other RobotProgramRunning value, or any exception such
     * as a missing or wrongly typed field.
     */
    private int getReceivedProgramRunningStatus(JSONObject response)
	{
		int programStatus = -1;
		
		try {
			if(response != null) {
				if(((String)response.get("ResponseSuccess")).equals("1")) { 
					try {
						// byteValue keeps only the low 8 bits of the Long, so 257 becomes 0x01 and
						// reads as running.
						byte programRunning = ((Long)response.get("RobotProgramRunning")).byteValue();				
						if(programRunning == 0x01) { //control script running
							programStatus = 2;
						}
						else if(programRunning == 0x00) { //control script not running
							programStatus = 1;
						}
						else { //undefined
							programStatus = -1;
						}
					}
					catch (Exception ee) {
						System.out.println(">WS getReceivedStatus(), get Diagnostics Exception: " + ee.toString());
					}
				}
				else {
					System.out.println(">WS getReceivedStatus(), ResponseSuccess = " + (String)response.get("ResponseSuccess"));
				}
			}
		}
		catch(Exception eeeee) {
			System.out.println(">WS getReceivedStatus(), Exception: " + eeeee.toString());
		}
	
		return programStatus;
	}
	
	
	/**
	 * The set command comes first in the array and the read-back second, so the returned states
	 * reflect the outputs just written. Returns "" if serialization fails.
	 */
	public String getCommandToGoPackageSetOutputsGetOutputsStates(int gripperNr, GripperInterface gripperInterface)  {
 
		String command = "";
		int slaveID = InstallationNode.serialScm_SlaveID;
		
		JSONArray commandsToGo = new JSONArray();
		JSONObject commandsToGo_1 = sendOutputStatesToZimmerSerialDaemonInterfaceCommand(gripperNr, gripperInterface, false);
		JSONObject commandsToGo_2 = getOutputStatesFromZimmerSerialDaemonInterfaceCommand(gripperNr);
		
		commandsToGo.add(commandsToGo_1);
		commandsToGo.add(commandsToGo_2);
		
		JSONObject commandToGo = new JSONObject();
		try {
			commandToGo.put("Command", "scmSetAndCheckCommand");
			commandToGo.put("Commands", commandsToGo);
			command = commandToGo.toJSONString();
		}
		catch(Exception e) {
			System.out.println("Exception in sendToScmModbusRTU(), commandToGo: " + e.toString());
		}
		return command;
	}
	
	
	/**
	 * slaveID goes into CommandParam1 and the other parameters keep their order in CommandParam2
	 * to CommandParam4. Returns "" if serialization fails.
	 */
	public String getCommandToGoSetOutputsCommand(int slaveID, String commandString, int commandParameter2, int commandParameter3, int commandParameter4)  {
		
		String command = "";
		JSONObject commandToGo = new JSONObject();
		try {
			commandToGo.put("Command", commandString);
			commandToGo.put("CommandParam1", slaveID); 
			commandToGo.put("CommandParam2", commandParameter2);
			commandToGo.put("CommandParam3", commandParameter3);
			commandToGo.put("CommandParam4", commandParameter4);
			command = commandToGo.toJSONString();
		}
		catch(Exception e) {
			System.out.println("Exception in sendToScmModbusRTU(), commandToGo: " + e.toString());
		}
		return command;
	}

    /**
     * 30002 is the secondary client interface of the robot controller on the same host.
     */
    private String TCP_IP = "127.0.0.1";
    private int TCP_port = 30002;

    /**
     * Only input_state 1 selects "freedrive"; every other value restores "default". The quotes are
     * part of the value because it is pasted into URScript as a string literal. The input looked
     * up is gripper 1's statFreedriveDesired; without one, nothing is sent.
     */
    public void setFreedriveOnInput(int input_state) {
    	String command_str = "";	
    	String input_setting = "\"default\""; 
        if(input_state == 1)
            input_setting = "\"freedrive\"";
        
        int addr = getInputIoAddress(InstallationNode.E_DIO_TYPE.statFreedriveDesired, 1);
        if (addr == -1)
            return;
        int standard_ios = addr & 0xFF;
        // Shift binds tighter than &, so this is (addr >> 8) & 0xFF. The address packs three byte
        // masks: bits 0-7 standard, 8-15 configurable, 16-23 tool. For example, 0x0400 gives
        // configurable mask 0x04, which is port 2.
        int configurable_ios = addr >> 8 & 0xFF;
        int tool_ios = addr >> 16 & 0xFF;

        // The first non-zero group wins, standard before configurable before tool. If all three
        // are zero, the command stays "" and an empty body is sent.
        if(standard_ios != 0){
            command_str = "set_standard_digital_input_action(" +
                    getPortNrOfOutputMask(standard_ios) + ", " + input_setting + ")" + "\n";
        } else if (configurable_ios != 0){
            command_str = "set_configurable_digital_input_action(" +
                    getPortNrOfOutputMask(configurable_ios) + ", " + input_setting + ")" + "\n";
        } else if (tool_ios != 0){
            command_str = "set_tool_digital_input_action(" +
                    getPortNrOfOutputMask(tool_ios) + ", " + input_setting + ")" + "\n";
        }

        sendToSecondary(command_str);
    }

    private void sendToSecondary(String command) {
        Socket sc = null;
        DataOutputStream out = null;

        try {
            sc = new Socket(TCP_IP, TCP_port);
            if (sc.isConnected())
                System.out.println("Connected to UR Secondary Client");


            out = new DataOutputStream(sc.getOutputStream());
            // A "sec" program runs as a secondary URScript program next to any running main
            // program instead of replacing it.
            String thisCommand = "sec myCustomCode():\n " + command + "\nend\n";

            out.writeUTF(thisCommand);
            System.out.println("Send this: " + thisCommand);
            out.flush();
            out.writeUTF(thisCommand);
            out.flush();
            out.close();

            sc.close();
            System.out.println("Disconnected from UR Secondary Client");
        } catch (IOException e) {
            System.out.println(e);
        }
    }

    private void sendToSecondaryRaw(String command){
        Socket sc = null;
        DataOutputStream out = null;

        try {
            sc = new Socket(TCP_IP, 30004);
            if (sc.isConnected()){
                out = new DataOutputStream(sc.getOutputStream());
                out.writeUTF(command);
                System.out.println("Send this (raw): " + command);
                out.flush();
                out.close();
            }
            sc.close();

        } catch (IOException e) {
            System.out.println(e);
        }
    }

//change match mode in manual control view ---------------------------------------------------------------------------
    
	public void scmManualControlMatchGripperTypeSelectButtonDoAction(String selected)  {

		syncScmGripperManualControlViewToDataModel(1);
		// select gripper type manual control view

		if (selected.equals("Basic Gripper")) {
			view.scmManualControlGripper.setViewSchemeForMatchGripper(0);
			setDataModelManualControlViewMatchMode(0);
		} else if (selected.equals("Advanced Gripper")) {
			view.scmManualControlGripper.setViewSchemeForMatchGripper(1);
			setDataModelManualControlViewMatchMode(1);
		} else if (selected.equals("Vacuum Gripper")) {
			int gripper1Scheme = getDataModelInstallationScheme(); // installationScheme Gripper 1;
			// Bit 20 of gripper 1's installation scheme selects view scheme 18 instead of 2 for
			// the vacuum gripper.
			if ((gripper1Scheme & 0x00100000) == 0x00100000) {
				view.scmManualControlGripper.setViewSchemeForMatchGripper(18);
			} else {
				view.scmManualControlGripper.setViewSchemeForMatchGripper(2);
			}
			setDataModelManualControlViewMatchMode(2);
		} else {
			System.out.println("scmManualControlMatchGripperTypeSelectButtonDoAction() unhandled selection : " + selected);
		}
		int program_runtime_state = xmlRpcDaemonData.getProgramRuntimeState();
		if (2 != program_runtime_state) {
			generateInitMatchChangeCommando();
		}
	}

	/**
	 * Unlike the manual control handler, this one catches and logs every exception, so a failure
	 * here never reaches the caller.
	 */
	public void scmToolbarMatchGripperTypeSelectButtonDoAction(String selected)  {
		try {
			syncScmGripperToolbarViewToDataModel(1);	// select gripper type toolbar view
			
			if (selected.equals("Basic Gripper")) {
				System.out.println("scmToolbarMatchGripperTypeSelectButtonDoAction() BASIC selection : " + selected);
				toolbarContribution.setViewSchemeForMatchGripper(0);
			} else if (selected.equals("Advanced Gripper")) {
				System.out.println("scmToolbarMatchGripperTypeSelectButtonDoAction() ADVANCED selection : " + selected);
				toolbarContribution.setViewSchemeForMatchGripper(1);
			} else if (selected.equals("Vacuum Gripper")) {
				System.out.println("scmToolbarMatchGripperTypeSelectButtonDoAction() VACUUM selection : " + selected);
				int gripper1Scheme = getDataModelInstallationScheme(); // installationScheme Gripper 1;
				if ((gripper1Scheme & 0x00100000) == 0x00100000)
					toolbarContribution.setViewSchemeForMatchGripper(18);
				else
					toolbarContribution.setViewSchemeForMatchGripper(2);
			} else {
				System.out.println("scmToolbarMatchGripperTypeSelectButtonDoAction() unhandled selection : " + selected);
			}
			int program_runtime_state = xmlRpcDaemonData.getProgramRuntimeState();
			if (2 != program_runtime_state)
				generateInitMatchChangeCommando();
		} catch (Exception e ) {
            System.err.println(">WS showWarningOnToolbarView(), error: " + e.toString());
        } 

	}
							
	/**
	 * Listeners are detached around setSelectedItem because JComboBox fires an ActionEvent on a
	 * programmatic change, which would run the selection handlers again. They are re-added in
	 * their original order, and a box already showing the selection is left untouched.
	 */
	private void syncMatchGripperTypeSelectionComboBoxes(String selected) {
		String actualSelected = null;
		actualSelected = String.valueOf(view.scmManualControlGripper.getMatchGripperTypeSelect().getSelectedItem());
		if (!actualSelected.equals(selected)) {
			ActionListener[] list = view.scmManualControlGripper.getMatchGripperTypeSelect().getActionListeners();
			for (int i = 0; i < list.length; i++)
				view.scmManualControlGripper.getMatchGripperTypeSelect().removeActionListener(list[i]);
			view.scmManualControlGripper.getMatchGripperTypeSelect().setSelectedItem(selected);
			for (int i = 0; i < list.length; i++)
				view.scmManualControlGripper.getMatchGripperTypeSelect().addActionListener(list[i]);
		}
		actualSelected = String.valueOf(toolbarContribution.getMatchGripperTypeSelect().getSelectedItem());
		if (!actualSelected.equals(selected)) {
			ActionListener[] list = toolbarContribution.getMatchGripperTypeSelect().getActionListeners();
			for (int i = 0; i < list.length; i++)
				toolbarContribution.getMatchGripperTypeSelect().removeActionListener(list[i]);
			toolbarContribution.getMatchGripperTypeSelect().setSelectedItem(selected);
			for (int i = 0; i < list.length; i++)
				toolbarContribution.getMatchGripperTypeSelect().addActionListener(list[i]);
		}
	}								

	/**
	 * Updates the toolbar and the manual control view together, then aligns both combo boxes last
	 * so neither one re-triggers this handler.
	 */
	public void manualControlMatchGripperTypeSelectButtonDoAction(String selected)  {
		try {
			syncScmGripperToolbarViewToDataModel(1);	// select gripper type toolbar view
			syncScmGripperManualControlViewToDataModel(1);	// select gripper type manual control view
			
			if (selected.equals("Basic Gripper")) {
				toolbarContribution.setViewSchemeForMatchGripper(0);
				view.scmManualControlGripper.setViewSchemeForMatchGripper(0);
				setDataModelManualControlViewMatchMode(0);
			} else if (selected.equals("Advanced Gripper")) {
				toolbarContribution.setViewSchemeForMatchGripper(1);
				view.scmManualControlGripper.setViewSchemeForMatchGripper(1);
				setDataModelManualControlViewMatchMode(1);
			} else if (selected.equals("Vacuum Gripper")) {
				int gripper1Scheme = getDataModelInstallationScheme(); // installationScheme Gripper 1;
				if ((gripper1Scheme & 0x00100000) == 0x00100000) {
					toolbarContribution.setViewSchemeForMatchGripper(18);
					view.scmManualControlGripper.setViewSchemeForMatchGripper(18);
				} else {
					toolbarContribution.setViewSchemeForMatchGripper(2);
					view.scmManualControlGripper.setViewSchemeForMatchGripper(2);
				}
				setDataModelManualControlViewMatchMode(2);
			} else {
				System.out.println(">WS DEBUG manualControlMatchGripperTypeSelectButtonDoAction() unhandled selection : " + selected);
			}
			int program_runtime_state = xmlRpcDaemonData.getProgramRuntimeState();	
			if (2 != program_runtime_state) {
				generateInitMatchChangeCommando();
			}
			syncMatchGripperTypeSelectionComboBoxes(selected);
		} catch (Exception e ) {
            System.err.println("manualControlMatchGripperTypeSelectButtonDoAction(), error: " + e.toString());
        } 
	}

	/**
	 * Any gripper number other than 1 reads gripper 2. Null slots are skipped, the last matching
	 * input wins, and -1 is returned when no input has the requested type.
	 */
	private int getInputIoAddress(InstallationNode.E_DIO_TYPE command, int nrOfGripper) {
		String commandString = "";
		GripperInterface gripperInterface;
		if(nrOfGripper == 1) {
			gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
		}
		else {
			gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
		}
		int commandDioType = command.getDioType();
		int inputAddress = -1;
		for (int i = 0; i < gripperInterface.Inputs.length; i++) {
		    if (gripperInterface.Inputs[i] == null) continue;
			int outputType = gripperInterface.Inputs[i].getType().getDioType();
			if (commandDioType == outputType) {
				inputAddress = gripperInterface.Inputs[i].addr.ioAdress;
			}
		}
		return inputAddress;
	}

	private String getScriptCommandForSetOutput(int outputAddress, boolean outputValue){
	    String scriptCommand = "";
	    String scriptCommandValue = "False";
	    if(outputValue)
	        scriptCommandValue = "True";

	    // Same byte layout as in setFreedriveOnInput: standard, configurable and tool masks in the
	    // low three bytes, and the first non-zero group decides. An address with none of these
	    // bits set yields "".
	    int standard_outputs = outputAddress & 0xFF;
	    int configurable_outputs = outputAddress >> 8 & 0xFF;
	    int tool_outputs = outputAddress >> 16 & 0xFF;

	    if(standard_outputs != 0){
	        scriptCommand = "set_standard_digital_out(" +
	                getPortNrOfOutputMask(standard_outputs) + ", " + scriptCommandValue + ")" + "\n";
		} else if (configurable_outputs != 0){
            scriptCommand = "set_configurable_digital_out(" +
                    getPortNrOfOutputMask(configurable_outputs) + ", " + scriptCommandValue + ")" + "\n";
        } else if (tool_outputs != 0){
            scriptCommand = "set_tool_digital_out(" +
                    getPortNrOfOutputMask(tool_outputs) + ", " + scriptCommandValue + ")" + "\n";
        }

	    return scriptCommand;
    }

    /**
     * Maps a single-bit mask to its port index, e.g. 0x20 to 5. Zero, multi-bit or larger masks
     * fall to default and also yield 0, which cannot be told apart from mask 0x01.
     */
    private int getPortNrOfOutputMask(int output){
        int portNr = 0;

        switch (output){
            case 0x01:
                portNr = 0;
                break;
            case 0x02:
                portNr = 1;
                break;
            case 0x04:
                portNr = 2;
                break;
            case 0x08:
                portNr = 3;
                break;
            case 0x10:
                portNr = 4;
                break;
            case 0x20:
                portNr = 5;
                break;
            case 0x40:
                portNr = 6;
                break;
            case 0x80:
                portNr = 7;
                break;
            default:
                break;
        }
        return portNr;
    }


	// override the gripper interface outputs of non serial SCM grippers to default 0 value
	public void getInterfaceOutputsToDefaultLevelScript(ScriptWriter writer) {

		ArrayList <String> gripperInterfaceOutputAdresses = new ArrayList<String>();
		
		GripperInterface gripperInterface;
		gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
		int gripperInstallationsScenario = gripperInterface.getControlScenarios().getScenario();
		if ((gripperInstallationsScenario != InstallationNode.E_SCENARIOS.SerialSCM_IOL_Basic.getScenario())
				&& (gripperInstallationsScenario != InstallationNode.E_SCENARIOS.SerialSCM_IOL_Advanced.getScenario())
				&& (gripperInstallationsScenario != InstallationNode.E_SCENARIOS.SerialSCM_IOL_Match.getScenario())
				&& (gripperInstallationsScenario != InstallationNode.E_SCENARIOS.SerialSCM_IOL_OverModbus.getScenario())
				&& (gripperInstallationsScenario != InstallationNode.E_SCENARIOS.SerialSCM_IOL_Vacuum.getScenario())) {

			for (int i = 0; i < gripperInterface.Outputs.length; i++) {
				if (gripperInterface.Outputs[i] == null) continue;
				int outputAddress = gripperInterface.Outputs[i].addr.ioAdress;
				gripperInterface.Outputs[i].value = 0;
				gripperInterface.OutputsShadow[i].value = 0;
				writer.appendLine(getScriptCommandForSetOutput(outputAddress, false));
			}
		}

		// Gripper 2 gets the same scenario check and reset independently of gripper 1's scenario.
		gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
		gripperInstallationsScenario = gripperInterface.getControlScenarios().getScenario();
		if ((gripperInstallationsScenario != InstallationNode.E_SCENARIOS.SerialSCM_IOL_Basic.getScenario())
				&& (gripperInstallationsScenario != InstallationNode.E_SCENARIOS.SerialSCM_IOL_Advanced.getScenario())
				&& (gripperInstallationsScenario != InstallationNode.E_SCENARIOS.SerialSCM_IOL_Match.getScenario())
				&& (gripperInstallationsScenario != InstallationNode.E_SCENARIOS.SerialSCM_IOL_OverModbus.getScenario())
				&& (gripperInstallationsScenario != InstallationNode.E_SCENARIOS.SerialSCM_IOL_Vacuum.getScenario())) {

			for (int i = 0; i < gripperInterface.Outputs.length; i++) {
				if (gripperInterface.Outputs[i] == null) continue;
				int outputAddress = gripperInterface.Outputs[i].addr.ioAdress;
				gripperInterface.Outputs[i].value = 0;
				gripperInterface.OutputsShadow[i].value = 0;
				writer.appendLine(getScriptCommandForSetOutput(outputAddress, false));
			}
		}
	}
	
	public int getDataModelManualControlViewMatchMode() {
		int viewMode = 0;
		DataModelHandler.DataModelHandlerResponse response = zimmerInstallationNodeContribution.getDataModelHandler().getManualControlViewMode();
		viewMode = response.getIntegerReturn();
		return viewMode;
	}

	private void setDataModelManualControlViewMatchMode(int viewMode) {
		zimmerInstallationNodeContribution.getDataModelHandler().setManualControlViewMode(viewMode);
	}

	private void deleteDataModelManualControlViewMatchMode() {
		zimmerInstallationNodeContribution.getDataModelHandler().deleteManualControlViewMode();
	}


	public ZimmerInstallationNodeView getZimmerInstallationNodeView() {
		return view;
	}

	public void setIsToolbarControlShowed(boolean _isToolbarControlShowed) {
		isToolbarControlShowed = _isToolbarControlShowed;
	}
	
	public boolean getIsToolbarControlShowed() {
		return isToolbarControlShowed;
	}

	public void setToolbarContribution(MyToolbarContribution _toolbarContribution) {
		toolbarContribution = _toolbarContribution;
	}


	
	/**
	 * These static fields are shared by every instance of this class.
	 */
	
	
	/**
	 * Each status bit drives one toolbar indicator, so the indicator array needs at least seven
	 * entries.
	 */
	private void syncIndicatorsOnToolbarViewToStatusWord(int statusWord) {
		StatusIndicator[] statusIndicators = toolbarContribution.getStatusIndicators();

		if ((statusWord & 0x1) == 0x1)
			statusIndicators[6].setStatusIndicatorOn();
		else
			statusIndicators[6].setStatusIndicatorOff();

		if ((statusWord & 0x2) == 0x2)
			statusIndicators[5].setStatusIndicatorOn();
		else
			statusIndicators[5].setStatusIndicatorOff();

		// Indicator 4 is lit when either bit 0x80 or bit 0x8000 is set.
		if (((statusWord & 0x80) == 0x80)
				|| ((statusWord & 0x8000) == 0x8000))
			statusIndicators[4].setStatusIndicatorOn();
		else
			statusIndicators[4].setStatusIndicatorOff();

		if ((statusWord & 0x100) == 0x100)
			statusIndicators[1].setStatusIndicatorOn();
		else
			statusIndicators[1].setStatusIndicatorOff();

		if ((statusWord & 0x200) == 0x200)
			statusIndicators[2].setStatusIndicatorOn();
		else
			statusIndicators[2].setStatusIndicatorOff();

		if ((statusWord & 0x400) == 0x400)
			statusIndicators[0].setStatusIndicatorOn();
		else
			statusIndicators[0].setStatusIndicatorOff();

		if ((statusWord & 0x800) == 0x800)
			statusIndicators[3].setStatusIndicatorOn();
		else
			statusIndicators[3].setStatusIndicatorOff();
	}

	
	public void presetLwrPendantHmiInstallation () {
		boolean installationAvailable = isDataModelInstallationAvailable();
		CardLayout cl;
		JPanel contentViewPane;
		
		// Only the v5 UI style supports this preset. Any other style clears the data model and
		// shows the e-Series-only warning card.
		if (view.iOPage.getStyle().getUiStyle() == Sizes.urUI_V5Style)
		{
			if (installationAvailable)
			{
				int installationScheme = getDataModelInstallationScheme();
				// An existing installation is kept only when the 0xf00000 bits equal 0x400000. Any
				// other scheme is cleared and rebuilt as one gripper. The local variable shadows
				// the field, so the field is not updated here.
				if ((installationScheme & 0xf00000) != 0x400000)
				{
					resetDataModelToolIoData();
					removeAllOtherGrippersFromDataModelAsSerialScm();
					removeAllOtherGrippersFromDataModelAsScmIO();
					setDataModelScmGripperCount(1);
					zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios = 
							InstallationNode.E_SCENARIOS.SerialSCM_IOL_OverModbus;
	
					setDataModelScmGripperType(0, zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios.getScenario()); 
					setDataModelGripperValid(1, true);
					System.out.println(">WS DEBUG CALL presetLwrPendantHmiInstallation() overwrite installation ");
				}
				else
				{
					if (zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios != InstallationNode.E_SCENARIOS.SerialSCM_IOL_OverModbus)
					{
						syncGripperInterfaceToDataModel(1);
					}
					System.out.println(">WS DEBUG CALL presetLwrPendantHmiInstallation() found correct installation ");
				}
			}
			else
			{
				setDataModelScmGripperCount(1);
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios = 
						InstallationNode.E_SCENARIOS.SerialSCM_IOL_OverModbus;
	
				setDataModelScmGripperType(0, zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios.getScenario()); 
				setDataModelGripperValid(1, true);
				System.out.println(">WS DEBUG CALL presetLwrPendantHmiInstallation() set installation ");
			}
		}
		else
		{
			resetDataModelToolIoData();
			removeAllOtherGrippersFromDataModelAsSerialScm();
			removeAllOtherGrippersFromDataModelAsScmIO();
			deleteDataFromDataModelAndResetSelections();
			contentViewPane = view.warningForESeriesOnlyPage.getContentViewPane();
			cl = (CardLayout)(contentViewPane.getLayout());
			cl.show(contentViewPane, InstallationNodeSelectionConstants.cardWarningForESeriesOnly);
		}
	}
	
	public void presetLwrLaptopHmiInstallation () {
		JPanel contentViewPane;
		CardLayout cl;
		boolean installationAvailable = isDataModelInstallationAvailable();
		
		if (installationAvailable)
		{
			int installationScheme = getDataModelInstallationScheme();
			// The installation is kept unless its 0xf00000 bits equal 0x400000 or both bits 0x101
			// are set. Those are the same patterns that the pendant and tool IO presets accept as
			// their own.
			if (((installationScheme & 0xf00000) != 0x400000) &&
					((installationScheme & 0x101) != 0x101))
			{
				System.out.println(">WS DEBUG CALL presetLwrLaptopHmiInstallation() found correct installation ");
			}
			else
			{
				resetDataModelToolIoData();
				removeAllOtherGrippersFromDataModelAsSerialScm();
				removeAllOtherGrippersFromDataModelAsScmIO();
				deleteDataFromDataModelAndResetSelections();
				contentViewPane = view.iOPage.getContentViewPane();
				cl = (CardLayout)(contentViewPane.getLayout());
				// The v5 style offers the IO selection card. Other styles go straight to tab 2 and
				// the controller IO flow.
				if (view.iOPage.getStyle().getUiStyle() == Sizes.urUI_V5Style)
				{
					cl.show(contentViewPane, InstallationNodeSelectionConstants.cardSelectIO);
				}
				else
				{
					view.iOPage.setSelectedIndex(2);
					controllerIoSelected (cl, contentViewPane);
				}
				System.out.println(">WS DEBUG CALL presetLwrLaptopHmiInstallation() overwrite installation ");
			}
		}
		else
		{
			contentViewPane = view.iOPage.getContentViewPane();
			cl = (CardLayout)(contentViewPane.getLayout());
			if (view.iOPage.getStyle().getUiStyle() == Sizes.urUI_V5Style)
			{
				cl.show(contentViewPane, InstallationNodeSelectionConstants.cardSelectIO);
			}
			else
			{
				view.iOPage.setSelectedIndex(2);
				controllerIoSelected (cl, contentViewPane);
			}
		}
	}
	
	public void presetToolIoInstallation () {
		JPanel contentViewPane;
		CardLayout cl;
		boolean installationAvailable = isDataModelInstallationAvailable();
		
		if (installationAvailable)
		{
			installationScheme = getDataModelInstallationScheme();
			// A scheme is treated as tool IO only when both bits 0x100 and 0x1 are set. Either bit
			// alone leads to a rebuild.
			if ((installationScheme & 0x101) != 0x101)
			{
				removeAllOtherGrippersFromDataModelAsSerialScm();
				removeAllOtherGrippersFromDataModelAsScmIO();
				deleteDataFromDataModelAndResetSelections();
				contentViewPane = view.iOPage.getContentViewPane();
				cl = (CardLayout)(contentViewPane.getLayout());
				// Clearing with ~0xfffff3 keeps only bits 2 and 3 and bits 24 to 31; the OR then
				// sets 0x200000. For example, 0x400105 becomes 0x4 and then 0x200004.
				installationScheme = installationScheme & ~0xfffff3;
				installationScheme = installationScheme | 0x200000;
				System.out.println(">WS DEBUG InstallationViewController startRpcDaemon(startTimerTask) CALL 5");
				startRpcDaemon();
				setDataModelOneGripperOnToolIO();
				syncToolIoViewsToDataModel();
				zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios = InstallationNode.E_SCENARIOS.Digital_TwoSignal_withAnalog;
				// The direction card is shown with its back button disabled.
				view.toolGripperDirection.getBackButton().setEnabled(false);
				cl.show(contentViewPane, InstallationNodeSelectionConstants.cardToolGripperDirection);
				System.out.println(">WS DEBUG CALL presetToolIoInstallation() overwrite installation ");
			}
			else
			{
				System.out.println(">WS DEBUG CALL presetToolIoInstallation() found correct installation ");
			}
		}
		else
		{
			contentViewPane = view.iOPage.getContentViewPane();
			cl = (CardLayout)(contentViewPane.getLayout());
			// This branch starts from the current field value, which is 0 unless an earlier call
			// set it.
			installationScheme = installationScheme & ~0xfffff3;
			installationScheme = installationScheme | 0x200000;
			System.out.println(">WS DEBUG InstallationViewController startRpcDaemon(startTimerTask) CALL 6");
			startRpcDaemon();
			setDataModelOneGripperOnToolIO();
			syncToolIoViewsToDataModel();
			zimmerInstallationNodeContribution.getGripperInterfaceGripper1().ControlScenarios = InstallationNode.E_SCENARIOS.Digital_TwoSignal_withAnalog;
			view.toolGripperDirection.getBackButton().setEnabled(false);
			cl.show(contentViewPane, InstallationNodeSelectionConstants.cardToolGripperDirection);
			System.out.println(">WS DEBUG CALL presetToolIoInstallation() set installation ");
		}
	}

	
	public String replaceCommaDecimalSeparator (double value) {
		// String.format uses the default locale, so some locales produce a comma. The format pads
		// with zeros to a width of five, so 3.5 gives "03.50" and 123.4 gives "123.40".
		String valueText = String.format("%05.2f", value);
		// No grouping flag is used, so the only comma that can appear is the decimal separator.
		valueText = valueText.replaceAll(",", ".");
		return valueText;
	}
	
	private boolean[] getRobotStateAndSettingsForCabinetIoInterface(boolean[] robotSettingsOk) {
		JSONObject response;
		
		// The daemon is queried only when the countdown reaches zero, and it is then reloaded to
		// 8. A call that queries leaves it at 7, so the next seven calls skip and the ninth
		// queries again. The first call always queries because the field starts at 0.
		if (multiplexerTimer <= 0)
		{
			multiplexerTimer = 8;
			response = zimmerSerialDaemonGetRobotSettings();
			xmlRpcDaemonData.setProgramRuntimeState(getReceivedProgramRunningStatus(response));
			
			robotNotRunning = checkIsManualControlEnabled(xmlRpcDaemonData.getProgramRuntimeState());
			if (getDaemonApiIsRunning(response) == false)
			{
				xmlRpcDaemonData.setDeviceManualControlAllowed((byte) -128);
			}
			
			// Here settings are marked as read without parsing the response, and power state is
			// not taken from it.
			if (robotSettingsOk[0] == false)
			{
				robotSettingsOk[0] = true;
			}
		}
		multiplexerTimer--;
		
		return robotSettingsOk;
	}
	
	private boolean[] getRobotStateAndSettingsForDigitalAnalogIoInterface(boolean[] robotSettingsOk) {
		JSONObject response;
		
		if (multiplexerTimer <= 0)
		{
			multiplexerTimer = 8;
			response = zimmerSerialDaemonGetRobotSettings();
			robotPoweredOn = getPowerOnFromSerialScmGetRobotSettingsReturn(response);
			xmlRpcDaemonData.setProgramRuntimeState(getReceivedProgramRunningStatus(response));
			
			robotNotRunning = checkIsManualControlEnabled(xmlRpcDaemonData.getProgramRuntimeState());
			if (getDaemonApiIsRunning(response) == false)
			{
				xmlRpcDaemonData.setDeviceManualControlAllowed((byte) -128);
			}
			
			// parse the robot settings only until they have been read successfully
			if (robotSettingsOk[0] == false)
				robotSettingsOk[0] = parseForHrc03GetRobotSettingsReturn(response);
			
			if (robotPoweredOn == true)
			{
				// poll again in the next cycle
				if ((robotNotRunning == true) &&
					(xmlRpcDaemonData.getDeviceManualControlAllowed() != -128) &&
					(robotSettingsOk[0] == true))
				{
					// A reload of 1 drops to 0 at the end of this call, so the next call queries
					// again. This fast path needs power on, no running program, a daemon API that
					// is up and settings that have been read.
					multiplexerTimer = 1;
				}
			}
		}
		multiplexerTimer--;
		
		return robotSettingsOk;
	}
	
	private boolean[] getRobotStateAndSettingsForGuidezForRobot(boolean[] robotSettingsOk) {
		JSONObject response;
		
		if (multiplexerTimer <= 0)
		{
			multiplexerTimer = 8;
			response = zimmerSerialDaemonGetRobotSettings();
			robotPoweredOn = getPowerOnFromSerialScmGetRobotSettingsReturn(response);
			xmlRpcDaemonData.setProgramRuntimeState(getReceivedProgramRunningStatus(response));
			
			robotNotRunning = checkIsManualControlEnabled(xmlRpcDaemonData.getProgramRuntimeState());
			if (getDaemonApiIsRunning(response) == false)
			{
				xmlRpcDaemonData.setDeviceManualControlAllowed((byte) -128);
			}
			
			// parse the robot settings only until they have been read successfully
			if (robotSettingsOk[0] == false)
			{
				robotSettingsOk[0] = parseForSerialScmGetRobotSettingsReturn(response);
				// The tool IO setup result is read together with the first settings parse. It
				// stops being refreshed once robotSettingsOk[0] is true.
				robotSettingsOk[1] = zimmerInstallationNodeContribution.isToolIoSetupCorrect();
			}
			
			if (robotPoweredOn == true)
			{
				// poll again in the next cycle
				if ((robotNotRunning == true) &&
					(xmlRpcDaemonData.getDeviceManualControlAllowed() != -128) &&
					(robotSettingsOk[0] == true))
				{
					multiplexerTimer = 1;
				}
			}
		}
		multiplexerTimer--;
		
		return robotSettingsOk;
	}
	
	private boolean[] handleManualControlForSerialInterface(boolean[] firstRunFlag, boolean[] robotSettingsOk) {
		boolean isManualControlShowed;
		int selectedGripper = 1;
		GripperInterface gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
		boolean localFirstRunFlag = true;
		isManualControlShowed = getIsManualControlShowed();
		
		if (isToolbarControlShowed == true)
		{
			// When the toolbar is shown, its combo box decides the gripper, and index 1 means
			// gripper 2. Otherwise gripper 2 is used only when the manual control page is visible
			// and shows gripper 2.
			if (toolbarContribution.getGrippersComboBox().getSelectedIndex() == 1)
			{
				selectedGripper = 2;
				gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
			}
		}
		else
		{
			if ((isManualControlShowed == true) && (view.scmManualControlGripper.getPageForGripperNumber() == 2))
			{
				selectedGripper = 2;
				gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
			}
		}
		// Run flags are indexed by gripper number 1 or 2, so the array must hold at least three
		// entries. The value is written back at the end so that each gripper keeps its own state
		// between calls.
		localFirstRunFlag = firstRunFlag[selectedGripper];
		
		if ((robotPoweredOn == true) && (robotNotRunning == true) && (robotSettingsOk[0] == true))
		{
			if (localFirstRunFlag == false)
			{
				// UI case: robot is started, so manual control is allowed
				isManualControlEnabled = true;
			}
			enableCommandButtonsOnManualControlView(isManualControlEnabled);
			enableCommandButtonsOnToolbarView(isManualControlEnabled);
			localFirstRunFlag = runZimmerSerialDaemonInterface (selectedGripper, gripperInterface, isManualControlShowed, localFirstRunFlag);
		}
		else
		{
			// in case robot is turned off between two loop cycles
			isManualControlEnabled = false;
			enableCommandButtonsOnManualControlView(isManualControlEnabled);
			enableCommandButtonsOnToolbarView(isManualControlEnabled);
			
			// When conditions drop after a run, the flag is reset once and both views are driven
			// with an all-zero state. Later calls skip this until a new run clears the flag.
			if (localFirstRunFlag == false)
			{
				System.out.println(">WS DEBUG handleManualControlForSerialInterface() DEBUG 2");
				localFirstRunFlag = true;
				DIO[] outputs = gripperInterface.getOutputs();
				DIO[] inputs = gripperInterface.getInputs();
				
				updateCommandButtonsOnToolbarView(0, outputs, localFirstRunFlag);
				syncIndicatorsOnToolbarViewToStatusWord(0, inputs);
				
				updateCommandButtonsOnManualControlView(0, outputs, localFirstRunFlag);
				updateIndicatorsOnManualControlView(0, inputs);
			}
		}
		
		firstRunFlag[selectedGripper] = localFirstRunFlag;
		
		return firstRunFlag;
	}
	
	private boolean[] handleManualControlForCabinetIoInterface(boolean[] firstRunFlag) {
		boolean isManualControlShowed;
		int selectedGripper = 1;
		GripperInterface gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper1();
		boolean localFirstRunFlag = true;
		isManualControlShowed = getIsManualControlShowed();
		
		if (isToolbarControlShowed == true)
		{
			if (toolbarContribution.getGrippersComboBox().getSelectedIndex() == 1)
			{
				selectedGripper = 2;
				gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
			}
		}
		else
		{
			if ((isManualControlShowed == true) && (view.scmManualControlGripper.getPageForGripperNumber() == 2))
			{
				selectedGripper = 2;
				gripperInterface = zimmerInstallationNodeContribution.getGripperInterfaceGripper2();
			}
		}
		localFirstRunFlag = firstRunFlag[selectedGripper];
		
		// Unlike the serial and digital/analog handlers, this one does not check power or
		// settings.
		if (robotNotRunning == true)
		{
			if (localFirstRunFlag == false)
			{
				// UI case: robot is started, so manual control is allowed
				isManualControlEnabled = true;
			}
			enableCommandButtonsOnManualControlView(isManualControlEnabled);
			enableCommandButtonsOnToolbarView(isManualControlEnabled);
			localFirstRunFlag = runZimmerXmlRpcDaemonInterfaceV2 (gripperInterface, localFirstRunFlag);
		}
		else
		{
			// in case robot is turned off between two loop cycles
			isManualControlEnabled = false;
			enableCommandButtonsOnManualControlView(isManualControlEnabled);
			enableCommandButtonsOnToolbarView(isManualControlEnabled);
			
			// The first cycle without a running program copies the current state into the
			// interface and views. Later cycles poll the IO states and refresh only the view that
			// is visible.
			if (localFirstRunFlag == true)
			{
				setGripperInterfaceAndManualControlViewToCurrentState(gripperInterface);
				localFirstRunFlag = false;
			}
			else
			{
				getIoRuntimeStates();
				DIO[] outputs = gripperInterface.getOutputs();
				DIO[] inputs = gripperInterface.getInputs();
				
				if (isToolbarControlShowed == true)
				{
					updateCommandButtonsOnToolbarView(xmlRpcDaemonData.getDioOutputsState(), outputs, true);
					syncIndicatorsOnToolbarViewToStatusWord(xmlRpcDaemonData.getDioInputsState(), inputs);
				}
				else
				{
					updateCommandButtonsOnManualControlView(xmlRpcDaemonData.getDioOutputsState(), outputs, true);
					updateIndicatorsOnManualControlView(xmlRpcDaemonData.getDioInputsState(), inputs);
				}
			}
		}
		firstRunFlag[selectedGripper] = localFirstRunFlag;
		
		return firstRunFlag;
	}
	
	private boolean[] handleManualControlForDigitalAnalogIoInterface(GripperInterface gripperInterface,
			boolean[] firstRunFlag, boolean[] robotSettingsOk) {
		// The digital/analog interface keeps its single run flag at index 0.
		boolean localFirstRunFlag = firstRunFlag[0];

		if ((robotPoweredOn == true) &&
			(robotNotRunning == true) && (robotSettingsOk[0] == true))
		{
			if (localFirstRunFlag == false)
			{
				// UI case: robot is started, so manual control is allowed
				isManualControlEnabled = true;
			}
			localFirstRunFlag = runZimmerXmlRpcDaemonInterfaceForDigitalAnalogIoInterface (gripperInterface, localFirstRunFlag);
		}
		else
		{
			// The run flag is re-armed on every cycle in which manual control is not allowed, so the
			// outputs are seeded from the real state again once it is allowed.
			localFirstRunFlag = true;
			// in case robot is turned off between two loop cycles
			isManualControlEnabled = false;
			enableCommandButtonsOnManualControlViewForDigitalAnalogIoInterface(isManualControlEnabled);
			enableCommandButtonsOnToolbarForDigitalAnalogIoInterface(isManualControlEnabled);
			
			// Runtime IO states are still shown while manual control is disabled, as long as power
			// is on and the settings have been read.
			if ((robotPoweredOn == true) && (robotSettingsOk[0] == true))
			{
				getIoRuntimeStates();
				DIO[] outputs = gripperInterface.getOutputs();
				updateCommandButtonsOnManualControlViewForDigitalAnalogIoInterface(xmlRpcDaemonData.getDioOutputsState(), outputs);
				DIO[] inputs = gripperInterface.getInputs();
				updateIndicatorsOnManualControlViewForDigitalAnalogIoInterface(xmlRpcDaemonData.getDioInputsState(), inputs);
				
				if (isToolbarControlShowed == true)
				{
					updateCommandButtonsOnToolbarView(xmlRpcDaemonData.getDioOutputsState(), outputs, true);
					syncIndicatorsOnToolbarViewToStatusWord(xmlRpcDaemonData.getDioInputsState(), inputs);
				}
			}
		}
		firstRunFlag[0] = localFirstRunFlag;

		return firstRunFlag;
	}
	
	/**
	 * When power is on but settings are not yet read, and the tool IO setup is correct, this
	 * method changes nothing.
	 */
	private void handleManualControlForGuidezForRobot(boolean robotSettingsOk[]) {
		
		if ((robotPoweredOn == true) && (robotSettingsOk[0] == true))
			runZimmerSerialIoLinkOverModbusDaemonInterface ();
		else
		{
			// The settings warning takes priority over the power and API headers.
			if (robotSettingsOk[1] == false)
			{
				setSettingsWarningHeaderOnManualControlPageGuidezForRobot();
				setManualControlViewGuidezForRobot(0);
				updateToolbarControlViewGuidezForRobot(0);
			}
			else
			{
				if (robotPoweredOn == false)
				{
					// upper bit set: daemon API is not running
					if ((xmlRpcDaemonData.getDeviceManualControlAllowed() & ~0x7f) == -128)
					{
						setApiNotRuningHeaderOnManualControlPageGuidezForRobot();
						setManualControlViewGuidezForRobot(0);
						updateToolbarControlViewGuidezForRobot(0);
						initSerialScmGetRobotSettingsWarnings();
						showManualControlMissingConditions(true);
					}
					else
					{
						setPowerOffHeaderOnManualControlPageGuidezForRobot();
						setManualControlViewGuidezForRobot(0);
						updateToolbarControlViewGuidezForRobot(0);
					}
				}
			}
		}
	}
	
	private void enableCommandButtonsOnManualControlViewForDigitalAnalogIoInterface(boolean enable) {
		CommandButton[] toolCommandButtons;
		String originalHeaderText = "Tool Gripper: Manual control";
		String currentHeaderText;
		
		currentHeaderText = view.toolGripperManualControl.getGblHead().getHeaderLabelText();
		
		if (enable == true)
		{
			if (originalHeaderText != currentHeaderText)
				view.scmManualControlGripper.setHeaderText(originalHeaderText);
		}
		else
		{
			if (originalHeaderText == currentHeaderText)
				view.scmManualControlGripper.getGblHead().
				setHeaderLabelText(originalHeaderText + " (disabled)");
		}
		
		toolCommandButtons = view.toolGripperManualControl.getCommandButtons();
		// The first button's state stands for all of them, so the loop runs only when the enabled
		// state changes.
		if (toolCommandButtons[0].getCmdButton().isEnabled() != enable)
		{
			for (int j = 0; j < toolCommandButtons.length; j++)
				toolCommandButtons[j].getCmdButton().setEnabled(enable);
		}
		
		// The workpiece buttons are touched only while workpiece manual control is enabled.
		if (view.toolGripperManualControl.isWorkpieceManualControlEnabled() == true)
		{
			view.toolGripperManualControl.getWorkpieceButton().setEnabled(enable);
			view.toolGripperManualControl.getWorkpieceSetMinusButton().setEnabled(enable);
			view.toolGripperManualControl.getWorkpieceSetPlusButton().setEnabled(enable);
		}
	}


/**
 * Controller for the Z_Gripper_C URCap installation view.
 */

	/**
	 * This is the view whose panels every update method in this class writes to.
	 */

	/**
	 * Refer to MyToolbarContribution
	 */

	/**
	 * The flag if the daemon is enabled or not.
	 */

	/**
     * The flag if the timer should be restarted.
     */

	/**
	 * Like the other flags here, this is static, so its value is shared by every controller
	 * instance.
	 */

	/**
	 * The variable is true only if the toolbar contribution was pressed and is shown.
	 */

	/**
	 * Initiate class contributing daemon communication over XML-RPC.
	 */

	/**
	 * Enable/disable Command Buttons if toolbar contribution is shown
	 */
	private void enableCommandButtonsOnToolbarForDigitalAnalogIoInterface(boolean enable) {

		// The warning label gets the running-program message when disabling and is emptied when
		// enabling. When enabling, only that exact message is cleared.
		if (enable)
		{
			if(toolbarContribution.getLabelWarningText() != null &&
					toolbarContribution.getLabelWarningText().getText() == "<html> <p style=\"color:black;font-weight:bold;font-size:16px\">Robot program is running. Pause or stop program execution to enable the manual control.</html>")
				toolbarContribution.getLabelWarningText().setText("");
		}
		else
		{
			if(toolbarContribution.getLabelWarningText() != null && toolbarContribution.getLabelWarningText().
					getText() != "<html> <p style=\"color:black;font-weight:bold;font-size:16px\">Robot program is running. Pause or stop program execution to enable the manual control.</html>")
				toolbarContribution.getLabelWarningText().setText("<html> <p style=\"color:black;font-weight:bold;font-size:16px\">Robot program is running. Pause or stop program execution to enable the manual control.</html>");
		}

		// The body panel is visible exactly when enable is true, and the warning panel exactly
		// when it is false. setVisible is called only when the state actually differs.
		if (toolbarContribution.getPanelBody() != null && toolbarContribution.getPanelBody().isVisible() != enable) {
			toolbarContribution.getPanelBody().setVisible(enable);
		}

		if (toolbarContribution.getPanelWarningBody() != null && toolbarContribution.getPanelWarningBody().isVisible() == enable)
			toolbarContribution.getPanelWarningBody().setVisible(!enable);
	}

	/**
	 * Update of CommandButtons
	 */
	private void updateCommandButtonsOnManualControlViewForDigitalAnalogIoInterface(int dioOutputsState, DIO[] outputs) {

		boolean setFlag = false;
		// Command Buttons Manual Control
		CommandButton[] commandButtons = view.toolGripperManualControl.getCommandButtons();

		for (int i = 0; i < outputs.length; i++) {
			if (outputs[i] != null) {

				setFlag = false;
				// An output counts as set only when every bit of its address is set in the state
				// word. For example, address 0x06 against state 0x04 gives 0x04, which is not
				// 0x06, so the output reads as off.
				if ((outputs[i].addr.ioAdress & dioOutputsState) == outputs[i].addr.ioAdress)
					setFlag = true;

				for (int j = 0; j < commandButtons.length; j++) {
					// Only the first button whose DIO type matches is updated. The break below
					// stops the search, so each output drives one button at most.
					if (commandButtons[j].getDioType() == outputs[i].getType()) {
						if (setFlag == true) {
							// A set output on a disabled button is shown in light gray instead of
							// the pressed colour.
							if (commandButtons[j].getCmdButton().isEnabled()) {
								commandButtons[j].getCmdButton().setBackground(view.toolGripperManualControl.getStyle().getUiColorBtnPressed());
							}
							else {
								commandButtons[j].getCmdButton().setBackground(Sizes.urcapColorLightGray2);
							}
						}
						else {
							// When the output is off, the background is cleared and the button's
							// default text is put back.
							commandButtons[j].getCmdButton().setBackground(null);
							commandButtons[j].getCmdButton().setText(commandButtons[j].getDefaultCmdButtonText());
						}
						if (commandButtons[j].isToggleable())
							commandButtons[j].setButtonOn(setFlag);
						break;
					}
				}
			}
		}
	}

	/**
	 * Update of StatusIndicators
	 *
	 * @param dioInputsState
	 * @param inputs
	 */
	private void updateIndicatorsOnManualControlViewForDigitalAnalogIoInterface(int dioInputsState, DIO[] inputs) {

		// Status Indicators
		boolean setFlag = false;
		StatusIndicator[] statusIndicators = view.toolGripperManualControl.getStatusIndicators();
		for (int i = 0; i < inputs.length; i++) {
			if (inputs[i] != null) {

				setFlag = false;
				// This uses the same all-bits-set rule as the outputs, applied to the input state
				// word.
				if ((inputs[i].addr.ioAdress & dioInputsState) == inputs[i].addr.ioAdress)
					setFlag = true;

				for (int j = 0; j < statusIndicators.length; j++) {
					if (statusIndicators[j].getDioType() == inputs[i].getType()) {
						if (setFlag == true) {
							statusIndicators[j].setStatusIndicatorOn();
						}
						else {
							statusIndicators[j].setStatusIndicatorOff();
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * Runs daemon communication with the new daemon w/ XML-RPC interface
	 *
	 * @param gripperInterface
	 * @param firstRunFlag
	 * @return
	 */
	private boolean runZimmerXmlRpcDaemonInterfaceForDigitalAnalogIoInterface(GripperInterface gripperInterface, boolean firstRunFlag) {

		boolean sendOutputStatesFlag = false;
		boolean getRuntimeStatesFlag = false;
		boolean checkCommandExecutedFlag = false;
		boolean manualEnabled = false;

		// Get current run-time states
		getRuntimeStatesFlag = getIoRuntimeStates();

		// On the first run:
		if (firstRunFlag == true) {
			// This only changes the local copy, and the caller learns of it through the return
			// value. The caller must pass that value back in on the next cycle, or the arrays are
			// re-seeded every time.
			firstRunFlag = false;
			// Re-assign the initial (at start) dioOutputs state to the  gripperInterface's outputs array.
			gripperInterface.setDioValuesInOutputArray(xmlRpcDaemonData.getDioOutputsState());
			gripperInterface.setDioValuesInOutputShadowArray(xmlRpcDaemonData.getDioOutputsState());
		}
		else {
			manualEnabled = true;
		}
		checkCommandExecutedFlag = checkCommandExecuted(gripperInterface, xmlRpcDaemonData.getDioOutputsState(), manualEnabled);

		DIO[] outputs = gripperInterface.getOutputs();
		updateCommandButtonsOnManualControlViewForDigitalAnalogIoInterface(xmlRpcDaemonData.getDioOutputsState(), outputs);

		DIO[] inputs = gripperInterface.getInputs();
		updateIndicatorsOnManualControlViewForDigitalAnalogIoInterface(xmlRpcDaemonData.getDioInputsState(), inputs);

		// While the toolbar is shown, the manual control view is disabled and the toolbar gets the
		// buttons, indicators and enabled state.
		if (isToolbarControlShowed == true) {
			// Clean up manual control view
			enableCommandButtonsOnManualControlViewForDigitalAnalogIoInterface(false);
			// and set manual control messages on toolbar contribution
			updateCommandButtonsOnToolbarView(xmlRpcDaemonData.getDioOutputsState(), outputs, checkCommandExecutedFlag);
			syncIndicatorsOnToolbarViewToStatusWord(xmlRpcDaemonData.getDioInputsState(), inputs);
			enableCommandButtonsOnToolbarForDigitalAnalogIoInterface(true);
		} else
		{
			// Set manual comtrol on manual control view
			enableCommandButtonsOnManualControlViewForDigitalAnalogIoInterface(checkCommandExecutedFlag);
		}
		sendOutputStatesFlag = sendOutputStatesToIoInterface(gripperInterface);

		// Set a cursor:
		try {
			JPanel contentViewPane = view.scmManualControlGripper.getContentViewPane();
			if (contentViewPane != null) {
				Component root = SwingUtilities.getRoot(contentViewPane);

				// The wait cursor stays on until checkCommandExecuted reports the command as done.
				if (checkCommandExecutedFlag == false)
					root.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				else
					root.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		}
		catch (Exception e) {
			System.out.println("Set Cursor Error: " + e.toString());
		}
		// This returns false after the first run and returns the passed value otherwise.
		return firstRunFlag;
	}

	/**
	 * Runs daemon communication for the new daemon & I/O board w/ XML-RPC interface.
	 */
	private void runZimmerSerialIoLinkOverModbusDaemonInterface() {

		// The status is fetched first, so the status word and diagnosis read below come from this
		// cycle.
		getIolScmGripperStatus();

		int statusWord = xmlRpcDaemonData.getIoLinkOverModbusStatusWord();
		updateIndicatorsOnManualControlViewGuidezForRobot(statusWord);

		setParsedIolScmGripperDiagnosis(xmlRpcDaemonData.getIoLinkOverModbusDiagnosis());

		updateManualControlViewGuidezForRobot();

		updateToolbarControlViewGuidezForRobot(statusWord);

		// The command state machine runs after all views have been refreshed from the new status.
		iolScmCommandStateMachine();
	}

	/**
	 * Sets the Description Message on GlobalHead (Settings available under InstallationNode)
	 */
	private void setSettingsWarningHeaderOnManualControlPageGuidezForRobot() {

		try {
			// The page id is set to -3 and compared against -3, so the icon load and header text
			// run only once until another page id is set.
			if (view.scmGripperGuidezOnRobotManualControl.getPageForGripperDeviceId() != -3) {

				view.scmGripperGuidezOnRobotManualControl.setPageForGripperDeviceId(-3);
				// With width and height both -1, the scaled image keeps its original size.
				view.scmGripperGuidezOnRobotManualControl.getGblHead().headerLabel.setIcon(new ImageIcon(ImageIO.read(
						getClass().getResource(General.iconWarningSmall)).getScaledInstance(-1, -1, -1)));
				view.scmGripperGuidezOnRobotManualControl.getGblHead().setHeaderLabelText("<html>Please assign control to Z_Gripper_C URCap on the Tool I/O installation tab.</html>");
				view.scmGripperGuidezOnRobotManualControl.enableCommandButtonsToDeviceId(0);
			}
		} catch (Exception e) {
			System.out.println("Error in setSettingsWarningHeaderOnManualControlPageGuidezForRobot() e = " +e.toString());
		}
	}

	/**
	 * Updates the Jaw Position progressBar on Manual Control settings page.
	 */
	private void updateBargraphIndicatorOnManualControlGuidezForRobot() {

		// The offset is in hundredths of a millimetre, so 400 means 4 mm.
		int ProgressBarOffset = 400;    // = 4mm
		int value = xmlRpcDaemonData.getIoLinkOverModbusJawPosition();
		int maxWorkPosition = getMaxWorkPosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
		// Hundreds of mm, values at or above Work Position (+4mm) are not displayed on the bargraph.
		if (value < (maxWorkPosition + ProgressBarOffset)) {

			// For a value of 1234, the text is built from 12.34 and the bar is set to 12, because
			// the integer division drops the fraction.
			view.scmGripperGuidezOnRobotManualControl.getProgressBarJawPositionNumber().setString(replaceCommaDecimalSeparator(value/100.0));
			view.scmGripperGuidezOnRobotManualControl.getProgressBarJawPositionNumber().setValue(value/100);
		}
	}

	/**
	 * Update of StatusIndicators
	 *
	 * @param statusWord
	 */
	private void updateIndicatorsOnManualControlViewGuidezForRobot(int statusWord) {

		// Bar graph
		updateBargraphIndicatorOnManualControlGuidezForRobot();

		// Status Indicators
		// GRIPPED (black)
		if ((statusWord & 0x01) == 0x01) {
			// Indicators 4 to 6 are reached by fixed index, so the array must have at least seven
			// entries. Bits 0x01 and 0x02 are checked independently, so both indicators can be on
			// at once.
			view.scmGripperGuidezOnRobotManualControl.getStatusIndicators()[6].setStatusIndicatorOn();
		}
		else {
			view.scmGripperGuidezOnRobotManualControl.getStatusIndicators()[6].setStatusIndicatorOff();
		}
		// RELEASED (black)
		if ((statusWord & 0x02) == 0x02) {
			view.scmGripperGuidezOnRobotManualControl.getStatusIndicators()[5].setStatusIndicatorOn();
		}
		else {
			view.scmGripperGuidezOnRobotManualControl.getStatusIndicators()[5].setStatusIndicatorOff();
		}
		// ERROR (red): bit 0x80 or bit 0x8000 is set
		if ((statusWord & 0x080) == 0x080 || (statusWord & 0x8000) == 0x8000) {
			view.scmGripperGuidezOnRobotManualControl.getStatusIndicators()[4].setStatusIndicatorOn();
		}
		else {
			view.scmGripperGuidezOnRobotManualControl.getStatusIndicators()[4].setStatusIndicatorOff();
		}

	}

	/**
	 * This function selects between the normal manual control view as well as manual control with
	 * running program message and daemon power off error.
	 */
	private void updateManualControlViewGuidezForRobot() {

		// Everything allowed: show the view of the identified device
		if (xmlRpcDaemonData.getDeviceManualControlAllowed() == 13) {
			setManualControlViewGuidezForRobot(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			setProductIdHeaderOnManualControlPageGuidezForRobot(xmlRpcDaemonData.getIoLinkOverModbusProductId());

			boolean isToolbarControl = getIsToolbarControlShowed();
			if (isToolbarControl == false)
				enableCommandButtonsToDeviceIdOnManualControlViewGuidezForRobot(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
		}
		else {
			// Every branch other than 13 ends with the command buttons disabled through device id
			// 0.
			if ((xmlRpcDaemonData.getDeviceManualControlAllowed() & 2) == 2) {
				setProgramRunningHeaderOnManualControlPageGuidezForRobot();
				setManualControlViewGuidezForRobot(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			} else if ((xmlRpcDaemonData.getDeviceManualControlAllowed() & 1) == 0) {
				setPowerOffHeaderOnManualControlPageGuidezForRobot();
				// While powered off, the view is switched to device id 0 instead of the identified
				// device.
				setManualControlViewGuidezForRobot(0);
				System.out.println(">WS DEBUG updateManualControlViewGuidezForRobot(): deviceManualControlAllowed = " + xmlRpcDaemonData.getDeviceManualControlAllowed());
			} else {
				setProductIdHeaderOnManualControlPageGuidezForRobot(xmlRpcDaemonData.getIoLinkOverModbusProductId());
				setManualControlViewGuidezForRobot(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			}
			enableCommandButtonsToDeviceIdOnManualControlViewGuidezForRobot(0);
		}
	}

	/**
	 * Updates the toolbar control based on statusWord and identified gripper
	 *
	 * @param statusWord
	 */
	private void updateToolbarControlViewGuidezForRobot(int statusWord) {
		// If no toolbar contribution has been assigned yet, this only logs.
		if (toolbarContribution != null) {
			boolean isManualControl = getIsManualControlShowed();
			boolean isToolbarControl = getIsToolbarControlShowed();

			if (isToolbarControl == true) {
				// The toolbar buttons are enabled for the device only when the value is exactly
				// 13. While the toolbar is shown, the manual control view's buttons are disabled
				// so that only one place offers control.
				if (xmlRpcDaemonData.getDeviceManualControlAllowed() == 13){
					toolbarContribution.enableCommandButtonsToDeviceId(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
				}
				else
				{
					toolbarContribution.enableCommandButtonsToDeviceId(0);
				}
				if (isManualControl == true) {
					enableCommandButtonsToDeviceIdOnManualControlViewGuidezForRobot(0);
				}
			}
			if (isToolbarControl == true) {
				syncIndicatorsOnToolbarViewToStatusWord(statusWord);

				// The diagnosis texts are rebuilt only when the code changes. The new code is
				// stored after the texts so that they match it.
				if (toolbarContribution.getNumCodeDiagnosis() != xmlRpcDaemonData.getIoLinkOverModbusDiagnosis()) {
					toolbarContribution.getTextDiagnosis().setText(getParsedIolScmGripperDiagnosis(xmlRpcDaemonData.getIoLinkOverModbusDiagnosis()));
					toolbarContribution.getCodeDiagnosis().setText(getIolScmGripperDiagnosisCode(xmlRpcDaemonData.getIoLinkOverModbusDiagnosis()));
					toolbarContribution.setNumCodeDiagnosis(xmlRpcDaemonData.getIoLinkOverModbusDiagnosis());
				}
				if (toolbarContribution.getProductIdLabel().getText() != xmlRpcDaemonData.getIoLinkOverModbusProductId()) {
					toolbarContribution.getProductIdLabel().setText(xmlRpcDaemonData.getIoLinkOverModbusProductId());
				}
			}
		}
		else {
			System.out.println(">WS DEBUG updateToolbarControlViewGuidezForRobot() toolbarContribution == null" );
		}
	}

	/**
	 * OFF HEADER: This function sets the message saying that the Robot has to be powered on to use the manual control.
	 */
	private void setPowerOffHeaderOnManualControlPageGuidezForRobot() {
		try {
			if (view.scmGripperGuidezOnRobotManualControl.getGblHead().headerLabel.getText() != "<html>Robot needs to be powered ON to use the manual control.</html>") {
				view.scmGripperGuidezOnRobotManualControl.getGblHead().headerLabel.setIcon(new ImageIcon(ImageIO.read(
						getClass().getResource(General.iconInfo)).getScaledInstance(-1, -1, -1)));
				view.scmGripperGuidezOnRobotManualControl.getGblHead().setHeaderLabelText("<html>Robot needs to be powered ON to use the manual control.</html>");
			}

		} catch (Exception e) {
			System.out.println("Error in setPowerOffHeaderOnManualControlPageGuidezForRobot() e = " +e.toString());
		}
	}

	/**
	 * OFF HEADER: This function sets the message saying that the Zimmer API is not running
	 */
	private void setApiNotRuningHeaderOnManualControlPageGuidezForRobot() {
		try {
			if (view.scmGripperGuidezOnRobotManualControl.getGblHead().headerLabel.getText() != "<html>Communication fails. Zimmer API is not running.</html>") {
				view.scmGripperGuidezOnRobotManualControl.getGblHead().headerLabel.setIcon(new ImageIcon(ImageIO.read(
						getClass().getResource(General.iconWarningSmall)).getScaledInstance(-1, -1, -1)));
				view.scmGripperGuidezOnRobotManualControl.getGblHead().setHeaderLabelText("<html>Communication fails. Zimmer API is not running.</html>");
			}
		}
		catch (Exception e) {
			System.out.println("Error in setPowerOffHeaderOnManualControlPageGuidezForRobot() e = " +e.toString());
		}
	}

	/**
	 * OFF HEADER: This function sets the message saying that the Robot has an other program running
	 */
	private void setProgramRunningHeaderOnManualControlPageGuidezForRobot() {
		try {
			if (view.scmGripperGuidezOnRobotManualControl.getGblHead().headerLabel.getText() != "<html>Robot program is running. Pause or stop program execution to enable the manual control.</html>") {
				view.scmGripperGuidezOnRobotManualControl.getGblHead().headerLabel.setIcon(new ImageIcon(ImageIO.read(
						getClass().getResource(General.iconInfo)).getScaledInstance(-1, -1, -1)));
				view.scmGripperGuidezOnRobotManualControl.getGblHead().setHeaderLabelText("<html>Robot program is running. Pause or stop program execution to enable the manual control.</html>");
			}
		} catch (Exception e) {
			System.out.println("Error in setProgramRunningHeaderOnManualControlPageGuidezForRobot() e = " +e.toString());
		}
	}

	/**
	 * ON HEADER: This function sets the message indicating the selected Gripper
	 *
	 * @param productId
	 */
	private void setProductIdHeaderOnManualControlPageGuidezForRobot(String productId) {
		try {
			// The empty icon clears any warning or info icon left over from an earlier header.
			if (view.scmGripperGuidezOnRobotManualControl.getGblHead().headerLabel.getText() != "Gripper: " + productId) {
				view.scmGripperGuidezOnRobotManualControl.getGblHead().headerLabel.setIcon(new ImageIcon());
				view.scmGripperGuidezOnRobotManualControl.getGblHead().setHeaderLabelText("Gripper: " + productId);
			}

		} catch (Exception e) {
			System.out.println("Error in setProductIdHeaderOnManualControlPageGuidezForRobot() e = " +e.toString());
		}
	}


	/**
	 * Set the manual control page
	 *
	 * @param deviceId
	 */
	private void setManualControlViewGuidezForRobot(int deviceId) {

		try {
			// The page id and view id are always set together, and only when the requested device
			// id differs from the current page.
			if (view.scmGripperGuidezOnRobotManualControl.getPageForGripperDeviceId() != deviceId) {
				// PageForDeviceId
				view.scmGripperGuidezOnRobotManualControl.setPageForGripperDeviceId(deviceId);
				// View To Device Id
				view.scmGripperGuidezOnRobotManualControl.setViewToDeviceId(deviceId);
			}
		} catch (Exception e) {
			System.out.println("Error in setManualControlViewGuidezForRobot() e = " +e.toString());
		}
	}

	/**
	 * Update manual control on ScmManualControlGripperPanel
	 *
	 * @param deviceId
	 * Enable/disable Command buttons
	 */
	private void enableCommandButtonsToDeviceIdOnManualControlViewGuidezForRobot(int deviceId) {
		view.scmGripperGuidezOnRobotManualControl.enableCommandButtonsToDeviceId(deviceId);
	}

	/**
	 * @return the isDaemonEnabled
	 */
	public static boolean isIsDaemonEnabled() {
		return isDaemonEnabled;
	}

	/**
	 * @param isManualControlEnabled
	 */
	public static void setIsManualControlEnabled(boolean isManualControlEnabled) {
		InstallationViewController.isManualControlEnabled = isManualControlEnabled;
	}

	/**
	 * Sets whether the timer should be restarted.
	 *
	 * @param restartTimer
	 */
	public void setRestartTimer(boolean restartTimer) {
		// This writes the static flag, so the change affects all instances.
		InstallationViewController.restartTimer = restartTimer;
	}

}
