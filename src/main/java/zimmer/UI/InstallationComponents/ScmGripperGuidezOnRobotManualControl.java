package zimmer.UI.InstallationComponents;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import zimmer.Constants.Numbers.InstallationNode;
import zimmer.Constants.Numbers.Sizes;
import zimmer.Constants.Strings.English.General;
import zimmer.UR.Style;

/**
 * Container for elements of manual control
 *
 */
public class ScmGripperGuidezOnRobotManualControl {

    /**
     * Both buttons are replaced by the footer's own buttons in setupViewCard; until that runs, the
     * getters return these two buttons, which are never placed on screen.
     */
    private JButton nextButton = new JButton();                       // Next button to move to next installation page
    private JButton backButton = new JButton();                       // Back button to move to last installation page

    /**
     * Set only by setupViewCard, which stores the pane it is given and does not add anything to
     * it.
     */
    private JPanel contentViewPane;                                   // elements pane (paint insert)

    /**
     * This component is composed of three composite components
     * a) Header
     * b) Body control
     * c) Foot navigation
     */
    private GBLHeader gblHead;
    private JPanel gblHeadPanel;
    private GBLFoot gblFoot;
    private JPanel gblFootPanel;

    private JPanel bodyControlPanel;
    private JPanel bodyMissingConditionsInfoPanel;
    private JPanel bodyScanForDevicePanel;

    private Style style;
    /**
     * Set to 1 in the constructor and changed only through setControlViewScheme; nothing in this
     * class rebuilds the view when it changes.
     */
    private int controlViewScheme;                          // Type of control screen to be displayed
    private int headerHeight;
    private int bodyHeight;
    private int footHeight;

    // Command buttons library number of instances defined
    private CommandButton[] commandButtons;
    // Status information controllers/indicators
    private StatusIndicator[] statusIndicators;
    // API connection status indicator
    private StatusIndicator apiIndicator;
    // Command button selected by user
    private CommandButton selectedCommandButton;

    // Name of the card layout panel to go to with the next button
    private String cardLayoutNameOfNext;
    // Name of the card layout panel to go to with the back button
    private String cardLayoutNameOfBack;

    /**
     * Holds -1 until setViewToDeviceId runs. After that it holds whatever id was passed in,
     * including ids that match no known case.
     */
    private int pageForGripperDeviceId;      // used DeviceId to address correct page based on DeviceID

    private JLabel labelTextCheckRobotSettings;
    private JLabel labelTextAPI;
    private JLabel labelTextRobotOn;
    private JLabel labelTextCommunicationInterface;
    private JLabel labelTextCommunicationInterfaceSettings;
    private JLabel labelTextCommunicationInterfaceSettingsDetails;
    private JLabel labelTextToolVoltage;
    private JLabel labelTextConnectScmCable;
    private JLabel labelTextConnectDeviceCable;

    private JLabel labelActualJawPositionText = new JLabel("Jaw position");

    private JProgressBar progressBarJawPositionNumber = new JProgressBar();

    private Icon conditionOkIcon;
    private Icon conditionNotOkIcon;
    private Icon conditionUnknownIcon;

    // Gripper product images
    private Icon productIMG_LWR_GEH6040;
    private Icon productIMG_LWR_HRC03;
    private Icon productIMG_LWR_HRC02;
    private Icon productIMG_LWR_GEP2006;
    private Icon productIMG_LWR_GEP2010;
    private Icon productIMG_LWR_GEP2013;
    private Icon productIMG_LWR_GEP2016;
    private Icon productIMG_LWR_GEH6060;
    private Icon iconMoveToWork;
    private Icon iconMoveToBase;


    //Generate Textfield for diagnosisInfo and code
    private JTextField textDiagnosis;
    private JTextField codeDiagnosis;
    private JLabel labelDiagnosis;

    // Gripper image for UI
    private JLabel gripperImage;
    private JPanel gripperImagePanel;

    // Scale values on progressbar
    private JLabel labelJawPositionMinValue;
    private JLabel labelJawPositionMaxValue;

    private int viewScheme;

