/*
 * Stand-in server: plays the SDK's backend on 127.0.0.1 for runs and tests (accounts, tokens,
 * bindings, succession and activation codes, minors limits, real names, notices, uploads, location,
 * JS-bridge config, goods, orders, cd keys, gift processes, server and role lists), the platforms'
 * sign-in (a login names its platform type and the server keeps that platform account for the
 * device) and the store, where an order stays unpaid and a preregister award is not granted unless
 * a test's own call says otherwise. State in memory, answers computed from the request.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public final class StandInServer {

    public static final int ERROR_INVALID_TOKEN = 10003;

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Set<String> LOGIN_TYPES = Set.of("1", "3", "4", "5", "6", "8", "10", "11", "12", "13");

    private final HttpServer server;
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();

    private final Map<Long, User> users = new ConcurrentHashMap<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    /** "platform type:device id" to the user that owns that platform account. */
    private final Map<String, Long> platformAccounts = new ConcurrentHashMap<>();
    private final Map<String, Long> visitors = new ConcurrentHashMap<>();
    private final Map<String, Boolean> activationCodes = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, String>>> notices = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    private final Set<String> paidProducts = ConcurrentHashMap.newKeySet();
    private final Set<String> preregisteredProducts = ConcurrentHashMap.newKeySet();
    private final Map<String, Boolean> cdkeys = new ConcurrentHashMap<>(Map.of("WELCOME2026", false, "VIP888", false));
    private final Map<String, int[]> giftProgress = new ConcurrentHashMap<>();
    private volatile boolean reachable = true;
    /** What arrived at gsdk/upload/file: the fields and, under "file" and "file_name", the file. */
    public final List<Map<String, String>> uploads = new CopyOnWriteArrayList<>();

    private static final class User {
        final long id;
        final String openId;
        final int type;
        final Map<Integer, String> bindings = new ConcurrentHashMap<>();
        final Map<String, Map<String, Object>> roles = new ConcurrentHashMap<>();
        String[] succession;
        Integer age;
        String minorLimit;

        User(long id, int type) {
            this.id = id;
            this.type = type;
            this.openId = "open_" + Long.toHexString(id * 7919);
        }
    }

    private static final class Request {
        final Map<String, String> params = new HashMap<>();
        String body = "";
        String method;
        String query;
        String contentType;
        User user;

        String get(String name) {
            return params.getOrDefault(name, "");
        }
    }

    public StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        notices.put("en|us|login", List.of(Map.of("id", "n1", "title", "Welcome", "content", "Season one starts today.")));
        routes();
        server.start();
    }

    /** The base URL to point the SDK at (the system property gsdk.server.url). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** While unreachable, every connection is closed without an answer, as when the network is gone. */
    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    // --- calls a test makes itself ---

    public void putNotice(String language, String region, String scene, String title, String content) {
        notices.computeIfAbsent(language + "|" + region + "|" + scene, k -> new CopyOnWriteArrayList<>())
                .add(Map.of("id", "n" + RANDOM.nextInt(1_000_000), "title", title, "content", content));
    }

    public String issueActivationCode() {
        String code = "ACT" + RANDOM.nextInt(1_000_000);
        activationCodes.put(code, false);
        return code;
    }

    /** From now on the store reports the orders of this product paid. */
    public void payOrdersOf(String productId) {
        paidProducts.add(productId);
    }

    public void grantPreregisterAward(String productId) {
        preregisteredProducts.add(productId);
    }

    // --- the protocol ---

    private void handle(HttpExchange exchange) throws IOException {
        if (!reachable) {
            exchange.close();
            return;
        }
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.query = exchange.getRequestURI().getRawQuery();
        request.contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] raw = exchange.getRequestBody().readAllBytes();
        request.body = new String(raw, StandardCharsets.ISO_8859_1);
        parse(request.params, request.query);
        if (request.contentType.startsWith("application/x-www-form-urlencoded")) {
            parse(request.params, request.body);
        } else if (request.contentType.startsWith("multipart/form-data")) {
            multipart(request);
        }
        request.body = new String(raw, StandardCharsets.UTF_8);
        Long userId = tokens.get(request.get("access_token"));
        request.user = userId == null ? null : users.get(userId);
        String path = exchange.getRequestURI().getPath();
        Function<Request, Object> route = routes.get(path.startsWith("/echo") ? "/echo" : path);
        Object answer = route == null ? null : route.apply(request);
        byte[] out = answer instanceof byte[] ? (byte[]) answer
                : (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json");
        exchange.sendResponseHeaders(route == null ? 404 : 200, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private static void parse(Map<String, String> into, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(Request request) {
        String boundary = "--" + request.contentType.substring(request.contentType.indexOf("boundary=") + 9);
        for (String part : request.body.split(boundary)) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0) {
                continue;
            }
            String field = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(split + 4, part.length() - 2);
            int file = part.indexOf("filename=\"");
            if (file >= 0 && file < split) {
                request.params.put("file_name", part.substring(file + 10, part.indexOf('"', file + 10)));
            }
            request.params.put(field, value);
        }
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("message", "success");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> fail(int code, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        return answer;
    }

    private static String token() {
        return Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
    }

    private User newUser(int type) {
        User user = new User(100_000 + users.size() + 1, type);
        users.put(user.id, user);
        return user;
    }

    /** A new token for the user, answered as SdkUserInfo's data. */
    private Map<String, Object> session(User user) {
        String token = token();
        tokens.put(token, user.id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sdk_open_id", user.openId);
        data.put("access_token", token);
        data.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        data.put("is_verified", user.age != null);
        data.put("channel_uid", String.valueOf(user.id));
        return ok(data);
    }

    /** The user as GameUserInfo reads it. */
    private static Map<String, Object> userInfo(User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userType", user.type);
        info.put("isGuest", user.type == 1);
        info.put("isVerified", user.age != null);
        info.put("userId", String.valueOf(user.id));
        info.put("channel", "bsdkintl");
        info.put("channelId", String.valueOf(user.type));
        List<Map<String, Object>> bound = new ArrayList<>();
        user.bindings.forEach((type, puid) -> bound.add(Map.of("user_type", type, "puid", puid, "nickname", "player_" + puid)));
        info.put("connect_infos", bound);
        return info;
    }

    private void role(Request request) {
        if (request.user != null && !request.get("role_id").isEmpty()) {
            request.user.roles.put(request.get("role_id"), Map.of("role_id", request.get("role_id"),
                    "name", "role " + request.get("role_id"), "real_server_id", Integer.parseInt("0" + request.get("server_id").replaceAll("\\D", "")),
                    "server_name", "server " + request.get("server_id"), "login_time", System.currentTimeMillis() / 1000));
        }
    }

    private void routes() {
        routes.put("/echo", r -> {
            Map<String, Object> echo = new LinkedHashMap<>();
            echo.put("method", r.method);
            echo.put("query", r.query);
            echo.put("params", r.params);
            echo.put("content_type", r.contentType);
            echo.put("body", r.body);
            return echo;
        });
        accountRoutes();
        accountExtraRoutes();
        moduleRoutes();
        payRoutes();
        gameRoutes();
    }

    private void accountRoutes() {
        routes.put("/gsdk/account/login", r -> {
            String device = r.get("device_id");
            if (!LOGIN_TYPES.contains(r.get("login_type"))) {
                return fail(10001, "unsupported login type");
            }
            if (device.isEmpty()) {
                return fail(10002, "device_id is required");
            }
            int type = Integer.parseInt(r.get("login_type"));
            if (type == 1) {
                Long id = "1".equals(r.get("create_new")) ? null : visitors.get(device);
                User user = id == null ? newUser(1) : users.get(id);
                visitors.put(device, user.id);
                return session(user);
            }
            String account = type + ":" + device;
            Long owner = platformAccounts.get(account);
            User user = owner == null ? newUser(type) : users.get(owner);
            if (owner == null) {
                platformAccounts.put(account, user.id);
                user.bindings.put(type, account);
            }
            return session(user);
        });
        routes.put("/gsdk/account/logout", r -> r.user == null || tokens.remove(r.get("access_token")) == null
                ? fail(ERROR_INVALID_TOKEN, "invalid access_token") : ok(null));
        routes.put("/gsdk/account/exchange_token", r -> {
            if (r.user == null) {
                return fail(ERROR_INVALID_TOKEN, "invalid access_token");
            }
            tokens.remove(r.get("access_token"));
            Map<String, Object> session = session(r.user);
            ((Map<?, ?>) session.get("data")).keySet().retainAll(List.of("access_token", "sdk_open_id"));
            return session;
        });
        routes.put("/gsdk/account/query_open_id", r -> {
            User user = users.get(Long.parseLong("0" + r.get("user_id")));
            return r.user == null ? fail(ERROR_INVALID_TOKEN, "invalid access_token")
                    : user == null ? fail(10004, "user not found") : ok(Map.of("sdk_open_id", user.openId));
        });
        routes.put("/gsdk/account/user_info", r -> r.user == null
                ? fail(ERROR_INVALID_TOKEN, "invalid access_token") : ok(userInfo(r.user)));
    }

    private void accountExtraRoutes() {
        routes.put("/gsdk/account/bind", r -> {
            if (r.user == null) {
                return fail(ERROR_INVALID_TOKEN, "invalid access_token");
            }
            int type = Integer.parseInt("0" + r.get("bind_type"));
            if (type == 1 || !LOGIN_TYPES.contains(String.valueOf(type))) {
                return fail(10001, "unsupported bind type");
            }
            if (r.user.bindings.containsKey(type)) {
                return fail(10005, "this platform is already bound");
            }
            String account = type + ":" + r.get("device_id");
            Long owner = platformAccounts.get(account);
            if (owner != null && owner != r.user.id && !"1".equals(r.get("force"))) {
                Map<String, Object> conflict = fail(10006, "the platform account belongs to another user");
                conflict.put("data", Map.of("conflictUserId", String.valueOf(owner)));
                return conflict;
            }
            if (owner != null) {
                users.get(owner).bindings.remove(type);
            }
            platformAccounts.put(account, r.user.id);
            r.user.bindings.put(type, account);
            return ok(userInfo(r.user));
        });
        routes.put("/gsdk/account/unbind", r -> {
            if (r.user == null) {
                return fail(ERROR_INVALID_TOKEN, "invalid access_token");
            }
            String account = r.user.bindings.remove(Integer.parseInt("0" + r.get("bind_type")));
            if (account == null) {
                return fail(10007, "this platform is not bound");
            }
            platformAccounts.remove(account);
            return ok(userInfo(r.user));
        });
        routes.put("/gsdk/account/succession/create", r -> {
            if (r.user == null) {
                return fail(ERROR_INVALID_TOKEN, "invalid access_token");
            }
            r.user.succession = new String[]{r.user.openId, Long.toString(RANDOM.nextLong() & Long.MAX_VALUE, 36)};
            return ok(Map.of("succession_id", r.user.succession[0], "succession_code", r.user.succession[1]));
        });
        routes.put("/gsdk/account/succession/query", r -> r.user == null ? fail(ERROR_INVALID_TOKEN, "invalid access_token")
                : r.user.succession == null ? fail(10009, "no succession code")
                : ok(Map.of("succession_id", r.user.succession[0], "succession_code", r.user.succession[1])));
        routes.put("/gsdk/account/succession/change", r -> {
            if (r.user == null || r.user.succession == null) {
                return fail(r.user == null ? ERROR_INVALID_TOKEN : 10009, "no succession code");
            }
            if (!r.get("succession_code").matches("[A-Za-z0-9]{6,16}")) {
                return fail(10012, "a succession code has 6 to 16 letters and digits");
            }
            r.user.succession[1] = r.get("succession_code");
            return ok(Map.of("succession_id", r.user.succession[0], "succession_code", r.user.succession[1]));
        });
        routes.put("/gsdk/account/succession/login", r -> users.values().stream()
                .filter(u -> u.succession != null && u.succession[0].equals(r.get("succession_id"))
                        && u.succession[1].equals(r.get("succession_code")))
                .findFirst().map(this::session).orElse(fail(10010, "wrong succession code")));
        routes.put("/gsdk/account/activation/verify", r -> {
            if (!Boolean.FALSE.equals(activationCodes.replace(r.get("activation_code"), true))) {
                return fail(10011, "unknown or used activation code");
            }
            return session(newUser(1));
        });
        routes.put("/gsdk/identity/verify", r -> {
            String id = r.get("identity_number");
            if (r.get("real_name").isEmpty() || !id.matches("\\d{17}[\\dX]")) {
                return fail(10013, "identity number refused");
            }
            LocalDate birth;
            try {
                birth = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            } catch (RuntimeException e) {
                return fail(10013, "identity number refused");
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
            }
            if ("10X98765432".charAt(sum % 11) != id.charAt(17)) {
                return fail(10013, "identity number refused");
            }
            if (r.user != null) {
                r.user.age = Period.between(birth, LocalDate.now()).getYears();
            }
            return ok(null);
        });
        routes.put("/gsdk/account/realname/info", r -> r.user == null ? fail(ERROR_INVALID_TOKEN, "invalid access_token")
                : ok(Map.of("has_realname", r.user.age != null, "age", r.user.age == null ? 0 : r.user.age)));
        routes.put("/gsdk/minors/limit/set", r -> {
            if (r.user == null) {
                return fail(ERROR_INVALID_TOKEN, "invalid access_token");
            }
            r.user.minorLimit = r.get("limit_item");
            return ok(null);
        });
        routes.put("/gsdk/minors/limit/get", r -> r.user == null ? fail(ERROR_INVALID_TOKEN, "invalid access_token")
                : ok(r.user.minorLimit));
    }

    private void moduleRoutes() {
        routes.put("/gsdk/announcement/list", r -> {
            if (!Set.of("us", "sg", "eu", "jp").contains(r.get("game_region"))) {
                return fail(10020, "region " + r.get("game_region") + " is not served");
            }
            return ok(Map.of("list", notices.getOrDefault(r.get("game_language") + "|" + r.get("game_region") + "|" + r.get("scene"), List.of())));
        });
        routes.put("/gsdk/upload/file", r -> {
            if (r.get("file_name").isEmpty() || r.get("aid").isEmpty()) {
                return fail(10021, "a file and the app id are required");
            }
            uploads.add(Map.copyOf(r.params));
            return ok(null);
        });
        routes.put("/gsdk/misc/location/ipinfo", r -> {
            String[][] table = {
                    {"8.8.", "NA", "North America", "US", "United States", "Mountain View", "California", "Google LLC"},
                    {"1.1.", "OC", "Oceania", "AU", "Australia", "Sydney", "New South Wales", "Cloudflare"},
                    {"127.", "AS", "Asia", "SG", "Singapore", "Singapore", "Central Singapore", "Loopback"}};
            for (String[] row : table) {
                if (r.get("IP").startsWith(row[0])) {
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("Continent", Map.of("Code", row[1], "Name", row[2], "ASCIName", row[2]));
                    bean.put("Country", Map.of("Code", row[3], "Name", row[4], "ASCIName", row[4]));
                    bean.put("City", Map.of("Name", row[5], "ASCIName", row[5]));
                    bean.put("Subdivisions", List.of(Map.of("Name", row[6], "ASCIName", row[6])));
                    bean.put("ISP", row[7]);
                    bean.put("LocateMethod", "ip");
                    return ok(bean);
                }
            }
            return fail(10022, "no location for " + r.get("IP"));
        });
        routes.put("/client_auth/js_sdk/config/v1/", r -> r.get("partner_domain").isEmpty()
                ? fail(10023, "partner_domain is required")
                : ok(Map.of("domain", r.get("partner_domain"), "call", List.of("login", "pay"), "event", List.of("close"))));
        routes.put("/src/server/v2/package", r -> {
            JsonObject json = GSON.fromJson(r.body, JsonObject.class);
            return json == null || !json.has("package") ? fail(10024, "package is required")
                    : ok(Map.of("package", json.get("package").getAsString(), "auth_token", token()));
        });
        routes.put("/gsdk/misc/download", r -> new byte[Integer.parseInt("0" + r.get("size"))]);
    }

    private void payRoutes() {
        Map<String, Object[]> goods = new LinkedHashMap<>();
        goods.put("coin_60", new Object[]{99L, "USD", "first purchase doubled"});
        goods.put("coin_300", new Object[]{499L, "USD", ""});
        goods.put("month_card", new Object[]{999L, "USD", "30 days of daily rewards"});
        routes.put("/gsdk/payment/query_goods_with_activity", r -> {
            if (r.get("role_id").isEmpty()) {
                return fail(20002, "role_id is required");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            goods.forEach((id, g) -> list.add(Map.of("product_id", id, "amount", g[0], "currency", g[1], "activity", g[2])));
            return ok(list);
        });
        routes.put("/gsdk/payment/create_order", r -> {
            Object[] product = goods.get(r.get("product_id"));
            if (r.user == null) {
                return fail(ERROR_INVALID_TOKEN, "invalid access_token");
            }
            if (product == null || !String.valueOf(product[0]).equals(r.get("amount")) || !product[1].equals(r.get("currency"))) {
                return fail(20001, "the order does not match a product");
            }
            role(r);
            String orderId = "order_" + token().substring(0, 12);
            orders.put(orderId, new HashMap<>(r.params));
            return ok(Map.of("order_id", orderId));
        });
        routes.put("/store/purchase", r -> {
            Map<String, Object> order = orders.get(r.get("order_id"));
            if (order == null) {
                return fail(5, "unknown order");
            }
            return paidProducts.contains(String.valueOf(order.get("product_id"))) ? ok(Map.of("order_id", r.get("order_id")))
                    : fail(1, "the purchase was not completed");
        });
        routes.put("/store/products", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : r.get("product_ids").split(",")) {
                Object[] g = goods.get(id);
                if (g != null) {
                    list.add(Map.of("productId", id, "title", id.replace('_', ' '), "currency", g[1],
                            "priceAmountMicros", (Long) g[0] * 10_000, "price", String.format("%.2f %s", (Long) g[0] / 100.0, g[1])));
                }
            }
            return list.isEmpty() ? fail(4, "no such products") : ok(list);
        });
        routes.put("/store/preregister_award", r -> preregisteredProducts.remove(r.get("product_id"))
                ? ok(Map.of("product_id", r.get("product_id"))) : fail(1001, "no preregister award for this product"));
    }

    private void gameRoutes() {
        routes.put("/gsdk/cdkey/exchange", r -> {
            if (r.user == null) {
                return fail(ERROR_INVALID_TOKEN, "invalid access_token");
            }
            Boolean used = cdkeys.get(r.get("cdkey"));
            if (used == null) {
                return fail(40002, "unknown cd key");
            }
            if (used || !cdkeys.replace(r.get("cdkey"), false, true)) {
                return fail(40001, "this cd key was used");
            }
            role(r);
            return fail(0, "success");
        });
        routes.put("/gsdk/gift/exchange", r -> {
            if (r.user == null) {
                return fail(ERROR_INVALID_TOKEN, "invalid access_token");
            }
            if (!"spring_festival".equals(r.get("activity_id"))) {
                return ok(null);
            }
            role(r);
            int[] progress = giftProgress.computeIfAbsent(r.user.id + "|" + r.get("process_id"), k -> new int[]{0, 3});
            progress[0] = Math.min(progress[0] + 1, progress[1]);
            boolean done = progress[0] == progress[1];
            Map<String, Object> process = new LinkedHashMap<>();
            process.put("process_id", r.get("process_id"));
            process.put("isActive", !done);
            process.put("progress", Map.of("current", progress[0], "target", progress[1]));
            process.put("code", 0);
            process.put("msg", done ? "completed" : "in progress");
            List<Map<String, Object>> items = done ? List.of(Map.of("id", "gem", "num", 100, "type", "currency")) : List.of();
            return ok(Map.of("process", process, "rewards", Map.of("items", items)));
        });
        List<Map<String, Object>> zones = List.of(
                Map.of("zone_id", 1, "name", "Asia", "server_list", List.of(
                        server("s1", "Dawn", "127.0.0.1", "1.0", "1.1"), server("s2", "Dusk", "localhost", "1.1"))),
                Map.of("zone_id", 2, "name", "Europe", "server_list", List.of(server("s3", "Aurora", "", "1.0"))));
        Function<Request, Object> serverList = r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> zone : zones) {
                Map<String, Object> copy = new LinkedHashMap<>(zone);
                copy.put("server_list", ((List<?>) zone.get("server_list")).stream()
                        .filter(s -> ((List<?>) ((Map<?, ?>) s).get("game_versions")).contains(r.get("game_version"))).toArray());
                list.add(copy);
            }
            return list;
        };
        routes.put("/gsdk/game/server_list", r -> r.get("game_version").isEmpty() ? fail(30001, "game_version is required")
                : ok(Map.of("zone_list", serverList.apply(r))));
        routes.put("/gsdk/game/role_list", r -> r.user == null ? fail(ERROR_INVALID_TOKEN, "invalid access_token")
                : ok(Map.of("role_list", r.user.roles.values())));
        routes.put("/gsdk/game/server_role_list", r -> r.user == null ? fail(ERROR_INVALID_TOKEN, "invalid access_token")
                : r.get("game_version").isEmpty() ? fail(30001, "game_version is required")
                : ok(Map.of("zone_list", serverList.apply(r), "role_list", r.user.roles.values())));
    }

    private static Map<String, Object> server(String id, String name, String pingAddr, String... versions) {
        return Map.of("server_id", id, "server_name", name, "ping_addr", pingAddr, "game_versions", Arrays.asList(versions),
                "real_server_id", Integer.parseInt(id.substring(1)));
    }
}
