/*
 * Keeps a gripper's configured digital inputs and outputs in fixed 18-slot arrays, plus an
 * index-aligned OutputsShadow copy of the outputs, and turns them into bitmasks by OR-ing the
 * entries' address bits. addOutput and addInput insert or overwrite entries, blanking same-name
 * entries first; the output variants then rebuild OutputsShadow slot by slot so each index in both
 * arrays describes the same signal. Value setters and togglers find entries by type, or by testing
 * address bits against a level word. The mask and level getters read back which addresses are
 * configured and which are set. The reset methods replace the arrays and clear bConfigured.
 */
package zimmer.UI.Controller;

import java.util.Objects;

import zimmer.Constants.Numbers.InstallationNode;

public class GripperInterface {

	public InstallationNode.E_SCENARIOS ControlScenarios;
	/**
	 * iNumberOfInputs and iNumberOfOutputs count entries appended by the add methods and serve as
	 * the next append index; duplicate removal blanks slots without lowering them.
	 */
	public int iNumberOfInputs;
	public int iNumberOfOutputs;

	public DIO[] Inputs;
	public DIO[] Outputs;
	public boolean bConfigured;
	/**
	 * Index-aligned copy of Outputs, rebuilt after every addOutput and addOutputWithDuplicates;
	 * its values can then be changed apart from Outputs through the Shadow setters.
	 */
	public DIO[] OutputsShadow;
	/**
	 * Stored and read only through its setter and getter.
	 */
	private boolean applyOutputShadowArray;
	
	private double workpiecePositionVoltage; 
	private double workpiecePositionToleranceVoltage;
	
	public GripperInterface()
	{
		ControlScenarios = InstallationNode.E_SCENARIOS.NONE;
		iNumberOfInputs = 0;
		iNumberOfOutputs = 0;
		bConfigured = false;
		// There are 18 slots, but the append paths stop at 17 entries, so they never fill index
		// 17.
		Outputs = new DIO[18];
		OutputsShadow = new DIO[18];
		Inputs = new DIO[18];
		
		setApplyOutputShadowArray(false);
		
		workpiecePositionVoltage = 0.00;
		workpiecePositionToleranceVoltage = 0.00;
	}
	
	/**
	 * Replaces both output arrays together, keeping their indices aligned, and marks the interface
	 * unconfigured; inputs are kept.
	 */
	public void resetGripperInterfaceOutputs()
	{
		iNumberOfOutputs = 0;
		bConfigured = false;
		Outputs = new DIO[18];
		OutputsShadow = new DIO[18];
	}
	
	public void resetGripperInterfaceInputs()
	{
		iNumberOfInputs = 0;
		bConfigured = false;
		Inputs = new DIO[18];
	}
	
	/**
	 * Returns the first index whose address bits equal those of output, ignoring the address name,
	 * or -1; output must be non-null.
	 */
	public int getOutputPositionInOutputsArray(DIO output)
	{
		int position = -1;
		for(int i=0; i<Outputs.length; i++)
		{
			if(Outputs[i] != null)
			{
				if(Outputs[i].addr.ioAdress == output.addr.ioAdress)
				{
					position = i;
					break;
				}
			}
		}
		return position;
	}

	/**
	 * Unlike getOutputPositionInOutputsArray, a match here also needs equal address names.
	 * Searching with a default DIO (address 0, empty name) finds slots blanked by
	 * checkAndRemoveDioDuplicates.
	 */
	public int getIoPositionInDioArray(DIO dio, DIO[] dioArray)
	{
		int position = -1;
		for(int i=0; i<dioArray.length; i++)
		{
			if(dioArray[i] != null)
			{
				if((dioArray[i].addr.ioAdress == dio.addr.ioAdress) && (dioArray[i].addr.name.equals(dio.addr.name)))
				{
					position = i;
					break;
				}
			}
		}
		return position;
	}
	
	/**
	 * An output gets value 1 when every bit of its address is set in levels, otherwise 0. Example:
	 * address 4 with levels 6 gives 4 & 6 = 4, so 1; with levels 2 it gives 0, so 0. An address of
	 * 0 always yields 1.
	 */
	public void setDioValuesInOutputArray(int levels)
	{
		for(int i=0; i<Outputs.length; i++)
		{
			if(Outputs[i] != null)
			{
				if((Outputs[i].addr.ioAdress & levels) == Outputs[i].addr.ioAdress)
				{
					Outputs[i].value = 1;
				}
				else
				{
					Outputs[i].value = 0;
				}
			}
		}
	}


