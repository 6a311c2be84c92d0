/*
 * Mutable holder for an I/O address: its bit value, a name and an index.
 */
package zimmer.UI.Controller;

public class IoAddressDescr {
    public int ioAdress;
    public String name;
    public int index;

    public IoAddressDescr(int ioAdress, String name, int index) {
        this.ioAdress = ioAdress;
        this.name = name;
        this.index = index;
    }
};
