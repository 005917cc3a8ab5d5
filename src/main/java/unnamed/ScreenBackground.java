/*
 * Holds the app-wide screen background choice, read once from default shared preferences, and
 * repaints registered views when it changes. The type "white" paints plain white, "color" paints
 * the stored colour, and any other value uses the app background drawable.
 * ScreenBackgroundObserver paints its view at once and again on each notification. It goes through
 * getExistingInstance, so getInstance(Context) must have run before one is created, and destroy()
 * unregisters it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

public class ScreenBackground extends Observable {
    
    /**
     * Null until getInstance(Context) runs; getExistingInstance returns it as it is.
     */
    private static ScreenBackground instance;
    
    @Nullable
    private String backgroundType;
    
    private int backgroundColor;
    
    public static ScreenBackground getExistingInstance() {
        return instance;
    }
    
    public static ScreenBackground getInstance(@NonNull Context ctx) {
      if(instance == null) {
          instance = new ScreenBackground(ctx);
      }
      return instance;
    }
    
    private ScreenBackground(@NonNull Context ctx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        
        backgroundType = prefs.getString("pref_key_screenBackground", "white");
        backgroundColor = prefs.getInt("pref_key_screenBackground_color", ContextCompat.getColor(ctx, android.R.color.white));
    }
    
    /**
     * The new colour is stored in every case, but observers are notified only while the type is
     * "color", the only type that shows it.
     */
    public void setBackgroundColor(int color) {
        if (color != backgroundColor) {
            backgroundColor = color;
            if("color".equals(backgroundType)) {
                setChanged();
                notifyObservers();
            }
        }
    }

    @TargetApi(16)
    public void applyBackground(@Nullable View view) {
        
        if(view != null) {
            
            if("white".equals(backgroundType)) {
                view.setBackgroundColor(
                        view.getResources().getColor(android.R.color.white));
            } else if("color".equals(backgroundType)) {
                view.setBackgroundColor(backgroundColor);
            } else {
                // setBackground exists only from API 16, so older devices use the deprecated
                // setBackgroundDrawable; TargetApi on the method keeps lint from flagging the
                // newer call.
                if(Build.VERSION.SDK_INT < 16) {
                    // pre-jellybean: deprecated but working setBackground
                    view.setBackgroundDrawable(
                            view.getResources().getDrawable(R.drawable.app_background));
                } else {
                    // at jellybean: new setBackground 
                    view.setBackground(
                            view.getResources().getDrawable(R.drawable.app_background));
                }
            }
        }
    }
    
    public void setBackgroundType(@Nullable String backgroundType) {
        // Null and the current type are ignored, so observers repaint only on a real change.
        if (backgroundType != null &&
                !backgroundType.equals(this.backgroundType)) {
            
            this.backgroundType = backgroundType;
            setChanged();
            notifyObservers();
        }
    }


    public static class ScreenBackgroundObserver implements Observer {
        
        private boolean destroyed = false;
        private View view;
        
        public ScreenBackgroundObserver(View view) {
            this.view = view;
            applyToView();
            getExistingInstance().addObserver(this);
        }

        private void applyToView() {
            getExistingInstance().applyBackground(view);
        }
        
        public void destroy() {
            getExistingInstance().deleteObserver(this);
            destroyed = true;
        }

        @Override
        protected void finalize() throws Throwable {
            // Fallback for an observer whose destroy() was not called: it logs a warning and
            // removes the registration.
            try {
                if (!destroyed) {
                    Log.w("ScreenBackground", "ScreenBackgroundObserver.destroy() not called. Please correct.");
                    getExistingInstance().deleteObserver(this);
                }
            } finally {
                super.finalize();
            }
        }
        
        @Override
        public void update(Observable observable, Object data) {
            applyToView();
        }
    }
}
