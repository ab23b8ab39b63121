/*
 * Click handler that passes each tap to the stored DrawerActivity's onBackPressed(), so the button
 * acts like the system back key.
 */
package app.movie.ui;

import android.view.View;

public class BackClickListener implements View.OnClickListener {


    public final DrawerActivity activity;

    public BackClickListener(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }

}
