package zimmer.UI.ProgramComponents;

import java.awt.CardLayout;

import javax.swing.JPanel;

import zimmer.Constants.Backend.ProgramNodeSelectionConstants;
import zimmer.UR.Style;

/**
 * The program tree node view consists of different main view panels. This class represents the view panel for a "Z Grip" program tree node.
 *
 */
public class ZGripMainPanel {
    /**
     * The same style is handed to every card built in setupViewCards.
     */
    private final Style style;

    private JPanel zGripMainPanel;
    private ZGripCommandPanel zGripCommandPanel;
    private ZGripOverviewPanel zGripOverviewPanel;
    private ZGuideZNodeWarningPanel zGuideZNodeWarningPanel;
    private ZDetailConfigurationPanel zGripDetailConfigurationPanel;

    /**
     * Creates a new ZGripMainPanel.
     *
     * @param style to apply to the Z Grip program tree node view main panel
     */
    public ZGripMainPanel(final Style style) {
        this.style = style;
        // Only the empty container exists until setupViewCards runs. Before that, the sub-panel
        // getters return null.
        this.zGripMainPanel = new JPanel();
    }

    /**
     * Sets up the different Z Grip views.
     *
     * @return main panel which contains all Z Grip views
     */
    public JPanel setupViewCards() {
        // Each card is registered under its ProgramNodeSelectionConstants name, and switching
        // views means flipping the CardLayout to that name.
        this.zGripMainPanel.setLayout(new CardLayout());

        zGripCommandPanel = new ZGripCommandPanel(style);
        zGripOverviewPanel = new ZGripOverviewPanel(style);
        zGuideZNodeWarningPanel = new ZGuideZNodeWarningPanel(style);
        zGripDetailConfigurationPanel = new ZDetailConfigurationPanel(style);
        // Options are hidden before the card is added, so the detail view never shows them for a
        // grip node.
        initDetailConfigurationPanel(zGripDetailConfigurationPanel);

        // The command panel is added first, so it is the card CardLayout shows initially.
        this.zGripMainPanel.add(this.zGripCommandPanel.getCommandPanel(),
                ProgramNodeSelectionConstants.cardZGripCommandPanel);
        this.zGripMainPanel.add(this.zGripOverviewPanel.getOverviewPanel(),
                ProgramNodeSelectionConstants.cardZGripOverviewPanel);
        this.zGripMainPanel.add(this.zGuideZNodeWarningPanel.getOverviewPanel(),
                ProgramNodeSelectionConstants.cardZGripWarningPanel);
        this.zGripMainPanel.add(this.zGripDetailConfigurationPanel.getCommandPanel(),
                ProgramNodeSelectionConstants.cardZGripDetailedConfigPanel);
        return this.zGripMainPanel;
    }

    /**
     * Returns the Z Grip command panel.
     *
     * @return Z Grip command panel
     */
    public ZGripCommandPanel getZGripCommandPanel() {
        return zGripCommandPanel;
    }

    /**
     * Returns the Z Grip main panel.
     *
     * @return Z Grip main panel
     */
    public JPanel getZGripMainPanel() {
        return zGripMainPanel;
    }

    /**
     * Returns the Z Grip overview panel.
     *
     * @return Z Grip overview panel
     */
    public ZGripOverviewPanel getZGripOverviewPanel() {
        return zGripOverviewPanel;
    }

    /**
     * Returns the Z Grip warning panel.
     *
     * @return Z Grip warning panel
     */
    public ZGuideZNodeWarningPanel getZGuideZNodeWarningPanel() {
        return zGuideZNodeWarningPanel;
    }

    /**
     * Returns the Z Grip detail configuration panel.
     *
     * @return Z Grip detail configuration panel, including content
     */
    public ZDetailConfigurationPanel getzGripDetailConfigurationPanel() {
        return zGripDetailConfigurationPanel;
    }

    /**
     * Hides the release-only options and optimized movement. Each check box is hidden together
     * with its text label, so no label is left beside an empty slot. The header text is left as
     * the detail panel sets it.
     */
    private void initDetailConfigurationPanel(ZDetailConfigurationPanel detailConfigurationPanel) {
        // set invisible options for Z Grip
        detailConfigurationPanel.getCheckBoxHomingBeforeRelease().setVisible(false);
        detailConfigurationPanel.getLabelBoxHomingBeforeReleaseText().setVisible(false);

        detailConfigurationPanel.getCheckBoxWaitForReleaseComplete().setVisible(false);
        detailConfigurationPanel.getLabelBoxWaitForReleaseCompleteText().setVisible(false);

        detailConfigurationPanel.getCheckAddNodeBoxReleaseTargetPosition().setVisible(false);
        detailConfigurationPanel.getLabelAddNodeReleaseTargetPositionText().setVisible(false);
        detailConfigurationPanel.getCheckAddNodeBoxReleaseSpeed().setVisible(false);
        detailConfigurationPanel.getLabelAddNodeReleaseSpeedText().setVisible(false);

        detailConfigurationPanel.getCheckBoxOptimizedMovement().setVisible(false);
        detailConfigurationPanel.getLabelBoxOptimizedMovementText().setVisible(false);
    }
}
