/*
 * Subclasses the push SDK's JCommonService with only an empty constructor, so all behaviour is
 * inherited.
 */
package cn.com.brirerel.party.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService{
    public PushService(){

    }
}
