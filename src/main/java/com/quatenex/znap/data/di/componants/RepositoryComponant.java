/*
 * Declares the Dagger component that gives presenters their repository. Each void inject overload
 * takes one presenter type and fills its injected members from RepositoryModule, as
 * DaggerRepositoryComponant carries out. Callers must invoke inject with a constructed presenter
 * before that presenter reads its repository.
 */
package com.quatenex.znap.data.di.componants;

import com.quatenex.znap.data.di.modules.RepositoryModule;
import com.quatenex.znap.ui.ReferPending.ReferCashBackPendingPresenter;
import com.quatenex.znap.ui.affiliate.AffiliatePresenter;
import com.quatenex.znap.ui.bankdetails.BankDetailsPresenter;
import com.quatenex.znap.ui.barcode.BarCodePresenter;
import com.quatenex.znap.ui.cashback.CashBackPresenter;
import com.quatenex.znap.ui.cashbackearn.CashBackEarnPresenter;
import com.quatenex.znap.ui.cashbacklist.CashBackListPresenter;
import com.quatenex.znap.ui.categorieslist.CategoryPresenter;
import com.quatenex.znap.ui.home.HomePresenter;
import com.quatenex.znap.ui.login.LoginPresenter;
import com.quatenex.znap.ui.nextweekoffer.NextWeekOfferPresenter;
import com.quatenex.znap.ui.notification.NotificationPresenter;
import com.quatenex.znap.ui.notificationdetail.DetailPresenter;
import com.quatenex.znap.ui.offer.OfferPresenter;
import com.quatenex.znap.ui.offerdetails.OfferDetailPresenter;
import com.quatenex.znap.ui.otp.OtpPresenter;
import com.quatenex.znap.ui.paypal.PayPalPresenter;
import com.quatenex.znap.ui.preview.PreviewPresenter;
import com.quatenex.znap.ui.referfriend.ReferFriendPresenter;
import com.quatenex.znap.ui.search.SearchPresenter;
import com.quatenex.znap.ui.signup.SignupPresenter;
import com.quatenex.znap.ui.supermarket.SuperMarketPresenter;
import com.quatenex.znap.ui.welcome.ScreenPresenter;
import com.quatenex.znap.ui.withdrawmoney.UserDetailPresenter;

import dagger.Component;

/**
 * RepositoryModule is the only module listed, so every presenter below draws its dependencies from
 * it alone.
 */
@Component(modules = RepositoryModule.class)
public interface RepositoryComponant {

    /**
     * The overloads differ only by parameter type; the parameter names vary but matter neither to
     * Dagger nor to callers.
     */
    void inject(SignupPresenter signupPresenter);

    void inject(OfferPresenter offerPresenter);

    void inject(CategoryPresenter categoryPresenter);

    void inject(OtpPresenter otpPresenter);

    void inject(LoginPresenter loginPresenter);

    /**
     * A presenter whose type is not listed cannot be passed unless it extends a listed type, in
     * which case the overload for that supertype runs.
     */
    void inject(HomePresenter presenter);

    void inject(OfferDetailPresenter presenter);

    void inject(CashBackPresenter presenter);

    void inject(NotificationPresenter presenter);

    void inject(DetailPresenter presenter);

    void inject(CashBackListPresenter presenter);

    void inject(PreviewPresenter presenter);

    void inject(NextWeekOfferPresenter presenter);

    void inject(BarCodePresenter presenter);

    void inject(BankDetailsPresenter presenter);

    void inject(PayPalPresenter presenter);

    void inject(SearchPresenter presenter);

    void inject(ReferFriendPresenter presenter);

    void inject(CashBackEarnPresenter presenter);

    void inject(ReferCashBackPendingPresenter presenter);

    void inject(UserDetailPresenter presenter);

    void inject(SuperMarketPresenter supermarketPresenter);

    void inject(AffiliatePresenter presenter);

    /**
     * Adding a presenter means adding an overload here; DaggerRepositoryComponant must then gain a
     * matching inject method and helper, or it will not compile.
     */
    void inject(ScreenPresenter presenter);

}
