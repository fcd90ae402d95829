/*
 * Holds one install-package record, an int package type plus a list of PkgInfo entries, and turns
 * it into Thrift bytes and back. The read and write methods look up a scheme by the protocol's
 * scheme class and pass the work to a standard scheme (field ids and stop markers) or a tuple
 * scheme (a presence bit set followed by the values). Whether pkgType is set is tracked in a
 * private bit set, since an int cannot be null; whether pkgs is set is simply whether it is
 * non-null. Java serialization uses the same Thrift path through the compact protocol.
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

import org.apache.thrift.TException;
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

/*
 * install pkgs info
 */
public class InstallPkgInfo implements org.apache.thrift.TBase<InstallPkgInfo, InstallPkgInfo.Fields>, java.io.Serializable, Cloneable {
	
	/**
	 * Struct name passed to writeStructBegin by the standard scheme.
	 */
	private static final TStruct STRUCT_DESC = new TStruct("InstallPkgInfo");

	/**
	 * Wire ids 1 and 2 and their types; they must match the ids in Fields and in both schemes'
	 * switch statements.
	 */
	private static final TField PKG_TYPE_FIELD_DESC = new TField("pkgType", TType.I32, (short) 1);
	private static final TField PKGS_FIELD_DESC = new TField("pkgs", TType.LIST, (short) 2);

	/**
	 * Filled once in the static block; read and write pick the entry whose key matches the class
	 * returned by the protocol's getScheme, so a tuple protocol gets the tuple scheme.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
	static {
		SCHEMES.put(StandardScheme.class, new InstallPkgInfoStandardSchemeFactory());
		SCHEMES.put(TupleScheme.class, new InstallPkgInfoTupleSchemeFactory());
	}

	/**
	 * Zero is also the value after clear, so isSetPkgType, not this value, tells whether it was
	 * assigned.
	 */
	public int pkgType;
	/**
	 * Null means unset; isSetPkgs, equals and both writers depend on that.
	 */
	public List<PkgInfo> pkgs;

	/** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
	public enum Fields implements org.apache.thrift.TFieldIdEnum {
		PKG_TYPE((short) 1, "pkgType"),
		PKGS((short) 2, "pkgs");

		/**
		 * Filled from every constant's field name so that findByName can map "pkgType" or "pkgs"
		 * to a constant.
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
			// Maps the numeric wire id to a constant; any id other than 1 or 2 gives null.
			switch(fieldId) {
			case 1: // PKG_TYPE
				return PKG_TYPE;
			case 2: // PKGS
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
			// Turns the null lookup result into an IllegalArgumentException that names the id.
			Fields fields = findByThriftId(fieldId);
			if (fields == null)
				throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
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
	 * Bit __PKGTYPE_ISSET_ID records whether pkgType was assigned, because an int field cannot be
	 * null.
	 */
	private BitSet __isset_bit_vector = new BitSet(1);

