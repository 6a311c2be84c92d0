/*
 * Defines the layout sizes, fonts, colors, LED icon paths, HTML texts and image paths that UI code
 * reads for a given UR UI style. Spacing values and the small header font size are fixed constants
 * behind overridable getters. Every other value is abstract and must come from a subclass such as
 * V3Style. Callers hold a Style reference and ask it for values, so switching style means
 * supplying another subclass.
 */
package zimmer.UR;

import java.awt.Color;
import java.awt.Dimension;

/**
 * UI Style provider classes base class. This class is providing default values that can be reimplemented by subclasses.
 */
public abstract class Style {
    /**
     * Kept private, so a subclass changes a spacing by overriding its getter rather than the
     * constant; any getter it does not override keeps returning these values.
     */
    private static final int HORIZONTAL_SPACING = 10;
    private static final int VERTICAL_SPACING = 10;
    private static final int LARGE_VERTICAL_SPACING = 25;
    private static final int XLARGE_VERTICAL_SPACING = 50;
    private static final int SMALL_HEADER_FONT_SIZE = 16;

    public int getHorizontalSpacing() {
        return HORIZONTAL_SPACING;
    }

    public int getVerticalSpacing() {
        return VERTICAL_SPACING;
    }

    public int getExtraLargeVerticalSpacing() {
        return XLARGE_VERTICAL_SPACING;
    }

    public int getLargeVerticalSpacing() {
        return LARGE_VERTICAL_SPACING;
    }

    public int getSmallHeaderFontSize() {
        return SMALL_HEADER_FONT_SIZE;
    }

    /**
     * Returns a mutable java.awt.Dimension; V3Style hands out the same object on every call, so a
     * caller that resizes it changes the size seen by all later callers.
     */
    public abstract Dimension getInputfieldSize();

    public abstract Dimension getNodeHeadPanelPrefferedDimension();

    public abstract Dimension getProgramNodeHeadPanelPrefferedDimension();

    public abstract int getHeaderLogoScaledWidth();

    public abstract int getUiInstallationTabGridColWidth();

    public abstract int getUiInstallationTabGridColGutter();

    public abstract int getUiInstallationTabGridSidePadding();

    public abstract int getUiProgramTabGridColWidth();

    public abstract int getUiProgramTabGridColGutter();

    public abstract int getUiProgramTabGridSidePadding();

    public abstract int getProgramHeaderLogoScaledWidth();

    public abstract int getUiInstallationTabButtonsHeight();

    public abstract int getUiInstallationTabAnalogHeight();

    public abstract int getUiInstallationTabSetupRowHeight();

    public abstract int getUiInstallationTabHeaderHeight();

    public abstract int getUiInstallationTabFootHeight();

    public abstract int getUiInstallationTabBodyHeight();

    public abstract Color getUiColorBtnPressed();

    /**
     * V3Style returns Sizes.urUI_V3Style here, so the value distinguishes which concrete style a
     * caller holds.
     */
    public abstract int getUiStyle();

    public abstract int getUiFontSizeMainHeading();

    public abstract int getUiFontSizeVeryVeryLarge();

    public abstract int getUiFontSizeVeryLarge();

    public abstract int getUiFontSizeLarge();

    public abstract int getUiFontSizeMedium();

    public abstract int getUiFontSizeDefault();

    /**
     * The meaning of the index is left to the subclass; in V3Style, 1, 2 and 3 pick three LED
     * icons and any other value falls back to the off icon.
     */
    public abstract String getUiLedOn(int uiLedOnColorIdx);

    public abstract String getUiLedOff();

    public abstract String getUiScmConfigBasicGrippersText();

    public abstract String getUiScmConfigAdvancedGrippersText();

    public abstract String getUiSaveInstallationInstructionText();

    public abstract String  getUiDiscardInstallationInstructionText();

    /**
     * Only a path string is returned; loading and checking the image is up to the caller.
     */
    public abstract String getUiSaveInstallationImagePath();

    public abstract int getCommandAddSettingsDropdownWidth();

    public abstract int getCommandDropdownWidth();

    public abstract int getCommandDropdownHeight();

    public abstract int getCommandLabelWidth();
    public abstract int getCommandLabelHeight();

    public abstract int getWarningTextSideInsets();

    public abstract int getWarningTextTopInsets();

    public abstract int getSaveInstallationPageImageWidthInColumns();

    public abstract int  getSaveInstallationPageImageColumnPositionX();
}
