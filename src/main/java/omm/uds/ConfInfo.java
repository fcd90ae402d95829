/*
 * Holds a record of an integer package type and a string of configuration content, and turns it
 * into and out of Thrift protocol streams and Java serialization. Each field has a presence flag:
 * for the integer it is a bit in a BitSet, and for the string it is whether the reference is
 * non-null. read and write look up the scheme registered for the protocol's scheme class. The
 * standard scheme writes tagged fields, and the tuple scheme writes a presence bitmask followed by
 * the present values. Java serialization goes through the same path using the compact protocol.
 */
package omm.uds;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class ConfInfo implements TBase<ConfInfo, ConfInfo.Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct name written by the standard scheme at the start of each struct.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ConfInfo");

  /**
   * The standard reader's switch matches incoming ids against the same numbers 1 and 2, so an id
   * changed here must also change there, or round-tripping breaks.
   */
  private static final TField PKG_TYPE_FIELD_DESC = new TField("pkgType", TType.I32, (short)1);
  private static final TField CFG_CONTENT_FIELD_DESC = new TField("cfgContent", TType.STRING, (short)2);

  /**
   * read and write call SCHEMES.get(prot.getScheme()), so a protocol whose scheme class is neither
   * of the two registered below gets null and a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new ConfInfoStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new ConfInfoTupleSchemeFactory());
  }

  /**
   * Assigning this public field directly leaves the presence bit unchanged, and the tuple writer
   * and compareTo both consult that bit.
   */
  public int pkgType;
  /**
   * There is no separate flag for this field: it counts as set exactly when it is non-null.
   */
  public String cfgContent;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum Fields implements TFieldIdEnum {
    PKG_TYPE((short)1, "pkgType"),
    CFG_CONTENT((short)2, "cfgContent");

    /**
     * Filled once in the static block from every constant, so findByName returns null for any
     * other name.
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
      // Maps a wire id to its constant: 2 gives CFG_CONTENT, and 3 gives null, which fieldForId
      // passes back to its caller unchanged.
      switch(fieldId) {
        case 1: // PKG_TYPE
          return PKG_TYPE;
        case 2: // CFG_CONTENT
          return CFG_CONTENT;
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
  private static final int __PKGTYPE_ISSET_ID = 0;
  /**
   * Bit 0 records whether pkgType was assigned, because a primitive int cannot be null to signal
   * absence.
   */
  private BitSet __isset_bit_vector = new BitSet(1);

  public static final Map<Fields, FieldMetaData> META_DATA_MAP;
  static {
    // The metadata is built in an EnumMap, wrapped as unmodifiable, and then registered with
    // FieldMetaData under this class so it can be looked up by class.
    Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
    tmpMap.put(Fields.PKG_TYPE, new FieldMetaData("pkgType", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(Fields.CFG_CONTENT, new FieldMetaData("cfgContent", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ConfInfo.class, META_DATA_MAP);
  }

  public ConfInfo() {
  }

  /**
   * pkgType is marked set, while cfgContent counts as set only if the argument is non-null.
   */
  public ConfInfo(
    int pkgType,
    String cfgContent)
  {
    this();
    this.pkgType = pkgType;
    setPkgTypeIsSet(true);
    this.cfgContent = cfgContent;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ConfInfo(ConfInfo other) {
    // Clearing and then OR-ing copies the other's presence bits exactly; sharing the String
    // reference is enough because strings are immutable.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.pkgType = other.pkgType;
    if (other.isSetCfgContent()) {
      this.cfgContent = other.cfgContent;
    }
  }

  public ConfInfo deepCopy() {
    return new ConfInfo(this);
  }

  @Override
  public void clear() {
    // Resets to the defaults: presence bit off, zero, and null.
    setPkgTypeIsSet(false);
    this.pkgType = 0;
    this.cfgContent = null;
  }

  public int getPkgType() {
    return this.pkgType;
  }

  public ConfInfo setPkgType(int pkgType) {
    this.pkgType = pkgType;
    setPkgTypeIsSet(true);
    return this;
  }

  public void unsetPkgType() {
    __isset_bit_vector.clear(__PKGTYPE_ISSET_ID);
  }

  /** Returns true if field pkgType is set (has been assigned a value) and false otherwise */
  public boolean isSetPkgType() {
    return __isset_bit_vector.get(__PKGTYPE_ISSET_ID);
  }

  /**
   * Changes only the flag, never the stored int.
   */
  public void setPkgTypeIsSet(boolean value) {
    __isset_bit_vector.set(__PKGTYPE_ISSET_ID, value);
  }

  public String getCfgContent() {
    return this.cfgContent;
  }

  public ConfInfo setCfgContent(String cfgContent) {
    this.cfgContent = cfgContent;
    return this;
  }

  public void unsetCfgContent() {
    this.cfgContent = null;
  }

  /** Returns true if field cfgContent is set (has been assigned a value) and false otherwise */
  public boolean isSetCfgContent() {
    return this.cfgContent != null;
  }

  /**
   * Passing true does nothing, since presence follows the value alone; passing false nulls the
   * string.
   */
  public void setCfgContentIsSet(boolean value) {
    if (!value) {
      this.cfgContent = null;
    }
  }

  /**
   * A null value unsets the field. Otherwise the value is cast, so a non-Integer for PKG_TYPE or a
   * non-String for CFG_CONTENT throws ClassCastException.
   */
  public void setFieldValue(Fields field, Object value) {
    switch (field) {
    case PKG_TYPE:
      if (value == null) {
        unsetPkgType();
      } else {
        setPkgType((Integer)value);
      }
      break;

    case CFG_CONTENT:
      if (value == null) {
        unsetCfgContent();
      } else {
        setCfgContent((String)value);
      }
      break;

    }
  }

  public Object getFieldValue(Fields field) {
    switch (field) {
    case PKG_TYPE:
      // The int is returned even when its bit is off, so 0 here cannot tell unset from zero; use
      // isSet for that.
      return Integer.valueOf(getPkgType());

    case CFG_CONTENT:
      return getCfgContent();

    }
    // Both constants return inside the switch. A null field fails earlier, at the switch, with
    // NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(Fields field) {
    // Null is rejected explicitly, before the switch would raise NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case PKG_TYPE:
      return isSetPkgType();
    case CFG_CONTENT:
      return isSetCfgContent();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ConfInfo)
      return this.equals((ConfInfo)that);
    return false;
  }

  public boolean equals(ConfInfo that) {
    if (that == null)
      return false;

    // Both presence values are fixed true, so pkgType values are always compared and the presence
    // bit is ignored: an unset 0 equals a set 0.
    boolean this_present_pkgType = true;
    boolean that_present_pkgType = true;
    if (this_present_pkgType || that_present_pkgType) {
      if (!(this_present_pkgType && that_present_pkgType))
        return false;
      if (this.pkgType != that.pkgType)
        return false;
    }

    // Two nulls are equal, one null against a value is unequal, and otherwise String.equals
    // decides.
    boolean this_present_cfgContent = true && this.isSetCfgContent();
    boolean that_present_cfgContent = true && that.isSetCfgContent();
    if (this_present_cfgContent || that_present_cfgContent) {
      if (!(this_present_cfgContent && that_present_cfgContent))
        return false;
      if (!this.cfgContent.equals(that.cfgContent))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(ConfInfo other) {
    // Unlike equals, this consults the pkgType presence bit, so an unset 0 and a set 0 compare as
    // different.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    ConfInfo typedOther = other;

    // Boolean ordering puts false before true, so unset sorts first: an unset pkgType against a
    // set pkgType of 5 gives a negative result before the values are looked at.
    lastComparison = Boolean.valueOf(isSetPkgType()).compareTo(typedOther.isSetPkgType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPkgType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pkgType, typedOther.pkgType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCfgContent()).compareTo(typedOther.isSetCfgContent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCfgContent()) {
      // Reached only when both strings are non-null, because the presence comparison above already
      // returned if they differ.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cfgContent, typedOther.cfgContent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws org.apache.thrift.TException {
    // The struct's own state is filled in place; the scheme chosen depends on the protocol
    // instance passed in.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws org.apache.thrift.TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ConfInfo(");
    boolean first = true;

    sb.append("pkgType:");
    sb.append(this.pkgType);
    first = false;
    if (!first) sb.append(", ");
    sb.append("cfgContent:");
    if (this.cfgContent == null) {
      sb.append("null");
    } else {
      sb.append(this.cfgContent);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws org.apache.thrift.TException {
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // The compact protocol writes straight into the object stream, and a TException is rethrown
      // wrapped in an IOException so it fits the serialization contract.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java deserialization doesn't call the default constructor, so the bit vector is recreated here.
      __isset_bit_vector = new BitSet(1);
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Each getScheme call returns a new scheme instance.
   */
  private static class ConfInfoStandardSchemeFactory implements SchemeFactory {
    public ConfInfoStandardScheme getScheme() {
      return new ConfInfoStandardScheme();
    }
  }

  private static class ConfInfoStandardScheme extends StandardScheme<ConfInfo> {

    /**
     * Fields missing from the input keep whatever values the struct already held, because nothing
     * is cleared before reading.
     */
    public void read(TProtocol iprot, ConfInfo struct) throws org.apache.thrift.TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // An unknown id, or a known id arriving with an unexpected type, is skipped rather than
        // failing the read.
        switch (schemeField.id) {
          case 1: // PKG_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.pkgType = iprot.readI32();
              struct.setPkgTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // CFG_CONTENT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.cfgContent = iprot.readString();
              // This call is a no-op for true; the field reads as set because the string just read
              // is non-null.
              struct.setCfgContentIsSet(true);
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
      // validate has an empty body, so no required-field check runs after reading.
      struct.validate();
    }

    public void write(TProtocol oprot, ConfInfo struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // pkgType is written even when its presence bit is off, while cfgContent is omitted when
      // null.
      oprot.writeFieldBegin(PKG_TYPE_FIELD_DESC);
      oprot.writeI32(struct.pkgType);
      oprot.writeFieldEnd();
      if (struct.cfgContent != null) {
        oprot.writeFieldBegin(CFG_CONTENT_FIELD_DESC);
        oprot.writeString(struct.cfgContent);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ConfInfoTupleSchemeFactory implements SchemeFactory {
    public ConfInfoTupleScheme getScheme() {
      return new ConfInfoTupleScheme();
    }
  }

  private static class ConfInfoTupleScheme extends TupleScheme<ConfInfo> {

    @Override
    public void write(TProtocol prot, ConfInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 stands for pkgType and bit 1 for cfgContent. If only cfgContent is set, the bitset
      // is {1}, written 2 bits wide and followed only by the string; unlike the standard writer,
      // an unset pkgType is left out.
      BitSet optionals = new BitSet();
      if (struct.isSetPkgType()) {
        optionals.set(0);
      }
      if (struct.isSetCfgContent()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetPkgType()) {
        oprot.writeI32(struct.pkgType);
      }
      if (struct.isSetCfgContent()) {
        oprot.writeString(struct.cfgContent);
      }
    }

    @Override
    public void read(TProtocol prot, ConfInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read the same width and value order the writer used, since the tuple format has no
      // field ids or types to resynchronise on.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.pkgType = iprot.readI32();
        struct.setPkgTypeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.cfgContent = iprot.readString();
        struct.setCfgContentIsSet(true);
      }
    }
  }

}
