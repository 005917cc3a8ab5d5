/*
 * Wraps a store product for the purchase screens, optionally with the title, price and currency
 * code from SkuDetails. It can be built from a Product alone, from SkuDetails, which looks up the
 * Product by id through PurchaseManager, or from a Parcel. Parceling stores only the product id
 * and the three strings, and reading resolves the id back to a Product. The spanned and text
 * getters read resources named by the product, while the plain getters return the stored strings.
 */
package com.drarozo.android.fw.purchase;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spanned;

import org.json.JSONObject;

import unnamed.JsonSerializable;
import unnamed.Keyed;
import unnamed.Product;
import unnamed.PurchaseManager;
import unnamed.SkuDetails;
import unnamed.UiUtils;

/**
 * An element generated locally and filled-in with SkuInfo when it is available
 */
public class PurchaseElement implements Parcelable, Keyed, JsonSerializable {
    public static final Creator<PurchaseElement> CREATOR = new Creator<PurchaseElement>() {
        @NonNull
        public PurchaseElement createFromParcel(@NonNull Parcel in) {
            return new PurchaseElement(in);
        }

        @NonNull
        public PurchaseElement[] newArray(int size) {
            return new PurchaseElement[size];
        }
    };
    private Product product;
    private String subtitle;
    private String description;
    private String name;

    public PurchaseElement() {
    }

    /**
     * Recreates an element from a parcel written by {@link #writeToParcel(Parcel, int)}
     */
    private PurchaseElement(@NonNull final Parcel in) {
        // Four slots because writeToParcel writes exactly four strings in the order id, name,
        // subtitle, description, and readStringArray needs the same length and order.
        final String fields[] = new String[4];
        in.readStringArray(fields);
        // Only the id travels through the parcel, so the Product comes from PurchaseManager in the
        // receiving code.
        product = PurchaseManager.getInstance().getProductById(fields[0]);
        name = fields[1];
        subtitle = fields[2];
        description = fields[3];
    }

    public PurchaseElement(final Product product) {
        this.product = product;
    }

    public PurchaseElement(@Nullable final SkuDetails skuDetails) {
        if(skuDetails != null) {
            product = PurchaseManager.getInstance().getProductById(skuDetails.getProductId());
            // The store price becomes the subtitle and the currency code the description; a null
            // skuDetails leaves every field null.
            subtitle = skuDetails.getPrice();
            description = skuDetails.getPriceCurrencyCode();
            name = skuDetails.getTitle();
        }
    }

    @Nullable
    public Spanned getDescriptionSpanned(@NonNull Context context){
        final int descriptionRes = getProduct().getDescriptionRes();
        // A resource id of 0 means the product has no description, and null is returned instead of
        // loading a resource.
        return descriptionRes == 0 ? null : UiUtils.fromHtmlText(context.getResources().getString(descriptionRes));
    }

    public Product getProduct() {
        return product;
    }

    @Override
    public void fromJson(JSONObject json) {

    }


    @Nullable
    public Spanned getSubtitleSpanned(@NonNull Context context){
        final int subtitleRes = getProduct().getSubtitleRes();
        return subtitleRes == 0 ? null : UiUtils.fromHtmlText(context.getResources().getString(subtitleRes));
    }

    @Override
    public String getKey() {
        // The key is the product id, the same id that launchDetail passes to getByKey.
        return product.getProductId();
    }

    @Nullable
    public String getSubtitleText(@NonNull Context context){
        final int subtitleRes = getProduct().getSubtitleRes();
        return subtitleRes == 0 ? null : context.getResources().getString(subtitleRes);
    }

    /**
     * @return always null, this element is not converted to JSON
     */
    @Override
    @Nullable
    public JSONObject toJson() {
        return null;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // name is the store title when built from SkuDetails, and null when built from a Product
        // alone.
        return name;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        // This order must match the private constructor that reads the parcel.
        dest.writeStringArray(new String[]{product.getProductId(), name, subtitle, description});
    }
}
