/*
 * Shows a parcel's tracking events, choosing one of two layouts per event. Events with a "de"
 * value use rastreio_item_encaminhado and show from/to; the others use rastreio_item and show the
 * place text. Type 2 and type 1 map to these layouts in onCreateViewHolder, and onBindViewHolder
 * picks the fields by holder class. Every entry must be non-null, because getItemViewType calls
 * getDe on it.
 */
package com.evrerex.snap.rastreiocorreios.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrerex.snap.rastreiocorreios.Entidades.Pacote;
import com.evrerex.snap.rastreiocorreios.R;

import java.util.ArrayList;
import java.util.List;

public class PacoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list of events in display order.
     */
    private List<Pacote> pacotes = new ArrayList<>();

    public PacoteAdapter(List<Pacote> pacotes){
        this.pacotes = pacotes;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        return pacotes == null ? 0 : pacotes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an event with de set to a value gives 2 (forwarded layout), and one with a
        // null de gives 1.
        return pacotes.get(position).getDe() != null ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        if (viewType == 1){
            View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rastreio_item, parent, false);

            holder = new PacoteViewHolder(layoutView);
        }
        else
        if (viewType == 2){
            View layoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rastreio_item_encaminhado, parent, false);

            holder = new EncaminhadoViewHolder(layoutView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Pacote pacote = pacotes.get(position);

        // Any holder that is not a PacoteViewHolder is an EncaminhadoViewHolder, since type 2 is
        // the only other case onCreateViewHolder builds.
        if (holder instanceof PacoteViewHolder){
            PacoteViewHolder vh = (PacoteViewHolder) holder;

            vh.dateView.setText(pacote.getData());
            vh.statusView.setText(pacote.getStatus());
            // The local value fills the details view (txtdetalhes).
            vh.detailsView.setText(pacote.getLocal());
        }
        else
        {
            EncaminhadoViewHolder vh = (EncaminhadoViewHolder) holder;

            vh.dateView.setText(pacote.getData());
            vh.statusView.setText(pacote.getStatus());
            // Forwarded events show both ends of the transfer in place of a place line.
            vh.fromView.setText(pacote.getDe());
            vh.toView.setText(pacote.getPara());
        }
    }

    static class PacoteViewHolder extends RecyclerView.ViewHolder {
        public TextView statusView;
        public TextView dateView;
        public TextView detailsView;

        public PacoteViewHolder(View view)
        {
            super(view);
            statusView = (TextView) view.findViewById(R.id.txtstatus);
            dateView = (TextView) view.findViewById(R.id.txtdata);
            detailsView = (TextView) view.findViewById(R.id.txtdetalhes);
        }
    }

    /**
     * Holder for forwarded events, with from (txtde) and to (txtpara) fields.
     */
    static class EncaminhadoViewHolder extends RecyclerView.ViewHolder {
        public TextView statusView;
        public TextView dateView;
        public TextView fromView;
        public TextView toView;

        public EncaminhadoViewHolder(View view)
        {
            super(view);
            statusView = (TextView) view.findViewById(R.id.txtstatus);
            dateView = (TextView) view.findViewById(R.id.txtdata);
            fromView = (TextView) view.findViewById(R.id.txtde);
            toView = (TextView) view.findViewById(R.id.txtpara);
        }
    }
}
