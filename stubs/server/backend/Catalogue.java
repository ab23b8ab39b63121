// Stand-in answers for the catalogue side of the app: the domain check, the home screen, the filtered and paged
// category list, the best-of lists, the awards by year, the box office and the weekly series table. Every answer is
// computed from titles.json and seed.json; the home answer adds the signed-in user's own data.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Catalogue implements Backend.Api {
    /** The option every search spinner starts with ("همه", all): the filter is not applied. */
    static final String ALL = "\u0647\u0645\u0647";
    static final int PAGE = 5;
    static final int ROW = 10;

    @Override
    public String answer(Backend backend, String type, Map<String, String> form) throws JSONException {
        switch (type) {
            case "check": return "yes";
            case "home": return home(backend, form);
            case "category": return category(backend, form);
            case "best": return best(backend, form);
            case "award": return award(backend, form);
            case "box": return box(backend);
            case "table": return table(backend, form);
            default: return null;
        }
    }

    private String home(Backend backend, Map<String, String> form) throws JSONException {
        JSONObject seed = backend.seed;
        JSONObject data = new JSONObject();
        JSONArray slider = new JSONArray();
        JSONArray ids = seed.getJSONArray("slider");
        for (int i = 0; i < ids.length(); i++) {
            JSONObject title = backend.title(ids.getString(i));
            slider.put(item(backend, title).put("vote", title.getString("vote")).put("voter", title.getString("voter")));
        }
        data.put("slider", slider);
        data.put("series", row(backend, Map.of("way", "1")));
        data.put("movie", row(backend, Map.of("way", "0")));
        data.put("seriesDouble", row(backend, Map.of("way", "1", "double", "1")));
        data.put("movieDouble", row(backend, Map.of("way", "0", "double", "1")));
        JSONArray box = new JSONArray();
        JSONArray seedBox = seed.getJSONArray("box");
        for (int i = 0; i < seedBox.length(); i++) {
            JSONObject title = backend.title(seedBox.getJSONObject(i).getString("id"));
            box.put(new JSONObject().put("code", title.getString("id")).put("number", String.valueOf(i + 1))
                    .put("poster", backend.image(title.getString("poster"))));
        }
        data.put("box", box);

        JSONObject result = Backend.answer("ok", false, "").put("data", data);
        result.put("buy", seed.getString("buy"));
        result.put("buyText", seed.getString("buyText"));
        result.put("homeAddress", backend.baseUrl() + "/");
        Backend.User user = backend.userOf(form);
        if (user == null) {
            // The app takes the text "[]" for "no user".
            result.put("user", new JSONArray());
        } else {
            result.put("user", new JSONObject().put("mobile", user.mobile).put("email", user.email).put("name", user.name)
                    .put("vip", user.vip ? "true" : "false").put("vipDate", user.vipDate));
        }
        JSONObject options = seed.getJSONObject("options");
        result.put("way", titles(options.getJSONArray("way")));
        result.put("lang", distinct(backend, "lang"));
        result.put("country", distinct(backend, "country"));
        result.put("score", options.getJSONArray("score"));
        result.put("age", distinct(backend, "age"));
        result.put("genre", distinct(backend, "genreArray"));
        JSONArray years = new JSONArray();
        int first = LocalDate.now().getYear();
        for (int i = 0; i < backend.titles.length(); i++) {
            first = Math.min(first, Integer.parseInt(backend.titles.getJSONObject(i).getString("year")));
        }
        for (int year = LocalDate.now().getYear(); year >= first; year--) years.put(String.valueOf(year));
        result.put("years", years);
        result.put("sort", titles(options.getJSONArray("sort")));
        result.put("double", titles(options.getJSONArray("double")));
        result.put("pack", pairs(seed.getJSONArray("pack"), "id"));
        result.put("best", pairs(seed.getJSONArray("best"), "id"));
        result.put("award", pairs(seed.getJSONArray("award"), "slug"));
        return result.toString();
    }

    private String category(Backend backend, Map<String, String> form) throws JSONException {
        List<JSONObject> found = filter(backend, form);
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(form.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = (page - 1) * PAGE;
        JSONArray list = new JSONArray();
        for (int i = from; i < Math.min(found.size(), from + PAGE); i++) list.put(item(backend, found.get(i)));
        if (page > 1 && list.length() == 0) {
            // Past the last page: not "ok", so the list stops asking for more.
            return Backend.answer("end", true, "no more titles").put("data", new JSONObject().put("list", list)).toString();
        }
        return Backend.ok(new JSONObject().put("list", list));
    }

    private String best(Backend backend, Map<String, String> form) throws JSONException {
        JSONObject best = find(backend.seed.getJSONArray("best"), "id", form.getOrDefault("id", ""));
        if (best == null) return Backend.answer("error", true, "unknown list").toString();
        // The list's own keys (way, double, ...) are its filters; the best come first.
        Map<String, String> filters = new HashMap<>();
        for (String key : new String[] {"way", "double", "genre", "lang", "country"}) {
            if (best.has(key)) filters.put(key, best.getString(key));
        }
        filters.put("sort", "score");
        JSONArray list = new JSONArray();
        for (JSONObject title : filter(backend, filters)) {
            list.put(new JSONObject().put("id", title.getString("id")).put("poster", backend.image(title.getString("poster")))
                    .put("title", title.getString("title")).put("year", title.getString("year"))
                    .put("genre", title.getString("genre")).put("story", title.getString("story")));
        }
        return Backend.answer("ok", false, "").put("title", best.getString("title"))
                .put("data", new JSONObject().put("list", list)).toString();
    }

    private String award(Backend backend, Map<String, String> form) throws JSONException {
        JSONObject award = find(backend.seed.getJSONArray("award"), "slug", form.getOrDefault("id", ""));
        if (award == null) return Backend.answer("error", true, "unknown award").toString();
        JSONArray years = award.getJSONArray("years");
        String wanted = form.getOrDefault("year", "");
        JSONObject chosen = null;
        for (int i = 0; i < years.length(); i++) {
            JSONObject year = years.getJSONObject(i);
            boolean latest = wanted.isEmpty() || wanted.equals("0");
            if (year.getString("year").equals(wanted) || latest && (chosen == null
                    || Integer.parseInt(year.getString("year")) > Integer.parseInt(chosen.getString("year")))) {
                chosen = year;
            }
        }
        if (chosen == null) return Backend.answer("error", true, "unknown year").toString();
        JSONArray strip = new JSONArray();
        for (int i = 0; i < years.length(); i++) {
            String year = years.getJSONObject(i).getString("year");
            strip.put(new JSONObject().put("year", year).put("selected", year.equals(chosen.getString("year")) ? "yes" : "no"));
        }
        JSONArray list = new JSONArray();
        JSONArray categories = chosen.getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            // A header row: the app knows it by way "title" alone; its type names no kind of entry.
            list.put(new JSONObject().put("id", "").put("poster", "").put("title", category.getString("title"))
                    .put("type", "").put("way", "title").put("inner", "").put("win", ""));
            JSONArray nominees = category.getJSONArray("nominees");
            for (int j = 0; j < nominees.length(); j++) {
                JSONObject nominee = nominees.getJSONObject(j);
                // A nominee in the catalogue opens its title; any other is shown without a link.
                JSONObject title = nominee.has("id") ? backend.title(nominee.getString("id")) : null;
                list.put(new JSONObject()
                        .put("id", title == null ? "" : title.getString("id"))
                        .put("poster", backend.image(title == null ? nominee.getString("poster") : title.getString("poster")))
                        .put("title", nominee.has("name") ? nominee.getString("name") : title.getString("title"))
                        .put("type", title == null ? "nm" : "movie")
                        .put("way", "nominee")
                        .put("inner", nominee.getString("inner"))
                        .put("win", nominee.getBoolean("win") ? "winner" : ""));
            }
        }
        return Backend.answer("ok", false, "").put("title", award.getString("title") + " " + chosen.getString("year"))
                .put("year", strip).put("data", new JSONObject().put("list", list)).toString();
    }

    private String box(Backend backend) throws JSONException {
        JSONArray box = backend.seed.getJSONArray("box");
        JSONArray list = new JSONArray();
        for (int i = 0; i < box.length(); i++) {
            JSONObject entry = box.getJSONObject(i);
            JSONObject title = backend.title(entry.getString("id"));
            list.put(new JSONObject().put("id", title.getString("id")).put("poster", backend.image(title.getString("poster")))
                    .put("title", title.getString("title")).put("week", entry.getString("week"))
                    .put("gross", entry.getString("gross")).put("all", entry.getString("all"))
                    .put("number", String.valueOf(i + 1)));
        }
        return Backend.ok(new JSONObject().put("list", list));
    }

    private String table(Backend backend, Map<String, String> form) throws JSONException {
        JSONArray days = backend.seed.getJSONArray("table");
        String wanted = form.getOrDefault("table", "");
        if (wanted.isEmpty()) {
            String today = LocalDate.now().getDayOfWeek().name().toLowerCase(Locale.ROOT);
            wanted = find(days, "id", today) != null ? today : days.getJSONObject(0).getString("id");
        }
        JSONObject day = find(days, "id", wanted);
        if (day == null) return Backend.answer("error", true, "unknown day").toString();
        JSONArray week = new JSONArray();
        for (int i = 0; i < days.length(); i++) {
            JSONObject each = days.getJSONObject(i);
            week.put(new JSONObject().put("id", each.getString("id")).put("title", each.getString("title"))
                    .put("selected", each.getString("id").equals(wanted) ? "yes" : "no"));
        }
        JSONArray list = new JSONArray();
        JSONArray series = day.getJSONArray("series");
        for (int i = 0; i < series.length(); i++) {
            JSONObject show = series.getJSONObject(i);
            JSONObject title = backend.title(show.getString("id"));
            list.put(new JSONObject().put("id", title.getString("id")).put("poster", backend.image(title.getString("poster")))
                    .put("title", title.getString("title")).put("time", show.getString("time"))
                    .put("season", show.getString("season")));
        }
        return Backend.answer("ok", false, "").put("week", week).put("data", new JSONObject().put("list", list)).toString();
    }

    /** The titles matching the filters the category screen sends, in the asked order. */
    private List<JSONObject> filter(Backend backend, Map<String, String> form) throws JSONException {
        JSONObject options = backend.seed.getJSONObject("options");
        String way = option(options.getJSONArray("way"), form.get("way"));
        String dubbed = option(options.getJSONArray("double"), form.get("double"));
        String sort = option(options.getJSONArray("sort"), form.get("sort"));
        String name = form.get("title"), genre = form.get("genre"), cast = form.get("cast");
        String score = any(form.get("score")) ? "" : form.get("score").replaceAll("[^0-9.]", "");
        if (!score.matches("[0-9]+(\\.[0-9]+)?")) score = "";
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < backend.titles.length(); i++) {
            JSONObject title = backend.titles.getJSONObject(i);
            int year = Integer.parseInt(title.getString("year"));
            if (!any(way) && !title.getString("way").equals(way)) continue;
            if (!any(dubbed) && title.getString("double").equals("true") != dubbed.equals("1")) continue;
            if (!any(name) && !title.getString("title").toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) continue;
            if (!any(genre) && !has(title.getJSONArray("genreArray"), "id", "title", genre)) continue;
            if (!any(cast) && !has(title.getJSONArray("cast"), "code", "name", cast)
                    && !has(title.getJSONArray("directorArray"), "code", "name", cast)
                    && !has(title.getJSONArray("writerArray"), "code", "name", cast)) continue;
            if (!any(form.get("lang")) && !title.getString("lang").equals(form.get("lang"))) continue;
            if (!any(form.get("country")) && !title.getString("country").equals(form.get("country"))) continue;
            if (!any(form.get("age")) && !title.getString("age").equals(form.get("age"))) continue;
            if (!score.isEmpty() && Double.parseDouble(title.getString("vote")) < Double.parseDouble(score)) continue;
            if (number(form.get("from")) != null && year < number(form.get("from"))) continue;
            if (number(form.get("to")) != null && year > number(form.get("to"))) continue;
            found.add(title);
        }
        Comparator<JSONObject> order;
        if ("score".equals(sort)) {
            order = Comparator.comparingDouble(title -> -Double.parseDouble(title.optString("vote")));
        } else if ("voter".equals(sort)) {
            order = Comparator.comparingLong(title -> -Long.parseLong(title.optString("voter")));
        } else {
            // Newest first: by year, then the later-added title.
            order = Comparator.comparingInt((JSONObject title) -> -Integer.parseInt(title.optString("year")))
                    .thenComparingInt(title -> -Integer.parseInt(title.optString("id")));
        }
        found.sort(order);
        return found;
    }

    /** The newest titles matching the filters, as a home poster row. */
    private JSONArray row(Backend backend, Map<String, String> filters) throws JSONException {
        JSONArray row = new JSONArray();
        for (JSONObject title : filter(backend, filters)) {
            if (row.length() < ROW) row.put(item(backend, title));
        }
        return row;
    }

    /** One title as the lists show it (poster rows, slider, category list). */
    private JSONObject item(Backend backend, JSONObject title) throws JSONException {
        return new JSONObject().put("id", title.getString("id")).put("poster", backend.image(title.getString("poster")))
                .put("title", title.getString("title")).put("year", title.getString("year"))
                .put("genre", title.getString("genre")).put("lang", title.getString("lang"))
                .put("age", title.getString("age")).put("story", title.getString("story"))
                .put("double", title.getString("double"))
                .put("subtitle", title.getString("subtitle").equals("true") ? "زیرنویس فارسی" : "");
    }

    /** The values of a title field over all titles, once each, in the order they first appear. */
    private JSONArray distinct(Backend backend, String key) throws JSONException {
        Set<String> values = new LinkedHashSet<>();
        for (int i = 0; i < backend.titles.length(); i++) {
            JSONObject title = backend.titles.getJSONObject(i);
            if (key.equals("genreArray")) {
                JSONArray genres = title.getJSONArray(key);
                for (int j = 0; j < genres.length(); j++) values.add(genres.getJSONObject(j).getString("title"));
            } else {
                values.add(title.getString(key));
            }
        }
        return new JSONArray(values);
    }

    /** The option's id when the value is its id or its title (the search spinners send titles). */
    private static String option(JSONArray options, String value) throws JSONException {
        for (int i = 0; i < options.length(); i++) {
            JSONObject option = options.getJSONObject(i);
            if (option.getString("title").equals(value)) return option.getString("id");
        }
        return value;
    }

    private static JSONArray titles(JSONArray options) throws JSONException {
        JSONArray titles = new JSONArray();
        for (int i = 0; i < options.length(); i++) titles.put(options.getJSONObject(i).getString("title"));
        return titles;
    }

    private static JSONArray pairs(JSONArray entries, String key) throws JSONException {
        JSONArray pairs = new JSONArray();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            pairs.put(new JSONObject().put(key, entry.getString(key)).put("title", entry.getString("title")));
        }
        return pairs;
    }

    private static JSONObject find(JSONArray entries, String key, String value) throws JSONException {
        for (int i = 0; i < entries.length(); i++) {
            if (entries.getJSONObject(i).getString(key).equals(value)) return entries.getJSONObject(i);
        }
        return null;
    }

    private static boolean has(JSONArray entries, String key, String label, String value) throws JSONException {
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            if (entry.getString(key).equals(value) || entry.getString(label).equals(value)) return true;
        }
        return false;
    }

    private static boolean any(String value) {
        return value == null || value.isEmpty() || value.equals(ALL);
    }

    private static Integer number(String value) {
        try {
            return any(value) ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
