// Stand-in answers for the movie screen and the watch list: movie, loadComment, addComment, addLike, addWatch, watch.
// Comments start from the seed titles' "comment" trees and live in this class; watch lists live in Backend.User.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Movies implements Backend.Api {
    /** Top-level comments per page: the movie answer holds the first page, loadComment the later ones. */
    static final int PAGE = 20;
    static final String LOGIN = "برای این کار ابتدا وارد حساب کاربری شوید";

    /** One comment on a title; parent "0" for a top-level one. votes: user salt → "like" or "dislike". */
    static class Comment {
        String id, title, parent, name, avatar, text, date;
        int like, dislike;
        final Map<String, String> votes = new HashMap<>();
    }

    private final List<Comment> comments = new ArrayList<>();
    private int lastId;
    private boolean seeded;

    @Override
    public String answer(Backend backend, String type, Map<String, String> form) throws JSONException {
        if (!seeded) seed(backend);
        switch (type) {
            case "movie": return movie(backend, form);
            case "loadComment": return loadComment(backend, form);
            case "addComment": return addComment(backend, form);
            case "addLike": return addLike(backend, form);
            case "addWatch": return addWatch(backend, form);
            case "watch": return watch(backend, form);
            default: return null;
        }
    }

    /** Takes the seed titles' comment trees into the flat list, each reply pointing at its parent. */
    private void seed(Backend backend) throws JSONException {
        seeded = true;
        for (int i = 0; i < backend.titles.length(); i++) {
            JSONObject title = backend.titles.getJSONObject(i);
            seedComments(title.getString("id"), "0", title.getJSONArray("comment"));
        }
    }

    private void seedComments(String titleId, String parent, JSONArray tree) throws JSONException {
        for (int i = 0; i < tree.length(); i++) {
            JSONObject seed = tree.getJSONObject(i);
            Comment comment = new Comment();
            comment.id = seed.getString("id");
            comment.title = titleId;
            comment.parent = parent;
            comment.name = seed.getString("name");
            comment.avatar = seed.getString("avatar");
            comment.text = seed.getString("text");
            comment.date = seed.getString("date");
            comment.like = Integer.parseInt(seed.getString("like"));
            comment.dislike = Integer.parseInt(seed.getString("dislike"));
            comments.add(comment);
            lastId = Math.max(lastId, Integer.parseInt(comment.id));
            seedComments(titleId, comment.id, seed.getJSONArray("reply"));
        }
    }

    /** The detail of form "id": every field MovieDetailListener reads, links by the user's VIP, first comment page. */
    private String movie(Backend backend, Map<String, String> form) throws JSONException {
        String id = form.getOrDefault("id", "");
        JSONObject title = backend.title(id);
        if (title == null) return Backend.answer("error", true, "فیلم پیدا نشد").put("data", new JSONObject()).toString();
        Backend.User user = backend.userOf(form);
        JSONObject data = new JSONObject();
        for (String key : new String[]{"id", "title", "year", "genre", "story", "director", "writer", "country", "age",
                "time", "lang", "vote", "voter", "like", "meta", "way", "reason", "text"}) {
            data.put(key, title.getString(key));
        }
        data.put("poster", backend.image(title.getString("poster")));
        data.put("watch", user != null && user.watch.contains(id) ? "true" : "false");
        JSONArray links = title.getJSONArray("links");
        JSONObject link = new JSONObject();
        if (links.length() == 0) {
            link.put("allow", "empty").put("data", new JSONArray());
        } else if (user == null || !user.vip) {
            link.put("allow", "false").put("data", new JSONArray());
        } else {
            link.put("allow", "true").put("data", absolute(backend, new JSONArray(links.toString())));
        }
        data.put("link", link);
        data.put("genreArray", title.getJSONArray("genreArray"));
        data.put("writerArray", title.getJSONArray("writerArray"));
        data.put("directorArray", title.getJSONArray("directorArray"));
        JSONArray cast = new JSONArray();
        for (int i = 0; i < title.getJSONArray("cast").length(); i++) {
            JSONObject person = title.getJSONArray("cast").getJSONObject(i);
            cast.put(new JSONObject().put("code", person.getString("code")).put("name", person.getString("name"))
                    .put("simple", person.getString("simple")).put("image", backend.image(person.getString("image"))));
        }
        data.put("cast", cast);
        JSONArray trailer = new JSONArray();
        for (int i = 0; i < title.getJSONArray("trailer").length(); i++) {
            JSONObject clip = title.getJSONArray("trailer").getJSONObject(i);
            trailer.put(new JSONObject().put("type", clip.getString("type")).put("view", url(backend, clip.getString("view")))
                    .put("image", backend.image(clip.getString("image"))));
        }
        data.put("trailer", trailer);
        data.put("suggest", suggest(backend, title));
        data.put("comment", page(backend, id, 0));
        return Backend.ok(data);
    }

    /** Links and trailers in the seed are paths on this server; the app needs whole addresses. */
    private static String url(Backend backend, String path) {
        return path.startsWith("/") ? backend.baseUrl() + path : path;
    }

    /** Each "link" in the (film or series) link tree made absolute. */
    private static JSONArray absolute(Backend backend, JSONArray tree) throws JSONException {
        for (int i = 0; i < tree.length(); i++) {
            JSONObject node = tree.getJSONObject(i);
            if (node.has("list")) absolute(backend, node.getJSONArray("list"));
            if (node.has("link")) node.put("link", url(backend, node.getString("link")));
        }
        return tree;
    }

    /** The other titles, those sharing the most genres first. */
    private static JSONArray suggest(Backend backend, JSONObject title) throws JSONException {
        List<JSONObject> others = new ArrayList<>();
        Map<JSONObject, Integer> shared = new HashMap<>();
        String genres = title.getJSONArray("genreArray").toString();
        for (int i = 0; i < backend.titles.length(); i++) {
            JSONObject other = backend.titles.getJSONObject(i);
            if (other.getString("id").equals(title.getString("id"))) continue;
            int count = 0;
            for (int g = 0; g < other.getJSONArray("genreArray").length(); g++) {
                if (genres.contains("\"" + other.getJSONArray("genreArray").getJSONObject(g).getString("id") + "\"")) count++;
            }
            others.add(other);
            shared.put(other, count);
        }
        others.sort(Comparator.comparing(other -> -shared.get(other)));
        JSONArray suggest = new JSONArray();
        for (JSONObject other : others) {
            suggest.put(new JSONObject().put("id", other.getString("id")).put("poster", backend.image(other.getString("poster")))
                    .put("title", other.getString("title")).put("year", other.getString("year"))
                    .put("genre", other.getString("genre")).put("vote", other.getString("vote"))
                    .put("voter", other.getString("voter")).put("double", other.getString("double")));
        }
        return suggest;
    }

    /** Top-level comments from offset on (newest first, at most PAGE), each with its replies nested. */
    private JSONArray page(Backend backend, String titleId, int offset) throws JSONException {
        List<Comment> top = children(titleId, "0");
        top.sort(Comparator.comparing(comment -> -Integer.parseInt(comment.id)));
        JSONArray page = new JSONArray();
        for (int i = offset; i < top.size() && i < offset + PAGE; i++) page.put(tree(backend, top.get(i)));
        return page;
    }

    private List<Comment> children(String titleId, String parent) {
        List<Comment> children = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.title.equals(titleId) && comment.parent.equals(parent)) children.add(comment);
        }
        return children;
    }

    /** A comment with the seven string keys and its replies (oldest first) under "reply". */
    private JSONObject tree(Backend backend, Comment comment) throws JSONException {
        JSONArray reply = new JSONArray();
        for (Comment child : children(comment.title, comment.id)) reply.put(tree(backend, child));
        return new JSONObject().put("id", comment.id).put("name", comment.name).put("avatar", backend.image(comment.avatar))
                .put("text", comment.text).put("date", comment.date).put("like", "" + comment.like)
                .put("dislike", "" + comment.dislike).put("reply", reply);
    }

    /** Form id and limit: limit is how many top-level comments the screen holds, so the next page starts there. */
    private String loadComment(Backend backend, Map<String, String> form) throws JSONException {
        String id = form.getOrDefault("id", "");
        if (backend.title(id) == null) return Backend.refuse("فیلم پیدا نشد");
        int offset;
        try {
            offset = Math.max(0, Integer.parseInt(form.getOrDefault("limit", "0")));
        } catch (NumberFormatException e) {
            offset = 0;
        }
        return Backend.ok(page(backend, id, offset));
    }

    /** Form id, text, parent ("0" or the id of a comment on the same title); needs a signed-in user. */
    private String addComment(Backend backend, Map<String, String> form) throws JSONException {
        Backend.User user = backend.userOf(form);
        if (user == null) return login(new JSONObject());
        String id = form.getOrDefault("id", "");
        String text = form.getOrDefault("text", "").trim();
        String parent = form.getOrDefault("parent", "0");
        if (backend.title(id) == null) return refuse("فیلم پیدا نشد", new JSONObject());
        if (text.isEmpty()) return refuse("متن نظر را وارد نمایید", new JSONObject());
        if (!parent.equals("0")) {
            Comment target = comment(parent);
            if (target == null || !target.title.equals(id)) return refuse("نظری که به آن پاسخ می دهید پیدا نشد", new JSONObject());
        }
        Comment comment = new Comment();
        comment.id = "" + (++lastId);
        comment.title = id;
        comment.parent = parent;
        comment.name = user.name.isEmpty() ? user.mobile : user.name;
        comment.avatar = "avatar-" + user.mobile;
        comment.text = text;
        comment.date = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
        comments.add(comment);
        return Backend.answer("ok", false, "نظر شما ثبت شد").put("code", "").put("data", tree(backend, comment)).toString();
    }

    private Comment comment(String id) {
        for (Comment comment : comments) {
            if (comment.id.equals(id)) return comment;
        }
        return null;
    }

    /** Form id (a comment), cat "comment", way "like" or "dislike": one vote per user, a new way replaces the old. */
    private String addLike(Backend backend, Map<String, String> form) throws JSONException {
        Backend.User user = backend.userOf(form);
        if (user == null) return login(new JSONObject());
        Comment comment = comment(form.getOrDefault("id", ""));
        String way = form.getOrDefault("way", "");
        if (!form.getOrDefault("cat", "").equals("comment") || comment == null) return refuse("نظر پیدا نشد", new JSONObject());
        if (!way.equals("like") && !way.equals("dislike")) return refuse("رای نامعتبر است", new JSONObject());
        String before = comment.votes.put(user.salt, way);
        if (!way.equals(before)) {
            if ("like".equals(before)) comment.like--;
            if ("dislike".equals(before)) comment.dislike--;
            if (way.equals("like")) comment.like++;
            else comment.dislike++;
        }
        return Backend.answer("ok", false, "").put("up", "" + comment.like)
                .put("down", "" + comment.dislike).put("data", new JSONObject()).toString();
    }

    /** Form id: puts the title in the user's watch list, or takes it out when it is there. */
    private String addWatch(Backend backend, Map<String, String> form) throws JSONException {
        String id = form.getOrDefault("id", "");
        Backend.User user = backend.userOf(form);
        JSONObject data = new JSONObject().put("id", id).put("watch", "false");
        if (user == null) return login(data);
        if (backend.title(id) == null) return refuse("فیلم پیدا نشد", data);
        if (user.watch.remove(id)) {
            return Backend.answer("ok", false, "از لیست علاقه مندی حذف شد").put("code", "").put("data", data).toString();
        }
        user.watch.add(0, id);
        data.put("watch", "true");
        return Backend.answer("ok", false, "به لیست علاقه مندی اضافه شد").put("code", "").put("data", data).toString();
    }

    /** The user's watch list, last added first, as data.list of id, poster, title, year. */
    private String watch(Backend backend, Map<String, String> form) throws JSONException {
        Backend.User user = backend.userOf(form);
        JSONArray list = new JSONArray();
        if (user == null) return login(new JSONObject().put("list", list));
        for (String id : user.watch) {
            JSONObject title = backend.title(id);
            list.put(new JSONObject().put("id", id).put("poster", backend.image(title.getString("poster")))
                    .put("title", title.getString("title")).put("year", title.getString("year")));
        }
        return Backend.ok(new JSONObject().put("list", list));
    }

    /** Refused for want of a signed-in user: code "loginRequired", which LikeResponseListener turns into that popup. */
    private static String login(JSONObject data) throws JSONException {
        return Backend.answer("ok", true, LOGIN).put("code", "loginRequired").put("data", data).toString();
    }

    private static String refuse(String message, JSONObject data) throws JSONException {
        return Backend.answer("ok", true, message).put("code", "").put("data", data).toString();
    }
}
