package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** Replacement backend: the app's 20 rpsapi_ endpoints over in-memory state seeded from a JSON file. */
public final class ReplacementServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final List<String> LISTS = List.of("rpsapi_get_profile", "rpsapi_get_user_group", "rpsapi_get_project_list",
            "rpsapi_get_project", "rpsapi_get_worker_list", "rpsapi_get_report_list", "rpsapi_get_report", "rpsapi_get_message_list");
    static final List<String> OTHERS = List.of("rpsapi_save_profile", "rpsapi_accept_project", "rpsapi_submit_report",
            "rpsapi_submit_report_attachment", "rpsapi_confirm_report", "rpsapi_get_report_attachment", "rpsapi_assign_worker",
            "rpsapi_submit_message");

    /** All server data (seed, users, assignments, reports, messages, files, request log); lock it while reading. */
    public final State state;
    private final HttpServer http;
    private final ExecutorService pool;
    private final SecureRandom random = new SecureRandom();
    private String origin;

    private ReplacementServer(State state, int port) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ReplacementServer start(String seedPath) throws IOException {
        return start(seedPath, 0);
    }

    static ReplacementServer start(String seedPath, int port) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            return new ReplacementServer(new State(JsonParser.parseReader(in).getAsJsonObject()), port);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/v1/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last issued to this line number, or null. */
    public String smsCode(String lineNumber) {
        synchronized (state) {
            return state.smsCodes.get(lineNumber);
        }
    }

    /** Endpoint names of every API request so far, in order (e.g. "rpsapi_get_project_list"). */
    public List<String> requests() {
        synchronized (state) {
            return new ArrayList<>(state.requests);
        }
    }

    public static void main(String[] args) throws Exception {
        ReplacementServer server = start(args.length > 0 ? args[0] : "stubs/server/seed.json",
                args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (!path.startsWith("/api/v1/")) {
                byte[] file;
                synchronized (state) {
                    file = state.files.get(path);
                }
                if (file == null && path.startsWith("/examplehost/img/")) file = png(path.hashCode() & 0x7f7f7f | 0x404040);
                String name = path.toLowerCase();
                send(ex, file == null ? 404 : 200, name.endsWith(".png") ? "image/png" : name.matches(".*\\.jpe?g")
                        ? "image/jpeg" : "application/octet-stream", file == null ? new byte[0] : file);
                return;
            }
            Request r = new Request(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body);
            String name = path.substring("/api/v1/".length());
            JsonObject reply;
            synchronized (state) {
                origin = "http://" + ex.getRequestHeaders().getFirst("Host");
                state.requests.add(name);
                state.params.put(name, r.params);
                reply = call(name, r);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply(0, "server error: " + e, new JsonArray()))
                    .getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject call(String name, Request r) {
        switch (name) {
            case "rpsapi_get_states":
                JsonObject states = reply(1, "success", state.array("states"));
                states.add("base_state", state.seed.get("base_state"));
                return states;
            case "rpsapi_get_cities":
                return getCities(r);
            case "rpsapi_get_sms":
                return getSms(r);
            case "rpsapi_register":
                return register(r);
        }
        if (!LISTS.contains(name) && !OTHERS.contains(name)) return reply(0, "unknown endpoint " + name, new JsonObject());
        State.User u = state.userByToken(r.p("api_token"));
        if (u == null) {
            return reply(-1, "invalid api_token", LISTS.contains(name) ? new JsonArray()
                    : name.equals("rpsapi_get_report_attachment") ? o("id", 0, "report_images", new JsonArray()) : new JsonObject());
        }
        switch (name) {
            case "rpsapi_get_profile":
                return reply(1, "success", List.of(profile(u)));
            case "rpsapi_save_profile":
                return saveProfile(u, r);
            case "rpsapi_get_user_group":
                return getUserGroup(u);
            case "rpsapi_get_project_list":
                return getProjectList(u);
            case "rpsapi_get_project":
                return getProject(u, r);
            case "rpsapi_get_worker_list":
                return getWorkerList(r);
            case "rpsapi_accept_project":
                return acceptProject(u, r);
            case "rpsapi_submit_report":
                return submitReport(u, r);
            case "rpsapi_submit_report_attachment":
                return submitReportAttachment(r);
            case "rpsapi_get_report_list":
                return getReportList(u, r);
            case "rpsapi_get_report":
                return getReport(r);
            case "rpsapi_get_report_attachment":
                return getReportAttachment(r);
            case "rpsapi_confirm_report":
                return confirmReport(r);
            case "rpsapi_assign_worker":
                return assignWorker(u, r);
            case "rpsapi_get_message_list":
                return getMessageList(u, r);
            default:
                return submitMessage(u, r);
        }
    }

    private JsonObject getCities(Request r) {
        Long zone = r.longP("zone_code");
        JsonArray cities = new JsonArray();
        for (JsonElement c : state.array("cities")) {
            if (zone == null || zone == 0 || c.getAsJsonObject().get("state").getAsLong() == zone) cities.add(c);
        }
        return reply(1, "success", cities);
    }

    private JsonObject getSms(Request r) {
        String line = r.p("line_number");
        if (line == null || !line.matches("989\\d{9}")) return reply(-2, "invalid line number", new JsonObject());
        String code = String.valueOf(10000 + random.nextInt(90000));
        state.smsCodes.put(line, code);
        state.smsIssued.put(line, System.currentTimeMillis());
        System.out.println("SMS to " + line + ": " + code);
        return reply(1, "success", new JsonObject());
    }

    private JsonObject register(Request r) {
        String line = r.p("line_number"), code = r.p("activate_code"), device = r.p("device_id");
        Long issued = state.smsIssued.get(line);
        if (code == null || issued == null || !code.trim().equals(state.smsCodes.get(line))
                || System.currentTimeMillis() - issued > 240000) {
            return reply(-2, "invalid code", new JsonObject());
        }
        State.User u = state.user(line);
        if (u != null && u.boundDevice != null && !u.boundDevice.equals(device)) {
            return reply(-3, "this number is registered on another device", new JsonObject());
        }
        boolean known = u != null && !u.tokens.isEmpty();
        if (u == null) u = state.addUser(line);
        state.smsIssued.remove(line);
        u.apiToken = UUID.randomUUID().toString().replace("-", "");
        u.tokens.add(u.apiToken);
        u.deviceId = device;
        return reply(known ? -1 : 1, "success", o("api_token", u.apiToken));
    }

    private JsonObject profile(State.User u) {
        List<JsonObject> pictures = new ArrayList<>();
        for (String p : u.pictures) pictures.add(file(p));
        return o("id", u.id, "nid", u.nid, "gender", u.gender, "title", u.title, "first_name", u.firstName, "last_name", u.lastName,
                "birthday", u.birthdayGregorian, "country", u.country, "state", u.state, "city", u.city,
                "avatar", file(u.avatarUrl), "pictures", pictures);
    }

    private JsonObject saveProfile(State.User u, Request r) {
        for (State.User other : state.users) {
            if (other != u && r.p("nid") != null && r.p("nid").equals(other.nid)) return reply(-3, "nid is used by another user", new JsonObject());
        }
        u.title = r.p("title");
        u.gender = r.p("gender");
        u.firstName = r.p("first_name");
        u.lastName = r.p("last_name");
        u.country = r.p("country");
        u.state = r.longP("state");
        u.city = r.longP("city");
        u.birthday = r.p("birthday");
        u.birthdayGregorian = State.gregorian(u.birthday);
        u.nid = r.p("nid");
        for (Request.Part avatar : r.files("avatar")) u.avatarUrl = store(avatar);
        for (Request.Part card : r.files("nidfile")) u.pictures.add(store(card));
        return reply(1, "success", new JsonObject());
    }

    private JsonObject getUserGroup(State.User u) {
        JsonArray groups = new JsonArray();
        for (String code : u.groups) {
            JsonObject group = o("id", 0, "code", code, "name", code);
            for (JsonElement g : state.array("groups")) {
                if (g.getAsJsonObject().get("code").getAsString().equals(code)) group = g.getAsJsonObject();
            }
            groups.add(group);
        }
        return reply(1, "success", groups);
    }

    private JsonObject getProjectList(State.User u) {
        if (!u.active) return reply(-1, "account deactivated", new JsonArray());
        boolean assigned = false;
        JsonArray list = new JsonArray();
        for (JsonElement e : state.array("projects")) {
            JsonObject p = e.getAsJsonObject();
            if (state.assignment(p.get("id").getAsLong(), u.id) == null) continue;
            assigned = true;
            if (p.get("active").getAsInt() != 1) continue;
            JsonObject row = p.deepCopy();
            for (String key : new String[] {"image", "icon", "city", "state", "products", "locations"}) row.remove(key);
            row.add("city_id", o("geo_city", p.get("city"), "geo_state", p.get("state")));
            row.add("project_icon", o("path", url(str(p, "icon"))));
            list.add(row);
        }
        // 2: the user has projects, but none of them is active (the app's "no active project")
        return assigned && list.size() == 0 ? reply(2, "no active project", list) : reply(1, "success", list);
    }

    private JsonObject getProject(State.User u, Request r) {
        JsonObject p = state.project(r.longP("project_id"));
        if (p == null) return reply(2, "project does not exist", new JsonArray());
        JsonObject j = p.deepCopy();
        for (String key : new String[] {"image", "icon", "city", "state"}) j.remove(key);
        j.addProperty("code", p.get("code").getAsString());
        j.add("city_id", o("geo_city", p.get("city").getAsString(), "geo_state", p.get("state").getAsString()));
        j.add("preview_image", file(str(p, "image")));
        JsonArray products = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("products")) {
            JsonObject x = e.getAsJsonObject();
            products.add(o("id", x.get("id"), "name", x.get("name"), "preview_image", file(str(x, "image"))));
        }
        j.add("products", products);
        JsonArray locations = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("locations")) {
            locations.add(o("id", e.getAsJsonObject().get("id"), "name", e.getAsJsonObject().get("name")));
        }
        j.add("locations", locations);
        JsonArray workers = new JsonArray();
        State.Assignment a = state.assignment(p.get("id").getAsLong(), u.id);
        if (a != null) {
            workers.add(o("status", a.status, "location_id", a.locationId, "supervisor_name", supervisorName(a)));
        } else if (u.groups.contains("sup")) {
            workers.add(o("status", 1, "location_id", locations.size() == 0 ? null : locations.get(0).getAsJsonObject().get("id"),
                    "supervisor_name", name(u)));
        }
        j.add("workers", workers);
        return reply(1, "success", List.of(j));
    }

    private String supervisorName(State.Assignment a) {
        if (a.supervisorId != null) return name(state.userById(a.supervisorId));
        for (State.Assignment s : state.assignments) {
            State.User sup = state.userById(s.userId);
            if (s.projectId == a.projectId && sup.groups.contains("sup")) return name(sup);
        }
        return "";
    }

    private static String name(State.User u) {
        return u == null || u.firstName == null ? "" : (u.firstName + " " + Objects.toString(u.lastName, "")).trim();
    }

    private JsonObject getWorkerList(Request r) {
        JsonObject p = state.project(r.longP("project_id"));
        if (p == null) return reply(2, "project does not exist", new JsonArray());
        JsonArray workers = new JsonArray();
        for (State.Assignment a : state.assignments) {
            if (a.projectId != p.get("id").getAsLong()) continue;
            State.User w = state.userById(a.userId);
            String g = Objects.toString(w.gender, "").toLowerCase();
            Integer gender = g.matches("\\d+") ? Integer.valueOf(g) : g.startsWith("f") || g.contains("زن") || g.contains("خانم") ? Integer.valueOf(2)
                    : g.isEmpty() ? null : 1;
            workers.add(o("id", w.id, "name", w.firstName, "surname", w.lastName, "gender", gender, "avatar", file(w.avatarUrl),
                    "state", w.state, "city", w.city, "birthday", w.birthdayGregorian));
        }
        return reply(1, "success", workers);
    }

    private JsonObject acceptProject(State.User u, Request r) {
        JsonObject p = state.project(r.longP("project_id"));
        if (p == null) return reply(2, "project does not exist", new JsonObject());
        State.Assignment a = state.assignment(p.get("id").getAsLong(), u.id);
        if (a == null) return reply(-2, "not assigned to this project", new JsonObject());
        String v = Objects.toString(r.p("status"), "").trim().toLowerCase();
        if (v.matches("0|2|-1|no|false") || v.contains("not") || v.contains("reject") || v.contains("decline")
                || v.contains("عدم") || v.startsWith("رد") || v.contains("نمی")) {
            a.status = 2;
        } else if (v.matches("1|yes|true") || v.contains("accept") || v.contains("قبول") || v.contains("تایید")) {
            a.status = 1;
        } else {
            return reply(-3, "unknown status value " + v, new JsonObject());
        }
        p.addProperty("updated_at", state.stamp());
        return reply(1, "success", new JsonObject());
    }

    private JsonObject submitReport(State.User u, Request r) {
        JsonObject p = state.project(r.longP("project_id"));
        if (p == null) return o("status", 2, "message", "project does not exist", "report_id", 0, "data", new JsonObject());
        State.Assignment a = state.assignment(p.get("id").getAsLong(), u.id);
        State.Report x = new State.Report();
        x.id = state.nextReportId++;
        x.projectId = p.get("id").getAsLong();
        x.userId = u.id;
        x.locationId = a == null ? null : a.locationId;
        x.description = r.p("description");
        x.gpsData = r.p("gps_data");
        x.type = "گزارش ثبت ورود".equals(x.description) ? "entry" : "گزارش ثبت خروج".equals(x.description) ? "exit" : "report";
        List<String> values = new ArrayList<>(r.all("products[]"));
        values.addAll(r.all("products"));
        for (String raw : values) x.products.add(product(raw));
        x.createdAt = x.updatedAt = State.format(System.currentTimeMillis());
        state.reports.add(x);
        return o("status", 1, "message", "success", "report_id", x.id, "data", new JsonObject());
    }

    /** Reads {"product_id"|"id": n, "count"|"sampling_count": n}, "id:count" (or - , _ | = space), or a bare id. */
    private State.ReportProduct product(String raw) {
        State.ReportProduct rp = new State.ReportProduct();
        rp.id = (int) state.nextRowId++;
        rp.raw = raw;
        try {
            if (raw.trim().startsWith("{")) {
                JsonObject j = JsonParser.parseString(raw).getAsJsonObject();
                rp.productId = (j.has("product_id") ? j.get("product_id") : j.has("productId") ? j.get("productId") : j.get("id")).getAsLong();
                JsonElement count = j.has("sampling_count") ? j.get("sampling_count") : j.has("count") ? j.get("count") : j.get("samplingCount");
                rp.count = count == null ? 1 : count.getAsInt();
            } else {
                String[] s = raw.trim().split("[:,_|=\\s-]+");
                rp.productId = Long.parseLong(s[0]);
                rp.count = s.length > 1 ? Integer.parseInt(s[1]) : 1;
            }
        } catch (RuntimeException e) {
            System.out.println("unparsed products[] value: " + raw);
        }
        return rp;
    }

    private JsonObject submitReportAttachment(Request r) {
        State.Report x = state.report(r.longP("project_id"), r.longP("report_id"));
        if (x == null) return reply(-2, "report content has a problem", new JsonObject());
        List<Request.Part> files = r.files("files[]");
        if (files.isEmpty() && state.seed.has("require_report_images") && state.seed.get("require_report_images").getAsBoolean()) {
            return reply(-5, "report images are empty", new JsonObject());
        }
        int type = state.project(x.projectId).get("project_type").getAsInt();
        if (x.type.equals("report") && x.products.isEmpty() && (type == 1 || type == 2)) return reply(-3, "products were not sent", new JsonObject());
        for (Request.Part f : files) x.attachments.add(store(f));
        x.updatedAt = State.format(System.currentTimeMillis());
        return reply(1, "success", new JsonObject());
    }

    private JsonObject getReportList(State.User u, Request r) {
        Long projectId = r.longP("project_id"), workerId = r.longP("worker_id");
        boolean userMode = "user".equals(r.p("mode"));
        List<State.Report> rows = new ArrayList<>();
        for (int i = state.reports.size() - 1; i >= 0; i--) {
            State.Report x = state.reports.get(i);
            if (projectId == null || x.projectId != projectId) continue;
            if (userMode ? Objects.equals(workerId, x.userId) : u.groups.contains("sup") || x.userId == u.id) rows.add(x);
        }
        int offset = Math.max(0, r.intP("offset", 0)), limit = r.intP("limit", 10);
        JsonArray data = new JsonArray();
        for (int i = offset; i < Math.min(rows.size(), offset + limit); i++) {
            State.Report x = rows.get(i);
            data.add(o("id", x.id, "project_id", x.projectId, "user_id", x.userId, "created_at", x.createdAt, "updated_at", x.updatedAt));
        }
        return reply(1, "success", data);
    }

    private JsonObject getReport(Request r) {
        State.Report x = state.report(r.longP("project_id"), r.longP("report_id"));
        if (x == null) return reply(3, "report does not exist", new JsonArray());
        List<JsonObject> products = new ArrayList<>();
        for (State.ReportProduct rp : x.products) {
            if (rp.productId != 0) products.add(o("id", rp.id, "project_report_id", x.id, "product_id", rp.productId, "sampling_count", rp.count,
                    "created_at", x.createdAt, "updated_at", x.createdAt));
        }
        return reply(1, "success", List.of(o("id", x.id, "project_id", x.projectId, "user_id", x.userId, "location_id", x.locationId,
                "user_description", x.description, "supervisor_description", x.supervisorDescription, "status", x.status,
                "gps_data", x.gpsData, "created_at", x.createdAt, "updated_at", x.updatedAt, "projectproducts", products)));
    }

    private JsonObject getReportAttachment(Request r) {
        State.Report x = state.report(r.longP("project_id"), r.longP("report_id"));
        if (x == null) return reply(3, "report does not exist", o("id", 0, "report_images", new JsonArray()));
        List<JsonObject> images = new ArrayList<>();
        for (String a : x.attachments) images.add(file(a));
        return reply(1, "success", o("id", x.id, "report_images", images));
    }

    private JsonObject confirmReport(Request r) {
        if (state.project(r.longP("project_id")) == null) return reply(2, "project does not exist", new JsonObject());
        State.Report x = state.report(r.longP("project_id"), r.longP("report_id"));
        if (x == null) return reply(3, "report does not exist", new JsonObject());
        x.status = 2;
        x.supervisorDescription = r.p("description");
        x.updatedAt = State.format(System.currentTimeMillis());
        return reply(1, "success", new JsonObject());
    }

    private JsonObject assignWorker(State.User u, Request r) {
        JsonObject p = state.project(r.longP("project_id"));
        if (p == null) return reply(2, "project does not exist", new JsonObject());
        long projectId = p.get("id").getAsLong();
        State.User w = state.user(r.p("line_number"));
        if (w == null) return reply(-4, "promoter not found", new JsonObject());
        if (state.assignment(projectId, w.id) != null) return reply(-2, "promoter already added", new JsonObject());
        JsonObject location = null;
        for (JsonElement e : p.getAsJsonArray("locations")) {
            if (location == null || e.getAsJsonObject().get("id").getAsLong() == Objects.requireNonNullElse(r.longP("location_id"), -1L)) {
                location = e.getAsJsonObject();
            }
        }
        Long locationId = location == null ? null : location.get("id").getAsLong();
        int taken = 0;
        for (State.Assignment a : state.assignments) {
            if (a.projectId == projectId && Objects.equals(a.locationId, locationId) && a.status != 2
                    && !state.userById(a.userId).groups.contains("sup")) taken++;
        }
        if (location != null && location.has("capacity") && taken >= location.get("capacity").getAsInt()) {
            return reply(-5, "location capacity is full", new JsonObject());
        }
        State.Assignment a = new State.Assignment();
        a.projectId = projectId;
        a.userId = w.id;
        a.lineNumber = w.lineNumber;
        a.locationId = locationId;
        a.supervisorId = u.id;
        state.assignments.add(a);
        if (w.groups.isEmpty()) w.groups.add("prom");
        p.addProperty("updated_at", state.stamp());
        return reply(1, "success", new JsonObject());
    }

    private JsonObject getMessageList(State.User u, Request r) {
        long from = Long.MIN_VALUE;
        try {
            from = LocalDateTime.parse(r.p("from_date").trim(), State.DATE).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            // no or unreadable from_date: every message
        }
        JsonArray data = new JsonArray();
        for (State.Message m : state.messages) {
            if (m.from == null && (m.to == null || m.to.equals(u.lineNumber)) && m.time >= from) {
                data.add(o("id", m.id, "msg_type", m.msgType, "product_id", m.productId, "status", m.status, "time", m.time,
                        "msg_body", m.msgBody, "msg_response", m.msgResponse));
            }
        }
        return reply(1, "success", data);
    }

    private JsonObject submitMessage(State.User u, Request r) {
        State.Message m = new State.Message();
        m.id = state.nextMessageId++;
        m.from = u.lineNumber;
        m.msgBody = r.p("msg_body");
        m.projectId = r.longP("project_id");
        m.messageId = r.longP("message_id");
        m.time = System.currentTimeMillis();
        if (m.messageId != null) {
            State.Message question = state.message(m.messageId);
            if (question == null) return reply(-2, "message does not exist", new JsonObject());
            question.msgResponse = m.msgBody;
        }
        state.messages.add(m);
        return reply(1, "success", new JsonObject());
    }

    /** Stores an upload and returns its URL. */
    private String store(Request.Part part) {
        String name = part.fileName == null ? "" : part.fileName;
        String path = "/examplehost/files/" + state.nextFileId++ + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
        state.files.put(path, part.data);
        return origin + path;
    }

    /** An absolute URL: kept as is, or a seed image name served as a generated placeholder. */
    private String url(String s) {
        return s == null || s.isEmpty() || s.startsWith("http") ? s : origin + "/examplehost/img/" + s;
    }

    private JsonObject file(String s) {
        String u = Objects.toString(url(s), "");
        String name = u.substring(u.lastIndexOf('/') + 1);
        return o("path", u, "disk_name", name, "file_name", name, "extension", name.substring(name.lastIndexOf('.') + 1));
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static JsonObject reply(int status, String message, Object data) {
        return o("status", status, "message", message, "data", data);
    }

    static JsonObject o(Object... keysAndValues) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) j.add((String) keysAndValues[i], json(keysAndValues[i + 1]));
        return j;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(json(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    /** A solid-colour 64x64 PNG. */
    static byte[] png(int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 64; y++) {
            raw.write(0);
            for (int x = 0; x < 64; x++) raw.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
            z.write(raw.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(64).putInt(64).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