	/**
	 * Applies the same rule to OutputsShadow, but the null test is on Outputs, so every non-null
	 * Outputs slot needs an OutputsShadow entry, as the mirror loops in the add methods provide.
	 */
	public void setDioValuesInOutputShadowArray(int levels)
	{
		for(int i=0; i<Outputs.length; i++)
		{
			if(Outputs[i] != null)
			{
				if((OutputsShadow[i].addr.ioAdress & levels) == OutputsShadow[i].addr.ioAdress)
				{
					OutputsShadow[i].value = 1;
				}
				else
				{
					OutputsShadow[i].value = 0;
				}
			}
		}
	}
	
	/**
	 * Sets value on the first output whose type has the same getDioType() as dioType and returns
	 * its index, or -1 if none matches.
	 */
	public int setDioValueInOutputArray(InstallationNode.E_DIO_TYPE dioType, int level)
	{
		int position = -1;
		for(int i=0; i<Outputs.length; i++)
		{
			if(Outputs[i] != null)
			{
				if(Outputs[i].getType().getDioType() == dioType.getDioType())
				{
					Outputs[i].value = level;
					position = i;
					break;
				}
			}
		}
		return position;
	}
	
	/**
	 * Flips the first matching output between 0 and 1 (any nonzero value becomes 0) and returns
	 * true if it is now 1; false is also returned when no output matched.
	 */
	public boolean toggleDioValueInOutputArray(InstallationNode.E_DIO_TYPE dioType)
	{
		boolean outputCurrentLevel = false;
		for(int i=0; i<Outputs.length; i++)
		{
			if(Outputs[i] != null)
			{
				if(Outputs[i].getType().getDioType() == dioType.getDioType())
				{
					if(Outputs[i].value == 0)
					{
						Outputs[i].value = 1;
						outputCurrentLevel = true;
					}
					else
					{
						Outputs[i].value = 0;
						outputCurrentLevel = false;
					}
					break;
				}
			}
		}
		return outputCurrentLevel;
	}
	

	/**
	 * Shadow counterpart of toggleDioValueInOutputArray; it returns the toggled index, or -1,
	 * instead of the new level.
	 */
	public int toggleDioValueInOutputShadowArray(InstallationNode.E_DIO_TYPE dioType)
	{
		int position = -1;
		for(int i=0; i<OutputsShadow.length; i++)
		{
			if(OutputsShadow[i] != null)
			{
				if(OutputsShadow[i].getType().getDioType() == dioType.getDioType())
				{
					if(OutputsShadow[i].value == 0)
					{
						OutputsShadow[i].value = 1;
					}
					else
					{
						OutputsShadow[i].value = 0;
					}
					position = i;
					break;
				}
			}
		}
		return position;
	}
	
	/**
	 * Shadow counterpart of setDioValueInOutputArray; Outputs is left unchanged.
	 */
	public int setDioValueInOutputShadowArray(InstallationNode.E_DIO_TYPE dioType, int level)
	{
		int position = -1;
		for(int i=0; i<OutputsShadow.length; i++)
		{
			if(OutputsShadow[i] != null)
			{
				if(OutputsShadow[i].getType().getDioType() == dioType.getDioType())
				{
					OutputsShadow[i].value = level;
					position = i;
					break;
				}
			}
		}
		return position;
	}
	
	/**
	 * ORs the address bits of every configured output. Example: outputs at addresses 1 and 4 give
	 * mask 5; if only the one at 4 has value 1, getDioOutputsLevel gives 4.
	 */
	public int getDioOutputsMask()
	{
		int dioOutputsMask = 0;
		
		for(int i=0; i<this.Outputs.length; i++)
		{
			if(Outputs[i] != null)
			{
				dioOutputsMask = dioOutputsMask | Outputs[i].addr.ioAdress;
			}
		}
		
		return dioOutputsMask;
	}
	
	public int getDioOutputsLevel()
	{
		int dioOutputsLevel = 0;

		for(int i=0; i<Outputs.length; i++)
		{
			if(Outputs[i] != null)
			{
				// Any positive value counts as set; zero or a negative value leaves the bit clear.
				if(Outputs[i].value>0)
				{
					dioOutputsLevel = dioOutputsLevel | Outputs[i].addr.ioAdress;
				}
			}
		}
		
		return dioOutputsLevel;
	}
	
	/**
	 * Works like getDioOutputsMask, and the method below like getDioOutputsLevel, but both read
	 * OutputsShadow.
	 */
	public int getDioOutputsShadowMask()
	{
		int dioOutputsMask = 0;
		
		for(int i=0; i<OutputsShadow.length; i++)
		{
			if(OutputsShadow[i] != null)
			{
				dioOutputsMask = dioOutputsMask | OutputsShadow[i].addr.ioAdress;
			}
		}
		
		return dioOutputsMask;
	}
	
