package app.movie.ui;

import android.widget.EditText;

import app.co.kingmovie.G;

import e.a.b.a.j;
import e.a.b.r;

import java.util.HashMap;
import java.util.Map;

public class LinkRequest extends j {
    public final EditText link;

    public LinkRequest(LinkClickListener2 owner, int method, String url, r.b_2 listener, r.a_2 errorListener, EditText l) {
        super(method, url, listener, errorListener);
        this.link = l;
    }

    @Override
    public Map<String, String> g() {
        return new HashMap<>();
    }

    @Override
    public Map<String, String> h() {
        Map<String, String> param = new HashMap<>();

        // Sends the current text of edtLink as value, with device params added into the same map.
        param.put("value", link.getText().toString());
        G.fillDeviceParams(param);

        return param;
    }
}
