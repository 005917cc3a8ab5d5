/*
 * Turns HTML text into styled text whose image tags show app icons, looked up by name in a fixed
 * table. fromHtml passes an image getter to UiUtils.fromHtml. For each image source name the
 * getter asks getIconByName, which returns a resource drawable, a tinted drawable or a bitmap
 * rendered from a view, and wraps the result in a 32dp square. Subclasses can override the
 * protected lookup, rendering and sizing methods.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.content.res.AppCompatResources;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarozo.android.fw.ui.ArchiveStatusActionView;

/**
 * Allows images to be embedded in HTML using the pre-defined names.
 *
 */
public class IconProvider {

    /**
     * Side of a rendered view icon in pixels, converted from 32dp and used for the layout params
     * given to views that are turned into bitmaps.
     */
    protected int iconSize;

    public IconProvider(@NonNull Context context) {
        this.iconSize = UiUtils.dpToPx(context, 32.0F);
    }

    /**
     * Tints drawable to requested colour
     */
    @Nullable
    public static Drawable getTintedDrawable(@NonNull Context context, @DrawableRes int id, int color, PorterDuff.Mode mode) {
        // A missing resource gives null, which is returned without a filter.
        Drawable drawable = AppCompatResources.getDrawable(context, id);
        if (drawable != null) {
            // The filter applies its mode to every pixel: SRC_ATOP paints the shape in one solid
            // colour and keeps its alpha, while MULTIPLY darkens the original colours.
            drawable.setColorFilter(color, mode);
        }
        return drawable;
    }

    /**
     * Gets icon from built-in resources or converts view to a Drawable
     */
    @Nullable
    protected Drawable getIconByName(@NonNull Context context, @Nullable String icon) {
        // Null or empty names, and names not in the table, give null. Each branch either sets
        // iconId, which is loaded once at the end, or builds result directly when tinting or
        // rendering is needed.
        Drawable result = null;
        if ((icon != null) && (icon.length() != 0)) {

            int iconId = 0;
            if (icon.equals("lock_closed")) {
                iconId = R.drawable.ic_lock_closed;
            } else if (icon.equals("lock_opened")) {
                iconId = R.drawable.ic_lock_open;

            } else if (icon.equals("action_settings")) {
                iconId = R.drawable.icon_settingsButtonToolbar;

            } else if (icon.equals("action_share")) {
                iconId = R.drawable.ic_action_share;

            } else if (icon.equals("for_purchase")) {
                iconId = R.drawable.icon_purchaseButton;

            } else if (icon.equals("purchased")) {
                iconId = R.drawable.btn_check_buttonless_on;

            } else if (icon.equals("purchase_invalid")) {
                iconId = R.drawable.btn_check_buttonless_off;

            } else if (icon.equals("button_add")) {
                iconId = android.R.drawable.ic_input_add;

            } else if (icon.equals("button_delete")) {
                iconId = android.R.drawable.ic_menu_delete;

            } else if (icon.equals("icon_archive")) {
                // A newly constructed view is rendered into a bitmap, with square iconSize layout
                // params.
                result = viewToDrawable(new ArchiveStatusActionView(context), createLayoutParams(context));

            } else if (icon.equals("search")) {
                iconId = android.R.drawable.ic_menu_search;

            } else if (icon.equals("icon_import")) {
                result = getTintedResourceDrawable(context, R.drawable.icon_importButtonToolbar);

            } else if (icon.equals("icon_export")) {
                result =  getTintedResourceDrawable(context, R.drawable.icon_exportButtonToolbar);

            } else if (icon.equals("icon_reset_defaults")) {
                result = getTintedResourceDrawable(context, R.drawable.icon_resetDefaultButtonToolbar);

            } else if (icon.equals("icon_add")) {
                // Inflated without a parent, so the layout root's own layout params are not
                // applied; createLayoutParams supplies them instead.
                LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View addLayout = inflater.inflate(R.layout.include_fab_add, null);
                result = viewToDrawable(addLayout, createLayoutParams(context));

            } else if (icon.equals("icon_microphone")) {
                result =  getTintedResourceDrawable(context, R.drawable.icon_microphoneButton);

            } else if (icon.equals("icon_camera")) {
                result =  getTintedResourceDrawable(context, R.drawable.icon_cameraButton);

            } else if (icon.equals("favourites")) {
                iconId = R.drawable.icon_rateButtonToolbar;

            } else if (icon.equals("delete")) {
                iconId = R.drawable.icon_deleteButton;

            } else if (icon.equals("undo")) {
                iconId = R.drawable.icon_undoButton;

            } else if (icon.equals("archive")) {
                iconId = R.drawable.icon_archiveButton;

            } else if (icon.equals("tracking")) {
                iconId = R.drawable.icon_trackingButtonToolbar;

            } else if (icon.equals("overflow")) {
                iconId = R.drawable.icon_overflow;

            } else if (icon.equals("file_open")) {
                iconId = R.drawable.icon_file_open;

            } else if (icon.equals("map_clear")) {
                iconId = R.drawable.icon_map_clear;

            } else if (icon.equals("current_place")) {
                iconId = R.drawable.icon_currentPlace;

            } else if (icon.equals("time_now")) {
                iconId = R.drawable.icon_timeNow;

            } else if (icon.equals("mood_good_black")) {
                iconId = R.drawable.ic_mood_black_24dp;

            } else if (icon.equals("mood_bad_black")) {
                iconId = R.drawable.ic_mood_bad_black_24dp;

            } else if (icon.equals("mood_good_red")) {
                // Reuses the black mood icon tinted red instead of a separate resource.
                result = getTintedDrawable(context, R.drawable.ic_mood_black_24dp, Color.RED, PorterDuff.Mode.SRC_ATOP);

            } else if (icon.equals("mood_bad_dkgrey")) {
                result =  getTintedDrawable(context, R.drawable.ic_mood_bad_black_24dp, Color.DKGRAY, PorterDuff.Mode.SRC_ATOP);

            } else if (icon.equals("map_cluster")) {
                iconId = R.drawable.icon_mapMarkerClusterButton;
            }
            // A drawable already built takes precedence; iconId is loaded only when no branch
            // produced one.
            if (result == null && iconId != 0)
            {
                result = AppCompatResources.getDrawable(context, iconId);
            }
        }
        return result;
    }

