/*
 * Pairs a button with an LED icon label that switches between two images loaded from resource
 * paths given by Style. It tracks the LED state in a flag and holds its own DIO object for
 * callers.
 */
package zimmer.UI.InstallationComponents;

import java.awt.Image;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import zimmer.UI.Controller.DIO;
import zimmer.UR.Style;

public class ButtonAndIconLabel {
	private Style style;
	private JButton button;
	private JLabel iconLabel;
	private Image ledOn;
	private Image ledOff;
	private boolean isLedOn;
	private DIO dIO;

	public ButtonAndIconLabel(Style style) {
		this.button = new JButton();
		this.iconLabel = new JLabel();
		this.style = style;
		try {
			this.ledOn = ImageIO.read(getClass().getResource(style.getUiLedOn(1)));
			this.ledOff = ImageIO.read(getClass().getResource(style.getUiLedOff()));
		} catch (Exception e) {
			System.out.println(e.toString());
		}
		this.button.setFocusPainted(false);
		// Replaces the label made above, so the label starts on the off image, matching isLedOn
		// being false.
		this.iconLabel = new JLabel(new ImageIcon(ledOff), SwingConstants.LEFT);
		this.isLedOn = false;
		this.dIO = new DIO();
	}

	public JButton getButton() {
		return button;
	}

	public JLabel getIconLabel() {
		return iconLabel;
	}

	public void setLedOn() {
		this.iconLabel.setIcon(new ImageIcon(ledOn));
		this.isLedOn = true;
	}

	public void setLedOff() {
		this.iconLabel.setIcon(new ImageIcon(ledOff));
		this.isLedOn = false;
	}

	public void toggleLed() {
		// Toggling relies on isLedOn, which only setLedOn and setLedOff update; setting the
		// label's icon directly would put the flag out of step.
		if (this.isLedOn == true) {
			setLedOff();
		} else {
			setLedOn();
		}
	}

	public DIO getDIO() {
		return this.dIO;
	}

}
