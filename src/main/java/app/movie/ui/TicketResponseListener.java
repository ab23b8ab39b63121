/*
 * Handles the ticket screen's JSON reply. On an "ok" status it shows the main layout, hides the
 * loading indicator and rebuilds ticketActivity.movies from data.list, one MovieItem per ticket.
 * Any other status changes nothing, and a JSONException is printed and ends the update at the step
 * that failed.
 */
package app.movie.ui;

import android.view.View;

import app.co.kingmovie.TicketActivity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response listener that fills the ticket list.
 */
public class TicketResponseListener implements Response.Listener<String> {

    /** The ticket activity. */
    public final TicketActivity ticketActivity;

    /**
     * On response.
     *
     * @param response the response
     */
    @Override
    public void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // All three keys must exist, because getString throws for a missing one and the reply
            // is then dropped in the catch block.
            String status  = object.getString("status");
            String error   = object.getString("error");
            String message = object.getString("message");

            if(status.equals("ok")){
                ticketActivity.lnrMain.setVisibility(View.VISIBLE);
                ticketActivity.avLoadingIndicator.setVisibility(View.GONE);

                String data = object.getString("data");
                JSONObject dataObject = new JSONObject(data);

                // The list is cleared before parsing, so a reload replaces the tickets instead of
                // adding to them.
                ticketActivity.movies.clear();

                JSONArray list    = dataObject.getJSONArray("list");
                // With no tickets the adapter is not notified, and txtError is shown instead.
                if(list.length() > 0){
                    for(int i = 0 ; i < list.length() ; i ++){
                        JSONObject item = list.getJSONObject(i);

                        String code   = item.getString("code");
                        String title  = item.getString("title");
                        String active = item.getString("active");

                        MovieItem movieItem = new MovieItem();
                        movieItem.code = code;
                        movieItem.title = title;
                        // The active flag is kept in extra. Kind "" and type "view" differ from
                        // the "title" and "trans" values that transaction rows get.
                        movieItem.extra = active;
                        movieItem.kind = "";
                        movieItem.type = "view";

                        ticketActivity.movies.add(movieItem);
                    }

                    ticketActivity.adapter.notifyDataSetChanged();
                }else{
                    ticketActivity.txtError.setVisibility(View.VISIBLE);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Instantiates a new ticket response listener.
     *
     * @param ticketActivity the ticket activity
     */
    public TicketResponseListener(TicketActivity ticketActivity) {
        this.ticketActivity = ticketActivity;
    }
}
