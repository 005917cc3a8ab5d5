package com.drarozo.android.fw.purchase;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;

import com.drarozo.android.fw.ToolbarFragmentActivity;

import unnamed.AppInfo;
import unnamed.BillingManager;
import unnamed.Product;
import unnamed.PurchaseDetailFragment;
import unnamed.PurchaseListFragment;
import unnamed.PurchaseManager;
import unnamed.PurchasesModel;
import unnamed.UiUtils;

/**
 * An activity representing a list of Items. When the layout has no detail
 * container, touching an item leads to a {@link PurchaseDetailActivity}
 * representing item details. When the layout has a detail container, the
 * activity presents the list of items and item details side-by-side.
 * <p/>
 * The list of items is a {@link PurchaseListFragment} and the item details
 * (if present) is a {@link PurchaseDetailFragment}.
 * <p/>
 * This activity also implements the required
 * {@link PurchaseListFragment.PurchaseSelectListener} interface to listen for item selections.
 */
public abstract class PurchaseListActivity extends ToolbarFragmentActivity implements PurchaseListFragment.PurchaseSelectListener {

    /**
     * Loads purchases, then opens the detail screen. If they did not come from the web, a bare
     * element holding only the product is sent instead of the loaded one.
     */
    public static void launchDetail(@NonNull final Context context, @NonNull final Product product) {
        final PurchasesModel factory = PurchasesModel.getInstance();
        factory.loadPurchases(context, new PurchasesModel.LoadListener() {
            @Override
            public void onLoaded(boolean purchasesWereLoadedFromWeb) {
                PurchaseElement purchase;
                // try to find the purchase
                if (!purchasesWereLoadedFromWeb) {
                    purchase = new PurchaseElement(product);
                } else {
                    // successfully loaded purchases
                    purchase = (PurchaseElement) factory.getByKey(product.getProductId());
                }
                // The intent comes from AppInfo, since this static method has no activity to
                // ask for getDetailActivityClass().
                final Intent detailIntent = AppInfo.getInstance().getPurchaseDetailIntent(context);
                detailIntent.putExtra("item_id", purchase);
                context.startActivity(detailIntent);
            }
        });
    }

    private void setupReloadButton() {
        findViewById(R.id.button_purchase_list_reload).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // A failed query shows an error toast instead of escaping the click handler.
                    getStore().queryPurchases(null);
                } catch (Exception e) {
                    UiUtils.showToastResId(getBaseContext(), R.string.msg_product_error_load, new Object[0]);
                }
            }
        });
    }

    private BillingManager getStore() {
        return PurchaseManager.getInstance();
    }

    /**
     * Whether or not the activity is in two-pane mode, i.e. the layout has a
     * detail container.
     */
    private boolean isTwoPane;

    @NonNull
    protected abstract Fragment createListFragment();

    /**
     * Callback method from {@link PurchaseListFragment.PurchaseSelectListener}
     * indicating that the given item was selected.
     */
    @Override
    public void onPurchaseSelected(PurchaseElement purchase) {
        // "item_id" is the key PurchaseDetailActivity reads, in both the two-pane and the
        // single-pane branch.
        if (isTwoPane) {
            // In two-pane mode, show the detail view in this activity by
            // adding or replacing the detail fragment using a
            // fragment transaction.
            Bundle arguments = new Bundle();
            arguments.putParcelable("item_id", purchase);
            PurchaseDetailFragment fragment = createDetailFragment();
            fragment.setArguments(arguments);
            // Replace means at most one detail fragment sits in the container.
            getSupportFragmentManager().beginTransaction().replace(R.id.purchase_detail_container, fragment).commit();
        } else {
            // In single-pane mode, simply start the detail activity
            // for the selected item.
            Intent detailIntent = new Intent(this, getDetailActivityClass());
            detailIntent.putExtra("item_id",
                    purchase);
            startActivity(detailIntent);
        }
    }

    @NonNull
    protected abstract PurchaseDetailFragment createDetailFragment();

    @NonNull
    protected abstract Class getDetailActivityClass();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_list;
    }

    @Override
    protected boolean usesContentFragment() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list fragment goes through the platform fragment manager, while detail fragments go
        // through the support manager. The tag is how onStart finds it again.
        final FrameLayout purchaseList = findViewById(R.id.purchase_list);
        if (purchaseList != null) {
            // Add the list fragment if the layout has a container for it.
            getFragmentManager().beginTransaction().replace(R.id.purchase_list, createListFragment(), "PurchaseListFragment").commit();
        }
        // The detail container is only present in two-pane layouts.
        if (findViewById(R.id.purchase_detail_container) != null) {
            // Set only here, from whether the inflated layout has a detail container. It stays
            // false otherwise.
            isTwoPane = true;
        }
        unnamed.InfoHelper.attachInfoButton(this, R.id.ImageButton_purchase_list_Info, R.string.infoText_purchase_list, "help.htm#purchaseList");
        setupReloadButton();
    }

    @Override
    public void onDestroy() {
        // Any failure while removing the list fragment is ignored, so super.onDestroy() always
        // runs.
        try {
            final FragmentManager supportFragmentManager = getSupportFragmentManager();
            // Searched by container id in the support fragment manager.
            final android.support.v4.app.Fragment purchaseListFragment = supportFragmentManager.findFragmentById(R.id.purchase_list);
            if (purchaseListFragment != null) {
                supportFragmentManager.beginTransaction().remove(purchaseListFragment).commit();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Choice mode is turned on only in two-pane layouts.
        if (isTwoPane) {
            final Fragment fragmentById = getFragmentManager().findFragmentByTag("PurchaseListFragment");
            // instanceof also rejects null, and it skips any other fragment stored under the same
            // tag.
            if (fragmentById != null && fragmentById instanceof PurchaseListFragment) {
                final PurchaseListFragment purchaseListFragment = (PurchaseListFragment) fragmentById;
                purchaseListFragment.setChoiceModeEnabled(true);
            }
        }
    }
}
