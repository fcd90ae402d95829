/*
 * Holds an agent IP string, an agent port and a list of Alarm records as a Thrift struct, and
 * moves it to and from Thrift protocols. read and write look up a scheme object by the protocol's
 * scheme class in a static map. The standard scheme writes tagged fields ending in a stop marker,
 * while the tuple scheme writes a 3-bit presence mask followed by only the present values. agentIP
 * and alarms count as set when non-null, and agentPort's presence is kept in a one-bit BitSet that
 * the setters, clear and both readers update. Java serialization is routed through the compact
 * protocol by writeObject and readObject.
 */
package omm.fm;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Implementing TBase over the Fields enum lets generic Thrift code get, set and test fields by
 * enum constant and find their types through META_DATA_MAP.
 */
public class AlarmsMsg implements TBase<AlarmsMsg, AlarmsMsg.Fields>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("AlarmsMsg");

  /**
   * The ids 1 to 3 here must match the Fields constants and the case labels in the standard
   * scheme's read, which also checks the type byte sent with each id before accepting a value.
   */
  private static final TField AGENT_I_P_FIELD_DESC = new TField("agentIP", TType.STRING, (short)1);
  private static final TField AGENT_PORT_FIELD_DESC = new TField("agentPort", TType.I32, (short)2);
  private static final TField ALARMS_FIELD_DESC = new TField("alarms", TType.LIST, (short)3);

  /**
   * Keyed by the class that a protocol returns from getScheme(); read and write look it up, so a
   * protocol reporting any other scheme class gets null here and the call fails with
   * NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new AlarmsMsgStandardSchemeFactory());
    schemes.put(TupleScheme.class, new AlarmsMsgTupleSchemeFactory());
  }

  /**
   * These fields are public, and assigning agentPort directly leaves its isset bit untouched, so
   * isSetAgentPort stays false until setAgentPortIsSet(true) or setAgentPort is called.
   */
  public String agentIP;
  public int agentPort;
  public List<Alarm> alarms;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum Fields implements TFieldIdEnum {
    AGENT_IP((short)1, "agentIP"),
    AGENT_PORT((short)2, "agentPort"),
    ALARMS((short)3, "alarms");

    private static final Map<String, Fields> byName = new HashMap<String, Fields>();

    static {
      // Filled once after all constants exist, so findByName("agentPort") returns AGENT_PORT, and
      // a name not in the map, or null, returns null.
      for (Fields field : EnumSet.allOf(Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the Fields constant that matches fieldId, or null if its not found.
     */
    public static Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // AGENT_IP
          return AGENT_IP;
        case 2: // AGENT_PORT
          return AGENT_PORT;
        case 3: // ALARMS
          return ALARMS;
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

  // isset id assignments
  private static final int __AGENTPORT_ISSET_ID = 0;
  /**
   * Bit 0 tracks agentPort only; an int has no null, so this bit is its sole unset marker.
   */
  private BitSet __isset_bit_vector = new BitSet(1);

  public static final Map<Fields, FieldMetaData> META_DATA_MAP;
  static {
    // EnumMap keeps entries in enum order; the finished map is made unmodifiable and registered
    // under this class so Thrift utilities can find the field types by struct class.
    Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
    tmpMap.put(Fields.AGENT_IP, new FieldMetaData("agentIP", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(Fields.AGENT_PORT, new FieldMetaData("agentPort", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(Fields.ALARMS, new FieldMetaData("alarms", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, Alarm.class))));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(AlarmsMsg.class, META_DATA_MAP);
  }

  public AlarmsMsg() {
  }

  public AlarmsMsg(
    String agentIP,
    int agentPort,
    List<Alarm> alarms)
  {
    // agentPort is marked set here even when 0, whereas after the no-arg constructor it counts as
    // unset.
    this();
    this.agentIP = agentIP;
    this.agentPort = agentPort;
    setAgentPortIsSet(true);
    this.alarms = alarms;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public AlarmsMsg(AlarmsMsg other) {
    // Copying the bitset carries agentPort's isset state over, and its value is copied
    // unconditionally. The string is shared, while alarms gets a new ArrayList filled with new
    // Alarm objects built by Alarm's copy constructor, so adding to or removing from the copy's
    // list leaves the source list unchanged.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    if (other.isSetAgentIP()) {
      this.agentIP = other.agentIP;
    }
    this.agentPort = other.agentPort;
    if (other.isSetAlarms()) {
      List<Alarm> __this__alarms = new ArrayList<Alarm>();
      for (Alarm other_element : other.alarms) {
        __this__alarms.add(new Alarm(other_element));
      }
      this.alarms = __this__alarms;
    }
  }

  public AlarmsMsg deepCopy() {
    return new AlarmsMsg(this);
  }

  @Override
  public void clear() {
    // Returns every field to unset: agentIP and alarms to null, agentPort's bit cleared and its
    // value reset to 0.
    this.agentIP = null;
    setAgentPortIsSet(false);
    this.agentPort = 0;
    this.alarms = null;
  }

  public String getAgentIP() {
    return this.agentIP;
  }

  public AlarmsMsg setAgentIP(String agentIP) {
    this.agentIP = agentIP;
    return this;
  }

  public void unsetAgentIP() {
    this.agentIP = null;
  }

  /** Returns true if field agentIP is set (has been assigned a value) and false otherwise */
  public boolean isSetAgentIP() {
    return this.agentIP != null;
  }

  /**
   * Passing true does nothing, since presence follows the non-null value; only false has an
   * effect, by nulling agentIP.
   */
  public void setAgentIPIsSet(boolean value) {
    if (!value) {
      this.agentIP = null;
    }
  }

  public int getAgentPort() {
    return this.agentPort;
  }

  public AlarmsMsg setAgentPort(int agentPort) {
    this.agentPort = agentPort;
    setAgentPortIsSet(true);
    return this;
  }

  public void unsetAgentPort() {
    __isset_bit_vector.clear(__AGENTPORT_ISSET_ID);
  }

  /** Returns true if field agentPort is set (has been assigned a value) and false otherwise */
  public boolean isSetAgentPort() {
    return __isset_bit_vector.get(__AGENTPORT_ISSET_ID);
  }

  public void setAgentPortIsSet(boolean value) {
    __isset_bit_vector.set(__AGENTPORT_ISSET_ID, value);
  }

  public int getAlarmsSize() {
    // A null list reports size 0, yet the iterator method returns null rather than an empty
    // iterator, so callers must check for null.
    return (this.alarms == null) ? 0 : this.alarms.size();
  }

  public Iterator<Alarm> getAlarmsIterator() {
    return (this.alarms == null) ? null : this.alarms.iterator();
  }

  public void addToAlarms(Alarm elem) {
    // Creates the list on first add, which makes alarms count as set from then on.
    if (this.alarms == null) {
      this.alarms = new ArrayList<Alarm>();
    }
    this.alarms.add(elem);
  }

  public List<Alarm> getAlarms() {
    return this.alarms;
  }

  public AlarmsMsg setAlarms(List<Alarm> alarms) {
    this.alarms = alarms;
    return this;
  }

  public void unsetAlarms() {
    this.alarms = null;
  }

  /** Returns true if field alarms is set (has been assigned a value) and false otherwise */
  public boolean isSetAlarms() {
    return this.alarms != null;
  }

  /**
   * As with agentIP, true is a no-op and false drops the list.
   */
  public void setAlarmsIsSet(boolean value) {
    if (!value) {
      this.alarms = null;
    }
  }

  /**
   * value must be a String, Integer or List for the three fields, or a ClassCastException follows;
   * the list cast is unchecked, so its elements aren't tested. A null value unsets the field.
   */
  public void setFieldValue(Fields field, Object value) {
    switch (field) {
    case AGENT_IP:
      if (value == null) {
        unsetAgentIP();
      } else {
        setAgentIP((String)value);
      }
      break;

    case AGENT_PORT:
      if (value == null) {
        unsetAgentPort();
      } else {
        setAgentPort((Integer)value);
      }
      break;

    case ALARMS:
      if (value == null) {
        unsetAlarms();
      } else {
        setAlarms((List<Alarm>)value);
      }
      break;

    }
  }

  public Object getFieldValue(Fields field) {
    switch (field) {
    case AGENT_IP:
      return getAgentIP();

    case AGENT_PORT:
      // agentPort is boxed and returned even when its bit is clear, giving 0 or the last stored
      // value.
      return Integer.valueOf(getAgentPort());

    case ALARMS:
      return getAlarms();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(Fields field) {
    // A null field is rejected with IllegalArgumentException before the switch, which would
    // otherwise throw NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case AGENT_IP:
      return isSetAgentIP();
    case AGENT_PORT:
      return isSetAgentPort();
    case ALARMS:
      return isSetAlarms();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof AlarmsMsg)
      return this.equals((AlarmsMsg)that);
    return false;
  }

  /**
   * For agentIP and alarms, two unset values match, one set and one unset don't, and two set
   * values are compared with equals; List.equals makes the alarm order and each Alarm's equals
   * matter. agentPort is compared by value alone, so two messages with port 0 are equal whether or
   * not either port was marked set.
   */
  public boolean equals(AlarmsMsg that) {
    if (that == null)
      return false;

    boolean this_present_agentIP = true && this.isSetAgentIP();
    boolean that_present_agentIP = true && that.isSetAgentIP();
    if (this_present_agentIP || that_present_agentIP) {
      if (!(this_present_agentIP && that_present_agentIP))
        return false;
      if (!this.agentIP.equals(that.agentIP))
        return false;
    }

    boolean this_present_agentPort = true;
    boolean that_present_agentPort = true;
    if (this_present_agentPort || that_present_agentPort) {
      if (!(this_present_agentPort && that_present_agentPort))
        return false;
      if (this.agentPort != that.agentPort)
        return false;
    }

    boolean this_present_alarms = true && this.isSetAlarms();
    boolean that_present_alarms = true && that.isSetAlarms();
    if (this_present_alarms || that_present_alarms) {
      if (!(this_present_alarms && that_present_alarms))
        return false;
      if (!this.alarms.equals(that.alarms))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Every instance returns 0, which keeps any two equal messages at the same hash.
    return 0;
  }

  /**
   * Fields are ranked in id order: for each, an unset value sorts before a set one because Boolean
   * false precedes true, then set values are compared. Unlike equals, agentPort's bit counts here:
   * two messages with port 80, one marked set and one not, put the unmarked one first. A null
   * other throws NullPointerException at getClass.
   */
  public int compareTo(AlarmsMsg other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    AlarmsMsg typedOther = other;

    lastComparison = Boolean.valueOf(isSetAgentIP()).compareTo(typedOther.isSetAgentIP());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAgentIP()) {
      lastComparison = TBaseHelper.compareTo(this.agentIP, typedOther.agentIP);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAgentPort()).compareTo(typedOther.isSetAgentPort());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAgentPort()) {
      lastComparison = TBaseHelper.compareTo(this.agentPort, typedOther.agentPort);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAlarms()).compareTo(typedOther.isSetAlarms());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAlarms()) {
      lastComparison = TBaseHelper.compareTo(this.alarms, typedOther.alarms);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Selects the standard or tuple scheme by the protocol's kind, then fills this instance from
    // the stream.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // agentPort is printed even when unset, and alarms goes through List.toString, which calls
    // each Alarm's toString. first is false before each check, so a separator always precedes
    // agentPort and alarms.
    StringBuilder sb = new StringBuilder("AlarmsMsg(");
    boolean first = true;

    sb.append("agentIP:");
    if (this.agentIP == null) {
      sb.append("null");
    } else {
      sb.append(this.agentIP);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("agentPort:");
    sb.append(this.agentPort);
    first = false;
    if (!first) sb.append(", ");
    sb.append("alarms:");
    if (this.alarms == null) {
      sb.append("null");
    } else {
      sb.append(this.alarms);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so read and write accept any mix of set and unset fields.
   */
  public void validate() throws TException {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Puts compact-protocol bytes onto the Java object stream; a TException is wrapped in
      // IOException so it fits the serialization signature.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // java serialization doesn't call the default constructor, so the bit vector has to be recreated here.
      __isset_bit_vector = new BitSet(1);
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class AlarmsMsgStandardSchemeFactory implements SchemeFactory {
    public AlarmsMsgStandardScheme getScheme() {
      return new AlarmsMsgStandardScheme();
    }
  }

  private static class AlarmsMsgStandardScheme extends StandardScheme<AlarmsMsg> {

    /**
     * Loops over fields in whatever order they arrive until STOP. An unknown id, or a known id
     * with an unexpected wire type, is skipped, so extra fields from another writer don't stop the
     * read. Fields missing from the input keep whatever value the struct already held.
     */
    public void read(TProtocol iprot, AlarmsMsg struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // AGENT_IP
            if (schemeField.type == TType.STRING) {
              struct.agentIP = iprot.readString();
              struct.setAgentIPIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // AGENT_PORT
            if (schemeField.type == TType.I32) {
              struct.agentPort = iprot.readI32();
              struct.setAgentPortIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ALARMS
            if (schemeField.type == TType.LIST) {
              {
                TList _list0 = iprot.readListBegin();
                // The list is pre-sized from the count in the list header, and each element is
                // filled by a fresh Alarm reading itself from the same protocol.
                struct.alarms = new ArrayList<Alarm>(_list0.size);
                for (int _i1 = 0; _i1 < _list0.size; ++_i1)
                {
                  Alarm _elem2;
                  _elem2 = new Alarm();
                  _elem2.read(iprot);
                  struct.alarms.add(_elem2);
                }
                iprot.readListEnd();
              }
              // This call adds nothing, as alarms became set when the list was assigned above.
              struct.setAlarmsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Validation runs after STOP, once the whole struct has been consumed.
      struct.validate();
    }

    public void write(TProtocol oprot, AlarmsMsg struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // agentIP and alarms are left out when null, so the reader keeps its own values for them.
      if (struct.agentIP != null) {
        oprot.writeFieldBegin(AGENT_I_P_FIELD_DESC);
        oprot.writeString(struct.agentIP);
        oprot.writeFieldEnd();
      }
      // agentPort is written even when its bit is clear, so a reader of this scheme always sees it
      // as set, often with 0.
      oprot.writeFieldBegin(AGENT_PORT_FIELD_DESC);
      oprot.writeI32(struct.agentPort);
      oprot.writeFieldEnd();
      if (struct.alarms != null) {
        oprot.writeFieldBegin(ALARMS_FIELD_DESC);
        {
          // The header carries element type STRUCT and the count, matching what read expects; each
          // Alarm then writes itself.
          oprot.writeListBegin(new TList(TType.STRUCT, struct.alarms.size()));
          for (Alarm _iter3 : struct.alarms)
          {
            _iter3.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The stop marker ends the field sequence and is what the read loop waits for.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class AlarmsMsgTupleSchemeFactory implements SchemeFactory {
    public AlarmsMsgTupleScheme getScheme() {
      return new AlarmsMsgTupleScheme();
    }
  }

  private static class AlarmsMsgTupleScheme extends TupleScheme<AlarmsMsg> {

    @Override
    public void write(TProtocol prot, AlarmsMsg struct) throws TException {
      // The cast assumes the protocol is a TTupleProtocol; any other protocol gives
      // ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 is agentIP, bit 1 agentPort and bit 2 alarms. With agentIP and alarms set and the
      // port unset, bits 0 and 2 go out, then the string, then the list count and elements. No
      // field ids or types are written, so the reader must use this exact bit and field order.
      BitSet optionals = new BitSet();
      if (struct.isSetAgentIP()) {
        optionals.set(0);
      }
      if (struct.isSetAgentPort()) {
        optionals.set(1);
      }
      if (struct.isSetAlarms()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetAgentIP()) {
        oprot.writeString(struct.agentIP);
      }
      if (struct.isSetAgentPort()) {
        oprot.writeI32(struct.agentPort);
      }
      if (struct.isSetAlarms()) {
        {
          // Only an i32 count precedes the elements; the tuple form has no element-type header.
          oprot.writeI32(struct.alarms.size());
          for (Alarm _iter4 : struct.alarms)
          {
            _iter4.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, AlarmsMsg struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same three bits and then the present values in write order. Unlike the standard
      // scheme, agentPort is read only when its bit arrived, so an unset port stays unset across
      // the tuple scheme.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.agentIP = iprot.readString();
        struct.setAgentIPIsSet(true);
      }
      if (incoming.get(1)) {
        struct.agentPort = iprot.readI32();
        struct.setAgentPortIsSet(true);
      }
      if (incoming.get(2)) {
        {
          // The TList is built locally just to hold the count read from the stream, since the
          // element type isn't on the wire.
          TList _list5 = new TList(TType.STRUCT, iprot.readI32());
          struct.alarms = new ArrayList<Alarm>(_list5.size);
          for (int _i6 = 0; _i6 < _list5.size; ++_i6)
          {
            Alarm _elem7;
            _elem7 = new Alarm();
            _elem7.read(iprot);
            struct.alarms.add(_elem7);
          }
        }
        struct.setAlarmsIsSet(true);
      }
    }
  }

}
