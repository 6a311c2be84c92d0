/*
 * Builds a Swing page for controlling a tool gripper by hand. The page stacks a shared header, a
 * body and a shared footer in a three-row GridBagLayout. The body holds two panels in the same
 * grid cell, and only one of them is visible at a time. The control panel has grip and release
 * command buttons, four status indicators and a workpiece voltage bar with the stored setting and
 * tolerance labels. The info panel lists preconditions, each with a red, green or off LED icon.
 * The constructor creates the widgets and loads the icons, and setupViewCard must run before
 * showManualControlMissingConditions or the footer buttons are used; outside code then drives the
 * page through the setters and attaches handlers through the getters.
 */
package zimmer.UI.InstallationComponents;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.text.DecimalFormat;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import zimmer.Constants.Numbers.InstallationNode;
import zimmer.Constants.Numbers.Sizes;
import zimmer.Constants.Strings.English.General;
import zimmer.UR.Style;

/*****************************************************************************************************************************
 * ToolGripperManualControl class creates the manual control view of a tool gripper
 *
 *****************************************************************************************************************************/
public class ToolGripperManualControl {

    /**
     * Placeholder buttons. setupViewCard replaces both with the footer's buttons, so these getters
     * return the live buttons only after setupViewCard has run.
     */
    private JButton nextButton =new JButton();
    private JButton backButton =new JButton();

    /**
     * Content pane passed to setupViewCard. It is only stored here and handed back by
     * getContentViewPane.
     */
    private JPanel contentViewPane;

    private GBLHeader gblHead;
    private JPanel gblHeadPanel;

    private GBLFoot gblFoot;
    private JPanel gblFootPanel;

    private Style style;

    /**
     * Holds -1 from the constructor until a caller sets it. It is only stored and returned here.
     */
    private int selectedCommandIndex;
    private int headerHeight;
    private int bodyHeight;
    private int footHeight;

    /**
     * Slot 0 is the grip command and slot 1 is release. The indicators are, in order, closed,
     * released, gripped and undefined position; setCommandButtonsText and setStatusIndicatorsText
     * assign these.
     */
    private CommandButton[] commandButtons=new CommandButton[2];
    private StatusIndicator[] statusIndicators=new StatusIndicator[4];
    private JButton workPieceSetButton;
    private JButton workPieceSetPlusButton;
    private JButton workPieceSetMinusButton;
    private JProgressBar voltageBar;
    /**
     * Fixed end labels of the voltage bar. They match the scale in setVoltage, where 1000
     * hundredths of a volt give 10.00V and a full bar.
     */
    private JLabel minVolt=new JLabel("0V");
    private JLabel maxVolt=new JLabel("10V");

    private JLabel workpieceToleranceVolt=new JLabel("0V");
    private JLabel workpieceToleranceLabel=new JLabel("tolerance:");
    private JLabel workpieceSettingsLabel=new JLabel("Stored workpiece:");
    /**
     * Shows "not set" with a warning icon until setWorkpieceCurrentSettingVoltage gives it a
     * voltage and tolerance.
     */
    private JLabel workpieceCurrentSettingVolt=new JLabel("not set");

    /**
     * Placed in the control panel at cell (0,1), but setStatusIndicatorsText hides its label.
     */
    private StatusIndicator apiIndicator;

    private CommandButton selectedCommandButton;
    private String cardLayoutNameOfNext;
    private String cardLayoutNameOfBack;
    private int pageForGripperNumber;

    /**
     * Set to true by the constructor. Within this class it is only read back through its getter.
     */
    private boolean workpieceManualControlEnabled;

    /**
     * Control body. It shares one grid cell with bodyMissingConditionsInfoPanel, and
     * showManualControlMissingConditions keeps exactly one of the two visible.
     */
    private JPanel bodyControlPanel;

    private JPanel bodyMissingConditionsInfoPanel;

    private JLabel labelTextCheckRobotSettings;
    private JLabel labelTextRobotOn;
    private JLabel labelTextAnalogInputs;
    private JLabel labelTextAnalogInputsSettings;
    private JLabel labelTextDigitalOutputMode;
    private JLabel labelTextDigitalOutputsSettings;
    private JLabel labelTextToolVoltage;
    private JLabel labelTextConnectCable;
    private JLabel labelTextAPI;

    /**
     * LED icons read in the constructor. If reading fails, an icon stays null, and setIcon(null)
     * on a label simply shows no icon.
     */
    private Icon conditionOkIcon;
    private Icon conditionNotOkIcon;
    private Icon conditionUnknownIcon;




