/*
 * One slider page: the six values given to the constructor are kept in public fields and shown
 * when the view is created. onCreateView fills the title, year and vote texts and shows lnrDouble
 * only for a flag of "true" or "1". It also sizes the poster from the screen width and loads it
 * with Picasso. Finally it makes the whole page open the movie through SliderClickListener.
 */
package app.movie.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.R;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

public class SliderFragment extends Fragment {
    public String id;
    public String poster;
    public String title;
    public String year;
    public String vote;
    public String doubleFlag;

    public SliderFragment(String id, String poster, String title, String year, String vote, String doubleFlag) {
        this.id = id;
        this.poster = poster;
        this.title = title;
        this.year = year;
        this.vote = vote;
        this.doubleFlag = doubleFlag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_slider, container, false);
        LinearLayout lnrVote = rootView.findViewById(R.id.lnrVote);
        ImageView posterView = rootView.findViewById(R.id.imgPoster);
        TextView titleView = rootView.findViewById(R.id.title);
        TextView yearView = rootView.findViewById(R.id.year);
        final TextView txtVote = rootView.findViewById(R.id.txtVote);
        LinearLayout lnrDouble = rootView.findViewById(R.id.lnrDouble);
        titleView.setText(title);
        yearView.setText(year);
        txtVote.setText(vote);
        // Any other doubleFlag text, such as false, 0 or empty, hides lnrDouble.
        lnrDouble.setVisibility(doubleFlag.equals("true") || doubleFlag.equals("1") ? View.VISIBLE : View.GONE);
        // Poster height follows the width left for the centre page of the slider
        int space = 50;
        int width = (int) (KingMovieApp.screenWidth / 3.2);
        int sideWidth = width - space;
        int sidesWidth = sideWidth * 2;
        // For a 1080-wide screen: width is (int)(1080 / 3.2) = 337, sideWidth 287, sidesWidth 574
        // and newWidth 506, so the poster is 759 high.
        int newWidth = KingMovieApp.screenWidth - sidesWidth;
        double posterHeight = newWidth * 1.5;
        // The height is set on the poster's existing params, and requestLayout makes the change
        // take effect.
        posterView.getLayoutParams().height = (int) posterHeight;
        posterView.requestLayout();
        KingMovieApp.applyFont(KingMovieApp.currentActivity, lnrVote, "samim_bold");
        KingMovieApp.applyFont(KingMovieApp.currentActivity, titleView, "samim_bold");
        KingMovieApp.applyFont(KingMovieApp.currentActivity, yearView, "samim");
        KingMovieApp.applyFont(KingMovieApp.currentActivity, lnrDouble, "samim");
        Picasso.get().load(this.poster).into(posterView, null);
        rootView.setOnClickListener(new SliderClickListener(this));
        return rootView;
    }
}
