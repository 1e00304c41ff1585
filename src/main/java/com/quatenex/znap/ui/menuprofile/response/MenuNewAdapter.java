/*
 * Renders MenuItems rows with an icon, a title and trailing text, and reports taps by title
 * through MenuClickListener. Each holder records its views' layout margins when it is created.
 * Binding then either applies fixed margins to the last row or restores the recorded ones, because
 * a recycled holder could otherwise carry last-row margins to another position. Dividers follow
 * position: view1 shows on the first and last rows, and view2 on every row except the last.
 */
package com.quatenex.znap.ui.menuprofile.response;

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

import java.util.List;

public class MenuNewAdapter extends  RecyclerView.Adapter<MenuNewAdapter.MenuNewHolder>{

    private Context context;
    private List<MenuItems> menuItemsList;
    private MenuClickListener clickListener;

    public interface MenuClickListener{
        /**
         * Receives the tapped row's title, so two rows with the same title cannot be told apart by
         * the listener.
         */
        void OnClick(String type);
    }

    public MenuNewAdapter(Context mActivity, List<MenuItems> menuItemsList, MenuClickListener menuClickListener) {
        this.context = mActivity;
        this.menuItemsList = menuItemsList;
        this.clickListener = menuClickListener;
    }



    @NonNull
    @Override
    public MenuNewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_items,parent,false);
        return new MenuNewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuNewHolder holder, int position) {
        MenuItems items = menuItemsList.get(position);
        holder.imgLogo.setImageResource(items.getImgLogo());
        holder.txtTitle.setText(items.getTitle());
        holder.txtEnd.setText(items.getEnd());

        // With 5 items, positions 0 and 4 show view1. With a single item, position 0 is both first
        // and last and also takes the last-row branch below.
        if (position == 0 || position == menuItemsList.size() - 1){
            holder.view1.setVisibility(View.VISIBLE);
        }else{
            holder.view1.setVisibility(View.GONE);
        }
        // Last row: hide the bottom divider and shift its contents down
        if (position == menuItemsList.size() - 1){
            holder.view2.setVisibility(View.GONE);
            // These are raw pixel values, not dp, so the spacing scales differently across screen
            // densities.
            setMargins(holder.imgLogo,30,20,0,0);
            setMargins(holder.txtTitle,80,20,10,0);
            setMargins(holder.txtEnd,0,20,5,0);
        }else{
            holder.view2.setVisibility(View.VISIBLE);
            // Restores the margins captured when the holder was created; without this, a holder
            // reused from the last row would keep the shifted layout.
            setMargins(holder.imgLogo,holder.logoMargins);
            setMargins(holder.txtTitle,holder.titleMargins);
            setMargins(holder.txtEnd,holder.endMargins);
        }
        // The lambda captures this position's item, and each rebind replaces the listener, so a
        // recycled row reports its current title.
        holder.consItem.setOnClickListener(v -> clickListener.OnClick(items.getTitle()));
    }

    @Override
    public int getItemCount() {
        return menuItemsList.size();
    }

    class MenuNewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtEnd)
        TextView txtEnd;
        @BindView(R.id.consItem)
        ConstraintLayout consItem;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.view2)
        View view2;
        /**
         * Left, top, right and bottom margins taken from the inflated layout once, in the
         * constructor.
         */
        int[] logoMargins;
        int[] titleMargins;
        int[] endMargins;


        public MenuNewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Read after binding and before any setMargins call, so the arrays hold the layout's
            // own values.
            logoMargins = getMargins(imgLogo);
            titleMargins = getMargins(txtTitle);
            endMargins = getMargins(txtEnd);
        }
    }


    /**
     * Leaves the view untouched if its layout params carry no margins.
     */
    private void setMargins (View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    private void setMargins (View v, int[] m) {
        setMargins(v, m[0], m[1], m[2], m[3]);
    }

    /**
     * Returns {left, top, right, bottom}; for views without margin params it returns four zeros,
     * so setMargins(View, int[]) can always index m[0] through m[3].
     */
    private int[] getMargins (View v) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            return new int[]{p.leftMargin, p.topMargin, p.rightMargin, p.bottomMargin};
        }
        return new int[4];
    }


}
