/*
 * Tests the project detail screen. It covers tabs tapped before data arrives, plan counts and
 * totals for all days, the summary pager, the status tabs, narrowing to one day from the server's
 * date list, and downloading a plan sheet. Downloading first shows the app's own
 * storage-permission dialog and then the system request. Once permission is granted, the server
 * sends the file to public Downloads and a toast shows its path.
 */
package com.caltazo.session.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.caltazo.session.Administrator.ProjectDetailActivity;
import com.caltazo.session.R;
import com.caltazo.session.util.DensityUtil;
import com.caltazo.session.util.DeviceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;

public class ProjectDetailActivityTest extends AdminTest {

    @Test
    public void plansByTabAndDateThenAPlansSheetIsDownloaded() throws Exception {
        // Inside beforeTheServerAnswers the screen opens and a tab is tapped while no plans exist.
        // The list must then have an adapter with zero rows rather than fail.
        ProjectDetailActivity a = beforeTheServerAnswers(() -> {
            ProjectDetailActivity opened = open(ProjectDetailActivity.class, with(admin()));
            // a tab tapped before the plans arrive: an empty list
            click(root(opened), R.id.ll_project_detail_all_data_tab);
            assertEquals(0, ((ListView) opened.findViewById(R.id.lv_project_detail_all_data)).getAdapter().getCount());
            return opened;
        });
        View root = a.getWindow().getDecorView();
        // no date chosen: the plans of every day
        waitForText(root, R.id.tv_project_detail_all_data_tab, "全部方案(3)");
        assertEquals("优化中(2)", text(root, R.id.tv_project_detail_doing_data_tab));
        assertEquals("已完成(1)", text(root, R.id.tv_project_detail_done_data_tab));
        assertEquals("510", text(root, R.id.tv_project_detail_allnum));
        assertEquals("5950.00", text(root, R.id.tv_project_detail_lockmoney));
        ViewPager pager = root.findViewById(R.id.vp_project_detail);
        // The summary pager has two pages. The right arrow on the first page moves the pager to
        // page 1.
        assertEquals(2, pager.getAdapter().getCount());
        View first = pager.getChildAt(0);
        assertEquals("27.78%", text(first, R.id.cv_project_detail_pencent));
        click(first, R.id.iv_project_detail_rightArr);
        assertEquals(1, pager.getCurrentItem());

        ListView plans = root.findViewById(R.id.lv_project_detail_all_data);
        click(root, R.id.ll_project_detail_done_data_tab);
        // The done tab filters the list to its single plan, which shows the done block with
        // 4200.00.
        assertEquals(1, plans.getAdapter().getCount());
        View done = row(plans, 0);
        assertEquals("已完成", text(done, R.id.project_detail_item_status));
        assertEquals(View.VISIBLE, done.findViewById(R.id.ll_project_detail_list_item_ywc).getVisibility());
        assertEquals("4200.00", text(done, R.id.tv_project_detail_list_item_ywc_lockmoney));
        // The percent label is placed along a track that is the screen width minus 72dp. For the
        // done plan its left margin must equal that track minus 100 pixels.
        int track = DeviceUtils.getScreenSize(a).x - DensityUtil.dip2px(a, 72);
        assertEquals(track - 100, ((RelativeLayout.LayoutParams) done.findViewById(R.id.tv_percent_project_detail_list_item).getLayoutParams()).leftMargin);
        click(root, R.id.ll_project_detail_doing_data_tab);
        assertEquals(2, plans.getAdapter().getCount());

        // one day picked from the dates the server lists
        click(root, R.id.tv_project_detail_time);
        // pick(1) chooses the second date the server lists, two days ago. The tabs and totals
        // narrow to that day: one plan and 300.
        pick(1);
        String day = LocalDate.now().minusDays(2).toString();
        waitForText(root, R.id.tv_project_detail_all_data_tab, "全部方案(1)");
        assertEquals(day, text(root, R.id.tv_project_detail_time));
        assertEquals("300", text(root, R.id.tv_project_detail_allnum));

        // the sheet: storage permission asked first, then the file comes from the server
        click(row(plans, 0), R.id.tv_project_detail_down);
        // The download tap first shows the app's permission dialog. Only its OK button triggers
        // the system request for WRITE_EXTERNAL_STORAGE.
        View ask = ShadowAlertDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("请打开存储权限", text(ask, R.id.tv_permission_request_msg_title));
        click(ask, R.id.tv_permission_request_msg_ok);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is applied to the shadow application and then delivered by hand with request
        // code 1, which resumes the download.
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("文件已保存到："));
        // The file is named after the plan and stored in public Downloads. The toast must carry
        // the absolute path, and the content, read as UTF-8, must hold the plan's comma-separated
        // row with the chosen day.
        File sheet = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "首日黄金场锁座.xlsx");
        assertEquals("文件已保存到：" + sheet.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        String content = new String(Files.readAllBytes(sheet.toPath()), StandardCharsets.UTF_8);
        assertTrue(content.contains("HD001,首日黄金场锁座,已完成," + day));
    }
}
