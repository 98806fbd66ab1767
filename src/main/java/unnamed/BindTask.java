/*
 * Runs one blocking HTTP POST on the calling thread for the ResponseHolder in target and reports
 * the outcome through that holder's callbacks. The holder supplies the endpoint, the header params
 * and the body, and ResponseHolder.getResponseStream supplies the stream that the reply is read
 * from. The connection is disconnected after every run, whether it succeeded or failed.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Tasks told apart by kind. Kind 0 sends the request of the ResponseHolder in target: a POST of its
 * body to its endpoint with its params as headers. The response text goes to notifyResult; a
 * failure or a status other than 200 goes to notifyError.
 */
public final class BindTask extends Task {
    public final Object target;
    public final int kind;

    public BindTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // The switch has only this branch, so every kind runs the request, not just kind 0.
            default: {
                ResponseHolder request = (ResponseHolder) target;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(request.getEndpoint()).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    Map params = request.getParams();
                    if (params != null) {
                        for (Object key : params.keySet()) {
                            // Keys and values are turned into text with String.valueOf, so a null
                            // value is sent as the header text null.
                            connection.setRequestProperty(String.valueOf(key), String.valueOf(params.get(key)));
                        }
                    }
                    byte[] body = request.getBody();
                    // With a null body no output stream is opened; the stream is closed when this
                    // block ends, before getResponseCode is called.
                    if (body != null) {
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(body);
                        }
                    }
                    int status = connection.getResponseCode();
                    // Any status other than 200 fails, even another 2xx: a 204 is reported as HTTP
                    // 204 and its body is not read.
                    if (status != 200) {
                        request.notifyError("HTTP " + status);
                        return;
                    }
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    try (InputStream in = ResponseHolder.getResponseStream(connection)) {
                        byte[] buffer = new byte[4096];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            bytes.write(buffer, 0, read);
                        }
                    }
                    // The bytes are decoded as UTF-8, whatever charset the response declares.
                    request.notifyResult(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                } catch (Throwable error) {
                    // String.valueOf turns a null message into the text null.
                    request.notifyError(String.valueOf(error.getMessage()));
                } finally {
                    // The connection stays null when the URL is malformed or opening it threw, and
                    // then there is nothing to disconnect.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return;
            }
        }
    }
}
