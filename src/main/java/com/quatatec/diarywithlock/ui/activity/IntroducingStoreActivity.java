/*
 * Shows an introduction screen entered through a shared-element transition, with one button and a
 * back handler. onSetupComplete asks the window for content transitions, sets the inflated
 * shared-element enter transition and attaches a TransitionListener. requestFeature only works
 * before the content view is set, so onSetupComplete has to run before that. createBinding checks
 * seven views but keeps only the root and the button. initViews sends button taps to ClickHandler
 * case 0 and back presses to ObserverCallback case 2, each given this activity.
 */
package com.quatatec.diarywithlock.ui.activity;

import app.ui.base.ProviderLambda;
import app.ui.base.ThemedBindingActivity;

import app.databinding.FrameWithButtonBinding;

import handlers.ClickHandler;
import handlers.ObserverCallback;
import handlers.TransitionListener;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.viewbinding.ViewBinding;

import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.activity.OnBackPressedDispatcher;

import com.bumptech.glide.c_2;

public final class IntroducingStoreActivity extends ThemedBindingActivity {
    /**
     * SYNCHRONIZED lazy, so the first getValue() from any thread builds it exactly once.
     */
    public final Object viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ProviderLambda(this, 9));

    @Override
    public final void onSetupComplete() {
        Window window = getWindow();
        // Android throws if FEATURE_CONTENT_TRANSITIONS is requested after the content view is
        // set.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        Transition inflateTransition = TransitionInflater.from(this).inflateTransition(2132148224);
        window.setSharedElementEnterTransition(inflateTransition);
        inflateTransition.addListener(new TransitionListener());
    }

    @Override
    public final ViewBinding createBinding() {
        // Six views besides the button must exist but are not kept; id tracks the one under check
        // so the exception can name it.
        View view = getLayoutInflater().inflate(2131558432, null, false);
        // Id of the view being looked up, reported if it is missing.
        int id = 2131361934;
        AppCompatButton button = (AppCompatButton) c_2.g(view, 2131361934);
        if (button != null) {
            id = 2131361973;
            if ((ConstraintLayout) c_2.g(view, 2131361973) != null) {
                id = 2131362225;
                if ((AppCompatImageView) c_2.g(view, 2131362225) != null) {
                    id = 2131362250;
                    if ((AppCompatImageView) c_2.g(view, 2131362250) != null) {
                        id = 2131362648;
                        if ((AppCompatTextView) c_2.g(view, 2131362648) != null) {
                            id = 2131362649;
                            if ((AppCompatTextView) c_2.g(view, 2131362649) != null) {
                                id = 2131362716;
                                if ((AppCompatTextView) c_2.g(view, 2131362716) != null) {
                                    return new FrameWithButtonBinding((FrameLayout) view, button);
                                }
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
        FrameWithButtonBinding viewBinding = (FrameWithButtonBinding) getBinding();
        // A plain click listener, not a debounced one, so each quick repeated tap reaches
        // ClickHandler.
        viewBinding.button.setOnClickListener(new ClickHandler(this, 0));
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        ObserverCallback callback = new ObserverCallback(this, 2);
        // Added without a lifecycle owner, so the callback stays registered until it is removed.
        dispatcher.addCallback(callback);
    }
}
