/*
 * Shows the details of one purchasable item and lets the user buy it, start a trial or, when ads
 * are forced off, consume it through a hidden long-press dialog. The item arrives as a parcelable,
 * from saved state or the arguments, in onCreate. onCreateView inflates the layout and calls
 * updateUi, which rewires the three buttons and repopulates the views from BillingManager's
 * current state. Purchase and consume results come back through the two listener fields, which
 * update BillingManager and refresh the UI at once and again after queryPurchases reports an
 * inventory. Subclasses supply only the activity class used to open related power-pack details.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.drarozo.android.fw.ad.AdSupportFragmentActivity;
import com.drarozo.android.fw.purchase.PurchaseElement;

import java.sql.Date;
import java.text.DateFormat;
import java.util.List;

public abstract class PurchaseDetailFragment extends Fragment {

    /**
     * Gates the verbose logging in handleActivityResult; fixed when the class loads from the
     * sandbox flag.
     */
    private static final boolean DEBUG = AppConfig.sandbox;

    					@NonNull	private String 					logTag 		= "PurchaseDetailFragment";

    					/**
    					 * The item being shown; set in onCreate from saved state or the "item_id"
    					 * argument and cleared in onDestroy. Most helpers below dereference it
    					 * directly, so they rely on onCreate having set it.
    					 */
    					@Nullable	private PurchaseElement 		element;

    					/**
    					 * Analytics tracker fetched in onCreate; the button handlers and the
    					 * invalid-payload path send events through it.
    					 */
    					@Nullable	private Tracker 				tracker;

	/**
	 * Handed to BillingManager.launchPurchase by purchase(), which reports the outcome back here.
	 */
	@NonNull	protected 			IabHelper.OnPurchaseFinishedListener 	purchaseListener	= new PurchaseListener();

	/**
	 * Handed to BillingManager.consume by consume(), which reports the outcome back here.
	 */
	@NonNull	protected 			IabHelper.OnConsumeFinishedListener 	consumeListener		= new ConsumeListener();

	/**
	 * Sorts a finished purchase into three outcomes. A failed result goes to handlePurchaseError.
	 * A purchase that verifyPurchase rejects is sent to analytics with its payload and JSON and
	 * shown as an authenticity error. A verified one is granted and refreshes the UI.
	 */
	private class PurchaseListener implements IabHelper.OnPurchaseFinishedListener {
		@Override
		public void onPurchaseFinished(@NonNull IabResult result, @NonNull PurchaseInfo purchase) {
			if (AppConfig.sandbox) Log.d(logTag, "Purchase finished: " + result + ", purchase: " + purchase);

			BillingManager billing = BillingManager.getInstance();
			// Without a BillingManager instance the result is dropped and nothing is granted.
			if (billing == null) return;

			if (result.isFailure()) {
				handlePurchaseError(result);
			} else if (!billing.verifyPurchase(purchase)) {
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(getString(R.string.event_cat_Configuration))
                        .setAction(getString(R.string.event_action_Purchase_InvalidPayload))
                        .setLabel(getString(R.string.event_label_PurchaseDetails))
                        .set("Payload",purchase.getDeveloperPayload())
                        .set("PurchaseJSON",purchase.getJson())
                        .build()
                );
				// getActivity() is null once the fragment is detached, which can happen before the
				// asynchronous callback arrives; the toast is skipped then.
				FragmentActivity activity = PurchaseDetailFragment.this.getActivity();
				if (activity != null) {
					UiUtils.showToast(activity, PurchaseDetailFragment.this.getResources().getString(R.string.msg_product_error_authenticity));
				}
			} else {
				if (AppConfig.sandbox) Log.d(logTag, "Purchase successful.");

				// The congratulation toast appears only if BillingManager knows the product id;
				// the grant below happens either way.
				Product product = BillingManager.getInstance().getProductById(purchase.getProductId());
				if (product != null) {
					if (AppConfig.sandbox) Log.d(logTag, "Purchase " + product.getId() + ". Congratulating user.");
					FragmentActivity activity = PurchaseDetailFragment.this.getActivity();
					if (activity != null) {
						UiUtils.showToast(activity, PurchaseDetailFragment.this.getResources().getString(product.getTitleRes()));
					}
				}

				// Granted before updateUi so that the immediate refresh can read the new
				// entitlement.
				billing.grantPurchase(purchase);

				// Refresh now, then again once queryPurchases delivers an inventory; getView() is
				// re-read at callback time, and updateUi tolerates null.
				updateUi(getView());

				try {
					billing.queryPurchases(inventory -> updateUi(getView()));
				} catch (Exception e) {
					if (AppConfig.sandbox)
						Log.d(logTag, "Can't get purchases", e);
				}
			}
		}
	}

	/**
	 * Support-only dialog with the typed text masked as a password. The item is consumed only when
	 * the text equals AppConfig.secretKey; any other text shows a warning toast and closes the
	 * dialog.
	 */
	private void showDeletePurchaseDialog(@NonNull final Context context, @NonNull final PurchaseElement element) {
		AlertDialog.Builder alert = new AlertDialog.Builder(context);

		alert.setTitle("Support only: Delete this purchase");

		// Set an EditText view to get user input
		final EditText input = new EditText(context);
		input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		alert.setView(input);

		alert.setPositiveButton("Delete Purchase", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// Exceptions from the consume path are caught here and sent to ErrorReporter
				// instead of escaping the click handler.
				try {
					String value = input.getText().toString();
					if (AppConfig.secretKey.equals(value)) {
						consume(element.getProduct());
						ErrorReporter.log("Consume button:" + element.getProduct().getId() + " consumed!");
					} else {
						UiUtils.showToast(PurchaseDetailFragment.this.getActivity(),"Don't do this; you will loose your purchase!!!");
						dialog.cancel();
					}
				} catch (Exception e) {
					ErrorReporter.logException(e);
					Log.e(logTag,"Exception in Delete Purchase (consume)" , e);
				}
			}
		});

		alert.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// Canceled.
				dialog.cancel();
			}
		});

		alert.show();
	}

	/**
	 * Mirrors PurchaseListener for consumption. On success BillingManager revokes the purchase and
	 * the user sees a toast. The UI is refreshed now and again after a new inventory arrives.
	 */
	private class ConsumeListener implements IabHelper.OnConsumeFinishedListener {
		@Override
		public void onConsumeFinished(PurchaseInfo purchase, IabResult result) {
			if (AppConfig.sandbox) Log.d(logTag, "Consume finished: " + result + ", purchase: " + purchase);

			BillingManager billing = BillingManager.getInstance();
			if (billing == null) return;

			if (result.isFailure()) {
				handlePurchaseError(result);
			} else {
                billing.revokePurchase(purchase);
				UiUtils.showToast(getActivity(),"Product consumed (cancelled)");

				updateUi(getView());

				try {
					billing.queryPurchases(new BillingManager.InventoryListener() {
						@Override
						public void onInventory(Inventory inventory) {
							updateUi(getView());
						}
					});
				} catch (Exception e) {
					if (AppConfig.sandbox) Log.d(logTag, "Can't get purchases",e);
				}
			}
		}
	}

	/**
	 * Single refresh entry point used after each billing change; the buttons are re-set before
	 * populateViews fills the text.
	 */
	private void updateUi(@Nullable View view) {
		if (view == null) {
			Log.w(logTag,"updateUi: view is null; nothing to update");
		} else {
			setupSaveButton(view);
			setupTryButton(view);
			setupCancelButton(view);
			populateViews(view);
		}
	}

	/**
	 * Records a trial through recordPurchase and shows an error toast if that returns false or no
	 * item is set. It then shows the expiry from the stored lockout, if one exists, and refreshes
	 * the view.
	 */
	private void startTrial(@NonNull View view, @NonNull Product product) {
		if (!BillingManager.getInstance().recordPurchase(product) || element == null) {
			UiUtils.showToast(getActivity(), getResources().getString(R.string.msg_product_trial_error_toast));
		}

		RetryLimiter.Lockout lockout = BillingManager.getInstance().getStoredState(element.getProduct());
		if (lockout != null) {
			// The lockout expiry is a millisecond timestamp; DateFormat renders it as date and
			// time in the default locale.
			Date expirationDate = new Date(lockout.getExpiresAt());
			DateFormat df = DateFormat.getDateTimeInstance();
			String payload =
					String.format(getResources().getString(R.string.msg_product_trial_confirm_toast),
							df.format(expirationDate)
					);
			UiUtils.showToast(getActivity(), payload);
		}

		updateUi(view);
	}

	/**
	 * Response codes 0, 1 and -1005 are only logged at info level. Any other code shows a toast
	 * with the number, or a warning log when detached. A null result does nothing.
	 */
	private void handlePurchaseError(@Nullable IabResult result) {
		if (result != null) {
			switch (result.getResponse()) {
				case 0: // OK
				case 1: // User Cancelled
				case -1005:
					Log.i(this.logTag, "Error during purchasing: " + result.getResponse());
					break;
				default:
					if (getActivity() != null) {
						UiUtils.showToast(getActivity(), getString(R.string.msg_product_error_code, result.getResponse()));
					} else {
						Log.w(this.logTag, "Error during purchasing: " + result.getResponse());
					}
			}
		}
	}

	/**
	 * A false return means the purchase flow could not be started; otherwise the result arrives in
	 * purchaseListener.
	 */
	private void purchase(@NonNull Product product) {
		if (!BillingManager.getInstance().launchPurchase(product,getActivity(), purchaseListener)) {
			UiUtils.showToast(getActivity(),getResources().getString(R.string.msg_product_error_google_play));
		}
	}

	/**
	 * Fills the title, the subtitle, the power-pack list and a status block with three branches:
	 * not bought and in trial, not bought and not in trial, and bought. Does nothing unless both
	 * the view and element exist.
	 */
	private void populateViews(@Nullable View view) {
		if (view == null || element == null) return;

		TextView tvTitle = view.findViewById(R.id.TextView_purchase_title);
		if (tvTitle != null) {
			tvTitle.setText(element.getDescriptionSpanned(view.getContext()));
		}

		TextView subtitle = view.findViewById(R.id.TextView_purchase_description);
		if (subtitle != null) {
			FragmentActivity activity = getActivity();
			// Inside an AdSupportFragmentActivity the raw subtitle text goes through that
			// activity's display helper fromHtml; otherwise the element's own spanned subtitle is
			// used.
			if (activity != null && activity instanceof AdSupportFragmentActivity) {
				AdSupportFragmentActivity adSupportActivity = (AdSupportFragmentActivity) activity;
				AppInfo adConfig = adSupportActivity.getAdConfig();
				CharSequence richText = adConfig.getDisplayHelper().fromHtml(view.getContext(),element.getSubtitleText(view.getContext()));
				subtitle.setText(richText);
			} else {
				subtitle.setText(element.getSubtitleSpanned(view.getContext()));
			}
		}

		PurchaseInfo purchase = getCurrentPurchase();

		{
			ViewGroup powerPackInfo = view.findViewById(R.id.layout_purchase_powerpack_info);
			if (powerPackInfo != null) {
				List<Product> powerPacks = getPowerPacks();
				// The power-pack section is hidden when there are no packs or the item already has
				// a purchase not marked INVALID; a purchase in INVALID state still shows the
				// packs.
				if (powerPacks == null || (purchase != null && purchase.getValidationState() != PurchaseInfo.ValidationState.INVALID ) ) {
					powerPackInfo.setVisibility(View.GONE);
				} else {
					powerPackInfo.setVisibility(View.VISIBLE);

					TextView tv = powerPackInfo.findViewById(R.id.textView_msg_purchase_powerpack_list);
					if (tv != null) {
						int count = powerPacks.size();
						// count is passed twice, once to pick the plural form and once as the
						// format argument.
						tv.setText(getResources().getQuantityString(R.plurals.msg_purchase_powerpack_info,count,count));
					}

					ViewGroup list = view.findViewById(R.id.layout_purchase_powerpack_list);
					if (list != null) {
						// Previous rows are cleared because updateUi runs again after every
						// billing change.
						list.removeAllViews();
						final Context context = list.getContext();

						LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

						// Each row opens the detail activity for its pack, using the
						// PurchaseElement from PurchasesModel when one exists, else a new one
						// built from the product.
						for (final Product product : powerPacks) {
							View item = inflator.inflate(R.layout.template_purchase_powerpack_item,list,false);
							if (item != null) {
								TextView tvProduct = item.findViewById(R.id.textView_product_info);
								ImageButton button = item.findViewById(R.id.button_show);

								if (tvProduct != null) {
									tvProduct.setText(product.getDisplayName());
								}
								if (button != null) {
									button.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											PurchaseElement element = PurchasesModel.peekInstance().findPurchase(product);

											if (element == null) {
												element = new PurchaseElement(product);
											}

											Intent detailIntent = new Intent(context, getDetailActivityClass());
											detailIntent.putExtra("item_id", element);
											startActivity(detailIntent);
										}
									});
								}
								list.addView(item);
							}
						}
					}
				}
			}
		}

		// Not bought means no direct purchase record and no entitlement from refreshEntitlement.
		// The bought branch can therefore be reached through entitlement alone, for instance
		// through a granting product.
		if (purchase == null && !isPurchased())  {
			if (isInTrial()) { // In trial, but not purchased yet

				TextView tv_purchaseOrTrial = view.findViewById(R.id.TextView_message_purchased_or_trial);
				if (tv_purchaseOrTrial != null) {
					tv_purchaseOrTrial.setVisibility(View.VISIBLE);
					tv_purchaseOrTrial.setText(getResources().getString(R.string.msg_purchase_in_trial));
				}

				// The lockout, when present, supplies both the count and the expiry shown in the
				// trial details; without one the details are hidden.
				RetryLimiter.Lockout lockout = BillingManager.getInstance().getStoredState(element.getProduct());
				TextView tv_orderDetails = view.findViewById(R.id.TextView_message_purchased_details);
				if (tv_orderDetails != null) {
					tv_orderDetails.setVisibility((lockout == null) ? View.GONE : View.VISIBLE);

					if (lockout != null) {
						Date expirationDate = new Date(lockout.getExpiresAt());
						DateFormat df = DateFormat.getDateTimeInstance();
						tv_orderDetails.setText(
								String.format(getResources().getString(R.string.msg_product_trial_details),
										lockout.getCount(),
										df.format(expirationDate)
								)
						);
					}
				}

				View priceInfo = view.findViewById(R.id.LinearLayout_price_info);
				if (priceInfo != null) {
					priceInfo.setVisibility(View.VISIBLE);
				}

				TextView tv_price = view.findViewById(R.id.TextView_purchase_currency_price);
				if (tv_price != null) {
					String priceText;
					// Price text joins description and subtitle with a space, falling back to a
					// no-price message if either is null.
					if (element.getDescription() != null && element.getSubtitle() != null) {
						priceText = element.getDescription() + " " + element.getSubtitle();
					} else {
						priceText = getResources().getString(R.string.msg_product_error_no_price);
					}

					tv_price.setText(priceText);
				}

			} else { // Not Purchased and not in trial

				TextView tv_purchaseOrTrial = view.findViewById(R.id.TextView_message_purchased_or_trial);
				if (tv_purchaseOrTrial != null) {
					tv_purchaseOrTrial.setVisibility(View.GONE);
				}

				TextView tv_orderDetails = view.findViewById(R.id.TextView_message_purchased_details);
				if (tv_orderDetails != null) {
					String trialDetails;
					// When isTrialOver (BillingManager.isSubscription) is true the details are
					// hidden. Otherwise canStartTrial picks between the stored count from
					// getStoredCount and the exceeded message.
					if (isTrialOver()) {
						tv_orderDetails.setVisibility(View.GONE);

					} else {
						if (canStartTrial()) {
							int retries = BillingManager.getInstance().getStoredCount(element.getProduct());
							trialDetails = String.format(getResources().getString(R.string.msg_product_trial_allowed),retries);
						} else {
							trialDetails = getString(R.string.msg_product_trial_exceeded);
						}

						tv_orderDetails.setVisibility(View.VISIBLE);
						tv_orderDetails.setText(trialDetails);
					}
				}

				View priceInfo = view.findViewById(R.id.LinearLayout_price_info);
				if (priceInfo != null) {
					priceInfo.setVisibility(View.VISIBLE);
				}

				TextView tv = view.findViewById(R.id.TextView_purchase_currency_price);
				if (tv != null) {
					String priceText;
					if (element.getDescription() != null && element.getSubtitle() != null) {
						priceText = element.getDescription() + " " + element.getSubtitle();
					} else {
						priceText = getResources().getString(R.string.msg_product_error_no_price);
					}

					tv.setVisibility(View.VISIBLE);
					tv.setText(priceText);
				}

			}

		} else { // Purchased

			Product powerProduct = null;

			// Entitled without a direct purchase: use the purchase of the product that grants this
			// one, and tag the details with " [P]" below.
			if (purchase == null) {
				powerProduct = getPowerSku();
				if (powerProduct == null) {
					Log.w(logTag, "Purchased, but no related Power SKU ???");
				} else {
					purchase = BillingManager.getInstance().getPurchase(powerProduct);
				}
			}

			View priceInfo = view.findViewById(R.id.LinearLayout_price_info);
			if (priceInfo != null) {
				priceInfo.setVisibility(View.GONE);
			}

			TextView tv_purchaseOrTrial = view.findViewById(R.id.TextView_message_purchased_or_trial);
			if (tv_purchaseOrTrial != null) {
				tv_purchaseOrTrial.setVisibility(View.VISIBLE);
			}

			TextView tv_orderDetails = view.findViewById(R.id.TextView_message_purchased_details);

			// Only a purchase whose state isn't INVALID shows its order id and purchase date; a
			// missing or INVALID one shows the invalid message and hides the details.
			if (purchase != null && purchase.getValidationState() != PurchaseInfo.ValidationState.INVALID) {
				if (tv_purchaseOrTrial != null) {
					tv_purchaseOrTrial.setText(getResources().getString(R.string.msg_purchase_purchased_already));
				}

				if (tv_orderDetails != null) {
					tv_orderDetails.setVisibility(View.VISIBLE);

					Date date = new Date(purchase.getPurchaseTime());
					DateFormat df = DateFormat.getDateInstance();
					String details = String.format(getResources().getString(R.string.msg_product_order_details),
							purchase.getOrderId(),
							df.format(date));

					if (powerProduct != null) {
						BillingManager.getInstance();
						details += " [P]";
					}
					tv_orderDetails.setText(details);
				}
			} else {
				if (tv_purchaseOrTrial != null) {
					tv_purchaseOrTrial.setText(getResources().getString(R.string.msg_purchase_purchased_invalid));
				}
				if (tv_orderDetails != null) {
					tv_orderDetails.setVisibility(View.GONE);
				}
			}
		}

	}

	/**
	 * Starts consumption; a false return means it could not be started, otherwise the outcome
	 * arrives in consumeListener.
	 */
	private void consume(@NonNull Product product) {
        if (!BillingManager.getInstance().consume(product,consumeListener)) {
			UiUtils.showToast(getActivity(),"Error consuming product");
		}
	}

	@Nullable
	private PurchaseInfo getCurrentPurchase() {
		// Direct purchase of the shown product only, without the granting-product fallback of
		// getPurchaseOrSku.
		return BillingManager.getInstance().getPurchase(element.getProduct());
	}

	private void setupLongClickListener(@NonNull View view) {
		// The hidden consume dialog is wired only when AppConfig.forceAdsOff is set. Returning
		// false leaves the long press unconsumed.
		if (AppConfig.forceAdsOff) {
			TextView titleView = view.findViewById(R.id.title_purchase_details_Info);

			if (titleView != null) {
				titleView.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(final View v) {
						if (element != null) {
							ErrorReporter.log("Consume button (in Purchase Details) pressed");
							showDeletePurchaseDialog(v.getContext(), element);
						}
						return false;
					}
				});
			}
		}
	}

	@Nullable
	private PurchaseInfo getPurchaseOrSku() {
		PurchaseInfo purchase = getCurrentPurchase();

		if (purchase == null) {
			Product powerProduct = getPowerSku();
			if (powerProduct == null) {
				Log.w(logTag, "Purchased, but no related Power SKU ???");
			} else {
				purchase = BillingManager.getInstance().getPurchase(powerProduct);
			}
		}
		return purchase;
	}

	private void setupSaveButton(@NonNull View view) {
		Button button = view.findViewById(R.id.button_purchaseDetailSave);
		if (button != null) {
			PurchaseInfo purchase = getPurchaseOrSku();
			// Buying is enabled only while there is no purchase or the purchase is INVALID.
			button.setEnabled((purchase == null || purchase.getValidationState() == PurchaseInfo.ValidationState.INVALID));

			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
                    tracker.send(new HitBuilders.EventBuilder()
                            .setCategory(getString(R.string.event_cat_Configuration))
                            .setAction(getString(R.string.event_action_Purchase))
                            .setLabel(getString(R.string.event_label_PurchaseDetails))
                            .build());
					purchase(element.getProduct());
				}
			});
		}
	}

	private void setupTryButton(@NonNull View view) {
		Button button = view.findViewById(R.id.button_purchaseDetailTry);
		if (button != null) {
			// Enabled only when the item is not entitled and BillingManager.canPurchase allows it.
			button.setEnabled(canStartTrial());

			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(@NonNull View view) {
                    tracker.send(new HitBuilders.EventBuilder()
                            .setCategory(getString(R.string.event_cat_Configuration))
                            .setAction(getString(R.string.event_action_PurchaseTry))
                            .setLabel(getString(R.string.event_label_PurchaseDetails))
                            .build());
					// Uses getView() at click time rather than the view the listener was set on.
					startTrial(getView(), element.getProduct());
				}
			});
		}
	}

	private boolean isPurchased() {
		// Entitlement check that populateViews and canStartTrial repeat on each refresh.
		return BillingManager.getInstance().refreshEntitlement(element.getProduct());
	}

	private void setupCancelButton(@NonNull View view) {
		Button button = view.findViewById(R.id.button_purchaseDetailCancel);

		if (button != null) {
			PurchaseInfo purchase = getPurchaseOrSku();
			// The label is Done once any purchase is found and Cancel otherwise; either way a
			// click finishes the activity.
			button.setText((purchase == null) ? android.R.string.cancel : R.string.button_done);

			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
                    tracker.send(new HitBuilders.EventBuilder()
                            .setCategory(getString(R.string.event_cat_Configuration))
                            .setAction(getString(R.string.event_action_Cancel))
                            .setLabel(getString(R.string.event_label_PurchaseDetails))
                            .build());
					getActivity().finish();
				}
			});
		}
	}

	private boolean canStartTrial() {
		if (isPurchased()) {
			return false;
		} else {
			return BillingManager.getInstance().canPurchase(element.getProduct());
		}

	}

	private boolean isInTrial() {
		return BillingManager.getInstance().isStored(element.getProduct());
	}

	private boolean isTrialOver() {
		return BillingManager.getInstance().isSubscription(element.getProduct());
	}

	private List<Product> getPowerPacks() {
		// A null result hides the power-pack section in populateViews.
		return BillingManager.getInstance().getPowerPacks(element);
	}

	/**
	 * Activity started for a power-pack row; it receives the PurchaseElement under "item_id".
	 */
	@NonNull
	protected abstract Class getDetailActivityClass();

	/**
	 * Activity results passed in here go unchanged to BillingManager.onActivityResult.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (DEBUG) Log.d(logTag, "callbackOnActivityResult(" + requestCode + "," + resultCode + "," + data);
		// Pass on the activity result to the helper for handling
		BillingManager.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Nullable
	public Product getPowerSku() {
		// The product whose purchase grants this item's entitlement, or null if there is none.
		return BillingManager.getInstance().getGrantingProduct(element.getProduct());
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        tracker = AnalyticsTrackers.getTracker(AnalyticsTrackers.TrackerType.ANALYTICS_TRACKER);

		// Saved state takes priority over the arguments, and the two use different keys.
		if (savedInstanceState != null) {
			element = (PurchaseElement) savedInstanceState.getParcelable("PurchaseDetailFragment-Item");
		} else {
			if (getArguments().containsKey("item_id")) {
				element = getArguments().getParcelable("item_id");
			}
		}
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_purchase_detail, container, false);

		InfoHelper.attachInfoButtonToView(rootView, R.id.ImageButton_purchase_details_Info, R.string.infoText_purchase_details, "help.htm#purchaseDetails");

		setupLongClickListener(rootView);

		// Called with rootView because getView() is still null until onCreateView returns.
		updateUi(rootView);

		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (element != null) {
			element = null;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		// Saved under a key distinct from the "item_id" argument and read back in onCreate.
		if (element != null) {
			outState.putParcelable("PurchaseDetailFragment-Item", element);
		}
		super.onSaveInstanceState(outState);
	}
}
