/*
 * Parcel creator that hands reading to MediaBrowserCompat.MediaItem.CREATOR and allocates typed
 * MediaItem arrays. The parcel must contain a written MediaItem.
 */
package app.media.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;

public final class MediaItemCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new MediaBrowserCompat.MediaItem[size];
    }
}
