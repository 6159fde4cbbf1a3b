/*
 * Static helpers that put fragments into a container view through a FragmentManager, each in one
 * transaction that is committed at once. The plain adds leave the back stack alone. The tag-based
 * helpers skip a fragment that is already added and record the add on the back stack under one
 * shared name, so a back press or popBackStack undoes it. addFragByTag also sets slide animations.
 */
package cn.com.brirerel.party.arch.utils;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.com.brirerel.party.R;

import java.util.List;

public class ActivityUtils {
    public static void addFragToAct(@NonNull FragmentManager fragmentManager,
                                    @NonNull Fragment fragment, int containerId) {
        // commit() schedules the transaction rather than running it now, and it throws
        // IllegalStateException if the activity state has already been saved.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, fragment);
        transaction.commit();
    }

    public static void addFragToAct(@NonNull FragmentManager fragmentManager,
                                    @NonNull List<Fragment> fragments, int containerId) {
        // All fragments share one transaction, so they are added together and in list order. An
        // empty list commits an empty transaction.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerId, fragment);
        }
        transaction.commit();
    }

    /**
     * 根据tag添加 fragment（带动画并加入回退栈）
     * 已添加的 fragment 不重复添加
     */
    public static void addFragByTag(@NonNull FragmentManager manager, @NonNull Fragment fragment,
                                    int frameId, String tag) {
        // The isAdded check prevents a second add of the same instance, which FragmentManager
        // would reject with IllegalStateException.
        if (!fragment.isAdded()) {
            FragmentTransaction ft = manager.beginTransaction();
            //跳入动画和跳出动画有重合的部分时，跳出动画会被跳入动画给盖住
            ft.setCustomAnimations(
                    R.anim.fragment_slide_left_enter,//根据 Fragment 新出现的方式和消失的方式，聚定了转移过程中应该执行哪些动画。 该方法接收四个资源 ID, 包括 enter(动画播放 Fragment 从右边向左侧进入屏幕的方式)
                    R.anim.fragment_slide_left_exit,//退出了一个Fragment 该动画播放 Fragment 离开屏幕的方式
                    R.anim.fragment_slide_right_enter,// 弹出后退栈时，重新显示的 Fragment 进入屏幕的动画
                    R.anim.fragment_slide_right_exit// 弹出后退栈时，被移除的 Fragment 离开屏幕的动画
            );
            ft.add(frameId, fragment, tag);
            // Every tag-based add uses the same back stack name, so one back press removes only
            // the latest add, together with its animation.
            ft.addToBackStack("stack_common");
            ft.commit();
        }
    }

    /**
     * Same as addFragByTag, but with the default transition instead of slide animations.
     */
    public static void addFragByTag2(@NonNull FragmentManager manager, @NonNull Fragment fragment,
                                     int frameId, String tag) {
        if (!fragment.isAdded()) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(frameId, fragment, tag);
            ft.addToBackStack("stack_common");  // <-- add this to the transaction
            ft.commit();
        }
    }

    public static void popBackStack(@NonNull FragmentManager manager) {
        // Runs pending transactions, then pops the top entry at once. The boolean result, false
        // when the stack is empty, is ignored.
        manager.popBackStackImmediate();
    }

    /**
     * Behaves the same as the single-fragment addFragToAct.
     */
    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                             @NonNull Fragment fragment, int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.commit();
    }

    public static void addFragmentsToActivity(@NonNull FragmentManager fragmentManager,
                                              @NonNull List<Fragment> fragments, int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(frameId, fragment);
        }
        transaction.commit();
    }
    public static void addFragmentToActivityByTag2(@NonNull FragmentManager manager, @NonNull Fragment fragment,
                                                   int frameId, String tag) {
        if (!fragment.isAdded()) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(frameId, fragment, tag);
            ft.addToBackStack("stack_common");  // <-- add this to the transaction
            ft.commit();
        }
    }
}
