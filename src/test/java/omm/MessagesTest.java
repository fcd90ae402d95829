/*
 * Checks that Thrift message structs come back equal after encoding and decoding. assertRoundTrips
 * covers binary, compact and tuple protocols, then Java object serialization, comparing each
 * result with equals. One test fills every field of each uds struct by walking its metadata.
 * Another hand-writes an AlarmsMsg whose Alarm elements carry fields that Alarm does not know, and
 * checks that the reader skips them while still reading the enclosing message.
 */
package omm;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Map;

import omm.fm.Alarm;
import omm.fm.AlarmsMsg;
import omm.pm.OMMMonData;
import omm.pm.OMMMonDataMsg;
import omm.uds.ConfInfo;
import omm.uds.InstallInfo;
import omm.uds.InstallPkgInfo;
import omm.uds.InstallPkgRequest;
import omm.uds.InstallRequest;
import omm.uds.NodeInfoRequest;
import omm.uds.ProgressReport;
import omm.uds.VerCheckResultInfo;
import omm.uds.VerInfo;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TSerializer;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;

public class MessagesTest {

    /**
     * The tuple protocol runs each struct's TupleScheme, which is a separate code path from the
     * binary and compact standard schemes.
     */
    private static final TProtocolFactory[] PROTOCOLS = { new TBinaryProtocol.Factory(),
            new TCompactProtocol.Factory(), new TTupleProtocol.Factory() };

    @Test
    public void alarmsMsgRoundTrips() throws Exception {
        // Two empty Alarm elements encode as two empty structs, and they compare equal after
        // reading because all Alarm instances are equal.
        assertRoundTrips(new AlarmsMsg("10.0.0.1", 8443, Arrays.asList(new Alarm(), new Alarm())));
    }

    @Test
    public void ommMonDataMsgRoundTrips() throws Exception {
        assertRoundTrips(new OMMMonDataMsg("10.0.0.2", Arrays.asList(new OMMMonData(), new OMMMonData())));
    }

    @Test
    public void udsStructsRoundTripWithEveryFieldSet() throws Exception {
        Class[] structs = { ConfInfo.class, InstallInfo.class, InstallPkgInfo.class,
                InstallPkgRequest.class, InstallRequest.class, NodeInfoRequest.class,
                ProgressReport.class, VerCheckResultInfo.class, VerInfo.class };
        for (Class<? extends TBase> struct : structs) {
            TBase msg = (TBase) struct.newInstance();
            // id grows with each field, so values differ. For example, a string field named x at
            // position 2 gets "x2", and an i32 field at position 3 gets 103.
            int id = 1;
            for (Map.Entry<? extends TFieldIdEnum, FieldMetaData> field : FieldMetaData
                    .getStructMetaDataMap(struct).entrySet()) {
                Object value = field.getKey().getFieldName() + id;
                // Only I32 and LIST are special-cased; any other field type is given the String
                // value.
                if (field.getValue().valueMetaData.type == TType.I32) {
                    value = 100 + id;
                } else if (field.getValue().valueMetaData.type == TType.LIST) {
                    // The casts require list elements to be structs. Two instances of the element
                    // class are made with its no-argument constructor.
                    Class<?> element = ((StructMetaData) ((ListMetaData) field.getValue().valueMetaData).elemMetaData).structClass;
                    value = Arrays.asList(element.newInstance(), element.newInstance());
                }
                msg.setFieldValue(field.getKey(), value);
                // Confirms that setFieldValue took effect, so the round trip below covers a struct
                // with every field set.
                assertEquals(struct + " " + field.getKey(), true, msg.isSet(field.getKey()));
                id++;
            }
            assertRoundTrips(msg);
        }
    }

    @Test
    public void alarmsWithUnknownFieldsAreReadAndSkipped() throws Exception {
        TMemoryBuffer buffer = new TMemoryBuffer(256);
        TBinaryProtocol out = new TBinaryProtocol(buffer);
        out.writeStructBegin(new TStruct("AlarmsMsg"));
        // The alarms field (id 3) is written before agentIP (id 1), so the reader has to match
        // fields by id, not by position.
        out.writeFieldBegin(new TField("alarms", TType.LIST, (short) 3));
        out.writeListBegin(new TList(TType.STRUCT, 2));
        for (int i = 0; i < 2; i++) {
            out.writeStructBegin(new TStruct("Alarm"));
            // Each element carries an i32, a string and a list of strings, none of which Alarm
            // declares. All three must be skipped whole.
            out.writeFieldBegin(new TField("id", TType.I32, (short) 1));
            out.writeI32(i);
            out.writeFieldEnd();
            out.writeFieldBegin(new TField("text", TType.STRING, (short) 2));
            out.writeString("disk full");
            out.writeFieldEnd();
            out.writeFieldBegin(new TField("tags", TType.LIST, (short) 3));
            out.writeListBegin(new TList(TType.STRING, 1));
            out.writeString("tag");
            out.writeListEnd();
            out.writeFieldEnd();
            // This STOP ends each element, and Alarm's read loop stops on it.
            out.writeFieldStop();
            out.writeStructEnd();
        }
        out.writeListEnd();
        out.writeFieldEnd();
        out.writeFieldBegin(new TField("agentIP", TType.STRING, (short) 1));
        out.writeString("10.0.0.3");
        out.writeFieldEnd();
        out.writeFieldStop();
        out.writeStructEnd();

        AlarmsMsg msg = new AlarmsMsg();
        // Reads from the same memory buffer that was just written.
        msg.read(new TBinaryProtocol(buffer));
        // Getting two elements and the agentIP field that follows the list shows the skips
        // consumed exactly the element bytes.
        assertEquals(2, msg.getAlarmsSize());
        assertEquals("10.0.0.3", msg.getAgentIP());
    }

    private static void assertRoundTrips(TBase msg) throws Exception {
        for (TProtocolFactory protocol : PROTOCOLS) {
            // A fresh instance, made with the no-argument constructor, receives the decoded data.
            TBase read = (TBase) msg.getClass().newInstance();
            new TDeserializer(protocol).deserialize(read, new TSerializer(protocol).serialize(msg));
            // The protocol's class name labels which encoding failed.
            assertEquals(protocol.getClass().getName(), msg, read);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(msg);
        out.close();
        // Also covers the Java serialization path, checking that the object read back equals the
        // original.
        assertEquals(msg, new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject());
    }
}
