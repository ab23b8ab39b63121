/*
 * Shows one movie's detail screen: onCreate binds the views, sets fonts and click listeners, and
 * posts a detail request to KingMovieApp.baseUrl with "type=movie". showComments, addLinks and
 * addTags turn JSON arrays into inflated rows or text views inside containers they are given.
 * Comment posting, likes, the watch list and comment paging each dim a related view to 30% opacity
 * and queue a Volley POST whose URL differs only in its "type" query value. Playback runs in an
 * overlay. playTrailerOrMovie fills the shared player field, onActivityResult can swap its source
 * for one merged with a picked SRT file, and stopPlayback or the back key releases it. Files are
 * saved through the system DownloadManager.
 */
package app.co.kingmovie;

import app.media.util.RequestQueues;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.movie.ui.MovieDetailListener;
import app.movie.ui.MovieErrorListener;
import app.movie.ui.MovieDetailRequest;
import app.movie.ui.FadeClickListener;
import app.movie.ui.DownloadClickListener;
import app.movie.ui.FilterClickListener;
import app.movie.ui.LikeClickListener;
import app.movie.ui.DislikeClickListener;
import app.movie.ui.MovieActionClickListener;
import app.movie.ui.MovieClickListener;
import app.movie.ui.MovieLoginGateClickListener;
import app.movie.ui.MovieVipClickListener;
import app.movie.ui.MovieHideClickListener;
import app.movie.ui.MovieActionClickListener2;
import app.movie.ui.ShareClickListener;
import app.movie.ui.MovieSecondActionClickListener;
import app.movie.ui.MovieFileChooserClickListener;
import app.movie.ui.MovieListListener;
import app.movie.ui.MovieErrorListener2;
import app.movie.ui.DrawerActivity;
import app.movie.ui.MovieListRequest;
import app.movie.ui.SubmitResponseListener;
import app.movie.ui.MovieFailListener;
import app.movie.ui.CommentRequest;
import app.movie.ui.LikeResponseListener;
import app.movie.ui.FadeErrorListener;
import app.movie.ui.VoteRequest;
import app.movie.ui.FavoriteResponse;
import app.movie.ui.ScrollToggleListener;

