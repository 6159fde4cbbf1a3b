/*
 * Fills CheckNoPassActivity's autowired fields from its launching intent when ARouter injects it:
 * "BlackLogBean" is read as a Serializable and "type" as a string, and either is null when its
 * extra is absent.
 */
package cn.com.brirerel.party.arch.activity;

import cn.com.brirerel.party.arch.bean.BlackLogBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CheckNoPassActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckNoPassActivity substitute = (CheckNoPassActivity)target;
    substitute.mBlackLogBean = (BlackLogBean) substitute.getIntent().getSerializableExtra("BlackLogBean");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
