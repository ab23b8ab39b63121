package app.movie.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.co.kingmovie.G;
import app.co.kingmovie.R;

import b.l.a.h_2;

import e.f.a.E;

/**
 * One slider page. All its fields come from the constructor and are shown when the view is built.
 */
public class SliderFragment extends h_2 {
    public String id;
    public String poster;
    public String title;
    public String year;
    public String vote;
    public String doubleFlag;

    public SliderFragment(String id, String poster, String title, String year, String vote, String doubleSeries) {
        this.id = id;
        this.poster = poster;
        this.title = title;
        this.year = year;
        this.vote = vote;
        this.doubleFlag = doubleSeries;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_slider, container, false);
        LinearLayout lnrVote = (LinearLayout) rootView.findViewById(R.id.lnrVote);
        ImageView iv = (ImageView) rootView.findViewById(R.id.imgPoster);
        TextView titleView = (TextView) rootView.findViewById(R.id.title);
        TextView yearView = (TextView) rootView.findViewById(R.id.year);
        final TextView txtVote = (TextView) rootView.findViewById(R.id.txtVote);
        LinearLayout lnrDouble = (LinearLayout) rootView.findViewById(R.id.lnrDouble);
        titleView.setText(title);
        yearView.setText(year);
        txtVote.setText(vote);
        // Only "true" or "1" shows lnrDouble; any other text hides it, and a null flag throws.
        lnrDouble.setVisibility(doubleFlag.equals("true") || doubleFlag.equals("1") ? View.VISIBLE : View.GONE);
        // Poster height follows the width left for the centre page of the slider
        int space = 50;
        // For a 1080 px screen: 1080 / 3.2 = 337, minus 50 = 287, doubled = 574, leaving 506;
        // height 506 × 1.5 = 759.
        int width = (int) (G.screenWidth / 3.2);
        int w1 = width - space;
        int w2 = w1 * 2;
        int newWidth = G.screenWidth - w2;
        double h1 = newWidth * 1.5;
        iv.getLayoutParams().height = (int) h1;
        iv.requestLayout();
        G.applyFont(G.currentActivity, lnrVote, "samim_bold");
        G.applyFont(G.currentActivity, titleView, "samim_bold");
        G.applyFont(G.currentActivity, yearView, "samim");
        G.applyFont(G.currentActivity, lnrDouble, "samim");
        E.a().a(this.poster).a(iv, null);
        rootView.setOnClickListener(new SliderClickListener(this));
        return rootView;
    }
}
