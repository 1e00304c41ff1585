/*
 * RecyclerView adapter that shows one promo code per row: its label, its code and a bulleted list
 * of validity lines. Each row has two click targets that pass the row's data to a
 * PromoClickListener supplied by the owner. The adapter keeps the caller's list reference without
 * copying it, so the item count and row contents follow that list. Row views are bound through
 * ButterKnife in PromoHolder.
 */
package com.quatenex.znap.ui.supermarket;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.ui.supermarket.response.PromoCodeList;

import java.util.List;

public class PromoCodeAdapter extends RecyclerView.Adapter<PromoCodeAdapter.PromoHolder> {
    private Context context;
    private List<PromoCodeList> promoCodeLists;
    private PromoClickListener promoClickListener;

    public PromoCodeAdapter(Context context, List<PromoCodeList> list, PromoClickListener promoClickListener) {
        this.context = context;
        this.promoCodeLists = list;
        this.promoClickListener = promoClickListener;
    }

    @NonNull
    @Override
    public PromoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout params of the row's root be applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.promo_code_layout, viewGroup, false);
        return new PromoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PromoHolder promoHolder, final int i) {
        PromoCodeList promoCodeList = promoCodeLists.get(i);
        promoHolder.txtPromoHead.setText(promoCodeList.getPromocodeLabel());
        promoHolder.txtPromoCode.setText(promoCodeList.getPromocode());
        // Validity lines are shown as a grey bulleted HTML list
        List<String> termsList = promoCodeList.getValidity();
        // Concatenates one fragment per validity entry, so two entries give two lines, each ending
        // in <br>. An empty list leaves the terms blank, and a null list would throw in the loop.
        String terms = "";
        for (String x : termsList) {
            terms += "<font color='#777777'>\u2022 " + x + "<br></font>";
        }
        String h = "<html><body>" + terms + "</body></html>";
        promoHolder.txtPromoTerms.setText(Html.fromHtml(h));

        // Both listeners read the list at index i when clicked rather than holding the item
        // fetched at bind time. "More" passes true and the row's full terms list.
        promoHolder.txtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promoClickListener.onMoreClick(true, promoCodeLists.get(i).getTerms());
            }
        });

        promoHolder.txtApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Apply forwards cashback, cashback limit, message, promo id and cashback class in
                // the interface's parameter order.
                promoClickListener.OnClick(promoCodeLists.get(i).getCashback(), promoCodeLists.get(i).getCashbackLimit(), promoCodeLists.get(i).getPromoMessage(), promoCodeLists.get(i).getPromocodeId(), promoCodeLists.get(i).getCashbackClass());
            }
        });
    }

    @Override
    public int getItemCount() {
        return promoCodeLists.size();
    }

    /**
     * Row holder whose fields are filled by ButterKnife.bind, which uses
     * PromoCodeAdapter$PromoHolder_ViewBinding.
     */
    class PromoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtPromoHead)
        TextView txtPromoHead;
        @BindView(R.id.txtPromoCode)
        TextView txtPromoCode;
        @BindView(R.id.txtPromoTerms)
        TextView txtPromoTerms;
        @BindView(R.id.txtMore)
        TextView txtMore;
        @BindView(R.id.txtApply)
        TextView txtApply;

        public PromoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Contract for the owner: OnClick receives the data of a promo picked with Apply, and
     * onMoreClick receives the row's terms list.
     */
    interface PromoClickListener {
        void OnClick(String cashback, String cashbackLimit, String promoMessage, String promoId, String cashbackClass);

        void onMoreClick(boolean isClicked, List<String> terms);
    }
}
