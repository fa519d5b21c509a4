/*
 * Shows a screen that holds a PIN fragment and, on request, a security question in one frame.
 * createBinding inflates the layout and requires a frame and an image view. initViews themes the
 * image from themeSettings and hands this activity, as a BiometricCallback, to the settings view
 * model. It then places the fragment from NativeAdLoader.createPinDialog in the frame. The
 * callbacks then drive the flow: onForgotPasscode swaps in the question, onPasscodeCleared closes
 * the screen and showErrorToast shows a short toast at the top.
 */
package com.quatatec.diarywithlock.ui.activity;

import app.ui.base.ProviderLambda;
import app.ui.base.ThemedBindingActivity;

import bindings.ToastMessageBinding;

import app.biometric.BiometricCallback;
import app.biometric.SecurityQuestionFragment;
import android.os.Bundle;

import databinding.ConfirmPasswordBinding;

import app.data.NativeAdLoader;

import model.ThemeSettings;

import app.ui.CommonUtils;

import app.data.SettingsViewModel;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.viewbinding.ViewBinding;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.quatatec.diarywithlock.custom_view.WindowInsetsFrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class ConfirmPasswordActivity extends ThemedBindingActivity implements BiometricCallback {
    /**
     * Built on the first getValue() with LazyThreadSafetyMode.NONE, so it has no locking and must
     * be read from one thread; initViews and onForgotPasscode both read the same SettingsViewModel
     * through it.
     */
    public final Object viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderLambda(this, 8));

    @Override
    public final ViewBinding createBinding() {
        // Inflated with a null parent and no attach, so the layout root itself is returned and is
        // cast to ConstraintLayout below.
        View view = getLayoutInflater().inflate(2131558428, null, false);
        // Id of the view being looked up, reported if it is missing.
        int id = 2131362112;
        WindowInsetsFrameLayout insetsLayout = (WindowInsetsFrameLayout) c_2.g(view, 2131362112);
        // Required views are checked in turn, and id is advanced before each lookup, so a null
        // result ends in the exception naming the first view that was not found.
        if (insetsLayout != null) {
            id = 2131362225;
            AppCompatImageView imageView = (AppCompatImageView) c_2.g(view, 2131362225);
            if (imageView != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                return new ConfirmPasswordBinding(root, insetsLayout, imageView);
            }
        }
        // Reached only when a required view is missing; getResourceName turns the recorded id into
        // a readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        ConfirmPasswordBinding binding = (ConfirmPasswordBinding) getBinding();
        ThemeSettings theme = themeSettings;
        if (theme != null) {
            // With no themeSettings, no image is loaded here.
            CommonUtils.loadImageUrl(binding.imageView, this, theme.getImageUrl());
        }
        SettingsViewModel settingsViewModel = (SettingsViewModel) ((kotlin.Lazy) viewModel).getValue();
        // Set before the PIN fragment is created below, so the view model already holds this
        // BiometricCallback when that fragment exists.
        settingsViewModel.backupManager = this;
        FragmentManager screenManager = getSupportFragmentManager();
        FragmentTransaction transaction = screenManager.beginTransaction();
        transaction.setReorderingAllowed(true);
        transaction.replace(((ConfirmPasswordBinding) getBinding()).insetsLayout.getId(), NativeAdLoader.createPinDialog(false, true, false, false, 12));
        // With this back-stack entry, a back press pops the PIN fragment out of the frame.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public final void onForgotPasscode() {
        // "Forgot passcode" on the lock screen: the security question, answered right, shows the PIN; back returns to the PIN.
        Bundle arguments = new Bundle();
        // The passcode is copied into the arguments when the question opens, so the fragment gets
        // the value stored at that moment.
        arguments.putBoolean("EXTRA IS CONFIRM QUESTION", true);
        arguments.putString("EXTRA PASSCODE", ((SettingsViewModel) ((kotlin.Lazy) viewModel).getValue()).repository.preferenceStore.getString("PASSCODE"));
        SecurityQuestionFragment question = new SecurityQuestionFragment();
        question.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().setReorderingAllowed(true)
            .replace(((ConfirmPasswordBinding) getBinding()).insetsLayout.getId(), question).addToBackStack(null).commit();
    }

    @Override
    public final void onPasscodeCleared() {
        // No result is set before finish, so the caller sees only that this screen closed.
        clearShowLock();
        finish();
    }

    @Override
    public final void showErrorToast() {
        ToastMessageBinding binding = ToastMessageBinding.inflate(LayoutInflater.from(this));
        String str = getString(2131951942);
        ((TextView) binding.messageText).setText(str);
        Toast toast = new Toast(this);
        // 0 is Toast.LENGTH_SHORT; setView makes this a custom toast built from the inflated
        // ToastMessageBinding.
        toast.setDuration(0);
        toast.setView((LinearLayout) binding.root);
        // Centered horizontally at the top of the screen, 80 pixels down.
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 80);
        toast.show();
    }

    /**
     * Left empty, so skipping a passcode does nothing on this screen.
     */
    @Override
    public final void onPasscodeSkipped() {
    }

    /**
     * Left empty, so a passcode reset does nothing on this screen.
     */
    @Override
    public final void onPasscodeReset() {
    }
}
