/*
 * Displays a list of Sigla entries in a RecyclerView, one row per entry, using a single row layout
 * whose description and code text views are looked up once per view holder. The list passed to the
 * constructor is held by reference, so each count, type and bind call reads it directly.
 */
package com.evrerex.snap.rastreiocorreios.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrerex.snap.rastreiocorreios.Entidades.Sigla;
import com.evrerex.snap.rastreiocorreios.R;

import java.util.ArrayList;
import java.util.List;

public class SiglaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Sigla> siglas = new ArrayList<>();

    public SiglaAdapter(List<Sigla> siglas){
        // This replaces the default empty list, so a null argument leaves siglas null.
        this.siglas = siglas;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the view asks for no position.
        return siglas == null ? 0 : siglas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries report type 0, but onCreateViewHolder ignores the type, so onBindViewHolder
        // leaves their row empty.
        return siglas.get(position) == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Inflating with attachToRoot false lets RecyclerView attach the row itself while still
        // applying the parent's layout params.
        View view = inflater.inflate(R.layout.lst_siglas, parent, false);

        return new SiglaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Sigla sigla = siglas.get(position);

        // Only SiglaViewHolder is ever created, so only a null entry skips the binding.
        if(sigla != null && holder instanceof SiglaViewHolder){
            SiglaViewHolder vh = (SiglaViewHolder)holder;
            vh.descricaoView.setText(sigla.getDescricao());
            vh.siglaView.setText(sigla.getSigla());
        }
    }

    static class  SiglaViewHolder extends RecyclerView.ViewHolder{
        public TextView descricaoView;
        public TextView siglaView;

        public SiglaViewHolder(View itemView) {
            super(itemView);
            // Both views are found once here, so each later bind only sets text.
            descricaoView = (TextView)itemView.findViewById(R.id.txtdescricao);
            siglaView = (TextView)itemView.findViewById(R.id.txtsigla);
        }
    }
}
