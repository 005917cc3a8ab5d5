/*
 * Toolbar action view that shows the wallet balance as a number. It inflates its layout into
 * itself when constructed and writes the balance into the value text view. Each measure pass
 * rebinds only when the balance differs from the last value shown, and refresh forces a rebind.
 */
package com.drarozo.android.fw.rewards;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.Wallet;

public class WalletStatusActionView extends FrameLayout {

    private TextView valueView;
    private View contentView;
    /**
     * A value of -1 means nothing has been shown yet; any real balance, even 0, differs from it,
     * so the first measure with a wallet present binds the text.
     */
    private int lastValue = -1;

    public WalletStatusActionView(final @NonNull Context context) {
        super(context, null);
        inflateView(context);
    }

    public WalletStatusActionView(final @NonNull Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        inflateView(context);
    }

    public WalletStatusActionView(final @NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateView(context);
    }

    private void inflateView(Context context) {
        // Inflating with this as the root attaches the layout as a child and returns this view.
        contentView = LayoutInflater.from(context).inflate(R.layout.actionbar_reward_action, this);
        bindWalletValue();
    }

    private void bindWalletValue() {
        final Wallet w = Wallet.getInstance();
        if (w != null) {
            int value = w.getBalance();

            // The text view is looked up once and then cached.
            if ((valueView == null) && (contentView != null)) {
                valueView = contentView.findViewById(R.id.TextView_wallet_value);
            }
            if (valueView != null) {
                valueView.setText(Integer.toString(value));
                lastValue = value;
            }
        }
    }

    public void refresh()  {
        bindWalletValue();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Wallet w = Wallet.getInstance();
        if (w != null) {
            if (lastValue != w.getBalance()) {
                bindWalletValue();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
