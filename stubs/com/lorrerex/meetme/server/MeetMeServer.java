// Stand-in for the MeetMe backend, which can't be had: a small in-memory HTTP server that answers
// every call of the app's WebServices and does the real work for it (users, login tokens,
// verification codes, meetings, members' locations, chats and icons). Where the real server
// pushes, it hands the message to the GCM stand-in, which delivers it to the app.
package com.lorrerex.meetme.server;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MeetMeServer implements HttpHandler {

    public static class User {
        public long userId;
        public String username, password, name, loginToken, deviceToken, icon;
        public long phone, code, updated;
        public boolean verified, shareLocation = true;
        public Double latitude, longitude;
    }

    public static class Meeting {
        public long id, ownerId, updated;
        public String name;
        public boolean activated;
        public double baseLatitude, baseLongitude;
        public final List<Long> memberIds = new ArrayList<>();
        public final List<JsonObject> chats = new ArrayList<>();
    }

    private static final Pattern MEETING_PATH = Pattern.compile("/meetings/(\\d+)(/\\w+)?");

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<Long, Meeting> meetings = new LinkedHashMap<>();
    private final Map<Long, byte[]> icons = new HashMap<>();
    private long nextId = 1;
    private HttpServer server;

    /**
     * Listens on the given port of this machine, 0 for a free one.
     */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized User findUser(String username) {
        for (User user : users.values()) if (user.username.equals(username)) return user;
        return null;
    }

    public synchronized Meeting getMeeting(long id) {
        return meetings.get(id);
    }

    @Override public synchronized void handle(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(parse(new String(body, "UTF-8")));
        }
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        try {
            if (path.startsWith("/icons/")) {
                byte[] icon = icons.get(Long.parseLong(path.substring(7)));
                respond(exchange, icon == null ? 404 : 200, "image/png", icon == null ? new byte[0] : icon);
                return;
            }
            JsonElement result = route(method, path, params, body, exchange);
            respond(exchange, 200, "application/json", gson.toJson(result).getBytes("UTF-8"));
        } catch (HttpError e) {
            respond(exchange, e.status, "text/plain", e.getMessage().getBytes("UTF-8"));
        }
    }

    private JsonElement route(String method, String path, Map<String, String> p, byte[] body, HttpExchange exchange) {
        switch (method + " " + path) {
            case "POST /users/login": return login(p.get("username"), p.get("password"));
            case "GET /users/check": return self(auth(p));
            case "POST /users/register": return register(p);
            case "POST /users/verify": return verify(Long.parseLong(p.get("code")));
            case "POST /users/friends": return friends(auth(p), p.get("phones"));
            case "POST /users/sync": return sync(auth(p), p);
            case "POST /users/update": return update(auth(p), p);
            case "POST /users/icon": return icon(auth(p), body, exchange);
            case "GET /meetings": return meetingsOf(auth(p));
            case "POST /meetings": return addMeeting(auth(p), p);
        }
        Matcher m = MEETING_PATH.matcher(path);
        if (!m.matches()) throw new HttpError(404, "No such call");
        User user = auth(p);
        Meeting meeting = meetings.get(Long.parseLong(m.group(1)));
        if (meeting == null || !meeting.memberIds.contains(user.userId)) throw new HttpError(404, "No such meeting");
        String action = method + " " + (m.group(2) == null ? "" : m.group(2));
        switch (action) {
            case "GET ": return meeting(meeting);
            case "POST /update": return updateMeeting(user, meeting, p);
            case "POST /leave": return leave(user, meeting, Long.parseLong(p.get("user_id")));
            case "POST /invite": return invite(user, meeting, Long.parseLong(p.get("user_id")));
            case "GET /chats": return chats(meeting);
            case "POST /chats": return addChat(user, meeting, p);
        }
        throw new HttpError(404, "No such call");
    }

    private User auth(Map<String, String> p) {
        String token = p.get("login_token");
        for (User user : users.values()) {
            if (token != null && token.equals(user.loginToken)) return user;
        }
        throw new HttpError(401, "Unauthorized");
    }

    // Wrong credentials, or an account not yet verified, give a user without a token.
    private JsonElement login(String username, String password) {
        User user = findUser(username);
        if (user == null || !user.password.equals(password) || !user.verified) return new JsonObject();
        user.loginToken = UUID.randomUUID().toString();
        return self(user);
    }

    private JsonElement register(Map<String, String> p) {
        JsonObject result = new JsonObject();
        if (findUser(p.get("username")) != null) {
            result.addProperty("user_id", 0);
            return result;
        }
        User user = new User();
        user.userId = nextId++;
        user.username = p.get("username");
        user.name = user.username;
        user.password = p.get("password");
        user.phone = Long.parseLong(p.get("country_code") + digits(p.get("phone")).replaceFirst("^0+", ""));
        user.deviceToken = p.get("device_token");
        user.code = 10000 + random.nextInt(90000);
        user.updated = now();
        users.put(user.userId, user);
        push(user, "USER_REGISTER", "code", String.valueOf(user.code));
        result.addProperty("user_id", user.userId);
        return result;
    }

    private JsonElement verify(long code) {
        for (User user : users.values()) {
            if (!user.verified && user.code == code) {
                user.verified = true;
                return self(user);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("verified", false);
        return result;
    }

    // A number matches a user written with the country code, or without it and with a trunk 0.
    private JsonElement friends(User self, String phones) {
        JsonArray result = new JsonArray();
        for (User user : users.values()) {
            if (user == self || !user.verified) continue;
            for (String phone : phones == null ? new String[0] : phones.split(",")) {
                String number = digits(phone).replaceFirst("^0+", "");
                String full = String.valueOf(user.phone);
                if (number.length() > 0 && (full.equals(number) || (!phone.startsWith("+") && full.endsWith(number)))) {
                    result.add(member(user));
                    break;
                }
            }
        }
        return result;
    }

    private JsonElement sync(User user, Map<String, String> p) {
        if (p.containsKey("latitude")) {
            user.latitude = Double.parseDouble(p.get("latitude"));
            user.longitude = Double.parseDouble(p.get("longitude"));
        }
        if (p.containsKey("device_token")) user.deviceToken = p.get("device_token");
        user.updated = now();
        return self(user);
    }

    private JsonElement update(User user, Map<String, String> p) {
        if (p.containsKey("name")) user.name = p.get("name");
        if (p.containsKey("password")) user.password = p.get("password");
        if (p.containsKey("share_location")) user.shareLocation = Boolean.parseBoolean(p.get("share_location"));
        return self(user);
    }

    private JsonElement icon(User user, byte[] image, HttpExchange exchange) {
        long iconId = nextId++;
        icons.put(iconId, image);
        user.icon = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/icons/" + iconId;
        return self(user);
    }

    private JsonElement meetingsOf(User user) {
        JsonArray result = new JsonArray();
        for (Meeting meeting : meetings.values()) {
            if (meeting.memberIds.contains(user.userId)) result.add(meeting(meeting));
        }
        return result;
    }

    private JsonElement addMeeting(User user, Map<String, String> p) {
        Meeting meeting = new Meeting();
        meeting.id = nextId++;
        meeting.name = p.get("name");
        meeting.ownerId = user.userId;
        meeting.baseLatitude = Double.parseDouble(p.get("base_latitude"));
        meeting.baseLongitude = Double.parseDouble(p.get("base_longitude"));
        meeting.memberIds.add(user.userId);
        meeting.updated = now();
        meetings.put(meeting.id, meeting);
        return meeting(meeting);
    }

    private JsonElement updateMeeting(User user, Meeting meeting, Map<String, String> p) {
        if (user.userId != meeting.ownerId) throw new HttpError(403, "Only the owner changes a meeting");
        if (p.containsKey("activated")) {
            meeting.activated = Boolean.parseBoolean(p.get("activated"));
            for (long memberId : meeting.memberIds) {
                if (memberId != user.userId) {
                    push(users.get(memberId), meeting.activated ? "MEETING_START" : "MEETING_STOP",
                            "meeting_id", String.valueOf(meeting.id));
                }
            }
        }
        if (p.containsKey("base_latitude")) {
            meeting.baseLatitude = Double.parseDouble(p.get("base_latitude"));
            meeting.baseLongitude = Double.parseDouble(p.get("base_longitude"));
        }
        meeting.updated = now();
        return meeting(meeting);
    }

    // The owner removes anyone and members remove themselves; the owner leaving deletes the meeting.
    private JsonElement leave(User user, Meeting meeting, long userId) {
        if (user.userId != meeting.ownerId && user.userId != userId) throw new HttpError(403, "Not allowed");
        if (userId == meeting.ownerId) {
            meetings.remove(meeting.id);
        } else {
            meeting.memberIds.remove(userId);
        }
        meeting.updated = now();
        return meeting(meeting);
    }

    private JsonElement invite(User user, Meeting meeting, long userId) {
        if (user.userId != meeting.ownerId) throw new HttpError(403, "Only the owner invites");
        if (!users.containsKey(userId)) throw new HttpError(404, "No such user");
        if (!meeting.memberIds.contains(userId)) meeting.memberIds.add(userId);
        meeting.updated = now();
        return meeting(meeting);
    }

    private JsonElement chats(Meeting meeting) {
        JsonArray result = new JsonArray();
        for (JsonObject chat : meeting.chats.subList(Math.max(0, meeting.chats.size() - 40), meeting.chats.size())) {
            result.add(chat);
        }
        return result;
    }

    // A message id sent again gives back the chat already stored.
    private JsonElement addChat(User user, Meeting meeting, Map<String, String> p) {
        for (JsonObject chat : meeting.chats) {
            if (chat.get("message_id").getAsString().equals(p.get("message_id"))) return chat;
        }
        JsonObject chat = new JsonObject();
        chat.addProperty("chat_id", nextId++);
        chat.addProperty("meeting_id", meeting.id);
        chat.addProperty("message_id", Long.parseLong(p.get("message_id")));
        chat.addProperty("user_id", user.userId);
        chat.addProperty("name", user.name);
        chat.addProperty("message", p.get("message"));
        chat.addProperty("sent", now());
        meeting.chats.add(chat);
        meeting.updated = now();
        for (long memberId : meeting.memberIds) {
            if (memberId != user.userId) {
                push(users.get(memberId), "MEETING_CHAT_NEW", "meeting_id", String.valueOf(meeting.id),
                        "chat_id", chat.get("chat_id").getAsString(), "message", user.name + ": " + p.get("message"));
            }
        }
        return chat;
    }

    private JsonObject meeting(Meeting meeting) {
        JsonObject result = new JsonObject();
        result.addProperty("id", meeting.id);
        result.addProperty("name", meeting.name);
        result.addProperty("owner_id", meeting.ownerId);
        result.addProperty("activated", meeting.activated);
        result.addProperty("base_latitude", meeting.baseLatitude);
        result.addProperty("base_longitude", meeting.baseLongitude);
        result.addProperty("updated_ago", meeting.updated);
        JsonArray members = new JsonArray();
        for (long memberId : meeting.memberIds) members.add(member(users.get(memberId)));
        result.add("members", members);
        result.add("last_chat", meeting.chats.isEmpty() ? JsonNull.INSTANCE : meeting.chats.get(meeting.chats.size() - 1));
        return result;
    }

    // What others see of a user: no token, and a location only while it is shared (0,0 otherwise).
    private JsonObject member(User user) {
        JsonObject result = new JsonObject();
        result.addProperty("user_id", user.userId);
        result.addProperty("username", user.username);
        result.addProperty("name", user.name);
        result.addProperty("phone", user.phone);
        result.addProperty("verified", user.verified);
        result.addProperty("share_location", user.shareLocation);
        result.addProperty("icon", user.icon);
        result.addProperty("updated", user.updated);
        boolean known = user.shareLocation && user.latitude != null;
        result.addProperty("latitude", known ? user.latitude : 0);
        result.addProperty("longitude", known ? user.longitude : 0);
        return result;
    }

    private JsonObject self(User user) {
        JsonObject result = member(user);
        result.addProperty("login_token", user.loginToken);
        return result;
    }

    private void push(User user, String type, String... extras) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        for (int i = 0; i < extras.length; i += 2) data.put(extras[i], extras[i + 1]);
        if (user.deviceToken != null) GoogleCloudMessaging.deliver(user.deviceToken, data);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private static String digits(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    private static Map<String, String> parse(String encoded) throws IOException {
        Map<String, String> result = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return result;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            result.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return result;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void respond(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
