/*
 * Wraps a URCap DataModel so that each stored setting can be written, checked for presence and
 * read back without an exception reaching the caller. The settings are the I/O selection, the port
 * numbers and levels for two grippers, workpiece position and tolerance, program number, name,
 * settings and timeout, gripper count and names, view mode, installation scheme, grip direction,
 * and several configuration strings. Each accessor creates a fresh DataModelHandlerResponse and
 * makes one or more data model calls inside a try/catch that catches Exception. The response then
 * holds either the result in the slot for its type, or the exception text as an error. Most keys
 * come from DataModelConstants, and getters fall back to a constant default when a key holds
 * nothing. The controller software major version passed to the constructor makes the I/O selection
 * reads return fixed answers below version 5.
 */
package zimmer.Backend;

import com.ur.urcap.api.domain.data.DataModel;

import zimmer.Constants.Backend.DataModelConstants;

public class DataModelHandler {

    /**
     * The one settings store shared by every accessor; nothing is cached here, so each call sees
     * whatever was last written by any holder of the same data model.
     */
    private final DataModel dataModel;
    /**
     * Controller software major version given at construction; isCBRobot is the only reader, and
     * nothing in this class changes it after the constructor.
     */
    private int systemApiSoftwareVersionMajorVersion;

    /**
     * Both arguments are stored as given with no null check; a null data model shows up later as a
     * caught NullPointerException recorded in each accessor's response, except in the
     * version-gated I/O reads, which skip the data model.
     */
    public DataModelHandler(DataModel dataModel, int apiSoftwareMajorVersion) {
        this.systemApiSoftwareVersionMajorVersion = apiSoftwareMajorVersion;
        this.dataModel = dataModel;
    }

    /**
     * True for any major version below 5: for example 3 gives true and 5 gives false. isIOSet and
     * getIO use this to decide whether to consult the data model at all.
     */
    public boolean isCBRobot() {
        return systemApiSoftwareVersionMajorVersion < 5;
    }

    /**
     * Result carrier returned by every accessor: an error flag with its message, plus one slot per
     * value type, of which a single call fills at most one. Because it is a non-static inner
     * class, it can only be created through a DataModelHandler instance. Callers must check
     * getError before reading a slot, since after a failure the slots keep their Java defaults
     * (null, false or 0.0).
     */
    public class DataModelHandlerResponse {
        /**
         * Starts false and only setError changes it; no method clears it again, so a response that
         * failed stays failed.
         */
        private boolean error;
        /**
         * Holds the exception's toString text, typically the class name followed by its message;
         * null while no error has been recorded.
         */
        private String errorString;
        /**
         * Filled only by the program name, gripper name, configuration and data record getters;
         * stays null otherwise.
         */
        private String stringReturn;
        /**
         * Set to true by setters on success and used by the is-set queries for their presence
         * answer, so what it means depends on which method produced the response.
         */
        private boolean boolReturn;
        /**
         * Boxed so that an untouched response reads null; unboxing getIntegerReturn into an int
         * after an error or an unmatched gripper number throws NullPointerException in the caller.
         */
        private Integer integerReturn;
        /**
         * Primitive, so a response that never got a value reports 0.0, which can't be told apart
         * from a stored 0.0 unless getError is checked.
         */
        private double doubleReturn;

        /**
         * Starts every response in the success state; the explicit assignment only repeats the
         * field default.
         */
        public DataModelHandlerResponse() {
            error = false;
        }

        //-- Setter&Getter --

        public void setError(String _errorString){
            // Recording a message always raises the flag as well, so a response never carries
            // error text while getError reports false.
            error = true;
            errorString = _errorString;
        }

        public boolean getError() {
            // The value to check first; when it is true, the typed slots carry no result from the
            // data model.
            return error;
        }

        public String getErrorString() {
            // Null unless setError ran, so it's safe to print only after getError has returned
            // true.
            return errorString;
        }

        public void setStringReturn(String _stringReturn) {
            // Receives the stored string or the getter's default; the data model decides whether
            // null can come back here.
            stringReturn = _stringReturn;
        }

        public String getStringReturn() {
            return stringReturn;
        }

        public void setBoolReturn(boolean _booleanReturn) {
            // For setters, true means the write returned without throwing, not that the stored
            // value differs from before.
            boolReturn = _booleanReturn;
        }

