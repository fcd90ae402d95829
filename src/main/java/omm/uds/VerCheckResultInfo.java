/*
 * Holds three 32-bit integer results (installOS, installApp, installPatch) and carries them across
 * Apache Thrift protocols. Each value is a public int paired with a bit in a shared BitSet that
 * records whether it was assigned: setters and the full constructor raise the bit, while the unset
 * methods and clear lower it. read and write choose a scheme by the protocol's scheme class. The
 * standard scheme writes id-tagged fields ended by a stop marker, while the tuple scheme writes a
 * 3-bit presence mask followed only by the values that are set. Java serialization goes through
 * the same write and read, using the compact protocol.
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

public class VerCheckResultInfo implements TBase<VerCheckResultInfo, VerCheckResultInfo.Fields>, Serializable, Cloneable {
  /**
   * Struct name handed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("VerCheckResultInfo");

  /**
   * Wire ids 1 to 3 must stay in step with the Fields enum and the case labels in the standard
   * scheme's read, or values land in the wrong field on the other side.
   */
  private static final TField INSTALL_OS_FIELD_DESC = new TField("installOS", TType.I32, (short)1);
  private static final TField INSTALL_APP_FIELD_DESC = new TField("installApp", TType.I32, (short)2);
  private static final TField INSTALL_PATCH_FIELD_DESC = new TField("installPatch", TType.I32, (short)3);

  /**
   * Keyed by scheme class; read and write look up the protocol's getScheme() here, so a protocol
   * reporting any other scheme class gets null and the chained getScheme() call throws
   * NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new VerCheckResultInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new VerCheckResultInfoTupleSchemeFactory());
  }

  /**
   * Assigning these public fields directly leaves the isset bits untouched, so isSetInstallOS and
   * the others stay false and the tuple scheme will not send the value.
   */
  public int installOS;
  public int installApp;
  public int installPatch;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum Fields implements TFieldIdEnum {
    INSTALL_OS((short)1, "installOS"),
    INSTALL_APP((short)2, "installApp"),
    INSTALL_PATCH((short)3, "installPatch");

    /**
     * Filled once at class initialization from every constant, mapping each wire name such as
     * "installOS" to its constant for findByName.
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
      // Maps the numeric wire id to a constant; any id outside 1 to 3 yields null, which
      // fieldForId passes straight back to callers.
      switch(fieldId) {
        case 1: // INSTALL_OS
          return INSTALL_OS;
        case 2: // INSTALL_APP
          return INSTALL_APP;
        case 3: // INSTALL_PATCH
          return INSTALL_PATCH;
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
      // Turns the null from findByThriftId into an exception naming the bad id, e.g. 7 gives
      // "Field 7 doesn't exist!".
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
  private static final int __INSTALLOS_ISSET_ID = 0;
  private static final int __INSTALLAPP_ISSET_ID = 1;
  private static final int __INSTALLPATCH_ISSET_ID = 2;
  /**
   * Bit 0, 1 and 2 (the ISSET_ID constants) track installOS, installApp and installPatch; every
   * isSet, set-IsSet and unset method reads or writes this one vector.
   */
  private BitSet __isset_bit_vector = new BitSet(3);
  /**
   * Every field is declared with the DEFAULT requirement and I32 type, and the map is registered
   * globally against this class through addStructMetaDataMap.
   */
  public static final Map<Fields, FieldMetaData> META_DATA_MAP;
  static {
    Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
    tmpMap.put(Fields.INSTALL_OS, new FieldMetaData("installOS", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(Fields.INSTALL_APP, new FieldMetaData("installApp", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(Fields.INSTALL_PATCH, new FieldMetaData("installPatch", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(VerCheckResultInfo.class, META_DATA_MAP);
  }

  public VerCheckResultInfo() {
  }

  public VerCheckResultInfo(
    int installOS,
    int installApp,
    int installPatch)
  {
    // Unlike the no-argument constructor, this one marks all three fields as set, so the tuple
    // scheme sends all three values.
    this();
    this.installOS = installOS;
    setInstallOSIsSet(true);
    this.installApp = installApp;
    setInstallAppIsSet(true);
    this.installPatch = installPatch;
    setInstallPatchIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public VerCheckResultInfo(VerCheckResultInfo other) {
    // Clearing and then OR-ing copies the other object's presence bits exactly; the ints are
    // primitives, so the copy shares no state with the original.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.installOS = other.installOS;
    this.installApp = other.installApp;
    this.installPatch = other.installPatch;
  }

  public VerCheckResultInfo deepCopy() {
    return new VerCheckResultInfo(this);
  }

  /**
   * Resets each value to 0 and lowers its bit, leaving the object as the no-argument constructor
   * builds it.
   */
  @Override
  public void clear() {
    setInstallOSIsSet(false);
    this.installOS = 0;
    setInstallAppIsSet(false);
    this.installApp = 0;
    setInstallPatchIsSet(false);
    this.installPatch = 0;
  }

  public int getInstallOS() {
    return this.installOS;
  }

  public VerCheckResultInfo setInstallOS(int installOS) {
    this.installOS = installOS;
    setInstallOSIsSet(true);
    return this;
  }

  /**
   * Only lowers the bit; installOS keeps its last value, which getInstallOS still returns and
   * which the standard scheme still writes.
   */
  public void unsetInstallOS() {
    __isset_bit_vector.clear(__INSTALLOS_ISSET_ID);
  }

  /** Returns true if field installOS is set (has been assigned a value) and false otherwise */
  public boolean isSetInstallOS() {
    return __isset_bit_vector.get(__INSTALLOS_ISSET_ID);
  }

  public void setInstallOSIsSet(boolean value) {
    __isset_bit_vector.set(__INSTALLOS_ISSET_ID, value);
  }

  public int getInstallApp() {
    return this.installApp;
  }

  public VerCheckResultInfo setInstallApp(int installApp) {
    this.installApp = installApp;
    setInstallAppIsSet(true);
    return this;
  }

  public void unsetInstallApp() {
    __isset_bit_vector.clear(__INSTALLAPP_ISSET_ID);
  }

  /** Returns true if field installApp is set (has been assigned a value) and false otherwise */
  public boolean isSetInstallApp() {
    return __isset_bit_vector.get(__INSTALLAPP_ISSET_ID);
  }

  public void setInstallAppIsSet(boolean value) {
    __isset_bit_vector.set(__INSTALLAPP_ISSET_ID, value);
  }

  public int getInstallPatch() {
    return this.installPatch;
  }

  public VerCheckResultInfo setInstallPatch(int installPatch) {
    this.installPatch = installPatch;
    setInstallPatchIsSet(true);
    return this;
  }

  public void unsetInstallPatch() {
    __isset_bit_vector.clear(__INSTALLPATCH_ISSET_ID);
  }

  /** Returns true if field installPatch is set (has been assigned a value) and false otherwise */
  public boolean isSetInstallPatch() {
    return __isset_bit_vector.get(__INSTALLPATCH_ISSET_ID);
  }

  public void setInstallPatchIsSet(boolean value) {
    __isset_bit_vector.set(__INSTALLPATCH_ISSET_ID, value);
  }

  /**
   * A null value unsets the field; anything else is cast to Integer and unboxed, so a value of
   * another type throws ClassCastException.
   */
  public void setFieldValue(Fields field, Object value) {
    switch (field) {
    case INSTALL_OS:
      if (value == null) {
        unsetInstallOS();
      } else {
        setInstallOS((Integer)value);
      }
      break;

    case INSTALL_APP:
      if (value == null) {
        unsetInstallApp();
      } else {
        setInstallApp((Integer)value);
      }
      break;

    case INSTALL_PATCH:
      if (value == null) {
        unsetInstallPatch();
      } else {
        setInstallPatch((Integer)value);
      }
      break;

    }
  }

  /**
   * Boxes the raw int whether or not the field is set, so an unset field reports 0 or its last
   * value.
   */
  public Object getFieldValue(Fields field) {
    switch (field) {
    case INSTALL_OS:
      return Integer.valueOf(getInstallOS());

    case INSTALL_APP:
      return Integer.valueOf(getInstallApp());

    case INSTALL_PATCH:
      return Integer.valueOf(getInstallPatch());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(Fields field) {
    // A null field is rejected here before the switch would dereference it.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case INSTALL_OS:
      return isSetInstallOS();
    case INSTALL_APP:
      return isSetInstallApp();
    case INSTALL_PATCH:
      return isSetInstallPatch();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof VerCheckResultInfo)
      return this.equals((VerCheckResultInfo)that);
    return false;
  }

  /**
   * The presence flags are constant true, so only the three int values decide equality and the
   * isset bits are ignored; an unset installOS of 0 equals a set installOS of 0.
   */
  public boolean equals(VerCheckResultInfo that) {
    if (that == null)
      return false;

    boolean this_present_installOS = true;
    boolean that_present_installOS = true;
    if (this_present_installOS || that_present_installOS) {
      if (!(this_present_installOS && that_present_installOS))
        return false;
      if (this.installOS != that.installOS)
        return false;
    }

    boolean this_present_installApp = true;
    boolean that_present_installApp = true;
    if (this_present_installApp || that_present_installApp) {
      if (!(this_present_installApp && that_present_installApp))
        return false;
      if (this.installApp != that.installApp)
        return false;
    }

    boolean this_present_installPatch = true;
    boolean that_present_installPatch = true;
    if (this_present_installPatch || that_present_installPatch) {
      if (!(this_present_installPatch && that_present_installPatch))
        return false;
      if (this.installPatch != that.installPatch)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Every instance returns 0, which agrees with equals because equal objects always share this
    // hash.
    return 0;
  }

  /**
   * Orders first by class name when the classes differ, then field by field in id order: an unset
   * field sorts before a set one, and values are compared only when both are set.
   */
  public int compareTo(VerCheckResultInfo other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    VerCheckResultInfo typedOther = other;

    // Boolean ordering puts false before true; with installOS unset here and set in other,
    // FALSE.compareTo(TRUE) gives -1 and the method returns at once.
    lastComparison = Boolean.valueOf(isSetInstallOS()).compareTo(typedOther.isSetInstallOS());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInstallOS()) {
      lastComparison = TBaseHelper.compareTo(this.installOS, typedOther.installOS);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetInstallApp()).compareTo(typedOther.isSetInstallApp());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInstallApp()) {
      lastComparison = TBaseHelper.compareTo(this.installApp, typedOther.installApp);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetInstallPatch()).compareTo(typedOther.isSetInstallPatch());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInstallPatch()) {
      lastComparison = TBaseHelper.compareTo(this.installPatch, typedOther.installPatch);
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
    // Dispatches to the standard or tuple scheme according to the protocol; the chosen scheme
    // fills this object in place.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("VerCheckResultInfo(");
    boolean first = true;

    sb.append("installOS:");
    sb.append(this.installOS);
    first = false;
    if (!first) sb.append(", ");
    sb.append("installApp:");
    sb.append(this.installApp);
    first = false;
    if (!first) sb.append(", ");
    sb.append("installPatch:");
    sb.append(this.installPatch);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks, since no field is required; both schemes still call it, write before
   * output and read after input.
   */
  public void validate() throws TException {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Serializes through the compact protocol over the object stream, so Java serialization
      // produces the Thrift encoding; a TException is rethrown wrapped in IOException.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java deserialization skips field initializers, so the bit vector is recreated here.
      __isset_bit_vector = new BitSet(1);
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class VerCheckResultInfoStandardSchemeFactory implements SchemeFactory {
    public VerCheckResultInfoStandardScheme getScheme() {
      return new VerCheckResultInfoStandardScheme();
    }
  }

  private static class VerCheckResultInfoStandardScheme extends StandardScheme<VerCheckResultInfo> {

    /**
     * Reads field headers until a STOP marker and routes each by id. Unknown ids and type
     * mismatches are consumed with TProtocolUtil.skip and ignored, so the stream stays aligned.
     * Fields missing from the input keep their prior values and bits, since nothing is cleared
     * first.
     */
    public void read(TProtocol iprot, VerCheckResultInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // INSTALL_OS
            if (schemeField.type == TType.I32) {
              // Setting the bit alongside the value makes a field that arrived on the wire report
              // as set afterwards.
              struct.installOS = iprot.readI32();
              struct.setInstallOSIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // INSTALL_APP
            if (schemeField.type == TType.I32) {
              struct.installApp = iprot.readI32();
              struct.setInstallAppIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // INSTALL_PATCH
            if (schemeField.type == TType.I32) {
              struct.installPatch = iprot.readI32();
              struct.setInstallPatchIsSet(true);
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

    /**
     * Writes all three fields unconditionally, including unset ones, so the receiver's standard
     * read marks every field as set.
     */
    public void write(TProtocol oprot, VerCheckResultInfo struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(INSTALL_OS_FIELD_DESC);
      oprot.writeI32(struct.installOS);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(INSTALL_APP_FIELD_DESC);
      oprot.writeI32(struct.installApp);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(INSTALL_PATCH_FIELD_DESC);
      oprot.writeI32(struct.installPatch);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class VerCheckResultInfoTupleSchemeFactory implements SchemeFactory {
    public VerCheckResultInfoTupleScheme getScheme() {
      return new VerCheckResultInfoTupleScheme();
    }
  }

  /**
   * Sends no field ids or types, so both peers must agree on the field order and the 3-bit mask
   * layout.
   */
  private static class VerCheckResultInfoTupleScheme extends TupleScheme<VerCheckResultInfo> {

    @Override
    public void write(TProtocol prot, VerCheckResultInfo struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Each bit marks a field that follows; with installOS and installPatch set, bits 0 and 2 are
      // raised, giving mask 101, followed by two i32 values.
      BitSet optionals = new BitSet();
      if (struct.isSetInstallOS()) {
        optionals.set(0);
      }
      if (struct.isSetInstallApp()) {
        optionals.set(1);
      }
      if (struct.isSetInstallPatch()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      // Values go out in id order and only for set fields, matching the order in which read
      // consumes them.
      if (struct.isSetInstallOS()) {
        oprot.writeI32(struct.installOS);
      }
      if (struct.isSetInstallApp()) {
        oprot.writeI32(struct.installApp);
      }
      if (struct.isSetInstallPatch()) {
        oprot.writeI32(struct.installPatch);
      }
    }

    @Override
    public void read(TProtocol prot, VerCheckResultInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same 3-bit mask and then one i32 for each raised bit, in id order; fields whose
      // bit is clear keep their current values and bits.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.installOS = iprot.readI32();
        struct.setInstallOSIsSet(true);
      }
      if (incoming.get(1)) {
        struct.installApp = iprot.readI32();
        struct.setInstallAppIsSet(true);
      }
      if (incoming.get(2)) {
        struct.installPatch = iprot.readI32();
        struct.setInstallPatchIsSet(true);
      }
    }
  }

}
