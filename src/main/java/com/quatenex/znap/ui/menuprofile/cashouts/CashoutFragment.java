/*
 * Builds the cashout options screen on top of BaseFragment. It shows the cash passed in under the
 * "cash" argument, a header, and a menu list built from the parallel title and images arrays.
 * Tapping a menu row hides this fragment (tag "cashout"); for row 0 it then adds a
 * CashWithdrawlFragment (tag "cashdraw") to R.id.frameLayout and passes it the shown cash text.
 * The back icon removes this fragment, re-attaches the fragment tagged "profile" and shows it.
 * hideFragment, removeFragment, showFragment and mActivity come from BaseFragment.
 */
package com.quatenex.znap.ui.menuprofile.cashouts;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.ui.menuprofile.response.MenuItems;

import java.util.ArrayList;
import java.util.List;

public class CashoutFragment extends BaseFragment {

    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.txtAmount)
    TextView txtAvailCash;
    @BindView(R.id.menuCycle)
    RecyclerView menuCycle;
    @BindView(R.id.drawLayout)
    ConstraintLayout drawlayout;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    /**
     * title and images are read by the same index, so both must keep the same length. The loop
     * below is bounded by title.length, and one entry each gives a single row.
     */
    String[] title = {"Transfer cash to Bank / Paypal"};
    int[] images = {R.drawable.co_transfer};
    List<MenuItems> menuItemsList;
    Fragment frg = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cashout_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the amount text stays as the layout sets it. A bundle without "cash"
        // gives null, which the TextView shows as empty.
        if (getArguments() != null) {
            String cash = getArguments().getString("cash");
            txtAvailCash.setText(cash);
        }

        txtHead.setText("Cashout Options");

        txtHead.setVisibility(View.VISIBLE);
        menuCycle.setVisibility(View.VISIBLE);
        // drawlayout is hidden, so only the menu list shows on this screen.
        drawlayout.setVisibility(View.GONE);

        menuCycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        menuCycle.setHasFixedSize(true);

        menuItemsList = new ArrayList<>();

        for (int i = 0; i < title.length; i++) {
            // The end text is empty for each row, so only the image and title appear.
            MenuItems menuItems = new MenuItems(images[i], title[i], "");
            menuItemsList.add(menuItems);
        }

        CashoutAdapter adapter = new CashoutAdapter(mActivity, menuItemsList, new CashoutAdapter.CashoutListener() {
            @Override
            public void OnClick(int position) {
                Log.v("titleeeee", position + "");
                // hideFragment runs before the position check, so it applies to any tapped row.
                // Only position 0 then adds the withdrawal screen.
                hideFragment("cashout");
                if (position == 0) {
                    CashWithdrawlFragment cashWithdrawlFragment = new CashWithdrawlFragment();
                    Bundle data = new Bundle();
                    // The cash is read back from the TextView, not from the arguments, then
                    // trimmed. It is passed on under the same "cash" key this fragment reads.
                    data.putString("cash", txtAvailCash.getText().toString().trim());
                    cashWithdrawlFragment.setArguments(data);
                    FragmentManager manager1 = getFragmentManager();
                    FragmentTransaction transaction1 = manager1.beginTransaction();
                    // The transaction uses add, not replace, so the hidden cashout fragment stays
                    // in the manager under its tag.
                    transaction1.add(R.id.frameLayout, cashWithdrawlFragment, "cashdraw");
                    transaction1.commit();
                }

            }
        });
        menuCycle.setAdapter(adapter);


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment("cashout");
                // frg is looked up by the "profile" tag; it is null if no fragment has that tag.
                frg = getFragmentManager().findFragmentByTag("profile");
                final FragmentTransaction ft = getFragmentManager().beginTransaction();
                // Detaching and attaching the same fragment in one transaction rebuilds its view,
                // so the profile screen is drawn again on return.
                ft.detach(frg);
                ft.attach(frg);
                ft.commit();
                showFragment("profile");
            }
        });
    }
}