    /************************************************************************************************************************
    *   ToolGripperManualControl constructor
     * @param style - UI style instance
    ************************************************************************************************************************/
    public ToolGripperManualControl(Style style){


        // Style must be stored first because the header, footer, heights and fonts below all read
        // it.
        this.style=style;

        // creates header and footer

        gblHead=new GBLHeader(this.style);
        gblHeadPanel=gblHead.getGBLHeader();

        gblFoot=new GBLFoot(this.style);
        gblFootPanel=gblFoot.getGBLFoot();

        nextButton.setFocusPainted(false);
        backButton.setFocusPainted(false);

        // fetch UI paramters

        headerHeight=this.style.getUiInstallationTabHeaderHeight();
        bodyHeight=this.style.getUiInstallationTabBodyHeight();
        footHeight=this.style.getUiInstallationTabFootHeight();

        // -1 marks that no command is selected yet.
        selectedCommandIndex=-1;
        // Medium plain font for the start. setCommandButtonsText later replaces it with a bold,
        // very very large font.
        Font buttonFont = new Font("dejavu", Font.PLAIN, this.style.getUiFontSizeMedium());
        // command buttons
        for(int i=0;i<commandButtons.length;i++){
            commandButtons[i]=new CommandButton();
            // prevent to have button text focused when GUI is initializing
            commandButtons[i].getCmdButton().setFocusPainted(false);
            commandButtons[i].getCmdButton().setFont(buttonFont);

        }

        // status indicators
        for(int i=0;i<statusIndicators.length;i++){
            statusIndicators[i]=new StatusIndicator(this.style);
            // Placeholder texts such as "Indicator0". setStatusIndicatorsText overwrites them with
            // the signal display names.
            statusIndicators[i].getStatusIndicatorLabel().setText("Indicator"+i);
        }

        // background indicator labels

        apiIndicator=new StatusIndicator(this.style);

        // workpiece settings

        voltageBar= new  JProgressBar();
        // String painting lets the bar show the voltage text set below instead of a percentage.
        voltageBar.setStringPainted(true);


        //round voltage to 2 decimal places

        DecimalFormat df = new DecimalFormat("0.00");
        // Formats 0.0 as "0.00", so the bar reads "0.00V" until the first setVoltage call.
        String formatted = df.format(0.0);
        voltageBar.setString(formatted+"V");


        workPieceSetButton=new JButton("Set Workpiece");
        // set bigger font
        workPieceSetButton.setFont(new Font("dejavu", Font.BOLD, this.style.getUiFontSizeLarge()));
        workPieceSetPlusButton=new JButton("+");
        workPieceSetMinusButton=new JButton("-");
        gblFoot.getProgressBar().setValue(66);

        // Starts the stored-workpiece label in its "not set" state with a warning icon.
        initWorkpieceCurrentSettingVoltage();

        workpieceManualControlEnabled=true;


        // prepare info labels

        labelTextCheckRobotSettings=new JLabel("<html> Please set the following points correctly before you can control the gripper manually: </html>");

        labelTextRobotOn=new JLabel("<html> Robot is switched on </html>");
        labelTextAPI=new JLabel("<html> Zimmer API is running </html>");
        labelTextAnalogInputs=new JLabel("<html> Tool I/O: enable the Analog Inputs </html>");
        labelTextAnalogInputsSettings=new JLabel("<html> Tool I/O: set Analog Inputs to \"Voltage\" mode</html>");
        labelTextDigitalOutputMode=new JLabel("<html> Tool I/O: enable the Standard Output Mode </html>");
        labelTextDigitalOutputsSettings=new JLabel("<html> Tool I/O: set Digital Outputs to \"Sinking (NPN)\" mode</html>");
        labelTextToolVoltage=new JLabel("<html> Tool I/O: Tool Output Voltage is set to 24V </html>");
        labelTextConnectCable=new JLabel("<html> Tool I/O: Device is connected </html>");

        // All three icons are read in one try. If an earlier read fails, the later icons stay null
        // and the labels below get no icon; the error is only printed.
        try {
            conditionNotOkIcon= new ImageIcon(ImageIO.read(getClass().getResource("/images/G5_led_red.png")));
            conditionOkIcon= new ImageIcon(ImageIO.read(getClass().getResource("/images/G5_led_green.png")));
            conditionUnknownIcon= new ImageIcon(ImageIO.read(getClass().getResource("/images/G5_led_off.png")));

            // set basic icon to each status

            labelTextRobotOn.setIcon(conditionUnknownIcon);
            labelTextAPI.setIcon(conditionUnknownIcon);
            labelTextAnalogInputs.setIcon(conditionUnknownIcon);
            labelTextToolVoltage.setIcon(conditionUnknownIcon);
            labelTextConnectCable.setIcon(conditionUnknownIcon);
            labelTextAnalogInputsSettings.setIcon(conditionUnknownIcon);
        }
        catch (Exception e){
            System.out.println(e.toString());
        }



    }

