package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

/**
 * A product offered in the store. Its id is also its SKU and its key: getSku, getProductId and
 * getId all return the same string, and products are equal when their ids are. A resource id of 0
 * means none.
 */
public class Product {
    private final String id;
    private final String displayName;
    private final boolean subscription;
    @StringRes private final int titleRes;
    @StringRes private final int descriptionRes;
    @StringRes private final int subtitleRes;

    public Product(@NonNull String id, String displayName, boolean subscription,
                   @StringRes int titleRes, @StringRes int descriptionRes, @StringRes int subtitleRes) {
        this.id = id;
        this.displayName = displayName;
        this.subscription = subscription;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.subtitleRes = subtitleRes;
    }

    public String getId() {
        return id;
    }

    public String getProductId() {
        return id;
    }

    public String getSku() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isSubscription() {
        return subscription;
    }

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }

    @StringRes
    public int getDescriptionRes() {
        return descriptionRes;
    }

    @StringRes
    public int getSubtitleRes() {
        return subtitleRes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Product && id.equals(((Product) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
