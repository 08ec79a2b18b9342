/*
 * Tests the InstallReferrerService proxy against a local Binder that plays the referrer service.
 * The proxy from Stub.asInterface writes the interface token and the request bundle. The binder
 * answers with a referrer bundle, a null marker, or a written exception that the proxy rethrows. A
 * null binder yields a null proxy.
 */
package installreferrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerServiceTest {

    /**
     * The proxy must write this same token, or enforceInterface in the binder throws.
     */
    private static final String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    /** Answers call 1 like the Play Store's referrer service: the referrer for the requesting package. */
    private static final class ReferrerBinder extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DESCRIPTOR);
            // The request follows the parcel convention of an int flag, 0 for a null bundle,
            // otherwise the bundle itself.
            Bundle request = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            if (request == null) {
                // The written exception is what makes the proxy throw IllegalArgumentException for
                // a null request.
                reply.writeException(new IllegalArgumentException("no request"));
                return true;
            }
            reply.writeNoException();
            if ("unknown".equals(request.getString("package_name"))) {
                // A 0 flag after writeNoException tells the proxy the reply bundle is null.
                reply.writeInt(0);
                return true;
            }
            Bundle answer = new Bundle();
            // For example, "com.dalvivik.chat" yields "utm_source=com.dalvivik.chat".
            answer.putString("install_referrer", "utm_source=" + request.getString("package_name"));
            reply.writeInt(1);
            answer.writeToParcel(reply, 0);
            return true;
        }
    }

    private static Bundle request(String packageName) {
        Bundle bundle = new Bundle();
        bundle.putString("package_name", packageName);
        return bundle;
    }

    @Test
    public void proxyAsksTheServiceOverABinder() throws Exception {
        InstallReferrerService service = InstallReferrerService.Stub.asInterface(new ReferrerBinder());
        assertEquals("utm_source=com.dalvivik.chat",
                service.getInstallReferrer(request("com.dalvivik.chat")).getString("install_referrer"));
    }

    @Test
    public void noReplyBundleAndRemoteErrors() throws Exception {
        InstallReferrerService service = InstallReferrerService.Stub.asInterface(new ReferrerBinder());
        assertNull(service.getInstallReferrer(request("unknown")));
        assertThrows(IllegalArgumentException.class, () -> service.getInstallReferrer(null));
        assertNull(InstallReferrerService.Stub.asInterface(null));
    }
}
