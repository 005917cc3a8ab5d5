package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import com.drarozo.android.fw.ad.AdSupportFragmentActivity;

import java.util.List;

import org.json.JSONException;

/**
 * provides the app's actions, listed in the navigation drawer and on the
 * start screen
 */
public interface ActionsManager {
    
    void attachActivity(@NonNull AdSupportFragmentActivity activity);
    
    ActionConfiguration.Action[] getActions();
    
    void openMainScreen();
    
    boolean hasEnabledAction();
    
    /**
     * Saving may throw JSONException, which callers must handle.
     */
    public void saveFlags(Context context) throws JSONException;
    
    /**
     * Never null. getVisibleItems carries no such annotation.
     */
    @NonNull 
    List<NavDrawerItem> getItems();
    
    public List<ListItem> getVisibleItems(boolean forAdapter);
    
    ActionConfiguration.Action getSingleEnabledAction(); 
}
