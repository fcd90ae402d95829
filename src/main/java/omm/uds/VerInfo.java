/*
 * Holds two optional text values, ver and installParam, as an Apache Thrift struct that can be
 * written to and read from Thrift protocols and Java serialization. read and write look up a
 * scheme factory in SCHEMES by the protocol's scheme class. A standard protocol goes through the
 * tagged field-by-field scheme, and a tuple protocol goes through the bitset scheme. A field
 * counts as set exactly when it is non-null, and the isSet methods, equals, compareTo, the copy
 * constructor and both writers all follow that one rule. Java serialization is routed through the
 * compact protocol in writeObject and readObject.
 */
package omm.uds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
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

@SuppressWarnings("serial")
public class VerInfo implements TBase<VerInfo, VerInfo.Fields>, Serializable, Cloneable {
  /**
   * The struct name is passed to writeStructBegin. The field descriptors below carry wire ids 1
   * and 2, which the standard reader switches on and which Fields mirrors.
   */
  private static final TStruct STRUCT_DESC = new TStruct("VerInfo");

  /**
   * The STRING type tag is also checked by the standard reader, which skips a field with id 1 or 2
   * if its incoming type is anything else.
   */
  private static final TField VER_FIELD_DESC = new TField("ver", TType.STRING, (short)1);
  private static final TField INSTALL_PARAM_FIELD_DESC = new TField("installParam", TType.STRING, (short)2);

