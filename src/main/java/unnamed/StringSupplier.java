package unnamed;

import android.support.annotation.Nullable;

/**
 * Supplies string values
 */
public interface StringSupplier {
    /**
     * Supply string value
     */
    @Nullable
    String getValue();
}
