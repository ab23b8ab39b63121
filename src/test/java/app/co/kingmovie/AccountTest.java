/*
 * Each test fills a form with the type helper and then follows one of two endings. A successful
 * register or login leaves the page for MainActivity, so the test follows it with nextStarted.
 * Refused or informational answers keep the page open, so the test uses submit, which waits for
 * the button's alpha to return to 1. Results are checked in three places: the backend's users and
 * received log, the "information" preferences, and KingMovieApp's static fields. Accounts are
 * seeded straight into backend.users, so each test starts from a known user.
 */
package app.co.kingmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** PageActivity's account forms (register, login, forget, setting, change) and logout against the stand-in. */
public class AccountTest extends AppTest {
    /**
     * The empty "data" extra is passed only so the activity finds the key; the "way" extra alone
     * picks the form.
     */
    private static PageActivity page(String way) {
        return start(PageActivity.class, new Intent().putExtra("way", way).putExtra("data", ""));
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Taps the form's button and waits until the answer restores the dimmed panel. */
    private static void submit(Activity page, int id) {
        View button = page.findViewById(id);
        button.performClick();
        // Alpha 1 is read as the sign that the answer arrived, because sending dims the button; a
        // form that never dims would pass at once.
        waitUntil(() -> button.getAlpha() == 1f);
    }

    private Backend.User user(String mobile, String password) {
        Backend.User user = new Backend.User();
        user.mobile = mobile;
        user.password = password;
        // Only the list entry is added; the salt asserted later is whatever Backend.User gives a
        // new user.
        backend.users.add(user);
        return user;
    }

    private static void fillRegister(PageActivity page, String mobile, String password, String repassword) {
        type(page, R.id.edtName, "Sara");
        type(page, R.id.edtMobile, mobile);
        type(page, R.id.edtEmail, "sara@example.com");
        type(page, R.id.edtPassword, password);
        type(page, R.id.edtRepassword, repassword);
    }

    @Test
    public void registerSavesTheSaltRestartsTheAppAndLaterRequestsCarryIt() {
        PageActivity page = page("register");
        fillRegister(page, "09120000001", "pass1", "pass1");
        // A plain click here, not submit: on success the page finishes and MainActivity starts, so
        // the test waits on nextStarted instead of on the alpha.
        page.findViewById(R.id.lnrStartRegister).performClick();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // CLEAR_TASK shows register restarts the app from MainActivity rather than stacking it on
        // the form.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(page.isFinishing());
        Backend.User user = backend.userByMobile("09120000001");
        assertEquals(user.salt, prefs().getString("userSalt", ""));

        // The app starts over from what it saved; the home request names the new user.
        KingMovieApp.userSalt = "";
        ((KingMovieApp) RuntimeEnvironment.getApplication()).onCreate();
        home();
        // The home request is matched by its "home " prefix in the backend log and must carry the
        // saved salt, proving onCreate reloaded it from preferences.
        assertTrue(backend.received.stream().anyMatch(r -> r.startsWith("home ") && r.contains("salt=" + user.salt)));
        assertEquals("Sara", KingMovieApp.userName);
    }

    @Test
    public void refusedRegisterShowsTheServerMessageAndRestoresThePanel() {
        PageActivity page = page("register");
        fillRegister(page, "09120000002", "pass1", "pass2");
        submit(page, R.id.lnrStartRegister);
        // Password and repeat differ (pass1 and pass2), so the server's refusal text is shown in
        // txtError.
        assertEquals("رمز عبور و تکرار آن یکسان نیستند", text(page, R.id.txtError));
        // No user was created, and no salt was written, so a refused register leaves no partial
        // state.
        assertEquals(0, backend.users.size());
        assertEquals("", prefs().getString("userSalt", ""));
    }

    @Test
    public void loginRefusesAWrongPasswordAndSavesTheSaltOfTheRightOne() {
        Backend.User user = user("09120000003", "right");
        PageActivity page = page("login");
        type(page, R.id.edtMobile, user.mobile);
        type(page, R.id.edtPassword, "wrong");
        // The wrong password goes through submit because a refused login keeps the page open.
        submit(page, R.id.lnrStartLogin);
        assertEquals("شماره موبایل یا رمز عبور اشتباه است", text(page, R.id.txtError));
        assertEquals("", prefs().getString("userSalt", ""));

        type(page, R.id.edtPassword, "right");
        // The same page is reused with the right password; success is detected by the started
        // MainActivity, not by alpha.
        page.findViewById(R.id.lnrStartLogin).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(user.salt, prefs().getString("userSalt", ""));
        assertEquals(user.salt, KingMovieApp.userSalt);
    }

    @Test
    public void forgetFromTheLoginPagePostsTheMobileAndShowsTheAnswer() {
        user("09120000004", "secret");
        page("login").findViewById(R.id.txtForget).performClick();
        // The forget link starts a new PageActivity whose intent is built by the login page, so it
        // is started from that intent.
        PageActivity forget = start(PageActivity.class, nextStarted());
        type(forget, R.id.edtMobile, "09120000004");
        submit(forget, R.id.lnrStart);
        assertEquals("لینک بازیابی رمز عبور به 09120000004 ارسال شد", text(forget, R.id.txtError));
        // The backend log shows the mobile was posted under the key "value".
        assertTrue(backend.received.stream().anyMatch(r -> r.startsWith("forget ") && r.contains("value=09120000004")));
    }

    @Test
    public void settingAndChangePostTheirFieldsAndShowTheAnswer() {
        Backend.User user = signIn("09120000005");
        // Row 4 of the profile popup is setting, by the row order fromProfile lists.
        PageActivity setting = start(PageActivity.class, fromProfile(home(), 4));
        // The form starts with the home answer's user.
        assertEquals("09120000005", text(setting, R.id.edtMobile));
        assertEquals("Tester", text(setting, R.id.edtName));
        type(setting, R.id.edtName, "Reza");
        submit(setting, R.id.lnrStart);
        assertEquals("اطلاعات کاربری ذخیره شد", text(setting, R.id.txtError));
        // The saved name reaches the backend's user object itself, not just the screen.
        assertEquals("Reza", user.name);

        setting.findViewById(R.id.txtChangePass).performClick();
        // The change form is opened from the setting page's link, again from the intent it
        // started.
        PageActivity change = start(PageActivity.class, nextStarted());
        type(change, R.id.edtPassword, "new1");
        type(change, R.id.edtRepassword, "new1");
        submit(change, R.id.lnrStart);
        assertEquals("رمز عبور تغییر کرد", text(change, R.id.txtError));
        assertEquals("new1", user.password);
        // After a successful change the password field is emptied.
        assertEquals("", text(change, R.id.edtPassword));
    }

    @Test
    public void logoutClearsTheSaltAndStartsOver() {
        signIn("09120000006");
        // Row 6 is logout, which starts MainActivity again.
        Intent main = fromProfile(home(), 6);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The default "unset" tells a stored empty salt apart from a missing key, so this checks
        // logout writes "" rather than removing it.
        assertEquals("", prefs().getString("userSalt", "unset"));
        assertEquals("", KingMovieApp.userSalt);
    }
}
