/*
 * On bundle start, registers the plugin's services with the OSGi context. One RS485 daemon object
 * is created and shared between the installation node service and its own DaemonService
 * registration. Four program node services are registered, and the toolbar service is added only
 * when the running software reports major version 5 or higher.
 */
package zimmer.UR;

import com.ur.urcap.api.contribution.DaemonService;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarService;
import com.ur.urcap.api.domain.URCapAPIFacade;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

import zimmer.UI.ProgramComponents.ChildProgramNodeService;
import zimmer.UR.ZGripProgramNode.ZGripProgramNodeService;
import zimmer.UR.ZReleaseProgramNode.ZReleaseProgramNodeService;

public class Activator implements BundleActivator {

    /**
     * Static so there is one shared instance; start assigns it before any registration that needs
     * it.
     */
    private static Z_RS485DaemonService z_rs485DaemonService;

    @Override
    public void start(BundleContext context) throws Exception {

        // Built first because the installation node service takes it in its constructor, and the
        // same object is registered later as the daemon service.
        z_rs485DaemonService = new Z_RS485DaemonService();

        context.registerService(SwingInstallationNodeService.class,
                new ZimmerInstallationNodeService(z_rs485DaemonService),
                null);

        context.registerService(SwingProgramNodeService.class, new ZGripProgramNodeService(),
                null);

        context.registerService(SwingProgramNodeService.class, new ZReleaseProgramNodeService(),
                null);

        context.registerService(SwingProgramNodeService.class, new ChildProgramNodeService(),
                null);

        context.registerService(SwingProgramNodeService.class, new ZimmerProgramNodeService(),
                null);

        // Registers the instance already handed to the installation node service, not a new
        // daemon, so both refer to one object.
        context.registerService(DaemonService.class, z_rs485DaemonService, null);

        //register the toolbar element
        //only on PolyScope major version 5 or newer
        if (URCapAPIFacade.getSystemAPI().getSoftwareVersion().getMajorVersion() >= 5) {
            context.registerService(SwingToolbarService.class, new MyToolbarService(), null);
        }

    }

    /**
     * Nothing to undo here: OSGi unregisters a bundle's services itself when the bundle stops.
     */
    @Override
    public void stop(BundleContext context) throws Exception {
    }
}
