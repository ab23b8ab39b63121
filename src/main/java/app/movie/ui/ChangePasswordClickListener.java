/*
 * Starts a password change when tapped. It dims the form, shows a fixed status message, and queues
 * a PasswordChangeRequest for "/?type=change" under KingMovieApp.baseUrl through the shared
 * RequestQueues queue. The response and error listeners get this object and use its public layout
 * and statusText fields to restore the form, so those two fields are the state shared by the three
 * classes.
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

public class ChangePasswordClickListener implements View.OnClickListener {

    public final LinearLayout layout;
    public final TextView statusText;
    public final View view;

    public ChangePasswordClickListener(PageActivity activity, LinearLayout layout, TextView statusText, View view) {
        this.layout = layout;
        this.statusText = statusText;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Alpha 0.2 marks the form as busy. The listeners set it back to 1 whether the request
        // succeeds, fails or returns text that is not valid JSON.
        layout.setAlpha(0.2f);
        statusText.setText("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u0646\u0645\u0627\u06cc\u06cc\u062f ...");
        statusText.setVisibility(View.VISIBLE);
        // Both fields are looked up inside the passed view on every tap. The lookups fail if those
        // ids are not EditTexts.
        EditText passwordField = view.findViewById(R.id.edtPassword);
        EditText repasswordField = view.findViewById(R.id.edtRepassword);
        // The same two EditText objects go to the request, which reads their text when the body is
        // built, and to the response listener, which clears them on success.
        PasswordChangeRequest request = new PasswordChangeRequest(
            this,
            Request.Method.POST,
            KingMovieApp.baseUrl + "/?type=change",
            new PasswordChangeResponseListener(this, passwordField, repasswordField),
            new PasswordChangeErrorListener(this),
            passwordField,
            repasswordField
        );
        // Volley sends the request asynchronously, so onClick returns at once. Nothing here stops
        // a second tap from queueing another request.
        RequestQueues.getInstance(KingMovieApp.appContext).addToRequestQueue(request);
    }

}
