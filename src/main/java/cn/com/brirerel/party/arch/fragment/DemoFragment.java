/*
 * A minimal LazyFragment that only inflates the fragment_demo layout; its lifecycle overrides just
 * call super, and its data, title and callback hooks do nothing.
 */
package cn.com.brirerel.party.arch.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.LazyFragment;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.callback.ActivityCallback;

public class DemoFragment extends LazyFragment<InfoEntity> {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public DemoFragment() {

    }

    /**
     * Attaches an empty arguments bundle, so getArguments() returns non-null for fragments made
     * here.
     */
    public static DemoFragment newInstance() {
        Bundle args = new Bundle();
        DemoFragment fragment = new DemoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_demo, container, false);
    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void refreshData(InfoEntity info) {

    }

    @Override
    public void setActivityCallback(@NonNull ActivityCallback activityCallback) {

    }
}
