package app.model;

import java.io.Serializable;

import json.JsonName;

/**
 * Serializable with no serialVersionUID, so the ID is computed from the class and changing fields
 * changes it.
 */
public class HostInfo implements Serializable {
    /**
     * The String fields start as "" rather than null in objects built with new.
     */
    @JsonName("fora")
    public String countryCode = "";
    @JsonName("rampion")
    public int age = 0;
    @JsonName(value = "stance")
    public long rid = 0;
    @JsonName(value = "marathi")
    public String uid = "";
    @JsonName(value = "zingaro")
    public String head = "";
    @JsonName(value = "odra")
    public int chatPrice = 0;
    @JsonName(value = "creasote")
    public String name = "";
}
