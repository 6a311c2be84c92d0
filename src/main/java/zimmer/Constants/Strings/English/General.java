/*
 * Gathers UI labels, image and icon resource paths, a font name and a build variant switch. Four
 * int codes name the variants, and urcapVariant picks one of them. The vendor choices in the
 * selected block are each wired directly to a Zimmer entry rather than computed from urcapVariant,
 * so changing the variant code alone leaves them as they are. Static final fields built only from
 * literals and other such fields are compile-time constants that the compiler copies into any
 * class reading them, so changing one requires recompiling those classes. The non-final paths
 * further down are read at runtime and can be reassigned.
 */
package zimmer.Constants.Strings.English;

public class General {
    public static String errorPopupTitle = "Error";
    public static final String fontUsed = "dejavu";

    /**
     * The codes are spaced 100 apart; urcapVariant is set to the pendant code, the first of the
     * four.
     */
    public static final int _URCAP_LWR_GUIDE_Z_PENDANT_HMI_ = 100;
    public static final int _URCAP_LWR_GUIDE_Z_LAPTOP_HMI_ = 200;
    public static final int _URCAP_DIO_SCM_ = 300;
    public static final int _URCAP_TOOL_DIO_ = 400;

    //SET/Switch the urcapVariant here.
    public static final int urcapVariant = _URCAP_LWR_GUIDE_Z_PENDANT_HMI_;

    //Common Across All Version
    private static final String toolbarTitleCommon = " Comfort Cap: Manual control";

    /**
     * Each Zimmer/Schmalz pair from here down gives the two possible values for one public field
     * in the selected block.
     */
    private static final String originalNodeTitleZimmer = "Zimmer";
    private static final String originalNodeTitleSchmalz = "Schmalz";

    /**
     * Both vendor logo paths and matchLogoPath name the same file, so logoPath resolves to that
     * image whichever vendor entry is chosen.
     */
    private static final String zimmerLogoPath = "/images/match_logo.png";
    private static final String schmalzLogoPath = "/images/match_logo.png";

    private static final String matchLogoPath = "/images/match_logo.png";

    private static final String zimmerLogoIconPath = "/icons/matchLogo.png";
    private static final String schmalzLogoIconPath = "/icons/matchLogo.png";

    /**
     * These prefixes are put in front of program node titles: with Z_ chosen, the grip and release
     * titles below become Z_Grip and Z_Release.
     */
    private static final String zimmerDioJobNamePrefix = "Z_";
    private static final String schmalzDioJobNamePrefix = "S_";

    private static final String zimmerDioJobVariableNamePrefix = "ZR";
    private static final String schmalzDioJobVariableNamePrefix = "SR";

    //Selected from the above variants
    public static final String originalNodeTitle = originalNodeTitleZimmer;
    public static final String logoPath = zimmerLogoPath;
    public static final String dioJobNamePrefix = zimmerDioJobNamePrefix;
    public static final String dioJobVariableNamePrefix = zimmerDioJobVariableNamePrefix;
    public static final String logoIconPath = zimmerLogoIconPath;



    /**
     * toolbarTitleCommon starts with a space, so this yields "Zimmer Comfort Cap: Manual control".
     * The vendor word here is a literal and does not follow originalNodeTitle.
     */
    public static final String toolbarTitle = "Zimmer" + toolbarTitleCommon;

    /**
     * The list title and tree title of each node hold equal text, Z_Grip or Z_Release, but are
     * separate fields so either can be changed alone.
     */
    public static final String programNodeURCapsListTitleZGuidezGrip = dioJobNamePrefix + "Grip";
    public static final String programNodeTreeOriginalTitleZGuidezGrip = dioJobNamePrefix + "Grip";
    public static final String programNodeURCapsListTitleZGuidezRelease = dioJobNamePrefix + "Release";
    public static final String programNodeTreeOriginalTitleZGuidezRelease = dioJobNamePrefix + "Release";

    public static final String onPath = "/images/on.png";
    public static final String offPath = "/images/off.png";
    public static final String infoPath = "/images/info.png";
    public static final String popupTitle = "Information";

    /**
     * From here on the paths are not final and can be reassigned at runtime. errorImagePath and
     * cancelImagePath name the same file.
     */
    public static String errorImagePath = "/images/cancel.png";
    public static String cancelImagePath = "/images/cancel.png";
    public static String questionImagePath = "/images/question_large_icon.png";
    public static String informationImagePath = "/images/information_icon.png";


    public static String toolIOImagePath = "/images/toolIO_zoom_2.png";
    public static String controllerIOImagePath = "/images/controllerIO_zoomDIO.png";
    /**
     * The G5 and G3 sets give the same four LED colours in two styles; iconInfo further down and
     * informationImagePath also share one file.
     */
    public static String iconLedGreen = "/images/G5_led_green.png";
    public static String iconLedRed = "/images/G5_led_red.png";
    public static String iconLedYellow = "/images/G5_led_yellow.png";
    public static String iconLedOff = "/images/G5_led_off.png";

    public static String iconLedGreenV3Style = "/images/G3_led_green.png";
    public static String iconLedRedV3Style = "/images/G3_led_red.png";
    public static String iconLedOffV3Style = "/images/G3_led_off.png";
    public static String iconLedYellowV3Style = "/images/G3_led_yellow.png";

    public static String iconWarningSmall = "/images/warning_icon_small.png";
    public static String iconEdit = "/images/edit_icon.png";
    public static String iconInfo = "/images/information_icon.png";
    public static String iconSettings = "/images/settings-black.png";

    public static String gripInsideImagePath = "/images/Grip_inside_transparent.png";
    public static String gripOutsideImagePath = "/images/Grip_outside_transparent.png";

    public static String toolSerialDeviceImagePath = "/images/Tool_SCM.png";
    public static String toolDigitalIoDeviceImagePath = "/images/Tool_HRC03.png";

    public static String zimmerDeviceImagePath = "/images/zimmer_button_logo.png";
    public static String schmalzDeviceImagePath = "/images/schmalz_button_logo.png";

    public static String fixedIoLinkConnectionImagePath = "/images/classic_button_logo.png";
    public static String matchIoLinkConnectionImagePath = "/images/match_button_logo.png";

    public static String guidezOnRobotImagePath = "/images/guidez_on_robot.png";
    public static String guidezOnLaptopImagePath = "/images/guidez_on_laptop.png";
    /**
     * Unlike the other paths, this one ends in a slash and names a folder rather than an image, so
     * a file name has to be appended to reach a resource.
     */
    public static String guidezOnLaptopIoLinkImagePath = "/images/IOLINK_PRODUCTS/";
    public static String guidezOnLaptopMoveToWorkImagePath = "/images/toWork.png";
    public static String guidezOnLaptopMoveToBaseImagePath = "/images/toBase.png";
}
