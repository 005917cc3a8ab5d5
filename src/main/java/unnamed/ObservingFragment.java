/*
 * Base class for fragments that edit one double value owned by a Host, which is the parent
 * fragment or else the activity and tells values apart by this fragment's tag. Reads, title
 * lookups and writes each go through findHost on every call. While resumed, the fragment observes
 * the TimelapseSettings instance and, when it changes and the view is visible, asks the subclass
 * to refreshValue. The creator sets decimalPlaces and dataContext, which survive recreation
 * through the instance state.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarozo.android.fw.data.DataNotification;

import java.util.Observable;
import java.util.Observer;

abstract public class ObservingFragment
        extends Fragment
        implements Observer {

    /**
     * Each method takes the fragment tag, so one host can serve several fragments.
     */
    public interface Host {
        @StringRes
        int readTitleRes(String tag);

        double readValue(String tag);

        void writeValue(double value, DataNotification.DataContext ctx, String tag);

    }

    protected DataNotification.DataContext dataContext = DataNotification.DataContext.OTHER;
    protected int decimalPlaces = 0;

    private TimelapseSettings dataSource;

    @Nullable
    @RequiresApi(api = 17)
    private Host findHost() {
        Fragment parentFragment = getParentFragment();
        ObservingFragment.Host host = null;
        // A parent fragment that is a Host wins over the activity. With neither, the callers fall
        // back to 0 or do nothing.
        if (parentFragment != null && parentFragment instanceof ObservingFragment.Host) {
            host = (ObservingFragment.Host) parentFragment;
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof ObservingFragment.Host)
                    host = (ObservingFragment.Host) activity;
            }
        }
        return host;
    }

    protected void notifyValue(double newValue, DataNotification.DataContext ctx) {
        Host host = findHost();
        if (null != host)
            host.writeValue(newValue, ctx, getTag());
    }

    protected abstract void refreshValue(boolean visible);

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public void setDataContext(DataNotification.DataContext dataContext) {
        this.dataContext = dataContext;
    }

    protected abstract int getLayoutId();

    protected double getValue() {
        Host host = findHost();
        if (null != host)
            return host.readValue(getTag());
        return 0;
    }

    @StringRes
    protected int getTitleRes() {
        Host host = findHost();
        if (null != host)
            return host.readTitleRes(getTag());
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            // Restores the values set through setDataContext and setDecimalPlaces before
            // recreation.
            dataContext = savedInstanceState.getParcelable("ctx");
            decimalPlaces = savedInstanceState.getInt("pre");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(getLayoutId(), container, false);
        // onResume and onPause use this reference, so the view must be created before the fragment
        // resumes.
        dataSource = TimelapseSettings.getInstance();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Observation lasts only while the fragment is resumed, paired with addObserver in
        // onResume.
        dataSource.deleteObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        dataSource.addObserver(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("ctx", dataContext);
        outState.putInt("pre", decimalPlaces);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Notifications that arrive while the fragment is hidden or has no view are dropped, and
        // only TimelapseSettings changes trigger a refresh.
        if (!isVisible())
            return;
        if (getView() == null)
            return;
        if (o instanceof TimelapseSettings) {
            refreshValue(isVisible() && getView() != null);
        }
    }
}
