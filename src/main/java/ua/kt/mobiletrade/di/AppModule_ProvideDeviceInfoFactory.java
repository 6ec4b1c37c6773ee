/*
 * Dagger Factory that produces a DeviceInfo by passing the Context from contextProvider to
 * AppModule.provideDeviceInfo, and throws NullPointerException if that method returns null.
 */
package ua.kt.mobiletrade.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.kt.mobiletrade.tools.DeviceInfo;

public final class AppModule_ProvideDeviceInfoFactory implements Factory<DeviceInfo> {
  private final AppModule module;
  private final Provider<Context> contextProvider;
  public AppModule_ProvideDeviceInfoFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }
  
  /**
   * Each call asks contextProvider for a Context and calls the module method again; this class
   * keeps no cached instance.
   */
  @Override
  public DeviceInfo get() {
    return Preconditions.checkNotNull(module.provideDeviceInfo(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static AppModule_ProvideDeviceInfoFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideDeviceInfoFactory(module, contextProvider);
  }
  
  /**
   * Calls the module method directly with a given Context, applying the same non-null check
   * without going through providers.
   */
  public static DeviceInfo proxyProvideDeviceInfo(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDeviceInfo(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
