/*
 * Holds one optional string, agentIP, as a Thrift struct and converts it to and from Thrift
 * protocols. read and write pick a serializer by the class that the protocol's getScheme()
 * returns. The standard scheme writes tagged fields and ends with a stop marker. The tuple scheme
 * writes a presence bitset and then the bare value. A null agentIP means unset everywhere, and
 * Java serialization is routed through the compact protocol.
 */
package omm.uds;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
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

/**
 * Presence is tracked only by whether agentIP is null; there is no separate isset bitfield.
 */
public class NodeInfoRequest implements TBase<NodeInfoRequest, NodeInfoRequest.Fields>, Serializable, Cloneable {
    /**
     * Name written by writeStructBegin in the standard scheme.
     */
    private static final TStruct STRUCT_DESC = new TStruct("NodeInfoRequest");

    /**
     * Wire id 1 and type STRING must match Fields.AGENT_IP and case 1 in the standard
     * read.
     */
    private static final TField AGENT_IP_FIELD_DESC = new TField("agentIP", TType.STRING, (short) 1);

    /**
     * Keyed by the IScheme class a protocol reports; a protocol reporting any other class gets
     * null here, so read or write throws NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    /**
     * Public and mutable; equals, compareTo and both write paths treat null as absent.
     */
    public String agentIP;

    /**
     * Filled once in the static block below and then wrapped unmodifiable.
     */
    public static final Map<Fields, FieldMetaData> META_DATA_MAP;

    public enum Fields implements TFieldIdEnum {

        AGENT_IP((short) 1, "agentIP");

        /**
         * Keys are wire names such as "agentIP", not enum constant names such as "AGENT_IP".
         */
        private static final Map<String, Fields> BY_NAME = new HashMap<String, Fields>();

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        /**
         * Only id 1 is known; any other id returns null, which fieldForId passes on unchanged.
         */
        public static Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return AGENT_IP;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id becomes an IllegalArgumentException instead of null.
         */
        public static Fields findByThriftIdOrThrow(int fieldId) {
            Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        public static Fields findByName(String name) {
            return BY_NAME.get(name);
        }

        private final short THRIFTID;
        private final String FIELDNAME;

        Fields(short thriftId, String fieldName) {
            THRIFTID = thriftId;
            FIELDNAME = fieldName;
        }

        public short getThriftFieldId() {
            return THRIFTID;
        }

        public String getFieldName() {
            return FIELDNAME;
        }
    }

    static {
        // Runs at class load, so both factories are registered before any instance can call read
        // or write.
        SCHEMES.put(StandardScheme.class, new NodeInfoRequestStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new NodeInfoRequestTupleSchemeFactory());

        Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
        // DEFAULT requirement, so validate does not demand the field.
        tmpMap.put(Fields.AGENT_IP, new FieldMetaData("agentIP", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(NodeInfoRequest.class, META_DATA_MAP);
    }

    public NodeInfoRequest() {

    }

    public NodeInfoRequest(
            String agentIP) {
        this();
        this.agentIP = agentIP;
    }

    /**
     * Strings are immutable, so sharing the reference gives an independent copy; a null other
     * throws NullPointerException.
     */
    public NodeInfoRequest(NodeInfoRequest other) {
        if (other.isSetAgentIP()) {
            this.agentIP = other.agentIP;
        }
    }

    public NodeInfoRequest deepCopy() {
        return new NodeInfoRequest(this);
    }

    public void clear() {
        this.agentIP = null;
    }

    public String getAgentIP() {
        return this.agentIP;
    }

    public NodeInfoRequest setAgentIP(String agentIP) {
        this.agentIP = agentIP;
        return this;
    }

    public void unsetAgentIP() {
        this.agentIP = null;
    }

    public boolean isSetAgentIP() {
        return this.agentIP != null;
    }

    /**
     * Passing true does nothing, because presence only comes from a non-null value; passing false
     * clears the field.
     */
    public void setAgentIPIsSet(boolean value) {
        if (!value) {
            this.agentIP = null;
        }
    }

    /**
     * A null value unsets the field; a non-String value throws ClassCastException at the cast.
     */
    public void setFieldValue(Fields field, Object value) {
        switch (field) {

            case AGENT_IP:
                if (value == null) {
                    unsetAgentIP();
                } else {
                    setAgentIP((String) value);
                }
                break;

        }
    }

    public Object getFieldValue(Fields field) {
        switch (field) {

            case AGENT_IP:
                return getAgentIP();

        }
        throw new IllegalStateException();
    }

    /**
     * A null field is rejected here, before the switch would dereference it.
     */
    public boolean isSet(Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {

            case AGENT_IP:
                return isSetAgentIP();

        }
        throw new IllegalStateException();
    }

    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof NodeInfoRequest)
            return this.equals((NodeInfoRequest) that);
        return false;
    }

