/*
 * Shows a booking-confirmation screen with a sliding drawer menu. onCreate binds the views, makes
 * the book button open the thank-you screen, lets the layout draw behind a transparent status bar
 * depending on Android version, then injects a SlidingRootNav drawer from menu_left_drawer and
 * fills its RecyclerView with seven menu rows. Dragging the drawer is locked, so it opens through
 * imageView6 via onViewClicked. While it is open, the overlay image imgRoot is shown and
 * clickable, and a tap on it or the Back key closes the drawer.
 */
package com.quatenex.znap.ui.confirmation;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.base.BaseActivity;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.data.response.homemenu.HomeMenuResponse;
import com.quatenex.znap.ui.home.HomeMenuAdapter;
import com.quatenex.znap.ui.home.HomePresenter;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;

import java.util.ArrayList;
import java.util.List;

public class ConfirmationActivity extends BaseActivity implements HomeMenuAdapter.HomeMenuClick, View.OnClickListener {
    @BindView(R.id.textView3)
    TextView bookOffer;
    private HomePresenter homePresenter;
    @BindView(R.id.imageView6)
    ImageView imageView6;
    private SlidingRootNav slidingRootNav;
    @BindView(R.id.img_root)
    ImageView imgRoot;
    @BindView(R.id.imageView8)
    ImageView imageView8;
    /**
     * Looked up only after the drawer is injected, because it lives in the menu layout, not in
     * activity_confirmation.
     */
    private RecyclerView lsitmenu;

    private HomeMenuAdapter homeMenuAdapter;
    private List<HomeMenuResponse> homeMenuResponses = new ArrayList<>();

    /**
     * menulist and menuimage are parallel arrays: index i of each forms one menu row, so both must
     * keep the same order and length (seven each); a shorter menuimage would throw
     * ArrayIndexOutOfBoundsException in the loop in onCreate.
     */
    private String[] menulist = {"Offers", "Apply Coupon", "Refer Friend", "History", "Settings", "Contact us", "Help"};

    private int[] menuimage = {R.drawable.ic_offers, R.drawable.ic_apply_coupon, R.drawable.ic_refer_friend, R.drawable.ic_history, R.drawable.ic_settings, R.drawable.ic_contact_us, R.drawable.ic_help};
    @BindView(R.id.imageView4)
    ImageView imageView4;
    private AlertDialog dialog;
    private Navigator navigator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);
        ButterKnife.bind(this);
        navigator = AppController.getInstance().getNavigator();
        // The Navigator from AppController performs the move to the thank-you screen, with this
        // activity as the starting point.
        bookOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigator.navigateToThankyouActivity(ConfirmationActivity.this);
            }
        });


        // Only on API 19 and 20 is the translucent-status flag used, because setStatusBarColor
        // needs Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        // Let the layout draw behind the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }
        // From Lollipop on the translucent flag is cleared, as it would override the transparent
        // status bar colour set next.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // withMenuLocked(true) stops the drawer from opening by drag, though openMenu still opens
        // it; withSavedState restores the open or closed state after recreation. inject wraps the
        // content set by setContentView, so it has to run after it.
        slidingRootNav = new SlidingRootNavBuilder(this)
                .withMenuLocked(true)
                .addDragStateListener(new DragStateListener() {

                    @Override
                    public void onDragStart() {
                    }

                    @Override
                    public void onDragEnd(boolean b) {
                        // b is true when the drag ends with the menu open: imgRoot then covers the
                        // content and routes taps to onClick to close the menu; when closed it is
                        // hidden and its listener removed so it cannot catch taps.
                        if (b) {
                            imgRoot.setVisibility(View.VISIBLE);
                            imgRoot.setOnClickListener(ConfirmationActivity.this);
                        } else {
                            imgRoot.setVisibility(View.GONE);
                            imgRoot.setOnClickListener(null);
                        }
                    }
                })
                .withContentClickableWhenMenuOpened(true)
                .withSavedState(savedInstanceState)
                .withMenuLayout(R.layout.menu_left_drawer).inject();

        // findViewById works for menu_list only now, since inject has just added the menu layout
        // to the window.
        lsitmenu = (RecyclerView) findViewById(R.id.menu_list);
        lsitmenu.setLayoutManager(new LinearLayoutManager(this));
        homeMenuAdapter = new HomeMenuAdapter(this, this);
        lsitmenu.setAdapter(homeMenuAdapter);

        // Builds one row per index, e.g. i = 3 gives "History" with ic_history; the list is handed
        // to the adapter only after all seven are added.
        for (int i = 0; i < menulist.length; i++) {
            homeMenuResponses.add(new HomeMenuResponse(menulist[i], menuimage[i]));
        }
        homeMenuAdapter.setList(homeMenuResponses);
        slidingRootNav.setMenuLocked(true);

    }


    /**
     * Sets or clears the given bits in the window's layout flags and writes the attributes back,
     * which is what applies the change. With on false, flags is ANDed with the complement of bits,
     * so only those bits are cleared and the rest stay.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    /**
     * Set on imgRoot by onDragEnd while the menu is open, so a tap on the overlay closes the menu.
     */
    @Override
    public void onClick(View v) {
        slidingRootNav.closeMenu();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and leaves the screen only when the drawer is already
        // closed.
        if (slidingRootNav.isMenuOpened()) {
            slidingRootNav.closeMenu();
        } else {
            super.onBackPressed();
        }

    }


    @OnClick({R.id.imageView6, R.id.imageView8})
    public void onViewClicked(View view) {
        // imageView6 and imageView8 share this handler, so the view id chooses the action;
        // imageView6 opens the drawer, since dragging it open is locked.
        switch (view.getId()) {
            case R.id.imageView6:
                slidingRootNav.openMenu();
                break;
            case R.id.imageView8:
                break;
        }
    }
}
