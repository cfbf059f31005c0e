/*
 * Feeds a RecyclerView with MovakelinInfo records, filling six text views per row and applying one
 * asset font to all eleven text views in the row layout. Two list references drive it:
 * movakelinInfos is the full data and filterMovakelin is what the rows show, and both start as the
 * same list. ItemFilter scans the full list, then publishResults swaps filterMovakelin and
 * redraws. onBindViewHolder and getItemCount read only the shown list, so they stay in step.
 * Tapping a row starts MovakeldetailActivity with every field of that record as an extra.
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

public class MovakelinInfoAdapter extends RecyclerView.Adapter<MovakelinInfoAdapter.NewsViewHolder> implements Filterable {

    private Context context;
    /**
     * Full data set. The filter only reads it, so each query is matched against all records rather
     * than against the previous result.
     */
    private List<MovakelinInfo> movakelinInfos;
    /**
     * Rows currently shown. publishResults replaces it, and onBindViewHolder and getItemCount both
     * read it, so positions stay valid.
     */
    private List<MovakelinInfo> filterMovakelin;
    ItemFilter mFilters = new ItemFilter();

    /**
     * Both fields keep the caller's list itself, not a copy, so until the first filter result they
     * point to one object.
     */
    public MovakelinInfoAdapter(Context context,List<MovakelinInfo> movakelinInfos) {
        this.context = context;
        this.movakelinInfos = movakelinInfos;
        this.filterMovakelin=movakelinInfos;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while leaving the attaching to it.
        final View view = LayoutInflater.from(context).inflate(R.layout.activity_movakelin, parent, false);
        // The font is read from assets each time a holder is created, then handed to the holder,
        // which applies it to all its text views.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/iransans.ttf");
        return new NewsViewHolder(view, typeface);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, final int position) {
        // Position indexes the filtered list, matching the count that getItemCount returns.
        final MovakelinInfo movakelinInfo = filterMovakelin.get(position);

        holder.txtName.setText(movakelinInfo.getFname());
        holder.txtFamily.setText(movakelinInfo.getLname());
        holder.txtMobile.setText(movakelinInfo.getMobile());
        holder.txtTel.setText(movakelinInfo.getEtel());
        holder.txtType.setText(movakelinInfo.getMovakel_type());
        holder.txtModiriyat.setText(movakelinInfo.getEsection());



        // Set again on every bind, so a recycled row view opens the record now bound to it,
        // captured through the final local.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extra keys repeat the field names. id goes as an int, and every other value
                // passes through toString, so each of those fields must be non-null here.
                Intent intent1 = new Intent(context,MovakeldetailActivity.class);
                intent1.putExtra("id", movakelinInfo.getId());
                intent1.putExtra("movakel_type",movakelinInfo.getMovakel_type().toString());
                intent1.putExtra("meli_code",movakelinInfo.getMeli_code().toString());
                intent1.putExtra("movakel_sex",movakelinInfo.getMovakel_sex().toString());
                intent1.putExtra("Fname",movakelinInfo.getFname().toString());
                intent1.putExtra("Lname",movakelinInfo.getLname().toString());
                intent1.putExtra("tavalode_date",movakelinInfo.getTavalode_date().toString());
                intent1.putExtra("fathr_name",movakelinInfo.getFathr_name().toString());
                intent1.putExtra("shoghl",movakelinInfo.getShoghl().toString());
                intent1.putExtra("shenasname_num",movakelinInfo.getShenasname_num().toString());
                intent1.putExtra("shenasname_sodor",movakelinInfo.getShenasname_sodor().toString());
                intent1.putExtra("ostan",movakelinInfo.getOstan().toString());
                intent1.putExtra("shahr",movakelinInfo.getShahr().toString());
                intent1.putExtra("shahrestan",movakelinInfo.getShahrestan().toString());
                intent1.putExtra("mantaghe",movakelinInfo.getMantaghe().toString());
                intent1.putExtra("khiaban_aslai",movakelinInfo.getKhiaban_aslai().toString());
                intent1.putExtra("postal_code",movakelinInfo.getPostal_code().toString());
                intent1.putExtra("adresss",movakelinInfo.getAdresss().toString());
                intent1.putExtra("Mobile",movakelinInfo.getMobile().toString());
                intent1.putExtra("email_add",movakelinInfo.getEmail_add().toString());
                intent1.putExtra("fax_num",movakelinInfo.getFax_num().toString());
                intent1.putExtra("etel",movakelinInfo.getEtel().toString());
                intent1.putExtra("etype",movakelinInfo.getEtype().toString());
                intent1.putExtra("esection",movakelinInfo.getEsection().toString());
                intent1.putExtra("shenasemeli",movakelinInfo.getShenasemeli().toString());
                intent1.putExtra("eghtesadicode",movakelinInfo.getEghtesadicode().toString());
                intent1.putExtra("shomaresabt",movakelinInfo.getShomaresabt().toString());

                context.startActivity(intent1);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so after a search the RecyclerView asks only for the matching
        // rows.
        return filterMovakelin.size();
    }

    /**
     * Looks up two kinds of views. The six value views are filled by onBindViewHolder; the five
     * txl_ label views only get the font here and get no text from this adapter.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        private TextView txtName;
        private TextView txtFamily;
        private TextView txtMobile;
        private TextView txtTel;
        private TextView txtType;
        private TextView txtModiriyat;
        private TextView txlName;
        private TextView txl_Mozo;
        private TextView txl_Mobile;
        private TextView txl_Ghararnum;
        private TextView txl_Kelasenum;

        public NewsViewHolder(View itemView, Typeface typeface) {
            super(itemView);

            txtName = (TextView) itemView.findViewById(R.id.txtName);
            txtName.setTypeface(typeface);

            // Field names do not follow the layout ids: txtFamily binds R.id.txtMozo, txtTel binds
            // R.id.txtParvandehDesc, txtType binds R.id.txtGhararnum and txtModiriyat binds
            // R.id.txtKelasenum.
            txtFamily = (TextView) itemView.findViewById(R.id.txtMozo);
            txtFamily.setTypeface(typeface);

            txtMobile = (TextView) itemView.findViewById(R.id.txtMobile);
            txtMobile.setTypeface(typeface);

            txtTel = (TextView) itemView.findViewById(R.id.txtParvandehDesc);
            txtTel.setTypeface(typeface);

            txtType = (TextView) itemView.findViewById(R.id.txtGhararnum);
            txtType.setTypeface(typeface);

            txtTel.setTypeface(typeface);

            txtModiriyat = (TextView) itemView.findViewById(R.id.txtKelasenum);
            txtModiriyat.setTypeface(typeface);


            txlName = (TextView) itemView.findViewById(R.id.txlName);
            txlName.setTypeface(typeface);

            txl_Mozo = (TextView) itemView.findViewById(R.id.txl_Mozo);
            txl_Mozo.setTypeface(typeface);

            txl_Mobile = (TextView) itemView.findViewById(R.id.txl_Mobile);
            txl_Mobile.setTypeface(typeface);

            txl_Ghararnum = (TextView) itemView.findViewById(R.id.txl_Ghararnum);
            txl_Ghararnum.setTypeface(typeface);

            txl_Kelasenum = (TextView) itemView.findViewById(R.id.txl_Kelasenum);
            txl_Kelasenum.setTypeface(typeface);

        }
    }

    public Filter getFilter()
    {
        return mFilters;
    }

    public class ItemFilter extends Filter
    {

        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            // Lowercasing both sides makes the match case-insensitive. An empty constraint matches
            // every row, since any string contains the empty string.
            String filterString=constraint.toString().toLowerCase();
            FilterResults results=new FilterResults();
            // Under android.widget.Filter this method runs off the UI thread, so it builds a new
            // list and leaves filterMovakelin untouched.
            final List<MovakelinInfo> list=movakelinInfos;
            int count=list.size();
            final ArrayList<MovakelinInfo> nlist = new ArrayList<>(count);
            for (int i=0;i<count;i++)
            {


                String name=list.get(i).getFname();
                String family=list.get(i).getLname();
                String mobile=list.get(i).getMobile();



                // A record is kept if any of the three fields contains the text, in the full
                // list's order; e.g. query "0912" keeps a record whose Mobile is "09121234567".
                if (name.toLowerCase().contains(filterString) || family.toLowerCase().contains(filterString) || mobile.toLowerCase().contains(filterString)){
                    nlist.add(list.get(i));
                }

            }
            results.values=nlist;
            results.count = nlist.size();
            return results;
        }

        // Invoked in the UI thread to publish the filtering results in the
        // user interface.
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // After the reference is swapped, notifyDataSetChanged rebinds every visible row from
            // the new list.
            filterMovakelin = (List<MovakelinInfo>) results.values;
            notifyDataSetChanged();

        }

    }

}
