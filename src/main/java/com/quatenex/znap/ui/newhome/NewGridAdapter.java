/*
 * Shows one grid card of six tiles in a RecyclerView. getItemCount returns 1, so onBindViewHolder
 * runs for a single row and ignores position. Each tile gets a fixed drawable loaded with Glide, a
 * label taken from gridList by index 0 to 5, and a click area that passes that same label to the
 * listener. gridList must therefore hold at least six entries, or List.get throws during bind.
 */
package com.quatenex.znap.ui.newhome;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quatenex.znap.R;

import java.util.List;

public class NewGridAdapter extends RecyclerView.Adapter<NewGridAdapter.ViewHolder> {

    private Context context;
    /**
     * Tile labels, read by index 0 to 5. Both binding and clicks read them, so the list needs six
     * or more entries.
     */
    private List<String> gridList;
    /**
     * Receives the label of the tapped tile. It is called without a null check, so a null listener
     * fails at tap time.
     */
    private NewGridClickListener clickListener;

    public NewGridAdapter(Context context, List<String> gridList, NewGridClickListener clickListener) {
        this.context = context;
        this.gridList = gridList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are resolved.
        View view = inflater.inflate(R.layout.item_new_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // position is not used, so every bind sets the same six fixed drawables through Glide tied
        // to the adapter's context.
        Glide.with(context).load(R.drawable.shopping).into(holder.imgOffer1);

        Glide.with(context).load(R.drawable.instore).into(holder.imgOffer1_1);

        Glide.with(context).load(R.drawable.loyalty_card).into(holder.imgOffer2);

        Glide.with(context).load(R.drawable.znapay).into(holder.imgOffer3);
        Glide.with(context).load(R.drawable.vouchers).into(holder.imgOffer3_1);

        Glide.with(context).load(R.drawable.promo_new).into(holder.imgOffer4);

        // Labels pair by index: tv_name1 gets 0, tv_name1_1 gets 1, tv_name2 gets 2, tv_name3 gets
        // 3, tv_name3_1 gets 4 and tv_name4 gets 5.
        holder.tv_name1.setText(gridList.get(0));
        holder.tv_name1_1.setText(gridList.get(1));
        holder.tv_name2.setText(gridList.get(2));
        holder.tv_name3.setText(gridList.get(3));
        holder.tv_name3_1.setText(gridList.get(4));
        holder.tv_name4.setText(gridList.get(5));

        // The click areas use the same indexes. For example, tapping view1_3 sends
        // gridList.get(2), the text shown in tv_name2. The list is read at tap time, so a change
        // made after binding reaches the listener before the labels are rebound.
        holder.view1_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.OnClick(gridList.get(0));
            }
        });

        holder.view1_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.OnClick(gridList.get(1));
            }
        });

        holder.view1_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.OnClick(gridList.get(2));
            }
        });

        holder.view1_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.OnClick(gridList.get(3));
            }
        });

        holder.view1_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.OnClick(gridList.get(4));
            }
        });

        holder.view1_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.OnClick(gridList.get(5));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The whole grid is one row. More rows would repeat the same six tiles, because binding
        // ignores position.
        return 1;
    }

    /**
     * Callback that the tiles' click areas invoke with the tapped tile's label.
     */
    public interface NewGridClickListener {
        void OnClick(String item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_offer1)
        ImageView imgOffer1;
        @BindView(R.id.img_offer1_1)
        ImageView imgOffer1_1;

        @BindView(R.id.img_offer2)
        ImageView imgOffer2;

        @BindView(R.id.img_offer3)
        ImageView imgOffer3;

        @BindView(R.id.img_offer3_1)
        ImageView imgOffer3_1;

        @BindView(R.id.img_offer4)
        ImageView imgOffer4;

        @BindView(R.id.tv_name1)
        TextView tv_name1;

        @BindView(R.id.tv_name1_1)
        TextView tv_name1_1;

        @BindView(R.id.tv_name2)
        TextView tv_name2;

        @BindView(R.id.tv_name3)
        TextView tv_name3;

        @BindView(R.id.tv_name3_1)
        TextView tv_name3_1;

        @BindView(R.id.tv_name4)
        TextView tv_name4;

        @BindView(R.id.view1_1)
        View view1_1;

        @BindView(R.id.view1_2)
        View view1_2;

        @BindView(R.id.view1_3)
        View view1_3;

        @BindView(R.id.view1_4)
        View view1_4;

        @BindView(R.id.view1_5)
        View view1_5;

        @BindView(R.id.view1_6)
        View view1_6;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. Every id must exist in item_new_grid.
            ButterKnife.bind(this, itemView);
        }
    }
}
