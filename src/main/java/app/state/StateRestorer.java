package app.state;

import android.os.Bundle;

/**
 * Contract for restoring state from an Android Bundle.
 */
public interface StateRestorer {

  void restoreState(Bundle state);
}
