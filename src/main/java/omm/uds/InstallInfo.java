/*
 * Models a Thrift record whose only content is an optional list of PkgInfo entries under field id
 * 1, and moves it to and from the wire. read and write look up the protocol's scheme class in a
 * static map and hand the work to a nested standard scheme or tuple scheme, and both schemes call
 * each PkgInfo's own read or write for the elements. Java serialization goes through the same
 * write and read over TCompactProtocol. A null list is the unset state, and equals, compareTo,
 * toString and both wire formats all test for it.
 */
package omm.uds;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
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

public class InstallInfo implements TBase<InstallInfo, InstallInfo.Fields>, java.io.Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("InstallInfo");

  private static final TField PKGS_FIELD_DESC = new TField("pkgs", TType.LIST, (short)1);

  /**
   * Keyed by the class each protocol reports from getScheme(). Each factory builds a fresh scheme
   * object on every lookup.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new InstallInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new InstallInfoTupleSchemeFactory());
  }

  public List<PkgInfo> pkgs;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum Fields implements TFieldIdEnum {
    PKGS((short)1, "pkgs");

    /**
     * Filled once from every constant so that findByName is a single map lookup and returns null
     * for names it does not know.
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
        case 1: // PKGS
          return PKGS;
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
    Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
    // Registered with FieldMetaData under InstallInfo.class, so generic Thrift code can learn from
    // the class alone that field 1 is a list of PkgInfo structs.
    tmpMap.put(Fields.PKGS, new FieldMetaData("pkgs", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, PkgInfo.class))));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(InstallInfo.class, META_DATA_MAP);
  }

  public InstallInfo() {
  }

  public InstallInfo(
    List<PkgInfo> pkgs)
  {
    this();
    // Keeps the caller's list object itself, so later changes the caller makes to that list show
    // up in this struct.
    this.pkgs = pkgs;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public InstallInfo(InstallInfo other) {
    // An unset source leaves this copy unset. A set one gets a new ArrayList, with each element
    // rebuilt through PkgInfo's copy constructor rather than shared.
    if (other.isSetPkgs()) {
      List<PkgInfo> __this__pkgs = new ArrayList<PkgInfo>();
      for (PkgInfo other_element : other.pkgs) {
        __this__pkgs.add(new PkgInfo(other_element));
      }
      this.pkgs = __this__pkgs;
    }
  }

  public InstallInfo deepCopy() {
    return new InstallInfo(this);
  }

  @Override
  public void clear() {
    this.pkgs = null;
  }

  public int getPkgsSize() {
    // Reports 0 for both an unset field and an empty list, so use isSetPkgs to tell them apart.
    return (this.pkgs == null) ? 0 : this.pkgs.size();
  }

  public java.util.Iterator<PkgInfo> getPkgsIterator() {
    return (this.pkgs == null) ? null : this.pkgs.iterator();
  }

  public void addToPkgs(PkgInfo elem) {
    // Creates the list lazily, so the first add also moves the field from unset to set.
    if (this.pkgs == null) {
      this.pkgs = new ArrayList<PkgInfo>();
    }
    this.pkgs.add(elem);
  }

  public List<PkgInfo> getPkgs() {
    return this.pkgs;
  }

  public InstallInfo setPkgs(List<PkgInfo> pkgs) {
    this.pkgs = pkgs;
    return this;
  }

  public void unsetPkgs() {
    this.pkgs = null;
  }

  /** Returns true if field pkgs is set (has been assigned a value) and false otherwise */
  public boolean isSetPkgs() {
    return this.pkgs != null;
  }

  public void setPkgsIsSet(boolean value) {
    // Only false has an effect, and it clears the list. Passing true leaves the field as it is,
    // because being set just means the list is non-null.
    if (!value) {
      this.pkgs = null;
    }
  }

  public void setFieldValue(Fields field, Object value) {
    switch (field) {
    case PKGS:
      // A null value means unset here. Any other value is cast to List without a check, so a
      // non-List value fails with ClassCastException.
      if (value == null) {
        unsetPkgs();
      } else {
        setPkgs((List<PkgInfo>)value);
      }
      break;

    }
  }

  public Object getFieldValue(Fields field) {
    switch (field) {
    case PKGS:
      return getPkgs();

    }
    // Reached only for a constant that has no case above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case PKGS:
      return isSetPkgs();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof InstallInfo)
      return this.equals((InstallInfo)that);
    return false;
  }

  public boolean equals(InstallInfo that) {
    if (that == null)
      return false;

    // Two unset fields count as equal, and one set with the other unset does not. When both are
    // set, List.equals compares element by element with PkgInfo.equals.
    boolean this_present_pkgs = true && this.isSetPkgs();
    boolean that_present_pkgs = true && that.isSetPkgs();
    if (this_present_pkgs || that_present_pkgs) {
      if (!(this_present_pkgs && that_present_pkgs))
        return false;
      if (!this.pkgs.equals(that.pkgs))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public int compareTo(InstallInfo other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    InstallInfo typedOther = other;

    // Boolean ordering puts false before true, so an unset instance sorts before a set one. For
    // example, unset versus an empty list gives a negative result before any list comparison
    // happens.
    lastComparison = Boolean.valueOf(isSetPkgs()).compareTo(typedOther.isSetPkgs());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPkgs()) {
      // Runs only once both sides are known to be set, so neither list is null here.
      lastComparison = TBaseHelper.compareTo(this.pkgs, typedOther.pkgs);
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
    // Picks the standard or tuple codec from the protocol's scheme class. The write must have used
    // the same scheme.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("InstallInfo(");
    boolean first = true;

    sb.append("pkgs:");
    if (this.pkgs == null) {
      sb.append("null");
    } else {
      sb.append(this.pkgs);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  /**
   * Writes the struct to the ObjectOutputStream using TCompactProtocol.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    // Whatever the surrounding stream, the struct body is written in compact protocol, and a
    // TException becomes an IOException as writeObject requires.
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Reads the struct from the ObjectInputStream using TCompactProtocol.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class InstallInfoStandardSchemeFactory implements SchemeFactory {
    public InstallInfoStandardScheme getScheme() {
      return new InstallInfoStandardScheme();
    }
  }

  private static class InstallInfoStandardScheme extends StandardScheme<InstallInfo> {

    public void read(TProtocol iprot, InstallInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // A STOP marker ends the field list. Each field's end marker is consumed on every pass
        // before the next field header is read.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // PKGS
            // If field 1 arrives with a type other than LIST, it is skipped instead of failing,
            // and so are unknown ids. For example, field 7 sent as i32 is passed over and the
            // struct reads as unset.
            if (schemeField.type == TType.LIST) {
              {
                TList _list0 = iprot.readListBegin();
                // The declared element count sizes the list up front, and the loop reads exactly
                // that many PkgInfo structs.
                struct.pkgs = new ArrayList<PkgInfo>(_list0.size);
                for (int _i1 = 0; _i1 < _list0.size; ++_i1)
                {
                  PkgInfo _elem2;
                  _elem2 = new PkgInfo();
                  _elem2.read(iprot);
                  struct.pkgs.add(_elem2);
                }
                iprot.readListEnd();
              }
              struct.setPkgsIsSet(true);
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

    public void write(TProtocol oprot, InstallInfo struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null list leaves the field out entirely, so the reader sees only STOP and the field
      // stays unset. An empty list is written with count 0 and reads back as an empty, set list.
      if (struct.pkgs != null) {
        oprot.writeFieldBegin(PKGS_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRUCT, struct.pkgs.size()));
          for (PkgInfo _iter3 : struct.pkgs)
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

  private static class InstallInfoTupleSchemeFactory implements SchemeFactory {
    public InstallInfoTupleScheme getScheme() {
      return new InstallInfoTupleScheme();
    }
  }

  private static class InstallInfoTupleScheme extends TupleScheme<InstallInfo> {

    @Override
    public void write(TProtocol prot, InstallInfo struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The tuple form has no field headers, so one presence bit (bit 0 for pkgs) is written
      // first. The reader must ask for the same width of 1.
      BitSet optionals = new BitSet();
      if (struct.isSetPkgs()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetPkgs()) {
        {
          // The element count is written as a bare i32, with no element type, because the reader
          // already knows the elements are PkgInfo structs.
          oprot.writeI32(struct.pkgs.size());
          for (PkgInfo _iter4 : struct.pkgs)
          {
            _iter4.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, InstallInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(1);
      // The list is rebuilt only when bit 0 was sent. Otherwise pkgs is not touched and keeps
      // whatever value the target already had.
      if (incoming.get(0)) {
        {
          // TList is built locally from the bare count so that it mirrors the standard scheme's
          // loop. The element type comes from the schema, not the stream.
          TList _list5 = new TList(TType.STRUCT, iprot.readI32());
          struct.pkgs = new ArrayList<PkgInfo>(_list5.size);
          for (int _i6 = 0; _i6 < _list5.size; ++_i6)
          {
            PkgInfo _elem7;
            _elem7 = new PkgInfo();
            _elem7.read(iprot);
            struct.pkgs.add(_elem7);
          }
        }
        struct.setPkgsIsSet(true);
      }
    }
  }

}
