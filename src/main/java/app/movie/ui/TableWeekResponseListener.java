/*
 * Handles the table screen's JSON reply. On an "ok" status it shows the content and hides the
 * loading indicator. It then adds one tab for each entry of the top-level "week" array and refills
 * tableActivity.movies from data.list. The tab marked selected copies its id into
 * tableActivity.itemId, which TableRequest.getParams() sends as "table". A JSONException at any
 * step is printed and ends the update, keeping whatever had already changed.
 */
package app.movie.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.R;
import app.co.kingmovie.TableActivity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response listener that fills the table screen with the week tabs and the item list.
 */
public class TableWeekResponseListener implements Response.Listener<String> {

    /** The table activity. */
    public final TableActivity tableActivity;

    /**
     * On response.
     *
     * @param response the response
     */
    @Override
    public void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // getString throws if a key is missing, so a reply without status, error or message
            // goes straight to the catch block.
            String status = object.getString("status");
            String error = object.getString("error");
            String message = object.getString("message");

            if(status.equals("ok")){
                tableActivity.lnrMain.setVisibility(View.VISIBLE);
                tableActivity.lnrYearsList.setVisibility(View.VISIBLE);
                tableActivity.avLoadingIndicator.setVisibility(View.GONE);

                String data = object.getString("data");
                JSONObject dataObject = new JSONObject(data);

                // The week array is read from the top-level object, while the item list below
                // comes from the data object.
                JSONArray weeks = object.getJSONArray("week");
                for(int i = 0 ; i < weeks.length() ; i ++){
                    JSONObject weekItem = weeks.getJSONObject(i);
                    String weekId    = weekItem.getString("id");
                    String caption   = weekItem.getString("title");
                    String select    = weekItem.getString("selected");

                    LayoutInflater li = LayoutInflater.from(KingMovieApp.appContext);
                    View yearView = li.inflate(R.layout.year, null);

                    LinearLayout linearLayout = yearView.findViewById(R.id.bg);
                    linearLayout.setPadding(KingMovieApp.dp(11),KingMovieApp.dp(3),KingMovieApp.dp(11),KingMovieApp.dp(5));

                    // If several weeks say "yes", each one is highlighted and the last of them in
                    // the array sets itemId.
                    if(select.equals("yes")){
                        tableActivity.itemId = weekId;
                        linearLayout.setBackgroundColor(Color.parseColor("#1191CD"));
                    }

                    TextView textView = yearView.findViewById(R.id.title);
                    textView.setText(caption);
                    KingMovieApp.applyFont(KingMovieApp.currentActivity, textView, "samim");

                    // Each tab gets its own listener, bound to this response listener and that
                    // tab's week id.
                    linearLayout.setOnClickListener(new SlugClickListener(TableWeekResponseListener.this, weekId));

                    // Index 0 puts each tab in front of the ones already added, so weeks [A, B, C]
                    // are shown as C, B, A.
                    tableActivity.lnrYearsList.addView(yearView, 0);
                }


                // The runnable is posted rather than run at once, so ScrollRunnable2 runs on the
                // UI thread 100 ms after all the tabs have been added.
                tableActivity.scrYearsList.postDelayed(new ScrollRunnable2(TableWeekResponseListener.this), 100L);


                // The list is cleared before the new rows are read, so each reply replaces the
                // items instead of adding to them.
                tableActivity.movies.clear();

                JSONArray list    = dataObject.getJSONArray("list");

                // An empty list shows txtError instead of calling notifyDataSetChanged.
                if(list.length() > 0){
                    for(int i = 0 ; i < list.length() ; i ++){
                        JSONObject item = list.getJSONObject(i);

                        String id    = item.getString("id");
                        String image   = item.getString("poster");
                        String title   = item.getString("title");
                        String time    = item.getString("time");
                        String season  = item.getString("season");

                        MovieItem movieItem = new MovieItem();
                        movieItem.id = id;
                        movieItem.title = title;
                        movieItem.poster = image;
                        movieItem.time = time;
                        movieItem.season = season;
                        movieItem.kind = "";
                        movieItem.type = "";

                        tableActivity.movies.add(movieItem);
                    }

                    tableActivity.adapter.notifyDataSetChanged();
                }else{
                    tableActivity.txtError.setVisibility(View.VISIBLE);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Instantiates a new table week response listener.
     *
     * @param tableActivity the table activity
     */
    public TableWeekResponseListener(TableActivity tableActivity) {
        this.tableActivity = tableActivity;
    }
}
