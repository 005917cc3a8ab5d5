package com.drarozo.android.fw.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.widget.RemoteViews;

import com.drarozo.timelapse.R;

import unnamed.TorchController;

/**
 * TorchOnlyAppWidgetProvider
 * <p>
 * This appwidget is only offering the torch controller functionality.
 */
public class TorchOnlyAppWidgetProvider extends ButtonWidgetProvider {

  /**
   * Static because a new provider instance may handle each broadcast. The controller's transition
   * flags must outlive a single onReceive.
   */
  @NonNull
  private static WidgetController torchState = new TorchStateController();

  private void applyViews(@NonNull RemoteViews rv, @NonNull Context context) {
    torchState.updateViews(context, rv);
  }

  private boolean isTorchBroadcast(@NonNull Intent intent) {
    Bundle extras = intent.getExtras();
    return extras != null && extras.get("status") != null;
  }

  /**
   * Returns whether the device has a flash.
   */
  private static boolean deviceHasFlash(@NonNull Context context) {
    TorchController.getInstance();
    return TorchController.hasFlash(context);
  }

  @NonNull
  @Override
  public RemoteViews buildViews(@NonNull Context context) {

    // Here we setup the a pending intent that will be activated
    // when clicking the button
    RemoteViews btnView = new RemoteViews(context.getPackageName(),
        R.layout.appwidget_torchonly);

    // Without a flash the button gets no click intent and cannot be pressed. The id 0 here is the
    // one onReceive checks for.
    if (deviceHasFlash(context)) {
      btnView.setOnClickPendingIntent(R.id.btn_torch, buildPendingIntent(getClass(), context, 0));
    }

    applyViews(btnView, context);

    return btnView;
  }

  /**
   * Implements custom controls which shall react on user interaction.
   * <ul>
   * <li>Processes broadcasted intent, when Torch state has changed</li>
   * <li>Processes any form of widget button click supported by this widget.</li>
   * </ul>
   */
  @Override
  public void onReceive(@NonNull Context context, @NonNull Intent intent) {
    // Lets the base class dispatch the standard widget broadcasts, for example update to onUpdate.
    super.onReceive(context, intent);

    String action = intent.getAction();

    // a torch broadcast carrying a status only needs a refresh of the widget
    if ((action == null) || !("com.drarozo.lib.TORCH".equals(action)) || !isTorchBroadcast(intent)) {

      // Only intents built by buildPendingIntent carry this category. Anything else returns
      // without a refresh.
      if (!intent.hasCategory(Intent.CATEGORY_ALTERNATIVE)) {
        return;
      }

      // Note that we've data assigned to the Intent as pending intents
      // are collapsed when data is absent
      int sourceId = Integer.parseInt(intent.getData().getSchemeSpecificPart());

      // toggle only if the torch button was clicked and a flash is available
      if (sourceId == 0 && deviceHasFlash(context)) {
        torchState.toggle(context);
      }
    }

    // Reached both by torch status broadcasts and by handled clicks.
    refreshWidget(context);
  }

  static final class TorchStateController extends ButtonWidgetProvider.WidgetController {

    private TorchStateController() {
    }

    @Override
    public int getButtonId() {
      return R.id.btn_torch;
    }

    @Override
    @DrawableRes
    public int getIconResId(@NonNull Context context, boolean targetState) {

      // Without a flash the not-available icon is shown, whatever the requested state.
      @DrawableRes int result = R.drawable.ic_torch_not_available48;

      TorchController.getInstance();

      if (TorchController.hasFlash(context)) {
        result = targetState ? R.drawable.ic_torch_on48 : R.drawable.ic_torch_off48;
      }

      return result;
    }

    // Note: intent may be null!
    public void refresh(Context context, Intent intent) {
      WidgetState state = readState(context);
      applyState(context, state);
    }

    @Override
    public int getImageId() {
      return R.id.img_torch;
    }

    @Override
    protected void setDeviceState(Context context, boolean targetState) {
      // the resulting state is read back right away
      TorchController.getInstance().toggle(context);
      // readState yields only ENABLED or DISABLED, so this applyState ends the transition before
      // toggle returns. targetState is not passed on.
      refresh(context, null);
    }

    @Override
    public int getIndicatorId() {
      return R.id.ind_torch;
    }

    @NonNull
    @Override
    public WidgetState readState(Context context) {
      // Never reports an intermediate state, so a torch change always completes at once from the
      // widget's view.
      return TorchController.getInstance().isOn()
          ? WidgetState.STATE_ENABLED
          : WidgetState.STATE_DISABLED;
    }

    @Override
    public int getTextId() {
      return R.id.txt_torch;
    }

    @Override
    public int getNameResId() {
      return R.string.gadget_torch;
    }
  }

}
