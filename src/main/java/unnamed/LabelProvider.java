/*
 * Supplies display text for an item, resolved with a given Context.
 */
package unnamed;

import android.content.Context;

public interface LabelProvider {

    CharSequence getLabel(Context context);
}
