/*
 * Describes one timelapse scenario: a name, a frame rate taken from the shared FpsStore, the clip
 * and capture lengths in seconds, an image size in MB and an optional note. The same fields move
 * through four formats: a Parcel, JSON, and an XML element on the way out, and the matching
 * constructor or fromJson/fromXml on the way in. Each format stores the frame rate as its numeric
 * fps and looks it up again in FpsStore on the way in. Identity, ordering, equality and hashing
 * all go through the name, case-insensitively. validate() fills the error list that
 * getErrorMessages() then turns into localized strings.
 */
package com.drarozo.android.fw.timelapse;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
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

import unnamed.ResourceIds;
import unnamed.FpsModel;
import unnamed.FpsStore;
import unnamed.JsonSerializable;
import unnamed.Keyed;
import unnamed.LabelProvider;
import unnamed.NameProvider;
import unnamed.Numeric;

/**
 * This contains all the 'ideal' settings for a timelapse scenario
 */
public class TimelapseScenario implements Parcelable, Numeric, NameProvider, Keyed, JsonSerializable, LabelProvider, Comparable{

    /**
     * Validation failures that validate() records and getErrorMessages() turns into user text.
     */
    enum ValidationError{
        ERROR_NAME
    }
    /**
     * A fresh random id for every instance; toXml writes it, but fromXml ignores the "id"
     * attribute, so a scenario read back from XML keeps the new id made here.
     */
    private UUID uuid = UUID.randomUUID();
    // -----------------------------------------------------------------------------------------------
    // Properties
    // -----------------------------------------------------------------------------------------------
    private String name = "";
    //[ANDROID SPECIFIC]
    @Nullable
    private Integer nameResId = null;//localized name resource; loaded into name field by loadName()
    /**
     * Read from the store at construction time, so a scenario built with the no-argument
     * constructor takes whichever frame rate is selected at that moment.
     */
    private FpsModel frameRate = FpsStore.getInstance().getSelected();
    /**
     * The defaults 10 s of clip, 60 s of capture and 1 MB per image stay in place for any field a
     * JSON or XML source leaves out.
     */
    private double clipDurationSec = 10;
    private double captureDurationSec = 60;
    private double imageSizeMb = 1;
    //non user editable
    private boolean loaded = false;

    @NonNull
    private List<ValidationError> errors = new ArrayList<>();
    private String note;

    //public no argument constructor
    public TimelapseScenario(){
        loaded = false;
    }

