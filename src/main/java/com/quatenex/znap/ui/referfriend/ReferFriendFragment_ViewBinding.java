/*
 * Connects a ReferFriendFragment to the views of its layout. The constructor looks up each view by
 * id in the given root and stores it in a fragment field. For the seven tappable views it also
 * attaches a click listener that forwards to the fragment's onViewClicked. unbind reverses this by
 * clearing the fragment's fields and detaching every listener, and it may run only once per
 * instance. The constructor must run on the UI thread after the layout with these ids is inflated,
 * because a missing id or a wrong view type throws at once rather than leaving a null field.
 */
package com.quatenex.znap.ui.referfriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

/**
 * Project : Znap
 */
public class ReferFriendFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields get filled. unbind sets this to null, and that null is how a
     * second unbind is detected.
     */
    private ReferFriendFragment target;

    /**
     * Views that received click listeners, kept so unbind can remove them. cardView3 and cardView6
     * have no fragment field, so these references are the only way to reach those two later.
     */
    private View cardView8View;
    private View imgWhatsappView;
    private View imgMailView;
    private View imgShareView;
    private View cardView4View;
    private View cardView3View;
    private View cardView6View;

    @UiThread
    public ReferFriendFragment_ViewBinding(final ReferFriendFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field in its message,
        // when the id is absent from source or the view is not of the stated class. A layout
        // change that drops or retypes one of these views therefore fails here at bind time.
        target.mainConstraint = Utils.findRequiredViewAsType(source, R.id.mainConstraint, "field 'mainConstraint'", NestedScrollView.class);
        target.tvReferCode = Utils.findRequiredViewAsType(source, R.id.txtReferCode, "field 'tvReferCode'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
        target.txtHead1 = Utils.findRequiredViewAsType(source, R.id.txtHead1, "field 'txtHead1'", TextView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
        target.textView28 = Utils.findRequiredViewAsType(source, R.id.textView28, "field 'textView28'", TextView.class);
        target.textView29 = Utils.findRequiredViewAsType(source, R.id.textView29, "field 'textView29'", TextView.class);
        target.textView30 = Utils.findRequiredViewAsType(source, R.id.textView30, "field 'textView30'", TextView.class);
        target.tvCountss = Utils.findRequiredViewAsType(source, R.id.tv_countss, "field 'tvCountss'", TextView.class);
        target.tvFriendUse = Utils.findRequiredViewAsType(source, R.id.tv_friend_use, "field 'tvFriendUse'", TextView.class);
        target.tvReferCount = Utils.findRequiredViewAsType(source, R.id.tv_refer_count, "field 'tvReferCount'", TextView.class);
        target.textView32 = Utils.findRequiredViewAsType(source, R.id.textView32, "field 'textView32'", TextView.class);
        target.tvMadeCount = Utils.findRequiredViewAsType(source, R.id.tv_made_count, "field 'tvMadeCount'", TextView.class);
        target.tvFriendMade = Utils.findRequiredViewAsType(source, R.id.tv_friend_made, "field 'tvFriendMade'", TextView.class);

        View view;
        // Clickable views are found as a plain View first, so the same reference can hold the
        // listener whether or not a fragment field exists. The description names both field and
        // method, so a failure message shows which binding needed the view.
        view = Utils.findRequiredView(source, R.id.cardView8, "field 'cardView8' and method 'onViewClicked'");
        // castView checks that the found view is a CardView before storing it; any other class
        // throws instead of being assigned.
        target.cardView8 = Utils.castView(view, R.id.cardView8, "field 'cardView8'", CardView.class);
        cardView8View = view;
        // DebouncingOnClickListener ignores further clicks on any view using it until a posted
        // runnable re-enables them on the main thread's next message-loop pass, so a quick double
        // tap reaches onViewClicked once. All seven views share one handler, which must tell them
        // apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The field inviteFriends is bound to the id inviteCard; the two names differ.
        target.inviteFriends = Utils.findRequiredViewAsType(source, R.id.inviteCard, "field 'inviteFriends'", CardView.class);

        view = Utils.findRequiredView(source, R.id.img_whatsapp, "field 'imgWhatsapp' and method 'onViewClicked'");
        target.imgWhatsapp = Utils.castView(view, R.id.img_whatsapp, "field 'imgWhatsapp'", ImageView.class);
        imgWhatsappView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_mail, "field 'imgMail' and method 'onViewClicked'");
        target.imgMail = Utils.castView(view, R.id.img_mail, "field 'imgMail'", ImageView.class);
        imgMailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
        target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
        imgShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.txtRefer1 = Utils.findRequiredViewAsType(source, R.id.txtRefer1, "field 'txtRefer1'", TextView.class);
        target.txtRefer2 = Utils.findRequiredViewAsType(source, R.id.txtRefer2, "field 'txtRefer2'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);

        view = Utils.findRequiredView(source, R.id.cardView4, "field 'cardView4' and method 'onViewClicked'");
        target.cardView4 = Utils.castView(view, R.id.cardView4, "field 'cardView4'", CardView.class);
        cardView4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.imgPromo = Utils.findRequiredViewAsType(source, R.id.imgPromo, "field 'imgPromo'", ImageView.class);
        target.txtPromo = Utils.findRequiredViewAsType(source, R.id.txtPromo, "field 'txtPromo'", TextView.class);
        target.determinateBar = Utils.findRequiredViewAsType(source, R.id.determinateBar, "field 'determinateBar'", ProgressBar.class);
        target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txtProgress, "field 'txtProgress'", TextView.class);
        target.txtCondition = Utils.findRequiredViewAsType(source, R.id.txtCondition, "field 'txtCondition'", TextView.class);
        target.cardScroll = Utils.findRequiredViewAsType(source, R.id.cardScroll, "field 'cardScroll'", LinearLayout.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
        target.txtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'txtMore'", TextView.class);
        // fullView is stored as a plain View with no type check, so any view class with this id is
        // accepted.
        target.fullView = Utils.findRequiredView(source, R.id.fullView, "field 'fullView'");

        // cardView3 and cardView6 are bound only for clicks: the fragment has no field for them,
        // and the description mentions just the method.
        view = Utils.findRequiredView(source, R.id.cardView3, "method 'onViewClicked'");
        cardView3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.cardView6, "method 'onViewClicked'");
        cardView6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local before the member is cleared, so the following lines can
        // still reach the fragment.
        ReferFriendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field lets the fragment drop its references to the views of the layout
        // being torn down.
        target.mainConstraint = null;
        target.tvReferCode = null;
        target.imgBack = null;
        target.txtHead = null;
        target.txtHead1 = null;
        target.imgHead = null;
        target.textView28 = null;
        target.textView29 = null;
        target.textView30 = null;
        target.tvCountss = null;
        target.tvFriendUse = null;
        target.tvReferCount = null;
        target.textView32 = null;
        target.tvMadeCount = null;
        target.tvFriendMade = null;
        target.cardView8 = null;
        target.inviteFriends = null;
        target.imgWhatsapp = null;
        target.imgMail = null;
        target.imgShare = null;
        target.txtRefer1 = null;
        target.txtRefer2 = null;
        target.progressBar = null;
        target.cardView4 = null;
        target.imgPromo = null;
        target.txtPromo = null;
        target.determinateBar = null;
        target.txtProgress = null;
        target.txtCondition = null;
        target.cardScroll = null;
        target.imgClose = null;
        target.txtMore = null;
        target.fullView = null;

        // Removing each listener breaks the link from the view back to the fragment captured by
        // the anonymous listener. This assumes the constructor completed, because otherwise some
        // of these references are null.
        cardView8View.setOnClickListener(null);
        cardView8View = null;
        imgWhatsappView.setOnClickListener(null);
        imgWhatsappView = null;
        imgMailView.setOnClickListener(null);
        imgMailView = null;
        imgShareView.setOnClickListener(null);
        imgShareView = null;
        cardView4View.setOnClickListener(null);
        cardView4View = null;
        cardView3View.setOnClickListener(null);
        cardView3View = null;
        cardView6View.setOnClickListener(null);
        cardView6View = null;
    }
}
