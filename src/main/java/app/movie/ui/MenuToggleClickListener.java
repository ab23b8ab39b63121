/*
 * Click handler that closes the stored DrawerActivity's drawer on every tap; it never opens it.
 */
package app.movie.ui;

import android.view.View;

public class MenuToggleClickListener implements View.OnClickListener {


    public final DrawerActivity activity;

    public MenuToggleClickListener(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

            DrawerActivity.closeMenu(this.activity);

    }

}
