/*
 * Click handler that opens a category screen filtered by one value. A type of exactly "cast" sends
 * the value under key cast, and any other type sends it under key genre. The heading gets a
 * matching fixed prefix before the stored title.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.MovieActivity;

import java.util.HashMap;

public class FilterClickListener implements View.OnClickListener {
    public final String type;
    public final String value;
    public final String title;

    public FilterClickListener(MovieActivity movieActivity, String type, String value, String title) {
        this.type = type;
        this.value = value;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> params = new HashMap<>();
        String title = this.title;
        if (type.equals("cast")) {
            params.put("cast", value + "");
            title = "مشاهده آثار " + title;
        } else {
            params.put("genre", value + "");
            title = "ژانر : " + title;
        }
        KingMovieApp.openCategory(params, title);
    }
}
