/*
 * Receives Firebase Cloud Messaging data messages, saves refreshed device tokens, and turns each
 * message into a system notification that opens HomeActivity with extras chosen from the message's
 * type, action_key and action_value. onMessageReceived copies the payload into instance fields,
 * which createChannel and the image task's constructor read later, so those fields must be filled
 * before either runs. Messages without an image are posted at once through sendNotification.
 * Messages with an image go to an AsyncTask that downloads the bitmap off the main thread and
 * builds the notification in onPostExecute. Both paths share one channel id and a time-derived
 * notification id.
 */
package com.quatenex.znap.helper.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.supermarket.paytabs.CashStoreFragment;
import com.quatenex.znap.utils.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FirebasePushNotificationService extends FirebaseMessagingService {
    /**
     * Per-message payload values. Each data message with a non-empty payload overwrites them, and
     * a later message can replace them before an earlier image task finishes.
     */
    String title,body,image,actionKey,actionValue,type,refId;
      /**
       * Every notification from both paths is posted on this one channel id.
       */
      String  channelId = "znap_notify";
   private CashStoreFragment.CashStoreInteface cashStoreInteface;
   private AppPreference appPreference;
    public FirebasePushNotificationService() {
    }

    /**
     * Stores a callback from the cash-store screen. When Android starts the service itself, it
     * uses the no-argument constructor, which leaves this field null.
     */
    public FirebasePushNotificationService(CashStoreFragment.CashStoreInteface cashStoreInteface) {
        this.cashStoreInteface = cashStoreInteface;

    }

    @Override
    public void onNewToken(String s) {
       super.onNewToken(s);
       // Saves every new registration token to AppPreference as the device token.
       AppController.getInstance().getAppPreference().setDeviceToken(s);
        Log.v("fcmtoken",s);
    }



    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);
        // Preferences are fetched again on every message because this is the only place the field
        // is assigned.
        appPreference=AppController.getInstance().getAppPreference();
        // A message with an empty data map leaves the previous field values untouched and, through
        // the check below, posts nothing.
        if (remoteMessage.getData().size() > 0) {
            Log.v("dataPay",remoteMessage.getData()+"==");
            title=remoteMessage.getData().get("title");
            body=remoteMessage.getData().get("body");
            image=remoteMessage.getData().get("image");
            type=remoteMessage.getData().get("type");
            refId=remoteMessage.getData().get("notification_id");
            // actionKey and actionValue are set only when action_key is present, and are cleared
            // otherwise.
            if(!TextUtils.isEmpty(remoteMessage.getData().get("action_key"))){
                actionKey=remoteMessage.getData().get("action_key");
                actionValue=remoteMessage.getData().get("action_value");
            }else{
                actionKey=null;
                actionValue=null;
            }
        }

        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {


            // A store-confirmation message only raises the cash-at-store flag and then returns, so
            // it never produces a notification. Calling equalsIgnoreCase on the literal also copes
            // with a null type.
            if("store-confirmation".equalsIgnoreCase(type)){
                appPreference.putCashAtStore(true);
                return;


            }
           Intent intent = null;
                // Without a stored user id, the message is dropped after its fields have been
                // saved.
                if (!TextUtils.isEmpty(appPreference.getUserId())) {

                    // An empty image value selects the immediate text notification. Any other
                    // value is treated as an image URL for the background task.
                    if(TextUtils.isEmpty(image)){

                        if(type!=null){

                            // A manual or promotional message without action_key opens home.
                            if ((type.equalsIgnoreCase("manual") ||
                                    type.equalsIgnoreCase("promotional")) && actionKey != null) {

                                // Only the offer, brand and category action keys build an intent
                                // here, and any other key leaves intent null for the fallback
                                // below. Offers pass their value as offerid, while brand and
                                // category pass it as action_value.
                                if (actionKey.equalsIgnoreCase("offer")) {
                                    intent = new Intent(this, HomeActivity.class)
                                            .putExtra("scan", "offer")
                                            .putExtra("offerid", actionValue);
                                } else if (actionKey.equalsIgnoreCase("brand")) {
                                    intent = new Intent(this, HomeActivity.class)
                                            .putExtra("scan", "brand")
                                            .putExtra("action_value", actionValue);
                                } else if (actionKey.equalsIgnoreCase("category")) {
                                    intent = new Intent(this, HomeActivity.class)
                                            .putExtra("scan", "category")
                                            .putExtra("action_value", actionValue);

                                }
                            }
                            else if (type.equalsIgnoreCase("referral")) {
                                intent = new Intent(this, HomeActivity.class)
                                        .putExtra("scan", "push");

                            } else if (type.equalsIgnoreCase("cashout")) {
                                intent = new Intent(this, HomeActivity.class)
                                        .putExtra("scan", "push");
                            } else if (type.equalsIgnoreCase("cashback")) {
                                intent = new Intent(this, HomeActivity.class)
                                        .putExtra("scan", "push");
                            }

                            else{
                                intent = new Intent(this, HomeActivity.class)
                                        .putExtra("scan", "");
                            }

                        }else{
                            intent = new Intent(this, HomeActivity.class)
                                    .putExtra("scan", "");
                        }




                        // The intent is null here only when a manual or promotional message
                        // carries an unrecognized action_key. For example, action_key=shop ends up
                        // with an empty scan extra.
                        if (intent == null) {
                            intent = new Intent(this, HomeActivity.class)
                                    .putExtra("scan", "");
                        }
                        sendNotification(title, body, intent);
                    }else{

                        // The task captures type, actionKey and actionValue from this service's
                        // fields when it is created.
                        new sendNotificationWithImage(this,title,body,image).execute();
                    }
                }
        }



    }



    private void sendNotification(String title, String messageBody, Intent intent) {

        // Notification id and request code derived from the current time
        int m = (int) (System.currentTimeMillis() & 0xfffffffL);
        // CLEAR_TOP finishes any activities above an existing HomeActivity in the task, so the
        // screen the notification opens ends up on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // m keeps the low 28 bits of the clock, so it is never negative and at most 268435455; for
        // example, 0x123456789 ms gives 0x3456789. Using m as both the notification id and the
        // request code gives each message its own notification and PendingIntent, so
        // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, m, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // On API 26 and later a channel must exist before notify, so it is created again before
        // every notification.
        createChannel();

        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
               .setContentTitle(title)
                .setContentText(messageBody)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setWhen(System.currentTimeMillis())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                .setSound(defaultSoundUri)
                .setAutoCancel(true)
                .setOngoing(false)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .build();

        notification.flags |= Notification.FLAG_AUTO_CANCEL;
         NotificationManagerCompat notificationManagerCompat= NotificationManagerCompat.from(this);

        notificationManagerCompat.notify(m, notification);

    }

    private void createChannel() {
        // Notification channels exist only from Android O on. On earlier versions, the builder's
        // priority alone decides how prominently the notification is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The channel's visible name is taken from the title field of the most recent message,
            // not from a fixed label.
            NotificationChannel channel=new NotificationChannel(channelId,title, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Include all notifications");
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);


        }
    }

    Bitmap bitmapImage = null;



    /**
     * Downloads the message image and posts a big-picture notification. The constructor takes its
     * own copies of the routing fields, so a newer message overwriting the service fields cannot
     * change where this notification leads.
     */
    private class sendNotificationWithImage extends AsyncTask<String, Void, Bitmap> {

        private Context mContext;
        private String message,title,imageUrl,type,actionKey,actionValue;


        public sendNotificationWithImage(Context context,String title,String message,String imageUrl) {
            mContext = context;
            this.title=title;
            this.message=message;
            this.imageUrl=imageUrl;
            this.type=FirebasePushNotificationService.this.type;
            this.actionKey=FirebasePushNotificationService.this.actionKey;
            this.actionValue=FirebasePushNotificationService.this.actionValue;

        }

        @Override
        protected Bitmap doInBackground(String... params) {


            try {
                // Runs on a background thread. A malformed URL also throws an IOException, so both
                // a bad URL and a network failure produce a null bitmap rather than an exception.
                URL url = new URL(imageUrl);
                // The connection is wrapped by Firebase Performance Monitoring so that the
                // download appears in its network traces.
                HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                try {
                    // decodeStream also returns null for data it cannot decode. The finally block
                    // closes the stream and disconnects whether decoding succeeds or throws.
                    return BitmapFactory.decodeStream(input);
                } finally {
                    input.close();
                    connection.disconnect();
                }

            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            // Runs on the main thread. b is null after a failed download or decode and is passed
            // to the big-picture style unchanged.
            super.onPostExecute(b);
            Intent intent1 = null;

            // Same routing as in onMessageReceived; a missing type falls through to an empty "scan" extra.
            if (("manual".equalsIgnoreCase(type) || "promotional".equalsIgnoreCase(type)) && actionKey != null) {

                // An action key other than offer, brand or category leaves intent1 null, and the
                // check further down replaces it with an intent carrying an empty scan extra.
                if (actionKey.equalsIgnoreCase("offer")) {
                    intent1 = new Intent(mContext, HomeActivity.class)
                            .putExtra("scan", "offer")
                            .putExtra("offerid", actionValue);
                } else if (actionKey.equalsIgnoreCase("brand")) {
                    intent1 = new Intent(mContext, HomeActivity.class)
                            .putExtra("scan", "brand")
                            .putExtra("action_value", actionValue);
                } else if (actionKey.equalsIgnoreCase("category")) {
                    intent1 = new Intent(mContext, HomeActivity.class)
                            .putExtra("scan", "category")
                            .putExtra("action_value", actionValue);

                }
            } else if ("referral".equalsIgnoreCase(type)) {
                intent1 = new Intent(mContext, HomeActivity.class)
                        .putExtra("scan", "push");
            } else if ("cashout".equalsIgnoreCase(type)) {
                intent1 = new Intent(mContext, HomeActivity.class)
                        .putExtra("scan", "push");
            } else if ("cashback".equalsIgnoreCase(type)) {
                intent1 = new Intent(mContext, HomeActivity.class)
                        .putExtra("scan", "push");
            } else {
                intent1 = new Intent(mContext, HomeActivity.class)
                        .putExtra("scan", "");
            }


            // Notification id and request code derived from the current time
            int m = (int) (System.currentTimeMillis() & 0xfffffffL);
            if (intent1 == null) {
                intent1 = new Intent(mContext, HomeActivity.class)
                        .putExtra("scan", "");
            }
            // Uses the same time-derived id and request code scheme as sendNotification, so image
            // and text notifications do not replace one another through a fixed id.
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pending = PendingIntent.getActivity(mContext, m, intent1,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // createChannel reads the service's title field at this moment, which may already hold
            // a newer message's title than this task's own.
            createChannel();

            NotificationCompat.BigPictureStyle bigPictureStyle=new NotificationCompat.BigPictureStyle()
                    .bigPicture(b);

            // The small icon is R.drawable.ic_notification and the large icon is
            // R.drawable.ic_launcher, unlike the mipmap icons of the text path. getResources()
            // comes from the enclosing service.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mContext,channelId)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
                    .setWhen(System.currentTimeMillis())
                    .setSound(defaultSoundUri)
                    .setStyle(bigPictureStyle)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setContentIntent(pending);
            NotificationManagerCompat notificationManagerCompat= NotificationManagerCompat.from(mContext);

            // The notification is posted even when the image could not be loaded.
            notificationManagerCompat.notify(m, notificationBuilder.build());

        }
    }

}
