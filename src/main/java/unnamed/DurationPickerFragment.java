/*
 * Shows the host's duration, held in seconds, as the label of a button. Tapping the button opens a
 * DurationPickerDialog that starts from that value. A picked duration arrives in milliseconds, is
 * written to the host in seconds through notifyValue, and relabels the button at once. The dialog
 * is tagged "durpicker" so that a recreated view can find a restored dialog and hand it this
 * fragment's listener.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.drarozo.android.fw.durationpicker.duration.DurationRadialPickerLayout;

public class DurationPickerFragment extends ObservingFragment {
    public DurationPickerFragment() {
        super();
    }

    private DurationPickerDialog.DurationListener pickerListener
            = new DurationPickerDialog.DurationListener() {
        @Override
        public void onDone(DurationRadialPickerLayout view, ElapsedTime duration) {
            Log.d("FragmentSelectDurEntry", "onDurationSet: duration is " + duration);
            // Converts milliseconds to seconds, so 90500 ms writes 90.5. Cancelling leaves the
            // value untouched.
            notifyValue(duration.getMillis() / 1000.0, dataContext);
            updateButtonText(getView());
        }

        @Override
        public void onCancel(DurationRadialPickerLayout view) {
        }
    };

    private void setupButton(@NonNull View fragView) {
        Button button = fragView.findViewById(ResourceIds.Ids.duration_entry);
        if (null != button) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPicker();
                }
            });
            // Labels the button immediately, before any observer notification arrives.
            updateButtonText(fragView);
        }
    }

    private void updateButtonText(@Nullable View fragView) {
        if (null != fragView) {
            Button btn = fragView.findViewById(ResourceIds.Ids.duration_entry);
            if (null != btn) {
                double seconds = getValue();
                // Rounds to whole milliseconds, as showPicker does: 1.0006 seconds labels as 1001 ms.
                btn.setText(new ElapsedTime(Math.round(seconds * 1000)).formatLabel());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.Layouts.template_selector_duration_entry;
    }

    // Called on visible or on value changed notification when visible.
    @Override
    protected void refreshValue(boolean visible) {
        if (visible) {
            updateButtonText(getView());
        }
    }

    private void showPicker() {
        double seconds = getValue();
        DurationPickerDialog dlg = DurationPickerDialog.newInstance(pickerListener,
                getTitleRes(),
                new ElapsedTime(Math.round(1000 * seconds)));
        dlg.show(getChildFragmentManager(), "durpicker");
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("FragmentSelectDurEntry", "onCreateView");
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (null == view)
            return null;
        setupButton(view);

        if (null != savedInstanceState) {
            // A dialog restored along with the fragment is a new object without this fragment's
            // listener, so the current listener is set on it again.
            DurationPickerDialog picker =
                    (DurationPickerDialog) getChildFragmentManager().findFragmentByTag("durpicker");
            if (null != picker)
                picker.setListener(pickerListener);
        }
        return view;
    }

}
