// Stand-in for the ad-quality SDK's config server: serves the config files of a folder
// (src/main/assets/ad-quality ships with the project) on this machine's loopback, read anew for
// each request; a file that isn't there is a 404. The SDK config (sdk_c.json) goes out in the
// envelope the SDK decodes: {"json": "<the config, URL-encoded>"}. The manifest's
// ad_quality_config_url points at it (port 8645).
// It also takes the SDK's reports (UAN, abnormal ads, ANR, excluded impressions, LTV events...): a
// POST to any path is kept in `received` (path and body) and answered 200 with "{}". The reports go
// to "https:" + the block list's "apiUrl", so for them the server runs with TLS (an SSLContext given).
// Run by hand: java -cp <classes> p.haeg.adapter.AdQualityConfigServer FOLDER [PORT]
package p.haeg.adapter;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.net.ssl.SSLContext;

public final class AdQualityConfigServer implements AutoCloseable {
    public final HttpServer server;
    /** The reports posted to the server: "PATH BODY", in the order they came. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    /** The status the server answers reports with (200 unless set otherwise). */
    public volatile int reportStatus = 200;

    /** Serves the files of folder at /NAME on the given port of the loopback (0: any free port). */
    public AdQualityConfigServer(Path folder, int port) throws IOException {
        this(folder, port, null);
    }

    /** The same, over TLS with the given context when tls isn't null. */
    public AdQualityConfigServer(Path folder, int port, SSLContext tls) throws IOException {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        if (tls == null) {
            this.server = HttpServer.create(address, 0);
        } else {
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            this.server = https;
        }
        this.server.createContext("/", exchange -> {
            if (exchange.getRequestMethod().equals("POST")) {
                String report = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                received.add(exchange.getRequestURI().getPath() + " " + report);
                byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(reportStatus, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
                return;
            }
            String name = Paths.get(exchange.getRequestURI().getPath()).getFileName() + "";
            Path file = folder.resolve(name);
            byte[] body;
            int status = 200;
            if (!Files.isRegularFile(file)) {
                status = 404;
                body = new byte[0];
            } else if (name.equals("sdk_c.json")) {
                String config = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
                body = ("{\"json\":\"" + URLEncoder.encode(config, "UTF-8") + "\"}").getBytes(StandardCharsets.UTF_8);
            } else {
                body = Files.readAllBytes(file);
            }
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        this.server.start();
    }

    /** The address the manifest's ad_quality_config_url names: the folder's base. */
    public String url() {
        return "http://localhost:" + this.server.getAddress().getPort() + "/";
    }

    /** The block list's "apiUrl" that points the SDK's reports here: "//localhost:PORT/api/". */
    public String apiUrl() {
        return "//localhost:" + this.server.getAddress().getPort() + "/api/";
    }

    @Override
    public void close() {
        this.server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AdQualityConfigServer server = new AdQualityConfigServer(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8645);
        System.out.println("serving " + args[0] + " at " + server.url());
    }
}
