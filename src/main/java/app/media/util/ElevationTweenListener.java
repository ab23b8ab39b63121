/*
 * Tweens a view's elevation by copying each animator frame into setTranslationZ. The cast requires
 * a float-valued animator, otherwise ClassCastException.
 */
package app.media.util;

import android.animation.ValueAnimator;

import app.resources.widget.ElevationView;

public final class ElevationTweenListener implements ValueAnimator.AnimatorUpdateListener {
    private final ElevationView view;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        view.setTranslationZ((Float) valueAnimator.getAnimatedValue());
    }

    public ElevationTweenListener(ElevationView elevationView) {
        this.view = elevationView;
    }
}
