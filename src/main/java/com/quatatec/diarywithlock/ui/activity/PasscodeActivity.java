/*
 * Hosts the passcode settings and the PIN screens in one frame, swapping fragments as the user
 * skips, resets, clears or recovers the passcode. initViews installs an insets listener, themes
 * the background image and hands this activity, as a BiometricCallback, to the settings view
 * model. It then shows PasscodeSettingsFragment and loads settings. In the callbacks, a skip shows
 * the fragment from createPinDialog, a reset or clear refreshes settings and brings back the
 * settings fragment, and a forgotten passcode opens an email dialog with the stored recovery
 * address. Every fragment change replaces the content of insetsLayout and adds a back-stack entry.
 */
package com.quatatec.diarywithlock.ui.activity;

import app.actions.CaseDispatcher;

import app.ui.base.ProviderLambda;
import app.ui.base.ThemedBindingActivity;

import bindings.ToastMessageBinding;

import app.biometric.BiometricCallback;

import app.core.TaskDispatcher;

import app.databinding.InsetsImageBinding;

import app.diary.ui.PasscodeSettingsFragment;

import handlers.ObserverCallback;

import app.data.NativeAdLoader;

import model.ThemeSettings;

import repository.SettingsRepository;

import app.ui.CommonUtils;

import app.data.SettingsViewModel;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.core.view.ViewCompat;

import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import app.ui.DialogUtils;
import com.quatatec.diarywithlock.custom_view.WindowInsetsFrameLayout;

import java.util.WeakHashMap;

import androidx.core.graphics.Insets;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.fragment.app.FragmentTransaction;


public final class PasscodeActivity extends ThemedBindingActivity implements BiometricCallback {
    /**
     * NONE-mode lazy, built on the first getValue() without locking; it is read only through
     * getViewModel, so every use in this class shares one SettingsViewModel.
     */
    public final Object viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderLambda(this, 11));

    /** The system-bar insets of the screen, posted by the insets listener set in initViews. */
    public final MutableLiveData<Insets> insetsLiveData = new MutableLiveData<>();

    // Each set bit of defaultsMask resets the matching flag to false.
    public static void replaceWithFragment(PasscodeActivity activity, boolean firstFlag, boolean secondFlag, boolean thirdFlag, int defaultsMask) {
        // Example: onPasscodeSkipped passes mask 7 (1|2|4), so all three flags become false
        // whatever was passed; mask 5 would reset the first and third flags and keep secondFlag.
        if ((defaultsMask & 1) != 0) {
            firstFlag = false;
        }
        if ((defaultsMask & 2) != 0) {
            secondFlag = false;
        }
        if ((defaultsMask & 4) != 0) {
            thirdFlag = false;
        }
        FragmentManager screenManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = screenManager.beginTransaction();
        transaction.setReorderingAllowed(true);
        // The three flags become the middle arguments of createPinDialog, and the last argument is
        // fixed at 1 on this screen.
        transaction.replace(((InsetsImageBinding) activity.getBinding()).insetsLayout.getId(), NativeAdLoader.createPinDialog(false, firstFlag, secondFlag, thirdFlag, 1));
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        // Needs the same two views as the confirm screen; id holds the one under check so the
        // exception names a missing view.
        View view = getLayoutInflater().inflate(2131558435, null, false);
        // Id of the view being looked up, reported if it is missing.
        int id = 2131362112;
        WindowInsetsFrameLayout insetsLayout = (WindowInsetsFrameLayout) c_2.g(view, 2131362112);
        if (insetsLayout != null) {
            id = 2131362225;
            AppCompatImageView imageView = (AppCompatImageView) c_2.g(view, 2131362225);
            if (imageView != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                return new InsetsImageBinding(root, insetsLayout, imageView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        InsetsImageBinding viewBinding = (InsetsImageBinding) getBinding();
        TaskDispatcher dispatcher = new TaskDispatcher(this, 6);
        // Installed on the root view so that the TaskDispatcher (case 6, given this activity)
        // receives its window insets.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.getRoot(), dispatcher);

        InsetsImageBinding viewBinding2 = (InsetsImageBinding) getBinding();
        ThemeSettings themeSettings = this.themeSettings;
        if (themeSettings != null) {
            CommonUtils.loadImageUrl(viewBinding2.imageView, this, themeSettings.getImageUrl());
        }

        SettingsViewModel viewModel = getViewModel();
        // Set before showNextFragment, so the view model already holds this BiometricCallback when
        // the settings fragment is created.
        viewModel.backupManager = this;

        showNextFragment();

        InsetsImageBinding viewBinding3 = (InsetsImageBinding) getBinding();
        // A fragment commit runs later on the main thread, so this settings load is requested
        // before the fragment is attached.
        getViewModel().loadSettings();

        // Lifecycle-bound back handler (ObserverCallback case 4), removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new ObserverCallback(this, 4));
    }

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) ((kotlin.Lazy) viewModel).getValue();
    }

    public final void showNextFragment() {
        // Each call adds another back-stack entry, so callbacks that show it again pop the top
        // entry first to avoid stacking copies.
        FragmentManager screenManager = getSupportFragmentManager();
        FragmentTransaction transaction = screenManager.beginTransaction();
        transaction.setReorderingAllowed(true);
        transaction.replace(((InsetsImageBinding) getBinding()).insetsLayout.getId(), new PasscodeSettingsFragment());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public final void onForgotPasscode() {
        // The back press runs first, so the current screen is backed out before the email dialog
        // appears; CaseDispatcher case 6 is handed to the dialog.
        getOnBackPressedDispatcher().onBackPressed();
        DialogUtils.showEmailDialog(this, getViewModel().repository.preferenceStore.getString("EMAIL RECOVERY"), new CaseDispatcher(this, 6));
    }

    @Override
    public final void onPasscodeCleared() {
        SettingsViewModel settingsViewModel = getViewModel();
        SettingsRepository repository = settingsViewModel.repository;
        // Clearing stores an empty PASSCODE and sets SECURITY QUESTION to 0 through the raw
        // SharedPreferences; apply() updates the in-memory values at once and writes to disk in
        // the background.
        repository.preferenceStore.putString("PASSCODE", "");
        SharedPreferences.Editor editor = getViewModel().repository.preferenceStore.sharedPreferences.edit();
        editor.putInt("SECURITY QUESTION", 0);
        editor.apply();
        getViewModel().loadSettings();
        String string = getString(2131951974);
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
        // popBackStack and the commit in showNextFragment are both queued and run in order, so the
        // old top entry is removed before the new settings fragment is added.
        getSupportFragmentManager().popBackStack();
        showNextFragment();
    }

    @Override
    public final void showErrorToast() {
        // A short custom toast built from ToastMessageBinding, centered horizontally at the top,
        // 80 pixels down.
        ToastMessageBinding binding = ToastMessageBinding.inflate(LayoutInflater.from(this));
        Toast toast = new Toast(this);
        toast.setDuration(0);
        toast.setView((LinearLayout) binding.root);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 80);
        toast.show();
    }

    @Override
    public final void onPasscodeSkipped() {
        getOnBackPressedDispatcher().onBackPressed();
        // Mask 7 turns all three flags off, whatever values are passed beside it.
        replaceWithFragment(this, false, false, false, 7);
    }

    @Override
    public final void onPasscodeReset() {
        // Refresh, pop, then show: the top fragment is removed and a new PasscodeSettingsFragment
        // takes the frame, so the back stack keeps the same depth.
        getViewModel().loadSettings();
        getSupportFragmentManager().popBackStack();
        showNextFragment();
    }
}
