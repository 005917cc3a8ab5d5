/*
 * Receives the item a ResourceSpinnerAdapter reports as newly selected, together with that
 * adapter.
 */
package unnamed;

public interface ItemSelectionListener {
	
	public void onItemSelected(LabelProvider item, ResourceSpinnerAdapter adapter);
}
