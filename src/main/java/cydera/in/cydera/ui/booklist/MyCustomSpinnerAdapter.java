/*
 * Supplies rows for a spinner of date-filter strings, showing each position as a plain TextView
 * that holds the array entry at that index. The array passed to the constructor goes to the
 * ArrayAdapter base and is also kept here for getView, so both read the same entries.
 */
package cydera.in.cydera.ui.booklist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import cydera.in.cydera.R;
import cydera.in.cydera.utility.Logger;

public class MyCustomSpinnerAdapter extends ArrayAdapter<String> {
    /**
     * This is the same array the base adapter was built with, and getView indexes it directly, so
     * any position asked for must be below its length.
     */
    private String [] dateFilterList;
    private Context context;
    private int rowCount;
    private int rowPosition;
    MatchBookListFragment matchBookListFragment = new MatchBookListFragment();

    public MyCustomSpinnerAdapter(Context context, int textviewid, String[] dateList) {
        super(context, textviewid, dateList);
        this.context = context;
        rowCount = 3;
        rowPosition = 0;
        this.dateFilterList = dateList;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.row, null, false);
        GridView rowGridView = row.findViewById(R.id.grid_view);
        ArrayAdapter<String> dateTextViewAdapter = new ArrayAdapter<String>(
                context, R.layout.spinner_item,
                dateFilterList);
        rowGridView.setAdapter(dateTextViewAdapter);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Logger.d("POsition",position);

        // A recycled view is reused by casting it, and the views this method creates are
        // TextViews.
        TextView v = (TextView) convertView;
        if (v == null) {
            v = new TextView(context);
        }
        v.setText(dateFilterList[position]);
        return v;
    }




}
