/*
 * Builds the manual-setup tab from three helper panels, a header, an overview body and a buttons
 * footer, which the constructor creates and keeps in static fields. setupManualPage places them in
 * a new untitled tab, and getManualPage builds the same three-row layout as a standalone panel.
 * Both read the static panels, so the constructor must run first. Because a Swing component can
 * have only one parent, whichever of the two methods runs last ends up holding the header,
 * overview and buttons panels.
 */
package zimmer.UI.InstallationComponents;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import zimmer.UI.InstallationComponents.manualPageComponents.ButtonsPanel;
import zimmer.UI.InstallationComponents.manualPageComponents.Overview;
import zimmer.UR.Style;

public class ManualPage {
	
	private static Header head;
	private static JPanel headPanel;

	private static ButtonsPanel buttons;
	private static JPanel buttonsPanel;
	
	/**
	 * Public and static, so it can be read without an instance; getOverview returns the same
	 * object.
	 */
	public static Overview overview;
	private static JPanel overviewPanel;
	
	private static Style style;
	
	/**
	 * Each call replaces the shared header, buttons and overview for every caller of the static
	 * methods.
	 */
	public ManualPage(Style style2){
		style = style2;

		head = new Header(style);
		headPanel = head.getHeader();
		
		buttons = new ButtonsPanel(style);
		buttonsPanel = buttons.getButtonsPanel();
		
		overview = new Overview(style);
		overviewPanel = overview.getOverview();
	}
	
	public static void setupManualPage(JTabbedPane contentPane){

		// JPanel which contains all components of the tab
		JPanel panel = new JPanel();
		contentPane.addTab("", null, panel, null);
        GridBagLayout gbl_panel = new GridBagLayout();
        // The second column has width 0 and weight 1, so it takes all extra width while the
        // 1060-pixel content column stays at its size on the left; the 80, 340 and 130 pixel rows
        // do not grow.
        gbl_panel.columnWidths = new int[]{1060, 0};
        gbl_panel.columnWeights = new double[]{0.0, 1.0};
        gbl_panel.rowHeights = new int[] {80, 340, 130};
        gbl_panel.rowWeights = new double[]{0.000000, 0.000000, 0.000000};
		panel.setLayout(gbl_panel);
		
		GridBagConstraints gbcHead = new GridBagConstraints();
		GridBagConstraints gbcBody = new GridBagConstraints();
		GridBagConstraints gbcFoot = new GridBagConstraints();
		
		// Header
		gbcHead.gridx = 0;
		gbcHead.gridy = 0;
		gbcHead.fill = GridBagConstraints.BOTH;
		
		// Body
		gbcBody.gridx = 0;
		gbcBody.gridy = 1;
		gbcBody.fill = GridBagConstraints.BOTH;
	
		// Foot / buttons
		gbcFoot.gridx = 0;
		gbcFoot.gridy = 2;
		gbcFoot.fill = GridBagConstraints.BOTH;
		
		JPanel bodyPanel = new JPanel();
		bodyPanel.setLayout(new BoxLayout(bodyPanel, BoxLayout.Y_AXIS));
		bodyPanel.add(overviewPanel);
		
		panel.add(headPanel, gbcHead);
		panel.add(bodyPanel, gbcBody);
		
		panel.add(buttonsPanel, gbcFoot);
		
	}
	
	/**
	 * Same layout as setupManualPage, but the panel is returned rather than added to a tab, and it
	 * takes the shared panels away from any earlier parent.
	 */
	public static JPanel getManualPage(){
		JPanel panel = new JPanel();
        GridBagLayout gbl_panel = new GridBagLayout();
        gbl_panel.columnWidths = new int[]{1060, 0};
        gbl_panel.columnWeights = new double[]{0.0, 1.0};
        gbl_panel.rowHeights = new int[] {80, 340, 130};
        gbl_panel.rowWeights = new double[]{0.000000, 0.000000, 0.000000};
		panel.setLayout(gbl_panel);
		
		GridBagConstraints gbcHead = new GridBagConstraints();
		GridBagConstraints gbcBody = new GridBagConstraints();
		GridBagConstraints gbcFoot = new GridBagConstraints();
		
		// Header
		gbcHead.gridx = 0;
		gbcHead.gridy = 0;
		gbcHead.fill = GridBagConstraints.BOTH;
		
		// Body
		gbcBody.gridx = 0;
		gbcBody.gridy = 1;
		gbcBody.fill = GridBagConstraints.BOTH;
	
		// Foot / buttons
		gbcFoot.gridx = 0;
		gbcFoot.gridy = 2;
		gbcFoot.fill = GridBagConstraints.BOTH;
		
		JPanel bodyPanel = new JPanel();
		bodyPanel.setLayout(new BoxLayout(bodyPanel, BoxLayout.Y_AXIS));
		bodyPanel.add(overviewPanel);
		
		panel.add(headPanel, gbcHead);
		panel.add(bodyPanel, gbcBody);
		
		panel.add(buttonsPanel, gbcFoot);
		
		return panel;
		
	}

	public Overview getOverview() {
		return overview;
	}

	/**
	 * Returns the ButtonsPanel helper itself, not the JPanel it produced.
	 */
	public ButtonsPanel getButtonsPanel() {
		return buttons;
	}
}
