/*
 * Builds a three-row page (header, a body with two side-by-side image buttons, footer) whose
 * header asks for the gripping direction. The constructor works out button and icon sizes from the
 * Style grid, loads and scales both icons, and sets the footer progress bar. setupViewCard then
 * stacks the header, the body from getBodyPanel and the footer, and takes over the footer's Back
 * and Next buttons. Buttons, panels, header, footer and style are static, so every instance shares
 * them and each constructor call replaces them; sizes, icons and selectedIndex belong to one
 * instance.
 */
package zimmer.UI.InstallationComponents;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

import zimmer.Constants.Numbers.Sizes;
import zimmer.Constants.Strings.English.General;
import zimmer.UR.Style;

public class ToolGripperDirection {
	
	/**
	 * Static, so it is created once when the class loads and every instance lays out, and
	 * getGrippingInsideButton returns, this same object.
	 */
	private static JButton 		grippingInsideButton = new JButton();
	private static JButton 		grippingOutsideButton = new JButton();
	/**
	 * Placeholder until setupViewCard replaces it with the footer's Next button; reading it
	 * earlier returns a button that is not on the page.
	 */
	private static JButton 		nextButton = new JButton();
	private static JButton 		backButton = new JButton();
	private static JPanel 		contentViewPane; 
	public  static GBLHeader 	gblHead;
	private static JPanel 		gblHeadPanel;
	private static GBLFoot 		gblFoot;
	private static JPanel 		gblFootPanel;
	private static Style 		style;
	/**
	 * -1 means nothing is chosen; setSelectedIndex stores any int without a range check.
	 */
	private        int 			selectedIndex;
	
	/**
	 * Pixel width of each image button, also used by getBodyPanel as the height of the button row.
	 */
	private int imageButtonWidth;
	
	private int headerHeight;
	private int bodyHeight;
	private int footHeight;
	
	private ImageIcon grippingInsideIcon;
	private ImageIcon grippingOutsideIcon;
	
	public ToolGripperDirection (Style style) {
		ToolGripperDirection.style = style;
		gblHead = new GBLHeader(style);
		gblHeadPanel = gblHead.getGBLHeader();
		gblFoot = new GBLFoot(style);
		gblFootPanel = gblFoot.getGBLFoot();
		
		// Disable focus border around image buttons:
		grippingInsideButton.setFocusPainted(false);
		grippingOutsideButton.setFocusPainted(false);
		
		// Calculate the final button width:
		imageButtonWidth = Sizes.ioPageImageButtonWidthInColumns * style.getUiInstallationTabGridColWidth() + 
                           Sizes.ioPageImageButtonWidthInGaps * style.getUiInstallationTabGridColGutter();
		
		// Get the panel height values:
		headerHeight = style.getUiInstallationTabHeaderHeight();
		bodyHeight   = style.getUiInstallationTabBodyHeight();
		footHeight   = style.getUiInstallationTabFootHeight();
		
		// Calculate width of icon on button:
		int imageButtonIconWidth = imageButtonWidth - (grippingInsideButton.getInsets().left + grippingInsideButton.getInsets().right);
		
		selectedIndex = -1;  // Index is invalid, i.e., nothing is selected.
		
		// If a resource is missing or unreadable, the exception is printed and the icon fields
		// stay null; a failure on the first read also skips the second.
		try {
			grippingInsideIcon  = new ImageIcon (ImageIO.read(getClass().getResource(General.gripInsideImagePath)).getScaledInstance(imageButtonIconWidth, Sizes.keepRatio, Image.SCALE_SMOOTH));			
			grippingOutsideIcon = new ImageIcon (ImageIO.read(getClass().getResource(General.gripOutsideImagePath)).getScaledInstance(imageButtonIconWidth, Sizes.keepRatio, Image.SCALE_SMOOTH));			
		}catch (Exception e) {
			System.out.println(e.toString());
		}
		
		// Configure the position of the progress bar:
		gblFoot.getProgressBar().setValue(33);
		
	}
	
	/**
	 * Returns a new panel on each call, but the header, footer and buttons are shared components;
	 * Swing gives a component one parent, so adding them here takes them out of any panel built
	 * earlier.
	 */
	public JPanel setupViewCard (JPanel contentPane) {
		
		// Computing Frame width using the properties of the File Panel with 12 columns.
		int colWith             = style.getUiInstallationTabGridColWidth();
		int colGutter           = style.getUiInstallationTabGridColGutter();
		// E.g. columns of 60 and gutters of 20 give 12*60 + 11*20 = 940 pixels, the same total as
		// the 23 body-panel columns.
		int frameWidth          = colWith * 12 + colGutter * 11;					
        
		JPanel panel = new JPanel();
		
		contentViewPane = contentPane; // Copy the content panel explicitly from the current card.
		
		GridBagLayout gbl_pane = new GridBagLayout();
		
		gbl_pane.columnWidths  = new int[]{frameWidth};
		gbl_pane.columnWeights = new double[]{Double.MIN_VALUE};
		gbl_pane.rowHeights    = new int[] {headerHeight, bodyHeight, footHeight};
		gbl_pane.rowWeights    = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE};
		
