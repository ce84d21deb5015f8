/*
 * Reads and writes WebpImagesConfig as a JSON object with the boolean "webp_images_enabled".
 * fromJson records in a bit mask whether the property was seen. When it was, the one-argument
 * constructor is called directly. When it was not, a constructor taking the value, the mask and a
 * third argument is found by reflection, cached and called. Any exception, including checked
 * reflection exceptions, leaves through rethrow unchanged.
 */
package de.fenrorel.lounge.network.featureconfig;

import java.lang.reflect.Constructor;

import jo.i_2;

import rc.e0_2;
import rc.m0_2;
import rc.t_2;
import rc.x_2;
import rc.y_2;

import rk.e_2;

import tc.f_2;

import zq.p_2;

public final class WebpImagesConfigJsonAdapter extends t_2 {

	public final x_2 options;

	public final t_2 booleanAdapter;

	/**
	 * Filled on first need. Two threads may both look it up; each stores an equivalent
	 * constructor.
	 */
	public volatile Constructor cachedConstructor;

	public WebpImagesConfigJsonAdapter(m0_2 moshi) {
		i_2.r("moshi", moshi);
		this.options = x_2.a("webp_images_enabled");
		this.booleanAdapter = moshi.c(Boolean.TYPE, p_2.a, "isEnabled");
	}

	@Override
	public final Object fromJson(y_2 reader) {
		try {
			i_2.r("reader", reader);
			reader.b();
			// Only a placeholder when the name is absent; in that case it is passed on with bit 0
			// of mask still set.
			Boolean isEnabled = Boolean.FALSE;
			// Starts with all bits set. Bit 0 stands for isEnabled and is cleared when it is read:
			// -1 & -2 = -2.
			int mask = -1;
			while (reader.s()) {
				int selectName = reader.q0(this.options);
				if (selectName != -1) {
					// options has only index 0, so any other index just moves on.
					if (selectName != 0) {
						continue;
					} else {
						isEnabled = (Boolean) this.booleanAdapter.fromJson(reader);
						// A JSON null for this name throws, naming both the property and its JSON
						// name, instead of storing null.
						if (isEnabled == null) {
							throw f_2.l("isEnabled", "webp_images_enabled", reader);
						} else {
							mask &= -2;
							continue;
						}
					}
				} else {
					reader.s0();
					reader.t0();
				}
			}
			reader.k();
			// -2: the property was present, so the primary constructor suffices;
			// otherwise the constructor that fills in defaults is used.
			if (mask == -2) {
				return new WebpImagesConfig(isEnabled);
			} else {
				Constructor<WebpImagesConfig> localConstructor = this.cachedConstructor;
				if (localConstructor == null) {
					// The parameter types are boolean, int and f_2.c; the call below passes null
					// for the last one.
					localConstructor = WebpImagesConfig.class.getDeclaredConstructor(Boolean.TYPE, Integer.TYPE, f_2.c);
					cachedConstructor = localConstructor;
					i_2.q("also(...)", localConstructor);
				}
				// Reached with mask -1, meaning "webp_images_enabled" was never read.
				Object[] args = {isEnabled, mask, null};
				Object newInstance = localConstructor.newInstance(args);
				i_2.q("newInstance(...)", newInstance);
				return (WebpImagesConfig) newInstance;
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public final void toJson(e0_2 writer, Object value) {
		WebpImagesConfig value_ = (WebpImagesConfig) value;
		i_2.r("writer", writer);
		if (value_ == null) {
			throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
		}

		writer.b();
		writer.y("webp_images_enabled");
		Boolean bool = value_.isEnabled;
		booleanAdapter.toJson(writer, bool);
		writer.r();
	}

	@Override
	public final String toString() {
		return e_2.l(38, "GeneratedJsonAdapter(WebpImagesConfig)", "toString(...)");
	}

	// Rethrows checked exceptions from reflection without declaring them.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
