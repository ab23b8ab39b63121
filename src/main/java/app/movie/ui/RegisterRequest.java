/*
 * POST form for registration. getParams copies mobile, email, name, password and repassword from
 * their EditTexts when Volley builds the body, then adds the device fields. getHeaders returns an
 * empty map.
 */
package app.movie.ui;

import android.widget.EditText;

import app.co.kingmovie.KingMovieApp;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class RegisterRequest extends StringRequest {
    /**
     * Views are held rather than strings, so the body reflects the fields as they read when it is
     * built.
     */
    public final EditText mobileInput;
    public final EditText emailInput;
    public final EditText nameInput;
    public final EditText passwordInput;
    public final EditText repasswordInput;

    public RegisterRequest(RegisterClickListener2 owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, EditText mobile, EditText email, EditText name, EditText password, EditText repassword) {
        super(method, url, listener, errorListener);
        this.mobileInput = mobile;
        this.emailInput = email;
        this.nameInput = name;
        this.passwordInput = password;
        this.repasswordInput = repassword;
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }


    @Override
    public Map<String, String> getParams() {
        Map<String, String> param = new HashMap<>();

        param.put("mobile", mobileInput.getText().toString());
        param.put("email", emailInput.getText().toString());
        param.put("name", nameInput.getText().toString());
        param.put("password", passwordInput.getText().toString());
        param.put("repassword", repasswordInput.getText().toString());
        // Device fields go into the same map after the five form fields.
        KingMovieApp.fillDeviceParams(param);

        return param;
    }
}
