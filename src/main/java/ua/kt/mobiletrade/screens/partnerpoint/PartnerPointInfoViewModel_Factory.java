/*
 * Creates PartnerPointInfoViewModel for Dagger from a provider of PartnerPointInfoRepository, and
 * resolves the repository only when get() is called.
 */
package ua.kt.mobiletrade.screens.partnerpoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerPointInfoViewModel_Factory implements Factory<PartnerPointInfoViewModel> {
  private final Provider<PartnerPointInfoRepository> repositoryProvider;

  public PartnerPointInfoViewModel_Factory(
      Provider<PartnerPointInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PartnerPointInfoViewModel get() {
    // Each call asks the provider again, so the view model receives whatever repository instance
    // the binding supplies.
    return new PartnerPointInfoViewModel(repositoryProvider.get());
  }

  public static PartnerPointInfoViewModel_Factory create(
      Provider<PartnerPointInfoRepository> repositoryProvider) {
    return new PartnerPointInfoViewModel_Factory(repositoryProvider);
  }
}
