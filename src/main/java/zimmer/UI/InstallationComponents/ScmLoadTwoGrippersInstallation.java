/*
 * Builds the installation step that asks the user to pick one of two grippers, showing "Gripper 1"
 * and "Gripper 2" buttons between a header and a footer. The constructor creates the buttons,
 * header and footer, reads the row heights and button size from Style, and sets the progress bar
 * to 100 and disables it. setupViewCard lays header, body and footer out in one column and
 * disables both Next and Back. The Next and Back getters return the footer's buttons only once
 * setupViewCard has been called, and selectedIndex is only stored for the caller.
 */
package zimmer.UI.InstallationComponents;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

import zimmer.Constants.Numbers.Sizes;
import zimmer.UR.Style;

public class ScmLoadTwoGrippersInstallation {

    private JButton gripperOneButton;
    private JButton gripperTwoButton;

    /**
     * These instances serve only until setupViewCard swaps in the footer's Next and Back buttons;
     * they never reach a panel.
     */
    private JButton nextButton;
    private JButton backButton;

    private JPanel contentViewPane;
    private GBLHeader gblHead;
    private JPanel gblHeadPanel;
    private GBLFoot gblFoot;
    private JPanel gblFootPanel;

    private Style style;
    /**
     * Holds -1 until a caller stores a value through setSelectedIndex.
     */
    private int selectedIndex;
    /**
     * Used as both the height of the button row and the height of each button.
     */
    private int imageButtonWidth;
    private int headerHeight;
    private int bodyHeight;
    private int footHeight;

    public ScmLoadTwoGrippersInstallation(Style style) {

        gripperOneButton = new JButton();
        gripperTwoButton = new JButton();

        nextButton = new JButton();
        backButton = new JButton();

        this.style = style;
        gblHead = new GBLHeader(style);
        gblHeadPanel = gblHead.getGBLHeader();

        gblFoot = new GBLFoot(style);
        gblFootPanel = gblFoot.getGBLFoot();

        nextButton.setFocusPainted(false);
        backButton.setFocusPainted(false);
        gripperOneButton.setFocusPainted(false);
        gripperTwoButton.setFocusPainted(false);

        // With a null background, Swing paints these buttons in their parent container's colour.
        gripperOneButton.setBackground(null);
        gripperTwoButton.setBackground(null);

        // Sum of column widths and gutter widths set by the Sizes counts; for example, 3 columns
        // of 60 plus 2 gutters of 20 give 220 pixels.
        this.imageButtonWidth = Sizes.ioPageImageButtonWidthInColumns * style.getUiInstallationTabGridColWidth() +
                Sizes.ioPageImageButtonWidthInGaps * style.getUiInstallationTabGridColGutter();

        this.headerHeight = style.getUiInstallationTabHeaderHeight();
        this.bodyHeight = style.getUiInstallationTabBodyHeight();
        this.footHeight = style.getUiInstallationTabFootHeight();


        this.selectedIndex = -1;

        // Full progress shown on a bar that is also disabled for this step.
        gblFoot.getProgressBar().setValue(100);
        gblFoot.getProgressBar().setEnabled(false);

    }

    public JPanel setupViewCard(JPanel contentPane) {

        int colWith = style.getUiInstallationTabGridColWidth();
        int colGutter = style.getUiInstallationTabGridColGutter();

        // Twelve columns and eleven gutters; a 60 px column and a 20 px gutter give 940 px, equal
        // to the sum of the 23 body columns below.
        int frameWidth = colWith * 12 + colGutter * 11;

        // the layout
        JPanel panel = new JPanel();
        // Stored only for getContentViewPane; nothing here adds the returned panel to contentPane.
        this.contentViewPane = contentPane;

        GridBagLayout gbl_pane = new GridBagLayout();
        gbl_pane.columnWidths = new int[]{frameWidth};
        gbl_pane.columnWeights = new double[]{Double.MIN_VALUE};
        gbl_pane.rowHeights = new int[]{headerHeight, bodyHeight, footHeight};
        gbl_pane.rowWeights = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE};
        panel.setLayout(gbl_pane);

