/*
 * Stand-in for CameraX's SessionConfigurationCompat (androidx.camera, not served here): only the members this project
 * calls, plain.
 */
package androidx.camera.camera2.internal.compat.params;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's SessionConfigurationCompat (camera-camera2 is not served): what a
 * capture session is created with, its type, outputs, executor and state callback.
 */
public final class SessionConfigurationCompat {

    private final int sessionType;
    private final List<OutputConfigurationCompat> outputConfigurations;
    private final Executor executor;
    private final CameraCaptureSession.StateCallback stateCallback;

    public SessionConfigurationCompat(int sessionType,
            @NonNull List<OutputConfigurationCompat> outputsCompat, @NonNull Executor executor,
            @NonNull CameraCaptureSession.StateCallback cb) {
        this.sessionType = sessionType;
        this.outputConfigurations = new ArrayList<>(outputsCompat);
        this.executor = executor;
        this.stateCallback = cb;
    }

    @NonNull
    public List<OutputConfigurationCompat> getOutputConfigurations() {
        return outputConfigurations;
    }

    @NonNull
    public CameraCaptureSession.StateCallback getStateCallback() {
        return stateCallback;
    }

    /** Returns the platform SessionConfiguration (API 28 and up). */
    @NonNull
    @RequiresApi(28)
    public SessionConfiguration unwrap() {
        // This builds a new platform SessionConfiguration on each call, whereas CameraX's compat
        // returns the object it wraps.
        List<OutputConfiguration> outputs = new ArrayList<>();
        for (OutputConfigurationCompat output : outputConfigurations) {
            outputs.add(output.unwrap());
        }
        return new SessionConfiguration(sessionType, outputs, executor, stateCallback);
    }
}
