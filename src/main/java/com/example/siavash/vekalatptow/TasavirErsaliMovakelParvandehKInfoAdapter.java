/*
 * Shows a list of picture records, each row with a description and a remotely loaded image, and
 * supports case-insensitive search by description. The adapter holds the full list given at
 * construction and a shown list, which starts as the same list and is replaced by ItemFilter.
 * Binding, counting and click handling read only the shown list, while filtering always scans the
 * full list. Tapping a row opens the detail screen with the record's id and its unmodified picture
 * path.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TasavirErsaliMovakelParvandehKInfoAdapter extends RecyclerView.Adapter<TasavirErsaliMovakelParvandehKInfoAdapter.NewsViewHolder> implements Filterable {
    /**
     * Single filter instance returned by getFilter, so every search goes through the same object.
     */
    ItemFilter mFilters = new ItemFilter();
    private List<TasavirParvandehHInfo> madarekParvandehHInfos;
    /**
     * List actually displayed; positions given to onBindViewHolder index into this list, not into
     * the full one.
     */
    private List<TasavirParvandehHInfo> filterMadarek;
    public Context context;

    public TasavirErsaliMovakelParvandehKInfoAdapter(Context context, List<TasavirParvandehHInfo> madarekParvandehHInfos) {
        this.context = context;
        this.madarekParvandehHInfos = madarekParvandehHInfos;
        this.filterMadarek = madarekParvandehHInfos;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.activity_madarek_h, parent, false);
        // Loads the font from assets for each new holder, which applies it to both text views.
        final Typeface iransansTayface = Typeface.createFromAsset(context.getAssets(), "fonts/iransans.ttf");
        NewsViewHolder itemViewHolder = new NewsViewHolder(itemLayoutView, iransansTayface);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, final int position) {
        final TasavirParvandehHInfo TasavirInfo = filterMadarek.get(position);
        holder.txtName.setText(TasavirInfo.getPic_desc());
        // The stored path is relative: every ".." is replaced with the server base address, so
        // "../img/a.jpg" becomes the base address followed by "/img/a.jpg".
        final String imgurl = (TasavirInfo.getPic_url()).replace("..", "https://lawfirm.example");
        Picasso.with(context)
                .load(imgurl)
                .into(holder.imgTasavir);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MadarekHDetailActivity.class);
                intent.putExtra("id", TasavirInfo.getId());
                // Sends the raw path, not the rewritten address; the detail screen rewrites it for
                // display and sends it unchanged when deleting.
                intent.putExtra("pic_url", TasavirInfo.getPic_url().toString());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterMadarek.size();
    }

    public Filter getFilter() {
        return mFilters;
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        private TextView txtName, txlName;
        private ImageView imgTasavir;
        private EditText editTextSearch;

        public NewsViewHolder(View itemLayoutView, Typeface iransansTayface) {
            super(itemLayoutView);
            txlName = (TextView) itemLayoutView.findViewById(R.id.txlName);
            txtName = (TextView) itemLayoutView.findViewById(R.id.txtName);
            imgTasavir = (ImageView) itemLayoutView.findViewById(R.id.imgTasavir);
            txlName.setTypeface(iransansTayface);
            txtName.setTypeface(iransansTayface);
            editTextSearch = (EditText) itemLayoutView.findViewById(R.id.editTextSearch);
        }
    }

    public class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final List<TasavirParvandehHInfo> list = madarekParvandehHInfos;
            int count = list.size();
            final ArrayList<TasavirParvandehHInfo> nlist = new ArrayList<TasavirParvandehHInfo>(count);
            String filterableString;
            for (int i = 0; i < list.size(); i++) {
                filterableString = list.get(i).getPic_desc();
                if (filterableString.toLowerCase().contains(filterString)) {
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
            // Runs on the UI thread; swapping in the filtered list and notifying redraws every row
            // from it.
            filterMadarek = (List<TasavirParvandehHInfo>) results.values;
            notifyDataSetChanged();
        }
    }
}
