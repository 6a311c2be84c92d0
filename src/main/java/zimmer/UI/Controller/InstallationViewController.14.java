package zimmer.UI.Controller;

// I/O-Link over Modbus command state machine: picks the next process data set from the
// device status word and the current command.
public class InstallationViewController  {

    /**
     * Holds the command, status word and process data values that this state machine reads and
     * overwrites.
     */
    private XmlRpcDaemonData xmlRpcDaemonData;
	
	/**
	 * Countdown for case 35. Case 6 sets it to 8, and -1 means no countdown is running.
	 */
	private int iolStateMachineInternalDelayTimes;
	
	
	/**
	 * Meant to be called repeatedly. Each call reads the current command and status word, usually
	 * sends one process data set, and may replace the command to move to the next state. The state
	 * lives only in the command value and the delay counter, so a command written from elsewhere
	 * takes effect on the next call.
	 */
	private void iolScmCommandStateMachine()
	{
		boolean setNewProcessDataDone = false; // true = the command is finished and the state machine goes idle
		
		switch ( xmlRpcDaemonData.getIoLinkOverModbusCommand() )
		{
		
		case 1:
		{
			// Tested before 0x1000, so when both bits are set the command finishes instead of
			// sending 256.
			if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x2000) == 0x2000 )
			{
				byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
				byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
				byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
				int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
				int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
				int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
				int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
				int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
				setNewProcessDataDone = setNewProcessData( 0, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
			}
			else if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x1000) == 0x1000 )
			{
				byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
				byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
				byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
				int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
				int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
				int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
				int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
				int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
				// The result is ignored. This branch never ends the command and is evaluated again
				// on the next call.
				setNewProcessData( 256, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
			}
			else  // MOVE MIN
			{
				// Both setters change the stored values. The minimum base position and this mode
				// therefore stay in effect for every later command, not only for this move.
				xmlRpcDaemonData.setIoLinkOverModbusBasePosition( getMinBasePosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId()) );
				xmlRpcDaemonData.setIoLinkOverModbusDeviceMode( getDeviceModeOutsideGrippingGrip(xmlRpcDaemonData.getIoLinkOverModbusDeviceId()) );
				byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
				byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
				byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
				int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
				int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
				int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
				int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
				int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
				setNewProcessData( 1, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
			}
		}
		break;
		
