/*
 * Packages a file's raw bytes with a file name, a location and a language id as one message. The
 * byte array is neither copied nor checked, and the three strings are stored as given. toString
 * summarises all four fields after the inherited msgNumber.
 */
package messages;

import common.Message;

public class SaveFile extends Message {
	/**
	 * The C-style array declaration means the same as byte[] fileContent.
	 */
	private byte fileContent[];
	private String fileName;
	private String location;
	private String languageId;
	private static final String MESSAGE_NAME = "SaveFile";

	public SaveFile() {
	}

	public SaveFile(int msgNumber, byte fileContent[], String fileName,
			String location, String languageId) {
		super(msgNumber);
		// The array is not copied, so changes the caller makes to it after construction show up
		// through getFileContent.
		this.fileContent = fileContent;
		this.fileName = fileName;
		this.location = location;
		this.languageId = languageId;
	}

	public SaveFile(byte fileContent[], String fileName, String location,
			String languageId) {
		this.fileContent = fileContent;
		this.fileName = fileName;
		this.location = location;
		this.languageId = languageId;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public byte[] getFileContent() {
		return fileContent;
	}

	public String getFileName() {
		return fileName;
	}

	public String getLanguageId() {
		return languageId;
	}

	public String getLocation() {
		return location;
	}

	public void setFileContent(byte fileContent[]) {
		this.fileContent = fileContent;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setLanguageId(String languageId) {
		this.languageId = languageId;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String toString() {
		// Appending a byte array goes through String.valueOf(Object), so the output shows the
		// array's "[B@" type-and-hash form, not its bytes or length.
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME)
				.append("|mN-").append(msgNumber).append("|fC-")
				.append(fileContent).append("|fN-").append(fileName)
				.append("|l-").append(location).append("|lI-")
				.append(languageId).toString();
	}
}
