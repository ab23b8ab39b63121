/*
 * Posts the mobile and password fields to the login endpoint after dimming the panel and showing a
 * wait message, and hands the reply to RegisterResponseListener and RegisterErrorListener, the
 * same listeners as registration.
 */
package app.movie.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.PageActivity;
import app.co.kingmovie.R;

import app.media.util.RequestQueues;

import com.android.volley.Request;

/**
 * Posts the login form. The reply is handled as a register reply: the salt is saved on success.
 */
public class LoginClickListener2 extends RegisterClickListener2 {

    public LoginClickListener2(PageActivity act, LinearLayout panel, TextView status, View root) {
        // The superclass keeps panel, status and root, which onClick reads on each tap.
        super(act, panel, status, root);
    }

    @Override
    public void onClick(View view) {
        panel.setAlpha(0.2f);
        status.setText("لطفا صبر نمایید ...");
        status.setVisibility(View.VISIBLE);

        // Both fields are looked up under root on each click, not cached.
        EditText mobile = root.findViewById(R.id.edtMobile);
        EditText password = root.findViewById(R.id.edtPassword);

        LoginRequest loginRequest = new LoginRequest(this, Request.Method.POST, KingMovieApp.baseUrl + "/?type=login",
                new RegisterResponseListener(this), new RegisterErrorListener(this), mobile, password);

        RequestQueues.getInstance(KingMovieApp.appContext).addToRequestQueue(loginRequest);
    }
}
