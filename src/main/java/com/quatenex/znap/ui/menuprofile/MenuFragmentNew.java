/*
 * Builds the profile menu screen: a vertical list of ten menu rows, plus a header showing the
 * user's name, available balance and store cash, which is filled from a user profile request. Row
 * titles and icons come from two parallel arrays. A tapped row's title string selects which screen
 * is added into the activity's R.id.frameLayout container, usually after hiding the fragment
 * tagged "profile". The fragment acts as an OtpView so that OtpPresenter can return the profile
 * response to onUserProfileResponse, which fills the header and shows a sign-out dialog for a
 * blocked account. Views must be bound in onCreateView before onViewCreated wires up the list, the
 * presenter and the header click targets.
 */
package com.quatenex.znap.ui.menuprofile;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.getuserprofile.GetUserProfileResponse;
import com.quatenex.znap.data.response.otp.OtpResponse;
import com.quatenex.znap.data.response.otp.ResendOtpResponse;
import com.quatenex.znap.ui.help.HelpFragment;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.login.LoginActivity;
import com.quatenex.znap.ui.menuprofile.cashouts.CashoutFragment;
import com.quatenex.znap.ui.menuprofile.creditcard.CreditCardFragment;
import com.quatenex.znap.ui.menuprofile.favourites.FavouritesFragment;
import com.quatenex.znap.ui.menuprofile.payments.TransPaymentFragment;
import com.quatenex.znap.ui.menuprofile.response.MenuItems;
import com.quatenex.znap.ui.menuprofile.response.MenuNewAdapter;
import com.quatenex.znap.ui.menuprofile.settings.SettingsFragment;
import com.quatenex.znap.ui.menuprofile.storecash.StoreCashFragment;
import com.quatenex.znap.ui.menuprofile.vouchers.MenuVoucherFragment;
import com.quatenex.znap.ui.menuprofile.znapcash.ZnapCashFragment;
import com.quatenex.znap.ui.otp.ContactActivity;
import com.quatenex.znap.ui.otp.OtpPresenter;
import com.quatenex.znap.ui.otp.OtpView;
import com.quatenex.znap.ui.referfriend.ReferFriendFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MenuFragmentNew extends BaseFragment implements OtpView
{

	/**
	 * The fields below are assigned by ButterKnife.bind in onCreateView through
	 * MenuFragmentNew_ViewBinding, and they are null until that call.
	 */
	@BindView(R.id.menuCycle)
	RecyclerView menuCycle;
	@BindView(R.id.imgPhoto)
	ImageView imgUser;
	@BindView(R.id.txtName)
	TextView txtName;
	/**
	 * Bound to the txtEarnings view; it holds the formatted available balance, for example "AED
	 * 12.50".
	 */
	@BindView(R.id.txtEarnings)
	TextView txtAmount;
	@BindView(R.id.txtEmail)
	TextView txtEmail;
	@BindView(R.id.txtStCounts)
	TextView txtStCounts;
	@BindView(R.id.txtStoreCash)
	TextView txtStoreCash;
	@BindView(R.id.znapCons)
	ConstraintLayout consZnap;
	@BindView(R.id.storeCons)
	ConstraintLayout consStore;

	/**
	 * Menu titles in display order. Each one must match a case label in the click switch exactly,
	 * because the row's title is what picks the destination; a renamed title with no matching case
	 * makes that row do nothing.
	 */
	String[] title = {"Vouchers","ZnapCash","StoreCash","Transactions","Payments","Referrals","Favourites","Help","Contact Us","Settings"};
	/**
	 * Each icon pairs with the title at the same index, so index 3, "Transactions", gets
	 * R.drawable.payments. The fill loop runs over title.length, so this array needs at least as
	 * many entries or the loop throws ArrayIndexOutOfBoundsException.
	 */
	int[] images = {R.drawable.menu_vouchers,R.drawable.cashbacks,R.drawable.store_cash,R.drawable.payments,R.drawable.card_icon,R.drawable.menu_referrals,R.drawable.menu_favorites,R.drawable.menu_help,R.drawable.menu_contact,R.drawable.settings};

	List<MenuItems> menuItemsList;

	/**
	 * Read once when the fragment object is constructed. It supplies the user id for the profile
	 * request and is cleared on sign-out.
	 */
	private AppPreference appPreference = AppController.getInstance().getAppPreference();
	private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager attaches the returned view to
		// container itself.
		View view = inflater.inflate(R.layout.layout_menu, container, false);
		// Assigns every @BindView field from the inflated view; all later code that touches those
		// fields depends on this call having run.
		ButterKnife.bind(this, view);

		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		menuCycle.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false));
		// Lets RecyclerView skip relayout when the adapter content changes. This holds because the
		// list is built once and never resized.
		menuCycle.setHasFixedSize(true);

		menuItemsList = new ArrayList<>();

		// Builds one MenuItems per title with an empty third argument; for example, loop 0 yields
		// the "Vouchers" row with R.drawable.menu_vouchers.
		for (int loop=0;loop<title.length;loop++){


			MenuItems menuItems = new MenuItems(images[loop],title[loop],"");
			menuItemsList.add(menuItems);

		}

		MenuNewAdapter menuNewAdapter = new MenuNewAdapter(mActivity, menuItemsList, new MenuNewAdapter.MenuClickListener() {
			@Override
			public void OnClick(String Title) {

				Log.v("menutitle",Title);
				// Dispatch uses the exact title text the adapter passes back; a title with no
				// matching case falls through the switch with no effect.
				switch (Title)
				{
					// Each screen is added rather than replaced into R.id.frameLayout, so it sits
					// on top of existing fragments. The tag passed to add is what lets other code
					// find it with findFragmentByTag.
					case "Vouchers": {

						hideFragment("profile");
							MenuVoucherFragment voucherFragment = new MenuVoucherFragment();
							Bundle bundle = new Bundle();
							bundle.putString("from", "vouchers");
							voucherFragment.setArguments(bundle);
							FragmentTransaction transaction = getFragmentManager().beginTransaction();
							transaction.add(R.id.frameLayout, voucherFragment,"storevoucher");
							transaction.commit();

						break;
					}
					case "ZnapCash": {

						hideFragment("profile");
						ZnapCashFragment znapCashFragment = new ZnapCashFragment();
						FragmentTransaction transaction = getFragmentManager().beginTransaction();
						transaction.add(R.id.frameLayout, znapCashFragment,"znapcashdt");
						transaction.commit();

						break;
					}
					case "StoreCash": {

						hideFragment("profile");
						StoreCashFragment supportFragment = new StoreCashFragment();
						Bundle bundle = new Bundle();
						bundle.putString("from","storecash");
						supportFragment.setArguments(bundle);
						FragmentTransaction transaction = getFragmentManager().beginTransaction();
						transaction.add(R.id.frameLayout, supportFragment,"storecash");
						transaction.commit();

						break;
					}
					case "Transactions": {

						hideFragment("profile");
						TransPaymentFragment paymentFragment = new TransPaymentFragment();
						FragmentTransaction transaction = getFragmentManager().beginTransaction();
						transaction.add(R.id.frameLayout, paymentFragment,"transpay");
						transaction.commit();

						break;
					}
					case "Cashouts": {

						hideFragment("profile");
						CashoutFragment cashoutFragment = new CashoutFragment();
						Bundle bundle = new Bundle();
						// Passes the balance text currently shown, for example "AED 12.50", as the
						// "cash" argument, so its value depends on the profile response having
						// already filled txtAmount.
						bundle.putString("cash",txtAmount.getText().toString().trim());
						cashoutFragment.setArguments(bundle);
						FragmentTransaction transaction = getFragmentManager().beginTransaction();
						transaction.add(R.id.frameLayout, cashoutFragment,"cashout");
						transaction.commit();

						break;
					}
					case "Payments": {

						hideFragment("profile");
						CreditCardFragment card = new CreditCardFragment();
						FragmentTransaction transaction = getFragmentManager().beginTransaction();
						transaction.add(R.id.frameLayout, card,"credit");
						transaction.commit();
						break;
					}
					case "Referrals": {

						ReferFriendFragment friendFragment = new ReferFriendFragment();
						FragmentTransaction transaction = getFragmentManager().beginTransaction();
						transaction.add(R.id.frameLayout, friendFragment,"refer");
						transaction.commit();

						break;
					}
					case "Favourites": {

						hideFragment("profile");
							FavouritesFragment favouritesFragment = new FavouritesFragment();
							FragmentTransaction transaction = getFragmentManager().beginTransaction();
							transaction.add(R.id.frameLayout, favouritesFragment,"favourites");
							transaction.commit();

						break;
					}
					// Clears the static HomeActivity.menuDialogOpen flag and hides the static
					// bottom bar while the help screen is shown; because both are static, the
					// change affects the whole activity.
					case "Help":
					{
						HomeActivity.menuDialogOpen = false;
						HelpFragment locationFragment = new HelpFragment();
						FragmentTransaction transaction = getFragmentManager().beginTransaction();
						transaction.add(R.id.frameLayout,locationFragment,"help");
						transaction.commit();

						HomeActivity.customBottomBar.setVisibility(View.GONE);

						break;
					}
					case "Contact Us":
					{
						// Opens ContactActivity as a separate activity with an empty "mobile"
						// extra and "from" set to "home", so no fragment transaction is involved.
						HomeActivity.menuDialogOpen = false;
						startActivity(new Intent(mActivity,ContactActivity.class).putExtra("mobile","")
								.putExtra("from","home"));

						break;
					}
					case "Settings": {

						hideFragment("profile");
						SettingsFragment settingsFragment = new SettingsFragment();
						FragmentTransaction transaction = getFragmentManager().beginTransaction();
						transaction.add(R.id.frameLayout, settingsFragment,"settings");
						transaction.commit();

						break;
					}
				}

			}
		});

		menuCycle.setAdapter(menuNewAdapter);


		// setView must run before getuserProfile so the presenter has a view to deliver
		// onUserProfileResponse to; the presenter is held only in this local variable.
		OtpPresenter otpPresenter = new OtpPresenter();
		otpPresenter.setView(this);
		otpPresenter.getuserProfile(appPreference.getUserId());

		// The header balance area opens the same screen, with the same "znapcashdt" tag, as the
		// second menu row.
		consZnap.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				hideFragment("profile");
				ZnapCashFragment znapCashFragment = new ZnapCashFragment();
				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				transaction.add(R.id.frameLayout, znapCashFragment,"znapcashdt");
				transaction.commit();
			}
		});

		// Uses the same destination, "from" argument and tag as the "StoreCash" menu row, so both
		// entry points open the same screen.
		consStore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				hideFragment("profile");
				StoreCashFragment supportFragment = new StoreCashFragment();
				Bundle bundle = new Bundle();
				bundle.putString("from","storecash");
				supportFragment.setArguments(bundle);
				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				transaction.add(R.id.frameLayout, supportFragment,"storecash");
				transaction.commit();
			}
		});


	}

	/**
	 * The loading, error and OTP callbacks of OtpView have empty bodies; only
	 * onUserProfileResponse updates this screen.
	 */
	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showError(String response) {

	}

	@Override
	public void onOtpResponse(OtpResponse otpResponse) {

	}

	@Override
	public void onUserProfileResponse(GetUserProfileResponse getUserProfileResponses) {

		// A null response leaves the header unchanged, and so does any status other than
		// "success", which is compared case-insensitively.
		if(getUserProfileResponses != null)
		{
		if(getUserProfileResponses.getStatus().equalsIgnoreCase("success")){

			// A blocked account still has its header filled in below. The dialog cannot be
			// cancelled, so its Okay button is the only way past it.
			if(getUserProfileResponses.getMessage().equalsIgnoreCase("blocked"))
			{
				userBlockedDialog();
			}

			txtName.setText(getUserProfileResponses.getName());
			// Formats with two decimals under Locale.US so the separator is always a dot; for
			// example, 12.5 becomes "AED 12.50".
			txtAmount.setText(String.format("AED %s",String.format(Locale.US,"%.2f",getUserProfileResponses.getAvailableCashback())));

			imgUser.setImageResource(R.drawable.man);
			// For example, a store count of 3 is shown as "(3 Stores)".
			txtStCounts.setText("("+getUserProfileResponses.getStoreCount()+" Stores)");
			// Store cash arrives as text and is parsed before formatting, so "7.1" becomes "AED
			// 7.10". Text that is not a number makes parseDouble throw NumberFormatException.
			txtStoreCash.setText("AED "+String.format(Locale.US,"%.2f", Double.parseDouble(getUserProfileResponses.getStorecash())));

		}
	}
	}

	@Override
	public void onResendOtp(ResendOtpResponse resendOtpResponse) {

	}

	@Override
	public void onResendOtpBySMS(ResendOtpResponse resendOtpResponse) {

	}

	/**
	 * Reuses the sign-out dialog layout, giving it new heading and message text and hiding its
	 * cancel button so that only an acknowledgement is offered.
	 */
	private void userBlockedDialog()
	{
		final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
		dialog.setContentView(R.layout.dailog_signout);
		// With cancelable set to false, the back key and outside taps cannot dismiss the dialog.
		dialog.setCancelable(false);

		ConstraintLayout layout = (ConstraintLayout)dialog.findViewById(R.id.signLayout);
		layout.setBackgroundResource(R.color.black);

		TextView txtHead = (TextView) dialog.findViewById(R.id.tv_signout);
		TextView txtMsg = (TextView) dialog.findViewById(R.id.tv_are_you_sure);

		txtHead.setText("Account");
		txtMsg.setText("User account not available. Contact Support");

		TextView txtok = (TextView) dialog.findViewById(R.id.tv_yes);
		txtok.setText("Okay");

		TextView txtCancel = (TextView) dialog.findViewById(R.id.tv_no);

		txtok.setVisibility(View.VISIBLE);
		txtCancel.setVisibility(View.GONE);

		txtok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// keep the push token across the sign-out
				String token = appPreference.getDeviceToken();

				// clearPreferences runs between reading the token and restoring it, so whatever it
				// removes, the device token is written back afterwards.
				appPreference.clearPreferences();

				appPreference.setDeviceToken(token);

				// Login is started before mActivity finishes, so the host activity closes and the
				// user lands on the login screen instead of returning to the menu.
				startActivity(new Intent(mActivity, LoginActivity.class));
				dialog.dismiss();
				mActivity.finish();

			}
		});

		dialog.show();
	}
}
