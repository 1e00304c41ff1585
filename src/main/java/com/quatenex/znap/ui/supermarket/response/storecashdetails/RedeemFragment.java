/*
 * Shows the tab of RedeemedList entries. The adapter hands the list to the constructor.
 * onCreateView inflates fragment_stcash_list, the same layout as the other tabs, and binds
 * recycleAll. onViewCreated attaches a vertical LinearLayoutManager and a RedeemFragAdapter.
 * recycleAll exists only after the ButterKnife bind, so setup waits for onViewCreated.
 */
package com.quatenex.znap.ui.supermarket.response.storecashdetails;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Redeemed tab of the store cash details pager: the list StoreCashDetailAdapter hands over, one
 * item_allfrag row each.
 */
public class RedeemFragment extends BaseFragment {
    @BindView(R.id.recycleAll)
    RecyclerView recycleAll;
    private List<RedeemedList> lists;

    /**
     * Leaves lists null, giving an empty tab; a system recreation from saved state uses this
     * constructor and does not restore the list.
     */
    public RedeemFragment() {
    }

    /**
     * Holds the passed list by reference; this code makes no copy.
     */
    public RedeemFragment(List<RedeemedList> lists) {
        this.lists = lists;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stcash_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A reply without this list shows an empty tab.
        if (lists == null)
            lists = new ArrayList<>();
        recycleAll.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleAll.setAdapter(new RedeemFragAdapter(getActivity(), lists));
    }
}
