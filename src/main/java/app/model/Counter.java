/*
 * Holds one int that stays 0 unless the JSON carries its key.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Counter {
    @SerializedName("wannegan")
    public int value;

    public Counter() {
        this.value = 0;
    }
}
