/*
 * RecyclerView adapter that binds UserInfo records to rows, supports text search through
 * Filterable, and opens KarbaranDetailActivity with the tapped record's fields. It keeps two
 * lists. userInfos is the full source, and filterUsers is what is shown; both start as the same
 * list. ItemFilter always searches the full list, so a query can both narrow and widen the
 * results. publishResults then swaps the shown list and refreshes every row.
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

public class KarbaranInfoAdapter extends RecyclerView.Adapter<KarbaranInfoAdapter.NewsViewHolder> implements Filterable {
    private List<UserInfo> userInfos;
    /**
     * The displayed subset; getItemCount and onBindViewHolder both read from it.
     */
    private List<UserInfo> filterUsers;
    private Context context;

    /**
     * A single filter instance is returned by every getFilter() call.
     */
    ItemFilter mFilters = new ItemFilter();

    public KarbaranInfoAdapter(Context context, List<UserInfo> userInfos) {
        this.context = context;
        this.userInfos = userInfos;
        // The same reference as userInfos until the first publishResults replaces it.
        this.filterUsers = userInfos;
    }

    @Override
    public KarbaranInfoAdapter.NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.activity_karbaran, parent, false);
        // The font asset is loaded again for every view holder created, then applied by the holder
        // to all twelve text views.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/iransans.ttf");
        KarbaranInfoAdapter.NewsViewHolder viewHolder = new KarbaranInfoAdapter.NewsViewHolder(view, typeface);

        return viewHolder;
    }

    /**
     * Caches six label and value pairs per row. Field names differ from the view ids they hold;
     * for example, txtEmail is the view with id txtParvandehDesc.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        private TextView txtName;
        private TextView txtMobile;
        private TextView txtUsername;
        private TextView txlName;
        private TextView txl_mobile;
        private TextView txl_Username;
        private TextView txl_Email;
        private TextView txl_Condition;
        private TextView txl_Type;
        private TextView txtEmail;
        private TextView txtCondition;
        private TextView txtType;

        public NewsViewHolder(View itemView, Typeface typeface) {
            super(itemView);

            txlName = (TextView) itemView.findViewById(R.id.txlName);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            txlName.setTypeface(typeface);
            txtName.setTypeface(typeface);

            txl_Username = (TextView) itemView.findViewById(R.id.txl_Mozo);
            txtUsername = (TextView) itemView.findViewById(R.id.txtMozo);
            txl_Username.setTypeface(typeface);
            txtUsername.setTypeface(typeface);

            txl_mobile = (TextView) itemView.findViewById(R.id.txl_Mobile);
            txtMobile = (TextView) itemView.findViewById(R.id.txtMobile);
            txl_mobile.setTypeface(typeface);
            txtMobile.setTypeface(typeface);


            txl_Email = (TextView) itemView.findViewById(R.id.txl_Melicode);
            txtEmail = (TextView) itemView.findViewById(R.id.txtParvandehDesc);
            txl_Email.setTypeface(typeface);
            txtEmail.setTypeface(typeface);

            txl_Condition = (TextView) itemView.findViewById(R.id.txl_Ghararnum);
            txtCondition = (TextView) itemView.findViewById(R.id.txtGhararnum);
            txl_Condition.setTypeface(typeface);
            txtCondition.setTypeface(typeface);


            txl_Type = (TextView) itemView.findViewById(R.id.txl_Kelasenum);
            txtType = (TextView) itemView.findViewById(R.id.txtKelasenum);
            txl_Type.setTypeface(typeface);
            txtType.setTypeface(typeface);

        }
    }

    @Override
    public void onBindViewHolder(KarbaranInfoAdapter.NewsViewHolder holder, int position) {
        // The position indexes the filtered list. After a search, position 0 is the first match,
        // not the first record overall.
        final UserInfo userInfo = filterUsers.get(position);
        holder.txtName.setText(userInfo.getFullname());
        holder.txtUsername.setText(userInfo.getUsername_admin());
        holder.txtMobile.setText(userInfo.getMobile());
        holder.txtEmail.setText(userInfo.getEmail());
        holder.txtCondition.setText(userInfo.getCoondition());
        holder.txtType.setText(userInfo.getUser_type());
        // A new listener is set on each bind, capturing the record now at this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, KarbaranDetailActivity.class);
                // The id is passed as is, while the other values go through toString(). Each of
                // those getters must return non-null here.
                intent.putExtra("id", userInfo.getId());
                intent.putExtra("username_admin", userInfo.getUsername_admin().toString());
                intent.putExtra("Fullname", userInfo.getFullname().toString());
                intent.putExtra("Mobile", userInfo.getMobile().toString());
                intent.putExtra("email", userInfo.getEmail().toString());
                intent.putExtra("coondition", userInfo.getCoondition().toString());
                intent.putExtra("user_type", userInfo.getUser_type().toString());
                intent.putExtra("movakel_id", userInfo.getMovakel_id().toString());
                intent.putExtra("acsess_type", userInfo.getAcsess_type().toString());

                context.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        return filterUsers.size();
    }
    @Override
    public Filter getFilter() {
        return mFilters;
    }

    public class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // The query and every field are lowercased, so "ALI" matches "Ali Reza". An empty
            // query matches every record, because contains("") is true.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Always reads the full source list, never the previous filtered result.
            final List<UserInfo> list = userInfos;

            int count = list.size();
            // Sized for the worst case, where every record matches.
            final ArrayList<UserInfo> nlist = new ArrayList<UserInfo>(count);

            String filterableString ;
            String filterableString2;
            String filterableString3;
            String filterableString4;
            for (int i = 0; i < list.size(); i++) {

                filterableString = list.get(i).getFullname();
                filterableString2 = list.get(i).getMobile();
                filterableString3 = list.get(i).getUsername_admin();
                filterableString4 = list.get(i).getEmail();


                // A record matches if any of fullname, mobile, username_admin or email contains
                // the query. For example, "0912" matches through the mobile number alone.
                // Condition and user type are not searched.
                if (    filterableString.toLowerCase().contains(filterString) ||
                        filterableString2.toLowerCase().contains(filterString) ||
                        filterableString3.toLowerCase().contains(filterString) ||
                        filterableString4.toLowerCase().contains(filterString)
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
            // The Filter framework calls this on the UI thread. The shown list is replaced and all
            // rows are redrawn.
            filterUsers = (List<UserInfo>) results.values;
            notifyDataSetChanged();
        }
    }
}
