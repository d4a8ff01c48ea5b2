/*
 * Encodes Java values into bytes through a CodedOutputStream, data, that is created over this
 * ByteArrayOutputStream. The put overloads write scalars, strings, byte arrays, timestamps and
 * StringEx values. Lists and maps write a size, a nature byte, type bytes chosen by getJavaType
 * and converted by getMappingType, then their contents through writeContent, which dispatches on
 * the type code and recurses through put for nested collections. Primitive arrays go through
 * putArray with a header of dimensions and lengths. The layouts mirror MessageInputStream's
 * getters, so both sides must agree on every code and order, and the bcEnabled flag decides where
 * the final bytes are taken from.
 */
package com.pg.client.common;

import com.pg.client.connection.PGConnector;

import common.Message;
import common.StringEx;
import common.interfaces.IMessageOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Common output stream that encodes message entities.
 */
public abstract class MessageOutputStream extends ByteArrayOutputStream
    implements IOStream, IMessageOutputStream
{

    ///////// fields /////////
    CodedOutputStream data = null;
    /**
     * Read once per stream from PGConnector. When true, flush leaves data alone and toByteArray
     * takes its bytes straight from data instead of from this stream's buffer.
     */
    private boolean bcEnabled = PGConnector.isBCEnabled();

    ///////// translate methods /////////
    final public void put(short i) throws IOException {
        // Shorts go out as int32, matching getShort on the reading side.
        data.writeInt32(i);
    }

    final public void putEx(short i) throws IOException
    {
        put(i);
    }

	@Override
	public void writeContent(List vec, int entityType) throws IOException {
		// Writes every element with the given type's encoding and no per-element type byte, as the
		// homogenious layout needs. Each element must be of the Java type the code implies, or the
		// cast fails. The NULL type writes nothing, and codes with no case, such as OBJECT, throw.
		switch (entityType) {
			case ENTITY_TYPE_INT:
				for (Iterator it = vec.iterator(); it.hasNext();) {
					put(((Integer) it.next()).intValue());
				}
				break;
			case ENTITY_TYPE_BYTE_ARRAY:
				for (Iterator it = vec.iterator(); it.hasNext();) {
					put((byte[]) it.next());
				}
				break;
			case ENTITY_TYPE_BYTE:
				for (Iterator it = vec.iterator(); it.hasNext();) {
					put(((Byte) it.next()).byteValue());
				}
				break;
			case ENTITY_TYPE_SHORT:
				for (Iterator it = vec.iterator(); it.hasNext();) {
					put(((Short) it.next()).shortValue());
				}
				break;
			case ENTITY_TYPE_LONG:
				for (Iterator it = vec.iterator(); it.hasNext();) {
					put(((Long) it.next()).longValue());
				}
				break;
			case ENTITY_TYPE_STRING:
				for (Iterator it = vec.iterator(); it.hasNext();) {
					put((String) it.next());
				}
				break;
			case ENTITY_TYPE_VECTOR:
				for (Iterator it = vec.iterator(); it.hasNext();) {
					put((List) it.next());
				}
				break;
			case ENTITY_TYPE_HASHTABLE:
				for (Iterator it = vec.iterator(); it.hasNext();) {
					put((Map) it.next());
				}
				break;
			case ENTITY_TYPE_ARRAY:
				for (Iterator it = vec.iterator(); it.hasNext();) {
					putArray(it.next());
				}
				break;
			case ENTITY_TYPE_BOOLEAN:
				for (Iterator it = vec.iterator(); it.hasNext();) {
					put(((Boolean) it.next()).booleanValue());
				}
				break;
			case ENTITY_TYPE_TIMESTAMP:
				for (Iterator it = vec.iterator(); it.hasNext();) {
					put((Timestamp) it.next());
				}
				break;
			case ENTITY_TYPE_STRINGEX:
				for (Iterator it = vec.iterator(); it.hasNext();) {
					put((StringEx) it.next());
				}
				break;
			case ENTITY_TYPE_NULL:
				break;
			default:
				throw new RuntimeException("Cannot write vector, contentType:" + entityType);
		}
	}
	
    public void put(byte b) throws IOException {
        data.writeFixed8(b);
    }

    public void putEx(byte b) throws IOException
    {
        put(b);
    }
    
    public void put(String str) throws IOException
    {
        if(str == null) { //handle null strings
            data.writeFixed8(0);
        } else {
            data.writeString(str);
        }
    }

    public void putEx(String str) throws IOException
    {
        put(str);
    }

    public void putEx(int i) throws IOException
    {
        put(i);
    }
    public void put(int i) throws IOException {
        data.writeInt32(i);
    }

    public void putEx(long i) throws IOException
    {
        put(i);
    }
    public void put(long i) throws IOException {
        data.writeInt64(i);
    }

    public void putEx(boolean b) throws IOException
    {
        put(b);
    }
    public void put(boolean b) throws IOException {
        data.writeBool(b);
    }

    public void putEx(byte[] byteBuf) throws IOException
    {
        put(byteBuf);
    }
    
    /**
     * A null array counts as size 0, so null and an empty array both write the same single zero
     * byte.
     */
    public void put(byte[] byteBuf) throws IOException {
        int size = 0;
        if(byteBuf != null)
            size = byteBuf.length;
        put(byteBuf, size);
    }

    public void putEx(byte[] byteBuf,
                      int size) throws IOException
    {
        put(byteBuf, size);
    }

    public void put(byte[] byteBuf,
                          int size) throws IOException {
        // A size of zero or less writes one zero byte whatever byteBuf holds, the same as for an
        // empty array.
        if(size <= 0) {
            data.writeFixed8(0);
        } else {
            data.writeBytes(byteBuf, size);
        }
    }

    public void putEx(List vec) throws IOException
    {
        put(vec);
    }

    /**
     * Maps default to the heterogenious layout, with key and value type bytes before each entry.
     */
    public void put(Map hashMap) throws IOException
    {
        put(hashMap, false);
    }

	@SuppressWarnings("unchecked")
	@Override
	public void put(Map hashMap, boolean isHomogenious) throws IOException {
		// A null or empty map is written as one zero byte in place of the size.
		if (null != hashMap && hashMap.size() != 0) {
			data.writeInt32(hashMap.size());
			// homogenious
			if (isHomogenious) {
				// The first entry's key and value types, found with getJavaType, fix the codes for
				// the whole map. Every later key and value must have the same Java types, or the
				// casts in writeContent fail.
				int keyType = -1;
				int valueType = -1;
				data.writeFixed8(NATURE_HOMOGENIOUS);
				for (Iterator it = hashMap.entrySet().iterator(); it.hasNext();) {
					Map.Entry entry = (Map.Entry) it.next();
					if (keyType == -1) {
						// keys type 1 byte
						keyType = getJavaType(entry.getKey());
						int mappedKeyType = getMappingType(keyType);
						data.writeFixed8(mappedKeyType);
						// values type 1 byte
						valueType = getJavaType(entry.getValue());
						int mappedValueType = getMappingType(valueType);
						data.writeFixed8(mappedValueType);
					}
					// writeContent gets the unmapped type, so timestamps still take their
					// Timestamp branch while the wire code says long.
					writeContent(entry.getKey(), keyType);
					writeContent(entry.getValue(), valueType);
				}
			}
			else {
				// heterogenious
				data.writeFixed8(NATURE_HETEROGENIOUS);
				// Each entry gets its own key and value type bytes, so mixed types are allowed,
				// and a null value writes code 254 with no content.
				for (Iterator it = hashMap.entrySet().iterator(); it.hasNext();) {
					Map.Entry entry = (Map.Entry) it.next();
					int keyType = getJavaType(entry.getKey());
					int mappedKeyType = getMappingType(keyType);
					// keys type 1 byte
					data.writeFixed8(mappedKeyType);
					int valueType = getJavaType(entry.getValue());
					int mappedValueType = getMappingType(valueType);
					// values type 1 byte
					data.writeFixed8(mappedValueType);
					// write content
					writeContent(entry.getKey(), keyType);
					writeContent(entry.getValue(), valueType);
				}
			}
		} else {
			data.writeFixed8(0);
		}
	}

	@Override
	public void writeContent(Vector vec, int entityType) throws IOException {
		// Has the same per-type loops as the List overload but no VECTOR, HASHTABLE or STRINGEX
		// case, so those codes throw here. This overload is chosen only when the argument's static
		// type is Vector; the calls in this class pass a List or an Object, so they resolve to the
		// other overloads.
		switch (entityType) {

		case ENTITY_TYPE_INT: {
			for (Enumeration e = vec.elements(); e.hasMoreElements();) {
				Integer i = (Integer) e.nextElement();
				put(i.intValue());
			}
		}
			break;

		case ENTITY_TYPE_BYTE_ARRAY: {
			for (Enumeration e = vec.elements(); e.hasMoreElements();) {
				byte[] bytes = (byte[]) e.nextElement();
				put(bytes);
			}
		}
			break;

		case ENTITY_TYPE_BYTE: {
			for (Enumeration e = vec.elements(); e.hasMoreElements();) {

				Byte byt = (Byte) e.nextElement();
				put(byt.byteValue());
			}
		}
			break;

		case ENTITY_TYPE_SHORT: {
			for (Enumeration e = vec.elements(); e.hasMoreElements();) {
				Short sortsVal = (Short) e.nextElement();
				put(sortsVal.shortValue());
			}
		}
			break;

		case ENTITY_TYPE_LONG: {
			for (Enumeration e = vec.elements(); e.hasMoreElements();) {
				Long longVal = (Long) e.nextElement();
				put(longVal.longValue());
			}
		}
			break;

		case ENTITY_TYPE_STRING: {
			for (Enumeration e = vec.elements(); e.hasMoreElements();) {
				String s = (String) e.nextElement();
				put(s);
			}
		}
			break;

		case ENTITY_TYPE_ARRAY: {
			for (Enumeration e = vec.elements(); e.hasMoreElements();) {
				Object arr = e.nextElement();
				putArray(arr);
			}
		}
			break;

		case ENTITY_TYPE_BOOLEAN: {
			for (Enumeration e = vec.elements(); e.hasMoreElements();) {
				Boolean bool = (Boolean) e.nextElement();
				put(bool.booleanValue());
			}
		}
			break;

		case ENTITY_TYPE_TIMESTAMP: {
			for (Enumeration e = vec.elements(); e.hasMoreElements();) {
				Timestamp ts = (Timestamp) e.nextElement();
				put(ts);
			}
		}
			break;

		case ENTITY_TYPE_NULL:
			break;
		default: {
			throw new RuntimeException("Cannot write vector, contentType:" + entityType);
		}
		}
	}

    public MessageOutputStream()
    {
        // data is created over this stream; unless bcEnabled, toByteArray flushes it before
        // returning the inherited bytes.
        data = CodedOutputStream.newInstance(this);
    }

    @Override
	public void put(Timestamp ts) throws IOException {
        // Sent as whole seconds with truncation, so 1999 ms becomes 1. A null timestamp becomes 0,
        // which the reader turns into the epoch.
        long timeInSec = 0;
        if(null != ts)
        { //get time in seconds
            timeInSec = ts.getTime() / 1000;
        }
        put(timeInSec);
    }

    public void put(List vec) throws IOException
    {
        put(vec, false);
    }

	@SuppressWarnings("unchecked")
	@Override
	public void put(List vec, boolean isHomogenious) throws IOException {
		// A null or empty list is a single zero byte. Otherwise the size, the nature byte, then
		// the type bytes and content follow. A list holding a null is sent heterogenious, as only
		// a null type byte can carry a null element.
		if (null != vec && vec.size() != 0) {
			final int size = vec.size();

			data.writeInt32(size);

			// homogenious
			if (isHomogenious && !vec.contains(null)) {
				data.writeFixed8(NATURE_HOMOGENIOUS);
				// With no nulls present, getContentTypeOf returns the first element's type, and
				// every element must share its Java type because writeContent(List) casts each
				// one.
				final int contentType = getContentTypeOf(vec);
				{// write content type
					int mappedType = getMappingType(contentType);
					data.writeFixed8(mappedType);
				}
				// Resolves to the List overload, which writes the elements without type bytes.
				writeContent(vec, contentType);
			}
			else {// hetrogenious
				data.writeFixed8(NATURE_HETEROGENIOUS);
				for (Iterator it = vec.iterator(); it.hasNext();) {
					final Object object = it.next();
					// Each element gets its own type byte, so mixed types and null elements (code
					// 254, with no content) are allowed.
					final int contentType = getJavaType(object);
					{// write content type
						int mappedType = getMappingType(contentType);
						data.writeFixed8(mappedType);
					}
					writeContent(object, contentType);
				}
			}
		} else {
			data.writeFixed8(0);// zero size
		}
	}

    @Override
	public void writeContent(Object object, int contentType) throws IOException {
        switch (contentType) {
            case ENTITY_TYPE_INT: {
                Integer i = (Integer) object;
                put(i.intValue());
                break;
            }
            case ENTITY_TYPE_BYTE_ARRAY: {
                byte[] bytes = (byte[]) object;
                put(bytes);
                break;
            }
            case ENTITY_TYPE_BYTE: {
                Byte byt = (Byte) object;
                put(byt.byteValue());
                break;
            }
            case ENTITY_TYPE_SHORT: {
                Short sortsVal = (Short) object;
                put(sortsVal.shortValue());
                break;
            }
            case ENTITY_TYPE_LONG: {
                Long longVal = (Long) object;
                put(longVal.longValue());
                break;
            }
            case ENTITY_TYPE_STRING: {
                String s = (String) object;
                put(s);
                break;
            }
            case ENTITY_TYPE_ARRAY: {
                putArray(object);
                break;
            }
            case ENTITY_TYPE_BOOLEAN: {
                Boolean bool = (Boolean) object;
                put(bool.booleanValue());
                break;
            }
            case ENTITY_TYPE_TIMESTAMP: {
                Timestamp ts = (Timestamp) object;
                put(ts);
                break;
            }
            case ENTITY_TYPE_VECTOR: {
                put((List) object);
                break;
            }
            case ENTITY_TYPE_HASHTABLE: {
                put((Map) object);
                break;
            }
            case ENTITY_TYPE_STRINGEX: {
                put((StringEx) object);
                break;
            }
			case ENTITY_TYPE_NULL:
			break;
			default: {
				throw new RuntimeException("Cannot write content of " + object.getClass()+" Type:"+contentType);
            }
        }
    }

    ///////// put StringEx /////////
    public void put(StringEx stringEx) throws IOException
    {
        // The field order must match getStringEx: marker byte, template id, parameter values, then
        // the flag.
        if(stringEx == null)
        { //write "false" for invalid StringEx
            data.writeFixed8(0);
        }
        else
        {
            //write "true" for valid StringEx
            data.writeFixed8(1);
            put(stringEx.getTemplateID());
            put(stringEx.getParameterValues());
            put(stringEx.getIsLPElement());
        }
    }

    ///////// private helper methods /////////



    private int getArrayDimensions(Object obj)
    {
        // Counts the nesting levels of the class, so long[][][] gives 3 and a non-array gives 0.
        Class cls = obj.getClass();

        int dim = 0;

        while(cls.isArray())
        {
            dim++;
            cls = cls.getComponentType();
        }

        return dim;
    }


    private int getArrayEntityType(Object obj) {
        // Uses the innermost component type. Any type other than int, short, byte or long, such as
        // boolean, gives 0.
        Class cls = obj.getClass();
        while(cls.isArray()) {
            cls = cls.getComponentType();
        }

        if(cls == Integer.TYPE)
            return ENTITY_TYPE_INT;

        else if(cls == Short.TYPE)
            return ENTITY_TYPE_SHORT;

        else if(cls == Byte.TYPE)
            return ENTITY_TYPE_BYTE;

        else if(cls == Long.TYPE)
            return ENTITY_TYPE_LONG;
        else
            return 0;
    }

    private int[] getArrayLengths(Object arr)
    {
        // Reads each level's length from element 0 of the level above, so arrays are treated as
        // rectangular: int[3][4] yields [3, 4]. The walk stops at the first zero length and leaves
        // deeper entries at 0, so new int[2][0][5] yields [2, 0, 0].
        int[] len = new int[getArrayDimensions(arr)];
        Class cls = arr.getClass();
        Object obj = null;
        int i = 0;

        while(cls.isArray())
        {
            if(i == 0)
                obj = arr;
            else
                obj = Array.get(obj, 0);

            len[i] = Array.getLength(obj);
            if(len[i] == 0)
                break;

            i++;
            cls = cls.getComponentType();
        }

        return len;
    }

	// type of the first non-null element, or the null type if there is none
	@SuppressWarnings("unchecked")
	private int getContentTypeOf(final List vec) {
		// vec must be non-empty; put(List) only calls this after checking the size.
		Object objectAt0 = vec.get(0);
		if (null == objectAt0 && vec.size() > 1) {
			for (final Iterator it = vec.iterator(); it.hasNext();) {
				objectAt0 = it.next();
				if (objectAt0 != null)
					break;
			}
		}

		return getJavaType(objectAt0);
	}

    // update the position to add length after build
    public void putLength(int pos, int len) throws IOException
    {
        data.putLength(pos, len);

    }


    /**
     * Array.getLong widens each element, then the component type picks the encoding: bytes take
     * one fixed byte, and shorts take int32 to match get1DArray.
     */
    private void put1DArray(Object obj, int dim1Length)
        throws IOException
    {
        for(int i = 0; i < dim1Length; i++)
        {
            long val = Array.getLong(obj, i);

            if(obj.getClass().getComponentType() == Integer.TYPE)
                data.writeInt32((int) val);

            else if(obj.getClass().getComponentType() == Byte.TYPE)
            {
                data.writeFixed8((int) val);
            }
            else if(obj.getClass().getComponentType() == Long.TYPE)
            {
                data.writeInt64(val);
            }
            else if(obj.getClass().getComponentType() == Short.TYPE)
                data.writeInt32((int) val); // short values are written as int32
        }
    }

    /**
     * Walks the rows in order and passes row 0's length for every row, matching the reader's
     * row-major loop.
     */
    private void put2DArray(Object obj, int dim1Length, int dim2Length)
        throws IOException
    {
        Object dim2Obj;
        for(int i = 0; i < dim1Length; i++)
        {
            dim2Obj = Array.get(obj, i);
            put1DArray(dim2Obj, dim2Length);
        }
    }

    private void put3DArray(Object obj,
                            int dim1Length,
                            int dim2Length,
                            int dim3Length)
        throws IOException
    {
        Object dim2Obj;
        for(int i = 0; i < dim1Length; i++)
        {
            dim2Obj = Array.get(obj, i);
            put2DArray(dim2Obj, dim2Length, dim3Length);
        }
    }

    // overwrite the first byte of the buffer with the entity type
    public void changeEntityType(int value)
    {
        // Writes straight into the inherited ByteArrayOutputStream buffer and bypasses data.
        buf[0] = (byte) value;
    }

    public void flush() throws IOException
    {
        // With bcEnabled nothing is flushed, and toByteArray then reads from data directly.
        if(!bcEnabled) data.flush();
    }

	@Override
	public int getJavaType(Object object) {
		int contentType;
		if (object == null)
			contentType = ENTITY_TYPE_NULL;
		else if (object instanceof  Short)
			contentType = ENTITY_TYPE_SHORT;
		else if (object instanceof  Byte)
			contentType = ENTITY_TYPE_BYTE;
		else if (object instanceof String)
			contentType = ENTITY_TYPE_STRING;
		else if (object instanceof Integer)
			contentType = ENTITY_TYPE_INT;
		else if (object instanceof Long)
			contentType = ENTITY_TYPE_LONG;
		else if (object instanceof Boolean)
			contentType = ENTITY_TYPE_BOOLEAN;
		else if (object instanceof Vector)
			contentType = ENTITY_TYPE_VECTOR;
		else if (object instanceof Hashtable)
			contentType = ENTITY_TYPE_HASHTABLE;
		else if (object instanceof  Timestamp)
			contentType = ENTITY_TYPE_TIMESTAMP;
		else if (object instanceof  byte[])
			contentType = ENTITY_TYPE_BYTE_ARRAY;
		else if (object.getClass().isArray())
			contentType = ENTITY_TYPE_ARRAY;
		else if (object instanceof StringEx)
			contentType = ENTITY_TYPE_STRINGEX;
		else if (object instanceof Message)
			contentType = ENTITY_TYPE_OBJECT;
		else
			throw new RuntimeException("Unidentified object for serialization.." + object.getClass());
		return contentType;
	}

	// timestamps are sent as longs
	@Override
	public int getMappingType(int type) {
		// Callers write the mapped code but pass the unmapped one to writeContent, so the content
		// still goes through put(Timestamp).
		int mappedType;
		switch (type) {
			case ENTITY_TYPE_TIMESTAMP:
				mappedType = ENTITY_TYPE_LONG;
				break;
			default:
				mappedType = type;
		}
		return mappedType;
	}

	public int getPosition() {
		return data.getPosition();
	}

	/**
	 * The header is the dimension count, the element type byte, then each length, followed by the
	 * elements row-major; int[2][3] writes 2, 1, 2, 3 and then six int32 values. A null array is
	 * one zero byte.
	 */
	public void putArray(Object obj) throws IOException
    {
        if(obj == null)
        {
            data.writeFixed8(0);
            return;
        }
        int lenArr[] = getArrayLengths(obj);

        // write the number of dimensions
        data.writeInt32(lenArr.length);

        // write the entityType
        data.writeFixed8(getArrayEntityType(obj));
        int i;
        for(i = 0; i < lenArr.length; i++)
            data.writeInt32(lenArr[i]);

        switch(lenArr.length)
        {
            case 1:
                put1DArray(obj, lenArr[0]);
                break;
            case 2:
                put2DArray(obj, lenArr[0], lenArr[1]);
                break;
            case 3:
                put3DArray(obj, lenArr[0], lenArr[1], lenArr[2]);
                break;
        }

    }

    public void putRawBytes(byte[] bytes)
        throws IOException
    {
        data.writeRawBytes(bytes);
    }

    public void setPosition(int pos)
    {
        data.setPosition(pos);
    }

    public byte[] toByteArray()
    {
        if(bcEnabled) {
            return data.toByteArray();
        }
        try {
            data.flush();
        } catch (Exception e) {
            // A failed flush is only logged through PGConnector, and the bytes already in the
            // inherited buffer are returned anyway.
            PGConnector.appendToDelegateLog("Exception in MessageoutPutStream", e);
        }
        return super.toByteArray();
    }
    ///////// Constants /////////
    public static final int ENTITY_TYPE_ARRAY = 244;
    /**
     * Type codes go out as single bytes, and codes above 127 read back correctly because the
     * reader masks them with 0xFF.
     */
    public static final int ENTITY_TYPE_BOOLEAN = 4;
    public static final int ENTITY_TYPE_BYTE = 253;
    public static final int ENTITY_TYPE_BYTE_ARRAY = 252;
    public static final int ENTITY_TYPE_HASHTABLE = 241;
    public static final int ENTITY_TYPE_INT = 1;
    public static final int ENTITY_TYPE_LONG = 2;
    public static final int ENTITY_TYPE_NULL = 254;
    public static final int ENTITY_TYPE_OBJECT = 255;
    public static final int ENTITY_TYPE_SHORT = 5;
    public static final int ENTITY_TYPE_STRING = 3;
    public static final int ENTITY_TYPE_STRINGEX = 9;
    public static final int ENTITY_TYPE_TIMESTAMP = 6;
    public static final int ENTITY_TYPE_VECTOR = 240;

    /**
     * The nature byte follows a collection's size: homogenious means one shared type byte, and
     * heterogenious means one type byte per element, or one per key and one per value.
     */
    public static final int NATURE_HOMOGENIOUS = 0x07;
    public static final int NATURE_HETEROGENIOUS = 0x08;
    
    
    public static int MAX_PACKET_SIZE = 32767;
    
}
