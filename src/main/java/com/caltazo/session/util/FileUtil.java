package com.caltazo.session.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import com.caltazo.session.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件工具类：下载文件、长截图、保存图片到相册
 * <p>
 * Files go to the shared storage of the device: downloads to the public Download folder and
 * pictures to the public Pictures folder (Environment.getExternalStoragePublicDirectory). Callers
 * ask for WRITE_EXTERNAL_STORAGE before calling. Each new file is handed to the media scanner so
 * it shows up in file managers and the gallery. An existing file of the same name is kept and the
 * new one gets a " (1)", " (2)"... suffix.
 */
public class FileUtil {

    private static final String TAG = "FileUtil";
    private static OkHttpClient client;

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * 下载文件到手机的 Download 目录。
     * Returns at once: the request runs on OkHttp's background threads, and when it ends a Toast
     * on the main thread tells the user where the file was saved or that the download failed.
     *
     * @param context  any context; only its application context is kept
     * @param url      file address
     * @param fileName name to save under; path separators are replaced. If empty, the last part
     *                 of the url is used.
     */
    public static void downLoadFile(Context context, String url, String fileName) {
        final Context appContext = context == null ? null : context.getApplicationContext();
        if (TextUtils.isEmpty(url)) {
            showToast(appContext, "下载失败：下载地址为空");
            return;
        }
        final Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            LogUtils.d(TAG, "下载地址错误：" + url);
            showToast(appContext, "下载失败：下载地址错误");
            return;
        }
        final String name = safeName(TextUtils.isEmpty(fileName) ? request.url().pathSegments()
                .get(request.url().pathSize() - 1) : fileName, "download");
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.d(TAG, "下载失败：" + e);
                showToast(appContext, "下载失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = null;
                try {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    file = uniqueFile(dir, name);
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    scanFile(appContext, file);
                    showToast(appContext, "文件已保存到：" + file.getAbsolutePath());
                } catch (IOException e) {
                    LogUtils.d(TAG, "下载失败：" + e);
                    if (file != null) {
                        file.delete();
                    }
                    showToast(appContext, "下载失败");
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * 截取 ScrollView 的全部内容(包括未显示在屏幕上的部分)。
     * The content is drawn on white at its laid-out size. Returns null when the view has no child
     * or has not been laid out yet.
     */
    public static Bitmap getScrollScreenShot(ScrollView scrollView) {
        if (scrollView == null || scrollView.getChildCount() == 0) {
            return null;
        }
        View child = scrollView.getChildAt(0);
        int bottomMargin = 0;
        if (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            bottomMargin = ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).bottomMargin;
        }
        int width = scrollView.getWidth();
        int height = Math.max(scrollView.getHeight(), child.getBottom() + bottomMargin + scrollView.getPaddingBottom());
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.translate(child.getLeft(), child.getTop());
        child.draw(canvas);
        return bitmap;
    }

    /**
     * 保存图片到相册(Pictures 目录)，格式 JPEG。
     * Runs on the calling thread and tells the user by a Toast.
     *
     * @param name   file name without extension; ".jpg" is added
     * @param bitmap image to save; null counts as a failure
     * @return the saved file's absolute path, or null when saving failed
     */
    public static String saveBitmap2Gallery(String name, Bitmap bitmap) {
        Context context = MyApplication.getMyContext();
        if (bitmap == null) {
            showToast(context, "保存失败");
            return null;
        }
        File file = null;
        try {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            file = uniqueFile(dir, safeName(name, "image") + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("compress failed");
                }
            }
            scanFile(context, file);
            showToast(context, "图片已保存到相册");
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.d(TAG, "保存图片失败：" + e);
            if (file != null) {
                file.delete();
            }
            showToast(context, "保存失败");
            return null;
        }
    }

    private static String safeName(String name, String fallback) {
        String safe = name == null ? "" : name.replace('/', '_').replace('\\', '_').trim();
        return safe.isEmpty() ? fallback : safe;
    }

    /**
     * Creates the folder when needed and returns a file in it that does not exist yet.
     */
    private static File uniqueFile(File dir, String name) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, base + " (" + i + ")" + ext);
        }
        return file;
    }

    private static void scanFile(Context context, File file) {
        if (context != null) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        }
    }

    private static void showToast(final Context context, final String text) {
        if (context == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            }
        });
    }
}
