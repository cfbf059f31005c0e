/*
 * Adapter that shows entries as a title plus a description rendered from HTML, opens a detail
 * screen when a row is tapped, and filters by text. It keeps two lists: the full list that the
 * filter searches, and the shown list that binding and the item count use. Both start as the same
 * list. ItemFilter builds a new list from the full one, and publishResults replaces only the shown
 * list, so a later, shorter query can widen the results again.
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

public class TiketParvandehHInfoAdapter extends RecyclerView.Adapter<TiketParvandehHInfoAdapter.NewsViewHolder> implements Filterable {
    ItemFilter mFilters = new ItemFilter();
    /**
     * This is the full list. Filtering reads it but never replaces it.
     */
    private List<TozihateParvandehHInfo> tiketeParvandehHInfos;
    public Context context;
    /**
     * This is the list actually displayed. It starts as the same reference as the full list and is
     * replaced by each filter result.
     */
    private List<TozihateParvandehHInfo> filterTiket;

    public TiketParvandehHInfoAdapter(Context context, List<TozihateParvandehHInfo> tiketeParvandehHInfos) {
        this.context = context;
        this.tiketeParvandehHInfos = tiketeParvandehHInfos;
        this.filterTiket = tiketeParvandehHInfos;
    }


    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.activity_tiket_h, parent, false);
        // The typeface is loaded from the assets each time a holder is created, then handed to the
        // holder to style its text views.
        Typeface iransansTayface = Typeface.createFromAsset(context.getAssets(), "fonts/iransans.ttf");
        return new NewsViewHolder(v, iransansTayface);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        // The position indexes the shown list, whose size is what getItemCount reports.
        final TozihateParvandehHInfo TiketInfo = filterTiket.get(position);
        holder.txtName.setText(TiketInfo.getTozihat_onvan());
        // The description holds HTML and is rendered as styled text here, while the raw string is
        // what gets passed on when the row is tapped.
        holder.txtMozo.setText(Html.fromHtml(TiketInfo.getParvandeh_desc()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TiketHDetailActivity.class);
                // The detail screen receives the id and the raw title and description strings, not
                // the rendered text.
                intent.putExtra("id", TiketInfo.getId());
                intent.putExtra("tozihat_onvan", TiketInfo.getTozihat_onvan().toString());
                intent.putExtra("parvandeh_desc", TiketInfo.getParvandeh_desc().toString());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public Filter getFilter() {
        return mFilters;
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        private TextView txlName, txtName, txl_Mozo, txtMozo;
        private EditText editTextSearch;

        public NewsViewHolder(View view, Typeface iransansTayface) {
            super(view);
            txlName = view.findViewById(R.id.txlName);
            txtName = view.findViewById(R.id.txtName);
            txlName.setTypeface(iransansTayface);
            txtName.setTypeface(iransansTayface);
            txl_Mozo = view.findViewById(R.id.txl_Mozo);
            txtMozo = view.findViewById(R.id.txtMozo);
            txl_Mozo.setTypeface(iransansTayface);
            txtMozo.setTypeface(iransansTayface);
            editTextSearch = view.findViewById(R.id.editTextSearch);
        }
    }

    @Override
    public int getItemCount() {
        return filterTiket.size();
    }

    public class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The text is lowercased once so every comparison is case-insensitive; for example
            // "Test" matches a title "my TEST case". An empty query matches every entry, because
            // contains("") is true.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            // The raw List type is why each element is cast below.
            List list = tiketeParvandehHInfos;
            int count = list.size();
            final List<TozihateParvandehHInfo> newList = new ArrayList<>(count);
            String filterableString;
            String filterableString2;
            for (int i = 0; i < count; i++) {
                filterableString = ((TozihateParvandehHInfo) list.get(i)).getTozihat_onvan();
                filterableString2 = ((TozihateParvandehHInfo) list.get(i)).getParvandeh_desc();
                // An entry is kept if its title or its description contains the text. Entries keep
                // their original order.
                if (filterableString.toLowerCase().contains(filterString) || (filterableString2.toLowerCase().contains(filterString))) {
                    newList.add((TozihateParvandehHInfo) list.get(i));
                }
            }


            results.values = newList;
            results.count = newList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // This runs on the UI thread. It swaps only the shown list and redraws all rows.
            filterTiket = (List<TozihateParvandehHInfo>) results.values;
            notifyDataSetChanged();
        }
    }
}
