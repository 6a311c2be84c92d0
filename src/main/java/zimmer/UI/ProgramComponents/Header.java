/*
 * Builds the top strip of a program node: a rule, then a row with a bold product-id label on the
 * left and a scaled logo on the right, then a second rule. The constructor loads the logo.
 * getHeader lays out the strip and creates the label that getLabelLwrGripperProductId returns, so
 * that getter gives null before the first getHeader call.
 */
package zimmer.UI.ProgramComponents;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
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

	/**
	 * Static, so each constructor call replaces the logo and style for all instances.
	 */
	private static Image Logo1;
	private static Style style;

	private JLabel labelLwrGripperProductId;

	public Header(Style style) {
		Header.style = style;

		try {
			// A height of -1 keeps the logo's aspect ratio at the scaled width. A load failure is
			// only printed.
			Logo1 = ImageIO.read(getClass().getResource("/images/match_logo.png")).getScaledInstance(style.getProgramHeaderLogoScaledWidth(), -1, -1);
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}

	public JPanel getHeader() {
		JPanel headerPanel = new JPanel(); 
		
		Dimension prefferedDimensionSize = style.getProgramNodeHeadPanelPrefferedDimension();
		
		// Panel
		headerPanel.setPreferredSize(prefferedDimensionSize);
		// The bounds reuse the preferred size, placed at startBounds.
		headerPanel.setBounds(
			Sizes.startBounds,
			Sizes.startBounds,
			(int)prefferedDimensionSize.getWidth(),
			(int)prefferedDimensionSize.getHeight()
		);

		headerPanel.setLayout(new BoxLayout(headerPanel, BoxLayout.Y_AXIS));

		JSeparator separator = new JSeparator();
		separator.setBackground(Color.BLACK);
		headerPanel.add(separator);

		JPanel gridPanel = new JPanel();
		gridPanel.setLayout(new GridLayout(0, 2, 0, 0));

		labelLwrGripperProductId = new JLabel("");
		labelLwrGripperProductId.setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeLarge()));
		labelLwrGripperProductId.setHorizontalAlignment(SwingConstants.LEFT);
		gridPanel.add(labelLwrGripperProductId);

		JLabel logoLabel = new JLabel(new ImageIcon(Logo1));
		logoLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		gridPanel.add(logoLabel);

		headerPanel.add(gridPanel);

		JSeparator separatorBottom = new JSeparator();
		separatorBottom.setBackground(Sizes.urcapColorLightGray2);
		headerPanel.add(separatorBottom);

		return headerPanel;
	}

	public JLabel getLabelLwrGripperProductId() {
		return this.labelLwrGripperProductId;
	}
}
