/*
 * Serializes Message objects and the collections they hold (Vector, Hashtable, List, Map,
 * StringEx) to a message stream and rebuilds them on reading. Messages are named on the wire by an
 * integer class id taken from the two registry maps, while subclasses supply read and write for
 * each message's own fields. Each collection is written as a length, a nature byte, type bytes and
 * then its contents, and getVector, getHashtable and getObject walk the same layout recursively.
 * The bcEnabled flag, which both ends must set alike, adds a body length after each nested
 * message's class id.
 */
package common;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public abstract class PGMessageFactory implements common.interfaces.IPGMessageFactory
{
  /**
   * Maps class id to message class and is used when reading; ids below is its inverse and is used
   * when writing. Nothing in this class adds entries, so both maps must be filled so that each
   * class has the same id in either direction.
   */
  protected Map<Integer, Class> classes = new HashMap();
  protected Map<Class, Integer> ids = new HashMap();
  /**
   * When true, every nested message written by putInternalObj carries a body length after its
   * class id, and getInternalObject uses that length to jump to the body's end. It also stops
   * putObject and putInternalObj from flushing.
   */
  private boolean bcEnabled;
  /**
   * Nature byte written after a collection's length: 7 means one set of type bytes covers every
   * element; 8 (or, on reading, any byte other than 7) means each element carries its own.
   */
  public final int NATURE_HOMOGENIOUS = 7;
  public final int NATURE_HETEROGENIOUS = 8;
  /**
   * Type codes this class handles itself instead of passing to the stream: getObject matches them
   * against the mapping bytes it reads, and writeContent matches them against the Java type from
   * getJavaType.
   */
  public final int ENTITY_TYPE_VECTOR = 240;
  public final int ENTITY_TYPE_HASHTABLE = 241;
  public final int ENTITY_TYPE_OBJECT = 255;
  public final int ENTITY_TYPE_STRINGEX = 9;
  public final int CLASS_NOT_FOUND = -1;

  public abstract void read(common.interfaces.IMessageInputStream inputStream, Message message) throws IOException;

  public abstract void write(common.interfaces.IMessageOutputStream outputStream, Message message)
    throws IOException;

  /**
   * Creates the class registered under code through its no-argument constructor and lets the
   * subclass read fill it. Any failure becomes an IOException that carries only the code and not
   * the caught exception's message.
   */
  public Message getMessageObject(int code, common.interfaces.IMessageInputStream inputStream)
    throws IOException
  {
    Class clz = getClass(code);
    if (clz == null) {
      throw new IOException("IOException:" + code + " is unavailable !!");
    }

    Message message = null;
    try {
      message = (Message)clz.newInstance();
    } catch (InstantiationException ie) {
      throw new IOException("InstantiationException:" + code);
    } catch (IllegalAccessException iae) {
      throw new IOException("IllegalAccessException:" + code);
    }
    try {
      read(inputStream, message);
    } catch (IOException ie) {
      throw new IOException("IOException in reading:" + code);
    }
    return message;
  }

  /**
   * Writes a nested message with its class id prefix, as getInternalObject expects; putObject
   * writes the body alone.
   */
  public void put(Message tb, common.interfaces.IMessageOutputStream outputStream)
    throws IOException
  {
    putInternalObj(tb, outputStream);
  }

  /**
   * Returns 0 for an unregistered class, which is the same id putInternalObj writes for null.
   */
  public int getClassId(Class clz)
  {
    Integer id = ids.get(clz);
    return id == null ? 0 : id.intValue();
  }

  public Class getClass(int classId) {
    return classes.get(Integer.valueOf(classId));
  }

  /**
   * Reads the layout written by the Hashtable and Map put overloads. With a zero or negative
   * length no nature byte is read and an empty table comes back.
   */
  public final Hashtable getHashtable(common.interfaces.IMessageInputStream inputStream)
    throws IOException
  {
    int length = inputStream.getInt();
    Hashtable ht = new Hashtable();
    if (length > 0) {
      byte nature = inputStream.getByte();
      int j;
      int keyType;
      int valueType;
      if (nature == NATURE_HOMOGENIOUS) {
        // Type bytes are signed, so they are masked to 0..255 before matching. For example, the
        // vector code is stored as byte -16 and reads back as 240.
        keyType = inputStream.getByte() & 0xFF;
        valueType = inputStream.getByte() & 0xFF;
        for (j = 0; j < length; j++) {
          Object key = getObject(keyType, inputStream);
          Object value = getObject(valueType, inputStream);
          // Hashtable rejects null keys and values, so such entries are dropped and the table can
          // hold fewer than length entries.
          if ((key != null) && (value != null)) {
            ht.put(key, value);
          }
        }
      } else {
        // Any nature byte other than 7 is read as the per-entry form: a key type byte and a value
        // type byte come before each entry.
        for (j = 0; j < length; j++) {
          keyType = inputStream.getByte() & 0xFF;
          valueType = inputStream.getByte() & 0xFF;
          Object key = getObject(keyType, inputStream);
          Object value = getObject(valueType, inputStream);
          if ((key != null) && (value != null)) {
            ht.put(key, value);
          }
        }
      }
    }
    return ht;
  }

  /**
   * Mirrors put(StringEx). A zero flag byte means null; any other value is followed by the
   * template id, the parameter vector and the boolean flag, read in that order.
   */
  public StringEx getStringEx(common.interfaces.IMessageInputStream inputStream) throws IOException
  {
    byte nullSign = inputStream.getByte();
    if ((nullSign & 0xFF) == 0) {
      return null;
    }
    int templateId = inputStream.getInt();
    Vector parameterValues = getVector(inputStream);
    boolean isLPElement = inputStream.getBoolean();
    return new StringEx(templateId, parameterValues, isLPElement);
  }

  /**
   * Reads a nested message written by putInternalObj. Class id 0 stands for null, and nothing
   * follows it.
   */
  public Message getInternalObject(common.interfaces.IMessageInputStream inputStream)
    throws IOException
  {
    int classId = inputStream.readInt32();
    if (classId == 0) {
      return null;
    }
    if (bcEnabled) {
      int length = inputStream.getInt();
      // With bcEnabled a length follows the class id. After the subclass read, the stream is moved
      // to pos plus length, so any bytes the subclass did not consume are skipped and not taken as
      // the next field.
      int endpoint = inputStream.getPos() + length;
      Message child = getMessageObject(classId, inputStream);
      inputStream.setPos(endpoint);
      return child;
    }

    return getMessageObject(classId, inputStream);
  }

  /**
   * Reads the layout written by the Vector and List put overloads. Unlike getHashtable, it keeps
   * null elements, so the vector holds exactly length elements.
   */
  public final Vector getVector(common.interfaces.IMessageInputStream inputStream)
    throws IOException
  {
    int length = inputStream.getInt();
    Vector vector = new Vector();
    if (length > 0) {
      byte nature = inputStream.getByte();
      int j;
      if (nature == NATURE_HOMOGENIOUS) {
        int type = inputStream.getByte() & 0xFF;
        for (j = 0; j < length; j++) {
          Object object = getObject(type, inputStream);
          vector.addElement(object);
        }
      } else {
        for (j = 0; j < length; j++) {
          byte mappingType = inputStream.getByte();
          int type = mappingType & 0xFF;
          Object object = getObject(type, inputStream);
          vector.addElement(object);
        }
      }
    }
    return vector;
  }

  /**
   * Decodes one value by its mapping byte. The four codes handled here recurse into this class, so
   * collections and messages can nest to any depth; every other code is read by the stream.
   */
  private Object getObject(int mappingType, common.interfaces.IMessageInputStream inputStream) throws IOException
  {
    switch (mappingType) {
    case ENTITY_TYPE_VECTOR:
      return getVector(inputStream);
    case ENTITY_TYPE_HASHTABLE:
      return getHashtable(inputStream);
    case ENTITY_TYPE_OBJECT:
      return getInternalObject(inputStream);
    case ENTITY_TYPE_STRINGEX:
      return getStringEx(inputStream);
    }
    return inputStream.getObject(mappingType);
  }

  /**
   * Takes the type of the first non-null element and falls back to the last element when all are
   * null. The put overloads here pass only lists without nulls, so in practice the first element
   * decides. The list must not be empty.
   */
  private int getContentTypeOf(List baseList, common.interfaces.IMessageOutputStream outputStream) {
    Object object = baseList.get(0);
    if ((object == null) && (baseList.size() > 1)) {
      Iterator iter = baseList.iterator();
      while (iter.hasNext()) {
        object = iter.next();
        if (object != null) {
          break;
        }
      }
    }
    return outputStream.getJavaType(object);
  }

  /**
   * Same lookup as the List version. An empty vector makes elementAt(0) throw
   * ArrayIndexOutOfBoundsException.
   */
  public int getContentTypeOf(Vector baseList, common.interfaces.IMessageOutputStream outputStream) {
    Object object = baseList.elementAt(0);
    if ((object == null) && (baseList.size() > 1)) {
      int j = 0; for (int len = baseList.size(); j < len; j++) {
        object = baseList.elementAt(j);
        if (object != null)
          break;
      }
    }
    return outputStream.getJavaType(object);
  }

  /**
   * The overloads without isHomogeneous always write the per-element form, and that is also the
   * form nested collections get through writeContent.
   */
  public void put(Hashtable baseList, common.interfaces.IMessageOutputStream outputStream)
    throws IOException
  {
    put(baseList, false, outputStream);
  }

  public void put(Hashtable baseList, boolean isHomogeneous, common.interfaces.IMessageOutputStream outputStream)
    throws IOException
  {
    int len;
    // Null and empty tables are both written as a single zero length byte with no nature byte, so
    // the two cannot be told apart.
    if ((baseList == null) || ((len = baseList.size()) == 0)) {
      outputStream.put((byte)0);
      return;
    }

    outputStream.put(len);
    int keyType;
    int valueType;
    if (isHomogeneous) {
      outputStream.put((byte)NATURE_HOMOGENIOUS);
      Enumeration e = baseList.keys();
      keyType = -1;
      valueType = -1;
      while (e.hasMoreElements()) {
        Object key = e.nextElement();
        Object value = baseList.get(key);
        // Homogeneous tables take the key and value types from the first entry only, and every
        // later entry is written under those types, so all keys must share one type and all values
        // another.
        if (keyType == -1) {
          keyType = outputStream.getJavaType(key);
          int keyMappingType = outputStream.getMappingType(keyType);
          valueType = outputStream.getJavaType(value);
          int valueMappingType = outputStream.getMappingType(valueType);
          outputStream.put((byte)keyMappingType);
          outputStream.put((byte)valueMappingType);
        }
        writeContent(key, keyType, outputStream);
        writeContent(value, valueType, outputStream);
      }
    }
    else {
      // Each entry gets its own key and value mapping bytes before the key and value themselves,
      // which matches the per-entry branch of getHashtable.
      outputStream.put((byte)NATURE_HETEROGENIOUS);
      Enumeration e = baseList.keys();
      while (e.hasMoreElements()) {
        Object key = e.nextElement();
        Object value = baseList.get(key);
        keyType = outputStream.getJavaType(key);
        int keyMappingType = outputStream.getMappingType(keyType);
        valueType = outputStream.getJavaType(value);
        int valueMappingType = outputStream.getMappingType(valueType);
        outputStream.put((byte)keyMappingType);
        outputStream.put((byte)valueMappingType);
        writeContent(key, keyType, outputStream);
        writeContent(value, valueType, outputStream);
      }
    }
  }

  public void put(Vector baseList, common.interfaces.IMessageOutputStream outputStream)
    throws IOException
  {
    put(baseList, false, outputStream);
  }

  public void put(Vector baseList, boolean isHomogeneous, common.interfaces.IMessageOutputStream outputStream)
    throws IOException
  {
    int len;
    if ((baseList == null) || ((len = baseList.size()) == 0)) {
      outputStream.put((byte)0);
      return;
    }

    outputStream.put(len);
    // The shared-type form is used only when no element is null; otherwise the code falls back to
    // the per-element form.
    if (isHomogeneous && !baseList.contains(null)) {
      outputStream.put((byte)NATURE_HOMOGENIOUS);
      int dataType = getContentTypeOf(baseList, outputStream);
      int dataMappingType = outputStream.getMappingType(dataType);
      outputStream.put((byte)dataMappingType);
      // Resolves to the Vector overload of writeContent, which writes every element under the one
      // shared type.
      writeContent(baseList, dataType, outputStream);
    }
    else {
      outputStream.put((byte)NATURE_HETEROGENIOUS);
      Enumeration e = baseList.elements();
      while (e.hasMoreElements()) {
        Object element = e.nextElement();
        int dataType = outputStream.getJavaType(element);
        int dataMappingType = outputStream.getMappingType(dataType);
        outputStream.put((byte)dataMappingType);
        writeContent(element, dataType, outputStream);
      }
    }
  }

  public void put(List baseList, common.interfaces.IMessageOutputStream outputStream)
    throws IOException
  {
    put(baseList, false, outputStream);
  }

  /**
   * Same layout and rules as the Vector version, but for any List.
   */
  public void put(List baseList, boolean isHomogeneous, common.interfaces.IMessageOutputStream outputStream)
    throws IOException
  {
    int len;
    if ((baseList == null) || ((len = baseList.size()) == 0)) {
      outputStream.put((byte)0);
      return;
    }

    outputStream.put(len);
    Iterator iter;
    if (isHomogeneous && !baseList.contains(null)) {
      outputStream.put((byte)NATURE_HOMOGENIOUS);
      int dataType = getContentTypeOf(baseList, outputStream);
      int dataMappingType = outputStream.getMappingType(dataType);
      outputStream.put((byte)dataMappingType);
      // Resolves to the List overload of writeContent.
      writeContent(baseList, dataType, outputStream);
    }
    else {
      outputStream.put((byte)NATURE_HETEROGENIOUS);
      iter = baseList.iterator();
      while (iter.hasNext()) {
        Object element = iter.next();
        int dataType = outputStream.getJavaType(element);
        int dataMappingType = outputStream.getMappingType(dataType);
        outputStream.put((byte)dataMappingType);
        writeContent(element, dataType, outputStream);
      }
    }
  }

  public void put(Map baseList, common.interfaces.IMessageOutputStream outputStream)
    throws IOException
  {
    put(baseList, false, outputStream);
  }

  /**
   * Same layout as the Hashtable version; in the homogeneous branch the types again come from the
   * first entry only.
   */
  public void put(Map baseList, boolean isHomogeneous, common.interfaces.IMessageOutputStream outputStream)
    throws IOException
  {
    int len;
    if ((baseList == null) || ((len = baseList.size()) == 0)) {
      outputStream.put((byte)0);
      return;
    }

    outputStream.put(len);
    Iterator iter;
    int keyType;
    int valueType;
    if (isHomogeneous) {
      outputStream.put((byte)NATURE_HOMOGENIOUS);
      iter = baseList.entrySet().iterator();
      keyType = -1;
      valueType = -1;
      while (iter.hasNext()) {
        Map.Entry entry = (Map.Entry)iter.next();
        if (keyType == -1) {
          keyType = outputStream.getJavaType(entry.getKey());
          int keyMappingType = outputStream.getMappingType(keyType);
          valueType = outputStream.getJavaType(entry.getValue());
          int valueMappingType = outputStream.getMappingType(valueType);
          outputStream.put((byte)keyMappingType);
          outputStream.put((byte)valueMappingType);
        }
        writeContent(entry.getKey(), keyType, outputStream);
        writeContent(entry.getValue(), valueType, outputStream);
      }
    }
    else {
      outputStream.put((byte)NATURE_HETEROGENIOUS);
      iter = baseList.entrySet().iterator();
      while (iter.hasNext()) {
        Map.Entry entry = (Map.Entry)iter.next();
        keyType = outputStream.getJavaType(entry.getKey());
        int keyMappingType = outputStream.getMappingType(keyType);
        valueType = outputStream.getJavaType(entry.getValue());
        int valueMappingType = outputStream.getMappingType(valueType);
        outputStream.put((byte)keyMappingType);
        outputStream.put((byte)valueMappingType);
        writeContent(entry.getKey(), keyType, outputStream);
        writeContent(entry.getValue(), valueType, outputStream);
      }
    }
  }

  public void put(StringEx strEx, common.interfaces.IMessageOutputStream outputStream) throws IOException
  {
    if (strEx == null) {
      outputStream.put((byte)0);
      return;
    }
    // Flag byte 1 marks a present value. The parameter vector goes through the per-element Vector
    // put.
    outputStream.put((byte)1);
    outputStream.put(strEx.getTemplateID());
    put(strEx.getParameterValues(), outputStream);
    outputStream.put(strEx.getIsLPElement());
  }

  /**
   * Writes a top-level message body with no class id, so the reader must already know its code and
   * pass it to getMessageObject.
   */
  public void putObject(Message object, common.interfaces.IMessageOutputStream outputStream) throws IOException
  {
    write(outputStream, object);

    // With bcEnabled on, no flush happens here.
    if (!bcEnabled) outputStream.flush();
  }

  private void putInternalObj(Message object, common.interfaces.IMessageOutputStream outputStream) throws IOException
  {
    if (object == null) {
      outputStream.put(0);
      return;
    }

    int classId = getClassId(object.getClass());
    outputStream.put(classId);

    // Reserves room for the length after the class id. The position moves one step past
    // beforeLenLocation, the body is written, and then putLength fills in the body size at the
    // saved spot. For example, an id ending at 20 and a body ending at 61 give afterLenLocation 21
    // and bodyLength 40.
    if (bcEnabled)
    {
      int beforeLenLocation = outputStream.getPosition();
      int afterLenLocation = beforeLenLocation + 1;
      outputStream.setPosition(afterLenLocation);

      write(outputStream, object);

      int afterLength = outputStream.getPosition();
      int bodyLength = afterLength - afterLenLocation;
      outputStream.putLength(beforeLenLocation, bodyLength);
    } else {
      write(outputStream, object);

      // Without bcEnabled, every nested message flushes the stream as soon as it has been written.
      outputStream.flush();
    }
  }

  /**
   * Writes one value by its Java type. The four codes handled here go back into this class's put
   * methods, and any other type is written by the stream.
   */
  private void writeContent(Object content, int dataType, common.interfaces.IMessageOutputStream outputStream) throws IOException
  {
    switch (dataType) {
    case ENTITY_TYPE_VECTOR:
      put((Vector)content, outputStream);
      break;
    case ENTITY_TYPE_HASHTABLE:
      put((Hashtable)content, outputStream);
      break;
    case ENTITY_TYPE_OBJECT:
      putInternalObj((Message)content, outputStream);
      break;
    case ENTITY_TYPE_STRINGEX:
      put((StringEx)content, outputStream);
      break;
    default:
      outputStream.writeContent(content, dataType);
    }
  }

  /**
   * Writes every element of a homogeneous list under one type. For the four handled types each
   * element is cast, so an element of another class would throw ClassCastException. Other types
   * pass the whole list to the stream in one call.
   */
  private void writeContent(List baseList, int dataType, common.interfaces.IMessageOutputStream outputStream) throws IOException
  {
    Iterator iterator = baseList.iterator();
    Message message;
    Hashtable hashtable;
    Vector vector;
    switch (dataType)
    {
    case ENTITY_TYPE_VECTOR:
      while (iterator.hasNext()) {
        vector = (Vector)iterator.next();
        put(vector, outputStream);
      }
      break;
    case ENTITY_TYPE_HASHTABLE:
      while (iterator.hasNext()) {
        hashtable = (Hashtable)iterator.next();
        put(hashtable, outputStream);
      }
      break;
    case ENTITY_TYPE_OBJECT:
      while (iterator.hasNext()) {
        message = (Message)iterator.next();
        putInternalObj(message, outputStream);
      }
      break;
    case ENTITY_TYPE_STRINGEX:
      while (iterator.hasNext()) {
        StringEx strEx = (StringEx)iterator.next();
        put(strEx, outputStream);
      }
      break;
    default:
      outputStream.writeContent(baseList, dataType);
    }
  }

  /**
   * Vector counterpart of the List version, with the same casts and the same hand-off of other
   * types to the stream.
   */
  private void writeContent(Vector baseList, int dataType, common.interfaces.IMessageOutputStream outputStream)
    throws IOException
  {
    Enumeration elements = baseList.elements();
    Message message;
    Hashtable hashtable;
    Vector vector;
    switch (dataType)
    {
    case ENTITY_TYPE_VECTOR:
      while (elements.hasMoreElements()) {
        vector = (Vector)elements.nextElement();
        put(vector, outputStream);
      }
      break;
    case ENTITY_TYPE_HASHTABLE:
      while (elements.hasMoreElements()) {
        hashtable = (Hashtable)elements.nextElement();
        put(hashtable, outputStream);
      }
      break;
    case ENTITY_TYPE_OBJECT:
      while (elements.hasMoreElements()) {
        message = (Message)elements.nextElement();
        putInternalObj(message, outputStream);
      }
      break;
    case ENTITY_TYPE_STRINGEX:
      while (elements.hasMoreElements()) {
        StringEx strEx = (StringEx)elements.nextElement();
        put(strEx, outputStream);
      }
      break;
    default:
      outputStream.writeContent(baseList, dataType);
    }
  }

  /**
   * Must be set before writing or reading and must match on both ends, because it changes the
   * layout of every nested message.
   */
  public void setBCEnabled(boolean bcEnabled) { this.bcEnabled = bcEnabled; }

  /**
   * Builds and reads the message as getMessageObject(code, inputStream) does, then tags it with
   * the given server peer id.
   */
  public Message getMessageObject(common.interfaces.IMessageInputStream inputStream, int code, int serverPeerId)
    throws IOException
  {
    Message message = getMessageObject(code, inputStream);
    message.setReqServerPeerId(serverPeerId);
    return message;
  }
}
