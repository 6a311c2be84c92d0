/*
 * Checks which services the plug-in registers when it starts on a simulated host. At major version
 * 5 it registers an installation node service, a daemon service, a toolbar service and four
 * program node services in a set order. At major version 3 it registers no toolbar service. For
 * the single-service kinds only the first registration's type is checked.
 */
package zimmer.UR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.ur.urcap.api.contribution.DaemonService;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarService;

import host.Host;
import zimmer.PluginHost;
import zimmer.UI.ProgramComponents.ChildProgramNodeService;
import zimmer.UR.ZGripProgramNode.ZGripProgramNodeService;
import zimmer.UR.ZReleaseProgramNode.ZReleaseProgramNodeService;

public class ActivatorTest {

    @Test
    public void startRegistersTheServicesAndTheToolbarOnlyFromMajorVersion5() throws Exception {
        Host host = PluginHost.bundle(5).host;
        assertTrue(host.services(SwingInstallationNodeService.class).get(0) instanceof ZimmerInstallationNodeService);
        List<Class<?>> programNodes = new ArrayList<Class<?>>();
        for (SwingProgramNodeService<?, ?> service : host.services(SwingProgramNodeService.class)) {
            programNodes.add(service.getClass());
        }
        // List equality also compares order, so a change in registration order fails this
        // assertion even when the same services are registered.
        assertEquals(Arrays.asList(ZGripProgramNodeService.class, ZReleaseProgramNodeService.class,
                ChildProgramNodeService.class, ZimmerProgramNodeService.class), programNodes);
        assertTrue(host.services(DaemonService.class).get(0) instanceof Z_RS485DaemonService);
        assertTrue(host.services(SwingToolbarService.class).get(0) instanceof MyToolbarService);

        // A new bundle built for major version 3, checked only for the absence of toolbar
        // services.
        assertTrue(PluginHost.bundle(3).host.services(SwingToolbarService.class).isEmpty());
    }
}
