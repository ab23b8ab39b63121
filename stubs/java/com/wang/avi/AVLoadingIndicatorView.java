// Stand-in for the AVLoadingIndicatorView library, which no registry here serves: a plain view, as the app only
// finds it, casts it and shows or hides it.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
