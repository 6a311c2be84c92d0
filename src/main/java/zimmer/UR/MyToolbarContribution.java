/*
 * Builds and drives a Swing toolbar panel for manual control of one or two grippers. The panel
 * holds command buttons, indicators for digital I/O states, a gripper selector, a MATCH type
 * selector, a workpiece selector and diagnosis fields. The constructor creates the widgets, and
 * buildUI lays them out on a 23-column grid and reads the installation scheme. openView and
 * closeView attach and detach listeners each time the toolbar is shown or hidden. The installation
 * scheme is an int bit set from the installation data model; it picks the control view and the
 * InstallationViewController action each click is routed to. The controller gets this object
 * through setToolbarContribution and reaches the widgets through the public getters.
 */
package zimmer.UR;

import com.ur.urcap.api.contribution.toolbar.ToolbarContext;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarContribution;
import com.ur.urcap.api.domain.URCapAPIFacade;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import zimmer.Constants.Numbers.InstallationNode;
import zimmer.Constants.Numbers.Sizes;
import zimmer.Constants.Strings.English.General;
import zimmer.Constants.Strings.English.zimmerProgramNodeStrings;
import zimmer.UI.Controller.InstallationViewController;
import zimmer.UI.InstallationComponents.CommandButton;
import zimmer.UI.InstallationComponents.StatusIndicator;

/**
 * The controller reference is kept in a static field, so each constructed instance overwrites the
 * same slot and the last one built is the one all instances use. The constructor must finish
 * before buildUI, because buildUI only places components that the constructor already created and
 * then applies the installation scheme to them.
 */
public class MyToolbarContribution implements SwingToolbarContribution {
	
	//The icons for the buttons	
	private ImageIcon iconMoveToBase;
	/**
	 * Icon shown on command button 0, and iconMoveToBase on button 1, both assigned in
	 * setCommandButtonsText. Each stays null if loading it in the constructor throws; since those
	 * two buttons get empty text, such a button then shows neither icon nor label.
	 */
	private ImageIcon iconMoveToWork;	
	
	// The interface style
	private Style style;
	
	// The installation node from which is possible to read the installation parameters (e.g. the gripper type that must be manually controlled)
	private ZimmerInstallationNodeContribution installationNode;
	
	// The class which controls the manual control view
	static InstallationViewController installationViewController;
	
	// The header text of the toolbar
	JLabel headerText;
	
	/**
     * The Ur+ API which allows to access the robot.
     */
    private final ToolbarContext context;

    //The buttons which set a gripper task
    private CommandButton[] commandButtons = new CommandButton[18];
    
    //The status of the digital outputs
    private StatusIndicator[] statusIndicators = new StatusIndicator[15];
    
    //The view which is shown showing manual control buttons (e.g. guidez view when guidez is used)
    private int controlViewScheme;
    
    //The installation scheme from which is knows the way in which the gripper is controlled
    private int installationScheme;
    /**
    * Combo box which manages the gripper selection
    */
    private JComboBox grippersSelectionComboBox ;
    /**
    * Combo box which manages the MATCH gripper type
    */
    private JComboBox matchGripperTypeSelect = new JComboBox(zimmerProgramNodeStrings.scmMatchGripperTypesStrings);
    /**
    * Combo box which manages the selection of the workpiece number
    */
    private JComboBox workpieceNumberSelect = new JComboBox();
    /**
     * Caption to the left of workpieceNumberSelect in the same grid row; setControlViewScheme and
     * setViewSchemeForMatchGripper show or hide it together with the box.
     */
    private JLabel labelWorkpieceNumberSelect = new JLabel("Workpiece Number to set:");
    /**
     * Caption for the workpiece number actually read from the inputs; it shares grid row 23 with
     * the diagnosis pane, and the view schemes show one or the other.
     */
    private JLabel labelCurrentWorkpieceText = new JLabel("Active Workpiece Number (inputs read):");
    /**
     * Starts with the same red text that setCurrentWorkpieceNumberIndicator writes for any number
     * of zero or below, so the label reads as not valid until a positive number is reported.
     */
    private JLabel labelCurrentWorkpieceNumber = new JLabel("<html> <p style=\"color:red;\">NOT&nbsp;VALID</p> </html>");

    
    

//****************************************************
// API for manage the panel showing the installation content
//****************************************************	
	private JPanel panelBody;
	// This panel contains a text showing why the installation is not present
	private JPanel panelWarningBody;
//**********************************************************
// API for manage the text showing why the installation is not present
//**********************************************************	
	private JLabel labelWarningText = new JLabel("<html> <p style=\"color:black;font-weight:bold;font-size:16px\">Please perform the installation: <br>the gripper is not yet configured.</p> </html>");
	
//**********************************************************
// UI text and code for attached devices
//**********************************************************
	// This text contains some informations related to the attached device
	private JTextField textDiagnosis;
	// This text contains a code summarizing the status of the attached device
	private JTextField codeDiagnosis;
	// This panel contains the textDiagnosis
	private JScrollPane paneTextDiagnosis;
	
	// Number of the last diagnosis info shown
	private int numCodeDiagnosis;
	
	//Show information about the current installation via the Product ID
    private JLabel productIdLabel;
    /**
     * Fixed caption "Gripper:" placed to the left of productIdLabel in row 1. Both are visible
     * only in view scheme 0x400000, which also hides the gripper combo box that shares that row.
     */
    private JLabel productIdText;
    
