/*
 * Implements RepositoryComponant by filling the repository member of each listed presenter. A
 * caller builds the component with create() or the Builder, then passes a presenter to the inject
 * overload for its type. That overload delegates to a private injectX helper, which asks the
 * RepositoryModule factory for a repository and hands it to the presenter's MembersInjector. The
 * only state is the module reference copied from the Builder, and every inject call on this
 * component shares it. Unlike the application and preference components, a missing module is
 * replaced with a new RepositoryModule at build().
 */
package com.quatenex.znap.data.di.componants;

import com.quatenex.znap.data.di.modules.RepositoryModule;
import com.quatenex.znap.data.di.modules.RepositoryModule_ProvidesRepoFactory;
import com.quatenex.znap.ui.ReferPending.ReferCashBackPendingPresenter;
import com.quatenex.znap.ui.ReferPending.ReferCashBackPendingPresenter_MembersInjector;
import com.quatenex.znap.ui.affiliate.AffiliatePresenter;
import com.quatenex.znap.ui.affiliate.AffiliatePresenter_MembersInjector;
import com.quatenex.znap.ui.bankdetails.BankDetailsPresenter;
import com.quatenex.znap.ui.bankdetails.BankDetailsPresenter_MembersInjector;
import com.quatenex.znap.ui.barcode.BarCodePresenter;
import com.quatenex.znap.ui.barcode.BarCodePresenter_MembersInjector;
import com.quatenex.znap.ui.cashback.CashBackPresenter;
import com.quatenex.znap.ui.cashback.CashBackPresenter_MembersInjector;
import com.quatenex.znap.ui.cashbackearn.CashBackEarnPresenter;
import com.quatenex.znap.ui.cashbackearn.CashBackEarnPresenter_MembersInjector;
import com.quatenex.znap.ui.cashbacklist.CashBackListPresenter;
import com.quatenex.znap.ui.cashbacklist.CashBackListPresenter_MembersInjector;
import com.quatenex.znap.ui.categorieslist.CategoryPresenter;
import com.quatenex.znap.ui.categorieslist.CategoryPresenter_MembersInjector;
import com.quatenex.znap.ui.home.HomePresenter;
import com.quatenex.znap.ui.home.HomePresenter_MembersInjector;
import com.quatenex.znap.ui.login.LoginPresenter;
import com.quatenex.znap.ui.login.LoginPresenter_MembersInjector;
import com.quatenex.znap.ui.nextweekoffer.NextWeekOfferPresenter;
import com.quatenex.znap.ui.nextweekoffer.NextWeekOfferPresenter_MembersInjector;
import com.quatenex.znap.ui.notification.NotificationPresenter;
import com.quatenex.znap.ui.notification.NotificationPresenter_MembersInjector;
import com.quatenex.znap.ui.notificationdetail.DetailPresenter;
import com.quatenex.znap.ui.notificationdetail.DetailPresenter_MembersInjector;
import com.quatenex.znap.ui.offer.OfferPresenter;
import com.quatenex.znap.ui.offer.OfferPresenter_MembersInjector;
import com.quatenex.znap.ui.offerdetails.OfferDetailPresenter;
import com.quatenex.znap.ui.offerdetails.OfferDetailPresenter_MembersInjector;
import com.quatenex.znap.ui.otp.OtpPresenter;
import com.quatenex.znap.ui.otp.OtpPresenter_MembersInjector;
import com.quatenex.znap.ui.paypal.PayPalPresenter;
import com.quatenex.znap.ui.paypal.PayPalPresenter_MembersInjector;
import com.quatenex.znap.ui.preview.PreviewPresenter;
import com.quatenex.znap.ui.preview.PreviewPresenter_MembersInjector;
import com.quatenex.znap.ui.referfriend.ReferFriendPresenter;
import com.quatenex.znap.ui.referfriend.ReferFriendPresenter_MembersInjector;
import com.quatenex.znap.ui.search.SearchPresenter;
import com.quatenex.znap.ui.search.SearchPresenter_MembersInjector;
import com.quatenex.znap.ui.signup.SignupPresenter;
import com.quatenex.znap.ui.signup.SignupPresenter_MembersInjector;
import com.quatenex.znap.ui.supermarket.SuperMarketPresenter;
import com.quatenex.znap.ui.supermarket.SuperMarketPresenter_MembersInjector;
import com.quatenex.znap.ui.welcome.ScreenPresenter;
import com.quatenex.znap.ui.welcome.ScreenPresenter_MembersInjector;
import com.quatenex.znap.ui.withdrawmoney.UserDetailPresenter;
import com.quatenex.znap.ui.withdrawmoney.UserDetailPresenter_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRepositoryComponant implements RepositoryComponant {
  /**
   * Taken from the builder in initialize and never reassigned, so all inject calls on one
   * component go through the same module instance.
   */
  private RepositoryModule repositoryModule;

  private DaggerRepositoryComponant(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder for cases where a specific RepositoryModule must be supplied;
   * otherwise create() is enough.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with nothing set, so the Builder substitutes a new default
   * RepositoryModule, and each call yields a separate component with its own module.
   */
  public static RepositoryComponant create() {
    return new Builder().build();
  }

  /**
   * Runs only from the private constructor, after Builder.build() has made sure the module is
   * non-null.
   */
  private void initialize(final Builder builder) {
    this.repositoryModule = builder.repositoryModule;
  }

  @Override
  public void inject(SignupPresenter presenter) {
    injectSignupPresenter(presenter);
  }

  @Override
  public void inject(OfferPresenter presenter) {
    injectOfferPresenter(presenter);
  }

  @Override
  public void inject(CategoryPresenter presenter) {
    injectCategoryPresenter(presenter);
  }

  @Override
  public void inject(OtpPresenter presenter) {
    injectOtpPresenter(presenter);
  }

  @Override
  public void inject(LoginPresenter presenter) {
    injectLoginPresenter(presenter);
  }

  @Override
  public void inject(HomePresenter presenter) {
    injectHomePresenter(presenter);
  }

  @Override
  public void inject(OfferDetailPresenter presenter) {
    injectOfferDetailPresenter(presenter);
  }

  @Override
  public void inject(CashBackPresenter presenter) {
    injectCashBackPresenter(presenter);
  }

  @Override
  public void inject(NotificationPresenter presenter) {
    injectNotificationPresenter(presenter);
  }

  @Override
  public void inject(DetailPresenter presenter) {
    injectDetailPresenter(presenter);
  }

  @Override
  public void inject(CashBackListPresenter presenter) {
    injectCashBackListPresenter(presenter);
  }

  @Override
  public void inject(PreviewPresenter presenter) {
    injectPreviewPresenter(presenter);
  }

  @Override
  public void inject(NextWeekOfferPresenter presenter) {
    injectNextWeekOfferPresenter(presenter);
  }

  @Override
  public void inject(BarCodePresenter presenter) {
    injectBarCodePresenter(presenter);
  }

  @Override
  public void inject(BankDetailsPresenter presenter) {
    injectBankDetailsPresenter(presenter);
  }

  @Override
  public void inject(PayPalPresenter presenter) {
    injectPayPalPresenter(presenter);
  }

  @Override
  public void inject(SearchPresenter presenter) {
    injectSearchPresenter(presenter);
  }

  @Override
  public void inject(ReferFriendPresenter presenter) {
    injectReferFriendPresenter(presenter);
  }

  @Override
  public void inject(CashBackEarnPresenter presenter) {
    injectCashBackEarnPresenter(presenter);
  }

  @Override
  public void inject(ReferCashBackPendingPresenter presenter) {
    injectReferCashBackPendingPresenter(presenter);
  }

  @Override
  public void inject(UserDetailPresenter presenter) {
    injectUserDetailPresenter(presenter);
  }

  @Override
  public void inject(SuperMarketPresenter presenter) {
    injectSuperMarketPresenter(presenter);
  }

  @Override
  public void inject(AffiliatePresenter presenter) {
    injectAffiliatePresenter(presenter);
  }

  @Override
  public void inject(ScreenPresenter presenter) {
    injectScreenPresenter(presenter);
  }

  /**
   * Gets a repository from RepositoryModule_ProvidesRepoFactory using this component's module,
   * then passes presenter and repository to the MembersInjector, which sets the appRepo member. No
   * instance is cached in the component, so whether presenters share one repository depends on the
   * module's provides method.
   */
  private SignupPresenter injectSignupPresenter(SignupPresenter instance) {
    // The repository is fetched fresh on every call; the presenter returned is the same object
    // that came in, and the public inject methods ignore it.
    SignupPresenter_MembersInjector.injectAppRepo(instance, RepositoryModule_ProvidesRepoFactory.proxyProvidesRepo(repositoryModule));
    return instance;
  }

  private OfferPresenter injectOfferPresenter(OfferPresenter instance) {
    // Each MembersInjector's injectAppRepo must accept the type that the repository factory
    // returns, or this line will not compile.
    OfferPresenter_MembersInjector.injectAppRepo(instance, RepositoryModule_ProvidesRepoFactory.proxyProvidesRepo(repositoryModule));
    return instance;
  }

  private CategoryPresenter injectCategoryPresenter(CategoryPresenter instance) {
    CategoryPresenter_MembersInjector.injectAppRepo(instance, RepositoryModule_ProvidesRepoFactory.proxyProvidesRepo(repositoryModule));
    return instance;
  }

  private OtpPresenter injectOtpPresenter(OtpPresenter instance) {
    OtpPresenter_MembersInjector.injectAppRepo(instance, RepositoryModule_ProvidesRepoFactory.proxyProvidesRepo(repositoryModule));
    return instance;
  }

  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    LoginPresenter_MembersInjector.injectAppRepo(instance, RepositoryModule_ProvidesRepoFactory.proxyProvidesRepo(repositoryModule));
    return instance;
  }

  private HomePresenter injectHomePresenter(HomePresenter instance) {
    HomePresenter_MembersInjector.injectAppRepo(instance, RepositoryModule_ProvidesRepoFactory.proxyProvidesRepo(repositoryModule));
    return instance;
  }

  private OfferDetailPresenter injectOfferDetailPresenter(OfferDetailPresenter instance) {
    OfferDetailPresenter_MembersInjector.injectAppRepo(instance, RepositoryModule_ProvidesRepoFactory.proxyProvidesRepo(repositoryModule));
    return instance;
  }

  private CashBackPresenter injectCashBackPresenter(CashBackPresenter instance) {
    CashBackPresenter_MembersInjector.injectAppRepo(instance, RepositoryModule_ProvidesRepoFactory.proxyProvidesRepo(repositoryModule));
    return instance;
  }

  /**
   * Reached only through inject(NotificationPresenter); it is private, so outside code must use
   * the interface method.
   */
  private NotificationPresenter injectNotificationPresenter(NotificationPresenter instance) {
    NotificationPresenter_MembersInjector.injectAppRepo(instance, RepositoryModule_ProvidesRepoFactory.proxyProvidesRepo(repositoryModule));
    return instance;
  }

  private DetailPresenter injectDetailPresenter(DetailPresenter instance) {
    DetailPresenter_MembersInjector.injectAppRepo(instance, RepositoryModule_ProvidesRepoFactory.proxyProvidesRepo(repositoryModule));
    return instance;
  }

  private CashBackListPresenter injectCashBackListPresenter(CashBackListPresenter instance) {
    CashBackListPresenter_MembersInjector.injectAppRepo(instance, RepositoryModule_ProvidesRepoFactory.proxyProvidesRepo(repositoryModule));
    return instance;
  }

  private PreviewPresenter injectPreviewPresenter(PreviewPresenter instance) {
    PreviewPresenter_MembersInjector.injectAppRepo(instance, RepositoryModule_ProvidesRepoFactory.proxyProvidesRepo(repositoryModule));
    return instance;
  }

  private NextWeekOfferPresenter injectNextWeekOfferPresenter(NextWeekOfferPresenter instance) {
    NextWeekOfferPresenter_MembersInjector.injectAppRepo(instance, RepositoryModule_ProvidesRepoFactory.proxyProvidesRepo(repositoryModule));
    return instance;
  }

  private BarCodePresenter injectBarCodePresenter(BarCodePresenter instance) {
    BarCodePresenter_MembersInjector.injectAppRepo(instance, RepositoryModule_ProvidesRepoFactory.proxyProvidesRepo(repositoryModule));
    return instance;
  }

  private BankDetailsPresenter injectBankDetailsPresenter(BankDetailsPresenter instance) {
    BankDetailsPresenter_MembersInjector.injectAppRepo(instance, RepositoryModule_ProvidesRepoFactory.proxyProvidesRepo(repositoryModule));
    return instance;
  }

  private PayPalPresenter injectPayPalPresenter(PayPalPresenter instance) {
    PayPalPresenter_MembersInjector.injectAppRepo(instance, RepositoryModule_ProvidesRepoFactory.proxyProvidesRepo(repositoryModule));
    return instance;
  }

  /**
   * If the module's provides method throws, the exception propagates out of inject, and
   * injectAppRepo is never called for this presenter.
   */
  private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
    SearchPresenter_MembersInjector.injectAppRepo(instance, RepositoryModule_ProvidesRepoFactory.proxyProvidesRepo(repositoryModule));
    return instance;
  }

  private ReferFriendPresenter injectReferFriendPresenter(ReferFriendPresenter instance) {
    ReferFriendPresenter_MembersInjector.injectAppRepo(instance, RepositoryModule_ProvidesRepoFactory.proxyProvidesRepo(repositoryModule));
    return instance;
  }

  private CashBackEarnPresenter injectCashBackEarnPresenter(CashBackEarnPresenter instance) {
    CashBackEarnPresenter_MembersInjector.injectAppRepo(instance, RepositoryModule_ProvidesRepoFactory.proxyProvidesRepo(repositoryModule));
    return instance;
  }

  private ReferCashBackPendingPresenter injectReferCashBackPendingPresenter(
      ReferCashBackPendingPresenter instance) {
    // If a presenter gains a further injected member, its helper needs another MembersInjector
    // call; each helper here sets only appRepo.
    ReferCashBackPendingPresenter_MembersInjector.injectAppRepo(instance, RepositoryModule_ProvidesRepoFactory.proxyProvidesRepo(repositoryModule));
    return instance;
  }

  private UserDetailPresenter injectUserDetailPresenter(UserDetailPresenter instance) {
    UserDetailPresenter_MembersInjector.injectAppRepo(instance, RepositoryModule_ProvidesRepoFactory.proxyProvidesRepo(repositoryModule));
    return instance;
  }

  private SuperMarketPresenter injectSuperMarketPresenter(SuperMarketPresenter instance) {
    SuperMarketPresenter_MembersInjector.injectAppRepo(instance, RepositoryModule_ProvidesRepoFactory.proxyProvidesRepo(repositoryModule));
    return instance;
  }

  private AffiliatePresenter injectAffiliatePresenter(AffiliatePresenter instance) {
    AffiliatePresenter_MembersInjector.injectAppRepo(instance, RepositoryModule_ProvidesRepoFactory.proxyProvidesRepo(repositoryModule));
    return instance;
  }

  /**
   * ScreenPresenter, like the rest, receives its repository from the same repositoryModule
   * reference the component was built with.
   */
  private ScreenPresenter injectScreenPresenter(ScreenPresenter instance) {
    ScreenPresenter_MembersInjector.injectAppRepo(instance, RepositoryModule_ProvidesRepoFactory.proxyProvidesRepo(repositoryModule));
    return instance;
  }

  public static final class Builder {
    /**
     * Stays null until it is set or until build() fills in a default. The default then stays in
     * the builder, so later build() calls on the same builder share that module.
     */
    private RepositoryModule repositoryModule;

    private Builder() {
    }

    public RepositoryComponant build() {
      // A missing module is not an error here: a RepositoryModule is created with its no-argument
      // constructor, which is why create() can skip the Builder entirely.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Each build() returns a new component, and components built from one builder share the
      // module reference it holds at that moment.
      return new DaggerRepositoryComponant(this);
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // Rejects null at once through Dagger's checkNotNull; passing a module overrides the default
      // that build() would otherwise make.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
