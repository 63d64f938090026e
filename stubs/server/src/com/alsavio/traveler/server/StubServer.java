/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * serves every path the app calls. The catalog comes from stubs/server/catalog.json; orders and
 * the accounts' numbers are kept in memory for as long as the server runs.
 */
package com.alsavio.traveler.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    /** Section of the catalog, and the date parameter of api/setup that bounds it (null: none). */
    private static final String[][] SECTIONS = {
            {"products", "product_date"}, {"markets", "market_date"}, {"prices", "price_date"},
            {"categories", "category_date"}, {"market_category", "market_category_date"},
            {"countries", "country_date"}, {"mains", null}, {"shipping_types", null},
            {"order_status", "order_status_date"}, {"market_types", "market_type_date"},
            {"currencies", "currency_date"}};
    private static final double COST_PER_KM = 50;

    private final HttpServer http;
    private final JsonObject catalog;
    private final Map<String, List<JsonObject>> orders = new HashMap<>();
    private final List<String> accountNumbers = new ArrayList<>();
    private int lastId;

    public StubServer(int port, Path catalogFile) throws IOException {
        catalog = JsonParser.parseString(new String(Files.readAllBytes(catalogFile), StandardCharsets.UTF_8))
                .getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** Starts the server alone: the port (0 for a free one) and, optionally, the catalog file. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path catalogFile = Paths.get(args.length > 1 ? args[1] : "stubs/server/catalog.json");
        System.out.println("http://127.0.0.1:" + new StubServer(port, catalogFile).getPort() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        int code = 200;
        try {
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            params.putAll(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            synchronized (this) {
                answer = route(exchange.getRequestURI().getPath().replaceFirst("^/+", ""), params);
            }
            if (answer == null) {
                code = 404;
                answer = refuse("المسار غير موجود");
            }
        } catch (MissingParameter e) {
            answer = refuse("البيانات ناقصة: " + e.getMessage());
        } catch (RuntimeException e) {
            answer = refuse("بيانات غير صحيحة: " + e.getMessage());
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject route(String path, Map<String, String> p) {
        switch (path) {
            case "api/setup":
                return setup(p);
            case "api/customers/order":
                return p.containsKey("travel") ? book(p) : orderAnything(p);
            case "api/customers/orders":
                return cartOrder(p);
            case "api/delivery_price":
                return deliveryPrice(p);
            case "api/customer":
                return saveCustomer(p);
            case "api/meshoar/store":
                return trip(p);
            case "api/frieght/store":
                return freight(p);
            case "api/customers/mymeshoar":
                return myOrders("meshoar", p);
            case "api/customers/myorder":
                return myOrders("book", p);
            case "api/customers/myfreight":
                return myOrders("freight", p);
            default:
                if (path.startsWith("api/customers/orders/")) {
                    return track(Integer.parseInt(path.substring("api/customers/orders/".length())));
                }
                return null;
        }
    }

    /** Every catalog row, and every deleted id, dated after the date the app sends for its section. */
    private JsonObject setup(Map<String, String> p) {
        JsonObject data = new JsonObject();
        JsonObject deleted = new JsonObject();
        JsonObject catalogDeleted = catalog.getAsJsonObject("deleted");
        for (String[] section : SECTIONS) {
            String since = section[1] == null ? "" : p.getOrDefault(section[1], "");
            data.add(section[0], after(catalog.getAsJsonArray(section[0]), since, true));
            if (catalogDeleted.has(section[0])) {
                deleted.add(section[0], after(catalogDeleted.getAsJsonArray(section[0]), since, false));
            }
        }
        JsonObject answer = ok(null);
        answer.add("data", data);
        answer.add("deleted", deleted);
        return answer;
    }

    private JsonArray after(JsonArray rows, String since, boolean absoluteUrls) {
        JsonArray out = new JsonArray();
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            String date = row.has("date") ? row.get("date").getAsString() : row.get("updated_at").getAsString();
            if (date.compareTo(since) > 0) {
                if (absoluteUrls && row.has("url")) {
                    row.addProperty("url", "http://127.0.0.1:" + getPort() + "/" + row.get("url").getAsString());
                }
                out.add(row);
            }
        }
        return out;
    }

    /** A booking of one trip (a product) at a market, at the market's price. */
    private JsonObject book(Map<String, String> p) {
        int marketId = Integer.parseInt(need(p, "market_id"));
        JsonObject product = row("products", JsonParser.parseString(need(p, "travel")).getAsJsonObject().get("id").getAsInt());
        Double price = product == null ? null : price(product.get("id").getAsInt(), marketId);
        if (price == null) {
            return refuse("الرحلة غير متوفرة في هذا السوق");
        }
        JsonObject travel = new JsonObject();
        travel.add("id", product.get("id"));
        travel.add("desc", product.get("desc"));
        travel.add("name", product.get("name"));
        travel.add("category_id", product.get("category_id"));
        travel.addProperty("price", number(price));
        travel.add("company_id", product.get("company_id"));
        JsonObject order = newOrder("book", p);
        order.addProperty("name", need(p, "name"));
        order.addProperty("market_id", marketId);
        order.addProperty("total_net", number(price));
        order.addProperty("delivery_price", "0");
        order.addProperty("total", number(price));
        order.addProperty("comments", p.getOrDefault("note", ""));
        order.add("travel", travel);
        order.addProperty("card", p.getOrDefault("card", ""));
        order.addProperty("Tax", "0");
        order.addProperty("date_travel", p.getOrDefault("date_travel", ""));
        order.addProperty("note", p.getOrDefault("note", ""));
        return ok(order);
    }

    private JsonObject orderAnything(Map<String, String> p) {
        JsonObject order = newOrder("anything", p);
        order.addProperty("name", need(p, "name"));
        order.addProperty("market_id", Integer.parseInt(need(p, "market_id")));
        order.addProperty("card", p.getOrDefault("card", ""));
        return ok(order);
    }

    /** The cart's order: each item at its market price, plus the shipping type and the distance. */
    private JsonObject cartOrder(Map<String, String> p) {
        int marketId = Integer.parseInt(need(p, "market_id"));
        JsonObject market = row("markets", marketId);
        if (market == null) {
            return refuse("السوق غير موجود");
        }
        JsonArray items = new JsonArray();
        double totalNet = 0;
        for (JsonElement element : JsonParser.parseString(need(p, "items")).getAsJsonArray()) {
            JsonObject line = element.getAsJsonObject();
            JsonObject product = row("products", line.get("product_id").getAsInt());
            Double price = product == null ? null : price(product.get("id").getAsInt(), marketId);
            if (price == null) {
                return refuse("منتج غير متوفر في هذا السوق");
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", ++lastId);
            JsonObject itemProduct = new JsonObject();
            for (String key : new String[]{"id", "name", "desc", "url", "category_id", "company_id"}) {
                itemProduct.add(key, product.get(key));
            }
            itemProduct.addProperty("price", price);
            item.add("product", itemProduct);
            item.add("item_no", line.get("item_no"));
            items.add(item);
            totalNet += price * line.get("item_no").getAsInt();
        }
        JsonObject shippingType = row("shipping_types", Integer.parseInt(p.getOrDefault("shippingType_id", "1")));
        JsonObject order = newOrder("cart", p);
        double delivery = cost(market, order.getAsJsonObject("address"))
                + (shippingType == null ? 0 : shippingType.get("price").getAsDouble());
        order.getAsJsonObject("address").addProperty("sync", 1);
        order.addProperty("comments", "");
        order.addProperty("delivery_price", delivery);
        order.add("items", items);
        order.addProperty("market_id", marketId);
        order.add("name", market.get("name"));
        order.addProperty("shippingType_id", shippingType == null ? 1 : shippingType.get("id").getAsInt());
        order.addProperty("total", totalNet + delivery);
        order.addProperty("total_net", totalNet);
        return ok(order);
    }

    private JsonObject track(int id) {
        for (JsonObject order : orders.getOrDefault("cart", new ArrayList<>())) {
            if (order.get("id").getAsInt() == id) {
                JsonObject answer = new JsonObject();
                answer.addProperty("status", "true");
                JsonObject data = new JsonObject();
                data.add("status", order.get("status"));
                answer.add("data", data);
                return answer;
            }
        }
        JsonObject answer = refuse("الطلب غير موجود");
        answer.addProperty("status", "false");
        return answer;
    }

    private JsonObject deliveryPrice(Map<String, String> p) {
        JsonObject market = row("markets", Integer.parseInt(need(p, "id")));
        if (market == null) {
            return refuse("السوق غير موجود");
        }
        JsonObject address = new JsonObject();
        address.addProperty("latitude", Double.parseDouble(need(p, "c_lat")));
        address.addProperty("longitude", Double.parseDouble(need(p, "c_long")));
        JsonObject answer = ok(null);
        answer.addProperty("cost", cost(market, address));
        return answer;
    }

    private JsonObject saveCustomer(Map<String, String> p) {
        JsonObject account = JsonParser.parseString(need(p, "account")).getAsJsonObject();
        if (!account.has("id") || !account.has("name")) {
            return refuse("البيانات ناقصة: account");
        }
        userNumber(account.get("id").getAsString());
        return ok(null);
    }

    private JsonObject trip(Map<String, String> p) {
        JsonObject order = newOrder("meshoar", p);
        for (String key : new String[]{"name", "from", "to"}) {
            order.addProperty(key, need(p, key));
        }
        for (String key : new String[]{"number", "card", "type", "received_date", "delivery_date"}) {
            order.addProperty(key, p.getOrDefault(key, ""));
        }
        order.addProperty("comment", "");
        order.addProperty("delivery_price", "0");
        order.addProperty("carmodel_id", integer(p.get("carmodel_id")));
        return ok(order);
    }

    private JsonObject freight(Map<String, String> p) {
        JsonObject order = newOrder("freight", p);
        for (String key : new String[]{"recive_name", "recive_phone", "from", "to"}) {
            order.addProperty(key, need(p, key));
        }
        for (String key : new String[]{"send_name", "send_phone", "weight", "dimension", "number",
                "received_date", "delivery_date"}) {
            order.addProperty(key, p.getOrDefault(key, ""));
        }
        order.addProperty("comment", "");
        order.addProperty("delivery_price", "0");
        return ok(order);
    }

    private JsonObject myOrders(String kind, Map<String, String> p) {
        String account = need(p, "account_id");
        JsonArray mine = new JsonArray();
        for (JsonObject order : orders.getOrDefault(kind, new ArrayList<>())) {
            if (order.get("account_id").getAsString().equals(account)) {
                mine.add(order);
            }
        }
        JsonArray data = new JsonArray();
        data.add(mine);
        JsonObject answer = ok(null);
        answer.add("data", data);
        return answer;
    }

    /** A stored order of a kind with a new id, its account, address, phone, first status and date. */
    private JsonObject newOrder(String kind, Map<String, String> p) {
        String account = need(p, "account_id");
        JsonElement address = JsonParser.parseString(need(p, "address"));
        if (!address.isJsonObject()) {
            throw new MissingParameter("address");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", ++lastId);
        order.addProperty("account_id", account);
        order.addProperty("user_id", userNumber(account));
        order.add("address", address);
        order.addProperty("phone", p.getOrDefault("phone", ""));
        JsonObject status = catalog.getAsJsonArray("order_status").get(0).getAsJsonObject();
        order.add("status", status.get("id"));
        JsonObject statusName = new JsonObject();
        statusName.add("id", status.get("id"));
        statusName.add("name", status.get("ar_name"));
        statusName.add("ar_name", status.get("ar_name"));
        order.add("status_name", statusName);
        order.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        orders.computeIfAbsent(kind, k -> new ArrayList<>()).add(order);
        return order;
    }

    private int userNumber(String account) {
        if (!accountNumbers.contains(account)) {
            accountNumbers.add(account);
        }
        return accountNumbers.indexOf(account) + 1;
    }

    private JsonObject row(String section, int id) {
        for (JsonElement element : catalog.getAsJsonArray(section)) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private Double price(int productId, int marketId) {
        for (JsonElement element : catalog.getAsJsonArray("prices")) {
            JsonObject price = element.getAsJsonObject();
            if (price.get("product_id").getAsInt() == productId && price.get("market_id").getAsInt() == marketId) {
                return price.get("price").getAsDouble();
            }
        }
        return null;
    }

    /** The delivery cost: the great-circle distance from the market to the address, at a rate a km. */
    private static double cost(JsonObject market, JsonObject address) {
        double lat1 = Math.toRadians(market.get("latitude").getAsDouble());
        double lat2 = Math.toRadians(address.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(address.get("longitude").getAsDouble() - market.get("longitude").getAsDouble());
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        double km = 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return Math.round(km * COST_PER_KM);
    }

    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static int integer(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String need(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null || value.trim().isEmpty() || value.equals("null")) {
            throw new MissingParameter(key);
        }
        return value;
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        JsonArray messages = new JsonArray();
        messages.add("تم بنجاح");
        answer.add("messages", messages);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    private static JsonObject refuse(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "0");
        JsonArray messages = new JsonArray();
        messages.add(message);
        answer.add("messages", messages);
        return answer;
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            try {
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return params;
    }

    private static class MissingParameter extends RuntimeException {
        MissingParameter(String name) {
            super(name);
        }
    }
}
