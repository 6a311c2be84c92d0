package zimmer.UI.InstallationComponents;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

import zimmer.UR.Style;

/**
 * Installation page showing that the URCap is for e-Series robots only
 */
public class WarningForESeriesOnly {

	/**
	 * Buttons for next,back
	 */
	private static JButton nextButton = new JButton();
	private static JButton backButton = new JButton();

	/*
	 * Class properties
	 */
	private static JPanel contentViewPane;
	public static GBLHeader gblHead;
	private static JPanel gblHeadPanel;

	private static GBLFoot gblFoot;
	private static JPanel gblFootPanel;

	private static Style style;

	/*
	 * UI parts
	 */
	private int imageWidth;

	private int headerHeight;
	private int bodyHeight;
	private int footHeight;

	/**
	 * Header, footer and style are static, so each new instance replaces the ones seen by every
	 * other instance and by the static getters.
	 */
	public WarningForESeriesOnly(Style style) {
		/*
		 * Assign style to class global
		 */
		WarningForESeriesOnly.style = style;

		/*
		 * Create Header part
		 */
		gblHead = new GBLHeader(style);
		// The header panel is built once here and later placed into whatever card setupViewCard
		// creates.
		gblHeadPanel = gblHead.getGBLHeader();

		/*
		 * Create Footer part
		 */
		gblFoot = new GBLFoot(style);
		gblFootPanel = gblFoot.getGBLFoot();

		/*
		 * Disable focus painting
		 */
		nextButton.setFocusPainted(false);
		// These only affect the placeholder buttons; setupViewCard swaps both fields for the
		// footer's own buttons.
		backButton.setFocusPainted(false);

		/*
		 * Set panel sizes
		 */

		imageWidth = (style.getSaveInstallationPageImageWidthInColumns()
				* style.getUiInstallationTabGridColWidth())
				+ (style.getSaveInstallationPageImageWidthInColumns() -1) 
				*  style.getUiInstallationTabGridColGutter();
		// Width spans n columns and the n-1 gutters between them, e.g. 3 columns of 60 with
		// gutters of 20 give 180 + 40 = 220.
		headerHeight = style.getUiInstallationTabHeaderHeight();
		bodyHeight = style.getUiInstallationTabBodyHeight();
		footHeight = style.getUiInstallationTabFootHeight();

		/*
		 * Init Progressbar
		 */
		gblFoot.getProgressBar().setValue(100);
	}
	
	public void setUiToSaveInstallation(){
		// Sets the text on the shared header, so any card holding that header shows it.
		gblHead.setHeaderLabelText("This URCap is for e-Series robot only!");
	}

	/**
	 * Creates the view card and stores the parent panel
	 * @return JPanel
	 */
	public JPanel setupViewCard(JPanel contentPane) {
		
		int colWith = style.getUiInstallationTabGridColWidth();
		int colGutter = style.getUiInstallationTabGridColGutter();
		// Full frame is 12 columns and 11 gutters, e.g. 12 * 60 + 11 * 20 = 940.
		int frameWidth = (colWith *12) + (colGutter *11);
		/*
		 * Create Card
		 */
		JPanel panel = new JPanel();
		contentViewPane = contentPane;
		GridBagLayout gbl_pane = new GridBagLayout();

		gbl_pane.columnWidths = new int[] { frameWidth };
		// A tiny but nonzero weight lets the single column take the panel's extra width rather
		// than leaving the grid centered.
		gbl_pane.columnWeights = new double[] {
				Double.MIN_VALUE
		};
		gbl_pane.rowHeights = new int[] {
				headerHeight, bodyHeight, footHeight
		};
		gbl_pane.rowWeights = new double[] {
				Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE
		};

		panel.setLayout(gbl_pane);

		GridBagConstraints gbcHead = new GridBagConstraints();
		GridBagConstraints gbcBody = new GridBagConstraints();
		GridBagConstraints gbcFoot = new GridBagConstraints();

		gbcHead.gridx = 0;
		gbcHead.gridy = 0;
		gbcHead.fill = GridBagConstraints.BOTH;

		gbcBody.gridx = 0;
		gbcBody.gridy = 1;
		gbcBody.fill = GridBagConstraints.BOTH;

		gbcFoot.gridx = 0;
		gbcFoot.gridy = 2;
		gbcFoot.fill = GridBagConstraints.BOTH;

		/*
		 * Fill panels with content
		 */

		JPanel bodyPanel = getBodyPanel();

		/*
		 * Assemble window from panels
		 */
		panel.add(gblHeadPanel, gbcHead);
		panel.add(bodyPanel, gbcBody);
		panel.add(gblFootPanel, gbcFoot);
		// The getters return the footer's buttons only after this call; before it they return the
		// placeholders.
		nextButton = gblFoot.getBtnNext();
		// Navigation and delete are switched off, so this page offers no way forward or back.
		nextButton.setEnabled(false);
		backButton = gblFoot.getBtnBack();
		backButton.setEnabled(false);
		gblFoot.getBtnDelete().setEnabled(false);
		gblFoot.getBtnDelete().setVisible(false);
		return panel;
	}

	/**
	 * Creates the empty body panel (23 x 3 grid, middle row centered) and sets the header text
	 * @return JPanel
	 */
	private JPanel getBodyPanel() {

		int colWith = style.getUiInstallationTabGridColWidth();
		int colGutter = style.getUiInstallationTabGridColGutter();
		
		/*
		 * Panel height sizes
		 */
		int bodyBtnHeight = imageWidth;
		// Splits the leftover body height evenly, e.g. 400 - 220 = 180 gives 90 above and below;
		// an odd remainder loses one pixel and imageWidth above bodyHeight makes it negative.
		int bodyBtnHeaderFootGap = (bodyHeight - bodyBtnHeight) / 2;

		/*
		 * Create Card
		 */
		JPanel panel = new JPanel();

		GridBagLayout gbl_panel = new GridBagLayout();

		gbl_panel.columnWidths = new int[] { colWith, colGutter, colWith,
				colGutter, colWith, colGutter, colWith, colGutter, colWith,
				colGutter, colWith, colGutter, colWith, colGutter, colWith,
				colGutter, colWith, colGutter, colWith, colGutter, colWith,colGutter, colWith };
		gbl_panel.columnWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
				0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
				0.0, 0.0, 0.0};
		gbl_panel.rowHeights = new int[] {
				bodyBtnHeaderFootGap, bodyBtnHeight,bodyBtnHeaderFootGap
		};
		gbl_panel.rowWeights = new double[] {
				Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE
		};

		panel.setLayout(gbl_panel);
		
		// The body holds no components, so this header text is the only message the page shows.
		setUiToSaveInstallation();
		return panel;
	}

	
	/**
	 * Access back button
	 * @return JButton
	 */
	public static JButton getBackButton() {
		return backButton;
	}

	/**
	 * Access next button
	 * @return JButton
	 */
	public JButton getNextButton() {
		return nextButton;
	}

	/**
	 * Access to ContentViewPane
	 * @return JPanel
	 */
	public static JPanel getContentViewPane() {
		return contentViewPane;
	}

	/**
	 * Access to Style for UI elements
	 * @return Style
	 */
	public static Style getStyle() {
		return style;
	}

}
