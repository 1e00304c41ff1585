/*
 * RecyclerView adapter that shows a list of strings, one per row. Each row is inflated from
 * item_nationality, and its TextView is bound by ButterKnife in the holder. setNationalityList
 * copies the given strings into the adapter's own list and redraws every row.
 */
package com.quatenex.znap.ui.home;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;

import java.util.ArrayList;
import java.util.List;

class NationalityAdapter extends RecyclerView.Adapter<NationalityAdapter.MyNationalityViewHoler>{

    /**
     * Owned by the adapter and empty at first, so getItemCount returns 0 until a list is set.
     */
    private List<String> nationalityList = new ArrayList<>();

    public NationalityAdapter() {
    }

    @NonNull
    @Override
    public MyNationalityViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; passing parent
        // still lets layout params be resolved.
        return new MyNationalityViewHoler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nationality, parent, false));
    }

    public void setNationalityList(List<String> nationalityList) {
        // A null argument is ignored and the rows already shown stay as they are.
        if (nationalityList == null)
            return;

        // Clearing and then copying means the caller's list object is never held, so later changes
        // to it don't reach the adapter.
        this.nationalityList.clear();
        this.nationalityList.addAll(nationalityList);

        // A full refresh; every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyNationalityViewHoler holder, int position) {
        holder.tvNationality.setText(nationalityList.get(position));
    }

    @Override
    public int getItemCount() {
        return nationalityList.size();
    }

    public class MyNationalityViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_nationality)
        TextView tvNationality;

        public MyNationalityViewHoler(@NonNull View itemView) {
            super(itemView);
            // Fills tvNationality via the generated MyNationalityViewHoler_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
