/*
 * Builds the page where a gripper series is chosen with a basic or an advanced button, framed by a
 * shared header and footer. The constructor creates the buttons, header and footer and reads
 * layout sizes from Style. setupViewCard stacks header, body and footer in one column and swaps in
 * the footer's next and back buttons. It also sets the header text and progress for gripper 1 or
 * 2. Callers reach the buttons through the getters and store a choice with setSelectedIndex, which
 * this class only holds.
 */
package zimmer.UI.InstallationComponents;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

import zimmer.Constants.Numbers.Sizes;
import zimmer.UR.Style;

/**
 * Content Template for creating a content layout for the page
 */
public class ScmGripperType {

    private JButton basicGripperButton;
    private JButton advancedGripperButton;
    private JButton nextButton;
    private JButton backButton;
    private JPanel contentViewPane;
    private GBLHeader gblHead;
    private JPanel gblHeadPanel;
    private GBLFoot gblFoot;
    private JPanel gblFootPanel;
    private Style style;
    private int selectedIndex;
    private int imageButtonWidth;
    private int headerHeight;
    private int bodyHeight;
    private int footHeight;
    /**
     * Gripper number from the constructor; setupViewCard checks it for 1 or 2 and
     * getPageForGripperNumber returns it.
     */
    private int pageForGripperNumber;

    public ScmGripperType(Style style, int gripperNumber) {
        basicGripperButton = new JButton();
        advancedGripperButton = new JButton();
        nextButton = new JButton();
        backButton = new JButton();
        this.style = style;
        gblHead = new GBLHeader(style);
        gblHeadPanel = gblHead.getGBLHeader();
        gblFoot = new GBLFoot(style);
        gblFootPanel = gblFoot.getGBLFoot();
        nextButton.setFocusPainted(false);
        backButton.setFocusPainted(false);
        basicGripperButton.setFocusPainted(false);
        advancedGripperButton.setFocusPainted(false);
        // A null background makes each selection button take its parent's background.
        basicGripperButton.setBackground(null);
        advancedGripperButton.setBackground(null);
        // Spans a number of grid columns plus the gutters between them, e.g. 3 columns of 50 and 2
        // gutters of 10 give 170. The body panel uses this value as the button row height.
        imageButtonWidth = Sizes.ioPageImageButtonWidthInColumns * style.getUiInstallationTabGridColWidth() +
                Sizes.ioPageImageButtonWidthInGaps * style.getUiInstallationTabGridColGutter();
        headerHeight = style.getUiInstallationTabHeaderHeight();
        bodyHeight = style.getUiInstallationTabBodyHeight();
        footHeight = style.getUiInstallationTabFootHeight();
        pageForGripperNumber = gripperNumber;
        // Starts at -1 and changes only through setSelectedIndex.
        selectedIndex = -1;
    }


    public JPanel setupViewCard(JPanel contentPane) {

        int colWith = style.getUiInstallationTabGridColWidth();
        int colGutter = style.getUiInstallationTabGridColGutter();
        // Twelve columns and eleven gutters, the same grid the body panel lays out; width 50 and
        // gutter 10 give 600 + 110 = 710.
        int frameWidth = colWith * 12 + colGutter * 11;

        JPanel panel = new JPanel();
        // Only stored for getContentViewPane, which returns null until this method has run.
        contentViewPane = contentPane;

        //--------------------------------------------------------------
        // define sub panel with 1 column and 3 rows
        GridBagLayout gbl_pane = new GridBagLayout();
        gbl_pane.columnWidths = new int[] {frameWidth};
        gbl_pane.columnWeights = new double[]{Double.MIN_VALUE};
        // Header, body and footer rows take the heights read from Style in the constructor.
        gbl_pane.rowHeights = new int[] {headerHeight, bodyHeight, footHeight};
        gbl_pane.rowWeights = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE};
        panel.setLayout(gbl_pane);

        // prepare a GBLConstraints object
        GridBagConstraints gbcHead = new GridBagConstraints();
        GridBagConstraints gbcBody = new GridBagConstraints();
        GridBagConstraints gbcFoot = new GridBagConstraints();

        // header panel
        gbcHead.gridx = 0;
        gbcHead.gridy = 0;
        gbcHead.fill = GridBagConstraints.BOTH;

        // body panel
        gbcBody.gridx = 0;
        gbcBody.gridy = 1;
        gbcBody.fill = GridBagConstraints.BOTH;

        // footer panel
        gbcFoot.gridx = 0;
        gbcFoot.gridy = 2;
        gbcFoot.fill = GridBagConstraints.BOTH;

        // ----------------------------------------------------------------------------------------------------
        // Create sub panel elements
        // Body
        JPanel bodyPanel = getBodyPanel();


        // add panel elements
        panel.add(gblHeadPanel, gbcHead);
        // Header and footer panels come from the constructor, so a second call adds the same
        // instances to a new panel, and Swing removes a component from its old parent when it is
        // added elsewhere.
        panel.add(bodyPanel, gbcBody);
        panel.add(gblFootPanel, gbcFoot);

