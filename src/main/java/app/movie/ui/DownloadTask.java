/*
 * Runs the action a DownloadClickListener scheduled, first undoing its dimming. Type "url" opens
 * the link with an ACTION_VIEW intent, and any other type is a download. A download goes to the
 * com.dv.adm package if it is installed, otherwise to MovieActivity.startDownload when
 * write-storage permission is held. Otherwise it is deferred by saving the URL and asking for that
 * permission.
 */
package app.movie.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.URLUtil;

import app.co.kingmovie.KingMovieApp;
import app.co.kingmovie.MovieActivity;

import androidx.core.app.ActivityCompat;

public class DownloadTask implements Runnable {
    public final DownloadClickListener listener;

    public DownloadTask(DownloadClickListener downloadClickListener) {
        this.listener = downloadClickListener;
    }

    @Override
    public void run() {
        this.listener.layout.setAlpha(1f);

        if (this.listener.type.equals("url")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(this.listener.url));
            this.listener.activity.startActivity(intent);
        } else {
            boolean isAdmInstalled = false;
            try {
                PackageManager packageManager = KingMovieApp.appContext.getPackageManager();
                // getPackageInfo throws NameNotFoundException when the package is absent, so the
                // flag is set only if this call returns.
                packageManager.getPackageInfo("com.dv.adm", PackageManager.GET_ACTIVITIES);
                isAdmInstalled = true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }

            if (isAdmInstalled) {
                // The name is guessed from the URL alone, with no content disposition or MIME
                // type, so a URL ending in /film.mkv gives film.mkv.
                String filename = URLUtil.guessFileName(this.listener.url, null, null);
                try {
                    Intent admIntent = this.listener.activity.getPackageManager()
                            .getLaunchIntentForPackage("com.dv.adm");
                    // The package's launch intent is retargeted to its AEditor class, with the URL
                    // and filename as extras; an ActivityNotFoundException on start is swallowed,
                    // leaving no feedback.
                    admIntent.setClassName("com.dv.adm", "com.dv.adm.AEditor");
                    admIntent.putExtra(Intent.EXTRA_TEXT, this.listener.url);
                    admIntent.putExtra("com.android.extra.filename", filename);
                    this.listener.activity.startActivity(admIntent);
                } catch (ActivityNotFoundException ignored) {
                }
            } else if (this.listener.activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                this.listener.activity.startDownload(this.listener.url);
            } else {
                // remembered so the download can start once the permission is granted
                this.listener.activity.downloadUrl = this.listener.url;
                // Request code 3 identifies this request in the permission result; the request is
                // made from KingMovieApp.currentActivity.
                ActivityCompat.requestPermissions(
                        KingMovieApp.currentActivity,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                        3
                );
            }
        }
    }
}
