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

/**
 * This class provides the view/GUI for the panel to choose the Gripper connection type.
 * This includes the base flow which is composed of three main sections, the header, body and footer.
 * In order to render the final code properly the container box layout will hold this class.
 */
public class ScmGripperIOLinkConnectionType {

	// Thumb Buttons
	private JButton fixedModuleButton = new JButton();
	private JButton matchModuleButton = new JButton();

	// Foot Button
	private JButton nextButton = new JButton();
	/**
	 * Placeholder only: setupViewCard() replaces both fields with the footer's own buttons.
	 */
	private JButton backButton = new JButton();

	// Body
	private JPanel contentViewPane;

	// Header
	private GBLHeader gblHead;
	private JPanel gblHeadPanel;

	// Footer
	private GBLFoot gblFoot;
	private JPanel gblFootPanel;

	// Style
	private Style style;

	// Selection
	private int selectedIndex;

	// Sizes and Images
	private int imageButtonWidth;
	private int headerHeight;
	private int bodyHeight;
	private int footHeight;
	private ImageIcon classicModuleIcon;
	private ImageIcon matchModuleIcon;

	/**
	 * Constructor which runs through and creates all main buttons.
	 */
	public ScmGripperIOLinkConnectionType(Style style) {
		this.style = style;

		gblHead = new GBLHeader(style);
		gblHeadPanel = gblHead.getGBLHeader();

		gblFoot = new GBLFoot(style);
		gblFootPanel = gblFoot.getGBLFoot();

		// Set for style
		fixedModuleButton.setFocusPainted(false);
		matchModuleButton.setFocusPainted(false);

		// Width in pixels of the configured number of grid columns plus the configured number of
		// gutters for the current style.
		imageButtonWidth = ((Sizes.ioPageImageButtonWidthInColumns * style.getUiInstallationTabGridColWidth()) + (Sizes.ioPageImageButtonWidthInGaps * style.getUiInstallationTabGridColGutter()));
		headerHeight = style.getUiInstallationTabHeaderHeight();
		bodyHeight = style.getUiInstallationTabBodyHeight();
		footHeight = style.getUiInstallationTabFootHeight();
		// The icon is scaled to the space inside the button's border so it fits without clipping;
		// the insets are those of the newly created button.
		int imageButtonIconWidth = imageButtonWidth - (fixedModuleButton.getInsets().left + fixedModuleButton.getInsets().right);

		// -1 means no connection type is selected.
		selectedIndex = -1;
		// If a resource is missing or unreadable, the exception is only printed and the icon
		// fields stay null; getBodyPanel() reads the icon height and needs them loaded.
		try {
			// Load the images and scale them to the button icon width, keeping their aspect ratio
			classicModuleIcon = new ImageIcon(ImageIO.read(getClass().getResource(General.fixedIoLinkConnectionImagePath)).getScaledInstance(imageButtonIconWidth, Sizes.keepRatio, Image.SCALE_SMOOTH));
			matchModuleIcon = new ImageIcon(ImageIO.read(getClass().getResource(General.matchIoLinkConnectionImagePath)).getScaledInstance(imageButtonIconWidth, Sizes.keepRatio, Image.SCALE_SMOOTH));
		} catch(Exception e) {
			System.out.println("Exception in constructor ScmGripperMethod: " + e.toString());
		}
	}

	/**
	 * This method is called from the driver class for the page and builds the main page with all its components.
	 *
	 * @param contentPane
	 * @return Final JPanel with page content.
	 */
	public JPanel setupViewCard(JPanel contentPane) {

		int colWith = style.getUiInstallationTabGridColWidth();
		int colGutter = style.getUiInstallationTabGridColGutter();
		int frameWidth = ((colWith * 12) + (colGutter * 11));

		// New JPanel which will hold base elements
		JPanel panel = new JPanel();

		// Temporary JPanels for holding onto sub-assemblies
		JPanel bodyPanel = null;

		// Set the local content pane
		contentViewPane = contentPane;

		// Create layout to control the overall flow of the page
		GridBagLayout gbl_pane = new GridBagLayout();
		gbl_pane.columnWidths = new int[] { frameWidth };
		gbl_pane.columnWeights = new double[] { Double.MIN_VALUE };
		gbl_pane.rowHeights = new int[] { headerHeight, bodyHeight, footHeight };
		gbl_pane.rowWeights = new double[] { Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE };

		// Set the 'pane' JPanel to the created layout
		panel.setLayout(gbl_pane);

		// Create a GridBagConstraints which will control the sizing and position of the current component placement
		// Set up the location and constraints for the header box
		GridBagConstraints gbcHead = new GridBagConstraints();
		GridBagConstraints gbcBody = new GridBagConstraints();
		GridBagConstraints gbcFoot = new GridBagConstraints();

		// Set location for the header
		gbcHead.gridx = 0;
		gbcHead.gridy = 0;
		gbcHead.fill = GridBagConstraints.BOTH;

		// Set location for the body
		gbcBody.gridx = 0;
		gbcBody.gridy = 1;
		gbcBody.fill = GridBagConstraints.BOTH;

		// Set location for the footer
		gbcFoot.gridx = 0;
		gbcFoot.gridy = 2;
		gbcFoot.fill = GridBagConstraints.BOTH;

		// Call methods to create components and get back respective sub-assembly container JPanels
		// Call method to setup the body panel component
		bodyPanel = getBodyPanel();

		// Add the components to the base JPanel
		panel.add(gblHeadPanel, gbcHead);
		panel.add(bodyPanel, gbcBody);
		panel.add(gblFootPanel, gbcFoot);

		// Set the preferred start-up foot-section button context
		nextButton = gblFoot.getBtnNext();
		// Next starts disabled on this page; setSelectedIndex() only stores the index and does not
		// touch it.
		nextButton.setEnabled(false);

		backButton = gblFoot.getBtnBack();
		backButton.setEnabled(true);

		// The back button is disabled in v3 style
		if(style.getUiStyle() == Sizes.urUI_V3Style) {
			// Must run after the setEnabled(true) above so the V3 rule wins.
			backButton.setEnabled(false);
		}

		gblFoot.getBtnDelete().setEnabled(false);
		gblFoot.getBtnDelete().setVisible(false);

		// Set the header instruction text
		gblHead.setHeaderLabelText("Select the SCM to Gripper connection type.");

		// Task Position in overall flow
		gblFoot.getProgressBar().setValue(5);

		// Return the panel for display
		return panel;
	}