    /**
     * Constructor of ScmGripperGuidezOnRobotManualControl elements class.
     *
     * @param style Style representing theme (possibly) chosen by the user
     */
    public ScmGripperGuidezOnRobotManualControl(Style style) {

        // Usage order: construct first, then call setupViewCard. The body panels only exist after
        // that call, so showManualControlMissingConditions throws a NullPointerException if it
        // runs earlier.
        this.style = style;

        gblHead = new GBLHeader(style);
        gblHeadPanel = gblHead.getGBLHeader();

        gblFoot = new GBLFoot(style);
        gblFootPanel = gblFoot.getGBLFoot();

        nextButton.setFocusPainted(false);            // Eliminate focus rectangle
        backButton.setFocusPainted(false);            // Eliminate focus rectangle

        // The three heights are read once here. Later changes to the style do not resize panels
        // that were already built.
        headerHeight = style.getUiInstallationTabHeaderHeight();
        bodyHeight = style.getUiInstallationTabBodyHeight();
        footHeight = style.getUiInstallationTabFootHeight();

        controlViewScheme = (int) 1;

        // The array sizes are fixed at 5 and 7. Every method below addresses the entries by
        // literal index, so changing a size or the order means updating all of them.
        commandButtons = new CommandButton[5];
        statusIndicators = new StatusIndicator[7];

        // This medium font applies to all five buttons. setCommandButtonsText later overrides it
        // for buttons 0 and 1, because it runs after the constructor.
        Font buttonFont = new Font("dejavu", Font.PLAIN, style.getUiFontSizeMedium());

        for (int i = 0; i < commandButtons.length; i++) {
            commandButtons[i] = new CommandButton();
            commandButtons[i].getCmdButton().setFocusPainted(false);            // Eliminate focus rectangle
            commandButtons[i].getCmdButton().setFont(buttonFont);             // Set Medium font size
            commandButtons[i].getCmdButton().setMargin(new Insets(0, 0, 0, 0));  // Set no margin for buttons
        }

        for (int i = 0; i < statusIndicators.length; i++) {
            statusIndicators[i] = new StatusIndicator(style);
            // These are placeholder texts. setStatusIndicatorsText overwrites them with the DIO
            // display names.
            statusIndicators[i].getStatusIndicatorLabel().setText("Indicator" + i);
        }

        // This indicator is never placed in a panel, and setStatusIndicatorsText hides its label.
        apiIndicator = new StatusIndicator(style);

        // Text elements check manual control
        labelTextCheckRobotSettings = new JLabel("<html> Please set the following points correctly before you can control the gripper manually: </html>");
        labelTextRobotOn = new JLabel("<html> Robot is switched on </html>");
        labelTextAPI = new JLabel("<html> Zimmer API is running </html>");

        labelTextCommunicationInterface = new JLabel("<html> Tool I/O: Communication Interface is enabled </html>");
        labelTextCommunicationInterfaceSettings = new JLabel("<html> Tool I/O: Communication Interface is set up </html>");
        labelTextCommunicationInterfaceSettingsDetails = new JLabel("<html><p style=\"font-size:9px\">Baud Rate = 115200 <br>Parity = None <br>Stop Bits = One <br>RX Idle Chars = 1.5 <br>TX Idle Chars = 3.5 </p> </html>");

        labelTextToolVoltage = new JLabel("<html> Tool I/O: Tool Output Voltage is set to 24V </html>");
        labelTextConnectScmCable = new JLabel("<html> Tool I/O: SCM is connected </html>");
        labelTextConnectDeviceCable = new JLabel("<html> Tool I/O: Device is connected </html>");

        // Gripper image
        gripperImage = new JLabel();

        gripperImage.setHorizontalTextPosition(SwingConstants.CENTER);
        gripperImage.setVerticalTextPosition(SwingConstants.CENTER);


        //Load icons conditions
        try {

            // The statements in this try block run in order. The first failed read skips
            // everything after it, including the unknown icons on the status labels, and those
            // fields stay null. A missing resource makes getResource return null, and ImageIO.read
            // rejects null with an exception, which the catch below handles.
            conditionNotOkIcon = new ImageIcon(ImageIO.read(getClass().getResource("/images/G5_led_red.png")));
            conditionOkIcon = new ImageIcon(ImageIO.read(getClass().getResource("/images/G5_led_green.png")));
            conditionUnknownIcon = new ImageIcon(ImageIO.read(getClass().getResource("/images/G5_led_off.png")));

            int colWith = style.getUiInstallationTabGridColWidth();

            // A negative height in getScaledInstance keeps the aspect ratio at the given width.
            // For example, colWith 60 scales every product image to 120 px wide.
            productIMG_LWR_GEH6040 = new ImageIcon(ImageIO.read(getClass().getResource(General.guidezOnLaptopIoLinkImagePath + "productIMG_LWR_GEH6040.png")).getScaledInstance(colWith * 2, -1, -1));
            productIMG_LWR_HRC03 = new ImageIcon(ImageIO.read(getClass().getResource(General.guidezOnLaptopIoLinkImagePath + "productIMG_LWR_HRC03.png")).getScaledInstance(colWith * 2, -1, -1));
            productIMG_LWR_HRC02 = new ImageIcon(ImageIO.read(getClass().getResource(General.guidezOnLaptopIoLinkImagePath + "productIMG_LWR_HRC02.png")).getScaledInstance(colWith * 2, -1, -1));
            productIMG_LWR_GEP2006 = new ImageIcon(ImageIO.read(getClass().getResource(General.guidezOnLaptopIoLinkImagePath + "productIMG_LWR_GEP2006.png")).getScaledInstance(colWith * 2, -1, -1));
            productIMG_LWR_GEP2010 = new ImageIcon(ImageIO.read(getClass().getResource(General.guidezOnLaptopIoLinkImagePath + "productIMG_LWR_GEP2010.png")).getScaledInstance(colWith * 2, -1, -1));
            productIMG_LWR_GEP2013 = new ImageIcon(ImageIO.read(getClass().getResource(General.guidezOnLaptopIoLinkImagePath + "productIMG_LWR_GEP2013.png")).getScaledInstance(colWith * 2, -1, -1));
            productIMG_LWR_GEP2016 = new ImageIcon(ImageIO.read(getClass().getResource(General.guidezOnLaptopIoLinkImagePath + "productIMG_LWR_GEP2016.png")).getScaledInstance(colWith * 2, -1, -1));
            productIMG_LWR_GEH6060 = new ImageIcon(ImageIO.read(getClass().getResource(General.guidezOnLaptopIoLinkImagePath + "productIMG_LWR_GEH6060.png")).getScaledInstance(colWith * 2, -1, -1));

            // Wurde auf Standardgröße gelassen -1
            iconMoveToBase = new ImageIcon(ImageIO.read(getClass().getResource(General.guidezOnLaptopMoveToBaseImagePath)).getScaledInstance(-1, -1, -1));
            iconMoveToWork = new ImageIcon(ImageIO.read(getClass().getResource(General.guidezOnLaptopMoveToWorkImagePath)).getScaledInstance(-1, -1, -1));

            // Set icons status text elements to "unknown" status
            labelTextAPI.setIcon(conditionUnknownIcon);
            labelTextRobotOn.setIcon(conditionUnknownIcon);
            labelTextCommunicationInterface.setIcon(conditionUnknownIcon);
            labelTextToolVoltage.setIcon(conditionUnknownIcon);
            labelTextConnectScmCable.setIcon(conditionUnknownIcon);
            labelTextConnectDeviceCable.setIcon(conditionUnknownIcon);

        } catch (Exception e) {
            // The failure is only printed. Construction continues, and any icon that was not
            // loaded stays null, so labels and buttons that use it show no image.
            System.out.println("ScmGripperGuidezOnRobotManualControl constructor error " + e.toString());
        }


        progressBarJawPositionNumber.setStringPainted(true);
        // Because an explicit string is set, the bar paints this text instead of a percentage.
        // Callers have to update it whenever the value changes.
        progressBarJawPositionNumber.setString("0mm");

        // The value stays at its default of 0, so the bar starts one step above its minimum.
        progressBarJawPositionNumber.setMinimum(-1);          //default until we have grippper definitions

        //Generate labels and settings for diagnosisinfo text and code
        labelDiagnosis = new JLabel("Diagnosis:");

        textDiagnosis = new JTextField();
        codeDiagnosis = new JTextField();

        // Disabled fields are for display only; the user cannot edit or focus them.
        textDiagnosis.setEnabled(false);
        codeDiagnosis.setEnabled(false);


        gripperImagePanel = new JPanel();
        gripperImagePanel.setBorder(BorderFactory.createLineBorder(Sizes.urcapColorLightGray2, 3));

        //Generate Label for Progress bar
        labelJawPositionMinValue = new JLabel("0mm");
        // This scale text applies before any device id is set. setViewToDeviceId replaces it.
        labelJawPositionMaxValue = new JLabel("40mm");

        viewScheme = (int) 0;

        // The constructor also uses the setter, so a subclass override of it would run during
        // construction.
        setPageForGripperDeviceId(-1);

        //set ProgressBar default to 90
        gblFoot.getProgressBar().setValue(90);
    }


    // Set up the View of the GUIEZ
    public JPanel setupViewCard(JPanel contentPane) {

        int colWith = style.getUiInstallationTabGridColWidth();
        int colGutter = style.getUiInstallationTabGridColGutter();

        // The frame is 12 columns plus 11 gutters. For example, colWith 60 and gutter 20 give 720
        // + 220 = 940 px.
        int frameWidth = (colWith * 12) + (colGutter * 11);

        JPanel panel = new JPanel();
        contentViewPane = contentPane;

        GridBagLayout gbl_panel = new GridBagLayout();
        gbl_panel.columnWidths = new int[]{frameWidth};
        gbl_panel.columnWeights = new double[]{Double.MIN_VALUE};
        // The body row gets bodyHeight + footHeight because the control panel is built with that
        // combined height and spans down over the footer area.
        gbl_panel.rowHeights = new int[]{headerHeight, bodyHeight + footHeight, 0};
        gbl_panel.rowWeights = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE};
        panel.setLayout(gbl_panel);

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

