/*
 * FrameLayout base that supplies a Hilt component to its view. createComponent creates a
 * ComponentManager for this view on first use and then delegates every call to it.
 */
package pdp.listeners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import component.ComponentProvider;
import hilt.ComponentManager;

public abstract class PdpHiltFrameLayout extends FrameLayout implements ComponentProvider {
	public ComponentManager componentManager;
	public boolean injected;

	@Override
	public final Object createComponent() {
		// The manager is created on the first call and kept, so later calls go through the same
		// ComponentManager.
		if (this.componentManager == null) {
			this.componentManager = new ComponentManager(this);
		}
		return this.componentManager.createComponent();
	}

	public PdpHiltFrameLayout(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}
}
