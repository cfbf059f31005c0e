/*
 * Feeds a RecyclerView with VaghteInternetiInfo rows and supports text search over them. The
 * adapter keeps two references: the full list from the constructor and the list currently shown,
 * and both start as the same object. ItemFilter builds a new list from the full list off the UI
 * thread, then publishResults swaps it in as the shown list and refreshes the view.
 * onBindViewHolder and getItemCount therefore always index the shown list. Tapping a row starts
 * VaghteInternetiDetailActivity with that row's fields as intent extras.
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

public class VaghteInternetiInfoAdapter extends RecyclerView.Adapter<VaghteInternetiInfoAdapter.NewsViewHolder> implements Filterable {


    /**
     * Full source list. Every filter pass starts from here, so widening a search brings back rows
     * an earlier, narrower search dropped.
     */
    private List<VaghteInternetiInfo> vaghteInternetiInfos;
    private Context context;
    ItemFilter mFilters = new ItemFilter();
    /**
     * List currently displayed, replaced by each filter result.
     */
    private List<VaghteInternetiInfo> filterVaghteInterneti;


    public VaghteInternetiInfoAdapter(Context context, List<VaghteInternetiInfo> vaghteInternetiInfos) {
        this.context = context;
        this.vaghteInternetiInfos = vaghteInternetiInfos;
        this.filterVaghteInterneti = vaghteInternetiInfos;

    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing false leaves the row unattached, because the RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_vaghte, parent, false);

        // The typeface is loaded on each holder creation and handed to the holder, which applies
        // it to every label and value view.
        Typeface iransansTayface = Typeface.createFromAsset(context.getAssets(), "fonts/iransans.ttf");

        return new NewsViewHolder(view, iransansTayface);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, final int position) {

        // position indexes the filtered list, matching the size reported by getItemCount.
        final VaghteInternetiInfo vaghteInternetiInfo = filterVaghteInterneti.get(position);


        // The mapping goes by the code: txtMozo shows the last name, txtGhararnum shows Moaref,
        // and txtKelasenum shows date_sabt.
        holder.txtName.setText(vaghteInternetiInfo.getFname());
        holder.txtMozo.setText(vaghteInternetiInfo.getLname());
        holder.txtMobile.setText(vaghteInternetiInfo.getTel_num());
        holder.txtMelicode.setText(vaghteInternetiInfo.getMeli_code());
        holder.txtGhararnum.setText(vaghteInternetiInfo.getMoaref());
        holder.txtKelasenum.setText(vaghteInternetiInfo.getDate_sabt());


        // The listener is set again on every bind, so a recycled holder opens the item it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VaghteInternetiDetailActivity.class);

                // These keys must match what the detail activity reads. id goes as an int and the
                // rest as strings, with the phone number stored under "Mobile". Calling toString
                // on a null field throws NullPointerException.
                intent.putExtra("id", vaghteInternetiInfo.getId());
                intent.putExtra("Fname", vaghteInternetiInfo.getFname().toString());
                intent.putExtra("Lname", vaghteInternetiInfo.getLname().toString());
                intent.putExtra("Mobile", vaghteInternetiInfo.getTel_num().toString());
                intent.putExtra("meli_code", vaghteInternetiInfo.getMeli_code().toString());
                intent.putExtra("Moaref", vaghteInternetiInfo.getMoaref().toString());
                intent.putExtra("date_sabt", vaghteInternetiInfo.getDate_sabt().toString());

                context.startActivity(intent);


            }
        });

    }

    @Override
    public int getItemCount() {
        // Drops to 0 when a filter matches nothing.
        return filterVaghteInterneti.size();
    }

    @Override
    public Filter getFilter() {
        // The same ItemFilter instance is returned each time.
        return mFilters;
    }


    public class NewsViewHolder extends RecyclerView.ViewHolder {


        /**
         * txt views show values. txl views are static labels that only get the typeface.
         */
        private TextView txtName, txtMobile, txtMelicode, txtGhararnum, txtKelasenum, txtMozo;
        private TextView txlName, txl_mobile, txl_Melicode, txl_Ghararnum, txl_Kelasenum, txl_Mozo;


        public NewsViewHolder(View itemView, Typeface iransansTayface) {
            super(itemView);

            txlName = (TextView) itemView.findViewById(R.id.txlName);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            txlName.setTypeface(iransansTayface);
            txtName.setTypeface(iransansTayface);

            txl_Mozo = (TextView) itemView.findViewById(R.id.txl_Mozo);
            txtMozo = (TextView) itemView.findViewById(R.id.txtMozo);
            txl_Mozo.setTypeface(iransansTayface);
            txtMozo.setTypeface(iransansTayface);

            txl_mobile = (TextView) itemView.findViewById(R.id.txl_Mobile);
            txtMobile = (TextView) itemView.findViewById(R.id.txtMobile);
            txl_mobile.setTypeface(iransansTayface);
            txtMobile.setTypeface(iransansTayface);

            txl_Melicode = (TextView) itemView.findViewById(R.id.txl_Melicode);
            // The national code view is bound to the view with id txtParvandehDesc.
            txtMelicode = (TextView) itemView.findViewById(R.id.txtParvandehDesc);
            txl_Melicode.setTypeface(iransansTayface);
            txtMelicode.setTypeface(iransansTayface);

            txl_Ghararnum = (TextView) itemView.findViewById(R.id.txl_Ghararnum);
            txtGhararnum = (TextView) itemView.findViewById(R.id.txtGhararnum);
            txl_Ghararnum.setTypeface(iransansTayface);
            txtGhararnum.setTypeface(iransansTayface);

            txl_Kelasenum = (TextView) itemView.findViewById(R.id.txl_Kelasenum);
            txtKelasenum = (TextView) itemView.findViewById(R.id.txtKelasenum);
            txl_Kelasenum.setTypeface(iransansTayface);
            txtKelasenum.setTypeface(iransansTayface);

        }


    }


    public class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Matching is a case-insensitive substring test. An empty constraint is contained in
            // every string, so every item matches; for example "ali" matches an Fname of "Ali".
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Always reads the full list, never the currently shown one.
            final List<VaghteInternetiInfo> list = vaghteInternetiInfos;

            int count = list.size();
            final ArrayList<VaghteInternetiInfo> nlist = new ArrayList<VaghteInternetiInfo>(count);

            String filterableStringName;
            String filterableStringBime;
            String filterableStringMobile;
            String filterableStringMElicode;


            for (int i = 0; i < count; i++) {
                // Only Fname, tel_num, date_sabt and meli_code are searched. Despite its name,
                // filterableStringBime holds the phone number and filterableStringMobile holds the
                // date.
                filterableStringName = list.get(i).getFname();
                filterableStringBime = list.get(i).getTel_num();
                filterableStringMobile = list.get(i).getDate_sabt();
                filterableStringMElicode = list.get(i).getMeli_code();

                // The || short-circuits on the first matching field.
                if (filterableStringName.toLowerCase().contains(filterString) ||
                        filterableStringBime.toLowerCase().contains(filterString) ||
                        filterableStringMobile.toLowerCase().contains(filterString) ||
                        filterableStringMElicode.toLowerCase().contains(filterString)

                        ) {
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
            // Replaces only the displayed list and leaves the full list untouched. Filter calls
            // this on the UI thread.
            filterVaghteInterneti = (List<VaghteInternetiInfo>) results.values;
            notifyDataSetChanged();
        }

    }

}
