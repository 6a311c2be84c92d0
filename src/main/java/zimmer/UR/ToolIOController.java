package zimmer.UR;

import com.ur.urcap.api.domain.resource.ControllableResourceModel;
import com.ur.urcap.api.domain.resource.ToolIOInterfaceControllable;
import com.ur.urcap.api.domain.system.capability.CapabilityManager;

/**
 * Asks for control of the Tool I/O interface for this URCap, which talks to the gripper over the
 * tool's RS485 port, and tells whether that control is held.
 */
public class ToolIOController implements ToolIOInterfaceControllable {

	private boolean controlGranted = false;

	/**
	 * The installation builds one controller and hands it to resourceModel.requestControl.
	 */
	public ToolIOController(ControllableResourceModel resourceModel, CapabilityManager capabilityManager) {
	}

	@Override
	public void onControlGranted() {
		controlGranted = true;
	}

	@Override
	public void onControlLost() {
		controlGranted = false;
	}

	/**
	 * True while this URCap holds control of the Tool I/O interface.
	 */
	public boolean isSetupCorrect() {
		return controlGranted;
	}
}
