/*
 * Builds a four-row setup panel in which each row pairs a label with a drop-down of signal names
 * and a High/Low radio pair. The constructor creates every component once, filling the first two
 * drop-downs from the digital output list and the last two from the digital input list.
 * getSetupOptions then lays them out on a fresh grid panel through createRow. Callers read choices
 * back through the getters, which return the same component objects placed in the panel, so the
 * selection state lives in those components. The Style is kept in a static field, so
 * getSetupOptions uses whichever Style was given to the most recently constructed instance.
 */
package zimmer.UI.InstallationComponents.setupPageComponents;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import zimmer.Constants.Numbers.Sizes;
import zimmer.Constants.Strings.English.zimmerInstallationNodeStrings;
import zimmer.UI.ZComboBox;
import zimmer.UR.Style;

public class SetupOptions {
	
	private ZComboBox gripSelect;
	private ZComboBox releaseSelect;
	private ZComboBox isGripSelect;
	private ZComboBox isReleaseSelect;
	/**
	 * Holds the four combo boxes in row order: grip, release, is-gripped, is-released.
	 */
	private JComboBox[] dropDowns;
	
	private JRadioButton gripRadioOn;
	private JRadioButton gripRadioOff;
	private JRadioButton releaseRadioOn;
	private JRadioButton releaseRadioOff;
	private JRadioButton isGripRadioOn;
	private JRadioButton isGripRadioOff;
	private JRadioButton isReleaseRadioOn;
	private JRadioButton isReleaseRadioOff;
	/**
	 * Two buttons per row, High before Low, in the same row order as dropDowns, so index 2*row is
	 * High and 2*row+1 is Low; for example the is-gripped row uses indexes 4 and 5.
	 */
	private JRadioButton [] onOffArray;
	
	/**
	 * Static, so it is shared by every instance and replaced by each constructor call.
	 */
	private static Style style;
	
	public SetupOptions(Style style) {
		SetupOptions.style = style;
		
		gripRadioOn = new JRadioButton("High");
		gripRadioOff = new JRadioButton("Low");
		releaseRadioOn = new JRadioButton("High");
		releaseRadioOff = new JRadioButton("Low");
		isGripRadioOn = new JRadioButton("High");
		isGripRadioOff = new JRadioButton("Low");
		isReleaseRadioOn = new JRadioButton("High");
		isReleaseRadioOff = new JRadioButton("Low");
		onOffArray = new JRadioButton[] {gripRadioOn, gripRadioOff, releaseRadioOn, releaseRadioOff,
				isGripRadioOn, isGripRadioOff, isReleaseRadioOn, isReleaseRadioOff};
		
		//initialize the drop down menus
		try {
			// If any step here throws, the exception is printed and the boxes not yet created stay
			// null, so dropDowns and the getters can then return nulls.
			gripSelect = new ZComboBox();
			for (int i = 0; i < zimmerInstallationNodeStrings.digital_Out_array.length; i++) {
				gripSelect.addItem(zimmerInstallationNodeStrings.digital_Out_array[i]);
			}
			releaseSelect = new ZComboBox();
			for (int i = 0; i < zimmerInstallationNodeStrings.digital_Out_array.length; i++) {
				releaseSelect.addItem(zimmerInstallationNodeStrings.digital_Out_array[i]);
			}
			isGripSelect = new ZComboBox();
			for (int i = 0; i < zimmerInstallationNodeStrings.digital_In_array.length; i++) {
				isGripSelect.addItem(zimmerInstallationNodeStrings.digital_In_array[i]);
			}
			isReleaseSelect = new ZComboBox();
			for (int i = 0; i < zimmerInstallationNodeStrings.digital_In_array.length; i++) {
				isReleaseSelect.addItem(zimmerInstallationNodeStrings.digital_In_array[i]);
			}
			
		}
		catch(Exception e) {
			System.out.println(e.toString());
		}
		// Filled after the try, so the array exists even when filling failed; it accepts the
		// ZComboBox fields, so ZComboBox is a JComboBox subtype.
		dropDowns = new JComboBox[] {gripSelect, releaseSelect, isGripSelect, isReleaseSelect};
	}
	
	public JPanel getSetupOptions() {
		
		int minRowHeight = style.getUiInstallationTabSetupRowHeight(); 
		
		JPanel panel = new JPanel();
		GridBagLayout gbl_panel = new GridBagLayout();
		
		// Columns 0 and 4 are spacers; only column 4 has weight, so extra width goes to the right
		// edge and the content stays left-aligned.
		gbl_panel.columnWidths = new int[]{10, 100, 300, 100, 20};
		// The four content rows use the style's row height; the fifth, zero-high row gets the tiny
		// non-zero weight so it absorbs extra height and the rows stay packed at the top.
		gbl_panel.rowHeights = new int[]{minRowHeight, minRowHeight, minRowHeight, minRowHeight,0};
		gbl_panel.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 1.0};
		gbl_panel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		panel.setLayout(gbl_panel);
		
		//row 1
		createRow(panel, "Z_Grip       ", gripSelect, gripRadioOn, gripRadioOff, 0);
		//row 2
		createRow(panel, "Z_Release    ", releaseSelect, releaseRadioOn, releaseRadioOff, 1);
		//row 3
		createRow(panel, "Z_is_gripped ", isGripSelect, isGripRadioOn, isGripRadioOff, 2);
		//row 4
		createRow(panel, "Z_is_released", isReleaseSelect, isReleaseRadioOn, isReleaseRadioOff, 3);
		
