/*
 * Lists price and delivery-time calculation results as description/value pairs. Every row,
 * including those for null entries, uses the lst_calc_prazo_valor layout.
 */
package com.evrerex.snap.rastreiocorreios.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrerex.snap.rastreiocorreios.Entidades.ItemCalcValorPrazo;
import com.evrerex.snap.rastreiocorreios.R;

import java.util.ArrayList;
import java.util.List;

public class PrazoValorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list object. A null entry in it leaves its row unfilled.
     */
    private List<ItemCalcValorPrazo> prazos = new ArrayList<>();

    public PrazoValorAdapter(List<ItemCalcValorPrazo> prazos){
        this.prazos = prazos;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        return prazos == null ? 0 : prazos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null and non-null entries get different types (0 and 1), so RecyclerView recycles them
        // in separate pools. onCreateViewHolder still builds the same holder for both.
        return prazos.get(position) == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored, so both types get this layout and the same holder.
        View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lst_calc_prazo_valor, parent, false);

        return new PrazoValorViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A null entry keeps the layout's empty row, since every holder passes the instanceof
        // check.
        ItemCalcValorPrazo item = prazos.get(position);

        if (item != null && holder instanceof PrazoValorViewHolder){
            PrazoValorViewHolder vh = (PrazoValorViewHolder) holder;

            vh.descriptionView.setText(item.getDescricao());
            vh.valueView.setText(item.getValor());
        }
    }

    /**
     * Caches the description and value TextViews of the row layout.
     */
    static class PrazoValorViewHolder extends RecyclerView.ViewHolder {
        public TextView descriptionView;
        public TextView valueView;

        public PrazoValorViewHolder(View view)
        {
            super(view);

            descriptionView = (TextView) view.findViewById(R.id.txtdescricao);
            valueView = (TextView) view.findViewById(R.id.txtvalor);
        }
    }
}
