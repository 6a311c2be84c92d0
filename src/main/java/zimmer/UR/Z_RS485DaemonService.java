package zimmer.UR;

import java.net.URL;

import com.ur.urcap.api.contribution.DaemonContribution;
import com.ur.urcap.api.contribution.DaemonService;

/**
 * The gripper daemon, which bridges to the gripper on the tool's RS485 port. The host hands its
 * DaemonContribution over in init; the installation node starts it.
 */
public class Z_RS485DaemonService implements DaemonService {

	private DaemonContribution daemonContribution;

	@Override
	public void init(DaemonContribution daemonContribution) {
		this.daemonContribution = daemonContribution;
	}

	/**
	 * The daemon's executable, which the host runs, looked up in the bundle. It isn't in this
	 * repository, so this gives null here; the host stand-in's daemon serves in its place.
	 */
	@Override
	public URL getExecutable() {
		return getClass().getResource("/daemon/z_rs485_daemon");
	}

	public DaemonContribution getDaemonContribution() {
		return daemonContribution;
	}
}