    /************************************************************************************************************************
     * setupViewCard
     *
     * @param contentPane - master content pane
     * @return - return content pane with full setup
     ************************************************************************************************************************/
    public JPanel setupViewCard(JPanel contentPane){

        // Column width and gutter of the twelve-column grid that the style uses for installation
        // tabs.
        int colWith=this.style.getUiInstallationTabGridColWidth();
        int colGutter=this.style.getUiInstallationTabGridColGutter();

        // Twelve columns plus the eleven gutters between them. For example, 60 px columns and 20
        // px gutters give 720 + 220 = 940 px.
        int frameWidth=colWith*12+colGutter*11;

        JPanel panel = new JPanel();

        this.contentViewPane=contentPane;
        GridBagLayout gbl_pane = new GridBagLayout();
        gbl_pane.columnWidths = new int[]{frameWidth};
        gbl_pane.columnWeights = new double[]{Double.MIN_VALUE};
        // One row each for header, body and footer, with heights taken from the style in the
        // constructor.
        gbl_pane.rowHeights = new int[]{headerHeight,bodyHeight,footHeight};
        gbl_pane.rowWeights = new double[]{Double.MIN_VALUE,Double.MIN_VALUE,Double.MIN_VALUE};
        panel.setLayout(gbl_pane);

        GridBagConstraints gbcHead=new GridBagConstraints();
        GridBagConstraints gbcBody=new GridBagConstraints();
        GridBagConstraints  gbcFoot=new GridBagConstraints();

        gbcHead.gridx=0;gbcHead.gridy=0;
        gbcHead.fill=GridBagConstraints.BOTH;

        gbcBody.gridx=0;gbcBody.gridy=1;
        gbcBody.fill=GridBagConstraints.BOTH;


        gbcFoot.gridx=0;gbcFoot.gridy=2;
        gbcFoot.fill=GridBagConstraints.BOTH;


        // prepare BODY panels
        bodyControlPanel=getBodyControlPanel();
        bodyMissingConditionsInfoPanel=getBodyMissingConditionsInfoPanel();

        // default state - hide missing conditions
        showManualControlMissingConditions(false);


        panel.add(gblHeadPanel,gbcHead);
        // Both body panels use the same constraints and so lie in the same cell (0,1). Their
        // visibility alone decides which one appears.
        panel.add(bodyControlPanel,gbcBody);
        panel.add(bodyMissingConditionsInfoPanel,gbcBody);

        panel.add(gblFootPanel,gbcFoot);

        // button access
        nextButton=gblFoot.getBtnNext();
        nextButton.setEnabled(true);
        backButton=gblFoot.getBtnBack();
        backButton.setEnabled(true);

        // The footer's delete button is disabled and hidden on this page.
        gblFoot.getBtnDelete().setEnabled(false);
        gblFoot.getBtnDelete().setVisible(false);

        // Texts and signal types are set last, after the widgets have been placed in their panels.
        setStatusIndicatorsText();
        setCommandButtonsText();

        return panel;

    }

    /************************************************************************************************************************
     * getBodyControlPanel
     * @return - panel of this class
     ************************************************************************************************************************/
    private JPanel getBodyControlPanel(){

        // Ten logical rows. Each one is split into a gap row and a content row, with the gap
        // taking 20 percent.
        int bodyRowsCount=10;

        int colWith=this.style.getUiInstallationTabGridColWidth();
        int colGutter=this.style.getUiInstallationTabGridColGutter();

        int bodyHeight=this.style.getUiInstallationTabBodyHeight();
        // Worked example: a body height of 405 gives 405/10 = 40, a gap of 80/10 = 8 and a content
        // row of 32. The trailing row then gets 405 - 40*10 = 5 px, so the rows add up to the full
        // body height.
        int bodyRowHeight=bodyHeight/bodyRowsCount;
        int bodyRowGap=(bodyRowHeight*2)/10;
        bodyRowHeight=bodyRowHeight-bodyRowGap;


        JPanel panel = new JPanel();
        GridBagLayout gbl_panel = new GridBagLayout();


        // 23 grid columns: twelve content columns alternating with eleven gutters, so even indices
        // are content and odd indices are gutters. The last column is 3 px narrower.
        gbl_panel.columnWidths = new int[]{colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith-3};
        gbl_panel.columnWeights = new double[]{0.0, 0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0};
        // 21 rows: ten gap and content pairs, where even indices are gaps and odd indices are
        // content, plus one remainder row.
        gbl_panel.rowHeights = new int[]{bodyRowGap,bodyRowHeight,bodyRowGap,bodyRowHeight,bodyRowGap,bodyRowHeight,bodyRowGap,bodyRowHeight,bodyRowGap,bodyRowHeight,bodyRowGap,bodyRowHeight,bodyRowGap,bodyRowHeight,bodyRowGap,bodyRowHeight,bodyRowGap,bodyRowHeight,bodyRowGap,bodyRowHeight,bodyHeight-((bodyRowHeight+bodyRowGap)*10)};
        gbl_panel.rowWeights = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,Double.MIN_VALUE, Double.MIN_VALUE,Double.MIN_VALUE,Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE};
        panel.setLayout(gbl_panel);

        // calculate the width of raw
        int gblPanelColumnWidthsSum = 0;

        for (int i = 0; i < gbl_panel.columnWidths.length; i++) {
            gblPanelColumnWidthsSum += gbl_panel.columnWidths[i];
        }

        // place command button
        GridBagConstraints gbcBtnCommand=new GridBagConstraints();
        gbcBtnCommand.anchor=GridBagConstraints.CENTER;
        gbcBtnCommand.fill= GridBagConstraints.BOTH;
        // Each command button spans 7 grid columns and 5 rows starting at row 3. Grip takes
        // columns 2 to 8 and release takes columns 14 to 20, so the two mirror each other around
        // the center.
        gbcBtnCommand.gridheight=5;
        gbcBtnCommand.gridwidth=7;
        gbcBtnCommand.gridy=3;
        gbcBtnCommand.gridx=2;

