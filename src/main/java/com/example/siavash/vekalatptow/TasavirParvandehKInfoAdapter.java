/*
 * Feeds TasavirParvandehHInfo picture records into RecyclerView rows for the request picture
 * screen, showing each description with its Picasso-loaded image. Rows can be filtered by a
 * case-insensitive description search. tasavirParvandehHInfos holds everything received, while
 * filterTasavir holds the rows on display; it is read by getItemCount and onBindViewHolder and
 * replaced by ItemFilter's publishResults. A tap on a row starts TasavirKDetailActivity with the
 * record's id and raw picture path.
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

public class TasavirParvandehKInfoAdapter extends RecyclerView.Adapter<TasavirParvandehKInfoAdapter.NewsViewHolder> implements Filterable {



    public Context context; //the reference of activity that we are creating this adapter for
    private List<TasavirParvandehHInfo> tasavirParvandehHInfos; //the list of picture infos for this adapter

    /**
     * Displayed subset. It initially aliases the full list and is swapped for a new list on each
     * published filter result, so positions passed to onBindViewHolder refer to this list.
     */
    private List<TasavirParvandehHInfo> filterTasavir;

    public TasavirParvandehKInfoAdapter(Context context, List<TasavirParvandehHInfo> newsInfoList) {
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
        // Each new holder triggers a fresh read of the font file from assets.
        Typeface iransansTayface = Typeface.createFromAsset(context.getAssets(), "fonts/iransans.ttf");
        return new NewsViewHolder(view ,iransansTayface);
    }


    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        final TasavirParvandehHInfo TasavirInfo = filterTasavir.get(position);
        holder.txtName.setText(TasavirInfo.getPic_desc());
        // String.replace swaps every occurrence of "..", not only a leading one, so ../a/../b.jpg
        // would receive the host prefix twice.
        String imgUrl =TasavirInfo.getPic_url().replace("..", "https://lawoffice.example");
        Picasso.with(context).load(imgUrl).into(holder.imgTasavir);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TasavirKDetailActivity.class);
                intent.putExtra("id", TasavirInfo.getId());

                // The detail screen is given the stored path, not the host-prefixed imgUrl built
                // for the thumbnail.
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

            // The query and each description are both lower-cased, so "Doc" and "doc" select the
            // same rows. A blank query keeps all of them.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Matching runs against the complete list each time, never against the currently shown
            // subset, so a shorter query can bring rows back.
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
            // This is the only place filterTasavir changes after construction.
            // notifyDataSetChanged then rebinds every visible row against the new list.
            filterTasavir = (List<TasavirParvandehHInfo>) results.values;
            notifyDataSetChanged();
        }

    }



}
