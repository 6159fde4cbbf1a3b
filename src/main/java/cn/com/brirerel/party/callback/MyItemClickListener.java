package cn.com.brirerel.party.callback;

import android.view.View;

/**
 * Click and long click on a list row, with the row's adapter position.
 */
public interface MyItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
