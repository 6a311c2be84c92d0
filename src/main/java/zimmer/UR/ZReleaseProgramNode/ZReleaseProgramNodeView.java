/*
 * Builds the Swing view of a release program node: buildUI lays out the host panel vertically and
 * adds one main panel, which sets up its own cards of command panels. Both getters read
 * releaseMainPanel, so they need buildUI to have run; before that the field is null.
 */
package zimmer.UR.ZReleaseProgramNode;

import com.ur.urcap.api.contribution.ContributionProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeView;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import zimmer.UI.ProgramComponents.ZReleaseCommandPanel;
import zimmer.UI.ProgramComponents.ZReleaseMainPanel;
import zimmer.UR.Style;

public class ZReleaseProgramNodeView implements SwingProgramNodeView<ZReleaseProgramNodeContribution> {

	private final Style style;

	ZReleaseProgramNodeView(Style style) {
		this.style = style;
	}

	private ZReleaseCommandPanel commandPanel;
	private ZReleaseMainPanel releaseMainPanel;

	@Override
	public void buildUI(JPanel panel, ContributionProvider<ZReleaseProgramNodeContribution> provider) {
		 
		// Any exception is only printed, which can leave the host panel empty and releaseMainPanel
		// null.
		try {
			panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
			 releaseMainPanel = new ZReleaseMainPanel(style);

			JPanel  panelReleaseMainPaneln = releaseMainPanel.setupViewCards();
			panel.add(panelReleaseMainPaneln);
		
		} catch (Exception e) {
			System.out.println("Exception in ZReleaseProgramNodeView.buildUI(): " + e.toString());
	       }
	

	}
	public ZReleaseCommandPanel getCommandPanel() {return releaseMainPanel.getZReleaseCommandPanel();}

	public ZReleaseMainPanel getReleaseMainPanel() {
		return releaseMainPanel;
	}
}
