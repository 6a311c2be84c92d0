/*
 * Builds the page that saves or discards an installation. It has a header, a body with a scaled
 * picture and a warning line, and a footer whose progress bar is set to full. The constructor
 * loads the images and creates the labels. setupViewCard must be called afterwards to lay out the
 * three rows and take the footer's Back and Next buttons. setUiToSaveInstallation and
 * setUiToNewInstallation then change the picture, header text and instruction text on the same
 * labels. Most fields are static, so a second instance replaces the header, footer, buttons, style
 * and images that the static getters return.
 */
package zimmer.UI.InstallationComponents;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import zimmer.Constants.Strings.English.General;
import zimmer.UR.Style;

public class SaveInstallation {
	/**
	 * Holds a placeholder button until setupViewCard replaces it with the footer's Next button.
	 * setFocusPainted in the constructor acts on whatever button this field holds at that moment.
	 */
	private static JButton nextButton = new JButton();
	private static JButton backButton = new JButton();
	private static JPanel contentViewPane; 
	
	public static GBLHeader gblHead; 
	private static JPanel gblHeadPanel;
	
	private static GBLFoot gblFoot;
	private static JPanel gblFootPanel;
	
	private static Style style;
	private int selectedIndex;
	/**
	 * Pixel sizes cached by the constructor for setupViewCard and getBodyPanel.
	 */
	private int imageWidth, headerHeight, bodyHeight, footHeight;

	private static Image saveInstallationImage ;
	private static Image newInstallationImage ;
	private JLabel lblImage ;
	private static Image warningIcon  ;
	private JLabel labelWarningText ;
	private JLabel labelWarningIcon ;
	
	private String cardLayoutNameOfBack ;
	
	public SaveInstallation(Style style)
	{
		SaveInstallation.style = style;
		gblHead = new GBLHeader(style) ;
		gblHeadPanel = gblHead.getGBLHeader();
		
		gblFoot = new GBLFoot(style) ;
		gblFootPanel = gblFoot.getGBLFoot() ;
				
		nextButton.setFocusPainted(false);
		backButton.setFocusPainted(false);
		//create image width value:
		imageWidth = style.getSaveInstallationPageImageWidthInColumns() * style.getUiInstallationTabGridColWidth() 
				+ (style.getSaveInstallationPageImageWidthInColumns()-1) * style.getUiInstallationTabGridColGutter() ;
		
		// The image width computed just above spans n grid columns plus the n-1 gutters between
		// them. With 3 columns of 50 px and 10 px gutters it is 3*50 + 2*10 = 170.
		headerHeight = style.getUiInstallationTabHeaderHeight() ;
		bodyHeight   = style.getUiInstallationTabBodyHeight() ;
		footHeight   = style.getUiInstallationTabFootHeight() ;
		
		// Starts at -1 and changes only through setSelectedIndex.
		selectedIndex = -1;
		gblFoot.getProgressBar().setValue(100);
		
		// Initialize images
		try {
			//load images
			warningIcon = 
					ImageIO.read(this.getClass().getResource(General.iconWarningSmall));
		}
		catch(Exception e) {System.out.println(e.toString());}
		
		// Wraps the icon read just above. getBodyPanel reads the file again and resets this
		// label's icon.
		labelWarningIcon = new JLabel(new ImageIcon(warningIcon), JLabel.RIGHT);
		
		// Both pictures are scaled to the same width as imageWidth. A height of -1 makes
		// getScaledInstance keep each picture's aspect ratio.
		try {
			//load images
			saveInstallationImage = 
					ImageIO.read(this.getClass().getResource(style.getUiSaveInstallationImagePath() ) ) 
					.getScaledInstance( 
							(style.getUiInstallationTabGridColWidth() * style.getSaveInstallationPageImageWidthInColumns() )
					       +(style.getUiInstallationTabGridColGutter() * (style.getSaveInstallationPageImageWidthInColumns()-1) )
							, -1, -1);
			
			// The discard-mode picture comes from a fixed resource path, not from the style.
			newInstallationImage =  
					ImageIO.read(this.getClass().getResource("/images/NewInstallation_e_Series.png") ) 
					.getScaledInstance( 
							(style.getUiInstallationTabGridColWidth() * style.getSaveInstallationPageImageWidthInColumns() )
					       +(style.getUiInstallationTabGridColGutter() * (style.getSaveInstallationPageImageWidthInColumns()-1) )
							, -1, -1);
		}
		catch(Exception e) {System.out.println(e.toString());}
		
		// The label starts with the save picture. setUiToNewInstallation later swaps its icon
		// without creating a new label.
		lblImage = new JLabel(new ImageIcon(saveInstallationImage));
		labelWarningText = new JLabel(style.getUiSaveInstallationInstructionText()) ;
	}
	
	
	/**
	 * Puts the page in save mode: save picture, "Save Installation." header and the style's save
	 * instruction text. getBodyPanel calls it, so each newly built body starts in this mode.
	 */
	public void setUiToSaveInstallation()
	{
		lblImage.setIcon(new ImageIcon(saveInstallationImage));
		gblHead.setHeaderLabelText("Save Installation.");
		labelWarningText.setText(style.getUiSaveInstallationInstructionText()) ;
	}

