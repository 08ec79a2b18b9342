package app.model;

import json.JsonName;

/**
 * amount is a long, so it holds values beyond the int range.
 */
public class ContractEntry {
    @JsonName("caicos")
    public Contract contract;

    @JsonName("pugree")
    public int status;

    @JsonName("chipping")
    public String title;

    @JsonName("slump")
    public long amount;
    @JsonName("thivel")
    public String note;
    @JsonName("bobcat")
    public String owner;

}
