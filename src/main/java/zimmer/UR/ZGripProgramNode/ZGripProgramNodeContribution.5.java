package zimmer.UR.ZGripProgramNode;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;
import com.ur.urcap.api.domain.undoredo.UndoableChanges;
import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;

import zimmer.Backend.DataModelHandler;
import zimmer.UI.Controller.XmlRpcDaemonData;

/**
 * Program node for a gripper. Edits on the command panel go into the working fields below first,
 * and only the save paths write them to the data model.
 */
public class ZGripProgramNodeContribution implements ProgramNodeContribution
{
    //Keep note of GUI Wrapper and it's data
    private final ZGripProgramNodeView nodeView;

    //Used to create new nodes in the program tree
    private final ProgramAPI programAPI;

    //Used to establish connection to data model class
    private XmlRpcDaemonData xmlRpcDaemonData;
    private DataModelHandler dataModelHandler;
    
    //Specific operation modes of grippers
    private byte deviceModeOutsideGripping;
    private byte deviceModeInsideGripping;

    //Working parameters to avoid changing them immediately on the command panel
    private byte workingGripForce;
    private int workingPositionTolerance;
    private byte workingDriveVelocity;
    private int workingBasePosition;
    private int workingShiftPosition;
    private int workingTeachPosition;
    private int workingWorkPosition;

    //Parameters that are not changed but rather only read briefly before stored in data model
    int savedWorkpiecePosition;
    int savedWorkpiecePositionTolerance;

    //Working Guide Z configuration parameters that can be stored afterwards into data model
    private boolean workingBlockingNodeFlag;
    private boolean workingCheckDeviceIdFlag;
    private boolean workingOptimizedMovementFlag;
    private boolean workingCheckWorkpiecePositionFlag;

    /**
     * Removes every action and mouse listener from the listed buttons, check boxes and text
     * fields. Swing keeps each registered listener, so adding them again without this would make
     * one click run every earlier handler too. Each loop walks the array returned before any
     * removal, so removing inside the loop skips no entry.
     */
    void removeActionListeners()
    {
    	ActionListener[] list;
    	MouseListener[] mlList;
    	
        list=nodeView.getCommandPanel().getButtonJawTargetPositionMax().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getCommandPanel().getButtonJawTargetPositionMax().removeActionListener(list[i]);
        }

