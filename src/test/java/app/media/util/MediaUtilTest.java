/*
 * Each test round-trips one object of each support-media type through a Parcel. The object is
 * written with the library's own writeToParcel and read back with the matching creator from
 * app.media.util, so each creator must read the layout that type writes. The second test drives
 * each elevation listener with a ValueAnimator against one shared ElevationView. Each listener is
 * given a new value, so a listener that did nothing would leave the previous value in place and
 * fail.
 */
package app.media.util;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.media.MediaDescription;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;

import app.resources.widget.ElevationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The four Parcelable creators and the four elevation listeners of app.media.util. */
@RunWith(RobolectricTestRunner.class)
public class MediaUtilTest {

    /**
     * Writes with flags 0 and then rewinds to position 0, because createFromParcel reads from the
     * parcel's current position.
     */
    private static Parcel written(Parcelable item) {
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void eachCreatorReadsBackWhatWasWritten() {
        MediaDescriptionCompat description = new MediaDescriptionCompat.Builder().setMediaId("m1").setTitle("Title").build();
        // MediaDescriptionCreator is given the parcel of a platform MediaDescription, not the
        // compat one, and must still return a MediaDescriptionCompat.
        MediaDescriptionCompat fromPlatform = (MediaDescriptionCompat) new MediaDescriptionCreator()
                .createFromParcel(written((MediaDescription) description.getMediaDescription()));
        assertEquals("m1", fromPlatform.getMediaId());
        assertEquals("Title", fromPlatform.getTitle().toString());

        MediaBrowserCompat.MediaItem item = new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
        // A MediaItem's parcel carries both its flags and its description, so both the id and the
        // flags are checked.
        MediaBrowserCompat.MediaItem itemBack = (MediaBrowserCompat.MediaItem) new MediaItemCreator().createFromParcel(written(item));
        assertEquals("m1", itemBack.getMediaId());
        assertEquals(MediaBrowserCompat.MediaItem.FLAG_PLAYABLE, itemBack.getFlags());

        MediaMetadataCompat metadata = new MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_TITLE, "Song").build();
        MediaMetadataCompat metadataBack = (MediaMetadataCompat) new MediaMetadataCreator().createFromParcel(written(metadata));
        assertEquals("Song", metadataBack.getString(MediaMetadataCompat.METADATA_KEY_TITLE));

        // 3.5 stars in the five-star style, compared as an exact float with a delta of 0.
        RatingCompat rating = RatingCompat.newStarRating(RatingCompat.RATING_5_STARS, 3.5f);
        RatingCompat ratingBack = (RatingCompat) new RatingCreator().createFromParcel(written(rating));
        assertEquals(RatingCompat.RATING_5_STARS, ratingBack.getRatingStyle());
        assertEquals(3.5f, ratingBack.getStarRating(), 0f);
        // newArray must return an array of the requested length.
        assertEquals(2, new RatingCreator().newArray(2).length);
    }

    @Test
    public void eachElevationListenerCopiesTheAnimatedValueIntoTranslationZ() {
        ElevationView view = new ElevationView(RuntimeEnvironment.getApplication());
        ValueAnimator.AnimatorUpdateListener[] listeners = {new ElevationAnimListener(view),
                new ElevationSyncListener(view), new ElevationTweenListener(view), new ElevationUpdater(view)};
        // z starts at 1 and rises by one per listener, giving 1, 2, 3 and 4, so each check sees a
        // value no earlier listener set.
        float z = 1f;
        for (ValueAnimator.AnimatorUpdateListener listener : listeners) {
            // ofFloat(z, z) animates a constant, so every update delivers z, whatever the
            // fraction.
            ValueAnimator animator = ValueAnimator.ofFloat(z, z);
            animator.addUpdateListener(listener);
            animator.start();
            // end() jumps to the final value and calls the update listeners, so the check needs no
            // looper time.
            animator.end();
            assertEquals(z, view.getTranslationZ(), 0f);
            z++;
        }
    }
}
