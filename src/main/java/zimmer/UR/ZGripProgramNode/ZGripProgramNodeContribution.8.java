package zimmer.UR.ZGripProgramNode;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.variable.Variable;

import java.awt.CardLayout;
import java.awt.Color;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import zimmer.Constants.Backend.ProgramNodeSelectionConstants;
import zimmer.Constants.Numbers.Sizes;
import zimmer.Constants.Strings.English.General;
import zimmer.UI.Controller.InstallationViewController;
import zimmer.UI.Controller.XmlRpcDaemonData;

/**
 * Node contribution behind the ZGrip program node. It switches the node's card pages, mirrors
 * child-node values into the overview and command panels, and turns a jog request into positions
 * plus a command in xmlRpcDaemonData.
 */
public class ZGripProgramNodeContribution implements ProgramNodeContribution
{
	private final ZGripProgramNodeView nodeView;
	private XmlRpcDaemonData xmlRpcDaemonData;
	private int internalIOLinkHandshakeState;
	private int workingIoLinkDeviceId;
	private int workingBasePosition;
	private int workingShiftPosition;
	private int workingTeachPosition;
	private int workingWorkPosition;
	byte savedGripForce;
	/**
	 * Held in hundredths; the overview divides it by 100 for display, so 2550 shows as 25.5.
	 */
	int savedTargetPosition;
	private boolean nodeConfigured;
	/**
	 * Index of the card shown: 1 overview, 2 command, 5 warning, 6 detailed config. Page methods
	 * compare against it to skip redundant reloads.
	 */
	private int activeCardPageIndex;
	private boolean workingBlockingNodeFlag;
	private boolean workingCheckDeviceIdFlag;
	private boolean workingCheckWorkpiecePositionFlag;
	private boolean variableInParameterNodeUsed;
	
	/**
	 * Unlike the other pages, this has no guard, so it re-shows even when already active.
	 */
	private void showWarningPage()
	{
		JPanel contentViewPane = this.nodeView.getGripMainPanel().getZGripMainPanel();
		CardLayout cl = (CardLayout)(contentViewPane.getLayout());

		this.activeCardPageIndex = 5;
		cl.show(contentViewPane, ProgramNodeSelectionConstants.cardZGripWarningPanel);
	}

	/**
	 * Reloads the configuration only when switching in from another page, so repeated calls don't
	 * redo the work.
	 */
	private void showOverviewPage()
	{
		if (this.activeCardPageIndex != 1)
		{
			this.loadNodeConfiguration();

			this.updateOverviewPage(this.nodeConfigured, this.workingCheckWorkpiecePositionFlag, this.workingBlockingNodeFlag, this.workingCheckDeviceIdFlag);

			JPanel contentViewPane = this.nodeView.getGripMainPanel().getZGripMainPanel();
			CardLayout cl = (CardLayout)(contentViewPane.getLayout());

			this.activeCardPageIndex = 1;
			cl.show(contentViewPane, ProgramNodeSelectionConstants.cardZGripOverviewPanel);
		}
	}

	/**
	 * Refreshes the overview labels as well as the command panel, so both match the child node
	 * after the switch.
	 */
	private void showCommandPage()
	{
		if (this.activeCardPageIndex != 2)
		{
			this.loadNodeConfiguration();

			this.updateOverviewPage(this.nodeConfigured, this.workingCheckWorkpiecePositionFlag, this.workingBlockingNodeFlag, this.workingCheckDeviceIdFlag);
			this.updateCommandPanelView();

			JPanel contentViewPane = this.nodeView.getGripMainPanel().getZGripMainPanel();
			CardLayout cl = (CardLayout)(contentViewPane.getLayout());

			this.activeCardPageIndex = 2;
			cl.show(contentViewPane, ProgramNodeSelectionConstants.cardZGripCommandPanel);
		}
	}

