/*
 * Turns a list of TeamInfo entries into RecyclerView cards. Each card shows a photo loaded by
 * Picasso, a title, body text and the entry's id. Tapping a card opens VakilDetailActivity with
 * that entry's fields. The list passed to the constructor is used directly for both counting and
 * binding, with no filtering step.
 */
package com.example.siavash.vekalatptow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class TeamInfoAdapter extends RecyclerView.Adapter<TeamInfoAdapter.NewsViewHolder> {

    private Context context; //the reference of activity that we are creating this adapter for
    private List<TeamInfo> teamInfos; //the list of teaminfos for this adapter

    public TeamInfoAdapter(Context context, List<TeamInfo> newsInfoList) {
        this.context = context;
        this.teamInfos = newsInfoList;
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        private ImageView newsImage;
        private TextView title, content,vakil_id;

        public NewsViewHolder(View itemView ,Typeface iransansTayface) {
            super(itemView);
            newsImage = (ImageView)itemView.findViewById(R.id.item_image);
            title = (TextView)itemView.findViewById(R.id.news_title);
            title.setTypeface(iransansTayface);
            content = (TextView)itemView.findViewById(R.id.news_content);
            content.setTypeface(iransansTayface);
            vakil_id = (TextView)itemView.findViewById(R.id.vokala_id);

        }
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_team, parent, false);
        // The font is read from assets for each holder created. The holder applies it to the title
        // and content only, so the id view keeps its default font.
        Typeface iransansTayface = Typeface.createFromAsset(context.getAssets(), "fonts/iransans.ttf");
        return new NewsViewHolder(view ,iransansTayface);
    }


    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        // position indexes straight into the constructor's list, and getItemCount bounds it to
        // that list's size.
        final TeamInfo teamInfo = teamInfos.get(position);
        Picasso.with(context).load(teamInfo.getPostImageUrl()).into(holder.newsImage);
        holder.title.setText(teamInfo.getTitle());
        holder.content.setText(teamInfo.getContent());
        // The id is converted to text first, because TextView.setText(int) would look the number
        // up as a string resource id instead of displaying it.
        holder.vakil_id.setText(String.valueOf(teamInfo.getId()));


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen receives the id under the key VakilId, together with the
                // title, image URL and body text already shown on this card.
                Intent intent = new Intent(context, VakilDetailActivity.class);
                intent.putExtra("VakilId", teamInfo.getId());
                intent.putExtra("nameVakil", teamInfo.getTitle().toString());
                intent.putExtra("imgUrl", teamInfo.getPostImageUrl().toString());
                intent.putExtra("content", teamInfo.getContent().toString());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return teamInfos.size();
    }
}
