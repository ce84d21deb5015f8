/*
 * Turns each onTextChanged call into an InputRecord holding the field number n, a change code and
 * the current uptime, and passes it to observers. Changes inserting more than one character
 * compare the inserted text with the first clipboard item's text.
 */
package analytics2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.Observable;

/**
 * Watches text input, classifies each change and compares multi-character inserts
 * with the clipboard to detect pastes.
 *
 * <p>Forwards an {@link InputRecord} to registered observers for every change.</p>
 */
public final class PasteDetector extends Observable implements TextWatcher {

    public final Context context;
    /**
     * Copied into every record this detector sends.
     */
    public final int n;
    /**
     * When true, every record carries code 0, so the kind of change is not reported.
     */
    public final boolean obfuscate;
    public boolean pasteOccurred = false;
    public boolean pasteException = false;

    public PasteDetector(Context context, int n, boolean obfuscate) {
        this.context = context;
        this.n = n;
        this.obfuscate = obfuscate;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Reset on each change, so a match from an earlier edit cannot affect this record.
        this.pasteOccurred = false;
        this.pasteException = false;

        String str = charSequence.toString();
        // The inserted text is the count characters that start at start.
        String strb = str.substring(start, start + count);
        int inputType;

        if (count > 1) {
            ClipData clipData;
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringCipher.decrypt(""));

            CharSequence clipText;

            if (clipboard.hasPrimaryClip() && ((clipData = clipboard.getPrimaryClip()) != null) && (clipData.getItemCount() > 0)) {
                ClipData.Item item = clipData.getItemAt(0);
                clipText = item.getText();
            } else {
                clipText = null;
            }

            boolean b = ((clipText != null) && (strb.equals(clipText.toString())));
            if (b) {
                pasteOccurred = true;
            } else {
                pasteException = true;
            }

            inputType = -1;
        } else {
            // The checks run in order. Replacing a selection with one space gives 3, not 4, and
            // deleting two characters (count 0, before 2) gives 4.
            if ((count == 1) && strb.equals(" "))
                inputType = 3;
            else if (before >= 1)
                inputType = 4;
            else if ((count == 1) && Character.isUpperCase(strb.charAt(0)))
                inputType = 5;
            else
                inputType = 0;
        }

        // A multi-character insert overrides the type: 1 if it matches the clipboard, else 2
        if (pasteOccurred)
            inputType = 1;
        if (pasteException)
            inputType = 2;

        InputRecord rec;
        if (obfuscate)
            inputType = 0;

        // Observable delivers nothing unless setChanged is called before notifyObservers.
        setChanged();
        rec = new InputRecord(n, inputType, SystemClock.uptimeMillis());

        notifyObservers(rec);
        charSequence.length();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

}
