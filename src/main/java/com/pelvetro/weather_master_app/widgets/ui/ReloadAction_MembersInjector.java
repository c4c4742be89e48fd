/*
 * Injects a ReloadAction by calling its onAction method with a Context, a GlanceId,
 * ActionParameters and a Continuation, each taken from a provider. create() stores the four
 * providers, and injectMembers() reads them and delegates to injectOnAction(), which makes the
 * call.
 */
package com.pelvetro.weather_master_app.widgets.ui;

import android.content.Context;

import androidx.glance.GlanceId;
import androidx.glance.action.ActionParameters;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ReloadAction_MembersInjector implements MembersInjector<ReloadAction> {
  // Each provider is read once per injectMembers call, and nothing is cached in this class between
  // injections.
  private final Provider<Context> contextProvider;

  private final Provider<GlanceId> glanceIdProvider;

  private final Provider<ActionParameters> parametersProvider;

  private final Provider<Continuation<? super Unit>> completionProvider;

  private ReloadAction_MembersInjector(Provider<Context> contextProvider,
      Provider<GlanceId> glanceIdProvider, Provider<ActionParameters> parametersProvider,
      Provider<Continuation<? super Unit>> completionProvider) {
    this.contextProvider = contextProvider;
    this.glanceIdProvider = glanceIdProvider;
    this.parametersProvider = parametersProvider;
    this.completionProvider = completionProvider;
  }

  @Override
  public void injectMembers(ReloadAction instance) {
    // Java evaluates these arguments left to right before onAction runs, so if any provider
    // throws, onAction is never reached.
    injectOnAction(instance, contextProvider.get(), glanceIdProvider.get(), parametersProvider.get(), completionProvider.get());
  }

  public static MembersInjector<ReloadAction> create(Provider<Context> contextProvider,
      Provider<GlanceId> glanceIdProvider, Provider<ActionParameters> parametersProvider,
      Provider<Continuation<? super Unit>> completionProvider) {
    return new ReloadAction_MembersInjector(contextProvider, glanceIdProvider, parametersProvider, completionProvider);
  }

  // Static, so the same call can be made with values already in hand; the completion continuation
  // goes straight to onAction.
  public static void injectOnAction(ReloadAction instance, Context context, GlanceId glanceId,
      ActionParameters parameters, Continuation<? super Unit> completion) {
    instance.onAction(context, glanceId, parameters, completion);
  }
}
