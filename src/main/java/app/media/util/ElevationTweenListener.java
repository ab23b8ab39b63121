package app.media.util;

import android.animation.ValueAnimator;

import app.resources.widget.ElevationView;

public final class ElevationTweenListener implements ValueAnimator.AnimatorUpdateListener {
    private final ElevationView view;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ElevationView elevationView = this.view;
        Object animatedValue = valueAnimator.getAnimatedValue();
        // The animated value must be a Float; every frame sets it directly as translationZ on the
        // held view.
        elevationView.setTranslationZ(((Float) animatedValue).floatValue());
    }

    public ElevationTweenListener(ElevationView elevationView) {
        this.view = elevationView;
    }
}
