/*
 * Shows schedule entries in a RecyclerView, one row per entry, filled with lote, date, remuneração
 * and "até" text. getItemViewType marks null entries as typeEmpty and the rest as typeItem.
 * onCreateViewHolder gives each type its own holder class, and onBindViewHolder fills only the
 * CronogramaViewHolder rows.
 */
package com.evrerex.snap.rastreiocorreios.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrerex.snap.rastreiocorreios.Entidades.Cronograma;
import com.evrerex.snap.rastreiocorreios.R;

import java.util.ArrayList;
import java.util.List;

public class CronogramaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list object itself, so changes the caller makes appear once the adapter
     * is notified.
     */
    private List<Cronograma> cronogramas = new ArrayList<>();
    /**
     * These type codes are returned by getItemViewType and matched in onCreateViewHolder: 0 for a
     * populated row, 1 for a null entry.
     */
    private final int typeItem = 0;
    private final int typeEmpty = 1;
    private Context context;

    public CronogramaAdapter(List<Cronograma> cronogramas, Context context) {
        this.cronogramas = cronogramas;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so getItemViewType and onBindViewHolder never read it.
        return cronogramas == null ? 0 : cronogramas.size();
    }

    @Override
    public int getItemViewType(int position){
        // Null entries map to typeEmpty, which onCreateViewHolder shows as an empty row.
        return cronogramas.get(position) == null ? typeEmpty : typeItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        // typeItem builds a row holder; any other type gets an empty view.
        if (viewType == typeItem){
            View layoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lst_cronograma, parent, false);

            holder = new CronogramaViewHolder(layoutView);
        } else {
            // RecyclerView.ViewHolder is abstract, hence the anonymous subclass around a bare
            // View. Because it is not a CronogramaViewHolder, onBindViewHolder leaves it
            // untouched.
            holder = new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // This is null for typeEmpty rows. It is read only inside the instanceof branch, and only
        // typeItem positions (non-null entries) get that holder class.
        Cronograma cronograma = cronogramas.get(position);

        if (holder instanceof CronogramaViewHolder){
            CronogramaViewHolder vh = (CronogramaViewHolder) holder;

            vh.loteView.setText(cronograma.getLote());
            vh.dataView.setText(cronograma.getData());
            // The remuneração value is shown in the view held as selicView (id txtselic).
            vh.selicView.setText(cronograma.getRemuneracao());
            vh.ateView.setText(cronograma.getAte());
        }
    }

    /**
     * Caches the four TextViews of lst_cronograma so binding does not look them up on every reuse.
     */
    static class CronogramaViewHolder extends RecyclerView.ViewHolder {
        public TextView loteView;
        public TextView dataView;
        public TextView selicView;
        public TextView ateView;

        public CronogramaViewHolder(View view)
        {
            super(view);
            loteView = (TextView) view.findViewById(R.id.txtlote);
            dataView = (TextView) view.findViewById(R.id.txtdata);
            selicView = (TextView) view.findViewById(R.id.txtselic);
            ateView = (TextView) view.findViewById(R.id.txtate);
        }
    }
}
