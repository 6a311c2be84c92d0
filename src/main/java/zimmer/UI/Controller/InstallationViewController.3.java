package zimmer.UI.Controller;

import java.awt.CardLayout;
import java.awt.Color;
import javax.swing.JButton;
import javax.swing.JPanel;
import zimmer.Constants.Backend.InstallationNodeSelectionConstants;
import zimmer.UI.InstallationComponents.ScmGripperConnection;
import zimmer.UI.InstallationComponents.ScmGripperIOLinkConnectionType;
import zimmer.UI.InstallationComponents.ScmGripperMethod;
import zimmer.UI.InstallationComponents.ScmGripperType;
import zimmer.UR.ZimmerInstallationNodeView;

/**
 * Drives the card navigation of the installation pages. Each step reads the installation scheme
 * from the data model and tests it either as an exact value or bit by bit.
 */
public class InstallationViewController {

    private final ZimmerInstallationNodeView view;

    private int installationScheme = 0;

    /**
     * Builds the manual control page for gripper 1 or 2 and sets its header, progress, Next and
     * Back from the scheme. Any other index still syncs the data model but sets no header and
     * skips the two-gripper branches.
     */
    private void setScmGripperManualControlPage(int gripperIndex) {
        initManualControlViewItems();

        // This local, not the field, is what the mask and the switch below use.
        int installationScheme = getDataModelInstallationScheme();

        // The gripper is marked valid as soon as its manual control page is built, before any view
        // sync.
        setDataModelGripperValid(gripperIndex, true);

        syncScmGripperManualControlViewToDataModel(gripperIndex);

        syncGripperInterfaceToDataModel(gripperIndex);

        /* set page header and progress icons */
        view.scmManualControlGripper.setPageForGripperNumber(gripperIndex);
        /* setup back & next card layout */

        installationScheme &= 0xFFFFF3;
        if (gripperIndex == 1) {
            view.scmManualControlGripper.setHeaderText("Gripper 1: Manual control");
        } else if (gripperIndex == 2) {
            view.scmManualControlGripper.setHeaderText("Gripper 2: Manual control");
        }

        // Back on the save page always returns here, whatever the scheme.
        view.saveInstallation.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripperManualControl);

        // Scheme 1 and the numbered header are defaults. The MATCH cases below overwrite both.
        view.scmManualControlGripper.showManualControlMissingConditions(false);
        view.scmManualControlGripper.setControlViewScheme(1);