        // the gridbagconstraints
        GridBagConstraints gbcHead = new GridBagConstraints();
        GridBagConstraints gbcBody = new GridBagConstraints();
        GridBagConstraints gbcFoot = new GridBagConstraints();

        gbcHead.gridx = 0;
        gbcHead.gridy = 0;
        gbcHead.fill = GridBagConstraints.BOTH;

        gbcBody.gridx = 0;
        gbcBody.gridy = 1;
        gbcBody.fill = GridBagConstraints.BOTH;

        gbcFoot.gridx = 0;
        gbcFoot.gridy = 2;
        gbcFoot.fill = GridBagConstraints.BOTH;

        JPanel bodyPanel = this.getBodyPanel();

        // The header and footer panels come from the constructor, so calling this method again
        // moves them, and the gripper buttons, out of the earlier panel into the new one, since a
        // Swing component has a single parent.
        panel.add(gblHeadPanel, gbcHead);
        panel.add(bodyPanel, gbcBody);
        panel.add(gblFootPanel, gbcFoot);

        // initial state of foot navigation
        this.nextButton = gblFoot.getBtnNext();
        this.nextButton.setEnabled(false);
        this.backButton = gblFoot.getBtnBack();
        this.backButton.setEnabled(false);
        this.gblFoot.getBtnDelete().setEnabled(false);
        this.gblFoot.getBtnDelete().setVisible(false);

        // set title
        this.gblHead.setHeaderLabelText("Select a gripper");


        return panel;
    }

    private JPanel getBodyPanel() {

        int colWith = style.getUiInstallationTabGridColWidth();
        int colGutter = style.getUiInstallationTabGridColGutter();

        int bodyBtnHeight = this.imageButtonWidth; // keep the image button with its square shape
        // Leftover body height split into equal top and bottom gaps; a body of 400 and a button of
        // 250 give gaps of 75, and integer division loses any odd pixel.
        int bodyBtnHeaderFootGap = (this.bodyHeight - bodyBtnHeight) / 2;

        JPanel panel = new JPanel();
        GridBagLayout gbl_panel = new GridBagLayout();
        // The widths alternate column and gutter over 23 cells, so column cells sit at even
        // indices and gutters at odd ones.
        gbl_panel.columnWidths = new int[]{colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter,
                colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter,
                colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith};
        gbl_panel.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
        gbl_panel.rowHeights = new int[]{bodyBtnHeaderFootGap, bodyBtnHeight, bodyBtnHeaderFootGap};
        gbl_panel.rowWeights = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE};
        panel.setLayout(gbl_panel);

        // the buttons

        this.gripperTwoButton.setText("Gripper 2");
        this.gripperTwoButton.setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeVeryVeryLarge()));

        this.gripperOneButton.setText("Gripper 1");
        this.gripperOneButton.setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeVeryVeryLarge()));

        // the contraints for the buttons
        GridBagConstraints gbcBtnSelection = new GridBagConstraints();
        gbcBtnSelection.gridy = 1;
        gbcBtnSelection.anchor = GridBagConstraints.CENTER;
        gbcBtnSelection.fill = GridBagConstraints.BOTH;
        // Seven cells give each button four columns and three gutters of width, while the row
        // height fixes its height.
        gbcBtnSelection.gridwidth = 7;
        gbcBtnSelection.gridheight = 1;

        gbcBtnSelection.gridx = 2;
        panel.add(this.gripperOneButton, gbcBtnSelection);

        // Spans cells 14 to 20, mirroring the left button: one gutter and one column remain at the
        // right edge, and two columns plus three gutters separate the buttons.
        gbcBtnSelection.gridx = 14;
        panel.add(this.gripperTwoButton, gbcBtnSelection);

        return panel;
    }

    public JButton getGripperOneButton() {
        return gripperOneButton;
    }

    public JButton getGripperTwoButton() {
        return gripperTwoButton;
    }

    public JButton getBackButton() {
        return backButton;
    }

    /**
     * Before setupViewCard this returns the unused placeholder; afterwards it returns the footer's
     * Next button.
     */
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

    public GBLHeader getGblHead() {
        return gblHead;
    }
}
