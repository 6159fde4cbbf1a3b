/*
 * Declares only showWaring, which takes a message string and returns nothing.
 */
package cn.com.brirerel.party.arch.iinterface;

public interface HomePageModelInterface {
    void showWaring(String message);
}