		panel.setLayout(gbl_pane);
		
		GridBagConstraints gbcHead = new GridBagConstraints();
		GridBagConstraints gbcBody = new GridBagConstraints();
		GridBagConstraints gbcFoot = new GridBagConstraints();
		
		gbcHead.gridx = 0;
		gbcHead.gridy = 0;
		gbcHead.fill  = GridBagConstraints.BOTH;
		
		gbcBody.gridx = 0;
		gbcBody.gridy = 1;
		gbcBody.fill  = GridBagConstraints.BOTH;
		
		gbcFoot.gridx = 0;
		gbcFoot.gridy = 2;
		gbcFoot.fill  = GridBagConstraints.BOTH;
		
		JPanel bodyPanel = getBodyPanel();
		
		panel.add(gblHeadPanel, gbcHead);
		panel.add(bodyPanel, gbcBody);
		panel.add(gblFootPanel, gbcFoot);
		
		// Next starts disabled; nothing in this class enables it again.
		nextButton = gblFoot.getBtnNext();
		nextButton.setEnabled(false);
		
		backButton = gblFoot.getBtnBack();
		backButton.setEnabled(true);
		
		// Delete is both disabled and hidden, so it neither shows nor reacts on this page.
		gblFoot.getBtnDelete().setEnabled(false);
		gblFoot.getBtnDelete().setVisible(false);
		
		// Write the header of the page:
		gblHead.setHeaderLabelText("Select the gripping direction.");
		
		return panel;
	}

	private JPanel getBodyPanel() {
		int colWith             = style.getUiInstallationTabGridColWidth();
		int colGutter           = style.getUiInstallationTabGridColGutter();
		
		// The height of the button in the body panel:
		int bodyBtnHeight = imageButtonWidth;
		// Equal spacing above and below the button row; e.g. a body height of 500 and a button
		// height of 300 give 100 each, and integer division drops an odd leftover pixel.
		int bodyBtnHeaderFootGap = (bodyHeight - bodyBtnHeight)/2;
        
		JPanel panel = new JPanel();
		
		GridBagLayout gbl_panel = new GridBagLayout();
		
		gbl_panel.columnWidths  = new int   []{colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith};
		gbl_panel.columnWeights = new double[] {   0,                   0,             0,               0,            0,                0,              0,              0,               0,            0,              0,                0,             0,               0,              0,              0,                0,             0,              0,                0,             0,               0,             0};
		gbl_panel.rowHeights    = new int   []{bodyBtnHeaderFootGap, bodyBtnHeight, bodyBtnHeaderFootGap};
		gbl_panel.rowWeights    = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE};
		
		panel.setLayout(gbl_panel);
		
		// Add the buttons with both the images:
		grippingInsideButton.setIcon(grippingInsideIcon);
		grippingOutsideButton.setIcon(grippingOutsideIcon);
		
		GridBagConstraints gbcBtnSelection = new GridBagConstraints();
		
		gbcBtnSelection.gridy   	 = 1;
		gbcBtnSelection.anchor  	 = GridBagConstraints.CENTER;
		gbcBtnSelection.fill    	 = GridBagConstraints.BOTH; // Used to fill the available space of the cell.
		gbcBtnSelection.gridwidth    = 7; // The number of grid columns the image button should span.
		gbcBtnSelection.gridheight   = 1;		
		
		int offsetColIndex = 2;
		// Starting at index 2 and spanning 7 cells covers columns 2, 4, 6, 8 and gutters 3, 5, 7,
		// leaving one column and one gutter free at the left edge.
		gbcBtnSelection.gridx = offsetColIndex;		
		panel.add(grippingInsideButton, gbcBtnSelection);
		
		// Cells 14 to 20 again hold four columns and three gutters, leaving indexes 21 and 22 as
		// the same margin on the right; cells 9 to 13 form the gap between the buttons.
		gbcBtnSelection.gridx = 14;
			
		panel.add(grippingOutsideButton, gbcBtnSelection);
		
		return panel;
	}
	
	public static JButton getBackButton() {
		return backButton;
	}

	public JButton getNextButton() {
		return nextButton;
	}

	/**
	 * Static, so it holds the panel from the latest setupViewCard call on any instance, and null
	 * before the first call.
	 */
	public static JPanel getContentViewPane() {
		return contentViewPane;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public static Style getStyle() {
		return style;
	}

	public static JButton getGrippingInsideButton() {
		return grippingInsideButton;
	}

	public static JButton getGrippingOutsideButton() {
		return grippingOutsideButton;
	}

}