        // In the body there will be may be the commands and indicators of the control view
        bodyControlPanel = getBodyControlPanel(bodyHeight + footHeight);
        // Alternative body listing the missing conditions
        bodyMissingConditionsInfoPanel = getBodyMissingConditionsInfoPanel();

        // Start view with control panel
        showManualControlMissingConditions(false);

        panel.add(gblHeadPanel, gbcHead);
        panel.add(bodyControlPanel, gbcBody);
        panel.add(bodyMissingConditionsInfoPanel, gbcBody);

        // Create navigation buttons to be used as references and compose buttons bar panel
        nextButton = gblFoot.getBtnNext();
        nextButton.setEnabled(true);
        backButton = gblFoot.getBtnBack();
        backButton.setEnabled(true);

        gblFoot.getBtnDelete().setEnabled(false);
        gblFoot.getBtnDelete().setVisible(false);

        // Assign texts to controllers according to function type
        setStatusIndicatorsText();
        setStatusIndicatorsColor();
        setCommandButtonsText();

        return panel;
    }


    /**
     * Content for the body according to the control view scheme set
     *
     * @param bodyHeight nominal height value filled to span to the footer
     * @return panel containing body of the UI-Installationview
     */
    private JPanel getBodyControlPanel(int bodyHeight) {
// Number of rows in body divided by two
        int bodyRowsCount = 10;

        // colons width and gutter
        int colWith = style.getUiInstallationTabGridColWidth();
        int colGutter = style.getUiInstallationTabGridColGutter();

        //bodyRowHeight is one row (controlled by bodyRowsCount)
        //bodyRowGap vertical row separator in all gaps
        int bodyRowHeight = bodyHeight / bodyRowsCount;
        //set a fifth of the row height to the gaps
        int bodyRowGap = ((bodyRowHeight * 2) / 10);
        //cut % gap from row
        bodyRowHeight = bodyRowHeight - bodyRowGap;

        // Panel created
        JPanel panel = new JPanel();
        // The columns are 23 entries. Even indexes are grid columns of colWith and odd indexes are
        // gutters. The last three entries are each 3 px smaller, so the panel is 9 px narrower
        // than frameWidth. For example, 940 becomes 931.
        GridBagLayout gbl_panel = new GridBagLayout();

        // Assign columns widths, all fixed and with gutter as is (last three reduced)
        gbl_panel.columnWidths = new int[]{colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith,
                colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith,
                colGutter, colWith, colGutter, colWith - 3, colGutter - 3, colWith - 3};

        // Row math, with bodyHeight 500: the row is 500/10 = 50, the gap is (50*2)/10 = 10, and
        // the row is cut to 40. The last entry equals bodyHeight % 10 + 9. Its +9 balances the
        // hand-tuned +20/-10/1/-25/-15 entries, so all 21 rows add up to bodyHeight minus one gap,
        // here 490.
        gbl_panel.rowHeights = new int[]{bodyRowGap + 20, bodyRowHeight - 10, 1,
                bodyRowHeight, bodyRowGap + 20, bodyRowHeight - 25, bodyRowGap,
                bodyRowHeight, bodyRowGap, bodyRowHeight, bodyRowGap,
                bodyRowHeight, bodyRowGap, bodyRowHeight, bodyRowGap,
                bodyRowHeight, bodyRowGap, bodyRowHeight - 15, bodyRowGap,
                bodyRowHeight,
                bodyHeight - (10 * (bodyRowGap + bodyRowHeight)) + 9
        };


        // No column weights, all widths fixed
        gbl_panel.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0};

        // rowWeights must keep 21 entries to match rowHeights, and columnWeights 23 to match
        // columnWidths. Adding a row or column means extending both arrays.
        gbl_panel.rowWeights = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
                Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
                Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
                Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
                Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
                Double.MIN_VALUE};
        // The constraint objects below are reused for several components. This works because
        // GridBagLayout stores its own copy on add. Any field not reset is carried over to the
        // next component.
        panel.setLayout(gbl_panel);

        // First create large command buttons
        GridBagConstraints gbcBtnCommand = new GridBagConstraints();
        // The big buttons span rows 5 to 11. The first covers indexes 4 to 11, and the second
        // starts at 13 and covers 13 to 20, so grid column 12 separates them.
        gbcBtnCommand.anchor = GridBagConstraints.CENTER;
        gbcBtnCommand.fill = GridBagConstraints.BOTH;
        gbcBtnCommand.gridheight = 7;
        gbcBtnCommand.gridwidth = 8;
        gbcBtnCommand.gridy = 5;
        gbcBtnCommand.gridx = 4;

        panel.add(commandButtons[0].getCmdButton(), gbcBtnCommand);

        gbcBtnCommand.gridy = 5;
        gbcBtnCommand.gridx = 13;
        panel.add(commandButtons[1].getCmdButton(), gbcBtnCommand);

        // Font ProgressBar and labels
        if (style.getUiStyle() == Sizes.urUI_V5Style) {
            // Only the V5 branch enlarges the scale labels to very large and gives the diagnosis
            // label a font. Otherwise the diagnosis label keeps its default font.
            progressBarJawPositionNumber.setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeLarge()));
            labelActualJawPositionText.setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeVeryLarge()));
            labelJawPositionMinValue.setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeVeryLarge()));
            labelJawPositionMaxValue.setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeVeryLarge()));
            // Diagnosis label
            labelDiagnosis.setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeVeryLarge()));

        } else {
            progressBarJawPositionNumber.setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeLarge()));
            labelActualJawPositionText.setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeLarge()));
            labelJawPositionMinValue.setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeLarge()));
            labelJawPositionMaxValue.setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeLarge()));
        }


        // Then create small (workpiece) command buttons with status indicators together
        GridBagConstraints gbcWorkpieceCommandAndStatus = new GridBagConstraints();
        gbcWorkpieceCommandAndStatus.anchor = GridBagConstraints.CENTER;
        gbcWorkpieceCommandAndStatus.fill = GridBagConstraints.BOTH;
        gbcWorkpieceCommandAndStatus.gridheight = 2;
        gbcWorkpieceCommandAndStatus.gridwidth = 8;

        gbcWorkpieceCommandAndStatus.gridy = 14;
        gbcWorkpieceCommandAndStatus.gridx = 4;

        // The inner row is 110*3 + 15*2 = 360 px wide and one body row high. It sits in rows 14
        // and 15, below the big buttons.
        JPanel threeButtonsPanel = createRowOfThreeCommandButtons(110, 15, bodyRowHeight,
                commandButtons[2], commandButtons[3], commandButtons[4]);

        // Only indicators 4 to 6 are laid out here. Per setStatusIndicatorsText they are error,
        // motor on and homing OK.
        JPanel threeIndicatorsPanel = createRowOfThreeStatusIndicators(110, 15, bodyRowHeight,
                statusIndicators[4], statusIndicators[5], statusIndicators[6]);

        panel.add(threeButtonsPanel, gbcWorkpieceCommandAndStatus);

        gbcWorkpieceCommandAndStatus.gridx = 13;
        panel.add(threeIndicatorsPanel, gbcWorkpieceCommandAndStatus);


        // Jaw position text
        gbcWorkpieceCommandAndStatus.anchor = GridBagConstraints.CENTER;
        gbcWorkpieceCommandAndStatus.fill = GridBagConstraints.NONE;
        gbcWorkpieceCommandAndStatus.gridheight = 1;
        gbcWorkpieceCommandAndStatus.gridwidth = 5;
        gbcWorkpieceCommandAndStatus.gridx = 10;
        gbcWorkpieceCommandAndStatus.gridy = 1;
        // Row 1 has the reduced height bodyRowHeight - 10, and the label does not fill it.
        panel.add(labelActualJawPositionText, gbcWorkpieceCommandAndStatus);

        // Progress bar for jaw position
        gbcWorkpieceCommandAndStatus.anchor = GridBagConstraints.CENTER;
        gbcWorkpieceCommandAndStatus.fill = GridBagConstraints.HORIZONTAL;
        gbcWorkpieceCommandAndStatus.gridheight = 1;
        gbcWorkpieceCommandAndStatus.gridwidth = 13;
        gbcWorkpieceCommandAndStatus.gridy = 3;
        gbcWorkpieceCommandAndStatus.gridx = 6;
        // The bar covers indexes 6 to 18 on row 3, between the min label at index 4 and the max
        // label at index 20.
        panel.add(progressBarJawPositionNumber, gbcWorkpieceCommandAndStatus);

        // Als disabled status dokumentieren
        labelJawPositionMaxValue.setEnabled(false);
        labelJawPositionMinValue.setEnabled(false);

        // Scale labels of the jaw position progress bar
        gbcWorkpieceCommandAndStatus.anchor = GridBagConstraints.LINE_END;
        gbcWorkpieceCommandAndStatus.fill = GridBagConstraints.NONE;
        gbcWorkpieceCommandAndStatus.gridheight = 1;
        gbcWorkpieceCommandAndStatus.gridwidth = 1;
        gbcWorkpieceCommandAndStatus.gridy = 3;
        gbcWorkpieceCommandAndStatus.gridx = 4;
        panel.add(labelJawPositionMinValue, gbcWorkpieceCommandAndStatus);

        gbcWorkpieceCommandAndStatus.anchor = GridBagConstraints.LINE_START;
        // This inherits gridy 3, fill NONE and a width of 1 from the min label. Only the anchor
        // and column change.
        gbcWorkpieceCommandAndStatus.gridx = 20;
        panel.add(labelJawPositionMaxValue, gbcWorkpieceCommandAndStatus);

        // Diagnosis
        gbcWorkpieceCommandAndStatus.anchor = GridBagConstraints.LINE_END;
        gbcWorkpieceCommandAndStatus.fill = GridBagConstraints.NONE;
        gbcWorkpieceCommandAndStatus.gridheight = 1;
        gbcWorkpieceCommandAndStatus.gridwidth = 3;
        gbcWorkpieceCommandAndStatus.gridy = 19;
        gbcWorkpieceCommandAndStatus.gridx = 0;
        // The diagnosis line uses row 19, a full body row. The label covers indexes 0 to 2 and is
        // right-aligned toward the text field.
        panel.add(labelDiagnosis, gbcWorkpieceCommandAndStatus);

        // Text diagnosis
        gbcWorkpieceCommandAndStatus.anchor = GridBagConstraints.CENTER;
        gbcWorkpieceCommandAndStatus.fill = GridBagConstraints.BOTH;
        gbcWorkpieceCommandAndStatus.gridheight = 1;
        gbcWorkpieceCommandAndStatus.gridwidth = 15;
        // This stays on row 19 from the label. The text covers indexes 4 to 18 and the code field
        // covers 20 to 22.
        gbcWorkpieceCommandAndStatus.gridx = 4;
        panel.add(textDiagnosis, gbcWorkpieceCommandAndStatus);

        // Code diagnosis
        gbcWorkpieceCommandAndStatus.gridwidth = 3;
        gbcWorkpieceCommandAndStatus.gridx = 20;
        panel.add(codeDiagnosis, gbcWorkpieceCommandAndStatus);

        // The image label sits alone in a horizontal box inside a panel with a 3 px border.
        gripperImagePanel.setLayout(new BoxLayout(gripperImagePanel, BoxLayout.X_AXIS));

        gripperImagePanel.add(gripperImage);

        gbcWorkpieceCommandAndStatus.anchor = GridBagConstraints.CENTER;
        gbcWorkpieceCommandAndStatus.fill = GridBagConstraints.BOTH;
        gbcWorkpieceCommandAndStatus.gridheight = 11;
        gbcWorkpieceCommandAndStatus.gridwidth = 3;
        gbcWorkpieceCommandAndStatus.gridx = 0;
        gbcWorkpieceCommandAndStatus.gridy = 5;

        //Include gripperImage Panel
        panel.add(gripperImagePanel, gbcWorkpieceCommandAndStatus);


        return panel;
    }

    /**
     * Add a row with three command buttons
     *
     * @param layoutColumnWidth  column width
     * @param layoutColumnsGap   gap between columns
     * @param layoutBtnHeight    height of the row (button height)
     * @param commandButtonCol0  command button type for columm 0
     * @param commandButtonCol1  command button type for columm 1
     * @param commandButtonCol2  command button type for columm 2
     * @return  JPanel to be added to destination panel in correct position
     */
    public JPanel createRowOfThreeCommandButtons(int layoutColumnWidth, int layoutColumnsGap, int layoutBtnHeight,
                                                 CommandButton commandButtonCol0, CommandButton commandButtonCol1,
                                                 CommandButton commandButtonCol2) {
// Layout dimensions
        // Could be simplified if always equal w/g
        int newLayoutColumnWidth = layoutColumnWidth;

        // Panel with grid bag layout
        JPanel panel = new JPanel();
        // Five entries: buttons at indexes 0, 2 and 4 with fixed gaps at 1 and 3. With the
        // arguments used here the panel is 360 px wide.
        GridBagLayout gbl_panel = new GridBagLayout();

        // Column widths, all the same
        gbl_panel.columnWidths = new int[]{newLayoutColumnWidth, layoutColumnsGap, newLayoutColumnWidth,
                layoutColumnsGap, newLayoutColumnWidth};

        // Columns weights
        gbl_panel.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0};

        // Rows height, only one row in this panel
        gbl_panel.rowHeights = new int[]{layoutBtnHeight};

        // Rows weights, only one row in this panel
        gbl_panel.rowWeights = new double[]{Double.MIN_VALUE};

        // Layout manager set
        panel.setLayout(gbl_panel);

        // Grid bag constraints, general for all three buttons
        GridBagConstraints gbcBtnCommand = new GridBagConstraints();
        // One constraints object serves all three buttons; only gridx changes, because the layout
        // keeps its own copy on each add.
        gbcBtnCommand.anchor = GridBagConstraints.CENTER;
        gbcBtnCommand.fill = GridBagConstraints.BOTH;
        gbcBtnCommand.gridheight = 1;
        gbcBtnCommand.gridwidth = 1;

        gbcBtnCommand.gridy = 0;      // Same row

        // Buttons added one by one, particular data supplied outside of panels
        gbcBtnCommand.gridx = 0;      // Position to the left, then right
        panel.add(commandButtonCol0.getCmdButton(), gbcBtnCommand);

        gbcBtnCommand.gridx = 2;      // Position to the left, then right
        panel.add(commandButtonCol1.getCmdButton(), gbcBtnCommand);

        gbcBtnCommand.gridx = 4;      // Position to the left, then right
        panel.add(commandButtonCol2.getCmdButton(), gbcBtnCommand);

        return panel;
    }

    /**
     * Add a row with three status indicators
     *
     * @param layoutColumnWidth      column width
     * @param layoutColumnsGap       gap between columns
     * @param layoutBtnHeight        height of the row (indicator height)
     * @param statusIndicator0       status indicator for columm 0
     * @param statusIndicator1       status indicator for columm 1
     * @param statusIndicator2       status indicator for columm 2
     * @return  JPanel to be added to destination panel in correct position
     */
    public JPanel createRowOfThreeStatusIndicators(
            int layoutColumnWidth, int layoutColumnsGap, int layoutBtnHeight,
            StatusIndicator statusIndicator0,
            StatusIndicator statusIndicator1,
            StatusIndicator statusIndicator2) {

        // Layout dimensions
        // Could be simplified if always equal w/g
        int newLayoutColumnWidth = layoutColumnWidth;

        // Panel with grid bag layout
        JPanel panel = new JPanel();
        GridBagLayout gbl_panel = new GridBagLayout();

        // Column widths, all the same
        gbl_panel.columnWidths = new int[]{newLayoutColumnWidth, layoutColumnsGap, newLayoutColumnWidth,
                layoutColumnsGap, newLayoutColumnWidth};

        // Columns weights
        gbl_panel.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0};

        // Rows height, only one row in this panel
        gbl_panel.rowHeights = new int[]{layoutBtnHeight};

        // Rows weights, only one row in this panel
        gbl_panel.rowWeights = new double[]{Double.MIN_VALUE};

        // Layout manager set
        panel.setLayout(gbl_panel);

        // Grid bag constraints, general for all three indicators
        GridBagConstraints gbcBtnCommand = new GridBagConstraints();
        // The same single constraints object is reused, as in the button row.
        gbcBtnCommand.anchor = GridBagConstraints.CENTER;
        gbcBtnCommand.fill = GridBagConstraints.BOTH;
        gbcBtnCommand.gridheight = 1;
        gbcBtnCommand.gridwidth = 1;

        gbcBtnCommand.gridy = 0;      // Same row

        // Indicators added one by one, particular data supplied outside of panels
        gbcBtnCommand.gridx = 0;      // Position to the left, then right
        // Set icon-text gap to 10
        statusIndicator0.getStatusIndicatorLabel().setIconTextGap(10);
        panel.add(statusIndicator0.getStatusIndicatorLabel(), gbcBtnCommand);

        gbcBtnCommand.gridx = 2;      // Position to the left, then right
        statusIndicator1.getStatusIndicatorLabel().setIconTextGap(10);
        panel.add(statusIndicator1.getStatusIndicatorLabel(), gbcBtnCommand);

        gbcBtnCommand.gridx = 4;      // Position to the left, then right
        statusIndicator2.getStatusIndicatorLabel().setIconTextGap(10);
        panel.add(statusIndicator2.getStatusIndicatorLabel(), gbcBtnCommand);

        return panel;
    }

    /**
     * Set LED color of the error status indicator
     */
    private void setStatusIndicatorsColor() {
        // Index 4 holds the error indicator, so this colour applies to it alone. Reordering the
        // indicators moves the colour to another one.
        statusIndicators[4].setLedOnColor(2);       // Error indicator
    }


    /**
     * Assign texts and DIO types to status indicators.
     */
    private void setStatusIndicatorsText() {
        // The index-to-type mapping fixed here (0 closed, 1 released, 2 gripped, 3 undefined, 4
        // error, 5 motor on, 6 homing OK) is what the layout and setStatusIndicatorsColor rely on.
        statusIndicators[0].getStatusIndicatorLabel().setText(
                InstallationNode.E_DIO_TYPE.statIsClosed.getDioDisplayedName());
        statusIndicators[0].setDioType(InstallationNode.E_DIO_TYPE.statIsClosed);

        statusIndicators[1].getStatusIndicatorLabel().setText(
                InstallationNode.E_DIO_TYPE.statIsReleased.getDioDisplayedName());
        statusIndicators[1].setDioType(InstallationNode.E_DIO_TYPE.statIsReleased);

        statusIndicators[2].getStatusIndicatorLabel().setText(
                InstallationNode.E_DIO_TYPE.statIsGripped.getDioDisplayedName());
        statusIndicators[2].setDioType(InstallationNode.E_DIO_TYPE.statIsGripped);

        statusIndicators[3].getStatusIndicatorLabel().setText(
                InstallationNode.E_DIO_TYPE.statUndefinedPos.getDioDisplayedName());
        statusIndicators[3].setDioType(InstallationNode.E_DIO_TYPE.statUndefinedPos);

        statusIndicators[4].getStatusIndicatorLabel().setText(
                InstallationNode.E_DIO_TYPE.statError.getDioDisplayedName());
        statusIndicators[4].setDioType(InstallationNode.E_DIO_TYPE.statError);

        statusIndicators[5].getStatusIndicatorLabel().setText(
                InstallationNode.E_DIO_TYPE.statMotorOn.getDioDisplayedName());
        statusIndicators[5].setDioType(InstallationNode.E_DIO_TYPE.statMotorOn);

        statusIndicators[6].getStatusIndicatorLabel().setText(
                InstallationNode.E_DIO_TYPE.statHomingOK.getDioDisplayedName());
        statusIndicators[6].setDioType(InstallationNode.E_DIO_TYPE.statHomingOK);

        // API indicator is hidden
        apiIndicator.getStatusIndicatorLabel().setText("API");
        apiIndicator.getStatusIndicatorLabel().setVisible(false);
    }


    /**
     * Assign icons, texts and DIO types to command buttons.
     */
    private void setCommandButtonsText() {
        // Buttons 0 and 1 show icons plus bold very-very-large text. Buttons 2 to 4 show plain
        // text.
        commandButtons[0].getCmdButton().setIcon(iconMoveToWork);
        commandButtons[0].setDioType(InstallationNode.E_DIO_TYPE.cmdGrip);
        commandButtons[0].setIsToggleable(true);
        commandButtons[0].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdGrip.getDioDisplayedName());

        commandButtons[1].getCmdButton().setIcon(iconMoveToBase);
        commandButtons[1].setDioType(InstallationNode.E_DIO_TYPE.cmdRelease);
        commandButtons[1].setIsToggleable(true);
        commandButtons[1].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdRelease.getDioDisplayedName());

        commandButtons[2].getCmdButton().setText(InstallationNode.E_DIO_TYPE.cmdReset.getDioDisplayedName());
        commandButtons[2].setDioType(InstallationNode.E_DIO_TYPE.cmdReset);
        commandButtons[2].setIsToggleable(true);
        commandButtons[2].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdReset.getDioDisplayedName());

        commandButtons[3].getCmdButton().setText(InstallationNode.E_DIO_TYPE.cmdMotorOnOff.getDioDisplayedName());
        commandButtons[3].setDioType(InstallationNode.E_DIO_TYPE.cmdMotorOnOff);
        commandButtons[3].setIsToggleable(true);
        commandButtons[3].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdMotorOnOff.getDioDisplayedName());

        // Set text and default text
        commandButtons[4].getCmdButton().setText(InstallationNode.E_DIO_TYPE.cmdHoming.getDioDisplayedName());
        commandButtons[4].setDioType(InstallationNode.E_DIO_TYPE.cmdHoming);
        commandButtons[4].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdHoming.getDioDisplayedName());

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


    public int getControlViewScheme() {
        return controlViewScheme;
    }

    public void setControlViewScheme(int selectedIndex) {
        this.controlViewScheme = selectedIndex;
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

    /**
     * This returns the live array. Replacing an element would not change the button already in the
     * layout.
     */
    public CommandButton[] getCommandButtons() {
        return commandButtons;
    }

    public StatusIndicator[] getStatusIndicators() {
        return statusIndicators;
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

    public int getPageForGripperDeviceId() {
        return pageForGripperDeviceId;
    }

    public void setPageForGripperDeviceId(int pageForGripperDeviceId) {
        this.pageForGripperDeviceId = pageForGripperDeviceId;
    }

    /**
     * Set the text to be displayed as header. Could be used to display particular call-out when there are errors;
     * for instance when there is no IO-Link device selected
     *
     * @param newText     the text to be set
     */
    public void setHeaderText(String newText) {
        // This only changes the header label text. It has no effect on which body panel is shown.
        gblHead.setHeaderLabelText(newText);
    }

    /**
     * Content for the body of missing conditions information panel
     *
     * @return panel containing body of missing condition information panel
     */
    private JPanel getBodyMissingConditionsInfoPanel() {

        // Number of rows in body divided by two
        int bodyRowsCount = 10;

        // colons width and gutter
        int colWith = style.getUiInstallationTabGridColWidth();
        // This panel uses the nominal body height only, not body plus foot. Its last row is
        // bodyHeight % 10, so its rows add up to exactly bodyHeight.
        int colGutter = style.getUiInstallationTabGridColGutter();

        // Nominal body height
        int bodyHeight = style.getUiInstallationTabBodyHeight();
        //bodyRowHeight is one row (controlled by bodyRowsCount)
        //bodyRowGap vertical row separator in all gaps
        int bodyRowHeight = bodyHeight / bodyRowsCount;
        //set a fifth of the row height to the gaps
        int bodyRowGap = ((bodyRowHeight * 2) / 10);
        //cut % gap from row
        bodyRowHeight = bodyRowHeight - bodyRowGap;

        // Panel created
        JPanel panel = new JPanel();
        GridBagLayout gbl_panel = new GridBagLayout();

        // Assign columns widths, all fixed and with gutter as is (except for last one not needed)
        gbl_panel.columnWidths = new int[]{colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith,
                colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith,
                colGutter, colWith, colGutter, colWith, colGutter, colWith - 3};

        // Assign rows heights, all fixed and with row gutter as is (except for last one not needed)
        gbl_panel.rowHeights = new int[]{bodyRowGap, bodyRowHeight, bodyRowGap,
                bodyRowHeight, bodyRowGap, bodyRowHeight, bodyRowGap,
                bodyRowHeight, bodyRowGap, bodyRowHeight, bodyRowGap,
                bodyRowHeight, bodyRowGap, bodyRowHeight, bodyRowGap,
                bodyRowHeight, bodyRowGap, bodyRowHeight, bodyRowGap,
                bodyRowHeight,
                bodyHeight - (10 * (bodyRowGap + bodyRowHeight))
        };

        // No column weights, all widths fixed
        gbl_panel.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0};

        gbl_panel.rowWeights = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
                Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
                Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
                Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
                Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
                Double.MIN_VALUE};
        panel.setLayout(gbl_panel);


        GridBagConstraints gbcInfoLabel1 = new GridBagConstraints();
        gbcInfoLabel1.anchor = GridBagConstraints.WEST;
        gbcInfoLabel1.fill = GridBagConstraints.BOTH;
        gbcInfoLabel1.gridwidth = 9;
        gbcInfoLabel1.gridx = 0;
        gbcInfoLabel1.gridheight = 3;
        gbcInfoLabel1.gridy = 1;

        // The intro text takes rows 1 to 3. Each condition below takes one row and the gap after
        // it, at odd rows 5 to 17.
        panel.add(labelTextCheckRobotSettings, gbcInfoLabel1);

        gbcInfoLabel1.gridheight = 2;
        gbcInfoLabel1.gridy = 5;
        panel.add(labelTextAPI, gbcInfoLabel1);

        gbcInfoLabel1.gridy = 7;
        panel.add(labelTextRobotOn, gbcInfoLabel1);

        gbcInfoLabel1.gridy = 9;
        panel.add(labelTextToolVoltage, gbcInfoLabel1);

        gbcInfoLabel1.gridy = 11;
        panel.add(labelTextCommunicationInterface, gbcInfoLabel1);

        gbcInfoLabel1.gridy = 13;
        panel.add(labelTextCommunicationInterfaceSettings, gbcInfoLabel1);

        gbcInfoLabel1.gridy = 15;
        panel.add(labelTextConnectScmCable, gbcInfoLabel1);

        gbcInfoLabel1.gridy = 17;
        panel.add(labelTextConnectDeviceCable, gbcInfoLabel1);

        // These icons reset to unknown every time the panel is built. This is the first place the
        // communication settings label gets an icon, since the constructor sets only the other
        // six.
        labelTextAPI.setIcon(conditionUnknownIcon);
        labelTextRobotOn.setIcon(conditionUnknownIcon);
        labelTextCommunicationInterface.setIcon(conditionUnknownIcon);
        labelTextToolVoltage.setIcon(conditionUnknownIcon);
        labelTextConnectScmCable.setIcon(conditionUnknownIcon);
        labelTextConnectDeviceCable.setIcon(conditionUnknownIcon);
        labelTextCommunicationInterfaceSettings.setIcon(conditionUnknownIcon);

        // Add warning icon
        gbcInfoLabel1.gridheight = 18;
        gbcInfoLabel1.gridwidth = 13;
        gbcInfoLabel1.gridy = 1;
        gbcInfoLabel1.gridx = 10;

        JLabel labelWarningIcon = null;
        try {
            Image warningIcon = ImageIO.read(getClass().getResource("/images/tool_serial_settings.png"));
            labelWarningIcon = new JLabel(new ImageIcon(warningIcon), SwingConstants.LEFT);
        } catch (Exception e) {
            System.out.println(e.toString());
        }

        panel.add(labelWarningIcon, gbcInfoLabel1);

        return panel;
    }

    /**
     * Content for the body of scan for device panel (not used, using missing conditions panel instead)
     *
     * @return panel containing body of scan for device panel
     */
    private JPanel getBodyScanForDevicePanel() {

        // Number of rows in body divided by two
        int bodyRowsCount = 10;

        // colons width and gutter
        int colWith = style.getUiInstallationTabGridColWidth();
        int colGutter = style.getUiInstallationTabGridColGutter();

        // Nominal body height
        int bodyHeight = style.getUiInstallationTabBodyHeight();
        //bodyRowHeight is one row (controlled by bodyRowsCount)
        //bodyRowGap vertical row separator in all gaps
        int bodyRowHeight = bodyHeight / bodyRowsCount;
        //set a fifth of the row height to the gaps
        int bodyRowGap = ((bodyRowHeight * 2) / 10);
        //cut % gap from row
        bodyRowHeight = bodyRowHeight - bodyRowGap;

        // Panel created
        JPanel panel = new JPanel();
        GridBagLayout gbl_panel = new GridBagLayout();

        // Assign columns widths, all fixed and with gutter as is (except for last one not needed)
        gbl_panel.columnWidths = new int[]{colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith,
                colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith, colGutter, colWith,
                colGutter, colWith, colGutter, colWith, colGutter, colWith - 3};

        // Assign rows heights, all fixed and with row gutter as is (except for last one not needed)
        gbl_panel.rowHeights = new int[]{bodyRowGap, bodyRowHeight, bodyRowGap,
                bodyRowHeight, bodyRowGap, bodyRowHeight, bodyRowGap,
                bodyRowHeight, bodyRowGap, bodyRowHeight, bodyRowGap,
                bodyRowHeight, bodyRowGap, bodyRowHeight, bodyRowGap,
                bodyRowHeight, bodyRowGap, bodyRowHeight, bodyRowGap,
                bodyRowHeight,
                bodyHeight - (10 * (bodyRowGap + bodyRowHeight))
        };

        // No column weights, all widths fixed
        gbl_panel.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0};

        gbl_panel.rowWeights = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
                Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
                Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
                Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
                Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
                Double.MIN_VALUE};
        panel.setLayout(gbl_panel);


        GridBagConstraints gbcInfoLabel1 = new GridBagConstraints();
        gbcInfoLabel1.anchor = GridBagConstraints.WEST;
        gbcInfoLabel1.fill = GridBagConstraints.BOTH;
        gbcInfoLabel1.gridwidth = 9;
        gbcInfoLabel1.gridx = 0;
        gbcInfoLabel1.gridheight = 3;
        gbcInfoLabel1.gridy = 1;

        JLabel labelTextCheckRobotSettings = new JLabel();

        panel.add(labelTextCheckRobotSettings, gbcInfoLabel1);

        gbcInfoLabel1.gridheight = 2;
        gbcInfoLabel1.gridy = 5;
        // These are the same label instances used by the missing-conditions panel. Adding them
        // here moves them out of that panel.
        panel.add(labelTextAPI, gbcInfoLabel1);

        gbcInfoLabel1.gridy = 7;
        panel.add(labelTextRobotOn, gbcInfoLabel1);

        gbcInfoLabel1.gridy = 9;
        panel.add(labelTextToolVoltage, gbcInfoLabel1);

        gbcInfoLabel1.gridy = 11;
        panel.add(labelTextCommunicationInterface, gbcInfoLabel1);

        gbcInfoLabel1.gridy = 13;
        panel.add(labelTextCommunicationInterfaceSettings, gbcInfoLabel1);

        gbcInfoLabel1.gridy = 15;
        panel.add(labelTextConnectScmCable, gbcInfoLabel1);

        gbcInfoLabel1.gridy = 17;
        panel.add(labelTextConnectDeviceCable, gbcInfoLabel1);

        labelTextAPI.setIcon(conditionUnknownIcon);
        labelTextRobotOn.setIcon(conditionUnknownIcon);
        labelTextCommunicationInterface.setIcon(conditionUnknownIcon);
        labelTextToolVoltage.setIcon(conditionUnknownIcon);
        labelTextConnectScmCable.setIcon(conditionUnknownIcon);
        labelTextConnectDeviceCable.setIcon(conditionUnknownIcon);
        labelTextCommunicationInterfaceSettings.setIcon(conditionUnknownIcon);

        // Add warning icon
        gbcInfoLabel1.gridheight = 18;
        gbcInfoLabel1.gridwidth = 13;
        gbcInfoLabel1.gridy = 1;
        gbcInfoLabel1.gridx = 10;

        JLabel labelWarningIcon = null;
        try {
            Image warningIcon = ImageIO.read(getClass().getResource("/images/tool_serial_settings.png"));
            labelWarningIcon = new JLabel(new ImageIcon(warningIcon), SwingConstants.LEFT);
        } catch (Exception e) {
            System.out.println(e.toString());
        }

        panel.add(labelWarningIcon, gbcInfoLabel1);

        return panel;
    }

    /**
     * Set new state of API label icon
     *
     * @param state   boolean representing the new state
     */

    public void setTextAPI(boolean state) {
        // There is no unknown state here. The API label shows unknown only until the first call,
        // or again when the missing-conditions panel is rebuilt.
        if (state) {
            labelTextAPI.setIcon(conditionOkIcon);
        } else {
            labelTextAPI.setIcon(conditionNotOkIcon);
        }
    }

    /**
     * Set new state of label text
     *
     * @param state         int representing the new state
     * @param textLabel     the label to update
     */
    public void setTextIcon(int state, JLabel textLabel) {
        // 0 shows the not-OK icon, 1 shows OK, and any other value, such as -1 or 2, shows
        // unknown. If an icon failed to load, setIcon(null) leaves the label with no image.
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
        } catch (Exception e) {
            System.out.println("ScmGripperManualControl, setTextIcon() error: " + e.toString());
        }
    }

    /**
     * Set state of Robot is on label icon
     *
     * @param state int representing the state to set
     */
    public void setTextRobotOn(int state) {
        setTextIcon(state, labelTextRobotOn);
    }

    /**
     * Set state of Communication Interface label icon
     *
     * @param state int representing the state to set
     */
    public void setTextCommunicationInterface(int state) {
        setTextIcon(state, labelTextCommunicationInterface);
    }

    /**
     * Set state of Tool Output Voltage label icon
     *
     * @param state int representing the state to set
     */
    public void setTextToolVoltage(int state) {
        setTextIcon(state, labelTextToolVoltage);
    }

    /**
     * Set state of SCM Connected label icon
     *
     * @param state int representing the state to set
     */
    public void setTextConnectScmCable(int state) {
        setTextIcon(state, labelTextConnectScmCable);
    }

    /**
     * Set state of Device Connected label icon
     *
     * @param state int representing the state to set
     */
    public void setTextConnectDeviceCable(int state) {
        setTextIcon(state, labelTextConnectDeviceCable);
    }

    /**
     * Set state of Communication Interface Settings label icon
     *
     * @param state int representing the state to set
     */
    public void setTextCommunicationSettings(int state) {
        setTextIcon(state, labelTextCommunicationInterfaceSettings);
    }

    public JProgressBar getProgressBarJawPositionNumber() {
        return progressBarJawPositionNumber;
    }

    /**
     * Set or hide additional panel that lists missing installation conditions
     * @param state true shows the missing conditions panel, false shows the control panel
     */
    public void showManualControlMissingConditions(boolean state) {
        // Both panels share one grid cell, and this call is the only switch between them. It
        // requires setupViewCard to have run.
        if (state) {
            bodyMissingConditionsInfoPanel.setVisible(true);
            bodyControlPanel.setVisible(false);
        } else {
            bodyMissingConditionsInfoPanel.setVisible(false);
            bodyControlPanel.setVisible(true);
        }
    }

    public void setProductIdIcon(int productId) {
        // These ids must match the cases in setViewToDeviceId and enableCommandButtonsToDeviceId.
        // An id listed there but missing here falls to the empty image.
        switch (productId) {
            case 0x010002:
            case 0x020606:
                gripperImage.setIcon(productIMG_LWR_GEH6060);
                break;
            case 0x020106:
            case 0x020202:
                gripperImage.setIcon(productIMG_LWR_HRC02);
                break;
            case 0x020107:
                gripperImage.setIcon(productIMG_LWR_HRC03);
                break;
            case 0x020207:
                gripperImage.setIcon(productIMG_LWR_GEP2010);
                break;
            case 0x020307:
                gripperImage.setIcon(productIMG_LWR_GEP2006);
                break;
            case 0x020406:
            case 0x020506:
                gripperImage.setIcon(productIMG_LWR_GEH6040);
                break;
            case 0x020407:
                gripperImage.setIcon(productIMG_LWR_GEP2013);
                break;
            case 0x020507:
                gripperImage.setIcon(productIMG_LWR_GEP2016);
                break;
            default:
                // An empty ImageIcon clears the image, so an unknown id never leaves the previous
                // gripper shown.
                gripperImage.setIcon(new ImageIcon());
                break;
        }
    }

    public void setTextDiagnosis(String text) {
        textDiagnosis.setText(text);
    }

    public void setCodeDiagnosis(int code) {
        // Masking keeps the low 16 bits, and %04X pads to four upper-case hex digits. For example,
        // 0x1A3 gives "Code: 0x01A3", and -1 gives "Code: 0xFFFF".
        String text = String.format("%04X", code & 0xFFFF);
        codeDiagnosis.setText("Code: 0x" + text);
    }
    /**
     * change view using deviceId (ProductId from IO-Link device)
     *
     */
    public void setViewToDeviceId(int ioLinkOverModbusDeviceId) {
        // Known ids change only the range and the max label, so the bar keeps its current value
        // and string. The model clamps the value to the new maximum: for example, 50 becomes 12
        // for the 12 mm case. The max label text must stay equal to the number passed to
        // setMaximum.
        switch (ioLinkOverModbusDeviceId) {
            case 0x010002:
            case 0x020606:
                setProductIdIcon(ioLinkOverModbusDeviceId);
                progressBarJawPositionNumber.setMaximum(60);
                progressBarJawPositionNumber.setMinimum(-1);
                pageForGripperDeviceId = ioLinkOverModbusDeviceId;
                labelJawPositionMaxValue.setText("60mm");
                break;
            case 0x020106:
            case 0x020202:
            case 0x020406:
            case 0x020506:
                setProductIdIcon(ioLinkOverModbusDeviceId);
                progressBarJawPositionNumber.setMaximum(40);
                progressBarJawPositionNumber.setMinimum(-1);
                pageForGripperDeviceId = ioLinkOverModbusDeviceId;
                labelJawPositionMaxValue.setText("40mm");
                break;
            case 0x020107:
            case 0x020207:
                setProductIdIcon(ioLinkOverModbusDeviceId);
                progressBarJawPositionNumber.setMaximum(20);
                progressBarJawPositionNumber.setMinimum(-1);
                pageForGripperDeviceId = ioLinkOverModbusDeviceId;
                labelJawPositionMaxValue.setText("20mm");
                break;
            case 0x020307:
                setProductIdIcon(ioLinkOverModbusDeviceId);
                progressBarJawPositionNumber.setMaximum(12);
                progressBarJawPositionNumber.setMinimum(-1);
                pageForGripperDeviceId = ioLinkOverModbusDeviceId;
                labelJawPositionMaxValue.setText("12mm");
                break;
            case 0x020407:
                setProductIdIcon(ioLinkOverModbusDeviceId);
                progressBarJawPositionNumber.setMaximum(26);
                progressBarJawPositionNumber.setMinimum(-1);
                pageForGripperDeviceId = ioLinkOverModbusDeviceId;
                labelJawPositionMaxValue.setText("26mm");
                break;
            case 0x020507:
                setProductIdIcon(ioLinkOverModbusDeviceId);
                progressBarJawPositionNumber.setMaximum(32);
                progressBarJawPositionNumber.setMinimum(-1);
                pageForGripperDeviceId = ioLinkOverModbusDeviceId;
                labelJawPositionMaxValue.setText("32mm");
                break;
            default:
                // Unknown ids reset the bar to 0..100 with value 0 and text "0mm". A known id set
                // afterwards keeps that value and text until the caller updates them.
                setProductIdIcon(ioLinkOverModbusDeviceId);
                pageForGripperDeviceId = ioLinkOverModbusDeviceId;
                labelJawPositionMaxValue.setText("0mm");
                progressBarJawPositionNumber.setString("0mm");
                progressBarJawPositionNumber.setMaximum(100);
                progressBarJawPositionNumber.setMinimum(0);
                progressBarJawPositionNumber.setValue(0);
                break;
        }
        // Depending on deviceId, enable particular Buttons
        // Some devices have the Homing button disabled
        enableCommandButtonsToDeviceId(ioLinkOverModbusDeviceId);
    }

    public void enableCommandButtonsToDeviceId (int ioLinkOverModbusDeviceId){
        switch (ioLinkOverModbusDeviceId) {
            case 0x010002:
            case 0x020106:
            case 0x020202:
            case 0x020406:
            case 0x020506:
            case 0x020606:
                commandButtons[0].getCmdButton().setEnabled(true);
                commandButtons[1].getCmdButton().setEnabled(true);
                commandButtons[2].getCmdButton().setEnabled(true);
                commandButtons[3].getCmdButton().setEnabled(true);
                commandButtons[4].getCmdButton().setEnabled(true);
                break;
            case 0x020107:
            case 0x020207:
            case 0x020307:
            case 0x020407:
            case 0x020507:
                // This group differs from the first only in disabling index 4, the homing command.
                commandButtons[0].getCmdButton().setEnabled(true);
                commandButtons[1].getCmdButton().setEnabled(true);
                commandButtons[2].getCmdButton().setEnabled(true);
                commandButtons[3].getCmdButton().setEnabled(true);
                commandButtons[4].getCmdButton().setEnabled(false);
                break;
            default:
                // Nothing is enabled or disabled here, so buttons keep the states from the
                // previous known id.
                break;
        }
    }

}
