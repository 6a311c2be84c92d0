/*
 * Builds a three-row page whose header asks which device sits on the tool flange, with two
 * side-by-side image buttons captioned "IO Link" and "Digital IO". The constructor works out
 * button and icon sizes from the Style grid, loads and scales both icons, and sets the footer
 * progress bar. setupViewCard then stacks the header, the body from getBodyPanel and the footer,
 * and takes over the footer's Back and Next buttons. Buttons, panels, header, footer and style are
 * static fields shared by every instance and replaced on each constructor call, while sizes, icons
 * and selectedIndex are per instance.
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

public class ToolGripperInterfaceType {
	/**
	 * Static: one button for the whole class, whose caption, icon, gap and bold font are set in
	 * getBodyPanel rather than when it is created.
	 */
	private static JButton serialInterfaceButton = new JButton();
	private static JButton digitalIoInterfaceButton = new JButton();
	/**
	 * Placeholder until setupViewCard swaps in the footer's Next button; reading it earlier
	 * returns a button that is not on the page.
	 */
	private static JButton nextButton = new JButton();
	private static JButton backButton = new JButton();
	private static JPanel contentViewPane; 
	public  static GBLHeader gblHead;
	private static JPanel gblHeadPanel;
	private static GBLFoot gblFoot;
	private static JPanel gblFootPanel;
	private static Style style;
	/**
	 * -1 means nothing is chosen; setSelectedIndex accepts any int without a check.
	 */
	private int selectedIndex;
	
	/**
	 * Pixel width of each image button, which getBodyPanel also uses as the height of the button
	 * row.
	 */
	private int imageButtonWidth;
	
	private int headerHeight;
	private int bodyHeight;
	private int footHeight;
	
	private ImageIcon serialInterfaceIcon;
	private ImageIcon digitalIoInterfaceIcon;
	
	/**
	 * Must run before setupViewCard, because it creates the header and footer and the icons that
	 * getBodyPanel measures.
	 */
	public ToolGripperInterfaceType (Style style) {
		ToolGripperInterfaceType.style = style;
		gblHead = new GBLHeader(style);
		gblHeadPanel = gblHead.getGBLHeader();
		gblFoot = new GBLFoot(style);
		gblFootPanel = gblFoot.getGBLFoot();
		
		// Disable focus border around image buttons:
		serialInterfaceButton.setFocusPainted(false);
		digitalIoInterfaceButton.setFocusPainted(false);
		
		// Calculate the final button width:
		imageButtonWidth = Sizes.ioPageImageButtonWidthInColumns * style.getUiInstallationTabGridColWidth() + 
                           Sizes.ioPageImageButtonWidthInGaps * style.getUiInstallationTabGridColGutter();
		
		// Get the panel height values:
		headerHeight = style.getUiInstallationTabHeaderHeight();
		bodyHeight   = style.getUiInstallationTabBodyHeight();
		footHeight   = style.getUiInstallationTabFootHeight();
		
		// Calculate width of icon on button:
		int imageButtonIconWidth = imageButtonWidth - (serialInterfaceButton.getInsets().left + serialInterfaceButton.getInsets().right);
		
		selectedIndex = -1;  // Index is invalid, i.e., nothing is selected.
		
		// A failed read is printed and leaves the icon fields null; a failure on the first read
		// also skips the second.
		try {
			serialInterfaceIcon       = new ImageIcon (ImageIO.read(getClass().getResource(General.toolSerialDeviceImagePath)).getScaledInstance(imageButtonIconWidth, Sizes.keepRatio, Image.SCALE_SMOOTH));			
			digitalIoInterfaceIcon    = new ImageIcon (ImageIO.read(getClass().getResource(General.toolDigitalIoDeviceImagePath)).getScaledInstance(imageButtonIconWidth, Sizes.keepRatio, Image.SCALE_SMOOTH));			
		}catch (Exception e) {
			System.out.println(e.toString());
		}
		
		// Configure the position of the progress bar:
		gblFoot.getProgressBar().setValue(10);
		
	}
	
	/**
	 * Each call returns a new panel, but it reuses the shared header, footer and buttons; since a
	 * Swing component has one parent, they leave any panel built earlier.
	 */
	public JPanel setupViewCard (JPanel contentPane) {
		
		// Computing Frame width using the properties of the File Panel with 12 columns.
		int colWith             = style.getUiInstallationTabGridColWidth();
		int colGutter           = style.getUiInstallationTabGridColGutter();
		// E.g. columns of 60 and gutters of 20 give 12*60 + 11*20 = 940 pixels, matching the sum
		// of the body panel's 23 columns.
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
		
		// Next starts disabled; this class never enables it again.
		nextButton = gblFoot.getBtnNext();
		nextButton.setEnabled(false);
		
		backButton = gblFoot.getBtnBack();
		backButton.setEnabled(true);
		
		// Delete is disabled and hidden, so it neither shows nor reacts on this page.
		gblFoot.getBtnDelete().setEnabled(false);
		gblFoot.getBtnDelete().setVisible(false);
		
		// Write the header of the page
		gblHead.setHeaderLabelText("Select device on the tool flange.");
		
		return panel;
	}

	private JPanel getBodyPanel() {
		int colWith             = style.getUiInstallationTabGridColWidth();
		int colGutter           = style.getUiInstallationTabGridColGutter();
		
		// The height of the button in the body panel:
		int bodyBtnHeight = imageButtonWidth;
		// Equal space above and below the buttons; e.g. a body height of 500 and a button height
		// of 300 give 100 each, with an odd leftover pixel dropped.
		int bodyBtnHeaderFootGap = (bodyHeight - bodyBtnHeight)/2;

		// Gap in pixels between icon and text, using the icon height, font size and insets of the button:
		int bodyBtnIconTextGap = bodyBtnHeight - (serialInterfaceIcon.getIconHeight() + serialInterfaceButton.getFont().getSize() * 2 + serialInterfaceButton.getInsets().top + serialInterfaceButton.getInsets().bottom);
        
		JPanel panel = new JPanel();
		
		GridBagLayout gbl_panel = new GridBagLayout();
		
		gbl_panel.columnWidths  = new int   []{colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith};
		gbl_panel.columnWeights = new double[] {   0,                   0,             0,               0,            0,                0,              0,              0,               0,            0,              0,                0,             0,               0,              0,              0,                0,             0,              0,                0,             0,               0,             0};
		gbl_panel.rowHeights    = new int   []{bodyBtnHeaderFootGap, bodyBtnHeight, bodyBtnHeaderFootGap};
		gbl_panel.rowWeights    = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE};
		
		panel.setLayout(gbl_panel);
	
		// Change the font attributes:
		Font f = serialInterfaceButton.getFont();
		
		// Add the buttons with both the images:
		serialInterfaceButton.setIcon(serialInterfaceIcon);
		
		serialInterfaceButton.setText("IO Link");
		// Centred horizontally with the text set to TOP, the caption sits above the icon,
		// separated by the computed gap.
		serialInterfaceButton.setHorizontalTextPosition(SwingConstants.CENTER);
		serialInterfaceButton.setIconTextGap(bodyBtnIconTextGap);
		serialInterfaceButton.setVerticalTextPosition(SwingConstants.TOP);
		serialInterfaceButton.setFont(f.deriveFont(f.getStyle() | Font.BOLD));
		
		digitalIoInterfaceButton.setIcon(digitalIoInterfaceIcon);
		
		digitalIoInterfaceButton.setText("Digital IO");
		digitalIoInterfaceButton.setHorizontalTextPosition(SwingConstants.CENTER);
		digitalIoInterfaceButton.setIconTextGap(bodyBtnIconTextGap);
		digitalIoInterfaceButton.setVerticalTextPosition(SwingConstants.TOP);
		digitalIoInterfaceButton.setFont(f.deriveFont(f.getStyle() | Font.BOLD));		
		
		GridBagConstraints gbcBtnSelection = new GridBagConstraints();
		
		gbcBtnSelection.gridy   	 = 1;
		gbcBtnSelection.anchor  	 = GridBagConstraints.CENTER;
		gbcBtnSelection.fill    	 = GridBagConstraints.BOTH; // Used to fill the available space of the cell.
		gbcBtnSelection.gridwidth    = 7; // The number of grid columns the image button should span.
		gbcBtnSelection.gridheight   = 1;		
		
		int offsetColIndex = 2;
		// From index 2 the 7-cell span covers columns 2, 4, 6, 8 and gutters 3, 5, 7, leaving one
		// column and one gutter as the left margin.
		gbcBtnSelection.gridx = offsetColIndex;		
		panel.add(serialInterfaceButton, gbcBtnSelection);
		
		// Cells 14 to 20 mirror the first button and leave indexes 21 and 22 as the right margin;
		// cells 9 to 13 separate the two buttons.
		gbcBtnSelection.gridx = 14;
			
		panel.add(digitalIoInterfaceButton, gbcBtnSelection);
		
		return panel;
	}

	/**
	 * Static getter that returns the placeholder until setupViewCard has run.
	 */
	public static JButton getBackButton() {
		return backButton;
	}

	public JButton getNextButton() {
		return nextButton;
	}

	/**
	 * Holds the panel from the latest setupViewCard call on any instance, or null before the first
	 * call.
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
	
	/**
	 * Returns the shared static button, so every instance's page and every caller see the same
	 * object.
	 */
	public static JButton getSerialInterfaceButton() {
		return serialInterfaceButton;
	}
	
	public static JButton getDigitalIoInterfaceButton() {
		return digitalIoInterfaceButton;
	}
	
}
