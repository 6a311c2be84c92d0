package zimmer.Constants.Backend;

/**
 * All members are non-final statics, so an assignment anywhere changes the value for every later
 * reader.
 */
public class XmlConstants
{
	/**
	 * Constants needed for the Xml Communication
	 */
	public static String	xmlHost										= "http://localhost:12436/RPC2";	// the address of the xmlrpc interface
	public static int		xmlTimeOut									= 50;								// the time for which an answer for a xmlrpc call is expected
	/**
	 * Each keyword is the routine name itself, so spelling and case must match exactly.
	 */
	public static String	xmlRpcInterfaceIsReachable					= "isReachable";					// the keyword for the 'isReachable' routine
	public static String	xmlRpcInterfaceGetToolAnalogInput			= "getToolAnalogInput";				// the keyword for the 'getToolAnalogInput' routine
	public static String	xmlRpcInterfaceSendToolGrip					= "sendToolGrip";					// the keyword for the 'sendToolGrip' routine
	public static String	xmlRpcInterfaceSendControllerGrip			= "sendControllerGrip";				// the keyword for the 'sendControllerGrip' routine
	public static String	xmlRpcInterfaceSendToolRelease				= "sendToolRelease";				// the keyword for the 'sendToolRelease routine'
	public static String	xmlRpcInterfaceSendControllerRelease		= "sendControllerRelease";			// the keyword for the 'sendControllerRelease' routine
	public static String	xmlRpcInterfaceGetDigitalInput				= "getDigitalInput";				// the keyword for the 'getDigitalInput routine'
	public static String xmlRpcInterfaceSendControllerSetDOsForGripCommand = "sendControllerSetDOsForGripCommand";  // the keyword for the 'sendControllerSetDOsForGripCommand' routine
	public static String xmlRpcInterfaceSendControllerSetDOsForReleaseCommand = "sendControllerSetDOsForReleaseCommand";  // the keyword for the 'sendControllerSetDOsForReleaseCommand' routine
	public static String xmlRpcInterfaceGetDioStates = "getDioStates";  // keyword of routine
	public static String xmlRpcInterfaceGetDioStatesArray = "getDioStatesArray";
	public static String xmlRpcInterfaceSendSetDOs = "sendSetDOs";
	/**
	 * getRuntimeStates and getRuntimeState differ only by the trailing s and name two separate
	 * routines.
	 */
	public static String xmlRpcInterfaceGetRuntimeStates	= "getRuntimeStates"; 	// the keyword for the 'getRuntimeStates' routine
	public static String xmlRpcInterfaceGetRuntimeState =	"getRuntimeState"; 		// the keyword for the 'getRuntimeState' routine
	// xmlRpcInterfaceGetRuntimeState is needed to retrieve for example the information if the DeviceManual should allow commands to be executed or not
}
