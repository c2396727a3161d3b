/*
 * Shows a splash screen that labels itself with the installed version name, loads four view
 * animations from resources, and then runs a three-second ValueAnimator whose end listener opens
 * LoginActivity. onCreate does the setup and hands off to startSplashAnimation, which builds the
 * animator and its listeners inside a loop that dispatches on a key derived from a string. The
 * view and animation fields set in onCreate are the only state kept on the activity; the animator
 * and the login Intent stay local to their methods.
 */
package com.solsatia.android.exoplayer2.iptvtucuman30.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solsatia.android.exoplayer2.iptvtucuman30.R;

public class SplashActivity extends AppCompatActivity {

    /**
     * Public view and animation fields, all null until onCreate assigns them and reassigned each
     * time the activity is recreated.
     */
    public TextView versionText;
    public Animation fabOpenAnimation;
    public Animation fabCloseAnimation;
    public Animation rotateClockwiseAnimation;
    public Animation rotateAnticlockwiseAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // AppCompatActivity needs super.onCreate before setContentView so its delegate is
        // installed and any saved state is restored first.
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before the lookup below, or findViewById finds no view and
        // returns null.
        setContentView(R.layout.activity_splash);

        versionText = findViewById(R.id.textInputVersion);
        try {
            // Flags of 0 ask for no extra package details; only versionName is read. If the lookup
            // throws, the catch swallows it and the TextView keeps whatever text the layout gave
            // it.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The label is the version name with a leading "v", so a versionName of X is shown as
            // "vX".
            versionText.setText("v" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }

        // Each animation is inflated from an anim resource using the application context rather
        // than the activity.
        fabOpenAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
        fabCloseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);
        rotateClockwiseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
        rotateAnticlockwiseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_anticlockwise);

        // The animation is started directly from onCreate, so it begins before the first frame is
        // drawn and starts again each time onCreate runs.
        startSplashAnimation();
    }

    // Runs a three-second animation, then opens the login screen in a fresh task.
    public final void startSplashAnimation() {
        // Starts as null; only the case that builds the animator assigns it, and the cases that
        // add listeners or call start dereference it.
        ValueAnimator animator = null;
        String mField =
                "\u06e0\u06e1\u06dc\u06d8\u06ec\u06e7\u06e2\u06ec\u06db\u06d6\u06d8\u06d7\u06d6\u06e6\u06dc\u06dc\u06e5\u06e7\u06df\u06d8\u06d8\u06e7\u06da\u06e8\u06d8\u06eb\u06e8\u06ec\u06ec\u06e5\u06da\u06eb\u06e0\u06e6\u06d8\u06eb\u06eb\u06e0\u06e7\u06db\u06d7\u06dc\u06db\u06d8\u06e2\u06eb\u06e5\u06e8\u06e8\u06eb\u06e1\u06e1\u06e5\u06d6\u06d9\u06d9\u06e5\u06e8\u06e8\u06d8\u06e6\u06e7\u06e5\u06e2\u06d6\u06e5\u06e6\u06da\u06e8\u06d8";
        // Each pass picks one case from the current string; a step case does its work, replaces
        // the string and loops again, and the method leaves only through the returning case. A key
        // that matches no case falls to default and loops with the string unchanged.
        while (true) {
            // String.hashCode is fixed by the Java language rules, so the key, and hence the
            // sequence of cases, is the same on every call.
            switch (mField.hashCode() ^ 0xc5 ^ 0x15c ^ 0x24e ^ 0x2d5 ^ 0x79 ^ 0x1f4 ^ 0x4d ^ 0xb474e363) {
                case -1998773503:
                    // Returning does not stop the animator: once started it keeps running and
                    // later calls its end listener even though the local reference is gone.
                    return;
                case -1952386132:
                    mField =
                            "\u06e0\u06dc\u06e2\u06ec\u06e4\u06dc\u06d8\u06eb\u06d6\u06e7\u06d8\u06d7\u06d6\u06e8\u06e4\u06d7\u06df\u06e7\u06d6\u06e8\u06d8\u06e0\u06e7\u06dc\u06d8\u06e0\u06e2\u06dc\u06d8\u06d8\u06e8\u06d8\u06d8\u06e8\u06dc\u06db\u06e4\u06eb\u06e0\u06e6\u06d9\u06e6\u06e7\u06db\u06df\u06e1\u06ec\u06e8\u06e2\u06d6\u06da\u06dc\u06dc\u06e6\u06d8\u06e8\u06e1\u06ec\u06da\u06e8\u06d8\u06d8\u06e7\u06d8\u06e6\u06d8\u06e4\u06e8\u06d8\u06e4\u06d7\u06dc\u06d8";
                    continue;
                case -693898580:
                    // The update listener is called on every animation frame, but each of its
                    // cases only replaces its local string or returns, so it changes no view or
                    // field.
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            String mField =
                                    "\u06e7\u06ec\u06e5\u06d8\u06e4\u06da\u06d6\u06d8\u06d6\u06db\u06e0\u06eb\u06db\u06d8\u06e8\u06e1\u06dc\u06e7\u06ec\u06e7\u06e6\u06e5\u06e7\u06d8\u06db\u06ec\u06d9\u06da\u06e5\u06d8\u06d8\u06d8\u06df\u06d8\u06e0\u06d8\u06e6\u06e4\u06e1\u06ec\u06da\u06e1\u06e8\u06d8\u06d6\u06d7\u06d8\u06e8\u06d9\u06e7";
                            while (true) {
                                switch (mField.hashCode() ^ 0xde ^ 0xa3 ^ 0x361 ^ 0x53 ^ 0x3d5 ^ 0xe4 ^ 0x32 ^ 0x8fcb10ce) {
                                    case -692569008:
                                        return;
                                    case 463742005:
                                        mField =
                                                "\u06d6\u06ec\u06e0\u06e8\u06d8\u06e6\u06d8\u06e1\u06dc\u06e7\u06d8\u06e0\u06e4\u06d9\u06e6\u06df\u06d8\u06ec\u06d8\u06dc\u06d8\u06d8\u06e0\u06e1\u06e5\u06d6\u06df\u06e2\u06e5\u06d8\u06e5\u06d9\u06ec\u06d8\u06e5\u06d7\u06ec\u06eb\u06e1\u06d8\u06eb\u06db\u06e1\u06da\u06e4\u06d7\u06d7\u06d6\u06eb";
                                        continue;
                                    case 2137419203:
                                        mField =
                                                "\u06e8\u06e1\u06da\u06e6\u06da\u06e1\u06d6\u06db\u06dc\u06d8\u06da\u06db\u06dc\u06d8\u06e2\u06d9\u06db\u06eb\u06e0\u06d8\u06d8\u06d8\u06e2\u06e1\u06d6\u06d6\u06e1\u06e0\u06d9\u06e6\u06d8\u06e4\u06eb\u06e8\u06e5\u06e8\u06e8\u06df\u06e5\u06d8\u06dc\u06e7\u06e5\u06e7\u06da\u06dc\u06d8\u06d7\u06e6\u06e5";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    });
                    mField =
                            "\u06d7\u06dc\u06d6\u06e5\u06eb\u06e1\u06d8\u06e5\u06d6\u06e8\u06da\u06d8\u06e8\u06d8\u06ec\u06e5\u06e7\u06e6\u06d7\u06e5\u06d8\u06ec\u06e5\u06e8\u06d8\u06d9\u06dc\u06dc\u06d8\u06e6\u06eb\u06e0\u06e0\u06da\u06d8\u06d6\u06df\u06d6\u06d8\u06eb\u06d6\u06e1\u06e4\u06da\u06d7\u06d8\u06d7\u06e1\u06d8\u06e5\u06d8\u06e8\u06da\u06e6\u06e0\u06e5\u06d8\u06da\u06d8\u06da\u06dc\u06e7\u06eb\u06d6\u06d8\u06e2\u06e4\u06d8\u06d8\u06d7\u06eb\u06e2";
                    continue;
                case 15403464:
                    // ValueAnimator needs a thread with a Looper; here that is the main thread,
                    // since the call comes from onCreate.
                    animator.start();
                    mField =
                            "\u06e4\u06dc\u06e8\u06d8\u06e5\u06e0\u06eb\u06da\u06e4\u06e8\u06d8\u06e8\u06e7\u06e5\u06d9\u06e5\u06da\u06dc\u06df\u06da\u06e4\u06d6\u06eb\u06e5\u06dc\u06d7\u06e0\u06d6\u06d6\u06da\u06e6\u06da\u06eb\u06e7\u06d6\u06da\u06e1\u06d7\u06d9\u06d8\u06dc\u06d8\u06e5\u06e5\u06d6\u06e2\u06e4\u06d6\u06e0\u06d6\u06e1\u06d8\u06e4\u06d6\u06d7\u06d6\u06e2\u06d8\u06e6\u06eb\u06da\u06e8\u06e6\u06d8\u06dc\u06d6\u06d6\u06da\u06e6\u06ec\u06e5\u06df\u06df\u06d6\u06e8\u06e7\u06d8\u06db\u06df\u06e8\u06d8\u06d6\u06dc\u06d8\u06e8\u06e8\u06dc\u06d8";
                    continue;
                case 1107732707:
                    // Only onAnimationEnd is overridden; the Android animator also calls it after
                    // a cancel, so a cancelled splash still goes on to open the login screen.
                    animator.addListener(
                            new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Null until the case that builds the Intent runs; the flag
                                    // and start cases both use this variable.
                                    Intent loadingIntent = null;
                                    String mField =
                                            "\u06dc\u06e5\u06e7\u06e8\u06e5\u06df\u06dc\u06eb\u06eb\u06eb\u06d8\u06e5\u06e7\u06d8\u06e1\u06d8\u06ec\u06d6\u06da\u06e6\u06db\u06e8\u06e0\u06e6\u06d9\u06e1\u06ec\u06df\u06e0\u06e7\u06eb\u06e0\u06d7\u06d8\u06d8\u06d7\u06e8\u06e5\u06e0\u06e6\u06ec\u06e6\u06dc\u06e1\u06e5\u06e5\u06e7";
                                    // The same kind of dispatch loop as the outer method, keyed on
                                    // a string local to this callback and ending only through its
                                    // returning case.
                                    while (true) {
                                        switch (mField.hashCode() ^ 0x378 ^ 0x36c ^ 0x1bf ^ 0x27a ^ 0x10e ^ 0x1ad ^ 0x36
                                                ^ 0x931c4479) {
                                            case -948566784:
                                                return;
                                            case -285814709:
                                                // setFlags replaces any flags already on the Intent.
                                                // CLEAR_TASK only takes effect together with
                                                // NEW_TASK; together they clear the current task,
                                                // this splash included, so Back from the login
                                                // screen does not lead back here.
                                                loadingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                                                mField =
                                                        "\u06eb\u06ec\u06db\u06dc\u06d6\u06e6\u06d8\u06e8\u06e0\u06e6\u06d8\u06eb\u06d6\u06d9\u06e0\u06e4\u06dc\u06ec\u06ec\u06e7\u06e7\u06e1\u06d8\u06e1\u06eb\u06dc\u06db\u06e4\u06d9\u06e1\u06e5\u06d6\u06d8\u06e0\u06ec\u06e5\u06d8\u06e7\u06d7\u06e7\u06dc\u06e7\u06d8\u06d8\u06e0\u06eb\u06d8\u06d8\u06dc\u06eb\u06d7\u06d7\u06d9\u06d6\u06e1\u06eb\u06d8\u06d6\u06d8\u06d7\u06ec\u06e2\u06d9\u06eb\u06e2\u06e7\u06e2\u06dc\u06d6\u06e8\u06dc\u06d8\u06d6\u06e0\u06ec\u06d6\u06d8\u06d8";
                                                continue;
                                            case 39348151:
                                                mField =
                                                        "\u06db\u06e2\u06e1\u06d8\u06e4\u06e0\u06e4\u06d8\u06e4\u06e7\u06e7\u06e6\u06e6\u06d8\u06db\u06e0\u06db\u06eb\u06da\u06e6\u06d8\u06e2\u06e7\u06e5\u06d8\u06e2\u06e2\u06e1\u06d6\u06e7\u06e5\u06e2\u06df\u06d9\u06ec\u06e7\u06d7\u06e0\u06d9\u06dc\u06d8\u06eb\u06dc\u06d8\u06d8\u06db\u06e8\u06e7\u06d7\u06e2\u06e4\u06eb\u06db\u06dc\u06ec\u06d7\u06e7\u06e5\u06d7\u06d7";
                                                continue;
                                            case 171055464:
                                                // The qualified this is needed because a bare this
                                                // inside the anonymous adapter is the listener,
                                                // which has no startActivity.
                                                SplashActivity.this.startActivity(loadingIntent);
                                                mField =
                                                        "\u06d7\u06e7\u06e6\u06d8\u06eb\u06e6\u06d8\u06db\u06dc\u06d7\u06d6\u06e6\u06e0\u06ec\u06e4\u06d6\u06d8\u06e8\u06e2\u06e5\u06d9\u06dc\u06e6\u06d6\u06e1\u06dc\u06d8\u06e7\u06e2\u06e8\u06db\u06eb\u06e8\u06d9\u06d8\u06df\u06dc\u06e5\u06e8\u06e5\u06ec\u06d9\u06e2\u06e1\u06e8\u06d6\u06e0\u06d6\u06d8\u06e4\u06df\u06eb\u06d6\u06e0\u06eb\u06d6\u06e4\u06e8\u06d8\u06ec\u06eb\u06d9\u06df\u06e8\u06e7\u06d8\u06e2\u06eb\u06e6\u06da\u06e0\u06e8\u06d9\u06d7\u06da\u06d9\u06eb\u06d6\u06e5\u06e5\u06d8\u06d6\u06ec\u06eb\u06da\u06e0\u06d7";
                                                continue;
                                            case 1017104013:
                                                // Calls the adapter's own onAnimationEnd, which does
                                                // nothing, so where this call falls among the steps
                                                // has no effect.
                                                super.onAnimationEnd(animation);
                                                mField =
                                                        "\u06ec\u06e4\u06db\u06e8\u06eb\u06d7\u06d9\u06ec\u06db\u06db\u06e5\u06da\u06e5\u06e2\u06df\u06d8\u06ec\u06d7\u06eb\u06e2\u06e6\u06d8\u06d9\u06d6\u06d8\u06d8\u06e0\u06e6\u06d8\u06dc\u06d7\u06eb\u06e8\u06da\u06da\u06d9\u06df\u06d9\u06e4\u06e1\u06e4\u06e8\u06e5\u06ec\u06ec\u06e2\u06d9\u06e5\u06dc\u06d8\u06ec\u06d7\u06e1\u06d8\u06e7\u06ec\u06e7\u06da\u06e2\u06e0\u06d8\u06ec\u06dc\u06e5\u06e7\u06dc\u06d8\u06da\u06e2\u06d8\u06e6\u06e1\u06d7\u06eb\u06e1\u06e6\u06d8";
                                                continue;
                                            case 1192961070:
                                                // getApplicationContext here is the outer activity's
                                                // method; the Intent names LoginActivity as its
                                                // target by class.
                                                loadingIntent = new Intent
                                                        (getApplicationContext(), LoginActivity.class);
                                                mField =
                                                        "\u06e0\u06d9\u06d8\u06d8\u06e6\u06e6\u06dc\u06db\u06d9\u06d6\u06d8\u06eb\u06dc\u06ec\u06df\u06eb\u06db\u06e7\u06df\u06eb\u06e0\u06eb\u06dc\u06d7\u06df\u06e4\u06d9\u06df\u06ec\u06ec\u06e1\u06d8\u06e7\u06e7\u06e0\u06ec\u06d8\u06e1\u06da\u06e6\u06d7\u06e5\u06da\u06db\u06d9\u06e6\u06e2\u06dc\u06d7\u06df\u06e5\u06ec\u06db\u06e7\u06ec";
                                                continue;
                                            case 2002516768:
                                                mField =
                                                        "\u06db\u06e1\u06e1\u06d7\u06e4\u06e4\u06db\u06e8\u06e1\u06d8\u06dc\u06e8\u06e6\u06df\u06da\u06d6\u06d8\u06df\u06e1\u06e6\u06d8\u06d8\u06e6\u06e7\u06db\u06e8\u06da\u06ec\u06e7\u06df\u06dc\u06e0\u06e0\u06da\u06e5\u06d8\u06e8\u06e2\u06e7\u06e1\u06d9\u06d7\u06e6\u06e7\u06d8\u06e1\u06e8\u06ec\u06dc\u06df\u06d6\u06e6\u06d8\u06da\u06ec\u06e8\u06d8\u06e4\u06e2\u06e2\u06eb\u06e5\u06e7\u06e8\u06e0\u06e6\u06ec\u06eb\u06dc\u06e0\u06e0\u06d6\u06d8\u06ec\u06d9\u06e2\u06d7\u06e1\u06d6\u06d8\u06e8\u06eb\u06d8\u06ec\u06eb\u06e8";
                                                continue;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                            });
                    mField =
                            "\u06e7\u06eb\u06da\u06d7\u06e1\u06d6\u06e7\u06d6\u06e0\u06e8\u06e8\u06e0\u06e0\u06df\u06da\u06e2\u06e5\u06d6\u06d8\u06d6\u06e1\u06e5\u06d9\u06e0\u06db\u06e0\u06d6\u06d9\u06da\u06e8\u06e0\u06e4\u06da\u06e8\u06e2\u06e5\u06d6\u06ec\u06d6\u06e1\u06e6\u06e5\u06ec\u06e0\u06d9\u06e2\u06e5\u06e1\u06df\u06e2\u06e8\u06dc\u06e1\u06d6\u06d8\u06eb\u06dc\u06ec\u06d8\u06e0\u06e6\u06d8\u06d7\u06e0\u06d6\u06d7\u06d6\u06d8\u06e1\u06e1\u06e6\u06d8\u06e6\u06d6\u06e6\u06d8\u06e8\u06eb\u06da\u06da\u06eb\u06e6\u06d8\u06ec\u06dc\u06e0";
                    continue;
                case 1478057644:
                    // Runs a float from 0 to 1 over 3000 ms. setDuration returns the same
                    // animator, which is why the call can be chained and its result assigned. The
                    // value itself is never read, since the animator only serves as a timer here.
                    animator = ValueAnimator.ofFloat(0f, 1f).setDuration(3000);
                    mField =
                            "\u06eb\u06e2\u06e6\u06d9\u06e1\u06db\u06d6\u06d6\u06e5\u06d8\u06d8\u06e6\u06e6\u06e0\u06e2\u06db\u06d7\u06d8\u06eb\u06e7\u06db\u06e6\u06d8\u06e2\u06e8\u06d8\u06d8\u06e6\u06dc\u06e1\u06d8\u06e0\u06db\u06dc\u06d8\u06ec\u06d9\u06da\u06d9\u06d7\u06e8\u06e0\u06e8\u06e7\u06d8\u06e1\u06db\u06d8\u06d7\u06d9\u06d6\u06e8\u06dc\u06e2\u06e1\u06dc\u06d9\u06df\u06ec\u06d6\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }
}
