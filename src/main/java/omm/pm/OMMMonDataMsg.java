/*
 * Holds one Thrift struct made of an agentIP string and a list of OMMMonData records, and reads
 * and writes it through Thrift protocols. For both fields, null means "unset". The presence checks
 * in equals, hashCode, compareTo and both serializers all test for null. The read and write
 * methods look up a scheme in the static SCHEMES map by the protocol's scheme class, which picks
 * either the field-tagged standard encoding or the compact tuple encoding. Java serialization also
 * goes through write and read, using the compact protocol.
 */
package omm.pm;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class OMMMonDataMsg implements org.apache.thrift.TBase<OMMMonDataMsg, OMMMonDataMsg.Fields>, java.io.Serializable, Cloneable, Comparable<OMMMonDataMsg> {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("OMMMonDataMsg");

  /**
   * The standard scheme writes these ids (1 and 2) on the wire. The tuple scheme instead relies on
   * bit positions 0 and 1 and a fixed field order, so renumbering or reordering fields changes
   * both encodings.
   */
  private static final org.apache.thrift.protocol.TField AGENT_IP_FIELD_DESC = new org.apache.thrift.protocol.TField("agentIP", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField MON_DATAS_FIELD_DESC = new org.apache.thrift.protocol.TField("monDatas", org.apache.thrift.protocol.TType.LIST, (short)2);

  /**
   * The map is keyed by IScheme subclass and filled once in the static block below. If a protocol
   * reports any scheme class other than these two keys, get returns null and read or write throws
   * NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new OMMMonDataMsgStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new OMMMonDataMsgTupleSchemeFactory());
  }

  /**
   * Neither field is enforced as required. The metadata marks both DEFAULT and validate checks
   * nothing, so either field may be null when written.
   */
  public String agentIP; // required
  public List<OMMMonData> monDatas; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum Fields implements TFieldIdEnum {
    AGENT_IP((short)1, "agentIP"),
    MON_DATAS((short)2, "monDatas");

    /**
     * Filled once from getFieldName in the static block, so findByName matches only the exact,
     * case-sensitive wire names "agentIP" and "monDatas".
     */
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
      // Any id other than 1 or 2 yields null rather than an exception; findByThriftIdOrThrow turns
      // that null into IllegalArgumentException.
      switch(fieldId) {
        case 1: // AGENT_IP
          return AGENT_IP;
        case 2: // MON_DATAS
          return MON_DATAS;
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
    // Describes monDatas as a list whose elements are OMMMonData structs. The map is wrapped
    // unmodifiable and registered with FieldMetaData under this class so generic Thrift code can
    // look up field types at runtime.
    Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
    tmpMap.put(Fields.AGENT_IP, new FieldMetaData("agentIP", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(Fields.MON_DATAS, new FieldMetaData("monDatas", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OMMMonData.class))));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(OMMMonDataMsg.class, META_DATA_MAP);
  }

  public OMMMonDataMsg() {
  }

  /**
   * Stores the caller's list reference without copying, so later changes to that list show through
   * in this struct.
   */
  public OMMMonDataMsg(
    String agentIP,
    List<OMMMonData> monDatas)
  {
    this();
    this.agentIP = agentIP;
    this.monDatas = monDatas;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public OMMMonDataMsg(OMMMonDataMsg other) {
    // agentIP is shared, since String is immutable. The list is rebuilt at the same size, with
    // each element copied through the OMMMonData copy constructor, so editing the copy's elements
    // leaves the original untouched.
    if (other.isSetAgentIP()) {
      this.agentIP = other.agentIP;
    }
    if (other.isSetMonDatas()) {
      List<OMMMonData> __this__monDatas = new ArrayList<OMMMonData>(other.monDatas.size());
      for (OMMMonData other_element : other.monDatas) {
        __this__monDatas.add(new OMMMonData(other_element));
      }
      this.monDatas = __this__monDatas;
    }
  }

  public OMMMonDataMsg deepCopy() {
    return new OMMMonDataMsg(this);
  }

  @Override
  public void clear() {
    this.agentIP = null;
    this.monDatas = null;
  }

  public String getAgentIP() {
    return this.agentIP;
  }

  public OMMMonDataMsg setAgentIP(String agentIP) {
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
   * Passing true does nothing, because set-ness is only the null test. The readers call it with
   * true after assigning, and only false clears the field.
   */
  public void setAgentIPIsSet(boolean value) {
    if (!value) {
      this.agentIP = null;
    }
  }

  /**
   * Returns 0 both for an unset field and for an empty list; use isSetMonDatas to tell them apart.
   */
  public int getMonDatasSize() {
    return (this.monDatas == null) ? 0 : this.monDatas.size();
  }

  public java.util.Iterator<OMMMonData> getMonDatasIterator() {
    // Returns null, not an empty iterator, when the field is unset, so callers must check before
    // looping.
    return (this.monDatas == null) ? null : this.monDatas.iterator();
  }

  public void addToMonDatas(OMMMonData elem) {
    // The list is created on first use, so the first add turns an unset field into a set one
    // holding exactly that element.
    if (this.monDatas == null) {
      this.monDatas = new ArrayList<OMMMonData>();
    }
    this.monDatas.add(elem);
  }

  public List<OMMMonData> getMonDatas() {
    return this.monDatas;
  }

  public OMMMonDataMsg setMonDatas(List<OMMMonData> monDatas) {
    this.monDatas = monDatas;
    return this;
  }

  public void unsetMonDatas() {
    this.monDatas = null;
  }

  /** Returns true if field monDatas is set (has been assigned a value) and false otherwise */
  public boolean isSetMonDatas() {
    return this.monDatas != null;
  }

  public void setMonDatasIsSet(boolean value) {
    if (!value) {
      this.monDatas = null;
    }
  }

  /**
   * A null value unsets the field. Otherwise the value is cast: a non-String for AGENT_IP fails at
   * once with ClassCastException, while the list cast checks only that the value is a List, not
   * its element types.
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

    case MON_DATAS:
      if (value == null) {
        unsetMonDatas();
      } else {
        setMonDatas((List<OMMMonData>)value);
      }
      break;

    }
  }

  public Object getFieldValue(Fields field) {
    // Hands back the live list reference, so changes through it alter this struct.
    switch (field) {
    case AGENT_IP:
      return getAgentIP();

    case MON_DATAS:
      return getMonDatas();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(Fields field) {
    // A null field is rejected explicitly here, before the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case AGENT_IP:
      return isSetAgentIP();
    case MON_DATAS:
      return isSetMonDatas();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof OMMMonDataMsg)
      return this.equals((OMMMonDataMsg)that);
    return false;
  }

  /**
   * Each field is compared in three cases: both unset counts as equal, only one set means unequal,
   * and both set compares values. The list comparison uses List.equals, which checks element by
   * element and in order.
   */
  public boolean equals(OMMMonDataMsg that) {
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

    boolean this_present_monDatas = true && this.isSetMonDatas();
    boolean that_present_monDatas = true && that.isSetMonDatas();
    if (this_present_monDatas || that_present_monDatas) {
      if (!(this_present_monDatas && that_present_monDatas))
        return false;
      if (!this.monDatas.equals(that.monDatas))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The hash mixes each presence flag with its value, in line with equals. For example, with
    // both fields unset the hashed list is [false, false], so equal structs always hash alike.
    List<Object> list = new ArrayList<Object>();

    boolean present_agentIP = true && (isSetAgentIP());
    list.add(present_agentIP);
    if (present_agentIP)
      list.add(agentIP);

    boolean present_monDatas = true && (isSetMonDatas());
    list.add(present_monDatas);
    if (present_monDatas)
      list.add(monDatas);

    return list.hashCode();
  }

  @Override
  public int compareTo(OMMMonDataMsg other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts unset before set. For example, if this agentIP is null and the other
    // is "a", the result is negative. agentIP is compared fully before monDatas, so it decides the
    // order whenever the two differ.
    lastComparison = Boolean.valueOf(isSetAgentIP()).compareTo(other.isSetAgentIP());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAgentIP()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.agentIP, other.agentIP);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMonDatas()).compareTo(other.isSetMonDatas());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMonDatas()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.monDatas, other.monDatas);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // The factory builds a new scheme object on each call, and the scheme then fills or emits this
    // struct in place.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("OMMMonDataMsg(");
    boolean first = true;

    sb.append("agentIP:");
    if (this.agentIP == null) {
      sb.append("null");
    } else {
      sb.append(this.agentIP);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("monDatas:");
    if (this.monDatas == null) {
      sb.append("null");
    } else {
      sb.append(this.monDatas);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Replaces default Java field serialization with the Thrift compact encoding, and wraps any
   * TException in an IOException. readObject mirrors this, so the two must keep using the same
   * protocol.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class OMMMonDataMsgStandardSchemeFactory implements SchemeFactory {
    public OMMMonDataMsgStandardScheme getScheme() {
      return new OMMMonDataMsgStandardScheme();
    }
  }

  private static class OMMMonDataMsgStandardScheme extends StandardScheme<OMMMonDataMsg> {

    /**
     * Reads field headers until a STOP marker. A field is taken only when both its id and its type
     * match. A wrong type or unknown id is skipped, so extra fields in the input are tolerated.
     * Fields absent from the input keep whatever value the struct already held, because nothing is
     * cleared first.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, OMMMonDataMsg struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // AGENT_IP
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.agentIP = iprot.readString();
              struct.setAgentIPIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // MON_DATAS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList _list0 = iprot.readListBegin();
                // The list is presized from the count in the list header, and each element is read
                // in turn by OMMMonData.read from the same protocol.
                struct.monDatas = new ArrayList<OMMMonData>(_list0.size);
                for (int _i1 = 0; _i1 < _list0.size; ++_i1)
                {
                  OMMMonData _elem2;
                  _elem2 = new OMMMonData();
                  _elem2.read(iprot);
                  struct.monDatas.add(_elem2);
                }
                iprot.readListEnd();
              }
              struct.setMonDatasIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    /**
     * Unset fields are left out entirely rather than written as empty values. writeFieldStop then
     * ends the struct, which the reader's STOP check depends on.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, OMMMonDataMsg struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.agentIP != null) {
        oprot.writeFieldBegin(AGENT_IP_FIELD_DESC);
        oprot.writeString(struct.agentIP);
        oprot.writeFieldEnd();
      }
      if (struct.monDatas != null) {
        oprot.writeFieldBegin(MON_DATAS_FIELD_DESC);
        {
          // The list header records element type STRUCT and the current size; the loop then must
          // write exactly that many elements.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.monDatas.size()));
          for (OMMMonData _iter3 : struct.monDatas)
          {
            _iter3.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class OMMMonDataMsgTupleSchemeFactory implements SchemeFactory {
    public OMMMonDataMsgTupleScheme getScheme() {
      return new OMMMonDataMsgTupleScheme();
    }
  }

  private static class OMMMonDataMsgTupleScheme extends TupleScheme<OMMMonDataMsg> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, OMMMonDataMsg struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The tuple format writes a 2-bit presence mask (bit 0 for agentIP, bit 1 for monDatas),
      // then only the present values, in fixed order and with no field ids. For example, with only
      // monDatas set holding three records, the output is the mask with bit 1 set, then the I32
      // value 3, then three encoded records.
      BitSet optionals = new BitSet();
      if (struct.isSetAgentIP()) {
        optionals.set(0);
      }
      if (struct.isSetMonDatas()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetAgentIP()) {
        oprot.writeString(struct.agentIP);
      }
      if (struct.isSetMonDatas()) {
        {
          oprot.writeI32(struct.monDatas.size());
          for (OMMMonData _iter4 : struct.monDatas)
          {
            _iter4.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, OMMMonDataMsg struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The mask must be read with the same width and bit order the writer used. Fields whose bit
      // is clear are left untouched in the struct.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.agentIP = iprot.readString();
        struct.setAgentIPIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // The element count comes from a bare I32 with no type tag, and the element type is
          // assumed to be STRUCT, matching what the tuple writer emits.
          org.apache.thrift.protocol.TList _list5 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.monDatas = new ArrayList<OMMMonData>(_list5.size);
          for (int _i6 = 0; _i6 < _list5.size; ++_i6)
          {
            OMMMonData _elem7;
            _elem7 = new OMMMonData();
            _elem7.read(iprot);
            struct.monDatas.add(_elem7);
          }
        }
        struct.setMonDatasIsSet(true);
      }
    }
  }

}
