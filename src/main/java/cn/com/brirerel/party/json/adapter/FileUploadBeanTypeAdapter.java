/*
 * Maps uploaded-file metadata between JSON and FileUploadBean. read copies eight recognised keys
 * into a builder-made bean and skips all others. write emits seven of them as one flat object,
 * without transformFilePath.
 */
package cn.com.brirerel.party.json.adapter;

import cn.com.brirerel.party.arch.bean.FileUploadBean;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * json文件上传对象
 */

public class FileUploadBeanTypeAdapter extends TypeAdapter<FileUploadBean> {

    @Override
    public void write(JsonWriter out, FileUploadBean value) throws IOException {
        out.beginObject();
        out.name("fileId").value(value.fileId);
        out.name("fileName").value(value.fileName);
        out.name("fileSize").value(value.fileSize);
        out.name("suffix").value(value.suffix);
        out.name("storagePath").value(value.storagePath);
        out.name("storageGroup").value(value.storageGroup);
        out.name("videoTimeLen").value(value.videoTimeLen);
        out.endObject();
    }

    @Override
    public FileUploadBean read(JsonReader in) throws IOException {

        // Keys absent from the JSON keep the builder's defaults.
        FileUploadBean fileUploadBean = new FileUploadBean.Builder().builder();

        in.beginObject();
        while( in.hasNext() ){
            switch(in.nextName()){
                case "fileId":
                    fileUploadBean.fileId = in.nextString();
                    break;
                case "fileName":
                    fileUploadBean.fileName = in.nextString();
                    break;
                case "fileSize":
                    // nextLong accepts a JSON number or a quoted integer such as "2048". A
                    // fractional or non-numeric value throws NumberFormatException and aborts the
                    // whole read.
                    fileUploadBean.fileSize = in.nextLong();
                    break;
                case "suffix":
                    fileUploadBean.suffix = in.nextString();
                    break;
                case "storagePath":
                    fileUploadBean.storagePath = in.nextString();
                    break;
                case "storageGroup":
                    fileUploadBean.storageGroup = in.nextString();
                    break;
                case "videoTimeLen":
                    // videoTimeLen is read the same way as fileSize, as a whole long.
                    fileUploadBean.videoTimeLen = in.nextLong();
                    break;
                case "transformFilePath":
                    // transformFilePath is only read. write never emits it, so it is lost when a
                    // bean is written and read back.
                    fileUploadBean.transformFilePath = in.nextString();
                    break;
                default:
                    // Skipping unknown keys lets the server add fields without breaking parsing.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
        return fileUploadBean;
    }

}
