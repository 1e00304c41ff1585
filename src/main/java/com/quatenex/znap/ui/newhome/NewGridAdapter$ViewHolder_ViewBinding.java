/*
 * Binds a grid row holder's views from an inflated row, and releases them again. The constructor
 * finds each field's view by layout id and fails with the quoted field name if a view is missing.
 * The six image and six text lookups also check the view's type. unbind clears its own holder
 * reference before nulling every field, so a second call throws instead of running twice.
 */
package com.quatenex.znap.ui.newhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class NewGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null in unbind, and that null marks the bindings as
   * cleared.
   */
  private NewGridAdapter.ViewHolder target;

  @UiThread
  public NewGridAdapter$ViewHolder_ViewBinding(NewGridAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id must exist in the row layout and be an ImageView, or binding stops here with an
    // exception naming the field.
    target.imgOffer1 = Utils.findRequiredViewAsType(source, R.id.img_offer1, "field 'imgOffer1'", ImageView.class);
    target.imgOffer1_1 = Utils.findRequiredViewAsType(source, R.id.img_offer1_1, "field 'imgOffer1_1'", ImageView.class);
    target.imgOffer2 = Utils.findRequiredViewAsType(source, R.id.img_offer2, "field 'imgOffer2'", ImageView.class);
    target.imgOffer3 = Utils.findRequiredViewAsType(source, R.id.img_offer3, "field 'imgOffer3'", ImageView.class);
    target.imgOffer3_1 = Utils.findRequiredViewAsType(source, R.id.img_offer3_1, "field 'imgOffer3_1'", ImageView.class);
    target.imgOffer4 = Utils.findRequiredViewAsType(source, R.id.img_offer4, "field 'imgOffer4'", ImageView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.tv_name1_1 = Utils.findRequiredViewAsType(source, R.id.tv_name1_1, "field 'tv_name1_1'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
    target.tv_name3_1 = Utils.findRequiredViewAsType(source, R.id.tv_name3_1, "field 'tv_name3_1'", TextView.class);
    target.tv_name4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tv_name4'", TextView.class);
    // The six click areas are bound as plain View with no type check, so any view type in the
    // layout is accepted.
    target.view1_1 = Utils.findRequiredView(source, R.id.view1_1, "field 'view1_1'");
    target.view1_2 = Utils.findRequiredView(source, R.id.view1_2, "field 'view1_2'");
    target.view1_3 = Utils.findRequiredView(source, R.id.view1_3, "field 'view1_3'");
    target.view1_4 = Utils.findRequiredView(source, R.id.view1_4, "field 'view1_4'");
    target.view1_5 = Utils.findRequiredView(source, R.id.view1_5, "field 'view1_5'");
    target.view1_6 = Utils.findRequiredView(source, R.id.view1_6, "field 'view1_6'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGridAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise find every field already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call reaches the check above.
    this.target = null;

    // Nulling the fields means the holder no longer keeps references to the row's views.
    target.imgOffer1 = null;
    target.imgOffer1_1 = null;
    target.imgOffer2 = null;
    target.imgOffer3 = null;
    target.imgOffer3_1 = null;
    target.imgOffer4 = null;
    target.tv_name1 = null;
    target.tv_name1_1 = null;
    target.tv_name2 = null;
    target.tv_name3 = null;
    target.tv_name3_1 = null;
    target.tv_name4 = null;
    target.view1_1 = null;
    target.view1_2 = null;
    target.view1_3 = null;
    target.view1_4 = null;
    target.view1_5 = null;
    target.view1_6 = null;
  }
}
