/*
 * Maps a JsonBaseBo into a result of the caller's type T.
 */
package cn.com.brirerel.party.arch.utils;

import cn.com.brirerel.party.arch.bean.JsonBaseBo;

/*自定义回调接口，从 JsonBaseBo 中取出结果对象*/
public interface MyCallBack<T>
{
    T getBean(JsonBaseBo base);
}
