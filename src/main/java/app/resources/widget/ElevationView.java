package app.resources.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view whose elevation the Elevation* animator listeners move through setTranslationZ.
 */
public class ElevationView extends View {
    public ElevationView(Context context) {
        super(context);
    }

    public ElevationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
