package zimmer.UR.ZGripProgramNode;

import com.ur.urcap.api.contribution.ContributionProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeView;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import zimmer.UI.ProgramComponents.ZGripCommandPanel;
import zimmer.UI.ProgramComponents.ZGripMainPanel;
import zimmer.UR.Style;

public class ZGripProgramNodeView implements SwingProgramNodeView<ZGripProgramNodeContribution> {

	private final Style style;
	private ZGripMainPanel gripMainPanel;
	public ContributionProvider<ZGripProgramNodeContribution> provider;

	ZGripProgramNodeView(Style style) {
		this.style = style;
	}

	@Override
	public void buildUI(JPanel panel, ContributionProvider<ZGripProgramNodeContribution> provider) {
		// Kept before the try, so the provider is stored even when building the panels fails.
		this.provider = provider;
		try {
			panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));		// add Layout to the panel.
			gripMainPanel = new ZGripMainPanel(style);						// init mainPanel for Selection Buttons and config Card setup.			
			JPanel panelGripMainPanel = gripMainPanel.setupViewCards();		// Define viewCards and populate card area with Command panels, return gripMainPanel JPanel object.
			panel.add(panelGripMainPanel);									// Including gripMainPanel (Grip card selection + Command Panels),  into main view panel.

		} catch (Exception e) {
			// Failures are only printed, so the view keeps whatever was added before the error.
			System.out.println("Exception in ZGripProgramNodeView.buildUI(): " + e.toString());
		}
	}
	/**
	 * Call only after buildUI has created gripMainPanel. Before that, or if its constructor threw,
	 * this throws NullPointerException.
	 */
	public ZGripCommandPanel getCommandPanel() {
		return gripMainPanel.getZGripCommandPanel();
	}


	public ZGripMainPanel getGripMainPanel() {
		return gripMainPanel;
	}
}
