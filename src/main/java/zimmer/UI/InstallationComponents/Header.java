/*
 * Builds a simple header with the logo above a light gray separator, stacked vertically. The
 * constructor loads and scales the logo into a static field, and the static getHeader reads it, so
 * a Header must be constructed before getHeader is called to show the logo.
 */
package zimmer.UI.InstallationComponents;

import java.awt.GridLayout;
import java.awt.Image;

import javax.imageio.ImageIO;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import zimmer.Constants.Numbers.Sizes;
import zimmer.UR.Style;

public class Header {
	
	static private Image Logo1;
	static private Style style;
	
	public Header(Style style) {
		this.style =style;
		try {
			// A height of -1 keeps the aspect ratio at the width given by Style.
			Logo1 = ImageIO.read(getClass().getResource("/images/match_logo.png")).getScaledInstance(
					 style.getHeaderLogoScaledWidth(), -1, -1);
		} catch (Exception e) {
			System.out.println(e.toString());
		}

	}

	public static JPanel getHeader() {
		JPanel panel_1 = new JPanel();
		panel_1.setLayout(new BoxLayout(panel_1, BoxLayout.Y_AXIS));
		JPanel panel_3 = new JPanel();
		// A single-column grid lets the label fill the width, while its left alignment keeps the
		// logo at the left edge.
		panel_3.setLayout(new GridLayout(0, 1, 0, 0));
		JLabel lblNewLabel_2 = new JLabel(new ImageIcon(Logo1));
		lblNewLabel_2.setHorizontalAlignment(SwingConstants.LEFT);
		panel_3.add(lblNewLabel_2);
		panel_1.add(panel_3);
		JSeparator separator_1 = new JSeparator();
		separator_1.setBackground(Sizes.urcapColorLightGray2);
		panel_1.add(separator_1);

		return panel_1;
	}

}
