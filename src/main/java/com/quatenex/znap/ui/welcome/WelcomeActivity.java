/*
 * Runs onboarding. onCreate wires the views, a page listener that moves the active dot and
 * relabels btnGo, and the btnGo click. It then asks a ScreenPresenter for the onboard screens
 * using the stored user id. Both the success callback and showError call showPages, which sets the
 * pager adapter and builds the dots. dots and dotscount are filled only in showPages, and pages
 * can be selected only once the adapter is set, so the listener never sees them empty.
 */
package com.quatenex.znap.ui.welcome;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.data.response.screens.WelcomeResponse;
import com.quatenex.znap.utils.UiUtils;

/**
 * Onboarding: the six fixed pages of ViewPagerAdapter, shown once the onboard-screens call has
 * answered, with a dot per page. btnGo ("Skip", on the last page "Get Started") leads to login.
 */
public class WelcomeActivity extends AppCompatActivity implements ScreenView {

    private ViewPager viewPager;
    private LinearLayout sliderDots;
    private TextView btnGo;
    private ImageView[] dots;
    /**
     * Stays 0 until showPages runs; after that it holds the adapter's page count, which sizes dots
     * and marks the last page.
     */
    private int dotscount;
    private AppPreference appPreference;
    private Navigator navigator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiity_help);
        viewPager = findViewById(R.id.viewPager);
        sliderDots = findViewById(R.id.SliderDots);
        btnGo = findViewById(R.id.btnGo);
        appPreference = AppController.getInstance().getAppPreference();
        navigator = AppController.getInstance().getNavigator();

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With six pages, dotscount is 6, so position 5 shows "Get Started" and positions
                // 0 to 4 show "Skip".
                btnGo.setText(position == dotscount - 1 ? "Get Started" : "Skip");
                // Every dot is reset before the selected one is marked, so exactly one dot is
                // active.
                for (int i = 0; i < dotscount; i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));
                }
                dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));
            }
        });
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both labels lead to login, and finishing removes onboarding from the back stack.
                navigator.navigateToLoginActivity(WelcomeActivity.this);
                finish();
            }
        });

        ScreenPresenter screenPresenter = new ScreenPresenter();
        // setView must come before the call so that the answer has a view to reach.
        screenPresenter.setView(this);
        screenPresenter.getOnBoardScreens(appPreference.getUserId());
    }

    private void showPages() {
        // Stops a second call from adding a second row of dots.
        if (viewPager.getAdapter() != null) {
            return;
        }
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(this);
        viewPager.setAdapter(viewPagerAdapter);
        dotscount = viewPagerAdapter.getCount();
        dots = new ImageView[dotscount];
        for (int i = 0; i < dotscount; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins here are in pixels, not dp, so the gap between dots changes with screen
            // density.
            params.setMargins(8, 0, 8, 0);
            sliderDots.addView(dots[i], params);
        }
        // Page 0 shows first, so its dot starts active and btnGo starts as "Skip".
        dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));
        btnGo.setText("Skip");
    }

    @Override
    public void OnWelcomeScreen(WelcomeResponse welcomeResponse) {
        showPages();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The pages are built in, so they are shown even when the call fails.
     */
    @Override
    public void showError(String message) {
        UiUtils.showToast(this, message);
        showPages();
    }
}
