package com.drarozo.android.fw.ui;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import unnamed.UiUtils;

/**
 * A TextView that resizes itself to match the specified width.
 */
public class AutoResizeTextView extends android.support.v7.widget.AppCompatTextView {
    /**
     * Called after each resizeText with the paint size before fitting and the chosen size, both in
     * pixels.
     */
    public interface OnResizeListener {
        public void onResize(TextView textView, float oldSize, float newSize);
    }

    /**
     * When true, the upper bound is 32 dp. Otherwise it is the text size given in the layout.
     */
    private static final boolean AUTO_DEFAULT_MAX_TEXT_SIZE = true;
    private static final float DEFAULT_MAX_TEXT_SIZE = 32;
    private static final float DEFAULT_MIN_TEXT_SIZE = 4;

    private float maxTextSize;
    private float minTextSize;
    private float originalTextSize;

    private OnResizeListener resizeListener;

    /**
     * A separate paint is used for measuring, so trial sizes never touch the view's own paint.
     */
    private Paint paint;
    private boolean needsResize = false;
    private boolean addEllipsis = true;

    public AutoResizeTextView(@NonNull Context context) {
        this(context, null);
    }

    public AutoResizeTextView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoResizeTextView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initPaint();

        // Retrieve the original text size so we can reset before measuring.
        originalTextSize = getTextSize();

        // Retrieve the max text size.
        maxTextSize = (AUTO_DEFAULT_MAX_TEXT_SIZE)
                ? UiUtils.dpToPx(context, DEFAULT_MAX_TEXT_SIZE)
                : getTextSize();

        minTextSize = UiUtils.dpToPx(context, DEFAULT_MIN_TEXT_SIZE);
    }

    private void initPaint() {
        paint = new Paint();
        paint.set(getPaint());
    }
    /**
     * Calls super directly so that restoring does not overwrite originalTextSize. Sizes of zero or
     * less are ignored.
     */
    public void restoreTextSize(){
        if (originalTextSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        }
    }
    /**
     * Resize the text size with specified width and height
     *
     * @param width available width in pixels
     * @param height available height in pixels
     */
    public void resizeText(int width, int height) {
        CharSequence text = getText();

        // Do not resize if the view does not have dimensions or there is no text
        if (text == null || text.length() == 0 || width <= 0 || height <= 0 || originalTextSize == 0) {
            return;
        }

        // Store the original size of the view's paint
        float originalSize = getPaint().getTextSize();

        // Available width without horizontal padding
        int targetWidth = width - getPaddingLeft() - getPaddingRight();

        float maxBoundSize = maxTextSize;
        float minBoundSize = minTextSize;

        // Measure with a separate paint so the view's own paint stays untouched
        paint.set(getPaint());
        float currentTextSize = originalTextSize;
        paint.setTextSize(currentTextSize);

        // If the text already fits at the original size, that size is kept, even when it exceeds
        // the upper bound.
        if (!(paint.measureText(text.toString()) <= targetWidth)) {
            // too big: binary search between min and max text size, starting at the original size;
            // currentTextSize is the lower bound and always the largest size known to fit
            float targetTextSize = currentTextSize;
            // Binary search with the lower bound at the minimum size. The first probe is the
            // original size, which is already known to be too wide. It stops once the window is
            // 0.5 px or less. For example, with min 8, max 64 and original 40, the probes go 40,
            // then 24, and so on. If nothing fits, the result is the minimum size.
            currentTextSize = minBoundSize;
            while (maxBoundSize - currentTextSize > 0.5f) {
                // test this target text size
                paint.setTextSize(targetTextSize);

                // Exactly matching the width counts as too big here, unlike the first check.
                if (!(paint.measureText(text.toString()) >= targetWidth)) {
                    // fits - increase min bound
                    currentTextSize = targetTextSize;
                } else {
                    // too big - decrease max bound
                    maxBoundSize = targetTextSize;
                }
                // set next target text size in the middle of our window
                targetTextSize = (maxBoundSize + currentTextSize) / 2.0f;
            }
        }

        // Set the text view text size to the calculated size; super keeps originalTextSize
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);

        // Notify the listener if registered
        if (resizeListener != null) {
            resizeListener.onResize(this, originalSize, currentTextSize);
        }

        // Reset force resize flag
        needsResize = false;
    }

    public boolean getAddEllipsis() {
        return addEllipsis;
    }

    public float getMaxTextSize() {
        return maxTextSize;
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Fits only when the bounds changed or a resize was requested by a size or text change.
        if (changed || needsResize) {
            int widthLimit = (right - left) - getCompoundPaddingLeft() - getCompoundPaddingRight();
            int heightLimit = (bottom - top) - getCompoundPaddingBottom() - getCompoundPaddingTop();
            resizeText(widthLimit, heightLimit);
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            needsResize = true;
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // A text change returns to the original size first, so the next layout fits the new text
        // from that size instead of the previously shrunk one.
        needsResize = true;
        restoreTextSize();
    }

    public void setAddEllipsis(boolean addEllipsis) {
        this.addEllipsis = addEllipsis;
    }

    public void setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;

        requestLayout();
        invalidate();
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        requestLayout();
        invalidate();
    }

    public void setOnResizeListener(OnResizeListener resizeListener) {
        this.resizeListener = resizeListener;
    }

    /**
     * Every explicit size change becomes the new starting size for fitting.
     */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        originalTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        originalTextSize = getTextSize();
    }
}
