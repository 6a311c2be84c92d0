package zimmer.UR.ZGripProgramNode;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.program.ProgramModel;
import com.ur.urcap.api.domain.program.nodes.ProgramNodeFactory;
import com.ur.urcap.api.domain.program.structure.TreeNode;
import com.ur.urcap.api.domain.program.structure.TreeStructureException;
import com.ur.urcap.api.domain.undoredo.UndoableChanges;
import com.ur.urcap.api.domain.variable.Variable;
import zimmer.Constants.Numbers.ProgramNode;
import zimmer.Constants.Numbers.Sizes;
import zimmer.UI.Controller.InstallationViewController;
import zimmer.UI.Controller.XmlRpcDaemonData;

/**
 * Node contribution for a grip action. Its parameters live as named child nodes under the root
 * tree node ("TargetPosition", "GripForce", "WorkpiecePosition", "Tolerance"). A single comment
 * node stands in as a placeholder while there are no parameters.
 */
public class ZGripProgramNodeContribution implements ProgramNodeContribution {

    private final ZGripProgramNodeView nodeView;
    private final ProgramAPI programAPI;
    private XmlRpcDaemonData xmlRpcDaemonData;

    private int workingIoLinkDeviceId;

    /**
     * Saved values are in hundredths, e.g. 1250 is shown as 12.5. A value of 0 means nothing was
     * saved.
     */
    int savedWorkpiecePosition;
    int savedWorkpiecePositionTolerance;

    TreeNode rootTreeNode;

    /**
     * Cached positions of the parameter nodes among the root's children, with -1 meaning absent.
     * Adding or removing a child shifts later positions, so each one is looked up again by name
     * after the tree changes.
     */
    int assignmentNodeTargetPositionTreeIdx;
    int assignmentNodeGripForceTreeIdx;
    int assignmentNodeWorkpiecePositionTreeIdx;
    int assignmentNodeWorkpieceToleranceTreeIdx;
    int assignmentNodeDummyCommentTreeIdx;

    private boolean workingCheckDeviceIdFlag;
    private boolean workingOptimizedMovementFlag;
    private boolean workingCheckWorkpiecePositionFlag;

    /**
     * Stores the check-position flag. The flag changes only the check box, not what is shown, and
     * the Save button is left enabled.
     */
    private void updateWorkpieceSettingsOnCommandView(boolean activateOption) {
        workingCheckWorkpiecePositionFlag = activateOption;
        // the workpiece settings are always shown, the flag only drives the check box
        activateOption = true;

        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setVisible(activateOption);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setVisible(activateOption);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceTolerancePlus().setVisible(activateOption);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceToleranceMinus().setVisible(activateOption);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceToleranceMinus().setVisible(activateOption);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getLabelWorkpiecePositionText().setVisible(activateOption);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getLabelWorkpiecePositionValueText().setVisible(activateOption);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getLabelWorkpiecePositionToleranceText().setVisible(activateOption);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getLblIconGripperWpPos().setVisible(activateOption);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getLabelCheckWorkpiecePositionText().setVisible(activateOption);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSetWorkpieceTolerance().setVisible(activateOption);


        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getLabelCheckWorkpiecePositionText().setVisible(!activateOption);

        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxEnableWorkpiecePosition().setSelected(workingCheckWorkpiecePositionFlag);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSaveNodeParams().setEnabled(true);
    }

    /**
     * True when either workpiece value is non-zero or either one exists as a child node.
     */
    private boolean getUseWorkpiecePositionOption() {
        boolean optionUsed = false;
        boolean workpiecePositionAsNode = false;
        boolean workpiecePositionToleranceAsNode = false;

        // Check if Workpiece Position is a Parameter Node
        assignmentNodeWorkpiecePositionTreeIdx = childNodeAlreadyExists("WorkpiecePosition");
        if (assignmentNodeWorkpiecePositionTreeIdx >= 0) {
            // WorkpiecePosition added
            workpiecePositionAsNode = true;
        }

        // Check if Workpiece Tolerance is a Parameter Node
        assignmentNodeWorkpieceToleranceTreeIdx = childNodeAlreadyExists("Tolerance");
        if (assignmentNodeWorkpieceToleranceTreeIdx >= 0) {
            // WorkpiecePositionTolerance added
            workpiecePositionToleranceAsNode = true;
        }

        // Both text fields must hold a number, or parseDouble throws NumberFormatException, e.g.
        // on the "VAR." text. The (int) cast truncates, so 12.349 gives 1234 and 0.004 gives 0,
        // which counts as unused.
        int wpTolerance = (int) (Double.parseDouble(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().getText()) * 100);
        int wpPosition = (int) (Double.parseDouble(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().getText()) * 100);

        if ((wpPosition != 0) || wpTolerance != 0 || workpiecePositionAsNode || workpiecePositionToleranceAsNode) {
            optionUsed = true;
        }

        return optionUsed;
    }

