/*
 * Hosts a four-column grid of work tab menu items inside one row of a parent list. For type 143
 * models, bindHolder sets the title from extra and turns the List of TabMenuBean in object into
 * type 140 models for the nested CommonRecyclerViewAdapter, which is created once in the
 * constructor. A tap on a nested item looks up its TabMenuBean and sends it to OnResultCallback
 * with code 910.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.TabMenuBean;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项卡Tab的ViewHolder
 */
public class TypeWorkTabViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private TextView tv_title;  //标题
    private RecyclerView recyclerView;
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;

    private OnResultCallback onResultCallback;  //点击回调

    public TypeWorkTabViewHolder(Context mContext, View itemView, MyItemClickListener itemClickListener, final OnResultCallback onResultCallback) {
        super(itemView, itemClickListener);
        this.mContext = mContext;
        this.onResultCallback = onResultCallback;  //图标接口回调
        itemView.setOnClickListener(this);

        tv_title = (TextView) itemView.findViewById(R.id.tv_title);   //"工作选项卡"

        recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4); //开始创建新的布局管理器对象GridLayoutManager，用于控制布局，并显示子项目的布局方式。
        // Type 140 items take one of the four columns, and any other type spans the full row. For
        // example, four type 140 items fill one row and a fifth item of another type gets its own
        // row. The lookup reads commonRecyclerViewAdapter, which is assigned below; spans are only
        // asked for when items are laid out, which happens after the adapter is set.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //接口接收的参数为需要判断使用多大列间距的child的position
                int type = commonRecyclerViewAdapter.getItemViewType(position);//获取当前需要加载的类型
                if (type == 140) {   //"图片文字列表"
                    return 1;   //返回网络列表的列数 1
                } else {
                    return gridLayoutManager.getSpanCount();
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext); //初始化适配器结构
        recyclerView.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {  //进入对应的页面&类别
                // Any exception, such as a position no longer in the list or an object that is not
                // a TabMenuBean, is printed and the click is dropped.
                try {
                    TabMenuBean bean = (TabMenuBean) commonRecyclerViewAdapter.getDataList().get(position).object;

                    if (onResultCallback != null)  //接口分发
                        onResultCallback.onResultBack(910, bean);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type != 143)
            return;
        String extraStr = "";
        if (dataModel.extra instanceof String) {
            extraStr = (String) dataModel.extra;
        }
        // The title is replaced only by a non-empty String extra. Otherwise it keeps its existing
        // text.
        if (dataModel.extra instanceof String && !TextUtils.isEmpty(extraStr)) {
            tv_title.setText(extraStr);
        }

        // The unchecked cast requires object to be a non-null List of TabMenuBean; a null list
        // would fail in the loop of genDataModels.
        List<TabMenuBean> tabMenuBeans = (List<TabMenuBean>) dataModel.object;

        List<DataModel> dataModels = genDataModels(tabMenuBeans);
        commonRecyclerViewAdapter.setDataList(dataModels);
        // A full refresh replaces whatever grid the previous bind left.
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }

    private List<DataModel> genDataModels(List<TabMenuBean> tabMenuBeans) {
        List<DataModel> res = new ArrayList<>();
        for (TabMenuBean bean : tabMenuBeans) {
            // Every menu entry is wrapped as type 140, so each one takes a single column under the
            // span lookup.
            DataModel tDataModel = new DataModel.Builder().type(140).object(bean).builder();   //"图片文字列表"
            res.add(tDataModel);
        }

        return res;
    }
}
