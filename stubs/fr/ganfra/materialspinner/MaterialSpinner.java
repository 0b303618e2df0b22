// Stand-in for fr.ganfra.materialspinner.MaterialSpinner (material-spinner, not served here).
// Written from the app's calls: inflation from layouts, setAdapter, getSelectedItem, setError.
package fr.ganfra.materialspinner;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

/**
 * A Spinner that starts with nothing chosen: until the user picks an item (or setSelection is
 * called), getSelectedItem() returns null and the spinner shows no text. Positions are those of
 * the adapter given to setAdapter. An error set with setError is shown on the spinner's text.
 */
public class MaterialSpinner extends Spinner {
    private boolean chosen;
    private CharSequence error;
    private ChoiceAdapter choiceAdapter;

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the adapter's items, with nothing chosen yet.
     */
    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        chosen = false;
        choiceAdapter = adapter == null ? null : new ChoiceAdapter(adapter);
        super.setAdapter(choiceAdapter);
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        markChosen();
    }

    @Override
    public void setSelection(int position, boolean animate) {
        super.setSelection(position, animate);
        markChosen();
    }

    /**
     * Returns the chosen item, or null while nothing has been chosen.
     */
    @Override
    public Object getSelectedItem() {
        if (!chosen) {
            return null;
        }
        return super.getSelectedItem();
    }

    /**
     * Shows the error on the spinner's text; null clears it.
     */
    public void setError(CharSequence error) {
        // The library draws the error as text under the spinner's line; this puts it on the shown
        // TextView instead.
        this.error = error;
        View selected = getSelectedView();
        if (selected instanceof TextView) {
            ((TextView) selected).setError(error);
        }
    }

    private void markChosen() {
        if (!chosen) {
            chosen = true;
            if (choiceAdapter != null) {
                // Makes the spinner build its shown view again, now with the item's text.
                choiceAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Passes everything to the caller's adapter, but blanks the shown view while nothing is
     * chosen and puts the error on it.
     */
    private class ChoiceAdapter extends BaseAdapter {
        private final SpinnerAdapter adapter;

        ChoiceAdapter(SpinnerAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = adapter.getView(position, convertView, parent);
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                // Attributes such as a hint are ignored; the library shows its hint where this
                // shows blank text.
                if (!chosen) {
                    text.setText("");
                }
                text.setError(error);
            }
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return adapter.getDropDownView(position, convertView, parent);
        }
    }
}
