/*
 * A plain stand-in for the diagnosis server, which can't be had here: the real one holds a medical
 * knowledge base. This one computes its replies from the small data file stubs/diseases.txt.
 * JDK only, on localhost. Start from the project's root: java stubs/DiagnosisServer.java [port] [version]
 * (defaults 8090 and 1.0), then point the app at it with -Dquankeyishen.server=http://localhost:PORT/getShopItems.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DiagnosisServer {
    static final class Disease {
        String name;
        String rate;
        String link;
        List<String> signs;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        String version = args.length > 1 ? args[1] : "1.0";
        HttpServer server = start(port, version);
        System.out.println("http://localhost:" + server.getAddress().getPort() + "/getShopItems, version " + version);
    }

    /** Starts the server on localhost; port 0 takes a free one. */
    public static HttpServer start(int port, String version) throws IOException {
        List<Disease> diseases = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs", "diseases.txt"), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split("\\|");
            Disease disease = new Disease();
            disease.name = fields[0].trim();
            disease.rate = fields[1].trim();
            disease.link = fields[2].trim();
            disease.signs = Arrays.asList(fields[3].trim().split(","));
            diseases.add(disease);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/getShopItems", exchange -> answer(exchange, diseases, version));
        server.start();
        return server;
    }

    static void answer(HttpExchange exchange, List<Disease> diseases, String version) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String str = form.getOrDefault("str", "");
        String text;
        switch (form.getOrDefault("mode", "")) {
            case "5":
                text = "versionname:" + version;
                break;
            case "3":
                text = diagnose(diseases, str);
                break;
            case "2":
                text = str + ",无" + str;
                break;
            case "1":
                text = "";
                for (Disease disease : diseases) {
                    if (disease.name.equals(str)) {
                        text = disease.link;
                    }
                }
                break;
            default:
                exchange.sendResponseHeaders(400, -1);
                exchange.close();
                return;
        }
        byte[] reply = ("{\"d\":\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /**
     * str holds the entered sign keys separated by ',' and closed by ",#$". Every disease with a
     * matched sign gives a record, most matched signs first; a fully matched one whose key
     * 现病_NAME┼ is a sign of another disease adds a hint to diagnose that one too.
     */
    static String diagnose(List<Disease> diseases, String str) {
        Set<String> entered = new LinkedHashSet<>();
        for (String part : str.replace("#$", "").split(",")) {
            if (!part.isEmpty()) {
                entered.add(part);
            }
        }
        List<Disease> hits = new ArrayList<>();
        for (Disease disease : diseases) {
            if (disease.signs.stream().anyMatch(entered::contains)) {
                hits.add(disease);
            }
        }
        hits.sort(Comparator.comparingLong((Disease d) -> d.signs.stream().filter(entered::contains).count()).reversed());
        List<String> records = new ArrayList<>();
        String hint = null;
        for (Disease disease : hits) {
            List<String> matched = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            for (String sign : disease.signs) {
                (entered.contains(sign) ? matched : missing).add(sign);
            }
            String record = "诊为:" + disease.name + " 发病率：" + disease.rate + "，诊断依据：，" + String.join("，", matched);
            if (missing.isEmpty()) {
                records.add("拟" + record);
                String key = "现病_" + disease.name + "┼";
                if (hint == null && !entered.contains(key) && diseases.stream().anyMatch(d -> d.signs.contains(key))) {
                    hint = "提示：该疾病：" + disease.name + "，可能是其他疾病的表现";
                }
            } else {
                records.add("疑" + record + "。 请添加以下数据以明确诊断：," + String.join(",", missing));
            }
        }
        if (hint != null) {
            records.add(hint);
        }
        return String.join("*", records);
    }
}
