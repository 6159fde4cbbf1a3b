package cn.com.brirerel.party.arch.base;

/**
 * View side of the contracts whose presenter extends MBasePresenter: it shows waiting and
 * warnings, and takes its presenter untyped.
 */
public interface MBaseView {
    void setPresenter(Object presenter);

    void startWaiting();

    void endWaiting();

    void showWaring(String msg);
}
