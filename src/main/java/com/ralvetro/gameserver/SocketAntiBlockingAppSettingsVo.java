/*
 * Holds one PGConnectionOpener host, set in the constructor and exposed only through a getter,
 * with no setter.
 */
package com.ralvetro.gameserver;

import com.ralvetro.gameserver.impl.PGConnectionOpener;

public class SocketAntiBlockingAppSettingsVo {
	private PGConnectionOpener.Host lastWorkingHost;

	public SocketAntiBlockingAppSettingsVo(PGConnectionOpener.Host lastWorkingHost) {
		this.lastWorkingHost = lastWorkingHost;
	}

	public PGConnectionOpener.Host getLastWorkingHost() {
		return lastWorkingHost;
	}

}
