/* Stand-in for the app's backends (the office API of ApiClient, the finance API of FinanceClient) and
 * the Qiniu upload host, which can't be had: a JDK HttpServer on a free loopback port, an in-memory
 * store of collections seeded from stubs/server/seed.json, and the route table stubs/server/routes.txt
 * mapping each endpoint to an operation on a collection or to a rule of its own. */
package com.telvavan.stub.server;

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

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class StubServer {
    public static final String API = "/api/app/";
    private static final String[] PAGE = {"pageNum", "page", "pageNo", "currentPage", "pageIndex"};
    private static final String[] SIZE = {"pageSize", "rows", "size", "limit", "max"};
    private static final String[] KEYWORD = {"keyword", "keyWord", "appKeyWord", "searchKey", "searchKeyword", "searchContent", "searchText", "key"};
    private static final int CAPTCHA_AFTER = 3, FREEZE_AFTER = 6;
    private static StubServer shared;

    private final HttpServer http;
    private final Map<String, List<JsonObject>> store = new LinkedHashMap<>();
    private final List<Object[]> routes = new ArrayList<>(); // {Pattern, op, collection, options}
    private final Map<String, Long> tokens = new HashMap<>();          // login token -> staff id
    private final Map<String, Integer> failures = new HashMap<>();     // loginNum -> wrong tries
    private final Map<String, String> captchas = new HashMap<>();      // loginNum -> captcha text
    private final Map<String, String[]> smsCodes = new HashMap<>();    // phone -> {code, validateToken}
    private final Map<String, String> upTokens = new HashMap<>();      // upload token -> key
    private final Map<String, byte[]> files = new HashMap<>();         // key -> uploaded bytes
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private Map<String, String> where = new HashMap<>(); // the route's fixed conditions: field:value, "none" = field empty
    private List<String> exact = new ArrayList<>();       // request fields whose 0 is a value, not "any"
    private String[] span = {};                           // span=f:from:to, the record's f within the request's from..to
    private String[] own = {};                            // own=array:itemField:reqField:f+g, the request's item of the array lends f, g
    /** When set, replies are sent as {randomId, encryptData} (AES/ECB/PKCS5, key = randomId), as the real backend may. */
    public volatile boolean encrypt = Boolean.getBoolean("telvavan.stub.encrypt");
    /** The device's push channel: gets each push payload meant for the staff member signed in on the device (set by the host). */
    public volatile java.util.function.Consumer<String> devicePush;
    private Long deviceStaff; // the staff member of the last sign-in

    public StubServer(File dir) throws IOException {
        JsonObject seed = new JsonParser().parse(read(new File(dir, "seed.json"))).getAsJsonObject();
        for (String name : seed.keySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray(name)) list.add(e.getAsJsonObject());
            for (JsonObject r : list) for (String f : r.keySet()) // a seed date "now" or "now-Nd" is the start time, less N days
                if (r.get(f).isJsonPrimitive() && r.get(f).getAsString().matches("now(-\\d+d)?"))
                    r.addProperty(f, System.currentTimeMillis() - 86400000L * (r.get(f).getAsString().length() > 3 ? Long.parseLong(r.get(f).getAsString().replaceAll("\\D", "")) : 0));
            store.put(name, list);
        }
        for (String line : read(new File(dir, "routes.txt")).split("\n")) {
            String[] f = line.trim().split("\\s+");
            if (f.length < 2 || f[0].startsWith("#")) continue;
            Map<String, String> opts = new HashMap<>();
            for (int i = 3; i < f.length; i++) opts.put(f[i].substring(0, f[i].indexOf('=')), f[i].substring(f[i].indexOf('=') + 1));
            String path = Pattern.quote(f[0]).replace("{id}", "\\E(\\d+)\\Q");
            routes.add(new Object[]{Pattern.compile(path), f[1], f.length > 2 ? f[2] : "", opts});
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** One server per JVM, started on first use; points the app's settings at it every time. */
    public static synchronized StubServer shared() {
        try {
            if (shared == null) shared = new StubServer(new File(System.getProperty("telvavan.stub.dir", "stubs/server")));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("telvavan.api.url", shared.baseUrl());
        System.setProperty("telvavan.finance.url", shared.baseUrl());
        System.setProperty("telvavan.upload.url", shared.root());
        return shared;
    }

    public String root() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }
    public String baseUrl() { return root() + API.substring(1); }
    public void stop() { http.stop(0); }

    /** The SMS code last 'sent' to this phone, or null. */
    public synchronized String smsCode(String phone) { String[] c = smsCodes.get(phone); return c == null ? null : c[0]; }
    /** The captcha text last issued for this account, or null. */
    public synchronized String captcha(String loginNum) { return captchas.get(loginNum); }
    public synchronized List<JsonObject> records(String collection) { return coll(collection); }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        try {
            if (path.startsWith(API)) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JsonObject req = text.startsWith("{") ? new JsonParser().parse(text).getAsJsonObject() : new JsonObject();
                String token = ex.getRequestHeaders().getFirst("Authorization");
                JsonObject reply = api(path.substring(API.length()), req, token == null ? "" : token);
                System.out.println("[stub] " + path + " " + text + " -> " + abbreviate(reply.toString()));
                send(ex, 200, "application/json;charset=utf-8", envelope(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                String key = path.substring(7);
                // Each stored file is served as image/png when its key ends in .png and as
                // image/jpeg otherwise, whatever its bytes are, while Qiniu serves a file with the
                // MIME type it recorded for it at upload.
                send(ex, 200, key.endsWith(".png") ? "image/png" : "image/jpeg", files.get(key));
            } else if ("POST".equals(ex.getRequestMethod()) && String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/")) {
                upload(ex, body);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json", envelope(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject api(String path, JsonObject req, String authToken) {
        for (Object[] r : routes) {
            Matcher m = ((Pattern) r[0]).matcher(path);
            if (!m.matches()) continue;
            if (m.groupCount() > 0 && !req.has("id")) req.addProperty("id", Long.parseLong(m.group(1)));
            @SuppressWarnings("unchecked") Map<String, String> o = (Map<String, String>) r[3];
            return op((String) r[1], (String) r[2], req, o, authToken);
        }
        return fail(404, "no route for " + path);
    }

    private JsonObject op(String op, String c, JsonObject req, Map<String, String> o, String authToken) {
        for (Map.Entry<String, String> e : split(o.get("by")).entrySet()) // request field renamed to the record field
            if (req.has(e.getKey())) req.add(e.getValue(), req.remove(e.getKey()));
        for (String f : o.getOrDefault("ignore", "").split(",")) req.remove(f);
        where = split(o.get("where"));
        exact = java.util.Arrays.asList(o.getOrDefault("exact", "").split(","));
        span = o.containsKey("span") ? o.get("span").split(":") : new String[0];
        own = o.containsKey("own") ? o.get("own").split(":") : new String[0];
        switch (op) {
            case "list": return list(c, req, o);
            case "show": {
                List<JsonObject> l = filter(c, req);
                if (l.isEmpty() && o.containsKey("or")) for (JsonObject r : coll(c)) if (holds(r, o.get("or"))) l.add(r); // or=f=v: else the record whose f is v
                return l.isEmpty() ? fail(1, "记录不存在") : ok(wrap(o, view(l.get(0), req, o)));
            }
            case "save": {
                JsonObject r = save(c, req, o);
                Long me = !o.containsKey("push") ? null : tokens.containsKey(authToken) ? tokens.get(authToken) : deviceStaff;
                if (me != null && r.has("receiverIds") && contains(r.getAsJsonArray("receiverIds"), new JsonPrimitive(me)) && devicePush != null) {
                    JsonObject p = new JsonObject(), d = r.deepCopy(); // push=type: the record as {type, data} to the device, as the push channel carries it
                    d.add("msgId", r.get("id"));
                    p.addProperty("type", Integer.parseInt(o.get("push")));
                    p.add("data", d);
                    devicePush.accept(p.toString());
                }
                return ok(wrap(o, view(r, req, o)));
            }
            case "delete": {
                int n = 0;
                for (JsonElement id : ids(req, o)) n += coll(c).remove(find(c, id.getAsLong())) ? 1 : 0;
                return n > 0 ? ok(null, "删除成功") : fail(1, "记录不存在");
            }
            case "count": {
                int n = filter(c, req).size();
                return ok(o.containsKey("out") ? wrap(o, new JsonPrimitive(n)) : new JsonPrimitive(n));
            }
            case "push": case "pull": case "inc": { // on the record named by id: add to / take from an array field, or add a number
                JsonObject r = null;
                String key = o.getOrDefault("key", "id");
                for (JsonObject x : coll(c)) if (r == null && x.has(key) && req.has(key) && same(x.get(key), req.get(key))) r = x;
                if (r == null) return fail(1, "记录不存在");
                String f = o.get("field");
                JsonElement v = req.get(o.get("value"));
                if (op.equals("inc")) {
                    double now = (r.has(f) ? r.get(f).getAsDouble() : 0) + Double.parseDouble(o.getOrDefault("sign", "1")) * (v == null ? 1 : v.getAsDouble());
                    r.addProperty(f, whole(now));
                } else {
                    JsonArray a = r.has(f) && r.get(f).isJsonArray() ? r.getAsJsonArray(f) : new JsonArray();
                    for (JsonElement e : v != null && v.isJsonArray() ? v.getAsJsonArray() : array(v == null ? new String[0] : v.getAsString().split("[,_]"))) {
                        JsonElement x = e.isJsonPrimitive() && e.getAsString().matches("\\d+") ? new JsonPrimitive(e.getAsLong()) : e;
                        while (a.remove(x)) ;
                        if (op.equals("push")) a.add(x);
                    }
                    r.add(f, a);
                }
                for (Map.Entry<String, String> e : split(o.get("set")).entrySet()) r.add(e.getKey(), value(e.getValue()));
                return ok(view(r, req, o));
            }
            case "item": { // field=F: the item of a record's array F whose id is the request's takes its fields and set=
                for (JsonObject r : coll(c)) for (JsonElement x : r.has(o.get("field")) && r.get(o.get("field")).isJsonArray() ? r.getAsJsonArray(o.get("field")) : new JsonArray())
                    if (x.isJsonObject() && x.getAsJsonObject().has("id") && req.has("id") && same(x.getAsJsonObject().get("id"), req.get("id"))) {
                        for (String f : req.keySet()) x.getAsJsonObject().add(f, req.get(f));
                        for (Map.Entry<String, String> e : split(o.get("set")).entrySet()) x.getAsJsonObject().add(e.getKey(), value(e.getValue()));
                        return ok(x.deepCopy());
                    }
                return fail(1, "记录不存在");
            }
            case "tally": { // tally=name:*|field=value,...: counts of the matching records
                List<JsonObject> l = filter(c, req);
                JsonObject d = new JsonObject();
                for (Map.Entry<String, String> t : split(o.get("tally")).entrySet()) {
                    int n = 0;
                    for (JsonObject r : l) n += holds(r, t.getValue()) ? 1 : 0;
                    d.addProperty(t.getKey(), n);
                }
                return ok(d);
            }
            case "groupby": { // field=F[+G] name=N[+M] [sum=f+...]: [{N: value, count, percent, f: total, fPercent}] over the matching records
                String[] fields = o.get("field").split("\\+"), names = o.get("name").split("\\+");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject r : filter(c, req)) { // join= adds the named record's fields; records naming none are left out
                    JsonObject v = view(r, req, o);
                    if (!o.containsKey("join") || !str(v, fields[0]).isEmpty()) l.add(v);
                }
                Map<String, List<JsonObject>> n = new LinkedHashMap<>();
                for (JsonObject r : l) {
                    StringBuilder k = new StringBuilder();
                    for (String f : fields) k.append(str(r, f)).append('\n');
                    n.computeIfAbsent(k.toString(), x -> new ArrayList<>()).add(r);
                }
                JsonArray a = new JsonArray();
                for (List<JsonObject> rs : n.values()) {
                    JsonObject g = new JsonObject();
                    for (int i = 0; i < fields.length; i++) g.addProperty(names[i], str(rs.get(0), fields[i]));
                    g.addProperty("count", rs.size());
                    g.addProperty("percent", Math.round(rs.size() * 1000.0 / l.size()) / 10.0);
                    for (String f : o.getOrDefault("sum", "").split("\\+")) if (!f.isEmpty()) {
                        double t = sum(rs, f), all = sum(l, f);
                        g.addProperty(f, whole(t));
                        g.addProperty(f + "Percent", all == 0 ? 0 : Math.round(t * 1000.0 / all) / 10.0);
                    }
                    for (Map.Entry<String, String> t : split(o.get("tally")).entrySet()) { // tally=name:cond: the group's records that meet it
                        int k = 0;
                        for (JsonObject r : rs) k += holds(r, t.getValue()) ? 1 : 0;
                        g.addProperty(t.getKey(), k);
                    }
                    for (Map.Entry<String, String> t : split(o.get("lapse")).entrySet()) { // lapse=name:from:to[:cond]: the average to - from, "mm:ss" ("" for none)
                        String[] p = t.getValue().split(":", 3);
                        long total = 0, k = 0;
                        for (JsonObject r : rs) if (num(r, p[0]) > 0 && num(r, p[1]) > num(r, p[0]) && (p.length < 3 || holds(r, p[2]))) { total += num(r, p[1]) - num(r, p[0]); k++; }
                        g.addProperty(t.getKey(), k == 0 ? "" : String.format("%02d:%02d", total / k / 60000, total / k / 1000 % 60));
                    }
                    for (Map.Entry<String, String> t : split(o.get("ratio")).entrySet()) { // ratio=name:a/b: a per 100 b of the group, as text
                        String[] p = t.getValue().split("/");
                        double b = g.get(p[1]).getAsDouble();
                        g.addProperty(t.getKey(), b == 0 ? "0" : String.valueOf(Math.round(g.get(p[0]).getAsDouble() * 1000 / b) / 10.0));
                    }
                    for (Map.Entry<String, String> e : split(o.get("label")).entrySet()) label(g, e.getKey(), e.getValue().split(":")); // label=f:code:v=x+...: on the group
                    a.add(g);
                }
                return ok(wrap(o, a));
            }
            case "line": { // date=f series=g [also=coll] [sum=name:a-b...] [names=coll | label=...] keys=L:V: per day, month or year (dateType 0, 1, 2) of the range, per series
                int t = (int) Math.min(2, Math.max(0, num(req, "dateType")));
                java.text.SimpleDateFormat at = new java.text.SimpleDateFormat(new String[]{"yyyy-MM-dd", "yyyy-MM", "yyyy"}[t]);
                List<JsonObject> l = filter(c, req);
                if (o.containsKey("also")) l.addAll(filter(o.get("also"), req));
                Map<String, JsonElement> series = new LinkedHashMap<>();
                for (JsonObject r : l) if (r.has(o.get("series"))) series.putIfAbsent(str(r, o.get("series")), r.get(o.get("series")));
                String[] keys = o.get("keys").split(":");
                java.util.Calendar day = java.util.Calendar.getInstance();
                day.setTimeInMillis(num(req, "startDate"));
                long end = num(req, "endDate") > 0 ? num(req, "endDate") : System.currentTimeMillis();
                JsonArray a = new JsonArray();
                for (int n = 0; day.getTimeInMillis() <= end && n < 400; n++, day.add(new int[]{java.util.Calendar.DATE, java.util.Calendar.MONTH, java.util.Calendar.YEAR}[t], 1)) {
                    String when = at.format(day.getTime());
                    JsonArray values = new JsonArray();
                    for (Map.Entry<String, JsonElement> s : series.entrySet()) {
                        JsonObject v = new JsonObject();
                        List<JsonObject> rs = new ArrayList<>();
                        for (JsonObject r : l) if (s.getKey().equals(str(r, o.get("series"))) && when.equals(at.format(new java.util.Date(num(r, o.get("date")))))) rs.add(r);
                        v.add("id", s.getValue());
                        JsonObject named = o.containsKey("names") ? find(o.get("names"), s.getValue().getAsLong()) : null;
                        v.addProperty("name", named == null ? "" : str(named, "name"));
                        for (Map.Entry<String, String> e : split(o.get("label")).entrySet()) label(v, e.getKey(), e.getValue().split(":"));
                        v.addProperty(keys[0], when);
                        v.addProperty("count", rs.size());
                        for (Map.Entry<String, String> e : split(o.get("sum")).entrySet()) { // sum=name:a-b: the total of a less the total of b
                            String[] f = e.getValue().split("-");
                            double total = sum(rs, f[0]) - (f.length > 1 ? sum(rs, f[1]) : 0);
                            v.addProperty(e.getKey(), whole(total));
                        }
                        values.add(v);
                    }
                    JsonObject p = new JsonObject();
                    p.addProperty(keys[0], when);
                    p.add(keys[1], values);
                    a.add(p);
                }
                return ok(wrap(o, a));
            }
            case "tree": { // regions > business units > departments
                JsonArray regions = new JsonArray();
                for (JsonObject reg : coll("regionInfo")) {
                    JsonObject rj = new JsonObject();
                    JsonArray units = new JsonArray();
                    rj.add("regionId", reg.get("id"));
                    rj.add("regionName", reg.get("name"));
                    for (JsonObject u : coll("businessUnit")) if (same(u.get("regionInfoId"), reg.get("id"))) {
                        JsonObject uj = new JsonObject();
                        JsonArray deps = new JsonArray();
                        uj.add("bUnitId", u.get("id"));
                        uj.add("bUnitName", u.get("name"));
                        for (JsonObject d : coll("department")) if (same(d.get("businessUnitId"), u.get("id"))) {
                            JsonObject dj = new JsonObject();
                            dj.add("deptId", d.get("id"));
                            dj.add("deptName", d.get("name"));
                            deps.add(dj);
                        }
                        uj.add("deptList", deps);
                        units.add(uj);
                    }
                    rj.add("bUnitList", units);
                    regions.add(rj);
                }
                return ok(regions);
            }
            case "members": case "groupShow": { // a group's members (staff), or the group with its size and whether the caller owns it
                JsonObject g = null;
                for (JsonObject x : coll("group")) if (same(x.get("groupNum"), req.get("groupNum"))) g = x;
                if (g == null) return fail(1, "群组不存在");
                JsonArray ids = g.has("staffIds") ? g.getAsJsonArray("staffIds") : new JsonArray();
                if (op.equals("groupShow")) {
                    JsonObject d = new JsonObject();
                    d.add("groupInfoEntity", view(g, req, o));
                    d.addProperty("groupCount", ids.size());
                    d.addProperty("isOwner", same(g.get("groupCreaterId"), req.has("staffId") ? req.get("staffId") : JsonNull.INSTANCE) ? 1 : 0);
                    return ok(d);
                }
                JsonArray a = new JsonArray();
                for (JsonElement id : ids) {
                    JsonObject st = find("staff", id.getAsLong());
                    if (st == null || "1".equals(str(req, "type")) && same(id, g.get("groupCreaterId"))) continue;
                    JsonObject m = user(st);
                    m.add("posName", m.get("position"));
                    m.add("regStr", m.get("departmentName"));
                    m.add("nickname", m.get("realName"));
                    m.addProperty("memberType", same(id, g.get("groupCreaterId")) ? 0 : 1);
                    a.add(m);
                }
                return ok(a);
            }
            case "contacts": { // staff and groups matching a keyword, or one level of the range tree (type 0 regions .. 3-6 staff of departments, units, regions, all)
                JsonObject kw = new JsonObject();
                if (req.has("keyWord")) kw.add("keyWord", req.get("keyWord"));
                if (!req.has("type")) {
                    JsonObject d = new JsonObject();
                    JsonObject staffOnly = kw.deepCopy();
                    if (req.has("staffId")) staffOnly.add("staffIds", req.get("staffId"));
                    JsonArray groups = new JsonArray();
                    for (JsonObject g : filter("group", staffOnly)) groups.add(view(g, req, java.util.Collections.singletonMap("as", "groupId:id")));
                    JsonArray staff = new JsonArray();
                    for (JsonObject st : filter("staff", kw)) {
                        JsonObject u = user(st);
                        u.add("posName", u.get("position"));
                        u.add("regStr", u.get("departmentName"));
                        staff.add(u);
                    }
                    d.add("groupList", groups);
                    d.add("staffList", staff);
                    return ok(d);
                }
                String[] level = {"regionInfo", "businessUnit", "department", "staff"};
                int asked = (int) num(req, "type"), type = Math.min(3, asked); // 3 and above: staff
                JsonArray a = new JsonArray();
                for (JsonObject r : filter(level[type], kw)) {
                    JsonObject v = type == 3 ? user(r) : r.deepCopy();
                    String parent = type == 1 || asked == 5 ? "regionInfoId" : type == 2 || asked == 4 ? "businessUnitId" : "departmentId";
                    if (type > 0 && asked != 6 && req.has("idStr") && !str(req, "idStr").isEmpty() && !java.util.Arrays.asList(str(req, "idStr").replaceAll("[^,]*_", "").split(",")).contains(str(r, parent))) continue; // a department is unit_department, a unit region_unit
                    int n = 0;
                    for (JsonObject st : coll("staff")) n += type == 3 || same(st.get(new String[]{"regionInfoId", "businessUnitId", "departmentId"}[Math.min(type, 2)]), r.get("id")) ? 1 : 0;
                    v.addProperty("staffCount", n);
                    v.add("regStr", type == 3 ? v.get("departmentName") : r.get("name"));
                    v.add("regId", r.get("regionInfoId"));
                    v.add("busId", r.get("businessUnitId"));
                    v.add("depId", type == 2 ? r.get("id") : r.get("departmentId"));
                    v.add("depName", r.get("name"));
                    v.add("busName", type == 2 ? find("businessUnit", num(r, "businessUnitId")).get("name") : JsonNull.INSTANCE);
                    v.add("posName", r.get("position"));
                    v.add("huanxinUser", r.get("emAccount"));
                    a.add(v);
                }
                JsonObject d = new JsonObject();
                d.add("list", a);
                return ok(d);
            }
            case "conversations": { // the chat partners and groups named by chat account / group number
                JsonObject d = new JsonObject();
                JsonArray users = new JsonArray(), groups = new JsonArray();
                List<String> accounts = java.util.Arrays.asList(str(req, "huanxinNumStr").split(",")), nums = java.util.Arrays.asList(str(req, "groupNumStr").split(","));
                for (JsonObject st : coll("staff")) if (accounts.contains(str(st, "emAccount"))) {
                    JsonObject u = user(st);
                    u.add("huanxinNum", st.get("emAccount"));
                    u.add("posName", u.get("position"));
                    u.add("regionStr", u.get("departmentName"));
                    u.add("staffId", st.get("id"));
                    users.add(u);
                }
                for (JsonObject g : coll("group")) if (nums.contains(str(g, "groupNum"))) groups.add(g.deepCopy());
                d.add("HuanxinUserList", users);
                d.add("GroupInfoList", groups);
                return ok(d);
            }
            case "readers": { // who of the message's receivers has read it
                JsonObject m = find(c, num(req, "id"));
                if (m == null) return fail(1, "记录不存在");
                JsonArray a = new JsonArray(), read = m.has("readers") ? m.getAsJsonArray("readers") : new JsonArray();
                int unread = 0;
                for (JsonObject st : coll("staff")) if (m.has("receiverIds") && contains(m.getAsJsonArray("receiverIds"), st.get("id"))) {
                    JsonObject u = new JsonObject();
                    u.add("staffName", st.get("realName"));
                    u.add("positionName", st.get("position"));
                    u.add("portrait", st.get("portrait"));
                    u.addProperty("isRead", contains(read, st.get("id")) ? 1 : 0);
                    unread += contains(read, st.get("id")) ? 0 : 1;
                    a.add(u);
                }
                JsonObject d = new JsonObject();
                d.add("list", a);
                d.addProperty("unreadCount", unread);
                return ok(d);
            }
            case "setUser": { // type 0 hobby, 1 specialty, 3 portrait
                JsonObject st = find("staff", num(req, "staffId"));
                if (st == null) return fail(1, "账号不存在");
                if (num(req, "type") == 3 && !str(req, "content").isEmpty() && !str(req, "content").startsWith("http"))
                    req.addProperty("content", root() + "files/" + str(req, "content")); // the portrait is the key's address on the upload host
                st.add(new String[]{"hobby", "specialty", "", "portrait"}[(int) num(req, "type")], req.get("content"));
                JsonObject r = ok(null, "修改成功");
                if (num(req, "type") == 3) r.add("portrait", req.get("content")); // the app reads the new portrait from the reply
                return r;
            }
            case "setMobile": {
                JsonObject st = find("staff", num(req, "staffId"));
                if (st == null) return fail(1, "账号不存在");
                if (staffByPhone(str(req, "newPhoneNum")) != null) return fail(1, "该手机号已注册");
                st.add("phoneNum1", req.get("newPhoneNum"));
                st.add("loginNum", req.get("newPhoneNum"));
                return ok(null, "修改成功");
            }
            case "user": { // a staff member's profile
                JsonObject s = find("staff", num(req, "staffId"));
                if (s == null) return fail(1, "账号不存在");
                JsonObject d = new JsonObject(), em = new JsonObject();
                d.add("userInfo", user(s));
                em.add("huanxinAccount", s.get("emAccount"));
                d.add("huanxin", em);
                return ok(d);
            }
            case "login": return login(req);
            case "captcha": {
                String num = str(req, "loginNum");
                String code = String.format("%04d", random.nextInt(10000));
                captchas.put(num, code);
                JsonObject d = new JsonObject();
                d.addProperty("img", captchaPng(code));
                return ok(d);
            }
            case "checkToken": {
                Long staffId = tokens.get(str(req, "token"));
                JsonObject s = staffId == null ? null : find("staff", staffId);
                if (s == null || staffId != num(req, "staffId")) return fail(1, "登录已失效，请重新登录");
                JsonObject d = new JsonObject();
                d.add("userInfo", user(s));
                d.add("auth", auth(s));
                return ok(d);
            }
            case "logout": tokens.remove(req.has("token") ? str(req, "token") : authToken); return ok(null);
            case "version": {
                List<JsonObject> l = filter(c, req);
                return l.isEmpty() ? fail(1, "暂无版本信息") : ok(l.get(l.size() - 1).deepCopy());
            }
            case "sendCode": {
                String phone = str(req, "phoneNum");
                boolean known = staffByPhone(phone) != null;
                if (("2".equals(str(req, "type")) && known)) return fail(1, "该手机号已注册");
                if ("0".equals(str(req, "type")) && !known) return fail(1, "该手机号未注册");
                String[] sent = {String.format("%06d", random.nextInt(1000000)), UUID.randomUUID().toString()};
                smsCodes.put(phone, sent);
                System.out.println("[stub] SMS to " + phone + ": " + sent[0]);
                JsonObject d = new JsonObject();
                d.addProperty("validateToken", sent[1]);
                return ok(d);
            }
            case "checkCode": {
                String[] sent = smsCodes.get(str(req, "phoneNum"));
                boolean tokenOk = !req.has("validateToken") || sent != null && sent[1].equals(str(req, "validateToken"));
                if (sent == null || !sent[0].equals(str(req, "code")) || !tokenOk) return fail(1, "验证码错误");
                return ok(null, "验证成功");
            }
            case "setPwd": {
                JsonObject s = req.has("staffId") ? find("staff", num(req, "staffId")) : staffByPhone(str(req, "phoneNum"));
                if (s == null) return fail(1, "账号不存在");
                if (req.has("oldPwd") && !str(req, "oldPwd").equals(str(s, "password"))) return fail(1, "原密码错误");
                s.addProperty("password", str(req, req.has("newPwd") ? "newPwd" : "password"));
                s.addProperty("isFirstLogin", 1); // the login path reads 0 as "first login"
                return ok(null, "密码设置成功");
            }
            case "checkPwd": {
                JsonObject s = req.has("staffId") ? find("staff", num(req, "staffId")) : staffByPhone(str(req, "phoneNum"));
                String pwd = str(req, req.has("password") ? "password" : "pwd");
                return s != null && pwd.equals(str(s, "password")) ? ok(null, "密码正确") : fail(1, "密码错误");
            }
            case "register": {
                String phone = str(req, "phoneNum");
                if (staffByPhone(phone) != null) return fail(1, "该手机号已注册");
                JsonObject s = new JsonObject();
                for (String f : new String[]{"realName", "password", "registerFrom"}) s.add(f, req.get(f));
                s.addProperty("loginNum", phone);
                s.addProperty("phoneNum1", phone);
                s.addProperty("position", "");
                s.addProperty("portrait", "");
                s.addProperty("sex", 0);
                s.addProperty("isFirstLogin", 1);
                s.addProperty("state", 0);
                s.addProperty("roleId", 2);
                JsonObject first = coll("staff").get(0);
                for (String f : new String[]{"regionInfoId", "businessUnitId", "departmentId"}) s.add(f, first.get(f));
                JsonObject d = session(save("staff", s, o));
                d.getAsJsonObject("user").addProperty("isFirstLogin", 0); // the register path reads 1 as "first login"
                return ok(d);
            }
            case "upToken": {
                String key = o.getOrDefault("dir", "img") + "/" + UUID.randomUUID().toString().replace("-", ""); // the app adds the file's suffix
                JsonObject policy = new JsonObject();
                policy.addProperty("scope", "stub:" + key);
                policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
                // A Qiniu upload token is the access key, an HMAC-SHA1 signature and the encoded
                // put policy; this one has no signature and is accepted only because upload()
                // finds it in upTokens, so it works only on this server and only while it runs.
                String token = "stub:" + UUID.randomUUID() + ":" + Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
                upTokens.put(token, key);
                JsonObject d = new JsonObject();
                d.addProperty("key", key);
                d.addProperty("token", token);
                d.addProperty("imagePrefix", root() + "files/");
                return ok(d);
            }
            case "deleteFiles": {
                for (JsonElement u : req.has("imgUrls") && req.get("imgUrls").isJsonArray() ? req.getAsJsonArray("imgUrls") : array(str(req, "imgUrls").split(",")))
                    files.remove(u.getAsString().replace(root() + "files/", ""));
                return ok(null, "删除成功");
            }
            default: return fail(500, "unknown operation " + op);
        }
    }

    // ---- collection operations ----

    private JsonObject list(String c, JsonObject req, Map<String, String> o) {
        cases(req, o); // and filters
        List<JsonObject> all = filter(c, req);
        for (Map.Entry<String, String> p : split(o.get("pick")).entrySet()) { // pick=field:collection: the records the matching ones name, once each
            List<JsonObject> named = new ArrayList<>();
            for (JsonObject r : all) {
                JsonObject x = r.has(p.getKey()) ? find(p.getValue(), num(r, p.getKey())) : null;
                if (x != null && !named.contains(x)) named.add(x);
            }
            all = named;
        }
        if ("desc".equals(o.get("sort"))) java.util.Collections.reverse(all);
        int size = (int) first(req, SIZE, 0), page = (int) Math.max(1, first(req, PAGE, 1));
        int from = req.has("offset") ? (int) num(req, "offset") : (page - 1) * size;
        List<JsonObject> rows = size > 0 ? all.subList(Math.min(all.size(), from), Math.min(all.size(), from + size)) : all;
        JsonArray arr = new JsonArray();
        for (JsonObject r : rows) arr.add(view(r, req, o));
        String out = o.getOrDefault("out", "list");
        if (out.equals("-")) return ok(arr);
        JsonObject d = new JsonObject();
        d.add(out, arr);
        d.addProperty("total", all.size());
        d.addProperty("count", all.size());
        d.addProperty("pageNum", page);
        d.addProperty("pageSize", size);
        d.addProperty("pages", size > 0 ? (all.size() + size - 1) / size : 1);
        return ok(d);
    }

    /** A copy of the record as a reply shows it: fields of joined records (join=field:collection), aliases (as=name:field, or by the request's value),
     * flags (flag=name:arrayField:requestField[:bool], 1 (true) when the array holds the request's value, else 0 (false)) and sizes (size=name:arrayField). */
    private JsonObject view(JsonObject r, JsonObject req, Map<String, String> o) {
        JsonObject v = r.deepCopy();
        for (Map.Entry<String, String> j : split(o.get("join")).entrySet()) {
            JsonObject other = r.has(j.getKey()) && !r.get(j.getKey()).isJsonNull() ? find(j.getValue(), num(r, j.getKey())) : null;
            if (other != null) for (String f : other.keySet()) if (!v.has(f)) v.add(f, other.get(f));
        }
        for (Map.Entry<String, String> a : split(o.get("as")).entrySet()) {
            String[] p = a.getValue().split(":");
            String f = p.length < 2 ? p[0] : ""; // as=name:reqField:v=g+...: the field g where the request's reqField is v
            for (String w : p.length < 2 ? new String[0] : p[1].split("\\+")) if (str(req, p[0]).equals(w.split("=")[0])) f = w.split("=")[1];
            if (v.has(f)) v.add(a.getKey(), v.get(f));
        }
        for (Map.Entry<String, String> f : split(o.get("flag")).entrySet()) {
            String[] p = f.getValue().split(":");
            boolean in = r.has(p[0]) && r.get(p[0]).isJsonArray() && req.has(p[1]) && contains(r.getAsJsonArray(p[0]), req.get(p[1]));
            if (p.length > 2) v.addProperty(f.getKey(), in); else v.addProperty(f.getKey(), in ? 1 : 0); // flag=name:array:reqField:bool, true/false
        }
        for (Map.Entry<String, String> n : split(o.get("nest")).entrySet()) { // nest=name:field:collection, the record the field names
            String[] p = n.getValue().split(":");
            JsonObject other = r.has(p[0]) ? find(p[1], num(r, p[0])) : null;
            v.add(n.getKey(), other == null ? JsonNull.INSTANCE : other.deepCopy());
        }
        for (String n : o.getOrDefault("self", "").split(",")) if (!n.isEmpty()) v.add(n, r.deepCopy()); // self=name: the record again under name
        for (Map.Entry<String, String> n : split(o.get("rel")).entrySet()) { // rel=name:collection:field, {count, list} of the records sharing field
            String[] p = n.getValue().split(":");
            JsonArray a = new JsonArray();
            for (JsonObject x : coll(p[0])) if (x.has(p[1]) && r.has(p[1]) && same(x.get(p[1]), r.get(p[1]))) a.add(x.deepCopy());
            JsonObject m = new JsonObject();
            m.addProperty("count", a.size());
            m.add("list", a);
            v.add(n.getKey(), m);
        }
        for (Map.Entry<String, String> f : split(o.get("size")).entrySet())
            v.addProperty(f.getKey(), r.has(f.getValue()) && r.get(f.getValue()).isJsonArray() ? r.getAsJsonArray(f.getValue()).size() : 0);
        for (Map.Entry<String, String> n : split(o.get("refs")).entrySet()) { // refs=name:collection:field, the records of the collection whose field is this one's id
            String[] p = n.getValue().split(":");
            int k = 0;
            for (JsonObject x : coll(p[0])) k += x.has(p[1]) && same(x.get(p[1]), r.get("id")) ? 1 : 0;
            v.addProperty(n.getKey(), k);
        }
        for (Map.Entry<String, String> b : split(o.get("board")).entrySet()) { // board=name:array, the array's items by after-sale group: total hours and those of unfinished items
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonElement x : r.has(b.getValue()) && r.get(b.getValue()).isJsonArray() ? r.getAsJsonArray(b.getValue()) : new JsonArray()) {
                JsonObject i = x.getAsJsonObject(), g = groups.get(str(i, "afterSaleGroupId"));
                if (str(i, "afterSaleGroupId").isEmpty() || num(i, "isDel") == 1) continue;
                if (g == null) {
                    groups.put(str(i, "afterSaleGroupId"), g = new JsonObject());
                    g.add("id", i.get("afterSaleGroupId"));
                    g.add("name", i.get("afterSaleGroupName"));
                    g.addProperty("workingHoursTotal", 0);
                    g.addProperty("balanceWorkingHours", 0);
                }
                double h = i.has("workingHours") ? i.get("workingHours").getAsDouble() : 0;
                g.addProperty("workingHoursTotal", g.get("workingHoursTotal").getAsDouble() + h);
                if (num(i, "itemState") != 3) g.addProperty("balanceWorkingHours", g.get("balanceWorkingHours").getAsDouble() + h); // itemState 3: 施工完成
            }
            JsonArray a = new JsonArray();
            for (JsonObject g : groups.values()) a.add(g);
            v.add(b.getKey(), a);
        }
        v.remove("password");
        return v;
    }

    /** Records whose fields equal every plain request field they also have (or contain it, for array fields), and that hold the keyword in a text field. */
    private List<JsonObject> filter(String c, JsonObject req) {
        String kw = null;
        for (String k : KEYWORD) if (req.has(k) && !req.get(k).isJsonNull()) kw = req.get(k).getAsString();
        List<JsonObject> out = new ArrayList<>();
        next:
        for (JsonObject stored : coll(c)) {
            JsonObject r = own(stored, req);
            if (!where(r)) continue;
            for (String f : req.keySet()) {
                JsonElement v = req.get(f);
                if (!r.has(f) || !v.isJsonPrimitive() || v.getAsString().matches("|0|-1") && !exact.contains(f) || contains(PAGE, f) || contains(SIZE, f) || contains(KEYWORD, f) || f.equals("offset") || contains(span, f)) continue;
                JsonElement have = r.get(f);
                if (have.isJsonArray() ? !contains(have.getAsJsonArray(), v) : !same(have, v)) continue next;
            }
            if (span.length == 3 && (num(req, span[1]) > 0 || num(req, span[2]) > 0) && (num(r, span[0]) < num(req, span[1]) || num(req, span[2]) > 0 && num(r, span[0]) > num(req, span[2]))) continue;
            if (kw != null && !kw.isEmpty()) {
                boolean hit = false;
                for (String f : r.keySet()) hit |= !f.equals("password") && r.get(f).isJsonPrimitive() && r.get(f).getAsJsonPrimitive().isString() && r.get(f).getAsString().contains(kw);
                if (!hit) continue;
            }
            out.add(r);
        }
        return out;
    }

    /** The record as the requester sees it: with own=array:itemField:reqField:f+g, a copy taking f, g from the array's item whose itemField is the request's reqField. */
    private JsonObject own(JsonObject r, JsonObject req) {
        if (own.length < 4 || !r.has(own[0]) || !r.get(own[0]).isJsonArray() || !req.has(own[2])) return r;
        for (JsonElement x : r.getAsJsonArray(own[0])) if (x.isJsonObject() && x.getAsJsonObject().has(own[1]) && same(x.getAsJsonObject().get(own[1]), req.get(own[2]))) {
            JsonObject v = r.deepCopy();
            for (String f : own[3].split("\\+")) if (x.getAsJsonObject().has(f)) v.add(f, x.getAsJsonObject().get(f));
            return v;
        }
        return r;
    }

    /** Whether the record meets the route's fixed conditions (where=f:v, v none = f empty). */
    private boolean where(JsonObject r) {
        for (Map.Entry<String, String> w : where.entrySet()) {
            boolean empty = !r.has(w.getKey()) || r.get(w.getKey()).isJsonNull() || r.get(w.getKey()).getAsString().matches("0?"); // an unset date is 0
            if (w.getValue().equals("none") ? !empty : empty || !same(r.get(w.getKey()), value(w.getValue()))) return false;
        }
        return true;
    }

    /** Whether the record meets cond: * (any), or f=v+g=w+... (each holds). */
    private static boolean holds(JsonObject r, String cond) {
        for (String c : cond.split("\\+")) if (!c.equals("*") && !(r.has(c.split("=")[0]) && same(r.get(c.split("=")[0]), value(c.split("=")[1])))) return false;
        return true;
    }

    private static double sum(List<JsonObject> l, String f) {
        double t = 0;
        for (JsonObject r : l) t += r.has(f) && r.get(f).isJsonPrimitive() ? r.get(f).getAsDouble() : 0;
        return t;
    }

    private static java.math.BigDecimal total(JsonObject r, String array) {
        java.math.BigDecimal t = java.math.BigDecimal.ZERO;
        if (r.has(array) && r.get(array).isJsonArray())
            for (JsonElement x : r.getAsJsonArray(array)) t = t.add(new java.math.BigDecimal(x.getAsJsonObject().get("amount").getAsString()));
        return t.stripTrailingZeros();
    }

    /** The id a new record of the collection gets: one past the highest. */
    private long nextId(String c) {
        long id = 0;
        for (JsonObject x : coll(c)) id = Math.max(id, x.get("id").getAsLong());
        return id + 1;
    }

    private JsonObject save(String c, JsonObject req, Map<String, String> o) {
        String key = o.getOrDefault("key", "id");
        JsonObject r = null;
        if (req.has(key) && !req.get(key).isJsonNull() && !"0".equals(req.get(key).getAsString()))
            for (JsonObject x : coll(c)) if (x.has(key) && same(x.get(key), req.get(key))) r = x;
        boolean fresh = r == null;
        if (r == null) {
            r = new JsonObject();
            r.addProperty("id", nextId(c));
            r.addProperty("createTime", System.currentTimeMillis());
            coll(c).add(r);
            for (Map.Entry<String, String> e : split(o.get("new")).entrySet()) r.add(e.getKey(), value(e.getValue())); // new=f:v on a new record only
        } else if (o.containsKey("bump")) r.addProperty(o.get("bump"), num(r, o.get("bump")) + 1); // bump=f counts the edits
        for (Map.Entry<String, String> e : split(o.get("seq")).entrySet()) // seq=field:PREFIX numbers new records
            if (!r.has(e.getKey())) r.addProperty(e.getKey(), e.getValue() + String.format("%04d", r.get("id").getAsLong()));
        cases(req, o); // as if sent, so entry= can take it
        for (Map.Entry<String, String> e : split(o.get("entry")).entrySet()) { // entry=array:itemField:reqField:f=g+...: that item of the array takes the request's g (else the value g); those request fields stay off the record
            String[] p = e.getValue().split(":", 3);
            List<String> used = new ArrayList<>(java.util.Collections.singletonList(p[1]));
            for (JsonElement x : r.has(e.getKey()) && r.get(e.getKey()).isJsonArray() ? r.getAsJsonArray(e.getKey()) : new JsonArray())
                if (x.isJsonObject() && x.getAsJsonObject().has(p[0]) && req.has(p[1]) && same(x.getAsJsonObject().get(p[0]), req.get(p[1])))
                    for (String f : p[2].split("\\+")) {
                        String g = f.substring(f.indexOf('=') + 1);
                        x.getAsJsonObject().add(f.substring(0, f.indexOf('=')), req.has(g) ? req.get(g) : value(g));
                        used.add(g);
                    }
            for (String f : used) req.remove(f);
        }
        for (Map.Entry<String, String> e : split(o.get("install")).entrySet()) { // install=array:key:list: each line of the request's list adds its count to installCount of the array's item with its key (the list stays off the record)
            String[] p = e.getValue().split(":");
            JsonElement sent = req.remove(p[1]);
            JsonArray lines = sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray();
            double installed = 0, out = 0;
            for (JsonElement x : r.has(e.getKey()) && r.get(e.getKey()).isJsonArray() ? r.getAsJsonArray(e.getKey()) : new JsonArray()) {
                JsonObject i = x.getAsJsonObject();
                double n = i.has("installCount") ? i.get("installCount").getAsDouble() : 0;
                for (JsonElement l : lines)
                    if (l.getAsJsonObject().has(p[0]) && i.has(p[0]) && same(l.getAsJsonObject().get(p[0]), i.get(p[0]))) n += l.getAsJsonObject().get("count").getAsDouble();
                i.addProperty("installCount", whole(n));
                installed += n;
                out += i.has("concreteOutStockNum") ? i.get("concreteOutStockNum").getAsDouble() : 0;
            }
            r.addProperty("boutiqueInstallCount", whole(installed)); // the totals the car sale contract detail compares, and 2 (installed) once they meet
            r.addProperty("boutiqueConcreteOutCount", whole(out));
            r.addProperty("isInstall", installed > 0 && installed >= out ? 2 : 1);
        }
        for (String f : req.keySet()) if (!f.equals("id")) r.add(f, merge(f, r.get(f), ids(f, req.get(f))));
        for (Map.Entry<String, String> e : split(o.get("none")).entrySet()) // none=f:v: f is v when unset or null
            if (!r.has(e.getKey()) || r.get(e.getKey()).isJsonNull()) r.add(e.getKey(), value(e.getValue()));
        for (Map.Entry<String, String> e : split(o.get("add")).entrySet()) { // add=arrayField:field puts the field's value in the array
            JsonArray a = r.has(e.getKey()) && r.get(e.getKey()).isJsonArray() ? r.getAsJsonArray(e.getKey()) : new JsonArray();
            if (r.has(e.getValue()) && !contains(a, r.get(e.getValue()))) a.add(r.get(e.getValue()));
            r.add(e.getKey(), a);
        }
        for (String f : o.getOrDefault("href", "").split(",")) // href=f: a file key sent in f is kept as its address on the upload host
            if (req.has(f) && !str(req, f).isEmpty() && !str(req, f).startsWith("http")) r.addProperty(f, root() + "files/" + str(req, f));
        for (Map.Entry<String, String> e : split(o.get("set")).entrySet()) r.add(e.getKey(), e.getValue().equals("files") ? new JsonPrimitive(root() + "files/") : e.getValue().equals("page") ? new JsonPrimitive(root() + "files/" + c + ".html?id=" + r.get("id")) : value(e.getValue()));
        for (Map.Entry<String, String> e : split(o.get("copy")).entrySet()) { // copy=f:g f is the record's g; copy=f:idField:coll:g f is g of the record idField names
            String[] p = e.getValue().split(":");
            JsonObject from = p.length < 3 ? r : r.has(p[0]) && !str(r, p[0]).isEmpty() ? find(p[1], num(r, p[0])) : null;
            if (from != null && from.has(p[p.length - 1])) r.add(e.getKey(), from.get(p[p.length - 1]));
        }
        for (Map.Entry<String, String> e : split(o.get("weekday")).entrySet()) { // weekday=f:g[+h] f is the weekday (星期一..星期日) of the time g (else h)
            long t = first(r, e.getValue().split("\\+"), 0);
            if (t > 0) r.addProperty(e.getKey(), new java.text.SimpleDateFormat("EEEE", java.util.Locale.CHINA).format(new java.util.Date(t)));
        }
        for (Map.Entry<String, String> e : split(o.get("minutes")).entrySet()) { // minutes=f:from:to f is to - from as "N分钟"
            String[] p = e.getValue().split(":");
            if (num(r, p[0]) > 0 && num(r, p[1]) >= num(r, p[0])) r.addProperty(e.getKey(), (num(r, p[1]) - num(r, p[0])) / 60000 + "分钟");
        }
        for (Map.Entry<String, String> e : split(o.get("range")).entrySet()) { // range=f:typeField:listField: ids of the staff whose region, unit, department or id (type 0..3) is in the list
            String[] p = e.getValue().split(":"), by = {"regionInfoId", "businessUnitId", "departmentId", "id"};
            List<String> in = new ArrayList<>();
            for (String x : str(r, p[1]).split(",")) in.add(x.substring(x.indexOf('_') + 1).trim()); // a department is unit_department
            JsonArray ids = new JsonArray();
            for (JsonObject st : coll("staff")) if (in.contains(str(st, by[(int) Math.min(3, Math.max(0, num(r, p[0])))]))) ids.add(st.get("id"));
            r.add(e.getKey(), ids);
        }
        for (Map.Entry<String, String> e : split(o.get("fill")).entrySet()) { // fill=list:array:collection:f=g+...: an object per array item, f from g of the record it names (or of the item, or . the item itself), else the value g
            String[] p = e.getValue().split(":", 3);
            JsonArray out = new JsonArray();
            for (JsonElement x : r.has(p[0]) && r.get(p[0]).isJsonArray() ? r.getAsJsonArray(p[0]) : new JsonArray()) {
                JsonObject named = x.isJsonObject() ? x.getAsJsonObject() : x.getAsString().matches("\\d+") ? find(p[1], x.getAsLong()) : null;
                JsonObject item = x.isJsonObject() ? named.deepCopy() : new JsonObject(); // an object item keeps its fields and gets the missing ones
                for (String f : p[2].split("\\+")) {
                    String g = f.substring(f.indexOf('=') + 1);
                    if (!item.has(f.substring(0, f.indexOf('=')))) item.add(f.substring(0, f.indexOf('=')), g.equals(".") ? x : named != null && named.has(g) ? named.get(g) : value(g));
                }
                out.add(item);
            }
            r.add(e.getKey(), out);
        }
        for (Map.Entry<String, String> e : split(o.get("label")).entrySet()) { // label=f:code:v=x+...[:array]: f is x where code is v, on the record or on each item of the array
            String[] p = e.getValue().split(":");
            List<JsonObject> on = new ArrayList<>();
            if (p.length < 3) on.add(r);
            else for (JsonElement x : r.has(p[2]) && r.get(p[2]).isJsonArray() ? r.getAsJsonArray(p[2]) : new JsonArray()) if (x.isJsonObject()) on.add(x.getAsJsonObject());
            for (JsonObject x : on) label(x, e.getKey(), p);
        }
        for (Map.Entry<String, String> e : split(o.get("text")).entrySet()) { // text=f:array:g joins the items' g
            StringBuilder t = new StringBuilder();
            String[] p = e.getValue().split(":");
            for (JsonElement x : r.has(p[0]) && r.get(p[0]).isJsonArray() ? r.getAsJsonArray(p[0]) : new JsonArray())
                t.append(t.length() > 0 ? "," : "").append(x.isJsonObject() ? str(x.getAsJsonObject(), p[1]) : x.getAsString());
            r.addProperty(e.getKey(), t.toString());
        }
        for (Map.Entry<String, String> f : split(o.get("size")).entrySet())
            r.addProperty(f.getKey(), r.has(f.getValue()) && r.get(f.getValue()).isJsonArray() ? r.getAsJsonArray(f.getValue()).size() : 0);
        for (Map.Entry<String, String> e : split(o.get("count")).entrySet()) { // count=f:array:cond the items of the array that meet cond
            String[] p = e.getValue().split(":");
            int n = 0;
            for (JsonElement x : r.has(p[0]) && r.get(p[0]).isJsonArray() ? r.getAsJsonArray(p[0]) : new JsonArray()) n += x.isJsonObject() && holds(x.getAsJsonObject(), p[1]) ? 1 : 0;
            r.addProperty(e.getKey(), n);
        }
        if (fresh) for (Map.Entry<String, String> e : split(o.get("row")).entrySet()) { // row=collection:f:g=h+...: a new record gets a record of the collection (g is this one's h, or the value h; . the row's id), its id in f
            String[] p = e.getValue().split(":", 2);
            JsonObject row = new JsonObject();
            row.addProperty("id", nextId(e.getKey()));
            for (String f : p[1].split("\\+")) {
                String g = f.substring(f.indexOf('=') + 1);
                row.add(f.substring(0, f.indexOf('=')), g.equals(".") ? row.get("id") : r.has(g) ? r.get(g) : value(g));
            }
            coll(e.getKey()).add(row);
            r.add(p[0], row.get("id"));
        }
        boolean when = true; // when=f:v: adjust only then
        for (Map.Entry<String, String> w : split(o.get("when")).entrySet()) when &= str(req, w.getKey()).equals(w.getValue());
        if (when) for (Map.Entry<String, String> e : split(o.get("adjust")).entrySet()) { // adjust=collection:idField:field(+|-|=)countField[:array]: the count goes to the record idField names
            String[] p = e.getValue().split(":");
            Matcher m = Pattern.compile("(\\w+)([-+=])(\\w+)").matcher(p[1]);
            if (!m.matches()) continue;
            for (JsonElement x : p.length > 2 && r.has(p[2]) && r.get(p[2]).isJsonArray() ? r.getAsJsonArray(p[2]) : array(new String[0])) adjust(e.getKey(), p[0], m, x.getAsJsonObject());
            if (p.length < 3) adjust(e.getKey(), p[0], m, r);
        }
        if (when) for (Map.Entry<String, String> m : split(o.get("mark")).entrySet()) { // mark=collection:field[=g]:f=v+... on the other records whose field is this one's id (or g) (v a field of this one, or a value)
            String[] p = m.getValue().split(":", 2), k = (p[0] + "=id").split("=");
            for (JsonObject x : coll(m.getKey())) if (x != r && x.has(k[0]) && r.has(k[1]) && same(x.get(k[0]), r.get(k[1])) && where(x))
                for (String f : p[1].split("\\+")) x.add(f.split("=")[0], r.has(f.split("=", 2)[1]) ? r.get(f.split("=", 2)[1]) : value(f.split("=", 2)[1]));
        }
        if (o.containsKey("totals")) { // totals: revenueAmount, costAmount and profit from the amounts of revenueList and costList
            java.math.BigDecimal in = total(r, "revenueList"), out = total(r, "costList");
            r.addProperty("revenueAmount", in.toPlainString());
            r.addProperty("costAmount", out.toPlainString());
            r.addProperty("profit", in.subtract(out).toPlainString());
        }
        r.addProperty("updateTime", System.currentTimeMillis());
        return r.deepCopy();
    }

    /** label: the record's f is x where its code field p[0] is v, for each v=x of p[1]. */
    private static void label(JsonObject x, String f, String[] p) {
        for (String v : p[1].split("\\+")) if (str(x, p[0]).equals(v.split("=")[0])) x.addProperty(f, v.split("=")[1]);
    }

    private void adjust(String c, String idField, Matcher m, JsonObject line) {
        JsonObject t = line.has(idField) ? find(c, num(line, idField)) : null;
        if (t == null || !line.has(m.group(3))) return;
        double have = t.has(m.group(1)) ? t.get(m.group(1)).getAsDouble() : 0, n = line.get(m.group(3)).getAsDouble();
        double now = m.group(2).equals("=") ? n : have + (m.group(2).equals("+") ? n : -n);
        t.addProperty(m.group(1), whole(now));
    }

    /** case=f:reqField:v=x+...: the request's f is x when its reqField is v (read once, so one mapping can't undo another). */
    private static void cases(JsonObject req, Map<String, String> o) {
        for (Map.Entry<String, String> e : split(o.get("case")).entrySet()) {
            String[] p = e.getValue().split(":");
            String sent = str(req, p[0]);
            for (String v : p[1].split("\\+")) if (req.has(p[0]) && sent.equals(v.split("=")[0])) req.add(e.getKey(), value(v.split("=")[1]));
        }
    }

    /** d as a whole number when it is one. */
    private static Number whole(double d) { return d == Math.rint(d) ? (Number) (long) d : d; }

    /** A field named ...Ids holding "1,2" or "1_2" is kept as the array [1, 2]. */
    private static JsonElement ids(String f, JsonElement v) {
        if (!f.endsWith("Ids") || !v.isJsonPrimitive() || !v.getAsString().matches("[\\d,_]*")) return v;
        JsonArray a = new JsonArray();
        for (String x : v.getAsString().split("[,_]")) if (!x.isEmpty()) a.add(Long.parseLong(x));
        return a;
    }

    /** A posted list of objects updates the stored list item by item (matched by id), adding new items (numbered in id and xId of an xList, as the stored items are); anything else replaces. */
    private static JsonElement merge(String f, JsonElement have, JsonElement put) {
        if (have == null || !have.isJsonArray() || !put.isJsonArray() || put.getAsJsonArray().size() > 0 && !put.getAsJsonArray().get(0).isJsonObject()) return put;
        JsonArray out = have.deepCopy().getAsJsonArray();
        for (JsonElement p : put.getAsJsonArray()) {
            JsonObject match = null;
            if (p.isJsonObject()) for (JsonElement h : out) if (match == null && h.isJsonObject()) for (String k : p.getAsJsonObject().keySet())
                if (k.toLowerCase().endsWith("id") && h.getAsJsonObject().has(k) && same(h.getAsJsonObject().get(k), p.getAsJsonObject().get(k)) && (k.equals("id") || !p.getAsJsonObject().has("id"))) match = h.getAsJsonObject();
            if (match == null) {
                out.add(p);
                if (p.isJsonObject() && out.get(0).isJsonObject()) for (String k : new String[]{"id", f.replaceAll("List$", "Id")})
                    if (out.get(0).getAsJsonObject().has(k) && !p.getAsJsonObject().has(k)) p.getAsJsonObject().addProperty(k, out.size());
            } else for (String k : p.getAsJsonObject().keySet()) if (!p.getAsJsonObject().get(k).isJsonNull()) match.add(k, p.getAsJsonObject().get(k)); // a null leaves the stored value
        }
        return out;
    }

    private JsonObject find(String c, long id) {
        for (JsonObject r : coll(c)) if (r.has("id") && r.get("id").getAsLong() == id) return r;
        return null;
    }

    private List<JsonObject> coll(String c) { return store.computeIfAbsent(c, k -> new ArrayList<>()); }

    private JsonArray ids(JsonObject req, Map<String, String> o) {
        String f = req.has("ids") ? "ids" : "id";
        JsonElement v = req.get(f);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : array(v == null ? new String[0] : v.getAsString().split("[,_]"));
    }

    // ---- sign-in ----

    private JsonObject login(JsonObject req) {
        String num = str(req, "loginNum");
        JsonObject s = null;
        for (JsonObject x : coll("staff")) if (num.equals(str(x, "loginNum"))) s = x;
        if (s == null) return fail(1, "账号不存在");
        if (s.has("state") && s.get("state").getAsInt() == 1) return fail(3, "账号已冻结");
        int tries = failures.getOrDefault(num, 0);
        if (tries >= CAPTCHA_AFTER && !str(req, "verifyCode").equals(captchas.get(num)))
            return fail(2, "验证码错误，请重新输入");
        if (!str(req, "password").equals(str(s, "password"))) {
            failures.put(num, ++tries);
            if (tries >= FREEZE_AFTER) {
                s.addProperty("state", 1);
                return fail(3, "账号已冻结");
            }
            String msg = "密码错误，还可尝试" + (FREEZE_AFTER - tries) + "次";
            return fail(tries >= CAPTCHA_AFTER ? 2 : 1, msg);
        }
        failures.remove(num);
        captchas.remove(num);
        return ok(session(s));
    }

    /** The login data the models read: token, user, staffWorkDossier, auth. */
    private JsonObject session(JsonObject s) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s.get("id").getAsLong());
        deviceStaff = s.get("id").getAsLong();
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.add("user", user(s));
        JsonObject work = new JsonObject();
        for (String f : new String[]{"regionInfoId", "businessUnitId", "departmentId"}) work.add(f, s.get(f));
        d.add("staffWorkDossier", work);
        d.add("auth", auth(s));
        JsonObject em = new JsonObject();
        em.add("huanxinAccount", s.get("emAccount"));
        em.addProperty("huanxinPassword", "em" + s.get("id").getAsLong());
        d.add("huanxin", em);
        return d;
    }

    /** The staff record with the names of its region, unit and department looked up. */
    private JsonObject user(JsonObject s) {
        JsonObject u = s.deepCopy();
        u.remove("password");
        String[][] joins = {{"regionInfo", "regionInfoId", "regionInfo", "", ""}, {"businessUnit", "businessUnitId", "businessUnitName", "busIcon", "icon"},
                {"department", "departmentId", "departmentName", "depIcon", "icon"}, {"regionInfo", "regionInfoId", "blocName", "blocIcon", "blocIcon"}};
        for (String[] j : joins) {
            JsonObject r = s.has(j[1]) ? find(j[0], s.get(j[1]).getAsLong()) : null;
            u.addProperty(j[2], r == null ? "" : str(r, j[2].equals("blocName") ? "blocName" : "name"));
            if (!j[3].isEmpty()) u.addProperty(j[3], r == null ? "" : str(r, j[4]));
        }
        for (String f : new String[]{"portrait", "position", "phoneNum1", "realName", "hobby", "specialty", "businessNum"}) if (!u.has(f)) u.addProperty(f, "");
        if (!u.has("birthday")) u.addProperty("birthday", 0);
        if (!u.has("isFirstLogin")) u.addProperty("isFirstLogin", 1);
        return u;
    }

    private JsonElement auth(JsonObject s) {
        JsonObject role = s.has("roleId") ? find("role", s.get("roleId").getAsLong()) : null;
        return role == null || !role.has("auth") ? new JsonObject() : role.get("auth").deepCopy();
    }

    private JsonObject staffByPhone(String phone) {
        for (JsonObject x : coll("staff")) if (phone.equals(str(x, "phoneNum1")) || phone.equals(str(x, "loginNum"))) return x;
        return null;
    }

    /** A PNG of the captcha digits drawn in a 3x5 dot font. */
    private String captchaPng(String code) {
        int[] font = {0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};
        int dot = 6, w = code.length() * 4 * dot + dot, h = 7 * dot;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, 0xEEEEEE);
        for (int i = 0; i < code.length(); i++) {
            int bits = font[code.charAt(i) - '0'];
            for (int b = 0; b < 15; b++) if ((bits >> (14 - b) & 1) != 0)
                for (int x = 0; x < dot; x++) for (int y = 0; y < dot; y++) img.setRGB(dot + (i * 4 + b % 3) * dot + x, dot + (b / 3) * dot + y, 0x203060);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    // ---- Qiniu form upload ----

    private void upload(HttpExchange ex, byte[] body) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int head = at + boundary.length + 2, next = indexOf(body, boundary, head);
            int sep = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
            if (next < 0 || sep < 0) break;
            Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(new String(body, head, sep - head, StandardCharsets.UTF_8));
            if (m.find()) parts.put(m.group(1), java.util.Arrays.copyOfRange(body, sep + 4, next - 2));
            at = next;
        }
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        // The policy's deadline is never read here, so a token is accepted however old it is,
        // where Qiniu refuses an upload whose token has passed its deadline; form parts other than
        // token, key and file, such as a crc32 that Qiniu would check, are ignored.
        if (!upTokens.containsKey(token) || !parts.containsKey("file")) {
            send(ex, 401, "application/json", "{\"error\":\"invalid upload token\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // A key part sent with the form is stored as given even when it is not the key the token
        // was issued for, where Qiniu refuses a key outside a bucket:key scope.
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : upTokens.get(token);
        files.put(key, parts.get("file"));
        String hash;
        try {
            // Qiniu's hash is its etag, which puts a marker byte before the SHA-1 and, for a file
            // over 4 MB, hashes the SHA-1s of its 4 MB blocks; here it is the URL-safe Base64 of
            // the plain SHA-1 of the whole file, so it differs from the etag of the same bytes.
            hash = Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(parts.get("file")));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        JsonObject r = new JsonObject();
        r.addProperty("key", key);
        r.addProperty("hash", hash);
        System.out.println("[stub] upload " + key + " (" + parts.get("file").length + " bytes)");
        send(ex, 200, "application/json", r.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- replies and small helpers ----

    private String envelope(JsonObject reply) {
        String json = gson.toJson(reply);
        if (!encrypt) return json;
        try {
            String key = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            JsonObject e = new JsonObject();
            e.addProperty("randomId", key);
            e.addProperty("encryptData", Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8))));
            return e.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject ok(JsonElement data) { return ok(data, "操作成功"); }

    private static JsonObject ok(JsonElement data, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 0);
        r.addProperty("msg", msg);
        r.add("data", data == null ? JsonNull.INSTANCE : data);
        return r;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        return r;
    }

    private static JsonElement wrap(Map<String, String> o, JsonElement e) {
        if (!o.containsKey("out")) return e;
        JsonObject d = new JsonObject();
        d.add(o.get("out"), e);
        return d;
    }

    private static boolean same(JsonElement a, JsonElement b) {
        if (a.isJsonPrimitive() && b.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber())
            return a.getAsDouble() == b.getAsDouble();
        return a.isJsonPrimitive() && b.isJsonPrimitive() && a.getAsString().equals(b.getAsString());
    }

    private static String str(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : "";
    }

    private static long num(JsonObject o, String f) {
        try {
            return Long.parseLong(str(o, f));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long first(JsonObject o, String[] names, long def) {
        for (String n : names) if (o.has(n) && !o.get(n).isJsonNull() && num(o, n) > 0) return num(o, n);
        return def;
    }

    private static boolean contains(String[] a, String s) { return java.util.Arrays.asList(a).contains(s); }

    private static boolean contains(JsonArray a, JsonElement v) {
        for (JsonElement e : a) if (same(e, v)) return true;
        return false;
    }

    /** An option's value: "now" is the time in ms, "[]" an empty list, digits a number, else text. */
    private static JsonElement value(String v) {
        if (v.equals("[]")) return new JsonArray();
        return v.equals("now") ? new JsonPrimitive(System.currentTimeMillis()) : v.matches("-?\\d+") ? new JsonPrimitive(Long.parseLong(v)) : new JsonPrimitive(v);
    }

    private static JsonArray array(String[] a) {
        JsonArray r = new JsonArray();
        for (String s : a) if (!s.trim().isEmpty()) r.add(s.trim());
        return r;
    }

    private static Map<String, String> split(String spec) {
        Map<String, String> m = new LinkedHashMap<>();
        if (spec != null) for (String p : spec.split(",")) m.put(p.substring(0, p.indexOf(':')), p.substring(p.indexOf(':') + 1));
        return m;
    }

    private static String abbreviate(String s) { return s.length() > 300 ? s.substring(0, 300) + "..." : s; }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String read(File f) throws IOException { return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8); }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(bytes);
        }
    }

    /** Runs the stand-in alone: prints its base address and serves until stopped. */
    public static void main(String[] args) {
        System.out.println(shared().baseUrl());
    }
}
