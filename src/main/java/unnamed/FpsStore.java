package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Registry of the available frame rates.
 */
public class FpsStore extends NearestItemRegistry<FpsModel>
        implements ItemStore<FpsModel>, XmlStorable<FpsModel> {

    /**
     * Process-wide singleton. initInstance creates it once. getInstance returns null until
     * initInstance has run.
     */
    private static FpsStore instance = null;

    @NonNull
    private static final FpsModel defaultFps = new FpsModel("25 fps", 25);

    /**
     * Presets restored by setupDefaults. defaultFps is the same instance as the second entry, so
     * setCurrent(defaultFps) matches a stored preset after defaults are installed.
     */
    private static final FpsModel[] presets = {
            new FpsModel("24 fps", 24),
            defaultFps,
            new FpsModel("30 fps", 30),
            new FpsModel("60 fps", 60)
    };

    public static FpsStore initInstance(@NonNull final Context context) {
        if (instance == null) {
            instance = new FpsStore(context);
        }

        return instance;
    }

    public static FpsStore getInstance() {
        return instance;
    }

    /**
     * Loads saved items. If loading throws or yields no items, the presets are installed and the
     * selection moves to the one nearest 25 fps.
     */
    private FpsStore(@NonNull final Context context) {
        // Attempt to load saved settings
        int loaded = 0;
        try {
            loaded = load(context);
            for (FpsModel item : items) {
                if (item.getFpsRate() == 0) {
                    setCurrent(item);
                    break;
                }
            }
        } catch (Exception e) {
        }
        // Load defaults if none exist
        if (loaded == 0) {
            setupDefaults(context);
            setCurrent(defaultFps);
        }
    }

    /* (non-Javadoc)
     * @see unnamed.ItemStore#addAll(java.util.List, boolean)
     */
    @Override
    public int addAll(@NonNull List items, boolean replace) {
        // With replace true the list is replaced rather than extended. Items that add() rejects are
        // not counted. Listeners are notified if the list was replaced or at least one item was
        // added, and the added count is returned.
        if (replace) {
            clear();
        }
        int cnt = 0;
        for (Object item : items) {
            if (add((FpsModel) item)) {
                ++cnt;
            }
        }
        if (cnt > 0 || replace) {
            notifyChanged();
        }
        return cnt;
    }

    /* (non-Javadoc)
     * @see unnamed.ItemStore#getItem(int)
     */
    @Override
    public FpsModel getItem(int i) {
        return super.getItemAt(i);
    }

    @NonNull
    @Override
    public List<FpsModel> readFile(File source) {
        // Only XML import is supported.
        throw new UnsupportedOperationException("No non-XML file type are supported.");
    }

    @NonNull
    @Override
    public List<FpsModel> fromXml(@NonNull final Element xml) {
        final ArrayList<FpsModel> result = new ArrayList<FpsModel>();

        String tagName = xml.getNodeName();
        // An element not named "fps" gives an empty list, not an error.
        if (tagName == null || !tagName.equals("fps")) {
            return result;
        }
        final NodeList nodes = xml.getChildNodes();
        for (int i = 0; i < nodes.getLength(); ++i) {
            Node node = nodes.item(i);
            // Non-element children such as whitespace text are skipped. Elements that parseXml
            // rejects are dropped.
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                FpsModel setting = new FpsModel();
                if (setting.parseXml(node)) {
                    result.add(setting);
                }
            }
        }

        return result;
    }

    @Override
    public Element toXml(@NonNull final Document doc, @NonNull final List items) {
        // All items go under one "fps" element, the tag fromXml expects.
        final Element result = doc.createElement("fps");
        for (Object item : items) {
            final Node node = ((FpsModel) item).toXml(doc);
            result.appendChild(node);
       }
        return result;
    }

    /**
     * A stored model is selected as it is; any other ends as the stored item whose rate is nearest
     * to the model's rate.
     */
    public void setCurrent(@NonNull final FpsModel model) {
        if (contains(model)) {
            selected = model;
            return;
        }
        // Try to find fps in list
        selected = findNearest(model.getFpsRate());
    }

    /* (non-Javadoc)
     * @see unnamed.ItemStore#remove(java.lang.Object)
     */
    @Override
    public void remove(@NonNull FpsModel item) {
        super.remove(item);
    }

    /* (non-Javadoc)
     * @see unnamed.ItemStore#reset(android.content.Context)
     */
    @Override
    public void reset(@NonNull final Context context) {
        // Restores the presets, selects the one nearest 25 fps and notifies listeners.
        setupDefaults(context);
        setCurrent(defaultFps);
        notifyChanged();
    }

    /* (non-Javadoc)
     * @see unnamed.ItemStore#add(java.lang.Object)
     */
    @Override
    public boolean add(FpsModel item) {
        return super.add(item);
    }

    public FpsModel findByFps(double fps) {
        return findNearest(fps);
    }

    /* (non-Javadoc)
     * @see unnamed.ItemStore#getAll()
     */
    @Override
    public List<FpsModel> getAll() {
        return items;
    }

    /* (non-Javadoc)
     * @see unnamed.NearestItemRegistry#setupDefaults(android.content.Context)
     */
    @Override
    protected void setupDefaults(@NonNull final Context context) {
        // Clearing first makes the presets replace the list instead of appending to it. The preset
        // instances are shared, so resolveName updates the same objects on every reset.
        clear();
        for (FpsModel item : presets) {
            item.resolveName(context);
            add(item);
        }
    }

    /* (non-Javadoc)
     * @see unnamed.XmlStorable#getFileExtensions()
     */
    @NonNull
    @Override
    public String[] getFileExtensions() {
        final String[] result = new String[1];
        result[0] = ".xml";
        return result;
    }

    @NonNull
    @Override
    protected String getPrefsKey() {
        return "fps";
    }

    /* (non-Javadoc)
     * @see unnamed.NearestItemRegistry#createItem()
     */
    @NonNull
    @Override
    protected FpsModel createItem() {
        return newItem();
    }

    /**
     * Returns current selected entity or the one nearest to 25 fps, if current selection is null
     * or no longer in the list.
     *
     * @return Selected fps
     */
    public FpsModel getSelected() {
        // Falls back to the item nearest 25 fps when nothing is selected or the selection was
        // removed.
        if (selected == null || !contains(selected)) {
            return findNearest(25.0);
        }
        return selected;
    }

    /**
     * Creates a new empty fps item.
     */
    @NonNull
    protected FpsModel newItem() {
        return new FpsModel();
    }

}
