/*
 * Wraps a JLabel that shows an LED image, switching between an on picture and an off picture
 * loaded as class resources from paths that Style supplies. Each constructor loads both images,
 * prints any loading failure and carries on, then builds a new left-aligned label with the off
 * image, placeholder text and an icon-text gap equal to the grid gutter. A DIO type is kept
 * alongside for callers, and the on image's colour can be changed later by index.
 */
package zimmer.UI.InstallationComponents;

import java.awt.Image;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import zimmer.Constants.Numbers.InstallationNode;
import zimmer.UR.Style;

public class StatusIndicator {
	private JLabel indicator;
	private InstallationNode.E_DIO_TYPE dioType;
	/*
	 * // Style
	 */
	private Style style;
	private Image ledOn;
	private Image ledOff;

	/*
	 * // Constructor
	 */
	public StatusIndicator(Style style, JLabel indicator,
			InstallationNode.E_DIO_TYPE dioType, int uiLedOnColorIdx) {
		// The label argument is kept only until the new label below replaces it, so callers must
		// use getStatusIndicatorLabel to get the label that is actually updated.
		this.indicator = indicator;
		this.dioType = dioType;
		this.style = style;

		/*
		 * // Configure icons
		 */
		try {
			// getResource resolves a path without a leading slash relative to this class's
			// package.
			ledOn = ImageIO.read(getClass().getResource(
					style.getUiLedOn(uiLedOnColorIdx)));
			ledOff = ImageIO.read(getClass().getResource( style.getUiLedOff()));

		} catch (Exception e) {
			System.out.println(e.toString());
		}
		/*
		 * // Configure label
		 */
		this.indicator = new JLabel(new ImageIcon(ledOff), SwingConstants.LEFT);
		this.indicator.setText("Indicator");
		this.indicator.setIconTextGap(style.getUiInstallationTabGridColGutter());
		// The disabled icon is the off image, so a disabled label looks off whatever
		// setStatusIndicatorOn last set.
		this.indicator.setDisabledIcon(new ImageIcon(ledOff));
	}

	/*
	 * // Constructor
	 */
	public StatusIndicator(Style style, JLabel indicator,
			InstallationNode.E_DIO_TYPE dioType) {
		this.indicator = indicator;
		this.dioType = dioType;
		this.style = style;

		/*
		 * // Configure icons
		 */
		try {
			// Behaves like the four-argument constructor with colour index 1.
			ledOn = ImageIO
					.read(getClass().getResource(style.getUiLedOn(1)));
			ledOff = ImageIO
					.read(getClass().getResource(style.getUiLedOff()));

		} catch (Exception e) {
			System.out.println(e.toString());
		}
		/*
		 * // Configure label
		 */
		this.indicator = new JLabel(new ImageIcon(ledOff), SwingConstants.LEFT);
		this.indicator.setText("Indicator");
		this.indicator.setIconTextGap(style.getUiInstallationTabGridColGutter());
		this.indicator.setDisabledIcon(new ImageIcon(ledOff));
	}

	/*
	 * // Constructor
	 */
	public StatusIndicator(Style style) {

		indicator = new JLabel();
		// Stays NONE until setDioType assigns another type.
		dioType = InstallationNode.E_DIO_TYPE.NONE;
		this.style = style;

		/*
		 * // Configure icons
		 */
		try {
			ledOn = ImageIO
					.read(getClass().getResource(style.getUiLedOn(1)));
			ledOff = ImageIO
					.read(getClass().getResource( style.getUiLedOff()));

		} catch (Exception e) {
			System.out.println(e.toString());
		}
		/*
		 * // Configure label
		 */
		indicator = new JLabel(new ImageIcon(ledOff), SwingConstants.LEFT);
		indicator.setText("Indicator");
		indicator.setIconTextGap(style.getUiInstallationTabGridColGutter());
		indicator.setDisabledIcon(new ImageIcon(ledOff));
	}

	public JLabel getStatusIndicatorLabel() {
		return indicator;
	}

	public InstallationNode.E_DIO_TYPE getDioType() {
		return this.dioType;
	}

	public void setDioType(InstallationNode.E_DIO_TYPE dioType) {
		this.dioType = dioType;
	}
	/*
	 * // Signal methods
	 */
	public void setStatusIndicatorOn() {
		// A new ImageIcon wraps the current ledOn on each call, so a colour changed by
		// setLedOnColor shows from the next call.
		indicator.setIcon(new ImageIcon(ledOn));
	}

	public void setStatusIndicatorOff() {
		indicator.setIcon(new ImageIcon(ledOff));
	}
	
	/**
	 * Only reloads the image; the label keeps its current icon until setStatusIndicatorOn runs
	 * again, and if loading throws, the previous on image stays.
	 */
	public void setLedOnColor(int uiLedOnColorIdx) {
		try {
			ledOn = ImageIO.read(getClass().getResource(
					style.getUiLedOn(uiLedOnColorIdx)));
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}

}
