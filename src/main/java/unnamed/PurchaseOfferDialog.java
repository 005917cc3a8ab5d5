/*
 * Offers a feature that needs a purchase in an alert dialog. Its title and message come from
 * resources through the display helper. The positive button opens the purchase detail for the
 * given product, and the neutral button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.drarozo.android.fw.purchase.PurchaseListActivity;

public class PurchaseOfferDialog {

    public static void showAdvancedFeatureDialog(@NonNull final Context context, @StringRes int messageRes, @NonNull final Product product) {

        // Both texts are built with the display helper's fromResource rather than plain getString.
        IconProvider iconProvider = AppInfo.getInstance().getDisplayHelper();

        new AlertDialog.Builder(context).setMessage(iconProvider.fromResource(context, messageRes))
                .setTitle(iconProvider.fromResource(context,R.string.title_settings_advanced_feature))
                .setPositiveButton(R.string.button_have_a_look, new DialogInterface.OnClickListener() {
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        // The detail screen is launched first, then the dialog is dismissed.
                        PurchaseListActivity.launchDetail(context, product);
                        dialog.dismiss();
                    }
                })
                .setNeutralButton(R.string.button_not_now, new DialogInterface.OnClickListener() {
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }
}