        // enable or disable the footer buttons
        nextButton = gblFoot.getBtnNext();
        // The fields now hold the footer's own buttons instead of the ones made in the
        // constructor, so getNextButton and getBackButton return the footer buttons only after
        // this method has run. Next starts disabled and back enabled.
        nextButton.setEnabled(false);
        backButton = gblFoot.getBtnBack();
        backButton.setEnabled(true);
        // Delete is both disabled and hidden, so this page does not offer it.
        gblFoot.getBtnDelete().setEnabled(false);
        gblFoot.getBtnDelete().setVisible(false);


        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        //for first and last gripper
        if (pageForGripperNumber == 1) {
            // Gripper 1 gets progress 35 and gripper 2 gets 65; any other number leaves the
            // footer's header and progress unchanged.
            gblHead.setHeaderLabelText("Gripper 1: Select the gripper series.");
            gblFoot.getProgressBar().setValue(35);
        }
        if (pageForGripperNumber == 2) {
            gblHead.setHeaderLabelText("Gripper 2: Select the gripper series.");
            gblFoot.getProgressBar().setValue(65);
        }
        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

        return panel;
    }


    private JPanel getBodyPanel() {
        int colWith = style.getUiInstallationTabGridColWidth();
        int colGutter = style.getUiInstallationTabGridColGutter();
        // The button row is as tall as imageButtonWidth.
        int bodyBtnHeight = imageButtonWidth;
        // Splits the leftover body height evenly above and below the button row; bodyHeight 300
        // with a 200 row gives 50 each, and integer division drops an odd pixel.
        int bodyBtnHeaderFootGap = (bodyHeight - bodyBtnHeight) / 2;

        JPanel panel = new JPanel();

        GridBagLayout gbl_panel = new GridBagLayout();
        // Twenty-three entries alternate column and gutter starting with a column, so even indices
        // are columns and odd indices gutters. The weights array below has the same 23 entries.
        gbl_panel.columnWidths = new int[]{
                colWith,
                colGutter, colWith,
                colGutter, colWith,
                colGutter, colWith,
                colGutter, colWith,
                colGutter, colWith,
                colGutter, colWith,
                colGutter, colWith,
                colGutter, colWith,
                colGutter, colWith,
                colGutter, colWith,
                colGutter, colWith
        };
        gbl_panel.columnWeights = new double[]{
                0.0, // btn
                0.0, 0.0, //btn
                0.0, 0.0, //btn
                0.0, 0.0, //btn
                0.0, 0.0, //btn
                0.0, 0.0, //btn
                0.0, 0.0, //btn
                0.0, 0.0, //btn
                0.0, 0.0, //btn
                0.0, 0.0, //btn
                0.0, 0.0, //btn
                0.0, 0.0 //btn
        };
        gbl_panel.rowHeights = new int[]{
                bodyBtnHeaderFootGap, // gap header height
                bodyBtnHeight, // first row
                bodyBtnHeaderFootGap // gap footer height
        };
        gbl_panel.rowWeights = new double[]{
                Double.MIN_VALUE,
                Double.MIN_VALUE,
                Double.MIN_VALUE
        };
        panel.setLayout(gbl_panel);

        // TOP alignment keeps each caption at the top edge of its tall button.
        advancedGripperButton.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        basicGripperButton.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        basicGripperButton.setText(style.getUiScmConfigBasicGrippersText());
        advancedGripperButton.setText(style.getUiScmConfigAdvancedGrippersText());

        //------------------------------------------------------------------------------------------------------------------
        // the buttons layout for the first row
        // row 1
        GridBagConstraints gbcBtnSelection = new GridBagConstraints();
        // gridx 2 with gridwidth 7 spans cells 2 to 8, which is four columns and three gutters.
        // gridx 14 spans cells 14 to 20 the same way. One column plus one gutter stays free at
        // each outer edge, with five cells between the buttons.
        gbcBtnSelection.gridy = 1; // row
        gbcBtnSelection.anchor = GridBagConstraints.CENTER;
        gbcBtnSelection.fill = GridBagConstraints.BOTH; // stretch the button(s) to fill the ui element area
        gbcBtnSelection.gridwidth = 7; // col with in units
        gbcBtnSelection.gridheight = 1; // row height in units
        gbcBtnSelection.gridx = 2;
        panel.add(basicGripperButton, gbcBtnSelection);

        // GridBagLayout keeps its own copy of the constraints when a component is added, so moving
        // gridx here does not shift the first button.
        gbcBtnSelection.gridx = 14;
        panel.add(advancedGripperButton, gbcBtnSelection);
        //------------------------------------------------------------------------------------------------------------------

        return panel;
    }

    public JButton getBasicGripperButton() { return basicGripperButton; }

    public JButton getAdvancedGripperButton() { return advancedGripperButton; }

    public JButton getBackButton() { return backButton; }

    public JButton getNextButton() { return nextButton; }

    public JPanel getContentViewPane() { return  contentViewPane; }

    public int getSelectedIndex() { return selectedIndex; }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public Style getStyle() {
        return style;
    }

    /**
     * The same number chose the header text and progress value in setupViewCard.
     */
    public int getPageForGripperNumber() {
        return pageForGripperNumber;
    }
}
