/*
 * Toolbar button that switches between a plain icon and a red-tinted new-notification icon. Each
 * constructor inflates notification_icon into this frame and draws the current state.
 * setHasNewNotification redraws at once, and onMeasure redraws again whenever the flag differs
 * from the last state it drew. Once a click listener is set, touches go to this view instead of
 * the inner button.
 */
package com.drarozo.android.fw.notification;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.drarozo.timelapse.R;


/**
 * Notification icon view for the toolbar.
 * Displays one icon if there are no new notifications, and another icon if there are some new notifications
 */
public class NotificationStatusActionView extends FrameLayout{
    private View contentView;
    private ImageButton iconButton;
    private boolean hasNewNotification = false;
    /**
     * State last drawn by onMeasure, compared there with hasNewNotification so that not every
     * measure pass redraws the icon.
     */
    private boolean lastNotificationState = false;
    private OnClickListener clickListener;

    public NotificationStatusActionView(@NonNull Context context) {
        super(context, null);
        inflateLayout(context);
    }

    public NotificationStatusActionView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        inflateLayout(context);
    }

    public NotificationStatusActionView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }

    private void refreshIcon(){
        // The button is found once in the inflated layout and then kept; while contentView is null
        // nothing is drawn.
        if(iconButton == null){
            if (contentView != null) {
                iconButton = contentView.findViewById(R.id.ImageButton_notification);
            }
        }
        if(iconButton != null) {
            if (hasNewNotification) {
                iconButton.setImageResource(R.drawable.icon_notificationNewButtonToolbar);
                iconButton.setColorFilter(Color.RED);
            }else{
                iconButton.setImageResource(R.drawable.icon_notificationNoneButtonToolbar);
                iconButton.clearColorFilter();
            }
        }
    }

    private void inflateLayout(Context context){
        // Passing this as the root attaches the inflated children to this frame and returns the
        // frame itself, so contentView is this view.
        contentView = LayoutInflater.from(context).inflate(R.layout.notification_icon, this);
        // keep the children from taking focus
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        refreshIcon();
    }

    public void setHasNewNotification(boolean hasNewNotification) {
        this.hasNewNotification = hasNewNotification;
        refreshIcon();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true while a listener is set keeps touches from reaching the inner
        // ImageButton, so this view's click handler fires instead of the button's.
        return clickListener != null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if(hasNewNotification != lastNotificationState){
            refreshIcon();
            lastNotificationState = hasNewNotification;
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // Kept here because onInterceptTouchEvent needs to know whether a listener exists.
        this.clickListener = l;
    }
}
