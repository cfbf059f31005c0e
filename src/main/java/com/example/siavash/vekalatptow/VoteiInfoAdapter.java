/*
 * Adapts a list of VoteiInfo records for an Android list view, giving each row the
 * activity_sabte_parvandeh_hoghoghi layout and reusing row views through a holder stored in the
 * view's tag.
 */
package com.example.siavash.vekalatptow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public class VoteiInfoAdapter extends ArrayAdapter<VoteiInfo> {

    private  static class ViewHolder {
        public ViewHolder(View r) {

        }
        public void fill(ArrayAdapter<VoteiInfo> adapter, VoteiInfo data, int position) 
        {

        }
    }

    public VoteiInfoAdapter(List<VoteiInfo> data) {
        super(G.context, R.layout.activity_sabte_parvandeh_hoghoghi, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoteiInfo data = this.getItem(position);
        View r = convertView;
        ViewHolder v;
        // A new row is inflated and its holder attached only when no recycled view is passed in;
        // otherwise the holder is taken back from the tag.
        if (r == null) {
            r = G.inflater.inflate(R.layout.activity_sabte_parvandeh_hoghoghi, parent, false);
            v = new ViewHolder(r);
            r.setTag(v);
        }
        else {
            v = (ViewHolder) r.getTag();
        }
        v.fill(this, data, position);
        return r;
    }
}
