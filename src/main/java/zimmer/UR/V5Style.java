/*
 * Supplies the fixed layout sizes, font sizes, pressed-button colour, LED icon names, HTML label
 * texts and image path that the UI reads through the Style getters when this variant is active;
 * ZimmerInstallationNodeService picks it when the software major version is 5 or higher. Almost
 * every value is copied from the Sizes and General constants into a private field when the object
 * is built. The three program-tab grid getters read Sizes on every call instead, and the
 * input-field size is one static Dimension. No method here writes a field, so each getter returns
 * the same value or the same object on every call. getUiLedOn is the only getter with logic,
 * turning a colour index into an icon name.
 */
package zimmer.UR;

import java.awt.Color;
import java.awt.Dimension;

import zimmer.Constants.Numbers.Sizes;
import zimmer.Constants.Strings.English.General;

public class V5Style extends Style {
    /**
     * Tag handed out by getUiStyle; it comes from Sizes.urUI_V5Style and is the same for every
     * instance.
     */
    private int uiStyle = Sizes.urUI_V5Style;
    /**
     * Static, so all V5Style objects share this one Dimension of width 200 and height 30.
     * getInputfieldSize hands it out directly, so a caller that resizes it changes the size every
     * later caller sees.
     */
    private static final Dimension INPUTFIELD_SIZE = new Dimension(200, 30);

    /**
     * Width comes from screenSizeV5Style and height from headerHeightV5Style. The program header
     * dimension below keeps the same width and only swaps the height constant.
     */
    private Dimension nodeHeadPanelPrefferedDimension = new Dimension(Sizes.screenSizeV5Style, Sizes.headerHeightV5Style);
    private Dimension programNodeHeadPanelPrefferedDimension = new Dimension(Sizes.screenSizeV5Style, Sizes.programHeaderHeightV5Style);

    private int headerLogoScaledWidth = Sizes.headerLogoScaledWidthV5Style;
    private int programHeaderLogoScaledWidth = Sizes.programHeaderLogoScaledWidthV5Style;

    /**
     * Installation-tab grid values are held in fields, whereas the program-tab grid getters
     * further down read Sizes directly; either way the caller gets the Sizes value.
     */
    private int uiInstallationTabGridColWidth = Sizes.urUIInstallationTabGridColWidth;
    private int uiInstallationTabGridColGutter = Sizes.urUIInstallationTabGridColGutter;
    private int uiInstallationTabGridSidePadding = Sizes.urUIInstallationTabGridSidePadding;
    private int uiInstallationTabButtonsHeight = Sizes.urUIInstallationTabButtonsHeightV5Style;
    private int uiInstallationTabAnalogHeight = Sizes.urUIInstallationTabAnalogHeightV5Style;
    private int uiInstallationTabSetupRowHeight = Sizes.urUIInstallationTabSetupRowHeightV5Style;

    private int uiInstallationTabHeaderHeight = Sizes.urUIInstallationTabGblHeaderHeight;
    private int uiInstallationTabFootHeight = Sizes.urUIInstallationTabGblFootHeight;
    private int uiInstallationTabBodyHeight = Sizes.urUIInstallationTabGblBodyHeight;

    /**
     * Held as the Color object taken from Sizes, and getUiColorBtnPressed returns that same
     * object.
     */
    private Color uiColorBtnPressed = Sizes.urcapColorBtnPressed;

    private int uiFontSizeMainHeading = Sizes.urStyleGuideFontSizeMainHeading;
    private int uiFontSizeVeryVeryLarge = Sizes.urStyleGuideFontSizeVeryVeryLarge;
    private int uiFontSizeVeryLarge = Sizes.urStyleGuideFontSizeVeryLarge;
    private int uiFontSizeLarge = Sizes.urStyleGuideFontSizeLarge;
    private int uiFontSizeMedium = Sizes.urStyleGuideFontSizeMedium;
    private int uiFontSizeDefault = Sizes.urStyleGuideFontSizeDefault;

    private String uiLedGreen = General.iconLedGreen;
    private String uiLedYellow = General.iconLedYellow;
    private String uiLedRed = General.iconLedRed;
    private String uiLedOff = General.iconLedOff;

