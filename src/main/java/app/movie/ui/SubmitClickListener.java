/*
 * Starts a form submission on click. It dims the form, shows a wait message and queues a POST to
 * baseUrl with type=new. The reply goes to FormResponseListener or FormErrorListener, and each
 * path they take sets the form back to full opacity.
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

public class SubmitClickListener implements View.OnClickListener {
    /**
     * These four views are read by FormSubmitRequest and the two reply listeners through this
     * object.
     */
    public final LinearLayout layout;
    public final TextView messageView;
    public final EditText titleField;
    public final EditText textField;

    /**
     * The activity argument is not kept.
     */
    public SubmitClickListener(PageActivity activity, LinearLayout layout, TextView messageView, EditText titleField, EditText textField) {
        this.layout      = layout;
        this.messageView = messageView;
        this.titleField  = titleField;
        this.textField   = textField;
    }

    @Override
    public void onClick(View v) {
        // Alpha 0.2 marks the form as busy until a reply arrives.
        this.layout.setAlpha(0.2f);
        this.messageView.setText("لطفا صبر نمایید ...");
        this.messageView.setVisibility(View.VISIBLE);
        // The request reads the title and text only when it is sent, so the fields must not be
        // cleared before then.
        RequestQueues.getInstance(KingMovieApp.appContext).addToRequestQueue(new FormSubmitRequest(this, Request.Method.POST, KingMovieApp.baseUrl + "/?type=new", new FormResponseListener(this), new FormErrorListener(this)));
    }
}
