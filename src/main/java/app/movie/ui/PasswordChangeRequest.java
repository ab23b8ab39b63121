package app.movie.ui;

import android.widget.EditText;

import app.co.kingmovie.KingMovieApp;

import e.a.b.a.j;
import e.a.b.r;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends both password fields. Their text is read each time h() builds the body, not captured in
 * the constructor.
 */
public class PasswordChangeRequest extends j {

    public final EditText passwordField;
    public final EditText repasswordField;

    public PasswordChangeRequest(ChangePasswordClickListener holder, int method, String url, r.b_2 strb_2, r.a_2 errorListener, EditText passwordField,  EditText repasswordField) {
        super(method, url, strb_2, errorListener);
        this.passwordField = passwordField;
        this.repasswordField = repasswordField;
    }

    // request headers
    @Override
    public Map<String, String> g(){
        Map<String,String> params = new HashMap<String, String>();
        return params;
    }

    // form parameters
    @Override
    public Map<String, String> h(){
        Map<String, String> params = new HashMap<String, String>();
        // Both values are sent exactly as typed. Matching them is left to the server's reply.
        params.put("password", passwordField.getText().toString());
        params.put("repassword", repasswordField.getText().toString());
        KingMovieApp.fillDeviceParams(params);
        return params;
    }

}
