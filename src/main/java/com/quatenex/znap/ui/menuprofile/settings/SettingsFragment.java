/*
 * Inflates fragment_settings, binds its three views with ButterKnife and sets the title. The
 * sign-out row casts the hosting activity to SlidingInterface and calls onLogoutClicked, so the
 * host must implement that interface or the tap throws ClassCastException. The back arrow and
 * hardware Back both remove the fragment tagged settings and show the one tagged profile.
 */
package com.quatenex.znap.ui.menuprofile.settings;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.ui.home.SlidingInterface;

/**
 * "Settings" entry of the profile menu. The profile menu has no sign-out row of its own, so it is
 * here, through HomeActivity's sign-out.
 */
public class SettingsFragment extends BaseFragment {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.txtSignOut)
    TextView txtSignOut;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding here fills the fields before onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtHead.setText("Settings");

        txtSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the drawer's sign-out: confirmation, then the login screen (push token kept)
                ((SlidingInterface) mActivity).onLogoutClicked();
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment("settings");
                showFragment("profile");
            }
        });

        // The root must be focusable and hold focus, or its key listener never receives Back.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true consumes Back's key-down so it isn't handled again elsewhere;
                // other keys pass on.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    removeFragment("settings");
                    showFragment("profile");
                    return true;
                }
                return false;
            }
        });
    }
}