	public int getDioOutputsShadowLevel()
	{
		int dioOutputsLevel = 0;

		for(int i=0; i<OutputsShadow.length; i++)
		{
			if(OutputsShadow[i] != null)
			{
				if(OutputsShadow[i].value>0)
				{
					dioOutputsLevel = dioOutputsLevel | OutputsShadow[i].addr.ioAdress;
				}
			}
		}
		
		return dioOutputsLevel;
	}
	
	/**
	 * The position is looked up by address and name before duplicates are removed, so a same-name
	 * entry at that position is blanked and then refilled.
	 */
	public boolean addOutput(DIO output)
	{
		boolean success_flag = false;
		int position;
		
		position = this.getIoPositionInDioArray(output, Outputs);
		
		// Blanks every entry with the same name, including entries at other addresses, which
		// leaves slots for the reuse step below.
		this.checkAndRemoveDioDuplicates(output,Outputs);
		
		if(position<0)
		{
			// Reuse a slot cleared by duplicate removal, if any
			DIO tmp_dio = new DIO();
			
			position = this.getIoPositionInDioArray(tmp_dio, Outputs);
			
			if(position<0)
			{
				// Appends only while fewer than 17 outputs have been appended; otherwise returns
				// false, with Outputs changed only by the duplicate blanking.
				if (17 > iNumberOfOutputs)
				{
					Outputs[iNumberOfOutputs] = new DIO(output.getType(),output.getName(),output.addr);
					iNumberOfOutputs++;
					success_flag = true;
				}
			}
			else
			{
				// Overwriting assigns the caller's addr object itself, whereas appending copies
				// its fields through the DIO constructor.
				Outputs[position].addr = output.addr;
				Outputs[position].value = output.value;
				Outputs[position].setType(output.getType());
				Outputs[position].setName(output.getName());
				success_flag = true;
			}
		}
		else
		{
			Outputs[position].addr = output.addr;
			Outputs[position].value = output.value;
			Outputs[position].setType(output.getType());
			Outputs[position].setName(output.getName());
			success_flag = true;
		}
		
		// Mirrors Outputs into OutputsShadow slot by slot. Existing shadow entries take the
		// output's addr object and value. New ones are built by the constructor and so start at
		// value 0. Empty slots are cleared.
		for(int i=0; i<Outputs.length; i++)
		{
			if(Outputs[i] != null)
			{
				if(OutputsShadow[i] != null)
				{
					OutputsShadow[i].addr = Outputs[i].addr;
					OutputsShadow[i].value = Outputs[i].value;
					OutputsShadow[i].setType(Outputs[i].getType());
					OutputsShadow[i].setName(Outputs[i].getName());
				}
				else
				{
					OutputsShadow[i] = new DIO(Outputs[i].getType(),Outputs[i].getName(),Outputs[i].addr);
				}
			}
			else
			{
				OutputsShadow[i] = null;
			}
		}	
		return success_flag;
	}

	/**
	 * Follows the same lookup, blanking and reuse steps as addOutput, without a shadow array.
	 */
	public boolean addInput(DIO input)
	{
		boolean success_flag = false;
		int position;
		
		position = this.getIoPositionInDioArray(input, Inputs);
		
		this.checkAndRemoveDioDuplicates(input,Inputs);
		
		if(position<0)
		{
			// Reuse a slot cleared by duplicate removal, if any
			DIO tmp_dio = new DIO();
			
			position = this.getIoPositionInDioArray(tmp_dio, Inputs);
			
			if(position<0)
			{
				if (17 > iNumberOfInputs)
				{
					Inputs[iNumberOfInputs] = new DIO(input.getType(),input.getName(),input.addr);
					iNumberOfInputs++;
					success_flag = true;
				}
			}
			else
			{
				Inputs[position].addr = input.addr;
				Inputs[position].value = input.value;
				Inputs[position].setType(input.getType());
				Inputs[position].setName(input.getName());
				success_flag = true;
			}
		}
		else
		{
			Inputs[position].addr = input.addr;
			Inputs[position].value = input.value;
			Inputs[position].setType(input.getType());
			Inputs[position].setName(input.getName());
			success_flag = true;
		}
			
		return success_flag;
	}

	/**
	 * Appends a copy with no address lookup or duplicate removal, so the same signal can appear
	 * more than once; returns false once 17 inputs have been appended.
	 */
	public boolean addInputWithDuplicates(DIO input)
	{
		boolean success_flag = false;
		
		if (17 > iNumberOfInputs)
		{
			Inputs[iNumberOfInputs] = new DIO(input.getType(),input.getName(),input.addr);
			iNumberOfInputs++;
			success_flag = true;
		}
			
		return success_flag;
	}

