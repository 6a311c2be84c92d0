/*
 * Builds the Swing screen where the user picks between a controller IO connection and a tool IO
 * connection, each shown as a large image button with a bold label. The constructor creates the
 * header and footer helper panels, works out the button width from the style's column grid, loads
 * and scales both images to that width, and resets the progress bar and selection. setupIOPageCard
 * then stacks header, body and footer in fixed-height rows and disables the footer's navigation,
 * while getBodyPanel centres the two buttons on a 23-cell grid. setupIOPage builds a separate tab
 * layout with fixed pixel sizes from the same shared buttons. Nearly all fields are static, so the
 * constructor must run before either setup method, and a new instance replaces what earlier ones
 * set.
 */
package zimmer.UI.InstallationComponents;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;

import javax.imageio.ImageIO;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import zimmer.Constants.Numbers.Sizes;
import zimmer.Constants.Strings.English.General;
import zimmer.UR.Style;

public class IOPage {

	/**
	 * Static, so every IOPage shares one header, footer, button set and style; each constructor
	 * call overwrites them.
	 */
	private static Header head;
	private static JPanel headPanel;
	/**
	 * Created once when the class loads, so every instance and both layouts use the same button
	 * objects; adding one to a new container removes it from the old one.
	 */
	private static JButton controllerButton = new JButton();
	private static JButton toolButton = new JButton();
	private static JButton nextButton = new JButton();

	private static ImageIcon toolIOIcon; 
	private static ImageIcon controllerIOIcon;

	private static JPanel contentViewPane;
	private static GBLHeader gblHead;
	private static JPanel gblHeadPanel;
	private static GBLFoot gblFoot;
	private static JPanel gblFootPanel;

	private static Style style;
	/**
	 * Per instance, unlike the shared fields above, and changed only through setSelectedIndex.
	 */
	private int selectedIndex;

	/**
	 * Pixel width of each image button, computed once in the constructor; getBodyPanel also uses
	 * it as the button height, so the buttons are square.
	 */
	private int imageButtonWidth;

	private int headerHeight;
	private int bodyHeight;
	private int footHeight;

	public IOPage(Style style2){
		style = style2;

		head = new Header(style);
		headPanel = head.getHeader();
		
		gblHead = new GBLHeader(style);
		gblHeadPanel = gblHead.getGBLHeader();
		
		gblFoot = new GBLFoot(style);   
		gblFootPanel = gblFoot.getGBLFoot();
		
		toolButton.setFocusPainted(false);
		controllerButton.setFocusPainted(false);
		nextButton.setFocusPainted(false);

		toolButton.setBackground(null);
		controllerButton.setBackground(null);

		// Width is whole columns plus the gutters between them; for example 4 columns of 60 and 3
		// gutters of 20 give 4*60 + 3*20 = 300 pixels.
		imageButtonWidth = Sizes.ioPageImageButtonWidthInColumns * style.getUiInstallationTabGridColWidth() + Sizes.ioPageImageButtonWidthInGaps * style.getUiInstallationTabGridColGutter();

		headerHeight = Sizes.urUIInstallationTabGblHeaderHeight;
		bodyHeight = Sizes.urUIInstallationTabGblBodyHeight;
		footHeight = Sizes.urUIInstallationTabGblFootHeight;

		// The button's border insets are subtracted so the scaled image fits inside the button's
		// content area.
		int imageButtonIconWidth = imageButtonWidth - (toolButton.getInsets().left + toolButton.getInsets().right);

		// If loading fails, the exception is only printed, and the icon fields keep whatever value
		// they had before.
		try{
			toolIOIcon = new ImageIcon(ImageIO.read(getClass().getResource(General.toolIOImagePath)).getScaledInstance(imageButtonIconWidth, Sizes.keepRatio, Image.SCALE_SMOOTH));
			controllerIOIcon = new ImageIcon(ImageIO.read(getClass().getResource(General.controllerIOImagePath)).getScaledInstance(imageButtonIconWidth, Sizes.keepRatio, Image.SCALE_SMOOTH));  

		}
		catch(Exception e){
			System.out.println(e.toString());
		}

		// Each construction starts the footer progress bar at 0.
		gblFoot.getProgressBar().setValue(0);
		
		// -1 shows no card is selected
		selectedIndex = -1;
	}


