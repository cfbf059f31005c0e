/*
 * Binds a list of ParvandehKifariInfo records to RecyclerView rows, lets the user narrow the rows
 * with a text filter, and opens a detail screen when a row is tapped. It keeps two list
 * references: parvandehKifariInfos is the full source that ItemFilter searches, and Filterkifari
 * is what the rows show. Both start as the same list. publishResults replaces Filterkifari and
 * calls notifyDataSetChanged, so the row count and the bindings then follow the filtered list.
 * onCreateViewHolder inflates a row and loads the font, NewsViewHolder caches the row's views, and
 * onBindViewHolder fills them and attaches the click handler that builds the intent.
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

public class ParvandehKifariInfoAdapter extends RecyclerView.Adapter<ParvandehKifariInfoAdapter.NewsViewHolder> implements Filterable
{
    private Context context;
    private List<ParvandehKifariInfo> parvandehKifariInfos;
    /**
     * One filter instance is created with the adapter and returned by every getFilter call.
     */
    ItemFilter mFilters =new ItemFilter();
    private List<ParvandehKifariInfo>Filterkifari;

    public ParvandehKifariInfoAdapter(Context context ,List<ParvandehKifariInfo> parvandehKifariInfos)
    {

        this.context=context;
        this.parvandehKifariInfos=parvandehKifariInfos;
        // This points at the same list object, not a copy. Until a filter runs, the rows show the
        // full source.
        this.Filterkifari=parvandehKifariInfos;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view= LayoutInflater.from(context).inflate(R.layout.activity_parvandeh_kifari,parent,false);
        //iransans is name of font i use in this project
        Typeface tf=Typeface.createFromAsset(context.getAssets(),"fonts/iransans.ttf");
        // The typeface is loaded from assets on every call, so once per new holder rather than
        // once per bind.
        return  new NewsViewHolder(view,tf);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position)
    {
        // Reads from Filterkifari, so position indexes the current results: with 5 matches out of
        // 20 records, positions run 0 to 4.
        final ParvandehKifariInfo parvandehKifariInfo =Filterkifari.get(position);

        holder.txtName.setText(parvandehKifariInfo.getClient_name());
        holder.txtMozo.setText(parvandehKifariInfo.getOnvan());
        holder.txtMobile.setText(parvandehKifariInfo.getMobile());
        holder.txtMelicode.setText(parvandehKifariInfo.getMeli_code());
        holder.txtGhararnum.setText(parvandehKifariInfo.getGharardad_num());
        holder.txtKelasenum.setText(parvandehKifariInfo.getGharardad_date());


        // A new listener is set on each bind, replacing the one left by the item this recycled
        // view showed before. It captures this position's record.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                Intent intent=new Intent(context,ParvandehKifariDetailActivity.class);
                intent.putExtra("id",parvandehKifariInfo.getId());
                // Each extra calls toString on its field, so every field read here must be
                // non-null when the row is tapped.
                intent.putExtra("client_name",parvandehKifariInfo.getClient_name().toString());
                intent.putExtra("onvan",parvandehKifariInfo.getOnvan().toString());
                intent.putExtra("Mobile",parvandehKifariInfo.getMobile().toString());
                intent.putExtra("meli_code",parvandehKifariInfo.getMeli_code().toString());
                intent.putExtra("gharardad_num",parvandehKifariInfo.getGharardad_num().toString());
                intent.putExtra("calsee_number_one",parvandehKifariInfo.getCalsee_number_one().toString());
                intent.putExtra("Darkhast_id", Integer.parseInt(parvandehKifariInfo.getDarkhast_id().toString()));
                intent.putExtra("gharardad_date",parvandehKifariInfo.getGharardad_date().toString());
                context.startActivity(intent);
            }
        });




    }

    @Override
    public int getItemCount()
    {
        // Counts the filtered list, which keeps it in step with the indexes onBindViewHolder
        // reads.
        return this.Filterkifari.size();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder
    {
        private TextView txlName;
        private TextView txtName;

        private TextView txl_Mozo;
        private TextView txtMozo;

        private TextView txl_mobile;
        private TextView txtMobile;

        private TextView txl_Melicode;
        private TextView txtMelicode;

        private TextView txl_Ghararnum;
        private TextView txtGhararnum;

        private TextView txl_Kelasenum;
        private TextView txtKelasenum;

        public  NewsViewHolder(View view,Typeface tf)
        {
            super(view);

            txlName=(TextView)view.findViewById(R.id.txlName);
            txtName=(TextView)view.findViewById(R.id.txtName);
            txlName.setTypeface(tf);
            txtName.setTypeface(tf);

            txl_Mozo=(TextView)view.findViewById(R.id.txl_Mozo);
            txtMozo=(TextView)view.findViewById(R.id.txtMozo);
            txl_Mozo.setTypeface(tf);
            txtMozo.setTypeface(tf);

            txl_mobile=(TextView)view.findViewById(R.id.txl_Mobile);
            txtMobile=(TextView)view.findViewById(R.id.txtMobile);
            txl_mobile.setTypeface(tf);
            txtMobile.setTypeface(tf);

            txl_Melicode=(TextView)view.findViewById(R.id.txl_Melicode);
            // The meli_code view is looked up under the id txtParvandehDesc, so the inflated
            // layout must contain that id.
            txtMelicode=(TextView)view.findViewById(R.id.txtParvandehDesc);
            txl_Melicode.setTypeface(tf);
            txtMelicode.setTypeface(tf);

            txl_Ghararnum=(TextView)view.findViewById(R.id.txl_Ghararnum);
            txtGhararnum=(TextView)view.findViewById(R.id.txtGhararnum);
            txl_Ghararnum.setTypeface(tf);
            txtGhararnum.setTypeface(tf);

            txl_Kelasenum=(TextView)view.findViewById(R.id.txl_Kelasenum);
            txtKelasenum=(TextView)view.findViewById(R.id.txtKelasenum);
            txl_Kelasenum.setTypeface(tf);
            txtKelasenum.setTypeface(tf);

        }
    }

    @Override
    public Filter getFilter()
    {
        return mFilters;
    }

    public class ItemFilter extends Filter
    {
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            // The query is lowercased once here and each field is lowercased in the loop, so
            // matching ignores case. The constraint must be non-null because toString is called on
            // it.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results =new FilterResults();
            // Each search starts from the full source, not from the current results. Typing "ab"
            // and then deleting back to "a" therefore searches all records again.
            final List<ParvandehKifariInfo> list=parvandehKifariInfos;
            final List<ParvandehKifariInfo> nlist =new ArrayList<>(list.size());

            String filterableClient;
            String filterableMobile;
            String filterableGharardadDate;
            String filterableGharardadNum;
            String filterableMelicode;


            for (int i =0 ; i < list.size(); i++)
            {

                filterableClient =list.get(i).getClient_name();
                filterableMobile =list.get(i).getMobile();
                filterableGharardadDate =list.get(i).getGharardad_date();
                filterableGharardadNum =list.get(i).getGharardad_num();
                filterableMelicode =list.get(i).getMeli_code();


                // A record is kept if any of these five fields contains the query as a substring.
                // For example, "12" keeps a record whose mobile contains "12" even if its name
                // does not.
                if(filterableClient.toLowerCase().contains(filterString) ||
                        filterableMobile.toLowerCase().contains(filterString)||
                        filterableGharardadDate.toLowerCase().contains(filterString)||
                        filterableGharardadNum.toLowerCase().contains(filterString)||
                        filterableMelicode.toLowerCase().contains(filterString))
                {
                    nlist.add(list.get(i));
                }
            }

            results.values =nlist;
            results.count =nlist.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            // Android calls this on the UI thread after performFiltering finishes. It swaps the
            // displayed list, and notifyDataSetChanged redraws every row.
            Filterkifari=(List<ParvandehKifariInfo>)results.values;
            notifyDataSetChanged();
        }

    }

}
