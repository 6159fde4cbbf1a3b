package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

/**
 * 文件上传结果: what the server answers for an uploaded file. Read and written by
 * FileUploadBeanTypeAdapter, which fills the public fields directly.
 */
public class FileUploadBean implements Serializable {

    private static final long serialVersionUID = 7384920165738291046L;

    public String fileId;
    public String fileName;
    public long fileSize;
    public String suffix;
    public String storagePath;
    public String storageGroup;
    public long videoTimeLen;
    public String transformFilePath;

    private FileUploadBean() {
    }

    public static final class Builder {
        public FileUploadBean builder() {
            return new FileUploadBean();
        }
    }
}
