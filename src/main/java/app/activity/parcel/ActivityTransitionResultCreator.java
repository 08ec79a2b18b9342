/*
 * Deserializes an activity-transition result with the same header-driven loop: it keeps id 1 as
 * the event list and id 2 as a Bundle, skips every other id, verifies the end position and
 * constructs the result.
 */
package app.activity.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActivityTransitionResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<ActivityTransitionEvent> events = null;
        // Both values stay null when their ids are absent, and the constructor then receives null.
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                events = SafeParcelReader.createTypedList(parcel, header, ActivityTransitionEvent.CREATOR);
            } else if (fieldId != 2) {
                // Any id other than 1 or 2 is consumed by its size, so only id 2 reaches the
                // Bundle branch below.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ActivityTransitionResult(events, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActivityTransitionResult[size];
    }
}
