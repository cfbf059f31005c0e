/*
 * RecyclerView adapter that lists case pictures with their descriptions, loads each image from its
 * URL with Picasso and opens a detail screen when a row is tapped. It keeps the full list and a
 * displayed list. Its filter searches the full list by description and swaps in the matches as the
 * displayed list. Binding, item count and click targets all use the displayed list, so they follow
 * the current filter.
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

public class TasavirErsaliMovakelParvandehHInfoAdapter extends RecyclerView.Adapter<TasavirErsaliMovakelParvandehHInfoAdapter.NewsViewHolder> implements Filterable {

    public Context context;
    /**
     * The full list, never replaced; each filtering pass searches it.
     */
    private List<TasavirParvandehHInfo> madarekParvandehHInfos;
    /**
     * The list currently shown. It starts as the same list object as the full list and is replaced
     * by each filter result.
     */
    private List<TasavirParvandehHInfo> filterMadarek;


    ItemFilter mFilters = new ItemFilter();


    public TasavirErsaliMovakelParvandehHInfoAdapter(Context context, List<TasavirParvandehHInfo> madarekParvandehHInfos) {

        this.context = context;
        this.madarekParvandehHInfos = madarekParvandehHInfos;
        this.filterMadarek = madarekParvandehHInfos;

    }


    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            final View view = LayoutInflater.from(context).inflate(R.layout.activity_madarek_h, parent, false);
            // Loaded once per created holder, not per bind, because holders are reused across
            // positions.
            Typeface iransans = Typeface.createFromAsset(context.getAssets(),   "fonts/iransans.ttf");
            NewsViewHolder holder = new NewsViewHolder(view, iransans);
            return holder;
    }



    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {

        // Positions index the displayed list, matching getItemCount, so they stay valid while a
        // filter is active.
        final TasavirParvandehHInfo TasavirInfo = filterMadarek.get(position);

        holder.txtName.setText(TasavirInfo.getPic_desc());

        String pic_url= TasavirInfo.getPic_url();

        // Relative picture paths are resolved against the server host
        pic_url = pic_url.replace("..", "https://lawoffice.example");
        // Example: "../pics/a.jpg" becomes the server host followed by "/pics/a.jpg". replace
        // swaps every "..", not only a leading one.
        Picasso.with(context).load(pic_url).into(holder.imgTasavir);



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MadarekHDetailActivity.class);
                intent.putExtra("id", TasavirInfo.getId());
                // The intent carries the URL as stored, before the host rewrite, since that
                // rewrite only changed the local copy.
                intent.putExtra("pic_url",TasavirInfo.getPic_url().toString());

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

    public class ItemFilter extends Filter
    {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Both sides are lowercased, so matching ignores case. An empty query is contained in
            // every description, so clearing the search shows all items again.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Always starting from the full list lets a shorter query bring back items that a
            // longer one removed.
            final List<TasavirParvandehHInfo> list = madarekParvandehHInfos;

            int count = list.size();
            // Sized to the full count so the list never has to grow, even when every item matches.
            final ArrayList<TasavirParvandehHInfo> nlist = new ArrayList<TasavirParvandehHInfo>(count);

            for (int i = 0; i < list.size(); i++) {

                if (list.get(i).getPic_desc().toLowerCase().contains(filterString)) {

                    nlist.add(list.get(i));


                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls publishResults on the UI thread, so the displayed list is swapped and
            // the view refreshed there.
            filterMadarek = (List<TasavirParvandehHInfo>) results.values;
            notifyDataSetChanged();
        }

    }

    /**
     * Holds one row's views; both labels get the typeface passed in from onCreateViewHolder.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {

        private TextView txtName;
        private TextView txlName;
        private ImageView imgTasavir;
        private EditText editTextSearch;

        public NewsViewHolder(View itemView, Typeface iransans) {

            super(itemView);


            txlName = (TextView)itemView.findViewById(R.id.txlName);
            txtName = (TextView)itemView.findViewById(R.id.txtName);
            imgTasavir = (ImageView)itemView.findViewById(R.id.imgTasavir);

            txlName.setTypeface(iransans);
            txtName.setTypeface(iransans);


            // Looked up in the row layout; findViewById returns null if the row has no such view.
            editTextSearch= (EditText)itemView.findViewById(R.id.editTextSearch);

        }


    }

}
