package app.movie.ui;

import android.view.View;

import app.co.kingmovie.TransActivity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response listener that fills the transaction list.
 */
public class TransResponseListener implements Response.Listener<String> {

    /** The trans activity. */
    public final TransActivity transActivity;

    /**
     * On response.
     *
     * @param response the response
     */
    @Override
    public void onResponse(String response) {
        // Any JSON error, including a missing status, error or message key, is only printed, and
        // the rest is skipped.
        try {
            JSONObject object = new JSONObject(response);
            String status  = object.getString("status");
            String error   = object.getString("error");
            String message = object.getString("message");

            // Any status other than "ok" leaves the loading indicator visible and changes nothing
            // else.
            if(status.equals("ok")){
                transActivity.lnrMain.setVisibility(View.VISIBLE);
                transActivity.avLoadingIndicator.setVisibility(View.GONE);

                String data = object.getString("data");
                JSONObject dataObject = new JSONObject(data);

                // On ok, the whole list is replaced rather than appended to.
                transActivity.movies.clear();

                JSONArray list    = dataObject.getJSONArray("list");
                if(list.length() > 0){
                    for(int i = 0 ; i < list.length() ; i ++){
                        JSONObject item = list.getJSONObject(i);

                        String title  = item.getString("title");
                        String date   = item.getString("date");

                        MovieItem movieItem = new MovieItem();
                        movieItem.title = title;
                        // The date is kept in extra. kind "title" and type "trans" set these rows
                        // apart from ticket rows, which use "" and "view".
                        movieItem.extra = date;
                        movieItem.kind = "title";
                        movieItem.type = "trans";

                        transActivity.movies.add(movieItem);
                    }

                    transActivity.adapter.notifyDataSetChanged();
                }else{
                    // An empty list shows the error view instead of any rows.
                    transActivity.txtError.setVisibility(View.VISIBLE);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Instantiates a new trans response listener.
     *
     * @param transActivity the trans activity
     */
    public TransResponseListener(TransActivity transActivity) {
        this.transActivity = transActivity;
    }
}
