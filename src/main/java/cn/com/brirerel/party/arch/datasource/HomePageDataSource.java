package cn.com.brirerel.party.arch.datasource;

/**
 * Data source of the home page; the remote source and the repository both implement it.
 */
public interface HomePageDataSource {
}
