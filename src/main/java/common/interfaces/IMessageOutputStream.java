package common.interfaces;

import common.StringEx;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * This interface declares operations for <code>MessageOutputStream</code>s.
 */
public interface IMessageOutputStream {

	/**
	 * Entity type codes written ahead of values; 240, 241 and 255 all fit in one unsigned byte.
	 */
	int ENTITY_TYPE_VECTOR = 240;

	int ENTITY_TYPE_HASHTABLE = 241;

	int ENTITY_TYPE_OBJECT = 255;// ENTITY_TYPE_CLASS

	/**
	 * Code for StringEx entities, distinct from the container codes above.
	 */
	int ENTITY_TYPE_STRINGEX = 9;
	
	int NATURE_HOMOGENIOUS = 7;
    /**
     * Method to set the current position in the stream.
     *
     * @param pos Current position.
     */
    void setPosition(int pos);

    /**
     * Method to get the current position in the stream.
     * @return int Current position.
     */
    int getPosition();

    /**
     * Method to write a byte to the stream.
     *
     * @param b Byte that needs to be put to the stream.
     */
    void put(byte b) throws IOException;

    /**
     * Method to write an int to the stream.
     *
     * @param n Integer that needs to be put to the stream.
     */
    void put(int n) throws IOException;

    /**
     * Method to write a long to the stream.
     *
     * @param n Long that needs to be put to the stream.
     */
    void put(long n) throws IOException;

    /**
     * Method to write a boolean to the stream.
     *
     * @param b Boolean that needs to be put to the stream.
     */
    void put(boolean b) throws IOException;

    /**
     * Method to write a string to the stream.
     *
     * @param s String that needs to be put to the stream.
     */
    void put(String s) throws IOException;

    /**
     * Method to write a StringEx to the stream.
     *
     * @param s StringEx that needs to be put to the stream.
     */
    void put(StringEx s) throws IOException;

    /**
     * Method to write an array of bytes to the stream.
     *
     * @param b Array of bytes that needs to be put to the stream.
     */
    void put(byte[] b) throws IOException;

    /**
     * Method to write a DateTime object to the stream.
     *
     * @param t DateTime object that needs to be put to the stream.
     */
    void put(Timestamp t) throws IOException;

    /**
     * Method to write the length of th object at the requested position into the stream.
     *
     * @param length Length to be put.
     * @param offset Position at which the length should be inserted.
     */
    void putLength(int length, int offset) throws IOException;

	/**
	 * The boolean controls whether the class id is written before each element; the same stream
	 * must read it back the same way.
	 */
	public void put(List list, boolean notToIncludeClassID) throws IOException;

	public void put(Map list, boolean notToIncludeClassID) throws IOException;

    public void put(List list) throws IOException;

    public int getJavaType(Object value);

    /**
     * Turns a code from getJavaType into the wire type code.
     */
    public int getMappingType(int javaType);

	public  void writeContent(Object value,int notToIncludeClassId) throws IOException;

	public  void writeContent(Vector value,int notToIncludeClassId) throws IOException;
	
	public  void writeContent(List value,int notToIncludeClassId) throws IOException;

	/**
	 * Buffered output may not reach the underlying stream until this is called.
	 */
	public abstract void flush() throws IOException;
	
}
