/*
 * Feeds each frame of a float ValueAnimator into the wrapped view's translationZ. The animator
 * must yield Float values, or the cast throws ClassCastException.
 */
package app.media.util;

import android.animation.ValueAnimator;

import app.resources.widget.ElevationView;

public final class ElevationAnimListener implements ValueAnimator.AnimatorUpdateListener {
    private final ElevationView view;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        view.setTranslationZ((Float) valueAnimator.getAnimatedValue());
    }

    public ElevationAnimListener(ElevationView elevationView) {
        this.view = elevationView;
    }
}
