/*
 * Action view that shows a numeric count from the archive_icon layout and acts as one clickable
 * unit. setCount stores the value and writes it to the text view at once, and onMeasure writes it
 * again only when the count differs from the last measured one. With a click listener set, every
 * touch is intercepted, so the children never receive it.
 */
package com.drarozo.android.fw.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;


public class ArchiveStatusActionView extends FrameLayout {
	private int count = 0;
    /**
     * Starts at -1 so the first measure always writes the text, since count starts at 0.
     */
    private int lastMeasuredCount = -1;
	private View.OnClickListener clickListener;
	private TextView countView;
	private View rootView;

    public ArchiveStatusActionView(@NonNull Context context) {
		super(context, null);
		initView(context);
	}

	public ArchiveStatusActionView(@NonNull Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		initView(context);
	}

	public ArchiveStatusActionView(@NonNull Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void updateCountText(){
		if (countView == null && rootView != null){
			countView = rootView.findViewById(R.id.TextView_archive);
		}
		if (countView != null){
			countView.setText(Integer.toString(count));
		}
	}
	
	private void initView(Context c){
		// Inflating with this view as root attaches the layout here and returns this view, so
		// later lookups search its children.
		rootView = LayoutInflater.from(c).inflate(R.layout.archive_icon, this);
		setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		updateCountText();
	}

	public void setCount(int count) {
            this.count = count;
            updateCountText();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true sends each touch to this view's own click handling; without a listener
		// the children get the events.
		return clickListener != null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (count != lastMeasuredCount){
            updateCountText();
            lastMeasuredCount = count;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

	@Override
	public void setOnClickListener(OnClickListener clickListener) {
		super.setOnClickListener(clickListener);
		this.clickListener = clickListener;
	}
}