    public TimelapseScenario(int nameResId, FpsModel frameRate, double clipDurationSec, double captureDurationSec, double imageSizeMb, @Nullable String note){
        this.nameResId = nameResId;//just in time loading
        this.frameRate = frameRate;
        this.clipDurationSec = clipDurationSec;
        this.captureDurationSec = captureDurationSec;
        this.imageSizeMb = imageSizeMb;
        this.note = note;
        markLoaded();
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, note, frame rate, clip duration,
     * capture duration and image size; changing one side without the other shifts every value
     * after it.
     */
    public TimelapseScenario(@NonNull Parcel parcel) {
        //read names
        name = parcel.readString();
        note = parcel.readString();
        //read links by value
        Double frameRateVal = parcel.readDouble();
        // Resolves the stored fps to the store's own FpsModel, so the restored scenario refers to
        // the shared store entry rather than a separate frame-rate object.
        frameRate = FpsStore.getInstance().findByFps(frameRateVal);//link by ref

        clipDurationSec = parcel.readDouble();
        captureDurationSec = parcel.readDouble();
        imageSizeMb = parcel.readDouble();
    }
    public TimelapseScenario(String name, FpsModel frameRate, double clipDurationSec, double captureDurationSec, double imageSizeMb, @Nullable String note){
        this.name = name;
        this.frameRate = frameRate;
        this.clipDurationSec = clipDurationSec;
        this.captureDurationSec = captureDurationSec;
        this.imageSizeMb = imageSizeMb;
        this.note = note;
        markLoaded();
    }

    private void markLoaded() {
        loaded = true;
    }

    @Override
    public double value() {
        // The Numeric value of a scenario is its clip length, for example 10.0 for a default
        // scenario.
        return getClipDurationSec();
    }

    public int compareName(@NonNull TimelapseScenario other) {
        // Same object gives 0 right away; otherwise keys compare ignoring case, so "Day" and "day"
        // give 0 and "Dawn" sorts before "day".
        return (other == this) ? 0 : getKey().compareToIgnoreCase(other.getKey());
    }

    /**
     * Returns any errors in Settings context
     * @return errors, if any or null
     */
    @Override
    @Nullable
    public List<String> getErrorMessages(@NonNull Context delegate) {
        List<String> errorStrings = null;

        // With no recorded errors the method returns null, not an empty list, so callers must
        // null-check the result.
        if(errors.size() != 0){
            errorStrings = new ArrayList<>();
        }else{
            return errorStrings;
        }

        for(ValidationError error : errors){
            switch (error){
                case ERROR_NAME:
                    // Each ERROR_NAME entry becomes the localized name message; only that one case
                    // exists.
                    errorStrings.add( delegate.getResources().getString( ResourceIds.Strings.msg_timelapse_scenario_name ) );
                    break;
            }
        }
        return errorStrings;
    }

    public Element toXml(@NonNull Document doc){
        Element timelapseScenarioElm = doc.createElement("TimelapseScenario");

        //add uuid
        if(uuid != null){
            Attr uuidAttr = doc.createAttribute("id");
            uuidAttr.setValue(uuid.toString());
            timelapseScenarioElm.setAttributeNode(uuidAttr);
        }

        //add name
        if(name != null){
            Attr nameAttr = doc.createAttribute("name");
            nameAttr.setValue(name);
            timelapseScenarioElm.setAttributeNode(nameAttr);
        }

        //add note
        if(note != null){
            Attr noteAttr = doc.createAttribute("note");
            noteAttr.setValue(note);
            timelapseScenarioElm.setAttributeNode(noteAttr);
        }

        //add frameRate
        if(frameRate != null){
            Attr frameRateAttr = doc.createAttribute("frameRate");
            frameRateAttr.setValue( Double.toString(frameRate.value()) );
            timelapseScenarioElm.setAttributeNode(frameRateAttr);
        }

        //add clipDurationSec
        Attr clipDurationSecAttr = doc.createAttribute("clipDurationSec");
        clipDurationSecAttr.setValue( Double.toString(clipDurationSec) );
        timelapseScenarioElm.setAttributeNode(clipDurationSecAttr);

        //add captureDurationSec
        Attr captureDurationSecAttr = doc.createAttribute("captureDurationSec");
        captureDurationSecAttr.setValue( Double.toString(captureDurationSec) );
        timelapseScenarioElm.setAttributeNode(captureDurationSecAttr);

        //add imageSizeMb
        Attr imageSizeMbAttr = doc.createAttribute("imageSizeMb");
        imageSizeMbAttr.setValue( Double.toString(imageSizeMb) );
        timelapseScenarioElm.setAttributeNode(imageSizeMbAttr);

        return timelapseScenarioElm;
    }

    @Override
    public void fromJson(@NonNull JSONObject json) {
        //read names
        try {
            // Each field is read in its own try block, so a missing or wrong-typed key leaves that
            // field as it was and the rest still load; {"name":"Dusk"} changes only the name.
            name = json.getString("name");
        }catch(Exception e){}
        try {
            note = json.getString("note");
        }catch(Exception e){}

        //read links by value
        try {
            Double frameRateVal = json.getDouble("frameRate");
            // Same store lookup by fps value as the Parcel constructor.
            frameRate = FpsStore.getInstance().findByFps(frameRateVal);//link by ref
        }catch(Exception e){}
        try {
            clipDurationSec = json.getDouble("clipDurationSec");
        }catch(Exception e){}
        try {
            captureDurationSec = json.getDouble("captureDurationSec");
        }catch(Exception e){}
        try {
            imageSizeMb = json.getDouble("imageSizeMb");
        }catch(Exception e){}
        // Marks the scenario loaded even if every key was missing.
        markLoaded();
    }

    /**
     * Init from XML node
     * @return success
     */
    public boolean fromXml(@Nullable Node el) {
        // A null node or one not named "TimelapseScenario" returns false without changing any
        // field or the loaded flag.
        if ( el != null && "TimelapseScenario".equals( el.getNodeName() ) ) {
            if ( el.hasAttributes() ) {
                NamedNodeMap nnm = el.getAttributes();
                for (int i = 0; i < nnm.getLength(); i++) {
                    Node node = nnm.item(i);
                    final String attribName = node.getNodeName();
                    String nodeValue = node.getNodeValue();

                    if (attribName.equals("id")) {
                        //do nothing. we create our own uuid
                    } else if (attribName.equals("name"))
                        name = nodeValue;
                    else if (attribName.equals("frameRate"))
                    {
                        // A non-numeric number attribute makes Double.parseDouble throw
                        // NumberFormatException, which leaves this method, so markLoaded() is not
                        // reached and fields set earlier in the loop stay changed.
                        double frameRateVal = Double.parseDouble(nodeValue);
                        frameRate = FpsStore.getInstance().findByFps(frameRateVal);
                    }
                    else if (attribName.equals("clipDurationSec"))
                        clipDurationSec = Double.parseDouble(nodeValue);
                    else if (attribName.equals("captureDurationSec"))
                        captureDurationSec = Double.parseDouble(nodeValue);
                    else if (attribName.equals("imageSizeMb"))
                        imageSizeMb = Double.parseDouble(nodeValue);
                    else if (attribName.equals("note"))
                        note = nodeValue;
                }
            }
            markLoaded();
            return true;
        }
        return false;
    }

    /**
     * We use name as the key
     * @see #getName()
     * @return name
     */
    @Override
    public String getKey() {
        return getDisplayName();
    }

    public void loadName(@NonNull Context delegate){
        // Has effect only for scenarios built from a resource id; a name set any other way is left
        // alone.
        if(nameResId != null){
            name = delegate.getResources().getString( nameResId );
        }
    }

    @Override
    public CharSequence getLabel(Context context) {
        return getDisplayName();
    }

    @Override
    @NonNull
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // Null name, note or frame rate are left out of the object, and fromJson then keeps its
        // current value for those keys.
        if(name != null){
            json.put("name", name);
        }
        if(note != null){
            json.put("note", note);
        }
        if(frameRate != null){
            json.put("frameRate", frameRate.value());
        }
        json.put("clipDurationSec", clipDurationSec);
        json.put("captureDurationSec", captureDurationSec);
        json.put("imageSizeMb", imageSizeMb);
        return json;
    }

