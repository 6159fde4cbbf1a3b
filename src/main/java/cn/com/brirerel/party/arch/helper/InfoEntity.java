package cn.com.brirerel.party.arch.helper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes one page of a tab pager: its title, the model that picks the fragment, an optional
 * business type, and the browse mode and department when another organisation is being viewed.
 * Passed to the page fragments as the "arg_info_entity" argument.
 */
public class InfoEntity implements Parcelable {
    private String title;
    private String model;
    private String type;
    private String business_mode;
    private String deptId;

    public InfoEntity(String title, String model) {
        this(title, model, null);
    }

    public InfoEntity(String title, String model, String type) {
        this.title = title;
        this.model = model;
        this.type = type;
    }

    protected InfoEntity(Parcel in) {
        title = in.readString();
        model = in.readString();
        type = in.readString();
        business_mode = in.readString();
        deptId = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getModel() {
        return model;
    }

    public String getType() {
        return type;
    }

    public String getBusiness_mode() {
        return business_mode;
    }

    public void setBusiness_mode(String business_mode) {
        this.business_mode = business_mode;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(model);
        dest.writeString(type);
        dest.writeString(business_mode);
        dest.writeString(deptId);
    }

    public static final Creator<InfoEntity> CREATOR = new Creator<InfoEntity>() {
        @Override
        public InfoEntity createFromParcel(Parcel in) {
            return new InfoEntity(in);
        }

        @Override
        public InfoEntity[] newArray(int size) {
            return new InfoEntity[size];
        }
    };
}
