/*
 * Dagger Factory that produces a TradeApi from HelperModule.provideRemoteAPI and throws
 * NullPointerException if that method returns null.
 */
package ua.kt.mobiletrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.kt.mobiletrade.network.TradeApi;

public final class HelperModule_ProvideRemoteAPIFactory implements Factory<TradeApi> {
  private final HelperModule module;
  public HelperModule_ProvideRemoteAPIFactory(HelperModule module) {
    this.module = module;
  }
  
  /**
   * Calls provideRemoteAPI afresh on each request, keeping no instance of its own.
   */
  @Override
  public TradeApi get() {
    return Preconditions.checkNotNull(module.provideRemoteAPI(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static HelperModule_ProvideRemoteAPIFactory create(HelperModule module) {
    return new HelperModule_ProvideRemoteAPIFactory(module);
  }
  
  /**
   * Calls provideRemoteAPI on a supplied module instance with the same null check.
   */
  public static TradeApi proxyProvideRemoteAPI(HelperModule instance) {
    return Preconditions.checkNotNull(instance.provideRemoteAPI(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
