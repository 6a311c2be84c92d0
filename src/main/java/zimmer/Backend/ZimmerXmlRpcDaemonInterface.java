/*
 * Wraps one Apache XML-RPC client that calls named remote methods on a daemon and turns each reply
 * into an XmlResponse. The constructor builds the client once from the imported host and timeout
 * constants, and every later call shares it. Each call method builds a parameter list, executes
 * one remote method, casts the reply to the type it expects and stores it in a fresh XmlResponse.
 * An XmlRpcException is not passed to the caller but recorded as the response's error text, so
 * callers check getError before reading a value; isReachable alone returns a plain boolean.
 */
package zimmer.Backend;

import static zimmer.Constants.Backend.XmlConstants.*;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;

public class ZimmerXmlRpcDaemonInterface {

    /**
     * Built once in the constructor and reused by every remote call, so all calls go to the same
     * server URL with the same timeout.
     */
    private final XmlRpcClient client;

    public ZimmerXmlRpcDaemonInterface()    {
        // create configuration
        XmlRpcClientConfigImpl config = new XmlRpcClientConfigImpl();
        // Turns on the library's non-standard extension types for both sides of the exchange.
        config.setEnabledForExtensions(true);
        try     {
            // If the URL is malformed the stack trace is printed and construction carries on with
            // no server URL set, so the failure only shows when a call is executed.
            config.setServerURL(new URL(xmlHost));
        } catch(MalformedURLException e)      {
            e.printStackTrace();
        }
        // The library reads this timeout in milliseconds.
        config.setConnectionTimeout(xmlTimeOut);

        client = new XmlRpcClient();
        client.setConfig(config);
    }

    /**
     * Holds the outcome of one remote call. Each call method sets at most one value field; the
     * others stay null, and on error the value field also stays null.
     */
    public class XmlResponse    {
        private boolean error = false;
        private String errorString;
        private Integer intReturn;
        private Boolean boolReturn;
        private Double doubleReturn;
        private HashMap hashMapReturn;
        private double[] doubleArrayReturn;
        private String stringReturn;
        private Integer[] intArrayReturn;

        public XmlResponse() {
        }
        /**
         * The error flag is only ever set to true here and is never cleared, so a response that
         * recorded an error stays an error.
         */
        public void setError(String in)   {
            error = true;
            errorString = in;
        }
        public boolean getError()       {
            return error;
        }
        public String getErrorString()    {
            return errorString;
        }
        public void setIntReturn(Integer in) {
            intReturn = in;
        }
        public Integer getIntReturn()    {
            return intReturn;
        }
        public void setBoolReturn(Boolean in)    {
            boolReturn = in;
        }
        public Boolean getBoolReturn()      {
            return boolReturn;
        }
        public void setDoubleReturn(Double in) {
            doubleReturn = in;
        }
        public Double getDoubleReturn()      {
            return doubleReturn;
        }
        public void setHashMapReturn(HashMap in)    {
            hashMapReturn = in;
        }
        public HashMap getHashMapReturn()   {
            return hashMapReturn;
        }
        public void setDoubleArrayReturn(double[] in) {
            doubleArrayReturn = in;
        }
        public double[] getDoubleArrayReturn()    {
            return doubleArrayReturn;
        }
        public void setStringReturn(String in)  {
            stringReturn = in;
        }
        public String getStringReturn()    {
            return stringReturn;
        }

        public Integer[] getIntArrayReturn() {
            return intArrayReturn;
        }
        public void setIntArrayReturn(Integer[] intArrayReturn) {
            this.intArrayReturn = intArrayReturn;
        }

        /**
         * XML-RPC arrays come back as Object[], so each element is cast to Integer one by one. An
         * element of another type throws ClassCastException, and a null array throws
         * NullPointerException. Passing an Integer[] picks the more specific overload above, which
         * stores the array itself.
         */
        public void setIntArrayReturn(Object[] arrayReturn)
        {
            intArrayReturn = new Integer[arrayReturn.length];
            for ( int i=0; i< arrayReturn.length; i++ ) {
                intArrayReturn[i] = (Integer) arrayReturn[i];
            }
        }
    }

    /**
     * Any XmlRpcException, such as a refused connection or a timeout, yields false. Runtime
     * exceptions are not caught and pass to the caller.
     */
    public boolean isReachable()   {
        boolean tempResult = false;
        try {
            client.execute(xmlRpcInterfaceIsReachable, new ArrayList());
            tempResult = true;
        } catch (XmlRpcException e) {
            tempResult = false;
        }
        return tempResult;
    }

