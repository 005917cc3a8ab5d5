package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemPresenter {

    private ItemRegistry<?> registry;
    @Nullable private ItemRenderer renderer;

    @NonNull protected final Context context;

    public ItemPresenter(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new renderer. The previous renderer's selection takes priority over the
     * item passed in.
     */
    public void render(@NonNull View parent, int popupWidth, @NonNull ItemRegistry <?> registry, @NonNull LabelProvider item,
                       RenderListener listener) {
        this.registry = registry;
        LabelProvider selectedItem = renderer != null? renderer.getSelected() : item;
        // A keyed selection is snapped to the nearest registry entry.
        if (selectedItem != null && selectedItem instanceof KeyedItem) {
            selectedItem = (LabelProvider) registry.nearest(((KeyedItem) selectedItem).value());
        }
        LabelProvider[] items = (LabelProvider[]) registry.toItemArray();
        renderer = new ItemRenderer(context, parent, popupWidth, items, selectedItem);
        renderer.setListener(listener);
    }

    /**
     * Does nothing before the first render or for null. itemValue must be a KeyedItem, or the cast
     * throws. Without a nearest entry the selection is left unchanged.
     */
    public void setItem(@Nullable LabelProvider itemValue) {
        if (renderer != null) {
            if (itemValue != null) {
                LabelProvider item = (LabelProvider) registry.nearest(((KeyedItem) itemValue).value());
                if (item != null) renderer.setSelected(item);
            }
        }
    }
}