	/**
	 * Creates every widget that buildUI later places: 18 command buttons, 15 status indicators,
	 * the combo boxes, the diagnosis fields, the product ID labels and two icons. It fetches the
	 * installation node through the URCap API, keeps that node's InstallationViewController and
	 * hands it this toolbar, so the controller can update these widgets later.
	 */
	public MyToolbarContribution(ToolbarContext context) {
		
		this.context = context;	
		
		//********************************
	    //Get the style
	    //********************************
		style = new V5Style();
		
		//***********************************
		// Get the installation node
		//***********************************
		installationNode = (ZimmerInstallationNodeContribution) URCapAPIFacade.getURCapAPI().getInstallationNode(ZimmerInstallationNodeContribution.class);
		
		//Get the controller of the installation view
		installationViewController = installationNode.getInstallationViewController();	
		
		//Create the combo box to select a gripper
		grippersSelectionComboBox = new JComboBox(zimmerProgramNodeStrings.grippersStrings);
		
		//**********************************
		//Initiate the buttons to control the gripper	
		//**********************************	
	    // the font used for the text in the buttons
	    Font buttonFont = new Font("dejavu", Font.PLAIN, style.getUiFontSizeMedium());

	    // Create the buttons to control the gripper
	    for (int i = 0; i < commandButtons.length; i++) {
			// Each button gets the shared medium font, no focus outline and zero margins. Buttons
			// 0 and 1 later get a larger bold font in setCommandButtonsText, which replaces this
			// one.
			commandButtons[i] = new CommandButton();
			commandButtons[i].getCmdButton().setFocusPainted(false);
			commandButtons[i].getCmdButton().setFont(buttonFont);
			commandButtons[i].getCmdButton().setMargin(new Insets(0, 0, 0, 0));
		}
	    		
		//**********************************
		//Initiate the status indicators
		//**********************************  
		// create the status indicators 
	    for (int i = 0; i < statusIndicators.length; i++) {
			statusIndicators[i] = new StatusIndicator(style);
			// Placeholder texts such as "Indicator7"; setStatusIndicatorsText replaces them for
			// all 15 indices while buildUI runs.
			statusIndicators[i].getStatusIndicatorLabel().setText("Indicator"+i);
		}
	    
	    // Hidden from the start; setControlViewScheme(2) or setViewSchemeForMatchGripper make it
	    // visible when a MATCH gripper is installed.
	    matchGripperTypeSelect.setVisible(false);
	    
		// 0 stands for no known installation. openView compares the current data-model scheme with
		// this value before re-reading, so starting at 0 makes the first nonzero scheme trigger a
		// read.
		installationScheme = 0;
		// Registers this toolbar with the controller now; openView registers it again each time
		// the toolbar opens.
		installationViewController.setToolbarContribution(this);
		
		//Initiate the diagnostic text field
		textDiagnosis = new JTextField();
		codeDiagnosis = new JTextField();	 
		// Disabled fields show their text but cannot be edited; their content is written from
		// outside through getTextDiagnosis and getCodeDiagnosis.
		textDiagnosis.setEnabled(false);
		codeDiagnosis.setEnabled(false);

		//Create the text field objects showing info about the diagnosis of the gripper
		paneTextDiagnosis = new JScrollPane(textDiagnosis,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// Both scroll bars are 15 pixels thick: the horizontal one gets a preferred height of 15
		// and the vertical one a preferred width of 15, while the 0 in the other dimension leaves
		// the length to the layout.
		paneTextDiagnosis.getHorizontalScrollBar().setPreferredSize(new Dimension(0, 15));
		paneTextDiagnosis.getVerticalScrollBar().setPreferredSize(new Dimension(15,0));
		
		//Initiate the diagnosis for change the already showed info
		numCodeDiagnosis = -1;
		
		//Show the gripper Product ID
		productIdLabel = new JLabel();
		// The product ID caption and value use the very-very-large UI font size of the style, the
		// same size used for the header and for buttons 0 and 1.
		productIdLabel.setFont(new Font("dejavu", Font.PLAIN, style.getUiFontSizeVeryVeryLarge()));
		productIdText = new JLabel();
		productIdText.setFont(new Font("dejavu", Font.PLAIN, style.getUiFontSizeVeryVeryLarge()));
		productIdText.setText("Gripper:");
		
		
	    //*****************************************
	  	//The icon for the buttons 
	  	//*****************************************	  	
	    try {
			// Each image is scaled to a height of 48 pixels. A width of -1 makes getScaledInstance
			// keep the aspect ratio, so a 96x64 image becomes 72x48. A missing resource or an
			// unreadable image throws, and the catch below only logs it, so the icon that failed
			// stays null.
			iconMoveToBase = new ImageIcon(ImageIO.read(getClass().getResource(General.guidezOnLaptopMoveToBaseImagePath)).getScaledInstance(-1, 48, -1));
			iconMoveToWork = new ImageIcon(ImageIO.read(getClass().getResource(General.guidezOnLaptopMoveToWorkImagePath)).getScaledInstance(-1, 48, -1));
		} catch (Exception e) {
			System.out.println("MyToolbarContribution constructor error "+e.toString());
		}     
		
		// Queued on the Swing event thread, so view scheme 0 (the no-installation view) is applied
		// after the constructor returns, in order with other UI events, and not from the thread
		// that built the object.
		EventQueue.invokeLater(new Runnable() {			
	         @Override
	         public void run() {
	        	 setControlViewScheme(0);
	         }
		});	
	}

	
    /**
     * Runs each time the toolbar is shown. It reads the installation scheme, takes the guidez path
     * when bit 0x400000 is set and the gripper path otherwise, and then adds the listeners. Last,
     * it marks manual control as shown by the toolbar, which closeView checks the other way round.
     */
    @Override
	public void openView() {
		// The static manual-control flag is cleared before any view, daemon or listener work
		// below; nothing in this method sets it back to true.
		InstallationViewController.setIsManualControlEnabled(false);
    	
		// Registered again on every open, so the controller points at this instance even if
		// another toolbar instance was registered in between.
		installationViewController.setToolbarContribution(this);    	
    	
    	//************************************
    	// Read installation - START
    	//************************************
    	
    	//read the installation data from the data model
        int installationSchemeNow = 0;
        
        // When no installation is available, installationSchemeNow stays 0 and the visibility of
        // the body and warning panels is left as it was.
        boolean installationAvailable = installationViewController.isDataModelInstallationAvailable();
        if (installationAvailable) {
        	// Hide the warning panel showing that the installation was not a priori performed
        	getPanelBody().setVisible(true);
            getPanelWarningBody().setVisible(false);
            //Read the installation parameters
			installationSchemeNow = installationViewController.getDataModelInstallationScheme();           
        }
        
        //************************************
    	// Read installation - END
    	//************************************
        
        // There is no saved guidez installation
        if ((installationSchemeNow & 0x400000) != 0x400000) {      	
        	// With bit 0x400000 clear, the controller presets a pendant installation and the
        	// scheme is read again, so the test below sees the scheme as it is after the preset.
        	installationViewController.presetLwrPendantHmiInstallation();
        	installationSchemeNow = installationViewController.getDataModelInstallationScheme();
        }
        
        // Check if guidez on pendant is selected
        if ((installationSchemeNow & 0x400000) == 0x400000) {

            // readInstallation rebuilds the gripper combo box, so it only runs when the scheme
            // changed since the last read; an unchanged scheme keeps the user's current gripper
            // choice.
            if (installationSchemeNow!=installationScheme) {
            	installationScheme = this.readInstallation();
            }
            // Device id 0 falls into the default case and disables buttons 0 to 4.
            // setControlViewScheme(0x400000) only changes visibility, so the buttons stay disabled
            // until a later call passes one of the listed device ids.
            this.enableCommandButtonsToDeviceId(0);
        	this.setControlViewScheme(0x400000);
        	// In this branch the RPC daemon is started on every open, without the
        	// isIsDaemonEnabled check used in the gripper branch below.
        	installationViewController.startRpcDaemon();
        	
        } else {

			//*************************************
			//Read the installation parameters
		    //*************************************
        	if (installationSchemeNow!=installationScheme) {
        		installationScheme = readInstallation();
        	}
		  	
		  	//Set the view scheme in the manual control
			int selectedIdx = grippersSelectionComboBox.getSelectedIndex();
			// A scheme of 0 means no installation, so no gripper page is chosen here. Index 0 maps
			// to gripper 1 and index 1 to gripper 2; an index of -1 from an empty box matches
			// neither case.
			if (installationScheme!=0) {
				if (selectedIdx==0) { // select gripper 1
					installationViewController.syncScmGripperToolbarViewToDataModel(1);
					installationViewController.getZimmerInstallationNodeView().scmManualControlGripper.setPageForGripperNumber(1);
				} else if (selectedIdx==1) { // select gripper 2
					installationViewController.syncScmGripperToolbarViewToDataModel(2);
					installationViewController.getZimmerInstallationNodeView().scmManualControlGripper.setPageForGripperNumber(2);
				}			
			}
		  	
			// For the MATCH gripper set the view scheme of the selected MATCH type
	    	if ((installationScheme & 0x401) == 0x401) {
			    EventQueue.invokeLater(new Runnable() {
			         @Override
			         public void run() {
			        	setViewSchemeForMatchGripper(matchGripperTypeSelect.getSelectedIndex());
		        	 	System.out.println(">WS DEBUG 4a toolbar openView()");
			         }
	    		});
	    	}

		 	System.out.println(">WS DEBUG 5 toolbar openView()");

			//Start the daemon if it is not running, otherwise restart the timer
			if (!InstallationViewController.isIsDaemonEnabled()) {
				installationViewController.startRpcDaemon();
			} else {
				InstallationViewController.setIsManualControlEnabled(false);
				installationViewController.setRestartTimer(true);
			}
		    
			// Any index other than 1, including -1 from an empty box, selects gripper 1. The
			// toolbar view and the manual-control page are then both synced to that gripper
			// number.
			int selectedGripperNumber = (selectedIdx == 1) ? 2 : 1;
			installationViewController.syncScmGripperToolbarViewToDataModel(selectedGripperNumber);
			installationViewController.getZimmerInstallationNodeView().scmManualControlGripper.setPageForGripperNumber(selectedGripperNumber);
        }
        // Listeners are added on every open and all removed in closeView. This pairing keeps
        // exactly one listener per button and box while the toolbar is shown, so a click runs its
        // action once rather than once for each past open.
        addActionListeners();
	 	System.out.println(">WS DEBUG 6 toolbar openView()");
        // flag that indicate that the manual control is shown by the toolbar
	 	installationViewController.setIsToolbarControlShowed(true);
     }
    
    
    //Stop the manual control timer when the toolbar is closed and the manual control is not shown elsewhere
    @Override
	public void closeView() {  	
	 	// The toolbar flag is cleared first, so the controller's state says only the installation
	 	// view may still show manual control. The read/write timers are stopped only if that view
	 	// is not showing it either.
	 	installationViewController.setIsToolbarControlShowed(false);
	 	if (!installationViewController.getIsManualControlShowed()) {
	 		//Stop the manual control timers for read and write
	    	installationViewController.stopTimeTask(10);
	 	}
    	// Removes every listener currently registered on the 18 buttons and on the three combo
    	// boxes, matching what addActionListeners added in openView.
    	removeActionListeners();
    }
    
  //**********************************************************
  //UI controller
  //**********************************************************  
    @Override
	public void buildUI(JPanel jPanel) {
    	// The outer panel stacks one grid panel vertically. That grid has a single 530-pixel
    	// column, the width of the body grid (12 columns of 35 plus 11 gutters of 10). Rows 1, 3
    	// and 4 hold the header, the frame line and the body; rows 0, 2 and 5 are 5-pixel spacers.
    	jPanel.setLayout(new BoxLayout(jPanel, BoxLayout.Y_AXIS));

        final JPanel panel = new JPanel();
        
        GridBagLayout gbl_panel = new GridBagLayout();
        gbl_panel.columnWidths = new int[]{530};
        gbl_panel.columnWeights = new double[]{0.0};
        gbl_panel.rowHeights = new int[]{5, 35, 5, 5, 520, 5};
        gbl_panel.rowWeights = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE};
        panel.setLayout(gbl_panel);
        final GridBagConstraints gbcBody = new GridBagConstraints();
        // The body and warning panels are added with this same constraints object, so both fill
        // row 4 and only their visibility decides which one is seen.
        gbcBody.anchor = GridBagConstraints.CENTER;
        gbcBody.gridy = 4;
        gbcBody.gridx = 0;
        gbcBody.fill = GridBagConstraints.BOTH;
        gbcBody.gridwidth = 1;
  	    gbcBody.gridheight = 1;
  	  
        /**
         * The installation panel
         */
        panelBody = createBody();
        panel.add(panelBody, gbcBody);
        //set the warning panel
		panelWarningBody = createInfo();
        panelWarningBody.setBackground(new Color(251, 238, 198));
        panelWarningBody.setBorder(BorderFactory.createLineBorder(new Color(235, 202, 132), 2));
        panel.add(panelWarningBody, gbcBody);
        // The warning starts hidden; openView makes the body visible and keeps the warning hidden
        // when the installation is available.
        panelWarningBody.setVisible(false);
	    
        
        final GridBagConstraints gbcHeader = new GridBagConstraints();
        gbcHeader.anchor = GridBagConstraints.CENTER;
        gbcHeader.gridy = 1;
        gbcHeader.gridx = 0;
        gbcHeader.fill = GridBagConstraints.BOTH;
        gbcHeader.gridwidth = 1;
  	    gbcHeader.gridheight = 1;
  	    
  /**
  * The header panel
  */
        panel.add(createHeader(), gbcHeader);
        
        // Put a frame around the toolbar
        JSeparator frameBorder = new JSeparator();
        // A JSeparator with a 3-pixel light gray line border serves as a horizontal rule in row 3,
        // between the header and the body.
        frameBorder.setBorder(BorderFactory.createLineBorder(new Color(230, 230, 230), 3));
        GridBagConstraints gbcFrameBorder = new GridBagConstraints();
        gbcFrameBorder.gridx = 0;
        gbcFrameBorder.gridy = 3;
        gbcFrameBorder.gridwidth = 1;
        gbcFrameBorder.gridheight = 1;
        gbcFrameBorder.fill = GridBagConstraints.BOTH;
        panel.add(frameBorder, gbcFrameBorder);        
        /**
        * Add the main panel to the body
        */
        jPanel.add(panel);
        
        //Retrieve the installation data
        installationScheme = readInstallation();
     
       	getMatchGripperTypeSelect().setSelectedItem(0);

        // Set the output indicator status and their labels
        setStatusIndicatorsText();
        // Indicator 4, typed as statError by the call just above, gets its own LED colour; texts
        // and DIO types have to be in place before the buttons' texts are set.
        setStatusIndicatorsColor();
        //Set the command buttons texts
        setCommandButtonsText();
        
        // Gripper 1 is synced unconditionally first. The branch below syncs again for the selected
        // index and also turns the manual-control page to that gripper.
        installationViewController.syncScmGripperToolbarViewToDataModel(1);
        // Index 0 selects gripper 1 and index 1 selects gripper 2; an empty box (index -1) leaves
        // only the gripper 1 sync done above.
        int selectedIdx = grippersSelectionComboBox.getSelectedIndex();
		if (selectedIdx==0) { // select gripper 1
			installationViewController.syncScmGripperToolbarViewToDataModel(1);
        	installationViewController.getZimmerInstallationNodeView().scmManualControlGripper.setPageForGripperNumber(1);
		} else if (selectedIdx==1) { // select gripper 2
			installationViewController.syncScmGripperToolbarViewToDataModel(2);
			installationViewController.getZimmerInstallationNodeView().scmManualControlGripper.setPageForGripperNumber(2);
		}			        
        // reset the MATCH gripper view scheme to the default selection
    	setViewSchemeForMatchGripper(0);
	}
    
