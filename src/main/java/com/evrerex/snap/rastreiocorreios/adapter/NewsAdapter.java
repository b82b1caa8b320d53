/*
 * Shows news items as rows, each with title, source, date and an image that Picasso loads from the
 * item's image link. A tap passes the item's link to the IClickNews listener. getItemViewType
 * marks null entries as typeEmpty, and they get a content-less View holder that onBindViewHolder
 * skips.
 */
package com.evrerex.snap.rastreiocorreios.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrerex.snap.rastreiocorreios.Entidades.News;
import com.evrerex.snap.rastreiocorreios.Interfaces.IClickNews;
import com.evrerex.snap.rastreiocorreios.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list object. Null entries in it become empty rows.
     */
    private List<News> news = new ArrayList<>();
    private Context context;
    /**
     * These type codes are returned by getItemViewType and matched in onCreateViewHolder: 0 for a
     * news row, 1 for a null entry.
     */
    private final int typeItem = 0;
    private final int typeEmpty = 1;
    private IClickNews listener;

    public NewsAdapter(List<News> news, Context context, IClickNews listener) {
        this.news = news;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so the list is never indexed.
        return news == null ? 0 : news.size();
    }

    @Override
    public int getItemViewType(int position){
        // Null entries map to typeEmpty, which onCreateViewHolder shows as an empty row.
        return news.get(position) == null ? typeEmpty : typeItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        // Any type other than typeItem gets an empty view.
        if (viewType == typeItem){
            View layoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layoutlistnews, parent, false);

            holder = new NewsViewHolder(layoutView);
        } else {
            // RecyclerView.ViewHolder is abstract, hence the anonymous subclass around a bare
            // View. It is not a NewsViewHolder, so binding leaves it alone.
            holder = new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // This is null for typeEmpty rows. It is read only inside the NewsViewHolder branch, which
        // only non-null items reach.
        final News item = news.get(position);

        if (holder instanceof NewsViewHolder){
            NewsViewHolder vh = (NewsViewHolder) holder;

            vh.titleView.setText(item.getTitulo());
            vh.sourceView.setText(item.getFonte());
            vh.dateView.setText(item.getData());

            // The listener is set again on each bind, so a recycled row opens the link of the item
            // it currently shows.
            vh.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.click(item.getLink());
                }
            });

            // Picasso loads linkimg and sets it into imageView when the load completes.
            Picasso.with(context).load(item.getLinkimg()).into(vh.imageView);
        }
    }

    /**
     * Caches the title, date, source, image and container views of layoutlistnews for reuse.
     */
    static class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView dateView;
        public TextView sourceView;
        public ImageView imageView;
        public LinearLayout containerLayout;

        public NewsViewHolder(View view)
        {
            super(view);
            titleView = (TextView) view.findViewById(R.id.txttitulo);
            dateView = (TextView) view.findViewById(R.id.txtdata);
            sourceView = (TextView) view.findViewById(R.id.txtfonte);
            imageView = (ImageView) view.findViewById(R.id.img);
            containerLayout = (LinearLayout) view.findViewById(R.id.layout);
        }
    }

}
