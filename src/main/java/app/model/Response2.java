/*
 * Pairs a nullable Integer status code with a list of Account items.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response2 {
    @SerializedName("hydrous")
    public Integer statusCode;

    @SerializedName("fumade")
    public List<Account> items;

}
