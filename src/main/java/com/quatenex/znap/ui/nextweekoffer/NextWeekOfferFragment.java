/*
 * Fragment that shows next-week offers in a two-column grid and shows or hides a loading dialog.
 * onCreateView inflates the layout and binds rvNextweek. onViewCreated then connects a new
 * presenter to this fragment and sets up the grid with an empty NextWeekOfferAdapter. showError
 * leaves this screen for InternetCheckActivity, whatever message it gets.
 */
package com.quatenex.znap.ui.nextweekoffer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.ui.internetCheck.InternetCheckActivity;
import com.quatenex.znap.utils.UiUtils;

public class NextWeekOfferFragment extends BaseFragment implements NextWeekOfferView {

    @BindView(R.id.rv_nextweek)
    RecyclerView rvNextweek;
    private AlertDialog dialog;
    private NextWeekOfferPresenter nextWeekOfferPresenter;
    private AppPreference appPreference;
    private NextWeekOfferAdapter nextWeekOfferAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_nextweek_offers, container, false);
        // Must run before onViewCreated uses rvNextweek, which is null until bound.
        ButterKnife.bind(NextWeekOfferFragment.this, v);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appPreference = AppController.getInstance().getAppPreference();
        // A fresh presenter is made on each view creation and given this fragment as its view.
        nextWeekOfferPresenter = new NextWeekOfferPresenter();
        nextWeekOfferPresenter.setView(this);

        rvNextweek.setLayoutManager(
                new GridLayoutManager(getContext(), 2));
        // The adapter starts empty; rows appear only after setList is called on it.
        nextWeekOfferAdapter = new NextWeekOfferAdapter(getContext());
        rvNextweek.setAdapter(nextWeekOfferAdapter);

    }


    @Override
    public void showLoading() {
        // The dialog is built on the first call and kept, so later calls show the same instance
        // again.
        if (dialog == null) {
            dialog = UiUtils.showLoadingAlertDialog(getContext());
            dialog.show();
        } else {
            dialog.show();
        }

    }

    @Override
    public void hideLoading() {
        // Does nothing if loading was never shown or the dialog is already dismissed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showError(String s) {
        // The message s is not used; any error opens InternetCheckActivity and finishes mActivity.
        startActivity(new Intent(mActivity, InternetCheckActivity.class));
        mActivity.finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
