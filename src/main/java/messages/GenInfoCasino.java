package messages;

import common.Message;

import java.util.Vector;

/** Message carrying an arbitrary set of casino information of a given
 * type.
 * 
 */
public class GenInfoCasino extends Message{
	
	
	/**
	 * Fixed name returned by _getMessageName; the method is final, so subclasses cannot change it.
	 */
	private static final String MESSAGE_NAME = "GenInfoCasino";

	/**
	 * Default constructor of the GenInfoCasino class
	 */
	public GenInfoCasino() {
		super();
	}
	/**
	 * Creates an instance of the GenInfoCasino class.
	 * @param msgNo message counter
	 * @param typeOfInfo Type of information.
	 * @param info Information.
	 */
	public GenInfoCasino(int msgNo, int typeOfInfo, Vector info){
		// Stores the Vector by reference, so the caller and this message share the same elements.
		super(msgNo);
		this.typeOfInfo = typeOfInfo;
		this.info = info;
	}

	/**
	 * Creates an instance of the GenInfoCasino class without a 
	 * message counter.
	 * @param typeOfInfo Type of information.
	 * @param info Information.
	 */
	public GenInfoCasino(int typeOfInfo, Vector info){
		super();
		this.typeOfInfo = typeOfInfo;
		this.info = info;
	}

	/**
	 * @return Returns the name of this message
	 */
	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}
	
	/**
	 * Same layout as GenInfo, differing only in the message name.
	 */
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();	 
		sb.append("|MN-"+_getMessageName());
		sb.append("|mN-"+msgNumber);
		sb.append("|tOI-"+typeOfInfo);		
		sb.append("|i-"+info);
		return sb.toString();
	}
	
	/**Sets the type of information.
	 * @param typeOfInfo type of information
	 */
	public void setTypeOfInfo(int typeOfInfo) {
		this.typeOfInfo = typeOfInfo;
	}
	
	/**
	 * @return Returns the type of information.
	 */
	public int getTypeOfInfo() {
		return typeOfInfo;
	}
	
	/**
	 * Sets the information.
	 * @param info information
	 */
	public void setInfo(Vector info) {
		this.info = info;
	}
	
	/**
	 * @return Returns the information.
	 */
	public Vector getInfo() {
		return info;
	}
	
	private int typeOfInfo;
	/**
	 * This is a raw Vector, null by default, whose contents are not checked against typeOfInfo.
	 */
	private Vector info;
}
