package cn.com.brirerel.party.arch.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.BlackLogTypeBean;
import cn.com.brirerel.party.arch.fragment.DemoFragment;
import cn.com.brirerel.party.arch.fragment.TodoActivitiesRecFragment;
import cn.com.brirerel.party.arch.fragment.TodoAssessAgainFragment;
import cn.com.brirerel.party.arch.fragment.TodoConferenceRecFragment;
import cn.com.brirerel.party.arch.fragment.TodoCourseAssessFragment;
import cn.com.brirerel.party.arch.fragment.TodoCourseOfflineRecFragment;
import cn.com.brirerel.party.arch.fragment.TodoNewsAssessFragment;
import cn.com.brirerel.party.arch.fragment.TodoStudyNoteFragment;
import cn.com.brirerel.party.arch.fragment.TodoTaskFragment;
import cn.com.brirerel.party.arch.utils.ActivityUtils;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.leakcanary.RefWatcher;

@Route(path = "/ui/todo/serials")
public class TodoSerialsActivity extends NormalBaseActivity {

 private Context mContext;
 private Unbinder mUnbinder;

 private BlackLogTypeBean todoBean;

 @BindView(R.id.fl_fragment_container)
 FrameLayout flFragmentContainer;

 /**
  * Only the field of the branch taken is assigned, and the others stay null.
  */
 TodoNewsAssessFragment newsAssessFragment;
 TodoActivitiesRecFragment todoActivitiesRecFragment;
 TodoConferenceRecFragment todoConferenceRecFragment;
 TodoCourseOfflineRecFragment todoCourseOfflineRecFragment;
 TodoCourseAssessFragment todoCourseAssessFragment;
 TodoAssessAgainFragment todoAssessAgainFragment;
 TodoStudyNoteFragment todoStudyNoteFragment;
 TodoTaskFragment todoTaskFragment;

 //自定义了一个Demo 占位符
 DemoFragment demoFragment;
 
 @Override
 protected void onCreate(@Nullable Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  mContext = this;
  setContentView(R.layout.activity_common);
  mUnbinder = ButterKnife.bind(this);

  AppManager.getAppManager().addActivity(this);
  StatusBarUtil3.setTranslucentAndAssistActivity(this);
  getExtraData();

  // With no bean, the container stays empty.
  if(todoBean!=null){
   // getType() must not be null, or this first comparison throws NullPointerException. Case is
   // ignored, so "record_act" also selects the activity-record fragment.
   if(todoBean.getType().equalsIgnoreCase("RECORD_ACT")){
    // On recreation the intent is the same, so the same branch runs and any restored fragment has
    // this class, which keeps the cast valid.
    todoActivitiesRecFragment =
            (TodoActivitiesRecFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fl_fragment_container);
    if (todoActivitiesRecFragment == null) {
     todoActivitiesRecFragment = TodoActivitiesRecFragment.newInstance(todoBean);
     ActivityUtils.addFragmentToActivity(
             getSupportFragmentManager(), todoActivitiesRecFragment, R.id.fl_fragment_container);
    }
   }else if(todoBean.getType().equalsIgnoreCase("RECORD_MEETING")){
    todoConferenceRecFragment =
            (TodoConferenceRecFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fl_fragment_container);
    if (todoConferenceRecFragment == null) {
     todoConferenceRecFragment = TodoConferenceRecFragment.newInstance(todoBean);
     ActivityUtils.addFragmentToActivity(
             getSupportFragmentManager(), todoConferenceRecFragment, R.id.fl_fragment_container);
    }
   }else if(todoBean.getType().equalsIgnoreCase("RECORD_COURSE")){
    todoCourseOfflineRecFragment =
            (TodoCourseOfflineRecFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fl_fragment_container);
    if (todoCourseOfflineRecFragment == null) {
     todoCourseOfflineRecFragment = TodoCourseOfflineRecFragment.newInstance(todoBean);
     ActivityUtils.addFragmentToActivity(
             getSupportFragmentManager(), todoCourseOfflineRecFragment, R.id.fl_fragment_container);
    }
   }else if(todoBean.getType().equalsIgnoreCase("COURSE_CHECK")){
    todoCourseAssessFragment =
            (TodoCourseAssessFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fl_fragment_container);
    if (todoCourseAssessFragment == null) {
     todoCourseAssessFragment = TodoCourseAssessFragment.newInstance(todoBean);
     ActivityUtils.addFragmentToActivity(
             getSupportFragmentManager(), todoCourseAssessFragment, R.id.fl_fragment_container);
    }
   }else if(todoBean.getType().equalsIgnoreCase("NEWS_CHECK")){
    newsAssessFragment =
            (TodoNewsAssessFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fl_fragment_container);
    if (newsAssessFragment == null) {
     newsAssessFragment = TodoNewsAssessFragment.newInstance(todoBean);
     ActivityUtils.addFragmentToActivity(
             getSupportFragmentManager(), newsAssessFragment, R.id.fl_fragment_container);
    }
   }else if(todoBean.getType().equalsIgnoreCase("REJEC_RECHECK")){
    todoAssessAgainFragment =
            (TodoAssessAgainFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fl_fragment_container);
    if (todoAssessAgainFragment == null) {
     todoAssessAgainFragment = TodoAssessAgainFragment.newInstance(todoBean);
     ActivityUtils.addFragmentToActivity(
             getSupportFragmentManager(), todoAssessAgainFragment, R.id.fl_fragment_container);
    }
   }else if(todoBean.getType().equalsIgnoreCase("NOTE_STUDY")){
    todoStudyNoteFragment =
            (TodoStudyNoteFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fl_fragment_container);
    if (todoStudyNoteFragment == null) {
     todoStudyNoteFragment = TodoStudyNoteFragment.newInstance(todoBean);
     ActivityUtils.addFragmentToActivity(
             getSupportFragmentManager(), todoStudyNoteFragment, R.id.fl_fragment_container);
    }
   }else if(todoBean.getType().equalsIgnoreCase("TASK")){
    todoTaskFragment =
            (TodoTaskFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fl_fragment_container);
    if (todoTaskFragment == null) {
     todoTaskFragment = TodoTaskFragment.newInstance(todoBean);
     ActivityUtils.addFragmentToActivity(
             getSupportFragmentManager(), todoTaskFragment, R.id.fl_fragment_container);
    }
   }else {
    demoFragment =
            (DemoFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fl_fragment_container);
    if (demoFragment == null) {
     demoFragment = DemoFragment.newInstance();
     ActivityUtils.addFragmentToActivity(
             getSupportFragmentManager(), demoFragment, R.id.fl_fragment_container);
    }
   }
  }

 }

 private void getExtraData() {
  // getSerializableExtra returns null when the key is absent. The cast throws ClassCastException
  // if the extra holds some other Serializable type.
  todoBean = (BlackLogTypeBean) getIntent().getSerializableExtra("TODOBEAN");
 }

 @Override
 protected void onDestroy() {
  // Clears the bound fields before the activity is torn down.
  mUnbinder.unbind();
  AppManager.getAppManager().finishActivity(this);
  RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
  // getRefWatcher can return null, and then leak watching is skipped.
  if (refWatcher != null) {
   refWatcher.watch(this);
  }
  super.onDestroy();
 }
}
