/*
 * Binder interface for one remote call that takes a Bundle and returns a Bundle. Stub.asInterface
 * returns a same-process implementation when the binder has one, and otherwise wraps the binder in
 * Proxy, which packs the argument into a Parcel, sends it and unpacks the reply.
 */
package installreferrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {

    abstract class Stub extends Binder implements InstallReferrerService {

        public static InstallReferrerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            // The descriptor must match the remote service's exactly, both here and as the token
            // written in the proxy.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");

            if ((localInterface != null) && (localInterface instanceof InstallReferrerService)) {
                return (InstallReferrerService) localInterface;
            } else {
                return new Proxy(binder);
            }

        }

        private static class Proxy implements InstallReferrerService {
            private IBinder remote;

            Proxy(IBinder binder) {
                super();
                this.remote = binder;
            }

            @Override
            public Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    if (bundle != null) {
                        // A leading 1 or 0 marks whether a Bundle follows, as AIDL encodes a
                        // nullable parcelable; the reply is read the same way.
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 1 equals IBinder.FIRST_CALL_TRANSACTION; flag 0 makes the call block
                    // until the reply arrives.
                    this.remote.transact(1, data, reply, 0);
                    // readException rethrows any exception the remote side wrote, so it must
                    // precede reading the flag.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(reply);

                    } else {
                        bundle = null;
                    }

                    return bundle;
                } finally {
                    // Both parcels go back to the pool on every path, even when transact throws.
                    reply.recycle();
                    data.recycle();

                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

        }

    }

    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

}// class InstallReferrerService
