package de.fenrorel.lounge.tracking.gtm;

import com.google.android.gms.tagmanager.ContainerHolder;

public class ContainerHolderSingleton {
  private static com.google.android.gms.tagmanager.ContainerHolder containerHolder;

  /**
   * Sets the containerHolder property.
   *
   * @param c the container holder to use app wide
   */
  public static void setContainerHolder(ContainerHolder c) {
    // Replaces any earlier holder. The field is static, so this is process-wide.
    containerHolder = c;
  }
}
