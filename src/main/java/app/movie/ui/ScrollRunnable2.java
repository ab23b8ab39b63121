package app.movie.ui;

/**
 * Reaches the scroll view through the listener, so holder.tableActivity must be set when this
 * runs.
 */
public class ScrollRunnable2 implements Runnable {
    public final TableWeekResponseListener holder;

    public ScrollRunnable2(TableWeekResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Scroll as far right as the content allows
        holder.tableActivity.scrYearsList.scrollTo(200000, 0);
    }
}
