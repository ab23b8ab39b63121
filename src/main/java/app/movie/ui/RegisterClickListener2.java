/*
 * Starts registration. On click it dims the panel, shows a waiting status and queues a POST to the
 * register endpoint. RegisterRequest reads the five form fields, RegisterResponseListener and
 * RegisterErrorListener report through this listener's status and panel, and the stored
 * PageActivity lets the success path save the returned salt.
 */
package app.movie.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.PageActivity;
import app.co.kingmovie.R;

import com.android.volley.Request;

import app.util.text.StringUtils;
import app.media.util.RequestQueues;

public class RegisterClickListener2 implements View.OnClickListener {
    public final TextView status;
    public final LinearLayout panel;
    public final PageActivity activity;
    public final View root;

    public RegisterClickListener2(PageActivity act, LinearLayout panel, TextView status, View root) {
        this.activity = act;
        this.panel = panel;
        this.status = status;
        this.root = root;
    }

    @Override
    public void onClick(View view) {
        panel.setAlpha(0.2f);
        status.setText("لطفا صبر نمایید ...");
        status.setVisibility(View.VISIBLE);

        // All five fields are found under root and handed over as views, so their text is read
        // when the request body is built rather than at click time.
        EditText mobile = root.findViewById(R.id.edtMobile);
        EditText email = root.findViewById(R.id.edtEmail);
        EditText name = root.findViewById(R.id.edtName);
        EditText password = root.findViewById(R.id.edtPassword);
        EditText repassword = root.findViewById(R.id.edtRepassword);

        // KingMovieApp.baseUrl followed by /?type=register.
        String url = StringUtils.concat(new StringBuilder(), KingMovieApp.baseUrl, "/?type=register");

        RegisterRequest registerRequest = new RegisterRequest(this, Request.Method.POST, url,
                new RegisterResponseListener(this), new RegisterErrorListener(this), mobile, email, name, password, repassword);


        RequestQueues.getInstance(KingMovieApp.appContext).addToRequestQueue(registerRequest);
    }
}
