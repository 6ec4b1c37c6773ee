/*
 * Builds and wires the app's object graph with Dagger. A Builder collects four modules and the
 * private constructor passes them to initialize. initialize creates one provider per dependency,
 * always creating a provider before any factory that takes it. Providers wrapped in
 * DoubleCheck.provider hand out one lazily built instance for the life of the component, while
 * bare factories build a new object on every get. Seventeen view model providers are gathered into
 * a class-keyed map behind a single ViewModelFactory. The inject methods then set that factory,
 * and in some cases the database or helper objects, into activities, fragments and the upload
 * service.
 */
package ua.kt.mobiletrade.di;

import android.arch.lifecycle.ViewModel;
import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import ua.kt.mobiletrade.auth.KtAuth;
import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.db.room.KtDb;
import ua.kt.mobiletrade.model.service.uploadphoto.UploadService;
import ua.kt.mobiletrade.model.service.uploadphoto.UploadServiceSharedHelper;
import ua.kt.mobiletrade.model.service.uploadphoto.UploadService_MembersInjector;
import ua.kt.mobiletrade.model.tools.ISharedHelper;
import ua.kt.mobiletrade.model.tools.IUploadServiceHelper;
import ua.kt.mobiletrade.model.tools.SharedHelper;
import ua.kt.mobiletrade.model.tools.SynchronizerERP_Factory;
import ua.kt.mobiletrade.network.TradeApi;
import ua.kt.mobiletrade.network.auth.AuthApi;
import ua.kt.mobiletrade.screens.BaseViewModel;
import ua.kt.mobiletrade.screens.BaseViewModel_Factory;
import ua.kt.mobiletrade.screens.activitynav.ClientsActivity;
import ua.kt.mobiletrade.screens.activitynav.ClientsActivity_MembersInjector;
import ua.kt.mobiletrade.screens.assortment.AssortmentFragment;
import ua.kt.mobiletrade.screens.assortment.AssortmentFragment_MembersInjector;
import ua.kt.mobiletrade.screens.assortment.AssortmentRepository_Factory;
import ua.kt.mobiletrade.screens.assortment.AssortmentViewModel;
import ua.kt.mobiletrade.screens.assortment.AssortmentViewModel_Factory;
import ua.kt.mobiletrade.screens.assortment.product.ProductFragment;
import ua.kt.mobiletrade.screens.assortment.product.ProductFragment_MembersInjector;
import ua.kt.mobiletrade.screens.assortment.product.ProductViewModel;
import ua.kt.mobiletrade.screens.assortment.product.ProductViewModel_Factory;
import ua.kt.mobiletrade.screens.assortment.simple.SimpleAssortmentFragment;
import ua.kt.mobiletrade.screens.assortment.simple.SimpleAssortmentFragment_MembersInjector;
import ua.kt.mobiletrade.screens.assortment.simple.SimpleAssortmentViewModel;
import ua.kt.mobiletrade.screens.assortment.simple.SimpleAssortmentViewModel_Factory;
import ua.kt.mobiletrade.screens.cart.CartFragment;
import ua.kt.mobiletrade.screens.cart.CartFragment_MembersInjector;
import ua.kt.mobiletrade.screens.cart.CartRepository_Factory;
import ua.kt.mobiletrade.screens.cart.CartViewModel;
import ua.kt.mobiletrade.screens.cart.CartViewModel_Factory;
import ua.kt.mobiletrade.screens.cartconfirm.CartConfirmFragment;
import ua.kt.mobiletrade.screens.cartconfirm.CartConfirmFragment_MembersInjector;
import ua.kt.mobiletrade.screens.cartconfirm.CartConfirmRepository_Factory;
import ua.kt.mobiletrade.screens.cartconfirm.CartConfirmViewModel;
import ua.kt.mobiletrade.screens.cartconfirm.CartConfirmViewModel_Factory;
import ua.kt.mobiletrade.screens.orders.DetailOrderFragment;
import ua.kt.mobiletrade.screens.orders.DetailOrderFragment_MembersInjector;
import ua.kt.mobiletrade.screens.orders.edit.EditOrderFragment;
import ua.kt.mobiletrade.screens.orders.edit.EditOrderFragment_MembersInjector;
import ua.kt.mobiletrade.screens.orders.edit.EditOrderViewModel;
import ua.kt.mobiletrade.screens.orders.edit.EditOrderViewModel_Factory;
import ua.kt.mobiletrade.screens.orders.list.OrdersListFragment;
import ua.kt.mobiletrade.screens.orders.list.OrdersListFragment_MembersInjector;
import ua.kt.mobiletrade.screens.orders.list.OrdersViewModel;
import ua.kt.mobiletrade.screens.orders.list.OrdersViewModel_Factory;
import ua.kt.mobiletrade.screens.partnerList.PartnerPointsFragment;
import ua.kt.mobiletrade.screens.partnerList.PartnerPointsFragment_MembersInjector;
import ua.kt.mobiletrade.screens.partnerList.PartnersViewModel;
import ua.kt.mobiletrade.screens.partnerList.PartnersViewModel_Factory;
import ua.kt.mobiletrade.screens.partnerpoint.PartnerPointInfoFragment;
import ua.kt.mobiletrade.screens.partnerpoint.PartnerPointInfoFragment_MembersInjector;
import ua.kt.mobiletrade.screens.partnerpoint.PartnerPointInfoRepository_Factory;
import ua.kt.mobiletrade.screens.partnerpoint.PartnerPointInfoViewModel;
import ua.kt.mobiletrade.screens.partnerpoint.PartnerPointInfoViewModel_Factory;
import ua.kt.mobiletrade.screens.photostands.photos.PhotoFacadeActivity;
import ua.kt.mobiletrade.screens.photostands.photos.PhotoFacadeActivity_MembersInjector;
import ua.kt.mobiletrade.screens.photostands.photos.PhotoFacadeRepository;
import ua.kt.mobiletrade.screens.photostands.photos.PhotoFacadeRepository_Factory;
import ua.kt.mobiletrade.screens.photostands.photos.PhotoFacadeViewModel;
import ua.kt.mobiletrade.screens.photostands.photos.PhotoFacadeViewModel_Factory;
import ua.kt.mobiletrade.screens.photostands.photos.PhotoGeneralActivity;
import ua.kt.mobiletrade.screens.photostands.photos.PhotoGeneralActivity_MembersInjector;
import ua.kt.mobiletrade.screens.photostands.stands.PhotoStandsFragment;
import ua.kt.mobiletrade.screens.photostands.stands.PhotoStandsFragment_MembersInjector;
import ua.kt.mobiletrade.screens.photostands.stands.StandsViewModel;
import ua.kt.mobiletrade.screens.photostands.stands.StandsViewModel_Factory;
import ua.kt.mobiletrade.screens.recorders.RecOrderViewModel;
import ua.kt.mobiletrade.screens.recorders.RecOrderViewModel_Factory;
import ua.kt.mobiletrade.screens.recorders.RecOrdersFragment;
import ua.kt.mobiletrade.screens.recorders.RecOrdersFragment_MembersInjector;
import ua.kt.mobiletrade.screens.recorders.assortmen.AssortmentRecOrdersFragment;
import ua.kt.mobiletrade.screens.recorders.assortmen.AssortmentRecOrdersFragment_MembersInjector;
import ua.kt.mobiletrade.screens.recorders.assortmen.AssortmentRecViewModel;
import ua.kt.mobiletrade.screens.recorders.assortmen.AssortmentRecViewModel_Factory;
import ua.kt.mobiletrade.screens.repair.ListRepairFragment;
import ua.kt.mobiletrade.screens.repair.ListRepairFragment_MembersInjector;
import ua.kt.mobiletrade.screens.repair.RepairRequestFragment;
import ua.kt.mobiletrade.screens.repair.RepairRequestFragment_MembersInjector;
import ua.kt.mobiletrade.screens.repair.RepairViewModel;
import ua.kt.mobiletrade.screens.repair.RepairViewModel_Factory;
import ua.kt.mobiletrade.screens.route.ManagerRouteViewModel;
import ua.kt.mobiletrade.screens.route.ManagerRouteViewModel_Factory;
import ua.kt.mobiletrade.screens.route.RouteFragment;
import ua.kt.mobiletrade.screens.route.RouteFragment_MembersInjector;
import ua.kt.mobiletrade.screens.signIn.SignInActivity;
import ua.kt.mobiletrade.screens.signIn.SignInActivity_MembersInjector;
import ua.kt.mobiletrade.screens.signIn.SignInViewModel;
import ua.kt.mobiletrade.screens.signIn.SignInViewModel_Factory;
import ua.kt.mobiletrade.screens.signIn.repository.SignInRepository_Factory;
import ua.kt.mobiletrade.tools.ConnectivityUtil;
import ua.kt.mobiletrade.tools.DeviceInfo;
import ua.kt.mobiletrade.tools.IDateUtil;
import ua.kt.mobiletrade.tools.IImageHelper;
import ua.kt.mobiletrade.tools.aac.ViewModelFactory;
import ua.kt.mobiletrade.tools.aac.ViewModelFactory_Factory;

