/*
 * Gives activities a shared base. It sets the action-bar title and back arrow, builds a locked
 * sliding side menu with a fixed seven-entry list, hides the soft keyboard, and adds, shows, hides
 * or removes fragments in R.id.frameLayout. onCreate keeps the saved-instance Bundle, and
 * setSlideingNav later passes it to the menu builder so the menu can restore its state. Logout,
 * profile and cash-out clicks go to the SlidingInterface the caller supplies. List-item clicks
 * come back through onItemClick, which does nothing here. The up button finishes the activity.
 */
package com.quatenex.znap.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatenex.znap.R;
import com.quatenex.znap.data.response.homemenu.HomeMenuResponse;
import com.quatenex.znap.ui.home.HomeMenuAdapter;
import com.quatenex.znap.ui.home.SlidingInterface;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity implements HomeMenuAdapter.HomeMenuClick {

  private FragmentTransaction addTransaction;
  /**
   * Static, so each setSlideingNav call overwrites it with the newest menu, from whichever
   * instance ran last, and other classes can reach that menu through it.
   */
  public static SlidingRootNav slidingRootNav;
  private Bundle savedInstatnceState;
  private View viewBg;
  private TextView tvLogout, tvCashout;
  private ImageView imgLogout, imgProfile;
  private RecyclerView lsitmenu;
  private HomeMenuAdapter homeMenuAdapter;
  /**
   * menulist and menuimage are paired by index, and both hold seven entries. The loop in
   * setSlideingNav reads menuimage[i] for every index of menulist, so a label added without an
   * icon throws ArrayIndexOutOfBoundsException.
   */
  private String menulist[] =
      {"Offers", "Refer Friend", "Account", "History", "Settings", "Contact us", "Help"};
  private int menuimage[] = {
      R.drawable.ic_offers,
      R.drawable.ic_refer_friend,
      R.drawable.ic_file,
      R.drawable.ic_history,
      R.drawable.ic_settings,
      R.drawable.ic_contact_us,
      R.drawable.ic_help
  };

  /**
   * Never cleared, so a second setSlideingNav call on the same activity appends another seven
   * entries, giving fourteen.
   */
  private List<HomeMenuResponse> homeMenuResponses = new ArrayList<>();

  @Override
  protected void onCreate(@Nullable Bundle savedInstatnceState) {
    super.onCreate(savedInstatnceState);
    // Kept for withSavedState in setSlideingNav; it is null on a fresh start, when there is
    // nothing to restore.
    this.savedInstatnceState = savedInstatnceState;
  }

  public void setHeaderTitle(String str) {
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(str);
    }
  }

  public void showBackButton(boolean flag) {
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(flag);
    }
    // The indicator icon is set whatever flag is; it is only visible while flag has enabled
    // home-as-up.
    if (getSupportActionBar() != null) {
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_icon);
    }
  }

  /**
   * Injects the menu layout first, then looks up its views, so the findViewById calls come after
   * inject has added menu_left_drawer to the hierarchy. imgRoot acts as an overlay: when a drag
   * ends with the menu open it becomes visible and closes the menu on click, and when the drag
   * ends closed it is hidden and its listener removed. context is used only by the adapter.
   */
  public void setSlideingNav(ImageView imgRoot, Context context, SlidingInterface slidingInterface) {
    slidingRootNav =
        new SlidingRootNavBuilder(this).withMenuLocked(true).addDragStateListener(new DragStateListener() {
          @Override
          public void onDragStart() {

          }

          @Override
          public void onDragEnd(boolean isMenuOpen) {

            if (isMenuOpen) {
              imgRoot.setVisibility(View.VISIBLE);
              imgRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Goes through the static field, so it closes the menu built by the latest
                  // setSlideingNav call.
                  slidingRootNav.closeMenu();
                }
              });
            } else {
              imgRoot.setVisibility(View.GONE);
              imgRoot.setOnClickListener(null);
            }
          }
        }).withDragDistance(150).withContentClickableWhenMenuOpened(true)
            .withSavedState(savedInstatnceState).withMenuLayout(R.layout.menu_left_drawer).inject();
    viewBg = findViewById(R.id.view_bg);
    // Strictly greater than 24, so API 25 and above get ic_bg_new, while API 24 itself and below
    // get top_bg.
    if (Build.VERSION.SDK_INT > 24) {
      viewBg.setBackgroundResource(R.drawable.ic_bg_new);
    } else {
      viewBg.setBackgroundResource(R.drawable.top_bg);
    }
    lsitmenu = findViewById(R.id.menu_list);
    lsitmenu.setLayoutManager(new LinearLayoutManager(this));
    tvLogout = findViewById(R.id.textView13);
    imgLogout = findViewById(R.id.imageView10);
    tvCashout = findViewById(R.id.tv_cash_out);
    imgProfile = findViewById(R.id.img_profile);
    tvLogout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        slidingInterface.onLogoutClicked();
      }
    });
    imgLogout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        slidingInterface.onLogoutClicked();
      }
    });

    imgProfile.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        slidingInterface.Profile(imgProfile);
      }
    });

    tvCashout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        slidingInterface.onCashOutClick();
      }
    });

    // This activity is passed as the click callback, so item taps reach onItemClick below.
    homeMenuAdapter = new HomeMenuAdapter(context, this);
    lsitmenu.setAdapter(homeMenuAdapter);
    for (int i = 0; i < menulist.length; i++) {
      homeMenuResponses.add(new HomeMenuResponse(menulist[i], menuimage[i]));
    }
    homeMenuAdapter.setList(homeMenuResponses);
    // The builder already set withMenuLocked(true), and this keeps it locked, so swiping cannot
    // open the menu; only calls on slidingRootNav can.
    slidingRootNav.setMenuLocked(true);
  }

  /**
   * Empty here, so list taps do nothing unless a subclass overrides it.
   */
  @Override
  public void onItemClick(HomeMenuResponse menuResponse, int pos) {

  }

  /**
   * getCurrentFocus returns null when no view has focus; the NullPointerException that follows is
   * caught, making the call a no-op in that case.
   */
  public void hideSoftInput() {
    try {
      InputMethodManager inputManager =
          (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      inputManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
    } catch (NullPointerException ignored) {

    }
  }

  public void setNewFragment(Fragment fragment, String tag, boolean isAddToBackStack) {
    addTransaction = getSupportFragmentManager().beginTransaction();
    addTransaction.add(R.id.frameLayout, fragment, tag);
    if (isAddToBackStack) {
      addTransaction.addToBackStack(tag);
    }
    addTransaction.commit();
  }

  /**
   * Performs the same add as setNewFragment, not a replace, so fragments already in frameLayout
   * stay there underneath the new one.
   */
  public void setReplaceFragment(Fragment fragment, String tag, boolean isAddToBackStack) {
    addTransaction = getSupportFragmentManager().beginTransaction();
    addTransaction.add(R.id.frameLayout, fragment, tag);
    if (isAddToBackStack) {
      addTransaction.addToBackStack(tag);
    }
    addTransaction.commit();
  }

  /**
   * Ignores both arguments and always shows the fragment tagged "home".
   */
  public void showHomeFragment(Fragment fragment, boolean isAddToBackStack) {
    getSupportFragmentManager().beginTransaction()
        .show(getSupportFragmentManager().findFragmentByTag("home"))
        .commit();
  }

  /**
   * Looks up by tag with no null check, unlike BaseFragment, whose helpers pass the lookup through
   * Objects.requireNonNull.
   */
  public void showFragment(String tag) {
    getSupportFragmentManager().beginTransaction()
        .show(getSupportFragmentManager().findFragmentByTag(tag))
        .commit();
  }

  public void hideFragment(String tag) {
    getSupportFragmentManager().beginTransaction()
        .hide(getSupportFragmentManager().findFragmentByTag(tag))
        .commit();
  }

  public void removeFragment(String tag) {
    getSupportFragmentManager().beginTransaction()
        .remove(getSupportFragmentManager().findFragmentByTag(tag))
        .commit();
  }

  /**
   * Adds with no container id, so the fragment is attached by tag only and puts no view on screen.
   */
  public void addFragment(Fragment fragment, String tag) {
    getSupportFragmentManager().beginTransaction().add(fragment, tag).commit();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // android.R.id.home is the action-bar up button, which showBackButton enables.
      case android.R.id.home:
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }
}
