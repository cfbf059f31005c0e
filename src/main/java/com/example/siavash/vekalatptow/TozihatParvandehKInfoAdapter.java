/*
 * Lists case-description records in a RecyclerView, lets a search string narrow the list, and
 * opens a detail screen for the tapped row. The adapter keeps two list references: the full list
 * the filter reads from, and the filtered list that binding and counting read. ItemFilter builds a
 * new filtered list and swaps it in, and NewsViewHolder caches each row's views with a shared font
 * applied. A row tap packs that record's fields into an Intent for TozihatKDetailActivity.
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

    /**
     * Rows are always drawn from filterTozihzt, never from the full list. So getItemCount and
     * onBindViewHolder agree after every filter run.
     */
    public class TozihatParvandehKInfoAdapter extends RecyclerView.Adapter<TozihatParvandehKInfoAdapter.NewsViewHolder> implements Filterable {
        /**
         * getFilter returns this one instance every time, so all searches go through the same
         * filter object.
         */
        ItemFilter mFilters = new ItemFilter();
        public Context context;
        /**
         * tozihateParvandehHInfos is the source for filtering, and filterTozihzt is what is shown.
         */
        private List<TozihateParvandehHInfo> tozihateParvandehHInfos, filterTozihzt;

        public TozihatParvandehKInfoAdapter(Context cntx, List<TozihateParvandehHInfo> tozihateParvandehHInfos) {
            this.context = cntx;
            this.tozihateParvandehHInfos = tozihateParvandehHInfos;
            // Both references start as the same list, so every record is shown until a filter
            // result is published.
            this.filterTozihzt = tozihateParvandehHInfos;
        }

        @Override
        public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = null;
            v = LayoutInflater.from(context).inflate(R.layout.activity_tozihat_h, parent, false);
            // The font is loaded from assets each time a row view is created and handed to the
            // holder, which applies it to its TextViews.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/iransans.ttf");

            NewsViewHolder newsViewHolder = new NewsViewHolder(v, typeface);
            return newsViewHolder;
        }

        @Override
        public void onBindViewHolder(NewsViewHolder holder, int position) {
            // The position indexes the filtered list, so after a search row 0 is the first match
            // and not the first record overall.
            final TozihateParvandehHInfo TozihatInfo = filterTozihzt.get(position);
            holder.txtName.setText(TozihatInfo.getTozihat_onvan());
            holder.txtMozo.setText(TozihatInfo.getNum_madarek());
            holder.txtMobile.setText(TozihatInfo.getDate_madarek());
            // The description is parsed as HTML, so markup in it appears as styled text rather
            // than literal tags.
            holder.txtMelicode.setText(Html.fromHtml(TozihatInfo.getParvandeh_desc()));

            // The listener captures this row's record, so a tap opens the detail screen for the
            // item bound here, even after filtering.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, TozihatKDetailActivity.class);

                    // The id goes in as an int extra, and the four text fields go in as String
                    // extras keyed by their field names.
                    intent.putExtra("id", TozihatInfo.getId());
                    intent.putExtra("tozihat_onvan", TozihatInfo.getTozihat_onvan().toString());
                    intent.putExtra("num_madarek", TozihatInfo.getNum_madarek().toString());
                    intent.putExtra("date_madarek", TozihatInfo.getDate_madarek().toString());
                    intent.putExtra("parvandeh_desc", TozihatInfo.getParvandeh_desc().toString());

                    context.startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            // The count follows the filtered list, so an empty search result shows no rows.
            return filterTozihzt.size();
        }

        @Override
        public Filter getFilter() {

            return mFilters;
        }

        /**
         * Under Android's Filter contract, performFiltering runs off the UI thread and
         * publishResults runs on it. The list swap and the redraw therefore happen on the UI
         * thread.
         */
        public class ItemFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Lower-casing both sides makes the match case-insensitive. An empty constraint
                // matches every record, because contains("") is always true.
                String filterString = constraint.toString().toLowerCase();

                FilterResults results = new FilterResults();

                // Matching always starts from the full list, not from the current result. Widening
                // a query therefore brings back records that an earlier, narrower query dropped.
                final List<TozihateParvandehHInfo> list = tozihateParvandehHInfos;
                int count = list.size();
                final ArrayList<TozihateParvandehHInfo> nlist = new ArrayList<TozihateParvandehHInfo>(count);
                String filterableString;
                String filterableString2;
                String filterableString3;
                for (int i = 0; i < list.size(); i++) {
                    filterableString = list.get(i).getTozihat_onvan ();
                    filterableString2 = list.get(i).getNum_madarek ();
                    filterableString3 = list.get(i).getDate_madarek ();
                    // A record is kept if the title, number or date contains the text. For
                    // example, the query "AB" becomes "ab" and matches a number "12ab".
                    if (filterableString.toLowerCase().contains(filterString) ||filterableString2.toLowerCase().contains(filterString) || filterableString3.toLowerCase().contains(filterString)) {
                        nlist.add(list.get(i));
                    }
                }
                results.values = nlist;
                results.count = nlist.size();

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The displayed list is replaced wholesale, and notifyDataSetChanged rebinds every
                // visible row.
                filterTozihzt = (ArrayList<TozihateParvandehHInfo>) results.values;
                notifyDataSetChanged();
            }

        }


        /**
         * The holder looks up each row's views once, when it is created, so binding only sets
         * text.
         */
        public class NewsViewHolder extends RecyclerView.ViewHolder {

            private TextView txtName;
            private TextView txlName;
            private TextView txtMozo;
            private TextView txl_Mozo;
            private TextView txtMobile;
            private TextView txl_Mobile;
            private TextView txtMelicode;
            private TextView txl_Melicode;
            private EditText editTextSearch;


            public NewsViewHolder(View v, Typeface typeface) {

                super(v);
                txlName = (TextView) v.findViewById(R.id.txlName);
                txtName = (TextView) v.findViewById(R.id.txtName);
                txlName.setTypeface(typeface);
                txtName.setTypeface(typeface);
                txl_Mozo= (TextView) v.findViewById(R.id.txl_Mozo);
                txtMozo = (TextView) v.findViewById(R.id.txtMozo);
                txl_Mozo.setTypeface(typeface);
                txtMozo.setTypeface(typeface);
                txl_Mobile= (TextView) v.findViewById(R.id.txl_Mobile);
                txtMobile = (TextView) v.findViewById(R.id.txtMobile);
                txl_Melicode= (TextView) v.findViewById(R.id.txl_Melicode);
                // The field named txtMelicode holds the view R.id.txtParvandehDesc, which
                // onBindViewHolder fills with the HTML description.
                txtMelicode = (TextView) v.findViewById(R.id.txtParvandehDesc);
                txl_Mobile.setTypeface(typeface);
                txl_Mobile.setTypeface(typeface);
                txl_Melicode.setTypeface(typeface);
                txtMelicode.setTypeface(typeface);
                editTextSearch = (EditText) v.findViewById(R.id.editTextSearch);
            }
        }
    }
