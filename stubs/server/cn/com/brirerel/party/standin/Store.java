// Stand-in for the app's backend data store (the backend cannot be had): in-memory tables loaded from /standin/seed.json.
package cn.com.brirerel.party.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * What the stand-in server holds: named tables (JSON arrays of objects) and single objects, as in
 * the seed, plus the tokens handed out at login. Readers get copies, so only save and delete change
 * what is held. Ids are numbers or numeric strings; a new item gets the largest id plus one.
 */
final class Store {
    private JsonObject db;
    private final Map<String, Integer> tokens = new HashMap<String, Integer>();

    /**
     * Reloads the seed and forgets every token. The seed is seed.json and every other .json file
     * beside it on the class path (stubs/server-data/standin), in name order: their lists are
     * added to the lists of the same name, their other values replace.
     */
    synchronized void reset() throws IOException {
        URL seed = Store.class.getResource("/standin/seed.json");
        if (seed == null) {
            throw new IOException("/standin/seed.json is not on the class path");
        }
        db = read(seed);
        File[] parts = new File(seed.getPath()).getParentFile().listFiles((d, n) -> n.endsWith(".json") && !n.equals("seed.json"));
        Arrays.sort(parts);
        for (File part : parts) {
            for (Map.Entry<String, JsonElement> e : read(part.toURI().toURL()).entrySet()) {
                if (e.getValue().isJsonArray() && db.has(e.getKey())) {
                    db.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                } else {
                    db.add(e.getKey(), e.getValue());
                }
            }
        }
        tokens.clear();
    }

    private static JsonObject read(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    synchronized JsonObject obj(String name) {
        return db.getAsJsonObject(name).deepCopy();
    }

    /** Copies of the items of table that pass filter (all of them for a null filter), in stored order. */
    synchronized List<JsonObject> list(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (filter == null || filter.test(o)) {
                out.add(o.deepCopy());
            }
        }
        return out;
    }

    /** A copy of the item whose idKey field reads as id, or null. */
    synchronized JsonObject get(String table, String idKey, String id) {
        JsonObject o = find(table, idKey, id);
        return o == null ? null : o.deepCopy();
    }

    /**
     * Merges the fields of item into the stored item with the same id, or adds it as a new item
     * (with a new id when it has none). Returns a copy of the stored item.
     */
    synchronized JsonObject save(String table, String idKey, JsonObject item) {
        JsonElement id = item.get(idKey);
        boolean hasId = id != null && !id.isJsonNull() && !id.getAsString().isEmpty();
        JsonObject stored = hasId ? find(table, idKey, id.getAsString()) : null;
        if (stored == null) {
            stored = new JsonObject();
            stored.add(idKey, hasId ? id.deepCopy() : newId(table, idKey));
            table(table).add(stored);
        }
        for (Map.Entry<String, JsonElement> e : item.entrySet()) {
            if (!e.getKey().equals(idKey)) {
                stored.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return stored.deepCopy();
    }

    /** Removes the item with this id; false when there was none. */
    synchronized boolean delete(String table, String idKey, String id) {
        for (Iterator<JsonElement> it = table(table).iterator(); it.hasNext(); ) {
            if (matches(it.next().getAsJsonObject(), idKey, id)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** A copy of the first object held, at any depth of any table or value, that passes filter; or null. */
    synchronized JsonObject anywhere(Predicate<JsonObject> filter) {
        return anywhere(db, filter);
    }

    private static JsonObject anywhere(JsonElement e, Predicate<JsonObject> filter) {
        Iterable<JsonElement> inner = e.isJsonArray() ? e.getAsJsonArray() : new ArrayList<JsonElement>();
        if (e.isJsonObject()) {
            if (filter.test(e.getAsJsonObject())) {
                return e.getAsJsonObject().deepCopy();
            }
            inner = e.getAsJsonObject().asMap().values();
        }
        for (JsonElement i : inner) {
            JsonObject o = anywhere(i, filter);
            if (o != null) {
                return o;
            }
        }
        return null;
    }

    synchronized String newToken(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** The user id the token was given to, or null. */
    synchronized Integer userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    private JsonArray table(String name) {
        JsonArray a = db.getAsJsonArray(name);
        if (a == null) {
            a = new JsonArray();
            db.add(name, a);
        }
        return a;
    }

    private JsonObject find(String table, String idKey, String id) {
        for (JsonElement e : table(table)) {
            if (matches(e.getAsJsonObject(), idKey, id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean matches(JsonObject o, String idKey, String id) {
        JsonElement v = o.get(idKey);
        return id != null && v != null && v.isJsonPrimitive() && v.getAsString().equals(id);
    }

    /** Largest id plus one, a string when the stored ids are strings. */
    private JsonElement newId(String table, String idKey) {
        long max = 0;
        boolean text = false;
        for (JsonElement e : table(table)) {
            JsonElement v = e.getAsJsonObject().get(idKey);
            if (v == null || !v.isJsonPrimitive()) {
                continue;
            }
            text |= v.getAsJsonPrimitive().isString();
            try {
                max = Math.max(max, Long.parseLong(v.getAsString()));
            } catch (NumberFormatException ignored) {
                // a non-numeric id takes no part in numbering
            }
        }
        return text ? new JsonPrimitive(String.valueOf(max + 1)) : new JsonPrimitive(max + 1);
    }
}
