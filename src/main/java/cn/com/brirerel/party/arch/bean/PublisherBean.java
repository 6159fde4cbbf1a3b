package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

/**
 * 发布人: who published an item. pubId is the publisher's user id, compared with the logged-in
 * user to allow deleting.
 */
public class PublisherBean implements Serializable {

    private static final long serialVersionUID = 4610293847561029387L;

    private int pubId;
    private String userName;
    private String userPic;
    private String position;

    public int getPubId() {
        return pubId;
    }

    public void setPubId(int pubId) {
        this.pubId = pubId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getPosition() {
        return position;
    }
}
