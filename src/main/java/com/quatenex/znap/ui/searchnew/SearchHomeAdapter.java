/*
 * Shows search hits as a list of cards. Each Result fills one row holder's logo, title, first
 * label, sub label and a tag whose background depends on the type. Tapping the card hands the
 * result's action, type and title to the listener the fragment supplies. filteredList swaps in a
 * narrower list as the user types, and the item count follows whichever list is current.
 */
package com.quatenex.znap.ui.searchnew;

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

import com.bumptech.glide.Glide;
import com.quatenex.znap.R;

import java.util.ArrayList;
import java.util.List;

public class SearchHomeAdapter extends RecyclerView.Adapter<SearchHomeAdapter.SearhHomeHolder> {
    private Context context;
    private List<Result> resultList;
    private SearchHomeListener clickListener;

    public SearchHomeAdapter(Context context, List<Result> resultList, SearchHomeListener clickListener) {
        this.context = context;
        this.resultList = resultList;
        this.clickListener = clickListener;
    }

    /**
     * Replaces the list wholesale and redraws every row; the fragment passes a fresh list on each
     * edit, so item-level change events are not needed.
     */
    public void filteredList(ArrayList<Result> resultList) {
        this.resultList = resultList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearhHomeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_home_layout, parent, false);
        return new SearhHomeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearhHomeHolder holder, int position) {
        final Result result = resultList.get(position);
        Glide.with(context).load(result.getImage()).into(holder.imgLogo);
        holder.txtName.setText(result.getTitle());
        holder.txtLabel.setText((result.getLabel().get(0)));
        holder.txtSubLabel.setText(result.getSubLabel());
        // Capitalizes the type for display, so "STORE" becomes "Store"; this requires the type to
        // hold at least one character.
        holder.txtTag.setText(result.getType().substring(0, 1).toUpperCase() + result.getType().substring(1).toLowerCase());
        // Matching is exact and case-sensitive; any other type keeps the background the layout
        // gives.
        switch (result.getType()) {
            case "brand":
                holder.txtTag.setBackgroundResource(R.drawable.bg_offer);
                break;
            case "store":
                holder.txtTag.setBackgroundResource(R.drawable.bg_store_product);
                break;
        }
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // result is final, so the listener captures this row's own item rather than its
                // position, which can change after filtering.
                clickListener.OnClick(result.getAction(), result.getType(), result.getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return resultList.size();
    }


    public interface SearchHomeListener {
        void OnClick(int action, String type, String title);
    }

    /**
     * Its fields are filled by the generated binding class when ButterKnife.bind runs in the
     * constructor.
     */
    class SearhHomeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtLabel)
        TextView txtLabel;
        @BindView(R.id.txtSubLabel)
        TextView txtSubLabel;
        @BindView(R.id.txtTag)
        TextView txtTag;
        @BindView(R.id.cardView)
        CardView cardView;

        public SearhHomeHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