	/**
	 * Puts the page in discard mode on the same labels. Calling setUiToSaveInstallation switches
	 * it back.
	 */
	public void setUiToNewInstallation()
	{
		lblImage.setIcon(new ImageIcon(newInstallationImage));
		gblHead.setHeaderLabelText("Discard Installation.");
		labelWarningText.setText(style.getUiDiscardInstallationInstructionText()) ;
	}

	/**
	 * Lays out header, body and footer as three rows of one column, sized from the style. It
	 * records contentPane for getContentViewPane and sets up the footer buttons. It relies on the
	 * constructor having created the header, footer and labels.
	 */
	public JPanel setupViewCard(JPanel contentPane)
    {
		// Set Layout 
		int colWith = style.getUiInstallationTabGridColWidth() ;
		int colGutter = style.getUiInstallationTabGridColGutter() ;
	    // Twelve columns and eleven gutters give the full width. With 50 px columns and 10 px
	    // gutters that is 600 + 110 = 710 px.
	    int frameWidth  = (colWith * 12)+(colGutter * 11) ;          
	       
		JPanel panel = new JPanel();
		contentViewPane = contentPane ;
		  
		GridBagLayout gbl_pane = new GridBagLayout();
	    gbl_pane.columnWidths = new int[]{ frameWidth};
	    gbl_pane.columnWeights = new double[]{Double.MIN_VALUE};
	    gbl_pane.rowHeights = new int[]{ headerHeight, bodyHeight, footHeight };
	    gbl_pane.rowWeights = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE};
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
	    gbcFoot.fill = GridBagConstraints.BOTH;
	    
	    // Set body panel
	    JPanel bodyPanel = getBodyPanel() ;
	     	    
	    // add components  
	    panel.add(gblHeadPanel, gbcHead);
	    panel.add(bodyPanel, gbcBody);
	    panel.add(gblFootPanel, gbcFoot);
	    
	    // From here on the shared fields hold the footer's own buttons, so the getters return them
	    // only after this call. Next starts disabled, and the footer's delete button is hidden on
	    // this page.
	    nextButton = gblFoot.getBtnNext();
	    nextButton.setEnabled(false);
	    backButton = gblFoot.getBtnBack();
	    backButton.setEnabled(true);
	    gblFoot.getBtnDelete().setEnabled(false);
	    gblFoot.getBtnDelete().setVisible(false);
	    
