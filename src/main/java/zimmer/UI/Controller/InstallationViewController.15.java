package zimmer.UI.Controller;
import org.json.simple.JSONObject;
import zimmer.UR.ZimmerInstallationNodeView;

/**
 * Maps gripper device ids to default parameters and copies polled gripper state into
 * xmlRpcDaemonData. xmlRpcDaemonData must be set before getIolScmGripperStatus runs.
 */
public class InstallationViewController {
	private final ZimmerInstallationNodeView view;
	
	private XmlRpcDaemonData xmlRpcDaemonData;
	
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
}
