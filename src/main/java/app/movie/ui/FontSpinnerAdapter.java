package app.movie.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.R;

/**
 * The Class FontSpinnerAdapter .
 */
public class FontSpinnerAdapter extends ArrayAdapter {

    /** The items. */
    public CharSequence[] items;

    /**
     * Gets the drop down view.
     *
     * @param position the position
     * @param convertView the convert view
     * @param parent the parent
     * @return the drop down view
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // super.getView skips the override below. Drop-down rows use the constructor's resource
        // id, whose root must be a TextView for this cast.
        View v = super.getView(position, convertView, parent);
        TextView tv = (TextView) v;
        // The samim.ttf typeface is created from assets again on every call.
        Typeface myTypeface = Typeface.createFromAsset(KingMovieApp.currentActivity.getAssets(), "samim.ttf");
        tv.setTypeface(myTypeface);
        return v;
    }

    /**
     * Instantiates a new font spinner adapter.
     *
     * @param context the context
     * @param textViewResourceId the text view resource id
     * @param objects the objects
     */
    public FontSpinnerAdapter(Context context, int textViewResourceId, CharSequence[] objects) {
        super(context, textViewResourceId, objects);
        // getView indexes this array directly, so positions follow its order.
        items = objects;
    }

    /**
     * Gets the view.
     *
     * @param position the position
     * @param convertView the convert view
     * @param parent the parent
     * @return the view
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // A recycled view must carry a ViewHolder tag from this method, or the cast below fails.
        if (convertView == null) {
            convertView = LayoutInflater.from(KingMovieApp.appContext).inflate(R.layout.simple_spinner_item, null);
            holder = new ViewHolder();
            holder.label = convertView.findViewById(R.id.txtName);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }


        // Appending to a StringBuilder turns the CharSequence into a plain String and drops any
        // spans.
        holder.label.setText(new StringBuilder("").append(items[position]).toString());
        Typeface myTypeface = Typeface.createFromAsset(KingMovieApp.currentActivity.getAssets(), "samim.ttf");
        holder.label.setTypeface(myTypeface);

        return convertView;
    }

    /**
     * The Class ViewHolder.
     */
    static class ViewHolder {

        /** The label. */
        public TextView label;

        /**
         * Instantiates a new view holder.
         */
        public ViewHolder() {
        }
    }
}
