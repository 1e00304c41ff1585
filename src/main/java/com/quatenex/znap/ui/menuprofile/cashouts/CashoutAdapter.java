/*
 * Lists MenuItems entries as item_menu_items rows, each with an image resource, a title and end
 * text. onBindViewHolder fills a row, shows view1 only on the first row, and wires a tap on the
 * row to the CashoutListener with that row's position. CashoutFragment builds this adapter with a
 * single entry and reacts only to position 0.
 */
package com.quatenex.znap.ui.menuprofile.cashouts;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.ui.menuprofile.response.MenuItems;

import java.util.List;

public class CashoutAdapter extends RecyclerView.Adapter<CashoutAdapter.CashoutHolder> {
    private Context context;
    private List<MenuItems> menuItemsList;
    private CashoutListener clickListener;

    public CashoutAdapter(Context context, List<MenuItems> menuItemsList, CashoutListener clickListener) {
        this.context = context;
        this.menuItemsList = menuItemsList;
        this.clickListener = clickListener;
    }

    public interface CashoutListener {
        void OnClick(int position);
    }

    @NonNull
    @Override
    public CashoutHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_items, parent, false);
        return new CashoutHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CashoutHolder holder, int position) {
        MenuItems menuItems = menuItemsList.get(position);
        // getImgLogo must return a drawable resource id, because setImageResource takes an int id.
        holder.imgLogo.setImageResource(menuItems.getImgLogo());
        holder.txtTitle.setText(menuItems.getTitle());
        holder.txtEnd.setText(menuItems.getEnd());

        // Visibility is set in both branches. Otherwise a holder recycled from row 0 would keep
        // view1 visible at later positions.
        if (position == 0) {
            holder.view1.setVisibility(View.VISIBLE);
        } else {
            holder.view1.setVisibility(View.GONE);
        }

        holder.consItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time, not an id. CashoutFragment treats 0 as
                // the transfer option.
                clickListener.OnClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return menuItemsList.size();
    }

    class CashoutHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.consItem)
        ConstraintLayout consItem;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtEnd)
        TextView txtEnd;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.view2)
        View view2;

        public CashoutHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the six @BindView fields from itemView; they are null until this returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