/**
 * Implements AppComponent by keeping every provider in a field. Each field is assigned once, in
 * initialize during construction, and never reassigned; the inject methods only read them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept only so injectUploadService can call the module's upload-repository method directly. That
   * repository has no provider field, so each UploadService injection asks the module again and
   * nothing is cached here.
   */
  private RepositoryModule repositoryModule;

  private Provider<KtDb> provideKtDbProvider;

  private Provider<Context> provideContextProvider;

  /**
   * Cached SharedHelper from HelperModule, built from the shared Context. Most repositories and
   * view models receive this one rather than the ISharedHelper held in the second shared-helper
   * field.
   */
  private Provider<SharedHelper> provideSharedHelper$app_releaseProvider;

  private Provider<FirebaseDb> provideFirebaseDbProvider;

  /**
   * Fields typed as a concrete factory class, not wrapped in DoubleCheck, build a fresh object on
   * each get; for example, each AssortmentViewModel request builds a new AssortmentRepository over
   * the cached database, helper and Firebase objects.
   */
  private AssortmentRepository_Factory assortmentRepositoryProvider;

  private AssortmentViewModel_Factory assortmentViewModelProvider;

  /**
   * Cached, so every PhotoFacadeViewModel built from the factory below shares one
   * PhotoFacadeRepository.
   */
  private Provider<PhotoFacadeRepository> photoFacadeRepositoryProvider;

  private PhotoFacadeViewModel_Factory photoFacadeViewModelProvider;

  private Provider<KtAuth> provideKtAuthProvider;

  private Provider<AuthApi> provideAuthAPIProvider;

  private Provider<ConnectivityUtil> provideConnectivityUtilProvider;

  private SignInRepository_Factory signInRepositoryProvider;

  private SignInViewModel_Factory signInViewModelProvider;

  private RepositoryModule_ProvideIPhotoStandsRepository$app_releaseFactory provideIPhotoStandsRepository$app_releaseProvider;

  private Provider<IDateUtil> provideDateUtil$app_releaseProvider;

  private Provider<IImageHelper> provideImageHelperProvider;

  /**
   * ISharedHelper from HelpersInterfaceImplModule, produced by a different module method and held
   * in a different cache from the SharedHelper field above. Only StandsViewModel and
   * OrdersViewModel receive it.
   */
  private Provider<ISharedHelper> provideSharedHelper$app_releaseProvider2;

  private Provider<IUploadServiceHelper> provideUploadServiceHelper$app_releaseProvider;

  private StandsViewModel_Factory standsViewModelProvider;

  private RepositoryModule_ProvideRepairRepository$app_releaseFactory provideRepairRepository$app_releaseProvider;

  private RepairViewModel_Factory repairViewModelProvider;

  private RepositoryModule_ProvideOrderRepository$app_releaseFactory provideOrderRepository$app_releaseProvider;

  /**
   * Unlike the other view model entries, this one is wrapped in DoubleCheck, so every request
   * through the map returns the same OrdersViewModel instance for the component's lifetime.
   */
  private Provider<OrdersViewModel> ordersViewModelProvider;

  private Provider<DeviceInfo> provideDeviceInfoProvider;

  private Provider<TradeApi> provideRemoteAPIProvider;

  private RepositoryModule_ProvideIBaseRepository$app_releaseFactory provideIBaseRepository$app_releaseProvider;

  private SynchronizerERP_Factory synchronizerERPProvider;

  private BaseViewModel_Factory baseViewModelProvider;

  private PartnerPointInfoRepository_Factory partnerPointInfoRepositoryProvider;

  private PartnerPointInfoViewModel_Factory partnerPointInfoViewModelProvider;

  private CartRepository_Factory cartRepositoryProvider;

  private CartViewModel_Factory cartViewModelProvider;

  private CartConfirmRepository_Factory cartConfirmRepositoryProvider;

  private CartConfirmViewModel_Factory cartConfirmViewModelProvider;

  private RepositoryModule_ProvideEditOrderRepository$app_releaseFactory provideEditOrderRepository$app_releaseProvider;

  private EditOrderViewModel_Factory editOrderViewModelProvider;

  private RepositoryModule_ProvideSimpleAssortmentRepository$app_releaseFactory provideSimpleAssortmentRepository$app_releaseProvider;

  private SimpleAssortmentViewModel_Factory simpleAssortmentViewModelProvider;

  private RepositoryModule_ProvideProductRepository$app_releaseFactory provideProductRepository$app_releaseProvider;

  private ProductViewModel_Factory productViewModelProvider;

  /**
   * Not cached: each ManagerRouteViewModel or PartnersViewModel construction calls HelperModule
   * again for its feature toggle.
   */
  private HelperModule_ProvideFeatureToggleFactory provideFeatureToggleProvider;

  private RepositoryModule_ProvideRouteRepository$app_releaseFactory provideRouteRepository$app_releaseProvider;

  private ManagerRouteViewModel_Factory managerRouteViewModelProvider;

  private RepositoryModule_ProvidePartnersRepository$app_releaseFactory providePartnersRepository$app_releaseProvider;

  private PartnersViewModel_Factory partnersViewModelProvider;

  private RepositoryModule_ProvideAssortmentRecRepositoryFactory provideAssortmentRecRepositoryProvider;

  private AssortmentRecViewModel_Factory assortmentRecViewModelProvider;

  private RepositoryModule_ProvideRecommendedOrdersRepositoryFactory provideRecommendedOrdersRepositoryProvider;

  private RecOrderViewModel_Factory recOrderViewModelProvider;

  /**
   * Holds the seventeen class-to-provider entries that the ViewModelFactory is constructed with;
   * keys are view model classes and values build the matching view model on demand.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * One cached ViewModelFactory, shared by every activity and fragment injected below.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<Gson> provideGson$app_releaseProvider;

  private Provider<UploadServiceSharedHelper> provideUploadServiceSharedHelper$app_releaseProvider;

  /**
   * Private, so the only way in is Builder.build. That method has already filled in any missing
   * optional modules before initialize reads them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder. appModule must be set on it before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives provider fields as they stand at the moment create
   * is called, so a provider must be assigned above every line that passes it on. Moving a
   * dependent line earlier would hand that factory a null provider.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck.provider makes the database lazy and single. The module is asked once, on the
    // first get, and the same KtDb is returned afterwards, also across threads.
    this.provideKtDbProvider = DoubleCheck.provider(AppModule_ProvideKtDbFactory.create(builder.appModule));

    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // Takes the Context provider assigned just above. Both are cached, so this helper and every
    // later Context consumer see the same Context.
    this.provideSharedHelper$app_releaseProvider = DoubleCheck.provider(HelperModule_ProvideSharedHelper$app_releaseFactory.create(builder.helperModule, provideContextProvider));

    this.provideFirebaseDbProvider = DoubleCheck.provider(AppModule_ProvideFirebaseDbFactory.create(builder.appModule));

    this.assortmentRepositoryProvider = AssortmentRepository_Factory.create(provideKtDbProvider, provideSharedHelper$app_releaseProvider, provideFirebaseDbProvider);

    this.assortmentViewModelProvider = AssortmentViewModel_Factory.create(assortmentRepositoryProvider, provideSharedHelper$app_releaseProvider);

    // PhotoFacadeRepository_Factory takes no module and no dependencies, so the repository is
    // built by its own constructor and then cached by the wrapper.
    this.photoFacadeRepositoryProvider = DoubleCheck.provider(PhotoFacadeRepository_Factory.create());

    this.photoFacadeViewModelProvider = PhotoFacadeViewModel_Factory.create(photoFacadeRepositoryProvider);

    this.provideKtAuthProvider = DoubleCheck.provider(AppModule_ProvideKtAuthFactory.create(builder.appModule));

    this.provideAuthAPIProvider = DoubleCheck.provider(HelperModule_ProvideAuthAPIFactory.create(builder.helperModule));

    this.provideConnectivityUtilProvider = DoubleCheck.provider(HelperModule_ProvideConnectivityUtilFactory.create(builder.helperModule, provideContextProvider));

    // The repository factory is not cached, so each SignInViewModel gets its own SignInRepository
    // built over the shared auth, auth API and connectivity singletons.
    this.signInRepositoryProvider = SignInRepository_Factory.create(provideKtAuthProvider, provideAuthAPIProvider, provideConnectivityUtilProvider);

    this.signInViewModelProvider = SignInViewModel_Factory.create(signInRepositoryProvider);

    // Bare module factory with no dependencies beyond the module, so each StandsViewModel
    // construction calls the RepositoryModule method anew.
    this.provideIPhotoStandsRepository$app_releaseProvider = RepositoryModule_ProvideIPhotoStandsRepository$app_releaseFactory.create(builder.repositoryModule);

    this.provideDateUtil$app_releaseProvider = DoubleCheck.provider(HelpersInterfaceImplModule_ProvideDateUtil$app_releaseFactory.create(builder.helpersInterfaceImplModule));

    this.provideImageHelperProvider = DoubleCheck.provider(HelpersInterfaceImplModule_ProvideImageHelperFactory.create(builder.helpersInterfaceImplModule));

    this.provideSharedHelper$app_releaseProvider2 = DoubleCheck.provider(HelpersInterfaceImplModule_ProvideSharedHelper$app_releaseFactory.create(builder.helpersInterfaceImplModule, provideContextProvider));

    this.provideUploadServiceHelper$app_releaseProvider = DoubleCheck.provider(HelpersInterfaceImplModule_ProvideUploadServiceHelper$app_releaseFactory.create(builder.helpersInterfaceImplModule, provideContextProvider));

    // StandsViewModel is the only view model here that takes all four HelpersInterfaceImplModule
    // helpers: date, image, ISharedHelper and upload-service helper.
    this.standsViewModelProvider = StandsViewModel_Factory.create(provideIPhotoStandsRepository$app_releaseProvider, provideDateUtil$app_releaseProvider, provideImageHelperProvider, provideSharedHelper$app_releaseProvider2, provideUploadServiceHelper$app_releaseProvider);

    this.provideRepairRepository$app_releaseProvider = RepositoryModule_ProvideRepairRepository$app_releaseFactory.create(builder.repositoryModule, provideFirebaseDbProvider);

    this.repairViewModelProvider = RepairViewModel_Factory.create(provideRepairRepository$app_releaseProvider, provideSharedHelper$app_releaseProvider);

    this.provideOrderRepository$app_releaseProvider = RepositoryModule_ProvideOrderRepository$app_releaseFactory.create(builder.repositoryModule, provideFirebaseDbProvider);

    this.ordersViewModelProvider = DoubleCheck.provider(OrdersViewModel_Factory.create(provideOrderRepository$app_releaseProvider, provideSharedHelper$app_releaseProvider2));

    // DeviceInfo is built from the same cached Context, and only the base repository below
    // consumes it.
    this.provideDeviceInfoProvider = DoubleCheck.provider(AppModule_ProvideDeviceInfoFactory.create(builder.appModule, provideContextProvider));

    this.provideRemoteAPIProvider = DoubleCheck.provider(HelperModule_ProvideRemoteAPIFactory.create(builder.helperModule));

    // The base repository combines the database, device info, Firebase, auth, SharedHelper and
    // remote API. It is not cached, so every consumer's get calls the module again.
    this.provideIBaseRepository$app_releaseProvider = RepositoryModule_ProvideIBaseRepository$app_releaseFactory.create(builder.repositoryModule, provideKtDbProvider, provideDeviceInfoProvider, provideFirebaseDbProvider, provideKtAuthProvider, provideSharedHelper$app_releaseProvider, provideRemoteAPIProvider);

    this.synchronizerERPProvider = SynchronizerERP_Factory.create(provideIBaseRepository$app_releaseProvider, provideKtDbProvider);

    // Worked example: one BaseViewModel construction calls get on the base repository provider
    // once for itself. It then calls the synchronizer factory, which calls get again, so the
    // module builds two separate base repositories for that single view model.
    this.baseViewModelProvider = BaseViewModel_Factory.create(provideDateUtil$app_releaseProvider, provideIBaseRepository$app_releaseProvider, synchronizerERPProvider);

    this.partnerPointInfoRepositoryProvider = PartnerPointInfoRepository_Factory.create(provideKtDbProvider, provideSharedHelper$app_releaseProvider, provideFirebaseDbProvider);

    this.partnerPointInfoViewModelProvider = PartnerPointInfoViewModel_Factory.create(partnerPointInfoRepositoryProvider);

    this.cartRepositoryProvider = CartRepository_Factory.create(provideKtDbProvider, provideSharedHelper$app_releaseProvider, provideFirebaseDbProvider);

    this.cartViewModelProvider = CartViewModel_Factory.create(cartRepositoryProvider, provideSharedHelper$app_releaseProvider);

    this.cartConfirmRepositoryProvider = CartConfirmRepository_Factory.create(provideKtDbProvider, provideFirebaseDbProvider, provideSharedHelper$app_releaseProvider);

    this.cartConfirmViewModelProvider = CartConfirmViewModel_Factory.create(cartConfirmRepositoryProvider, provideSharedHelper$app_releaseProvider);

    this.provideEditOrderRepository$app_releaseProvider = RepositoryModule_ProvideEditOrderRepository$app_releaseFactory.create(builder.repositoryModule, provideKtDbProvider, provideFirebaseDbProvider, provideSharedHelper$app_releaseProvider);

    this.editOrderViewModelProvider = EditOrderViewModel_Factory.create(provideEditOrderRepository$app_releaseProvider);

    this.provideSimpleAssortmentRepository$app_releaseProvider = RepositoryModule_ProvideSimpleAssortmentRepository$app_releaseFactory.create(builder.repositoryModule, provideKtDbProvider, provideFirebaseDbProvider);

    this.simpleAssortmentViewModelProvider = SimpleAssortmentViewModel_Factory.create(provideSimpleAssortmentRepository$app_releaseProvider, provideSharedHelper$app_releaseProvider);

    this.provideProductRepository$app_releaseProvider = RepositoryModule_ProvideProductRepository$app_releaseFactory.create(builder.repositoryModule, provideKtDbProvider, provideFirebaseDbProvider, provideSharedHelper$app_releaseProvider);

    this.productViewModelProvider = ProductViewModel_Factory.create(provideProductRepository$app_releaseProvider, provideSharedHelper$app_releaseProvider);

    this.provideRouteRepository$app_releaseProvider = RepositoryModule_ProvideRouteRepository$app_releaseFactory.create(builder.repositoryModule, provideKtDbProvider, provideFirebaseDbProvider, provideSharedHelper$app_releaseProvider);

    // Created just before its first user. partnersViewModelProvider below reuses the same uncached
    // factory, so route and partner view models each get their own toggle object.
    this.provideFeatureToggleProvider = HelperModule_ProvideFeatureToggleFactory.create(builder.helperModule);

    this.managerRouteViewModelProvider = ManagerRouteViewModel_Factory.create(provideRouteRepository$app_releaseProvider, provideFeatureToggleProvider);

    this.providePartnersRepository$app_releaseProvider = RepositoryModule_ProvidePartnersRepository$app_releaseFactory.create(builder.repositoryModule, provideKtDbProvider, provideFirebaseDbProvider, provideSharedHelper$app_releaseProvider);

    this.partnersViewModelProvider = PartnersViewModel_Factory.create(providePartnersRepository$app_releaseProvider, provideFeatureToggleProvider);

    this.provideAssortmentRecRepositoryProvider = RepositoryModule_ProvideAssortmentRecRepositoryFactory.create(builder.repositoryModule, provideKtDbProvider, provideFirebaseDbProvider, provideSharedHelper$app_releaseProvider);

    this.assortmentRecViewModelProvider = AssortmentRecViewModel_Factory.create(provideAssortmentRecRepositoryProvider);

    this.provideRecommendedOrdersRepositoryProvider = RepositoryModule_ProvideRecommendedOrdersRepositoryFactory.create(builder.repositoryModule, provideKtDbProvider, provideFirebaseDbProvider);

    this.recOrderViewModelProvider = RecOrderViewModel_Factory.create(provideRecommendedOrdersRepositoryProvider);

    // builder(17) gives the expected size, matching the seventeen put calls. Each factory is cast
    // to a raw Provider because its type argument is its concrete view model, while the map's
    // values are typed Provider<ViewModel>.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(17)
        .put(AssortmentViewModel.class, (Provider) assortmentViewModelProvider)
        .put(PhotoFacadeViewModel.class, (Provider) photoFacadeViewModelProvider)
        .put(SignInViewModel.class, (Provider) signInViewModelProvider)
        .put(StandsViewModel.class, (Provider) standsViewModelProvider)
        .put(RepairViewModel.class, (Provider) repairViewModelProvider)
        .put(OrdersViewModel.class, (Provider) ordersViewModelProvider)
        .put(BaseViewModel.class, (Provider) baseViewModelProvider)
        .put(PartnerPointInfoViewModel.class, (Provider) partnerPointInfoViewModelProvider)
        .put(CartViewModel.class, (Provider) cartViewModelProvider)
        .put(CartConfirmViewModel.class, (Provider) cartConfirmViewModelProvider)
        .put(EditOrderViewModel.class, (Provider) editOrderViewModelProvider)
        .put(SimpleAssortmentViewModel.class, (Provider) simpleAssortmentViewModelProvider)
        .put(ProductViewModel.class, (Provider) productViewModelProvider)
        .put(ManagerRouteViewModel.class, (Provider) managerRouteViewModelProvider)
        .put(PartnersViewModel.class, (Provider) partnersViewModelProvider)
        .put(AssortmentRecViewModel.class, (Provider) assortmentRecViewModelProvider)
        .put(RecOrderViewModel.class, (Provider) recOrderViewModelProvider)
        .build();

    // Cached so the map is wrapped exactly once; every screen that receives a ViewModelFactory
    // gets this same object.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));

    // Stored after the providers because only injectUploadService reads it later; no factory in
    // this method uses the field.
    this.repositoryModule = builder.repositoryModule;

    // Gson and the upload helper come last because nothing in the view model map depends on them.
    // The helper must follow Gson, since it takes that provider.
    this.provideGson$app_releaseProvider = DoubleCheck.provider(HelperModule_ProvideGson$app_releaseFactory.create(builder.helperModule));

    this.provideUploadServiceSharedHelper$app_releaseProvider = DoubleCheck.provider(HelperModule_ProvideUploadServiceSharedHelper$app_releaseFactory.create(builder.helperModule, provideContextProvider, provideGson$app_releaseProvider));
  }

  /**
   * Each public inject overload forwards its target to a private helper that sets the target's
   * fields; the helper's returned instance is discarded here.
   */
  @Override
  public void inject(AssortmentFragment target) {
    injectAssortmentFragment(target);
  }

  @Override
  public void inject(PartnerPointsFragment target) {
    injectPartnerPointsFragment(target);
  }

  @Override
  public void inject(ClientsActivity target) {
    injectClientsActivity(target);
  }

  @Override
  public void inject(UploadService target) {
    injectUploadService(target);
  }

  @Override
  public void inject(PhotoFacadeActivity target) {
    injectPhotoFacadeActivity(target);
  }

  @Override
  public void inject(PhotoFacadeViewModel target) {
  }

  @Override
  public void inject(PhotoGeneralActivity target) {
    injectPhotoGeneralActivity(target);
  }

  @Override
  public void inject(SignInActivity target) {
    injectSignInActivity(target);
  }

  @Override
  public void inject(PhotoStandsFragment target) {
    injectPhotoStandsFragment(target);
  }

  @Override
  public void inject(ListRepairFragment target) {
    injectListRepairFragment(target);
  }

  @Override
  public void inject(RepairRequestFragment target) {
    injectRepairRequestFragment(target);
  }

  @Override
  public void inject(OrdersListFragment target) {
    injectOrdersListFragment(target);
  }

  @Override
  public void inject(DetailOrderFragment target) {
    injectDetailOrderFragment(target);
  }

  @Override
  public void inject(PartnerPointInfoFragment target) {
    injectPartnerPointInfoFragment(target);
  }

  @Override
  public void inject(CartFragment target) {
    injectCartFragment(target);
  }

  @Override
  public void inject(CartConfirmFragment target) {
    injectCartConfirmFragment(target);
  }

  @Override
  public void inject(EditOrderFragment target) {
    injectEditOrderFragment(target);
  }

  @Override
  public void inject(SimpleAssortmentFragment target) {
    injectSimpleAssortmentFragment(target);
  }

  @Override
  public void inject(ProductFragment target) {
    injectProductFragment(target);
  }

  @Override
  public void inject(RouteFragment target) {
    injectRouteFragment(target);
  }

  @Override
  public void inject(AssortmentRecOrdersFragment target) {
    injectAssortmentRecOrdersFragment(target);
  }

  @Override
  public void inject(RecOrdersFragment target) {
    injectRecOrdersFragment(target);
  }

  /**
   * Sets the cached ViewModelFactory through the field injector. The fragment helpers below follow
   * the same single-call pattern, differing only in injector class and setter name.
   */
  private AssortmentFragment injectAssortmentFragment(AssortmentFragment instance) {
    AssortmentFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private PartnerPointsFragment injectPartnerPointsFragment(PartnerPointsFragment instance) {
    PartnerPointsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Besides the factory, the activity receives the same cached KtDb that the repositories are
   * built with.
   */
  private ClientsActivity injectClientsActivity(ClientsActivity instance) {
    ClientsActivity_MembersInjector.injectDb(instance, provideKtDbProvider.get());
    ClientsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * The upload service is the only target here that receives neither the ViewModelFactory nor
   * anything from the view model map.
   */
  private UploadService injectUploadService(UploadService instance) {
    UploadService_MembersInjector.injectSharedHelper(instance, provideSharedHelper$app_releaseProvider.get());
    // Calls the module method directly through the stored RepositoryModule, bypassing any
    // provider, so each injection obtains the repository afresh and the component keeps no copy.
    UploadService_MembersInjector.injectUploadServiceRepository(instance, RepositoryModule_ProvideUploadServiceRepository$app_releaseFactory.proxyProvideUploadServiceRepository$app_release(repositoryModule));
    // Cached helper built from Context and Gson; the same instance is set on every injected
    // UploadService.
    UploadService_MembersInjector.injectUploadServiceSharedHelper(instance, provideUploadServiceSharedHelper$app_releaseProvider.get());
    return instance;
  }

  /**
   * Photo activities get both the factory and the HelperModule SharedHelper, the same instance
   * that most repositories share.
   */
  private PhotoFacadeActivity injectPhotoFacadeActivity(PhotoFacadeActivity instance) {
    PhotoFacadeActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    PhotoFacadeActivity_MembersInjector.injectSharedHelper(instance, provideSharedHelper$app_releaseProvider.get());
    return instance;
  }

  private PhotoGeneralActivity injectPhotoGeneralActivity(PhotoGeneralActivity instance) {
    PhotoGeneralActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    PhotoGeneralActivity_MembersInjector.injectSharedHelper(instance, provideSharedHelper$app_releaseProvider.get());
    return instance;
  }

  private SignInActivity injectSignInActivity(SignInActivity instance) {
    SignInActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private PhotoStandsFragment injectPhotoStandsFragment(PhotoStandsFragment instance) {
    PhotoStandsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * ListRepairFragment, RepairRequestFragment and RecOrdersFragment use injectMViewModelFactory;
   * the setter name differs, but they receive the same cached factory.
   */
  private ListRepairFragment injectListRepairFragment(ListRepairFragment instance) {
    ListRepairFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private RepairRequestFragment injectRepairRequestFragment(RepairRequestFragment instance) {
    RepairRequestFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private OrdersListFragment injectOrdersListFragment(OrdersListFragment instance) {
    OrdersListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private DetailOrderFragment injectDetailOrderFragment(DetailOrderFragment instance) {
    DetailOrderFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private PartnerPointInfoFragment injectPartnerPointInfoFragment(PartnerPointInfoFragment instance) {
    PartnerPointInfoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private CartFragment injectCartFragment(CartFragment instance) {
    CartFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private CartConfirmFragment injectCartConfirmFragment(CartConfirmFragment instance) {
    CartConfirmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private EditOrderFragment injectEditOrderFragment(EditOrderFragment instance) {
    EditOrderFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private SimpleAssortmentFragment injectSimpleAssortmentFragment(SimpleAssortmentFragment instance) {
    SimpleAssortmentFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private ProductFragment injectProductFragment(ProductFragment instance) {
    ProductFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private RouteFragment injectRouteFragment(RouteFragment instance) {
    RouteFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private AssortmentRecOrdersFragment injectAssortmentRecOrdersFragment(
      AssortmentRecOrdersFragment instance) {
    AssortmentRecOrdersFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private RecOrdersFragment injectRecOrdersFragment(RecOrdersFragment instance) {
    RecOrdersFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Collects modules before building. Only appModule is mandatory; the others fall back to
   * instances made with their no-argument constructors.
   */
  public static final class Builder {
    private RepositoryModule repositoryModule;

    private HelperModule helperModule;

    private HelpersInterfaceImplModule helpersInterfaceImplModule;

    private AppModule appModule;

    private Builder() {
    }

    /**
     * Checks appModule first, so a missing appModule fails even if the other modules were set. It
     * then fills each absent optional module and passes itself to the constructor. Calling build
     * twice yields two components with separate cached singletons that share the same module
     * objects.
     */
    public AppComponent build() {
      if (appModule == null) {
        // The message uses the canonical class name, which gives ua.kt.mobiletrade.di.AppModule
        // must be set, since AppModule sits in this package.
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (helperModule == null) {
        this.helperModule = new HelperModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (helpersInterfaceImplModule == null) {
        this.helpersInterfaceImplModule = new HelpersInterfaceImplModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Each setter rejects null through Preconditions.checkNotNull, which throws
     * NullPointerException, and returns the builder for chaining. A second call replaces the
     * module set earlier.
     */
    public Builder helperModule(HelperModule helperModule) {
      this.helperModule = Preconditions.checkNotNull(helperModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder helpersInterfaceImplModule(
        HelpersInterfaceImplModule helpersInterfaceImplModule) {
      this.helpersInterfaceImplModule = Preconditions.checkNotNull(helpersInterfaceImplModule);
      return this;
    }

    /**
     * Must be called before build, because no default AppModule is ever created.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
