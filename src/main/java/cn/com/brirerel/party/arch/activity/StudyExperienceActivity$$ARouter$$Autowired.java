/*
 * Fills the activity's courseID from the launching intent's "course_id" string extra when ARouter
 * injection runs, after first fetching the serialization service through ARouter.
 */
package cn.com.brirerel.party.arch.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StudyExperienceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StudyExperienceActivity substitute = (StudyExperienceActivity)target;
    // A missing extra leaves courseID null.
    substitute.courseID = substitute.getIntent().getStringExtra("course_id");
  }
}
