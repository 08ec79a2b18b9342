/*
 * Wraps one CallMessage under a single key; message stays null until assigned.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class CallMessageRequest {
    @SerializedName("styron")
    public CallMessage message;
}
