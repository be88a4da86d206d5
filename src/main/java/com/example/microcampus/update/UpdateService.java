/*
 * Downloads an update APK from the "url" extra with OkGo into Constants.PATH_DOWNLOAD and shows
 * progress in a custom RemoteViews notification. When the download finishes, it opens the package
 * installer. onStartCommand posts the notification first, which creates views and nm, and then
 * starts the download. Each downloadProgress callback edits views and re-posts under the same
 * notifyId, replacing the previous notification. On Android O and above the notification is built
 * through a channel, and below that through NotificationCompat. The request is tagged with the
 * service, so onDestroy cancels it.
 */
package com.example.microcampus.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.format.Formatter;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.example.microcampus.App;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.utils.FileUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.GetRequest;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 版本更新的service
 */
public class UpdateService extends Service {
    /**
     * notification提示
     */
    private NotificationManager nm;

    /**
     * Builder used below Android O. builder26 is used from O upward.
     */
    private NotificationCompat.Builder builder;
    /**
     * 通知栏标识
     */
    private int notifyId = 1;

    PendingIntent pendingIntent;
    /**
     * 通知栏自定义view
     */
    private RemoteViews views;

    /**
     * The same id is used both to create the channel and to build every O+ notification.
     */
    public static final String channelId = "channel_1";
    public static final String channelName = "channel_name_1";

    private Notification.Builder builder26;

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no url, so the service stops without downloading and asks not to
        // be restarted.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Must come before downFile: building the notification creates views and nm, which the
        // download callbacks use without null checks.
        sendNotification("超级校园", "");
        downFile(intent.getStringExtra("url"));
        // Service's default return is START_STICKY, which is why a restart with a null intent is
        // handled above.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any download still running under the tag set in downFile.
        OkGo.getInstance().cancelTag(this);
    }
    private void downFile(final String url) {
        //下载包保存路径
        FileUtil.initDirectory(Constants.PATH_DOWNLOAD);
        // The saved file name is the text after the last "/". For example, ".../app.apk" becomes
        // "app.apk".
        GetRequest request = OkGo.get(url);
        //调用 tag 方法做 tag 标记，就可以调用 OkGo.getInstance().cancelTag(this); 进行取消对应的请求
        request.tag(this).execute(new FileCallback(Constants.PATH_DOWNLOAD, url.substring(url.lastIndexOf("/") + 1)) {  //文件下载时，可以指定下载的文件目录和文件名
            @Override
            public void onSuccess(File file, Call call, Response response) {
                // The progress notification is removed before the installer opens.
                nm.cancel(notifyId);
                Instanll(file, App.getContext());
                stopSelf();
            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                //回调下载进度,更新通知栏
                super.downloadProgress(currentSize, totalSize, progress, networkSpeed);

                // progress is a 0..1 fraction. For example, 0.12345 becomes round(1234.5)=1235,
                // which shows as 12.35%.
                views.setTextViewText(R.id.tvProcess, Math.round(progress*10000)*1.0f / 100 + "%");
                String currentSizeString = Formatter.formatFileSize(getApplicationContext(),currentSize);
                String totalSizeString = Formatter.formatFileSize(getApplicationContext(),totalSize);
                views.setTextViewText(R.id.tvSize, currentSizeString+"/"+totalSizeString);
                // The bar's maximum is 100, and the value is truncated, so 0.12345 draws 12.
                views.setProgressBar(R.id.pbDownload, 100, (int)(progress*100), false);
                sendNotification("超级校园","");
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                nm.cancel(notifyId);
                Toast.makeText(App.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void Instanll(File file, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            // getUriForFile throws IllegalArgumentException if no provider with this authority
            // covers the file's directory.
            Uri apkUri = FileProvider.getUriForFile(UpdateService.this, "com.example.microcampus.provider", file);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Required because the activity is started from a Service rather than an Activity.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 加入 flag
            install.setDataAndType(apkUri,
                    "application/vnd.android.package-archive");
            startActivity(install);
        } else {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //执行动作
            install.setAction(Intent.ACTION_VIEW);
            //执行的数据类型
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            context.startActivity(install);
        }
    }

    public void  createNotificationChannel()
    {
        // Runs on every progress post. Creating a channel whose id already exists does not add a
        // second channel.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);

        getManager().createNotificationChannel(channel);
    }
    private NotificationManager getManager()
    {
        // Created lazily, so nm stays null until the first notification is posted.
        if (nm == null) {
            nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return nm;
    }

    public Notification.Builder getChannelNotification(String title, String content) {
        // Created once and reused, so each progress update edits the same custom view.
        if (views == null) {
            views = new RemoteViews(getPackageName(), R.layout.update);
        }

        createNotificationChannel();

        builder26 = new Notification.Builder(getApplicationContext(),channelId)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setAutoCancel(true)
                .setCustomContentView(views);


        return builder26;
    }
    /**
     * 获取自定义通知栏
     */
    public NotificationCompat.Builder getNotification_25(String title, String content) {
        if (views == null) {
            views = new RemoteViews(getPackageName(), R.layout.update);
        }
        builder = new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setAutoCancel(true)
                .setCustomContentView(views);


        return builder;
    }

    /**
     * 发送自定义通知接口
     *
     * @param title   通知栏标题
     * @param content 通知栏内容
     */
    public void sendNotification(String title, String content) {
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            notification = getChannelNotification(title, content).build();
        }
        else
        {
            notification = getNotification_25(title, content).build();
        }

        getManager().notify(notifyId, notification);

    }

}
