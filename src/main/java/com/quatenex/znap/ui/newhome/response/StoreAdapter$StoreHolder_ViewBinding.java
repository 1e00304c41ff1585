/*
 * Copies each view that a StoreAdapter.StoreHolder uses out of its inflated row view into the
 * holder's fields, and later sets those fields back to null. All lookups happen together in the
 * constructor. A layout that lacks one of the ids, or holds a view of another type under it,
 * therefore fails as soon as the holder is built rather than at first use. The only state is the
 * target reference, which unbind clears and then checks on any later call. ButterKnife.bind in
 * StoreHolder's constructor reaches this class, and it writes the holder's package-private fields
 * directly from the same package.
 */
package com.quatenex.znap.ui.newhome.response;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class StoreAdapter$StoreHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled and cleared. It is null once unbind has run, which is how a
   * second unbind is detected.
   */
  private StoreAdapter.StoreHolder target;

  @UiThread
  public StoreAdapter$StoreHolder_ViewBinding(StoreAdapter.StoreHolder target, View source) {
    // Stored before the lookups so that unbind can find the holder again. The lookups then write
    // straight into its fields, one per line.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the field text given here, when
    // no view has this id or the view found is not of the requested class. The exception leaves
    // every field after the failing line unassigned.
    target.cardView1 = Utils.findRequiredViewAsType(source, R.id.cardView1, "field 'cardView1'", CardView.class);
    target.cardView2 = Utils.findRequiredViewAsType(source, R.id.cardView2, "field 'cardView2'", CardView.class);
    target.cardView4 = Utils.findRequiredViewAsType(source, R.id.cardView4, "field 'cardView4'", CardView.class);
    target.cardView5 = Utils.findRequiredViewAsType(source, R.id.cardView5, "field 'cardView5'", CardView.class);
    // Each of the six numbered sets, including the 3 and 6 ones, is required here, so the row
    // layout must keep every one of these ids for a holder to be created at all.
    target.txtAed = Utils.findRequiredViewAsType(source, R.id.txtAed, "field 'txtAed'", TextView.class);
    target.txtAed2 = Utils.findRequiredViewAsType(source, R.id.txtAed2, "field 'txtAed2'", TextView.class);
    target.txtAed3 = Utils.findRequiredViewAsType(source, R.id.txtAed3, "field 'txtAed3'", TextView.class);
    target.txtAed4 = Utils.findRequiredViewAsType(source, R.id.txtAed4, "field 'txtAed4'", TextView.class);
    target.txtAed5 = Utils.findRequiredViewAsType(source, R.id.txtAed5, "field 'txtAed5'", TextView.class);
    target.txtAed6 = Utils.findRequiredViewAsType(source, R.id.txtAed6, "field 'txtAed6'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.imgLogo2 = Utils.findRequiredViewAsType(source, R.id.imgLogo2, "field 'imgLogo2'", ImageView.class);
    target.imgLogo3 = Utils.findRequiredViewAsType(source, R.id.imgLogo3, "field 'imgLogo3'", ImageView.class);
    target.imgLogo4 = Utils.findRequiredViewAsType(source, R.id.imgLogo4, "field 'imgLogo4'", ImageView.class);
    target.imgLogo5 = Utils.findRequiredViewAsType(source, R.id.imgLogo5, "field 'imgLogo5'", ImageView.class);
    target.imgLogo6 = Utils.findRequiredViewAsType(source, R.id.imgLogo6, "field 'imgLogo6'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtTitle2 = Utils.findRequiredViewAsType(source, R.id.txtTitle2, "field 'txtTitle2'", TextView.class);
    target.txtTitle3 = Utils.findRequiredViewAsType(source, R.id.txtTitle3, "field 'txtTitle3'", TextView.class);
    target.txtTitle4 = Utils.findRequiredViewAsType(source, R.id.txtTitle4, "field 'txtTitle4'", TextView.class);
    target.txtTitle5 = Utils.findRequiredViewAsType(source, R.id.txtTitle5, "field 'txtTitle5'", TextView.class);
    target.txtTitle6 = Utils.findRequiredViewAsType(source, R.id.txtTitle6, "field 'txtTitle6'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.txtSub, "field 'txtSub'", TextView.class);
    target.txtSub2 = Utils.findRequiredViewAsType(source, R.id.txtSub2, "field 'txtSub2'", TextView.class);
    target.txtSub3 = Utils.findRequiredViewAsType(source, R.id.txtSub3, "field 'txtSub3'", TextView.class);
    target.txtSub4 = Utils.findRequiredViewAsType(source, R.id.txtSub4, "field 'txtSub4'", TextView.class);
    target.txtSub5 = Utils.findRequiredViewAsType(source, R.id.txtSub5, "field 'txtSub5'", TextView.class);
    target.txtSub6 = Utils.findRequiredViewAsType(source, R.id.txtSub6, "field 'txtSub6'", TextView.class);
    // The plain and _1 constraint layouts exist for slots 1, 2, 4 and 5 only. The numbering skips
    // 3 in these groups and in the icon groups below, matching the holder's fields.
    target.consLayout1 = Utils.findRequiredViewAsType(source, R.id.consLayout1, "field 'consLayout1'", ConstraintLayout.class);
    target.consLayout2 = Utils.findRequiredViewAsType(source, R.id.consLayout2, "field 'consLayout2'", ConstraintLayout.class);
    target.consLayout4 = Utils.findRequiredViewAsType(source, R.id.consLayout4, "field 'consLayout4'", ConstraintLayout.class);
    target.consLayout5 = Utils.findRequiredViewAsType(source, R.id.consLayout5, "field 'consLayout5'", ConstraintLayout.class);
    target.consLayout1_1 = Utils.findRequiredViewAsType(source, R.id.consLayout1_1, "field 'consLayout1_1'", ConstraintLayout.class);
    target.consLayout2_1 = Utils.findRequiredViewAsType(source, R.id.consLayout2_1, "field 'consLayout2_1'", ConstraintLayout.class);
    target.consLayout4_1 = Utils.findRequiredViewAsType(source, R.id.consLayout4_1, "field 'consLayout4_1'", ConstraintLayout.class);
    target.consLayout5_1 = Utils.findRequiredViewAsType(source, R.id.consLayout5_1, "field 'consLayout5_1'", ConstraintLayout.class);
    // Offer icons come in six kinds, with one view per card slot, numbered 1, 2, 4 or 5 to match
    // the cards.
    target.imgBill1 = Utils.findRequiredViewAsType(source, R.id.imgBill1, "field 'imgBill1'", ImageView.class);
    target.imgBill2 = Utils.findRequiredViewAsType(source, R.id.imgBill2, "field 'imgBill2'", ImageView.class);
    target.imgBill4 = Utils.findRequiredViewAsType(source, R.id.imgBill4, "field 'imgBill4'", ImageView.class);
    target.imgBill5 = Utils.findRequiredViewAsType(source, R.id.imgBill5, "field 'imgBill5'", ImageView.class);
    target.imgPay1 = Utils.findRequiredViewAsType(source, R.id.imgPay1, "field 'imgPay1'", ImageView.class);
    target.imgPay2 = Utils.findRequiredViewAsType(source, R.id.imgPay2, "field 'imgPay2'", ImageView.class);
    target.imgPay4 = Utils.findRequiredViewAsType(source, R.id.imgPay4, "field 'imgPay4'", ImageView.class);
    target.imgPay5 = Utils.findRequiredViewAsType(source, R.id.imgPay5, "field 'imgPay5'", ImageView.class);
    target.imgVoucher1 = Utils.findRequiredViewAsType(source, R.id.imgVoucher1, "field 'imgVoucher1'", ImageView.class);
    target.imgVoucher2 = Utils.findRequiredViewAsType(source, R.id.imgVoucher2, "field 'imgVoucher2'", ImageView.class);
    target.imgVoucher4 = Utils.findRequiredViewAsType(source, R.id.imgVoucher4, "field 'imgVoucher4'", ImageView.class);
    target.imgVoucher5 = Utils.findRequiredViewAsType(source, R.id.imgVoucher5, "field 'imgVoucher5'", ImageView.class);
    target.imgBuy1 = Utils.findRequiredViewAsType(source, R.id.imgBuy1, "field 'imgBuy1'", ImageView.class);
    target.imgBuy2 = Utils.findRequiredViewAsType(source, R.id.imgBuy2, "field 'imgBuy2'", ImageView.class);
    target.imgBuy4 = Utils.findRequiredViewAsType(source, R.id.imgBuy4, "field 'imgBuy4'", ImageView.class);
    target.imgBuy5 = Utils.findRequiredViewAsType(source, R.id.imgBuy5, "field 'imgBuy5'", ImageView.class);
    target.imgMember1 = Utils.findRequiredViewAsType(source, R.id.imgMember1, "field 'imgMember1'", ImageView.class);
    target.imgMember2 = Utils.findRequiredViewAsType(source, R.id.imgMember2, "field 'imgMember2'", ImageView.class);
    target.imgMember4 = Utils.findRequiredViewAsType(source, R.id.imgMember4, "field 'imgMember4'", ImageView.class);
    target.imgMember5 = Utils.findRequiredViewAsType(source, R.id.imgMember5, "field 'imgMember5'", ImageView.class);
    target.imgSubs1 = Utils.findRequiredViewAsType(source, R.id.imgSubs1, "field 'imgSubs1'", ImageView.class);
    target.imgSubs2 = Utils.findRequiredViewAsType(source, R.id.imgSubs2, "field 'imgSubs2'", ImageView.class);
    target.imgSubs4 = Utils.findRequiredViewAsType(source, R.id.imgSubs4, "field 'imgSubs4'", ImageView.class);
    target.imgSubs5 = Utils.findRequiredViewAsType(source, R.id.imgSubs5, "field 'imgSubs5'", ImageView.class);
    target.txtViewAll1 = Utils.findRequiredViewAsType(source, R.id.txtViewAll1, "field 'txtViewAll1'", TextView.class);
    target.txtViewAll2 = Utils.findRequiredViewAsType(source, R.id.txtViewAll2, "field 'txtViewAll2'", TextView.class);
    target.txtViewAll4 = Utils.findRequiredViewAsType(source, R.id.txtViewAll4, "field 'txtViewAll4'", TextView.class);
    target.txtViewAll5 = Utils.findRequiredViewAsType(source, R.id.txtViewAll5, "field 'txtViewAll5'", TextView.class);
    // findRequiredView only checks that the id exists and returns a plain View, so these four
    // fields get no type check beyond being a View.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before any view field is nulled. A second call
    // therefore finds null and throws "Bindings already cleared." instead of running the clearing
    // twice.
    StoreAdapter.StoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field of the holder is null. Code that reads them, such as
    // StoreAdapter.onBindViewHolder, would then fail, so it must not run on an unbound holder.
    target.cardView1 = null;
    target.cardView2 = null;
    target.cardView4 = null;
    target.cardView5 = null;
    target.txtAed = null;
    target.txtAed2 = null;
    target.txtAed3 = null;
    target.txtAed4 = null;
    target.txtAed5 = null;
    target.txtAed6 = null;
    target.imgLogo = null;
    target.imgLogo2 = null;
    target.imgLogo3 = null;
    target.imgLogo4 = null;
    target.imgLogo5 = null;
    target.imgLogo6 = null;
    target.txtTitle = null;
    target.txtTitle2 = null;
    target.txtTitle3 = null;
    target.txtTitle4 = null;
    target.txtTitle5 = null;
    target.txtTitle6 = null;
    target.txtSub = null;
    target.txtSub2 = null;
    target.txtSub3 = null;
    target.txtSub4 = null;
    target.txtSub5 = null;
    target.txtSub6 = null;
    target.consLayout1 = null;
    target.consLayout2 = null;
    target.consLayout4 = null;
    target.consLayout5 = null;
    target.consLayout1_1 = null;
    target.consLayout2_1 = null;
    target.consLayout4_1 = null;
    target.consLayout5_1 = null;
    target.imgBill1 = null;
    target.imgBill2 = null;
    target.imgBill4 = null;
    target.imgBill5 = null;
    target.imgPay1 = null;
    target.imgPay2 = null;
    target.imgPay4 = null;
    target.imgPay5 = null;
    target.imgVoucher1 = null;
    target.imgVoucher2 = null;
    target.imgVoucher4 = null;
    target.imgVoucher5 = null;
    target.imgBuy1 = null;
    target.imgBuy2 = null;
    target.imgBuy4 = null;
    target.imgBuy5 = null;
    target.imgMember1 = null;
    target.imgMember2 = null;
    target.imgMember4 = null;
    target.imgMember5 = null;
    target.imgSubs1 = null;
    target.imgSubs2 = null;
    target.imgSubs4 = null;
    target.imgSubs5 = null;
    target.txtViewAll1 = null;
    target.txtViewAll2 = null;
    target.txtViewAll4 = null;
    target.txtViewAll5 = null;
    // The untyped views are cleared last, in the order they were bound. Order has no effect, since
    // each line only writes null to one field.
    target.view1 = null;
    target.view2 = null;
    target.view4 = null;
    target.view5 = null;
  }
}
