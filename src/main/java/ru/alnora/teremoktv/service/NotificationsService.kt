/*
 * Turns Firebase Cloud Messaging pushes into alerts for the user, driven by the "type" and
 * "notification" entries of the message's data map. onMessageReceived routes each type to a
 * handler, and each handler parses the "notification" entry as JSON. A new-video push fetches its
 * image with Picasso inside an Rx timer loop on the main thread, then posts a big-picture
 * notification that opens MainActivity with the video id. An achievement push is first sent as a
 * local broadcast, and a system notification is posted only when no receiver takes it. On Android
 * O and later each path registers its channel just before notifying, and older versions use
 * NotificationCompat.
 */
package ru.alnora.teremoktv.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BooleanSupplier
import io.reactivex.functions.Consumer
import com.google.firebase.messaging.RemoteMessage
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.activities.MainActivity
import timber.log.Timber

/**
 * The platform calls onMessageReceived on this service for incoming FCM messages.
 */
class NotificationsService : com.google.firebase.messaging.FirebaseMessagingService() {

    companion object {}

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Timber.i("From:  ${remoteMessage.from}")
        Timber.i("Data: ${remoteMessage.data}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Timber.i("Message data payload: ${remoteMessage.data}")
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Timber.i("Message Notification Body: ${it.body}")
        }

