/*
 * Binds a list of ParvandehHoghoghiInfo records to RecyclerView rows, narrows the rows by a text
 * search, and opens ParvandehHoghoghiDetailActivity for a tapped row. Two lists are kept. The full
 * list passed to the constructor is what every filter run searches. The shown list starts as that
 * same list object and is replaced by each filter result. getItemCount and onBindViewHolder read
 * only the shown list, so a position always refers to the latest result.
 */
package com.example.siavash.vekalatptow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ParvandehHoghoghiInfoAdapter extends RecyclerView.Adapter<ParvandehHoghoghiInfoAdapter.NewsViewHolder> implements Filterable {
    /**
     * Holds the caller's own list object, so changes the caller makes to it are seen by the next
     * filter run.
     */
    private List<ParvandehHoghoghiInfo> parvandehHoghoghiInfos;
    /**
     * Rows currently displayed. It is the same object as the full list until publishResults
     * replaces it with a new ArrayList.
     */
    private List<ParvandehHoghoghiInfo> filterHoghoghi;
    /**
     * A single filter instance, returned by getFilter on every call.
     */
    ItemFilter mFilters = new ItemFilter();
    private Context context;

    public ParvandehHoghoghiInfoAdapter(Context context, List<ParvandehHoghoghiInfo> newsInfos) {
        this.context = context;
        this.parvandehHoghoghiInfos = newsInfos;
        this.filterHoghoghi = this.parvandehHoghoghiInfos;
    }
    @Override
    public int getItemCount() {
        return filterHoghoghi.size();    }
    /**
     * Looks up six label-and-value TextView pairs once per inflated row and applies the typeface
     * to all twelve views. The layout must contain every id used here, because a missing id leaves
     * a null view and the setTypeface call that follows fails.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        private TextView txlName, txtName, txl_Mozo, txtMozo, txl_mobile, txtMobile,
        txl_Melicode,txtMelicode,txl_Ghararnum,txtGhararnum,txl_Kelasenum,txtKelasenum;
        public NewsViewHolder(View itemView, Typeface tf) {
            super(itemView);
            this.txlName = (TextView) itemView.findViewById(R.id.txlName);
            this.txtName = (TextView) itemView.findViewById(R.id.txtName);
            this.txlName.setTypeface(tf);
            this.txtName.setTypeface(tf);
            this.txl_Mozo = (TextView) itemView.findViewById(R.id.txl_Mozo);
            this.txtMozo = (TextView) itemView.findViewById(R.id.txtMozo);
            this.txl_Mozo.setTypeface(tf);
            this.txtMozo.setTypeface(tf);
            this.txl_mobile = (TextView) itemView.findViewById(R.id.txl_Mobile);
            this.txtMobile = (TextView) itemView.findViewById(R.id.txtMobile);
            this.txl_mobile.setTypeface(tf);
            this.txtMobile.setTypeface(tf);
            this.txl_Melicode = (TextView) itemView.findViewById(R.id.txl_Melicode);
            // The value view for meli_code is looked up by the id R.id.txtParvandehDesc, not by an
            // id named after txtMelicode.
            this.txtMelicode = (TextView) itemView.findViewById(R.id.txtParvandehDesc);
            this.txl_Melicode.setTypeface(tf);
            this.txtMelicode.setTypeface(tf);
            this.txl_Ghararnum = (TextView) itemView.findViewById(R.id.txl_Ghararnum);
            this.txtGhararnum = (TextView) itemView.findViewById(R.id.txtGhararnum);
            this.txl_Ghararnum.setTypeface(tf);
            this.txtGhararnum.setTypeface(tf);
            this.txl_Kelasenum = (TextView) itemView.findViewById(R.id.txl_Kelasenum);
            this.txtKelasenum = (TextView) itemView.findViewById(R.id.txtKelasenum);
            this.txl_Kelasenum.setTypeface(tf);
            this.txtKelasenum.setTypeface(tf);

        }
    }
    @Override
    public Filter getFilter() {
        return mFilters;
    }
    public class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The query is lowercased once and each candidate field is lowercased before contains,
            // so the match is a case-insensitive substring test. An empty query keeps every
            // record, because every String contains the empty string.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final List<ParvandehHoghoghiInfo> list = parvandehHoghoghiInfos;
            int count = list.size();
            // Capacity is set to the full count, so the list never resizes, even when every record
            // matches.
            final ArrayList<ParvandehHoghoghiInfo> nlist = new ArrayList<>(count);
            String filterableString;
            String filterableString1;
            String filterableString2;
            String filterableString3;
            String filterableString4;
            String filterableString5;
            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getClient_name();
                filterableString1 = list.get(i).getMobile();
                filterableString2 = list.get(i).getGharardad_date();
                filterableString3 = list.get(i).getGharardad_num();
                filterableString4 = list.get(i).getMeli_code();
                filterableString5 = list.get(i).getCalsee_number_one();
                // A record is kept if any of the six fields contains the query. For example, query
                // "12" keeps a record whose gharardad_num is "A-123" even if no other field
                // matches. All six fields must be non-null.
                if (filterableString.toLowerCase().contains(filterString) ||
                        filterableString1.toLowerCase().contains(filterString) ||
                                filterableString2.toLowerCase().contains(filterString) ||
                                        filterableString3.toLowerCase().contains(filterString) ||
                                                filterableString4.toLowerCase().contains(filterString) ||
                                                        filterableString5.toLowerCase().contains(filterString)) {
                    nlist.add(list.get(i));
                }
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // android.widget.Filter calls performFiltering off the UI thread and this method on
            // it, so the list swap and notifyDataSetChanged both happen on the thread that
            // RecyclerView reads from.
            filterHoghoghi = (List<ParvandehHoghoghiInfo>) results.values;
            notifyDataSetChanged();
        }
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_parvandeh_hoghoghi, parent, false);
        // The typeface is loaded from assets once per newly created holder, not on each bind.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/iransans.ttf");
        NewsViewHolder holder = new NewsViewHolder(view, tf);
        return holder;
    }
    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        final ParvandehHoghoghiInfo parvandehHoghoghiInfo = filterHoghoghi.get(position);
        holder.txtName.setText(parvandehHoghoghiInfo.getClient_name());
        holder.txtMozo.setText(parvandehHoghoghiInfo.getOnvan());
        holder.txtMobile.setText(parvandehHoghoghiInfo.getMobile());
        holder.txtMelicode.setText(parvandehHoghoghiInfo.getMeli_code());
        holder.txtGhararnum.setText(parvandehHoghoghiInfo.getGharardad_num());
        holder.txtKelasenum.setText(parvandehHoghoghiInfo.getCalsee_number_one());
        // The listener is set again on every bind, so a recycled row opens the record it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, ParvandehHoghoghiDetailActivity.class);
                i.putExtra("id", parvandehHoghoghiInfo.getId());
                i.putExtra("client_name", parvandehHoghoghiInfo.getClient_name().toString());
                i.putExtra("onvan", parvandehHoghoghiInfo.getOnvan().toString());
                i.putExtra("Mobile", parvandehHoghoghiInfo.getMobile().toString());
                i.putExtra("meli_code", parvandehHoghoghiInfo.getMeli_code().toString());
                i.putExtra("gharardad_num", parvandehHoghoghiInfo.getGharardad_num().toString());
                // The key has a capital D, unlike the other keys. The value is sent as an int, so
                // darkhast_id must hold decimal digits; for example, "7" is sent as 7.
                i.putExtra("Darkhast_id", Integer.parseInt(parvandehHoghoghiInfo.getDarkhast_id().toString()));
                i.putExtra("calsee_number_one", parvandehHoghoghiInfo.getCalsee_number_one().toString());
                context.startActivity(i);
            }
        });
    }
}
