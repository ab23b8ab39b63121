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
public class CategoryResponseListener implements Response.Listener {
    
    /** The category activity. */
    public final CategoryActivity categoryActivity;

    /**
     * On response.
     *
     * @param response the response
     */
    @Override
    public void onResponse(Object response) {
        // A JSON error is only printed, and steps already done stay done.
        try {
            JSONObject cats = new JSONObject((String) response);
            String status = cats.getString("status");
            String error = cats.getString("error");
            String message = cats.getString("message");

            // The page advances and hasMore clears before the list is parsed. A later JSON error
            // in the list still counts this page as loaded.
            if(status.equals("ok")){
                categoryActivity.page ++;
                // Clearing hasMore lets CategoryScrollListener request the next page.
                categoryActivity.hasMore = false;
                categoryActivity.rootLayout.setVisibility(View.VISIBLE);
                categoryActivity.loadingIndicator.setVisibility(View.GONE);
                String data = cats.getString("data");
                JSONObject dataObject = new JSONObject(data);

                JSONArray series = dataObject.getJSONArray("list");

                // Items are only appended here, never cleared, so each page adds to what is shown.
                // An empty list adds nothing and shows no error view.
                for(int i = 0 ; i < series.length() ; i ++){
                    JSONObject serie = series.getJSONObject(i);

                    String id = serie.getString("id");
                    String image = serie.getString("poster");
                    String title = serie.getString("title");
                    String year = serie.getString("year");
                    String genres = serie.getString("genre");
                    String lang = serie.getString("lang");
                    String age  = serie.getString("age");
                    String story= serie.getString("story");
                    String doublee = serie.getString("double");
                    String persian = serie.getString("subtitle");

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
                    item.dubbed = doublee;
                    item.subtitle = persian;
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
