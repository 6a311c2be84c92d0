package zimmer.Constants.Numbers;

import java.awt.Color;

// this static class holds all sizes and colors for panel, images, text and so on, which are used in the 'home' page of the Gripper URCaps on the PolyScope GUI
public class Sizes {
	
	public static Color urcapBorderColor = new Color(86,160,211); // color for the border of a component while touched
	public static Color urcapFocusColor = new Color(144,144,178); // color for the border of a component while touched (but not directly interact with it)
	public static Color urcapColorBtnPressed = new Color(153, 153, 153); // color for the background of a button while it is pressed 
	public static Color urcapColorBtnPressedV3Style = new Color(184, 207, 229); // color for the background of a button while it is being pressed
	public static Color urcapColorWhite = new Color(255, 255, 255); // color for white
	public static Color urcapColorBlack = new Color(0, 0, 0); // color for black
	public static Color urcapColorGray3 = new Color(136, 136, 136); // color for gray3
	public static Color urcapColorGray4 = new Color(179, 179, 179); // color for gray4	
	public static Color urcapColorLightGray2 = new Color(230, 230, 230); // color for lightGray2
	public static Color urcapColorLightBlue = new Color(194, 225, 246); // color for the urCap info
	public static Color urcapColorLightGreen = new Color(194, 246, 214); // color for the successfully saved installation popup
	/**
	 * A separate Color object with the same RGB as urcapBorderColor, so equals() is true but == is
	 * false.
	 */
	public static Color urcapColorUrBlue = new Color(86,160,211); // color for the UrBlue => Basically the same as the UrcapBorderColor, this is intended
	public static Color urcapColorGoldYellow = new Color(230,206,76); // color for the parameter changed label on the gripper outputs item
	/**
	 * Holds the same Color object as urcapColorGoldYellow at class load; both fields are
	 * non-final, so reassigning one later does not change the other.
	 */
	public static Color colorParameterChanged = urcapColorGoldYellow;   
	public static int urcapBorderWidthNormal = 2; // the usual width of the outer border, which is drawn around an interaction component
	public static int urcapBorderWidthWide = 5; // the usual width of the outer border, which is drawn around an interaction component, when you touched it
	/**
	 * If passed as a width or height to Image.getScaledInstance, a negative value makes AWT derive
	 * that side from the other to keep the aspect ratio.
	 */
	public static int keepRatio = -1; // fixed int used (don't know why) 
	public static int insetsZero = 0; // default inset is 0 in every direction
	public static int insetsSpace = 5; // inset 5 in every direction
	public static int imageSize = 600; // std image size is 600x600
	public static int ledSize = 35; // Led size is 35x35
	public static int fontSize = 26; // Font size is 26 px
	public static int fontSizeSetupPage = 16; // Font size is 16 px for setup page
	public static int startBounds = 0; // (in dependence of the further usage) the components will begin to be drawn in the x pos 0 / y pos 0
	public static int screenWdith = 1060; 
	public static int verticalSpacer = 10; // standard spacer in the vertical direction is 10
	
	public static int nextButtonWidth = 200; // standard width of the button in the SelectionPanel is 200
	public static int nextButtonHeight = 30; // standard height of the button in the SelectionPanel is 30
	
	// this range is from 12 to 24
	public static int urStyleGuideFontSizeMainHeading = 24;					// font size is 24
	public static int urStyleGuideFontSizeVeryVeryLarge = 20;				// font size is 20
	public static int urStyleGuideFontSizeVeryLarge = 16;					// font size is 16
	public static int urStyleGuideFontSizeLarge = 14;						// font size is 14
	public static int urStyleGuideFontSizeMedium = 13;						// font size is 13
	public static int urStyleGuideFontSizeDefault = 12;						// font size is 12
	
	// this range is from 9 to 17, which is 75% (and adjusted to exact values) of the original CB3 fonts
	public static int urStyleGuideFontSizeMainHeadingV3Style = 17; 			// font size is 17 in V3 style
	public static int urStyleGuideFontSizeVeryVeryLargeV3Style = 15;			// font size is 15 in V3 style
	public static int urStyleGuideFontSizeVeryLargeV3Style = 12;			// font size is 12 in V3 style
	public static int urStyleGuideFontSizeLargeV3Style = 11;				// font size is 11 in V3 style
	public static int urStyleGuideFontSizeMediumV3Style = 10;				// font size is 10 in V3 style
	public static int urStyleGuideFontSizeDefaultV3Style = 9;				// font size is 9 in V3 style
	
	/**
	 * One column plus its gutter is 70 + 20 = 90 pixels; a span of n columns is n * 70 + (n - 1) *
	 * 20.
	 */
	public static int urUIInstallationTabGridColWidth = 70;					// size of a single grid square
	public static int urUIInstallationTabGridColGutter = 20;				// gap for single grid square
	public static int urUIInstallationTabGridSidePadding = 10;				// side padding for tab
	