    public XmlResponse getToolAnalogInput()
    {
        XmlResponse xmlResponse = new XmlResponse();
        try {

            // If the daemon replies with another type, the cast throws ClassCastException. It is
            // not caught by this method, and the same holds for the casts in the methods below.
            Double ret = (Double)client.execute(xmlRpcInterfaceGetToolAnalogInput, new ArrayList());

            xmlResponse.setDoubleReturn(ret);

        } catch (XmlRpcException e) {
            xmlResponse.setError(e.toString());
        }
        return  xmlResponse;
    }
    public XmlResponse getDigitalInput(int portNumber)   {
        XmlResponse xmlResponse = new XmlResponse();
        ArrayList<Integer> arrayList = new ArrayList<Integer>();
        // The port goes over the wire as an integer. The controller methods below send their
        // arguments as strings instead.
        arrayList.add(portNumber);
        try {
            Boolean ret = (Boolean)client.execute(xmlRpcInterfaceGetDigitalInput, arrayList);

            xmlResponse.setBoolReturn(ret);

        } catch (XmlRpcException e) {
            xmlResponse.setError(e.toString());
        }

        return xmlResponse;
    }

    public XmlResponse sendToolGrip()   {
        XmlResponse xmlResponse = new XmlResponse();

        try {
            Boolean ret = (Boolean)client.execute(xmlRpcInterfaceSendToolGrip, new ArrayList());

            xmlResponse.setBoolReturn(ret);

        } catch (XmlRpcException e) {
            xmlResponse.setError(e.toString());
        }
        return xmlResponse;
    }
    public XmlResponse sendToolRelease()   {
        XmlResponse xmlResponse = new XmlResponse();

        try {
            Boolean ret = (Boolean)client.execute(xmlRpcInterfaceSendToolRelease, new ArrayList());

            xmlResponse.setBoolReturn(ret);

        } catch (XmlRpcException e)     {
            xmlResponse.setError(e.toString());
        }
        return xmlResponse;
    }
    public XmlResponse sendControllerSetDOsForGripCommand(int portNumberGrip,
                                                          boolean portValueGrip,
                                                          int portNumberRelease,
                                                          boolean portValueRelease,
                                                          int timeDelayInMilliseconds) {

        XmlResponse xmlResponse = new XmlResponse();
        // The five arguments are sent as strings in a fixed order: grip port, grip value, release
        // port, release value, delay. The remote method reads them by position, so this order must
        // not change.
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add(Integer.toString(portNumberGrip));
        arrayList.add(Boolean.toString(portValueGrip));
        arrayList.add(Integer.toString(portNumberRelease));
        arrayList.add(Boolean.toString(portValueRelease));
        arrayList.add(Integer.toString(timeDelayInMilliseconds));
        try {
            Boolean ret = (Boolean)client.execute(xmlRpcInterfaceSendControllerSetDOsForGripCommand, arrayList);
            xmlResponse.setBoolReturn(ret);
        } catch (XmlRpcException e)     {
            xmlResponse.setError(e.toString());
        }
        return xmlResponse;
    }
    public XmlResponse sendControllerSetDOsForReleaseCommand(int portNumberGrip,
                                                             boolean portValueGrip,
                                                             int portNumberRelease,
                                                             boolean portValueRelease,
                                                             int timeDelayInMilliseconds)   {
        XmlResponse xmlResponse = new XmlResponse();
        // Same five-string layout and order as the grip command. Only the remote method name
        // differs.
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add(Integer.toString(portNumberGrip));
        arrayList.add(Boolean.toString(portValueGrip));
        arrayList.add(Integer.toString(portNumberRelease));
        arrayList.add(Boolean.toString(portValueRelease));
        arrayList.add(Integer.toString(timeDelayInMilliseconds));

        try {
            Boolean ret = (Boolean)client.execute(xmlRpcInterfaceSendControllerSetDOsForReleaseCommand, arrayList);
            xmlResponse.setBoolReturn(ret);
        } catch (XmlRpcException e)     {
            xmlResponse.setError(e.toString());
        }
        return xmlResponse;
    }
    public XmlResponse sendControllerGrip(int portNumber, boolean value)    {
        XmlResponse xmlResponse = new XmlResponse();
        // Port and value are sent as two strings, in that order.
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add(Integer.toString(portNumber));
        arrayList.add(Boolean.toString(value));
        try {
            Boolean ret = (Boolean)client.execute(xmlRpcInterfaceSendControllerGrip, arrayList);
            xmlResponse.setBoolReturn(ret);
        } catch (XmlRpcException e)     {
            xmlResponse.setError(e.toString());
        }
        return xmlResponse;
    }
    public XmlResponse sendControllerRelease(int portNumber, boolean value) {
        XmlResponse xmlResponse = new XmlResponse();
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add(Integer.toString(portNumber));
        arrayList.add(Boolean.toString(value));
        try {
            Boolean ret = (Boolean)client.execute(xmlRpcInterfaceSendControllerRelease, arrayList);
            xmlResponse.setBoolReturn(ret);
        } catch (XmlRpcException e)     {
            xmlResponse.setError(e.toString());
        }
        return xmlResponse;
    }
    public XmlResponse getDioStates() {
        XmlResponse xmlResponse = new XmlResponse();

        try {
            Object[] retArray = (Object[])client.execute(xmlRpcInterfaceGetDioStatesArray, new ArrayList());
            // Each returned element is converted to Integer by the Object[] overload.
            xmlResponse.setIntArrayReturn(retArray);
        } catch (XmlRpcException e)     {
            xmlResponse.setError(e.toString());
        }
        return xmlResponse;
    }
    public XmlResponse getRuntimeStates() {
        XmlResponse xmlResponse = new XmlResponse();

        try {
            Object[] retArray = (Object[])client.execute(xmlRpcInterfaceGetRuntimeStates, new ArrayList());
            xmlResponse.setIntArrayReturn(retArray);
        } catch (XmlRpcException e)     {
            xmlResponse.setError(e.toString());
            // Unlike the other methods, this one also prints the error to standard output as well
            // as recording it.
            System.out.println("Error in getRuntimeStates(): "+e.toString());
        }
        return xmlResponse;
    }
    public XmlResponse getRuntimeState() {
        XmlResponse xmlResponse = new XmlResponse();

        try {
            // A single integer state, unlike the array returned by getRuntimeStates.
            Integer ret = (Integer)client.execute(xmlRpcInterfaceGetRuntimeState, new ArrayList());
            xmlResponse.setIntReturn(ret);
        } catch (XmlRpcException e)     {
            xmlResponse.setError(e.toString());
        }
        return xmlResponse;
    }
    /**
     * Both ints pack three 8-bit groups. Bits 0 to 7 are the standard outputs, 8 to 15 the
     * configurable outputs and 16 to 23 the tool outputs. Bits 24 to 31 are dropped.
     */
    public XmlResponse sendSetDOs(int dioOutputsMask, int dioOutputsLevel) {
        XmlResponse xmlResponse = new XmlResponse();

        ArrayList<String> arrayList = new ArrayList<String>();
        int standard_outputs_mask = 0, configurable_outputs_mask = 0, tool_outputs_mask = 0;
        int standard_outputs_level = 0, configurable_outputs_level = 0, tool_outputs_level = 0;


        // Masking with 0xff after each shift keeps exactly one byte and discards any sign bits
        // from the arithmetic shift. For example, a mask of 0x010203 gives standard 3,
        // configurable 2 and tool 1.
        standard_outputs_mask = dioOutputsMask & 0xff;
        configurable_outputs_mask = (dioOutputsMask >> 8) & 0xff;
        tool_outputs_mask = (dioOutputsMask >> 16) & 0xff;

        standard_outputs_level = dioOutputsLevel & 0xff;
        configurable_outputs_level = (dioOutputsLevel >> 8) & 0xff;
        tool_outputs_level = (dioOutputsLevel >> 16) & 0xff;

              // All three masks are sent first and then all three levels, each as a decimal string
              // in standard, configurable, tool order.
              arrayList.add(Integer.toString(standard_outputs_mask));
        arrayList.add(Integer.toString(configurable_outputs_mask));
        arrayList.add(Integer.toString(tool_outputs_mask));

        arrayList.add(Integer.toString(standard_outputs_level));
        arrayList.add(Integer.toString(configurable_outputs_level));
        arrayList.add(Integer.toString(tool_outputs_level));

        try {
            Boolean ret = (Boolean)client.execute(xmlRpcInterfaceSendSetDOs, arrayList);
            xmlResponse.setBoolReturn(ret);
        } catch (XmlRpcException e)     {
            xmlResponse.setError(e.toString());
        }

        return xmlResponse;
    }
}
