/*
 * Shows the purchase catalog as a list and forwards each tapped entry to the hosting activity,
 * which must implement PurchaseSelectListener. onCreate loads the catalog through PurchasesModel,
 * installs PurchaseAdapter and subscribes to both the catalog and the billing store. Every change
 * notification, and the end of loading, only calls notifyDataSetChanged, so rows are redrawn from
 * current data. Each row shows the item's description, an icon chosen from the product type and
 * the store's purchase record, and a marker when the store returns a granting product for it. The
 * checked row's position survives recreation through the saved state bundle.
 */
package unnamed;

import android.app.Activity;
import android.app.ListFragment;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drarozo.android.fw.purchase.PurchaseElement;

import java.util.Observable;
import java.util.Observer;

/**
 * lists purchases. Purchases are listed by catalog sequence
 */
public class PurchaseListFragment extends ListFragment implements Observer {

    @Nullable
    private PurchasesModel catalog;
    
    @Nullable
    private BaseAdapter adapter;

    /**
     * Used while no activity is attached, so selections arriving then are dropped instead of
     * reaching a detached activity.
     */
    @NonNull
    private static PurchaseSelectListener noOpListener = new PurchaseSelectListener() {
        @Override
        public void onPurchaseSelected(PurchaseElement item) {
        }
    };
    
    @NonNull
    private PurchaseSelectListener listener = noOpListener;
    
    private static final String STATE_CHOSEN_ID = "PurchaseListFragment: activated_position";
    /**
     * Holds ListView.INVALID_POSITION while no row is checked.
     */
    private int mActivatedPosition = ListView.INVALID_POSITION;

    public PurchaseListFragment() {}
    
    private BillingManager getStore() {
        return BillingManager.getInstance();
    }
    
    /**
     * INVALID_POSITION unchecks the row checked before; any other position is checked, and in
     * single choice mode the list clears the previous one itself.
     */
    private void setActivatedPosition(int position) {
        if (position == ListView.INVALID_POSITION) {
            getListView().setItemChecked(mActivatedPosition, false);
        } else {
            getListView().setItemChecked(position, true);
        }

        mActivatedPosition = position;
    }
    
    public void setChoiceModeEnabled(boolean enabled) {
        getListView().setChoiceMode(enabled ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_NONE);
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Activities containing this fragment must implement its callbacks.
        if (!(activity instanceof PurchaseSelectListener)) {
            // Failing at attach time exposes a host without the callback at once, rather than at
            // the first tap.
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }

        listener = (PurchaseSelectListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        final Activity activity = getActivity();
        if (activity != null) {
            // The load listener redraws the list once loading ends, if the adapter still exists,
            // and shows an error toast on failure. It keeps the activity captured here.
            catalog = PurchasesModel.initialize(activity, new PurchasesModel.LoadListener() {
                
                @Override
                public void onLoaded(boolean success) {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (!success) {
                        UiUtils.showToastResId(activity, R.string.msg_product_error_load);
                    }
                }
            });
            
            adapter = new PurchaseAdapter(activity);
            setListAdapter(adapter);
            
            // Both sources call update(), which redraws every row. These registrations end in
            // onDestroyView, and onViewCreated renews them for each new view.
            catalog.addObserver(this);
            getStore().addObserver(this);
        } else {
            Log.e("PurchaseListFragment", "No activity available");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        
        // Dropping the references makes a load callback that arrives after destruction skip the
        // redraw, since onLoaded checks adapter for null.
        if (catalog != null) {
            catalog = null;
        }
        if (adapter != null) {
            adapter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        catalog.deleteObserver(this);
        getStore().deleteObserver(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        
        // Reset the active callbacks interface to the dummy implementation.
        listener = noOpListener;
    }
    
    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);
        
        // The list position is used directly as the catalog index, consistent with getItemId
        // returning the position.
        listener.onPurchaseSelected((PurchaseElement) catalog.getItemAt(position));
    }
    
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mActivatedPosition != ListView.INVALID_POSITION) {
            // Serialize and persist the activated item position.
            outState.putInt(STATE_CHOSEN_ID, mActivatedPosition);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // java.util.Observable skips an observer that is already registered, so adding again after
        // onCreate still leaves one registration per source.
        catalog.addObserver(this);
        getStore().addObserver(this);

        // Restore the previously serialized activated item position.
        if ((savedInstanceState != null) && savedInstanceState.containsKey(STATE_CHOSEN_ID)) {
            // The check is restored only here, once the view exists, because setActivatedPosition
            // works on getListView.
            setActivatedPosition(savedInstanceState.getInt(STATE_CHOSEN_ID));
        }
    }
    
    
    class PurchaseAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private BillingManager store;
        private Drawable defaultIcon;
        private Drawable themedIcon;
        
        public PurchaseAdapter(@NonNull Activity activity) {
            inflater = activity.getLayoutInflater();
            store = getStore();
            defaultIcon = IconProvider.getTintedDrawable(activity, R.drawable.icon_purchaseButton, Color.DKGRAY, PorterDuff.Mode.SRC_ATOP);
            themedIcon  = IconProvider.getTintedDrawable(activity, R.drawable.icon_purchaseButton, UiUtils.getAccentColor(activity), PorterDuff.Mode.SRC_ATOP);
        }

        @Override
        public int getCount() {
            return catalog.size();
        }

        @Override
        public Object getItem(int position) {
            return catalog.getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {

            // Only new rows are inflated and given a ViewHolder; recycled rows reuse the holder
            // stored in their tag.
            if (row == null) {
                row = inflater.inflate(R.layout.list_purchases_rowlayout, parent, false);

                ViewHolder holder = new ViewHolder();

                holder.powerText = row.findViewById(R.id.text_power);
                holder.label = row.findViewById(R.id.label);
                holder.icon = row.findViewById(R.id.icon);

                row.setTag(holder);
            }

            PurchaseElement item = (PurchaseElement) getItem(position);
            ViewHolder holder = (ViewHolder) row.getTag();
            holder.label.setText(item.getDescriptionSpanned(row.getContext()));
            
            Product product = item.getProduct();
            Product grantingProduct = getStore().getGrantingProduct(product);
            
            // Subscriptions get the accent-tinted icon and everything else the dark-gray one; the
            // purchase checks below may replace it.
            holder.icon.setImageDrawable(product.isSubscription() ? themedIcon : defaultIcon);
            holder.powerText.setVisibility(grantingProduct == null ? View.INVISIBLE : View.VISIBLE);
            
            // A known purchase shows the off check for INVALID and the on check for VALIDATED, and
            // any other validation state keeps the icon set above. Without a purchase record, a
            // true refreshEntitlement still shows the on check.
            PurchaseInfo purchase = store.getPurchase(product);
            if (purchase != null) {
                // display valid/invalid status for known purchase based on verification
                PurchaseInfo.ValidationState state = purchase.getValidationState();
                switch (state) {
                    case INVALID:
                        holder.icon.setImageResource(R.drawable.btn_check_buttonless_off);
                        break;
                    case VALIDATED:
                        holder.icon.setImageResource(R.drawable.btn_check_buttonless_on);
                        break;
                }
            } else if (store.refreshEntitlement(product)){
                holder.icon.setImageResource(R.drawable.btn_check_buttonless_on);
            }
            
            return row;
        }


        class ViewHolder {
            public TextView label;
            public ImageView icon;
            public TextView powerText;
        }
    }

    /**
     * Called by both the catalog and the store; it redraws only while the adapter exists.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public interface PurchaseSelectListener {
        void onPurchaseSelected(PurchaseElement item);
    }

}
