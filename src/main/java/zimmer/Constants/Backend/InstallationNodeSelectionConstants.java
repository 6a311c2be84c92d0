/*
 * Gives the installation node fixed names and numbers to compare against: a string for each view
 * card, integer codes for a gripper's gripping direction, the position of the manual tab and the
 * io selection flag. No field holds state. Each one is a compile-time constant, so Java copies its
 * value into the classes that read it, and a changed value only takes effect once those classes
 * are compiled again.
 */
package zimmer.Constants.Backend;

// this class holds the constants used by the installation node: the card names of its views,
// the gripping directions, the manual tab index and the Tool I/O selection
public class InstallationNodeSelectionConstants {
	// the card names of the installation views
	public static final String cardSelectIO = "CardSelectIO";
	/**
	 * Every card name differs from all the others and equals its field name with the first letter
	 * in upper case, for example cardToolInterfaceType gives "CardToolInterfaceType"; keep both
	 * rules when adding a card.
	 */
	public static final String cardToolInterfaceType = "CardToolInterfaceType";
	public static final String cardToolScmGripperGuidezType = "CardToolScmGripperGuidezType";
	public static final String cardToolGripperDirection = "CardToolGripperDirection";
	public static final String cardToolGripperManualControl = "CardToolGripperManualControl";
	public static final String cardScmGripperIOLinkConnectionType = "CardScmGripperIOLinkConnectionType";
	public static final String cardScmGrippersCount = "CardScmGrippersCount";
	public static final String cardScmGripper1Method = "CardScmGripper1Method";
	public static final String cardScmGripper2Method = "CardScmGripper2Method";
	public static final String cardScmGripper1Type = "CardScmGripper1Type";
	public static final String cardScmGripper2Type = "CardScmGripper2Type";
	/**
	 * The Only cards form four command and status pairs, one of them Match, while each numbered
	 * gripper below has three pairs and no Match card.
	 */
	public static final String cardScmGripperOnlyBasicCommandConnection = "CardScmGripperOnlyBasicCommandConnection";
	public static final String cardScmGripperOnlyBasicStatusConnection = "CardScmGripperOnlyBasicStatusConnection";
	public static final String cardScmGripperOnlyAdvancedCommandConnection = "CardScmGripperOnlyAdvancedCommandConnection";
	public static final String cardScmGripperOnlyAdvancedStatusConnection = "CardScmGripperOnlyAdvancedStatusConnection";
	public static final String cardScmGripperOnlySchmalzCommandConnection = "CardScmGripperOnlySchmalzCommandConnection";
	public static final String cardScmGripperOnlySchmalzStatusConnection = "CardScmGripperOnlySchmalzStatusConnection";
	public static final String cardScmGripperOnlyMatchCommandConnection = "CardScmGripperOnlyMatchCommandConnection";
	public static final String cardScmGripperOnlyMatchStatusConnection = "CardScmGripperOnlyMatchStatusConnection";
	/**
	 * The Gripper1 and Gripper2 sets match pair for pair and differ only in the digit after
	 * Gripper.
	 */
	public static final String cardScmGripper1BasicCommandConnection = "CardScmGripper1BasicCommandConnection";
	public static final String cardScmGripper1BasicStatusConnection = "CardScmGripper1BasicStatusConnection";
	public static final String cardScmGripper1AdvancedCommandConnection = "CardScmGripper1AdvancedCommandConnection";
	public static final String cardScmGripper1AdvancedStatusConnection = "CardScmGripper1AdvancedStatusConnection";
	public static final String cardScmGripper1SchmalzCommandConnection = "CardScmGripper1SchmalzCommandConnection";
	public static final String cardScmGripper1SchmalzStatusConnection = "CardScmGripper1SchmalzStatusConnection";
	public static final String cardScmGripper2BasicCommandConnection = "CardScmGripper2BasicCommandConnection";
	public static final String cardScmGripper2BasicStatusConnection = "CardScmGripper2BasicStatusConnection";
	public static final String cardScmGripper2AdvancedCommandConnection = "CardScmGripper2AdvancedCommandConnection";
	public static final String cardScmGripper2AdvancedStatusConnection = "CardScmGripper2AdvancedStatusConnection";
	public static final String cardScmGripper2SchmalzCommandConnection = "CardScmGripper2SchmalzCommandConnection";
	public static final String cardScmGripper2SchmalzStatusConnection = "CardScmGripper2SchmalzStatusConnection";
	public static final String cardScmGripperManualControl = "CardScmGripperManualControl";
	public static final String cardScmGripperGuidezOnRobotManualControl = "CardScmGripperGuidezOnRobotManualControl";
	public static final String cardScmLoadInstallationSelectGripper = "CardScmLoadInstallationSelectGripper";
	public static final String cardSaveInstallation = "CardSaveInstallation";
	public static final String cardWarningForESeriesOnly = "CardWarningForESeriesOnly";

	// the gripping directions stored per gripper (2 = grip inside, as the scripts test)
	public static final int gripDirectionNotSet = 0;
	/**
	 * With not set at 0 the codes run 0, 1, 2, and DataModelConstants gives 0 as the default for
	 * int keys never written, so an unwritten gripping direction key reads back as not set.
	 */
	public static final int gripDirectionOutside = 1;
	/**
	 * Only these three codes are defined; a stored value outside 0 to 2 equals none of them.
	 */
	public static final int gripDirectionInside = 2;

	// the index of the manual tab in the tabbed pane (IO, Setup, Manual)
	public static final int tabbedManualPanel = 2;

	// the value of the io selection when the Tool I/O is selected
	public static final boolean selectToolIO = true;
}
