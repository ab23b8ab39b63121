package app.movie.ui;

import android.view.View;

import e.a.b.r;
import e.a.b.v;

/**
 * Undoes the submit dimming and hides the wait text; the fields keep their input.
 */
public class FormErrorListener implements r.a_2 {
    public final SubmitClickListener form;

    public FormErrorListener(SubmitClickListener form) {
        this.form = form;
    }

    @Override
    public void a(v error) {
        form.messageView.setVisibility(View.INVISIBLE);
        form.layout.setAlpha(1f);
    }
}
