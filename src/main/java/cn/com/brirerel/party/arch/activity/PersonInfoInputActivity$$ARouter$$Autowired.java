/*
 * Copies the "title" and "content" string extras from a PersonInfoInputActivity's intent into its
 * fields; either field is null when the caller did not send it.
 */
package cn.com.brirerel.party.arch.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonInfoInputActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a PersonInfoInputActivity, or this cast fails.
    PersonInfoInputActivity substitute = (PersonInfoInputActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.content = substitute.getIntent().getStringExtra("content");
  }
}
