/*
 * Base for detail screens that edit one item held in a model. Subclasses supply getModel,
 * readFromView and readFromJson, and this class saves the model and carries the edit across
 * recreation. onSaveInstanceState reads the current edits from the view, and saveState writes them
 * into the bundle with the original item and the isNew flag. onCreate reads isNew and the original
 * back.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.analytics.Tracker;

import org.json.JSONObject;

public abstract class BaseDetailFragment<Model extends ItemStore, I extends JsonSerializable> extends Fragment {

    protected Tracker tracker;
    
    /**
     * Restored from the bundle in onCreate; otherwise it stays false until a subclass sets it.
     */
    protected boolean isNew = false;

    @Nullable
    protected I originalItem = null;

    
    @NonNull
    protected abstract I readFromView(@NonNull View view, boolean showErrors);
    
    protected abstract I readFromJson(JSONObject itemJson);
    
    /**
     * Saves the whole model, not just this item; any failure is shown as a short toast and is not
     * rethrown.
     */
    protected void persist() {  

        try {
            getModel().save(getActivity().getBaseContext());
        } catch (Exception x) {
            
            Toast.makeText(getActivity(), R.string.msg_cant_persist_list, 
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the edited item under "saved" and, when one exists, the original under "orig", both
     * as JSON text. A serialization failure only logs a warning, and isNew is stored regardless.
     */
    protected void saveState(@NonNull Bundle outState, @NonNull I updatedItem) {

        try {
            outState.putString("saved", updatedItem.toJson().toString());
            if(originalItem != null) {
                outState.putString("orig", originalItem.toJson().toString());
            }
        } catch (Exception x) {
            Log.w("DetailFragment", "Can't save instance state");
        }
        
        outState.putBoolean("isNew", isNew);
    }
    
    protected abstract Model getModel();
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tracker = AnalyticsTrackers.getTracker(AnalyticsTrackers.TrackerType.ANALYTICS_TRACKER);

        if (savedInstanceState != null) {
            isNew = savedInstanceState.getBoolean("isNew");

            String original = savedInstanceState.getString("orig");
            // If the stored text can't be turned into an item, the exception is ignored and
            // originalItem stays null.
            try {
                originalItem = readFromJson(new JSONObject(original));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The current edits are read without showing errors and stored before super adds
        // its own state.
        final I updated = readFromView(getView(), false);
        saveState(outState, updated);
        super.onSaveInstanceState(outState);
    }

}
