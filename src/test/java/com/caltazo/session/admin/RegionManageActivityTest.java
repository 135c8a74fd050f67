/*
 * Tests the region manager list and its add/edit form. The list loads its rows from the server and
 * is kept in an ActivityController, so pause and resume can make it reload after the form
 * finishes. The form checks its fields on the device first and then relies on the server to reject
 * a duplicate phone or a budget over the free amount. A successful save finishes the form.
 */
package com.caltazo.session.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import com.caltazo.session.Administrator.RegionManageActivity;
import com.caltazo.session.Administrator.RegionManageAddActivity;
import com.caltazo.session.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class RegionManageActivityTest extends AdminTest {

    @Test
    public void addAManagerWithItsChecksThenSeeItInTheList() {
        // The controller is kept so the list can later be paused and resumed to reload. setClass
        // makes the with(...) intent explicit, and roleType 0 gives the area-based form.
        ActivityController<RegionManageActivity> list = Robolectric.buildActivity(RegionManageActivity.class,
                with(admin()).setClass(org.robolectric.RuntimeEnvironment.getApplication(), RegionManageActivity.class).putExtra("roleType", 0)).setup();
        View root = list.get().getWindow().getDecorView();
        ListView rows = root.findViewById(R.id.lv_region_manage);
        // The adapter is set only after the server replies. Two seeded managers are expected.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        View east = row(rows, 0);
        assertEquals("华东区", text(east, R.id.tv_region_manage_item_area));
        assertEquals("李华东", text(east, R.id.tv_region_manage_item_name));
        assertEquals("300000.00", text(east, R.id.tv_region_manage_item_budgetPrice));
        // The overflow label shows the allowed amount to two decimals, or the not-allowed text
        // when there is none.
        assertEquals("允许溢出¥50000.00", text(east, R.id.tv_region_manage_item_addPrice));
        assertEquals("不允许溢出", text(row(rows, 1), R.id.tv_region_manage_item_addPrice));

        click(root, R.id.tv_lv_region_manage_add);
        Intent add = next(list.get());
        // The add button passes type 0. The edit button passes type 1.
        assertEquals(0, add.getIntExtra("type", -1));
        RegionManageAddActivity a = Robolectric.buildActivity(RegionManageAddActivity.class, add).setup().get();
        View form = a.getWindow().getDecorView();
        // Each save attempt stops at the first empty field in order: area, name, phone, budget.
        save(form, "请填写区域名称");
        setText(form, R.id.et_region_manage_add_areaname, "华南区");
        save(form, "请填写责任人姓名");
        setText(form, R.id.et_region_manage_add_managename, "陈华南");
        save(form, "请填写责任人的手机号码");
        setText(form, R.id.et_region_manage_add_sPhone, "13800000002");
        save(form, "请填写预算金额");
        setText(form, R.id.et_region_manage_add_budgetPrice, "500000");
        // the server's own checks: the phone is taken, then more than the 450000 still free
        click(form, R.id.tv_region_manage_add_add);
        waitForToast("该手机号已存在");
        setText(form, R.id.et_region_manage_add_sPhone, "13700000007");
        click(form, R.id.tv_region_manage_add_add);
        waitForToast("预算超出可分配额度，当前可分配¥450000.00");
        assertFalse(a.isFinishing());

        setText(form, R.id.et_region_manage_add_budgetPrice, "100000");
        ((Switch) form.findViewById(R.id.sw_budget_overflow)).setChecked(true);
        assertEquals(View.VISIBLE, form.findViewById(R.id.et_budget_overflow).getVisibility());
        setText(form, R.id.et_budget_overflow, "5000");
        click(form, R.id.tv_region_manage_add_add);
        // A successful save finishes the form. Its result reaches the list only through a reload.
        waitFor(a::isFinishing);

        // Pausing and resuming the list fetches it again, and the new manager is appended as the
        // third row.
        list.pause().resume();
        waitFor(() -> rows.getAdapter().getCount() == 3);
        View south = row(rows, 2);
        assertEquals("华南区", text(south, R.id.tv_region_manage_item_area));
        assertEquals("陈华南", text(south, R.id.tv_region_manage_item_name));
        assertEquals("13700000007", text(south, R.id.tv_region_manage_item_phone));
        assertEquals("100000.00", text(south, R.id.tv_region_manage_item_budgetPrice));
        assertEquals("允许溢出¥5000.00", text(south, R.id.tv_region_manage_item_addPrice));
    }

    @Test
    public void editAManagerThenSeeTheChangeInTheList() {
        ActivityController<RegionManageActivity> list = Robolectric.buildActivity(RegionManageActivity.class,
                with(admin()).setClass(org.robolectric.RuntimeEnvironment.getApplication(), RegionManageActivity.class)).setup();
        View root = list.get().getWindow().getDecorView();
        ListView rows = root.findViewById(R.id.lv_region_manage);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        click(row(rows, 1), R.id.tv_region_manage_item_fix);
        Intent edit = next(list.get());
        assertEquals(1, edit.getIntExtra("type", -1));
        RegionManageAddActivity a = Robolectric.buildActivity(RegionManageAddActivity.class, edit).setup().get();
        View form = a.getWindow().getDecorView();
        assertEquals("华北区", text(form, R.id.et_region_manage_add_areaname));
        assertEquals("王华北", text(form, R.id.et_region_manage_add_managename));
        assertEquals("13800000003", text(form, R.id.et_region_manage_add_sPhone));
        // The edit form is prefilled from the chosen row, with the budget formatted to two
        // decimals.
        assertEquals("200000.00", text(form, R.id.et_region_manage_add_budgetPrice));

        setText(form, R.id.et_region_manage_add_managename, "王新北");
        setText(form, R.id.et_region_manage_add_budgetPrice, "250000");
        ((Switch) form.findViewById(R.id.sw_budget_overflow)).setChecked(true);
        setText(form, R.id.et_budget_overflow, "10000");
        click(form, R.id.tv_region_manage_add_add);
        waitFor(a::isFinishing);

        // The old adapter already holds two rows, so the test waits for a new adapter whose second
        // row shows the new name.
        Object before = rows.getAdapter();
        list.pause().resume();
        waitFor(() -> rows.getAdapter() != before && rows.getChildCount() > 1
                && "王新北".equals(text(rows.getChildAt(1), R.id.tv_region_manage_item_name)));
        View north = rows.getChildAt(1);
        assertEquals("250000.00", text(north, R.id.tv_region_manage_item_budgetPrice));
        assertEquals("允许溢出¥10000.00", text(north, R.id.tv_region_manage_item_addPrice));
    }

    @Test
    public void renamingAManagerKeepsTheOverflowItHas() {
        ActivityController<RegionManageActivity> list = Robolectric.buildActivity(RegionManageActivity.class,
                with(admin()).setClass(org.robolectric.RuntimeEnvironment.getApplication(), RegionManageActivity.class)).setup();
        ListView rows = list.get().findViewById(R.id.lv_region_manage);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        click(row(rows, 0), R.id.tv_region_manage_item_fix);
        RegionManageAddActivity a = Robolectric.buildActivity(RegionManageAddActivity.class, next(list.get())).setup().get();
        // the overflow the manager has shows as on, its amount left empty to keep it
        assertTrue(((Switch) a.findViewById(R.id.sw_budget_overflow)).isChecked());
        setText(a.getWindow().getDecorView(), R.id.et_region_manage_add_managename, "李新东");
        click(a.getWindow().getDecorView(), R.id.tv_region_manage_add_add);
        waitFor(a::isFinishing);

        Object before = rows.getAdapter();
        list.pause().resume();
        waitFor(() -> rows.getAdapter() != before && rows.getChildCount() > 0
                && "李新东".equals(text(rows.getChildAt(0), R.id.tv_region_manage_item_name)));
        assertEquals("允许溢出¥50000.00", text(rows.getChildAt(0), R.id.tv_region_manage_item_addPrice));
    }

    @Test
    public void responsiblePersonFormHasNoAreaToCheck() {
        // With roleType 1 the area field is hidden, and the first check to fail is the name.
        RegionManageAddActivity a = open(RegionManageAddActivity.class, with(user(2, 3, 1, "13800000002", "李华东")).putExtra("roleType", 1));
        View form = a.getWindow().getDecorView();
        assertEquals(View.GONE, form.findViewById(R.id.ll_region_manage_add_areaname).getVisibility());
        assertEquals("责任人姓名", text(form, R.id.tv_region_manage_add_managename));
        click(form, R.id.tv_region_manage_add_add);
        assertEquals("请填写责任人姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());
    }

    private static void save(View form, String toast) {
        // Field checks run on the device, so the toast is read without waiting.
        click(form, R.id.tv_region_manage_add_add);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
