/*
 * Fades hideLayout out over 250 ms with YoYo. Only when the animation ends does it set that layout
 * to GONE and remove every child of clearLayout, so the content stays visible for the whole fade.
 */
package app.movie.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public final class FadeOutRunnable implements Runnable {
    public final LinearLayout hideLayout;
    public final LinearLayout clearLayout;

    public FadeOutRunnable(LinearLayout hideLayout, LinearLayout clearLayout) {
        this.hideLayout = hideLayout;
        this.clearLayout = clearLayout;
    }

    @Override
    public void run() {
        YoYo.with(Techniques.FadeOut).onEnd(animator -> {
            hideLayout.setVisibility(View.GONE);
            clearLayout.removeAllViews();
        }).duration(250).playOn(hideLayout);
    }
}
