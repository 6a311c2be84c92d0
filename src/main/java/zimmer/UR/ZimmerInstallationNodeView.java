/*
 * Builds the Swing view for the installation node. The constructor creates every installation
 * component once, each from the same Style, and buildUI later lays cards into the container the
 * platform supplies. Paired components for gripper 1 and 2 are built with index 1 or 2, while the
 * Only, Tool and page components take the style alone. buildUI must run after construction, since
 * it reads the component fields to make its cards and stores the contribution it is given.
 */
package zimmer.UR;

import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeView;

import java.awt.CardLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import zimmer.Constants.Backend.InstallationNodeSelectionConstants;
import zimmer.UI.InstallationComponents.IOPage;
import zimmer.UI.InstallationComponents.ManualPage;
import zimmer.UI.InstallationComponents.SaveInstallation;
import zimmer.UI.InstallationComponents.ScmGripperAdvancedCommandConnection;
import zimmer.UI.InstallationComponents.ScmGripperAdvancedStatusConnection;
import zimmer.UI.InstallationComponents.ScmGripperBasicCommandConnection;
import zimmer.UI.InstallationComponents.ScmGripperBasicStatusConnection;
import zimmer.UI.InstallationComponents.ScmGripperGuidezOnRobotManualControl;
import zimmer.UI.InstallationComponents.ScmGripperIOLinkConnectionType;
import zimmer.UI.InstallationComponents.ScmGripperMethod;
import zimmer.UI.InstallationComponents.ScmGripperOnlyAdvancedCommandConnection;
import zimmer.UI.InstallationComponents.ScmGripperOnlyAdvancedManualControl;
import zimmer.UI.InstallationComponents.ScmGripperOnlyAdvancedStatusConnection;
import zimmer.UI.InstallationComponents.ScmGripperOnlyBasicCommandConnection;
import zimmer.UI.InstallationComponents.ScmGripperOnlyBasicStatusConnection;
import zimmer.UI.InstallationComponents.ScmGripperOnlyMatchCommandConnection;
import zimmer.UI.InstallationComponents.ScmGripperOnlyMatchStatusConnection;
import zimmer.UI.InstallationComponents.ScmGripperOnlySchmalzCommandConnection;
import zimmer.UI.InstallationComponents.ScmGripperOnlySchmalzStatusConnection;
import zimmer.UI.InstallationComponents.ScmGripperSchmalzCommandConnection;
import zimmer.UI.InstallationComponents.ScmGripperSchmalzStatusConnection;
import zimmer.UI.InstallationComponents.ScmGripperType;
import zimmer.UI.InstallationComponents.ScmGrippersCount;
import zimmer.UI.InstallationComponents.ScmLoadTwoGrippersInstallation;
import zimmer.UI.InstallationComponents.SetupPage;
import zimmer.UI.InstallationComponents.ToolGripperDirection;
import zimmer.UI.InstallationComponents.ToolGripperInterfaceType;
import zimmer.UI.InstallationComponents.ToolGripperManualControl;
import zimmer.UI.InstallationComponents.ToolScmGripperGuidezType;
import zimmer.UI.InstallationComponents.WarningForESeriesOnly;

/**
 * The generic parameter ties this view to ZimmerInstallationNodeContribution, which buildUI
 * receives as its provider.
 */
public class ZimmerInstallationNodeView implements SwingInstallationNodeView<ZimmerInstallationNodeContribution> {

	/**
	 * Set once in the constructor and returned by getStyle; every component below is built from
	 * this same instance.
	 */
	private final Style style;

	/**
	 * Null until buildUI runs; it then holds the contribution passed to that call.
	 */
	private ZimmerInstallationNodeContribution provider;

	/**
	 * The components are public fields, each assigned once in the constructor, so other classes
	 * can reach them directly.
	 */
	public IOPage iOPage;
	public ScmGrippersCount scmGrippersCount;
	/**
	 * Gripper 1 and 2 each get their own instance of one component class, told apart by the index
	 * 1 or 2 given at construction; the method, command and status connection fields below follow
	 * the same pairing.
	 */
	public ScmGripperType scmGripper1Type;
	public ScmGripperType scmGripper2Type;
	public ScmGripperAdvancedCommandConnection scmAdvancedCommandConnectionGripper1;
	public ScmGripperAdvancedCommandConnection scmAdvancedCommandConnectionGripper2;
	public ScmGripperBasicCommandConnection scmBasicCommandConnectionGripper1;
	public ScmGripperBasicCommandConnection scmBasicCommandConnectionGripper2;

	/**
	 * Fields named Gripper1Only hold components built with the style alone, without a gripper
	 * index.
	 */
	public ScmGripperOnlyAdvancedCommandConnection scmAdvancedCommandConnectionGripper1Only;
	public ScmGripperOnlyBasicCommandConnection scmBasicCommandConnectionGripper1Only;
	public ScmGripperOnlySchmalzCommandConnection scmSchmalzCommandConnectionGripper1Only;

