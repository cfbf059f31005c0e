package com.example.siavash.vekalatptow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * ArrayAdapter over ParvandehHoghoghiInfoId rows, built from the shared G.context. It uses the
 * activity_sabte_parvandeh_hoghoghi layout both for the base adapter and for each inflated row.
 */
public class ParvandehHoghoghiInfoIdAdapter extends ArrayAdapter<ParvandehHoghoghiInfoId> {
    public ParvandehHoghoghiInfoIdAdapter(List<ParvandehHoghoghiInfoId> list_data) {
        super(G.context, R.layout.activity_sabte_parvandeh_hoghoghi, list_data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        final ParvandehHoghoghiInfoId parvandehHoghoghiInfoId = getItem(position);

        // A row view is inflated only when no recycled view arrives. A recycled view's holder
        // comes back through its tag, so setTag must follow every inflate.
        ViewHolder viewHolder = null;
        // Check if an existing view is being reused, otherwise inflate the view
        if(convertView == null) {

            // If there's no view to re-use, inflate a brand new view for row
            convertView = G.inflater.inflate(R.layout.activity_sabte_parvandeh_hoghoghi, parent, false);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder); //setting view holder to view to retrieve the view holder later

        } else {
            //view is being reused and we retreive its viewHolder
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // fill runs for every row, new or recycled, so any per-row state it sets must be fully
        // overwritten each time to avoid showing stale data.
        viewHolder.fill(this, parvandehHoghoghiInfoId, position);

        return convertView;
    }

    /**
     * The holder currently keeps no view references, and fill writes nothing, so rows show only
     * what the layout itself contains.
     */
    private static class ViewHolder  {

        public ViewHolder(View convertView) {

        }

        public void fill(ArrayAdapter<ParvandehHoghoghiInfoId> dataAdapter, ParvandehHoghoghiInfoId parvandehHoghoghiInfoId, final int position) {

        }
    }

}
