/*
 * Base activity for screens that share a bottom bar, a slide-in menu, a popup and a back image. On
 * every resume it records itself as KingMovieApp.currentActivity, lets the window draw past the
 * screen decorations, and attaches a listener to each view it finds. Views a layout lacks are
 * skipped, so a subclass may use any subset. Back presses close a visible popup first, then a
 * visible menu, and only then fall through to the default behaviour.
 */
package app.movie.ui;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.R;

import androidx.fragment.app.FragmentActivity;

import com.daimajia.androidanimations.library.Techniques;

public abstract class DrawerActivity extends FragmentActivity {
    @Override
    public void onResume() {
        super.onResume();
        // This must come before the lookups below, which go through KingMovieApp.currentActivity and would
        // otherwise search the previous screen.
        KingMovieApp.currentActivity = this;
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations; it is set
        // again on every resume.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        LinearLayout bottomFix = KingMovieApp.currentActivity.findViewById(R.id.bottomFix);
        if (bottomFix != null) {
            bottomFix.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Each bottom-bar item gets a new listener holding this activity, so all listeners are
        // rebuilt on each resume.
        LinearLayout vip = KingMovieApp.currentActivity.findViewById(R.id.lnrBottomVip);
        if (vip != null) {
            vip.setOnClickListener(new VipClickListener(this));
        }
        LinearLayout profile = KingMovieApp.currentActivity.findViewById(R.id.lnrBottomProfile);
        if (profile != null) {
            profile.setOnClickListener(new ProfileClickListener(this));
        }
        LinearLayout search = KingMovieApp.currentActivity.findViewById(R.id.lnrBottomSearch);
        if (search != null) {
            search.setOnClickListener(new SearchClickListener3(this));
        }
        LinearLayout home = KingMovieApp.currentActivity.findViewById(R.id.lnrBottomHome);
        if (home != null) {
            home.setOnClickListener(new ActionClickListener(this));
        }
        LinearLayout address = KingMovieApp.currentActivity.findViewById(R.id.lnrBottomAddress);
        if (address != null) {
            address.setOnClickListener(new RefreshClickListener(this));
        }

        LinearLayout openMenu = KingMovieApp.currentActivity.findViewById(R.id.openMenu);
        if (openMenu != null) {
            KingMovieApp.applyFont(KingMovieApp.currentActivity, openMenu, "samim");
            openMenu.setOnClickListener(new MenuToggleClickListener(this));
        }

        ImageView imgMenu = KingMovieApp.currentActivity.findViewById(R.id.imgMenu);
        if (imgMenu != null) {
            // openMenu is passed exactly as the lookup above returned it, which may be null when
            // the layout has no openMenu.
            imgMenu.setOnClickListener(new SlideInClickListener(this, openMenu));
        }


        // This lookup and the lnrMenuList one use this activity's own findViewById; they find the
        // same views as the currentActivity lookups because currentActivity was just set to this.
        LinearLayout out = findViewById(R.id.lnrOut);
        if (out != null) {
            // With no saved userSalt the logout row turns invisible but still takes up its space
            // and keeps its listener.
            if (KingMovieApp.userSalt.equals("")) {
                out.setVisibility(View.INVISIBLE);
            }
            out.setOnClickListener(new OutClickListener(this));
        }
        LinearLayout lnrMenuList = findViewById(R.id.lnrMenuList);
        if (lnrMenuList != null) {
            TextView txtMenuLogin = lnrMenuList.findViewById(R.id.txtMenuLogin);
            // A non-empty userSalt replaces the login entry's label with the profile label.
            if (!KingMovieApp.userSalt.equals("")) {
                txtMenuLogin.setText("پروفایل کاربری");
            }
            // One shared listener serves every direct LinearLayout child; other child types and
            // deeper views get no handler.
            MenuClickListener2 menuListener = new MenuClickListener2(this);
            for (int i = 0; i < lnrMenuList.getChildCount(); i++) {
                View view = lnrMenuList.getChildAt(i);
                if (view instanceof LinearLayout) {
                    view.setOnClickListener(menuListener);
                }
            }
        }

        ImageView imgBack = KingMovieApp.currentActivity.findViewById(R.id.imgBack);
        if (imgBack != null) {
            imgBack.setOnClickListener(new BackClickListener(this));
        }
    }

    /**
     * Static entry point that only delegates to slideOutMenu on the given activity.
     */
    public static void closeMenu(DrawerActivity activity) {
        activity.slideOutMenu();
    }

    public final void slideOutMenu() {
        // The menu is found through currentActivity, so this acts on whichever DrawerActivity
        // resumed last.
        LinearLayout mainMenu = KingMovieApp.currentActivity.findViewById(R.id.openMenu);
        if (mainMenu != null) {
            KingMovieApp.animateToggle(mainMenu, false, Techniques.SlideOutRight);
        }
    }

    @Override
    public void onBackPressed() {
        // Each step consumes the press, so a visible popup is closed before the menu is even
        // checked.
        LinearLayout popup = KingMovieApp.currentActivity.findViewById(R.id.lnrPopup);
        if (popup != null) {
            if (popup.getVisibility() == View.VISIBLE) {
                KingMovieApp.hidePopup();
                return;
            }
        }

        LinearLayout menu = KingMovieApp.currentActivity.findViewById(R.id.openMenu);
        if (menu != null) {
            if (menu.getVisibility() == View.VISIBLE) {
                slideOutMenu();
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }
}
