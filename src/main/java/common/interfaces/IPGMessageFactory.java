package common.interfaces;

import common.Message;

import java.io.IOException;

/**
 * This interface is manipulated to add PG specific classes to
 * the adm-common code. This interface is for the use of ADM alone.
 */
public interface IPGMessageFactory {
    /**
     * Method to get a message object using the class type id provided.
     *
     * @param in       Input Stream from which the message should be read.
     * @param mesgType Type id of message to read.
     * @param version  Version of the message that must be read.
     */
    public Message getMessageObject(IMessageInputStream in, int mesgType, int version) throws IOException;

    /**
     * Method to put a message object into an output stream.
     *
     * @param mesg       Message object to be put.
     * @param outStream  Output stream to which the message is written.
     */
    public void putObject(Message mesg, IMessageOutputStream outStream) throws IOException;
    
    /**
     * Set the Boolean variable so that the
     * caller does not need to know about the
     * implementing class at all.
     *
     * @param bcEnabledFlag should the service
     * be enabled
     */
    public void setBCEnabled(boolean bcEnabledFlag);

	/**
	 * Same id lookup as IMessageFactory, for PG-specific message classes.
	 */
	public int getClassId(Class clazz);

	public Class getClass(int classId);
}