        public boolean getBoolReturn() {
            // False both for a false answer and for a call that never reached its setBoolReturn,
            // such as an unmatched gripper number; getError tells a failure apart but not the
            // unmatched case.
            return boolReturn;
        }

        public void setIntegerReturn(Integer _integerReturn) {
            // Receives the boxed result of an int get, so a stored value or intInitValue lands
            // here as a non-null Integer on success.
            integerReturn = _integerReturn;
        }

        public Integer getIntegerReturn() {
            // May return null; see the field note on unboxing.
            return integerReturn;
        }

        public void setDoubleReturn(double _doubleReturn) {
            // Autounboxing of the Double from the data model happens at the call site before this
            // runs, inside the caller's try block.
            doubleReturn = _doubleReturn;
        }

        public double getDoubleReturn() {
            // Returns 0.0 when nothing was filled in.
            return doubleReturn;
        }

    }

    //--- IO selection
    public DataModelHandlerResponse setIO(boolean in) {
        // Writes the I/O selection flag without the version check that isIOSet and getIO apply, so
        // on a controller below major version 5 the value is stored but those reads ignore it.
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            // Any exception from the store, for example a rejected key or value, skips the
            // acknowledgement below and lands in the catch.
            dataModel.set(DataModelConstants.ioSelectKey, in);
            // Reached only when set returned normally; this true acknowledgement is the same
            // pattern every setter in the class follows.
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Below major version 5 the answer is fixed at true without consulting the data model, so
     * callers treat the I/O choice as already configured; otherwise it reports whether the key
     * holds a value.
     */
    public DataModelHandlerResponse isIOSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            // Branch is chosen per call from the constructor's version, so the same handler always
            // answers the same way for its lifetime.
            if(isCBRobot()) {
                dataModelHandlerResponse.setBoolReturn(true);
            } else {
                // From version 5 on, the presence answer comes straight from the data model for
                // the shared I/O selection key.
                dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.ioSelectKey));
            }
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Below major version 5 the answer is fixed at false whatever setIO stored; from version 5 on
     * it reads the stored flag, falling back to DataModelConstants.boolInit when the key is empty.
     */
    public DataModelHandlerResponse getIO() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            if(isCBRobot()) {
                dataModelHandlerResponse.setBoolReturn(false);
            } else {
                // The fallback applies only when the key is missing, so isIOSet is the way to tell
                // a stored flag from the default.
                dataModelHandlerResponse.setBoolReturn(dataModel.get(DataModelConstants.ioSelectKey,DataModelConstants.boolInit));
            }
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Stores the digital output port number for gripper 1's grip signal under its own key. The int
     * is stored as passed with no range check, so any bounds on valid port numbers have to be
     * enforced by the caller.
     */
    public DataModelHandlerResponse setControllerGripper1GripPort(int digitalOutPort) {

        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.gripper1GripOutputPort,digitalOutPort);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check on the key setControllerGripper1GripPort writes; it is the only way to tell a
     * stored port from the fallback the getter returns.
     */
    public DataModelHandlerResponse isControllerGripper1GripPortSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.gripper1GripOutputPort));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Returns the stored port boxed in integerReturn, or DataModelConstants.intInitValue when the
     * key is empty; after a failure integerReturn stays null.
     */
    public DataModelHandlerResponse getControllerGripper1GripPort() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            // The int from the data model is boxed by setIntegerReturn's Integer parameter, so a
            // successful read never leaves the slot null.
            dataModelHandlerResponse.setIntegerReturn(dataModel.get(DataModelConstants.gripper1GripOutputPort,DataModelConstants.intInitValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Stores the output level paired with the grip port; level and port live under separate keys,
     * so either one can be stored without the other.
     */
    public DataModelHandlerResponse setControllerGripper1GripValue(boolean digitalValue) {

        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.gripper1GripOutputValue,digitalValue);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Answers for the level key only; a stored port says nothing about whether its level is
     * stored.
     */
    public DataModelHandlerResponse isControllerGripper1GripValueSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.gripper1GripOutputValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Falls back to DataModelConstants.boolInit when nothing is stored, so an unset level and a
     * stored level equal to that constant look the same without isControllerGripper1GripValueSet.
     */
    public DataModelHandlerResponse getControllerGripper1GripValue() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.get(DataModelConstants.gripper1GripOutputValue,DataModelConstants.boolInit));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Same pattern as the grip port but on the release output key; grip and release ports are not
     * compared, so both can be given the same port number.
     */
    public DataModelHandlerResponse setControllerGripper1ReleasePort(int digitalOutPort) {

        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.gripper1ReleaseOutputPort,digitalOutPort);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check for the release port key only.
     */
    public DataModelHandlerResponse isControllerGripper1ReleasePortSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.gripper1ReleaseOutputPort));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Returns the release port or intInitValue when absent, with integerReturn left null on
     * failure.
     */
    public DataModelHandlerResponse getControllerGripper1ReleasePort() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setIntegerReturn(dataModel.get(DataModelConstants.gripper1ReleaseOutputPort,DataModelConstants.intInitValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Stores the release output level under its own key, independent of the release port.
     */
    public DataModelHandlerResponse setControllerGripper1ReleaseValue(boolean digitalValue) {

        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.gripper1ReleaseOutputValue,digitalValue);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check for the release level key only.
     */
    public DataModelHandlerResponse isControllerGripper1ReleaseValueSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.gripper1ReleaseOutputValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Reads the release level with boolInit as the fallback.
     */
    public DataModelHandlerResponse getControllerGripper1ReleaseValue() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.get(DataModelConstants.gripper1ReleaseOutputValue,DataModelConstants.boolInit));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Stores the input port number for gripper 1's is-gripped signal; like the output ports it
     * takes any int, and it shares no key with the output settings.
     */
    public DataModelHandlerResponse setControllerGripper1IsGrippedPort(int digitalInPort) {

        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.gripper1IsGrippedInputPort, digitalInPort);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check for the is-gripped input port key.
     */
    public DataModelHandlerResponse isControllerGripper1IsGrippedPortSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.gripper1IsGrippedInputPort));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Returns the is-gripped input port or intInitValue when absent.
     */
    public DataModelHandlerResponse getControllerGripper1IsGrippedPort() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setIntegerReturn(dataModel.get(DataModelConstants.gripper1IsGrippedInputPort,DataModelConstants.intInitValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Stores the level paired with the is-gripped input port, under a key of its own.
     */
    public DataModelHandlerResponse setControllerGripper1IsGrippedValue(boolean digitalValue) {

        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.gripper1IsGrippedInputValue,digitalValue);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check for the is-gripped level key.
     */
    public DataModelHandlerResponse isControllerGripper1IsGrippedValueSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.gripper1IsGrippedInputValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Reads the is-gripped level with boolInit as the fallback.
     */
    public DataModelHandlerResponse getControllerGripper1IsGrippedValue() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.get(DataModelConstants.gripper1IsGrippedInputValue,DataModelConstants.boolInit));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }


    /**
     * Stores the input port number for gripper 1's is-released signal; no check is made against
     * the is-gripped port, so both inputs may name one port.
     */
    public DataModelHandlerResponse setControllerGripper1IsReleasedPort(int digitalInPort) {

        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.gripper1IsReleasedInputPort, digitalInPort);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check for the is-released input port key.
     */
    public DataModelHandlerResponse isControllerGripper1IsReleasedPortSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.gripper1IsReleasedInputPort));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Returns the is-released input port or intInitValue when absent.
     */
    public DataModelHandlerResponse getControllerGripper1IsReleasedPort() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setIntegerReturn(dataModel.get(DataModelConstants.gripper1IsReleasedInputPort,DataModelConstants.intInitValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Stores the level paired with the is-released input port.
     */
    public DataModelHandlerResponse setControllerGripper1IsReleasedValue(boolean digitalValue) {

        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.gripper1IsReleasedInputValue,digitalValue);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check for the is-released level key.
     */
    public DataModelHandlerResponse isControllerGripper1IsReleasedValueSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.gripper1IsReleasedInputValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Reads the is-released level with boolInit as the fallback.
     */
    public DataModelHandlerResponse getControllerGripper1IsReleasedValue() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.get(DataModelConstants.gripper1IsReleasedInputValue,DataModelConstants.boolInit));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }


    /**
     * Gripper 2 uses its own eight keys for grip, release, is-gripped and is-released port and
     * level, with the same set, is-set and get trio as gripper 1. Nothing here links the two
     * grippers' keys, so a change to one group's handling does not carry over to the other.
     */
    public DataModelHandlerResponse setControllerGripper2GripPort(int digitalOutPort) {

        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.gripper2GripOutputPort,digitalOutPort);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check for gripper 2's grip port key.
     */
    public DataModelHandlerResponse isControllerGripper2GripPortSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.gripper2GripOutputPort));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Returns gripper 2's grip port or intInitValue when absent.
     */
    public DataModelHandlerResponse getControllerGripper2GripPort() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setIntegerReturn(dataModel.get(DataModelConstants.gripper2GripOutputPort,DataModelConstants.intInitValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Stores gripper 2's grip output level.
     */
    public DataModelHandlerResponse setControllerGripper2GripValue(boolean digitalValue) {

        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.gripper2GripOutputValue,digitalValue);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check for gripper 2's grip level key.
     */
    public DataModelHandlerResponse isControllerGripper2GripValueSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.gripper2GripOutputValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Reads gripper 2's grip level with boolInit as the fallback.
     */
    public DataModelHandlerResponse getControllerGripper2GripValue() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.get(DataModelConstants.gripper2GripOutputValue,DataModelConstants.boolInit));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Stores gripper 2's release output port, unchecked against its grip port.
     */
    public DataModelHandlerResponse setControllerGripper2ReleasePort(int digitalOutPort) {

        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.gripper2ReleaseOutputPort,digitalOutPort);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check for gripper 2's release port key.
     */
    public DataModelHandlerResponse isControllerGripper2ReleasePortSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.gripper2ReleaseOutputPort));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Returns gripper 2's release port or intInitValue when absent.
     */
    public DataModelHandlerResponse getControllerGripper2ReleasePort() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setIntegerReturn(dataModel.get(DataModelConstants.gripper2ReleaseOutputPort,DataModelConstants.intInitValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Stores gripper 2's release output level.
     */
    public DataModelHandlerResponse setControllerGripper2ReleaseValue(boolean digitalValue) {

        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.gripper2ReleaseOutputValue,digitalValue);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check for gripper 2's release level key.
     */
    public DataModelHandlerResponse isControllerGripper2ReleaseValueSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.gripper2ReleaseOutputValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Reads gripper 2's release level with boolInit as the fallback.
     */
    public DataModelHandlerResponse getControllerGripper2ReleaseValue() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.get(DataModelConstants.gripper2ReleaseOutputValue,DataModelConstants.boolInit));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }


    /**
     * Stores gripper 2's is-gripped input port.
     */
    public DataModelHandlerResponse setControllerGripper2IsGrippedPort(int digitalInPort) {

        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.gripper2IsGrippedInputPort, digitalInPort);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check for gripper 2's is-gripped port key.
     */
    public DataModelHandlerResponse isControllerGripper2IsGrippedPortSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.gripper2IsGrippedInputPort));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Returns gripper 2's is-gripped port or intInitValue when absent.
     */
    public DataModelHandlerResponse getControllerGripper2IsGrippedPort() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setIntegerReturn(dataModel.get(DataModelConstants.gripper2IsGrippedInputPort,DataModelConstants.intInitValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Stores gripper 2's is-gripped level.
     */
    public DataModelHandlerResponse setControllerGripper2IsGrippedValue(boolean digitalValue) {

        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.gripper2IsGrippedInputValue,digitalValue);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check for gripper 2's is-gripped level key.
     */
    public DataModelHandlerResponse isControllerGripper2IsGrippedValueSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.gripper2IsGrippedInputValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Reads gripper 2's is-gripped level with boolInit as the fallback.
     */
    public DataModelHandlerResponse getControllerGripper2IsGrippedValue() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.get(DataModelConstants.gripper2IsGrippedInputValue,DataModelConstants.boolInit));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }


    /**
     * Stores gripper 2's is-released input port.
     */
    public DataModelHandlerResponse setControllerGripper2IsReleasedPort(int digitalInPort) {

        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.gripper2IsReleasedInputPort, digitalInPort);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check for gripper 2's is-released port key.
     */
    public DataModelHandlerResponse isControllerGripper2IsReleasedPortSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.gripper2IsReleasedInputPort));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Returns gripper 2's is-released port or intInitValue when absent.
     */
    public DataModelHandlerResponse getControllerGripper2IsReleasedPort() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setIntegerReturn(dataModel.get(DataModelConstants.gripper2IsReleasedInputPort,DataModelConstants.intInitValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Stores gripper 2's is-released level.
     */
    public DataModelHandlerResponse setControllerGripper2IsReleasedValue(boolean digitalValue) {

        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.gripper2IsReleasedInputValue,digitalValue);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check for gripper 2's is-released level key.
     */
    public DataModelHandlerResponse isControllerGripper2IsReleasedValueSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.gripper2IsReleasedInputValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Reads gripper 2's is-released level with boolInit as the fallback.
     */
    public DataModelHandlerResponse getControllerGripper2IsReleasedValue() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.get(DataModelConstants.gripper2IsReleasedInputValue,DataModelConstants.boolInit));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    //--- Workpiece position
    public DataModelHandlerResponse setWorkpiecePosition(double in) {
        // Stores the workpiece position as given, with no range check; removeToolIoGripperData
        // deletes this same key, after which isWorkpiecePositionSet reports false.
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.workpiecePositionValue, in);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * On failure it also prints a fixed marker line to standard output before recording the error;
     * this method and isWorkpiecePositionToleranceSet are the only ones that write to the console.
     */
    public DataModelHandlerResponse isWorkpiecePositionSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.workpiecePositionValue));
        } catch (Exception e) {
            System.out.println(" exception isWorkpiecePositionSet");
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Fills doubleReturn with the stored position or DataModelConstants.doubleInitValue when
     * absent; after a failure doubleReturn stays 0.0, so getError decides which case applies.
     */
    public DataModelHandlerResponse getWorkpiecePosition() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setDoubleReturn(dataModel.get(DataModelConstants.workpiecePositionValue,DataModelConstants.doubleInitValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    //--- Workpiece Position Tolerance
    public DataModelHandlerResponse getWorkpiecePositionTolerance() {
        // Reads the tolerance key that setWorkpiecePositionTolerance writes, falling back to
        // doubleInitValue; position and tolerance share that default but are stored and removed
        // under separate keys.
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setDoubleReturn(dataModel.get(DataModelConstants.workpiecePositionToleranceValue,DataModelConstants.doubleInitValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }


    /**
     * Stores the tolerance as given, with no check that it is non-negative or related to the
     * stored position.
     */
    public DataModelHandlerResponse setWorkpiecePositionTolerance(double in) {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.workpiecePositionToleranceValue, in);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check for the tolerance key; like the position check, a failure is both printed and
     * recorded.
     */
    public DataModelHandlerResponse isWorkpiecePositionToleranceSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.workpiecePositionToleranceValue));
        } catch (Exception e) {
            System.out.println(" exception isWorkpiecePositionToleranceSet");
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    //--- Program Number
    public DataModelHandlerResponse setProgramNumber(int in) {
        // Stores the program number as an int under its own key, with no range check.
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.programNumberValue, in);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check that lets callers tell a stored program number from the intInitValue
     * fallback.
     */
    public DataModelHandlerResponse isProgramNumberSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.programNumberValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Returns the program number boxed, or intInitValue when absent; after a failure integerReturn
     * stays null.
     */
    public DataModelHandlerResponse getProgramNumber() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setIntegerReturn(dataModel.get(DataModelConstants.programNumberValue,DataModelConstants.intInitValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    //--- Program Name
    public DataModelHandlerResponse setProgramName(String in) {
        // Stores the program name string under its own key; any exception the data model raises
        // for the value ends up as the response's error text.
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.programNameValue, in);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check for the program name key.
     */
    public DataModelHandlerResponse isProgramNameSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.programNameValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Returns the stored name or DataModelConstants.stringInitValue when the key is empty.
     */
    public DataModelHandlerResponse getProgramName() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setStringReturn(dataModel.get(DataModelConstants.programNameValue,DataModelConstants.stringInitValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    //--- Program Settings Number
    public DataModelHandlerResponse setProgramSettings(int in) {
        // Stores the program settings number, a separate key from the program number.
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.programSettingsValue, in);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check for the program settings key.
     */
    public DataModelHandlerResponse isProgramSettingsSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.programSettingsValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Returns the program settings number or intInitValue when absent.
     */
    public DataModelHandlerResponse getProgramSettings() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setIntegerReturn(dataModel.get(DataModelConstants.programSettingsValue,DataModelConstants.intInitValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    //--- Program Timeout Settings
    public DataModelHandlerResponse setProgramTimeoutSettings(double program_time_out) {
        // Stores the timeout as a double, unchecked; its is-set and get methods follow.
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.programTimeoutSettingsValue, program_time_out);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check for the timeout key.
     */
    public DataModelHandlerResponse isProgramTimeoutSettingsSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.programTimeoutSettingsValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Returns the stored timeout or doubleInitValue when absent, with doubleReturn 0.0 after a
     * failure.
     */
    public DataModelHandlerResponse getProgramTimeoutSettings() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setDoubleReturn(dataModel.get(DataModelConstants.programTimeoutSettingsValue,DataModelConstants.doubleInitValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    //--- Gripper Number
    public DataModelHandlerResponse setGripperNumber(int in) {
        // Stores the gripper count; its is-set and get methods are isGripperNumberSet and
        // getGripperNumber further down.
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.gripperNumberValue, in);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    //--- Grip Name
    public DataModelHandlerResponse setGripperName(String in, int gripperNR) {
        // Gripper index 0 selects the gripper 1 name key and every other value, negatives
        // included, selects gripper 2; for example gripperNR 1 writes gripper2NameValue. This
        // numbering differs from the grip direction methods, which use 1, 2 and 4.
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            // Only exact 0 takes this branch; there is no error path for an out-of-range index.
            if(gripperNR == 0) {
                dataModel.set(DataModelConstants.gripper1NameValue, in);
            } else {
                dataModel.set(DataModelConstants.gripper2NameValue, in);
            }

            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Uses the same 0-versus-other split as setGripperName and returns the stored name or
     * stringInitValue when absent.
     */
    public DataModelHandlerResponse getGripperName(int gripperNR) {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            // Both branches share one default, so an unset name for either gripper reads back as
            // the same string.
            if(gripperNR == 0) {
                dataModelHandlerResponse.setStringReturn(dataModel.get(DataModelConstants.gripper1NameValue,DataModelConstants.stringInitValue));
            } else {
                dataModelHandlerResponse.setStringReturn(dataModel.get(DataModelConstants.gripper2NameValue,DataModelConstants.stringInitValue));
            }
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check with the same index split, so isGripperNameSet(7) reports on gripper 2's
     * name.
     */
    public DataModelHandlerResponse isGripperNameSet(int gripperNR) {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            // Index 0 reports on gripper 1's key; any other index reports on gripper 2's.
            if(gripperNR == 0) {
                dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.gripper1NameValue));
            } else {
                dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.gripper2NameValue));
            }
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    //--- Manual Control Page View Mode
    public DataModelHandlerResponse setManualControlViewMode(int modeView) {
        // Stores the manual control page view mode as an int; deleteManualControlViewMode removes
        // the same key.
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.manualControlPageViewModeKey, modeView);

            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Removes the view mode key and returns nothing; the response built inside stays local, so a
     * caught exception is not reported to the caller.
     */
    public void deleteManualControlViewMode() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            // After removal, getManualControlViewMode falls back to intInitValue until a new mode
            // is set.
            dataModel.remove(DataModelConstants.manualControlPageViewModeKey);

            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }
    }

    /**
     * Returns the view mode or intInitValue when absent or after deleteManualControlViewMode.
     */
    public DataModelHandlerResponse getManualControlViewMode() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setIntegerReturn(dataModel.get(DataModelConstants.manualControlPageViewModeKey,DataModelConstants.intInitValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check for the count written by setGripperNumber.
     */
    public DataModelHandlerResponse isGripperNumberSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.gripperNumberValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Returns the gripper count or intInitValue when absent.
     */
    public DataModelHandlerResponse getGripperNumber() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setIntegerReturn(dataModel.get(DataModelConstants.gripperNumberValue,DataModelConstants.intInitValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Stores the installation scheme number under its own key, unchecked.
     */
    public DataModelHandlerResponse setInstallationSchemeNumber(int in) {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.installationSchemeValue, in);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check for the installation scheme key.
     */
    public DataModelHandlerResponse isInstallationSchemeNumberSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.installationSchemeValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Returns the installation scheme or intInitValue when absent.
     */
    public DataModelHandlerResponse getInstallationSchemeNumber() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setIntegerReturn(dataModel.get(DataModelConstants.installationSchemeValue,DataModelConstants.intInitValue));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Picks the key by gripper number: 1 and 2 address the controllerGripper1 and
     * controllerGripper2 direction keys, and 4 the toolGripper key. Any other number, such as 0 or
     * 3, stores nothing and returns a response with error false and boolReturn false, which
     * callers must treat as not stored.
     */
    public DataModelHandlerResponse setGripDirectionMode(int gripperNr, int gripping_mode) {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            switch (gripperNr) {
                case 1:
                    // Each case sets the acknowledgement itself, so only a matched number that
                    // wrote without throwing yields true.
                    dataModel.set(DataModelConstants.controllerGripper1GrippingDirectionKey, gripping_mode);
                    dataModelHandlerResponse.setBoolReturn(true);
                    break;
                case 2:
                    dataModel.set(DataModelConstants.controllerGripper2GrippingDirectionKey, gripping_mode);
                    dataModelHandlerResponse.setBoolReturn(true);
                    break;
                case 4:
                    // The tool gripper key written here is one of the three that
                    // removeToolIoGripperData deletes.
                    dataModel.set(DataModelConstants.toolGripperGrippingDirectionKey, gripping_mode);
                    dataModelHandlerResponse.setBoolReturn(true);
                    break;
                // Unmatched numbers end here with no data model call and no error recorded.
                default:
                    break;
            }
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Same 1, 2, 4 mapping; an unmatched number gives false with no error, the same as an unset
     * key.
     */
    public DataModelHandlerResponse isGripDirectionModeSet(int gripperNr) {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            switch (gripperNr) {
                case 1:
                    dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.controllerGripper1GrippingDirectionKey));
                    break;
                case 2:
                    dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.controllerGripper2GrippingDirectionKey));
                    break;
                case 4:
                    dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.toolGripperGrippingDirectionKey));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Same 1, 2, 4 mapping with intInitValue as the fallback; an unmatched number leaves
     * integerReturn null without an error, so unboxing it then throws in the caller.
     */
    public DataModelHandlerResponse getGripDirectionMode(int gripperNr) {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            switch (gripperNr) {
                case 1:
                    dataModelHandlerResponse.setIntegerReturn(dataModel.get(DataModelConstants.controllerGripper1GrippingDirectionKey,DataModelConstants.intInitValue));
                    break;
                case 2:
                    dataModelHandlerResponse.setIntegerReturn(dataModel.get(DataModelConstants.controllerGripper2GrippingDirectionKey,DataModelConstants.intInitValue));
                    break;
                case 4:
                    dataModelHandlerResponse.setIntegerReturn(dataModel.get(DataModelConstants.toolGripperGrippingDirectionKey,DataModelConstants.intInitValue));
                    break;
                // No data model call here, so integerReturn keeps its null.
                default:
                    break;
            }
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Stores the whole grippers configuration as one string; no parsing or validation happens
     * here.
     */
    public DataModelHandlerResponse setGrippersConfiguration(String writeString) {

        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.grippersConfigurationKey, writeString);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check that tells a stored configuration from the initial string the getter falls
     * back to.
     */
    public DataModelHandlerResponse isGrippersConfigurationSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.grippersConfigurationKey));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Falls back to DataModelConstants.grippersConfigurationInitJsonString instead of the generic
     * string default, so an empty key yields that initial configuration string.
     */
    public DataModelHandlerResponse getGrippersConfiguration() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setStringReturn(dataModel.get(DataModelConstants.grippersConfigurationKey, DataModelConstants.grippersConfigurationInitJsonString));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Deletes the workpiece position, its tolerance and the tool gripper's grip direction, in that
     * order; the controller gripper direction keys are left untouched. If an earlier remove
     * throws, the later keys stay in place and the error is recorded.
     */
    public DataModelHandlerResponse removeToolIoGripperData() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            // Each remove result overwrites boolReturn, so only the last call's result survives in
            // the response.
            dataModelHandlerResponse.setBoolReturn(dataModel.remove(DataModelConstants.workpiecePositionValue));
            dataModelHandlerResponse.setBoolReturn(dataModel.remove(DataModelConstants.workpiecePositionToleranceValue));
            // Only this result reaches the caller through boolReturn; the outcomes of the first
            // two removals are not kept.
            dataModelHandlerResponse.setBoolReturn(dataModel.remove(DataModelConstants.toolGripperGrippingDirectionKey));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Stores the grip node configuration string as one value, unparsed.
     */
    public DataModelHandlerResponse setGripNodeConfiguration(String writeString) {

        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.gripNodeConfigurationKey, writeString);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check for the grip node configuration key.
     */
    public DataModelHandlerResponse isGripNodeConfigurationSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.gripNodeConfigurationKey));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Falls back to DataModelConstants.gripNodeConfigurationInitJsonString when nothing is stored.
     */
    public DataModelHandlerResponse getGripNodeConfiguration() {

        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setStringReturn(dataModel.get(DataModelConstants.gripNodeConfigurationKey,DataModelConstants.gripNodeConfigurationInitJsonString));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Stores the release node configuration string under a key separate from the grip node's.
     */
    public DataModelHandlerResponse setReleaseNodeConfiguration(String writeString) {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(DataModelConstants.releaseNodeConfigurationKey, writeString);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check for the release node configuration key.
     */
    public DataModelHandlerResponse isReleaseNodeConfigurationSet() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(DataModelConstants.releaseNodeConfigurationKey));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Falls back to DataModelConstants.releaseNodeConfigurationInitJsonString when nothing is
     * stored.
     */
    public DataModelHandlerResponse getReleaseNodeConfiguration() {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();
        try {
            dataModelHandlerResponse.setStringReturn(dataModel.get(DataModelConstants.releaseNodeConfigurationKey,DataModelConstants.releaseNodeConfigurationInitJsonString));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Generic string write under a caller-chosen key that bypasses DataModelConstants; a key equal
     * to one of the named keys above would overwrite that setting and its type.
     */
    public DataModelHandlerResponse setDataRecord(String dataRecordKey, String writeDataString) {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            // Any exception from the data model for the given key, for example on a null or
            // invalid key, is recorded as the response's error.
            dataModel.set(dataRecordKey, writeDataString);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check for an arbitrary caller-chosen key.
     */
    public DataModelHandlerResponse isDataRecordSet(String dataRecordKey) {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(dataRecordKey));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * The caller supplies both the key and the fallback, so the default for a missing record is
     * decided at the call site rather than here.
     */
    public DataModelHandlerResponse getDataRecord(String dataRecordKey,String defaultDataRecord) {

        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            // The default is returned as given when the key is empty, so passing null as the
            // default can leave stringReturn null on success.
            dataModelHandlerResponse.setStringReturn(dataModel.get(dataRecordKey,defaultDataRecord));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Stores a boolean under a caller-supplied key; unlike setDataRecord the value is a boolean,
     * so the same key should not also be used for string records.
     */
    public DataModelHandlerResponse setGuideZOption(String dataModelKey, boolean optionSet) {
        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModel.set(dataModelKey, optionSet);
            dataModelHandlerResponse.setBoolReturn(true);
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Presence check for the caller-supplied option key.
     */
    public DataModelHandlerResponse isSetGuideZOption(String dataModelKey) {

        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.isSet(dataModelKey));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }

    /**
     * Reads the option under the caller's key, falling back to DataModelConstants.boolInit when it
     * is not stored.
     */
    public DataModelHandlerResponse getGuideZOption(String dataModelKey) {

        DataModelHandlerResponse dataModelHandlerResponse = new DataModelHandlerResponse();

        try {
            dataModelHandlerResponse.setBoolReturn(dataModel.get(dataModelKey,DataModelConstants.boolInit));
        } catch (Exception e) {
            dataModelHandlerResponse.setError(e.toString());
        }

        return dataModelHandlerResponse;
    }


}
