// Backend stand-in, build step (run by the pom before the tests; see README "Stand-ins"). Picks this
// run's loopback address in 127.0.0.0/8 (ports 80 and 443 free on it), finds every host name the
// app's code, resources and assets spell (plus stubs/backend/hosts.extra), and writes into OUT:
//   hosts         the hosts file (-Djdk.net.hosts.file): every such host -> the address
//   address       the address alone
//   server.p12    key and self-signed certificate (SANs: every host) the server presents
//   trust.p12     trust store holding that certificate (-Djavax.net.ssl.trustStore)
// Usage: java backend.Setup PROJECT_DIR OUT_DIR
package backend;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class Setup {

    static final String PASSWORD = "backend";

    /** A host name inside a string: after a quote, "//", "@" or a tag/attribute boundary. */
    private static final Pattern HOST = Pattern.compile(
            "(?<=[\"'/@>\\s]|^)([a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?)*"
                    + "\\.(?:example|com|in|org|net|io|co\\.in|gov\\.in|net\\.in))(?=[\"'/:?#\\s<]|$)");

    private Setup() {
    }

    public static void main(String[] args) throws Exception {
        Path project = Paths.get(args[0]);
        Path out = Paths.get(args[1]);
        Files.createDirectories(out);

        TreeSet<String> hosts = new TreeSet<>();
        for (String dir : new String[] {"src/main/java", "src/main/res", "src/main/assets"}) {
            scan(project.resolve(dir), hosts);
        }
        Path extra = project.resolve("stubs/backend/hosts.extra");
        if (Files.exists(extra)) {
            for (String line : Files.readAllLines(extra)) {
                line = line.replaceAll("#.*", "").trim();
                if (!line.isEmpty()) hosts.add(line.toLowerCase());
            }
        }

        String address = pickAddress();
        StringBuilder file = new StringBuilder("127.0.0.1 localhost " + localName() + "\n");
        for (String h : hosts) file.append(address).append(' ').append(h).append('\n');
        Files.write(out.resolve("hosts"), file.toString().getBytes(StandardCharsets.UTF_8));
        Files.write(out.resolve("address"), address.getBytes(StandardCharsets.UTF_8));

        // the certificate names hosts, not the address: keep it while the host list is the same
        String names = String.join("\n", hosts);
        Path namesFile = out.resolve("names");
        boolean same = Files.exists(namesFile) && Files.exists(out.resolve("trust.p12"))
                && new String(Files.readAllBytes(namesFile), StandardCharsets.UTF_8).equals(names);
        if (!same) {
            makeStores(out, hosts);
            Files.write(namesFile, names.getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("backend: " + hosts.size() + " hosts -> " + address + (same ? "" : " (new certificate)"));
    }

    private static void scan(Path dir, TreeSet<String> hosts) throws IOException {
        if (!Files.isDirectory(dir)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String name = f.getFileName().toString();
                if (!(name.endsWith(".java") || name.endsWith(".xml") || name.endsWith(".json") || name.endsWith(".html"))) continue;
                Matcher m = HOST.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
                while (m.find()) hosts.add(m.group(1).toLowerCase());
            }
        }
    }

    /** A random 127.x.y.z outside 127.0.0.0/24 whose ports 80 and 443 can be bound now. */
    private static String pickAddress() throws IOException {
        SecureRandom random = new SecureRandom();
        for (int attempt = 0; attempt < 50; attempt++) {
            int x = 1 + random.nextInt(254);
            String a = "127." + x + "." + random.nextInt(256) + "." + (1 + random.nextInt(254));
            if (free(a, 80) && free(a, 443)) return a;
        }
        throw new IOException("no loopback address with free ports 80 and 443 (ports below 1024 need root)");
    }

    private static boolean free(String address, int port) {
        try (ServerSocket s = new ServerSocket()) {
            s.bind(new InetSocketAddress(InetAddress.getByName(address), port));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static String localName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (IOException e) {
            return "localhost.localdomain";
        }
    }

    private static void makeStores(Path out, TreeSet<String> hosts) throws IOException, InterruptedException {
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        Path server = out.resolve("server.p12");
        Path trust = out.resolve("trust.p12");
        Path cert = out.resolve("server.cer");
        Files.deleteIfExists(server);
        Files.deleteIfExists(trust);
        StringBuilder san = new StringBuilder("SAN=dns:localhost");
        for (String h : hosts) san.append(",dns:").append(h);
        run(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=backend stand-in", "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", server.toString(), "-storepass", PASSWORD, "-keypass", PASSWORD);
        run(keytool, "-exportcert", "-alias", "backend", "-keystore", server.toString(), "-storepass", PASSWORD,
                "-file", cert.toString());
        run(keytool, "-importcert", "-noprompt", "-alias", "backend", "-file", cert.toString(), "-storetype", "PKCS12",
                "-keystore", trust.toString(), "-storepass", PASSWORD);
    }

    private static void run(String... command) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>();
        for (String c : command) cmd.add(c);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        byte[] output = p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) {
            throw new IOException("failed: " + cmd.subList(0, 2) + ": " + new String(output, StandardCharsets.UTF_8));
        }
    }
}