    //Add the action listeners which listen for the click of the buttons and the combo box selections
    private void addActionListeners(){
    	//Get the installation scheme to know which actions must be done
    	int installationSchemeNow = installationViewController.getDataModelInstallationScheme();
    	
        // installationSchemeNow is read once when the listeners are added and captured by every
        // button listener, so routing follows the scheme at open time and a change takes effect on
        // the next openView. Bit 0x400000 is tested first: 0x400101 goes to the guidez action,
        // 0x101 to the tool action, and 0x401 (0x401 & 0x101 = 0x001) to the scm action.
        for (int i = 0; i < commandButtons.length; i++) {
        	// Copied into a final local so each anonymous listener passes its own button to the
        	// controller, not whatever slot of the array the loop index points at later.
        	final CommandButton commandButton = commandButtons[i];
        	commandButtons[i].getCmdButton().addActionListener(new ActionListener() {
    			@Override
    			public void actionPerformed(ActionEvent e) {  				
    		    	if ((installationSchemeNow & 0x400000) == 0x400000) {
    		    		// guidez action has been requested
    		    		installationViewController.scmGuidezOnRobotManualControlCommandButtonDoAction(commandButton);    		    		

    		    	} else if ((installationSchemeNow & 0x101) == 0x101) {

    		    		installationViewController.toolManualControlCommandButtonDoAction(commandButton);

    		    	} else {
    		    		installationViewController.scmManualControlCommandButtonDoAction(commandButton);
    		    	}
    			}
    		});
		}
        
        
        
        //Add a listener to the workpiece selection box
        workpieceNumberSelect.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
            	// JComboBox fires DESELECTED for the old item after its model already holds the
            	// new one. Reacting only to DESELECTED therefore runs the action once per change,
            	// and getSelectedItem returns the new choice. A first selection made in an empty
            	// box fires no DESELECTED and is not acted on.
            	if(e.getStateChange() == ItemEvent.DESELECTED) {
            		//Get the workpiece number. If the default item is selected, sets it to zero
            		int workpieceNumber = 0;
        			final Object selectedObject=workpieceNumberSelect.getSelectedItem();
        			if (selectedObject!=null) {
						// The item "default (0)" maps to workpiece 0; any other item must be a
						// decimal string, so "5" gives 5. A non-numeric string would throw
						// NumberFormatException out of this listener. A null item, from an empty
						// box, sends nothing to the controller.
						if (!((String)selectedObject).equals("default (0)")) {
							workpieceNumber = Integer.parseInt((String)selectedObject);
						}
		        		//Execute the action for the selection of the workpiece number
						installationViewController.scmManualControlWorkpieceComboboxDoAction(workpieceNumber);
					}
            	}
        	}
        });
        
        grippersSelectionComboBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
            	try {
	            	// Uses the same index mapping as openView: index 0 is gripper 1 and index 1 is
	            	// gripper 2. For that gripper it syncs the toolbar view, turns the
	            	// manual-control page and syncs the manual-control view.
	            	if(e.getStateChange() == ItemEvent.DESELECTED) {
	        			final int selectedIdx = grippersSelectionComboBox.getSelectedIndex();
	        			if (selectedIdx==0) { // select gripper 1
        					installationViewController.syncScmGripperToolbarViewToDataModel(1);
        					installationViewController.getZimmerInstallationNodeView().scmManualControlGripper.setPageForGripperNumber(1);
        					installationViewController.syncScmGripperManualControlViewToDataModel(1);
	        			} else if (selectedIdx==1){ // select gripper 2
	        				installationViewController.syncScmGripperToolbarViewToDataModel(2);
	        				installationViewController.getZimmerInstallationNodeView().scmManualControlGripper.setPageForGripperNumber(2);
	        				installationViewController.syncScmGripperManualControlViewToDataModel(2);
	        			}
	        		}
            	} catch (Exception e1) {
        			// The exception is printed and swallowed, so a failed sync does not propagate
        			// out of the Swing event dispatch.
        			System.out.println("Ran toolbar gripper select action listener, error: "+e1.toString());
        			e1.printStackTrace();
				}
        	}
        });
        
        matchGripperTypeSelect.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
            	if(e.getStateChange() == ItemEvent.DESELECTED) {
    				try {
            			// String.valueOf turns a null selection into the text "null" instead of
            			// throwing, so the controller always receives a string.
            			String selected = String.valueOf(matchGripperTypeSelect.getSelectedItem());
        				installationViewController.manualControlMatchGripperTypeSelectButtonDoAction(selected);
        			} catch (Exception e1) {
        			System.out.println("Ran toolbar scmManualControlGripper.getMatchGripperTypeSelect() action listener, error: "+e1.toString());
        			e1.printStackTrace();
					}
            	}
        	}
        });
    }
    
    //Remove the action listeners of the buttons and the combo boxes
    private void removeActionListeners(){
    	// Removes every action listener on each button, not only those added by
    	// addActionListeners.
    	for (int i = 0; i < commandButtons.length; i++) {
			ActionListener[] listActionListener = commandButtons[i].getCmdButton().getActionListeners();
			for (int ii = 0; ii < listActionListener.length; ii++) {
				commandButtons[i].getCmdButton().removeActionListener(listActionListener[ii]);
			}
		}
		// Same pattern for item listeners: all listeners on the workpiece box, then on the gripper
		// box, then on the MATCH type box, are removed.
		ItemListener[] listItemListener = workpieceNumberSelect.getItemListeners();
		for (int i = 0; i < listItemListener.length; i++) {
			workpieceNumberSelect.removeItemListener(listItemListener[i]);
		}
        listItemListener = grippersSelectionComboBox.getItemListeners();
        for (int i = 0; i < listItemListener.length; i++) {
        	grippersSelectionComboBox.removeItemListener(listItemListener[i]);
        }
        listItemListener = matchGripperTypeSelect.getItemListeners();
        for (int i = 0; i < listItemListener.length; i++) {
        	matchGripperTypeSelect.removeItemListener(listItemListener[i]);
        }
    }
    
    /**
     * headerText is only created here, so setHeaderText works only after buildUI has built the
     * header.
     */
    private Box createHeader() {
        final Box headerBox = Box.createHorizontalBox();
        headerBox.setAlignmentX(0.5F);
        headerText = new JLabel("Zimmer Comfort Cap: Manual control");
        // Keeps the label's own font family and derives a bold version at the style's
        // very-very-large size.
        headerText.setFont(headerText.getFont().deriveFont(Font.BOLD, style.getUiFontSizeVeryVeryLarge()));
        headerBox.add(headerText);

        return headerBox;
    }
    
    /**
     * Replaces the header text; headerText is null until createHeader has run, so calling this
     * before buildUI throws NullPointerException.
     */
    public void setHeaderText(String text) {
    	headerText.setText(text);
    }
    
	/**
	 * Creates the panel with the warning that the installation was not performed
	 */
	private JPanel createInfo() {
	    // Uses the same 23-column grid as createBody but with 8-pixel gutters: 12*35 + 11*8 = 508
	    // pixels wide. The warning label spans columns 2 to 20 (gridwidth 19) and rows 5 to 13
	    // (gridheight 9).
	    final int colWith = 35;
	    final int colGutter = 8;

	    final JPanel panel = new JPanel();
        final GridBagLayout gbl_panel = new GridBagLayout();

        gbl_panel.columnWidths = new int[]{colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,
        		                           colGutter, colWith, colGutter, colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith};	
        gbl_panel.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
        gbl_panel.rowHeights = new int[]{10, 25, 15, 25, 15, 55, 10, 30, 10, 20, 10, 30, 5, 30, 5, 30, 5, 30, 5, 30, 5, 30, 15, 30, 15, 0};
        gbl_panel.rowWeights = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
        		                            Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
        		                            Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
        		                            Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE};
        panel.setLayout(gbl_panel);
        
        final GridBagConstraints gbcText = new GridBagConstraints();
        gbcText.anchor = GridBagConstraints.CENTER;
        gbcText.gridy = 5;
        gbcText.gridx = 2;
        gbcText.fill = GridBagConstraints.BOTH;
        gbcText.gridwidth = 19;
  	    gbcText.gridheight = 9;

        panel.add(labelWarningText, gbcText);
        panel.setBackground(new Color(251, 238, 198));
        panel.setBorder(BorderFactory.createLineBorder(new Color(235, 202, 132), 2));
	    
        return panel;
	}
	
    /**
     * Creates the panel with the manual control elements
     */
    private JPanel createBody() {
        // Even columns hold content (35 px) and odd columns are gutters (10 px), 23 columns in
        // all: 12*35 + 11*10 = 530 pixels. A span of 11 from column 0 or 12 fills one half (6*35 +
        // 5*10 = 260 px), and column 11 is the gap between halves. The 27 row heights also add up
        // to 530 pixels.
        final int colWith = 35;
        final int colGutter = 10;

        final JPanel panel = new JPanel();
        final GridBagLayout gbl_panel = new GridBagLayout();

        gbl_panel.columnWidths = new int[]{colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,
        		                           colGutter, colWith, colGutter, colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith,colGutter,colWith};	
        gbl_panel.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
        gbl_panel.rowHeights = new int[]{10, 25, 15, 25, 15, 55, 10, 30, 10, 20, 10, 30, 5, 30, 5, 30, 5, 30, 5, 30, 5, 30, 15, 30, 20, 30, 5};
        gbl_panel.rowWeights = new double[]{Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
        		                            Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
        		                            Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
        		                            Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE};
        panel.setLayout(gbl_panel);
        
        // The combo box to select a gripper
        final GridBagConstraints gbcComboBoxGripers = new GridBagConstraints();
        gbcComboBoxGripers.anchor = GridBagConstraints.CENTER;
        // The gripper box spans columns 2 to 20 of row 1, the same row as the product ID labels.
        // The view schemes show either the box or the labels, never both.
        gbcComboBoxGripers.gridy = 1;
        gbcComboBoxGripers.gridx = 2;
        gbcComboBoxGripers.fill = GridBagConstraints.BOTH;
        gbcComboBoxGripers.gridwidth = 19;
        panel.add(grippersSelectionComboBox, gbcComboBoxGripers);
        
        // The combo box to select the MATCH gripper type
        gbcComboBoxGripers.gridy = 3;
        // The same constraints moved to row 3, so the MATCH type box sits under the gripper box
        // with the same span.
        panel.add(matchGripperTypeSelect, gbcComboBoxGripers);
        
        // The release button
        final GridBagConstraints gbcReleaseButton = new GridBagConstraints();
        gbcReleaseButton.anchor = GridBagConstraints.CENTER;
        
        gbcReleaseButton.gridy = 5;
        gbcReleaseButton.gridx = 0;
        gbcReleaseButton.fill = GridBagConstraints.BOTH;
        gbcReleaseButton.gridwidth = 11;
        // Buttons 0 and 1 split row 5, the 55-pixel row, into the left and right halves.
        panel.add(commandButtons[0].getCmdButton(), gbcReleaseButton);
        // The grip button
        final GridBagConstraints gbcGripButton = new GridBagConstraints();
        gbcGripButton.anchor = GridBagConstraints.CENTER;  
        gbcGripButton.gridy = 5;
        gbcGripButton.gridx = 12;
        gbcGripButton.fill = GridBagConstraints.BOTH;
        gbcGripButton.gridwidth = 11;
        panel.add(commandButtons[1].getCmdButton(), gbcGripButton);
        
        // The commands buttons
        final GridBagConstraints gbcCommandButton = new GridBagConstraints();
        gbcCommandButton.anchor = GridBagConstraints.CENTER;
        gbcCommandButton.gridy = 7;
        gbcCommandButton.gridwidth = 5;
        gbcCommandButton.fill = GridBagConstraints.BOTH;
        gbcCommandButton.gridx = 0;
        // Button 11 goes in the same cell as button 2, and button 12 in the same cell as button 3.
        // setViewSchemeForMatchGripper keeps only one of each pair visible. The row is split 5 + 7
        // + 5 columns: 0 to 4, 8 to 14 and 18 to 22.
        panel.add(commandButtons[2].getCmdButton(), gbcCommandButton);
        panel.add(commandButtons[11].getCmdButton(), gbcCommandButton);
        gbcCommandButton.gridwidth = 7;
        gbcCommandButton.gridx = 8;
        panel.add(commandButtons[3].getCmdButton(), gbcCommandButton);
        panel.add(commandButtons[12].getCmdButton(), gbcCommandButton);
        gbcCommandButton.gridwidth = 5;
        gbcCommandButton.gridx = 18;
        panel.add(commandButtons[4].getCmdButton(), gbcCommandButton);
        
        // The output status panels
        final GridBagConstraints gbcStatusIndicator = new GridBagConstraints();
        gbcStatusIndicator.anchor = GridBagConstraints.CENTER;
        gbcStatusIndicator.fill = GridBagConstraints.BOTH;
        gbcStatusIndicator.gridwidth = 11;
        gbcStatusIndicator.gridy = 15;
        gbcStatusIndicator.gridx = 0;
        // Indicators sharing a cell are 0 and 11, 1 and 12, 5 and 13, and 6 and 14. They sit in
        // rows 15, 17, 19 and 21, left or right half, and the MATCH vacuum views swap which one of
        // each pair shows.
        panel.add(statusIndicators[0].getStatusIndicatorLabel(), gbcStatusIndicator);
        panel.add(statusIndicators[11].getStatusIndicatorLabel(), gbcStatusIndicator);
        gbcStatusIndicator.gridx = 12;
        panel.add(statusIndicators[1].getStatusIndicatorLabel(), gbcStatusIndicator);
        panel.add(statusIndicators[12].getStatusIndicatorLabel(), gbcStatusIndicator);
        gbcStatusIndicator.gridy = 17;
        gbcStatusIndicator.gridx = 0;
        panel.add(statusIndicators[2].getStatusIndicatorLabel(), gbcStatusIndicator);
        gbcStatusIndicator.gridx = 12;
        panel.add(statusIndicators[3].getStatusIndicatorLabel(), gbcStatusIndicator);
        gbcStatusIndicator.gridy = 19;
        gbcStatusIndicator.gridx = 0;
        panel.add(statusIndicators[4].getStatusIndicatorLabel(), gbcStatusIndicator);

        gbcStatusIndicator.gridx = 12;
        panel.add(statusIndicators[5].getStatusIndicatorLabel(), gbcStatusIndicator);
        panel.add(statusIndicators[13].getStatusIndicatorLabel(), gbcStatusIndicator);
        gbcStatusIndicator.gridy = 21;
        gbcStatusIndicator.gridx = 0;
        panel.add(statusIndicators[6].getStatusIndicatorLabel(), gbcStatusIndicator);
        panel.add(statusIndicators[14].getStatusIndicatorLabel(), gbcStatusIndicator);

        // The actual workpiece number
        labelCurrentWorkpieceNumber.setFont(new Font("dejavu", Font.BOLD, Sizes.urStyleGuideFontSizeVeryLarge));
        // The workpiece captions, the value and the selector all use the very large size from
        // Sizes, not from the style object used elsewhere.
        labelCurrentWorkpieceText.setFont(new Font("dejavu", Font.BOLD, Sizes.urStyleGuideFontSizeVeryLarge));
        labelWorkpieceNumberSelect.setFont(new Font("dejavu", Font.BOLD, Sizes.urStyleGuideFontSizeVeryLarge));
        workpieceNumberSelect.setFont(new Font("dejavu", Font.BOLD, Sizes.urStyleGuideFontSizeVeryLarge));
        
        final GridBagConstraints gbcWorkpieceCommandAndStatus = new GridBagConstraints();
        // The current-workpiece caption and value share rows with the diagnosis pane and code
        // field added below. setControlViewScheme shows the workpiece labels in schemes 1 and 2
        // and the diagnosis only in 0x400000.
        gbcWorkpieceCommandAndStatus.anchor = GridBagConstraints.LINE_END;
        gbcWorkpieceCommandAndStatus.fill = GridBagConstraints.NONE;
        gbcWorkpieceCommandAndStatus.gridheight = 1;
        gbcWorkpieceCommandAndStatus.gridwidth = 17;
        gbcWorkpieceCommandAndStatus.gridy = 23;
        gbcWorkpieceCommandAndStatus.gridx = 0;
        panel.add(labelCurrentWorkpieceText, gbcWorkpieceCommandAndStatus);
        gbcWorkpieceCommandAndStatus.anchor = GridBagConstraints.LINE_START;
        gbcWorkpieceCommandAndStatus.gridwidth = 5;
        gbcWorkpieceCommandAndStatus.gridx = 18;
        panel.add(labelCurrentWorkpieceNumber, gbcWorkpieceCommandAndStatus);
        gbcWorkpieceCommandAndStatus.anchor = GridBagConstraints.LINE_END;
        gbcWorkpieceCommandAndStatus.fill = GridBagConstraints.NONE;
        gbcWorkpieceCommandAndStatus.gridwidth = 11;
        gbcWorkpieceCommandAndStatus.gridx = 0;
        gbcWorkpieceCommandAndStatus.gridy = 11;
        // Row 11 holds the selector: the caption is right-aligned at its natural size in the left
        // half, and the box fills the right half horizontally.
        panel.add(labelWorkpieceNumberSelect, gbcWorkpieceCommandAndStatus);
        gbcWorkpieceCommandAndStatus.anchor = GridBagConstraints.LINE_START;
        gbcWorkpieceCommandAndStatus.fill = GridBagConstraints.HORIZONTAL;
        gbcWorkpieceCommandAndStatus.gridwidth = 11;
        gbcWorkpieceCommandAndStatus.gridx = 12;
        panel.add(workpieceNumberSelect, gbcWorkpieceCommandAndStatus);
        
        // The diagnosis text attached
        final GridBagConstraints gbcDiagnosis = new GridBagConstraints();
        gbcDiagnosis.anchor = GridBagConstraints.CENTER;
        gbcDiagnosis.fill = GridBagConstraints.BOTH;
        gbcDiagnosis.gridy = 23;
        gbcDiagnosis.gridx = 0;
        // The pane spans rows 23 and 24 over the same 17 columns as the current-workpiece caption.
        // codeDiagnosis takes the 5 columns under the current-workpiece number.
        gbcDiagnosis.gridheight = 2;
        gbcDiagnosis.gridwidth = 17;
  	  	panel.add(paneTextDiagnosis, gbcDiagnosis);
  	  	gbcDiagnosis.gridwidth = 5;
        gbcDiagnosis.gridx = 18;
        panel.add(codeDiagnosis, gbcDiagnosis);
        
      //Show information about the current installation via the Product ID
        final GridBagConstraints gbcProductId = new GridBagConstraints();
        gbcProductId.anchor = GridBagConstraints.CENTER;
        gbcProductId.gridy = 1;
        gbcProductId.gridx = 0;
        gbcProductId.fill = GridBagConstraints.BOTH;
        gbcProductId.gridwidth = 5;
        // The caption takes columns 0 to 4 and the value columns 6 to 22 of row 1.
        panel.add(productIdText, gbcProductId);
        gbcProductId.gridx = 6;
        gbcProductId.gridwidth = 17;
        panel.add(productIdLabel, gbcProductId);
        
        return panel;
    }
    
    //Read the installation from the data model, set the gripper selection combo box and the control view
    //Returns the installation scheme (0 if no installation is available)
    public int readInstallation() {
        // Stays 0 when no installation is available, and then the combo box and control view are
        // left untouched.
        int scheme = 0;
        
        //read the installation data
        boolean installationAvailable = installationViewController.isDataModelInstallationAvailable();
        if (installationAvailable) {
        	grippersSelectionComboBox.setVisible(true);
			//Read the installation parameters
			scheme = installationViewController.getDataModelInstallationScheme();
			
			//Update the combo box selecting the gripper
            String gripper0Name, gripper1Name;
            gripper1Name = "";
            gripper0Name = "";
            System.out.println(">WS DEBUG 0 toolbar readInstallation() = "+scheme);
            // Bit 0x1 marks the single-gripper schemes, tested from most to least specific: 0x401
            // gives the MATCH view (2), 0x101 the tool view (257, equal to 0x101), 0x400000 hides
            // the box, and anything else the standard view (1). For example 0x101 & 0x401 = 0x001,
            // not 0x401, so 0x101 reaches the tool case.
            if ((scheme & 0x1) == 0x1) {
				//synchronise the manual control interface to the new installation
				installationViewController.syncGripperInterfaceToDataModel(1);
				if ((scheme & 0x401) == 0x401) {
					// MATCH gripper
					grippersSelectionComboBox.setEnabled(false);
					grippersSelectionComboBox.removeAllItems();
					//Add the name to the combobox
					gripper0Name = "MATCH Gripper";
					grippersSelectionComboBox.addItem(gripper0Name);
					setControlViewScheme(2);
				} else if ((scheme & 0x101) == 0x101) {
					// Tool gripper
					grippersSelectionComboBox.setEnabled(false);
					grippersSelectionComboBox.removeAllItems();
					//Add the name to the combobox
					gripper0Name = "Tool Gripper";
					grippersSelectionComboBox.addItem(gripper0Name);
					setControlViewScheme(257);
				} else if ((scheme & 0x400000) == 0x400000) {
					// Using a guidez controller
					grippersSelectionComboBox.setVisible(false);
					installationViewController.syncGripperInterfaceToDataModel(1);
				} else { 
					grippersSelectionComboBox.setEnabled(false);
					grippersSelectionComboBox.removeAllItems();
					//Add the name to the combobox		
					gripper0Name = zimmerProgramNodeStrings.grippersStrings[0];
					grippersSelectionComboBox.addItem(gripper0Name);
					setControlViewScheme(1);
				}
            } else if ((scheme & 0x2) == 0x2) {
				grippersSelectionComboBox.setEnabled(true);
				grippersSelectionComboBox.removeAllItems();
					
				//Add the gripper names to the combobox		
				gripper0Name = zimmerProgramNodeStrings.grippersStrings[0];
				gripper1Name = zimmerProgramNodeStrings.grippersStrings[1];
				grippersSelectionComboBox.addItem(gripper0Name);
				grippersSelectionComboBox.addItem(gripper1Name);
				
				//synchronize the respective controls with the data model
	        	installationViewController.syncGripperInterfaceToDataModel(1);
	        	installationViewController.syncGripperInterfaceToDataModel(2);
	        	
				setControlViewScheme(1);
            } else {
            	grippersSelectionComboBox.setVisible(false);
            }

        // Page 1 is shown after any available installation; openView and the gripper listener turn
        // to page 2 when gripper 2 is selected.
        installationViewController.getZimmerInstallationNodeView().scmManualControlGripper.setPageForGripperNumber(1);
		
        }
        
        return scheme;
    }

	/**
	 * @return the installation scheme
	 */
    public int getInstallationScheme() {
		return installationScheme;
	}
    
	/**
	 * @return grippersSelectionComboBox (contains the information about gripper that is controlled)
	 */
    public JComboBox getGrippersComboBox() {
		return grippersSelectionComboBox;
	}
    
	/**
	 * @return commandButtons (the buttons to control the gripper)
	 */
	public CommandButton[] getCommandButtons() {
		return commandButtons;
	}
	/**
	 * @return statusIndicators (the status of the gripper)
	 */
	public StatusIndicator[] getStatusIndicators() {
		return statusIndicators;
	}
	/**
	 * @return the workpieceNumberSelect
	 */
	public JComboBox getWorkpieceNumberSelect() {
		return workpieceNumberSelect;
	}
	
	/**
	 * A positive number is shown as plain text, so 7 becomes "7"; 0 and negative values show the
	 * red NOT VALID text instead.
	 */
	public void setCurrentWorkpieceNumberIndicator(int activeWorkpieceNr) {
		if (activeWorkpieceNr>0) {
			labelCurrentWorkpieceNumber.setText(""+activeWorkpieceNr);
		} else {
			labelCurrentWorkpieceNumber.setText("<html> <p style=\"color:red;\">NOT&nbsp;VALID</p> </html>");
		}
	}
	
	/**
	 * Set the text and the DIO type of the status indicators
	 */
	private void setStatusIndicatorsText() {
		// Indices must match the cells set in createBody and the copies done in
		// setViewSchemeForMatchGripper. Each indicator gets its displayed name and its DIO type
		// from the same enum value, for example index 4 with statError.
		statusIndicators[0].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statIsClosed.getDioDisplayedName());
		statusIndicators[0].setDioType(InstallationNode.E_DIO_TYPE.statIsClosed);
			
		statusIndicators[1].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statIsReleased.getDioDisplayedName());
		statusIndicators[1].setDioType(InstallationNode.E_DIO_TYPE.statIsReleased);
			
		statusIndicators[2].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statIsGripped.getDioDisplayedName());
		statusIndicators[2].setDioType(InstallationNode.E_DIO_TYPE.statIsGripped);

		statusIndicators[3].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statUndefinedPos.getDioDisplayedName());
		statusIndicators[3].setDioType(InstallationNode.E_DIO_TYPE.statUndefinedPos);
			
		statusIndicators[4].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statError.getDioDisplayedName());
		statusIndicators[4].setDioType(InstallationNode.E_DIO_TYPE.statError);

		statusIndicators[5].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statMotorOn.getDioDisplayedName());
		statusIndicators[5].setDioType(InstallationNode.E_DIO_TYPE.statMotorOn);
			
		statusIndicators[6].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statHomingOK.getDioDisplayedName());
		statusIndicators[6].setDioType(InstallationNode.E_DIO_TYPE.statHomingOK);

		// Indices 7 to 10 take the four actual-workpiece bits, in bit order from 0 to 3.
		statusIndicators[7].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statActWorkpieceBit0.getDioDisplayedName());
		statusIndicators[7].setDioType(InstallationNode.E_DIO_TYPE.statActWorkpieceBit0);

		statusIndicators[8].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statActWorkpieceBit1.getDioDisplayedName());
		statusIndicators[8].setDioType(InstallationNode.E_DIO_TYPE.statActWorkpieceBit1);

		statusIndicators[9].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statActWorkpieceBit2.getDioDisplayedName());
		statusIndicators[9].setDioType(InstallationNode.E_DIO_TYPE.statActWorkpieceBit2);

		statusIndicators[10].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statActWorkpieceBit3.getDioDisplayedName());
		statusIndicators[10].setDioType(InstallationNode.E_DIO_TYPE.statActWorkpieceBit3);
		
		statusIndicators[11].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statPartPresent.getDioDisplayedName());
		statusIndicators[11].setDioType(InstallationNode.E_DIO_TYPE.statPartPresent);	
		
		statusIndicators[12].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statPartDetached.getDioDisplayedName());
		statusIndicators[12].setDioType(InstallationNode.E_DIO_TYPE.statPartDetached);	
		
		statusIndicators[13].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statIsReady.getDioDisplayedName());
		statusIndicators[13].setDioType(InstallationNode.E_DIO_TYPE.statIsReady);
		
		statusIndicators[14].getStatusIndicatorLabel().setText(InstallationNode.E_DIO_TYPE.statFreedriveDesired.getDioDisplayedName());
		statusIndicators[14].setDioType(InstallationNode.E_DIO_TYPE.statFreedriveDesired);
	}

	/**
	 * Set the LED color of the error indicator
	 */
	private void setStatusIndicatorsColor() {
		// Only indicator 4, typed as statError by setStatusIndicatorsText, gets LED colour code 2;
		// the others keep the default.
		statusIndicators[4].setLedOnColor(2);
		
	}
	
	//The view which is shown showing manual control buttons (e.g. guidez view when guidez is used)
	public void setControlViewScheme(int selectedIndex) {
		// Each call first hides the diagnosis and product ID widgets and disables the workpiece
		// box. Only scheme 0x400000 shows the diagnosis again, and no branch here re-enables the
		// workpiece box; setViewSchemeForMatchGripper does. Any value not listed below, such as 3,
		// gets only this reset.
		controlViewScheme=selectedIndex;
		
		System.out.println(">WS DEBUG 0 toolbar setControlViewScheme()");

		textDiagnosis.setVisible(false);
		codeDiagnosis.setVisible(false);
		paneTextDiagnosis.setVisible(false);
		productIdText.setVisible(false);
		productIdLabel.setVisible(false);
		
		workpieceNumberSelect.setEnabled(false);

		// Schemes 1 and 2 differ only in the MATCH type box: hidden for the standard gripper view
		// and shown for the MATCH view.
		if (controlViewScheme == 1) {
			//The gripper selection box is showed
			matchGripperTypeSelect.setVisible(false);
			workpieceNumberSelect.setVisible(true);
			labelWorkpieceNumberSelect.setVisible(true);
			labelCurrentWorkpieceText.setVisible(true);
			labelCurrentWorkpieceNumber.setVisible(true);
			grippersSelectionComboBox.setVisible(true);
			allCommandButtonsSetEnabled(true);
			System.out.println(">WS DEBUG 1 toolbar setControlViewScheme()");
		} else if (controlViewScheme == 2) {
			// MATCH gripper
			matchGripperTypeSelect.setVisible(true);
			workpieceNumberSelect.setVisible(true);
			labelWorkpieceNumberSelect.setVisible(true);
			labelCurrentWorkpieceText.setVisible(true);
			labelCurrentWorkpieceNumber.setVisible(true);
			grippersSelectionComboBox.setVisible(true);
			allCommandButtonsSetEnabled(true);
			System.out.println(">WS DEBUG 2 toolbar setControlViewScheme()");
		} else if (controlViewScheme == 257) {
			// Tool gripper
			matchGripperTypeSelect.setVisible(false);
			// The tool gripper view (257) hides all workpiece controls but keeps the gripper box
			// visible.
			workpieceNumberSelect.setVisible(false);
			labelWorkpieceNumberSelect.setVisible(false);
			labelCurrentWorkpieceText.setVisible(false);
			labelCurrentWorkpieceNumber.setVisible(false);
			grippersSelectionComboBox.setVisible(true);
			allCommandButtonsSetEnabled(true);
			System.out.println(">WS DEBUG 3 toolbar setControlViewScheme()");
		} else if (controlViewScheme == 0) {
			//No installation: the gripper selection box is hidden
			grippersSelectionComboBox.setVisible(false);
			matchGripperTypeSelect.setVisible(false);
			workpieceNumberSelect.setVisible(false);
			labelWorkpieceNumberSelect.setVisible(false);
			labelCurrentWorkpieceText.setVisible(false);
			labelCurrentWorkpieceNumber.setVisible(false);
			allCommandButtonsSetEnabled(true);
			labelWarningText.setText("<html> <p style=\"color:black;font-weight:bold;font-size:16px\">Please perform the installation: <br>the gripper is not yet configured.</p> </html>");
			System.out.println(">WS DEBUG 4 toolbar setControlViewScheme()");
		} else if (controlViewScheme == 0x400000) {
			//Guidez: the gripper selection box is hidden
			grippersSelectionComboBox.setVisible(false);
			matchGripperTypeSelect.setVisible(false);
			workpieceNumberSelect.setVisible(false);
			labelWorkpieceNumberSelect.setVisible(false);
			labelCurrentWorkpieceText.setVisible(false);
			labelCurrentWorkpieceNumber.setVisible(false);
			commandButtons[0].getCmdButton().setVisible(true);
			commandButtons[1].getCmdButton().setVisible(true);
			commandButtons[2].getCmdButton().setVisible(true);
			commandButtons[3].getCmdButton().setVisible(true);
			commandButtons[4].getCmdButton().setVisible(true);
			statusIndicators[0].getStatusIndicatorLabel().setVisible(true);
			statusIndicators[1].getStatusIndicatorLabel().setVisible(true);
			statusIndicators[2].getStatusIndicatorLabel().setVisible(true);
			statusIndicators[3].getStatusIndicatorLabel().setVisible(true);
			statusIndicators[4].getStatusIndicatorLabel().setVisible(true);
			statusIndicators[5].getStatusIndicatorLabel().setVisible(true);
			statusIndicators[6].getStatusIndicatorLabel().setVisible(true);		
			textDiagnosis.setVisible(true);
			codeDiagnosis.setVisible(true);
			paneTextDiagnosis.setVisible(true);
			productIdText.setVisible(true);
			productIdLabel.setVisible(true);				
			System.out.println(">WS DEBUG 5 toolbar setControlViewScheme()");
		}
		System.out.println(">WS DEBUG 6 toolbar setControlViewScheme()");
	}

	
