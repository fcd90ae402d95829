/*
 * Tests the Thrift server and client wrappers over loopback against the echo service of
 * SouthExample. The tests cover a plain call and stop, the closing of idle connections, an SSL
 * call whose store passwords are given encrypted under a root key, and the checks on constructor
 * and start arguments. The call tests pick a free port, start the server through start with the
 * echo Processor, and stop it at the end. The SSL test leaves its key store and password settings
 * in the JVM's system properties.
 */
package omm.south;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import omm.example.SouthExample;
import omm.fm.Alarm;
import omm.fm.AlarmsMsg;
import omm.south.client.ThriftClient;
import omm.south.client.ThriftClientException;
import omm.south.client.ThriftSSLClient;
import omm.south.server.AbstractServer;
import omm.south.server.ThriftSSLServer;
import omm.south.server.ThriftServerException;
import omm.south.server.ThriftServerImp;

import org.apache.thrift.transport.TTransportException;
import org.junit.Test;

public class SouthTest {

    /**
     * Handlers echo their argument, and each reply is a new object read from the wire, so the
     * assertions rely on AlarmsMsg equality by content; 9090 here is only message data, not a port
     * in use.
     */
    private static final AlarmsMsg MSG = new AlarmsMsg("127.0.0.1", 9090,
            Arrays.asList(new Alarm(), new Alarm()));

    @Test
    public void plainCallGetsReplyAndStopFreesThePort() throws Exception {
        // A fresh port per test, found by briefly binding port 0.
        int port = freePort();
        AbstractServer server = start(new ThriftServerImp(new InetSocketAddress("127.0.0.1", port), 10000));
        ThriftClient client = new ThriftClient("127.0.0.1", port, SouthExample.Client.class);
        SouthExample.Client service = (SouthExample.Client) client.open();
        assertEquals(MSG, service.report(MSG));
        // With no deadSocketTimeout an idle connection stays open.
        Thread.sleep(1500);
        assertEquals(MSG, service.report(MSG));
        client.close();
        server.stop();

        // stop() has to close the listener within assertRefused's polling window of about two
        // seconds.
        assertRefused(port);
        // Waiting three more seconds, past that window, checks that the listener stays closed
        // instead of coming back.
        Thread.sleep(3000);
        try {
            new Socket("127.0.0.1", port).close();
            fail("port " + port + " takes connections again");
        } catch (ConnectException expected) {
            // not started again
        }
    }

    @Test
    public void deadSocketTimeoutClosesOnlyIdleConnections() throws Exception {
        int port = freePort();
        ThriftServerImp server = new ThriftServerImp(new InetSocketAddress("127.0.0.1", port), 10000);
        // With a 500 ms timeout, the busy client below calls every 100 ms for 15 rounds, about 1.5
        // s, and must keep its connection. The idle one goes unused for that same 1.5 s, three
        // times the timeout, and must be closed by the server.
        server.setDeadSocketTimeout(500);
        start(server);
        ThriftClient idle = new ThriftClient("127.0.0.1", port, SouthExample.Client.class);
        ThriftClient busy = new ThriftClient("127.0.0.1", port, SouthExample.Client.class);
        SouthExample.Client idleService = (SouthExample.Client) idle.open();
        SouthExample.Client busyService = (SouthExample.Client) busy.open();
        try {
            // One call first, so the idle connection is known to work before it goes quiet.
            idleService.report(MSG);
            for (int i = 0; i < 15; i++) {
                assertEquals(MSG, busyService.report(MSG));
                Thread.sleep(100);
            }
            try {
                // The server has closed this socket, and the client sees that as a
                // TTransportException.
                idleService.report(MSG);
                fail("idle connection still open");
            } catch (TTransportException expected) {
                // closed by the server
            }
        } finally {
            idle.close();
            busy.close();
            server.stop();
        }
    }

