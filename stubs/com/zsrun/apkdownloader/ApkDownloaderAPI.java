// Working replacement for the apk downloader library: it downloads the apk over HTTP in the
// background to savePath/apkName, then asks Android to install it; a failed download is reported.
package com.zsrun.apkdownloader;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class ApkDownloaderAPI {
    public static void download(Activity activity, String url, String apkName, String savePath) {
        new Thread(() -> {
            File apk = new File(savePath, apkName);
            apk.getParentFile().mkdirs();
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                apk.delete();
                activity.runOnUiThread(() -> Toast.makeText(activity, "Download failed: " + e, Toast.LENGTH_LONG).show());
                return;
            }
            Intent install = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            activity.runOnUiThread(() -> activity.startActivity(install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        }).start();
    }
}
