/*
 * Wraps a JButton together with its DIO type, the text the button carried when it was wrapped, and
 * two separate flags for toggle behaviour and on state. No logic here links these fields; callers
 * read and set them.
 */
package zimmer.UI.InstallationComponents;

import javax.swing.JButton;

import zimmer.Constants.Numbers.InstallationNode;

public class CommandButton {

    private JButton cmdButton;                 //command button 
    private InstallationNode.E_DIO_TYPE dioType;  //DIO_TYPE
    private String defaultCmdButtonText;       //default Command Button Text
    private boolean isToggleable = false;
    private boolean isButtonOn = false;        //Button on status

    public CommandButton(JButton cmdButton, InstallationNode.E_DIO_TYPE dioType){
        this.cmdButton = cmdButton;
        this.dioType = dioType;
        // The text is captured only once; later setText calls on the button, or swapping it
        // through setCmdButton, leave this stored default unchanged.
        this.defaultCmdButtonText = cmdButton.getText();
    }

    /**
     * Gives a fresh button, type NONE and empty text; both flags stay false from their
     * initializers.
     */
    public CommandButton(){
        this.cmdButton = new JButton();
        this.dioType = InstallationNode.E_DIO_TYPE.NONE;
        this.defaultCmdButtonText = "";
    }

    public JButton getCmdButton() {
        return cmdButton;
    }

    public void setCmdButton(JButton cmdButton) {
        this.cmdButton = cmdButton;
    }

    public InstallationNode.E_DIO_TYPE getDioType() {
        return dioType;
    }

    public void setDioType(InstallationNode.E_DIO_TYPE dioType) {
        this.dioType = dioType;
    }

    public String getDefaultCmdButtonText() {
        return defaultCmdButtonText;
    }

    public void setDefaultCmdButtonText(String defaultCmdButtonText) {
        this.defaultCmdButtonText = defaultCmdButtonText;
    }

    public boolean isToggleable() {
        return isToggleable;
    }

    public void setIsToggleable(boolean toggleable) {
        // Changes only whether the button may toggle; isButtonOn is left as it was.
        isToggleable = toggleable;
    }

    public boolean isButtonOn() {
        return isButtonOn;
    }

    public void setButtonOn(boolean buttonOn) {
        isButtonOn = buttonOn;
    }
}