	/**
	 * Unlike the overview and command pages, this doesn't call loadNodeConfiguration first.
	 */
	private void showDetailedConfigPage()
	{
		if (this.activeCardPageIndex != 6)
		{
			JPanel contentViewPane = this.nodeView.getGripMainPanel().getZGripMainPanel();
			CardLayout cl = (CardLayout)(contentViewPane.getLayout());

			this.updateDetailConfigurationPanelView();

			this.activeCardPageIndex = 6;
			cl.show(contentViewPane, ProgramNodeSelectionConstants.cardZGripDetailedConfigPanel);
		}
	}
	
	/**
	 * Only nodeConfigured, optionCheckWorkpiecePosition and optionCheckDeviceId drive what is
	 * drawn here.
	 */
	private void updateOverviewPage(boolean nodeConfigured, boolean optionCheckWorkpiecePosition, boolean optionUseOptimizedMovement, boolean optionCheckDeviceId)
	{
		loadSavedNodeData();
		
		// The passed flag is replaced by the field's value as it stands after loadSavedNodeData.
		optionCheckWorkpiecePosition = this.workingCheckWorkpiecePositionFlag;

		if (nodeConfigured)
		{
			nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawTargetPositionValue().setIcon(new ImageIcon());
			nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelGripForceValue().setIcon(new ImageIcon());
			// Jaw position arrives in hundredths; 1234 is shown as 12.34, with the separator set
			// by replaceCommaDecimalSeparator.
			nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawPositionValue().setText(this.getInstallation().getInstallationViewController().replaceCommaDecimalSeparator((double)this.xmlRpcDaemonData.getIoLinkOverModbusJawPosition() / 100.0));

			String nodeTargetPosition = requestToGetChildNodeTargetPosition();

			// Reset before both checks so either a position or a force variable can set it. The
			// enable decision below reads the combined result.
			this.variableInParameterNodeUsed = false;

			Variable nodeTargetPositionVariable = requestToGetChildNodeTargetPositionVariable();
			if (nodeTargetPositionVariable == null)
			{
				if (nodeTargetPosition != "")
				{
					nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawTargetPositionValue().setText(nodeTargetPosition);
				}
				else
				{
					// Falls back to the saved value when the child node gives no target position.
					nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawTargetPositionValue().setText(this.getInstallation().getInstallationViewController().replaceCommaDecimalSeparator((double)this.savedTargetPosition / 100.0));
				}
				nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelJawTargetPositionValue().setBackground(Sizes.urcapColorWhite);
			}
			else
			{
				this.variableInParameterNodeUsed = true;
				nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setEnabled(false);
				nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setBackground(Color.LIGHT_GRAY);
				nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawTargetPositionValue().setText("VAR.");
				nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelJawTargetPositionValue().setBackground(Sizes.urcapColorLightBlue);
			}

			String nodeGripForce = requestToGetChildNodeGripForce();
			Variable nodeGripForceVariable = requestToGetChildNodeGripForceVariable();
			if (nodeGripForceVariable == null)
			{
				if (nodeGripForce != "")
				{
					nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelGripForceValue().setText(nodeGripForce);
				}
				else
				{
					nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelGripForceValue().setText(Byte.toString(savedGripForce));
				}
				nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelGripForceValue().setBackground(Sizes.urcapColorWhite);
			}
			else
			{
				this.variableInParameterNodeUsed = true;
				nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setEnabled(false);
				nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setBackground(Color.LIGHT_GRAY);
				nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelGripForceValue().setText("VAR.");
				nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelGripForceValue().setBackground(Sizes.urcapColorLightBlue);
			}

			// This final decision covers both values. The go-to button is enabled only when
			// neither comes from a variable.
			if (this.variableInParameterNodeUsed)
			{
				nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setEnabled(false);
				nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setBackground(Color.LIGHT_GRAY);
			}
			else
			{
				nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setEnabled(true);
				nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setBackground(Sizes.urcapColorUrBlue);
			}

			// The blocking option icon follows nodeConfigured, not workingBlockingNodeFlag.
			nodeView.getGripMainPanel().getZGripOverviewPanel().getOptionBlockingNode().setIcon(this.nodeView.getGripMainPanel().getZGripOverviewPanel().getIconOptionSet());
		}
		else
		{
			ImageIcon warningIcon = new ImageIcon();
			try
			{
				// Width -1 keeps the aspect ratio at a height of 17 px. If loading fails, the
				// empty icon from above is used and the error is only printed.
				warningIcon = new ImageIcon(ImageIO.read(this.getClass().getResource(General.iconWarningSmall)).getScaledInstance(-1, 17, -1));
			}
			catch (Exception e)
			{
				System.out.println(e.toString());
			}

			this.variableInParameterNodeUsed = false;

			String nodeTargetPosition = requestToGetChildNodeTargetPosition();
			if (nodeTargetPosition != "")
			{
				Variable nodeTargetPositionVariable = requestToGetChildNodeTargetPositionVariable();

				nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawTargetPositionValue().setIcon(new ImageIcon());
				if (nodeTargetPositionVariable == null)
				{
					nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawTargetPositionValue().setText(nodeTargetPosition);
					nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelJawTargetPositionValue().setBackground(Sizes.urcapColorWhite);
				}
				else
				{
					this.variableInParameterNodeUsed = true;
					nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawTargetPositionValue().setText("VAR.");
					nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelJawTargetPositionValue().setBackground(Sizes.urcapColorLightBlue);
				}
			}
			else
			{
				// A missing target position shows the warning icon with empty text rather than a
				// value.
				nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawTargetPositionValue().setIcon(warningIcon);
				nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawTargetPositionValue().setText("");
				nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelJawTargetPositionValue().setBackground(Sizes.urcapColorWhite);
			}

			String nodeGripForce = requestToGetChildNodeGripForce();
			if (nodeGripForce != "")
			{
				Variable nodeGripForceVariable = requestToGetChildNodeGripForceVariable();

				nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelGripForceValue().setIcon(new ImageIcon());
				if (nodeGripForceVariable == null)
				{
					// In this branch the force is also written into the command panel's text
					// field.
					nodeView.getCommandPanel().getTextGripForceValue().setText(nodeGripForce);
					nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelGripForceValue().setText(nodeGripForce);
					
					nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelGripForceValue().setBackground(Sizes.urcapColorWhite);
				}
				else
				{
					this.variableInParameterNodeUsed = true;
					nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelGripForceValue().setText("VAR.");
					nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelGripForceValue().setBackground(Sizes.urcapColorLightBlue);
				}
			}
			else
			{
				nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelGripForceValue().setText("");
				nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelGripForceValue().setIcon(warningIcon);
				nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelGripForceValue().setBackground(Sizes.urcapColorWhite);
			}

			// The go-to button is always disabled while the node is unconfigured, whatever the
			// child values are.
			nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setEnabled(false);
			nodeView.getGripMainPanel().getZGripOverviewPanel().getButtonGoToPosition().setBackground(Color.LIGHT_GRAY);
			
			nodeView.getGripMainPanel().getZGripOverviewPanel().getOptionBlockingNode().setIcon(this.nodeView.getGripMainPanel().getZGripOverviewPanel().getIconOptionUnset());
		}

		if (optionCheckWorkpiecePosition)
		{
			nodeView.getGripMainPanel().getZGripOverviewPanel().getOptionCheckTeachPosition().setIcon(this.nodeView.getGripMainPanel().getZGripOverviewPanel().getIconOptionSet());
		}
		else
		{
			nodeView.getGripMainPanel().getZGripOverviewPanel().getOptionCheckTeachPosition().setIcon(this.nodeView.getGripMainPanel().getZGripOverviewPanel().getIconOptionUnset());
		}

		if (optionCheckDeviceId)
		{
			nodeView.getGripMainPanel().getZGripOverviewPanel().getOptionCheckDeviceId().setIcon(this.nodeView.getGripMainPanel().getZGripOverviewPanel().getIconOptionSet());
		}
		else
		{
			nodeView.getGripMainPanel().getZGripOverviewPanel().getOptionCheckDeviceId().setIcon(this.nodeView.getGripMainPanel().getZGripOverviewPanel().getIconOptionUnset());
		}

		// Copies the unit text from the command panel so both views show the same unit.
		nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelGripForceUnit().setText(nodeView.getCommandPanel().getLabelGripForceUnit().getText());
	}
	
