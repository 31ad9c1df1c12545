package loginserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * Plain stand-in for the SDK's login server, on this machine's loopback: a JSON object whose
 * values are all non-empty gets {"code":0,"data":{…the fields it received…}}; anything else
 * gets a non-zero code and a message.
 */
public class LoginServer {

    private final HttpServer mServer;

    /** Starts the server on a free loopback port. */
    public LoginServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/login", this::handle);
        mServer.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/login";
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject answer = new JSONObject();
        try {
            try {
                JSONObject fields = new JSONObject(body);
                Iterator<String> keys = fields.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (fields.optString(key).isEmpty()) {
                        throw new JSONException("empty field: " + key);
                    }
                }
                answer.put("code", 0).put("data", fields);
            } catch (JSONException e) {
                answer.put("code", 1).put("msg", "login refused, " + e.getMessage());
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }
}
