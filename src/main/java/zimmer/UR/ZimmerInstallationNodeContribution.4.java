package zimmer.UR;

import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;
import com.ur.urcap.api.domain.data.DataModel;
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
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import zimmer.Backend.DataModelHandler;
import zimmer.Constants.Backend.InstallationNodeSelectionConstants;
import zimmer.Constants.Numbers.InstallationNode;
import zimmer.Constants.Strings.English.DataModelHandlerStrings;
import zimmer.UI.ButtonLinksInstallation;
import zimmer.UI.Controller.GripperInterface;
import zimmer.UI.Controller.InstallationViewController;
import zimmer.UI.Controller.RobotAddressPool;
import zimmer.UI.FixedPopupHandler;

public class ZimmerInstallationNodeContribution implements InstallationNodeContribution {

	private InstallationAPIProvider apiProvider;
	private ButtonLinksInstallation buttonLinksInstallation;
	private FixedPopupHandler fixedPopupHandler;

	/**
	 * Static, so one data model is shared by every instance of this class.
	 */
	private static DataModel model;

	/**
	 * Static tolerance around the workpiece voltage; the setter changes it for all instances.
	 */
	private static double workpiecePositionWindow = 0.3;


	private GripperInterface gripperInterfaceGripper1;
	private GripperInterface gripperInterfaceGripper2;

	private RobotAddressPool robotAddressPool;

	private static boolean installationNodeViewIsOpen;

	Socket daemonSocketLongLife;

	private final ToolIOController toolIOController;


	// Address and port used by sendToSecondary()
	private String TCP_IP = "127.0.0.1";
	private  int TCP_port = 30001;


	public int getGripperNumber() {
		DataModelHandler dataModelHandler = new DataModelHandler(model,
				apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse;

		dataModelHandlerResponse = dataModelHandler.getGripperNumber();

		if (dataModelHandlerResponse.getError()) {
			String text[] = {DataModelHandlerStrings.failedToGetGripperNumber
					, dataModelHandlerResponse.getErrorString()};
			fixedPopupHandler.errorPopup(text);
			// On error this falls back to 2 after the popup, so callers cannot tell a failed read
			// from a stored value of 2.
			return 2;
		}

		return dataModelHandlerResponse.getIntegerReturn();
	}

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

		// True only when the IO selection is flagged as set and equals selectToolIO; any data
		// model error yields false after a popup.
		if (dataModelHandlerResponse.getBoolReturn() == InstallationNodeSelectionConstants.selectToolIO) {
			return true;
		}
		return false;
	}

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

