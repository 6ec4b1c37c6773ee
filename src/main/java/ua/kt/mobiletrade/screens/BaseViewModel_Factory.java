/*
 * Supplies BaseViewModel instances built from an IDateUtil, an IBaseRepository and a
 * SynchronizerERP, each taken from a provider when get() runs. Because the repository is requested
 * through the IBaseRepository interface, the view model receives whichever implementation that
 * binding provides.
 */
package ua.kt.mobiletrade.screens;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.model.tools.SynchronizerERP;
import ua.kt.mobiletrade.tools.IDateUtil;

public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  private final Provider<IDateUtil> dateUtilProvider;

  private final Provider<IBaseRepository> repositoryProvider;

  private final Provider<SynchronizerERP> synchronizerERPProvider;

  public BaseViewModel_Factory(
      Provider<IDateUtil> dateUtilProvider,
      Provider<IBaseRepository> repositoryProvider,
      Provider<SynchronizerERP> synchronizerERPProvider) {
    this.dateUtilProvider = dateUtilProvider;
    this.repositoryProvider = repositoryProvider;
    this.synchronizerERPProvider = synchronizerERPProvider;
  }

  @Override
  public BaseViewModel get() {
    // Every call creates a new view model; nothing is cached here, and the arguments follow the
    // constructor order: date utility, repository, synchronizer.
    return new BaseViewModel(
        dateUtilProvider.get(), repositoryProvider.get(), synchronizerERPProvider.get());
  }

  public static BaseViewModel_Factory create(
      Provider<IDateUtil> dateUtilProvider,
      Provider<IBaseRepository> repositoryProvider,
      Provider<SynchronizerERP> synchronizerERPProvider) {
    return new BaseViewModel_Factory(dateUtilProvider, repositoryProvider, synchronizerERPProvider);
  }
}