	/**
	 * Read-only per-field metadata; the static block also registers it under this class in
	 * FieldMetaData's global map.
	 */
	public static final Map<Fields, FieldMetaData> META_DATA_MAP;
	static {
		Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
		tmpMap.put(Fields.PKG_TYPE, new FieldMetaData("pkgType", TFieldRequirementType.DEFAULT, 
				new FieldValueMetaData(TType.I32)));
		tmpMap.put(Fields.PKGS, new FieldMetaData("pkgs", TFieldRequirementType.DEFAULT, 
				new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, PkgInfo.class))));
		META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
		FieldMetaData.addStructMetaDataMap(InstallPkgInfo.class, META_DATA_MAP);
	}

	public InstallPkgInfo() {
	}

	/**
	 * Marks pkgType as set even when the value is 0, and stores the given list reference as it is.
	 */
	public InstallPkgInfo(int pkgType, List<PkgInfo> pkgs) {
		this();
		this.pkgType = pkgType;
		setPkgTypeIsSet(true);
		this.pkgs = pkgs;
	}

	/**
	 * Performs a deep copy on <i>other</i>.
	 */
	public InstallPkgInfo(InstallPkgInfo other) {
		// Copies the set flags first so the copy reports the same presence as other, including an
		// unset pkgType.
		__isset_bit_vector.clear();
		__isset_bit_vector.or(other.__isset_bit_vector);
		this.pkgType = other.pkgType;
		if (other.isSetPkgs()) {
			// Builds a new list in which each element is a new PkgInfo made from the matching
			// element of other; if other.pkgs is null, this.pkgs stays null.
			List<PkgInfo> __this__pkgs = new ArrayList<PkgInfo>();
			for (PkgInfo other_element : other.pkgs) {
				__this__pkgs.add(new PkgInfo(other_element));
			}
			this.pkgs = __this__pkgs;
		}
	}

	public InstallPkgInfo deepCopy() {
		return new InstallPkgInfo(this);
	}

	/**
	 * Puts the object back in its freshly built state: flag cleared, pkgType 0 and pkgs null.
	 */
	public void clear() {
		setPkgTypeIsSet(false);
		this.pkgType = 0;
		this.pkgs = null;
	}

	public int getPkgType() {
		return this.pkgType;
	}

	/**
	 * Returns this so that calls can be chained, as in setPkgType(3).setPkgs(list).
	 */
	public InstallPkgInfo setPkgType(int pkgType) {
		this.pkgType = pkgType;
		setPkgTypeIsSet(true);
		return this;
	}

	/**
	 * Clears only the flag; the old int value stays in the field.
	 */
	public void unsetPkgType() {
		__isset_bit_vector.clear(__PKGTYPE_ISSET_ID);
	}

	/** Returns true if field pkgType is set (has been assigned a value) and false otherwise */
	public boolean isSetPkgType() {
		return __isset_bit_vector.get(__PKGTYPE_ISSET_ID);
	}

	public void setPkgTypeIsSet(boolean value) {
		__isset_bit_vector.set(__PKGTYPE_ISSET_ID, value);
	}

	/**
	 * Treats a null list as size 0.
	 */
	public int getPkgsSize() {
		return (this.pkgs == null) ? 0 : this.pkgs.size();
	}

	/**
	 * Returns null, not an empty iterator, when the list is unset.
	 */
	public java.util.Iterator<PkgInfo> getPkgsIterator() {
		return (this.pkgs == null) ? null : this.pkgs.iterator();
	}

	/**
	 * Creates the list on first use, so adding to an unset struct also makes isSetPkgs true.
	 */
	public void addToPkgs(PkgInfo elem) {
		if (this.pkgs == null) {
			this.pkgs = new ArrayList<PkgInfo>();
		}
		this.pkgs.add(elem);
	}

	public List<PkgInfo> getPkgs() {
		return this.pkgs;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list are visible here.
	 */
	public InstallPkgInfo setPkgs(List<PkgInfo> pkgs) {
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

	/**
	 * Passing true changes nothing; only false has an effect, and it nulls the list.
	 */
	public void setPkgsIsSet(boolean value) {
		if (!value) {
			this.pkgs = null;
		}
	}

	/**
	 * Generic setter keyed by Fields; a null value unsets the field, and any other value is cast
	 * to the field's type.
	 */
	public void setFieldValue(Fields field, Object value) {
		switch (field) {
		case PKG_TYPE:
			if (value == null) {
				unsetPkgType();
			} else {
				// Auto-unboxes the Integer, so a value of another type fails with
				// ClassCastException.
				setPkgType((Integer) value);
			}
			break;

		case PKGS:
			if (value == null) {
				unsetPkgs();
			} else {
				setPkgs((List<PkgInfo>) value);
			}
			break;

		}
	}

	/**
	 * Generic getter; the int is boxed, and it is returned even when the flag is unset.
	 */
	public Object getFieldValue(Fields field) {
		switch (field) {
		case PKG_TYPE:
			return Integer.valueOf(getPkgType());

		case PKGS:
			return getPkgs();

		}
		throw new IllegalStateException();
	}

	/** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
	public boolean isSet(Fields field) {
		// Rejects a null field before the switch, which would otherwise throw
		// NullPointerException.
		if (field == null) {
			throw new IllegalArgumentException();
		}

		switch (field) {
		case PKG_TYPE:
			return isSetPkgType();
		case PKGS:
			return isSetPkgs();
		}
		throw new IllegalStateException();
	}

	/**
	 * Accepts only InstallPkgInfo instances and hands them to the typed overload.
	 */
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof InstallPkgInfo)
			return this.equals((InstallPkgInfo) that);
		return false;
	}

	public boolean equals(InstallPkgInfo that) {
		if (that == null)
			return false;

		// Both presence values are fixed at true, so pkgType is always compared by value and its
		// set flag plays no part in equality.
		boolean this_present_pkgType = true;
		boolean that_present_pkgType = true;
		if (this_present_pkgType || that_present_pkgType) {
			if (!(this_present_pkgType && that_present_pkgType))
				return false;
			if (this.pkgType != that.pkgType)
				return false;
		}

		// pkgs counts as equal when both are null, or when both are non-null and List.equals holds
		// element by element.
		boolean this_present_pkgs = isSetPkgs();
		boolean that_present_pkgs = that.isSetPkgs();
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

	/**
	 * Orders first by class name, then field by field: presence before value, false sorting before
	 * true.
	 */
	public int compareTo(InstallPkgInfo other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;
		InstallPkgInfo typedOther = other;

		// For example, an object whose pkgType is unset compares below one where it is set,
		// whatever the values are.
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
		lastComparison = Boolean.valueOf(isSetPkgs()).compareTo(typedOther.isSetPkgs());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPkgs()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pkgs, typedOther.pkgs);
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
		// A protocol whose scheme class is not in SCHEMES gets null here and fails with
		// NullPointerException.
		SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	public void write(TProtocol oprot) throws TException {
		SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	@Override
	public String toString() {
		// Prints pkgType even when it is unset, and prints pkgs through List.toString.
		StringBuilder sb = new StringBuilder("InstallPkgInfo(");
		boolean first = true;

		sb.append("pkgType:");
		sb.append(this.pkgType);
		first = false;
		if (!first)
			sb.append(", ");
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
	 * Java serialization writes the struct in Thrift compact form and wraps any TException in an
	 * IOException.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		try {
			write(new TCompactProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new java.io.IOException(te);
		}
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		try {
			// Deserialization does not run field initializers, so the bit set has to be rebuilt
			// before read sets flags in it.
			__isset_bit_vector = new BitSet(1);
			read(new TCompactProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new java.io.IOException(te);
		}
	}

	private static class InstallPkgInfoStandardSchemeFactory implements SchemeFactory {
		public InstallPkgInfoStandardScheme getScheme() {
			return new InstallPkgInfoStandardScheme();
		}
	}

	private static class InstallPkgInfoStandardScheme extends StandardScheme<InstallPkgInfo> {

		/**
		 * Reads fields until the STOP marker; a field with an unknown id or an unexpected type is
		 * skipped rather than rejected.
		 */
		public void read(TProtocol iprot, InstallPkgInfo struct) throws TException {
			TField schemeField;
			iprot.readStructBegin();
			while (true) {
				schemeField = iprot.readFieldBegin();
				if (schemeField.type == TType.STOP) {
					break;
				}
				// Dispatches on the field id; the type check in each case guards against a field
				// id sent with a different type.
				switch (schemeField.id) {
				case 1: // PKG_TYPE
					if (schemeField.type == TType.I32) {
						struct.pkgType = iprot.readI32();
						struct.setPkgTypeIsSet(true);
					} else {
						// Skipping consumes the whole value so that the next readFieldBegin starts
						// at the following field.
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 2: // PKGS
					if (schemeField.type == TType.LIST) {
						{
							TList list = iprot.readListBegin();
							// Sizes the list from the element count in the list header and then
							// reads exactly that many PkgInfo structs.
							struct.pkgs = new ArrayList<PkgInfo>(list.size);
							for (int i = 0; i < list.size; ++i) {
								PkgInfo elem;
								elem = new PkgInfo();
								elem.read(iprot);
								struct.pkgs.add(elem);
							}
							iprot.readListEnd();
						}
						// Has no effect on the flag, because a non-null pkgs already counts as
						// set.
						struct.setPkgsIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, schemeField.type);
				}
				// Each field, whether read or skipped, is closed before the next one is looked at.
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();

			// validate has an empty body, so no field is required after reading.
			struct.validate();
		}

		public void write(TProtocol oprot, InstallPkgInfo struct) throws TException {
			struct.validate();

			oprot.writeStructBegin(STRUCT_DESC);
			// pkgType is written every time, even when its flag is unset, so an unset value goes
			// out as its current int.
			oprot.writeFieldBegin(PKG_TYPE_FIELD_DESC);
			oprot.writeI32(struct.pkgType);
			oprot.writeFieldEnd();
			// A null list is left out entirely, and the reader then leaves pkgs null.
			if (struct.pkgs != null) {
				oprot.writeFieldBegin(PKGS_FIELD_DESC);
				{
					oprot.writeListBegin(new TList(TType.STRUCT, struct.pkgs.size()));
					for (PkgInfo iter : struct.pkgs) {
						iter.write(oprot);
					}
					oprot.writeListEnd();
				}
				oprot.writeFieldEnd();
			}
			// The STOP marker ends the loop in the matching read.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	private static class InstallPkgInfoTupleSchemeFactory implements SchemeFactory {
		public InstallPkgInfoTupleScheme getScheme() {
			return new InstallPkgInfoTupleScheme();
		}
	}

	private static class InstallPkgInfoTupleScheme extends TupleScheme<InstallPkgInfo> {

		@Override
		public void write(TProtocol prot, InstallPkgInfo struct) throws TException {
			TTupleProtocol oprot = (TTupleProtocol) prot;
			// Bit 0 marks pkgType and bit 1 marks pkgs; for example, pkgType set with pkgs null
			// gives bits {0}, and only the int follows.
			BitSet optionals = new BitSet();
			if (struct.isSetPkgType()) {
				optionals.set(0);
			}
			if (struct.isSetPkgs()) {
				optionals.set(1);
			}
			// Writes exactly two presence bits; the read side must ask for the same width.
			oprot.writeBitSet(optionals, 2);
			if (struct.isSetPkgType()) {
				oprot.writeI32(struct.pkgType);
			}
			if (struct.isSetPkgs()) {
				{
					// Unlike the standard scheme, there is no list header: the element count is a
					// plain i32 followed by the elements.
					oprot.writeI32(struct.pkgs.size());
					for (PkgInfo iter : struct.pkgs) {
						iter.write(oprot);
					}
				}
			}
		}

		@Override
		public void read(TProtocol prot, InstallPkgInfo struct) throws TException {
			TTupleProtocol iprot = (TTupleProtocol) prot;
			// Values follow in bit order, so pkgType must be read before pkgs.
			BitSet incoming = iprot.readBitSet(2);
			if (incoming.get(0)) {
				struct.pkgType = iprot.readI32();
				struct.setPkgTypeIsSet(true);
			}
			if (incoming.get(1)) {
				{
					// Builds a TList only to carry the element count that was read as a plain i32.
					TList list = new TList(TType.STRUCT, iprot.readI32());
					struct.pkgs = new ArrayList<PkgInfo>(list.size);
					for (int i = 0; i < list.size; ++i) {
						PkgInfo elem;
						elem = new PkgInfo();
						elem.read(iprot);
						struct.pkgs.add(elem);
					}
				}
				struct.setPkgsIsSet(true);
			}
		}
	}

}
