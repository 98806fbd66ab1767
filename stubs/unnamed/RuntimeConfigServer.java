// Stand-in for the server the runtime config comes from: serves the runtime-config file it is given
// (src/main/assets/runtime-config.json ships with the project) on this machine's loopback, read
// anew for each request. The manifest's runtime_config_url points at it (port 8642).
// Run by hand: java -cp <classes> unnamed.RuntimeConfigServer FILE [PORT]
package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class RuntimeConfigServer implements AutoCloseable {
    public final HttpServer server;

    /** Serves file at /runtime-config.json on the given port of the loopback (0: any free port). */
    public RuntimeConfigServer(Path file, int port) throws IOException {
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/runtime-config.json", exchange -> {
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        this.server.start();
    }

    /** The address of the config, as the manifest's runtime_config_url names it. */
    public String url() {
        return "http://localhost:" + this.server.getAddress().getPort() + "/runtime-config.json";
    }

    @Override
    public void close() {
        this.server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        RuntimeConfigServer server = new RuntimeConfigServer(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8642);
        System.out.println("serving " + args[0] + " at " + server.url());
    }
}
