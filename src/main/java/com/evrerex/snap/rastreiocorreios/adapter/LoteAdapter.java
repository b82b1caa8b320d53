/*
 * Shows a batch of parcels, each as a row with its description, its upper-cased code and a remove
 * control. Pressing the control hands the entry to the ILote listener, and the adapter does not
 * change the list itself. Null entries get a LoteEmptyViewHolder, and onBindViewHolder leaves that
 * row as the layout inflates it.
 */
package com.evrerex.snap.rastreiocorreios.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrerex.snap.rastreiocorreios.Entidades.EncomendaFavorita;
import com.evrerex.snap.rastreiocorreios.Interfaces.ILote;
import com.evrerex.snap.rastreiocorreios.R;

import java.util.ArrayList;
import java.util.List;

public class LoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list object, so whatever the listener removes from it appears once the
     * adapter is notified.
     */
    private List<EncomendaFavorita> items = new ArrayList<>();
    private Context context;
    private ILote listener;

    public LoteAdapter(List<EncomendaFavorita> items, Context context, ILote listener){
        this.listener = listener;
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position){
        // Returns 0 for a null entry and 1 for a parcel.
        return items.get(position) == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        // Both types inflate lst_lote. The type only picks the wrapping holder, which decides
        // whether onBindViewHolder fills the row.
        if (viewType == 0){
            View layoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lst_lote, parent, false);

            holder = new LoteAdapter.LoteEmptyViewHolder(layoutView);
        }else{
            View layoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lst_lote, parent, false);

            holder = new LoteAdapter.LoteViewHolder(layoutView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // This is null for empty rows. It is read only in the LoteViewHolder branch, which only
        // non-null entries reach.
        final EncomendaFavorita item = items.get(position);

        if (holder instanceof LoteAdapter.LoteViewHolder){
            LoteAdapter.LoteViewHolder vh = (LoteAdapter.LoteViewHolder) holder;

            vh.descriptionView.setText(item.getDescricao());
            vh.codeView.setText(item.getCodigo().toUpperCase());

            // Set again on each bind, so a recycled row passes its current item to remover rather
            // than an earlier one.
            vh.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.remover(item);
                }
            });

        }
    }

    static class LoteViewHolder extends RecyclerView.ViewHolder {
        public TextView descriptionView;
        public TextView codeView;
        /**
         * A TextView (btnremover) acts as the remove control.
         */
        public TextView removeButton;

        public LoteViewHolder(View view)
        {
            super(view);
            descriptionView = (TextView) view.findViewById(R.id.txtdescricao);
            codeView = (TextView) view.findViewById(R.id.txtcodigo);
            removeButton = (TextView) view.findViewById(R.id.btnremover);
        }
    }

    /**
     * Wraps the lst_lote layout for null entries. It holds no view references, so nothing in that
     * row is bound.
     */
    static class LoteEmptyViewHolder extends RecyclerView.ViewHolder {

        public LoteEmptyViewHolder(View view)
        {
            super(view);
        }
    }
}
