/*
 * Binds an array of LabelProvider items to a Spinner found in a container view, showing each
 * item's label in a TextView. The adapter keeps its own selected item. When the spinner reports a
 * position whose item's label differs from that item's, it stores the new item and passes it to
 * one ItemSelectionListener. The constructor wires up the spinner, so the container must already
 * hold the spinner view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

public class ResourceSpinnerAdapter extends ArrayAdapter {
	
	private Spinner spinner;
	protected LabelProvider[] items;
	protected LayoutInflater inflater;
	protected Context context;
	/**
	 * Set from the constructor through setSelected, then updated by setSelected and by the spinner
	 * listener.
	 */
	@Nullable
	private LabelProvider selected = null;
	private ItemSelectionListener listener;
	
	public ResourceSpinnerAdapter(@NonNull Context context, @NonNull View container, int spinnerResId, @NonNull LabelProvider[] items,
			@Nullable LabelProvider selected) {
		super(context, spinnerResId, items);
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		setupSpinner(container, spinnerResId, selected);
	}
	
	/**
	 * The preset item is stored before the listener is attached, so when the spinner later reports
	 * its position, the listener compares against that item.
	 */
	private void setupSpinner(@NonNull View container, int spinnerResId, @Nullable LabelProvider selected) {
		this.spinner = container.findViewById(spinnerResId);
		spinner.setAdapter(this);
		if (selected != null) {
			setSelected(selected);
		}
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, @Nullable View view, int position, long id) {
				// A null view is ignored. Otherwise changed is true when nothing was selected yet,
				// or when the new item's label differs from the current one's; only then are
				// selected and the listener updated.
				if (view != null) {
					LabelProvider newItem = getItemAt(position);
					LabelProvider currentItem = getSelected();
					
					final boolean changed = (currentItem == null)
							||
							(newItem != null && newItem.getLabel(context) != currentItem.getLabel(context));
					
					if (changed) {
						ResourceSpinnerAdapter.this.selected = newItem;
						notifyListener(newItem, ResourceSpinnerAdapter.this);
					}
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
	}
	
	@Nullable
	public LabelProvider getSelected() {
		return selected;
	}
	
	public LabelProvider getItemAt(int position) {
		return items[position];
	}
	
	/**
	 * getPosition looks the item up in the array given to the ArrayAdapter superclass.
	 */
	public void setSelected(LabelProvider item) {
		this.selected = item;
		spinner.setSelection(getPosition(item));
	}
	
	/**
	 * Does nothing while no listener is set.
	 */
	public void notifyListener(LabelProvider item, ResourceSpinnerAdapter adapter) {
		if (this.listener != null)
			this.listener.onItemSelected(item, adapter);
	}
	
	public void setListener(ItemSelectionListener listener) {
		this.listener = listener;
	}
	
	@Override
	public int getCount() {
		return items.length;
	}
	
	/**
	 * Inflates a new view on each call without reusing convertView, and sets black text for the
	 * dropdown.
	 */
	@Override
	public @NonNull View getDropDownView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) inflater.inflate(R.layout.template_spinner_textview_dropdown, parent, false);
		if (view != null) {
			view.setTextColor(Color.BLACK);
			view.setText(items[position].getLabel(context));
		}
		return view;
	}
	
	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}
	
	/**
	 * Ids are the positions themselves.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Like getDropDownView, inflates a new view for each call, but keeps the template's text
	 * color.
	 */
	@Override
	public @Nullable View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) inflater.inflate(R.layout.template_spinner_textview, parent, false);
		if (view != null) {
			view.setText(items[position].getLabel(context));
		}
		return view;
	}
}