	/**
	 * Needs the constructor to have run first, because it adds the static headPanel and buttons
	 * that the constructor sets up.
	 */
	public static void setupIOPage(JTabbedPane contentPane){

		// JPanel which contains all components of the tab
		JPanel panel = new JPanel();
		// The tab is added with an empty title and no icon or tooltip.
		contentPane.addTab("", null, panel, null);
		GridBagLayout gbl_pane = new GridBagLayout();
		// Zero weights keep the single 1060-pixel column and the 80/410/80 rows at their fixed
		// sizes instead of sharing out extra space.
		gbl_pane.columnWidths = new int[]{1060};
		gbl_pane.columnWeights = new double[]{0.000000};
		gbl_pane.rowHeights = new int[]{80,410,80};
		gbl_pane.rowWeights = new double[]{0.000000, 0.000000, 0.000000};
		panel.setLayout(gbl_pane);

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

		// Foot / next-Button
		gbcFoot.gridx = 0;
		gbcFoot.gridy = 2;
		gbcFoot.fill = GridBagConstraints.BOTH;

		// panel contains the text over the iopanel
		JPanel textPanel = new JPanel();

		// One row with as many equal-width columns as children, so the two label panels split the
		// width evenly.
		textPanel.setLayout(new GridLayout(1, 0, 0, 0));

		// panels to include the texts as compound into the base-pabel
		JPanel controllerTextPanel = new JPanel();
		JPanel toolTextPanel = new JPanel();

		JLabel ioLabel = new JLabel("Tool-IO");
		Font f = ioLabel.getFont();
		// OR-ing in BOLD keeps any italic bit of the current font style.
		ioLabel.setFont(f.deriveFont(f.getStyle() | Font.BOLD));

		JLabel controllerLabel = new JLabel("Controller-IO");
		controllerLabel.setFont(f.deriveFont(f.getStyle() | Font.BOLD));

		controllerTextPanel.setLayout(new GridBagLayout());
		toolTextPanel.setLayout(new GridBagLayout());

		GridBagConstraints gbcTextPanelInner = new GridBagConstraints();
		gbcTextPanelInner.weighty = 1;
		gbcTextPanelInner.weightx = 1;
		gbcTextPanelInner.gridx = 0;
		gbcTextPanelInner.gridy = 0;
		// With both weights set to 1 the cell fills the panel, and PAGE_END puts the label at the
		// bottom centre, right above its button.
		gbcTextPanelInner.anchor = GridBagConstraints.PAGE_END;

		toolTextPanel.add(ioLabel, gbcTextPanelInner);
		controllerTextPanel.add(controllerLabel, gbcTextPanelInner);

		// Controller first, then tool, the same order as the button panels below, so each label
		// sits over its own button.
		textPanel.add(controllerTextPanel);
		textPanel.add(toolTextPanel);

		// Containing the button-panels aka template views
		JPanel iOPanel = new JPanel();
		iOPanel.setLayout(new GridLayout(1, 0, 0, 0));

		// Panels, which contain one single button

		JPanel controllerButtonPanel = new JPanel();
		controllerButtonPanel.setLayout(new GridBagLayout());
		JPanel toolButtonPanel = new JPanel();
		toolButtonPanel.setLayout(new GridBagLayout());

		// constraints
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.fill = GridBagConstraints.BOTH;
		constraints.gridx = 0;
		constraints.gridy = 0;

		constraints.insets = new Insets(Sizes.ioPageButtonsInsetTop, Sizes.ioPageButtonsInsetLeft, Sizes.ioPageButtonsInsetBottom, Sizes.ioPageButtonsInsetRight);

		controllerButtonPanel.add(controllerButton, constraints);
		toolButtonPanel.add(toolButton, constraints);
		iOPanel.add(controllerButtonPanel);
		iOPanel.add(toolButtonPanel);

		// panel which contains the views / gridLayout
		JPanel bodyPanel = new JPanel();
		// Stacks the label row above the button row.
		bodyPanel.setLayout(new BoxLayout(bodyPanel, BoxLayout.Y_AXIS));
		bodyPanel.add(textPanel);
		bodyPanel.add(iOPanel);

		// panel which contains the next button
		// nextPanel needs more layout management
		// therefore its own panel, which is then
		// than collected in the foot
		JPanel nextPanel = new JPanel();

		GridBagLayout gbl_panel = new GridBagLayout();
		// The outer columns have weight 1 and take all extra width, while the button sits at the
		// right end of the 800-pixel middle column.
		gbl_panel.columnWidths = new int[] {200, 800, 10};
		gbl_panel.rowHeights = new int[] {80};
		gbl_panel.columnWeights = new double[]{1.0,  0, 1.0};
		gbl_panel.rowWeights = new double[]{Double.MIN_VALUE};
		nextPanel.setLayout(gbl_panel);

		GridBagConstraints gbc = new GridBagConstraints();
		// Looking at East
		gbc.anchor = GridBagConstraints.LINE_END;

		gbc.gridx = 1;
		gbc.gridy = 0;


		// add nextbutton
		nextButton.setPreferredSize(new Dimension(Sizes.nextButtonWidth, Sizes.nextButtonHeight));
		nextPanel.add(nextButton, gbc);

		// Header, body and next-button panel go into rows 0, 1 and 2.
		panel.add(headPanel, gbcHead);

		panel.add(bodyPanel, gbcBody);

		panel.add(nextPanel, gbcFoot);

	}

