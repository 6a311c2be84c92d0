package zimmer.UR;

import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.resource.ControllableResourceModel;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidationFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;

import java.awt.Component;
import java.awt.EventQueue;
import java.net.Socket;
import java.util.ArrayList;

import javax.swing.JPanel;
import zimmer.Constants.Backend.InstallationNodeSelectionConstants;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UI.ButtonLinksInstallation;
import zimmer.UI.Controller.GripperInterface;
import zimmer.UI.Controller.RobotAddressPool;
import zimmer.UI.FixedPopupHandler;

public class ZimmerInstallationNodeContribution implements InstallationNodeContribution {

    private final ZimmerInstallationNodeView view;
    private final KeyboardInputFactory keyboardFactory;
    private final InputValidationFactory inputValidationFactory;

    private InstallationAPIProvider apiProvider;

    private boolean gripperThreadFlag;

    private ButtonLinksInstallation buttonLinksInstallation;
    private FixedPopupHandler fixedPopupHandler;

    private static final String functionListSymbolicName = "Zimmer";

    private static DataModel model;

    public ZimmerInstallationNodeContribution(InstallationAPIProvider apiProvider, DataModel model, ZimmerInstallationNodeView view, Z_RS485DaemonService z_rs485DaemonService) {

        keyboardFactory = apiProvider.getUserInterfaceAPI().getUserInteraction().getKeyboardInputFactory();
        inputValidationFactory = apiProvider.getUserInterfaceAPI().getUserInteraction().getInputValidationFactory();


        // Static, so the most recently constructed contribution replaces the model for every user
        // of this class.
        ZimmerInstallationNodeContribution.model = model;

        this.view = view;
        this.apiProvider = apiProvider;

        // links buttons and actions
        buttonLinksInstallation = new ButtonLinksInstallation(view, this);
        fixedPopupHandler = new FixedPopupHandler();

        gripperInterfaceGripper1 = new GripperInterface();
        gripperInterfaceGripper2 = new GripperInterface();

        robotAddressPool = new RobotAddressPool();

        // The daemon is started before it is stored, so it is already running by the time any view
        // opens.
        z_rs485DaemonService.getDaemonContribution().start();

        this.z_rs485DaemonService = z_rs485DaemonService;

        generateGetFunctionListForGuidezForRobot();

        ControllableResourceModel resourceModel = apiProvider.getInstallationAPI().getControllableResourceModel();
        toolIOController = new ToolIOController(resourceModel, apiProvider.getSystemAPI().getCapabilityManager());
        // Asks for control of the tool I/O resource once per contribution, using the controller
        // built just above.
        resourceModel.requestControl(toolIOController);
    }

    public InstallationAPIProvider getApiProvider() {
        return apiProvider;
    }

    /**
     * Static, so the flag is shared by all instances, not held per node.
     */
    private static boolean installationNodeViewIsOpen = false;

