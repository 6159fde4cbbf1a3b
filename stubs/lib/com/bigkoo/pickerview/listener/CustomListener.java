// Stand-in for com.bigkoo.pickerview.listener.CustomListener (no served artifact): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the picker's inflated custom layout, to wire its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
