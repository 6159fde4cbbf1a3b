/*
 * Shows a list of organizations loaded through OrganizationPresenter and lets the user pick some,
 * then returns the whole list with selection flags to the caller. The caller passes earlier picks
 * under "select_man_list_key", and each load marks loaded items with a matching deptId as
 * selected. Single taps, the select-all button and each load all update one hand-kept counter,
 * isSelectedCount, rather than recounting the list. The list mOrganizations backs the adapter, and
 * the tap and confirm handlers read it directly by position.
 */
package cn.com.brirerel.party.arch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.OrganizationAdapter;
import cn.com.brirerel.party.arch.base.BaseActivity;
import cn.com.brirerel.party.arch.bean.Organization;
import cn.com.brirerel.party.arch.bean.QOrganization;
import cn.com.brirerel.party.arch.contract.OrganizationContract;
import cn.com.brirerel.party.arch.presenter.OrganizationPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/task/organization")
public class OrganizationSelectActivity extends BaseActivity implements OrganizationContract.View{
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_selected_man_num)
    TextView tvSelectedManNum;
    @BindView(R.id.tv_bottom_confirm)
    TextView tvBottomConfirm;
    @BindView(R.id.rv_man)
    RecyclerView rvMan;
    @BindView(R.id.tv_man_num)
    TextView tvManNum;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_bottom_container)
    RelativeLayout rlBottomContainer;
    /**
     * Count shown in tvSelectedManNum, adjusted by +1 or -1 per tap and reset on each load or
     * select-all, never recomputed from the items.
     */
    private int isSelectedCount;
    /**
     * Only the select-all button changes this, so single taps leave it as it was.
     */
    private boolean isAllSelected;
    private ArrayList<Organization> mOrganizations = new ArrayList<>();
    private OrganizationAdapter mOrganizationAdapter;

    private OrganizationPresenter mOrganizationPresenter;
    /**
     * Items from the caller, of which only getDeptId is read when a load arrives.
     */
    private List<Organization> organizations_org;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvToolbarTitle.setText("选择执行组织");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        rlBottomContainer.setVisibility(View.VISIBLE);

        mOrganizationPresenter = new OrganizationPresenter(this);
        // Registering the presenter as a lifecycle observer lets it react to this activity's
        // lifecycle events.
        getLifecycle().addObserver(mOrganizationPresenter);
         organizations_org = (List<Organization>) getIntent().getSerializableExtra("select_man_list_key");
        initRv();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads until a list has arrived: each load rebuilds selection from the passed-in list, not
        // from taps made on this screen, so a reload on return would drop them.
        if (mOrganizations.isEmpty()) {
            refresh();
        }
    }

    private void refresh() {
        // An empty QOrganization is sent as the query, and the result comes back through
        // getOrganizationSuccess.
        mOrganizationPresenter.getOrganization(new QOrganization());
    }

    private void initRv() {
        rvMan.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rvMan.addItemDecoration(divider);
        // The adapter is built over mOrganizations, the same list that the click handlers index by
        // position.
        mOrganizationAdapter = new OrganizationAdapter(R.layout.recycleview_item_meeting_select_man,mOrganizations);
        mOrganizationAdapter.bindToRecyclerView(rvMan);
        mOrganizationAdapter.setEmptyView(R.layout.recycleview_item_empty);

        mOrganizationAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The flag lives on the item itself, so confirm returns it without a separate
            // selection set.
            boolean selected = !mOrganizations.get(position).isSelected();
            mOrganizations.get(position).setSelected(selected);
            if (selected) {
                isSelectedCount++;
            } else {
                isSelectedCount--;
            }
            tvSelectedManNum.setText("已选择：" + isSelectedCount + "个支部");
            // Child 3 of the row's RelativeLayout is taken as the check icon, and the instanceof
            // test skips the redraw if the layout differs, so only the tapped row changes without
            // rebinding the list.
            View childAt = ((RelativeLayout) view).getChildAt(3);
            if(childAt instanceof ImageView){
                ((ImageView) childAt).setBackgroundResource(selected ? R.drawable.icon_type_choice : R.drawable.icon_type_unchoice);
            }

        });

    }

    @Override
    public void getOrganizationSuccess(ArrayList<Organization>organizations) {
        // The count restarts from zero because a load rebuilds all selection from
        // organizations_org alone.
        isSelectedCount = 0;
        // 进行选择上次提交的数据
        for (int i =0 ; i < organizations_org.size(); i++) {
            int deptId1 = organizations_org.get(i).getDeptId();
            for (int j = 0; j < organizations.size(); j++) {
                int deptId2 = organizations.get(j).getDeptId();
                if(deptId1 == deptId2){
                    organizations.get(j).setSelected(true);
                    isSelectedCount++;
                }
            }
        }
        tvSelectedManNum.setText("已选择：" + isSelectedCount + "个支部");

        tvManNum.setText("执行组织(" + organizations.size() + ")");
        // After replaceData the list is no longer empty, which is what stops onResume from loading
        // again.
        mOrganizationAdapter.replaceData(organizations);
    }

    @Override
    public void showWaring(String msg) {
        // Warnings go to the base activity's handling, and the empty waiting callbacks below show
        // no progress.
        super.showWaring(msg);

    }

    @Override
    public void endWaiting() {

    }

    @Override
    protected int setLayout() {
        // The view ids come from this shared member-picker layout, which is why the rows are bound
        // through ids such as rv_man.
        return R.layout.activity_meeting_select_man;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void startWaiting() {

    }


    @OnClick({R.id.ll_toolbar_left, R.id.rl_search,  R.id.tv_select_all, R.id.tv_bottom_confirm})
    public void onViewClicked(View view) {
        // All four bound views share this handler, which tells them apart by id, and the search
        // row has no action.
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.rl_search:
                break;
            case R.id.tv_select_all: {
                // Select-all sets every flag, then redraws through replaceData with the same list
                // and sets the count to the list size.
                if (!isAllSelected) {
                    for (int i = 0; i < mOrganizations.size(); i++) {
                        mOrganizations.get(i).setSelected(true);
                    }
                    mOrganizationAdapter.replaceData(mOrganizations);
                    isSelectedCount = mOrganizations.size();
                    isAllSelected = true;
                    tvSelectAll.setText("取消全选");
                } else {
                    for (int i = 0; i < mOrganizations.size(); i++) {
                        mOrganizations.get(i).setSelected(false);
                    }
                    mOrganizationAdapter.replaceData(mOrganizations);
                    isSelectedCount = 0;
                    isAllSelected = false;
                    tvSelectAll.setText("全选");
                }
                tvSelectedManNum.setText("已选择：" + isSelectedCount + "个支部");
            }
                break;
            case R.id.tv_bottom_confirm: {
                Intent intent = new Intent();
                // The full list is returned, unselected items included, so the caller must filter
                // by isSelected under result code 1002.
                intent.putExtra("organizations", mOrganizations);
                setResult(1002, intent);
                finish();
            }
            break;
        }

    }



}