    @Override
    public void openView() {

        System.out.println(">WS DEBUG ZimmerInstallationNodeContribution openView() installationNodeViewIsOpen = " + installationNodeViewIsOpen);
        installationNodeViewIsOpen = true;

        // Prepare Popup buttons
        buttonLinksInstallation.setupActionListeners();

        boolean[] isManualCardShowed = new boolean[1];
        isManualCardShowed[0] = false;

        buttonLinksInstallation.getInstallationViewController().presetLwrPendantHmiInstallation();

        // Check on the UI thread whether the manual control card is showing
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                System.out.println(">WS DEBUG ZimmerInstallationNodeContribution openView() check visibility start");
                JPanel contentViewPane = view.scmGripperGuidezOnRobotManualControl.getContentViewPane();
                boolean isManualCardShowed = false;
                for (Component comp : contentViewPane.getComponents()) {
                    if (comp.isVisible() && comp.isShowing()) {
                        // Every visible child of the content pane must be a JPanel, or this cast
                        // throws.
                        JPanel card = (JPanel) comp;
                        if (card.getName() != null) {
                            if (card.getName().equals(InstallationNodeSelectionConstants.cardScmGripperGuidezOnRobotManualControl)) {
                                System.out.println(">WS DEBUG InstallationViewController initManualControlViewItems() CALL 6 ");
                                isManualCardShowed = true;
                            }
                        }
                    }
                }

                buttonLinksInstallation.getInstallationViewController().loadGripperInterface();

                // The gripper interface is always loaded, but the RPC daemon is only started when
                // the manual control card is the one showing.
                if (isManualCardShowed) {
                    System.out.println(">WS DEBUG ZimmerInstallationNodeContribution openView() startRpcDaemon()");
                    buttonLinksInstallation.getInstallationViewController().startRpcDaemon();
                }

                System.out.println(">WS DEBUG ZimmerInstallationNodeContribution openView() check visibility end");

            }
        });

    }

    @Override
    public void closeView() {
        buttonLinksInstallation.removeAllActionListeners();
        // The timer is left running while the toolbar control is showing, so closing this view
        // does not stop its updates.
        if (!buttonLinksInstallation.getInstallationViewController().getIsToolbarControlShowed()) {
            buttonLinksInstallation.getInstallationViewController().stopTimeTask(12);
        }
        installationNodeViewIsOpen = false;
        System.out.println(">WS DEBUG ZimmerInstallationNodeContribution closeView() installationNodeViewIsOpen = " + installationNodeViewIsOpen);
    }


    private boolean workpieceIsSet;

    private static double workpiecePositionWindowDefault = 0.3;
    private static double workpiecePositionWindow = 0.3;
    private static double gripperReleaseVoltageDefault = InstallationNode.defaultToolIOReleasedVoltage;
    private static double workpiecePositionDefault = InstallationNode.defaultToolIOWorkpieceVoltage;
    private static double gripperCloseVoltageDefault = InstallationNode.defaultToolIOClosedVoltage;

    private boolean runIsGrippedThread;
    private boolean runIsReleasedThread;
    private boolean runCheckIsGrippedThread;

    private int dummy1 = 0;
    private int dummy2 = 0;
    private int dummy3 = 0;
    private int dummy4 = 0;

    // 1st gripper interface
    private GripperInterface gripperInterfaceGripper1;

    // 2nd gripper interface
    private GripperInterface gripperInterfaceGripper2;

    private RobotAddressPool robotAddressPool;

    private final Z_RS485DaemonService z_rs485DaemonService;


    private String TCP_IP = "127.0.0.1";
    private int TCP_port = 30001;

    Socket daemonSocketLongLife;

    private final ToolIOController toolIOController;

    private void addDevice1StatusAssignmentScript(ScriptWriter writer) {
        writer.appendLine("  def Z_CheckStandardDiStateHandler(Z_in_to_check, Z_enable_timeout):");
        writer.appendLine("    Z_cont_flag = True");
        writer.appendLine("    Z_b = False");
        writer.appendLine("    Z_counter = 0");
        // Polls the standard digital input until it reads True, and returns the last value read.
        writer.appendLine("    while(Z_cont_flag):");
        writer.appendLine("      Z_b = get_standard_digital_in(Z_in_to_check)");
        writer.appendLine("      if (Z_b == True):");
        writer.appendLine("        Z_cont_flag = False");
        writer.appendLine("      else:");
        writer.appendLine("        if (Z_enable_timeout == True):");
        // With the timeout enabled the loop gives up once the counter passes 500, so after about
        // 501 polls at 0.01 s, roughly 5 s plus read time, it returns False. With it disabled it
        // waits until the input goes high.
        writer.appendLine("          if (Z_counter > 500):");
        writer.appendLine("            Z_cont_flag = False");
        writer.appendLine("          end");
        writer.appendLine("        end");
        writer.appendLine("        Z_counter = Z_counter + 1");
        writer.appendLine("        sleep(0.01)");
        writer.appendLine("      end");
        writer.appendLine("    end");
        writer.appendLine("    return Z_b");
        writer.appendLine("  end");
    }

    /**
     * Adds the gripper helper functions and result variables to the script created by the program.
     *
     * @param writer The writer that is used to send data to the program.
     */
    @Override
    public void generateScript(ScriptWriter writer) {
        // Script order: socket helpers, then the digital input handler, then result variables and
        // getters, then command flags, then state resets.
        addSocketCommunicationScript(writer);

        addDevice1StatusAssignmentScript(writer);


        ArrayList<String> stringArrayList;

        stringArrayList = getJobResultVariableList();
        for (int i = 0; i < stringArrayList.size(); i++) {
            // For an entry "Foo" this produces Z_Foo1_Result, Z_Foo2_Result and the getter
            // Get_Z_Foo.
            String command = "Z_" + stringArrayList.get(i);

            // Default result variables
            writer.appendLine(command + "1_Result" + " = False" + "\n");
            writer.appendLine(command + "2_Result" + " = False" + "\n");

            writer.appendLine("def Get_" + command + "(gripper_nr):\n");
            writer.appendLine("  " + "Z_result" + " = False" + "\n");
            // Any gripper_nr above 1 reads gripper 2's result. Every other value, including 0 or a
            // negative number, reads gripper 1's result.
            writer.appendLine("  if (gripper_nr > 1):" + "\n");
            writer.appendLine("    " + "Z_result" + " = " + command + "2_Result" + "\n");
            writer.appendLine("  else:" + "\n");
            writer.appendLine("    " + "Z_result" + " = " + command + "1_Result" + "\n");
            // The end of the if block and the return statement are written by two calls on this
            // one line.
            writer.appendLine("  end" + "\n");            writer.appendLine("  return " + "Z_result" + "\n");
            writer.appendLine("end" + "\n");
        }

        stringArrayList = getCommandListOfInterface(gripperInterfaceGripper1);
        for (int i = 0; i < stringArrayList.size(); i++) {
            String command = stringArrayList.get(i);
            // Gripper 1 command results get suffix 1 and gripper 2 command results get suffix 2,
            // so equal command names on both interfaces stay apart.
            writer.appendLine("global " + command + "1_Result" + " = False" + "\n");
        }

        stringArrayList = getCommandListOfInterface(gripperInterfaceGripper2);
        for (int i = 0; i < stringArrayList.size(); i++) {
            String command = stringArrayList.get(i);
            writer.appendLine("global " + command + "2_Result" + " = False" + "\n");
        }


        stringArrayList = getCommandListOfInterface(gripperInterfaceGripper1);
        for (int i = 0; i < stringArrayList.size(); i++) {
            String command = stringArrayList.get(i);
            // Commands with the same name on both interfaces are written twice. Both lines assign
            // False, so the second one changes nothing.
            writer.appendLine(" " + command + " = False" + "\n");
        }

        stringArrayList = getCommandListOfInterface(gripperInterfaceGripper2);
        for (int i = 0; i < stringArrayList.size(); i++) {
            String command = stringArrayList.get(i);
            writer.appendLine(" " + command + " = False" + "\n");
        }

        // These state variables are reset to their initial values last, after all helper
        // definitions.
        writer.appendLine("  Z_ZInternalUseDec = 0" + "\n");
        writer.appendLine("  Z_IsOnUndefPos = False" + "\n");
        writer.appendLine("  Z_IsOnTeachPos = False" + "\n");
        writer.appendLine("  Z_IsOpened = False" + "\n");
        writer.appendLine("  Z_IsClosed = False" + "\n");

    }

}
