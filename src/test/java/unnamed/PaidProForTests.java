package unnamed;

import org.json.JSONObject;

/**
 * Test code only: has the billing stand-in's store hold a Pro purchase (or none) and hands that
 * answer to billing the way BillingManager.queryPurchases does. Billing is a process-wide
 * singleton whose helper an earlier test's Application.onTerminate may have disposed, so the
 * answer is handed on here; tests that set it paid set it back to unpaid.
 */
public final class PaidProForTests {
    public static void set(boolean paid) throws Exception {
        Product pro = AppInfo.getInstance().getProProduct();
        BillingManager billing = BillingManager.getInstance();
        Inventory inventory = new Inventory();
        if (paid) {
            inventory.addPurchase(new PurchaseInfo(new JSONObject()
                    .put("productId", PurchaseManager.getProductKey(pro))
                    .put("developerPayload", billing.encryptProductKey(pro)).toString()));
        }
        PlayBillingHelper.testInventory = inventory;
        billing.syncWithStore(inventory);
        billing.store = inventory;
    }
}
