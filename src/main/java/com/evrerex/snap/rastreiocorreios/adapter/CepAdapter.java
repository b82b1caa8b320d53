/*
 * Renders a list of CEP address entries in a RecyclerView, one row per entry. The type numbers
 * from getItemViewType go to onCreateViewHolder, which inflates cep_item for either type.
 * onBindViewHolder then copies name, neighborhood, locality and code from the entry at that
 * position into the holder's four TextViews.
 */
package com.evrerex.snap.rastreiocorreios.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrerex.snap.rastreiocorreios.Entidades.CEP;
import com.evrerex.snap.rastreiocorreios.R;

import java.util.ArrayList;
import java.util.List;

public class CepAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this initializer with the caller's list, which may be null. In that
     * case getItemCount reports 0, so no other method reads the list.
     */
    private List<CEP> ceps = new ArrayList<>();

    public CepAdapter(List<CEP> ceps){
        this.ceps = ceps;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, but a list holding only null still counts as one row. For
        // example, [null] gives 1.
        return ceps == null ? 0 : ceps.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, [cepA, null] yields types 1 and 2. Only these two values are ever returned.
        return ceps.get(position) != null ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType returns only 1 or 2, so one of the branches below always assigns holder.
        // Any other type would fall through and return null.
        RecyclerView.ViewHolder holder = null;

        if (viewType == 1){
            View layoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cep_item, parent, false);

            holder = new CepAdapter.CepViewHolder(layoutView);
        }else if (viewType == 2){
            View layoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cep_item, parent, false);

            holder = new CepAdapter.CepViewHolder(layoutView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A null entry keeps the layout's empty row; both view types build a CepViewHolder.
        CEP cep = ceps.get(position);

        if (cep != null && holder instanceof CepAdapter.CepViewHolder){
            CepAdapter.CepViewHolder vh = (CepAdapter.CepViewHolder) holder;

            vh.nameView.setText(cep.getNome());
            vh.neighborhoodView.setText(cep.getBairro());
            vh.localityView.setText(cep.getLocalidade());
            vh.cepView.setText(cep.getCep());
        }
    }

    /**
     * Looks up the four TextViews by id once, so binding does not search the row's view tree again
     * on each reuse.
     */
    static class CepViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView neighborhoodView;
        public TextView localityView;
        public TextView cepView;

        public CepViewHolder(View view)
        {
            super(view);
            nameView = (TextView) view.findViewById(R.id.txtnome);
            neighborhoodView = (TextView) view.findViewById(R.id.txtbairro);
            localityView = (TextView) view.findViewById(R.id.txtlocalidade);
            cepView = (TextView) view.findViewById(R.id.txtcep);
        }
    }
}
