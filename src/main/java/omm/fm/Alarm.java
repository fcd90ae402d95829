/*
 * Models the Thrift struct OMMMonData, which has no fields, and plugs it into libthrift's encoding
 * machinery. read and write choose a scheme from the protocol's scheme class. The standard scheme
 * steps over whatever fields a peer sent and writes only a field stop, while the tuple scheme
 * reads and writes nothing. Java serialization is routed through the same read and write over the
 * compact protocol. With no state at all, any two instances are equal, hash to 0 and compare as 0
 * when their classes match.
 */
package omm.fm;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Element struct of AlarmsMsg.alarms. It carries no fields of its own: the standard read skips
 * every field a peer sends, and the write is an empty struct.
 */
public class Alarm implements TBase<Alarm, Alarm.Fields>, Serializable, Cloneable, Comparable<Alarm> {
  private static final TStruct STRUCT_DESC = new TStruct("Alarm");

  /**
   * Keyed by scheme class so that read and write can look up iprot.getScheme(): tuple protocols
   * report TupleScheme and other protocols report StandardScheme. Each factory call returns a
   * fresh scheme object.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new AlarmStandardSchemeFactory());
    schemes.put(TupleScheme.class, new AlarmTupleSchemeFactory());
  }

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum Fields implements TFieldIdEnum {
    /**
     * There are no constants, so byName stays empty, findByThriftId returns null for any id and
     * findByThriftIdOrThrow always throws.
     */
    ;

    private static final Map<String, Fields> byName = new HashMap<String, Fields>();

    static {
      for (Fields field : EnumSet.allOf(Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the Fields constant that matches fieldId, or null if its not found.
     */
    public static Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        default:
          return null;
      }
    }

    /**
     * Find the Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static Fields findByThriftIdOrThrow(int fieldId) {
      Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the Fields constant that matches name, or null if its not found.
     */
    public static Fields findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  public static final Map<Fields, FieldMetaData> META_DATA_MAP;
  static {
    // An empty map is still registered, so FieldMetaData.getStructMetaDataMap(Alarm.class) yields
    // zero fields instead of finding no entry.
    Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(Alarm.class, META_DATA_MAP);
  }

  public Alarm() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Alarm(Alarm other) {
  }

  /**
   * There is no state, so a new empty instance is already a complete deep copy.
   */
  public Alarm deepCopy() {
    return new Alarm(this);
  }

  @Override
  public void clear() {
  }

  public void setFieldValue(Fields field, Object value) {
    // With no Fields constants there is no case to match and nothing is assigned.
    switch (field) {
    }
  }

  public Object getFieldValue(Fields field) {
    switch (field) {
    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(Fields field) {
    // A null argument is turned into IllegalArgumentException here, before the switch could throw
    // NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Subclasses also pass the instanceof test and go on to equals(Alarm).
    if (that instanceof Alarm)
      return this.equals((Alarm)that);
    return false;
  }

  public boolean equals(Alarm that) {
    if (that == null)
      return false;

    // There are no fields to compare, so every non-null Alarm equals every other.
    return true;
  }

  @Override
  public int hashCode() {
    // The constant 0 agrees with equals, which treats all instances as equal.
    return 0;
  }

  public int compareTo(Alarm other) {
    // Only objects of different runtime classes differ, ordered by class name; two plain Alarm
    // objects compare as 0.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    return 0;
  }

  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Dispatch by the protocol's scheme: a TTupleProtocol gets the tuple scheme, and binary or
    // compact gets the standard one.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Alarm(");
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Java serialization is carried by the Thrift compact encoding. TException is wrapped
      // because writeObject can only declare IOException.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // This must use the same protocol as writeObject, or the bytes written there would not parse
      // here.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class AlarmStandardSchemeFactory implements SchemeFactory {
    public AlarmStandardScheme getScheme() {
      return new AlarmStandardScheme();
    }
  }

  private static class AlarmStandardScheme extends StandardScheme<Alarm> {

    /**
     * Every field is unknown here and skipped, up to the STOP marker.
     */
    public void read(TProtocol iprot, Alarm struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Each pass reads one field header, and a STOP header ends the struct.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // Skips the field's whole value according to its type, nested lists and structs included,
        // so the next readFieldBegin starts on a header. For example, a peer's Alarm with an i32,
        // a string and a list of strings takes three skips and then meets STOP.
        TProtocolUtil.skip(iprot, schemeField.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // validate has no checks, so every struct that reads in full is accepted.
      struct.validate();
    }

    public void write(TProtocol oprot, Alarm struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Only the STOP marker goes out, so every Alarm encodes as an empty struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class AlarmTupleSchemeFactory implements SchemeFactory {
    public AlarmTupleScheme getScheme() {
      return new AlarmTupleScheme();
    }
  }

  /**
   * The tuple form of a fieldless struct is zero bytes. write emits nothing and read consumes
   * nothing, so both ends must agree the struct is empty, or the next value would be misread.
   */
  private static class AlarmTupleScheme extends TupleScheme<Alarm> {

    @Override
    public void write(TProtocol prot, Alarm struct) throws TException {
    }

    @Override
    public void read(TProtocol prot, Alarm struct) throws TException {
    }
  }

}
