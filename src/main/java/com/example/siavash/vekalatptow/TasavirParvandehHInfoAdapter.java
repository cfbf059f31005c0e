/*
 * Binds a list of TasavirParvandehHInfo picture records to RecyclerView rows. Each row shows the
 * record's description and its image, loaded with Picasso, and the rows can be narrowed by a
 * case-insensitive search on the description. The constructor keeps two references:
 * tasavirParvandehHInfos is the full source, and filterTasavir is what the rows show, which
 * getItemCount and onBindViewHolder both read. ItemFilter builds a matching subset from the full
 * source, and publishResults swaps it in and redraws. Tapping a row opens TasavirHDetailActivity
 * with that record's id and stored picture path.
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

public class TasavirParvandehHInfoAdapter extends RecyclerView.Adapter<TasavirParvandehHInfoAdapter.NewsViewHolder> implements Filterable {



    public Context context; //the reference of activity that we are creating this adapter for
    private List<TasavirParvandehHInfo> tasavirParvandehHInfos; //the list of picture infos for this adapter

    /**
     * Rows currently displayed. It starts as the very list object passed to the constructor and is
     * later replaced whole by each filter result.
     */
    private List<TasavirParvandehHInfo> filterTasavir;

    public TasavirParvandehHInfoAdapter(Context context, List<TasavirParvandehHInfo> newsInfoList) {
        this.context = context;
        this.tasavirParvandehHInfos = newsInfoList;
        this.filterTasavir=newsInfoList;

    }


    public class NewsViewHolder extends RecyclerView.ViewHolder {
        private TextView txlName , txtName;

        private ImageView imgTasavir ;
        private EditText editTextSearch;

        public NewsViewHolder(View itemView ,Typeface iransansTayface) {
            super(itemView);
            txlName = (TextView)itemView.findViewById(R.id.txlName);
            txtName = (TextView)itemView.findViewById(R.id.txtName);

           imgTasavir = (ImageView)itemView.findViewById(R.id.imgTasavir);

            txlName.setTypeface(iransansTayface);
            txtName.setTypeface(iransansTayface);

            editTextSearch = (EditText)itemView.findViewById(R.id.editTextSearch);

        }
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_tasavir_h, parent, false);
        // The font asset is read again for every holder created, and the holder applies it to both
        // name text views.
        Typeface iransansTayface = Typeface.createFromAsset(context.getAssets(), "fonts/iransans.ttf");
        return new NewsViewHolder(view ,iransansTayface);
    }


    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        final TasavirParvandehHInfo TasavirInfo = filterTasavir.get(position);
        holder.txtName.setText(TasavirInfo.getPic_desc());
        // Every ".." in the stored path is replaced by the fixed host prefix, so a path like
        // ../files/a.jpg becomes the prefix followed by /files/a.jpg. A path without ".." is
        // passed to Picasso unchanged.
        String imgUrl =TasavirInfo.getPic_url().replace("..", "https://lawoffice.example");
        Picasso.with(context).load(imgUrl).into(holder.imgTasavir);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TasavirHDetailActivity.class);
                // The extras carry the path as stored, before the ".." rewrite used for the
                // thumbnail above.
                intent.putExtra("id", TasavirInfo.getId());

                intent.putExtra("pic_url", TasavirInfo.getPic_url().toString());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterTasavir.size();
    }


    @Override
    public Filter getFilter() {

        return mFilters;
    }

    ItemFilter mFilters = new ItemFilter();


    public class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Lower-casing both the query and each description makes the match case-insensitive.
            // An empty query keeps every record, because any string contains the empty string.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Searching always starts from the full list, so deleting characters from the query
            // widens the results again instead of searching the previous subset.
            final List<TasavirParvandehHInfo> list = tasavirParvandehHInfos;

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

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs after performFiltering has finished off the main thread. Replacing the list
            // before notifyDataSetChanged keeps the item count and the bound rows consistent with
            // each other.
            filterTasavir = (List<TasavirParvandehHInfo>) results.values;
            notifyDataSetChanged();
        }

    }



}
