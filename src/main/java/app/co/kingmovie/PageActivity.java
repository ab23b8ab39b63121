/*
 * Shows one of several screens, chosen by the "way" extra: register, login, setting, vip, new,
 * reply, request, change or forget. Each form branch sets the title and inflates its layout into
 * container. It then hands the submit button, error text and inputs to that form's click listener
 * and applies the regular font to container. The vip branch instead makes this the current
 * activity and runs PageLoadRunnable. saveUserSalt stores a salt and restarts the app at
 * MainActivity.
 */
package app.co.kingmovie;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.movie.ui.ChangeClickListener;
import app.movie.ui.ChangePasswordClickListener;
import app.movie.ui.ChangePasswordForm;
import app.movie.ui.DrawerActivity;
import app.movie.ui.ForgetButtonListener;
import app.movie.ui.ForgetClickListener;
import app.movie.ui.LinkClickListener2;
import app.movie.ui.LoginClickListener2;
import app.movie.ui.PageLoadRunnable;
import app.movie.ui.RegisterClickListener2;
import app.movie.ui.ReplySubmitClickListener;
import app.movie.ui.SubmitClickListener;

import com.wang.avi.AVLoadingIndicatorView;

public class PageActivity extends DrawerActivity {
    public TextView titleView;
    /**
     * Both default to empty. Without extras, way stays empty, no branch matches, and the page is
     * left with its layout title and an empty container.
     */
    public String way = "", data = "";
    public LinearLayout container;
    public static String lastWay = "";
    public AVLoadingIndicatorView loadingIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        loadingIndicator = findViewById(R.id.avLoading);
        titleView = findViewById(R.id.txtTitle);
        container = findViewById(R.id.lnrData);
        KingMovieApp.applyFont(this, titleView, "samim_bold");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            way = extras.getString("way");
            data = extras.getString("data");
        }
        // The indicator is hidden before any branch runs, and no branch here shows it again.
        loadingIndicator.setVisibility(View.GONE);
        if (way.equals("register")) {
            titleView.setText("ثبت نام");
            // Inflated with the application context and no parent. The root's XML layout params
            // are therefore dropped and container supplies defaults, and the form takes the
            // application's theme rather than this activity's.
            View formView = LayoutInflater.from(KingMovieApp.appContext).inflate(R.layout.register, null);
            TextView errorView = formView.findViewById(R.id.txtError);
            LinearLayout submitButton = formView.findViewById(R.id.lnrStartRegister);
            submitButton.setOnClickListener(new RegisterClickListener2(this, submitButton, errorView, formView));
            container.addView(formView);
            // Called after addView, so the new form is already inside container.
            KingMovieApp.applyFont(this, container, "samim");
        } else if (way.equals("login")) {
            titleView.setText("ورود به اپلیکیشن");
            View formView = LayoutInflater.from(KingMovieApp.appContext).inflate(R.layout.login, null);
            TextView errorView = formView.findViewById(R.id.txtError);
            TextView forgetButton = formView.findViewById(R.id.txtForget);
            // The login form has a second listener, on the forget text, besides the submit button.
            forgetButton.setOnClickListener(new ForgetButtonListener(this));
            LinearLayout submitButton = formView.findViewById(R.id.lnrStartLogin);
            submitButton.setOnClickListener(new LoginClickListener2(this, submitButton, errorView, formView));
            container.addView(formView);
            KingMovieApp.applyFont(this, container, "samim");
        } else if (way.equals("setting")) {
            titleView.setText("تنظیمات کاربری");
            View formView = LayoutInflater.from(KingMovieApp.appContext).inflate(R.layout.setting, null);
            TextView changeButton = formView.findViewById(R.id.txtChangePass);
            changeButton.setOnClickListener(new ChangeClickListener(this));
            EditText mobileNumber = formView.findViewById(R.id.edtMobile);
            EditText emailInput = formView.findViewById(R.id.edtEmail);
            EditText nameInput = formView.findViewById(R.id.edtName);
            // The inputs are filled from the user fields in KingMovieApp before the submit
            // listener is created.
            mobileNumber.setText(KingMovieApp.userMobile);
            emailInput.setText(KingMovieApp.userEmail);
            nameInput.setText(KingMovieApp.userName);
            TextView errorView = formView.findViewById(R.id.txtError);
            LinearLayout submitButton = formView.findViewById(R.id.lnrStart);
            ChangePasswordForm submitListener = new ChangePasswordForm(this, submitButton, errorView, mobileNumber, nameInput);
            submitButton.setOnClickListener(submitListener);
            container.addView(formView);
            KingMovieApp.applyFont(this, container, "samim");
        } else if (way.equals("vip")) {
            titleView.setText("اشتراک ویژه دانلود");
            // Set first so that KingMovieApp.currentActivity points at this page when
            // PageLoadRunnable runs.
            KingMovieApp.currentActivity = this;
            // onCreate already runs on the UI thread, so runOnUiThread executes the runnable at
            // once, before onCreate continues.
            runOnUiThread(new PageLoadRunnable(this));
        } else if (way.equals("new")) {
            titleView.setText("تیکت جدید");
            View formView = LayoutInflater.from(KingMovieApp.appContext).inflate(R.layout.newticket, null);
            EditText title = formView.findViewById(R.id.edtTitle);
            EditText text = formView.findViewById(R.id.edtText);
            TextView errorView = formView.findViewById(R.id.txtError);
            LinearLayout submitButton = formView.findViewById(R.id.lnrStart);
            SubmitClickListener submitListener = new SubmitClickListener(this, submitButton, errorView, title, text);
            submitButton.setOnClickListener(submitListener);
            container.addView(formView);
            KingMovieApp.applyFont(this, container, "samim");
        } else if (way.equals("reply")) {
            titleView.setText("ثبت پاسخ");
            View formView = LayoutInflater.from(KingMovieApp.appContext).inflate(R.layout.reply, null);
            EditText text = formView.findViewById(R.id.edtText);
            TextView errorView = formView.findViewById(R.id.txtError);
            LinearLayout submitButton = formView.findViewById(R.id.lnrStart);
            ReplySubmitClickListener submitListener = new ReplySubmitClickListener(this, submitButton, errorView, text);
            submitButton.setOnClickListener(submitListener);
            container.addView(formView);
            KingMovieApp.applyFont(this, container, "samim");
        } else if (way.equals("request")) {
            titleView.setText("ثبت درخواست جدید");
            View formView = LayoutInflater.from(KingMovieApp.appContext).inflate(R.layout.newrequest, null);
            TextView errorView = formView.findViewById(R.id.txtError);
            LinearLayout submitButton = formView.findViewById(R.id.lnrStart);
            submitButton.setOnClickListener(new LinkClickListener2(this, submitButton, errorView, formView));
            container.addView(formView);
            KingMovieApp.applyFont(this, container, "samim");
        } else if (way.equals("change")) {
            titleView.setText("تغییر رمز عبور");
            View formView = LayoutInflater.from(KingMovieApp.appContext).inflate(R.layout.change, null);
            TextView errorView = formView.findViewById(R.id.txtError);
            LinearLayout submitButton = formView.findViewById(R.id.lnrStart);
            submitButton.setOnClickListener(new ChangePasswordClickListener(this, submitButton, errorView, formView));
            container.addView(formView);
            KingMovieApp.applyFont(this, container, "samim");
        } else if (way.equals("forget")) {
            titleView.setText("بازیابی رمز عبور");
            View formView = LayoutInflater.from(KingMovieApp.appContext).inflate(R.layout.forget, null);
            TextView errorView = formView.findViewById(R.id.txtError);
            LinearLayout submitButton = formView.findViewById(R.id.lnrStart);
            submitButton.setOnClickListener(new ForgetClickListener(this, submitButton, errorView, formView));
            container.addView(formView);
            KingMovieApp.applyFont(this, container, "samim");
        }
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Hides the navigation bar at start; onWindowFocusChanged later restores the fuller
        // immersive set.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Persists the salt with commit so it is on disk before the restart, and mirrors it in
     * KingMovieApp.userSalt. It then opens MainActivity in a fresh task. CLEAR_TASK takes effect
     * only with NEW_TASK and removes every activity in the task, so the app starts over from
     * MainActivity's domain check. It works through KingMovieApp.currentActivity rather than this,
     * so that field must be set.
     */
    public final void saveUserSalt(String userSalt) {
        SharedPreferences settings = KingMovieApp.currentActivity.getSharedPreferences("information", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("userSalt", userSalt);
        editor.commit();
        KingMovieApp.userSalt = userSalt;
        Intent intent = new Intent(KingMovieApp.currentActivity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        KingMovieApp.currentActivity.startActivity(intent);
        KingMovieApp.currentActivity.finish();
    }

    /**
     * Static wrapper for saveUserSalt; the salt is passed through unchanged.
     */
    public static void saveSalt(PageActivity activity, String salt) {
        activity.saveUserSalt(salt);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies immersive sticky mode on each regain of focus, so the navigation bar stays
        // hidden after dialogs or app switches.
        if (hasFocus)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