	/**
	 * Appends like addInputWithDuplicates, then rebuilds OutputsShadow the same way addOutput
	 * does.
	 */
	public boolean addOutputWithDuplicates(DIO output)
	{
		boolean success_flag = false;

		if (17 > iNumberOfOutputs)
		{
			Outputs[iNumberOfOutputs] = new DIO(output.getType(),output.getName(),output.addr);
			iNumberOfOutputs++;
			success_flag = true;
		}

		for(int i=0; i<Outputs.length; i++)
		{
			if(Outputs[i] != null)
			{
				if(OutputsShadow[i] != null)
				{
					OutputsShadow[i].addr = Outputs[i].addr;
					OutputsShadow[i].value = Outputs[i].value;
					OutputsShadow[i].setType(Outputs[i].getType());
					OutputsShadow[i].setName(Outputs[i].getName());
				}
				else
				{
					OutputsShadow[i] = new DIO(Outputs[i].getType(),Outputs[i].getName(),Outputs[i].addr);
				}
			}
			else
			{
				OutputsShadow[i] = null;
			}
		}
			
		return success_flag;
	}
	
	public InstallationNode.E_SCENARIOS getControlScenarios() {
		return ControlScenarios;
	}

	public int getNumberOfInputs() {
		return iNumberOfInputs;
	}

	public int getNumberOfOutputs() {
		return iNumberOfOutputs;
	}

	public DIO[] getInputs() {
		return Inputs;
	}

	public DIO[] getOutputs() {
		return Outputs;
	}

	public boolean isbConfigured() {
		return bConfigured;
	}

	public void setConfigured(boolean bConfigured) {
		this.bConfigured = bConfigured;
	}
	
	/**
	 * Lists each non-null slot with its array index; the types of those entries must be non-null.
	 */
	public String iosToString(DIO[] ios, String iosName)
	{
		String ret = "";
		
		for(int i=0; i<ios.length; i++)
		{
			if(ios[i] != null)
			{
				ret += iosName+"["+i+"]: { ";
				ret += " addr.ioAdress = "+ ios[i].addr.ioAdress;
				ret += ", addr.name = "+ ios[i].addr.name;
				ret += ", addr.index = "+ ios[i].addr.index;
				ret += ", getName() = "+ ios[i].getName();
				ret += ", getType().getDioDisplayedName() = "+ ios[i].getType().getDioDisplayedName();
				ret += ", getType().getDioType() = "+ ios[i].getType().getDioType();
				ret += " }; \n";
			}
		}
		
		return ret;
	}
	
	/**
	 * A null dio yields only the prefix and the terminator.
	 */
	public String ioToString(DIO dio)
	{
		String ret = "DIO = ";
		
		if(dio != null)
		{
			ret += " dio.ioAdress = "+ dio.addr.ioAdress;
			ret += ", dio.name = "+ dio.addr.name;
			ret += ", dio.index = "+ dio.addr.index;
			ret += ", dio.getName() = "+ dio.getName();
			ret += ", dio.getType().getDioDisplayedName() = "+ dio.getType().getDioDisplayedName();
			ret += ", dio.getType().getDioType() = "+ dio.getType().getDioType();
		}
		ret += " ; \n";
		
		return ret;
	}
	
	/**
	 * Matches by getName() only; Objects.equals lets two null names match. Each match is replaced
	 * by a default DIO with address 0 and an empty name, the blank that addOutput and addInput
	 * search for. Returns -1 in every case.
	 */
	public int checkAndRemoveDioDuplicates(DIO dio, DIO[] dios)
	{
		int position = -1;
		
		String command = dio.getName();
		
		for(int i=0; i<dios.length; i++)
		{
			if(dios[i] != null)
			{
				if(Objects.equals(dios[i].getName(), command))
				{
					dios[i] = new DIO();
				}
			}
		}
		
		return position;
	}

	public void setApplyOutputShadowArray(boolean applyFlag) {
		this.applyOutputShadowArray = applyFlag;
	}
	
	public boolean getApplyOutputShadowArray() {
		return this.applyOutputShadowArray;
	}

	/**
	 * The two voltages are only stored and returned here.
	 */
	public double getWorkpiecePositionVoltage() {
		return workpiecePositionVoltage;
	}

	public void setWorkpiecePositionVoltage(double workpiecePositionVoltage) {
		this.workpiecePositionVoltage = workpiecePositionVoltage;
	}

	public double getWorkpiecePositionToleranceVoltage() {
		return workpiecePositionToleranceVoltage;
	}

	public void setWorkpiecePositionToleranceVoltage(double workpiecePositionToleranceVoltage) {
		this.workpiecePositionToleranceVoltage = workpiecePositionToleranceVoltage;
	}
	
}