  /**
   * Keyed by scheme class, and read and write pass the protocol's getScheme() result as the key.
   * Only the standard and tuple schemes are registered here.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new VerInfoStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new VerInfoTupleSchemeFactory());
  }

  /**
   * Public and nullable. Every method here treats null as unset, so assigning null directly has
   * the same effect as calling unsetVer.
   */
  public String ver;
  public String installParam;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum Fields implements TFieldIdEnum {
    /**
     * These ids must match VER_FIELD_DESC, INSTALL_PARAM_FIELD_DESC and the case labels in
     * findByThriftId and in both schemes.
     */
    VER((short)1, "ver"),
    INSTALL_PARAM((short)2, "installParam");

    /**
     * Filled once from every constant, keyed by getFieldName. For example,
     * findByName("installParam") returns INSTALL_PARAM, and any other spelling returns null.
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
      switch(fieldId) {
        case 1: // VER
          return VER;
        case 2: // INSTALL_PARAM
          return INSTALL_PARAM;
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
      // For example, id 3 is not a known field, so this throws with the message "Field 3 doesn't
      // exist!".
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

  /**
   * Both fields are declared as strings with DEFAULT requirement. The map is made unmodifiable and
   * registered under VerInfo.class so Thrift metadata lookups can find it.
   */
  public static final Map<Fields, FieldMetaData> META_DATA_MAP;
  static {
    Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
    tmpMap.put(Fields.VER, new FieldMetaData("ver", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(Fields.INSTALL_PARAM, new FieldMetaData("installParam", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(VerInfo.class, META_DATA_MAP);
  }

  public VerInfo() {
	  
  }

  /**
   * Passing null for either argument leaves that field unset.
   */
  public VerInfo(
    String ver,
    String installParam)
  {
    this();
    this.ver = ver;
    this.installParam = installParam;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public VerInfo(VerInfo other) {
    // Sharing the String reference is enough for a deep copy because strings are immutable. An
    // unset field in other leaves this field null.
    if (other.isSetVer()) {
      this.ver = other.ver;
    }
    if (other.isSetInstallParam()) {
      this.installParam = other.installParam;
    }
  }

  public VerInfo deepCopy() {
    return new VerInfo(this);
  }

  public void clear() {
    this.ver = null;
    this.installParam = null;
  }

  public String getVer() {
    return this.ver;
  }

  public VerInfo setVer(String ver) {
    this.ver = ver;
    return this;
  }

  public void unsetVer() {
    this.ver = null;
  }

  /** Returns true if field ver is set (has been assigned a value) and false otherwise */
  public boolean isSetVer() {
    return this.ver != null;
  }

  /**
   * Passing true changes nothing, since set-ness is derived only from the value being non-null;
   * only false clears the field. The readers assign the string first and then call this with true.
   */
  public void setVerIsSet(boolean value) {
    if (!value) {
      this.ver = null;
    }
  }

  public String getInstallParam() {
    return this.installParam;
  }

  public VerInfo setInstallParam(String installParam) {
    this.installParam = installParam;
    return this;
  }

  public void unsetInstallParam() {
    this.installParam = null;
  }

  /** Returns true if field installParam is set (has been assigned a value) and false otherwise */
  public boolean isSetInstallParam() {
    return this.installParam != null;
  }

  public void setInstallParamIsSet(boolean value) {
    if (!value) {
      this.installParam = null;
    }
  }

  /**
   * A null value unsets the field. A non-String value fails at the cast with ClassCastException.
   */
  public void setFieldValue(Fields field, Object value) {
    switch (field) {
    case VER:
      if (value == null) {
        unsetVer();
      } else {
        setVer((String)value);
      }
      break;

    case INSTALL_PARAM:
      if (value == null) {
        unsetInstallParam();
      } else {
        setInstallParam((String)value);
      }
      break;

    }
  }

  public Object getFieldValue(Fields field) {
    switch (field) {
    case VER:
      return getVer();

    case INSTALL_PARAM:
      return getInstallParam();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(Fields field) {
    // A null field is rejected here, before the switch is reached.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case VER:
      return isSetVer();
    case INSTALL_PARAM:
      return isSetInstallParam();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof VerInfo)
      return this.equals((VerInfo)that);
    return false;
  }

  /**
   * Two fields match when both are unset, or both are set to equal strings; a set field never
   * matches an unset one. For example, VerInfo("1", null) equals VerInfo("1", null) but not
   * VerInfo("1", "").
   */
  public boolean equals(VerInfo that) {
    if (that == null)
      return false;

    boolean this_present_ver = true && this.isSetVer();
    boolean that_present_ver = true && that.isSetVer();
    if (this_present_ver || that_present_ver) {
      if (!(this_present_ver && that_present_ver))
        return false;
      if (!this.ver.equals(that.ver))
        return false;
    }

    boolean this_present_installParam = true && this.isSetInstallParam();
    boolean that_present_installParam = true && that.isSetInstallParam();
    if (this_present_installParam || that_present_installParam) {
      if (!(this_present_installParam && that_present_installParam))
        return false;
      if (!this.installParam.equals(that.installParam))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Every instance hashes to 0, which stays consistent with equals whatever the field values
    // are.
    return 0;
  }

  @Override
	public int compareTo(VerInfo other) {
		// Objects of different runtime classes, such as a subclass, are ordered by class name
		// before any field is looked at.
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;
		VerInfo typedOther = other;

		// Boolean ordering puts unset (false) before set (true), so VerInfo(null, "x") sorts
		// before VerInfo("a", "x"). ver decides the order first, and installParam only breaks
		// ties.
		lastComparison = Boolean.valueOf(isSetVer()).compareTo(
				typedOther.isSetVer());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetVer()) {
			// Both values are non-null here, so this is a plain lexicographic string comparison.
			lastComparison = TBaseHelper.compareTo(this.ver, typedOther.ver);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetInstallParam()).compareTo(
				typedOther.isSetInstallParam());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetInstallParam()) {
			lastComparison = TBaseHelper.compareTo(this.installParam,
					typedOther.installParam);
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
    // The factory builds a new scheme object on each call, and that scheme fills this instance in
    // place.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Produces text such as VerInfo(ver:1.0, installParam:null), with unset fields printed as the
    // literal null.
    StringBuilder sb = new StringBuilder("VerInfo(");
    boolean first = true;

    sb.append("ver:");
    if (this.ver == null) {
      sb.append("null");
    } else {
      sb.append(this.ver);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("installParam:");
    if (this.installParam == null) {
      sb.append("null");
    } else {
      sb.append(this.installParam);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * There are no required fields, so nothing is checked. It is still called at the end of the
   * standard read and at the start of the standard write.
   */
  public void validate() throws TException {
  }

  /**
   * Replaces default field serialization by writing the struct in compact protocol onto the object
   * stream. A TException is rethrown wrapped in an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Reads into this instance. A field that is absent from the stream stays null.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class VerInfoStandardSchemeFactory implements SchemeFactory {
    public VerInfoStandardScheme getScheme() {
      return new VerInfoStandardScheme();
    }
  }

  private static class VerInfoStandardScheme extends StandardScheme<VerInfo> {

    public void read(TProtocol iprot, VerInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Loops until the STOP marker, accepting fields in any order. Unknown ids, and known ids
      // with the wrong type, are skipped, so data carrying extra fields still reads.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // VER
            if (schemeField.type == TType.STRING) {
              struct.ver = iprot.readString();
              struct.setVerIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // INSTALL_PARAM
            if (schemeField.type == TType.STRING) {
              struct.installParam = iprot.readString();
              struct.setInstallParamIsSet(true);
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
      struct.validate();
    }

    public void write(TProtocol oprot, VerInfo struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Unset fields are left out entirely, so the reader keeps them null. A struct with both
      // fields unset writes only the stop marker.
      if (struct.ver != null) {
        oprot.writeFieldBegin(VER_FIELD_DESC);
        oprot.writeString(struct.ver);
        oprot.writeFieldEnd();
      }
      if (struct.installParam != null) {
        oprot.writeFieldBegin(INSTALL_PARAM_FIELD_DESC);
        oprot.writeString(struct.installParam);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class VerInfoTupleSchemeFactory implements SchemeFactory {
    public VerInfoTupleScheme getScheme() {
      return new VerInfoTupleScheme();
    }
  }

  private static class VerInfoTupleScheme extends TupleScheme<VerInfo> {

    @Override
    public void write(TProtocol prot, VerInfo struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 flags ver and bit 1 flags installParam, written as a 2-bit set. The values follow in
      // that same order with no ids or types, so the reader must use the same bit order.
      BitSet optionals = new BitSet();
      if (struct.isSetVer()) {
        optionals.set(0);
      }
      if (struct.isSetInstallParam()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetVer()) {
        oprot.writeString(struct.ver);
      }
      if (struct.isSetInstallParam()) {
        oprot.writeString(struct.installParam);
      }
    }

    @Override
    public void read(TProtocol prot, VerInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same 2-bit set, then reads only the flagged values in ver-then-installParam
      // order. An unflagged field is left as it was, not cleared.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.ver = iprot.readString();
        struct.setVerIsSet(true);
      }
      if (incoming.get(1)) {
        struct.installParam = iprot.readString();
        struct.setInstallParamIsSet(true);
      }
    }
  }

}
