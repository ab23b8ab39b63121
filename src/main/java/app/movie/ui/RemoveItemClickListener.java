package app.movie.ui;

import android.view.View;
import android.widget.ArrayAdapter;

public class RemoveItemClickListener implements View.OnClickListener {
    public final RowAdapter.ViewHolder holder;
    public final ArrayAdapter<MovieItem> adapter;
    public final int position;
    public final MovieItem item;

    public RemoveItemClickListener(RowAdapter.ViewHolder holder, ArrayAdapter<MovieItem> adapter, int position, MovieItem item) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // addWatch on a listed movie takes it off the watch list; the row goes at once.
        holder.addWatch(item.id);
        adapter.remove(item);
    }
}