		// Each call builds a new panel and re-adds the same components; Swing moves a component to
		// its newest parent, so only the latest panel shows them.
		return panel;
	}
	
	/**
	 * getSetupOptions passes ZComboBox fields, so it selects the more specific overload below and
	 * never this one; this version lays out the same columns for a plain JComboBox.
	 */
	public void createRow(JPanel panel, String labelName, JComboBox select, JRadioButton on, JRadioButton off, int yPlacement) {
		
		GridBagConstraints gbc_1 = new GridBagConstraints();
		gbc_1.anchor = GridBagConstraints.WEST;
		// Gaps only at the bottom and right, so cells are separated without padding the panel's
		// top and left edges.
		gbc_1.insets = new Insets(Sizes.insetsZero, Sizes.insetsZero, Sizes.insetsSpace, Sizes.insetsSpace);
		gbc_1.gridx = 1;
		gbc_1.gridy = yPlacement;
		
		JLabel label = new JLabel(labelName);
		label.setFont(new Font("dejavu", Font.PLAIN, Sizes.fontSizeSetupPage));
		panel.add(label, gbc_1);
		//drop down
		gbc_1.gridx = 2;
		select.setPreferredSize(new Dimension(Sizes.SOButtonWidth, Sizes.SOButtonHeight));
		panel.add(select, gbc_1);
		
		//high/low
		ButtonGroup highLow = new ButtonGroup();
		// A new group per row makes High and Low exclusive within that row only.
		highLow.add(on);
		highLow.add(off);
		JPanel groupContainer = new JPanel();
		groupContainer.setLayout(new BoxLayout(groupContainer, BoxLayout.X_AXIS));
		groupContainer.add(on);
		groupContainer.add(off);
		gbc_1.gridx = 3;
		panel.add(groupContainer, gbc_1);
	}
	/**
	 * Places the label in column 1, the drop-down in column 2 and the High/Low box in column 3,
	 * all at row yPlacement and anchored west. One constraints object is reused with only gridx
	 * changed, which works because GridBagLayout copies the constraints on each add.
	 */
	public void createRow(JPanel panel, String labelName, ZComboBox select, JRadioButton on, JRadioButton off, int yPlacement) {
		
		GridBagConstraints gbc_1 = new GridBagConstraints();
		gbc_1.anchor = GridBagConstraints.WEST;
		gbc_1.insets = new Insets(Sizes.insetsZero, Sizes.insetsZero, Sizes.insetsSpace, Sizes.insetsSpace);
		gbc_1.gridx = 1;
		gbc_1.gridy = yPlacement;
		
		JLabel label = new JLabel(labelName);
		label.setFont(new Font("dejavu", Font.PLAIN, Sizes.fontSizeSetupPage));
		panel.add(label, gbc_1);
		//drop down
		gbc_1.gridx = 2;
		// A fixed preferred size keeps every drop-down the same size whatever its longest item.
		select.setPreferredSize(new Dimension(Sizes.SOButtonWidth, Sizes.SOButtonHeight));
		panel.add(select, gbc_1);
		
		//high/low
		ButtonGroup highLow = new ButtonGroup();
		highLow.add(on);
		highLow.add(off);
		JPanel groupContainer = new JPanel();
		groupContainer.setLayout(new BoxLayout(groupContainer, BoxLayout.X_AXIS));
		groupContainer.add(on);
		groupContainer.add(off);
		gbc_1.gridx = 3;
		panel.add(groupContainer, gbc_1);
	}
	
	/**
	 * Returns the live button, so isSelected on it reflects the current High/Low choice for that
	 * row.
	 */
	public JRadioButton getGripRadioOn() {
		return this.gripRadioOn;
	}
	
	public JRadioButton getGripRadioOff() {
		return this.gripRadioOff;
	}
	
	public JRadioButton getReleaseRadioOn() {
		return this.releaseRadioOn;
	}
	
	public JRadioButton getReleaseRadioOff() {
		return this.releaseRadioOff;
	}
	
	public JRadioButton getIsGripRadioOn() {
		return this.isGripRadioOn;
	}
	
	public JRadioButton getIsGripRadioOff() {
		return this.isGripRadioOff;
	}
	
	public JRadioButton getIsReleaseRadioOn() {
		return this.isReleaseRadioOn;
	}
	
	public JRadioButton getIsReleaseRadioOff() {
		return this.isReleaseRadioOff;
	}
	
	/**
	 * Each plain getter and its Z twin return the same object, typed as JComboBox or ZComboBox.
	 */
	public JComboBox getGripSelect() {
		return this.gripSelect;
	}
	public ZComboBox getGripSelectZ() {
		return this.gripSelect;
	}
	public JComboBox getReleaseSelect() {
		return this.releaseSelect;
	}
	public ZComboBox getReleaseSelectZ() {
		return this.releaseSelect;
	}
	public JComboBox getIsGripSelect() {
		return this.isGripSelect;
	}
	public ZComboBox getIsGripSelectZ() {
		return this.isGripSelect;
	}
	public JComboBox getIsReleaseSelect() {
		return this.isReleaseSelect;
	}
	public ZComboBox getIsReleaseSelectZ() {
		return this.isReleaseSelect;
	}
	
	/**
	 * Returns the stored array itself, so any change to its slots is seen by this instance too.
	 */
	public JRadioButton [] getOnOffs() {
		return this.onOffArray;
	}
	public JComboBox[] getDropDowns() {
		return this.dropDowns;
	}
}
