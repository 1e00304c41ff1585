/*
 * Callbacks a notification screen implements to receive the loaded list, alongside the loading and
 * error hooks.
 */
package com.quatenex.znap.ui.notification;

import com.quatenex.znap.base.LoadBaseView;
import com.quatenex.znap.data.response.notifiaction.NotificationListResponse;

public interface NotificationView extends LoadBaseView {

    void OnNotificationResponse(NotificationListResponse notificationResponse);
}
