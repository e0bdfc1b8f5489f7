// Stand-in for the app's backend REST API (the module/v1.0/... endpoints the app's Retrofit services
// call), for the app's tests and for running the app by hand: not the real service. It keeps users,
// children, sessions, views, favourites and achievements in memory, takes its content from
// backend/data.json and serves the files beside it (pictures, the section animation, a video).
// Start it alone with: java -cp ... backend.BackendServer <port> (0 = a free port).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class BackendServer {
    /** AddChildFragment offers "add a child" only while a user has fewer than 3; TopMenuView shows 3. */
    static final int MAX_CHILDREN = 3;
    static final int LAST_VIEWED = 10;

    private static final String API = "/module/v1.0/";
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+");
    private static final DateTimeFormatter BIRTHDATE =
            DateTimeFormatter.ofPattern("dd.MM.uuuu").withResolverStyle(ResolverStyle.STRICT);

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Content content = Content.load();
    private final Map<String, Account> accountsByEmail = new HashMap<>();
    private final Map<Integer, Account> accountsById = new HashMap<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final Map<Integer, Integer> videoViews = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private final List<String> pushTokens = new ArrayList<>();
    private final List<String> purchases = new ArrayList<>();
    private int nextAccountId = 1;
    private int nextChildId = 1;
    private int nextPictureId = 1;

    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private String base;

    private interface Route {
        JsonObject call(HttpExchange ex, JsonObject in);
    }

    public BackendServer() {
        routes.put("users/checkEMail", (ex, in) -> checkEmail(in));
        routes.put("users/userRegistration", this::register);
        routes.put("users/auth", this::auth);
        routes.put("users/logout", (ex, in) -> logout(ex));
        routes.put("users/createSession", (ex, in) -> createSession(in));
        routes.put("profile/getProfile", (ex, in) -> profile(session(ex)));
        routes.put("profile/addChild", (ex, in) -> addChild(session(ex), in));
        routes.put("profile/switchChild", (ex, in) -> switchChild(session(ex), in));
        routes.put("profile/editChild", (ex, in) -> editChild(session(ex), in));
        routes.put("profile/uploadUserPic", (ex, in) -> uploadPic(session(ex), in));
        routes.put("content/main", (ex, in) -> main());
        routes.put("content/razd", (ex, in) -> section(in));
        routes.put("content/catalog", (ex, in) -> catalog());
        routes.put("content/search", (ex, in) -> search());
        routes.put("content/videos", (ex, in) -> videos(optionalSession(ex), in));
        routes.put("content/videoItem", (ex, in) -> videoItem(optionalSession(ex), in));
        routes.put("actions/viewVideo", (ex, in) -> viewVideo(session(ex), in));
        routes.put("actions/favVideo", (ex, in) -> favVideo(session(ex), in));
        routes.put("purchase/androidSubscription", (ex, in) -> purchase(session(ex), in));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int bound = new BackendServer().start(port);
        System.out.println("backend listening on 127.0.0.1:" + bound);
    }

    /** Listens on 127.0.0.1 at port (0 = a free port) and returns the port taken. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        int bound = server.getAddress().getPort();
        base = "http://127.0.0.1:" + bound;
        return bound;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The URL to give Retrofit, ending with a slash, e.g. http://127.0.0.1:8080/ */
    public synchronized String baseUrl() {
        return base + "/";
    }

    /** The push tokens that users/createSession recorded, oldest first. */
    public synchronized List<String> pushTokens() {
        return new ArrayList<>(pushTokens);
    }

    /** The purchase/androidSubscription bodies recorded, as JSON text, oldest first. */
    public synchronized List<String> purchases() {
        return new ArrayList<>(purchases);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/") || path.startsWith("/pictures/")) {
                serveFile(ex, path);
                return;
            }
            if (!path.startsWith(API)) {
                throw new ApiError(404, "not_found", "No such path: " + path);
            }
            JsonObject body = readBody(ex);
            JsonObject reply;
            synchronized (this) {
                reply = call(ex, path.substring(API.length()), body);
            }
            send(ex, 200, reply);
        } catch (ApiError e) {
            send(ex, e.status, error(e.code, e.getMessage()));
        } catch (RuntimeException e) {
            send(ex, 500, error("server_error", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private JsonObject call(HttpExchange ex, String name, JsonObject in) {
        Route route = routes.get(name);
        if (route == null) {
            throw new ApiError(404, "not_found", "No such method: " + name);
        }
        String method = name.equals("profile/editChild") || name.equals("profile/uploadUserPic") ? "PUT" : "POST";
        if (!ex.getRequestMethod().equals(method)) {
            throw new ApiError(405, "method_not_allowed", "Use " + method + " here");
        }
        return route.call(ex, in);
    }

    private JsonObject readBody(HttpExchange ex) throws IOException {
        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement json = gson.fromJson(text, JsonElement.class);
            if (json != null && json.isJsonObject()) {
                return json.getAsJsonObject();
            }
        } catch (JsonParseException e) {
            // falls through to the error below
        }
        throw new ApiError(400, "bad_request", "The body is not a JSON object");
    }

    private void send(HttpExchange ex, int status, JsonObject json) throws IOException {
        byte[] bytes = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        if (!ex.getRequestMethod().equals("GET")) {
            throw new ApiError(405, "method_not_allowed", "Files are served with GET");
        }
        byte[] bytes;
        if (path.startsWith("/pictures/")) {
            synchronized (this) {
                bytes = pictures.get(path.substring("/pictures/".length()));
            }
        } else {
            String file = path.substring("/files/".length()).replaceFirst("^video-\\d+\\.mp4$", content.stream);
            InputStream in = file.contains("/") ? null : getClass().getResourceAsStream("/backend/files/" + file);
            bytes = in == null ? null : readAll(in);
        }
        if (bytes == null) {
            throw new ApiError(404, "not_found", "No such file: " + path);
        }
        ex.getResponseHeaders().set("Content-Type", contentType(path, bytes));
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String contentType(String path, byte[] bytes) {
        if (path.endsWith(".json")) return "application/json; charset=utf-8";
        if (path.endsWith(".mp4")) return "video/mp4";
        if (bytes.length > 1 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8) return "image/jpeg";
        return "image/png";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("errorMessage", message);
        return o;
    }

    // ---- users/ ----

    private JsonObject checkEmail(JsonObject in) {
        freeEmail(text(in, "email"));
        return state("free");
    }

    private String freeEmail(String email) {
        if (!EMAIL.matcher(email).matches()) {
            throw new ApiError(400, "bad_email", "Malformed e-mail address: " + email);
        }
        if (accountsByEmail.containsKey(email.toLowerCase())) {
            throw new ApiError(409, "email_taken", "This e-mail address is already registered");
        }
        return email.toLowerCase();
    }

    private JsonObject register(HttpExchange ex, JsonObject in) {
        String email = freeEmail(text(in, "userEmail"));
        String password = text(in, "userPass");
        Account.Child child = readChild(in, null, "childName", "childBirthDate", "childSex");
        Account account = new Account(nextAccountId++, email, password);
        account.children.add(child);
        account.current = child;
        accountsByEmail.put(email, account);
        accountsById.put(account.id, account);
        return openSession(ex, account);
    }

    private JsonObject auth(HttpExchange ex, JsonObject in) {
        Account account = accountsByEmail.get(text(in, "email").toLowerCase());
        if (account == null || !account.password.equals(text(in, "pass"))) {
            throw new ApiError(403, "wrong_credentials", "Wrong e-mail or password");
        }
        return openSession(ex, account);
    }

    private JsonObject openSession(HttpExchange ex, Account account) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        sessions.put(token.toString(), account);
        ex.getResponseHeaders().set("X-Session-ID", token.toString());
        ex.getResponseHeaders().set("x-user-id", String.valueOf(account.id));
        JsonObject o = state("ok");
        o.addProperty("X-Session-ID", token.toString());
        o.addProperty("userID", account.id);
        return o;
    }

    private JsonObject logout(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("X-Session-ID");
        if (token != null) {
            sessions.remove(token);
        }
        return new JsonObject();
    }

    private JsonObject createSession(JsonObject in) {
        JsonElement key = in.get("api-key");
        if (key == null || !key.isJsonObject()) {
            throw new ApiError(400, "bad_request", "api-key is missing");
        }
        pushTokens.add(text(key.getAsJsonObject(), "push_token"));
        return new JsonObject();
    }

    private Account optionalSession(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("X-Session-ID");
        return token == null ? null : sessions.get(token);
    }

    private Account session(HttpExchange ex) {
        Account account = optionalSession(ex);
        if (account == null) {
            throw new ApiError(401, "401", "Sign in first");
        }
        return account;
    }

    // ---- profile/ ----

    private JsonObject profile(Account account) {
        Account.Child current = account.current;
        JsonArray children = new JsonArray();
        for (Account.Child c : account.children) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("name", c.name);
            o.addProperty("pic", c.pic != null ? c.pic : file(content.childPicture));
            o.addProperty("birthdate", c.birthdate);
            o.addProperty("sex", c.sex);
            o.addProperty("deleted", false);
            o.addProperty("current", c == current);
            children.add(o);
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", account.id);
        user.addProperty("email", account.email);
        user.addProperty("premium", false);
        user.add("childs", children);

        JsonObject statistic = new JsonObject();
        statistic.addProperty("viewedVideos", current.viewsByVideo.size());
        statistic.addProperty("downloadVideos", 0);
        statistic.addProperty("likedVideos", current.favorites.size());

        JsonArray lastViewed = new JsonArray();
        for (int id : current.lastViewed) {
            lastViewed.add(video(content.video(id), current));
        }
        JsonArray favorites = new JsonArray();
        for (int id : current.favorites) {
            favorites.add(video(content.video(id), current));
        }
        JsonArray achievements = new JsonArray();
        for (Content.Achievement a : content.achievements) {
            achievements.add(achievement(a, current.achievements.contains(a.name)));
        }

        JsonObject o = new JsonObject();
        o.add("profile", user);
        o.add("statistic", statistic);
        o.add("lastViewedVideos", lastViewed);
        o.add("favorite", favorites);
        o.add("achievements", achievements);
        return o;
    }

    private JsonObject addChild(Account account, JsonObject in) {
        if (account.children.size() >= MAX_CHILDREN) {
            throw new ApiError(409, "too_many_children", "A user can have at most " + MAX_CHILDREN + " children");
        }
        Account.Child child = readChild(in, null, "childName", "birthDate", "sex");
        account.children.add(child);
        JsonObject o = new JsonObject();
        o.addProperty("childId", child.id);
        return o;
    }

    private JsonObject switchChild(Account account, JsonObject in) {
        Account.Child child = account.child(text(in, "childID"));
        if (child == null) {
            throw new ApiError(404, "no_such_child", "This user has no such child");
        }
        account.current = child;
        return new JsonObject();
    }

    private JsonObject editChild(Account account, JsonObject in) {
        Account.Child child = account.current;
        Account.Child edited = readChild(in, child.id, "childName", "birthDate", "sex");
        child.name = edited.name;
        child.birthdate = edited.birthdate;
        child.sex = edited.sex;
        if (edited.pic != null) {
            child.pic = edited.pic;
        }
        return state("ok");
    }

    private JsonObject uploadPic(Account account, JsonObject in) {
        String url = storePicture(text(in, "base64pic"));
        if (url == null) {
            throw new ApiError(400, "bad_picture", "base64pic is not a JPEG or PNG picture in base64");
        }
        account.current.pic = url;
        return new JsonObject();
    }

    /** A child from the request's name, birth date (dd.MM.yyyy), sex and optional base64pic; a new id if id is null. */
    private Account.Child readChild(JsonObject in, String id, String nameKey, String birthDateKey, String sexKey) {
        String name = text(in, nameKey);
        String birthdate = text(in, birthDateKey);
        try {
            LocalDate.parse(birthdate, BIRTHDATE);
        } catch (DateTimeParseException e) {
            throw new ApiError(400, "bad_birthdate", birthDateKey + " must be a date as dd.MM.yyyy");
        }
        String sex = text(in, sexKey);
        if (!sex.equals("man") && !sex.equals("woman")) {
            throw new ApiError(400, "bad_sex", sexKey + " must be man or woman");
        }
        Account.Child child = new Account.Child(id != null ? id : String.valueOf(nextChildId++), name, birthdate, sex);
        JsonElement pic = in.get("base64pic");
        if (pic != null && pic.isJsonPrimitive()) {
            child.pic = storePicture(pic.getAsString()); // anything but a picture is ignored here
        }
        return child;
    }

    /** Keeps a JPEG or PNG given in base64 (line breaks allowed) and returns its URL, else null. */
    private String storePicture(String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
        boolean jpeg = bytes.length > 2 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8;
        boolean png = bytes.length > 8 && bytes[0] == (byte) 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        if (!jpeg && !png) {
            return null;
        }
        String name = (nextPictureId++) + (jpeg ? ".jpg" : ".png");
        pictures.put(name, bytes);
        return base + "/pictures/" + name;
    }

    // ---- content/ ----

    private JsonObject main() {
        JsonArray sections = new JsonArray();
        for (Content.Section s : content.sections) {
            JsonObject o = new JsonObject();
            o.addProperty("razdId", s.razdId);
            o.addProperty("name", s.name);
            o.addProperty("animationUrl", file(content.animation));
            o.addProperty("description", s.description);
            o.addProperty("itemType", s.itemType);
            sections.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("razds", sections);
        o.addProperty("premium", false);
        return o;
    }

    private JsonObject section(JsonObject in) {
        Content.Section section = content.section(number(in, "razdId"));
        if (section == null) {
            throw new ApiError(404, "no_such_section", "No such section");
        }
        List<Content.Series> series = new ArrayList<>();
        for (int id : section.series) {
            series.add(content.series(id));
        }
        return seriesList(section.razdId, section.name, series);
    }

    private JsonObject catalog() {
        return seriesList(0, content.catalogName, content.series);
    }

    private JsonObject seriesList(int id, String name, List<Content.Series> series) {
        JsonArray items = new JsonArray();
        for (Content.Series s : series) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s.id);
            o.addProperty("name", s.name);
            o.addProperty("description", s.description);
            o.addProperty("poster", file(s.poster));
            o.add("copyrighter", copyrighter(s));
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("countItems", items.size());
        o.add("items", items);
        o.addProperty("startItemIdInNextPage", "");
        o.addProperty("premium", false);
        return o;
    }

    private JsonObject search() {
        JsonArray items = new JsonArray();
        for (Content.Series s : content.series) {
            JsonObject o = new JsonObject();
            o.addProperty("seriesId", s.id);
            o.addProperty("pictureUrl", file(s.poster));
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("startItemIdInNextPage", "");
        o.add("items", items);
        o.addProperty("premium", false);
        return o;
    }

    /** seriesId is a series id, or the id of a section of the video type (the app sends either). */
    private JsonObject videos(Account account, JsonObject in) {
        int id = number(in, "seriesId");
        Content.Series series = content.series(id);
        Content.Section section = content.section(id);
        List<Content.Video> videos = new ArrayList<>();
        String name;
        String description;
        if (series != null) {
            videos.addAll(content.videosOf(id));
            name = series.name;
            description = series.description;
        } else if (section != null && "video".equals(section.itemType)) {
            for (int seriesId : section.series) {
                videos.addAll(content.videosOf(seriesId));
            }
            name = section.name;
            description = section.description;
        } else {
            throw new ApiError(404, "no_such_series", "No such series");
        }
        Account.Child child = account == null ? null : account.current;
        JsonArray items = new JsonArray();
        for (Content.Video v : videos) {
            items.add(video(v, child));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("countItems", items.size());
        o.addProperty("description", description);
        o.add("items", items);
        o.addProperty("NextEpisodereleaseDate", "");
        o.addProperty("startItemIdInNextPage", "");
        o.addProperty("premium", false);
        return o;
    }

    private JsonObject videoItem(Account account, JsonObject in) {
        Content.Video video = video(in, "videoId");
        Account.Child child = account == null ? null : account.current;
        JsonObject item = video(video, child);
        item.addProperty("likedMe", child != null && child.favorites.contains(video.id));
        JsonObject stream = new JsonObject();
        stream.addProperty("quality", "360p");
        stream.addProperty("link", file(content.stream));
        JsonArray streams = new JsonArray();
        streams.add(stream);
        JsonArray recommendations = new JsonArray();
        for (Content.Video v : content.videosOf(video.series)) {
            if (v.id != video.id) {
                recommendations.add(video(v, child));
            }
        }
        JsonObject o = new JsonObject();
        o.add("videoItem", item);
        o.add("copyrighter", copyrighter(content.series(video.series)));
        o.add("streams", streams);
        o.add("recommendations", recommendations);
        o.addProperty("premium", false);
        return o;
    }

    private JsonObject video(Content.Video v, Account.Child child) {
        Content.Series series = content.series(v.series);
        JsonObject seriesInfo = new JsonObject();
        seriesInfo.addProperty("id", series.id);
        seriesInfo.addProperty("name", series.name);
        int likes = 0;
        for (Account a : accountsById.values()) {
            for (Account.Child c : a.children) {
                if (c.favorites.contains(v.id)) likes++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", v.id);
        o.addProperty("name", v.name);
        o.addProperty("picture", file(v.picture));
        o.addProperty("description", v.description);
        o.addProperty("views", videoViews.containsKey(v.id) ? videoViews.get(v.id) : 0);
        o.addProperty("likes", likes);
        o.addProperty("duration", v.duration);
        o.add("series", seriesInfo);
        o.addProperty("inFavorites", child != null && child.favorites.contains(v.id));
        o.addProperty("viewedMe", child != null && child.viewsByVideo.containsKey(v.id));
        o.addProperty("downloadMe", false);
        // each video downloads to a file of its own name (video-ID.mp4), all with the same clip
        o.addProperty("downloadLink", file("video-" + v.id + ".mp4"));
        return o;
    }

    private JsonObject copyrighter(Content.Series series) {
        Content.Copyrighter c = content.copyrighter(series.copyrighter);
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.name);
        return o;
    }

    // ---- actions/ and purchase/ ----

    /** count is the current child's number of views of all videos; achievements, those just granted. */
    private JsonObject viewVideo(Account account, JsonObject in) {
        Content.Video video = video(in, "id");
        Account.Child child = account.current;
        child.views++;
        Integer seen = child.viewsByVideo.get(video.id);
        child.viewsByVideo.put(video.id, seen == null ? 1 : seen + 1);
        child.lastViewed.remove((Integer) video.id);
        child.lastViewed.addFirst(video.id);
        if (child.lastViewed.size() > LAST_VIEWED) {
            child.lastViewed.removeLast();
        }
        Integer views = videoViews.get(video.id);
        videoViews.put(video.id, views == null ? 1 : views + 1);
        JsonObject o = new JsonObject();
        o.addProperty("count", child.views);
        o.add("achievements", grantAchievements(child));
        return o;
    }

    private JsonObject favVideo(Account account, JsonObject in) {
        Content.Video video = video(in, "id");
        Account.Child child = account.current;
        if (!child.favorites.remove(video.id)) {
            child.favorites.add(video.id);
        }
        grantAchievements(child);
        return new JsonObject();
    }

    /** Grants the child every achievement whose rule is now met; returns the ones just granted. */
    private JsonArray grantAchievements(Account.Child child) {
        JsonArray granted = new JsonArray();
        for (Content.Achievement a : content.achievements) {
            int have;
            switch (a.rule) {
                case "views": have = child.views; break;
                case "videos": have = child.viewsByVideo.size(); break;
                case "favorites": have = child.favorites.size(); break;
                default: throw new IllegalStateException("Unknown achievement rule " + a.rule);
            }
            if (have >= a.count && child.achievements.add(a.name)) {
                granted.add(achievement(a, true));
            }
        }
        return granted;
    }

    private JsonObject achievement(Content.Achievement a, boolean state) {
        JsonObject o = new JsonObject();
        o.addProperty("name", a.name);
        o.addProperty("state", state);
        o.addProperty("imageLink", file(a.image));
        o.addProperty("description", a.description);
        return o;
    }

    /** Recorded only: the server cannot check a store purchase, so premium stays false. */
    private JsonObject purchase(Account account, JsonObject in) {
        text(in, "PurchaseToken");
        JsonObject record = in.deepCopy();
        record.addProperty("userID", account.id);
        purchases.add(gson.toJson(record));
        return new JsonObject();
    }

    // ---- helpers ----

    private String file(String name) {
        return base + "/files/" + name;
    }

    private static JsonObject state(String state) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        return o;
    }

    private Content.Video video(JsonObject in, String key) {
        Content.Video video = content.video(number(in, key));
        if (video == null) {
            throw new ApiError(404, "no_such_video", "No such video");
        }
        return video;
    }

    /** A non-empty string field, else a 400 error. */
    private static String text(JsonObject in, String key) {
        JsonElement e = in.get(key);
        if (e == null || !e.isJsonPrimitive() || e.getAsString().trim().isEmpty()) {
            throw new ApiError(400, "bad_request", key + " is missing");
        }
        return e.getAsString().trim();
    }

    /** An integer field (a number or a string of digits), else a 400 error. */
    private static int number(JsonObject in, String key) {
        try {
            return Integer.parseInt(text(in, key));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "bad_request", key + " must be an integer");
        }
    }

    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}