/**
 * @return the matchGripperTypeSelect
 */
	public JComboBox getMatchGripperTypeSelect() {
		return matchGripperTypeSelect;
	}
	
	//The visibility of buttons and status indicators for the different MATCH gripper types
	public void setViewSchemeForMatchGripper(int scheme) {
			// Values come from openView (the MATCH type box index 0, 1 or 2) or from buildUI (0),
			// and 16, 17 and 18 are accepted as alternate codes. First it shows both boxes and the
			// workpiece controls, enables the workpiece and type boxes, and disables gripper
			// selection. Any other value, including -1 from an empty box, gets only this part.
			grippersSelectionComboBox.setVisible(true);
			grippersSelectionComboBox.setEnabled(false);
			workpieceNumberSelect.setVisible(true);
			workpieceNumberSelect.setEnabled(true);
			labelWorkpieceNumberSelect.setVisible(true);
			labelCurrentWorkpieceText.setVisible(true);
			labelCurrentWorkpieceNumber.setVisible(true);
			matchGripperTypeSelect.setVisible(true);
			matchGripperTypeSelect.setEnabled(true);
			//Set the interface based on the MATCH selected type
	    	switch (scheme) {
	    	case 0:
	    	case 16: //basic
	     	   
	     	   System.out.println(">WS DEBUG toolbar.setViewSchemeForMatchGripper(controllerIoMatchGripperViewSchemeBasic)");
	     	   //Turn off visibility of the buttons to control
	     	   commandButtons[3].getCmdButton().setVisible(false);
		       commandButtons[4].getCmdButton().setVisible(false);
		       commandButtons[11].getCmdButton().setVisible(false);
		       commandButtons[12].getCmdButton().setVisible(false);
		       
		       //Turn off visibility of the status indicators
		       statusIndicators[11].getStatusIndicatorLabel().setVisible(false);
		       statusIndicators[12].getStatusIndicatorLabel().setVisible(false);
		       statusIndicators[13].getStatusIndicatorLabel().setVisible(false);
		       statusIndicators[14].getStatusIndicatorLabel().setVisible(false);
		       statusIndicators[5].getStatusIndicatorLabel().setVisible(false);
		       statusIndicators[6].getStatusIndicatorLabel().setVisible(false);	       
		       
	     	   break;
	     	   
	       case 1:
	       case 17: //advanced

	     	   System.out.println(">WS DEBUG toolbar.setViewSchemeForMatchGripper(controllerIoMatchGripperViewSchemeAdvanced)");
	           //Turn off visibility of the buttons to control
		       commandButtons[11].getCmdButton().setVisible(false);
		       commandButtons[12].getCmdButton().setVisible(false);
		       
		       //Turn off visibility of the status indicators
		       statusIndicators[11].getStatusIndicatorLabel().setVisible(false);
		       statusIndicators[12].getStatusIndicatorLabel().setVisible(false);
		       statusIndicators[13].getStatusIndicatorLabel().setVisible(false);
		       statusIndicators[14].getStatusIndicatorLabel().setVisible(false);
		       
		       break;
	    	case 2: //vacuum
		    	   
		    	   System.out.println(">WS DEBUG toolbar.setViewSchemeForMatchGripper(controllerIoMatchGripperViewSchemeVacuum)");
			       // Visibility is copied before the originals are hidden: if button 2 was
			       // visible, button 11 appears in its shared cell, and then button 2 is hidden.
			       // Swapping the order would copy false and hide both.
			       commandButtons[11].getCmdButton().setVisible(commandButtons[2].getCmdButton().isVisible());
			       commandButtons[12].getCmdButton().setVisible(commandButtons[3].getCmdButton().isVisible());
		    	   //Turn off visibility of the buttons to control
		           commandButtons[2].getCmdButton().setVisible(false);
			       commandButtons[3].getCmdButton().setVisible(false);
			       commandButtons[4].getCmdButton().setVisible(false);
		           
		           //Set the visibility of the status indicators
			       statusIndicators[11].getStatusIndicatorLabel().setVisible(statusIndicators[2].getStatusIndicatorLabel().isVisible());
			       // Indicator 11 takes the visibility of 2, 12 that of 1, 13 that of 3, and 14
			       // that of 0, all read before indicators 0 to 3 are hidden.
			       statusIndicators[12].getStatusIndicatorLabel().setVisible(statusIndicators[1].getStatusIndicatorLabel().isVisible());
			       statusIndicators[13].getStatusIndicatorLabel().setVisible(statusIndicators[3].getStatusIndicatorLabel().isVisible());
			       statusIndicators[14].getStatusIndicatorLabel().setVisible(statusIndicators[0].getStatusIndicatorLabel().isVisible());
			       statusIndicators[5].getStatusIndicatorLabel().setVisible(false);
			       statusIndicators[6].getStatusIndicatorLabel().setVisible(false);
			       statusIndicators[0].getStatusIndicatorLabel().setVisible(false);
			       statusIndicators[1].getStatusIndicatorLabel().setVisible(false);		       
			       statusIndicators[2].getStatusIndicatorLabel().setVisible(false);
			       statusIndicators[3].getStatusIndicatorLabel().setVisible(false);		       
		       
		       break;
	    	case 18: //emulated IO vacuum
		    	   
		    	   System.out.println(">WS DEBUG toolbar.setViewSchemeForMatchGripper(emulatedIoMatchGripperViewSchemeVacuum)");
			       commandButtons[11].getCmdButton().setVisible(commandButtons[2].getCmdButton().isVisible());
			       // The emulated vacuum view copies only button 2's visibility to button 11.
			       // Button 12 and indicator 14 are always hidden here.
			       commandButtons[12].getCmdButton().setVisible(false);
		    	   //Turn off visibility of the buttons to control
		           commandButtons[2].getCmdButton().setVisible(false);
			       commandButtons[3].getCmdButton().setVisible(false);
			       commandButtons[4].getCmdButton().setVisible(false);
		           
		           //Set the visibility of the status indicators
			       statusIndicators[11].getStatusIndicatorLabel().setVisible(statusIndicators[2].getStatusIndicatorLabel().isVisible());
			       statusIndicators[12].getStatusIndicatorLabel().setVisible(statusIndicators[1].getStatusIndicatorLabel().isVisible());
			       statusIndicators[13].getStatusIndicatorLabel().setVisible(statusIndicators[3].getStatusIndicatorLabel().isVisible());
			       statusIndicators[14].getStatusIndicatorLabel().setVisible(false);
			       statusIndicators[5].getStatusIndicatorLabel().setVisible(false);
			       statusIndicators[6].getStatusIndicatorLabel().setVisible(false);
			       statusIndicators[0].getStatusIndicatorLabel().setVisible(false);
			       statusIndicators[1].getStatusIndicatorLabel().setVisible(false);		       
			       statusIndicators[2].getStatusIndicatorLabel().setVisible(false);
			       statusIndicators[3].getStatusIndicatorLabel().setVisible(false);		       
		       
		       break;
	    	// Unlisted values leave the buttons and indicators as the common part above found
	    	// them.
	    	default:
	    		break;
	    	}
	}
	
	/**
	 * Set the text and the icons for the buttons to control the digital outputs
	 */
	private void setCommandButtonsText() {
		// Buttons 0 and 1 show only their icons; the displayed name is kept as the default text
		// for CommandButton to use.
		commandButtons[0].getCmdButton().setText("");
		commandButtons[0].getCmdButton().setIcon(iconMoveToWork);
		commandButtons[0].setDioType(InstallationNode.E_DIO_TYPE.cmdGrip);
		commandButtons[0].setIsToggleable(true);
		commandButtons[0].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdGrip.getDioDisplayedName());

		commandButtons[1].getCmdButton().setText("");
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
		
		// Unlike its neighbours, button 4 gets no setIsToggleable call.
		commandButtons[4].getCmdButton().setText(InstallationNode.E_DIO_TYPE.cmdHoming.getDioDisplayedName());
		commandButtons[4].setDioType(InstallationNode.E_DIO_TYPE.cmdHoming);
		commandButtons[4].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdHoming.getDioDisplayedName());
		
		// Buttons 5 to 8 take the four workpiece command bits in order 0 to 3. createBody places
		// none of them, but they are typed here for callers of getCommandButtons.
		commandButtons[5].getCmdButton().setText(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit0.getDioDisplayedName());
		commandButtons[5].setDioType(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit0);
		commandButtons[5].setIsToggleable(true);
		commandButtons[5].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit0.getDioDisplayedName());
		
		commandButtons[6].getCmdButton().setText(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit1.getDioDisplayedName());
		commandButtons[6].setDioType(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit1);
		commandButtons[6].setIsToggleable(true);
		commandButtons[6].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit1.getDioDisplayedName());
		
		commandButtons[7].getCmdButton().setText(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit2.getDioDisplayedName());
		commandButtons[7].setDioType(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit2);
		commandButtons[7].setIsToggleable(true);
		commandButtons[7].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit2.getDioDisplayedName());
		
		commandButtons[8].getCmdButton().setText(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit3.getDioDisplayedName());
		commandButtons[8].setDioType(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit3);
		commandButtons[8].setIsToggleable(true);
		commandButtons[8].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdWorkpieceBit3.getDioDisplayedName());
		
		commandButtons[11].getCmdButton().setText(InstallationNode.E_DIO_TYPE.cmdErrorWarningSwitch.getDioDisplayedName());
		commandButtons[11].setDioType(InstallationNode.E_DIO_TYPE.cmdErrorWarningSwitch);
		commandButtons[11].setIsToggleable(true);
		commandButtons[11].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdErrorWarningSwitch.getDioDisplayedName());
		
		commandButtons[12].getCmdButton().setText(InstallationNode.E_DIO_TYPE.cmdFreedriveEnable.getDioDisplayedName());
		commandButtons[12].setDioType(InstallationNode.E_DIO_TYPE.cmdFreedriveEnable);
		commandButtons[12].setIsToggleable(true);
		commandButtons[12].setDefaultCmdButtonText(InstallationNode.E_DIO_TYPE.cmdFreedriveEnable.getDioDisplayedName());		
		
		// This bold, larger font replaces the medium font set in the constructor, for the two icon
		// buttons only.
		commandButtons[0].getCmdButton().setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeVeryVeryLarge()));
		commandButtons[1].getCmdButton().setFont(new Font("dejavu", Font.BOLD, style.getUiFontSizeVeryVeryLarge()));
	}

	/**
	 * @return panelBody
	 */
	public JPanel getPanelBody() {
		return panelBody;
	}
	
	/**
	 * @return panelWarningBody
	 */
	public JPanel getPanelWarningBody() {
		return panelWarningBody;
	}
	/**
	 * @return labelWarningText
	 */
	public JLabel getLabelWarningText() {
		return labelWarningText;
	}
	
	/**
	 * @return this
	 */
	public MyToolbarContribution getToolbarContribution() {
		return this;
	}
	
	/**
	 * @return textDiagnosis
	 */
	public JTextField getTextDiagnosis() {
		return textDiagnosis;
	}
	
	/**
	 * @return codeDiagnosis
	 */
	public JTextField getCodeDiagnosis() {
		return codeDiagnosis;
	}

	/**
	 * @return numCodeDiagnosis
	 */
	public int getNumCodeDiagnosis() {
		// -1 from the constructor until setNumCodeDiagnosis stores a number.
		return numCodeDiagnosis;
	}
	
	/**
	 * set numCodeDiagnosis
	 */
	public void setNumCodeDiagnosis(int numCodeDiagnosis) {
		this.numCodeDiagnosis = numCodeDiagnosis;
	}

	/**
	 * @return productIdLabel
	 */
	public JLabel getProductIdLabel() {
		return productIdLabel;
	}

	private void allCommandButtonsSetEnabled(boolean enable) {
		// Covers all 18 buttons, including those that createBody does not place.
		for (int i = 0; i < commandButtons.length; i++) {
			commandButtons[i].getCmdButton().setEnabled(enable);
		}
	}
	
	//Enable the command buttons supported by the attached device
	public void enableCommandButtonsToDeviceId(int ioLinkOverModbusDeviceId) {
		// The first group of ids enables buttons 0 to 4. The second enables 0 to 3 and disables 4
		// (homing, per setCommandButtonsText). Any other id, 0 included, disables all five.
		// Buttons from index 5 on are never touched here.
		try {
			switch (ioLinkOverModbusDeviceId) {
	    	case 65538:
	    	case 131334:
	    	case 131586:
	    	case 132102:
	    	case 132358:
	    	case 132614:
		    	    commandButtons[0].getCmdButton().setEnabled(true);
		            commandButtons[1].getCmdButton().setEnabled(true);
		           	commandButtons[2].getCmdButton().setEnabled(true);
		           	commandButtons[3].getCmdButton().setEnabled(true);
		           	commandButtons[4].getCmdButton().setEnabled(true);
		           	break;
		    case 131335:
			case 131591:
			case 131847:
			case 132103:
			case 132359:
			    commandButtons[0].getCmdButton().setEnabled(true);
	            commandButtons[1].getCmdButton().setEnabled(true);
	           	commandButtons[2].getCmdButton().setEnabled(true);
	           	commandButtons[3].getCmdButton().setEnabled(true);
	           	commandButtons[4].getCmdButton().setEnabled(false);
		    	break;
	    	default:
	    		    commandButtons[0].getCmdButton().setEnabled(false);
		            commandButtons[1].getCmdButton().setEnabled(false);
		           	commandButtons[2].getCmdButton().setEnabled(false);
		           	commandButtons[3].getCmdButton().setEnabled(false);
		           	commandButtons[4].getCmdButton().setEnabled(false);
			    break;
			}	
		} catch (Exception e) {
			// Errors are logged to standard error and swallowed; buttons changed before the
			// failure keep their new state.
			System.err.println(">WS enableCommandButtonsToDeviceId(), error: "+e.toString());
		}
	}
}
