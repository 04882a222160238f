// Part of the stand-in for the app's HTTP server: the in-memory data (tables, SMS codes, uploaded files).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * In-memory tables of JSON rows, filled from the seed file {@code stubs/server/seed.json}
 * (relative to the working directory) or from the file named by the system property
 * {@code server.seed}. The seed is one JSON object: table name to array of row objects.
 * Rows are compared by the text of a field ({@link #str}). {@link #table} hands out the live
 * list, so a handler may change or remove rows in place; the other helpers are synchronized.
 */
public class Store {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private long lastId = 1000;

    /** Loads the seed file; a missing file is an error. */
    public Store() {
        String path = System.getProperty("server.seed", "stubs/server/seed.json");
        String text;
        try {
            text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException("seed file " + Paths.get(path).toAbsolutePath(), e);
        }
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                JsonObject o = row.getAsJsonObject();
                rows.add(o);
                String tid = str(o, "tid");
                if (tid != null && tid.matches("\\d{1,15}")) {
                    lastId = Math.max(lastId, Long.parseLong(tid));
                }
            }
        }
    }

    /** The text of a field, or null when it is absent, null, an object or an array. */
    public static String str(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    /** The text of a field, or "" where {@link #str} gives null. */
    public static String value(JsonObject row, String field) {
        String v = str(row, field);
        return v == null ? "" : v;
    }

    /** Whether the text is null or blank. */
    public static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The time now, "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The live rows of a table (created empty on first use). */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** Adds a row, giving it a new "tid" when it has none; returns the row. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("tid")) {
            row.addProperty("tid", nextId());
        }
        table(table).add(row);
        return row;
    }

    /** The first row whose field has the given text, or null. */
    public synchronized JsonObject first(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(str(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** All rows whose field has the given text (a new list). */
    public synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(str(row, field))) {
                found.add(row);
            }
        }
        return found;
    }

    /** A new id, above every numeric "tid" of the seed. */
    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    /** Makes a 6-digit code for the phone and prints it as the "sent" SMS (AccountApi keeps it). */
    public synchronized String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    /** Keeps an uploaded file under a new name ("n" or "n.ext") and returns the name. */
    public synchronized String putFile(byte[] data, String ext) {
        String name = nextId() + (ext == null || ext.isEmpty() ? "" : "." + ext);
        files.put(name, data);
        return name;
    }

    /** The bytes of an uploaded file, or null. */
    public synchronized byte[] file(String name) {
        return files.get(name);
    }
}
