package app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Serializable, but Message2 is not. Serializing with a non-null message throws
 * NotSerializableException.
 */
public class CallInfo implements Serializable {
    @SerializedName(value = "tyum")
    public Message2 message;
    @SerializedName(value = "canaller")
    public int videoId = 0;
    @SerializedName(value = "harrow")
    public String videoUrl = "";
    @SerializedName(value = "whimper")
    public int duration = 0;
    @SerializedName(value = "hades")
    public HostInfo hostInfo;
    /**
     * callEnd and realHost start as false in objects built with new.
     */
    @SerializedName(value = "hydroa")
    public boolean callEnd = false;
    @SerializedName(value = "olden")
    public boolean realHost = false;

    /**
     * The call channel to join, as the reply to a call request brings it.
     */
    public String appId;
    public String channelName;
    public String token;
}// class CallInfo
