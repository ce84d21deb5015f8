/*
 * Sets up dependency injection for a dialog fragment. The component is built lazily with
 * double-checked locking. The host context is wrapped once in a HiltContextWrapper tied to this
 * fragment, and field injection runs at most once. Both onAttach overloads wrap the context and
 * then inject, in that order. Injection casts this to MessageDialogFragment, so the concrete
 * instance must be one.
 */
package app.message.dialog;

import contexts.ContextUtils;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.ui.base.BaseEmbeddableDialogFragment;

import app.di3.AppComponent;


import component.ComponentProvider;

import lounge.compose.util.ComposeUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragment extends BaseEmbeddableDialogFragment implements ComponentProvider {

	/**
	 * Volatile so that a thread seeing it non-null in the unlocked check also sees a fully built
	 * manager.
	 */
	public volatile ComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * Guards injectFragment so that repeated attach calls inject only once.
	 */
	public boolean injected = false;
	public HiltContextWrapper contextWrapper;
	/**
	 * Lets getContext keep returning the wrapper after the base context becomes null, provided
	 * that context was ready when wrapped.
	 */
	public boolean contextReady;

	public final void initContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = new HiltContextWrapper(super.getContext(), this);
			contextReady = ContextUtils.isContextReady(super.getContext());
		}
	}

	public void injectFragment() {
		if (!injected) {
			injected = true;
			Experiments injector = (Experiments) createComponent();
			((MessageDialogFragment) this).resourceProvider = ((AppComponent) injector).singletonComponent.resourceProvider.get();
		}
	}

	@Override
	public final Object createComponent() {
		if (componentManager == null) {
			synchronized (componentLock) {
				// The second check inside the lock stops two racing threads from each building a
				// manager.
				if (componentManager == null) {
					componentManager = new ComponentManager(this);
				}
			}
		}
		return componentManager.createComponent();
	}

	@Override
	public Context getContext() {
		// Returns null only when there is no base context and none was ready at wrap time.
		if (super.getContext() == null && !contextReady) {
			return null;
		} else {
			initContextWrapper();
			return contextWrapper;
		}
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return com.bumptech.glide.c_2.t(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		injectFragment();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Builds a new wrapper around the inflater on each call, separate from the cached
		// contextWrapper.
		return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The first attach passes because contextWrapper is still null. A later attach to a
		// different activity fails here.
		ComposeUtils.checkState(contextWrapper == null || ComponentManager.unwrap(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
				+ " should not be retained.");
		initContextWrapper();
		injectFragment();
	}
}
