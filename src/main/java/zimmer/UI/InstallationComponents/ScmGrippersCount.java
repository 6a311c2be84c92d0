/*
 * Builds one step of the installation screen that offers two choices, a "Gripper 1" button and a
 * "Gripper 1 and 2" button, and hands those buttons and the footer's navigation buttons to the
 * caller through getters. The constructor creates the buttons, header and footer and reads sizes
 * from Style. setupViewCard then stacks header, body and footer in one column and sets the
 * footer's initial state. getNextButton and getBackButton return the footer's buttons only after
 * setupViewCard has run. selectedIndex is only stored here, for the caller to read and write.
 */
package zimmer.UI.InstallationComponents;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

import zimmer.Constants.Numbers.Sizes;
import zimmer.UR.Style;

public class ScmGrippersCount {

    private JButton oneGripperConfigButton;
    private JButton twoGrippersConfigButton;

    /**
     * Placeholders until setupViewCard replaces both with the footer's own Next and Back buttons;
     * the instances made in the constructor are not added to any panel.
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
     * Starts at -1 and changes only through setSelectedIndex; nothing else in this class reads it.
     */
    private int selectedIndex;
    /**
     * Side length of each choice button, used as the height of the body's middle row in
     * getBodyPanel.
     */
    private int imageButtonWidth;
    private int headerHeight;
    private int bodyHeight;
    private int footHeight;

    public ScmGrippersCount(Style style) {

        oneGripperConfigButton = new JButton();
        twoGrippersConfigButton = new JButton();

        nextButton = new JButton();
        backButton = new JButton();

        this.style = style;
        gblHead = new GBLHeader(style);
        gblHeadPanel = gblHead.getGBLHeader();

        gblFoot = new GBLFoot(style);
        gblFootPanel = gblFoot.getGBLFoot();

        nextButton.setFocusPainted(false);
        backButton.setFocusPainted(false);
        oneGripperConfigButton.setFocusPainted(false);
        twoGrippersConfigButton.setFocusPainted(false);

        // A null background makes Swing paint these buttons with their parent's background.
        oneGripperConfigButton.setBackground(null);
        twoGrippersConfigButton.setBackground(null);

        // Adds up the column and gap counts from Sizes; with, say, 3 columns of 60 and 2 gutters
        // of 20 it is 3*60+2*20 = 220 pixels.
        this.imageButtonWidth = Sizes.ioPageImageButtonWidthInColumns * style.getUiInstallationTabGridColWidth() +
                Sizes.ioPageImageButtonWidthInGaps * style.getUiInstallationTabGridColGutter();

        this.headerHeight = style.getUiInstallationTabHeaderHeight();
        this.bodyHeight = style.getUiInstallationTabBodyHeight();
        this.footHeight = style.getUiInstallationTabFootHeight();


        this.selectedIndex = -1;

        // The footer's progress bar shows this step at 10.
        gblFoot.getProgressBar().setValue(10);
    }

    public JPanel setupViewCard(JPanel contentPane) {

        int colWith = style.getUiInstallationTabGridColWidth();
        int colGutter = style.getUiInstallationTabGridColGutter();

        // Twelve columns plus the eleven gutters between them, for example 12*60+11*20 = 940 px,
        // which matches the total of the 23 body columns.
        int frameWidth = colWith * 12 + colGutter * 11;

        // the layout
        JPanel panel = new JPanel();
        // Only kept for getContentViewPane; the returned panel is not added to contentPane here.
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

        // Each call builds a new body panel but reuses the same two option buttons.
        JPanel bodyPanel = this.getBodyPanel();

        // The header and footer panels are the ones made in the constructor, so a second call
        // moves them, and the option buttons, into the new panel, because a Swing component has
        // only one parent.
        panel.add(gblHeadPanel, gbcHead);
        panel.add(bodyPanel, gbcBody);
        panel.add(gblFootPanel, gbcFoot);

        // initial state of foot navigation
        this.nextButton = gblFoot.getBtnNext();
        this.nextButton.setEnabled(false);
        this.backButton = gblFoot.getBtnBack();
        this.backButton.setEnabled(true);
        this.gblFoot.getBtnDelete().setEnabled(false);
        this.gblFoot.getBtnDelete().setVisible(false);

        // set title
        this.gblHead.setHeaderLabelText("How many grippers are in configuration?");



        return panel;
    }

    private JPanel getBodyPanel() {

        int colWith = style.getUiInstallationTabGridColWidth();
        int colGutter = style.getUiInstallationTabGridColGutter();

        int bodyBtnHeight = this.imageButtonWidth; // keep the image button with its square shape
        // Splits the leftover body height evenly above and below the buttons; with a body of 400
        // and a button of 250 each gap is 75, and integer division drops an odd leftover pixel.
        int bodyBtnHeaderFootGap = (this.bodyHeight - bodyBtnHeight) / 2;

        JPanel panel = new JPanel();
        GridBagLayout gbl_panel = new GridBagLayout();
        // The 23 entries alternate column and gutter, 12 columns and 11 gutters, so even indices
        // are columns and odd indices are gutters.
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
        this.twoGrippersConfigButton.setText("Gripper 1 and 2");
        this.twoGrippersConfigButton.setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeVeryVeryLarge()));

        this.oneGripperConfigButton.setText("Gripper 1");
        this.oneGripperConfigButton.setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeVeryVeryLarge()));

        // the contraints for the buttons
        GridBagConstraints gbcBtnSelection = new GridBagConstraints();
        gbcBtnSelection.gridy = 1;
        gbcBtnSelection.anchor = GridBagConstraints.CENTER;
        gbcBtnSelection.fill = GridBagConstraints.BOTH;
        // Seven cells span four columns and three gutters; starting at index 2 leaves one column
        // and one gutter as the left margin.
        gbcBtnSelection.gridwidth = 7;
        gbcBtnSelection.gridheight = 1;

        gbcBtnSelection.gridx = 2;
        panel.add(this.oneGripperConfigButton, gbcBtnSelection);

        // Cells 14 to 20 leave two columns and three gutters between the buttons and a gutter plus
        // a column on the right, so the pair sits centred.
        gbcBtnSelection.gridx = 14;
        panel.add(this.twoGrippersConfigButton, gbcBtnSelection);

        return panel;
    }

    public JButton getOneGripperConfigButton() {
        return oneGripperConfigButton;
    }

    public JButton getTwoGrippersConfigButton() {
        return twoGrippersConfigButton;
    }

    public JButton getBackButton() {
        return backButton;
    }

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
