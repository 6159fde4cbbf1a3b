/*
 * Binds the course-creation name row and only acts on type-280 items that carry a CourseBean. It
 * shows the required marker and the label, fills the EditText with the bean's name, and attaches a
 * MagicTextLengthWatcher set up with a 2000-character limit, type 211 and the OnResultCallback.
 * The watcher is kept in a field so the next bind of this reused holder can detach it before
 * adding its replacement.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.CourseBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.utils.MagicTextLengthWatcher;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.KeyboardHelper;

//创建课程 课程名字
public class TypeLearnCreateNameViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private TextView tv_name_tag;
    private ImageView iv_name_request_tag;
    private EditText et_name;
    private OnResultCallback mOnResultCallback;
    private TextWatcher mNameWatcher;

    public TypeLearnCreateNameViewHolder(Context mContext, View itemView, MyItemClickListener mOnItemClickCallback, OnResultCallback mOnResultCallback) {
        super(itemView, mOnItemClickCallback);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        this.mOnResultCallback = mOnResultCallback;
        tv_name_tag = itemView.findViewById(R.id.tv_name_tag);
        iv_name_request_tag = itemView.findViewById(R.id.iv_name_request_tag);
        et_name = itemView.findViewById(R.id.et_name);

        //隐藏键盘
        KeyboardHelper.getInstance().hideKeyBoard(et_name);
    }

    @Override
    public void bindHolder(DataModel dataModel, int pos) {
        if(dataModel.type != 280){
            return;
        }
        CourseBean courseBean = (CourseBean) dataModel.object;
        // A null bean returns before the watcher is set up, so the field keeps the text and the
        // watcher from the earlier bind.
        if(courseBean == null){
            return;
        }
        boolean isRequest = dataModel.aBoolean;
        if(isRequest){
            iv_name_request_tag.setVisibility(View.VISIBLE);
        }else{
            iv_name_request_tag.setVisibility(View.GONE);
        }
        String title = dataModel.extra instanceof String ? (String) dataModel.extra : "";
        if(!TextUtils.isEmpty(title)){
            tv_name_tag.setText(title);
        }


        String content = courseBean.name;
        // An empty name leaves the field's existing text in place.
        if(!TextUtils.isEmpty(content)){
            et_name.setText(content);
        }

        //添加textWatcher
        if(mNameWatcher != null){
            // EditText keeps every TextWatcher added to it, so without this removal each rebind
            // would add another watcher and one edit would be reported once per bind.
            et_name.removeTextChangedListener(mNameWatcher);
        }
        mNameWatcher = new MagicTextLengthWatcher.Builder()
                .withEt_src(et_name)
                .withMaxLength(2000)
                .withOnResultCallback(mOnResultCallback)
                .withType(211)
                .build();
        // The watcher is added after the field is filled, so it does not see the text set by this
        // bind.
        et_name.addTextChangedListener(mNameWatcher);
    }
}