        // Both keys come from the data map, not from the notification payload logged above. A
        // missing or unknown type does nothing, and a missing "notification" entry reaches the
        // handler as null and is dropped there.
        if (remoteMessage.data.isNotEmpty()) {
            val notification: String? = remoteMessage.data["notification"]
            val notiType: String? = remoteMessage.data["type"]

            if (!notiType.isNullOrEmpty()) {
                // Type strings are matched exactly as the sender writes them, so "new_achivments"
                // has to keep this spelling.
                when (notiType) {
                    "new_video" -> handleNewVideo(notification)
                    "new_achivments" -> handleAchievement(notification)
                }
            }
        }
    }

    /**
     * The bitmap is null when the image could not be loaded, and the notification is then posted
     * without a picture.
     */
    private fun showVideoNotification(title : String, body : String, videoId : String, bitmap: Bitmap?) {
        Timber.i("NewVideoNotification: title=$title")
        Timber.i("NewVideoNotification: body=$body")
        Timber.i("NewVideoNotification: videoId=$videoId")
        Timber.i("NewVideoNotification: bitmap=$bitmap")

        val startMain = Intent(this, MainActivity::class.java)
        // The video id travels as this extra, and it is "-1" when the payload had no videoId.
        startMain.putExtra("ru.teremok.VideoIdKey", videoId)

        // FLAG_ONE_SHOT lets this intent fire only once. FLAG_UPDATE_CURRENT puts the newest video
        // id on it, and request code 1 keeps it apart from the award's intent.
        val contentIntent = PendingIntent.getActivity(this, 1, startMain,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)

        // Registering a channel id that already exists leaves that channel in place, so this runs
        // on every notification.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel("channel_02",
                    "chan2", NotificationManager.IMPORTANCE_HIGH)

            val builder = Notification.Builder(this, "channel_02")
                    .setContentTitle(title)
                    .setContentText(body)
                    .setSmallIcon(R.drawable.ic_play_circle_outline_white_24dp)
                    .setColor(getColor(R.color.colorAccent))
                    .setChannelId("channel_02")
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true)
                    .setStyle(Notification.BigPictureStyle().bigPicture(bitmap)
                            .setSummaryText(body))


            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
            // Id 200 is also used by the achievement notification on O and later, so a newer one
            // of either kind replaces the older one.
            notificationManager.notify(200, builder.build())
        } else {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Before O the sound is set on each notification. On O and later it comes from the
            // channel's high importance.
            val builder = NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_play_circle_outline_white_24dp)
                    .setColor(resources.getColor(R.color.colorAccent))
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentIntent(contentIntent)
                    .setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(body))

            notificationManager.notify(101, builder.build())
        }
    }

    /**
     * Missing JSON fields fall back to defaults. For example, {"title":"A"} gives title "A", body
     * "No text", videoId "-1" and an empty image URL.
     */
    private fun handleNewVideo(data: String?) {
        Timber.i("NewVideoNotification: notification=$data")

        if (data != null) {
            try {
                val jsonObject = JSONObject(data)

                val title = jsonObject.optString("title", "No title")
                val body = jsonObject.optString("body", "No text")
                val videoId = jsonObject.optString("videoId", "-1")
                val imageUrl = jsonObject.optString("img", "")
                // This flag is shared by the repeat predicate and the Picasso callbacks, and it is
                // set only from those callbacks. The repeat check runs after each tick, so ticks
                // keep firing one second apart until one of the callbacks has run.
                var loaded = false

                // Retry every second until the image has been loaded or has failed
                Single.just(1)
                        .delay(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .repeatUntil(BooleanSupplier { loaded })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<Int> {
                            override fun accept(tick: Int) {
                                Timber.i("NewVideoNotification: TICK")
                                // Each tick starts a new load of the same URL, and the result is
                                // delivered to this anonymous Target.
                                Picasso.get().load(imageUrl).into(object : Target {
                                    override fun onBitmapLoaded(bitmap: Bitmap?, loadedFrom: Picasso.LoadedFrom) {
                                        loaded = true
                                        showVideoNotification(title, body, videoId, bitmap)
                                    }

                                    override fun onBitmapFailed(ex: Exception?, errorDrawable: Drawable?) {
                                        // A failed load still ends the loop and still posts the
                                        // notification, just without a picture.
                                        loaded = true
                                        showVideoNotification(title, body, videoId, null)
                                    }

                                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                                        Timber.i("NewVideoNotification: start loading")
                                    }

                                })
                            }
                        })

            } catch (ex: Exception) {
                // Malformed JSON is only logged here, and no notification appears.
                Timber.e(ex, "NewVideoNotification: ${ex.localizedMessage}")
            }
        }
    }

    /**
     * Shows an achievement. It goes out as an in-app broadcast, which MainActivity receives while
     * it is in front; when nothing receives it, a system notification is posted.
     */
    private fun handleAchievement(data: String?) {

        if (data != null) {
            try {
                // Unlike handleNewVideo, a parse failure here is swallowed by the empty catch
                // without logging.
                val jsonObject = JSONObject(data)

                // The action string must match the receiver's intent filter, or the broadcast
                // finds no receiver and the fallback notification is posted.
                val intent = Intent("ru.teremok.NEW_NOTIFICATION")
                intent.putExtra("type", "new_achivments")
                intent.putExtra("title", "Получена награда")
                intent.putExtra("message", jsonObject.optString("body", ""))
                intent.putExtra("imageURL", jsonObject.optString("img", ""))

                // LocalBroadcastManager.sendBroadcast returns false when no registered receiver
                // matches the intent, and that is the only case that reaches the system
                // notification.
                if (!LocalBroadcastManager.getInstance(application.applicationContext).sendBroadcast(intent)) {
                    val startMain = Intent(this, MainActivity::class.java)
                    // Request code 0 keeps this PendingIntent separate from the video one, which
                    // uses request code 1. It carries no extras and just opens MainActivity.
                    val contentIntent = PendingIntent.getActivity(this, 0, startMain,
                            PendingIntent.FLAG_ONE_SHOT)

                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        val notificationChannel = NotificationChannel("channel_01",
                                "chan1", NotificationManager.IMPORTANCE_HIGH)

                        val builder = Notification.Builder(this, "channel_01")
                                .setContentTitle("Получена награда")
                                .setContentText(jsonObject.optString("body", "missing"))
                                .setSmallIcon(R.drawable.ic_play_circle_outline_white_24dp)
                                .setColor(getColor(R.color.colorAccent))
                                .setChannelId("channel_01")
                                .setContentIntent(contentIntent)
                                .setAutoCancel(true)

                        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.createNotificationChannel(notificationChannel)
                        // This shares id 200 with the video notification, so each replaces the
                        // other on O and later.
                        notificationManager.notify(200, builder.build())
                    } else {
                        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                        val builder = NotificationCompat.Builder(this)
                                .setSmallIcon(R.drawable.ic_play_circle_outline_white_24dp)
                                .setColor(resources.getColor(R.color.colorAccent))
                                .setContentTitle("Получена награда")
                                .setContentText(jsonObject.optString("body", "missing"))
                                .setAutoCancel(true)
                                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                                .setContentIntent(contentIntent)

                        // Before O the achievement uses id 100 and the video uses 101, so the two
                        // can be shown side by side.
                        notificationManager.notify(100, builder.build())
                    }
                }

            } catch (ex: Exception) {
            }
        }
    }
}
