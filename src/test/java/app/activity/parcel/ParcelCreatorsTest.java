/*
 * Checks three Parcelable.Creator classes in this package against Play services location types:
 * each must rebuild an equal object from what the library's own writeToParcel writes. A second
 * test builds a SafeParcel object by hand with SafeParcelWriter. It shows how
 * DetectedActivityCreator skips field ids it does not know, leaves missing fields at their
 * default, and stops at the end of the object. Robolectric provides a working Parcel on the JVM.
 */
package app.activity.parcel;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {

    private static Object readBack(Parcelable written, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so it has to be reset to 0 before
        // the creator can read.
        parcel.setDataPosition(0);
        Object read = creator.createFromParcel(parcel);
        // The object is read before the Parcel is recycled, so nothing read later depends on the
        // recycled buffer.
        parcel.recycle();
        return read;
    }

    @Test
    public void eachCreatorReadsBackWhatTheLibraryWrites() {
        ActivityTransition walking = new ActivityTransition.Builder()
                .setActivityType(DetectedActivity.WALKING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build();
        ActivityTransitionRequest request = new ActivityTransitionRequest(
                Collections.singletonList(walking), "tag",
                Collections.singletonList(new ClientIdentity(7, "com.dalvivik.chat")), "attribution");
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        ActivityTransitionResult result = new ActivityTransitionResult(Arrays.asList(
                new ActivityTransitionEvent(DetectedActivity.WALKING,
                        ActivityTransition.ACTIVITY_TRANSITION_ENTER, 1000L)), extras);
        DetectedActivity activity = new DetectedActivity(DetectedActivity.ON_BICYCLE, 80);

        // Each assertion depends on the type's equals, so every field the library writes must come
        // back for it to pass.
        assertEquals(request, readBack(request, new ActivityTransitionRequestCreator()));
        assertEquals(result, readBack(result, new ActivityTransitionResultCreator()));
        assertEquals(activity, readBack(activity, new DetectedActivityCreator()));
    }

    @Test
    public void unknownFieldsAreSkippedAbsentOnesDefaultAndReadingStopsAtTheObjectEnd() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 9 is a field the creator does not know; it has to skip it by its written length.
        SafeParcelWriter.writeString(parcel, 9, "unknown", false);
        SafeParcelWriter.writeInt(parcel, 2, 75);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // An int written after the object shows where the creator stopped: reading 12345 next
        // proves it left the position right after the header's length.
        parcel.writeInt(12345);
        parcel.setDataPosition(0);

        DetectedActivity read = (DetectedActivity) new DetectedActivityCreator().createFromParcel(parcel);

        // No type field was written, so type stays 0, while confidence 75 comes from field 2.
        assertEquals(0, read.getType());
        assertEquals(75, read.getConfidence());
        assertEquals(12345, parcel.readInt());
        parcel.recycle();
    }
}
