/*
 * Sets the KtDb and ViewModelFactory fields on a ClientsActivity whose instance is created outside
 * this class. This class leaves both fields unset until injectMembers runs, so any code that reads
 * db or viewModelFactory has to run after that call.
 */
package ua.kt.mobiletrade.screens.activitynav;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.room.KtDb;
import ua.kt.mobiletrade.tools.aac.ViewModelFactory;

public final class ClientsActivity_MembersInjector implements MembersInjector<ClientsActivity> {
  private final Provider<KtDb> dbProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ClientsActivity_MembersInjector(
      Provider<KtDb> dbProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.dbProvider = dbProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ClientsActivity> create(
      Provider<KtDb> dbProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ClientsActivity_MembersInjector(dbProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ClientsActivity instance) {
    // The database is set first, then the view model factory; each value is fetched from its
    // provider on this call rather than stored.
    injectDb(instance, dbProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectDb(ClientsActivity instance, KtDb db) {
    instance.db = db;
  }

  public static void injectViewModelFactory(ClientsActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
