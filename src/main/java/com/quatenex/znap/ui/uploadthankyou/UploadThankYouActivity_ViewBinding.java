/*
 * Binds the activity's views by id and connects four clickable views to onViewClicked, then undoes
 * all of it in unbind. The constructor looks up each required view under source, which is the
 * decor view when only the activity is given, and casts it to the field's type. It keeps the four
 * clickable views in its own fields so unbind can remove their listeners after the target's fields
 * are nulled. unbind clears target first, so a second call throws.
 */
package com.quatenex.znap.ui.uploadthankyou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class UploadThankYouActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. Its null value is what marks the bindings as
     * already cleared.
     */
    private UploadThankYouActivity target;

    private View textView16View;
    private View imgWhatsappView;
    private View imgEmailView;
    private View imgMessageView;

    /**
     * Uses the window's decor view as the root, so setContentView must already have run or the
     * lookups fail.
     */
    @UiThread
    public UploadThankYouActivity_ViewBinding(UploadThankYouActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadThankYouActivity_ViewBinding(final UploadThankYouActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field in the message.
        target.imgRoot = Utils.findRequiredViewAsType(source, R.id.img_root, "field 'imgRoot'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.textView16, "field 'textView16' and method 'onViewClicked'");
        target.textView16 = Utils.castView(view, R.id.textView16, "field 'textView16'", TextView.class);
        textView16View = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has moved past
        // the first one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_whatsapp, "field 'imgWhatsapp' and method 'onViewClicked'");
        target.imgWhatsapp = Utils.castView(view, R.id.img_whatsapp, "field 'imgWhatsapp'", ImageView.class);
        imgWhatsappView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_email, "field 'imgEmail' and method 'onViewClicked'");
        target.imgEmail = Utils.castView(view, R.id.img_email, "field 'imgEmail'", ImageView.class);
        imgEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'onViewClicked'");
        target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
        imgMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgThank = Utils.findRequiredViewAsType(source, R.id.img_thank, "field 'imgThank'", ImageView.class);
        target.successView = Utils.findRequiredViewAsType(source, R.id.successView, "field 'successView'", VideoView.class);
        target.frameSuccess = Utils.findRequiredViewAsType(source, R.id.frameSuccess, "field 'frameSuccess'", FrameLayout.class);
        // placeHolder is a plain View field, so no cast is needed and findRequiredView alone is
        // enough.
        target.placeHolder = Utils.findRequiredView(source, R.id.placeHolder, "field 'placeHolder'");
        target.imgPayCheck = Utils.findRequiredViewAsType(source, R.id.imgPayCheck, "field 'imgPayCheck'", ImageView.class);
        target.txtCredit = Utils.findRequiredViewAsType(source, R.id.tv_well_credit, "field 'txtCredit'", TextView.class);
    }

    /**
     * The target's fields are nulled before the listeners are removed, which is why the clickable
     * views are kept in this object's own fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        UploadThankYouActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgRoot = null;
        target.textView16 = null;
        target.imgWhatsapp = null;
        target.imgEmail = null;
        target.imgMessage = null;
        target.imgThank = null;
        target.successView = null;
        target.frameSuccess = null;
        target.placeHolder = null;
        target.imgPayCheck = null;
        target.txtCredit = null;

        // Removing the listeners stops a later click from reaching a target whose bindings have
        // been cleared.
        textView16View.setOnClickListener(null);
        textView16View = null;
        imgWhatsappView.setOnClickListener(null);
        imgWhatsappView = null;
        imgEmailView.setOnClickListener(null);
        imgEmailView = null;
        imgMessageView.setOnClickListener(null);
        imgMessageView = null;
    }
}
