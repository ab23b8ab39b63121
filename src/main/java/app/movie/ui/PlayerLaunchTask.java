/*
 * Plays a movie URL held by a FadeClickListener. It first restores that listener's layout to full
 * opacity. It then hands the URL to an external video player package if the package is installed,
 * and otherwise, or if that player's activity cannot be started, to
 * MovieActivity.playTrailerOrMovie.
 */
package app.movie.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.MovieActivity;

public class PlayerLaunchTask implements Runnable {
    public final FadeClickListener listener;

    public PlayerLaunchTask(FadeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Opacity is restored before either player is started, on every path.
        this.listener.layout.setAlpha(1f);
        Context context = KingMovieApp.appContext;
        // Starts as true and becomes false only when the package lookup throws
        // NameNotFoundException; the lookup serves only as an installed check.
        boolean mxPlayerInstalled = true;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo("com.mxtech.videoplayer.ad", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e){
            mxPlayerInstalled = false;
        }
        // If the package is absent, or its activity cannot be started, the in-app player plays it.
        if (mxPlayerInstalled) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.setClassName("com.mxtech.videoplayer.ad", "com.mxtech.videoplayer.ad.ActivityScreen");
                intent.setDataAndType(Uri.parse(this.listener.url), "video/*");
                // Started from the listener's activity rather than appContext, so the launch needs
                // no new-task flag.
                this.listener.activity.startActivity(intent);
            } catch (ActivityNotFoundException e){
                MovieActivity.playTrailerOrMovie(this.listener.activity, "movie", this.listener.url);
            }
        }
        else {
            MovieActivity.playTrailerOrMovie(this.listener.activity, "movie", this.listener.url);
        }
    }
}
