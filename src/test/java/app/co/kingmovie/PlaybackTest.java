/*
 * Checks the play and download buttons on a film's first link, which each take one of two paths
 * depending on which apps the shadow package manager knows. Play hands the URL to a registered
 * external player, or else opens the in-app player; download hands it to a registered download
 * app, or else asks for storage permission and enqueues it in DownloadManager once granted. Each
 * test begins from openFilmAsVip, since links show only to a VIP, and reads that film's first link
 * through link. Files gives picked content URIs a MIME type so the subtitle picker's result can be
 * judged, and share is checked through its chooser.
 */
package app.co.kingmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowPackageManager;

/** A link's play and download buttons, the in-app player with its subtitle, and share. */
public class PlaybackTest extends MovieScreenTest {
    /**
     * Set afresh for each test by openFilmAsVip.
     */
    private MovieActivity movie;
    /**
     * The first link's URL, which play, download and the subtitle checks expect.
     */
    private String url;

    /** A device's files provider, as the file picker hands its pick: the type follows the name. */
    public static class Files extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * The type depends only on the name: inception.srt gives application/x-subrip, while
         * photo.jpg or any other name gives image/jpeg.
         */
        @Override public String getType(Uri uri) { return uri.getPath().endsWith(".srt") ? "application/x-subrip" : "image/jpeg"; }
        /**
         * The other operations do nothing and return null or 0.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    /** Links show only to a VIP, so a VIP opens the film; its first link is a playable mp4. */
    @Before
    public void openFilmAsVip() {
        signIn("09120000031");
        backend.makeVip("09120000031", "1405/01/01");
        movie = openMovie("1");
        url = backend.baseUrl() + "/files/inception.1080p.mp4";
    }

    private View link(int button) {
        // Child 0 of contentDownloadLayout is the group header, so child 1 is the first link row.
        return movie.contentDownloadLayout.getChildAt(1).findViewById(button);
    }

    private static ShadowPackageManager packages() {
        // Activities added here are what the app sees as installed when it resolves play and
        // download.
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    private void playInApp() {
        link(R.id.imgPlay).performClick();
        // Polled, because the overlay shows only after the tap has been handled.
        waitUntil(() -> shown(movie.trailerContainer));
    }

    @Test
    public void playHandsTheLinkToTheExternalPlayer() {
        // With this external player activity registered, play hands off the link; without it the
        // next test's in-app path runs.
        packages().addActivityIfNotPresent(new ComponentName("com.mxtech.videoplayer.ad", "com.mxtech.videoplayer.ad.ActivityScreen"));
        link(R.id.imgPlay).performClick();
        Intent play = nextStarted();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("com.mxtech.videoplayer.ad.ActivityScreen", play.getComponent().getClassName());
        assertEquals(Uri.parse(url), play.getData());
        assertEquals("video/*", play.getType());
        // The hand-off leaves the in-app overlay closed.
        assertFalse(shown(movie.trailerContainer));
    }

    @Test
    public void withoutItPlayOpensTheInAppPlayerAndCloseReleasesIt() {
        playInApp();
        assertTrue(shown(movie.findViewById(R.id.playerShow)));
        assertNotNull(movie.player);
        assertEquals(url, movie.videoUrl);
        // The screen turns landscape while the in-app player plays and back to portrait on close.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, movie.getRequestedOrientation());

        movie.closeImage.performClick();
        // Closing clears the player at once, while the overlay hides only later, hence the wait
        // below.
        assertNull(movie.player);
        waitUntil(() -> !shown(movie.trailerContainer));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, movie.getRequestedOrientation());
    }

    @Test
    public void aPickedSrtIsAddedToThePlayingVideoAnotherTypeShowsTheError() {
        // Registers Files under device.files so the picked URIs below resolve to a type.
        Robolectric.setupContentProvider(Files.class, "device.files");
        playInApp();
        movie.subtitleLayout.performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The subtitle button starts a chooser wrapping an ACTION_GET_CONTENT request.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        ShadowActivity screen = shadowOf(movie);

        // A jpg pick shows an error whose message ends with the picked type, image/jpeg, and
        // builds no media source.
        screen.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://device.files/photo.jpg")));
        assertEquals(" == فرمت فایل زیرنویس باید SRT باشدimage/jpeg", text(popup(movie), R.id.txtMessage));
        assertNull(movie.mediaSource);

        screen.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://device.files/inception.srt")));
        // An srt pick builds mediaSource around the video's URL.
        assertNotNull(movie.mediaSource);
        assertEquals(Uri.parse(url), movie.mediaSource.getMediaItem().playbackProperties.uri);
        // The player now plays the merged source, whose first part is that video.
        assertSame(movie.mediaSource.getMediaItem(), movie.player.getCurrentMediaItem());
        // Playback continues on the merged source.
        assertTrue(movie.player.getPlayWhenReady());
        movie.closeImage.performClick();
        // A pick that comes back once playback is closed finds no player and is dropped.
        screen.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://device.files/inception.srt")));
        assertNull(movie.player);
    }

    @Test
    public void shareSendsTheTitle() {
        movie.shareLayout.performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Inception 2010\n"));
    }

    @Test
    public void downloadHandsTheLinkToTheDownloadApp() {
        // The download app must have a MAIN/LAUNCHER entry and an AEditor activity; both are
        // registered here.
        ComponentName launcher = new ComponentName("com.dv.adm", "com.dv.adm.Launcher");
        packages().addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        packages().addIntentFilterForActivity(launcher, main);
        packages().addActivityIfNotPresent(new ComponentName("com.dv.adm", "com.dv.adm.AEditor"));

        link(R.id.imgDownload).performClick();
        Intent download = nextStarted();
        // The intent targets AEditor, carries the URL as EXTRA_TEXT and names the file after the
        // URL's last path segment, inception.1080p.mp4.
        assertEquals("com.dv.adm.AEditor", download.getComponent().getClassName());
        assertEquals(url, download.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("inception.1080p.mp4", download.getStringExtra("com.android.extra.filename"));
    }

    @Test
    public void withoutItDownloadAsksForStorageAndEnqueuesOnlyOnceGranted() {
        // With no download app registered, the download goes through DownloadManager, whose shadow
        // counts enqueued requests.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) movie.getSystemService(Context.DOWNLOAD_SERVICE));
        link(R.id.imgDownload).performClick();
        // Polled, because the permission is requested after the tap has been handled.
        waitUntil(() -> shadowOf(movie).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(movie).getLastRequestedPermission();
        // Request code 3 is what onRequestPermissionsResult is called with below.
        assertEquals(3, asked.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);

        // A denial enqueues nothing.
        movie.onRequestPermissionsResult(3, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0, downloads.getRequestCount());

        movie.onRequestPermissionsResult(3, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The grant enqueues exactly one request, titled with the file name and followed by a
        // confirming popup.
        assertEquals(1, downloads.getRequestCount());
        assertEquals(Uri.parse(url), shadowOf(downloads.getRequest(0)).getUri());
        assertEquals("inception.1080p.mp4", shadowOf(downloads.getRequest(0)).getTitle().toString());
        assertEquals("دانلود شروع شد و فایل در فولدر Download ذخیره می شود", text(popup(movie), R.id.txtMessage));
    }
}
