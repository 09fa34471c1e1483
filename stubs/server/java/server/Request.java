package server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One API call's parameters, merged from the query string and a urlencoded or multipart body. */
final class Request {

    final Map<String, List<String>> params = new LinkedHashMap<>();
    final Map<String, List<Part>> files = new LinkedHashMap<>();

    /** An uploaded file part. */
    static final class Part {
        String fileName, contentType;
        byte[] data;
    }

    Request(String rawQuery, String contentType, byte[] body) {
        form(rawQuery);
        if (contentType == null) return;
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8));
        } else if (contentType.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (m.find()) multipart(body, m.group(1));
        }
    }

    String p(String name) {
        List<String> v = params.get(name);
        return v == null ? null : v.get(0);
    }

    List<String> all(String name) {
        return params.getOrDefault(name, new ArrayList<>());
    }

    Long longP(String name) {
        try {
            return Long.valueOf(p(name).trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    int intP(String name, int fallback) {
        Long v = longP(name);
        return v == null ? fallback : v.intValue();
    }

    List<Part> files(String name) {
        return files.getOrDefault(name, new ArrayList<>());
    }

    void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            add(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
    }

    void add(String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(digits(value));
    }

    void multipart(byte[] body, String boundary) {
        byte[] dash = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, dash, 0);
        while (pos >= 0 && pos + dash.length + 2 <= body.length && body[pos + dash.length] != '-') {
            int head = pos + dash.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
            int end = headEnd < 0 ? -1 : indexOf(body, next, headEnd + 4);
            if (end < 0) return;
            String headers = new String(body, head, headEnd - head, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, end);
            String name = header(headers, "[;\\s]name=\"([^\"]*)\"");
            String fileName = header(headers, "filename=\"([^\"]*)\"");
            if (fileName == null) {
                add(name, new String(data, StandardCharsets.UTF_8));
            } else {
                Part part = new Part();
                part.fileName = decode(fileName);
                part.contentType = header(headers, "(?i)content-type:\\s*(\\S+)");
                part.data = data;
                files.computeIfAbsent(name, k -> new ArrayList<>()).add(part);
            }
            pos = end + 2;
        }
    }

    static String header(String headers, String regex) {
        Matcher m = Pattern.compile(regex).matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** Persian (U+06F0..) and Arabic-Indic (U+0660..) digits to ASCII. */
    static String digits(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            if (c >= 0x06F0 && c <= 0x06F9) c = (char) ('0' + c - 0x06F0);
            if (c >= 0x0660 && c <= 0x0669) c = (char) ('0' + c - 0x0660);
            b.append(c);
        }
        return b.toString();
    }
}
