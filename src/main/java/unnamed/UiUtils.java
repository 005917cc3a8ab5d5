/*
 * Static helpers for Android UI work: converting dp to pixels, parsing HTML with the call suited
 * to the API level, formatting numbers in the configured locale, vibrating, showing toasts, and
 * reading the app version code and theme colors. Toasts are posted to the main looper, so
 * showToast, showToastResId and showErrors can be called from background threads. getLocale picks
 * the first configured locale on Android N and later, and formatNumber formats with it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import java.util.List;
import java.util.Locale;

public class UiUtils {
	
	/**
	 * Adds 0.5 before truncating, so the result rounds: 5 dp at density 1.5 is 7.5, plus 0.5 gives
	 * 8.0, so 8 px.
	 */
	@SuppressWarnings("unused")
	public static int dpToPx(@NonNull Context context, float dp) {
		Resources r = context.getResources();
		return (int) (dp * r.getDisplayMetrics().density + 0.5f);
	}
	
	/**
	 * On N and later the legacy mode is passed explicitly; older releases only have the
	 * one-argument form.
	 */
	@SuppressWarnings({ "deprecation", "unused" })
	public static Spanned fromHtmlText(String html) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
				? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
				: Html.fromHtml(html);
	}
	
	@SuppressWarnings("deprecation")
	public static Spanned fromHtml(String str, Html.ImageGetter imgGetter, Html.TagHandler tagHandler) {
		return  Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
				? Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY, imgGetter, tagHandler)
				: Html.fromHtml(str, imgGetter, tagHandler);
	}
	
	/**
	 * Gives one fraction digit or none, with the locale's decimal separator. For example, 3.14159
	 * gives "3.1" under an English locale and "3,1" under a German one, and "3" without decimals.
	 */
	public static String formatNumber(@NonNull Context context, double value, boolean withDecimal) {
		return String.format(getLocale(context), withDecimal ? "%.1f" : "%.0f", value);
	}
	
	/**
	 * Vibrates for 200 ms.
	 */
	public static void vibrateDefault(@Nullable Context context) {
		vibrate(context, 200);
	}
	
	/**
	 * Does nothing for a null context or when no vibrator service is returned; the duration is in
	 * milliseconds.
	 */
	public static void vibrate(@Nullable Context context, int duration) {
		if (context != null) {
			Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			if (v != null) {
				v.vibrate(duration);
			}
		}
	}
	
	/**
	 * Uses the string resource as a format string, with values as its arguments.
	 */
	public static void showToastResId(@NonNull Context context, int stringId, Object... values) {
		showToast(context, String.format(context.getResources().getText(stringId).toString(), values));
	}
	
	/**
	 * Joins all error messages, separated by newlines, into one toast; nothing shows for a null or
	 * empty list.
	 */
	public static void showErrors(@NonNull Context context, @NonNull NameProvider provider) {
		List<String> errors = provider.getErrorMessages(context);
		if (errors != null && errors.size() > 0) {
			CharSequence text = null;
			for (String s : errors) {
				if (text != null) {
					text = text + "\n" + s;
				} else {
					text = s;
				}
			}
			if (text != null) {
				UiUtils.showToast(context, text.toString());
			}
		}
	}
	
	/**
	 * Posting to a handler on the main looper lets this be called from background threads; if
	 * posting throws, the text is only logged.
	 */
	public static void showToast(@NonNull final Context context, @NonNull final String text) {
		try {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
				}
			});
		} catch (Exception e) {
			Log.w("Util", "Can't do toast: " + text, e);
		}
	}
	
	public static int getOrientation(@NonNull Context context) {
		return context.getResources().getConfiguration().orientation;
	}
	
	/**
	 * Returns the raw data of the resolved attribute, which for a color attribute is the color
	 * int.
	 */
	@ColorInt
	private static int resolveAttrData(@NonNull Context context, @AttrRes int attributeResId) {
		TypedValue val = new TypedValue();
		context.getTheme().resolveAttribute(attributeResId, val, true);
		return val.data;
	}
	
	/**
	 * Returns 0 when the package info can't be found.
	 */
	public static int getVersionCode(@NonNull Context context) {
		int versionCode = 0;
		try {
			versionCode = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0)
					.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("Util", "Can't get version number", e);
		}
		return versionCode;
	}
	
	/**
	 * Uses the first entry of the locale list on N and later, and the older single locale field
	 * before that.
	 */
	@TargetApi(Build.VERSION_CODES.N)
	public static Locale getLocale(@NonNull Context context) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
				? context.getResources().getConfiguration().getLocales().get(0)
				: context.getResources().getConfiguration().locale;
	}
	
	@ColorInt
	public static int getAccentColor(@NonNull Context context) {
		return resolveAttrData(context, R.attr.colorAccent);
	}
}
