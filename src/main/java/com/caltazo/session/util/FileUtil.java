/*
 * Saves content to shared storage in three ways: it streams a URL into a file in Download, draws a
 * ScrollView's whole content into a bitmap, and writes a bitmap as JPEG into Pictures. Both
 * writers pick their folder through directory, which creates it when missing. Both report the
 * outcome through showToast, which posts to the main thread, so they may run on any thread. One
 * OkHttpClient is shared by every download.
 */
package com.caltazo.session.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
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
 * ask for WRITE_EXTERNAL_STORAGE before calling. A file of the same name is replaced.
 */
public class FileUtil {

    private static final String TAG = "FileUtil";
    /**
     * One client serves all downloads, so they share its connection pool and threads instead of
     * creating new ones for each call.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * 下载文件到手机的 Download 目录。
     * Returns at once: the request runs on OkHttp's background threads, and when it ends a Toast
     * on the main thread tells the user where the file was saved or that the download failed.
     */
    public static void downLoadFile(Context context, String url, final String fileName) {
        // Keeps the application context rather than the caller's, so a closed activity is not held
        // until the download ends and the toast can still show after that activity is gone.
        final Context appContext = context.getApplicationContext();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.d(TAG, "下载失败：" + e);
                showToast(appContext, "下载失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the HTTP error
                // branch, which frees the connection.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // Replies outside the 2xx range become an IOException, so they reach the
                        // same failure toast as read and write errors.
                        throw new IOException("HTTP " + response.code());
                    }
                    // The directory is resolved on each call, so a missing Download folder is
                    // created on demand.
                    File file = new File(directory(Environment.DIRECTORY_DOWNLOADS), fileName);
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        // Copies in 8 KB chunks and writes only len bytes each time, because a
                        // read often fills less than the whole buffer.
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    showToast(appContext, "文件已保存到：" + file.getAbsolutePath());
                } catch (IOException e) {
                    LogUtils.d(TAG, "下载失败：" + e);
                    showToast(appContext, "下载失败");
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
            // The child's bottom margin counts toward the height, because getBottom ends at the
            // child's own edge and does not include the margin.
            bottomMargin = ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).bottomMargin;
        }
        int width = scrollView.getWidth();
        // Takes the larger of the visible height and the child's full extent; for example, a 1000
        // px tall view whose child ends at 2400, with a 40 margin and 16 padding, gives 2456.
        int height = Math.max(scrollView.getHeight(), child.getBottom() + bottomMargin + scrollView.getPaddingBottom());
        if (width <= 0 || height <= 0) {
            return null;
        }
        // ARGB_8888 takes 4 bytes per pixel, so a 1080 by 5000 capture needs about 21.6 MB.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills with white first, so parts the child leaves transparent come out white in the
        // capture.
        canvas.drawColor(Color.WHITE);
        // Draws the child at its offset inside the ScrollView without the scroll position, so the
        // capture always starts at the top of the content, whatever is scrolled into view.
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
     */
    public static void saveBitmap2Gallery(String name, Bitmap bitmap) {
        // No Context is passed in, so the application one is used; it is null if MyApplication has
        // not run onCreate yet.
        Context context = MyApplication.getMyContext();
        if (bitmap == null) {
            showToast(context, "保存失败");
            return;
        }
        // ".jpg" is always appended, so a name that already ends in .jpg gets the extension twice.
        File file = new File(directory(Environment.DIRECTORY_PICTURES), name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 90 on the 0 to 100 scale; the success toast follows whenever no IOException
            // is raised.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            showToast(context, "图片已保存到相册");
        } catch (IOException e) {
            LogUtils.d(TAG, "保存图片失败：" + e);
            showToast(context, "保存失败");
        }
    }

    private static File directory(String type) {
        File dir = Environment.getExternalStoragePublicDirectory(type);
        // The result of mkdirs is not checked; if the folder cannot be made, the later
        // FileOutputStream throws, and the caller reports failure.
        dir.mkdirs();
        return dir;
    }

    private static void showToast(final Context context, final String text) {
        // Posting to the main looper lets a toast be shown from OkHttp worker threads, which have
        // no Looper of their own; on the main thread it only delays the toast to the next loop
        // pass.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            }
        });
    }
}
