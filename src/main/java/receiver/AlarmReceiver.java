package receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.multigaminglibmod.games.ScratchCardActivity;
import com.fenrivik.multigaminglibmod.games.SpinActivity;

/**
 * The games' wait alarms: when the wait is over it posts a notification that the game can be played again.
 * Extra "activity": 1 the wheel's free spin, 3 the scratch card.
 */
public final class AlarmReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "games";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra counts as 1; any value other than 3 opens the wheel.
        int activity = intent.getIntExtra("activity", 1);
        Class<?> screen = activity == 3 ? ScratchCardActivity.class : SpinActivity.class;
        String text = activity == 3 ? "Your scratch card is ready. Scratch and win coins!" : "Your free spin is ready. Spin and win coins!";
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist from Android O on. Creating an existing channel again leaves it as it
            // is.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Games", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The request code differs per game, so the wheel and the scratch card each keep their own
        // PendingIntent.
        PendingIntent open = PendingIntent.getActivity(context, activity, new Intent(context, screen), PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(open)
                .setAutoCancel(true);
        // The notification id is the game, so a new alarm replaces only that game's notification.
        manager.notify(activity, builder.build());
    }
}
