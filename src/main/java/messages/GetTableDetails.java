package messages;

import common.Message;

/**
 * Request message that identifies a table by a string id.
 */
public class GetTableDetails extends Message {

	/**
	 * Class members' section.
	 */
	private static final String	MESSAGE_NAME	= "GetTableDetails";
	private String				tableId;

	/**
	 * Default constructor for this class
	 */
	public GetTableDetails() {
	}

	/**
	 * Initialization Constructor
	 * @param msgNumber
	 * @param tableId
	 */
	public GetTableDetails( int msgNumber, String tableId ) {
		super( msgNumber );
		this.tableId = tableId;
	}

	/**
	 * @param tableId
	 */
	public GetTableDetails( String tableId ) {
		this.tableId = tableId;
	}

	/**
	 * Method members' section.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * getTableId Method returns the <CODE>String</CODE> value of tableId which is member of this class
	 * @return String
	 */
	public String getTableId() {
		return tableId;
	}

	/**
	 * setTableId Method sets the <CODE>String</CODE> value of tableId which is member of this class
	 * @param tableId
	 */
	public void setTableId( String tableId ) {
		this.tableId = tableId;
	}

	/**
	 * Method <CODE>toString</CODE>, overriddes the default <CODE>toString</CODE> method of Object
	 * @return String value
	 */
	public String toString() {
		// Produces "|MN-GetTableDetails|mN-<number>|tI-<id>". A null id prints as "null".
		StringBuffer returnString = new StringBuffer();

		returnString.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|tI-" )
				.append( tableId );

		return ( returnString.toString() );
	}
}
