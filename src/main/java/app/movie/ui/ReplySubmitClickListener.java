/*
 * Submits a reply when tapped. It dims the form, shows a fixed status message, and queues a
 * ReplyRequest for "/?type=reply" under KingMovieApp.baseUrl. It passes itself to the request and
 * to both listeners, which read activity, input, layout and statusText from its public fields.
 */
package app.movie.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.PageActivity;

import app.media.util.RequestQueues;

import com.android.volley.Request;

public class ReplySubmitClickListener implements View.OnClickListener {

    public final PageActivity activity;
    public final LinearLayout layout;
    public final TextView statusText;
    public final EditText input;

    public ReplySubmitClickListener(PageActivity activity, LinearLayout layout, TextView statusText, EditText input) {
        this.activity = activity;
        this.layout = layout;
        this.statusText = statusText;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        // Alpha 0.2 marks the form as busy; both listeners set it back to 1.
        layout.setAlpha(0.2f);
        statusText.setText("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u0646\u0645\u0627\u06cc\u06cc\u062f ...");
        statusText.setVisibility(View.VISIBLE);
        ReplyRequest request = new ReplyRequest(
            this,
            Request.Method.POST,
            KingMovieApp.baseUrl + "/?type=reply",
            new ReplyResponseListener(this),
            new ReplyErrorListener(this)
        );
        // Volley sends the request asynchronously; nothing here stops a second tap from queueing
        // another.
        RequestQueues.getInstance(KingMovieApp.appContext).addToRequestQueue(request);
    }

}
