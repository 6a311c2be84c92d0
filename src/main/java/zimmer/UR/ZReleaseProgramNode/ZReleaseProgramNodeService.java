package zimmer.UR.ZReleaseProgramNode;

import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.program.ContributionConfiguration;
import com.ur.urcap.api.contribution.program.CreationContext;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.domain.data.DataModel;

import java.util.Locale;

import zimmer.Constants.Strings.English.General;
import zimmer.UR.Style;
import zimmer.UR.V3Style;
import zimmer.UR.V5Style;

/**
 * Program node service for the "Z_Release" node. The node adds and locks its own child nodes, so
 * children are allowed.
 */
public class ZReleaseProgramNodeService
				implements
					SwingProgramNodeService<ZReleaseProgramNodeContribution, ZReleaseProgramNodeView> {

	/**
	 * The URCap API identifies the node type by this ID, including in saved programs.
	 */
	public String getId() {
		return General.programNodeURCapsListTitleZGuidezRelease;
	}

	public void configureContribution(ContributionConfiguration configuration) {
		configuration.setChildrenAllowed(true);
	}

	public String getTitle(Locale locale) {
		return General.programNodeURCapsListTitleZGuidezRelease;
	}

	@Override
	public ZReleaseProgramNodeView createView(ViewAPIProvider apiProvider) {
		// Pick the style matching the software major version
		Style style = apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion() >= 5 ? new V5Style() : new V3Style();
		return new ZReleaseProgramNodeView(style);
	}

	@Override
	public ZReleaseProgramNodeContribution createNode(ProgramAPIProvider apiProvider, ZReleaseProgramNodeView view,
			DataModel model, CreationContext context) {
		return new ZReleaseProgramNodeContribution(apiProvider, view, model);
	}
}
