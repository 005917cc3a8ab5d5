package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemPresenter {

    private NearestItemRegistry<?> registry;
    @Nullable private ResourceSpinnerAdapter renderer;

    @NonNull protected final Context context;

    public ItemPresenter(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new renderer. The previous renderer's selection takes priority over the
     * item passed in.
     */
    public void render(@NonNull View parent, int spinnerResId, @NonNull NearestItemRegistry <?> registry, @NonNull LabelProvider item,
                       ItemSelectionListener listener) {
        this.registry = registry;
        LabelProvider selectedItem = renderer != null? renderer.getSelected() : item;
        // A numeric selection is snapped to the nearest registry entry.
        if (selectedItem != null && selectedItem instanceof Numeric) {
            selectedItem = (LabelProvider) registry.nearest(((Numeric) selectedItem).value());
        }
        LabelProvider[] items = registry.toItemArray();
        renderer = new ResourceSpinnerAdapter(context, parent, spinnerResId, items, selectedItem);
        renderer.setListener(listener);
    }

    /**
     * Does nothing before the first render or for null. itemValue must be a Numeric, or the cast
     * throws. Without a nearest entry the selection is left unchanged.
     */
    public void setItem(@Nullable LabelProvider itemValue) {
        if (renderer != null) {
            if (itemValue != null) {
                LabelProvider item = (LabelProvider) registry.nearest(((Numeric) itemValue).value());
                if (item != null) renderer.setSelected(item);
            }
        }
    }
}