	/**
	 * A V3 span of n columns is n * 39 + (n - 1) * 10.
	 */
	public static int urUIInstallationTabGridColWidthV3Style = 39;			// size of a single grid square in V3 style
	public static int urUIInstallationTabGridColGutterV3Style = 10;			// gap for single grid square in V3 style
	public static int urUIInstallationTabGridSidePaddingV3Style = 10;		// side padding for tab in V3 style
	
	/**
	 * Header, body and footer together are 80 + 446 + 80 = 606.
	 */
	public static int urUIInstallationTabGblHeaderHeight = 80;				// installation		
	public static int urUIInstallationTabGblBodyHeight = 446;				// installation	
	public static int urUIInstallationTabGblFootHeight = 80;				// installation	
	
	/**
	 * The V3 total is 50 + 314 + 50 = 414.
	 */
	public static int urUIInstallationTabGblHeaderHeightV3Style = 50;		// installation in V3 style
	public static int urUIInstallationTabGblBodyHeightV3Style = 314;		// installation in V3 style
	public static int urUIInstallationTabGblFootHeightV3Style = 50;			// installation in V3 style

	public static int urUIProgramTabGridColWidth = 47;						// size of a single grid square		
	public static int urUIProgramTabGridColGutter = 10;						// gap for single grid square		
	public static int urUIProgramTabGridSidePadding = 17;					// side padding for tab	

	public static int urUIProgramTabGridColWidthV3Style = 38;				// size of a single grid square in V3 style		
	public static int urUIProgramTabGridColGutterV3Style = 10;				// gap for single grid square in V3 style	
	public static int urUIProgramTabGridSidePaddingV3Style = 10;				// side padding for tab in V3 style
	
	public static int urUI_V3Style = 3;										// reference for different UI styles
	public static int urUI_V5Style = 5;										// reference for different UI styles
	
	// the image size of the IO overview page is 340x340
	public static int ioPageButtonImageSize = 340;
	/**
	 * 4 columns and 3 gaps on the V5 installation grid give 4 * 70 + 3 * 20 = 340, the
	 * ioPageButtonImageSize above.
	 */
	public static int ioPageImageButtonWidthInColumns = 4;					// The number of columns needed to draw the image-button
	public static int ioPageImageButtonWidthInGaps = 3;						// The number of column gaps needed to draw the image-button
	
	// the image size of the SaveInstallation page is 425x400, which is roughly 5 Columns wide and from the right border the first two columns are taken up			
	public static int saveInstallationPageImageWidthInColumnsV5Style = 5;		// The number of columns needed to draw the image-button	
	/**
	 * On the V5 grid 5 columns span 5 * 70 + 4 * 20 = 430; on the V3 grid 7 columns span 7 * 39 +
	 * 6 * 10 = 333.
	 */
	public static int saveInstallationPageImageWidthInColumnsV3Style = 7;		// The number of columns needed to draw the image-button	
	public static int saveInstallationPageImageColumnPositionXV5Style = 12;	// the x pos of the first column for the save installation image	
	public static int saveInstallationPageImageColumnPositionXV3Style = 10;  	// the x pos of the first column for the save installation image	
	
	public static int ioPageImageSize2 = 400; // the size of the Image in the InstallationIO Page (in version 2)
	public static int ioPageButtonsInsetTop = 0; // button have no space above them
	public static int ioPageButtonsInsetBottom = 30; // button have space of 30 below them
	public static int ioPageButtonsInsetLeft = 30; // button have space of 30 to the left of them
	public static int ioPageButtonsInsetRight = 30; // button have space of 30 to the right of them

	// the weights which could be used for the GridBagContraints Y-Weight
	public static double ioPageGbcHeadWeightY = 0.3; // the weight of the head
	/**
	 * GridBagLayout shares extra space in proportion to the weights, so they need not add to 1:
	 * 0.3 + 0.48 + 0.3 = 1.08, and the body gets about 44%.
	 */
	public static double ioPageGbcBodyWeightY = 0.48; // the weight of the body
	public static double ioPageGbcFootWeightY = 0.3; // the weight of the Foot
	
	public static double setupPageGbcHeadWeightY = 0.3; // the weight of the head
	/**
	 * 0.3 + 1 + 0.3 = 1.6, so the body gets 1 / 1.6 = 62.5% of the extra height.
	 */
	public static double setupPageGbcBodyWeightY = 1; // the weight of the body
	public static double setupPageGbcFootWeightY = 0.3; // the weight of the Foot
	
	//Setup Page
	public static int setupPageZComboBoxBorderTop = 7; // the inset in pixels in the upper direction of the comboBox inside the setupPage
	public static int setupPageZComboBoxBorderBottom = 6; //the inset in pixels in the lower direction of the comboBox inside the setupPage
	
