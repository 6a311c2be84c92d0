/*
 * Builds the footer panel of the installation tab on a 23-column grid whose column and gutter
 * widths come from Style. The back button sits at the left, the next and delete buttons share the
 * right-hand cells, and a progress bar lies between them. The buttons and the bar are created once
 * in the constructor and handed out by getters, so callers can attach listeners and update
 * progress. Each getGBLFoot call builds a new panel around those same components.
 */
package zimmer.UI.InstallationComponents;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import zimmer.UR.Style;

public class GBLFoot {

	/**
	 * Static, so each new GBLFoot replaces the style that every instance uses when it lays out.
	 */
	static private Style style;

	private JButton btnNext;
	private JButton btnBack;
	private JButton btnDelete;
	private JProgressBar progressBar;

	public GBLFoot(Style style) {
		this.style = style;

		this.btnNext = new JButton("next");
		this.btnBack = new JButton("back");
		this.btnDelete = new JButton("delete");
		// The range is 0 to 100 and no percentage text is drawn over the bar.
		this.progressBar = new JProgressBar(0, 100);
		this.progressBar.setStringPainted(false);
		this.btnNext.setFocusPainted(false);
		this.btnBack.setFocusPainted(false);
		this.btnDelete.setFocusPainted(false);

	}

	public JPanel getGBLFoot() {

		int colWith = style.getUiInstallationTabGridColWidth();
		int colGutter = style.getUiInstallationTabGridColGutter();
		int footHeight = style.getUiInstallationTabFootHeight();
		// Integer division gives the height of rows 1 to 7, and row 0 takes the remainder. For
		// footHeight 100, footRow is 14, the seven rows sum to 98 and row 0 is 2, so the total
		// stays at 100.
		int footRow = footHeight / 7;

		JPanel panel = new JPanel();
		GridBagLayout gbl_panel = new GridBagLayout();
		// There are eleven column/gutter pairs, and the last column is narrowed by 3 pixels.
		gbl_panel.columnWidths = new int[] { colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, 
				 colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, 
				 colGutter, colWith, colGutter, colWith, colGutter, colWith - 3 };
		gbl_panel.columnWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
				0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0 };
		gbl_panel.rowHeights = new int[] { footHeight - footRow * 7, footRow, footRow, footRow, footRow, footRow, footRow, footRow};
		gbl_panel.rowWeights = new double[] { Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE };
		panel.setLayout(gbl_panel);

		GridBagConstraints gbcBtnNext = new GridBagConstraints();
		// Spans columns 20 to 22 and rows 2 to 6.
		gbcBtnNext.gridx = 20;
		gbcBtnNext.gridy = 2;
		gbcBtnNext.anchor = GridBagConstraints.CENTER;
		gbcBtnNext.fill = GridBagConstraints.BOTH;
		gbcBtnNext.gridwidth = 3;
		gbcBtnNext.gridheight = 5;
		
		GridBagConstraints gbcBtn = new GridBagConstraints();
		gbcBtn.gridx = 0;
		gbcBtn.gridy = 2;
		gbcBtn.anchor = GridBagConstraints.CENTER;
		gbcBtn.fill = GridBagConstraints.BOTH;
		gbcBtn.gridwidth = 3;
		gbcBtn.gridheight = 5;

		GridBagConstraints gbcBarGraph = new GridBagConstraints();
		// Spans columns 4 to 18 and rows 3 to 5, leaving gutter columns 3 and 19 empty beside the
		// buttons.
		gbcBarGraph.gridx = 4;
		gbcBarGraph.gridy = 3;
		gbcBarGraph.anchor = GridBagConstraints.CENTER;
		gbcBarGraph.fill = GridBagConstraints.BOTH;
		gbcBarGraph.gridwidth = 15;
		gbcBarGraph.gridheight = 3;

		// GridBagLayout copies the constraints on add, so reusing gbcBtnNext for delete puts it in
		// the same cells as next. Adding these components to a new panel removes them from any
		// panel built earlier.
		panel.add(btnNext, gbcBtnNext);
		panel.add(btnBack, gbcBtn);
		panel.add(btnDelete, gbcBtnNext);
		panel.add(progressBar, gbcBarGraph);

		return panel;
	}

	public JButton getBtnNext() {
		return this.btnNext;
	}

	public JButton getBtnBack() {
		return this.btnBack;
	}

	public JButton getBtnDelete() {
		return this.btnDelete;
	}

	public JProgressBar getProgressBar() {
		return this.progressBar;
	}
}
