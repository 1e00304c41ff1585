/*
 * Shows the apply-coupon screen: it inflates the layout, binds the image view with ButterKnife
 * once the view exists, and makes a tap on that image open the home screen's sliding menu.
 */
package com.quatenex.znap.ui.applycoupon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.ui.home.HomeActivity;

public class ApplyCouponFragment extends BaseFragment {

    @BindView(R.id.imageView6)
     ImageView imgSlide;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_coupon, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here rather than in onCreateView, so imgSlide is null until this line
        // and the listener below must be set after it.
        ButterKnife.bind(this,view);
        imgSlide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reaches the menu through a static field on HomeActivity, so that field must
                // already be set by the time the image is tapped.
                HomeActivity.slidingRootNav.openMenu();

            }
        });

    }
}
