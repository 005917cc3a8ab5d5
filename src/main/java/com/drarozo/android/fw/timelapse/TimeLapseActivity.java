/*
 * Provides an abstract screen for planning a timelapse, where every control reads and writes one
 * shared TimelapseSettings singleton and derived values such as frame count and storage are
 * redrawn from it. onCreate loads an optional scenario from the launch intent, wires the buttons,
 * presets, image size field and date/time pickers, and reattaches picker listeners after
 * recreation. onResume rechecks the pro entitlement, rebuilds the duration fragments and frame
 * rate spinner, refreshes every label, then subscribes to the settings, FpsStore and the duration
 * input preference; onPause removes those subscriptions in turn. The three duration fragments
 * reach settings through readValue, writeValue and readTitleRes, keyed by fragment tag, while
 * subclasses supply the activities opened for presets, editor, frame rates and settings.
 */
package com.drarozo.android.fw.timelapse;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.datetimepicker.time.RadialPickerLayout;
import com.android.datetimepicker.time.TimePickerDialog;
import com.drarozo.timelapse.R;
import com.google.android.gms.analytics.HitBuilders;
import com.drarozo.android.fw.ToolbarFragmentActivity;
import com.drarozo.android.fw.data.DataNotification;
import com.drarozo.android.fw.purchase.PurchaseListActivity;

import java.util.Observable;
import java.util.Observer;

import org.joda.time.DateTime;
import org.joda.time.MutableDateTime;

import unnamed.AppInfo;
import unnamed.BillingManager;
import unnamed.DateFormats;
import unnamed.DecimalFormatUtil;
import unnamed.DurationEntryFragment;
import unnamed.DurationPickerFragment;
import unnamed.FpsModel;
import unnamed.FpsStore;
import unnamed.ImageSizeEditText;
import unnamed.InfoHelper;
import unnamed.ItemPresenter;
import unnamed.ItemSelectionListener;
import unnamed.LabelProvider;
import unnamed.ObservingFragment;
import unnamed.PurchaseOfferDialog;
import unnamed.ResourceSpinnerAdapter;
import unnamed.TimelapsePresetButtons;
import unnamed.TimelapseDurationPreference;
import unnamed.TimelapseSettings;
import unnamed.ViewShaker;

/**
 * Subclasses only have to name the four activities opened from this screen; all settings logic
 * lives here.
 */
public abstract class TimeLapseActivity extends ToolbarFragmentActivity implements ObservingFragment.Host, Observer {

    private static final String TAG = "TimeLapseActivity";
    /**
     * These tags name the fragments in the FragmentManager and are also the switch keys in
     * readValue, writeValue and readTitleRes, so each must stay unique and match those case
     * labels.
     */
    private static final String TAG_CAPTURE_INTERVAL = "capint";
    private static final String TAG_CAPTURE_DURATION = "capdur";
    private static final String TAG_CLIP_DURATION = "cldur";
    protected ItemPresenter frameRatePresenter;
    @NonNull
    private final TimelapseSettings settings = TimelapseSettings.getInstance();
    protected @Nullable TimelapsePresetButtons presetButtons;
    private ImageSizeEditText imageSizeEditText;
    /**
     * Decoded once in setupLockButtons and reused by both lock buttons on every icon refresh;
     * cleared in onDestroy.
     */
    @Nullable
    private BitmapDrawable lockClosedDrawable;
    @Nullable
    private BitmapDrawable lockOpenDrawable;
    @Nullable
    private ImageButton captureDurationLockButton;
    @Nullable
    private ImageButton captureIntervalLockButton;

