// Stand-in for Carbon's LinearLayout, which no registry here serves: a plain LinearLayout with the LayoutParams
// (width, height) constructor that the app calls.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class LinearLayout extends android.widget.LinearLayout {
    public LinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class LayoutParams extends android.widget.LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
