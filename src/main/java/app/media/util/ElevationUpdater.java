/*
 * Updates the wrapped view's translationZ on every animation frame. The animated value is cast to
 * Float, so only float animators work here.
 */
package app.media.util;

import android.animation.ValueAnimator;

import app.resources.widget.ElevationView;

public final class ElevationUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final ElevationView view;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        view.setTranslationZ((Float) valueAnimator.getAnimatedValue());
    }

    public ElevationUpdater(ElevationView elevationView) {
        this.view = elevationView;
    }
}
