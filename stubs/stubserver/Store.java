package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the data of the app's REST server (not served by the real one): an in-memory store
 * loaded from the seed/*.json files, and the rest/1.0 calls that read and change it. Each reply is
 * computed from the request form and the store.
 */
public class Store {
    static final int PAGE = 15, HOT = 4;

    /** One content kind: its table, id and name fields, counters and reply keys. */
    static class Kind {
        final String key, table, id, name, view, list, vo;
        final String[] down;

        Kind(String key, String table, String id, String name, String view, String list, String vo, String... down) {
            this.key = key; this.table = table; this.id = id; this.name = name; this.view = view; this.list = list; this.vo = vo; this.down = down;
        }
    }

    static final Map<String, Kind> KINDS = new HashMap<>();
    static {
        for (Kind k : new Kind[]{
                new Kind("thesis", "theses", "id", "title", "readnum", "dataList", "thesisVo", "downnum"),
                new Kind("templet", "templets", "templetId", "templetName", "pageViewcount", "listTemplet", "templetVo", "pageDowncount", "downNum"),
                new Kind("product", "products", "productId", "productName", "pageViewcount", "listProduct", "productVo", "pageDowncount", "downNum"),
                new Kind("course", "courses", "courseId", "courseName", "pageViewcount", "listCourse", "courseVo")}) {
            KINDS.put(k.key, k);
        }
    }

    /** A request that can't be served: replied as rescode + msg. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Seed tables by file name without ".json": subjects, theses, templets, products, courses, adverts, users, circles, notes, comments, friends. */
    public final Map<String, List<JSONObject>> tables = new HashMap<>();
    /** Stored common/reported and common/feedback forms (plus createTime). */
    public final List<JSONObject> reports = new ArrayList<>(), feedback = new ArrayList<>();
    /** "kind:userId" → collected ids, newest first. */
    public final Map<String, List<String>> collects = new HashMap<>();
    /** "kind:id:userId" for each like (kinds thesis, templet, product, course, note). */
    public final Set<String> likes = new HashSet<>();
    final JSONObject version;
    final Path seed;

    Store(Path seed) throws IOException {
        this.seed = seed;
        for (String t : new String[]{"subjects", "theses", "templets", "products", "courses", "adverts", "users", "circles", "notes", "comments", "friends"}) {
            tables.put(t, JSON.parseArray(read(t + ".json"), JSONObject.class));
        }
        version = JSON.parseObject(read("version.json"));
        for (JSONObject t : table("theses")) {
            t.put("filesize", Files.size(doc(t.getString("osskey"))));
        }
        for (String t : new String[]{"templets", "products"}) {
            for (JSONObject r : table(t)) {
                r.put("fileSize", Files.size(doc(r.getString("osskey"))));
            }
        }
    }

    String read(String file) throws IOException {
        return new String(Files.readAllBytes(seed.resolve(file)), StandardCharsets.UTF_8);
    }

    List<JSONObject> table(String name) {
        return tables.get(name);
    }

    /** The seed file a document osskey is served from: PDFs from sample.pdf, anything else from sample.docx. */
    Path doc(String osskey) {
        return seed.resolve(osskey.endsWith(".pdf") ? "sample.pdf" : "sample.docx");
    }

    /** The file for /{thesis,templet,product}/osskey, or null when no such item holds that osskey. */
    synchronized Path document(String kind, String osskey) {
        for (JSONObject r : table(KINDS.get(kind).table)) {
            if (osskey.equals(r.getString("osskey"))) return doc(osskey);
        }
        return null;
    }

    synchronized void setVersion(String v, String coerce) {
        version.put("version", v);
        version.put("coerce", coerce);
    }

    // ---- helpers ----

