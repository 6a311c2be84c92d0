package zimmer.UR;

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

	public DaemonContribution getDaemonContribution() {
		return daemonContribution;
	}
}