        // The same constraints object is reused. Only gridx changes before the release button is
        // added, because add copies the constraints at that moment.
        panel.add(commandButtons[0].getCmdButton(),gbcBtnCommand);
        gbcBtnCommand.gridy=3;
        gbcBtnCommand.gridx=14;

        panel.add(commandButtons[1].getCmdButton(),gbcBtnCommand);

        // workpiece settings

        JPanel panelAnalogWorkpieceSetup=buildAnalogWorkpiecePanel(bodyRowHeight,bodyRowGap);
        GridBagConstraints gbcAnalogWorkpieceSetup=new GridBagConstraints();
        gbcAnalogWorkpieceSetup.anchor=GridBagConstraints.CENTER;
        gbcAnalogWorkpieceSetup.fill= GridBagConstraints.BOTH;
        gbcAnalogWorkpieceSetup.gridheight=4;
        gbcAnalogWorkpieceSetup.gridwidth=23;
        gbcAnalogWorkpieceSetup.gridy=11;
        gbcAnalogWorkpieceSetup.gridx=0;

        panel.add(panelAnalogWorkpieceSetup,gbcAnalogWorkpieceSetup);

        // place status indicators
        GridBagConstraints gbcStatusIndicator=new GridBagConstraints();
        gbcStatusIndicator.anchor=GridBagConstraints.CENTER;
        gbcStatusIndicator.fill= GridBagConstraints.BOTH;
        gbcStatusIndicator.gridheight=1;
        gbcStatusIndicator.gridwidth=1;
        gbcStatusIndicator.gridx=0;
        gbcStatusIndicator.gridy=1;

        panel.add(apiIndicator.getStatusIndicatorLabel(),gbcStatusIndicator);

        gbcStatusIndicator.gridheight=1;
        // Indicators are 5 columns wide on row 17 at x = 0, 6, 12 and 18. This leaves one gutter
        // column between each pair.
        gbcStatusIndicator.gridwidth=5;
        gbcStatusIndicator.gridx=0;
        gbcStatusIndicator.gridy=17;

        panel.add(statusIndicators[0].getStatusIndicatorLabel(),gbcStatusIndicator);

        gbcStatusIndicator.gridx=6;
        gbcStatusIndicator.gridy=17;

        panel.add(statusIndicators[1].getStatusIndicatorLabel(),gbcStatusIndicator);

        gbcStatusIndicator.gridx=12;
        gbcStatusIndicator.gridy=17;

        panel.add(statusIndicators[2].getStatusIndicatorLabel(),gbcStatusIndicator);

        gbcStatusIndicator.gridx=18;
        gbcStatusIndicator.gridy=17;


        panel.add(statusIndicators[3].getStatusIndicatorLabel(),gbcStatusIndicator);