    static JSONObject ok(Object... kv) {
        JSONObject o = new JSONObject();
        o.put("rescode", 200);
        o.put("msg", "成功");
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static String arg(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v;
    }

    /** Page n (1-based, "" = 1) of size items; out of range gives an empty list. */
    static <T> List<T> page(List<T> all, String sign, int size) {
        int p = sign.isEmpty() ? 1 : Integer.parseInt(sign), from = (p - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    JSONObject find(String table, String field, String id, String what) {
        for (JSONObject r : table(table)) {
            if (r.getString(field).equals(id)) return r;
        }
        throw new Fail(404, what + "不存在: " + id);
    }

    JSONObject user(String uid) {
        if (uid.isEmpty()) throw new Fail(400, "请先登录");
        return find("users", "userId", uid, "用户");
    }

    List<JSONObject> where(String table, Predicate<JSONObject> p) {
        return table(table).stream().filter(p).collect(Collectors.toList());
    }

    static JSONObject copy(JSONObject r) {
        JSONObject o = new JSONObject();
        o.putAll(r);
        return o;
    }

    static int nextId(List<JSONObject> rows, String field) {
        return rows.stream().mapToInt(r -> r.getIntValue(field)).max().orElse(0) + 1;
    }

    boolean friends(String a, String b) {
        return table("friends").stream().anyMatch(f -> f.getIntValue("status") == 1
                && (f.getString("fromId").equals(a) && f.getString("toId").equals(b) || f.getString("fromId").equals(b) && f.getString("toId").equals(a)));
    }

    List<Integer> members(JSONObject circle) {
        return circle.getJSONArray("members").toJavaList(Integer.class);
    }

    // ---- views: a stored record as the client reads it, with the flags for the asking user ----

    JSONObject item(Kind k, JSONObject r, String uid) {
        JSONObject o = copy(r);
        String id = r.getString(k.id), kind = k.key;
        o.put("fav", collects.getOrDefault(kind + ":" + uid, new ArrayList<>()).contains(id) ? 1 : 0);
        o.put("evaluate", likes.contains(kind + ":" + id + ":" + uid) ? 1 : 0);
        return o;
    }

    List<JSONObject> items(Kind k, List<JSONObject> rows, String uid) {
        return rows.stream().map(r -> item(k, r, uid)).collect(Collectors.toList());
    }

    JSONObject userView(JSONObject u, String viewer) {
        JSONObject o = copy(u);
        o.put("friend", friends(u.getString("userId"), viewer) ? 1 : 0);
        return o;
    }

    JSONObject circleView(JSONObject c, String uid) {
        JSONObject o = copy(c);
        o.remove("members");
        o.put("memberCount", members(c).size());
        o.put("noteCount", where("notes", n -> n.getString("circleId").equals(c.getString("circlesId"))).size());
        o.put("join", !uid.isEmpty() && members(c).contains(Integer.valueOf(uid)) ? 1 : 0);
        return o;
    }

    JSONObject noteView(JSONObject n, String uid) {
        JSONObject o = copy(n), u = find("users", "userId", n.getString("userId"), "用户");
        o.put("circleName", find("circles", "circlesId", n.getString("circleId"), "帮会").getString("circlesName"));
        o.put("userName", u.getString("showName"));
        o.put("headUrl", u.getString("picImg"));
        o.put("resume", u.getString("uresume"));
        o.put("commentNum", where("comments", c -> c.getString("noteId").equals(n.getString("noteId"))).size());
        o.put("evaluate", likes.contains("note:" + n.getString("noteId") + ":" + uid) ? 1 : 0);
        return o;
    }

    List<JSONObject> notes(List<JSONObject> rows, String uid) {
        return rows.stream().sorted(Comparator.comparing((JSONObject n) -> Long.valueOf(n.getString("notePubtime"))).reversed())
                .map(n -> noteView(n, uid)).collect(Collectors.toList());
    }

    JSONObject commentView(JSONObject c) {
        JSONObject o = copy(c), u = find("users", "userId", c.getString("userId"), "用户");
        o.put("userName", u.getString("showName"));
        o.put("headUrl", u.getString("picImg"));
        if (!c.getString("replyCommentId").isEmpty()) {
            o.put("replayComment", commentView(find("comments", "commentId", c.getString("replyCommentId"), "评论")));
        }
        return o;
    }

    JSONObject friendView(String userId, String note) {
        JSONObject u = find("users", "userId", userId, "用户"), o = new JSONObject();
        for (String f : new String[]{"userId", "showName", "picImg", "universityName"}) o.put(f, u.get(f));
        o.put("note", note);
        return o;
    }

    // ---- the calls ----

    /** The JSON reply to rest/1.0/{path} for the form p, or null for a path the server doesn't have. */
    synchronized String call(String path, Map<String, String> p) {
        JSONObject o;
        try {
            String[] s = path.split("/");
            Kind k = KINDS.get(s[0]);
            o = s.length != 2 ? null : k != null ? content(k, s[1], p) : other(path, p);
        } catch (Fail f) {
            o = new JSONObject();
            o.put("rescode", f.code);
            o.put("msg", f.getMessage());
        }
        return o == null ? null : o.toJSONString();
    }

    /** thesis/*, templet/*, product/*, course/*. */
    JSONObject content(Kind k, String op, Map<String, String> p) {
        String kind = k.key, uid = arg(p, "userId"), id = arg(p, "id");
        List<JSONObject> all = table(k.table);
        switch (op) {
            case "list": {
                String q = arg(p, "queryString").toLowerCase(), subject = arg(p, "subjectid");
                boolean text = kind.equals("thesis") || arg(p, "qtype").equals("1");
                List<JSONObject> rows = where(k.table, r -> (!text || r.getString(k.name).toLowerCase().contains(q))
                        && (subject.isEmpty() || subject.equals("0") || subject.equals(r.getString("subjectId"))));
                if (arg(p, "sort").equals("1")) rows.sort(Comparator.comparingInt((JSONObject r) -> r.getIntValue(k.view)).reversed());
                List<JSONObject> out = items(k, page(rows, arg(p, "dataSign"), PAGE), uid);
                if (kind.equals("thesis")) {
                    JSONObject result = new JSONObject();
                    result.put("items", out);
                    return ok("result", result);
                }
                return ok(k.list, out);
            }
            case "listtop": {
                if (!kind.equals("thesis")) return null;
                List<JSONObject> rows = new ArrayList<>(all);
                rows.sort(Comparator.comparingInt((JSONObject r) -> r.getIntValue(k.view)).reversed());
                return ok("dataList", items(k, page(rows, arg(p, "dataSign"), PAGE), uid));
            }
            case "get": {
                JSONObject r = find(k.table, k.id, id, kind);
                r.put(k.view, r.getIntValue(k.view) + 1);
                JSONObject o = ok(k.vo, item(k, r, uid));
                if (kind.equals("course")) {
                    o.put("listKpoint", r.getJSONArray("listKpoint"));
                    o.put("listCourse", items(k, page(where(k.table, c -> c != r && c.getString("subjectId").equals(r.getString("subjectId"))), "1", HOT), uid));
                }
                return o;
            }
            case "collect":
            case "uncollect": {
                user(uid);
                find(k.table, k.id, id, kind);
                List<String> ids = collects.computeIfAbsent(kind + ":" + uid, x -> new ArrayList<>());
                ids.remove(id);
                if (op.equals("collect")) ids.add(0, id);
                return ok();
            }
            case "like": {
                user(uid);
                JSONObject r = find(k.table, k.id, id, kind);
                if (!likes.add(kind + ":" + id + ":" + uid)) throw new Fail(400, "已经表过态了");
                r.put("likeCount", r.getIntValue("likeCount") + 1);
                return ok();
            }
            case "down": {
                JSONObject r = find(k.table, k.id, id, kind);
                for (String f : k.down) r.put(f, r.getIntValue(f) + 1);
                return ok();
            }
            case "collectList":
            case "collectlist": {
                user(uid);
                List<JSONObject> rows = collects.getOrDefault(kind + ":" + uid, new ArrayList<>()).stream()
                        .map(i -> find(k.table, k.id, i, kind)).collect(Collectors.toList());
                return ok(k.list, items(k, page(rows, arg(p, "dataSign"), PAGE), uid));
            }
            default:
                return null;
        }
    }

    /** common/*, user/*, circle/*, note/*, friend/*. */
    JSONObject other(String path, Map<String, String> p) {
        String uid = arg(p, "userId"), id = arg(p, "id");
        long now = System.currentTimeMillis();
        switch (path) {
            case "common/index":
                return ok("listAdvertModel", table("adverts"),
                        "listCourseVo", items(KINDS.get("course"), page(table("courses"), "1", HOT), uid),
                        "listProductVo", items(KINDS.get("product"), page(table("products"), "1", HOT), uid),
                        "listTempletVo", items(KINDS.get("templet"), page(table("templets"), "1", HOT), uid),
                        "vresponse", version);
            case "common/checkVersion":
                return ok("vresponse", version);
            case "common/refreshCourse":
                return ok("listCourseVo", items(KINDS.get("course"), page(table("courses"), arg(p, "dataSign"), HOT), uid));
            case "common/refreshProduct":
                return ok("listProductVo", items(KINDS.get("product"), page(table("products"), arg(p, "dataSign"), HOT), uid));
            case "common/refreshTemplet":
                return ok("listTempletVo", items(KINDS.get("templet"), page(table("templets"), arg(p, "dataSign"), HOT), uid));
            case "common/listSubject":
                return ok("listSubject", table("subjects"));
            case "common/getRYToken":
                user(uid);
                return ok("token", "ry-" + Base64.getEncoder().encodeToString(("byb-user-" + uid).getBytes(StandardCharsets.UTF_8)));
            case "common/feedback": {
                JSONObject f = new JSONObject(new HashMap<>(p));
                f.put("createTime", now);
                feedback.add(f);
                return ok();
            }
            case "common/reported": {
                find("notes", "noteId", arg(p, "noteId"), "话题");
                JSONObject r = new JSONObject(new HashMap<>(p));
                r.put("createTime", now);
                reports.add(r);
                return ok();
            }
            case "user/login": {
                String openId = arg(p, "openId"), auth = arg(p, "authType");
                if (openId.isEmpty()) throw new Fail(400, "openId不能为空");
                List<JSONObject> found = where("users", u -> openId.equals(u.getString("openId")) && auth.equals(u.getString("authType")));
                JSONObject u;
                if (found.isEmpty()) {
                    u = new JSONObject();
                    int nid = nextId(table("users"), "userId");
                    u.put("userId", nid);
                    u.put("userName", "user" + nid);
                    u.put("openId", openId);
                    u.put("authType", auth);
                    u.put("showName", arg(p, "showName"));
                    u.put("picImg", arg(p, "picImg"));
                    u.put("status", 0);
                    setSex(u, arg(p, "sex"));
                    table("users").add(u);
                } else {
                    u = found.get(0);
                }
                return ok("userVo", userView(u, uid));
            }
            case "user/home": {
                JSONObject u = user(uid);
                return ok("userVo", userView(u, uid), "bhnum", joined(uid).size(), "friendnum", friendsOf(uid).size(),
                        "notenum", where("notes", n -> n.getString("userId").equals(uid)).size());
            }
            case "user/update": {
                JSONObject u = user(uid);
                for (String f : new String[]{"showName", "picImg", "universityName", "major", "uresume"}) {
                    if (p.containsKey(f)) u.put(f, p.get(f));
                }
                setSex(u, arg(p, "sex"));
                u.put("status", 1);
                return ok("userVo", userView(u, uid));
            }
            case "user/memberinfo": {
                JSONObject u = find("users", "userId", id, "用户");
                return ok("userVo", userView(u, uid), "listNote", notes(where("notes", n -> n.getString("userId").equals(id)), uid));
            }
            case "circle/list":
                return ok("listCirclesVo", table("circles").stream().map(c -> circleView(c, uid)).collect(Collectors.toList()));
            case "circle/listuser":
                user(uid);
                return ok("listCirclesVo", joined(uid).stream().map(c -> circleView(c, uid)).collect(Collectors.toList()));
            case "circle/memberlist": {
                JSONObject c = find("circles", "circlesId", arg(p, "circlesid"), "帮会");
                List<JSONObject> users = members(c).stream().map(m -> userView(find("users", "userId", m + "", "用户"), uid)).collect(Collectors.toList());
                return ok("dataList", page(users, arg(p, "dataSign"), PAGE));
            }
            case "circle/join":
            case "circle/exit": {
                user(uid);
                JSONObject c = find("circles", "circlesId", arg(p, "circlesid"), "帮会");
                JSONArray m = c.getJSONArray("members");
                boolean in = m.contains(Integer.valueOf(uid)), join = path.equals("circle/join");
                if (in == join) throw new Fail(400, join ? "已加入该帮会" : "未加入该帮会");
                if (join) m.add(Integer.valueOf(uid));
                else m.remove(Integer.valueOf(uid));
                return ok();
            }
            case "note/list":
                find("circles", "circlesId", id, "帮会");
                return ok("listNote", page(notes(where("notes", n -> n.getString("circleId").equals(id)), uid), arg(p, "dataSign"), PAGE));
            case "note/listtop":
                find("circles", "circlesId", id, "帮会");
                return ok("listNote", notes(where("notes", n -> n.getString("circleId").equals(id) && n.getIntValue("top") == 1), uid));
            case "note/get": {
                JSONObject n = find("notes", "noteId", id, "话题");
                n.put("viewNum", n.getIntValue("viewNum") + 1);
                return ok("note", noteView(n, uid));
            }
            case "note/listComment": {
                find("notes", "noteId", id, "话题");
                List<JSONObject> rows = where("comments", c -> c.getString("noteId").equals(id));
                rows.sort(Comparator.comparingInt(c -> c.getIntValue("floor")));
                return ok("listNoteComment", page(rows, arg(p, "dataSign"), PAGE).stream().map(this::commentView).collect(Collectors.toList()));
            }
            case "note/like": {
                user(uid);
                JSONObject n = find("notes", "noteId", id, "话题");
                if (!likes.add("note:" + id + ":" + uid)) throw new Fail(400, "已经赞过了");
                n.put("goodNum", n.getIntValue("goodNum") + 1);
                return ok();
            }
            case "note/add": {
                user(uid);
                find("circles", "circlesId", arg(p, "circleId"), "帮会");
                JSONObject n = new JSONObject();
                n.put("noteId", nextId(table("notes"), "noteId") + "");
                n.put("circleId", Integer.valueOf(arg(p, "circleId")));
                n.put("userId", Integer.valueOf(uid));
                n.put("noteTitle", arg(p, "noteTitle"));
                n.put("noteContent", arg(p, "noteContent"));
                n.put("notePic", arg(p, "notePic"));
                n.put("notePubtime", now + "");
                table("notes").add(n);
                return ok("note", noteView(n, uid));
            }
            case "note/addComment": {
                user(uid);
                String noteId = arg(p, "noteId"), reply = arg(p, "replyCommentId");
                find("notes", "noteId", noteId, "话题");
                if (arg(p, "commentContent").isEmpty()) throw new Fail(400, "评论内容不能为空");
                if (!reply.isEmpty()) find("comments", "commentId", reply, "评论");
                JSONObject c = new JSONObject();
                c.put("commentId", nextId(table("comments"), "commentId"));
                c.put("noteId", noteId);
                c.put("userId", Integer.valueOf(uid));
                c.put("floor", where("comments", x -> x.getString("noteId").equals(noteId)).size() + 1);
                c.put("commentContent", arg(p, "commentContent"));
                c.put("commentTime", now);
                c.put("replyCommentId", reply);
                table("comments").add(c);
                return ok("noteComment", commentView(c));
            }
            case "friend/friendList": {
                String q = arg(p, "queryUid");
                user(q);
                List<JSONObject> out = arg(p, "opt").equals("apply")
                        ? where("friends", f -> f.getIntValue("status") == 0 && f.getString("toId").equals(q)).stream()
                                .map(f -> friendView(f.getString("fromId"), f.getString("note"))).collect(Collectors.toList())
                        : friendsOf(q).stream().map(f -> friendView(f.getString(f.getString("fromId").equals(q) ? "toId" : "fromId"), f.getString("note")))
                                .collect(Collectors.toList());
                return ok("friends", out);
            }
            case "friend/optFriend": {
                String to = arg(p, "friendId");
                user(uid);
                find("users", "userId", to, "用户");
                if (!where("friends", f -> f.getString("fromId").equals(uid) && f.getString("toId").equals(to)).isEmpty()) throw new Fail(400, "已经申请过了");
                JSONObject f = new JSONObject();
                f.put("fromId", Integer.valueOf(uid));
                f.put("toId", Integer.valueOf(to));
                f.put("note", arg(p, "note"));
                f.put("status", 0);
                table("friends").add(f);
                return ok();
            }
            case "friend/agreeFriend": {
                String from = arg(p, "friendId");
                user(uid);
                List<JSONObject> apps = where("friends", f -> f.getIntValue("status") == 0 && f.getString("fromId").equals(from) && f.getString("toId").equals(uid));
                if (apps.isEmpty()) throw new Fail(404, "好友申请不存在");
                apps.get(0).put("status", 1);
                return ok();
            }
            default:
                return null;
        }
    }

    static void setSex(JSONObject u, String sex) {
        if (sex.equals("1") || sex.equals("2")) u.put("sexStr", sex.equals("1") ? "男" : "女");
    }

    List<JSONObject> joined(String uid) {
        return where("circles", c -> members(c).contains(Integer.valueOf(uid)));
    }

    List<JSONObject> friendsOf(String uid) {
        return where("friends", f -> f.getIntValue("status") == 1 && (f.getString("fromId").equals(uid) || f.getString("toId").equals(uid)));
    }
}
