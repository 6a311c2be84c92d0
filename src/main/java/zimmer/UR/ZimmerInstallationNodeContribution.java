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
import zimmer.Backend.DataModelHandler;
import zimmer.Constants.Strings.English.DataModelHandlerStrings;
import com.ur.urcap.api.domain.function.FunctionException;
import com.ur.urcap.api.domain.function.FunctionModel;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import zimmer.UI.Controller.InstallationViewController;




/**
 * Implements the platform's InstallationNodeContribution. Most instance fields are set once in the
 * constructor. model, workpiecePositionWindow and installationNodeViewIsOpen are static and are
 * therefore shared by all instances.
 */
public class ZimmerInstallationNodeContribution implements InstallationNodeContribution {

    /**
     * The view whose manual page, tool gripper manual control and tabbed pane this class updates
     * directly after data model changes.
     */
    private final ZimmerInstallationNodeView view;
    private final KeyboardInputFactory keyboardFactory;
    private final InputValidationFactory inputValidationFactory;

    /**
     * Provides the software major version that every DataModelHandler is built with, and the
     * function model that addFunction writes to.
     */
    private InstallationAPIProvider apiProvider;

    private boolean gripperThreadFlag;

    /**
     * Owns the installation view controller. openView, closeView, generateScript and
     * getInstallationViewController all reach the controller through this field, so it must be set
     * before any of them runs.
     */
    private ButtonLinksInstallation buttonLinksInstallation;
    /**
     * Shows the error popups raised when a DataModelHandler call reports an error.
     */
    private FixedPopupHandler fixedPopupHandler;

    private static final String functionListSymbolicName = "Zimmer";

    /**
     * Static, so each new instance replaces it, and every DataModelHandler built by any instance
     * reads the model supplied most recently.
     */
    private static DataModel model;

    /**
     * Order matters here. apiProvider must be stored before
     * generateGetFunctionListForGuidezForRobot, because addFunction reads the function model
     * through that field. The RS485 daemon is started before the function list is registered and
     * before tool IO control is requested.
     */
    public ZimmerInstallationNodeContribution(InstallationAPIProvider apiProvider, DataModel model, ZimmerInstallationNodeView view, Z_RS485DaemonService z_rs485DaemonService) {

        // Both factories come from the same user-interaction object of the UI API.
        keyboardFactory = apiProvider.getUserInterfaceAPI().getUserInteraction().getKeyboardInputFactory();
        inputValidationFactory = apiProvider.getUserInterfaceAPI().getUserInteraction().getInputValidationFactory();


        // Assigned through the class name because the field is static; the model of any earlier
        // instance is replaced here.
        ZimmerInstallationNodeContribution.model = model;

        this.view = view;
        this.apiProvider = apiProvider;

        // links buttons and actions
        buttonLinksInstallation = new ButtonLinksInstallation(view, this);
        fixedPopupHandler = new FixedPopupHandler();

        // The two GripperInterface objects, the address pool and the tool IO controller are
        // created after ButtonLinksInstallation has received this. Anything that object reads from
        // them during its own construction is therefore still null.
        gripperInterfaceGripper1 = new GripperInterface();
        gripperInterfaceGripper2 = new GripperInterface();

        robotAddressPool = new RobotAddressPool();

        // Starts the daemon contribution first; the service reference is stored in the final field
        // only afterwards.
        z_rs485DaemonService.getDaemonContribution().start();

        this.z_rs485DaemonService = z_rs485DaemonService;

        // Registers the six Get_Z_iol functions that addSocketCommunicationScript defines.
        // addFunction skips names that already exist, so constructing the node again does not add
        // them twice.
        generateGetFunctionListForGuidezForRobot();

        // Requests control of the controllable tool IO resources with a ToolIOController built
        // from the resource model and the capability manager. isToolIoSetupCorrect later asks this
        // controller for its state.
        ControllableResourceModel resourceModel = apiProvider.getInstallationAPI().getControllableResourceModel();
        toolIOController = new ToolIOController(resourceModel, apiProvider.getSystemAPI().getCapabilityManager());
        resourceModel.requestControl(toolIOController);
    }

    public InstallationAPIProvider getApiProvider() {
        return apiProvider;
    }

    /**
     * Static flag shared by every instance. It is true from openView until closeView and is read
     * through isInstallationNodeViewIsOpen.
     */
    private static boolean installationNodeViewIsOpen = false;

    /**
     * The synchronous setup runs first: the flag, the action listeners and the HMI preset. The
     * visibility check, the gripper interface load and the RPC daemon start are handed to the
     * Swing event thread.
     */
    @Override
    public void openView() {

        // Printed before the flag is set, so the log shows the value left by the previous
        // closeView.
        System.out.println(">WS DEBUG ZimmerInstallationNodeContribution openView() installationNodeViewIsOpen = " + installationNodeViewIsOpen);
        installationNodeViewIsOpen = true;

        // Prepare Popup buttons
        buttonLinksInstallation.setupActionListeners();

        boolean[] isManualCardShowed = new boolean[1];
        isManualCardShowed[0] = false;

        // The HMI controls are preset before the deferred task loads the gripper interface.
        buttonLinksInstallation.getInstallationViewController().presetLwrPendantHmiInstallation();

        // Check on the UI thread whether the manual control card is showing
        EventQueue.invokeLater(new Runnable() {
            // Runs later on the event dispatch thread. isShowing is only true for components in a
            // hierarchy that is actually displayed, so it is read there.
            public void run() {
                System.out.println(">WS DEBUG ZimmerInstallationNodeContribution openView() check visibility start");
                JPanel contentViewPane = view.scmGripperGuidezOnRobotManualControl.getContentViewPane();
                boolean isManualCardShowed = false;
                // A card counts only when it is both visible and showing. Cards without a name are
                // skipped so that equals is never called on null.
                for (Component comp : contentViewPane.getComponents()) {
                    if (comp.isVisible() && comp.isShowing()) {
                        JPanel card = (JPanel) comp;
                        if (card.getName() != null) {
                            if (card.getName().equals(InstallationNodeSelectionConstants.cardScmGripperGuidezOnRobotManualControl)) {
                                System.out.println(">WS DEBUG InstallationViewController initManualControlViewItems() CALL 6 ");
                                isManualCardShowed = true;
                            }
                        }
                    }
                }

                // The gripper interface is loaded on every open, whether or not the manual control
                // card is the one on screen.
                buttonLinksInstallation.getInstallationViewController().loadGripperInterface();

                // The RPC daemon is started only when the manual control card was found on screen
                // by the scan above.
                if (isManualCardShowed) {
                    System.out.println(">WS DEBUG ZimmerInstallationNodeContribution openView() startRpcDaemon()");
                    buttonLinksInstallation.getInstallationViewController().startRpcDaemon();
                }

                System.out.println(">WS DEBUG ZimmerInstallationNodeContribution openView() check visibility end");

            }
        });

    }

    /**
     * Removes the listeners that openView added, so opening the view again does not register them
     * twice.
     */
    @Override
    public void closeView() {
        buttonLinksInstallation.removeAllActionListeners();
        // Time task 12 keeps running while the toolbar control is shown; it is stopped only when
        // that control is not shown.
        if (!buttonLinksInstallation.getInstallationViewController().getIsToolbarControlShowed()) {
            buttonLinksInstallation.getInstallationViewController().stopTimeTask(12);
        }
        installationNodeViewIsOpen = false;
        System.out.println(">WS DEBUG ZimmerInstallationNodeContribution closeView() installationNodeViewIsOpen = " + installationNodeViewIsOpen);
    }


    private boolean workpieceIsSet;

    /**
     * The default window of 0.3 is the lower limit that adjWorkpiecePositionTolerance and
     * setDefaultWorkpiecePositionTolerance fall back to; the window is compared against tool
     * analog voltages.
     */
    private static double workpiecePositionWindowDefault = 0.3;
    /**
     * The current window, static and shared by all instances. It is replaced by the stored
     * tolerance, by adjustments and by setWorkpiecePositionWindow.
     */
    private static double workpiecePositionWindow = 0.3;
    /**
     * The release, workpiece and close defaults from InstallationNode bound the window edges that
     * adjWorkpiecePositionTolerance accepts.
     */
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

    /**
     * Final field, assigned in the constructor only after the daemon it holds has been started.
     */
    private final Z_RS485DaemonService z_rs485DaemonService;


    private String TCP_IP = "127.0.0.1";
    private int TCP_port = 30001;

    /**
     * The socket kept open across calls by socketDaemonInterfaceLongLife. It is null until the
     * first call and is replaced whenever it is found closed or disconnected.
     */
    Socket daemonSocketLongLife;

    private final ToolIOController toolIOController;

    /**
     * Emits Z_CheckStandardDiStateHandler. It polls a standard digital input every 10 ms until the
     * input reads high and returns the last reading, so a return of False means the timeout ended
     * the wait.
     */
    private void addDevice1StatusAssignmentScript(ScriptWriter writer) {
        writer.appendLine("  def Z_CheckStandardDiStateHandler(Z_in_to_check, Z_enable_timeout):");
        writer.appendLine("    Z_cont_flag = True");
        writer.appendLine("    Z_b = False");
        writer.appendLine("    Z_counter = 0");
        writer.appendLine("    while(Z_cont_flag):");
        writer.appendLine("      Z_b = get_standard_digital_in(Z_in_to_check)");
        writer.appendLine("      if (Z_b == True):");
        writer.appendLine("        Z_cont_flag = False");
        writer.appendLine("      else:");
        writer.appendLine("        if (Z_enable_timeout == True):");
        // The counter only rises on low readings and is tested before each increment. The timeout
        // therefore ends the wait on the 502nd low poll, after 501 sleeps of 10 ms, about 5 s.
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
        // Script order: the socket and IO-Link helper library, the digital-input handler, the
        // per-job result variables with their Get_ selectors, the per-interface globals, and then
        // the five position flags.
        addSocketCommunicationScript(writer);

        // The handler reads only standard digital inputs through get_standard_digital_in; tool and
        // configurable inputs go through the Z_fcn_scm helpers in the library instead.
        addDevice1StatusAssignmentScript(writer);


        ArrayList<String> stringArrayList;

        // For every job type with a non-empty result variable name, two result variables and one
        // Get_ selector are emitted.
        stringArrayList = getJobResultVariableList();
        for (int i = 0; i < stringArrayList.size(); i++) {
            // For a result name X this gives Z_X1_Result, Z_X2_Result and Get_Z_X. The Get_Z_
            // names registered by generateGetFunctionList and
            // generateGetFunctionListForToolDioGripper follow the same pattern.
            String command = "Z_" + stringArrayList.get(i);

            // Default result variables
            writer.appendLine(command + "1_Result" + " = False" + "\n");
            writer.appendLine(command + "2_Result" + " = False" + "\n");

            // Each selector is emitted at the start of the line like other top-level script code
            // and returns the result variable of the requested gripper.
            writer.appendLine("def Get_" + command + "(gripper_nr):\n");
            writer.appendLine("  " + "Z_result" + " = False" + "\n");
            // Any gripper_nr above 1 selects the second result. So 2, 3 or 4 read Z_X2_Result,
            // while 0 or 1 read Z_X1_Result.
            writer.appendLine("  if (gripper_nr > 1):" + "\n");
            writer.appendLine("    " + "Z_result" + " = " + command + "2_Result" + "\n");
            writer.appendLine("  else:" + "\n");
            writer.appendLine("    " + "Z_result" + " = " + command + "1_Result" + "\n");
            writer.appendLine("  end" + "\n");            writer.appendLine("  return " + "Z_result" + "\n");
            writer.appendLine("end" + "\n");
        }

        // One global per command of each interface, with suffix 1 or 2. getCommandListOfInterface
        // lists a job once for every matching input, so two inputs of the same type produce the
        // same line twice.
        stringArrayList = getCommandListOfInterface(gripperInterfaceGripper1);
        for (int i = 0; i < stringArrayList.size(); i++) {
            String command = stringArrayList.get(i);
            writer.appendLine("global " + command + "1_Result" + " = False" + "\n");
        }

        stringArrayList = getCommandListOfInterface(gripperInterfaceGripper2);
        for (int i = 0; i < stringArrayList.size(); i++) {
            String command = stringArrayList.get(i);
            writer.appendLine("global " + command + "2_Result" + " = False" + "\n");
        }


        // The unsuffixed assignments for both interfaces follow. A job listed by both interfaces
        // appears twice here as well.
        stringArrayList = getCommandListOfInterface(gripperInterfaceGripper1);
        for (int i = 0; i < stringArrayList.size(); i++) {
            String command = stringArrayList.get(i);
            writer.appendLine(" " + command + " = False" + "\n");
        }

        stringArrayList = getCommandListOfInterface(gripperInterfaceGripper2);
        for (int i = 0; i < stringArrayList.size(); i++) {
            String command = stringArrayList.get(i);
            writer.appendLine(" " + command + " = False" + "\n");
        }

        // Initial values of the script-level position flags. The position-check helpers in the
        // library assign flags with these names.
        writer.appendLine("  Z_ZInternalUseDec = 0" + "\n");
        writer.appendLine("  Z_IsOnUndefPos = False" + "\n");
        writer.appendLine("  Z_IsOnTeachPos = False" + "\n");
        writer.appendLine("  Z_IsOpened = False" + "\n");
        writer.appendLine("  Z_IsClosed = False" + "\n");

    }



