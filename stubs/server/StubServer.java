package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's server, which can't be had here. Like it, it takes one POSTed form field
 * "data" holding JSON {method, lang, hash[, args]} and answers JSON {"data": ...} or
 * {"success": ...}. Every answer is computed from the data file (system property "stub.data",
 * default stubs/server/data.json) and the request; ratings sent by editRating live in memory.
 */
public class StubServer {

    private final HttpServer http;
    private final JsonObject data;
    /**
     * Ratings sent through editRating: company id, then access token, then {comment, point}.
     */
    private final Map<Integer, Map<String, JsonObject>> ratings = new HashMap<>();

    private StubServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
    }

    /**
     * Starts on the port of the system property "api.url" (default http://localhost:8080/) and
     * keeps running.
     */
    public static void main(String[] args) throws IOException {
        int port = URI.create(System.getProperty("api.url", "http://localhost:8080/")).getPort();
        StubServer server = start(port == -1 ? 80 : port);
        System.out.println("Stub server on http://127.0.0.1:" + server.port() + "/");
    }

    /**
     * Reads the data file afresh and starts answering on 127.0.0.1 at the given port (0 picks a
     * free one).
     */
    public static StubServer start(int port) throws IOException {
        JsonObject data;
        try (Reader reader = new InputStreamReader(
                new FileInputStream(System.getProperty("stub.data", "stubs/server/data.json")), "UTF-8")) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        final StubServer server = new StubServer(
                HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), data);
        server.http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                server.handle(exchange);
            }
        });
        server.http.start();
        return server;
    }

    /**
     * The port the server listens on.
     */
    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Answers a request that has the form field "data"; anything else gets 404.
     */
    private void handle(HttpExchange exchange) throws IOException {
        String request = null;
        for (String pair : read(exchange.getRequestBody()).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals("data")) {
                request = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        if (request == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        JsonObject answer;
        try {
            answer = answer(new JsonParser().parse(request).getAsJsonObject());
        } catch (RuntimeException e) {
            // A malformed request or missing argument gets the same answer as an unknown method.
            answer = success(false);
        }
        byte[] bytes = answer.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private JsonObject answer(JsonObject request) {
        String method = request.has("method") ? request.get("method").getAsString() : "";
        String lang = request.has("lang") ? request.get("lang").getAsString() : "geo";
        // args comes as [{id}] for the detail methods and as a plain object for editRating.
        JsonElement args = request.get("args");
        if (args != null && args.isJsonArray()) {
            args = args.getAsJsonArray().size() > 0 ? args.getAsJsonArray().get(0) : null;
        }
        JsonObject arg = args != null && args.isJsonObject() ? args.getAsJsonObject() : new JsonObject();
        switch (method) {
            case "getCompanyCategories":
                return data(data.get("categories"));
            case "getCompanyList":
                return data(companyList(lang));
            case "getCountryList":
                JsonArray rows = new JsonArray();
                rows.add(data.get("cities"));
                return data(rows);
            case "getRecommendedCompanies":
                return data(recommended());
            case "getEventList":
                return data(events());
            case "getEventDetailed":
                return eventDetailed(arg.get("id").getAsInt());
            case "getBlogPosts":
                return data(data.get("blog_posts"));
            case "getCompanyDetailed":
                return companyDetailed(arg.get("id").getAsInt());
            case "editRating":
                return success(editRating(arg));
            default:
                return success(false);
        }
    }

    /**
     * The companies without their details, with the computed average, the category name in the
     * request's language and map false when empty.
     */
    private JsonArray companyList(String lang) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("companies")) {
            JsonObject company = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (Map.Entry<String, JsonElement> field : company.entrySet()) {
                if (!field.getKey().equals("details")) {
                    item.add(field.getKey(), field.getValue());
                }
            }
            item.addProperty("estimate_average", average(company));
            item.addProperty("category_name", categoryName(company.get("company_category_id").getAsInt(), lang));
            item.add("map", orFalse(company.get("map")));
            list.add(item);
        }
        return list;
    }

    /**
     * Recommended entries with title and photos taken from the company they point to.
     */
    private JsonArray recommended() {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("recommended")) {
            JsonObject recommended = element.getAsJsonObject();
            JsonObject company = company(recommended.get("company_id").getAsInt());
            JsonObject item = new JsonObject();
            item.add("id", recommended.get("id"));
            item.add("company_id", recommended.get("company_id"));
            item.add("title", company.get("title"));
            item.add("photo", company.get("original_photo"));
            item.add("crop_cover_photo", company.get("crop_cover_photo"));
            list.add(item);
        }
        return list;
    }

    /**
     * The events without their HTML descriptions.
     */
    private JsonArray events() {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("events")) {
            JsonObject item = new JsonObject();
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                if (!field.getKey().equals("description")) {
                    item.add(field.getKey(), field.getValue());
                }
            }
            list.add(item);
        }
        return list;
    }

    private JsonObject eventDetailed(int id) {
        for (JsonElement element : data.getAsJsonArray("events")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                JsonObject item = new JsonObject();
                item.add("description", element.getAsJsonObject().get("description"));
                JsonArray list = new JsonArray();
                list.add(item);
                return data(list);
            }
        }
        return success(false);
    }

    /**
     * basicInfo is built from the company's list entry and its details; the map is the list
     * entry's, the comments include the ratings sent so far, and empty lists come as false.
     */
    private JsonObject companyDetailed(int id) {
        JsonObject company = company(id);
        if (company == null) {
            return success(false);
        }
        JsonObject details = company.getAsJsonObject("details");
        JsonObject basicInfo = new JsonObject();
        basicInfo.addProperty("id", id);
        basicInfo.add("name", company.get("title"));
        for (String key : new String[]{"phone", "page_name", "company_category_id", "premium_status",
                "follower_count", "small_photo", "original_photo", "cover_photo", "crop_cover_photo"}) {
            basicInfo.add(key, company.get(key));
        }
        for (String key : new String[]{"description", "address", "email"}) {
            basicInfo.add(key, details.get(key));
        }
        basicInfo.addProperty("estimate_average", String.valueOf(average(company)));
        JsonArray comments = new JsonArray();
        for (JsonObject comment : comments(company)) {
            comments.add(comment);
        }
        JsonObject answer = new JsonObject();
        answer.add("basicInfo", basicInfo);
        answer.add("photo", orFalse(details.get("photo")));
        answer.add("map", orFalse(company.get("map")));
        answer.add("menu", orFalse(details.get("menu")));
        answer.add("additional_info", orFalse(details.get("additional_info")));
        answer.add("news", orFalse(details.get("news")));
        answer.add("comment", orFalse(comments));
        return data(answer);
    }

    /**
     * Stores the rating of one access token for one company, replacing that token's earlier one.
     * False with no token or an unknown company.
     */
    private boolean editRating(JsonObject args) {
        JsonElement token = args.get("access_token");
        JsonElement companyId = args.get("company_id");
        if (token == null || token.isJsonNull() || token.getAsString().isEmpty()
                || companyId == null || company(companyId.getAsInt()) == null) {
            return false;
        }
        JsonElement text = args.get("comment");
        JsonObject rating = new JsonObject();
        rating.addProperty("comment", text == null || text.isJsonNull() ? "" : text.getAsString());
        rating.addProperty("point", args.get("point").getAsInt());
        Map<String, JsonObject> companyRatings = ratings.get(companyId.getAsInt());
        if (companyRatings == null) {
            companyRatings = new LinkedHashMap<>();
            ratings.put(companyId.getAsInt(), companyRatings);
        }
        // Removed first so the replacing rating goes to the end of the comment list.
        companyRatings.remove(token.getAsString());
        companyRatings.put(token.getAsString(), rating);
        return true;
    }

    /**
     * The company's comments from the data file followed by the ratings sent for it.
     */
    private List<JsonObject> comments(JsonObject company) {
        List<JsonObject> comments = new ArrayList<>();
        for (JsonElement comment : list(company.getAsJsonObject("details").get("comment"))) {
            comments.add(comment.getAsJsonObject());
        }
        Map<String, JsonObject> sent = ratings.get(company.get("id").getAsInt());
        if (sent != null) {
            comments.addAll(sent.values());
        }
        return comments;
    }

    /**
     * Mean point of all the company's comments, rounded to one decimal; 0 with none.
     */
    private double average(JsonObject company) {
        List<JsonObject> comments = comments(company);
        if (comments.isEmpty()) {
            return 0;
        }
        double sum = 0;
        for (JsonObject comment : comments) {
            sum += comment.get("point").getAsInt();
        }
        return Math.round(sum * 10 / comments.size()) / 10.0;
    }

    /**
     * The category's name_geo, name_eng or name_rus after the language; Georgian when unknown.
     */
    private String categoryName(int categoryId, String lang) {
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("id").getAsInt() == categoryId) {
                JsonElement name = category.get("name_" + lang);
                return (name != null ? name : category.get("name_geo")).getAsString();
            }
        }
        return "";
    }

    private JsonObject company(int id) {
        for (JsonElement element : data.getAsJsonArray("companies")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The element if it is an array, else an empty array (the data writes empty lists as false).
     */
    private static JsonArray list(JsonElement element) {
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    /**
     * The list, or false when it is empty, as the app's server sends empty lists.
     */
    private static JsonElement orFalse(JsonElement element) {
        return list(element).size() > 0 ? element : new JsonPrimitive(false);
    }

    private static JsonObject data(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private static JsonObject success(boolean success) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        return answer;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }
}
