/*
 * Runs a Thrift service with one call, report, that echoes an AlarmsMsg, and calls it once from a
 * client over loopback, with or without SSL. Client and Processor must agree on the message name
 * "report", and both use AlarmsMsg itself as the call's arguments and its result, with no wrapper
 * struct. main registers the Processor before starting the server, then opens the client and sends
 * a message carrying ALARMS default alarms. The finally block closes the client and then stops the
 * server, even if the call fails.
 */
package omm.example;

import java.net.InetSocketAddress;
import java.util.Collections;

import omm.fm.Alarm;
import omm.fm.AlarmsMsg;
import omm.south.client.AbstractClient;
import omm.south.client.ThriftClient;
import omm.south.client.ThriftSSLClient;
import omm.south.server.AbstractServer;
import omm.south.server.ThriftSSLServer;
import omm.south.server.ThriftServerImp;

import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseProcessor;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

/**
 * A library caller: serves a one-call service that answers an AlarmsMsg with the AlarmsMsg it
 * received, and calls it. Arguments: PORT ALARMS [ssl].
 */
public class SouthExample {

    /**
     * The one call of the service.
     */
    public interface Iface {
        AlarmsMsg report(AlarmsMsg msg) throws TException;
    }

    /**
     * Answers each AlarmsMsg with the one it received.
     */
    public static class Handler implements Iface {
        /**
         * The reply is the very object handed in, so the client gets back the fields it sent.
         */
        public AlarmsMsg report(AlarmsMsg msg) {
            System.out.println("server received: " + msg);
            return msg;
        }
    }

    /**
     * Client of the service; the call's arguments and result are the AlarmsMsg itself.
     */
    public static class Client extends TServiceClient implements Iface {
        public Client(TProtocol prot) {
            super(prot);
        }

        public AlarmsMsg report(AlarmsMsg msg) throws TException {
            // sendBase writes a call message named report whose body is msg, so the server's
            // Processor must map that same name.
            sendBase("report", msg);
            // receiveBase fills the struct it is given in place, so a fresh empty AlarmsMsg is
            // passed; an exception reply from the server is thrown instead as a
            // TApplicationException.
            AlarmsMsg reply = new AlarmsMsg();
            receiveBase(reply, "report");
            return reply;
        }
    }

    /**
     * Processor of the service.
     */
    public static class Processor extends TBaseProcessor<Iface> {
        public Processor(Iface iface) {
            super(iface, Collections.<String, ProcessFunction<Iface, ? extends TBase>> singletonMap(
                    "report", new ProcessFunction<Iface, AlarmsMsg>("report") {
                        // Not oneway, so the processor writes the result of getResult back as the
                        // reply that Client.report waits for.
                        protected boolean isOneway() {
                            return false;
                        }

                        // The handler's returned AlarmsMsg is itself the reply body, matching the
                        // struct that Client.report reads.
                        public TBase getResult(Iface iface, AlarmsMsg args) throws TException {
                            return iface.report(args);
                        }

                        // Each incoming call is read into this fresh instance before getResult
                        // receives it.
                        public AlarmsMsg getEmptyArgsInstance() {
                            return new AlarmsMsg();
                        }
                    }));
        }
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        int alarms = Integer.parseInt(args[1]);
        // SSL is used only when a third argument is exactly "ssl"; a missing or non-numeric PORT
        // or ALARMS throws before anything starts.
        boolean ssl = args.length > 2 && "ssl".equals(args[2]);
        InetSocketAddress bindAddr = new InetSocketAddress("127.0.0.1", port);

        AbstractServer server = ssl ? new ThriftSSLServer(bindAddr, 10000)
                : new ThriftServerImp(bindAddr, 10000);
        server.registerProcessor(new Processor(new Handler()));
        server.start(2);

        AbstractClient client = ssl ? new ThriftSSLClient("127.0.0.1", port, Client.class)
                : new ThriftClient("127.0.0.1", port, Client.class);
        try {
            // The alarm list starts as null and stays null when ALARMS is zero or negative.
            AlarmsMsg msg = new AlarmsMsg("127.0.0.1", port, null);
            for (int i = 0; i < alarms; i++) {
                msg.addToAlarms(new Alarm());
            }
            // open() is cast to Client because Client.class is the service class this client was
            // built with.
            AlarmsMsg reply = ((Client) client.open()).report(msg);
            System.out.println("reply: " + reply);
        } finally {
            client.close();
            server.stop();
        }
    }
}