    /**
     * Two unset values are equal, one set and one unset are unequal, and two set values compare
     * with String.equals.
     */
    public boolean equals(NodeInfoRequest that) {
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

        return true;
    }

    public int hashCode() {
        return 0;
    }

    public int compareTo(NodeInfoRequest other) {
        // Instances of different runtime classes are ordered by class name before any field is
        // compared.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        NodeInfoRequest typedOther = other;

        lastComparison = Boolean.valueOf(isSetAgentIP()).compareTo(typedOther.isSetAgentIP());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAgentIP()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.agentIP, typedOther.agentIP);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public Fields fieldForId(int fieldId) {
        return Fields.findByThriftId(fieldId);
    }

    /**
     * The scheme instance comes from the factory looked up for this protocol's scheme class.
     */
    public void read(TProtocol iprot) throws TException {
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("NodeInfoRequest(");
        boolean first = true;

        sb.append("agentIP:");
        if (this.agentIP == null) {
            sb.append("null");
        } else {
            sb.append(this.agentIP);
        }
        first = false;
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Replaces default Java serialization with compact-protocol bytes; a TException is wrapped so
     * it fits the IOException contract.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Must use the same protocol as writeObject, or the stream bytes will not parse.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    private static class NodeInfoRequestStandardSchemeFactory implements SchemeFactory {
        public NodeInfoRequestStandardScheme getScheme() {
            return new NodeInfoRequestStandardScheme();
        }
    }

    private static class NodeInfoRequestStandardScheme extends StandardScheme<NodeInfoRequest> {

        /**
         * Reads field headers until STOP. Fields with other ids, or id 1 with a non-string type,
         * are skipped rather than rejected. Any of them leaves agentIP unchanged.
         */
        public void read(TProtocol iprot, NodeInfoRequest struct) throws TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == TType.STRING) {
                            struct.agentIP = iprot.readString();
                            // The value is already non-null, so this call changes nothing.
                            struct.setAgentIPIsSet(true);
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

        public void write(TProtocol oprot, NodeInfoRequest struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // A null agentIP is left out entirely, so a reader sees no field 1 and keeps its own
            // value.
            if (struct.agentIP != null) {
                oprot.writeFieldBegin(AGENT_IP_FIELD_DESC);
                oprot.writeString(struct.agentIP);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the read loop above.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class NodeInfoRequestTupleSchemeFactory implements SchemeFactory {
        public NodeInfoRequestTupleScheme getScheme() {
            return new NodeInfoRequestTupleScheme();
        }
    }

    private static class NodeInfoRequestTupleScheme extends TupleScheme<NodeInfoRequest> {

        @Override
        public void write(TProtocol prot, NodeInfoRequest struct) throws TException {
            // This scheme only works with a TTupleProtocol; any other protocol fails with
            // ClassCastException.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks agentIP present. If it is set, the bitset is followed by the string. If
            // it is unset, only the bitset is written, with no field ids at all.
            BitSet optionals = new BitSet();
            if (struct.isSetAgentIP()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetAgentIP()) {
                oprot.writeString(struct.agentIP);
            }
        }

        @Override
        public void read(TProtocol prot, NodeInfoRequest struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Width 1 must match the write side, and both sides must agree on field order, since
            // tuple data carries no ids.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                // When bit 0 is clear, agentIP keeps whatever value the struct already had instead
                // of being reset to null.
                struct.agentIP = iprot.readString();
                struct.setAgentIPIsSet(true);
            }
        }
    }

}
