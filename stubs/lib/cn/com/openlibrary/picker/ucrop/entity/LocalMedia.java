// Stand-in for cn.com.openlibrary.picker.ucrop.entity.LocalMedia (no served artifact): only the members this app calls.
package cn.com.openlibrary.picker.ucrop.entity;

import java.io.Serializable;

/** A picked picture or video, as a local file path. */
public class LocalMedia implements Serializable {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
