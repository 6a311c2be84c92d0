/*
 * Holds gripper output settings in public fields that callers read and write directly: grip and
 * release port numbers, the value for each with a flag saying whether it is set, a delay between
 * them and two boolean options.
 */
package zimmer.UR;

import zimmer.Constants.Numbers.InstallationNode;

class ZimmerGripperOnControllerIOHelper
{
	public int portNumberForGrip = -1;
	public boolean valueForGripIsValidFlag = false;
	public boolean valueForGrip = false;
	public int portNumberForRelease = -1;
	public boolean valueForReleaseIsValidFlag = false;
	public boolean valueForRelease = false;
	public int delayTimeBetwGripAndReleaseInMillisecs = InstallationNode.defaultDelayTimeBetwGripReleaseOutputsSetInMillisecs;
	public boolean gripperOnToolIOUsed = false;
	public boolean grippingDirectionInsideFlag = false;
	
	public ZimmerGripperOnControllerIOHelper()
	{
	}
	
	/**
	 * Defaults print as "-1 | false | false || -1 | false | false | false". Each side lists port,
	 * then value, then valid flag, with a double bar between grip and release; the delay and
	 * gripperOnToolIOUsed are left out.
	 */
	public String toString()
	{
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(Integer.toString(this.portNumberForGrip) + " | ");
		stringBuilder.append(Boolean.toString(this.valueForGrip) + " | ");
		stringBuilder.append(Boolean.toString(this.valueForGripIsValidFlag) + " || ");
		stringBuilder.append(Integer.toString(this.portNumberForRelease) + " | ");
		stringBuilder.append(Boolean.toString(this.valueForRelease) + " | ");
		stringBuilder.append(Boolean.toString(this.valueForReleaseIsValidFlag) + " | ");
		stringBuilder.append(Boolean.toString(this.grippingDirectionInsideFlag));
		
		return stringBuilder.toString();
	}
}
