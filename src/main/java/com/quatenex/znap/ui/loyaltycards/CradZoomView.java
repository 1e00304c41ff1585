/*
 * Shows one loyalty card image full-screen with the activity forced into landscape. The image URL
 * and card id come from the "imgUrl" and "cardid" arguments. While it is shown, two of the home
 * screen's frames are hidden. A key listener on the fragment's own view catches Back, restores
 * portrait and removes the fragment by its "cardzoom" tag.
 */
package com.quatenex.znap.ui.loyaltycards;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.transition.TransitionInflater;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quatenex.znap.R;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.ui.home.HomeActivity;

import java.util.Objects;

public class CradZoomView extends BaseFragment {

    private ImageView imgZoom;
    private String cardId;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shared-element transitions exist only from API 21, so older devices open the view
        // without the move animation from the card's previous position.
        if (Build.VERSION.SDK_INT >= 21) {
            setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move));
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.card_zoom_frag, container, false);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imgZoom = view.findViewById(R.id.imgZoom);

        HomeActivity.frameCash.setVisibility(View.GONE);
        HomeActivity.frameCart.setVisibility(View.GONE);

        // Without arguments no image is loaded and cardId stays null.
        if (getArguments() != null) {

            Glide.with(mActivity).load(getArguments().getString("imgUrl")).into(imgZoom);
            cardId=getArguments().getString("cardid");

        }
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The root view must be focusable in touch mode and hold focus, or Back key events would
        // never reach the listener set on it.
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // onKey fires for both key down and key up, so the work runs only on key down.
                // Returning true keeps the activity's own back handling from running.
                if( keyCode == KeyEvent.KEYCODE_BACK )
                {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        HomeActivity.frameCash.setVisibility(View.GONE);
                        HomeActivity.frameCart.setVisibility(View.GONE);

                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        // This removal only works if the fragment was added under the "cardzoom"
                        // tag.
                        removeFragment("cardzoom");
                    }
                    return true;
                }
                return false;
            }
        } );
    }

}
