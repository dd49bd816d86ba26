// Stand-in for the maker's API server (api.Main's ApiURL) and licence server (Serialize.api_name), which can't be had here.
// Start: java stubs/ApiServer.java PORT, then run the project with -Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORT:
// the project's URLs stay as they are and reach this program through the proxy settings, which answers by path.
// Each user's settings row lives in memory. Sign-in lets any user in; billing answers unpaid; the licence server always refuses.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApiServer {
    // the form fields stored in columns 8 to 31 of a settings row, and their defaults
    static final String[] FIELDS = {"kiri", "atas", "bawah", "atasd", "bawahd", "warna",
        "qrcodesize1", "qrcodesize2", "qrcodex", "qrcodey",
        "stkantor", "stkantorsize1", "stkantorsize2", "stkantorx", "stkantory", "stkantorpage",
        "stgaruda", "stgarudasize1", "stgarudasize2", "stgarudax", "stgaruday",
        "jmlgaris", "posisi", "jarakgaris"};
    static final String[] DEFAULTS = {"2", "18", "9", "100", "10", "black",
        "60", "60", "20", "780",
        null, "100", "100", "400", "80", "1",
        null, "100", "100", "250", "80",
        "1", "luar", "2"};

    static final Map<String, Map<String, String>> rows = new HashMap<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        System.out.println("API and licence stand-in on port " + args[0]);
    }

    static synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        if (!path.equals("/xs/required/module/xska/api.jsp")) {
            ex.sendResponseHeaders(path.equals("/xs/required/class/api/server/xska.jsp") ? 403 : 404, -1);
            ex.close();
            return;
        }
        String uname = form.get("uname");
        Map<String, String> row = rows.get(uname);
        String sett = form.getOrDefault("sett", "");
        Map<String, String> answer = new LinkedHashMap<>();
        if (form.containsKey("ktg")) {
            answer.put("bill", "0");
        } else if (sett.equals("0")) {
            answer.put("x", row == null ? "1" : "0");
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("column2", Integer.toString(rows.size() + 1));
                row.put("column3", uname);
                row.put("column4", "");
                row.put("column5", "0");
                row.put("column6", "");
                row.put("column7", "0");
                rows.put(uname, row);
                store(row, DEFAULTS);
            }
        } else if (sett.equals("1")) {
            if (row != null) answer.putAll(row);
        } else if (sett.equals("2") || sett.equals("3")) {
            answer.put("x", row == null ? "0" : "1");
            if (row != null && sett.equals("2")) {
                store(row, DEFAULTS);
            } else if (row != null) {
                form.put(form.getOrDefault("stktgr", ""), form.get("stfile"));
                String[] values = new String[FIELDS.length];
                for (int i = 0; i < FIELDS.length; i++) values[i] = form.getOrDefault(FIELDS[i], row.get("column" + (i + 8)));
                store(row, values);
            }
        } else {
            answer.put("user", uname);
            answer.put("namauser", uname);
            answer.put("propinsi", "-");
        }
        StringBuilder json = new StringBuilder("{");
        for (Map.Entry<String, String> e : answer.entrySet()) {
            if (json.length() > 1) json.append(',');
            json.append('"').append(e.getKey()).append("\":\"").append(e.getValue().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        byte[] body = json.append('}').toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // columns 8 to 31; a null value (a stamp image not uploaded) is left out of the row
    static void store(Map<String, String> row, String[] values) {
        for (int i = 0; i < FIELDS.length; i++) {
            if (values[i] == null) row.remove("column" + (i + 8));
            else row.put("column" + (i + 8), values[i]);
        }
    }
}
