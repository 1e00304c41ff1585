/*
 * Shows a list of store branches in a RecyclerView and reports taps on them to a caller-supplied
 * StoreBranchClick. For each row, onBindViewHolder fills in location, city and rating, shows one
 * icon per known offer type, and switches between a detail layout and a radio-button layout
 * depending on the fromPage string. Call, directions and row taps all go through the single
 * clickListener method, and the first argument tells them apart. The selected row index lives in
 * the adapter and every bind reads it, so a tap redraws the whole list to move the check mark;
 * filterList swaps the backing list in the same way.
 */
package com.quatenex.znap.ui.supermarket;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.ui.supermarket.response.Branches;

import java.util.ArrayList;

public class StoreBranchAdapter extends RecyclerView.Adapter<StoreBranchAdapter.StoreBranchHolder> {

    private Context context;
    private String fromPage;
    private ArrayList<Branches> branchesList;
    private StoreBranchClick storeBranchClick;
    /**
     * Index of the row whose radio button is checked; -1 means nothing is selected yet, since no
     * adapter position is negative.
     */
    int selectedPosition = -1;
    int previousselectedPosition = -2;

    public StoreBranchAdapter(Context context, ArrayList<Branches> branchesList, String fromPage, StoreBranchClick storeBranchClick) {
        this.context = context;
        this.branchesList = branchesList;
        this.storeBranchClick = storeBranchClick;
        this.fromPage = fromPage;
    }

    @NonNull
    @Override
    public StoreBranchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_store_branch, parent, false);
        return new StoreBranchHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreBranchHolder holder, int position) {
        // The click listeners below capture this row's position and branch as they were at bind
        // time.
        final int mPosition = position;
        final Branches mList = branchesList.get(position);
        holder.txtBranch.setText(mList.getLocation());
        holder.txtCountry.setText(mList.getCity());
        // The rating arrives as a string, and a value that does not parse as a number throws
        // NumberFormatException here. For example, "4.5" is shown as "4.5", while "0" hides the
        // label.
        float rating = Float.parseFloat(mList.getRating());
        if (rating > 0.0f) {
            holder.txtRating.setText(String.valueOf(rating));
            holder.txtRating.setVisibility(View.VISIBLE);
        } else {
            holder.txtRating.setVisibility(View.GONE);
        }

        // All three icons are reset to hidden first because holders are recycled; without this, an
        // icon shown for an earlier branch would stay visible. Each matching offer string then
        // turns one icon on, unknown strings are ignored, and repeated entries have no extra
        // effect.
        holder.imgBill.setVisibility(View.GONE);
        holder.imgPay.setVisibility(View.GONE);
        holder.imgVoucher.setVisibility(View.GONE);
        if (mList.getOfferList().size() > 0) {
            for (int i = 0; i < mList.getOfferList().size(); i++) {
                // Offer entries are cast to String, so an entry of another type throws
                // ClassCastException.
                String mOffer = (String) mList.getOfferList().get(i);

                switch (mOffer) {
                    case "receipt-upload":
                        holder.imgBill.setVisibility(View.VISIBLE);
                        break;
                    case "znapay":
                        holder.imgPay.setVisibility(View.VISIBLE);
                        break;
                    case "znap-voucher":
                        holder.imgVoucher.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        // The "qrcode" source, compared ignoring case, shows only the radio button for picking a
        // branch. Any other value, such as the "storeBranch" the fragment passes, shows the detail
        // area and the icons and hides the radio button.
        if (fromPage.equalsIgnoreCase("qrcode")) {
            holder.bottomCons.setVisibility(View.GONE);
            holder.imgCons.setVisibility(View.GONE);
            holder.rdBtn.setVisibility(View.VISIBLE);
        } else {
            holder.bottomCons.setVisibility(View.VISIBLE);
            holder.imgCons.setVisibility(View.VISIBLE);
            holder.rdBtn.setVisibility(View.GONE);
        }

        holder.callView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For "call", the phone number travels in the second argument and the coordinate
                // arguments are blank.
                storeBranchClick.clickListener("call", mList.getPhNumber(), "", "");
            }
        });

        holder.directionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For "directions", the phone argument is empty and the coordinates travel in the
                // last two arguments.
                storeBranchClick.clickListener("directions", "", mList.getLatitude(), mList.getLongitude());
            }
        });

        // The checked state is recomputed on every bind so that a recycled holder does not keep
        // the previous row's check mark.
        if (selectedPosition == position) {
            holder.rdBtn.setChecked(true);
        } else {
            holder.rdBtn.setChecked(false);
        }

        holder.consLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row tap records the bind-time position and passes the branch id in the type
                // argument. notifyDataSetChanged then rebinds every row, which unchecks the old
                // selection. For example, tapping row 2 sets selectedPosition to 2, so after the
                // rebind only row 2's rdBtn is checked.
                selectedPosition = mPosition;
                storeBranchClick.clickListener(mList.getId(), "", "", "");
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return branchesList.size();
    }

    /**
     * The fields are package-visible because the StoreBranchHolder_ViewBinding class assigns them
     * directly when ButterKnife.bind runs in the constructor.
     */
    class StoreBranchHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtBranch)
        TextView txtBranch;
        @BindView(R.id.txtCountry)
        TextView txtCountry;
        @BindView(R.id.txtRating)
        TextView txtRating;
        @BindView(R.id.txtDistance)
        TextView txtistance;
        @BindView(R.id.txtMiddle)
        TextView txtMiddle;
        @BindView(R.id.imgBill)
        ImageView imgBill;
        @BindView(R.id.imgPay)
        ImageView imgPay;
        @BindView(R.id.imgVoucher)
        ImageView imgVoucher;
        @BindView(R.id.callView)
        LinearLayout callView;
        @BindView(R.id.directionView)
        LinearLayout directionView;
        @BindView(R.id.bottomCons)
        ConstraintLayout bottomCons;
        @BindView(R.id.imgCons)
        ConstraintLayout imgCons;
        @BindView(R.id.rdBtn)
        RadioButton rdBtn;
        @BindView(R.id.consLayout)
        ConstraintLayout consLayout;

        public StoreBranchHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Single callback for every row action. Despite the parameter names, type carries "call",
     * "directions" or a branch id, and the other three arguments are blank whenever they do not
     * apply.
     */
    public interface StoreBranchClick {
        void clickListener(String type, String phNumber, String latitude, String longitude);
    }

    /**
     * Replaces the list reference and redraws everything. selectedPosition is left unchanged, so
     * afterwards it refers to the same index in the new list.
     */
    public void filterList(ArrayList<Branches> filterlist) {
        branchesList = filterlist;
        notifyDataSetChanged();
    }
}
