/*
 * Account maps one user record from JSON: each annotated field reads the key named in its
 * @SerializedName, and that annotation, not the Java name, fixes the key. Boxed Integer fields are
 * null rather than 0 when a key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Account {
    public String displayName;

    @SerializedName("velours")
    public String bio;

    @SerializedName("mario")
    public String discount;

    @SerializedName("arapunga")
    public Integer coins;

    @SerializedName("bucolic")
    public String username;

    @SerializedName("originalChannelProductId")
    public String channelProductId;

    @SerializedName("cuneatic")
    public Integer level;

    @SerializedName("gbs")
    public Integer accountId;

    @SerializedName("uropod")
    public String goodsId;

    @SerializedName("fisted")
    public List<Subscription> payOptions;

    @SerializedName("coffie")
    public Integer credits;

    @SerializedName("nebula")
    public String productId;

    @SerializedName("ossicle")
    public String avatar;

    /**
     * Unannotated and typed as Play Billing's ProductDetails rather than a plain JSON value.
     */
    public com.android.billingclient.api.ProductDetails session;
}
