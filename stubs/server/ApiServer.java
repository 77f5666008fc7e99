// Stand-in for the app's server, which is not available here: a small HTTP server on the JDK alone. It
// registers users in memory, logs them in, and serves the rate timeline read from a file whose lines
// are "adddate<TAB>message". Run: java stubs/server/ApiServer.java PORT TIMELINES_FILE
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {

    /** Registered users by email, each the fields sent at sign-up and its user_id. */
    private final Map<String, Map<String, String>> users = new HashMap<>();
    private final List<String> timelines;
    private final HttpServer httpServer;

    public static void main(String[] args) throws IOException {
        new ApiServer(Integer.parseInt(args[0]), args[1]);
        System.out.println("Server stand-in on http://localhost:" + args[0] + "/");
    }

    /** Starts at once; requests are handled one at a time, on the server's own thread. */
    public ApiServer(int port, String timelinesFile) throws IOException {
        timelines = Files.readAllLines(Paths.get(timelinesFile));
        httpServer = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        httpServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String line = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), "UTF-8")).readLine();
                byte[] body = answer(exchange.getRequestURI().getPath(), readForm(line),
                        exchange.getRemoteAddress().getAddress().getHostAddress()).getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        httpServer.start();
    }

    public void stop() {
        httpServer.stop(0);
    }

    /** The JSON reply to a request, or "" for an unknown path. */
    private String answer(String path, Map<String, String> form, String callerAddress) {
        Map<String, String> user = users.get(form.get("email"));
        switch (path) {
            case "/signup":
                if (user != null) {
                    return "{\"success\":0,\"error\":\"Email already registered\"}";
                }
                form.put("user_id", String.valueOf(users.size() + 1));
                users.put(form.get("email"), form);
                return "{\"success\":1,\"data\":[]}";
            case "/login":
                if (user == null || !user.get("password").equals(form.get("password"))) {
                    return "{\"success\":0}";
                }
                return "{\"success\":1,\"user_id\":" + quote(user.get("user_id")) + ",\"name\":" + quote(user.get("name"))
                        + ",\"email\":" + quote(user.get("email")) + ",\"mobile\":\"\",\"mobile_verify\":\"0\",\"loginip\":"
                        + quote(callerAddress) + "}";
            case "/ratetimeline":
                StringBuilder json = new StringBuilder();
                for (String entry : timelines) {
                    String[] fields = entry.split("\t", 2);
                    if (fields.length == 2) {
                        json.append(json.length() == 0 ? "" : ",").append("{\"adddate\":").append(quote(fields[0]))
                                .append(",\"message\":").append(quote(fields[1])).append('}');
                    }
                }
                return "{\"success\":1,\"timelines\":[" + json + "]}";
            default:
                return "";
        }
    }

    /** Reads an application/x-www-form-urlencoded body, which is one line, into its fields. */
    private static Map<String, String> readForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body == null ? new String[0] : body.split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2) {
                form.put(URLDecoder.decode(field[0], "UTF-8"), URLDecoder.decode(field[1], "UTF-8"));
            }
        }
        return form;
    }

    private static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
