/*
 * Fills in every abstract value of Style for UR UI style 3, mostly by copying constants from Sizes
 * and General into instance fields when the object is built and returning them from plain getters.
 * The three program-tab grid getters read Sizes directly instead. Text getters return fixed HTML
 * strings, and getUiLedOn maps a small integer to one of the stored LED icon paths. Several fields
 * are public and non-final, so code holding a V3Style can replace them, and the matching getter
 * then returns the new value.
 */
package zimmer.UR;

import java.awt.Color;
import java.awt.Dimension;

import zimmer.Constants.Numbers.Sizes;
import zimmer.Constants.Strings.English.General;

/**
 * UI Style definition classes for UR UI Style 3. Uses values from Constants & Sizes.
 */
public class V3Style extends Style {
    /**
     * Set from Sizes.urUI_V3Style at construction; no code here changes it, so getUiStyle returns
     * that constant for every instance.
     */
    private int uiStyle = Sizes.urUI_V3Style;

    /**
     * Static, so one 200 by 24 Dimension is shared by every V3Style and every caller of
     * getInputfieldSize; since Dimension is mutable, resizing the returned object changes it for
     * all of them.
     */
    private static final Dimension INPUTFIELD_SIZE = new Dimension(200, 24);

    /**
     * Public and non-final, unlike its program-node counterpart below; assigning a new Dimension
     * here changes what getNodeHeadPanelPrefferedDimension returns for this instance only.
     */
    public Dimension nodeHeadPanelPrefferedDimension = new Dimension(Sizes.screenSizeV3Style, Sizes.headerHeightV3Style);
    private Dimension programNodeHeadPanelPrefferedDimension = new Dimension(Sizes.screenSizeV3Style, Sizes.programHeaderHeightV3Style);
    private int headerLogoScaledWidth = Sizes.headerLogoScaledWidthV3Style;
    private int programHeaderLogoScaledWidth = Sizes.programHeaderLogoScaledWidthV3Style;

    // Install tab
    private int uiInstallationTabGridColWidth = Sizes.urUIInstallationTabGridColWidthV3Style;
    /**
     * Like the column width above, each installation-tab value is read from Sizes once, when the
     * instance is built.
     */
    private int uiInstallationTabGridColGutter = Sizes.urUIInstallationTabGridColGutterV3Style;
    private int uiInstallationTabGridSidePadding = Sizes.urUIInstallationTabGridSidePaddingV3Style;
    private int uiInstallationTabButtonsHeight = Sizes.urUIInstallationTabButtonsHeightV3Style;
    private int uiInstallationTabAnalogHeight = Sizes.urUIInstallationTabAnalogHeightV3Style;
    private int uiInstallationTabSetupRowHeight = Sizes.urUIInstallationTabSetupRowHeightV3Style;
    private int uiInstallationTabHeaderHeight = Sizes.urUIInstallationTabGblHeaderHeightV3Style;
    private int uiInstallationTabFootHeight = Sizes.urUIInstallationTabGblFootHeightV3Style;
    private int uiInstallationTabBodyHeight = Sizes.urUIInstallationTabGblBodyHeightV3Style;

    // Common
    private Color uiColorBtnPressed = Sizes.urcapColorBtnPressedV3Style;

    // Font sizes
    private int uiFontSizeMainHeading = Sizes.urStyleGuideFontSizeMainHeadingV3Style;

    private int uiFontSizeVeryVeryLarge = Sizes.urStyleGuideFontSizeVeryVeryLargeV3Style;
    private int uiFontSizeVeryLarge = Sizes.urStyleGuideFontSizeVeryLargeV3Style;
    private int uiFontSizeLarge = Sizes.urStyleGuideFontSizeLargeV3Style;
    private int uiFontSizeMedium = Sizes.urStyleGuideFontSizeMediumV3Style;
    private int uiFontSizeDefault = Sizes.urStyleGuideFontSizeDefaultV3Style;

    // Icons
    private String uiLedGreen = General.iconLedGreenV3Style;
    /**
     * Each icon path is copied from General once per instance; getUiLedOn selects among the green,
     * red and yellow paths, and the off path doubles as its fallback.
     */
    private String uiLedRed = General.iconLedRedV3Style;
    private String uiLedYellow = General.iconLedYellowV3Style;
    private String uiLedOff = General.iconLedOffV3Style;