    /**
     * When set on a Swing label or button, text starting with <html> is rendered as HTML. The
     * empty 4px paragraph adds a small top gap, the empty 16px paragraph adds a blank line under
     * the heading, and each <br> puts one entry on its own centred line.
     */
    private String uiScmConfigBasicGrippersText = "<html><div align=center><p style=\"font-size:4px\"></p>\n" +
            "<p style=\"font-size:16px\">BASIC</p><p style=\"font-size:16px\"></p>\n" +
            "<p style=\"font-size:14px\">GEP2xxxIL<br>GEP5xxxIL<br>GED5xxxIL<br>GPP5xxxIL<br>GPD5xxxIL<br>HRC-03<br>HRC-04<br>HRC-05</p></div></html>";
    private String uiScmConfigAdvancedGrippersText = "<html><div align=center><p style=\"font-size:4px\"></p>\n" +
        "<p style=\"font-size:16px\">ADVANCED</p><p style=\"font-size:16px\"></p>\n" +
            "<p style=\"font-size:14px\">GEH6xxxIL<br>GED6xxxIL<br>HRC-01<br>HRC-02</p></div></html>";
    /**
     * Same HTML layout as the gripper texts above but left-aligned, with 14px body paragraphs and
     * the two button names in bold.
     */
    private String uiSaveInstallationInstructionText = "<html><div align=left><p style=\"font-size:4px\"></p>\n" +
        "<p style=\"font-size:14px\">The gripper is configured temporary. Please save the gripper configuration into the Installation file.</p><p style=\"font-size:14px\"></p>\n" +
        "<p style=\"font-size:14px\">Please press the <b>\"Save...\"</b> and <b>\"Save Installation As...\"</b>, to save the current gripper configuration into the Installation file.</p></div></html>";
    private String uiDiscardInstallationInstructionText = "<html><div align=left><p style=\"font-size:4px\"></p>\n" +
        "<p style=\"font-size:14px\">To discard the gripper . Please save the gripper configuration into the Installation file.</p><p style=\"font-size:14px\"></p>\n" +
        "<p style=\"font-size:14px\">Please press the \"Save...\" and \"Save Installation As...\", to save the current gripper configuration into the Installation file.</p></div></html>";
    /**
     * Starts with a slash, so if loaded through Class.getResource it resolves from the classpath
     * root instead of this package.
     */
    private String uiSaveInstallationImagePath = "/images/SaveInstallation_e_Series.png";

    private int commandAddSettingsDropdownWidth = Sizes.commandAddSettingsDropdownWidthV5Style;
    private int commandDropdownWidth = Sizes.commandDropdownWidthV5Style;
    private int commandDropdownHeight = Sizes.commandDropdownHeightV5Style;
    private int commandLabelWidth = Sizes.commandLabelWidthV5Style;
    private int commandLabelHeight = Sizes.commandLabelHeightV5Style;
    private int warningTextSideInsets = Sizes.warningTextSideInsetsV5Style;
    private int warningTextTopInsets = Sizes.warningTextTopInsetsV5Style;

    private int saveInstallationPageImageWidthInColumns = Sizes.saveInstallationPageImageWidthInColumnsV5Style;
    private int saveInstallationPageImageColumnPositionX = Sizes.saveInstallationPageImageColumnPositionXV5Style;

    /**
     * Reads Sizes on each call rather than caching the value in a field the way the
     * installation-tab getters do.
     */
    @Override
    public int getUiProgramTabGridColWidth() {
        return Sizes.urUIProgramTabGridColWidth;
    }

    @Override
    public int getUiProgramTabGridColGutter() {
        return Sizes.urUIProgramTabGridColGutter;
    }

    @Override
    public int getUiProgramTabGridSidePadding() {
        return Sizes.urUIProgramTabGridSidePadding;
    }

    @Override
    public int getUiInstallationTabGridColWidth() {
        return this.uiInstallationTabGridColWidth;
    }

    @Override
    public int getUiInstallationTabGridColGutter() {
        return this.uiInstallationTabGridColGutter;
    }

    @Override
    public int getUiInstallationTabGridSidePadding() {
        return this.uiInstallationTabGridSidePadding;
    }

    /**
     * Returns the shared static instance, not a copy.
     */
    @Override
    public Dimension getInputfieldSize() {
        return V5Style.INPUTFIELD_SIZE;
    }

    /**
     * Returns the instance built for this object, so any change a caller makes to it shows up in
     * later calls on this object only.
     */
    @Override
    public Dimension getNodeHeadPanelPrefferedDimension() {
        return this.nodeHeadPanelPrefferedDimension;
    }

    @Override
    public Dimension getProgramNodeHeadPanelPrefferedDimension() {
        return this.programNodeHeadPanelPrefferedDimension;
    }