	private void updateCommandPanelView()
	{
		// Cleared here, and nothing in this method sets it to true again.
		this.variableInParameterNodeUsed = false;

		Variable nodeTargetPositionVariable = requestToGetChildNodeTargetPositionVariable();
		if (nodeTargetPositionVariable != null)
		{
			nodeView.getCommandPanel().getTextJawTargetPositionValue().setEnabled(false);
			nodeView.getCommandPanel().getTextJawTargetPositionValue().setText("VAR.");
			nodeView.getCommandPanel().getTextJawTargetPositionValue().setBackground(Sizes.urcapColorLightBlue);
			nodeView.getCommandPanel().getButtonJawTargetPositionDecrement().setEnabled(false);
			nodeView.getCommandPanel().getButtonJawTargetPositionIncrement().setEnabled(false);
			nodeView.getCommandPanel().getButtonJawTargetPositionMin().setEnabled(false);
			nodeView.getCommandPanel().getButtonJawTargetPositionMax().setEnabled(false);
		}
		else
		{
			nodeView.getCommandPanel().getTextJawTargetPositionValue().setEnabled(true);
			nodeView.getCommandPanel().getTextJawTargetPositionValue().setBackground(Sizes.urcapColorUrBlue);
			nodeView.getCommandPanel().getButtonJawTargetPositionDecrement().setEnabled(true);
			nodeView.getCommandPanel().getButtonJawTargetPositionIncrement().setEnabled(true);
			nodeView.getCommandPanel().getButtonJawTargetPositionMin().setEnabled(true);
			nodeView.getCommandPanel().getButtonJawTargetPositionMax().setEnabled(true);
		}

		Variable nodeGripForceVariable = requestToGetChildNodeGripForceVariable();
		if (nodeGripForceVariable != null)
		{
			nodeView.getCommandPanel().getTextGripForceValue().setEnabled(false);
			nodeView.getCommandPanel().getTextGripForceValue().setText("VAR.");
			nodeView.getCommandPanel().getTextGripForceValue().setBackground(Sizes.urcapColorLightBlue);
			nodeView.getCommandPanel().getButtonJawTargetForceDecrement().setEnabled(false);
			nodeView.getCommandPanel().getButtonJawTargetForceIncrement().setEnabled(false);
			nodeView.getCommandPanel().getButtonJawTargetForceMin().setEnabled(false);
			nodeView.getCommandPanel().getButtonJawTargetForceMax().setEnabled(false);
		}
		else
		{
			nodeView.getCommandPanel().getTextGripForceValue().setEnabled(true);
			nodeView.getCommandPanel().getTextGripForceValue().setBackground(Sizes.urcapColorUrBlue);
			nodeView.getCommandPanel().getButtonJawTargetForceDecrement().setEnabled(true);
			nodeView.getCommandPanel().getButtonJawTargetForceIncrement().setEnabled(true);
			nodeView.getCommandPanel().getButtonJawTargetForceMin().setEnabled(true);
			nodeView.getCommandPanel().getButtonJawTargetForceMax().setEnabled(true);
		}
	}

