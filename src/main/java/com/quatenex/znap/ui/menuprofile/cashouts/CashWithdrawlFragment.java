/*
 * Runs the cashout screen, where the user sees their cashback balance, keeps bank and PayPal
 * payout accounts, and asks for a withdrawal. onViewCreated wires the views, then starts two
 * requests: one loads the balance into availableCash and the other loads the saved accounts into
 * bankList and paypalList. Tapping an account row or the PayPal button checks the entered amount
 * against that balance, asks for confirmation, and then posts the withdrawal. Adding or deleting
 * an account, when the server reports success, detaches and reattaches this fragment. That
 * rebuilds its view and so runs both loads again.
 */
package com.quatenex.znap.ui.menuprofile.cashouts;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.ui.menuprofile.cashouts.response.Bank;
import com.quatenex.znap.ui.menuprofile.cashouts.response.CashBackResponse;
import com.quatenex.znap.ui.menuprofile.cashouts.response.Payments;
import com.quatenex.znap.ui.menuprofile.cashouts.response.Paypal;
import com.quatenex.znap.ui.searchnew.SearchResult;
import com.quatenex.znap.utils.TextUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashWithdrawlFragment extends BaseFragment {


    /**
     * The Retrofit service is built once for each fragment instance, when the instance is created.
     * Every request below shares it.
     */
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    private AppPreference appPreference = AppController.getInstance().getAppPreference();
    /**
     * Set by the back button to the fragment tagged "cashout", so that fragment can be detached
     * and reattached.
     */
    Fragment frg = null;
    /**
     * The "Bearer " header built from the user id in onViewCreated. Most requests read it, so it
     * has to be assigned before they are sent.
     */
    private String authorization;
    @BindView(R.id.btn_submit)
    Button btnBank;

    @BindView(R.id.btn_submit1)
    Button btnPaypalSubmit;

    @BindView(R.id.edt_account)
    EditText edtAccount;

    @BindView(R.id.bankLayout)
    ConstraintLayout bankLayout;

    @BindView(R.id.paypalLayout)
    ConstraintLayout paypalLayout;

    @BindView(R.id.bankForm)
    ConstraintLayout bankForm;

    @BindView(R.id.paypalForm)
    ConstraintLayout paypalForm;

    @BindView(R.id.edt_user_name)
    EditText edtUserName;

    @BindView(R.id.edt_bank)
    EditText edtBank;

    @BindView(R.id.edt_email)
    EditText edtPaypalEmail;

    @BindView(R.id.edtAmount)
    EditText edtAmount;

    @BindView(R.id.menuCycle)
    RecyclerView menuCycle;

    @BindView(R.id.txtAmount)
    TextView txtAmount;

    @BindView(R.id.txtHead)
    TextView txtHead;

    @BindView(R.id.txtAddBank)
    TextView txtAddBank;

    @BindView(R.id.txtAddPaypal)
    TextView txtAddPaypal;

    @BindView(R.id.txtPaypal)
    TextView txtPaypal;

    @BindView(R.id.bankCycle)
    RecyclerView bankCycle;

    @BindView(R.id.paypalCycle)
    RecyclerView paypalCycle;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.drawLayout)
    ConstraintLayout drawlayout;

    @BindView(R.id.imgClose)
    ImageView imgClose;

    @BindView(R.id.imgClose1)
    ImageView imgClose1;

    @BindView(R.id.imgPaypal)
    ImageView imgPaypal;

    @BindView(R.id.imgBank)
    ImageView imgBank;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Filled by getPaymentList from the server response. The adapters and the delete dialogs work
     * from these same lists.
     */
    List<Bank> bankList;
    List<Paypal> paypalList;
    BankAdapter bankAdapter;
    PaypalAdapter paypalAdapter;
    /**
     * Stays 0 until getAvailableCashBack succeeds. Until then every withdrawal attempt fails the
     * balance check of 50 and shows the "Available Balance" error.
     */
    private double availableCash;
    /**
     * Set to the clicked row's position by the bank and PayPal row listeners, and passed on to
     * confirmDialog as the method id.
     */
    private int paymentId;
    private int deletePaymentId;
    /**
     * The last amount that passed parsing. The row listeners and the PayPal button overwrite it
     * before they open confirmDialog.
     */
    private double amount;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout is inflated without attaching it to the container, because the fragment
        // manager adds the returned view itself.
        View view = inflater.inflate(R.layout.cashout_layout, container, false);
        // Binds every @BindView field to this view. It must run before onViewCreated, which uses
        // those fields straight away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        menuCycle.setVisibility(View.GONE);
        drawlayout.setVisibility(View.VISIBLE);


        // The "cash" argument shows a balance right away. getAvailableCashBack replaces that text
        // once the server answers.
        if (getArguments() != null) {
            txtAmount.setText(getArguments().getString("cash"));
        }


        // bankList starts out empty, but paypalList stays null until getPaymentList succeeds. That
        // is why the PayPal paths check for null before they use it.
        bankList = new ArrayList<>();
        bankList= new ArrayList<>();
        txtHead.setText("Cashout Options");
        txtHead.setVisibility(View.VISIBLE);

        // Both account lists scroll vertically. setHasFixedSize tells each RecyclerView that its
        // own size does not change with the adapter's contents.
        bankCycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        bankCycle.setHasFixedSize(true);

        paypalCycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        paypalCycle.setHasFixedSize(true);


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // Hide the keyboard using the fragment's root view, then refresh the cashout screen
                InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(mActivity).getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Objects.requireNonNull(view).getWindowToken(), 0);
                removeFragment("cashdraw");
                // Detaching and then attaching the "cashout" fragment in one transaction throws
                // away its view and builds it again, so it reloads whatever its view setup loads.
                frg = getFragmentManager().
                        findFragmentByTag("cashout");
                final FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.detach(frg);
                ft.attach(frg);
                ft.commit();
                showFragment("cashout");
            }
        });

        // Must come before the two requests below, because both read the authorization field when
        // they are sent.
        authorization = "Bearer " + appPreference.getUserId();

        // The two requests run in parallel and finish in either order. The balance and the account
        // lists fill in on their own.
        getAvailableCashBack(appPreference.getUserId());
        getPaymentList();

        imgBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgBankLayout();
            }
        });

        imgPaypal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgPaypalLayout();
            }
        });


        txtAddBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the add-bank form hides its link, and imgClose reverses both changes.
                bankForm.setVisibility(View.VISIBLE);
                txtAddBank.setVisibility(View.GONE);
            }
        });


        txtAddPaypal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paypalForm.setVisibility(View.VISIBLE);
                txtAddPaypal.setVisibility(View.GONE);
            }
        });

        btnBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three bank fields must be non-empty after trimming. The bank request sends
                // an empty email, and the PayPal request below sends empty bank, account and name
                // values, so both go through one addPayment call.
                if (!TextUtils.isEmpty(edtBank.getText().toString().trim()) && !TextUtils.isEmpty(edtAccount.getText().toString().trim()) && !TextUtils.isEmpty(edtUserName.getText().toString().trim())) {
                    addPayment(appPreference.getUserId(),
                            "",
                            edtBank.getText().toString().trim(),
                            edtAccount.getText().toString().trim(),
                            edtUserName.getText().toString().trim(),"bank");
                    // The form closes as soon as the request is sent, not when the reply comes
                    // back. If the request fails, the form stays closed and only the failure toast
                    // appears.
                    bankForm.setVisibility(View.GONE);
                } else {
                    Toasty.error(mActivity,"Input fields should not empty",Toast.LENGTH_SHORT).show();
                }
            }
        });


        btnPaypalSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(edtPaypalEmail.getText().toString().trim()) ) {
                    addPayment(appPreference.getUserId(),
                            edtPaypalEmail.getText().toString().trim(),
                            "", "","",
                                    "paypal"
                                    );
                    paypalForm.setVisibility(View.GONE);
                } else {
                    Toasty.error(mActivity,"Input fields should not empty",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The PayPal button withdraws to the first saved PayPal account, using its id from the
        // list rather than a row position.
        txtPaypal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three checks run in order. The balance must be at least 50, the amount at least
                // 50, and the amount a multiple of 10. For example, 75 passes the minimum but 75 %
                // 10 is 5, so it is rejected. 80 passes all three, and text such as "abc" parses
                // to 0 and fails the minimum.
                if (availableCash >= 50) {
                    if (!TextUtils.isEmpty(edtAmount.getText().toString()) && parseAmount(edtAmount.getText().toString()) >= 50) {
                        amount = parseAmount(edtAmount.getText().toString());
                        if (amount % 10 == 0) {
                            if (paypalList != null && !paypalList.isEmpty()) {
                                confirmDialog("paypal",paypalList.get(0).getId(), amount);
                            } else {
                                Toasty.error(mActivity,"Please add a PayPal account",Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toasty.error(mActivity,"Only multiples of 10's valid here",Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toasty.error(mActivity, "Minimum request amount should be 50 or above",Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toasty.error(mActivity,"Available Balance should be 50 or above",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Closing a form only hides it. Whatever was typed in its fields stays there.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bankForm.setVisibility(View.GONE);
                txtAddBank.setVisibility(View.VISIBLE);
            }
        });


        imgClose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paypalForm.setVisibility(View.GONE);
                txtAddPaypal.setVisibility(View.VISIBLE);
            }
        });


    }

    /**
     * Switches the icons to show PayPal as the selected method and shows the PayPal panel. If any
     * PayPal accounts exist, it shows the add link and hides the form. If the form is still open
     * after that, which happens only when there are no accounts, it hides the link so the two are
     * never shown together.
     */
    private void imgPaypalLayout() {
        imgPaypal.setImageResource(R.drawable.paypal_color);
        imgBank.setImageResource(R.drawable.bank);
        paypalLayout.setVisibility(View.VISIBLE);
        bankLayout.setVisibility(View.GONE);

        if (paypalList != null && paypalList.size() > 0) {
            txtAddPaypal.setVisibility(View.VISIBLE);
            paypalForm.setVisibility(View.GONE);
        }
        if (paypalForm.getVisibility() == View.VISIBLE) {
            txtAddPaypal.setVisibility(View.GONE);
        }
    }


    /**
     * Does the same for the bank panel, with the same rules for the add link and the form.
     */
    private void imgBankLayout() {
        imgBank.setImageResource(R.drawable.bank_color);
        imgPaypal.setImageResource(R.drawable.paypal);
        paypalLayout.setVisibility(View.GONE);
        bankLayout.setVisibility(View.VISIBLE);
        if (bankList != null && bankList.size() > 0) {
            txtAddBank.setVisibility(View.VISIBLE);
            bankForm.setVisibility(View.GONE);
        }
        if (bankForm.getVisibility() == View.VISIBLE) {
            txtAddBank.setVisibility(View.GONE);
        }

    }


    /**
     * Asks the server for the user's cashback balance. On success it stores the amount in
     * availableCash and shows it with two decimals in US number format, so 123.456 becomes "123.46
     * AED". Every outcome hides the progress bar, which is what ends the spinner that
     * withDrawCashBack starts.
     */
    private void getAvailableCashBack(String userId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", userId);

        serviceInterface.getUserCashback(authorization, hashMap).enqueue(new Callback<CashBackResponse>() {
            @Override
            public void onResponse(Call<CashBackResponse> call, Response<CashBackResponse> response) {
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    // The status must equal "success", ignoring case. Any other status hides the
                    // spinner and leaves the old balance in place.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        availableCash = response.body().getAvailCashBack();
                        txtAmount.setText(String.format(Locale.US, "%.2f", availableCash) + " AED");

                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<CashBackResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the saved bank and PayPal accounts. It builds an adapter for each list only when that
     * list is not empty, and attaches swipe-to-delete handlers. It then opens the bank panel, or
     * the PayPal panel when there are only PayPal accounts.
     */
    private void getPaymentList() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", appPreference.getUserId());

        serviceInterface.getPaymentList(authorization, hashMap).enqueue(new Callback<Payments>() {
            @Override
            public void onResponse(Call<Payments> call, Response<Payments> response) {
                // The reply counts only if the HTTP call succeeded and the body's status is
                // "success". Anything else leaves both lists and panels as they were.
                if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
                    bankList = response.body().getBankList();
                    paypalList = response.body().getPaypalList();

                    if (bankList.size()>0){
                        bankAdapter = new BankAdapter(mActivity, bankList, new BankAdapter.BankListener() {
                            @Override
                            public void OnClick(int position) {
                                // Each row listener repeats the same three checks as the PayPal
                                // button, but it passes the row position and not the account id.
                                paymentId = position;
                                if (availableCash >= 50) {
                                    if (!TextUtils.isEmpty(edtAmount.getText().toString())&& parseAmount(edtAmount.getText().toString()) >= 50) {
                                        amount = parseAmount(edtAmount.getText().toString());
                                        if (amount % 10 == 0) {
                                            confirmDialog("bank",paymentId, amount);

                                        } else {
                                            Toasty.error(mActivity,"Only multiples of 10's valid here",Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toasty.error(mActivity, "Minimum request amount should be 50 or above",Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    Toasty.error(mActivity,"Available Balance should be 50 or above",Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                        bankCycle.setAdapter(bankAdapter);
                    }


                    if (paypalList.size()>0){
                        paypalAdapter = new PaypalAdapter(mActivity, paypalList, new PaypalAdapter.PaypalListener() {
                            @Override
                            public void OnClick(int position) {
                                paymentId = position;
                                if (availableCash >= 50) {
                                    if (!TextUtils.isEmpty(edtAmount.getText().toString())&& parseAmount(edtAmount.getText().toString()) >= 50) {
                                        amount = parseAmount(edtAmount.getText().toString());
                                        if (amount % 10 == 0) {
                                            confirmDialog("paypal", paymentId, amount);

                                        } else {
                                            Toasty.error(mActivity,"Only multiples of 10's valid here",Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toasty.error(mActivity, "Minimum request amount should be 50 or above",Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    Toasty.error(mActivity,"Available Balance should be 50 or above",Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                        paypalCycle.setAdapter(paypalAdapter);
                        // Once PayPal accounts exist, the add form is hidden until the user opens
                        // it again.
                        paypalForm.setVisibility(View.GONE);

                        // This swipe handler is attached to the PayPal list only when that list
                        // has rows. Its right action opens a confirmation dialog that cannot be
                        // dismissed from outside, so only its two buttons close it.
                        final SwipeController swipeController1 = new SwipeController(new SwipeControllerActions() {
                            @Override
                            public void onRightClicked(int position) {
                                super.onRightClicked(position);
                                final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
                                dialog.setContentView(R.layout.dailog_delete_offer);
                                dialog.setCancelable(false);
                                final TextView tv_are = dialog.findViewById(R.id.tv_are);
                                tv_are.setText("Are you sure do you want to delete this account?");
                                TextView tvRetry = dialog.findViewById(R.id.tvRetry);
                                TextView tvCancel = dialog.findViewById(R.id.tvCancel);

                                tvRetry.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Deletes the account whose id paypalAdapter.paypalItemId
                                        // returns for the swiped row. The dialog closes right
                                        // after the request is sent.
                                        getPaymentDelete(appPreference.getUserId(),
                                                paypalAdapter.paypalItemId(position),
                                                position);
                                        dialog.dismiss();

                                    }
                                });

                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();

                                    }
                                });


                                dialog.show();
                            }
                        });

                        ItemTouchHelper itemTouchHelper1 = new ItemTouchHelper(swipeController1);
                        itemTouchHelper1.attachToRecyclerView(paypalCycle);

                        // Forwards each draw pass of the list to the swipe controller, so the
                        // controller can paint onto the list's canvas.
                        paypalCycle.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                swipeController1.onDraw(c);
                            }
                        });

                    }


                    // When both lists have rows, the bank panel wins.
                    if (bankList.size() > 0) {
                        imgBankLayout();

                    } else if (paypalList.size() > 0) {
                        imgPaypalLayout();
                    }

                    // Unlike the PayPal handler, the bank swipe handler is attached after every
                    // successful load, even when bankList is empty. Its left action does nothing
                    // beyond the parent's behavior.
                    final SwipeController swipeController = new SwipeController(new SwipeControllerActions() {
                        @Override
                        public void onLeftClicked(int position) {
                            super.onLeftClicked(position);

                        }

                        @Override
                        public void onRightClicked(int position) {
                            final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
                            dialog.setContentView(R.layout.dailog_delete_offer);
                            dialog.setCancelable(false);
                            final TextView tv_are = dialog.findViewById(R.id.tv_are);
                            tv_are.setText("Are you sure do you want to delete this account?");
                            TextView tvRetry = dialog.findViewById(R.id.tvRetry);
                            TextView tvCancel = dialog.findViewById(R.id.tvCancel);

                            tvRetry.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Sends the id from bankAdapter.bankItemId for the swiped row.
                                    getPaymentDelete(appPreference.getUserId(),
                                            bankAdapter.bankItemId(position),
                                            position);
                                    dialog.dismiss();

                                }
                            });

                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();

                                }
                            });


                            dialog.show();
                        }
                    });

                    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeController);
                    itemTouchHelper.attachToRecyclerView(bankCycle);

                    bankCycle.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            swipeController.onDraw(c);
                        }
                    });

                }

            }

            @Override
            public void onFailure(Call<Payments> call, Throwable t) {

            }
        });
    }


    /**
     * Deletes one saved payment method by its id, with the spinner visible while the request runs.
     * On success it detaches and reattaches the fragment in R.id.frameLayout, which rebuilds this
     * screen and fetches the balance and accounts again. Any other reply only hides the spinner.
     */
    private void getPaymentDelete(String userId, int payment_method_id, final int position) {
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", userId);
        hashMap.put("payment_method_id", payment_method_id);
        serviceInterface.getPaymentMethodDelete("Bearer " + appPreference.getUserId(), hashMap).enqueue(new Callback<SearchResult>() {
            @Override
            public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
                    // The cast expects R.id.frameLayout to hold a CashWithdrawlFragment at the
                    // moment the reply arrives.
                    CashWithdrawlFragment currentFragment = (CashWithdrawlFragment) getFragmentManager().findFragmentById(R.id.frameLayout);
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.detach(currentFragment);
                    fragmentTransaction.attach(currentFragment);
                    fragmentTransaction.commit();

                }
            }

            @Override
            public void onFailure(Call<SearchResult> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Reuses the sign-out dialog layout with new wording, so a withdrawal needs a second tap. The
     * dialog cannot be cancelled from outside, so only yes or no closes it.
     */
    private void confirmDialog(String paymentMethod,int paymentId, double amount) {
        final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
        dialog.setContentView(R.layout.dailog_signout);
        dialog.setCancelable(false);
        TextView tv_are =  dialog.findViewById(R.id.tv_signout);
        tv_are.setText("Confirm");
        TextView tv_signout =  dialog.findViewById(R.id.tv_yes);
        TextView tv_cancel =  dialog.findViewById(R.id.tv_no);
        TextView tv_are_you_sure =  dialog.findViewById(R.id.tv_are_you_sure);
        tv_are_you_sure.setText("Do you want to proceed?");
        tv_signout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request is sent, so a slow reply cannot lead to a
                // second tap on the same dialog.
                dialog.dismiss();
                withDrawCashBack(appPreference.getUserId(),paymentMethod, paymentId,amount);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Sends a new payout account to the server. All six keys are always present, and the fields
     * that do not apply to the chosen method are empty strings. On success it rebuilds the
     * fragment in R.id.frameLayout so the new account shows up. A network failure shows a toast,
     * while a reply whose status is not "success" is ignored without any message.
     */
    private void addPayment(String userId, String email,
                            String bank, String account, String name,
                            String payment_method) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", userId);
        hashMap.put("email", email);
        hashMap.put("bank", bank);
        hashMap.put("account", account);
        hashMap.put("name", name);
        hashMap.put("payment_method",payment_method);

        serviceInterface.addPayment(authorization, hashMap).enqueue(new Callback<Payments>() {
            @Override
            public void onResponse(Call<Payments> call, Response<Payments> response) {
                if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
                    CashWithdrawlFragment currentFragment = (CashWithdrawlFragment) getFragmentManager().findFragmentById(R.id.frameLayout);
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.detach(currentFragment);
                    fragmentTransaction.attach(currentFragment);
                    fragmentTransaction.commit();
                }
            }

            @Override
            public void onFailure(Call<Payments> call, Throwable t) {
                Toasty.error(mActivity,"Failed to add account, please try again",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts a withdrawal for the given method, id and amount. The amount goes into the map as a
     * boxed Double. On success it calls getAvailableCashBack to show the reduced balance, and that
     * call is also what hides the spinner shown here. A rejected reply or a network failure hides
     * the spinner and shows the same error.
     */
    private void withDrawCashBack(String userId,String paymentMethod, int paymentId, double amount) {
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", userId);
        hashMap.put("payment_method", paymentMethod);
        hashMap.put("payment_method_id", paymentId);
        hashMap.put("amount", amount);

        serviceInterface.withDrawCashBack(authorization, hashMap).enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
                    getAvailableCashBack(userId);
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toasty.error(mActivity,"Withdrawal request failed",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toasty.error(mActivity,"Withdrawal request failed",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Turns the amount field into a number. Trimmed input such as " 60 " gives 60.0, while empty
     * or non-numeric text gives 0, so the minimum check of 50 rejects it.
     */
    private double parseAmount(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Changes the margins only when the view's layout params support margins. Otherwise it leaves
     * the view unchanged. requestLayout applies the new values.
     */
    private void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }


}
