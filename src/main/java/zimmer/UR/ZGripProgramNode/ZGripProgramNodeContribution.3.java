package zimmer.UR.ZGripProgramNode;

import com.ur.urcap.api.contribution.ProgramNodeContribution;

import org.json.simple.JSONObject;
import zimmer.UI.Controller.InstallationViewController;
import zimmer.UI.Controller.XmlRpcDaemonData;

public class ZGripProgramNodeContribution implements ProgramNodeContribution {

    /**
     * Must be set before getGripperStatus runs, because its reset of manual control sits outside
     * the try.
     */
    private XmlRpcDaemonData xmlRpcDaemonData;

    /**
     * This method requests the gripper state, parsing the received JSON
     * data and putting it into the xmlRpcDaemonData object.
     */
    private void getGripperStatus() {
        InstallationViewController installationViewController = getInstallation().getInstallationViewController();
        // Invoke a JSONRPC request (gripper command) on the installationViewController to get the gripper state (Slot 1).
        JSONObject response = installationViewController.zimmerSerialDaemonIolGetGripperState(1);
        // A temporary object, holding the parsed data from response.
        JSONObject responseData = null;

        // By default, set DeviceManualControlAllowed to zero, so the controls are
        // disabled. It is set to the received value if we get a valid answer.
        xmlRpcDaemonData.setDeviceManualControlAllowed((byte) 0);

        // Any failure in here is caught below: a null response, a missing key
        // (NullPointerException), or a value of another type (ClassCastException). json-simple
        // parses whole numbers as Long, which is why every number is cast to Long first.
        try {
            // Read the ResponseSuccess entry of the received JSON object as a String,
            // to check if it equals "1".
            String responseSuccess = ((String) response.get("ResponseSuccess"));

            // A valid gripper state request will contain a ResponseSuccess == "1" entry.
            if (responseSuccess.equals("1")) {
                // Get the IolData Object & typecast it.
                responseData = (JSONObject) response.get("IolData");

                // Get the individual object values and typecast to a corresponding data type.

                int dataNumberInt;
                byte dataNumberByte;
                String dataTextString;

                // intValue keeps only the low 32 bits of the Long.
                dataNumberInt = ((Long) responseData.get("ActualPosition")).intValue();
                xmlRpcDaemonData.setIoLinkOverModbusJawPosition(dataNumberInt);

                dataNumberInt = ((Long) responseData.get("StatusWord")).intValue();
                xmlRpcDaemonData.setIoLinkOverModbusStatusWord(dataNumberInt);

                dataNumberInt = ((Long) responseData.get("Diagnosis")).intValue();
                xmlRpcDaemonData.setIoLinkOverModbusDiagnosis(dataNumberInt);

                dataTextString = (String) responseData.get("ProductId");
                xmlRpcDaemonData.setIoLinkOverModbusProductId(dataTextString);

                dataNumberInt = ((Long) responseData.get("DeviceId")).intValue();
                xmlRpcDaemonData.setIoLinkOverModbusDeviceId(dataNumberInt);

                // byteValue keeps only the low 8 bits as a signed byte, so 200 becomes -56 and 300
                // becomes 44.
                dataNumberByte = ((Long) responseData.get("GripForce")).byteValue();
                xmlRpcDaemonData.setIoLinkOverModbusGripForce(dataNumberByte);

                dataNumberByte = ((Long) responseData.get("DriveVelocity")).byteValue();
                xmlRpcDaemonData.setIoLinkOverModbusDriveVelocity(dataNumberByte);

                dataNumberByte = ((Long) responseData.get("PositionTolerance")).byteValue();
                xmlRpcDaemonData.setIoLinkOverModbusPositionTolerance(dataNumberByte);

                dataNumberInt = ((Long) responseData.get("BasePosition")).intValue();
                xmlRpcDaemonData.setIoLinkOverModbusBasePosition(dataNumberInt);

                dataNumberInt = ((Long) responseData.get("ShiftPosition")).intValue();
                xmlRpcDaemonData.setIoLinkOverModbusShiftPosition(dataNumberInt);

                dataNumberInt = ((Long) responseData.get("TeachPosition")).intValue();
                xmlRpcDaemonData.setIoLinkOverModbusTeachPosition(dataNumberInt);

                dataNumberInt = ((Long) responseData.get("WorkPosition")).intValue();
                xmlRpcDaemonData.setIoLinkOverModbusWorkPosition(dataNumberInt);

                // Read last, so manual control is only enabled once every field above has parsed.
                // On any failure it stays at the zero set before the try.
                dataNumberByte = ((Long) responseData.get("ManualControlAllowed")).byteValue();
                xmlRpcDaemonData.setDeviceManualControlAllowed(dataNumberByte);
            }
        } catch (Exception ee) {
            System.out.println("Exception in Z_Grip Node, getGripperStatus() : " + ee.toString());
            // Only an exception marks the jaw position as -1. A ResponseSuccess other than "1"
            // leaves every field at its old value. Fields set before the failing key keep their
            // new values.
            xmlRpcDaemonData.setIoLinkOverModbusJawPosition(-1);
        }
    }

    /**
     * Requests the gripper type of the device in the first slot (slot 1) and
     * stores its product id and device id in the xmlRpcDaemonData object.
     */
    private void getGripperType() {
        InstallationViewController installationViewController = getInstallation().getInstallationViewController();
        // Invoke a JSONRPC request (gripper command) on the installationViewController to get the gripper type (Slot 1).
        JSONObject response = installationViewController.zimmerSerialDaemonIolGetGripperType(1);
        // A temporary object, holding the parsed data from response.
        JSONObject responseData = null;

        try {
            // Read the ResponseSuccess entry of the received JSON object as a String,
            // to check if it equals "1".
            String responseSuccess = ((String) response.get("ResponseSuccess"));

            // A valid gripper type request will contain a ResponseSuccess == "1" entry.
            if (responseSuccess.equals("1")) {
                // Get the IolData Object & typecast it.
                responseData = (JSONObject) response.get("IolData");

                // Get the individual object values and typecast to a corresponding data type.

                int dataNumberInt;
                String dataTextString;

                dataTextString = (String) responseData.get("ProductId");
                dataNumberInt = ((Long) responseData.get("DeviceId")).intValue();

                // Both values are read before either is stored, so a bad DeviceId leaves ProductId
                // unchanged too. getGripperStatus instead stores ProductId before reading
                // DeviceId.
                xmlRpcDaemonData.setIoLinkOverModbusProductId(dataTextString);
                xmlRpcDaemonData.setIoLinkOverModbusDeviceId(dataNumberInt);
            }
        } catch (Exception ee) {
            // Unlike getGripperStatus, a failure here changes no field.
            System.out.println("Exception in getGripperType(), : " + ee.toString());
        }
    }

}
