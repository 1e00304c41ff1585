/*
 * Feeds a RecyclerView a fixed profile menu of four entries. Two parallel arrays supply each row's
 * icon and title, and onBindViewHolder copies the entry at that position into a MenuHolder. A
 * click on the row's card reports the title and position to the MenuClickManager given to the
 * constructor. The inflater is built once from the constructor's context and reused for every row.
 */
package com.quatenex.znap.ui.menuprofile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuHolder> {

    /**
     * images and names are matched by index and must keep equal length, since getItemCount uses
     * images.length and a shorter names array would throw in onBindViewHolder. For example,
     * position 2 binds ic_account with "Account".
     */
    private int[] images = {R.drawable.ic_offer, R.drawable.ic_referral, R.drawable.ic_account, R.drawable.ic_history};
    private String[] names = {"Offers", "Refer a Friend", "Account", "History"};

    MenuClickManager menuClickManager;

    public interface MenuClickManager {
        /**
         * from receives the title taken from names, and pos receives that entry's index.
         */
        void onMenuItemClick(String from, int pos);
    }


    //Context
    private Context context;
    private LayoutInflater inflater;

    public MenuAdapter(Context context, MenuClickManager menuClickManager) {
        this.context = context;
        this.menuClickManager = menuClickManager;
        this.inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public MenuHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // applies its layout params.
        View view = inflater.inflate(R.layout.item_profile, viewGroup, false);
        MenuHolder holder = new MenuHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuHolder menuHolder, final int position) {
        menuHolder.imgOffers.setImageResource(images[position]);
        menuHolder.txtOffers.setText(names[position]);
        // Each bind replaces the listener on a recycled holder, so a click reports the entry that
        // was last bound into it.
        menuHolder.cardOffers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuClickManager.onMenuItemClick(names[position], position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    class MenuHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgOffers)
        ImageView imgOffers;
        @BindView(R.id.txtOffers)
        TextView txtOffers;
        @BindView(R.id.cardOffers)
        CardView cardOffers;

        public MenuHolder(@NonNull View itemView) {
            super(itemView);

            // The bind fills imgOffers, txtOffers and cardOffers before onBindViewHolder uses
            // them.
            ButterKnife.bind(this, itemView);

        }


    }
}
