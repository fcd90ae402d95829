/*
 * Represents the Thrift struct PkgInfo, which holds no data, inside libthrift's encoding
 * framework. Every read and write picks its scheme from the protocol in use. In the standard
 * scheme, incoming fields are skipped up to STOP, and output is a lone field stop. In the tuple
 * scheme, nothing is read or written. Java serialization goes through the compact protocol via
 * those same methods. All same-class instances count as equal, with hash 0 and order 0.
 */
package omm.uds;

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
 * Element struct of InstallInfo.pkgs and InstallPkgInfo.pkgs. It carries no fields of its own: the standard read skips
 * every field a peer sends, and the write is an empty struct.
 */
public class PkgInfo implements TBase<PkgInfo, PkgInfo.Fields>, Serializable, Cloneable, Comparable<PkgInfo> {
  private static final TStruct STRUCT_DESC = new TStruct("PkgInfo");

  /**
   * Looked up with the protocol's getScheme(): the tuple protocol selects the tuple factory, and
   * other protocols select the standard one. getScheme on a factory builds a new scheme each time.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new PkgInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PkgInfoTupleSchemeFactory());
  }

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum Fields implements TFieldIdEnum {
    /**
     * No constants are declared, so no id or name resolves. findByThriftId gives null for any id,
     * and findByThriftIdOrThrow throws for any id.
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
    // The class is registered with an empty map, so metadata lookups for PkgInfo succeed and
    // report no fields.
    Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(PkgInfo.class, META_DATA_MAP);
  }

  /**
   * The public no-argument constructor is what reflective creation through Class.newInstance
   * relies on.
   */
  public PkgInfo() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public PkgInfo(PkgInfo other) {
  }

  /**
   * With nothing held, a new empty instance is a complete deep copy.
   */
  public PkgInfo deepCopy() {
    return new PkgInfo(this);
  }

  @Override
  public void clear() {
  }

  public void setFieldValue(Fields field, Object value) {
    // The switch has no cases, since Fields has no constants, so nothing is stored.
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
    // Null is refused explicitly, giving IllegalArgumentException instead of the
    // NullPointerException that switching on null would raise.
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
    // instanceof lets subclass instances reach equals(PkgInfo) as well.
    if (that instanceof PkgInfo)
      return this.equals((PkgInfo)that);
    return false;
  }

  public boolean equals(PkgInfo that) {
    if (that == null)
      return false;

    // There are no fields, so any non-null PkgInfo is equal to this one.
    return true;
  }

  @Override
  public int hashCode() {
    // A fixed 0 satisfies the hashCode contract, since all instances are equal.
    return 0;
  }

  public int compareTo(PkgInfo other) {
    // Ordering only separates different runtime classes, compared by class name. Same-class
    // instances compare as 0.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    return 0;
  }

  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The scheme is resolved from the protocol on each call. For example, a TCompactProtocol gets
    // the standard scheme and a TTupleProtocol gets the tuple scheme.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("PkgInfo(");
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // The object stream carries the compact Thrift form, and TException is wrapped to fit
      // writeObject's IOException signature.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Decodes with the same compact protocol that writeObject used; a mismatch here would break
      // deserialization.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class PkgInfoStandardSchemeFactory implements SchemeFactory {
    public PkgInfoStandardScheme getScheme() {
      return new PkgInfoStandardScheme();
    }
  }

  private static class PkgInfoStandardScheme extends StandardScheme<PkgInfo> {

    /**
     * Every field is unknown here and skipped, up to the STOP marker.
     */
    public void read(TProtocol iprot, PkgInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // One field header per pass; reaching STOP ends the loop.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // Skips the value by its declared type, nested containers included, so that the stream
        // stays aligned on field headers.
        TProtocolUtil.skip(iprot, schemeField.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // validate performs no checks.
      struct.validate();
    }

    public void write(TProtocol oprot, PkgInfo struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // No fields precede the STOP marker, so every PkgInfo is written as an empty struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class PkgInfoTupleSchemeFactory implements SchemeFactory {
    public PkgInfoTupleScheme getScheme() {
      return new PkgInfoTupleScheme();
    }
  }

  /**
   * The tuple encoding is empty in both directions. Reading consumes nothing, so a peer's tuple
   * bytes for PkgInfo must also be empty, or the enclosing list would be misaligned.
   */
  private static class PkgInfoTupleScheme extends TupleScheme<PkgInfo> {

    @Override
    public void write(TProtocol prot, PkgInfo struct) throws TException {
    }

    @Override
    public void read(TProtocol prot, PkgInfo struct) throws TException {
    }
  }

}
