/*
 * Builds a three-row page whose header asks which GuideZ type is used, offering two side-by-side
 * image buttons captioned "GuideZ On-Robot" and "GuideZ External HMI". The constructor works out
 * button and icon sizes from the Style grid and loads and scales both icons. setupViewCard stacks
 * the header, the body from getBodyPanel and the footer, takes over the footer's Back and Next
 * buttons, and sets the progress bar. Every field belongs to the instance, so each object owns its
 * own buttons, header and footer, and two pages never share them.
 */
package zimmer.UI.InstallationComponents;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import zimmer.Constants.Numbers.Sizes;
import zimmer.Constants.Strings.English.General;
import zimmer.UR.Style;

public class ToolScmGripperGuidezType {
	/**
	 * Per instance: callers must fetch this button from the same object whose panel is on screen.
	 */
	private JButton guidezOnRobotButton = new JButton();
	private JButton guidezOnLaptopButton = new JButton();
	/**
	 * Placeholder until setupViewCard replaces it with the footer's Next button; reading it before
	 * then returns a button that is not displayed.
	 */
	private JButton nextButton = new JButton();
	private JButton backButton = new JButton();
	private JPanel contentViewPane; 
	private GBLHeader gblHead;
	private JPanel gblHeadPanel;
	private GBLFoot gblFoot;
	private JPanel gblFootPanel;
	private Style style;
	/**
	 * -1 means nothing is chosen; setSelectedIndex stores any int without a range check.
	 */
	private int selectedIndex;
	
	/**
	 * Pixel width of each image button, reused by getBodyPanel as the height of the button row.
	 */
	private int imageButtonWidth;
	
	private int headerHeight;
	private int bodyHeight;
	private int footHeight;
	
	private ImageIcon guidezOnRobotIcon;
	private ImageIcon guidezOnLaptopIcon;
	
	/**
	 * Must run before setupViewCard, because it creates the header, footer and icons that the page
	 * layout and getBodyPanel depend on.
	 */
	public ToolScmGripperGuidezType (Style style) {
		this.style = style;
		gblHead = new GBLHeader(style);
		gblHeadPanel = gblHead.getGBLHeader();
		gblFoot = new GBLFoot(style);
		gblFootPanel = gblFoot.getGBLFoot();
		
		// Disable focus border around image buttons:
		guidezOnRobotButton.setFocusPainted(false);
		guidezOnLaptopButton.setFocusPainted(false);
		
		// Calculate the final button width:
		imageButtonWidth = Sizes.ioPageImageButtonWidthInColumns * style.getUiInstallationTabGridColWidth() + 
                           Sizes.ioPageImageButtonWidthInGaps * style.getUiInstallationTabGridColGutter();
		
		// Get the panel height values:
		headerHeight = style.getUiInstallationTabHeaderHeight();
		bodyHeight   = style.getUiInstallationTabBodyHeight();
		footHeight   = style.getUiInstallationTabFootHeight();
		
		// Calculate width of icon on button:
		int imageButtonIconWidth = imageButtonWidth - (guidezOnRobotButton.getInsets().left + guidezOnRobotButton.getInsets().right);
		
		selectedIndex = -1;  // Index is invalid, i.e., nothing is selected.
		
		// On failure the printed message names the class, and the icon fields stay null; a failure
		// on the first read also skips the second.
		try {
			guidezOnRobotIcon  = new ImageIcon (ImageIO.read(getClass().getResource(General.guidezOnRobotImagePath)).getScaledInstance(imageButtonIconWidth, Sizes.keepRatio, Image.SCALE_SMOOTH));			
			guidezOnLaptopIcon = new ImageIcon (ImageIO.read(getClass().getResource(General.guidezOnLaptopImagePath)).getScaledInstance(imageButtonIconWidth, Sizes.keepRatio, Image.SCALE_SMOOTH));			
		}catch (Exception e) {
			System.out.println("Exception in constructor ScmGripperGuidezType: " + e.toString());
		}
		
	}
	
	/**
	 * Returns a new panel on each call, but this instance's header, footer and buttons are reused;
	 * since a Swing component has one parent, a second call moves them out of the first panel.
	 */
	public JPanel setupViewCard (JPanel contentPane) {
		
		// Computing Frame width using the properties of the File Panel with 12 columns.
		int colWith             = style.getUiInstallationTabGridColWidth();
		int colGutter           = style.getUiInstallationTabGridColGutter();
		// E.g. columns of 60 and gutters of 20 give 12*60 + 11*20 = 940 pixels, the same width as
		// the body panel's 23 columns.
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
		
		nextButton = gblFoot.getBtnNext();
		// Next starts disabled; nothing in this class enables it.
		nextButton.setEnabled(false);
		
		backButton = gblFoot.getBtnBack();
		backButton.setEnabled(true);
		// Back is enabled first, then disabled only when the style reports Sizes.urUI_V3Style, so
		// with that style the page offers no way back.
		if (style.getUiStyle() == Sizes.urUI_V3Style) {
			backButton.setEnabled(false);
		}
		
		// Delete is disabled and hidden, so it neither shows nor reacts here.
		gblFoot.getBtnDelete().setEnabled(false);
		gblFoot.getBtnDelete().setVisible(false);
		
		gblHead.setHeaderLabelText("Select the used GuideZ type.");
		
		// Configure the position of the progress bar:
		gblFoot.getProgressBar().setValue(20);
		
		return panel;
	}

