/*
 * Carries three optional text values (agentIP, nodeType, nodeName) as a Thrift struct, with wire
 * field ids 1 to 3. A field counts as set exactly when it is non-null, so presence checks,
 * equality, ordering and both wire formats all test for null. read and write find the wire format
 * by looking up the protocol's scheme class in SCHEMES: the standard scheme writes a tagged header
 * before each field, and the tuple scheme writes a presence bitset and then bare values. Java
 * serialization reuses the same path through the compact protocol, and a static block registers
 * the schemes and field metadata when the class loads.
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
 * Mutable struct whose public fields may be written directly; assigning null to one of them is the
 * same as unsetting it.
 */
@SuppressWarnings({ "cast", "rawtypes", "serial", "unchecked" })
public class InstallRequest implements
		TBase<InstallRequest, InstallRequest.Fields>, Serializable, Cloneable {
	private static final TStruct STRUCT_DESC = new TStruct("InstallRequest");
	// Each descriptor pairs a field name with wire type STRING and its id; the standard scheme
	// writes it as the header before that field's value.
	private static final TField AGENT_IP_FIELD_DESC = new TField("agentIP",
			TType.STRING, (short) 1);
	private static final TField NODE_TYPE_FIELD_DESC = new TField("nodeType",
			TType.STRING, (short) 2);
	private static final TField NODE_NAME_FIELD_DESC = new TField("nodeName",
			TType.STRING, (short) 3);
	// Keyed by scheme class and filled in the static block; a protocol that reports any other
	// scheme gets null from the lookup, and read or write then fails with a NullPointerException.
	private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
	public String agentIP;
	public String nodeType;
	public String nodeName;
	// Unmodifiable after the static block builds it, and registered with Thrift's global struct
	// metadata registry.
	public static final Map<Fields, FieldMetaData> META_DATA_MAP;

	public InstallRequest() {
	}

	// Stores the references as given, so a null argument leaves that field unset.
	public InstallRequest(String agentIP, String nodeType, String nodeName) {
		this();
		this.agentIP = agentIP;
		this.nodeType = nodeType;
		this.nodeName = nodeName;
	}

	// Copies only set fields; sharing the String references still yields an independent copy
	// because strings are immutable. A null argument throws NullPointerException.
	public InstallRequest(InstallRequest other) {
		if (other.isSetAgentIP()) {
			this.agentIP = other.agentIP;
		}
		if (other.isSetNodeType()) {
			this.nodeType = other.nodeType;
		}
		if (other.isSetNodeName()) {
			this.nodeName = other.nodeName;
		}
	}

	public InstallRequest deepCopy() {
		return new InstallRequest(this);
	}

	public void clear() {
		this.agentIP = null;

		this.nodeType = null;

		this.nodeName = null;
	}

	public String getAgentIP() {
		return this.agentIP;
	}

	public InstallRequest setAgentIP(String agentIP) {
		this.agentIP = agentIP;
		return this;
	}

	public void unsetAgentIP() {
		this.agentIP = null;
	}

	public boolean isSetAgentIP() {
		return this.agentIP != null;
	}

	// Passing true does nothing, because presence is the non-null value itself; only false clears
	// the field. The read schemes call this with true after assigning, where it has no effect.
	public void setAgentIPIsSet(boolean value) {
		if (!value)
			this.agentIP = null;
	}

	public String getNodeType() {
		return this.nodeType;
	}

	public InstallRequest setNodeType(String nodeType) {
		this.nodeType = nodeType;
		return this;
	}

	public void unsetNodeType() {
		this.nodeType = null;
	}

	public boolean isSetNodeType() {
		return this.nodeType != null;
	}

	public void setNodeTypeIsSet(boolean value) {
		if (!value)
			this.nodeType = null;
	}

	public String getNodeName() {
		return this.nodeName;
	}

	public InstallRequest setNodeName(String nodeName) {
		this.nodeName = nodeName;
		return this;
	}

	public void unsetNodeName() {
		this.nodeName = null;
	}

	public boolean isSetNodeName() {
		return this.nodeName != null;
	}

	public void setNodeNameIsSet(boolean value) {
		if (!value)
			this.nodeName = null;
	}

	// A null value unsets the field, and any other value is cast to String, so a non-String throws
	// ClassCastException. A null field throws NullPointerException from the enum switch.
	public void setFieldValue(Fields field, Object value) {
		switch (field) {
		case AGENT_IP:
			if (value == null)
				unsetAgentIP();
			else {
				setAgentIP((String) value);
			}

			break;
		case NODE_TYPE:
			if (value == null)
				unsetNodeType();
			else {
				setNodeType((String) value);
			}

			break;
		case NODE_NAME:
			if (value == null)
				unsetNodeName();
			else
				setNodeName((String) value);
			break;
		}
	}

	// Returns null for an unset field; the exception after the switch cannot be reached with the
	// three current constants.
	public Object getFieldValue(Fields field) {
		switch (field) {
		case AGENT_IP:
			return getAgentIP();
		case NODE_TYPE:
			return getNodeType();
		case NODE_NAME:
			return getNodeName();
		}
		throw new IllegalStateException();
	}

	// Unlike getFieldValue, rejects a null field explicitly with IllegalArgumentException.
	public boolean isSet(Fields field) {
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
		}
		throw new IllegalStateException();
	}

	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof InstallRequest)
			return equals((InstallRequest) that);
		return false;
	}

	// For each field, both unset counts as equal, exactly one set counts as unequal, and otherwise
	// String.equals decides. For example, two requests with agentIP "a" and both other fields null
	// are equal.
	public boolean equals(InstallRequest that) {
		if (that == null)
			return false;
		boolean this_present_agentIP = isSetAgentIP();
		boolean that_present_agentIP = that.isSetAgentIP();
		if (this_present_agentIP || that_present_agentIP) {
			if (!this_present_agentIP || !that_present_agentIP)
				return false;
			if (!this.agentIP.equals(that.agentIP))
				return false;
		}
		boolean this_present_nodeType = isSetNodeType();
		boolean that_present_nodeType = that.isSetNodeType();
		if (this_present_nodeType || that_present_nodeType) {
			if (!this_present_nodeType || !that_present_nodeType)
				return false;
			if (!this.nodeType.equals(that.nodeType))
				return false;
		}
		boolean this_present_nodeName = isSetNodeName();
		boolean that_present_nodeName = that.isSetNodeName();
		if (this_present_nodeName || that_present_nodeName) {
			if (!this_present_nodeName || !that_present_nodeName)
				return false;
			if (!this.nodeName.equals(that.nodeName))
				return false;
		}
		return true;
	}

	public int hashCode() {
		return 0;
	}

	// Walks fields in id order and returns at the first difference. Presence is compared first,
	// and since false sorts before true an unset field orders first: this without agentIP against
	// other with it gives FALSE.compareTo(TRUE), which is negative. Values are compared only when
	// both are set.
	public int compareTo(InstallRequest other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;
		InstallRequest typedOther = other;

		lastComparison = Boolean.valueOf(isSetAgentIP())
				.compareTo(Boolean.valueOf(typedOther.isSetAgentIP()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAgentIP()) {
			lastComparison = TBaseHelper.compareTo(this.agentIP,
					typedOther.agentIP);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetNodeType()).compareTo(
				Boolean.valueOf(typedOther.isSetNodeType()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetNodeType()) {
			lastComparison = TBaseHelper.compareTo(this.nodeType,
					typedOther.nodeType);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetNodeName()).compareTo(
				Boolean.valueOf(typedOther.isSetNodeName()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetNodeName()) {
			lastComparison = TBaseHelper.compareTo(this.nodeName,
					typedOther.nodeName);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	// Returns null for an id other than 1 to 3.
	public Fields fieldForId(int fieldId) {
		return Fields.findByThriftId(fieldId);
	}

	public void read(TProtocol iprot) throws TException {
		SCHEMES.get(iprot.getScheme()).getScheme().read(
				iprot, this);
	}

	public void write(TProtocol oprot) throws TException {
		SCHEMES.get(oprot.getScheme()).getScheme().write(
				oprot, this);
	}

	// Lists all three fields in id order whether set or not, printing "null" for unset ones.
	public String toString() {
		StringBuilder sb = new StringBuilder("InstallRequest(");
		boolean first = true;

		sb.append("agentIP:");
		if (this.agentIP == null)
			sb.append("null");
		else {
			sb.append(this.agentIP);
		}
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("nodeType:");
		if (this.nodeType == null)
			sb.append("null");
		else {
			sb.append(this.nodeType);
		}
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("nodeName:");
		if (this.nodeName == null)
			sb.append("null");
		else {
			sb.append(this.nodeName);
		}
		first = false;
		sb.append(")");
		return sb.toString();
	}

	public void validate() throws TException {
	}

	// Java serialization writes the struct in Thrift compact form instead of the default field
	// layout, wrapping any TException in an IOException.
	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			write(new TCompactProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	// Fills this instance from compact protocol data, so it reads only what writeObject produced.
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		try {
			read(new TCompactProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	static {
		// Runs at class initialization, so both schemes are registered before any read or write
		// can look them up.
		SCHEMES.put(StandardScheme.class,
				new InstallRequestStandardSchemeFactory());
		SCHEMES.put(TupleScheme.class, new InstallRequestTupleSchemeFactory());

		// EnumMap keeps entries in enum order, and the unmodifiable wrapper keeps callers from
		// changing the shared map.
		Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
		tmpMap.put(Fields.AGENT_IP, new FieldMetaData("agentIP", TFieldRequirementType.DEFAULT,
				new FieldValueMetaData(TType.STRING)));

		tmpMap.put(Fields.NODE_TYPE,
				new FieldMetaData("nodeType", TFieldRequirementType.DEFAULT, new FieldValueMetaData(
						TType.STRING)));

		tmpMap.put(Fields.NODE_NAME,
				new FieldMetaData("nodeName", TFieldRequirementType.DEFAULT, new FieldValueMetaData(
						TType.STRING)));

		META_DATA_MAP = Collections.unmodifiableMap(tmpMap);

		FieldMetaData.addStructMetaDataMap(InstallRequest.class, META_DATA_MAP);
	}

	private static class InstallRequestStandardSchemeFactory implements
			SchemeFactory {
		/**
		 * Returns a new scheme instance on each call.
		 */
		public InstallRequest.InstallRequestStandardScheme getScheme() {
			return new InstallRequest.InstallRequestStandardScheme();
		}
	}

	private static class InstallRequestStandardScheme extends
			StandardScheme<InstallRequest> {
		/**
		 * Does not clear the struct first, so reading into a reused instance keeps old values for
		 * any field that is absent from the stream.
		 */
		public void read(TProtocol iprot, InstallRequest struct)
				throws TException {
			iprot.readStructBegin();
			while (true) {
				TField schemeField = iprot.readFieldBegin();
				// The STOP marker ends the field list.
				if (schemeField.type == TType.STOP) {
					break;
				}
				// Field ids 1 to 3 are the wire identity of each field, so renaming a field is
				// harmless but renumbering breaks peers. Unknown ids, and known ids with a type
				// other than STRING, are skipped, so readers tolerate fields they do not
				// know.
				switch (schemeField.id) {
				case 1:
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
				default:
					TProtocolUtil.skip(iprot, schemeField.type);
				}

				// Called for every field, including skipped ones, so the protocol stays in step.
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();

			// Run after readStructEnd, once all fields have been consumed.
			struct.validate();
		}

		public void write(TProtocol oprot, InstallRequest struct)
				throws TException {
			// Writes only non-null fields, in id order, and then a STOP marker so that the
			// reader's loop ends.
			struct.validate();

			oprot.writeStructBegin(InstallRequest.STRUCT_DESC);
			if (struct.agentIP != null) {
				oprot.writeFieldBegin(InstallRequest.AGENT_IP_FIELD_DESC);
				oprot.writeString(struct.agentIP);
				oprot.writeFieldEnd();
			}
			if (struct.nodeType != null) {
				oprot.writeFieldBegin(InstallRequest.NODE_TYPE_FIELD_DESC);
				oprot.writeString(struct.nodeType);
				oprot.writeFieldEnd();
			}
			if (struct.nodeName != null) {
				oprot.writeFieldBegin(InstallRequest.NODE_NAME_FIELD_DESC);
				oprot.writeString(struct.nodeName);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	private static class InstallRequestTupleSchemeFactory implements
			SchemeFactory {
		public InstallRequest.InstallRequestTupleScheme getScheme() {
			return new InstallRequest.InstallRequestTupleScheme();
		}
	}

	private static class InstallRequestTupleScheme extends
			TupleScheme<InstallRequest> {
		/**
		 * Tuple form carries no field ids or types: bit i of the bitset records whether field id
		 * i+1 is present, and the values of the set bits follow in that order. With only nodeName
		 * set, the bitset is {2} and a single string follows. Both sides must therefore agree on
		 * the field list and its order.
		 */
		public void write(TProtocol prot, InstallRequest struct)
				throws TException {
			// The cast throws ClassCastException if the protocol is not a TTupleProtocol.
			TTupleProtocol oprot = (TTupleProtocol) prot;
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
			oprot.writeBitSet(optionals, 3);
			if (struct.isSetAgentIP()) {
				oprot.writeString(struct.agentIP);
			}
			if (struct.isSetNodeType()) {
				oprot.writeString(struct.nodeType);
			}
			if (struct.isSetNodeName())
				oprot.writeString(struct.nodeName);
		}

		/**
		 * Mirrors write exactly, so unlike the standard scheme it cannot skip unknown fields; a
		 * peer with a different field list misreads the data.
		 */
		public void read(TProtocol prot, InstallRequest struct)
				throws TException {
			TTupleProtocol iprot = (TTupleProtocol) prot;
			// Reads three bits to match the width passed to writeBitSet.
			BitSet incoming = iprot.readBitSet(3);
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
		}
	}

	// Binds each field to its wire id and name; BY_NAME gives lookup by name and findByThriftId
	// gives lookup by id.
	public static enum Fields implements TFieldIdEnum {
		AGENT_IP((short) 1, "agentIP"), NODE_TYPE((short) 2, "nodeType"), NODE_NAME((short) 3, "nodeName");

		private static final Map<String, Fields> BY_NAME = new HashMap<String, Fields>();
		private final short THRIFTID;
		private final String FIELDNAME;

		/**
		 * Returns null for an unknown id, while findByThriftIdOrThrow turns that case into an
		 * IllegalArgumentException.
		 */
		public static Fields findByThriftId(int fieldId) {
			switch (fieldId) {
			case 1:
				return AGENT_IP;
			case 2:
				return NODE_TYPE;
			case 3:
				return NODE_NAME;
			}
			return null;
		}

		public static Fields findByThriftIdOrThrow(int fieldId) {
			Fields fields = findByThriftId(fieldId);
			if (fields == null)
				throw new IllegalArgumentException("Field " + fieldId
						+ " doesn't exist!");
			return fields;
		}

		/**
		 * Matches the exact wire name, such as "agentIP", case-sensitively; any other string
		 * returns null.
		 */
		public static Fields findByName(String name) {
			return BY_NAME.get(name);
		}

		private Fields(short thriftId, String fieldName) {
			this.THRIFTID = thriftId;
			this.FIELDNAME = fieldName;
		}

		public short getThriftFieldId() {
			return this.THRIFTID;
		}

		public String getFieldName() {
			return this.FIELDNAME;
		}

		static {
			// The enum's static block runs after all constants are constructed, so every
			// getFieldName call here returns a filled name.
			for (Fields field : EnumSet.allOf(Fields.class))
				BY_NAME.put(field.getFieldName(), field);
		}
	}
}