	/**
	 * Keeps contentPane in the static contentViewPane for getContentViewPane and does not add
	 * anything to it; the returned panel is the card to show.
	 */
	public JPanel setupIOPageCard(JPanel contentPane){

		int colWith = style.getUiInstallationTabGridColWidth();
		int colGutter = style.getUiInstallationTabGridColGutter();	
		// Twelve columns and eleven gutters make the full frame width; for example 12*60 + 11*20 =
		// 940 pixels, the same span as the 23 grid cells in getBodyPanel.
		int frameWidth = colWith * 12 + colGutter * 11;

		// JPanel which contains all components of the FrameSection
		JPanel panel = new JPanel();

		contentViewPane = contentPane;

		GridBagLayout gbl_pane = new GridBagLayout();
		gbl_pane.columnWidths = new int[]{frameWidth};
		// Double.MIN_VALUE weights are almost zero, so the column and rows stay at their preset
		// sizes.
		gbl_pane.columnWeights = new double[]{Double.MIN_VALUE};
		gbl_pane.rowHeights = new int[]{headerHeight, bodyHeight, footHeight};
		gbl_pane.rowWeights = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE};
		panel.setLayout(gbl_pane);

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

		// Foot
		gbcFoot.gridx = 0;
		gbcFoot.gridy = 2;
		gbcFoot.fill = GridBagConstraints.BOTH;


		JPanel bodyPanel = getBodyPanel();

		panel.add(gblHeadPanel, gbcHead);
		panel.add(bodyPanel, gbcBody);
		panel.add(gblFootPanel, gbcFoot);

		// disable button
		nextButton = gblFoot.getBtnNext();
		// On entry, next, back and delete are all disabled, and delete is also hidden.
		nextButton.setEnabled(false);
		gblFoot.getBtnBack().setEnabled(false);
		gblFoot.getBtnDelete().setEnabled(false);
		gblFoot.getBtnDelete().setVisible(false);

		gblHead.setHeaderLabelText("Select the connection.");
		
