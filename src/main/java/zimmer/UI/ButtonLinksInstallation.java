/*
 * Connects Swing listeners on the installation node's view components to their actions. Most
 * handlers pass a click to one InstallationViewController, built in the constructor over the same
 * view and contribution. A few handlers update the contribution and recolor buttons directly: the
 * IO page choice, gripper selection, grip direction and the manual tab. setupActionListeners
 * attaches every listener and removeAllActionListeners detaches them. Swing keeps every listener
 * it is given, so setup must run only once per removal, or each click runs its handler more than
 * once. Gripper numbers are stored from zero (0, 1), while grip direction modes are stored from
 * one (1, 2), with 4 for the tool gripper.
 */
package zimmer.UI;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import zimmer.Constants.Backend.InstallationNodeSelectionConstants;
import zimmer.Constants.Numbers.Sizes;
import zimmer.UI.Controller.InstallationViewController;
import zimmer.UI.InstallationComponents.ButtonAndIconLabel;
import zimmer.UI.InstallationComponents.CommandButton;
import zimmer.UI.InstallationComponents.ScmGripperConnection;
import zimmer.UR.ZimmerInstallationNodeContribution;
import zimmer.UR.ZimmerInstallationNodeView;

/**
 * LinksInstallation class for setting up all event listeners to different components in the program.
 * Mainly used for buttons in UI.
 */
public class ButtonLinksInstallation {
    /**
     * Handlers fetch components through this view again each time they fire, for example when the
     * IO buttons recolor each other, rather than holding the component found at setup.
     */
    private final ZimmerInstallationNodeView view;
    /**
     * Shared with the controller. The manual page handlers below read and write gripper number,
     * grip direction modes and the tool IO flag here directly, so both paths act on one state.
     */
    private final ZimmerInstallationNodeContribution zimmerInstallationNodeContribution;
    private boolean mousePressed = false;
    private Color backgroundOne;
    private Color backgroundTwo;
    /**
     * Created once in the constructor and never replaced. Removing and re-adding listeners reuses
     * this same controller, so whatever state it keeps survives a rewiring of the view.
     */
    private final InstallationViewController installationViewController;

    /**
     * Only builds the controller from the same view and contribution. No listener is attached
     * until setupActionListeners is called, so a freshly built instance leaves every button inert.
     */
    public ButtonLinksInstallation(ZimmerInstallationNodeView view, ZimmerInstallationNodeContribution zimmerInstallationNodeContribution) {
        this.view = view;
        this.zimmerInstallationNodeContribution = zimmerInstallationNodeContribution;
        this.installationViewController = new InstallationViewController(view, zimmerInstallationNodeContribution);
    }

    /**
     * Returns the instance every listener here calls into, so calls made from outside act on the
     * same controller state as the button handlers.
     */
    public InstallationViewController getInstallationViewController() {
        return installationViewController;
    }

    //Setup all action listeners:
    public void setupActionListeners() {

        // Each call below adds new listener objects. Running setupActionListeners again without
        // removeAllActionListeners in between makes every click run its handler twice. The IO page
        // handlers must be in place before the Next handler can act on a choice.
        setupIOActionListener();                                                    //select I/O page
        setupWorkpiecePositionActionListener();                                     //save position
        setupGripperSelectionActionListener();
        setupIONextButtonActionListener();                                          //next button pressed (go to the next page, which depends on controller or tool IO pressed in the first page)

        setupScmGrippersCountButtonActionListener();
        setupScmGripperTypeButtonActionListener();
        setupScmGripperCommandConnectionButtonActionListener();
        setupScmGripperManualControlButtonActionListener();
        setupToolGripperManualControlButtonActionListener();

        // Only the Back button of the save page is wired here. Its removal counterpart clears that
        // same single button.
        setupSaveInstallationButtonActionListener();

        // This adds a change listener to the tabbed pane, not an action listener. It fires on
        // every tab switch and reacts only when the manual panel becomes selected.
        setupManualTabActionListener();                                             //update the manual panel when its tab is selected
        setupSetupNextButtonActionListener();                                       //Finish setup button in the last tab of setup

        setupGripperDirectionModeSelectionActionListener();
        setupWorkpieceDecreaseToleranceActionListener();
        setupWorkpieceIncreaseToleranceActionListener();

        setupToolIOGrippingDirectionButtonActionListener();

        // The two-gripper load page, the interface-type page, the method pages, the IO-Link page,
        // the Guidez-type page and the Guidez manual-control page are wired last. Each of them
        // uses components that no earlier call touches.
        setupScmLoadTwoGrippersInstallationButtonActionListener();
        setupToolGripperInterfaceTypeActionListeners();
        setupScmGripperMethodButtonActionListener();
        setupScmGripperIOLinkConnectionTypeActionListener();
        setupToolScmGuidezTypeActionListeners();
        setupScmGripperGuidezOnRobotManualControlButtonActionListeners();
    }

    /**
     * Removes every action listener found on these components, not only the ones this class added.
     * Change and item listeners are removed only when this class added them, so those installed by
     * the look and feel stay. getActionListeners returns an array the button does not change afterwards, so
     * removing entries inside the loops skips none.
     */
    public void removeAllActionListeners() {
        // removeIOActionListeners already empties the IO page Next button. When
        // removeManualActionListeners reads that button again it gets an empty array, and its loop
        // does nothing.
        removeIOActionListeners();
        removeScmCountActionListeners();
        removeManualActionListeners();
        removeLoadTwoGrippersInstallationActionListeners();
        removeScmGripperTypeActionListeners();
        removeScmGripperCommandConnectionActionListeners();
        removeScmGripperManualControlActionListeners();
        removeToolGripperManualControlActionListeners();
        removeSaveInstallationButtonActionListener();
        removeToolIOGrippingDirectionButtonActionListener();
        removeToolGripperInterfaceTypeActionListeners();
        removeScmGripperMethodButtonActionListener();
        removeScmGripperIOLinkConnectionTypeActionListener();
        removeToolScmGuidezTypeActionListeners();
        removeScmGripperGuidezOnRobotManualControlButtonActionListeners();
    }


