package app.model;

import java.io.Serializable;

import json.JsonName;

/**
 * Serializable, but Message2 is not. Serializing with a non-null message throws
 * NotSerializableException.
 */
public class CallInfo implements Serializable {
    @JsonName(value = "tyum")
    public Message2 message;
    @JsonName(value = "canaller")
    public int videoId = 0;
    @JsonName(value = "harrow")
    public String videoUrl = "";
    @JsonName(value = "whimper")
    public int duration = 0;
    @JsonName(value = "hades")
    public HostInfo hostInfo;
    /**
     * callEnd and realHost start as false in objects built with new.
     */
    @JsonName(value = "hydroa")
    public boolean callEnd = false;
    @JsonName(value = "olden")
    public boolean realHost = false;
}// class CallInfo
