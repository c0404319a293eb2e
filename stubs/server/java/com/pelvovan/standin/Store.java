// Part of the news server stand-in (stubs/server): the in-memory store, seeded from
// stubs/server/data/*.json (one table per file, site.json is one object). It holds only JDK
// types, so every class loader of the JVM (Robolectric sandboxes) shares the one store.
package com.pelvovan.standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

@SuppressWarnings("unchecked")
public final class Store {
    final Map<String, Object> db;

    Store(Map<String, Object> db) {
        this.db = db;
    }

    /** Drops everything written since the start and loads the seed files again. */
    public void reset() {
        synchronized (db) {
            db.clear();
            seed(dataDir());
        }
    }

    static File dataDir() {
        return new File(System.getProperty("standin.data", "stubs/server/data")).getAbsoluteFile();
    }

    void seed(File dir) {
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IllegalStateException("no seed data in " + dir);
        for (File f : files) {
            try {
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                db.put(f.getName().replace(".json", ""), Json.parse(text));
            } catch (IOException e) {
                throw new IllegalStateException("can't read " + f, e);
            }
        }
        for (String t : new String[]{"accounts", "comments", "favorites", "likes", "comment_likes",
                "subscriptions", "channels", "articles", "topics", "columns"}) {
            db.putIfAbsent(t, new ArrayList<>());
        }
        db.put("sessions", new LinkedHashMap<String, Map<String, Object>>());
        db.put("sms", new HashMap<String, String>());
        db.put("dir", dir.getPath());
        long max = 100;
        for (Map<String, Object> c : table("comments")) max = Math.max(max, Long.parseLong(str(c.get("id"))));
        for (Map<String, Object> a : table("accounts")) max = Math.max(max, Long.parseLong(str(a.get("id"))));
        db.put("seq", new AtomicLong(max));
    }

    /** Until up(), paths starting with the prefix answer HTTP 503 (a test's failing server). */
    public void down(String prefix) {
        synchronized (db) {
            ((List<String>) db.computeIfAbsent("down", k -> new ArrayList<String>())).add(prefix);
        }
    }

    public void up() {
        synchronized (db) {
            db.remove("down");
        }
    }

    // ---- accessors (tests read what was stored through these) ----

    public Map<String, Object> site() {
        return (Map<String, Object>) db.get("site");
    }

    /** A table: accounts, channels, articles, topics, columns, comments, favorites, likes, ... */
    public List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) db.get(name);
    }

    /** Session id → {id, account_id, anonymous, client_id?}. */
    public Map<String, Map<String, Object>> sessions() {
        return (Map<String, Map<String, Object>>) db.get("sessions");
    }

    /** The last SMS code sent to the number and not used yet, or null. */
    public String smsCode(String mobile) {
        return ((Map<String, String>) db.get("sms")).get(mobile);
    }

    public Map<String, Object> account(String mobile) {
        return find("accounts", "mobile", mobile);
    }

    /** First row of the table whose key has the value (compared as text), or null. */
    public Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (value != null && Objects.equals(str(row.get(key)), str(value))) return row;
        }
        return null;
    }

    public List<Map<String, Object>> where(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (Objects.equals(str(row.get(key)), str(value))) out.add(row);
        }
        return out;
    }

    File dir() {
        return new File((String) db.get("dir"));
    }

    long nextId() {
        return ((AtomicLong) db.get("seq")).incrementAndGet();
    }

    Map<String, Object> newSession(Object accountId) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("id", UUID.randomUUID().toString().replace("-", ""));
        s.put("account_id", accountId);
        s.put("anonymous", accountId == null);
        sessions().put((String) s.get("id"), s);
        return s;
    }

    void putSms(String mobile, String code) {
        ((Map<String, String>) db.get("sms")).put(mobile, code);
    }

    static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o == null ? null : String.valueOf(o);
    }
}
