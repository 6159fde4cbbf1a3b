package cn.com.brirerel.party.arch.base;

/**
 * View side of an MVP contract; the presenter hands itself over through setPresenter.
 */
public interface BaseView<T> {
    void setPresenter(T presenter);
}
