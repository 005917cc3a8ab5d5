package unnamed;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Observer;

/**
 * Base for an EditText bound to an Observed. The constructor registers this as an observer,
 * so detach must be called to drop that reference.
 */
public abstract class EditTextBinder implements Observer {
    @NonNull protected final Observed model;
    @NonNull protected final Context context;
    protected EditText editText;

    @Nullable protected String text = null;

    protected abstract String formatValue(double value);
    protected abstract double getValue();
    protected abstract void commitValue();

    protected EditTextBinder(@NonNull Context context, @NonNull Observed model) {
        this.model = model;
        this.context = context;
        model.addObserver(this);
    }

    public void detach() {
        this.model.deleteObserver(this);
    }

    /**
     * With a null view nothing is bound and editText stays null. showValue needs a prior bind with
     * a real view.
     */
    protected void bindView(@Nullable View view, @IdRes int id) {
        if (view != null) {
            editText = view.findViewById(id);
            showValue(getValue());
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, @Nullable KeyEvent event) {
                    boolean consumed = false;
                    if (event == null) {
                        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                            commitValue();
                        }
                    } else {
                        // key event (e.g. Enter): commit on key down, consume the rest
                        if (actionId != 0) {
                            return consumed;
                        } else if (event.getAction() != KeyEvent.ACTION_DOWN) {
                            return true;
                        } else {
                            commitValue();
                        }
                    }
                    return consumed;
                }
            });
            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(@NonNull Editable s) {
                    // Keeps the latest raw text for commitValue to use. It is not parsed here.
                    text = s.toString();
                }
            });
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Losing focus also commits, so leaving the field without pressing Done still
                    // saves.
                    if (!hasFocus) commitValue();
                }
            });
        }
    }

    public void onModelChanged() {}

    /**
     * Rewrites the field only when the formatted value differs, so a matching value does not
     * disturb typing. Clearing and then appending leaves the cursor after the new text. The shown
     * text is not user input, so leaving the field does not commit its rounded value.
     */
    protected void showValue(double value) {
        CharSequence s = editText.getText();
        String formatted = formatValue(value);
        if (!formatted.equals(s.toString())) {
            editText.setText("");editText.append(formatted);
            text = null;
        }
    }

}
