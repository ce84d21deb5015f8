/*
 * Base bottom-sheet fragment that wires a Hilt component into its subclass. Either onAttach
 * overload creates the HiltContextWrapper once and then injects once, and the injected flag keeps
 * injection from running twice. createComponent builds the ComponentManager lazily under a lock.
 * getContext and the layout inflater both hand out Hilt-wrapped contexts, so views and view models
 * inside the sheet resolve through the component.
 */
package pdp.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import app.di3.AppComponent;
import app.di3.AppComponent2;
import app.ui.base.BaseBottomSheetDialogFragment;
import com.bumptech.glide.c_2;
import component.ComponentProvider;
import contexts.ContextUtils;
import hilt.ComponentManager;
import hilt.HiltContextWrapper;
import lounge.compose.util.ComposeUtils;

public abstract class PdpHiltFragment extends BaseBottomSheetDialogFragment implements ComponentProvider {
	/**
	 * volatile so that the unlocked null check in createComponent sees a manager published by
	 * another thread.
	 */
	public volatile ComponentManager componentManager;
	public boolean hasContext;
	/**
	 * Guards creation of the component manager.
	 */
	public final Object lock = new Object();
	public boolean injected = false;
	public HiltContextWrapper contextWrapper;

	/**
	 * Builds the wrapper only on the first call, around the fragment's own context at that moment.
	 * Later calls leave it unchanged.
	 */
	public final void initContext() {
		if (this.contextWrapper == null) {
			this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
			// Recorded alongside the wrapper. getContext uses it to decide whether to return null
			// while the base context is missing.
			this.hasContext = ContextUtils.isGetContextFixDisabled(super.getContext());
		}
	}

	/**
	 * Injection has to follow initContext, because createComponent may need the attached context.
	 * The flag is set before the work runs, so an exception part-way through is not retried.
	 */
	public final void injectOnce() {
		if (!this.injected) {
			this.injected = true;
			Object injector = createComponent();
			// The cast requires the instance to be a ManufacturerDetailsBottomSheet; any other
			// subclass throws ClassCastException here.
			ManufacturerDetailsBottomSheet sheet = (ManufacturerDetailsBottomSheet) this;
			AppComponent2 component = ((AppComponent) injector).component;
			sheet.webLinkRouter = component.createLoggingMonitor();
			sheet.configHolder = component.filterProvider.get();
		}
	}

	@Override
	public final Object createComponent() {
		// Double-checked locking: the outer check avoids taking the lock once the manager exists,
		// and the inner check stops two threads from each creating one.
		if (this.componentManager == null) {
			synchronized (this.lock) {
				if (this.componentManager == null) {
					this.componentManager = new ComponentManager(this);
				}
			}
		}
		return this.componentManager.createComponent();
	}

	@Override
	public final Context getContext() {
		// Returns null only when the base context is missing and hasContext is false. In every
		// other case the Hilt wrapper is returned, created first if needed.
		if (super.getContext() == null && !this.hasContext) {
			return null;
		}
		initContext();
		return this.contextWrapper;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory through c_2.t, so view models created for this fragment go
		// through that helper.
		return c_2.t(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initContext();
		injectOnce();
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
		// Clones the inflater with a Hilt wrapper, so inflated views obtain their component
		// through this fragment.
		return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		HiltContextWrapper hiltContextWrapper = this.contextWrapper;
		// Fails with the given message if a wrapper already exists around a different activity.
		// Attaching to the same activity again passes.
		ComposeUtils.checkState(hiltContextWrapper == null || ComponentManager.unwrapContext(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContext();
		injectOnce();
	}
}
