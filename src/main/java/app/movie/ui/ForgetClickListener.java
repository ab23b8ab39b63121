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
 * Submits edtMobile to the forget endpoint. The panel stays dimmed at 0.2 until
 * ReplyResponseListener2 or LinkErrorListener restores it.
 */
public class ForgetClickListener extends LinkClickListener2 {

    public ForgetClickListener(PageActivity act, LinearLayout panel, TextView status, View root) {
        super(act, panel, status, root);
    }

    @Override
    public void onClick(View view) {
        panel.setAlpha(0.2f);
        status.setText("لطفا صبر نمایید ...");
        status.setVisibility(View.VISIBLE);

        // Looked up under root on each click; LinkRequest sends its text as value.
        EditText mobile = root.findViewById(R.id.edtMobile);

        LinkRequest forgetRequest = new LinkRequest(this, Request.Method.POST, KingMovieApp.baseUrl + "/?type=forget",
                new ReplyResponseListener2(this, mobile), new LinkErrorListener(this), mobile);

        RequestQueues.getInstance(KingMovieApp.appContext).addToRequestQueue(forgetRequest);
    }
}
