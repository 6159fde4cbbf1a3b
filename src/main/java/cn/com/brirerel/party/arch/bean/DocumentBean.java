package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

/**
 * A document shown by DocFileDisplayActivity: its id (lgcSn, 0 when none), file name and type.
 */
public class DocumentBean implements Serializable {

    private static final long serialVersionUID = 6150293847561029384L;

    private int doc_id;
    private String file_name;
    private int type;

    public int getDoc_id() {
        return doc_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public int getType() {
        return type;
    }
}
