/*
 * Deserializes a location activity-transition request. createFromParcel validates the object
 * header to learn where the object ends, then reads one field header at a time and dispatches on
 * its id until that end offset. It then checks where reading stopped before passing the collected
 * values to the constructor.
 */
package app.activity.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds an ActivityTransitionRequest from header-prefixed fields read by SafeParcelReader. Ids 1 to
 * 4 map to constructor arguments; any field that is absent stays null.
 */
public final class ActivityTransitionRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute data position just past this object; the loop below must not read
        // beyond it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<ActivityTransition> transitions = null;
        String tag = null;
        ArrayList<ClientIdentity> clients = null;
        String attributionTag = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                transitions = SafeParcelReader.createTypedList(parcel, header, ActivityTransition.CREATOR);
            } else if (fieldId == 2) {
                tag = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                clients = SafeParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
            } else if (fieldId != 4) {
                // Unknown ids are skipped by their declared size, so a parcel carrying extra
                // fields still reads and later fields stay aligned.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                attributionTag = SafeParcelReader.createString(parcel, header);
            }
        }
        // Fails unless reading stopped exactly at end, so a malformed object is rejected instead
        // of built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ActivityTransitionRequest(transitions, tag, clients, attributionTag);
    }

    @Override
    public final Object[] newArray(int size) {
        // Sized to the requested length, with every slot starting null.
        return new ActivityTransitionRequest[size];
    }
}
