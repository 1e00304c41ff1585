/*
 * Shows saved payment card tokens as a single-choice list, each row with the brand, a masked
 * number built from the first and last four digits, a brand icon and a radio button. The selection
 * is kept in the adapter as one position, not in the items. Tapping a row passes the item's
 * getToken, getCustomerEmail and getCustomerPassword values to the listener, records that position
 * and rebinds every row, so only that row's radio is checked. refershList clears the selection and
 * rebinds.
 */
package com.quatenex.znap.ui.supermarket;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.ui.supermarket.response.PayMetaToken;

import java.util.ArrayList;

public class PayTokenAdapter extends RecyclerView.Adapter<PayTokenAdapter.PayTokenHolder>
{
    /**
     * Index of the checked row; -1 matches no position, so no radio starts checked.
     */
    int selectedPosition = -1;
    int previousselectedPosition = -2;
    private Context context;
    private PayTokenListener tokenListener;
    /**
     * The list is held by reference, not copied; binding and getItemCount read it live, so the
     * caller's changes appear after a notify call.
     */
    private ArrayList<PayMetaToken> tokenList;

    public PayTokenAdapter()
    {
    }

    public PayTokenAdapter(Context context, ArrayList<PayMetaToken> tokenList, PayTokenListener tokenListener)
    {
        this.context = context;
        this.tokenList = tokenList;
        this.tokenListener = tokenListener;
    }

    public void refershList()
    {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PayTokenHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_token_layout, viewGroup, false);
        return new PayTokenHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PayTokenHolder payTokenHolder, int position)
    {
        PayMetaToken metaToken = tokenList.get(position);
        payTokenHolder.cardBrand.setText(metaToken.getCardBrand());
        // For first digits 4111 and last digits 1111 the text is "4111 xxxx xxxx 1111".
        payTokenHolder.cardNumber.setText(metaToken.getFirst4Digits() + " xxxx xxxx " + metaToken.getLast4Digits());

        // Only the brand MasterCard, in any letter case, gets its own icon; every other brand,
        // unknown ones included, shows the visa drawable.
        if (metaToken.getCardBrand().equalsIgnoreCase("MasterCard"))
        {
            payTokenHolder.cardImage.setImageResource(R.drawable.mastercard);
        }
        else
        {
            payTokenHolder.cardImage.setImageResource(R.drawable.visa);
        }
        // Both branches are needed because a recycled holder keeps the checked state of the row it
        // showed before.
        if (selectedPosition == position)
        {
            payTokenHolder.radioButton.setChecked(true);
        }
        else
        {
            payTokenHolder.radioButton.setChecked(false);
        }

        payTokenHolder.consLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                tokenListener.tokenListener(metaToken.getToken(), metaToken.getCustomerEmail(), metaToken.getCustomerPassword());
                // The position captured at bind time is stored; rebinding every row then unchecks
                // the old row and checks this one.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return tokenList.size();
    }

    public interface PayTokenListener
    {
        void tokenListener(String token, String email, String password);
    }

    class PayTokenHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.cardToken)
        CardView cardToken;
        @BindView(R.id.consLayout)
        ConstraintLayout consLayout;
        @BindView(R.id.cardBrand)
        TextView cardBrand;
        @BindView(R.id.cardNumber)
        TextView cardNumber;
        @BindView(R.id.cardImage)
        ImageView cardImage;

        @BindView(R.id.rdBtn)
        RadioButton radioButton;

        public PayTokenHolder(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