    /**
     * Swing renders a label text that starts with html as HTML, so the empty 2px and 10px
     * paragraphs act as vertical spacers around the heading and the model list; the newlines are
     * plain whitespace to the renderer.
     */
    private String uiScmConfigBasicGrippersText = "<html><div align=center><p style=\"font-size:2px\"></p>\n" +
            "<p style=\"font-size:11px\">BASIC</p>" +
            "<p style=\"font-size:10px\"></p>\n" +
            "<p style=\"font-size:9px\">GEP2xxxIL<br>GEP5xxxIL<br>GED5xxxIL<br>GPP5xxxIL<br>GPD5xxxIL<br>HRC-03<br>HRC-04<br>HRC-05</p></div></html>";

    /**
     * Same layout as the basic text, except that the heading is bold.
     */
    private String uiScmConfigAdvancedGrippersText = "<html><div align=center><p style=\"font-size:2px\"></p>\n" +
            "<p style=\"font-size:11px;font-weight:bold\">ADVANCED</p>" +
            "<p style=\"font-size:10px\"></p>\n" +
            "<p style=\"font-size:9px\">GEH6xxxIL<br>GED6xxxIL<br>HRC-01<br>HRC-02</p></div></html>";

    /**
     * Left-aligned HTML with all body text at 9px; the empty 9px paragraph separates the two
     * instruction paragraphs.
     */
    private String uiSaveInstallationInstructionText = "<html><div align=left><p style=\"font-size:2px\"></p>\n" +
            "<p style=\"font-size:9px\">The gripper is configured temporary. Please save the gripper configuration into the Installation file.</p>" +
            "<p style=\"font-size:9px\"></p>\n" +
            "<p style=\"font-size:9px\">Please press the <b>\"Load/Save\"</b> on the left side of the <b>Installation</b> tab and <b>\"Save\"</b> or <b>\"Save As...\"</b>, to save the current gripper configuration into the Installation file.</p></div></html>";

    /**
     * Built the same way as the save instruction text, and its second paragraph is identical to
     * that text's second paragraph.
     */
    private String uiDiscardInstallationInstructionText = "<html><div align=left><p style=\"font-size:2px\"></p>\n" +
            "<p style=\"font-size:9px\">To discard the gripper . Please save the gripper configuration into the Installation file.</p>" +
            "<p style=\"font-size:9px\"></p>\n" +
            "<p style=\"font-size:9px\">Please press the <b>\"Load/Save\"</b> on the left side of the <b>Installation</b> tab and <b>\"Save\"</b> or <b>\"Save As...\"</b>, to save the current gripper configuration into the Installation file.</p></div></html>";

    /**
     * Only a path string is stored; nothing here loads the image, so a wrong path shows up only
     * where a caller resolves it as a resource.
     */
    private String uiSaveInstallationImagePath = "/images/SaveInstallation_CB_Series.png";

    // Program function combo boxes
    public int commandAddSettingsDropdownWidth = Sizes.commandAddSettingsDropdownWidthV3Style;
    /**
     * Public and mutable like the other command fields; each getter reads its field at call time,
     * so an assignment takes effect on the next call.
     */
    public int commandDropdownWidth = Sizes.commandDropdownWidthV3Style;
    public int commandDropdownHeight = Sizes.commandDropdownHeightV3Style;
    public int commandLabelWidth = Sizes.commandLabelWidthV3Style;
    public int commandLabelHeight = Sizes.commandLabelHeightV3Style;

    // Warning panel
    public int warningTextSideInsets = Sizes.warningTextSideInsetsV3Style;
    /**
     * Also public and mutable; getWarningTextTopInsets returns whatever was last assigned.
     */
    public int warningTextTopInsets = Sizes.warningTextTopInsetsV3Style;

    // Save Installation Page
    private int saveInstallationPageImageWidthInColumns = Sizes.saveInstallationPageImageWidthInColumnsV3Style;
    /**
     * Copied from Sizes at construction; the last two getters return these fields unchanged.
     */
    private int saveInstallationPageImageColumnPositionX = Sizes.saveInstallationPageImageColumnPositionXV3Style;

