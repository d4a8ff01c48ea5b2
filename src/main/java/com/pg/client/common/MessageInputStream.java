/*
 * Decodes typed values from a byte buffer owned by the CodedInputStream superclass, and every read
 * advances the shared cursor bufferPos. getObject maps a one-byte type code to the matching
 * reader, and getVector and getHashtable call it once per element. Nested collections, primitive
 * arrays of up to three dimensions and StringEx values are therefore rebuilt depth-first, in the
 * order the writer emitted them. Outside collections no type code is stored, so callers must
 * invoke the typed getters in exactly the order the matching MessageOutputStream calls wrote them.
 * The buffer comes either from a Frame or from raw bytes whose leading int is a length.
 */
package com.pg.client.common;

import com.pg.client.connection.Frame;

import common.StringEx;
import common.interfaces.IMessageInputStream;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Common input stream that decodes message entities from a frame.
 */
public abstract class MessageInputStream
    extends CodedInputStream
    implements IOStream, IMessageInputStream
{

    ///////// fields /////////
    int packetEntityType;
    /**
     * Starts at 0 and is only read in this class, through getSource.
     */
    int source = 0;
    /**
     * The Frame the buffer belongs to; the byte[] constructor builds one from the leading length
     * instead of receiving it.
     */
    protected Frame frame;

    ///////// constructor/destructor /////////
    public MessageInputStream(Frame aFrame)
    {
        // The frame's message bytes become the superclass buffer that every read method consumes.
        super(aFrame.getMsg());

        frame = aFrame;
    }

    /**
     * Takes raw bytes whose first int is the payload length; that int is consumed here, so
     * decoding resumes right after it.
     */
    public MessageInputStream(byte buf[], int peerId) throws IOException
    {
        super(buf);

        // frame starts with the length initially
        int dataLength = getInt();
        // This Frame gets no message bytes, only the length just read and the peer id.
        frame = new Frame(null, dataLength, peerId);
    }

    ///////// methods /////////
    // get the underlying buffer
    public final byte[] getBuf()
    {
        // Returns the superclass buffer field itself, so writes through it are seen by later
        // reads.
        return buffer;
    }

    // read a one-dimensional array of the given entity type
    private final Object get1DArray(int dim1Length,
                                    int entityType)
        throws IOException
    {
        // Reads dim1Length elements back to back with no per-element type byte, so each branch
        // must use the same encoding put1DArray used for that type. An unhandled type returns null
        // and consumes nothing.
        if(entityType == MessageOutputStream.ENTITY_TYPE_INT)
        {
            int arr[] = new int[dim1Length];
            for(int i = 0; i < dim1Length; i++)
                arr[i] = readInt32();
            return arr;
        }
        else if(entityType == MessageOutputStream.ENTITY_TYPE_SHORT)
        {
            short arr[] = new short[dim1Length];
            for(int i = 0; i < dim1Length; i++)
            {
                // Shorts travel as int32 and are cut to their low 16 bits here, so 70000 becomes
                // 4464.
                int value = readInt32();
                arr[i] = (short) value;
            }

            return arr;
        }
        else if(entityType == MessageOutputStream.ENTITY_TYPE_LONG)
        {
            long arr[] = new long[dim1Length];
            for(int i = 0; i < dim1Length; i++)
                arr[i] = readInt64();

            return arr;
        }
        else if(entityType == MessageOutputStream.ENTITY_TYPE_BYTE)
        {
            byte[] arr = new byte[dim1Length];
            for(int i = 0; i < dim1Length; i++)
                arr[i] = readFixed8();

            return arr;
        }

        return null;
    }

    /**
     * Builds each row with get1DArray, replacing the row allocated above, so the elements are read
     * row-major: all of row 0, then row 1. A type with no branch returns null and reads nothing.
     */
    private final Object get2DArray(int dim1Length,
                                    int dim2Length,
                                    int entityType)
        throws IOException
    {
        if(entityType == MessageOutputStream.ENTITY_TYPE_INT)
        {
            int arr[][] = new int[dim1Length][dim2Length];
            for(int i = 0; i < dim1Length; i++)
            {
                arr[i] = (int[]) get1DArray(dim2Length, entityType);
            }

            return arr;
        }
        else if(entityType == MessageOutputStream.ENTITY_TYPE_SHORT)
        {
            short arr[][] = new short[dim1Length][dim2Length];
            for(int i = 0; i < dim1Length; i++)
            {
                arr[i] = (short []) get1DArray(dim2Length, entityType);
            }

            return arr;
        }
        else if(entityType == MessageOutputStream.ENTITY_TYPE_BYTE)
        {
            byte[][] arr = new byte[dim1Length][dim2Length];
            for(int i = 0; i < dim1Length; i++)
                arr[i] = (byte []) get1DArray(dim2Length, entityType);

            return arr;
        }
        else if(entityType == MessageOutputStream.ENTITY_TYPE_LONG)
        {
            long[][] arr = new long[dim1Length][dim2Length];
            for(int i = 0; i < dim1Length; i++)
                arr[i] = (long []) get1DArray(dim2Length, entityType);

            return arr;
        }
        else
            return null;
    }


    /**
     * Same row-major scheme one level up: each outer slice is a full get2DArray read, so an
     * int[2][3][4] consumes 24 int32 values in order.
     */
    private final Object get3DArray(
        int dim1Length, int dim2Length, int dim3Length,
        int entityType)
        throws IOException
    {
        if(entityType == MessageOutputStream.ENTITY_TYPE_INT)
        {
            int arr[][][] = new int[dim1Length][dim2Length][dim3Length];
            for(int i = 0; i < dim1Length; i++)
            {
                arr[i] = (int[][]) get2DArray(dim2Length,
                                              dim3Length,
                                              entityType);
            }
            return arr;
        }
        else if(entityType == MessageOutputStream.ENTITY_TYPE_SHORT)
        {
            short arr[][][] = new short[dim1Length][dim2Length][dim3Length];
            for(int i = 0; i < dim1Length; i++)
            {
                arr[i] = (short [][]) get2DArray(dim2Length,
                                                 dim3Length,
                                                 entityType);
            }
            return arr;
        }
        else if(entityType == MessageOutputStream.ENTITY_TYPE_BYTE)
        {
            byte[][][] arr = new byte[dim1Length][dim2Length][dim3Length];
            for(int i = 0; i < dim1Length; i++)
                arr[i] = (byte [][]) get2DArray(dim2Length, dim3Length,
                                                entityType);
            return arr;
        }
        else if(entityType == MessageOutputStream.ENTITY_TYPE_LONG)
        {
            long arr[][][] = new long[dim1Length][dim2Length][dim3Length];
            for(int i = 0; i < dim1Length; i++)
            {
                arr[i] = (long [][]) get2DArray(dim2Length,
                                                dim3Length,
                                                entityType);
            }

            return arr;
        }
        else
            return null;
    }


    // every element takes at least one byte, so no dimension (or product of
    // dimensions) can exceed the bytes left in the buffer
    private void checkArrayLengths(int... lengths) throws IOException
    {
        // Counts in long and checks after every multiply; count never exceeds remaining before the
        // next multiply, so it stays below 2^62 and cannot overflow. For lengths 10 and 20 with
        // 150 bytes left, count becomes 10, then 200 > 150, and the read is rejected before any
        // allocation. A zero length makes count 0, so any later lengths pass.
        long remaining = (long) bufferSize - bufferPos;
        long count = 1;
        for(int i = 0; i < lengths.length; i++)
        {
            if(lengths[i] < 0)
                throw new IOException("Invalid array length=" + lengths[i] + " at offset=" + bufferPos);
            count *= lengths[i];
            if(count > remaining)
                throw new IOException("Array length exceeds message size at offset=" + bufferPos);
        }
    }

    /**
     * Layout is a dimension count, an unsigned type byte, one int32 length per dimension, then the
     * elements. The lengths are checked against the bytes left before anything is allocated.
     */
    public final Object getArray() throws IOException
    {
        int dim = readInt32();
        // A zero dimension count marks a null array, and no type byte follows it.
        if(dim == 0)
            return null;

        // Masked to 0..255 so that codes above 127, such as 253 for byte, match the constants.
        int entityType = (int) readFixed8() & 0x00FF;
        switch(dim)
        {
            case 3:
                int dim1Length = readInt32();
                int dim2Length = readInt32();
                int dim3Length = readInt32();
                checkArrayLengths(dim1Length, dim2Length, dim3Length);
                return get3DArray(dim1Length,
                                  dim2Length,
                                  dim3Length,
                                  entityType);
            case 2:
                dim1Length = readInt32();
                dim2Length = readInt32();
                checkArrayLengths(dim1Length, dim2Length);
                return get2DArray(dim1Length,
                                  dim2Length,
                                  entityType);
            case 1:
                int dimLength = readInt32();
                checkArrayLengths(dimLength);

                return get1DArray(dimLength, entityType);
            default:
                return null;
        }
    }


    /**
     * Each Ex method just delegates to its plain counterpart.
     */
    public final Object getArrayEx() throws IOException
    {
        return getArray();
    }

    // get boolean
    public final boolean getBoolean() throws IOException
    {
        return readBool();
    }

    public final boolean getBooleanEx() throws IOException
    {
        return getBoolean();
    }

    // get byte array
    public final byte[] getBytes() throws IOException
    {
        return readBytes();
    }

    public final byte[] getBytesEx() throws IOException
    {
        return getBytes();
    }

    public final byte getByte() throws IOException
    {
        return readFixed8();
    }

    public final byte getByteEx() throws IOException
    {
        return getByte();
    }

    // get hashtable
    public final Hashtable getHashtable() throws IOException
    {
        // The size comes first, then a nature byte if the size is positive. Homogenious maps carry
        // one key type byte and one value type byte up front; heterogenious maps carry both type
        // bytes before every entry.
        int size = readInt32();

        Hashtable table = new Hashtable();

        // A zero or negative size yields an empty table, and no nature byte is read.
        if(size > 0)
        {
            int nature = (int) readFixed8();

            int keyType, valueType;

            // homogenious
            if(nature == MessageOutputStream.NATURE_HOMOGENIOUS)
            {
                // keys 1 byte
                keyType = ((int) readFixed8() & 0x00FF);

                // values 1 byte
                valueType = ((int) readFixed8() & 0x00FF);

                for(int i = 0; i < size; i++)
                {
                    Object key = getObject(keyType);
                    Object value = getObject(valueType);
                    // An entry with a null key or value is still read in full, which keeps the
                    // position right, but it is not stored, since Hashtable rejects nulls. A
                    // repeated key keeps its last value.
                    if(key != null && value != null)
                        table.put(key, value);
                }
            }
            else
            {
                //NATURE_HETEROGENIOUS
                for(int i = 0; i < size; i++)
                {
                    // keys 1 byte
                    keyType = ((int) readFixed8() & 0x00FF);
                    // values 1 byte
                    valueType = ((int) readFixed8() & 0x00FF);

                    Object key = getObject(keyType);
                    Object value = getObject(valueType);
                    if(key != null && value != null)
                        table.put(key, value);
                }
            }
        }

        return table;
    }

    public final int getInt() throws IOException
    {
        return readInt32();
    }

    public final int getIntEx() throws IOException
    {
        return getInt();
    }

    public final long getLong() throws IOException
    {
        return readInt64();
    }

    public final long getLongEx() throws IOException
    {
        return getLong();
    }

    ///////// getObject /////////
    // generic method to get object
    public Object getObject(int oType) throws IOException
    {
        // Central dispatch that getVector and getHashtable call for each element, so nested
        // collections recurse through here. OBJECT is read with the vector layout. TIMESTAMP has
        // no case, because MessageOutputStream sends timestamps under the long code, so they come
        // back as Long seconds.
        switch(oType)
        {
            case MessageOutputStream.ENTITY_TYPE_NULL:
                return null;
            case MessageOutputStream.ENTITY_TYPE_VECTOR:
                return getVector();
            case MessageOutputStream.ENTITY_TYPE_OBJECT:
                return getVector();
            case MessageOutputStream.ENTITY_TYPE_HASHTABLE:
                return getHashtable();
            case MessageOutputStream.ENTITY_TYPE_ARRAY:
                return getArray();
            case MessageOutputStream.ENTITY_TYPE_BYTE_ARRAY:
                return getBytes();
            case MessageOutputStream.ENTITY_TYPE_STRINGEX:
                return getStringEx();

            // basics
            case MessageOutputStream.ENTITY_TYPE_STRING:
            {
                return getString();
            }
            case MessageOutputStream.ENTITY_TYPE_BOOLEAN:
            {
                return new Boolean(getBoolean());
            }

            case MessageOutputStream.ENTITY_TYPE_LONG:
            {
                return getLong();
            }

            case MessageOutputStream.ENTITY_TYPE_INT:
            {
                return getInt();
            }

            case MessageOutputStream.ENTITY_TYPE_SHORT:
            {
                return getShort();
            }

            case MessageOutputStream.ENTITY_TYPE_BYTE:
            {
                return getByte();
            }

            default:
                // Any other code ends decoding, and the message reports the offset where the bad
                // code was met.
                throw new IOException("Unknown entity type=" + oType+" at offset="+bufferPos);
        }
    }

    /**
     * Stored and returned only; no decoding step consults it.
     */
    public int getPacketEntityType()
    {
        return packetEntityType;
    }

    // return actual position
    public final int getPos()
    {
        return bufferPos;
    }

    public final short getShort() throws IOException
    {
        // Shorts are stored as int32, and the cast keeps the low 16 bits.
        return (short) readInt32();
    }

    public final short getShortEx() throws IOException
    {
        return getShort();
    }

    // get current size
    public final int getSize()
    {
        return bufferSize;
    }

    public final int getSource()
    {
        return source;
    }

    public final String getString() throws IOException
    {
        return readString();
    }

    /**
     * Reads an unsigned presence byte (0 means null), then the template id, the parameter vector
     * and the flag, in the order put(StringEx) writes them.
     */
    public StringEx getStringEx() throws IOException
    {
        int isValid = (int) readFixed8() & 0x00FF;
        if(isValid == 0)
            return null;

        int templateID = getInt();
        Vector params = getVector();
        boolean isLPEltSource = getBoolean();
        return new StringEx(templateID, params, isLPEltSource);
    }

    public final Timestamp getTimestamp() throws IOException
    {
        // The stream carries whole seconds, so 1500 becomes 1,500,000 ms; milliseconds truncated
        // by the writer are not recovered.
        long seconds = getLong();

        return new Timestamp(seconds * 1000);
    }

    public final Vector getVector() throws IOException
    {
        // Same size and nature layout as getHashtable, with zero or negative size giving an empty
        // vector. Null elements are kept here, so a positive encoded size always yields exactly
        // that many elements.
        int size = readInt32();
        Vector vector = new Vector();

        if(size > 0)
        {
            int nature = (int) readFixed8();

            if(nature == MessageOutputStream.NATURE_HOMOGENIOUS)
            {
                int cType = ((int) readFixed8() & 0x00FF);

                for(int i = 0; i < size; i++)
                {
                    Object data = getObject(cType);
                    vector.addElement(data);
                }
            }
            else
            {
                //NATURE_HETEROGENIOUS
                for(int i = 0; i < size; i++)
                {
                    int cType = ((int) readFixed8() & 0x00FF);
                    Object data = getObject(cType);
                    vector.addElement(data);
                }
            }
        }

        return vector;
    }

    public void setPacketEntityType(int packetEntityType)
    {
        this.packetEntityType = packetEntityType;
    }

    // set actual position
    public void setPos(int pos)
    {
        // Moves the cursor that every read uses; no bounds are checked here, so the caller must
        // keep it within the buffer.
        bufferPos = pos;
    }

    // update position
    public void skip(int count)
    {
        // Advances relative to the current cursor, passing over bytes without decoding them.
        bufferPos += count;
    }


}
