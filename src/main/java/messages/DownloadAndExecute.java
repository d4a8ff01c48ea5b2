/*
 * Message carrying a StringEx context, a silent flag and a url, each stored by its setter and
 * returned by its getter as given, under a fixed message name.
 */
package messages;

import common.Message;
import common.StringEx;

/**
 * Asks the client to download and run the file at url, with a context text and a silent flag.
 */
public class DownloadAndExecute extends Message {

	private static final String MESSAGE_NAME = "DownloadAndExecute";

	private StringEx context;
	/**
	 * false until set.
	 */
	private boolean silent;
	private String url;

	public DownloadAndExecute() {
	}

	public StringEx getContext() {
		return context;
	}

	public void setContext(StringEx context) {
		this.context = context;
	}

	public boolean getSilent() {
		return silent;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * Appends keys c, s and u after the header, e.g.
	 * "|MN-DownloadAndExecute|mN-3|c-…|s-true|u-null" when url was never set.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
			.append("|c-").append(context)
			.append("|s-").append(silent)
			.append("|u-").append(url).toString();
	}
}