    /**
     * Null until setupDurationFragments first resolves a mode, so that first call passes the
     * change check and checks each of the three fragment containers.
     */
    private TimelapseDurationPreference.DurationInputMode currentInputMode;
    private ImageButton purchaseButton;
    private ImageButton settingsButton;
    private ImageButton fpsSettingsButton;
    /**
     * Passed to every duration fragment and to the image size field, and forwarded to the bindings
     * through writeValue.
     */
    private DataNotification.DataContext dataContext = DataNotification.DataContext.TIMELAPSE;
    /**
     * True only between onResume and onPause; update ignores notifications while false.
     */
    private boolean resumed = false;
    /**
     * Cached entitlement, read in onCreate and again in onResume so a purchase made on another
     * screen takes effect on return; click handlers read it at click time.
     */
    private boolean isPro = false;
    /**
     * Last shown frame count and storage in MB; both start at 0, so the first refresh with a
     * nonzero value also shakes the view.
     */
    private long lastFrameCount = 0;
    private long lastStorageValue = 0;
    /**
     * The listener is attached only if the layout has this button; the pro check happens per
     * click, so an upgrade takes effect without rewiring.
     */
    private void setupFpsButton() {
        fpsSettingsButton = findViewById(R.id.ImageButton_fps_settings);
        if(fpsSettingsButton != null){
            fpsSettingsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isPro) {
                        // open FPS manager activity
                        Intent i = new Intent(TimeLapseActivity.this, getFpsActivityClass());
                        startActivity(i);
                    } else {
                        PurchaseOfferDialog.showAdvancedFeatureDialog(TimeLapseActivity.this, R.string.purchaseDetails_SKU_TIMELAPSE_PRO_fps,AppInfo.getInstance().getProProduct() );
                    }
                }
            });
        }
    }


    /**
     * Sends an analytics event, then opens the purchase detail for the pro product; shared by the
     * purchase button and the preset unlock request.
     */
    private void openPurchase() {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(getString(R.string.event_cat_timelapse))
                    .setAction(getString(R.string.event_action_Purchase))
                    .setLabel(getString(R.string.event_label_MyProductsTimelapsePro))
                    .build());

            PurchaseListActivity.launchDetail(TimeLapseActivity.this,AppInfo.getInstance().getProProduct());
    }

    /**
     * Called from onResume after isPro is refreshed, so the button disappears once the entitlement
     * is held.
     */
    private void updatePurchaseButtonVisibility() {
        if (purchaseButton != null) {
            purchaseButton.setVisibility(isPro ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Moves the spinner selection to the settings' current rate; skipped before setupFrameRate has
     * run or after onDestroy cleared the presenter.
     */
    private void updateFrameRate() {
        if (frameRatePresenter != null) {
            frameRatePresenter.setItem(settings.getFps());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_timelapse;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be known before setupDurationFragments runs, because that method forces keyboard
        // entry for non-pro users.
        isPro = BillingManager.getInstance().isEntitled(AppInfo.getInstance().getProProduct());

        InfoHelper.attachInfoButton(this, R.id.ImageButton_timelapse_clip_Info, R.string.infoText_timelapse_clip,"help.htm#Timelapse");
        InfoHelper.attachInfoButton(this, R.id.ImageButton_timelapse_capture_Info, R.string.infoText_timelapse_capture,"help.htm#Timelapse");
        InfoHelper.attachInfoButton(this, R.id.ImageButton_timelapse_storage_Info, R.string.infoText_timelapse_storage,"help.htm#Timelapse");

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if(bundle != null){
            // The scenario is applied before the setup calls below, so the labels they set already
            // show its values.
            TimelapseScenario tlScenario = bundle.getParcelable("sc");
            if(tlScenario != null){
                settings.loadScenario(tlScenario);
            }
        }

        setupDurationFragments();
        setupFrameRate();
        setupStartDateButton();
        setupStartTimeButton();
        setupStartNowButton();
        setupPurchaseButton();
        setupSettingsButton();
        setupFpsButton();
        setupLockButtons();

        // The preset row reads and applies whole scenarios through the shared settings and asks
        // this activity for unlocking, which opens the purchase flow.
        presetButtons = new TimelapsePresetButtons(this, findViewById(R.id.layout_timelapse_preset), new TimelapsePresetButtons.PresetCallbacks() {
            @Override
            public TimelapseScenario getCurrentScenario() {
                return settings.toScenario();
            }

            @Override
            public void applyScenario(TimelapseScenario scenario) {
                settings.loadScenario(scenario);
            }

            @Override
            public void requestUnlock() {
                openPurchase();
            }

            @Override
            public boolean isUnlocked() {
                return isPro;
            }
        }, getPresetListActivityClass(), getEditorActivityClass());

        // The image size field is bound to the settings' image size binding. It is detached in
        // onDestroy.
        imageSizeEditText = new ImageSizeEditText(this, findViewById(R.id.editText_image_size), settings.getImageSizeBinding(), R.id.editText_image_size, dataContext);

        // The date picker below API 21 and the time picker on every API are shown as tagged
        // fragments. One that survives recreation needs the activity's listener attached again, or
        // its result would not reach the settings.
        if (savedInstanceState != null) {
            com.android.datetimepicker.date.DatePickerDialog ddf = (com.android.datetimepicker.date.DatePickerDialog) getFragmentManager().findFragmentByTag("datepicker");
            if (ddf != null) {
                ddf.setOnDateSetListener(dateSetListener);
            }
            TimePickerDialog tdf = (TimePickerDialog) getFragmentManager().findFragmentByTag("timepicker");
            if (tdf != null) {
                tdf.setOnTimeSetListener(timeSetListener);
            }
        }
    }

    /**
     * Detaching the image size field unhooks it from the settings binding, which outlives this
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //-- help GC
        frameRatePresenter = null;
        if(imageSizeEditText != null){
            imageSizeEditText.detach();
            imageSizeEditText = null;
        }
        lockClosedDrawable = null;
        lockOpenDrawable = null;
    }

    /**
     * Undoes each subscription made in onResume, so the singletons stop calling back into a paused
     * activity.
     */
    @Override
    public void onPause() {
        PreferenceManager.getDefaultSharedPreferences(this)
                .unregisterOnSharedPreferenceChangeListener(preferenceListener);
        resumed = false;
        settings.deleteObserver(this);
        FpsStore.getInstance().deleteObserver(this);
        super.onPause();
    }

    /**
     * The duration preference may have changed while the listener was unregistered, for example on
     * the settings screen, so the fragments are checked again here; the spinner is rebuilt because
     * FpsStore changes were not observed during the pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;

        isPro = BillingManager.getInstance().isEntitled(AppInfo.getInstance().getProProduct());

        setTitle(isPro ? R.string.title_timelapse_pro : R.string.title_timelapse);
        updatePurchaseButtonVisibility();

        setupDurationFragments();
        setupFrameRate();
        if (imageSizeEditText != null) {
            imageSizeEditText.onModelChanged();
        }

        if(presetButtons != null){
            presetButtons.initialize();
        }

        // All labels are brought up to date before observers are added, so the screen is current
        // even if no change notification follows.
        refreshAll();

        settings.addObserver(this);
        FpsStore.getInstance().addObserver(this);

        PreferenceManager.getDefaultSharedPreferences(this)
                .registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    /**
     * A new presenter is built on every call, including from update when FpsStore changes, so the
     * spinner list reflects the current store; a selection is written straight into the settings.
     */
    protected void setupFrameRate() {
        FpsStore fpsStore = FpsStore.getInstance();
        frameRatePresenter = new ItemPresenter(this);
        frameRatePresenter.render(findViewById(R.id.spinner_frame_rate), R.id.spinner_frame_rate, fpsStore, settings.getFps(), new ItemSelectionListener() {
            @Override
            public void onItemSelected(LabelProvider item, ResourceSpinnerAdapter adapter) {
                FpsModel fpsModel = (FpsModel) item;
                settings.setFps(fpsModel);
            }
        });
    }

    /**
     * Only the duration entry key matters here; the listener is registered only while resumed.
     */
    @NonNull
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                if("pref_key_timelapse_duration_entry".equals(key)){
                    setupDurationFragments();
                }
            }
        };

    /**
     * Resolves the input mode and rebuilds only containers whose tagged fragment is of the wrong
     * kind. For example, a non-pro user whose preference is GRAPHIC is forced to KEYBOARD; if
     * currentInputMode is already KEYBOARD nothing happens. After recreation currentInputMode is
     * null again, but fragments restored by the FragmentManager already match, so
     * hasFragmentOfMode keeps them in place.
     */
    private void setupDurationFragments() {
        TimelapseDurationPreference.DurationInputMode inputMode = TimelapseDurationPreference.getDurationInputMode(getApplicationContext());
        if(!isPro && inputMode != TimelapseDurationPreference.DurationInputMode.KEYBOARD){
            inputMode = TimelapseDurationPreference.DurationInputMode.KEYBOARD;
        }
        //only rebuild the duration fragments when the input mode changed
        if(inputMode != currentInputMode){
            // Updated before the try block, so if a transaction throws, the same mode is not
            // retried until the resolved mode changes again.
            currentInputMode = inputMode;
            try {
                FragmentManager fm = getFragmentManager();

                if(!hasFragmentOfMode(TAG_CLIP_DURATION, currentInputMode)) {
                    ObservingFragment fragment;
                    if (currentInputMode == TimelapseDurationPreference.DurationInputMode.GRAPHIC) {
                        fragment = new DurationPickerFragment();
                    } else {
                        fragment = new DurationEntryFragment();
                    }
                    fragment.setDataContext(dataContext);
                    // Clip and capture durations use zero decimal places; the capture interval
                    // below uses three, so it can hold fractional values.
                    fragment.setDecimalPlaces(0);

                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.fragment_clip_duration, fragment, TAG_CLIP_DURATION);
                    ft.commit();
                }

                if(!hasFragmentOfMode(TAG_CAPTURE_DURATION, currentInputMode)) {
                    ObservingFragment fragment;
                    if (currentInputMode == TimelapseDurationPreference.DurationInputMode.GRAPHIC) {
                        fragment = new DurationPickerFragment();
                    } else {
                        fragment = new DurationEntryFragment();
                    }
                    fragment.setDataContext(dataContext);
                    fragment.setDecimalPlaces(0);
                    fm.beginTransaction().replace(R.id.fragment_capture_duration, fragment,TAG_CAPTURE_DURATION).commit();
                }

                if(!hasFragmentOfMode(TAG_CAPTURE_INTERVAL, currentInputMode)) {

                    ObservingFragment fragment;
                    if (currentInputMode == TimelapseDurationPreference.DurationInputMode.GRAPHIC) {
                        fragment = new DurationPickerFragment();
                    } else {
                        fragment = new DurationEntryFragment();
                    }
                    fragment.setDataContext(dataContext);
                    fragment.setDecimalPlaces(3);
                    fm.beginTransaction().replace(R.id.fragment_capture_interval, fragment,TAG_CAPTURE_INTERVAL).commit();
                }

            } catch (Exception e) {
                Log.w(TAG, "setupDurationFragments: Exception", e);
            }
        }
    }

    /**
     * True only when a fragment with this tag exists and is the class for the given mode; a
     * missing fragment or a mode other than GRAPHIC and KEYBOARD gives false, which leads the
     * caller to replace it.
     */
    private boolean hasFragmentOfMode(String tag, TimelapseDurationPreference.DurationInputMode inputMode) {
        Fragment f = getFragmentManager().findFragmentByTag(tag);
        boolean inUse = false;
        if(f != null){
            switch(inputMode){
                case GRAPHIC:
                    inUse = f instanceof DurationPickerFragment;
                    break;
                case KEYBOARD:
                    inUse = f instanceof DurationEntryFragment;
                    break;
            }
        }
        return inUse;
    }

    /**
     * resetStartTime(false) sets the start, the two start labels are redrawn, then notifyChanged
     * lets observers, including this activity's update, refresh the dependent values.
     */
    private void setupStartNowButton() {
        ImageButton button = findViewById(R.id.button_start_now);
        if(button != null){
            final TimelapseSettings timelapseSettings = TimelapseSettings.getInstance();
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    timelapseSettings.resetStartTime(false);
                    updateStartDateLabel();
                    updateStartTimeLabel();
                    timelapseSettings.notifyChanged();
                }
            });
            // Sets the start time label once at setup, before any click.
            updateStartTimeLabel();
        }
    }

    private void setupStartDateButton() {
        Button b = findViewById(R.id.button_start_date);
        if(b != null){
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showStartDatePicker();
                }
            });
            updateStartDateLabel();
        }
    }

    private void setupStartTimeButton() {
        Button b = findViewById(R.id.button_start_time);
        if(b != null){
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showStartTimePicker();
                }
            });
            updateStartTimeLabel();
        }
    }

    /**
     * With no start time yet, resetStartTime(true) supplies one so the picker has initial values.
     * Joda months run 1 to 12 and the pickers use 0 to 11, so one is subtracted going in and added
     * coming back: March is 3 in Joda and 2 in the picker.
     */
    private void showStartDatePicker() {
        DateTime dt = settings.getStartTime();
        if(dt == null){
            settings.resetStartTime(true);
            dt = settings.getStartTime();
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){

            // This local listener shadows the field of the same name only inside this branch; the
            // pre-Lollipop branch passes the field listener.
            DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // The start time is read again when the date is set, so its time of day is
                    // kept and only year, month and day change.
                    DateTime dt = settings.getStartTime();
                    MutableDateTime mdt = new MutableDateTime(dt);
                    mdt.setYear(year);
                    mdt.setMonthOfYear(monthOfYear+1);
                    mdt.setDayOfMonth(dayOfMonth);
                    settings.setStartTime(new DateTime(mdt));
                    updateStartDateLabel();
                }
            };

            DatePickerDialog dateDialog = new DatePickerDialog(this,
                    dateSetListener,   // callback
                    dt.getYear(),
                    dt.getMonthOfYear()-1,
                    dt.getDayOfMonth());
            dateDialog.show();
        } else {
            // Shown as a fragment tagged "datepicker" so onCreate can find it after recreation and
            // attach the field listener again.
            com.android.datetimepicker.date.DatePickerDialog dateDialog = com.android.datetimepicker.date.DatePickerDialog.newInstance(
                    dateSetListener,
                    dt.getYear(),
                    dt.getMonthOfYear()-1,
                    dt.getDayOfMonth()
            );
            // Years outside 1980 to 2037 cannot be chosen in this dialog.
            dateDialog.setYearRange(1980, 2037);
            dateDialog.show(this.getFragmentManager(), "datepicker");
        }
    }

    /**
     * Falls back to a fresh start time like the date picker, then shows the time picker fragment
     * on every API level, in 12- or 24-hour style per the device setting.
     */
    private void showStartTimePicker() {
        DateTime dt = settings.getStartTime();
        if(dt == null){
            settings.resetStartTime(true);
            dt = settings.getStartTime();
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){

        }
        TimePickerDialog timeDialog = TimePickerDialog.newInstance(
                    timeSetListener, dt.getHourOfDay(), dt.getMinuteOfHour(),
                    DateFormat.is24HourFormat(this));
        timeDialog.show(this.getFragmentManager(), "timepicker");
    }

    /**
     * Shows the placeholder string while no start time exists, otherwise the formatted date.
     */
    private void updateStartDateLabel() {
        Button startButton = findViewById(R.id.button_start_date);
        if(startButton != null){
            DateTime mdt = settings.getStartTime();
            startButton.setText(mdt == null ? getResources().getString(R.string.button_date_label) : DateFormats.formatDate(mdt));
        }
    }

    private void updateStartTimeLabel() {
        Button startButton = findViewById(R.id.button_start_time);
        if(startButton != null){
            DateTime mdt = settings.getStartTime();
            startButton.setText(mdt == null ? getResources().getString(R.string.button_time_label) : DateFormats.formatTime(mdt));
        }
    }

    /**
     * The end labels read settings.getEndTime and are redrawn only through refreshAll, as after
     * each settings change notification.
     */
    private void updateEndDateLabel() {
        Button endButton = findViewById(R.id.button_end_date);
        if(endButton != null){
            DateTime mdt = settings.getEndTime();
            endButton.setText(mdt == null ? getResources().getString(R.string.button_date_label) : DateFormats.formatDate(mdt));
        }
    }

    private void updateEndTimeLabel() {
        Button endButton = findViewById(R.id.button_end_time);
        if(endButton != null){
            DateTime mdt = settings.getEndTime();
            endButton.setText(mdt == null ? getResources().getString(R.string.button_time_label) : DateFormats.formatTime(mdt));
        }

    }

    /**
     * Decodes both icons once for reuse. A click by a pro user toggles the lock mode and redraws
     * the icons; otherwise it shows the purchase offer for the locks feature.
     */
    private void setupLockButtons() {
        lockClosedDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.ic_lock_closed));
        lockOpenDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.ic_lock_open));
        captureDurationLockButton = findViewById(R.id.ImageButton_timelapse_captureduration_lock);
        captureDurationLockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPro) {
                    settings.toggleDurationMode();
                    updateLockIcons();
                } else {
                    PurchaseOfferDialog.showAdvancedFeatureDialog(TimeLapseActivity.this, R.string.purchaseDetails_SKU_TIMELAPSE_PRO_locks, AppInfo.getInstance().getProProduct());
                }
            }
        });
        // Same flow as the duration lock, but toggling the interval mode.
        captureIntervalLockButton = findViewById(R.id.ImageButton_timelapse_captureinterval_lock);
        captureIntervalLockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPro) {
                    settings.toggleIntervalMode();
                    updateLockIcons();
                } else {
                    PurchaseOfferDialog.showAdvancedFeatureDialog(TimeLapseActivity.this, R.string.purchaseDetails_SKU_TIMELAPSE_PRO_locks, AppInfo.getInstance().getProProduct());
                }
            }
        });
    }

    /**
     * A closed lock marks an active duration or interval mode, an open lock an inactive one.
     */
    private void updateLockIcons() {
        setLockIcon(captureDurationLockButton, settings.isDurationMode());
        setLockIcon(captureIntervalLockButton, settings.isIntervalMode());
    }

    /**
     * Ignores a null button, so icons can be set even where a lock button is absent.
     */
    private void setLockIcon(@Nullable ImageButton lockButton, boolean locked){
        if(lockButton != null){
            lockButton.setImageDrawable(locked ? lockClosedDrawable : lockOpenDrawable);
        }
    }

    public abstract Class<?> getPresetListActivityClass();
    public abstract Class<?> getEditorActivityClass();
    public abstract Class<?> getFpsActivityClass();
    public abstract Class<?> getSettingsActivityClass();

    /**
     * Settings changes redraw every label; FpsStore changes rebuild the spinner; any other
     * observable only sets needsRefresh. Nothing is done while not resumed.
     */
    @Override
    public void update(Observable observable, Object o) {
        if(resumed){
            if(observable instanceof TimelapseSettings){
                refreshAll();
            } else if(observable instanceof FpsStore){
                setupFrameRate();
            } else {
                needsRefresh = true;
            }
        }
    }

    protected boolean needsRefresh = false;

    /**
     * Redraws every value derived from settings; the frame count and storage views shake when
     * their values changed since the last refresh.
     */
    private void refreshAll() {
        updateStartDateLabel();
        updateStartTimeLabel();
        updateEndDateLabel();
        updateEndTimeLabel();
        updateLockIcons();
        if (imageSizeEditText != null) {
            imageSizeEditText.refresh();
        }
        updateFrameRate();
        updateFrameCount();
        updateStorage();
    }

    /**
     * The shake is triggered by a change against lastFrameCount, which is updated only when the
     * text view exists.
     */
    private void updateFrameCount() {
        TextView frameCountText = findViewById(R.id.text_number_of_frames);
        long frames = settings.getFrameCount();
        if(frameCountText != null) {
            frameCountText.setText(Long.toString(frames));
            if(lastFrameCount != frames) {
                ViewShaker.shake(findViewById(R.id.text_number_of_frames));
            }
            lastFrameCount = frames;
        }
    }

    /**
     * Units step by 1000, not 1024. For example, 850 MB shows as 850 MB, 2500 as 2.5 GB, and
     * 3,000,000 as 3 TB for pro users. For non-pro users every value of 1000 or more stays in GB,
     * so 3,000,000 shows as 3000 GB. Pro values of 1,000,000,000 or more show in PB.
     */
    private void updateStorage() {
        TextView storageValue = findViewById(R.id.text_storage);
        TextView storageUOM = findViewById(R.id.text_storage_uom);
        long value = settings.getStorageMb();
        double amount = 0;
        String uom = "MB";
        if(value < 1000) {
            uom = "MB";
            amount = value;
        } else if(value < 1000000 || !isPro){
            uom = "GB";
            amount = value/1000.0;
        }else if(value < 1000000000){
            uom = "TB";
            amount = value/1000.0/1000.0;
        } else {
            uom = "PB";
            amount = value/1000.0/1000.0/1000.0;
        }
        if (storageValue != null) {
            storageValue.setText(DecimalFormatUtil.formatDecimal(amount, 1));
            // The shake compares the raw MB value, so a change too small to alter the rounded text
            // still shakes.
            if(lastStorageValue != value) {
                ViewShaker.shake(findViewById(R.id.text_storage));
            }
            lastStorageValue = value;
        }
        if (storageUOM != null) {
            storageUOM.setText(uom);
        }
    }

    /**
     * Visibility is not set here; onResume hides the button for pro users.
     */
    private void setupPurchaseButton() {
        purchaseButton = findViewById(R.id.ImageButton_purchase);
        if(purchaseButton != null){
            purchaseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View onClick) {
                    openPurchase();
                }
            });
        }
    }

    /**
     * On return from the settings activity, onResume applies any change to the duration input
     * mode.
     */
    private void setupSettingsButton() {
        settingsButton = findViewById(R.id.ImageButton_settings);
        if(settingsButton != null){
            settingsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // open settings activity
                    Intent i = new Intent(TimeLapseActivity.this, getSettingsActivityClass());
                    startActivity(i);
                }
            });
        }
    }

    /**
     * An unknown tag yields 0.
     */
    @Override
    public double readValue(String fragmentTag) {
        double val = 0;
        switch(fragmentTag){
            case TAG_CLIP_DURATION:
                val = settings.getClipLengthBinding().getValue();
                break;
            case TAG_CAPTURE_DURATION:
                val = settings.getTotalDurationBinding().getValue();
                break;
            case TAG_CAPTURE_INTERVAL:
                val = settings.getCaptureIntervalBinding().getValue();
                break;
        }
        return val;
    }

    /**
     * An unknown tag is ignored; the data context is forwarded unchanged to the matching binding.
     */
    @Override
    public void writeValue(double value, DataNotification.DataContext dataContext, String fragmentTag) {
        switch(fragmentTag){
            case TAG_CLIP_DURATION:
                settings.getClipLengthBinding().setValue(value, dataContext);
                break;
            case TAG_CAPTURE_DURATION:
                settings.getTotalDurationBinding().setValue(value, dataContext);
                break;
            case TAG_CAPTURE_INTERVAL:
                settings.getCaptureIntervalBinding().setValue(value, dataContext);
                break;
        }
    }

    /**
     * An unknown tag returns 0, which is not a valid resource id.
     */
    @StringRes
    @Override
    public int readTitleRes(String fragmentTag) {
        int previewTitleRes = 0;
        switch(fragmentTag){
            case TAG_CLIP_DURATION: previewTitleRes = R.string.title_timelapse_dialog_clip_duration; break;
            case TAG_CAPTURE_DURATION: previewTitleRes = R.string.title_timelapse_dialog_capture_duration; break;
            case TAG_CAPTURE_INTERVAL: previewTitleRes = R.string.title_timelapse_dialog_capture_interval; break;
        }
        return previewTitleRes;
    }

    ///************************ date/time pickers ****************

    @NonNull
    private com.android.datetimepicker.date.DatePickerDialog.OnDateSetListener dateSetListener = new com.android.datetimepicker.date.DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(com.android.datetimepicker.date.DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
            DateTime dt = settings.getStartTime();
            MutableDateTime mdt = new MutableDateTime(dt);
            mdt.setYear(year);
            mdt.setMonthOfYear(monthOfYear+1);
            mdt.setDayOfMonth(dayOfMonth);
            settings.setStartTime(new DateTime(mdt));
            updateStartDateLabel();
        }
    };
    @NonNull
    private TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
            DateTime dt = settings.getStartTime();
            MutableDateTime mdt = new MutableDateTime(dt);
            mdt.setHourOfDay(hourOfDay);
            mdt.setMinuteOfHour(minute);
            mdt.setSecondOfMinute(0);
            settings.setStartTime(new DateTime(mdt));
            updateStartTimeLabel();
        }
    };
}