        // The switch sees the scheme after the mask has cleared the 4 and 8 bits and everything
        // from bit 24 up. Cases are exact values, so each flag combination needs its own label.
        // For example, 4118 (0x1016) masks to 4114 and takes the branch shared with 18.
        switch (installationScheme) {
            // Single-gripper schemes finish at 80 percent and go straight to the save page.
            case 17:
                view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(80);
                view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripperOnlyBasicStatusConnection);
                break;
            // With two grippers, gripper 1 shows 50 percent and continues to gripper 2, and
            // gripper 2 shows 90 percent and goes to saving. An index other than 1 or 2 leaves
            // progress, Next and Back as they were.
            case 18:
            case 4114:
                if (gripperIndex == 1) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(50);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardScmGripper2Method);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper1BasicStatusConnection);
                } else if (gripperIndex == 2) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(90);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper2BasicStatusConnection);
                }
                break;
            case 33:
                view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(80);
                view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripperOnlyAdvancedStatusConnection);
                break;
            case 34:
            case 8226:
                if (gripperIndex == 1) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(50);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardScmGripper2Method);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper1AdvancedStatusConnection);
                } else if (gripperIndex == 2) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(90);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper2AdvancedStatusConnection);
                }
                break;
            case 513:
                view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(80);
                view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripperOnlySchmalzStatusConnection);
                break;
            case 514:
            case 131586:
                if (gripperIndex == 1) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(50);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardScmGripper2Method);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper1SchmalzStatusConnection);
                } else if (gripperIndex == 2) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(90);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper2SchmalzStatusConnection);
                }
                break;
            // MATCH keeps its own header and view scheme 2 in place of the numbered header and
            // scheme 1 set above.
            case 1025:
                view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(80);
                view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripperOnlyMatchStatusConnection);
                view.scmManualControlGripper.setHeaderText("MATCH: Manual control");
                view.scmManualControlGripper.setControlViewScheme(2);
                // The double-meaning IO mapping is written to the data model before the current
                // type selection is applied.
                addMatchDoubleMeaningIOs(1025);
                /* apply the currently selected MATCH gripper type */
                try {
                    // With nothing selected, String.valueOf turns the null item into the text
                    // "null", which is passed on as is.
                    String selected = String.valueOf(
                            view.scmManualControlGripper.getMatchGripperTypeSelect().getSelectedItem());

                    manualControlMatchGripperTypeSelectButtonDoAction(selected);

                } catch (Exception e1) {
                    // A failure is only logged. The break is still reached, so the rest of the
                    // page setup stands.
                    System.out.println("Ran scmManualControlGripper.getMatchGripperTypeSelect() action listener, error: "
                            + e1.toString());
                    e1.printStackTrace();
                }
                break;
            // Mixed schemes take gripper 1's Back card from the low bits and gripper 2's from the
            // high bits. For example, 4130 = 34 + 4096 gives gripper 1 the advanced card and
            // gripper 2 the basic one.
            case 4130:
                if (gripperIndex == 1) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(50);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardScmGripper2Method);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper1AdvancedStatusConnection);
                } else if (gripperIndex == 2) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(90);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper2BasicStatusConnection);
                }
                break;
            case 4610:
                if (gripperIndex == 1) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(50);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardScmGripper2Method);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper1SchmalzStatusConnection);
                } else if (gripperIndex == 2) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(90);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper2BasicStatusConnection);
                }
                break;
            case 8210:
                if (gripperIndex == 1) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(50);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardScmGripper2Method);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper1BasicStatusConnection);
                } else if (gripperIndex == 2) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(90);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper2AdvancedStatusConnection);
                }
                break;
            case 8706:
                if (gripperIndex == 1) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(50);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardScmGripper2Method);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper1SchmalzStatusConnection);
                } else if (gripperIndex == 2) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(90);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper2AdvancedStatusConnection);
                }
                break;
            case 131090:
                if (gripperIndex == 1) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(50);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardScmGripper2Method);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper1BasicStatusConnection);
                } else if (gripperIndex == 2) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(90);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper2SchmalzStatusConnection);
                }
                break;
            case 131106:
                if (gripperIndex == 1) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(50);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardScmGripper2Method);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper1AdvancedStatusConnection);
                } else if (gripperIndex == 2) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(90);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper2SchmalzStatusConnection);
                }
                break;
            // Schemes with 0x100000 set send Back to the type pages instead of a status connection
            // page. For example, 1048593 = 1048576 + 17.
            case 1048593:
            case 1048609:
                view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(80);
                view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper1Type);
                break;
            case 1048594:
            case 1048610:
            case 1052690:
            case 1052706:
            case 1056802:
                if (gripperIndex == 1) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(50);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardScmGripper2Type);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper1Type);
                } else if (gripperIndex == 2) {
                    view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(90);
                    view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                    view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper2Type);
                }
                break;
            // 1049089 = 1048576 + 513, so Back returns to the gripper 1 method page.
            case 1049089:
                view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(80);
                view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripper1Method);
                break;
            // 1049601 = 1048576 + 1025. This is the MATCH flow reached through the IO-Link
            // connection type page, using the emulated mapping.
            case 1049601:
                view.scmManualControlGripper.getGblFoot().getProgressBar().setValue(80);
                view.scmManualControlGripper.setCardLayoutNameOfNext(InstallationNodeSelectionConstants.cardSaveInstallation);
                view.scmManualControlGripper.setCardLayoutNameOfBack(InstallationNodeSelectionConstants.cardScmGripperIOLinkConnectionType);
                view.scmManualControlGripper.setHeaderText("MATCH: Manual control");
                view.scmManualControlGripper.setControlViewScheme(2);
                addMatchDoubleMeaningIOs(1049601);
                /* apply the currently selected MATCH gripper type */
                try {
                    String selected = String.valueOf(
                            view.scmManualControlGripper.getMatchGripperTypeSelect().getSelectedItem());

                    manualControlMatchGripperTypeSelectButtonDoAction(selected);

                } catch (Exception e1) {
                    System.out.println("Ran scmManualControlGripper.getMatchGripperTypeSelect() action listener, error: "
                            + e1.toString());
                    e1.printStackTrace();
                }
                break;
            // Any other scheme leaves progress, Next and Back as the previous page left them. Only
            // the header, the save page Back and view scheme 1 are set.
            default:
                break;
        }
    }

    /**
     * Expects the scheme exactly as the switch above sees it. Only 1025 and 1049601 change the
     * data model; any other value is printed and nothing else happens.
     */
    public void addMatchDoubleMeaningIOs(int installationScheme) {
        switch (installationScheme) {
            case 1025:
                setDataModelInterfaceIoMappingMatchDoubleMeanings();
                break;
            case 1049601:
                setDataModelInterfaceEmulatedIoMappingMatchDoubleMeanings();
                break;

            default:
                System.out.println(">WS DEBUG addMatchDoubleMeaningIOs() unhandled scheme: " + installationScheme);
                break;
        }
    }

    /**
     * Highlights the pressed choice and records the scenario as the selected index. The scenario
     * is stored without any range check.
     */
    public void scmGripperTypeButtonDoAction(int scenario, JButton button, ScmGripperType scmGripperType) {
        try {
            Color background = scmGripperType.getStyle().getUiColorBtnPressed();

            // Both buttons are cleared first so that only the pressed one stays coloured. A null
            // background makes Swing use the parent's background.
            scmGripperType.getBasicGripperButton().setBackground(null);
            scmGripperType.getAdvancedGripperButton().setBackground(null);

            button.setBackground(background);
            // A press enables Next, and nothing in this class disables it again.
            scmGripperType.getNextButton().setEnabled(true);
            scmGripperType.setSelectedIndex(scenario);
        } catch (Exception e1) {
            // An exception part way through is only logged and can leave the highlight, Next and
            // the selection out of step.
            System.out.println("Ran scmGripperTypeButtonDoAction action listener, error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    /**
     * Same pattern as the type buttons, for the method page's two buttons.
     */
    public void scmGripperMethodButtonDoAction(int scenario, JButton button, ScmGripperMethod scmGripperMethod) {
        try {
            Color background = scmGripperMethod.getStyle().getUiColorBtnPressed();

            scmGripperMethod.getZimmerGripperButton().setBackground(null);
            scmGripperMethod.getVacuumGripperButton().setBackground(null);

            button.setBackground(background);
            scmGripperMethod.getNextButton().setEnabled(true);
            scmGripperMethod.setSelectedIndex(scenario);
        } catch (Exception e1) {
            System.out.println("Ran scmGripperMethodButtonDoAction action listener, error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    /**
     * Same pattern again, for the fixed and MATCH module buttons.
     */
    public void scmGripperIOLinkConnectionTypeButtonDoAction(int scenario, JButton button,
            ScmGripperIOLinkConnectionType scmGripperIOLinkConnectionType) {
        try {
            Color background = scmGripperIOLinkConnectionType.getStyle().getUiColorBtnPressed();
            scmGripperIOLinkConnectionType.getFixedModuleButton().setBackground(null);
            scmGripperIOLinkConnectionType.getMatchModuleButton().setBackground(null);
            button.setBackground(background);
            scmGripperIOLinkConnectionType.getNextButton().setEnabled(true);
            scmGripperIOLinkConnectionType.setSelectedIndex(scenario);
        } catch (Exception e1) {
            System.out.println("Ran scmGripperIOLinkConnectionTypeButtonDoAction action listener, error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    public void scmGripper1CommandConnectionBackButtonDoAction() {
        try {
            JPanel contentViewPane = view.scmGripper1Type.getContentViewPane();
            // The pane's layout must be a CardLayout. Otherwise the cast throws, and the failure
            // is only logged.
            CardLayout cl = (CardLayout) (contentViewPane.getLayout());
            int installationScheme = getDataModelInstallationScheme();
            // The 1024 bit is tested before 512, so a scheme with both set returns to the
            // connection type page.
            if ((installationScheme & 0b10000000000) == 0b10000000000) {
                cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperIOLinkConnectionType);
            } else if ((installationScheme & 0b1000000000) == 0b1000000000) {
                // The method page's progress is reset to 25 only on this branch.
                view.scmGripper1Method.getGblFoot().getProgressBar().setValue(25);
                cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper1Method);
            } else {
                cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper1Type);
            }
        } catch (Exception e1) {
            System.out.println("Ran scmGripper1CommandConnectionBackButtonDoAction , error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    public void scmGripper2CommandConnectionBackButtonDoAction() {
        try {
            JPanel contentViewPane = view.scmGripper2Type.getContentViewPane();
            CardLayout cl = (CardLayout) (contentViewPane.getLayout());
            int installationScheme = getDataModelInstallationScheme();
            // Only the 131072 bit decides between gripper 2's method page and its type page.
            if ((installationScheme & 0b100000000000000000) == 0b100000000000000000) {
                cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper2Method);
            } else {
                cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper2Type);
            }
        } catch (Exception e1) {
            System.out.println("Ran scmGripper2CommandConnectionBackButtonDoAction , error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    public void scmGripper1StatusConnectionBackButtonDoAction(ScmGripperConnection scmGripperConnection,
                                                              String backCardName) {
        try {
            JPanel contentViewPane = scmGripperConnection.getContentViewPane();
            CardLayout cl = (CardLayout) (contentViewPane.getLayout());
            // CardLayout.show does nothing for an unknown card name, so a wrong backCardName
            // leaves the page unchanged without an error.
            cl.show(contentViewPane, backCardName);
        } catch (Exception e1) {
            System.out.println("Ran scmGripper1StatusConnectionBackButtonDoAction , error: " + e1.toString());
            e1.printStackTrace();
        }
    }

    /**
     * Advances from gripper 1's command connection page to the matching status connection page
     * once the pin assignment has been accepted. If it is refused, the completion warning is shown
     * and the page stays.
     */
    public void scmGripper1CommandConnectionNextButtonDoAction(ScmGripperConnection scmGripperConnection) {
        boolean actionAllowed = true;

        // When installation data for index 0 already exists, no dialog is shown and the step is
        // always allowed.
        if (!isDataModelInstallationAvailable(0)) {
            /* no installation data for gripper 1 yet: confirm the pin assignment */

            if (scmGripperConnection.isDefaultConnectionInUse()) {

                // For the default connection, the user's answer in the dialog decides whether to
                // continue.
                actionAllowed = showAcceptDefaultAssignmentDialog();

            } else if (isCustomCommandMappingCompete(scmGripperConnection)) {

                actionAllowed = true;

            } else {
                /* custom command mapping not complete - accept or correct mapping */
                actionAllowed = showAcceptPartialAssignmentDialog();

            }
        }

        /* accept or reject partial assignment: */
        if (actionAllowed) {
            // Connection button selections are reset before the scheme is read. This happens even
            // when no branch below shows a card.
            resetAllOfConnectionBtnSelections();
            int installationScheme = getDataModelInstallationScheme();
            // The 2 bit is tested before the 1 bit, so a scheme with both set takes the
            // two-gripper cards.
            if ((installationScheme & 0b10) == 0b10) {
                // The advanced bit wins over basic, and basic wins over 512. A two-gripper scheme
                // with none of them set stays on this page, with its selections already reset.
                if ((installationScheme & 0b100000) == 0b100000) {
                    JPanel contentViewPane = scmGripperConnection.getContentViewPane();
                    CardLayout cl = (CardLayout) (contentViewPane.getLayout());
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper1AdvancedStatusConnection);
                } else if ((installationScheme & 0b10000) == 0b10000) {
                    JPanel contentViewPane = scmGripperConnection.getContentViewPane();
                    CardLayout cl = (CardLayout) (contentViewPane.getLayout());
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper1BasicStatusConnection);
                } else if ((installationScheme & 0b1000000000) == 0b1000000000) {
                    JPanel contentViewPane = scmGripperConnection.getContentViewPane();
                    CardLayout cl = (CardLayout) (contentViewPane.getLayout());
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripper1SchmalzStatusConnection);
                }

            } else if ((installationScheme & 0b1) == 0b1) {
                /* single gripper: go to its status connection page */
                if ((installationScheme & 0b100000) == 0b100000) {
                    JPanel contentViewPane = scmGripperConnection.getContentViewPane();
                    CardLayout cl = (CardLayout) (contentViewPane.getLayout());
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperOnlyAdvancedStatusConnection);
                } else if ((installationScheme & 0b10000) == 0b10000) {
                    JPanel contentViewPane = scmGripperConnection.getContentViewPane();
                    CardLayout cl = (CardLayout) (contentViewPane.getLayout());
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperOnlyBasicStatusConnection);
                } else if ((installationScheme & 0b1000000000) == 0b1000000000) {
                    JPanel contentViewPane = scmGripperConnection.getContentViewPane();
                    CardLayout cl = (CardLayout) (contentViewPane.getLayout());
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperOnlySchmalzStatusConnection);
                } else if ((installationScheme & 0b10000000000) == 0b10000000000) {
                    // The 1024 branch exists only for a single gripper. A two-gripper scheme with
                    // only 1024 set does not move on.
                    JPanel contentViewPane = scmGripperConnection.getContentViewPane();
                    CardLayout cl = (CardLayout) (contentViewPane.getLayout());
                    cl.show(contentViewPane, InstallationNodeSelectionConstants.cardScmGripperOnlyMatchStatusConnection);
                }
            }
        } else {
            /* show Warning */
            showCompleteAssignmentDialog();
        }
    }
}
