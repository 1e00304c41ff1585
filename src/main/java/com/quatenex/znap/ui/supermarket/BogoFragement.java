package com.quatenex.znap.ui.supermarket;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quatenex.znap.R;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.ui.home.HomeActivity;

/**
 * The store's "buy one get one" screen ("bogoFrag"), opened from the store detail's bogo section,
 * which hides "storedetail" and the home status bar and header. The back icon undoes that.
 */
public class BogoFragement extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_bogo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView imgBack = view.findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment("bogoFrag");
                showFragment("storedetail");
                HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
                HomeActivity.constraintLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
