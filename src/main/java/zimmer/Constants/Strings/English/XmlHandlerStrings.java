/*
 * Holds English texts for failed remote calls that send grip or release to a tool or controller
 * gripper, or that read an analog tool voltage or a digital input. Two more texts give checks to
 * make after such a failure.
 */
package zimmer.Constants.Strings.English;

public class XmlHandlerStrings {
    public  static String xmlRpcFailedToSendToolGrip = "Failed to send the grip commando to the tool gripper.";
    public  static String xmlRpcFailedToSendToolRelease = "Failed to send the release commando to the tool gripper.";
    public static String xmlRpcFailedToGetAnalogToolVoltage = "Failed to get the analog tool voltage";
    public static String xmlRpcFailedToGetDigitalInputValue = "Failed to get the digital input value";
    public  static String xmlRpcFailedtoSendControllerGrip = "Failed to send the grip commando to the controller gripper.";
    public  static String xmlRpcFailedtoSendControllerRelease = "Failed to send the release commando to the controller gripper.";

    /**
     * The two resolution texts are separate sentences; the first names powering the arm and a 24V
     * tool voltage as the conditions to verify.
     */
    public static String xmlRpcFailedResolutionText1 = "Make sure the robot arm is powered on and tool voltage is set to 24V.";
    public static String xmlRpcFailedResolutionText2 = "Please try again after this verifying these options.";
}
