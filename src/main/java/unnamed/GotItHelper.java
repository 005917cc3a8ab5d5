/*
 * Shows a one-time tip dialog for each numbered type and remembers in the "GotItDisplay"
 * preferences which tips the user has acknowledged. The static showGotIt resolves the title and
 * message strings and passes them to the shared instance. A subclass supplies that instance, along
 * with the icon resolver and the source used to open help links. Pressing the got-it button stores
 * the type's flag and runs the callback. A type already flagged is skipped and its callback runs
 * straight away.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.content.res.AppCompatResources;

import java.util.Locale;

public abstract class GotItHelper {

    /**
     * Shared instance used by showGotIt. A subclass must assign it before the first call, because
     * getInstance does not create one.
     */
    protected static GotItHelper instance;
    /**
     * When true, every tip dialog is shown, even for types already acknowledged.
     */
    private static final boolean forceShow = AppConfig.sandbox;

    /**
     * Each type value selects its own stored flag through gotItKey.
     */
    public static int TYPE_1 = 1;
    public static int GOTIT_NOTIFICATIONS = 2;
    public static int GOTIT_NAVDRAWER_FAVOURITE = 3;
    public static int TYPE_4 = 4;
    public static int TYPE_5 = 5;
    public static int TYPE_6 = 6;
    public static int TYPE_7 = 7;
    public static int GOTIT_IMPORT_EXPORT = 8;
    public static int TYPE_9 = 9;
    public static int TYPE_10 = 10;
    public static int TYPE_11 = 11;
    public static int TYPE_12 = 12;
    public static int TYPE_13 = 13;
    public static int TYPE_14 = 14;
    public static int TYPE_15 = 15;
    public static int TYPE_16 = 16;
    public static int TYPE_17 = 17;
    public static int TYPE_18 = 18;
    public static int TYPE_19 = 19;
    public static int TYPE_20 = 20;
    public static int TYPE_21 = 21;
    public static int TYPE_22 = 22;
    /**
     * Shares the value 4 with TYPE_4, so both names read and write the same stored flag.
     */
    public static int GOTIT_TIMELAPSE_PRESET_BUTTONS = TYPE_4;

    public interface Callback {
        void onGotIt();
    }

    /**
     * Get unique pref key for specified GotIt
     */
    @SuppressLint("DefaultLocale")
    private static String gotItKey(@NonNull Context context, int type) {
        // Locale.US keeps the digits ASCII whatever the device locale, so type 3 always maps to
        // the key "gotit 3".
        return String.format(Locale.US, "gotit %d", type);
    }

    /**
     * Shows GotIt dialog, if needed
     * @param moreHelpUrl optional external information source
     * @return true if the dialog was shown
     */
    public static boolean showGotIt(@NonNull Context context , int type, final @StringRes int title, final @StringRes int message, final Integer iconId, final @Nullable String moreHelpUrl, @Nullable final Callback callback) {

        String titleText = context.getResources().getString(title);
        String messageText = context.getResources().getString(message);

            // Returns false for an already-acknowledged type, though that type's callback still
            // runs.
            return getInstance().showGotItDialog(context, type, titleText, messageText, iconId, moreHelpUrl, callback);
    }

    protected static GotItHelper getInstance() {
        return instance;
    }


    /**
     * Supplies openUrl for the optional more-help button.
     */
    protected abstract AppInfo getInfoSource();

    @NonNull
    protected abstract IconProvider createIconResolver(@NonNull Context context);

    /**
     * Shows GotIt dialog, if needed and optional 'more help' button as well
     * @param moreHelpUrl optional external information source
     * @return true if the dialog was shown
     */
    protected boolean showGotItDialog(@NonNull final Context context, final int type,
                                     @Nullable CharSequence title,
                                     @Nullable CharSequence message, final Integer iconId, final @Nullable String moreHelpUrl,
                                     @Nullable final Callback callback) {
        boolean result = false;
        final SharedPreferences prefs = context.getSharedPreferences("GotItDisplay", Context.MODE_PRIVATE);
        final String key = gotItKey(context, type);
        // forceShow overrides the stored flag, so in that mode the dialog appears every time and
        // got it simply stores true again.
        if (!prefs.getBoolean(gotItKey(context, type), false) || forceShow) {
            final IconProvider resolver = createIconResolver(context);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(resolver.fromHtml(context, message))
                    .setIcon(AppCompatResources.getDrawable(context, iconId))
                    .setTitle(resolver.fromHtml(context, title))
                    .setPositiveButton(R.string.button_gotit, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(@NonNull DialogInterface dialog, int id) {
                            // Only this button stores the flag, so leaving through more help or by
                            // cancelling lets the tip show again next time.
                            prefs.edit().putBoolean(key, true).apply();
                            if (callback != null) {
                                callback.onGotIt();
                            }
                            dialog.dismiss();
                        }
                    });
            if (moreHelpUrl != null) {
                builder.setNeutralButton(R.string.button_info_more_help, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(@NonNull DialogInterface dialog, int id) {
                            // Opens the link without running the callback or recording the tip.
                            GotItHelper.this.getInfoSource().openUrl(context, moreHelpUrl);
                            dialog.dismiss();
                        }
                    });
            }

            AlertDialog dialog = builder.create();
            dialog.show();
            result = true;
        } else {
            // An acknowledged tip still runs its callback, so the caller's follow-up step happens
            // either way.
            if (callback != null) {
                callback.onGotIt();
            }
        }
        return result;
    }

}
