package app.movie.ui;

import android.widget.EditText;

import app.co.kingmovie.G;
import app.co.kingmovie.MovieActivity;

import e.a.b.a.j;
import e.a.b.r;

import java.util.HashMap;
import java.util.Map;

public class CommentRequest extends j {
    public final EditText input;
    public final MovieActivity activity;

    public CommentRequest(MovieActivity activity, int method, String url, r.b_2 listener, r.a_2 errorListener, EditText editText) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.input = editText;
    }


    @Override
    public Map<String, String> g() {
        return new HashMap<>();
    }


    @Override
    public Map<String, String> h() {
        Map<String, String> param = new HashMap<>();
        param.put("id", activity.movieId);
        // The text is read from the input each time this map is built.
        param.put("text", input.getText().toString());
        // commentOffset goes out as parent. SubmitResponseListener resets it to "0" after a
        // successful post.
        param.put("parent", activity.commentOffset);
        G.fillDeviceParams(param);

        return param;
    }
}