    /**
     * Sets the controller button and the tool button as background color (after pressing the correct one).
     */
    private void setupIOActionListener() {
        // Pressing this button highlights it and clears the other button's highlight. It enables
        // Next and records index 2 on the IO page. A background of null makes Swing fall back to
        // the parent's background, so the deselected button looks unpressed again.
        view.iOPage.getControllerButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    //(when selecting one, highlight it with the pressed button color)
                    final Color background = view.scmGrippersCount.getStyle().getUiColorBtnPressed();
                    view.iOPage.getControllerButton().setBackground(background);
                    view.iOPage.getToolButton().setBackground(null);
                    view.iOPage.getNextButton().setEnabled(true);
                    // Index 2 marks the controller choice, and the tool handler below stores 1.
                    // The page therefore holds whichever of the two was pressed last.
                    view.iOPage.setSelectedIndex(2);
                } catch (Exception ex) {
                    System.out.println("Ran getControllerButton action listener, error: " + ex.toString());
                    ex.printStackTrace();
                }
            }
        });


        // This mirrors the controller handler: it highlights the tool button, clears the
        // controller button, enables Next and stores index 1.
        view.iOPage.getToolButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    //(when selecting one, highlight it with the pressed button color)
                    final Color background = view.scmGrippersCount.getStyle().getUiColorBtnPressed();
                    view.iOPage.getToolButton().setBackground(background);
                    view.iOPage.getControllerButton().setBackground(null);
                    view.iOPage.getNextButton().setEnabled(true);
                    view.iOPage.setSelectedIndex(1);
                } catch (Exception ex) {
                    System.out.println("Ran getToolButton action listener, error: " + ex.toString());
                    ex.printStackTrace();
                }
            }
        });

    }

    /**
     * Clears the controller, tool and Next buttons of the IO page. It removes every action
     * listener on them, including the Next listener added by setupIONextButtonActionListener.
     */
    private void removeIOActionListeners() {
        ActionListener[] list;

        list = view.iOPage.getControllerButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.iOPage.getControllerButton().removeActionListener(list[i]);
        }

        list = view.iOPage.getToolButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.iOPage.getToolButton().removeActionListener(list[i]);
        }

        list = view.iOPage.getNextButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.iOPage.getNextButton().removeActionListener(list[i]);
        }
    }

    /**
     * Clears Next, Back and both gripper buttons of the two-gripper load page. Listeners on the
     * Back button are removed too, whatever code added them.
     */
    private void removeLoadTwoGrippersInstallationActionListeners() {
        ActionListener[] list;

        list = view.scmLoadTwoGrippersInstallationSelectGripper.getNextButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmLoadTwoGrippersInstallationSelectGripper.getNextButton().removeActionListener(list[i]);
        }

        list = view.scmLoadTwoGrippersInstallationSelectGripper.getBackButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmLoadTwoGrippersInstallationSelectGripper.getBackButton().removeActionListener(list[i]);
        }

        list = view.scmLoadTwoGrippersInstallationSelectGripper.getGripperOneButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmLoadTwoGrippersInstallationSelectGripper.getGripperOneButton().removeActionListener(list[i]);
        }

        list = view.scmLoadTwoGrippersInstallationSelectGripper.getGripperTwoButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmLoadTwoGrippersInstallationSelectGripper.getGripperTwoButton().removeActionListener(list[i]);
        }
    }

    /**
     * Clears Next, Back and the one- and two-gripper buttons of the gripper count page. These are
     * the buttons setupScmGrippersCountButtonActionListener wires.
     */
    private void removeScmCountActionListeners() {
        ActionListener[] list;

        list = view.scmGrippersCount.getNextButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGrippersCount.getNextButton().removeActionListener(list[i]);
        }

        list = view.scmGrippersCount.getBackButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGrippersCount.getBackButton().removeActionListener(list[i]);
        }

        list = view.scmGrippersCount.getOneGripperConfigButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGrippersCount.getOneGripperConfigButton().removeActionListener(list[i]);
        }

        list = view.scmGrippersCount.getTwoGrippersConfigButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGrippersCount.getTwoGrippersConfigButton().removeActionListener(list[i]);
        }
    }

    /**
     * Clears the same four buttons on both type pages, the first and the second gripper's, in the
     * order setupScmGripperTypeButtonActionListener adds them.
     */
    private void removeScmGripperTypeActionListeners() {
        ActionListener[] list;

        list = view.scmGripper1Type.getNextButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGripper1Type.getNextButton().removeActionListener(list[i]);
        }
        list = view.scmGripper1Type.getBackButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGripper1Type.getBackButton().removeActionListener(list[i]);
        }
        list = view.scmGripper1Type.getBasicGripperButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGripper1Type.getBasicGripperButton().removeActionListener(list[i]);
        }
        list = view.scmGripper1Type.getAdvancedGripperButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGripper1Type.getAdvancedGripperButton().removeActionListener(list[i]);
        }

        list = view.scmGripper2Type.getNextButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGripper2Type.getNextButton().removeActionListener(list[i]);
        }
        list = view.scmGripper2Type.getBackButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGripper2Type.getBackButton().removeActionListener(list[i]);
        }
        list = view.scmGripper2Type.getBasicGripperButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGripper2Type.getBasicGripperButton().removeActionListener(list[i]);
        }
        list = view.scmGripper2Type.getAdvancedGripperButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGripper2Type.getAdvancedGripperButton().removeActionListener(list[i]);
        }
    }

    /**
     * Clears Next, Back, inside and outside on the tool gripper direction page. This matches
     * setupToolIOGrippingDirectionButtonActionListener.
     */
    private void removeToolIOGrippingDirectionButtonActionListener() {
        ActionListener[] list;

        list = view.toolGripperDirection.getNextButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.toolGripperDirection.getNextButton().removeActionListener(list[i]);
        }
        list = view.toolGripperDirection.getBackButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.toolGripperDirection.getBackButton().removeActionListener(list[i]);
        }
        list = view.toolGripperDirection.getGrippingInsideButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.toolGripperDirection.getGrippingInsideButton().removeActionListener(list[i]);
        }
        list = view.toolGripperDirection.getGrippingOutsideButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.toolGripperDirection.getGrippingOutsideButton().removeActionListener(list[i]);
        }
    }

    /**
     * The navigation helper clears Back and Next on any panel passed to it, so it serves gripper 2
     * panels and status panels as well, despite its name. Each connection panel gets its
     * navigation cleared first and its grid buttons second.
     */
    private void removeScmGripperCommandConnectionActionListeners() {
        removeGripper1CommandConnectionNavigationButtonsActionListener(view.scmAdvancedCommandConnectionGripper1);
        removeGripper1CommandConnectionNavigationButtonsActionListener(view.scmAdvancedStatusConnectionGripper1);
        removeGripper1CommandConnectionNavigationButtonsActionListener(view.scmBasicCommandConnectionGripper1);
        removeGripper1CommandConnectionNavigationButtonsActionListener(view.scmBasicStatusConnectionGripper1);
        removeGripper1CommandConnectionNavigationButtonsActionListener(view.scmAdvancedCommandConnectionGripper2);
        removeGripper1CommandConnectionNavigationButtonsActionListener(view.scmAdvancedStatusConnectionGripper2);
        removeGripper1CommandConnectionNavigationButtonsActionListener(view.scmBasicCommandConnectionGripper2);
        removeGripper1CommandConnectionNavigationButtonsActionListener(view.scmBasicStatusConnectionGripper2);
        removeGripper1CommandConnectionNavigationButtonsActionListener(view.scmAdvancedCommandConnectionGripper1Only);
        removeGripper1CommandConnectionNavigationButtonsActionListener(view.scmAdvancedStatusConnectionGripper1Only);
        removeGripper1CommandConnectionNavigationButtonsActionListener(view.scmBasicCommandConnectionGripper1Only);
        removeGripper1CommandConnectionNavigationButtonsActionListener(view.scmBasicStatusConnectionGripper1Only);
        removeGripper1CommandConnectionNavigationButtonsActionListener(view.scmSchmalzCommandConnectionGripper1Only);
        removeGripper1CommandConnectionNavigationButtonsActionListener(view.scmSchmalzStatusConnectionGripper1Only);
        removeGripper1CommandConnectionNavigationButtonsActionListener(view.scmSchmalzCommandConnectionGripper1);
        removeGripper1CommandConnectionNavigationButtonsActionListener(view.scmSchmalzStatusConnectionGripper1);
        removeGripper1CommandConnectionNavigationButtonsActionListener(view.scmSchmalzCommandConnectionGripper2);
        removeGripper1CommandConnectionNavigationButtonsActionListener(view.scmSchmalzStatusConnectionGripper2);
        removeGripper1CommandConnectionNavigationButtonsActionListener(view.scmMatchCommandConnectionGripper1Only);
        removeGripper1CommandConnectionNavigationButtonsActionListener(view.scmMatchStatusConnectionGripper1Only);

        // Command and status panels were both wired through getCommandButtons and getOutButtons,
        // so one grid-clearing helper covers both kinds of panel.
        removeCommandConnectionActionLiteners(view.scmAdvancedCommandConnectionGripper1);
        removeCommandConnectionActionLiteners(view.scmAdvancedStatusConnectionGripper1);
        removeCommandConnectionActionLiteners(view.scmBasicCommandConnectionGripper1);
        removeCommandConnectionActionLiteners(view.scmBasicStatusConnectionGripper1);
        removeCommandConnectionActionLiteners(view.scmAdvancedCommandConnectionGripper2);
        removeCommandConnectionActionLiteners(view.scmAdvancedStatusConnectionGripper2);
        removeCommandConnectionActionLiteners(view.scmBasicCommandConnectionGripper2);
        removeCommandConnectionActionLiteners(view.scmBasicStatusConnectionGripper2);
        removeCommandConnectionActionLiteners(view.scmBasicCommandConnectionGripper1Only);
        removeCommandConnectionActionLiteners(view.scmBasicStatusConnectionGripper1Only);
        removeCommandConnectionActionLiteners(view.scmAdvancedCommandConnectionGripper1Only);
        removeCommandConnectionActionLiteners(view.scmAdvancedStatusConnectionGripper1Only);
        removeCommandConnectionActionLiteners(view.scmSchmalzCommandConnectionGripper1Only);
        removeCommandConnectionActionLiteners(view.scmSchmalzStatusConnectionGripper1Only);
        removeCommandConnectionActionLiteners(view.scmSchmalzCommandConnectionGripper1);
        removeCommandConnectionActionLiteners(view.scmSchmalzStatusConnectionGripper1);
        removeCommandConnectionActionLiteners(view.scmSchmalzCommandConnectionGripper2);
        removeCommandConnectionActionLiteners(view.scmSchmalzStatusConnectionGripper2);
        removeCommandConnectionActionLiteners(view.scmMatchCommandConnectionGripper1Only);
        removeCommandConnectionActionLiteners(view.scmMatchStatusConnectionGripper1Only);
    }

    /**
     * Clears the manual page and the related buttons on the tool manual-control page. The quoted
     * names above each block refer to the setup method whose listener that block removes.
     */
    private void removeManualActionListeners() {
        ActionListener[] list;

        /**
         * 'setupWorkpiecePositionActionListener'
         */
        list = view.toolGripperManualControl.getWorkpieceButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.toolGripperManualControl.getWorkpieceButton().removeActionListener(list[i]);
        }

        /**
         * 'setupWorkpieceIncreaseToleranceActionListener'
         */
        list = view.toolGripperManualControl.getWorkpieceSetPlusButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.toolGripperManualControl.getWorkpieceSetPlusButton().removeActionListener(list[i]);
        }

        /**
         * 'setupWorkpieceDecreaseToleranceActionListener'
         */
        list = view.toolGripperManualControl.getWorkpieceSetMinusButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.toolGripperManualControl.getWorkpieceSetMinusButton().removeActionListener(list[i]);
        }

        // The grip and release buttons of the manual page are cleared here whatever code added
        // their listeners. The manual tab listener only enables or disables these buttons.
        list = view.manualPage.getButtonsPanel().getGrippButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.manualPage.getButtonsPanel().getGrippButton().removeActionListener(list[i]);
        }
        list = view.manualPage.getButtonsPanel().getReleaseButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.manualPage.getButtonsPanel().getReleaseButton().removeActionListener(list[i]);
        }

        /**
         * 'setupGripperSelectionActionListener'
         */
        list = view.manualPage.getOverview().getSelectGripper1Button().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.manualPage.getOverview().getSelectGripper1Button().removeActionListener(list[i]);
        }
        list = view.manualPage.getOverview().getSelectGripper2Button().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.manualPage.getOverview().getSelectGripper2Button().removeActionListener(list[i]);
        }

        /**
         * 'setupIONextButtonActionListener'
         */
        list = view.iOPage.getNextButton().getActionListeners();
        // When removeAllActionListeners runs, removeIOActionListeners has already emptied this
        // button and the loop does nothing. When this method runs on its own, it still clears the
        // button.
        for (int i = 0; i < list.length; i++) {
            view.iOPage.getNextButton().removeActionListener(list[i]);
        }

        /**
         * 'setupSetupNextButtonActionListener'
         */
        list = view.setupPage.getNextButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.setupPage.getNextButton().removeActionListener(list[i]);
        }

        /**
         * 'setupGripperSelectionActionListener' (radio buttons)
         */
        list = view.manualPage.getOverview().getSelectGripper1RadioButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.manualPage.getOverview().getSelectGripper1RadioButton().removeActionListener(list[i]);
        }
        list = view.manualPage.getOverview().getSelectGripper2RadioButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.manualPage.getOverview().getSelectGripper2RadioButton().removeActionListener(list[i]);
        }
        list = view.manualPage.getOverview().getSelectToolGripperRadioButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.manualPage.getOverview().getSelectToolGripperRadioButton().removeActionListener(list[i]);
        }

        /**
         * 'setupGripperDirectionModeSelectionActionListener'
         */
        list = view.manualPage.getOverview().getGripOutsideButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.manualPage.getOverview().getGripOutsideButton().removeActionListener(list[i]);
        }
        list = view.manualPage.getOverview().getGripInsideButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.manualPage.getOverview().getGripInsideButton().removeActionListener(list[i]);
        }

        /**
         * setupManualTabActionListener()
         */
        ChangeListener[] list2;
        // Change listeners are filtered through isAddedHere, so the tabbed pane's own
        // look-and-feel listeners stay attached while the manual tab listener from this class is
        // removed.
        list2 = view.tabbedPane.getChangeListeners();
        for (int i = 0; i < list2.length; i++) {
            if (isAddedHere(list2[i])) {
                view.tabbedPane.removeChangeListener(list2[i]);
            }
        }
    }

    /**
     * Decreases the workpiece tolerance of the tool gripper
     */
    private void setupWorkpieceDecreaseToleranceActionListener() {
        // Each click passes a delta of -0.05 to the controller, which decides how it is applied.
        // For example, three clicks send -0.05 three separate times, a requested change of -0.15
        // in total.
        view.toolGripperManualControl.getWorkpieceSetMinusButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                installationViewController.toolGripperWorkpieceAdjustToleranceDoAction(-0.05);
            }
        });
    }


    /**
     * Increases the workpiece tolerance of the tool gripper
     */
    private void setupWorkpieceIncreaseToleranceActionListener() {
        // Each click passes +0.05 to the same controller method that the minus button uses. A plus
        // click followed by a minus click requests a net change of zero.
        view.toolGripperManualControl.getWorkpieceSetPlusButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                installationViewController.toolGripperWorkpieceAdjustToleranceDoAction(0.05);
            }
        });
    }

    /**
     * Sets an action listener for 'toolWorkpiece' button
     */
    private void setupWorkpiecePositionActionListener() {
        // The controller stores the current workpiece position for the tool gripper. A failure is
        // printed with its stack trace and does not leave this handler.
        view.toolGripperManualControl.getWorkpieceButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                try {
                    installationViewController.toolGripperSetWorkpiecePosition();                   //update the workpiece position variable
                } catch (Exception ex) {
                    System.out.println("Ran WorkpiecePosition action listener, error: " + ex.toString());
                    ex.printStackTrace();
                }
            }
        });
    }


    /**
     * Method to setup the knowledge on what gripper is being currently used in Manual setup
     */
    private void setupGripperSelectionActionListener() {

        // Gripper 1 is stored as number 0 and gripper 2 as number 1. The direction modes below are
        // keyed by that number plus one.
        view.manualPage.getOverview().getSelectGripper1Button().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    final int gripper = 0;
                    zimmerInstallationNodeContribution.setGripperNumber(gripper);
                } catch (Exception ex) {
                    System.out.println("Ran getSelectGripper1Button action listener, error: " + ex.toString());
                    ex.printStackTrace();
                }
            }
        });

        view.manualPage.getOverview().getSelectGripper2Button().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    final int gripper = 1;
                    zimmerInstallationNodeContribution.setGripperNumber(gripper);
                } catch (Exception ex) {
                    System.out.println("Ran getSelectGripper2Button action listener, error: " + ex.toString());
                    ex.printStackTrace();
                }

            }
        });

        // After storing number 0, this restores the inside or outside highlight saved under key 1.
        // If no mode is saved, it stores outside and highlights it, so the next read of key 1
        // finds a value. A saved value matching neither constant leaves both colors unchanged.
        view.manualPage.getOverview().getSelectGripper1RadioButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {

                    final int gripper = 0;
                    zimmerInstallationNodeContribution.setGripperNumber(gripper);
                    // gripper + 1 turns the zero-based number 0 into direction key 1, the same key
                    // the manual tab listener uses as selectedOption for gripper 1.
                    if (zimmerInstallationNodeContribution.isGripDirectionModeSet(gripper + 1)) {
                        final int direction = zimmerInstallationNodeContribution.getGripDirectionMode(gripper + 1);
                        if (direction == InstallationNodeSelectionConstants.gripDirectionOutside) {
                            view.manualPage.getOverview().getGripOutsideButton().setBackground(Sizes.urcapColorBtnPressed);
                            view.manualPage.getOverview().getGripInsideButton().setBackground(Sizes.urcapColorWhite);
                        }
                        if (direction == InstallationNodeSelectionConstants.gripDirectionInside) {
                            view.manualPage.getOverview().getGripOutsideButton().setBackground(Sizes.urcapColorWhite);
                            view.manualPage.getOverview().getGripInsideButton().setBackground(Sizes.urcapColorBtnPressed);
                        }
                    } else {
                        //Setting default gripperMode (gripDirectionOutside)
                        zimmerInstallationNodeContribution.setGripDirectionMode(gripper + 1, InstallationNodeSelectionConstants.gripDirectionOutside);
                        view.manualPage.getOverview().getGripOutsideButton().setBackground(Sizes.urcapColorBtnPressed);
                        view.manualPage.getOverview().getGripInsideButton().setBackground(Sizes.urcapColorWhite);
                    }
                } catch (Exception ex) {
                    System.out.println("Ran getSelectGripper1RadioButton action listener, error: " + ex.toString());
                    ex.printStackTrace();
                }
            }
        });

        // This is the same logic as the first radio button, with number 1 and direction key 2.
        view.manualPage.getOverview().getSelectGripper2RadioButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    final int gripper = 1;
                    zimmerInstallationNodeContribution.setGripperNumber(gripper);
                    if (zimmerInstallationNodeContribution.isGripDirectionModeSet(gripper + 1)) {
                        final int direction = zimmerInstallationNodeContribution.getGripDirectionMode(gripper + 1);
                        if (direction == InstallationNodeSelectionConstants.gripDirectionOutside) {
                            view.manualPage.getOverview().getGripOutsideButton().setBackground(Sizes.urcapColorBtnPressed);
                            view.manualPage.getOverview().getGripInsideButton().setBackground(Sizes.urcapColorWhite);
                        }
                        if (direction == InstallationNodeSelectionConstants.gripDirectionInside) {
                            view.manualPage.getOverview().getGripOutsideButton().setBackground(Sizes.urcapColorWhite);
                            view.manualPage.getOverview().getGripInsideButton().setBackground(Sizes.urcapColorBtnPressed);
                        }
                    } else {
                        //Setting default gripperMode (gripDirectionOutside)
                        zimmerInstallationNodeContribution.setGripDirectionMode(gripper + 1, InstallationNodeSelectionConstants.gripDirectionOutside);
                        view.manualPage.getOverview().getGripOutsideButton().setBackground(Sizes.urcapColorBtnPressed);
                        view.manualPage.getOverview().getGripInsideButton().setBackground(Sizes.urcapColorWhite);
                    }
                } catch (Exception ex) {
                    System.out.println("Ran getSelectGripper2RadioButton action listener, error: " + ex.toString());
                    ex.printStackTrace();
                }
            }
        });

        view.manualPage.getOverview().getSelectToolGripperRadioButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                // No action for the tool gripper radio button
            }
        });
    }

    /**
     * Method to setup the grip direction (inside/outside) selection in Manual setup
     */
    private void setupGripperDirectionModeSelectionActionListener() {

        // With tool IO set, outside is stored under key 4 (3 + 1) whatever the gripper number is.
        // Otherwise the handler acts only when a gripper number is set. With no number set, a
        // click stores nothing and changes no color.
        view.manualPage.getOverview().getGripOutsideButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    if (zimmerInstallationNodeContribution.isToolIOSet()) {
                        //Tool Gripper, Gripping direction: Outside:
                        final int gripper = 3;
                        zimmerInstallationNodeContribution.setGripDirectionMode(gripper + 1, InstallationNodeSelectionConstants.gripDirectionOutside);
                        view.manualPage.getOverview().getGripOutsideButton().setBackground(Sizes.urcapColorBtnPressed);
                        view.manualPage.getOverview().getGripInsideButton().setBackground(Sizes.urcapColorWhite);
                    } else {
                        if (zimmerInstallationNodeContribution.isGripperNumberSet()) {
                            final int gripper = zimmerInstallationNodeContribution.getGripperNumber();
                            // Number 1 stores under key 2 and number 0 under key 1. Any other
                            // number stores nothing, yet the lines after still recolor the buttons
                            // as outside.
                            if (gripper == 1) {
                                zimmerInstallationNodeContribution.setGripDirectionMode(gripper + 1, InstallationNodeSelectionConstants.gripDirectionOutside);
                            }
                            if (gripper == 0) {
                                zimmerInstallationNodeContribution.setGripDirectionMode(gripper + 1, InstallationNodeSelectionConstants.gripDirectionOutside);
                            }
                            view.manualPage.getOverview().getGripOutsideButton().setBackground(Sizes.urcapColorBtnPressed);
                            view.manualPage.getOverview().getGripInsideButton().setBackground(Sizes.urcapColorWhite);
                        }
                    }
                } catch (Exception ex) {
                    System.out.println("Ran getSelectGripper1Button action listener, error: " + ex.toString());
                    ex.printStackTrace();
                }
            }
        });

        // This mirrors the outside button: it stores inside under key 4 for the tool, or under
        // number + 1 for gripper 0 or 1, and highlights the inside button.
        view.manualPage.getOverview().getGripInsideButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    if (zimmerInstallationNodeContribution.isToolIOSet()) {
                        //Tool Gripper, Gripping direction: Inside:
                        final int gripper = 3;
                        zimmerInstallationNodeContribution.setGripDirectionMode(gripper + 1, InstallationNodeSelectionConstants.gripDirectionInside);
                        view.manualPage.getOverview().getGripOutsideButton().setBackground(Sizes.urcapColorWhite);
                        view.manualPage.getOverview().getGripInsideButton().setBackground(Sizes.urcapColorBtnPressed);
                    } else {
                        if (zimmerInstallationNodeContribution.isGripperNumberSet()) {
                            final int gripper = zimmerInstallationNodeContribution.getGripperNumber();
                            if (gripper == 1) {
                                zimmerInstallationNodeContribution.setGripDirectionMode(gripper + 1, InstallationNodeSelectionConstants.gripDirectionInside);
                            }
                            if (gripper == 0) {
                                zimmerInstallationNodeContribution.setGripDirectionMode(gripper + 1, InstallationNodeSelectionConstants.gripDirectionInside);
                            }
                            view.manualPage.getOverview().getGripOutsideButton().setBackground(Sizes.urcapColorWhite);
                            view.manualPage.getOverview().getGripInsideButton().setBackground(Sizes.urcapColorBtnPressed);
                        }
                    }
                } catch (Exception ex) {
                    System.out.println("Ran getSelectGripper1Button action listener, error: " + ex.toString());
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Method to setup the knowledge on what is the next panel to show in the program tab
     */
    private void setupIONextButtonActionListener() {

        // The controller decides which page follows from the IO choice that the controller and
        // tool buttons recorded on the IO page.
        view.iOPage.getNextButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.ioPageNextButtonDoAction();
            }
        });
    }

    /**
     * Method to setup the knowledge on what is the next panel to show in the program tab
     */
    private void setupScmGrippersCountButtonActionListener() {

        // All four buttons of the gripper count page go to their own controller methods. This
        // class keeps no count itself.
        view.scmGrippersCount.getNextButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGrippersCountNextButtonDoAction();
            }
        });

        view.scmGrippersCount.getBackButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGrippersCountBackButtonDoAction();
            }
        });

        view.scmGrippersCount.getOneGripperConfigButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGrippersCountOneGripperConfigButtonDoAction();
            }
        });

        view.scmGrippersCount.getTwoGrippersConfigButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGrippersCountTwoGrippersConfigButtonDoAction();
            }
        });
    }

    /**
     * Method to setup the knowledge on what is the next panel to show in the program tab
     */
    private void setupScmLoadTwoGrippersInstallationButtonActionListener() {

        // Next and the two gripper buttons are wired here. Back on this page gets no listener from
        // this class, although the removal method clears it.
        view.scmLoadTwoGrippersInstallationSelectGripper.getNextButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmLoadInstallationNextButtonDoAction();
            }
        });

        view.scmLoadTwoGrippersInstallationSelectGripper.getGripperOneButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmLoadInstallationGripperOneButtonDoAction();
            }
        });

        view.scmLoadTwoGrippersInstallationSelectGripper.getGripperTwoButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmLoadInstallationGripperTwoButtonDoAction();
            }
        });

    }

    /**
     * The basic button passes 1 and the advanced button passes 2, together with the pressed button
     * and its own page. This lets one controller method serve the first and second gripper pages
     * alike.
     */
    private void setupScmGripperTypeButtonActionListener() {

        view.scmGripper1Type.getNextButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripper1TypeNextButtonDoAction();
            }
        });

        view.scmGripper1Type.getBackButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripper1TypeBackButtonDoAction();
            }
        });

        view.scmGripper1Type.getBasicGripperButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripperTypeButtonDoAction(1, view.scmGripper1Type.getBasicGripperButton(), view.scmGripper1Type);
            }
        });

        view.scmGripper1Type.getAdvancedGripperButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripperTypeButtonDoAction(2, view.scmGripper1Type.getAdvancedGripperButton(), view.scmGripper1Type);
            }
        });


        // The second gripper's type page uses separate Next and Back controller methods, but the
        // same type method with the same 1 and 2 codes as the first page.
        view.scmGripper2Type.getNextButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripper2TypeNextButtonDoAction();
            }
        });

        view.scmGripper2Type.getBackButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripper2TypeBackButtonDoAction();
            }
        });

        view.scmGripper2Type.getBasicGripperButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripperTypeButtonDoAction(1, view.scmGripper2Type.getBasicGripperButton(), view.scmGripper2Type);
            }
        });

        view.scmGripper2Type.getAdvancedGripperButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripperTypeButtonDoAction(2, view.scmGripper2Type.getAdvancedGripperButton(), view.scmGripper2Type);
            }
        });
    }

    /**
     * The Zimmer button passes 1 and the vacuum button passes 2, each with its button and page.
     * The Next and Back controller methods differ between the first and second gripper.
     */
    private void setupScmGripperMethodButtonActionListener() {

        view.scmGripper1Method.getNextButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripper1MethodNextButtonDoAction();
            }
        });

        view.scmGripper1Method.getBackButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripper1MethodBackButtonDoAction();
            }
        });

        view.scmGripper1Method.getZimmerGripperButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripperMethodButtonDoAction(1, view.scmGripper1Method.getZimmerGripperButton(), view.scmGripper1Method);
            }
        });

        view.scmGripper1Method.getVacuumGripperButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripperMethodButtonDoAction(2, view.scmGripper1Method.getVacuumGripperButton(), view.scmGripper1Method);
            }
        });

        view.scmGripper2Method.getNextButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripper2MethodNextButtonDoAction();
            }
        });

        view.scmGripper2Method.getBackButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripper2MethodBackButtonDoAction();
            }
        });

        view.scmGripper2Method.getZimmerGripperButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripperMethodButtonDoAction(1, view.scmGripper2Method.getZimmerGripperButton(), view.scmGripper2Method);
            }
        });

        view.scmGripper2Method.getVacuumGripperButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripperMethodButtonDoAction(2, view.scmGripper2Method.getVacuumGripperButton(), view.scmGripper2Method);
            }
        });
    }

    /**
     * Panels for gripper 1 and for the one-gripper case get the gripper 1 navigation handlers and
     * interface index 0. Panels for gripper 2 get the gripper 2 navigation handlers and index 1.
     * Command panels use the command grid handlers and status panels use the status grid handlers.
     */
    private void setupScmGripperCommandConnectionButtonActionListener() {

        setupGripper1CommandConnectionNavigationButtonsActionListener(view.scmAdvancedCommandConnectionGripper1);
        setupGripper1CommandConnectionNavigationButtonsActionListener(view.scmBasicCommandConnectionGripper1);
        setupGripper2CommandConnectionNavigationButtonsActionListener(view.scmAdvancedCommandConnectionGripper2);
        setupGripper2CommandConnectionNavigationButtonsActionListener(view.scmBasicCommandConnectionGripper2);
        setupGripper1CommandConnectionNavigationButtonsActionListener(view.scmAdvancedCommandConnectionGripper1Only);
        setupGripper1CommandConnectionNavigationButtonsActionListener(view.scmBasicCommandConnectionGripper1Only);
        setupGripper1CommandConnectionNavigationButtonsActionListener(view.scmSchmalzCommandConnectionGripper1Only);
        setupGripper1CommandConnectionNavigationButtonsActionListener(view.scmSchmalzCommandConnectionGripper1);
        setupGripper2CommandConnectionNavigationButtonsActionListener(view.scmSchmalzCommandConnectionGripper2);
        setupGripper1CommandConnectionNavigationButtonsActionListener(view.scmMatchCommandConnectionGripper1Only);

        // The second argument is the zero-based gripper interface index. It is captured by each
        // grid button's listener and passed to the controller on every click.
        setupCommandConnectionActionLiteners(view.scmAdvancedCommandConnectionGripper1, 0);
        setupCommandConnectionActionLiteners(view.scmBasicCommandConnectionGripper1, 0);
        setupCommandConnectionActionLiteners(view.scmAdvancedCommandConnectionGripper2, 1);
        setupCommandConnectionActionLiteners(view.scmBasicCommandConnectionGripper2, 1);
        setupCommandConnectionActionLiteners(view.scmAdvancedCommandConnectionGripper1Only, 0);
        setupCommandConnectionActionLiteners(view.scmBasicCommandConnectionGripper1Only, 0);

        setupStatusConnectionActionLiteners(view.scmAdvancedStatusConnectionGripper1, 0);
        setupStatusConnectionActionLiteners(view.scmBasicStatusConnectionGripper1, 0);
        setupStatusConnectionActionLiteners(view.scmAdvancedStatusConnectionGripper2, 1);
        setupStatusConnectionActionLiteners(view.scmBasicStatusConnectionGripper2, 1);
        setupStatusConnectionActionLiteners(view.scmAdvancedStatusConnectionGripper1Only, 0);
        setupStatusConnectionActionLiteners(view.scmBasicStatusConnectionGripper1Only, 0);

        setupCommandConnectionActionLiteners(view.scmSchmalzCommandConnectionGripper1Only, 0);
        setupStatusConnectionActionLiteners(view.scmSchmalzStatusConnectionGripper1Only, 0);

        setupCommandConnectionActionLiteners(view.scmSchmalzCommandConnectionGripper1, 0);
        setupCommandConnectionActionLiteners(view.scmSchmalzCommandConnectionGripper2, 1);
        setupStatusConnectionActionLiteners(view.scmSchmalzStatusConnectionGripper1, 0);
        setupStatusConnectionActionLiteners(view.scmSchmalzStatusConnectionGripper2, 1);

        setupCommandConnectionActionLiteners(view.scmMatchCommandConnectionGripper1Only, 0);
        setupStatusConnectionActionLiteners(view.scmMatchStatusConnectionGripper1Only, 0);

        // Each status panel gets the card name of the command connection constant for its own
        // variant and slot. Its Back handler passes that name to the controller as the target.
        setupGripper1StatusConnectionNavigationButtonsActionListener(view.scmBasicStatusConnectionGripper1, InstallationNodeSelectionConstants.cardScmGripper1BasicCommandConnection);
        setupGripper1StatusConnectionNavigationButtonsActionListener(view.scmAdvancedStatusConnectionGripper1, InstallationNodeSelectionConstants.cardScmGripper1AdvancedCommandConnection);
        setupGripper2StatusConnectionNavigationButtonsActionListener(view.scmBasicStatusConnectionGripper2, InstallationNodeSelectionConstants.cardScmGripper2BasicCommandConnection);
        setupGripper2StatusConnectionNavigationButtonsActionListener(view.scmAdvancedStatusConnectionGripper2, InstallationNodeSelectionConstants.cardScmGripper2AdvancedCommandConnection);
        setupGripper1StatusConnectionNavigationButtonsActionListener(view.scmAdvancedStatusConnectionGripper1Only, InstallationNodeSelectionConstants.cardScmGripperOnlyAdvancedCommandConnection);
        setupGripper1StatusConnectionNavigationButtonsActionListener(view.scmBasicStatusConnectionGripper1Only, InstallationNodeSelectionConstants.cardScmGripperOnlyBasicCommandConnection);
        setupGripper1StatusConnectionNavigationButtonsActionListener(view.scmSchmalzStatusConnectionGripper1Only, InstallationNodeSelectionConstants.cardScmGripperOnlySchmalzCommandConnection);
        setupGripper1StatusConnectionNavigationButtonsActionListener(view.scmSchmalzStatusConnectionGripper1, InstallationNodeSelectionConstants.cardScmGripper1SchmalzCommandConnection);
        setupGripper2StatusConnectionNavigationButtonsActionListener(view.scmSchmalzStatusConnectionGripper2, InstallationNodeSelectionConstants.cardScmGripper2SchmalzCommandConnection);
        setupGripper1StatusConnectionNavigationButtonsActionListener(view.scmMatchStatusConnectionGripper1Only, InstallationNodeSelectionConstants.cardScmGripperOnlyMatchCommandConnection);

    }

    /**
     * The fixed module button passes 1 and the match module button passes 2, along with the button
     * and the page, to one controller method.
     */
    private void setupScmGripperIOLinkConnectionTypeActionListener() {

        view.scmGripperIOLinkConnectionType.getNextButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripperIOLinkConnectionTypeNextButtonDoAction();
            }
        });

        view.scmGripperIOLinkConnectionType.getBackButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripperIOLinkConnectionTypeBackButtonDoAction();
            }
        });

        view.scmGripperIOLinkConnectionType.getFixedModuleButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripperIOLinkConnectionTypeButtonDoAction(1, view.scmGripperIOLinkConnectionType.getFixedModuleButton(), view.scmGripperIOLinkConnectionType);
            }
        });

        view.scmGripperIOLinkConnectionType.getMatchModuleButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripperIOLinkConnectionTypeButtonDoAction(2, view.scmGripperIOLinkConnectionType.getMatchModuleButton(), view.scmGripperIOLinkConnectionType);
            }
        });
    }

    /**
     * Clears Next, Back, fixed and match on the IO-Link connection type page. This matches the
     * four listeners added above.
     */
    private void removeScmGripperIOLinkConnectionTypeActionListener() {
        ActionListener[] list;
        list = view.scmGripperIOLinkConnectionType.getNextButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGripperIOLinkConnectionType.getNextButton().removeActionListener(list[i]);
        }

        list = view.scmGripperIOLinkConnectionType.getBackButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGripperIOLinkConnectionType.getBackButton().removeActionListener(list[i]);
        }

        list = view.scmGripperIOLinkConnectionType.getFixedModuleButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGripperIOLinkConnectionType.getFixedModuleButton().removeActionListener(list[i]);
        }

        list = view.scmGripperIOLinkConnectionType.getMatchModuleButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGripperIOLinkConnectionType.getMatchModuleButton().removeActionListener(list[i]);
        }
    }

    /**
     * Wires the manual control page: navigation, the shared delete action, the match gripper type
     * combo, one listener per command button and the workpiece number combo.
     */
    private void setupScmGripperManualControlButtonActionListener() {

        view.scmManualControlGripper.getBackButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmManualControlBackButtonDoAction();
            }
        });

        view.scmManualControlGripper.getNextButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmManualControlNextButtonDoAction();
            }
        });

        view.scmManualControlGripper.getGblFoot().getBtnDelete().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmManualControlDeleteButtonDoAction();
            }
        });

        // Swing fires DESELECTED for the old item and SELECTED for the new one. Acting only on
        // DESELECTED runs this once per change, and getSelectedItem already returns the new item
        // at that point. String.valueOf turns a null selection into the text "null".
        view.scmManualControlGripper.getMatchGripperTypeSelect().addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.DESELECTED) {
                    try {
                        String selected = String.valueOf(view.scmManualControlGripper.getMatchGripperTypeSelect().getSelectedItem());
                        installationViewController.manualControlMatchGripperTypeSelectButtonDoAction(selected);
                    } catch (Exception ex) {
                        System.out.println("Ran scmManualControlGripper.getMatchGripperTypeSelect() action listener, error: " + ex.toString());
                        ex.printStackTrace();
                    }
                }
            }
        });

        // The list is read once, when setup runs. Each listener captures its own CommandButton so
        // the controller knows which one fired. Buttons added to the page later get no listener
        // until setup runs again.
        for (CommandButton commandButton : view.scmManualControlGripper.getCommandButtons()) {
            commandButton.getCmdButton().addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {

                    installationViewController.scmManualControlCommandButtonDoAction(commandButton);
                }
            });
        }

        // This reacts only on DESELECTED, for the same once-per-change reason as the match type
        // combo, and reads the new item from the combo box.
        view.scmManualControlGripper.getWorkpieceNumberSelect().addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.DESELECTED) {

                    // The selection is read from the combo box itself
                    int selected = 0;   //no workpiece selected
                    Object get = view.scmManualControlGripper.getWorkpieceNumberSelect().getSelectedItem();
                    if (get != null) {
                        // The entry "default (0)" maps to 0. Any other entry is parsed as a
                        // number, so "3" gives 3. A null selection skips the controller call. A
                        // non-numeric entry makes parseInt throw out of this listener, since
                        // nothing here catches it.
                        if (get.equals("default (0)")) {
                            selected = 0;   //no workpiece selected
                        } else {
                            selected = Integer.parseInt((String) get);
                        }
                        installationViewController.scmManualControlWorkpieceComboboxDoAction(selected);
                    }
                }
            }
        });
    }

    /**
     * Buttons lose every action listener. The two combo boxes lose only item listeners whose class
     * is nested in this class, so their look-and-feel item listeners stay. The command button list
     * is read again here.
     */
    private void removeScmGripperManualControlActionListeners() {
        ActionListener[] list;
        list = view.scmManualControlGripper.getBackButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmManualControlGripper.getBackButton().removeActionListener(list[i]);
        }

        list = view.scmManualControlGripper.getNextButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmManualControlGripper.getNextButton().removeActionListener(list[i]);
        }

        list = view.scmManualControlGripper.getGblFoot().getBtnDelete().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmManualControlGripper.getGblFoot().getBtnDelete().removeActionListener(list[i]);
        }
        // Every action listener on the match type combo box goes, whatever code added it. The item
        // listener from setup is removed separately below.
        list = view.scmManualControlGripper.getMatchGripperTypeSelect().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmManualControlGripper.getMatchGripperTypeSelect().removeActionListener(list[i]);
        }

        for (CommandButton commandButton : view.scmManualControlGripper.getCommandButtons()) {
            list = commandButton.getCmdButton().getActionListeners();
            for (int i = 0; i < list.length; i++) {
                commandButton.getCmdButton().removeActionListener(list[i]);
            }
        }
        ItemListener[] listItemListener;
        listItemListener = view.scmManualControlGripper.getWorkpieceNumberSelect().getItemListeners();
        for (int i = 0; i < listItemListener.length; i++) {
            if (isAddedHere(listItemListener[i])) {
                view.scmManualControlGripper.getWorkpieceNumberSelect().removeItemListener(listItemListener[i]);
            }
        }
        listItemListener = view.scmManualControlGripper.getMatchGripperTypeSelect().getItemListeners();
        for (int i = 0; i < listItemListener.length; i++) {
            if (isAddedHere(listItemListener[i])) {
                view.scmManualControlGripper.getMatchGripperTypeSelect().removeItemListener(listItemListener[i]);
            }
        }
    }

    /**
     * Delete on this page calls the same scmManualControlDeleteButtonDoAction as the other two
     * manual control pages. Command buttons go to a Guidez-specific controller method.
     */
    private void setupScmGripperGuidezOnRobotManualControlButtonActionListeners() {

        view.scmGripperGuidezOnRobotManualControl.getBackButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripperGuidezOnRobotManualControlBackButtonDoAction();
            }
        });

        view.scmGripperGuidezOnRobotManualControl.getNextButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripperGuidezOnRobotManualControlNextButtonDoAction();
            }
        });

        view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnDelete().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmManualControlDeleteButtonDoAction();
            }
        });

        for (CommandButton commandButton : view.scmGripperGuidezOnRobotManualControl.getCommandButtons()) {
            commandButton.getCmdButton().addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {

                    installationViewController.scmGuidezOnRobotManualControlCommandButtonDoAction(commandButton);
                }
            });
        }
    }


    /**
     * Clears Back, Next, delete and each command button on the Guidez manual control page. The
     * command button list is read at removal time.
     */
    private void removeScmGripperGuidezOnRobotManualControlButtonActionListeners() {
        ActionListener[] list;
        list = view.scmGripperGuidezOnRobotManualControl.getBackButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGripperGuidezOnRobotManualControl.getBackButton().removeActionListener(list[i]);
        }
        list = view.scmGripperGuidezOnRobotManualControl.getNextButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGripperGuidezOnRobotManualControl.getNextButton().removeActionListener(list[i]);
        }
        list = view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnDelete().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGripperGuidezOnRobotManualControl.getGblFoot().getBtnDelete().removeActionListener(list[i]);
        }
        for (CommandButton commandButton : view.scmGripperGuidezOnRobotManualControl.getCommandButtons()) {
            list = commandButton.getCmdButton().getActionListeners();
            for (int i = 0; i < list.length; i++) {
                commandButton.getCmdButton().removeActionListener(list[i]);
            }
        }
    }

    /**
     * The tool manual control page has its own Back, Next and command handlers, while delete
     * shares the SCM manual control delete action.
     */
    private void setupToolGripperManualControlButtonActionListener() {

        view.toolGripperManualControl.getBackButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.toolManualControlBackButtonDoAction();
            }
        });

        view.toolGripperManualControl.getNextButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.toolManualControlNextButtonDoAction();
            }
        });

        view.toolGripperManualControl.getGblFoot().getBtnDelete().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmManualControlDeleteButtonDoAction();
            }
        });

        for (CommandButton commandButton : view.toolGripperManualControl.getCommandButtons()) {
            commandButton.getCmdButton().addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {

                    installationViewController.toolManualControlCommandButtonDoAction(commandButton);
                }
            });
        }
    }

    /**
     * Clears Back, Next, delete and each command button on the tool manual control page.
     */
    private void removeToolGripperManualControlActionListeners() {
        ActionListener[] list;
        list = view.toolGripperManualControl.getBackButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.toolGripperManualControl.getBackButton().removeActionListener(list[i]);
        }
        list = view.toolGripperManualControl.getNextButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.toolGripperManualControl.getNextButton().removeActionListener(list[i]);
        }
        list = view.toolGripperManualControl.getGblFoot().getBtnDelete().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.toolGripperManualControl.getGblFoot().getBtnDelete().removeActionListener(list[i]);
        }
        for (CommandButton commandButton : view.toolGripperManualControl.getCommandButtons()) {
            list = commandButton.getCmdButton().getActionListeners();
            for (int i = 0; i < list.length; i++) {
                commandButton.getCmdButton().removeActionListener(list[i]);
            }
        }
    }


    private void setupSaveInstallationButtonActionListener() {
        view.saveInstallation.getBackButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.saveInstallationBackButtonDoAction();
            }
        });
    }

    /**
     * Clears the single Back button that setupSaveInstallationButtonActionListener wires.
     */
    private void removeSaveInstallationButtonActionListener() {
        ActionListener[] list;
        list = view.saveInstallation.getBackButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.saveInstallation.getBackButton().removeActionListener(list[i]);
        }
    }

    /**
     * Back passes the panel and the command card name given by the caller. Next passes only the
     * panel, to the gripper 1 status Next method.
     */
    private void setupGripper1StatusConnectionNavigationButtonsActionListener(ScmGripperConnection scmGripperConnection, String backCardName) {
        scmGripperConnection.getBackButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripper1StatusConnectionBackButtonDoAction(scmGripperConnection, backCardName);
            }
        });

        scmGripperConnection.getNextButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripper1StatusConnectionNextButtonDoAction(scmGripperConnection);
            }
        });
    }

    /**
     * Back calls the same controller method as the gripper 1 variant, with the card name given by
     * the caller. Next calls the gripper 2 status Next method. These two controller calls are all
     * that set this variant apart.
     */
    private void setupGripper2StatusConnectionNavigationButtonsActionListener(ScmGripperConnection scmGripperConnection, String backCardName) {
        scmGripperConnection.getBackButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripper1StatusConnectionBackButtonDoAction(scmGripperConnection, backCardName);
            }
        });

        scmGripperConnection.getNextButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripper2StatusConnectionNextButtonDoAction(scmGripperConnection);
            }
        });
    }

    /**
     * Back takes no arguments. Next passes the panel so the controller can read the state of the
     * panel where Next was pressed.
     */
    private void setupGripper1CommandConnectionNavigationButtonsActionListener(ScmGripperConnection scmGripperConnection) {
        scmGripperConnection.getBackButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripper1CommandConnectionBackButtonDoAction();
            }
        });

        scmGripperConnection.getNextButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripper1CommandConnectionNextButtonDoAction(scmGripperConnection);
            }
        });
    }

    /**
     * Same structure as the gripper 1 variant, but both buttons call the gripper 2 command
     * connection methods.
     */
    private void setupGripper2CommandConnectionNavigationButtonsActionListener(ScmGripperConnection scmGripperConnection) {
        scmGripperConnection.getBackButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripper2CommandConnectionBackButtonDoAction();
            }
        });

        scmGripperConnection.getNextButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                installationViewController.scmGripper2CommandConnectionNextButtonDoAction(scmGripperConnection);
            }
        });
    }

    /**
     * Numbers every grid button in one sequence. Command buttons are counted first, column by
     * column, then output buttons continue the count. For example, two columns of four command
     * buttons use 0 to 7, so the first output button gets index 8 and the next gets 9.
     */
    private void setupCommandConnectionActionLiteners(ScmGripperConnection scmGripperConnection, int gripperInterfaceIndex) {

        int counter = 0;

        // Each column uses its own length, so columns of different sizes are walked correctly. An
        // empty grid adds no listener and leaves counter at 0.
        for (int col = 0; col < scmGripperConnection.getCommandButtons().length; col++) {
            for (int row = 0; row < scmGripperConnection.getCommandButtons()[col].length; row++) {
                final CommandButton commandBtn = scmGripperConnection.getCommandButtons()[col][row];
                final ScmGripperConnection innerScmGripperConnection = scmGripperConnection;
                counter++;
                commandBtn.getCmdButton().addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        installationViewController.scmGripper1ConnectionCommandButtonDoAction(commandBtn, innerScmGripperConnection, gripperInterfaceIndex);
                    }
                });
            }
        }

        for (int col = 0; col < scmGripperConnection.getOutButtons().length; col++) {
            for (int row = 0; row < scmGripperConnection.getOutButtons()[col].length; row++) {
                // The index is copied before counter increments, so each listener keeps its own
                // fixed index rather than the final count.
                final int selectedIO = counter;
                final ButtonAndIconLabel outputButton = scmGripperConnection.getOutButtons()[col][row];
                final ScmGripperConnection innerScmGripperConnection = scmGripperConnection;
                counter++;

                outputButton.getButton().addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // The panel's selected output index is set before the controller runs, so
                        // any read of it during the controller call sees this button.
                        innerScmGripperConnection.setSelectedOutputIndex(selectedIO);
                        installationViewController.scmGripper1ConnectionOutputButtonDoAction(outputButton, innerScmGripperConnection, gripperInterfaceIndex);
                    }
                });
            }
        }
    }

    /**
     * Uses the same numbering as the command version, with command buttons first and output
     * buttons after. Here command buttons call the status method and output buttons call the input
     * method.
     */
    private void setupStatusConnectionActionLiteners(ScmGripperConnection scmGripperConnection, int gripperInterfaceIndex) {
        int counter = 0;

        for (int col = 0; col < scmGripperConnection.getCommandButtons().length; col++) {
            for (int row = 0; row < scmGripperConnection.getCommandButtons()[col].length; row++) {
                final CommandButton commandBtn = scmGripperConnection.getCommandButtons()[col][row];
                final ScmGripperConnection innerScmGripperConnection = scmGripperConnection;
                counter++;
                commandBtn.getCmdButton().addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        installationViewController.scmGripper1ConnectionStatusButtonDoAction(commandBtn, innerScmGripperConnection, gripperInterfaceIndex);
                    }
                });
            }
        }

        for (int col = 0; col < scmGripperConnection.getOutButtons().length; col++) {
            for (int row = 0; row < scmGripperConnection.getOutButtons()[col].length; row++) {
                final int selectedIO = counter;
                final ButtonAndIconLabel outputButton = scmGripperConnection.getOutButtons()[col][row];
                final ScmGripperConnection innerScmGripperConnection = scmGripperConnection;

                counter++;
                outputButton.getButton().addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {

                        innerScmGripperConnection.setSelectedOutputIndex(selectedIO);
                        installationViewController.scmGripper1ConnectionInputButtonDoAction(outputButton, innerScmGripperConnection, gripperInterfaceIndex);
                    }
                });
            }
        }
    }

    /**
     * Reads the grids when it runs and clears every listener on each button. If a panel's arrays
     * were replaced after setup, buttons from the old arrays keep their listeners.
     */
    private void removeCommandConnectionActionLiteners(ScmGripperConnection scmGripperConnection) {
        ActionListener[] list;
        for (int col = 0; col < scmGripperConnection.getCommandButtons().length; col++) {
            for (int row = 0; row < scmGripperConnection.getCommandButtons()[col].length; row++) {
                list = scmGripperConnection.getCommandButtons()[col][row].getCmdButton().getActionListeners();
                for (int i = 0; i < list.length; i++) {
                    scmGripperConnection.getCommandButtons()[col][row].getCmdButton().removeActionListener(list[i]);
                }
            }
        }

        for (int col = 0; col < scmGripperConnection.getOutButtons().length; col++) {
            for (int row = 0; row < scmGripperConnection.getOutButtons()[col].length; row++) {
                list = scmGripperConnection.getOutButtons()[col][row].getButton().getActionListeners();
                for (int i = 0; i < list.length; i++) {
                    scmGripperConnection.getOutButtons()[col][row].getButton().removeActionListener(list[i]);
                }
            }
        }
    }

    /**
     * Clears Back and Next on whichever panel is passed in. Every navigation variant above wires
     * only these two buttons, so it serves all of them.
     */
    private void removeGripper1CommandConnectionNavigationButtonsActionListener(ScmGripperConnection scmGripperConnection) {
        ActionListener[] list;
        list = scmGripperConnection.getBackButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            scmGripperConnection.getBackButton().removeActionListener(list[i]);
        }

        list = scmGripperConnection.getNextButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            scmGripperConnection.getNextButton().removeActionListener(list[i]);
        }
    }

    /**
     * Method to setup the knowledge on what is the next panel to show in the Setup tab
     */
    private void setupToolIOGrippingDirectionButtonActionListener() {

        // Each handler here catches Exception and prints only the message, without a stack trace,
        // unlike most handlers in this class.
        view.toolGripperDirection.getNextButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    installationViewController.toolGripperGrippingDirectionNextButtonDoAction();
                } catch (Exception ex) {
                    System.out.println("Ran setupToolIOGrippingDirectionButtonActionListener, NextButton add action listener, error: " + ex.toString());
                }
            }
        });

        view.toolGripperDirection.getBackButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    installationViewController.toolGripperGrippingDirectionBackButtonDoAction();
                } catch (Exception ex) {
                    System.out.println("Ran setupToolIOGrippingDirectionButtonActionListener, BackButton add action listener, error: " + ex.toString());
                }
            }
        });

        view.toolGripperDirection.getGrippingInsideButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    // The inside button passes 1 and the outside button passes 2 to the same
                    // controller method.
                    installationViewController.toolGripperGrippingConfigButtonDoAction(1);
                } catch (Exception ex) {
                    System.out.println("Ran setupToolIOGrippingDirectionButtonActionListener, GrippingInsideButton add action listener, error: " + ex.toString());
                }
            }
        });

        view.toolGripperDirection.getGrippingOutsideButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    installationViewController.toolGripperGrippingConfigButtonDoAction(2);
                } catch (Exception ex) {
                    System.out.println("Ran setupToolIOGrippingDirectionButtonActionListener, GrippingOutsideButton add action listener, error: " + ex.toString());
                }
            }
        });
    }

    /**
     * Method to setup the knowledge on what is the next panel to show in the Setup tab
     */
    private void setupSetupNextButtonActionListener() {

        // This calls the contribution directly rather than the controller. Errors are printed with
        // their stack trace.
        view.setupPage.getNextButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    zimmerInstallationNodeContribution.setupPageGoToNext();
                } catch (Exception ex) {
                    System.out.println("Ran setupSetupNextButtonActionListener action listener, error: " + ex.toString());
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Updates the gripper selection, grip direction and buttons of the manual panel when its tab is selected
     */
    private void setupManualTabActionListener() {


        // Runs on every tab change and acts only when the selected index equals the manual panel
        // constant. It then decides which gripper panels show, which gripper is selected, the
        // direction highlight and whether grip and release are enabled.
        view.tabbedPane.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                if (view.tabbedPane.getSelectedIndex() == InstallationNodeSelectionConstants.tabbedManualPanel) {

                    // visibleOption adds 1 for gripper 1 and 2 for gripper 2, while the tool sets
                    // 4, so both grippers give 3. selectedOption is 1, 2 or 4, matching the
                    // direction keys gripper + 1 and 3 + 1.
                    int visibleOption = 0; //no gripper visible selected
                    int selectedOption = 0; //no gripper gripper selected

                    // The tool takes precedence. With tool IO set, the controller gripper buttons
                    // keep their enabled state and only the tool panel shows.
                    if (zimmerInstallationNodeContribution.isToolIOSet()) {
                        //Tool is Active gripper:
                        //Only 'tool' gripper is available to select
                        visibleOption = 4;
                        selectedOption = 4;
                    } else {

                        // With no number stored, gripper 2 is checked before gripper 1, so gripper
                        // 1 wins when both are defined. Both defined gives visible 3, selected 1
                        // and number 0. Only gripper 2 gives 2, 2 and number 1. Neither gives 0, 0
                        // and stores nothing.
                        if (!zimmerInstallationNodeContribution.isGripperNumberSet()) {
                            //No active gripper

                            if (zimmerInstallationNodeContribution.isDefinedControllerIOGripper2()) {
                                view.manualPage.getOverview().getSelectGripper2Button().setEnabled(true);
                                visibleOption = visibleOption + 2;
                                zimmerInstallationNodeContribution.setGripperNumber(1);     //(automatically, 2nd gripper selected)
                                selectedOption = 2;                                         //2nd one selected
                            } else {
                                view.manualPage.getOverview().getSelectGripper2Button().setEnabled(false);
                            }
                            if (zimmerInstallationNodeContribution.isDefinedControllerIOGripper1()) {
                                view.manualPage.getOverview().getSelectGripper1Button().setEnabled(true);
                                visibleOption++;
                                zimmerInstallationNodeContribution.setGripperNumber(0);     //(automatically, 1st gripper selected)
                                selectedOption = 1;                                         //1st one selected
                            } else {
                                view.manualPage.getOverview().getSelectGripper1Button().setEnabled(false);
                            }
                        } else {

                            // With a number stored, only the other gripper's button is enabled,
                            // and the active gripper's button keeps its state. Number 1 gives
                            // selectedOption 2, and any other number gives 1, whether or not
                            // gripper 1 is defined.
                            final int activeGripper = zimmerInstallationNodeContribution.getGripperNumber();
                            if (!zimmerInstallationNodeContribution.isDefinedControllerIOGripper1()) {
                                view.manualPage.getOverview().getSelectGripper1Button().setEnabled(false);

                            } else {
                                if (activeGripper == 1) {
                                    view.manualPage.getOverview().getSelectGripper1Button().setEnabled(true);
                                }
                                visibleOption++;
                            }

                            if (!zimmerInstallationNodeContribution.isDefinedControllerIOGripper2()) {
                                view.manualPage.getOverview().getSelectGripper2Button().setEnabled(false);

                            } else {
                                if (activeGripper == 0) {
                                    view.manualPage.getOverview().getSelectGripper2Button().setEnabled(true);
                                }
                                visibleOption = visibleOption + 2;
                            }

                            if (activeGripper == 1) {
                                selectedOption = 2;
                            } else {
                                selectedOption = 1;
                            }
                        }
                    }
                    // The overview gets the visibility sum and the selection code computed above,
                    // before the direction highlight is chosen.
                    view.manualPage.getOverview().setVisibleGripperSelectionPanels(visibleOption);
                    view.manualPage.getOverview().setGripperSelectionOnPanel(selectedOption);

                    //update the button mode selection by default to the latest known for the selected gripper mode:
                    if (zimmerInstallationNodeContribution.isGripDirectionModeSet(selectedOption)) {
                        final int direction = zimmerInstallationNodeContribution.getGripDirectionMode(selectedOption);
                        if (direction == InstallationNodeSelectionConstants.gripDirectionOutside) {
                            view.manualPage.getOverview().getGripOutsideButton().setBackground(Sizes.urcapColorBtnPressed);
                            view.manualPage.getOverview().getGripInsideButton().setBackground(Sizes.urcapColorWhite);
                        }
                        if (direction == InstallationNodeSelectionConstants.gripDirectionInside) {
                            view.manualPage.getOverview().getGripOutsideButton().setBackground(Sizes.urcapColorWhite);
                            view.manualPage.getOverview().getGripInsideButton().setBackground(Sizes.urcapColorBtnPressed);
                        }
                    } else {
                        //Setting default gripperMode (gripDirectionOutside)

                        zimmerInstallationNodeContribution.setGripDirectionMode(selectedOption, InstallationNodeSelectionConstants.gripDirectionOutside);
                        view.manualPage.getOverview().getGripOutsideButton().setBackground(Sizes.urcapColorBtnPressed);
                        view.manualPage.getOverview().getGripInsideButton().setBackground(Sizes.urcapColorWhite);
                    }

                    // Grip and release work only when some gripper is selected. With
                    // selectedOption 0, meaning no tool and no defined controller gripper, both
                    // are disabled.
                    if (selectedOption != 0) {
                        view.manualPage.getButtonsPanel().getReleaseButton().setEnabled(true);
                        view.manualPage.getButtonsPanel().getGrippButton().setEnabled(true);
                    } else {
                        view.manualPage.getButtonsPanel().getReleaseButton().setEnabled(false);
                        view.manualPage.getButtonsPanel().getGrippButton().setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * Wires Next, Back and the serial and digital IO interface buttons of the tool gripper
     * interface page. Each handler prints any error with its stack trace.
     */
    private void setupToolGripperInterfaceTypeActionListeners() {

        view.toolGripperInterfaceType.getNextButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                try {
                    installationViewController.doToolGripperInterfaceTypeNextButtonAction();
                } catch (Exception ex) {
                    System.out.println("Ran doToolGripperInterfaceTypeNextButtonAction action listener, error: " + ex.toString());
                    ex.printStackTrace();
                }
            }
        });

        view.toolGripperInterfaceType.getBackButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                try {
                    installationViewController.doToolGripperInterfaceTypeBackButtonAction();
                } catch (Exception ex) {
                    System.out.println("Ran doToolGripperInterfaceTypeBackButtonAction action listener, error: " + ex.toString());
                    ex.printStackTrace();
                }
            }
        });

        view.toolGripperInterfaceType.getSerialInterfaceButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                try {
                    installationViewController.doSelectSerialInterfaceButtonAction();
                } catch (Exception ex) {
                    System.out.println("Ran doSelectSerialInterfaceButtonAction action listener, error: " + ex.toString());
                    ex.printStackTrace();
                }
            }
        });

        view.toolGripperInterfaceType.getDigitalIoInterfaceButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                try {
                    installationViewController.doSelectDigitalIoInterfaceButtonAction();
                } catch (Exception ex) {
                    System.out.println("Ran doSelectDigitalIoInterfaceButtonAction action listener, error: " + ex.toString());
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Wires Next, Back and the on-robot and on-laptop buttons of the tool Guidez type page. Each
     * handler catches and prints errors.
     */
    private void setupToolScmGuidezTypeActionListeners() {

        view.toolScmGripperGuidezType.getNextButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                try {
                    installationViewController.doToolScmGuidezTypeNextButtonAction();
                } catch (Exception ex) {
                    System.out.println("Ran doToolScmGuidezTypeNextButtonAction action listener, error: " + ex.toString());
                    ex.printStackTrace();
                }
            }
        });

        view.toolScmGripperGuidezType.getBackButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                try {
                    installationViewController.doToolScmGuidezTypeBackButtonAction();
                } catch (Exception ex) {
                    System.out.println("Ran doToolScmGuidezTypeBackButtonAction action listener, error: " + ex.toString());
                    ex.printStackTrace();
                }
            }
        });

        view.toolScmGripperGuidezType.getGuidezOnRobotButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                try {
                    installationViewController.doSelectGuidezOnRobotButtonAction();
                } catch (Exception ex) {
                    System.out.println("Ran doSelectGuidezOnRobotButtonAction action listener, error: " + ex.toString());
                    ex.printStackTrace();
                }
            }
        });

        view.toolScmGripperGuidezType.getGuidezOnLaptopButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                try {
                    installationViewController.doSelectGuidezOnLaptopButtonAction();
                } catch (Exception ex) {
                    System.out.println("Ran doSelectGuidezOnLaptopButtonAction action listener, error: " + ex.toString());
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Clears the four buttons wired by setupToolGripperInterfaceTypeActionListeners.
     */
    private void removeToolGripperInterfaceTypeActionListeners() {
        ActionListener[] list;

        list = view.toolGripperInterfaceType.getNextButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.toolGripperInterfaceType.getNextButton().removeActionListener(list[i]);
        }
        list = view.toolGripperInterfaceType.getBackButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.toolGripperInterfaceType.getBackButton().removeActionListener(list[i]);
        }
        list = view.toolGripperInterfaceType.getSerialInterfaceButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.toolGripperInterfaceType.getSerialInterfaceButton().removeActionListener(list[i]);
        }
        list = view.toolGripperInterfaceType.getDigitalIoInterfaceButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.toolGripperInterfaceType.getDigitalIoInterfaceButton().removeActionListener(list[i]);
        }
    }

    /**
     * Clears the four buttons wired by setupToolScmGuidezTypeActionListeners.
     */
    private void removeToolScmGuidezTypeActionListeners() {
        ActionListener[] list;

        list = view.toolScmGripperGuidezType.getNextButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.toolScmGripperGuidezType.getNextButton().removeActionListener(list[i]);
        }
        list = view.toolScmGripperGuidezType.getBackButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.toolScmGripperGuidezType.getBackButton().removeActionListener(list[i]);
        }
        list = view.toolScmGripperGuidezType.getGuidezOnRobotButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.toolScmGripperGuidezType.getGuidezOnRobotButton().removeActionListener(list[i]);
        }
        list = view.toolScmGripperGuidezType.getGuidezOnLaptopButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.toolScmGripperGuidezType.getGuidezOnLaptopButton().removeActionListener(list[i]);
        }
    }

    /**
     * Clears Next, Back, Zimmer and vacuum on both method pages, the first and the second
     * gripper's.
     */
    private void removeScmGripperMethodButtonActionListener() {
        ActionListener[] list;

        list = view.scmGripper1Method.getNextButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGripper1Method.getNextButton().removeActionListener(list[i]);
        }
        list = view.scmGripper1Method.getBackButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGripper1Method.getBackButton().removeActionListener(list[i]);
        }
        list = view.scmGripper1Method.getZimmerGripperButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGripper1Method.getZimmerGripperButton().removeActionListener(list[i]);
        }
        list = view.scmGripper1Method.getVacuumGripperButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGripper1Method.getVacuumGripperButton().removeActionListener(list[i]);
        }
        list = view.scmGripper2Method.getNextButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGripper2Method.getNextButton().removeActionListener(list[i]);
        }
        list = view.scmGripper2Method.getBackButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGripper2Method.getBackButton().removeActionListener(list[i]);
        }
        list = view.scmGripper2Method.getZimmerGripperButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGripper2Method.getZimmerGripperButton().removeActionListener(list[i]);
        }
        list = view.scmGripper2Method.getVacuumGripperButton().getActionListeners();
        for (int i = 0; i < list.length; i++) {
            view.scmGripper2Method.getVacuumGripperButton().removeActionListener(list[i]);
        }
    }

    /**
     * True for the anonymous listeners created in this class.
     */
    private static boolean isAddedHere(Object listener) {
        // Each anonymous listener declared in a method here has this class as its enclosing class.
        // A listener nested in a look-and-feel UI class reports that UI class, and a top-level
        // listener class reports null. Both of those return false, so they are kept.
        return listener.getClass().getEnclosingClass() == ButtonLinksInstallation.class;
    }
}
