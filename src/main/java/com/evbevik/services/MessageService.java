/*
 * Polls the message API in the background every three minutes and turns new messages into local
 * rows and system notifications. A Timer drives fetchMessages, and each fetch's Rx subscription
 * goes into disposables so onDestroy can stop it together with the timer. Each fetched item passes
 * through saveMessage, which inserts unknown ids and re-notifies a known type 4 message whose time
 * moved forward by more than three minutes. After a fetch completes, the oldest stored message
 * that is still unseen and not yet notified goes to showNotification, which marks it as notified
 * so later fetches skip it.
 */
package com.evbevik.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.util2.DateUtils;
import app.util2.ModelRepository;
import app.util2.PrefsManager;
import app.message.MessageModelTable;
import app.message.MessageResponse;
import app.network.ApiService;
import app.util.AppUtils;

import com.evbevik.R;
import com.evbevik.models.centermessage.MessageModel;
import com.evbevik.view.messagecenter.CenterMessageActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

public class MessageService extends Service {

    /**
     * Runs the poll on its own background thread; it is cancelled in onDestroy, after which it
     * cannot be scheduled again.
     */
    public Timer timer;

    /**
     * Collects each fetch's subscription, so a destroyed service drops pending results instead of
     * writing them.
     */
    public CompositeDisposable disposables;

    public MessageService() {
        timer = new Timer();
        disposables = new CompositeDisposable();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 1000 * 60 * 3 = 180000 ms, or three minutes; the initial delay of 0 runs the first fetch
        // at once.
        long interval = 1000 * 60 * 3;
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                fetchMessages();
            }
        }, 0, interval);
    }

    @Override
    public void onDestroy() {
        if ((disposables != null) && (!disposables.isDisposed())) {
            disposables.dispose();
        }
        // The periodic fetch ends with the service.
        timer.cancel();
        super.onDestroy();
    }

    public final void fetchMessages() {
        if (AppUtils.isNetworkAvailable()) {

            // The request runs on the io scheduler and its callbacks on the main thread, so store
            // writes and notifications happen there; the cutoff comes from
            // DateUtils.getDateHoursAgo(23).
            ApiService.getInstance().getMessages(DateUtils.getDateHoursAgo(23))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MessageResponse>() {
                        @Override
                        public void onNext(MessageResponse messageResponse) {
                            // Every item is saved in both branches; the first batch ever also sets
                            // the first-time flag in prefs.
                            for (MessageModel model : messageResponse.getData()) {
                                if (!PrefsManager.getInstance().isFirstTimeGetMessageList()) {
                                    saveMessage(model);
                                    PrefsManager.getInstance().setFirstTimeGetMessageList(true);
                                } else {
                                    saveMessage(model);
                                }
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onComplete() {
                            // Ascending time order makes findFirst return the oldest message with
                            // seen 0 and sendNotif 0, so at most one notification is posted per
                            // fetch; null means nothing is pending.
                            MessageModel model = ModelRepository.getInstance().getMessages().query()
                                    .order(MessageModelTable.timeProperty)
                                    .equal(MessageModelTable.seenProperty, 0)
                                    .equal(MessageModelTable.sendNotifProperty, 0)
                                    .build()
                                    .findFirst();

                            if ((model != null)) {
                                AppUtils.logError("message id in service: " + model.getId());
                                showNotification(model);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppUtils.logError("error: " + e.getMessage());
                        }
                    });
        } else {
            AppUtils.logError("not connected to internet");
        }
    }

    public final void saveMessage(MessageModel model) {

        // The stored copy starts with sendNotif 0, so the pending-notification query in onComplete
        // can still pick it.
        MessageModel saveModel = new MessageModel();
        saveModel.setSendNotif(0);
        saveModel.setId(model.getId());
        saveModel.setStatus(model.getStatus());
        saveModel.setProductId(model.getProductId());
        saveModel.setMessageType(model.getMessageType());
        saveModel.setMessageBody(model.getMessageBody());
        saveModel.setMessageResponse(model.getMessageResponse());
        saveModel.setTime(model.getTime());

        long storedTime = 0;

        // A known type 4 message counts as new again when its time is more than 180000 ms past the
        // stored one: stored 1,000,000 with incoming 1,200,000 passes, while incoming 1,150,000
        // does not. The incoming object itself is put with seen 0 and notified at once.
        if ((model.getMessageType() == 4) && (ModelRepository.getInstance().getMessages().get(model.getId()) != null)) {
            storedTime = ModelRepository.getInstance().getMessages().get(model.getId()).getTime();

            if (model.getTime() > (storedTime) + (1000 * 180)) {

                model.setSeen(0);
                ModelRepository.getInstance().getMessages().put(model);
                AppUtils.logError("update message with id " + model.getId());
                showNotification(model);

            }
        }
        // Only type 3 messages are inserted as unseen; every other type is stored as seen, so it
        // neither raises the unread count nor matches the onComplete query.
        saveModel.setSeen(model.getMessageType() != 3 ? 1 : 0);

        // Inserts only unknown ids, so an existing row, including one just updated above, is never
        // overwritten by this copy.
        if (ModelRepository.getInstance().getMessages().get(model.getId()) == null) {
            ModelRepository.getInstance().getMessages().put(saveModel);
        }
    }

    public final void showNotification(MessageModel model) {

        // The stored row is flagged before posting so the next poll does not notify it again; when
        // no row exists, the notification is still shown.
        MessageModel messageModel = ModelRepository.getInstance().getMessages().get(model.getId());

        if (messageModel != null) {
            messageModel.setSendNotif(1);
            ModelRepository.getInstance().getMessages().put(messageModel);
        }

        NotificationManager mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Android O and later need a channel, and its id must match the one given to the builder
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            //creating a notification channel
            NotificationChannel notificationChannel = new NotificationChannel("NOTIF_CHANNEL_ID", "My Notif", importance);
            notificationChannel.setDescription("Channel Description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.YELLOW);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);

            //adding the notification channel to the notification manager
            mNotifyManager.createNotificationChannel(notificationChannel);
        }

        Intent notificationIntent = new Intent(getApplicationContext(), CenterMessageActivity.class);
        notificationIntent.putExtra("messageModel", model);
        // With both flags, an existing CenterMessageActivity on top of the task is reused and
        // receives the new intent instead of a second copy being stacked.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // the message id serves as the notification id
        int notificationId = Integer.parseInt("" + model.getId());
        //action of pending intent; the notification id as request code keeps each notification's message
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        //creating a notification with given configurations
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "NOTIF_CHANNEL_ID");
        notificationBuilder.setContentIntent(contentIntent);
        //Vibration pattern
        notificationBuilder.setVibrate(new long[]{0, 100, 100, 100, 100, 100});
        notificationBuilder.setAutoCancel(true);
        //put content on notification
        notificationBuilder.setContentText(AppUtils.getMessageTypeText(model.getMessageType()));
        // The title is the message body with HTML removed, and the text is the label for the
        // message type.
        notificationBuilder.setContentTitle(AppUtils.stripHtml(model.getMessageBody()));
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        Uri soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ex);
        notificationBuilder.setSound(soundUri);

        notificationBuilder.setOngoing(false);
        //notify notification
        mNotifyManager.notify(notificationId, notificationBuilder.build());
    }
}
