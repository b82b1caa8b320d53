/*
 * Lists app menu entries, each with a name, an icon loaded by Picasso and a "new" badge. A tap on
 * an entry sends its package name to the IMenuApps listener. A null entry shows the
 * lst_menuapps_reload row instead, and its image sends the fixed string "reload" through the same
 * Click method. The listener therefore gets reload requests and package names through a single
 * call.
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

import com.evrerex.snap.rastreiocorreios.Entidades.MenuApps;
import com.evrerex.snap.rastreiocorreios.Interfaces.IMenuApps;
import com.evrerex.snap.rastreiocorreios.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MenuAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list object. A null in it stands for the reload row.
     */
    private List<MenuApps> menus = new ArrayList<>();
    IMenuApps listener;
    Context context;

    public MenuAppsAdapter(List<MenuApps> menus,IMenuApps listener,Context context){
        this.menus = menus;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return menus == null ? 0 : menus.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for a null entry (reload row) and 2 for a menu entry. For example, [null]
        // yields a single reload row.
        return menus.get(position) == null ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        // Any type other than 1 builds a menu row.
        if (viewType == 1){
            View layoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lst_menuapps_reload, parent, false);

            holder = new ReloadViewHolder(layoutView);
        }else{
            View layoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.menup_item, parent, false);

            holder = new MenuAppsAdapter.MenuViewHolder(layoutView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MenuAppsAdapter.MenuViewHolder){
            MenuAppsAdapter.MenuViewHolder vh = (MenuAppsAdapter.MenuViewHolder) holder;

            // Read inside this branch only, because reload positions hold null.
            final MenuApps menu = menus.get(position);

            vh.nameView.setText(menu.getNome());
            // Picasso fetches the icon from the entry's icone value and sets it into iconView once
            // it loads.
            Picasso.with(context).load(menu.getIcone()).into(vh.iconView);

            System.out.println("valor novo " + menu.getNovo());
            // The badge shows only when novo is exactly "sim"; the comparison is case-sensitive.
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            if(menu.getNovo().equals("sim")){
                vh.newBadgeView.setVisibility(View.VISIBLE);
            }else{
                vh.newBadgeView.setVisibility(View.INVISIBLE);
            }

            vh.buttonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.Click(menu.getPacote());
                }
            });
        } else {
            // This cast holds because every non-menu holder comes from type 1, which always builds
            // a ReloadViewHolder.
            ReloadViewHolder vh = (ReloadViewHolder) holder;

            vh.reloadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        listener.Click("reload");

                }
            });


        }
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public LinearLayout buttonLayout;
        public ImageView iconView;
        public TextView newBadgeView;

        public MenuViewHolder(View view)
        {
            super(view);
            nameView = (TextView) view.findViewById(R.id.txtdescricao);
            buttonLayout = (LinearLayout) view.findViewById(R.id.button);
            iconView = (ImageView) view.findViewById(R.id.icon);
            newBadgeView = (TextView) view.findViewById(R.id.txtnovo);
        }
    }

    /**
     * Holds the image (id img) that triggers the "reload" click.
     */
    static class ReloadViewHolder extends RecyclerView.ViewHolder {
        public ImageView reloadImage;
        public ReloadViewHolder(View view)
        {
            super(view);
            reloadImage = (ImageView) view.findViewById(R.id.img);
        }
    }

}
