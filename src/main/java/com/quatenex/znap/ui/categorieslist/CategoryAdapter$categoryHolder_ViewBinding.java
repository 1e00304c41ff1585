/*
 * Binds the five view fields of a CategoryAdapter.categoryHolder from its item view, and clears
 * them on unbind. Four lookups are type-checked against ImageView, TextView or LinearLayout.
 * btmView uses findRequiredView because its field is a plain View. unbind nulls the target
 * reference before clearing the fields, so a second call throws IllegalStateException.
 */
package com.quatenex.znap.ui.categorieslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class CategoryAdapter$categoryHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.categoryHolder target;

  @UiThread
  public CategoryAdapter$categoryHolder_ViewBinding(CategoryAdapter.categoryHolder target,
      View source) {
    this.target = target;

    target.myCard = Utils.findRequiredViewAsType(source, R.id.my_card, "field 'myCard'", LinearLayout.class);
    target.getImgOffer = Utils.findRequiredViewAsType(source, R.id.img_offer, "field 'getImgOffer'", ImageView.class);
    target.getTxtProductname = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'getTxtProductname'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.tv_product_sub, "field 'txtSub'", TextView.class);
    // No cast is needed here, so a view of any type with this id is accepted.
    target.btmView = Utils.findRequiredView(source, R.id.btmView, "field 'btmView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.categoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCard = null;
    target.getImgOffer = null;
    target.getTxtProductname = null;
    target.txtSub = null;
    target.btmView = null;
  }
}
