package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * All static entry points do nothing while instance is null; subclasses must assign it first.
 */
public abstract class InfoHelper {

    protected static InfoHelper instance;

    /**
     * InfoHelp should have a button for displaying further help.
     * Set id and message for button/dialog
     * @param buttonId of info button
     * @param messageId id of message to display (displayed text can additionally incorporate args)
     * @param moreHelpUrl optional external information source
     */
    public static void attachInfoButton(@NonNull final Activity activity, int buttonId, @StringRes int messageId, @Nullable final String moreHelpUrl,  Object... args) {

        if ((instance != null) && (activity != null)) {
            ImageButton btn = activity.findViewById(buttonId);

            // The text is formatted and parsed once, at attach time, so args are fixed then.
            // Formatting happens before HTML parsing, so args are parsed as markup too.
            IconProvider resolver = instance.createIconResolver(activity);
            // Replace markup with references to resources/icons, etc.
            // Supply arguments when building string
            Spanned html = resolver.fromHtml(activity, activity.getResources().getString(messageId, args));
            instance.setInfoButtonListener(activity, btn, buttonId, html, moreHelpUrl);
        }
    }

    /**
     * InfoHelp should have a button for displaying further help.
     * Set id and message for button/dialog
     * @param view which should include requested button
     * @param buttonId of info button
     * @param messageId id of message to display (displayed text can additionally incorporate args)
     * @param moreHelpUrl optional external information source
     */
    public static void attachInfoButtonToView(@NonNull final View view, int buttonId, @StringRes int messageId, @Nullable final String moreHelpUrl,  Object... args) {

        if ((instance != null) && (view != null)) {
            Context context = view.getContext();
            ImageButton btn = view.findViewById(buttonId);

            IconProvider resolver = instance.createIconResolver(context);
            // Replace markup with references to resources/icons, etc.
            // Supply arguments when building string
            Spanned html = resolver.fromHtml(context, context.getResources().getString(messageId, args));
            // No activity is passed; the dialog takes its context from the clicked view instead.
            instance.setInfoButtonListener(null, btn, buttonId, html, moreHelpUrl);
        }
    }


    /**
     * Shows the info dialog with the given message, using the context of the view.
     * @param messageId id of message to display
     * @param moreHelpUrl optional external information source
     */
    public static void showInfoText(@Nullable final View view, int messageId, String moreHelpUrl) {

        if ((instance != null) && (view != null)) {
            Context context = view.getContext();

            IconProvider resolver = instance.createIconResolver(context);
            // Replace markup with references to resources/icons, etc.
            Spanned text = resolver.fromHtml(context, context.getResources().getString(messageId));
            instance.showInfoDialog(null, view, text, moreHelpUrl);

        }
    }

    private void openMoreHelp(@NonNull Context context, @NonNull String moreHelpUrl) {
        getInfoSource().openUrl(context, moreHelpUrl);
    }

    protected abstract AppInfo getInfoSource();

    @NonNull
    protected abstract IconProvider createIconResolver(@NonNull Context context);


    private void showInfoDialog(@Nullable final Activity activity, @Nullable final View view, @NonNull Spanned html, final @Nullable String moreHelpUrl) {

        // Wrapping as an effectively final to satisfy final references in inner classes
        final Context context;

        // The view's context is preferred; the activity is used only when no view is given.
        if (view != null) {
            context = view.getContext();
        } else {
            if (activity == null) {
                Log.w("InfoHelpDialog", "Can't get context in showInfoDialog");
                return;
            } else {
                // Uses the application context, not the activity itself.
                context = activity.getApplicationContext();
            }
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.dialog_text_scrollview, null);

        // A null root view means no dialog is shown, only a warning is logged.
        if (rootView == null) {
            Log.w("InfoHelpDialog", "Can't create textView");
        } else {
            builder.setView(rootView);
            builder.setTitle(R.string.title_info_help_dialog);
            builder.setIcon(R.drawable.ic_info_outline_grey600_24dp);

            // The "More help" button appears only when a URL is given.
            if (moreHelpUrl != null) {
                builder.setNeutralButton(R.string.button_info_more_help, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int id) {
                        InfoHelper.this.openMoreHelp(context, moreHelpUrl);
                        dialog.dismiss();

                    }
                });
            }
            builder.setPositiveButton(R.string.button_gotit, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(@NonNull DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            final Dialog dialog = builder.create();

            TextView textView = rootView.findViewById(R.id.dialog_text);
            if (textView != null) {
                textView.setText(html);
                // Tapping the text also closes the dialog.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
            // Back or an outside tap also closes it.
            dialog.setCancelable(true);
            dialog.show();
        }

    }


    private void setInfoButtonListener(final Activity activity,
                                       @Nullable ImageButton infoButton,
                                       int buttonId, @NonNull final Spanned text,
                                       final String moreHelpUrl) {
        // A missing button is logged and skipped, so the help silently never appears.
        if (infoButton == null) {
            Log.w("InfoHelpDialog", "Can't find Info button, id=" + buttonId);

        } else {
            infoButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // view is the clicked button, so showInfoDialog always receives a non-null
                    // view here.
                    showInfoDialog(activity, view, text, moreHelpUrl);
                }
            });
        }
    }

}
