package zimmer.UR.ZGripProgramNode;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JCheckBox;
import zimmer.Constants.Numbers.Sizes;
import zimmer.UI.Controller.XmlRpcDaemonData;

/**
 * Program node contribution for a gripper. It keeps working copies of the node parameters while
 * they are edited in the views. Positions and tolerance are in hundredths.
 */
public class ZGripProgramNodeContribution implements ProgramNodeContribution {

  private final ZGripProgramNodeView nodeView;

  private XmlRpcDaemonData xmlRpcDaemonData;
  private int internalIOLinkHandshakeState;

  private int workingIoLinkDeviceId;

  private byte workingGripForce;
  private int workingPositionTolerance;
  private int workingBasePosition;
  private int workingTeachPosition;
  private int workingWorkPosition;

  private boolean nodeConfigured;
  private boolean workingBlockingNodeFlag;
  private boolean workingCheckDeviceIdFlag;
  private boolean workingOptimizedMovementFlag;
  private boolean workingCheckWorkpiecePositionFlag;

  /**
   * Registers every view listener. It should be called only once, because each add call attaches
   * another listener and a second call would run every handler twice.
   */
  void setActionListeners()
  {
    // Gripper node program tree commands
    this.nodeView.getCommandPanel().getButtonJawTargetPositionMax().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        if (doGripMoveToPosition(getInstallation().getInstallationViewController().getMaxWorkPosition(workingIoLinkDeviceId)) == true)
        {
          // Positions are held in hundredths, so dividing by 100.0 gives the displayed value. For
          // example, 4000 is shown as 40.
          nodeView.getCommandPanel().getTextJawTargetPositionValue().setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator((double)(workingWorkPosition/100.0)));
          nodeView.getCommandPanel().getTextJawTargetPositionValue().setForeground(Sizes.colorParameterChanged);
        }
      }
    });

    this.nodeView.getCommandPanel().getButtonJawTargetPositionMin().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        if (doGripMoveToPosition(getInstallation().getInstallationViewController().getMinBasePosition(workingIoLinkDeviceId)) == true)
        {
          nodeView.getCommandPanel().getTextJawTargetPositionValue().setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator((double)(workingBasePosition/100.0)));
          nodeView.getCommandPanel().getTextJawTargetPositionValue().setForeground(Sizes.colorParameterChanged);
        }
      }
    });

    this.nodeView.getCommandPanel().getButtonJawTargetForceMax().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        workingGripForce = getMaxGripForce(workingIoLinkDeviceId);
        nodeView.getCommandPanel().getTextGripForceValue().setText(Byte.toString(workingGripForce));
        nodeView.getCommandPanel().getTextGripForceValue().setForeground(Sizes.colorParameterChanged);
      }
    });

    this.nodeView.getCommandPanel().getButtonJawTargetForceMin().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        workingGripForce = 1;
        nodeView.getCommandPanel().getTextGripForceValue().setText(Byte.toString(workingGripForce));
        nodeView.getCommandPanel().getTextGripForceValue().setForeground(Sizes.colorParameterChanged);
      }
    });

    this.nodeView.getCommandPanel().getButtonJawTargetForceIncrement().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // workingGripForce is a byte, so the step is added in byte arithmetic before the upper
        // clamp to the device maximum.
        workingGripForce += getGripForceStepWidth(workingIoLinkDeviceId);
        if (workingGripForce > getMaxGripForce(workingIoLinkDeviceId))
          workingGripForce = getMaxGripForce(workingIoLinkDeviceId);
        nodeView.getCommandPanel().getTextGripForceValue().setText(Byte.toString(workingGripForce));
        nodeView.getCommandPanel().getTextGripForceValue().setForeground(Sizes.colorParameterChanged);
      }
    });

    this.nodeView.getCommandPanel().getButtonJawTargetForceDecrement().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        workingGripForce -= getGripForceStepWidth(workingIoLinkDeviceId);
        // The force never drops below 1, which matches the Min button and the 1–100 input range.
        if (workingGripForce < 1)
          workingGripForce = 1;
        nodeView.getCommandPanel().getTextGripForceValue().setText(Byte.toString(workingGripForce));
        nodeView.getCommandPanel().getTextGripForceValue().setForeground(Sizes.colorParameterChanged);
      }
    });

    this.nodeView.getCommandPanel().getButtonJawTargetPositionIncrement().addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseReleased(MouseEvent e)
      {
        XmlRpcDaemonData.setIoLinkOverModbusCommand(24);
      }

      // Press and release each send their own command code. The handshake state is reset to 0
      // before the press command is issued, and the working work position is set to the device
      // maximum first.
      @Override
      public void mousePressed(MouseEvent e)
      {
        workingWorkPosition = getInstallation().getInstallationViewController().getMaxWorkPosition(workingIoLinkDeviceId);
        internalIOLinkHandshakeState = 0;
        XmlRpcDaemonData.setIoLinkOverModbusCommand(18);
      }
    });

    this.nodeView.getCommandPanel().getButtonJawTargetPositionDecrement().addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseReleased(MouseEvent e)
      {
        XmlRpcDaemonData.setIoLinkOverModbusCommand(25);
      }

      // Same press and release pattern as the increment button, but it records the minimum base
      // position and uses the other pair of command codes.
      @Override
      public void mousePressed(MouseEvent e)
      {
        workingBasePosition = getInstallation().getInstallationViewController().getMinBasePosition(workingIoLinkDeviceId);
        internalIOLinkHandshakeState = 0;
        XmlRpcDaemonData.setIoLinkOverModbusCommand(19);
      }
    });

    // Input ranges are 1–100 for grip force as an integer and 1–40 for jaw position.
    this.setMouseListenerForIntegerInput(this.nodeView.getCommandPanel().getTextGripForceValue(), 1, 100);
    this.setMouseListenerForDoubleInput(this.nodeView.getCommandPanel().getTextJawTargetPositionValue(), 1, 40, true);

    // Configuration view input listeners
    this.setMouseListenerForDoubleInput(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue(), 1, 40, false);
    // The tolerance accepts 0.01–2.55, which matches the 1–255 hundredths kept by the plus and
    // minus buttons.
    this.setMouseListenerForDoubleInput(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue(), 0.01, 2.55, false);
    this.setMouseListenerForTextInput(nodeView.getGripMainPanel().getZGripOverviewPanel().getTextNodeTitle());

    nodeView.getCommandPanel().getButtonSaveNodeParams().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // Save and then reload, so the working fields hold exactly what was stored before the
        // overview page is rebuilt from them.
        saveNodeConfiguration();
        loadNodeConfiguration();
        updateOverviewPage(nodeConfigured, workingCheckWorkpiecePositionFlag, workingBlockingNodeFlag, workingCheckDeviceIdFlag);
        updateWorkpieceSettingsOnCommandView(workingCheckWorkpiecePositionFlag);
        showOverviewPage();
      }
    });

    // Jump to the "gripper configuration menu"
    nodeView.getCommandPanel().getButtonDetailedConfig().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // Child nodes are synced before the detail page is shown, so the page reflects the current
        // workpiece option.
        syncWorkpieceOptionCheckBoxToChildNodes();
        showDetailedConfigPage();
      }
    });

    nodeView.getCommandPanel().getButtonExitConfig().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        showOverviewPage();
      }
    });

    nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonEditConfiguration().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        showCommandPage();
      }
    });

    nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // The label text must use '.' as the separator, or parseDouble throws. Scaling by 100
        // converts to hundredths, so "12.5" becomes 1250.
        int newPosition = (int)(Double.parseDouble(nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawTargetPositionValue().getText()) * 100);
        doGripMoveToPosition(newPosition);
      }
    });

    // When this option is being changed, update the buttons in the command view
    nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxEnableWorkpiecePosition().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // A failing cast or view update is logged here instead of leaving the event handler.
        try
        {
          boolean selected = ((JCheckBox)e.getSource()).isSelected();
          updateWorkpieceSettingsOnCommandView(selected);
        }
        catch (Exception e1)
        {
          System.out.println("Ran getCheckBoxEnableWorkpiecePosition() action listener, error: " + e1.toString());
          e1.printStackTrace();
        }
      }
    });

    // Workpiece settings buttons
    this.nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceToleranceMinus().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        double tempVal = Double.parseDouble(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().getText());
        tempVal -= 0.01;
        // The floor is clamped to 0.010001 rather than 0.01 so that after scaling by 100 the cast
        // still gives 1. The tolerance therefore stays within 1 to 255 hundredths.
        if (tempVal < 0.01) tempVal = 0.010001; // 0.010001 because floating error
        tempVal *= 100;

        workingPositionTolerance = (int)tempVal;
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator((double)(workingPositionTolerance/100.0)));
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setForeground(Sizes.colorParameterChanged);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSaveNodeParams().setEnabled(true);
      }
    });

    this.nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonWorkpieceTolerancePlus().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        double tempVal = Double.parseDouble(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().getText());
        // The extra 0.000001 keeps the (int) cast from truncating a sum that lands just below a
        // whole hundredth. For example, 0.05 + 0.010001 = 0.060001, times 100 is 6.0001, stored as
        // 6 (shown as 0.06).
        tempVal += 0.010001; // 0.010001 because floating error
        // The ceiling is 2.550001 for the same reason: 255.0001 truncates to 255, never 254.
        if (tempVal > 2.55) tempVal = 2.550001;
        tempVal *= 100;

        workingPositionTolerance = (int)tempVal;
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setText(getInstallation().getInstallationViewController().replaceCommaDecimalSeparator((double)(workingPositionTolerance/100.0)));
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().setForeground(Sizes.colorParameterChanged);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSaveNodeParams().setEnabled(true);
      }
    });

    this.nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSetWorkpieceTolerance().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // Takes the current jaw position as the workpiece position.
        String value = getInstallation().getInstallationViewController().replaceCommaDecimalSeparator(XmlRpcDaemonData.getIoLinkOverModbusJawPosition()/100.0);
        // The formatted value may use a comma, but Double.parseDouble below accepts only '.', so
        // commas are replaced first. For example, a jaw position of 1250 gives 12.5, which is
        // stored back as 1250.
        value = value.replaceAll(",", ".");
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setText(value);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().setForeground(Sizes.colorParameterChanged);
        // The teach position is re-read from the field text, so it always equals what is
        // displayed, in hundredths.
        workingTeachPosition = (int)(Double.parseDouble(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().getText())*100);
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSaveNodeParams().setEnabled(true);
      }
    });

    // Add to node option checkboxes
    this.nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckAddNodeBoxGripTargetPosition().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        boolean selected = ((JCheckBox)e.getSource()).isSelected();
        handleTeachPositionAssignmentNode(selected);
        saveNodeConfiguration();
      }
    });

    this.nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckAddNodeBoxGripForce().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        boolean selected = ((JCheckBox)e.getSource()).isSelected();
        handleGripForceAssignmentNode(selected);
        saveNodeConfiguration();
      }
    });

    this.nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxAddNodeWorkpiecePosition().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // Order matters here. The child node is added or removed first, then the option is synced
        // to the child nodes, and only then are node, workpiece and database settings saved.
        boolean selected = ((JCheckBox)e.getSource()).isSelected();
        handleWorkpiecePositionAssignmentNode(selected);
        syncWorkpieceOptionCheckBoxToChildNodes();
        saveNodeConfiguration();
        saveWorkpieceConfiguration();
        saveOptionsToDatabase();
      }
    });

    this.nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxAddNodeWorkpieceTolerance().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        boolean selected = ((JCheckBox)e.getSource()).isSelected();
        handleWorkpieceToleranceAssignmentNode(selected);
        syncWorkpieceOptionCheckBoxToChildNodes();
        saveNodeConfiguration();
        saveWorkpieceConfiguration();
        saveOptionsToDatabase();
      }
    });

    // Discard most recent configuration changes
    this.nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonExitConfig().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // Discards unsaved edits by reloading the stored configuration over the working fields.
        // The overview and command views are then refreshed from those reloaded values.
        loadNodeConfiguration();
        updateOverviewPage(nodeConfigured, workingCheckWorkpiecePositionFlag, workingBlockingNodeFlag, workingCheckDeviceIdFlag);
        updateWorkpieceSettingsOnCommandView(workingCheckWorkpiecePositionFlag);
        showOverviewPage();
      }
    });

    // Save node configuration
    this.nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSaveNodeParams().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        updateOverviewPage(nodeConfigured, workingCheckWorkpiecePositionFlag, workingBlockingNodeFlag, workingCheckDeviceIdFlag);
        saveOptionsToDatabase();
        saveWorkpieceConfiguration();
        // The save button stays disabled until a later edit re-enables it. The tolerance buttons,
        // the set-position button and the option checkboxes all do this.
        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSaveNodeParams().setEnabled(false);
      }
    });

    // Correct model option
    this.nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxCorrectGripperType().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        boolean selected = ((JCheckBox)e.getSource()).isSelected();
        workingCheckDeviceIdFlag = selected;

        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSaveNodeParams().setEnabled(true);
      }
    });

    // Optimized movement option
    this.nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getCheckBoxOptimizedMovement().addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        boolean selected = ((JCheckBox)e.getSource()).isSelected();
        workingOptimizedMovementFlag = selected;

        nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getButtonSaveNodeParams().setEnabled(true);
      }
    });
  }

}
