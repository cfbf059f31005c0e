/*
 * Binds a list of DarkhastInfo records to RecyclerView rows and lets the list be narrowed by a
 * text filter. The adapter keeps two references: darkhastInfos is the full list it was given, and
 * filterDarkhast is the list actually shown. Both start as the same list. ItemFilter always
 * searches the full list, then replaces filterDarkhast in publishResults and calls
 * notifyDataSetChanged, so getItemCount and onBindViewHolder read the narrowed list from then on.
 * Tapping a row starts DarkhasthaDetailActivity with that record's fields passed as intent extras.
 */
package com.example.siavash.vekalatptow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DarkhasthaInfoAdapter extends RecyclerView.Adapter<DarkhasthaInfoAdapter.NewsViewHolder> implements Filterable {

    public Context context;
    /**
     * Full, unfiltered list. ItemFilter always searches this list, so clearing or changing the
     * search text can bring back records hidden by an earlier filter.
     */
    private List<DarkhastInfo> darkhastInfos;
    /**
     * A single filter instance is created with the adapter, and getFilter returns it on every
     * call.
     */
    ItemFilter mFilters = new ItemFilter();
    /**
     * Rows currently shown. It starts as the same list as darkhastInfos and is replaced only by
     * publishResults.
     */
    private List<DarkhastInfo> filterDarkhast;

    public DarkhasthaInfoAdapter(Context context, List<DarkhastInfo> data) {
        this.context = context;
        this.darkhastInfos = data;
        this.filterDarkhast = data;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.activity_darkhastha, parent, false);
        // The font is loaded from assets each time a holder is created and handed to the holder,
        // which applies it to every label and value view.
        Typeface iransans = Typeface.createFromAsset(context.getAssets(), "fonts/iransans.ttf");
        return new NewsViewHolder(v, iransans);
    }

    @Override
    public void onBindViewHolder(final NewsViewHolder holder, final int position) {
        // The position indexes the filtered list, not the full one. After a filter, position 0 is
        // the first matching record.
        final DarkhastInfo darkhastInfo = filterDarkhast.get(position);
        holder.txtName.setText(darkhastInfo.getFname());
        holder.txtFamily.setText(darkhastInfo.getLname());
        holder.txtMelicode.setText(darkhastInfo.getMeli_code());
        holder.txtOnvan.setText(darkhastInfo.getOnvan());
        holder.txtGhararnum.setText(darkhastInfo.getGharardad_num());
        holder.txtGharardate.setText(darkhastInfo.getGharardad_date());
        // The listener is set again on every bind, so a recycled row always opens the record it
        // currently shows, captured in the final darkhastInfo.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DarkhasthaDetailActivity.class);
                intent.putExtra("id", darkhastInfo.getId());
                // Each of these fields must be non-null, since toString is called on it. Only id
                // is passed without a string conversion.
                intent.putExtra("movakel_id", darkhastInfo.getMovakel_id().toString());
                intent.putExtra("meli_code", darkhastInfo.getMeli_code().toString());
                intent.putExtra("Fname", darkhastInfo.getFname().toString());
                intent.putExtra("Lname", darkhastInfo.getLname().toString());
                intent.putExtra("Mobile", darkhastInfo.getMobile().toString());
                intent.putExtra("onvan", darkhastInfo.getOnvan().toString());
                intent.putExtra("tozihat", darkhastInfo.getTozihat().toString());
                intent.putExtra("gharardad_date", darkhastInfo.getGharardad_date().toString());
                intent.putExtra("gharardad_num", darkhastInfo.getGharardad_num().toString());
                intent.putExtra("etype", darkhastInfo.getEtype().toString());
                intent.putExtra("shenasemeli", darkhastInfo.getShenasemeli().toString());
                context.startActivity( intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterDarkhast.size();
    }

    @Override
    public Filter getFilter() {
        return mFilters;
    }

    public class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matching ignores case because both the constraint and the fields are lowercased. An
            // empty constraint keeps every record, since contains("") is true. For example, "12"
            // keeps a record whose gharardad_num is "1203".
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final List<DarkhastInfo> list = darkhastInfos;
            int count = list.size();
            // The capacity is the full list's size, because the result can never hold more records
            // than the source.
            final List<DarkhastInfo> nlist = new ArrayList<DarkhastInfo>(count);
            String filterMakableString;
            String filterMelicodeableString;
            String filterTauryhableString;
            for (int i = 0; i < list.size(); i++) {
                filterMakableString = list.get(i).getGharardad_num();
                filterMelicodeableString = list.get(i).getGharardad_date();
                filterTauryhableString=list.get(i).getFname();
                // A record is kept if any one of gharardad_num, gharardad_date or fname contains
                // the text. All three fields must be non-null for toLowerCase to succeed.
                if (filterMakableString.toLowerCase().contains(filterString) || filterMelicodeableString.toLowerCase().contains(filterString)
                        || filterTauryhableString.toLowerCase().contains(filterString))
                {
                    nlist.add(list.get(i));
                }
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Filter calls publishResults on the UI thread. Swapping the shown list and then
            // notifying makes RecyclerView re-query the count and rebind the rows.
            filterDarkhast = (List<DarkhastInfo>) results.values;
            notifyDataSetChanged();
        }
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        private EditText editTextSearch;
        private TextView txtName, txtFamily, txtMelicode, txtOnvan, txtGhararnum, txtGharardate;
        /**
         * Each txl label view is paired with a txt value view. The pairing follows the resource
         * ids below, which do not always share the field's name, e.g. txtFamily is R.id.txtMozo.
         */
        private TextView txlName, txl_Family, txl_Melicode, txl_Onvan, txl_Ghararnum, txl_Gharardate;

        public NewsViewHolder(View itemView, Typeface typeface) {
            super(itemView);
            txlName = (TextView) itemView.findViewById(R.id.txlName);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            txlName.setTypeface(typeface);
            txtName.setTypeface(typeface);
            txl_Family = (TextView) itemView.findViewById(R.id.txl_Mozo);
            txtFamily = (TextView) itemView.findViewById(R.id.txtMozo);
            txl_Family.setTypeface(typeface);
            txtFamily.setTypeface(typeface);
            txl_Melicode = (TextView) itemView.findViewById(R.id.txl_Mobile);
            txtMelicode = (TextView) itemView.findViewById(R.id.txtMobile);
            txl_Melicode.setTypeface(typeface);
            txtMelicode.setTypeface(typeface);
            txl_Onvan = (TextView) itemView.findViewById(R.id.txl_Melicode);
            txtOnvan = (TextView) itemView.findViewById(R.id.txtParvandehDesc);
            txl_Onvan.setTypeface(typeface);
            txtOnvan.setTypeface(typeface);
            txl_Ghararnum = (TextView) itemView.findViewById(R.id.txl_Ghararnum);
            txtGhararnum = (TextView) itemView.findViewById(R.id.txtGhararnum);
            txl_Ghararnum.setTypeface(typeface);
            txtGhararnum.setTypeface(typeface);
            txl_Gharardate = (TextView) itemView.findViewById(R.id.txl_Kelasenum);
            txtGharardate = (TextView) itemView.findViewById(R.id.txtKelasenum);
            txl_Gharardate.setTypeface(typeface);
            txtGharardate.setTypeface(typeface);
            editTextSearch = (EditText) itemView.findViewById(R.id.editTextSearch);
        }
    }
}
