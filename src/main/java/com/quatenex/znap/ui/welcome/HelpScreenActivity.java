/*
 * Shows help slides in a ViewPager with a row of dot indicators and a button that leads to the
 * home screen. onCreate binds the views, takes the navigator and preferences from AppController,
 * and asks a ScreenPresenter for help screens for the stored user id. When the presenter calls
 * OnWelcomeScreen, the pager adapter and the dots are built. The slides come from
 * ViewPagerAdapter's fixed set; the response content is not read. After that, the page listener
 * keeps one dot active and changes the button label on the last page.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.data.response.screens.WelcomeResponse;

import java.util.List;

public class HelpScreenActivity extends AppCompatActivity implements ScreenView {
    ViewPagerAdapter viewPagerAdapter;
    private AppPreference appPreference;
    private Navigator navigator;
    /**
     * There is one dot per page, at the same index as its page. dotscount equals the adapter's
     * page count.
     */
    private ImageView[] dots;
    private int dotscount;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.SliderDots)
    LinearLayout sliderDots;
    @BindView(R.id.btnGo)
    TextView btnGo;
    private List<String> imageList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiity_help);
        // Binding must follow setContentView, because the views have to exist before they can be
        // found.
        ButterKnife.bind(this);
        navigator = AppController.getInstance().getNavigator();
        appPreference = AppController.getInstance().getAppPreference();
        ScreenPresenter screenPresenter = new ScreenPresenter();
        // setView must come before getHelpScreens, because the presenter calls showLoading on the
        // stored view at once.
        screenPresenter.setView(this);
        screenPresenter.getHelpScreens(appPreference.getUserId());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // With six pages, position 5 shows "Ok, Got it!". Moving back to position 4
                // restores "Skip".
                if (position == dotscount - 1) {
                    btnGo.setText("Ok, Got it!");
                } else {
                    btnGo.setText("Skip");
                }
                // Every dot is reset first and then the selected one is marked. This clears the
                // previous page's dot without tracking which one it was.
                for (int i = 0; i < dotscount; i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));
                }
                dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both labels lead to the same place; only the text differs.
                navigator.navigateToHomeActivity(HelpScreenActivity.this);
            }
        });

    }

    @Override
    public void OnWelcomeScreen(WelcomeResponse welcomeResponse) {
        // The adapter is attached here rather than in onCreate, so the pager stays empty until the
        // presenter delivers a response.
        viewPagerAdapter = new ViewPagerAdapter(this);
        viewPager.setAdapter(viewPagerAdapter);
        dotscount = viewPagerAdapter.getCount();
        dots = new ImageView[dotscount];
        for (int i = 0; i < dotscount; i++) {
            dots[i] = new ImageView(this);
            // Dot 0 starts active to match the pager's first page.
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), i == 0 ? R.drawable.active_dot : R.drawable.non_active_dot));
            sliderDots.addView(dots[i]);
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }
}
