/*
 * Decides when to ask the user to rate the app and shows that prompt, keeping its state in the
 * "apprater" shared preferences. recordLaunch counts launches and, once only, stores a
 * launch-count threshold and a due time. showIfEligible compares the count and the clock against
 * them and either shows the dialog or reports a dismissal through the callback. The dialog's three
 * buttons each log an analytics event, then either open the store page and stop future prompts,
 * push both thresholds forward from now, or stop future prompts outright. RatingDialogFragment
 * wraps the same dialog so the fragment manager can show it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Prompts user to rate app after a configured number of launches and days
 */
public class AppRater {

    /**
     * Name of the preferences file shared by the methods that read or write prompt state: the
     * launch counters, the due time and the don't-show-again flag all live in it.
     */
    private static final String APPRATER_PREFS = "apprater";

    /**
     * Shows the rating dialog as a fragment without any eligibility check. A fragment already
     * holding the same tag is removed in the same transaction, so a second call replaces the
     * prompt rather than stacking another. The transaction goes on the back stack so Back removes
     * the dialog. The activity's intent extras become the fragment's arguments.
     */
    public static void showDialogFragment(@NonNull Activity activity, @NonNull AppInfo info) {
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
        Fragment prev = activity.getFragmentManager().findFragmentByTag("appraterdialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // Create and show the dialog.
        DialogFragment newFragment = new RatingDialogFragment();
        ((RatingDialogFragment)newFragment).setInfo(info);
        newFragment.setArguments(activity.getIntent().getExtras());
        newFragment.show(ft, "appraterdialog");
    }

    /**
     * This method records the number of times the app has been launched and initialises
     * the launch count and date at which the rating dialog is next due
     */
    public static void recordLaunch(@NonNull Context context, @NonNull AppInfo info)
    {
        // Records number of times application has been launched
        SharedPreferences prefs = context.getSharedPreferences(APPRATER_PREFS, 0);
        SharedPreferences.Editor editor = prefs.edit();

        // The count read here is the value before this launch, and it is the base for the
        // first-run threshold below.
        long launchCount = prefs.getLong("appLauchCount", 0);
        editor.putLong("appLauchCount", launchCount + 1);
        long rateLaunchCount = prefs.getLong("rateLauchCount", 0);
        // 0 means "not yet scheduled". On the first launch, a getLaunchesBeforeRating() of 5
        // stores a threshold of 5, so the dialog becomes eligible once the stored count reaches 5.
        if (rateLaunchCount == 0) {
            editor.putLong("rateLauchCount", launchCount + info.getLaunchesBeforeRating());
        }
        Long dateFirstLaunch = prefs.getLong("appFirstLaunchDateTime", 0);
        if (dateFirstLaunch == 0) {
            // Written only while the stored value is still 0, so it keeps the time of the first
            // launch.
            editor.putLong("appFirstLaunchDateTime", System.currentTimeMillis());
        }
        Long nextLaunch = prefs.getLong("rateNextDateTime", 0);
        // A getDaysBeforeRating() of 3 sets the due time to now + 3 * 86,400,000 = 259,200,000 ms.
        if (nextLaunch == 0) {
            // The 24L makes the whole product long arithmetic, so a large day count can't overflow
            // int before it is added to the millisecond clock.
            editor.putLong("rateNextDateTime", System.currentTimeMillis() + info.getDaysBeforeRating() * 24L * 60 * 60 * 1000);
        }

        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // showIfEligible call straight after sees the new values.
        editor.apply();
        // Every logged value was read before the edits, so the count shows its pre-increment
        // value, and on the first run both thresholds show as 0.
        Log.d("AppRater", String.format("launchCounter: launchCount=%d, rateLaunchCount=%d, dateFirstLaunch=%d, dateNextLaunch=%d, currentTime=%d", launchCount, rateLaunchCount, dateFirstLaunch, nextLaunch, System.currentTimeMillis()));
    }

    /**
     * Decide whether to show the rating dialog based on the number of launches and date of next launch.
     */
    public static void showIfEligible(@NonNull Context context, DismissCallback callback, @NonNull AppInfo info) {
        boolean shown = false;
        SharedPreferences prefs = context.getSharedPreferences(APPRATER_PREFS, 0);
        Boolean dontShowAgain = prefs.getBoolean("dontshowagain", false);

        // The flag set by the rate-now or don't-remind button overrides both thresholds. The
        // callback is still notified so the caller can carry on.
        if (dontShowAgain) {
            Log.d("AppRater", "Flag Dont show again set");
            notifyDismissed(callback);
        } else {
            long launchCount = prefs.getLong("appLauchCount", 0);
            long rateLaunchCount = prefs.getLong("rateLauchCount", 0);
            Long nextLaunch = prefs.getLong("rateNextDateTime", 0);
            long currentTime = System.currentTimeMillis();
            // Both tests must pass. For example, a count of 6 against a threshold of 5 still waits
            // if the due time is an hour away. If recordLaunch has never run, both stored values
            // default to 0 and the dialog shows at once.
            if ((launchCount >= rateLaunchCount) && (currentTime >= nextLaunch)) {
                Log.d("AppRater", "Show rating dialog");
                showRatingDialog(context, callback, info);
                shown = true;
            }
            // When the dialog is shown, the callback fires later from whichever button is pressed
            // instead of here.
            if (!shown) {
                Log.d("AppRater", String.format("Dialog not shown, launchCount=%d, rateLaunchCount=%d,dateNextLaunch=%d, currentTime=%d",
                        launchCount, rateLaunchCount, nextLaunch, currentTime));
                notifyDismissed(callback);
            }
        }
    }

    /**
     * Sets the flag checked first by showIfEligible, which then skips the dialog while it is set.
     */
    private static void setDontShowAgain(@NonNull Context context) {
        SharedPreferences prefs = context.getSharedPreferences(APPRATER_PREFS, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("dontshowagain", true);
        editor.apply();
    }

    /**
     * Builds and shows the dialog straight away, bypassing the counters and the don't-show-again
     * flag.
     */
    public static void showRatingDialog(@NonNull Context context, DismissCallback callback, @NonNull AppInfo info) {
        Dialog dialog = createRatingDialog(context, callback, info);
        dialog.show();
    }

    /**
     * Runs after a rating-dialog button has been handled, or at once when showIfEligible decides
     * not to show the dialog.
     */
    public interface DismissCallback {
        void onDismiss();

    }

    /**
     * A null callback is allowed and ignored.
     */
    private static void notifyDismissed(@Nullable DismissCallback callback) {
        if (callback != null) {
            callback.onDismiss();
        }
    }

    /**
     * Hosts the rating dialog in a DialogFragment so the fragment manager controls its lifetime.
     */
    public static class RatingDialogFragment extends DialogFragment {

        /**
         * Not put in the arguments bundle; because the instance is retained, the field survives
         * configuration changes.
         */
        private AppInfo info;

        public RatingDialogFragment() {
            super();
            this.setRetainInstance(true);
        }

        public void setInfo(AppInfo info) {
            this.info = info;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The callback dismisses the fragment itself, so after any button the fragment goes
            // away along with its dialog.
            return AppRater.createRatingDialog(getActivity(), new DismissCallback() {
                @Override
                public void onDismiss() {
                    RatingDialogFragment.this.dismiss();
                }
            }, info);
        }
    }

    /**
     * Builds the dialog used by both display paths without showing it. The tracker is fetched once
     * and shared by the three button listeners. Each listener sends a Help/Rating event with its
     * own action before doing its work.
     */
    public static Dialog createRatingDialog(@NonNull final Context context, final DismissCallback callback, final @NonNull AppInfo info) {
        final Tracker tracker = AnalyticsTrackers.getTracker(AnalyticsTrackers.TrackerType.ANALYTICS_TRACKER);

        final String appName = info.getAppName();
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(String.format(context.getResources().getString(R.string.title_app_rating), appName));
        String text = String.format(context.getResources().getString(R.string.msg_app_rating), appName);
        // Turns markup in the message, such as image tags, into inline icons.
        IconProvider resolver = new IconProvider(context);
        Spanned html = resolver.fromHtml(context, text);
        builder.setMessage(html);
        builder.setPositiveButton(R.string.msg_app_rating_now,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int id) {
                        tracker.send(new HitBuilders.EventBuilder()
                                .setCategory(context.getResources().getString(R.string.event_cat_Help))
                                .setAction(context.getResources().getString(R.string.event_action_Rate))
                                .setLabel(context.getResources().getString(R.string.event_label_Rating))
                                .build());

                        String packageName = context.getPackageName();
                        // The market: scheme opens this package's page in the store app on the
                        // device.
                        Uri uri = Uri.parse("market://details?id="+packageName);
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(goToMarket);
                        // Rating counts as done, so showIfEligible does not offer the prompt
                        // again.
                        setDontShowAgain(context);
                        dialog.dismiss();
                        // The reward is submitted once the store page has been opened, whether or
                        // not a review is written.
                        RewardsManager.submitReward(context, RewardsManager.RewardSource.SUBMIT_REVIEW);
                        AppRater.notifyDismissed(callback);
                    }
                });
        builder.setNeutralButton(R.string.msg_app_rating_remind_later,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int id) {
                        tracker.send(new HitBuilders.EventBuilder()
                                .setCategory(context.getResources().getString(R.string.event_cat_Help))
                                .setAction(context.getResources().getString(R.string.event_action_RemindLater))
                                .setLabel(context.getResources().getString(R.string.event_label_Rating))
                                .build());
                        // Moves both thresholds forward from the current launch count and time
                        // rather than from the old schedule.
                        scheduleRemindLater(context, info);
                        dialog.dismiss();
                        AppRater.notifyDismissed(callback);
                    }
                });
        builder.setNegativeButton(R.string.msg_app_rating_dont_remind,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int id) {
                        tracker.send(new HitBuilders.EventBuilder()
                                .setCategory(context.getResources().getString(R.string.event_cat_Help))
                                .setAction(context.getResources().getString(R.string.event_action_DontShowAgain))
                                .setLabel(context.getResources().getString(R.string.event_label_Rating))
                                .build());
                        // Declining sets the same flag as rating, but with no store visit and no
                        // reward.
                        setDontShowAgain(context);
                        dialog.dismiss();
                        AppRater.notifyDismissed(callback);
                    }
                });

        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * Thresholds are measured from now. With a count of 12, getLaunchesBeforeRating() 5 and
     * getDaysBeforeRating() 2, the next prompt needs a count of 17 and 172,800,000 ms to pass.
     */
    private static void scheduleRemindLater(@NonNull Context context, @NonNull AppInfo info) {
        SharedPreferences prefs = context.getSharedPreferences(APPRATER_PREFS, 0);
        SharedPreferences.Editor editor = prefs.edit();

        long nextCount = prefs.getLong("appLauchCount", 0);
        editor.putLong("rateLauchCount", nextCount + info.getLaunchesBeforeRating());
        // The same long arithmetic as in recordLaunch keeps a large day count from overflowing
        // int.
        long nextTime = System.currentTimeMillis() + info.getDaysBeforeRating() * 24L * 60 * 60 * 1000;
        editor.putLong("rateNextDateTime", nextTime);

        editor.apply();

    }

}
