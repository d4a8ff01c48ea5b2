package common.interfaces;

import common.Message;

import java.io.IOException;

/**
 * This interface declares the operations required for message factories.
 */
public interface IMessageFactory {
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
	 * Maps between message classes and their numeric ids used on the wire.
	 */
	public int getClassId(Class clazz);

	public Class getClass(int classId);
}