	/**
	 * Writes the socket communication and control script to the given ScriptWriter object.
	 * 
	 * @param writer the script writer that receives the URScript lines
	 */
	private void addSocketCommunicationScript(ScriptWriter writer) {

		writer.appendLine("  ");
		// Sends one command string and decodes the reply. It returns 1, 2 or 3 for feedback bit
		// 24, 25 or 26 when bit 31 is clear, and -3 when bit 31 is set. It returns -2 when the
		// read brought no integers, -1 when sending failed even after reopening, and 0 when bit 31
		// is clear but none of bits 24 to 26 is set.
		writer.appendLine("  def Z_GripperCommandHandler_v2(Z_stringToGo, Z_socketPort, Z_socketName):");
		writer.appendLine("    Z_ReturnCmdDoneFlag = 0");
		writer.appendLine("    Z_continue_read = True");
		writer.appendLine("    Z_send_success = socket_send_string(Z_stringToGo, Z_socketName)");
		writer.appendLine("    sync()");
		writer.appendLine("  ");
		// A failed send is treated as a closed socket. The socket is opened under the given name
		// and the string is sent once more.
		writer.appendLine("    if Z_send_success == False:");
		writer.appendLine("      Z_open = socket_open(\"127.0.0.1\", Z_socketPort , Z_socketName)");
		writer.appendLine("      sync()");
		writer.appendLine("      if Z_open == True:");
		writer.appendLine("        Z_send_success = socket_send_string(Z_stringToGo, Z_socketName)");
		writer.appendLine("        sync()");
		writer.appendLine("      end");
		writer.appendLine("    end ");
		writer.appendLine("  ");
		writer.appendLine("    if Z_send_success == True:");
		writer.appendLine("      while Z_continue_read == True:");
		// socket_read_binary_integer returns a list whose first entry is the number of integers
		// read. The first payload integer, at index 1, carries the feedback word.
		writer.appendLine("        Z_originalRead = socket_read_binary_integer(4, Z_socketName)");
		writer.appendLine("        ");
		writer.appendLine("        if (Z_originalRead[0] != 0):");
		// A read that brings integers but a zero feedback word leaves Z_continue_read True, so the
		// loop reads again until a non-zero word arrives.
		writer.appendLine("          if (Z_originalRead[1] != 0):");
		writer.appendLine("            Z_continue_read = False");
		// integer_to_binary_list puts the least significant bit at index 0. Example: a word of
		// 16777216, which is 2 to the 24th, sets only bit 24 and gives 1. A word of 33554432 sets
		// only bit 25 and gives 2.
		writer.appendLine("            Z_feedbackWordBits = integer_to_binary_list(Z_originalRead[1])");
		writer.appendLine("            if (Z_feedbackWordBits[31] == False):");
		writer.appendLine("              if (Z_feedbackWordBits[24] == True):");
		writer.appendLine("                Z_ReturnCmdDoneFlag = 1");
		writer.appendLine("              else:");
		writer.appendLine("                if (Z_feedbackWordBits[25] == True):");
		writer.appendLine("                  Z_ReturnCmdDoneFlag = 2");
		writer.appendLine("                elif (Z_feedbackWordBits[26] == True):");
		writer.appendLine("                  Z_ReturnCmdDoneFlag = 3");
		writer.appendLine("                end");
		writer.appendLine("              end");
		writer.appendLine("            else:");
		writer.appendLine("              Z_ReturnCmdDoneFlag = -3");
		writer.appendLine("            end");
		writer.appendLine("          end");
		writer.appendLine("        else:");
		writer.appendLine("          Z_continue_read = False");
		writer.appendLine("          Z_ReturnCmdDoneFlag = -2");
		writer.appendLine("        end");
		writer.appendLine("      end");
		writer.appendLine("    else:");
		writer.appendLine("      Z_ReturnCmdDoneFlag = -1");
		writer.appendLine("    end");
		writer.appendLine("  ");
		writer.appendLine("    return Z_ReturnCmdDoneFlag");
		writer.appendLine("  end");
		writer.appendLine("  ");
		// Retries Z_GripperCommandHandler_v2 up to five times. A result of 0 or below closes the
		// socket so the next attempt reopens it, and the first positive result is returned. After
		// five non-positive results it returns -1, so callers only ever see -1, 1, 2 or 3.
		writer.appendLine("  def Z_GripperCommand_v2(Z_stringToGo, Z_socketPort, Z_socketName):");
		writer.appendLine("    Z_CmdReturn = -1");
		writer.appendLine("    Z_retry_cnt = 5");
		writer.appendLine("    ");
		writer.appendLine("    while (1) :");
		writer.appendLine("      Z_CmdHandlerFeedback = Z_GripperCommandHandler_v2(Z_stringToGo, Z_socketPort, Z_socketName)");
		writer.appendLine("      Z_retry_cnt = Z_retry_cnt - 1");
		writer.appendLine("      if (Z_CmdHandlerFeedback <= 0) :");
		writer.appendLine("        socket_close(Z_socketName)  ");
		writer.appendLine("        sync()");
		writer.appendLine("      else:");
		writer.appendLine("        Z_CmdReturn = Z_CmdHandlerFeedback");
		writer.appendLine("        break");
		writer.appendLine("      end");
		writer.appendLine("      if (Z_retry_cnt == 0) :");
		writer.appendLine("        Z_CmdReturn = -1");
		writer.appendLine("        break");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("    return Z_CmdReturn");
		writer.appendLine("  end");
		writer.appendLine("  ");
		// Sleeps Z_nTimeOutInterval before each attempt and repeats Z_WrapGripperCommand_v2 until
		// it returns True or Z_nTimeOuts attempts are used up. Example: 3 timeouts with an
		// interval of 0.5 s give at most three attempts and 1.5 s of sleeping.
		writer.appendLine("  def Z_WaitInLoopPatched(Z_sCmdString, Z_nSocketPort, Z_nSocketName, Z_sPopupText, Z_sJobName, Z_sVarName, Z_nTimeOuts, Z_nTimeOutInterval):");
		writer.appendLine("    Z_sVarName = False");
		writer.appendLine("    while (True):");
		writer.appendLine("      Z_nTimeOuts = Z_nTimeOuts - 1");
		writer.appendLine("      sleep(Z_nTimeOutInterval) ");
		writer.appendLine("      Z_sVarName = Z_WrapGripperCommand_v2(Z_sCmdString, Z_nSocketPort, Z_nSocketName, Z_sPopupText, Z_sJobName)");
		writer.appendLine("      if ( Z_sVarName == True ):");
		writer.appendLine("        break");
		writer.appendLine("      end");
		writer.appendLine("      if ( Z_nTimeOuts <= 0 ):");
		writer.appendLine("       break");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("  end");
		writer.appendLine("  ");
		// Turns the numeric result into a boolean, where only 1 gives True. -1 shows a blocking
		// timeout popup titled with the job name, 3 shows Z_PopupText with that title, and 2
		// returns False without a popup.
		writer.appendLine("  def Z_WrapGripperCommand_v2(Z_stringToGo, Z_socketPort, Z_socketName, Z_PopupText, Z_JobName):");
		writer.appendLine("    Z_GripperCmdReturn = Z_GripperCommand_v2(Z_stringToGo, Z_socketPort, Z_socketName)");
		writer.appendLine("    Z_CmdReturn = False");
		writer.appendLine("    if (Z_GripperCmdReturn == -1):\n");
		writer.appendLine("      Z_CmdReturn = False\n");
		writer.appendLine(
				"      popup(\"Timeout for the command send has occurred\", title=Z_JobName, error=True, blocking=True)\n");
		writer.appendLine("    elif (Z_GripperCmdReturn == 3): \n");
		writer.appendLine("      Z_CmdReturn = False\n");
		writer.appendLine("      popup(Z_PopupText, title=Z_JobName, error=True, blocking=True)\n");
		writer.appendLine("    elif (Z_GripperCmdReturn == 2): \n");
		writer.appendLine("      Z_CmdReturn = False\n");
		writer.appendLine("    elif (Z_GripperCmdReturn == 1): \n");
		writer.appendLine("      Z_CmdReturn = True\n");
		writer.appendLine("    end\n");
		writer.appendLine("    return Z_CmdReturn");
		writer.appendLine("  end\n");

		writer.appendLine("  ");
		// Script-level buffer read and written by Z_fcn_avg_filter and Z_fcn_move_completed. Only
		// its first three slots take part.
		writer.appendLine("    Z_AvgFilterBuffer = [0,0,0,0,0,0,0,0,0,0]");
		writer.appendLine("    Z_MoveCompletedThreshold = 0.01");
		writer.appendLine("    ");
		// Shifts the first three slots left by one, stores the new sample in slot 2 and returns
		// the mean of the three. Example: slots 1, 2, 3 with input 6 become 2, 3, 6, with a mean
		// of about 3.67.
		writer.appendLine("    def Z_fcn_avg_filter(Z_InputValue):");
		writer.appendLine("        global Z_i = 0");
		writer.appendLine("        global Z_sum = 0");
		writer.appendLine("        global Z_avg = 0");
		writer.appendLine("          ");
		writer.appendLine("        Z_AvgFilterBuffer[0] = Z_AvgFilterBuffer[1]");
		writer.appendLine("        Z_AvgFilterBuffer[1] = Z_AvgFilterBuffer[2]");
		writer.appendLine("        Z_AvgFilterBuffer[2] = Z_InputValue");
		writer.appendLine(
				"        Z_sum = Z_AvgFilterBuffer[0] + Z_AvgFilterBuffer[1] + Z_AvgFilterBuffer[2]");
		writer.appendLine("        sync()");
		writer.appendLine("        ");
		writer.appendLine("        Z_avg = Z_sum");
		writer.appendLine("        Z_avg = Z_avg / 3");
		writer.appendLine("        return Z_avg");
		writer.appendLine("      end");
		writer.appendLine("    ");
		// Reports completion when the oldest and the newest of the three samples differ by less
		// than 0.01 in either direction, that is, when the reading has stopped changing over the
		// last three samples.
		writer.appendLine("    def Z_fcn_move_completed():");
		writer.appendLine("        global Z_diff_3 = Z_AvgFilterBuffer[0] - Z_AvgFilterBuffer[2]");
		writer.appendLine("        global Z_move_competed = False");
		writer.appendLine("            if ( (Z_diff_3 < Z_MoveCompletedThreshold) and (Z_diff_3 > -Z_MoveCompletedThreshold) ):");
		writer.appendLine("              Z_move_competed = True");
		writer.appendLine("            end");
		writer.appendLine("        return Z_move_competed");
		writer.appendLine("      end");
		writer.appendLine("    ");
		// Turns tool communication off, sets tool analog input 0 to domain 1 and sets the tool
		// voltage to 24, before any analog position check runs.
		writer.appendLine("    def Z_fcn_set_tool_analog_input_modes():");
		writer.appendLine("        set_tool_communication(False, 115200, 1, 2, 1.0, 3.5)");
		writer.appendLine("        set_tool_analog_input_domain(0, 1)");
		writer.appendLine("        set_tool_voltage(24)");
		writer.appendLine("      end");
		writer.appendLine("    ");
		// Loops with sync until the tool output mode reads 0 and both tool digital outputs report
		// mode 1, then sets 24 V. There is no timeout, so if the controller never accepts the
		// modes the program stays in this loop.
		writer.appendLine("    def Z_fcn_set_tool_digital_output_modes():");
		writer.appendLine("        Z_mode = get_tool_output_mode()");
		writer.appendLine("        while (Z_mode != 0):");
		writer.appendLine("          set_tool_output_mode(0)");
		writer.appendLine("          sync()");
		writer.appendLine("          Z_mode = get_tool_output_mode()");
		writer.appendLine("        end");
		writer.appendLine("        Z_mode0 = get_tool_digital_output_mode(0)");
		writer.appendLine("        Z_mode1 = get_tool_digital_output_mode(1)");
		writer.appendLine("        while ((Z_mode0 != 1) or (Z_mode1 != 1)):");
		writer.appendLine("          set_tool_digital_output_mode(0, 1)");
		writer.appendLine("          set_tool_digital_output_mode(1, 1)");
		writer.appendLine("          sync()");
		writer.appendLine("          Z_mode0 = get_tool_digital_output_mode(0)");
		writer.appendLine("          Z_mode1 = get_tool_digital_output_mode(1)");
		writer.appendLine("        end");
		writer.appendLine("        set_tool_voltage(24)");
		writer.appendLine("      end");
		writer.appendLine("    ");
		// Waits for the tool analog input 0 reading to settle, then derives the four position
		// flags and returns the one named by Z_Index. A Z_GrippingDirection of 2 swaps the open
		// and closed ends of the scale. The wait ends when the flag is true, after one settled
		// evaluation when Z_UpdateStateOnly is True, or with a timeout popup when the timeout is
		// enabled.
		writer.appendLine(
				"    def Z_fcn_position_check(Z_Index, Z_TimeoutEnabled, Z_UpdateStateOnly, Z_WpUpperVoltage, Z_WpLowerVoltage, Z_TimeOutMaxCount, Z_GrippingDirection):");
		writer.appendLine("        Z_PositionCheckTick = 0.05");
		writer.appendLine("        Z_b = False");
		writer.appendLine("        Z_cont_flag = True");
		writer.appendLine("        Z_counter = 0");
		writer.appendLine("        Z_enable_timeout = Z_TimeoutEnabled");
		writer.appendLine("        Z_PopupText = \"<html>Timeout for the command has occurred. <br>The gripper is not in the requested position.</html>\"");
		writer.appendLine("        Z_PopupTitle = Z_Index");
		writer.appendLine("        Z_AvgFilterBuffer = [0,0,0,0,0,0,0,0,0,0]");
		writer.appendLine("        while(Z_cont_flag):");
		writer.appendLine("          sync()");
		writer.appendLine("          Z_voltage = Z_fcn_avg_filter(get_tool_analog_in(0))");
		writer.appendLine("          Z_move_completed = Z_fcn_move_completed()");
		// Flags are evaluated only once the reading has settled. While the jaws are moving the
		// loop just keeps sampling, and the timeout counter does not advance.
		writer.appendLine("          if (Z_move_completed):");
		writer.appendLine(
				"            if (Z_voltage <= Z_WpUpperVoltage and Z_voltage >= Z_WpLowerVoltage):");
		writer.appendLine("              Z_IsOnTeachPos = True");
		writer.appendLine("            else:");
		writer.appendLine("              Z_IsOnTeachPos = False");
		writer.appendLine("            end");
		// For the outside direction, a reading of 0.2 or less means opened and 9.8 or more means
		// closed; direction 2 reads the same thresholds the other way round. Example: 9.9 is
		// closed for outside gripping and opened for direction 2.
		writer.appendLine("            if (Z_GrippingDirection != 2):");
		writer.appendLine("              if (Z_voltage <= 0.2):");
		writer.appendLine("                Z_IsOpened = True");
		writer.appendLine("              else:");
		writer.appendLine("                Z_IsOpened = False");
		writer.appendLine("              end");
		writer.appendLine("              if (Z_voltage >= 9.8):");
		writer.appendLine("                Z_IsClosed = True");
		writer.appendLine("              else:");
		writer.appendLine("                Z_IsClosed = False");
		writer.appendLine("              end");
		writer.appendLine("            else:");
		writer.appendLine("              if (Z_voltage <= 0.2):");
		writer.appendLine("                Z_IsClosed = True");
		writer.appendLine("              else:");
		writer.appendLine("                Z_IsClosed = False");
		writer.appendLine("              end");
		writer.appendLine("              if (Z_voltage >= 9.8):");
		writer.appendLine("                Z_IsOpened = True");
		writer.appendLine("              else:");
		writer.appendLine("                Z_IsOpened = False");
		writer.appendLine("              end");
		writer.appendLine("            end");
		// Undefined means none of closed, opened or teach position holds. A workpiece window close
		// to either end can set two flags at the same time.
		writer.appendLine("            if (Z_IsClosed or Z_IsOpened or Z_IsOnTeachPos):");
		writer.appendLine("              Z_IsOnUndefPos = False");
		writer.appendLine("            else:");
		writer.appendLine("              Z_IsOnUndefPos = True");
		writer.appendLine("            end");
		writer.appendLine("            ");
		// Z_Index is compared with the flag names as strings, so callers pass "Z_IsClosed",
		// "Z_IsOpened", "Z_IsOnTeachPos" or "Z_IsOnUndefPos". Any other string leaves Z_b False;
		// the same string is also used as the popup title.
		writer.appendLine("            if (Z_Index == \"Z_IsClosed\"):");
		writer.appendLine("              Z_b = Z_IsClosed");
		writer.appendLine("            end");
		writer.appendLine("            if (Z_Index == \"Z_IsOpened\"):");
		writer.appendLine("              Z_b = Z_IsOpened");
		writer.appendLine("            end");
		writer.appendLine("            if (Z_Index == \"Z_IsOnTeachPos\"):");
		writer.appendLine("              Z_b = Z_IsOnTeachPos");
		writer.appendLine("            end");
		writer.appendLine("            if (Z_Index == \"Z_IsOnUndefPos\"):");
		writer.appendLine("              Z_b = Z_IsOnUndefPos");
		writer.appendLine("            end");
		writer.appendLine("            ");
		writer.appendLine("            if (Z_b == True):");
		writer.appendLine("              Z_cont_flag = False");
		writer.appendLine("            elif (Z_UpdateStateOnly == True):");
		writer.appendLine("              Z_cont_flag = False");
		writer.appendLine("            else:");
		writer.appendLine("              if (Z_enable_timeout == True):");
		// Only settled, unmatched evaluations are counted, each followed by a 0.05 s sleep. With
		// Z_TimeOutMaxCount at 100 the popup appears on the 102nd such pass, after 101 sleeps,
		// about 5 s.
		writer.appendLine("                if (Z_counter > Z_TimeOutMaxCount):");
		writer.appendLine("                  Z_cont_flag = False");
		writer.appendLine(
				"                  popup(Z_PopupText, Z_PopupTitle, error=True, blocking=True)");
		writer.appendLine("                end");
		writer.appendLine("              end");
		writer.appendLine("              Z_counter = Z_counter + 1");
		writer.appendLine("              sleep(Z_PositionCheckTick)");
		writer.appendLine("            end");
		writer.appendLine("          end");
		writer.appendLine("        end");
		writer.appendLine("        return Z_b");
		writer.appendLine("      end");
		writer.appendLine("  ");
		// Maps a single-bit value to its bit index: 1 gives 0, 2 gives 1, and so on up to 128
		// giving 7. The value is floored first, and anything that is not exactly one of these
		// eight powers of two returns 8, which callers treat as unmapped. Example: 300/256 floors
		// to 1 and gives 0, while 768/256 = 3 gives 8.
		writer.appendLine("  def Z_fcn_scm_get_port_nr(Z_IoAddr):");
		writer.appendLine("    Z_port_nr = 8");
		writer.appendLine("    Z_IoAddr = floor(Z_IoAddr)");
		writer.appendLine("");
		writer.appendLine("    if (Z_IoAddr == 1):");
		writer.appendLine("      Z_port_nr = 0    ");
		writer.appendLine("    elif (Z_IoAddr == 2):");
		writer.appendLine("      Z_port_nr = 1");
		writer.appendLine("    elif (Z_IoAddr == 4):");
		writer.appendLine("      Z_port_nr = 2");
		writer.appendLine("    elif (Z_IoAddr == 8):");
		writer.appendLine("      Z_port_nr = 3");
		writer.appendLine("    elif (Z_IoAddr == 16):");
		writer.appendLine("      Z_port_nr = 4");
		writer.appendLine("    elif (Z_IoAddr == 32):");
		writer.appendLine("      Z_port_nr = 5");
		writer.appendLine("    elif (Z_IoAddr == 64):");
		writer.appendLine("      Z_port_nr = 6");
		writer.appendLine("    elif (Z_IoAddr == 128):");
		writer.appendLine("      Z_port_nr = 7");
		writer.appendLine("    end");
		writer.appendLine("");
		writer.appendLine("    return Z_port_nr");
		writer.appendLine("  end");
		writer.appendLine("");
		writer.appendLine("");
		// Reads input Z_IoNr from the bank chosen by Z_DioType: 1 for standard, 2 for
		// configurable, 4 for tool. For any other type Z_b is never assigned.
		writer.appendLine("  def Z_fcn_scm_get_din_value (Z_DioType, Z_IoNr):");
		writer.appendLine("    if (Z_DioType == 1):");
		writer.appendLine("      Z_b = get_standard_digital_in(Z_IoNr)");
		writer.appendLine("    elif (Z_DioType == 2):");
		writer.appendLine("      Z_b = get_configurable_digital_in(Z_IoNr)");
		writer.appendLine("    elif (Z_DioType == 4):");
		writer.appendLine("      Z_b = get_tool_digital_in(Z_IoNr)");
		writer.appendLine("    end  ");
		writer.appendLine("    return Z_b");
		writer.appendLine("  end");
		writer.appendLine("  ");
		// Sets the selected output high using the same bank scheme; Z_fcn_scm_reset_dout_value
		// below does the same with False.
		writer.appendLine("  def Z_fcn_scm_set_dout_value (Z_DioType, Z_IoNr):");
		writer.appendLine("    if (Z_DioType == 1):");
		writer.appendLine("      Z_b = set_standard_digital_out(Z_IoNr, True)");
		writer.appendLine("    elif (Z_DioType == 2):");
		writer.appendLine("      Z_b = set_configurable_digital_out(Z_IoNr, True)");
		writer.appendLine("    elif (Z_DioType == 4):");
		writer.appendLine("      Z_b = set_tool_digital_out(Z_IoNr, True)");
		writer.appendLine("    end  ");
		writer.appendLine("    return Z_b");
		writer.appendLine("  end");
		writer.appendLine("");
		writer.appendLine("  def Z_fcn_scm_reset_dout_value (Z_DioType, Z_IoNr):");
		writer.appendLine("    if (Z_DioType == 1):");
		writer.appendLine("      Z_b = set_standard_digital_out(Z_IoNr, False)");
		writer.appendLine("    elif (Z_DioType == 2):");
		writer.appendLine("      Z_b = set_configurable_digital_out(Z_IoNr, False)");
		writer.appendLine("    elif (Z_DioType == 4):");
		writer.appendLine("      Z_b = set_tool_digital_out(Z_IoNr, False)");
		writer.appendLine("    end  ");
		writer.appendLine("    return Z_b");
		writer.appendLine("  end");
		writer.appendLine("");
		// Classifies a packed address by range: 1 to 255 is type 1, 256 to 65280 is type 2, 65281
		// to 1048575 is type 4, and anything else is 0. Example: 1024 is type 2 and 131072 is type
		// 4.
		writer.appendLine("  def Z_fcn_scm_get_dio_type(Z_InputAddress):");
		writer.appendLine("    Z_dio_type = 0    ");
		writer.appendLine("    if ((Z_InputAddress < 256) and (Z_InputAddress > 0)):");
		writer.appendLine("      Z_dio_type = 1");
		writer.appendLine("    end");
		writer.appendLine("    if ((Z_InputAddress < 65281) and (Z_InputAddress > 255)):");
		writer.appendLine("      Z_dio_type = 2");
		writer.appendLine("    end");
		writer.appendLine("    if ((Z_InputAddress < 1048576) and (Z_InputAddress > 65280)):");
		writer.appendLine("      Z_dio_type = 4");
		writer.appendLine("    end");
		writer.appendLine("    return Z_dio_type");
		writer.appendLine("  end");
		writer.appendLine("  ");
		// Shifts the address down to the byte of its bank, dividing by 256 for type 2 and by 65536
		// for type 4, then turns the single set bit into an index. Example: 1024 gives 4 and port
		// 2, and 131072 gives 2 and port 1. An unknown type keeps 8.
		writer.appendLine("  def Z_fcn_scm_get_dio_nr(Z_DioType, Z_IoAddress):");
		writer.appendLine("    Z_io_nr = 8    ");
		writer.appendLine("    if (Z_DioType == 1):");
		writer.appendLine("      Z_io_nr = Z_fcn_scm_get_port_nr(Z_IoAddress)");
		writer.appendLine("    elif (Z_DioType == 2):");
		writer.appendLine("      Z_io_nr = Z_fcn_scm_get_port_nr(Z_IoAddress/256)");
		writer.appendLine("    elif (Z_DioType == 4):");
		writer.appendLine("      Z_io_nr = Z_fcn_scm_get_port_nr(Z_IoAddress/65536)");
		writer.appendLine("    end  ");
		writer.appendLine("    return Z_io_nr");
		writer.appendLine("  end");
		writer.appendLine("\t");
		// Polls one feedback input, given as a packed address, until it equals
		// Z_StateValueToCheck. On timeout it can reset the command output, also given as a packed
		// address, and can show a blocking popup whose text is Z_PopUpTitle and whose title is
		// Z_Index. With Z_UpdateFlagOnly True it reads once and returns.
		writer.appendLine(
				"\tdef Z_fcn_scm_is_on_position_check(Z_Index, Z_TimeoutEnabled, Z_InputAddress, Z_TimeOutCounter, Z_UpdateFlagOnly, Z_LoopDelayTime, Z_PopUpTitle, Z_StateValueToCheck, Z_TimeoutErrorBlockingEnabled, Z_ResetCmdOutput, Z_CmdOutputAddress):");
		writer.appendLine("");
		writer.appendLine("    Z_b = False");
		writer.appendLine("    Z_cont_flag = True");
		writer.appendLine("    Z_counter = 0");
		writer.appendLine("    Z_enable_timeout = Z_TimeoutEnabled");
		writer.appendLine("    Z_popup_text = Z_PopUpTitle");
		writer.appendLine("    Z_popup_title = Z_Index");
		writer.appendLine("    Z_while_delay = Z_LoopDelayTime");
		writer.appendLine("");
		writer.appendLine("    Z_input_type = 0");
		writer.appendLine("    Z_input_nr = 8");
		writer.appendLine("");
		writer.appendLine("    Z_input_type = Z_fcn_scm_get_dio_type(Z_InputAddress)");
		writer.appendLine("    Z_input_nr = Z_fcn_scm_get_dio_nr(Z_input_type, Z_InputAddress)");
		writer.appendLine("");
		writer.appendLine("    while(Z_cont_flag):");
		writer.appendLine("");
		// An address that decodes to input number 8 has no valid bit, so instead of reading, the
		// program shows a popup and halts.
		writer.appendLine("    if (Z_input_nr < 8):");
		writer.appendLine("      Z_b = Z_fcn_scm_get_din_value(Z_input_type, Z_input_nr)");
		writer.appendLine("    else:");
		writer.appendLine(
				"       popup(\"Feedback I/O is not mapped.\", Z_popup_title, error=True, blocking=True)");
		writer.appendLine("       halt");
		writer.appendLine("    end  ");
		writer.appendLine("");
		writer.appendLine("      if (Z_b == Z_StateValueToCheck):");
		writer.appendLine("        Z_cont_flag = False");
		writer.appendLine("      else:");
		writer.appendLine("        if (Z_enable_timeout == True):");
		// A timeout needs Z_counter to pass Z_TimeOutCounter, and each miss sleeps
		// Z_LoopDelayTime. Example: 50 with 0.1 s shows the popup on the 52nd miss, after about
		// 5.1 s.
		writer.appendLine("          if (Z_counter > Z_TimeOutCounter):");
		writer.appendLine("            Z_cont_flag = False");
		// The command output is decoded with the same address scheme as the input, so it must also
		// be a single-bit packed address.
		writer.appendLine("            if (Z_ResetCmdOutput == True):");
		writer.appendLine("              Z_output_type = 0");
		writer.appendLine("              Z_output_nr = 8");
		writer.appendLine("              Z_output_type = Z_fcn_scm_get_dio_type(Z_CmdOutputAddress)");
		writer.appendLine(
				"              Z_output_nr = Z_fcn_scm_get_dio_nr(Z_output_type, Z_CmdOutputAddress)  ");
		writer.appendLine("              Z_fcn_scm_reset_dout_value(Z_output_type, Z_output_nr)");
		writer.appendLine("            end");
		writer.appendLine("            if (Z_TimeoutErrorBlockingEnabled == True):");
		writer.appendLine(
				"              popup(Z_popup_text, Z_popup_title, error=True, blocking=True)");
		writer.appendLine("            end");
		writer.appendLine("          end");
		writer.appendLine("        end");
		writer.appendLine("        Z_counter = Z_counter + 1");
		writer.appendLine("        sleep(Z_while_delay)");
		writer.appendLine("      end");
		// Checked after every pass, so an update-only call returns after one read whether or not
		// it matched.
		writer.appendLine("      if (Z_UpdateFlagOnly == True):");
		writer.appendLine("        Z_cont_flag = False");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("");
		// The value returned is the last raw input reading, not whether it matched. With
		// Z_StateValueToCheck False, a successful wait therefore returns False.
		writer.appendLine("    return Z_b");
		writer.appendLine("  end");
		writer.appendLine("");
		// Reads up to four inputs as a 4-bit number and waits until it equals Z_StateValueToCheck.
		// Unlike the single-input check it returns True on a match, and False on timeout or after
		// an update-only pass that did not match.
		writer.appendLine(
				"  def Z_fcn_scm_is_wp_changed_check(Z_Index, Z_TimeoutEnabled, Z_InputAddressWp0, Z_InputAddressWp1, Z_InputAddressWp2, Z_InputAddressWp3, Z_TimeOutCounter, Z_UpdateFlagOnly, Z_LoopDelayTime, Z_PopUpTitle, Z_StateValueToCheck, Z_TimeoutErrorBlockingEnabled):");
		writer.appendLine("");
		writer.appendLine("    Z_b = False");
		writer.appendLine("    Z_cont_flag = True");
		writer.appendLine("    Z_counter = 0");
		writer.appendLine("    Z_enable_timeout = Z_TimeoutEnabled");
		writer.appendLine("    Z_popup_text = Z_PopUpTitle");
		writer.appendLine("    Z_popup_title = Z_Index");
		writer.appendLine("    Z_while_delay = Z_LoopDelayTime");
		writer.appendLine("");
		writer.appendLine("    Z_input_type_wp0 = 0");
		writer.appendLine("    Z_input_type_wp1 = 0");
		writer.appendLine("    Z_input_type_wp2 = 0");
		writer.appendLine("    Z_input_type_wp3 = 0");
		writer.appendLine("    Z_input_nr_wp0 = 8");
		writer.appendLine("    Z_input_nr_wp1 = 8");
		writer.appendLine("    Z_input_nr_wp2 = 8");
		writer.appendLine("    Z_input_nr_wp3 = 8");
		writer.appendLine("");
		writer.appendLine(
				"    Z_input_type_wp0 = Z_fcn_scm_get_dio_type(Z_InputAddressWp0)");
		writer.appendLine(
				"    Z_input_type_wp1 = Z_fcn_scm_get_dio_type(Z_InputAddressWp1)");
		writer.appendLine(
				"    Z_input_type_wp2 = Z_fcn_scm_get_dio_type(Z_InputAddressWp2)");
		writer.appendLine(
				"    Z_input_type_wp3 = Z_fcn_scm_get_dio_type(Z_InputAddressWp3)");
		writer.appendLine(
				"    Z_input_nr_wp0 = Z_fcn_scm_get_dio_nr(Z_input_type_wp0, Z_InputAddressWp0)");
		writer.appendLine(
				"    Z_input_nr_wp1 = Z_fcn_scm_get_dio_nr(Z_input_type_wp1, Z_InputAddressWp1)");
		writer.appendLine(
				"    Z_input_nr_wp2 = Z_fcn_scm_get_dio_nr(Z_input_type_wp2, Z_InputAddressWp2)");
		writer.appendLine(
				"    Z_input_nr_wp3 = Z_fcn_scm_get_dio_nr(Z_input_type_wp3, Z_InputAddressWp3)");
		// The four bits are reset to False on each call, so an address that decodes to type 0
		// always contributes a 0 bit.
		writer.appendLine("    global Z_b_0 = False");
		writer.appendLine("    global Z_b_1 = False");
		writer.appendLine("    global Z_b_2 = False");
		writer.appendLine("    global Z_b_3 = False");
		writer.appendLine("");
		writer.appendLine("    while(Z_cont_flag):");
		writer.appendLine("");
		// Only inputs with a known bank are read; an address of type 0 is skipped rather than
		// halting the program.
		writer.appendLine("      if (Z_input_type_wp0 > 0):");
		writer.appendLine(
				"        Z_b_0 = Z_fcn_scm_get_din_value(Z_input_type_wp0, Z_input_nr_wp0)");
		writer.appendLine("      end");
		writer.appendLine("      if (Z_input_type_wp1 > 0):");
		writer.appendLine(
				"        Z_b_1 = Z_fcn_scm_get_din_value(Z_input_type_wp1, Z_input_nr_wp1)");
		writer.appendLine("      end");
		writer.appendLine("      if (Z_input_type_wp2 > 0):");
		writer.appendLine(
				"        Z_b_2 = Z_fcn_scm_get_din_value(Z_input_type_wp2, Z_input_nr_wp2)");
		writer.appendLine("      end");
		writer.appendLine("      if (Z_input_type_wp3 > 0):");
		writer.appendLine(
				"        Z_b_3 = Z_fcn_scm_get_din_value(Z_input_type_wp3, Z_input_nr_wp3)");
		writer.appendLine("      end");
		writer.appendLine("");
		// binary_list_to_integer treats the first list entry as bit 0. Example: Z_b_0 True and
		// Z_b_2 True give 1 + 4 = 5.
		writer.appendLine(
				"      Z_b_num = binary_list_to_integer([Z_b_0, Z_b_1, Z_b_2, Z_b_3])");
		writer.appendLine("");
		writer.appendLine("      if (Z_b_num == Z_StateValueToCheck):");
		writer.appendLine("        Z_b = True");
		writer.appendLine("        Z_cont_flag = False");
		writer.appendLine("      else:");
		writer.appendLine("        if (Z_enable_timeout == True):");
		writer.appendLine("          if (Z_counter > Z_TimeOutCounter):");
		writer.appendLine("            Z_cont_flag = False");
		writer.appendLine(
				"            if (Z_TimeoutErrorBlockingEnabled == True):");
		writer.appendLine(
				"              popup(Z_popup_text, Z_popup_title, error=True, blocking=True)");
		writer.appendLine("            end");
		writer.appendLine("          end");
		writer.appendLine("        end");
		writer.appendLine("        Z_counter = Z_counter + 1");
		writer.appendLine("        sleep(Z_while_delay)");
		writer.appendLine("      end");
		writer.appendLine("      if (Z_UpdateFlagOnly == True):");
		writer.appendLine("        Z_cont_flag = False");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("");
		writer.appendLine("    return Z_b");
		writer.appendLine("  end");
		writer.appendLine("");
		// Same polling scheme as the workpiece check, but it succeeds as soon as any of the four
		// inputs is high, that is, when the number is above 0.
		writer.appendLine(
				"  def Z_fcn_scm_is_match_change_done_check(Z_Index, Z_TimeoutEnabled, Z_InputAddress0, Z_InputAddress1, Z_InputAddress2, Z_InputAddress3, Z_TimeOutCounter, Z_UpdateFlagOnly, Z_LoopDelayTime, Z_PopUpTitle, Z_TimeoutErrorBlockingEnabled):");
		writer.appendLine("");
		writer.appendLine("    Z_b = False");
		writer.appendLine("    Z_cont_flag = True");
		writer.appendLine("    Z_counter = 0");
		writer.appendLine("    Z_enable_timeout = Z_TimeoutEnabled");
		writer.appendLine("    Z_popup_text = Z_PopUpTitle");
		writer.appendLine("    Z_popup_title = Z_Index");
		writer.appendLine("    Z_while_delay = Z_LoopDelayTime");
		writer.appendLine("");
		writer.appendLine("    Z_input_type_p0 = 0");
		writer.appendLine("    Z_input_type_p1 = 0");
		writer.appendLine("    Z_input_type_p2 = 0");
		writer.appendLine("    Z_input_type_p3 = 0");
		writer.appendLine("    Z_input_nr_p0 = 8");
		writer.appendLine("    Z_input_nr_p1 = 8");
		writer.appendLine("    Z_input_nr_p2 = 8");
		writer.appendLine("    Z_input_nr_p3 = 8");
		writer.appendLine("");
		writer.appendLine(
				"    Z_input_type_p0 = Z_fcn_scm_get_dio_type(Z_InputAddress0)");
		writer.appendLine(
				"    Z_input_type_p1 = Z_fcn_scm_get_dio_type(Z_InputAddress1)");
		writer.appendLine(
				"    Z_input_type_p2 = Z_fcn_scm_get_dio_type(Z_InputAddress2)");
		writer.appendLine(
				"    Z_input_type_p3 = Z_fcn_scm_get_dio_type(Z_InputAddress3)");
		writer.appendLine(
				"    Z_input_nr_p0 = Z_fcn_scm_get_dio_nr(Z_input_type_p0, Z_InputAddress0)");
		writer.appendLine(
				"    Z_input_nr_p1 = Z_fcn_scm_get_dio_nr(Z_input_type_p1, Z_InputAddress1)");
		writer.appendLine(
				"    Z_input_nr_p2 = Z_fcn_scm_get_dio_nr(Z_input_type_p2, Z_InputAddress2)");
		writer.appendLine(
				"    Z_input_nr_p3 = Z_fcn_scm_get_dio_nr(Z_input_type_p3, Z_InputAddress3)");
		writer.appendLine("    global Z_b_0 = False");
		writer.appendLine("    global Z_b_1 = False");
		writer.appendLine("    global Z_b_2 = False");
		writer.appendLine("    global Z_b_3 = False");
		writer.appendLine("");
		writer.appendLine("    while(Z_cont_flag):");
		writer.appendLine("");
		writer.appendLine("      if (Z_input_type_p0 > 0):");
		writer.appendLine(
				"        Z_b_0 = Z_fcn_scm_get_din_value(Z_input_type_p0, Z_input_nr_p0)");
		writer.appendLine("      end");
		writer.appendLine("      if (Z_input_type_p1 > 0):");
		writer.appendLine(
				"        Z_b_1 = Z_fcn_scm_get_din_value(Z_input_type_p1, Z_input_nr_p1)");
		writer.appendLine("      end");
		writer.appendLine("      if (Z_input_type_p2 > 0):");
		writer.appendLine(
				"        Z_b_2 = Z_fcn_scm_get_din_value(Z_input_type_p2, Z_input_nr_p2)");
		writer.appendLine("      end");
		writer.appendLine("      if (Z_input_type_p3 > 0):");
		writer.appendLine(
				"        Z_b_3 = Z_fcn_scm_get_din_value(Z_input_type_p3, Z_input_nr_p3)");
		writer.appendLine("      end");
		writer.appendLine("");
		writer.appendLine(
				"      Z_b_num = binary_list_to_integer([Z_b_0, Z_b_1, Z_b_2, Z_b_3])");
		writer.appendLine("");
		writer.appendLine("      if (Z_b_num > 0):");
		writer.appendLine("        Z_b = True");
		writer.appendLine("        Z_cont_flag = False");
		writer.appendLine("      else:");
		writer.appendLine("        if (Z_enable_timeout == True):");
		writer.appendLine("          if (Z_counter > Z_TimeOutCounter):");
		writer.appendLine("            Z_cont_flag = False");
		writer.appendLine(
				"            if (Z_TimeoutErrorBlockingEnabled == True):");
		writer.appendLine(
				"              popup(Z_popup_text, Z_popup_title, error=True, blocking=True)");
		writer.appendLine("            end");
		writer.appendLine("          end");
		writer.appendLine("        end");
		writer.appendLine("        Z_counter = Z_counter + 1");
		writer.appendLine("        sleep(Z_while_delay)");
		writer.appendLine("      end");
		writer.appendLine("      if (Z_UpdateFlagOnly == True):");
		writer.appendLine("        Z_cont_flag = False");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("");
		writer.appendLine("    return Z_b");
		writer.appendLine("  end");
		writer.appendLine("#*********************************************");
		// Builds the process-data command without its ending. Callers append ",'ControlWord':N}}}"
		// to close the three open braces. A target above the actual position uses the outside mode
		// with base at actual and work at target; a target below uses the inside mode with base at
		// target and work at actual.
		writer.appendLine("  def Z_getCommandStrBaseForGrip(Z_nGripForce, Z_nTargetPosition, Z_nPositionTolerance, Z_nActualPosition, Z_nDriveVelocity, Z_sOutsideGripDevMode, Z_sInsideGripDevMode):");
		writer.appendLine("  ");
		writer.appendLine("    Z_commandStringBase = \"\"");
		writer.appendLine("    Z_commandStringParamBase = \"\"");
		// Fixed header shared by every process-data command; the command name and the four
		// CommandParam values never change.
		writer.appendLine("    Z_commandStringBase = Z_commandStringBase + \"{'Command':'iolScm_setNewProcessData_Num','CommandParam3':0,'CommandParam2':0,'CommandParam4':0,'CommandParam1':1,'IoLinkData':{'NewPduOutData':{\"");
		writer.appendLine("  ");
		writer.appendLine("    if (Z_nTargetPosition > Z_nActualPosition):");
		writer.appendLine("      global Z_sTeachPos = to_str(Z_nActualPosition)");
		writer.appendLine("      global Z_sBasePos = to_str(Z_nActualPosition)");
		writer.appendLine("      global Z_sShiftPos = to_str(Z_nActualPosition)");
		writer.appendLine("      global Z_sDeviceMode = Z_sOutsideGripDevMode");
		writer.appendLine("      global Z_sWorkPos = to_str(Z_nTargetPosition)");
		writer.appendLine("      global Z_sGripForce = to_str(Z_nGripForce)");
		writer.appendLine("      global Z_sDriveVelo = to_str(Z_nDriveVelocity)");
		// The teach position starts at the actual position and is raised to the tolerance when
		// actual is below it. Example: actual 5 with tolerance 20 sends TeachPosition 20.
		writer.appendLine("      if (Z_nActualPosition < Z_nPositionTolerance):");
		writer.appendLine("        Z_sTeachPos = to_str(Z_nPositionTolerance)");
		writer.appendLine("        textmsg(\"Z_getCommandStrBaseForGrip p0 = \", Z_sTeachPos)");
		writer.appendLine("      end");
		writer.appendLine("      ");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \"'TeachPosition':\" + Z_sTeachPos");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'BasePosition':\" + Z_sBasePos");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'GripForce':\" + Z_sGripForce");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'DriveVelocity':\" + Z_sDriveVelo");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'DeviceMode':\" + Z_sDeviceMode");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'ShiftPosition':\" + Z_sShiftPos");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'PositionTolerance':\" + to_str(Z_nPositionTolerance)");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'WorkPosition':\" + Z_sWorkPos");
		writer.appendLine("      ");
		// When target equals actual, neither branch runs and only the header is returned, without
		// any parameters.
		writer.appendLine("    elif (Z_nTargetPosition < Z_nActualPosition):");
		writer.appendLine("      global Z_sTeachPos = to_str(Z_nActualPosition)");
		writer.appendLine("      global Z_sBasePos = to_str(Z_nTargetPosition)");
		writer.appendLine("      global Z_sShiftPos = to_str(Z_nActualPosition)");
		writer.appendLine("      global Z_sDeviceMode = Z_sInsideGripDevMode");
		writer.appendLine("      global Z_sWorkPos = to_str(Z_nActualPosition)");
		writer.appendLine("      global Z_sGripForce = to_str(Z_nGripForce)");
		writer.appendLine("      global Z_sDriveVelo = to_str(Z_nDriveVelocity)");
		writer.appendLine("      if (Z_nActualPosition < Z_nPositionTolerance):");
		writer.appendLine("        Z_sTeachPos = to_str(Z_nPositionTolerance)");
		writer.appendLine("        textmsg(\"Z_getCommandStrBaseForGrip p1 = \", Z_sTeachPos)");
		writer.appendLine("      end");
		writer.appendLine("      ");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \"'TeachPosition':\" + Z_sTeachPos");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'BasePosition':\" + Z_sBasePos");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'GripForce':\" + Z_sGripForce");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'DriveVelocity':\" + Z_sDriveVelo");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'DeviceMode':\" + Z_sDeviceMode");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'ShiftPosition':\" + Z_sShiftPos");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'PositionTolerance':\" + to_str(Z_nPositionTolerance)");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'WorkPosition':\" + Z_sWorkPos");
		writer.appendLine("    end");
		writer.appendLine("    Z_commandStringBase = Z_commandStringBase + Z_commandStringParamBase");
		writer.appendLine("    return Z_commandStringBase");
		writer.appendLine("  end");
		writer.appendLine("    ");

		// Release counterpart of the grip builder. A target above actual uses the inside release
		// mode and a target below uses the outside one. A target equal to actual also gets
		// parameters: inside mode, with WorkPosition one above the target, so work is one above
		// base.
		writer.appendLine("  def Z_getCommandStrBaseForRelease(Z_nDriveVelocity, Z_nTargetPosition, Z_nPositionTolerance, Z_nActualPosition, Z_nGripForce, Z_sOutsideReleaseDevMode, Z_sInsideReleaseDevMode):");
		writer.appendLine("  ");
		writer.appendLine("    Z_commandStringBase = \"\"");
		writer.appendLine("    Z_commandStringParamBase = \"\"");
		writer.appendLine("    textmsg(\"Z_getCommandStrBaseForRelease p = \", Z_nActualPosition)");
		writer.appendLine("    Z_commandStringBase = Z_commandStringBase + \"{'Command':'iolScm_setNewProcessData_Num','CommandParam3':0,'CommandParam2':0,'CommandParam4':0,'CommandParam1':1,'IoLinkData':{'NewPduOutData':{\"");
		writer.appendLine("  ");
		writer.appendLine("    if (Z_nTargetPosition > Z_nActualPosition):");
		writer.appendLine("    textmsg(\"Z_getCommandStrBaseForRelease pA = \", Z_nActualPosition)");
		writer.appendLine("      global Z_sTeachPos = to_str(Z_nActualPosition)");
		writer.appendLine("      global Z_sBasePos = to_str(Z_nActualPosition)");
		writer.appendLine("      global Z_sShiftPos = to_str(Z_nActualPosition)");
		writer.appendLine("      global Z_sDeviceMode = Z_sInsideReleaseDevMode");
		writer.appendLine("      global Z_sWorkPos = to_str(Z_nTargetPosition)");
		writer.appendLine("      global Z_sGripForce = to_str(Z_nGripForce)");
		writer.appendLine("      global Z_sDriveVelo = to_str(Z_nDriveVelocity)");
		writer.appendLine("      if (Z_nActualPosition < Z_nPositionTolerance):");
		writer.appendLine("        Z_sTeachPos = to_str(Z_nPositionTolerance)");
		writer.appendLine("        textmsg(\"Z_getCommandStrBaseForRelease p0 = \", Z_sTeachPos)");
		writer.appendLine("      end");
		writer.appendLine("      ");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \"'TeachPosition':\" + Z_sTeachPos");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'BasePosition':\" + Z_sBasePos");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'GripForce':\" + Z_sGripForce");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'DriveVelocity':\" + Z_sDriveVelo");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'DeviceMode':\" + Z_sDeviceMode");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'ShiftPosition':\" + Z_sShiftPos");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'PositionTolerance':\" + to_str(Z_nPositionTolerance)");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'WorkPosition':\" + Z_sWorkPos");
		writer.appendLine("      ");
		writer.appendLine("    elif (Z_nTargetPosition < Z_nActualPosition):");
		writer.appendLine("    textmsg(\"Z_getCommandStrBaseForRelease pB = \", Z_nActualPosition)");
		writer.appendLine("      global Z_sTeachPos = to_str(Z_nActualPosition)");
		writer.appendLine("      global Z_sBasePos = to_str(Z_nTargetPosition)");
		writer.appendLine("      global Z_sShiftPos = to_str(Z_nActualPosition)");
		writer.appendLine("      global Z_sDeviceMode = Z_sOutsideReleaseDevMode");
		writer.appendLine("      global Z_sWorkPos = to_str(Z_nActualPosition)");
		writer.appendLine("      global Z_sGripForce = to_str(Z_nGripForce)");
		writer.appendLine("      global Z_sDriveVelo = to_str(Z_nDriveVelocity)");
		writer.appendLine("      if (Z_nActualPosition < Z_nPositionTolerance):");
		writer.appendLine("        Z_sTeachPos = to_str(Z_nPositionTolerance)");
		writer.appendLine("        textmsg(\"Z_getCommandStrBaseForRelease p1 = \", Z_sTeachPos)");
		writer.appendLine("      end");
		writer.appendLine("      ");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \"'TeachPosition':\" + Z_sTeachPos");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'BasePosition':\" + Z_sBasePos");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'GripForce':\" + Z_sGripForce");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'DriveVelocity':\" + Z_sDriveVelo");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'DeviceMode':\" + Z_sDeviceMode");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'ShiftPosition':\" + Z_sShiftPos");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'PositionTolerance':\" + to_str(Z_nPositionTolerance)");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'WorkPosition':\" + Z_sWorkPos");
		writer.appendLine("    elif (Z_nTargetPosition == Z_nActualPosition):");
		writer.appendLine("    textmsg(\"Z_getCommandStrBaseForRelease pC = \", Z_nActualPosition)");
		writer.appendLine("      global Z_sTeachPos = to_str(Z_nActualPosition)");
		writer.appendLine("      global Z_sBasePos = to_str(Z_nActualPosition)");
		writer.appendLine("      global Z_sShiftPos = to_str(Z_nActualPosition)");
		writer.appendLine("      global Z_sDeviceMode = Z_sInsideReleaseDevMode");
		writer.appendLine("      global Z_sWorkPos = to_str(Z_nTargetPosition + 1)");
		writer.appendLine("      global Z_sGripForce = to_str(Z_nGripForce)");
		writer.appendLine("      global Z_sDriveVelo = to_str(Z_nDriveVelocity)");
		writer.appendLine("      if (Z_nActualPosition < Z_nPositionTolerance):");
		writer.appendLine("        Z_sTeachPos = to_str(Z_nPositionTolerance)");
		writer.appendLine("        textmsg(\"Z_getCommandStrBaseForRelease p2 = \", Z_sTeachPos)");
		writer.appendLine("      end");
		writer.appendLine("      ");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \"'TeachPosition':\" + Z_sTeachPos");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'BasePosition':\" + Z_sBasePos");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'GripForce':\" + Z_sGripForce");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'DriveVelocity':\" + Z_sDriveVelo");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'DeviceMode':\" + Z_sDeviceMode");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'ShiftPosition':\" + Z_sShiftPos");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'PositionTolerance':\" + to_str(Z_nPositionTolerance)");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'WorkPosition':\" + Z_sWorkPos");
		writer.appendLine("      ");
		writer.appendLine("    end");
		writer.appendLine("    Z_commandStringBase = Z_commandStringBase + Z_commandStringParamBase");
		writer.appendLine("    textmsg(\"Z_CmdRelease = \", Z_commandStringParamBase)");
		writer.appendLine("    return Z_commandStringBase");
		writer.appendLine("  end");
		writer.appendLine("");

		// Sends one command and expects exactly one integer back. It returns 1 when that integer
		// is 16777216 (only bit 24 set), -4 for any other non-zero value, -3 for zero, -2 when the
		// count is not 1, and -1 when sending failed after one reopen. Every result other than 1
		// is logged with textmsg.
		writer.appendLine("  def Z_iolDoSendCommand(Z_stringToGo, Z_socketPort, Z_socketName):");
		writer.appendLine("    Z_returnCmdDoneFlag = 0");
		writer.appendLine("    Z_continue_read = True");
		writer.appendLine("    global Z_send_success = socket_send_string(Z_stringToGo, Z_socketName)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t   ");
		writer.appendLine("    sync()");
		writer.appendLine("");
		writer.appendLine("    if Z_send_success == False:");
		writer.appendLine("      global Z_open = socket_open(\"127.0.0.1\", Z_socketPort , Z_socketName)");
		writer.appendLine("      sync()");
		writer.appendLine("      if Z_open == True:");
		writer.appendLine("        Z_send_success = socket_send_string(Z_stringToGo, Z_socketName)");
		writer.appendLine("        sync()");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("");
		writer.appendLine("    if Z_send_success == True:");
		writer.appendLine("      global Z_originalRead1 = socket_read_binary_integer(1, Z_socketName)");
		writer.appendLine("");
		writer.appendLine("      if (Z_originalRead1[0] == 1):");
		writer.appendLine("        if (Z_originalRead1[1] != 0):");
		writer.appendLine("          if (Z_originalRead1[1] == 16777216):");
		writer.appendLine("            Z_returnCmdDoneFlag = 1");
		writer.appendLine("          else:");
		writer.appendLine("            Z_returnCmdDoneFlag = -4");
		writer.appendLine("          end");
		writer.appendLine("        else:");
		writer.appendLine("          Z_returnCmdDoneFlag = -3");
		writer.appendLine("        end");
		writer.appendLine("      else:");
		writer.appendLine("        Z_returnCmdDoneFlag = -2");
		writer.appendLine("      end");
		writer.appendLine("    else:");
		writer.appendLine("      Z_returnCmdDoneFlag = -1");
		writer.appendLine("    end");
		writer.appendLine("");
		writer.appendLine("    if (Z_returnCmdDoneFlag != 1):");
		writer.appendLine("      textmsg(\"Z_iolDoSendCommand, e = \", Z_returnCmdDoneFlag)");
		writer.appendLine("    end");
		writer.appendLine("    return Z_returnCmdDoneFlag");
		writer.appendLine("  end");
		writer.appendLine("");
		// Requests the gripper state and, when the 17-integer reply has bit 24 set and bit 31
		// clear, copies its fields into the Z_iol globals. Callers read those globals after
		// calling it. On any other result most globals keep the values of an older read.
		writer.appendLine("  def Z_iolGetStatus(Z_socketPort, Z_socketName):");
		writer.appendLine("    Z_returnCmdDoneFlag = 0");
		// These three are reset on every call, so a failed read leaves device id and vendor id at
		// 0 and the mode flag at 250, while the other fields keep older values.
		writer.appendLine("    global Z_iolDeviceId = 0");
		writer.appendLine("    global Z_iolVendorId = 0");
		writer.appendLine("    global Z_iolLwrModeStatusFlag = 250");
		// Fixed request string; the reply is accepted only when it carries exactly 17 integers.
		writer.appendLine("    Z_stringToGo = \"{'Command':'iolScm_getGripperState_Num','CommandParam3':0,'CommandParam2':0,'CommandParam4':0,'CommandParam1':1}\"");
		writer.appendLine("    Z_send_success = socket_send_string(Z_stringToGo, Z_socketName)");
		writer.appendLine("    sync()");
		writer.appendLine("");
		writer.appendLine("    if Z_send_success == False:");
		writer.appendLine("      Z_open = socket_open(\"127.0.0.1\", Z_socketPort , Z_socketName)");
		writer.appendLine("      sync()");
		writer.appendLine("      if Z_open == True:");
		writer.appendLine("        Z_send_success = socket_send_string(Z_stringToGo, Z_socketName)");
		writer.appendLine("        sync()");
		writer.appendLine("      else:");
		writer.appendLine("        socket_close(Z_socketName)");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("");
		writer.appendLine("    if Z_send_success == True:");
		writer.appendLine("      global Z_originalRead = socket_read_binary_integer(17, Z_socketName)");
		writer.appendLine("");
		// Index 0 holds the number of integers read, so any other count gives -2.
		writer.appendLine("      if (Z_originalRead[0] == 17):");
		writer.appendLine("        if (Z_originalRead[1] != 0):");
		writer.appendLine("          Z_feedbackWordBits = integer_to_binary_list(Z_originalRead[1])");
		writer.appendLine("          if (Z_feedbackWordBits[31] == False):");
		writer.appendLine("          if (Z_feedbackWordBits[24] == True):");
		writer.appendLine("            Z_returnCmdDoneFlag = 1");
		// Payload layout by index: 2 device id, 3 vendor id, 4 status word, 5 diagnosis, 6 actual
		// position, 7 control word, 8 device mode, 9 tolerance, 10 grip force, 11 drive velocity,
		// 12 base, 13 shift, 14 teach, 15 work position, 16 port word, 17 port device id.
		writer.appendLine("            global Z_iolDeviceId = Z_originalRead[2]");
		writer.appendLine("            global Z_portDeviceId = Z_originalRead[17]");
		writer.appendLine("            global Z_iolVendorId = Z_originalRead[3]");
		writer.appendLine("            global Z_iolStatusWord = Z_originalRead[4]");
		writer.appendLine("            global Z_iolDiagnosis = Z_originalRead[5]");
		writer.appendLine("            global Z_iolActualPosition = Z_originalRead[6]");
		writer.appendLine("            global Z_iolControlWord = Z_originalRead[7]");
		writer.appendLine("            global Z_iolDeviceMode = Z_originalRead[8]");
		writer.appendLine("            global Z_iolPositionTolerance = Z_originalRead[9]");
		writer.appendLine("            global Z_iolGripForce = Z_originalRead[10]");
		writer.appendLine("            global Z_iolDriveVelocity = Z_originalRead[11]");
		writer.appendLine("            global Z_iolBasePosition = Z_originalRead[12]");
		writer.appendLine("            global Z_iolShiftPosition = Z_originalRead[13]");
		writer.appendLine("            global Z_iolTeachPosition = Z_originalRead[14]");
		writer.appendLine("            global Z_iolWorkPosition = Z_originalRead[15]");
		// The status word is kept as a bit list with the least significant bit first; every
		// Z_waitFor function indexes into this list.
		writer.appendLine("            global Z_iolStatusWordBits = integer_to_binary_list(Z_iolStatusWord)");
		// Removes bit 24 and the low byte, keeping the second byte of the feedback word. Example:
		// 16794117 minus 16777216 is 16901; subtracting 16901 mod 256 = 5 gives 16896, and
		// dividing by 256 gives 66, the value Z_gripperCheckForReady requires.
		writer.appendLine("            Z_iolLwrModeStatusFlag = Z_originalRead[1] - 16777216");
		writer.appendLine("            Z_iolLwrModeStatusFlag = Z_iolLwrModeStatusFlag - Z_iolLwrModeStatusFlag % 256");
		writer.appendLine("            Z_iolLwrModeStatusFlag = Z_iolLwrModeStatusFlag / 256");
		// Splits the port word into bytes: the low byte is the port status, the second byte the
		// port error code, and everything above is the daemon feedback. Example: 198402 gives
		// status 2, error code 7 and feedback 3.
		writer.appendLine("            global Z_iolPortStatus = Z_originalRead[16] % 256");
		writer.appendLine("            global Z_iolPortErrorCode = Z_originalRead[16] % 65536");
		writer.appendLine("            global Z_iolDaemonFeedback = Z_originalRead[16] - Z_iolPortErrorCode");
		writer.appendLine("            Z_iolDaemonFeedback = Z_iolDaemonFeedback / 65536");
		writer.appendLine("            Z_iolPortErrorCode = Z_iolPortErrorCode - Z_iolPortStatus");
		writer.appendLine("            Z_iolPortErrorCode = Z_iolPortErrorCode / 256");
		writer.appendLine("          else:");
		writer.appendLine("            if (Z_feedbackWordBits[25] == True):");
		writer.appendLine("              Z_returnCmdDoneFlag = 2");
		writer.appendLine("            elif (Z_feedbackWordBits[26] == True):");
		writer.appendLine("              Z_returnCmdDoneFlag = 3");
		writer.appendLine("            end");
		writer.appendLine("          end");
		writer.appendLine("          else:");
		writer.appendLine("            Z_returnCmdDoneFlag = -3");
		writer.appendLine("          end");
		writer.appendLine("        else:");
		writer.appendLine("          Z_returnCmdDoneFlag = -3");
		writer.appendLine("        end");
		writer.appendLine("      else:");
		writer.appendLine("        Z_returnCmdDoneFlag = -2");
		writer.appendLine("      end");
		writer.appendLine("    else:");
		writer.appendLine("      Z_returnCmdDoneFlag = -1");
		writer.appendLine("    end");
		writer.appendLine("");
		writer.appendLine("    if (Z_returnCmdDoneFlag != 1):");
		writer.appendLine("      textmsg(\"Z_iolGetStatus, e = \", Z_returnCmdDoneFlag)");
		writer.appendLine("    end");
		writer.appendLine("    return Z_returnCmdDoneFlag");
		writer.appendLine("  end");
		writer.appendLine("");
		// Polls the status until the move has arrived: for drive bit 512 that is bit 11 or 10,
		// otherwise bit 11 or 8. Returns 1 on arrival and -1 after more than 200 consecutive polls
		// with bit 9 or 10 set. A poll with neither bit set resets the count, so without those
		// bits the wait has no limit.
		writer.appendLine("   def Z_waitForMoveEnds(Z_socketPort, Z_socketName, Z_checkControlWord):");
		writer.appendLine("    local Z_loopCnt = 0");
		writer.appendLine("    Z_continue_read = True");
		writer.appendLine("    Z_cmdDone = 0");
		writer.appendLine("    while Z_continue_read == True:");
		writer.appendLine("      global Z_Debug0 = Z_iolGetStatus(Z_socketPort, Z_socketName)");
		writer.appendLine("      if (Z_checkControlWord == 512):");
		writer.appendLine("        if ((Z_iolStatusWordBits[11] == True) or (Z_iolStatusWordBits[10] == True)):");
		writer.appendLine("          Z_continue_read = False");
		writer.appendLine("          Z_cmdDone = 1");
		writer.appendLine("        else:");
		writer.appendLine("          if ((Z_iolStatusWordBits[10] == True) or (Z_iolStatusWordBits[9] == True)):");
		writer.appendLine("            Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("          else:");
		writer.appendLine("            Z_loopCnt = 0");
		writer.appendLine("          end ");
		writer.appendLine("          sleep(0.01)");
		writer.appendLine("        end");
		writer.appendLine("      else:");
		writer.appendLine("        if ((Z_iolStatusWordBits[11] == True) or (Z_iolStatusWordBits[8] == True)):");
		writer.appendLine("          Z_continue_read = False");
		writer.appendLine("          Z_cmdDone = 1");
		writer.appendLine("        else:");
		writer.appendLine("          if ((Z_iolStatusWordBits[10] == True) or (Z_iolStatusWordBits[9] == True)):");
		writer.appendLine("            Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("          else:");
		writer.appendLine("            Z_loopCnt = 0");
		writer.appendLine("          end ");
		writer.appendLine("          sleep(0.01)");
		writer.appendLine("        end");
		writer.appendLine("      end");
		writer.appendLine("      if (Z_loopCnt > 200):");
		writer.appendLine("        Z_continue_read = False");
		writer.appendLine("        Z_cmdDone = -1");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("    return Z_cmdDone");
		writer.appendLine("  end");
		writer.appendLine("");
		// Works in two phases. First it waits for bits 8 to 11 to clear together, meaning the jaws
		// have left every position window, allowing 20 polls. Then it allows 1000 polls for any of
		// those bits to return. With polls 20 ms apart that is about 0.4 s to start and 20 s to
		// arrive. A move that ends before any poll sees all four bits clear returns -1.
		writer.appendLine("  def Z_waitForMoveEndsWpCheck(Z_socketPort, Z_socketName, Z_checkControlWord):");
		writer.appendLine("    local Z_loopCnt = 0");
		writer.appendLine("    Z_continue_read = True");
		writer.appendLine("    Z_cmdDone = 0");
		writer.appendLine("    Z_maxLoopCnt = 20");
		writer.appendLine("    Z_movementDetected = False");
		writer.appendLine("    while Z_continue_read == True:");
		writer.appendLine("      global Z_Debug0 = Z_iolGetStatus(Z_socketPort, Z_socketName)");
		writer.appendLine("      if (Z_movementDetected == False):");
		writer.appendLine("        if ((Z_iolStatusWordBits[8] == False) and (Z_iolStatusWordBits[9] == False) and (Z_iolStatusWordBits[10] == False) and (Z_iolStatusWordBits[11] == False)):");
		writer.appendLine("          Z_movementDetected = True");
		writer.appendLine("          textmsg(\"*****************************************************   \", Z_loopCnt)");
		writer.appendLine("          Z_loopCnt = 0");
		writer.appendLine("          Z_maxLoopCnt = 1000");
		writer.appendLine("        else:");
		writer.appendLine("          Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("        end");
		writer.appendLine("      else:");
		writer.appendLine("        if ((Z_iolStatusWordBits[8] == True) or (Z_iolStatusWordBits[9] == True) or (Z_iolStatusWordBits[10] == True) or (Z_iolStatusWordBits[11] == True)):");
		writer.appendLine("          Z_continue_read = False");
		writer.appendLine("          textmsg(\"######################################################   \", Z_loopCnt)");
		writer.appendLine("          Z_loopCnt = 0");
		writer.appendLine("          Z_cmdDone = 1");
		writer.appendLine("        else:");
		writer.appendLine("          Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("        end");
		writer.appendLine("      end");
		// The sleep and the limit check run only while still waiting. Once movement has been seen,
		// the limit switches from 20 to 1000 and the counter starts again from 0.
		writer.appendLine("      if (Z_continue_read == True):");
		writer.appendLine("        sleep(0.02)");
		writer.appendLine("        if (Z_loopCnt > Z_maxLoopCnt):");
		writer.appendLine("          Z_continue_read = False");
		writer.appendLine("          Z_cmdDone = -1");
		writer.appendLine("        end");
		writer.appendLine("      end");
		writer.appendLine("      textmsg(\"Z_waitForMoveEndsWpCheck, Z_cmdDone = \", Z_cmdDone)");
		writer.appendLine("    end");
		writer.appendLine("    return Z_cmdDone");
		writer.appendLine("  end");
		writer.appendLine("");
		// Waits for teach bit 9. Polls where another position bit (8, 10 or 11) is set are counted
		// and polls with none set reset the count; more than Z_maxLoopCnt counted polls return -1.
		writer.appendLine("  def Z_waitForTeachPosStatus(Z_socketPort, Z_socketName, Z_maxLoopCnt):");
		writer.appendLine("    local Z_loopCnt = 0");
		writer.appendLine("    Z_continue_read = True");
		writer.appendLine("    Z_cmdDone = 0");
		writer.appendLine("    while Z_continue_read == True:");
		writer.appendLine("      Z_DebugX = Z_iolGetStatus(Z_socketPort, Z_socketName)");
		writer.appendLine("      if (Z_iolStatusWordBits[9] == True):");
		writer.appendLine("        Z_continue_read = False");
		writer.appendLine("        Z_cmdDone = 1");
		writer.appendLine("      else:");
		writer.appendLine("        if ((Z_iolStatusWordBits[10] == True) or (Z_iolStatusWordBits[11] == True) or (Z_iolStatusWordBits[8] == True)):");
		writer.appendLine("          Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("        else:");
		writer.appendLine("          Z_loopCnt = 0");
		writer.appendLine("        end ");
		writer.appendLine("        sleep(0.01)");
		writer.appendLine("      end");
		writer.appendLine("        ");
		writer.appendLine("      if ( Z_loopCnt > Z_maxLoopCnt ):");
		writer.appendLine("        Z_continue_read = False");
		writer.appendLine("        Z_cmdDone = -1");
		writer.appendLine("      end    ");
		writer.appendLine("      ");
		writer.appendLine("    end");
		writer.appendLine("    ");
		writer.appendLine("    return Z_cmdDone");
		writer.appendLine("  end");
		writer.appendLine("  ");
		// Same pattern for work bit 10, counting while bit 8, 9 or 11 is set. The uneven
		// indentation has no effect because URScript blocks close with end.
		writer.appendLine("  def Z_waitForWorkPosStatus(Z_socketPort, Z_socketName, Z_maxLoopCnt):");
		writer.appendLine("    local Z_loopCnt = 0");
		writer.appendLine("    Z_continue_read = True");
		writer.appendLine("    Z_cmdDone = 0");
		writer.appendLine("      while Z_continue_read == True:");
		writer.appendLine("        global Z_DebugX = Z_iolGetStatus(Z_socketPort, Z_socketName)");
		writer.appendLine("          if (Z_iolStatusWordBits[10] == True):");
		writer.appendLine("            Z_continue_read = False");
		writer.appendLine("        Z_cmdDone = 1");
		writer.appendLine("      else:");
		writer.appendLine("        if ((Z_iolStatusWordBits[9] == True) or (Z_iolStatusWordBits[11] == True) or (Z_iolStatusWordBits[8] == True)):");
		writer.appendLine("          Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("        else:");
		writer.appendLine("          Z_loopCnt = 0");
		writer.appendLine("        end ");
		writer.appendLine("        sleep(0.01)");
		writer.appendLine("      end");
		writer.appendLine("        ");
		writer.appendLine("      if ( Z_loopCnt > Z_maxLoopCnt ):");
		writer.appendLine("        Z_continue_read = False");
		writer.appendLine("        Z_cmdDone = -1");
		writer.appendLine("      end    ");
		writer.appendLine("      ");
		writer.appendLine("    end");
		writer.appendLine("    ");
		writer.appendLine("    return Z_cmdDone");
		writer.appendLine("  end");
		writer.appendLine("  ");
		// Same pattern for base bit 8, counting while bit 9, 10 or 11 is set.
		writer.appendLine("  def Z_waitForBasePosStatus(Z_socketPort, Z_socketName, Z_maxLoopCnt):");
		writer.appendLine("    local Z_loopCnt = 0");
		writer.appendLine("    Z_continue_read = True");
		writer.appendLine("    Z_cmdDone = 0");
		writer.appendLine("      while Z_continue_read == True:");
		writer.appendLine("        global Z_DebugX = Z_iolGetStatus(Z_socketPort, Z_socketName)");
		writer.appendLine("          if (Z_iolStatusWordBits[8] == True):");
		writer.appendLine("            Z_continue_read = False");
		writer.appendLine("        Z_cmdDone = 1");
		writer.appendLine("      else:");
		writer.appendLine("        if ((Z_iolStatusWordBits[10] == True) or (Z_iolStatusWordBits[11] == True) or (Z_iolStatusWordBits[9] == True)):");
		writer.appendLine("          Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("        else:");
		writer.appendLine("          Z_loopCnt = 0");
		writer.appendLine("        end ");
		writer.appendLine("        sleep(0.01)");
		writer.appendLine("      end");
		writer.appendLine("        ");
		writer.appendLine("      if ( Z_loopCnt > Z_maxLoopCnt ):");
		writer.appendLine("        Z_continue_read = False");
		writer.appendLine("        Z_cmdDone = -1");
		writer.appendLine("      end    ");
		writer.appendLine("      ");
		writer.appendLine("    end");
		writer.appendLine("    ");
		writer.appendLine("    return Z_cmdDone");
		writer.appendLine("  end");
		writer.appendLine("");
		// Waits without any time limit until bits 13 and 14 are both clear. This def starts at
		// column 0 and its closing lines are indented unevenly, which URScript ignores.
		writer.appendLine("def Z_waitForResetDirectionStatus(Z_socketPort, Z_socketName):");
		writer.appendLine("    Z_continue_read = True");
		writer.appendLine("    while Z_continue_read == True:");
		writer.appendLine("      global Z_DebugX = Z_iolGetStatus(Z_socketPort, Z_socketName)");
		writer.appendLine("        if ((Z_iolStatusWordBits[13] == False) and (Z_iolStatusWordBits[14] == False)):");
		writer.appendLine("          Z_continue_read = False");
		writer.appendLine("        else:");
		writer.appendLine("          sleep(0.01)");
		writer.appendLine("        end");
		writer.appendLine("   end");
		writer.appendLine("end");
		writer.appendLine("");
		// Waits for bit 15. Polls with bit 0 set are counted and all others reset the count.
		// Homing calls it before Z_waitForHomingOkStatus.
		writer.appendLine("  def Z_waitForErrorStatus(Z_socketPort, Z_socketName, Z_maxLoopCnt):");
		writer.appendLine("    local Z_loopCnt = 0");
		writer.appendLine("    Z_continue_read = True");
		writer.appendLine("    Z_cmdDone = 0");
		writer.appendLine("    while Z_continue_read == True:");
		writer.appendLine("      Z_DebugX = Z_iolGetStatus(Z_socketPort, Z_socketName)");
		writer.appendLine("      if (Z_iolStatusWordBits[15] == True):");
		writer.appendLine("        Z_continue_read = False");
		writer.appendLine("        Z_cmdDone = 1");
		writer.appendLine("      else:");
		writer.appendLine("        if (Z_iolStatusWordBits[0] == True):");
		writer.appendLine("          Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("        else:");
		writer.appendLine("          Z_loopCnt = 0");
		writer.appendLine("        end ");
		writer.appendLine("        sleep(0.01)");
		writer.appendLine("      end");
		writer.appendLine("        ");
		writer.appendLine("      if ( Z_loopCnt > Z_maxLoopCnt ):");
		writer.appendLine("        Z_continue_read = False");
		writer.appendLine("        Z_cmdDone = -1");
		writer.appendLine("      end    ");
		writer.appendLine("      ");
		writer.appendLine("    end");
		writer.appendLine("    ");
		writer.appendLine("    return Z_cmdDone");
		writer.appendLine("  end");
		writer.appendLine("  ");
		// Succeeds when bit 0 is set and the diagnosis is not 773. Unlike the other waits every
		// miss counts, so the limit is a plain poll count with 10 ms sleeps: 500 gives about 5 s.
		writer.appendLine("  def Z_waitForHomingOkStatus(Z_socketPort, Z_socketName, Z_maxLoopCnt):");
		writer.appendLine("    local Z_loopCnt = 0");
		writer.appendLine("    Z_continue_read = True");
		writer.appendLine("    Z_cmdDone = 0");
		writer.appendLine("    while Z_continue_read == True:");
		writer.appendLine("      Z_DebugX = Z_iolGetStatus(Z_socketPort, Z_socketName)");
		writer.appendLine("      if (Z_iolStatusWordBits[0] == True) and (Z_iolDiagnosis != 773):");
		writer.appendLine("        Z_continue_read = False");
		writer.appendLine("        Z_cmdDone = 1");
		writer.appendLine("      else:");
		writer.appendLine("        Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("        sleep(0.01)");
		writer.appendLine("      end");
		writer.appendLine("      ");
		writer.appendLine("      if ( Z_loopCnt > Z_maxLoopCnt ):");
		writer.appendLine("        Z_continue_read = False");
		writer.appendLine("        Z_cmdDone = -1");
		writer.appendLine("      end    ");
		writer.appendLine("      ");
		writer.appendLine("    end");
		writer.appendLine("    ");
		writer.appendLine("    return Z_cmdDone");
		writer.appendLine("  end");
		writer.appendLine("  ");
		// Waits for bit 1 to equal Z_expectedStatus (True or False), counting only polls where bit
		// 0 is set.
		writer.appendLine("  def Z_waitForMotorStatus(Z_socketPort, Z_socketName, Z_expectedStatus, Z_maxLoopCnt):");
		writer.appendLine("    local Z_loopCnt = 0");
		writer.appendLine("    Z_continue_read = True");
		writer.appendLine("    Z_cmdDone = 0");
		writer.appendLine("    while Z_continue_read == True:");
		writer.appendLine("      Z_DebugX = Z_iolGetStatus(Z_socketPort, Z_socketName)");
		writer.appendLine("      if (Z_iolStatusWordBits[1] == Z_expectedStatus):");
		writer.appendLine("        Z_continue_read = False");
		writer.appendLine("        Z_cmdDone = 1");
		writer.appendLine("      else:");
		writer.appendLine("        if (Z_iolStatusWordBits[0] == True):");
		writer.appendLine("          Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("        else:");
		writer.appendLine("          Z_loopCnt = 0");
		writer.appendLine("        end ");
		writer.appendLine("        sleep(0.01)");
		writer.appendLine("      end");
		writer.appendLine("        ");
		writer.appendLine("      if ( Z_loopCnt > Z_maxLoopCnt ):");
		writer.appendLine("        Z_continue_read = False");
		writer.appendLine("        Z_cmdDone = -1");
		writer.appendLine("      end    ");
		writer.appendLine("      ");
		writer.appendLine("    end");
		writer.appendLine("    ");
		writer.appendLine("    return Z_cmdDone");
		writer.appendLine("  end");
		writer.appendLine("  ");
		// Sends the move command, then polls every 10 ms. Returns 1 once the device reports
		// Z_checkControlWord together with the expected direction bit. Returns 0 after 101 polls
		// without that, and callers treat anything other than 1 as failure.
		writer.appendLine("  def Z_setControlWordToMove(Z_commandString, Z_socketPort, Z_socketName, Z_checkControlWord):");
		writer.appendLine("");
		writer.appendLine("    global Z_setCW_Cnt = 1");
		writer.appendLine("    global Z_setCW_Done = 0");
		writer.appendLine("    local Z_loopCnt = 0");
		writer.appendLine("    ");
		writer.appendLine("    Z_iolDoSendCommand( Z_commandString, Z_socketPort, Z_socketName)");
		writer.appendLine("    sync()");
		writer.appendLine("");
		writer.appendLine("    Z_continue = True");
		writer.appendLine("    while Z_continue == True:");
		writer.appendLine("      sleep(0.01)");
		writer.appendLine("      global Z_DebugCW = Z_iolGetStatus(Z_socketPort, Z_socketName)");
		writer.appendLine("      if (Z_iolControlWord == Z_checkControlWord):");
		writer.appendLine("");
		// Diagnostic only: a status word of zero is logged together with the reported velocity and
		// force.
		writer.appendLine("    if (Z_iolStatusWord == 0):");
		writer.appendLine("      textmsg(\"Z_setControlWordToMove, e2 = \", Z_iolDriveVelocity)");
		writer.appendLine("      textmsg(\"Z_setControlWordToMove, e3 = \", Z_iolGripForce)");
		writer.appendLine("    end");
		writer.appendLine("");
		// Control word 512 is confirmed by bit 14, and any other control word by bit 13.
		writer.appendLine("        if (Z_checkControlWord == 512):");
		writer.appendLine("          if (Z_iolStatusWordBits[14] == True):");
		writer.appendLine("            Z_continue = False");
		writer.appendLine("            Z_setCW_Done = 1");
		writer.appendLine("          end");
		writer.appendLine("        else:");
		writer.appendLine("          if (Z_iolStatusWordBits[13] == True):");
		writer.appendLine("            Z_continue = False");
		writer.appendLine("            Z_setCW_Done = 1");
		writer.appendLine("          end");
		writer.appendLine("        end");
		// A control word that does not match means the device has not taken the command yet, so
		// the command is sent again and Z_setCW_Cnt counts the resends.
		writer.appendLine("      else:");
		writer.appendLine("        sync()");
		writer.appendLine("        Z_iolDoSendCommand( Z_commandString, Z_socketPort, Z_socketName)");
		writer.appendLine("        Z_setCW_Cnt = Z_setCW_Cnt + 1");
		writer.appendLine("        sync()");
		writer.appendLine("      end");
		writer.appendLine("      ");
		writer.appendLine("      Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("      if ( Z_loopCnt > 100):");
		writer.appendLine("        Z_continue = False");
		writer.appendLine("      end");
		writer.appendLine("      ");
		writer.appendLine("    end");
		writer.appendLine("");
		writer.appendLine("    return Z_setCW_Done");
		writer.appendLine("  end");
		writer.appendLine("");
		// Two phases. Phase one resends the command until Z_iolDoSendCommand returns 1, at most
		// 100 sends 10 ms apart, and returns 0 if none succeeds. Phase two polls until the device
		// reports control word 1 with bit 12 set and returns 1, or returns -1 once the counter
		// passes 100.
		writer.appendLine("  def Z_setControlWord1(Z_commandString, Z_socketPort, Z_socketName):");
		writer.appendLine("    global Z_setCW1Done = 0");
		writer.appendLine("    global Z_setCW1Cnt = 1");
		writer.appendLine("    global Z_loopCW1Cnt = 0");
		writer.appendLine("    ");
		writer.appendLine("    Z_continue = True");
		// Phase one leaves the loop through break on the first send that is accepted.
		writer.appendLine("    while Z_continue:");
		writer.appendLine("      local Z_iolDoSendCommandFlag = Z_iolDoSendCommand( Z_commandString, Z_socketPort, Z_socketName)");
		writer.appendLine("      sync()");
		writer.appendLine("      if (Z_iolDoSendCommandFlag == 1):");
		writer.appendLine("        Z_setCW1Done = 1");
		writer.appendLine("        Z_continue = False");
		writer.appendLine("        break");
		writer.appendLine("      else:");
		writer.appendLine("        sleep(0.01)");
		writer.appendLine("        Z_setCW1Cnt = Z_setCW1Cnt + 1");
		writer.appendLine("      end");
		writer.appendLine("      if ( Z_setCW1Cnt > 100 ):");
		writer.appendLine("        Z_continue = False");
		writer.appendLine("        Z_setCW1Done = 0");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("    ");
		// Z_continue is reused. Phase one always ends with it False, and only a successful send
		// sets it True again, so a failed send skips phase two.
		writer.appendLine("    if ( Z_setCW1Done == 1 ):");
		writer.appendLine("        Z_continue = True");
		writer.appendLine("        Z_loopCW1Cnt = 0");
		writer.appendLine("    end");
		writer.appendLine("    ");
		writer.appendLine("    while Z_continue:");
		writer.appendLine("      sleep(0.01)");
		writer.appendLine("      global Z_DebugCW1 = Z_iolGetStatus(Z_socketPort, Z_socketName)");
		writer.appendLine("      if (Z_DebugCW1 == 1):");
		writer.appendLine("        if (Z_iolControlWord == 1):");
		writer.appendLine("          if (Z_iolStatusWordBits[12] == True):");
		writer.appendLine("            Z_continue = False");
		writer.appendLine("            Z_setCW1Done = 1");
		writer.appendLine("          else:");
		// A reply that is all zero (status word, force and velocity) adds a 20 ms pause and 2
		// counts. Other misses add 1 count, and every poll adds 1 more. The -1 exit therefore
		// comes after between 34 and 101 polls.
		writer.appendLine("            if (Z_iolStatusWord == 0) and (Z_iolGripForce == 0) and (Z_iolDriveVelocity == 0):");
		writer.appendLine("              sleep(0.02)");
		writer.appendLine("              Z_loopCW1Cnt = Z_loopCW1Cnt + 2");
		writer.appendLine("            end");
		writer.appendLine("          end");
		writer.appendLine("        else:");
		writer.appendLine("          sleep(0.01)");
		writer.appendLine("          Z_loopCW1Cnt = Z_loopCW1Cnt + 1");
		writer.appendLine("        end");
		writer.appendLine("      else:");
		writer.appendLine("        sleep(0.01)");
		writer.appendLine("        Z_loopCW1Cnt = Z_loopCW1Cnt + 1");
		writer.appendLine("      end");
		writer.appendLine("      Z_loopCW1Cnt = Z_loopCW1Cnt + 1");
		writer.appendLine("      sync()");
		writer.appendLine("      if ( Z_loopCW1Cnt > 100 ):");
		writer.appendLine("        Z_setCW1Done = -1");
		writer.appendLine("        Z_continue = False");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("");
		writer.appendLine("    return Z_setCW1Done");
		writer.appendLine("  end");
		writer.appendLine("");
		// Same two-phase scheme for control word 0. Completion needs the device to report control
		// word 0, a non-zero status word and bit 12 clear.
		writer.appendLine("  def Z_setControlWord0(Z_commandString, Z_socketPort, Z_socketName):");
		writer.appendLine("    global Z_setCW0Done = 0");
		writer.appendLine("    global Z_setCW0Cnt = 1");
		writer.appendLine("    global Z_loopCW0Cnt = 0");
		writer.appendLine("    Z_continue = True");
		writer.appendLine("    while Z_continue:");
		writer.appendLine("      local Z_iolDoSendCommandFlag = Z_iolDoSendCommand( Z_commandString, Z_socketPort, Z_socketName)");
		writer.appendLine("      sync()");
		writer.appendLine("      if (Z_iolDoSendCommandFlag == 1):");
		writer.appendLine("        Z_setCW0Done = 1");
		writer.appendLine("        Z_continue = False");
		writer.appendLine("        break");
		writer.appendLine("      else:");
		writer.appendLine("        sleep(0.01)");
		writer.appendLine("        Z_setCW0Cnt = Z_setCW0Cnt + 1");
		writer.appendLine("      end");
		writer.appendLine("      if ( Z_setCW0Cnt > 100 ):");
		writer.appendLine("        Z_continue = False");
		writer.appendLine("        Z_setCW0Done = 0");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("    ");
		writer.appendLine("    if ( Z_setCW0Done == 1 ):");
		writer.appendLine("        Z_continue = True");
		writer.appendLine("        Z_loopCW0Cnt = 0");
		writer.appendLine("    end");
		writer.appendLine("    ");
		writer.appendLine("    while Z_continue:");
		writer.appendLine("      sleep(0.01)");
		writer.appendLine("      global Z_DebugCW0 = Z_iolGetStatus(Z_socketPort, Z_socketName)");
		writer.appendLine("      if (Z_DebugCW0 == 1):");
		// A status word of zero never confirms, even when control word 0 is reported.
		writer.appendLine("        if (Z_iolControlWord == 0) and (Z_iolStatusWord != 0):");
		writer.appendLine("          if (Z_iolStatusWordBits[12] == False):");
		writer.appendLine("            Z_continue = False");
		writer.appendLine("            Z_setCW0Done = 1");
		writer.appendLine("          else:");
		writer.appendLine("            if (Z_iolStatusWord == 0) and (Z_iolGripForce == 0) and (Z_iolDriveVelocity == 0):");
		writer.appendLine("              sleep(0.02)");
		writer.appendLine("              Z_loopCW0Cnt = Z_loopCW0Cnt + 2");
		writer.appendLine("            end");
		writer.appendLine("          end");
		writer.appendLine("        else:");
		writer.appendLine("          sleep(0.01)");
		writer.appendLine("          Z_loopCW0Cnt = Z_loopCW0Cnt + 1");
		writer.appendLine("        end");
		writer.appendLine("      else:");
		writer.appendLine("        sleep(0.01)");
		writer.appendLine("        Z_loopCW0Cnt = Z_loopCW0Cnt + 1");
		writer.appendLine("      end");
		writer.appendLine("      Z_loopCW0Cnt = Z_loopCW0Cnt + 1");
		writer.appendLine("      sync()");
		writer.appendLine("      if ( Z_loopCW0Cnt > 100 ):");
		writer.appendLine("        Z_setCW0Done = -1");
		writer.appendLine("        Z_continue = False");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("");
		writer.appendLine("    return Z_setCW0Done");
		writer.appendLine(" end");
		writer.appendLine("");
		// Same two-phase scheme for control word 4. Completion needs control word 4 with bits 13
		// and 14 both clear. The callers send it only when bit 13 or 14 is set, before the move
		// command.
		writer.appendLine("  def Z_setControlWord4(Z_commandString, Z_socketPort, Z_socketName):");
		writer.appendLine("    global Z_setCW4Done = 0");
		writer.appendLine("    global Z_setCW4Cnt = 1");
		writer.appendLine("    global Z_loopCW4Cnt = 0");
		writer.appendLine("    Z_continue = True");
		writer.appendLine("    while Z_continue:");
		writer.appendLine("      local Z_iolDoSendCommandFlag = Z_iolDoSendCommand( Z_commandString, Z_socketPort, Z_socketName)");
		writer.appendLine("      sync()");
		writer.appendLine("      if (Z_iolDoSendCommandFlag == 1):");
		writer.appendLine("        Z_setCW4Done = 1");
		writer.appendLine("        Z_continue = False");
		writer.appendLine("        break");
		writer.appendLine("      else:");
		writer.appendLine("        sleep(0.01)");
		writer.appendLine("        Z_setCW4Cnt = Z_setCW4Cnt + 1");
		writer.appendLine("      end");
		writer.appendLine("      if ( Z_setCW4Cnt > 100 ):");
		writer.appendLine("        Z_continue = False");
		writer.appendLine("        Z_setCW4Done = 0");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("    ");
		writer.appendLine("    if ( Z_setCW4Done == 1 ):");
		writer.appendLine("        Z_continue = True");
		writer.appendLine("        Z_loopCW4Cnt = 0");
		writer.appendLine("    end");
		writer.appendLine("    ");
		writer.appendLine("    while Z_continue:");
		writer.appendLine("      sleep(0.01)");
		writer.appendLine("      global Z_DebugCW4 = Z_iolGetStatus(Z_socketPort, Z_socketName)");
		writer.appendLine("      if (Z_DebugCW4 == 1):");
		writer.appendLine("        if (Z_iolControlWord == 4):");
		// Both direction bits must be clear, not just the one that was set.
		writer.appendLine("          if ((Z_iolStatusWordBits[13] == False) and (Z_iolStatusWordBits[14] == False)):");
		writer.appendLine("            Z_continue = False");
		writer.appendLine("            Z_setCW4Done = 1");
		writer.appendLine("          else:");
		writer.appendLine("            if (Z_iolStatusWord == 0) and (Z_iolGripForce == 0) and (Z_iolDriveVelocity == 0):");
		writer.appendLine("              sleep(0.02)");
		writer.appendLine("              Z_loopCW4Cnt = Z_loopCW4Cnt + 2");
		writer.appendLine("            end");
		writer.appendLine("          end");
		writer.appendLine("        else:");
		writer.appendLine("          sleep(0.01)");
		writer.appendLine("          Z_loopCW4Cnt = Z_loopCW4Cnt + 1");
		writer.appendLine("        end");
		writer.appendLine("      else:");
		writer.appendLine("        sleep(0.01)");
		writer.appendLine("        Z_loopCW4Cnt = Z_loopCW4Cnt + 1");
		writer.appendLine("      end");
		writer.appendLine("      Z_loopCW4Cnt = Z_loopCW4Cnt + 1");
		writer.appendLine("      sync()");
		writer.appendLine("      if ( Z_loopCW4Cnt > 100 ):");
		writer.appendLine("        Z_setCW4Done = -1");
		writer.appendLine("        Z_continue = False");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("  ");
		writer.appendLine("    return Z_setCW4Done");
		writer.appendLine("  end");
		writer.appendLine("  ");
		// Variant of the grip builder used by Z_gripCommand. The teach position is the workpiece
		// position, each value passes through Z_checkIsPositionInRange, and the header is added
		// inside the branches. A target equal to the actual position therefore returns an empty
		// string.
		writer.appendLine("  def Z_getCommandStrBaseForGripWpCheck(Z_nGripForce, Z_nTargetPosition, Z_nWpPosition, Z_nPositionTolerance, Z_nDriveVelocity, Z_sOutsideGripDevMode, Z_sInsideGripDevMode, Z_nActualPosition, Z_nUseWorkpiecePosition):");
		writer.appendLine("  ");
		writer.appendLine("    Z_commandStringBase = \"\"");
		writer.appendLine("    Z_commandStringParamBase = \"\"");
		writer.appendLine("  ");
		writer.appendLine("    if (Z_nTargetPosition > Z_nActualPosition):");
		writer.appendLine("      textmsg(\"GripWpCheck a = \", Z_nActualPosition)");
		writer.appendLine("      global Z_sTeachPos = to_str(Z_nWpPosition)");
		writer.appendLine("      global Z_sBasePos = to_str(Z_nActualPosition)");
		writer.appendLine("      global Z_sShiftPos = to_str(Z_nActualPosition)");
		writer.appendLine("      global Z_sDeviceMode = Z_sOutsideGripDevMode");
		writer.appendLine("      global Z_sWorkPos = to_str(Z_nTargetPosition)");
		writer.appendLine("      global Z_sGripForce = to_str(Z_nGripForce)");
		writer.appendLine("      global Z_sDriveVelo = to_str(Z_nDriveVelocity)");
		writer.appendLine("      global Z_sPosTol = to_str(Z_nPositionTolerance)");
		writer.appendLine("      ");
		// The workpiece position must lie between base and work. With Z_nUseWorkpiecePosition
		// True, an out-of-range value only raises a popup and is sent unchanged; otherwise it
		// becomes the midpoint. The shift position always passes False, so it is moved to the
		// midpoint without a popup.
		writer.appendLine("      Z_sTeachPos = Z_checkIsPositionInRange(to_num(Z_sTeachPos), to_num(Z_sBasePos), to_num(Z_sWorkPos), Z_nUseWorkpiecePosition, \"Z_Grip\", \"Workpiece Position\")");
		writer.appendLine("      Z_sShiftPos = Z_checkIsPositionInRange(to_num(Z_sShiftPos), to_num(Z_sBasePos), to_num(Z_sWorkPos), False, \"Z_Grip\", \"Shift Position\")");
		// The tolerance is checked against 1 to 255; without a workpiece position, an out-of-range
		// value becomes floor(256/2) = 128.
		writer.appendLine("      Z_sPosTol = Z_checkIsPositionInRange(Z_nPositionTolerance, 1, 255, Z_nUseWorkpiecePosition, \"Z_Grip\", \"Position tolerance\")");
		writer.appendLine("      ");
		// Without a workpiece position the tolerance must also be below the stroke. Example: base
		// 100, work 200 and tolerance 150 pass the 1 to 255 check, but 150 is not below the stroke
		// of 100. It is then checked against 1 to 100 and becomes floor(101/2) = 50.
		writer.appendLine("      if (Z_nUseWorkpiecePosition == False):");
		writer.appendLine("        Z_hub = (to_num(Z_sWorkPos) - to_num(Z_sBasePos))");
		writer.appendLine("        if (to_num(Z_sPosTol) >= Z_hub):");
		writer.appendLine("          Z_sPosTol = Z_checkIsPositionInRange(Z_nPositionTolerance, 1, Z_hub, Z_nUseWorkpiecePosition, \"Z_Grip\", \"Position tolerance\")");
		writer.appendLine("        end");
		writer.appendLine("      end");
		writer.appendLine("      ");
		writer.appendLine("      Z_commandStringBase = Z_commandStringBase + \"{'Command':'iolScm_setNewProcessData_Num','CommandParam3':0,'CommandParam2':0,'CommandParam4':0,'CommandParam1':1,'IoLinkData':{'NewPduOutData':{\"");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \"'TeachPosition':\" + Z_sTeachPos");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'BasePosition':\" + Z_sBasePos");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'GripForce':\" + Z_sGripForce");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'DriveVelocity':\" + Z_sDriveVelo");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'DeviceMode':\" + Z_sDeviceMode");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'ShiftPosition':\" + Z_sShiftPos");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'PositionTolerance':\" + Z_sPosTol");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'WorkPosition':\" + Z_sWorkPos");
		writer.appendLine("      ");
		writer.appendLine("    elif (Z_nTargetPosition < Z_nActualPosition):");
		writer.appendLine("      textmsg(\"GripWpCheck b = \", Z_nActualPosition)");
		writer.appendLine("      global Z_sTeachPos = to_str(Z_nWpPosition)");
		writer.appendLine("      global Z_sBasePos = to_str(Z_nTargetPosition)");
		writer.appendLine("      global Z_sShiftPos = to_str(Z_nActualPosition)");
		writer.appendLine("      global Z_sDeviceMode = Z_sInsideGripDevMode");
		writer.appendLine("      global Z_sWorkPos = to_str(Z_nActualPosition)");
		writer.appendLine("      global Z_sGripForce = to_str(Z_nGripForce)");
		writer.appendLine("      global Z_sDriveVelo = to_str(Z_nDriveVelocity)");
		writer.appendLine("      global Z_sPosTol = to_str(Z_nPositionTolerance)");
		writer.appendLine("      ");
		writer.appendLine("      Z_sTeachPos = Z_checkIsPositionInRange(to_num(Z_sTeachPos), to_num(Z_sBasePos), to_num(Z_sWorkPos), Z_nUseWorkpiecePosition, \"Z_Grip\", \"Workpiece Position\")");
		writer.appendLine("      Z_sShiftPos = Z_checkIsPositionInRange(to_num(Z_sShiftPos), to_num(Z_sBasePos), to_num(Z_sWorkPos), False, \"Z_Grip\", \"Shift Position\")");
		writer.appendLine("      Z_sPosTol = Z_checkIsPositionInRange(Z_nPositionTolerance, 1, 255, Z_nUseWorkpiecePosition, \"Z_Grip\", \"Position Tolerance\")");
		writer.appendLine("      ");
		writer.appendLine("      if (Z_nUseWorkpiecePosition == False):");
		writer.appendLine("        Z_hub = (to_num(Z_sWorkPos) - to_num(Z_sBasePos))");
		writer.appendLine("        if (to_num(Z_sPosTol) >= Z_hub):");
		writer.appendLine("          Z_sPosTol = Z_checkIsPositionInRange(Z_nPositionTolerance, 1, Z_hub, Z_nUseWorkpiecePosition, \"Z_Grip\", \"Position tolerance\")");
		writer.appendLine("        end");
		writer.appendLine("      end");
		writer.appendLine("      ");
		writer.appendLine("      Z_commandStringBase = Z_commandStringBase + \"{'Command':'iolScm_setNewProcessData_Num','CommandParam3':0,'CommandParam2':0,'CommandParam4':0,'CommandParam1':1,'IoLinkData':{'NewPduOutData':{\"");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \"'TeachPosition':\" + Z_sTeachPos");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'BasePosition':\" + Z_sBasePos");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'GripForce':\" + Z_sGripForce");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'DriveVelocity':\" + Z_sDriveVelo");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'DeviceMode':\" + Z_sDeviceMode");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'ShiftPosition':\" + Z_sShiftPos");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'PositionTolerance':\" + Z_sPosTol");
		writer.appendLine("      Z_commandStringParamBase = Z_commandStringParamBase + \",'WorkPosition':\" + Z_sWorkPos");
		writer.appendLine("    end");
		writer.appendLine("    ");
		writer.appendLine("    Z_commandStringBase = Z_commandStringBase + Z_commandStringParamBase");
		writer.appendLine("    textmsg(\"GripWpCheck = \", Z_commandStringParamBase)");
		writer.appendLine("    ");
		writer.appendLine("    return Z_commandStringBase");
		writer.appendLine("  end");
		writer.appendLine("");

		// Drives the jaws to Z_nTargetPosition with a sequence of control words: 0 when bit 12 is
		// set, then 1, then 4 if needed, then 512 or 256. It then waits for the move. Each failed
		// step adds one to Z_loopCnt and restarts the loop with a new status read. After more than
		// ten failures it gives up and explains the failure in a popup.
		writer.appendLine(
				"  def Z_gripCommand(Z_nTargetForce, Z_nTargetPosition, Z_nWorkpiecePosition, Z_nPositionTolerance, Z_nMinBasePosition, Z_nIOLinkDeviceID, Z_nWorkingCheckWorkpiecePosition, Z_sDeviceModeOutsideGripping, Z_sDeviceModeInsideGripping, Z_nTargetVelocity, Z_nMaxWorkPosition, Z_nUseWorkpiecePosition):");
		writer.appendLine("  ");
		writer.appendLine("    Z_delay_time = 0");
		writer.appendLine("    Z_loopCnt = 0");
		writer.appendLine("    Z_cmdContinue = True");
		writer.appendLine("    Z_cmdDoneFlag = 0");
		writer.appendLine("    Z_cmdGripDebugPoint = 0");
		writer.appendLine("    Z_cmdDriveBit = 512");
		writer.appendLine("    ");
		writer.appendLine(
				"          textmsg(\"Z_gripCommand, CheckWorkpiece = \", Z_nWorkingCheckWorkpiecePosition)");
		writer.appendLine(
				"          textmsg(\"Z_gripCommand, WorkpiecePosition = \", Z_nWorkpiecePosition)");
		writer.appendLine(
				"          textmsg(\"Z_gripCommand, PositionTolerance = \", Z_nPositionTolerance)");
		writer.appendLine("          textmsg(\"Z_gripCommand, BasePosition = \", Z_nMinBasePosition)");
		writer.appendLine(
				"          textmsg(\"Z_gripCommand, TargetPosition = \", Z_nTargetPosition)");
		writer.appendLine(
				"          textmsg(\"Z_gripCommand, MaxWorkPosition = \", Z_nMaxWorkPosition)");
		writer.appendLine(
				"          textmsg(\"Z_gripCommand, UseWorkpiecePos = \", Z_nUseWorkpiecePosition)");
		writer.appendLine("    ");
		writer.appendLine("    while Z_cmdContinue:");
		writer.appendLine("    ");
		// Checked at the top of each pass, so a continue after the tenth failure leaves the loop.
		writer.appendLine("      if (Z_loopCnt > 10):");
		writer.appendLine("        break");
		writer.appendLine("      end");
		writer.appendLine("      ");
		writer.appendLine("      Z_iolGetStatusFlag = Z_iolGetStatus(22555, \"Z_program_socket\")");
		writer.appendLine("      sync()");
		writer.appendLine("      ");
		writer.appendLine("      if (Z_iolGetStatusFlag == 1):");
		// A reply that is all zero is treated as a device without process data yet. The target
		// velocity is substituted and bit 12 is forced, so the control word 0 step runs.
		writer.appendLine("        if (Z_iolStatusWord == 0) and (Z_iolGripForce == 0) and (Z_iolDriveVelocity == 0):");
		writer.appendLine("          sleep(0.02)");
		writer.appendLine("          Z_iolDriveVelocity = Z_nTargetVelocity");
		writer.appendLine("          Z_iolStatusWordBits[12] = True");
		writer.appendLine("        end");
		// The same substitution runs again when only one or two of the three values are zero.
		writer.appendLine("        if (Z_iolStatusWord == 0) or (Z_iolGripForce == 0) or (Z_iolDriveVelocity == 0):");
		writer.appendLine("          sleep(0.02)");
		writer.appendLine("          Z_iolDriveVelocity = Z_nTargetVelocity");
		writer.appendLine("          Z_iolStatusWordBits[12] = True");
		writer.appendLine("        end");
		// The tolerance is checked once per pass. With Z_nUseWorkpiecePosition False, a value
		// outside 1 to 255 becomes 128.
		writer.appendLine("        Z_nPositionTolerance = Z_checkIsPositionInRange(Z_nPositionTolerance, 1, 255, Z_nUseWorkpiecePosition, \"Z_Grip\", \"Position tolerance\")");
		writer.appendLine("        Z_nTargetPositionUpper = Z_nTargetPosition + Z_nPositionTolerance");
		writer.appendLine("        Z_nTargetPositionLower = Z_nTargetPosition - Z_nPositionTolerance");
		writer.appendLine("        Z_nActualPosition = Z_iolActualPosition");
		// The position used to build the command is clamped into the range from Z_nMinBasePosition
		// to Z_nMaxWorkPosition. The window test below still uses the raw Z_iolActualPosition.
		writer.appendLine("        if (Z_nActualPosition < Z_nMinBasePosition):");
		writer.appendLine("          Z_nActualPosition = Z_nMinBasePosition");
		writer.appendLine("        end");
		writer.appendLine("        if (Z_nActualPosition > Z_nMaxWorkPosition):");
		writer.appendLine("          Z_nActualPosition = Z_nMaxWorkPosition");
		writer.appendLine("        end");
		// A move is sent only if the raw actual position lies outside target plus or minus
		// tolerance. Example: target 2000, tolerance 50 and actual 1900 run the grip because 1950
		// is above 1900; an actual of 1980 skips it.
		writer.appendLine(
				"        if ((Z_nTargetPositionUpper < Z_iolActualPosition) or (Z_nTargetPositionLower > Z_iolActualPosition) ):");
		writer.appendLine("          Z_commandStringBase = \"\"");
		writer.appendLine(
				"            Z_commandStringBase = Z_getCommandStrBaseForGripWpCheck(Z_nTargetForce, Z_nTargetPosition, Z_nWorkpiecePosition, Z_nPositionTolerance, Z_iolDriveVelocity, Z_sDeviceModeOutsideGripping, Z_sDeviceModeInsideGripping, Z_nActualPosition, Z_nUseWorkpiecePosition)");
		// An empty string comes from a clamped actual position equal to the target. It leads to
		// the failure popup below instead of a move.
		writer.appendLine("          if (Z_commandStringBase != \"\"):");
		writer.appendLine("            ");
		// Control word 0 is sent before 1 only when bit 12 is set; bit 12 is what
		// Z_setControlWord1 waits for and what Z_setControlWord0 waits to see cleared.
		writer.appendLine("            if (Z_iolStatusWordBits[12] == True):");
		writer.appendLine("              Z_commandStrCW0 = Z_commandStringBase + \",'ControlWord':0}}}\"");
		writer.appendLine("              Z_cmdDoneFlag = Z_setControlWord0(Z_commandStrCW0, 22555, \"Z_program_socket\")");
		writer.appendLine("              sync()");
		writer.appendLine("              if Z_cmdDoneFlag != 1:");
		writer.appendLine("                Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("                continue");
		writer.appendLine("              end");
		writer.appendLine("            end");
		// Control word 1 carries the new process data, and success needs the device to confirm it
		// with bit 12.
		writer.appendLine("            Z_commandStrCW1 = Z_commandStringBase + \",'ControlWord':1}}}\"");
		writer.appendLine("            Z_cmdDoneFlag = Z_setControlWord1(Z_commandStrCW1, 22555, \"Z_program_socket\")");
		writer.appendLine("            sync()");
		writer.appendLine("            if Z_cmdDoneFlag != 1:");
		writer.appendLine("              Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("              continue");
		writer.appendLine("            end");
		// Moving up: wait for base bit 8, send control word 4 if direction bit 14 is still set,
		// then send 512 and wait until the jaws leave every window and enter one again.
		writer.appendLine("            if (Z_nTargetPosition > Z_iolActualPosition):");
		writer.appendLine("                Z_cmdDoneFlag = Z_waitForBasePosStatus(22555, \"Z_program_socket\", 100)");
		writer.appendLine("                sync()");
		writer.appendLine("                if Z_cmdDoneFlag != 1:");
		writer.appendLine("                  Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("                  continue");
		writer.appendLine("                end");
		writer.appendLine("              ");
		// Z_setControlWord4 then waits until bits 13 and 14 are both clear.
		writer.appendLine("              if (Z_iolStatusWordBits[14] == True):");
		writer.appendLine("                Z_commandStrCW4 = Z_commandStringBase + \",'ControlWord':4}}}\"");
		writer.appendLine("                Z_cmdDoneFlag = Z_setControlWord4(Z_commandStrCW4, 22555, \"Z_program_socket\")");
		writer.appendLine("                sync()");
		writer.appendLine("                if Z_cmdDoneFlag != 1:");
		writer.appendLine("                  Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("                  continue");
		writer.appendLine("                end");
		writer.appendLine("              end");
		writer.appendLine("              ");
		// Control word 512 starts the move, and Z_setControlWordToMove waits for the device to
		// confirm it with bit 14.
		writer.appendLine("              Z_commandStringGrip = Z_commandStringBase + \",'ControlWord':512}}}\"");
		writer.appendLine(
				"              Z_cmdDoneFlag = Z_setControlWordToMove(Z_commandStringGrip, 22555, \"Z_program_socket\", 512)");
		writer.appendLine("              sync()");
		writer.appendLine("              if Z_cmdDoneFlag != 1:");
		writer.appendLine("                Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("                continue");
		writer.appendLine("              end");
		writer.appendLine("              sleep(Z_delay_time)");
		writer.appendLine("                Z_cmdDriveBit = 512");
		// Arrival is detected by the jaws leaving every position window and then entering one.
		writer.appendLine("                Z_cmdDoneFlag = Z_waitForMoveEndsWpCheck(22555, \"Z_program_socket\", Z_cmdDriveBit)");
		writer.appendLine("              sync()");
		writer.appendLine("              if Z_cmdDoneFlag != 1:");
		writer.appendLine("                Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("                continue");
		writer.appendLine("              else:");
		writer.appendLine("                Z_cmdContinue = False");
		writer.appendLine("              end");
		// Moving down mirrors the upward branch, using work bit 10, direction bit 13 and drive bit
		// 256.
		writer.appendLine("            else:");
		writer.appendLine("                Z_cmdDoneFlag = Z_waitForWorkPosStatus(22555, \"Z_program_socket\", 100)");
		writer.appendLine("                sync()");
		writer.appendLine("                if Z_cmdDoneFlag != 1:");
		writer.appendLine("                  Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("                  continue");
		writer.appendLine("                end");
		writer.appendLine("              ");
		writer.appendLine("              if (Z_iolStatusWordBits[13] == True):");
		writer.appendLine("                Z_commandStrCW4 = Z_commandStringBase + \",'ControlWord':4}}}\"");
		writer.appendLine("                Z_cmdDoneFlag = Z_setControlWord4(Z_commandStrCW4, 22555, \"Z_program_socket\")");
		writer.appendLine("                sync()");
		writer.appendLine("                if Z_cmdDoneFlag != 1:");
		writer.appendLine("                  Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("                  continue");
		writer.appendLine("                end");
		writer.appendLine("              end");
		writer.appendLine("              ");
		writer.appendLine("              Z_commandStringGrip = Z_commandStringBase + \",'ControlWord':256}}}\"");
		writer.appendLine(
				"              Z_cmdDoneFlag = Z_setControlWordToMove(Z_commandStringGrip, 22555, \"Z_program_socket\", 256)");
		writer.appendLine("              sync()");
		writer.appendLine("              if Z_cmdDoneFlag != 1:");
		writer.appendLine("                Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("                continue");
		writer.appendLine("              end");
		writer.appendLine("              sleep(Z_delay_time)");
		writer.appendLine("                Z_cmdDriveBit = 256");
		writer.appendLine("                Z_cmdDoneFlag = Z_waitForMoveEndsWpCheck(22555, \"Z_program_socket\", Z_cmdDriveBit)");
		writer.appendLine("              sync()");
		writer.appendLine("              if Z_cmdDoneFlag != 1:");
		writer.appendLine("                Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("                continue");
		writer.appendLine("              else:");
		writer.appendLine("                Z_cmdContinue = False");
		writer.appendLine("              end");
		writer.appendLine("            end");
		// Reached only after a successful move. When the jaws end anywhere but teach bit 9, a
		// popup names whichever position bit is set.
		writer.appendLine("            if (Z_nWorkingCheckWorkpiecePosition == True):");
		writer.appendLine("              Z_Debug0 = Z_iolGetStatus(22555, \"Z_program_socket\")");
		writer.appendLine("              if (Z_iolStatusWordBits[9] != True):");
		writer.appendLine("                if (Z_iolStatusWordBits[11] == True):");
		writer.appendLine(
				"                  popup(\"Wrong workpiece gripped! The jaws are on the undefined position!\", title=\"Z_Grip\", error=True, blocking=True)");
		writer.appendLine("                end");
		writer.appendLine("                if (Z_iolStatusWordBits[8] == True):");
		writer.appendLine(
				"                  popup(\"No workpiece gripped! The jaws are on the base position!\", title=\"Z_Grip\", error=True, blocking=True)");
		writer.appendLine("                end");
		writer.appendLine("                if (Z_iolStatusWordBits[10] == True):");
		writer.appendLine(
				"                  popup(\"No workpiece gripped! The jaws are on the work position!\", title=\"Z_Grip\", error=True, blocking=True)");
		writer.appendLine("                end");
		writer.appendLine("              end");
		writer.appendLine("            end");
		writer.appendLine("          ");
		writer.appendLine("          else:");
		writer.appendLine(
				"            popup(\"Z_getCommandStrBaseForGrip() failed\", title=\"Z_Grip\", error=True, blocking=True)");
		writer.appendLine("          end");
		writer.appendLine("          ");
		// Already within tolerance: nothing is sent, and the loop ends after a 5 ms pause.
		writer.appendLine("        else:");
		writer.appendLine("          sleep(0.005)");
		writer.appendLine("          Z_cmdContinue = False");
		writer.appendLine("        end");
		writer.appendLine("      else:");
		writer.appendLine("        Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("    ");
		// After more than ten failures, one more wait is made for the move to end, using the last
		// drive bit. A result of -1 means the jaws never reached a window and is reported as
		// blocked.
		writer.appendLine("    if (Z_loopCnt > 10):");
		writer.appendLine(
				"      Z_cmdDoneFlag = Z_waitForMoveEndsWpCheck(22555, \"Z_program_socket\", Z_cmdDriveBit)");
		writer.appendLine("      if Z_cmdDoneFlag == -1:");
		writer.appendLine(
				"        popup(\"Z_Grip failed. The gripper is blocked.\", title=\"Z_Grip\", error=True, blocking=True)");
		writer.appendLine("      else:");
		writer.appendLine(
				"        popup(\"Z_Grip failed. Multiple errors.\", title=\"Z_Grip\", error=True, blocking=True)");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("  end");
		writer.appendLine("");
		// Same handshake as Z_gripCommand, but with a fixed tolerance, the release builder, and an
		// extra wait for teach bit 9 after control word 1. Z_nBlockingNode decides whether the
		// function waits for the move to end with Z_waitForMoveEnds or returns as soon as the move
		// command is accepted.
		writer.appendLine(
				"  def Z_releaseCommand(Z_nTargetVelocity, Z_nTargetPosition, Z_nMinBasePosition, Z_sDeviceModeOutsideGripping, Z_sDeviceModeInsideGripping, Z_nBlockingNode, Z_nTargetForce, Z_nMaxWorkPosition):");
		// Starting tolerance for the window test. The clamping below can widen it when the
		// reported position lies outside the stroke.
		writer.appendLine("    Z_nPositionTolerance = 20");
		writer.appendLine("    Z_delay_time = 0");
		writer.appendLine("    Z_loopCnt = 0");
		writer.appendLine("    Z_cmdContinue = True");
		writer.appendLine("    Z_cmdDoneFlag = 0");
		writer.appendLine("    Z_cmdReleaseDebugPoint = 0");
		writer.appendLine("    Z_cmdDriveBit = 512");
		writer.appendLine("    ");
		writer.appendLine(
				"          textmsg(\"Z_releaseCommand, PositionTolerance = \", Z_nPositionTolerance)");
		writer.appendLine("          textmsg(\"Z_releaseCommand, BasePosition = \", Z_nMinBasePosition)");
		writer.appendLine(
				"          textmsg(\"Z_releaseCommand, TargetPosition = \", Z_nTargetPosition)");
		writer.appendLine(
				"          textmsg(\"Z_releaseCommand, MaxWorkPosition = \", Z_nMaxWorkPosition)");
		writer.appendLine("    ");
		writer.appendLine("    while Z_cmdContinue:");
		writer.appendLine("    ");
		writer.appendLine("      if (Z_loopCnt > 10):");
		writer.appendLine("        break");
		writer.appendLine("      end");
		writer.appendLine("      ");
		writer.appendLine("      Z_iolGetStatusFlag = Z_iolGetStatus(22555, \"Z_program_socket\")");
		writer.appendLine("      sync()");
		writer.appendLine("      ");
		writer.appendLine("      if (Z_iolGetStatusFlag == 1):");
		// Here an all-zero reply gets the grip force from Z_nTargetForce instead of a velocity.
		writer.appendLine("        if (Z_iolStatusWord == 0) and (Z_iolGripForce == 0) and (Z_iolDriveVelocity == 0):");
		writer.appendLine("          sleep(0.02)");
		writer.appendLine("          Z_iolGripForce = Z_nTargetForce");
		writer.appendLine("          Z_iolStatusWordBits[12] = True");
		writer.appendLine("        end");
		writer.appendLine("        if (Z_iolStatusWord == 0) or (Z_iolGripForce == 0) or (Z_iolDriveVelocity == 0):");
		writer.appendLine("          sleep(0.02)");
		writer.appendLine("          Z_iolGripForce = Z_nTargetForce");
		writer.appendLine("          Z_iolStatusWordBits[12] = True");
		writer.appendLine("        end");
		writer.appendLine("        ");
		writer.appendLine("        Z_nTargetPositionUpper = Z_nTargetPosition + Z_nPositionTolerance");
		writer.appendLine("        Z_nTargetPositionLower = Z_nTargetPosition - Z_nPositionTolerance");
		writer.appendLine(
				"          textmsg(\"Z_releaseCommand, ActualPosition = \", Z_iolActualPosition)");
		writer.appendLine(
				"        if ((Z_nTargetPositionUpper < Z_iolActualPosition) or (Z_nTargetPositionLower > Z_iolActualPosition) ):");
		// An actual position outside the stroke is clamped and the tolerance is widened to the gap
		// plus 10. Example: minimum base 100 and actual 80 give a command position of 100 and a
		// tolerance of 100 - 80 + 10 = 30.
		writer.appendLine("          Z_nActualPosition = Z_iolActualPosition");
		writer.appendLine("          Z_nBasePosition = Z_nActualPosition");
		writer.appendLine("          if (Z_nBasePosition < Z_nMinBasePosition):");
		writer.appendLine("            Z_nActualPosition = Z_nMinBasePosition");
		writer.appendLine("              Z_nPositionTolerance = Z_nMinBasePosition - Z_iolActualPosition + 10");
		writer.appendLine("          end");
		writer.appendLine("          if (Z_nActualPosition > Z_nMaxWorkPosition):");
		writer.appendLine("            Z_nActualPosition = Z_nMaxWorkPosition");
		writer.appendLine("              Z_nPositionTolerance = Z_iolActualPosition - Z_nMaxWorkPosition + 10");
		writer.appendLine("          end");
		writer.appendLine("          Z_commandStringBase = \"\"");
		// The builder takes the velocity first and the clamped position fourth. The grip force
		// reported by the device, or the substituted one, is passed through unchanged.
		writer.appendLine(
				"          Z_commandStringBase = Z_getCommandStrBaseForRelease(Z_nTargetVelocity, Z_nTargetPosition, Z_nPositionTolerance, Z_nActualPosition, Z_iolGripForce, Z_sDeviceModeOutsideGripping, Z_sDeviceModeInsideGripping)");
		writer.appendLine("          ");
		writer.appendLine("          if (Z_commandStringBase != \"\"):");
		writer.appendLine("          ");
		writer.appendLine("            if (Z_iolStatusWordBits[12] == True):");
		writer.appendLine("              Z_commandStrCW0 = Z_commandStringBase + \",'ControlWord':0}}}\"");
		writer.appendLine("              Z_cmdDoneFlag = Z_setControlWord0(Z_commandStrCW0, 22555, \"Z_program_socket\")");
		writer.appendLine("              sync()");
		writer.appendLine("              if Z_cmdDoneFlag != 1:");
		writer.appendLine("                Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("                continue");
		writer.appendLine("              end");
		writer.appendLine("            end");
		writer.appendLine("            ");
		writer.appendLine("            Z_commandStrCW1 = Z_commandStringBase + \",'ControlWord':1}}}\"");
		writer.appendLine("            Z_cmdDoneFlag = Z_setControlWord1(Z_commandStrCW1, 22555, \"Z_program_socket\")");
		writer.appendLine("            sync()");
		writer.appendLine("            if Z_cmdDoneFlag != 1:");
		writer.appendLine("              Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("              continue");
		writer.appendLine("            end");
		writer.appendLine("            ");
		// Waits for teach bit 9 for up to 200 counted polls before the direction is chosen.
		writer.appendLine("            Z_cmdDoneFlag = Z_waitForTeachPosStatus(22555, \"Z_program_socket\", 200)");
		writer.appendLine("            sync()");
		writer.appendLine("            if Z_cmdDoneFlag != 1:");
		writer.appendLine("              Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("              continue");
		writer.appendLine("            end");
		writer.appendLine("            ");
		// The direction is judged against the raw reported position, as in Z_gripCommand.
		writer.appendLine("            if (Z_nTargetPosition > Z_iolActualPosition):");
		writer.appendLine("              if (Z_iolStatusWordBits[14] == True):");
		writer.appendLine("                Z_commandStrCW4 = Z_commandStringBase + \",'ControlWord':4}}}\"");
		writer.appendLine("                Z_cmdDoneFlag = Z_setControlWord4(Z_commandStrCW4, 22555, \"Z_program_socket\")");
		writer.appendLine("                sync()");
		writer.appendLine("                if Z_cmdDoneFlag != 1:");
		writer.appendLine("                  Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("                  continue");
		writer.appendLine("                end");
		writer.appendLine("              end");
		writer.appendLine("              ");
		writer.appendLine("              Z_commandStringRelease = Z_commandStringBase + \",'ControlWord':512}}}\"");
		writer.appendLine(
				"              Z_cmdDoneFlag = Z_setControlWordToMove(Z_commandStringRelease, 22555, \"Z_program_socket\", 512)");
		writer.appendLine("              sync()");
		writer.appendLine("              if Z_cmdDoneFlag != 1:");
		writer.appendLine("                Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("                continue");
		writer.appendLine("              end");
		writer.appendLine("              sleep(Z_delay_time)");
		writer.appendLine("              ");
		// A non-blocking release ends as soon as the device has confirmed the move control word.
		writer.appendLine("              if Z_nBlockingNode == True:");
		writer.appendLine("                Z_cmdDriveBit = 512");
		writer.appendLine("                Z_cmdDoneFlag = Z_waitForMoveEnds(22555, \"Z_program_socket\", Z_cmdDriveBit)");
		writer.appendLine("                sync()");
		writer.appendLine("                if Z_cmdDoneFlag != 1:");
		writer.appendLine("                  Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("                  continue");
		writer.appendLine("                else:");
		writer.appendLine("                  Z_cmdContinue = False");
		writer.appendLine("                end");
		writer.appendLine("                ");
		writer.appendLine("                sync()");
		writer.appendLine("              else:");
		writer.appendLine("                Z_cmdContinue = False");
		writer.appendLine("              end");
		writer.appendLine("            else:");
		writer.appendLine("              if (Z_iolStatusWordBits[13] == True):");
		writer.appendLine("                Z_commandStrCW4 = Z_commandStringBase + \",'ControlWord':4}}}\"");
		writer.appendLine("                Z_cmdDoneFlag = Z_setControlWord4(Z_commandStrCW4, 22555, \"Z_program_socket\")");
		writer.appendLine("                sync()");
		writer.appendLine("                if Z_cmdDoneFlag != 1:");
		writer.appendLine("                  Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("                  continue");
		writer.appendLine("                end");
		writer.appendLine("              end");
		writer.appendLine("              ");
		writer.appendLine("              Z_commandStringRelease = Z_commandStringBase + \",'ControlWord':256}}}\"");
		writer.appendLine(
				"              Z_cmdDoneFlag = Z_setControlWordToMove(Z_commandStringRelease, 22555, \"Z_program_socket\", 256)");
		writer.appendLine("              sync()");
		writer.appendLine("              if Z_cmdDoneFlag != 1:");
		writer.appendLine("                Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("                continue");
		writer.appendLine("              end");
		writer.appendLine("              sleep(Z_delay_time)");
		writer.appendLine("              ");
		writer.appendLine("              if Z_nBlockingNode == True:");
		writer.appendLine("                Z_cmdDriveBit = 256");
		writer.appendLine("                Z_cmdDoneFlag = Z_waitForMoveEnds(22555, \"Z_program_socket\", Z_cmdDriveBit)");
		writer.appendLine("                sync()");
		writer.appendLine("                if Z_cmdDoneFlag != 1:");
		writer.appendLine("                  Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("                  continue");
		writer.appendLine("                else:");
		writer.appendLine("                  Z_cmdContinue = False");
		writer.appendLine("                end");
		writer.appendLine("                sync()");
		writer.appendLine("              else:");
		writer.appendLine("                Z_cmdContinue = False");
		writer.appendLine("              end");
		writer.appendLine("            end");
		writer.appendLine("            ");
		writer.appendLine("          else:");
		writer.appendLine(
				"            popup(\"Z_getCommandStrBaseForRelease() failed\", title=\"Z_Release\", error=True, blocking=True)");
		writer.appendLine("          end");
		writer.appendLine("          ");
		writer.appendLine("        else:");
		writer.appendLine("          sleep(0.005)");
		writer.appendLine("          Z_cmdContinue = False");
		writer.appendLine("        end");
		writer.appendLine("      else:");
		writer.appendLine("        Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("    ");
		// As in Z_gripCommand, a final wait with the last drive bit decides between the blocked
		// popup and the multiple-errors popup.
		writer.appendLine("    if (Z_loopCnt > 10):");
		writer.appendLine(
				"      Z_cmdDoneFlag = Z_waitForMoveEnds(22555, \"Z_program_socket\", Z_cmdDriveBit)");
		writer.appendLine("      if Z_cmdDoneFlag == -1:");
		writer.appendLine(
				"        popup(\"Z_Release failed. The gripper is blocked.\", title=\"Z_Grip\", error=True, blocking=True)");
		writer.appendLine("      else:");
		writer.appendLine(
				"        popup(\"Z_Release failed. Multiple errors.\", title=\"Z_Release\", error=True, blocking=True)");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("  end");
		writer.appendLine("");
		// Compares the reported device id with the id stored in the program node. An all-zero
		// reply counts as a failure and is retried. A mismatch shows a blocking popup and loops
		// without counting, so the popup reappears after each confirmation until the ids match.
		// More than ten failed status reads end with a summary popup.
		writer.appendLine("  def Z_checkDeviceId(Z_nExpectedDeviceId, Z_sTitleText):");
		writer.appendLine("    Z_loopCnt = 0");
		writer.appendLine("    Z_cmdContinue = True");
		writer.appendLine(
				"    Z_errorText = \"The connected Device ID does not match the Device ID stored in program node. Expected ID: \" + to_str(Z_nExpectedDeviceId) + \", found ID: \"");
		writer.appendLine("    while Z_cmdContinue:");
		writer.appendLine("    ");
		writer.appendLine("      if (Z_loopCnt > 10):");
		writer.appendLine("        break");
		writer.appendLine("      end");
		writer.appendLine("      ");
		writer.appendLine("      Z_iolGetStatusFlag = Z_iolGetStatus(22555, \"Z_program_socket\")");
		writer.appendLine("      sync()");
		writer.appendLine("      ");
		writer.appendLine("      if (Z_iolGetStatusFlag == 1):");
		writer.appendLine("        if (Z_iolStatusWord == 0) and (Z_iolGripForce == 0) and (Z_iolDriveVelocity == 0):");
		writer.appendLine("          sleep(0.02)");
		writer.appendLine("          Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("          continue");
		writer.appendLine("        else:");
		writer.appendLine("          if Z_iolDeviceId == Z_nExpectedDeviceId:");
		writer.appendLine("            Z_cmdContinue = False");
		writer.appendLine("          else:");
		writer.appendLine(
				"            popup(Z_errorText + to_str(Z_iolDeviceId), title=Z_sTitleText, error=True, blocking=True)");
		writer.appendLine("          end");
		writer.appendLine("        end");
		writer.appendLine("      else:");
		writer.appendLine("        Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("    ");
		writer.appendLine("    if (Z_loopCnt > 10):");
		writer.appendLine(
				"      popup(\"CheckDeviceId failed. Multiple errors.\", title=Z_sTitleText, error=True, blocking=True)");
		writer.appendLine("    end");
		writer.appendLine("  end");
		writer.appendLine("");
		// Sends a homing sequence built from fixed values: tolerance 100, force 50, velocity 50,
		// device mode 10 for both directions, target 10 below the maximum, workpiece at the
		// midpoint. Example: minimum 100 and maximum 4000 give target 3990 and workpiece
		// floor(3900/2) + 100 = 2050. Control words 0, 1, 0 are followed by the error wait and the
		// homing-ok wait, with up to 150 retries.
		writer.appendLine("    def Z_homingCommand(Z_nMinBasePosition, Z_nMaxWorkPosition):");
		writer.appendLine("      Z_nPositionTolerance = 100");
		writer.appendLine("      Z_nTargetPosition = Z_nMaxWorkPosition - 10");
		writer.appendLine(
				"      Z_nWorkpiecePos = floor((Z_nMaxWorkPosition - Z_nMinBasePosition)/2) + Z_nMinBasePosition");
		writer.appendLine("      Z_nTargetForce = 50");
		writer.appendLine("      Z_nTargetVelocity = 50");
		writer.appendLine("      Z_nOutsideGripDevMode = 10");
		writer.appendLine("      Z_nInsideGripDevMode = 10");
		writer.appendLine("      Z_delay_time = 0");
		writer.appendLine("      Z_loopCnt = 0");
		writer.appendLine("      Z_cmdContinue = True");
		writer.appendLine("      Z_cmdDoneFlag = 0");
		writer.appendLine("      Z_cmdReleaseDebugPoint = 0");
		writer.appendLine("  ");
		writer.appendLine("      while Z_cmdContinue:");
		writer.appendLine("  ");
		writer.appendLine("        if (Z_loopCnt > 150):");
		writer.appendLine("          break");
		writer.appendLine("        end");
		writer.appendLine("  ");
		writer.appendLine("        Z_iolGetStatusFlag = Z_iolGetStatus(22555, \"Z_program_socket\")");
		writer.appendLine("        sync()");
		writer.appendLine("  ");
		writer.appendLine("        if (Z_iolGetStatusFlag == 1):");
		writer.appendLine("  ");
		// Only the all-zero case is patched here, with the fixed force and a forced bit 12.
		writer.appendLine("          if (Z_iolStatusWord == 0) and (Z_iolGripForce == 0) and (Z_iolDriveVelocity == 0):");
		writer.appendLine("            sleep(0.02)");
		writer.appendLine("            Z_iolGripForce = Z_nTargetForce");
		writer.appendLine("            Z_iolStatusWordBits[12] = True");
		writer.appendLine("          end");
		writer.appendLine("          ");
		writer.appendLine("          Z_nActualPosition = Z_iolActualPosition");
		writer.appendLine("          Z_commandStringBase = \"\"");
		writer.appendLine(
				"          Z_commandStringBase = Z_getCommandStrBase(Z_nActualPosition, Z_nTargetPosition, Z_nWorkpiecePos, Z_nPositionTolerance, Z_nTargetForce, Z_nTargetVelocity, Z_nOutsideGripDevMode, Z_nInsideGripDevMode, Z_nMinBasePosition, Z_nMaxWorkPosition)");
		writer.appendLine("  ");
		writer.appendLine("          if (Z_commandStringBase != \"\"):");
		writer.appendLine("  ");
		writer.appendLine("            if (Z_iolStatusWordBits[12] == True):");
		writer.appendLine("              Z_commandStrCW0 = Z_commandStringBase + \",'ControlWord':0}}}\"");
		writer.appendLine("              Z_cmdDoneFlag = Z_setControlWord0(Z_commandStrCW0, 22555, \"Z_program_socket\")");
		writer.appendLine("              sync()");
		writer.appendLine("              if Z_cmdDoneFlag != 1:");
		writer.appendLine("                Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("                continue");
		writer.appendLine("              end");
		writer.appendLine("            end");
		writer.appendLine("  ");
		writer.appendLine("            Z_commandStrCW1 = Z_commandStringBase + \",'ControlWord':1}}}\"");
		writer.appendLine("            Z_cmdDoneFlag = Z_setControlWord1(Z_commandStrCW1, 22555, \"Z_program_socket\")");
		writer.appendLine("            sync()");
		writer.appendLine("            if Z_cmdDoneFlag != 1:");
		writer.appendLine("              Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("              continue");
		writer.appendLine("            end");
		writer.appendLine("  ");
		// Control word 0 is sent again after 1; grip and release instead follow control word 1
		// with a move word.
		writer.appendLine("            Z_commandStrCW0 = Z_commandStringBase + \",'ControlWord':0}}}\"");
		writer.appendLine("            Z_cmdDoneFlag = Z_setControlWord0(Z_commandStrCW0, 22555, \"Z_program_socket\")");
		writer.appendLine("            sync()");
		writer.appendLine("            if Z_cmdDoneFlag != 1:");
		writer.appendLine("              Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("              continue");
		writer.appendLine("            end");
		writer.appendLine("  ");
		// The result of the error wait is overwritten; only the homing-ok wait decides whether
		// this pass succeeded.
		writer.appendLine("            Z_cmdDoneFlag = Z_waitForErrorStatus(22555, \"Z_program_socket\", 100)");
		writer.appendLine("            Z_cmdDoneFlag = Z_waitForHomingOkStatus(22555, \"Z_program_socket\", 500)");
		writer.appendLine("            sync()");
		writer.appendLine("            if Z_cmdDoneFlag != 1:");
		writer.appendLine("              Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("              continue");
		writer.appendLine("            end");
		writer.appendLine("            Z_cmdContinue = False");
		writer.appendLine("  ");
		writer.appendLine("          else:");
		writer.appendLine(
				"            popup(\"Z_getCommandStrBaseForHoming() failed\", title=\"Z_Release ( Homing )\", error=True, blocking=True)");
		writer.appendLine("          end");
		writer.appendLine("  ");
		writer.appendLine("        else:");
		writer.appendLine("          Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("        end");
		writer.appendLine("      end");
		writer.appendLine("  ");
		writer.appendLine("      if (Z_loopCnt > 150):");
		writer.appendLine(
				"        popup(\"Z_Release failed. Multiple errors.\", title=\"Z_Release ( Homing )\", error=True, blocking=True)");
		writer.appendLine("      end");
		writer.appendLine("    end");
		
		writer.appendLine("");
		// Returns the position as a string. With Z_nUseWorkpiecePosition True, an out-of-range
		// value raises a popup showing the values divided by 100 and is returned as given. With
		// False it becomes the floored midpoint of the range. Example: 50 in 100 to 300 becomes
		// 200, and 150 stays 150.
		writer.appendLine("  def Z_checkIsPositionInRange(Z_nPos, Z_nMinPos, Z_nMaxPos, Z_nUseWorkpiecePosition, Z_sNode, Z_sParamName):");
		writer.appendLine("    ");
		writer.appendLine("    if (Z_nUseWorkpiecePosition == True):");		
		writer.appendLine("      if ((Z_nPos < Z_nMinPos) or (Z_nPos > Z_nMaxPos)):");
		writer.appendLine("        popup(Z_sNode+\" failed. The \"+ Z_sParamName + \" of \"+ to_str(Z_nPos/100) + \" is outside the valid range of \"+ to_str(Z_nMinPos/100) + \" to \"+ to_str(Z_nMaxPos/100) + \".\", title=Z_sNode, error=True, blocking=True)");
		writer.appendLine("      end");
		writer.appendLine("    else:");
		writer.appendLine("      if (Z_nPos < Z_nMinPos) or (Z_nPos > Z_nMaxPos):");
		writer.appendLine("        Z_nPos = floor((Z_nMaxPos + Z_nMinPos)/2)");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("    ");
		writer.appendLine("    return to_str(Z_nPos)");
		writer.appendLine("  end");
		writer.appendLine("");

		// Checks a raw position against the range for the given device id and halts the program on
		// a violation. Values are shown divided by 100, so the raw limits 75 and 4000 appear as
		// 0.75 and 40.
		writer.appendLine("  def Z_checkInRangePosition(Z_nDeviceId, Z_nPosition, Z_sNode, Z_sParamName):");
		writer.appendLine("    Z_nDisplayedPosition = Z_nPosition/100");
		writer.appendLine(
				"    if ((Z_nDeviceId == 131334) or (Z_nDeviceId == 131586) or (Z_nDeviceId == 132102) or (Z_nDeviceId == 132358)):");
		writer.appendLine("      if ((Z_nPosition > 4000) or (Z_nPosition < 75)):");
		writer.appendLine(
				"        popup(Z_sNode+\" failed. The \"+ Z_sParamName + \" of \"+ to_str(Z_nDisplayedPosition) + \" is outside the valid range of 0.75 to 40.\", title=Z_sNode, error=True, blocking=True)");
		writer.appendLine("        halt");
		writer.appendLine("      end");
		writer.appendLine("    elif ((Z_nDeviceId == 132614) or (Z_nDeviceId == 65538)):");
		writer.appendLine("      if ((Z_nPosition > 6000) or (Z_nPosition < 75)):");
		writer.appendLine(
				"        popup(Z_sNode+\" failed. The \"+ Z_sParamName + \" of \"+ to_str(Z_nDisplayedPosition) + \" is outside the valid range of 0.75 to 60.\", title=Z_sNode, error=True, blocking=True)");
		writer.appendLine("        halt");
		writer.appendLine("      end");
		writer.appendLine("    elif ((Z_nDeviceId == 131335) or (Z_nDeviceId == 131591)):");
		writer.appendLine("      if ((Z_nPosition > 2000) or (Z_nPosition < 0)):");
		writer.appendLine(
				"        popup(Z_sNode+\" failed. The \"+ Z_sParamName + \" of \"+ to_str(Z_nDisplayedPosition) + \" is outside the valid range of 0 to 20.\", title=Z_sNode, error=True, blocking=True)");
		writer.appendLine("        halt");
		writer.appendLine("      end");
		writer.appendLine("    elif (Z_nDeviceId == 131847):");
		writer.appendLine("      if ((Z_nPosition > 1200) or (Z_nPosition < 0)):");
		writer.appendLine(
				"        popup(Z_sNode+\" failed. The \"+ Z_sParamName + \" of \"+ to_str(Z_nDisplayedPosition) + \" is outside the valid range of 0 to 12.\", title=Z_sNode, error=True, blocking=True)");
		writer.appendLine("        halt");
		writer.appendLine("      end");
		writer.appendLine("    elif (Z_nDeviceId == 132103):");
		writer.appendLine("      if ((Z_nPosition > 2600) or (Z_nPosition < 0)):");
		writer.appendLine(
				"        popup(Z_sNode+\" failed. The \"+ Z_sParamName + \" of \"+ to_str(Z_nDisplayedPosition) + \" is outside the valid range of 0 to 26.\", title=Z_sNode, error=True, blocking=True)");
		writer.appendLine("        halt");
		writer.appendLine("      end");
		writer.appendLine("    elif (Z_nDeviceId == 132359):");
		writer.appendLine("      if ((Z_nPosition > 3200) or (Z_nPosition < 0)):");
		writer.appendLine(
				"        popup(Z_sNode+\" failed. The \"+ Z_sParamName + \" of \"+ to_str(Z_nDisplayedPosition) + \" is outside the valid range of 0 to 32.\", title=Z_sNode, error=True, blocking=True)");
		writer.appendLine("        halt");
		writer.appendLine("      end");
		// An unknown id also halts the program, so every device a program uses must belong to one
		// of the listed groups.
		writer.appendLine("    else:");
		writer.appendLine(
				"      popup(Z_sNode+\" failed. Unknown Device ID \" + to_str(Z_nDeviceId) , title=Z_sNode, error=True, blocking=True)");
		writer.appendLine("      halt");
		writer.appendLine("    end");
		writer.appendLine("  end");
		// Same per-id check for force or velocity. The first id group allows 1 to 100 and the
		// second 1 to 4; the value is shown without scaling.
		writer.appendLine("  def Z_checkInRangeForceVelocity(Z_nDeviceId, Z_nForce, Z_sNode, Z_sParamName):");
		writer.appendLine(
				"    if ((Z_nDeviceId == 131334) or (Z_nDeviceId == 131586) or (Z_nDeviceId == 132102) or (Z_nDeviceId == 132358) or (Z_nDeviceId == 132614) or (Z_nDeviceId == 65538)):");
		writer.appendLine("      if ((Z_nForce > 100) or (Z_nForce < 1)):");
		writer.appendLine(
				"        popup(Z_sNode+\" failed. The \"+ Z_sParamName + \" of \"+ to_str(Z_nForce) + \" is outside the valid range of 1 to 100.\", title=Z_sNode, error=True, blocking=True)");
		writer.appendLine("        halt");
		writer.appendLine("      end");
		writer.appendLine(
				"    elif ((Z_nDeviceId == 131335) or (Z_nDeviceId == 131591) or (Z_nDeviceId == 131847) or (Z_nDeviceId == 132103) or (Z_nDeviceId == 132359)):");
		writer.appendLine("      if ((Z_nForce > 4) or (Z_nForce < 1)):");
		writer.appendLine(
				"        popup(Z_sNode+\" failed. The \"+ Z_sParamName + \" of \"+ to_str(Z_nForce) + \" is outside the valid range of 1 to 4.\", title=Z_sNode, error=True, blocking=True)");
		writer.appendLine("        halt");
		writer.appendLine("      end");
		writer.appendLine("    else:");
		writer.appendLine(
				"      popup(Z_sNode+\" failed. Unknown Device ID \" + to_str(Z_nDeviceId) , title=Z_sNode, error=True, blocking=True)");
		writer.appendLine("      halt");
		writer.appendLine("    end");
		writer.appendLine("  end");
		
		writer.appendLine("");
		// Both id groups allow a raw tolerance of 1 to 255, shown as 0.01 to 2.55. Only an unknown
		// id behaves differently, with a halt.
		writer.appendLine("  def Z_checkInRangeTolerance(Z_nDeviceId, Z_nTolerance, Z_sNode):");
		writer.appendLine("    Z_nDisplayedTolerance = Z_nTolerance/100");
		writer.appendLine(
				"    if ((Z_nDeviceId == 131334) or (Z_nDeviceId == 131586) or (Z_nDeviceId == 132102) or (Z_nDeviceId == 132358) or (Z_nDeviceId == 132614) or (Z_nDeviceId == 65538)):");
		writer.appendLine("      if ((Z_nTolerance > 255) or (Z_nTolerance < 1)):");
		writer.appendLine(
				"        popup(Z_sNode+\" failed. The Workpiece Tolerance of \"+ to_str(Z_nDisplayedTolerance) + \" is outside the valid range of 0.01 to 2.55.\", title=Z_sNode, error=True, blocking=True)");
		writer.appendLine("        halt");
		writer.appendLine("      end");
		writer.appendLine(
				"    elif ((Z_nDeviceId == 131335) or (Z_nDeviceId == 131591) or (Z_nDeviceId == 131847) or (Z_nDeviceId == 132103) or (Z_nDeviceId == 132359)):");
		writer.appendLine("      if ((Z_nTolerance > 255) or (Z_nTolerance < 1)):");
		writer.appendLine(
				"        popup(Z_sNode+\" failed. The Workpiece Tolerance of \"+ to_str(Z_nDisplayedTolerance) + \" is outside the valid range of 0.01 to 2.55.\", title=Z_sNode, error=True, blocking=True)");
		writer.appendLine("        halt");
		writer.appendLine("      end");
		writer.appendLine("    else:");
		writer.appendLine(
				"      popup(Z_sNode+\" failed. Unknown Device ID \" + to_str(Z_nDeviceId) , title=Z_sNode, error=True, blocking=True)");
		writer.appendLine("      halt");
		writer.appendLine("    end");
		writer.appendLine("  end");
		writer.appendLine("");
		
		writer.appendLine("");
		// Polls the status until a read succeeds with a non-zero device id, sleeping 10 ms after
		// each miss. Returns 1, or -1 after more than Z_maxLoopCnt misses; every exit path sets
		// Z_cmdDone before it is returned.
		writer.appendLine("  def Z_readDeviceId(Z_socketPort, Z_socketName, Z_maxLoopCnt):");
		writer.appendLine("    local Z_loopCnt = 0");
		writer.appendLine("    Z_continue_read = True");
		writer.appendLine("    while Z_continue_read == True:");		
		writer.appendLine("      Z_iolGetStatusReturn = Z_iolGetStatus(Z_socketPort, Z_socketName)");		
		writer.appendLine("      if ((Z_iolGetStatusReturn == 1) and (Z_iolDeviceId != 0)):");
		writer.appendLine("        Z_continue_read = False");
		writer.appendLine("        Z_cmdDone = 1");
		writer.appendLine("      else:");
		writer.appendLine("        sleep(0.01)");
		writer.appendLine("        Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("      end");
		writer.appendLine("      if (Z_loopCnt > Z_maxLoopCnt ):");
		writer.appendLine("        Z_continue_read = False");
		writer.appendLine("        Z_cmdDone = -1");
		writer.appendLine("      end    ");
		writer.appendLine("    end");
		writer.appendLine("    return Z_cmdDone");
		writer.appendLine("  end");
		writer.appendLine("");
		// Rebuilds the process data from the values of the last successful Z_iolGetStatus and
		// replaces only the device mode. It must therefore run right after a status read, and the
		// result still needs the control word ending.
		writer.appendLine("  def Z_getCommandStrBaseForDeviceMode(Z_nDevMode):");
		writer.appendLine("  ");
		writer.appendLine("    Z_commandStringBase = \"\"");
		writer.appendLine("    ");
		writer.appendLine("    global Z_sTeachPos = to_str(Z_iolTeachPosition)");
		writer.appendLine("    global Z_sBasePos = to_str(Z_iolBasePosition)");
		writer.appendLine("    global Z_sShiftPos = to_str(Z_iolShiftPosition)");
		writer.appendLine("    global Z_sDeviceMode = to_str(Z_nDevMode)");
		writer.appendLine("    global Z_sWorkPos = to_str(Z_iolWorkPosition)");
		writer.appendLine("    global Z_sGripForce = to_str(Z_iolGripForce)");
		writer.appendLine("    global Z_sDriveVelo = to_str(Z_iolDriveVelocity)");
		writer.appendLine("    global Z_sPosTolerance = to_str(Z_iolPositionTolerance)");
		writer.appendLine("    ");
		writer.appendLine(
				"    Z_commandStringBase = Z_commandStringBase + \"{'Command':'iolScm_setNewProcessData_Num','CommandParam3':0,'CommandParam2':0,'CommandParam4':0,'CommandParam1':1,'IoLinkData':{'NewPduOutData':{\"");
		writer.appendLine("    Z_commandStringBase = Z_commandStringBase + \"'TeachPosition':\" + Z_sTeachPos");
		writer.appendLine("    Z_commandStringBase = Z_commandStringBase + \",'BasePosition':\" + Z_sBasePos");
		writer.appendLine("    Z_commandStringBase = Z_commandStringBase + \",'GripForce':\" + Z_sGripForce");
		writer.appendLine("    Z_commandStringBase = Z_commandStringBase + \",'DriveVelocity':\" + Z_sDriveVelo");
		writer.appendLine("    Z_commandStringBase = Z_commandStringBase + \",'DeviceMode':\" + Z_sDeviceMode");
		writer.appendLine("    Z_commandStringBase = Z_commandStringBase + \",'ShiftPosition':\" + Z_sShiftPos");
		writer.appendLine("    Z_commandStringBase = Z_commandStringBase + \",'PositionTolerance':\" + Z_sPosTolerance");
		writer.appendLine("    Z_commandStringBase = Z_commandStringBase + \",'WorkPosition':\" + Z_sWorkPos");
		writer.appendLine("    ");
		writer.appendLine("    ");
		writer.appendLine("    return Z_commandStringBase");
		writer.appendLine("  end");

		writer.appendLine("");
		// Writes device mode 3 for True or 5 for False, using control word 0 (if bit 12 is set),
		// then 1, then 0. It then waits up to 500 counted polls for status bit 1 to equal the
		// requested state. It gives up after 150 failed passes.
		writer.appendLine("  def Z_gripperSetMotorOnCommand(Z_nMotorState):");
		writer.appendLine("    Z_loopCnt = 0");
		writer.appendLine("    Z_cmdContinue = True");
		writer.appendLine("    Z_cmdDoneFlag = 0");
		writer.appendLine("    ");
		writer.appendLine("    while Z_cmdContinue:");
		writer.appendLine("    ");
		writer.appendLine("      if (Z_loopCnt > 150):");
		writer.appendLine("        break");
		writer.appendLine("      end");
		writer.appendLine("      ");
		writer.appendLine("      Z_iolGetStatusFlag = Z_iolGetStatus(22555, \"Z_program_socket\")");
		writer.appendLine("      sync()");
		writer.appendLine("      ");
		writer.appendLine("      if (Z_iolGetStatusFlag == 1):");
		writer.appendLine("        ");
		// Unlike grip and release, an all-zero reply is not patched here; it counts as a failure
		// and the status is read again.
		writer.appendLine("        if (Z_iolStatusWord == 0) and (Z_iolGripForce == 0) and (Z_iolDriveVelocity == 0):");
		writer.appendLine("          sleep(0.02)");
		writer.appendLine("          Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("          continue");
		writer.appendLine("        end");
		writer.appendLine("        Z_commandStringBase = \"\"");
		writer.appendLine("        if (Z_nMotorState == True):");
		writer.appendLine("          Z_commandStringBase = Z_getCommandStrBaseForDeviceMode(3)");
		writer.appendLine("        else:");
		writer.appendLine("          Z_commandStringBase = Z_getCommandStrBaseForDeviceMode(5)");
		writer.appendLine("        end");
		writer.appendLine("        ");
		writer.appendLine("        if (Z_commandStringBase != \"\"):");
		writer.appendLine("        ");
		writer.appendLine("          if (Z_iolStatusWordBits[12] == True):");
		writer.appendLine("            Z_commandStrCW0 = Z_commandStringBase + \",'ControlWord':0}}}\"");
		writer.appendLine("            Z_cmdDoneFlag = Z_setControlWord0(Z_commandStrCW0, 22555, \"Z_program_socket\")");
		writer.appendLine("            sync()");
		writer.appendLine("            if Z_cmdDoneFlag != 1:");
		writer.appendLine("              Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("              continue");
		writer.appendLine("            end");
		writer.appendLine("          end");
		writer.appendLine("          ");
		writer.appendLine("          Z_commandStrCW1 = Z_commandStringBase + \",'ControlWord':1}}}\"");
		writer.appendLine("          Z_cmdDoneFlag = Z_setControlWord1(Z_commandStrCW1, 22555, \"Z_program_socket\")");
		writer.appendLine("          sync()");
		writer.appendLine("          if Z_cmdDoneFlag != 1:");
		writer.appendLine("            Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("            continue");
		writer.appendLine("          end");
		writer.appendLine("          ");
		// Control word 0 after 1 ends the handshake before the motor state is awaited.
		writer.appendLine("          Z_commandStrCW0 = Z_commandStringBase + \",'ControlWord':0}}}\"");
		writer.appendLine("          Z_cmdDoneFlag = Z_setControlWord0(Z_commandStrCW0, 22555, \"Z_program_socket\")");
		writer.appendLine("          sync()");
		writer.appendLine("          if Z_cmdDoneFlag != 1:");
		writer.appendLine("            Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("            continue");
		writer.appendLine("          end");
		writer.appendLine("          ");
		writer.appendLine("          ");
		writer.appendLine("          Z_cmdDoneFlag = Z_waitForMotorStatus(22555, \"Z_program_socket\", Z_nMotorState, 500)");
		writer.appendLine("          sync()");
		writer.appendLine("          if Z_cmdDoneFlag != 1:");
		writer.appendLine("            Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("            continue");
		writer.appendLine("          end");
		writer.appendLine("          ");
		writer.appendLine("          Z_cmdContinue = False");
		writer.appendLine("          ");
		writer.appendLine("        else:");
		writer.appendLine(
				"          popup(\"Z_getCommandStrBaseForDeviceMode() failed\", title=\"Z_Release ( Reset )\", error=True, blocking=True)");
		writer.appendLine("        end");
		writer.appendLine("        ");
		writer.appendLine("      else:");
		writer.appendLine("        Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("    ");
		writer.appendLine("    if (Z_loopCnt > 150):");
		writer.appendLine(
				"      popup(\"Z_Release failed. Multiple errors.\", title=\"Z_Release ( Reset )\", error=True, blocking=True)");
		writer.appendLine("    end");
		writer.appendLine("  end");
		writer.appendLine("  ");
		// Acts on the global Z_iolDiagnosis from the last status read; the Z_nDiagnosis argument
		// is only logged. Diagnosis 773 asks the user and then homes, 1 switches the motor on, and
		// 769 to 788 rewrites the parameters. Other codes do nothing.
		writer.appendLine(
				"  def Z_gripperErrorHandling(Z_nDeviceId, Z_nDiagnosis, Z_nTargetForce, Z_nTargetVelocity, Z_nTargetPosition, Z_nWorkpiecePosition, Z_nPositionTolerance, Z_nBasePosition, Z_sDeviceMode):");
		writer.appendLine("    textmsg(\"Z_gripperErrorHandling, e = \", Z_nDiagnosis)");
		writer.appendLine("    if (Z_iolDiagnosis == 773):");
		writer.appendLine(
				"      popup(\"The gripper requires a referencing by Homing. If you continue, the gripper starts the 'Outside Homing' procedure.\", title=\"Homing required\", error=True, blocking=True)");
		// Homing receives the base position as its minimum and the target position as its maximum.
		writer.appendLine(
				"      Z_homingCommand(Z_nBasePosition, Z_nTargetPosition)");
		writer.appendLine("    elif (Z_iolDiagnosis == 1):");
		writer.appendLine("      Z_gripperSetMotorOnCommand(True)");
		// 773 falls inside this range but is handled by the first branch.
		writer.appendLine("    elif (Z_iolDiagnosis >= 769) and (Z_iolDiagnosis <= 788):");
		writer.appendLine("       Z_gripperSetParametersCommand(Z_nTargetForce, Z_nTargetVelocity, Z_nTargetPosition, Z_nWorkpiecePosition, Z_nPositionTolerance, Z_nBasePosition, Z_sDeviceMode)");
		writer.appendLine("    end");
		writer.appendLine("  end");
		writer.appendLine("  ");
		// Writes a full parameter set with control word 0 (if bit 12 is set), then 1, then 0, and
		// does not wait for motion. Returns 1, or -1 after more than ten failed passes. The
		// caller's target and workpiece positions arrive here as the work and teach positions.
		writer.appendLine(
				"  def Z_gripperSetParametersCommand(Z_nTargetForce, Z_nTargetVelocity, Z_nWorkPosition, Z_nTeachPosition, Z_nPositionTolerance, Z_nBasePosition, Z_nDeviceMode):");
		writer.appendLine("  ");
		// The shift position is always 10 above the base position.
		writer.appendLine("    Z_nShiftPosition = Z_nBasePosition + 10");
		writer.appendLine("    global Z_sTeachPos = to_str(Z_nTeachPosition)");
		writer.appendLine("    global Z_sBasePos = to_str(Z_nBasePosition)");
		writer.appendLine("    global Z_sShiftPos = to_str(Z_nShiftPosition)");
		writer.appendLine("    global Z_sDeviceMode = to_str(Z_nDeviceMode)");
		writer.appendLine("    global Z_sWorkPos = to_str(Z_nWorkPosition)");
		writer.appendLine("    global Z_sGripForce = to_str(Z_nTargetForce)");
		writer.appendLine("    global Z_sDriveVelo = to_str(Z_nTargetVelocity)");
		writer.appendLine("    global Z_sPosTolerance = to_str(Z_nPositionTolerance)");
		writer.appendLine("    ");
		writer.appendLine("    Z_commandStringBase = \"\"");
		writer.appendLine(
				"    Z_commandStringBase = Z_commandStringBase + \"{'Command':'iolScm_setNewProcessData_Num','CommandParam3':0,'CommandParam2':0,'CommandParam4':0,'CommandParam1':1,'IoLinkData':{'NewPduOutData':{\"");
		writer.appendLine("    Z_commandStringBase = Z_commandStringBase + \"'TeachPosition':\" + Z_sTeachPos");
		writer.appendLine("    Z_commandStringBase = Z_commandStringBase + \",'BasePosition':\" + Z_sBasePos");
		writer.appendLine("    Z_commandStringBase = Z_commandStringBase + \",'GripForce':\" + Z_sGripForce");
		writer.appendLine("    Z_commandStringBase = Z_commandStringBase + \",'DriveVelocity':\" + Z_sDriveVelo");
		writer.appendLine("    Z_commandStringBase = Z_commandStringBase + \",'DeviceMode':\" + Z_sDeviceMode");
		writer.appendLine("    Z_commandStringBase = Z_commandStringBase + \",'ShiftPosition':\" + Z_sShiftPos");
		writer.appendLine("    Z_commandStringBase = Z_commandStringBase + \",'PositionTolerance':\" + Z_sPosTolerance");
		writer.appendLine("    Z_commandStringBase = Z_commandStringBase + \",'WorkPosition':\" + Z_sWorkPos");
		writer.appendLine("    ");
		writer.appendLine("    Z_loopCnt = 0");
		writer.appendLine("    Z_cmdContinue = True");
		writer.appendLine("    Z_cmdDoneFlag = 0");
		writer.appendLine("    Z_cmdDone = -1");
		writer.appendLine("    ");
		writer.appendLine("    while Z_cmdContinue:");
		writer.appendLine("    ");
		writer.appendLine("      if (Z_loopCnt > 10):");
		writer.appendLine("        break");
		writer.appendLine("      end");
		// Bit 12 comes from the globals of the last status read; this function never reads the
		// status itself.
		writer.appendLine("      if (Z_iolStatusWordBits[12] == True):");
		writer.appendLine("        Z_commandStrCW0 = Z_commandStringBase + \",'ControlWord':0}}}\"");
		writer.appendLine("        Z_cmdDoneFlag = Z_setControlWord0(Z_commandStrCW0, 22555, \"Z_program_socket\")");
		writer.appendLine("        sync()");
		writer.appendLine("        if Z_cmdDoneFlag != 1:");
		writer.appendLine("          Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("          continue");
		writer.appendLine("        end");
		writer.appendLine("      end");
		writer.appendLine("      ");
		writer.appendLine("      Z_commandStrCW1 = Z_commandStringBase + \",'ControlWord':1}}}\"");
		writer.appendLine("      Z_cmdDoneFlag = Z_setControlWord1(Z_commandStrCW1, 22555, \"Z_program_socket\")");
		writer.appendLine("      sync()");
		writer.appendLine("      if Z_cmdDoneFlag != 1:");
		writer.appendLine("        Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("        continue");
		writer.appendLine("      end");
		writer.appendLine("      ");
		// Success is declared once the final control word 0 is confirmed; no position or motor bit
		// is awaited.
		writer.appendLine("      Z_commandStrCW0 = Z_commandStringBase + \",'ControlWord':0}}}\"");
		writer.appendLine("      Z_cmdDoneFlag = Z_setControlWord0(Z_commandStrCW0, 22555, \"Z_program_socket\")");
		writer.appendLine("      sync()");
		writer.appendLine("      if Z_cmdDoneFlag != 1:");
		writer.appendLine("        Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("        continue");
		writer.appendLine("      end");
		writer.appendLine("      ");
		writer.appendLine("      Z_cmdContinue = False");
		writer.appendLine("      Z_cmdDone = 1");
		writer.appendLine("    end");
		writer.appendLine("    ");
		writer.appendLine("    return Z_cmdDone");
		writer.appendLine("  end");
		writer.appendLine("  ");
		// Blocks until the gripper reports ready: status bits 0 and 1 set, bit 15 clear, a
		// non-zero device id, mode flag 66 and diagnosis 0. It then returns the device id. The
		// loop has no other exit. Every 2001 passes a blocking popup reports the diagnosis, and
		// the wait continues.
		writer.appendLine(
				"  def Z_gripperCheckForReady(Z_nTargetForce, Z_nTargetVelocity, Z_nTargetPosition, Z_nWorkpiecePosition, Z_nPositionTolerance, Z_nMinBasePosition, Z_sDeviceModeOutsideGripping):");
		writer.appendLine("    local Z_retDeviceId = 0");
		writer.appendLine("    local Z_checkForReadyTimeoutCounter = 0");
		writer.appendLine("    while (True):");
		// Each pass can take up to 500 polls of 10 ms inside Z_readDeviceId before the flags are
		// checked.
		writer.appendLine("      Z_readDeviceIdFlag = Z_readDeviceId(22555, \"Z_program_socket\", 500)");
		writer.appendLine(
				"      if (Z_iolStatusWordBits[0] == True) and (Z_iolStatusWordBits[1] == True) and (Z_iolDeviceId != 0) and (Z_readDeviceIdFlag == 1) and (Z_iolStatusWordBits[15] == False):");
		writer.appendLine("        if (Z_iolLwrModeStatusFlag == 66) and (Z_iolDiagnosis == 0):");
		writer.appendLine("          Z_retDeviceId = Z_iolDeviceId");
		writer.appendLine("          break");
		writer.appendLine("        end");
		writer.appendLine("      else:");
		// When the gripper is not ready but bit 6 is set with mode flag 66 and a non-zero
		// diagnosis, the error handler is run and readiness is checked again on the next pass.
		writer.appendLine("        if (Z_iolDeviceId != 0) and (Z_readDeviceIdFlag == 1) and (Z_iolStatusWordBits[6] == True):");
		writer.appendLine("          if (Z_iolLwrModeStatusFlag == 66) and (Z_iolDiagnosis != 0):");
		writer.appendLine(
				"            Z_gripperErrorHandling(Z_iolDeviceId, Z_iolDiagnosis, Z_nTargetForce, Z_nTargetVelocity, Z_nTargetPosition, Z_nWorkpiecePosition, Z_nPositionTolerance, Z_nMinBasePosition, Z_sDeviceModeOutsideGripping)");
		writer.appendLine("          end");
		writer.appendLine("        end");
		writer.appendLine("      end");
		writer.appendLine("      Z_checkForReadyTimeoutCounter = Z_checkForReadyTimeoutCounter + 1");
		writer.appendLine("      if ( Z_checkForReadyTimeoutCounter > 2000):");
		writer.appendLine("        Z_checkForReadyTimeoutCounter = 0");
		writer.appendLine("        local Z_popupTitle = \"Gripper error\"");
		writer.appendLine(
				"        local Z_popupText = \"Gripper is in error state. Error code : \" + to_str(Z_iolDiagnosis) + \". If you press 'continue', you can fix the gripper error on Installation Tab.\"");
		writer.appendLine(
				"        popup(Z_popupText, title=Z_popupTitle, error=True, blocking=True)");
		writer.appendLine("      end");
		writer.appendLine("      sleep(0.01)");
		writer.appendLine("    end");
		writer.appendLine("    return Z_retDeviceId");
		writer.appendLine("  end");
		writer.appendLine("  ");
		writer.appendLine("#*********************************************");
		writer.appendLine("  ");
		// Loops until the gripper answers with non-zero device ids and diagnosis 0. In the cases
		// below it power-cycles the tool: 0 V, a 2 s pause, then 24 V. The loop also ends after
		// 2001 passes.
		writer.appendLine("  def Z_gripperCheckConnection(bHalt):");
		writer.appendLine("    local Z_retDeviceId = 0");
		writer.appendLine("    local Z_checkForReadyTimeoutCounter = 0");
		writer.appendLine("    while (True):");
		writer.appendLine("      Z_readDeviceIdFlag = Z_readDeviceId(22555, \"Z_program_socket\", 500)");
		writer.appendLine("      if (Z_readDeviceIdFlag == 1):");		
		writer.appendLine("        if ((Z_iolDeviceId != 0) and (Z_portDeviceId != 0)):");
		writer.appendLine("          if (Z_iolDiagnosis == 0):");
		writer.appendLine("            break");
		// Diagnosis 786 triggers a tool power cycle, followed by another pass.
		writer.appendLine("          elif (Z_iolDiagnosis == 786):");
		writer.appendLine("            set_tool_voltage(0)");
		writer.appendLine("            sleep(2)");
		writer.appendLine("            set_tool_voltage(24)");	
		// Diagnosis 768 is waited out in 0.1 s steps for up to 200 passes before a power cycle.
		// These passes share the overall counter and skip the final sleep through continue.
		writer.appendLine("          elif (Z_iolDiagnosis == 768):");
		writer.appendLine("            sleep(0.1)");	
		writer.appendLine("            if ( Z_checkForReadyTimeoutCounter < 200):");
		writer.appendLine("              Z_checkForReadyTimeoutCounter = Z_checkForReadyTimeoutCounter + 1");
		writer.appendLine("              continue");
		writer.appendLine("            else:");
		writer.appendLine("              set_tool_voltage(0)");
		writer.appendLine("              sleep(2)");
		writer.appendLine("              set_tool_voltage(24)");		
		writer.appendLine("            end");
		writer.appendLine("          end");
		// A reply with a zero device id or a zero port device id also triggers a power cycle.
		writer.appendLine("        else:");
		writer.appendLine("          set_tool_voltage(0)");
		writer.appendLine("          sleep(2)");
		writer.appendLine("          set_tool_voltage(24)");
		writer.appendLine("        end");
		// A failed read gets one more chance after a 2 s pause and a status read.
		writer.appendLine("      else:");
		writer.appendLine("          sleep(2)");
		writer.appendLine("          Z_iolGetStatusReturn = Z_iolGetStatus(22555, \"Z_program_socket\")");
		writer.appendLine("          sync()");
		writer.appendLine("          Z_readDeviceIdFlag = Z_readDeviceId(22555, \"Z_program_socket\", 500)");
		// If that retry fails too, bHalt True shows a popup and halts the program; bHalt False
		// power-cycles the tool once and returns.
		writer.appendLine("          if (Z_readDeviceIdFlag <= 0):");
		writer.appendLine("            if (bHalt == True):");
		writer.appendLine("              local Z_popupTitle = \"Gripper error\"");
		writer.appendLine("              local Z_popupText = \"Communication with device failed. No response from API. You can try to fix the issue on Installation Tab.\"");
		writer.appendLine("              popup(Z_popupText, title=Z_popupTitle, error=True, blocking=True)");
		writer.appendLine("              halt");
		writer.appendLine("            else:");
		writer.appendLine("              set_tool_voltage(0)");
		writer.appendLine("              sleep(2)");
		writer.appendLine("              set_tool_voltage(24)");
		writer.appendLine("              break");			
		writer.appendLine("            end");			
		writer.appendLine("          end");
		writer.appendLine("      end");		
		// The overall limit of 2001 passes ends the wait without a popup, whatever state the
		// gripper is in.
		writer.appendLine("      Z_checkForReadyTimeoutCounter = Z_checkForReadyTimeoutCounter + 1");
		writer.appendLine("      if ( Z_checkForReadyTimeoutCounter > 2000):");
		writer.appendLine("        Z_checkForReadyTimeoutCounter = 0");
		writer.appendLine("        break");
		writer.appendLine("      end");
		writer.appendLine("      sleep(0.01)");
		writer.appendLine("    end");
		writer.appendLine("  end");
		writer.appendLine("  ");
		writer.appendLine("#*********************************************");
		writer.appendLine("  ");
		// Waits for undefined bit 11, in the same pattern as the teach, work and base waits.
		writer.appendLine("  def Z_waitForUndefPosStatus(Z_socketPort, Z_socketName, Z_maxLoopCnt):");
		writer.appendLine("    local Z_loopCnt = 0");
		writer.appendLine("    Z_continue_read = True");
		writer.appendLine("    Z_cmdDone = 0");
		writer.appendLine("    while Z_continue_read == True:");
		writer.appendLine("      Z_DebugX = Z_iolGetStatus(Z_socketPort, Z_socketName)");
		writer.appendLine("      if (Z_iolStatusWordBits[11] == True):");
		writer.appendLine("        Z_continue_read = False");
		writer.appendLine("        Z_cmdDone = 1");
		writer.appendLine("      else:");
		writer.appendLine(
				"        if ((Z_iolStatusWordBits[10] == True) or (Z_iolStatusWordBits[9] == True) or (Z_iolStatusWordBits[8] == True)):");
		writer.appendLine("          Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("        else:");
		writer.appendLine("          Z_loopCnt = 0");
		writer.appendLine("        end");
		writer.appendLine("        sleep(0.01)");
		writer.appendLine("      end");
		writer.appendLine("");
		writer.appendLine("      if ( Z_loopCnt > Z_maxLoopCnt ):");
		writer.appendLine("        Z_continue_read = False");
		writer.appendLine("        Z_cmdDone = -1");
		writer.appendLine("      end");
		writer.appendLine("");
		writer.appendLine("    end");
		writer.appendLine("");
		writer.appendLine("    return Z_cmdDone");
		writer.appendLine("  end");
		writer.appendLine("  ");
		// General move command selected by cmdType. The device modes arrive as strings. The
		// command is built with Z_getCommandStrBase, which also stores the drive bit, 512 or 256,
		// in the global Z_cmdDriveBit. Control word 1 with the new process data is sent even when
		// no move follows.
		writer.appendLine(
				"  def Z_moveCommand(cmdType, Z_nTargetForce, Z_nTargetPosition, Z_nWorkpiecePos, Z_nPositionTolerance, Z_nMinBasePosition, Z_GripNode_iolDeviceId, Z_nWorkingCheckWorkpiecePosition, Z_sDeviceModeOutsideGripping, Z_sDeviceModeInsideGripping, Z_nTargetVelocity, Z_nMaxWorkPosition, Z_nUseWorkpiecePosition):");
		writer.appendLine("");
		writer.appendLine("    Z_delay_time = 0");
		writer.appendLine("    Z_loopCnt = 0");
		writer.appendLine("    Z_cmdContinue = True");
		writer.appendLine("    Z_cmdDoneFlag = 0  ");
		writer.appendLine("    Z_iolGetStatusFlag = 1    ");
		writer.appendLine("    ");
		writer.appendLine("    textmsg(\"Z_moveCommand, TargetPosition = \", Z_nTargetPosition)");
		writer.appendLine("    textmsg(\"Z_moveCommand, TeachPos = \", Z_nWorkpiecePos)");
		writer.appendLine("    textmsg(\"Z_moveCommand, PositionTolerance = \", Z_nPositionTolerance)");
		writer.appendLine("    textmsg(\"Z_moveCommand, BasePosition = \", Z_nMinBasePosition)");
		writer.appendLine("    textmsg(\"Z_moveCommand, MaxWorkPosition = \", Z_nMaxWorkPosition)    ");
		writer.appendLine("");
		// The mode strings are turned into numbers because Z_getCommandStrBase passes them through
		// to_str.
		writer.appendLine("    Z_nOutsideGripDevMode = to_num(Z_sDeviceModeOutsideGripping)");
		writer.appendLine("    Z_nInsideGripDevMode = to_num(Z_sDeviceModeInsideGripping)");
		writer.appendLine("  ");		
		// A tolerance of zero together with a workpiece position of zero means neither was given:
		// the tolerance becomes 100 and the workpiece position becomes the target.
		writer.appendLine("    if ( ( Z_nPositionTolerance == 0 ) and ( Z_nWorkpiecePos == 0 ) ):");
		writer.appendLine("      Z_nPositionTolerance = 100");
		writer.appendLine("      Z_nWorkpiecePos = Z_nTargetPosition");
		writer.appendLine("    end");
		writer.appendLine("    ");
		// The window is computed once, before the loop, from the tolerance after that default was
		// applied.
		writer.appendLine("    Z_nTargetPositionUpper = Z_nTargetPosition + Z_nPositionTolerance");
		writer.appendLine("    Z_nTargetPositionLower = Z_nTargetPosition - Z_nPositionTolerance");
		writer.appendLine("    ");
		writer.appendLine("    while Z_cmdContinue:");
		writer.appendLine("  ");
		writer.appendLine("      if (Z_loopCnt > 10):");
		writer.appendLine("        break");
		writer.appendLine("      end");
		writer.appendLine("  ");
		writer.appendLine("      Z_iolGetStatusFlag = Z_iolGetStatus(22555, \"Z_program_socket\")      ");
		writer.appendLine("      sync()");
		writer.appendLine("  ");
		writer.appendLine("      if (Z_iolGetStatusFlag == 1):");
		// Here both the velocity and the force are substituted when the reply is all zero.
		writer.appendLine("        if (Z_iolStatusWord == 0) and (Z_iolGripForce == 0) and (Z_iolDriveVelocity == 0):");
		writer.appendLine("          sleep(0.02)");
		writer.appendLine("          Z_iolDriveVelocity = Z_nTargetVelocity");
		writer.appendLine("          Z_iolGripForce = Z_nTargetForce");
		writer.appendLine("          Z_iolStatusWordBits[12] = True");
		writer.appendLine("        end");
		writer.appendLine("        if (Z_iolStatusWord == 0) or (Z_iolGripForce == 0) or (Z_iolDriveVelocity == 0):");
		writer.appendLine("          sleep(0.02)");
		writer.appendLine("          Z_iolDriveVelocity = Z_nTargetVelocity");
		writer.appendLine("          Z_iolGripForce = Z_nTargetForce");
		writer.appendLine("          Z_iolStatusWordBits[12] = True");
		writer.appendLine("        end");
		writer.appendLine("        textmsg(\"Z_moveCommand, ActualPosition = \", Z_iolActualPosition)");
		writer.appendLine("        ");
		writer.appendLine("        Z_nActualPosition = Z_iolActualPosition");
		writer.appendLine("        ");
		writer.appendLine("        Z_commandStringBase = \"\"");
		// Z_getCommandStrBase also sets the global Z_cmdDriveBit that the move below uses.
		writer.appendLine(
				"        Z_commandStringBase = Z_getCommandStrBase(Z_nActualPosition, Z_nTargetPosition, Z_nWorkpiecePos, Z_nPositionTolerance, Z_nTargetForce, Z_nTargetVelocity, Z_nOutsideGripDevMode, Z_nInsideGripDevMode, Z_nMinBasePosition, Z_nMaxWorkPosition)");
		writer.appendLine("        Z_cmdContinue = False");
		writer.appendLine("        if (Z_commandStringBase != \"\"):");
		writer.appendLine("          if (Z_iolStatusWordBits[12] == True):");
		writer.appendLine("            Z_commandStrCW0 = Z_commandStringBase + \",'ControlWord':0}}}\"");
		writer.appendLine(
				"            Z_cmdDoneFlag = Z_setControlWord0(Z_commandStrCW0, 22555, \"Z_program_socket\")");
		writer.appendLine("            sync()");
		writer.appendLine("            if Z_cmdDoneFlag != 1:");
		writer.appendLine("              Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("              continue");
		writer.appendLine("            end");
		writer.appendLine("          end");
		writer.appendLine("          Z_commandStrCW1 = Z_commandStringBase + \",'ControlWord':1}}}\"");
		writer.appendLine(
				"          Z_cmdDoneFlag = Z_setControlWord1(Z_commandStrCW1, 22555, \"Z_program_socket\")");
		writer.appendLine("          textmsg(\"Set process data\")");
		writer.appendLine("          sync()");
		writer.appendLine("          if Z_cmdDoneFlag != 1:");
		writer.appendLine("            Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("            continue");
		writer.appendLine("          end ");
		writer.appendLine("          ");
		// The move itself is sent only when the raw actual position lies outside target plus or
		// minus tolerance.
		writer.appendLine(
				"          if ((Z_nTargetPositionUpper < Z_iolActualPosition) or (Z_nTargetPositionLower > Z_iolActualPosition) ):");
		// For drive bit 512 the direction bit to clear first is 14; for 256 it is 13.
		writer.appendLine("            if ( Z_cmdDriveBit == 512 ):");
		writer.appendLine("              if (Z_iolStatusWordBits[14] == True):");
		writer.appendLine("                Z_commandStrCW4 = Z_commandStringBase + \",'ControlWord':4}}}\"");
		writer.appendLine(
				"                Z_cmdDoneFlag = Z_setControlWord4(Z_commandStrCW4, 22555, \"Z_program_socket\")");
		writer.appendLine("                sync()");
		writer.appendLine("                if Z_cmdDoneFlag != 1:");
		writer.appendLine("                  Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("                  continue");
		writer.appendLine("                end");
		writer.appendLine("              end");
		writer.appendLine("            else :");
		writer.appendLine("              if (Z_iolStatusWordBits[13] == True):");
		writer.appendLine("                Z_commandStrCW4 = Z_commandStringBase + \",'ControlWord':4}}}\"");
		writer.appendLine(
				"                Z_cmdDoneFlag = Z_setControlWord4(Z_commandStrCW4, 22555, \"Z_program_socket\")");
		writer.appendLine("                sync()");
		writer.appendLine("                if Z_cmdDoneFlag != 1:");
		writer.appendLine("                  Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("                  continue");
		writer.appendLine("                end");
		writer.appendLine("              end");
		writer.appendLine("            end");
		writer.appendLine("            ");
		// The drive bit is inserted as text, so the same line sends either 512 or 256.
		writer.appendLine(
				"            Z_commandString = Z_commandStringBase + \",'ControlWord':\" + to_str(Z_cmdDriveBit) + \"}}}\"");
		writer.appendLine("            textmsg(\"Z_commandString = \", Z_commandString )");
		writer.appendLine(
				"            Z_cmdDoneFlag = Z_setControlWordToMove(Z_commandString, 22555, \"Z_program_socket\", Z_cmdDriveBit)");
		writer.appendLine("            sync()");
		writer.appendLine("            if Z_cmdDoneFlag != 1:");
		writer.appendLine("              Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("              continue");
		writer.appendLine("            end");
		writer.appendLine("            sleep(Z_delay_time)");
		writer.appendLine(
				"            Z_cmdDoneFlag = Z_waitForMoveEndsWpCheck(22555, \"Z_program_socket\", Z_cmdDriveBit)");
		writer.appendLine("            sync()");
		writer.appendLine("            if Z_cmdDoneFlag != 1:");
		writer.appendLine("              Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("              continue");
		writer.appendLine("            else:");
		writer.appendLine("              Z_cmdContinue = False");
		writer.appendLine("            end");
		writer.appendLine("          end");
		// The workpiece check runs only for cmdType "Z_Grip" and waits 50 ms before reading the
		// status.
		writer.appendLine("          if ( cmdType == \"Z_Grip\" ):");
		writer.appendLine("            if (Z_nWorkingCheckWorkpiecePosition == True):");
		writer.appendLine("              sleep(0.05)");
		writer.appendLine("              Z_Debug0 = Z_iolGetStatus(22555, \"Z_program_socket\")");
		writer.appendLine("              sync()");
		writer.appendLine("              if (Z_iolStatusWordBits[9] != True):");
		writer.appendLine("                if (Z_iolStatusWordBits[11] == True):");
		writer.appendLine(
				"                  popup(\"Wrong workpiece gripped! The jaws are on the undefined position!\", title=\"Z_Grip\", error=True, blocking=True)");
		writer.appendLine("                end");
		writer.appendLine("                if (Z_iolStatusWordBits[8] == True):");
		writer.appendLine(
				"                  popup(\"No workpiece gripped! The jaws are on the base position!\", title=\"Z_Grip\", error=True, blocking=True)");
		writer.appendLine("                end");
		writer.appendLine("                if (Z_iolStatusWordBits[10] == True):");
		writer.appendLine(
				"                  popup(\"No workpiece gripped! The jaws are on the work position!\", title=\"Z_Grip\", error=True, blocking=True)");
		writer.appendLine("                end");
		writer.appendLine("              end");
		writer.appendLine("            end");
		writer.appendLine("          end");
		writer.appendLine("        else:");
		writer.appendLine("          sleep(0.005)");
		writer.appendLine("          Z_cmdContinue = False");
		writer.appendLine("        end");
		writer.appendLine("      else:");
		writer.appendLine("        Z_loopCnt = Z_loopCnt + 1");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("  end");
		writer.appendLine("  ");
		// Status word bit indices that Z_getCommandStrBase uses to name the window the jaws are
		// in: 8 base, 9 teach, 10 work, 11 undefined.
		writer.appendLine("  global Z_bitBasePosition = 8");
		writer.appendLine("  global Z_bitTeachPosition = 9");
		writer.appendLine("  global Z_bitWorkPosition = 10");
		writer.appendLine("  global Z_bitUndefPosition = 11");
		writer.appendLine("");
		// Chooses base, work, shift, device mode and drive bit from where the jaws are relative to
		// the stroke limits and the target, then appends all eight parameters. It also sets the
		// globals Z_cmdDriveBit and Z_posBitForReady.
		writer.appendLine(
				"  def Z_getCommandStrBase(Z_nActualPosition, Z_nTargetPosition, Z_nWorkpiecePos, Z_nPositionTolerance, Z_nGripForce, Z_nDriveVelocity, Z_nOutsideGripDevMode, Z_nInsideGripDevMode, Z_nMinBasePos, Z_nMaxWorkPos):");
		writer.appendLine("  ");
		writer.appendLine("    Z_commandStringBase = \"\"");
		writer.appendLine("    Z_commandStringParamBase = \"\"");
		// The shift position is placed the tolerance plus 300 units away from the workpiece
		// position, then kept within the chosen base and work.
		writer.appendLine("    Z_nShiftMinDist = 300");
		writer.appendLine("    global Z_posBitForReady = 0");
		writer.appendLine("    textmsg(\"Z_getCommandStrBas ActualPosition = \", Z_nActualPosition)");
		writer.appendLine(
				"    Z_commandStringBase = Z_commandStringBase + \"{'Command':'iolScm_setNewProcessData_Num','CommandParam3':0,'CommandParam2':0,'CommandParam4':0,'CommandParam1':1,'IoLinkData':{'NewPduOutData':{\"");
		writer.appendLine("    ");
		// Normal case: the jaws lie strictly inside the stroke. Example with limits 75 and 4000:
		// actual 1000, target 3000, workpiece 2000 and tolerance 100 give base 1000, work 3000,
		// shift 2000 - 100 - 300 = 1600, the outside mode and drive bit 512.
		writer.appendLine("    if ( Z_nActualPosition < Z_nMaxWorkPos ) and ( Z_nActualPosition > Z_nMinBasePos ):");
		writer.appendLine("      textmsg(\"normal case\")        ");
		writer.appendLine("     if ( Z_nActualPosition <= Z_nTargetPosition ):");
		writer.appendLine("        textmsg(\"case 1 : move to work, outside grip\")");
		writer.appendLine("        global Z_nDeviceMode = Z_nOutsideGripDevMode");
		writer.appendLine("        global Z_nBasePos = Z_nActualPosition");
		writer.appendLine("        global Z_nWorkPos = Z_nTargetPosition");
		writer.appendLine(
				"        global Z_nShiftPosition = Z_nWorkpiecePos - Z_nPositionTolerance - Z_nShiftMinDist");
		writer.appendLine("        if ( Z_nShiftPosition < Z_nBasePos):");
		writer.appendLine("          Z_nShiftPosition = Z_nBasePos");
		writer.appendLine("        end");
		writer.appendLine("        global Z_cmdDriveBit = 512");
		writer.appendLine("      ");
		// Moving down. Example: actual 3000, target 1000, workpiece 2000 and tolerance 100 give
		// base 1000, work 3000, shift 2400 and drive bit 256. An actual equal to the target has
		// already been taken by the first branch.
		writer.appendLine("      elif ( Z_nActualPosition >= Z_nTargetPosition ):");
		writer.appendLine("        textmsg(\"case 2 : move to base, inside grip\")");
		writer.appendLine("        global Z_nDeviceMode = Z_nInsideGripDevMode");
		writer.appendLine("        global Z_nBasePos = Z_nTargetPosition");
		writer.appendLine("        global Z_nWorkPos = Z_nActualPosition");
		writer.appendLine(
				"        global Z_nShiftPosition = Z_nWorkpiecePos + Z_nPositionTolerance + Z_nShiftMinDist");
		writer.appendLine("        if ( Z_nShiftPosition > Z_nWorkPos):");
		writer.appendLine("          Z_nShiftPosition = Z_nWorkPos");
		writer.appendLine("        end");
		writer.appendLine("        global Z_cmdDriveBit = 256          ");
		writer.appendLine("       end       ");
		// Jaws at or below the minimum. A target more than one tolerance above the minimum moves
		// up from the minimum. Otherwise base becomes the target, work the maximum and shift the
		// minimum, with drive bit 256.
		writer.appendLine("     elif ( Z_nActualPosition <= Z_nMinBasePos ):");
		writer.appendLine("      if ( Z_nTargetPosition > (Z_nMinBasePos + Z_nPositionTolerance) ):");
		writer.appendLine("        textmsg(\"case 3 : out if min range => move to work, outside grip\")");
		writer.appendLine("        global Z_nBasePos = Z_nMinBasePos");
		writer.appendLine("        global Z_nWorkPos = Z_nTargetPosition");
		writer.appendLine("        global Z_nDeviceMode = Z_nOutsideGripDevMode");
		writer.appendLine(
				"        global Z_nShiftPosition = Z_nWorkpiecePos - Z_nPositionTolerance - Z_nShiftMinDist");
		writer.appendLine("        if ( Z_nShiftPosition < Z_nBasePos):");
		writer.appendLine("          Z_nShiftPosition = Z_nBasePos");
		writer.appendLine("        end");
		writer.appendLine("        global Z_cmdDriveBit = 512");
		writer.appendLine("      else:");
		writer.appendLine("        textmsg(\"case 3a : out if min range => move to base, outside grip\")");
		writer.appendLine("        global Z_nBasePos = Z_nTargetPosition");
		writer.appendLine("        global Z_nWorkPos = Z_nMaxWorkPos");
		writer.appendLine("        global Z_nShiftPosition = Z_nMinBasePos");
		writer.appendLine("        global Z_nDeviceMode = Z_nOutsideGripDevMode");
		writer.appendLine("        global Z_cmdDriveBit = 256");
		writer.appendLine("      end");
		writer.appendLine("      ");
		// Jaws at or above the maximum. A target more than one tolerance below it moves down in
		// the inside mode. Otherwise base is the minimum, work the target and shift the maximum,
		// with drive bit 512, still in the inside mode.
		writer.appendLine("    elif ( Z_nActualPosition >= Z_nMaxWorkPos ):");
		writer.appendLine("      if ( Z_nTargetPosition < (Z_nMaxWorkPos - Z_nPositionTolerance) ):");
		writer.appendLine("        textmsg(\"case 4 : out of max range => move to base, intside grip\")");
		writer.appendLine("        global Z_nDeviceMode = Z_nInsideGripDevMode");
		writer.appendLine("        global Z_nBasePos = Z_nTargetPosition");
		writer.appendLine("        global Z_nWorkPos = Z_nMaxWorkPos");
		writer.appendLine(
				"        global Z_nShiftPosition = Z_nWorkpiecePos + Z_nPositionTolerance + Z_nShiftMinDist");
		writer.appendLine("        if ( Z_nShiftPosition > Z_nWorkPos):");
		writer.appendLine("          Z_nShiftPosition = Z_nWorkPos");
		writer.appendLine("        end");
		writer.appendLine("        global Z_cmdDriveBit = 256");
		writer.appendLine("      else:");
		writer.appendLine("        textmsg(\"case 4 : out of max range => move to work, outside grip\")");
		writer.appendLine("        global Z_nDeviceMode = Z_nInsideGripDevMode");
		writer.appendLine("        global Z_nBasePos = Z_nMinBasePos");
		writer.appendLine("        global Z_nWorkPos = Z_nTargetPosition");
		writer.appendLine("        global Z_nShiftPosition = Z_nMaxWorkPos");
		writer.appendLine("        global Z_cmdDriveBit = 512");
		writer.appendLine("      end");
		writer.appendLine("      ");
		writer.appendLine("    end");
		writer.appendLine("    ");
		// Names the window that contains the actual position, testing base first, then work, then
		// workpiece, so overlapping windows resolve in that order. Example: actual 1000 with base
		// 1000 and tolerance 100 gives Z_bitBasePosition, which is 8.
		writer.appendLine(
				"    if (( Z_nActualPosition >= (Z_nBasePos - Z_nPositionTolerance)) and ");
		writer.appendLine(
				"        ( Z_nActualPosition <= (Z_nBasePos + Z_nPositionTolerance))):");
		writer.appendLine("        Z_posBitForReady = Z_bitBasePosition");
		writer.appendLine(
				"    elif (( Z_nActualPosition >= (Z_nWorkPos - Z_nPositionTolerance)) and ");
		writer.appendLine(
				"        ( Z_nActualPosition <= (Z_nWorkPos + Z_nPositionTolerance))):");
		writer.appendLine("        Z_posBitForReady = Z_bitWorkPosition");
		writer.appendLine(
				"    elif (( Z_nActualPosition >= (Z_nWorkpiecePos - Z_nPositionTolerance)) and ");
		writer.appendLine(
				"        ( Z_nActualPosition <= (Z_nWorkpiecePos + Z_nPositionTolerance))):");
		writer.appendLine("        Z_posBitForReady = Z_bitTeachPosition");
		writer.appendLine("    else :");
		writer.appendLine("        Z_posBitForReady = Z_bitUndefPosition");
		writer.appendLine("    end");
		writer.appendLine("    ");
		writer.appendLine(
				"    Z_commandStringParamBase = Z_commandStringParamBase + \"'TeachPosition':\" + to_str(Z_nWorkpiecePos)");
		writer.appendLine(
				"    Z_commandStringParamBase = Z_commandStringParamBase + \",'BasePosition':\" + to_str(Z_nBasePos)");
		writer.appendLine(
				"    Z_commandStringParamBase = Z_commandStringParamBase + \",'GripForce':\" + to_str(Z_nGripForce)");
		writer.appendLine(
				"    Z_commandStringParamBase = Z_commandStringParamBase + \",'DriveVelocity':\" + to_str(Z_nDriveVelocity)");
		writer.appendLine(
				"    Z_commandStringParamBase = Z_commandStringParamBase + \",'DeviceMode':\" + to_str(Z_nDeviceMode)");
		writer.appendLine(
				"    Z_commandStringParamBase = Z_commandStringParamBase + \",'ShiftPosition':\" + to_str(Z_nShiftPosition)");
		writer.appendLine(
				"    Z_commandStringParamBase = Z_commandStringParamBase + \",'PositionTolerance':\" + to_str(Z_nPositionTolerance)");
		writer.appendLine(
				"    Z_commandStringParamBase = Z_commandStringParamBase + \",'WorkPosition':\" + to_str(Z_nWorkPos)");
		writer.appendLine("    ");
		writer.appendLine("    Z_commandStringBase = Z_commandStringBase + Z_commandStringParamBase");
		writer.appendLine("    textmsg(\"Z_cmdStrPBase = \", Z_commandStringParamBase)");
		writer.appendLine("    return Z_commandStringBase");
		writer.appendLine("    ");
		writer.appendLine("  end");
		writer.appendLine("  ");
		writer.appendLine("#*********************************************");
		writer.appendLine("  ");
		
		// Tool-IO gripper helpers. They read the jaw position from tool analog input 0 and drive
		// the jaws with tool digital outputs 0 and 1; the socket is not used.
		writer.appendLine("    Z_MoveCompletedThreshold_2 = 0.05");
		writer.appendLine("    Z_AvgFilterBuffer2 = [0,0,0,0,0]    ");
		writer.appendLine("");
		// A single non-blocking evaluation of the four flags from an averaged reading. Here the
		// direction is a string, with "grip_inside" swapping open and closed, whereas
		// Z_fcn_position_check takes the number 2.
		writer.appendLine("    def Z_fcn_position_check_only(Z_WpUpperVoltage, Z_WpLowerVoltage, Z_GrippingDirection):");
		writer.appendLine("          ");
		writer.appendLine("      Z_voltage = Z_fcn_get_tool_ain_voltage()");
		writer.appendLine("          ");
		writer.appendLine("      if (Z_voltage <= Z_WpUpperVoltage and Z_voltage >= Z_WpLowerVoltage):");
		writer.appendLine("        Z_IsOnTeachPos = True");
		writer.appendLine("      else:");
		writer.appendLine("        Z_IsOnTeachPos = False");
		writer.appendLine("      end");
		writer.appendLine("");
		writer.appendLine("      if (Z_GrippingDirection != \"grip_inside\"):");
		writer.appendLine("        if (Z_voltage <= 0.2):");
		writer.appendLine("          Z_IsOpened = True");
		writer.appendLine("        else:");
		writer.appendLine("          Z_IsOpened = False");
		writer.appendLine("        end");
		writer.appendLine("        if (Z_voltage >= 9.8):");
		writer.appendLine("          Z_IsClosed = True");
		writer.appendLine("        else:");
		writer.appendLine("          Z_IsClosed = False");
		writer.appendLine("        end");
		writer.appendLine("      else:");
		writer.appendLine("        if (Z_voltage <= 0.2):");
		writer.appendLine("          Z_IsClosed = True");
		writer.appendLine("        else:");
		writer.appendLine("          Z_IsClosed = False");
		writer.appendLine("        end");
		writer.appendLine("        if (Z_voltage >= 9.8):");
		writer.appendLine("          Z_IsOpened = True");
		writer.appendLine("        else:");
		writer.appendLine("          Z_IsOpened = False");
		writer.appendLine("        end");
		writer.appendLine("      end");
		writer.appendLine("      ");
		writer.appendLine("      if (Z_IsClosed or Z_IsOpened or Z_IsOnTeachPos):");
		writer.appendLine("        Z_IsOnUndefPos = False");
		writer.appendLine("      else:");
		writer.appendLine("        Z_IsOnUndefPos = True");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("    ");
		// Clamps a reading to the range 0.1 to 10. Example: 10.3 becomes 10 and 0.02 becomes 0.1,
		// so a clamped low reading still meets the open threshold of 0.2.
		writer.appendLine("    def Z_fcn_check_endlage(Z_input):");
		writer.appendLine("      Z_ret = Z_input");
		writer.appendLine("      if (Z_input > 10):");
		writer.appendLine("        Z_ret = 10");
		writer.appendLine("      elif (Z_input < 0.1):");
		writer.appendLine("        Z_ret = 0.1");
		writer.appendLine("      end      ");
		writer.appendLine("      return Z_ret");
		writer.appendLine("    end");
		writer.appendLine("  ");
		// Takes five clamped samples about 2 ms apart and returns their mean.
		writer.appendLine("    def Z_fcn_get_tool_ain_voltage():");
		writer.appendLine("      Z_tai0 = Z_fcn_check_endlage(get_tool_analog_in(0))");
		writer.appendLine("      sleep(0.002)");
		writer.appendLine("      Z_tai1 = Z_fcn_check_endlage(get_tool_analog_in(0))");
		writer.appendLine("      sleep(0.002)");
		writer.appendLine("      Z_tai2 = Z_fcn_check_endlage(get_tool_analog_in(0))");
		writer.appendLine("      sleep(0.002)");
		writer.appendLine("      Z_tai3 = Z_fcn_check_endlage(get_tool_analog_in(0))");
		writer.appendLine("      sleep(0.002)");
		writer.appendLine("      Z_tai4 = Z_fcn_check_endlage(get_tool_analog_in(0))");
		writer.appendLine("      sync()");
		writer.appendLine("      Z_voltage = Z_fcn_avg_of_5(Z_tai0, Z_tai1, Z_tai2, Z_tai3, Z_tai4)");
		writer.appendLine("      return Z_voltage");
		writer.appendLine("    end");
		writer.appendLine("    ");
		// Three-sample moving average over the first three slots of Z_AvgFilterBuffer2, the buffer
		// that Z_fcn_move_completed_2 compares.
		writer.appendLine("    def Z_fcn_avg_filter_2(Z_InputValue):");
		writer.appendLine("      Z_avg_2 = 0  ");
		writer.appendLine("      Z_AvgFilterBuffer2[0] = Z_AvgFilterBuffer2[1]");
		writer.appendLine("      Z_AvgFilterBuffer2[1] = Z_AvgFilterBuffer2[2]");
		writer.appendLine("      Z_AvgFilterBuffer2[2] = Z_InputValue");
		writer.appendLine("      Z_avg_2 = Z_AvgFilterBuffer2[0] + Z_AvgFilterBuffer2[1] + Z_AvgFilterBuffer2[2]");
		writer.appendLine("      sync()");
		writer.appendLine("      Z_avg_2 = Z_avg_2 / 3");
		writer.appendLine("      return Z_avg_2");
		writer.appendLine("    end");
		writer.appendLine("    ");
		// Blocks until the filtered reading changes by less than 0.05 across three samples, or
		// until the timeout when it is enabled. A sample is taken every 0.05 s.
		writer.appendLine("    def Z_WaitForMovementEnds(Z_enableTimeOut, Z_timeOutTime):");
		writer.appendLine("      Z_time_out_cnt = 0");
		writer.appendLine("      Z_cont_flag = True");
		writer.appendLine("      Z_move_completed = False");
		writer.appendLine("      Z_PositionCheckTick = 0.05");
		// Tick count for the timeout: a Z_timeOutTime of 2 gives 40. With the timeout enabled each
		// pass sleeps the tick twice, so the 41 passes before exit take about 4.1 s of sleeping.
		writer.appendLine("      Z_time_out_max_cnt = Z_timeOutTime / Z_PositionCheckTick");
		writer.appendLine("      ");
		writer.appendLine("      Z_voltage = Z_fcn_get_tool_ain_voltage()");
		writer.appendLine("      ");
		// Seeds the filter with two values from the far end of the scale so the first samples
		// cannot look settled. Example: with a reading of 9, it pushes 0 twice. The next samples
		// leave the buffer ending 0, 0, 9 and then 0, 9, 9, both differing by 9; only the third,
		// 9, 9, 9, reports completion.
		writer.appendLine("      if ( Z_voltage > 5):");
		writer.appendLine("        Z_fcn_avg_filter_2(0)");
		writer.appendLine("        Z_fcn_avg_filter_2(0)");
		writer.appendLine("      else:");
		writer.appendLine("        Z_fcn_avg_filter_2(10)");
		writer.appendLine("        Z_fcn_avg_filter_2(10)");
		writer.appendLine("      end ");
		writer.appendLine("      ");
		writer.appendLine("      while(Z_cont_flag):");
		writer.appendLine("        sleep(Z_PositionCheckTick)");
		writer.appendLine("        Z_voltage = Z_fcn_get_tool_ain_voltage()");
		writer.appendLine("        sync()        ");
		writer.appendLine("        Z_avg_voltage = Z_fcn_avg_filter_2(Z_voltage)");
		writer.appendLine("        sync()        ");
		writer.appendLine("        Z_move_completed = Z_fcn_move_completed_2()");
		writer.appendLine("        sync()        ");
		writer.appendLine("        if (Z_move_completed):");
		writer.appendLine("          Z_cont_flag = False");
		writer.appendLine("        end");
		writer.appendLine("        sync()        ");
		writer.appendLine("        if (Z_enableTimeOut):");
		writer.appendLine("          Z_time_out_cnt = Z_time_out_cnt + 1");
		writer.appendLine("          sleep(Z_PositionCheckTick)");
		writer.appendLine("          if (Z_time_out_cnt > Z_time_out_max_cnt):");
		writer.appendLine("            Z_cont_flag = False");
		writer.appendLine("          end");
		writer.appendLine("        end");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("    ");
		writer.appendLine("    ");
		writer.appendLine("    def Z_fcn_avg_of_5(Z_InputValue0, Z_InputValue1, Z_InputValue2, Z_InputValue3, Z_InputValue4):");
		writer.appendLine("      Z_sum = Z_InputValue0 + Z_InputValue1 + Z_InputValue2 + Z_InputValue3 + Z_InputValue4");
		writer.appendLine("      Z_avg = Z_sum / 5");
		writer.appendLine("      return Z_avg");
		writer.appendLine("    end");
		writer.appendLine("       ");
		// Completion when the oldest and the newest filtered value differ by less than 0.05; norm
		// of a number is its absolute value.
		writer.appendLine("    def Z_fcn_move_completed_2():");
		writer.appendLine("      global Z_diff_3 = Z_AvgFilterBuffer2[0] - Z_AvgFilterBuffer2[2]");
		writer.appendLine("      global Z_move_competed = False");
		writer.appendLine("          if (norm(Z_diff_3) < Z_MoveCompletedThreshold_2):");
		writer.appendLine("            Z_move_competed = True");
		writer.appendLine("          end");
		writer.appendLine("      return Z_move_competed");
		writer.appendLine("    end");
		writer.appendLine("    ");
		// Drives both tool outputs low and waits 10 ms, then raises output 1 for "grip_outside" or
		// output 0 for "grip_inside". Z_Release_ToolGripper below raises the other output for the
		// same direction.
		writer.appendLine("    def Z_Grip_ToolGripper( Z_GrippingDirection ):");
		writer.appendLine("      set_tool_digital_out(0, False)");
		writer.appendLine("      set_tool_digital_out(1, False)");
		writer.appendLine("      sleep(0.01)      ");
		writer.appendLine("      if ( Z_GrippingDirection == \"grip_outside\" ) :");
		writer.appendLine("        set_tool_digital_out(1, True)");
		writer.appendLine("      elif ( Z_GrippingDirection == \"grip_inside\" ) :");
		writer.appendLine("        set_tool_digital_out(0, True)");
		writer.appendLine("      else :");
		writer.appendLine("         popup(\"<html> Unexpected gripping direction ! </html>\", \" Workpiece Prosition Check \", error=True, blocking=True)");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("    ");
		writer.appendLine("    def Z_Release_ToolGripper( Z_GrippingDirection ):");
		writer.appendLine("      set_tool_digital_out(0, False)");
		writer.appendLine("      set_tool_digital_out(1, False)");
		writer.appendLine("      sleep(0.01)");
		writer.appendLine("      if ( Z_GrippingDirection == \"grip_outside\" ) :");
		writer.appendLine("        set_tool_digital_out(0, True)");
		writer.appendLine("      elif ( Z_GrippingDirection == \"grip_inside\" ) :");
		writer.appendLine("        set_tool_digital_out(1, True)");
		writer.appendLine("      else :");
		writer.appendLine("        popup(\"<html> Unexpected gripping direction ! </html>\", \" Workpiece Prosition Check \", error=True, blocking=True)    ");
		writer.appendLine("      end ");
		writer.appendLine("    end");
		writer.appendLine("");
		// Clears the four flags and rejects an unknown direction with a popup and an early return.
		// It then builds the window as position plus or minus tolerance and evaluates the flags
		// once. Example: position 5 with tolerance 0.3 gives a window from 4.7 to 5.3.
		writer.appendLine("    def Z_GetPositionFlags_ToolGripper( Z_WpPositionVoltage, Z_WpToleranceVoltage, Z_GrippingDirection):");
		writer.appendLine("      ");
		writer.appendLine("      Z_IsClosed = False");
		writer.appendLine("      Z_IsOpened = False");
		writer.appendLine("      Z_IsOnTeachPos = False");
		writer.appendLine("      Z_IsOnUndefPos = False");
		writer.appendLine("      ");
		writer.appendLine("      if (( Z_GrippingDirection != \"grip_outside\" ) and ( Z_GrippingDirection != \"grip_inside\" )) :");
		writer.appendLine("        popup(\"<html> Unexpected gripping direction ! </html>\", \" Workpiece Prosition Check \", error=True, blocking=True)");
		writer.appendLine("        return None");
		writer.appendLine("      end");
		writer.appendLine("                  ");
		writer.appendLine("      Z_wp_upper_voltage = Z_WpPositionVoltage + Z_WpToleranceVoltage");
		writer.appendLine("      Z_wp_lower_voltage = Z_WpPositionVoltage - Z_WpToleranceVoltage");
		writer.appendLine("      sync()");
		writer.appendLine("      Z_fcn_position_check_only(Z_wp_upper_voltage, Z_wp_lower_voltage, Z_GrippingDirection)");
		writer.appendLine("      sync()");
		writer.appendLine("      Z_IsOnTeachPos1_Result = Z_IsOnTeachPos");	
		writer.appendLine("      Z_IsClosed1_Result = Z_IsClosed");
		writer.appendLine("      Z_IsOpened1_Result = Z_IsOpened");
		writer.appendLine("      Z_IsOnUndefPos1_Result = Z_IsOnUndefPos");
		writer.appendLine("      ");
		writer.appendLine("    end");
		writer.appendLine("  ");
		writer.appendLine("#*********************************************");
		writer.appendLine("  ");
		// Inserts the script produced by the view controller's
		// getInterfaceOutputsToDefaultLevelScript here. It relies on buttonLinksInstallation
		// having been built in the constructor.
		getInstallationViewController().getInterfaceOutputsToDefaultLevelScript(writer);
		writer.appendLine("#*********************************************");
		writer.appendLine("  ");
		// Runs a new status read and returns the device id, which is 0 after a failed read because
		// Z_iolGetStatus resets it at the start.
		writer.appendLine("  def Get_Z_iolDeviceId():");
		writer.appendLine("    Z_iolGetStatusFlag = Z_iolGetStatus(22555, \"Z_program_socket\")");
		writer.appendLine("    sync()");
		writer.appendLine("    return Z_iolDeviceId");
		writer.appendLine("  end");
		writer.appendLine("  ");
		writer.appendLine("  ");
		// True only when the status read did not fail (result 0 or above), the device mode is
		// between 60 and 160, and the workpiece position is in use. In that case it returns teach
		// bit 9.
		writer.appendLine("  def Get_Z_iolIsOnTeachPos():");
		writer.appendLine("    Z_iolGetStatusFlag = Z_iolGetStatus(22555, \"Z_program_socket\")");
		writer.appendLine("    sync()");
		writer.appendLine("    Z_StatusFlag = False");
		// Results 2 and 3 also pass this test, although they leave the other globals from an older
		// read.
		writer.appendLine("    if (Z_iolGetStatusFlag >= 0):");
		writer.appendLine(
				"      if (Z_iolDeviceMode >= 60) and (Z_iolDeviceMode <= 160) and (Z_nUseWorkpiecePosition == True):");
		writer.appendLine("        Z_StatusFlag = Z_iolStatusWordBits[9]");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("    return Z_StatusFlag");
		writer.appendLine("  end");
		writer.appendLine("  ");
		writer.appendLine("  ");
		// Device mode 50 only: with direction bit 13 set, opened means base bit 8; with bit 14
		// set, it means work bit 10.
		writer.appendLine("  def Get_Z_iolIsOpened():");
		writer.appendLine("    Z_iolGetStatusFlag = Z_iolGetStatus(22555, \"Z_program_socket\")");
		writer.appendLine("    sync()");
		writer.appendLine("    Z_StatusFlag = False");
		writer.appendLine("    if (Z_iolGetStatusFlag >= 0):");
		writer.appendLine(
				"      if (Z_iolDeviceMode == 50) and (Z_iolStatusWordBits[13] == True):");
		writer.appendLine("        Z_StatusFlag = Z_iolStatusWordBits[8]");
		writer.appendLine(
				"      elif (Z_iolDeviceMode == 50) and (Z_iolStatusWordBits[14] == True):");
		writer.appendLine("        Z_StatusFlag = Z_iolStatusWordBits[10]");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("    return Z_StatusFlag");
		writer.appendLine("  end");
		writer.appendLine("  ");
		writer.appendLine("  ");
		// Modes 60 to 69 with bit 14 set report closed from work bit 10. Modes 70 to 79 with bit
		// 13 set report it from base bit 8.
		writer.appendLine("  def Get_Z_iolIsClosed():");
		writer.appendLine("    Z_iolGetStatusFlag = Z_iolGetStatus(22555, \"Z_program_socket\")");
		writer.appendLine("    sync()");
		writer.appendLine("    Z_StatusFlag = False");
		writer.appendLine("    if (Z_iolGetStatusFlag >= 0):");
		writer.appendLine(
				"      if (Z_iolDeviceMode >= 60) and (Z_iolDeviceMode < 70) and (Z_iolStatusWordBits[14] == True):");
		writer.appendLine("        Z_StatusFlag = Z_iolStatusWordBits[10]");
		writer.appendLine(
				"      elif (Z_iolDeviceMode >= 70) and (Z_iolDeviceMode < 80) and (Z_iolStatusWordBits[13] == True):");
		writer.appendLine("        Z_StatusFlag = Z_iolStatusWordBits[8]");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("    return Z_StatusFlag");
		writer.appendLine("  end");
		writer.appendLine("  ");
		writer.appendLine("  ");
		// Modes 50 to 160. Without a workpiece position, teach bit 9 counts as undefined as well
		// as bit 11; with one, only bit 11 does.
		writer.appendLine("  def Get_Z_iolIsOnUndefPos():");
		writer.appendLine("    Z_iolGetStatusFlag = Z_iolGetStatus(22555, \"Z_program_socket\")");
		writer.appendLine("    sync()");
		writer.appendLine("    Z_StatusFlag = False");
		writer.appendLine("    if (Z_iolGetStatusFlag >= 0):");
		writer.appendLine("      if (Z_iolDeviceMode >= 50) and (Z_iolDeviceMode <= 160):");
		writer.appendLine("        if (Z_nUseWorkpiecePosition == False):");
		writer.appendLine("          if (Z_iolStatusWordBits[11] or Z_iolStatusWordBits[9]):");
		writer.appendLine("            Z_StatusFlag = True");
		writer.appendLine("          end");
		writer.appendLine("        else:");
		writer.appendLine("          Z_StatusFlag = Z_iolStatusWordBits[11]");
		writer.appendLine("        end");
		writer.appendLine("      end");
		writer.appendLine("    end");
		writer.appendLine("    return Z_StatusFlag");
		writer.appendLine("  end");
		writer.appendLine("  ");
		writer.appendLine("  ");
		// Returns 65535 when the status read failed, and the diagnosis otherwise.
		writer.appendLine("  def Get_Z_iolDiagnosis():");
		writer.appendLine("    Z_iolGetStatusFlag = Z_iolGetStatus(22555, \"Z_program_socket\")");
		writer.appendLine("    sync()");
		writer.appendLine("    Z_Diagnosis = 65535");
		writer.appendLine("    if (Z_iolGetStatusFlag >= 0):");
		writer.appendLine("      Z_Diagnosis = Z_iolDiagnosis");
		writer.appendLine("    end");
		writer.appendLine("    return Z_Diagnosis");
		writer.appendLine("  end");
		writer.appendLine("  ");
		// Default for the workpiece flag read by Get_Z_iolIsOnTeachPos and Get_Z_iolIsOnUndefPos.
		// Assigning it before calling them changes what they report.
		writer.appendLine("  global Z_nUseWorkpiecePosition = False");
		writer.appendLine("#*********************************************");
		
	}

/**
 Installation node of the gripper. Builds the function lists for the gripper, reads and adjusts
 the workpiece position tolerance, and checks whether the gripper IO and gripper number are
 defined in the data model.
 */



    public ArrayList<String> getCommandListOfInterface(GripperInterface gripperInterface){
        // Collects the job name of every job type whose DIO type matches the type of a configured
        // input. A name is added once for every matching input, so two inputs of the same type
        // list it twice. An interface with no non-null inputs gives an empty list.
        ArrayList<String> commands = new ArrayList<>();
        for (int j = 0; j < InstallationNode.E_DIO_JOB_TYPE.values().length; j++)
        {

            int jobDioType = InstallationNode.E_DIO_JOB_TYPE.values()[j].getDioType();
            String jobName = InstallationNode.E_DIO_JOB_TYPE.values()[j].getDioJobName();
            // For each DIO type, verify it is among the DIO actually configured in the gripper interface
            for (int i = 0; i < gripperInterface.Inputs.length; i++)
            {
                // Empty input slots are null and are skipped.
                if(gripperInterface.Inputs[i] != null) {
                    int outputType = gripperInterface.Inputs[i].getType().getDioType();
                    // include the job if its DIO type matches the type of the configured input
                    if (jobDioType == outputType) {

                        commands.add(jobName);
                    }
                }
            }
        }

        return commands;
    }

    /**
     * Result variable names of all job types in enum order. generateScript and
     * generateGetFunctionList turn them into Z_ identifiers.
     */
    public ArrayList<String> getJobResultVariableList(){
        ArrayList<String> variableNames = new ArrayList<>();
        for (int j = 0; j < InstallationNode.E_DIO_JOB_TYPE.values().length; j++)
        {

            String jobVariableName = InstallationNode.E_DIO_JOB_TYPE.values()[j].getDioJobResultGlobalVarName();

            // Job types with an empty result name get no variables and no getter.
            if(jobVariableName.length() > 0){
                variableNames.add(jobVariableName);
            }
        }
        return variableNames;
    }

    /**
     * Registers Get_Z_<name>(gripper_nr) for each job result variable, matching the selectors that
     * generateScript emits.
     */
    private void generateGetFunctionList() {

        ArrayList<String> resultNames = getJobResultVariableList();

        for (int i = 0; i < resultNames.size(); i++) {
            String command = "Z_" + resultNames.get(i);
            addFunction("Get_" + command, "gripper_nr");
        }
    }
    /**
     * Registers the four tool-gripper getters with a gripper_nr argument; their bodies come from
     * the per-result loop in generateScript.
     */
    private void generateGetFunctionListForToolDioGripper() {
        addFunction("Get_Z_IsOnTeachPos", "gripper_nr");
        addFunction("Get_Z_IsClosed", "gripper_nr");
        addFunction("Get_Z_IsOpened", "gripper_nr");
        addFunction("Get_Z_IsOnUndefPos", "gripper_nr");
    }
    /**
     * Registers the six IO-Link getters without arguments, matching the defs at the end of
     * addSocketCommunicationScript. The constructor calls this method.
     */
    private void generateGetFunctionListForGuidezForRobot() {
        addFunction("Get_Z_iolDeviceId");
        addFunction("Get_Z_iolIsOnTeachPos");
        addFunction("Get_Z_iolIsClosed");
        addFunction("Get_Z_iolIsOpened");
        addFunction("Get_Z_iolIsOnUndefPos");
        addFunction("Get_Z_iolDiagnosis");
    }
    /**
     * Widens or narrows the static workpiece window by adj and stores it. Returns the new window,
     * 0.0 when it fell back to the default 0.3, -1.0 when the lower edge would reach the release
     * threshold or the window would collapse, and -2.0 when the upper edge would reach the closed
     * threshold.
     */
    public double adjWorkpiecePositionTolerance(double adj, double currentWpVoltage)
    {
        double workpiecePosition = workpiecePositionDefault;
        double retValue = 0.0;
        // Stays true after a successful read, so the centre used below is currentWpVoltage both
        // then and when no position is stored. Only a failed read of a stored position sets it
        // false, which keeps the InstallationNode default as the centre.
        boolean bWpDefaultSettingsInUse = true;
        // A new DataModelHandler is built on each call with the current software major version;
        // every data-model method below follows the same pattern.
        DataModelHandler dataModelHandler = new DataModelHandler(model, apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
        DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isWorkpiecePositionSet();
        if(!dataModelHandlerResponse.getError())
        {
            if(dataModelHandlerResponse.getBoolReturn()){
                dataModelHandlerResponse = dataModelHandler.getWorkpiecePosition();
                if(!dataModelHandlerResponse.getError()){
                    workpiecePosition = dataModelHandlerResponse.getDoubleReturn();
                }
                else
                {
                    bWpDefaultSettingsInUse = false;
                }
            }
        }
        if(bWpDefaultSettingsInUse)
        {
            workpiecePosition = currentWpVoltage;
        }

        // A stored tolerance, if there is one, replaces the static window before adj is applied.
        dataModelHandlerResponse = dataModelHandler.isWorkpiecePositionToleranceSet();
        if(!dataModelHandlerResponse.getError()) {
            if (dataModelHandlerResponse.getBoolReturn()) {
                dataModelHandlerResponse = dataModelHandler.getWorkpiecePositionTolerance();
                if (!dataModelHandlerResponse.getError()) {
                    workpiecePositionWindow = dataModelHandlerResponse.getDoubleReturn();
                }
            }
        }
        // Example: centre 5, window 0.3 and adj 0.1 give edges of 5.4 and 4.6.
        double upperValue = workpiecePosition + (workpiecePositionWindow + adj);
        double lowerValue =  workpiecePosition - (workpiecePositionWindow + adj);

        if(	upperValue < gripperCloseVoltageDefault - 0.1 ) {   // only want to change it if not exceeding the value that signals the gripper is closed
            // Example: window 0.3 and adj -0.4 put the upper edge below the lower one, so -1.0 is
            // returned and nothing is saved.
            if( lowerValue > gripperReleaseVoltageDefault + 0.1	&&   // only want to change it if not exceeding the value that signals the gripper is open
                upperValue > lowerValue 	                        // only want to change it if the wp position window has not collapsed
                    ) {
                // Example: window 0.4 and adj -0.2 give 0.2, which is below the default, so the
                // window resets to 0.3 and 0.0 is returned. Window 0.3 and adj 0.1 give 0.4, which
                // is returned.
                workpiecePositionWindow = workpiecePositionWindow + adj;
                if(workpiecePositionWindow <= workpiecePositionWindowDefault){
                    workpiecePositionWindow = workpiecePositionWindowDefault;
                    retValue = 0.0;
                } else {
                    retValue = workpiecePositionWindow;
                }
                // Saved even when the value was reset to the default. The view is refreshed only
                // when the flag above is false, using the value returned by the setter.
                dataModelHandlerResponse = dataModelHandler.setWorkpiecePositionTolerance(workpiecePositionWindow);
                if(!bWpDefaultSettingsInUse) {
                    view.toolGripperManualControl.setWorkpieceCurrentSettingVoltage(dataModelHandlerResponse.getDoubleReturn(), workpiecePositionWindow);
                }
                // A failed save only shows a popup; retValue and the static window already hold
                // the new value.
                if(dataModelHandlerResponse.getError()){
                    String[] text = {DataModelHandlerStrings.failedToSetWorkpiecePositionTolerance, dataModelHandlerResponse.getErrorString()};
                    fixedPopupHandler.errorPopup(text);
                }
            }
            else {
                retValue = -1.0;
            }
        }
        else{
            retValue = -2.0;
        }

        System.out.println(">WS DEBUG adjWorkpiecePositionTolerance: adj | upperValue | lowerValue | workpiecePositionWindow : " + Double.toString(adj) + " | " + Double.toString(upperValue) + " | " + Double.toString(lowerValue) + " | " + Double.toString(workpiecePositionWindow) + " | " + bWpDefaultSettingsInUse );
        return retValue;
    }
    /**
     * Writes the default 0.3 to the data model and resets the static window. The window is reset
     * even when the write fails and the popup is shown.
     */
    public void setDefaultWorkpiecePositionTolerance()
    {
        DataModelHandler dataModelHandler = new DataModelHandler(model, apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
        DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isWorkpiecePositionSet();
        dataModelHandlerResponse = dataModelHandler.setWorkpiecePositionTolerance(workpiecePositionWindowDefault);
        if(dataModelHandlerResponse.getError()){
            String[] text = {DataModelHandlerStrings.failedToSetWorkpiecePositionTolerance, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
        }
        workpiecePositionWindow = workpiecePositionWindowDefault;
    }
    /**
     * Stores the number and updates the manual page: it selects that gripper, disables selection
     * of any gripper whose controller IO is incomplete, and enables grip and release. A failed
     * write shows a popup and leaves the page unchanged.
     */
    public void setGripperNumber(int gripperNumber)
    {
        DataModelHandler dataModelHandler = new DataModelHandler(model, apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());

        DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.setGripperNumber(gripperNumber);
        if(dataModelHandlerResponse.getError()){
            String[] text = {DataModelHandlerStrings.failedToSetGripperNumber, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
            return;
        }
        view.manualPage.getOverview().selectGripper(gripperNumber);

        // Disable the selection of grippers whose controller IO is not defined
        if(!isDefinedControllerIOGripper1()){
            view.manualPage.getOverview().getSelectGripper1Button().setEnabled(false);
        }
        if(!isDefinedControllerIOGripper2()){
            view.manualPage.getOverview().getSelectGripper2Button().setEnabled(false);
        }
        view.manualPage.getButtonsPanel().getGrippButton().setEnabled(true);
        view.manualPage.getButtonsPanel().getReleaseButton().setEnabled(true);
    }
    /**
     * Switches to the manual tab only when an IO selection is stored and can be read. An unset
     * selection returns without a message, and read errors show a popup.
     */
    public void setupPageGoToNext() {

        DataModelHandler dataModelHandler = new DataModelHandler(model, apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
        // check if the IO is set
        DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isIOSet();
        if(dataModelHandlerResponse.getError())
        {
            String[] text = {DataModelHandlerStrings.failedToGetIsIOSetInDataModel, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
            return;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return;
        }
        dataModelHandlerResponse = dataModelHandler.getIO();
        if(dataModelHandlerResponse.getError()){
            String[] text = {DataModelHandlerStrings.failedToGetIOInDataModel, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
            return;
        }

        // The index selects the manual page that setGripperNumber later updates.
        view.tabbedPane.setSelectedIndex(InstallationNodeSelectionConstants.tabbedManualPanel);
    }

    /**
     * True only when all eight grip, release, is-gripped and is-released ports and values of
     * gripper 1 are set. Any error or unset value returns false without a popup.
     */
    public boolean isDefinedControllerIOGripper1(){
        DataModelHandler dataModelHandler = new DataModelHandler(model, apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
        // check that all grip, release and state ports and values are set
        DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isControllerGripper1GripPortSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }

        dataModelHandlerResponse = dataModelHandler.isControllerGripper1GripValueSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isControllerGripper1ReleasePortSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isControllerGripper1ReleaseValueSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isControllerGripper1IsGrippedPortSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isControllerGripper1IsGrippedValueSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isControllerGripper1IsReleasedPortSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isControllerGripper1IsReleasedValueSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        return true;
    }

    /**
     * The same eight checks for gripper 2, with the same silent false on any error or unset value.
     */
    public boolean isDefinedControllerIOGripper2(){
        DataModelHandler dataModelHandler = new DataModelHandler(model, apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
        // check that all grip, release and state ports and values are set
        DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isControllerGripper2GripPortSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }

        dataModelHandlerResponse = dataModelHandler.isControllerGripper2GripValueSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isControllerGripper2ReleasePortSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isControllerGripper2ReleaseValueSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isControllerGripper2IsGrippedPortSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isControllerGripper2IsGrippedValueSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isControllerGripper2IsReleasedPortSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isControllerGripper2IsReleasedValueSet();
        if(dataModelHandlerResponse.getError())
        {
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        return true;
    }

    /**
     * False when no IO is selected, when tool IO is selected, or when no gripper number is stored.
     * Read errors also show a popup.
     */
    public boolean isGripperNumberSet() {

        DataModelHandler dataModelHandler = new DataModelHandler(model, apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
        DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isIOSet();
        if(dataModelHandlerResponse.getError())
        {
            String[] text = {DataModelHandlerStrings.failedToGetIsIOSetInDataModel, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.getIO();
        if(dataModelHandlerResponse.getError()){
            String[] text = {DataModelHandlerStrings.failedToGetIOInDataModel, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
            return false;
        }
        // Here getBoolReturn carries the IO selection, which is compared with the boolean constant
        // selectToolIO.
        if(dataModelHandlerResponse.getBoolReturn() == InstallationNodeSelectionConstants.selectToolIO){
            return false;
        }
        dataModelHandlerResponse = dataModelHandler.isGripperNumberSet();
        if(dataModelHandlerResponse.getError())
        {
            String[] text = {DataModelHandlerStrings.failedToGetIsGripperNumberSetInDataModel, dataModelHandlerResponse.getErrorString()};
            fixedPopupHandler.errorPopup(text);
            return false;
        }
        if(!dataModelHandlerResponse.getBoolReturn()){
            return false;
        }
        return true;
    }












	// Address and port used by sendToSecondary()


	public int getGripperNumber() {
		// Returns 2 after showing a popup when the number cannot be read, and the stored number
		// otherwise.
		DataModelHandler dataModelHandler = new DataModelHandler(model,
				apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse;

		dataModelHandlerResponse = dataModelHandler.getGripperNumber();

		if (dataModelHandlerResponse.getError()) {
			String text[] = {DataModelHandlerStrings.failedToGetGripperNumber
					, dataModelHandlerResponse.getErrorString()};
			fixedPopupHandler.errorPopup(text);
			return 2;
		}

		return dataModelHandlerResponse.getIntegerReturn();
	}

	/**
	 * True only when an IO selection is stored, readable and equal to selectToolIO. Errors show a
	 * popup and return false.
	 */
	public boolean isToolIOSet(){
		DataModelHandler dataModelHandler = new DataModelHandler(model,
				apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse;

		dataModelHandlerResponse = dataModelHandler.isIOSet();
		if (dataModelHandlerResponse.getError()) {
			String text[] = {DataModelHandlerStrings.failedToGetIsIOSetInDataModel
					, dataModelHandlerResponse.getErrorString()};
			fixedPopupHandler.errorPopup(text);
			return false;
		}
		if (!dataModelHandlerResponse.getBoolReturn()) {
			return false;
		}

		dataModelHandlerResponse = dataModelHandler.getIO();
		if (dataModelHandlerResponse.getError()) {
			String text[] = {DataModelHandlerStrings.failedToGetIOInDataModel
					, dataModelHandlerResponse.getErrorString()};
			fixedPopupHandler.errorPopup(text);
			return false;
		}

		if (dataModelHandlerResponse.getBoolReturn() == InstallationNodeSelectionConstants.selectToolIO) {
			return true;
		}
		return false;
	}

	/**
	 * A failed write only shows a popup; the caller is not informed.
	 */
	public void setGripDirectionMode(int gripperNr, int gripping_mode) {
		DataModelHandler dataModelHandler = new DataModelHandler(model,
				apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse;

		dataModelHandlerResponse = dataModelHandler.setGripDirectionMode(gripperNr, gripping_mode);
		if (dataModelHandlerResponse.getError()) {
			String text[] = {DataModelHandlerStrings.failedToSetGrippingModeInDataModel
					, dataModelHandlerResponse.getErrorString()};
			fixedPopupHandler.errorPopup(text);
		}
	}

	/**
	 * Failures are only printed to standard output, without a popup.
	 */
	public void removeToolIoGripperData() {
		DataModelHandler dataModelHandler = new DataModelHandler(model,
				apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse;

		dataModelHandlerResponse = dataModelHandler.removeToolIoGripperData();
		if (dataModelHandlerResponse.getError()) {
			System.out.println("Error in removeToolIoGripperData(): " +
					dataModelHandlerResponse.getErrorString());
		}
	}

	/**
	 * False both when the mode is not set and when it cannot be read; the latter also shows a
	 * popup.
	 */
	public boolean isGripDirectionModeSet(int gripperNr) {
		DataModelHandler dataModelHandler = new DataModelHandler(model,
				apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse;

		dataModelHandlerResponse = dataModelHandler.isGripDirectionModeSet(gripperNr);
		if (dataModelHandlerResponse.getError()) {
			String text[] = {DataModelHandlerStrings.failedToGetIsGrippingModeSetInDataModel
					, dataModelHandlerResponse.getErrorString()};
			fixedPopupHandler.errorPopup(text);
			return false;
		}

		return dataModelHandlerResponse.getBoolReturn();
	}

	/**
	 * Returns gripDirectionNotSet after a read error, and the stored mode otherwise.
	 */
	public int getGripDirectionMode(int gripperNr) {
		DataModelHandler dataModelHandler = new DataModelHandler(model,
				apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse;

		dataModelHandlerResponse = dataModelHandler.getGripDirectionMode(gripperNr);
		if (dataModelHandlerResponse.getError()) {
			String text[] = {DataModelHandlerStrings.failedToGetGrippingModeInDataModel
					, dataModelHandlerResponse.getErrorString()};
			fixedPopupHandler.errorPopup(text);
			return InstallationNodeSelectionConstants.gripDirectionNotSet;
		}

		return dataModelHandlerResponse.getIntegerReturn();
	}

	/**
	 * Encodes a tool analog voltage as bits: 4 inside the workpiece window, 2 released, 1 closed.
	 * Released and closed exclude each other, but either can combine with 4. Centre and width come
	 * from the data model when stored, otherwise from the InstallationNode default and the static
	 * window.
	 */
	private int getToolGripperPositionIdx(double voltage){
		DataModelHandler dataModelHandler = new DataModelHandler(model,
				apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse;

		int gropperPositionIndex = 0;

		double workpiecePosition = InstallationNode.defaultToolIOWorkpieceVoltage;
		double workpiecePositionTolerance = workpiecePositionWindow;

		// get workpiece position
		dataModelHandlerResponse = dataModelHandler.isWorkpiecePositionSet();

		// A stored value is used only when both the is-set query and the read succeed; otherwise
		// the default stays.
		if (!dataModelHandlerResponse.getError() && dataModelHandlerResponse.getBoolReturn()) {
			dataModelHandlerResponse = dataModelHandler.getWorkpiecePosition();
			if (!dataModelHandlerResponse.getError()) {
				workpiecePosition = dataModelHandlerResponse.getDoubleReturn();
			}
		}

		// get workpiece position tolerance
		dataModelHandlerResponse = dataModelHandler.isWorkpiecePositionToleranceSet();
		if (!dataModelHandlerResponse.getError() && dataModelHandlerResponse.getBoolReturn()) {
			dataModelHandlerResponse = dataModelHandler.getWorkpiecePositionTolerance();
			if (!dataModelHandlerResponse.getError()) {
				workpiecePositionTolerance = dataModelHandlerResponse.getDoubleReturn();
			}
		}

		// Standard release and Close voltage values
		double gripperReleaseVoltageDefault = InstallationNode.defaultToolIOReleasedVoltage;
		double gripperCloseVoltageDefault = InstallationNode.defaultToolIOClosedVoltage;
		// Gripping inside release and Close voltage values
		double gripperReleaseVoltageDefaultForGripInside = InstallationNode.defaultToolIOClosedVoltage;
		double gripperCloseVoltageDefaultForGripInside = InstallationNode.defaultToolIOReleasedVoltage;

		// Only the direction stored for gripper 4 is read; without one, the standard thresholds
		// apply.
		int grippingDirectionInsideFlag = InstallationNodeSelectionConstants.gripDirectionNotSet;
		// check if the grip direction of gripper 4 is set
		if (isGripDirectionModeSet(4)){
			// get gripping direction
			grippingDirectionInsideFlag = getGripDirectionMode(4);
		}

		// Calculate range to check if workpiece is there
		double lowValue = workpiecePosition - workpiecePositionTolerance;
		double highValue = workpiecePosition + workpiecePositionTolerance;

		// Check all cases
		if (voltage <= highValue && voltage >= lowValue){
			// voltage lies within the workpiece range
			gropperPositionIndex |= 4;
		}
		// Example: a voltage inside the window and at or below the release threshold gives 4 | 2 =
		// 6. With the inside direction the thresholds swap, so the same low voltage counts as
		// closed and gives 5.
		if(grippingDirectionInsideFlag != InstallationNodeSelectionConstants.gripDirectionInside){
			if(voltage <= gripperReleaseVoltageDefault){
				// gripper is in its released state
				gropperPositionIndex |= 2;
			}else if(voltage >= gripperCloseVoltageDefault) {
				// gripper is in its closed state
				gropperPositionIndex |= 1;
			}
		}else{
			if(voltage >= gripperReleaseVoltageDefaultForGripInside){
				// gripper is in its released state
				gropperPositionIndex |= 2;
			}else if(voltage <= gripperCloseVoltageDefaultForGripInside) {
				// gripper is in its closed state
				gropperPositionIndex |= 1;
			}
		}
		return gropperPositionIndex;
	}

	public GripperInterface getGripperInterfaceGripper1() {
		return gripperInterfaceGripper1;
	}

	public GripperInterface getGripperInterfaceGripper2() {
		return gripperInterfaceGripper2;
	}

	public RobotAddressPool getRobotAddressPool() {
		return robotAddressPool;
	}

	public static double getWorkpiecePositionWindow() {
		return workpiecePositionWindow;
	}

	/**
	 * Static setter, so callers change the window shared by every instance and used by the next
	 * adjustment.
	 */
	public static void setWorkpiecePositionWindow(double workpiecePositionWindow) {
		ZimmerInstallationNodeContribution.workpiecePositionWindow = workpiecePositionWindow;
	}

	/**
	 * Valid only after the constructor has created buttonLinksInstallation.
	 */
	public InstallationViewController getInstallationViewController() {
			return buttonLinksInstallation.getInstallationViewController();
	}

	//Methode gibt ein JSONObjekt zurück
	public JSONObject socketDaemonInterfaceLongLife(String writeString, int timeoutInMs, Boolean waitForResponse){
		JSONObject jsonObject = new JSONObject();
        try {
        	if(daemonSocketLongLife == null) {
        		daemonSocketLongLife = openSocket("127.0.0.1", 22555);
        		jsonObject = writeToAndReadFromSocket(daemonSocketLongLife, writeString, timeoutInMs, waitForResponse);
        	} else if (daemonSocketLongLife.isConnected() && !daemonSocketLongLife.isClosed()) {
        		jsonObject = writeToAndReadFromSocket(daemonSocketLongLife, writeString, timeoutInMs, waitForResponse);
        	} else {
        		daemonSocketLongLife = openSocket("127.0.0.1", 22555);
        		jsonObject = writeToAndReadFromSocket(daemonSocketLongLife, writeString, timeoutInMs, waitForResponse);
        	}
        }
        catch (Exception e) {
        	// thrown e.g. if the daemon cannot be reached within the 200 ms connect timeout
            System.out.println("ERROR: socketDaemonInterface: Exception " + e.toString());
            // Failures are reported inside the result, so callers check ResponseSuccess instead of
            // catching exceptions.
            jsonObject.put("ResponseSuccess","-1");
            jsonObject.put("FailMessage","ERROR: Could not connect to gripper daemon.");
        }
        return jsonObject;
	}

	//Methode gibt ein JSONObjekt zurück
	public JSONObject socketDaemonInterface(String writeString, int timeoutInMs, Boolean waitForResponse){
		// Short-lived variant on port 22446 that uses a new socket for each call and gives the
		// same error and null results as the long-life method.
		JSONObject jsonObject = new JSONObject();
        // The socket is closed whether the exchange succeeds or throws.
        try (Socket daemonSocket = openSocket("127.0.0.1", 22446)) {
        	jsonObject = writeToAndReadFromSocket(daemonSocket, writeString, timeoutInMs, waitForResponse);
        }
        catch (Exception e) {
        	// thrown e.g. if the daemon cannot be reached within the 200 ms connect timeout
            System.out.println("ERROR: socketDaemonInterface: Exception " + e.toString());
            jsonObject.put("ResponseSuccess","-1");
            jsonObject.put("FailMessage","ERROR: Could not connect to gripper daemon.");
        }
        return jsonObject;
	}

	//Methode gibt ein JSONObjekt zurück, bei Exception wird diese weitergegeben
	private JSONObject writeToAndReadFromSocket(Socket socket, String writeTo, int timeoutInMs, Boolean waitForResponse) throws Exception{
		// Writes the whole string and, when a response is wanted, waits up to timeoutInMs for the
		// first JSON value. Returns the parsed object, or null when no response is wanted or
		// nothing became readable in time. I/O errors are logged and rethrown.
		JSONObject json_parent = null;

		BufferedWriter bufferedWriter;
		BufferedReader bufferedReader;

		Object obj = null;

		try {
			// Buffers of 100000 characters hold a whole command or reply.
			bufferedWriter = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()), 100000);
			bufferedWriter.write(writeTo);
			bufferedWriter.flush();

			// Closing the writer here also closes the socket.
			if(!waitForResponse)
			{
				bufferedWriter.close();
				return null;
			}

			bufferedReader = new BufferedReader(new InputStreamReader(socket.getInputStream()), 100000);

	        JSONParser parser = new JSONParser();
	        try {
	        	Boolean success = false;
	        	long startTime = System.currentTimeMillis();
	        	// Checks ready() every 50 ms, so a timeoutInMs of 1000 allows about 20 checks. The
	        	// parser then reads from the stream, where the 200 ms read timeout set in
	        	// openSocket applies.
	        	while(System.currentTimeMillis() - startTime < timeoutInMs) {
		        	if ( bufferedReader.ready()){
		        		obj = parser.parse(bufferedReader);
		        		success = true;
		        		break;
		        	}
		        	Thread.sleep(50);
	        	}
	        	long socket_estimatedTime = System.currentTimeMillis() - startTime;
	        	if(!success) {
	        		json_parent=null;
	        		System.out.println("Timeout for response from daemon!!! " + System.currentTimeMillis() + " | estimated " + socket_estimatedTime);

	        	} else {
	        		// The cast expects a JSON object; any other top-level value throws
	        		// ClassCastException, which the inner catch below handles.
	        		json_parent = (JSONObject) obj;
	        	}
	        }
	        catch (Exception e) {
	        	// After a parse failure the rest of the stream is logged. readLine returns null at
	        	// the end of the stream; if the peer sends nothing, the 200 ms read timeout makes
	        	// it throw instead, and the outer catch logs and rethrows that.
	        	System.out.println("Exception in writeToAndReadFromSocket(1): "+e);
	        	System.out.println("bufferedReader : "+bufferedReader.toString());
	        	String data = "";
	        	String bufferedReaderData = "";
	        	while (data != null) {
		        	data = bufferedReader.readLine();
		        	bufferedReaderData = bufferedReaderData + data;
	        	}
	        	System.out.println("bufferedReaderData : "+bufferedReaderData);
	        }

			// Both closes also close the underlying socket.
			bufferedWriter.close();
			bufferedReader.close();
		}
		catch (Exception e) {
        	System.out.println("Exception in writeToAndReadFromSocket(2): "+e);
			e.printStackTrace();
			throw e;
		}

		return json_parent;
	}

	/**
	 * Connects with a 200 ms limit and sets a 200 ms read timeout. Only SocketTimeoutException is
	 * logged here; other exceptions, such as an unknown host, pass straight to the caller.
	 */
	private Socket openSocket(String server, int port) throws Exception{
		Socket socket;

        try {
        	InetAddress inteAddress = InetAddress.getByName(server);
        	SocketAddress socketAddress = new InetSocketAddress(inteAddress, port);

        	socket = new Socket();
        	int timeoutInMs = 200; // 200 ms for timeout allowed in connecting
        	socket.connect(socketAddress, timeoutInMs);

        	socket.setSoTimeout(200);
        }
        catch (SocketTimeoutException e) {
        	System.out.println("ERROR: openSocket: Exception " + e.toString());
            throw e;
        }

		return socket;
	}

// Registriert eine Funktion mit Parametern im FunctionModel, falls sie noch nicht existiert
	private void addFunction(String name, String... argumentNames) {
		// Adds a function to the installation's function model only when no function with that
		// name exists yet, so repeated registration has no effect. A FunctionException is logged
		// and otherwise ignored.
		FunctionModel functionModel = apiProvider.getInstallationAPI().getFunctionModel();
		if(functionModel.getFunction(name) == null) {
			try {
				functionModel.addFunction(name, argumentNames);
			} catch (FunctionException e) {
				System.out.println("ERROR: addFunction(" + name + " , " + argumentNames + "), Exception " + e.getMessage());
			}
		}
	}

	private void removeFunction(String name) {
	}

	public boolean isInstallationNodeViewIsOpen() {
        return installationNodeViewIsOpen;
    }

	/**
	 * Delegates to the ToolIOController created in the constructor.
	 */
	public boolean isToolIoSetupCorrect() {
		return toolIOController.isSetupCorrect();
	}

	public DataModel getModel() {
		return model;
	}

	/**
	 * Returns a new handler on each call, bound to the static model and the current software major
	 * version.
	 */
	public DataModelHandler getDataModelHandler() {
		return new DataModelHandler(model, apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
	}

	//Sendet Nachricht an den UR Controller
	private void sendToSecondary(String command) {
		// Opens a new socket to TCP_IP:TCP_port on each call, wraps the command in a myCustomCode
		// function and sends it. writeUTF prefixes the text with a two-byte length and encodes it
		// as modified UTF-8. IOExceptions are only printed.
		try {
			Socket sc= new Socket(TCP_IP, TCP_port);

			if (sc.isConnected()) {
				System.out.println("Connected to UR Secondary Client");
			}

			DataOutputStream out = new DataOutputStream(sc.getOutputStream());

			// Example: the command textmsg("x") is sent as "def myCustomCode():", then a space and
			// the command, then " end", each on its own line.
			String thisCommand = "def myCustomCode():\n " + command +"\n end\n";

			out.writeUTF(thisCommand);

			System.out.println("Send this: " +thisCommand);
			out.flush();

			out.close();
			sc.close();

			System.out.println("Disconnected from UR Secondary Client");
		} catch (IOException e) {System.out.println(e); }
	}


}
