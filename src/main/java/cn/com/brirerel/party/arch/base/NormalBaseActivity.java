package cn.com.brirerel.party.arch.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Plain activity base: subclasses set their layout, bind their views and register with
 * AppManager themselves in onCreate.
 */
public abstract class NormalBaseActivity extends AppCompatActivity {
}