    /**
     * Converts (layout) view to a Drawable
     */
    @NonNull
    protected Drawable viewToDrawable(@NonNull View view, @Nullable ViewGroup.LayoutParams lp) {

        Drawable icon = null;
        // The drawing cache must be enabled so that getDrawingCache later returns the built
        // bitmap.
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        if (lp != null) {
            view.setLayoutParams(lp);
        }
        // An UNSPECIFIED spec lets the view take the size it asks for. Measure and layout must run
        // before buildDrawingCache because the bitmap is sized from the laid-out bounds.
        int spec = View.MeasureSpec.makeMeasureSpec(0/*size*/, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();

        // Passing the view's resources gives the bitmap the display's density.
        icon = new BitmapDrawable(view.getContext().getResources(), view.getDrawingCache());

        return icon;
    }

    /**
     * Looks up the string by id and converts it the same way fromHtml does.
     */
    public Spanned fromResource(@NonNull final Context context, @StringRes int id) {
        String text = context.getResources().getString(id);
        return fromHtml(context, text);
    }

    public Spanned fromHtml(@NonNull final Context context, @NonNull CharSequence html) {
        // Called once for each image tag, with its source attribute as the icon name; returning
        // null means no icon matched that name.
        Html.ImageGetter imgGetter = new Html.ImageGetter() {
            @Override
            @Nullable
            public Drawable getDrawable(String icon) {
                Drawable drawable = getIconByName(context, icon);
                LevelListDrawable levelDrawable = null;
                if (drawable != null) {
                    // The icon becomes the single entry for level 0. A drawable's level starts at
                    // 0, so this entry is the one drawn.
                    levelDrawable = new LevelListDrawable();
                    levelDrawable.addLevel(0, 0, drawable);
                    // Set the bounds
                    int dp = UiUtils.dpToPx(context, 32.0F);
                    // The bounds set here decide the size of the image in the text; 32dp matches
                    // iconSize.
                    levelDrawable.setBounds(0, 0, dp, dp);
                }
                return levelDrawable;
            }
        };
        return UiUtils.fromHtml(html.toString(), imgGetter, null);
    }

    @NonNull
    protected ViewGroup.LayoutParams createLayoutParams(Context context) {
        // A square of iconSize pixels on each side.
        return new ViewGroup.LayoutParams(iconSize,iconSize);
    }

    @Nullable
    protected Drawable getTintedResourceDrawable(@NonNull Context context, @DrawableRes int drawableResId) {
        AppCompatResources.getDrawable(context, drawableResId);

        // Gray with MULTIPLY scales every colour channel down and mutes the icon, unlike the solid
        // recolour that SRC_ATOP gives.
        return getTintedDrawable(context, drawableResId , Color.GRAY, PorterDuff.Mode.MULTIPLY);

    }

}
