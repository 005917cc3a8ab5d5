/*
 * Feeds a navigation drawer list: position 0 is a fixed heading built from resource IDs, and every
 * later position shows the drawer item one index earlier. Rows are inflated per item type and keep
 * a view holder in their tag, so recycled views are rebound without new lookups. Login rows show
 * the signed-in Firebase user or a login prompt. Action rows whose configured action has a flag
 * get a favourite checkbox; its setting changes only after the got-it callback, which then
 * refreshes the list and tells the favourite listener.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NavDrawerAdapter extends BaseAdapter {

  /**
   * View type codes returned by getItemViewType; all four must stay below the count of 4 returned
   * by getViewTypeCount, since the list uses them to choose which recycled row to pass back.
   */
  private final int viewTypeHeader = 0;
  private final int viewTypeItem = 1;
  private final int viewTypeHeading = 2;
  private final int viewTypeLogin = 3;
  private final int typeAction = 0;
  private final int typeNormal = 1;

  @NonNull
  private final List<NavDrawerItem> items;
  @NonNull
  private final Context context;

  @DrawableRes
  private final int headerIconRes;
  @StringRes
  private final int headerTitleRes;
  @StringRes
  private final int headerDescriptionRes;

  /**
   * Looked up by each action item's setting index when binding its favourite checkbox.
   */
  private ActionConfiguration.Action[] actions;
  @Nullable
  private FavouriteListener favouriteListener;

  public NavDrawerAdapter(@NonNull Context context,
                          @NonNull List<NavDrawerItem> items,
                          @DrawableRes int headerIconRes,
                          @StringRes int headerTitleRes,
                          @StringRes int headerDescriptionRes,
                          ActionConfiguration.Action[] actions,
                          @Nullable FavouriteListener favouriteListener) {
    this.items = items;
    this.context = context;
    this.headerIconRes = headerIconRes;
    this.headerTitleRes = headerTitleRes;
    this.actions = actions;
    this.favouriteListener = favouriteListener;
    this.headerDescriptionRes = headerDescriptionRes;
  }

  /**
   * Only NavDrawerActivityItem rows are filled; any other item just logs a warning and leaves the
   * row as it was. With a signed-in user the logged-in container is shown and filled, otherwise
   * the logged-out container shows the item's label; both containers start the item's intent when
   * tapped.
   */
  private void populateLoginHeader(@NonNull NavDrawerViewHolder holder, @NonNull final NavDrawerItem item) {
    if (!(item instanceof NavDrawerActivityItem)) {
      Log.w("NavDrawerAdapter", "populateLoginHeader: wrong item type: " + item.getClass().toString());
    } else {
      final NavDrawerActivityItem activityItem = (NavDrawerActivityItem)item;
      final FirebaseUser fbUser = FirebaseAuth.getInstance().getCurrentUser();
      if (fbUser != null) {
        if (holder.loggedOutContainer != null) {
          holder.loggedOutContainer.setVisibility(View.GONE);
        }
        if (holder.loggedInContainer != null) {
          holder.loggedInContainer.setVisibility(View.VISIBLE);
          if (holder.userName != null) {
            String txt = fbUser.getDisplayName();
            // A missing display name or email is shown as empty text.
            holder.userName.setText(txt==null ? "" : txt);
          }
          if (holder.email != null) {
            String txt = fbUser.getEmail();
            holder.email.setText(txt==null ? "" : txt);
          }
          if (holder.icon != null) {
            // The photo is scaled to the thumbnail dimension resources and centre-cropped into the
            // icon view.
            Picasso.with(context).load(fbUser.getPhotoUrl())
                    .resizeDimen(R.dimen.user_thumb_width, R.dimen.user_thumb_height)
                    .centerCrop()
                    .into(holder.icon);
          }
          holder.loggedInContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              context.startActivity(activityItem.intent);
            }
          });
        }
      } else {
        if (holder.loggedInContainer != null) {
          holder.loggedInContainer.setVisibility(View.GONE);
        }
        if (holder.loggedOutContainer != null) {
          holder.loggedOutContainer.setVisibility(View.VISIBLE);
          if (holder.loginText != null) {
            holder.loginText.setText(activityItem.labelRes);
          }
          holder.loggedOutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              context.startActivity(activityItem.intent);
            }
          });
        }
      }
    }
  }

  /**
   * Shifts positions by one for the heading row, e.g. position 3 returns items index 2; position 0
   * returns null, and a position past the list end makes List.get throw.
   */
  @Nullable
  public NavDrawerItem getDrawerItem(int position) {
    // header offset
    return (position == 0) ? null : items.get(position - 1);
  }

  /**
   * Taps on the heading are ignored because it has no drawer item.
   */
  public void onItemClicked(View view, int position) {
    NavDrawerItem item = getDrawerItem(position);
    if (item != null) {
      item.performClick(view);
    }
  }

  /**
   * One row more than the item list, for the heading at position 0.
   */
  @Override
  public int getCount() {
    // +1 for header
    return items.size() + 1;
  }

  @Override
  @Nullable
  public Object getItem(int i) {
    return getDrawerItem(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  /**
   * Maps position 0 to the heading type and later positions by their item's type, so HEADER items,
   * LOGIN items and all other items each reuse only rows of their own layout.
   */
  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      position = viewTypeHeading;
    } else {
      // Not null here because position is above 0.
      NavDrawerItem item = getDrawerItem(position);
      //noinspection ConstantConditions
      switch (item.getType()) {
        case HEADER:
          position = viewTypeHeader;
          break;
        case LOGIN:
          position = viewTypeLogin;
          break;
        default:
          position = viewTypeItem;
      }
    }

    return position;
  }

  @Override
  @Nullable
  public View getView(int position, @Nullable View convertView, ViewGroup parent) {
    final NavDrawerViewHolder holder;

    // The heading layout is inflated against the parent without attaching; its holder is stored in
    // the tag so a recycled heading only needs its text and icon rebound.
    if (position == 0) {
      // header
      if (convertView == null) {
        holder = new NavDrawerViewHolder();
        convertView = LayoutInflater.from(context).inflate(R.layout.drawer_list_heading, parent, false);
        holder.title = convertView.findViewById(R.id.name);
        holder.description = convertView.findViewById(R.id.description);
        holder.icon = convertView.findViewById(R.id.logo);
        convertView.setTag(holder);
      } else {
        // The recycled view has the heading layout because position 0 alone has the heading view
        // type.
        holder = (NavDrawerViewHolder)convertView.getTag();
      }
      if (holder.title != null) {
        holder.title.setText(headerTitleRes);
      }
      if (holder.description != null) {
        holder.description.setText(headerDescriptionRes);
      }
      if (holder.icon != null) {
        holder.icon.setImageResource(headerIconRes);
      }
    } else {
      // position offset for header
      final NavDrawerItem item = getDrawerItem(position);
      // A null item falls through and returns convertView unchanged.
      if (item != null) {
        View rowView = convertView;
        if (rowView == null) {
          holder = new NavDrawerViewHolder();
          switch(item.getType()) {
            case HEADER: {
              // Inflated with no parent, so the layout's root parameters are not resolved against
              // the list.
              rowView = LayoutInflater.from(context).inflate(R.layout.drawer_list_header, null);
              holder.icon = rowView.findViewById(R.id.icon);
            }
            break;

            case LOGIN: {
              rowView = LayoutInflater.from(context).inflate(R.layout.drawer_list_login, null);
              holder.loginText = rowView.findViewById(R.id.text_login);
              holder.loggedInContainer = rowView.findViewById(R.id.container_isloggedin);
              holder.loggedOutContainer = rowView.findViewById(R.id.container_notloggedin);
              holder.icon = rowView.findViewById(R.id.user_thumb);
              holder.email = rowView.findViewById(R.id.user_email);
              holder.userName = rowView.findViewById(R.id.user_name);
            }
            break;

            default: {
              rowView = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, null);
              holder.icon = rowView.findViewById(R.id.icon);
              holder.favourite = rowView.findViewById(R.id.favourite);
            }
          }

          // Looked up for every layout; where a layout has no such view the field stays null and
          // later binding skips it.
          holder.title = rowView.findViewById(R.id.title);
          rowView.setTag(holder);
        } else {
          // The recycled row came from the same view type, so its holder fields match this item's
          // layout.
          holder = (NavDrawerViewHolder)convertView.getTag();
        }

        // Login rows are bound only through populateLoginHeader and skip title, icon and favourite
        // handling.
        if (item.isLogin()) {
          populateLoginHeader(holder, item);
        } else {
          if (holder.title != null) {
            holder.title.setText(item.getTitle());
          }
          if (holder.icon != null) {
            // A null icon resource hides the icon view so a recycled row doesn't keep an earlier
            // image.
            if (item.getIcon() != null) {
              holder.icon.setVisibility(View.VISIBLE);
              holder.icon.setImageResource(item.getIcon());
            } else {
              holder.icon.setVisibility(View.GONE);
            }
          }
          // Only the default item layout sets the favourite checkbox, so header layouts never
          // reach this branch.
          if (item.isAction()) {
            // configure favourite checkbox
            if (holder.favourite != null) {
              // The setting index must be a valid index into actions.
              final int settingIndex = item.getSettingIndex();
              // The action is read on each bind, so the checkbox shows the flag's current state.
              final ActionConfiguration.Action action = actions[settingIndex];

              if (action.hasFlag()) {
                holder.favourite.setVisibility(View.VISIBLE);
                holder.favourite.setChecked(action.isEnabled());
                final NavDrawerViewHolder holderRef = holder;
                holder.favourite.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    // Undo the click's own toggle; the setting changes only in onGotIt.
                    holderRef.favourite.setChecked(action.isEnabled());
                    // The setting is toggled only when the got-it dialog reports confirmation
                    // through onGotIt.
                    GotItHelper.showGotIt(NavDrawerAdapter.this.context, GotItHelper.GOTIT_NAVDRAWER_FAVOURITE, R.string.msg_gotit_navdrawerfavourite_title,
                            R.string.msg_gotit_navdrawerfavourite_descr, R.drawable.ic_check_black_24dp, "help.htm#startScreenFavourites",
                            new GotItHelper.Callback() {
                              @Override
                              public void onGotIt() {
                                // change the setting value
                                action.setFlag(!action.isEnabled());
                                holderRef.favourite.setChecked(action.isEnabled());
                                notifyDataSetChanged();
                                if (favouriteListener != null) {
                                  favouriteListener.onFavouriteToggled(settingIndex);
                                }
                              }
                            });
                  }
                });
              } else {
                // Hidden for actions without a flag, since a recycled row may still show a
                // checkbox from an earlier item.
                holder.favourite.setVisibility(View.GONE);
              }
            }
          }
        }

        return rowView;
      }
    }

    // Reached for the heading row and when no drawer item exists for the position.
    return convertView;
  }

  @Override
  public int getViewTypeCount() {
    // Heading, header, item and login, matching the four view type codes.
    return 4;
  }

  @Override
  public boolean isEnabled(int position) {
    // The heading and HEADER items can't be tapped; the position check runs first, so
    // getDrawerItem is never asked for position 0 here.
    return position != 0 && !getDrawerItem(position).isHeader();
  }

  /**
   * Told the setting index after a favourite flag has been toggled and the list refreshed.
   */
  public interface FavouriteListener {
    void onFavouriteToggled(int settingIndex);
  }

  /**
   * Fields are set only for views found in the row's layout; the rest stay null, which is why
   * every use is null-checked.
   */
  class NavDrawerViewHolder {
    public TextView title, description, loginText, email, userName;
    public ImageView icon;
    public CheckBox favourite;
    public View loggedInContainer;
    public View loggedOutContainer;
  }
}
