/*
 * Builds PartnersViewModel objects for Dagger from an IPartnersRepository and a FeatureToggle,
 * each taken from its own provider. Every get call asks both providers and passes the results to
 * the view model constructor, repository first. create builds the factory from the same two
 * providers.
 */
package ua.kt.mobiletrade.screens.partnerList;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.tools.FeatureToggle;

@SuppressWarnings("WeakerAccess") public final class PartnersViewModel_Factory
    implements Factory<PartnersViewModel> {
  private final Provider<IPartnersRepository> mRepositoryProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  public PartnersViewModel_Factory(Provider<IPartnersRepository> mRepositoryProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public PartnersViewModel get() {
    // The view model receives the repository interface, not a concrete repository class.
    return new PartnersViewModel(mRepositoryProvider.get(), featureToggleProvider.get());
  }

  public static PartnersViewModel_Factory create(
      Provider<IPartnersRepository> mRepositoryProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    return new PartnersViewModel_Factory(mRepositoryProvider, featureToggleProvider);
  }
}
