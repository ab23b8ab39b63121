/*
 * On click, collects a search form's title text and ten spinner selections into a parameter map.
 * It then opens a category listing with that map through KingMovieApp.openCategory under a fixed
 * heading. The widgets are fixed at construction but read only at click time, so the entries
 * current at the click are what get sent.
 */
package app.movie.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import app.co.kingmovie.KingMovieApp;

import java.util.HashMap;
import java.util.Map;

public final class SearchClickListener implements View.OnClickListener {
    /**
     * Each widget feeds the request key of the same stem: title, way, genre, lang, country, score,
     * age, sort, double, from and to.
     */
    public final EditText titleField;
    public final Spinner waySpinner;
    public final Spinner genreSpinner;
    public final Spinner langSpinner;
    public final Spinner countrySpinner;
    public final Spinner scoreSpinner;
    public final Spinner ageSpinner;
    public final Spinner sortSpinner;
    public final Spinner doubleSpinner;
    public final Spinner fromSpinner;
    public final Spinner toSpinner;


    public SearchClickListener(EditText titleField, Spinner waySpinner, Spinner genreSpinner, Spinner langSpinner, Spinner countrySpinner,
                        Spinner scoreSpinner, Spinner ageSpinner, Spinner sortSpinner, Spinner doubleSpinner, Spinner fromSpinner, Spinner toSpinner) {
        this.titleField = titleField;
        this.waySpinner = waySpinner;
        this.genreSpinner = genreSpinner;
        this.langSpinner = langSpinner;
        this.countrySpinner = countrySpinner;
        this.scoreSpinner = scoreSpinner;
        this.ageSpinner = ageSpinner;
        this.sortSpinner = sortSpinner;
        this.doubleSpinner = doubleSpinner;
        this.fromSpinner = fromSpinner;
        this.toSpinner = toSpinner;
    }

    @Override
    public void onClick(View v) {
        Map<String, String> params = new HashMap<>();
        // Appending to an empty StringBuilder only copies the text, so each value is exactly the
        // widget's own string.
        params.put("title", new StringBuilder().append("").append(this.titleField.getText().toString()).toString());
        // getSelectedItem().toString() sends the item's text, not its position. A spinner with no
        // selected item returns null, and the click then throws NullPointerException.
        params.put("way", new StringBuilder().append("").append(this.waySpinner.getSelectedItem().toString()).toString());
        params.put("genre", new StringBuilder().append("").append(this.genreSpinner.getSelectedItem().toString()).toString());
        params.put("lang", new StringBuilder().append("").append(this.langSpinner.getSelectedItem().toString()).toString());
        params.put("country", new StringBuilder().append("").append(this.countrySpinner.getSelectedItem().toString()).toString());
        params.put("score", new StringBuilder().append("").append(this.scoreSpinner.getSelectedItem().toString()).toString());
        params.put("age", new StringBuilder().append("").append(this.ageSpinner.getSelectedItem().toString()).toString());
        params.put("sort", new StringBuilder().append("").append(this.sortSpinner.getSelectedItem().toString()).toString());
        params.put("double", new StringBuilder().append("").append(this.doubleSpinner.getSelectedItem().toString()).toString());
        params.put("from", new StringBuilder().append("").append(this.fromSpinner.getSelectedItem().toString()).toString());
        params.put("to", new StringBuilder().append("").append(this.toSpinner.getSelectedItem().toString()).toString());
        // The map always holds all eleven keys, even when fields are empty.
        KingMovieApp.openCategory(params, "جستجوی فیلم/سریال");
    }
}
