// Stand-in for the ad-quality SDK's config server: serves the config files of a folder
// (src/main/assets/ad-quality ships with the project) on this machine's loopback, read anew for
// each request; a file that isn't there is a 404. The SDK config (sdk_c.json) goes out in the
// envelope the SDK decodes: {"json": "<the config, URL-encoded>"}. The manifest's
// ad_quality_config_url points at it (port 8645).
// Run by hand: java -cp <classes> p.haeg.adapter.AdQualityConfigServer FOLDER [PORT]
package p.haeg.adapter;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class AdQualityConfigServer implements AutoCloseable {
    public final HttpServer server;

    /** Serves the files of folder at /NAME on the given port of the loopback (0: any free port). */
    public AdQualityConfigServer(Path folder, int port) throws IOException {
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/", exchange -> {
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

    @Override
    public void close() {
        this.server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AdQualityConfigServer server = new AdQualityConfigServer(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8645);
        System.out.println("serving " + args[0] + " at " + server.url());
    }
}
