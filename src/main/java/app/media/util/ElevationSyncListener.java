/*
 * Applies every animated value as the held view's translationZ. The animator must produce Float
 * values, such as one from ofFloat, or the cast fails.
 */
package app.media.util;

import android.animation.ValueAnimator;

import app.resources.widget.ElevationView;

public final class ElevationSyncListener implements ValueAnimator.AnimatorUpdateListener {
    private final ElevationView view;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        view.setTranslationZ((Float) valueAnimator.getAnimatedValue());
    }

    public ElevationSyncListener(ElevationView elevationView) {
        this.view = elevationView;
    }
}