	/**
	 * Returns true only when a move command was written. Returns false when the status check
	 * fails, the jaws are already within ±5 of the target, or no branch matches.
	 */
	private boolean doGripMoveToPosition(int newPosition)
	{
		int statusWord;
		int targetPosMax, targetPosMin;
		int currentPos, basePos, shiftPos, teachPos, workPos;
		int maxWorkPosition, minBasePosition;
		
		// Runs before any daemon value is read; every check below uses what xmlRpcDaemonData holds
		// after it.
		getGripperStatus();
		
		boolean motionDoneFlag = false;

		statusWord = this.xmlRpcDaemonData.getIoLinkOverModbusStatusWord();

		// Any bit set in 0x0f00 lets the move proceed. With none set, nothing is written.
		if ((statusWord & 0x0f00) > 0x0000)
		{
			currentPos = this.xmlRpcDaemonData.getIoLinkOverModbusJawPosition();
			// Tolerance window of ±5: a target of 1000 accepts 995..1005.
			targetPosMin = newPosition - 5;
			targetPosMax = newPosition + 5;
			
			basePos = this.xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			shiftPos = this.xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			teachPos = this.xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			workPos = this.xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
						
			maxWorkPosition = this.getInstallation().getInstallationViewController().getMaxWorkPosition(this.workingIoLinkDeviceId);
			minBasePosition = this.getInstallation().getInstallationViewController().getMinBasePosition(this.workingIoLinkDeviceId);

			if ((currentPos <= targetPosMax) && (currentPos >= targetPosMin))
			{
				// jaws already within tolerance of the target, nothing to move
				;
			}
			else if ((currentPos < minBasePosition) && (newPosition == minBasePosition))
			{
				// Target equals the lower limit while the jaws are below it. Base and shift go to
				// the limit, and teach and work sit 5 above, so with a limit of 100 they become
				// 100, 100, 105, 105.
				this.workingBasePosition = minBasePosition;
				this.workingShiftPosition = minBasePosition;
				this.workingTeachPosition = minBasePosition + 5;
				this.workingWorkPosition = minBasePosition + 5;
				this.internalIOLinkHandshakeState = 0x00;
				this.xmlRpcDaemonData.setIoLinkOverModbusCommand(18);
				motionDoneFlag = true;
			}
			else if ((currentPos > maxWorkPosition) && (newPosition == maxWorkPosition))
			{
				// Mirror of the lower-limit case. With a limit of 900, base is 895 and the rest
				// are 900.
				this.workingBasePosition = maxWorkPosition - 5;
				this.workingShiftPosition = maxWorkPosition;
				this.workingTeachPosition = maxWorkPosition;
				this.workingWorkPosition = maxWorkPosition;
				this.internalIOLinkHandshakeState = 0x00;
				this.xmlRpcDaemonData.setIoLinkOverModbusCommand(19);
				motionDoneFlag = true;
			}
			else if (targetPosMax < currentPos)
			{
				// Target is below the current position, so it becomes the base position. The
				// clamps then restore base <= shift <= teach <= work.
				basePos = newPosition;
				
				// Work must stay above base. If it doesn't, it is reset to the device's maximum
				// work position.
				if (workPos <= basePos)
				{
					workPos = this.getInstallation().getInstallationViewController().getMaxWorkPosition(this.workingIoLinkDeviceId);
				}
				// The order work, teach, shift matters: each clamp uses the value fixed just
				// before it. With target 500, work 400, teach 450 and shift 300, all three end at
				// the maximum work position.
				if ((teachPos > workPos) || (teachPos < basePos))
				{
					teachPos = workPos;
				}
				if ((shiftPos > teachPos) || (shiftPos < basePos))
				{
					shiftPos = teachPos;
				}

				this.workingBasePosition = basePos;
				this.workingTeachPosition = teachPos;
				this.workingShiftPosition = shiftPos;
				this.workingWorkPosition = workPos;
				this.internalIOLinkHandshakeState = 0x00;
				this.xmlRpcDaemonData.setIoLinkOverModbusCommand(19);
				motionDoneFlag = true;
			}
			else if (targetPosMin > currentPos)
			{
				// Target is above the current position, so it becomes the work position, and base
				// falls back to the minimum if it isn't below it.
				workPos = newPosition;
				if (basePos >= workPos)
				{
					basePos = minBasePosition;
				}
				if ((teachPos > workPos) || (teachPos < basePos))
				{
					teachPos = workPos;
				}
				if ((shiftPos > teachPos) || (shiftPos < basePos))
				{
					shiftPos = teachPos;
				}
				
				this.workingBasePosition = basePos;
				this.workingTeachPosition = teachPos;
				this.workingShiftPosition = shiftPos;
				this.workingWorkPosition = workPos;
				// The handshake state is reset each time a command is written. Command 18 is used
				// when the jaws sit below the target, and 19 when they sit above it.
				this.internalIOLinkHandshakeState = 0x00;
				this.xmlRpcDaemonData.setIoLinkOverModbusCommand(18);
				motionDoneFlag = true;
			}
		}
		else
		{
			motionDoneFlag = false;
		}

		return motionDoneFlag;
	}

}

// eof
