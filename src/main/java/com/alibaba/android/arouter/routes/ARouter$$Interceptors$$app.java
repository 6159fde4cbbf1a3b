/*
 * Fills a caller-supplied map with two interceptor classes, each keyed by a distinct integer, so
 * the router can look them up and instantiate them.
 */
package com.alibaba.android.arouter.routes;

import cn.com.brirerel.party.handler.LoginInterceptor;
import cn.com.brirerel.party.handler.UpdateInterceptor;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // Each key must be unique, since putting a repeated key into a Map replaces the class stored
    // earlier.
    interceptors.put(665, UpdateInterceptor.class);
    interceptors.put(666, LoginInterceptor.class);
  }
}
