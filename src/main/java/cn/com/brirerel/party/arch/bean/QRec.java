/*
 * Public-field holder for content, a reason and two string lists, man_ids and pic_ids.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

public class QRec {
    public String content;
    public String reason;
    public List<String> man_ids;
    public List<String> pic_ids;
}