	public int getGripDirectionMode(int gripperNr) {
		DataModelHandler dataModelHandler = new DataModelHandler(model,
				apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse;

		dataModelHandlerResponse = dataModelHandler.getGripDirectionMode(gripperNr);
		if (dataModelHandlerResponse.getError()) {
			String text[] = {DataModelHandlerStrings.failedToGetGrippingModeInDataModel
					, dataModelHandlerResponse.getErrorString()};
			fixedPopupHandler.errorPopup(text);
			// An error returns gripDirectionNotSet, the same value as an unset direction.
			return InstallationNodeSelectionConstants.gripDirectionNotSet;
		}

		return dataModelHandlerResponse.getIntegerReturn();
	}

	/**
	 * Returns a bit set built from the voltage: 4 when it lies in the workpiece window, 2 when the
	 * gripper reads as released, 1 when it reads as closed. Bits combine, so a closed gripper
	 * holding a workpiece yields 5, and 0 means no range matched.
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

		// A data model error or an unset value keeps the default instead of failing the lookup.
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

		// Only gripper 4's stored direction decides which threshold pair applies; when it is unset
		// or unreadable the outside pair is used.
		int grippingDirectionInsideFlag = InstallationNodeSelectionConstants.gripDirectionNotSet;
		// check if the grip direction of gripper 4 is set
		if (isGripDirectionModeSet(4)){
			// get gripping direction
			grippingDirectionInsideFlag = getGripDirectionMode(4);
		}

		// Calculate range to check if workpiece is there
		double lowValue = workpiecePosition - workpiecePositionTolerance;
		// Both bounds are inclusive; with a workpiece position of 5.0 and a tolerance of 0.3,
		// voltages from 4.7 to 5.3 set bit 4.
		double highValue = workpiecePosition + workpiecePositionTolerance;

		// Check all cases
		if (voltage <= highValue && voltage >= lowValue){
			// voltage lies within the workpiece range
			gropperPositionIndex |= 4;
		}
		if(grippingDirectionInsideFlag != InstallationNodeSelectionConstants.gripDirectionInside){
			// Released is tested first, so a voltage meeting both thresholds sets only bit 2,
			// never 1 and 2 together.
			if(voltage <= gripperReleaseVoltageDefault){
				// gripper is in its released state
				gropperPositionIndex |= 2;
			}else if(voltage >= gripperCloseVoltageDefault) {
				// gripper is in its closed state
				gropperPositionIndex |= 1;
			}
		}else{
			// For gripping inside, the released and closed default voltages swap roles and the
			// comparisons flip, so released means a voltage at or above the closed default.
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

	public static void setWorkpiecePositionWindow(double workpiecePositionWindow) {
		ZimmerInstallationNodeContribution.workpiecePositionWindow = workpiecePositionWindow;
	}

	public InstallationViewController getInstallationViewController() {
			return buttonLinksInstallation.getInstallationViewController();
	}

	//Methode gibt ein JSONObjekt zurück
	public JSONObject socketDaemonInterfaceLongLife(String writeString, int timeoutInMs, Boolean waitForResponse){
		// Reuses one connection to port 22555 across calls and reconnects when it is missing or
		// closed. On any exception the result carries ResponseSuccess "-1" as a string plus a
		// FailMessage; it is null when no response was requested or none arrived in time.
		JSONObject jsonObject = new JSONObject();
        try {
        	if(daemonSocketLongLife == null) {
        		daemonSocketLongLife = openSocket("127.0.0.1", 22555);
        		jsonObject = writeToAndReadFromSocket(daemonSocketLongLife, writeString, timeoutInMs, waitForResponse);
        	} else if (daemonSocketLongLife.isConnected() && !daemonSocketLongLife.isClosed()) {
        		jsonObject = writeToAndReadFromSocket(daemonSocketLongLife, writeString, timeoutInMs, waitForResponse);
        	} else {
        		// Reached once a previous exchange has closed the socket, since
        		// writeToAndReadFromSocket closes its streams and with them the socket.
        		daemonSocketLongLife = openSocket("127.0.0.1", 22555);
        		jsonObject = writeToAndReadFromSocket(daemonSocketLongLife, writeString, timeoutInMs, waitForResponse);
        	}
        }
        catch (Exception e) {
        	// thrown e.g. if the daemon cannot be reached within the 200 ms connect timeout
            System.out.println("ERROR: socketDaemonInterface: Exception " + e.toString());
            jsonObject.put("ResponseSuccess","-1");
            jsonObject.put("FailMessage","ERROR: Could not connect to gripper daemon.");
        }
        return jsonObject;
	}

	//Methode gibt ein JSONObjekt zurück
	public JSONObject socketDaemonInterface(String writeString, int timeoutInMs, Boolean waitForResponse){
		// Opens a fresh connection to port 22446 for every call; the result follows the same rules
		// as socketDaemonInterfaceLongLife.
		JSONObject jsonObject = new JSONObject();
        try {
        	Socket daemonSocket = openSocket("127.0.0.1", 22446);
        	jsonObject = writeToAndReadFromSocket(daemonSocket, writeString, timeoutInMs, waitForResponse);
        	daemonSocket.close();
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
		JSONObject json_parent = null;

		BufferedWriter bufferedWriter;
		BufferedReader bufferedReader;

		Object obj = null;

		try {
			// Closing this writer or the reader below also closes the socket, so a socket passed
			// in cannot be reused after this method returns normally.
			bufferedWriter = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()), 100000);
			bufferedWriter.write(writeTo);
			bufferedWriter.flush();

			// Without waitForResponse nothing is read and null is returned.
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
	        	// Polls readiness every 50 ms until timeoutInMs has passed; a timeout of 1000
	        	// gives about 20 checks, and a timeout of 0 or less never reads and returns null.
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
	        		// A reply that parses but is not a JSON object throws ClassCastException here
	        		// and ends in the drain-and-log path, returning null.
	        		json_parent = (JSONObject) obj;
	        	}
	        }
	        catch (Exception e) {
	        	// On a parse failure the rest of the stream is read and logged, and the method
	        	// returns null rather than throwing.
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
	 * Only a connect timeout is logged here; other failures such as an unresolvable host or a
	 * refused connection propagate unlogged.
	 */
	private Socket openSocket(String server, int port) throws Exception{
		Socket socket;

        try {
        	InetAddress inteAddress = InetAddress.getByName(server);
        	SocketAddress socketAddress = new InetSocketAddress(inteAddress, port);

        	socket = new Socket();
        	int timeoutInMs = 200; // 200 ms for timeout allowed in connecting
        	socket.connect(socketAddress, timeoutInMs);

        	// Bounds every blocking read to 200 ms, including the parse and the drain loop below;
        	// a SocketTimeoutException there leaves through the outer catch and reaches the
        	// caller.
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
		// Adds the function only when no function of that name exists, leaving an existing
		// definition untouched; a FunctionException is logged and not rethrown.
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

	public boolean isToolIoSetupCorrect() {
		return toolIOController.isSetupCorrect();
	}

	public DataModel getModel() {
		return model;
	}

	public DataModelHandler getDataModelHandler() {
		// Creates a new handler on each call, bound to the current software major version.
		return new DataModelHandler(model, apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion());
	}

	//Sendet Nachricht an den UR Controller
	private void sendToSecondary(String command) {
		try {
			Socket sc= new Socket(TCP_IP, TCP_port);

			if (sc.isConnected()) {
				System.out.println("Connected to UR Secondary Client");
			}

			DataOutputStream out = new DataOutputStream(sc.getOutputStream());

			// The command becomes the body of a URScript function named myCustomCode, and the
			// whole definition is sent.
			String thisCommand = "def myCustomCode():\n " + command +"\n end\n";

			// writeUTF sends a two-byte length ahead of modified UTF-8 text, so the wrapped script
			// must encode to at most 65535 bytes, or a UTFDataFormatException is thrown and
			// handled by the IOException catch.
			out.writeUTF(thisCommand);

			System.out.println("Send this: " +thisCommand);
			out.flush();

			out.close();
			sc.close();

			System.out.println("Disconnected from UR Secondary Client");
		} catch (IOException e) {System.out.println(e); }
	}

}
