/*
 * Builds the header panel on the same 23-column grid as the footer: a bold title label spans
 * columns 0 to 16, and a logo sits at the right. The logo is scaled to three columns plus two
 * gutters wide. The label is created once, so setHeaderLabelText works before or after the panel
 * is built.
 */
package zimmer.UI.InstallationComponents;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import zimmer.UR.Style;

public class GBLHeader {

	static private Image Logo1;
	static private Style style;

	public JLabel headerLabel;

	public GBLHeader(Style style) {
		this.style = style;
		this.headerLabel = new JLabel();
	}

	public JPanel getGBLHeader() {

		int colWith = style.getUiInstallationTabGridColWidth();
		int colGutter = style.getUiInstallationTabGridColGutter();
		// Uses the footer height getter, so the header and footer bands are the same height.
		int headerHeight = style.getUiInstallationTabFootHeight();
		// Uses the same remainder scheme as the footer: row 0 gets headerHeight minus seven times
		// headerRow.
		int headerRow = headerHeight / 7;

		JPanel panel = new JPanel();
		GridBagLayout gbl_panel = new GridBagLayout();
		gbl_panel.columnWidths = new int[] { colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith,
				colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith,
				colGutter, colWith, colGutter, colWith, colGutter, colWith - 3 };
		gbl_panel.columnWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
				0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0 };
		gbl_panel.rowHeights = new int[] { headerHeight - headerRow * 7, headerRow, headerRow, headerRow, headerRow, headerRow, headerRow, headerRow};
		gbl_panel.rowWeights = new double[] { Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE };
		panel.setLayout(gbl_panel);

		GridBagConstraints gbcLogo = new GridBagConstraints();
		// Spans columns 18 to 22 and rows 1 to 7; row 0 holds only the leftover height.
		gbcLogo.gridx = 18;
		gbcLogo.gridy = 1;
		gbcLogo.anchor = GridBagConstraints.CENTER;
		gbcLogo.fill = GridBagConstraints.BOTH;
		gbcLogo.gridheight = 7;
		gbcLogo.gridwidth = 5;

		try {
			// The logo is reloaded and rescaled on every call; a height of -1 keeps its aspect
			// ratio. With colWith 40 and gutter 10 the width is 3*40 + 2*10 = 140.
			Logo1 = ImageIO.read(getClass().getResource("/images/match_logo.png"))
					.getScaledInstance(colWith * 3 + colGutter * 2, -1, -1);
		} catch (Exception e) {
			// On failure the static Logo1 keeps whatever an earlier call stored, if anything.
			System.out.println(e.toString());
		}
		JLabel lblLogo = new JLabel(new ImageIcon(Logo1));
		panel.add(lblLogo, gbcLogo);

		GridBagConstraints gbcLabel = new GridBagConstraints();
		gbcLabel.gridx = 0;
		gbcLabel.gridy = 1;
		gbcLabel.anchor = GridBagConstraints.LINE_START;
		gbcLabel.fill = GridBagConstraints.BOTH;
		gbcLabel.gridwidth = 17;
		gbcLabel.gridheight = 7;
		// The font size comes from Style, so the title follows the style's main heading size.
		headerLabel.setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeMainHeading()));
		panel.add(headerLabel, gbcLabel);

		return panel;
	}

	public void setHeaderLabelText(String text) {
		headerLabel.setText(text);
	}

	public String getHeaderLabelText() {
		return headerLabel.getText();
	}

}
