// Stand-in answers for the account side of the app: register, login, forget, profile and password, tickets with their
// messages, requests (links) with the admin's reply, and payments. State lives in Backend.User (tickets, requests,
// payments) and in the ticket counter here. Nothing here sells: payments stay empty unless a test adds one.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class Accounts implements Backend.Api {
    static final String SIGNED_OUT = "ابتدا وارد حساب کاربری شوید";
    private int nextCode = 1001;

    @Override
    public String answer(Backend backend, String type, Map<String, String> form) throws JSONException {
        switch (type) {
            case "register": return register(backend, form);
            case "login": return login(backend, form);
            case "forget": return forget(backend, form);
            default: break;
        }
        if (!type.matches("setting|change|ticket|view|new|reply|request|newrequest|trans")) return null;
        Backend.User user = backend.userOf(form);
        if (user == null) {
            // Forms show the message; the list screens show their empty state.
            return type.matches("ticket|view|request|trans") ? emptyList(SIGNED_OUT) : Backend.refuse(SIGNED_OUT);
        }
        switch (type) {
            case "setting": return setting(backend, user, form);
            case "change": return change(user, form);
            case "ticket": return tickets(user);
            case "view": return view(user, form);
            case "new": return newTicket(user, form);
            case "reply": return reply(user, form);
            case "request": return Backend.ok(new JSONObject().put("list", newestFirst(user.requests)));
            case "newrequest": return newRequest(backend, user, form);
            default: return Backend.ok(new JSONObject().put("list", newestFirst(user.payments)));
        }
    }

    /** A refusal the list listeners take as an empty list: status ok, error "true", data.list []. */
    static String emptyList(String message) throws JSONException {
        return Backend.answer("ok", true, message).put("data", new JSONObject().put("list", new JSONArray())).toString();
    }

    static JSONArray newestFirst(JSONArray items) throws JSONException {
        JSONArray list = new JSONArray();
        for (int i = items.length() - 1; i >= 0; i--) list.put(items.get(i));
        return list;
    }

    static String now() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(new Date());
    }

    /** Answer of register and login: RegisterResponseListener reads the top-level "salt". */
    static String signedIn(Backend.User user, String message) throws JSONException {
        return Backend.answer("ok", false, message).put("salt", user.salt)
                .put("data", new JSONObject().put("salt", user.salt)).toString();
    }

    String register(Backend backend, Map<String, String> form) throws JSONException {
        String mobile = form.getOrDefault("mobile", "").trim();
        String password = form.getOrDefault("password", "");
        if (mobile.isEmpty() || password.isEmpty() || form.getOrDefault("name", "").trim().isEmpty())
            return Backend.refuse("شماره موبایل، نام و رمز عبور را وارد نمایید");
        if (!password.equals(form.getOrDefault("repassword", "")))
            return Backend.refuse("رمز عبور و تکرار آن یکسان نیستند");
        if (backend.userByMobile(mobile) != null)
            return Backend.refuse("این شماره موبایل قبلا ثبت شده است");
        Backend.User user = new Backend.User();
        user.mobile = mobile;
        user.email = form.getOrDefault("email", "").trim();
        user.name = form.get("name").trim();
        user.password = password;
        backend.users.add(user);
        return signedIn(user, "ثبت نام انجام شد");
    }

    String login(Backend backend, Map<String, String> form) throws JSONException {
        Backend.User user = backend.userByMobile(form.getOrDefault("mobile", "").trim());
        if (user == null || !user.password.equals(form.getOrDefault("password", "")))
            return Backend.refuse("شماره موبایل یا رمز عبور اشتباه است");
        return signedIn(user, "ورود انجام شد");
    }

    /** ForgetClickListener posts the mobile through LinkRequest, under "value". */
    String forget(Backend backend, Map<String, String> form) throws JSONException {
        String mobile = form.getOrDefault("value", "").trim();
        if (backend.userByMobile(mobile) == null)
            return Backend.refuse("حسابی با این شماره موبایل پیدا نشد");
        return Backend.answer("ok", false, "لینک بازیابی رمز عبور به " + mobile + " ارسال شد").put("data", new JSONObject()).toString();
    }

    String setting(Backend backend, Backend.User user, Map<String, String> form) throws JSONException {
        String mobile = form.getOrDefault("mobile", "").trim();
        String name = form.getOrDefault("name", "").trim();
        if (mobile.isEmpty() || name.isEmpty())
            return Backend.refuse("شماره موبایل و نام را وارد نمایید");
        Backend.User other = backend.userByMobile(mobile);
        if (other != null && other != user)
            return Backend.refuse("این شماره موبایل قبلا ثبت شده است");
        user.mobile = mobile;
        user.name = name;
        return Backend.answer("ok", false, "اطلاعات کاربری ذخیره شد").put("data", new JSONObject()).toString();
    }

    String change(Backend.User user, Map<String, String> form) throws JSONException {
        String password = form.getOrDefault("password", "");
        if (password.isEmpty())
            return Backend.refuse("رمز عبور جدید را وارد نمایید");
        if (!password.equals(form.getOrDefault("repassword", "")))
            return Backend.refuse("رمز عبور و تکرار آن یکسان نیستند");
        user.password = password;
        return Backend.answer("ok", false, "رمز عبور تغییر کرد").put("data", new JSONObject()).toString();
    }

    /** data.list of {code, title, active}, newest first. */
    String tickets(Backend.User user) throws JSONException {
        JSONArray list = new JSONArray();
        for (int i = user.tickets.length() - 1; i >= 0; i--) {
            JSONObject ticket = user.tickets.getJSONObject(i);
            list.put(new JSONObject().put("code", ticket.getString("code")).put("title", ticket.getString("title"))
                    .put("active", ticket.getString("active")));
        }
        return Backend.ok(new JSONObject().put("list", list));
    }

    static JSONObject ticket(Backend.User user, String code) throws JSONException {
        for (int i = 0; i < user.tickets.length(); i++) {
            if (user.tickets.getJSONObject(i).getString("code").equals(code)) return user.tickets.getJSONObject(i);
        }
        return null;
    }

    /** data.list of the ticket's messages {date, text, sender}, oldest first. */
    String view(Backend.User user, Map<String, String> form) throws JSONException {
        JSONObject ticket = ticket(user, form.getOrDefault("code", ""));
        if (ticket == null) return emptyList("تیکت پیدا نشد");
        return Backend.ok(new JSONObject().put("list", ticket.getJSONArray("messages")));
    }

    static JSONObject message(Backend.User user, String text) throws JSONException {
        return new JSONObject().put("date", now()).put("text", text).put("sender", user.name);
    }

    String newTicket(Backend.User user, Map<String, String> form) throws JSONException {
        String title = form.getOrDefault("title", "").trim();
        String text = form.getOrDefault("text", "").trim();
        if (title.isEmpty() || text.isEmpty())
            return Backend.refuse("عنوان و متن تیکت را وارد نمایید");
        String code = String.valueOf(nextCode++);
        user.tickets.put(new JSONObject().put("code", code).put("title", title).put("active", "در انتظار پاسخ")
                .put("messages", new JSONArray().put(message(user, text))));
        return Backend.answer("ok", false, "تیکت شماره " + code + " ثبت شد").put("data", new JSONObject().put("code", code)).toString();
    }

    String reply(Backend.User user, Map<String, String> form) throws JSONException {
        JSONObject ticket = ticket(user, form.getOrDefault("code", ""));
        if (ticket == null) return Backend.refuse("تیکت پیدا نشد");
        String text = form.getOrDefault("text", "").trim();
        if (text.isEmpty()) return Backend.refuse("متن پاسخ را وارد نمایید");
        ticket.getJSONArray("messages").put(message(user, text));
        ticket.put("active", "در انتظار پاسخ");
        return Backend.answer("ok", false, "پاسخ شما ثبت شد").put("data", new JSONObject()).toString();
    }

    /** Words of a text, lower case, separated by single spaces: "The-Matrix_1999" → "the matrix 1999". */
    static String words(String text) {
        return (" " + text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim() + " ");
    }

    /**
     * Stores the link with the admin's reply computed from the titles: the first title whose name's words stand in
     * the link's words is named, and its id is the reply's code (RowAdapter's open button opens it); none gives "".
     */
    String newRequest(Backend backend, Backend.User user, Map<String, String> form) throws JSONException {
        String link = form.getOrDefault("value", "").trim();
        if (link.isEmpty()) return Backend.refuse("لینک یا نام فیلم را وارد نمایید");
        JSONObject found = null;
        for (int i = 0; i < backend.titles.length() && found == null; i++) {
            String name = words(backend.titles.getJSONObject(i).getString("title"));
            if (!name.trim().isEmpty() && words(link).contains(name)) found = backend.titles.getJSONObject(i);
        }
        String code = found == null ? "" : found.getString("id");
        String text = found == null ? "این عنوان هنوز در سایت موجود نیست" : "موجود است: " + found.getString("title");
        user.requests.put(new JSONObject().put("title", link).put("active", found == null ? "بررسی شد" : "انجام شد")
                .put("reply", text).put("replyArray", new JSONObject().put("code", code).put("text", text).toString()));
        return Backend.answer("ok", false, "درخواست شما ثبت شد").put("data", new JSONObject()).toString();
    }
}
