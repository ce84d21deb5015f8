// Stand-in for the Accengage SDK's notification hooks (com.ad4screen.sdk, not served): what the app
// supplies for the push notifications that the SDK shows.
package com.ad4screen.sdk.service.modules.push;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

public interface NotificationClientCreator {
    Intent getMainIntent(Context context, Bundle bundle);

    NotificationCompat.Builder getNotificationBuilder(Context context, NotificationCompat.Builder builder, Bundle bundle);

    TaskStackBuilder getTaskStackBuilderForButton(Context context, int buttonId, Bundle bundle);

    Intent getIntentForButton(Context context, int buttonId, Bundle bundle);

    Notification getNotification(Context context, Notification notification, Bundle bundle);

    TaskStackBuilder getTaskStackBuilder(Context context, Bundle bundle);

    Bitmap getLargeIcon(Context context, Bundle bundle);

    String getLargeIconUrl(Context context, Bundle bundle);
}
