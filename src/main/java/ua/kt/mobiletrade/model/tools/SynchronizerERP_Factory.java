/*
 * Creates a new SynchronizerERP on every get() call, passing the repository and the KtDb taken
 * from the two providers at that moment; create is the static way to wire in the providers.
 */
package ua.kt.mobiletrade.model.tools;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.room.KtDb;
import ua.kt.mobiletrade.screens.IBaseRepository;

public final class SynchronizerERP_Factory implements Factory<SynchronizerERP> {
  private final Provider<IBaseRepository> repositoryProvider;

  private final Provider<KtDb> ktDBProvider;

  public SynchronizerERP_Factory(
      Provider<IBaseRepository> repositoryProvider, Provider<KtDb> ktDBProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ktDBProvider = ktDBProvider;
  }

  @Override
  public SynchronizerERP get() {
    // Argument order must match the SynchronizerERP constructor: repository first, then database.
    return new SynchronizerERP(repositoryProvider.get(), ktDBProvider.get());
  }

  public static SynchronizerERP_Factory create(
      Provider<IBaseRepository> repositoryProvider, Provider<KtDb> ktDBProvider) {
    return new SynchronizerERP_Factory(repositoryProvider, ktDBProvider);
  }
}
