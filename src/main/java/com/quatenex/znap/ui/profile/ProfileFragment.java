/*
 * Shows a profile header whose slide icon is hidden and whose search and notification icons each
 * add a new fragment on top of the host's frameLayout: SearchFragment tagged "search" or
 * NotificationFragment tagged "notification". Before either is added, removeFragment is called
 * with the tag "scan". The notification icon's drawable follows the stored notifications flag. It
 * is refreshed in onResume and again in onHiddenChanged, because show/hide transactions do not
 * trigger onResume. appPreference is loaded in onCreateView, so both refreshers rely on the view
 * having been created first.
 */
package com.quatenex.znap.ui.profile;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.notification.NotificationFragment;
import com.quatenex.znap.ui.search.SearchFragment;

public class ProfileFragment extends BaseFragment {
    @BindView(R.id.imageView6)
    ImageView imgSlide;
    @BindView(R.id.imageView7)
    ImageView imgSearch;
    @BindView(R.id.imageView8)
    ImageView imgNotify;
    private AppPreference appPreference;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // The orientation is requested on the host activity, so portrait applies to the whole
        // activity, not just while this fragment is shown.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        appPreference = AppController.getInstance().getAppPreference();

        // initBinding
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        imgSlide.setVisibility(View.GONE);

        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment("scan");
                Fragment fragment = new SearchFragment();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // add rather than replace leaves this fragment in frameLayout beneath the new one;
                // the tag lets later findFragmentByTag or tag-based removal locate it.
                transaction.add(R.id.frameLayout, fragment, "search");
                transaction.commit();
                // Only the search path hides the activity's static constraintLayout; the
                // notification path leaves it as it is.
                HomeActivity.constraintLayout.setVisibility(View.GONE);
            }
        });

        imgNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment("scan");
                Fragment fragment = new NotificationFragment();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.frameLayout, fragment, "notification");
                transaction.commit();
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // hidden is false when a hide/show transaction reveals this fragment again; a false
            // preference selects ic_notifi_none and true selects ic_notifications.
            if (!appPreference.getNotifications()) {
                imgNotify.setImageResource(R.drawable.ic_notifi_none);
            } else {
                imgNotify.setImageResource(R.drawable.ic_notifications);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!appPreference.getNotifications()) {
            imgNotify.setImageResource(R.drawable.ic_notifi_none);
        } else {
            imgNotify.setImageResource(R.drawable.ic_notifications);
        }
    }

}
