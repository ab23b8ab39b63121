/*
 * Switches a tab strip to a single tab. KingMovieApp.resetTabs restyles the strip, and every child
 * of panels and of the optional extraPanels is hidden. Then the child at index is shown in each,
 * and the clicked tabView gets the active background and a dark text color.
 */
package app.movie.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.R;

public final class TabClickListener implements View.OnClickListener {
    public final LinearLayout tabRow;
    public final LinearLayout panels;
    public final LinearLayout extraPanels;
    public final int index;
    public final TextView tabView;

    public TabClickListener(
            LinearLayout tabRow,
            LinearLayout panels,
            LinearLayout extraPanels,
            int index,
            TextView tabView
    ) {
        this.tabRow = tabRow;
        this.panels = panels;
        this.extraPanels = extraPanels;
        this.index = index;
        this.tabView = tabView;
    }

    @Override
    public void onClick(View v) {
        KingMovieApp.resetTabs(tabRow);
        // extraPanels, when given, is walked with the same indices as panels, so it needs at least
        // as many children as panels has.
        for (int i = 0; i < panels.getChildCount(); i++) {
            panels.getChildAt(i).setVisibility(View.GONE);
            if (extraPanels != null) {
                extraPanels.getChildAt(i).setVisibility(View.GONE);
            }
        }
        panels.getChildAt(index).setVisibility(View.VISIBLE);
        if (extraPanels != null) {
            extraPanels.getChildAt(index).setVisibility(View.VISIBLE);
        }
        tabView.setBackgroundResource(R.drawable.tab_active);
        tabView.setTextColor(Color.parseColor("#060d16"));
    }
}
