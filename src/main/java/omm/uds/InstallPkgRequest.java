/*
 * Holds a request made of three strings and an int package type, and converts it to and from
 * Thrift data. Read and write look up a scheme in a static map keyed by the protocol's scheme
 * class. The standard scheme writes tagged fields ended by a stop marker. The tuple scheme writes
 * a four-bit presence mask followed by only the present values. A string counts as set when it is
 * non-null, while pkgType's set state lives in a one-bit BitSet that the setters, clear and both
 * readers keep up to date.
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

public class InstallPkgRequest implements TBase<InstallPkgRequest, InstallPkgRequest.Fields>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("InstallPkgRequest");

  /**
   * Field ids 1 to 4 here are what the standard scheme puts on the wire, and they must agree with
   * the ids in Fields and the cases in the standard reader.
   */
  private static final TField AGENT_IP_FIELD_DESC = new TField("agentIP", TType.STRING, (short)1);
  private static final TField NODE_TYPE_FIELD_DESC = new TField("nodeType", TType.STRING, (short)2);
  private static final TField NODE_NAME_FIELD_DESC = new TField("nodeName", TType.STRING, (short)3);
  private static final TField PKG_TYPE_FIELD_DESC = new TField("pkgType", TType.I32, (short)4);

  /**
   * Filled once in the static block with one factory per scheme class; read and write fail with a
   * NullPointerException if a protocol reports a scheme class not in this map.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  public String agentIP;
  public String nodeType;
  public String nodeName;
  public int pkgType;

  /**
   * Bit index in __isset_bit_vector for pkgType; an int has no null, so this bit is the only way
   * to tell an unset pkgType from one set to 0.
   */
  private static final int __PKGTYPE_ISSET_ID = 0;
  private BitSet __isset_bit_vector = new BitSet(1);
  public static final Map<Fields, FieldMetaData> META_DATA_MAP;

  public enum Fields
    implements TFieldIdEnum
  {
    AGENT_IP((short)1, "agentIP"), 

    NODE_TYPE((short)2, "nodeType"), 

    NODE_NAME((short)3, "nodeName"), 

    PKG_TYPE((short)4, "pkgType");

    /**
     * Filled by the static block below, which runs after every constant exists, so findByName sees
     * all four names.
     */
    private static final Map<String, Fields> byName = new HashMap<String, Fields>();
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Returns null for an id outside 1..4; the standard reader does not call this and skips
     * unknown ids itself.
     */
    public static Fields findByThriftId(int fieldId)
    {
      switch (fieldId) {
      case 1:
        return AGENT_IP;
      case 2:
        return NODE_TYPE;
      case 3:
        return NODE_NAME;
      case 4:
        return PKG_TYPE;
      }
      return null;
    }

    public static Fields findByThriftIdOrThrow(int fieldId)
    {
      Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    public static Fields findByName(String name)
    {
      return byName.get(name);
    }

    private Fields(short thriftId, String fieldName) {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public short getThriftFieldId()
    {
      return this._thriftId;
    }

    public String getFieldName()
    {
      return this._fieldName;
    }

    static
    {
      for (Fields field : EnumSet.allOf(Fields.class))
        byName.put(field.getFieldName(), field);
    }
  }

  public InstallPkgRequest()
  {
  }

  /**
   * Marks pkgType as set even when it is 0; passing null strings leaves those fields unset.
   */
  public InstallPkgRequest(String agentIP, String nodeType, String nodeName, int pkgType)
  {
    this();
    this.agentIP = agentIP;
    this.nodeType = nodeType;
    this.nodeName = nodeName;
    this.pkgType = pkgType;
    setPkgTypeIsSet(true);
  }

  /**
   * Copies the presence bits first, then the values; strings are shared by reference, which is
   * enough because String is immutable.
   */
  public InstallPkgRequest(InstallPkgRequest other)
  {
    this.__isset_bit_vector.clear();
    this.__isset_bit_vector.or(other.__isset_bit_vector);
    if (other.isSetAgentIP()) {
      this.agentIP = other.agentIP;
    }
    if (other.isSetNodeType()) {
      this.nodeType = other.nodeType;
    }
    if (other.isSetNodeName()) {
      this.nodeName = other.nodeName;
    }
    this.pkgType = other.pkgType;
  }

  public InstallPkgRequest deepCopy()
  {
    return new InstallPkgRequest(this);
  }

  /**
   * Resets pkgType to 0 and clears its bit, so isSetPkgType then returns false.
   */
  public void clear() {
    this.agentIP = null;

    this.nodeType = null;

    this.nodeName = null;

    setPkgTypeIsSet(false);
    this.pkgType = 0;
  }

  public String getAgentIP()
  {
    return this.agentIP;
  }

  public InstallPkgRequest setAgentIP(String agentIP) {
    this.agentIP = agentIP;
    return this;
  }

  public void unsetAgentIP() {
    this.agentIP = null;
  }

  public boolean isSetAgentIP()
  {
    return this.agentIP != null;
  }

  /**
   * Only false has an effect, which nulls the field; true does nothing because presence is just
   * the non-null value, so callers must assign the string themselves.
   */
  public void setAgentIPIsSet(boolean value) {
    if (!value)
      this.agentIP = null;
  }

  public String getNodeType()
  {
    return this.nodeType;
  }

  public InstallPkgRequest setNodeType(String nodeType) {
    this.nodeType = nodeType;
    return this;
  }

  public void unsetNodeType() {
    this.nodeType = null;
  }

  public boolean isSetNodeType()
  {
    return this.nodeType != null;
  }

  public void setNodeTypeIsSet(boolean value) {
    if (!value)
      this.nodeType = null;
  }

  public String getNodeName()
  {
    return this.nodeName;
  }

  public InstallPkgRequest setNodeName(String nodeName) {
    this.nodeName = nodeName;
    return this;
  }

  public void unsetNodeName() {
    this.nodeName = null;
  }

  public boolean isSetNodeName()
  {
    return this.nodeName != null;
  }

  public void setNodeNameIsSet(boolean value) {
    if (!value)
      this.nodeName = null;
  }

  public int getPkgType()
  {
    return this.pkgType;
  }

  /**
   * Setting the value also sets the presence bit, so the tuple scheme will write it.
   */
  public InstallPkgRequest setPkgType(int pkgType) {
    this.pkgType = pkgType;
    setPkgTypeIsSet(true);
    return this;
  }

  /**
   * Clears only the bit and leaves the old value in pkgType, so getPkgType can still return it.
   */
  public void unsetPkgType() {
    this.__isset_bit_vector.clear(__PKGTYPE_ISSET_ID);
  }

  public boolean isSetPkgType()
  {
    return this.__isset_bit_vector.get(__PKGTYPE_ISSET_ID);
  }

  public void setPkgTypeIsSet(boolean value) {
    this.__isset_bit_vector.set(__PKGTYPE_ISSET_ID, value);
  }

  /**
   * A null value unsets the field; for PKG_TYPE a non-Integer value throws ClassCastException
   * while unboxing.
   */
  public void setFieldValue(Fields field, Object value)
  {
    switch (field)
    {
    case AGENT_IP:
      if (value == null)
        unsetAgentIP();
      else {
        setAgentIP((String)value);
      }
      break;
    case NODE_TYPE:
      if (value == null)
        unsetNodeType();
      else {
        setNodeType((String)value);
      }
      break;
    case NODE_NAME:
      if (value == null)
        unsetNodeName();
      else {
        setNodeName((String)value);
      }
      break;
    case PKG_TYPE:
      if (value == null)
        unsetPkgType();
      else
        setPkgType((Integer)value);
      break;
    }
  }

  /**
   * pkgType is boxed and returned whether or not its bit is set; a null field throws
   * NullPointerException from the enum switch.
   */
  public Object getFieldValue(Fields field)
  {
    switch (field) {
    case AGENT_IP:
      return getAgentIP();
    case NODE_TYPE:
      return getNodeType();
    case NODE_NAME:
      return getNodeName();
    case PKG_TYPE:
      return Integer.valueOf(getPkgType());
    }
    throw new IllegalStateException();
  }

  public boolean isSet(Fields field)
  {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case AGENT_IP:
      return isSetAgentIP();
    case NODE_TYPE:
      return isSetNodeType();
    case NODE_NAME:
      return isSetNodeName();
    case PKG_TYPE:
      return isSetPkgType();
    }
    throw new IllegalStateException();
  }

  public boolean equals(Object that)
  {
    if (that == null)
      return false;
    if (that instanceof InstallPkgRequest)
      return equals((InstallPkgRequest)that);
    return false;
  }

  /**
   * Each string must be either unset on both sides or set and equal on both sides; for example a
   * request with nodeName "a" and one with nodeName null are unequal.
   */
  public boolean equals(InstallPkgRequest that)
  {
    if (that == null) {
      return false;
    }
    boolean this_present_agentIP = isSetAgentIP();
    boolean that_present_agentIP = that.isSetAgentIP();
    if (this_present_agentIP == true || that_present_agentIP == true) {
      if (this_present_agentIP != true || that_present_agentIP != true) {
        return false;
      }
      if (!this.agentIP.equals(that.agentIP))
        return false;
    }
    boolean this_present_nodeType = isSetNodeType();
    boolean that_present_nodeType = that.isSetNodeType();
    if (this_present_nodeType == true || that_present_nodeType == true) {
      if (this_present_nodeType != true || that_present_nodeType != true) {
        return false;
      }
      if (!this.nodeType.equals(that.nodeType))
        return false;
    }
    boolean this_present_nodeName = isSetNodeName();
    boolean that_present_nodeName = that.isSetNodeName();
    if (this_present_nodeName == true || that_present_nodeName == true) {
      if (this_present_nodeName != true || that_present_nodeName != true) {
        return false;
      }
      if (!this.nodeName.equals(that.nodeName))
        return false;
    }
    // pkgType is treated as always present here, so only the int values are compared and the
    // presence bit plays no part.
    boolean this_present_pkgType = true;
    boolean that_present_pkgType = true;
    if (this_present_pkgType == true || that_present_pkgType == true) {
      if (this_present_pkgType != true || that_present_pkgType != true) {
        return false;
      }
      if (this.pkgType != that.pkgType) {
        return false;
      }

    }

    return true;
  }

  /**
   * Returns a constant, so equal requests always share a hash code, but every instance falls in
   * the same hash bucket.
   */
  public int hashCode()
  {
    return 0;
  }

  /**
   * Orders field by field in id order, first by presence and then by value; Boolean false sorts
   * before true, so a request with agentIP unset sorts before one with it set, whatever the other
   * fields hold.
   */
  public int compareTo(InstallPkgRequest other)
  {
    // Instances of different classes are ordered by class name, which keeps the result consistent
    // for subclasses.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    InstallPkgRequest typedOther = other;

    lastComparison = Boolean.valueOf(isSetAgentIP()).compareTo(Boolean.valueOf(typedOther.isSetAgentIP()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAgentIP()) {
      lastComparison = TBaseHelper.compareTo(this.agentIP, typedOther.agentIP);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNodeType()).compareTo(Boolean.valueOf(typedOther.isSetNodeType()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNodeType()) {
      lastComparison = TBaseHelper.compareTo(this.nodeType, typedOther.nodeType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNodeName()).compareTo(Boolean.valueOf(typedOther.isSetNodeName()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNodeName()) {
      lastComparison = TBaseHelper.compareTo(this.nodeName, typedOther.nodeName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPkgType()).compareTo(Boolean.valueOf(typedOther.isSetPkgType()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPkgType()) {
      lastComparison = TBaseHelper.compareTo(this.pkgType, typedOther.pkgType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public Fields fieldForId(int fieldId)
  {
    return Fields.findByThriftId(fieldId);
  }

  /**
   * The protocol chooses the scheme: a tuple protocol selects the tuple scheme and other protocols
   * the standard one.
   */
  public void read(TProtocol iprot)
    throws TException
  {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot)
    throws TException
  {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * pkgType is printed even when its bit is clear, so an unset value shows as 0 or as its last
   * value.
   */
  public String toString()
  {
    StringBuilder sb = new StringBuilder("InstallPkgRequest(");
    boolean first = true;

    sb.append("agentIP:");
    if (this.agentIP == null)
      sb.append("null");
    else {
      sb.append(this.agentIP);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("nodeType:");
    if (this.nodeType == null)
      sb.append("null");
    else {
      sb.append(this.nodeType);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("nodeName:");
    if (this.nodeName == null)
      sb.append("null");
    else {
      sb.append(this.nodeName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("pkgType:");
    sb.append(this.pkgType);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks nothing, because the metadata below gives every field the DEFAULT requirement; both
   * standard read and write still call it.
   */
  public void validate()
    throws TException
  {
  }

  /**
   * Java serialization is routed through Thrift, so the stream holds compact-protocol bytes
   * written by the standard scheme rather than default Java field data.
   */
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    try
    {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    try
    {
      // Java deserialization does not run field initializers for this class, and defaultReadObject
      // is never called, so without this line the BitSet would be null when the reader sets the
      // pkgType bit.
      this.__isset_bit_vector = new BitSet(1);
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  static
  {
    // Each factory creates a fresh scheme object per call, and read and write pick one by the
    // protocol's scheme class.
    schemes.put(StandardScheme.class, new InstallPkgRequestStandardSchemeFactory());
    schemes.put(TupleScheme.class, new InstallPkgRequestTupleSchemeFactory());

    // The map is also registered globally for lookup by class.
    Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
    // All four entries use the DEFAULT requirement, which matches validate checking nothing.
    tmpMap.put(Fields.AGENT_IP, new FieldMetaData("agentIP", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));

    tmpMap.put(Fields.NODE_TYPE, new FieldMetaData("nodeType", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));

    tmpMap.put(Fields.NODE_NAME, new FieldMetaData("nodeName", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));

    tmpMap.put(Fields.PKG_TYPE, new FieldMetaData("pkgType", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));

    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(InstallPkgRequest.class, META_DATA_MAP);
  }

  private static class InstallPkgRequestTupleSchemeFactory
    implements SchemeFactory
  {
    public InstallPkgRequest.InstallPkgRequestTupleScheme getScheme()
    {
      return new InstallPkgRequest.InstallPkgRequestTupleScheme();
    }
  }

  private static class InstallPkgRequestTupleScheme extends TupleScheme<InstallPkgRequest>
  {
    public void write(TProtocol prot, InstallPkgRequest struct)
      throws TException
    {
      // The cast assumes the tuple scheme is only chosen for a TTupleProtocol, which reports
      // TupleScheme as its scheme class.
      TTupleProtocol oprot = (TTupleProtocol)prot;
      // Bit i is set for the field with id i+1, so a request with only agentIP and pkgType set
      // writes bits 0 and 3 and then one string and one int.
      BitSet optionals = new BitSet();
      if (struct.isSetAgentIP()) {
        optionals.set(0);
      }
      if (struct.isSetNodeType()) {
        optionals.set(1);
      }
      if (struct.isSetNodeName()) {
        optionals.set(2);
      }
      if (struct.isSetPkgType()) {
        optionals.set(3);
      }
      // The reader reads exactly 4 bits and then the values in this same order, so the field order
      // and the bit count here must stay in step with read.
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetAgentIP()) {
        oprot.writeString(struct.agentIP);
      }
      if (struct.isSetNodeType()) {
        oprot.writeString(struct.nodeType);
      }
      if (struct.isSetNodeName()) {
        oprot.writeString(struct.nodeName);
      }
      // Unlike the standard scheme, pkgType is left off the wire when its bit is clear.
      if (struct.isSetPkgType())
        oprot.writeI32(struct.pkgType);
    }

    public void read(TProtocol prot, InstallPkgRequest struct)
      throws TException
    {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      // Fields whose bit is clear are not touched, so they keep whatever values the object already
      // had.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.agentIP = iprot.readString();
        struct.setAgentIPIsSet(true);
      }
      if (incoming.get(1)) {
        struct.nodeType = iprot.readString();
        struct.setNodeTypeIsSet(true);
      }
      if (incoming.get(2)) {
        struct.nodeName = iprot.readString();
        struct.setNodeNameIsSet(true);
      }
      if (incoming.get(3)) {
        // Setting the bit here lets a following tuple write include pkgType again.
        struct.pkgType = iprot.readI32();
        struct.setPkgTypeIsSet(true);
      }
    }
  }

  private static class InstallPkgRequestStandardSchemeFactory
    implements SchemeFactory
  {
    public InstallPkgRequest.InstallPkgRequestStandardScheme getScheme()
    {
      return new InstallPkgRequest.InstallPkgRequestStandardScheme();
    }
  }

  private static class InstallPkgRequestStandardScheme extends StandardScheme<InstallPkgRequest>
  {
    /**
     * Reads until a STOP field. Unknown ids and known ids with an unexpected type are
     * skipped rather than rejected, so data from peers with extra fields still reads. Fields that
     * are absent keep their prior values.
     */
    public void read(TProtocol iprot, InstallPkgRequest struct)
      throws TException
    {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        // Field order on the wire does not matter, since each field is matched by id; a repeated
        // id overwrites the earlier value.
        switch (schemeField.id)
        {
        case 1:
          // These types must match the descriptors declared at the top of the class.
          if (schemeField.type == TType.STRING) {
            struct.agentIP = iprot.readString();
            struct.setAgentIPIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2:
          if (schemeField.type == TType.STRING) {
            struct.nodeType = iprot.readString();
            struct.setNodeTypeIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 3:
          if (schemeField.type == TType.STRING) {
            struct.nodeName = iprot.readString();
            struct.setNodeNameIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 4:
          if (schemeField.type == TType.I32) {
            struct.pkgType = iprot.readI32();
            struct.setPkgTypeIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called for every field, including skipped ones, so protocols that track field boundaries
        // stay aligned.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the stop marker and struct end are consumed, so the whole struct has been read
      // before any check.
      struct.validate();
    }

    public void write(TProtocol oprot, InstallPkgRequest struct)
      throws TException
    {
      struct.validate();

      // Null strings are left out; for example a request with only nodeName set writes field 3,
      // then field 4, then the stop marker.
      oprot.writeStructBegin(InstallPkgRequest.STRUCT_DESC);
      if (struct.agentIP != null) {
        oprot.writeFieldBegin(InstallPkgRequest.AGENT_IP_FIELD_DESC);
        oprot.writeString(struct.agentIP);
        oprot.writeFieldEnd();
      }
      if (struct.nodeType != null) {
        oprot.writeFieldBegin(InstallPkgRequest.NODE_TYPE_FIELD_DESC);
        oprot.writeString(struct.nodeType);
        oprot.writeFieldEnd();
      }
      if (struct.nodeName != null) {
        oprot.writeFieldBegin(InstallPkgRequest.NODE_NAME_FIELD_DESC);
        oprot.writeString(struct.nodeName);
        oprot.writeFieldEnd();
      }
      // pkgType is always written, even when its bit is clear, so a reader always gets field 4 and
      // marks it set, carrying 0 or the last value.
      oprot.writeFieldBegin(InstallPkgRequest.PKG_TYPE_FIELD_DESC);
      oprot.writeI32(struct.pkgType);
      oprot.writeFieldEnd();
      // The stop marker ends the reader's loop; without it the reader would keep consuming
      // whatever bytes follow.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
}