	// V3 setup page
	public static double setupPageGbcHeadWeightYV3Style = 0.3; // the weight of the head V3 style
	public static double setupPageGbcBodyWeightYV3Style = 1; // the weight of the body V3 style
	public static double setupPageGbcFootWeightYV3Style = 0.3; // the weight of the Foot V3 style
	
	public static int setupPageZComboBoxBorderTopV3Style = 7; // the inset in pixels in the upper direction of the comboBox inside the setupPage V3 style
	public static int setupPageZComboBoxBorderBottomV3Style = 6; //the inset in pixels in the lower direction of the comboBox inside the setupPage V3 style
		
	public static int zeroInsets = 0; // all needed values for the Size of the Inset are 0, and therefore are defined statically
	public static int leftInsets = 4; // the left inset can be set dynamically with this value
	public static int rightInsets = 4; // the right inset can be set dynamically with this value
	public static int buttonsWidth = 300; // the standard width of a button inside the installationPanel
	public static int buttonHeight = 50; // the standard height of a button inside the installationPanel	
	public static int selectImageSize = 10; // for the select panel the size of the image is 10 (Columns)
	
	//it sets the size of App for overview page
	public static int  overviewInsetsTop = 5;
	public static int  overviewInsetsRight =5;
	public static int  overviewInsetsLeft = 6;
	public static int  overviewInsetsBottom =10;

	public static int overviewButtonWidth = 200;
	public static int overviewButtonHeight = 40;
	public static int overviewVoltageWidth = 700;
	public static int SOButtonWidth = 300;
	public static int SOButtonHeight = 30;
	public static int panelHeight = 80;
	
	// Sizes of switch command panel
	public static int commandAddSettingsDropdownWidthV5Style = 60; // width of dropdown component for additional settings
	public static int commandDropdownWidthV5Style = 400; // width of dropdown component for command type selection
	public static int commandDropdownHeightV5Style = 30; // height of dropdown component for command type selection
	public static int commandLabelWidthV5Style = 170; // width of the label
	/**
	 * Copied from the dropdown height once when the class loads; later changes to the dropdown
	 * height do not carry over, and the dropdown field must stay declared above this one to
	 * compile.
	 */
	public static int commandLabelHeightV5Style = commandDropdownHeightV5Style; // height of the label
	public static int warningTextSideInsetsV5Style = 10; // border from the sides for the warning text
	public static int warningTextTopInsetsV5Style = 20; // border from top for the warning text
	
	// Sizes of switch command panel for V3 style
	public static int commandAddSettingsDropdownWidthV3Style = 55; // width of dropdown component for additional settings
	public static int commandDropdownWidthV3Style = 340; // width of dropdown component for command type selection
	public static int commandDropdownHeightV3Style = 30; // height of dropdown component for command type selection
	public static int commandLabelWidthV3Style = 150; // width of the label
	/**
	 * Same rule as the V5 label height: a one-time copy that needs the dropdown height declared
	 * first.
	 */
	public static int commandLabelHeightV3Style = commandDropdownHeightV3Style; // height of the label
	public static int warningTextSideInsetsV3Style = 10; // border from the sides for the warning text
	public static int warningTextTopInsetsV3Style = 20; // border from top for the warning text
	
	// The size of a program for z gripper 
	public static int programScreenSize = 675; // the size to assume for the program screen
	public static int programHeaderHeightV5Style = 70; // the header size which is used in default UR programs
	public static int programHeaderHeightV3Style = 40; // the header size which is used in default UR programs in V3 style
	public static int programHeaderLogoScaledWidthV5Style = 150; // width of the logo
	public static int programHeaderLogoScaledWidthV3Style = 80; // width of the logo in V3 style

	// The size of the WizardPageTemplate
	public static int screenSizeV5Style = 675; // the size to assume for the template screen
	public static int headerHeightV5Style = 80; // the header size which is used in default UR WizardPageTemplate
	public static int headerLogoScaledWidthV5Style = 200; // width of the logo
	
	public static int screenSizeV3Style = 500; // the size to assume for the template screen in V3 style
	public static int headerHeightV3Style = 40; // the header size which is used in default UR WizardPageTemplate in V3 style
	public static int headerLogoScaledWidthV3Style = 90; // width of the logo in V3 style
	
	// V3 Style, only sizes for the height needed, don't care about the width
	//installationTab:
	public static int urUIInstallationTabButtonsHeightV5Style = 250; // is then three times this value => 750
	public static int urUIInstallationTabAnalogHeightV5Style = 100; // is then once this value => 100
	public static int urUIInstallationTabButtonsHeightV3Style = 150; // is then three times this value => 450
	public static int urUIInstallationTabAnalogHeightV3Style = 50; // is then once this value => 50
	
	public static int urUIInstallationTabSetupRowHeightV3Style = 50;
	public static int urUIInstallationTabSetupRowHeightV5Style = 70;
}
