package app.movie.ui;

import android.graphics.Rect;

/**
 * Posted once the details are filled, so it runs after their layout pass. It stores the Y of the
 * comment form inside the scroll view's content, which MovieScrollRunnable scrolls to on "reply".
 */
public class DetailReadyRunnable implements Runnable {
    public final MovieDetailListener holder;

    public DetailReadyRunnable(MovieDetailListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Rect rect = new Rect();
        holder.activity.mainScrollView.offsetDescendantRectToMyCoords(holder.activity.commentInput, rect);
        holder.activity.commentFormTop = rect.top;
    }
}
