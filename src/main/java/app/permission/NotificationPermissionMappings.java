/*
 * Fills a lookup table once, at class load, indexed by NotificationPermission ordinal: Granted
 * maps to 1, Skipped to 2 and Denied to 3, while every other slot stays 0.
 */
package app.permission;

import de.fenrorel.lounge.notificationpermission.NotificationPermissionManager;

// Maps NotificationPermission constants to the case indexes used by switch statements.
public abstract class NotificationPermissionMappings
{
    public static final int[] $SwitchMap$de$zalando$lounge$notificationpermission$NotificationPermissionManager$NotificationPermission;

    static
    {
        // Sized from values(), so every ordinal has a slot, including constants not listed below.
        int[] ordinals = new int[NotificationPermissionManager.NotificationPermission.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only that
        // slot at 0 and does not skip the rest.
        try
        {
            ordinals[NotificationPermissionManager.NotificationPermission.Granted.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            ordinals[NotificationPermissionManager.NotificationPermission.Skipped.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            ordinals[NotificationPermissionManager.NotificationPermission.Denied.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        $SwitchMap$de$zalando$lounge$notificationpermission$NotificationPermissionManager$NotificationPermission = ordinals;
    }
}
