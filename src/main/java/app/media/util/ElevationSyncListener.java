package app.media.util;

import android.animation.ValueAnimator;

import app.resources.widget.ElevationView;

public final class ElevationSyncListener implements ValueAnimator.AnimatorUpdateListener {
    private final ElevationView view;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ElevationView elevationView = this.view;
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Only works with float animators; an int or object animator makes this cast throw
        // ClassCastException.
        elevationView.setTranslationZ(((Float) animatedValue).floatValue());
    }

    public ElevationSyncListener(ElevationView elevationView) {
        this.view = elevationView;
    }
}
