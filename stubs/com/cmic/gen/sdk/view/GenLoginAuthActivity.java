// Stands in for the login SDK's auth screen and its sign-in service.
package com.cmic.gen.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import auth.AuthBundle;
import callback.LoginCallback;

import org.json.JSONObject;

public class GenLoginAuthActivity extends Activity {
    public Context b;
    public RelativeLayout U;
    public ImageView T;
    public View H;
    public I2.a_2 Q = new I2.a_2();
    public int S;
    public int R;
    public AuthBundle m = new AuthBundle();
    public Service n = new Service();

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        this.b = this;
        this.U = new RelativeLayout(this);
        this.T = new ImageView(this);
        this.H = new View(this);
        this.H.setId(13107);
        this.U.addView(this.H, new RelativeLayout.LayoutParams(-1, 100));
        setContentView(this.U);
        this.S = getResources().getDisplayMetrics().widthPixels;
        this.R = getResources().getDisplayMetrics().heightPixels;
    }

    public static final class Service {
        public LoginCallback answered;

        public void j(AuthBundle bundle, LoginCallback callback) {
            this.answered = callback;
            try {
                callback.onResult(new JSONObject().put("resultCode", "103000").put("logintype", bundle.get("logintype"))
                        .put("traceId", bundle.getString("traceId", "")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
