package messages;

import common.Message;

/**
 * Message requesting a lobby update for a given type id.
 * 
 */
public class GetLobbyUpdate extends Message{

	/**
	 * Fixed name returned by _getMessageName; the method is final, so subclasses cannot change it.
	 */
	private static final String MESSAGE_NAME = "GetLobbyUpdate";
	
	/**
	 * Default constructor of the GetLobbyUpdate class
	 */
	public GetLobbyUpdate() {
		super();
	}
	/**
	 * Creates an instance of the GetLobbyUpdate class.
	 * @param msgNo message counter
	 * @param typeId Type id information.
	 */
	public GetLobbyUpdate(int msgNo, String typeId){
		super(msgNo);
		// typeId is stored as given, and it may be null or empty.
		this.typeId = typeId;
	}

	/**
	 * Creates an instance of the GetLobbyUpdate class without a 
	 * message counter.
	 * @param typeId Type id information.
	 */
	public GetLobbyUpdate(String typeId){
		super();
		this.typeId = typeId;
	}

	/**
	 * @return Returns the name of this message
	 */
	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}
	
	/**
	 * Writes pipe-separated key-value pairs in a fixed order: name, counter, type id.
	 */
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();	 
		sb.append("|MN-"+_getMessageName());
		sb.append("|mN-"+msgNumber);
		sb.append("|tI-"+typeId);		
		return sb.toString();
	}
	
	/**
	 * Sets the Type id information.
	 * @param typeId Type id information.
	 */
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	
	/**
	 * @return Returns the Type id information.
	 */
	public String getTypeId() {
		return typeId;
	}
	
	private String typeId;
}
