package cn.com.brirerel.party;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.brirerel.party.arch.activity.CoursePlanActivity;
import cn.com.brirerel.party.arch.activity.HomePageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Course plans, online and offline courses, study notes and study points, from the work tab. */
public class CourseTest extends AppTest {

    @Test
    public void thePlanListsCoursesAndDeletingOneRemovesIt() {
        CoursePlanActivity plan = openPlan();
        assertShows("学习党章党规");
        assertShows("重温入党誓词");
        View row = find(plan.getWindow().getDecorView(), "学习党章党规");
        while (row.findViewById(R.id.iv_course_delete) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_course_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(device.waitFor(() -> !device.shows("学习党章党规")));
        ((TabLayout) plan.findViewById(R.id.tabs)).getTabAt(1).select();
        assertShows("2023年度理论学习");
    }

    private CoursePlanActivity openPlan() {
        HomePageActivity home = loginAs(SECRETARY, SECRETARY_PASSWORD);
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(3).select();
        assertShows("党课计划");
        tap("党课计划");
        return device.waitForFront(CoursePlanActivity.class);
    }

    /** Taps the clickable view that shows the text (or holds the view showing it). */
    private void tap(String text) {
        View v = find(device.front().getWindow().getDecorView(), text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        device.advance(300);
    }

    private static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
