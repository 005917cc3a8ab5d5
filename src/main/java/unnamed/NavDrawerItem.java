package unnamed;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;

/**
 * Represents one of the elements displayed in the navigation drawer.
 */
public class NavDrawerItem {

  /**
   * Represents the type of this navigation drawer element.
   */
  public enum ItemType {
    LOGIN,
    HEADER,
    ACTION
  }

  @StringRes
  private Integer title;
  @DrawableRes
  private Integer iconRes;
  /**
   * Type of the item.
   */
  @NonNull
  private final ItemType type;
  /**
   * Listener to call when the item is clicked.
   */
  @Nullable
  private View.OnClickListener clickListener;
  /**
   * Index into the actions used by NavDrawerAdapter. It stays 0 for headings.
   */
  private int settingIndex;

  /**
   * Constructs an action item.
   *
   * @param settingIndex Index of the setting belonging to the item.
   * @param title Title of the item (String resource ID).
   * @param iconRes Icon of the item (drawable resource ID).
   * @param clickListener Listener to call when the item is clicked.
   */
  public NavDrawerItem(int settingIndex, @StringRes Integer title, @DrawableRes int iconRes,
                       @Nullable View.OnClickListener clickListener) {
    this.title = title;
    this.iconRes = iconRes;
    this.type = ItemType.ACTION;
    this.clickListener = clickListener;
    this.settingIndex = settingIndex;
  }

  /**
   * Constructs a heading.
   *
   * @param title Title of the heading (String resource ID).
   * @param iconRes Icon of the heading (drawable resource ID).
   */
  public NavDrawerItem(@StringRes Integer title, @DrawableRes Integer iconRes) {
    this.title = title;
    this.iconRes = iconRes;
    this.type = ItemType.HEADER;
  }

  public ItemType getType() {
    return type;
  }

  /**
   * Calls the listener if one is set and does nothing otherwise.
   */
  public void performClick(View v) {
    if (clickListener != null) {
      clickListener.onClick(v);
    }
  }

  public boolean isHeader() {
    return this.type == ItemType.HEADER;
  }

  public boolean isLogin() {
    return this.type == ItemType.LOGIN;
  }

  public boolean isAction() {
    return this.type == ItemType.ACTION;
  }

  @StringRes
  public Integer getTitle() {
    return title;
  }

  @DrawableRes
  public Integer getIcon() {
    return iconRes;
  }

  public int getSettingIndex() {
    return settingIndex;
  }
}
