/*
 * Purchase detail fragment that names the activity used for showing purchase details.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.drarozo.timelapse.purchase.MyPurchaseDetailActivity;

public class TimelapsePurchaseDetailFragment extends PurchaseDetailFragment {

	@NonNull
	@Override
	protected Class getDetailActivityClass() {
		return MyPurchaseDetailActivity.class;
	};
}
