package common.interfaces;

import common.StringEx;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This interface declares operations requried for input streams that
 * read in messages.
 */
public interface IMessageInputStream {
    /**
     * Method to get the current position in the stream.
     */
    int getPos();

    /**
     * Method to set the current position in the stream.
     */
    void setPos(int pos);

    /**
     * Method to get a byte from the input stream.
     */
    byte getByte() throws IOException;

    /**
     * Method to get a short from the input stream.
     */
    short getShort() throws IOException;

    /**
     * Method to get a int from the input stream.
     */
    int getInt() throws IOException;

    /**
     * Method to get a long from the input stream.
     */
    long getLong() throws IOException;

    /**
     * Method to get a boolean from the input stream.
     */
    boolean getBoolean() throws IOException;

    /**
     * Method to get a string from the input stream.
     */
    String getString() throws IOException;
    
    /**
     * Reads a StringEx message; pairs with IMessageOutputStream.put(StringEx).
     */
    public StringEx getStringEx() throws IOException;

    /**
     * Method to read four Bytes encoded as an int32
     *
     * @return decoded integer
     * @throws IOException
     */
    public int readInt32() throws IOException;

    /**
     * Method to get an array of bytes from the input stream.
     */
    byte[] getBytes() throws IOException;

    /**
     * Method to get a DateTime object from the input stream.
     */
    Timestamp getTimestamp() throws IOException;

    /**
     * Method to get an object using its type as an argument
     */
    Object getObject(int isLPElement) throws IOException;

    /**
     * Method to get a Vector of Objects
     *
     * @return an Vector of Objects
     */
    Vector getVector() throws IOException;

    /**
     * Method to get a Hashtable
     *
     * @return an Hashtable
     */
    Hashtable getHashtable() throws IOException;
}
