/*
 * Sets the inherited manual-control card's header to gripper 1's manual control and its progress
 * bar to 80, since the field is always 1.
 */
package zimmer.UI.InstallationComponents;

import zimmer.UR.Style;

public class ScmGripperOnlyAdvancedManualControl extends ScmGripperManualControl {
	
	private int pageForGripperNumber = 1;
	
	public ScmGripperOnlyAdvancedManualControl(Style style) {
		
		super(style);

		if(this.pageForGripperNumber == 1){
			super.getGblHead().setHeaderLabelText("Gripper 1: Manual control");
			super.getGblFoot().getProgressBar().setValue(80);
		}

	}

}
