package com.drarozo.android.fw.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.drarozo.timelapse.R;


/**
 * Abstract class AppWidgetProvider, which provides methods to change button
 * properties of a home screen widget
 *
 */
public abstract class ButtonWidgetProvider extends AppWidgetProvider {


  /**
   * Indexed by WidgetState.ordinal() in getStateIcon, so the entries must stay in the enum's
   * declaration order, one per constant: DISABLED, ENABLED, TURNING_ON, TURNING_OFF, UNKNOWN,
   * INTERMEDIATE.
   */
  protected static final int[] indicatorColors = new int[]{
      R.color.appwidget_color_indicator_disabled,
      R.color.appwidget_color_indicator_enabled,
      R.color.appwidget_color_indicator_turning_on,
      R.color.appwidget_color_indicator_turning_off,
      R.color.appwidget_color_indicator_unknown,
      R.color.appwidget_color_indicator_intermediate
  };

  /**
   * PendingIntents match on component, categories and data, not on extras, so the "custom:<id>"
   * data keeps one button's intent from replacing another's. For example, button 0 yields
   * "custom:0", and onReceive parses the scheme-specific part back to 0. With request code 0 and
   * no flags, an existing matching PendingIntent is reused unchanged.
   */
  protected PendingIntent buildPendingIntent(Class<?> widgetProvider, Context context, int srcButtonId) {
    Intent intent = new Intent();
    intent.setClass(context, widgetProvider);
    intent.addCategory(Intent.CATEGORY_ALTERNATIVE);
    intent.setData(Uri.parse("custom:" + srcButtonId));
    return PendingIntent.getBroadcast(context, 0 /* no requestCode */,
        intent, 0 /* no flags */);
  }

  // use clean way to refresh widget state
  public void refreshWidget(Context context) {
    RemoteViews views = buildViews(context);
    AppWidgetManager manager = AppWidgetManager.getInstance(context);

    // Targets every placed instance of the concrete subclass, not only the ids passed to one
    // onUpdate.
    ComponentName who = new ComponentName(context, getClass());
    manager.updateAppWidget(who, views);
  }

  protected abstract RemoteViews buildViews(Context context);

  /**
   * Called in response to the ACTION_APPWIDGET_UPDATE broadcast when this
   * AppWidget provider is being asked to provide RemoteViews for a set of
   * AppWidgets. Override this method to implement your own AppWidget
   * functionality.
   *
   * @param context          The Context in which this receiver is running.
   * @param appWidgetManager A AppWidgetManager object you can call
   *                         {@link AppWidgetManager#updateAppWidget} on.
   * @param appWidgetIds     The appWidgetIds for which an update is needed. Note
   *                         that this may be all of the AppWidget instances for this provider, or
   *                         just a subset of them.
   * @see AppWidgetManager#ACTION_APPWIDGET_UPDATE
   */
  @Override
  public void onUpdate(Context context,
                       @NonNull AppWidgetManager appWidgetManager,
                       @NonNull int[] appWidgetIds) {
    // One RemoteViews is built and shared, so all instances show the same state. An empty id array
    // updates nothing.
    RemoteViews rv = buildViews(context);
    for (int i = 0; i < appWidgetIds.length; i++) {
      appWidgetManager.updateAppWidget(appWidgetIds[i], rv);
    }
  }

  /**
   * Toggle Widget behavior implementation
   */
  public abstract static class WidgetController {

    /**
     * Both stay null until the first applyState or toggle. Null means no state is known yet.
     */
    @Nullable
    private Boolean targetState = null;
    @Nullable
    private Boolean requestedState = null;   // intended final widget state

    private boolean transitioning = false;
    private boolean deferredChange = false;

    // one indicator bitmap per state, created on first use
    @NonNull
    private static final Bitmap[] iconCache = new Bitmap[WidgetState.values().length];
    @NonNull
    private static Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    protected WidgetController() {
    }

    /**
     * Id of the view which represents the button that can change the current
     * state of a peripheral.
     *
     * @return id of the view which responds to clicks
     */
    @IdRes
    public abstract int getButtonId();

    /**
     * Resource id of icon which corresponds to current state or target state.
     *
     * @param context current context
     * @return A {@see android.support.annotation.DrawableRes} drawable ID.
     */
    @DrawableRes
    public abstract int getIconResId(Context context, boolean targetState);

