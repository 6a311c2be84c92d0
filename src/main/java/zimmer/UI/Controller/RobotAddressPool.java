/*
 * Builds the robot's input and output address descriptor arrays from the two address-pool enums in
 * InstallationNode.
 */
package zimmer.UI.Controller;

import zimmer.Constants.Numbers.InstallationNode;

public class RobotAddressPool {

	public int iInputsCount;
	public int iOutputsCount;
	public IoAddressDescr[] Inputs;
	public IoAddressDescr[] Outputs;

	/**
	 * Must be called before Inputs or Outputs are read, as no constructor fills them. Each array
	 * takes every enum constant except the last, in declaration order; for example, 5 input
	 * constants give an iInputsCount of 4.
	 */
	public void InitRobotAddressPool() {
		iInputsCount = InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION
				.values().length - 1;
		iOutputsCount = InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION
				.values().length - 1;

		Inputs = new IoAddressDescr[iInputsCount];
		Outputs = new IoAddressDescr[iOutputsCount];

		int cnt = 1;
		for (InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION element : InstallationNode.UR_ADDRESS_POOL_INPUTS_DESCRIPTION
				.values()) {
			// cnt is 1-based, so the last constant, at position count + 1, fails this test and is
			// skipped.
			if (cnt <= iInputsCount) {
				Inputs[cnt - 1] = new IoAddressDescr(element.getIoAddress(),
						element.getName(), element.getIndex());
			}
			cnt++;
		}
		cnt = 1;
		for (InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION element : InstallationNode.UR_ADDRESS_POOL_OUTPUTS_DESCRIPTION
				.values()) {
			if (cnt <= iOutputsCount) {
				Outputs[cnt - 1] = new IoAddressDescr(element.getIoAddress(),
						element.getName(), element.getIndex());
			}
			cnt++;
		}
	}

}