    @Test
    public void sslCallGetsReplyAndAWrongRootKeyFailsOpen() throws Exception {
        File dir = Files.createTempDirectory("omm-tls").toFile();
        String key = new File(dir, "key.jks").getPath();
        String trust = new File(dir, "trust.jks").getPath();
        String cert = new File(dir, "omm.cer").getPath();
        // A self-signed RSA key pair for CN=localhost goes into the key store, and its certificate
        // is exported and imported into a separate trust store, so the trust store holds the
        // server's own certificate.
        keytool("-genkeypair", "-alias", "omm", "-keyalg", "RSA", "-keysize", "2048", "-dname",
                "CN=localhost", "-validity", "2", "-storetype", "JKS", "-keystore", key,
                "-storepass", "keyPass1", "-keypass", "keyPass1");
        keytool("-exportcert", "-alias", "omm", "-keystore", key, "-storepass", "keyPass1", "-file", cert);
        keytool("-importcert", "-noprompt", "-alias", "omm", "-file", cert, "-storetype", "JKS",
                "-keystore", trust, "-storepass", "trustPass1");
        // A random 16-byte root key gives AES-128, and both store passwords are encrypted under
        // it; the settings go in as system properties, which AppProperties.get prefers over
        // app.properties and reads at each call.
        byte[] rootKey = new byte[16];
        new SecureRandom().nextBytes(rootKey);
        System.setProperty("RootKey", Base64.getEncoder().encodeToString(rootKey));
        System.setProperty("KeyStore", key);
        System.setProperty("KeySequence", encrypt(rootKey, "keyPass1"));
        System.setProperty("TrustStore", trust);
        System.setProperty("TrustSequence", encrypt(rootKey, "trustPass1"));

        int port = freePort();
        AbstractServer server = start(new ThriftSSLServer(new InetSocketAddress("127.0.0.1", port), 10000));
        ThriftSSLClient client = new ThriftSSLClient("127.0.0.1", port, SouthExample.Client.class);
        try {
            assertEquals(MSG, ((SouthExample.Client) client.open()).report(MSG));
            client.close();

            // Replacing RootKey with a different key takes effect on the next open, since the
            // decrypter reads it at each call; the stored encrypted passwords then no longer match
            // it.
            System.setProperty("RootKey", Base64.getEncoder().encodeToString(new byte[16]));
            try {
                client.open();
                fail("opened with a wrong root key");
            } catch (ThriftClientException expected) {
                // the passwords do not decrypt
            }
        } finally {
            client.close();
            server.stop();
        }
    }

    @Test
    public void argumentsAreChecked() throws Exception {
        // Each row breaks one constructor rule: a blank host, a port below 0, a port one above
        // 65535, or a null service class.
        Object[][] bad = { { " ", 1, SouthExample.Client.class }, { "127.0.0.1", -1, SouthExample.Client.class },
                { "127.0.0.1", 65536, SouthExample.Client.class }, { "127.0.0.1", 1, null } };
        for (Object[] args : bad) {
            try {
                new ThriftClient((String) args[0], (Integer) args[1], (Class) args[2]);
                fail("accepted " + Arrays.toString(args));
            } catch (IllegalArgumentException expected) {
                // rejected
            }
        }
        ThriftServerImp server = new ThriftServerImp(new InetSocketAddress("127.0.0.1", 1), 1000);
        server.registerProcessor(new SouthExample.Processor(new SouthExample.Handler()));
        try {
            // A registered processor but zero threads must be refused at start, not at
            // construction.
            server.start(0);
            fail("started with no work thread");
        } catch (ThriftServerException expected) {
            // rejected
        }
        try {
            // One thread but no processor must be refused as well.
            new ThriftServerImp(new InetSocketAddress("127.0.0.1", 1), 1000).start(1);
            fail("started with no processor");
        } catch (ThriftServerException expected) {
            // rejected
        }
    }

    /**
     * Registers the echo processor before start, since argumentsAreChecked shows start refusing a
     * server that has none, and runs it with 2 threads.
     */
    private static AbstractServer start(AbstractServer server) throws ThriftServerException {
        server.registerProcessor(new SouthExample.Processor(new SouthExample.Handler()));
        server.start(2);
        return server;
    }

    private static int freePort() throws Exception {
        // Binding port 0 on loopback lets the system choose a free port; the socket is closed so
        // the server under test can bind the same number.
        ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        int port = socket.getLocalPort();
        socket.close();
        return port;
    }

    /**
     * stop() closes the listener through the server's threads, so allow it a moment.
     */
    private static void assertRefused(int port) throws Exception {
        // Up to 20 tries 100 ms apart, about 2 s in all; a connection that still succeeds is
        // closed at once before the next try.
        for (int i = 0; i < 20; i++) {
            try {
                new Socket("127.0.0.1", port).close();
            } catch (ConnectException expected) {
                return;
            }
            Thread.sleep(100);
        }
        fail("port " + port + " takes connections");
    }

    private static void keytool(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        // Uses the keytool of the running JVM's java.home, so no PATH lookup is involved.
        command[0] = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        System.arraycopy(args, 0, command, 1, args.length);
        // inheritIO shows keytool's output in the test log, and a nonzero exit status fails the
        // test at that step.
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    /**
     * Base64 of a 16-byte IV and the AES/CBC ciphertext, as the Crypter reads it.
     */
    private static String encrypt(byte[] rootKey, String password) throws Exception {
        // A fresh random IV per call, so each password is encrypted with its own IV.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(rootKey, "AES"), new IvParameterSpec(iv));
        byte[] data = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
        // copyOf keeps the IV in the first 16 bytes and zero-fills the rest, which the ciphertext
        // then overwrites; an 8-byte password pads to one 16-byte block, giving 32 bytes and 44
        // Base64 characters.
        byte[] all = Arrays.copyOf(iv, 16 + data.length);
        System.arraycopy(data, 0, all, 16, data.length);
        return Base64.getEncoder().encodeToString(all);
    }
}
