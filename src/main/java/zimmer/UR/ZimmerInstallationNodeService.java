/*
 * Registers the installation node with the URCap Swing API. createView builds the view with a
 * style chosen from the running software version, and createInstallationNode builds the
 * contribution around that view, the data model and the daemon service given to the constructor.
 */
package zimmer.UR;

import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.installation.ContributionConfiguration;
import com.ur.urcap.api.contribution.installation.CreationContext;
import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.domain.SystemAPI;
import com.ur.urcap.api.domain.data.DataModel;

import java.util.Locale;

import zimmer.Constants.Strings.English.General;

public class ZimmerInstallationNodeService implements
		SwingInstallationNodeService<ZimmerInstallationNodeContribution, ZimmerInstallationNodeView> 
{
	
	/**
	 * One daemon service, passed in once and shared by every contribution this service creates.
	 */
	private Z_RS485DaemonService z_rs485DaemonService;
	
	public ZimmerInstallationNodeService(Z_RS485DaemonService z_rs485DaemonService) 
	{
		this.z_rs485DaemonService = z_rs485DaemonService;
	}
	
	@Override
	public void configureContribution(ContributionConfiguration configuration) 
	{
	}

	@Override
	public String getTitle(Locale locale) 
	{
		// Builds a General object and drops it, so only its constructor's side effects remain; the
		// title is the same text for every locale.
		new General();
		return "Zimmer";
	}

	@Override
	public ZimmerInstallationNodeView createView(ViewAPIProvider apiProvider) 
	{
		SystemAPI systemAPI = apiProvider.getSystemAPI();
		// Software major version 5 and above gets the V5 style, older versions the V3 style
		Style uiViewStyle = systemAPI.getSoftwareVersion().getMajorVersion() >= 5 ? new V5Style() : new V3Style();

		return new ZimmerInstallationNodeView(uiViewStyle);
	}

	@Override
	public ZimmerInstallationNodeContribution createInstallationNode(
			InstallationAPIProvider apiProvider,
			ZimmerInstallationNodeView view, DataModel model, CreationContext context) {
		// The contribution takes the model before the view, the reverse of this method's parameter
		// order.
		return new ZimmerInstallationNodeContribution(apiProvider, model, view, z_rs485DaemonService);
	}
}
