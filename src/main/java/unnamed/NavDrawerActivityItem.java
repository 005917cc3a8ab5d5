/*
 * Carries a string resource label and an intent, while the inherited title and icon are null and
 * the type is HEADER.
 */
package unnamed;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

/**
 * Navigation drawer item that starts an activity.
 */
public class NavDrawerActivityItem extends NavDrawerItem {

  @StringRes
  public int labelRes;
  @NonNull
  public Intent intent;

  protected NavDrawerActivityItem() {
    super(null, null);
  }
}