        list=nodeView.getCommandPanel().getButtonJawTargetPositionMin().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getCommandPanel().getButtonJawTargetPositionMin().removeActionListener(list[i]);
        }

        list=nodeView.getCommandPanel().getButtonJawTargetForceMax().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getCommandPanel().getButtonJawTargetForceMax().removeActionListener(list[i]);
        }

        list=nodeView.getCommandPanel().getButtonJawTargetForceMin().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getCommandPanel().getButtonJawTargetForceMin().removeActionListener(list[i]);
        }

        list=nodeView.getCommandPanel().getButtonJawTargetForceIncrement().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getCommandPanel().getButtonJawTargetForceIncrement().removeActionListener(list[i]);
        }

        list=nodeView.getCommandPanel().getButtonJawTargetForceDecrement().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getCommandPanel().getButtonJawTargetForceDecrement().removeActionListener(list[i]);
        }
        
        // The position increment and decrement buttons carry mouse listeners, not action
        // listeners. Removing action listeners here would leave their handlers in place.
        mlList=nodeView.getCommandPanel().getButtonJawTargetPositionIncrement().getMouseListeners();
        for(int i=0;i<mlList.length;i++)
        {
            nodeView.getCommandPanel().getButtonJawTargetPositionIncrement().removeMouseListener(mlList[i]);
        }
        
        mlList=nodeView.getCommandPanel().getButtonJawTargetPositionDecrement().getMouseListeners();
        for(int i=0;i<mlList.length;i++)
        {
            nodeView.getCommandPanel().getButtonJawTargetPositionDecrement().removeMouseListener(mlList[i]);
        }
        
        // This also drops the grip force field's input limit listener. Only the percent and step
        // cases in setupGUIComponentsAndWorkingParams add one back.
        mlList=nodeView.getCommandPanel().getTextGripForceValue().getMouseListeners();
        for(int i=0;i<mlList.length;i++)
        {
            nodeView.getCommandPanel().getTextGripForceValue().removeMouseListener(mlList[i]);
        }

        // The workpiece position and tolerance fields lose their limit listeners here.
        // setupGUIComponentsAndWorkingParams adds them again with the maximum for the current
        // device.
        mlList=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().getMouseListeners();
        for(int i=0;i<mlList.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().removeMouseListener(mlList[i]);
        }

        mlList=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().getMouseListeners();
        for(int i=0;i<mlList.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().removeMouseListener(mlList[i]);
        }

        list=nodeView.getCommandPanel().getButtonSaveNodeParams().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getCommandPanel().getButtonSaveNodeParams().removeActionListener(list[i]);
        }

        list=nodeView.getCommandPanel().getButtonExitConfig().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getCommandPanel().getButtonExitConfig().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonEditConfiguration().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonEditConfiguration().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxEnableWorkpiecePosition().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxEnableWorkpiecePosition().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceTolerancePlus().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceTolerancePlus().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceToleranceMinus().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceToleranceMinus().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSetWorkpieceTolerance().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSetWorkpieceTolerance().removeActionListener(list[i]);
        }

        list=nodeView.getCommandPanel().getButtonDetailedConfig().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getCommandPanel().getButtonDetailedConfig().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonExitConfig().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonExitConfig().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSaveNodeParams().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSaveNodeParams().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckAddNodeBoxGripTargetPosition().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckAddNodeBoxGripTargetPosition().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckAddNodeBoxGripForce().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckAddNodeBoxGripForce().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxAddNodeWorkpiecePosition().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxAddNodeWorkpiecePosition().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxAddNodeWorkpieceTolerance().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxAddNodeWorkpieceTolerance().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxCorrectGripperType().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxCorrectGripperType().removeActionListener(list[i]);
        }

        list=nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxOptimizedMovement().getActionListeners();
        for(int i=0;i<list.length;i++)
        {
            nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxOptimizedMovement().removeActionListener(list[i]);
        }
    }
    
    /**
     * All four options are written inside one recorded change, so a single undo reverts them
     * together. The key strings are the names the data model reads back, so each must stay paired
     * with the same flag.
     */
    private void saveOptionsToDatabase()
    {
        UndoRedoManager undoRedoManager = programAPI.getUndoRedoManager();
        undoRedoManager.recordChanges(new UndoableChanges() {
            @Override
            public void executeChanges() {
                dataModelHandler.setGuideZOption("CheckDeviceId", workingCheckDeviceIdFlag);
                dataModelHandler.setGuideZOption("CompleteMovement", workingBlockingNodeFlag);
                dataModelHandler.setGuideZOption("UseOptimizedMovement", workingOptimizedMovementFlag);
                dataModelHandler.setGuideZOption("WorkpiecePositionTolerance", workingCheckWorkpiecePositionFlag);
            }
        });
    }
    
    /**
     * The add or remove runs inside recordChanges so the tree edit becomes one undo step. The same
     * pattern is used for the teach position, workpiece position and tolerance nodes.
     */
    void handleGripForceAssignmentNode(final boolean selected)
    {
    	if(selected)
    	{
            programAPI.getUndoRedoManager().recordChanges(new UndoableChanges() {
                @Override
                public void executeChanges() {
                    addGripForceAssignmentNode();
                }
            });
    	}
        else
        {
            programAPI.getUndoRedoManager().recordChanges(new UndoableChanges() {
                @Override
                public void executeChanges() {
                    removeGripForceAssignmentNode();
                }
            });
    	}
    }

    /**
     * The child sequence is unlocked only for the change and locked again right after. If the
     * request throws, the relock is skipped and the error is only printed, so the recorded change
     * still completes.
     */
    void addGripForceAssignmentNode()
    {
        try
        {
        	// This must come before the request, with the relock after it. The remove and other
        	// add methods keep the same order.
        	lockChildSequence(false);
        	requestToAddChildNodeGripForce();
        	lockChildSequence(true);
        }

        catch (Exception e1)
        {
        	System.out.println("Ran addGripForceAssignmentNode() action listener, error: " + e1.toString());
        	e1.printStackTrace();
        }
    }

    void removeGripForceAssignmentNode()
    {
    	try
    	{
        	lockChildSequence(false);
    		requestToRemoveChildNodeGripForce();
    		lockChildSequence(true);
    	}

        catch (Exception e1)
        {
        	System.out.println("Ran removeGripForceAssignmentNode() action listener, error: " + e1.toString());
        	e1.printStackTrace();
        }
    }

    void handleTeachPositionAssignmentNode(final boolean selected)
    {
    	if(selected)
        {
            programAPI.getUndoRedoManager().recordChanges(new UndoableChanges() {
                @Override
                public void executeChanges() {
                    addTeachPositionAssignmentNode();
                }
            });
    	}
    	else
        {
            programAPI.getUndoRedoManager().recordChanges(new UndoableChanges() {
                @Override
                public void executeChanges() {
                    removeTeachPositionAssignmentNode();
                }
            });
    	}
    }

    void addTeachPositionAssignmentNode()
    {
    	try
    	{
       		lockChildSequence(false);
    		requestToAddChildNodeTargetPosition();
    		lockChildSequence(true);
    	}

    	catch (Exception e1)
        {
        	System.out.println("Ran addTeachPositionAssignmentNode() action listener, error: " + e1.toString());
        	e1.printStackTrace();
        }
    }

    void removeTeachPositionAssignmentNode()
    {
    	try
    	{
    		lockChildSequence(false);
    		requestToRemoveChildNodeTargetPosition();
    		lockChildSequence(true);
    	}

    	catch (Exception e1)
        {
        	System.out.println("Ran removeTeachPositionAssignmentNode() action listener, error: " + e1.toString());
        	e1.printStackTrace();
        }
    }

    void handleWorkpiecePositionAssignmentNode(final boolean selected)
    {
    	if(selected)
        {
            programAPI.getUndoRedoManager().recordChanges(new UndoableChanges() {
                @Override
                public void executeChanges() {
                    addWorkpiecePositionAssignmentNode();
                }
            });
    	}
    	else
        {
            programAPI.getUndoRedoManager().recordChanges(new UndoableChanges() {
                @Override
                public void executeChanges() {
                    removeWorkpiecePositionAssignmentNode();
                }
            });
    	}
    }

    void addWorkpiecePositionAssignmentNode()
    {
    	try
    	{
        	lockChildSequence(false);
    		requestToAddChildNodeWorkpiecePosition();
    		lockChildSequence(true);
    	}

        catch (Exception e1)
        {
        	System.out.println("Ran addWorkpiecePositionAssignmentNode() action listener, error: " + e1.toString());
        	e1.printStackTrace();
        }
    }

    void removeWorkpiecePositionAssignmentNode()
    {
    	try
    	{
    		lockChildSequence(false);
    		requestToRemoveChildNodeWorkpiecePosition();
    		lockChildSequence(true);
    	}

        catch (Exception e1)
        {
        	System.out.println("Ran removeWorkpiecePositionAssignmentNode() action listener, error: " + e1.toString());
        	e1.printStackTrace();
        }
    }

    void handleWorkpieceToleranceAssignmentNode(final boolean selected)
    {
        if (selected)
        {
            programAPI.getUndoRedoManager().recordChanges(new UndoableChanges() {
                @Override
                public void executeChanges() {
                    addWorkpieceToleranceAssignmentNode();
                }
            });
    	}
    	else
        {
            programAPI.getUndoRedoManager().recordChanges(new UndoableChanges() {
                @Override
                public void executeChanges() {
                    removeWorkpieceToleranceAssignmentNode();
                }
            });
    	}
    }

    void addWorkpieceToleranceAssignmentNode()
    {
    	try
    	{
        	lockChildSequence(false);
    		requestToAddChildNodeWorkpieceTolerance();
    		lockChildSequence(true);
    	}

    	catch (Exception e1)
        {
        	System.out.println("Ran addWorkpieceToleranceAssignmentNode() action listener, error: " + e1.toString());
        	e1.printStackTrace();
        }
    }

    void removeWorkpieceToleranceAssignmentNode()
    {
    	try
    	{
    		lockChildSequence(false);
    		requestToRemoveChildNodeWorkpieceTolerance();
    		lockChildSequence(true);
    	}

    	catch (Exception e1)
        {
        	System.out.println("Ran removeWorkpieceToleranceAssignmentNode() action listener, error: " + e1.toString());
        	e1.printStackTrace();
        }
    }
    
    /**
     * The installation limits arrive in hundredths and are divided by 100. For example, a max work
     * position of 1234 gives 12.34, and the int cast for the progress bar gives 12, which line 511
     * shows as "12mm".
     */
    void setupGUIComponentsAndWorkingParams(int deviceId)
    {
        double maxWorkPosition = ((double) getInstallation().getInstallationViewController().getMaxWorkPosition(deviceId))/100;
        double minBasePosition = ((double) getInstallation().getInstallationViewController().getMinBasePosition(deviceId))/100;

        //Set the range of the jaw position display
        nodeView.getCommandPanel().getProgressBarJawPosition().setMaximum((int) (maxWorkPosition));
        
        deviceModeOutsideGripping = getInstallation().getInstallationViewController().getDeviceModeOutsideGrippingGrip(deviceId);
        deviceModeInsideGripping = getInstallation().getInstallationViewController().getDeviceModeInsideGrippingGrip(deviceId);

        //Set input limits for text fields in regard to the currently connected gripper
        setMouseListenerForDoubleInput(nodeView.getCommandPanel().getTextJawTargetPositionValue(), minBasePosition, maxWorkPosition, true);
        setMouseListenerForDoubleInput(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue(), 0.00, maxWorkPosition, false);
        // The tolerance field is limited to 0.0 to 2.55. With the same division by 100, 2.55
        // matches a stored value of 255.
        setMouseListenerForDoubleInput(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue(), 0.0, 2.55, false);

        //Setup the gripper type and specific parameters for them
        switch(deviceId)
        {
            //grip force given in percent
            case 65538:
            case 131334:
            case 131586:
            case 132102:
            case 132358:
            case 132614:
                setMouseListenerForIntegerInput(nodeView.getCommandPanel().getTextGripForceValue(), 1, 100);
                nodeView.getCommandPanel().getLabelGripForceUnit().setText("%");
                break;

            //grip force given in steps
            case 131335:
            case 131591:
            case 131847:
            case 132103:
            case 132359:
                setMouseListenerForIntegerInput(nodeView.getCommandPanel().getTextGripForceValue(), 1, 4);
                nodeView.getCommandPanel().getLabelGripForceUnit().setText("step");
                break;

            //other devices keep the current grip force input
            default:
                break;
        }

        //Import currently saved parameters from data model to use as working parameters
        workingGripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
        workingPositionTolerance = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
        workingDriveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
        workingBasePosition = xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
        workingShiftPosition = xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
        workingTeachPosition = xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
        workingWorkPosition = xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();

        //Set values in GUI
        nodeView.getCommandPanel().getTextGripForceValue().setText(Byte.toString(workingGripForce));
        // The work position is kept in hundredths and divided by 100 for display. For example, 850
        // is shown as 8.5.
        nodeView.getCommandPanel().getTextJawTargetPositionValue().setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(((double) workingWorkPosition)/100));
        nodeView.getCommandPanel().getLabelMaxJawPosText().setText(nodeView.getCommandPanel().getProgressBarJawPosition().getMaximum() + "mm");

        // workingCheckWorkpiecePositionFlag, savedWorkpiecePosition and
        // savedWorkpiecePositionTolerance are not loaded in this method. They must be set before
        // it runs, or the panel shows their previous or default values.
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxEnableWorkpiecePosition().setSelected(workingCheckWorkpiecePositionFlag);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(((double) savedWorkpiecePosition)/100));
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(((double) savedWorkpiecePositionTolerance)/100));

        // The four edited fields get white text every time setup runs, whatever colour they had
        // before.
        nodeView.getCommandPanel().getTextGripForceValue().setForeground(Color.WHITE);
        nodeView.getCommandPanel().getTextJawTargetPositionValue().setForeground(Color.WHITE);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setForeground(Color.WHITE);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setForeground(Color.WHITE);
    }
}
