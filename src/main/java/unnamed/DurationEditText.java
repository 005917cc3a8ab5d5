/*
 * Binds a text field to a DurationModel. Values from the model are shown with at most maxDecimals
 * fraction digits, and text typed by the user is parsed and written back to the model with the
 * given data context. Observer updates are ignored, so the display changes only through refresh or
 * onModelChanged.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;

import com.drarozo.android.fw.data.DataNotification;

import java.util.Observable;

public class DurationEditText extends EditTextBinder {
    private final String logTag = "DurationEditText";
    private DurationModel durationModel;
    private DataNotification.DataContext dataContext;
    private int maxDecimals;

    public DurationEditText(@NonNull Context context,
                            @NonNull View parent,
                            DurationModel model,
                            int editTextViewId, int maxDecimals,
                            DataNotification.DataContext dataContext) {
        super(context, model);
        durationModel = model;
        this.dataContext = dataContext;
        this.maxDecimals = maxDecimals;
        bindView(parent, editTextViewId);

        // With no decimals allowed, the keyboard accepts digits only, so no separator can be
        // typed.
        if (null != editText && maxDecimals == 0)
            editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    }

    @Override
    protected String formatValue(double value) {
        // Smaller values ask for more fraction digits, then maxDecimals caps them. With
        // maxDecimals 2, 0.01 asks for 3 digits and gets 2, while 0.5 keeps 1. With maxDecimals 0,
        // no value shows a fraction.
        int maxDigits = 1;
        // Limit to avoid "0" appearing.
        if (value < 0.02) maxDigits = 3;
        else if (value < 0.2) maxDigits = 2;
        if (maxDigits > maxDecimals) maxDigits = maxDecimals;
        return DecimalFormatUtil.formatDecimal(value, maxDigits);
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
        return durationModel.getValue();
    }

    public void refresh() {
        showValue(getValue());
    }

    @Override
    protected synchronized void commitValue() {
        // Empty or absent input leaves the model unchanged.
        if (null == text || text.length() == 0)
            return;
        try {
            // Accept a comma as decimal separator.
            Double value = Double.parseDouble(text.replace(',', '.'));
            durationModel.setValue(value, dataContext);
        } catch (Exception ex) {
            Log.w(logTag, "processInput exception", ex);
        }
        // The text is cleared after each attempt, so text that fails to parse is logged and
        // discarded, not retried.
        this.text = null;
    }
}
