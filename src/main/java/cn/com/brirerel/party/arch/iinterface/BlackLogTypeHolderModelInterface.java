package cn.com.brirerel.party.arch.iinterface;

public interface BlackLogTypeHolderModelInterface{
    /**
     * queryThemeType and queryState are both ints; argument order is unchecked.
     */
    void todoLoad(String keywords,int queryThemeType,int queryState);
    void showWaring(String message);
}
