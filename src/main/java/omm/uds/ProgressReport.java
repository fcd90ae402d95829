/*
 * Holds one progress report as a Thrift struct of seven fields: an int sn, three strings
 * (nodeType, nodeName, agentIP), two ints (totalStatus, totalProgress) and a string retCode.
 * Presence works two ways: each of the three ints has a bit in a three-bit BitSet, while a string
 * counts as present exactly when it is non-null. isSet, compareTo, copying and the tuple scheme
 * all read presence through the isSetX methods. read and write use the protocol's scheme class to
 * pick a factory from a static map, which gives either a standard scheme (tagged fields ended by a
 * STOP marker) or a tuple scheme (a 7-bit presence mask followed by only the present values). Java
 * serialization goes through the same write and read over a compact protocol, and a static block
 * registers the scheme factories and the field metadata.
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

/**
 * The fields are public and can be assigned directly, but assigning sn, totalStatus or
 * totalProgress that way leaves their presence bits unchanged; only the setters update the value
 * and the bit together.
 */
public class ProgressReport implements TBase<ProgressReport, ProgressReport.Fields>, Serializable, Cloneable {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ProgressReport");

  /**
   * Field descriptors for the standard scheme. The short value is the wire field id, matching
   * Fields.
   */
  private static final TField SN_FIELD_DESC = new TField("sn", TType.I32, (short)1);

  private static final TField NODE_TYPE_FIELD_DESC = new TField("nodeType", TType.STRING, (short)2);

  private static final TField NODE_NAME_FIELD_DESC = new TField("nodeName", TType.STRING, (short)3);

  private static final TField AGENT_IP_FIELD_DESC = new TField("agentIP", TType.STRING, (short)4);

  private static final TField TOTAL_STATUS_FIELD_DESC = new TField("totalStatus", TType.I32, (short)5);

  private static final TField TOTAL_PROGRESS_FIELD_DESC = new TField("totalProgress", TType.I32, (short)6);

  private static final TField RET_CODE_FIELD_DESC = new TField("retCode", TType.STRING, (short)7);