		return panel;
	}
	
	/**
	 * Builds the body as a 23-cell grid: 12 columns with 11 gutters between them, matching the
	 * frame width in setupViewCard. Its three rows centre the image row vertically.
	 */
	private JPanel getBodyPanel()
	{
		// Set Layout
		int colWith = style.getUiInstallationTabGridColWidth() ;
		int colGutter = style.getUiInstallationTabGridColGutter() ;

		int bodyBtnHeight = imageWidth;
		// The image row is as tall as the image is wide, and the rest of the body height is split
		// into two equal gaps. With a 400 px body and a 170 px image, each gap is (400-170)/2 =
		// 115 px, and integer division drops an odd pixel.
		int bodyBtnHeaderFootGap = (bodyHeight-bodyBtnHeight)/2;
		
		JPanel panel = new JPanel();
		GridBagLayout gbl_panel   = new GridBagLayout();
	    gbl_panel.columnWidths    = new int[]{colWith, colGutter, colWith, colGutter, colWith, colGutter, 
	    									  colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith,
	    									  colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, 
	    									  colWith, colGutter, colWith};
	    gbl_panel.columnWeights   = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 
	    										 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
	    gbl_panel.rowHeights      = new int[] {bodyBtnHeaderFootGap, bodyBtnHeight, bodyBtnHeaderFootGap};
	    gbl_panel.rowWeights      = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE};
	    panel.setLayout(gbl_panel);

	    GridBagConstraints gbcImage = new GridBagConstraints();
	    gbcImage.gridx = style.getSaveInstallationPageImageColumnPositionX();
	    gbcImage.gridy = 1;
	    gbcImage.anchor = GridBagConstraints.CENTER;
	    gbcImage.fill = GridBagConstraints.BOTH;
	    gbcImage.gridheight = 1;
	    // Spanning n image columns takes 2n-1 cells because gutters are separate cells. For n = 3
	    // that is 5 cells: column, gutter, column, gutter, column.
	    gbcImage.gridwidth = style.getSaveInstallationPageImageWidthInColumns() 
	    					+ style.getSaveInstallationPageImageWidthInColumns() - 1 ;
	       
	    // These constraints are reused: first for the icon in cell 0, then moved for the text.
	    GridBagConstraints gbcWarning = new GridBagConstraints();   
	    gbcWarning.gridx = 0 ;
		gbcWarning.gridy = 1;
		gbcWarning.anchor = GridBagConstraints.CENTER;
		gbcWarning.fill = GridBagConstraints.BOTH;
		gbcWarning.gridheight = 1;
		gbcWarning.gridwidth = 1;
		
		//... add components
	    panel.add(lblImage, gbcImage);

	    // add the warning icon
		try {
			// Reads the icon again on each body build and replaces the icon set in the
			// constructor. A read failure is only printed, and the label keeps its earlier icon.
			labelWarningIcon.setIcon( new ImageIcon ( ImageIO.read(getClass().getResource(General.iconWarningSmall))));
		}
		catch(Exception e) { 
			System.out.println("SaveInstallation getBodyPanel(), error: " + e.toString()); 
			} 
		panel.add(labelWarningIcon, gbcWarning);
		
		// add warning label text
		gbcWarning.gridx = 2;
		gbcWarning.gridwidth = 7;
		panel.add(labelWarningText, gbcWarning);
		
		setUiToSaveInstallation() ;
		
		return panel;	   
	}
     
    /**
     * Static, so it returns whatever button the shared field holds: the initial placeholder, or
     * the Back button taken by the latest setupViewCard call.
     */
    public static JButton getBackButton() {
		return backButton;
	}

	public JButton getNextButton()
    {
    	return nextButton;
    }
    
    /**
     * Null until setupViewCard has run.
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

	public String getCardLayoutNameOfBack() {
		return cardLayoutNameOfBack;
	}

	public void setCardLayoutNameOfBack(String cardLayoutNameOfBack) {
		this.cardLayoutNameOfBack = cardLayoutNameOfBack;
	}
    
}
