/*
 * A target variant that stores setResult's argument in its own value field, so the inherited
 * result field stays null.
 */
package app.image;

public final class ObjectImageTarget extends ImageTargetImpl implements ImageTarget {
    public Object value;
    public ImageTarget2 callback;

    @Override
    public final void setResult(Object result) {
        this.value = result;
    }

}
