package app.state;

import android.os.Bundle;

/**
 * Contract for writing a value into an Android Bundle under a given key.
 */
public interface StateSaver {

  void saveValue(Bundle state, String key);
}
