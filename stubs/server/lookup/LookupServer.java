/*
 * Working replacement of the number-lookup server that NumberQueryApi calls (/whosthat/searchsdk,
 * /whosthat/report, /whosthat/log). It runs on a free port of 127.0.0.1, answers lookups from
 * numbers.tsv beside it, keeps the reports it is sent and records every request it received.
 */
package lookup;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LookupServer {

    private static final String[] FIELDS = {"title", "tag", "loc", "carrier", "type", "e164"};

    private final HttpServer server;
    private final Map<String, String[]> numbers = new HashMap<>();
    private final List<String> received = Collections.synchronizedList(new ArrayList<String>());

    private LookupServer() throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                LookupServer.class.getResourceAsStream("numbers.tsv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.startsWith("#") && !line.isEmpty()) {
                    String[] columns = line.split("\t", -1);
                    numbers.put(columns[0], Arrays.copyOfRange(columns, 1, columns.length));
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/whosthat/", this::handle);
    }

    public static LookupServer start() throws IOException {
        LookupServer lookupServer = new LookupServer();
        lookupServer.server.start();
        return lookupServer;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Every request so far, as its path and the parameters that carry the call's data. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
        StringBuilder entry = new StringBuilder(path);
        for (String key : new String[]{"action", "number", "e164", "tag", "type", "value"}) {
            if (params.containsKey(key)) {
                entry.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        received.add(entry.toString());
        String body = "{\"status\":{\"code\":0}}";
        if (path.endsWith("/searchsdk")) {
            body = lookup(params.get("number"));
        } else if (path.endsWith("/report")) {
            report(params);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String lookup(String number) {
        String[] row = number == null ? null : numbers.get(number);
        if (row == null) {
            return "{\"status\":{\"code\":404}}";
        }
        StringBuilder json = new StringBuilder("{\"status\":{\"code\":0},\"data\":{");
        for (int i = 0; i < FIELDS.length; i++) {
            json.append(i == 0 ? "" : ",").append('"').append(FIELDS[i]).append("\":");
            if (FIELDS[i].equals("type")) {
                json.append(Integer.parseInt(row[i]));
            } else {
                json.append('"').append(row[i].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            }
        }
        return json.append("}}").toString();
    }

    /** A reported tag and type stand for the number from now on. */
    private synchronized void report(Map<String, String> params) {
        String number = params.get("number");
        if (number == null) {
            return;
        }
        String[] row = numbers.get(number);
        if (row == null) {
            row = new String[]{"", "", "", "", "0", params.containsKey("e164") ? params.get("e164") : ""};
            numbers.put(number, row);
        }
        row[1] = params.containsKey("tag") ? params.get("tag") : row[1];
        row[4] = params.containsKey("type") ? params.get("type") : row[4];
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
