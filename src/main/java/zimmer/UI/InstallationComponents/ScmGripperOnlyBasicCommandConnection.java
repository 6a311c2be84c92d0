/*
 * Sets up the inherited ScmGripperConnection card for gripper 1's command connection in the
 * basic-only setup. It sets the header text and the progress value 45, and it resets the command
 * buttons from basicOnlyGripperCommandBtnLayout. It then labels, shows or hides, and binds output
 * buttons from gripperOutputBtnLayout. Each layout entry picks its cell with btnPosX and btnPosY.
 */
package zimmer.UI.InstallationComponents;

import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UR.Style;

public class ScmGripperOnlyBasicCommandConnection extends ScmGripperConnection {

	/**
	 * Starts at 1 and is never changed, so the header branch in the constructor always runs.
	 */
	private int pageForGripperNumber = 1;

	public ScmGripperOnlyBasicCommandConnection(Style style) {

		super(style);
		/* Set header text */
		if (this.pageForGripperNumber == 1) {
			super.getGblHead().setHeaderLabelText("Gripper 1: Select the command connection.");
			super.getGblFoot().getProgressBar().setValue(45);
		}

		// Grid indexes come straight from the layout entries, so a position outside the arrays
		// built by ScmGripperConnection throws ArrayIndexOutOfBoundsException.
		ButtonAndIconLabel[][] outButtons = super.getOutButtons();
		this.resetCommandButtonsViewSettingsToDefault();

		for (final InstallationNode.gripperOutputBtnLayout element : InstallationNode.gripperOutputBtnLayout
				.values()) {
			// The label joins the pool name and index, e.g. name "out" and index 2 give "out2".
			outButtons[element.btnPosX()][element.btnPosY()]
					.getButton()
					.setText(
							element.ioPoolAddressDescription().getName()
									+ element.ioPoolAddressDescription()
											.getIndex());
			outButtons[element.btnPosX()][element.btnPosY()].getButton()
					.setVisible(element.btnIsVisible());
			// The icon label follows the button's visibility, so a hidden cell shows neither.
			outButtons[element.btnPosX()][element.btnPosY()].getIconLabel()
					.setVisible(element.btnIsVisible());
			// The DIO address comes from the same pool entry as the label, so the text and the
			// stored address agree.
			outButtons[element.btnPosX()][element.btnPosY()].getDIO().addr.ioAdress = element
					.ioPoolAddressDescription().getIoAddress();
			outButtons[element.btnPosX()][element.btnPosY()].getDIO().addr.index = element
					.ioPoolAddressDescription().getIndex();
			outButtons[element.btnPosX()][element.btnPosY()].getDIO().addr.name = element
					.ioPoolAddressDescription().getName();
		}

	}

	/**
	 * Writes both the visible text and the stored default text from the same label, and also sets
	 * visibility and DIO type. Only cells named in basicOnlyGripperCommandBtnLayout are touched.
	 */
	public void resetCommandButtonsViewSettingsToDefault() {
		CommandButton[][] commandButtons = super.getCommandButtons();

		for (final InstallationNode.basicOnlyGripperCommandBtnLayout element : InstallationNode.basicOnlyGripperCommandBtnLayout
				.values()) {
			commandButtons[element.btnPosX()][element.btnPosY()].getCmdButton()
					.setText(element.btnLabel());
			commandButtons[element.btnPosX()][element.btnPosY()]
					.setDefaultCmdButtonText(element.btnLabel());
			commandButtons[element.btnPosX()][element.btnPosY()].getCmdButton()
					.setVisible(element.btnIsVisible());
			commandButtons[element.btnPosX()][element.btnPosY()]
					.setDioType(element.getDioType());
		}

	}

}
