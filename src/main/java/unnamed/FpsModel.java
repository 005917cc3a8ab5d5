/*
 * Holds a named frame rate and moves it between memory, JSON and XML. Sorting, equality and
 * hashing use the name alone, compared without regard to case, so two models with the same name
 * but different rates are equal. validate must run before getErrorMessages, because validate fills
 * the error list that getErrorMessages turns into strings. toJson and fromJson carry the id, name
 * and rate. toXml writes the same three as attributes, while parseXml reads back only the name and
 * rate.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Named frame rate setting
 */
public class FpsModel implements Numeric, NameProvider, Keyed, JsonSerializable, LabelProvider, Comparable {

    /**
     * Fps model name.
     */
    private String modelName = "";

    /**
     * Name resource ID
     */
    private @Nullable Integer nameResId = null;

    /**
     * Frame rate value in fps
     */
    private double fps = Double.NaN;

    /**
     * This item's identifier for persistent storage.
     */
    private UUID uuid = UUID.randomUUID();

    /**
     * Filled by validate and turned into messages by getErrorMessages.
     */
    private @NonNull List<FpsError> errors = new ArrayList<>();

    /***********************************************************************************************
     * Constructors
     **********************************************************************************************/

    public FpsModel() {
    }

    /**
     * A model built here keeps the random id from its field initializer and has no name resource,
     * so resolveName leaves this name as given.
     */
    public FpsModel(@NonNull String name, double rate) {
        modelName = name;
        fps = rate;
    }

    /**
     * Get fps value
     * @return the value
     */
    @Override
    public double value() {
        // Returns NaN if no rate was ever set, since that is the field's initial value.
        return fps;
    }

    public
    int compareByName(@NonNull FpsModel other)
    {
        // The identity check returns 0 without reading any key. Otherwise the names compare
        // case-insensitively, so "30 fps" against "30 FPS" gives 0. The receiver's name must not
        // be null here.
        return other == this ? 0 : getKey().compareToIgnoreCase(other.getKey());
    }

    @Override
    public @Nullable List<String> getErrorMessages(@NonNull Context context) {
        // Stays null when validate found nothing or was never called, so callers get null rather
        // than an empty list.
        List<String> messages = null;

        if(errors.size()!=0) {
            messages = new ArrayList<String>();
            for (FpsError e : errors) {
                // Each error kind maps to one string resource; a kind with no case adds no
                // message.
                switch (e) {
                    case ERROR_MODELNAME:
                        messages.add(context.getResources().getString(ResourceIds.Strings.msg_error_fps_name));
                        break;
                }
            }
        }

        return messages;
    }

    public Element toXml(@NonNull Document doc) {
        Element element = doc.createElement("Fps");

        // write attributes
        Attr id = null;
        if(uuid!=null) {
            id = doc.createAttribute("id");
            id.setValue(uuid.toString());
            element.setAttributeNode(id);
        }

        Attr name = null;
        if(this.modelName !=null) {
            name = doc.createAttribute("name");
            name.setValue(this.modelName);
            element.setAttributeNode(name);
        }

        // A NaN rate is left out rather than written as "NaN", so parseXml on this element leaves
        // the reader's rate unchanged.
        if(!Double.isNaN(fps)) {
            Attr fpsAttr = doc.createAttribute("fps");
            // Double.toString gives text such as "25.0", which Double.parseDouble in parseXml
            // reads back exactly.
            fpsAttr.setValue(Double.toString(fps));
            element.setAttributeNode(fpsAttr);
        }

        return element;
    }

