/*
 * Abstract base implementing ParcelableEntity with no members; the Parcelable methods are left to
 * subclasses.
 */
package app.parcel;

public abstract class AbstractParcelableEntity implements ParcelableEntity {
}
