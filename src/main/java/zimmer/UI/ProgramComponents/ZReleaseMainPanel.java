package zimmer.UI.ProgramComponents;

import java.awt.CardLayout;

import javax.swing.JPanel;

import zimmer.Constants.Backend.ProgramNodeSelectionConstants;
import zimmer.UR.Style;

/**
 * The program tree node view consists of different main view panels. This
 * class represents the view panel for a "Z Release" program tree node.
 *
 */
public class ZReleaseMainPanel {
    private final Style style;

    private JPanel zReleaseMainPanel;
    private ZReleaseCommandPanel zReleaseCommandPanel;
    private ZReleaseOverviewPanel zReleaseOverviewPanel;
    private ZGuideZNodeWarningPanel zGuideZNodeWarningPanel;
    private ZDetailConfigurationPanel zReleaseDetailConfigurationPanel;

    /**
     * Creates a new ZReleaseMainPanel.
     *
     * @param style to apply to the Z Release program tree node view main panel
     */
    public ZReleaseMainPanel(final Style style) {
        this.style = style;
        // Only the empty container exists until setupViewCards runs. Before that, the sub-panel
        // getters return null.
        this.zReleaseMainPanel = new JPanel();
    }

    /**
     * Sets up the different Z Release views.
     *
     * @return main panel which contains all Z Release views
     */
    public JPanel setupViewCards() {
        // Each card is registered under its ProgramNodeSelectionConstants name, and switching
        // views means flipping the CardLayout to that name.
        this.zReleaseMainPanel.setLayout(new CardLayout());

        zReleaseCommandPanel = new ZReleaseCommandPanel(style);
        zReleaseOverviewPanel = new ZReleaseOverviewPanel(style);
        zGuideZNodeWarningPanel = new ZGuideZNodeWarningPanel(style);
        zReleaseDetailConfigurationPanel = new ZDetailConfigurationPanel(style);
        // Options are hidden before the card is added, so the detail view never shows them for a
        // release node.
        initDetailConfigurationPanel(zReleaseDetailConfigurationPanel);

        // The command panel is added first, so it is the card CardLayout shows initially.
        this.zReleaseMainPanel.add(this.zReleaseCommandPanel.getCommandPanel(),
                ProgramNodeSelectionConstants.cardZReleaseCommandPanel);
        this.zReleaseMainPanel.add(this.zReleaseOverviewPanel.getOverviewPanel(),
                ProgramNodeSelectionConstants.cardZReleaseOverviewPanel);
        // This main panel builds its own warning panel instance, although the class is shared with
        // the Z Grip node.
        this.zReleaseMainPanel.add(this.zGuideZNodeWarningPanel.getOverviewPanel(),
                ProgramNodeSelectionConstants.cardZReleaseWarningPanel);

        this.zReleaseMainPanel.add(this.zReleaseDetailConfigurationPanel.getCommandPanel(),
                ProgramNodeSelectionConstants.cardZReleaseDetailedConfigPanel);

        return this.zReleaseMainPanel;
    }

    /**
     * Returns the Z Release command panel.
     *
     * @return Z Release command panel
     */
    public ZReleaseCommandPanel getZReleaseCommandPanel() {
        return zReleaseCommandPanel;
    }

    /**
     * Returns the Z Release main panel.
     *
     * @return Z Release main panel
     */
    public JPanel getZReleaseMainPanel() {
        return zReleaseMainPanel;
    }

    /**
     * Returns the Z Release overview panel.
     *
     * @return Z Release overview panel
     */
    public ZReleaseOverviewPanel getZReleaseOverviewPanel() {
        return zReleaseOverviewPanel;
    }

    /**
     * Returns the Z Release warning panel.
     *
     * @return Z Release warning panel
     */
    public ZGuideZNodeWarningPanel getZGuideZNodeWarningPanel() {
        return zGuideZNodeWarningPanel;
    }

    /**
     * Hides optimized movement and every grip and workpiece option. It also renames the header so
     * the shared detail panel reads as a release action.
     */
    private void initDetailConfigurationPanel(ZDetailConfigurationPanel detailConfigurationPanel) {
        // set invisible options for Z Release
        detailConfigurationPanel.getCheckBoxOptimizedMovement().setVisible(false);
        detailConfigurationPanel.getLabelBoxOptimizedMovementText().setVisible(false);

        // set header text and hide grip and workpiece related components
        detailConfigurationPanel.getHeaderLabel().setText("Z Release Action - Detail Configuration");
        // ZGripMainPanel leaves the header unchanged; only the release node overrides it.
        detailConfigurationPanel.getCheckAddNodeBoxGripTargetPosition().setVisible(false);
        detailConfigurationPanel.getLabelAddNodeGripTargetPositionText().setVisible(false);
        detailConfigurationPanel.getCheckAddNodeBoxGripForce().setVisible(false);
        detailConfigurationPanel.getLabelAddNodeGipForceText().setVisible(false);
        detailConfigurationPanel.getCheckBoxAddNodeWorkpiecePosition().setVisible(false);
        detailConfigurationPanel.getLabelAddNodeWorkpiecePositionText().setVisible(false);
        detailConfigurationPanel.getCheckBoxAddNodeWorkpieceTolerance().setVisible(false);
        detailConfigurationPanel.getLabelAddNodeWorkpieceTolerance().setVisible(false);
        // Value fields, tolerance buttons and the workpiece icon are hidden too, so no control of
        // the workpiece check stays on screen.
        detailConfigurationPanel.getTextWorkpiecePositionValue().setVisible(false);
        detailConfigurationPanel.getTextWorkpieceToleranceValue().setVisible(false);
        detailConfigurationPanel.getButtonWorkpieceTolerancePlus().setVisible(false);
        detailConfigurationPanel.getButtonWorkpieceToleranceMinus().setVisible(false);
        detailConfigurationPanel.getButtonWorkpieceToleranceMinus().setVisible(false);
        detailConfigurationPanel.getLabelWorkpiecePositionText().setVisible(false);
        detailConfigurationPanel.getLabelWorkpiecePositionValueText().setVisible(false);
        detailConfigurationPanel.getLabelWorkpiecePositionToleranceText().setVisible(false);
        detailConfigurationPanel.getLblIconGripperWpPos().setVisible(false);
        detailConfigurationPanel.getLabelCheckWorkpiecePositionText().setVisible(false);
        detailConfigurationPanel.getButtonSetWorkpieceTolerance().setVisible(false);
        detailConfigurationPanel.getLabelCheckWorkpiecePositionText().setVisible(false);
        // Hiding the enable box removes the last visible control of the workpiece check.
        detailConfigurationPanel.getCheckBoxEnableWorkpiecePosition().setVisible(false);
    }

    /**
     * Returns the Z Release detail configuration panel.
     *
     * @return Z Release detail configuration panel, including content
     */
    public ZDetailConfigurationPanel getzReleaseDetailConfigurationPanel() {
        // Null until setupViewCards has run.
        return zReleaseDetailConfigurationPanel;
    }
}
