/*
 * Lists saved tracked parcels, each showing type, origin, status, description, date, code and a
 * progress bar whose fill and color come from the status text. A null entry becomes the lstempty
 * placeholder row, and binding skips it. Tapping a row passes the parcel code to the IFavorito
 * listener. The delete icon opens a confirmation dialog; confirming runs delete, which removes the
 * stored record, edits the shared list, calls FavoritosFragment.forget and redraws.
 */
package com.evrerex.snap.rastreiocorreios.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.evrerex.snap.rastreiocorreios.Entidades.EncomendaFavorita;
import com.evrerex.snap.rastreiocorreios.Interfaces.IFavorito;
import com.evrerex.snap.rastreiocorreios.R;
import com.evrerex.snap.rastreiocorreios.Services.SiglaLookup;

import java.util.ArrayList;
import java.util.List;

public class FavoritoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's own list, so delete's remove and placeholder insert change the caller's
     * list too.
     */
    private List<EncomendaFavorita> favoritos = new ArrayList<>();
    /**
     * Needed to build the confirmation dialog and the success Toast.
     */
    private Context context;
    private IFavorito listener;
    /**
     * Overwritten by every onBindViewHolder call, so it holds the last position bound, not the row
     * a user tapped. The click handlers capture the entry itself instead.
     */
    public int position;

    public FavoritoAdapter(List<EncomendaFavorita> favoritos, Context context, IFavorito listener){
        this.listener = listener;
        this.favoritos = favoritos;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return favoritos == null ? 0 : favoritos.size();
    }

    @Override
    public int getItemViewType(int position){
        // Returns 0 for the null placeholder (lstempty) and 1 for a real favorite (item_favorito).
        return favoritos.get(position) == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        if (viewType == 0){
            View layoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lstempty, parent, false);

            holder = new FavoritoAdapter.FavoritoEmptyViewHolder(layoutView);
        }else{
            View layoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_favorito, parent, false);

            holder = new FavoritoAdapter.FavoritoViewHolder(layoutView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {

        position = pos;
        // This is null for the placeholder row. It is dereferenced only inside the
        // FavoritoViewHolder branch, which only type-1 (non-null) entries receive.
        final EncomendaFavorita favorito = favoritos.get(position);

        if (holder instanceof FavoritoAdapter.FavoritoViewHolder){
            FavoritoAdapter.FavoritoViewHolder vh = (FavoritoAdapter.FavoritoViewHolder) holder;

            // The type text falls back in this order: the stored tipo, then "N/A" when the status
            // is the not-found text, then a lookup on the code's prefix through SiglaLookup.
            if (favorito.getTipo() != null)
            {
                vh.typeView.setText(favorito.getTipo());
            }
            else
            {
                if (favorito.getStatus().equals("Objeto não encontrado"))
                {
                    vh.typeView.setText("N/A");
                }
                else
                {
                    vh.typeView.setText(SiglaLookup.findObjectTypeByPrefix(favorito.getCodigo()));
                }
            }

            // Origin uses the same fallback order, but the lookup reads the code's suffix to find
            // a country.
            if (favorito.getOrigem() != null)
            {
                vh.originView.setText(favorito.getOrigem());
            }
            else
            {
                if (favorito.getStatus().equals("Objeto não encontrado"))
                {
                    vh.originView.setText("N/A");
                }
                else
                {
                    vh.originView.setText(SiglaLookup.findCountryBySuffix(favorito.getCodigo()));
                }
            }

            vh.statusView.setText(favorito.getStatus());
            vh.descriptionView.setText(favorito.getDescricao());
            vh.dateView.setText(favorito.getData());
            vh.codeView.setText(favorito.getCodigo().toUpperCase());

            // With a max of 100, the values set below read directly as percentages of a grey
            // track.
            vh.progressBar.setProgressBackgroundColor(Color.parseColor("#808080"));
            vh.progressBar.setMax(100);

            // Trimmed first, so leading or trailing whitespace in the stored status does not push
            // a known status into the default branch.
            String status = favorito.getStatus().trim();

            // The status sets the progress: posted 15, out for delivery or failed delivery attempt
            // 75, delivered 100, not found 0, anything else 50. For example, "Objeto entregue ao
            // destinatário" fills the bar fully in #00c853.
            if (status.equals("Objeto postado"))
            {
                vh.progressBar.setProgress(15);
                vh.progressBar.setProgressColor(Color.parseColor("#90caf9"));
            }
            else if (status.equals("Objeto saiu para entrega ao destinatário") || status.equals("A entrega não pode ser efetuada - Carteiro não atendido"))
            {
                vh.progressBar.setProgress(75);
                vh.progressBar.setProgressColor(Color.parseColor("#69f0ae"));
            }
            else if (status.equals("Objeto entregue ao destinatário"))
            {
                vh.progressBar.setProgress(100);
                vh.progressBar.setProgressColor(Color.parseColor("#00c853"));
            }
            else if (status.equals("Objeto não encontrado"))
            {
                // Only the progress is set here. At 0 of 100 no fill is drawn, so the progress
                // color has no visible effect.
                vh.progressBar.setProgress(0);
            }
            else
            {
                vh.progressBar.setProgress(50);
                vh.progressBar.setProgressColor(Color.parseColor("#2196f3"));
            }

            // Listeners are set again on each bind, so a recycled holder reports the entry it
            // shows now. Each listener captures the final favorito, not a position.
            vh.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                listener.click(favorito.getCodigo());
                }
            });

            vh.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                // Deletion first goes through the confirmation dialog rather than happening right
                // away.
                confirmDelete(favorito);
                }
            });

        }
    }

    /**
     * Caches the views of item_favorito, including the progress bar and the delete icon, for reuse
     * across binds.
     */
    static class FavoritoViewHolder extends RecyclerView.ViewHolder {
        public TextView descriptionView;
        public TextView statusView;
        public TextView codeView;
        public TextView dateView;
        public TextView originView;
        public TextView typeView;
        public LinearLayout containerLayout;
        public RoundCornerProgressBar progressBar;
        public ImageView deleteButton;

        public FavoritoViewHolder(View view)
        {
            super(view);
            descriptionView = (TextView) view.findViewById(R.id.txtdescricao);
            statusView = (TextView) view.findViewById(R.id.txtstatus);
            codeView = (TextView) view.findViewById(R.id.txtcodigo);
            dateView = (TextView) view.findViewById(R.id.txtdata);
            originView = (TextView) view.findViewById(R.id.txtorigem);
            typeView = (TextView) view.findViewById(R.id.txttipo);
            containerLayout = (LinearLayout) view.findViewById(R.id.layout);
            progressBar = (RoundCornerProgressBar) view.findViewById(R.id.progress);
            deleteButton = (ImageView) view.findViewById(R.id.btnapagar);
        }
    }

    /**
     * Holder for the lstempty placeholder. It has no views to bind.
     */
    static class FavoritoEmptyViewHolder extends RecyclerView.ViewHolder {

        public FavoritoEmptyViewHolder(View view)
        {
            super(view);
        }
    }

    /**
     * Cancel only dismisses the dialog; confirm dismisses it and then calls delete.
     * setCancelable(false) stops the back key from closing it, so the two buttons are the way out.
     */
    private void confirmDelete(final EncomendaFavorita favorito)
    {
        final SweetAlertDialog mSweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        mSweetAlertDialog.setTitleText("Confirmação");
        mSweetAlertDialog.setContentText("Tem certeza que deseja excluir esse item?");
        mSweetAlertDialog.setConfirmText("SIM");
        mSweetAlertDialog.setCancelText("NÃO");

        mSweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                mSweetAlertDialog.dismissWithAnimation();
            }
        });

        mSweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                mSweetAlertDialog.dismissWithAnimation();
                delete(favorito);
            }
        });

        mSweetAlertDialog.setCancelable(false);
        mSweetAlertDialog.show();
    }

    /**
     * Deletes the stored record whose id column matches this item's id, then removes the same
     * object from the list (List.remove matches with equals). It then hands the item to
     * FavoritosFragment.forget.
     */
    public void delete(final EncomendaFavorita favorito)
    {
        EncomendaFavorita.deleteAll(EncomendaFavorita.class, "id = ?", String.valueOf(favorito.getId()));
        favoritos.remove(favorito);
        com.evrerex.snap.rastreiocorreios.FavoritosFragment.forget(favorito);

        // a null entry stands for the empty-list placeholder row
        if (favoritos.isEmpty())
            favoritos.add(null);

        // A full refresh is needed here: the removed row's index is not kept, and the list may
        // have just gained the placeholder.
        notifyDataSetChanged();
        Toast.makeText(context, "Objeto apagado com sucesso!", Toast.LENGTH_SHORT).show();
    }
}
