/*
 * Binding helper for GiftVoucherFragment: the constructor looks up each layout id under the given
 * root view and stores the view in the matching fragment field. unbind sets the fields back to
 * null. findRequiredViewAsType throws when an id is missing or the view has another type, so the
 * layout must contain all eleven ids.
 */
package com.quatenex.znap.ui.supermarket.newpaystyle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class GiftVoucherFragment_ViewBinding implements Unbinder {
private GiftVoucherFragment target;

@UiThread
public GiftVoucherFragment_ViewBinding(GiftVoucherFragment target, View source) {
this.target = target;

target.txtSub2 = Utils.findRequiredViewAsType(source, R.id.txtSub2, "field 'txtSub2'", TextView.class);
target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", EditText.class);
target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", EditText.class);
target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", EditText.class);
target.txtSend = Utils.findRequiredViewAsType(source, R.id.txtSend, "field 'txtSend'", TextView.class);
target.txtGiftAmount = Utils.findRequiredViewAsType(source, R.id.txtGiftAmount, "field 'txtGiftAmount'", TextView.class);
target.txtStoreAmount = Utils.findRequiredViewAsType(source, R.id.txtStoreAmount, "field 'txtStoreAmount'", TextView.class);
target.txtZnapAmount = Utils.findRequiredViewAsType(source, R.id.txtZnapAmount, "field 'txtZnapAmount'", TextView.class);
target.txtPaid = Utils.findRequiredViewAsType(source, R.id.txtPaid, "field 'txtPaid'", TextView.class);
}

@Override
@CallSuper
public void unbind() {
GiftVoucherFragment target = this.target;
// A second unbind finds target already null and throws, so each binding can be cleared only once.
if (target == null) throw new IllegalStateException("Bindings already cleared.");
// target is cleared before the fields, so any later unbind call is detected by the check above.
this.target = null;

target.txtSub2 = null;
target.imgBack = null;
target.txtHead = null;
target.txtName = null;
target.txtEmail = null;
target.txtMessage = null;
target.txtSend = null;
target.txtGiftAmount = null;
target.txtStoreAmount = null;
target.txtZnapAmount = null;
target.txtPaid = null;
}
}
