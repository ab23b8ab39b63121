/*
 * Click handler that passes the stored layout, the value true and Techniques.SlideInRight to
 * KingMovieApp.animateToggle on each tap. The activity argument is not kept.
 */
package app.movie.ui;

import android.view.View;
import android.widget.LinearLayout;

import app.co.kingmovie.KingMovieApp;

import com.daimajia.androidanimations.library.Techniques;

public class SlideInClickListener implements View.OnClickListener {

    public final LinearLayout layout;

    public SlideInClickListener(DrawerActivity activity, LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        KingMovieApp.animateToggle(this.layout, true, Techniques.SlideInRight);
    }

}
