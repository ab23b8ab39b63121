package app.movie.ui;

import android.view.View;

import e.a.b.r;
import e.a.b.v;

public class ReplyErrorListener implements r.a_2 {

    public final ReplySubmitClickListener holder;

    public ReplyErrorListener(ReplySubmitClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void a(v error) {
        // On failure, hides the status text and restores the 0.2 alpha set on submit.
        holder.statusText.setVisibility(View.INVISIBLE);
        holder.layout.setAlpha(1);
    }

}
