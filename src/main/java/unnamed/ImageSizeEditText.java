/*
 * Binds a text field to an ImageSizeModel, showing the value with one fraction digit and writing
 * parsed input back with the given data context. Observer updates are ignored, and refresh and
 * onModelChanged redraw the value.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.drarozo.android.fw.data.DataNotification;

import java.util.Observable;

public class ImageSizeEditText
        extends EditTextBinder {
    private final String logTag = "ImageSizeEditText";
    private ImageSizeModel imageSizeModel;
    private DataNotification.DataContext dataContext;

    public ImageSizeEditText(Context context, View parent, ImageSizeModel model,
                             int editTextViewId, DataNotification.DataContext dataContext) {
        super(context, model);
        imageSizeModel = model;
        this.dataContext = dataContext;
        bindView(parent, editTextViewId);
    }

    @Override
    protected String formatValue(double value) {
        // Always uses one fraction digit, unlike the duration field, which adapts to small values.
        return DecimalFormatUtil.formatDecimal(value, 1);
    }

    @Override
    public void detach() {
        super.detach();
    }

    @Override
    public void onModelChanged() {
        super.onModelChanged();
    }

    @Override
    public void update(Observable observable, Object param) {
    }

    @Override
    protected double getValue() {
        return imageSizeModel.getValue();
    }

    public void refresh() {
        showValue(getValue());
    }

    @Override
    protected synchronized void commitValue() {
        // Empty input is ignored. After any attempt the text is cleared, so input that fails to
        // parse is logged and dropped.
        if (null == text || text.length() == 0)
            return;
        try {
            // Accept a comma as decimal separator.
            Double value = Double.parseDouble(text.replace(',', '.'));
            imageSizeModel.setValue(value, dataContext);
        } catch (Exception ex) {
            Log.w(logTag, "processInput exception", ex);
        }
        this.text = null;
    }
}