  /**
   * Links each wire field id (1 to 7) to its wire name. fieldForId and the generic accessors
   * setFieldValue, getFieldValue and isSet all resolve fields through these constants.
   */
  public static enum Fields
    implements TFieldIdEnum
  {
    SN((short)1, "sn"), 

    NODE_TYPE((short)2, "nodeType"), 

    NODE_NAME((short)3, "nodeName"), 

    AGENT_IP((short)4, "agentIP"), 

    TOTAL_STATUS((short)5, "totalStatus"), 

    TOTAL_PROGRESS((short)6, "totalProgress"), 

    RET_CODE((short)7, "retCode");

    /**
     * Filled in the static block below from getFieldName, so its keys are wire names such as
     * "agentIP", not constant names such as "AGENT_IP".
     */
    private static final Map<String, Fields> byName = new HashMap<String, Fields>();
    private final short _thriftId;

    static { for (Fields field : EnumSet.allOf(Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Maps ids 1 to 7 onto their constants, so findByThriftId(5) returns TOTAL_STATUS. Any other
     * id, including 0 or a negative value, falls through to null.
     */
    public static Fields findByThriftId(int fieldId)
    {
      switch (fieldId) { case 1:
        return SN;
      case 2:
        return NODE_TYPE;
      case 3:
        return NODE_NAME;
      case 4:
        return AGENT_IP;
      case 5:
        return TOTAL_STATUS;
      case 6:
        return TOTAL_PROGRESS;
      case 7:
        return RET_CODE;
      }
      return null;
    }

    /**
     * Same lookup, but a missing id throws. For example, findByThriftIdOrThrow(8) throws
     * IllegalArgumentException with the message "Field 8 doesn't exist!".
     */
    public static Fields findByThriftIdOrThrow(int fieldId)
    {
      Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Returns null for a name not in byName, including constant-style names such as "SN".
     */
    public static Fields findByName(String name)
    {
      return byName.get(name);
    }

    private final String _fieldName;

    private Fields(short thriftId, String fieldName) {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public short getThriftFieldId()
    {
      return this._thriftId;
    }

    public String getFieldName() {
      return this._fieldName;
    }
  }

  /**
   * Bit indices in __isset_bit_vector for the three int fields.
   */
  private static final int __SN_ISSET_ID = 0;

  private static final int __TOTALSTATUS_ISSET_ID = 1;

  private static final int __TOTALPROGRESS_ISSET_ID = 2;

  /**
   * Only bits 0 to 2 are used, one per int field; the string fields keep no bit here.
   */
  private BitSet __isset_bit_vector = new BitSet(3);

  /**
   * Keyed by scheme class. Only StandardScheme and TupleScheme are put here, by the static block
   * further down, and read and write look up entries using the protocol's getScheme().
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  public int sn;
  public String nodeType;
  public String nodeName;
  public String agentIP;
  public int totalStatus;
  public int totalProgress;
  public String retCode;
  /**
   * Assigned once in the static block as an unmodifiable EnumMap, in wire-id order.
   */
  public static final Map<Fields, FieldMetaData> META_DATA_MAP;

  /**
   * Leaves every presence bit clear and every string null, so all seven fields read as unset.
   */
  public ProgressReport()
  {
  }

  /**
   * Marks all three int fields as set. Each string counts as set only if the argument passed for
   * it is non-null.
   */
  public ProgressReport(int sn, String nodeType, String nodeName, String agentIP, int totalStatus, int totalProgress, String retCode)
  {
    this();
    this.sn = sn;
    setSnIsSet(true);
    this.nodeType = nodeType;
    this.nodeName = nodeName;
    this.agentIP = agentIP;
    this.totalStatus = totalStatus;
    setTotalStatusIsSet(true);
    this.totalProgress = totalProgress;
    setTotalProgressIsSet(true);
    this.retCode = retCode;
  }

  /**
   * Copies the presence bits by clearing this vector and OR-ing in the other's, which leaves an
   * exact copy. Strings are shared by reference; a null string in other leaves this one null.
   */
  public ProgressReport(ProgressReport other)
  {
    this.__isset_bit_vector.clear();
    this.__isset_bit_vector.or(other.__isset_bit_vector);
    this.sn = other.sn;
    if (other.isSetNodeType())
      this.nodeType = other.nodeType;
    if (other.isSetNodeName())
      this.nodeName = other.nodeName;
    if (other.isSetAgentIP())
      this.agentIP = other.agentIP;
    this.totalStatus = other.totalStatus;
    this.totalProgress = other.totalProgress;
    if (other.isSetRetCode())
      this.retCode = other.retCode;
  }

  /**
   * Delegates to the copy constructor. Because strings are immutable, sharing their references
   * gives a copy that does not change when the source changes.
   */
  public ProgressReport deepCopy()
  {
    return new ProgressReport(this);
  }

  /**
   * Returns the object to the no-arg constructor's state: presence bits cleared, ints set to zero
   * and strings set to null.
   */
  public void clear()
  {
    setSnIsSet(false);
    this.sn = 0;
    this.nodeType = null;
    this.nodeName = null;
    this.agentIP = null;
    setTotalStatusIsSet(false);
    this.totalStatus = 0;
    setTotalProgressIsSet(false);
    this.totalProgress = 0;
    this.retCode = null;
  }

  public int getSn() {
    return this.sn;
  }

  /**
   * Stores the value and sets its bit, and returns this so calls can chain, for example new
   * ProgressReport().setSn(3).setTotalProgress(50).
   */
  public ProgressReport setSn(int sn) {
    this.sn = sn;
    setSnIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit. getSn still returns the old value, the standard scheme still
   * writes it, and the tuple scheme leaves it out.
   */
  public void unsetSn() {
    this.__isset_bit_vector.clear(__SN_ISSET_ID);
  }

  public boolean isSetSn()
  {
    return this.__isset_bit_vector.get(__SN_ISSET_ID);
  }

  /**
   * Passing false has the same effect as unsetSn; passing true marks the current value as present
   * without changing it.
   */
  public void setSnIsSet(boolean value) {
    this.__isset_bit_vector.set(__SN_ISSET_ID, value);
  }

  public String getNodeType() {
    return this.nodeType;
  }

  public ProgressReport setNodeType(String nodeType) {
    this.nodeType = nodeType;
    return this;
  }

  public void unsetNodeType() {
    this.nodeType = null;
  }

  /**
   * For string fields, presence is the same as being non-null, so an empty string counts as set.
   */
  public boolean isSetNodeType()
  {
    return this.nodeType != null;
  }

  /**
   * Passing true does nothing, because a string is present only by being non-null. Passing false
   * nulls the field. The readers call this with true right after assigning, so that call has no
   * effect.
   */
  public void setNodeTypeIsSet(boolean value) {
    if (!value)
      this.nodeType = null;
  }

  public String getNodeName()
  {
    return this.nodeName;
  }

  public ProgressReport setNodeName(String nodeName) {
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
    // Same rule as setNodeTypeIsSet: true is a no-op and false nulls the field.
    if (!value)
      this.nodeName = null;
  }

  public String getAgentIP()
  {
    return this.agentIP;
  }

  public ProgressReport setAgentIP(String agentIP) {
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

  public void setAgentIPIsSet(boolean value) {
    // Same rule as setNodeTypeIsSet: true is a no-op and false nulls the field.
    if (!value)
      this.agentIP = null;
  }

  public int getTotalStatus()
  {
    return this.totalStatus;
  }

  public ProgressReport setTotalStatus(int totalStatus) {
    this.totalStatus = totalStatus;
    setTotalStatusIsSet(true);
    return this;
  }

  /**
   * As with unsetSn, the stored value is kept and only bit 1 is cleared.
   */
  public void unsetTotalStatus() {
    this.__isset_bit_vector.clear(__TOTALSTATUS_ISSET_ID);
  }

  public boolean isSetTotalStatus()
  {
    return this.__isset_bit_vector.get(__TOTALSTATUS_ISSET_ID);
  }

  public void setTotalStatusIsSet(boolean value) {
    this.__isset_bit_vector.set(__TOTALSTATUS_ISSET_ID, value);
  }

  public int getTotalProgress() {
    return this.totalProgress;
  }

  public ProgressReport setTotalProgress(int totalProgress) {
    this.totalProgress = totalProgress;
    setTotalProgressIsSet(true);
    return this;
  }

  public void unsetTotalProgress() {
    // As with unsetSn, the stored value is kept and only bit 2 is cleared.
    this.__isset_bit_vector.clear(__TOTALPROGRESS_ISSET_ID);
  }

  public boolean isSetTotalProgress()
  {
    return this.__isset_bit_vector.get(__TOTALPROGRESS_ISSET_ID);
  }

  public void setTotalProgressIsSet(boolean value) {
    this.__isset_bit_vector.set(__TOTALPROGRESS_ISSET_ID, value);
  }

  public String getRetCode() {
    return this.retCode;
  }

  public ProgressReport setRetCode(String retCode) {
    this.retCode = retCode;
    return this;
  }

  public void unsetRetCode() {
    this.retCode = null;
  }

  public boolean isSetRetCode()
  {
    return this.retCode != null;
  }

  public void setRetCodeIsSet(boolean value) {
    // Same rule as setNodeTypeIsSet: true is a no-op and false nulls the field.
    if (!value)
      this.retCode = null;
  }

  /**
   * Generic setter keyed by field. A null value unsets the field. Otherwise the value is cast to
   * Integer for the three int fields and to String for the others, so a value of the wrong type
   * throws ClassCastException. For example, setFieldValue(Fields.TOTAL_PROGRESS, 75) calls
   * setTotalProgress(75), which also sets bit 2.
   */
  public void setFieldValue(Fields field, Object value)
  {
    switch (field) {
    case SN:
      if (value == null)
        unsetSn();
      else
        setSn(((Integer)value).intValue());
      break;
    case NODE_TYPE:
      if (value == null)
        unsetNodeType();
      else
        setNodeType((String)value);
      break;
    case NODE_NAME:
      if (value == null)
        unsetNodeName();
      else
        setNodeName((String)value);
      break;
    case AGENT_IP:
      if (value == null)
        unsetAgentIP();
      else
        setAgentIP((String)value);
      break;
    case TOTAL_STATUS:
      if (value == null)
        unsetTotalStatus();
      else
        setTotalStatus(((Integer)value).intValue());
      break;
    case TOTAL_PROGRESS:
      if (value == null)
        unsetTotalProgress();
      else
        setTotalProgress(((Integer)value).intValue());
      break;
    case RET_CODE:
      if (value == null)
        unsetRetCode();
      else
        setRetCode((String)value);
      break;
    }
  }

  /**
   * Ints are boxed whatever their presence bit, so an unset int returns its stored value (0 after
   * clear). Unset strings return null. The IllegalStateException is reached only by a constant
   * that none of the cases handles.
   */
  public Object getFieldValue(Fields field)
  {
    switch (field) {
    case SN:
      return Integer.valueOf(getSn());
    case NODE_TYPE:
      return getNodeType();
    case NODE_NAME:
      return getNodeName();
    case AGENT_IP:
      return getAgentIP();
    case TOTAL_STATUS:
      return Integer.valueOf(getTotalStatus());
    case TOTAL_PROGRESS:
      return Integer.valueOf(getTotalProgress());
    case RET_CODE:
      return getRetCode();
    }
    throw new IllegalStateException();
  }

  /**
   * A null field is rejected here with IllegalArgumentException before the switch. Each case
   * defers to the matching isSetX method.
   */
  public boolean isSet(Fields field)
  {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case SN:
      return isSetSn();
    case NODE_TYPE:
      return isSetNodeType();
    case NODE_NAME:
      return isSetNodeName();
    case AGENT_IP:
      return isSetAgentIP();
    case TOTAL_STATUS:
      return isSetTotalStatus();
    case TOTAL_PROGRESS:
      return isSetTotalProgress();
    case RET_CODE:
      return isSetRetCode();
    }
    throw new IllegalStateException();
  }

  /**
   * Any non-ProgressReport argument, including null, gives false; otherwise the typed overload
   * decides.
   */
  public boolean equals(Object that)
  {
    if (that == null)
      return false;
    if (that instanceof ProgressReport)
      return equals((ProgressReport)that);
    return false;
  }

  /**
   * The presence flags for the three ints are the constant true, so ints are always compared by
   * value and their presence bits are ignored. For example, two reports with sn 0, one with the
   * bit set and one without, still match on sn. A string field matches when both are null or both
   * are equal.
   */
  public boolean equals(ProgressReport that)
  {
    if (that == null) {
      return false;
    }

    boolean this_present_sn = true;
    boolean that_present_sn = true;
    if (this_present_sn || that_present_sn) {
      if (!this_present_sn || !that_present_sn)
        return false;
      if (this.sn != that.sn) {
        return false;
      }

    }

    boolean this_present_nodeType = isSetNodeType();
    boolean that_present_nodeType = that.isSetNodeType();
    if (this_present_nodeType || that_present_nodeType) {
      if (!this_present_nodeType || !that_present_nodeType)
        return false;
      if (!this.nodeType.equals(that.nodeType)) {
        return false;
      }

    }

    boolean this_present_nodeName = isSetNodeName();
    boolean that_present_nodeName = that.isSetNodeName();
    if (this_present_nodeName || that_present_nodeName) {
      if (!this_present_nodeName || !that_present_nodeName)
        return false;
      if (!this.nodeName.equals(that.nodeName)) {
        return false;
      }

    }

    boolean this_present_agentIP = isSetAgentIP();
    boolean that_present_agentIP = that.isSetAgentIP();
    if (this_present_agentIP || that_present_agentIP) {
      if (!this_present_agentIP || !that_present_agentIP)
        return false;
      if (!this.agentIP.equals(that.agentIP)) {
        return false;
      }

    }

    boolean this_present_totalStatus = true;
    boolean that_present_totalStatus = true;
    if (this_present_totalStatus || that_present_totalStatus) {
      if (!this_present_totalStatus || !that_present_totalStatus)
        return false;
      if (this.totalStatus != that.totalStatus) {
        return false;
      }

    }

    boolean this_present_totalProgress = true;
    boolean that_present_totalProgress = true;
    if (this_present_totalProgress || that_present_totalProgress) {
      if (!this_present_totalProgress || !that_present_totalProgress)
        return false;
      if (this.totalProgress != that.totalProgress) {
        return false;
      }

    }

    boolean this_present_retCode = isSetRetCode();
    boolean that_present_retCode = that.isSetRetCode();
    if (this_present_retCode || that_present_retCode) {
      if (!this_present_retCode || !that_present_retCode)
        return false;
      if (!this.retCode.equals(that.retCode)) {
        return false;
      }

    }

    return true;
  }

  /**
   * Every instance hashes to 0, so objects that equals treats as equal always share a hash code.
   */
  public int hashCode()
  {
    return 0;
  }

  /**
   * Goes through the fields in wire-id order and returns the first non-zero result. For each
   * field, unset sorts before set (Boolean false before true), and only when both are set are the
   * values compared. For example, if this has sn unset and other has sn set to 5, the result is
   * negative before the values are ever looked at. Objects of different runtime classes are
   * ordered by class name.
   */
  public int compareTo(ProgressReport other)
  {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    ProgressReport typedOther = other;

    lastComparison = Boolean.valueOf(isSetSn()).compareTo(Boolean.valueOf(typedOther.isSetSn()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSn()) {
      lastComparison = TBaseHelper.compareTo(this.sn, typedOther.sn);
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
    lastComparison = Boolean.valueOf(isSetTotalStatus()).compareTo(Boolean.valueOf(typedOther.isSetTotalStatus()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTotalStatus()) {
      lastComparison = TBaseHelper.compareTo(this.totalStatus, typedOther.totalStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTotalProgress()).compareTo(Boolean.valueOf(typedOther.isSetTotalProgress()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTotalProgress()) {
      lastComparison = TBaseHelper.compareTo(this.totalProgress, typedOther.totalProgress);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRetCode()).compareTo(Boolean.valueOf(typedOther.isSetRetCode()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRetCode()) {
      lastComparison = TBaseHelper.compareTo(this.retCode, typedOther.retCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Gives null for an unknown id instead of throwing.
   */
  public Fields fieldForId(int fieldId)
  {
    return Fields.findByThriftId(fieldId);
  }

  /**
   * The protocol's scheme class chooses the reader. Thrift protocols report StandardScheme by
   * default and TTupleProtocol reports TupleScheme, so a tuple protocol reads the mask-and-values
   * layout and the others read tagged fields.
   */
  public void read(TProtocol iprot) throws TException
  {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Uses the same scheme lookup as read, so the writer and the reader on one kind of protocol
   * always agree on the layout.
   */
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Prints all seven fields in wire-id order whatever their presence. Ints are printed as stored
   * and null strings as "null", for example "ProgressReport(sn:1, nodeType:null, nodeName:a,
   * agentIP:null, totalStatus:0, totalProgress:40, retCode:null)".
   */
  public String toString()
  {
    StringBuilder sb = new StringBuilder("ProgressReport(");
    boolean first = true;

    sb.append("sn:");
    sb.append(this.sn);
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
    sb.append("agentIP:");
    if (this.agentIP == null)
      sb.append("null");
    else {
      sb.append(this.agentIP);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("totalStatus:");
    sb.append(this.totalStatus);
    first = false;
    if (!first) sb.append(", ");
    sb.append("totalProgress:");
    sb.append(this.totalProgress);
    first = false;
    if (!first) sb.append(", ");
    sb.append("retCode:");
    if (this.retCode == null)
      sb.append("null");
    else {
      sb.append(this.retCode);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Contains no checks, so every combination of field values passes. The standard scheme calls it
   * after reading and before writing.
   */
  public void validate()
    throws TException
  {
  }

  /**
   * Java serialization writes the struct's Thrift compact encoding straight into the object
   * stream. A TException is wrapped in an IOException so it fits the signature serialization
   * requires.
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

  /**
   * Deserialization does not run this class's field initializers, so the bit vector would be null
   * here. It has to be created before read sets any presence bits; a BitSet grows when needed, so
   * the initial size of 1 still holds bits 0 to 2.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    try {
      this.__isset_bit_vector = new BitSet(1);
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    }
    catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Runs once at class load, so both scheme factories are in the map before any read or write can
   * look them up.
   */
  static
  {
    schemes.put(StandardScheme.class, new ProgressReportStandardSchemeFactory());

    schemes.put(TupleScheme.class, new ProgressReportTupleSchemeFactory());

    // An EnumMap keeps its entries in Fields order, which is wire-id order.
    Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
    // Value types match the field descriptors above.
    tmpMap.put(Fields.SN, new FieldMetaData("sn", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));

    tmpMap.put(Fields.NODE_TYPE, new FieldMetaData("nodeType", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));

    tmpMap.put(Fields.NODE_NAME, new FieldMetaData("nodeName", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));

    tmpMap.put(Fields.AGENT_IP, new FieldMetaData("agentIP", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));

    tmpMap.put(Fields.TOTAL_STATUS, new FieldMetaData("totalStatus", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));

    tmpMap.put(Fields.TOTAL_PROGRESS, new FieldMetaData("totalProgress", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));

    tmpMap.put(Fields.RET_CODE, new FieldMetaData("retCode", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));

    // addStructMetaDataMap registers the map with Thrift so it can be looked up by class through
    // FieldMetaData.
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ProgressReport.class, META_DATA_MAP);
  }

  /**
   * Writes no field ids or types, only a presence mask and then values, so both ends must use the
   * same field count and order. Bit i in the mask stands for wire id i + 1.
   */
  private static class ProgressReportTupleScheme extends TupleScheme<ProgressReport>
  {
    public void write(TProtocol prot, ProgressReport struct) throws TException
    {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      // Each present field sets its bit. For example, a report with only sn and retCode present
      // sets bits 0 and 6.
      BitSet optionals = new BitSet();
      if (struct.isSetSn()) {
        optionals.set(0);
      }
      if (struct.isSetNodeType()) {
        optionals.set(1);
      }
      if (struct.isSetNodeName()) {
        optionals.set(2);
      }
      if (struct.isSetAgentIP()) {
        optionals.set(3);
      }
      if (struct.isSetTotalStatus()) {
        optionals.set(4);
      }
      if (struct.isSetTotalProgress()) {
        optionals.set(5);
      }
      if (struct.isSetRetCode()) {
        optionals.set(6);
      }
      // Writes exactly 7 mask bits. The values then follow in the same bit order, and absent
      // fields take up no space.
      oprot.writeBitSet(optionals, 7);
      if (struct.isSetSn()) {
        oprot.writeI32(struct.sn);
      }
      if (struct.isSetNodeType()) {
        oprot.writeString(struct.nodeType);
      }
      if (struct.isSetNodeName()) {
        oprot.writeString(struct.nodeName);
      }
      if (struct.isSetAgentIP()) {
        oprot.writeString(struct.agentIP);
      }
      if (struct.isSetTotalStatus()) {
        oprot.writeI32(struct.totalStatus);
      }
      if (struct.isSetTotalProgress()) {
        oprot.writeI32(struct.totalProgress);
      }
      if (struct.isSetRetCode())
        oprot.writeString(struct.retCode);
    }

    /**
     * Reads the 7-bit mask and then only the values it flags, in the same order write used. Fields
     * whose bit is clear are not touched, so they keep whatever value the struct already held.
     * Calling setXIsSet(true) here sets the bits for ints and does nothing for strings.
     */
    public void read(TProtocol prot, ProgressReport struct) throws TException
    {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      BitSet incoming = iprot.readBitSet(7);
      if (incoming.get(0)) {
        struct.sn = iprot.readI32();
        struct.setSnIsSet(true);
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
        struct.agentIP = iprot.readString();
        struct.setAgentIPIsSet(true);
      }
      if (incoming.get(4)) {
        struct.totalStatus = iprot.readI32();
        struct.setTotalStatusIsSet(true);
      }
      if (incoming.get(5)) {
        struct.totalProgress = iprot.readI32();
        struct.setTotalProgressIsSet(true);
      }
      if (incoming.get(6)) {
        struct.retCode = iprot.readString();
        struct.setRetCodeIsSet(true);
      }
    }
  }

  private static class ProgressReportTupleSchemeFactory
    implements SchemeFactory
  {
    public ProgressReport.ProgressReportTupleScheme getScheme()
    {
      return new ProgressReport.ProgressReportTupleScheme();
    }
  }

  /**
   * Writes each field with its id and type, so a reader can take fields in any order and skip ids
   * it does not know.
   */
  private static class ProgressReportStandardScheme extends StandardScheme<ProgressReport>
  {
    public void read(TProtocol iprot, ProgressReport struct)
      throws TException
    {
      iprot.readStructBegin();
      // Fields may arrive in any order. The loop ends only at a STOP field. The struct is
      // not cleared first, so any field missing from the input keeps its previous value.
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        // Dispatches on the wire id; the type check inside each case decides whether the value is
        // read or skipped.
        switch (schemeField.id) {
        case 1:
          // An id with an unexpected wire type is skipped rather than rejected, so a peer with a
          // changed field type is read as if that field were absent.
          if (schemeField.type == TType.I32) {
            struct.sn = iprot.readI32();
            struct.setSnIsSet(true);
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
          if (schemeField.type == TType.STRING) {
            struct.agentIP = iprot.readString();
            struct.setAgentIPIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 5:
          if (schemeField.type == TType.I32) {
            struct.totalStatus = iprot.readI32();
            struct.setTotalStatusIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 6:
          if (schemeField.type == TType.I32) {
            struct.totalProgress = iprot.readI32();
            struct.setTotalProgressIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 7:
          if (schemeField.type == TType.STRING) {
            struct.retCode = iprot.readString();
            struct.setRetCodeIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        // Skips unknown ids along with their whole value, so input that has extra fields still
        // parses.
        default:
          TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs only after the whole struct, including its end marker, has been consumed.
      struct.validate();
    }

    /**
     * The three ints are always written, even when their presence bits are clear, so a
     * standard-scheme reader always sees them as set. Strings are written only when non-null. The
     * order of fields is wire-id order.
     */
    public void write(TProtocol oprot, ProgressReport struct) throws TException
    {
      struct.validate();

      oprot.writeStructBegin(ProgressReport.STRUCT_DESC);
      oprot.writeFieldBegin(ProgressReport.SN_FIELD_DESC);
      oprot.writeI32(struct.sn);
      oprot.writeFieldEnd();
      if (struct.nodeType != null) {
        oprot.writeFieldBegin(ProgressReport.NODE_TYPE_FIELD_DESC);
        oprot.writeString(struct.nodeType);
        oprot.writeFieldEnd();
      }
      if (struct.nodeName != null) {
        oprot.writeFieldBegin(ProgressReport.NODE_NAME_FIELD_DESC);
        oprot.writeString(struct.nodeName);
        oprot.writeFieldEnd();
      }
      if (struct.agentIP != null) {
        oprot.writeFieldBegin(ProgressReport.AGENT_IP_FIELD_DESC);
        oprot.writeString(struct.agentIP);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(ProgressReport.TOTAL_STATUS_FIELD_DESC);
      oprot.writeI32(struct.totalStatus);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ProgressReport.TOTAL_PROGRESS_FIELD_DESC);
      oprot.writeI32(struct.totalProgress);
      oprot.writeFieldEnd();
      if (struct.retCode != null) {
        oprot.writeFieldBegin(ProgressReport.RET_CODE_FIELD_DESC);
        oprot.writeString(struct.retCode);
        oprot.writeFieldEnd();
      }
      // The STOP field is what ends the reader's loop; without it the reader would keep reading
      // fields past this struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Each getScheme call returns a new scheme instance.
   */
  private static class ProgressReportStandardSchemeFactory
    implements SchemeFactory
  {
    public ProgressReport.ProgressReportStandardScheme getScheme()
    {
      return new ProgressReport.ProgressReportStandardScheme();
    }
  }
}
