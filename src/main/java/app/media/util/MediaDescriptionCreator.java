/*
 * Rebuilds a MediaDescriptionCompat from a parcel by reading a framework MediaDescription first
 * and then wrapping it. The parcel must hold MediaDescription data, which needs API 21 or later.
 */
package app.media.util;

import android.media.MediaDescription;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaDescriptionCompat;

public final class MediaDescriptionCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel));
    }

    @Override
    public Object[] newArray(int size) {
        return new MediaDescriptionCompat[size];
    }
}
