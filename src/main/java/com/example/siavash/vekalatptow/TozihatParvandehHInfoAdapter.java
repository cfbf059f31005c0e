/*
 * Adapts a list of TozihateParvandehHInfo items into RecyclerView rows and narrows them by a text
 * query. It holds two references, the full list and the visible list, and both start as the list
 * passed to the constructor. onBindViewHolder and getItemCount read only the visible list.
 * ItemFilter searches the full list and, in publishResults, replaces the visible list and
 * refreshes the rows. Tapping a row opens TozihatHDetailActivity with that item's fields as
 * extras.
 */
package com.example.siavash.vekalatptow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TozihatParvandehHInfoAdapter extends RecyclerView.Adapter<TozihatParvandehHInfoAdapter.NewsViewHolder> implements Filterable{

    public Context context;
    /**
     * One filter instance per adapter, returned by getFilter.
     */
    ItemFilter mFilters = new ItemFilter();
    /**
     * The first list stays the full data set, and filterTozihzt is what is displayed. Filtering
     * only reassigns filterTozihzt, so the full list is never modified.
     */
    private List<TozihateParvandehHInfo> tozihateParvandehHInfos,filterTozihzt;

    public TozihatParvandehHInfoAdapter(Context context, List<TozihateParvandehHInfo> news) {
        this.context = context;
        this.tozihateParvandehHInfos = news;
        this.filterTozihzt = news;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_tozihat_h, parent, false);
        // The font is read from assets each time a holder is created and passed into the holder's
        // constructor.
        Typeface iransansTayface = Typeface.createFromAsset(context.getAssets(),"fonts/iransans.ttf");
        return new TozihatParvandehHInfoAdapter.NewsViewHolder(view,iransansTayface);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        // position indexes the visible list, which matches what getItemCount reports.
        final TozihateParvandehHInfo TozihatInfo = filterTozihzt.get(position);
        holder.txtName.setText(TozihatInfo.getTozihat_onvan());
        holder.txtMozo.setText(TozihatInfo.getNum_madarek());
        holder.txtMobile.setText(TozihatInfo.getDate_madarek());
        // The description is parsed as HTML, so its tags render as styling instead of showing as
        // raw text.
        holder.txtMelicode.setText(Html.fromHtml(TozihatInfo.getParvandeh_desc()));

        // The listener captures this row's item, so a later click sends the values of the item
        // that was bound here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context is used to start the activity, and the activities in this package pass
                // themselves as the context.
                Intent intent = new Intent(context, TozihatHDetailActivity.class);
                intent.putExtra("id",TozihatInfo.getId());
                intent.putExtra("tozihat_onvan",TozihatInfo.getTozihat_onvan().toString());
                intent.putExtra("num_madarek",TozihatInfo.getNum_madarek().toString());
                intent.putExtra("date_madarek",TozihatInfo.getDate_madarek().toString());
                intent.putExtra("parvandeh_desc",TozihatInfo.getParvandeh_desc().toString());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the visible list, so after filtering only the matching rows are laid out.
        return filterTozihzt.size();
    }

    /**
     * Caches the row's views once per holder, so binding does not repeat the findViewById lookups.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each txt* value view has a matching txl* view, and every pair receives the same
         * typeface.
         */
        private TextView txlName,txl_Melicode,
                txl_Mobile,txl_Mozo;
        private TextView txtName,txtMelicode,
                txtMobile,txtMozo;
        private EditText editTextSearch;

        public NewsViewHolder(View view,Typeface iransansTayface) {
            super(view);

            txlName = (TextView) view.findViewById(R.id.txlName);
            txtName = (TextView) view.findViewById(R.id.txtName);
            txlName.setTypeface(iransansTayface);
            txtName.setTypeface(iransansTayface);

            txl_Mozo = (TextView) view.findViewById(R.id.txl_Mozo);
            txtMozo = (TextView) view.findViewById(R.id.txtMozo);
            txl_Mozo.setTypeface(iransansTayface);
            txtMozo.setTypeface(iransansTayface);

            txl_Mobile = (TextView) view.findViewById(R.id.txl_Mobile);
            txtMobile = (TextView) view.findViewById(R.id.txtMobile);

            txl_Melicode = (TextView) view.findViewById(R.id.txl_Melicode);
            // txtMelicode is bound to the txtParvandehDesc view, which is where onBindViewHolder
            // puts the HTML description.
            txtMelicode = (TextView) view.findViewById(R.id.txtParvandehDesc);

            txl_Mobile.setTypeface(iransansTayface);
            txtMobile.setTypeface(iransansTayface);
            txl_Melicode.setTypeface(iransansTayface);
            txtMelicode.setTypeface(iransansTayface);

            editTextSearch = (EditText) view.findViewById(R.id.editTextSearch);

        }


    }

    @Override
    public Filter getFilter() {
        return mFilters;
    }
    //search
    public class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Lowercasing both the query and the fields makes the match case-insensitive.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            // The search always starts from the full list, so shortening the query brings back
            // rows that an earlier, longer query removed.
            List<TozihateParvandehHInfo> list = tozihateParvandehHInfos;
            int count = list.size();
            final List<TozihateParvandehHInfo> newTozihateParvandehHInfos = new ArrayList<>(count);

            String filterableTozihat_onvan,filterableNum_madarek,filterableDate_madarek;
            for (int i = 0; i< list.size(); i++) {
                filterableTozihat_onvan = list.get(i).getTozihat_onvan();
                filterableNum_madarek = list.get(i).getNum_madarek();
                filterableDate_madarek = list.get(i).getDate_madarek();

                // A row is kept when any one of the three fields contains the query. The
                // description field is not searched.
                if (filterableTozihat_onvan.toLowerCase().contains(filterString)
                        || filterableNum_madarek.toLowerCase().contains(filterString)
                        || filterableDate_madarek.toLowerCase().contains(filterString)) {
                    newTozihateParvandehHInfos.add(list.get(i));
                }
            }
            // The matches go in a new list, so the full list keeps every item.
            results.values = newTozihateParvandehHInfos;
            results.count = newTozihateParvandehHInfos.size();
            return results;
        }
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread, so the visible list can be swapped and notifyDataSetChanged
            // can redraw all rows directly.
            filterTozihzt = (List<TozihateParvandehHInfo>) results.values;
            notifyDataSetChanged();
        }
    }

}