	public ScmGripperAdvancedStatusConnection scmAdvancedStatusConnectionGripper1;
	public ScmGripperAdvancedStatusConnection scmAdvancedStatusConnectionGripper2;
	public ScmGripperBasicStatusConnection scmBasicStatusConnectionGripper1;
	public ScmGripperBasicStatusConnection scmBasicStatusConnectionGripper2;

	public ScmGripperOnlyAdvancedStatusConnection scmAdvancedStatusConnectionGripper1Only;
	public ScmGripperOnlyBasicStatusConnection scmBasicStatusConnectionGripper1Only;
	public ScmGripperOnlySchmalzStatusConnection scmSchmalzStatusConnectionGripper1Only;

	public ScmGripperOnlyAdvancedManualControl scmManualControlGripper;
	public SaveInstallation saveInstallation;
	public ScmLoadTwoGrippersInstallation scmLoadTwoGrippersInstallationSelectGripper;

	public ToolGripperDirection toolGripperDirection;
	public ToolGripperManualControl toolGripperManualControl;
	public ToolGripperInterfaceType toolGripperInterfaceType;

	public ScmGripperMethod scmGripper1Method;
	public ScmGripperMethod scmGripper2Method;

	public ScmGripperSchmalzCommandConnection scmSchmalzCommandConnectionGripper1;
	public ScmGripperSchmalzCommandConnection scmSchmalzCommandConnectionGripper2;
	public ScmGripperSchmalzStatusConnection scmSchmalzStatusConnectionGripper1;
	public ScmGripperSchmalzStatusConnection scmSchmalzStatusConnectionGripper2;
	public ScmGripperIOLinkConnectionType scmGripperIOLinkConnectionType;

	public ScmGripperOnlyMatchCommandConnection scmMatchCommandConnectionGripper1Only;
	public ScmGripperOnlyMatchStatusConnection scmMatchStatusConnectionGripper1Only;

	public ToolScmGripperGuidezType toolScmGripperGuidezType;

	public ScmGripperGuidezOnRobotManualControl scmGripperGuidezOnRobotManualControl;

	public WarningForESeriesOnly warningForESeriesOnlyPage;

	public ManualPage  manualPage;
	public SetupPage setupPage;

	/**
	 * Created anew on each buildUI call, so it is null before the first one.
	 */
	public JTabbedPane tabbedPane;



	/**
	 * Components are created in the order below. If one constructor throws, the exception is
	 * printed and rethrown, so no partly built view is returned. Code that reads these fields
	 * later therefore does not meet null from a failed construction.
	 */
	public ZimmerInstallationNodeView(Style style) {

		this.style = style;

		try {
			// Every constructor receives the same style, so all components share one Style
			// instance.
			this.iOPage = new IOPage(style);

			this.manualPage = new ManualPage(style);
			this.setupPage = new SetupPage(style);

			this.scmGrippersCount = new ScmGrippersCount(style);
			// The integer is the gripper index and matches the 1 or 2 in the field name it is
			// assigned to.
			this.scmGripper1Type = new ScmGripperType(style, 1);
			this.scmGripper2Type = new ScmGripperType(style, 2);

			this.scmAdvancedCommandConnectionGripper1 = new ScmGripperAdvancedCommandConnection(style, 1);
			this.scmAdvancedCommandConnectionGripper2 = new ScmGripperAdvancedCommandConnection(style, 2);
			this.scmBasicCommandConnectionGripper1 = new ScmGripperBasicCommandConnection(style, 1);
			this.scmBasicCommandConnectionGripper2 = new ScmGripperBasicCommandConnection(style, 2);

			this.scmAdvancedCommandConnectionGripper1Only = new ScmGripperOnlyAdvancedCommandConnection(style);
			this.scmAdvancedStatusConnectionGripper1 = new ScmGripperAdvancedStatusConnection(style, 1);
			this.scmAdvancedStatusConnectionGripper2 = new ScmGripperAdvancedStatusConnection(style, 2);
			this.scmBasicCommandConnectionGripper1Only = new ScmGripperOnlyBasicCommandConnection(style);
			this.scmSchmalzCommandConnectionGripper1Only = new ScmGripperOnlySchmalzCommandConnection(style);
			this.scmAdvancedStatusConnectionGripper1Only = new ScmGripperOnlyAdvancedStatusConnection(style);
			this.scmBasicStatusConnectionGripper1Only = new ScmGripperOnlyBasicStatusConnection(style);
			this.scmSchmalzStatusConnectionGripper1Only = new ScmGripperOnlySchmalzStatusConnection(style);
			this.scmBasicStatusConnectionGripper1 = new ScmGripperBasicStatusConnection(style, 1);
			this.scmBasicStatusConnectionGripper2 = new ScmGripperBasicStatusConnection(style, 2);

			this.scmManualControlGripper = new ScmGripperOnlyAdvancedManualControl(style);

			this.saveInstallation = new SaveInstallation(style);

			this.toolGripperDirection = new ToolGripperDirection(style);
			this.toolGripperManualControl = new ToolGripperManualControl(style);
			this.scmLoadTwoGrippersInstallationSelectGripper = new ScmLoadTwoGrippersInstallation(style);
			this.toolGripperInterfaceType = new ToolGripperInterfaceType(style);

			this.scmGripper1Method = new ScmGripperMethod(style, 1);
			this.scmGripper2Method = new ScmGripperMethod(style, 2);

			this.scmSchmalzCommandConnectionGripper1 = new ScmGripperSchmalzCommandConnection(style, 1);
			this.scmSchmalzCommandConnectionGripper2 = new ScmGripperSchmalzCommandConnection(style, 2);
			this.scmSchmalzStatusConnectionGripper1 = new ScmGripperSchmalzStatusConnection(style, 1);
			this.scmSchmalzStatusConnectionGripper2 = new ScmGripperSchmalzStatusConnection(style, 2);
			this.scmGripperIOLinkConnectionType = new ScmGripperIOLinkConnectionType(style);

			this.scmMatchCommandConnectionGripper1Only = new ScmGripperOnlyMatchCommandConnection(style);
			this.scmMatchStatusConnectionGripper1Only = new ScmGripperOnlyMatchStatusConnection(style);

			this.toolScmGripperGuidezType = new ToolScmGripperGuidezType(style);
			this.scmGripperGuidezOnRobotManualControl = new ScmGripperGuidezOnRobotManualControl(style);

			this.warningForESeriesOnlyPage = new WarningForESeriesOnly(style);
		} catch (Exception e) {
			// Catches any Exception but not an Error, prints its text to standard output, then
			// wraps it so the original stays reachable as the cause.
			System.out.println("constructor ZimmerInstallationNodeView exception :" + e.toString());
			throw new IllegalStateException("constructor ZimmerInstallationNodeView failed", e);
		}
	}

