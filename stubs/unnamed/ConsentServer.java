// Stand-in for the Appodeal consent server (consent_manager/check and consent_manager/update), on
// this machine's loopback; HttpClient.File.baseUrl (or the system property appodeal.server.url)
// points the consent module at it. It answers from the request it gets:
// - check: status Obtained when the request's stored consent holds a TC string, else Required;
//   the CMP type it was made with; a consent update flagged when it holds consent strings newer
//   than those sent; privacy options Required once consent is obtained; and a consent form page.
// - update: the request's consent with its own strings over it, for the app key it was made with;
//   for any other app key an answer without consent.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConsentServer implements AutoCloseable {
    public final HttpServer server;
    private final String appKey;
    private final String cmpType;
    private final Map<String, String> consentUpdates;

    /**
     * Serves on the given port of the loopback (0: any free port): the app key it knows, the CMP
     * type it names ("none" or "ump"), and the consent strings it holds for a silent update.
     */
    public ConsentServer(String appKey, String cmpType, Map<String, String> consentUpdates, int port) throws IOException {
        this.appKey = appKey;
        this.cmpType = cmpType;
        this.consentUpdates = consentUpdates;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/consent_manager/check", exchange -> {
            try {
                answer(exchange, check(read(exchange)));
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        this.server.createContext("/consent_manager/update", exchange -> {
            try {
                answer(exchange, update(read(exchange)));
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        this.server.start();
    }

    /** The base URL that HttpClient.File.baseUrl takes. */
    public String url() {
        return "http://127.0.0.1:" + this.server.getAddress().getPort();
    }

    private JSONObject check(JSONObject request) throws JSONException {
        JSONObject consent = request.optJSONObject("consent");
        boolean obtained = consent != null && consent.optString("IABTCF_TCString").length() > 0;
        boolean newer = false;
        for (Map.Entry<String, String> entry : consentUpdates.entrySet()) {
            newer |= consent == null || !entry.getValue().equals(consent.optString(entry.getKey(), null));
        }
        JSONObject app = request.optJSONObject("app");
        return new JSONObject()
                .put("status", obtained ? "Obtained" : "Required")
                .put("type", cmpType)
                .put("hasConsentUpdate", obtained && newer)
                .put("privacyOptionsRequirementStatus", obtained ? "Required" : "NotRequired")
                .put("form", "<html><body>Consent for " + (app == null ? "" : app.optString("bundle")) + "</body></html>");
    }

    private JSONObject update(JSONObject request) throws JSONException {
        JSONObject app = request.optJSONObject("app");
        if (app == null || !appKey.equals(app.optString("key"))) {
            return new JSONObject().put("error", "unknown app key");
        }
        JSONObject consent = request.optJSONObject("consent");
        JSONObject answer = consent == null ? new JSONObject() : new JSONObject(consent.toString());
        for (Map.Entry<String, String> entry : consentUpdates.entrySet()) {
            answer.put(entry.getKey(), entry.getValue());
        }
        return new JSONObject().put("consent", answer);
    }

    private static JSONObject read(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static void answer(HttpExchange exchange, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        this.server.stop(0);
    }
}
