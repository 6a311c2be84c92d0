package zimmer.UI.ProgramComponents;

import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.program.ContributionConfiguration;
import com.ur.urcap.api.contribution.program.CreationContext;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.domain.data.DataModel;

import java.util.Locale;

import zimmer.UR.Style;
import zimmer.UR.V3Style;
import zimmer.UR.V5Style;

/**
 * Program node service for the parameter node that Z_Grip and Z_Release insert under themselves.
 * Nodes of this type cannot contain child nodes.
 */
public class ChildProgramNodeService
				implements
					SwingProgramNodeService<ChildProgramNodeContribution, ChildProgramNodeView> {

	/**
	 * The URCap API identifies the node type by this ID, including in saved programs.
	 */
	public String getId() {
		return "Z_Parameter";
	}

	public void configureContribution(ContributionConfiguration configuration) {
		configuration.setChildrenAllowed(false);
	}

	public String getTitle(Locale locale) {
		return "Z_Parameter";
	}

	@Override
	public ChildProgramNodeView createView(ViewAPIProvider apiProvider) {
		// Pick the style matching the software major version
		Style style = apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion() >= 5 ? new V5Style() : new V3Style();
		return new ChildProgramNodeView(style);
	}

	@Override
	public ChildProgramNodeContribution createNode(ProgramAPIProvider apiProvider, ChildProgramNodeView view,
			DataModel model, CreationContext context) {
		return new ChildProgramNodeContribution(apiProvider, view, model);
	}
}