    @Override
    public int getHeaderLogoScaledWidth() {
        return this.headerLogoScaledWidth;
    }

    @Override
    public int getProgramHeaderLogoScaledWidth() {
        return this.programHeaderLogoScaledWidth;
    }

    @Override
    public int getUiInstallationTabButtonsHeight() {
        return this.uiInstallationTabButtonsHeight;
    }

    @Override
    public int getUiInstallationTabAnalogHeight() {
        return this.uiInstallationTabAnalogHeight;
    }

    @Override
    public int getUiInstallationTabSetupRowHeight() {
        return this.uiInstallationTabSetupRowHeight;
    }

    @Override
    public int getUiInstallationTabHeaderHeight() {
        return this.uiInstallationTabHeaderHeight;
    }

    @Override
    public int getUiInstallationTabFootHeight() {
        return this.uiInstallationTabFootHeight;
    }

    @Override
    public int getUiInstallationTabBodyHeight() {
        return this.uiInstallationTabBodyHeight;
    }

    @Override
    public Color getUiColorBtnPressed() {
        return this.uiColorBtnPressed;
    }

    /**
     * Returns Sizes.urUI_V5Style, as captured at construction.
     */
    @Override
    public int getUiStyle() {
        return this.uiStyle;
    }

    @Override
    public int getUiFontSizeMainHeading() {
        return uiFontSizeMainHeading;
    }

    @Override
    public int getUiFontSizeVeryVeryLarge() {
        return uiFontSizeVeryVeryLarge;
    }

    @Override
    public int getUiFontSizeVeryLarge() {
        return uiFontSizeVeryLarge;
    }

    @Override
    public int getUiFontSizeLarge() {
        return uiFontSizeLarge;
    }

    @Override
    public int getUiFontSizeMedium() {
        return uiFontSizeMedium;
    }

    @Override
    public int getUiFontSizeDefault() {
        return uiFontSizeDefault;
    }

    /**
     * Maps the index to an LED icon name: 1 gives green, 2 gives red and 3 gives yellow, so red
     * and yellow do not follow the field order. Any other value, such as 0 or -1, falls to the
     * default and yields the same off icon as getUiLedOff.
     */
    @Override
    public String getUiLedOn(int uiLedOnColorIdx) {
        String uiLedOn = "";
        switch (uiLedOnColorIdx) {
            case 1:
                uiLedOn = uiLedGreen;
                break;
            case 2:
                uiLedOn = uiLedRed;
                break;
            case 3:
                uiLedOn = uiLedYellow;
                break;
            default:
                uiLedOn = uiLedOff;
                break;
        }

        return uiLedOn;
    }

    /**
     * Same string that getUiLedOn returns for an unmatched index.
     */
    @Override
    public String getUiLedOff() {
        return this.uiLedOff;
    }

    @Override
    public String getUiScmConfigBasicGrippersText() {
        return this.uiScmConfigBasicGrippersText;
    }

    @Override
    public String getUiScmConfigAdvancedGrippersText() {
        return this.uiScmConfigAdvancedGrippersText;
    }

    @Override
    public String getUiSaveInstallationInstructionText() {
        return this.uiSaveInstallationInstructionText;
    }

    @Override
    public String getUiDiscardInstallationInstructionText() {
        return this.uiDiscardInstallationInstructionText;
    }

    @Override
    public String getUiSaveInstallationImagePath() {
        return this.uiSaveInstallationImagePath;
    }

    @Override
    public int getCommandAddSettingsDropdownWidth() {
        return commandAddSettingsDropdownWidth;
    }

    @Override
    public int getCommandDropdownWidth() {
        return commandDropdownWidth;
    }

    @Override
    public int getCommandDropdownHeight() {
        return commandDropdownHeight;
    }

    @Override
    public int getCommandLabelWidth() {
        return commandLabelWidth;
    }

    @Override
    public int getCommandLabelHeight() {
        return commandLabelHeight;
    }

    @Override
    public int getWarningTextSideInsets() {
        return warningTextSideInsets;
    }

    @Override
    public int getWarningTextTopInsets() {
        return warningTextTopInsets;
    }

    /**
     * Both image getters return the values set from the V5Style-specific Sizes constants at
     * construction.
     */
    @Override
    public int getSaveInstallationPageImageWidthInColumns() {
        return saveInstallationPageImageWidthInColumns;
    }

    @Override
    public int getSaveInstallationPageImageColumnPositionX() {
        return saveInstallationPageImageColumnPositionX;
    }
}
