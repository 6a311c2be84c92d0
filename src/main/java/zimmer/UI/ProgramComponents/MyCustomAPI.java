package zimmer.UI.ProgramComponents;

import com.ur.urcap.api.domain.variable.Variable;

/**
 * The API of the parameter child node, through which Z_Grip and Z_Release set its name, header,
 * value and limits, and read its value or robot variable.
 */
public interface MyCustomAPI {

	void changeNodeName(String name);

	MyColor getColor();

	void setColor(MyColor color);

	String getParameterNameText();

	void setParameterNameText(String name);

	String getParameterHeaderText();

	void setParameterHeaderText(String header);

	String getParameterValueText();

	void setParameterValueText(String value);

	int getParameterValueMax();

	void setParameterValueMax(int max);

	int getParameterValueMin();

	void setParameterValueMin(int min);

	boolean getParameterValueAsIntegerType();

	void setParameterValueAsIntegerType(boolean asInteger);

	Variable getParameterUsedRobotVariable();

	void setParameterUsedRobotVariable(Variable variable);

	void removeParameterUsedRobotVariable();
}
