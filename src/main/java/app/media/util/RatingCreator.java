/*
 * Reads RatingCompat objects through RatingCompat.CREATOR and allocates RatingCompat arrays. The
 * parcel must hold a written rating.
 */
package app.media.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.RatingCompat;

public final class RatingCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return RatingCompat.CREATOR.createFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new RatingCompat[size];
    }
}