        return panel;
    }

    /************************************************************************************************************************
     * buildAnalogWorkpiecePanel
     * @param bodyRowHeight - row height in px
     * @param bodyRowGap - row height gap in px
     * @return - panel of analog settings of the workpiece
     ************************************************************************************************************************/
    public JPanel buildAnalogWorkpiecePanel(int bodyRowHeight,int bodyRowGap){

        int colWith=this.style.getUiInstallationTabGridColWidth();
        int colGutter=this.style.getUiInstallationTabGridColGutter();

        int sidePadding;

        sidePadding=0;


        JPanel panel = new JPanel();

        GridBagLayout gbl_panel = new GridBagLayout();


        // Same 23-column grid as the body, but the last column keeps its full width.
        gbl_panel.columnWidths = new int[]{colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith};
        gbl_panel.columnWeights = new double[]{0.0, 0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0};
        // Four rows of content, gap, content, gap. Widgets sit on rows 0 and 2.
        gbl_panel.rowHeights = new int[]{bodyRowHeight,bodyRowGap,bodyRowHeight,bodyRowGap};
        gbl_panel.rowWeights = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,Double.MIN_VALUE};
        panel.setLayout(gbl_panel);



        // set button - standard size
        Dimension buttonDimension;
        // The set button and the voltage bar share this preferred size, so both are the same
        // height in row 0.
        buttonDimension=new Dimension(Sizes.overviewButtonWidth,Sizes.overviewButtonHeight);

        workPieceSetButton.setPreferredSize(buttonDimension);

        GridBagConstraints gbcBtn=new GridBagConstraints();
        gbcBtn.anchor=GridBagConstraints.CENTER;
        gbcBtn.gridy=0;gbcBtn.gridx=0;
        gbcBtn.fill= GridBagConstraints.HORIZONTAL;
        gbcBtn.gridwidth=5;
        // Row 0 runs from left to right: set button in columns 0 to 4, "0V" right-aligned in
        // column 6, the bar in columns 8 to 20 and "10V" left-aligned in column 22.
        panel.add(workPieceSetButton,gbcBtn);

        GridBagConstraints gbcMinVoltagePanel=new GridBagConstraints();
        gbcMinVoltagePanel.gridx=6;gbcMinVoltagePanel.gridy=0;
        gbcMinVoltagePanel.anchor=GridBagConstraints.LINE_END;

        GridBagConstraints gbcMaxVoltagePanel=new GridBagConstraints();
        gbcMaxVoltagePanel.gridx=22;gbcMaxVoltagePanel.gridy=0;
        gbcMaxVoltagePanel.anchor=GridBagConstraints.LINE_START;

        GridBagConstraints gbcBarVoltagePanel=new GridBagConstraints();
        gbcBarVoltagePanel.gridx=8;gbcBarVoltagePanel.gridy=0;
        gbcBarVoltagePanel.gridwidth=13;
        gbcBarVoltagePanel.fill= GridBagConstraints.HORIZONTAL;
        gbcBarVoltagePanel.anchor=GridBagConstraints.CENTER;
        voltageBar.setPreferredSize(buttonDimension);

        // add workpiece tolerance volt text
        GridBagConstraints gbcWorkpieceTolerance=new GridBagConstraints();
        gbcWorkpieceTolerance.gridx=12;gbcWorkpieceTolerance.gridy=2;
        gbcWorkpieceTolerance.gridwidth=3;
        gbcWorkpieceTolerance.anchor=GridBagConstraints.LINE_END;
        workpieceToleranceLabel.setFont(new Font("dejavu", Font.BOLD, this.style.getUiFontSizeVeryLarge()));

        GridBagConstraints gbcWorkpieceToleranceVolt=new GridBagConstraints();
        gbcWorkpieceToleranceVolt.gridx=18;gbcWorkpieceToleranceVolt.gridy=2;
        gbcWorkpieceToleranceVolt.gridwidth=1;
        gbcWorkpieceToleranceVolt.anchor=GridBagConstraints.CENTER;

        // add workpiece current setting voltage text
        GridBagConstraints gbcWorkpieceSettings=new GridBagConstraints();
        // Row 2 runs: "Stored workpiece:" in columns 0 to 4, the stored value in 6 to 11,
        // "tolerance:" in 12 to 14, then minus in 16, the tolerance value in 18 and plus in 20.
        // The value is read as "- ±x +".
        gbcWorkpieceSettings.gridx=0;gbcWorkpieceSettings.gridy=2;
        gbcWorkpieceSettings.gridwidth=5;
        gbcWorkpieceSettings.anchor=GridBagConstraints.LINE_END;
        workpieceSettingsLabel.setFont(new Font("dejavu", Font.BOLD, this.style.getUiFontSizeVeryLarge()));

        GridBagConstraints gbcWorkpieceSettingVolt=new GridBagConstraints();
        gbcWorkpieceSettingVolt.gridx=6;gbcWorkpieceSettingVolt.gridy=2;
        gbcWorkpieceSettingVolt.gridwidth=6;
        gbcWorkpieceSettingVolt.anchor=GridBagConstraints.LINE_START;

        workpieceCurrentSettingVolt.setFont(new Font("dejavu", Font.BOLD, this.style.getUiFontSizeVeryLarge()));

        // set font of volt labels
        workpieceToleranceVolt.setFont(new Font("dejavu", Font.BOLD, this.style.getUiFontSizeVeryLarge()));
        maxVolt.setFont(new Font("dejavu", Font.BOLD, this.style.getUiFontSizeVeryLarge()));
        minVolt.setFont(new Font("dejavu", Font.BOLD, this.style.getUiFontSizeVeryLarge()));

        workPieceSetPlusButton.setFocusPainted(false);
        workPieceSetMinusButton.setFocusPainted(false);
        workPieceSetButton.setFocusPainted(false);

        GridBagConstraints gbcBtnPlus=new GridBagConstraints();
        gbcBtnPlus.anchor=GridBagConstraints.CENTER;
        gbcBtnPlus.gridy=2;gbcBtnPlus.gridx=20;
        gbcBtnPlus.fill= GridBagConstraints.HORIZONTAL;
        gbcBtnPlus.gridwidth=1;


        GridBagConstraints gbcBtnMinus=new GridBagConstraints();
        gbcBtnMinus.anchor=GridBagConstraints.CENTER;
        gbcBtnMinus.gridy=2;gbcBtnMinus.gridx=16;
        gbcBtnMinus.fill= GridBagConstraints.HORIZONTAL;
        gbcBtnMinus.gridwidth=1;


        // The order of these add calls does not affect placement, because each widget has its own
        // constraints.
        panel.add(workPieceSetMinusButton,gbcBtnMinus);
        panel.add(workPieceSetPlusButton,gbcBtnPlus);

        panel.add(minVolt,gbcMinVoltagePanel);
        panel.add(maxVolt,gbcMaxVoltagePanel);

        panel.add(voltageBar,gbcBarVoltagePanel);

        panel.add(workpieceToleranceLabel,gbcWorkpieceTolerance);
        panel.add(workpieceToleranceVolt,gbcWorkpieceToleranceVolt);

        panel.add(workpieceSettingsLabel,gbcWorkpieceSettings);
        panel.add(workpieceCurrentSettingVolt,gbcWorkpieceSettingVolt);



        return panel;
    }

    /************************************************************************************************************************
    * setStatusIndicatorsText
    ************************************************************************************************************************/
    private void setStatusIndicatorsText(){

        // Each indicator gets the display name and the signal type of the same enum entry, so its
        // label and the signal it stands for always agree.
        statusIndicators[0].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statIsClosed.getDioDisplayedName());
        statusIndicators[0].setDioType(InstallationNode.E_DIO_TYPE.statIsClosed);
        statusIndicators[1].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statIsReleased.getDioDisplayedName());
        statusIndicators[1].setDioType(InstallationNode.E_DIO_TYPE.statIsReleased);
        statusIndicators[2].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statIsGripped.getDioDisplayedName());
        statusIndicators[2].setDioType(InstallationNode.E_DIO_TYPE.statIsGripped);
        statusIndicators[3].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statUndefinedPos.getDioDisplayedName());
        statusIndicators[3].setDioType(InstallationNode.E_DIO_TYPE.statUndefinedPos);

        apiIndicator.getStatusIndicatorLabel().setText("API");
        // The API indicator is labelled "API", but it stays hidden on the control panel.
        apiIndicator.getStatusIndicatorLabel().setVisible(false);
    }

    private void setCommandButtonsText(){

        // The display name sets the visible text now and is also passed as the button's default
        // text. Grip goes to slot 0 and release to slot 1, as in the layout.
        commandButtons[0].getCmdButton().setText(InstallationNode.E_DIO_TYPE.cmdGrip.getDioDisplayedName());
        commandButtons[0].setDioType(InstallationNode.E_DIO_TYPE.cmdGrip);
        commandButtons[0].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdGrip.getDioDisplayedName());
        commandButtons[1].getCmdButton().setText(InstallationNode.E_DIO_TYPE.cmdRelease.getDioDisplayedName());
        commandButtons[1].setDioType(InstallationNode.E_DIO_TYPE.cmdRelease);
        commandButtons[1].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdRelease.getDioDisplayedName());

        // set bigger font
        commandButtons[0].getCmdButton().setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeVeryVeryLarge()));
        commandButtons[1].getCmdButton().setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeVeryVeryLarge()));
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

    public int getSelectedCommandIndex() {
        return selectedCommandIndex;
    }

    public void setSelectedCommandIndex(int selectedIndex) {
        this.selectedCommandIndex = selectedIndex;
    }

    public Style getStyle() {
        return style;
    }

    public GBLHeader getGblHead() {
        return gblHead;
    }

    public GBLFoot getGblFoot() {
        return gblFoot;
    }

    public CommandButton[] getCommandButtons() {
        return commandButtons;
    }

    public StatusIndicator[] getStatusIndicators() {
        return statusIndicators;
    }

    public StatusIndicator getApiIndicator() {
        return apiIndicator;
    }

    /**
     * Voltage comes in hundredths of a volt. Example: 734 gives (int)73.4 = 73 on the bar and
     * "7.34V" as text. Because the cast truncates, 739 also gives 73. The bar keeps its default 0
     * to 100 range, which clamps the value, so 1200 fills the bar while the text reads "12.00V".
     */
    public void setVoltage(int voltage){
        // input in 1/100 V: 1000 shows as 10.00V and 100 percent

        int percent=(int)(voltage*0.1);

        voltageBar.setValue(percent);

        //round voltage to 2 decimal places
        DecimalFormat df = new DecimalFormat("0.00");
        // DecimalFormat rounds with HALF_EVEN by default and always shows two decimals.
        String formatted = df.format((voltage*0.01));
        voltageBar.setString(formatted+"V");
    }

    public CommandButton getSelectedCommandButton() {
        return selectedCommandButton;
    }

    public void setSelectedCommandButton(CommandButton selectedCommandButton) {
        this.selectedCommandButton = selectedCommandButton;
    }

    public String getCardLayoutNameOfNext() {
        return cardLayoutNameOfNext;
    }

    public void setCardLayoutNameOfNext(String cardLayoutNameOfNext) {
        this.cardLayoutNameOfNext = cardLayoutNameOfNext;
    }

    public String getCardLayoutNameOfBack() {
        return cardLayoutNameOfBack;
    }

    public void setCardLayoutNameOfBack(String cardLayoutNameOfBack) {
        this.cardLayoutNameOfBack = cardLayoutNameOfBack;
    }

    public int getPageForGripperNumber() {
        return pageForGripperNumber;
    }

    public void setPageForGripperNumber(int pageForGripperNumber) {
        this.pageForGripperNumber = pageForGripperNumber;
    }

    public void setHeaderText(String newText){

        // Passes the text to the shared header's label.
        gblHead.setHeaderLabelText(newText);
    }

    public JButton getWorkpieceButton() {
        return workPieceSetButton;
    }

    public JButton getWorkpieceSetPlusButton() {
        return workPieceSetPlusButton;
    }

    public JButton getWorkpieceSetMinusButton() {
        return workPieceSetMinusButton;
    }

    public JLabel getWorkpieceToleranceLabel() {
        return workpieceToleranceLabel;
    }

    public void setWorkpieceToleranceVoltage(double volt){

        //round voltage to 2 decimal places

        DecimalFormat df = new DecimalFormat("0.00");
        String formatted = df.format(volt);
        // Example: 0.5 becomes "±0.50V". The HTML entity draws the plus-minus sign.
        workpieceToleranceVolt.setText("<html> &plusmn;"+formatted+"V</html>");
    }

    public void setWorkpieceCurrentSettingVoltage(double volt,double tolerance){

        //round voltage to 2 decimal places

        DecimalFormat df = new DecimalFormat("0.00");
        String formattedVolt = df.format(volt);
        String formattedTolerance = df.format(tolerance);
        // Example: volt 5.2 and tolerance 0.25 give "5.20V ±0.25V", with a non-breaking space
        // keeping the two parts on one line.
        workpieceCurrentSettingVolt.setText("<html>"+formattedVolt+"V&nbsp;&plusmn;"+formattedTolerance+"V</html>");
        // Removes the warning icon that initWorkpieceCurrentSettingVoltage puts on the label.
        workpieceCurrentSettingVolt.setIcon(null);
    }

    /**
     * Resets the stored-workpiece label to "not set" with a warning icon. The constructor calls
     * it, and callers may call it again to clear a stored setting.
     */
    public void initWorkpieceCurrentSettingVoltage(){
        workpieceCurrentSettingVolt.setText("not set");
        // If the icon cannot be read, the error is printed and the label keeps whatever icon it
        // had before.
        try {
            workpieceCurrentSettingVolt.setIcon(new ImageIcon(
                    ImageIO.read(getClass().getResource(General.iconWarningSmall))));
        }
        catch (Exception e){
            System.out.println("Exception in initWorkpieceCurrentSettingVoltage(): "+e.toString());
        }

    }

    public boolean isWorkpieceManualControlEnabled() {
        return workpieceManualControlEnabled;
    }

    public void setWorkpieceManualControlEnabled(boolean workpieceManualControlEnabled) {
        this.workpieceManualControlEnabled = workpieceManualControlEnabled;
    }

    // --------------------------------------------------------------------------------------------------
    // info labels
    // --------------------------------------------------------------------------------------------------
    /************************************************************************************************************************
     * getBodyMissingConditionsInfoPanel
     * @return - JPanel
     ************************************************************************************************************************/
    private JPanel getBodyMissingConditionsInfoPanel(){

        // Same grid arithmetic as getBodyControlPanel, so both panels line up when swapped in the
        // shared cell.
        int bodyRowsCount=10;

        int colWith=this.style.getUiInstallationTabGridColWidth();
        int colGutter=this.style.getUiInstallationTabGridColGutter();

        int bodyHeight=this.style.getUiInstallationTabBodyHeight();
        int bodyRowHeight=bodyHeight/bodyRowsCount;
        int bodyRowGap=(bodyRowHeight*2)/10;
        bodyRowHeight=bodyRowHeight-bodyRowGap;

        JPanel panel = new JPanel();
        GridBagLayout gbl_panel = new GridBagLayout();

        gbl_panel.columnWidths = new int[]{colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith-3};
        gbl_panel.columnWeights = new double[]{0.0, 0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0};
        gbl_panel.rowHeights = new int[]{bodyRowGap,bodyRowHeight,bodyRowGap,bodyRowHeight,bodyRowGap,bodyRowHeight,bodyRowGap,bodyRowHeight,bodyRowGap,bodyRowHeight,bodyRowGap,bodyRowHeight,bodyRowGap,bodyRowHeight,bodyRowGap,bodyRowHeight,bodyRowGap,bodyRowHeight,bodyRowGap,bodyRowHeight,bodyHeight-((bodyRowHeight+bodyRowGap)*10)};
        gbl_panel.rowWeights = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,Double.MIN_VALUE, Double.MIN_VALUE,Double.MIN_VALUE,Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE};
        panel.setLayout(gbl_panel);


        // place label

        GridBagConstraints gbcInfoLabel1=new GridBagConstraints();
        gbcInfoLabel1.anchor=GridBagConstraints.WEST;
        gbcInfoLabel1.fill= GridBagConstraints.BOTH;
        gbcInfoLabel1.gridwidth=9;
        // The intro text spans columns 0 to 8 and rows 1 to 3. Its HTML wrapper lets it wrap
        // within that width.
        gbcInfoLabel1.gridx=0;gbcInfoLabel1.gridheight=3;
        gbcInfoLabel1.gridy=1;
        panel.add(labelTextCheckRobotSettings,gbcInfoLabel1);

        // status indicators
        gbcInfoLabel1.gridheight=2;

        gbcInfoLabel1.gridy=5;
        panel.add(labelTextAPI,gbcInfoLabel1);

        gbcInfoLabel1.gridy=7;
        panel.add(labelTextRobotOn,gbcInfoLabel1);

        gbcInfoLabel1.gridy=9;
        panel.add(labelTextToolVoltage,gbcInfoLabel1);

        gbcInfoLabel1.gridy=11;
        panel.add(labelTextAnalogInputsSettings,gbcInfoLabel1);

        // Only the V5 UI style adds the analog input enable line at row 13 and the standard output
        // mode line at row 15.
        if(this.style.getUiStyle()== Sizes.urUI_V5Style){
            gbcInfoLabel1.gridy=13;
            panel.add(labelTextAnalogInputs,gbcInfoLabel1);

            gbcInfoLabel1.gridy=15;
            panel.add(labelTextDigitalOutputMode,gbcInfoLabel1);

            gbcInfoLabel1.gridy=17;
        }

        // set icons

        labelTextAPI.setIcon(conditionUnknownIcon);
        labelTextRobotOn.setIcon(conditionUnknownIcon);
        labelTextAnalogInputs.setIcon(conditionUnknownIcon);
        labelTextAnalogInputsSettings.setIcon(conditionUnknownIcon);
        labelTextDigitalOutputMode.setIcon(conditionUnknownIcon);
        labelTextDigitalOutputsSettings.setIcon(conditionUnknownIcon);
        labelTextToolVoltage.setIcon(conditionUnknownIcon);
        labelTextConnectCable.setIcon(conditionUnknownIcon);
        labelTextAnalogInputsSettings.setIcon(conditionUnknownIcon);


        // place icon
        gbcInfoLabel1.gridheight=18;
        gbcInfoLabel1.gridwidth=13;
        gbcInfoLabel1.gridy=1;
        gbcInfoLabel1.gridx=10;
        JLabel labelWarningIcon =null;
        try {

            Image warningIcon=null;
            // The picture is chosen by UI style, with one image for V5 and another for every other
            // style.
            if(style.getUiStyle()==Sizes.urUI_V5Style) {
                warningIcon = ImageIO.read(getClass().getResource("/images/tool_digital_settings.png"));
            }
            else{
                warningIcon = ImageIO.read(getClass().getResource("/images/tool_digital_settings_CB_Series_.png"));
            }

            labelWarningIcon = new JLabel(new ImageIcon(warningIcon),JLabel.LEFT);
        }
        catch (Exception e){
            System.out.println(e.toString());
        }

        panel.add(labelWarningIcon,gbcInfoLabel1);

        return panel;
    }

    /************************************************************************************************************************
     * setTextAPI
     *
     * @param state - true if the API is running
     ************************************************************************************************************************/
    public void setTextAPI(boolean state){

        // A boolean cannot express the unknown state. Once this is called, the API line is only
        // ever green or red until a rebuild resets it.
        if(state){
            labelTextAPI.setIcon(conditionOkIcon);
        }
        else{
            labelTextAPI.setIcon(conditionNotOkIcon);
        }
    }

    /************************************************************************************************************************
     * setTextIcon: set state of JLabel
     * @param state 0= not ok,1= ok, else unknown
     * @param textLabel - JLabel to be modified
     ************************************************************************************************************************/
    public void setTextIcon(int state,JLabel textLabel){


        try {
            switch (state) {
                case 0:
                    textLabel.setIcon(conditionNotOkIcon);
                    break;
                case 1:
                    textLabel.setIcon(conditionOkIcon);
                    break;
                default:
                    textLabel.setIcon(conditionUnknownIcon);
                    break;
            }
        }
        catch (Exception e){

            System.out.println("ScmGripperManualControl, setTextIcon() error: "+e.toString());
        }
    }
    /**
     * Each of the int-based setters below passes its state through setTextIcon for one fixed
     * condition label.
     */
    public void setTextRobotOn(int state){

        setTextIcon(state,labelTextRobotOn);
    }
    public void setTextAnalogInputsEnabled(int state){

        setTextIcon(state,labelTextAnalogInputs);
    }
    public void setTextToolVoltage(int state){

        setTextIcon(state,labelTextToolVoltage);
    }
    /**
     * Boolean form like setTextAPI: true shows green and false shows red.
     */
    public void setTextConnectCable(boolean state){

        if(state){
            labelTextConnectCable.setIcon(conditionOkIcon);
        }
        else{
            labelTextConnectCable.setIcon(conditionNotOkIcon);
        }

    }
    public void setTextDigitalOutputsSettings(int state){

        setTextIcon(state,labelTextDigitalOutputsSettings);
    }
    public void setTextDigitalOutputMode(int state){

        setTextIcon(state,labelTextDigitalOutputMode);
    }
    public void setTextAnalogInputsSettings(int state){

        setTextIcon(state,labelTextAnalogInputsSettings);
    }

    /************************************************************************************************************************
     * showManualControlMissingConditions: to show or hide missing conditions like API not running, no connection etc
     * @param state - set true if missing conditions need to be shown, false to show standard interface
     ************************************************************************************************************************/
    public void showManualControlMissingConditions(boolean state){

        // Swapping visibility relies on both body panels being built by setupViewCard; before that
        // call both fields are null.
        if(state){

            bodyMissingConditionsInfoPanel.setVisible(true);
            bodyControlPanel.setVisible(false);
        }
        else{
            bodyMissingConditionsInfoPanel.setVisible(false);
            bodyControlPanel.setVisible(true);
        }
    }


}
