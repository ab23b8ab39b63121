/*
 * On click, dims the panel, shows a waiting status and posts the edtLink text to the newrequest
 * endpoint. LinkRequest builds the form, while LinkSubmitListener and LinkErrorListener reach
 * status and panel through this listener to report the result and undo the dimming.
 */
package app.movie.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.PageActivity;
import app.co.kingmovie.R;

import app.util.text.StringUtils;
import app.media.util.RequestQueues;

import com.android.volley.Request;

public class LinkClickListener2 implements View.OnClickListener {
    public final TextView status;
    public final LinearLayout panel;
    public final View root;

    public LinkClickListener2(PageActivity act, LinearLayout panel, TextView status, View root) {
        this.panel = panel;
        this.status = status;
        this.root = root;
    }

    @Override
    public void onClick(View view) {
        panel.setAlpha(0.2f);
        status.setText("لطفا صبر نمایید ...");
        status.setVisibility(View.VISIBLE);

        // edtLink is found under root, not under the clicked view; the same EditText goes to the
        // request and to the success listener, which clears it.
        EditText link = root.findViewById(R.id.edtLink);

        // KingMovieApp.baseUrl followed by /?type=newrequest.
        String url = StringUtils.concat(new StringBuilder(), KingMovieApp.baseUrl, "/?type=newrequest");

        LinkRequest queryRequest = new LinkRequest(this, Request.Method.POST, url,
                new LinkSubmitListener(this, link), new LinkErrorListener(this), link);


        RequestQueues.getInstance(KingMovieApp.appContext).addToRequestQueue(queryRequest);
    }
}
