/*
 * Binds one activity row from an ActivitiesBean: address, topic, recorder, host, a start-to-end
 * date range and a delete icon. bindHolder acts only on type-180 models with a non-null bean, and
 * reads model.extra as a string tag that separates current from history items. The delete icon
 * reports code 606 and the bind position to the OnResultCallback. For current items the icon's
 * visibility is decided again at the end by browse mode or by
 * DataPermissionTools.permission_activity_func, so that block must stay after the first visibility
 * set.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.ActivitiesBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

public class TypeHolderActivitiesViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private TextView tv_activites_date;
    private TextView tv_activites_addr;
    private TextView tv_activites_org;
    private TextView tv_activites_name;
    private TextView tv_activites_rec;
    /**
     * Final because it is assigned only once, in the constructor.
     */
    private final ImageView mIv_delete;

    private OnResultCallback onResultCallback;



    public TypeHolderActivitiesViewHolder(Context context, View itemView, MyItemClickListener listener, OnResultCallback onResultCallback) {
        super(itemView, listener);
        this.mContext = context;

        itemView.setOnClickListener(this);

        this.onResultCallback = onResultCallback;

        tv_activites_date = (TextView) itemView.findViewById(R.id.tv_activites_date);
        tv_activites_addr = (TextView) itemView.findViewById(R.id.tv_activites_addr);
        tv_activites_org = (TextView) itemView.findViewById(R.id.tv_activites_org);
        tv_activites_name = (TextView) itemView.findViewById(R.id.tv_activites_name);
        tv_activites_rec = (TextView) itemView.findViewById(R.id.tv_activites_rec);
        mIv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
    }

    @Override
    public void bindHolder(DataModel model, int position) {
        if(model.type != 180){
            return;
        }

        ActivitiesBean bean = (ActivitiesBean) model.object;
        if(bean == null){
            return;
        }

        // Callers must put a non-null String tag in model.extra; both the cast and the
        // equalsIgnoreCase calls depend on it.
        String tag = (String)model.extra;
        // History rows use INVISIBLE, which keeps the icon's space in the layout; a tag matching
        // neither value leaves the visibility from the previous bind.
        if(tag.equalsIgnoreCase("model_activices_current")){
            mIv_delete.setVisibility(View.VISIBLE);
        }else if(tag.equalsIgnoreCase("model_activices_history")){
            mIv_delete.setVisibility(View.INVISIBLE);
        }

        if(!TextUtils.isEmpty(bean.getMtngWhere())){
            tv_activites_addr.setText(bean.getMtngWhere());
        }else {
            tv_activites_addr.setText("");
        }

        if(!TextUtils.isEmpty(bean.getMtngTopic())){
            tv_activites_name.setText(bean.getMtngTopic());
        }else {
            tv_activites_name.setText("");
        }

        if(!TextUtils.isEmpty(bean.getRecoder())){
            tv_activites_rec.setText(bean.getRecoder());
        }else {
            tv_activites_rec.setText("");
        }

        if(!TextUtils.isEmpty(bean.getHost())){
            tv_activites_org.setText(bean.getHost());
        }else {
            tv_activites_org.setText("");
        }

        // Start and end times both go to DateUtil.getDateFormat3, which yields the single range
        // string shown.
        String dateFormat = DateUtil.getDateFormat3(bean.getStartTime(),bean.getEndTime());
        tv_activites_date.setText(dateFormat);

        // The lambda captures the position passed to this bind, not getAdapterPosition, so a tap
        // reports the index from the last bind.
        mIv_delete.setOnClickListener((v) -> {

            if(onResultCallback != null){
                onResultCallback.onResultBack(606,position);
            }
        });

        if(tag.equalsIgnoreCase("model_activices_current")){
            // Browse mode removes the icon with GONE, overriding the VISIBLE set above; otherwise
            // the permission helper gets the last say on the icon.
            if(!TextUtils.isEmpty(model.mode) && model.mode.equalsIgnoreCase("browse_mode")){
                mIv_delete.setVisibility(View.GONE);
            }else {
                DataPermissionTools.permission_activity_func(mIv_delete);
            }
        }

    }
}
