package app.movie.ui;

import android.view.View;

import app.co.kingmovie.CategoryActivity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response listener that appends a loaded page to the category list.
 */
public class CategoryResponseListener implements Response.Listener<String> {
    
    /** The category activity. */
    public final CategoryActivity categoryActivity;

    /**
     * On response.
     *
     * @param response the response
     */
    @Override
    public void onResponse(String response) {
        // A JSON error is only printed, and steps already done stay done.
        try {
            JSONObject result = new JSONObject(response);
            String status = result.getString("status");
            String error = result.getString("error");
            String message = result.getString("message");

            // The page advances and pageRequested clears before the list is parsed. A later JSON error
            // in the list still counts this page as loaded.
            if(status.equals("ok")){
                categoryActivity.page ++;
                // Clearing pageRequested lets CategoryScrollListener request the next page.
                categoryActivity.pageRequested = false;
                categoryActivity.rootLayout.setVisibility(View.VISIBLE);
                categoryActivity.loadingIndicator.setVisibility(View.GONE);
                String data = result.getString("data");
                JSONObject dataObject = new JSONObject(data);

                JSONArray list = dataObject.getJSONArray("list");

                // Items are only appended here, never cleared, so each page adds to what is shown.
                // An empty list adds nothing and shows no error view.
                for(int i = 0 ; i < list.length() ; i ++){
                    JSONObject entry = list.getJSONObject(i);

                    String id = entry.getString("id");
                    String image = entry.getString("poster");
                    String title = entry.getString("title");
                    String year = entry.getString("year");
                    String genres = entry.getString("genre");
                    String lang = entry.getString("lang");
                    String age  = entry.getString("age");
                    String story= entry.getString("story");
                    String dubbed = entry.getString("double");
                    String subtitle = entry.getString("subtitle");

                    MovieItem item  = new MovieItem();
                    item.id = id;
                    item.title = title;
                    item.year = year;
                    item.poster = image;
                    item.genre = genres;
                    item.story = story;
                    item.age = age;
                    item.lang = lang;
                    // The JSON field "double" is stored as dubbed, and "subtitle" as subtitle.
                    item.dubbed = dubbed;
                    item.subtitle = subtitle;
                    item.kind = "";
                    item.type = "";

                    categoryActivity.items.add(item);
                }

                categoryActivity.adapter.notifyDataSetChanged();

            }




        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Instantiates a new category response listener.
     *
     * @param categoryActivity the category activity
     */
    public CategoryResponseListener(CategoryActivity categoryActivity) {
        this.categoryActivity = categoryActivity;
    }
}
