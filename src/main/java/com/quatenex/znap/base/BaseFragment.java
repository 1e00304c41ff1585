/*
 * Gives fragments helpers that add a fragment to R.id.frameLayout and show, hide or remove
 * fragments by tag. The plain helpers use getFragmentManager, the manager this fragment is
 * attached to. The Support variants use the hosting activity's manager through mActivity, which
 * onCreate sets, so calling them before onCreate dereferences a null mActivity.
 */
package com.quatenex.znap.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.quatenex.znap.R;

import java.util.Objects;

public class BaseFragment extends Fragment {

  public FragmentActivity mActivity;
  private FragmentTransaction addTransaction;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mActivity = getActivity();
  }

  public void setNewFragment(Fragment fragment, String tag, boolean isAddToBackstack) {
    FragmentTransaction ft = getFragmentManager().beginTransaction();
    // The fragment is added with its tag, so the tag-based helpers can find it later. The tag
    // also names the back-stack entry.
    ft.add(R.id.frameLayout, fragment, tag);
    if (isAddToBackstack) {
      ft.addToBackStack(tag);
    }
    ft.commit();
  }

  /**
   * Objects.requireNonNull makes an unknown tag throw NullPointerException right at this call,
   * before any transaction is committed.
   */
  public void showFragment(String tag){
    getFragmentManager().beginTransaction()
        .show(Objects.requireNonNull(getFragmentManager().findFragmentByTag(tag)))
        .commit();
  }

  public void hideFragment(String tag){
    getFragmentManager().beginTransaction()
        .hide(Objects.requireNonNull(getFragmentManager().findFragmentByTag(tag)))
        .commit();
  }

  public void removeFragment(String tag){
    getFragmentManager().beginTransaction()
        .remove(Objects.requireNonNull(getFragmentManager().findFragmentByTag(tag)))
        .commit();
  }

  /**
   * Works on the activity's manager, so it reaches fragments the activity added, such as those
   * added by BaseActivity.setNewFragment with the same tag.
   */
  public void showSupportFragment(String tag){
    mActivity.getSupportFragmentManager().beginTransaction()
        .show(Objects.requireNonNull(mActivity.getSupportFragmentManager().findFragmentByTag(tag)))
        .commit();
  }

  public void hideSupportFragment(String tag){
    mActivity.getSupportFragmentManager().beginTransaction()
        .hide(Objects.requireNonNull(mActivity.getSupportFragmentManager().findFragmentByTag(tag)))
        .commit();
  }

  public void removeSupportFragment(String tag){
    mActivity.getSupportFragmentManager().beginTransaction()
        .remove(Objects.requireNonNull(mActivity.getSupportFragmentManager().findFragmentByTag(tag)))
        .commit();
  }

}
