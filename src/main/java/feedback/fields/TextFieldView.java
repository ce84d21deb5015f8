/*
 * Abstract form field that owns one EditText, created lazily on first use and cached after that.
 * buildView lets a subclass configure the box, attaches a SwitchingTextWatcher built from the
 * presenter, adds the box to the root layout and finally lets the subclass style it. reset empties
 * the box while the watcher is detached.
 */
package feedback.fields;

import app.listeners.SwitchingTextWatcher;
import presenter.FieldPresenter;
import app.events4.ViewFactoryLambda;

import android.content.Context;
import android.widget.EditText;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class TextFieldView extends BaseFieldView implements FieldActions {
    public final Lazy textBoxLazy;
    public final SwitchingTextWatcher textWatcher;

    public TextFieldView(Context context, FieldPresenter presenter) {
        super(context, presenter);
        this.textBoxLazy = LazyKt.lazy(new ViewFactoryLambda(context, 15, this));
        this.textWatcher = new SwitchingTextWatcher(3, presenter);
    }

    @Override
    public final void reset() {
        // Until initialized is true, reset returns without calling getTextBox, so reset does not
        // force the lazy text box into existence.
        if (this.initialized) {
            // Clear the text without passing the change to the watcher
            getTextBox().removeTextChangedListener(this.textWatcher);
            getTextBox().setText("");
            getTextBox().addTextChangedListener(this.textWatcher);
        }
    }

    @Override
    public final void buildView() {
        setupTextBox(getTextBox());
        // The watcher is attached only after setupTextBox, so text set during setup is not
        // reported to it.
        getTextBox().addTextChangedListener(this.textWatcher);
        getRootLayout().addView(getTextBox());
        styleTextBox(getTextBox());
    }

    public final void focusAndSelectText() {
        getTextBox().requestFocus();
        // Moves the cursor to the end of the current text, so typing continues after what is
        // already there.
        getTextBox().setSelection(getTextBox().getText().length());
    }

    private final EditText getTextBox() {
        return (EditText) this.textBoxLazy.getValue();
    }

    public abstract void setupTextBox(EditText editText);

    public abstract void styleTextBox(EditText editText);
}
