/*
 * PG backend connection settings: two host arrays, a string port, and brand, frontend, product and
 * channel ids.
 */
package com.ralvetro.gameserver;

public interface IPGBackendConfig {
	public String[] getPgBackendHost();

	public String[] getPgBackendPlayHost();

	public String getPgBackendPort();

	public String getPgBrandId();

	public String getPgFrontendId();

	public String getPgProductId();

	public String getPgChannelId();
}
