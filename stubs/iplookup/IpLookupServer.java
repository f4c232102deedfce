// Stand-in for the IP lookup service that TestSpeedReActivity asks for the city (unreachable here).
package iplookup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Loopback HTTP server: GET /json answers the caller's address with its place from ip_table.json. */
public final class IpLookupServer {
    private final HttpServer server;
    private final JsonObject table;

    public IpLookupServer() throws IOException {
        table = JsonParser.parseReader(new InputStreamReader(
                IpLookupServer.class.getResourceAsStream("ip_table.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/json", this::answer);
        server.start();
    }

    /** The address to point the app's lookup setting at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/json";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
        // The place comes only from the fixed ip_table.json, keyed by the caller's own address;
        // any address missing from that table gets the failure reply instead.
        JsonObject place = table.getAsJsonObject(ip);
        byte[] body;
        if (place == null) {
            body = ("{\"status\":\"fail\",\"message\":\"reserved range\",\"query\":\"" + ip + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
        } else {
            JsonObject reply = place.deepCopy();
            reply.addProperty("status", "success");
            reply.addProperty("query", ip);
            body = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
