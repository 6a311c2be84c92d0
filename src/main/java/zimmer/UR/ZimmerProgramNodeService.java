/*
 * Registers the Zimmer program node with the URCap platform. It supplies the id and title, forbids
 * child nodes, builds a view styled for the robot's software version, then builds the contribution
 * bound to that view and its data model.
 */
package zimmer.UR;

import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.program.ContributionConfiguration;
import com.ur.urcap.api.contribution.program.CreationContext;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.domain.SystemAPI;
import com.ur.urcap.api.domain.data.DataModel;

import java.util.Locale;

public class ZimmerProgramNodeService
				implements
					SwingProgramNodeService<ZimmerProgramNodeContribution, ZimmerProgramNodeView> {

	/**
	 * The same string serves as the id here and as the title below.
	 */
	public String getId() {
		return "Zimmer";
	}

	public void configureContribution(ContributionConfiguration configuration) {
		configuration.setChildrenAllowed(false);
	}

	/**
	 * The locale is ignored, so the title is the same in every language.
	 */
	public String getTitle(Locale locale) {
		return "Zimmer";
	}

	@Override
	public ZimmerProgramNodeView createView(ViewAPIProvider apiProvider) {
		
		// Pick the style matching the software major version
		SystemAPI systemAPI = apiProvider.getSystemAPI();
		Style style;
		// A major version of 3 or 4 gives V3Style; 5 or anything higher gives V5Style.
		if (systemAPI.getSoftwareVersion().getMajorVersion() >= 5 ) {
			style = new V5Style();
		} else {
			style = new V3Style();
		}

		return new ZimmerProgramNodeView(style);
	}

	@Override
	public ZimmerProgramNodeContribution createNode(ProgramAPIProvider apiProvider, ZimmerProgramNodeView view,
			DataModel model, CreationContext context) {

		// The creation context is not passed on, so the contribution receives only the provider,
		// the view and the model.
		return new ZimmerProgramNodeContribution(apiProvider, view, model);
	}
}