		return panel;
	}

	/**
	 * Depends on imageButtonWidth, bodyHeight and toolIOIcon from the constructor.
	 */
	private JPanel getBodyPanel(){

		int colWith = style.getUiInstallationTabGridColWidth();
		int colGutter = style.getUiInstallationTabGridColGutter();

		int bodyBtnHeight = imageButtonWidth;

		// Equal top and bottom gaps centre the buttons vertically; for example (410 - 300) / 2 =
		// 55, and integer division drops an odd pixel.
		int bodyBtnHeaderFootGap = (bodyHeight - bodyBtnHeight) / 2;

		// Space left after the icon, two font-size lines of text and the vertical insets; for
		// example 300 - (200 + 2*12 + 5 + 5) = 66. With the text above the icon, this gap pushes
		// the icon toward the bottom.
		int bodyBtnIconTextGap = bodyBtnHeight - (toolIOIcon.getIconHeight() + 2 *toolButton.getFont().getSize() + toolButton.getInsets().top+ toolButton.getInsets().bottom);

		// Clamped at 0 so that a large icon or font cannot give a negative gap.
		if(bodyBtnIconTextGap < 0){
			bodyBtnIconTextGap = 0;
		}

		JPanel panel = new JPanel();

		GridBagLayout gbl_panel = new GridBagLayout();
		// Content columns and gutters alternate, 12 and 11 of them, with zero weights so none of
		// them grows.
		gbl_panel.columnWidths = new int[]{colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith};
		gbl_panel.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
		// 3 rows
		gbl_panel.rowHeights = new int[] {bodyBtnHeaderFootGap, bodyBtnHeight, bodyBtnHeaderFootGap};
		gbl_panel.rowWeights = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE};

		panel.setLayout(gbl_panel);

		// add Tool-Button
		toolButton.setIcon(toolIOIcon);
		toolButton.setText("Tool-IO");
		toolButton.setHorizontalTextPosition(SwingConstants.CENTER);
		toolButton.setIconTextGap(bodyBtnIconTextGap);
		toolButton.setVerticalTextPosition(SwingConstants.TOP);
		// Both buttons derive their font from the tool button's font as read here, so both end up
		// with the same bold font.
		Font f = toolButton.getFont();
		toolButton.setFont(f.deriveFont(f.getStyle() | Font.BOLD));

		// add Controller-Button
		controllerButton.setIcon(controllerIOIcon);
		controllerButton.setText("Controller-IO");
		controllerButton.setHorizontalTextPosition(SwingConstants.CENTER);
		controllerButton.setIconTextGap(bodyBtnIconTextGap);
		controllerButton.setVerticalTextPosition(SwingConstants.TOP);
		controllerButton.setFont(f.deriveFont(f.getStyle() | Font.BOLD));

		// buttons constraints
		GridBagConstraints gbcBtnSelection = new GridBagConstraints();
		// A span of 7 cells covers 4 content columns and 3 gutters. The controller button fills
		// cells 2 to 8 and the tool button cells 14 to 20, leaving two cells at each edge and five
		// cells between them.
		gbcBtnSelection.gridy = 1;
		gbcBtnSelection.anchor = GridBagConstraints.CENTER;
		gbcBtnSelection.fill = GridBagConstraints.BOTH;
		gbcBtnSelection.gridwidth = 7;
		gbcBtnSelection.gridheight = 1;

		// buttons position
		gbcBtnSelection.gridx = 2;
		panel.add(controllerButton, gbcBtnSelection);
		gbcBtnSelection.gridx = 14;
		panel.add(toolButton, gbcBtnSelection);

		return panel;
	}

	// Getter and Setter
	public JButton getControllerButton() {
		return controllerButton;
	}

	public JButton getToolButton() {
		return toolButton;
	}

	public JButton getNextButton() {
		return nextButton;
	}

	/**
	 * Null until setupIOPageCard has run.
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
}
