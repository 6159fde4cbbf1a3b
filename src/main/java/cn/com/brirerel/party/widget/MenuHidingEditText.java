/*
 * Turns off long press and gives both the selection and the insertion action modes a callback that
 * refuses to create them, so no copy or paste toolbar appears. Suggestions are also turned off.
 * Every constructor runs init.
 */
package cn.com.brirerel.party.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * 不弹出复制 / 粘贴菜单的输入框 (for passwords): no long-press menu, no text selection toolbar,
 * no suggestions.
 */
public class MenuHidingEditText extends AppCompatEditText {

    public MenuHidingEditText(Context context) {
        super(context);
        init();
    }

    public MenuHidingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MenuHidingEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLongClickable(false);
        ActionMode.Callback noMenu = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false cancels the action mode before any menu is shown.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        // One stateless callback object serves both modes.
        setCustomSelectionActionModeCallback(noMenu);
        setCustomInsertionActionModeCallback(noMenu);
    }

    @Override
    public boolean isSuggestionsEnabled() {
        // Returns false whatever input type the field has.
        return false;
    }
}