    /**
     * Refreshes the cached workpiece indices and loads saved data. For position and tolerance, a
     * variable child shows "VAR." and locks editing. A value child is shown and passed on in
     * hundredths for later nodes. With no child, the saved value is used, or 0.
     */
    public void syncWorkpieceOptionCheckBoxToChildNodes() {
        boolean workpiecePositionAsNode = false;
        boolean workpiecePositionToleranceAsNode = false;

        // Check if Workpiece Position is a Parameter Node
        assignmentNodeWorkpiecePositionTreeIdx = childNodeAlreadyExists("WorkpiecePosition");
        if (assignmentNodeWorkpiecePositionTreeIdx >= 0) {
            // WorkpiecePosition added
            workpiecePositionAsNode = true;
        }

        // Check if Workpiece Tolerance is a Parameter Node
        assignmentNodeWorkpieceToleranceTreeIdx = childNodeAlreadyExists("Tolerance");
        if (assignmentNodeWorkpieceToleranceTreeIdx >= 0) {
            // WorkpiecePositionTolerance added
            workpiecePositionToleranceAsNode = true;
        }

        // Load the saved node parameters
        loadSavedNodeData();

        // Runs after loadSavedNodeData so the fallback branch below sees the saved values.
        Variable nodeWorkpiecePositionVariable = requestToGetChildNodeWorkpiecePositionVariable();
        if (nodeWorkpiecePositionVariable == null) {
            // Workpiece Position as Value
            String nodeWorkpiecePosition = requestToGetChildNodeWorkpiecePosition();
            int workpiecePosition = -1;
            if (nodeWorkpiecePosition != "") {
                // Converted to hundredths for the daemon data, e.g. "12.5" becomes 1250.
                workpiecePosition = (int) (Double.parseDouble(nodeWorkpiecePosition) * 100);
                nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setText(nodeWorkpiecePosition);

                // Set plugin Variable for Workpiece Position to be used on following nodes
                xmlRpcDaemonData.setIoLinkOverModbusTeachPosition(workpiecePosition);
            } else {
                // check if there was an saved workpiece position setting from "Save Node Params".
                // take this otherwise, leave 0 untouched
                int workpiecePositionValue = 0;

                if (savedWorkpiecePosition != 0) {
                    workpiecePositionValue = savedWorkpiecePosition;
                }

                savedWorkpiecePosition = workpiecePositionValue;

                // Shows the saved hundredths as a decimal, e.g. 1250 / 100.0 gives 12.5, through
                // the installation's decimal separator handling.
                nodeView.getGripMainPanel().getzGripDetailConfigurationPanel()
                        .getTextWorkpiecePositionValue()
                        .setText(getInstallation().getInstallationViewController()
                                .replaceCommaDecimalSeparator(workpiecePositionValue / 100.0));
            }

            // The editable colour and enabled state are paired here. The variable case below uses
            // the light blue colour and disables both the field and the set-tolerance button.
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setBackground(Sizes.urcapColorUrBlue);
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setEnabled(true);
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSetWorkpieceTolerance().setEnabled(true);
        } else {
            // Workpiece Position as a variable
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setText("VAR.");
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setBackground(Sizes.urcapColorLightBlue);
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setEnabled(false);
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSetWorkpieceTolerance().setEnabled(false);
        }

        Variable nodeWorkpieceToleranceVariable = requestToGetChildNodeWorkpieceToleranceVariable();
        if (nodeWorkpieceToleranceVariable == null) {
            // Workpiece Position Tolerance as Value
            String nodeWorkpieceTolerance = requestToGetChildNodeWorkpieceTolerance();
            int workpieceTolerance = -1;
            if (nodeWorkpieceTolerance != "") {
                // Same hundredths scaling as the position, e.g. "0.5" becomes 50.
                workpieceTolerance = (int) (Double.parseDouble(nodeWorkpieceTolerance) * 100);
                nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setText(nodeWorkpieceTolerance);

                // Set plugin Variable for Workpiece Tolerance to be used on following nodes
                xmlRpcDaemonData.setIoLinkOverModbusPositionTolerance(workpieceTolerance);
            } else {
                // check if there was an saved workpiece tolerance setting from "Save Node Params".
                // take this otherwise, leave 0 untouched


                int workpieceToleranceValue = 0;

                if (savedWorkpiecePositionTolerance != 0) {
                    workpieceToleranceValue = savedWorkpiecePositionTolerance;
                }

                savedWorkpiecePositionTolerance = workpieceToleranceValue;

                nodeView.getGripMainPanel().getzGripDetailConfigurationPanel()
                        .getTextWorkpieceToleranceValue()
                        .setText(getInstallation().getInstallationViewController()
                                .replaceCommaDecimalSeparator(workpieceToleranceValue / 100.0));
            }

            // Plus and minus buttons follow the tolerance field: enabled for a value, disabled for
            // a variable.
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setBackground(Sizes.urcapColorUrBlue);
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setEnabled(true);
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceToleranceMinus().setEnabled(true);
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceTolerancePlus().setEnabled(true);
        } else {
            // Workpiece Position Tolerance as a variable
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setText("VAR.");
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setBackground(Sizes.urcapColorLightBlue);
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setEnabled(false);
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceToleranceMinus().setEnabled(false);
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceTolerancePlus().setEnabled(false);
        }
    }