import com.android.volley.Request;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.wang.avi.AVLoadingIndicatorView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieActivity extends DrawerActivity {

    /**
     * View references are public fields, filled once in onCreate, so the static helpers here and
     * the listener classes that receive this activity can reach them.
     */
    public LinearLayout infoLayout, contentDownloadLayout,
            commentLayout, trailerLayout, castLayout, watchLayout, shareLayout, emptyLinkLayout,
            subtitleLayout, circleLayout, seasonLayout, lastSuggestLayout, directorLayout, writerLayout,
            sendCommentLayout, genreLayout, loadMoreLayout;
    public RelativeLayout mainLayout, trailerContainer;
    public TextView titleText, genreText, titleSuggestText, reasonText, bodyText, likeText,
            storyText, downloadText, trailerText, castTitleText,
            directorText, writerText, countryText,
            ageText, languageText, timeText, metaText, voteText, voterText,
            commentTitleText, errorText, goCommentText;
    public ImageView posterImage, closeImage;
    public AVLoadingIndicatorView loadingIndicator;
    public ScrollView mainScrollView;
    public HorizontalScrollView seasonScrollView;
    public EditText commentInput;
    /**
     * videoUrl is set by playTrailerOrMovie and parsed again in onActivityResult when the video
     * source is rebuilt with subtitles. downloadUrl is what onRequestPermissionsResult downloads.
     */
    public String downloadUrl, videoUrl;
    /**
     * A new player is built for each playback in playTrailerOrMovie. stopPlayback releases it and
     * sets it to null, and onActivityResult skips the source swap while it is null.
     */
    public SimpleExoPlayer player;
    /**
     * Overwritten in onActivityResult with the progressive source rebuilt from videoUrl before it
     * is merged with the subtitle.
     */
    public MediaSource mediaSource;

    /**
     * movieId comes from the "id" intent extra in onCreate and stays null when the intent has no
     * extras. replyParentId starts at "0".
     */
    public String movieId, replyParentId = "0";
    public int commentFormTop;
    public boolean isFullScreen = false;
    /**
     * Starts at 20. requestComments logs its current value before it queues the request.
     */
    public int commentLimit = 20;

    /**
     * Static, so listener classes can open the overlay with only the activity reference. It forces
     * landscape first, and stopPlayback switches back to portrait.
     */
    public static void playTrailerOrMovie(final MovieActivity activity, final String type, String url) {

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        ImageView imageView = activity.findViewById(R.id.imgShow);
        StyledPlayerView playerView = activity.findViewById(R.id.playerShow);

        // Only "trailer" and "movie" get a video player. Any other type shows url as a still image
        // loaded by Picasso into imgShow, and the player view is hidden.
        if ( type.equals("trailer") || type.equals("movie") ) {

            playerView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);

            activity.videoUrl = url;

            MediaItem.Builder builder = new MediaItem.Builder();
            builder.setUri(url);

            MediaItem mediaItem = builder.build();

            // A fresh player is built on every call and stored in the shared field. That is the
            // instance stopPlayback releases and onActivityResult re-sources.
            SimpleExoPlayer.Builder playerbuilder = new SimpleExoPlayer.Builder(activity);

            activity.player = playerbuilder.build();

            // The close button and the subtitle button appear and disappear together with the
            // player controls, so they are only reachable while the controller is showing.
            playerView.setControllerVisibilityListener(state -> {

                switch (state) {

                    case View.VISIBLE:
                        activity.closeImage.setVisibility(View.VISIBLE);
                        activity.subtitleLayout.setVisibility(View.VISIBLE);
                        break;

                    case View.GONE:
                        activity.closeImage.setVisibility(View.GONE);
                        activity.subtitleLayout.setVisibility(View.GONE);
                        break;

                }

            });

            playerView.setPlayer(activity.player);

            activity.player.setMediaItem(mediaItem);
            activity.player.prepare();
            activity.player.setPlayWhenReady(true);

        } else {

            playerView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);

            com.squareup.picasso.Picasso.get().load(url).into(imageView, null);

        }

        // The container is made VISIBLE in onStart so the 250 ms fade-in is drawn. onBackPressed
        // relies on this visibility to decide whether to close playback.
        YoYo
                .with(Techniques.FadeIn)
                .onStart(animator -> {
                    activity.trailerContainer.setVisibility(View.VISIBLE);
                })
                .duration(250)
                .playOn(activity.trailerContainer);

        // Keeps the display awake during playback. stopPlayback clears the flag.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    /**
     * The text is read from edtCommentText, the same view as commentInput. That EditText goes to
     * both the request and SubmitResponseListener, and failures go to MovieFailListener.
     */
    public static void sendComment(MovieActivity activity) {

        activity.sendCommentLayout.setAlpha(0.3f);

        EditText commentText = activity.findViewById(R.id.edtCommentText);
        String apiUrl = KingMovieApp.baseUrl + "/?type=addComment";

        CommentRequest request = new CommentRequest(activity, Request.Method.POST, apiUrl, new SubmitResponseListener(activity, commentText), new MovieFailListener(activity), commentText);
        RequestQueues.getInstance(KingMovieApp.appContext).addToRequestQueue(request);

    }

    /**
     * watchLayout is dimmed and also handed to FadeErrorListener. The response goes to
     * FavoriteResponse.
     */
    public static void addWatch(MovieActivity activity) {

        activity.watchLayout.setAlpha(0.3f);

        String apiUrl = KingMovieApp.baseUrl + "/?type=addWatch";

        MovieDetailRequest request = new MovieDetailRequest(activity, Request.Method.POST, apiUrl, new FavoriteResponse(activity), new FadeErrorListener(activity, activity.watchLayout));
        RequestQueues.getInstance(KingMovieApp.appContext).addToRequestQueue(request);

    }

    public final void stopPlayback() {

        // Undoes the landscape lock set by playTrailerOrMovie.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        if ( player != null ) {

            // Release the player together with its volume receiver, locks and surface
            this.player.release();
            // Clearing the field marks that no playback is active, so a later subtitle pick in
            // onActivityResult does not touch a released player.
            this.player = null;

        }

        // The container is set to GONE only in onEnd, after the 250 ms fade-out. Until then
        // onBackPressed still sees it as VISIBLE.
        YoYo
                .with(Techniques.FadeOut)
                .onEnd(animation -> {
                    trailerContainer.setVisibility(View.GONE);
                })
                .duration(250)
                .playOn(trailerContainer);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    public void onActivityResult ( int requestCode, int resultCode, Intent resultData ) {

        super.onActivityResult(requestCode, resultCode, resultData);

        // Only request code 1 with RESULT_OK is handled. Any other result just falls through after
        // the superclass call.
        if ( requestCode == 1 && resultCode == RESULT_OK ) {

            Uri subtitleUri = resultData.getData();
            String type = getContentResolver().getType(subtitleUri);
            // The extension is everything from the last '.' in the URI string. For example,
            // ".../movie.srt" gives ".srt".
            String extension = subtitleUri.toString().substring(subtitleUri.toString().lastIndexOf("."));

            // The file is accepted if its MIME type is one of the three listed or its extension is
            // ".srt" or ".SRT". For example, a file reported as "text/plain" passes whatever its
            // name is. Anything else only gets the popup.
            if ( type.equals("application/octet-stream") || type.equals("application/x-subrip") || type.equals("text/plain") || extension.equals(".srt") || extension.equals(".SRT") ) {

                String userAgent = Util.getUserAgent(this, "exo-demo");
                DefaultDataSourceFactory subtitleDataSourceFactory = new DefaultDataSourceFactory(this, userAgent);

                Uri videoUri = Uri.parse(videoUrl);

                String videoUserAgent = Util.getUserAgent(this, "exo-demo");
                DefaultDataSourceFactory videoDataSourceFactory = new DefaultDataSourceFactory(this, videoUserAgent);
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

                // The video is rebuilt from videoUrl as a progressive source instead of reusing
                // the current MediaItem, so it can be merged with a separate subtitle source
                // below.
                mediaSource = new ProgressiveMediaSource.Factory(videoDataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(videoUri));

                // Index 0 holds the video source rebuilt from videoUrl and index 1 holds the
                // picked subtitle file. Both are handed to MergingMediaSource together.
                MediaSource[] sources = new MediaSource[2];
                sources[0] = mediaSource;

                // This Format only supplies the MIME type, language and selection flag used to
                // build the MediaItem.Subtitle. C.SELECTION_FLAG_DEFAULT marks the track to be
                // selected by default.
                Format textFormat = Format.createTextSampleFormat(null, "application/x-subrip", C.SELECTION_FLAG_DEFAULT, "Persian", 1, 0L, null);

                String mimeType = textFormat.sampleMimeType;

                // setTreatLoadErrorsAsEndOfStream(false) makes a subtitle that fails to load
                // report an error instead of acting as an empty track. C.TIME_UNSET leaves the
                // duration to the loaded data.
                sources[1] =
                        new SingleSampleMediaSource.Factory(subtitleDataSourceFactory).setTreatLoadErrorsAsEndOfStream(false).createMediaSource(
                                new MediaItem.Subtitle(subtitleUri, mimeType, textFormat.language, textFormat.selectionFlags),
                                C.TIME_UNSET);

                MergingMediaSource mediaSourceWithSubtitle = new MergingMediaSource(sources);

                // The position is read before the source is replaced, so the final call can
                // restore playback at that point. With no player (playback closed), the pick is
                // dropped.
                long savePosition = 0L;

                if ( player != null ) {

                    savePosition = player.getCurrentPosition();

                    // Replaces the whole playlist with the single merged source and starts from
                    // window 0. prepare() is needed again because the sources changed.
                    player.setMediaSources(Collections.singletonList(mediaSourceWithSubtitle), 0, C.TIME_UNSET);
                    player.prepare();

                    player.setPlayWhenReady(true);

                    player.seekTo(player.getCurrentWindowIndex(), savePosition);

                }

            } else {

                KingMovieApp.showPopup("customError", " == " + "فرمت فایل زیرنویس باید SRT باشد" + type);

            }

            // Set again after the picker returns, because playback is expected to continue in the
            // overlay.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        }

    }

    @Override
    public void onCreate ( Bundle savedInstanceState ) {

        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_movie);

        final Bundle bundle = getIntent().getExtras();

        if ( bundle != null ) {

            movieId = bundle.getString("id");

        }

        loadingIndicator = findViewById(R.id.avLoading);
        posterImage = findViewById(R.id.imgMain);
        mainLayout = findViewById(R.id.lnrMain);
        LinearLayout voteLayout = findViewById(R.id.lnrVote);
        mainScrollView = findViewById(R.id.scrMain);
        titleText = findViewById(R.id.txtTitle);
        genreText = findViewById(R.id.txtGenre);
        lastSuggestLayout = findViewById(R.id.lnrLastSuggest);
        titleSuggestText = findViewById(R.id.txtTitleSuggest);
        likeText = findViewById(R.id.txtLike);
        storyText = findViewById(R.id.txtStory);
        infoLayout = findViewById(R.id.lnrInfo);
        downloadText = findViewById(R.id.txtDownload);
        contentDownloadLayout = findViewById(R.id.lnrContentDownload);
        trailerText = findViewById(R.id.txtTrailer);
        castTitleText = findViewById(R.id.txtTitleCast);
        castLayout = findViewById(R.id.lnrCast);
        trailerLayout = findViewById(R.id.lnrTrailer);
        directorText = findViewById(R.id.txtDirector);
        writerText = findViewById(R.id.txtWriter);
        countryText = findViewById(R.id.txtCountry);
        ageText = findViewById(R.id.txtAge);
        languageText = findViewById(R.id.txtLang);
        timeText = findViewById(R.id.txtTime);
        voteText = findViewById(R.id.txtVote);
        voterText = findViewById(R.id.txtVoter);
        watchLayout = findViewById(R.id.lnrWatch);
        shareLayout = findViewById(R.id.lnrShare);
        ImageView likeImage = findViewById(R.id.imgLike);
        ImageView dislikeImage = findViewById(R.id.imgDislike);
        trailerContainer = findViewById(R.id.lnrShowTrailer);
        commentTitleText = findViewById(R.id.txtTitleComment);
        commentLayout = findViewById(R.id.lnrComment);
        sendCommentLayout = findViewById(R.id.lnrSendComment);
        directorLayout = findViewById(R.id.lnrDirector);
        writerLayout = findViewById(R.id.lnrWriter);
        commentInput = findViewById(R.id.edtCommentText);
        errorText = findViewById(R.id.txtError);
        genreLayout = findViewById(R.id.lnrGenre);
        emptyLinkLayout = findViewById(R.id.lnrEmptyLink);
        metaText = findViewById(R.id.txtMeta);
        closeImage = findViewById(R.id.imgClose);
        subtitleLayout = findViewById(R.id.addSubtitle);
        circleLayout = findViewById(R.id.lnrCircle);
        seasonLayout = findViewById(R.id.lnrSeason);
        seasonScrollView = findViewById(R.id.scrSeason);
        reasonText = findViewById(R.id.txtReason);
        bodyText = findViewById(R.id.txtText);
        goCommentText = findViewById(R.id.txtGoComment);
        loadMoreLayout = findViewById(R.id.lnrLoadMore);

        // Bold fonts go to titles and headings first. The regular font is applied to the remaining
        // text views and containers.
        KingMovieApp.applyFont(this, mainLayout, "samim_bold");
        KingMovieApp.applyFont(this, titleText, "samim_bold");
        KingMovieApp.applyFont(this, titleSuggestText, "samim_bold");
        KingMovieApp.applyFont(this, downloadText, "samim_bold");
        KingMovieApp.applyFont(this, likeText, "samim_bold");

        KingMovieApp.applyFont(this, genreText, "samim");
        KingMovieApp.applyFont(this, storyText, "samim");
        KingMovieApp.applyFont(this, infoLayout, "samim");
        KingMovieApp.applyFont(this, contentDownloadLayout, "samim");
        KingMovieApp.applyFont(this, trailerText, "samim");
        KingMovieApp.applyFont(this, castTitleText, "samim");
        KingMovieApp.applyFont(this, castTitleText, "samim");
        KingMovieApp.applyFont(this, commentTitleText, "samim");
        KingMovieApp.applyFont(this, sendCommentLayout, "samim");
        KingMovieApp.applyFont(this, commentInput, "samim");
        KingMovieApp.applyFont(this, errorText, "samim");
        KingMovieApp.applyFont(this, emptyLinkLayout, "samim");
        KingMovieApp.applyFont(this, subtitleLayout, "samim");
        KingMovieApp.applyFont(this, bodyText, "samim");
        KingMovieApp.applyFont(this, reasonText, "samim");
        KingMovieApp.applyFont(this, goCommentText, "samim");

        // Each clickable part gets its own listener class that holds this activity, so those
        // classes can call back into its public methods and fields.
        loadMoreLayout.setOnClickListener(new MovieActionClickListener(this));
        sendCommentLayout.setOnClickListener(new MovieLoginGateClickListener(this));
        emptyLinkLayout.setOnClickListener(new MovieVipClickListener(this));
        goCommentText.setOnClickListener(new MovieHideClickListener(this));
        watchLayout.setOnClickListener(new MovieActionClickListener2(this));
        shareLayout.setOnClickListener(new ShareClickListener(this));
        closeImage.setOnClickListener(new MovieSecondActionClickListener(this));
        subtitleLayout.setOnClickListener(new MovieFileChooserClickListener(this));

        // Hides the navigation bar at start. onWindowFocusChanged later applies the fuller
        // immersive flag set.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        String apiUrl = KingMovieApp.baseUrl + "/?type=movie";

        // The movie details are fetched once per creation. The response goes to
        // MovieDetailListener and failures go to MovieErrorListener.
        MovieDetailRequest request = new MovieDetailRequest(this, Request.Method.POST, apiUrl, new MovieDetailListener(this), new MovieErrorListener(this));
        RequestQueues.getInstance(KingMovieApp.appContext).addToRequestQueue(request);

        // Attached to the scroll view's tree observer, so ScrollToggleListener is called on every
        // scroll change of the main content.
        mainScrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollToggleListener(this));

    }

    @Override
    public void onRequestPermissionsResult ( int requestCode, String[] permissions, int[] grantedResults ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantedResults);

        // Only the first permission result is checked. The download uses the downloadUrl field, so
        // that field must hold the pending link before the permission is requested.
        if ( grantedResults.length > 0 && grantedResults[0] == PackageManager.PERMISSION_GRANTED ) {

            startDownload(downloadUrl);

        }

    }

    /**
     * Each comment is inflated and then its "reply" array is shown at once by a recursive call
     * with nowSpace raised by 30. This is depth-first, so replies sit right after their parent.
     * For example, top level 0, reply 30, reply to a reply 60.
     */
    public final void showComments ( JSONArray jsonArray, int nowSpace ) {

        // Each recursion level has its own try. A bad entry in a reply array ends only that
        // level's loop, and the outer loop goes on with its next comment.
        try {

            if ( jsonArray.length() > 0 ) {

                for ( int i = 0; i < jsonArray.length(); i++ ) {

                    JSONObject comment = jsonArray.getJSONObject(i);

                    final String like = comment.getString("like");
                    final String dislike = comment.getString("dislike");
                    final String id = comment.getString("id");
                    final String avatar = comment.getString("avatar");
                    final String name = comment.getString("name");
                    final String text = comment.getString("text");
                    final String date = comment.getString("date");

                    final View commentView = LayoutInflater.from(KingMovieApp.appContext).inflate(R.layout.comment, null);

                    ImageView avatarImage = commentView.findViewById(R.id.poster);
                    ImageView likeImage = commentView.findViewById(R.id.imgLike);
                    ImageView dislikeImage = commentView.findViewById(R.id.imgDislike);
                    TextView nameText = commentView.findViewById(R.id.name);
                    TextView textText = commentView.findViewById(R.id.text);
                    TextView dateText = commentView.findViewById(R.id.date);
                    TextView likeText = commentView.findViewById(R.id.txtLike);
                    TextView dislikeText = commentView.findViewById(R.id.txtDislike);
                    LinearLayout replyLayout = commentView.findViewById(R.id.lnrReply);
                    LinearLayout parentLayout = commentView.findViewById(R.id.parentLike);

                    // The like, dislike and reply listeners all get this comment's id. The like
                    // and dislike listeners also get the row's parentLike layout.
                    likeImage.setOnClickListener(new LikeClickListener(this, parentLayout, id));
                    dislikeImage.setOnClickListener(new DislikeClickListener(this, parentLayout, id));
                    replyLayout.setOnClickListener(new MovieClickListener(this, id));

                    nameText.setText(name);
                    textText.setText(text);
                    dateText.setText(date);
                    likeText.setText(like);
                    dislikeText.setText(dislike);

                    com.squareup.picasso.Picasso.get().load(avatar).into( avatarImage, null);

                    KingMovieApp.applyFont(KingMovieApp.currentActivity, commentView, "samim");
                    KingMovieApp.applyFont(KingMovieApp.currentActivity, nameText, "samim_bold");

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    // The indent is set as the right margin after passing nowSpace through
                    // KingMovieApp.dp. Nesting therefore grows from the right edge.
                    layoutParams.setMargins( 0, 0, KingMovieApp.dp(nowSpace), 0);

                    commentView.setLayoutParams(layoutParams);

                    commentLayout.addView(commentView);

                    // Called after addView, so the parent row is already in commentLayout before
                    // its replies are appended.
                    showComments(comment.getJSONArray("reply"), nowSpace+30);

                }

            }

        } catch ( JSONException je ) {

            je.printStackTrace();

        }

    }

    /**
     * view is dimmed to 30% and passed to both LikeResponseListener and FadeErrorListener. way and
     * commentId go into the VoteRequest.
     */
    public final void addLike ( View view, String way, String commentId ) {

        view.setAlpha(0.3f);
        Log.i("errorCheck", "000");
        String apiUrl = KingMovieApp.baseUrl + "/?type=addLike";
        VoteRequest request = new VoteRequest(this, Request.Method.POST, apiUrl, new LikeResponseListener(this, view), new FadeErrorListener(this, view), commentId, way);
        RequestQueues.getInstance(KingMovieApp.appContext).addToRequestQueue(request);

    }

    public final void startDownload ( String downloadUrl ) {

        // The file name is guessed from the URL alone, with no content-disposition or MIME type.
        // The same name is used as the title, the description and the saved file name.
        String fileName = URLUtil.guessFileName(downloadUrl, null, null);

        DownloadManager.Request request = new DownloadManager.Request( Uri.parse(downloadUrl) );

        request.setDescription(fileName);
        request.setTitle(fileName);

        // Media scanning and the visible notification are requested only on Lollipop and later.
        // Older versions enqueue with the defaults.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {

            request.allowScanningByMediaScanner();

            request.setNotificationVisibility( DownloadManager.Request.VISIBILITY_VISIBLE );

        }

        Log.i("errorCheck", "A: " + request);
        Log.i("errorCheck", "B: " + fileName);

        // The file is saved under the shared public Downloads folder, not in app-private storage.
        request.setDestinationInExternalPublicDir( Environment.DIRECTORY_DOWNLOADS, fileName );

        DownloadManager manager = (DownloadManager) getSystemService( Context.DOWNLOAD_SERVICE );

        // enqueue hands the transfer to the system service. The popup afterwards only confirms
        // that the request was queued.
        manager.enqueue(request);

        KingMovieApp.showPopup("customError", "دانلود شروع شد و فایل در فولدر Download ذخیره می شود");

    }

    public final void addLinks ( JSONArray jsonArray, LinearLayout primaryLayout ) {

        try {

            for ( int i = 0; i < jsonArray.length(); i++ ) {

                JSONObject link = jsonArray.getJSONObject(i);

                String title = link.getString("title");
                String url = link.getString("link");
                // The "format" value decides which buttons are usable and is also passed to
                // DownloadClickListener.
                String type = link.getString("format");

                final View linkView = LayoutInflater.from( KingMovieApp.appContext ).inflate( R.layout.link, null );

                TextView titleText = linkView.findViewById(R.id.txtTitle);
                LinearLayout playImage = linkView.findViewById(R.id.imgPlay);
                LinearLayout downloadImage = linkView.findViewById(R.id.imgDownload);

                if ( type.equals("file") || type.equals("url") ) {

                    // For "file" and "url" formats the play button is made INVISIBLE instead of
                    // GONE, so it keeps its space and the download button stays aligned across
                    // rows.
                    playImage.setVisibility(View.INVISIBLE);

                }

                // Listeners are attached even to a hidden play button. An invisible view receives
                // no clicks, so this has no effect for those rows.
                playImage.setOnClickListener(new FadeClickListener(this, playImage, url));
                downloadImage.setOnClickListener(new DownloadClickListener(this, downloadImage, type, url));

                titleText.setText(title);

                KingMovieApp.applyFont(KingMovieApp.currentActivity, linkView, "samim");

                primaryLayout.addView(linkView);

            }

        } catch ( JSONException e ) {

            // A JSONException stops the loop. Rows added before the bad entry stay in
            // primaryLayout.
            e.printStackTrace();

        }

    }

    public final void addTags ( JSONArray jsonArray, LinearLayout linearLayout, String type ) {

        try {

            for ( int i = 0; i < jsonArray.length(); i++ ) {

                JSONObject data = jsonArray.getJSONObject(i);

                String id;
                String text;

                // Genre entries use "id" and "title". Every other type uses "code" and "name", and
                // that pair goes to FilterClickListener.
                if ( type.equals("genre") ) {

                    id = data.getString("id");
                    text = data.getString("title");

                } else {

                    id = data.getString("code");
                    text = data.getString("name");

                }

                TextView tagView = new TextView( KingMovieApp.currentActivity );

                String separator = ", ";

                // The last tag gets no separator. Genres get a different comma from other types.
                // For example, three genres A, B, C become "A، ", "B، " and "C".
                if ( i == jsonArray.length() - 1 ) {

                    separator = "";

                } else {

                    if ( type.equals("genre") ) {

                        separator = "، ";

                    }

                }

                tagView.setText(text + separator);
                tagView.setTextColor(Color.parseColor("#ffffff"));
                tagView.setTextSize(12f);
                tagView.setGravity(Gravity.RIGHT);
                tagView.setSingleLine(true);
                tagView.setOnClickListener(new FilterClickListener(this, type, id, text));

                KingMovieApp.applyFont(KingMovieApp.currentActivity, tagView, "samim");

                linearLayout.addView(tagView);

            }

            // Only genre rows are reordered. The loop affects every child of linearLayout,
            // including any views that were there before this call.
            if ( type.equals("genre") ) {

                // Reverse the order of the added genre views
                for ( int i = linearLayout.getChildCount() - 1; i >= 0; i-- ) {

                    View child = linearLayout.getChildAt(i);

                    linearLayout.removeViewAt(i);

                    linearLayout.addView(child);

                }

            }

        } catch ( JSONException je ) {

            je.printStackTrace();

        }

    }

    public final void requestComments ( ) {

        Log.i("error", "L: " + commentLimit);

        // The load-more button is dimmed as the request is sent. Results go to MovieListListener
        // and failures go to MovieErrorListener2.
        loadMoreLayout.setAlpha(0.3f);

        String apiUrl = KingMovieApp.baseUrl + "/?type=loadComment";

        MovieListRequest request = new MovieListRequest(this, Request.Method.POST, apiUrl, new MovieListListener(this), new MovieErrorListener2(this));
        RequestQueues.getInstance(KingMovieApp.appContext).addToRequestQueue(request);

    }

    @Override
    public void onBackPressed() {

        // While the playback overlay is showing, back closes it through stopPlayback instead of
        // leaving the screen.
        if ( trailerContainer.getVisibility() == View.VISIBLE ) {

            stopPlayback();

        } else {

            super.onBackPressed();

        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);

        // The immersive sticky flags are applied again each time the window regains focus, so the
        // navigation bar stays hidden after dialogs or switching apps.
        if(hasFocus) {

            getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        }

    }

}
