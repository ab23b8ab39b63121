/*
 * Delegates parcel reading to MediaMetadataCompat.CREATOR and returns typed arrays. Reads must
 * follow the same layout the metadata used when written.
 */
package app.media.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaMetadataCompat;

public final class MediaMetadataCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return MediaMetadataCompat.CREATOR.createFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new MediaMetadataCompat[size];
    }
}