	/**
	 * This method is called from setupViewCard().
	 * It performs the body panel setup for the page.
	 * @return The created body JPanel
	 */
	private JPanel getBodyPanel() {

		int colWith = style.getUiInstallationTabGridColWidth();
		int colGutter = style.getUiInstallationTabGridColGutter();

		int bodyBtnHeight = imageButtonWidth; // Square button
		// E.g. a 300 px body with 230 px buttons leaves 35 px above and below; an odd remainder
		// loses 1 px to truncation.
		int bodyBtnHeaderFootGap = (bodyHeight - bodyBtnHeight) / 2; // The remaining height is split between the top and bottom gaps.

		// Pushes the icon to the bottom of the square with the text on top: button height minus
		// icon height, two font sizes for the text line and the vertical insets. E.g. 230 - (150 +
		// 2*16 + 4) = 44 px. fixedModuleButton's metrics serve both buttons and are taken before
		// the font is made bold.
		int bodyBtnIconTextGap = bodyBtnHeight - (classicModuleIcon.getIconHeight() + (fixedModuleButton.getFont().getSize() * 2) + fixedModuleButton.getInsets().top + fixedModuleButton.getInsets().bottom);

		// Internal panels used for holding components
		JPanel panel = new JPanel();

		// Define the layout manager for the panel
		GridBagLayout gbl_panel = new GridBagLayout();

		// All twelve columns keep full width here, unlike the signal-mapping page.
		gbl_panel.columnWidths = new int[] { colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith };
		gbl_panel.columnWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0 };
		gbl_panel.rowHeights = new int[] { bodyBtnHeaderFootGap, bodyBtnHeight, bodyBtnHeaderFootGap };
		gbl_panel.rowWeights = new double[] { Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE };

		// Set the panel the layout manager
		panel.setLayout(gbl_panel);

		// Set the Icon and Text button specifics
		Font f = fixedModuleButton.getFont();
		// f was read before either setFont call, so both buttons derive bold from the same
		// original font.
		fixedModuleButton.setIcon(classicModuleIcon);
		fixedModuleButton.setText("GRIPPER");
		fixedModuleButton.setHorizontalTextPosition(SwingConstants.CENTER);
		fixedModuleButton.setIconTextGap(bodyBtnIconTextGap);
		fixedModuleButton.setVerticalTextPosition(SwingConstants.TOP);
		fixedModuleButton.setFont(f.deriveFont(f.getStyle() | Font.BOLD));

		matchModuleButton.setIcon(matchModuleIcon);
		matchModuleButton.setText("MATCH");
		matchModuleButton.setHorizontalTextPosition(SwingConstants.CENTER);
		matchModuleButton.setIconTextGap(bodyBtnIconTextGap);
		matchModuleButton.setVerticalTextPosition(SwingConstants.TOP);
		matchModuleButton.setFont(f.deriveFont(f.getStyle() | Font.BOLD));

		// Module Selection buttons
		GridBagConstraints gbcBtnSelection = new GridBagConstraints();
		gbcBtnSelection.gridy = 1;
		gbcBtnSelection.anchor = GridBagConstraints.CENTER;
		gbcBtnSelection.fill = GridBagConstraints.BOTH;
		// Seven cells are four columns and three gutters; buttons at cells 2-8 and 14-20 leave two
		// cells at each outer edge and five between them.
		gbcBtnSelection.gridwidth = 7; // # columns wide
		gbcBtnSelection.gridheight = 1; // # rows high
		gbcBtnSelection.gridx = 2;
		panel.add(fixedModuleButton, gbcBtnSelection);
		gbcBtnSelection.gridx = 14;
		panel.add(matchModuleButton, gbcBtnSelection);

		// Return the body panel
		return panel;
	}

	// Getters and Setters for UI components
	public JButton getBackButton() {
		return backButton;
	}

	public JButton getNextButton() {
		return nextButton;
	}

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

	public JButton getFixedModuleButton() {
		return fixedModuleButton;
	}

	public JButton getMatchModuleButton() {
		return matchModuleButton;
	}

	public GBLFoot getGblFoot() {
		return gblFoot;
	}

}
