/*
 * Builds RepairViewModel instances for Dagger from two providers, an IRepairRepository and a
 * SharedHelper. get resolves both providers at call time and passes them to the view model
 * constructor in that order. create only wraps the providers into a new factory.
 */
package ua.kt.mobiletrade.screens.repair;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.model.tools.SharedHelper;
import ua.kt.mobiletrade.screens.repair.repository.IRepairRepository;

public final class RepairViewModel_Factory implements Factory<RepairViewModel> {
  private final Provider<IRepairRepository> repoProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public RepairViewModel_Factory(Provider<IRepairRepository> repoProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.repoProvider = repoProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public RepairViewModel get() {
    // Nothing is cached here, so every get call constructs a new RepairViewModel. Whether the
    // repository and helper are shared between view models depends on the providers' bindings.
    return new RepairViewModel(repoProvider.get(), sharedHelperProvider.get());
  }

  public static RepairViewModel_Factory create(Provider<IRepairRepository> repoProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new RepairViewModel_Factory(repoProvider, sharedHelperProvider);
  }
}
