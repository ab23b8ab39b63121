package app.co.kingmovie;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** What the movie screen's tests share: opening the screen, its popup, the stand-in's log. */
public abstract class MovieScreenTest extends AppTest {

    /** Starts the movie screen on a title, as KingMovieApp.openMovie does, and waits until its answer has filled it. */
    protected static MovieActivity openMovie(String id) {
        MovieActivity movie = start(MovieActivity.class, new Intent().putExtra("id", id));
        waitUntil(() -> movie.titleText.getText().length() > 0);
        return movie;
    }

    /** The content of the popup now showing (popup_login has txtLogin, popup_message not), or null. */
    protected static View popup(Activity activity) {
        LinearLayout popup = activity.findViewById(R.id.lnrPopup);
        return shown(popup) && popup.getChildCount() > 0 ? popup.getChildAt(0) : null;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The forms the stand-in received for this type, oldest first. */
    protected List<String> received(String type) {
        synchronized (backend) {
            return new ArrayList<>(backend.received).stream().filter(r -> r.startsWith(type + " ")).collect(Collectors.toList());
        }
    }
}