    public void setFps(double fps) {
        this.fps = fps;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    @Override
    public void fromJson(@NonNull JSONObject o) {

        // Each field is read in its own try block, so a missing or malformed key leaves only that
        // field at its current value while the others still load. For example, a bad id string
        // keeps the existing UUID.
        try {
            uuid = UUID.fromString(o.getString("id"));
        } catch (Exception e) {
            // keep default
        }

        try {
            modelName = o.getString("modelName");
        } catch (Exception e) {
            // keep previous/default
        }

        try {
            fps = o.getDouble("fps");
        } catch (Exception e) {
            // keep previous/default
        }

    }

    public boolean parseXml(@Nullable Node root) {
        boolean result=false;

        // Returns false and changes nothing unless the node is named Fps. A true result does not
        // mean any attribute was present.
        if(root!=null && "Fps".equals(root.getNodeName()) ) {
            result = true;
            if (root.hasAttributes()) {
                NamedNodeMap attrs = root.getAttributes();
                for (int i = 0; i < attrs.getLength(); i++) {
                    Node a = attrs.item(i);
                    String nm = a.getNodeName();
                    String val = a.getNodeValue();

                    if (nm.equals("id")) {
                        // the id attribute is not read
                    } else if (nm.equals("name")) {
                        this.modelName = val;
                    } else if (nm.equals("fps")) {
                        // A non-numeric value throws NumberFormatException out of this method, and
                        // attributes handled earlier in the loop stay applied.
                        this.fps = Double.parseDouble(val);
                    }
                }
            }
        }

        return result;
    }

    @Override
    public String getKey() {
        // The key is the plain name, which compareByName and hashCode also use.
        return modelName;
    }

    public void resolveName(@NonNull Context context) {
        // Does nothing while nameResId is null, which is its initial value.
        if(nameResId !=null) {
            this.modelName = context.getResources().getString(this.nameResId);
        }
    }

    @Override
    public @NonNull CharSequence getLabel(@NonNull Context context) {
        return getLocalizedName(context);
    }

    /**
     * Get item as JSON object
     * @return the JSON
     * @throws org.json.JSONException
     */
    @Override
    public @NonNull JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        // UUID
        json.put("id", uuid.toString());

        // The name is always written, even when empty. The rate is written only when it is a
        // number, because JSONObject.put rejects NaN with a JSONException.
        json.put("modelName", modelName);
        if(!Double.isNaN(fps)) {
            json.put("fps", fps);
        }

        return json;
    }

    @Override
    public int compareTo(@NonNull Object other) {
        // Throws ClassCastException for anything that is not an FpsModel.
        return compareByName((FpsModel)other);
    }

    public @NonNull String getName() {
        return modelName;
    }

    public @NonNull String getLocalizedName(@NonNull Context context) {
        // Returns the stored name as is; the context is not consulted.
        return this.modelName;
    }

    /**
     * Get the model name
     * @return the name that was set
     */
    public String getModelName() {
        return modelName;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        boolean result = false;
        if(other != null) {
            if (this == other) {
                result = true;
            } else if (other instanceof FpsModel) {
                // Equality follows compareByName, so the rate and the id play no part.
                result = (this.compareByName((FpsModel) other) == 0);
            }
        }
        return result;
    }

    /**
     * Matches equals: the name folded per character as compareToIgnoreCase folds it, so "30 FPS"
     * and "30 fps" hash alike.
     */
    @Override
    public int hashCode() {
        // Starting from 0 means an empty name hashes to 0.
        int result = 0;
        for (char c : getKey().toCharArray()) {
            result = 31 * result + Character.toLowerCase(Character.toUpperCase(c));
        }
        return result;
    }

    public double getFpsRate() {
        return fps;
    }

    public boolean validate() {
        boolean v = true;

        // Clearing first keeps errors from an earlier call out of a passing run.
        errors.clear();

        // A null or empty name is the only condition checked.
        if(this.modelName ==null || this.modelName.length()==0) {
            errors.add(FpsError.ERROR_MODELNAME);
            v=false;
        }

        return v;
    }

    @NonNull
    @Override
    public String toString() {
        return getName();
    }

    /**
     * Error kinds recorded by validate, each mapped to a message in getErrorMessages.
     */
    enum FpsError {
        ERROR_MODELNAME
    }
}
