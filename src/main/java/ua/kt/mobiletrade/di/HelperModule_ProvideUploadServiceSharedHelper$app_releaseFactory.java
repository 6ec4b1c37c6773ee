/*
 * Dagger Factory that produces an UploadServiceSharedHelper by passing a Context and a Gson, each
 * taken from its own provider, to the module method provideUploadServiceSharedHelper$app_release.
 * It throws NullPointerException when the module returns null.
 */
package ua.kt.mobiletrade.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.kt.mobiletrade.model.service.uploadphoto.UploadServiceSharedHelper;

public final class HelperModule_ProvideUploadServiceSharedHelper$app_releaseFactory implements Factory<UploadServiceSharedHelper> {
  private final HelperModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Gson> gsonProvider;
  public HelperModule_ProvideUploadServiceSharedHelper$app_releaseFactory(HelperModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }
  
  /**
   * Both providers are asked on every call, Context first and then Gson, as Java evaluates
   * arguments left to right. The module method then receives the two values.
   */
  @Override
  public UploadServiceSharedHelper get() {
    return Preconditions.checkNotNull(module.provideUploadServiceSharedHelper$app_release(contextProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static HelperModule_ProvideUploadServiceSharedHelper$app_releaseFactory create(
      HelperModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new HelperModule_ProvideUploadServiceSharedHelper$app_releaseFactory(module, contextProvider, gsonProvider);
  }
  
  /**
   * Takes the Context and Gson directly instead of through providers, then calls the module with
   * the same non-null check.
   */
  public static UploadServiceSharedHelper proxyProvideUploadServiceSharedHelper$app_release(
      HelperModule instance, Context context, Gson gson) {
    return Preconditions.checkNotNull(instance.provideUploadServiceSharedHelper$app_release(context, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
