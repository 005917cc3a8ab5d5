/*
 * Builds the home menu: a fixed array of actions, each tying a key, a click listener, a group and
 * a title and icon (or a display object that supplies them), plus the navigation drawer list that
 * picks from that array. Most listeners hand the click to the host's ad step and start their
 * target screen only from onFinished; purchases, share, rating and notifications act at once. The
 * index fields and the order of the actions array are coupled, because getItems looks actions up
 * by index. The torch and notification entries work out their icon from live state each time it is
 * asked for.
 */
package unnamed;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.drarozo.android.fw.ad.AdSupportFragmentActivity;
import com.drarozo.android.fw.help.ShareActivity;
import com.drarozo.android.fw.startup.StartIconGridLayout;
import com.drarozo.timelapse.help.MyHelpTabSliderActivity;
import com.drarozo.timelapse.notification.MyNotificationsActivity;
import com.drarozo.timelapse.preferences.MyPreferencesActivity;
import com.drarozo.timelapse.purchase.MyPurchaseListActivity;
import com.drarozo.timelapse.settings.fps.MyFpsListActivity;
import com.drarozo.timelapse.settings.timelapseScenario.MyTimelapseScenarioListActivity;
import com.drarozo.timelapse.startup.TimelapseStartupActivity;
import com.drarozo.timelapse.tools.MyTimeLapseActivity;
import com.drarozo.timelapse.tools.MyTorchActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuPresenter extends ActionConfiguration {

	/**
	 * The listeners and display objects are field initializers, so they already exist when the
	 * constructor body builds the actions array from them; each reaches the activity through host.
	 */
	@NonNull
	private View.OnClickListener homeClickListener = new View.OnClickListener() {

		@Override
		public void onClick(final View view) {
			// Nothing opens here directly: the activity starts inside onFinished, so the screen
			// changes only once the host calls that back.
			host.handleAdEvent(new BannerAdController.Listener() {

				@Override
				public void onFinished() {
					Intent intent = createIntent(host, TimelapseStartupActivity.class);
					host.startActivity(intent);
				}
			});
		}
	};

	@NonNull
	private View.OnClickListener fpsClickListener = new View.OnClickListener() {

		@Override
		public void onClick(final View view) {
			host.handleAdEvent(new BannerAdController.Listener() {

				@Override
				public void onFinished() {
					Intent intent = createIntent(host, MyFpsListActivity.class);
					host.startActivity(intent);
				}

			});
		}
	};

	@NonNull
	private View.OnClickListener scenariosClickListener = new View.OnClickListener() {

		@Override
		public void onClick(final View view) {
			host.handleAdEvent(new BannerAdController.Listener() {

				@Override
				public void onFinished() {
					Intent intent = createIntent(host, MyTimelapseScenarioListActivity.class);
					host.startActivity(intent);
				}

			});
		}
	};

	@NonNull
	private View.OnClickListener purchasesClickListener = new View.OnClickListener() {

		@Override
		public void onClick(final View view) {
			// Purchases skip the ad step and open on the tap itself.
			Intent intent = createIntent(host, MyPurchaseListActivity.class);
			host.startActivity(intent);
		}
	};

	@NonNull
	private View.OnClickListener shareClickListener = new View.OnClickListener() {

		@Override
		public void onClick(final View view) {
			// Built with a plain Intent instead of createIntent, and started without the ad step.
			Intent intent = new Intent(host, ShareActivity.class);
			host.startActivity(intent);

			// The reward is submitted as soon as the share screen is started, not after anything
			// is shared, using the host's base context.
			RewardsManager.submitReward(host.getBaseContext(), RewardsManager.RewardSource.SHARE_APP);
		}
	};

	@NonNull
	private View.OnClickListener helpTabClickListener = new View.OnClickListener() {

		@Override
		public void onClick(final View view) {
			host.handleAdEvent(new BannerAdController.Listener() {

				@Override
				public void onFinished() {
					Intent intent = createIntent(host, MyHelpTabSliderActivity.class);
					// The same slider activity serves three entries: tab 0 from help, 1 from about
					// and 2 from blog.
					intent.putExtra("ITab", 0);
					host.startActivity(intent);
				}

			});
		}
	};

	@NonNull
	private View.OnClickListener blogClickListener = new View.OnClickListener() {

		@Override
		public void onClick(final View view) {
			host.handleAdEvent(new BannerAdController.Listener() {

				@Override
				public void onFinished() {
					Intent intent = createIntent(host, MyHelpTabSliderActivity.class);
					// Tab 2 of the shared slider.
					intent.putExtra("ITab", 2);
					host.startActivity(intent);
				}

			});
		}
	};

	@NonNull
	private View.OnClickListener aboutClickListener = new View.OnClickListener() {

		@Override
		public void onClick(final View view) {
			host.handleAdEvent(new BannerAdController.Listener() {

				@Override
				public void onFinished() {
					Intent intent = createIntent(host, MyHelpTabSliderActivity.class);
					intent.putExtra("ITab", 1);
					// Tab 1 of the shared slider.
					host.startActivity(intent);
				}

			});
		}
	};

	@NonNull
	private View.OnClickListener infoClickListener = new View.OnClickListener() {

		@Override
		public void onClick(final View view) {
			host.handleAdEvent(new BannerAdController.Listener() {

				@Override
				public void onFinished() {
					// The clicked view, captured from onClick, anchors the info text; the page
					// reference points at the start screen section of the help page.
					InfoHelper.showInfoText(view, R.string.frag_main_info, "help.htm#startScreen");
				}

			});
		}
	};

	@NonNull
	private View.OnClickListener settingsClickListener = new View.OnClickListener() {

		@Override
		public void onClick(final View view) {
			host.handleAdEvent(new BannerAdController.Listener() {

				@Override
				public void onFinished() {
					Intent intent = createIntent(host, MyPreferencesActivity.class);
					host.startActivity(intent);
				}

			});
		}
	};

	@NonNull
	private View.OnClickListener torchDynamicClickListener = new View.OnClickListener() {

		@Override
		public void onClick(@NonNull final View view) {
			// Permission is checked before the ad step, so a tap without camera permission only
			// shows a toast and raises no ad event.
			if (TorchController.hasCameraPermission(host)) {
				host.handleAdEvent(new BannerAdController.Listener() {

					@Override
					public void onFinished() {
						// After toggling, the item is rebound so its icon follows the new torch
						// state.
						TorchController.getInstance().toggle(view.getContext());
						ListItem item = StartIconGridLayout.getItem(view);
						if (item != null) {
							// Rebinding happens only when the view still carries an item.
							StartIconGridLayout.bindItem(view, item);
						}
					}

				});
			}
			else {
				UiUtils.showToastResId(host, R.string.torch_permission);
			}
		}
	};

	@NonNull
	private View.OnClickListener torchClickListener = new View.OnClickListener() {

		@Override
		public void onClick(final View view) {
			host.handleAdEvent(new BannerAdController.Listener() {

				@Override
				public void onFinished() {
					Intent intent = createIntent(host, MyTorchActivity.class);
					host.startActivity(intent);
				}

			});
		}
	};

	/**
	 * Display for the dynamic torch item. Its icon is read from TorchController on each call, and
	 * a broadcast rebinds it when the torch state changes.
	 */
	@Nullable
	private ActionDisplay torchItem = new ActionDisplay() {

		// Refreshes the bound torch item when the torch state changes
		@NonNull
		BroadcastReceiver receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, final Intent intent) {
				if (view != null) {
					// view holds the item view from the last bindView; the item is rebound only if
					// one is still attached to it.
					ListItem item = StartIconGridLayout.getItem(view);
					if (item != null) {
						StartIconGridLayout.bindItem(view, item);
					}
				}
			}
		};

		@Override
		public int getTitleRes() {
			return R.string.start_icon_action_torch_name;
		}

		@Override
		public void bindView(@NonNull final View itemView, final ListItem item) {
			// The view is stored before the receiver is registered so the receiver can find it;
			// registration uses the item view's context, the same one unbindView unregisters from.
			view = itemView;
			itemView.getContext().registerReceiver(receiver, new IntentFilter("com.drarozo.lib.TORCH"));
		}

		@Override
		public int getIconRes() {
			int icon;
			TorchController controller = TorchController.getInstance();
			boolean on = controller.isOn();
			// isOn is read on every call, so after a toggle and a rebind the icon matches the new
			// torch state.
			if (on) {
				icon = R.drawable.ic_torch_on48;
			}
			else {
				icon = R.drawable.ic_torch_off48;
			}
			return icon;
		}

		@Override
		public void unbindView(@NonNull final View itemView, final ListItem item) {
			// Undoes the registration made in bindView; the view field keeps its last value.
			itemView.getContext().unregisterReceiver(receiver);
		}

		@Override
		public int getLabelRes() {
			return R.string.start_icon_action_torch_name;
		}

		@Override
		@NonNull
		public View.OnClickListener getListener() {
			return torchClickListener;
		}

		private View view;
	};

	@NonNull
	private View.OnClickListener ratingClickListener = new View.OnClickListener() {

		@Override
		public void onClick(final View view) {
			// The dismiss callback does nothing, and the dialog opens at once without the ad step.
			Dialog dialog = AppRater.createRatingDialog(view.getContext(), new AppRater.DismissCallback() {

				@Override
				public void onDismiss() {
				}
			}, AppInfo.getInstance());
			// The animation style is set on the window before show so it applies when the dialog
			// first appears.
			dialog.getWindow().getAttributes().windowAnimations = R.style.Dialog_Animation;
			dialog.show();

		}
	};

	@NonNull
	private View.OnClickListener notificationsClickListener = new View.OnClickListener() {

		@Override
		public void onClick(final View view) {
			// Opens at once without the ad step, like purchases.
			Intent intent = createIntent(host, MyNotificationsActivity.class);
			host.startActivity(intent);
		}
	};

	/**
	 * The icon switches on whether new notifications exist. Binding needs no setup here.
	 */
	@NonNull
	private ActionDisplay notificationsItem = new ActionDisplay() {

		@Override
		public int getTitleRes() {
			return R.string.start_icon_action_notification_name;
		}

		@Override
		public void bindView(final View itemView, final ListItem item) {
		}

		@Override
		public int getIconRes() {
			int result;
			// Asked on each icon request; unlike the torch item there is no receiver, so nothing
			// here rebinds the item when notifications arrive.
			boolean hasNewNotifications = NotificationHelper.getInstance().hasNewNotifications();
			if (hasNewNotifications) {
				result = R.drawable.icon_notificationNewButtonToolbar;
			}
			else {
				result = R.drawable.icon_notificationNoneButtonToolbar;
			}
			return result;
		}

		@Override
		public void unbindView(final View itemView, final ListItem item) {
		}

		@Override
		public int getLabelRes() {
			return R.string.start_icon_action_notification_name;
		}

		@Override
		@NonNull
		public View.OnClickListener getListener() {
			return notificationsClickListener;
		}
	};

	@NonNull
	private View.OnClickListener timeLapseClickListener = new View.OnClickListener() {

		@Override
		public void onClick(final View view) {
			host.handleAdEvent(new BannerAdController.Listener() {

				@Override
				public void onFinished() {
					// Also reached through openMainScreen.
					Intent intent = createIntent(host, MyTimeLapseActivity.class);
					host.startActivity(intent);
				}
			});
		}
	};

	/**
	 * These are positions in actionGroups: 0 settings, 1 other, 2 tools. Each group gives the
	 * group title and the tile colour.
	 */
	private final int settingsGroup = 0;
	private final int otherGroup = 1;
	private final int toolsGroup = 2;
	private final ActionGroup[] actionGroups = new ActionGroup[] {
			new ActionGroup(R.string.start_icon_group_settings_title, R.color.icon_tight),
			new ActionGroup(R.string.start_icon_group_other_title, R.color.icon_medium),
			new ActionGroup(R.string.start_icon_group_tools_title, R.color.icon) };

	/**
	 * Each index is the position of its action in the array built in the constructor, and getItems
	 * reads actions only through these; reordering the array without them shows the wrong action,
	 * e.g. fpsIndex 14 must stay the last entry.
	 */
	private final int homeIndex = 0;
	private final int timeLapseIndex = 1;
	private final int settingsIndex = 2;
	private final int helpIndex = 3;
	private final int aboutIndex = 4;
	private final int shareIndex = 5;
	private final int purchasesIndex = 6;
	private final int infoIndex = 7;
	private final int torchDynamicIndex = 8;
	private final int torchIndex = 9;
	private final int blogIndex = 10;
	private final int ratingIndex = 11;
	private final int notificationsIndex = 12;
	private final int scenariosIndex = 13;
	private final int fpsIndex = 14;

	public HomeMenuPresenter(@NonNull final AdSupportFragmentActivity activity) {
		// The base constructor runs first; the actions array it exposes is filled right after.
		super(activity);
		// Entries follow index order 0 to 14. The two delegating entries take title, label and
		// icon from torchItem and notificationsItem rather than resource ids, and the torchdyn
		// flag is taken from hasFlash once, at construction.
		actions = new Action[] {
				new Action("home", false, homeClickListener, actionGroups[otherGroup],
						R.string.start_icon_action_home_name, R.drawable.ic_action_home_27x27),
				new Action("timeLapse", true, timeLapseClickListener, actionGroups[toolsGroup],
						R.string.start_icon_timelapse, R.drawable.ic_action_time_lapse), new Action(
						"com/drarozo/android/fw/timelapse/settings", false, settingsClickListener, actionGroups[settingsGroup],
						R.string.start_icon_action_settings_name, R.drawable.ic_action_settings), new Action(
						"com/drarozo/android/fw/timelapse/help", false, helpTabClickListener, actionGroups[settingsGroup],
						R.string.start_icon_action_help_name, R.drawable.ic_action_help_27x27),

				new Action("about", false, aboutClickListener, actionGroups[settingsGroup],
						R.string.start_icon_action_about_name, R.drawable.ic_action_help), new Action(
						"shareapp", false, shareClickListener, actionGroups[settingsGroup],
						R.string.start_icon_action_shareapp_name, R.drawable.ic_action_share_social),
				new Action("purchases", false, purchasesClickListener, actionGroups[settingsGroup],
						R.string.start_icon_action_purchase_name, R.drawable.ic_action_store),
				new Action("info", false, infoClickListener, actionGroups[settingsGroup],
						R.string.start_icon_action_info_name, R.drawable.ic_action_info_27x27),
				new DelegatingAction("torchdyn",
						TorchController.getInstance().hasFlash(activity), torchDynamicClickListener, actionGroups[toolsGroup],
						torchItem), new Action("torch", false, torchClickListener,
						actionGroups[toolsGroup], R.string.start_icon_action_torch_name, R.drawable.ic_action_flashlight),
				new Action("blog", false, blogClickListener, actionGroups[settingsGroup],
						R.string.start_icon_action_blog_name, R.drawable.ic_action_blog),
				new Action("rating", false, ratingClickListener, actionGroups[settingsGroup],
						R.string.start_icon_action_rating_name, R.drawable.ic_action_rating_important),
				new DelegatingAction("notifcations", false, notificationsClickListener,
						actionGroups[settingsGroup], notificationsItem),
				new Action("timeLapseScenarios", false, scenariosClickListener, actionGroups[settingsGroup],
						R.string.start_icon_timelapse_scenarios, R.drawable.ic_action_time_lapse),
				new Action("fps", false, fpsClickListener, actionGroups[settingsGroup], R.string.start_icon_fps_settings, R.drawable.ic_action_fps), };
		try {
			// Runs only after the array exists; any exception is just logged, so the menu still
			// builds with the flags given above.
			restoreFlags(activity, actions);
		}
		catch (Exception ex) {
			Log.w("TimelapseStartConf", "Can't load Action flags");
		}
	}

	@NonNull
	@Override
	public List<NavDrawerItem> getItems() {
		// Plain NavDrawerItem entries act as group headers. Torch appears only on devices with a
		// flash, and scenarios and fps only when entitled to the Pro product.
		List<NavDrawerItem> result = new ArrayList<NavDrawerItem>();
		// Every action is passed with its own index. With a flash and the Pro product the list has
		// 17 entries, three of them headers; with neither it has 14.
		result.add(toItem(actions[homeIndex], homeIndex));
		result.add(new NavDrawerItem(R.string.start_icon_group_tools_title, R.drawable.ic_tools));
		result.add(toItem(actions[timeLapseIndex], timeLapseIndex));
		// Checked on every call with the application context, not the flag captured in the
		// constructor.
		if (TorchController.getInstance().hasFlash(host.getApplicationContext())) {
			result.add(toItem(actions[torchDynamicIndex], torchDynamicIndex));
		}
		result.add(new NavDrawerItem(R.string.start_icon_group_settings_title, R.drawable.ic_action_settings));
		result.add(toItem(actions[settingsIndex], settingsIndex));
		PurchaseManager purchaseManager = PurchaseManager.getInstance();
		// Entitlement is read on every call, so a rebuilt list follows the current purchase state.
		if (purchaseManager.isEntitled(AppInfo.getInstance().getProProduct())) {
			result.add(toItem(actions[scenariosIndex], scenariosIndex));
			result.add(toItem(actions[fpsIndex], fpsIndex));
		}

		result.add(new NavDrawerItem(R.string.start_icon_group_others_title, R.drawable.icon_toolsButtonToolbar));
		result.add(toItem(actions[notificationsIndex], notificationsIndex));
		result.add(toItem(actions[shareIndex], shareIndex));
		result.add(toItem(actions[ratingIndex], ratingIndex));
		result.add(toItem(actions[purchasesIndex], purchasesIndex));
		result.add(toItem(actions[helpIndex], helpIndex));
		result.add(toItem(actions[blogIndex], blogIndex));
		result.add(toItem(actions[aboutIndex], aboutIndex));
		result.add(toItem(actions[infoIndex], infoIndex));
		return result;
	}

	@Override
	public void openMainScreen() {
		// A null view is fine because the time lapse listener never reads it; the call still goes
		// through the ad step like a tap.
		timeLapseClickListener.onClick(null);
	}

}
