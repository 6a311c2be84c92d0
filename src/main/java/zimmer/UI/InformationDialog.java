/*
 * Builds an undecorated, application-modal dialog with a bold title over a separator, an optional
 * icon beside one label per text line, an OK button with an approve image, and a Cancel button
 * that starts hidden. The dialog is packed and centred on the screen during construction. Callers
 * attach their own button handlers through the getters, then call showDialog, which blocks until
 * closeDialog disposes the dialog. Any failure while building is wrapped in IllegalStateException,
 * so no partly built dialog is returned.
 */
package zimmer.UI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.UIManager;

public class InformationDialog extends JDialog {
	private JButton okButton;
	private JButton cancelButton;
	
	public InformationDialog(String title, String[] labels, String iconPath) {
		final JDialog rootDialog = this;
		JPanel rootPanel = new JPanel();
		setContentPane(rootPanel);
		// Colour used for both the outer border and the title separator.
		Color systemColor = new Color(0x56A0D3);
		try {
			rootPanel.setLayout(new BoxLayout(rootPanel, BoxLayout.Y_AXIS));
			setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
			setUndecorated(true);
			getRootPane().setBorder(BorderFactory.createLineBorder(systemColor));
			Font myFont = new Font("dejavu", Font.PLAIN, 12);
			@SuppressWarnings("unused")
			Object clearOld = UIManager.get("TextPane.font");
			// Sets a global UIManager default, so text panes created later in the application also
			// use this font.
			UIManager.put("TextPane.font", myFont);
			// Loaded from the classpath; if the resource is missing, the read throws and
			// construction fails.
			Image approveImage = ImageIO.read(getClass().getResource("/images/approve.png")).getScaledInstance(20, 20, Image.SCALE_DEFAULT);
			
			JPanel titlePanel = new JPanel();
			titlePanel.setLayout(new BoxLayout(titlePanel, BoxLayout.Y_AXIS));
	        titlePanel.setAlignmentX(Component.CENTER_ALIGNMENT);
			JLabel titleLabel = new JLabel(title);
			Font titleFont = titleLabel.getFont().deriveFont(Font.BOLD, 16f);
			titleLabel.setFont(titleFont);
			JSeparator line = new JSeparator(JSeparator.HORIZONTAL);
			line.setForeground(systemColor);

			titlePanel.add(Box.createVerticalStrut(5));
			titlePanel.add(titleLabel);
			titlePanel.add(Box.createVerticalStrut(5));
			titlePanel.add(line);
			titlePanel.add(Box.createVerticalStrut(10));
			add(titlePanel);
			
			JPanel contentPanel = new JPanel();
			contentPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
			// An empty path leaves out the icon and its spacer.
			if(!iconPath.isEmpty()) {
				// A height of -1 keeps the aspect ratio while scaling the width to 32.
				Image icon = ImageIO.read(getClass().getResource(iconPath)).getScaledInstance(32, -1, Image.SCALE_DEFAULT);
				JLabel iconLabel = new JLabel(new ImageIcon(icon));
				iconLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
				iconLabel.setAlignmentY(Component.TOP_ALIGNMENT);
				contentPanel.add(iconLabel);
				contentPanel.add(Box.createHorizontalStrut(5));
			}
			JPanel labelPanel = new JPanel();
			labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.Y_AXIS));
			for (String s : labels) {
				labelPanel.add(new JLabel(s));
			}
			contentPanel.add(labelPanel);
			add(contentPanel);
			
			okButton = new JButton("OK", new ImageIcon(approveImage));
			cancelButton = new JButton("Cancel");
			okButton.setFocusPainted(false);
			cancelButton.setFocusPainted(false);
			
			JPanel buttonPanel = new JPanel();
			buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
			buttonPanel.add(okButton);
			buttonPanel.add(cancelButton);
			// Hidden by default; questionPopup shows it for a yes or no prompt.
			cancelButton.setVisible(false);
			add(buttonPanel);

			rootPanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

			pack();
			// Centres on the screen, for example a 1280-pixel-wide screen and a 300-pixel-wide
			// dialog give x = 640 - 150 = 490.
			setLocation(Toolkit.getDefaultToolkit().getScreenSize().width / 2 -  getWidth() / 2, 
					Toolkit.getDefaultToolkit().getScreenSize().height / 2 - getHeight() / 2);
			repaint();
			invalidate();
			validate();
		} catch (Exception e1) {
			System.out.println("InformationDialog error: " + e1.toString());
			e1.printStackTrace();
			throw new IllegalStateException("InformationDialog could not be built", e1);
		}
	}
	
	public void showDialog() {
		// Blocks the caller until the dialog is disposed, because the dialog is modal.
		setVisible(true);
	}
	
	public void closeDialog() {
		this.dispose();
	}
	
	public JButton getOkButton() {
		return okButton;
	}
	
	public JButton getCancelButton() {
		return cancelButton;
	}
	
	public void setOkButton(JButton newButton) {
		okButton = newButton;
		rootPane.repaint();
		rootPane.invalidate();
		rootPane.validate();
	}
	
}