	private JPanel getBodyPanel() {
		int colWith             = style.getUiInstallationTabGridColWidth();
		int colGutter           = style.getUiInstallationTabGridColGutter();
		
		// The height of the button in the body panel:
		int bodyBtnHeight = imageButtonWidth;
		// Equal spacing above and below the buttons; e.g. a body height of 500 and a button height
		// of 300 give 100 each, and integer division drops an odd leftover pixel.
		int bodyBtnHeaderFootGap = (bodyHeight - bodyBtnHeight)/2;

		// Gap in pixels between icon and text, using the icon height, font size and insets of the button:
		int bodyBtnIconTextGap = bodyBtnHeight - (guidezOnRobotIcon.getIconHeight() + guidezOnRobotButton.getFont().getSize() * 2 + guidezOnRobotButton.getInsets().top + guidezOnRobotButton.getInsets().bottom);
        
		JPanel panel = new JPanel();
		
		GridBagLayout gbl_panel = new GridBagLayout();
		
		gbl_panel.columnWidths  = new int   []{colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith};
		gbl_panel.columnWeights = new double[] {   0,                   0,             0,               0,            0,                0,              0,              0,               0,            0,              0,                0,             0,               0,              0,              0,                0,             0,              0,                0,             0,               0,             0};
		gbl_panel.rowHeights    = new int   []{bodyBtnHeaderFootGap, bodyBtnHeight, bodyBtnHeaderFootGap};
		gbl_panel.rowWeights    = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE};
		
		panel.setLayout(gbl_panel);
	
		// Change the font attributes:
		Font f = guidezOnRobotButton.getFont();
		
		// Add the buttons with the images:
		guidezOnRobotButton.setIcon(guidezOnRobotIcon);
		
		guidezOnRobotButton.setText("GuideZ On-Robot");
		// Centred horizontally with the text set to TOP, the caption sits above the icon at the
		// computed gap.
		guidezOnRobotButton.setHorizontalTextPosition(SwingConstants.CENTER);
		guidezOnRobotButton.setIconTextGap(bodyBtnIconTextGap);
		guidezOnRobotButton.setVerticalTextPosition(SwingConstants.TOP);
		guidezOnRobotButton.setFont(f.deriveFont(f.getStyle() | Font.BOLD));
		
		guidezOnLaptopButton.setIcon(guidezOnLaptopIcon);
		
		guidezOnLaptopButton.setText("GuideZ External HMI");
		guidezOnLaptopButton.setHorizontalTextPosition(SwingConstants.CENTER);
		guidezOnLaptopButton.setIconTextGap(bodyBtnIconTextGap);
		guidezOnLaptopButton.setVerticalTextPosition(SwingConstants.TOP);
		guidezOnLaptopButton.setFont(f.deriveFont(f.getStyle() | Font.BOLD));		
		
		GridBagConstraints gbcBtnSelection = new GridBagConstraints();
		
		gbcBtnSelection.gridy   	 = 1;
		gbcBtnSelection.anchor  	 = GridBagConstraints.CENTER;
		gbcBtnSelection.fill    	 = GridBagConstraints.BOTH; // Used to fill the available space of the cell.
		gbcBtnSelection.gridwidth    = 7; // The number of grid columns the image button should span.
		gbcBtnSelection.gridheight   = 1;		
		
		int offsetColIndex = 2;
		// From index 2 the 7-cell span covers columns 2, 4, 6, 8 and gutters 3, 5, 7, leaving one
		// column and one gutter at the left.
		gbcBtnSelection.gridx = offsetColIndex;		
		panel.add(guidezOnRobotButton, gbcBtnSelection);
		
		// Cells 14 to 20 mirror the first button and leave indexes 21 and 22 as the right margin,
		// with cells 9 to 13 as the gap between the buttons.
		gbcBtnSelection.gridx = 14;
			
		panel.add(guidezOnLaptopButton, gbcBtnSelection);
		
		return panel;
	}

	/**
	 * Returns the placeholder until setupViewCard runs, then the footer's Back button, whose
	 * enabled state depends on the style.
	 */
	public JButton getBackButton() {
		return backButton;
	}

	public JButton getNextButton() {
		return nextButton;
	}

	/**
	 * Null until setupViewCard has stored the panel passed to it.
	 */
	public JPanel getContentViewPane() {
		return contentViewPane;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}
	
	public Style getStyle() {
		return style;
	}
	
	/**
	 * Returns this instance's own button, not one shared with other pages.
	 */
	public JButton getGuidezOnRobotButton() {
		return guidezOnRobotButton;
	}
	
	public JButton getGuidezOnLaptopButton() {
		return guidezOnLaptopButton;
	}
}