    /**
     * Returns 0 when no installation data model is available.
     */
    public int getInstallationScheme() {
        int installationScheme = 0;

        InstallationViewController installationViewController = getInstallation().getInstallationViewController();
        boolean installationAvailable = installationViewController.isDataModelInstallationAvailable();
        if (installationAvailable) {
            installationScheme = installationViewController.getDataModelInstallationScheme();
        }

        return installationScheme;
    }

    /**
     * Adjusts the optimized-movement option to the device ID. The first group of IDs enables it.
     * The second group forces it off and stores that. IDs not listed leave the controls as they
     * are.
     */
    public void setupDetailConfigurationPanelView(int ioLinkDeviceID) {
        switch (ioLinkDeviceID) {
            case 0x00010002:
            case 0x00020106:
            case 0x00020202:
            case 0x00020406:
            case 0x00020506:
            case 0x00020606:
                nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxOptimizedMovement().setEnabled(true);
                nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getLabelBoxOptimizedMovementText().setEnabled(true);
                break;
            case 0x00020107:
            case 0x00020207:
            case 0x00020307:
            case 0x00020407:
            case 0x00020507:
                // The check box, the working flag and the stored options are all cleared together,
                // so a saved "on" setting cannot survive for these devices.
                nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxOptimizedMovement().setSelected(false);
                nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxOptimizedMovement().setEnabled(false);
                nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getLabelBoxOptimizedMovementText().setEnabled(false);
                workingOptimizedMovementFlag = false;
                saveOptionsToDatabase();
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the cached child indices and the add-node check boxes from the current tree. It
     * then mirrors the working flags into the panel.
     */
    public void updateDetailConfigurationPanelView() {
        // title node children panel
        assignmentNodeTargetPositionTreeIdx = childNodeAlreadyExists("TargetPosition");
        if (assignmentNodeTargetPositionTreeIdx >= 0) {
            // GRIP Target Position
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckAddNodeBoxGripTargetPosition().setSelected(true);
        } else {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckAddNodeBoxGripTargetPosition().setSelected(false);
        }

        assignmentNodeGripForceTreeIdx = childNodeAlreadyExists("GripForce");
        if (assignmentNodeGripForceTreeIdx >= 0) {
            // GRIP Force
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckAddNodeBoxGripForce().setSelected(true);
        } else {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckAddNodeBoxGripForce().setSelected(false);
        }

        // title detail configuration panel
        assignmentNodeWorkpiecePositionTreeIdx = childNodeAlreadyExists("WorkpiecePosition");
        if (assignmentNodeWorkpiecePositionTreeIdx >= 0) {
            // Workpiece Position
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxAddNodeWorkpiecePosition().setSelected(true);
        } else {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxAddNodeWorkpiecePosition().setSelected(false);
        }

        assignmentNodeWorkpieceToleranceTreeIdx = childNodeAlreadyExists("Tolerance");
        if (assignmentNodeWorkpieceToleranceTreeIdx >= 0) {
            // Workpiece Position Tolerance
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxAddNodeWorkpieceTolerance().setSelected(true);
        } else {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxAddNodeWorkpieceTolerance().setSelected(false);
        }

        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxCorrectGripperType().setSelected(workingCheckDeviceIdFlag);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxOptimizedMovement().setSelected(workingOptimizedMovementFlag);

        updateWorkpieceSettingsOnCommandView(workingCheckWorkpiecePositionFlag);

        // Must come after updateWorkpieceSettingsOnCommandView, which enables the Save button. The
        // panel therefore ends with nothing pending to save.
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSaveNodeParams().setEnabled(false);
    }

    /**
     * Relies on the cached index being current. It is reset to -1 so a second call removes
     * nothing.
     */
    public void removeDummyCommentNode() {
        if (assignmentNodeDummyCommentTreeIdx >= 0) {
            removeChildNode(assignmentNodeDummyCommentTreeIdx);
            assignmentNodeDummyCommentTreeIdx = -1;
        }
    }

    /**
     * Adds the placeholder comment as an undoable change, only when the root has no children and
     * no placeholder is tracked. A TreeStructureException is printed and no node is added.
     */
    public void addDummyCommentNode() {
        final ProgramModel programModel = programAPI.getProgramModel();
        final ProgramNodeFactory nf = programModel.getProgramNodeFactory();
        final TreeNode root = programModel.getRootTreeNode(this);

        programAPI.getUndoRedoManager().recordChanges(new UndoableChanges() {
            public void executeChanges() {
                try {
                    // The child sequence is unlocked just long enough to insert the node and then
                    // locked again. Users therefore cannot reorder or add children by hand.
                    if(root.getChildren().size() == 0 && assignmentNodeDummyCommentTreeIdx == -1) {
                        root.setChildSequenceLocked(false);
                        root.addChild(nf.createCommentNode().setComment("You can add parameters on the actions detail configuration."));
                        // The root was empty before, so this index is always 0.
                        assignmentNodeDummyCommentTreeIdx = root.getChildren().size() - 1;
                        root.setChildSequenceLocked(true);
                    }// end if

                } catch (TreeStructureException e) {
                    System.out.println("Exception in addDummyCommentNode(), : " + e.getMessage());
                }
            }//end executeChanges
        });
    }

    /**
     * Initial placeholder, added without undo recording on the rootTreeNode field, which must
     * already be set. The child sequence ends up locked even when children already exist.
     */
    public void addInitDummyCommentNode() {
        if (rootTreeNode.getChildren().size() == 0) {
            lockChildSequence(false);
            // add one dummy comment node when there are no other child nodes exists
            try {
                ProgramNodeFactory nf = programAPI.getProgramModel().getProgramNodeFactory();

                rootTreeNode.addChild(nf.createCommentNode().setComment("You can add parameters on the actions detail configuration."));
                assignmentNodeDummyCommentTreeIdx = 0;

            } catch (TreeStructureException e) {
                System.out.println("Exception in addInitDummyCommentNode(), : " + e.getMessage());
            }
        }
        lockChildSequence(true);
    }

    /**
     * Adds the target position parameter only when it is absent. The value comes from the command
     * panel text, limited to the device's min base and max work positions and entered as floating
     * point.
     */
    public void requestToAddChildNodeTargetPosition() {
        int nodeIndex = -1;

        // only add new parameter if it not already exists
        if (childNodeAlreadyExists("TargetPosition") == -1) {
            // Child Node "Target Position" added
            nodeIndex = addChildNode();

            setChildNodeParameterName("TargetPosition", nodeIndex);
            setChildNodeParameterValue(nodeView.getCommandPanel().getTextJawTargetPositionValue().getText(), nodeIndex);
            setChildNodeParameterValueLimits(getInstallation().getInstallationViewController().getMinBasePosition(workingIoLinkDeviceId), getInstallation().getInstallationViewController().getMaxWorkPosition(workingIoLinkDeviceId), nodeIndex, ProgramNode.deviceParameterCustomerInputAsFloatPoint);

            // The placeholder goes only after the parameter exists, so the root never passes
            // through an empty state.
            removeDummyCommentNode();

            // Looked up again because removing the placeholder shifts the new node's position down
            // by one.
            assignmentNodeTargetPositionTreeIdx = childNodeAlreadyExists("TargetPosition");
        }
    }

    /**
     * After removal, addDummyCommentNode puts the placeholder back only if no children remain.
     */
    public void requestToRemoveChildNodeTargetPosition() {
        // only delete parameter if it exists
        int nodeIndex = childNodeAlreadyExists("TargetPosition");
        if (nodeIndex >= 0) {
            removeChildNode(nodeIndex);

            assignmentNodeTargetPositionTreeIdx = -1;
        }

        addDummyCommentNode();
    }

    /**
     * Returns "" when there is no such child node.
     */
    public String requestToGetChildNodeTargetPosition() {
        String sTargetPosition = "";
        int nodeIndex = childNodeAlreadyExists("TargetPosition");
        if (nodeIndex >= 0) {
            sTargetPosition = getChildNodeParameterValue(nodeIndex);
        }

        return sTargetPosition;
    }

    /**
     * Returns null when there is no such child node.
     */
    public Variable requestToGetChildNodeTargetPositionVariable() {
        Variable vTargetPosition = null;
        int nodeIndex = childNodeAlreadyExists("TargetPosition");
        if (nodeIndex >= 0) {
            vTargetPosition = getChildNodeParameterVariable(nodeIndex);
        }

        return vTargetPosition;
    }

    /**
     * Same pattern as the target position. Limits run from the minimum force to the device's
     * maximum force, entered as fixed point.
     */
    public void requestToAddChildNodeGripForce() {
        int nodeIndex = -1;

        // only add new parameter if it not already exists
        if (childNodeAlreadyExists("GripForce") == -1) {
            // Child Node "Grip Force" added
            nodeIndex = addChildNode();

            setChildNodeParameterName("GripForce", nodeIndex);
            setChildNodeParameterValue(nodeView.getCommandPanel().getTextGripForceValue().getText(), nodeIndex);
            // Fixed point input here, unlike the floating point input for positions.
            setChildNodeParameterValueLimits(getMinGripForce(), getMaxGripForce(workingIoLinkDeviceId), nodeIndex, ProgramNode.deviceParameterCustomerInputAsFixedPoint);

            removeDummyCommentNode();

            // Looked up again because removing the placeholder shifts the new node's position.
            assignmentNodeGripForceTreeIdx = childNodeAlreadyExists("GripForce");
        }
    }

    public void requestToRemoveChildNodeGripForce() {
        // only delete parameter if it exists
        int nodeIndex = childNodeAlreadyExists("GripForce");
        if (nodeIndex >= 0) {
            removeChildNode(nodeIndex);

            assignmentNodeGripForceTreeIdx = -1;
        }

        addDummyCommentNode();
    }

    /**
     * Returns "" when there is no grip force child node.
     */
    public String requestToGetChildNodeGripForce() {
        String sTargetPosition = "";
        int nodeIndex = childNodeAlreadyExists("GripForce");
        if (nodeIndex >= 0) {
            sTargetPosition = getChildNodeParameterValue(nodeIndex);
        }

        return sTargetPosition;
    }

    /**
     * Returns null when there is no grip force child node.
     */
    public Variable requestToGetChildNodeGripForceVariable() {
        Variable vTargetPosition = null;
        int nodeIndex = childNodeAlreadyExists("GripForce");
        if (nodeIndex >= 0) {
            vTargetPosition = getChildNodeParameterVariable(nodeIndex);
        }

        return vTargetPosition;
    }

    /**
     * The value comes from the detail panel rather than the command panel. It uses the same
     * position limits as the target position.
     */
    public void requestToAddChildNodeWorkpiecePosition() {
        int nodeIndex = -1;

        // only add new parameter if it not already exists
        if (childNodeAlreadyExists("WorkpiecePosition") == -1) {
            // Child Node "Workpiece Position" added
            nodeIndex = addChildNode();

            setChildNodeParameterName("WorkpiecePosition", nodeIndex);
            setChildNodeParameterValue(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().getText(), nodeIndex);
            setChildNodeParameterValueLimits(getInstallation().getInstallationViewController().getMinBasePosition(workingIoLinkDeviceId), getInstallation().getInstallationViewController().getMaxWorkPosition(workingIoLinkDeviceId), nodeIndex, ProgramNode.deviceParameterCustomerInputAsFloatPoint);

            removeDummyCommentNode();

            // Looked up again because removing the placeholder shifts the new node's position.
            assignmentNodeWorkpiecePositionTreeIdx = childNodeAlreadyExists("WorkpiecePosition");
        }


    }

}
