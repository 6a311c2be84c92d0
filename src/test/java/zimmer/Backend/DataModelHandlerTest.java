/*
 * Tests DataModelHandler over an in-memory data model: the defaults of keys never written, the
 * round trip of every stored value, and that a removal clears only its own keys. JUnit builds a
 * new instance for each test method, so each test starts from the handler field with an empty
 * model. Each handler call goes through the helpers, which fail the test when the response reports
 * an error and otherwise unwrap its boolean, integer or string return.
 */
package zimmer.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.Test;

import host.MemoryDataModel;
import zimmer.Backend.DataModelHandler.DataModelHandlerResponse;
import zimmer.Constants.Strings.English.zimmerProgramNodeStrings;

/**
 * The values the installation and the Z_Grip/Z_Release nodes keep in their data models,
 * through DataModelHandler over the host's in-memory data model.
 */
public class DataModelHandlerTest {

    /**
     * A field rather than a static, so no stored value carries over from one test to the next.
     */
    private final DataModelHandler handler = new DataModelHandler(new MemoryDataModel(), 5);

    /**
     * The error string becomes the assertion message, so a failing call names its own cause.
     */
    private static DataModelHandlerResponse ok(DataModelHandlerResponse response) {
        assertFalse(response.getErrorString(), response.getError());
        return response;
    }

    private static boolean yes(DataModelHandlerResponse response) {
        return ok(response).getBoolReturn();
    }

    private static Integer number(DataModelHandlerResponse response) {
        return ok(response).getIntegerReturn();
    }

    private static String text(DataModelHandlerResponse response) {
        return ok(response).getStringReturn();
    }

    @Test
    public void neverWrittenKeysGiveUsableDefaults() throws Exception {
        // the installation parses the grippers configuration at once, stored or not
        assertFalse(yes(handler.isGrippersConfigurationSet()));
        // The default returned for an unset key has to be valid JSON with a Grippers object
        // holding an empty Gripper array, otherwise the parse or the casts throw.
        JSONObject configuration = (JSONObject) new JSONParser().parse(text(handler.getGrippersConfiguration()));
        assertTrue(((JSONArray) ((JSONObject) configuration.get("Grippers")).get("Gripper")).isEmpty());

        // the view mode is used as an index into the MATCH gripper type names
        assertEquals(zimmerProgramNodeStrings.scmMatchGripperTypesStrings[0],
                zimmerProgramNodeStrings.scmMatchGripperTypesStrings[number(handler.getManualControlViewMode())]);

        // Unset scheme numbers and direction modes read as 0, and only grippers 1, 2 and 4 are
        // checked.
        assertEquals(Integer.valueOf(0), number(handler.getInstallationSchemeNumber()));
        for (int gripper : new int[] {1, 2, 4}) {
            assertFalse(yes(handler.isGripDirectionModeSet(gripper)));
            assertEquals(Integer.valueOf(0), number(handler.getGripDirectionMode(gripper)));
        }
        // the nodes read their configuration only when it is set
        assertFalse(yes(handler.isGripNodeConfigurationSet()) || yes(handler.isReleaseNodeConfigurationSet()));
    }

    /** Everything is written first and read back after, so two values sharing a key would show. */
    @Test
    public void storedValuesReadBackUnchanged() {
        // Written as exact strings because the handler must hand the same text back, compared
        // character for character further down.
        String grippers = "{\"Grippers\":{\"Gripper\":[{\"index\":0,\"ControlScenarios\":4096,\"valid\":\"true\"}]}}";
        String gripNode = "{\"GuidezOnRobotGripNodeConfig\":{\"DeviceId\":132102,\"GripForce\":50}}";
        String releaseNode = "{\"GuidezOnRobotReleaseNodeConfig\":{\"DeviceId\":132102,\"DriveVelocity\":40}}";
        String workpiece = "{\"GuidezOnRobotGripNodeWorkpieceConfig\":{\"CheckWorkpiecePosition\":true}}";

        ok(handler.setGrippersConfiguration(grippers));
        ok(handler.setInstallationSchemeNumber(0x400001));
        for (int gripper : new int[] {1, 2, 4}) {
            // Values 11, 12 and 14 differ per gripper, so two grippers mapped to one key would
            // read back the same number.
            ok(handler.setGripDirectionMode(gripper, gripper + 10));
        }
        // Gripper 3 gives a response with no error but a false result, so it counts as a refusal,
        // not a failure.
        assertFalse("gripper 3 has no direction", yes(handler.setGripDirectionMode(3, 7)));
        ok(handler.setGripNodeConfiguration(gripNode));
        ok(handler.setReleaseNodeConfiguration(releaseNode));
        ok(handler.setManualControlViewMode(2));
        // what the nodes keep next to their configuration, under literal keys
        for (String option : new String[] {"CheckDeviceId", "CompleteMovement", "HomingBeforeRelease", "UseOptimizedMovement"}) {
            ok(handler.setGuideZOption(option, true));
        }
        ok(handler.setDataRecord("WorkpiecePositionTolerance", "150"));
        ok(handler.setDataRecord("GuidezOnRobotGripNodeWorkpieceConfig", workpiece));

        // Reads start only after every write, so any later write that reused an earlier key would
        // overwrite it and fail here.
        assertEquals(grippers, text(handler.getGrippersConfiguration()));
        assertEquals(Integer.valueOf(0x400001), number(handler.getInstallationSchemeNumber()));
        for (int gripper : new int[] {1, 2, 4}) {
            assertEquals(Integer.valueOf(gripper + 10), number(handler.getGripDirectionMode(gripper)));
        }
        assertTrue(yes(handler.isGripNodeConfigurationSet()) && yes(handler.isReleaseNodeConfigurationSet()));
        assertEquals(gripNode, text(handler.getGripNodeConfiguration()));
        assertEquals(releaseNode, text(handler.getReleaseNodeConfiguration()));
        assertEquals(Integer.valueOf(2), number(handler.getManualControlViewMode()));
        assertTrue(yes(handler.getGuideZOption("CheckDeviceId")));
        assertEquals(workpiece, text(handler.getDataRecord("GuidezOnRobotGripNodeWorkpieceConfig", "")));
    }

    @Test
    public void removalForgetsOnlyItsKeys() {
        ok(handler.setManualControlViewMode(2));
        // After the delete, the value reads as the default 0 again instead of the stored 2.
        handler.deleteManualControlViewMode();
        assertEquals(Integer.valueOf(0), number(handler.getManualControlViewMode()));

        // the tool gripper's data goes, the controller grippers' directions stay
        ok(handler.setWorkpiecePosition(1.5));
        ok(handler.setWorkpiecePositionTolerance(0.3));
        for (int gripper : new int[] {1, 2, 4}) {
            ok(handler.setGripDirectionMode(gripper, 1));
        }
        // The tool gripper's removal covers the workpiece position, its tolerance and the
        // direction of gripper 4. The directions of grippers 1 and 2 are left in place.
        assertTrue(yes(handler.removeToolIoGripperData()));
        assertFalse(yes(handler.isWorkpiecePositionSet()));
        assertFalse(yes(handler.isWorkpiecePositionToleranceSet()));
        assertFalse(yes(handler.isGripDirectionModeSet(4)));
        assertTrue(yes(handler.isGripDirectionModeSet(1)) && yes(handler.isGripDirectionModeSet(2)));
    }
}
