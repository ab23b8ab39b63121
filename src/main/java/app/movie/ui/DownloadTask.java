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
    public final DownloadClickListener state;

    public DownloadTask(DownloadClickListener downloadClickListener) {
        this.state = downloadClickListener;
    }

    @Override
    public void run() {
        // Restored first so the layout is undimmed on every path below.
        this.state.layout.setAlpha(1f);

        // Type "url" hands the address to any app that views it. Any other type is treated as a
        // file download.
        if (this.state.type.equals("url")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(this.state.url));
            this.state.activity.startActivity(intent);
        } else {
            boolean isAdmInstalled = false;
            try {
                PackageManager packageManager = KingMovieApp.appContext.getPackageManager();
                // Throws NameNotFoundException when the package is absent, which leaves
                // isAdmInstalled false.
                packageManager.getPackageInfo("com.dv.adm", PackageManager.GET_ACTIVITIES);
                isAdmInstalled = true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }

            if (isAdmInstalled) {
                // The filename is guessed from the url alone, with no header or MIME type.
                String filename = URLUtil.guessFileName(this.state.url, null, null);
                try {
                    Intent admIntent = this.state.activity.getPackageManager()
                            .getLaunchIntentForPackage("com.dv.adm");
                    // Targets the named activity in that package rather than its launcher entry.
                    admIntent.setClassName("com.dv.adm", "com.dv.adm.AEditor");
                    admIntent.putExtra(Intent.EXTRA_TEXT, this.state.url);
                    admIntent.putExtra("com.android.extra.filename", filename);
                    this.state.activity.startActivity(admIntent);
                } catch (ActivityNotFoundException ignored) {
                }
            } else if (this.state.activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                this.state.activity.startDownload(this.state.url);
            } else {
                // remembered so the download can start once the permission is granted
                this.state.activity.downloadUrl = this.state.url;
                // Request code 3 identifies this request when the permission result returns to the
                // activity.
                ActivityCompat.requestPermissions(
                        KingMovieApp.currentActivity,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                        3
                );
            }
        }
    }
}
