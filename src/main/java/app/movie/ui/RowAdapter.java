/*
 * Binds MovieItem rows into a row layout picked by the adapter's layoutType, reusing inflated
 * views through a ViewHolder kept in each view's tag. Three places switch on layoutType in
 * matching branches: getView picks the layout resource, the ViewHolder constructor looks up only
 * the views that layout has, and bind fills those same views from the item. Rows also get click
 * listeners that open an item by id, pass on a code, open a url or remove an item from a watch
 * list. addWatch posts an id to the server through a Volley request queue.
 */
package app.movie.ui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.R;
import app.media.util.RequestQueues;

import com.android.volley.Request;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Adapter for every movie-row list. Each adapter's layoutType picks both the row layout and the
 * binding branch.
 */
public class RowAdapter extends ArrayAdapter<MovieItem> {
    // This adapter's rows; picks the row layout and how each row is bound
    public String layoutType;

    /**
     * items becomes ArrayAdapter's backing list, so a caller that changes it and then calls
     * notifyDataSetChanged redraws the rows. getView below chooses its own layout rather than
     * using the resource given to the superclass.
     */
    public RowAdapter(ArrayList<MovieItem> items,String layout) {
        super(KingMovieApp.appContext, R.layout.cat, items);
        layoutType = layout;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MovieItem item = getItem(position);
        ViewHolder holder;
        // A recycled view keeps the holder from its first inflation, which used this adapter's
        // layoutType.
        if (view == null) {
            // cat is the fallback, used for "search" and for any layoutType not matched below.
            int layoutResId = R.layout.cat;
            if(layoutType.equals("top"))
                layoutResId = R.layout.top;
            else if(layoutType.equals("award"))
                layoutResId = R.layout.award;
            else if(layoutType.equals("box"))
                layoutResId = R.layout.box;
            else if(layoutType.equals("table"))
                layoutResId = R.layout.table;
            else if(layoutType.equals("watch"))
                layoutResId = R.layout.watch;
            else if(layoutType.equals("ticket") || layoutType.equals("trans") )
                layoutResId = R.layout.ticket;
            else if(layoutType.equals("view") )
                layoutResId = R.layout.view;
            else if(layoutType.equals("request") )
                layoutResId = R.layout.request;
            // Inflated with KingMovieApp.currentActivity's inflater so the activity's theme
            // applies; attachToRoot false leaves adding the row to the list view.
            view = ((LayoutInflater) KingMovieApp.currentActivity.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(layoutResId, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // bind runs for new and recycled views alike, so every visible state must be set in bind
        // each time, not only after inflation.
        holder.bind(this, item,position);
        return view;
    }

    /**
     * This is an inner class, not a static one: its constructor and bind read the enclosing
     * adapter's layoutType, and fields whose view is not in the current layout stay null.
     */
    class ViewHolder {
        public LinearLayout root;
        public TextView title;
        public ImageView poster;
        public TextView year;
        public TextView lang;
        public TextView story;
        public TextView age;
        public LinearLayout doubleLayout;
        public TextView active;
        public TextView genre;
        public TextView season;
        public TextView time;
        public TextView subtitle;
        public TextView titleMain;
        public TextView list;
        public LinearLayout titleLayout;
        public LinearLayout customLayout;
        public TextView gross;
        public TextView weekend;
        public TextView allCount;
        public TextView number;
        public ImageView deleteButton;
        public ImageView winIcon;
        public TextView text;
        public TextView date;
        public TextView sender;
        public TextView openButton;

        /**
         * The branches mirror the constructor's lookups. adapter and position are passed only to
         * the watch row's delete listener, and "search" is handled by the final else.
         */
        public void bind(ArrayAdapter<MovieItem> adapter, MovieItem item,int position) {
            if(!layoutType.equals("search")){
                if(layoutType.equals("box")){
                    // Box rows parse HTML in the title only; the other fields are set as plain
                    // text.
                    title.setText(Html.fromHtml(item.title));
                    gross.setText(item.gross);
                    weekend.setText(item.week);
                    allCount.setText(item.total);
                    number.setText(item.number);
                    Picasso.get().load(item.poster).into(poster, null);
                } else if(layoutType.equals("top")){
                    // Concatenating the parsed title with the year keeps the decoded text but
                    // drops any spans. For example, title "A &amp; B" with year "2010" shows "A &
                    // B 2010".
                    title.setText(Html.fromHtml(item.title)+" "+item.year);
                    story.setText(Html.fromHtml(item.story));
                    genre.setText(item.genre);
                    Picasso.get().load(item.poster).into(poster, null);
                } else if(layoutType.equals("table")){
                    title.setText(Html.fromHtml(item.title));
                    season.setText(item.season);
                    time.setText(item.time);
                    Picasso.get().load(item.poster).into(poster, null);
                } else if(layoutType.equals("watch")){
                    title.setText(Html.fromHtml(item.title)+" "+item.year);
                    Picasso.get().load(item.poster).into(poster, null);
                    // The listener is rebuilt on every bind, so it carries this row's current
                    // position and item, not the ones from when the view was first created.
                    deleteButton.setOnClickListener(new RemoveItemClickListener(this,adapter,position,item));
                } else if(layoutType.equals("award")){
                    // Award rows are either headings (kind "title") or entries. Both layouts are
                    // toggled each time because a recycled view may have shown the other kind.
                    if(item.kind.equals("title")){
                        titleMain.setText(item.title);
                        titleLayout.setVisibility(View.VISIBLE);
                        customLayout.setVisibility(View.GONE);
                    } else {
                        titleLayout.setVisibility(View.GONE);
                        customLayout.setVisibility(View.VISIBLE);
                        title.setText(Html.fromHtml(item.title));
                        list.setText(Html.fromHtml(item.inner));
                        // The win icon shows only for the exact value "winner".
                        if(item.win.equals("winner"))
                            winIcon.setVisibility(View.VISIBLE);
                        else
                            winIcon.setVisibility(View.GONE);
                        Picasso.get().load(item.poster).into(poster, null);

                    }
                }else if(layoutType.equals("ticket") || layoutType.equals("trans")){
                    // ticket and trans share a layout; item.extra fills the active view.
                    title.setText(item.title);
                    active.setText(item.extra);
                }else if(layoutType.equals("view")){
                    text.setText(Html.fromHtml(item.text));
                    sender.setText(item.sender);
                    date.setText(item.date);
                }else if(layoutType.equals("request")){
                    title.setText(item.title);
                    active.setText(item.active);
                    // The reply is shown after a fixed label.
                    text.setText("پاسخ مدیریت : "+item.reply);
                    // The button's visibility is set in both branches, so a recycled row never
                    // keeps another item's button. A url of "" or "null" hides it, and any other
                    // url gets a UrlClickListener2.
                    if(!item.url.equals("") && item.url!=null && !item.url.equals("null")){
                        openButton.setVisibility(View.VISIBLE);
                        openButton.setOnClickListener(new UrlClickListener2(item.url));
                    }else{
                        openButton.setVisibility(View.GONE);
                    }
                }
            }else{
                // Search rows use the fallback cat layout; title and story may carry HTML and are
                // parsed, while the rest is plain text.
                title.setText(Html.fromHtml(item.title));
                year.setText(item.year);
                lang.setText(item.lang);
                story.setText(Html.fromHtml(item.story));
                age.setText(item.age);
                subtitle.setText(item.subtitle);
                Picasso.get().load(item.poster).into(poster, null);
                // "true" and "1" both mark an item as dubbed; any other value hides doubleLayout.
                if(item.dubbed.equals("true") || item.dubbed.equals("1")){
                    doubleLayout.setVisibility(View.VISIBLE);
                }else{
                    doubleLayout.setVisibility(View.GONE);
                }
            }
            // Fonts are reapplied on every bind, with the title's bold face set after root's
            // regular face.
            KingMovieApp.applyFont(KingMovieApp.appContext,root,"samim");
            KingMovieApp.applyFont(KingMovieApp.appContext,title,"samim_bold");
            // Header rows get no click handling, and drop any listener a recycled row still holds.
            // Every item needs a kind, and every non-header item also needs an action.
            root.setOnClickListener(null);
            if(!item.kind.equals("title")) {
                if (item.type.equals("view")) {
                    // "view" rows hand their code to the listener. Any other action opens by id
                    // from both the row and the poster.
                    root.setOnClickListener(new ShareClickListener2(this, item.code));
                } else if(item.type.equals("nm")){
                    // rows of this kind get no click action
                } else {
                    root.setOnClickListener(new UrlClickListener2(item.id));
                    poster.setOnClickListener(new TextOpenClickListener(item.id));
                }
            }
        }

        /**
         * Builds a Volley POST to baseUrl with type=addWatch in the query. IdRequest carries the
         * id and this holder, and VerifyResponseListener and VerifyErrorListener, also given this
         * holder, receive the outcome once the request is added to the RequestQueues queue.
         */
        public final void addWatch(String id){
            String url = KingMovieApp.baseUrl + "/?type=addWatch";
            IdRequest request = new IdRequest(this,Request.Method.POST,url,new VerifyResponseListener(this),
                    new VerifyErrorListener(this),id);
            RequestQueues.getInstance(KingMovieApp.appContext).addToRequestQueue(request);
        }

        /**
         * root is found for every layout; every other field is looked up only in the branch for
         * this adapter's layoutType, matching the layout getView just inflated.
         */
        public ViewHolder(View convertView) {
            root = convertView.findViewById(R.id.root);
            if(layoutType.equals("search")){
                // search inflates the fallback cat layout, so these ids must exist in it.
                title = convertView.findViewById(R.id.title);
                poster = convertView.findViewById(R.id.poster);
                year = convertView.findViewById(R.id.year);
                lang = convertView.findViewById(R.id.lang);
                story = convertView.findViewById(R.id.story);
                age = convertView.findViewById(R.id.age);
                doubleLayout = convertView.findViewById(R.id.lnrDouble);
                subtitle = convertView.findViewById(R.id.subtitle);
            }else if(layoutType.equals("top")) {
                title = convertView.findViewById(R.id.title);
                poster = convertView.findViewById(R.id.poster);
                genre = convertView.findViewById(R.id.genre);
                story = convertView.findViewById(R.id.story);
            }else if(layoutType.equals("award")) {
                // Award layouts hold both the heading views and the entry views, since bind
                // switches between them per item.
                titleMain = convertView.findViewById(R.id.titleMain);
                title = convertView.findViewById(R.id.title);
                poster = convertView.findViewById(R.id.poster);
                titleLayout = convertView.findViewById(R.id.lnrTitle);
                customLayout = convertView.findViewById(R.id.lnrCustom);
                list = convertView.findViewById(R.id.list);
                winIcon = convertView.findViewById(R.id.imgWin);
            }else if(layoutType.equals("box")) {
                title = convertView.findViewById(R.id.title);
                poster = convertView.findViewById(R.id.poster);
                gross = convertView.findViewById(R.id.gross);
                weekend = convertView.findViewById(R.id.weekend);
                allCount = convertView.findViewById(R.id.all);
                number = convertView.findViewById(R.id.number);
            }else if(layoutType.equals("table")) {
                title = convertView.findViewById(R.id.title);
                poster = convertView.findViewById(R.id.poster);
                season = convertView.findViewById(R.id.season);
                time = convertView.findViewById(R.id.time);
            }else if(layoutType.equals("watch")) {
                title = convertView.findViewById(R.id.title);
                poster = convertView.findViewById(R.id.poster);
                deleteButton = convertView.findViewById(R.id.imgDelete);
            }else if(layoutType.equals("ticket") || layoutType.equals("trans") ) {
                title = convertView.findViewById(R.id.title);
                active = convertView.findViewById(R.id.active);
            }else if(layoutType.equals("view") ) {
                text = convertView.findViewById(R.id.text);
                date = convertView.findViewById(R.id.date);
                sender = convertView.findViewById(R.id.sender);
            }else if(layoutType.equals("request") ) {
                // Request rows use text for the reply, active for item.active and open for the url
                // button.
                text = convertView.findViewById(R.id.text);
                active = convertView.findViewById(R.id.active);
                title = convertView.findViewById(R.id.title);
                openButton = convertView.findViewById(R.id.open);
            }
        }
    }
}