    /**
     * Returns Sizes directly rather than a field, so unlike the installation-tab grid values it
     * cannot differ between instances.
     */
    @Override
    public int getUiProgramTabGridColWidth() {
        return Sizes.urUIProgramTabGridColWidthV3Style;
    }

    @Override
    public int getUiProgramTabGridColGutter() {
        return Sizes.urUIProgramTabGridColGutterV3Style;
    }

    @Override
    public int getUiProgramTabGridSidePadding() {
        return Sizes.urUIProgramTabGridSidePaddingV3Style;
    }

    @Override
    public int getUiInstallationTabGridColWidth() {
        return uiInstallationTabGridColWidth;
    }

    @Override
    public int getUiInstallationTabGridColGutter() {
        return uiInstallationTabGridColGutter;
    }

    @Override
    public int getUiInstallationTabGridSidePadding() {
        return uiInstallationTabGridSidePadding;
    }

    @Override
    public Dimension getInputfieldSize() {
        return INPUTFIELD_SIZE;
    }

    @Override
    public Dimension getNodeHeadPanelPrefferedDimension() {
        return nodeHeadPanelPrefferedDimension;
    }

    @Override
    public Dimension getProgramNodeHeadPanelPrefferedDimension() {
        return programNodeHeadPanelPrefferedDimension;
    }

    @Override
    public int getHeaderLogoScaledWidth() {
        return headerLogoScaledWidth;
    }

    @Override
    public int getProgramHeaderLogoScaledWidth() {
        return programHeaderLogoScaledWidth;
    }

    @Override
    public int getUiInstallationTabAnalogHeight() {
        return uiInstallationTabAnalogHeight;
    }

    @Override
    public int getUiInstallationTabButtonsHeight() {
        return uiInstallationTabButtonsHeight;
    }

    @Override
    public int getUiInstallationTabSetupRowHeight() {
        return uiInstallationTabSetupRowHeight;
    }

    @Override
    public int getUiInstallationTabHeaderHeight() {
        return uiInstallationTabHeaderHeight;
    }

    @Override
    public int getUiInstallationTabFootHeight() {
        return uiInstallationTabFootHeight;
    }

    @Override
    public int getUiInstallationTabBodyHeight() {
        return uiInstallationTabBodyHeight;
    }

    @Override
    public int getUiStyle() {
        return uiStyle;
    }

    @Override
    public Color getUiColorBtnPressed() {
        return uiColorBtnPressed;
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
     * Icons
     * returns the LED values for On State depending on the number passed as parameter. Please check actual implementation to see possible values.
     * @param uiLedOnColorIdx selection of color for ON led. Green - 1, Red - 2, Yellow - 3, any other value - off.
     * @return path of the Led image file.
     */

    @Override
    public String getUiLedOn(int uiLedOnColorIdx) {
        // The empty start value is never returned, since every branch of the switch, default
        // included, assigns one of the four stored paths.
        String uiLedOn = "";

        // Example: 2 gives uiLedRed and 3 gives uiLedYellow, while 0, 4 or -1 all fall to default.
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
                // Because of this fallback, getUiLedOn with any index outside 1 to 3 returns the
                // same path as getUiLedOff.
                uiLedOn = uiLedOff;
                break;

        }

        return uiLedOn;
    }

    @Override
    public String getUiLedOff() {
        return uiLedOff;
    }

    @Override
    public String getUiScmConfigBasicGrippersText() {
        return uiScmConfigBasicGrippersText;
    }

    @Override
    public String getUiScmConfigAdvancedGrippersText() {
        return uiScmConfigAdvancedGrippersText;
    }

    @Override
    public String getUiSaveInstallationInstructionText() {
        return uiSaveInstallationInstructionText;
    }

    @Override
    public String getUiDiscardInstallationInstructionText() {
        return uiDiscardInstallationInstructionText;
    }

    @Override
    public String getUiSaveInstallationImagePath() {
        return uiSaveInstallationImagePath;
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

    @Override
    public int getSaveInstallationPageImageWidthInColumns() {
        return saveInstallationPageImageWidthInColumns;
    }

    @Override
    public int getSaveInstallationPageImageColumnPositionX() {
        return saveInstallationPageImageColumnPositionX;
    }
}
