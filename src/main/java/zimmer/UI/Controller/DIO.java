/*
 * Holds one digital I/O signal: its type, current value, display name and address descriptor.
 * Every constructor starts value at 0 and gives the DIO its own IoAddressDescr. The three-argument
 * form copies the given address's fields rather than keeping the caller's object, so later edits
 * to one do not reach the other.
 */
package zimmer.UI.Controller;

import zimmer.Constants.Numbers.InstallationNode;

public class DIO
{
	private InstallationNode.E_DIO_TYPE type;
    public int value;
    private String name;
    public IoAddressDescr addr;

    public DIO()
    {
    	type = InstallationNode.E_DIO_TYPE.NONE;
        value = 0;
        name = "";
        addr = new IoAddressDescr(0, "", 0);
    }
    	    	
    public DIO(InstallationNode.E_DIO_TYPE _type, String _name)
    {
    	type = _type;
        value = 0;
        name = _name;
        addr = new IoAddressDescr(0, "", 0);
    }

    public DIO(InstallationNode.E_DIO_TYPE _type, String _name, IoAddressDescr _addr)
    {
    	type = _type;
        value = 0;
        name = _name;
        addr = new IoAddressDescr(_addr.ioAdress, _addr.name, _addr.index);
    }

    public InstallationNode.E_DIO_TYPE getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setType(InstallationNode.E_DIO_TYPE type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

};
