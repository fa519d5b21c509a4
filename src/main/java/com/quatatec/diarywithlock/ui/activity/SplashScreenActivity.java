/*
 * Shows the splash screen, reads three stored flags and then passes control to SplashCoroutine.
 * createBinding requires six views yet keeps only the root and the logo. initViews turns light
 * system bars off and stores the flags in public fields. It then creates SplashCoroutine with this
 * activity and hands it, with the main dispatcher, to the x_2 calls. The flags are read before the
 * coroutine is created, so they are already set when it starts.
 */
package com.quatatec.diarywithlock.ui.activity;

import app.ui.base.ProviderLambda;
import app.ui.base.ThemedBindingActivity;

import app.databinding.ImageOnlyBinding;

import handlers.SplashCoroutine;

import app.backup.AppPreferences;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import n7.x_2;


public final class SplashScreenActivity extends ThemedBindingActivity {
    /**
     * SYNCHRONIZED lazy, so a single AppPreferences is built on first use; initViews reads all
     * three flags through it.
     */
    public final Object preferenceStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ProviderLambda(this, 14));

    /**
     * Set in initViews before SplashCoroutine is created, so code given this activity sees the
     * stored values instead of the false defaults.
     */
    public boolean isPrivacyAllowed;
    public boolean isSetupAllowed;
    public boolean isIntroducingStoreAllowed;

    @Override
    public final ViewBinding createBinding() {
        // Six views must exist; id names the one under check for the exception, and only the root
        // and the logo are kept in the binding.
        View view = getLayoutInflater().inflate(2131558439, null, false);
        // Id of the view being looked up, reported if it is missing.
        int id = 2131361973;
        if ((ConstraintLayout) c_2.g(view, 2131361973) != null) {
            id = 2131362225;
            if ((AppCompatImageView) c_2.g(view, 2131362225) != null) {
                id = 2131362250;
                AppCompatImageView logoView = (AppCompatImageView) c_2.g(view, 2131362250);
                if (logoView != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    id = 2131362439;
                    if ((ProgressBar) c_2.g(view, 2131362439) != null) {
                        id = 2131362708;
                        if ((TextView) c_2.g(view, 2131362708) != null) {
                            id = 2131362715;
                            if ((AppCompatTextView) c_2.g(view, 2131362715) != null) {
                                return new ImageOnlyBinding(root, logoView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        // false turns light system bars off on this screen, whatever the theme says.
        setLightSystemBars(false);

        Object store = preferenceStore;
        isPrivacyAllowed = ((AppPreferences) ((kotlin.Lazy) store).getValue()).readBoolean("is allow privacy");
        isSetupAllowed = ((AppPreferences) ((kotlin.Lazy) store).getValue()).readBoolean("is allow setup");
        isIntroducingStoreAllowed = ((AppPreferences) ((kotlin.Lazy) store).getValue()).readBoolean("is allow introducing store");

        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Dispatchers.getMain() goes through x_2.b and the result, with SplashCoroutine, to x_2.r;
        // the three flags are already set by this point.
        x_2.r(x_2.b(Dispatchers.getMain()), null, 0, new SplashCoroutine(this, null), 3);
    }
}
