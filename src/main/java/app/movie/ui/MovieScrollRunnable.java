/*
 * Runnable that scrolls its holder's activity mainScrollView to x 0 and y commentFormTop, reading
 * that value when it runs.
 */
package app.movie.ui;

public class MovieScrollRunnable implements Runnable {
    public final MovieClickListener holder;

    public MovieScrollRunnable(MovieClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.mainScrollView.scrollTo(0, holder.activity.commentFormTop);
    }
}
