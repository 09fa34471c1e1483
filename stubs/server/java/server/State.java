package server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** In-memory data of the replacement server: the seed plus everything the app's calls create. */
public final class State {

    static final Gson SEED = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The seed as loaded: states, cities, base_state, groups, projects (products, locations), options. */
    public final JsonObject seed;
    /** Endpoint names of every API request, in arrival order. */
    public final List<String> requests = new ArrayList<>();
    /** The text parameters last received per endpoint name. */
    public final Map<String, Map<String, List<String>>> params = new HashMap<>();
    /** The SMS code last issued per line number. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Issue time (epoch ms) of each SMS code not yet used by register, per line number. */
    public final Map<String, Long> smsIssued = new HashMap<>();
    /** Users: seeded by line number or created by register. */
    public final List<User> users = new ArrayList<>();
    /** Assignments of users to projects: seeded, or made by assign_worker; accept_project sets status. */
    public final List<Assignment> assignments = new ArrayList<>();
    /** Reports made by submit_report, newest last. */
    public final List<Report> reports = new ArrayList<>();
    /** Messages: seeded (from == null) and submitted by users (from = their line number). */
    public final List<Message> messages = new ArrayList<>();
    /** Uploaded files by URL path ("/examplehost/files/<n>.<ext>"). */
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    long nextUserId = 100, nextMessageId = 1, nextRowId = 1, nextFileId = 1, lastStamp;
    int nextReportId = 501;

    /** A user; profile fields are null until save_profile (or the seed) sets them. */
    public static class User {
        public long id;
        public String lineNumber, apiToken, deviceId, boundDevice;
        public List<String> tokens = new ArrayList<>(), groups = new ArrayList<>();
        public boolean active = true;
        public String title, gender, firstName, lastName, country, birthday, birthdayGregorian, nid, avatarUrl;
        public Long state, city;
        public List<String> pictures = new ArrayList<>();
    }

    /** A user's place in a project: status 0 invited, 1 accepted, 2 declined. */
    public static class Assignment {
        public long projectId, userId;
        public String lineNumber;
        public int status;
        public Long locationId, supervisorId;
    }

    /** A report: type "entry", "exit" or "report"; status 0 new, 2 confirmed (supervisorDescription). */
    public static class Report {
        public int id, status;
        public long projectId, userId;
        public Long locationId;
        public String type, description, gpsData, supervisorDescription, createdAt, updatedAt;
        public List<ReportProduct> products = new ArrayList<>();
        public List<String> attachments = new ArrayList<>();
    }

    /** One products[] value as received (raw) and as parsed (productId 0 when unparsed). */
    public static class ReportProduct {
        public int id, count;
        public long productId;
        public String raw;
    }

    /** A message to a line number (to == null: everyone), or one a user sent (answer: messageId). */
    public static class Message {
        public long id, time;
        public String to, from, msgBody, msgResponse;
        public int msgType, productId, status;
        public Long projectId, messageId;
    }

    State(JsonObject seed) {
        this.seed = seed;
        long now = System.currentTimeMillis();
        for (JsonElement e : array("users")) {
            User u = SEED.fromJson(e, User.class);
            u.id = nextUserId++;
            u.birthdayGregorian = gregorian(u.birthday);
            users.add(u);
        }
        for (JsonElement e : array("assignments")) {
            Assignment a = SEED.fromJson(e, Assignment.class);
            a.userId = (user(a.lineNumber) != null ? user(a.lineNumber) : addUser(a.lineNumber)).id;
            assignments.add(a);
        }
        for (JsonElement e : array("messages")) {
            Message m = SEED.fromJson(e, Message.class);
            if (e.getAsJsonObject().has("minutes_ago")) {
                m.time = now - e.getAsJsonObject().get("minutes_ago").getAsLong() * 60000;
            }
            nextMessageId = Math.max(nextMessageId, m.id + 1);
            messages.add(m);
        }
    }

    JsonArray array(String key) {
        return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
    }

    User addUser(String lineNumber) {
        User u = new User();
        u.id = nextUserId++;
        u.lineNumber = lineNumber;
        users.add(u);
        return u;
    }

    /** The user with this line number, or null. */
    public User user(String lineNumber) {
        for (User u : users) if (u.lineNumber.equals(lineNumber)) return u;
        return null;
    }

    /** The user holding this api_token, or null. */
    public User userByToken(String token) {
        for (User u : users) if (token != null && u.tokens.contains(token)) return u;
        return null;
    }

    User userById(long id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    /** The seeded project with this id, or null. */
    public JsonObject project(Long id) {
        for (JsonElement e : array("projects")) {
            if (id != null && e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user's assignment in the project, or null. */
    public Assignment assignment(long projectId, long userId) {
        for (Assignment a : assignments) if (a.projectId == projectId && a.userId == userId) return a;
        return null;
    }

    /** The report with this id in this project, or null. */
    public Report report(Long projectId, Long reportId) {
        for (Report r : reports) {
            if (projectId != null && reportId != null && r.projectId == projectId && r.id == reportId) return r;
        }
        return null;
    }

    Message message(long id) {
        for (Message m : messages) if (m.id == id) return m;
        return null;
    }

    static String format(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(DATE);
    }

    /** Now, one second past the last stamp at least, so every project's updated_at stays unique. */
    String stamp() {
        lastStamp = Math.max(System.currentTimeMillis() / 1000 * 1000, lastStamp + 1000);
        return format(lastStamp);
    }

    /** "Y-M-D..." to Gregorian "YYYY-MM-DD"; a year below 1700 is read as Jalali. Null if unreadable. */
    static String gregorian(String date) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})").matcher(date == null ? "" : date);
        if (!m.find()) return null;
        int y = Integer.parseInt(m.group(1)), mo = Integer.parseInt(m.group(2)), d = Integer.parseInt(m.group(3));
        if (y < 1700) {
            long days = -355668 + 365L * (y + 1595) + (y + 1595) / 33 * 8 + ((y + 1595) % 33 + 3) / 4 + d
                    + (mo < 7 ? (mo - 1) * 31 : (mo - 7) * 30 + 186);
            long gy = 400 * (days / 146097);
            days %= 146097;
            if (days > 36524) {
                gy += 100 * (--days / 36524);
                days %= 36524;
                if (days >= 365) days++;
            }
            gy += 4 * (days / 1461);
            days %= 1461;
            if (days > 365) {
                gy += (days - 1) / 365;
                days = (days - 1) % 365;
            }
            int[] month = {31, gy % 4 == 0 && gy % 100 != 0 || gy % 400 == 0 ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
            d = (int) days + 1;
            for (mo = 1; d > month[mo - 1]; mo++) d -= month[mo - 1];
            y = (int) gy;
        }
        return String.format("%04d-%02d-%02d", y, mo, d);
    }
}
