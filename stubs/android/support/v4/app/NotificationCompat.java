// Stand-in for support-v4's NotificationCompat, replacing the served r7 class, whose Builder lacks
// setProgress and build. The Builder wraps the framework Notification.Builder on a channel, which
// API 26+ requires.
package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public class NotificationCompat {
    public static class Builder {
        /** The app's one notification is DLService's download progress. */
        private static final String CHANNEL_ID = "download";

        private final Notification.Builder builder;

        /**
         * A channel is created on every construction, whereas support-v4's Builder creates none.
         */
        public Builder(Context context) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setProgress(int max, int progress, boolean indeterminate) {
            builder.setProgress(max, progress, indeterminate);
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }
}