	@Override
	public void buildUI(JPanel container, ZimmerInstallationNodeContribution provider) {
		// Stored here because the platform hands the contribution over only at this point, not at
		// construction.
		this.provider = provider;
		// CardLayout shows one child at a time, chosen by the string key passed to add; the first
		// card added, the guidez on-robot manual control below, is the one visible until another
		// is shown.
		container.setLayout(new CardLayout());

		// Tabs run along the top edge, with a fixed size of 1080 by 626 pixels set next.
		tabbedPane = new JTabbedPane(SwingConstants.TOP);
		tabbedPane.setBounds(0, 0, 1080, 626);

		// These static calls receive the tabbed pane just created, so they must come after it is
		// assigned. They are called on the classes, not on the iOPage, setupPage and manualPage
		// instances built in the constructor.
		IOPage.setupIOPage(tabbedPane);
		SetupPage.setSetupPage(tabbedPane);
		ManualPage.setupManualPage(tabbedPane);

		// Each card is built by its component from the container, then given the same constant as
		// component name and as CardLayout key, so a later show call with that constant brings
		// this card up.
		JPanel cardManualControl_ScmGripperGuidezOnRobot = scmGripperGuidezOnRobotManualControl
				.setupViewCard(container);
		cardManualControl_ScmGripperGuidezOnRobot
				.setName(InstallationNodeSelectionConstants.cardScmGripperGuidezOnRobotManualControl);
		container.add(cardManualControl_ScmGripperGuidezOnRobot,
				InstallationNodeSelectionConstants.cardScmGripperGuidezOnRobotManualControl);

		JPanel cardManualControl_ScmGripperOnly = scmManualControlGripper.setupViewCard(container);
		cardManualControl_ScmGripperOnly.setName(InstallationNodeSelectionConstants.cardScmGripperManualControl);
		container.add(cardManualControl_ScmGripperOnly, InstallationNodeSelectionConstants.cardScmGripperManualControl);

		JPanel cardManualControl_ToolGripper = toolGripperManualControl.setupViewCard(container);
		cardManualControl_ToolGripper.setName(InstallationNodeSelectionConstants.cardToolGripperManualControl);
		container.add(cardManualControl_ToolGripper, InstallationNodeSelectionConstants.cardToolGripperManualControl);

		// Unlike the three cards above, this one is registered only under its layout key and gets
		// no component name.
		JPanel warningForESeriesOnly = warningForESeriesOnlyPage.setupViewCard(container);
		container.add(warningForESeriesOnly, InstallationNodeSelectionConstants.cardWarningForESeriesOnly);

	}

	/**
	 * Returns the style given to the constructor.
	 */
	public Style getStyle() {
		return style;
	}
}