	case 2:
	{
		if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x4000)  ==  0x4000 )
		{
			byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessDataDone = setNewProcessData( 0, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
		else if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x1000)  ==  0x1000 )
		{
			byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 512, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
		else // MOVE MAX
		{
			// As in case 1, the stored work position and mode are overwritten and stay changed
			// after the move.
			xmlRpcDaemonData.setIoLinkOverModbusWorkPosition( getMaxWorkPosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId())  );
			xmlRpcDaemonData.setIoLinkOverModbusDeviceMode( getDeviceModeOutsideGrippingGrip(xmlRpcDaemonData.getIoLinkOverModbusDeviceId()) );
			
			byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 1, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
	}
	break;
		
	case 3: // _CMD_RESET_
	{
		// Goes to 39 only when bits 0x4000 and 0x2000 are both clear. If either is set, 38 first
		// waits for them to clear.
		if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x4000) != 0x4000 )
		{
			if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x2000) != 0x2000 )
			{
				xmlRpcDaemonData.setIoLinkOverModbusCommand( 39 );
				System.out.println(">WS DEBUG iolScmCommandStateMachine() IoLinkOverModbusCommand = _CMD_RESET_ , ELSE : " + xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			}
			else
			{
				xmlRpcDaemonData.setIoLinkOverModbusCommand( 38 );
				System.out.println(">WS DEBUG iolScmCommandStateMachine() IoLinkOverModbusCommand = _CMD_RESET_ , IF ");
			}
		}
		else
		{
			xmlRpcDaemonData.setIoLinkOverModbusCommand( 38 );
			System.out.println(">WS DEBUG iolScmCommandStateMachine() IoLinkOverModbusCommand = _CMD_RESET_ , IF ");
		}
		
		// Control value 0 is sent in the same call that picks 38 or 39.
		byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
		byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
		byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
		int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
		int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
		int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
		int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
		int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
		setNewProcessData( 0, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
	}
	break;
	
	case 4:
	{
		// Saves the current mode so that case 34 can put it back once the move has ended.
		xmlRpcDaemonData.setIoLinkOverModbusDeviceModeBackUp( xmlRpcDaemonData.getIoLinkOverModbusDeviceMode() );
		// Mask 2 of the status word picks the next state: 33 sends mode 5, 32 sends mode 3.
		if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 2) == 2 )
		{
			xmlRpcDaemonData.setIoLinkOverModbusCommand( 33 );
		}
		else
		{
			xmlRpcDaemonData.setIoLinkOverModbusCommand( 32 );
		}
		
		byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
		byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
		byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
		int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
		int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
		int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
		int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
		int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
		setNewProcessData( 0, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
	}
	break;
	
	case 6:
	{
		// Saves the mode for case 34 and starts the countdown used by case 35. The chain runs 37,
		// 35, 36, 34.
		xmlRpcDaemonData.setIoLinkOverModbusDeviceModeBackUp( xmlRpcDaemonData.getIoLinkOverModbusDeviceMode() );
		xmlRpcDaemonData.setIoLinkOverModbusCommand( 37 );
		iolStateMachineInternalDelayTimes = 8;
		
		byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
		byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
		byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
		int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
		int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
		int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
		int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
		int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
		setNewProcessData( 0, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
	}
	break;
	
	case 32:
	{
		// Once bit 0x1000 is set, control 0 is sent and 34 takes over to wait for the finish.
		if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x1000) == 0x1000 )
		{
			xmlRpcDaemonData.setIoLinkOverModbusCommand( 34 );
			
			byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 0, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
		else
		{
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			// The mode is passed only to this send and is not stored, so the device mode held in
			// the data stays unchanged.
			setNewProcessData( 1, (byte) 3, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
	}
	break;
	
	case 33:
	{
		if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x1000) == 0x1000 )
		{
			xmlRpcDaemonData.setIoLinkOverModbusCommand( 34 );
			
			byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 0, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
		else
		{
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 1, (byte) 5, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
	}
	break;
	
	case 34:
	{
		// Finishes only when bit 0x1000 is set and the send is accepted. Until then the backup
		// mode is restored and control 1 is resent on every call.
		if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x1000) == 0x1000 )
		{
			byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessDataDone = setNewProcessData( 0, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
		else
		{
			xmlRpcDaemonData.setIoLinkOverModbusDeviceMode( xmlRpcDaemonData.getIoLinkOverModbusDeviceModeBackUp() ); // restore the saved device mode
			
			byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 1, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
	}
	break;
	
	case 35:
	{
		// A value of -1, as left by the idle reset at the end, skips the countdown and goes
		// straight to 36 on the first call.
		if ( iolStateMachineInternalDelayTimes < 0 )
		{
			xmlRpcDaemonData.setIoLinkOverModbusCommand( 36 );
		}
		else
		{
			// Counts down once per call. From the 8 set in case 6, mode 10 is sent on nine calls
			// (8 down to 0, leaving -1). The tenth call only switches to 36 and sends nothing.
			iolStateMachineInternalDelayTimes--;
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 1, (byte) 10, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
	}
	break;

	case 36:
	{
		// Waits for mask 1 of the status word. Until it is set, control 1 with mode 10 is
		// repeated.
		if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 1) == 1 )
		{
			xmlRpcDaemonData.setIoLinkOverModbusCommand( 34 );
			
			byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 0, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
		else
		{
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 1, (byte) 10, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
	}
	break;
	
	case 37:
	{
		// Waits until mask 2 clears. The switch to 35 still sends mode 10, but with control 0.
		if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 2) == 0 )
		{
			xmlRpcDaemonData.setIoLinkOverModbusCommand( 35 );
			
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 0, (byte) 10, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
		else
		{
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 1, (byte) 5, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		}
	}
	break;
	
	case 38: // _CMD_RESET_DIRECTION_FLAG_
	{
		// Both bits must be clear before the error reset in 39. While either is set, control value
		// 4 is resent on every call.
		if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x4000) == 0 && (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x2000) == 0 )
		{
			xmlRpcDaemonData.setIoLinkOverModbusCommand( 39 );
			
			byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 0, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
			System.out.println(">WS DEBUG iolScmCommandStateMachine() IoLinkOverModbusCommand = _CMD_RESET_DIRECTION_FLAG_ , IF ");
		}
		else
		{
			byte devicemode = xmlRpcDaemonData.getIoLinkOverModbusDeviceMode();
			byte gripForce = xmlRpcDaemonData.getIoLinkOverModbusGripForce();
			byte driveVelocity = xmlRpcDaemonData.getIoLinkOverModbusDriveVelocity();
			int basePos =  xmlRpcDaemonData.getIoLinkOverModbusBasePosition();
			int shiftPos =  xmlRpcDaemonData.getIoLinkOverModbusShiftPosition();
			int teachPos =  xmlRpcDaemonData.getIoLinkOverModbusTeachPosition();
			int workPos =  xmlRpcDaemonData.getIoLinkOverModbusWorkPosition();
			int positionTolerantz = xmlRpcDaemonData.getIoLinkOverModbusPositionTolerance();
			setNewProcessData( 4, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
			System.out.println(">WS DEBUG iolScmCommandStateMachine() IoLinkOverModbusCommand = _CMD_RESET_DIRECTION_FLAG_ , ELSE ");
		}
	}
	break;
		
	case 39: // _CMD_RESET_ERROR_
{
	
	switch( xmlRpcDaemonData.getIoLinkOverModbusDeviceId() )
	{
	case 65538 	:
	case 131334 	:
	case 131586 	:
	case 132102 	:
	case 132358 	:
	case 132614	:
	{
		
			// The first device group sends nothing here. It stores the outside-grip mode as the
			// backup, so case 34 restores that mode instead of the one saved earlier. It then
			// continues in 40 on the next call.
			xmlRpcDaemonData.setIoLinkOverModbusDeviceModeBackUp( getDeviceModeOutsideGrippingGrip(xmlRpcDaemonData.getIoLinkOverModbusDeviceId()) );
			xmlRpcDaemonData.setIoLinkOverModbusCommand( 40 );
		
	}
	break;
	
	case 131335 	:
	case 131591 	:
	case 131847 	:
	case 132103 	:
	case 132359 	:
	{
		
			byte devicemode = getDeviceModeOutsideGrippingGrip(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			byte gripForce = getDefaultForceSpeed(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			byte driveVelocity = getDefaultForceSpeed(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			int basePos =  getMinBasePosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			// Shift and teach sit 10 inside the end positions. For example, a min base of 200 and
			// a max work of 3000 give shift 210 and teach 2990. These defaults are local; the
			// stored positions are not changed.
			int shiftPos =  getMinBasePosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId())+10;
			int teachPos =  getMaxWorkPosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId())-10;
			int workPos =  getMaxWorkPosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			int positionTolerantz = 100;
			// The second device group writes device defaults directly with control value 32768 and
			// finishes here, without going through 40 and 34.
			setNewProcessDataDone = setNewProcessData( 32768, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
		
	}
	break;
		
	default:
	{
		// Unknown device ids end the reset at once and send nothing.
		setNewProcessDataDone = true;
	}
	break;
	}
		
	System.out.println(">WS DEBUG iolScmCommandStateMachine() IoLinkOverModbusCommand = _CMD_RESET_ERROR_");
}
break;

	case 40: // _CMD_RESET_GRIPPER_
	{
		// Bit 0x1000 hands over to 34 with control 0. The device defaults, including the
		// outside-grip mode, are sent instead of the stored values.
		if ( (xmlRpcDaemonData.getIoLinkOverModbusStatusWord() & 0x1000) == 0x1000 )
		{
			xmlRpcDaemonData.setIoLinkOverModbusCommand( 34 );
			
			byte devicemode = getDeviceModeOutsideGrippingGrip(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			byte gripForce = getDefaultForceSpeed(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			byte driveVelocity = getDefaultForceSpeed(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			int basePos =  getMinBasePosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			int shiftPos =  getMinBasePosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId())+10;
			int teachPos =  getMaxWorkPosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId())-10;
			int workPos =  getMaxWorkPosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			int positionTolerantz = 100;
			setNewProcessData( 0, devicemode, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
			System.out.println(">WS DEBUG iolScmCommandStateMachine() IoLinkOverModbusCommand = _CMD_RESET_GRIPPER_ , IF ");
		}
		else
		{
			byte gripForce = getDefaultForceSpeed(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			byte driveVelocity = getDefaultForceSpeed(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			int basePos =  getMinBasePosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			int shiftPos =  getMinBasePosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId())+10;
			int teachPos =  getMaxWorkPosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId())-10;
			int workPos =  getMaxWorkPosition(xmlRpcDaemonData.getIoLinkOverModbusDeviceId());
			int positionTolerantz = 100;
			// Mode 2 is sent with device defaults only, and the stored process data is left as it
			// is.
			setNewProcessData( 1, (byte) 2, gripForce, driveVelocity, basePos, shiftPos, teachPos, workPos, positionTolerantz);
			System.out.println(">WS DEBUG iolScmCommandStateMachine() IoLinkOverModbusCommand = _CMD_RESET_GRIPPER_ , ELSE ");
		}
	}
	break;

	// Unknown commands, including the idle -1, leave everything untouched and send nothing.
	default:
	break;

	} // end of command state machine
		
		
		// Only the last steps of commands 1, 2 and 34, and the second device group of 39, can end
		// a command. Apart from an unknown device in 39, they end it only when setNewProcessData
		// returns true. Otherwise the same state runs again on the next call and the send is
		// retried.
		if( setNewProcessDataDone )
		{
			// -1 matches no case, so later calls do nothing until a new command is written.
			// Setting the delay to -1 keeps an old countdown from carrying into the next command.
			xmlRpcDaemonData.setIoLinkOverModbusCommand( -1 );
			iolStateMachineInternalDelayTimes = -1;
		}
	} 
}
