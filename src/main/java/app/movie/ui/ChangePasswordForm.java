package app.movie.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.PageActivity;

import app.media.util.RequestQueues;

import com.android.volley.Request;

/**
 * Submits the profile settings (mobile and name). The two fields take the places of the ticket
 * form's title and text, so FormResponseListener and FormErrorListener handle the reply.
 */
public class ChangePasswordForm extends SubmitClickListener {

    public ChangePasswordForm(PageActivity activity, LinearLayout layout, TextView messageView, EditText mobileField, EditText nameField) {
        super(activity, layout, messageView, mobileField, nameField);
    }

    @Override
    public void onClick(View v) {
        this.layout.setAlpha(0.2f);
        this.messageView.setText("لطفا صبر نمایید ...");
        this.messageView.setVisibility(View.VISIBLE);
        RequestQueues.getInstance(KingMovieApp.appContext).addToRequestQueue(new SettingRequest(this, Request.Method.POST, KingMovieApp.baseUrl + "/?type=setting", new FormResponseListener(this), new FormErrorListener(this)));
    }
}