    /**
     * Attempts to toggle widget state change.
     * <p>
     * While a state change is still in progress, the request is deferred until
     * that state change has finished.
     *
     * @param context The Context in which this receiver is running.
     */
    public final void toggle(Context context) {

      // While a change is running this is always INTERMEDIATE, whatever the device reports.
      WidgetState state = getState(context);

      // an unfinished change turning off gets reverted, otherwise only a disabled device is turned on
      boolean turnOn = WidgetState.STATE_DISABLED.equals(state);
      // Without an earlier request, INTERMEDIATE falls through to turning off, as ENABLED does.
      if (WidgetState.STATE_INTERMEDIATE.equals(state) && requestedState != null) {
        turnOn = !requestedState;
      }
      // Stored even when the change is deferred, so only the latest request survives. Several
      // toggles during one transition collapse into one pending change.
      requestedState = turnOn;

      // To prevent bouncing back in case of blinking - we defer further state requests
      // until last state change is finished
      if (transitioning) {
        // Only a flag is kept. applyState starts the pending change when the current transition
        // ends.
        deferredChange = true;

      } else {

        // Set before setDeviceState because an implementation may call applyState synchronously,
        // which clears the flag. Setting it afterwards would leave the controller stuck in
        // INTERMEDIATE.
        transitioning = true;
        setDeviceState(context, requestedState);

      }
    }

    /**
     * Reads the current state from the peripheral.
     *
     * @param context current context
     * @return current observed state.
     */
    public abstract WidgetState readState(Context context);

