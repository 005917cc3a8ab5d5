/*
 * Holds a product and a count, and carries them through a Parcel as a two-string array of the
 * product key and the decimal count. The Parcel constructor reads that array back and looks the
 * product up through BillingManager.
 */
package com.drarozo.android.fw.rewards;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.json.JSONObject;

import unnamed.BillingManager;
import unnamed.JsonSerializable;
import unnamed.Keyed;
import unnamed.Product;
import unnamed.PurchaseManager;

public class RewardElement implements Parcelable, Keyed, JsonSerializable {
    private Product reward;
    private int count;

    public RewardElement() {
    }

    public RewardElement(@NonNull Parcel in) {
        // The array length has to match the two entries written by writeToParcel for
        // readStringArray to fill it.
        final String[] data = new String[2];

        in.readStringArray(data);
        reward = BillingManager.getInstance().getProductById(data[0]);
        // A count of 3 travels as "3"; a non-numeric entry would throw NumberFormatException here.
        count = Integer.parseInt(data[1]);
    }

    public Product getReward() { return reward; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        String[] data = new String[2];

        data[0] = PurchaseManager.getProductKey(reward);
        data[1] = Integer.toString(count);

        dest.writeStringArray(data);
    }

    @Override
    public void fromJson(final JSONObject in) {
    }

    @Override
    public String getKey() {
        // The key is the product id, so it needs a non-null reward.
        return reward.getId();
    }

    @Nullable
    @Override
    public JSONObject toJson() {
        return null;
    }

    public int getCount() {
        return count;
    }

    public static final Creator<RewardElement> CREATOR = new Creator<RewardElement>() {
        @NonNull
        @Override
        public RewardElement createFromParcel(@NonNull Parcel in) {
            return new RewardElement(in);
        }

        @NonNull
        @Override
        public RewardElement[] newArray(int size) {
            return new RewardElement[size];
        }
    };
}