    @Override
    public int compareTo( @NonNull Object another ) {
        // Throws ClassCastException when given anything that is not a TimelapseScenario.
        return compareName( (TimelapseScenario)another );
    }

    public boolean isLoaded(){
        return loaded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public FpsModel getFrameRate() {
        return frameRate;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        boolean result = false;
        if (other == null ) {
            //do nothing;
        } else if (this == other ) {
            result = true;
        } else if (other instanceof TimelapseScenario) {
            // Equal exactly when compareName gives 0, which is the case-insensitive rule that
            // hashCode follows.
            result = compareName( (TimelapseScenario)other ) == 0;
        }

        return result;
    }

    /**
     * Matches equals: the name folded per character as compareToIgnoreCase folds it, so "Day" and
     * "day" hash alike.
     */
    @Override
    public int hashCode() {
        int result = 0;
        for (char c : getKey().toCharArray()) {
            result = 31 * result + Character.toLowerCase(Character.toUpperCase(c));
        }
        return result;
    }

    public double getClipDurationSec() {
        return clipDurationSec;
    }

    public double getCaptureDurationSec() {
        return captureDurationSec;
    }

    public double getImageSizeMb() {
        return imageSizeMb;
    }

    public String getName() {
        return name;
    }

    /**
     * Return note, may be null
     */
    public String getNote() {
        return note;
    }

    /**
     * For human consumption, eg. in a list selection
     */
    public String getDisplayName() {
        return name;
    }

    /**
     * Validates if settings properly are set for creating a timelapse
     * @return false when validation errors found otherwise true
     */
    public boolean validate() {
        errors.clear();
        boolean error = false;

        // The only rule checked: a null or empty name records ERROR_NAME and makes the result
        // false.
        if(name == null || name.length() == 0){
            errors.add(ValidationError.ERROR_NAME);
            error = true;
        }

        return !error;
    }

    /**
     * Might be presented in a user-visible UI so return user readable name
     */
    @Override
    public String toString() {
        return getDisplayName();
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        //write names
        parcel.writeString(name);
        parcel.writeString(note);

        //write links (to other objects) by value
        parcel.writeDouble(frameRate.getFpsRate());

        parcel.writeDouble(clipDurationSec);
        parcel.writeDouble(captureDurationSec);
        parcel.writeDouble(imageSizeMb);
    }

    /**
     * Android uses this creator to rebuild scenarios and arrays of them from a Parcel through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<TimelapseScenario> CREATOR = new Parcelable.Creator<TimelapseScenario>() {

        @NonNull
        @Override
        public TimelapseScenario[] newArray(int size) {
            return new TimelapseScenario[size];
        }

        @NonNull
        @Override
        public TimelapseScenario createFromParcel(@NonNull Parcel parcel) {
            return new TimelapseScenario(parcel);
        }

    };

}
