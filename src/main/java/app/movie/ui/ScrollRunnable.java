/*
 * When run, scrolls holder.activity.yearsScroll to x 200000 and y 0, a large horizontal offset.
 */
package app.movie.ui;

public class ScrollRunnable implements Runnable {
    public final AwardResponseHandler holder;

    public ScrollRunnable(AwardResponseHandler holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.yearsScroll.scrollTo(200000, 0);
    }
}
