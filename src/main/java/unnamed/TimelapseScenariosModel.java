/*
 * Process-wide registry of timelapse scenarios, built once by getInstance from a Context and then
 * reachable through getLoaded. On construction it loads stored scenarios and selects the first
 * one. If loading fails or yields none, it installs a built-in default list and selects its
 * default. Scenarios are saved to and read from XML under a TimelapseScenario root, one child
 * element per scenario. addAll notifies observers only when the list was replaced or at least one
 * item was added.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.drarozo.android.fw.timelapse.TimelapseScenario;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *  Custom timelapse scenarios, shown in UI
 **/
public class TimelapseScenariosModel extends NearestItemRegistry<TimelapseScenario> implements ItemStore<TimelapseScenario>, XmlStorable<TimelapseScenario> {

    /**
     * The built-in scenario, selected when nothing loads and again by reset.
     */
    private TimelapseScenario defaultScenario;

    /**
     * Assigned on the first getInstance call; getLoaded returns null before that.
     */
    private static TimelapseScenariosModel instance;

    /**
     * Built on the first setupDefaults call and reused, so later resets add the same objects again
     * instead of new copies.
     */
    private TimelapseScenario[] defaultScenarios;

    /***********************************************************************************************
     * Constructors
     **********************************************************************************************/

    private TimelapseScenariosModel(@NonNull Context context) {
        int loadedCount = 0;
        try {
            // If load throws, loadedCount keeps 0 and the defaults below are installed instead.
            loadedCount = load(context);
            if(loadedCount>0) {
                setCurrent(items.get(0));
            }
        } catch (Exception e) {
            // failed to load settings
        }

        if(0 == loadedCount) {
            setupDefaults(context);
            setCurrent(defaultScenario); // set default model as current
        }
    }

    public static TimelapseScenariosModel getInstance(@NonNull Context context) {
        // The context matters only on the first call; later calls return the same instance,
        // whatever context they pass.
        if(instance==null) {
            instance = new TimelapseScenariosModel(context);
        }
        return instance;
    }
    public static TimelapseScenariosModel getLoaded() {
        return instance;
    }

    @Override
    protected @NonNull String getPrefsKey() {
        // Key this registry is stored under in preferences.
        return "timelapsescenarios";
    }

    @Override
    public @NonNull String[] getFileExtensions() {
        return new String[] {".xml"};
    }

    /***********************************************************************************************
     * Resource management
     **********************************************************************************************/

    @Override
    protected void setupDefaults(@NonNull Context context) {
        // Existing items are removed before the defaults are added, so a reset leaves only the
        // defaults.
        clear();

        if(defaultScenarios == null) {
            // Arguments in the order name, frame rate, clip seconds, capture seconds, image size in MB: 60 s
            // clip from 600 s of capture.
            defaultScenario = new TimelapseScenario(ResourceIds.Strings.timelapse_scenario_short_clip, FpsStore.getInstance().getSelected(), 60, 600, 10, "");
            defaultScenarios = new TimelapseScenario[]{
                   defaultScenario
            };
        }

        for (TimelapseScenario v : defaultScenarios) {
            // Each default has its name loaded from the context before it is added.
            v.loadName(context);
            addItemIfAbsent(v);
        }
    }

    protected @NonNull TimelapseScenario newScenario() {
        return new TimelapseScenario();
    }

    @Override
    protected @NonNull TimelapseScenario createItem() {
        return newScenario();
    }

    /***********************************************************************************************
     * XML load/save
     **********************************************************************************************/

    @Override
    public @NonNull List<TimelapseScenario> fromXml(@NonNull Element root) {
        ArrayList<TimelapseScenario> result = new ArrayList<>();

        String name = root.getNodeName();
        // Any other root name yields an empty list.
        if(name!=null && name.equals("TimelapseScenario")) {
            NodeList nodes = root.getChildNodes();
            for(int i=0; i<nodes.getLength(); i++) {
                Node node = nodes.item(i);
                // Only element children are read, so whitespace text between them is skipped.
                if(node.getNodeType() == Node.ELEMENT_NODE) {
                    TimelapseScenario  s = new TimelapseScenario();
                    // A scenario that fails to parse is logged and dropped, while the others still
                    // load.
                    if(s.fromXml(node)) {
                        result.add(s);
                    } else {
                        Log.w(TimelapseScenariosModel.class.getSimpleName(), "Error loading from XML");
                    }
                }
            }
        }

        return result;
    }

    @Override
    public Element toXml(@NonNull Document doc, @NonNull List<TimelapseScenario> objs) {
        // The root name matches the one fromXml expects, so saved output reads back, minus any
        // scenario whose own XML fails to parse.
        Element root = doc.createElement("TimelapseScenario");
        for(TimelapseScenario s: objs) {
            root.appendChild(s.toXml(doc));
        }
        return root;
    }

    /**
     * Load from a non-XML file; not supported
     * @param file the file
     * @return The items
     */
    @Override
    public @NonNull List<TimelapseScenario> readFile(File file) {
        // Always throws, because only the ".xml" extension is declared.
        throw new UnsupportedOperationException("No non-XML file type are supported.");
    }

    public void setCurrent(@NonNull TimelapseScenario value) {
        // A scenario already in the list becomes current directly. Otherwise the item that
        // findNearest returns for its value is chosen, so an outside object never becomes the
        // selection itself.
        if(this.contains(value)) {
            this.selected = value;
            return;
        }

        this.selected = findNearest(value.value());
    }

    @Override
    public void remove(@NonNull TimelapseScenario item) {
        super.remove(item);
    }

    @Override
    public void reset(@NonNull Context context) {
        // Order matters: the defaults must be in the list before setCurrent can find the default,
        // and observers are notified once at the end.
        setupDefaults(context);
        setCurrent(defaultScenario);
        notifyChanged();
    }

    public boolean addItemIfAbsent(Object data) {
        // Throws ClassCastException if data is not a TimelapseScenario.
        return super.add((TimelapseScenario)data);
    }

    @Override
    public List<TimelapseScenario> getAll() {
        // Returns the registry's own list, so changes made through it alter the registry directly.
        return items;
    }

    @Override
    public int addAll(@NonNull List list, boolean replace) {
        // When replace is set, existing items are cleared before adding. Returns how many items
        // were new; observers are notified if the items were cleared or at least one was added.
        if(replace){
            clear();
        }

        int result = 0;
        for(Object data : list) {
            if(addItemIfAbsent(data)) {
                ++result;
            }
        }

        // Example: replacing with an empty list adds nothing but still notifies, since the old
        // items were cleared.
        if(result>0 || replace) {
            notifyChanged();
        }

        return result;
    }

    @Override
    public TimelapseScenario getItem(int index) {
        // Delegates to the superclass's positional lookup.
        return super.getItemAt(index);
    }

}