    /**
     * Updates the current state of the peripheral UI in the widget in respect to transitioning flag,
     * so if desired state is achieved also.
     *
     * @param context The current context
     * @param views   The current widget view, which normally will be updated.
     */
    public final void updateViews(@NonNull Context context, @NonNull RemoteViews views) {

      @IdRes int btnId = getButtonId();
      @IdRes int imgId = getImageId();
      @IdRes int indId = getIndicatorId();

      views.setTextViewText(getTextId(), context.getResources().getString(getNameResId()));

      // getState only ever returns ENABLED, DISABLED or INTERMEDIATE, so no other case is needed.
      switch (getState(context)) {
        case STATE_ENABLED:
          // RemoteViews.setContentDescription exists from API 15 onward. Older devices get no
          // spoken label.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            views.setContentDescription(btnId, getStateLabel(context, R.string.gadget_state_on));
          }
          views.setImageViewResource(imgId, getIconResId(context, true));
          views.setImageViewBitmap(indId, getStateIcon(context, WidgetState.STATE_ENABLED));
          break;
        case STATE_DISABLED:
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            views.setContentDescription(btnId, getStateLabel(context, R.string.gadget_state_off));
          }
          views.setImageViewResource(imgId, getIconResId(context, false));
          views.setImageViewBitmap(indId, getStateIcon(context, WidgetState.STATE_DISABLED));
          break;
        case STATE_INTERMEDIATE:
          // has turning on/off been initiated?
          if (isTurningOn()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
              views.setContentDescription(btnId, getStateLabel(context, R.string.gadget_state_turning_on));
            }
            views.setImageViewResource(imgId, getIconResId(context, true));
            views.setImageViewBitmap(indId, getStateIcon(context, WidgetState.STATE_TURNING_ON));
          } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
              views.setContentDescription(btnId, getStateLabel(context, R.string.gadget_state_turning_off));
            }
            views.setImageViewResource(imgId, getIconResId(context, false));
            views.setImageViewBitmap(indId, getStateIcon(context, WidgetState.STATE_TURNING_OFF));
          }
          break;
      }
    }

    /**
     * Builds a text from the device name and the given state text.
     *
     * @param stateTextId string resource of the state text
     * @return string
     */
    private String getStateLabel(@NonNull Context context, int stateTextId) {
      String wName = context.getString(getNameResId());
      String stateText = context.getString(stateTextId);
      // The template receives the device name first and the state text second.
      return context.getString(R.string.gadget_state_template, wName, stateText);
    }

    /**
     * Id of the view which shows the device icon.
     *
     * @return Id of the view to display state
     */
    @IdRes
    public abstract int getImageId();

    /**
     * The view which shall indicate the device state by its colour.
     *
     * @return id of the view, which indicates the current state.
     */
    @IdRes
    public abstract int getIndicatorId();

    /**
     * Current state of the Widget.
     * <p>
     * While a state change is in progress, or the device is neither enabled nor
     * disabled, the state is INTERMEDIATE.
     *
     * @param context The Context in which this receiver is running.
     * @return Current widget state.
     */
    @NonNull
    public final WidgetState getState(Context context) {

      WidgetState ret;

      // An ongoing change overrides the reading, so a change shows as in progress until applyState
      // reports an end state.
      if (transitioning) {

        ret = WidgetState.STATE_INTERMEDIATE;

      } else {

        switch (readState(context)) {
          case STATE_ENABLED:
            ret = WidgetState.STATE_ENABLED;
            break;
          case STATE_DISABLED:
            ret = WidgetState.STATE_DISABLED;
            break;
          case STATE_TURNING_OFF:
          case STATE_UNKNOWN:
          // TURNING_ON also lands here, so callers only ever see the three states handled in
          // updateViews.
          default:
            ret = WidgetState.STATE_INTERMEDIATE;
            break;
        }
      }

      return ret;
    }

    /**
     * Sets current target state and processes a deferred state change once
     * a running state change has finished.
     *
     * @param targetState current state of the widget
     */
    protected void applyState(Context context, @NonNull WidgetState targetState) {
      // Captured before the switch so the end of a transition (true to false) can be detected
      // below.
      boolean wasTransitioning = transitioning;
      switch (targetState) {
        case STATE_ENABLED:
          transitioning = false;
          this.targetState = true;
          break;
        case STATE_DISABLED:
          transitioning = false;
          this.targetState = false;
          break;
        case STATE_TURNING_ON:
          transitioning = true;
          this.targetState = false;
          break;
        case STATE_TURNING_OFF:
          transitioning = true;
          this.targetState = true;
          break;
        case STATE_UNKNOWN:
        case STATE_INTERMEDIATE:
        // UNKNOWN and INTERMEDIATE leave both transitioning and targetState untouched.
        default:
          break;
      }

      // A deferred change runs only when a transition has just ended, never on a repeated
      // end-state report.
      if (wasTransitioning && !transitioning && deferredChange) {

        // requested state was already reached?
        Log.v("ButtonWidgetProvider", "processing deferred state change");
        // If the device already reached the requested state, no second change is issued.
        if (this.targetState != null && requestedState != null && requestedState.equals(this.targetState)) {

          // ignore deferred change is set to same value as intended
          Log.v("ButtonWidgetProvider", "... but intended state matches, so no changes.");

        } else if (requestedState != null) {

          // Same ordering as in toggle: set before the call, since setDeviceState may re-enter
          // applyState.
          transitioning = true;
          setDeviceState(context, requestedState);

        }

        deferredChange = false;
      }
    }

    /**
     * Sets requested peripheral state.
     *
     * @param context current context
     * @param targetState requested (target) state
     */
    protected abstract void setDeviceState(Context context, boolean targetState);

    /**
     * a {@see StringRes}
     *
     * @return this devices name identifier.
     */
    @StringRes
    public abstract int getNameResId();

    /**
     * @return true if the operating state of the peripheral should change into the on state, or false
     */
    public final boolean isTurningOn() {
      // Null-safe unboxing. No request counts as not turning on.
      return requestedState != null && requestedState;
    }

    /**
     * a {@see android.support.annotation.IdRes}.
     *
     * @return id of the TextView which shows the device name
     */
    @IdRes
    public abstract int getTextId();

    /**
     * Returns a indicator (colour based) icon for the widget.
     *
     * @param state current state
     */
    public static Bitmap getStateIcon(@NonNull Context context, @NonNull WidgetState state) {

      // The same index selects the cached bitmap and its colour in indicatorColors.
      final int stateIndex = state.ordinal();

      if (iconCache[stateIndex] == null) {

        try {

          // A single pixel of the state's colour serves as the indicator image.
          Bitmap bitmap = Bitmap.createBitmap(1, 1, bitmapConfig);
          new Canvas(bitmap).drawColor(ContextCompat.getColor(context, indicatorColors[stateIndex]));
          iconCache[stateIndex] = bitmap;

        } catch (Exception ex) {
          // On failure the slot stays null, so this returns null and the next call tries again.
          Log.w("ButtonWidgetProvider", "Can't create bitmap for state " + state.name());
        }
      }

      return iconCache[stateIndex];
    }
  }

  /**
   * Ordinals index indicatorColors and iconCache. Reordering or inserting constants changes the
   * colours.
   */
  public enum WidgetState {
    STATE_DISABLED,         // -- off
    STATE_ENABLED,          // -- on
    STATE_TURNING_ON,
    STATE_TURNING_OFF,
    STATE_UNKNOWN,
    STATE_INTERMEDIATE      // -- powering up, powering down, etc
  }

}
