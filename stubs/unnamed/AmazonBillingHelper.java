// Stand-in for the Amazon in-app purchasing client: no store is reached. It answers "unpaid"
// exactly like the PlayBillingHelper stand-in.
package unnamed;

import android.content.Context;

public class AmazonBillingHelper extends PlayBillingHelper {
    public AmazonBillingHelper(Context context, String key, ProductCatalog catalog) {
        super(context, key);
    }
}
