/*
 * Shows blocking popups built on InformationDialog and reports which button closed them. Each
 * method resets its result flag, adds handlers that set the flag and close the dialog, then shows
 * the dialog. Because the dialog is application modal, showDialog returns only after it is closed,
 * so the flag read afterwards holds the user's answer.
 */
package zimmer.UI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import zimmer.Constants.Strings.English.General;

public class FixedPopupHandler {
	private boolean errorPopupReturn;
	private boolean popupReturn;
	private boolean popupOkButtonPressed;
	
	/**
	 * Returns true only if OK closed the dialog; otherwise the reset value false is kept.
	 */
	public boolean errorPopup(String[] text) {
		errorPopupReturn = false;
		final InformationDialog errorDialog = new InformationDialog(General.errorPopupTitle, text, General.errorImagePath);
		// A dialog that cannot be built throws from its constructor, so no dialog without
		// buttons is shown.
		try {
			errorDialog.getOkButton().addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					setErrorPopupReturn(true);
					errorDialog.closeDialog();
				}
			});
		} catch (Exception e) {
			System.out.println("errorPopup error: " + e.toString());
			e.printStackTrace();
		}
		errorDialog.showDialog();
		return errorPopupReturn;
	}
	
	/**
	 * Reuses the same result flag as errorPopup, with the information icon in place of the error
	 * icon.
	 */
	public boolean infoPopup(String title, String[] text) {
		errorPopupReturn = false;
		final InformationDialog infoDialog = new InformationDialog(title, text, General.informationImagePath);
		try {
			infoDialog.getOkButton().addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					setErrorPopupReturn(true);
					infoDialog.closeDialog();
				}
			});
		} catch (Exception e) {
			System.out.println("infoDialog error: " + e.toString());
			e.printStackTrace();
		}
		infoDialog.showDialog();
		return errorPopupReturn;
	}
	
	/**
	 * Returns true for Yes and false for No; isPopupOkButtonPressed can read the same answer after
	 * the call.
	 */
	public boolean questionPopup(String title, String[] text) {
		popupReturn = false;
		popupOkButtonPressed = false;
		final InformationDialog questionPopup = new InformationDialog(title, text, General.questionImagePath);
		try {
			questionPopup.getOkButton().setText("Yes");
			questionPopup.getOkButton().addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					popupOkButtonPressed = true;
					popupReturn = true;
					questionPopup.closeDialog();
				}
			});
			questionPopup.getCancelButton().setText("No");
			// The cancel button is built hidden by InformationDialog and is shown only here.
			questionPopup.getCancelButton().setVisible(true);
			questionPopup.getCancelButton().addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					popupOkButtonPressed = false;
					questionPopup.closeDialog();
				}
			});
		} catch (Exception e) {
			System.out.println("errorPopup error: " + e.toString());
			e.printStackTrace();
		}
		questionPopup.showDialog();
		return popupReturn;
	}
	
	private void setErrorPopupReturn(boolean in) {
		errorPopupReturn = in;
	}

	public boolean isPopupOkButtonPressed() {
		return popupOkButtonPressed;
	}

}
